package obmelor;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

//
//	:Filename: 		SharedListSelectionHandler.java
//	
//	: Description:	This is the event listener class for 
//					ListSelection on displayed lists of
//                  the NATSetuPanel.
//                  
//
class SharedListSelectionHandler implements ListSelectionListener {

	/**
	 * Every selection event goes to natListSelectionListener, including ones where
	 * getValueIsAdjusting() is true.
	 */
	NatSetupPanel adaptee;

	SharedListSelectionHandler(NatSetupPanel adaptee) {
		this.adaptee = adaptee;
	}

	public void valueChanged(ListSelectionEvent e) {
		adaptee.natListSelectionListener(e);
	}
}
