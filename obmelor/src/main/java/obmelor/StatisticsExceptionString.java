package obmelor;

import symevan.StatisticsException;

//
//	:Filename: 		StatisticsExceptionString.java
//
//	: Description:	This class is responsible for accepting a statistics
//					exception value and returning an English
//					description of the exception.
//
public class StatisticsExceptionString
	extends StatisticsException
{
	public static String getDescription(int errcode) {
		// return the exception description strings for all possible
		// statistics exception values.
		switch (errcode) {
			case 501 :
				return new String("Error: Interface empty ");
			case 502 :
				return new String("Error: Bridge Port empty ");
			case 503 :
				return new String("Error: Empty TCP connection ");
			case 504 :
				return new String("Error: Empty UDP connection ");
			case 505 :
				return new String("Error: Invalid interface index range ");
			case 506 :
				return new String("Error: Interface list range too big ");
			case 507 :
				return new String("Error: Interface start index error ");
			case 508 :
				return new String("Error: Invalid interface range size ");
			case 509 :
				return new String("Error: Invalid bridge port index range ");
			case 510 :
				return new String("Error: Bridge port range too big");
			case 511 :
				return new String("Error: Bridge port start index error");
			case 512 :
				return new String("Error: Invalid bridge port range");
			case 513 :
				return new String("Error: Invalid list TCP connection index range");
			case 514 :
				return new String("Error: List TCP connection range too big");
			case 515 :
				return new String("Error: List TCP connection start index error");
			case 516 :
				return new String("Error: Invalid list TCP connection range size");
			case 517 :
				return new String("Error: Invalid list UDP index range");
			case 518 :
				return new String("Error: List UDP connection range too big");
			case 519 :
				return new String("Error: List UDP connection start index error");
			case 520 :
				return new String("Error: Invalid list UDP connection range size");
			default :
				return new String("Error: Unknown statistics exception "
					+ errcode);
		}
	}
}
