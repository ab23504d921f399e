/*
 * Builds statistics request datagrams for an HCP server and decodes the replies into IP, UDP, TCP
 * and ICMP counter objects. A caller first creates an instance with the server address and session
 * identity. It then calls a get...Packet method, sends the datagram, and passes the received
 * datagram with the sequence number it sent to the matching retrieve... method. Each retrieve
 * method parses the reply into the inherited packet fields and rejects, in a fixed order, a NAK,
 * HCP-level errors, statistics error codes and a sequence mismatch. Only then does it decode the
 * payload as a fixed run of big-endian 32-bit integers.
 */
package symevan;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;

public class Statistics extends HCPPacket {

	// Statistics Commands
	final static byte ARG1_STTISTIC_INTERFACE = 1;
	/**
	 * Arg1 values pick which statistics set a request asks for. Only the bridge, IP, TCP, UDP and
	 * ICMP values are used by the request builders below.
	 */
	final static byte ARG1_STATISTIC_BRIDGE = 2;
	final static byte ARG1_STATISTIC_BRIDGE_PORT = 3;
	final static byte ARG1_STATISTIC_ATM = 4;
	final static byte ARG1_STATISTIC_IP = 5;
	final static byte ARG1_STATISTIC_TCP = 6;
	final static byte ARG1_STATISTIC_UDP = 7;
	final static byte ARG1_STATISTIC_ICMP = 8;
	final static byte ARG1_STATISTIC_TCP_CON = 9;
	final static byte ARG1_STATISTIC_UDP_CON = 10;
	final static byte ARG1_ATISTIC_NUM_INTERFACES = 11;
	final static byte ARG1_STATISTIC_NUM_BRIDGE_PORT = 12;
	final static byte ARG1_STATISTIC_NUM_TCP_CONS = 13;
	final static byte ARG1_STATISTIC_NUM_UDP_CONS = 14;
	
	// General arguments
	final static byte NILL = 0x0;
	
	// Command identification and Arg2 argument of the statistics command
	final static byte STATISTICS_CMD_ID = 5;
	/**
	 * Every request built here sends Arg2 as zero, and NILL fills the fourth SetFields argument.
	 */
	final static byte ARG2_STATISTICS = 0x0;
	
	// ACK or NAK depending on success or error condition
    public final static byte HCP_ACK = 0;
    /**
     * The retrieve methods test only for HCP_ACK, so any acknowledgement other than 0 takes the
     * rejection path, not just the value 1.
     */
    public final static byte HCP_NAK = 1;
    
	/**
	 * These fields are copied into every request header. The arrays are held by reference, so
	 * changing the caller's array after construction changes later requests. mSeqNum is fixed at
	 * construction, so repeated requests from one instance carry the same sequence number.
	 */
	byte[] mHostId;
	byte[] mDeviceId;
	byte mHcpVersion;
	short mSessionId;
	byte mSeqNum;

	// Errors related to statistics commands
	static final short RET_SUCCESS = 0;
	/**
	 * These are the statistics error codes a reply may carry. Each value from 501 to 520 equals
	 * the like-named StatisticsException constant, so a caller can compare
	 * StatisticsException.getErrorCode() against either set.
	 */
	static final short RET_STATS_INTERFACE_EMPTY = 501;
	static final short RET_STATS_BRIDGEPORT_EMPTY = 502;
	static final short RET_STATS_LISTTCPCON_EMPTY = 503;
	static final short RET_STATS_LISTUDPCON_EMPTY = 504;
	static final short RET_STATS_INTERFACE_IX_RANGE_INVALID = 505;
	static final short RET_STATS_INTERFACE_LIST_RANGE_TOO_BIG = 506;
	static final short RET_STATS_INTERFACE_START_IX_ERROR = 507;
	static final short RET_STATS_INTERFACE_RANGE_SIZE_INVALID = 508;
	static final short RET_STATS_BRIDGEPORT_IX_RANGE_INVALID = 509;
	static final short RET_STATS_BRIDGEPORT_LIST_RANGE_TOO_BIG = 510;
	static final short RET_STATS_BRIDGEPORT_START_IX_ERROR = 511;
	static final short RET_STATS_BRIDGEPORT_RANGE_SIZE_INVALID = 512;
	static final short RET_STATS_LISTTCPCON_IX_RANGE_INVALID = 513;
	static final short RET_STATS_LISTTCPCON_LIST_RANGE_TOO_BIG = 514;
	static final short RET_STATS_LISTTCPCON_START_IX_ERROR = 515;
	static final short RET_STATS_LISTTCPCON_RANGE_SIZE_INVALID = 516;
	static final short RET_STATS_LISTUDPCON_IX_RANGE_INVALID = 517;
	static final short RET_STATS_LISTUDPCON_LIST_RANGE_TOO_BIG = 518;
	static final short RET_STATS_LISTUDPCON_START_IX_ERROR = 519;
	static final short RET_STATS_LISTUDPCON_RANGE_SIZE_INVALID = 520;
	
	/**
	 * Leaves the host and device ids null and the version, session id and sequence number zero.
	 */
	public Statistics(){
		super();
	}
	
	/**
	 * The server address and port go to the HCPPacket base. The remaining values are stored and
	 * reused by every request builder's SetFields call.
	 */
	public Statistics(InetAddress srvrAddress,
			  		  int port,
			  		  byte[] hostId,
			  		  byte[] deviceId,
			  		  byte hcpVersion,			
			  		  short sessionId,
			  		  byte seqNum){
		
		super(srvrAddress,port);
		
		mHostId = hostId;
		mDeviceId = deviceId;
		mHcpVersion = hcpVersion;		
		mSessionId = sessionId;
		mSeqNum = seqNum;
	}
	
	/**
	 * Turns a reply error code into an exception. Each of the twenty codes from 501 to 520 throws
	 * a StatisticsException carrying that same code. RET_SUCCESS and any other value fall to the
	 * default and return normally. For example, 503 throws with errCode 503, while 0 or 600 return
	 * without effect.
	 */
	void checkErrorCode(short retCode) throws StatisticsException{

        switch (retCode) {
            case RET_STATS_INTERFACE_EMPTY:
                throw new StatisticsException(RET_STATS_INTERFACE_EMPTY);
            case RET_STATS_BRIDGEPORT_EMPTY:
                throw new StatisticsException(RET_STATS_BRIDGEPORT_EMPTY);
            case RET_STATS_LISTTCPCON_EMPTY:
                throw new StatisticsException(RET_STATS_LISTTCPCON_EMPTY);
            case RET_STATS_LISTUDPCON_EMPTY:
                throw new StatisticsException(RET_STATS_LISTUDPCON_EMPTY);
            case RET_STATS_INTERFACE_IX_RANGE_INVALID:
                throw new StatisticsException(RET_STATS_INTERFACE_IX_RANGE_INVALID);
            case RET_STATS_INTERFACE_LIST_RANGE_TOO_BIG:
                throw new StatisticsException(RET_STATS_INTERFACE_LIST_RANGE_TOO_BIG);
            case RET_STATS_INTERFACE_START_IX_ERROR:
                throw new StatisticsException(RET_STATS_INTERFACE_START_IX_ERROR);
            case RET_STATS_INTERFACE_RANGE_SIZE_INVALID:
                throw new StatisticsException(RET_STATS_INTERFACE_RANGE_SIZE_INVALID);
            case RET_STATS_BRIDGEPORT_IX_RANGE_INVALID:
                throw new StatisticsException(RET_STATS_BRIDGEPORT_IX_RANGE_INVALID);
            case RET_STATS_BRIDGEPORT_LIST_RANGE_TOO_BIG:
                throw new StatisticsException(RET_STATS_BRIDGEPORT_LIST_RANGE_TOO_BIG);
            case RET_STATS_BRIDGEPORT_START_IX_ERROR:
                throw new StatisticsException(RET_STATS_BRIDGEPORT_START_IX_ERROR);
            case RET_STATS_BRIDGEPORT_RANGE_SIZE_INVALID:
                throw new StatisticsException(RET_STATS_BRIDGEPORT_RANGE_SIZE_INVALID);
            case RET_STATS_LISTTCPCON_IX_RANGE_INVALID:
                throw new StatisticsException(RET_STATS_LISTTCPCON_IX_RANGE_INVALID);
            case RET_STATS_LISTTCPCON_LIST_RANGE_TOO_BIG:
                throw new StatisticsException(RET_STATS_LISTTCPCON_LIST_RANGE_TOO_BIG);
            case RET_STATS_LISTTCPCON_START_IX_ERROR:
                throw new StatisticsException(RET_STATS_LISTTCPCON_START_IX_ERROR);
            case RET_STATS_LISTTCPCON_RANGE_SIZE_INVALID:
                throw new StatisticsException(RET_STATS_LISTTCPCON_RANGE_SIZE_INVALID);
            case RET_STATS_LISTUDPCON_IX_RANGE_INVALID:
                throw new StatisticsException(RET_STATS_LISTUDPCON_IX_RANGE_INVALID);
            case RET_STATS_LISTUDPCON_LIST_RANGE_TOO_BIG:
                throw new StatisticsException(RET_STATS_LISTUDPCON_LIST_RANGE_TOO_BIG);
            case RET_STATS_LISTUDPCON_START_IX_ERROR:
                throw new StatisticsException(RET_STATS_LISTUDPCON_START_IX_ERROR);
            case RET_STATS_LISTUDPCON_RANGE_SIZE_INVALID:
                throw new StatisticsException(RET_STATS_LISTUDPCON_RANGE_SIZE_INVALID);
            default:
                break;
        }
	}
	
	/**
	 * Decodes an IP statistics payload as 30 consecutive big-endian ints (120 bytes). The order of
	 * the read calls is the wire layout, so reordering, adding or removing a read shifts every
	 * later counter. Bytes beyond the 120th are ignored. A null buffer returns null without
	 * reading.
	 */
	IPStatsInfo getIPStatisticsData(byte[] buff){
		if(buff == null)
			return null;
		
		DataInputStream dataStream = new DataInputStream(
				new ByteArrayInputStream(buff));
		
		IPStatsInfo ipStatsInfoObj = new IPStatsInfo();
		
		try {
			ipStatsInfoObj.setTotal(dataStream.readInt());
			ipStatsInfoObj.setBadsum(dataStream.readInt());
			ipStatsInfoObj.setFragments(dataStream.readInt());
			ipStatsInfoObj.setForward(dataStream.readInt());
			ipStatsInfoObj.setTooShort(dataStream.readInt());
			ipStatsInfoObj.setTooSmall(dataStream.readInt());
			ipStatsInfoObj.setBadHLen(dataStream.readInt());
			ipStatsInfoObj.setBadlen(dataStream.readInt());
			ipStatsInfoObj.setFragDropped(dataStream.readInt());
			ipStatsInfoObj.setFragTimeout(dataStream.readInt());
			ipStatsInfoObj.setFastforward(dataStream.readInt());
			ipStatsInfoObj.setCantforward(dataStream.readInt());
			ipStatsInfoObj.setRedirectsent(dataStream.readInt());
			ipStatsInfoObj.setNoProto(dataStream.readInt());
			ipStatsInfoObj.setDelivered(dataStream.readInt());
			ipStatsInfoObj.setLocalout(dataStream.readInt());
			ipStatsInfoObj.setOdropped(dataStream.readInt());
			ipStatsInfoObj.setReassembled(dataStream.readInt());
			ipStatsInfoObj.setFragmented(dataStream.readInt());
			ipStatsInfoObj.setOfragments(dataStream.readInt());
			ipStatsInfoObj.setCantfrag(dataStream.readInt());
			ipStatsInfoObj.setBadoptions(dataStream.readInt());
			ipStatsInfoObj.setNoRoute(dataStream.readInt());
			ipStatsInfoObj.setBadvers(dataStream.readInt());
			ipStatsInfoObj.setRawout(dataStream.readInt());
			ipStatsInfoObj.setToolong(dataStream.readInt());
			ipStatsInfoObj.setNotmember(dataStream.readInt());
		
			// extra statistics
			
			ipStatsInfoObj.setQosQFullDropped(dataStream.readInt());
			// These three counters follow the 27 standard ones, at byte offsets 108 to 119.
			ipStatsInfoObj.setEthQFullDropped(dataStream.readInt());
			ipStatsInfoObj.setIpcQFullDropped(dataStream.readInt());
			
		}catch (IOException e) {
			// A buffer shorter than 120 bytes makes readInt throw EOFException, which is an
			// IOException. The partly filled object is then dropped and null returned, so callers
			// never see half-decoded counters.
			e.printStackTrace();
			return null;
		}
		
		
		return ipStatsInfoObj;
		
		
	}
	
	/**
	 * Decodes a UDP statistics payload of 11 big-endian ints (44 bytes) in the order below. A
	 * shorter buffer ends in the catch and yields null, and extra trailing bytes are ignored.
	 */
	UdpStatsInfo getUdpStatisticsData(byte[] buff){
		if(buff == null)
			return null;
	
		DataInputStream dataStream = new DataInputStream(
				new ByteArrayInputStream(buff));
		UdpStatsInfo udpStatsInfoObj = new UdpStatsInfo();
		
		try {
			udpStatsInfoObj.setIpackets(dataStream.readInt());
			udpStatsInfoObj.setHdrops(dataStream.readInt());
			udpStatsInfoObj.setBadsum(dataStream.readInt());
			udpStatsInfoObj.setBadlen(dataStream.readInt());
			udpStatsInfoObj.setNoport(dataStream.readInt());
			udpStatsInfoObj.setNoportBcast(dataStream.readInt());
			udpStatsInfoObj.setFullsock(dataStream.readInt());
			udpStatsInfoObj.setPCBCachemiss(dataStream.readInt());
			udpStatsInfoObj.setPCBHashmiss(dataStream.readInt());
			udpStatsInfoObj.setOpackets(dataStream.readInt());
			udpStatsInfoObj.setFastout(dataStream.readInt());
			
		}catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		
		return udpStatsInfoObj;
	}
	
	/**
	 * Decodes a TCP statistics payload of 60 big-endian ints (240 bytes), read strictly in this
	 * order. A null or too-short buffer yields null, and bytes past offset 239 are ignored.
	 */
	TcpStatsInfo getTcpStatisticsData(byte[] buff){
		
		if(buff == null)
			return null;
		
		DataInputStream dataStream = new DataInputStream(
				new ByteArrayInputStream(buff));
		
		TcpStatsInfo tcpStatsInfoObj = new TcpStatsInfo();
		
		try {
			tcpStatsInfoObj.setConnAttempt(dataStream.readInt());
			tcpStatsInfoObj.setAccepts(dataStream.readInt());
			tcpStatsInfoObj.setConnets(dataStream.readInt());
			tcpStatsInfoObj.setDrops(dataStream.readInt());
			tcpStatsInfoObj.setConnDrops(dataStream.readInt());
			tcpStatsInfoObj.setClosed(dataStream.readInt());
			tcpStatsInfoObj.setSegsTimed(dataStream.readInt());
			tcpStatsInfoObj.setRttUpdated(dataStream.readInt());
			tcpStatsInfoObj.setDelack(dataStream.readInt());
			tcpStatsInfoObj.setTimeoutDrop(dataStream.readInt());
			tcpStatsInfoObj.setRexmtTimeo(dataStream.readInt());
			tcpStatsInfoObj.setPersistTimeo(dataStream.readInt());
			tcpStatsInfoObj.setKeepTimeo(dataStream.readInt());
			tcpStatsInfoObj.setKeepProbe(dataStream.readInt());
			tcpStatsInfoObj.setKeepDrops(dataStream.readInt());
			tcpStatsInfoObj.setSndTotal(dataStream.readInt());
			tcpStatsInfoObj.setSndPack(dataStream.readInt());
			tcpStatsInfoObj.setSndByte(dataStream.readInt());
			tcpStatsInfoObj.setSndRexmitPack(dataStream.readInt());
			tcpStatsInfoObj.setSndRexmitByte(dataStream.readInt());
			tcpStatsInfoObj.setSndAcks(dataStream.readInt());
			tcpStatsInfoObj.setSndProbe(dataStream.readInt());
			tcpStatsInfoObj.setSndUrg(dataStream.readInt());
			tcpStatsInfoObj.setSndWinup(dataStream.readInt());
			tcpStatsInfoObj.setSndCtrl(dataStream.readInt());
			tcpStatsInfoObj.setRcvTotal(dataStream.readInt());
			tcpStatsInfoObj.setRcvPack(dataStream.readInt());
			tcpStatsInfoObj.setRcvByte(dataStream.readInt());
			tcpStatsInfoObj.setRcvBadsum(dataStream.readInt());
			tcpStatsInfoObj.setRcvBadoff(dataStream.readInt());
			tcpStatsInfoObj.setRcvShort(dataStream.readInt());
			tcpStatsInfoObj.setRcvDuppack(dataStream.readInt());
			tcpStatsInfoObj.setRcvDupByte(dataStream.readInt());
			tcpStatsInfoObj.setRcvPartDupPack(dataStream.readInt());
			tcpStatsInfoObj.setRcvPartBupByte(dataStream.readInt());
			tcpStatsInfoObj.setRcvOopack(dataStream.readInt());
			tcpStatsInfoObj.setRcvOobyte(dataStream.readInt());
			tcpStatsInfoObj.setRcvPackAfterWin(dataStream.readInt());
			tcpStatsInfoObj.setRcvByteAfterWin(dataStream.readInt());
			tcpStatsInfoObj.setRcvAfterClose(dataStream.readInt());
			tcpStatsInfoObj.setRcvWinProbe(dataStream.readInt());
			tcpStatsInfoObj.setRcvDupAck(dataStream.readInt());
			tcpStatsInfoObj.setRcvAckToomuch(dataStream.readInt());
			tcpStatsInfoObj.setRcvAckPAck(dataStream.readInt());
			tcpStatsInfoObj.setRcvAckByte(dataStream.readInt());
			tcpStatsInfoObj.setRcvWinupd(dataStream.readInt());
			tcpStatsInfoObj.setPawsDrop(dataStream.readInt());
			tcpStatsInfoObj.setPreDack(dataStream.readInt());
			tcpStatsInfoObj.setPreDdat(dataStream.readInt());
			tcpStatsInfoObj.setPcbCacheMiss(dataStream.readInt());
			tcpStatsInfoObj.setCacheDrtt(dataStream.readInt());
			tcpStatsInfoObj.setCacheDrttVar(dataStream.readInt());
			tcpStatsInfoObj.setCacheDssthresh(dataStream.readInt());
			tcpStatsInfoObj.setUseDrtt(dataStream.readInt());
			tcpStatsInfoObj.setUseDrttVar(dataStream.readInt());
			tcpStatsInfoObj.setUseDssthresh(dataStream.readInt());
			tcpStatsInfoObj.setPersistDrop(dataStream.readInt());
			tcpStatsInfoObj.setBadSyn(dataStream.readInt());
			tcpStatsInfoObj.setMtuResent(dataStream.readInt());
			tcpStatsInfoObj.setlistenDrop(dataStream.readInt());
			
		}catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		
		return tcpStatsInfoObj;
	}
	
	/**
	 * Decodes an ICMP statistics payload of 48 big-endian ints (192 bytes): three counters, a
	 * 19-entry output histogram, five more counters, a 19-entry input histogram, then two final
	 * counters.
	 */
	IcmpStatsInfo getIcmpStatisticsData(byte[] buff){
		
		if(buff == null)
			return null;
		
		DataInputStream dataStream = new DataInputStream(
				new ByteArrayInputStream(buff));
		
		IcmpStatsInfo icmpStatsInfoObj = new IcmpStatsInfo();
		
		
		
		try {
			icmpStatsInfoObj.setError(dataStream.readInt());
			icmpStatsInfoObj.setOldShort(dataStream.readInt());
			icmpStatsInfoObj.setOldIcmp(dataStream.readInt());
			// The output histogram fills indices 0 to 18 from byte offsets 12 to 87. setOutHist
			// takes the value first and the index second. The count 19 fixes the layout, so
			// changing it misaligns every counter read afterwards.
			for(int i = 0; i < 19; i++){
				icmpStatsInfoObj.setOutHist(dataStream.readInt(), i);
			}
			icmpStatsInfoObj.setBadcode(dataStream.readInt());
			icmpStatsInfoObj.setTooShort(dataStream.readInt());
			icmpStatsInfoObj.setChecksum(dataStream.readInt());
			icmpStatsInfoObj.setbadlen(dataStream.readInt());
			icmpStatsInfoObj.setReflect(dataStream.readInt());
			// The five counters above sit at offsets 88 to 107, so the input histogram reads
			// offsets 108 to 183. The last two counters end the payload at 191.
			for(int i = 0; i < 19; i++){
				icmpStatsInfoObj.setInHist(dataStream.readInt(), i);
			}
			icmpStatsInfoObj.setBMcastEcho(dataStream.readInt());
			icmpStatsInfoObj.setBMcastTstamp(dataStream.readInt());
			
		}catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		
		return icmpStatsInfoObj;
	}
	
	/**
	 * Builds an IP statistics request with command id 5, Arg1 5, Arg2 0 and a null payload,
	 * stamped with the stored host, device, version, sequence number and session. SetFields must
	 * run before createAndGetUDPPacket, because the datagram is built from the fields it sets.
	 */
	public DatagramPacket getIPStatisticsPacket(){
		
		SetFields(mHostId, mDeviceId, mHcpVersion, 
				NILL, STATISTICS_CMD_ID, ARG1_STATISTIC_IP, 
				ARG2_STATISTICS, mSeqNum, mSessionId, null);
		
		return createAndGetUDPPacket();
	}
	
	/**
	 * Validates and decodes a reply to getIPStatisticsPacket. sentSeqNum should be the sequence
	 * number that request carried. A null return means the reply had an empty payload or one too
	 * short to decode.
	 */
	public IPStatsInfo retrieveIPStatisticsData(DatagramPacket receiveUdpPacket, byte sentSeqNum) throws StatisticsException, HCPException{
		// UDP Packet parsing
		parseUDPPacket(receiveUdpPacket);
		
		// The order of the checks decides which failure is reported. A non-ACK throws
		// HCP_NACK_FROM_HCPSERVER before any error code is looked at. HCP-level codes are checked
		// before statistics codes 501 to 520. The sequence number is checked last, so a reply with
		// both an error code and a wrong sequence number throws for the error code.
		if(getAcknowledgement() == HCP_ACK){
			checkHCPErrorCode();
		}else{
			Utils.println("$$$ Statistics Fatal Error!; HCP server rejected our packet!!!." +
					"Bug in the Code!!!");
			throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
		}
		checkErrorCode(getErrorCode());
		
		
    	if(sentSeqNum != getSequenceNumber()){
    		throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);
    	}
		
		// A zero-length payload is not treated as an error: the method returns null, just as it
		// does for a payload too short to decode.
		if(getData().length > 0){
			// Transfer the array of bytes that contain the IP Statistics Information
			return getIPStatisticsData(getData());
		}
		
		return null;
	}
	
	/**
	 * Same request layout as the IP one, but Arg1 is 7 to ask for UDP counters.
	 */
	public DatagramPacket getUdpStatisticsPacket(){
		
		SetFields(mHostId, mDeviceId, mHcpVersion, 
				NILL, STATISTICS_CMD_ID, ARG1_STATISTIC_UDP, 
				ARG2_STATISTICS, mSeqNum, mSessionId, null);
		
		return createAndGetUDPPacket();
	}
	
	/**
	 * Runs the same ordered checks as retrieveIPStatisticsData, then decodes the 44-byte UDP
	 * layout. The result is null for an empty or short payload.
	 */
	public UdpStatsInfo retrieveUdpStatisticsData(DatagramPacket receiveUdpPacket, byte sentSeqNum) 
            throws StatisticsException, HCPException{
		// UDP Packet parsing
		parseUDPPacket(receiveUdpPacket);
		
		if(getAcknowledgement() == HCP_ACK){
			checkHCPErrorCode();
		}else{
			Utils.println("$$$ Statistics Fatal Error!; HCP server rejected our packet!!!." +
					"Bug in the Code!!!");
			throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
		}
		checkErrorCode(getErrorCode());
		
		if(sentSeqNum != getSequenceNumber()){
			throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);
		}
		
		if(getData().length > 0){
			// Transfer the array of bytes that contain the UDP Statistics Information
			return getUdpStatisticsData(getData());
		}
		
		return null;
	}
	
	/**
	 * Same request layout as the IP one, but Arg1 is 6 to ask for TCP counters.
	 */
	public DatagramPacket getTcpStatisticsPacket(){
		
		SetFields(mHostId, mDeviceId, mHcpVersion, 
				NILL, STATISTICS_CMD_ID, ARG1_STATISTIC_TCP, 
				ARG2_STATISTICS, mSeqNum, mSessionId, null);
		
		return createAndGetUDPPacket();
	}
	
	/**
	 * Same check order as the IP retrieve. The payload then goes to getTcpStatisticsData, which
	 * needs at least 240 bytes or returns null.
	 */
	public TcpStatsInfo retrieveTcpStatisticsData(DatagramPacket receiveUdpPacket, byte sentSeqNum)
            throws StatisticsException, HCPException{
		// UDP Packet parsing
		parseUDPPacket(receiveUdpPacket);
		
		if(getAcknowledgement() == HCP_ACK){
			checkHCPErrorCode();
		}else{
			Utils.println("$$$ Statistics Fatal Error!; HCP server rejected our packet!!!." +
					"Bug in the Code!!!");
			throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
		}
		checkErrorCode(getErrorCode());
		
		if(sentSeqNum != getSequenceNumber()){
			throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);
		}
		
		if(getData().length > 0){
			// Transfer the array of bytes that contain the TCP Statistics Information
			return getTcpStatisticsData(getData());
		}
		
		return null;
	}
	
	/**
	 * Same request layout as the IP one, but Arg1 is 8 to ask for ICMP counters.
	 */
	public DatagramPacket getIcmpStatisticsPacket(){
		
		SetFields(mHostId, mDeviceId, mHcpVersion, 
				NILL, STATISTICS_CMD_ID, ARG1_STATISTIC_ICMP, 
				ARG2_STATISTICS, mSeqNum, mSessionId, null);
		
		return createAndGetUDPPacket();
	}
	
	/**
	 * Same check order as the IP retrieve. A payload under 192 bytes decodes to null through
	 * getIcmpStatisticsData.
	 */
	public IcmpStatsInfo retrieveIcmpStatisticsData(DatagramPacket receiveUdpPacket, byte sentSeqNum)
            throws StatisticsException, HCPException{
		// UDP Packet parsing
		parseUDPPacket(receiveUdpPacket);
		
		if(getAcknowledgement() == HCP_ACK){
			checkHCPErrorCode();
		}else{
			Utils.println("$$$ Statistics Fatal Error!; HCP server rejected our packet!!!." +
					"Bug in the Code!!!");
			throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
		}
		checkErrorCode(getErrorCode());
		
		if(sentSeqNum != getSequenceNumber()){
			throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);
		}
		
		if(getData().length > 0){
			// Transfer the array of bytes that contain the ICMP Statistics Information
			return getIcmpStatisticsData(getData());
		}
		
		return null;
	}
	
	/**
	 * Builds a bridge statistics request with Arg1 2, otherwise laid out like the other requests,
	 * with the stored sequence number and session.
	 */
	public DatagramPacket getBridgeStatisticsPacket(){
		SetFields(mHostId, mDeviceId, mHcpVersion, 
				NILL, STATISTICS_CMD_ID, ARG1_STATISTIC_BRIDGE, 
				ARG2_STATISTICS, mSeqNum, mSessionId, null);
		
		return createAndGetUDPPacket();
	}
}
