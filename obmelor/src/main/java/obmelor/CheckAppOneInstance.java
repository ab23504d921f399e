/*
 * Keeps only one copy of the program running by holding a local ServerSocket. getTrickySocket
 * builds the path of a properties file in the user's home directory, reads a saved listening port
 * from it and binds that port; if it is already bound, another instance is assumed, an error
 * dialog is shown and null is returned. With no saved port it binds the first free port from
 * FIRST_PORT upward and saves it for later runs. filePathName is shared, so readProperties and
 * writeProperties work only after getTrickySocket has set it.
 */
package obmelor;

import java.awt.Component;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.ServerSocket;
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class CheckAppOneInstance {
	private final static String popupTitle = "Acme Box setup";
	private final static String runningAlreadyError = "The program is already running on port: ";
	private final static String securityError =
		"The program uses a ServerSocket for internal purpose. \n" +
		"\n" +
		"Check your security manager (firewall, ... ) to allow this.";

    private final static String fileName = "routerz.pro";
    private final static String portKey = "ListeningPort";
    private final static int FIRST_PORT = 54189;
    private final static int LAST_PORT = 65535;
    
    /**
     * Set at the start of each getTrickySocket call; null until then.
     */
    private static String filePathName;

	/**
	 * Returns the bound socket, or null after showing a dialog; the port stays held only while the
	 * caller keeps the returned socket open.
	 */
	public static ServerSocket getTrickySocket(Component parentComponent) {

        //  Set file name used to store internal ServerSocket info     
        filePathName = new StringBuffer().append(System.getProperty("user.home")).append(System.getProperty("file.separator"))
                    .append(fileName)
                    .toString();
        //read properties    
        Properties prop = readProperties();
        
        //check if persistent port exists and retrieve it
        String port = prop.getProperty(portKey);
        
        ServerSocket ss = null;
        if (port == null) {
            
            //try to create a new ServerSocket using first free port number
            for(int i=FIRST_PORT;i<=LAST_PORT;i++) {
                try {
                    ss = new ServerSocket(i);
                    break;
                }
                catch (BindException ex) {
                    System.out.println( runningAlreadyError + i);
                }
                catch (SecurityException ex) {
     				JOptionPane pane = new JOptionPane(
    					securityError,
    					JOptionPane.ERROR_MESSAGE);
    				JDialog db = pane.createDialog(parentComponent, popupTitle);
    				db.show();
                    return null;
                }
                catch (IOException ex) {
                    ex.printStackTrace();   
                }
            }
            //save used port value into persistent storage if ServerSocket has been instantiate
            if (ss != null) {
                int portUsed = ss.getLocalPort();
                prop.setProperty(portKey, String.valueOf(portUsed));
                // store new properties    
                writeProperties(prop);
            }
            return ss;
        }
        
        // A stored value that is not a number is not caught here and leaves as
        // NumberFormatException.
        try {
            //create a new ServerSocket on retrieved persistent port number
            ss = new ServerSocket(Integer.parseInt(port));
            return ss;
        }
        catch (BindException ex) {
			JOptionPane pane = new JOptionPane(
					runningAlreadyError + port + ".",
					JOptionPane.ERROR_MESSAGE);
			JDialog db = pane.createDialog(parentComponent, popupTitle);
			db.show();
            return null;
        }
        catch (SecurityException ex) {
 			JOptionPane pane = new JOptionPane(
				securityError,
				JOptionPane.ERROR_MESSAGE);
			JDialog db = pane.createDialog(parentComponent, popupTitle);
			db.show();
            return null;
        }
        catch (IOException ex) {
			JOptionPane pane = new JOptionPane(
				ex,
				JOptionPane.ERROR_MESSAGE);
			JDialog db = pane.createDialog(parentComponent, popupTitle);
			db.show();
            return null;
        }
    }
  
    /**
     * A missing file yields an empty Properties, which sends getTrickySocket to the port scan;
     * load or close errors are printed and the Properties object is still returned.
     */
    protected static Properties readProperties() {
        
        Properties props = new Properties();
        FileInputStream in = null;
        
        try {
            //define properties input stream
            in = new FileInputStream(filePathName);
        }
        catch (FileNotFoundException ex) {
            //return a new Properties object
            return props;
        }
        
        try {
            //load all previous properties
            props.load(in);
        }
        catch (IOException ex1) {
            System.out.println(ex1);
        }
        
        try {
            //close input stream
            in.close();
        }
        catch (IOException ex2) {
            System.out.println(ex2);
        }
        
        return props;
    }
    
    /**
     * Overwrites the file with all entries; a file that cannot be opened is printed and skipped,
     * and errors while storing or closing are ignored.
     */
    protected static void writeProperties(Properties props) {
         
        FileOutputStream out = null;
        try {
            //open a file output stream point to same file
            out = new FileOutputStream(filePathName);
        }
        catch (FileNotFoundException ex) {
            System.out.println(ex);
            return;
        }
        
        try {
            //store all properties
            props.store(out, null);
        }
        catch (IOException ex1) {
        }
        
        try {
            //close output stream
            out.close();
        }
        catch (IOException ex2) {
        }   
    }

 }
