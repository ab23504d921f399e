package obmelor;

import symevan.FlashException;

public class FlashExceptionString extends FlashException {
	
	public static String getDescription (int errcode)
	{
		switch(errcode) {
		case 703 : 
			return new String ("Error: Unknown flash");
			
		case 704 : 
			return new String ("Error: Flash Version");

		case 705 : 
			return new String ("Error: Header CRC error");
			
		case 706:
			return new String ("Error: Data CRC error");

		case 707:
			return new String ("Error: Data type error");
			
		case 708:
			return new String ("Error: Malloc error");
			
		case 709:
			return new String ("Error: Wrong data sequence");
			
		case 710:
			return new String ("Error: Reading application not supported");
			
		case 711:
			return new String ("Error: Reading L1 not supported");
			
		case 712:
			return new String ("Error: Input data length is invalid");
			
		case 713:
			return new String ("Error: Data length is invalid");
			
		case 714:
			return new String ("Error: Malloc error");
			
		case 715:
			return new String ("Error: Wrong data sequence");
			
		case 716:
			return new String ("Error: Data size too large");
			
		case 717:
			return new String ("Error: Unknown flash");
			
		case 718:
			return new String ("Error: Data type error");
			
		case 719:
			return new String ("Error: erasing flash");
			
		case 720:
			return new String ("Error: Flash write error");
			
		case 721:
			return new String ("Error: Flash version");
			
		case 722:
			return new String ("Error: Header CRC error");
			
		case 723:
			return new String ("Error: Data CRC error");
			
		case 724:
			return new String ("Error: Programming Permanent Parameters not supported");
		case 725:
			return new String ("Error: Missing data"); 
		default:
			return new String ("Error: Unknown Flash Exception "+errcode);
		}

	}
	

}
