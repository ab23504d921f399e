/*
 * Maps flash read and write error codes, named by the constants inherited from FlashException, to
 * short messages for display. A read failure and a write failure of the same kind share the same
 * text; for example, both header CRC codes give "Error: Header CRC error", so the message alone
 * does not tell which direction failed.
 */
package obmelor;

import symevan.FlashException;

public class FlashExceptionString extends FlashException {
	
	/**
	 * Unlisted codes fall to the default, which appends the numeric code. Each call builds a new
	 * String.
	 */
	public static String getDescription (int errcode)
	{
		switch(errcode) {
		case FLASHREAD_FLASH_ID_ERROR : 
			return new String ("Error: Unknown flash");
			
		case FLASHREAD_FLASH_VERSION_ERROR : 
			return new String ("Error: Flash Version");

		case FLASHREAD_FLASH_HEADER_CRC_ERROR : 
			return new String ("Error: Header CRC error");
			
		case FLASHREAD_FLASH_DATA_CRC_ERROR:
			return new String ("Error: Data CRC error");

		case FLASHREAD_DATA_TYPE_ERROR:
			return new String ("Error: Data type error");
			
		case FLASHREAD_MALLOC_ERROR:
			return new String ("Error: Malloc error");
			
		case FLASHREAD_WRONG_DATA_IX_SEQUENCE:
			return new String ("Error: Wrong data sequence");
			
		case FLASHREAD_APP_NOT_SUPPORTED:
			return new String ("Error: Reading application not supported");
			
		case FLASHREAD_L1_NOT_SUPPORTED:
			return new String ("Error: Reading L1 not supported");
			
		case FLASHWRITE_INPUT_DATA_LEN_INVALID:
			return new String ("Error: Input data length is invalid");
			
		case FLASHWRITE_DATA_LEN_INVALID:
			return new String ("Error: Data length is invalid");
			
		case FLASHWRITE_MALLOC_ERROR:
			return new String ("Error: Malloc error");
			
		case FLASHWRITE_WRONG_DATA_IX_SEQUENCE:
			return new String ("Error: Wrong data sequence");
			
		case FLASHWRITE_DATA_SIZE_TOO_LARGE:
			return new String ("Error: Data size too large");
			
		case FLASHWRITE_FLASH_ID_ERROR:
			return new String ("Error: Unknown flash");
			
		case FLASHWRITE_DATA_TYPE_ERROR:
			return new String ("Error: Data type error");
			
		case FLASHWRITE_FLASH_ERASE_ERROR:
			return new String ("Error: erasing flash");
			
		case FLASHWRITE_FLASH_WRITE_ERROR:
			return new String ("Error: Flash write error");
			
		case FLASHWRITE_FLASH_VERSION_ERROR:
			return new String ("Error: Flash version");
			
		case FLASHWRITE_FLASH_HEADER_CRC_ERROR:
			return new String ("Error: Header CRC error");
			
		case FLASHWRITE_FLASH_DATA_CRC_ERROR:
			return new String ("Error: Data CRC error");
			
		case FLASHWRITE_PERM_NOT_SUPPORTED:
			return new String ("Error: Programming Permanent Parameters not supported");
		case FLASHWRITE_DATA_MISSING:
			return new String ("Error: Missing data"); 
		default:
			return new String ("Error: Unknown Flash Exception "+errcode);
		}

	}
	

}
