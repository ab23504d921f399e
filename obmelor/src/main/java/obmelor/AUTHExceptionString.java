package obmelor;

import symevan.AUTHException;

public class AUTHExceptionString extends AUTHException {
    public static String getDescription (int errcode) {
	switch (errcode) {
	    case 1: 
		return new String ("Error: Login failure");
	    case 2: 
		return new String ("Error: Username too long");
	    case 3: 
		return new String ("Error: Invalid username");
	    case 4: 
		return new String ("Error: Invalid permissions");
	    case 5: 
		return new String ("Error: FTP permission is unavailable for ordinary users");
	    case 6: 
		return new String ("Error: Password is too long");
	    case 7: 
		return new String ("Error: User list is full");
	    case 8: 
		return new String ("Error: Username already exists");
	    case 9: 
		return new String ("Error: Username too long");
	    case 10: 
		return new String ("Error: Invalid username");
	    case 11: 
		return new String ("Error: Unable to delete user");
	    case 12: 
		return new String ("Error: Username too long");
	    case 13: 
		return new String ("Error: Invalid username");
	    case 14: 
		return new String ("Error: FTP permission is unavailable for ordinary users");
	    case 15: 
		return new String ("Error: Password is too long");
	    case 16: 
		return new String ("Error: Password is invalid");
	    case 17: 
		return new String ("Error: Old password is too long");
	    case 18: 
		return new String ("Error: New password is too long");
	    case 19: 
		return new String ("Error: Incorrect password");
	    case 20: 
		return new String ("Error: User list is empty");
	    default: 
		return new String ("Error: Unknown AUTH Exception " + errcode);
	}
    }
}
