/*
 * Static helpers for the program's Swing screens. They cover OS and JVM checks read from system
 * properties once at class load, window centering, and modal JOptionPane dialogs. They also
 * convert between signed Java integers, hex text, byte arrays and strings. Both dialog methods
 * position their dialog through CenterWindow(Container, Container), which centers on the screen
 * instead when the parent is hidden or the JVM reports 1.1. The print helpers write only when
 * DEBUG is true.
 */
package symevan;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class HCPRUtils {
	
	
	private static final String	OsStr = System.getProperty("os.name");
	private static final String	jvmStr = System.getProperty("java.version");
	private static final boolean DEBUG = false;
	/**
	 * Must stay below jvmStr: static fields initialize in textual order, and javaVersion() reads
	 * jvmStr, which would still be null here if declared later.
	 */
	private static final boolean jvm11 = javaVersion().equals("1.1");
	
	/**
	 * Returns the first three characters of java.version, or the whole value when shorter:
	 * "1.8.0_292" gives "1.8" and "17.0.1" gives "17.", so only a "1.1" prefix sets jvm11.
	 */
	static String javaVersion () {
		String ver;
		if ( jvmStr.length() >= 3 ) {
			ver = jvmStr.substring (0, 3);
		} else {
			ver = jvmStr;
		}
		return ver;
	}
	
	
	/**
	 * Compares the first seven characters of os.name case-insensitively, so "Windows 10" matches;
	 * the length check keeps substring from throwing on shorter names.
	 */
	public static boolean isWindows() {
		String Os;
		
		if ( OsStr.length() < 7 ) {
			return false;
		}
		Os = OsStr.substring (0, 7);
		return Os.equalsIgnoreCase("windows");
		
	}
	
	public static boolean isMac() {
		String Os;
		
		if ( OsStr.length() < 3 ) {
			return false;
		}
		Os = OsStr.substring (0, 3);
		return Os.equalsIgnoreCase("mac");
		
	}
	
	/**
	 * A size larger than the screen is clamped first so that axis gets offset zero instead of a
	 * negative one; the window itself is not resized. A 400x300 window on a 1920x1080 screen goes
	 * to (760, 390).
	 */
	public static void CenterWindow(Container dlg) {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = dlg.getSize();
	    if (frameSize.height > screenSize.height) {
	    	frameSize.height = screenSize.height;
	    }
        if (frameSize.width > screenSize.width) {
        	frameSize.width = screenSize.width;
        }
        dlg.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
	}
	
	public static void CenterWindow(Container parent, Container dlg) {
		CenterWindow (true, parent, dlg);
	}
	
    /**
     * Offsets from the parent's location, halving with integer division before the add: a parent
     * at (100, 50) sized 800x600 with a 400x300 dialog gives (300, 200).
     */
    public static void CenterWindow(boolean checkvisible,
                Container parent, Container dlg) {
    	if ( isJvm11 () || ( checkvisible && ! parent.isVisible () ) ) {
    		// On 1.1, or with a hidden parent, center on the screen instead
    		CenterWindow (dlg);
    		return;
    	}
        Dimension parentSize = parent.getSize();
        Dimension frameSize = dlg.getSize();
        Point loc = parent.getLocation();
        int X = (int) (loc.getX() + (parentSize.width - frameSize.width)/2);
     	int Y = (int) (loc.getY() + (parentSize.height - frameSize.height)/2);
     	dlg.setLocation(X,Y);
    }
    
    /**
     * createDialog yields a modal dialog, so setVisible(true) blocks until it closes; centering
     * and setResizable must come before it.
     */
    public static void MessageBox (Component Parent, String msg, String title, int messageType) {
    	JOptionPane   pane = new JOptionPane (msg, messageType);
		JDialog		jSplash = pane.createDialog (Parent, title);
		CenterWindow (jSplash.getParent(), jSplash);
		jSplash.setResizable (false);
		jSplash.setVisible (true);
    }
    
    public static int WarningBox (
    		Component Parent,	
    		String msg,			
    		String title,			
    		int messageType,		
    		int optionType		
    		) {
    	//
    	// messageType one of:
    	// public final static int ERROR_MESSAGE = 0;
    	// public final static int INFORMATION_MESSAGE = 1;
    	// public final static int WARNING_MESSAGE = 2;
    	// public final static int QUESTION_MESSAGE = 3;
    	// public final static int PLAIN_MESSAGE = -1;
    	
    	//
    	// optionType one of
    	// public final static int DEFAULT_OPTION = -1;
		// public final static int YES_NO_OPTION = 0;
		// public final static int YES_NO_CANCEL_OPTION = 1;
		// public final static int OK_CANCEL_OPTION = 2;
		//
		// returns:
		//	JOptionPane.YES_OPTION or JOptionPane.NO_OPTION, etc., or -1
		
    	JOptionPane   pane = new JOptionPane (msg, messageType, optionType);
		JDialog		jSplash = pane.createDialog (Parent, title);
		CenterWindow (jSplash.getParent(), jSplash);
		jSplash.setResizable (false);
		jSplash.setVisible (true);
		
		// Read only after the modal dialog has closed. Closing the window without pressing a
		// button leaves null, reported as -1 like any non-Integer value.
		Object	value = pane.getValue ();
	
		if( value == null ) 	return -1;
		
		if ( value instanceof Integer ) {
			return ((Integer)value).intValue();
		} else
			return -1;
	
    }
    
	
	/**
	 * Masks off sign extension, so (byte)0xFF gives 255; unsignedInt widens to long, so -1 gives
	 * 4294967295.
	 */
	public static int unsignedByte (byte b) {
		return ( (int) b) & 0x00FF; 
    	
 	}
 	
 	public static int unsignedShort (short s) {
 		return ( (int) s) & 0x0000FFFF; 
    	
 	}
 	
 	public static long unsignedInt (int n) {
 		return ( (long) n) & 0x00000000FFFFFFFFL; 
 	}
 	

 	/**
 	 * DEBUG is a false constant, so these print methods produce no output unless it is changed.
 	 */
 	static void println (String s) {
 		if ( DEBUG ) {
 			System.out.println (s);
 		}
		
	}
 	
	static void println () { 
		if ( DEBUG ) {
			System.out.println ();
		}
		
	}
	static void print (String s) {
		if ( DEBUG ){  
			System.out.print (s);
		}
		
	}
	
 	/**
 	 * Pads to an even digit count so the text reads as whole bytes: 0xABC gives "0abc", 255 gives
 	 * "ff", and -1 gives "ffffffff".
 	 */
 	public static String toHexString (int n) {
	 	String s = Integer.toHexString (n);
	 	if ( (s.length () % 2) != 0 ) {
	 		s = "0" + s;
	 	}
	 	return s;
 	}
 	public static String toHexString (long l) {
 		String s = Long.toHexString (l);
	 	if ( (s.length () % 2) != 0 ) {
	 		s = "0" + s;
	 	}
	 	return s;
 	}
 	/**
 	 * Left-pads the even-length text with zeros: toHexString(5, 4) gives "05" then "0005"; a len
 	 * shorter than the text leaves it unchanged.
 	 */
 	public static String toHexString (int n, int len) {
 		return LeftPad (toHexString (n), '0',  len );
 	}
 	public static String toHexString (long l, int len) {
 		return LeftPad (toHexString (l), '0',  len );
 	}
 	static String HexString (int n) { 
 		return "0x"+ toHexString (n); 
 	}
 	static String HexString (long l) { 
 		return "0x"+ toHexString (l); 
 	}
 	
 	/**
 	 * Keeps only the low eight bits of each char, so characters above 0xFF lose their high byte.
 	 */
 	static byte[] stringToShortByteArray (String str) {
    	int len = str.length();
    	char c;
         byte[] result = new byte[len];

        for (int i = 0; i < len; i++) {
            c = str.charAt(i);
            result[i] = (byte)c;
        }

        return result;
    }
    
 	 
    
	/**
	 * Stops at the first zero byte, so a zero-filled buffer yields only its leading text; bytes
	 * above 0x7F are sign-extended into chars from U+FF80 up.
	 */
	static String makeStrFromArray (byte[] bArr) {
    	String Str = "";
	
		for (int i = 0; i < bArr.length; i++) {
			if( bArr[i] == 0 )	break;
			char c = (char)(bArr[i]);
			Str = Str + c;
		}
        return Str;
    }
    static String makeIPStr (byte[] bArr) {
    	String Str = "";
	
		for (int i = 0; i < bArr.length; i++) {
			if( i != 0 ) Str = Str + ".";
			Str = Str + Integer.toString (unsignedByte (bArr[i]));
		}
        return Str;
    }
    
    static String LeftPad (String s, char c, int len) {
		int slen = s.length ();
		if ( slen >= len )	return s;
		for ( int i = slen; i < len; i++ ) {
			s = c + s;
		}
		return s;
	}
    
    static String RightPad (String s, char c, int len) {
		int slen = s.length ();
		if ( slen >= len )	return s;
		for ( int i = slen; i < len; i++ ) {
			s = s + c;
		}
		return s;
	}
	
	
	/**
	 * An interrupt ends the sleep early and is discarded, so callers cannot tell it happened.
	 */
	public static void delay (int msec) {
		try 
		{
			Thread.sleep( msec );
		} catch (InterruptedException ix) {}
		
	}
	
	public static boolean isJvm11 () {
		return jvm11;
	}
	
	/**
	 * Math.random lies in [0, 1), so a positive n gives 0 to n-1.
	 */
	static int Random (int n) {
		return (int) (Math.random()*n);
	}
	
	
	/**
	 * Builds a fresh object per call; the Insets argument is stored by reference, not copied.
	 */
	public static GridBagConstraints setConstraints(int gridx, 
                                     int gridy,
                                     int gridwidth, 
                                     int gridheight,
                                     double weightx,
				     double weighty,
                                     int anchor,
                                     int fill,
				     Insets insets,
                                     int ipadx,
				     int ipady) {
		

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
	
	/**
	 * Non-numeric text throws NumberFormatException; "  3.5 " gives 3.5f.
	 */
	public static float string2Float(String s) {
		s = s.trim();
		return Float.valueOf(s).floatValue();
	}

	
}
