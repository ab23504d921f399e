/*
 * Holds one NAT entry as plain fields: an interface name, an enable flag, local, remote and public
 * IP addresses with matching ports, a protocol number, and a DMZ address with its own flag.
 * Address setters take strings and replace the stored arrays with whatever Utils returns after
 * checking and converting them. The Str getters turn the stored bytes back into text through
 * Utils. Byte-array getters return the field itself, so writes through a returned array change
 * this entry.
 */
package symevan;

public class NATConf {

	public static final short NM_PROTO_TCP = 6;
	public static final short NM_PROTO_UDP = 17;
	public static final short NM_PROTO_ANY = 0;
	public static final short NM_PROTO_ICMP = 1;
	public static final short NM_PROTO_FRAG = 4;

	public static final short NATCONF_DATA_SIZE = 32;

	public static final short IF_NAME_SIZE = 10;
	public static final short IP_SIZE_INT = 4;
	public static final short NAT_ENABLED = 1;
	public static final short NAT_DISABLED = 0;

	public short getNATConfDataSize() {
		return NATCONF_DATA_SIZE;
	}

	byte cIfName[] = new byte[IF_NAME_SIZE];
	/**
	 * Stored as given; setEnableFlag does not check it against NAT_ENABLED or NAT_DISABLED.
	 */
	short iEnable;

	// respective IP addresses
	byte localAddr[] = new byte[IP_SIZE_INT];
	byte remoteAddr[] = new byte[IP_SIZE_INT];
	byte publicAddr[] = new byte[IP_SIZE_INT];

	// respective port numbers
	short localPort;
	short remotePort;
	short publicPort;

	// protocol field
	short protocol;

	// DMZ IP address and DMZ enable flag
	byte dmzIPAddress[] = new byte[IP_SIZE_INT];
	/**
	 * Only the value 1 reads as enabled in getDMZEnableFlag; any other byte, such as 2, reads as
	 * false.
	 */
	byte dmzEnable;

	public String getDMZIPAddressStr() {
		return Utils.makeIPStr(dmzIPAddress);
	}

	public byte[] getDMZIPAddress() {
		return dmzIPAddress;
	}

	public void setDMZIPAddress(String ipStr) throws UtilsException {

		// If Utils throws UtilsException, the assignment never runs, so the field keeps its
		// previous address.
		dmzIPAddress = Utils.validateAndConvertIPAddress(ipStr);
	}

	public void setDMZEnableFlag(boolean flag) {

		if (flag) {
			dmzEnable = 1;
		} else {
			dmzEnable = 0;
		}
	}

	public boolean getDMZEnableFlag() {

		if (dmzEnable == 1) {
			return true;
		} else {
			return false;
		}
	}

	public byte[] getIFName() {
		return cIfName;
	}

	public String getIFNameStr() {
		return Utils.makeStrFromArray(cIfName);
	}

	public void setIFName(byte[] ifname) {
		this.cIfName = ifname;
	}

	/**
	 * The string is converted by Utils and resized to IF_NAME_SIZE (10) bytes before it replaces
	 * the stored array.
	 */
	public void setIFNameStr(String ifNameStr) {
		byte ifname[] = Utils.resizeByteArray(Utils
				.stringToShortByteArray(ifNameStr), IF_NAME_SIZE);
		this.setIFName(ifname);
	}

	public short getEnableFlag() {
		return iEnable;
	}

	public void setEnableFlag(short enableValue) {
		iEnable = enableValue;
	}
	
	

	public String getLocalIPAddressStr() {
		return Utils.makeIPStr(localAddr);
	}

	public byte[] getLocalIPAddress() {
		return localAddr;
	}

	public void setLocalIPAddress(String ipStr) throws UtilsException{
		localAddr = Utils.validateAndConvertIPAddress(ipStr);
	}


	public String getRemoteIPAddressStr() {
		return Utils.makeIPStr(this.remoteAddr);
	}

	public byte[] getRemoteIPAddress() {
		return this.remoteAddr;
	}

	public void setRemoteIPAddress(String ipStr) throws UtilsException {
		this.remoteAddr = Utils.validateAndConvertIPAddress(ipStr);
	}

	public String getPublicIPAddressStr() {
		return Utils.makeIPStr(this.publicAddr);
	}

	public byte[] getPublicIPAddress() {
		return this.publicAddr;
	}

	public void setPublicIPAddress(String ipStr) throws UtilsException {
		this.publicAddr = Utils.validateAndConvertIPAddress(ipStr);
	}

	/**
	 * Ports are signed shorts, so a port above 32767 is held as a negative value; for example,
	 * 40000 is stored as -25536.
	 */
	public void setLocalPort(short port) {
		this.localPort = port;
	}

	public short getLocalPort() {
		return localPort;
	}

	public void setRemotePort(short port) {
		this.remotePort = port;
	}

	public short getRemotePort() {
		return remotePort;
	}

	public void setPublicPort(short port) {
		this.publicPort = port;
	}

	public short getPublicPort() {
		return publicPort;
	}

	public short getProtocol() {
		return protocol;
	}

	public void setProtocol(short p) {
		this.protocol = p;
	}

}
