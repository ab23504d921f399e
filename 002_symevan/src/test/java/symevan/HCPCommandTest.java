package symevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.ByteBuffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.RouterStandIn;

/** The library against the stand-in router on 127.0.0.1, one test per command group. */
public class HCPCommandTest {
    RouterStandIn router;
    HCPCommand api;

    @Before
    public void start() throws Exception {
        router = new RouterStandIn("127.0.0.1", "admin");
        router.start();
        api = new HCPCommand("127.0.0.1", (short) 1);
    }

    @After
    public void stop() throws Exception {
        router.stop();
    }

    @Test
    public void loginChecksThePasswordAndLogoutEndsTheSession() throws Exception {
        short session = api.CheckUsername("root", "admin");
        assertTrue(session > 2);
        assertEquals(java.util.Arrays.asList(session), router.sessions);
        for (String[] wrong : new String[][] { { "root", "bad" }, { "nobody", "admin" } }) {
            try {
                api.CheckUsername(wrong[0], wrong[1]);
                fail("login accepted for " + wrong[0] + "/" + wrong[1]);
            } catch (AUTHException ex) {
                assertEquals(1, ex.getErrorCode());
            }
        }
        assertEquals("root", Utils.makeStrFromArray(api.SendGetUserList(0, 0)[0].username));
        api.SetSessionID(session);
        api.LogoutUser("root", "admin");
        assertTrue(router.sessions.isEmpty());
    }

    @Test
    public void cmvWriteThenReadAndTheMonitorWithTheLineDown() throws Exception {
        assertEquals(0x1234, api.SendCMV(true, "CNFG", 0x10, 2, 0x1234));
        assertEquals(0x1234, api.SendCMV(false, "CNFG", 0x10, 2, 0));
        assertEquals(0, api.SendCMV(false, "CNFG", 0x10, 3, 0));
        assertEquals(RouterStandIn.RT_FIRMWARE_VERSION, Long.parseLong(api.GetFirmwareVersion().replace("0x", ""), 16));
        assertEquals("OPERATIONAL", api.AdslMonitoring().GetAdslLinkStateName());
        router.lineUp = false;
        try {
            api.AdslMonitoring();
            fail("monitor with the line down");
        } catch (CMVException ex) {
            assertEquals(18, ex.getErrorCode());
        }
    }

    @Test
    public void wanRecordIsStoredAndAMissingOneIsNotConfigured() throws Exception {
        WanPvcInfo pvc = api.SendWANSetupGetCommand();
        pvc.setVci((short) 100);
        pvc.setSndcpCompStr("MER");
        api.SendWANSetupSetCommand(pvc);
        assertEquals(100, ByteBuffer.wrap(router.wan).getShort(2));
        assertEquals("MER", api.SendWANSetupGetCommand().getSndcpCompStr());
        router.wan = null;
        try {
            api.SendWANSetupGetCommand();
            fail("WAN read with none stored");
        } catch (WANSetupException ex) {
            assertEquals(1, ex.getErrorCode());
        }
    }

    @Test
    public void lanSetMergesOnlyTheMaskedFields() throws Exception {
        IFConf before = api.SendLANSetupGetCommand("usb0");
        IFConf usb0 = new IFConf();
        usb0.setIfNameStr("usb0");
        usb0.setIpAddrStr("127.0.9.1");
        usb0.initRequest();
        usb0.writeRequest_ip();
        api.SendLANSetupSetCommand(usb0);
        IFConf after = api.SendLANSetupGetCommand("usb0");
        assertEquals("127.0.9.1", after.getIpAddrStr());
        assertEquals(before.getNetMaskStr(), after.getNetMaskStr());
        assertEquals("usb0", after.getIfNameStr());
    }

    @Test
    public void statisticsCountTheDatagramsReceived() throws Exception {
        int first = api.SendGetIPStatisticsCommand().getTotal();
        assertEquals(first + 1, api.SendGetIPStatisticsCommand().getTotal());
        assertEquals(first + 2, api.SendGetUdpStatisticsCommand().getIpackets());
        api.SendGetTcpStatisticsCommand();
        api.SendGetIcmpStatisticsCommand();
    }

    @Test
    public void eraseRestoresTheFactoryConfigurationAndRebootEndsSessions() throws Exception {
        assertEquals(RouterStandIn.L2_VERSION, api.GetL2Version());
        api.CheckUsername("root", "admin");
        ByteBuffer.wrap(router.wan).putShort(2, (short) 77);
        assertTrue(api.SaveFlash());
        assertEquals(77, api.SendWANSetupGetCommand().getVci());
        assertTrue(api.RebootModem());
        assertTrue(router.sessions.isEmpty());
        assertTrue(api.EraseFlash());
        assertEquals(35, api.SendWANSetupGetCommand().getVci());
    }
}
