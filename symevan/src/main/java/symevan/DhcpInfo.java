/*
 * Holds one DHCP subnet configuration or lease record as fixed-size byte buffers, plus a lease
 * time and two short status fields. Each byte-array setter passes the field and its argument to
 * Utils.CopyArray and never reassigns the field, so every buffer object is allocated once. Getters
 * return that same array, so writing into a returned array changes this object. The ...Str setters
 * turn text into bytes with Utils.stringToShortByteArray, resize the result with
 * Utils.resizeByteArray, and then call the matching byte setter. The ...Str getters turn a buffer
 * back into text with Utils.makeStrFromArray.
 */
package symevan;

public class DhcpInfo {

    /**
     * Every address buffer is 16 bytes long. MAX_IPLENGTH aliases this value, so the address
     * fields and the resize in each address ...Str setter use the same length.
     */
    public static final short IP_ADDRESS_SIZE = 16;
    public static final short MAC_ADDRESS_SIZE = 20;
	
	/**
	 * These are the bounds for leasetime; setLeasetime and setLeasetimeStr store their value
	 * without comparing it to them.
	 */
	public static final int
		MIN_LEASETIME 		= 0,
		MAX_LEASETIME 		= 7;
    public static final int MAX_SERVERNAME       = 50;
    public static final int MAX_FILENAME         = 50;
    public static final int MAX_IFNAME           = 20;
    public static final int MAX_MACADDRESS      = 20;
    public static final int MAX_TIMELEN         = 32;
    public static final int MAX_HOSTNAME        = 32;
    public static final int MAX_HWADDRESS       = 32;
	public static final int MAX_IPLENGTH		= IP_ADDRESS_SIZE;
	public static final int NM_START            = 1;
	public static final int NM_STOP             = 0;

	/**
	 * The fields have package access, so other classes in symevan can read or write these buffers
	 * directly without going through CopyArray.
	 */
	byte[] subnet     = new byte[MAX_IPLENGTH];
    byte[] netmask    = new byte[MAX_IPLENGTH];
    byte[] startip    = new byte[MAX_IPLENGTH];
    byte[] endip      = new byte[MAX_IPLENGTH];
    byte[] broadcast  = new byte[MAX_IPLENGTH];
    byte[] gateway    = new byte[MAX_IPLENGTH];
    byte[] dns        = new byte[MAX_IPLENGTH];
    byte[] secondary_dns = new byte[MAX_IPLENGTH];
    int    leasetime;
    byte[] servername = new byte[MAX_SERVERNAME];
    byte[] filename   = new byte[MAX_FILENAME];
    /**
     * The interface name buffer is MAX_IFNAME (20) bytes, not 16 like the address buffers, and
     * setIfNameStr resizes to this length to match.
     */
    byte[] ifname     = new byte[MAX_IFNAME];
    byte[] macaddr    = new byte[MAX_MACADDRESS];
    byte[] ipaddr     = new byte[MAX_IPLENGTH];
    byte[] starttime  = new byte[MAX_TIMELEN];
    byte[] endtime    = new byte[MAX_TIMELEN];
    byte[] stamp      = new byte[MAX_TIMELEN];
    byte[] hardwareaddr = new byte[MAX_HWADDRESS];
    byte[] hostname   = new byte[MAX_HOSTNAME];
	/**
	 * The setters for these two shorts store any value without checking it.
	 */
	short iStatus;
	short iPadding;

	public short getStatus() { return iStatus; }
    public void setStatus(short status) { iStatus = status; }
    
	public short getPadding() { return iPadding; }
    public void setPadding(short padding) { iPadding = padding; }

	public int getLeasetime() { return leasetime; }
	/**
	 * Returns decimal text; for example, a leasetime of 7 gives "7".
	 */
	public String getLeasetimeStr() { return Integer.toString(leasetime); }
    public void setLeasetime(int time) { leasetime = time; }
    /**
     * Integer.parseInt takes an optional sign and decimal digits only: "7" stores 7, while "", "
     * 7" or null throw NumberFormatException and leave leasetime unchanged.
     */
    public void setLeasetimeStr(String timeStr) { leasetime = Integer.parseInt(timeStr); }

   	public byte[] getSubnet() { return subnet; }
    public void setSubnet(byte[] sub) { Utils.CopyArray(subnet, sub); }	
    public void setSubnetStr(String subnetStr)
    {
    	byte[] tempSubnet = Utils.stringToShortByteArray(subnetStr);
    	// The local subnet hides the field, so setSubnet receives the resized temporary array and
    	// the field is filled through CopyArray rather than replaced.
    	byte[] subnet = Utils.resizeByteArray(tempSubnet,IP_ADDRESS_SIZE);
    	setSubnet(subnet);
    }
    
   	public byte[] getNetmask() { return netmask; }
   	public String getNetmaskStr() { return Utils.makeStrFromArray(netmask); }
    public void setNetmask(byte[] mask) { Utils.CopyArray(netmask, mask); }
    public void setNetmaskStr(String maskStr)
    {
		byte[] tmpmask = Utils.stringToShortByteArray(maskStr);
		byte[] mask = Utils.resizeByteArray(tmpmask,IP_ADDRESS_SIZE);
		setNetmask(mask);    	
    }
    
   	public byte[] getStartIp() { return startip; }
   	public void setStartip(byte[] start) { Utils.CopyArray(startip, start); }
   	public void setStartipStr(String ipStr)
   	{
		byte[] tmpip = Utils.stringToShortByteArray(ipStr);
		// Same three steps as the other address setters: text to bytes, resize to 16, then copy
		// through the byte setter.
		byte[] ip = Utils.resizeByteArray(tmpip,IP_ADDRESS_SIZE);
		setStartip(ip);    	
   	}
   	public String getStartIpStr() { return Utils.makeStrFromArray(startip); }

   	public byte[] getEndIp() { return endip; }
   	public String getEndIpStr() { return Utils.makeStrFromArray(endip); }
    public void setEndip(byte[] end) { Utils.CopyArray(endip, end); }
    public void setEndipStr(String ipStr)
    {
 		byte[] tmpip = Utils.stringToShortByteArray(ipStr);
		byte[] ip = Utils.resizeByteArray(tmpip,IP_ADDRESS_SIZE);
		setEndip(ip);  	
    }
    
   	public byte[] getBroadcast() { return broadcast; }
    public void setBroadcast(byte[] bcast) { Utils.CopyArray(broadcast, bcast); }
    public void setBroadcastStr(String bcStr)
    { 	
		byte[] tmpbc = Utils.stringToShortByteArray(bcStr);
		byte[] bc = Utils.resizeByteArray(tmpbc,IP_ADDRESS_SIZE);
		setBroadcast(bc);   	
    }
    
   	public byte[] getGateway() { return gateway; }
   	public String getGatewayStr() { return Utils.makeStrFromArray(gateway); }
    public void setGateway(byte[] gate) { Utils.CopyArray(gateway, gate); }
    public void setGatewayStr(String gatewayStr)
    {
    	byte[] tmpgw = Utils.stringToShortByteArray(gatewayStr);
		// As in setSubnetStr, the local gateway hides the field, which is written only through
		// setGateway.
		byte[] gateway = Utils.resizeByteArray(tmpgw,IP_ADDRESS_SIZE);
		setGateway(gateway);
    }
    
   	public byte[] getDns() { return dns; }
   	public String getDnsStr() { return Utils.makeStrFromArray(dns); }
    public void setDns(byte[] d) { Utils.CopyArray(dns, d); }
    
    public void setDnsStr(String dnsStr)
    {
    	byte[] tmpdns = Utils.stringToShortByteArray(dnsStr);
		// The local dns hides the field; the field keeps its identity and is filled through
		// setDns.
		byte[] dns = Utils.resizeByteArray(tmpdns,IP_ADDRESS_SIZE);
		setDns(dns);
    }
    
   	public byte[] getSecondaryDns() { return secondary_dns; }
   	public String getSecondaryDnsStr() { return Utils.makeStrFromArray(secondary_dns); }
    public void setSecondaryDns(byte[] d2) { Utils.CopyArray(secondary_dns, d2); }
    
    public void setSecondaryDnsStr(String secDnsStr)
    {
    	byte[] tmpsdns = Utils.stringToShortByteArray(secDnsStr);
		// secondary_dns has its own 16-byte buffer, separate from dns, so setting one never
		// touches the other.
		byte[] secDns = Utils.resizeByteArray(tmpsdns,IP_ADDRESS_SIZE);		                            	
		setSecondaryDns(secDns);    	
    }
    
   	public byte[] getServername() { return servername; }
    public void setServername(byte[] sname) { Utils.CopyArray(servername, sname); }
    
   	public byte[] getFilename() { return filename; }
    public void setFilename(byte[] file) { Utils.CopyArray(filename, file); }
    
   	public byte[] getIfname() { return ifname; }
   	public String getIfNameStr() { return Utils.makeStrFromArray(ifname); }
    public void setIfname(byte[] ifn) { Utils.CopyArray(ifname, ifn); }

    public void setIfNameStr(String ifNameStr)
    {
		byte[] tmpif = Utils.stringToShortByteArray(ifNameStr);
		// This resizes to MAX_IFNAME (20) instead of IP_ADDRESS_SIZE to match the ifname buffer;
		// the local ifname again hides the field.
		byte[] ifname = Utils.resizeByteArray(tmpif,MAX_IFNAME);
		setIfname(ifname);    	
    }
    
   	public byte[] getMacaddr() { return macaddr; }
    public void setMacaddr(byte[] mac) { Utils.CopyArray(macaddr, mac); }
    
   	public byte[] getIpAddr() { return ipaddr; }
    /**
     * ipaddr uses the 16-byte address size but is set only from bytes, with no string form.
     */
    public void setIpAddr(byte[] ipAddr) { Utils.CopyArray(ipaddr, ipAddr); }
    
   	public byte[] getStarttime() { return starttime; }
    public void setStarttime(byte[] stime) { Utils.CopyArray(starttime, stime); }
    
   	public byte[] getEndtime() { return endtime; }
    public void setEndtime(byte[] etime) { Utils.CopyArray(endtime, etime); }
    
   	public byte[] getStamp() { return stamp; }
    /**
     * stamp, starttime and endtime each hold MAX_TIMELEN (32) bytes and are set only from raw byte
     * arrays.
     */
    public void setStamp(byte[] s) { Utils.CopyArray(stamp, s); }
    
   	public byte[] getHardwareAddr() { return hardwareaddr; }
    public void setHardwareAddr(byte[] hardware) { Utils.CopyArray(hardwareaddr, hardware); }
    
   	public byte[] getHostname() { return hostname; }
    /**
     * hostname holds MAX_HOSTNAME (32) bytes and, like macaddr and hardwareaddr, is set only from
     * raw byte arrays.
     */
    public void setHostname(byte[] host) { Utils.CopyArray(hostname, host); }
}
