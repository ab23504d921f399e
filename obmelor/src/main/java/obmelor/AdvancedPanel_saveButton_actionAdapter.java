/*
 * Listener that forwards every action event to saveButton_actionPerformed on the AdvancedPanel it
 * was built with.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdvancedPanel_saveButton_actionAdapter implements ActionListener {
  AdvancedPanel adaptee;

  AdvancedPanel_saveButton_actionAdapter(AdvancedPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.saveButton_actionPerformed(e);
  }
}
