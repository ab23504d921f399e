package obmelor;

import static obmelor.GuiTestSupport.texts;
import static obmelor.GuiTestSupport.refreshUntil;

import org.junit.Test;

import standin.RouterStandIn;

public class StatusTabTest extends RouterWindowTest {

    @Test
    public void statusShowsTheRouterStateAndIdleWhenTheLineIsDown() throws Exception {
        // Each value sits between '|' marks, so a label must equal it as a whole text, not just
        // contain it.
        final String[] shown = { "|Connected|", "|192.0.2.1|", "|OPERATIONAL (G.DMT)|", "|8/35|", "|VC|",
            "|PPPOA|", "|1024 Kbps|", "|8128 Kbps|", "|" + RouterStandIn.L2_VERSION + "|", "|2.4.12 A (0xc250818)|" };
        refreshUntil("router state", () -> mf.statusTab.RefreshStatusTab(), () -> {
            String t = texts(mf);
            for (String s : shown) {
                if (!t.contains(s)) {
                    return false;
                }
            }
            return true;
        });

        // The router reads lineUp on later requests, so the test refreshes until IDLE and 0 Kbps
        // appear.
        router.lineUp = false;
        refreshUntil("IDLE", () -> mf.statusTab.RefreshStatusTab(),
                () -> texts(mf).contains("|IDLE|") && texts(mf).contains("0 Kbps"));
    }
}
