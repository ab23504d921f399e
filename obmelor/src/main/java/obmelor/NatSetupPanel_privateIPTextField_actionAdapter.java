/*
 * Forwards each action event from its source unchanged to privateIPTextField_actionPerformed on
 * the NatSetupPanel given at construction.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NatSetupPanel_privateIPTextField_actionAdapter implements ActionListener
{
    NatSetupPanel adaptee;

    NatSetupPanel_privateIPTextField_actionAdapter(NatSetupPanel adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.privateIPTextField_actionPerformed(e);
    }
}
