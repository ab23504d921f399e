/*
 * Forwards each Exit button action event unchanged to the NatPanel it was built with, calling
 * exitButton_actionPerformed.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NatPanel_exitButton_actionAdapter implements ActionListener
{
    NatPanel adaptee;

    NatPanel_exitButton_actionAdapter(NatPanel adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.exitButton_actionPerformed(e);
    }
}
