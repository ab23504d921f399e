/*
 * Builds a fixed-position panel for PPPoE settings: authentication, user name, password, dialing
 * mode and idle timeout, each with a label. The constructor lays out and adds the components once
 * through jbInit, and prints any exception rather than throwing it. Callers pass values in and out
 * as strings. The two combo boxes convert between their selected index and "CHAP"/"PAP" or
 * "AUTO"/"DIRECT", and the text fields pass their contents through unchanged.
 */
package obmelor;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

//
//	:Filename: 		PPPoEModeWANPanel.java
//	
//	: Description:	This class is used to provide all the UI components 
//					for the PPPoE Parameters configuration like authentication,
//					user name, password, dialing mode and idle timeout.
//					These UI components are housed in a UI container JPanel.
//
public class PPPoEModeWANPanel extends JPanel {
	private JPasswordField PasswordField = new JPasswordField();
	private JLabel passwordLabel = new JLabel();
	private JLabel userNameLabel = new JLabel();
	private JTextField UserName_valTextField = new JTextField();
	private JLabel athenticationLabel = new JLabel();
	private JComboBox authenticationComboBox = new JComboBox();
	private JLabel dialingModeLabel = new JLabel();
	private JComboBox dialingModeComboBox = new JComboBox();
	private JLabel idleTimeOutLabel = new JLabel();
	/**
	 * jbInit seeds this field with "2", which its label gives in minutes.
	 */
	private NumberTextField idleTimoutTextField =
		new NumberTextField("Timeout", 5);
	public PPPoEModeWANPanel() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	void jbInit() throws Exception {
		authenticationComboBox.setBounds(new Rectangle(108, 7, 90, 21));
		athenticationLabel.setBounds(new Rectangle(6, 11, 130, 17));
		athenticationLabel.setText("Authentication: ");
		// These addItem calls set the indices that setAuthentication and getAuthentication depend
		// on: CHAP is index 0 and PAP is index 1, so reordering them would swap the values written
		// and read.
		authenticationComboBox.addItem("CHAP");
		authenticationComboBox.addItem("PAP");
		UserName_valTextField.setToolTipText("");
		UserName_valTextField.setText("");
		UserName_valTextField.setBounds(new Rectangle(108, 38, 90, 21));
		userNameLabel.setBounds(new Rectangle(6, 42, 77, 17));
		userNameLabel.setText("User Name:");
		passwordLabel.setBounds(new Rectangle(6, 73, 77, 17));
		passwordLabel.setText("Password:");
		PasswordField.setToolTipText("");
		PasswordField.setText("");
		PasswordField.setBounds(new Rectangle(108, 69, 90, 21));
		setBackground(Color.lightGray);
		setLayout(null);
		dialingModeLabel.setText("Dialing Mode:");
		dialingModeLabel.setBounds(new Rectangle(205, 42, 95, 17));
		dialingModeComboBox.setBounds(new Rectangle(300, 38, 74, 21));
		// AUTO must stay at index 0 and DIRECT at index 1 for setDialingMode and getDialingMode.
		dialingModeComboBox.addItem("AUTO");
		dialingModeComboBox.addItem("DIRECT");
		dialingModeComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialingModeComboBox1_actionPerformed(e);
			}
		});
		idleTimeOutLabel.setText("Idle Timeout (mn):");
		idleTimeOutLabel.setBounds(new Rectangle(205, 72, 115, 17));
		idleTimoutTextField.setToolTipText("");
		idleTimoutTextField.setText("2");
		idleTimoutTextField.setBounds(new Rectangle(320, 68, 40, 21));
		add(athenticationLabel, null);
		add(authenticationComboBox, null);
		add(userNameLabel, null);
		add(UserName_valTextField, null);
		add(passwordLabel, null);
		add(PasswordField, null);
		add(dialingModeLabel, null);
		add(idleTimeOutLabel, null);
		add(dialingModeComboBox, null);
		add(idleTimoutTextField, null);
	}
	void dialingModeComboBox1_actionPerformed(ActionEvent e) {

	}
	public void setAuthentication(String authStr) {
		// Matching ignores case, and any other string selects PAP; for example, "chap" selects
		// index 0 and "MSCHAP" selects index 1. A null argument throws NullPointerException.
		if (authStr.equalsIgnoreCase("CHAP"))
			authenticationComboBox.setSelectedIndex(0);
		else
			authenticationComboBox.setSelectedIndex(1);
	}
	public String getAuthentication() {
		// Only index 0 gives "CHAP"; any other index, including -1 when nothing is selected, gives
		// "PAP".
		if (authenticationComboBox.getSelectedIndex() == 0)
			return "CHAP";
		return "PAP";
	}
	public void setUserName(String userStr) {
		UserName_valTextField.setText(userStr);
	}
	public String getUserName() {
		return UserName_valTextField.getText();
	}
	public void setPassword(String passwordStr) {
		PasswordField.setText(passwordStr);
	}
	public String getPassword() {
		return PasswordField.getText();
	}
	public void setDialingMode(String modeStr) {
		// Follows the same rule as setAuthentication: "auto" in any case selects AUTO, anything
		// else selects DIRECT, and null throws.
		if (modeStr.equalsIgnoreCase("AUTO"))
			dialingModeComboBox.setSelectedIndex(0);
		else
			dialingModeComboBox.setSelectedIndex(1);
	}
	public String getDialingMode() {
		if (dialingModeComboBox.getSelectedIndex() == 0)
			return "AUTO";
		return "DIRECT";
	}
	public void setIdleTimeout(String timeStr) {
		// The value is stored as text; this class does no numeric conversion.
		idleTimoutTextField.setText(timeStr);
	}
	public String getIdleTimeout() {
		return idleTimoutTextField.getText();
	}
}
