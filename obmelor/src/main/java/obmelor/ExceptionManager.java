/*
 * Central handler for exceptions raised while talking to the device.
 */
package obmelor;

import symevan.HCPException;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class ExceptionManager {

    MainFrame mainFrame;

    public ExceptionManager(MainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    /**
     * Only an HCPException gets the timeout check, which switches the frame to its unreachable
     * view, and the dialog, which appears only when title is non-null. Every exception, of any
     * type, is printed to the console.
     */
    public void computeException(Exception ex, String title) {
    	if (ex instanceof HCPException) {
    		if (((HCPException)ex).getErrorCode()==HCPException.SKT_TIMEOUT_ERROR) {
    				mainFrame.updateTabbedPane(MainFrame.MODEM_UNREACHABLE);	
    		}
    		if (title!=null) {
		    	 	JOptionPane jop =new JOptionPane(HCPExceptionString.getDescription(((HCPException)ex).getErrorCode()),JOptionPane.ERROR_MESSAGE);		
					JDialog db=jop.createDialog(mainFrame,title);
							db.setVisible(true);
			}
    	}
    	
    	System.out.println(ex);
    }

}
