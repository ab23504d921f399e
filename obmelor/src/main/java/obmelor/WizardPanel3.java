/*
 * Builds a Swing form that collects a PPP user name and a password typed twice, checks it, and
 * copies the values into a DefaultConfig. The constructor stores the HCPCommand and calls jbInit,
 * which places every component at fixed pixel bounds on a panel with no layout manager. A caller
 * is expected to call validateUserInput before reading the values through getPPP_Username and
 * getPPP_Password, or pushing them into a config through the two setConfig methods.
 */
package obmelor;

import symevan.DefaultConfig;
import symevan.HCPCommand;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class WizardPanel3 extends JPanel
{
    private HCPCommand mApi;
    private JTextArea messageTextArea = new JTextArea();
    private JLabel stepLabel = new JLabel();
    private JLabel titelLabel = new JLabel();
    private JLabel passwordLabel = new JLabel();
    private JTextField userName_valTextField = new JTextField();
    private JLabel userNameLabel = new JLabel();
    private JPasswordField Password_valField = new JPasswordField();
     JPasswordField confPassword_valField = new JPasswordField();
    JLabel confPasswordLabel1 = new JLabel();

    /**
     * An exception thrown while building the form is printed and swallowed, so the constructor can
     * return a partly built panel.
     */
    public WizardPanel3(HCPCommand api)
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
    void jbInit() throws Exception
    {
        titelLabel.setBounds(new Rectangle(33, 46, 135, 17));
        titelLabel.setText("PPP Configuration ");
        titelLabel.setForeground(SystemColor.inactiveCaptionText);
        titelLabel.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
        stepLabel.setBounds(new Rectangle(15, 11, 65, 17));
        stepLabel.setText("Step 3");
        stepLabel.setToolTipText("");
        stepLabel.setForeground(SystemColor.inactiveCaptionText);
        stepLabel.setFont(new java.awt.Font("Dialog", Font.BOLD | Font.ITALIC, 16));

        messageTextArea.setBounds(new Rectangle(32, 182, 326, 73));
        messageTextArea.setText("Messages related to PPP configuration.");
        messageTextArea.setBackground(SystemColor.activeCaption);
        messageTextArea.setForeground(SystemColor.inactiveCaptionText);
        this.setBackground(SystemColor.activeCaption);
        this.setBorder(BorderFactory.createEtchedBorder());
        // With no layout manager, components appear only where their setBounds calls put them and
        // are not resized when the panel changes size.
        this.setLayout(null);
           
           passwordLabel.setForeground(SystemColor.menu);
           passwordLabel.setText("Password : ");
           passwordLabel.setBounds(new Rectangle(65, 111, 81, 17));
           userName_valTextField.setText("");
           userName_valTextField.setBounds(new Rectangle(180, 74, 112, 21));
           userNameLabel.setForeground(SystemColor.menu);
           userNameLabel.setText("User Name : ");
           userNameLabel.setBounds(new Rectangle(65, 78, 81, 17));
           Password_valField.setText("");
           Password_valField.setBounds(new Rectangle(180, 107, 112, 21));
           confPassword_valField.setBounds(new Rectangle(179, 140, 112, 21));
           confPassword_valField.setText("");
           confPasswordLabel1.setBounds(new Rectangle(64, 144, 104, 17));
           confPasswordLabel1.setText("Confirm Password : ");
           confPasswordLabel1.setForeground(SystemColor.menu);
           this.add(stepLabel, null);
        this.add(titelLabel, null);
        this.add(userNameLabel, null);
        this.add(userName_valTextField, null);
        this.add(messageTextArea, null);
        this.add(Password_valField, null);
        this.add(passwordLabel, null);
        this.add(confPassword_valField, null);
        this.add(confPasswordLabel1, null);
    }

    /**
     * Checks run in order (user name, password, confirmation) and return false at the first empty
     * field without any message. The last check needs an exact match, so "abc" against "abc "
     * fails because the trailing space counts. Only a mismatch prints a message, and it goes to
     * standard output, not to the panel's message area.
     */
    public boolean validateUserInput()
    { 
        if (userName_valTextField.getText().length() == 0) return (false);
        if (Password_valField.getText().length() == 0) return (false);
        if (confPassword_valField.getText().length() == 0) return (false);
        if (!confPassword_valField.getText().equals(Password_valField.getText())){
            System.out.println("PPP password confirmation does not match");
            return(false);
        }
        return (true);
    }
    
    /**
     * Returns the text exactly as typed, untrimmed, so it can be empty unless validateUserInput
     * passed first.
     */
    public String getPPP_Username()
    {
        return(userName_valTextField.getText());
    }
    /**
     * Reads the password as a String from the field's text.
     */
    public String getPPP_Password()
    {
        return(Password_valField.getText());
    }
    /**
     * Copies the current user name into dfConf; dfConf must not be null because it is dereferenced
     * directly.
     */
    public void setConfigPPP_Username(DefaultConfig dfConf )
    {        
        dfConf.setPPPUsername( getPPP_Username() );        
    }
    /**
     * Copies the current password into dfConf the same way; dfConf must not be null.
     */
    public void setConfigPPP_Password( DefaultConfig dfConf )
    {        
        dfConf.setPPPPassword( getPPP_Password() );        
    }
}
