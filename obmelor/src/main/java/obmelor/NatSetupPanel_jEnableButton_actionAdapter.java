/*
 * Forwards each action event it receives to jEnableButton_actionPerformed on the NatSetupPanel
 * passed to its constructor.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NatSetupPanel_jEnableButton_actionAdapter implements ActionListener
{
    NatSetupPanel adaptee;

    NatSetupPanel_jEnableButton_actionAdapter(NatSetupPanel adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jEnableButton_actionPerformed(e);
    }
}
