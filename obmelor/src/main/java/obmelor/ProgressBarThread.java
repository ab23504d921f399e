package obmelor;

import symevan.HCPCommand;

//
//	:Filename: 		ProgressBarThread.java
//	
//	: Description:	This class is the thread class that setup the Java
//					API HCP Commmand Class reference and the Progress bar
//					reference to update the pragressbar. Once started the 
//					thread will check the API periodically for the percentage
//					of data written and update the Progress bar's value
//					correspondingly. 
//					
//
public class ProgressBarThread extends Thread {

	private HCPCommand mApi = null;
	private GUIProgressBar pb = null;
	public ProgressBarThread(HCPCommand api, GUIProgressBar pbar) {
		mApi = api;
		pb = pbar;
	}
	/**
	 * Polls the API once a second until it reports 100 or more; an interrupt ends the loop early,
	 * otherwise it keeps polling below 100.
	 */
	public void run() {
		int value = 0;

		while (value < 100) {
			value = mApi.getPercentageDataWrote();
			pb.setValue(value);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException ex1) {
				return;
			}
		}
	}
}
