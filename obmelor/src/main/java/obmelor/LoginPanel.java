/*
 * Login form that takes an admin user name and password, plus an IP address held in a hidden,
 * disabled field with a preset default. Pressing Login starts a CreateMainFrame thread and gives
 * it those three values, this panel, the hosting dialog and the MainFrame; the handler returns
 * once the thread has started. The HCPCommand is public and static, so each constructor replaces
 * the instance that every LoginPanel shares. The no-argument constructor builds no components at
 * all.
 */
package obmelor;

import symevan.HCPCommand;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class LoginPanel extends JPanel 
{
  private short mSessionId;
  private Border border1;
  private JLabel userNameLabel = new JLabel();
  private JLabel passwordLabel = new JLabel();
  private JLabel ipAddressLabel = new JLabel();
  private JTextField userName_valTextField = new JTextField();
  private JPasswordField Password_valField = new JPasswordField();
  private JTextField ipAddress_valTextField = new JTextField();
  private JButton loginButton = new JButton();
  /**
   * The dialog that hosts this panel; it is passed on to each CreateMainFrame thread.
   */
  JDialog	mJFCaller;
  /**
   * Replaced on every click; earlier threads are not kept or stopped.
   */
  CreateMainFrame mainFrameThread;
  JTextArea jTextNote1 = new JTextArea();
  public	static HCPCommand  mApi;
  private MainFrame mMF = null;
  
  /**
   * Leaves the fields without bounds or text, adds nothing to the panel, and leaves the shared
   * mApi as it was.
   */
  public LoginPanel()
  {
  }
  
  public LoginPanel(JDialog caller, HCPCommand api)
  {
    mJFCaller = caller;
    mApi = api;
    // mApi is used here, outside the try, so a null api throws before jbInit runs.
    System.out.println("LoginPanel Constructor->sID "+mApi.GetSessionID());
    try
    {
      jbInit();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  public LoginPanel(JDialog caller, HCPCommand api, MainFrame mf)
  {
    mJFCaller = caller;
    mApi = api;    
    mMF = mf;
    System.out.println("LoginPanel Constructor->sID "+mApi.GetSessionID());
    try
    {
      jbInit();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  
  void jbInit() throws Exception
  {
    border1 = BorderFactory.
      createLineBorder(SystemColor.
                       desktop,2);
    userNameLabel.setForeground(SystemColor.black);
    userNameLabel.setText("Admin User Name : ");
    userNameLabel.setBounds(new Rectangle(62, 31, 95, 17));
    this.setBorder(border1);
    this.setLayout(null);
    passwordLabel.setForeground(SystemColor.black);
    passwordLabel.setText("Password : ");
    passwordLabel.setBounds(new Rectangle(62, 69, 81, 17));
    ipAddressLabel.setEnabled(false);
    ipAddressLabel.setForeground(SystemColor.menu);
    ipAddressLabel.setText("IP Address : ");
    ipAddressLabel.setVisible(false);
    ipAddressLabel.setBounds(new Rectangle(78, 107, 81, 17));
    userName_valTextField.setNextFocusableComponent(Password_valField);
    userName_valTextField.setText("root");
    userName_valTextField.setBounds(new Rectangle(177, 27, 112, 21));
    Password_valField.setNextFocusableComponent(loginButton);
    Password_valField.setText("");

    Password_valField.setBounds(new Rectangle(177, 65, 112, 21));
    ipAddress_valTextField.setEnabled(false);
    ipAddress_valTextField.setVisible(false);
    ipAddress_valTextField.setText("192.168.1.1");
    ipAddress_valTextField.setBounds(new Rectangle(193, 103, 112, 21));
    loginButton.setBounds(new Rectangle(133, 112, 79, 27));
    loginButton.setNextFocusableComponent(userName_valTextField);
    loginButton.setText("Login");
    loginButton.addActionListener(new LoginPanel_loginButton_actionAdapter(this));
    jTextNote1.setBackground(Color.lightGray);
    jTextNote1.setDisabledTextColor(Color.gray);
    jTextNote1.setSelectedTextColor(Color.gray);

    jTextNote1.setText("Enter Admin username / password and\npress login to continue.\n");
    jTextNote1.setEditable(false);
    jTextNote1.setBounds(new Rectangle(25, 155, 300, 55));
    this.add(ipAddressLabel, null);
    this.add(ipAddress_valTextField, null);
    this.add(userNameLabel, null);
    this.add(passwordLabel, null);
    this.add(Password_valField, null);
    this.add(userName_valTextField, null);
    this.add(loginButton, null);
    this.add(jTextNote1, null);
  }
  
  public void setSessionId(short sId)
	{
    mSessionId = sId;
  } 
	
  public void setUserName(String usrName)	
	{
    userName_valTextField.setText(usrName);
  }
	
  public String getUserName()
	{
    return (userName_valTextField.
			getText());
  }
    
  public void setIPAddress(String ipAddr)
	{
    ipAddress_valTextField.setText(ipAddr);
  }
  
  public String getIPAddress()
	{
    return (ipAddress_valTextField.
			getText());
  }
	
  public void setPassword(String pass)
	{
    Password_valField.setText(pass);
  }
  
  /**
   * JPasswordField.getText is deprecated; it returns the typed characters as a String.
   */
  public String getPassword()
	{
    return (Password_valField.
			getText());
  }
  
  /**
   * Each click builds and starts another thread from whatever the fields hold at that moment.
   */
  void loginButton_actionPerformed(ActionEvent e)
	{
    mainFrameThread = new            
      CreateMainFrame(getUserName(),getPassword(),getIPAddress(),
                      this, mJFCaller, mMF);
    System.out.println("before calling start - session id "+mApi.GetSessionID());
    mainFrameThread.start();
  }
}
