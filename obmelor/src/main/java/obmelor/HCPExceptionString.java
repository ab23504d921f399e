/*
 * Turns a numeric HCP error code into a readable message for display. Extending HCPException lets
 * the static method use that class's error-code constants unqualified as case labels, and each
 * case returns a fixed message.
 */
package obmelor;

import symevan.HCPException;

public class HCPExceptionString extends HCPException {

	/**
	 * Returns a new String on every call. Only the success code gives text without the "Error:"
	 * prefix; every other listed code gives "Error:" followed by a short description. Because the
	 * constants serve as case labels, they must be compile-time constants with distinct values, or
	 * the switch would not compile.
	 */
	public static String getDescription (int errcode) { switch (errcode) {
		case HCP_ERRCODE_SUCCESS: return new String("SUCCESS");
		case HCP_RETCODE_ERROR: return new String("Error: HCP Return Code Error");
		case HCP_FIELD_ERROR: return new String("Error: HCP Failed");
		case HCP_WRONG_SEQNUM_ERROR: return new String("Error:  Got a wrong sequence number");
		case HCP_MODEMREBOOT_ERROR: return new String("Error: Modem Reboot Error");
		case HCP_FLASHSAVE_ERROR: return new String("Error: Flash Save Error");
		// Socket-level codes sit in the same switch, so one lookup covers both transport failures
		// and protocol errors.
		case SKT_GENERAL_ERROR: return new String("Error: General Socket Error");
		case SKT_TIMEOUT_ERROR: return new String("Error: Got Timeout Error");
		case UDP_RCVD_INVLD_ADDRESS_ERROR: return new String("Error: Received a socket with invalid address.");
		case HCP_FILE_READ_ERROR: return new String("Error: Unable to read file");
		// This message names a likely cause, a size or format mismatch, rather than only restating
		// the code.
		case HCP_NACK_FROM_HCPSERVER: return new String("Error: HCP Server rejected the packet. Possible Size/Format mismatch");
		// The HCPHEADER codes each name the one header field that was rejected.
		case HCP_ERRCODE_HCPHEADER_PACKET_LEN_INVALID: return new String("Error: Invalid Packet Length");
		case HCP_ERRCODE_HCPHEADER_HOST_ID_INVALID: return new String("Error: Invalid Host ID");
		case HCP_ERRCODE_HCPHEADER_DEVICE_ID_INVALID: return new String("Error: Invalid Device ID");
		case HCP_ERRCODE_HCPHEADER_VERSION_INVALID: return new String("Error: Invalid Header Version");
		case HCP_ERRCODE_HCPHEADER_CMD_IX_INVALID: return new String("Error: Invalid HCP Command Index");
		case HCP_ERRCODE_HCPHEADER_ARG1_IX_INVALID: return new String("Error: Invalid ARG1 Index");
		case HCP_ERRCODE_HCPHEADER_INPUT_DATA_SIZE_INVALID: return new String("Error: Invalid Header/Data Size");
		// Session and login codes come next; their texts say what state the session was in.
		case HCP_ERRCODE_ADMIN_LOGIN_REQUIRED: return new String("Error: Admin Login Required");
		case HCP_ERRCODE_SESSION_TIMEOUT: return new String("Error: Session Time Out");
		case HCP_ERRCODE_SESSION_ALREADY_OPEN: return new String("Error: Session Already Open");
		case HCP_ERRCODE_SESSION_MISMATCH: return new String("Error: Session Mismatch");
		case HCP_ERRCODE_OUT_OF_TIMER: return new String("Error: Time Out");
		case HCP_ERRCODE_INVALID_FORMAT: return new String("Error: Invalid Format");
		case HCP_ERRCODE_INVALID_NUM_ARGS: return new String("Error: Invalid number of arguments");
		case HCP_ERRCODE_INVALID_ENCAPSULATION: return new String("Error: Invalid encapsulation");
		case HCP_ERRCODE_INVALID_ANNEX_TYPE: return new String("Error: Invalid Annex type");
		case HCP_ERRCODE_INVALID_VPI: return new String("Error: Invalid VPI");
		case HCP_ERRCODE_INVALID_VCI: return new String("Error: Invalid VCI");
		case HCP_ERRCODE_INVALID_PROTOCOL: return new String("Error: Invalid WAN Protocol");
		case HCP_ERRCODE_INVALID_NAT_STATUS: return new String("Error: Invalid NAT Status");
		case HCP_ERRCODE_INVALID_WAN_DHCP_STATUS: return new String("Error: Invalid DHCP Status");
		case HCP_ERRCODE_INVALID_AUTHENTICATION: return new String("Error: Invalid Authentication");
		case HCP_ERRCODE_INVALID_DIALINGMODE: return new String("Error: Invalid Dialingmode");
		case HCP_ERRCODE_INVALID_IDLETIMEOUT: return new String("Error: Invalid Idletimeout");
		case HCP_ERRCODE_INVALID_ETH_DHCP_STATUS: return new String("Error: Invalid Ethernet DHCP Enable Status");
		case HCP_ERRCODE_INVALID_USB_DHCP_STATUS: return new String("Error: Invalid USB DHCP Enable Status");
		case HCP_ERRCODE_INVALID_ETH_USB_BRIDGE_STATUS: return new String("Error: Invalid Ethernet USB Enable Bridge Status");
		case HCP_ERRCODE_INVALID_ETH_DHCP_LEASEDAYS: return new String("Error: Invalid Nb of lease days in ETH DHCP");
		case HCP_ERRCODE_INVALID_USB_DHCP_LEASEDAYS: return new String("Error: Invalid Nb of lease days in USB DHCP");
		// Codes that match no case land here and keep the number in the text, e.g. a code 7 with
		// no matching constant gives "Error: Unknown HCP Exception 7".
		default:
		return new String("Error: Unknown HCP Exception " + errcode);
		}
	}// getDescription
}
