/*
 * Relays every action event it receives to backButton_actionPerformed on the WizardPanel given at
 * construction, unchanged.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WizardPanel_backButton_actionAdapter implements ActionListener {
  WizardPanel adaptee;

  WizardPanel_backButton_actionAdapter(WizardPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.backButton_actionPerformed(e);
  }
}
