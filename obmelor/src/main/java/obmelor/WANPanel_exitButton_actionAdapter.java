/*
 * Forwards Exit button clicks to WANPanel.exitButton_actionPerformed, passing the event unchanged,
 * so the panel keeps all handling logic.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WANPanel_exitButton_actionAdapter implements ActionListener
{
  WANPanel adaptee;

  WANPanel_exitButton_actionAdapter(WANPanel adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.exitButton_actionPerformed(e);
  }
}
