/*
 * Drives the Advanced panel of the main window against the router that RouterWindowTest provides.
 * Each test clicks buttons on the event thread and closes the modal dialog each click opens.
 * Results are checked on the router's own state and on the HCPCommand read from the window's
 * private mainApiObj field, so the asserts see what the program sent, not only what it shows. The
 * cases cover save, admin login and reboot, factory reset after the router has moved, two
 * statistics refreshes, and the DSL status panel.
 */
package obmelor;

import static obmelor.GuiTestSupport.click;
import static obmelor.GuiTestSupport.closeDialog;
import static obmelor.GuiTestSupport.field;
import static obmelor.GuiTestSupport.onEdt;
import static obmelor.GuiTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.nio.ByteBuffer;

import javax.swing.JFrame;

import org.junit.Before;
import org.junit.Test;

import symevan.HCPCommand;
import symevan.IFConf;

public class AdvancedTest extends RouterWindowTest {
    AdvancedPanel panel;
    HCPCommand api;

    @Before
    public void panels() throws Exception {
        panel = mf.getAdvancedFrameRef().getAdvancedPanelRef();
        // Reflection gives the very client the buttons use, so its session id can be compared with
        // the router's.
        api = (HCPCommand) field(mf, "mainApiObj");
    }

    @Test
    public void saveThenRebootAfterAdminLoginBringsTheSessionBackToOne() throws Exception {
        click(panel, "saveButton");
        closeDialog("configuration saved successfully");

        click(panel, "adminLoginButton");
        // The admin button opens a separate LoginFrame; loginFrame() polls the showing windows
        // until it appears.
        waitUntil("login window", () -> loginFrame() != null, 10000);
        final LoginPanel login = (LoginPanel) field(loginFrame(), "loginPanel");
        onEdt(() -> login.setPassword("admin"));
        click(login, "loginButton");
        closeDialog("Login successful");
        // After login the router holds exactly one session, and the client carries that same id.
        waitUntil("session", () -> router.sessions.size() == 1 && api.GetSessionID() == router.sessions.get(0), 10000);

        click(panel, "rebootButton");
        closeDialog("Modem is rebooting");
        // Reboot empties the router's session list, and the client falls back to session id 1.
        waitUntil("session 1", () -> api.GetSessionID() == 1, 10000);
        assertTrue(router.sessions.isEmpty());
    }

    @Test
    public void factoryDefaultRestoresTheRouterAndTheFactoryAddress() throws Exception {
        // the router at another address, and the program following it
        IFConf eth0 = new IFConf();
        // A fresh HCPCommand moves the router by a LAN set on eth0; initRequest comes first, then
        // the two writes that fill the address and the mask.
        eth0.setIfNameStr("eth0");
        eth0.setIpAddrStr("127.0.0.5");
        eth0.setNetMaskStr("255.0.0.0");
        eth0.initRequest();
        eth0.writeRequest_ip();
        eth0.writeRequest_netmask();
        new HCPCommand().SendLANSetupSetCommand(eth0);
        waitUntil("router moved", () -> "127.0.0.5".equals(router.getAddress()), 5000);
        // Points the program's client at the new address, as if it had followed the router.
        api.SetHcpServerIP("127.0.0.5");
        // Writes 99 into the short at offset 2 of the WAN block, the value config.ini shows as
        // VCI, so the reset can be seen to restore 35.
        ByteBuffer.wrap(router.wan).putShort(2, (short) 99);

        click(panel, "eraseButton");
        closeDialog("Modem is rebooting");
        waitUntil("factory address", () -> "127.0.0.1".equals(HCPCommand.HCP_SERVER_IP), 5000);
        assertEquals("127.0.0.1", router.getAddress());
        assertEquals(35, ByteBuffer.wrap(router.wan).getShort(2));
        String config = GuiTestSupport.readConfig();
        assertTrue(config, config.contains("DEFAULT_ETH0_IP = 127.0.0.1\n"));
        assertTrue(config, config.contains("VCI = 99\n"));
        assertEquals("127.0.0.1", new HCPCommand().SendLANSetupGetCommand("eth0").getIpAddrStr());
    }

    @Test
    public void statisticsCountersChangeBetweenTwoRefreshes() throws Exception {
        click(panel, "statisticsButton");
        waitUntil("statistics window", () -> field(panel, "statFrame") != null
                && ((Window) field(panel, "statFrame")).isShowing(), 10000);
        final EthStatPanel eth = (EthStatPanel) field(field(panel, "statFrame"), "ethStatTab");
        // A non-empty, non-zero counter must be seen first, so both parseInt calls below read real
        // numbers and the second read must be larger.
        waitUntil("counters", () -> !eth.getInReceive().isEmpty() && !eth.getInReceive().equals("0"), 10000);
        final String first = eth.getInReceive();
        click(eth, "refreshButton");
        waitUntil("new counters", () -> Integer.parseInt(eth.getInReceive()) > Integer.parseInt(first), 10000);
    }

    @Test
    public void dslPanelRefreshShowsTheLineStateAndCloseClosesItsWindow() throws Exception {
        final JFrame frame = new JFrame("DSL");
        onEdt(() -> {
            // The DSL panel sits alone on its own frame, so getComponent(0) below is that panel.
            frame.getContentPane().add(new DslStatPanel(api));
            frame.setVisible(true);
        });
        final DslStatPanel dsl = (DslStatPanel) frame.getContentPane().getComponent(0);
        router.lineUp = false;
        click(dsl, "refreshButton");
        // With the line down, one of the panel's labels or fields must read exactly IDLE.
        waitUntil("line down shown", () -> GuiTestSupport.texts(dsl).contains("|IDLE|"), 10000);
        click(dsl, "closeButton");
        waitUntil("window closed", () -> !frame.isShowing(), 5000);
    }

    /**
     * Returns the first showing LoginFrame, or null while none is up.
     */
    static LoginFrame loginFrame() {
        for (Window w : Window.getWindows()) {
            if (w instanceof LoginFrame && w.isShowing()) {
                return (LoginFrame) w;
            }
        }
        return null;
    }
}
