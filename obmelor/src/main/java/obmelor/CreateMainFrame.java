/*
 * Performs a login on a worker thread. run disables the calling dialog on the Swing event thread,
 * calls ModemLogin, disposes the dialog, shows a success message if login worked, then re-enables
 * it. ModemLogin checks the user name and password through the login panel's HCPCommand under
 * session id 0, then sets the API's session id to the returned id, or back to the previous one if
 * the check failed.
 */
package obmelor;

import symevan.AUTHException;
import symevan.HCPException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

class CreateMainFrame extends Thread {
  private String usrName;
  private String passwd;
  private String ip;
  private JDialog mJFCaller;
  LoginPanel mLoginPanel;
  private short sessionId = 1;
  private MainFrame mMF = null;
  
  /**
   * Both constructors read the session id from mLoginPanel.mApi for logging, so the login panel
   * and its API must be non-null; the second also keeps a MainFrame for dialogs and exception
   * handling.
   */
  public CreateMainFrame( String usrName, String passwd, String ip, LoginPanel jPanell, JDialog jFCaller ) {
    this.usrName = usrName;
    this.passwd = passwd;
    this.ip = ip;
    mJFCaller = jFCaller;
    this.mLoginPanel = jPanell;
    System.out.println("CreateMainFrame constructor => sID:"+ mLoginPanel.mApi.GetSessionID() );
  }

  public CreateMainFrame( String usrName, String passwd, String ip, LoginPanel jPanell, JDialog jFCaller, MainFrame mf ) {
    this.usrName = usrName;
    this.passwd = passwd;
    this.ip = ip;
    mJFCaller = jFCaller;
    mMF = mf;
    this.mLoginPanel = jPanell;
    System.out.println("CreateMainFrame constructor => sID:"+ mLoginPanel.mApi.GetSessionID() );
  }

  public short getSessionId() {
    return sessionId;
  }

  public void run() {

    try {
      // invokeAndWait blocks until the dialog is disabled on the event thread, so it cannot be
      // used while the check runs; interruption or handler errors are only logged.
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          mJFCaller.setEnabled(false);
        }
      });
    }catch( InvocationTargetException ite) {
      System.out.println("Thread Exception: Invocation target");
    }catch(InterruptedException ie ) {
      System.out.println("Thread Exception: Interrupted target"); 
    }
    
    if (ModemLogin()) {
      mJFCaller.dispose();
      System.out.println("ModemLogin returned true => mApi session id : "+ mLoginPanel.mApi.GetSessionID());

      JOptionPane pane = new JOptionPane(
          MessageString.getMessage(MessageString.LOGIN_SUCCESS),
          JOptionPane.INFORMATION_MESSAGE);
      JDialog db = pane.createDialog(mMF, "Login");
      db.show();
    } else {
      mJFCaller.dispose();
      System.out.println("could not set session id");
      System.out.println("ModemLogin returned false => mApi session id : "+ mLoginPanel.mApi.GetSessionID());

    }

    mJFCaller.setEnabled(true);
  }

  public boolean ModemLogin() {
    boolean bRet = true;

    // Saved first so that, if CheckUsername throws, the previous id is what gets written back.
    sessionId= mLoginPanel.mApi.GetSessionID();

    try {
      mLoginPanel.mApi.SetSessionID((short)0);
      sessionId = mLoginPanel.mApi.CheckUsername( usrName, passwd );

      System.out.println("in ModemLogin: SessionID = "+ sessionId);

    }catch( IOException ioEx ) {
      bRet = false;
      System.out.println("AUTH**Unknown Exception:"+ ioEx.getMessage() );

    }catch( AUTHException authEx ) {
      bRet = false;
      JOptionPane pane = new JOptionPane(
          AUTHExceptionString.getDescription( authEx.getErrorCode() ), 
          JOptionPane.ERROR_MESSAGE);
      JDialog db = pane.createDialog(mMF, "Login");
      db.show();
 
    }catch( HCPException hcpEx ) {
      bRet = false;
      if (mMF != null) {
        mMF.getExceptionManager().computeException( hcpEx, "Login");
      } else {
        JOptionPane pane = new JOptionPane(
            HCPExceptionString.getDescription( hcpEx.getErrorCode() ),
            JOptionPane.ERROR_MESSAGE);
        JDialog db = pane.createDialog(mMF, "Login");
        db.show();
      }
    }

    //an exception could occur
    mLoginPanel.mApi.SetSessionID(sessionId);

    // False after any of the three exceptions; for example, a prior id of 5 and an AUTHException
    // leave the API on id 5 and return false.
    return bRet;
  }
}
