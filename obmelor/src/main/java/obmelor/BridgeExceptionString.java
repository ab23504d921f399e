package obmelor;

import symevan.BridgeException;

public class BridgeExceptionString extends BridgeException {

    public static String getDescription(int errcode) {
        switch (errcode) {

        case 2301:
            return new String("Error: Set PVC - Invalid ");

        case 2302:
            return new String("Error: Set PVC - Exceeded limit ");

        case 2303:
            return new String("Error: Set PVC - Incorrect encapsulation ");

        case 2304:
            return new String("Error: Set PVC - Interface is not in group ");

        case 2305:
            return new String("Error: Set PVC - In use "); 

        case 2306:
            return new String(
                    "Error: PVC Validate - Interface is invalid ");

        case 2307:
            return new String(
                    "Error: PVC Validate - Not an ATM interface ");

        case 2308:
            return new String(
                    "Error: PVC Validate - Interface does not belong to the bridge group ");

        case 2309:
            return new String("Error: PVC Validate - Invalid VPI ");

        case 2310:
            return new String("Error: PVC Validate - Invalid VCI ");

        case 2311:
            return new String(
                    "Error: PVC Validate - Invalid encapsulation  ");

        case 2312:
            return new String(
                    "Error: PVC Validate - VPN OUI is out of range ");

        case 2313:
            return new String(
                    "Error: PVC Validate - VPN index is out of range ");

        case 2314:
            return new String("Error: Set Group - No bridge interface grouped  ");

        case 2315:
            return new String("Error: Set Group - Two interfaces are needed ");

        case 2316:
            return new String("Error: Set Group - Invalid interface ");

        case 2317:
            return new String("Error: Set Group - Group exists or interface is busy ");

        case 2318:
            return new String("Error: Set State - PVC is being used ");

        case 2319:
            return new String("Error: Set State - Bridge group not configured ");

        case 2320:
            return new String("Error: Set State - Bridge already enabled or disabled ");
	
        case 2321:
            return new String("Error: Delete PVC Info - Listport failure ");

        case 2322:
            return new String("Error: Delete PVC - PVC is invalid ");

        case 2323:
            return new String("Error: Delete PVC - PVC does not exist ");

        case 2324:
            return new String("Error: Delete - PVC in use ");

        case 2325:
            return new String("Error: Delete - Bridge group not configured ");

        case 2326:
            return new String("Error: Delete - Bridge already disabled ");

        }
        return new String("Error: Unknown " + errcode);
    }

}
