/*
 * Forwards every mouse click on the main frame's tab strip to MainFrame.jTabbedPane_mouseClicked,
 * which refreshes the newly selected tab.
 */
package obmelor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MainFrame_jTabbedPane_mouseAdapter extends MouseAdapter {
    MainFrame adaptee;
    MainFrame_jTabbedPane_mouseAdapter(MainFrame adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        adaptee.jTabbedPane_mouseClicked(e);
    }
}
