package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//
//	:Filename: 		StatusPanel_exitButton_actionAdapter.java
//	
//	: Description:	This is the event listener for the Exit button
//				of the Status Panel
//				
//
class StatusPanel_exitButton_actionAdapter
	implements ActionListener
{
	StatusPanel adaptee;

	StatusPanel_exitButton_actionAdapter(StatusPanel adaptee) {
		this.adaptee = adaptee;
	}
	/**
	 * Forwards the click to the panel's exit handler, which ends the application.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.exitButton_actionPerformed(e);
	}
}
