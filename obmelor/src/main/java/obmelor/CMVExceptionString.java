package obmelor;

import symevan.CMVException;

public class CMVExceptionString extends CMVException {
    public static String getDescription(int errcode) {
      switch (errcode) {
        case 1:
          return new String("Error: Invalid CMV name");

        case 2:
          return new String("Error: Invalid address");

        case 3:
          return new String("Error: Invalid index");

        case 4:
          return new String("Error: Invalid value");

        case 5:
         return new String("Error: Invalid number of values in CMV HEX call");

        case 6:
         return new String("Error: At least one of the values in CMV Hex call is invalid");

        case 7:
          return new String ("Warning: A CMV call is already in process. Try again!");

        case 8:
          return new String("Error: DSP returned error for this call. If the problem persists, contact your vendor");

        case 9:
          return new String ("Error: Invalid number of arguments in the Usercmv call.");

        case 10:
          return new String ("Error: Cannot retrieve Usercmvs from the memory.");

        case 11:
          return new String ("Error: System out of resource.");

        case 12:
          return new String ("Error: Cmvhex command failed.");

        case 13:
          return new String ("Error: Cannot add Usercmv");

        case 14:
          return new String ("Error: User CMV list is full.");

        case 15:
          return new String ("Error: Cannot find the CMV in the Usercmv list");

        case 16:
          return new String ("Error: The CMV is already in the list.");

        case 17:
           return new String ("Error: Failed to retrieve the link information.");

        case 18:
          return new String ("Error: Failed to retrieve the link information. Link could be down.");

      }
      return new String ("Error:  ADSL / CMV operation error " +errcode);
    }
}
