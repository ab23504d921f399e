/*
 * Forwards Refresh button clicks to WANPanel.refreshButton_actionPerformed, passing the event
 * unchanged, so the panel keeps all handling logic.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WANPanel_refreshButton_actionAdapter implements ActionListener
{
  WANPanel adaptee;

  WANPanel_refreshButton_actionAdapter(WANPanel adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.refreshButton_actionPerformed(e);
  }
}
