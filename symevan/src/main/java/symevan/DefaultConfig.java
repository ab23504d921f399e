/*
 * Holds one set of router defaults as package-visible fields and turns them into config text.
 * Nearly every value is a String that starts as UNKNOWN, VPI and VCI start at -1, and the ADSL
 * standard is an int bitmask that starts at 0. Callers fill the fields through the setters.
 * toString then walks the fields in a fixed tag order and hands each one to appendLine, which
 * drops null or empty values. On the way, getAdslStandardStr turns the bitmask into
 * space-separated names.
 */
package symevan;

/*
** The router configuration as held in config.ini (see HCPCommand.ReadDefaultConfigFile
** and HCPCommand.WriteDefaultConfigFile). Values not read yet are "UNKNOWN".
 */
public class DefaultConfig {

	/**
	 * Placeholder shared by every String field until a setter runs; toString writes it out like
	 * any other non-empty value, so an unread field still gets a line.
	 */
	static final String UNKNOWN = "UNKNOWN";
	/**
	 * Bit i of iAdslStandard selects entry i, so the order of these 16 names is fixed by the bit
	 * layout; bits 16 and above have no name and getAdslStandardStr ignores them.
	 */
	static final String[] ADSL_STANDARD_NAMES = {
		"ANNEXA_T1_413", "RESERVED1", "ANNEXA_G_DMT", "ANNEXB_G_DMT",
		"RESERVED2", "RESERVED3", "RESERVED4", "RESERVED5",
		"ANNEXA_DSL2", "ANNEXB_DSL2", "RESERVED6", "RESERVED7",
		"ANNEXL_DSL2", "ANNEXM_DSL2", "ANNEXB_DSL2PLUS", "ANNEXA_DSL2PLUS"
	};

	/**
	 * -1 marks VPI and VCI as unset; toString writes it as "-1" rather than dropping the line.
	 */
	short sVPI = -1;
	short sVCI = -1;
	/**
	 * Bitmask over ADSL_STANDARD_NAMES; 0 renders as an empty string, so no ADSL_STANDARD line is
	 * written for it.
	 */
	int iAdslStandard = 0;
	String sEncapsulation = UNKNOWN;
	String sProtocol = UNKNOWN;
	String sWanIP = UNKNOWN;
	String sWanNetmask = UNKNOWN;
	String sWanNatEnabledStatus = UNKNOWN;
	String sDhcpEnabledStatus = UNKNOWN;
	String sPPPUsername = UNKNOWN;
	String sPPPPassword = UNKNOWN;
	String sPPPAuth = UNKNOWN;
	String sPPPOEDailingMode = UNKNOWN;
	String sPPPOEIdleTimeOut = UNKNOWN;
	String sEth0DefaultIP = UNKNOWN;
	String sEth0DefaultSubnetMask = UNKNOWN;
	String sEth0DhcpEnable = UNKNOWN;
	String sUsb0DefaultIP = UNKNOWN;
	String sUsb0DefaultSubnetMask = UNKNOWN;
	String sUsb0DhcpEnable = UNKNOWN;
	String sEthUsbBridgeEnable = UNKNOWN;
	String sEth0DhcpStartIP = UNKNOWN;
	String sEth0DhcpEndIP = UNKNOWN;
	String sEth0DhcpSubnetMask = UNKNOWN;
	String sEth0DhcpGateway = UNKNOWN;
	String sEth0DhcpPrimaryDNS = UNKNOWN;
	String sEth0DhcpSecondaryDNS = UNKNOWN;
	String sEth0DhcpLeaseDays = UNKNOWN;
	String sUsb0DhcpStartIP = UNKNOWN;
	String sUsb0DhcpEndIP = UNKNOWN;
	String sUsb0DhcpSubnetMask = UNKNOWN;
	String sUsb0DhcpGateway = UNKNOWN;
	String sUsb0DhcpPrimaryDNS = UNKNOWN;
	String sUsb0DhcpSecondaryDNS = UNKNOWN;
	String sUsb0DhcpLeaseDays = UNKNOWN;
	String sLanguage = UNKNOWN;
	String sDefaultAdminName = UNKNOWN;
	String sDefaultAdminPassword = UNKNOWN;

	public short getVPI() { return sVPI; }
	public void setVPI(short vpi) { sVPI = vpi; }

	public short getVCI() { return sVCI; }
	public void setVCI(short vci) { sVCI = vci; }

	/**
	 * Only the raw mask is kept; the names are derived from it on each getAdslStandardStr call,
	 * and there is no getter for the int itself.
	 */
	public void setAdslStandard(int adslStandard) { iAdslStandard = adslStandard; }

	/**
	 * Tests bits 0 to 15 in turn and appends the matching name. Example: 0x8105 has bits 0, 2, 8
	 * and 15 set, giving "ANNEXA_T1_413 ANNEXA_G_DMT ANNEXA_DSL2 ANNEXA_DSL2PLUS".
	 */
	public String getAdslStandardStr() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < ADSL_STANDARD_NAMES.length; i++) {
			if ((iAdslStandard & (1 << i)) != 0) {
				// An empty buffer marks the first name, so a space goes before every later name
				// and the result has no leading or trailing space.
				sb.append(sb.length() == 0 ? "" : " ").append(ADSL_STANDARD_NAMES[i]);
			}
		}
		return sb.toString();
	}

	public String getEncapsulation() { return sEncapsulation; }
	public void setEncapsulation(String encapsulation) { sEncapsulation = encapsulation; }

	public String getProtocol() { return sProtocol; }
	public void setProtocol(String protocol) { sProtocol = protocol; }

	public String getWanIP() { return sWanIP; }
	public void setWanIP(String wanIP) { sWanIP = wanIP; }

	public String getWanNetmask() { return sWanNetmask; }
	public void setWanNetmask(String wanNetmask) { sWanNetmask = wanNetmask; }

	public String getWanNatEnabledStatus() { return sWanNatEnabledStatus; }
	public void setWanNatEnabledStatus(String status) { sWanNatEnabledStatus = status; }

	public String getDhcpEnabledStatus() { return sDhcpEnabledStatus; }
	public void setDhcpEnabledStatus(String status) { sDhcpEnabledStatus = status; }

	public String getPPPUsername() { return sPPPUsername; }
	public void setPPPUsername(String username) { sPPPUsername = username; }

	public String getPPPPassword() { return sPPPPassword; }
	public void setPPPPassword(String password) { sPPPPassword = password; }

	public String getPPPAuth() { return sPPPAuth; }
	public void setPPPAuth(String auth) { sPPPAuth = auth; }

	public String getPPPOEDailingMode() { return sPPPOEDailingMode; }
	public void setPPPOEDailingMode(String mode) { sPPPOEDailingMode = mode; }

	public String getPPPOEIdleTimeOut() { return sPPPOEIdleTimeOut; }
	public void setPPPOEIdleTimeOut(String timeOut) { sPPPOEIdleTimeOut = timeOut; }

	public String getEth0DefaultIP() { return sEth0DefaultIP; }
	public void setEth0DefaultIP(String ip) { sEth0DefaultIP = ip; }

	public String getEth0DefaultSubnetMask() { return sEth0DefaultSubnetMask; }
	public void setEth0DefaultSubnetMask(String mask) { sEth0DefaultSubnetMask = mask; }

	public String getEth0DhcpEnable() { return sEth0DhcpEnable; }
	public void setEth0DhcpEnable(String enable) { sEth0DhcpEnable = enable; }

	public String getUsb0DefaultIP() { return sUsb0DefaultIP; }
	public void setUsb0DefaultIP(String ip) { sUsb0DefaultIP = ip; }

	public String getUsb0DefaultSubnetMask() { return sUsb0DefaultSubnetMask; }
	public void setUsb0DefaultSubnetMask(String mask) { sUsb0DefaultSubnetMask = mask; }

	public String getUsb0DhcpEnable() { return sUsb0DhcpEnable; }
	public void setUsb0DhcpEnable(String enable) { sUsb0DhcpEnable = enable; }

	public String getEthUsbBridgeEnable() { return sEthUsbBridgeEnable; }
	public void setEthUsbBridgeEnable(String enable) { sEthUsbBridgeEnable = enable; }

	public String getEth0DhcpStartIP() { return sEth0DhcpStartIP; }
	public void setEth0DhcpStartIP(String ip) { sEth0DhcpStartIP = ip; }

	public String getEth0DhcpEndIP() { return sEth0DhcpEndIP; }
	public void setEth0DhcpEndIP(String ip) { sEth0DhcpEndIP = ip; }

	public String getEth0DhcpSubnetMask() { return sEth0DhcpSubnetMask; }
	public void setEth0DhcpSubnetMask(String mask) { sEth0DhcpSubnetMask = mask; }

	public String getEth0DhcpGateway() { return sEth0DhcpGateway; }
	public void setEth0DhcpGateway(String ip) { sEth0DhcpGateway = ip; }

	public String getEth0DhcpPrimaryDNS() { return sEth0DhcpPrimaryDNS; }
	public void setEth0DhcpPrimaryDNS(String ip) { sEth0DhcpPrimaryDNS = ip; }

	public String getEth0DhcpSecondaryDNS() { return sEth0DhcpSecondaryDNS; }
	public void setEth0DhcpSecondaryDNS(String ip) { sEth0DhcpSecondaryDNS = ip; }

	public String getEth0DhcpLeaseDays() { return sEth0DhcpLeaseDays; }
	public void setEth0DhcpLeaseDays(String days) { sEth0DhcpLeaseDays = days; }

	public String getUsb0DhcpStartIP() { return sUsb0DhcpStartIP; }
	public void setUsb0DhcpStartIP(String ip) { sUsb0DhcpStartIP = ip; }

	public String getUsb0DhcpEndIP() { return sUsb0DhcpEndIP; }
	public void setUsb0DhcpEndIP(String ip) { sUsb0DhcpEndIP = ip; }

	public String getUsb0DhcpSubnetMask() { return sUsb0DhcpSubnetMask; }
	public void setUsb0DhcpSubnetMask(String mask) { sUsb0DhcpSubnetMask = mask; }

	public String getUsb0DhcpGateway() { return sUsb0DhcpGateway; }
	public void setUsb0DhcpGateway(String ip) { sUsb0DhcpGateway = ip; }

	public String getUsb0DhcpPrimaryDNS() { return sUsb0DhcpPrimaryDNS; }
	public void setUsb0DhcpPrimaryDNS(String ip) { sUsb0DhcpPrimaryDNS = ip; }

	public String getUsb0DhcpSecondaryDNS() { return sUsb0DhcpSecondaryDNS; }
	public void setUsb0DhcpSecondaryDNS(String ip) { sUsb0DhcpSecondaryDNS = ip; }

	public String getUsb0DhcpLeaseDays() { return sUsb0DhcpLeaseDays; }
	public void setUsb0DhcpLeaseDays(String days) { sUsb0DhcpLeaseDays = days; }

	/**
	 * Language and the two admin values have setters only; they are read back through the fields
	 * themselves, as toString and the tests do.
	 */
	public void setLanguage(String language) { sLanguage = language; }
	public void setDefaultAdminName(String name) { sDefaultAdminName = name; }
	public void setDefaultAdminPassword(String password) { sDefaultAdminPassword = password; }

	/*
	** The config.ini text: one "TAG = value" line per value, as ReadDefaultConfigFile parses it.
	** An empty value has no line, since a tag alone is refused by the reader.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Line order follows this sequence of calls, not the field declarations; the bridge-enable
		// tag comes after the whole USB0 DHCP block.
		appendLine(sb, "VPI", String.valueOf(sVPI));
		appendLine(sb, "VCI", String.valueOf(sVCI));
		appendLine(sb, "ENCAPSULATION", sEncapsulation);
		// Written as the name list, not the number, so a mask of 0 leaves this tag out altogether.
		appendLine(sb, "ADSL_STANDARD", getAdslStandardStr());
		appendLine(sb, "PROTOCOL", sProtocol);
		appendLine(sb, "WAN_IP", sWanIP);
		appendLine(sb, "WAN_NETMASK", sWanNetmask);
		appendLine(sb, "WAN_ENABLE_NAT", sWanNatEnabledStatus);
		appendLine(sb, "WAN_ENABLE_DHCP", sDhcpEnabledStatus);
		appendLine(sb, "PPP_USERNAME", sPPPUsername);
		appendLine(sb, "PPP_PASSWORD", sPPPPassword);
		appendLine(sb, "PPP_AUTH", sPPPAuth);
		appendLine(sb, "PPPOE_DIALING_MODE", sPPPOEDailingMode);
		appendLine(sb, "PPPOE_IDLE_TIMEOUT", sPPPOEIdleTimeOut);
		appendLine(sb, "DEFAULT_ETH0_IP", sEth0DefaultIP);
		appendLine(sb, "DEFAULT_ETH0_SUBNET_MASK", sEth0DefaultSubnetMask);
		appendLine(sb, "ETH0_DHCP_ENABLE", sEth0DhcpEnable);
		appendLine(sb, "ETH0_DHCP_START_IP", sEth0DhcpStartIP);
		appendLine(sb, "ETH0_DHCP_END_IP", sEth0DhcpEndIP);
		appendLine(sb, "ETH0_DHCP_SUBNET_MASK", sEth0DhcpSubnetMask);
		appendLine(sb, "ETH0_DHCP_GATEWAY", sEth0DhcpGateway);
		appendLine(sb, "ETH0_DHCP_PRIMARY_DNS", sEth0DhcpPrimaryDNS);
		appendLine(sb, "ETH0_DHCP_SECONDARY_DNS", sEth0DhcpSecondaryDNS);
		appendLine(sb, "ETH0_DHCP_LEASE_DAYS", sEth0DhcpLeaseDays);
		appendLine(sb, "DEFAULT_USB0_IP", sUsb0DefaultIP);
		appendLine(sb, "DEFAULT_USB0_SUBNET_MASK", sUsb0DefaultSubnetMask);
		appendLine(sb, "USB0_DHCP_ENABLE", sUsb0DhcpEnable);
		appendLine(sb, "USB0_DHCP_START_IP", sUsb0DhcpStartIP);
		appendLine(sb, "USB0_DHCP_END_IP", sUsb0DhcpEndIP);
		appendLine(sb, "USB0_DHCP_SUBNET_MASK", sUsb0DhcpSubnetMask);
		appendLine(sb, "USB0_DHCP_GATEWAY", sUsb0DhcpGateway);
		appendLine(sb, "USB0_DHCP_PRIMARY_DNS", sUsb0DhcpPrimaryDNS);
		appendLine(sb, "USB0_DHCP_SECONDARY_DNS", sUsb0DhcpSecondaryDNS);
		appendLine(sb, "USB0_DHCP_LEASE_DAYS", sUsb0DhcpLeaseDays);
		appendLine(sb, "ETH0_USB0_BRIDGE_ENABLE", sEthUsbBridgeEnable);
		appendLine(sb, "LANGUAGE", sLanguage);
		appendLine(sb, "DEFAULT_ADMIN_USERNAME", sDefaultAdminName);
		appendLine(sb, "DEFAULT_ADMIN_PASSWORD", sDefaultAdminPassword);
		return sb.toString();
	}

	/**
	 * Writes tag, " = ", value and a newline, or nothing at all when value is null or empty.
	 */
	private static void appendLine(StringBuffer sb, String tag, String value) {
		// The null test comes first so a null field never reaches length(); a field set to null
		// through a setter is thus skipped rather than written.
		if (value != null && value.length() > 0) {
			sb.append(tag).append(" = ").append(value).append("\n");
		}
	}
}
