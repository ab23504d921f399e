/*
 * Builds UDP request datagrams for the DHCP server control command (command id 6) and decodes the
 * server's replies. Each builder passes the identity, session and sequence values stored at
 * construction, an arg1 subcommand and an optional payload to the inherited SetFields, and only
 * then calls createAndGetUDPPacket. Each retrieve method parses a received datagram and runs the
 * same checks in a fixed order: acknowledgement, HCP error, DHCP error, then sequence number. A
 * list or get reply's payload is then decoded into a DhcpInfo by getDHCPData, using a fixed-size
 * byte layout that mirrors the one the set-subnet builder writes.
 */
package symevan;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * One instance serves one server address and port plus one identity tuple, and can build any
 * number of requests from it.
 */
public class DHCP extends HCPPacket {

	/* Values for arg1 */

	static final byte ARG1_SET_SUBNET = 1;
	/**
	 * Subcommand codes placed in the arg1 slot of each request; LIST_SUBNET and LIST_LEASE share
	 * one builder and are chosen by a flag.
	 */
	static final byte ARG1_GET_SUBNET = 2;
	static final byte ARG1_GET_DEFAULT_SUBNET = 3;
	static final byte ARG1_START_SERVER = 4;
	static final byte ARG1_STOP_SERVER = 5;
	static final byte ARG1_LIST_SUBNET = 6;
	static final byte ARG1_LIST_LEASE = 7;
	static final byte ARG1_GET_STATUS = 12;

	/* return values */

	static final short RET_SUCCESS = 0;
	/**
	 * RET_SUCCESS has no case in checkErrorCode, so it returns normally, while RET_EMPTY is turned
	 * into a DhcpException.
	 */
	static final short RET_EMPTY = 601;
	
	/**
	 * Replies are compared only against HCP_ACK, so any other acknowledgement value, not just
	 * HCP_NAK, counts as a rejection.
	 */
	public final static byte HCP_ACK = 0;
	public final static byte HCP_NAK = 1;
	
	/* empty for future use */
	static final byte NILL = 0;
	/* definitions for dhcp */
	static final byte DHCP_CMD_ID = 0x6;
	static final byte ARG2_DHCP = 0x0; /* second argument for dhcp */
	
	/**
	 * The constructor keeps the caller's arrays rather than copies. mSeqNum is never changed in
	 * this class, so every packet carries the sequence number given at construction, and callers
	 * must pass that same value as sentSeqNum when they retrieve a reply.
	 */
	byte[] mHostId;
	byte[] mDeviceId;
	byte mHcpVersion;
	short mSessionId;
	byte mSeqNum;
	
	/**
	 * Server-side failure codes; checkErrorCode maps each one to the DhcpException constant of the
	 * same name. They run contiguously from 0xaf1 to 0xb07, with 0xe14 outside that range.
	 */
	static final short RET_DHCPDSETSTART_NO_SUBNET_CONFIGURED = 0xaf1;
	static final short RET_DHCPDSETSTART_UNABLE_TO_STOP_DHCP_RELAY = 0xaf2;
	static final short RET_DHCPDSETSTART_DHCP_SERVER_ALREADY_RUNNING = 0xaf3;
	static final short RET_DHCPDSETSTOP_DHCP_SERVER_NOT_RUNNING = 0xaf4;
	static final short RET_DHCPDSETSUBNET_SERVER_NOT_CONFIGURED_WHILE_ENABLED = 0xaf5;
	static final short RET_DHCPDSETSUBNET_INTERFACE_NOT_EXIST = 0xaf6;
	static final short RET_DHCPDSETSUBNET_INTERFACE_NOT_UP = 0xaf7;
	static final short RET_DHCPDSETSUBNET_INTERFACE_NO_IPADDR = 0xaf8;
	static final short RET_DHCPDSETSUBNET_SUBNET_INVALID = 0xaf9;
	static final short RET_DHCPDSETSUBNET_START_IPADDR_INVALID = 0xafa;
	static final short RET_DHCPDSETSUBNET_END_IPADDR_INVALID = 0xafb;
	static final short RET_DHCPDSETSUBNET_DNS_INVALID = 0xafc;
	static final short RET_DHCPDSETSUBNET_SECONDARY_DNS_INVALID = 0xafd;
	static final short RET_DHCPDSETSUBNET_NETMASK_INVALID = 0xafe;
	static final short RET_DHCPDSETSUBNET_GATEWAY_IPADDR_INVALID = 0xaff;
	static final short RET_DHCPDSETSUBNET_BROADCAST_IPADDR_INVALID = 0xb00;
	static final short RET_DHCPDSETSUBNET_LEASE_TIME_INVALID = 0xb01;
	static final short RET_DHCPDSETSUBNET_START_END_IPADDR_NOT_IN_SAME_SUBNET = 0xb02;
	static final short RET_DHCPDSETSUBNET_GATEWAY_IPADDR_NOT_IN_SAME_SUBNET = 0xb03;
	static final short RET_DHCPDSETSUBNET_END_IPADDR_LOWER_THAN_START_IPADDR = 0xb04;
	static final short RET_DHCPDSETSUBNET_SERVER_IPADDR_INVALID = 0xb05;
	static final short RET_DHCPDSETSUBNET_MALLOC_FAILURE = 0xb06;
	static final short RET_DHCPDGETDEFAULTSUBNET_INTERFACE_INVALID = 0xb07;
	static final short RET_DHCPDSETSUBNET_ADDRESS_RAGNGE_TOO_LARGE = 0xe14;
	
	/**
	 * The server address and port go to the superclass; the other values are stored for every
	 * later request.
	 */
	public DHCP(InetAddress srvrAddress, int port, byte[] hostId, byte[] deviceId, byte hcpVersion, short sessionId, byte seqNum) {
		super(srvrAddress, port);
		mHostId = hostId;
		mDeviceId = deviceId;
		mHcpVersion = hcpVersion;
		mSessionId = sessionId;
		mSeqNum = seqNum;
	}
	
	/**
	 * Serializes every DhcpInfo field in the exact order getDHCPData reads them. Byte arrays are
	 * written in full, so the payload length follows the array sizes in DhcpInfo. A null array
	 * field raises an unchecked exception that is not caught here.
	 */
	public DatagramPacket getDHCPSetSubnetPacket(DhcpInfo dhcpInfoObj)
	{
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream outStream = new DataOutputStream(buffer);
		
		try
		{
			outStream.write(dhcpInfoObj.subnet);
			outStream.write(dhcpInfoObj.netmask);
			outStream.write(dhcpInfoObj.startip);
			outStream.write(dhcpInfoObj.endip);
			outStream.write(dhcpInfoObj.broadcast);
			outStream.write(dhcpInfoObj.gateway);
			outStream.write(dhcpInfoObj.dns);
			outStream.write(dhcpInfoObj.secondary_dns);
			// DataOutputStream writes the lease time as 4 big-endian bytes, which matches readInt
			// on the decoding side.
			outStream.writeInt(dhcpInfoObj.leasetime);
			outStream.write(dhcpInfoObj.servername);
			outStream.write(dhcpInfoObj.filename);
			outStream.write(dhcpInfoObj.ifname);
			outStream.write(dhcpInfoObj.macaddr);
			outStream.write(dhcpInfoObj.ipaddr);
			outStream.write(dhcpInfoObj.starttime);
			outStream.write(dhcpInfoObj.endtime);
			outStream.write(dhcpInfoObj.stamp);
			outStream.write(dhcpInfoObj.hardwareaddr);
			outStream.write(dhcpInfoObj.hostname);
			outStream.writeShort(dhcpInfoObj.iStatus);
			// The trailing two shorts add 4 big-endian bytes and close the record.
			outStream.writeShort(dhcpInfoObj.iPadding);
			outStream.flush();
		}catch (IOException e) {
			e.printStackTrace();
			// Returns null on an IOException, so callers must check for null before sending.
			return null;
		}
		
		final byte[] dhcpBuff = buffer.toByteArray();
		SetFields(mHostId, mDeviceId, mHcpVersion, (byte)0, DHCP_CMD_ID, ARG1_SET_SUBNET, NILL, mSeqNum, mSessionId, dhcpBuff);
		return createAndGetUDPPacket();
	}

	/**
	 * The interface name bytes are sent unchanged as the whole payload.
	 */
	public DatagramPacket getDHCPGetSubnetPacket(byte[] ifname)
	{
		SetFields(mHostId, mDeviceId, mHcpVersion, (byte)0, DHCP_CMD_ID, ARG1_GET_SUBNET, NILL, mSeqNum, mSessionId, ifname);
		return createAndGetUDPPacket();
	}

	public DatagramPacket getDHCPGetStatusPacket()
	{
		// A status query carries no payload, so null is passed as the data.
		SetFields(mHostId, mDeviceId, mHcpVersion, (byte)0, DHCP_CMD_ID, ARG1_GET_STATUS, NILL, mSeqNum, mSessionId, null);
		return createAndGetUDPPacket();
	}

	public DatagramPacket getDHCPGetDefaultSubnetPacket(byte[] ifname)
	{
		SetFields(mHostId, mDeviceId, mHcpVersion, (byte)0, DHCP_CMD_ID, ARG1_GET_DEFAULT_SUBNET, NILL, mSeqNum, mSessionId, ifname);
		return createAndGetUDPPacket();
	}

	/**
	 * Wraps the index in a one-byte payload. For example, index 3 with bSubnet false sends
	 * ARG1_LIST_LEASE (7) with the payload {3}.
	 */
	public DatagramPacket getDHCPListSubnetorLeasePacket(byte index, boolean bSubnet)
	{
		byte[] Index = new byte[1];
		Index[0] = index;
		
		byte command;
		if (bSubnet)
			command = ARG1_LIST_SUBNET;
		else
			command = ARG1_LIST_LEASE;
		
		SetFields(mHostId, mDeviceId, mHcpVersion, (byte)0, DHCP_CMD_ID, command, NILL, mSeqNum, mSessionId, Index);
		return createAndGetUDPPacket();
	}
	
	public DhcpInfo retrieveDHCPListSubnetData(DatagramPacket receiveUdpPacket, byte sentSeqNum) throws DhcpException, HCPException
	{
		// The acknowledgement is checked before the error codes, and the error codes before the
		// sequence number. So a reply that has both an error code and a wrong sequence number
		// throws the DhcpException.
		parseUDPPacket(receiveUdpPacket);
		
		/* purpose serves if server rejected our packet */
		if (getAcknowledgement() == HCP_ACK) {
			/* call to check error at the HCP layer */
			checkHCPErrorCode();
			/* call to check DHCP error */
			checkErrorCode(getErrorCode());
		} 
		else {
			Utils.println("$$$ DHCP Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
			throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
		}
		
		/* purpose serves if server sent out of sequence packet ie some bug */
		if(sentSeqNum != getSequenceNumber() )
		{
			throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);
		}
		
		// An empty payload returns null here without decoding. An empty result reported as
		// RET_EMPTY has already thrown above.
		if(getData().length > 0)
			return getDHCPData(getData());
		else
			return null;
	}

	/**
	 * Unlike the list variant, there is no length check. An empty payload reaches getDHCPData,
	 * where readInt hits end of stream, and the method returns null after printing the stack
	 * trace.
	 */
	public DhcpInfo retrieveDHCPGetSubnetData(DatagramPacket receiveUdpPacket, byte sentSeqNum) throws DhcpException, HCPException
	{
		parseUDPPacket(receiveUdpPacket);
		
		/* purpose serves if server rejected our packet */
		if (getAcknowledgement() == HCP_ACK) {
			/* call to check error at the HCP layer */
			checkHCPErrorCode();
			/* call to check DHCP error */
			checkErrorCode(getErrorCode());
		} 
		else {
			Utils.println("$$$ DHCP Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
			throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
		}
		
		/* purpose serves if server sent out of sequence packet ie some bug */
		if(sentSeqNum != getSequenceNumber() )
		{
			throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);
		}
		
		return getDHCPData(getData());
	}

	/**
	 * Returns true on success and throws for every failure, so it never returns false.
	 */
	public boolean retrieveDHCPOperationResult(DatagramPacket receiveUdpPacket, byte sentSeqNum) throws DhcpException, HCPException
	{
		boolean retValue = false;
		parseUDPPacket(receiveUdpPacket);
		
		/* purpose serves if server rejected our packet */
		if (getAcknowledgement() == HCP_ACK) {
			/* call to check error at the HCP layer */
			checkHCPErrorCode();
			/* call to check DHCP error */
			checkErrorCode(getErrorCode());
		} 
		else {
			Utils.println("$$$ DHCP Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
			throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
		}
		
		/* purpose serves if server sent out of sequence packet ie some bug */
		if(sentSeqNum != getSequenceNumber() )
		{
			throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);
		}
		
		retValue = true;
		return retValue;
	}
	
	/**
	 * Any code without a case, including RET_SUCCESS (0), falls out of the switch and returns
	 * normally.
	 */
	void checkErrorCode(short retCode) throws DhcpException
	{
		switch(retCode)
		{
			case RET_EMPTY: throw new DhcpException(DhcpException.DHCP_EMPTY);
			case RET_DHCPDSETSTART_NO_SUBNET_CONFIGURED:throw new DhcpException(DhcpException.DHCPD_SETSTART_NO_SUBNET_CONFIGURED);
			case RET_DHCPDSETSTART_UNABLE_TO_STOP_DHCP_RELAY:throw new DhcpException(DhcpException.DHCPD_SETSTART_UNABLE_TO_STOP_DHCP_RELAY);
			case RET_DHCPDSETSTART_DHCP_SERVER_ALREADY_RUNNING:throw new DhcpException(DhcpException.DHCPD_SETSTART_DHCP_SERVER_ALREADY_RUNNING);
			case RET_DHCPDSETSTOP_DHCP_SERVER_NOT_RUNNING:throw new DhcpException(DhcpException.DHCPD_SETSTOP_DHCP_SERVER_NOT_RUNNING);
			case RET_DHCPDSETSUBNET_SERVER_NOT_CONFIGURED_WHILE_ENABLED:throw new DhcpException(DhcpException.DHCPD_SETSUBNET_SERVER_NOT_CONFIGURED_WHILE_ENABLED);
			case RET_DHCPDSETSUBNET_INTERFACE_NOT_EXIST:throw new DhcpException(DhcpException.DHCPD_SETSUBNET_INTERFACE_NOT_EXIST);
			case RET_DHCPDSETSUBNET_INTERFACE_NOT_UP:throw new DhcpException(DhcpException.DHCPD_SETSUBNET_INTERFACE_NOT_UP);
			case RET_DHCPDSETSUBNET_INTERFACE_NO_IPADDR:throw new DhcpException(DhcpException.DHCPD_SETSUBNET_INTERFACE_NO_IPADDR);
			case RET_DHCPDSETSUBNET_SUBNET_INVALID:throw new DhcpException(DhcpException.DHCPD_SETSUBNET_SUBNET_INVALID);
			case RET_DHCPDSETSUBNET_START_IPADDR_INVALID:throw new DhcpException(DhcpException.DHCPD_SETSUBNET_START_IPADDR_INVALID);
			case RET_DHCPDSETSUBNET_END_IPADDR_INVALID:throw new DhcpException(DhcpException.DHCPD_SETSUBNET_END_IPADDR_INVALID);
			case RET_DHCPDSETSUBNET_DNS_INVALID:throw new DhcpException(DhcpException.DHCPD_SETSUBNET_DNS_INVALID);
			case RET_DHCPDSETSUBNET_SECONDARY_DNS_INVALID:throw new DhcpException(DhcpException.DHCPD_SETSUBNET_SECONDARY_DNS_INVALID);
			case RET_DHCPDSETSUBNET_NETMASK_INVALID:throw new DhcpException(DhcpException.DHCPD_SETSUBNET_NETMASK_INVALID);
			case RET_DHCPDSETSUBNET_GATEWAY_IPADDR_INVALID:throw new DhcpException(DhcpException.DHCPD_SETSUBNET_GATEWAY_IPADDR_INVALID);
			case RET_DHCPDSETSUBNET_BROADCAST_IPADDR_INVALID:throw new DhcpException(DhcpException.DHCPD_SETSUBNET_BROADCAST_IPADDR_INVALID);
			case RET_DHCPDSETSUBNET_LEASE_TIME_INVALID:throw new DhcpException(DhcpException.DHCPD_SETSUBNET_LEASE_TIME_INVALID);
			case RET_DHCPDSETSUBNET_START_END_IPADDR_NOT_IN_SAME_SUBNET:throw new DhcpException(DhcpException.DHCPD_SETSUBNET_START_END_IPADDR_NOT_IN_SAME_SUBNET);
			case RET_DHCPDSETSUBNET_GATEWAY_IPADDR_NOT_IN_SAME_SUBNET:throw new DhcpException(DhcpException.DHCPD_SETSUBNET_GATEWAY_IPADDR_NOT_IN_SAME_SUBNET);
			case RET_DHCPDSETSUBNET_END_IPADDR_LOWER_THAN_START_IPADDR:throw new DhcpException(DhcpException.DHCPD_SETSUBNET_END_IPADDR_LOWER_THAN_START_IPADDR);
			case RET_DHCPDSETSUBNET_SERVER_IPADDR_INVALID:throw new DhcpException(DhcpException.DHCPD_SETSUBNET_SERVER_IPADDR_INVALID);
			case RET_DHCPDSETSUBNET_MALLOC_FAILURE:throw new DhcpException(DhcpException.DHCPD_SETSUBNET_MALLOC_FAILURE);
			case RET_DHCPDGETDEFAULTSUBNET_INTERFACE_INVALID:throw new DhcpException(DhcpException.DHCPD_GETDEFAULTSUBNET_INTERFACE_INVALID);
			case RET_DHCPDSETSUBNET_ADDRESS_RAGNGE_TOO_LARGE:throw new DhcpException(DhcpException.DHCPD_SETSUBNET_ADDRESS_RAGNGE_TOO_LARGE);
		
		}
	}
	
	/**
	 * Reads a fixed layout of 452 bytes: eight 16-byte addresses (128), a 4-byte lease time, two
	 * 50-byte names, two 20-byte fields, a 16-byte address, five 32-byte fields, and two shorts. A
	 * null buffer returns null straight away.
	 */
	DhcpInfo getDHCPData(byte[] buff)
	{
		if (buff == null)
			return null;
		
		final DataInputStream dataStream = new DataInputStream(new ByteArrayInputStream(buff));
		
		final DhcpInfo dhcpInfoObj = new DhcpInfo();
		
		try {
			dataStream.read(dhcpInfoObj.subnet, 0, 16);
			dataStream.read(dhcpInfoObj.netmask, 0, 16);
			dataStream.read(dhcpInfoObj.startip, 0, 16);
			dataStream.read(dhcpInfoObj.endip, 0, 16);
			dataStream.read(dhcpInfoObj.broadcast, 0, 16);
			dataStream.read(dhcpInfoObj.gateway, 0, 16);
			dataStream.read(dhcpInfoObj.dns, 0, 16);
			dataStream.read(dhcpInfoObj.secondary_dns, 0, 16);
			// The lease time starts at byte offset 128, right after the eight address fields.
			dhcpInfoObj.leasetime = dataStream.readInt();
			dataStream.read(dhcpInfoObj.servername, 0, 50);
			dataStream.read(dhcpInfoObj.filename, 0, 50);
			dataStream.read(dhcpInfoObj.ifname, 0, 20);
			dataStream.read(dhcpInfoObj.macaddr, 0, 20);
			dataStream.read(dhcpInfoObj.ipaddr, 0, 16);
			dataStream.read(dhcpInfoObj.starttime, 0, 32);
			dataStream.read(dhcpInfoObj.endtime, 0, 32);
			dataStream.read(dhcpInfoObj.stamp, 0, 32);
			dataStream.read(dhcpInfoObj.hardwareaddr, 0, 32);
			dataStream.read(dhcpInfoObj.hostname, 0, 32);
			// iStatus is read from offset 448 and iPadding from 450, the last two bytes of the
			// record.
			dhcpInfoObj.iStatus = dataStream.readShort();
			dhcpInfoObj.iPadding = dataStream.readShort();
		} catch (IOException e) {
			e.printStackTrace();
			// Running out of input during readInt or readShort throws EOFException, an
			// IOException, so a short payload yields null.
			return null;
		}
		
		return dhcpInfoObj;
	}

	/**
	 * Start and stop requests carry no payload; the outcome is read back through
	 * retrieveDHCPOperationResult.
	 */
	public DatagramPacket getDHCPStartServerPacket() {
		SetFields(mHostId, mDeviceId, mHcpVersion, (byte)0, DHCP_CMD_ID, ARG1_START_SERVER, NILL, mSeqNum, mSessionId, null);
		return createAndGetUDPPacket();
	}

	public DatagramPacket getDHCPStopServerPacket() {
		// Same as the start request except that arg1 is ARG1_STOP_SERVER.
		SetFields(mHostId, mDeviceId, mHcpVersion, (byte)0, DHCP_CMD_ID, ARG1_STOP_SERVER, NILL, mSeqNum, mSessionId, null);
		return createAndGetUDPPacket();
	}

}
