/*
 * Carries an authentication failure as a numeric code plus a readable text. The int constructor
 * stores the code in errCode and picks the text for errStr through a switch, while the String
 * constructor only sets the superclass message. Authentication.checkErrorCode turns server return
 * values 101 to 124 into codes 1 to 24 here by subtracting 100, and Authentication also throws
 * some of these codes directly while building request packets. Callers read the result through
 * getErrorCode or the public fields.
 */
package symevan;

/*****************************************************************************
 FileName	: AUTHException.java
 ****************************************************************************/
public class AUTHException extends Exception {

    // Error Codes
    public static final short AUTH_LOGIN_FAILURE = 1;

    /**
     * Codes 2 to 8 cover adding a user; each is the matching server return value minus 100, e.g.
     * RET_SETUSER_NAME_TOO_LONG 102 becomes 2.
     */
    public static final short AUTH_SETUSER_NAME_TOO_LONG = 2;
    public static final short AUTH_SETUSER_NAME_INVALID = 3;
    public static final short AUTH_SETUSER_PERMISSION_INVALID = 4;
    public static final short AUTH_SETUSER_NO_FTP_PERMISSION_FOR_ORDINARY_USER = 5;
    public static final short AUTH_SETUSER_PASSWORD_TOO_LONG = 6;
    public static final short AUTH_SETUSER_USER_LIST_FULL = 7;
    public static final short AUTH_SETUSER_NAME_ALREADY_EXIST = 8;

    /**
     * Codes 9 to 11 cover deleting a user.
     */
    public static final short AUTH_DELETEUSER_NAME_TOO_LONG = 9;
    public static final short AUTH_DELETEUSER_NAME_INVALID = 10;
    public static final short AUTH_DELETEUSER_DELETE_FAILURE = 11;

    /**
     * Codes 12 to 14 cover modifying a user; 13 is also thrown locally when a username needs more
     * than 19 bytes.
     */
    public static final short AUTH_MODIFYUSER_NAME_TOO_LONG = 12;
    public static final short AUTH_MODIFYUSER_NAME_INVALID = 13;
    public static final short AUTH_MODIFYUSER_NO_FTP_PERMISSION_FOR_ORDINARY_USER = 14;

    /**
     * Codes 15 to 19 cover password changes; 16 is also thrown locally when a password is longer
     * than 19 bytes.
     */
    public static final short AUTH_MODIFYPASSWORD_NAME_TOO_LONG = 15;
    public static final short AUTH_MODIFYPASSWORD_NAME_INVALID = 16;
    public static final short AUTH_MODIFYPASSWORD_OLD_PASSWORD_TOO_LONG = 17;
    public static final short AUTH_MODIFYPASSWORD_NEW_PASSWORD_TOO_LONG = 18;
    public static final short AUTH_MODIFYPASSWORD_WRONG_PASSWORD = 19;

    /**
     * Codes 20 to 24 cover listing users; 21 to 24 have no case in the constructor switch, so
     * their errStr is "Unknown".
     */
    public static final short AUTH_LISTUSERALL_EMPTY = 20;
    public static final short AUTH_IX_RANGE_INVALID = 21;
    public static final short AUTH_LIST_RANGE_TOO_BIG = 22;
    public static final short AUTH_START_IX_ERROR = 23;
    public static final short AUTH_RANGE_SIZE_INVALID = 24;

    /**
     * Set only by the int constructor; it stays 0 when either other constructor is used.
     */
    public int errCode;
    /**
     * Filled by the int constructor and null otherwise; the text is not passed to the superclass,
     * so getMessage does not return it.
     */
    public String errStr;

    public AUTHException() {

    }

    /**
     * The switch matches the int code against the short constants, which widen to int; any value
     * not listed, including 0 and negatives, falls to the default text.
     */
    public AUTHException(int code) {
        errCode = code;
        switch (errCode) {

            case AUTH_LOGIN_FAILURE:
                errStr = "Login failure";
                break;
            case AUTH_SETUSER_NAME_TOO_LONG:
                errStr = "Username too long";
                break;
            case AUTH_SETUSER_NAME_INVALID:
                errStr = "Invalid username";
                break;
            case AUTH_SETUSER_PERMISSION_INVALID:
                errStr = "Permissions invalid";
                break;
            case AUTH_SETUSER_NO_FTP_PERMISSION_FOR_ORDINARY_USER:
                errStr = "FTP permission is unavailable for ordinary users";
                break;
            case AUTH_SETUSER_PASSWORD_TOO_LONG:
                errStr = "Password is too long";
                break;
            case AUTH_SETUSER_USER_LIST_FULL:
                errStr = "User list is full";
                break;
            case AUTH_SETUSER_NAME_ALREADY_EXIST:
                errStr = "Username already exists";
                break;
            case AUTH_DELETEUSER_NAME_TOO_LONG:
                errStr = "Username too long";
                break;
            case AUTH_DELETEUSER_NAME_INVALID:
                errStr = "Invalid username";
                break;
            case AUTH_DELETEUSER_DELETE_FAILURE:
                errStr = "Unable to delete user";
                break;
            case AUTH_MODIFYUSER_NAME_TOO_LONG:
                errStr = "Username too long";
                break;
            case AUTH_MODIFYUSER_NAME_INVALID:
                errStr = "Invalid username";
                break;
            case AUTH_MODIFYUSER_NO_FTP_PERMISSION_FOR_ORDINARY_USER:
                errStr = "FTP permission is unavailable for ordinary users";
                break;
            case AUTH_MODIFYPASSWORD_NAME_TOO_LONG:
                errStr = "Password is too long";
                break;
            case AUTH_MODIFYPASSWORD_NAME_INVALID:
                errStr = "Password is invalid";
                break;
            case AUTH_MODIFYPASSWORD_OLD_PASSWORD_TOO_LONG:
                errStr = "Old password is too long";
                break;
            case AUTH_MODIFYPASSWORD_NEW_PASSWORD_TOO_LONG:
                errStr = "New password is too long";
                break;
            case AUTH_MODIFYPASSWORD_WRONG_PASSWORD:
                errStr = "Incorrect password";
                break;
            case AUTH_LISTUSERALL_EMPTY:
                errStr = "User list is empty";
                break;

            default:
                errStr = "Unknown";
        }
    }

    /**
     * Leaves errCode at 0 and errStr null, so a handler that reads only those fields sees no error
     * detail.
     */
    public AUTHException(String errorDesc) {
        super(errorDesc);
    }

    public int getErrorCode() {
        return errCode;
    }

}
