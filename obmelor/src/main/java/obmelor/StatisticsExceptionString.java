/*
 * Maps a statistics error code to a short English message. Extending StatisticsException lets the
 * STATS_* codes be named without qualification in the switch. The class keeps no state, and its
 * one static method returns a new string on each call, with a fallback message for any unlisted
 * code.
 */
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
	/**
	 * Switch case labels must be compile-time constants, so each STATS_* name used here must be a
	 * constant int that the class inherits. No two of these constants may be equal, or the class
	 * will not compile.
	 */
	public static String getDescription(int errcode) {
		// return the exception description strings for all possible
		// statistics exception values.
		switch (errcode) {
			case STATS_INTERFACE_EMPTY :
				// new String gives a distinct object on each call, so callers must compare results
				// with equals, not ==.
				return new String("Error: Interface empty ");
			case STATS_BRIDGEPORT_EMPTY :
				return new String("Error: Bridge Port empty ");
			case STATS_LISTTCPCON_EMPTY :
				return new String("Error: Empty TCP connection ");
			case STATS_LISTUDPCON_EMPTY :
				return new String("Error: Empty UDP connection ");
			case STATS_INTERFACE_IX_RANGE_INVALID :
				return new String("Error: Invalid interface index range ");
			case STATS_INTERFACE_LIST_RANGE_TOO_BIG :
				return new String("Error: Interface list range too big ");
			case STATS_INTERFACE_START_IX_ERROR :
				return new String("Error: Interface start index error ");
			case STATS_INTERFACE_RANGE_SIZE_INVALID :
				return new String("Error: Invalid interface range size ");
			case STATS_BRIDGEPORT_IX_RANGE_INVALID :
				return new String("Error: Invalid bridge port index range ");
			case STATS_BRIDGEPORT_LIST_RANGE_TOO_BIG :
				return new String("Error: Bridge port range too big");
			case STATS_BRIDGEPORT_START_IX_ERROR :
				return new String("Error: Bridge port start index error");
			case STATS_BRIDGEPORT_RANGE_SIZE_INVALID :
				return new String("Error: Invalid bridge port range");
			case STATS_LISTTCPCON_IX_RANGE_INVALID :
				return new String("Error: Invalid list TCP connection index range");
			case STATS_LISTTCPCON_LIST_RANGE_TOO_BIG :
				return new String("Error: List TCP connection range too big");
			case STATS_LISTTCPCON_START_IX_ERROR :
				return new String("Error: List TCP connection start index error");
			case STATS_LISTTCPCON_RANGE_SIZE_INVALID :
				return new String("Error: Invalid list TCP connection range size");
			case STATS_LISTUDPCON_IX_RANGE_INVALID :
				return new String("Error: Invalid list UDP index range");
			case STATS_LISTUDPCON_LIST_RANGE_TOO_BIG :
				return new String("Error: List UDP connection range too big");
			case STATS_LISTUDPCON_START_IX_ERROR :
				return new String("Error: List UDP connection start index error");
			case STATS_LISTUDPCON_RANGE_SIZE_INVALID :
				return new String("Error: Invalid list UDP connection range size");
			// Any unlisted code ends up here with its number appended; for example, an unlisted
			// code 999 gives "Error: Unknown statistics exception 999".
			default :
				return new String("Error: Unknown statistics exception "
					+ errcode);
		}
	}
}
