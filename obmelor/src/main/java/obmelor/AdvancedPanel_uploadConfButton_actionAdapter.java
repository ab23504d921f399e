/*
 * Forwards every ActionEvent it gets to uploadConfButton_actionPerformed on the AdvancedPanel
 * given at construction, holding no state besides that panel.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdvancedPanel_uploadConfButton_actionAdapter implements ActionListener {
  AdvancedPanel adaptee;

  AdvancedPanel_uploadConfButton_actionAdapter(AdvancedPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.uploadConfButton_actionPerformed(e);
  }
}
