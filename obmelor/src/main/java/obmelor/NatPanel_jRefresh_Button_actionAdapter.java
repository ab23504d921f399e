/*
 * Forwards each action event unchanged to jRefresh_Button_actionPerformed on the NatPanel supplied
 * at construction time.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NatPanel_jRefresh_Button_actionAdapter implements ActionListener
{
    NatPanel adaptee;

    NatPanel_jRefresh_Button_actionAdapter(NatPanel adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jRefresh_Button_actionPerformed(e);
    }
}
