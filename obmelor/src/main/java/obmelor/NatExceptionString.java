/*
 * Turns an integer NAT error code into a readable message for display. The codes are constants
 * inherited from symevan.NatException. A single static method holds no state and returns a new
 * String on each call. A code with no matching case falls to a default message that carries the
 * number itself, so no input ever yields null.
 */
package obmelor;

import symevan.NatException;

/**
 * Extending NatException puts its constants in scope, so the case labels below can name them
 * without qualification; they must be compile-time int constants with distinct values, or the
 * switch does not compile.
 */
public class NatExceptionString extends NatException
{

/*
 * This method  extract the error associated with the 
 * error number and returns a string describing the error.
 *
 * @param errcode Int error code.
 *
 * @return String The string describing the error.
 */
    public static String getDescription(int errcode)
    {
        // Every case returns at once, so no break is needed and the order of cases has no effect
        // on the result.
        switch(errcode)
        {
            case NAT_GETNATSTATUS_INTERFACE_NAME_INVALID:
                return new String("Error: Invalid Interface Name ");
            case NAT_MODIFYINTERFACE_RIP_ON_NAT_CANNOT_BE_ENABLED:
                return new String("Error: RIP on NAT cannot be enabled ");
            case NAT_MODIFYINTERFACE_NAT_CANNOT_BE_CONFIGURED_ON_LOOPBACK:
                return new String("Error: NAT cannot be configured on Loopback ");
            case NAT_MODIFYINTERFACE_NAT_ALREADY_ENABLED_OR_DISABLED:
                return new String("Error: NAT already enabled/disabled ");
            case NAT_MODIFYINTERFACE_INTERFACE_INVALID:
                return new String("Error: Invalid interface ");
            case NAT_SETREDIRECTPORT_PROTOCOL_INVALID:
                return new String("Error: Invalid protocol ");
            // This text is the same as the one for the SETREDIRECTADDR local address code, so the
            // message alone does not say which operation failed.
            case NAT_SETREDIRECTPORT_LOCAL_ADDR_INVALID:
                return new String("Error: Invalid local address ");
            case NAT_SETREDIRECTPORT_PUBLIC_ADDR_INVALID:
                return new String("Error: Invalid public address ");
            // The remote address code returns the generic "Invalid address" text, which does not
            // say which address was rejected.
            case NAT_SETREDIRECTPORT_REMOTE_ADDR_INVALID:
                return new String("Error: Invalid address ");
            case NAT_SETREDIRECTPORT_REDIRECT_PORT_ALREADY_EXIST:
                return new String("Error: Redirect port already exists ");
            case NAT_SETREDIRECTPORT_REDIRECT_PORT_NOT_CONFIGURED:
                return new String("Error: Redirect port not configured ");
            case NAT_SETREDIRECTADDR_LOCAL_ADDR_INVALID:
                return new String("Error: Invalid local address ");
            case NAT_SETREDIRECTADDR_PUBLIC_ADDR_INVALID:
                return new String("Error: Invalid public address ");
            case NAT_SETREDIRECTADDR_REDIRECT_ADDR_NOT_CONFIGURED:
                return new String("Error: Redirect address not configured ");
            // Same wording as the SETREDIRECTPORT "not configured" case except for the trailing
            // space, so callers comparing strings should not rely on exact text.
            case NAT_DELETEENTRY_REDIRECT_PORT_NOT_CONFIGURED:
                return new String("Error: Redirect port not configured");
            case NAT_SETFLUSH_ERROR:
                return new String("Error: NAT flush error ");
            case NAT_NATMODIFYINTERFACE_ALIAS_ADDR_INVALID:
                return new String("Error: Invalid alias address ");
            // Shares its message with the SETREDIRECTADDR "not configured" code above.
            case NAT_NATDELETEDMZENTRY_REDIRECT_ADDR_NOT_CONFIGURED:
                return new String("Error: Redirect address not configured ");
            case NAT_WRONG_DMZ_ENABLE_VALUE:
                return new String("Error: Wrong DMZ enable value ");
            case NAT_INVALID_NUM_IF_FROM_HCPSERVER:
                return new String("Error: Invalid num of interfaces");
            case NAT_LISTINTERFACE_EMPTY:
                return new String("Error: List interface empty ");
            case NAT_LISTREDIRECT_EMPTY:
                return new String("Error: List redirect empty ");
            case NAT_GETACTIVEINTERFACE_EMPTY:
                return new String("Error: Active interface empty ");
            case NAT_GETACTIVEINTERFACE_NOT_FOUND:
                return new String("Error: Active interface not found ");
            case NAT_SETDMZ_IP_ADDR_INVALID:
                return new String("Error: Invalid IP address ");
            // The four LISTINTERFACE range codes and the four LISTREDIRECT codes below follow the
            // same pattern and differ only in the list named in the text.
            case NAT_LISTINTERFACE_IX_RANGE_INVALID:
                return new String("Error: Invalid list interface index range ");
            case NAT_LISTINTERFACE_LIST_RANGE_TOO_BIG:
                return new String("Error: List interface index range too big ");
            case NAT_LISTINTERFACE_START_IX_ERROR:
                return new String("Error: List interface start index error");
            case NAT_LISTINTERFACE_RANGE_SIZE_INVALID:
                return new String("Error: Invalid list interface range size ");
            case NAT_LISTREDIRECT_IX_RANGE_INVALID:
                return new String("Error: Invalid list redirect index range ");
            case NAT_LISTREDIRECT_LIST_RANGE_TOO_BIG:
                return new String("Error: List redirect index range too big ");
            case NAT_LISTREDIRECT_START_IX_ERROR:
                return new String("Error: List redirect start index error");
            case NAT_LISTREDIRECT_RANGE_SIZE_INVALID:
                return new String("Error: Invalid list redirect range size ");
            // The two alias address codes name their operation in the message, unlike the local
            // and public address codes above.
            case NAT_SETREDIRECTPORT_ALIAS_ADDR_INVALID:
                return new String("Error: Redirect port invalid alias address ");
            case NAT_SETREDIRECTADDR_ALIAS_ADDR_INVALID:
                return new String("Error: Redirect address invalid alias address ");
            // Any unmatched code is appended in decimal; for example, 999 gives "Error: Unknown
            // NAT exception 999", so an unmapped code can still be traced.
            default:
                return new String("Error: Unknown NAT exception "+ errcode);
        }
    }
}
