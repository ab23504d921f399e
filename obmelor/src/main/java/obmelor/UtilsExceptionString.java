package obmelor;

import symevan.UtilsException;

public class UtilsExceptionString extends UtilsException {

  public static String getDescription(int errcode) {

      switch (errcode) {
          case 33024:
              return new String("Error: Invalid IP Address ");
          case 33025:
              return new String("Error: Invalid MAC Address ");
          case 33026:
              return new String("Error: Invalid Range ");
          case 33027:
              return new String("`Error: Not a Number ");
          case 33028:
              return new String("Error: Invalid Length ");
          default:
              return new String("Error: Unknown Utils Exception " + errcode);

      }
  }
}
