/*
 * Sends action events from the Login button on to LoginPanel.loginButton_actionPerformed, which is
 * package-private.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoginPanel_loginButton_actionAdapter implements ActionListener 
{
  LoginPanel adaptee;
  
  LoginPanel_loginButton_actionAdapter(LoginPanel adaptee) 
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) 
  {
    adaptee.loginButton_actionPerformed(e);
  }
}
