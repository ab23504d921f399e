/*
 * Forwards clicks on the CMV upgrade button to AdvancedPanel's cmvButton_actionPerformed, passing
 * the event so its source can be checked.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdvancedPanel_cmvButton_actionAdapter implements ActionListener
{
  AdvancedPanel adaptee;
  AdvancedPanel_cmvButton_actionAdapter(AdvancedPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.cmvButton_actionPerformed(e);
  }
}
