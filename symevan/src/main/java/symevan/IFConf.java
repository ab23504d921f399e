/*
 * Holds one network interface's configuration in fixed-size byte buffers and short and int fields,
 * with request bits and interface flag constants used with them. String setters convert text
 * through Utils helpers and pass the result to the array setters. The array setters hand the
 * existing buffer to Utils.CopyArray instead of assigning, so setters never replace the buffer
 * objects created at construction. Request bits are cleared by initRequest and added by the
 * writeRequest methods. getFlagsStr names one flag bit of ulFlags.
 */
package symevan;

public class IFConf {

	public static final short AF_INET = 2;
	public static final short IF_NAME_SIZE = 16;
	public static final short IP_ADDRESS_SIZE = 16;
	public static final short MAC_ADDRESS_SIZE = 20;

	// IF Request types
	public static final short REQ_IPADDR = 			(short)0x0001;
	public static final short REQ_NETMASK = 			(short)0x0002;
	public static final short REQ_BROADCAST = 		(short)0x0004;
	public static final short REQ_MTU = 		(short)0x0008;
	public static final short REQ_FLAGS = 		(short)0x0010;
	public static final short REQ_DST = 		(short)0x0020;
	
	// IF Flag types
	public static final int IFF_UP = 			1;
	public static final int IFF_BROADCAST = 	2;
	public static final int IFF_DEBUG = 		4;
	public static final int IFF_LOOPBACK = 		8;
	public static final int IFF_POINTOPOINT = 	16;
	public static final int IFF_BRIDGE = 		32;
	public static final int IFF_RUNNING = 		64;
	public static final int IFF_NOARP = 		128;
	public static final int IFF_PROMISC = 		256;
	public static final int IFF_ALLMULTI = 		512;
	public static final int IFF_OACTIVE = 		1024;
	public static final int IFF_SIMPLEX = 		2048;
	public static final int IFF_LINK0 = 		4096;
	public static final int IFF_LINK2 = 		16384;
	public static final int IFF_ALTPHYS = 		16384;
	public static final int IFF_MULTICAST = 	32768;
	public static final int IFF_ASYLINK = 		4096;

	/**
	 * The getters return these same arrays, so a caller writing into a returned array changes this
	 * object.
	 */
	byte[] aucIfName =  new byte[IF_NAME_SIZE];
	short	uiAddrFamily;
	byte[] aucIpAddr =  new byte[IP_ADDRESS_SIZE];
	byte[] aucMacAddr = new byte[MAC_ADDRESS_SIZE];
	short 	uiMacLen;
	byte[] aucNetMask = new byte[IP_ADDRESS_SIZE];
	byte[] aucBroadCast = new byte[IP_ADDRESS_SIZE];
	int ulIfMtu;
	int ulFlags;
	byte[] aucAliasAddr = new byte[IP_ADDRESS_SIZE];
	/**
	 * Bit set of REQ_ constants: initRequest zeroes it and each writeRequest method ORs in one
	 * bit, so initRequest, writeRequest_ip, then writeRequest_netmask leaves 0x0003.
	 */
	short ulRequest;
	short iPadding;
	
	public short getAddrFamily() { return uiAddrFamily; }
	public void setAddrFamily(short addrFamily) { uiAddrFamily = addrFamily; }

	public short getMacLen() { return uiMacLen; }
	public void setMacLen(short macLen) { uiMacLen = macLen; }

	public short getRequest() { return ulRequest; }
	public void setRequest(short request) { ulRequest = request; }

	public void initRequest() { setRequest((short)0); }
	public void writeRequest_ip() { ulRequest |= REQ_IPADDR; }
	public void writeRequest_netmask() { ulRequest |= REQ_NETMASK; }
	
	public short getPadding() { return iPadding; }
	public void setPadding(short padding) { iPadding = padding; }

	public int getIfMtu() { return ulIfMtu; }
	public void setIfMtu(int ifMtu) { ulIfMtu = ifMtu; }

	public int getFlags() { return ulFlags; }
	/**
	 * Masks ulFlags with iIndex and names the result, so iIndex should be a single IFF_ bit: with
	 * ulFlags 0x41 and IFF_RUNNING the answer is "Running". An unset bit, a mask that leaves
	 * several bits, or any bit above IFF_ALLMULTI returns an empty string.
	 */
	public String getFlagsStr(int iIndex) {
		String strRet = new String();
		int iFlag = ulFlags & iIndex;
		
		switch (iFlag) {
			case 1 :
				strRet = "Up";
				break;
			case 2 :
				strRet = "Broadcast";
				break;
			case 4 :
				strRet = "Debug";
				break;
			case 8 :
				strRet = "Loopback";
				break;
			case 16 :
				strRet = "Point-to-Point";
				break;
			case 32 :
				strRet = "Bridge";
				break;
			case 64 :
				strRet = "Running";
				break;
			case 128 :
				strRet = "No Arp";
				break;
			case 256 :
				strRet = "Promiscuous";
				break;
			case 512 :
				strRet = "Receive all multicast";
				break;
			default :
				strRet = "";
				break;
		}
		return strRet;
	}
	public void setFlags(int flags) { ulFlags = flags; }

	public byte[] getIfName() { return aucIfName; }
	public String getIfNameStr() { 
		return Utils.makeStrFromArray(aucIfName);
	}
        /**
         * Converts the text with Utils.stringToShortByteArray, passes it through
         * Utils.resizeByteArray with IF_NAME_SIZE, then copies the result into aucIfName through
         * setIfName.
         */
        public void setIfNameStr(String ifNameStr) {
             byte[] ifName = Utils.resizeByteArray(Utils.stringToShortByteArray( ifNameStr ), IF_NAME_SIZE);
             setIfName ( ifName );   
        }
	public void setIfName(byte[] ifName) {
		// Just copy the bytes into the buffer.
		Utils.CopyArray(aucIfName, ifName);
	}

	public byte[] getIpAddr() { return aucIpAddr; }
	public String getIpAddrStr() { 
		return Utils.makeStrFromArray(aucIpAddr);
	}
        /**
         * Same conversion path as setIfNameStr, sized with IP_ADDRESS_SIZE; getIpAddrStr reads the
         * buffer back through Utils.makeStrFromArray, and the netmask pair works the same way.
         */
        public void setIpAddrStr( String ipStr ) {
            byte[] ip = Utils.resizeByteArray(Utils.stringToShortByteArray(ipStr), IP_ADDRESS_SIZE);
                setIpAddr(ip);
	}
	public void setIpAddr(byte[] ipAddr) {
		Utils.CopyArray(aucIpAddr, ipAddr);

	}

	public byte[] getMacAddr() { return aucMacAddr; }
	/**
	 * The MAC, broadcast and alias buffers have no string setters and are filled only from byte
	 * arrays.
	 */
	public void setMacAddr(byte[] macAddr) {
		
        Utils.CopyArray(aucMacAddr, macAddr);
	}

	public byte[] getNetMask() { return aucNetMask; }
	public String getNetMaskStr() { 
		return Utils.makeStrFromArray(aucNetMask);
	}
        public void setNetMaskStr( String netMaskStr ) { 
             byte[] netMask = Utils.resizeByteArray(Utils.stringToShortByteArray( netMaskStr ), IP_ADDRESS_SIZE);
             setNetMask( netMask );
        }
	public void setNetMask(byte[] netMask) {
		Utils.CopyArray(aucNetMask, netMask);
	}
	
	public byte[] getBroadCast() { return aucBroadCast; }
	public void setBroadCast(byte[] broadCast) {
		Utils.CopyArray(aucBroadCast, broadCast);
	}

	public byte[]  getAliasAddr() { return aucAliasAddr; }
	public void setAliasAddr(byte[] aliasAddr) {
		Utils.CopyArray(aucAliasAddr, aliasAddr);
	}

}
