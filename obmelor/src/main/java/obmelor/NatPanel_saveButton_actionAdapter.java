/*
 * Forwards each action event unchanged to saveButton_actionPerformed on the NatPanel supplied at
 * construction time.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NatPanel_saveButton_actionAdapter implements ActionListener
{
    NatPanel adaptee;

    NatPanel_saveButton_actionAdapter(NatPanel adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.saveButton_actionPerformed(e);
    }
}
