/*
 * Forwards clicks on the ADSL code upgrade button to AdvancedPanel's
 * L1fwUpgradeButton_actionPerformed, passing the event so its source can be checked.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdvancedPanel_L1fwUpgradeButton_actionAdapter implements ActionListener
{
  AdvancedPanel adaptee;
  AdvancedPanel_L1fwUpgradeButton_actionAdapter(AdvancedPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.L1fwUpgradeButton_actionPerformed(e);
  }
}
