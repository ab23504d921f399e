/*
 * Runs one refresh of a single panel on its own thread. Each constructor stores the tab name and
 * exactly one panel, and run picks the panel by matching that name. The name must therefore fit
 * the constructor used, or run reaches a field that is still null. The start message is printed on
 * the Swing event thread and waited for, the refresh itself runs on this worker thread, and the
 * completion message is queued back to the event thread.
 */
package obmelor;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

//
//	:Filename: 		Refresh.java
//	
//	: Description:	This Class is methods for pannel Refresh threads.
//                  It creates threads for all the panels that need timers to update data.
//                  
//
public class Refresh
	extends Thread
{
	private String mtabName;
	private StatusPanel mStatusPanel;
	private WANPanel mWanPanel;
	private LANPanel mLanPanel;
        private NatPanel mNatPanel;

	public Refresh(String tabName, WANPanel wanPanel) {
		mtabName = tabName;
		mWanPanel = wanPanel;
	}

	public Refresh(String tabName, LANPanel lanPanel) {
		mtabName = tabName;
		mLanPanel = lanPanel;
	}
	
	public Refresh(String tabName, StatusPanel statusPanel) {
		mtabName = tabName;
		mStatusPanel = statusPanel;
	}
	
        public Refresh(String tabName, NatPanel natPanel) {
		mtabName = tabName;
		mNatPanel = natPanel;
	}

	public void run() {

		try {
			SwingUtilities.invokeAndWait(new Runnable() 
			{
				public void run() {
					System.out.println("Refreshing the " + mtabName + "\n");
				}
			});
		} catch (InvocationTargetException ite) {
		} catch (InterruptedException ie) {
		}

		// Names match ignoring case, so "status panel" also works; an unlisted name only prints
		// two messages.
		if (mtabName.equalsIgnoreCase("STATUS PANEL"))
			mStatusPanel.RefreshStatusPanel();
		else if (mtabName.equalsIgnoreCase("WAN PANEL"))
			mWanPanel.RefreshWanTab();
		else if (mtabName.equalsIgnoreCase("LAN PANEL"))
			mLanPanel.RefreshLanPanel();
                else if (mtabName.equalsIgnoreCase("NAT PANEL"))
			mNatPanel.RefreshNatPanel();
		else {
			System.out.println("Unknown Tab \n");
			System.out.println("This Tab is not in the list of Tabs that needs to be refreshed \n");
		}

		SwingUtilities.invokeLater(new Runnable() 
		{
			public void run() {
				System.out.println(mtabName + " is refreshed now \n");
			}
		});
	}
}
