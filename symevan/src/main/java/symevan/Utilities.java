package symevan;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
* This class implements the HCP utilities command set
* ie erase flash/configuration,re-boot ,get the version of
* the device.
* 
*/

public class Utilities extends HCPPacket  {
  /**
   * Values passed as cmdId to getUtilityUDPPacket; they travel in the arg1 byte of the request.
   */
  static final byte ARG1_UTIL_ERASE=1;
  static final byte ARG1_UTIL_SAVE =2;
  static final byte ARG1_UTIL_REBOOT=3;
  static final byte ARG1_UTIL_PING=4;
  static final byte ARG1_UTIL_VERSION=5;
  static final byte ARG1_UTIL_FLASH_READ=6;
  static final byte ARG1_UTIL_FLASH_WRITE=7;
  
  /**
   * Device return codes. checkErrorCode maps any other value to HCP_FIELD_ERROR.
   */
  static final short RET_SUCCESS=0;
  static final short RET_HCPSAVECONFIG_FAILURE=801;
  static final short RET_HCPREBOOTSYSTEM_FAILURE=802;
  
  public static final byte HCP_ACK = 0x00;
  public static final byte HCP_NAK = 0x01;
  
  static final byte NILL=0x00;
  static final byte UTIL_CMD_ID = (byte) 0x08;
  static final byte ARG2_UTIL=0x00;
  
  /**
   * The id arrays are stored by reference, not copied, so a caller's later changes show up in the
   * next packet built.
   */
  byte mHostId[];
  byte mDeviceId[];
  byte  mHcpVersion ;
  short mSessionId;
  byte  mSeqNum ;
  
  /**
   * Leaves every field null or zero, and packets built from this instance carry those values.
   */
  public Utilities(){
  	 super();
  }
  /**
   * @param srvrAddress The host name/IP address of the device
   * @param port The port to which the HCP packet will be sent 
   * @param hostId The Host ID sent in every HCP request that identifies the session
   * @param deviceId The Device ID sent in the HCP request
   * @param hcpVersion The HCP version to use
   * @param sessionId The ID of the current HCP session that the packet will be sent in
   * @param seqNum the sequence number to use for this individual packet
   */
 public Utilities(InetAddress srvrAddress,int port, byte hostId[],
			 byte deviceId[],byte hcpVersion,short sessionId, byte seqNum ){
		super(srvrAddress,port);
		mHostId=hostId;
		mDeviceId=deviceId;
		mHcpVersion=hcpVersion;
		mSessionId=sessionId;
		mSeqNum=seqNum;
};
    /**
     * Creates the HCP utilities packet  and returns a java <code>DatagramPacket</code>
	 * @param cmdId command Ids of the utilities 
	 * @return A java <code>DatagramPacket</code> formed according to HCP spec for utilities
	     * @see DatagramPacket
     */

public DatagramPacket getUtilityUDPPacket(int cmdId){
 	  // Only the low 8 bits of cmdId are sent, so 263 goes out as 7. The acknowledgement field is
 	  // HCP_ACK and there is no payload.
 	  SetFields(mHostId,mDeviceId,mHcpVersion,HCP_ACK,UTIL_CMD_ID,(byte)cmdId,ARG2_UTIL,mSeqNum,mSessionId,null);
	  // for utilities arg2 is zero
	 return createAndGetUDPPacket();
}
/**
 * Parses the reply packet to extract the data and check if the operation is successful
 * @param receiveUdpPacket The java <code>DatagramPacket</code> to use
 * @param sentSeqNum SeqNum used in HCP packet
 * @return a String that represents the version of the HCP server platform
 * @throws HCPException
 */
public String retrieveGetVersionResult(DatagramPacket receiveUdpPacket,byte sentSeqNum) throws HCPException{
	// "UNKNOWN" is never returned, because every path either overwrites it or throws.
	String strRet="UNKNOWN";
	parseUDPPacket(receiveUdpPacket);
	if(getAcknowledgement() == HCP_ACK){
		// Error codes are checked before the sequence number, so a failed reply with a stale
		// sequence number reports the failure, not the mismatch.
		checkHCPErrorCode();
		checkErrorCode(getErrorCode());
		if(sentSeqNum != getSequenceNumber()){
		     throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR); 		
		}
		strRet=Utils.makeStrFromArray(getData());
	}
	else{
		Utils.println("$$$ Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
		throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
	}
	return strRet;
}
/**
 * Parses the reply packet to extract the data and check if the operation is successful
 * @param receiveUdpPacket The java <code>DatagramPacket</code> to use
 * @param sentSeqNum SeqNum used in HCP packet
 * @return true if the operation is successful
 * @throws HCPException
 */
public boolean retrieveSaveFlashResult(DatagramPacket receiveUdpPacket,byte sentSeqNum) throws HCPException{
	// Returns true or throws. False is never returned.
	boolean retValue=false;
	parseUDPPacket(receiveUdpPacket);
	if(getAcknowledgement() == HCP_ACK){
		checkHCPErrorCode();
		checkErrorCode(getErrorCode());
		if(sentSeqNum != getSequenceNumber()){
		     throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR); 		
		}
		retValue=true;
	}
	else{
		Utils.println("$$$ Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
		throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
	}
	return retValue;	
}
/**
 * Parses the reply packet to extract the data and check if the operation is successful
 * @param receiveUdpPacket The java <code>DatagramPacket</code> to use
 * @param sentSeqNum SeqNum used in HCP packet
 * @return true if the operation is successful
 * @throws HCPException
 */

public boolean retrieveRebootResult(DatagramPacket receiveUdpPacket,byte sentSeqNum) throws HCPException{
		boolean retValue=false;
		parseUDPPacket(receiveUdpPacket);
		if(getAcknowledgement() == HCP_ACK){
			checkHCPErrorCode();
			checkErrorCode(getErrorCode());
			if(sentSeqNum != getSequenceNumber()){
			     throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR); 		
			}
			retValue=true;
		}
		else{
			Utils.println("$$$ Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
			throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
		}
		return retValue;
}
/**
 * checks if the packet from device has any error code
 * @param retCode
 * @throws HCPException
 */
void checkErrorCode(short retCode) throws HCPException{
	switch(retCode){
		case RET_SUCCESS:
			return;
		case RET_HCPSAVECONFIG_FAILURE:
			throw new HCPException(HCPException.HCP_FLASHSAVE_ERROR); 
		case RET_HCPREBOOTSYSTEM_FAILURE:
			throw new HCPException(HCPException.HCP_MODEMREBOOT_ERROR);		
		default:
			throw new HCPException(HCPException.HCP_FIELD_ERROR);		
	}
}
}
