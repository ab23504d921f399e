package obmelor;

import static obmelor.GuiTestSupport.click;
import static obmelor.GuiTestSupport.closeDialog;
import static obmelor.GuiTestSupport.field;
import static obmelor.GuiTestSupport.onEdt;
import static obmelor.GuiTestSupport.texts;
import static obmelor.GuiTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JTabbedPane;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.RouterStandIn;
import symevan.HCPCommand;

public class WizardTest {
    RouterStandIn router;
    MainFrame mf;
    WizardPanel wizard;

    @Before
    public void start() throws Exception {
        router = GuiTestSupport.startRouter();
        GuiTestSupport.writeConfig(); // the shipped factory config.ini: a first start
        mf = GuiTestSupport.startMainFrame();
        JTabbedPane tabs = (JTabbedPane) field(mf, "jTabbedPane");
        assertEquals("Wizard", tabs.getTitleAt(tabs.getSelectedIndex()));
        wizard = (WizardPanel) field(field(mf, "wizardTab"), "wizPanel");
        click(wizard, "launchWizardButton");
        waitUntil("router detected", () -> texts(wizard).contains("Router is detected"), 10000);
    }

    @After
    public void stop() throws Exception {
        GuiTestSupport.stopMainFrame(mf);
        router.stop();
    }

    @Test
    public void firstStartWizardSendsTheConfigurationWithThePppUser() throws Exception {
        final HCPCommand api = (HCPCommand) field(mf, "mainApiObj");
        assertEquals(2, api.GetSessionID());
        click(wizard, "nextButton");
        waitUntil("ADSL link", () -> texts(wizard).contains("ADSL Link is Detected"), 10000);
        click(wizard, "nextButton");
        final WizardPanel3 ppp = (WizardPanel3) field(wizard, "wizPanel3");
        waitUntil("PPP page", () -> ppp.isVisible(), 10000);

        // The confirmation differs from the password, so the wizard refuses the page and shows a
        // dialog.
        type(ppp, "someone@isp", "secret", "other");
        click(wizard, "nextButton");
        closeDialog("Invalid Username/Password format");

        type(ppp, "someone@isp", "secret", "secret");
        click(wizard, "nextButton");
        closeDialog("Modem is successfully configured");
        waitUntil("session 1", () -> api.GetSessionID() == 1, 5000);
        assertEquals("someone@isp", new String(router.wan, 96, 11));
        // This byte is the low byte of the short at offset 34, which the factory record also sets
        // to 3.
        assertEquals(3, router.wan[35]);
        String config = GuiTestSupport.readConfig();
        // RouterWindowTest writes this same PPP_USERNAME key before its window tests start.
        assertTrue(config, config.contains("PPP_USERNAME = someone@isp\n"));

        GuiTestSupport.stopMainFrame(mf);
        // Starting again reads the config the wizard wrote, and the test expects five tabs from
        // it.
        mf = GuiTestSupport.startMainFrame();
        assertEquals(5, ((JTabbedPane) field(mf, "jTabbedPane")).getTabCount());
    }

    @Test
    public void wizardSaysWhenTheAdslLinkIsDown() throws Exception {
        router.lineUp = false;
        click(wizard, "nextButton");
        closeDialog("ADSL Link is not established");
        waitUntil("line down message", () -> texts(wizard).contains("ADSL Link is not established"), 5000);
    }

    /**
     * The three fields are found by private field name, and their text is set through onEdt.
     */
    void type(final WizardPanel3 ppp, final String user, final String password, final String confirm) throws Exception {
        final JTextComponent[] fields = { (JTextComponent) field(ppp, "userName_valTextField"),
            (JTextComponent) field(ppp, "Password_valField"), (JTextComponent) field(ppp, "confPassword_valField") };
        onEdt(() -> {
            fields[0].setText(user);
            fields[1].setText(password);
            fields[2].setText(confirm);
        });
    }
}
