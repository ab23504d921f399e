/*
 * Exception carrying a numeric flash error code and, when built from a code, a short English text
 * for it. Codes 703 to 725 match the RET_ values checked in Flash and FlashCMV, whose
 * checkErrorCode methods report failures through the int constructor. Codes 770 and 771 have texts
 * here, but no checkErrorCode case produces them.
 */
package symevan;

public class FlashException extends Exception
{

	public static final short FLASHREAD_FLASH_ID_ERROR 			= 703 ;
	public static final short FLASHREAD_FLASH_VERSION_ERROR 		=704 ;
	public static final short FLASHREAD_FLASH_HEADER_CRC_ERROR		=705 ;
	public static final short FLASHREAD_FLASH_DATA_CRC_ERROR 		=706 ;
	public static final short FLASHREAD_DATA_TYPE_ERROR	 		=707;
	public static final short FLASHREAD_MALLOC_ERROR		 		=708;
	public static final short FLASHREAD_WRONG_DATA_IX_SEQUENCE	 	= 709;
	public static final short FLASHREAD_APP_NOT_SUPPORTED	 		= 710;
	public static final short FLASHREAD_L1_NOT_SUPPORTED 			 = 711;
	public static final short FLASHWRITE_INPUT_DATA_LEN_INVALID 	= 712;
	public static final short FLASHWRITE_DATA_LEN_INVALID			= 713;
	public static final short FLASHWRITE_MALLOC_ERROR 			= 714;
	public static final short FLASHWRITE_WRONG_DATA_IX_SEQUENCE 	= 715;
	public static final short FLASHWRITE_DATA_SIZE_TOO_LARGE		= 716;
	public static final short FLASHWRITE_FLASH_ID_ERROR		 	= 717;
	public static final short FLASHWRITE_DATA_TYPE_ERROR			=718;
	public static final short FLASHWRITE_FLASH_ERASE_ERROR			= 719;
	public static final short FLASHWRITE_FLASH_WRITE_ERROR			= 720;
	public static final short FLASHWRITE_FLASH_VERSION_ERROR 		= 721;
	public static final short FLASHWRITE_FLASH_HEADER_CRC_ERROR 	= 722;
	public static final short FLASHWRITE_FLASH_DATA_CRC_ERROR 		=723;
	public static final short FLASHWRITE_PERM_NOT_SUPPORTED 		=724;
	public static final short FLASHWRITE_DATA_MISSING 				=725;
	public static final short FLASHCMV_INVALID_CMV 				=770;
	public static final short FLASHWRITE_OPERATION_FAILED			=771;
	
	/**
	 * errCode stays 0 and errStr stays null unless the int constructor is used.
	 */
	public int errCode;
	public String errStr;
	/**
	 * Leaves the code at 0 and both errStr and the message null.
	 */
	public FlashException()
	{		
	}

	/**
	 * Sets errCode and errStr but passes nothing to Exception, so getMessage returns null and
	 * callers must read errStr for the text. A read error and its write counterpart can share a
	 * text; for example, 703 and 717 both give Unknown flash, so only errCode tells them apart.
	 */
	public FlashException(int code)
	{
		errCode = code;

		switch(errCode)
		{			
		case FLASHREAD_FLASH_ID_ERROR:
			errStr = "Unknown flash";
			break;

		case FLASHREAD_FLASH_VERSION_ERROR:
			errStr = "Unknown flash version";
			break;

		case FLASHREAD_FLASH_HEADER_CRC_ERROR:
			errStr = "Header CRC error";
			break;

		case FLASHREAD_FLASH_DATA_CRC_ERROR:
			errStr = "Data CRC error";
			break;

		case FLASHREAD_DATA_TYPE_ERROR:
			errStr = "Data type error";
			break;

		case FLASHREAD_MALLOC_ERROR:
			errStr = "Malloc error";
			break;

		case FLASHREAD_WRONG_DATA_IX_SEQUENCE:
			errStr = "Wrong data sequence";
			break;

		case FLASHREAD_APP_NOT_SUPPORTED:
			errStr = "Reading application not supported";
			break;

		case FLASHREAD_L1_NOT_SUPPORTED:
			errStr = "Reading L1 not supported";
			break;

		case FLASHWRITE_INPUT_DATA_LEN_INVALID:
			errStr = "Input data length is invalid";
			break;

		case FLASHWRITE_DATA_LEN_INVALID:
			errStr = "Data length is invalid";
			break;
		case FLASHWRITE_MALLOC_ERROR:
			errStr = "Malloc error";
			break;
		case FLASHWRITE_WRONG_DATA_IX_SEQUENCE:
			errStr = "Wrong data sequence";
			break;
		case FLASHWRITE_DATA_SIZE_TOO_LARGE:
			errStr = "Data size too large";
			break;
		case FLASHWRITE_FLASH_ID_ERROR:
			errStr = "Unknown flash";
			break;
		case FLASHWRITE_DATA_TYPE_ERROR:
			errStr = "Data type error";
			break;
		case FLASHWRITE_FLASH_ERASE_ERROR:
			errStr = "Error erasing flash";
			break;
		case FLASHWRITE_FLASH_WRITE_ERROR:
			errStr = "Flash write error";
			break;
		case FLASHWRITE_FLASH_VERSION_ERROR:
			errStr = "Unknown flash type";
			break;
		case FLASHWRITE_FLASH_HEADER_CRC_ERROR:
			errStr = "Header CRC error";
			break;
		case FLASHWRITE_FLASH_DATA_CRC_ERROR:
			errStr = "Data CRC error";
			break;
		case FLASHWRITE_PERM_NOT_SUPPORTED:
			errStr = "Programming permanent parameters not supported";
			break;
		case FLASHWRITE_DATA_MISSING:
			errStr = "Missing data";
			break;
		case FLASHCMV_INVALID_CMV:
			errStr = "Invalid CMV";
			break;
		case FLASHWRITE_OPERATION_FAILED:
			errStr = "Operation failed";
			break;



		// Any code not listed, including 0, gets the text Unknown.
		default:
			errStr = "Unknown";
			break;
		}		
	}

	/**
	 * Sets only the Exception message, so getErrorCode then returns 0 and errStr stays null.
	 */
	public FlashException(String errorDesc)
	{
		super(errorDesc);
	}	

	public int getErrorCode()
	{
		return errCode;
	}
}
