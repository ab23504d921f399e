/*
 * Passes each action event from the interface combo box on to
 * LANSetupPanel.interfaceComboBox_actionPerformed, which does all the work.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LANSetupPanel_interfaceComboBox_actionAdapter implements ActionListener
{
  LANSetupPanel adaptee;
  
  LANSetupPanel_interfaceComboBox_actionAdapter(LANSetupPanel adaptee)
  {
    this.adaptee = adaptee;
  }
  
  public void actionPerformed(ActionEvent e)
  {
    adaptee.interfaceComboBox_actionPerformed(e);
  }
}
