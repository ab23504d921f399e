/*
 * Relays every action event it receives to launchWizardButton_actionPerformed on the WizardPanel
 * given at construction, unchanged.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WizardPanel_launchWizardButton_actionAdapter implements ActionListener {
  WizardPanel adaptee;

  WizardPanel_launchWizardButton_actionAdapter(WizardPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.launchWizardButton_actionPerformed(e);
  }
}
