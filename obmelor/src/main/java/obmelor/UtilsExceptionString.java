/*
 * Maps the integer error codes inherited from UtilsException to readable messages for the user.
 */
package obmelor;

import symevan.UtilsException;

public class UtilsExceptionString extends UtilsException {

  /**
   * Each known code returns a fixed message, and any other code returns a generic text that
   * includes the number, such as "Unknown Utils Exception 7".
   */
  public static String getDescription(int errcode) {

      switch (errcode) {
          case UTILS_INVALID_IP:
              return new String("Error: Invalid IP Address ");
          case UTILS_INVALID_MACADDRESS:
              return new String("Error: Invalid MAC Address ");
          case UTILS_INVALID_RANGE:
              return new String("Error: Invalid Range ");
          case UTILS_NOT_NUMBER:
              return new String("`Error: Not a Number ");
          case UTILS_INVALID_LENGTH:
              return new String("Error: Invalid Length ");
          default:
              return new String("Error: Unknown Utils Exception " + errcode);

      }
  }
}
