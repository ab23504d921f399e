package symevan;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Enumeration;

/**
 * Sends commands over a socket held in a static field, so every instance shares one socket and one
 * chosen interface.
 */
public class ETHRCommand extends HCPRPacket
{
	public static final String ApiVersionStr = "1.8.3";
	
	/**
	 * CommandResult returns these two values. SUCCESS only means that a reply arrived and parsed.
	 */
	public static final int FAIL = 0;
	public static final int SUCCESS = 0x1;

// THESE COMMANDCODES ARE THE AFFECT/OPERATION OF THE COMMAND ON THE HOST/BRIDGE
	static final byte VERSION			= 0x1;
	static final byte PARAMETER_GET		= 0x2;
	static final byte BRIDGE_LOCK		= 0x3;
	static final byte TEST_MODE			= 0x4;
	static final byte CMV_OPERATION		= 0x5;
	static final byte LINKUP_TIME		= 0x6;
	static final byte GET_SW_STATE		= 0x7;
	static final byte GET_IDMA_STATE	= 0x8;
	static final byte IDMA_AUTORESTART	= 0x9;
	static final byte IDMA_DSP			= 0xa;
	static final byte FLASH_DW_INIT		= (byte) 0xf0;
	static final byte FLASH_DW_DATA		= (byte) 0xf1;
	static final byte FLASH_DW_DONE		= (byte) 0xf2;
	static final byte FLASH_DW_RESET	= (byte) 0xf3;
	static final byte PARAMETER_SET		= (byte) 0xf4;

// Modem States:
	static final byte NILL				= 0x0;
	/**
	 * The MF_ values are single bits, 0x01 to 0x40, so they can be combined. The MS_ values below
	 * are plain numbers and cannot.
	 */
	static final byte MF_IDMABOOT		= 0x1;
	static final byte MF_AUTOCONFIG		= 0x2;
	static final byte MF_DATAPUMPOAM	= 0x4;
	static final byte MF_FLASHPROGRAM	= 0x8;
	static final byte MF_STARTUPFAIL	= 0x10;
	static final byte MF_DSLTRAINED		= 0x20;
	static final byte MF_ACSUCCESS		= 0x40;
	
	public static final byte MS_FLASHPROG		= 0x3;
	public static final byte MS_IDMABOOT		= 0x6;
	public static final byte MS_AUTOCONFIG		= 0x7;
	public static final byte MS_DATAPUMP		= 0x8;
	public static final byte MS_UPLOAD			= 0x9;
	public static final byte MS_TESTMODE		= 0xa;
	
//Pipe Commands and Acknowledge
	static final byte LOOPBACK			= 0x0;
	static final byte ACK				= 0x1;
	static final byte NACK				= 0x2;
	public static final byte PIPE_ON     = 0;   // to turn on the pipe lock ACKNOWLEDGE must be PIPE_ON
	public static final byte PIPE_OFF    = 1;    // to turn OFF the pipe Acknowledge must be PIPE_OFF
	public static final byte PIPE_AUTO  = 2;   // for non exclusive pipe mode
	
	//Return values for PIPE_AUTO
	public static final int PIPE_AUTO_DONE   = 0x0;   // IDMA state success or failed and pipe unused
	public static final int PIPE_AUTO_WAITING = 0x1;   // pipe still in auto waiting  

	//acknowledge values defined for BLOCK_TYPE
	public static final byte BLOCK_FIRST = 0x0;
	public static final byte BLOCK_DATA = 0x1;
	public static final byte BLOCK_LAST = 0x2;
	
// THESE ARE THE ARGUMENT1 OPTIONS FOR PARAMETER_SET & PARAMETER_GET

	static final byte ARG_SET_UPLOAD	= 0x1;	// ARG1
	static final byte ARG_SET_DOWNLOAD	= 0x2;
	
// THESE ARE THE ARGUMENT1 OPTIONS FOR TEST_MODE
	
	static final byte ARG_TEST_ON		= 0x0;
	static final byte ARG_TEST_OFF		= 0x1;
	static final byte ARG_TEST_READ		= 0x4;
	static final byte ARG_TEST_RESTART	= 0x5;
	static final byte ARG_TEST_FLASHOP	= 0xa;

// THESE ARE THE ARGUMENT TYPES FOR THE CMV_OPERATION COMMAND
	static final byte ARG_GET_DYNAMIC	= 0x5;
	static final byte ARG_GET_PERMANENT	= 0x6;
	
// CMV Command Definitions
	public static final byte CMV_WRITE		= 0x01;
	public static final byte CMV_READ		= 0x02;
	public static final int CMV_TRIAL		= 25;			// amount of times to check for a true content
	/**
	 * This lies above the 32-bit range (0xFF00000000), so no int value widened to long, signed or
	 * unsigned, can equal it.
	 */
	public static final long CMV_ERROR = 0xFF_0000_0000L;

// Constants describing Latency
	public static final byte LATENCYPATH_NONE = 0x0;
	public static final byte LATENCYPATH_FAST = 0x1;
	public static final byte LATENCYPATH_INTERLEAVED = 0x2;
	public static final byte LATENCYPATH_BOTH = 0x3;
	
	// CONSTANTS
	public static final int
		MAX_DATALENGTH		= 1024,
	// PACKET RECIEVE PROCESS
		INTERVAL			= 3000,
		TRIAL_LIMIT			= 6;
	
	/**
	 * refreshSocket replaces this, and every constructor calls refreshSocket, so creating one
	 * instance swaps the socket for all the others too.
	 */
	private static HCPRSocket comSocket ;
	//if the interface has been set while scanning for the device it is changed to true
	// so that next time we just keep on sending data. And we don't set it again
	private static boolean isInterfaceSet;
	
	/**
	 * This holds what the socket reported after a successful probe. refreshSocket casts it to
	 * NetworkInterface, or to InetAddress when HCPRUtils.isMac() is true.
	 */
	private static Object netInterface;
	/**
	 * The client creates an instance of ETHRCommand to send the commands
	 * to the hardware attached using Ethernet.
	 */
	public static ETHRCommand CreateCommand() {
		return new ETHRCommand();
	}
	
	/**
	 * Scans the Ethernet for a device.
	 */
	public boolean Scan()
	{ 
	 	// The probe uses six 0x02 bytes as the host id and six 0xFF bytes as the device id.
	 	byte[] BDATA = new byte[6]; byte[] ADATA = new byte[6];

	 	for (int i = 0; i < 6; i++)
	 		ADATA[i] = (byte) 0x2; 	//This should be HOST ID
	 	for (int i = 0; i < 6; i++)
	 		BDATA[i] = (byte) 0xFF; 	//This should be DEVICE ID
	 		
	 	byte s[] = new byte[0];
	 	// The probe has version 0x1, command 0x0, acknowledgement 0x1 and an empty payload.
	 	SetFields(ADATA, BDATA, (byte) 0x1, (byte) 0x0, (byte) 0x1, (byte) 0x0, (byte) 0x0, (byte) 0x0, s);
	 	
	 	// The probe is sent here only once an interface has been chosen. Otherwise the socket is
	 	// rebuilt and every interface is tried.
	 	if(isInterfaceSet && (CommandResult() == SUCCESS)){
	 		HCPRUtils.println("=======================SCAN SUCCESSS with the current interface ");
 			return true;
	 	}
	 	else{
	 		refreshSocket();
	 	}
	 	
	 	boolean hasPassed = setInterface();
	 	if(hasPassed == false)
	 		return false;
	 	
	 	return true;
	}
	
	/** Lists out the interfaces for this system
	 * 
	 */
	private void printInterface(Enumeration Inter){
		
		Enumeration InterfaceArr = Inter;
		HCPRUtils.println("===== LIST OF INTERFACES");
		int i=0;
		while (InterfaceArr.hasMoreElements()) {
			i++;
		   NetworkInterface ni = (NetworkInterface)InterfaceArr.nextElement();    	
		   HCPRUtils.println(i+")Interface == " +ni.toString());
		}  
		HCPRUtils.println("===== END --- LIST OF INTERFACES");
	}
	
	/**
	 *  Tries each network interface of the system in turn until the device
	 *  answers on one of them.
	 */
	private boolean setInterface(){
		Enumeration InterfaceArr;
		boolean flag = false;   //made true once the device answered; this ends the while loop below.
			 try {
				 InterfaceArr = NetworkInterface.getNetworkInterfaces();
				 comSocket.getNetworkInterface(); 
				 printInterface(NetworkInterface.getNetworkInterfaces());
				 HCPRUtils.println("=================Setting the interfaces");
				 int i=0;
			 		// The loop stops at the first interface on which the device answers. If none
			 		// answers, flag stays false and isInterfaceSet keeps its old value.
			 		while (InterfaceArr.hasMoreElements() && !flag) {
					   NetworkInterface ni = (NetworkInterface)InterfaceArr.nextElement();    	
					   	// An error on one interface is logged, and the next interface is tried.
					   	try {
						   	comSocket.setNetworkInterface(ni);
						   	comSocket.joinMulticastGroup();
						   	if (CommandResult() == SUCCESS){
					   			HCPRUtils.println("^^^^INTERFACE SET TO Interface == " +ni.toString());
					   			isInterfaceSet = true;
					   			flag = true;
					   			// This is stored so that refreshSocket can put the same interface
					   			// on each new socket.
					   			netInterface = comSocket.getNetworkInterface();
					   		}
					   	 }
						catch (Exception ix){
							HCPRUtils.println("Exception in setinterface ...."+ix.getMessage());
						}
					   
					    }
		 }
		catch (Exception e) 
		{ HCPRUtils.println("Scan exception: " + e.getMessage()); }	
		
		HCPRUtils.println("=================End of Setting the interfaces");
 		return flag;
	}

    // RULES FOR USING THIS FUNCTION
    //*********************************************************************//
    // SET ALL THE FIELDS FIRST.                                           //
    //*********************************************************************//

    // THIS FUNCTION CONTROLS TRANSMITION AND RECEPTION OF THE PACKETS     //
    // RETURNS 1 (true)  --> a response was received and parsed            //
    // RETURNS 0 (false) --> occours if no device responded

    private int CommandResult() {
        // The packet is built from whatever fields were set before this call, so every caller must
        // call SetFields first.
        byte[] buff = makePacket();

        if(comSocket== null) {
            HCPRUtils.println("comSocket == null");
            return FAIL;
        }
        if (!SendCommand(buff)) {
        	 HCPRUtils.println("SendCommand(buff) Failed");
            return FAIL;                                             // error mesage: failed to send command
        }
        
        // SUCCESS says nothing about the reply's content. Callers check the command, argument and
        // acknowledgement themselves.
        if (!RecieveResponse()) {
            HCPRUtils.println("RecieveResponse() Failed");
            return FAIL;                                          // error message: nothing recieved
        }
        
		return SUCCESS;
    }
    
    
    /**
    * sends the command
    * @param buff
    * @return true on success
    *         false on failure
    */
    private boolean SendCommand(byte[] buff)
    {   	
    	if (buff == null) return false;
    	try {
    		HCPRPacket sendPacket = new HCPRPacket(buff);
    		comSocket.send(sendPacket);  		    		
    		return true;
    		
    	}
    	catch(SocketException se){
    		HCPRUtils.println(se.getMessage());
    		return false;
    	}
    	catch(IOException ie){
    		HCPRUtils.println("send error + " + ie.getMessage());
    		return false;
    	}
    }
    
    /**
     * Receives one response packet and parses it.
     * @return true on success, false on failure
     */
    private boolean RecieveResponse()
    {
    	// 1024 data bytes plus 12 plus 8 gives a 1044-byte buffer.
    	byte buf[] = new byte[MAX_DATALENGTH + 12 + 8];
    	HCPRPacket recv = new HCPRPacket(buf);
    	
    	boolean result = false;
    	try {
    		comSocket.recieve(recv);
    		result = ParseRecieved(recv);  		
    	} 
    	catch (InterruptedIOException iie) {
    		return false;
    	} 
    	catch (IOException ie) {
    		return false;
    	}

    	if(!result) return false;
    	return true;
    }
    
    /**
    * Copies the received data from a DatagramPacket to a byte array and parses it.
    * @param recv  the recieved DatagramPacket
    * @return true on success
    *         false on failure
    */
    private boolean ParseRecieved(HCPRPacket recv) {
    	if(recv.mPacket.getLength()==0) return false;
    	// Only getLength() bytes are copied, starting at index 0, so parsePacket never sees the
    	// unused tail of the 1044-byte buffer.
    	byte tmpBuf[] = new byte[recv.mPacket.getLength()];
    	byte[] oData = recv.mPacket.getData();
    	for (int i = 0; i < tmpBuf.length; i++) {
    		tmpBuf[i] = oData[i];
    	}
    	return parsePacket(tmpBuf);
    }
    
    
    
    /**
     * cleans the ETHRCommand class for any reuse *
     */
    public void clear() {
    	// When HCPRUtils.isJvm11() is true, the socket is kept as it is.
    	if(HCPRUtils.isJvm11()) {
	    	return;
    	}
    	if(comSocket==null) return ;
    	refreshSocket();
    }
    
    private static void refreshSocket(){
        try {
            if (comSocket != null) {
            	HCPRUtils.println("Leaving the multicast group ..." );
                // The group is left before the socket is closed.
                comSocket.leaveMulticastGroup();
                comSocket.close();
            }
            comSocket = new HCPRSocket();
            if (netInterface != null){
            	// on Mac the stored interface is an InetAddress
        		if(!HCPRUtils.isMac())
        			comSocket.setNetworkInterface((NetworkInterface)netInterface);
        		else{
        			HCPRUtils.println("Setinterface in refreshSocket");
					comSocket.setInterface((InetAddress)netInterface);
        		}
            }
        }
        catch (IOException ie) {
            HCPRUtils.println("Exception in refreshSocket : " + ie.getMessage());
        }
    }

    public byte[] getData() {
        return super.getData();
        }
    
    /**
     * Each new instance rebuilds the shared socket.
     */
    public ETHRCommand()
    {
    	refreshSocket();    	
    }
    
    public int setParameterUpLoad () {
    	byte s[] = new byte[MAX_DATALENGTH];
        SetFields(getHostID(), getDeviceID(), (byte)0x1, (byte)0xF4, (byte)0, (byte)1, (byte)0, (byte)0, s);
        // The reply command is compared as a sign-extended byte: 0xF4 reads as -12, which is
        // 0xfffffff4.
        if (CommandResult() != FAIL && getCommand() == 0xfffffff4 && getArgument1() == 0x0 ) {
                // This fails only when the acknowledgement is not 0x1 and the length is not 1024.
                // Either one alone passes.
                if (getAcknowledgement() != 0x1 && getLength() != 1024) {
                    return FAIL;
                   }
        }
        else {
            return FAIL;
        }
        return SUCCESS ;
    }

    private final int MAX_CMVS =    64;
    /**
     * This is the chunk size for ProgramApp's file reads.
     */
    private final int MAX_BUFFER = 1024;

    static {
        // This runs at class load, so a socket exists before any instance does. Each constructor
        // then replaces it.
        refreshSocket();
        isInterfaceSet = false;
    }
    
    /**
     * starts the flash programming
     * @param strFilename where the file is
     * @return String status and "" on success
     * @throws FlashException on failure
     */
    public String ProgramApp(String strFilename)
    	throws HCPException, FlashException
    {
    	String strRet = new String("");
        try
        {
        	// Step 1 : open the file
        	FileInputStream fin = new FileInputStream(strFilename);
        	
        	//Step 2 : initialize a byte buffer workspace to accomodate data
        	byte[] buffer = new byte[MAX_BUFFER];
        	//Step 3 : Declare and Initialize main storage items
        	int iOffset = 0;
        	int iBytesRead = 0;
        	
        	//Step 4 : Loop to break up file into 1024 byte chunks and send to HCP
        	byte version = VERSION;
        	byte command = TEST_MODE;
        	byte acknowledgement = 0x0;
        	byte argument1 = 0x0;
        	byte argument2 = 0x0;
        	byte reserved = 0x0;

        	argument1 = 0x0;
        	// The order is fixed: INIT once, then the DATA chunks, then DONE. Each reply must echo
        	// the command with argument1 0.
        	command = FLASH_DW_INIT;        
        	SetFields(getHostID(), getDeviceID(), version, command, acknowledgement, argument1, argument2, reserved, null);
        	// command is a byte and is sign-extended before the compare, so FLASH_DW_INIT (0xF0)
        	// matches -16.
        	if (CommandResult() == FAIL || getCommand() != command || getArgument1() != 0x0) {
        		fin.close();
        		throw new FlashException(FlashException.FLASHWRITE_OPERATION_FAILED);
        	}
        	if (getAcknowledgement() != 0x1 && getLength() != 1024) {
        		fin.close();
        		throw new FlashException(FlashException.FLASHWRITE_OPERATION_FAILED);
        	}
			command = FLASH_DW_DATA;
			// argument2 counts chunks as a byte: chunk 1 carries 0, chunk 129 carries 0x80, and
			// chunk 257 wraps back to 0.
			argument1 = (byte) 0xF0;
			argument2 = 0x0;
			int iCumulativeWriteBytes = 0;
			while (iBytesRead != -1)
			{
				//loop/read from the file until it ends (-1)
				iBytesRead = fin.read(buffer, iOffset, MAX_BUFFER); // get the next 1024 bytes
				if (iBytesRead != -1)
				{
					// copyOf trims the buffer to the bytes read, so the last chunk may be shorter
					// than 1024.
					SetFields(getHostID(), getDeviceID(), version, command, acknowledgement, argument1, argument2, reserved, Arrays.copyOf(buffer, iBytesRead));
					if ((CommandResult() == FAIL) || (getCommand() != command) || (getArgument1() != 0x0) ) {
						fin.close();
						throw new FlashException(FlashException.FLASHWRITE_OPERATION_FAILED);
					}
					if (getAcknowledgement() != 0x1 && getLength() != 1024) {
						fin.close();
						throw new FlashException(FlashException.FLASHWRITE_OPERATION_FAILED);
					}
					argument2++;
					iCumulativeWriteBytes += iBytesRead;
				}
			}
        	fin.close();
        	
			// Signal that the download is done; retry up to 15 times, once per second
			int i;
			// There are up to 15 tries, one second apart. Here either acknowledgement 0x1 or
			// length 1024 is enough.
			for (i = 0; i < 15 ; i++) {
				command = FLASH_DW_DONE;
				argument1 = (byte) 0xF1;
				argument2 = 0x0;
				SetFields(getHostID(), getDeviceID(), version, command, acknowledgement, argument1, argument2, reserved, null);
				if (( CommandResult() != FAIL ) && (getCommand() == command) && (getArgument1() == 0x0) ) {
					if (getAcknowledgement() == 0x1 || getLength() == 1024) {
						break;
					}
				}
				Thread.sleep(1000);  //Will throw InterruptedException
			}
			// i reaches 15 only when no try succeeded.
			if(i == 15)
				throw new FlashException(FlashException.FLASHWRITE_OPERATION_FAILED);
            // the data has been send - allow time for the data to be written to the HDC module.
            Thread.sleep(5000);
        }
        catch(IOException ioEx) {
        	// A missing or unreadable file also ends up here.
        	throw new FlashException(FlashException.FLASHWRITE_OPERATION_FAILED);
        }
        catch (InterruptedException intEx) {
        	// An interrupted sleep is reported as a timer error.
        	throw new HCPException(HCPException.HCP_ERRCODE_OUT_OF_TIMER);
        }
        // The result is always empty on success, because failures are thrown.
        return strRet;
	}
}
