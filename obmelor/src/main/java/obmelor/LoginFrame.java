/*
 * Modal, non-resizable login dialog whose content pane holds one LoginPanel, made to fill the pane
 * by GridBagLayout. The HCPCommand and MainFrame given to the constructor are handed on to that
 * panel. Closing the window only writes a log line.
 */
package obmelor;

import symevan.HCPCommand;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class LoginFrame extends JDialog 
{
  private JPanel contentPane;
  private LoginPanel loginPanel;
  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  /**
   * Static, so each constructor overwrites the value seen by every LoginFrame.
   */
  private static HCPCommand mApi;
  private MainFrame mMF = null;
  
  public LoginFrame(HCPCommand api) 
  {
    mApi = api;
    try 
    {
      jbInit();
    }
    catch(Exception ex) 
    {
      ex.printStackTrace();
    }
  }

  public LoginFrame(HCPCommand api, MainFrame mf) 
	{
    mApi = api;
    mMF = mf;
    try 
		{
      jbInit();
    }
    catch(Exception ex) 
		{
      ex.printStackTrace();
    }
  }
  
  /**
   * Toolkit.getImage returns right away and may load the file later; an unreadable path shows up
   * only when the image is drawn.
   */
  private Image LoadImage(String fileStr)
  {
    return Toolkit.getDefaultToolkit().
      getImage(fileStr);
  }
  
  void jbInit() throws Exception 
	{
    loginPanel = new LoginPanel(this, mApi, mMF);
	    
    this.setResizable(false);
    contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(gridBagLayout1);
    this.setSize(new Dimension(360, 260));
    this.setTitle("Acme  Gateway 1200  Setup");
    this.addWindowListener(new LoginFrame_this_windowAdapter(this));
    // Being modal, the dialog blocks the thread that calls setVisible(true) until it is hidden.
    this.setModal(true);
    // Weights of 1.0 with BOTH let the panel grow to fill the pane; ipadx 380 and ipady 310 add to
    // the panel's minimum size inside the layout.
    contentPane.add(loginPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                                       ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 380, 310));
  }
	
  /**
   * Nothing is done here besides logging; whether the window closes is left to the dialog's
   * default close operation.
   */
  void this_windowClosing(WindowEvent e) 
	{
    System.out.println("EXIT LOGIN");
  }
}
