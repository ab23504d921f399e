/*
 * Builds firmware update files in memory and sends them through the Advanced panel's firmware
 * chooser, answering Yes to the confirmation. A valid file must put its first two parts into the
 * router's flash images 4 and 5 and turn its text part into CMV records. A file whose stored MD5
 * no longer matches must be refused and leave flash as it was.
 */
package obmelor;

import static obmelor.GuiTestSupport.click;
import static obmelor.GuiTestSupport.closeDialog;
import static obmelor.GuiTestSupport.field;
import static obmelor.GuiTestSupport.onEdt;
import static obmelor.GuiTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Random;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.junit.Before;
import org.junit.Test;

public class FirmwareUpgradeTest extends RouterWindowTest {
    AdvancedPanel panel;

    @Before
    public void panels() throws Exception {
        panel = mf.getAdvancedFrameRef().getAdvancedPanelRef();
    }

    /** A firmware update file as Upgrade reads it: MD5 over the rest, magic, id, parts. */
    static byte[] firmwareFile(byte[] app, byte[] adsl, String cmv) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(body);
        // The body opens with a zero int; the 16-byte MD5 of the whole body is put in front of it
        // afterwards.
        out.writeInt(0);
        out.write("SSoft00\0".getBytes("ISO-8859-1"));
        // copyOf pads or cuts the id to exactly 20 bytes, so each header field has a fixed length.
        out.write(java.util.Arrays.copyOf("1200 stand-in test".getBytes("ISO-8859-1"), 20));
        byte[][] parts = { app, adsl, cmv.getBytes("ISO-8859-1") };
        // A part count, then ids 1 to 3 in order, then each part as its length and its bytes.
        out.writeShort(parts.length);
        for (int id = 1; id <= parts.length; id++) {
            out.writeShort(id);
        }
        for (byte[] part : parts) {
            out.writeInt(part.length);
            out.write(part);
        }
        byte[] rest = body.toByteArray();
        // The header is 40 bytes (4+8+20+2+6); the bad file below has parts of 10, 1024 and 0
        // bytes, giving a 1086-byte body and a 1102-byte file.
        ByteBuffer file = ByteBuffer.allocate(16 + rest.length);
        file.put(MessageDigest.getInstance("MD5").digest(rest)).put(rest);
        return file.array();
    }

    void upgrade(byte[] content) throws Exception {
        final File file = new File("upgrade.fu").getAbsoluteFile();
        Files.write(file.toPath(), content);
        final JFileChooser fc = (JFileChooser) field(panel, "fcFw");
        // The chooser's filter must accept the .fu file written above.
        assertTrue(fc.getFileFilter().accept(file));
        click(panel, "L2fwUpgradeButton");
        waitUntil("file chooser", () -> fc.isShowing(), 10000);
        onEdt(() -> {
            fc.setSelectedFile(file);
            fc.approveSelection();
        });
        // The click leads to a confirmation dialog; YES_OPTION starts the upgrade.
        GuiTestSupport.answer(GuiTestSupport.waitForDialog("Upgrading modem using", 10000), JOptionPane.YES_OPTION, null);
    }

    @Test
    public void upgradeProgramsTheThreePartsAndRefusesABadChecksum() throws Exception {
        // The fixed seed gives the same two parts on every run.
        Random random = new Random(1200);
        byte[] app = new byte[2500];
        byte[] adsl = new byte[1024];
        random.nextBytes(app);
        random.nextBytes(adsl);
        // The CMV text has one comment line and two entries, hence two CMV records.
        upgrade(firmwareFile(app, adsl, "# CMVs\nCNFG 10 2 1234\nINFO 55 0 abcd\n"));
        closeDialog("Upgrade Successful");
        assertArrayEquals(app, router.flashImages.get(4));
        assertArrayEquals(adsl, router.flashImages.get(5));
        assertEquals(2, router.flashCmvs.size());
        ByteBuffer cmv = ByteBuffer.wrap(router.flashCmvs.get(1));
        // Record 1 comes from the INFO line: 55 at offset 2 and the hex value abcd at offset 8,
        // with 3 at offset 0.
        assertEquals(3, cmv.getShort(0));
        assertEquals(55, cmv.getShort(2));
        assertEquals(0xabcd, cmv.getInt(8));
        // The second upgrade waits until the main window is enabled again.
        waitUntil("window enabled", () -> mf.isEnabled(), 5000);

        byte[] bad = firmwareFile(new byte[10], adsl, "");
        // Flipping the last byte's low bit keeps the length but breaks the MD5 stored in front.
        bad[bad.length - 1] ^= 1;
        upgrade(bad);
        closeDialog("invalid upgrade file");
        // Flash image 4 still holds the first upgrade's app part.
        assertArrayEquals(app, router.flashImages.get(4));
    }
}
