/*
 * Checks DefaultConfig against HCPCommand's config file writer, reader and validator. validConfig
 * builds one config that passes validation. The first test writes it, reads it back and compares
 * the text. The second test spoils one value at a time and checks the HCPException error code that
 * each spoiled value draws.
 */
package symevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Test;

public class DefaultConfigTest {

    /**
     * Sets just enough values for validateDefaultConfig to pass. The WAN address, the USB0
     * addresses and the ETH0 DHCP addresses stay UNKNOWN.
     */
    static DefaultConfig validConfig() {
        DefaultConfig dfConf = new DefaultConfig();
        dfConf.setVPI((short) 8);
        dfConf.setVCI((short) 35);
        dfConf.setEncapsulation("LLC");
        // Bits 0, 2, 8 and 15, which the round-trip test expects back as four names.
        dfConf.setAdslStandard(0x8105);
        dfConf.setProtocol("PPPOE");
        dfConf.setWanNatEnabledStatus("YES");
        dfConf.setDhcpEnabledStatus("NO");
        dfConf.setPPPUsername("user@isp");
        dfConf.setPPPPassword("secret");
        dfConf.setPPPAuth("PAP");
        dfConf.setPPPOEDailingMode("AUTO");
        dfConf.setPPPOEIdleTimeOut("30");
        dfConf.setEth0DefaultIP("127.0.0.1");
        dfConf.setEth0DefaultSubnetMask("255.0.0.0");
        dfConf.setEth0DhcpEnable("YES");
        dfConf.setEth0DhcpLeaseDays("3");
        dfConf.setUsb0DhcpEnable("NO");
        dfConf.setEthUsbBridgeEnable("NO");
        dfConf.setLanguage("ENGLISH");
        dfConf.setDefaultAdminName("root");
        return dfConf;
    }

    @Test
    public void configFileRoundTripKeepsEveryValue() throws Exception {
        HCPCommand api = new HCPCommand();
        DefaultConfig written = validConfig();
        File file = new File("target-roundtrip.ini");
        assertEquals(true, api.WriteDefaultConfigFile(file.getPath(), written));

        DefaultConfig read = api.ReadDefaultConfigFile(file.getPath());
        // Comparing toString output covers every tag at once, UNKNOWN ones included.
        assertEquals(written.toString(), read.toString());
        assertEquals("ANNEXA_T1_413 ANNEXA_G_DMT ANNEXA_DSL2 ANNEXA_DSL2PLUS", read.getAdslStandardStr());
        assertEquals(35, read.getVCI());
        assertEquals("user@isp", read.getPPPUsername());
        // Throws on any rejected value, so reaching the delete is the pass condition.
        api.validateDefaultConfig(read);
        file.delete();
    }

    @Test
    public void validateDefaultConfigRejectsEachMissingValue() {
        HCPCommand api = new HCPCommand();
        String[] fields = { "sEncapsulation", "sProtocol", "sWanNatEnabledStatus", "sPPPAuth",
            "sPPPOEDailingMode", "sPPPOEIdleTimeOut", "sEth0DhcpEnable", "sUsb0DhcpEnable",
            "sEthUsbBridgeEnable", "sEth0DhcpLeaseDays" };
        // codes[i] is the error expected when fields[i] alone is UNKNOWN; both arrays must keep
        // the same length and order.
        int[] codes = { 124, 128, 129, 131, 132, 133, 134, 135, 136, 137 };
        for (int i = 0; i < fields.length; i++) {
            // A fresh config on each pass keeps exactly one value spoiled at a time.
            DefaultConfig dfConf = validConfig();
            try {
                // Setting the field by name lets one loop cover all ten; a misspelt name ends in
                // the AssertionError below rather than passing.
                DefaultConfig.class.getDeclaredField(fields[i]).set(dfConf, "UNKNOWN");
                api.validateDefaultConfig(dfConf);
                fail(fields[i] + " UNKNOWN was accepted");
            } catch (HCPException ex) {
                assertEquals(fields[i], codes[i], ex.getErrorCode());
            } catch (ReflectiveOperationException ex) {
                throw new AssertionError(ex);
            }
        }
        // These are the cases a lone UNKNOWN string cannot show: VCI left at -1, MER protocol with
        // no DHCP status, and USB0 DHCP switched on while its other values stay UNKNOWN.
        DefaultConfig noVci = validConfig();
        noVci.setVCI((short) -1);
        assertCode(api, noVci, 127);
        DefaultConfig merWithoutDhcp = validConfig();
        merWithoutDhcp.setProtocol("MER");
        merWithoutDhcp.setDhcpEnabledStatus("UNKNOWN");
        assertCode(api, merWithoutDhcp, 130);
        DefaultConfig usbLease = validConfig();
        usbLease.setUsb0DhcpEnable("YES");
        assertCode(api, usbLease, 138);
    }

    static void assertCode(HCPCommand api, DefaultConfig dfConf, int code) {
        try {
            api.validateDefaultConfig(dfConf);
            fail("accepted, expected " + code);
        } catch (HCPException ex) {
            assertEquals(code, ex.getErrorCode());
        }
    }
}
