/*
 * Forwards each action event it receives to jDisableButton_actionPerformed on the NatSetupPanel
 * passed to its constructor.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NatSetupPanel_jDisableButton_actionAdapter implements ActionListener
{
    NatSetupPanel adaptee;

    NatSetupPanel_jDisableButton_actionAdapter(NatSetupPanel adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jDisableButton_actionPerformed(e);
    }
}
