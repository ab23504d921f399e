/*
 * Listener that hands every action event to the AdvancedPanel passed in, calling its
 * exitButton_actionPerformed with the same event.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdvancedPanel_exitButton_actionAdapter implements ActionListener {
  AdvancedPanel adaptee;

  AdvancedPanel_exitButton_actionAdapter(AdvancedPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.exitButton_actionPerformed(e);
  }
}
