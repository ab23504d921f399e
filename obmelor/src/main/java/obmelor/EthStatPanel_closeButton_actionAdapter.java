/*
 * Forwards clicks on the Close button of the Ethernet statistics panel to
 * EthStatPanel.closeButton_actionPerformed.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EthStatPanel_closeButton_actionAdapter implements ActionListener {
    EthStatPanel adaptee;

    EthStatPanel_closeButton_actionAdapter(EthStatPanel adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
      adaptee.closeButton_actionPerformed(e);
    }
}
