/*
 * Passes each ActionEvent unchanged to rebootButton_actionPerformed on the AdvancedPanel supplied
 * to its constructor, so the handler lives in the panel.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdvancedPanel_rebootButton_actionAdapter implements ActionListener {
  AdvancedPanel adaptee;

  AdvancedPanel_rebootButton_actionAdapter(AdvancedPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.rebootButton_actionPerformed(e);
  }
}
