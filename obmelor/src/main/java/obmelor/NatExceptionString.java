package obmelor;

import symevan.NatException;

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
        switch(errcode)
        {
            case 1:
                return new String("Error: Invalid Interface Name ");
            case 2:
                return new String("Error: RIP on NAT cannot be enabled ");
            case 3:
                return new String("Error: NAT cannot be configured on Loopback ");
            case 4:
                return new String("Error: NAT already enabled/disabled ");
            case 5:
                return new String("Error: Invalid interface ");
            case 6:
                return new String("Error: Invalid protocol ");
            case 7:
                return new String("Error: Invalid local address ");
            case 8:
                return new String("Error: Invalid public address ");
            case 9:
                return new String("Error: Invalid address ");
            case 10:
                return new String("Error: Redirect port already exists ");
            case 11:
                return new String("Error: Redirect port not configured ");
            case 12:
                return new String("Error: Invalid local address ");
            case 13:
                return new String("Error: Invalid public address ");
            case 14:
                return new String("Error: Redirect address not configured ");
            case 15:
                return new String("Error: Redirect port not configured");
            case 16:
                return new String("Error: NAT flush error ");
            case 17:
                return new String("Error: Invalid alias address ");
            case 18:
                return new String("Error: Redirect address not configured ");
            case 21:
                return new String("Error: Wrong DMZ enable value ");
            case 22:
                return new String("Error: Invalid num of interfaces");
            case 24:
                return new String("Error: List interface empty ");
            case 25:
                return new String("Error: List redirect empty ");
            case 26:
                return new String("Error: Active interface empty ");
            case 27:
                return new String("Error: Active interface not found ");
            case 28:
                return new String("Error: Invalid IP address ");
            case 29:
                return new String("Error: Invalid list interface index range ");
            case 30:
                return new String("Error: List interface index range too big ");
            case 31:
                return new String("Error: List interface start index error");
            case 32:
                return new String("Error: Invalid list interface range size ");
            case 33:
                return new String("Error: Invalid list redirect index range ");
            case 34:
                return new String("Error: List redirect index range too big ");
            case 35:
                return new String("Error: List redirect start index error");
            case 36:
                return new String("Error: Invalid list redirect range size ");
            case 37:
                return new String("Error: Redirect port invalid alias address ");
            case 38:
                return new String("Error: Redirect address invalid alias address ");
            default:
                return new String("Error: Unknown NAT exception "+ errcode);
        }
    }
}
