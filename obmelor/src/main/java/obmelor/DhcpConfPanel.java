/*
 * Shows and edits the DHCP server settings for one interface in a fixed-position Swing panel, and
 * talks to the device through the HCPCommand passed in. RefreshDhcpPanel pulls the subnet and
 * server status from the device and copies them into the seven text fields. WriteDhcpPanelToFlash
 * reads those fields back, derives the broadcast and subnet addresses, and sends the result. The
 * Enable/Disable button text also serves as the panel's record of server state: a refresh sets it
 * from the reported status, a write derives the status to send from it, and a click starts or
 * stops the server and flips the text only on success. A failure becomes a modal dialog, a console
 * line or a call to the main frame's exception manager, depending on the exception type.
 */
package obmelor;

import symevan.DhcpException;
import symevan.DhcpInfo;
import symevan.HCPCommand;
import symevan.HCPException;
import symevan.UtilsException;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class DhcpConfPanel extends JPanel {
	
	private Border border1;
	private JLabel dhcpSrvLabel = new JLabel();
	private JLabel startIPAddressLabel = new JLabel();
	private JLabel endIPAddressLabel = new JLabel();
	private JLabel subnetLabel = new JLabel();
	private JLabel gatewayLabel = new JLabel();
	private JLabel primaryDNSLabel = new JLabel();
	private JLabel secondrayDNSLabel = new JLabel();
    private JLabel leaseLabel = new JLabel();	
	private IPTextField startIPAddress_valTextField = new IPTextField("DHCP Server Start IP Address");
	private IPTextField endIPAddress_valTextField = new IPTextField("DHCP Server End IP Address");
	private IPTextField subnet_valTextField = new IPTextField("DHCP Server Subnet");
	private IPTextField gateway_valTextField = new IPTextField("Gateway IP Address");
	private IPTextField primaryDNS_valTextField = new IPTextField("Primary DNS IP Address");
	private IPTextField secondaryDNS_valTextField = new IPTextField("Secondary DNS IP Address");
	private NumberTextField lease_valTextField = new NumberTextField("Leasetime", 10);
	/**
	 * Command channel to the device; every refresh, write and start/stop request goes through it.
	 */
	private HCPCommand mApi;
	/**
	 * Owner frame for the error dialogs and source of the exception manager; it stays null when
	 * the one-argument constructor is used.
	 */
	private MainFrame mMF=null;
	
	/**
	 * Its label is read back as state: "Enable" means the server is taken as stopped, and any
	 * other text means it is taken as running.
	 */
	JButton EnableDisableButton = new JButton();
	
	
	/**
	 * Builds the panel without an owner frame. Layout errors from jbInit are printed rather than
	 * thrown, so a panel is still returned.
	 */
	public DhcpConfPanel(HCPCommand api)
	{
		mApi=api;
		
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
 
	/**
	 * Same as the one-argument form, but keeps the frame used as dialog owner and for HCP error
	 * handling.
	 */
	public DhcpConfPanel(HCPCommand api,MainFrame mf)
	{
		mApi=api;
		
		mMF=mf;
		
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The setters and getters below pass plain strings straight to and from the text fields; no
	 * parsing or checking happens in this class.
	 */
	public void setStartIp (String ipStr) {
		startIPAddress_valTextField.setText(ipStr);
	}
	
	public void setEndIp (String endIp) {
		endIPAddress_valTextField.setText(endIp);
	}
	
	public void setSubnetMask (String maskStr) {
		subnet_valTextField.setText(maskStr);
	}

	public void setGateway (String gatewayStr) {
		gateway_valTextField.setText(gatewayStr);
	}
	
	public void setPrimaryDNS (String dnsStr) {
		primaryDNS_valTextField.setText(dnsStr);
	}

	public void setSecondaryDNS (String dnsStr) {
		secondaryDNS_valTextField.setText(dnsStr);
	}

	public void setLeaseTime (String timeStr) {
		lease_valTextField.setText(timeStr);
	}
	
	public String getStartIp ( ) {
		return startIPAddress_valTextField.getText();
	}
	
	public String getEndIp () {
		return endIPAddress_valTextField.getText();
	}
	
	public String getSubnetMask () {
		return subnet_valTextField.getText();
	}

	public String getGateway () {
		return gateway_valTextField.getText();
	}
	
	public String getPrimaryDNS () {
		return primaryDNS_valTextField.getText();
	}

	public String getSecondaryDNS () {
		return secondaryDNS_valTextField.getText();
	}

	public  String getLeaseTime ( ) {
		return lease_valTextField.getText();
	}
	
	/**
	 * RefreshDhcpPanel : reads the DHCP subnet and server status from the modem and refresh the DHCP panel
	 * with result
	 *
	 */
	boolean RefreshDhcpPanel (String ifNameStr) 
	{
		// Stays true only if all three device requests succeed. The fields are filled only in that
		// case, so a failure leaves the previous values on screen.
		boolean bRet=true;
		DhcpInfo dhcpInfo = new DhcpInfo ();
		
		try {
			
			// The reply from the default-subnet request is replaced by the next call's result, so
			// only the configured subnet reaches the fields.
			dhcpInfo=mApi.SendDHCPGetDefaultSubnetCommand(ifNameStr);
			
			dhcpInfo=mApi.SendDHCPGetSubnetCommand(ifNameStr);
			
			// The status comes from a separate request and is stored on the same object, so one
			// object feeds both the fields and the button.
			dhcpInfo.setStatus(mApi.SendDHCPGetStatusCommand());
			
		}  catch (DhcpException e) {
			bRet = false;	
			
			// DhcpExceptionString turns the device-side DHCP error code into readable text, and
			// the modal dialog blocks until the user dismisses it.
			JOptionPane jop =new JOptionPane(DhcpExceptionString.getDescription(e.getErrorCode()),JOptionPane.ERROR_MESSAGE);		
			JDialog db=jop.createDialog(mMF,"DHCP");
					db.setVisible(true);
					
					
		}
		catch (IOException e) {
			System.out.println("STATUS: Wan PVC Info **Unknown Exception:"+e.getMessage());
			bRet = false;
		}
		catch (HCPException hcpex) {
	        	 bRet =false;
	        	 // With a null title the exception manager shows no dialog. It still switches the
	        	 // main frame to the unreachable view on a socket timeout and prints the
	        	 // exception.
	        	 mMF.getExceptionManager().computeException(hcpex, null);
	    	}	
		if (bRet) {
			
			System.out.println("dhcp ifname: <"+dhcpInfo.getIfNameStr()+">");
						
			setStartIp (dhcpInfo.getStartIpStr());
			setEndIp(dhcpInfo.getEndIpStr());
			setSubnetMask(dhcpInfo.getNetmaskStr());
			setGateway(dhcpInfo.getGatewayStr());
			setPrimaryDNS(dhcpInfo.getDnsStr());
			setSecondaryDNS(dhcpInfo.getSecondaryDnsStr());
			setLeaseTime(dhcpInfo.getLeasetimeStr());
			
			System.out.println ("DHCP SERVER STATUS :" +dhcpInfo.getStatus());
			
			// Status 1 means the server is running, so the button offers the opposite action. Any
			// other value, for example 0, makes the button show Enable.
			if (dhcpInfo.getStatus() == 1) {
				EnableDisableButton.setText("Disable");
				System.out.println ("DHCP is enabled");
			}
			else {
				EnableDisableButton.setText("Enable");
				System.out.println ("DHCP is disabled");
			}
		
		}
		return bRet;
	}
	
	/**
	 * WriteDhcpPanelToFlash
	 *  builds the DHCP subnet from the panel fields and sends it to the modem
	 *
	 */
	boolean WriteDhcpPanelToFlash (String ifNameStr, String ifIpAddr) 
	{
		// Stays true unless sending the subnet throws. An address derivation failure returns false
		// earlier, and in that case nothing is sent.
		boolean bRet=true;
		DhcpInfo dhcpInfo = new DhcpInfo ();
				
		dhcpInfo.setStartipStr(getStartIp());
		dhcpInfo.setEndipStr(getEndIp());
		dhcpInfo.setNetmaskStr(getSubnetMask());
		try {
			// Both derived addresses are computed from the start address. If either cannot be
			// computed, the method returns false at once without showing a dialog.
			dhcpInfo.setBroadcastStr(symevan.Utils.getBroadcastIP(getStartIp()));
			dhcpInfo.setSubnetStr(symevan.Utils.getSubnetIP(getStartIp(),getSubnetMask()));
		} catch (UtilsException e) {
			return false;
		}
       		
		dhcpInfo.setGatewayStr(getGateway());
		dhcpInfo.setDnsStr(getPrimaryDNS());
		dhcpInfo.setSecondaryDnsStr(getSecondaryDNS());
		dhcpInfo.setLeasetimeStr(getLeaseTime());
		
		dhcpInfo.setIfNameStr(ifNameStr);
		// The interface address arrives as a string and is converted to the byte form that the
		// subnet object stores.
		dhcpInfo.setIpAddr(symevan.Utils.stringToShortByteArray(ifIpAddr));
		
		// The status sent mirrors the button text: while it shows Enable the server is taken as
		// off and 0 is sent, and while it shows Disable, 1 is sent.
		if (EnableDisableButton.getText().equalsIgnoreCase("Enable"))
			dhcpInfo.setStatus((short)0);
		else
			dhcpInfo.setStatus((short)1);
	
		
		try {
			mApi.SendDHCPSetSubnetCommand(dhcpInfo);
			
			
		} catch (DhcpException e) {
			bRet = false;
			
			JOptionPane jop =new JOptionPane(DhcpExceptionString.getDescription(e.getErrorCode()),JOptionPane.ERROR_MESSAGE);		
			JDialog db=jop.createDialog(mMF,"DHCP");
					db.setVisible(true);
					
					
		}
		catch (IOException e) {
			System.out.println("STATUS: DHCP **Unknown Exception:"+e.getMessage());
			bRet = false;
		}
		catch (HCPException hcpex) {
	        	 // Unlike the refresh path, this path gives the exception manager a title, so HCP
	        	 // errors also appear in a dialog titled DHCP.
	        	 bRet =false;
	        	 mMF.getExceptionManager().computeException(hcpex, "DHCP");
	    	}	
		return bRet;
	}
	
	/**
	 * EnableDisableDHCPServer
	 *  starts or stops the DHCP server of the modem according to cmdStr
	 *
	 */
	boolean EnableDisableDHCPServer (String cmdStr) 
	{
		// Returns true only when the matching start or stop request completes without throwing.
		boolean bRet=true;

		 
		try {
			
			// The match ignores case. Any other command, for example "restart", returns false
			// before anything is sent.
			if (cmdStr.equalsIgnoreCase("enable"))
				mApi.SendDHCPStartServerCommand();
			else if (cmdStr.equalsIgnoreCase("disable"))
				mApi.SendDHCPStopServerCommand();
			else
				return false;
			
		} catch (DhcpException e) {
			bRet = false;
			
			JOptionPane jop =new JOptionPane(DhcpExceptionString.getDescription(e.getErrorCode()),JOptionPane.ERROR_MESSAGE);		
			JDialog db=jop.createDialog(mMF,"DHCP");
					db.setVisible(true);
					
					
		}
		catch (IOException e) {
			System.out.println("STATUS: DHCP **Unknown Exception:"+e.getMessage());
			bRet = false;
		}
		catch (HCPException hcpex) {
	        	 bRet =false;
	        	 mMF.getExceptionManager().computeException(hcpex, "DHCP");
	    	}	
		return bRet;
	}
	
	/**
	 * Null layout: every component is placed with absolute bounds, so moving or resizing one means
	 * editing its rectangle here. Labels sit at x=20 and fields at x=160, on rows mostly 22 to 24
	 * pixels apart.
	 */
	void jbInit() throws Exception {
		border1 = BorderFactory.createLineBorder(SystemColor.desktop,2);
		dhcpSrvLabel.setFont(new java.awt.Font("Dialog",1,14));
		dhcpSrvLabel.setForeground(Color.blue);
		dhcpSrvLabel.setText("DHCP SERVER CONFIGURATION");
		dhcpSrvLabel.setBounds(new Rectangle(84,4,240,17));
		this.setBackground(Color.lightGray);
		this.setBorder(border1);
		this.setLayout(null);
		startIPAddressLabel.setText("Starting IP Address:");
		startIPAddressLabel.setBounds(new Rectangle(20,32,130,17));
		endIPAddressLabel.setText("End IP Address : ");
		endIPAddressLabel.setBounds(new Rectangle(20,56,130,17));
		subnetLabel.setText("Subnet mask : ");
		subnetLabel.setBounds(new Rectangle(20,80,130,17));
		gatewayLabel.setText("Gateway : ");
		gatewayLabel.setBounds(new Rectangle(20,103,130,17));
		primaryDNSLabel.setText("Primary DNS : ");
		primaryDNSLabel.setBounds(new Rectangle(20,127,130,17));
		secondrayDNSLabel.setText("Secondary DNS :");
		secondrayDNSLabel.setBounds(new Rectangle(20,149,130,17));
		leaseLabel.setText("Lease ( in days ) : ");
		leaseLabel.setBounds(new Rectangle(20,167,130,17));
		startIPAddress_valTextField.setText("");
		startIPAddress_valTextField.setBounds(new Rectangle(160,28,100,21));
		endIPAddress_valTextField.setText("");
		endIPAddress_valTextField.setBounds(new Rectangle(160,52,100,21));
		subnet_valTextField.setText("");
		subnet_valTextField.setBounds(new Rectangle(160,76,100,21));
		gateway_valTextField.setText("");
		gateway_valTextField.setBounds(new Rectangle(160,99,100,21));
		primaryDNS_valTextField.setText("");
		primaryDNS_valTextField.setBounds(new Rectangle(160,123,100,21));
		secondaryDNS_valTextField.setText("");
		secondaryDNS_valTextField.setBounds(new Rectangle(160,145,100,21));
		lease_valTextField.setToolTipText("");
		lease_valTextField.setSelectionEnd(2);
		lease_valTextField.setText("");
		lease_valTextField.setBounds(new Rectangle(160,167,100,21));
		
		
		EnableDisableButton.setBounds(new Rectangle(280,165,85,23));
		// The initial text Enable means the panel treats the server as stopped until a refresh
		// reports otherwise.
		EnableDisableButton.setText("Enable");
		EnableDisableButton.addActionListener(new DhcpConfPanel_EnableDisableButton_actionAdapter(this));
		
		
		this.add(startIPAddressLabel, null);
		this.add(startIPAddress_valTextField, null);
		this.add(endIPAddress_valTextField, null);
		this.add(endIPAddressLabel, null);
		this.add(subnet_valTextField, null);
		this.add(subnetLabel, null);
		this.add(gateway_valTextField, null);
		this.add(gatewayLabel, null);
		this.add(primaryDNSLabel, null);
		this.add(primaryDNS_valTextField, null);
		this.add(secondrayDNSLabel, null);
		this.add(secondaryDNS_valTextField, null);
		this.add(dhcpSrvLabel, null);

		
		this.add(lease_valTextField, null);
		this.add(leaseLabel, null);

		this.add(EnableDisableButton, null);
	}
	/**
	 * Sends the action the button shows and flips the label only if that request succeeded, so
	 * after a failure the label still matches the last known state.
	 */
	void EnableDisableButton_actionPerformed(ActionEvent e) 
    {
    	if (EnableDisableButton.getText().equalsIgnoreCase ("Enable")) {
    			if (EnableDisableDHCPServer ("Enable")) {
    				EnableDisableButton.setText("Disable");
    			}
    	}
    	else {
    		if (EnableDisableDHCPServer ("Disable")) {
    			EnableDisableButton.setText("Enable");
    		}
    	}
    }
	
}
