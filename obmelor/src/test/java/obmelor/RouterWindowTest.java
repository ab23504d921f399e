package obmelor;

import org.junit.After;
import org.junit.Before;

import standin.RouterStandIn;

/** A window test against the stand-in router: started before each test, after the program's first start. */
abstract class RouterWindowTest {
    RouterStandIn router;
    MainFrame mf;

    @Before
    public void start() throws Exception {
        router = GuiTestSupport.startRouter();
        // A PPP user that is not the factory one, so the window starts with its five tabs and no
        // wizard.
        GuiTestSupport.writeConfig("PPP_USERNAME", "someone@isp");
        mf = GuiTestSupport.startMainFrameOnRouter();
    }

    @After
    public void stop() throws Exception {
        // The window stops before the router, so no poll runs against a router that is gone.
        GuiTestSupport.stopMainFrame(mf);
        router.stop();
    }
}
