/*
 * Forwards each action event it receives to jApplyButton_actionPerformed on the NatSetupPanel
 * passed to its constructor.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NatSetupPanel_jApplyButton_actionAdapter implements ActionListener
{
    NatSetupPanel adaptee;

    NatSetupPanel_jApplyButton_actionAdapter(NatSetupPanel adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jApplyButton_actionPerformed(e);
    }
}
