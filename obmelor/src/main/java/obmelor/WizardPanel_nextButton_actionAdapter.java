/*
 * Relays every action event it receives to nextButton_actionPerformed on the WizardPanel given at
 * construction, unchanged.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WizardPanel_nextButton_actionAdapter implements ActionListener {
  WizardPanel adaptee;

  WizardPanel_nextButton_actionAdapter(WizardPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.nextButton_actionPerformed(e);
  }
}
