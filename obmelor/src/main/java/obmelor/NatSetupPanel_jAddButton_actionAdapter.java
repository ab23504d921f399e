/*
 * Forwards each action event it receives to jAddButton_actionPerformed on the NatSetupPanel passed
 * to its constructor.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NatSetupPanel_jAddButton_actionAdapter implements ActionListener
{
    NatSetupPanel adaptee;

    NatSetupPanel_jAddButton_actionAdapter(NatSetupPanel adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jAddButton_actionPerformed(e);
    }
}
