package symevan;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;

/*HCP Cmd/Arg1/Arg2 Combinations Implemented for BRIDGE:

 S.No	Cmd	Arg1	Arg2		Operation
 --------------------------------------------
 1		13	1		00			BridgeSetGroup
 2		13	2		00			BridgeGetGroup
 3		13	3		00			BridgeSetPvc
 4		13	4		00			BridgeDeletePvc
 5		13	5		00			BridgeSetState
 6		13	6		00			BridgeDeleteState
 7		13	7		00			BridgeListPort
 8		13	8		00			BridgeGetNumberofBridgePorts
 9		13	9		00			BridgeL2FilterSetPol
 10		13	10		00			BridgeL2FilterDeletePol
 11		13	11		00			BridgeL2FilterDeleteAllPol
 12		13	12		00			BridgeL2FilterListPol
 13		13	13		00			BridgeL2FilterGetNumberofPols
 14		13	14		00			HcpOperBridgeGetState
 */

/**
 *
 * @class Bridge builds HCP bridge requests and parses their responses.
 *
 */
public class Bridge extends HCPPacket
{
	/*======== Constants =============================================*/

	// Arg1 Values
	public static final byte ARG1_SET_GROUP = 1;
	public static final byte ARG1_GET_GROUP = 2;
	public static final byte ARG1_ADD_PVC = 3;
	public static final byte ARG1_DELETE_PVC = 4;
	public static final byte ARG1_SET_BRIDGE_STATE = 5;
	public static final byte ARG1_DELETE_BRIDGE = 6;

	public static final byte ARG1_LIST_BRIDGE_PORT = 7;
	public static final byte ARG1_GET_NUMBER_OF_BRIDGE_PORTS = 8;
	public static final byte ARG1_ADD_L2_FILTER_POLICY = 9;

	public static final byte ARG1_DELETE_L2_FILTER_POLICY = 10;
	public static final byte ARG1_DELETE_ALL_L2_FILTER_POLICIES = 11;
	public static final byte ARG1_LIST_L2_FILTER_POLICY = 12;
	public static final byte ARG1_GET_NUMBER_OF_L2_FILTER_POLICIES = 13;
	public static final byte ARG1_GET_BRIDGE_STATE = 14;

	//HCP Error Code (Ret1) Values
	static final short RET_SUCCESS = 0;
	static final short RET_EMPTY = 601;
	public static final byte HCP_ACK = 0;
	public static final byte HCP_NAK = 1;	
	static final byte NILL = 0;			
	static final byte BRIDGE_CMD_ID = 13;
	static final byte ARG2_BRIDGE = NILL;

	/*======== Class Members =========================================*/

	byte[] mHostId;
	byte[] mDeviceId;
	byte mHcpVersion;
	short mSessionId;
	byte mSeqNum;

	static final short   RET_MERSETCONFIG_MER1483_CONFIG_OR_PVC_EXISTS    = 2701;

	// For Bridging (Cmd 13)
	static final short RET_BRIDGESETPVC_PVC_INVALID                             = 2301;
	static final short RET_BRIDGESETPVC_PVC_EXCEEDED_LIMIT                      = 2302;
	static final short RET_BRIDGESETPVC_WRONG_ENCAPSULATION                     = 2303;
	static final short RET_BRIDGESETPVC_INTERFACE_NOT_IN_GROUP                  = 2304;
	static final short RET_BRIDGESETPVC_PVC_IN_USE                              = 2305;
	static final short RET_BRIDGEPVCVALIDATE_INTERFACE_INVALID                  = 2306;
	static final short RET_BRIDGEPVCVALIDATE_NOT_ATM_INTERFACE                  = 2307;
	static final short RET_BRIDGEPVCVALIDATE_INTERFACE_NOT_BELONG_TO_BRIDGE_GROUP	    =   2308;
	static final short RET_BRIDGEPVCVALIDATE_VPI_INVALID                        = 2309;
	static final short RET_BRIDGEPVCVALIDATE_VCI_INVALID                        = 2310;
	static final short RET_BRIDGEPVCVALIDATE_ENCAPSULATION_INVALID              = 2311;
	static final short RET_BRIDGEPVCVALIDATE_VPN_OUI_OUT_OF_RANGE               = 2312;
	static final short RET_BRIDGEPVCVALIDATE_VPN_INDEX_OUT_OF_RANGE             = 2313;

	static final short RET_BRIDGEGETGROUP_NO_BRIDGE_INTERFACE_GROUPED           = 2314;
	static final short RET_BRIDGESETGROUP_TWO_INTERFACE_NEEDED                  = 2315;
	static final short RET_BRIDGESETGROUP_INTERFACE_INVALID                     = 2316;
	static final short RET_BRIDGESETGROUP_GROUP_EXIST_OR_INTERFACE_BUSY         = 2317;

	static final short RET_BRIDGESETSTATE_PVC_IN_USE                            = 2318;
	static final short RET_BRIDGESETSTATE_BRIDGE_GROUP_NOT_CONFIGURED           = 2319;
	static final short RET_BRIDGESETSTATE_BRIDGE_ALREADY_ENABLED_OR_DISABLED    = 2320;
	static final short RET_BRIDGEDELETEPVCINFO_LISTPORT_FAILURE                 = 2321;
	static final short RET_BRIDGEDELETEPVC_PVC_INVALID                          = 2322;
	static final short RET_BRIDGEDELETEPVC_PVC_NOT_EXIST                        = 2323;
	static final short RET_BRIDGEDELETE_PVC_IN_USE                              = 2324;
	static final short RET_BRIDGEDELETE_BRIDGE_GROUP_NOT_CONFIGURED             = 2325;
	static final short RET_BRIDGEDELETE_BRIDGE_ALREADY_DISABLED                 = 2326;





	/*======== Methods ===============================================*/

	/**
	 * Constructs a Bridge object for building and parsing HCP bridge packets.
	 *
	 * @param srvrAddress Server address to use in the HCP packet.
	 * @param port UDP port number to use in the HCP packet.
	 * @param hostId Host Id .
	 * @param deviceId Device Id
	 * @param hcpVersion HCP version
	 * @param sessionId Session Id
	 * @param seqNum Token
	 */

	public Bridge(InetAddress srvrAddress, int port, byte[] hostId, byte[] deviceId, byte hcpVersion, short sessionId, byte seqNum)
	{
		// Session id and sequence number are fixed here, so every packet this object builds
		// carries the same token.
		super(srvrAddress, port);
		mHostId = hostId;
		mDeviceId = deviceId;
		mHcpVersion = hcpVersion;
		mSessionId = sessionId;
		mSeqNum  = seqNum;
	}

	/**
	 * Gets the byte array Packet for sending a 'Set Bridge Group' request.
	 */

	public DatagramPacket getBridgeSetGroupPacket (BridgeInfo bridgeInfoObj) 
	{   
		ByteArrayOutputStream buffer = new ByteArrayOutputStream( );
		DataOutputStream outStream = new DataOutputStream(buffer);

		try
		{	
			// writeShort sends only the low 16 bits of the count, big-endian.
			outStream.writeShort(bridgeInfoObj.GetIfCount());  // if_count

			// All 20 slots are always sent, 10 bytes each, whatever if_count says, for a fixed
			// 202-byte payload. Each aIfNames entry must hold at least 10 bytes, or write throws
			// IndexOutOfBoundsException, which is not caught here.
			for (int i = 0; i < 20; i++) {
				outStream.write(bridgeInfoObj.aIfNames[i] , 0, 10); 
			}
			outStream.flush();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}

		byte[] bridgeBuff = buffer.toByteArray();

		// Ret is sent as 0 in every request; Cmd is always 13 and Arg2 always 0.
		SetFields(mHostId,
				mDeviceId,
				mHcpVersion,
				NILL, // Ret 
				BRIDGE_CMD_ID,
				ARG1_SET_GROUP,
				ARG2_BRIDGE,		
				mSeqNum,
				mSessionId,
				bridgeBuff
				);	


		return createAndGetUDPPacket();
	}


	/**
	 * Gets the byte array Packet for sending a bridge request without payload.
	 *
	 */

	public DatagramPacket getBridge0BytePacket (byte bCmd) 
	{

		ByteArrayOutputStream buffer = new ByteArrayOutputStream( );
		DataOutputStream outStream = new DataOutputStream(buffer);

		byte[] bridgeBuff = null;

		// bCmd is sent as Arg1, so any ARG1_ value can go out this way with no payload.
		SetFields(mHostId,
				mDeviceId,
				mHcpVersion,
				NILL, // Ret 
				BRIDGE_CMD_ID,
				bCmd,
				ARG2_BRIDGE,		
				mSeqNum,
				mSessionId,
				bridgeBuff
				);	


		return createAndGetUDPPacket();
	}



	/**
	 * Builds the 96-byte PVC record shared by add (Arg1 3) and delete (Arg1 4). Delete sends the
	 * full record too, counters included, and a null return means the record could not be written.
	 */
	public DatagramPacket getBridgeAddDeletePVCPacket (byte bCmd, BridgeInfo bridgeInfoObj) 
	{  

		ByteArrayOutputStream buffer = new ByteArrayOutputStream( );
		DataOutputStream outStream = new DataOutputStream(buffer);


		try
		{
			final byte bPad = NILL;    	 		// unaligned end array

			outStream.write(bridgeInfoObj.GetIfName(), 0, 10); 		 // interface name ( string terminated by null)
			outStream.writeShort(bridgeInfoObj.GetVpi()); 		 // vpi
			outStream.writeInt(bridgeInfoObj.GetVci()); 			 // vci

			// write(int) emits only the low eight bits of its argument, so encapsulation and VPN
			// enable each take exactly one byte.
			outStream.write(bridgeInfoObj.GetEncap()); 		// encaption type
			outStream.write(bridgeInfoObj.GetVpnEnable()); 	// VPN Enable

			// The two pad bytes move the offset from 18 to 20 so the VPN id starts on a 4-byte
			// boundary. The parser skips the same two bytes, so writer and reader must change
			// together.
			outStream.write(bPad); 					// padding ( 1 byte)
			outStream.write(bPad); 					// padding ( 1 byte)

			outStream.writeInt(bridgeInfoObj.GetVpnId()); 			// VPN  ID
			outStream.writeInt(bridgeInfoObj.GetVpnOUI()); 			// VPN  OUI

			// MAC and bridge state are fixed 20-byte fields in this record, so each array must
			// have at least 20 bytes.
			outStream.write(bridgeInfoObj.GetMacAddr(), 0, 20);		 // MAC Address

			outStream.write(bridgeInfoObj.GetBridgeState(), 0, 20);	// Bridge State

			outStream.write(bridgeInfoObj.GetBridgePvcLSPriotiry()); 		// Bridge PVC Priority

			// Three pad bytes take the offset from 69 to 72 so the six counters stay 4-byte
			// aligned, giving a 96-byte record.
			outStream.write(bPad); 					// padding ( 1 byte)
			outStream.write(bPad); 					// padding ( 1 byte)
			outStream.write(bPad); 					// padding ( 1 byte)

			outStream.writeInt(bridgeInfoObj.GetLinkCost()); 			// Link cost
			outStream.writeInt(bridgeInfoObj.GetRxCnt()); 			// Receive count
			outStream.writeInt(bridgeInfoObj.GetTxCnt()); 		 	// Transmit count
			outStream.writeInt(bridgeInfoObj.GetRxFail()); 			// Receive Failure
			outStream.writeInt(bridgeInfoObj.GetTxFail()); 		 	// Transmit Failure
			outStream.writeInt(bridgeInfoObj.GetSentUpStk()); 			// Sent up to stack

			outStream.flush();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}	


		byte[] bridgeBuff = buffer.toByteArray();

		SetFields(mHostId,
				mDeviceId,
				mHcpVersion,
				NILL, // Ret 
				BRIDGE_CMD_ID,
				bCmd,
				ARG2_BRIDGE,		
				mSeqNum,
				mSessionId,
				bridgeBuff
				);	

		return createAndGetUDPPacket();
	}


	/**
	 * Gets the byte array Packet for sending a 'Add Bridge PVC' request.
	 *
	 * @param bridgeInfoObj PVC data to send.
	 */

	public DatagramPacket getBridgeAddPVCPacket (BridgeInfo bridgeInfoObj) 
	{  
		return getBridgeAddDeletePVCPacket( ARG1_ADD_PVC,  bridgeInfoObj);
	}

	/**
	 * Gets the byte array Packet for sending a 'Delete Bridge PVC' request.
	 *
	 * @param bridgeInfoObj PVC data to send.
	 */

	public DatagramPacket getBridgeDeletePVCPacket (BridgeInfo bridgeInfoObj ) 
	{  
		return getBridgeAddDeletePVCPacket(ARG1_DELETE_PVC, bridgeInfoObj );
	}

	/**
	 * Gets the byte array Packet for sending a 'Set Bridge State' request.
	 * @param bridgeInfoObj 
	 */

	public DatagramPacket getSetBridgeStatePacket (BridgeInfo bridgeInfoObj) 
	{   

		ByteArrayOutputStream buffer = new ByteArrayOutputStream( );
		DataOutputStream outStream = new DataOutputStream(buffer);


		try
		{
			final  byte bPad = NILL;    	 		// unaligned end array

			outStream.writeInt(bridgeInfoObj.GetRxTotal());  // Rcv Total
			outStream.writeInt(bridgeInfoObj.GetTxTotal());  // Tx Total
			outStream.writeInt(bridgeInfoObj.GetFloodTotal());  // Flood Total
			outStream.writeInt(bridgeInfoObj.GetDropTotal());  // Drop Total
			outStream.writeInt(bridgeInfoObj.GetFwdTotal());  // Forward Total
			outStream.write(bridgeInfoObj.GetBridgeMode());  // Bridge Mode
			outStream.write(bridgeInfoObj.GetBridgePortStatus());  // Bridge Port status

			// Mode and port status are one byte each, and these two pad bytes move the cache timer
			// from offset 22 to 24, giving a 28-byte payload.
			outStream.write(bPad); 					// padding ( 1 byte)
			outStream.write(bPad); 					// padding ( 1 byte)

			outStream.writeInt(bridgeInfoObj.GetCacheTimer());  // Cache timer
			outStream.flush();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}

		byte[] bridgeBuff = buffer.toByteArray();

		SetFields(mHostId,
				mDeviceId,
				mHcpVersion,
				NILL, // Ret 
				BRIDGE_CMD_ID,
				ARG1_SET_BRIDGE_STATE, //Arg1 ( 05 - Set Bridge State)
				ARG2_BRIDGE,	// NILL Arg2
				mSeqNum,
				mSessionId,
				bridgeBuff
				);	


		return createAndGetUDPPacket();
	}


	/**
	 * Gets the byte array Packet for sending a 'Get Bridge State' request.
	 */

	public DatagramPacket getGetBridgeStatePacket () 
	{   
		SetFields(mHostId,
				mDeviceId,
				mHcpVersion,
				NILL, // Ret 
				BRIDGE_CMD_ID,
				ARG1_GET_BRIDGE_STATE, //Arg1 ( 14 - Get Bridge State)
				ARG2_BRIDGE,	// NILL Arg2
				mSeqNum,
				mSessionId,
				null
				);	

		return createAndGetUDPPacket();
	}



	/**
	 * Gets the byte array Packet for sending a 'List Bridge Port' request.
	 *
	 */

	public DatagramPacket getListBridgePortPacket ( short sStartIndex, short sEndIndex) 
	{   

		ByteArrayOutputStream buffer = new ByteArrayOutputStream( );
		DataOutputStream outStream = new DataOutputStream(buffer);


		try
		{
			final  byte bPad = NILL;    	 		// unaligned end array

			// The payload is two big-endian shorts, start then end index, 4 bytes in all.
			outStream.writeShort(sStartIndex);  // start index
			outStream.writeShort(sEndIndex);  // end index

			outStream.flush();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}

		byte[] bridgeBuff = buffer.toByteArray();

		SetFields(mHostId,
				mDeviceId,
				mHcpVersion,
				NILL, // Ret 
				BRIDGE_CMD_ID,
				ARG1_LIST_BRIDGE_PORT, //Arg1 ( 07 - List Bridge Port )
				ARG2_BRIDGE,	// NILL Arg2
				mSeqNum,
				mSessionId,
				bridgeBuff
				);	

		return createAndGetUDPPacket();
	}


	/**
	 * Gets the byte array Packet for sending a 'Get Bridge Number of Ports' request.
	 */

	public DatagramPacket getBridgeNumberofBridgePortsPacket ( ) 
	{   

		SetFields(mHostId,
				mDeviceId,
				mHcpVersion,
				NILL, // Ret 
				BRIDGE_CMD_ID,
				ARG1_GET_NUMBER_OF_BRIDGE_PORTS, //Arg1 ( 08 - Get Bridge Number of Ports)
				ARG2_BRIDGE,	// NILL Arg2
				mSeqNum,
				mSessionId,
				null
				);	

		return createAndGetUDPPacket();
	}


	/**
	 * L2 Filter : Gets the byte array Packet for sending a 'List Bridge L2 Filter' request.
	 */

	public DatagramPacket getListL2FilterPolicyPacket ( short sStartIndex, short sEndIndex) 
	{   

		ByteArrayOutputStream buffer = new ByteArrayOutputStream( );
		DataOutputStream outStream = new DataOutputStream(buffer);


		try
		{
			final  byte bPad = NILL;    	 		// unaligned end array

			// Same 4-byte start/end index payload as the port list request.
			outStream.writeShort(sStartIndex);  // start index
			outStream.writeShort(sEndIndex);  // end index

			outStream.flush();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}

		byte[] bridgeBuff = buffer.toByteArray();

		SetFields(mHostId,
				mDeviceId,
				mHcpVersion,
				NILL, // Ret 
				BRIDGE_CMD_ID,
				ARG1_LIST_L2_FILTER_POLICY, //Arg1 ( 12 - List Bridge L2 Filter Policy)
				ARG2_BRIDGE,	// NILL Arg2
				mSeqNum,
				mSessionId,
				bridgeBuff
				);	

		return createAndGetUDPPacket();
	}


	/**
	 * Builds the 88-byte L2 filter record and sends bCmd unchanged as Arg1.
	 */
	public DatagramPacket getBridgeL2FilterAddDeletePolPacket (byte bCmd, BridgeInfo bridgeInfoObj) 
	{   

		ByteArrayOutputStream buffer = new ByteArrayOutputStream( );
		DataOutputStream outStream = new DataOutputStream(buffer);


		try
		{		
			final byte bPad = NILL;    	 		// unaligned end array

			outStream.writeInt(bridgeInfoObj.GetFilterId()); 	/* Filter Id */
			outStream.writeInt(bridgeInfoObj.GetAcValue()); 	/* Access value */

			// Port and VLAN names are fixed 32-byte fields; the arrays must be at least that long
			// or write throws IndexOutOfBoundsException.
			outStream.write(bridgeInfoObj.GetPortName(), 0, 32); 	/* Port name	*/

			outStream.write(bridgeInfoObj.GetVLANName(), 0, 32); 	/* VLAN name		*/

			outStream.writeInt(bridgeInfoObj.GetType()); 		/* Filter type			*/
			outStream.writeShort(bridgeInfoObj.GetL2FilterLsProtoType()); 	/* Protocol type	*/

			outStream.writeShort(bridgeInfoObj.GetL2FilterLsPriority()); 		/* Priority	*/

			// The MAC field is exactly 6 bytes here, unlike the 20-byte MAC field in the PVC
			// record.
			outStream.write(bridgeInfoObj.GetL2FilterLsMacAddr(), 0, 6);		/* MAC address	*/

			// The two pad bytes round the record from 86 to 88 bytes, a multiple of 4. The parser
			// discards them with skipBytes(2).
			outStream.write(bPad); 	/* padding ( 1 byte) */
			outStream.write(bPad); 	/* padding ( 1 byte) */

			outStream.flush();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}

		byte[] bridgeBuff = buffer.toByteArray();

		SetFields(mHostId,
				mDeviceId,
				mHcpVersion,
				NILL, // Ret 
				BRIDGE_CMD_ID,
				bCmd,
				ARG2_BRIDGE,	// NILL Arg2
				mSeqNum,
				mSessionId,
				bridgeBuff
				);	

		return createAndGetUDPPacket();
	}




	/**
	 * Retrieves the Bridge state information from the UDP packet.
	 *
	 * @param receiveUdpPacket The response HCP packet.
	 * @return The Bridge state Response in the form of BridgeInfo data structure.
	 * @throws BridgeException Indicates an exception in response from HCP Server.
	 * @throws HCPException Indicates an exception in response received from HCP Server.
	 */

	public BridgeInfo retrieveBridgeState(DatagramPacket receiveUdpPacket, byte sentSeqNum) throws BridgeException, HCPException
	{
		parseUDPPacket(receiveUdpPacket);

		// 0 is the HCP_ACK value. A rejected packet is only logged and yields null here rather
		// than an exception, so callers must check the return.
		if (getAcknowledgement() == NILL) 
		{
			// Error codes are checked before the sequence number, so a server error surfaces as an
			// exception even when the reply carries a different token.
			checkHCPErrorCode();

			checkErrorCode(getErrorCode());

			// The reply is compared with the caller's sentSeqNum, not with mSeqNum.
			if ( sentSeqNum != getSequenceNumber() )
				throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);


			byte[] data = getData();

			if( data == null )
				throw new HCPException(HCPException.SKT_GENERAL_ERROR);

			// An empty payload returns null rather than an empty BridgeInfo.
			if (data.length > NILL) {

				return getBridgeStateData(data);	
			}
			else {
				return null;	
			}


		}
		else
		{
			Utils.println("$$$ DHCP Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
			return null;
		}		
	}

	/**
	 * Retrieves the Bridge Number of Ports Configured information from the UDP packet.
	 *
	 * @param receiveUdpPacket The response HCP packet.
	 * @return The Bridge Number of Ports Configured Response in the form of short value.
	 * @throws BridgeException Indicates an exception in response from HCP Server.
	 * @throws HCPException Indicates an exception in response received from HCP Server.
	 */

	public short retrieveBridgeNumberofPorts(DatagramPacket receiveUdpPacket, byte sentSeqNum) throws BridgeException, HCPException
	{
		parseUDPPacket(receiveUdpPacket);

		if (getAcknowledgement() == NILL) 
		{
			checkHCPErrorCode();

			checkErrorCode(getErrorCode());

			if ( sentSeqNum != getSequenceNumber() )
				throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);


			byte[] data = getData();

			if( data == null )
				throw new HCPException(HCPException.SKT_GENERAL_ERROR);

			if (data.length > NILL) {

				return getBridgePortData(data);	
			}

		}
		else
		{
			Utils.println("$$$ DHCP Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
		}		

		// -1 is returned both for a rejected packet and for an empty payload.
		return -1;
	}



	/**
	 * Retrieves the Bridge group information from the UDP packet.
	 *
	 * @param receiveUdpPacket The response HCP packet.
	 * @return The Bridge group Response in the form of BridgeInfo data structure.
	 * @throws BridgeException Indicates an exception in response from HCP Server.
	 * @throws HCPException Indicates an exception in response received from HCP Server.
	 */

	public BridgeInfo retrieveBridgeGroupLsData(DatagramPacket receiveUdpPacket, byte sentSeqNum) throws BridgeException, HCPException
	{
		parseUDPPacket(receiveUdpPacket);

		if (getAcknowledgement() == NILL) 
		{
			checkHCPErrorCode();

			checkErrorCode(getErrorCode());

			if ( sentSeqNum != getSequenceNumber() )
				throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);


			byte[] data = getData();

			if( data == null )
				throw new HCPException(HCPException.SKT_GENERAL_ERROR);

			if (data.length > NILL) {

				return getBridgeGroupLsData(data);	
			}
			else {
				return null;	
			}


		}
		else
		{
			Utils.println("$$$ DHCP Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
			return null;
		}		
	}



	/**
	 * Retrieves the Bridge PVC list from the UDP packet.
	 *
	 * @param receiveUdpPacket The response HCP packet.
	 * @return The Bridge PVC Response in the form of BridgeInfo array.
	 * @throws BridgeException Indicates an exception in response from HCP Server.
	 * @throws HCPException Indicates an exception in response received from HCP Server.
	 */

	public BridgeInfo[] retrieveBridgePvcLsData(DatagramPacket receiveUdpPacket, byte sentSeqNum) throws BridgeException, HCPException
	{
		parseUDPPacket(receiveUdpPacket);

		if (getAcknowledgement() == NILL) 
		{
			checkHCPErrorCode();

			checkErrorCode(getErrorCode());

			if ( sentSeqNum != getSequenceNumber() )
				throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);


			byte[] data = getData();

			if( data == null )
				throw new HCPException(HCPException.SKT_GENERAL_ERROR);

			if (data.length > NILL) {

				return getBridgePvcLsData(data);		
			}
			else {
				return null;		
			}


		}
		else
		{
			Utils.println("$$$ DHCP Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
			return null;
		}		
	}

	/**
	 * L2 Filter : Retrieves the L2 filter policy list from the UDP packet.
	 *
	 * @param receiveUdpPacket The response HCP packet.
	 * @return The L2 filter Response in the form of BridgeInfo array.
	 * @throws BridgeException Indicates an exception in response from HCP Server.
	 * @throws HCPException Indicates an exception in response received from HCP Server.
	 */

	public BridgeInfo[] retrieveBridgeL2FilterLsData(DatagramPacket receiveUdpPacket, byte sentSeqNum) throws BridgeException, HCPException
	{
		parseUDPPacket(receiveUdpPacket);

		if (getAcknowledgement() == NILL) 
		{
			checkHCPErrorCode();

			checkErrorCode(getErrorCode());

			if ( sentSeqNum != getSequenceNumber() )
				throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);


			byte[] data = getData();

			if( data == null )
				throw new HCPException(HCPException.SKT_GENERAL_ERROR);

			if (data.length > NILL) {

				return getBridgeL2FilterLsData(data);	
			}
			else {
				return null;	
			}


		}
		else
		{
			Utils.println("$$$ DHCP Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
			return null;
		}		
	}


	/**
	 * Retrieves a two byte value from a Bridge response.
	 *
	 * @param receiveUdpPacket The response HCP packet.
	 * @return The value in the form of a short data type.
	 * @throws BridgeException Indicates an exception in response from HCP Server.
	 * @throws HCPException Indicates an exception in response received from HCP Server.
	 * @throws IOException 
	 */

	public short retrieveBridge2Bytes(DatagramPacket receiveUdpPacket, byte sentSeqNum) throws BridgeException, HCPException, IOException
	{
		parseUDPPacket(receiveUdpPacket);

		if (getAcknowledgement() == NILL) 
		{
			checkHCPErrorCode();

			checkErrorCode(getErrorCode());

			if ( sentSeqNum != getSequenceNumber() )  
				throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);


			byte[] data = getData();

			if( data == null )
				throw new HCPException(HCPException.SKT_GENERAL_ERROR);

			// readShort takes the first two bytes as a big-endian value. A one-byte payload throws
			// EOFException, which reaches the caller through the declared IOException.
			if (data.length > NILL) {

				DataInputStream dataStream = new DataInputStream(new ByteArrayInputStream(data));
				return dataStream.readShort();	
			}
			else {
				// An empty payload yields 0, while a rejected packet yields -1.
				return NILL;	
			}		

		}
		else
		{
			Utils.println("$$$ SNDCP Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
			return -1;
		}		
	}


	/**
	 * Checks a Bridge response that carries no data.
	 *
	 * @param receiveUdpPacket The response HCP packet.
	 * @return true if the server acknowledged the request 
	 * @throws BridgeException Indicates an exception in response from HCP Server.
	 * @throws HCPException Indicates an exception in response received from HCP Server.
	 */
	public boolean retrieveBridgeNone(DatagramPacket receiveUdpPacket, byte sentSeqNum) throws BridgeException, HCPException		
	{
		parseUDPPacket(receiveUdpPacket);

		if (getAcknowledgement() == NILL) 
		{
			checkHCPErrorCode();

			checkErrorCode(getErrorCode());

			if ( sentSeqNum != getSequenceNumber() )   //just compare the token
				throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);

			// true means acknowledged with success code and matching token; any error code has
			// already thrown.
			return true;	
		}
		else
		{
			Utils.println("$$$ SNDCP Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
			return false;
		}		

	}  // end of get none



	/**
	 * Maps a Bridge return code to an exception.
	 */
	void checkErrorCode(short retCode) throws BridgeException
	{

		// Only RET_SUCCESS returns normally; every other code throws. Codes not listed, including
		// 2701, go through the default case with the raw value.
		switch (retCode) {

		case RET_SUCCESS:
			break;
		case RET_EMPTY:
			throw new BridgeException(BridgeException.BRIDGE_EMPTY);

		case RET_BRIDGESETPVC_PVC_INVALID:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGESETPVC_PVC_INVALID);

		case RET_BRIDGESETPVC_PVC_EXCEEDED_LIMIT:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGESETPVC_PVC_EXCEEDED_LIMIT);

		case RET_BRIDGESETPVC_WRONG_ENCAPSULATION:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGESETPVC_WRONG_ENCAPSULATION);

		case RET_BRIDGESETPVC_INTERFACE_NOT_IN_GROUP:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGESETPVC_INTERFACE_NOT_IN_GROUP);

		case RET_BRIDGESETPVC_PVC_IN_USE:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGESETPVC_PVC_IN_USE);

		case RET_BRIDGEPVCVALIDATE_INTERFACE_INVALID:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGEPVCVALIDATE_INTERFACE_INVALID);

		case RET_BRIDGEPVCVALIDATE_NOT_ATM_INTERFACE:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGEPVCVALIDATE_NOT_ATM_INTERFACE);

		case RET_BRIDGEPVCVALIDATE_INTERFACE_NOT_BELONG_TO_BRIDGE_GROUP	:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGEPVCVALIDATE_INTERFACE_NOT_BELONG_TO_BRIDGE_GROUP); 

		case RET_BRIDGEPVCVALIDATE_VPI_INVALID:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGEPVCVALIDATE_VPI_INVALID);

		case RET_BRIDGEPVCVALIDATE_VCI_INVALID:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGEPVCVALIDATE_VCI_INVALID);

		case RET_BRIDGEPVCVALIDATE_ENCAPSULATION_INVALID:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGEPVCVALIDATE_ENCAPSULATION_INVALID);

		case RET_BRIDGEPVCVALIDATE_VPN_OUI_OUT_OF_RANGE:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGEPVCVALIDATE_VPN_OUI_OUT_OF_RANGE);

		case RET_BRIDGEPVCVALIDATE_VPN_INDEX_OUT_OF_RANGE:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGEPVCVALIDATE_VPN_INDEX_OUT_OF_RANGE);

		case RET_BRIDGEGETGROUP_NO_BRIDGE_INTERFACE_GROUPED:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGEGETGROUP_NO_BRIDGE_INTERFACE_GROUPED);

		case RET_BRIDGESETGROUP_TWO_INTERFACE_NEEDED:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGESETGROUP_TWO_INTERFACE_NEEDED);

		case RET_BRIDGESETGROUP_INTERFACE_INVALID:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGESETGROUP_INTERFACE_INVALID);

		case RET_BRIDGESETGROUP_GROUP_EXIST_OR_INTERFACE_BUSY:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGESETGROUP_GROUP_EXIST_OR_INTERFACE_BUSY);

		case RET_BRIDGESETSTATE_PVC_IN_USE:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGESETSTATE_PVC_IN_USE);

		case RET_BRIDGESETSTATE_BRIDGE_GROUP_NOT_CONFIGURED:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGESETSTATE_BRIDGE_GROUP_NOT_CONFIGURED);

		case RET_BRIDGESETSTATE_BRIDGE_ALREADY_ENABLED_OR_DISABLED:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGESETSTATE_BRIDGE_ALREADY_ENABLED_OR_DISABLED);

		case RET_BRIDGEDELETEPVCINFO_LISTPORT_FAILURE:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGEDELETEPVCINFO_LISTPORT_FAILURE);

		case RET_BRIDGEDELETEPVC_PVC_INVALID:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGEDELETEPVC_PVC_INVALID);

		case RET_BRIDGEDELETEPVC_PVC_NOT_EXIST:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGEDELETEPVC_PVC_NOT_EXIST);

		case RET_BRIDGEDELETE_PVC_IN_USE:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGEDELETE_PVC_IN_USE);

		case RET_BRIDGEDELETE_BRIDGE_GROUP_NOT_CONFIGURED:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGEDELETE_BRIDGE_GROUP_NOT_CONFIGURED);

		case RET_BRIDGEDELETE_BRIDGE_ALREADY_DISABLED:
			throw new BridgeException(BridgeException.BRIDGE_BRIDGEDELETE_BRIDGE_ALREADY_DISABLED);

		default:
			throw new BridgeException(retCode);
		}

	}

	/**
	 * Retrieves the Bridge state information from the response data.
	 *
	 * @param buff The HCP Bridge response data.
	 */


	BridgeInfo getBridgeStateData(byte[] buff) 
	{
		if( buff == null )
			return null;

		DataInputStream dataStream = new DataInputStream(new ByteArrayInputStream(buff));  


		BridgeInfo bridgeInfoObj = new BridgeInfo();

		try
		{
			// The first 20 bytes are skipped; in the set-state request layout these are the five
			// 4-byte totals, so the mode byte sits at offset 20. Only the mode is taken from the
			// response.
			dataStream.skipBytes(20);	// N/C

			bridgeInfoObj.SetBridgeMode(dataStream.readByte()); 


		}
		catch (IOException e)
		{			
			e.printStackTrace();
			return null;
		} 

		return bridgeInfoObj;

	}



	/**
	 * Retrieves the number of Bridge ports from the response data.
	 *
	 * @param buff The HCP Bridge response data.
	 */


	short getBridgePortData(byte[] buff) 
	{
		// -1 marks both a null buffer and a read failure.
		if( buff == null )
			return -1;

		DataInputStream dataStream = new DataInputStream(new ByteArrayInputStream(buff));  

		short numofPorts = 0;
		try
		{
			// Reads the first two bytes; a shorter payload hits EOFException and yields -1.
			numofPorts = dataStream.readShort();	   

		}
		catch (IOException e)
		{			
			e.printStackTrace();
			return -1;
		} 

		return numofPorts;

	}


	BridgeInfo getBridgeGroupLsData(byte[] buff) 
	{
		if( buff == null )
			return null;

		DataInputStream dataStream = new DataInputStream(new ByteArrayInputStream(buff));  

		BridgeInfo bridgeInfoObj = new BridgeInfo();

		try
		{
			bridgeInfoObj.SetIfCount(dataStream.readShort());  

			// All 20 name slots are read regardless of the count just read. read returns -1
			// instead of throwing once the data runs out, so names past a short payload keep their
			// prior contents.
			for (short ii = 0; ii < 20; ii++)
			{
				dataStream.read(bridgeInfoObj.aIfNames[ii] , 0, 10); 
			}	
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}



		return bridgeInfoObj;


	}


	BridgeInfo[] getBridgePvcLsData(byte[] buff) 
	{
		if( buff == null )
			return null;

		DataInputStream dataStream = new DataInputStream(new ByteArrayInputStream(buff));  

		int i = 0;

		// The result always has 256 slots however many records arrived, so callers must stop at
		// the first null entry. Records beyond the 256th are ignored.
		BridgeInfo[] bridgeInfoObj = new BridgeInfo[256]; // Limit

		try
		{
			// Each PVC record is 96 bytes, in the same layout getBridgeAddDeletePVCPacket writes:
			// 10 name, 2 vpi, 4 vci, 1 encap, 1 VPN enable, 2 pad, 4 VPN id, 4 OUI, 20 MAC, 20
			// state, 1 priority, 3 pad, then six 4-byte counters. A 192-byte payload fills entries
			// 0 and 1 and leaves 2 through 255 null. A trailing partial record makes readShort or
			// readInt throw EOFException, and the whole list is then returned as null.
			while(dataStream.available() > 0 && i < bridgeInfoObj.length )	// repeat till data present
			{
				bridgeInfoObj[i] = new BridgeInfo(); //allloc mem

				// ifname must hold at least 10 bytes. When data is short, read fills fewer bytes
				// without throwing, and the next fixed-width read fails instead.
				dataStream.read(bridgeInfoObj[i].ifname , 0, 10); // if_name
				bridgeInfoObj[i].SetVpi(dataStream.readShort()) ;
				bridgeInfoObj[i].SetVci(dataStream.readInt()) ;


				bridgeInfoObj[i].SetEncap(dataStream.readByte()) ;
				// The byte is sign-extended into the short, so a wire value of 0xFF becomes -1.
				bridgeInfoObj[i].SetVpnEnable((short)dataStream.readByte());

				dataStream.readByte();	// N/C
				dataStream.readByte();	// N/C

				bridgeInfoObj[i].SetVpnId(dataStream.readInt());
				bridgeInfoObj[i].SetVpnOUI(dataStream.readInt());

				// macaddr and bridgeState must each hold at least 20 bytes.
				dataStream.read(bridgeInfoObj[i].macaddr, 0, 20);			

				dataStream.read(bridgeInfoObj[i].bridgeState, 0, 20);	

				bridgeInfoObj[i].SetBridgePvcLSPriority(dataStream.readByte());

				dataStream.readByte();	// N/C
				dataStream.readByte();	// N/C
				dataStream.readByte();	// N/C

				bridgeInfoObj[i].SetLinkCost(dataStream.readInt());
				bridgeInfoObj[i].SetRxCnt(dataStream.readInt());
				bridgeInfoObj[i].SetTxCnt(dataStream.readInt());
				bridgeInfoObj[i].SetRxFail(dataStream.readInt());
				bridgeInfoObj[i].SetTxFail(dataStream.readInt());
				bridgeInfoObj[i].SetSentUpStk(dataStream.readInt());	

				i++;
			}

		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}

		return bridgeInfoObj;


	}

	/**
	 * L2 Filter : Parses the L2 filter policy list from the response data.
	 */

	BridgeInfo[] getBridgeL2FilterLsData(byte[] buff) 
	{
		if( buff == null )
			return null;

		DataInputStream dataStream = new DataInputStream(new ByteArrayInputStream(buff));  

		int i = 0;

		BridgeInfo[] bridgeInfoObj = new BridgeInfo[256]; // Limit

		try
		{
			// Each L2 filter record is 88 bytes: 4 id, 4 access value, 32 port name, 32 VLAN name,
			// 4 type, 2 protocol, 2 priority, 6 MAC, 2 pad. This matches
			// getBridgeL2FilterAddDeletePolPacket. As with the PVC list there are 256 slots with
			// nulls after the last record, and the result is null if a fixed-width read runs past
			// the end.
			while(dataStream.available() > 0 && i < bridgeInfoObj.length )	// repeat till data present
			{
				bridgeInfoObj[i] = new BridgeInfo(); //allloc mem

				bridgeInfoObj[i].SetFilterId(dataStream.readInt());			/* Filter Id */
				bridgeInfoObj[i].SetAcValue(dataStream.readInt());			/* Access value */

				dataStream.read(bridgeInfoObj[i].portName, 0, 32); 		/* Port name	*/

				dataStream.read(bridgeInfoObj[i].vlanName, 0, 32); 		/* VLAN name		*/
				bridgeInfoObj[i].SetType(dataStream.readInt());			/* Filter type			*/
				bridgeInfoObj[i].SetL2FilterLsProtoType(dataStream.readShort());		/* Protocol type	*/
				bridgeInfoObj[i].SetL2FilterLsPriority(dataStream.readShort());		/* Priority	*/

				// macAddrL2 must hold at least 6 bytes, and portName and vlanName at least 32.
				dataStream.read(bridgeInfoObj[i].macAddrL2, 0, 6);		/* MAC address	*/
				// skipBytes does not throw at end of data, so a record cut inside this padding
				// still counts as complete.
				dataStream.skipBytes(2);		/* padding ( 2 bytes) */

				i++;
			}

		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}

		return bridgeInfoObj;


	}

}
