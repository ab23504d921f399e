/*
 * Lays out a bordered panel for a ping request: a bold blue title, a label and field for a host
 * name or IP address prefilled with a default, and a Submit button, all at fixed positions. jbInit
 * runs once from the constructor, and any exception it throws is printed rather than passed on.
 */
package obmelor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

//
//	:Filename: 		PingPanel.java
//	
//	: Description: This class is used to provide UI components
//				for applications to perform "Ping" test for a given IP address or
//				a Host Name.
//				
public class PingPanel extends JPanel {
	private Border border1;
	private JLabel pingLabel = new JLabel();
	private JLabel hostLabel = new JLabel();
	private JTextField host_valTextField = new JTextField();
	private JButton submitButton = new JButton();
	public PingPanel() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	void jbInit() throws Exception {
		border1 =
			BorderFactory.createLineBorder(SystemColor.desktop, 2);
		// Style 1 is Font.BOLD, so the title is 14-point bold Dialog.
		pingLabel.setFont(new Font("Dialog", 1, 14));
		pingLabel.setForeground(Color.blue);
		pingLabel.setText("PING  ");
		pingLabel.setBounds(new Rectangle(178, 2, 44, 17));
		setBorder(border1);
		// With a null layout, each setBounds call sets the component's final place and size.
		setLayout(null);
		hostLabel.setText("Host name or IP Address : ");
		hostLabel.setBounds(new Rectangle(22, 26, 149, 17));
		host_valTextField.setText("192.168.30.3");
		host_valTextField.setBounds(new Rectangle(211, 22, 102, 21));
		submitButton.setBounds(new Rectangle(161, 57, 79, 27));
		submitButton.setText("Submit");
		add(pingLabel, null);
		add(hostLabel, null);
		add(host_valTextField, null);
		add(submitButton, null);
	}
}
