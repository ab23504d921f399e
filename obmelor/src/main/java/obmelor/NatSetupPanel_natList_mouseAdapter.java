package obmelor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NatSetupPanelClosure extends MouseAdapter {
    private final NatSetupPanel natSetupPanel;

    NatSetupPanelClosure(NatSetupPanel natSetupPanel) {
        this.natSetupPanel = natSetupPanel;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        natSetupPanel.updateDeleteButton();
    }
}
