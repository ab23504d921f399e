package obmelor;

import symevan.ArgumentException;

public class ArgumentExceptionString extends ArgumentException {

    public static String getDescription(int errcode) {
	switch (errcode) {

	case 1:
	  return new String("Error: Unable to create arguments");

	case 2:
	  return new String("Error: Too many arguments");

	case 3:
	  return new String("Error: Invalid arguments");
	}
	return new String("Error: Unknown Argument Exception " + errcode);
    }
}
