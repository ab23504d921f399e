/*
 * Checks configuration download and upload from the Advanced panel. Each transfer clicks a button,
 * picks a file in the panel's JFileChooser and closes the dialog that reports the result. A
 * download is compared line by line with the router's factory values. An upload is checked on the
 * router's WAN block, its LAN and DHCP answers and its bridge state. A file with an unknown
 * encapsulation must be refused and leave the router unchanged.
 */
package obmelor;

import static obmelor.GuiTestSupport.click;
import static obmelor.GuiTestSupport.closeDialog;
import static obmelor.GuiTestSupport.field;
import static obmelor.GuiTestSupport.onEdt;
import static obmelor.GuiTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import javax.swing.JFileChooser;

import org.junit.Before;
import org.junit.Test;

import symevan.HCPCommand;

public class ConfigFileTest extends RouterWindowTest {
    AdvancedPanel panel;

    @Before
    public void panels() throws Exception {
        panel = mf.getAdvancedFrameRef().getAdvancedPanelRef();
    }

    /** Clicks the button, then picks the file in the chooser it opens. */
    void chooseFile(String button, final File file) throws Exception {
        // The chooser is read before the click because click() returns at once; the wait then sees
        // this same instance showing.
        final JFileChooser fc = (JFileChooser) field(panel, "fc");
        click(panel, button);
        waitUntil("file chooser", () -> fc.isShowing(), 10000);
        onEdt(() -> {
            // Selecting and approving on the event thread closes the modal chooser the way a
            // user's Open would.
            fc.setSelectedFile(file);
            fc.approveSelection();
        });
    }

    @Test
    public void downloadWritesTheRouterConfiguration() throws Exception {
        File file = new File("downloaded.ini").getAbsoluteFile();
        // Deleted first, so the read below sees only what this download wrote.
        file.delete();
        chooseFile("downloadConfButton", file);
        closeDialog("Configuration downloaded successfully");
        String text = new String(Files.readAllBytes(file.toPath()));
        for (String line : new String[] { "VPI = 8", "VCI = 35", "PROTOCOL = PPPOA", "PPP_USERNAME = defuser@isp",
                "DEFAULT_ETH0_IP = 127.0.0.1", "DEFAULT_USB0_IP = 127.0.1.1", "ETH0_DHCP_START_IP = 127.0.0.2",
                "ETH0_DHCP_SECONDARY_DNS = 0.0.0.0", "ETH0_DHCP_ENABLE = YES", "ETH0_USB0_BRIDGE_ENABLE = NO", "DEFAULT_ADMIN_USERNAME = root" }) {
            // Each value must end its line, so that VPI = 8, for example, does not match VPI = 80.
            assertTrue(line + " in " + text, text.contains(line + "\n"));
        }
    }

    @Test
    public void uploadSendsTheFileAndRefusesAnInvalidOne() throws Exception {
        // Starts from the shipped config.ini and replaces only these tags' values.
        GuiTestSupport.writeConfigFile("upload.ini", "PROTOCOL", "PPPOE", "VPI", "1", "VCI", "32",
                "PPP_USERNAME", "other@isp", "DEFAULT_USB0_IP", "127.0.4.1", "USB0_DHCP_ENABLE", "YES",
                "USB0_DHCP_START_IP", "127.0.4.10", "ETH0_DHCP_START_IP", "127.0.0.20");
        chooseFile("uploadConfButton", new File("upload.ini").getAbsoluteFile());
        closeDialog("Configuration uploaded successfully");
        HCPCommand api = new HCPCommand();
        // VCI 32 lands in the short at offset 2 of the WAN block, and PPPOE as 4 at offset 34.
        assertEquals(32, ByteBuffer.wrap(router.wan).getShort(2));
        assertEquals(4, ByteBuffer.wrap(router.wan).getShort(34));
        assertEquals("127.0.4.1", api.SendLANSetupGetCommand("usb0").getIpAddrStr());
        assertEquals("127.0.4.10", api.SendDHCPGetSubnetCommand("usb0").getStartIpStr());
        assertEquals("127.0.0.20", api.SendDHCPGetSubnetCommand("eth0").getStartIpStr());
        assertTrue(router.dhcpRunning);
        // This first upload creates no bridge group and keeps the DHCP server running.
        assertEquals(null, router.bridgeGroup);

        GuiTestSupport.writeConfigFile("bridge.ini", "PROTOCOL", "BRIDGE", "ETH0_USB0_BRIDGE_ENABLE", "YES");
        chooseFile("uploadConfButton", new File("bridge.ini").getAbsoluteFile());
        closeDialog("Configuration uploaded successfully");
        // BRIDGE sets offset 34 to 5; enabling the bridge creates a group with one PVC, and the
        // client reports the eth0–usb0 bridge as enabled.
        assertEquals(5, ByteBuffer.wrap(router.wan).getShort(34));
        assertEquals(3, ByteBuffer.wrap(router.bridgeGroup).getShort(0));
        assertEquals(1, router.bridgePvcs.size());
        assertEquals(1, router.bridgeState[20]);
        assertTrue(api.isEthUsbBridgeEnable());

        GuiTestSupport.writeConfigFile("invalid.ini", "ENCAPSULATION", "ATM");
        chooseFile("uploadConfButton", new File("invalid.ini").getAbsoluteFile());
        // ENCAPSULATION ATM is refused, and the protocol short still holds 5 from the bridge
        // upload.
        closeDialog("Error: Invalid encapsulation");
        assertEquals(5, ByteBuffer.wrap(router.wan).getShort(34));
    }
}
