/*
 * Tests the NAT tab against the redirect and DMZ data held by the router. The cases are a view
 * refresh, a DMZ apply, adding, refusing and deleting redirects, then Save. The router stores
 * redirects as 32-byte records like those redirect() builds. The panel's lists and fields are read
 * through its package-visible members.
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

import java.nio.ByteBuffer;

import org.junit.Before;
import org.junit.Test;

public class NatSetupTest extends RouterWindowTest {
    NatPanel panel;
    NatSetupPanel nat;

    @Before
    public void panels() throws Exception {
        panel = (NatPanel) field(field(mf, "natTab"), "natPanel");
        nat = (NatSetupPanel) field(panel, "natSetupPanel");
    }

    @Test
    public void viewShowsTheDmzThePublicAddressAndTheRedirects() throws Exception {
        router.redirects.add(redirect(new byte[] { 127, 0, 0, 20 }, 8080, 80, 6));
        router.dmz = new byte[] { 127, 0, 0, 30, 1, 0, 0, 0 };
        refreshUntil("NAT view", () -> panel.TrigerRefreshThread(),
                () -> nat.natList.getModel().getSize() == 1 && nat.dmzIPTextField.getText().equals("127.0.0.30"));
        assertTrue(nat.jEnableButton.isSelected());
        assertEquals("192.0.2.1", nat.publicIPTextField.getText());
        String line = nat.natList.getModel().getElementAt(0).toString();
        // A row reads private address, public address, public port, private port, protocol: here
        // 80 before 8080, and protocol 6 shown as TCP.
        assertTrue(line, line.matches("127\\.0\\.0\\.20 +192\\.0\\.2\\.1 +80 +8080 +TCP"));
    }

    @Test
    public void dmzRedirectsAddDeleteDuplicateAndSave() throws Exception {
        refreshUntil("NAT view", () -> panel.TrigerRefreshThread(),
                () -> nat.publicIPTextField.getText().equals("192.0.2.1"));
        onEdt(() -> {
            nat.jEnableButton.setSelected(true);
            nat.dmzIPTextField.setText("127.0.0.40");
        });
        click(nat, "jApplyButton");
        closeDialog("DMZ is configured successfully");
        // The applied DMZ ends up with enable flag 1 at index 4 and address byte 3 set to 40.
        assertEquals(1, router.dmz[4]);
        assertEquals(40, router.dmz[3]);

        addRedirect("127.0.0.21", "2121", "21", 0);
        addRedirect("127.0.0.22", "5353", "53", 1);
        waitUntil("two redirects", () -> nat.natList.getModel().getSize() == 2, 5000);
        assertEquals(2, router.redirects.size());

        // Public port 21 is already taken by the first redirect, so this add is refused with NAT
        // error 10 and the router keeps two.
        addRedirect("127.0.0.23", "2222", "21", 0);
        closeDialog(NatExceptionString.getDescription(10));
        assertEquals(2, router.redirects.size());

        onEdt(() -> {
            // Selecting another row first makes row 0 a real selection change, so the list copies
            // that row into the fields.
            nat.natList.setSelectedIndex(1);
            nat.natList.setSelectedIndex(0);
        });
        waitUntil("row in the fields", () -> nat.getPrivateIP().equals("127.0.0.21"), 5000);
        click(nat, "jDeleteButton");
        waitUntil("one redirect left", () -> nat.natList.getModel().getSize() == 1, 5000);
        // The remaining record is the port 53 redirect; a record keeps its public port at offset
        // 28.
        assertEquals(53, ByteBuffer.wrap(router.redirects.get(0)).getShort(28));

        click(panel, "saveButton");
        closeDialog("configuration saved successfully");
    }

    void addRedirect(final String privateIP, final String privatePort, final String publicPort, final int protocol)
            throws Exception {
        onEdt(() -> {
            nat.setPrivateIP(privateIP);
            nat.privatePortTextField.setText(privatePort);
            nat.publicPortTextField.setText(publicPort);
            nat.protocolComboBox.setSelectedIndex(protocol);
        });
        click(nat, "jAddButton");
    }

    /**
     * A 32-byte record: 12 zero bytes, private address, 4 zero bytes, public address, then private
     * port, a zero short, public port and protocol, big-endian; for example, 8080 at offset 24 and
     * 80 at offset 28.
     */
    static byte[] redirect(byte[] local, int localPort, int publicPort, int protocol) {
        ByteBuffer b = ByteBuffer.allocate(32);
        b.position(12);
        b.put(local).put(new byte[4]).put(new byte[] { (byte) 192, 0, 2, 1 });
        b.putShort((short) localPort).putShort((short) 0).putShort((short) publicPort).putShort((short) protocol);
        return b.array();
    }
}
