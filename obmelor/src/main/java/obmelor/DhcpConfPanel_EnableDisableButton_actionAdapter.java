/*
 * Forwards clicks on the DHCP panel's Enable/Disable button to
 * DhcpConfPanel.EnableDisableButton_actionPerformed, which keeps the listener outside the panel
 * class.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DhcpConfPanel_EnableDisableButton_actionAdapter implements ActionListener {
    DhcpConfPanel adaptee;

    DhcpConfPanel_EnableDisableButton_actionAdapter(DhcpConfPanel adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
      adaptee.EnableDisableButton_actionPerformed(e);
    }
}
