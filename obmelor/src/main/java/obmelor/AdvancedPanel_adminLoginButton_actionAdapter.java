/*
 * Forwards clicks on the admin login button to AdvancedPanel's adminLoginButton_actionPerformed,
 * which opens the centred LoginFrame.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdvancedPanel_adminLoginButton_actionAdapter implements ActionListener
{
  AdvancedPanel adaptee;
  AdvancedPanel_adminLoginButton_actionAdapter(AdvancedPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.adminLoginButton_actionPerformed(e);
  }
}
