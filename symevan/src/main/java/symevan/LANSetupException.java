package symevan;

/*
 *  Name of the Class : LANSetupException 
 *  
 *  Role : Thrown by the LANSetup Class when there are any errors in setiing or 
 *  			retrieving LAN Setup Information 
 * 				   
 *  
 */

public class LANSetupException extends Exception {
	
	// Error codes
	public int errCode; 
	
	public LANSetupException() {
		
		//Empty constructor 

	}
	
	/*
	 *  Name : LANSetupException  
	 *  Parameter :  Error code
	 *  
	 *  Return Value	: 	none 
	 *  Role : Parameterized constructor for the exception class
	 */
	public LANSetupException(int code) {
		
		// No message reaches super, so getMessage() returns null for exceptions built from a code
		// only.
		errCode = code;
	}	
	
	/*
	 *  Name : LANSetupException 
	 *  Parameter : Error description string
	 *  
	 *  Return Value	: none
	 *  Role : Constructor taking the description of the error
	 */

	public LANSetupException(String errorDesc) {
		// errCode is left at 0 here, the same as with the empty constructor.
		super(errorDesc);

	}
	
	public int getErrorCode(){
		return errCode;
	}
}
