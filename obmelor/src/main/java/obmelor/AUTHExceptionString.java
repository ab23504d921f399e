/*
 * Maps an AUTH error code to a readable message for display. getDescription switches on code
 * constants inherited from AUTHException, so each case label must be a compile-time int constant
 * there, and it builds a fresh String on every call. Several distinct codes share the same text,
 * such as the too-long username cases for set, delete and modify user, so the message alone does
 * not identify which operation failed.
 */
package obmelor;

import symevan.AUTHException;

public class AUTHExceptionString extends AUTHException {
    /**
     * Static and stateless, so callers need no exception instance. A code that matches none of the
     * constants falls to the default.
     */
    public static String getDescription (int errcode) {
	switch (errcode) {
	    case AUTH_LOGIN_FAILURE: 
		return new String ("Error: Login failure");
	    case AUTH_SETUSER_NAME_TOO_LONG: 
		return new String ("Error: Username too long");
	    case AUTH_SETUSER_NAME_INVALID: 
		return new String ("Error: Invalid username");
	    case AUTH_SETUSER_PERMISSION_INVALID: 
		return new String ("Error: Invalid permissions");
	    case AUTH_SETUSER_NO_FTP_PERMISSION_FOR_ORDINARY_USER: 
		return new String ("Error: FTP permission is unavailable for ordinary users");
	    case AUTH_SETUSER_PASSWORD_TOO_LONG: 
		return new String ("Error: Password is too long");
	    case AUTH_SETUSER_USER_LIST_FULL: 
		return new String ("Error: User list is full");
	    case AUTH_SETUSER_NAME_ALREADY_EXIST: 
		return new String ("Error: Username already exists");
	    case AUTH_DELETEUSER_NAME_TOO_LONG: 
		return new String ("Error: Username too long");
	    case AUTH_DELETEUSER_NAME_INVALID: 
		return new String ("Error: Invalid username");
	    case AUTH_DELETEUSER_DELETE_FAILURE: 
		return new String ("Error: Unable to delete user");
	    case AUTH_MODIFYUSER_NAME_TOO_LONG: 
		return new String ("Error: Username too long");
	    case AUTH_MODIFYUSER_NAME_INVALID: 
		return new String ("Error: Invalid username");
	    case AUTH_MODIFYUSER_NO_FTP_PERMISSION_FOR_ORDINARY_USER: 
		return new String ("Error: FTP permission is unavailable for ordinary users");
	    case AUTH_MODIFYPASSWORD_NAME_TOO_LONG: 
		return new String ("Error: Password is too long");
	    case AUTH_MODIFYPASSWORD_NAME_INVALID: 
		return new String ("Error: Password is invalid");
	    case AUTH_MODIFYPASSWORD_OLD_PASSWORD_TOO_LONG: 
		return new String ("Error: Old password is too long");
	    case AUTH_MODIFYPASSWORD_NEW_PASSWORD_TOO_LONG: 
		return new String ("Error: New password is too long");
	    case AUTH_MODIFYPASSWORD_WRONG_PASSWORD: 
		return new String ("Error: Incorrect password");
	    case AUTH_LISTUSERALL_EMPTY: 
		return new String ("Error: User list is empty");
	    // Any code without a case still gets a message with the number appended, e.g. 999 gives
	    // "Error: Unknown AUTH Exception 999".
	    default: 
		return new String ("Error: Unknown AUTH Exception " + errcode);
	}
    }
}
