/*
 * Defines a checked exception for CMV operations that carries a numeric code with a printable
 * name, or a free-text message. Only the int constructor sets errCode and errStr, mapping each
 * known code to its constant's name. The no-argument and String constructors leave errCode at 0
 * and errStr null, with the String text going to the superclass message instead.
 */
package symevan;

public class CMVException extends Exception
{
	/**
	 * Codes 1 to 18 run without gaps; a new code needs both a constant here and a case in the int
	 * constructor, or it is reported through the unknown-code text.
	 */
	public static final short CMV_CMVNAME_ERROR = 1;
	public static final short CMV_CMVADDRESS_ERROR = 2;
	public static final short CMV_CMVINDEX_ERROR = 3;
	public static final short CMV_CMVVALUE_ERROR = 4;
	public static final short CMV_CMVHEX_LENGTH_ERROR = 5;
	public static final short CMV_CMVHEX_VALUE_ERROR = 6;

	public static final short CMV_PENDING_ERROR = 7;
	public static final short CMV_L1RETURN_ERROR = 8;

	/* Definitions for List User CMV */
	public static final short CMV_INVALID_NUM_USERCMV_ERROR = 9;
	public static final short CMV_RETRIEVE_USERCMV_ERROR = 10;
	
	/* Definitions for User CMV */
	public static final short CMV_SEMA4_FAILURE = 11;
	public static final short CMV_CMVHEX_FAILURE = 12;
	public static final short CMV_ADDUSERCMV_FAILURE = 13;
	public static final short CMV_LISTFULL_FAILURE = 14;
	public static final short CMV_USERCMV_NOTFOUND_FAILURE = 15;
	public static final short CMV_USERCMV_EXIST_FAILURE = 16;
	public static final short CMV_MON_FAILURE = 17;
	public static final short CMV_MON_NOTOPERATIONAL_FAILURE = 18;


	/**
	 * Public and mutable; getErrorCode reads this same field, so a caller assigning it directly
	 * changes what getErrorCode returns.
	 */
	public int errCode;
	public String errStr;
	
	/**
	 * Constructor of the CMVException class.
	 */
    public CMVException() {
		super();
	}

	/**
	 * Constructor of the CMVException class.
	 * 
	 * @param code The error code.
	 */
	public CMVException(int code) {
		super();
		errCode = code;
		// errStr is filled here but not passed to super(), so getMessage() stays null for this
		// constructor; for example code 3 gives errStr CMV_CMVINDEX_ERROR, and code 42 gives
		// "**CMV_OPERATION** Unknown exception: 42".
		switch(errCode) {
			case CMV_CMVNAME_ERROR: errStr = "CMV_CMVNAME_ERROR"; break;
			case CMV_CMVADDRESS_ERROR: errStr = "CMV_CMVADDRESS_ERROR"; break;
			case CMV_CMVINDEX_ERROR: errStr = "CMV_CMVINDEX_ERROR"; break;
			case CMV_CMVVALUE_ERROR: errStr = "CMV_CMVVALUE_ERROR"; break;
			case CMV_CMVHEX_LENGTH_ERROR: errStr = "CMV_CMVHEX_LENGTH_ERROR"; break;
			case CMV_CMVHEX_VALUE_ERROR: errStr = "CMV_CMVHEX_VALUE_ERROR"; break;
			case CMV_PENDING_ERROR: errStr = "CMV_PENDING_ERROR"; break;
			case CMV_L1RETURN_ERROR: errStr = "CMV_L1RETURN_ERROR"; break;
			case CMV_INVALID_NUM_USERCMV_ERROR: errStr = "CMV_INVALID_NUM_USERCMV_ERROR"; break;
			case CMV_RETRIEVE_USERCMV_ERROR: errStr = "CMV_RETRIEVE_USERCMV_ERROR"; break;
			case CMV_SEMA4_FAILURE: errStr = "CMV_SEMA4_FAILURE"; break;
			case CMV_CMVHEX_FAILURE: errStr = "CMV_CMVHEX_FAILURE"; break;
			case CMV_ADDUSERCMV_FAILURE: errStr = "CMV_ADDUSERCMV_FAILURE"; break;
			case CMV_LISTFULL_FAILURE: errStr = "CMV_LISTFULL_FAILURE"; break;
			case CMV_USERCMV_NOTFOUND_FAILURE: errStr = "CMV_USERCMV_NOTFOUND_FAILURE"; break;
			case CMV_USERCMV_EXIST_FAILURE: errStr = "CMV_USERCMV_EXIST_FAILURE"; break;
			case CMV_MON_FAILURE: errStr = "CMV_MON_FAILURE"; break;
			case CMV_MON_NOTOPERATIONAL_FAILURE: errStr = "CMV_MON_NOTOPERATIONAL_FAILURE"; break;
			default: errStr = "**CMV_OPERATION** Unknown exception: " + errCode;
		};
	}

	/**
	 * Constructor of the CMVException class.
	 * 
	 * @param errorDesc The error description.
	 */
	public CMVException(String errorDesc) {
		super(errorDesc);
	}
	
	/**
	 * Returns the error code.
	 * 
	 * @return The error code.
	 */
	public int getErrorCode() {
		// Returns 0 when the exception was built without a code, a value no defined constant uses.
		return errCode;
	}
}
