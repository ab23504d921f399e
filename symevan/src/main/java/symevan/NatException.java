/*
 * Carries a NAT failure either as a numeric code or as a text message. getErrorCode returns the
 * code, for matching against the short constants here. The constants run from 1 to 38, and the
 * prefix of each name gives the operation it belongs to.
 */
package symevan;

public class NatException extends Exception {
	public static final short NAT_GETNATSTATUS_INTERFACE_NAME_INVALID = 1;
	public static final short NAT_MODIFYINTERFACE_RIP_ON_NAT_CANNOT_BE_ENABLED = 2;
	public static final short NAT_MODIFYINTERFACE_NAT_CANNOT_BE_CONFIGURED_ON_LOOPBACK = 3;
	public static final short NAT_MODIFYINTERFACE_NAT_ALREADY_ENABLED_OR_DISABLED = 4;
	public static final short NAT_MODIFYINTERFACE_INTERFACE_INVALID = 5;

	public static final short NAT_SETREDIRECTPORT_PROTOCOL_INVALID = 6;
	public static final short NAT_SETREDIRECTPORT_LOCAL_ADDR_INVALID = 7;
	public static final short NAT_SETREDIRECTPORT_PUBLIC_ADDR_INVALID = 8;
	public static final short NAT_SETREDIRECTPORT_REMOTE_ADDR_INVALID = 9;
	public static final short NAT_SETREDIRECTPORT_REDIRECT_PORT_ALREADY_EXIST = 10;

	public static final short NAT_SETREDIRECTPORT_REDIRECT_PORT_NOT_CONFIGURED = 11;

	public static final short NAT_SETREDIRECTADDR_LOCAL_ADDR_INVALID = 12;
	public static final short NAT_SETREDIRECTADDR_PUBLIC_ADDR_INVALID = 13;
	public static final short NAT_SETREDIRECTADDR_REDIRECT_ADDR_NOT_CONFIGURED = 14;

	public static final short NAT_DELETEENTRY_REDIRECT_PORT_NOT_CONFIGURED = 15;

	public static final short NAT_SETFLUSH_ERROR = 16;

	public static final short NAT_NATMODIFYINTERFACE_ALIAS_ADDR_INVALID = 17;

	public static final short NAT_NATDELETEDMZENTRY_REDIRECT_ADDR_NOT_CONFIGURED = 18;
	/**
	 * Numbers 19, 20 and 23 are skipped, so the codes are not contiguous.
	 */
	public static final short NAT_WRONG_DMZ_ENABLE_VALUE = 21;
	public static final short NAT_INVALID_NUM_IF_FROM_HCPSERVER = 22;
	public static final short NAT_LISTINTERFACE_EMPTY = 24;
	public static final short NAT_LISTREDIRECT_EMPTY = 25;
	public static final short NAT_GETACTIVEINTERFACE_EMPTY = 26;
	public static final short NAT_GETACTIVEINTERFACE_NOT_FOUND = 27;

	/**
	 * Invalid address assigned to the DMZ address.
	 */
	public static final short NAT_SETDMZ_IP_ADDR_INVALID = 28;

	/**
	 * Listing errors come in two parallel groups of four: 29 to 32 for interfaces and 33 to 36 for
	 * redirects.
	 */
	public static final short NAT_LISTINTERFACE_IX_RANGE_INVALID = 29;
	public static final short NAT_LISTINTERFACE_LIST_RANGE_TOO_BIG = 30;
	public static final short NAT_LISTINTERFACE_START_IX_ERROR = 31;
	public static final short NAT_LISTINTERFACE_RANGE_SIZE_INVALID = 32;

	public static final short NAT_LISTREDIRECT_IX_RANGE_INVALID = 33;
	public static final short NAT_LISTREDIRECT_LIST_RANGE_TOO_BIG = 34;
	public static final short NAT_LISTREDIRECT_START_IX_ERROR = 35;
	public static final short NAT_LISTREDIRECT_RANGE_SIZE_INVALID = 36;

	public static final short NAT_SETREDIRECTPORT_ALIAS_ADDR_INVALID = 37;
	public static final short NAT_SETREDIRECTADDR_ALIAS_ADDR_INVALID = 38;

	/**
	 * Defaults to 0, which no constant here uses; the no-argument and String constructors leave it
	 * at 0.
	 */
	public int errCode;

	public NatException() {
		super();
	}

	/**
	 * Sets only the code: the implicit super() leaves the message null, and any int is accepted
	 * without being checked against the constants.
	 */
	public NatException(int code) {
		this.errCode = code;
	}

	public NatException(String errorDesc) {
		super(errorDesc);
	}
	
	public int getErrorCode() {
		return errCode;
	}

}
