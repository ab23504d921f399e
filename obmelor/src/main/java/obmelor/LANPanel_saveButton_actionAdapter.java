/*
 * Forwards Save button action events to LANPanel.saveButton_actionPerformed on the panel given at
 * construction.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LANPanel_saveButton_actionAdapter implements ActionListener
  {
    
     LANPanel adaptee;

    LANPanel_saveButton_actionAdapter(LANPanel adaptee) 
      {
       this.adaptee = adaptee;
      }
     
    public void actionPerformed(ActionEvent e)  
      { 
       adaptee.saveButton_actionPerformed(e);
      }
  }
