package symevan;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;

/*
 *  Name of the Class : LANSetup 
 *  
 *  Role : LANSetup class is responsible for creating the GET/SET packet for the 
 *  		LAN interface support
 * 				   
 *
 */
public class LANSetup  extends HCPPacket
{
	static final byte ARG1_SET = 1;
	static final byte ARG1_GET = 2;
	static final short RET_SUCCESS = 0;
	public static final byte HCP_ACK = 0; 
	public static final byte HCP_NAK = 1;
	static final byte NILL = 0;
	static final byte LANSETUP_CMD_ID = 4;
	static final byte ARG2_LANSETUP = 0;
	

	// Data required to make LANSetup request
	byte[] mHostId;
	byte[] mDeviceId;
	byte mHcpVersion;
	short mSessionId;
	byte mSeqNum;
	
	/*
	 *  Name : LANSetup 
	 *  Parameter : InetAddress object for the HCP shim server address, port number,
	 *  			hostId, deviceId, hcp version,sessionId, sequence number
	 *  
	 *  Return Value	: 	none 
	 *  Role : Constructor of the class. Passes the server address and port to the
	 *  		 superclass and stores the request fields
	 */
	public LANSetup(InetAddress srvrAddress, int port, byte[] hostId, byte[] deviceId,
			byte hcpVersion,short sessionId,byte seqNum){

		super(srvrAddress, port);
		mHostId = hostId; 
		mDeviceId = deviceId; 
		mHcpVersion = hcpVersion;
		mSessionId = sessionId; 
		mSeqNum = seqNum;

	}

	/*
	 *  Name : getLANSetupSetPacket 
	 *  Parameter : Lan setup information 
	 *  
	 *  Return Value	: 	DatagramPacket object for LAn setup set packet
	 *  
	 *  Role : Creates the DatagramPacket for LAN Setup information 
	 *  
	 */	
	public DatagramPacket getLANSetupSetPacket(IFConf lanSetupInfoObj){

		// The write order and widths are the wire layout, big-endian via DataOutputStream:
		// 16+2+16+20+2+16+16+4+4+16+2+2 = 116 bytes. The layout must match getLanSetupData.
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();  
		DataOutputStream outStream = new DataOutputStream(buffer);  

		try {
			
			// Whole buffers are written, so each byte array adds its full length regardless of the
			// text it holds.
			outStream.write(lanSetupInfoObj.aucIfName);
			outStream.writeShort(lanSetupInfoObj.uiAddrFamily);
			outStream.write(lanSetupInfoObj.aucIpAddr);
			outStream.write(lanSetupInfoObj.aucMacAddr);
			outStream.writeShort(lanSetupInfoObj.uiMacLen);
			outStream.write(lanSetupInfoObj.aucNetMask);
			outStream.write(lanSetupInfoObj.aucBroadCast);
			outStream.writeInt(lanSetupInfoObj.ulIfMtu);
			outStream.writeInt(lanSetupInfoObj.ulFlags);
			outStream.write(lanSetupInfoObj.aucAliasAddr);
			outStream.writeShort(lanSetupInfoObj.ulRequest);
			outStream.writeShort(lanSetupInfoObj.iPadding);
			outStream.flush();		
		
		} catch (IOException e) {
		
			// Callers get null here instead of an exception and must check for it.
			e.printStackTrace();
			return null;
		}

		byte[] lanSetupBuff = buffer.toByteArray();	
			
		// The sequence and session numbers come from the constructor. Every packet built by this
		// object reuses them.
		SetFields(mHostId, mDeviceId, mHcpVersion, LANSetup.NILL, LANSETUP_CMD_ID, ARG1_SET,
                  ARG2_LANSETUP, mSeqNum, mSessionId, lanSetupBuff);

		return createAndGetUDPPacket();
	}
	
	/*
	 *  Name : getLANSetupGetPacket 
	 *  Parameter : interface name
	 *  
	 *  Return Value	: 	DatagramPacket object for LAn setup get packet
	 *  
	 *  Role : Creates the DatagramPacket for LAN Setup information 
	 *  
	 */
	
	public DatagramPacket getLANSetupGetPacket(byte[] ifName){
		
		//Populate the fields 
		SetFields(mHostId, mDeviceId, mHcpVersion, LANSetup.NILL, LANSETUP_CMD_ID, ARG1_GET,
                  ARG2_LANSETUP, mSeqNum, mSessionId, ifName);	
		
		return createAndGetUDPPacket();
		
	}
	
	
	/*
	 *  Name : retrieveLANSetupGetData 
	 *  Parameter : Datagram Packet received from server
	 *  		    Seq Num sent to server
	 *  
	 *  Return Value	: 	Interface configration object	
	 *  
	 *  Role : Extracts the LAN setup information from the receiving datagram
	 *  	   packet and returns as interface configuration object
	 *  
	 */	
	public IFConf retrieveLANSetupGetData(DatagramPacket receiveUdpPacket, byte sentSeqNum)
					throws LANSetupException,HCPException {
		
		// Parse the UDP packet
		parseUDPPacket(receiveUdpPacket);
		// The order is acknowledgement, then error codes, then sequence number. A NAK throws
		// before any error code is read.
		if(getAcknowledgement() != HCP_ACK){
			Utils.println("$$$ Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
			throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
		}
		
		//Check if we got any error Code
		checkHCPErrorCode();
		checkErrorCode(getErrorCode());
		
		//Validate the sequence number
		if(sentSeqNum != getSequenceNumber()){
			throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);
		}
		
		// If we got the data from the packet, extract it and return it.
		return getLanSetupData(getData());
	}
	
	/*
	 *  Name : retrieveLANSetupSetResult 
	 *  Parameter : Datagram Packet received from server
	 *  		    sequence number sent with the request
	 *  
	 *  Return Value	: true if the set request was accepted
	 *  
	 *  Role : Checks the response to a LAN setup set request
	 *  
	 */	
	
	public boolean retrieveLANSetupSetResult(DatagramPacket receiveUdpPacket, byte sentSeqNum) throws LANSetupException,HCPException {
		
		boolean retValue = false;

		// Parse the UDP packet
		parseUDPPacket(receiveUdpPacket);
		if(getAcknowledgement() != HCP_ACK){
			Utils.println("$$$ Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
			throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
		}

		//Check if we got any error Code
		checkHCPErrorCode();
		checkErrorCode(getErrorCode());
		
		//Validate the sequence number
		if(sentSeqNum != getSequenceNumber()){
			throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);
		}
		
		// If we got the data from the packet, it means set was successful
		retValue = true;
		
		return retValue;
	}
	
	/*
	 *  Name : checkErrorCode
	 *  Parameter : short data
	 *  
	 *  Return Value	:none
	 *  
	 *  Role : Checks the return error code; no code is mapped to an exception
	 *  
	 */	
	void checkErrorCode(short retCode) throws LANSetupException{
		
		// No code throws. Every value, success or not, returns normally.
		switch(retCode){
		case RET_SUCCESS: 
			return;
		default:
		}

	}
	
	/*
	 *  Name : getLanSetupData 
	 *  Parameter : byte array of the receiving packet 
	 *  
	 *  Return Value	:ifConf object
	 *  
	 *  Role : It extracts the LAN setup information from the receiving byte array 
	 *  		and populates Interface configuration object
	 *  
	 */	
	IFConf getLanSetupData(byte [] buff){
		
		if(buff == null)
			return null;
		
		DataInputStream dataStream = new DataInputStream(new ByteArrayInputStream(buff));
		
		IFConf lanSetupInfoObj = new IFConf();
		try {
        	// read() on a short payload fills part of the array without throwing. A following
        	// readShort or readInt then throws EOFException, and null is returned.
        	dataStream.read(lanSetupInfoObj.aucIfName, 0, 16); 
            lanSetupInfoObj.uiAddrFamily = dataStream.readShort();   // uint16_t uiAddrFamily
            dataStream.read(lanSetupInfoObj.aucIpAddr, 0, 16); // uint8_t aucIpAddr
            dataStream.read(lanSetupInfoObj.aucMacAddr,0, 20); // uint8_t aucMacAddr
            lanSetupInfoObj.uiMacLen = dataStream.readShort(); // uint16_t             uiMacLen
            dataStream.read(lanSetupInfoObj.aucNetMask, 0, 16); // uint8_t aucNetMask
            dataStream.read(lanSetupInfoObj.aucBroadCast, 0, 16); // uint8_t aucBroadCast
            lanSetupInfoObj.ulIfMtu = dataStream.readInt();      // uint32_t              ulIfMtu
            lanSetupInfoObj.ulFlags = dataStream.readInt();      // uint32_t              ulFlags
            dataStream.read(lanSetupInfoObj.aucAliasAddr,0,16);   // uint8_t aucAliasAddr
            lanSetupInfoObj.ulRequest   = dataStream.readShort();    // uint16_t              ulRequest
            // Bytes past the 116-byte layout are ignored.
            lanSetupInfoObj.iPadding    = dataStream.readShort();    // uint16_t              iPadding;
        
        } catch (IOException e) {
			
        	e.printStackTrace();
        	return null;
		}
        
		return lanSetupInfoObj;
				
	}

}
