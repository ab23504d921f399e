/*
 * Drives a modem over a UDP request/reply protocol. Each command builds a request through a
 * per-area helper (WAN, LAN, NAT, DHCP, bridge and others), exchanges it through
 * SendReceiveHCPCommand and lets the same helper decode the reply. Every request carries the
 * shared identifiers, SESSION_ID and a sequence number that is pre-incremented and then passed to
 * the decoder, so one object must not run two commands at once. SetModemDefaultConfig and
 * GetModemDefaultConfig chain these commands to push or read a whole DefaultConfig, which the file
 * reader and writer move to and from text. Flash programming streams a file in 1024-byte blocks
 * and reports progress through dataWrote.
 */
package symevan;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.PrintWriter;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.StringTokenizer;

/*
**This class provides methods to invoke different SYMEVAN commands
 */
public class HCPCommand {

    /**
     * Returned as it stands by GetSYMEVAN_Version; nothing in this class parses or compares it.
     */
    private final String m_sHCP_VERSION = "08182005_Alpha_RC20";

    public String hcpName = new String("default");

    /**
     * Defaults for most commands. Each exchange waits API_TIMEOUT_MS per attempt and makes up to
     * API_NO_RETRIES attempts, so with 4000 and 2 a silent modem fails after about 8 seconds. Both
     * are public and non-final, so a change affects every later command on this object. The
     * user-list, DHCP-list, reboot and flash-block commands pass their own values instead.
     */
    public int
            API_TIMEOUT_MS = 4000, // ms
            API_NO_RETRIES = 2;

    /**
     * Size of the receive buffer handed to SendReceiveHCPCommand by most commands. DatagramSocket
     * discards whatever part of a reply goes beyond it, so the decoders see at most 1052 bytes of
     * any reply.
     */
    public int RECEIVE_UDP_SIZE = 1052;

    public final boolean DEMO = false;
    public static final int FAIL = 0, SUCCESS = 1;  //return values

    /**
     * Static, so it is shared by every instance: the String constructors and SetHcpServerIP
     * retarget all HCPCommand objects at once. It is resolved with InetAddress.getByName at the
     * start of every command and again in SendReceiveHCPCommand, where replies from any other host
     * are rejected.
     */
    public static String HCP_SERVER_IP = "192.168.1.1";

    /**
     * Destination UDP port given to every helper constructor together with the resolved server
     * address.
     */
    public static final int HCP_PORT = 9000;

    /**
     * Handed, with HCP_DEVICE_ID, HCP_VERSION, SESSION_ID and the sequence number, to the
     * constructor of every helper that builds a request; the two identifier arrays are not
     * otherwise read here.
     */
    public final byte HCP_HOST_ID[] = {0x46, 0x55, 0x53, 0x49, 0x56, 0x0};      //"FUSIV"

    public final byte HCP_DEVICE_ID[] = {0x41, 0x54, 0x31, 0x30, 0x30, 0x0};    //"AT100"

    public static final byte HCP_VERSION = 0x04;
    /**
     * Session value passed with every request. It is 0 after construction unless a constructor is
     * given one, SetSessionID replaces it, and ResetSessionID sets it to 1 rather than 0.
     */
    public short SESSION_ID = 0x0;

    public static final byte
            HCP_ACK = 0x00,
            HCP_NAK = 0x01,

            HCP_CMD_AUTH = 0x01,
            HCP_CMD_ADSL = 0x02,
            HCP_CMD_WANSETUP = 0x03,
            HCP_CMD_LANSETUP = 0x04,
            HCP_CMD_STATUS = 0x05,
            HCP_CMD_DHCP = 0x06,
            HCP_CMD_NAT = 0x07,
            HCP_CMD_UTIL = 0x08;
    /**
     * Authentication sub-command codes. The authentication methods pass the same numbers as
     * literals: 1 in CheckUsername, 2 in SendAddUser and 5 in ChangePassword.
     */
    public static final byte
            HCP_ARG1_AUTH_USER = 0x01,
            HCP_ARG1_AUTH_ADD_USER = 0x02,
            HCP_ARG1_AUTH_DELETE_USER = 0x03,
            HCP_ARG1_AUTH_MODIFY_USER = 0x04,
            HCP_ARG1_AUTH_CHANGE_PASSWORD = 0x05,
            HCP_ARG1_AUTH_RESET_USER = 0x06,
            HCP_ARG1_AUTH_LIST_ALL_USERS = 0x07;

    /**
     * Request sequence number. Each command pre-increments it before building the request and
     * reads it again when decoding the reply, so the first request of a new object uses 1. As a
     * byte it wraps from 127 to -128. Nothing locks it, so the value read at decode time matches
     * the request only when commands on one object run one after another.
     */
    byte mSeqNum = 0;

    /**
     * Written by isEthUsbBridgeEnable from the modem's bridge group and by SetModemDefaultConfig
     * from the YES or NO bridge setting.
     */
    boolean mEthUsbBridgeEnable = false;

    /**
     * Write progress in whole percent, 0 to 100. setPercentageDataWrote updates it during
     * ProgramCMV and ProgramFlash, ProgramL1 and ProgramApp reset it to 0, and
     * getPercentageDataWrote returns it.
     */
    int dataWrote = 0;

    /**
     * Changes nothing shared: HCP_SERVER_IP keeps whatever value any earlier instance or
     * SetHcpServerIP gave it.
     */
    public HCPCommand() {
    }

    /**
     * Because the address is static, this also retargets every other existing instance; SESSION_ID
     * is set to 0 for this one.
     */
    public HCPCommand(String destIP) {
        HCP_SERVER_IP = destIP;
        SESSION_ID = 0x0;
    }

    /**
     * Same shared address change as above, with an explicit session value that applies to this
     * instance only.
     */
    public HCPCommand(String destIP, short sessionId) {
        HCP_SERVER_IP = destIP;
        SESSION_ID = sessionId;
    }

    public String GetSYMEVAN_Version() {
        return m_sHCP_VERSION;
    }

    /**
     * Sets the session to 1, not to the 0 the constructors use.
     */
    public void ResetSessionID() {
        SESSION_ID = 0x1;
    }

    public void SetSessionID(short sessionID) {
        SESSION_ID = sessionID;
    }

    /**
     * Static field behind an instance method: the new address is used by the next command of every
     * instance.
     */
    public void SetHcpServerIP(String destIP) {
        HCP_SERVER_IP = destIP;
    }

    public short GetSessionID() {
        return SESSION_ID;
    }

    /**
     * Asks the modem for its bridge group and reports whether an interface named usb0, in any
     * case, is a member. The flag is cleared first so that any failure yields false. The
     * no-interface-grouped error is treated as an empty group; other exceptions are printed and
     * leave bridgeInfo as the freshly built object, whose count decides the loop.
     */
    public boolean isEthUsbBridgeEnable() {
        mEthUsbBridgeEnable = false;
        BridgeInfo bridgeInfo = new BridgeInfo();
        try {
            bridgeInfo = SendBridgeGetGroupCommand();
        } catch (BridgeException bridgeEx) {
            // This error code means no group exists, so the count is forced to 0 and the scan
            // below does nothing.
            if (bridgeEx.getErrorCode() == BridgeException.BRIDGE_BRIDGEGETGROUP_NO_BRIDGE_INTERFACE_GROUPED) {
                bridgeInfo.SetIfCount((short) 0);
            } //end of if
            mEthUsbBridgeEnable = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        } //end of try-catch


        // Linear scan over the returned names; the first usb0 match ends it. Example: a group of
        // eth0 then usb0 matches at i = 1 and sets the flag to true.
        for (short i = 0; i < bridgeInfo.GetIfCount(); i++) {
            if (Utils.makeStrFromArray(bridgeInfo.GetIfNames(i)).equalsIgnoreCase("usb0")) {
                System.out.println("<<<<<<<<<<<<<<<<found a usb bridge>>>>>>>>>>>>>>>>>>>>>>>>>>");
                mEthUsbBridgeEnable = true;
                break;
            } //end of if
        } //end of for

        return mEthUsbBridgeEnable;
    } //end of isEthUsbBridgeEnable

    /**
     * Holds the value of the last setPercentageDataWrote call, so it reads 0 right after ProgramL1
     * or ProgramApp starts and 100 after ProgramCMV ends.
     */
    public int getPercentageDataWrote() {
        return dataWrote;
    }

    /**
     * The cast truncates rather than rounds, so 40.96 is stored as 40 and only an exact 100 gives
     * 100.
     */
    void setPercentageDataWrote(double pdw) {
        System.out.println(" pdw = " + pdw + "\r\n");
        dataWrote = (int) pdw;
    }

    /**
     * Copies the WAN part of a DefaultConfig into a WanPvcInfo for SendWANSetupSetCommand. VPI,
     * VCI, encapsulation, protocol, NAT and DHCP are always copied; the protocol text then adds
     * static address and mask for ROUTED_BRIDGE and MER, credentials for PPPOA, credentials plus
     * dialing mode and idle time for PPPOE, and nothing more for BRIDGE.
     */
    private WanPvcInfo getWanValuesFromDefaultConfig(DefaultConfig dfConf) {
        WanPvcInfo pvcInfo = new WanPvcInfo();

        pvcInfo.setVpi(dfConf.getVPI());
        pvcInfo.setVci(dfConf.getVCI());
        pvcInfo.setEncapStr(dfConf.getEncapsulation());

        String proStr = dfConf.getProtocol();

        // The protocol text goes to setSndcpCompStr; GetModemDefaultConfig later reads the modem's
        // answer back through getSndcpComp and getSndcpCompStr.
        pvcInfo.setSndcpCompStr(proStr);
        // Both flags are true only for YES in any case, so NO and UNKNOWN both give false.
        pvcInfo.setNat(dfConf.getWanNatEnabledStatus().equalsIgnoreCase("YES"));
        pvcInfo.setEnableDhcpFlag(dfConf.getDhcpEnabledStatus().equalsIgnoreCase("YES"));

        if (proStr.equalsIgnoreCase("ROUTED_BRIDGE")) {
            pvcInfo.setWanIPAddr(Utils.stringToShortByteArray(dfConf.getWanIP()));
            pvcInfo.setWanNetmask(Utils.stringToShortByteArray(dfConf.getWanNetmask()));
        } else if (proStr.equalsIgnoreCase("MER")) {
            pvcInfo.setWanIPAddr(Utils.stringToShortByteArray(dfConf.getWanIP()));
            pvcInfo.setWanNetmask(Utils.stringToShortByteArray(dfConf.getWanNetmask()));
        } else if (proStr.equalsIgnoreCase("PPPOA")) {
            pvcInfo.setAuthProtoStr(dfConf.getPPPAuth());
            pvcInfo.setUserName(Utils.stringToShortByteArray(dfConf.getPPPUsername()));
            pvcInfo.setPassword(Utils.stringToShortByteArray(dfConf.getPPPPassword()));
        } else if (proStr.equalsIgnoreCase("PPPOE")) {
            pvcInfo.setAuthProtoStr(dfConf.getPPPAuth());
            pvcInfo.setUserName(Utils.stringToShortByteArray(dfConf.getPPPUsername()));
            pvcInfo.setPassword(Utils.stringToShortByteArray(dfConf.getPPPPassword()));
            pvcInfo.setModeStr(dfConf.getPPPOEDailingMode());
            // parseInt throws NumberFormatException on non-numeric text. When the file has a
            // PPPOE_IDLE_TIMEOUT line, ReadDefaultConfigFile stores either text parseInt accepted
            // or UNKNOWN, and validateDefaultConfig rejects UNKNOWN for PPPOE, so such a
            // configuration parses here.
            pvcInfo.setIdleTime(Integer.parseInt(dfConf.getPPPOEIdleTimeOut()));

            Utils.println("dialing mode<" + dfConf.getPPPOEDailingMode() + ">");
            Utils.println("idle time<" + dfConf.getPPPOEIdleTimeOut() + ">");
            Utils.println("dialing mode[" + pvcInfo.getModeStr() + "]");
            Utils.println("idle time[" + pvcInfo.getIdleTime() + "]");

        }//end of else if

        return pvcInfo;

    }//end of getWanValuesFromDefaultConfig

    /**
     * Builds one DHCP subnet record from the eth0 or usb0 fields of the config and sends it. An
     * interface name other than eth0 or usb0 sends a DhcpInfo with no fields set. The broadcast
     * address is derived by Utils from the start address alone, and the subnet from the start
     * address and mask, so the start address decides the subnet. SetModemDefaultConfig stops the
     * DHCP server before calling this.
     */
    private void setDhcpValuesFromDefaultConfigToModem(DefaultConfig dfConf, String ifNameStr) throws UtilsException, IOException, HCPException,
            DhcpException {
        DhcpInfo dhcpInfo = new DhcpInfo();

        if (ifNameStr.equalsIgnoreCase("eth0")) {
            dhcpInfo.setStartipStr(dfConf.getEth0DhcpStartIP());
            dhcpInfo.setEndipStr(dfConf.getEth0DhcpEndIP());
            dhcpInfo.setNetmaskStr(dfConf.getEth0DhcpSubnetMask());
            dhcpInfo.setBroadcastStr(Utils.getBroadcastIP(dfConf.getEth0DhcpStartIP()));
            dhcpInfo.setSubnetStr(Utils.getSubnetIP(dfConf.getEth0DhcpStartIP(), dfConf.getEth0DhcpSubnetMask()));
            dhcpInfo.setGatewayStr(dfConf.getEth0DhcpGateway());
            dhcpInfo.setDnsStr(dfConf.getEth0DhcpPrimaryDNS());
            dhcpInfo.setSecondaryDnsStr(dfConf.getEth0DhcpSecondaryDNS());
            dhcpInfo.setLeasetimeStr(dfConf.getEth0DhcpLeaseDays());
            dhcpInfo.setIfNameStr(ifNameStr);

            // Status is 1 only for YES in any case; NO and any other text give 0.
            if (dfConf.getEth0DhcpEnable().equalsIgnoreCase("YES")) {
                dhcpInfo.setStatus((short) 1);
            } else {
                dhcpInfo.setStatus((short) 0);
            } //end of if
        } else if (ifNameStr.equalsIgnoreCase("usb0")) {
            dhcpInfo.setStartipStr(dfConf.getUsb0DhcpStartIP());
            dhcpInfo.setEndipStr(dfConf.getUsb0DhcpEndIP());
            dhcpInfo.setNetmaskStr(dfConf.getUsb0DhcpSubnetMask());
            dhcpInfo.setBroadcastStr(Utils.getBroadcastIP(dfConf.getUsb0DhcpStartIP()));
            dhcpInfo.setSubnetStr(Utils.getSubnetIP(dfConf.getUsb0DhcpStartIP(), dfConf.getUsb0DhcpSubnetMask()));
            dhcpInfo.setGatewayStr(dfConf.getUsb0DhcpGateway());
            dhcpInfo.setDnsStr(dfConf.getUsb0DhcpPrimaryDNS());
            dhcpInfo.setSecondaryDnsStr(dfConf.getUsb0DhcpSecondaryDNS());
            dhcpInfo.setLeasetimeStr(dfConf.getUsb0DhcpLeaseDays());
            dhcpInfo.setIfNameStr(ifNameStr);

            if (dfConf.getUsb0DhcpEnable().equalsIgnoreCase("YES")) {
                dhcpInfo.setStatus((short) 1);
            } else {
                dhcpInfo.setStatus((short) 0);
            } //end of if

        }//end of else if

        // A failure raised by the send or by its decoder propagates as an exception to
        // SetModemDefaultConfig and stops the remaining steps there.
        SendDHCPSetSubnetCommand(dhcpInfo);

    }//end of setDhcpValuesFromDefaultConfigToModem

    /**
     * Rejects a configuration by throwing an HCPException whose code names the first bad field,
     * and returns normally otherwise. Most checks look for the UNKNOWN marker that
     * ReadDefaultConfigFile stores for values it could not accept; VPI and VCI fail at -1 or
     * below. The first chain stops at its first hit, so a config with a bad VPI and a bad protocol
     * reports only the VPI.
     */
    public void validateDefaultConfig(DefaultConfig dfConf) throws HCPException {

        if (dfConf.getEncapsulation().equalsIgnoreCase("UNKNOWN")) {

            throw new HCPException(HCPException.HCP_ERRCODE_INVALID_ENCAPSULATION);
        } else if (dfConf.getVPI() <= (-1)) {

            // A VPI of -1 comes from a non-numeric value in the file. A value such as 40000 also
            // lands here, because the reader narrows it to short and gets -25536.
            throw new HCPException(HCPException.HCP_ERRCODE_INVALID_VPI);
        } else if (dfConf.getVCI() <= (-1)) {

            throw new HCPException(HCPException.HCP_ERRCODE_INVALID_VCI);
        } else if (dfConf.getProtocol().equalsIgnoreCase("UNKNOWN")) {

            throw new HCPException(HCPException.HCP_ERRCODE_INVALID_PROTOCOL);
        } else if ((!dfConf.getProtocol().equalsIgnoreCase("BRIDGE")) &&
                (dfConf.getWanNatEnabledStatus().equalsIgnoreCase("UNKNOWN"))) {

            // Only BRIDGE may leave the NAT status UNKNOWN; every other protocol needs YES or NO.
            throw new HCPException(HCPException.HCP_ERRCODE_INVALID_NAT_STATUS);
        } else if ((dfConf.getProtocol().equalsIgnoreCase("MER") ||
                dfConf.getProtocol().equalsIgnoreCase("ROUTED_BRIDGE")) &&
                (dfConf.getDhcpEnabledStatus().equalsIgnoreCase("UNKNOWN"))) {

            // A WAN DHCP flag is demanded only for MER and ROUTED_BRIDGE; PPP and BRIDGE
            // configurations may leave it UNKNOWN.
            throw new HCPException(HCPException.HCP_ERRCODE_INVALID_WAN_DHCP_STATUS);
        } else if ((dfConf.getProtocol().equalsIgnoreCase("PPPOE") ||
                dfConf.getProtocol().equalsIgnoreCase("PPPOA")) &&
                (dfConf.getPPPAuth().equalsIgnoreCase("UNKNOWN"))) {

            // Authentication must be PAP or CHAP for both PPP protocols, since the reader turns
            // any other value into UNKNOWN.
            throw new HCPException(HCPException.HCP_ERRCODE_INVALID_AUTHENTICATION);
        }

        // Runs only when the chain above found nothing, so for PPPOE the dialing mode and idle
        // timeout are checked after authentication.
        if (dfConf.getProtocol().equalsIgnoreCase("PPPOE")) {

            if (dfConf.getPPPOEDailingMode().equalsIgnoreCase("UNKNOWN")) {
                throw new HCPException(HCPException.HCP_ERRCODE_INVALID_DIALINGMODE);
            } else if (dfConf.getPPPOEIdleTimeOut().equalsIgnoreCase("UNKNOWN")) {

                throw new HCPException(HCPException.HCP_ERRCODE_INVALID_IDLETIMEOUT);
            } //end of if
        }

        // LAN-side checks. Both DHCP enable flags and the bridge flag must be YES or NO, and a
        // lease length is required only for an interface whose DHCP flag is YES.
        if (dfConf.getEth0DhcpEnable().equalsIgnoreCase("UNKNOWN")) {

            throw new HCPException(HCPException.HCP_ERRCODE_INVALID_ETH_DHCP_STATUS);
        } else if (dfConf.getUsb0DhcpEnable().equalsIgnoreCase("UNKNOWN")) {

            throw new HCPException(HCPException.HCP_ERRCODE_INVALID_USB_DHCP_STATUS);
        } else if (dfConf.getEthUsbBridgeEnable().equalsIgnoreCase("UNKNOWN")) {
            //else for etherUSB bridge "UNKNOWN"
            throw new HCPException(HCPException.HCP_ERRCODE_INVALID_ETH_USB_BRIDGE_STATUS);
        } else if ((dfConf.getEth0DhcpEnable().equalsIgnoreCase("YES")) &&
                (dfConf.getEth0DhcpLeaseDays().equalsIgnoreCase("UNKNOWN"))) {

            throw new HCPException(HCPException.HCP_ERRCODE_INVALID_ETH_DHCP_LEASEDAYS);
        } else if ((dfConf.getUsb0DhcpEnable().equalsIgnoreCase("YES")) &&
                (dfConf.getUsb0DhcpLeaseDays().equalsIgnoreCase("UNKNOWN"))) {

            throw new HCPException(HCPException.HCP_ERRCODE_INVALID_USB_DHCP_LEASEDAYS);
        }

    } //end of validateDefaultConfig

    /**
     * Pushes a whole DefaultConfig to the modem in a fixed order: WAN PVC, eth0 address, eth0-usb0
     * bridge, usb0 address, then DHCP. Any step that throws ends the method and leaves the modem
     * with the steps already applied; nothing is undone and nothing is saved to flash here.
     */
    public void SetModemDefaultConfig(DefaultConfig dfConf) throws IOException, HCPException, WANSetupException, BridgeException, LANSetupException
            , DhcpException, AUTHException, UtilsException {

        // Runs before any request, so an invalid configuration sends nothing at all.
        validateDefaultConfig(dfConf);

        // *** Setting WAN Values ***/
        WanPvcInfo pvcInfo = getWanValuesFromDefaultConfig(dfConf);
        // Logs the two WAN flags derived from the YES/NO text before they are sent.
        Utils.println("WritePanelValuesToFlash: dhcpFlag: " + pvcInfo.isDhcpEnabled() + "         natFlag: " + pvcInfo.isNATEnabled());
        SendWANSetupSetCommand(pvcInfo);

        /* * Setting eth0 IP values * */

        IFConf ifConf = new IFConf();
        // The eth0 address and mask come from the default-address fields, not from the DHCP
        // fields.
        ifConf.setIfNameStr("eth0");
        ifConf.setIpAddrStr(dfConf.getEth0DefaultIP());
        ifConf.setNetMaskStr(dfConf.getEth0DefaultSubnetMask());

        System.out.println("IP:" + ifConf.getIpAddrStr() + "\nMASK:" + ifConf.getNetMaskStr());

        // initRequest is called before the address and mask writes, and the same three-call order
        // is repeated for usb0 below; SendLANSetupSetCommand then also sets the address family.
        ifConf.initRequest();
        ifConf.writeRequest_ip();
        ifConf.writeRequest_netmask();   // Set IP Netmask
        SendLANSetupSetCommand(ifConf);

        // YES rebuilds the bridge: read the state, disable an enabled bridge, delete existing
        // ports, group the interfaces, then enable. NO removes the bridge only if usb0 is in the
        // current group. Any other text leaves the bridge untouched, and validateDefaultConfig has
        // already rejected UNKNOWN.
        if (dfConf.getEthUsbBridgeEnable().equalsIgnoreCase("YES")) {           // To enable bridge between eth0-usb0
            mEthUsbBridgeEnable = true;
            BridgeInfo bridgeInfo = new BridgeInfo();

            // The state object returned here is reused for the group and PVC requests below, so
            // its other fields travel with them.
            bridgeInfo = SendBridgeGetStateCommand();

            if (bridgeInfo.GetBridgeMode() == BridgeInfo.NM_BRIDGE_ENABLE) {
                bridgeInfo.SetBridgeMode(BridgeInfo.NM_BRIDGE_DISABLE);               // disable bridge temporarily

                SendBridgeSetStateCommand(bridgeInfo);
            } //end of if

            // A positive port count means a bridge already exists; it is deleted so the new group
            // is built on an empty bridge.
            short numofPorts = SendBridgeNumberofBridgePortsCommand();

            if (numofPorts > 0) {                   //If bridging is already enabled, delete bridging.
                SendBridgeDeleteCommand();
            } //end of if

            // For every protocol except BRIDGE only the two LAN interfaces are grouped; for
            // BRIDGE, atm0 joins them and the configured PVC is attached to atm0.
            if (!dfConf.getProtocol().equalsIgnoreCase("BRIDGE")) {

                bridgeInfo.SetIfCount((short) 2);

                bridgeInfo.SetIfNames((short) 0, Utils.GetByteArray("eth0"));
                bridgeInfo.SetIfNames((short) 1, Utils.GetByteArray("usb0"));
                SendBridgeSetGroupCommand(bridgeInfo);
            } else {

                bridgeInfo.SetIfCount((short) 3);

                bridgeInfo.SetIfNames((short) 0, Utils.GetByteArray("eth0"));
                bridgeInfo.SetIfNames((short) 1, Utils.GetByteArray("usb0"));
                bridgeInfo.SetIfNames((short) 2, Utils.GetByteArray("atm0"));
                SendBridgeSetGroupCommand(bridgeInfo);

                // The PVC request reuses the same object, now also carrying the VPI, VCI and
                // encapsulation of the WAN setting.
                bridgeInfo.SetVci(dfConf.getVCI());
                bridgeInfo.SetVpi(dfConf.getVPI());
                bridgeInfo.SetEncap(dfConf.getEncapsulation());
                bridgeInfo.SetIfName(Utils.GetByteArray("atm0"));
                SendBridgeAddPvcCommand(bridgeInfo);

            }//end of else

            // The bridge is enabled only after grouping and any PVC are in place, because it was
            // disabled before the changes.
            bridgeInfo.SetBridgeMode(BridgeInfo.NM_BRIDGE_ENABLE);
            SendBridgeSetStateCommand(bridgeInfo);           // enable bridge

        } else if (dfConf.getEthUsbBridgeEnable().equalsIgnoreCase("NO")) {    // To delete eth0-usb0 bridging.
            mEthUsbBridgeEnable = false;
            boolean usbFlag = false;
            BridgeInfo bridgeInfo = new BridgeInfo();
            // A group query failing with the no-interface-grouped code counts as an empty group;
            // other BridgeException codes leave bridgeInfo as the freshly built object, and other
            // exception types leave this method.
            try {
                bridgeInfo = SendBridgeGetGroupCommand();
            } catch (BridgeException bridgeEx) {
                if (bridgeEx.getErrorCode() == BridgeException.BRIDGE_BRIDGEGETGROUP_NO_BRIDGE_INTERFACE_GROUPED) {
                    bridgeInfo.SetIfCount((short) 0);
                } //end of if
            } //end of try-catch

            for (short i = 0; i < bridgeInfo.GetIfCount(); i++) {
                if (Utils.makeStrFromArray(bridgeInfo.GetIfNames(i)).equalsIgnoreCase("usb0")) {
                    System.out.println("found a usb bridge");
                    usbFlag = true;
                    break;
                }
            } //end of for

            // As on the YES path, an enabled bridge is disabled before the delete is sent.
            if (usbFlag) {
                bridgeInfo = SendBridgeGetStateCommand();
                if (bridgeInfo.GetBridgeMode() == BridgeInfo.NM_BRIDGE_ENABLE) {
                    bridgeInfo.SetBridgeMode(BridgeInfo.NM_BRIDGE_DISABLE);
                    SendBridgeSetStateCommand(bridgeInfo);
                } //end of if
                SendBridgeDeleteCommand();
            } else {
                System.out.println("NO usb bridge");
            } //end of else
        } //end of else

        // * Setting USB0 IP values * /

        ifConf = new IFConf();
        // usb0 is configured after the bridge step, with the same initRequest, address and mask
        // sequence used for eth0.
        ifConf.setIfNameStr("usb0");
        ifConf.setIpAddrStr(dfConf.getUsb0DefaultIP());
        ifConf.setNetMaskStr(dfConf.getUsb0DefaultSubnetMask());

        System.out.println("IP:" + ifConf.getIpAddrStr() + "\nMASK:" + ifConf.getNetMaskStr());

        ifConf.initRequest();
        ifConf.writeRequest_ip();
        ifConf.writeRequest_netmask();   // Set IP Netmask
        SendLANSetupSetCommand(ifConf);

        /* * Setting eth0, usb0 dhcp values */

        if (dfConf.getEth0DhcpEnable().equalsIgnoreCase("YES") ||
                dfConf.getUsb0DhcpEnable().equalsIgnoreCase("YES")) {           //To enable DHCP

            // The server is stopped before any subnet is changed and started again only after the
            // enabled subnets are written. An interface whose flag is NO keeps whatever subnet the
            // modem already holds. When both flags are NO the else branch only stops the server.
            SendDHCPStopServerCommand();                                    //Stop DHCP

            if (dfConf.getEth0DhcpEnable().equalsIgnoreCase("YES")) {

                setDhcpValuesFromDefaultConfigToModem(dfConf, "eth0");
            } //end of if

            if (dfConf.getUsb0DhcpEnable().equalsIgnoreCase("YES")) {

                setDhcpValuesFromDefaultConfigToModem(dfConf, "usb0");
            } //end of if

            SendDHCPStartServerCommand();
        } else {
            // else to disable DHCP.
            SendDHCPStopServerCommand();

        } //end of else

    }//end of SetModemDefaultConfig

    /**
     * Reads the live modem settings into a DefaultConfig with one request per area: WAN, eth0 and
     * usb0 addresses, bridge group, both DHCP subnets and the first user. Every request is wrapped
     * so its exceptions are swallowed; a failed area leaves the freshly built object, whose
     * defaults are copied, and no request failure escapes this method.
     */
    public DefaultConfig GetModemDefaultConfig() {
        DefaultConfig dfConf = new DefaultConfig();
        boolean bRet = true;

        /* * Getting Wan values * */
        WanPvcInfo pvcInfo = new WanPvcInfo();

        try {
            pvcInfo = SendWANSetupGetCommand();
        } catch (Exception Ex) {

        } //end of try-catch

        dfConf.setVPI(pvcInfo.getVpi());
        dfConf.setVCI(pvcInfo.getVci());
        dfConf.setEncapsulation(pvcInfo.getEncapStr());

        // The numeric protocol code picks which extra fields are copied. A code matching none of
        // the four constants leaves only VPI, VCI, encapsulation and protocol set.
        int protocol = pvcInfo.getSndcpComp();

        dfConf.setProtocol(pvcInfo.getSndcpCompStr());

        if (protocol == WanPvcInfo.SNDCP_ROUTEDBRIDGE) {            // routed
            dfConf.setWanIP(Utils.makeStrFromArray(pvcInfo.getWanIPAddr()));
            dfConf.setWanNetmask(Utils.makeStrFromArray(pvcInfo.getWanNetmask()));
            System.out.println("ROUTED => dhcpFlag: " + pvcInfo.isDhcpEnabled() + "   natFlag: "
                    + pvcInfo.isNATEnabled());
            // The flags are written as YES or NO, the same words ReadDefaultConfigFile accepts for
            // these keys.
            if (pvcInfo.isDhcpEnabled()) {
                dfConf.setDhcpEnabledStatus("YES");
            } else {
                dfConf.setDhcpEnabledStatus("NO");
            } //end of if

            if (pvcInfo.isNATEnabled()) {
                dfConf.setWanNatEnabledStatus("YES");
            } else {
                dfConf.setWanNatEnabledStatus("NO");
            } //end of if


        } else if (protocol == WanPvcInfo.SNDCP_PPPOA) {     // PPPoA
            dfConf.setPPPAuth(pvcInfo.getAuthProtoStr());
            dfConf.setPPPPassword(Utils.makeStrFromArray(pvcInfo.getPassword()));
            dfConf.setPPPUsername(Utils.makeStrFromArray(pvcInfo.getUserName()));

            if (pvcInfo.isDhcpEnabled()) {
                dfConf.setDhcpEnabledStatus("YES");
            } else {
                dfConf.setDhcpEnabledStatus("NO");
            } //end of if

            if (pvcInfo.isNATEnabled()) {
                dfConf.setWanNatEnabledStatus("YES");
            } else {
                dfConf.setWanNatEnabledStatus("NO");
            } //end of if
            System.out.println("PPPOA => dhcpFlag: " + pvcInfo.isDhcpEnabled() + "   natFlag: " + pvcInfo.isNATEnabled());

        } else if (protocol == WanPvcInfo.SNDCP_PPPOE) {     // PPPoE
            dfConf.setPPPAuth(pvcInfo.getAuthProtoStr());
            dfConf.setPPPPassword(Utils.makeStrFromArray(pvcInfo.getPassword()));
            dfConf.setPPPUsername(Utils.makeStrFromArray(pvcInfo.getUserName()));
            dfConf.setPPPOEDailingMode(pvcInfo.getModeStr());
            dfConf.setPPPOEIdleTimeOut(pvcInfo.getIdleTimeStr());

            if (pvcInfo.isDhcpEnabled()) {
                dfConf.setDhcpEnabledStatus("YES");
            } else {
                dfConf.setDhcpEnabledStatus("NO");
            } //end of if

            if (pvcInfo.isNATEnabled()) {
                dfConf.setWanNatEnabledStatus("YES");
            } else {
                dfConf.setWanNatEnabledStatus("NO");
            } //end of if
            System.out.println("PPPOE => dhcpFlag: " + pvcInfo.isDhcpEnabled() + "   natFlag: " + pvcInfo.isNATEnabled());
        } else if (protocol == WanPvcInfo.SNDCP_MER) {     // MER
            dfConf.setWanIP(Utils.makeStrFromArray(pvcInfo.getWanIPAddr()));
            dfConf.setWanNetmask(Utils.makeStrFromArray(pvcInfo.getWanNetmask()));

            if (pvcInfo.isDhcpEnabled()) {
                dfConf.setDhcpEnabledStatus("YES");
            } else {
                dfConf.setDhcpEnabledStatus("NO");
            } //end of if

            if (pvcInfo.isNATEnabled()) {
                dfConf.setWanNatEnabledStatus("YES");
            } else {
                dfConf.setWanNatEnabledStatus("NO");
            } //end of if
            System.out.println("MER =>dhcpFlag: " + pvcInfo.isDhcpEnabled() + "   natFlag: " + pvcInfo.isNATEnabled());
        } //end of if

        /* * Getting eth0 IP values * */
        IFConf ifConf = new IFConf();

        try {
            ifConf = SendLANSetupGetCommand("eth0");
        } catch (Exception Ex) {

        } //end of try-catch

        // If the query failed, ifConf is still the empty object and the eth0 fields come from its
        // defaults.
        System.out.println("ifname: <" + ifConf.getIfNameStr() + ">");

        dfConf.setEth0DefaultSubnetMask(ifConf.getNetMaskStr());
        dfConf.setEth0DefaultIP(ifConf.getIpAddrStr());

        // Bridge membership comes from a separate group query, which also uses a sequence number.
        if (isEthUsbBridgeEnable()) {
            dfConf.setEthUsbBridgeEnable("YES");
        } else {
            dfConf.setEthUsbBridgeEnable("NO");
        } //end of if
        /* * Getting usb0 IP values* */
        try {
            ifConf = SendLANSetupGetCommand("usb0");
        } catch (Exception Ex) {

        } //end of try-catch

        System.out.println("ifname: <" + ifConf.getIfNameStr() + ">");

        dfConf.setUsb0DefaultSubnetMask(ifConf.getNetMaskStr());
        dfConf.setUsb0DefaultIP(ifConf.getIpAddrStr());

        /* * Getting Eth0 Subnet values* */
        DhcpInfo dhcpInfo = new DhcpInfo();

        try {
            dhcpInfo = SendDHCPGetSubnetCommand("eth0");
        } catch (Exception Ex) {

        } //end of try-catch

        System.out.println("dhcp ifname: <" + dhcpInfo.getIfNameStr() + ">");

        // Each DHCP field is copied only when the modem returned a non-empty string, so an empty
        // field keeps DefaultConfig's own default instead of becoming blank text.
        if (Utils.makeStrFromArray(dhcpInfo.getStartIp()).length() > 0) {
            dfConf.setEth0DhcpStartIP(Utils.makeStrFromArray(dhcpInfo.getStartIp()));
        } //end of if

        if (Utils.makeStrFromArray(dhcpInfo.getEndIp()).length() > 0) {
            dfConf.setEth0DhcpEndIP(Utils.makeStrFromArray(dhcpInfo.getEndIp()));
        } //end of if

        if (Utils.makeStrFromArray(dhcpInfo.getNetmask()).length() > 0) {
            dfConf.setEth0DhcpSubnetMask(Utils.makeStrFromArray(dhcpInfo.getNetmask()));
        } //end of if

        if (Utils.makeStrFromArray(dhcpInfo.getGateway()).length() > 0) {
            dfConf.setEth0DhcpGateway(Utils.makeStrFromArray(dhcpInfo.getGateway()));
        } //end of if

        if (Utils.makeStrFromArray(dhcpInfo.getDns()).length() > 0) {
            dfConf.setEth0DhcpPrimaryDNS(Utils.makeStrFromArray(dhcpInfo.getDns()));
        } //end of if

        if (Utils.makeStrFromArray(dhcpInfo.getSecondaryDns()).length() > 0) {
            dfConf.setEth0DhcpSecondaryDNS(Utils.makeStrFromArray(dhcpInfo.getSecondaryDns()));
        } //end of if

        // Lease time and status are copied without that check; status 1 maps to YES and any other
        // value to NO.
        dfConf.setEth0DhcpLeaseDays(dhcpInfo.getLeasetimeStr());

        if (dhcpInfo.getStatus() == 1) {
            dfConf.setEth0DhcpEnable("YES");
        } else {
            dfConf.setEth0DhcpEnable("NO");
        } //end of if

        /* * Getting USB0 Subnet values* */

        try {
            // Resetting before the call means a failed usb0 query yields a blank object instead of
            // reusing the eth0 answer.
            dhcpInfo = new DhcpInfo();

            dhcpInfo = SendDHCPGetSubnetCommand("usb0");
        } catch (Exception Ex) {

        } //end of try-catch

        System.out.println("dhcp ifname: <" + dhcpInfo.getIfNameStr() + ">");

        if (Utils.makeStrFromArray(dhcpInfo.getStartIp()).length() > 0) {
            dfConf.setUsb0DhcpStartIP(Utils.makeStrFromArray(dhcpInfo.getStartIp()));
        } //end of if

        if (Utils.makeStrFromArray(dhcpInfo.getEndIp()).length() > 0) {
            dfConf.setUsb0DhcpEndIP(Utils.makeStrFromArray(dhcpInfo.getEndIp()));
        } //end of if

        if (Utils.makeStrFromArray(dhcpInfo.getNetmask()).length() > 0) {
            dfConf.setUsb0DhcpSubnetMask(Utils.makeStrFromArray(dhcpInfo.getNetmask()));
        } //end of if

        if (Utils.makeStrFromArray(dhcpInfo.getGateway()).length() > 0) {
            dfConf.setUsb0DhcpGateway(Utils.makeStrFromArray(dhcpInfo.getGateway()));
        } //end of if

        if (Utils.makeStrFromArray(dhcpInfo.getDns()).length() > 0) {
            dfConf.setUsb0DhcpPrimaryDNS(Utils.makeStrFromArray(dhcpInfo.getDns()));
        } //end of if

        if (Utils.makeStrFromArray(dhcpInfo.getSecondaryDns()).length() > 0) {
            dfConf.setUsb0DhcpSecondaryDNS(Utils.makeStrFromArray(dhcpInfo.getSecondaryDns()));
        } //end of if

        dfConf.setUsb0DhcpLeaseDays(dhcpInfo.getLeasetimeStr());

        if (dhcpInfo.getStatus() == 1) {
            dfConf.setUsb0DhcpEnable("YES");
        } else {
            dfConf.setUsb0DhcpEnable("NO");
        } //end of if

        // Asks for the range 0 to 0, which is one entry, and the first returned user fills the
        // default admin name and password. If the request throws, the ten-slot array stays all
        // null and those fields stay unset.
        AuthLS[] authLS = new AuthLS[10];

        try {
            authLS = SendGetUserList(0, 0);
        } catch (Exception Ex) {

        } //end of try-catch

        if (authLS[0] != null) {
            dfConf.setDefaultAdminName(Utils.makeStrFromArray(authLS[0].username));
            dfConf.setDefaultAdminPassword(Utils.makeStrFromArray(authLS[0].password));
        } //end of if

        Utils.println(dfConf.toString());
        return dfConf;

    } //end of GetModemDefaultConfig

    /**
     * This method is responsible for Writing the DefaultConfig data to a file.
     *
     * @param strFilename
     * @param dfConf
     */
    public boolean WriteDefaultConfigFile(String strFilename, DefaultConfig dfConf) {

        // Writes dfConf.toString() as the whole file, replacing any earlier content. Only opening
        // the file can make it return false: PrintWriter never throws IOException from print or
        // close, so a later write error still returns true.
        try {
            FileWriter fw = new FileWriter(strFilename);
            BufferedWriter bw = new BufferedWriter(fw);
            PrintWriter outFile = new PrintWriter(bw);
            outFile.print(dfConf.toString());
            outFile.close();
        } catch (IOException iox) {
            return false;
        } //end of try-catch
        return true;
    }

    /**
     * This method is responsible for reading the DefaultConfig data from a file
     */
    public DefaultConfig ReadDefaultConfigFile(String strFilename) throws IOException, HCPException, FileNotFoundException {
        // Parses a text file of TAG = VALUE lines into a fresh DefaultConfig. Tags match in any
        // case; unknown tags are printed and skipped, a repeated tag overwrites the earlier value,
        // and tags absent from the file keep the DefaultConfig defaults. Values outside a fixed
        // set, or non-numeric where a number is needed, become UNKNOWN or -1, so errors surface
        // later in validateDefaultConfig.
        DefaultConfig dfConf = new DefaultConfig();
        String tagStr = new String("");
        String lineStr = "";

        FileReader fr = new FileReader(strFilename);
        BufferedReader inBuff = new BufferedReader(fr);

        StringTokenizer tokenizer;

        String valueStr;
        int iNumOfTokens;

        Utils.println("start reading lines");

        int iLine = 0;
        while ((lineStr = inBuff.readLine()) != null) {
            iLine++;

            // Only a '#' in the first column marks a comment; an indented '#' line is tokenised
            // and ends in the unknown-tag branch.
            if (lineStr.length() == 0 || lineStr.charAt(0) == '#') {
                continue;
            } //end of if

            // Spaces, tabs, '+' and '=' all separate tokens, so 'VPI = 8', 'VPI=8' and 'VPI 8'
            // read alike. A value containing any of these characters is cut there, because only
            // the next token is taken; extra tokens are ignored except for ADSL_STANDARD.
            tokenizer = new StringTokenizer(lineStr, "+= \t\n\r\f");
            iNumOfTokens = tokenizer.countTokens();

            // A line of separators only, such as '==', has zero tokens and is skipped. A lone tag
            // has no value, so the reader is closed before the exception leaves.
            if (iNumOfTokens < 2) {
                if (iNumOfTokens == 0) {
                    continue;
                } else if (iNumOfTokens == 1) {
                    inBuff.close();
                    throw new HCPException(HCPException.HCP_ERRCODE_INVALID_NUM_ARGS);
                } //end of if
            } //end of if

            tagStr = tokenizer.nextToken();

            if (tagStr.equalsIgnoreCase("VPI")) {
                valueStr = tokenizer.nextToken();
                try {
                    // The int is narrowed to short, so 70000 becomes 4464 and 40000 becomes
                    // -25536. A non-number becomes -1, which validateDefaultConfig rejects.
                    dfConf.setVPI((short) Integer.parseInt(valueStr));
                } catch (NumberFormatException nfe) {
                    dfConf.setVPI((short)-1);
                }
            } else if (tagStr.equalsIgnoreCase("VCI")) {
                valueStr = tokenizer.nextToken();
                try {
                    dfConf.setVCI((short) Integer.parseInt(valueStr));
                } catch (NumberFormatException nfe) {
                    dfConf.setVCI((short)-1);
                }
            } else if (tagStr.equalsIgnoreCase("ENCAPSULATION")) {
                valueStr = tokenizer.nextToken();
                // Only LLC and VC are accepted, stored in the case used in the file; anything else
                // becomes UNKNOWN.
                if (valueStr.equalsIgnoreCase("LLC") || valueStr.equalsIgnoreCase("VC")) {
                    dfConf.setEncapsulation(valueStr);
                } else {
                    dfConf.setEncapsulation("UNKNOWN");
                }
                Utils.println("Encapulation : " + dfConf.getEncapsulation());
            } else if (tagStr.equalsIgnoreCase("ADSL_STANDARD")) {
                // Each listed standard sets one bit; up to 16 names are read and unknown names add
                // nothing. Example: ANNEXA_G_DMT ANNEXA_DSL2 sets bits 2 and 8, giving 0x104.
                // ANNEXL_DSL2 sets bit 12 and also bit 8, giving 0x1100.
                int iAdslStandard = 0x0;

                for (int i = 0; i < 16; i++) {
                    if (tokenizer.hasMoreElements()) {
                        valueStr = tokenizer.nextToken();
                    } else {
                        break;
                    }

                    if (valueStr.equalsIgnoreCase("ANNEXA_T1_413")) {
                        iAdslStandard |= 1;
                    } else if (valueStr.equalsIgnoreCase("RESERVED1")) {
                        iAdslStandard |= (1 << 1);
                    } else if (valueStr.equalsIgnoreCase("ANNEXA_G_DMT")) {
                        iAdslStandard |= (1 << 2);
                    } else if (valueStr.equalsIgnoreCase("ANNEXB_G_DMT")) {
                        iAdslStandard |= (1 << 3);
                    } else if (valueStr.equalsIgnoreCase("RESERVED2")) {
                        iAdslStandard |= (1 << 4);
                    } else if (valueStr.equalsIgnoreCase("RESERVED3")) {
                        iAdslStandard |= (1 << 5);
                    } else if (valueStr.equalsIgnoreCase("RESERVED4")) {
                        iAdslStandard |= (1 << 6);
                    } else if (valueStr.equalsIgnoreCase("RESERVED5")) {
                        iAdslStandard |= (1 << 7);
                    } else if (valueStr.equalsIgnoreCase("ANNEXA_DSL2")) {
                        iAdslStandard |= (1 << 8);
                    } else if (valueStr.equalsIgnoreCase("ANNEXB_DSL2")) {
                        iAdslStandard |= (1 << 9);
                    } else if (valueStr.equalsIgnoreCase("RESERVED6")) {
                        iAdslStandard |= (1 << 10);
                    } else if (valueStr.equalsIgnoreCase("RESERVED7")) {
                        iAdslStandard |= (1 << 11);
                    } else if (valueStr.equalsIgnoreCase("ANNEXL_DSL2")) {
                        iAdslStandard |= (1 << 12);
                        iAdslStandard |= (1 << 8);
                    } else if (valueStr.equalsIgnoreCase("ANNEXM_DSL2")) {
                        iAdslStandard |= (1 << 13);
                    } else if (valueStr.equalsIgnoreCase("ANNEXB_DSL2PLUS")) {
                        iAdslStandard |= (1 << 14);
                    } else if (valueStr.equalsIgnoreCase("ANNEXA_DSL2PLUS")) {
                        iAdslStandard |= (1 << 15);
                    }

                }

                dfConf.setAdslStandard(iAdslStandard);
                Utils.println(dfConf.getAdslStandardStr());
            } else if (tagStr.equalsIgnoreCase("PROTOCOL")) {

                valueStr = tokenizer.nextToken();
                // The stored protocol is always one of the five upper-case names or UNKNOWN,
                // whatever case the file used.
                if (valueStr.equalsIgnoreCase("PPPOA")) {
                    dfConf.setProtocol("PPPOA");
                } else if (valueStr.equalsIgnoreCase("PPPOE")) {
                    dfConf.setProtocol("PPPOE");
                } else if (valueStr.equalsIgnoreCase("BRIDGE")) {
                    dfConf.setProtocol("BRIDGE");
                } else if (valueStr.equalsIgnoreCase("MER")) {
                    dfConf.setProtocol("MER");
                } else if (valueStr.equalsIgnoreCase("ROUTED_BRIDGE")) {
                    dfConf.setProtocol("ROUTED_BRIDGE");
                } else {
                    dfConf.setProtocol("UNKNOWN");
                }
                Utils.println("PROTOCOL : " + dfConf.getProtocol());

            } else if (tagStr.equalsIgnoreCase("WAN_IP")) {
                valueStr = tokenizer.nextToken();
                dfConf.setWanIP(valueStr);
            } else if (tagStr.equalsIgnoreCase("WAN_NETMASK")) {
                valueStr = tokenizer.nextToken();
                dfConf.setWanNetmask(valueStr);
            } else if (tagStr.equalsIgnoreCase("WAN_ENABLE_NAT")) {
                valueStr = tokenizer.nextToken();
                // Yes/no flags keep the file's case; later checks all use equalsIgnoreCase, so yes
                // and YES behave alike.
                if (valueStr.equalsIgnoreCase("YES") || valueStr.equalsIgnoreCase("NO")) {
                    dfConf.setWanNatEnabledStatus(valueStr);
                } else {
                    dfConf.setWanNatEnabledStatus("UNKNOWN");
                }
            } else if (tagStr.equalsIgnoreCase("WAN_ENABLE_DHCP")) {
                valueStr = tokenizer.nextToken();
                if (valueStr.equalsIgnoreCase("YES") || valueStr.equalsIgnoreCase("NO")) {
                    dfConf.setDhcpEnabledStatus(valueStr);
                } else {
                    dfConf.setDhcpEnabledStatus("UNKNOWN");
                }
            } else if (tagStr.equalsIgnoreCase("PPP_USERNAME")) {
                valueStr = tokenizer.nextToken();
                dfConf.setPPPUsername(valueStr);
            } else if (tagStr.equalsIgnoreCase("PPP_PASSWORD")) {
                valueStr = tokenizer.nextToken();
                dfConf.setPPPPassword(valueStr);
            } else if (tagStr.equalsIgnoreCase("PPP_AUTH")) {
                valueStr = tokenizer.nextToken();
                // Only PAP and CHAP are kept; anything else becomes UNKNOWN, which
                // validateDefaultConfig rejects for PPPOA and PPPOE.
                if (valueStr.equalsIgnoreCase("PAP") || valueStr.equalsIgnoreCase("CHAP")) {
                    dfConf.setPPPAuth(valueStr);
                } else {
                    dfConf.setPPPAuth("UNKNOWN");
                }
            } else if (tagStr.equalsIgnoreCase("PPPOE_DIALING_MODE")) {
                valueStr = tokenizer.nextToken();
                if (valueStr.equalsIgnoreCase("AUTO") || valueStr.equalsIgnoreCase("DIRECT")) {
                    dfConf.setPPPOEDailingMode(valueStr);
                } else {
                    dfConf.setPPPOEDailingMode("UNKNOWN");
                }
            } else if (tagStr.equalsIgnoreCase("PPPOE_IDLE_TIMEOUT")) {
                valueStr = tokenizer.nextToken();
                // parseInt only checks the text; the original string is stored, so 010 stays 010.
                try {
                    Integer.parseInt(valueStr);
                    dfConf.setPPPOEIdleTimeOut(valueStr);
                } catch (NumberFormatException nfe) {
                    dfConf.setPPPOEIdleTimeOut("UNKNOWN");
                }
            } else if (tagStr.equalsIgnoreCase("DEFAULT_ETH0_IP")) {
                valueStr = tokenizer.nextToken();
                dfConf.setEth0DefaultIP(valueStr);
            } else if (tagStr.equalsIgnoreCase("DEFAULT_ETH0_SUBNET_MASK")) {
                valueStr = tokenizer.nextToken();
                dfConf.setEth0DefaultSubnetMask(valueStr);
            } else if (tagStr.equalsIgnoreCase("ETH0_DHCP_ENABLE")) {
                valueStr = tokenizer.nextToken();
                if (valueStr.equalsIgnoreCase("YES") || valueStr.equalsIgnoreCase("NO")) {
                    dfConf.setEth0DhcpEnable(valueStr);
                } else {
                    dfConf.setEth0DhcpEnable("UNKNOWN");
                }
            } else if (tagStr.equalsIgnoreCase("DEFAULT_USB0_IP")) {
                valueStr = tokenizer.nextToken();
                dfConf.setUsb0DefaultIP(valueStr);
            } else if (tagStr.equalsIgnoreCase("DEFAULT_USB0_SUBNET_MASK")) {
                valueStr = tokenizer.nextToken();
                dfConf.setUsb0DefaultSubnetMask(valueStr);
            } else if (tagStr.equalsIgnoreCase("USB0_DHCP_ENABLE")) {
                valueStr = tokenizer.nextToken();
                if (valueStr.equalsIgnoreCase("YES") || valueStr.equalsIgnoreCase("NO")) {
                    dfConf.setUsb0DhcpEnable(valueStr);
                } else {
                    dfConf.setUsb0DhcpEnable("UNKNOWN");
                }
            } else if (tagStr.equalsIgnoreCase("ETH0_USB0_BRIDGE_ENABLE")) {
                valueStr = tokenizer.nextToken();
                if (valueStr.equalsIgnoreCase("YES") || valueStr.equalsIgnoreCase("NO")) {
                    dfConf.setEthUsbBridgeEnable(valueStr);
                } else {
                    dfConf.setEthUsbBridgeEnable("UNKNOWN");
                }//end of if-else
            } else if (tagStr.equalsIgnoreCase("ETH0_DHCP_START_IP")) {
                valueStr = tokenizer.nextToken();
                dfConf.setEth0DhcpStartIP(valueStr);
            } else if (tagStr.equalsIgnoreCase("ETH0_DHCP_END_IP")) {
                valueStr = tokenizer.nextToken();
                dfConf.setEth0DhcpEndIP(valueStr);
            } else if (tagStr.equalsIgnoreCase("ETH0_DHCP_SUBNET_MASK")) {
                valueStr = tokenizer.nextToken();
                dfConf.setEth0DhcpSubnetMask(valueStr);
            } else if (tagStr.equalsIgnoreCase("ETH0_DHCP_GATEWAY")) {
                valueStr = tokenizer.nextToken();
                dfConf.setEth0DhcpGateway(valueStr);
            } else if (tagStr.equalsIgnoreCase("ETH0_DHCP_PRIMARY_DNS")) {
                valueStr = tokenizer.nextToken();
                dfConf.setEth0DhcpPrimaryDNS(valueStr);
            } else if (tagStr.equalsIgnoreCase("ETH0_DHCP_SECONDARY_DNS")) {
                valueStr = tokenizer.nextToken();
                dfConf.setEth0DhcpSecondaryDNS(valueStr);
            } else if (tagStr.equalsIgnoreCase("ETH0_DHCP_LEASE_DAYS")) {
                valueStr = tokenizer.nextToken();
                // Lease days must parse as an int; the text, not the number, is stored, and a
                // non-number becomes UNKNOWN.
                try {
                    Integer.parseInt(valueStr);
                    dfConf.setEth0DhcpLeaseDays(valueStr);
                } catch (NumberFormatException nfe) {
                    dfConf.setEth0DhcpLeaseDays("UNKNOWN");
                }

            } else if (tagStr.equalsIgnoreCase("USB0_DHCP_START_IP")) {
                valueStr = tokenizer.nextToken();
                dfConf.setUsb0DhcpStartIP(valueStr);
            } else if (tagStr.equalsIgnoreCase("USB0_DHCP_END_IP")) {
                valueStr = tokenizer.nextToken();
                dfConf.setUsb0DhcpEndIP(valueStr);
            } else if (tagStr.equalsIgnoreCase("USB0_DHCP_SUBNET_MASK")) {
                valueStr = tokenizer.nextToken();
                dfConf.setUsb0DhcpSubnetMask(valueStr);
            } else if (tagStr.equalsIgnoreCase("USB0_DHCP_GATEWAY")) {
                valueStr = tokenizer.nextToken();
                dfConf.setUsb0DhcpGateway(valueStr);
            } else if (tagStr.equalsIgnoreCase("USB0_DHCP_PRIMARY_DNS")) {
                valueStr = tokenizer.nextToken();
                dfConf.setUsb0DhcpPrimaryDNS(valueStr);
            } else if (tagStr.equalsIgnoreCase("USB0_DHCP_SECONDARY_DNS")) {
                valueStr = tokenizer.nextToken();
                dfConf.setUsb0DhcpSecondaryDNS(valueStr);
            } else if (tagStr.equalsIgnoreCase("USB0_DHCP_LEASE_DAYS")) {
                valueStr = tokenizer.nextToken();

                try {
                    Integer.parseInt(valueStr);
                    dfConf.setUsb0DhcpLeaseDays(valueStr);
                } catch (NumberFormatException nfe) {
                    dfConf.setUsb0DhcpLeaseDays("UNKNOWN");
                }

            } else if (tagStr.equalsIgnoreCase("LANGUAGE")) {
                valueStr = tokenizer.nextToken();
                dfConf.setLanguage(valueStr);
            } else if (tagStr.equalsIgnoreCase("DEFAULT_ADMIN_USERNAME")) {
                valueStr = tokenizer.nextToken();
                dfConf.setDefaultAdminName(valueStr);
            } else if (tagStr.equalsIgnoreCase("DEFAULT_ADMIN_PASSWORD")) {
                valueStr = tokenizer.nextToken();
                dfConf.setDefaultAdminPassword(valueStr);
            } else {
                // Every other tag lands here, including indented comment lines, and the line is
                // skipped.
                Utils.println("ingnoring the line: " + lineStr);
            }

        }       //end of while loop

        inBuff.close();

        Utils.println(dfConf.toString());
        return dfConf;
    }

    /**
     * Sends command 0x03 with sixteen zero words through SendCmvhex; the returned array is
     * discarded, so only an exception reports failure.
     */
    public void ResetStratiphy() throws CMVException, IOException, HCPException {
        int[] cmvHex = {
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000
        };
        SendCmvhex(
                (byte) 0x03,
                cmvHex);
    }

    /**
     * Same sixteen zero words as ResetStratiphy but with command 0x04; the reply array is also
     * discarded.
     */
    public void DisableModemStateMachine() throws CMVException, IOException, HCPException {
        int[] cmvHex = {
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000
        };
        SendCmvhex(
                (byte) 0x04,
                cmvHex);
    }

    /**
     * Reads two 16-bit words of the same INFO item, address 0x37 at index 0 then 1, and joins them
     * with the second as the high half. Example: 0x1234 and 0x0056 give 0x00561234 before
     * Utils.HexString formats it. Any of the three failure kinds returns the literal 00000000
     * instead of throwing.
     */
    public String GetFirmwareVersion() {
        String retStr = "00000000";
        long uiLSW;
        long uiMSW;
        try {
            uiLSW = SendCMV(false, "INFO", 0x37, 0, 0);
            uiMSW = SendCMV(false, "INFO", 0x37, 1, 0);
        } catch (CMVException ce) {
            return retStr;
        } catch (IOException ie) {
            return retStr;
        } catch (HCPException he) {
            return retStr;
        }
        // Shift binds tighter than &, and & tighter than |, so this is (LSW & 0xFFFF) | ((MSW &
        // 0xFFFF) << 16); the masks also drop the sign bits of int results widened to long.
        long ret = uiLSW & 0xFFFFl | (uiMSW & 0xFFFFl) << 16;
        return Utils.HexString(ret);
    }

    /**
     * Same sixteen zero words as above with command 0x05.
     */
    public void EnableModemStateMachine() throws CMVException, IOException, HCPException {
        int[] cmvHex = {
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000,
            0x0000
        };
        SendCmvhex(
                (byte) 0x05,
                cmvHex);
    }

    /**
     * addFlag, name, address, index and value go straight to the ADSL packet builder, and the
     * boolean comes from its decoder.
     */
    public boolean AddDeleteUserCMV(boolean addFlag, String cmvName, int address, int index, int value) throws CMVException, IOException, HCPException {
        // Resolving outside the try means an unknown host leaves as the original
        // UnknownHostException, while I/O failures during the exchange become HCPException
        // SKT_GENERAL_ERROR. Every command below follows this same resolve, build, exchange,
        // decode pattern.
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        // ++mSeqNum runs before construction, so the helper and the decode call below see the same
        // value, provided no other command on this object runs in between.
        ADSL adslObj = new ADSL(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = adslObj.getAddDeleteUserCmvUDPPacket(addFlag, cmvName, address, index, value);
        DatagramPacket receiveUdpPacket;

        try {
            // Any IOException from the exchange, including failure to create the socket, is
            // reported as HCPException SKT_GENERAL_ERROR.
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return adslObj.getAddDeleteUserCmvReturn(receiveUdpPacket, mSeqNum);
    }  //end of AddDeleteUserCMV MAIN FUNCTION

    /**
     * Requests the list of user CMVs and returns the String array the ADSL decoder builds from the
     * reply.
     */
    public String[] ListUserCMV() throws CMVException, IOException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        ADSL adslObj = new ADSL(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = adslObj.getListUserCmvUDPPacket();
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return adslObj.retrieveListUserCMV(receiveUdpPacket, mSeqNum);
    }

    /**
     * Sends a command byte and an int array through the ADSL helper and returns the decoded int
     * array; the three state-machine methods above call it with sixteen zeros.
     */
    public int[] SendCmvhex(byte cmdId, int[] cmvHex) throws IOException, CMVException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        ADSL adslObj = new ADSL(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = adslObj.getCmvhexUDPPacket(cmdId, cmvHex);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }
        return adslObj.retrieveCMVHEX(receiveUdpPacket, mSeqNum);
    }

    /**
     * GetFirmwareVersion calls this with false and value 0 and keeps only the low 16 bits of the
     * returned int.
     */
    public int SendCMV(boolean rwFlag, String cmvName, int address, int index, int value)
            throws IOException, CMVException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        ADSL adslObj = new ADSL(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = adslObj.getCMVRWUDPPacket(rwFlag, cmvName, address, index, value);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return adslObj.retrieveCMV(receiveUdpPacket, mSeqNum);
    }  //end of SendCMV MAIN FUNCTION

    //----------------------------------------

    DatagramPacket SendReceiveHCPCommand(DatagramPacket sendPacket, int receiveUdpSize, int timeout, int retries) throws HCPException, IOException {
        // Sends one request and waits for one reply on a fresh socket, resending after each
        // timeout until a reply arrives or retries waits have expired. With timeout 4000 and
        // retries 2 the worst case is two sends and about 8 seconds; with retries 0 the do-while
        // still sends once. The socket is closed before each return or throw.
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);
        DatagramSocket socket = new DatagramSocket();
        socket.setSoTimeout(timeout);
        // The same receive packet is reused across attempts; a reply longer than receiveUdpSize is
        // truncated by DatagramSocket.
        DatagramPacket receivePacket = new DatagramPacket(new byte[receiveUdpSize], receiveUdpSize);
        int tries = 0;
        boolean receivedResponse = false;

        do {
            try {
                socket.send(sendPacket);
                socket.receive(receivePacket);
                // Only the sender's IP is compared, not its port. A reply from any other host ends
                // the whole exchange at once instead of waiting for the right one.
                if (!receivePacket.getAddress().equals(srvrAddress)) {
                    // reply came from an unknown source
                    socket.close();
                    throw new HCPException(HCPException.UDP_RCVD_INVLD_ADDRESS_ERROR);
                }
                receivedResponse = true;
            } catch (InterruptedIOException e) {
                tries++;
                Utils.println("Timed out, " + (retries - tries) + " more tries...");
            } catch (IOException e) {
                socket.close();
                throw e;
            }
        } while ((!receivedResponse) && (tries < retries));

        if (receivedResponse) {
            Utils.println("--- Received: ---");
            socket.close();
            return receivePacket;

        } else {
            // All attempts timed out; RebootModem treats this SKT_TIMEOUT_ERROR as a successful
            // reboot.
            Utils.println("No response -- giving up.");
            socket.close();
            throw new HCPException(HCPException.SKT_TIMEOUT_ERROR);
        }

    }

//*************************************************************************

    /*
     * ***********AUTH OBJECT FUNCTIONS***************************************
     */
    public short CheckUsername(String userName, String password) throws IOException, AUTHException, HCPException {
        // Code 1 matches HCP_ARG1_AUTH_USER; the new-password field is sent empty.
        return SendAuthCommand(1, userName, password, "");
    } //end of CheckUsername MAIN FUNCTION

    public short ChangePassword(String userName, String password, String newPassword) throws IOException, AUTHException, HCPException {
        // Code 5 matches HCP_ARG1_AUTH_CHANGE_PASSWORD; the current password and the new one are
        // both sent.
        return SendAuthCommand(5, userName, password, newPassword);
    } //end of ChangePassword MAIN FUNCTION

    public short LogoutUser(String userName, String password) throws IOException, AUTHException, HCPException {
        // Sends code 7 with the given credentials and an empty new password.
        return SendAuthCommand(7, userName, password, "");
    } //end of LogoutUser MAIN FUNCTION 

    /**
     * Logs out with empty credentials and turns the three failure kinds into false after printing
     * them. The short returned by LogoutUser is not inspected, so any reply that decodes without
     * an exception counts as success.
     */
    public boolean ModemLogout() {
        boolean bRet = true;
        try {
            LogoutUser("", "");

            Utils.println("**** Logout successful *****");
        } catch (HCPException hcpe) {
            Utils.println(hcpe.errStr);
            bRet = false;
        } catch (IOException ioE) {
            Utils.println(ioE.getLocalizedMessage());
            bRet = false;
        } catch (AUTHException auex) {
            Utils.println("LOGOUT: AUTH: " + auex.errCode);
            bRet = false;
        } //end of try-catch block

        return bRet;
    }

    /**
     * Uses its own limits, a 1024-byte buffer, 3000 ms and 4 attempts, about 12 seconds worst
     * case. The decoder is told to expect endIndex - startIndex + 1 entries; the range 0 to 0 asks
     * for one.
     */
    public AuthLS[] SendGetUserList(int startIndex, int endIndex) throws IOException, AUTHException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        Authentication authObj = new Authentication(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = authObj.getAuthListUserUDPPacket(startIndex, endIndex);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, 1024, 3000, 4);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return authObj.retrieveUserListGetData(endIndex - startIndex + 1, receiveUdpPacket, mSeqNum);
    }

    /**
     * Sub-command 2 matches HCP_ARG1_AUTH_ADD_USER. Unlike SendAuthCommand, the four access flags
     * come from the caller, and the exchange uses the 1024-byte, 3000 ms, 4-attempt limits.
     */
    public short SendAddUser(String username, String password, boolean bCli, boolean bFtp, boolean bHttp, boolean bAdmin) throws IOException, AUTHException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        Authentication authObj = new Authentication(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = authObj.getAuthUDPPacket(2, username, password, "", bCli, bFtp, bHttp, bAdmin);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, 1024, 3000, 4);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return authObj.retrieveUsernameResult(receiveUdpPacket, mSeqNum);
    }

    /**
     * Shared by CheckUsername, ChangePassword and LogoutUser. It always passes true for all four
     * access flags and uses the default exchange limits.
     */
    short SendAuthCommand(int authCmd, String userName, String password, String newPassword) throws IOException, AUTHException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        Authentication authObj = new Authentication(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = authObj.getAuthUDPPacket(authCmd, userName, password, newPassword, true, true, true, true);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return authObj.retrieveUsernameResult(receiveUdpPacket, mSeqNum);
    }  //end of SendAuthCommand MAIN FUNCTION

    /*
     * ***********AUTH OBJECT FUNCTIONS END***********************************
     */
    /**
     * *********UTILITIES OBJECT FUNCTIONS**********************************
     */
    public String GetL2Version() throws IOException, HCPException {
        // Utility sub-command 5; the reply is decoded into a version string.
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        Utilities utilitiesObj = new Utilities(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = utilitiesObj.getUtilityUDPPacket(5);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return utilitiesObj.retrieveGetVersionResult(receiveUdpPacket, mSeqNum);
    }  // Util --> GetL2Version

    public boolean SaveFlash() throws IOException, HCPException {
        // Utility sub-command 2; the boolean comes from retrieveSaveFlashResult.
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        Utilities utilitiesObj = new Utilities(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = utilitiesObj.getUtilityUDPPacket(2);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return utilitiesObj.retrieveSaveFlashResult(receiveUdpPacket, mSeqNum);
    }  //end of SaveFlash MAIN FUNCTION

    /**
     * Waits only 1000 ms with a single attempt. A timeout returns true without decoding anything;
     * other HCPException codes are rethrown and an I/O error becomes SKT_GENERAL_ERROR. Only a
     * reply that does arrive is decoded by retrieveRebootResult.
     */
    public boolean RebootModem() throws IOException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        Utilities utilitiesObj = new Utilities(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = utilitiesObj.getUtilityUDPPacket(3);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, 1000, 1);
        } catch (HCPException hcpEx) {
            if (hcpEx.errCode == HCPException.SKT_TIMEOUT_ERROR) {    //time-out exception (ignore it)
                return true;    //it means reboot was success
            }
            throw hcpEx;
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return utilitiesObj.retrieveRebootResult(receiveUdpPacket, mSeqNum);
    }  //end of RebootModem MAIN FUNCTION

    public boolean EraseFlash() throws IOException, HCPException {
        // Utility sub-command 1; the reply goes through retrieveSaveFlashResult, the same decoder
        // SaveFlash uses.
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        Utilities utilitiesObj = new Utilities(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = utilitiesObj.getUtilityUDPPacket(1);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return utilitiesObj.retrieveSaveFlashResult(receiveUdpPacket, mSeqNum);
    }  //end of EraseFlash MAIN FUNCTION

    /**
     * ********************UTILITIES OBJECT FUNCTIONS END*************************
     */
    /**
     * ****************ADSL MONITORING PACKET******************************
     */

    public ADSLMon AdslMonitoring() throws CMVException, IOException, HCPException {
        // Builds a monitoring request with no arguments and returns the ADSLMon object the ADSL
        // decoder fills from the reply.
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        ADSL adslObj = new ADSL(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = adslObj.getAdslMonUDPPacket();
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return adslObj.retrieveAdslMonData(receiveUdpPacket, mSeqNum);
    }   //end of ADSL MONITORING MAIN FUNCTION

    /*
     * **********************ADSL MONITORING PACKET END***********************
     */
    /*
     * **************WANSETUP OBJECT FUNCTIONS******************************
     */
    public boolean SendWANSetupSetCommand(WanPvcInfo wanSetupInfoObj) throws IOException, WANSetupException, HCPException {
        // The WanPvcInfo goes to the packet builder as given; SetModemDefaultConfig builds it with
        // getWanValuesFromDefaultConfig.
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        WANSetup wanSetupObj = new WANSetup(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = wanSetupObj.getWANSetupSetPacket(wanSetupInfoObj);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return wanSetupObj.retrieveWANSetupSetResult(receiveUdpPacket, mSeqNum);
    }   //end of SendWANSetupSetCommand MAIN FUNCTION

    public WanPvcInfo SendWANSetupGetCommand() throws IOException, WANSetupException, HCPException {
        // The returned WanPvcInfo is what GetModemDefaultConfig translates back into DefaultConfig
        // fields.
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        WANSetup wanSetupObj = new WANSetup(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = wanSetupObj.getWANSetupGetPacket();
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return wanSetupObj.retrieveWANSetupGetData(receiveUdpPacket, mSeqNum);
    }  //end of SendWANSetupGetCommand MAIN FUNCTION

    /*
     * ***********WANSETUP OBJECT FUNCTIONS END***************************
     */
    /*
     * ***********LANSETUP OBJECT FUNCTIONS******************************
     */
    public boolean SendLANSetupSetCommand(IFConf lanSetupInfoObj) throws IOException, LANSetupException, HCPException {
        // Forces address family 2 on the caller's IFConf before the packet is built, so the
        // caller's object is changed as a side effect.
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        LANSetup lanSetupObj = new LANSetup(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);
        lanSetupInfoObj.setAddrFamily((short) 2);   //we only need AF_INET family
        DatagramPacket sendUdpPacket = lanSetupObj.getLANSetupSetPacket(lanSetupInfoObj);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return lanSetupObj.retrieveLANSetupSetResult(receiveUdpPacket, mSeqNum);
    }  //end of SendLANSetupSetCommand MAIN FUNCTION

    public IFConf SendLANSetupGetCommand(String ifNameStr) throws IOException, LANSetupException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        LANSetup lanSetupObj = new LANSetup(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        // The name is converted and passed through Utils.resizeByteArray with length 16, while the
        // DHCP name queries below use 20.
        DatagramPacket sendUdpPacket = lanSetupObj.getLANSetupGetPacket(Utils.resizeByteArray(Utils.stringToShortByteArray(ifNameStr), 16));
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return lanSetupObj.retrieveLANSetupGetData(receiveUdpPacket, mSeqNum);
    }  //end of SendLANSetupGetCommand MAIN FUNCTION

    /*
     * ***********LANSETUP OBJECT FUNCTIONS END***************************
     */
    /*
     * ***********NAT OBJECT FUNCTION *******************************
     */
    public int NatGetNumberOfRedirects() throws IOException, NatException, HCPException {
        // Returns the count decoded by retrieveNATNumberOfItems, the same decoder
        // NatGetNumberOfInterfaces uses.
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        NAT natObj = new NAT(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = natObj.getNumberOfRedirectPacket();
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return natObj.retrieveNATNumberOfItems(receiveUdpPacket, mSeqNum);
    }  //end of NatGetNumberOfRedirects MAIN FUNCTION

    public int NatGetNumberOfInterfaces() throws IOException, NatException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        NAT natObj = new NAT(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = natObj.getNumberOfInterfacesPacket();
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return natObj.retrieveNATNumberOfItems(receiveUdpPacket, mSeqNum);
    }  //end of NatGetNumberOfInterfaces MAIN FUNCTION

    public NATConf NatGetDMZ() throws IOException, NatException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        NAT natObj = new NAT(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = natObj.getGetDMZPacket();
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return natObj.retrieveGetDMZPacketData(receiveUdpPacket, mSeqNum);
    }  //end of NatGetDMZ MAIN FUNCTION

    /**
     * The decode result is discarded; only exceptions from retrieveSetDMZPacketData report
     * failure.
     */
    public void NatSetDMZ(String dmzIPAddress, boolean bEnable) throws IOException, NatException, HCPException, UtilsException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        NAT natObj = new NAT(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = natObj.getSetDMZPacket(dmzIPAddress, bEnable);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        natObj.retrieveSetDMZPacketData(receiveUdpPacket, mSeqNum);
    }  //end of NatSetDMZ MAIN FUNCTION

    public NATConf NatGetStatus(String ifNameStr) throws IOException, NatException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        NAT natObj = new NAT(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        // The interface name goes to the packet builder as a String, unlike the LAN and DHCP
        // queries that convert it here.
        DatagramPacket sendUdpPacket = natObj.getNATStatusPacket(ifNameStr);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return natObj.retrieveNATStatusPacketData(receiveUdpPacket, mSeqNum);
    }  //end of NatGetStatus MAIN FUNCTION

    public boolean NatModifyInterface(String ifNameStr, short enableFlag) throws IOException, NatException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        NAT natObj = new NAT(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = natObj.getNATModifyInterfacePacket(ifNameStr, enableFlag);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return natObj.checkNATCommandSuccess(receiveUdpPacket, mSeqNum);
    }  //end of NatModifyInterface MAIN FUNCTION

    /**
     * The decoder expects endIndex - startIndex + 1 entries, so 0 to 9 asks for 10; an end below
     * the start gives zero or fewer.
     */
    public NATConf[] NatGetListInterface(int startIndex, int endIndex) throws IOException, NatException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        NAT natObj = new NAT(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = natObj.getNATListInterfacePacket(startIndex, endIndex);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return natObj.retrieveNATListData(endIndex - startIndex + 1, receiveUdpPacket, mSeqNum);
    }  //end of NatGetListInterface MAIN FUNCTION

    public boolean NatSetRedirectPort(NATConf natConf) throws IOException, NatException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        NAT natObj = new NAT(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        // One builder serves both set and delete, chosen by the boolean: true here, false in
        // NatDeleteRedirect.
        DatagramPacket sendUdpPacket = natObj.getNATSetOrDeleteRedirectPortPacket(natConf, true);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return natObj.checkNATCommandSuccess(receiveUdpPacket, mSeqNum);
    }  //end of NatSetRedirectPort MAIN FUNCTION

    public boolean NatSetRedirectAddress(String localAddress, String publicAddress) throws IOException, NatException, HCPException, UtilsException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        NAT natObj = new NAT(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = natObj.getNATSetRedirectAddressPacket(localAddress, publicAddress);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return natObj.checkNATCommandSuccess(receiveUdpPacket, mSeqNum);
    }  //end of NatSetRedirectAddress MAIN FUNCTION

    /**
     * Uses the same list decoder and entry count rule as NatGetListInterface.
     */
    public NATConf[] NatGetListRedirect(int startIndex, int endIndex) throws IOException, NatException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        NAT natObj = new NAT(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = natObj.getNATListRedirectPacket(startIndex, endIndex);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return natObj.retrieveNATListData(endIndex - startIndex + 1, receiveUdpPacket, mSeqNum);
    }  //end of NatGetListRedirect MAIN FUNCTION

    public boolean NatDeleteRedirect(NATConf natConf) throws IOException, NatException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        NAT natObj = new NAT(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = natObj.getNATSetOrDeleteRedirectPortPacket(natConf, false);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return natObj.checkNATCommandSuccess(receiveUdpPacket, mSeqNum);
    }  //end of NatDeleteRedirect MAIN FUNCTION

    /**
     * Sends a flush request with no arguments; success is judged by checkNATCommandSuccess like
     * the other NAT changes.
     */
    public boolean NatFlushRedirect() throws IOException, NatException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        NAT natObj = new NAT(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = natObj.getNATFlushRedirectPacket();
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return natObj.checkNATCommandSuccess(receiveUdpPacket, mSeqNum);
    }  //end of NatFlushRedirect MAIN FUNCTION

    /*
     * ***********NAT OBJECT FUNCTION END *******************************
     */
    /*
     * *************DHCP OBJECT FUNCTIONS********************************
     */
    public boolean SendDHCPSetSubnetCommand(DhcpInfo dhcpInfoObj) throws IOException, DhcpException, HCPException {
        // SetModemDefaultConfig sends one of these per enabled interface while the DHCP server is
        // stopped.
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        DHCP dhcpObj = new DHCP(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = dhcpObj.getDHCPSetSubnetPacket(dhcpInfoObj);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return dhcpObj.retrieveDHCPOperationResult(receiveUdpPacket, mSeqNum);
    }  //end of SendDHCPSetSubnetCommand MAIN FUNCTION

    /**
     * Reuses the subnet decoder and returns only the status field of the decoded record.
     */
    public short SendDHCPGetStatusCommand() throws IOException, DhcpException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        DHCP dhcpObj = new DHCP(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = dhcpObj.getDHCPGetStatusPacket();
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        DhcpInfo dhcpInfoObj = dhcpObj.retrieveDHCPGetSubnetData(receiveUdpPacket, mSeqNum);

        return dhcpInfoObj.getStatus();
    }  //end of SendDHCPGetStatusCommand MAIN FUNCTION

    public DhcpInfo SendDHCPGetSubnetCommand(String ifNameStr) throws IOException, DhcpException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        DHCP dhcpObj = new DHCP(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        // The interface name is passed through Utils.resizeByteArray with length 20 before it goes
        // into the request.
        DatagramPacket sendUdpPacket = dhcpObj.getDHCPGetSubnetPacket(Utils.resizeByteArray(Utils.stringToShortByteArray(ifNameStr), 20));
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return dhcpObj.retrieveDHCPGetSubnetData(receiveUdpPacket, mSeqNum);
    }  //end of SendDHCPGetSubnetCommand MAIN FUNCTION

    public DhcpInfo SendDHCPGetDefaultSubnetCommand(String ifNameStr) throws IOException, DhcpException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        DHCP dhcpObj = new DHCP(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        // Same 20-length name handling and subnet decoder as SendDHCPGetSubnetCommand, with the
        // default-subnet packet builder.
        DatagramPacket sendUdpPacket = dhcpObj.getDHCPGetDefaultSubnetPacket(Utils.resizeByteArray(Utils.stringToShortByteArray(ifNameStr), 20));
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return dhcpObj.retrieveDHCPGetSubnetData(receiveUdpPacket, mSeqNum);
    }  //end of SendDHCPGetDefaultSubnetCommand MAIN FUNCTION

    /**
     * SetModemDefaultConfig calls this only after the enabled subnets have been written.
     */
    public boolean SendDHCPStartServerCommand() throws IOException, DhcpException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        DHCP dhcpObj = new DHCP(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = dhcpObj.getDHCPStartServerPacket();
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return dhcpObj.retrieveDHCPOperationResult(receiveUdpPacket, mSeqNum);
    }  //end of SendDHCPStartServerCommand MAIN FUNCTION

    public boolean SendDHCPStopServerCommand() throws IOException, DhcpException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        DHCP dhcpObj = new DHCP(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = dhcpObj.getDHCPStopServerPacket();
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return dhcpObj.retrieveDHCPOperationResult(receiveUdpPacket, mSeqNum);
    }  //end of SendDHCPStopServerCommand MAIN FUNCTION

    /**
     * Walks the list one index per request, up to 256 requests, each with a new helper and
     * sequence number, and stops after the first null from the decoder. That null stays in the
     * array as the end marker; if all 256 slots fill there is none. The index is cast to byte, so
     * 200 is sent as -56, the same bit pattern.
     */
    public DhcpInfo[] SendDHCPListSubnetorLeaseCommand(boolean bSubnet) throws IOException, DhcpException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        DHCP dhcpObj;
        DatagramPacket sendUdpPacket;
        DatagramPacket receiveUdpPacket;
        DhcpInfo[] dhcpInfoObj = new DhcpInfo[256];

        int index = 0;

        do {
            dhcpObj = new DHCP(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);
            sendUdpPacket = dhcpObj.getDHCPListSubnetorLeasePacket((byte) index, bSubnet);

            try {
                receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, 1024, 3000, 4);
            } catch (IOException e) {
                throw new HCPException(HCPException.SKT_GENERAL_ERROR);
            }

            dhcpInfoObj[index] = dhcpObj.retrieveDHCPGetSubnetData(receiveUdpPacket, mSeqNum);
        } while (++index < 256 && dhcpInfoObj[index - 1] != null);

        return dhcpInfoObj;
    }  //end of SendDHCPListSubnetorLeaseCommand MAIN FUNCTION

    /*
     * ***************DHCP FUNCTIONS END********************************
     */
    /*
     * ***********FLASH CMV OBJECT FUNCTION START***********************
     */
    public boolean SendFlashCMVSetCommand(FlashCMVHeader[] flashCMVInfoObj, int index) throws IOException, FlashException, HCPException {
        // index is the header count for the packet builder; ProgramCMV calls this once with its
        // headers and once with null and the same count.
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        FlashCMV FlashSetupObj = new FlashCMV(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = FlashSetupObj.getFlashCMVSetPacket(flashCMVInfoObj, index);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return FlashSetupObj.retrieveFlashCMVSetResult(receiveUdpPacket, mSeqNum);
    }  //end of FlashCMV Set command MAIN FUNCTION

    public FlashCMVHeader[] SendFlashCMVGetCommand() throws IOException, FlashException, HCPException {
        // The returned header array is what ReadCMV scans, stopping at a null or a numbering
        // mismatch.
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        FlashCMV FlashSetupObj = new FlashCMV(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = FlashSetupObj.getFlashCMVGetPacket();
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return FlashSetupObj.retrieveFlashCMVGetData(receiveUdpPacket, mSeqNum);
    }  //end of FlashCMV Get command MAIN FUNCTION

    /**
     * Each block waits up to 60000 ms per attempt with 4 attempts, so one unanswered block takes
     * about 4 minutes before SKT_TIMEOUT_ERROR.
     */
    public boolean SendFlashSetCommand(byte[] in, int iLength, short iSeqNo, short iProgramType) throws IOException, FlashException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        Flash FlashSetupObj = new Flash(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = FlashSetupObj.getFlashSetPacket(in, iLength, iSeqNo, iProgramType);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, 60000, 4);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return FlashSetupObj.retrieveFlashSetResult(receiveUdpPacket, mSeqNum);
    }  //end of Flash Set command MAIN FUNCTION

    /**
     * Reads back one block by number and program type using the default exchange limits and
     * returns the decoded bytes.
     */
    public byte[] SendFlashGetCommand(short iSeqNo, short iProgramType) throws IOException, FlashException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        Flash FlashSetupObj = new Flash(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = FlashSetupObj.getFlashGetPacket(iSeqNo, iProgramType);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return FlashSetupObj.retrieveFlashGetData(receiveUdpPacket, mSeqNum);
    }  //end of Flash Get command MAIN FUNCTION

    /*
     * ***********FLASH CMV OBJECT FUNCTION END***********************
     */
    /**
     * *****API CONSTANTS(USED FOR PROGRAMMING AND READ THE FILE) *******
     */
    private final int MAX_CMVS = 64;
    /**
     * MAX_CMVS caps both the headers ProgramCMV reads and the entries ReadCMV scans; MAX_BUFFER is
     * the block size ProgramFlash reads and sends per request.
     */
    private final int MAX_BUFFER = 1024;

    /*
     * ***********FLASH PROGRAMMING FUNCTION START***********************
     */
    /**
     * *******SEND FLASH FUCTIONS(WRITE) ********************************
     */
    public String ProgramL1(String strFilename) throws FlashException, HCPException {
        // Programs file type 5 through ProgramFlash after resetting progress to 0. Flash and HCP
        // exceptions are re-created from their error codes, and any IOException, including a
        // missing file, becomes HCPException SKT_GENERAL_ERROR.
        String strRet = "";
        dataWrote = 0;
        try {
            strRet = ProgramFlash(strFilename, 5);
        } catch (FlashException fex) {
            throw new FlashException(fex.errCode);
        } catch (HCPException hex) {
            throw new HCPException(hex.errCode);
        } catch (IOException ioex) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        } //end of try-catch
        return strRet;
    }

    /*
     * *****FLASH APP Programmer*********
     */
    public String ProgramApp(String strFilename) throws FlashException, HCPException {
        // Same flow as ProgramL1 with file type 4.
        String strRet = "";
        dataWrote = 0;
        try {
            strRet = ProgramFlash(strFilename, 4);
        } catch (FlashException fex) {
            throw new FlashException(fex.errCode);
        } catch (HCPException hex) {
            throw new HCPException(hex.errCode);
        } catch (IOException ioex) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        } //end of try-catch
        return strRet;
    }


    /*
     * ***********CMV Programmer*********************
     */
    public String ProgramCMV(String strFilename) throws FlashException, HCPException, IOException, ArgumentException {
        String strIn;
        BufferedReader fin = new BufferedReader(new FileReader(strFilename));
        int index = 0;
        String strRet = new String("Group\tAddress\tOffset\tData\t\n");
        Arguments args;
        ParseCMV cmv = new ParseCMV();
        FlashCMVHeader[] cmvH = new FlashCMVHeader[MAX_CMVS];
        String strTmp;

        setPercentageDataWrote(0);

        while ((strIn = fin.readLine()) != null) {
            if (strIn.length() == 0) {
                continue;
            }

            args = new Arguments();

            // A parse error is swallowed; the line is then judged by the argument count, which
            // skips it when that count is zero.
            try {
                args.CreateArguments(strIn);
            } catch (ArgumentException argEx) {
            }

            if (args.GetArgCount() == 0) {
                continue;
            }


            // Only the first character is compared, so '#abc' and ';x' both count as comments;
            // this relies on GetArgument(0) being non-empty.
            strTmp = args.GetArgument(0).substring(0, 1);      // assume first is command

            if ((strTmp.compareToIgnoreCase("#") == 0) || (strTmp.compareToIgnoreCase(";") == 0)) {

                continue;
            }
            if (args.GetArgument(0).startsWith("//")) {

                continue;
            }

            if (args.GetArgCount() != 4) {
                fin.close();
                throw new FlashException(FlashException.FLASHCMV_INVALID_CMV);
            }

            try {
                cmvH[index] = new FlashCMVHeader();

                if (!cmv.GetCmv(args, cmvH[index])) {
                    fin.close();
                    throw new FlashException(FlashException.FLASHCMV_INVALID_CMV);
                }

                // Each header records its own position, which ReadCMV later compares with the
                // array index to find the end of the list.
                cmvH[index].SetNumberofCMV(index);

                strRet = strRet + cmvH[index].GetGroup() + "\t";
                strRet = strRet + cmvH[index].GetAddress() + "\t";
                strRet = strRet + cmvH[index].GetIndex() + "\t";
                strRet = strRet + cmvH[index].GetData() + "\n";

                index++;

                // Lines after the 64th accepted CMV are never read.
                if (index == MAX_CMVS) {
                    break;
                }
            } catch (NumberFormatException numEx) {
                fin.close();
                throw new FlashException(FlashException.FLASHCMV_INVALID_CMV);
            }
        }

        fin.close();
        // The header batch is followed by a second call with null and the same count; either one
        // returning false throws FLASHWRITE_OPERATION_FAILED. Progress goes from 0 straight to
        // 100.
        if (!SendFlashCMVSetCommand(cmvH, index)) {
            throw new FlashException(FlashException.FLASHWRITE_OPERATION_FAILED);
        }

        // second call without headers
        if (!SendFlashCMVSetCommand(null, index)) {
            throw new FlashException(FlashException.FLASHWRITE_OPERATION_FAILED);
        }

        setPercentageDataWrote(100);
        return strRet;
    }

    /**
     * Fetches the stored headers, writes a table to strFilename, replacing its content, and
     * returns the same text. Group codes are named through ParseCMV.MatchCmv and unknown ones
     * print Invalid CMV. Scanning stops at the first null or at an entry whose stored number
     * differs from its position; a null result writes only the header row.
     */
    public String ReadCMV(String strFilename) throws FlashException, HCPException, IOException {

        FlashCMVHeader[] cmvH = new FlashCMVHeader[MAX_CMVS];

        String strRet = new String("Group\tAddress\tOffset\tData\t\n");
        cmvH = SendFlashCMVGetCommand();

        if (cmvH != null) {

            for (int index = 0; index < MAX_CMVS; index++) {
                if ((cmvH[index] != null)) {
                    String strGroup = ParseCMV.MatchCmv(cmvH[index].GetGroup());
                    if (strGroup != null) {
                        strRet = strRet + strGroup + "(" + cmvH[index].GetGroup() + ")" + "\t";
                        strRet = strRet + cmvH[index].GetAddress() + "\t";
                        strRet = strRet + cmvH[index].GetIndex() + "\t";
                        strRet = strRet + cmvH[index].GetData() + "\n";
                    } else {
                        strRet = strRet + "Invalid CMV" + "\n";
                    }
                } else {
                    break;
                }

                // Checked after the row is added, so the first mismatching entry is still printed
                // before the scan stops.
                if (cmvH[index].GetNumberofCMV() != index) {
                    break;
                }
            }

        }

        PrintWriter out = new PrintWriter(new FileOutputStream(strFilename));
        out.print(strRet);
        out.close();
        return strRet;
    }

    /**
     * This is used just read the file in the buffer and call the SendFlashSetCommand();
     */
    private String ProgramFlash(String strFilename, int iFiletype) throws FlashException, HCPException, IOException {
        // Streams a file to the modem in MAX_BUFFER-byte blocks numbered from 0, then sends an
        // empty block with the next number. Example: a 2500-byte file read in full blocks sends
        // blocks 0, 1 and 2 of 1024, 1024 and 452 bytes, reports 40, 81 and 100 percent, then
        // sends empty block 3.
        String strRet = new String("");
        FileInputStream fin = new FileInputStream(strFilename);

        byte[] buffer = new byte[MAX_BUFFER];
        int iOffset = 0;
        int iBytesRead = 0;
        short index = 0;
        short argument1 = 0;


        // The two callers pass only 4 and 5; any other value would leave argument1 at 0.
        switch (iFiletype) {
            case 4:
                argument1 = 4;
                break;
            case 5:
                argument1 = 5;
                break;


        } //end of switch

        int iCumulativeWriteBytes = 0;
        boolean bSuccess = true;

        //get the available bytes
        int size = fin.available();
        // The count from available() is the progress denominator; an empty file sends no data
        // block, so the division below never runs.
        System.out.println("size = " + size + "\r\n");

        while (iBytesRead != -1) {
            iBytesRead = fin.read(buffer, 0, MAX_BUFFER);

            if (iBytesRead != -1) {
                // A block rejected by the modem closes the file and aborts before the empty final
                // block is sent.
                if (!SendFlashSetCommand(buffer, iBytesRead, index, argument1)) {
                    fin.close();
                    bSuccess = false;

                    throw new FlashException(FlashException.FLASHWRITE_OPERATION_FAILED);
                }
                // index is a short, so block numbers wrap to -32768 after 32767 blocks, about 32
                // MiB of data.
                index++;
                iCumulativeWriteBytes += iBytesRead;

                // Computed in double to avoid integer division: 2048 of 2500 bytes gives 81.92,
                // stored as 81.
                setPercentageDataWrote((((iCumulativeWriteBytes * 1.0) / (size * 1.0)) * 100));
            } //end of if


        }  //end of while loop

        fin.close();

        /*
         * An empty block is sent after the last data block.
         */
        if (!SendFlashSetCommand(null, 0, index, argument1)) {
            // Reaching here means every data block was accepted; a false reply to the empty block
            // still throws FLASHWRITE_OPERATION_FAILED.
            bSuccess = false;
            throw new FlashException(FlashException.FLASHWRITE_OPERATION_FAILED);
        }

        return strRet;
    }

    /**
     * ********SEND FLASH FUNCTIONS END(WRITE) *************************
     */
    public IPStatsInfo SendGetIPStatisticsCommand() throws IOException, StatisticsException, HCPException {
        // The four statistics commands differ only in the packet builder and decoder they call on
        // the Statistics helper.
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        Statistics statsObj = new Statistics(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = statsObj.getIPStatisticsPacket();
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return statsObj.retrieveIPStatisticsData(receiveUdpPacket, mSeqNum);
    }

    /**
     * UDP counterpart of SendGetIPStatisticsCommand with the same exchange limits.
     */
    public UdpStatsInfo SendGetUdpStatisticsCommand() throws IOException, StatisticsException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        Statistics statsObj = new Statistics(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = statsObj.getUdpStatisticsPacket();
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return statsObj.retrieveUdpStatisticsData(receiveUdpPacket, mSeqNum);
    }

    /**
     * TCP counterpart of SendGetIPStatisticsCommand with the same exchange limits.
     */
    public TcpStatsInfo SendGetTcpStatisticsCommand() throws IOException, StatisticsException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        Statistics statsObj = new Statistics(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = statsObj.getTcpStatisticsPacket();
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return statsObj.retrieveTcpStatisticsData(receiveUdpPacket, mSeqNum);
    }

    /**
     * ICMP counterpart of SendGetIPStatisticsCommand with the same exchange limits.
     */
    public IcmpStatsInfo SendGetIcmpStatisticsCommand() throws IOException, StatisticsException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        Statistics statsObj = new Statistics(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = statsObj.getIcmpStatisticsPacket();
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return statsObj.retrieveIcmpStatisticsData(receiveUdpPacket, mSeqNum);
    }

    //BRIDGE FUNCTIONS
    public boolean SendBridgeSetGroupCommand(BridgeInfo bridgeInfoObj) throws IOException, BridgeException, HCPException {
        // Sends the interface count and names held in the BridgeInfo; SetModemDefaultConfig fills
        // two or three names before calling this.
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        Bridge bridgeObj = new Bridge(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = bridgeObj.getBridgeSetGroupPacket(bridgeInfoObj);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return bridgeObj.retrieveBridgeNone(receiveUdpPacket, mSeqNum);
    }

    /**
     * Uses the zero-payload builder with command 2. Callers treat the
     * BRIDGE_BRIDGEGETGROUP_NO_BRIDGE_INTERFACE_GROUPED error as an empty group.
     */
    public BridgeInfo SendBridgeGetGroupCommand() throws IOException, BridgeException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        Bridge bridgeObj = new Bridge(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = bridgeObj.getBridge0BytePacket((byte) 2);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return bridgeObj.retrieveBridgeGroupLsData(receiveUdpPacket, mSeqNum);
    }

    /**
     * bCmd 3 builds an add-PVC packet and any other value a delete-PVC packet; the two wrappers
     * below pass 3 and 4.
     */
    private boolean SendBridgeAddDeletePvcCommand(byte bCmd, BridgeInfo bridgeInfoObj) throws IOException, BridgeException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        Bridge bridgeObj = new Bridge(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket;

        if (bCmd == 3) {
            sendUdpPacket = bridgeObj.getBridgeAddPVCPacket(bridgeInfoObj);
        } else {
            sendUdpPacket = bridgeObj.getBridgeDeletePVCPacket(bridgeInfoObj);
        }

        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return bridgeObj.retrieveBridgeNone(receiveUdpPacket, mSeqNum);
    }

    public boolean SendBridgeAddPvcCommand(BridgeInfo bridgeInfoObj) throws IOException, BridgeException, HCPException {
        return SendBridgeAddDeletePvcCommand((byte) 0x03, bridgeInfoObj);
    }

    public boolean SendBridgeDeletePvcCommand(BridgeInfo bridgeInfoObj) throws IOException, BridgeException, HCPException {
        return SendBridgeAddDeletePvcCommand((byte) 0x04, bridgeInfoObj);
    }

    /**
     * SetModemDefaultConfig calls this to disable the bridge before changes and to enable it
     * after.
     */
    public boolean SendBridgeSetStateCommand(BridgeInfo bridgeInfoOb) throws IOException, BridgeException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        Bridge bridgeObj = new Bridge(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = bridgeObj.getSetBridgeStatePacket(bridgeInfoOb);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return bridgeObj.retrieveBridgeNone(receiveUdpPacket, mSeqNum);
    }

    /**
     * Returns a BridgeInfo whose bridge mode SetModemDefaultConfig compares with NM_BRIDGE_ENABLE.
     */
    public BridgeInfo SendBridgeGetStateCommand() throws IOException, BridgeException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        Bridge bridgeObj = new Bridge(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = bridgeObj.getGetBridgeStatePacket();
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return bridgeObj.retrieveBridgeState(receiveUdpPacket, mSeqNum);
    }

    /**
     * Start and end indices go to the packet builder; the reply is decoded as a BridgeInfo array.
     */
    public BridgeInfo[] SendBridgeListBridgePortCommand(short sStartIndex, short sEndIndex) throws IOException, BridgeException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        Bridge bridgeObj = new Bridge(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = bridgeObj.getListBridgePortPacket(sStartIndex, sEndIndex);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return bridgeObj.retrieveBridgePvcLsData(receiveUdpPacket, mSeqNum);
    }

    /**
     * Shared path for bridge commands that carry no payload and return only success.
     */
    private boolean SendBridgeNoneCommand(byte bCmd) throws IOException, BridgeException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        Bridge bridgeObj = new Bridge(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = bridgeObj.getBridge0BytePacket(bCmd);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return bridgeObj.retrieveBridgeNone(receiveUdpPacket, mSeqNum);
    }

    /**
     * SetModemDefaultConfig deletes the existing bridge when this returns more than 0.
     */
    public short SendBridgeNumberofBridgePortsCommand() throws IOException, BridgeException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        Bridge bridgeObj = new Bridge(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = bridgeObj.getBridgeNumberofBridgePortsPacket();
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return bridgeObj.retrieveBridgeNumberofPorts(receiveUdpPacket, mSeqNum);
    }

    /**
     * Bridge command 6 with no payload; SetModemDefaultConfig sends it before regrouping and when
     * removing usb0 bridging.
     */
    public boolean SendBridgeDeleteCommand() throws IOException, BridgeException, HCPException {
        return SendBridgeNoneCommand((byte) 6);
    }

    //L2FILTER FUNCTIONS
    private boolean SendBridgeL2FilterLsCommand(byte bCmd, BridgeInfo bridgeInfoObj) throws IOException, BridgeException, HCPException {
        // The three wrappers below pass 9, 10 and 11 as bCmd, and the same packet builder turns
        // each into its request.
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        Bridge bridgeObj = new Bridge(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = bridgeObj.getBridgeL2FilterAddDeletePolPacket(bCmd, bridgeInfoObj);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return bridgeObj.retrieveBridgeNone(receiveUdpPacket, mSeqNum);
    }

    public boolean SendBridgeL2FilterAddPolCommand(BridgeInfo bridgeInfoObj) throws IOException, BridgeException, HCPException {
        return SendBridgeL2FilterLsCommand((byte) 9, bridgeInfoObj);
    }

    public boolean SendBridgeL2FilterDeletePolCommand(BridgeInfo bridgeInfoObj) throws IOException, BridgeException, HCPException {
        return SendBridgeL2FilterLsCommand((byte) 10, bridgeInfoObj);
    }

    public boolean SendBridgeL2FilterDeleteAllPolsCommand(BridgeInfo bridgeInfoObj) throws IOException, BridgeException, HCPException {
        return SendBridgeL2FilterLsCommand((byte) 11, bridgeInfoObj);
    }

    /**
     * Start and end indices go to the packet builder; the reply is decoded into a BridgeInfo array
     * of filter policies.
     */
    public BridgeInfo[] SendBridgeL2FilterListCommand(short sStartIndex, short sEndIndex) throws IOException, BridgeException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        Bridge bridgeObj = new Bridge(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = bridgeObj.getListL2FilterPolicyPacket(sStartIndex, sEndIndex);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return bridgeObj.retrieveBridgeL2FilterLsData(receiveUdpPacket, mSeqNum);
    }

    /**
     * Command 13 with no payload; the reply is decoded by retrieveBridge2Bytes into a short count.
     */
    public short SendBridgeNumberofL2FilterPoliciesCommand() throws IOException, BridgeException, HCPException {
        InetAddress srvrAddress = InetAddress.getByName(HCP_SERVER_IP);

        Bridge bridgeObj = new Bridge(srvrAddress, HCP_PORT, HCP_HOST_ID, HCP_DEVICE_ID, HCP_VERSION, SESSION_ID, ++mSeqNum);

        DatagramPacket sendUdpPacket = bridgeObj.getBridge0BytePacket((byte) 13);
        DatagramPacket receiveUdpPacket;

        try {
            receiveUdpPacket = SendReceiveHCPCommand(sendUdpPacket, RECEIVE_UDP_SIZE, API_TIMEOUT_MS, API_NO_RETRIES);
        } catch (IOException e) {
            throw new HCPException(HCPException.SKT_GENERAL_ERROR);
        }

        return bridgeObj.retrieveBridge2Bytes(receiveUdpPacket, mSeqNum);
    }
}
