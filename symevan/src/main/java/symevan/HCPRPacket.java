package symevan;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;

 /**
 * The HCPRPacket class encapsulates a packet exchanged over the multicast HCPRSocket.
 * The packet structure is as follows:
 * <table cellpadding="1" cellspacing="1" border="1">
 * <tr><td colspan="5">Host ID</td></tr>
 * <tr><td colspan="5">Device ID</td></tr>
 * <tr><td >Version</td><td>Command</td><td>Acknowledge</td><td>Argument 1</td><td>Argument 2</td></tr>
 * <tr><td colspan="2">Length</td><td colspan="3">Reserved</td></tr>
 * <tr><td colspan="5">Data</td></tr>
 * </table>
**************************************************************/
	
class HCPRPacket 
{
	
	// Total Packet Size
	
	static final int MAX_PACKETSIZE 		=	1044;
	
	/**
	 * The header is 20 bytes: 6 + 6 ID bytes, five single bytes, a big-endian short Length and one
	 * Reserved byte, which leaves 1024 of the 1044 for Data. Command comes before Acknowledgement,
	 * the reverse of HCPPacket.
	 */
	private byte[] HostID = new byte[6];
	private byte[] DeviceID = new byte[6];
	private byte Version;
	private byte Command;
	private byte Acknowledgement;
	private byte Argument1;
	private byte Argument2;
	private short Length;
	private byte Reserved;
	private byte[] Data;
	/**
	 * Set only by the byte-array constructor. HCPRSocket dereferences it, so a packet from the
	 * no-arg constructor cannot go through send or recieve.
	 */
	DatagramPacket mPacket;

	/** Creates a new HCPRPacket object.
	 */
	public HCPRPacket(){}
	
	/** Creates a new HCPRPacket with the data present in the buffer
	 * @param buf The buffer containing the packet
	 */					
										
	public HCPRPacket(byte[] buf)
	{
		// The buffer is shared: each receive into mPacket overwrites buf, which recieve then
		// parses again.
		mPacket = new DatagramPacket(buf,buf.length);
		parsePacket(buf);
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
	
	byte getReserved() {return Reserved;}
	
	
	/** Returns the data sent in the packet.
	*/
			
	byte[] getData(){ return Data;}
	
	void setData(byte[] iData){ Data = iData; }
	
	void setCommand(byte bCommand) { Command = bCommand; }
	
	void setLength(short bLength) { Length = bLength; }
	
	void setReserved(byte bReserved)
	{
	    Reserved = bReserved;
	   
	}
	
	
 	/** Extracts data from a DatagramPacket and stores it in an internal field.
	 * @param bPacket The data bytes of an UPD Pakcket.
	 */
		
	boolean parsePacket (byte[] bPacket)
	{
		try
		{
			
			
			DataInputStream packet = new DataInputStream(new ByteArrayInputStream(bPacket));
		
			packet.read(HostID,0,6);
			packet.read(DeviceID,0,6);
			Version = packet.readByte();
			Command = packet.readByte();
			Acknowledgement = packet.readByte();
			Argument1 = packet.readByte();
			Argument2 = packet.readByte();
			Length = packet.readShort();
			Reserved = packet.readByte();
			
			// On a bad length, Data becomes an empty array rather than null as in HCPPacket, and
			// the method returns false.
			if (Length < 0 || Length > packet.available())
			{
				Length = 0;
				Data = new byte[0];
				return false;
			}
			
			// Length 0 yields an empty array.
			Data = new byte[Length];
			packet.readFully(Data);
			
			return true;
		 				
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
    /**
	  * Creates a byte buffer containing the values in the packet. The created array
	  * or the HCPRPacket contents are equal.
	  * @return byte[] Returns the HCPRPacket byte data.
	  */
		
	byte[] makePacket()
	{

		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream packet = new DataOutputStream(buffer);
        try
        {
  			packet.write(HostID, 0, 6);
		  	packet.write(DeviceID, 0, 6);
	  		packet.writeByte(Version);
  		  	packet.writeByte(Command);
		  	packet.writeByte(Acknowledgement);
		  	packet.writeByte(Argument1);
	  		packet.writeByte(Argument2);
  		  	// Length is always recomputed from Data, keeping only the low 16 bits, so setLength
  		  	// has no effect on what is sent.
  		  	if (Data != null)
	  			Length =(short) Data.length;
	  		else
	  	  		Length=0;
  	  		
            packet.writeShort(Length);
		  	// Reserved carries the stamp that HCPRSocket.send sets and recieve matches.
		  	packet.writeByte(Reserved);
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

	/** Sets all the fields in the HCPRPacket.
	*/
	
	void SetFields(byte[] bHostID, byte[] bDeviceID,
		 byte bVersion,byte bCommand, byte bAcknowledge, byte bArgument1,
	    		byte bArgument2, byte bReserved, byte[] bData)
	{
		
		// Arrays are kept by reference, not copied.
		HostID = bHostID;
		DeviceID = bDeviceID;
		Version = bVersion;
		Command = bCommand;
		Acknowledgement = bAcknowledge;
		Argument1 = bArgument1;
		Argument2 = bArgument2;
		Reserved = bReserved;
		Data = bData;
		if(bData != null)
		Length = (short)bData.length;
		else
	  	Length=0;
		
	}
	
	/** Prints out the packet.
	 */
		
	protected void print()
	{
		HCPRUtils.println("-----  PACKET");
		HCPRUtils.print("<HOSTID,DEVICEID> = <");
		
		for (int i=0;i < 6;i++) HCPRUtils.print(ToHex(HostID[i]));
		HCPRUtils.print(",");
		for (int i=0;i < 6;i++) HCPRUtils.print(ToHex(DeviceID[i]));
		HCPRUtils.println(">");
		
		HCPRUtils.println("<Version,Commnad> = <" + ToHex(Version) + "," + ToHex(Command) + ">");
		
		HCPRUtils.println("<Acknowledge> = <" + ToHex(Acknowledgement) + ">");
		HCPRUtils.println("<Arg1,Arg2> = <" + ToHex(Argument1) + "," + ToHex(Argument2) + ">");
		HCPRUtils.println("<reserved,Length> = <"+ ToHex(Reserved) +"," +ToHex(Length) +">");
		
		HCPRUtils.print("<Data> =");
		for (int i=0; Data != null && i < Length && i < Data.length; i++)	
			HCPRUtils.print(ToHex(Data[i]));
		HCPRUtils.println();
		
	}
	
	
	private String ToHex(byte n)
	{
		// Same padding and truncation as HCPPacket.ToHex, for example (byte)0xFE gives "fe".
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

	private String ToHex(short n)
	{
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
