/*
 * Converts a CMV or ADSL error code into user text by switching over the constants inherited from
 * CMVException; codes without a case get a generic ADSL / CMV message with the number appended.
 */
package obmelor;

import symevan.CMVException;

public class CMVExceptionString extends CMVException {
    public static String getDescription(int errcode) {
      switch (errcode) {
        case CMV_CMVNAME_ERROR:
          return new String("Error: Invalid CMV name");

        case CMV_CMVADDRESS_ERROR:
          return new String("Error: Invalid address");

        case CMV_CMVINDEX_ERROR:
          return new String("Error: Invalid index");

        case CMV_CMVVALUE_ERROR:
          return new String("Error: Invalid value");

        case CMV_CMVHEX_LENGTH_ERROR:
         return new String("Error: Invalid number of values in CMV HEX call");

        case CMV_CMVHEX_VALUE_ERROR:
         return new String("Error: At least one of the values in CMV Hex call is invalid");

        // The one message phrased as a warning: another CMV call is still pending, so the user is
        // asked to retry rather than told the call is invalid.
        case CMV_PENDING_ERROR:
          return new String ("Warning: A CMV call is already in process. Try again!");

        case CMV_L1RETURN_ERROR:
          return new String("Error: DSP returned error for this call. If the problem persists, contact your vendor");

        case CMV_INVALID_NUM_USERCMV_ERROR:
          return new String ("Error: Invalid number of arguments in the Usercmv call.");

        case CMV_RETRIEVE_USERCMV_ERROR:
          return new String ("Error: Cannot retrieve Usercmvs from the memory.");

        case CMV_SEMA4_FAILURE:
          return new String ("Error: System out of resource.");

        case CMV_CMVHEX_FAILURE:
          return new String ("Error: Cmvhex command failed.");

        case CMV_ADDUSERCMV_FAILURE:
          return new String ("Error: Cannot add Usercmv");

        // User CMV list errors cover a full list, a CMV missing from it and one already present.
        case CMV_LISTFULL_FAILURE:
          return new String ("Error: User CMV list is full.");

        case CMV_USERCMV_NOTFOUND_FAILURE:
          return new String ("Error: Cannot find the CMV in the Usercmv list");

        case CMV_USERCMV_EXIST_FAILURE:
          return new String ("Error: The CMV is already in the list.");

        case CMV_MON_FAILURE:
           return new String ("Error: Failed to retrieve the link information.");

        case CMV_MON_NOTOPERATIONAL_FAILURE:
          return new String ("Error: Failed to retrieve the link information. Link could be down.");

      }
      // Default for any other code; for example 42 yields "Error:  ADSL / CMV operation error 42",
      // with the two spaces as written.
      return new String ("Error:  ADSL / CMV operation error " +errcode);
    }
}
