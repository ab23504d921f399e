/*
 * Forwards clicks on the Refresh button of the Ethernet statistics panel to
 * EthStatPanel.refreshButton_actionPerformed.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EthStatPanel_refreshButton_actionAdapter implements ActionListener {
    EthStatPanel adaptee;

    EthStatPanel_refreshButton_actionAdapter(EthStatPanel adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
      adaptee.refreshButton_actionPerformed(e);
    }
}
