/*
 * Maps short message codes 1 to 15 to user-facing text. Callers pass one of the package-private
 * constants to getMessage and display the string it returns.
 */
package obmelor;

public class MessageString {
    // Successful configuration saving
    final static short CONFIG_SAVE_SUCCESS 	  = 1; 
    // Failure to save configuration 
    final static short CONFIG_SAVE_FAIL       = 2;
    /**
     * Codes 3 to 15 each select the matching case in getMessage. The values must stay distinct,
     * because two equal constants would make duplicate case labels and the switch would not
     * compile.
     */
    final static short CONFIG_UPDATE_FAIL   = 3;
    final static short CONFIG_READ_FAIL   	  = 4;
    final static short CONFIG_MODEM_SUCCESS   = 5;
    final static short CONFIG_MODEM_FAIL      = 6;
    final static short REBOOT_SUCCESS 		  = 7;
    final static short REBOOT_FAIL 			  = 8;
    final static short DMZ_CONFIG_SUCCESS	  = 9;
    final static short LOGIN_FAIL 			  = 10;
    final static short LOGIN_SUCCESS 		  = 11;
    final static short ROUTER_NOT_DETECTED	  = 12;
    final static short ADSL_LINK_NOT_ESTABLISHED = 13;
    final static short INVALID_IP			  = 14;
    final static short INVALID_SUBNET		  = 15;
    
    
    /**
     * Builds a new String on each call. Most texts carry a leading and trailing space, and
     * CONFIG_MODEM_FAIL spans two lines through an embedded newline.
     */
    public static String getMessage(short index) {
    	switch (index) {
    		case CONFIG_SAVE_SUCCESS: 		return new String( " Current configuration saved successfully ");
    		case CONFIG_SAVE_FAIL : 		return new String(" Failed to save the current configuration ");
    		case CONFIG_UPDATE_FAIL: 		return new String(" Error updating config file ");
    		case CONFIG_READ_FAIL: 			return new String(" Error reading config file ");
    		case CONFIG_MODEM_SUCCESS: 		return new String(" Modem is successfully configured ");
    		case CONFIG_MODEM_FAIL : 		return new String(" Error configuring the modem through Wizard.\n " + 
    															" Please use individual tabs to configure modem. ");
    		case REBOOT_SUCCESS	   :		return new String(" Modem is rebooting... Please wait for about 20 seconds. ");
    		case REBOOT_FAIL	   :		return new String(" Failed to reboot the modem ");
    		case DMZ_CONFIG_SUCCESS : 		return new String(" DMZ is configured successfully ");
    		case LOGIN_FAIL : 				return new String("  Invalid Username/Password format. ");
    		case LOGIN_SUCCESS	:			return new String("  Login successful ");
    		case ROUTER_NOT_DETECTED : 		return new String(" Router is not detected ");
    		case ADSL_LINK_NOT_ESTABLISHED : return new String(" ADSL Link is not established ");
    		case INVALID_IP :				return new String(" Invalid IP ");
    		case INVALID_SUBNET:			return new String(" Invalid Subnet ");
    		// Any code outside 1 to 15, including 0 or a negative value, yields a single space
    		// rather than null, so callers need no null check.
    		default :						return new String(" ");
    	}
    }
    
}
