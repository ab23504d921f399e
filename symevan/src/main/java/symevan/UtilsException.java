/*
 * Reports failures from the IP, MAC and number-range checks in Utils, which throw it with one of
 * the UTILS_ codes below; callers read that code through getErrorCode.
 */
package symevan;

//////////////////////////////////////////////////////////////////
///
/// class UtilsException
///
/////////////////////////////////////////////////////////////////
public class UtilsException extends Exception {
	static public final int UTILS_INVALID_IP = 0x8100;
	static public final int UTILS_INVALID_MACADDRESS = 0x8101;
	static public final int UTILS_INVALID_RANGE = 0x8102;
	static public final int UTILS_NOT_NUMBER = 0x8103;
	static public final int UTILS_INVALID_LENGTH = 0x8104;

	/**
	 * Stays 0 when the no-argument or message constructor is used, so 0 means no code was set.
	 */
	public int errCode;

	public UtilsException() {}
	public UtilsException(int code)  {
		errCode = code;
	}

	public UtilsException(String errorDesc)  {
		super(errorDesc);
	}

	public int getErrorCode()  {
		return errCode;
	}
}
