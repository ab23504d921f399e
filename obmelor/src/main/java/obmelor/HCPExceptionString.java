package obmelor;

import symevan.HCPException;

public class HCPExceptionString extends HCPException {

	public static String getDescription (int errcode) { switch (errcode) {
		case 0 					   : return new String("SUCCESS");
		case 100 				   : return new String("Error: HCP Return Code Error");
		case 101 				   : return new String("Error: HCP Failed");
		case 102 				   : return new String("Error:  Got a wrong sequence number");
		case 103 				   : return new String("Error: Modem Reboot Error");
		case 104 				   : return new String("Error: Flash Save Error");
		case 105				   : return new String("Error: General Socket Error");
		case 106				   : return new String("Error: Got Timeout Error");
		case 107				   : return new String("Error: Received a socket with invalid address.");
		case 108				   : return new String("Error: Unable to read file");
		case 109				   : return new String("Error: HCP Server rejected the packet. Possible Size/Format mismatch");
		case 110				   : return new String("Error: Invalid Packet Length");
		case 111				   : return new String("Error: Invalid Host ID");
		case 112				   : return new String("Error: Invalid Device ID");
		case 113				   : return new String("Error: Invalid Header Version");
		case 114				   : return new String("Error: Invalid HCP Command Index");
		case 115				   : return new String("Error: Invalid ARG1 Index");
		case 116				   : return new String("Error: Invalid Header/Data Size");
		case 117				   : return new String("Error: Admin Login Required");
		case 118				   : return new String("Error: Session Time Out");
		case 119				   : return new String("Error: Session Already Open");
		case 120				   : return new String("Error: Session Mismatch");
		case 121				   : return new String("Error: Time Out");
		case 122				   : return new String("Error: Invalid Format");
		case 123				   : return new String("Error: Invalid number of arguments");
		case 124				   : return new String("Error: Invalid encapsulation");
		case 125				   : return new String("Error: Invalid Annex type");
		case 126				   : return new String("Error: Invalid VPI");
		case 127				   : return new String("Error: Invalid VCI");
		case 128				   : return new String("Error: Invalid WAN Protocol");
		case 129				   : return new String("Error: Invalid NAT Status");
		case 130				   : return new String("Error: Invalid DHCP Status");
		case 131				   : return new String("Error: Invalid Authentication");
		case 132				   : return new String("Error: Invalid Dialingmode");
		case 133				   : return new String("Error: Invalid Idletimeout");
		case 134				   : return new String("Error: Invalid Ethernet DHCP Enable Status");
		case 135				   : return new String("Error: Invalid USB DHCP Enable Status");
		case 136				   : return new String("Error: Invalid Ethernet USB Enable Bridge Status");
		case 137				   : return new String("Error: Invalid Nb of lease days in ETH DHCP");
		case 138				   : return new String("Error: Invalid Nb of lease days in USB DHCP");
		default:
		return new String("Error: Unknown HCP Exception " + errcode);
		}
	}// getDescription
}
