/*
 * Maps a LAN setup error code to text; with only a default case, every code yields the
 * unknown-exception message ending in that code.
 */
package obmelor;

import symevan.LANSetupException;

public class LANSetupExceptionString extends LANSetupException
{
        public static String getDescription(int errcode)
    	{
        	switch(errcode)
        	{
            	
            	default:
                	return new String("Error: Unknown LAN Exception " + errcode);
        	}
    	}

}
