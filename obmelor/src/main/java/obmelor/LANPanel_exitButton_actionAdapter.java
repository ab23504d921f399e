/*
 * Forwards Exit button action events to LANPanel.exitButton_actionPerformed on the panel given at
 * construction.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LANPanel_exitButton_actionAdapter implements ActionListener 
{
   LANPanel adaptee;

  LANPanel_exitButton_actionAdapter(LANPanel adaptee)
    {
      this.adaptee = adaptee;
    }
    
  public void actionPerformed(ActionEvent e)  
    {
      adaptee.exitButton_actionPerformed(e);
    }
    
}
