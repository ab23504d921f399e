/*
 * Turns a WAN setup error code into a readable "Error: ..." message for dialogs. getDescription is
 * the only entry point, and WizardPanel calls it when a modem upload throws a WANSetupException.
 * It keeps no state. Each known code maps to one fixed text, and any other code falls through to a
 * generic message that carries the number.
 */
package obmelor;

import symevan.WANSetupException;

/**
 * Because it extends WANSetupException, the switch can use the superclass's error-code constants
 * without qualifying them. The class is only used through its static method and holds no fields.
 */
public class WANSetupExceptionString
		extends WANSetupException
{

	public WANSetupExceptionString ()
		{
		}

	/**
	 * Returns a new String on every call, so callers may keep or change the result freely. It
	 * never returns null and never throws, whatever the code.
	 */
	public static String
			getDescription (int errCode)
		{
		// Case labels must be distinct compile-time constants, so two error codes with the same
		// value would stop this class compiling rather than silently shadow each other.
		switch (errCode)
			{
			// EMPTY gets its own text, separate from the generic fallback.
			case EMPTY:
				return new String ("Error: WAN Protocol not configured ");
			case RET_NMWANADDVCCINFO_CONNECTION_EXIST:
				return new String ("Error: Connnection already exists ");
			case RET_ATMUPDATENEWVCINFO_MAX_PVC_REACHED:
				return new String ("Error: Maximum PVC's configured ");
			case RET_ATMUPDATENEWVCINFO_PVC_OPEN_FAILED:
				return new String ("Error: PVC open failed ");
			case RET_ATMUPDATENEWVCINFO_UPDATEVCATMMIB_FAILED:
				return new String ("Error: Update MIB failed");
			case RET_NMWANADDENCAPINFO_SNDCP_ALREADY_EXIST:
				return new String ("Error: PVC already exists");
			case RET_NMWANADDENCAPINFO_NOT_SNDCP_PPPOA_OR_PPPOE:
				return new String ("Error: ");
			case RET_NMWANADDENCAPINFO_SNDCP_OPTION_INVALID:
				return new String ("Error: Invalid encapsulation ");
			case RET_NMWANGETSNDCPINFO_NO_SNDCP_COMPONENT_ON_PVC:
				return new String ("Error: PVC not configured ");
			case RET_NMWANGETBRIDGEGROUPINTERFACE_NO_VALID_INTERFACE:
				return new String ("Error: Invalid bridge group interface ");
			case RET_NMWANGETBRIDGEGROUPINTERFACE_NO_ATM_INTERFACE:
				return new String ("Error: Bridge group has no ATM interface ");
			case RET_NMWANGETBRIDGECONFIGINFO_LISTPORT_FAILURE:
				return new String ("Error: Bridge group list port failed");
			case RET_NMWANGETBRIDGECONFIGINFO_BRIDGE_NOT_CONFIGURED:
				return new String ("Error: Bridge not configured ");
			case RET_NMWANGETROUTEDBRIDGECONFIGINFO_LISTENTRY_FAILURE:
				return new String ("Error: Bridge config info list entry failed");
			case RET_NMWANGETROUTEDBRIDGECONFIGINFO_ROUTED_BRIDGE_NOT_CONFIGURED:
				return new String ("Error: Routed Bridge not configured ");
			case RET_NMWANGETNATINFO_FAILURE:
				return new String ("Error: Failed to get WAN info");
			case RET_NMWANGETMERCONFIGINFO_FAILURE:
				return new String ("Error:  Failed to get MER config info");
			case RET_NMWANGETIPOACONFIGINFO_LISTENTRY_FAILURE:
				return new String ("Error: IPOA config info list entry failed\t ");
			case RET_NMWANGETIPOACONFIGINFO_UNABLE_TO_GET_NAT_INTERFACE:
				return new String ("Error: Unable to get NAT interface ");
			case RET_NMWANGETIPOACONFIGINFO_IPOA_NOT_CONFIGURED:
				return new String ("Error: IPOA not configured\t ");
			case RET_NMWANGETPPPOACONFIGINFO_LISTPROFILE_FAILURE:
				return new String ("Error: PPPOA config list profile failed ");
			case RET_NMWANGETPPPOACONFIGINFO_PPPOA_NOT_CONFIGURED:
				return new String ("Error: PPPOA not configured ");
			case RET_NMWANGETPPPOECONFIGINFO_LISTPROFILE_FAILURE:
				return new String ("Error: PPPOE config list profile failed ");
			case RET_NMWANGETPPPOECONFIGINFO_PPPOE_NOT_CONFIGURED:
				return new String ("Error: PPPOE not configured ");
			case RET_NMWANGETRELAYINFO_UNKNOWN_VPI_VCI:
				return new String ("Error: Unknown VPI VCI ");
			case RET_NMWANGETRELAYINFO_FAILURE:
				return new String ("Error: Failed to get Relay info ");
			case RET_NMWANMODIFYENCAPINFO_SNDCP_ENCAP_NOT_CONFIGURED_FOR_VOICE_PVC:
				return new String ("Error: Encapsulation not configured for Voice PVC");
			// Any code not listed here ends up in this branch with its number appended. For
			// example, a code of 42 gives "Error: Unknown WAN Exception 42".
			default:
				return new String ("Error: Unknown WAN Exception " + errCode);
			}
		}
	}
