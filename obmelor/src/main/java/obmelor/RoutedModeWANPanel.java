/*
 * Builds a fixed-position panel with labelled IP address and subnet mask fields for routed WAN
 * mode. The constructor lays out the four components once through jbInit, and prints rather than
 * throws any exception. Callers read and write both values as strings through pass-through
 * accessors, and can enable or disable both fields together.
 */
package obmelor;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;

//
//	:Filename: 		RoutedModeWANPanel.java
//	
//	: Description:	This class is used to provide all the UI components 
//					for the Bridge Routed Parameters configuration like IP address, 
//					Subnet mask in Routed mode. These UI components are housed 
//					in a UI container JPanel.
//
public class RoutedModeWANPanel extends JPanel {
	private JLabel wanIPAddressLabel = new JLabel();
	private JLabel wanSubnetMaskLabel = new JLabel();
	private IPTextField wanIPAddress_valTextField =
		new IPTextField("WAN IP Address");
	private IPTextField wanSubnetMask_valTextField =
		new IPTextField("WAN Subnet");
	public RoutedModeWANPanel() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	void jbInit() throws Exception {
		wanIPAddressLabel.setText("WAN IP Address:");
		wanIPAddressLabel.setBounds(new Rectangle(39, 20, 120, 17));
		setBackground(Color.lightGray);
		// With a null layout, the setBounds rectangles are the final positions and sizes.
		setLayout(null);
		wanSubnetMaskLabel.setText("WAN Subnet Mask:");
		wanSubnetMaskLabel.setBounds(new Rectangle(39, 52, 120, 17));
		wanIPAddress_valTextField.setBounds(new Rectangle(180, 18, 100, 21));
		wanSubnetMask_valTextField.setBounds(new Rectangle(180, 52, 100, 21));
		add(wanIPAddressLabel, null);
		add(wanIPAddress_valTextField, null);
		add(wanSubnetMask_valTextField, null);
		add(wanSubnetMaskLabel, null);
	}
	/**
	 * The text goes straight into the field; this class does no checking.
	 */
	public void setIpAddress(String ipStr) {
		wanIPAddress_valTextField.setText(ipStr);
	}
	public String getIpAddress() {
		return wanIPAddress_valTextField.getText();
	}
	public void setSubnetMask(String maskStr) {
		wanSubnetMask_valTextField.setText(maskStr);
	}
	public String getSubnetMask() {
		return wanSubnetMask_valTextField.getText();
	}
	/**
	 * Both fields change together, while the labels stay enabled.
	 */
	public void disableIPandSubnetFields() {
		wanSubnetMask_valTextField.setEnabled(false);
		wanIPAddress_valTextField.setEnabled(false);
	}
	public void enableIPandSubnetFields() {
		wanSubnetMask_valTextField.setEnabled(true);
		wanIPAddress_valTextField.setEnabled(true);
	}
}
