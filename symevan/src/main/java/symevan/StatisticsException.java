/*
 * Carries a numeric statistics error code out of Statistics.checkErrorCode. Its constants 501 to
 * 520 match the reply codes that method throws on, so callers can switch on getErrorCode().
 */
package symevan;

public class StatisticsException extends Exception{

	public static final short STATS_INTERFACE_EMPTY = 501;
	public static final short STATS_BRIDGEPORT_EMPTY = 502;
	public static final short STATS_LISTTCPCON_EMPTY = 503;
	public static final short STATS_LISTUDPCON_EMPTY = 504;
	public static final short STATS_INTERFACE_IX_RANGE_INVALID = 505;
	public static final short STATS_INTERFACE_LIST_RANGE_TOO_BIG = 506;
	public static final short STATS_INTERFACE_START_IX_ERROR = 507;
	public static final short STATS_INTERFACE_RANGE_SIZE_INVALID = 508;
	public static final short STATS_BRIDGEPORT_IX_RANGE_INVALID = 509;
	public static final short STATS_BRIDGEPORT_LIST_RANGE_TOO_BIG = 510;
	public static final short STATS_BRIDGEPORT_START_IX_ERROR = 511;
	public static final short STATS_BRIDGEPORT_RANGE_SIZE_INVALID = 512;
	public static final short STATS_LISTTCPCON_IX_RANGE_INVALID = 513;
	public static final short STATS_LISTTCPCON_LIST_RANGE_TOO_BIG = 514;
	public static final short STATS_LISTTCPCON_START_IX_ERROR = 515;
	public static final short STATS_LISTTCPCON_RANGE_SIZE_INVALID = 516;
	public static final short STATS_LISTUDPCON_IX_RANGE_INVALID = 517;
	public static final short STATS_LISTUDPCON_LIST_RANGE_TOO_BIG = 518;
	public static final short STATS_LISTUDPCON_START_IX_ERROR = 519;
	public static final short STATS_LISTUDPCON_RANGE_SIZE_INVALID = 520;
	
	/**
	 * Stays 0 when the no-argument or message constructor is used, so 0 means no code was given.
	 */
	public int errCode;
	public StatisticsException(){
		super();
	}
	/**
	 * Stores the code unchanged and leaves the message null, since super() is called without a
	 * message.
	 */
	public StatisticsException(int code){
		super();
		errCode = code;
	}
	/**
	 * Sets only the message, so errCode remains 0.
	 */
	public StatisticsException(String errDesc){
		super(errDesc);
	}
	public int getErrorCode(){
		return errCode;
	}
}
