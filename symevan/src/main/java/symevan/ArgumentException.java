/*
 * Reports a tokenizing failure from Arguments as one of three numeric codes with a fixed message
 * in errStr; codes outside 1 to 3 get the "Error: Unknown" text.
 */
package symevan;

/*****************************************************************************
 FileName	: ArgumentException.java
 ****************************************************************************/

public class ArgumentException extends Exception {

    public static final short ARG_ERR_UNABLE_TO_CREATE_ARGUMENTS = 1;
    public static final short ARG_ERR_TOO_MANY_ARGUMENTS = 2;
    public static final short ARG_ERR_INVALID_ARGUMENT = 3;

    public int errCode;
    public String errStr;

    public ArgumentException() {
    }

    /**
     * Only this constructor sets errCode and errStr; the String form leaves them 0 and null and
     * puts its text in the superclass message instead.
     */
    public ArgumentException(int code) {
        errCode = code;
        switch (errCode) {

            case ARG_ERR_UNABLE_TO_CREATE_ARGUMENTS:
                errStr = "Error: Unable to create arguments";
                break;
            case ARG_ERR_TOO_MANY_ARGUMENTS:
                errStr = "Error: Too many arguments";
                break;
            case ARG_ERR_INVALID_ARGUMENT:
                errStr = "Error: Invalid arguments";
                break;
            default:
                errStr = "Error: Unknown";
        }
    }

    public ArgumentException(String errorDesc) {
        super(errorDesc);
    }

    public int getErrorCode() {
        return errCode;
    }

}
