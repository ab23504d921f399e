package obmelor;

import static obmelor.GuiTestSupport.closeDialog;
import static obmelor.GuiTestSupport.field;
import static obmelor.GuiTestSupport.onEdt;
import static obmelor.GuiTestSupport.refreshUntil;
import static obmelor.GuiTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;

import org.junit.Test;

public class WanSetupTest extends RouterWindowTest {

    @Test
    public void wanTabShowsSavesAndRefreshesTheRouterRecord() throws Exception {
        // These panels are reached by private field name through reflection, so renaming wanTab or
        // either wanPanel field breaks this test.
        final WANPanel wanPanel = (WANPanel) field(field(mf, "wanTab"), "wanPanel");
        final WANModesPanel modes = (WANModesPanel) field(wanPanel, "wanPanel");
        refreshUntil("stored WAN settings", () -> wanPanel.TrigerRefreshThread(),
                () -> modes.getProtocol().equals("PPPOA") && modes.getVCI().equals("35")
                        && modes.getUsername_pppoa().equals("defuser@isp") && modes.getEncap().equals("VC"));

        onEdt(() -> {
            modes.setProtocol("PPPOE");
            modes.setVPI((short) 0);
            modes.setVCI((short) 38);
            modes.setEncap("LLC");
            modes.setUsername_pppoe("someone@isp");
            modes.setPassword_pppoe("secret");
            modes.setIdleTimeout("20");
        });
        GuiTestSupport.click(wanPanel, "saveButton");
        closeDialog("configuration saved successfully");
        ByteBuffer wan = ByteBuffer.wrap(router.wan);
        assertEquals(0, wan.getShort(0));
        assertEquals(38, wan.getShort(2));
        assertEquals(1, wan.getShort(28));
        assertEquals(4, wan.getShort(34));
        assertEquals(20, wan.getInt(288));
        assertEquals("someone@isp", new String(router.wan, 96, 11));

        onEdt(() -> modes.setVCI((short) 99));
        GuiTestSupport.click(wanPanel, "refreshButton");
        waitUntil("record shown back", () -> modes.getVCI().equals("38") && modes.getProtocol().equals("PPPOE")
                && modes.getUsername_pppoe().equals("someone@isp"), 10000);

        // the panel's own check refuses a VPI out of range, and nothing is sent
        onEdt(() -> modes.setVPI((short) 300));
        GuiTestSupport.click(wanPanel, "saveButton");
        closeDialog("Allowed VPI Range is 0-255");
        // VPI is still 0 from the earlier save, which shows no record with 300 was stored.
        assertEquals(0, ByteBuffer.wrap(router.wan).getShort(0));
    }
}
