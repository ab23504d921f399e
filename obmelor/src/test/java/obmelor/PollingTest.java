/*
 * Starts the window on a router, then stops that router. Polling must then disable the WAN Setup
 * and Advanced tabs, keep Status enabled and prompt for a new address. Answering with the address
 * of a second router must update HCPCommand.HCP_SERVER_IP and config.ini and enable the tabs
 * again.
 */
package obmelor;

import static obmelor.GuiTestSupport.field;
import static obmelor.GuiTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import org.junit.Test;

import standin.RouterStandIn;
import symevan.HCPCommand;

public class PollingTest {

    @Test
    public void silentRouterDisablesTabsAndTheNewAddressTypedIsSavedAndUsed() throws Exception {
        RouterStandIn router = GuiTestSupport.startRouter();
        GuiTestSupport.writeConfig("PPP_USERNAME", "someone@isp");
        MainFrame mf = GuiTestSupport.startMainFrame();
        final JTabbedPane tabs = (JTabbedPane) field(mf, "jTabbedPane");
        waitUntil("tabs enabled", () -> tabs.isEnabledAt(4), 15000);

        router.stop();
        // The long timeout gives polling time to notice that the router has gone quiet.
        JOptionPane prompt = GuiTestSupport.waitForDialog("Router does not answer", 40000);
        assertTrue(!tabs.isEnabledAt(1) && !tabs.isEnabledAt(4) && tabs.isEnabledAt(0));

        RouterStandIn moved = new RouterStandIn("127.0.0.7", "admin");
        // The second router is listening before the prompt is answered, so the program finds it as
        // soon as it switches address.
        moved.start();
        GuiTestSupport.answer(prompt, JOptionPane.OK_OPTION, "127.0.0.7");
        waitUntil("new address used", () -> "127.0.0.7".equals(HCPCommand.HCP_SERVER_IP), 5000);
        String config = GuiTestSupport.readConfig();
        assertTrue(config, config.contains("DEFAULT_ETH0_IP = 127.0.0.7\n"));
        waitUntil("tabs enabled again", () -> tabs.isEnabledAt(4), 15000);
        // Closing the window frees its instance socket for later tests in the same JVM.
        GuiTestSupport.stopMainFrame(mf);
        moved.stop();
    }
}
