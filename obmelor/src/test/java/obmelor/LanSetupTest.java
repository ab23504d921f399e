/*
 * Exercises the LAN tab. The interface combo switches the address and DHCP fields between eth0 and
 * usb0, and the DHCP button stops and starts the router's server. Save checks the DHCP fields
 * before storing them on the router and in config.ini. Every test first refreshes until eth0's
 * address and pool start both show. Saving a new eth0 address moves both the router and
 * HCPCommand.HCP_SERVER_IP, and the panel must still get answers afterwards.
 */
package obmelor;

import static obmelor.GuiTestSupport.click;
import static obmelor.GuiTestSupport.closeDialog;
import static obmelor.GuiTestSupport.field;
import static obmelor.GuiTestSupport.onEdt;
import static obmelor.GuiTestSupport.refreshUntil;
import static obmelor.GuiTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.Before;
import org.junit.Test;

import symevan.HCPCommand;

public class LanSetupTest extends RouterWindowTest {
    LANPanel panel;
    LANSetupPanel lan;
    DhcpConfPanel dhcp;

    @Before
    public void panels() throws Exception {
        panel = (LANPanel) field(field(mf, "lanTab"), "lanPanel");
        // The LAN tab holds a LANPanel, which holds a LANSetupPanel in a field with the same name,
        // lanPanel.
        lan = (LANSetupPanel) field(panel, "lanPanel");
        dhcp = panel.getDhcpPanelRef();
        // Both panels must show eth0, so every test starts from the same view.
        refreshUntil("eth0 shown", () -> panel.TrigerRefreshThread(),
                () -> lan.getIp().equals("127.0.0.1") && dhcp.getStartIp().equals("127.0.0.2"));
    }

    @Test
    public void viewSwitchesInterfacesAndTheDhcpServerFollowsTheButton() throws Exception {
        assertEquals("255.255.255.0", lan.getSubnetMask());
        assertEquals("127.0.0.100", dhcp.getEndIp());
        final JComboBox combo = (JComboBox) field(lan, "interfaceComboBox");
        // Index 1 is usb0, whose address and pool start differ from eth0's.
        onEdt(() -> combo.setSelectedIndex(1));
        waitUntil("usb0 shown", () -> lan.getIp().equals("127.0.1.1") && dhcp.getStartIp().equals("127.0.1.2"), 5000);
        onEdt(() -> combo.setSelectedIndex(0));
        waitUntil("eth0 shown", () -> lan.getIp().equals("127.0.0.1"), 5000);

        final JButton button = (JButton) field(dhcp, "EnableDisableButton");
        // The label names the action on offer: Disable while the server runs, Enable once it has
        // stopped.
        assertEquals("Disable", button.getText());
        click(dhcp, "EnableDisableButton");
        waitUntil("server stopped", () -> !router.dhcpRunning && button.getText().equals("Enable"), 5000);
        click(dhcp, "EnableDisableButton");
        waitUntil("server started", () -> router.dhcpRunning && button.getText().equals("Disable"), 5000);
    }

    @Test
    public void usb0SaveStoresTheAddressAndPoolAndThePanelRefusesBadFields() throws Exception {
        final JComboBox combo = (JComboBox) field(lan, "interfaceComboBox");
        onEdt(() -> combo.setSelectedIndex(1));
        waitUntil("usb0 shown", () -> lan.getIp().equals("127.0.1.1"), 5000);

        onEdt(() -> dhcp.setLeaseTime("2 days"));
        // The field rejects a non-numeric lease time and then reads empty.
        assertEquals("", dhcp.getLeaseTime());
        onEdt(() -> dhcp.setLeaseTime("9"));
        click(panel, "saveButton");
        // 9 lies outside the allowed 1 to 7, so Save refuses it; the next try is refused for its
        // empty gateway.
        closeDialog("Allowed Lease Time Range is 1-7");
        onEdt(() -> {
            dhcp.setLeaseTime("2");
            dhcp.setGateway("");
        });
        click(panel, "saveButton");
        closeDialog("Please Enter DHCP Server Gateway");

        onEdt(() -> {
            // A complete, valid usb0 setup in the 127.0.3.x range.
            lan.setIp("127.0.3.1");
            dhcp.setStartIp("127.0.3.10");
            dhcp.setEndIp("127.0.3.50");
            dhcp.setGateway("127.0.3.1");
            dhcp.setPrimaryDNS("127.0.3.1");
        });
        click(panel, "saveButton");
        closeDialog("configuration saved successfully");
        assertEquals("127.0.3.1", new HCPCommand().SendLANSetupGetCommand("usb0").getIpAddrStr());
        assertEquals("127.0.3.10", new HCPCommand().SendDHCPGetSubnetCommand("usb0").getStartIpStr());
        // The lease time of 2 reaches the router.
        assertEquals(2, new HCPCommand().SendDHCPGetSubnetCommand("usb0").getLeasetime());
        String config = GuiTestSupport.readConfig();
        assertTrue(config, config.contains("DEFAULT_USB0_IP = 127.0.3.1\n"));
        assertTrue(config, config.contains("USB0_DHCP_START_IP = 127.0.3.10\n"));
        // Saving usb0 leaves the eth0 address in config.ini unchanged.
        assertTrue(config, config.contains("DEFAULT_ETH0_IP = 127.0.0.1\n"));
    }

    @Test
    public void eth0SaveMovesTheRouterAndTheProgram() throws Exception {
        onEdt(() -> lan.setIp("127.0.0.9"));
        click(panel, "saveButton");
        closeDialog("configuration saved successfully");
        // An eth0 save moves the router and the program's server address together.
        assertEquals("127.0.0.9", router.getAddress());
        assertEquals("127.0.0.9", HCPCommand.HCP_SERVER_IP);
        String config = GuiTestSupport.readConfig();
        assertTrue(config, config.contains("DEFAULT_ETH0_IP = 127.0.0.9\n"));
        // The field is cleared first, so the wait below can only pass on an answer from the router
        // at 127.0.0.9.
        onEdt(() -> lan.setIp(""));
        refreshUntil("answered at the new address", () -> panel.TrigerRefreshThread(),
                () -> lan.getIp().equals("127.0.0.9"));
    }
}
