/*
 * Holds one bridge record as plain fields with get and set methods: interface names, vpi and vci
 * values, an encapsulation code, vpn fields, a macaddr array, traffic counters, bridge mode and
 * port status, and layer-2 filter rule fields. Byte-array fields start at fixed lengths set by the
 * SL_ and MAX_ constants, and most array setters pass their input through Utils.resizeByteArray
 * and store whatever array it returns. The Get...Str methods turn stored codes into display text
 * using the constants declared at the top. No setter depends on another, so calls can come in any
 * order.
 */
package symevan;

public class BridgeInfo {

	// Define Constants
    public final static short MAX_PORTS = 20;
    public final static short MAX_IF_LEN = 10;
	public final static byte NM_DISABLE	= 0;
	public final static byte NM_ENABLE	= 1;
	/**
	 * NM_BRIDGE_ENABLE and NM_BRIDGE_DISABLE are the codes that both GetBridgeModeStr and
	 * GetBridgePortStatusStr test; NM_BRIDGE_ENABLE shares the value 1 with NM_ENABLE and
	 * NM_MULTIPORT_ENABLE, so a stored 1 reads as Enabled whichever constant set it.
	 */
	public final static byte NM_BRIDGE_ENABLE = 1;
	public final static byte NM_BRIDGE_DISABLE = 2;
	public final static byte NM_MULTIPORT_ENABLE = 1;
	public final static byte NM_MULTIPORT_DISABLE = 2;
	/**
	 * Only NM_VC is tested by GetEncapStr; every other encap value, including the default 0 of a
	 * new object, is shown as LLC.
	 */
	public final static byte NM_LLC = 1;
	public final static byte NM_VC = 2;

	/**
	 * acValue codes read by GetAcValueStr; because F_DROP is 0, a fresh object with no SetAcValue
	 * call reports Drop.
	 */
	public final static int F_DROP = 0;	
	public final static int F_ALLOW = 1;

	/**
	 * type codes read by GetTypeStr; SMACRULE is 0, so an object whose type was never set reports
	 * SMAC Rule.
	 */
	public final static int SMACRULE = 0;
	public final static int BIMACRULE = 1;
	public final static int DMACRULE = 2;
	public final static int PROTORULE = 3;
	public final static int VLANRULE = 4;
	public final static int PORTRULE = 5;

	/**
	 * Lengths of the fixed byte-array fields; macaddr and bridgeState both start at 20 bytes,
	 * while the layer-2 filter address uses 6, the value of SL_L2MACADDR.
	 */
	public final static byte SL_MACADDR = 20;
	public final static byte SL_BRIDGESTATE = 20;
	public final static byte SL_PORTNAME = 32;
	public final static byte SL_VLANAME = 32;
	public final static byte SL_L2MACADDR = 6;


	// Define Variables
	short iIfCount;
	
	/**
	 * Table of MAX_PORTS rows, each MAX_IF_LEN bytes at construction; GetIfNames returns the row
	 * itself, so a caller's writes into it change this object.
	 */
	public byte aIfNames[][] = new byte[MAX_PORTS][MAX_IF_LEN];

	public byte ifname[] = new byte[MAX_IF_LEN];
	short vpi;	
	int vci;	
	byte encap;
	byte vpnEnable;
	int vpnId;
	int vpnOUI;
	public byte[] macaddr = new byte[SL_MACADDR];
	public byte[] bridgeState = new byte[SL_BRIDGESTATE];
	/**
	 * Priority, set by SetBridgePvcLSPriority, and the short priority below, set by
	 * SetL2FilterLsPriority, are separate fields that differ only in case.
	 */
	byte Priority;
	int lLinkCost;
	int ulRxCnt;	 
	int ulTxCnt;	 
	int ulRxFail;	 
	int ulTxFail;	 
	int ulSentUpStk;
	int ulRxTotal;	 
	int ulTxTotal;	 
	int ulFloodTotal;
	int ulDropTotal; 
	int ulFwdTotal;	 
	byte bridgeMode;
	byte bridgePortStatus;
	int lCacheTimer;
	int filterId;
	int acValue;
	public byte[] portName = new byte[SL_PORTNAME];
	public byte[] vlanName = new byte[SL_VLANAME];
	int type;
	int protoType;
	short priority;
	public byte[] macAddrL2 = new byte[6];


  	// Constructor
  	public BridgeInfo () {
	}

	/**
	 * Stored on its own: SetIfNames neither reads nor updates this count.
	 */
	public void SetIfCount(short ifCount) {
		iIfCount = ifCount;
	}

	public short GetIfCount() {
		return iIfCount;
	}

	/**
	 * Indexes of MAX_PORTS (20) or more return false and leave aIfNames unchanged; otherwise the
	 * row is replaced by the array Utils.resizeByteArray returns for a MAX_IF_LEN length.
	 */
	public boolean SetIfNames(short ifn, byte[] bIfNames) {
		if (ifn >= MAX_PORTS) {
			return false;
		}
		aIfNames[ifn] = Utils.resizeByteArray(bIfNames, MAX_IF_LEN);
		return true;
	}

	/**
	 * Mirrors the bound in SetIfNames: index 20 or above gives null instead of throwing.
	 */
	public byte[] GetIfNames(short ifn) {
		if (ifn >= MAX_PORTS) {
			return null;
		}
		return aIfNames[ifn];
	}

	public byte[] GetIfName() {
		return ifname;
	}

	public void SetIfName(byte[] ifName) {
		ifname = Utils.resizeByteArray(ifName, MAX_IF_LEN);
	}

	public short GetVpi() {
		return vpi;
	}

	public void SetVpi(short sVpi) {
		vpi = sVpi;
	}

	public int GetVci() {
		return vci;
	}

	public void SetVci(int sVci) {
		vci = sVci;
	}

	public void SetEncap(byte bEncap) {
		encap = bEncap;
	}

	/**
	 * Case-insensitive match on LLC only; any other text, for example "vc" or "abc", sets NM_VC
	 * (2), while "llc" sets NM_LLC (1).
	 */
	public void SetEncap(String sEncap) {
		if (sEncap.equalsIgnoreCase("LLC")) {
			encap = NM_LLC;
		} else {
			encap = NM_VC;
		}
	}

	public byte GetEncap() {
		return encap;
	}

	public String GetEncapStr() {
		String retStr;
		switch(encap) {
			case NM_VC: retStr = "VC"; break;
			default: retStr = "LLC"; break;
		}
		return retStr;
	}

	/**
	 * The cast keeps only the low 8 bits, so 257 is stored as 1 and 200 as -56; GetVpnEnable then
	 * sign-extends, returning -56 for that second case.
	 */
	public void SetVpnEnable(short vpnEnable) {
		this.vpnEnable = (byte) vpnEnable;
	}

	public short GetVpnEnable() {
		return (short) vpnEnable;
	}

	public void SetVpnId(int vpnId) {
		this.vpnId = vpnId;
	}

	public int GetVpnId() {
		return vpnId;
	}

	public void SetVpnOUI(int vpnOuI) {
		vpnOUI = vpnOuI;
	}

	public int GetVpnOUI() {
		return vpnOUI;
	}

	/**
	 * Passes the existing macaddr array to Utils.CopyArray instead of reassigning the field, so
	 * the array object handed out earlier by GetMacAddr stays the one this object holds.
	 */
	public void SetMacAddr(byte[] bMacAddr) {
		Utils.CopyArray(macaddr, bMacAddr);
	}

	public byte[] GetMacAddr() {
		return macaddr;
	}

	public byte[] GetBridgeState() {
		return bridgeState;
	}

	/**
	 * The field then refers to whatever array Utils.resizeByteArray returns for an SL_BRIDGESTATE
	 * length, not necessarily the array GetBridgeState returned before.
	 */
	public void SetBridgeState(byte[] ibridgeState) {
		bridgeState = Utils.resizeByteArray(ibridgeState, SL_BRIDGESTATE);
	}

	public void SetBridgePvcLSPriority(byte bPriority) {
		Priority = bPriority;
	}

	public byte GetBridgePvcLSPriotiry() {
		return Priority;
	}

	public void SetLinkCost(int ilLinkCost) {
		lLinkCost = ilLinkCost;
	}

	public int GetLinkCost() {
		return lLinkCost;
	}

	public void SetRxCnt(int iRxCnt) {
		ulRxCnt = iRxCnt;
	}

	public int GetRxCnt() {
		return ulRxCnt;
	}

	public void SetTxCnt(int iTxCnt) {
		ulTxCnt = iTxCnt;
	}

	public int GetTxCnt() {
		return ulTxCnt;
	}

	public void SetRxFail(int iRxFail) {
		ulRxFail = iRxFail;
	}

	public int GetRxFail() {
		return ulRxFail;
	}

	public void SetTxFail(int iTxFail) {
		ulTxFail = iTxFail;
	}

	public int GetTxFail() {
		return ulTxFail;
	}

	public void SetSentUpStk(int iSentUpStk) {
		ulSentUpStk = iSentUpStk;
	}

	public int GetSentUpStk() {
		return ulSentUpStk;
	}

	public void SetRxTotal(int iRxTotal) {
		ulRxTotal = iRxTotal;
	}

	public int GetRxTotal() {
		return ulRxTotal;
	}

	public void SetTxTotal(int iTxTotal) {
		ulTxTotal = iTxTotal;
	}

	public int GetTxTotal() {
		return ulTxTotal;
	}

	public void SetFloodTotal(int iFloodTotal) {
		ulFloodTotal = iFloodTotal;
	}

	public int GetFloodTotal() {
		return ulFloodTotal;
	}

	public void SetDropTotal(int iDropTotal) {
		ulDropTotal = iDropTotal;
	}

	public int GetDropTotal() {
		return ulDropTotal;
	}

	public void SetFwdTotal(int iFwdTotal) {
		ulFwdTotal = iFwdTotal;
	}

	public int GetFwdTotal() {
		return ulFwdTotal;
	}

	public void SetBridgeMode(byte iBridgeMode) {
		bridgeMode = iBridgeMode;
	}

	public byte GetBridgeMode() {
		return bridgeMode;
	}

	/**
	 * Values other than NM_BRIDGE_ENABLE and NM_BRIDGE_DISABLE, including the 0 of a mode never
	 * set, give Unknown.
	 */
	public String GetBridgeModeStr() {
		String retStr;
		switch(bridgeMode) {
			case NM_BRIDGE_ENABLE: retStr = "Enabled"; break;
			case NM_BRIDGE_DISABLE: retStr = "Disabled"; break;
			default: retStr = "Unknown"; break;
		}
		return retStr;
	}

	public void SetBridgePortStatus(byte iBridgePortStatus) {
		bridgePortStatus = iBridgePortStatus;
	}

	public byte GetBridgePortStatus() {
		return bridgePortStatus;
	}

	/**
	 * Uses the same bridge enable and disable codes as GetBridgeModeStr, so 1 reads Enabled, 2
	 * Disabled and anything else Unknown.
	 */
	public String GetBridgePortStatusStr() {
		String retStr;
		switch(bridgePortStatus) {
			case NM_BRIDGE_ENABLE: retStr = "Enabled"; break;
			case NM_BRIDGE_DISABLE: retStr = "Disabled"; break;
			default: retStr = "Unknown"; break;
		}
		return retStr;
	}

	public void SetCacheTimer(int iCacheTimer) {
		lCacheTimer = iCacheTimer;
	}

	public int GetCacheTimer() {
		return lCacheTimer;
	}

	public void SetFilterId(int ifilterId) {
		filterId = ifilterId;
	}

	public int GetFilterId() {
		return filterId;
	}

	public void SetAcValue(int iacValue) {
		acValue = iacValue;
	}

	public int GetAcValue() {
		return acValue;
	}

	public String GetAcValueStr() {
		String retStr;
		switch(acValue) {
			case F_DROP: retStr = "Drop"; break;
			case F_ALLOW: retStr = "Allow"; break;
			default: retStr = "Unknown"; break;
		}
		return retStr;
	}

	public byte[] GetPortName() {
		return portName;
	}

	public void SetPortName(byte[] iportName) {
		portName = Utils.resizeByteArray(iportName, SL_PORTNAME);
	}

	public byte[] GetVLANName() {
		return vlanName;
	}

	public void SetVLANName(byte[] ivlanName) {
		vlanName = Utils.resizeByteArray(ivlanName, SL_VLANAME);
	}

	public void SetType(int iType) {
		type = iType;
	}

	public int GetType() {
		return type;
	}

	/**
	 * Maps the six rule codes 0 to 5 to labels; for example 3 gives PROTO Rule, while 6 or -1
	 * gives Unknown.
	 */
	public String GetTypeStr() {
		String retStr;
		switch(type) {
			case SMACRULE: retStr = "SMAC Rule"; break;
			case BIMACRULE: retStr = "BIMA Rule"; break;
			case DMACRULE: retStr = "DMAC Rule"; break;
			case PROTORULE: retStr = "PROTO Rule"; break;
			case VLANRULE: retStr = "VLAN Rule"; break;
			case PORTRULE: retStr = "Port Rule"; break;
			default: retStr = "Unknown"; break;
		}
		return retStr;
	}

	public void SetL2FilterLsProtoType(int iprotoType) {
		protoType = iprotoType;
	}

	public int GetL2FilterLsProtoType() {
		return protoType;
	}

	public void SetL2FilterLsPriority(short ipriority) {
		priority = ipriority;
	}

	public short GetL2FilterLsPriority() {
		return priority;
	}

	/**
	 * Sizes the input to 6 bytes by way of Utils.resizeByteArray, the same length as SL_L2MACADDR,
	 * and stores the returned array in place of the old one.
	 */
	public void SetL2FilterLsMacAddr(byte[] imacaddr) {
		macAddrL2 = Utils.resizeByteArray(imacaddr, 6);
	}

	public byte[] GetL2FilterLsMacAddr() {
		return macAddrL2;
	}
}
