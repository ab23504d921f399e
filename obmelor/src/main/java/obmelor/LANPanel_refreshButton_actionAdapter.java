/*
 * Forwards Refresh button action events to LANPanel.refreshButton_actionPerformed on the panel
 * given at construction.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LANPanel_refreshButton_actionAdapter implements ActionListener
  {
    
     LANPanel adaptee;

    LANPanel_refreshButton_actionAdapter(LANPanel adaptee) 
      {
       this.adaptee = adaptee;
      }
     
    public void actionPerformed(ActionEvent e)  
     {
      adaptee.refreshButton_actionPerformed(e);
     }
  
  }
