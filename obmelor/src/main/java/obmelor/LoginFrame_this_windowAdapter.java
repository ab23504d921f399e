/*
 * Passes the dialog's window-closing event to LoginFrame.this_windowClosing; the other window
 * events use WindowAdapter's empty defaults.
 */
package obmelor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class LoginFrame_this_windowAdapter extends WindowAdapter
{
  LoginFrame adaptee;
	
  LoginFrame_this_windowAdapter(LoginFrame adaptee)
	{
    this.adaptee = adaptee;
  }
	
  public void windowClosing(WindowEvent e)
	{
    adaptee.this_windowClosing(e);
  }
}
