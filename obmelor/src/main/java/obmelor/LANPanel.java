/*
 * Builds a fixed-position Swing panel that stacks a LAN setup sub-panel, a DHCP configuration
 * sub-panel and a read-only note, with Refresh, Save and Exit buttons wired through adapter
 * listeners. The HCPCommand and MainFrame given to the constructor are shared with both sub-panels
 * and used as the owner of every dialog. Save first runs validatePanel, and only if it passes
 * writes the DHCP settings, then the LAN settings, then the updated default config file. Refresh
 * hands this panel to a background Refresh thread, and RefreshLanPanel reloads the LAN sub-panel
 * before the DHCP sub-panel.
 */
package obmelor;

import symevan.DefaultConfig;
import symevan.HCPCommand;
import symevan.HCPException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class LANPanel extends JPanel 
{
  private Border border1;
  /**
   * Stays null when the no-argument constructor is used; validation, saving and exit all call
   * through it.
   */
  private HCPCommand    mApi;
  /**
   * Replaced on every Refresh press; an earlier thread is neither stopped nor joined.
   */
  private Refresh refreshThread;
  private DhcpConfPanel dhcpConfPanel;
  private LANSetupPanel lanPanel;
  private NotePanel notePanel = new NotePanel(70, 46, 220, 81);
  private JButton refreshButton = new JButton();
  private JButton saveButton = new JButton();
  private JTextArea DHCP_TextArea = new JTextArea();
  private JButton exitButton = new JButton();
  private Border border2;
  private BorderLayout borderLayout1 = new BorderLayout();
 /**
  * Set only by the three-argument constructor; SaveFlash and exit call methods on it, so they need
  * it non-null.
  */
 private MainFrame mMF = null;
  

  /**Construct the panel*/
  public LANPanel() 
  {
    // Any exception from jbInit is printed and swallowed, so the panel can be left partly built.
    try 
      {
        jbInit();
      }
    catch(Exception ex) 
      {
       ex.printStackTrace();
      }
  }
  
 /**Construct the Panel*/
  public LANPanel(HCPCommand api) 
  {
    mApi = api;
    try 
    {
      jbInit();
    }
    catch (Exception ex) 
    {
      ex.printStackTrace();
    }
  }
  
 /**Construct the Panel*/
  public LANPanel(HCPCommand api, MainFrame mf) 
  {
    mApi = api;
    mMF = mf;
    try 
    {
      jbInit();
    }
    catch (Exception ex) 
    {
      ex.printStackTrace();
    }
  }
  
 /**Component initialization*/
  void jbInit() throws Exception  
  {
    border1 = BorderFactory.createLineBorder(SystemColor.desktop,2);
    border2 = BorderFactory.createLineBorder(SystemColor.desktop,2);
     
     this.setBorder(border1);
     this.setLayout(null);
     
     //Creates the DHCP configuration and LAN Setup panels
     dhcpConfPanel = new DhcpConfPanel(mApi, mMF);
     lanPanel = new LANSetupPanel(mApi, this, mMF);
      
     // border2 replaces border1 set above, so only border2 is shown.
     this.setBackground(SystemColor.control);
     this.setBorder(border2);
     this.setLayout(null);
     dhcpConfPanel.setBorder(BorderFactory.createEtchedBorder());
     // With a null layout every child needs explicit bounds: LAN rows 8 to 88, DHCP 94 to 290,
     // note 296 to 376, buttons at 395.
     dhcpConfPanel.setBounds(new Rectangle(8, 94, 384, 196));
     dhcpConfPanel.setLayout(null);
     
     lanPanel.setBorder(BorderFactory.createEtchedBorder());
     lanPanel.setBounds(new Rectangle(8, 8, 384, 80));
     lanPanel.setLayout(null);
     
     
     notePanel.setBorder(BorderFactory.createEtchedBorder());
     notePanel.setBounds(new Rectangle(8, 296, 384, 80));
     notePanel.setLayout(borderLayout1);
    
     refreshButton.setBounds(new Rectangle(30, 395, 100, 25));
     refreshButton.setNextFocusableComponent(saveButton);
     refreshButton.setText("Refresh");
     refreshButton.addActionListener(new LANPanel_refreshButton_actionAdapter(this));
     
     saveButton.setBounds(new Rectangle(154, 395, 80, 25));
     saveButton.setNextFocusableComponent(exitButton);
     saveButton.setText("Save");
     saveButton.addActionListener(new LANPanel_saveButton_actionAdapter(this));
     
     DHCP_TextArea.setBackground(Color.lightGray);
     DHCP_TextArea.setNextFocusableComponent(null);
     DHCP_TextArea.setOpaque(true);
     DHCP_TextArea.setPreferredSize(new Dimension(385, 91));
     DHCP_TextArea.setRequestFocusEnabled(false);
     DHCP_TextArea.setEditable(false);
     DHCP_TextArea.setSelectionEnd(294);
     DHCP_TextArea.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 12));
     DHCP_TextArea.setText("-To make the changes permanent, press Save button\n  and reboot the router through Advanced Tab.\n");
     DHCP_TextArea.setTabSize(2);
     DHCP_TextArea.setWrapStyleWord(true);
     
     exitButton.setBounds(new Rectangle(258, 395, 80, 25));
     exitButton.setText("Exit");
     exitButton.addActionListener(new LANPanel_exitButton_actionAdapter(this));
     
     add(notePanel, null);
     // notePanel uses a BorderLayout, so the text area fills its centre.
     notePanel.add(DHCP_TextArea, BorderLayout.CENTER);
     add(lanPanel, null);
     add(dhcpConfPanel, null);
     add(exitButton, null);
     add(refreshButton, null);
     add(saveButton, null);
     
  }
  
/******************************************************************************     
*******************  CLASS LAN PANEL METHODS  *********************************
******************************************************************************/

 /**
 * gets a reference of DHCP configuration panel
 *
 * @return              reference of dhcpConfPanel
 */
 DhcpConfPanel getDhcpPanelRef()
  {
    return dhcpConfPanel;
  } 
  
  
 /**
 * Validates  changes done in LAN Panel
 *
 * @return              true on success and false on failure
 */
 boolean validatePanel()
  {
   // Checks run in a fixed order (LAN IP, LAN mask, DHCP start, end, mask, gateway, primary DNS,
   // optional secondary DNS, lease time); the first failure shows a modal error and returns false.
   // Any exception from the validator counts as invalid.
   if( lanPanel.getIp().equals("") )
      {
         JOptionPane pane = new JOptionPane("Please Enter LAN IP Address", JOptionPane.ERROR_MESSAGE);
         JDialog db = pane.createDialog(mMF,"LAN Setup");
         db.setVisible(true); 
         return false;
      }
   else
   {
     try
   	  {
   	    symevan.Utils.IPAddressValidate(lanPanel.getIp()); 
   	  }
     catch(Exception e)
      { 
         JOptionPane pane = new JOptionPane("Invalid LAN IP Address", JOptionPane.ERROR_MESSAGE);
         JDialog db = pane.createDialog(mMF,"LAN Setup");
         db.setVisible(true); 
         return false;    
      }     
   }
    
   if( lanPanel.getSubnetMask().equals("") )
      {
         JOptionPane pane = new JOptionPane("Please Enter Subnet Mask", JOptionPane.ERROR_MESSAGE);
         JDialog db = pane.createDialog(mMF,"LAN Setup");
         db.setVisible(true); 
         return false;
      }
   else
   {
     try
   	  {
   	    symevan.Utils.IPAddressValidate(lanPanel.getSubnetMask()); 
   	  }
     catch(Exception e)
      { 
         JOptionPane pane = new JOptionPane("Invalid Subnet Mask", JOptionPane.ERROR_MESSAGE);
         JDialog db = pane.createDialog(mMF,"LAN Setup");
         db.setVisible(true); 
         return false;    
      }     
     }
   
   if( dhcpConfPanel.getStartIp().equals("") )
      {
         JOptionPane pane = new JOptionPane("Please Enter DHCP Server Start IP Address", JOptionPane.ERROR_MESSAGE);
         JDialog db = pane.createDialog(mMF,"LAN Setup");
         db.setVisible(true); 
         return false;
      }
   else
   {
     try
   	  {
   	    symevan.Utils.IPAddressValidate(dhcpConfPanel.getStartIp()); 
   	  }
     catch(Exception e)
      { 
         JOptionPane pane = new JOptionPane("Invalid DHCP Server Start IP Address", JOptionPane.ERROR_MESSAGE);
         JDialog db = pane.createDialog(mMF,"LAN Setup");
         db.setVisible(true); 
         return false;    
      }     
      }
           
   if( dhcpConfPanel.getEndIp().equals("") )
      {
         JOptionPane pane = new JOptionPane("Please Enter DHCP Server End IP Address", JOptionPane.ERROR_MESSAGE);
         JDialog db = pane.createDialog(mMF,"LAN Setup");
         db.setVisible(true); 
         return false;
      }
   else
   {
     try
   	  {
   	    symevan.Utils.IPAddressValidate(dhcpConfPanel.getEndIp()); 
   	  }
     catch(Exception e)
      { 
         JOptionPane pane = new JOptionPane("Invalid DHCP Server End IP Address", JOptionPane.ERROR_MESSAGE);
         JDialog db = pane.createDialog(mMF,"LAN Setup");
         db.setVisible(true); 
         return false;    
      }     
   } 
   
   if( dhcpConfPanel.getSubnetMask().equals("") )
      {
         JOptionPane pane = new JOptionPane( "Please Enter DHCP Server Subnet Mask", JOptionPane.ERROR_MESSAGE);
         JDialog db = pane.createDialog(mMF,"LAN Setup");
         db.setVisible(true); 
         return false;
      }
   else
   {
     try
   	  {
   	    symevan.Utils.IPAddressValidate(dhcpConfPanel.getSubnetMask()); 
   	  }
     catch(Exception e)
      { 
         JOptionPane pane = new JOptionPane("Invalid DHCP Server Subnet Mask", JOptionPane.ERROR_MESSAGE);
         JDialog db = pane.createDialog(mMF,"LAN Setup");
         db.setVisible(true); 
         return false;    
      }     
   } 
      
    
   if( dhcpConfPanel.getGateway().equals("") )
      {
         JOptionPane pane = new JOptionPane("Please Enter DHCP Server Gateway", JOptionPane.ERROR_MESSAGE);
         JDialog db = pane.createDialog(mMF,"LAN Setup");
         db.setVisible(true); 
         return false;
      }
   else
   {
     try
   	  {
   	    symevan.Utils.IPAddressValidate(dhcpConfPanel.getGateway()); 
   	  }
     catch(Exception e)
      { 
         JOptionPane pane = new JOptionPane( "Invalid DHCP Server Gateway", JOptionPane.ERROR_MESSAGE);
         JDialog db = pane.createDialog(mMF,"LAN Setup");
         db.setVisible(true); 
         return false;    
      }     
   } 
   
   if( dhcpConfPanel.getPrimaryDNS().equals("") )
      {
         JOptionPane pane = new JOptionPane("Please Enter DHCP Server Primary DNS", JOptionPane.ERROR_MESSAGE);
         JDialog db = pane.createDialog(mMF,"LAN Setup");
         db.setVisible(true); 
         return false;
      }
   else
   {
     try
   	  {
   	    symevan.Utils.IPAddressValidate(dhcpConfPanel.getPrimaryDNS()); 
   	  }
     catch(Exception e)
      { 
         JOptionPane pane = new JOptionPane("Invalid DHCP Server Primary DNS", JOptionPane.ERROR_MESSAGE);
         JDialog db = pane.createDialog(mMF,"LAN Setup");
         db.setVisible(true); 
         return false;    
      }     
   } 
   
   // Secondary DNS is optional: an empty field skips its check entirely.
   if( !dhcpConfPanel.getSecondaryDNS().equals("") )
      {
        try
   	     {
   	       symevan.Utils.IPAddressValidate(dhcpConfPanel.getSecondaryDNS()); 			
   	     }
     	catch(Exception e)
      	{ 
         	JOptionPane pane = new JOptionPane("Invalid DHCP Server Secondary DNS", JOptionPane.ERROR_MESSAGE);
         	JDialog db = pane.createDialog(mMF,"LAN Setup");
         	db.setVisible(true); 
         	return false;    
      	}     
      }
      
   if( dhcpConfPanel.getLeaseTime().equals("") )
      {
         JOptionPane pane = new JOptionPane("Please Enter DHCP Server Lease Time", JOptionPane.ERROR_MESSAGE);
         JDialog db = pane.createDialog(mMF,"LAN Setup");
         db.setVisible(true); 
         return false;
      }
   else
   {
       try
   		{
   	   		// Any exception from the range check rejects the lease time; the dialog reports the
   	   		// allowed range as 1-7.
   	   		symevan.Utils.ValidateNumberRange(dhcpConfPanel.getLeaseTime(), 1, 7, 10 ); 
   		}
       catch(Exception e)
      	{ 
         	JOptionPane pane = new JOptionPane("Allowed Lease Time Range is 1-7 ", JOptionPane.ERROR_MESSAGE);
         	JDialog db = pane.createDialog(mMF,"LAN Setup");
         	db.setVisible(true); 
         	return false;    
      	}     
   }	
   
    // The modem's default config is fetched on every validation so the new eth0 subnet can be
    // compared with the stored eth0 default.
    DefaultConfig dfConfig = new DefaultConfig();
	dfConfig = mApi.GetModemDefaultConfig();
	String oldIP = dfConfig.getEth0DefaultIP();
	String oldNetmask = dfConfig.getEth0DefaultSubnetMask();
     
   if(lanPanel.getInterface().equals("eth0"))
	   {
	     String newIP = lanPanel.getIp();
		 String newNetmask = lanPanel.getSubnetMask(); 
		 String oldSubnet, newSubnet;
		 try
		 {
		 	oldSubnet = symevan.Utils.getSubnetIP(oldIP, oldNetmask);
		 	newSubnet = symevan.Utils.getSubnetIP(newIP, newNetmask); 
		 }
		 catch(Exception e)
      	 { 
         	JOptionPane pane = new JOptionPane("Invalid LAN IP or Netmask", JOptionPane.ERROR_MESSAGE);
         	JDialog db = pane.createDialog(mMF,"Config Save");
         	db.setVisible(true); 
         	return false;    
      	 } 
		 
		 // A changed subnet only shows a plain notice; validation still returns true.
		 if(!oldSubnet.equalsIgnoreCase(newSubnet))
		 {
		   JOptionPane pane = new JOptionPane("Please note that Ethernet Subnet is changing", JOptionPane.PLAIN_MESSAGE);
         	JDialog db = pane.createDialog(mMF,"Config Save");
         	db.setVisible(true); 
		 }  
		 
	   	}
     return true;
  }
  
/******************************************************************************     
*******************  ACTION EVENTS FOR COMPONENTS  *****************************
******************************************************************************/
 
 /**
 * Action to save the LAN and DHCP settings to flash and config file
 *
 */
    void saveButton_actionPerformed(ActionEvent e)
    {
     DefaultConfig dfConfig = new DefaultConfig();
	 if(validatePanel())
	 { 
		// The DHCP settings are written first, with the chosen interface and IP; the LAN settings
		// are written only if that returns true, and a false result at either step ends the save
		// with no dialog from this method.
		if(dhcpConfPanel.WriteDhcpPanelToFlash(lanPanel.getInterface(), lanPanel.getIp()))
		{ 	
		   // The default config is re-read after the DHCP write, and only the chosen interface's
		   // IP and mask are overwritten before the whole object is written to config.ini.
		   dfConfig = mApi.GetModemDefaultConfig();	
			if(lanPanel.WriteLanPanelToFlash())
			{	
			   if(lanPanel.getInterface().equals("eth0"))
			   {
			     // For eth0 the new LAN IP is also passed to SetHcpServerIP.
			     mApi.SetHcpServerIP(lanPanel.getIp());		
			   }		
				if(lanPanel.getInterface().equals("eth0"))
                {
               		dfConfig.setEth0DefaultIP(lanPanel.getIp());
               		dfConfig.setEth0DefaultSubnetMask(lanPanel.getSubnetMask());	   	
                }
                else if(lanPanel.getInterface().equals("usb0"))
                {
                    dfConfig.setUsb0DefaultIP(lanPanel.getIp());
                    dfConfig.setUsb0DefaultSubnetMask(lanPanel.getSubnetMask());
                }   
				mApi.WriteDefaultConfigFile("config.ini", dfConfig);
				JOptionPane pane = new JOptionPane( MessageString.getMessage(MessageString.CONFIG_SAVE_SUCCESS) + "\n\n Reboot the router through the Advanced Tab to apply\n this new configuration.", JOptionPane.PLAIN_MESSAGE);
				JDialog db = pane.createDialog(mMF,"Config Save");
				db.setVisible(true);
			}  	
		}
	  }
     }
     
    
 /**
 * Action to refresh the panel in a background thread
 *
 */
    void refreshButton_actionPerformed(ActionEvent e)
    {
      TrigerRefreshThread();
    }
    
    void TrigerRefreshThread()
    {
      // A new thread is created and started on each call, so repeated presses can run refreshes
      // concurrently.
      refreshThread = new Refresh("LAN PANEL", this);
      refreshThread.start();
    }

 /**
 * Refreshes the components in the LAN class
 *
 */
void RefreshLanPanel()
  {
   // The LAN sub-panel is refreshed first so getInterface reflects its reloaded state before the
   // DHCP panel is refreshed for that interface.
   lanPanel.RefreshLanPanel();
   dhcpConfPanel.RefreshDhcpPanel(lanPanel.getInterface());
   }
 
 /**
 * Save the changed  to flash 
 *
 */
   boolean SaveFlash()
   {
      // IOException is only printed, while HCPException goes to the main frame's exception
      // manager; either way the failure dialog is shown and false returned.
      boolean bRet = true;
      try 
      {
        mApi.SaveFlash();
      }
      catch (IOException ioEx) 
      {
        ioEx.printStackTrace();
        bRet = false;
      }
      catch (HCPException hcpEx) 
      {
        bRet = false;
        mMF.getExceptionManager().computeException(hcpEx, "LAN Setup");
      }
      if( !bRet )
      {
        JOptionPane pane = new JOptionPane(MessageString.getMessage(MessageString.CONFIG_SAVE_FAIL), JOptionPane.ERROR_MESSAGE);
        JDialog db = pane.createDialog(mMF,"Config Save");
        db.setVisible(true);
      }
      else
      {
        JOptionPane pane = new JOptionPane(MessageString.getMessage(MessageString.CONFIG_SAVE_SUCCESS), JOptionPane.PLAIN_MESSAGE);
        JDialog db = pane.createDialog(mMF,"Config Save");
        db.setVisible(true);
      }
      return bRet;  
   }
   
 /**Logs out of the modem and exits the application*/
  void exitButton_actionPerformed(ActionEvent e) 
  {
    // Logs out of the modem before stopping the polling thread and ending the JVM with status 0.
    mApi.ModemLogout();
    mMF.stopPollingThread();
    System.exit(0);  
  }   
}
