/*
 * Turns a bridge error code into a message for the user. getDescription switches over the BRIDGE_
 * constants inherited from BridgeException, grouped by operation: setting a PVC, validating a PVC,
 * grouping interfaces, setting bridge state and deleting PVCs or bridges. Each message starts with
 * "Error:" and names the operation before the cause.
 */
package obmelor;

import symevan.BridgeException;

public class BridgeExceptionString extends BridgeException {

    /**
     * Static, so callers need no instance; a new String is returned on each call. Case labels must
     * be distinct compile-time constants, so the inherited codes cannot share a value without the
     * switch failing to compile.
     */
    public static String getDescription(int errcode) {
        switch (errcode) {

        // Set-PVC failures: the PVC is invalid, over the limit, wrongly encapsulated, not in the
        // interface group, or already in use.
        case BRIDGE_BRIDGESETPVC_PVC_INVALID:
            return new String("Error: Set PVC - Invalid ");

        case BRIDGE_BRIDGESETPVC_PVC_EXCEEDED_LIMIT:
            return new String("Error: Set PVC - Exceeded limit ");

        case BRIDGE_BRIDGESETPVC_WRONG_ENCAPSULATION:
            return new String("Error: Set PVC - Incorrect encapsulation ");

        case BRIDGE_BRIDGESETPVC_INTERFACE_NOT_IN_GROUP:
            return new String("Error: Set PVC - Interface is not in group ");

        case BRIDGE_BRIDGESETPVC_PVC_IN_USE:
            return new String("Error: Set PVC - In use "); 

        // Validation failures cover the interface, the VPI and VCI values, the encapsulation, and
        // the VPN OUI and index ranges.
        case BRIDGE_BRIDGEPVCVALIDATE_INTERFACE_INVALID:
            return new String(
                    "Error: PVC Validate - Interface is invalid ");

        case BRIDGE_BRIDGEPVCVALIDATE_NOT_ATM_INTERFACE:
            return new String(
                    "Error: PVC Validate - Not an ATM interface ");

        case BRIDGE_BRIDGEPVCVALIDATE_INTERFACE_NOT_BELONG_TO_BRIDGE_GROUP:
            return new String(
                    "Error: PVC Validate - Interface does not belong to the bridge group ");

        case BRIDGE_BRIDGEPVCVALIDATE_VPI_INVALID:
            return new String("Error: PVC Validate - Invalid VPI ");

        case BRIDGE_BRIDGEPVCVALIDATE_VCI_INVALID:
            return new String("Error: PVC Validate - Invalid VCI ");

        case BRIDGE_BRIDGEPVCVALIDATE_ENCAPSULATION_INVALID:
            return new String(
                    "Error: PVC Validate - Invalid encapsulation  ");

        case BRIDGE_BRIDGEPVCVALIDATE_VPN_OUI_OUT_OF_RANGE:
            return new String(
                    "Error: PVC Validate - VPN OUI is out of range ");

        case BRIDGE_BRIDGEPVCVALIDATE_VPN_INDEX_OUT_OF_RANGE:
            return new String(
                    "Error: PVC Validate - VPN index is out of range ");

        case BRIDGE_BRIDGEGETGROUP_NO_BRIDGE_INTERFACE_GROUPED:
            return new String("Error: Set Group - No bridge interface grouped  ");

        case BRIDGE_BRIDGESETGROUP_TWO_INTERFACE_NEEDED:
            return new String("Error: Set Group - Two interfaces are needed ");

        case BRIDGE_BRIDGESETGROUP_INTERFACE_INVALID:
            return new String("Error: Set Group - Invalid interface ");

        case BRIDGE_BRIDGESETGROUP_GROUP_EXIST_OR_INTERFACE_BUSY:
            return new String("Error: Set Group - Group exists or interface is busy ");

        case BRIDGE_BRIDGESETSTATE_PVC_IN_USE:
            return new String("Error: Set State - PVC is being used ");

        case BRIDGE_BRIDGESETSTATE_BRIDGE_GROUP_NOT_CONFIGURED:
            return new String("Error: Set State - Bridge group not configured ");

        case BRIDGE_BRIDGESETSTATE_BRIDGE_ALREADY_ENABLED_OR_DISABLED:
            return new String("Error: Set State - Bridge already enabled or disabled ");
	
        // Delete failures split between removing one PVC and deleting the bridge as a whole.
        case BRIDGE_BRIDGEDELETEPVCINFO_LISTPORT_FAILURE:
            return new String("Error: Delete PVC Info - Listport failure ");

        case BRIDGE_BRIDGEDELETEPVC_PVC_INVALID:
            return new String("Error: Delete PVC - PVC is invalid ");

        case BRIDGE_BRIDGEDELETEPVC_PVC_NOT_EXIST:
            return new String("Error: Delete PVC - PVC does not exist ");

        case BRIDGE_BRIDGEDELETE_PVC_IN_USE:
            return new String("Error: Delete - PVC in use ");

        case BRIDGE_BRIDGEDELETE_BRIDGE_GROUP_NOT_CONFIGURED:
            return new String("Error: Delete - Bridge group not configured ");

        case BRIDGE_BRIDGEDELETE_BRIDGE_ALREADY_DISABLED:
            return new String("Error: Delete - Bridge already disabled ");

        }
        // Any code without a case ends up here; for example 999 gives "Error: Unknown 999",
        // keeping the raw number visible.
        return new String("Error: Unknown " + errcode);
    }

}
