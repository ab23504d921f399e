package symevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.RouterStandIn;

/** The library against the stand-in router on 127.0.0.1: one test per command group, then the calls the tabs do not use. */
public class HCPCommandTest {
    RouterStandIn router;
    HCPCommand api;

    @Before
    public void start() throws Exception {
        // The second argument is the password the root login succeeds with below.
        router = new RouterStandIn("127.0.0.1", "admin");
        router.start();
        api = new HCPCommand("127.0.0.1", (short) 1);
    }

    /**
     * JUnit runs this after a failed test too, so each router is stopped before the next one
     * starts.
     */
    @After
    public void stop() throws Exception {
        router.stop();
    }

    @Test
    public void loginChecksThePasswordAndLogoutEndsTheSession() throws Exception {
        short session = api.CheckUsername("root", "admin");
        assertTrue(session > 2);
        assertEquals(java.util.Arrays.asList(session), router.sessions);
        // A wrong password and an unknown user both give code 1, so the code does not tell the two
        // apart.
        for (String[] wrong : new String[][] { { "root", "bad" }, { "nobody", "admin" } }) {
            try {
                api.CheckUsername(wrong[0], wrong[1]);
                fail("login accepted for " + wrong[0] + "/" + wrong[1]);
            } catch (AUTHException ex) {
                assertEquals(1, ex.getErrorCode());
            }
        }
        // List bounds are inclusive: the range (0, 0) returns the single entry root.
        assertEquals("root", Utils.makeStrFromArray(api.SendGetUserList(0, 0)[0].username));
        // LogoutUser acts on the id set here, which is why the router's session list ends empty.
        api.SetSessionID(session);
        api.LogoutUser("root", "admin");
        assertTrue(router.sessions.isEmpty());
    }

    @Test
    public void cmvWriteThenReadAndTheMonitorWithTheLineDown() throws Exception {
        // A write returns the value written; reading index 2 gives it back, while index 3 was
        // never written and reads 0.
        assertEquals(0x1234, api.SendCMV(true, "CNFG", 0x10, 2, 0x1234));
        assertEquals(0x1234, api.SendCMV(false, "CNFG", 0x10, 2, 0));
        assertEquals(0, api.SendCMV(false, "CNFG", 0x10, 3, 0));
        // The version comes back as hex text with a 0x prefix, which is stripped before parsing
        // and comparing with the router's number.
        assertEquals(RouterStandIn.RT_FIRMWARE_VERSION, Long.parseLong(api.GetFirmwareVersion().replace("0x", ""), 16));
        assertEquals("OPERATIONAL", api.AdslMonitoring().GetAdslLinkStateName());
        // With lineUp false the monitor call throws CMVException code 18 instead of returning a
        // state.
        router.lineUp = false;
        try {
            api.AdslMonitoring();
            fail("monitor with the line down");
        } catch (CMVException ex) {
            assertEquals(18, ex.getErrorCode());
        }

        // a data memory read is the same 34-byte message as a CMV read: cmd id, function, group, address, index
        ByteBuffer memoryRead = ByteBuffer.wrap(new ADSL(InetAddress.getByName("127.0.0.1"), HCPCommand.HCP_PORT,
                api.HCP_HOST_ID, api.HCP_DEVICE_ID, HCPCommand.HCP_VERSION, (short) 1, (byte) 1)
                .getReadDataMemoryUDPPacket(0x00120034, 4).getData());
        // 58 bytes in all: a 24-byte header, then the 34-byte body, whose first short at offset 24
        // is the command id 2.
        assertEquals(24 + 34, memoryRead.capacity());
        assertEquals(2, memoryRead.getShort(24));
        // The address 0x00120034 is split in two: its high half 0x12 lands at offset 30 and its
        // low half 0x34 at offset 32.
        assertEquals(0x12, memoryRead.getShort(30));
        assertEquals(0x34, memoryRead.getShort(32));
    }

    @Test
    public void wanRecordIsStoredAndAMissingOneIsNotConfigured() throws Exception {
        // Read-modify-write: the record fetched from the router is changed and then sent back
        // whole.
        WanPvcInfo pvc = api.SendWANSetupGetCommand();
        pvc.setVci((short) 100);
        pvc.setSndcpCompStr("MER");
        api.SendWANSetupSetCommand(pvc);
        // The router keeps the record as raw bytes, with the VCI as a big-endian short at offset
        // 2.
        assertEquals(100, ByteBuffer.wrap(router.wan).getShort(2));
        assertEquals("MER", api.SendWANSetupGetCommand().getSndcpCompStr());
        // With no stored record, the read throws WANSetupException code 1.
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
        // initRequest followed by writeRequest_ip marks only the IP for writing, so the set leaves
        // the netmask as it was.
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
        // Each request is itself a datagram the router counts, so each call sees a total one
        // higher than the call before; the third call reads first + 2 in the same way.
        int first = api.SendGetIPStatisticsCommand().getTotal();
        assertEquals(first + 1, api.SendGetIPStatisticsCommand().getTotal());
        assertEquals(first + 2, api.SendGetUdpStatisticsCommand().getIpackets());
        api.SendGetTcpStatisticsCommand();

        // message totals count the messages of each type besides the errors
        IcmpStatsInfo icmp = api.SendGetIcmpStatisticsCommand();
        icmp.setBadcode(1);
        icmp.setInHist(2, 8);
        icmp.setOldShort(1);
        icmp.setOutHist(3, 0);
        assertEquals(1, icmp.getErrorsIn());
        assertEquals(3, icmp.getMessagesIn());
        assertEquals(4, icmp.getMessagesOut());
    }

    @Test
    public void modemConfigWithoutAUserListKeepsTheDefaultAdmin() throws Exception {
        // With no user list, the admin name keeps DefaultConfig's initial UNKNOWN.
        router.users.clear();
        assertEquals(new DefaultConfig().sDefaultAdminName, api.GetModemDefaultConfig().sDefaultAdminName);
    }

    @Test
    public void eraseRestoresTheFactoryConfigurationAndRebootEndsSessions() throws Exception {
        assertEquals(RouterStandIn.L2_VERSION, api.GetL2Version());
        api.CheckUsername("root", "admin");
        // The order matters here. The VCI is changed to 77 in the router's bytes and SaveFlash
        // keeps it. The reboot then drops every session while the record survives, and EraseFlash
        // brings back VCI 35.
        ByteBuffer.wrap(router.wan).putShort(2, (short) 77);
        assertTrue(api.SaveFlash());
        assertEquals(77, api.SendWANSetupGetCommand().getVci());
        assertTrue(api.RebootModem());
        assertTrue(router.sessions.isEmpty());
        assertTrue(api.EraseFlash());
        assertEquals(35, api.SendWANSetupGetCommand().getVci());
    }

    /**
     * Lets the lambdas below throw checked exceptions, which Runnable cannot.
     */
    interface Call {
        void run() throws Exception;
    }

    /**
     * Passes only on an AUTHException or CMVException with the given code; any other exception
     * leaves the method and fails the test.
     */
    static void assertCode(int code, Call call) throws Exception {
        try {
            call.run();
            fail("accepted, expected error " + code);
        } catch (AUTHException ex) {
            assertEquals(code, ex.getErrorCode());
        } catch (CMVException ex) {
            assertEquals(code, ex.getErrorCode());
        }
    }

    @Test
    public void usersAreAddedAndChangeTheirPassword() throws Exception {
        api.SendAddUser("guest", "guestpw", true, false, true, false);
        // Adding the same name again gives 8, a wrong old password gives 19, and an unknown user
        // gives 16.
        assertCode(8, () -> api.SendAddUser("guest", "other", true, false, true, false));
        assertCode(19, () -> api.ChangePassword("guest", "wrong", "newpw"));
        assertCode(16, () -> api.ChangePassword("nobody", "guestpw", "newpw"));
        api.ChangePassword("guest", "guestpw", "newpw");
        assertTrue(api.CheckUsername("guest", "newpw") > 2);
        // After the change, the old password is refused with code 1.
        assertCode(1, () -> api.CheckUsername("guest", "guestpw"));
        // The range 0 to 1 returns two users in the order they were added: root, then guest.
        AuthLS[] users = api.SendGetUserList(0, 1);
        assertEquals("root", Utils.makeStrFromArray(users[0].username));
        assertEquals("guest", Utils.makeStrFromArray(users[1].username));
    }

    @Test
    public void userCmvsAreListedAndTheStateMachineHelpersAcknowledged() throws Exception {
        assertTrue(api.AddDeleteUserCMV(true, "CNFG", 0x10, 1, 0x22));
        // The same group, address and index with a new value is refused with 16; deleting an entry
        // that was never added gives 15.
        assertCode(16, () -> api.AddDeleteUserCMV(true, "CNFG", 0x10, 1, 0x23));
        assertCode(15, () -> api.AddDeleteUserCMV(false, "OPTN", 0x10, 1, 0));
        // Indexes 2 to 10 add nine entries to the first, ten in all, so the eleventh is refused
        // with 14 and the list holds ten.
        for (int i = 2; i <= 10; i++) {
            api.AddDeleteUserCMV(true, "OPTN", 0x20, i, i);
        }
        assertCode(14, () -> api.AddDeleteUserCMV(true, "OPTN", 0x20, 11, 11));
        String[] list = api.ListUserCMV();
        assertEquals(10, list.length);
        assertTrue(list[0], list[0].startsWith("CNFG"));
        assertTrue(api.AddDeleteUserCMV(false, "CNFG", 0x10, 1, 0));
        assertEquals(9, api.ListUserCMV().length);
        api.ResetStratiphy();
        api.DisableModemStateMachine();
        api.EnableModemStateMachine();
        int[] values = new int[16];
        values[3] = 0x1234;
        // Only index 3 is set, and the reply array carries it back at the same index.
        assertEquals(0x1234, api.SendCmvhex((byte) 3, values)[3]);
    }

    @Test
    public void dhcpListsEndAsTheClientExpects() throws Exception {
        // true lists subnets and false lists leases; entries past the last filled one are null,
        // and with no leases the very first entry is null.
        DhcpInfo[] subnets = api.SendDHCPListSubnetorLeaseCommand(true);
        assertEquals("eth0", subnets[0].getIfNameStr());
        assertEquals("usb0", subnets[1].getIfNameStr());
        assertNull(subnets[2]);
        assertNull(api.SendDHCPListSubnetorLeaseCommand(false)[0]);
    }

    @Test
    public void natInterfacesAndRedirectAddresses() throws Exception {
        // There are two interfaces, eth0 then usb0; flag 0 turns usb0 off while eth0 keeps flag 1.
        assertEquals(2, api.NatGetNumberOfInterfaces());
        api.NatModifyInterface("usb0", (short) 0);
        NATConf[] ifs = api.NatGetListInterface(0, 1);
        assertEquals("usb0", ifs[1].getIFNameStr());
        assertEquals(0, ifs[1].getEnableFlag());
        assertEquals(1, ifs[0].getEnableFlag());

        // Redirects keep the order they were added. After the second is deleted, listing from
        // index 1 is past the end and throws NatException 35.
        api.NatSetRedirectAddress("127.0.0.50", "192.0.2.1");
        api.NatSetRedirectAddress("127.0.0.51", "192.0.2.1");
        NATConf[] redirects = api.NatGetListRedirect(0, 1);
        assertEquals("127.0.0.51", redirects[1].getLocalIPAddressStr());
        assertEquals(2, api.NatGetNumberOfRedirects());
        api.NatDeleteRedirect(redirects[1]);
        assertEquals("127.0.0.50", api.NatGetListRedirect(0, 0)[0].getLocalIPAddressStr());
        try {
            api.NatGetListRedirect(1, 1);
            fail("redirect list from past its end");
        } catch (NatException ex) {
            assertEquals(35, ex.getErrorCode());
        }
        api.NatFlushRedirect();
        assertEquals(0, api.NatGetNumberOfRedirects());
    }

    @Test
    public void flashCmvsAreProgrammedAndReadBackIntoTheFile() throws Exception {
        File cmvFile = new File("program.cmv");
        try (FileWriter out = new FileWriter(cmvFile)) {
            // The line starting with ';' is skipped. Each other line holds a group name and three
            // numbers, the last one in hex, so 1234 is listed below as 4660 and ff reads back as
            // 0xff.
            out.write("; flash CMVs\nCNFG 10 2 1234\nRATE 3 0 ff\n");
        }
        api.ProgramCMV(cmvFile.getPath());
        FlashCMVHeader[] cmvs = api.SendFlashCMVGetCommand();
        assertEquals(6, cmvs[1].GetGroup());
        assertEquals(0xff, cmvs[1].GetData());
        assertEquals(1, cmvs[1].GetNumberofCMV());

        File listing = new File("listing.txt");
        // ReadCMV writes the listing to the file and returns that same text.
        String text = api.ReadCMV(listing.getPath());
        assertTrue(text, text.contains("CNFG(8)\t10\t2\t4660\n"));
        assertEquals(text, new String(Files.readAllBytes(listing.toPath())));
    }

    @Test
    public void bridgePortsAndL2FilterPolicies() throws Exception {
        BridgeInfo pvc = new BridgeInfo();
        pvc.SetIfName(Utils.GetByteArray("atm0"));
        pvc.SetVpi((short) 8);
        pvc.SetVci(35);
        pvc.SetEncap("LLC");
        pvc.SetVpnEnable((short) 1);
        pvc.SetVpnId(7);
        pvc.SetMacAddr(Utils.GetByteArray("00:11:22:33:44:55"));
        // The listed port echoes the VCI, the VPN flag and id, and the MAC address as added.
        api.SendBridgeAddPvcCommand(pvc);
        BridgeInfo listed = api.SendBridgeListBridgePortCommand((short) 0, (short) 0)[0];
        assertEquals(35, listed.GetVci());
        assertEquals(1, listed.GetVpnEnable());
        assertEquals(7, listed.GetVpnId());
        assertEquals("00:11:22:33:44:55", Utils.makeStrFromArray(listed.GetMacAddr()));
        // Once the only PVC is deleted, the port list throws BridgeException 1.
        api.SendBridgeDeletePvcCommand(pvc);
        try {
            api.SendBridgeListBridgePortCommand((short) 0, (short) 0);
            fail("port list with no PVC");
        } catch (BridgeException ex) {
            assertEquals(1, ex.getErrorCode());
        }

        // Policies 1 to 3 get protocol type id + 5. After id 2 is deleted, the second listed entry
        // is id 3 with type 8.
        for (int id = 1; id <= 3; id++) {
            BridgeInfo policy = new BridgeInfo();
            policy.SetFilterId(id);
            policy.SetL2FilterLsProtoType(id + 5);
            api.SendBridgeL2FilterAddPolCommand(policy);
        }
        BridgeInfo second = new BridgeInfo();
        second.SetFilterId(2);
        api.SendBridgeL2FilterDeletePolCommand(second);
        assertEquals(2, api.SendBridgeNumberofL2FilterPoliciesCommand());
        BridgeInfo[] list = api.SendBridgeL2FilterListCommand((short) 0, (short) 1);
        assertEquals(3, list[1].GetFilterId());
        assertEquals(8, list[1].GetL2FilterLsProtoType());
        // Delete-all takes a policy argument as well, and it brings the count to 0.
        api.SendBridgeL2FilterDeleteAllPolsCommand(second);
        assertEquals(0, api.SendBridgeNumberofL2FilterPoliciesCommand());
    }
}
