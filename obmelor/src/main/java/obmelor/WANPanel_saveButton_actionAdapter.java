/*
 * Forwards Save button clicks to WANPanel.saveButton_actionPerformed, passing the event unchanged,
 * so the panel keeps all handling logic.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WANPanel_saveButton_actionAdapter implements ActionListener
{
  WANPanel adaptee;

  WANPanel_saveButton_actionAdapter(WANPanel adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.saveButton_actionPerformed(e);
  }
}
