/*
 * Forwards clicks on the firmware upgrade button to AdvancedPanel's
 * L2fwUpgradeButton_actionPerformed, passing the event so its source can be checked.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdvancedPanel_L2fwUpgradeButton_actionAdapter implements ActionListener {
  AdvancedPanel adaptee;
  AdvancedPanel_L2fwUpgradeButton_actionAdapter(AdvancedPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.L2fwUpgradeButton_actionPerformed(e);
  }
}
