/*
 * Carries a bridge or PVC configuration failure as a numeric code and a readable text. The int
 * constructor stores the code in errCode and chooses errStr through a switch on the constants
 * below, while the String constructor only sets the superclass message. Callers read the code back
 * through getErrorCode or the public fields.
 */
package symevan;

/*****************************************************************************
 FileName	: BridgeException.java
 ****************************************************************************/

public class BridgeException extends Exception {

    // Error Codes
    public static final short BRIDGE_EMPTY = 1;
    /**
     * Codes run from 2301 to 2326 in blocks by operation: 2301 to 2305 set PVC, 2306 to 2313 PVC
     * validation, 2314 group lookup, 2315 to 2317 set group, 2318 to 2320 set state, and 2321 to
     * 2326 delete. Each has its own case in the constructor, but BRIDGE_EMPTY above has none, so
     * an exception built from 1 gets "Unknown".
     */
    public static final short BRIDGE_BRIDGESETPVC_PVC_INVALID = 2301;
    public static final short BRIDGE_BRIDGESETPVC_PVC_EXCEEDED_LIMIT = 2302;
    public static final short BRIDGE_BRIDGESETPVC_WRONG_ENCAPSULATION = 2303;
    public static final short BRIDGE_BRIDGESETPVC_INTERFACE_NOT_IN_GROUP = 2304;
    public static final short BRIDGE_BRIDGESETPVC_PVC_IN_USE = 2305;
    /**
     * Validation codes for a PVC; VPI and VCI are the ATM virtual path and virtual channel
     * identifiers.
     */
    public static final short BRIDGE_BRIDGEPVCVALIDATE_INTERFACE_INVALID = 2306;
    public static final short BRIDGE_BRIDGEPVCVALIDATE_NOT_ATM_INTERFACE = 2307;
    public static final short BRIDGE_BRIDGEPVCVALIDATE_INTERFACE_NOT_BELONG_TO_BRIDGE_GROUP = 2308;
    public static final short BRIDGE_BRIDGEPVCVALIDATE_VPI_INVALID = 2309;
    public static final short BRIDGE_BRIDGEPVCVALIDATE_VCI_INVALID = 2310;
    public static final short BRIDGE_BRIDGEPVCVALIDATE_ENCAPSULATION_INVALID = 2311;
    public static final short BRIDGE_BRIDGEPVCVALIDATE_VPN_OUI_OUT_OF_RANGE = 2312;
    public static final short BRIDGE_BRIDGEPVCVALIDATE_VPN_INDEX_OUT_OF_RANGE = 2313;
    public static final short BRIDGE_BRIDGEGETGROUP_NO_BRIDGE_INTERFACE_GROUPED = 2314;
    public static final short BRIDGE_BRIDGESETGROUP_TWO_INTERFACE_NEEDED = 2315;
    public static final short BRIDGE_BRIDGESETGROUP_INTERFACE_INVALID = 2316;
    public static final short BRIDGE_BRIDGESETGROUP_GROUP_EXIST_OR_INTERFACE_BUSY = 2317;
    public static final short BRIDGE_BRIDGESETSTATE_PVC_IN_USE = 2318;
    public static final short BRIDGE_BRIDGESETSTATE_BRIDGE_GROUP_NOT_CONFIGURED = 2319;
    public static final short BRIDGE_BRIDGESETSTATE_BRIDGE_ALREADY_ENABLED_OR_DISABLED = 2320;
    public static final short BRIDGE_BRIDGEDELETEPVCINFO_LISTPORT_FAILURE = 2321;
    public static final short BRIDGE_BRIDGEDELETEPVC_PVC_INVALID = 2322;
    public static final short BRIDGE_BRIDGEDELETEPVC_PVC_NOT_EXIST = 2323;
    public static final short BRIDGE_BRIDGEDELETE_PVC_IN_USE = 2324;
    public static final short BRIDGE_BRIDGEDELETE_BRIDGE_GROUP_NOT_CONFIGURED = 2325;
    public static final short BRIDGE_BRIDGEDELETE_BRIDGE_ALREADY_DISABLED = 2326;

    /**
     * Set only by the int constructor and 0 otherwise; 0 matches no defined code, so a zero value
     * means the exception came from another constructor.
     */
    public int errCode;
    /**
     * Null unless the int constructor ran; the text is not passed to the superclass, so getMessage
     * does not return it.
     */
    public String errStr;

    public BridgeException() {

    }

    /**
     * The short constants widen to int for the case labels; 1 (BRIDGE_EMPTY), 0 and every value
     * outside 2301 to 2326 reach the default "Unknown".
     */
    public BridgeException(int code) {
        errCode = code;
        switch (errCode) {

            case BRIDGE_BRIDGESETPVC_PVC_INVALID:
                errStr = "Set PVC - Invalid";
                break;
            case BRIDGE_BRIDGESETPVC_PVC_EXCEEDED_LIMIT:
                errStr = "Set PVC - Exceeded limit";
                break;
            case BRIDGE_BRIDGESETPVC_WRONG_ENCAPSULATION:
                errStr = "Set PVC - Incorrect encapsulation";
                break;
            case BRIDGE_BRIDGESETPVC_INTERFACE_NOT_IN_GROUP:
                errStr = "Set PVC - Interface is not in group";
                break;
            case BRIDGE_BRIDGESETPVC_PVC_IN_USE:
                errStr = "Set PVC - In use";
                break;
            case BRIDGE_BRIDGEPVCVALIDATE_INTERFACE_INVALID:
                errStr = "PVC Validate - Interface is invalid";
                break;
            case BRIDGE_BRIDGEPVCVALIDATE_NOT_ATM_INTERFACE:
                errStr = "PVC Validate - Not an ATM interface";
                break;
            case BRIDGE_BRIDGEPVCVALIDATE_INTERFACE_NOT_BELONG_TO_BRIDGE_GROUP:
                errStr = "PVC Validate - Interface does not belong to the bridge group";
                break;
            case BRIDGE_BRIDGEPVCVALIDATE_VPI_INVALID:
                errStr = "PVC Validate - Invalid VPI";
                break;
            case BRIDGE_BRIDGEPVCVALIDATE_VCI_INVALID:
                errStr = "PVC Validate - Invalid VCI";
                break;
            case BRIDGE_BRIDGEPVCVALIDATE_ENCAPSULATION_INVALID:
                errStr = "PVC Validate - Invalid encapsulation";
                break;
            case BRIDGE_BRIDGEPVCVALIDATE_VPN_OUI_OUT_OF_RANGE:
                errStr = "PVC Validate - VPN OUI is out of range";
                break;
            case BRIDGE_BRIDGEPVCVALIDATE_VPN_INDEX_OUT_OF_RANGE:
                errStr = "PVC Validate - VPN index is out of range";
                break;
            case BRIDGE_BRIDGEGETGROUP_NO_BRIDGE_INTERFACE_GROUPED:
                errStr = "Set Group - No bridge interface grouped";
                break;
            case BRIDGE_BRIDGESETGROUP_TWO_INTERFACE_NEEDED:
                errStr = "Set Group - Two interfaces are needed";
                break;
            case BRIDGE_BRIDGESETGROUP_INTERFACE_INVALID:
                errStr = "Set Group - Invalid interface";
                break;
            case BRIDGE_BRIDGESETGROUP_GROUP_EXIST_OR_INTERFACE_BUSY:
                errStr = "Set Group - Group exists or interface is busy";
                break;
            case BRIDGE_BRIDGESETSTATE_PVC_IN_USE:
                errStr = "Set State - PVC is being used";
                break;
            case BRIDGE_BRIDGESETSTATE_BRIDGE_GROUP_NOT_CONFIGURED:
                errStr = "Set State - Bridge group not configured";
                break;
            case BRIDGE_BRIDGESETSTATE_BRIDGE_ALREADY_ENABLED_OR_DISABLED:
                errStr = "Set State - Bridge already enabled or disabled";
                break;
            case BRIDGE_BRIDGEDELETEPVCINFO_LISTPORT_FAILURE:
                errStr = "Delete PVC Info - Listport failure";
                break;
            case BRIDGE_BRIDGEDELETEPVC_PVC_INVALID:
                errStr = "Delete PVC - PVC is invalid";
                break;
            case BRIDGE_BRIDGEDELETEPVC_PVC_NOT_EXIST:
                errStr = "Delete PVC - PVC does not exist";
                break;
            case BRIDGE_BRIDGEDELETE_PVC_IN_USE:
                errStr = "Delete - PVC in use";
                break;
            case BRIDGE_BRIDGEDELETE_BRIDGE_GROUP_NOT_CONFIGURED:
                errStr = "Delete - Bridge group not configured";
                break;
            case BRIDGE_BRIDGEDELETE_BRIDGE_ALREADY_DISABLED:
                errStr = "Delete - Bridge already disabled";
                break;
            // The default also covers any code a caller passes that this class does not define.
            default:
                errStr = "Unknown";
        }

    }

    /**
     * errCode stays 0 and errStr null here, so the description is available only from getMessage.
     */
    public BridgeException(String errorDesc) {
        super(errorDesc);
    }

    /**
     * Returns 0 when the exception was built by the no-argument or String constructor.
     */
    public int getErrorCode() {
        return errCode;
    }

}
