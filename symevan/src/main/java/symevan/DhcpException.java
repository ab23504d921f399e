/*
 * Carries a DHCP failure as a checked exception, holding either a numeric code taken from the
 * short constants below or a message string. Each constructor sets only one of the two. Code that
 * catches it reads getErrorCode to tell which server or subnet check failed.
 */
package symevan;

public class DhcpException extends Exception{

    /**
     * Codes start at 0x0001 and no constant is zero, so an errCode of 0 means the exception was
     * built without a code.
     */
    public static final short DHCP_EMPTY    = 0x0001;
    public static final short DHCPD_SETSTART_NO_SUBNET_CONFIGURED                   = 0x0002;
    public static final short DHCPD_SETSTART_UNABLE_TO_STOP_DHCP_RELAY              = 0x0003;
    public static final short DHCPD_SETSTART_DHCP_SERVER_ALREADY_RUNNING            = 0x0004;
    public static final short DHCPD_SETSTOP_DHCP_SERVER_NOT_RUNNING                 = 0x0005;
    public static final short DHCPD_SETSUBNET_SERVER_NOT_CONFIGURED_WHILE_ENABLED   = 0x0006;
    public static final short DHCPD_SETSUBNET_INTERFACE_NOT_EXIST                   = 0x0007;
    public static final short DHCPD_SETSUBNET_INTERFACE_NOT_UP                      = 0x0008;
    public static final short DHCPD_SETSUBNET_INTERFACE_NO_IPADDR                   = 0x0009;
    public static final short DHCPD_SETSUBNET_SUBNET_INVALID                        = 0x000a;
    public static final short DHCPD_SETSUBNET_START_IPADDR_INVALID                  = 0x000b;
    public static final short DHCPD_SETSUBNET_END_IPADDR_INVALID                    = 0x000c;
    public static final short DHCPD_SETSUBNET_DNS_INVALID                           = 0x000d;
    public static final short DHCPD_SETSUBNET_SECONDARY_DNS_INVALID                 = 0x000e;
    public static final short DHCPD_SETSUBNET_NETMASK_INVALID                       = 0x000f;
    public static final short DHCPD_SETSUBNET_GATEWAY_IPADDR_INVALID                = 0x0010;
    public static final short DHCPD_SETSUBNET_BROADCAST_IPADDR_INVALID              = 0x0011;
    public static final short DHCPD_SETSUBNET_LEASE_TIME_INVALID                    = 0x0012;
    public static final short DHCPD_SETSUBNET_START_END_IPADDR_NOT_IN_SAME_SUBNET   = 0x0013;
    public static final short DHCPD_SETSUBNET_GATEWAY_IPADDR_NOT_IN_SAME_SUBNET     = 0x0014;
    public static final short DHCPD_SETSUBNET_END_IPADDR_LOWER_THAN_START_IPADDR    = 0x0015;
    public static final short DHCPD_SETSUBNET_SERVER_IPADDR_INVALID                 = 0x0016;
    public static final short DHCPD_SETSUBNET_MALLOC_FAILURE                        = 0x0017;
    public static final short DHCPD_GETDEFAULTSUBNET_INTERFACE_INVALID              = 0x0018;
    public static final short DHCPD_SETSUBNET_ADDRESS_RAGNGE_TOO_LARGE              = 0x0019;
    
    /**
     * The short constants widen to int when stored; for example, DHCPD_SETSUBNET_NETMASK_INVALID
     * (0x000f) is stored as 15. The field is public, so it can also be changed after construction.
     */
    public int errCode;

	/**
	 * Default constructor
	 */
	public DhcpException() {
	}
	
	/**
	 * Constructor with error code
	 */
	public DhcpException(int code) {
        // Only this constructor sets errCode. No argument goes to super, so the exception message
        // stays null.
        errCode = code;
	}
	
	/**
	 * Constructor with error description
	 */
	public DhcpException(String errorDesc) {
		// errCode keeps its default of 0 here, so getErrorCode cannot tell this case apart from
		// the no-argument constructor.
		super(errorDesc);
	}

	/**
	 * Returns the error code
	 */
	public int getErrorCode()
	{
		return errCode;
	}
}
