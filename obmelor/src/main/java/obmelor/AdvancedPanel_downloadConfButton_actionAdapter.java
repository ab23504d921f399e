/*
 * Forwards button clicks to AdvancedPanel: actionPerformed passes each ActionEvent unchanged to
 * the panel's downloadConfButton_actionPerformed, so the panel holds the handling logic.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdvancedPanel_downloadConfButton_actionAdapter implements ActionListener {
  AdvancedPanel adaptee;

  AdvancedPanel_downloadConfButton_actionAdapter(AdvancedPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.downloadConfButton_actionPerformed(e);
  }
}
