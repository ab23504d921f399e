/*
 * Builds HCP request datagrams for an ADSL device and decodes the replies. Each get...UDPPacket
 * method writes a command body as big-endian 16-bit words through DataOutputStream. It then passes
 * the body to SetFields with the host, device, version, session and sequence values stored at
 * construction, and returns createAndGetUDPPacket's result. Each retrieve method first calls
 * parseUDPPacket, so the acknowledgement, error codes, sequence number and data read next all come
 * from that one reply. It checks them in that order before decoding the body. CMV names map to
 * group codes by their position in cmvNames.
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
 * Building a request and parsing a reply both work on the inherited HCPPacket state of this one
 * object.
 */
public class ADSL extends HCPPacket {
   
   static final byte H2D_CMV_READ                = 0x00;
   static final byte H2D_CMV_WRITE               = 0x04;
   static final byte H2D_CMV_INDICATE_REPLY      = 0x10;
   static final byte H2D_ERROR_OPCODE_UNKNOWN    = 0x20;
   static final byte H2D_ERROR_CMV_UNKNOWN       = 0x30;
   
   static final byte D2H_CMV_READ_REPLY          = 0x01;
   static final byte D2H_CMV_WRITE_REPLY         = 0x05;
   static final byte D2H_CMV_INDICATE            = 0x11;
   static final byte D2H_ERROR_OPCODE_UNKNOWN    = 0x21;
   static final byte D2H_ERROR_CMV_UNKNOWN       = 0x31;
   static final byte D2H_ERROR_CMV_READ_NOT_AVAILABLE   = 0x41;
   static final byte D2H_ERROR_CMV_WRITE_ONLY   = 0x51;
   static final byte D2H_ERROR_CMV_READ_ONLY    = 0x61;
   static final byte D2H_ERROR_CMV_UNINITIALIZED_ENTRY = 0x71;
   
   // NewMP :
   static final int H2D_DEBUG_READ_DM        = 0x02;
   static final int H2D_DEBUG_READ_PM        = 0x06;
   static final int H2D_DEBUG_WRITE_DM        = 0x0a;
   static final int H2D_DEBUG_WRITE_PM        = 0x0e;
   static final int H2D_DEBUG_READ_EXT_DM = 0x12;
   static final int H2D_DEBUG_READ_EXT_PM = 0x16;
   static final int H2D_DEBUG_WRITE_EXT_DM = 0x1a;
   static final int H2D_DEBUG_WRITE_EXT_PM = 0x1e;
   
   // CMV Group Operation Codes
   static final byte NILL = 0x00, CMVHEX_RWID = 2;
   
   
   // ADSL COMMAND ID
   static final byte ADSL_CMD_ID = 2;
   
   // CMV API CMD Arg1
   static final byte ARG1_CMVHEX = 1, ARG1_ADDUSERCMV = 2, ARG1_LISTUSERCMV = 3, ARG1_DELUSERCMV = 4,
      ARG1_MONITORING = 5, ARG1_SET_ADSLSTANDARD = 6;
   
   // CMV API CMD Arg2
   static final byte ARG2_ADSL  = 0x00;
   
   public static final byte HCP_ACK = 0x00;
   public static final byte HCP_NAK = 0x01;
   
   public static final short RET_SUCCESS                     = 0x00;
   public static final short RET_CREATE_SEMA4_FAILURE        = 0xc9;
   public static final short RET_DELETE_SEMA4_FAILURE        = 0xca;
   public static final short RET_CMVHEX_FAILURE              = 0xcb;
   public static final short RET_ADDUSERCMV_FAILURE          = 0xcc;
   public static final short RET_LISTFULL_FAILURE            = 0xcd;
   public static final short RET_USERCMV_NOTFOUND_FAILURE    = 0xce;
   public static final short RET_USERCMV_EXIST_FAILURE       = 0xcf;
   public static final short RET_MON_FAILURE                 = 0xd0;
   public static final short RET_MON_NOTOPERATIONAL_FAILURE  = 0xd1;
   
   
   // CMVNames :
   static final short CMVNAMES_SIZE = 9;
   /**
    * The position of a name here is the group code sent on the wire and decoded from list replies,
    * so "UNDF" is 0 and "STAT" is 2. Reordering this array changes the codes, and CMVNAMES_SIZE
    * must match its length.
    */
   static final String cmvNames[] = {"UNDF", "CNTL", "STAT", "INFO", "TEST", "OPTN", "RATE", "PLAM", "CNFG"};
   
   /**
    * Nothing in this class changes these header values after construction. Every packet this
    * instance builds therefore carries the same mSeqNum, which callers pass back to the retrieve
    * methods as sentSeqNum.
    */
   byte mHostId[], mDeviceId[];
   byte mHcpVersion; // specifies version of this protocol
   short mSessionId;
   byte mSeqNum;
   
   // NewMP Specific Constants, data structures and variables :
   static final int NEWMP_PAYLOAD_SIZE = 12; static final int NEWMP_HEADER_SIZE = 4;
   
   // BITLENGTH info
   static final int SETBITS_UINT08_PAYLOAD = 0x4000;
   /**
    * These width flags are OR-ed into the function word. The 16-bit flag is zero, so choosing it
    * leaves the word unchanged.
    */
   static final int SETBITS_UINT32_PAYLOAD = 0x8000;
   static final int SETBITS_UINT16_PAYLOAD = 0;
   /**
    * A message is 4 header words plus 12 payload words, 16 in all. With the leading 2-byte command
    * word, a CMVHEX body is 2 + 16 * 2 = 34 bytes.
    */
   static final int NEWMP_MSG_SIZE = (NEWMP_PAYLOAD_SIZE + NEWMP_HEADER_SIZE);
 
   
   /**
    * This is the in-memory form of one message, written out in field order: function, group,
    * address, index, then the 12 payload words.
    */
   class NewMPMessage {
      public int iFunction;
      public int iGroup;
      public int iAddress;
      public int iIndex;
      public int[] iPayload = new int[NEWMP_PAYLOAD_SIZE];
   }
   
   
   class MonResult  {
   }
   
   
   MonResult monResult = new MonResult();
   
   
   // Driver states
   static final byte STATE_HARD_RESET        = 0x00, STATE_SETUP      = 0x01, STATE_UNTRAINED = 0x02,
      STATE_OPERATIONAL     = 0x03, STATE_RETRAIN    = 0x05,
      STATE_WINHOST_CTL     = 0x06, STATE_PRE_OPERATIONAL = 0x07;
   
   /**
    * The hostId and deviceId arrays are kept themselves, not copied, so later changes by the
    * caller show up in later packets.
    */
   public ADSL (InetAddress srvrAddress,int port,byte[] hostId,byte[] deviceId,byte hcpVersion,short sessionId,byte seqNum) {
      super(srvrAddress,port);
      mHostId = hostId;
      mDeviceId = deviceId;
      mHcpVersion = hcpVersion;
      mSeqNum = seqNum;
      mSessionId = sessionId;
   }
   
   /**
    * The request has one 16-bit payload item. For a write the item is the value; for a read it is
    * zero. The whole 34-byte body is sent as a CMVHEX command.
    */
   public DatagramPacket getCMVRWUDPPacket(boolean writeFlag, String cmvName, int address, int index ,int value) throws CMVException {
      
      NewMPMessage mpMsg = new NewMPMessage();
      
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      DataOutputStream outStream = new DataOutputStream(buffer); 
      short cmvgroupOpCode = 0;
      byte numOfPayloadItems = 1;
      
      // All 12 payload words start at zero; only word 0 may be set below.
      for(int i = 0; i < NEWMP_PAYLOAD_SIZE; i++) {
         mpMsg.iPayload[i] = 0;
      }
      
      cmvgroupOpCode = getCMVGroupOPCode(cmvName);
      // Both checks run before SetFields, so a bad name or range throws CMVException and leaves
      // the previous packet fields untouched.
      validateCommandValues(writeFlag, address, index,value);
      
      if(writeFlag) {
         // write carries the value in the first payload item
         mpMsg.iFunction = (0x40);
         mpMsg.iPayload[0] = value & 0xFFFF;
      }
      else {
         // read carries an empty payload
         mpMsg.iFunction = (0x00);
         mpMsg.iPayload[0] = 0;
      }
      
      // always 16 bits
      mpMsg.iFunction |= (SETBITS_UINT16_PAYLOAD);
      // Worked values: a write gives 0x40 | 0 | 1 = 0x41, and a read gives 0x00 | 0 | 1 = 0x01.
      mpMsg.iFunction |= ((numOfPayloadItems) & 0xFFFF);
      // A name of "OPTN" gives group 5, its index in cmvNames.
      mpMsg.iGroup = (cmvgroupOpCode & 0xFFFF);
      mpMsg.iAddress = (address & 0xFFFF);
      mpMsg.iIndex = (index  & 0xFFFF);
      
      // data in big-endian format
      try {
         // The body is 2 + 4 * 2 + 12 * 2 = 34 bytes. writeShort keeps only the low 16 bits of
         // each int.
         outStream.writeShort(CMVHEX_RWID); //cmd id 2, 1st arg cmvhex 1
         
         // Send command functions in big-endian format (network order)
         outStream.writeShort(mpMsg.iFunction);
         outStream.writeShort(mpMsg.iGroup);
         outStream.writeShort(mpMsg.iAddress);
         outStream.writeShort(mpMsg.iIndex);
         
         // Send data in big-endian format (network order)
         for(int i = 0; i < NEWMP_PAYLOAD_SIZE; i++) {
            outStream.writeShort(mpMsg.iPayload[i]);
         }
         outStream.flush();
      }
      catch (IOException e) {
         // Callers get null here rather than an exception, so they must check the result.
         e.printStackTrace();
         return null;
      }
      
      byte cmvhexBuff[] = buffer.toByteArray();
      SetFields(mHostId,mDeviceId,mHcpVersion,(byte)0,ADSL_CMD_ID,ARG1_CMVHEX,ARG2_ADSL,mSeqNum,mSessionId,cmvhexBuff);
      return createAndGetUDPPacket();
   }
   
   public DatagramPacket getAddDeleteUserCmvUDPPacket(boolean addFlag, String cmvName, int address, int index ,int value) throws CMVException {
      
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      DataOutputStream outStream = new DataOutputStream(buffer); 
      short cmvgroupOpCode = 0;
      
      cmvgroupOpCode = getCMVGroupOPCode(cmvName);
      // This passes true even when deleting, so value must be in 0..0xFFFF in both cases.
      validateCommandValues(true, address, index,value);
      
      //Data in big-endian format
      try {
         // The 8-byte body is group, address, index and value. This is the same layout as each
         // entry that getUserCMVData reads from a list reply.
         outStream.writeShort(cmvgroupOpCode & 0xFFFF);
         outStream.writeShort(address & 0xFFFF);
         outStream.writeShort(index & 0xFFFF);
         outStream.writeShort(value & 0xFFFF);
         outStream.flush();
      }
      catch (IOException e) {
         e.printStackTrace();
         return null;
      }
      
      byte usercmvBuff[] = buffer.toByteArray();
      
      byte arg1;
      if (addFlag)
         arg1 = ARG1_ADDUSERCMV;
      else
         arg1 = ARG1_DELUSERCMV;
      SetFields(mHostId,mDeviceId,mHcpVersion,(byte)0,ADSL_CMD_ID,arg1,ARG2_ADSL,mSeqNum,mSessionId,usercmvBuff);
      return createAndGetUDPPacket();
   }
   
   public DatagramPacket getAdslMonUDPPacket() throws CMVException {
      
      // The monitoring request carries no body; the reply is decoded by retrieveAdslMonData.
      SetFields(mHostId,mDeviceId,mHcpVersion,(byte)0,ADSL_CMD_ID,ARG1_MONITORING,ARG2_ADSL,mSeqNum,mSessionId,null);
      return createAndGetUDPPacket();
   }
   
   
   public DatagramPacket getListUserCmvUDPPacket() throws CMVException {
      // The buffer is 82 zero bytes: one 2-byte count plus room for 10 entries of 8 bytes. This is
      // the same limit that getUserCMVData enforces.
      byte[] buff = new byte[(10 * 8) + 2];
      
      SetFields(mHostId, mDeviceId, mHcpVersion, (byte)0, ADSL_CMD_ID, ARG1_LISTUSERCMV, ARG2_ADSL, mSeqNum, mSessionId, buff);
      return createAndGetUDPPacket();
   }
   
   
   /**
    * This reuses the CMVHEX command with function 0x20 | NumOfWords, group zero and the 32-bit
    * address split over the address and index words. It declares no CMVException because nothing
    * is validated.
    */
   public DatagramPacket getReadDataMemoryUDPPacket(int address, int NumOfWords) {
      
      NewMPMessage mpMsg = new NewMPMessage();
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      DataOutputStream outStream = new DataOutputStream(buffer); //network ordered;
      
      // NumOfWords is OR-ed in as given, so 4 words gives 0x24.
      mpMsg.iFunction = (0x20 | NumOfWords);
      mpMsg.iGroup = NILL;
      // An address of 0x00123456 gives iAddress 0x0012 and iIndex 0x3456. With the top bit set, >>
      // fills with ones, but writeShort sends only the low 16 bits, so the wire value is still the
      // high half.
      mpMsg.iAddress = ((address & 0xFFFF0000) >> 16);
      mpMsg.iIndex = (address & 0x0000FFFF);
      
      for (int i = 0; i < NEWMP_PAYLOAD_SIZE; i++) {
         mpMsg.iPayload[i] = NILL;
      }
      
      try {
         outStream.writeShort(CMVHEX_RWID); //cmd id 2,1st arg cmvhex 1
         outStream.writeShort(mpMsg.iFunction); //Send message function to server
         outStream.writeShort(mpMsg.iGroup); //Send group to server
         outStream.writeShort(mpMsg.iAddress); //Send address to server
         outStream.writeShort(mpMsg.iIndex); //Send index to server
         for (int i = 0; i < NEWMP_PAYLOAD_SIZE; i++) {
            outStream.writeShort(mpMsg.iPayload[i]);
         }// Send payload buffer to server
         outStream.flush();
      }
      catch (IOException e) {
         e.printStackTrace();
         return null;
      }
      
      byte[] cmvhexBuff = buffer.toByteArray();
      
      SetFields(mHostId, mDeviceId, mHcpVersion, (byte)
         0, ADSL_CMD_ID, ARG1_CMVHEX, ARG2_ADSL, mSeqNum, mSessionId,
         cmvhexBuff);
      
      return createAndGetUDPPacket();
   }
   
   
   /**
    * This sends caller-built message words as they are. cmvHex must hold exactly 16 values (4
    * header plus 12 payload), each in 0..0xFFFF, and they are written after cmdId.
    */
   public DatagramPacket getCmvhexUDPPacket(byte cmdId,int cmvHex[]) throws CMVException {
      
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      DataOutputStream outStream = new DataOutputStream(buffer); //in netowrk order
      byte cmvhexBuff[] = new byte[(NEWMP_PAYLOAD_SIZE + NEWMP_HEADER_SIZE) * 2 + 1];
      
      if  (cmvHex.length != (NEWMP_PAYLOAD_SIZE + NEWMP_HEADER_SIZE)) {
         throw new CMVException(CMVException.CMV_CMVHEX_LENGTH_ERROR);
      }
      
      try  {
         outStream.writeShort(cmdId);
         for  (int i=0; i<(NEWMP_PAYLOAD_SIZE + NEWMP_HEADER_SIZE);i++)  {
            // A value out of range throws midway through writing. SetFields is then never reached,
            // so the object's packet fields are unchanged.
            if  (cmvHex[i]< 0 || cmvHex[i] > 0xffff)  {
               throw new CMVException(CMVException.CMV_CMVHEX_VALUE_ERROR);
            }
            outStream.writeShort(cmvHex[i] & 0xFFFF);
         }
         outStream.flush();
      } catch (IOException e) {
         e.printStackTrace();
         return null;
      }
      
      cmvhexBuff = buffer.toByteArray();
      
      SetFields(mHostId,mDeviceId,mHcpVersion,(byte)0,ADSL_CMD_ID,ARG1_CMVHEX,ARG2_ADSL,mSeqNum,mSessionId,cmvhexBuff);
      return createAndGetUDPPacket();
   }
   
   
   /**
    * This returns one formatted string per stored user CMV, or null when the reply has no data.
    * The 10-slot array is only a default and is replaced by the decoded result.
    */
   public String[] retrieveListUserCMV(DatagramPacket  receiveUdpPacket, byte sentSeqNum) throws CMVException,HCPException {
      String userCmv[] =  new String[10];
      
      parseUDPPacket(receiveUdpPacket);
      // The checks run in this order: NAK, HCP error, CMV return code, then sequence number. An
      // error reply therefore raises its error even when its sequence number does not match.
      if (getAcknowledgement() ==  HCP_ACK) {
         checkHCPErrorCode();
         checkErrorCode(getErrorCode());
         if (sentSeqNum != getSequenceNumber()) {
            Utils.println("SentSeqNum: " + sentSeqNum + "      ReceivedSeqNum: " + this.getSequenceNumber());
            throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);
         }
         userCmv = getUserCMVData(getData());
      } else { // ack not received!
         Utils.println("$$$ Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
         throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
      }
      return userCmv;
   }
   
   /**
    * The fixed layout is four 12-byte name fields interleaved with two 32-bit rates, then seven
    * 32-bit values and three 16-bit values, 90 bytes in all. A null buffer gives null.
    */
   ADSLMon getMonitoringData(byte buff[]) {
      ADSLMon monObj = new ADSLMon();
      byte name[];
      
      if (buff == null)  {
         return null;
      }
      
      DataInputStream  MonStream = new DataInputStream(new ByteArrayInputStream(buff));
      try  {
         name =  new byte[12];
         MonStream.read(name, 0, 12);
         monObj.SetAdslLinkStateName(name);
         
         name =  new byte[12];
         MonStream.read(name, 0, 12);
         monObj.SetAdslModeName(name);
         
         // The mask turns the signed int into its unsigned long value; ADSLMon then keeps the low
         // 32 bits.
         monObj.SetAdslUSRateActual(MonStream.readInt() & 0xFFFFFFFFL);
         
         name =  new byte[12];
         MonStream.read(name, 0, 12);
         monObj.SetUSPathType(name);
         
         monObj.SetAdslDSRateActual(MonStream.readInt() & 0xFFFFFFFFL);
         
         name =  new byte[12];
         MonStream.read(name, 0, 12);
         monObj.SetDSPathType(name);
         
         monObj.SetLocalCurAtten(MonStream.readInt() & 0xFFFFFFFFL);
         monObj.SetRemoteCurAtten(MonStream.readInt() & 0xFFFFFFFFL);
         monObj.SetLocalCurSnr(MonStream.readInt() & 0xFFFFFFFFL);
         monObj.SetRemoteCurSnr(MonStream.readInt() & 0xFFFFFFFFL);
         monObj.SetCommonHEC(MonStream.readInt() & 0xFFFFFFFFL);
         monObj.SetNumCRCErrors(MonStream.readInt() & 0xFFFFFFFFL);
         monObj.SetRTFirmwareVer(MonStream.readInt() & 0xFFFFFFFFL);
         // These three words are read as signed shorts and widened to int, so 0xFFFF arrives as
         // -1.
         monObj.SetLocalCurAttenHalf(MonStream.readShort());
         monObj.SetRemoteCurAttenHalf(MonStream.readShort());
         monObj.SetAdslLinkState(MonStream.readShort());
         
      }
      catch (IOException ie) {
      }
      // If the buffer ends early, the IOException is swallowed and the object is returned with the
      // later fields left at their defaults.
      return monObj;
   }
   
   
   /**
    * This can return null when the reply carries no data, because getMonitoringData returns null
    * for a null buffer.
    */
   public ADSLMon retrieveAdslMonData(DatagramPacket  receiveUdpPacket, byte sentSeqNum) throws CMVException,HCPException {
      ADSLMon adslMonObj = new ADSLMon();
      
      parseUDPPacket(receiveUdpPacket);
      if (getAcknowledgement() ==  HCP_ACK) {
         checkHCPErrorCode();
         checkErrorCode(getErrorCode());
         if (sentSeqNum != getSequenceNumber()) {
            Utils.println("SentSeqNum: " + sentSeqNum + "      ReceivedSeqNum: " + this.getSequenceNumber());
            throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);
         }
         adslMonObj = getMonitoringData(getData());
         
      } else { // ack not received!
         Utils.println("$$$ Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
         throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
      }
      return adslMonObj;
   }
   
   /**
    * This returns the first payload word of the reply as an unsigned value. It returns -1 when the
    * reply has no data.
    */
   public int retrieveCMV(DatagramPacket  receiveUdpPacket, byte sentSeqNum) throws CMVException,HCPException {
      int value = 0;
      
      parseUDPPacket(receiveUdpPacket);
      if (getAcknowledgement() ==  HCP_ACK) {
         checkHCPErrorCode();
         checkErrorCode(getErrorCode());
         if (sentSeqNum != this.getSequenceNumber()) {
            throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);
         }
         value = getCMVValue(getData());
         
      } else { // ack not received
         Utils.println("$$$ Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
         throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
      }
      return value;
   }
   
   /**
    * This returns the 16 reply words after the command word, or null when the reply has no data.
    */
   public int[] retrieveCMVHEX(DatagramPacket  receiveUdpPacket, byte sentSeqNum) throws CMVException,HCPException {
      int[] data = new int[(NEWMP_PAYLOAD_SIZE + NEWMP_HEADER_SIZE)];
      
      parseUDPPacket(receiveUdpPacket);
      if (getAcknowledgement() ==  HCP_ACK) {
         checkHCPErrorCode();
         checkErrorCode(getErrorCode());
         if (sentSeqNum != getSequenceNumber()) {
            Utils.println("SentSeqNum: " + sentSeqNum + "      ReceivedSeqNum: " + this.getSequenceNumber());
            throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);
         }
         data = getCMVHEXData(getData());
      } else { // ack not received!
         Utils.println("$$$ Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
         throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
      }
      
      return data;
   }
   
   /**
    * This skips the 2-byte command word and the 8 bytes of the four header words. It returns the
    * unsigned word at byte offset 10, which is payload item 0, or 0 if the buffer is shorter than
    * 12 bytes.
    */
   public int getCMVValue(byte cmvBuff[]) {
      if  (cmvBuff == null)
         return -1;
      DataInputStream CMVStream = new DataInputStream(new ByteArrayInputStream(cmvBuff));
      int value = 0;
      try {
         CMVStream.readShort(); //read command id
         byte header[] = new byte[8];
         CMVStream.read(header,0,8);
         int length = CMVStream.readShort() & 0xffff;
         value = length;
      }
      catch (IOException ie) {
      }
      return value;
   }
   
   /**
    * The reply is a signed 16-bit count followed by count entries of four unsigned words each. A
    * count above 10 throws CMVException.
    */
   public String[] getUserCMVData(byte buff[]) throws CMVException {
      
      if (buff == null)  {
         return null;
      }
      
      DataInputStream CMVStream = new DataInputStream(new ByteArrayInputStream(buff));
      short numUserCMV;
      int group, address, index, value;
      
      try  {
         numUserCMV = CMVStream.readShort();
         
         if(numUserCMV > 10) {
            throw new CMVException(CMVException.CMV_INVALID_NUM_USERCMV_ERROR);
         }
         
         String[] userCmv = new String[numUserCMV];

         for (byte i = 0; i < numUserCMV; i++)  {
            group   = CMVStream.readShort() & 0xffff;
            address = CMVStream.readShort() & 0xffff;
            index   = CMVStream.readShort() & 0xffff;
            value   = CMVStream.readShort() & 0xffff;
            
            // An entry with group 2, address 0x1a, index 0 and value 0xff becomes "STAT 1a 0 ff",
            // with numbers in lowercase hex and no leading zeros.
            userCmv[i] = cmvNames[group] + " " +
               Integer.toHexString(address) + " " +
               Integer.toHexString(index) + " " +
               Integer.toHexString(value);
         }
         return userCmv;
      }
      catch (IOException ie) {
         // A buffer shorter than the count announces ends in EOFException and surfaces here as a
         // retrieve error.
         throw new CMVException(CMVException.CMV_RETRIEVE_USERCMV_ERROR);
      }
   }
   
   /**
    * Unlike getUserCMVData, a short buffer is not reported here. Words not read stay 0.
    */
   public int[] getCMVHEXData(byte cmvBuff[]) {
      if  (cmvBuff == null)
         return null;
      DataInputStream CMVStream = new DataInputStream(new ByteArrayInputStream(cmvBuff));
      
      int[] cmvMsgBuff = new int[(NEWMP_PAYLOAD_SIZE + NEWMP_HEADER_SIZE)];
      try {
         CMVStream.readShort(); //read command id
         for (int i=0; i < NEWMP_PAYLOAD_SIZE + NEWMP_HEADER_SIZE; i++) {
            cmvMsgBuff[i] = CMVStream.readShort() & 0xffff;
         }
      }
      catch (IOException ie) {
      }
      return cmvMsgBuff;
   }
   
   /**
    * This returns true or throws; there is no false path after a reply is parsed.
    */
   public boolean getAddDeleteUserCmvReturn(DatagramPacket  receiveUdpPacket, byte sentSeqNum) throws CMVException, HCPException {
      
      boolean retCode = false;
      
      parseUDPPacket(receiveUdpPacket);
      if (getAcknowledgement() ==  HCP_ACK) {
         checkHCPErrorCode();
         checkErrorCode(getErrorCode());
         if (sentSeqNum != getSequenceNumber()) {
            Utils.println("SentSeqNum: " + sentSeqNum + "      ReceivedSeqNum: " + this.getSequenceNumber());
            throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);
         }
         retCode = true;
      }
      else { // ack not received
         Utils.println("$$$ Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
         throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
      }
      return retCode;
   }
   
   /**
    * The match is an exact, case-sensitive equals against cmvNames, returning the index of the
    * match. Any other name throws CMVException.
    */
   short getCMVGroupOPCode(String cmvName) throws CMVException {
      
      cmvName.getBytes();
      
      for (short i = 0; i < CMVNAMES_SIZE; i++) {
         if (cmvName.equals(cmvNames[i]))
            return (i);
      }
      throw new CMVException(CMVException.CMV_CMVNAME_ERROR);
   }
   
   /**
    * Address and index are checked first, and value only when writeFlag is set. Each must fit the
    * unsigned 16-bit word it is written into, 0..0xFFFF.
    */
   void validateCommandValues(boolean writeFlag,int address,int index ,int value) throws CMVException {
      if(address < 0 || address > 0xFFFF) {
            throw new CMVException(CMVException.CMV_CMVADDRESS_ERROR);
      }
      else if(index < 0 || index > 0xFFFF) {
            throw new CMVException(CMVException.CMV_CMVINDEX_ERROR);
      }
      else if(writeFlag) {
         if(value < 0 || value > 0xFFFF) {
            throw new CMVException(CMVException.CMV_CMVVALUE_ERROR);
         }
      }
   }
   
   /**
    * This maps device return codes to CMVException. Both semaphore codes share one exception, and
    * RET_SUCCESS or any code not listed returns normally.
    */
   void checkErrorCode(short retCode) throws CMVException {
      
      switch  (retCode) {
         case RET_CREATE_SEMA4_FAILURE:
         case RET_DELETE_SEMA4_FAILURE:
            throw new CMVException(CMVException.CMV_SEMA4_FAILURE);
         case RET_CMVHEX_FAILURE:
            throw new CMVException(CMVException.CMV_CMVHEX_FAILURE);
         case RET_ADDUSERCMV_FAILURE:
            throw new CMVException(CMVException.CMV_ADDUSERCMV_FAILURE);
         case RET_LISTFULL_FAILURE:
            throw new CMVException(CMVException.CMV_LISTFULL_FAILURE);
         case RET_USERCMV_NOTFOUND_FAILURE:
            throw new CMVException(CMVException.CMV_USERCMV_NOTFOUND_FAILURE);
         case RET_USERCMV_EXIST_FAILURE:
            throw new CMVException(CMVException.CMV_USERCMV_EXIST_FAILURE);
         case RET_MON_FAILURE:
            throw new CMVException(CMVException.CMV_MON_FAILURE);
         case RET_MON_NOTOPERATIONAL_FAILURE:
            throw new CMVException(CMVException.CMV_MON_NOTOPERATIONAL_FAILURE);
      }
   }
}
