/*
 * Maps DHCP error codes, named by the constants inherited from DhcpException, to the text shown in
 * the DHCP panel's error dialogs. The class extends DhcpException so that the case labels can use
 * those constants without a prefix, and it is used only through its static method. Each listed
 * code maps to one fixed phrase; all begin with "Error:" except the enabled-server case, which
 * begins with "Warning:".
 */
package obmelor;

import symevan.DhcpException;

public class DhcpExceptionString extends DhcpException {
	
	/**
	 * A code with no case falls to the default, which appends the number, so an unlisted code n
	 * yields text ending in n. Each call returns a new String instance.
	 */
	public static String getDescription (int errcode)
	{
		switch(errcode) {
		case DHCP_EMPTY:
			return new String ("Error: Subnet Empty ");
		case DHCPD_SETSTART_NO_SUBNET_CONFIGURED:
			return new String ("Error: No Subnet configured ");
		case DHCPD_SETSTART_UNABLE_TO_STOP_DHCP_RELAY:
			return new String ("Error: Unable to stop DHCP Relay ");
		case DHCPD_SETSTART_DHCP_SERVER_ALREADY_RUNNING:
			return new String ("Error: DHCP Server already running ");
		case DHCPD_SETSTOP_DHCP_SERVER_NOT_RUNNING:
			return new String ("Error: DHCP Server not running ");
		// This is the only case reported as a warning; it tells the user to disable the server
		// before saving the subnet.
		case DHCPD_SETSUBNET_SERVER_NOT_CONFIGURED_WHILE_ENABLED:
			return new String ("Warning: DHCP Server is enabled. Disable it before saving ");
		case DHCPD_SETSUBNET_INTERFACE_NOT_EXIST:
			return new String ("Error: Interface doesn't exist ");
		case DHCPD_SETSUBNET_INTERFACE_NOT_UP:
			return new String ("Error: Interface is not up ");
		case DHCPD_SETSUBNET_INTERFACE_NO_IPADDR:
			return new String ("Error: Interface has no IP Address ");
		case DHCPD_SETSUBNET_SUBNET_INVALID:
			return new String ("Error: Invalid subnet ");
		case DHCPD_SETSUBNET_START_IPADDR_INVALID:
			return new String ("Error: Invalid Start IP Address ");
		case DHCPD_SETSUBNET_END_IPADDR_INVALID:
			return new String ("Error: Invalid End IP Address ");
		case DHCPD_SETSUBNET_DNS_INVALID:
			return new String ("Error: Invalid DNS Address ");
		case DHCPD_SETSUBNET_SECONDARY_DNS_INVALID:
			return new String ("Error: Invalid Secondary DNS Address ");
		case DHCPD_SETSUBNET_NETMASK_INVALID:
			return new String ("Error: Invalid Subnet Mask ");
		case DHCPD_SETSUBNET_GATEWAY_IPADDR_INVALID:
			return new String ("Error: Invalid Gateway IP Address ");
		case DHCPD_SETSUBNET_BROADCAST_IPADDR_INVALID:
			return new String ("Error: Invalid Broadcast IP Address ");
		case DHCPD_SETSUBNET_LEASE_TIME_INVALID:
			return new String ("Error: Invalid Leasetime ");
		case DHCPD_SETSUBNET_START_END_IPADDR_NOT_IN_SAME_SUBNET:
			return new String ("Error: IP Address not in same subnet ");
		case DHCPD_SETSUBNET_GATEWAY_IPADDR_NOT_IN_SAME_SUBNET:
			return new String ("Error: Gateway IP Address not in same subnet ");
		case DHCPD_SETSUBNET_END_IPADDR_LOWER_THAN_START_IPADDR:
			return new String ("Error: End IP Address is lower than Start IP Address ");
		case DHCPD_SETSUBNET_SERVER_IPADDR_INVALID:
			return new String ("Error: Invalid Server IP Address ");
		case DHCPD_SETSUBNET_MALLOC_FAILURE:
			return new String ("Error: Malloc Failure ");
		case DHCPD_GETDEFAULTSUBNET_INTERFACE_INVALID:
			return new String ("Error: Invalid Interface ");
		case DHCPD_SETSUBNET_ADDRESS_RAGNGE_TOO_LARGE:
			return new String("Error: Address range too large");
		default:
			return new String ("Error: Unknown DHCP Exception "+errcode);
		}

	}
	

}
