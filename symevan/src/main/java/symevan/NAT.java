/*
 * Builds HCP command datagrams for NAT operations and checks and decodes the server's replies to
 * them. Each builder writes its payload big-endian with DataOutputStream, then calls SetFields
 * with the host id, device id, version, session id and sequence number stored at construction,
 * command 7 and a sub-command in arg1, and finally createAndGetUDPPacket. Each retrieve method
 * calls parseUDPPacket first, because the getters it calls afterwards read what that call parsed.
 * It then checks the acknowledgement, HCP-level errors, NAT error codes and the sequence number,
 * and only then reads the payload. List and status replies are decoded as fixed 32-byte records by
 * getNATData.
 */
package symevan;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;

/*
 * 
 * HCP Protocol is taking care here.
 * As NAT stands for Network Address Translation, in the context of
 * CPE this class provides various commands' creation & their sending
 * mechanisms.
 * 
 * This class also provides parsing of the UDP packet received from
 * the HCP server, along with other similar jobs.
 * 
 */

public class NAT extends HCPPacket {
	/*
	 * value for variable Arg1 acording to HCP Spec
	 */
	static final byte ARG1_NAT_GET_STATUS = 0x01; // NatGetStatusCommand(NAT_STATUS)
	
	
	/**
	 * Sub-command codes sent in the arg1 field under NAT_CMD_ID;
	 * getNATSetOrDeleteRedirectPortPacket picks between 0x04 and 0x07 from its setFlag argument.
	 */
	static final byte ARG1_NAT_MODIFY_INTERFACE =0x02; // NatModifyInterface(INTERFACE_LIST)
	static final byte ARG1_NAT_LIST_INTERFACE = 0x03; // NatListInterface(INTERFACE_LIST)
	static final byte ARG1_NAT_SET_REDIRECT_PORT = 0x04; // NatSetRedirectPort(REDIRECT_LIST)
	static final byte ARG1_NAT_SET_REDIRECT_ADDR = 0x05; // NatSetRedirectAddr(REDIRECT_LIST)
	static final byte ARG1_NAT_LIST_REDIRECT = 0x06; // NatListRedirect(REDIRECT_LIST)
	static final byte ARG1_NAT_DELETE_REDIRECT = 0x07; // NatDeleteRedirect(REDIRECT_LIST)
	static final byte ARG1_NAT_FLUSH_REDIRECT = 0x08; // NatFlushRedirect(NILL)
	static final byte ARG1_NAT_GET_ACTIVE_INTERFACE = 0x09; // NatGetActiveInterface(ACTIVE_LIST)
	
	static final byte ARG1_NAT_SET_DMZ = 0x0A; // NatSetDMZ(NILL)
	static final byte ARG1_NAT_GET_DMZ = 0x0B; // NatGetDMZ(NILL)
	static final byte ARG1_NAT_NUM_INTERFACES = 0x0C; // NatNumInterfaces()
	static final byte ARG1_NAT_NUM_REDIRECTS = 0x0D; // NatNumRedirects()
	
	/*
	 * Response from HCP Server
	 */
	static final short RET_SUCCESS = 0x0;
	/**
	 * Each retrieve method compares getAcknowledgement() only against HCP_ACK, so any other value,
	 * not only HCP_NAK, is handled as a rejection.
	 */
	public final static byte HCP_ACK = 0; 
	public final static byte HCP_NAK = 1; 
	/**
	 * Written as the single flag byte that follows the 4 address bytes in the SetDMZ payload;
	 * retrieveGetDMZPacketData reads the same position back into dmzEnable.
	 */
	public static final byte DMZ_ENABLED =1;
	public static final byte DMZ_DISABLED =0;
	
	/**
	 * Values a caller can pass as enableFlag to getNATModifyInterfacePacket; they widen to short
	 * and go on the wire as 2 bytes.
	 */
	public static final byte IF_ENABLED =1;
	public static final byte IF_DISABLED =0;
	
	/**
	 * NILL is passed as the fourth SetFields argument by every builder here; commands with no
	 * payload also pass null as the data.
	 */
	static final byte NILL =0;
	/**
	 * NAT_CMD_ID fills the command field of every packet built here, and ARG2_NAT fills arg2.
	 */
	static final byte NAT_CMD_ID =7;
	static final byte ARG2_NAT =0;
	
	
	/**
	 * Set once in the constructor and reused by every builder; nothing in this class changes
	 * mSeqNum, so each packet from one instance carries the same sequence number, and callers must
	 * pass that number as sentSeqNum to the retrieve methods.
	 */
	byte[] mHostId;
	byte[] mDeviceId;
	byte mHcpVersion;
	short mSessionId;
	byte mSeqNum;
	
     /**
      * Server error codes from 701 to 738; checkErrorCode turns each into a NatException with its
      * own code.
      */
     static final short RET_HCP_ERRCODE_HCPQOSNATLISTINTERFACE_EMPTY= 701;
	
     static final short RET_HCP_ERRCODE_HCPQOSNATLISTREDIRECT_EMPTY= 702;
    
    
     static final short RET_HCP_ERRCODE_HCPQOSNATGETACTIVEINTERFACE_EMPTY= 726;
    
     static final short RET_HCP_ERRCODE_HCPQOSNATGETACTIVEINTERFACE_NOT_FOUND= 727;
    
     static final short RET_HCP_ERRCODE_HCPQOSNATSETDMZ_IP_ADDR_INVALID= 728;
    
     static final short RET_HCP_ERRCODE_HCPQOSNATLISTINTERFACE_IX_RANGE_INVALID= 729;
    
     static final short RET_HCP_ERRCODE_HCPQOSNATLISTINTERFACE_LIST_RANGE_TOO_BIG= 730;
    
     static final short RET_HCP_ERRCODE_HCPQOSNATLISTINTERFACE_START_IX_ERROR= 731;
    
     static final short RET_HCP_ERRCODE_HCPQOSNATLISTINTERFACE_RANGE_SIZE_INVALID= 732;
    
     static final short RET_HCP_ERRCODE_HCPQOSNATLISTREDIRECT_IX_RANGE_INVALID= 733;
    
     static final short RET_HCP_ERRCODE_HCPQOSNATLISTREDIRECT_LIST_RANGE_TOO_BIG= 734;
    
     static final short RET_HCP_ERRCODE_HCPQOSNATLISTREDIRECT_START_IX_ERROR= 735;
    
     static final short RET_HCP_ERRCODE_HCPQOSNATLISTREDIRECT_RANGE_SIZE_INVALID= 736;
    	
     static final short RET_HCP_ERRCODE_HCPQOSNATSETREDIRECTPORT_ALIAS_ADDR_INVALID= 737;
		
     static final short RET_HCP_ERRCODE_HCPQOSNATSETREDIRECTADDR_ALIAS_ADDR_INVALID= 738;
     
    /*
     * HCP level errorCodes
     */
   static final short RET_NAT_GETNATSTATUS_INTERFACE_NAME_INVALID =3101;
    
   /**
    * Codes 3101 to 3118 are mapped in checkErrorCode in the same way; a code missing from that
    * switch is treated as no error.
    */
   static final short RET_NAT_MODIFYINTERFACE_RIP_ON_NAT_CANNOT_BE_ENABLED =3102;
   static final short RET_NAT_MODIFYINTERFACE_NAT_CANNOT_BE_CONFIGURED_ON_LOOPBACK =3103;
   static final short RET_NAT_MODIFYINTERFACE_NAT_ALREADY_ENABLED_OR_DISABLED =3104;
   static final short RET_NAT_MODIFYINTERFACE_INTERFACE_INVALID =3105;
    
   static final short RET_NAT_SETREDIRECTPORT_PROTOCOL_INVALID =3106;
   static final short RET_NAT_SETREDIRECTPORT_LOCAL_ADDR_INVALID =3107;
   static final short RET_NAT_SETREDIRECTPORT_PUBLIC_ADDR_INVALID =3108;
   static final short RET_NAT_SETREDIRECTPORT_REMOTE_ADDR_INVALID =3109;
   static final short RET_NAT_SETREDIRECTPORT_REDIRECT_PORT_ALREADY_EXIST =3110;
   static final short RET_NAT_SETREDIRECTPORT_REDIRECT_PORT_NOT_CONFIGURED =3111;
    static final short RET_NAT_SETREDIRECTADDR_LOCAL_ADDR_INVALID =3112;
    static final short RET_NAT_SETREDIRECTADDR_PUBLIC_ADDR_INVALID =3113;
    static final short RET_NAT_SETREDIRECTADDR_REDIRECT_ADDR_NOT_CONFIGURED =3114;
    static final short RET_NAT_DELETEENTRY_REDIRECT_PORT_NOT_CONFIGURED =3115;
   static final short RET_NAT_SETFLUSH_ERROR =3116;
    static final short RET_NAT_NATMODIFYINTERFACE_ALIAS_ADDR_INVALID =3117;
    static final short RET_NAT_NATDELETEDMZENTRY_REDIRECT_ADDR_NOT_CONFIGURED =3118;

	/**
	 * Only stores the session values; the server address and port go to HCPPacket, and no packet
	 * is built until a get...Packet method is called.
	 */
	public NAT(InetAddress srvrAddress, int port,byte[] hostId, byte[] deviceId, byte hcpVersion, short sessionId, byte seqNum ) {
		super(srvrAddress, port);
		this.mHostId = hostId;
		this.mDeviceId = deviceId; 
		this.mHcpVersion = hcpVersion; 
		this.mSessionId = sessionId;
		this.mSeqNum = seqNum;
	}
	
	
	/*
	 * 	NATNumRedirectsCommand()				= CMD{CMD_NAT, NAT_NUM_REDIRECTS}  = CMD{0x7, 0xd}	*/
	
	public DatagramPacket getNumberOfRedirectPacket(){
		// No payload; the 2-byte count in the reply is read by retrieveNATNumberOfItems.
		SetFields(mHostId, mDeviceId , mHcpVersion, NILL, NAT_CMD_ID, ARG1_NAT_NUM_REDIRECTS, ARG2_NAT, mSeqNum, mSessionId, null );
    	return createAndGetUDPPacket();
	}
	
	/**
	 * Same shape as getNumberOfRedirectPacket with a different arg1; both counts are decoded by
	 * retrieveNATNumberOfItems.
	 */
	public DatagramPacket getNumberOfInterfacesPacket(){
		SetFields(mHostId, mDeviceId , mHcpVersion, NILL, NAT_CMD_ID, ARG1_NAT_NUM_INTERFACES, ARG2_NAT, mSeqNum, mSessionId, null );
    	return createAndGetUDPPacket();
	}
	
	/**
	 * Returns the first two payload bytes as a signed big-endian short widened to int, e.g. 0x00
	 * 0x05 gives 5 and 0x80 0x00 gives -32768; extra payload bytes are ignored.
	 */
	public int retrieveNATNumberOfItems( DatagramPacket receiveUdpPacket , byte sentSeqNum) throws NatException, HCPException{
		
		int iNumOfInterfaces=0;
		parseUDPPacket(receiveUdpPacket);
		if(getAcknowledgement() == HCP_ACK)
		{
			// HCP-level errors are raised first and NAT error codes next, and the sequence number
			// is compared only after both pass, so a stale reply that carries an error code
			// surfaces as that error rather than as a sequence mismatch.
			checkHCPErrorCode();

			checkErrorCode(getErrorCode());
			if (sentSeqNum != getSequenceNumber() )
			{
				throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);
			}
			else
			{
				DataInputStream dataStream =new DataInputStream( new ByteArrayInputStream(getData()));
				try{
					// A payload shorter than two bytes makes readShort throw EOFException, which
					// the catch below turns into a NatException.
					iNumOfInterfaces=dataStream.readShort();					
				
				}catch (IOException iox)
				   {
					// Every read failure in this method maps to this one NatException code.
					throw new  NatException(22);
				   }
				
			}
		}
		else
		{
			Utils.println("$$$ NAT Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
			throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
		}
		return iNumOfInterfaces;
		
		
	}
	
	/*
	 * 1)	NATGetDMZCommand						= CMD{CMD_NAT, NAT_GET_DMZ}			= CMD{0x7, 0xb}
	 * 
	 */
	
	public DatagramPacket getGetDMZPacket(){
		SetFields(mHostId, mDeviceId , mHcpVersion, NILL, NAT_CMD_ID, ARG1_NAT_GET_DMZ, ARG2_NAT, mSeqNum, mSessionId, null );
    	return createAndGetUDPPacket();
	}
	
	
	
	/**
	 * Expects a reply payload of 4 address bytes followed by 1 enable byte; a missing enable byte
	 * throws EOFException, which becomes a NatException.
	 */
	public NATConf retrieveGetDMZPacketData( DatagramPacket receiveUdpPacket , byte sentSeqNum) throws NatException, HCPException{
		
		NATConf natConfObj=new NATConf();
		parseUDPPacket(receiveUdpPacket);
		if(getAcknowledgement() == HCP_ACK)
		{
			checkHCPErrorCode();

			checkErrorCode(getErrorCode());
			if (sentSeqNum != getSequenceNumber() )
			{
				throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);
			}
			else
			{
				DataInputStream dataStream =new DataInputStream( new ByteArrayInputStream(getData()));
				try{
					// Copies into the NATConf's own dmzIPAddress array, so that array must already
					// exist with room for 4 bytes.
					dataStream.read(natConfObj.dmzIPAddress,0,4);
					// Holds the raw byte, which can be compared with DMZ_ENABLED or DMZ_DISABLED.
					natConfObj.dmzEnable= dataStream.readByte();
				}catch (IOException iox)
				   {
					throw new  NatException(22);
				   }
				return natConfObj;
			}
		}
		else
		{
			Utils.println("$$$ NAT Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
			throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
		}

		
	}
	
	/*
	 * 2)	NATSetDMZCommand						= CMD{CMD_NAT, NAT_SET_DMZ}			= CMD{0x7, 0xa} 
	 */
	
	
	public DatagramPacket getSetDMZPacket(String dmzIPAddress,boolean bEnable)throws UtilsException, NatException{
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream outStream = new DataOutputStream(buffer);
		// The address is converted before anything is written, so a UtilsException here leaves no
		// packet built; the resulting bytes are written as they are, with no length check.
		byte [] dmzIP=Utils.validateAndConvertIPAddress(dmzIPAddress);
		
		byte []dummyPading=new byte[3];
		try {
	
			outStream.write(dmzIP);
			if(bEnable)
				outStream.writeByte(DMZ_ENABLED);
			else
				outStream.writeByte(DMZ_DISABLED);
			outStream.write(dummyPading);
			outStream.flush();
		} catch (IOException e) {
			// Writes to a ByteArrayOutputStream do not fail in practice, but if one does, the
			// caller gets null instead of a packet and must check for it.
			e.printStackTrace();
			return null;
		}
		
		byte []natBuff= buffer.toByteArray();
		SetFields(mHostId, mDeviceId , mHcpVersion, NILL, NAT_CMD_ID, ARG1_NAT_SET_DMZ, ARG2_NAT, mSeqNum, mSessionId, natBuff );
    	return createAndGetUDPPacket();
		
		
	}
	
	
	/**
	 * Returns nothing; a normal return means the reply was acknowledged, carried no mapped error
	 * and matched sentSeqNum, and every failure is thrown.
	 */
	public void retrieveSetDMZPacketData( DatagramPacket receiveUdpPacket , byte sentSeqNum) throws NatException, HCPException{
		
		NATConf natConfObj=new NATConf();
		parseUDPPacket(receiveUdpPacket);
		if(getAcknowledgement() == HCP_ACK)
		{
			checkHCPErrorCode();

			checkErrorCode(getErrorCode());
			if (sentSeqNum != getSequenceNumber() )
			{
				throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);
			}
			
		}
		else
		{
			Utils.println("$$$ NAT Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
			throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
		}

		
	}
	
	/*
	 *	NATGetStatusCommand(NAT_STATUS)			= CMD{CMD_NAT, NAT_GET_STATUS}		= CMD{0x7, 0x1}
	 */
	
	public DatagramPacket getNATStatusPacket(String ifNameStr){

		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream outStream = new DataOutputStream(buffer);
		// The interface name is sized to a fixed 10-byte field, the same width getNATData reads
		// back into cIfName.
		byte []ifName=Utils.resizeByteArray(Utils.stringToShortByteArray( ifNameStr),10);
		
		try {
			outStream.write(ifName);
			outStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		
		byte []natBuff= buffer.toByteArray();
		
		SetFields(mHostId, mDeviceId , mHcpVersion, NILL, NAT_CMD_ID, ARG1_NAT_GET_STATUS, ARG2_NAT, mSeqNum, mSessionId, natBuff );
    	return createAndGetUDPPacket();
	}
	
	/*
	 *	NATModifyInterfaceCommand(INTERFACE_LIST)	= CMD{CMD_NAT, NAT_MODIFY_INTERFACE} = CMD{0x7, 0x2}
	 * 	
	 */
	
	public DatagramPacket getNATModifyInterfacePacket(String ifNameStr,short enableFlag){
		// Sends the full 32-byte record layout that getNATData decodes: 10 name bytes, a 2-byte
		// flag, three 4-byte addresses and four 2-byte values (10 + 2 + 12 + 8 = 32). Only the
		// name and flag come from the arguments.
		NATConf natConf=new NATConf();
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream outStream = new DataOutputStream(buffer);
		
		natConf.setIFName(	Utils.resizeByteArray(Utils.stringToShortByteArray( ifNameStr),10));
		natConf.setEnableFlag(enableFlag);
		
		try {
			outStream.write(natConf.getIFName());
			
			outStream.writeShort(natConf.getEnableFlag());
			
			// The addresses, ports and protocol are whatever a fresh NATConf holds, since nothing
			// here sets them.
			outStream.write(natConf.getLocalIPAddress());
			outStream.write(natConf.getRemoteIPAddress());
			outStream.write(natConf.getPublicIPAddress());
			
			outStream.writeShort(natConf.getLocalPort());
			outStream.writeShort(natConf.getRemotePort());
			outStream.writeShort(natConf.getPublicPort());
			outStream.writeShort(natConf.getProtocol());
			
			outStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		
		byte []natBuff= buffer.toByteArray();
		SetFields(mHostId, mDeviceId , mHcpVersion, NILL, NAT_CMD_ID, ARG1_NAT_MODIFY_INTERFACE, ARG2_NAT, mSeqNum, mSessionId, natBuff );
    	return createAndGetUDPPacket();
	}
	
	/*
	 *3)	NATListInterfaceCommand(INTERFACE_LIST)	= CMD{CMD_NAT, NAT_LIST_INTERFACE}	= CMD{0x7, 0x3}
	 * 
	 */
	public DatagramPacket getNATListInterfacePacket(int startIndex,int endIndex){
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream outStream = new DataOutputStream(buffer);
		try {
			// Two 2-byte indexes; writeShort keeps only the low 16 bits of each int, so 70000 goes
			// out as 0x1170 (4464).
			outStream.writeShort(startIndex);
			outStream.writeShort(endIndex );
			outStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		
		byte []natBuff= buffer.toByteArray();
		
		SetFields(mHostId, mDeviceId , mHcpVersion, NILL, NAT_CMD_ID, ARG1_NAT_LIST_INTERFACE, ARG2_NAT, mSeqNum, mSessionId, natBuff );
    	return createAndGetUDPPacket();
	}
	
	
	/*
	 *	NATSetRedirectPortCommand(REDIRECT_LIST)	= CMD{CMD_NAT, NAT_SET_REDIRECT_PORT} = CMD{0x7, 0x4}	
	 * 
	 */
	
	
	public DatagramPacket getNATSetOrDeleteRedirectPortPacket(NATConf natConf, boolean setFlag){
		// This initial value is always replaced by the setFlag choice below.
		byte arg1=ARG1_NAT_SET_REDIRECT_PORT;
		
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream outStream = new DataOutputStream(buffer);
		
		try {
			// Serializes the caller's record in the same 32-byte layout as
			// getNATModifyInterfacePacket. The delete variant sends this whole record with arg1
			// 0x07, unlike getNATDeleteRedirectPacket, which sends only a 2-byte public port under
			// the same arg1.
			outStream.write(natConf.getIFName());
			
			outStream.writeShort(natConf.getEnableFlag());
			
			outStream.write(natConf.getLocalIPAddress());
			outStream.write(natConf.getRemoteIPAddress());
			outStream.write(natConf.getPublicIPAddress());
			
			outStream.writeShort(natConf.getLocalPort());
			outStream.writeShort(natConf.getRemotePort());
			outStream.writeShort(natConf.getPublicPort());
			outStream.writeShort(natConf.getProtocol());
			
			outStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		
		byte []natBuff= buffer.toByteArray();
		// True selects set (0x04) and false selects delete (0x07); the payload is the same either
		// way.
		if(setFlag)
			arg1 =ARG1_NAT_SET_REDIRECT_PORT;
		else
			arg1 =ARG1_NAT_DELETE_REDIRECT;
		
		SetFields(mHostId, mDeviceId , mHcpVersion, NILL, NAT_CMD_ID, arg1, ARG2_NAT, mSeqNum, mSessionId, natBuff );
    	return createAndGetUDPPacket();
		
	}
	
	/*
	 * 8)	NATSetRedirectAddrCommand(REDIRECT_LIST)= CMD{CMD_NAT, NAT_SET_REDIRECT_ADDR}= CMD{0x7, 0x5}
	 */
	
	public DatagramPacket getNATSetRedirectAddressPacket(String localAddrStr,String publicAddrStr)throws UtilsException {
		NATConf natConf=new NATConf();
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream outStream = new DataOutputStream(buffer);
		
		// Only the local and public addresses are set; the name, flag, remote address, ports and
		// protocol keep the values a new NATConf holds.
		natConf.setLocalIPAddress(localAddrStr);
		natConf.setPublicIPAddress(publicAddrStr);
		
		
		try {
			outStream.write(natConf.getIFName());
			
			outStream.writeShort(natConf.getEnableFlag());
			
			outStream.write(natConf.getLocalIPAddress());
			outStream.write(natConf.getRemoteIPAddress());
			outStream.write(natConf.getPublicIPAddress());
			
			outStream.writeShort(natConf.getLocalPort());
			outStream.writeShort(natConf.getRemotePort());
			outStream.writeShort(natConf.getPublicPort());
			outStream.writeShort(natConf.getProtocol());
			
			outStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		
		byte []natBuff= buffer.toByteArray();
			
		
		SetFields(mHostId, mDeviceId , mHcpVersion, NILL, NAT_CMD_ID, ARG1_NAT_SET_REDIRECT_ADDR, ARG2_NAT, mSeqNum, mSessionId, natBuff );
    	return createAndGetUDPPacket();
		
	}
	
	/*
	 *	NATListRedirectCommand(REDIRECT_LIST)	= CMD{CMD_NAT, NAT_LIST_REDIRECT}	= CMD{0x7, 0x6}	
	 * 
	 */
	
	public DatagramPacket getNATListRedirectPacket(int startIndex,int endIndex){
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream outStream = new DataOutputStream(buffer);
		try {
			// Same 4-byte index payload as getNATListInterfacePacket, with the redirect-list arg1.
			outStream.writeShort(startIndex);
			outStream.writeShort(endIndex );
			outStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		
		byte []natBuff= buffer.toByteArray();
		
		SetFields(mHostId, mDeviceId , mHcpVersion, NILL, NAT_CMD_ID, ARG1_NAT_LIST_REDIRECT, ARG2_NAT, mSeqNum, mSessionId, natBuff );
    	return createAndGetUDPPacket();
		
		
	}
	/*
	 * 7)	NATDeleteRedirectCommand(REDIRECT_LIST)	= CMD{CMD_NAT, NAT_DELETE_REDIRECT} = CMD{0x7, 0x7}

	 */
	
	public DatagramPacket getNATDeleteRedirectPacket(short publicPort){
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream outStream = new DataOutputStream(buffer);
		try {
			// The payload is just the 2-byte public port, written big-endian.
			outStream.writeShort(publicPort);
			outStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		
		byte []natBuff= buffer.toByteArray();
		
		SetFields(mHostId, mDeviceId , mHcpVersion, NILL, NAT_CMD_ID, ARG1_NAT_DELETE_REDIRECT, ARG2_NAT, mSeqNum, mSessionId, natBuff );
    	return createAndGetUDPPacket();
		
	}
	
	/*
	 *	NATFlushRedirectCommand(NILL)			= CMD{CMD_NAT, NAT_FLUSH_REDIRECT}	= CMD{0x7, 0x8}	
	 * 
	 */
	
	
	public DatagramPacket getNATFlushRedirectPacket(){
		
		// Flush carries no payload, so null is passed as the data.
		SetFields(mHostId, mDeviceId , mHcpVersion, NILL, NAT_CMD_ID, ARG1_NAT_FLUSH_REDIRECT, ARG2_NAT, mSeqNum, mSessionId, null );
    	return createAndGetUDPPacket();
		
	}
	
	   
	/*
	 *	Retrieve NAT Status Packet Data		
	 * 
	 */
	
	
	public NATConf retrieveNATStatusPacketData( DatagramPacket receiveUdpPacket ,byte sentSeqNum) throws NatException, HCPException{
		
		parseUDPPacket(receiveUdpPacket);
		if(getAcknowledgement() == HCP_ACK)
		{
			checkHCPErrorCode();

			checkErrorCode(getErrorCode());
			if (sentSeqNum != getSequenceNumber() )
			{
				throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);
			}
			else
			{
				return getNATData(getData());
			}
		}
		else
		{
			Utils.println("$$$ NAT Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
			throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
		}

		
	}
	
	/**
	 * The only value this method can return is true: every other path throws, whether from a NAK,
	 * a mapped error code or a sequence mismatch.
	 */
	public boolean checkNATCommandSuccess( DatagramPacket receiveUdpPacket , byte sentSeqNum) throws NatException, HCPException{
		
		boolean bRet=false;
		parseUDPPacket(receiveUdpPacket);
		if(getAcknowledgement() == HCP_ACK)
		{
			checkHCPErrorCode();

			checkErrorCode(getErrorCode());
			if (sentSeqNum != getSequenceNumber() )
			{
				throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);
			}
			else
				bRet=true;
		}
		else
		{
			Utils.println("$$$ NAT Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
			throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
		}
		
		return bRet;

		
	}
	
	/*
	 *
	 * Retrieve NAT List packet data
	 * 
	 */
	public NATConf[] retrieveNATListData(int iNumRows, DatagramPacket receiveUdpPacket ,byte sentSeqNum) throws NatException, HCPException{
		
		// The array is sized by the caller, and slots beyond the records actually received stay
		// null. For iNumRows 5 and a 96-byte payload, noItem is 3, so entries 0 to 2 are filled
		// and 3 to 4 are null. A negative iNumRows throws NegativeArraySizeException.
		NATConf[] listConf=new NATConf[iNumRows];
		int i=0,j=0,noItem=0;
		// One 32-byte scratch buffer is reused for every record; this works because getNATData
		// copies its bytes into a new NATConf each time.
		byte []buff=new byte[32];
		
		parseUDPPacket(receiveUdpPacket);
		if(getAcknowledgement() == HCP_ACK)
		{
			checkHCPErrorCode();

			checkErrorCode(getErrorCode());
			if (sentSeqNum != getSequenceNumber() )
			{
				throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);
			}
			else
			{
				byte []mainBuff=getData();
				// each list entry occupies 32 bytes
				noItem=getData().length/32;
			
				// Bounded both by the whole records present and by the array size. A 100-byte
				// payload yields 3 records, and its last 4 bytes are ignored.
				for(i=0;i<noItem && i<iNumRows;i++)
				{
					for(j=0;j<32;j++)
					{
						// Record i starts at byte offset i*32 of the payload, e.g. record 2 covers
						// bytes 64 to 95.
						buff[j]=mainBuff[i*32+j];
					}
				
					listConf[i]=getNATData(buff);
				}
			}

		}
		else
		{
			Utils.println("$$$ NAT Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
			throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
		}
		
		return listConf;
		
	}
	/**
	 * Decodes one 32-byte record at these offsets: name 0-9, enable flag 10-11, local, remote and
	 * public addresses at 12, 16 and 20, then local port 24, remote port 26, public port 28 and
	 * protocol 30, all big-endian. Returns null for a null buffer, or when a short buffer makes
	 * readShort throw. The NATConf arrays it reads into must already exist.
	 */
	NATConf getNATData(byte []buff)
	{
		if(buff==null)
			return null;
		DataInputStream dataStream =new DataInputStream( new ByteArrayInputStream(buff));
		NATConf natConfObj=new NATConf();
		try{
			dataStream.read(natConfObj.cIfName,0,10);
			natConfObj.setEnableFlag(dataStream.readShort());
			dataStream.read(natConfObj.localAddr,0,4);
			dataStream.read(natConfObj.remoteAddr,0,4);
			dataStream.read(natConfObj.publicAddr,0,4);
			natConfObj.setLocalPort(dataStream.readShort());
			natConfObj.setRemotePort(dataStream.readShort());
			natConfObj.setPublicPort(dataStream.readShort());
			natConfObj.setProtocol(dataStream.readShort());
		}
		catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		
		return natConfObj;	
	}
	
	/**
	 * Each listed code throws its matching NatException, so no case falls through to the next. Any
	 * other value, including RET_SUCCESS (0), returns normally and lets the caller continue.
	 */
	void checkErrorCode(short retCode) throws NatException{
		
		switch (retCode)
		{
		case RET_HCP_ERRCODE_HCPQOSNATLISTINTERFACE_EMPTY: throw new NatException(NatException.NAT_LISTINTERFACE_EMPTY);
				
			
		case RET_HCP_ERRCODE_HCPQOSNATLISTREDIRECT_EMPTY: throw new NatException(NatException.NAT_LISTREDIRECT_EMPTY);
				
			
		case RET_HCP_ERRCODE_HCPQOSNATGETACTIVEINTERFACE_EMPTY: throw new NatException(NatException.NAT_GETACTIVEINTERFACE_EMPTY);
				
			
		case RET_HCP_ERRCODE_HCPQOSNATGETACTIVEINTERFACE_NOT_FOUND: throw new NatException(NatException.NAT_GETACTIVEINTERFACE_NOT_FOUND);
				
			
		case RET_HCP_ERRCODE_HCPQOSNATSETDMZ_IP_ADDR_INVALID: throw new NatException(NatException.NAT_SETDMZ_IP_ADDR_INVALID);
				
			
		case RET_HCP_ERRCODE_HCPQOSNATLISTINTERFACE_IX_RANGE_INVALID: throw new NatException(NatException.NAT_LISTINTERFACE_IX_RANGE_INVALID);
				
			
		case RET_HCP_ERRCODE_HCPQOSNATLISTINTERFACE_LIST_RANGE_TOO_BIG: throw new NatException(NatException.NAT_LISTINTERFACE_LIST_RANGE_TOO_BIG);
				
			
		case RET_HCP_ERRCODE_HCPQOSNATLISTINTERFACE_START_IX_ERROR: throw new NatException(NatException.NAT_LISTINTERFACE_START_IX_ERROR);
				
			
		case RET_HCP_ERRCODE_HCPQOSNATLISTINTERFACE_RANGE_SIZE_INVALID: throw new NatException(NatException.NAT_LISTINTERFACE_RANGE_SIZE_INVALID);
				
			
		case RET_HCP_ERRCODE_HCPQOSNATLISTREDIRECT_IX_RANGE_INVALID: throw new NatException(NatException.NAT_LISTREDIRECT_IX_RANGE_INVALID);
				
			
		case RET_HCP_ERRCODE_HCPQOSNATLISTREDIRECT_LIST_RANGE_TOO_BIG: throw new NatException(NatException.NAT_LISTREDIRECT_LIST_RANGE_TOO_BIG);
				
			
		case RET_HCP_ERRCODE_HCPQOSNATLISTREDIRECT_START_IX_ERROR: throw new NatException(NatException.NAT_LISTREDIRECT_START_IX_ERROR);
				
			
		case RET_HCP_ERRCODE_HCPQOSNATLISTREDIRECT_RANGE_SIZE_INVALID: throw new NatException(NatException.NAT_LISTREDIRECT_RANGE_SIZE_INVALID);
				
			
		case RET_HCP_ERRCODE_HCPQOSNATSETREDIRECTPORT_ALIAS_ADDR_INVALID: throw new NatException(NatException.NAT_SETREDIRECTPORT_ALIAS_ADDR_INVALID);
				
			
		case RET_HCP_ERRCODE_HCPQOSNATSETREDIRECTADDR_ALIAS_ADDR_INVALID: throw new NatException(NatException.NAT_SETREDIRECTADDR_ALIAS_ADDR_INVALID);
		
		case RET_NAT_GETNATSTATUS_INTERFACE_NAME_INVALID: throw new NatException(NatException.NAT_GETNATSTATUS_INTERFACE_NAME_INVALID);
		    
		case RET_NAT_MODIFYINTERFACE_RIP_ON_NAT_CANNOT_BE_ENABLED: throw new NatException(NatException.NAT_MODIFYINTERFACE_RIP_ON_NAT_CANNOT_BE_ENABLED);
		case RET_NAT_MODIFYINTERFACE_NAT_CANNOT_BE_CONFIGURED_ON_LOOPBACK: throw new NatException(NatException.NAT_MODIFYINTERFACE_NAT_CANNOT_BE_CONFIGURED_ON_LOOPBACK);
		case RET_NAT_MODIFYINTERFACE_NAT_ALREADY_ENABLED_OR_DISABLED: throw new NatException(NatException.NAT_MODIFYINTERFACE_NAT_ALREADY_ENABLED_OR_DISABLED);
		case RET_NAT_MODIFYINTERFACE_INTERFACE_INVALID: throw new NatException(NatException.NAT_MODIFYINTERFACE_INTERFACE_INVALID);
		    
		case RET_NAT_SETREDIRECTPORT_PROTOCOL_INVALID: throw new NatException(NatException.NAT_SETREDIRECTPORT_PROTOCOL_INVALID);
		case RET_NAT_SETREDIRECTPORT_LOCAL_ADDR_INVALID: throw new NatException(NatException.NAT_SETREDIRECTPORT_LOCAL_ADDR_INVALID);
		case RET_NAT_SETREDIRECTPORT_PUBLIC_ADDR_INVALID: throw new NatException(NatException.NAT_SETREDIRECTPORT_PUBLIC_ADDR_INVALID);
		case RET_NAT_SETREDIRECTPORT_REMOTE_ADDR_INVALID: throw new NatException(NatException.NAT_SETREDIRECTPORT_REMOTE_ADDR_INVALID);
		case RET_NAT_SETREDIRECTPORT_REDIRECT_PORT_ALREADY_EXIST: throw new NatException(NatException.NAT_SETREDIRECTPORT_REDIRECT_PORT_ALREADY_EXIST);
		case RET_NAT_SETREDIRECTPORT_REDIRECT_PORT_NOT_CONFIGURED: throw new NatException(NatException.NAT_SETREDIRECTPORT_REDIRECT_PORT_NOT_CONFIGURED);
		    
		case RET_NAT_SETREDIRECTADDR_LOCAL_ADDR_INVALID: throw new NatException(NatException.NAT_SETREDIRECTADDR_LOCAL_ADDR_INVALID);
		case RET_NAT_SETREDIRECTADDR_PUBLIC_ADDR_INVALID: throw new NatException(NatException.NAT_SETREDIRECTADDR_PUBLIC_ADDR_INVALID);
		case RET_NAT_SETREDIRECTADDR_REDIRECT_ADDR_NOT_CONFIGURED: throw new NatException(NatException.NAT_SETREDIRECTADDR_REDIRECT_ADDR_NOT_CONFIGURED);
		    
		case RET_NAT_DELETEENTRY_REDIRECT_PORT_NOT_CONFIGURED: throw new NatException(NatException.NAT_DELETEENTRY_REDIRECT_PORT_NOT_CONFIGURED);
		    
		case RET_NAT_SETFLUSH_ERROR: throw new NatException(NatException.NAT_SETFLUSH_ERROR);
		    
		case RET_NAT_NATMODIFYINTERFACE_ALIAS_ADDR_INVALID: throw new NatException(NatException.NAT_NATMODIFYINTERFACE_ALIAS_ADDR_INVALID);
		case RET_NAT_NATDELETEDMZENTRY_REDIRECT_ADDR_NOT_CONFIGURED: throw new NatException(NatException.NAT_NATDELETEDMZENTRY_REDIRECT_ADDR_NOT_CONFIGURED);
		default:return;
		}
	}

	

}
