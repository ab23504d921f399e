package symevan;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;

 /**
 * The HCPPacket class encapsulates the idea of an HCP packet. It provides support for:
 * several ways of creating HCP Packet, including a blank slate.
 * The HCP Packet structure is as follows:
 * <table cellpadding="1" cellspacing="1" border="1">
 * <tr bgcolor="silver"><th >Position 1</th><th>Position 2</th><th>Position 3</th><th>Position 4</th><th>Position 5</th></tr>
 * <tr><td colspan="5">Host ID</td></tr>
 * <tr><td colspan="5">Device ID</td></tr>
 * <tr><td >Version</td><td>Acknowledge</td><td>Command</td><td>Argument 1</td><td>Argument 2</td></tr>
 * <tr><td>Sequence Number</td><td colspan="2">Length</td><td colspan="2">Error Code</td></tr>	 
 * <tr><td colspan="5">Session ID</td></tr>
 * <tr><td colspan="5">Data</td></tr>
 * </table>
**************************************************************/
	
	public class HCPPacket 
	{
	
	// Total size of header
	
	static final int HEADER_SIZE 			= 	24;
	
	// Maximum Data size
	
	static final int MAX_PAYLOAD 			= 	1028;
	
	// Total Packet Size
	
	static final int MAX_PACKETSIZE 		=	1052;
	
	// Error codes as sent by the HCP server in the packet header
	
	public static final short HCP_ERRCODE_SUCCESS							=	0;
	/**
	 * Raw header codes; checkHCPErrorCode raises each as the HCPException code 109 higher, so 1
	 * becomes 110 and 12 becomes 121.
	 */
	public static final short HCP_ERRCODE_HCPHEADER_PACKET_LEN_INVALID		=	1;
	public static final short HCP_ERRCODE_HCPHEADER_HOST_ID_INVALID			=	2;
	public static final short HCP_ERRCODE_HCPHEADER_DEVICE_ID_INVALID		=	3;
	public static final short HCP_ERRCODE_HCPHEADER_VERSION_INVALID			=	4;
	public static final short HCP_ERRCODE_HCPHEADER_CMD_IX_INVALID			=	5;
	public static final short HCP_ERRCODE_HCPHEADER_ARG1_IX_INVALID			=	6;
	public static final short HCP_ERRCODE_HCPHEADER_INPUT_DATA_SIZE_INVALID	=	7;
	public static final short HCP_ERRCODE_ADMIN_LOGIN_REQUIRED				=	8;
	public static final short HCP_ERRCODE_SESSION_TIMEOUT					=	9;
	public static final short HCP_ERRCODE_SESSION_ALREADY_OPEN				=	10;
	public static final short HCP_ERRCODE_SESSION_MISMATCH					=	11;
	public static final short HCP_ERRCODE_OUT_OF_TIMER						=	12;
	
	/**
	 * Wire order: 6 + 6 ID bytes, six single bytes (Version to SequenceNumber), then three
	 * big-endian shorts, 24 header bytes in all. With MAX_PAYLOAD 1028 that gives MAX_PACKETSIZE
	 * 1052.
	 */
	private byte[] HostID = new byte[6];
	private byte[] DeviceID = new byte[6];
	private byte Version;
	private byte Acknowledgement;
	private byte Command;
	private byte Argument1;
	private byte Argument2;
	private byte SequenceNumber;
	private short Length;
	private short ErrorCode;
	private short SessionID;
	private byte[] Data;
	/**
	 * Destination for the DatagramPacket; set it before createUDPPacket or createAndGetUDPPacket.
	 * A port outside 0 to 65535 makes DatagramPacket throw IllegalArgumentException.
	 */
	InetAddress mInetAddress;
	int  mPort;
	
	DatagramPacket udpPacket;
	
	public HCPPacket(){}
	
	/** Creates a new HCPPacket object with specified broadcast address
	 *  and port.
	 * @param serverAddress The broadcast address where to send this packet
	 * @param servPort		The port where to send the packet
	 */					
													
	public HCPPacket(InetAddress serverAddress, int servPort)
	{
		mInetAddress = serverAddress;
		mPort = servPort;
	}
	
	/** Creates a new HCPPacket with the data present in the buffer
	 * @param buf The buffer containing the packet
	 * @param serverAddress The address where to send this packet
	 * @param servPort		The port where to send the packet
	 */					
										
	public HCPPacket(byte[] buf, InetAddress serverAddress, int servPort)
	{
		mInetAddress = serverAddress;
		mPort = servPort;
		// The parse result is not checked; on a malformed buffer the header fields read before the
		// failure stay set and Data stays null.
		parseByteData(buf);
	}
	
	InetAddress getServerAddress()
	{
		return mInetAddress;
	}
	
	int getServerPort()
	{
		return mPort;
	}
	
	void setServerAddress(InetAddress iServerAddress)
	{
		mInetAddress = iServerAddress;
	}
	
	void setServerPort(int serverPort)
	{
		mPort = serverPort;
	}
	
	/** Creates an UDPPacket and stores it in an internal variable.The Packet also
	 * includes the header of HCP packet, which gets filled when makePacket() is called
	 * @param DataBuff The byte buffer containing the data in the packet.
	 */					
									
	public void createUDPPacket(byte[] DataBuff)
	{
		
		// A null buffer gives a header-only packet of 24 bytes with Length 0.
		if(DataBuff!=null)
		{
			Length = (short)DataBuff.length;
			Data = DataBuff;
		}
		else
		{
			Length = 0;
			Data = null;
		}
		this.print();
		byte[] buffToSend = this.makePacket();
		udpPacket = new DatagramPacket(buffToSend, buffToSend.length,
	                                mInetAddress, mPort);

	}
	
	
    /** Creates an HCP Packet and returns an HCP packet.
	*/    
    
  	public DatagramPacket createAndGetUDPPacket()
  	{
	  	// Unlike createUDPPacket, Length is not reset here. With Data null, makePacket sends
	  	// whatever Length was last set, for example by setLength or a parse.
	  	this.print();
	  	byte[] buffToSend = this.makePacket();
	  	udpPacket = new DatagramPacket(buffToSend, buffToSend.length,
                                mInetAddress, mPort);
		return udpPacket;
	}
	
	/** Obtains an internal UDP Packet
	 */	
	 
	public DatagramPacket getUDPPacket()
	{
		return udpPacket;
	}
	
	/** Returns the Host ID bytes.
	*/
		
	byte[] getHostID(){return HostID;}
	
	/** Returns the Device ID bytes.
	*/
	
	byte[] getDeviceID() {return DeviceID;}
	
	/** Returns the protocol version
	*/
		
	public byte getVersion() {return Version;}

	void setVersion(byte bVersion) { Version = bVersion;}

	byte getCommand() {return Command;}
	
	byte getAcknowledgement(){return Acknowledgement;}
	
	byte getArgument1() {return Argument1;}
	
	byte getArgument2() {return Argument2;}
	
	short getLength() {return Length;}
	
	byte getSequenceNumber() {return SequenceNumber;}
	
	/** Returns SessionID from the header.
	*/
		
	short getSessionID() { return SessionID; }
	
	/** Returns ErrorCode from the header.
	*/
		
	short getErrorCode() { return ErrorCode; }
	
	/** Throws an exception if the error code is a valid HCPServer Errorcode.
	  * @exception HCPException Raised if the error code in the packet
	  * reports a server error.
	*/
	   
	void checkHCPErrorCode() throws HCPException
	{
		// Only codes 1 to 12 throw; 0 and any other value return normally.
		switch ( getErrorCode())
		{
			case HCP_ERRCODE_HCPHEADER_PACKET_LEN_INVALID: 
	   			throw new HCPException(HCPException.HCP_ERRCODE_HCPHEADER_PACKET_LEN_INVALID);
	   		case HCP_ERRCODE_HCPHEADER_HOST_ID_INVALID:
	   			throw new HCPException(HCPException.HCP_ERRCODE_HCPHEADER_HOST_ID_INVALID);
	   		case HCP_ERRCODE_HCPHEADER_DEVICE_ID_INVALID:
	   			throw new HCPException(HCPException.HCP_ERRCODE_HCPHEADER_DEVICE_ID_INVALID);
	   		case HCP_ERRCODE_HCPHEADER_VERSION_INVALID:
	   			throw new HCPException(HCPException.HCP_ERRCODE_HCPHEADER_VERSION_INVALID);
	   		case HCP_ERRCODE_HCPHEADER_CMD_IX_INVALID:
	   			throw new HCPException(HCPException.HCP_ERRCODE_HCPHEADER_CMD_IX_INVALID);
	   		case HCP_ERRCODE_HCPHEADER_ARG1_IX_INVALID:
	   			throw new HCPException(HCPException.HCP_ERRCODE_HCPHEADER_ARG1_IX_INVALID);
	   		case HCP_ERRCODE_HCPHEADER_INPUT_DATA_SIZE_INVALID:
	   			throw new HCPException(HCPException.HCP_ERRCODE_HCPHEADER_INPUT_DATA_SIZE_INVALID);
	   		case HCP_ERRCODE_ADMIN_LOGIN_REQUIRED:
	   			throw new HCPException(HCPException.HCP_ERRCODE_ADMIN_LOGIN_REQUIRED);
	   		case HCP_ERRCODE_SESSION_TIMEOUT:
	   			throw new HCPException(HCPException.HCP_ERRCODE_SESSION_TIMEOUT);
	   		case HCP_ERRCODE_SESSION_ALREADY_OPEN:
	   			throw new HCPException(HCPException.HCP_ERRCODE_SESSION_ALREADY_OPEN);
	   		case HCP_ERRCODE_SESSION_MISMATCH:	
	   			throw new HCPException(HCPException.HCP_ERRCODE_SESSION_MISMATCH);	
	   		case HCP_ERRCODE_OUT_OF_TIMER:
	   			throw new HCPException(HCPException.HCP_ERRCODE_OUT_OF_TIMER);
	   		case HCP_ERRCODE_SUCCESS:
	   		default:
	   			return;
	   		
		}		
	}
	
	
	/** Fills this packet's fields from the data of a received DatagramPacket.
	*/
			
	public void parseUDPPacket (DatagramPacket packet)
	{
		// getData() is the whole backing array. Parsing starts at index 0 and ignores the
		// datagram's offset and length, so only the header Length field bounds the payload.
		parseByteData(packet.getData());
		this.print();
	}
	
	/** Returns the data sent in the packet.
	*/
			
	public byte[] getData(){ return Data;}
	
	void setData(byte[] iData){ Data = iData; }
	
	void setCommand(byte bCommand) { Command = bCommand; }
	
	void setLength(short bLength) { Length = bLength; }
	
	void setSequenceNumber(byte bSequenceNumber)
	{
	    SequenceNumber = bSequenceNumber;
	}
	
	void setSessionID(short bSessionID) { SessionID = bSessionID;}
	   	

	/** Extracts data from a DatagramPacket and stores it in an internal field.
	 * @param bPacket The data bytes of an UPD Pakcket.
	 */
		
	boolean parseByteData (byte[] bPacket)
	{
		try
		{
			DataInputStream packet = new DataInputStream(new ByteArrayInputStream(bPacket));
		
			// read may return fewer than 6 bytes without error. A buffer shorter than 24 bytes
			// then fails at a later readByte or readShort with EOFException.
			packet.read(HostID,0,6);
			packet.read(DeviceID,0,6);
			Version = packet.readByte();
			Acknowledgement = packet.readByte();
			Command = packet.readByte();
			Argument1 = packet.readByte();
			Argument2 = packet.readByte();
			SequenceNumber = packet.readByte();
			// Shorts are big-endian and signed, so a Length from 0x8000 up reads as negative.
			Length = packet.readShort();
			ErrorCode = packet.readShort();
			SessionID = packet.readShort();
			
			// A negative Length, or one longer than the bytes left, drops the payload: Length 0,
			// Data null, return false. Header fields already read are kept.
			if (Length < 0 || Length > packet.available())
			{
				Length = 0;
				Data = null;
				return false;
			}
			
			// Length 0 leaves Data null rather than an empty array.
			if (Length != 0)
			{
				Data = new byte[Length];
				packet.readFully(Data);
			}
			else Data = null;
			
			return true;
			
		}
		
		catch (IOException e)
		{ 
			// Reached on a truncated header; the fields read so far stay set.
			e.printStackTrace();
			return false;	
		}
	}
	
    /**
	  * Creates a byte buffer containing the values in the packet. The created array
	  * or the UDPPacket contents are equal.
	  * @return byte[] Returns the UDPPacket byte data.
	  */
		
	byte[] makePacket()
	{

		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream packet = new DataOutputStream(buffer);
        try
        {
  			// HostID and DeviceID must hold at least 6 bytes. Only the first 6 are written, and a
  			// shorter array throws IndexOutOfBoundsException.
  			packet.write(HostID, 0, 6);
		  	packet.write(DeviceID, 0, 6);
	  		packet.writeByte(Version);
  		  	packet.writeByte(Acknowledgement);
		  	packet.writeByte(Command);
		  	packet.writeByte(Argument1);
	  		packet.writeByte(Argument2);
  		  	
	  		// Only the low 16 bits of Data.length are kept; for example 1028 bytes gives 0x0404.
	  		// With Data null the current Length is sent unchanged.
	  		if (Data != null)
	  			Length =(short) (((short)Data.length)&0xFFFF);	  		
  	  		// SequenceNumber precedes Length on the wire, the same order parseByteData reads.
  	  		packet.writeByte(SequenceNumber);
            packet.writeShort(Length);
		  	packet.writeShort(ErrorCode);
	  		packet.writeShort(SessionID);
	  		if(Data != null)
  		    packet.write(Data);
		    packet.flush();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}
		return buffer.toByteArray();
	}

	/** Sets all the fields in the UDPPacket.
	*/
	
	public void SetFields(byte[] bHostID, byte[] bDeviceID,
		 byte bVersion, byte bAcknowledge, byte bCommand, byte bArgument1,
	    		byte bArgument2, byte bSequenceNumber, short bSessionID, byte[] bData)
	{
		// Arrays are kept by reference, so later changes by the caller show up in the packet.
		HostID = bHostID;
		DeviceID = bDeviceID;
		Version = bVersion;
		Command = bCommand;
		Acknowledgement = bAcknowledge;
		Argument1 = bArgument1;
		Argument2 = bArgument2;
		SequenceNumber = bSequenceNumber;
		// ErrorCode is always cleared, so a packet built here reports success.
		ErrorCode = 0;
		SessionID = bSessionID;
		Data = bData;
		if(Data != null)
			Length = (short)bData.length;
		else
			Length = 0;
	}
	
	/** Prints out the packet.
	 */
		
	protected void print()
	{
		Utils.println("-----  UDP Payload -------");
		Utils.print("<HOSTID,DEVICEID> = <");
		
		for (int i=0;i < 6;i++) Utils.print(ToHex(HostID[i]));
		Utils.print(",");
		for (int i=0;i < 6;i++) Utils.print(ToHex(DeviceID[i]));
		Utils.println(">");
		
		Utils.println("<Version>,<Acknowledge> = <" + ToHex(Version) + ">,<" + ToHex(Acknowledgement) + ">");
		
		Utils.println("<CMD,Arg1,Arg2> = <" + ToHex(Command) + "," + ToHex(Argument1) + "," + ToHex(Argument2) + ">");
		Utils.println("<SequenceNumber> , <errorcode> , <reserved>  = <" + SequenceNumber +"> , <"+ ToHex(ErrorCode) +"> ,<" + ToHex(SessionID)+">");
		Utils.print("<Length> , <Data> = <" + ToHex(Length) + "> <");
		// Bounded by both Length and Data.length, because setLength and setData can make them
		// disagree.
		for (int i=0; Data != null && i < Length && i < Data.length; i++)	
			Utils.print(ToHex(Data[i]));
		Utils.println(">\n------------------------------");
	}
	
	// Two lowercase hex digits for a byte
	private String ToHex(byte n)
	{
		// toHexString sign-extends: (byte)0xFE gives "fffffffe", cut to "fe", and 5 gives "5",
		// padded to "05".
		String s = Integer.toHexString(n);
		int len =s.length();
	
		if(len>2)
		{
			s=s.substring(len-2,len);
		}
		else if(len<2)
		{
			s="0" + s;
		}
		return s;
	}

	public String ToHex(short n)
	{
		// Same rule for four digits: (short)-2 gives "fffe", and 0x1a gives "001a".
		String s = Integer.toHexString(n);
		int len =s.length();
	
		if(len>4)
		{
			s=s.substring(len-4,len);
		}
		else if(len < 4)
		{
			for(int i=0;i < 4 -len ; i++)
				s="0" + s;
		}
		return s;
	}

}
