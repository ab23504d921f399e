/*
 * On every mouse click, whatever the button or click count, asks the NatSetupPanel to update its
 * Delete button through updateDeleteButton.
 */
package obmelor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NatSetupPanel_natList_mouseAdapter extends MouseAdapter {
    private final NatSetupPanel natSetupPanel;

    NatSetupPanel_natList_mouseAdapter(NatSetupPanel natSetupPanel) {
        this.natSetupPanel = natSetupPanel;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        natSetupPanel.updateDeleteButton();
    }
}
