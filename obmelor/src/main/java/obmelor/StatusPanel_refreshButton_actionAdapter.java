package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//
//	:Filename: 		StatusPanel_refreshButton_actionAdapter.java
//	
//	: Description:	This is the event listener for the Refresh button
//				of the Status Panel
//				
//
class StatusPanel_refreshButton_actionAdapter
	implements ActionListener
{
	StatusPanel adaptee;

	StatusPanel_refreshButton_actionAdapter(StatusPanel adaptee) {
		this.adaptee = adaptee;
	}
	/**
	 * Forwards the click; each one starts a new background refresh thread in the panel.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.refresh_Button_actionPerformed(e);
	}
}
