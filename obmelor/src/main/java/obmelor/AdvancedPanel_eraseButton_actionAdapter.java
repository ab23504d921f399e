/*
 * Routes each ActionEvent it receives straight to eraseButton_actionPerformed on the AdvancedPanel
 * given at construction, keeping no other state.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdvancedPanel_eraseButton_actionAdapter implements ActionListener {
  AdvancedPanel adaptee;

  AdvancedPanel_eraseButton_actionAdapter(AdvancedPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.eraseButton_actionPerformed(e);
  }
}
