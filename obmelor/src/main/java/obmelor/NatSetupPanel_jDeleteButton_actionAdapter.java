/*
 * Forwards each action event it receives to jDeleteButton_actionPerformed on the NatSetupPanel
 * passed to its constructor.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NatSetupPanel_jDeleteButton_actionAdapter implements ActionListener
{
    NatSetupPanel adaptee;

    NatSetupPanel_jDeleteButton_actionAdapter(NatSetupPanel adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jDeleteButton_actionPerformed(e);
    }
}
