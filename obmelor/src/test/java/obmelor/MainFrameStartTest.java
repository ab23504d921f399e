/*
 * Starts the main window twice from freshly written config.ini files. It checks the five tab
 * titles, the router address and the session id the client starts with.
 */
package obmelor;

import static org.junit.Assert.assertEquals;

import javax.swing.JTabbedPane;

import org.junit.Test;

import symevan.HCPCommand;

public class MainFrameStartTest {

    @Test
    public void startShowsFiveTabsWithRouterAndSessionFromConfig() throws Exception {
        // A PPP user other than the factory one gives session id 1.
        GuiTestSupport.writeConfig("PPP_USERNAME", "someone@isp");
        MainFrame mf = GuiTestSupport.startMainFrame();
        assertEquals("SAGEM  F@st 1200  Setup", mf.getTitle());
        JTabbedPane tabs = (JTabbedPane) GuiTestSupport.field(mf, "jTabbedPane");
        String[] titles = { "Status", "WAN Setup", "LAN Setup", "NAT Setup", "Advanced" };
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTitleAt(i));
        }
        assertEquals("127.0.0.1", HCPCommand.HCP_SERVER_IP);
        assertEquals(1, ((HCPCommand) GuiTestSupport.field(mf, "mainApiObj")).GetSessionID());
        GuiTestSupport.stopMainFrame(mf);

        // the factory PPP user marks a first start: session 2; on a runtime whose version is its major release alone
        GuiTestSupport.writeConfig();
        String version = System.getProperty("java.version");
        // java.version is a bare major number only while the window is built, then restored so
        // that later code sees the real value.
        System.setProperty("java.version", "21");
        mf = GuiTestSupport.startMainFrame();
        System.setProperty("java.version", version);
        assertEquals(2, ((HCPCommand) GuiTestSupport.field(mf, "mainApiObj")).GetSessionID());
        GuiTestSupport.stopMainFrame(mf);
    }
}
