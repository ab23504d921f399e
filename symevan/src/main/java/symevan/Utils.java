package symevan;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.StringTokenizer;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/////////////////////////////////////////////////////////////////
///
/// class Utils
///
/////////////////////////////////////////////////////////////////
public class Utils
{

	// Get os specific info
	private static final String OsStr = System.getProperty("os.name");
	private static final String jvmStr = System.getProperty("java.version");
	private static final boolean DEBUG = true;
    /**
     * This must stay below jvmStr. Static fields initialise in order, and javaVersion() would
     * otherwise read a null jvmStr.
     */
    private static final boolean jvm11 = javaVersion().equals("1.1");

	// Defines for IP address manipulation
	static final int IN_CLASSA_HOST    = 0x00ffffff;
	static final int IN_CLASSB_HOST    = 0x0000ffff;
	static final int IN_CLASSC_HOST    = 0x000000ff;
	static final int IN_CLASSD_HOST    = 0x0fffffff;

    static String javaVersion()
    {
        String ver;
        
        if (jvmStr.length() >= 3)  {
            // "1.8.0_292" gives "1.8", while "11.0.2" gives "11.".
            ver = jvmStr.substring(0, 3);
        }
        else  {
            ver = jvmStr;
        }
            
        return ver;
    }
    
	// Use this routine in any place you need to check whether
	// the OS is Windows Family
	public static boolean isWindows()
	{
		String Os;

		// The first seven letters are compared ignoring case, so "Windows 10" matches.
		if (OsStr.length() < 7)  return false;
		Os = OsStr.substring(0, 7);
		return Os.equalsIgnoreCase("windows");
	}

	// Use this routine in other places you need to check whether
	// the OS is Mac
	public static boolean isMac()
	{
		String Os;

		if (OsStr.length() < 3)  return false;
		Os = OsStr.substring(0, 3);
		return Os.equalsIgnoreCase("mac");
	}

	// Routine used to center window
	public static void CenterWindow(Container dlg)
	{
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = dlg.getSize();

		// Only the placement uses the clamped size, and the window itself is not resized. A
		// 2000-wide window on a 1920 screen lands at x=0.
		if (frameSize.height > screenSize.height)  {
			frameSize.height = screenSize.height;
		}

		if (frameSize.width > screenSize.width)  {
			frameSize.width = screenSize.width;
		}

		dlg.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
	}

	// The following routine is used to center the window
	// using parent window object and center to it. This
	// routine should be used if there is a parent window
	public static void CenterWindow(Container parent, Container dlg)
	{
		CenterWindow(true, parent, dlg);
	}


    public static void CenterWindow(boolean checkvisible, Container parent, Container dlg)
    {
		// A hidden parent's location is not used; the dialog is centred on the screen instead.
		if (isJvm11() || (checkvisible && !parent.isVisible()))  {
			// If center to parent does not work (JDK 1.1)
			// Just center to the entire screen
			CenterWindow(dlg);
			return ;
		}

		Dimension parentSize = parent.getSize();
		Dimension frameSize = dlg.getSize();
		Point loc = parent.getLocation();
		// Nothing is clamped here, so a dialog larger than its parent gets a position left of or
		// above the parent.
		int X = (int) (loc.getX() + (parentSize.width - frameSize.width) / 2);
		int Y = (int) (loc.getY() + (parentSize.height - frameSize.height) / 2);
        
		dlg.setLocation(X, Y);
    }

    public static void MessageBox(Component Parent, String msg, String title, int messageType)
    {
		JOptionPane pane = new JOptionPane(msg, messageType);
		JDialog jSplash = pane.createDialog(Parent, title);

		// The modal dialog blocks here until it is dismissed.
		CenterWindow(jSplash.getParent(), jSplash);
		jSplash.setResizable(false);
		jSplash.setVisible(true); 

    }

    public static int WarningBox(Component Parent, String msg, String title, int messageType, int optionType)
    {
		JOptionPane pane = new JOptionPane(msg, messageType, optionType);
		JDialog jSplash = pane.createDialog(Parent, title);

		CenterWindow(jSplash.getParent(), jSplash);
		jSplash.setResizable(false);
		jSplash.setVisible(true); 

		// The dialog from createDialog is modal, so this runs after it closes. Closing without a
		// choice, or a non-Integer option, maps to CLOSED_OPTION.
		Object value = pane.getValue();
		if (value == null)
			return JOptionPane.CLOSED_OPTION;
		else if (value instanceof Integer)
			return ((Integer)value).intValue();
		else
			return JOptionPane.CLOSED_OPTION;
    }


	// Routine used to convert a byte to an integer with unsigned operation
	public static int unsignedByte (byte b) 
	{
		// (byte)-1 gives 255.
		return (b & 0xff);
	}

	// Routine used to convert a short to an integer with unsigned operation
	public static int unsignedShort (short s) 
	{
		// (short)-1 gives 65535.
		return (s & 0xffff);
	}

	// Routine used to convert a int to an long with unsigned operation
	public static long unsignedInt(int n)
	{
		// The L suffix is needed. Without it the mask is int -1 and negative values stay negative.
		// -1 gives 4294967295.
		return (n & 0xffffffffL);
	}

	// Routine used to print a string and carriage return
	static void println(String s)  {
		System.out.println(s);
	}

	// Routine used to print a carriage return
	static void println()  {
		System.out.println();
	}

	// Routine used to print a string
	static void print(String s)  {
		System.out.print(s);
	}

	// Routine used to convert a int to a hex string
	// This routine makes sure the returned hex string
	// gets a leading zero if numbers of digit is not even
	public static String toHexString(int n)
	{
		String s;

		s = Integer.toHexString(n);
		// 0xABC becomes "abc" and then "0abc". Negative ints already have eight digits and get no
		// padding.
		if ((s.length() % 2) != 0)  {
			s = new String("0" + s);
		}

		return s;
	}

	// Routine used to convert a long to a hex string
	// This routine makes sure the returned hex string
	// gets a leading zero if numbers of digit is not even
	public static String toHexString(long l)
	{
		String s;

		s = Long.toHexString(l);
		if ((s.length() % 2) != 0)  {
			s = new String("0" + s);
		}

		return s;
	}

	// Routine used to convert a int to a hex string with padding
	public static String toHexString(int n, int len)
	{
		// The even-length string is padded afterwards: 5 with len 4 gives "05", then "0005". The
		// result is never cut down to len.
		return LeftPad(toHexString(n), '0', len);
	}

	// Routine used to convert a long to a hex string with padding
	public static String toHexString(long l, int len)
	{
		return LeftPad(toHexString(l), '0', len);
	}

    // Routine used to convert an integer to hex string
	static String HexString(int n)
	{
		return (new StringBuffer("0x").append(toHexString(n)).toString());
	}

    // Routine used to convert a long to hex string
	static String HexString(long l)
	{
		return (new StringBuffer("0x").append(toHexString(l)).toString());
	}

	// Routine used to create a new byte array with specific array length
	// from a given byte array, this routine can be used to resize an
	// existing array to remove the trailing NULLs
	public static byte[] resizeByteArray(byte src[], int length)
	{
		byte dest[] = new byte[length];

		// A shorter length truncates, and a longer one leaves zero bytes at the end.
		for(int i=0; i<length && i<src.length; i++)  {
			dest[i] = src[i];
		}

		return dest;
	}

	// Routine used to convert Java String to byte array
	public static byte[] stringToShortByteArray(String str)
	{
		int len = str.length();
		byte dest[] = new byte[len];

		for (int i=0; i<len; i++) 
			dest[i] = (byte) str.charAt(i);

		return dest;
	}

    // Routine used to copy data from src array to dst array
	public static void CopyArray(byte dst[], byte src[]) 
	{
		for (int i = 0; i < dst.length && i<src.length; i++)
			dst[i] = src[i];
	}

	// Routine used to convert byte array to string
	public static String makeStrFromArray(byte bArr[])
	{
		String Str = "";
		// Stops at the first zero byte, so trailing zeros are dropped.
		for (int i = 0; i < bArr.length && bArr[i]!=0; i++)  {
			char c = (char) bArr[i];
			Str += c;
		}

		return Str;
	}

	// Routine used to create a IP address string based on the
	// byte array
	public static String makeIPStr(byte bArr[])
	{
		String Str = "";
		for (int i = 0; i < bArr.length; i++)  {
			if (i != 0)
				Str += ".";
			Str += Integer.toString(unsignedByte(bArr[i]));
		}

		return Str;
	}

	// Routine used to create a IP address string based on
	// integer value
	static String makeIPStr(int ip)
	{
		byte   bTmp;

		String Str = "";
		for (int i = 0; i < 4; i++)  {
			if (i != 0)
				Str += ".";

			bTmp = (byte) (ip >> (24 - (i*8)) & 0xff);
			Str += Integer.toString(unsignedByte(bTmp));
		}

		return Str;
	}

	// This routine adds a padding char (c) to the left side of the
	// string (s) to extend the string to length of len
	static String LeftPad(String s, char c, int len)
	{
		int slen = s.length();
		// Strings already at or past len are returned unchanged, never truncated.
		if (slen >= len)
			return (s);

		for (int i=slen; i<len; i++)  {
			s = new StringBuffer().append(c).append(s).toString();
		}

		return (s);
	}

	// This routine adds a padding char (c) to the right side of the
	// string (s) to extend the string to length of len
	static String RightPad(String s, char c, int len)
	{
		int slen = s.length();
		if (slen >= len)
			return (s);

		for (int i=slen; i<len; i++)  {
			s = new StringBuffer().append(s).append(c).toString();
		}

		return (s);
	}

	// This routine is used to delay the current thread using sleep
	public static void delay (int msec)
	{
		try {
			// On interrupt the delay ends early and the thread's interrupt status is left cleared.
			Thread.sleep(msec);
		} catch (InterruptedException ix) {}
	}

	// Returns whether the running JVM is version 1.1
	public static boolean isJvm11()
	{
		return jvm11;
	}

	// Routine used to generate a random number between 0 and n - 1
	static int  Random(int n)
	{
		// Math.random() is in [0,1), so a positive n gives 0 to n-1.
		return (int) (Math.random() * n);
	}

	// This routine is just used as a convenience routine to setup the
	// Grid bag constraint
	public static GridBagConstraints setConstraints(
			int 				gridx,
			int 				gridy,
			int 				gridwidth,
			int 				gridheight,
			double				weightx,
			double				weighty,
			int 				anchor,
			int 				fill,
			Insets				insets,
			int 				ipadx,
			int 				ipady)
	{
		GridBagConstraints cons = new GridBagConstraints();

		cons.gridx = gridx;
		cons.gridy = gridy;
		cons.gridwidth = gridwidth;
		cons.gridheight = gridheight;
		cons.weightx = weightx;
		cons.weighty = weighty;
		cons.anchor = anchor;
		cons.fill = fill;
		cons.insets = insets;
		cons.ipadx = ipadx;
		cons.ipady = ipady;

		return cons;
	}

	public static float string2Float (String s)  {
		// Surrounding whitespace is ignored. Text that is not a number throws
		// NumberFormatException.
		return Float.valueOf(s.trim()).floatValue();
	}

	//------------------------------------------------------------
	//
	// WEB UTILS
	//
	//------------------------------------------------------------

	// Routine used to verify the IP address on each incoming fields
	public static byte[] validateAndConvertIPAddress(String ipStr) throws UtilsException
	{
		byte   bIP[] = new byte[4];
		String sToken;
		// StringTokenizer skips empty tokens, so "1..2.3.4" still yields four fields and is
		// accepted.
		StringTokenizer token = new StringTokenizer(ipStr, ".");
		if (token.countTokens() != 4)  {
			throw new UtilsException(UtilsException.UTILS_INVALID_IP);
		}

		for (int j=0; j<4; j++) {
			if (!token.hasMoreTokens())  {
				throw new UtilsException(UtilsException.UTILS_INVALID_IP);
			}	

			sToken = token.nextToken();
			try {
    			int iTmp = 0;
	    		iTmp = Integer.parseInt(sToken, 10);
	    		if ((iTmp < 0) || (iTmp > 255))  {
		    		throw new UtilsException(UtilsException.UTILS_INVALID_IP);
	    		}
	    		else  {
		    		// Octets from 128 to 255 are stored as negative bytes. Use unsignedByte to
		    		// read them back.
		    		bIP[j] = (byte) iTmp;
	    		}
			}
			catch (NumberFormatException numEx)  {
					throw new UtilsException(UtilsException.UTILS_INVALID_IP);
			}
		}

		return bIP;
	}


	// Return the integer format of the IP address in byte array
	public static int converIPtoINT(byte ip[]) throws UtilsException
	{
		if (ip.length != 4)  {
    		throw new UtilsException(UtilsException.UTILS_INVALID_LENGTH);
		}

		// Each byte is masked before shifting so negative bytes don't sign-extend. {192,168,0,1}
		// gives 0xC0A80001, which is a negative int.
		return (ip[3] & 0xff) | ((ip[2] & 0xff) << 8) |
				((ip[1] & 0xff) << 16) | ((ip[0] & 0xff) << 24);
	}

	// Routine used to verify whether the give ip address is ClassA
	public static boolean isIPClassA(byte ip[]) throws UtilsException
	{
		int iIP;

		iIP = converIPtoINT(ip);
		// The class tests look at the leading bits: A is 0, B is 10, C is 110, D is 1110. They
		// mask the bits rather than compare ranges because the top bit is the sign.
		if ((iIP & 0x80000000) == 0)  {
			return true;
		}
		else  {
			return false;
		}
	}

	// Routine used to verify whether the give ip address is ClassB
	public static boolean isIPClassB(byte ip[]) throws UtilsException
	{
		int iIP;

		iIP = converIPtoINT(ip);
		if ((iIP & 0xC0000000) == 0x80000000)  {
			return true;
		}
		else  {
			return false;
		}
	}

	// Routine used to verify whether the give ip address is ClassC
	public static boolean isIPClassC(byte ip[]) throws UtilsException
	{
		int iIP;

		iIP = converIPtoINT(ip);
		if ((iIP & 0xE0000000) == 0xC0000000)  {
			return true;
		}
		else  {
			return false;
		}
	}

	// Routine used to verify whether the give ip address is ClassD
	public static boolean isIPClassD(byte ip[]) throws UtilsException
	{
		int iIP;

		iIP = converIPtoINT(ip);
		if ((iIP & 0xF0000000) == 0xE0000000)  {
			return true;
		}
		else  {
			return false;
		}
	}

	// Return Sub net IP given an IP and Mask
	public static String getSubnetIP(String ipStr, String maskStr) throws UtilsException
	{
		byte   ip[], mask[];
		int    iIP, iMask, subnet;

		// Go through IP first
		ip = validateAndConvertIPAddress(ipStr);
		iIP = converIPtoINT(ip);

		// Go through Mask then
		mask = validateAndConvertIPAddress(maskStr);
		iMask = converIPtoINT(mask);

		// Now find the subnet ip
		subnet = iIP & iMask;

		// DEBUG is true, so every call also prints to standard output.
		if (DEBUG)  {
			println("*** Subnet *** " + makeIPStr(subnet));
		}
		
		return makeIPStr(subnet);
	}

	// Return Broadcast IP address
	public static String getBroadcastIP(String ipStr) throws UtilsException
	{
		byte   ip[];
		int    iIP;

		// Go through IP first
		ip = validateAndConvertIPAddress(ipStr);
		iIP = converIPtoINT(ip);

		if (isIPClassA(ip))  {
			iIP |= 0x00ffffff;
		}
		else if (isIPClassB(ip))  {
			iIP |= 0x0000ffff;
		}
		else if (isIPClassC(ip))  {
			iIP |= 0x000000ff;
		}
		else if (isIPClassD(ip))  {
			iIP |= 0x0fffffff;
		}
		else  {
			iIP = 0;
		}

		if (DEBUG)  {
			println("*** Broadcast *** " + makeIPStr(iIP));
		}

		return makeIPStr(iIP);
	}

	// Routine used to verify the IP address on each incoming fields
	public static byte[] IPAddressValidate(String in) throws UtilsException
	{
		String s;

    	if (in.length() == 0) throw new UtilsException(UtilsException.UTILS_INVALID_IP);

    	StringTokenizer token = new StringTokenizer(in, ".");
    	// More than four fields fails here, fewer fails in the loop, so exactly four decimal
    	// fields of 0 to 255 pass.
    	if (token.countTokens() > 4)  {
			throw new UtilsException(UtilsException.UTILS_INVALID_IP);
    	}

		for (int j=0; j<4; j++) {
			Integer iByte = new Integer(0);

    		if (!token.hasMoreTokens())  {
    			throw new UtilsException(UtilsException.UTILS_INVALID_IP);
    		}	

    		s = token.nextToken();
    		try {
				int iTmp = 0;
				iTmp = Integer.parseInt(s, 10);
				if ((iTmp < 0) || (iTmp > 255))  {
                    throw new UtilsException(UtilsException.UTILS_INVALID_IP);
    			}
			}
			catch (NumberFormatException numEx)  {
					throw new UtilsException(UtilsException.UTILS_INVALID_IP);
			}
		}

    	// The result is the input's characters as bytes plus a trailing zero, not the four parsed
    	// octet values.
    	return GetByteArray(in);
	}

	public static byte[] MACAddressValidate(String in) throws UtilsException
	{
		String s;

    	if (in.length() == 0) throw new UtilsException(UtilsException.UTILS_INVALID_MACADDRESS );

    	StringTokenizer token = new StringTokenizer(in, ":");  
    	// Exactly six hex fields of 0 to ff, separated by ':', are required.
    	if (token.countTokens() > 6)  {
    			   throw new UtilsException(UtilsException.UTILS_INVALID_MACADDRESS );
    	}

		for (int j=0; j<6; j++) {
			Integer iByte = new Integer(0);

    		if (!token.hasMoreTokens())  {
    			throw new UtilsException(UtilsException.UTILS_INVALID_MACADDRESS  );
    		}	

    		s = token.nextToken();
    		try {
				int iTmp = 0;
				iTmp = Integer.parseInt(s, 16);
				if ((iTmp < 0) || (iTmp > 255))  {
                      throw new UtilsException(UtilsException.UTILS_INVALID_MACADDRESS  );
    			}
			}
			catch (NumberFormatException numEx)  {
					throw new UtilsException(UtilsException.UTILS_INVALID_MACADDRESS );
			}
		}

    	// As with IP addresses, this returns the text's characters plus a trailing zero, not the
    	// six parsed byte values.
    	return GetByteArray(in);
	}
	
	public static byte[] GetByteArray(String in){
	    int i;
    	// One extra slot holds the terminating zero, and each char keeps only its low 8 bits.
    	byte bArray[] = new byte[in.length() + 1];

    	for (i=0; i<in.length(); i++)  {
    		bArray[i] = (byte) in.charAt(i);
    	}

    	bArray[i] = 0;
    	return bArray;
	}

	public static String GetString(byte in[]){

	    // An empty array gives null rather than "".
	    if(in.length == 0) return null;
	    String strRet = new String();
	    for(int i=0; i < in.length && in[i] != 0; i++)
	        strRet += (char)in[i];
	    
	    return strRet;
	    
	}
	
	public static int ValidateNumberRange(String in, int iLower, int iUpper, int iRadix) 
	throws UtilsException
	{
		Integer iByte = new Integer(0);
		int iRet;

		try {
			iRet = Integer.parseInt(in, iRadix);
		}
		catch (NumberFormatException numEx)  {
			throw new UtilsException(UtilsException.UTILS_NOT_NUMBER);
		}

		// Both bounds are inclusive. A parse failure gives UTILS_NOT_NUMBER, and a number outside
		// the bounds gives UTILS_INVALID_RANGE.
		if (iRet < iLower || iRet > iUpper){
            throw new UtilsException(UtilsException.UTILS_INVALID_RANGE);
		}	

		return iRet;
	}
}
