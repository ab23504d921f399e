/*
 * Holds the PPPoA login settings: an authentication choice, a user name and a password, each
 * placed by absolute bounds. Callers load values with the setters and read them back with the
 * getters. The combo box index carries the authentication choice: index 0 means CHAP, and any
 * other index means PAP. Both setAuthentication and getAuthentication depend on the order in which
 * the items are added in jbInit.
 */
package obmelor;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class PPPoAModeWANPanel extends JPanel
{
   private JLabel userNameLabel = new JLabel();
   private JTextField UserName_valTextField = new JTextField();
   private JLabel passwordLabel = new JLabel();
   /**
    * Holds the two items added in jbInit, in the order the accessors assume.
    */
   private JComboBox authenticationComboBox = new JComboBox();
   private JLabel athenticationLabel = new JLabel();
   private JPasswordField PasswordField = new JPasswordField();

  public PPPoAModeWANPanel()
  {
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
    userNameLabel.setText("User Name:");
    userNameLabel.setBounds(new Rectangle(6, 42, 77, 17));
    this.setBackground(Color.lightGray);
    // Null layout, so every field gets explicit bounds below.
    this.setLayout(null);
    UserName_valTextField.setToolTipText("");
    UserName_valTextField.setText("");
    UserName_valTextField.setBounds(new Rectangle(108, 38, 90, 21));
    passwordLabel.setText("Password:");
    passwordLabel.setBounds(new Rectangle(6, 73, 77, 17));
    authenticationComboBox.setBounds(new Rectangle(108, 7, 90,
      21));
    athenticationLabel.setText("Authentication:");
    // CHAP must be added first and PAP second, because the accessors map index 0 to CHAP and every
    // other index to PAP.
    authenticationComboBox.addItem("CHAP");
    authenticationComboBox.addItem("PAP");
    athenticationLabel.setBounds(new Rectangle(6, 11, 130, 17));
    
    PasswordField.setToolTipText("");
    PasswordField.setText("");
    PasswordField.setBounds(new Rectangle(108, 69, 90, 21));
    
    this.add(athenticationLabel, null);
    this.add(authenticationComboBox, null);
    this.add(UserName_valTextField, null);
    this.add(userNameLabel, null);
    this.add(PasswordField, null);
    this.add(passwordLabel, null);

   }

  /****************************************************
   * Method to Set up the autentication combo box
   * this.setAuthentication(String CHAP or PAP)
   *****************************************************/
   public void setAuthentication(String authStr)
   {
     // The match ignores case, so "chap" selects CHAP and any other string, even an unknown one,
     // selects PAP; a null argument throws NullPointerException.
     if(authStr.equalsIgnoreCase("CHAP"))
     {
       authenticationComboBox.setSelectedIndex(0);
     }
     else
     {
       authenticationComboBox.setSelectedIndex(1);
     }
   }

  /****************************************************
   * Method to get the current selected authentication
   * return String PAP or CHAP
   *****************************************************/
   public String getAuthentication()
   {
     // An index of -1, meaning nothing is selected, also reports PAP.
     if(authenticationComboBox.getSelectedIndex() == 0)
     {
       return "CHAP";
     }
     else
     {
       return "PAP";
     }
   }

   /****************************************************
   * Method to Set the User name in the UserName
   * Field
   *****************************************************/
   public void setUserName(String userStr)
   {
     // Replaces the whole field content; passing null clears the field.
     UserName_valTextField.setText(userStr);
   }

   /****************************************************
   * Method to get the User name from the UserName
   * Field
   *****************************************************/
   public String getUserName()
   {
     return UserName_valTextField.getText();
   }

   /****************************************************
   * Method to Set the Password in the Password
   * Field
   *****************************************************/
   public void setPassword(String passwordStr)
   {
      // Replaces the password field content with the given string.
      PasswordField.setText(passwordStr);
   }

   /****************************************************
   * Method to get the Password from the Password
   * Field
   *****************************************************/
   public String getPassword()
   {
     // Reads the password through JPasswordField.getText, so it comes back as a String and not as
     // the char[] that getPassword returns.
     return PasswordField.getText();
   }

}
