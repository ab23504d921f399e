/*
 * Maps an argument error code, inherited as a constant from ArgumentException, to a readable
 * message; unmatched codes give "Error: Unknown Argument Exception" followed by the number.
 */
package obmelor;

import symevan.ArgumentException;

public class ArgumentExceptionString extends ArgumentException {

    public static String getDescription(int errcode) {
	switch (errcode) {

	case ARG_ERR_UNABLE_TO_CREATE_ARGUMENTS:
	  return new String("Error: Unable to create arguments");

	case ARG_ERR_TOO_MANY_ARGUMENTS:
	  return new String("Error: Too many arguments");

	case ARG_ERR_INVALID_ARGUMENT:
	  return new String("Error: Invalid arguments");
	}
	return new String("Error: Unknown Argument Exception " + errcode);
    }
}
