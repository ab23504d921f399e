package obmelor;

import symevan.DhcpException;

public class DhcpExceptionString extends DhcpException {
	
	public static String getDescription (int errcode)
	{
		switch(errcode) {
		case 1:
			return new String ("Error: Subnet Empty ");
		case 2:
			return new String ("Error: No Subnet configured ");
		case 3:
			return new String ("Error: Unable to stop DHCP Relay ");
		case 4:
			return new String ("Error: DHCP Server already running ");
		case 5:
			return new String ("Error: DHCP Server not running ");
		case 6:
			return new String ("Warning: DHCP Server is enabled. Disable it before saving ");
		case 7:
			return new String ("Error: Interface doesn't exist ");
		case 8:
			return new String ("Error: Interface is not up ");
		case 9:
			return new String ("Error: Interface has no IP Address ");
		case 10:
			return new String ("Error: Invalid subnet ");
		case 11:
			return new String ("Error: Invalid Start IP Address ");
		case 12:
			return new String ("Error: Invalid End IP Address ");
		case 13:
			return new String ("Error: Invalid DNS Address ");
		case 14:
			return new String ("Error: Invalid Secondary DNS Address ");
		case 15:
			return new String ("Error: Invalid Subnet Mask ");
		case 16:
			return new String ("Error: Invalid Gateway IP Address ");
		case 17:
			return new String ("Error: Invalid Broadcast IP Address ");
		case 18:
			return new String ("Error: Invalid Leasetime ");
		case 19:
			return new String ("Error: IP Address not in same subnet ");
		case 20:
			return new String ("Error: Gateway IP Address not in same subnet ");
		case 21:
			return new String ("Error: End IP Address is lower than Start IP Address ");
		case 22:
			return new String ("Error: Invalid Server IP Address ");
		case 23:
			return new String ("Error: Malloc Failure ");
		case 24:
			return new String ("Error: Invalid Interface ");
		case 25:
			return new String("Error: Address range too large");
		default:
			return new String ("Error: Unknown DHCP Exception "+errcode);
		}

	}
	

}
