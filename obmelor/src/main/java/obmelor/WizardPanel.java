/*
 * Runs a setup wizard as a small state machine kept in wizCnt: 0 is the launch screen, 1 is router
 * detection, 2 is the ADSL link check and 3 is PPP credential entry. The launch, next and back
 * handlers move between these states by showing or hiding the overlapping step panels and buttons.
 * At step 2 the code reads config.ini into m_defaultConfig through mApi. PPPoE and PPPoA setups go
 * on to step 3 to collect a username and password, and other setups are uploaded at once.
 * LoadConfigToModem does the upload and turns each library exception into a modal error dialog. A
 * successful upload returns the wizard to the launch screen.
 */
package obmelor;

import symevan.ADSLMon;
import symevan.AUTHException;
import symevan.BridgeException;
import symevan.CMVException;
import symevan.DefaultConfig;
import symevan.DhcpException;
import symevan.HCPCommand;
import symevan.HCPException;
import symevan.LANSetupException;
import symevan.UtilsException;
import symevan.WANSetupException;

import java.awt.BorderLayout;
import java.awt.Color;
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

/**
 * <p>Description: Setup Wizard panel</p>
 */
public class WizardPanel extends JPanel {

  private Border border1;
  
  final int numWizardPanels = 3; //not counting the launch panel
  private WizardPanel1 wizPanel1;
  private WizardPanel2 wizPanel2;
  private WizardPanel3 wizPanel3;
  /**
   * 0 means the launch screen and 1 to 3 mean the step panel on show. Only
   * launchWizardButton_actionPerformed moves it away from 0; the next and back handlers move it
   * between steps or back to 0.
   */
  private int wizCnt = 0;// 0 means not started
  
	/**
	 * Starts as an empty DefaultConfig and is replaced by each successful readConfigFile. In step
	 * 3 it also receives the PPP credentials before LoadConfigToModem uploads it and
	 * WriteConfigFile saves it.
	 */
	private DefaultConfig m_defaultConfig = new DefaultConfig();
  private JButton nextButton = new JButton();
  private JButton backButton = new JButton();
  private JButton launchWizardButton = new JButton();
  /**
   * jbInit gives it the same bounds as the step panels, so it fills that area only while wizCnt is
   * 0 and is hidden whenever a step is shown.
   */
  private NotePanel notePanel = new NotePanel (6, 327, 385, 58);
  private JTextArea Status_TextArea = new JTextArea();
  /**
   * Only the api constructors set this. Detection, config reading and upload all call it, so the
   * no-argument constructor leaves a panel those actions can't use.
   */
  private HCPCommand mApi;
  private BorderLayout borderLayout1 = new BorderLayout();
	/**
	 * Used as the parent of error dialogs and as the source of the exception manager. The
	 * HCPException branches call it directly, so they need the two-argument constructor.
	 */
	private MainFrame mMF = null;
  
  /**
   * These texts go into the step 1 and step 2 panels through setMessage, depending on the
   * detection and ADSL results.
   */
  private String strDetected = "Router is detected, click Next to continue.";
	private String strNotDetected = "Router is NOT detected!";
  private String strRecommend = "\n Please make sure that the router is powered on.\n Refer to installtion guide for Ethernet\n connection instruction.\n";
  private String strAdslUp = "ADSL Link is Detected, click Next to continue\n";
  private String strAdslDown = "ADSL Link is not established. Refer to\ninstallation guide for instruction on\ninstalling phone filters and telephone\nline connection.";

  public WizardPanel() {
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public WizardPanel(HCPCommand api) {
    mApi = api;
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  
  /**
   * The only constructor that sets both mApi and mMF, which the detection, config and upload paths
   * need. jbInit errors are printed and not rethrown, so a failure leaves the panel partly built.
   */
  public WizardPanel(HCPCommand api, MainFrame mf) {
    mApi = api;
		mMF = mf;
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Uses absolute positioning throughout. The three step panels and notePanel share the rectangle
   * at (7, 8) sized 384x270, and the handlers keep only one of them visible at a time.
   */
  void jbInit() throws Exception {
    border1 = BorderFactory.createLineBorder(SystemColor.desktop, 2);
    this.setBorder(border1);
    this.setLayout(null);
    this.launchWizardButton.setBounds(new Rectangle(85, 382, 231, 27));
    this.launchWizardButton.setText("Launch Configuration Wizard");
    this.launchWizardButton.addActionListener(new
        WizardPanel_launchWizardButton_actionAdapter(this));
      launchWizardButton.setEnabled(true);
    this.nextButton.setBounds(new Rectangle(238, 311, 97, 27));
    this.nextButton.setText("NEXT >");
    // Next and Back stay hidden and disabled until the wizard is launched.
    nextButton.setVisible(false);
      nextButton.setEnabled(false);
    this.nextButton.addActionListener(new
        WizardPanel_nextButton_actionAdapter(this));
    this.backButton.setBounds(new Rectangle(57, 311, 97, 27));
    this.backButton.setText("< BACK");
    backButton.setVisible(false);
      backButton.setEnabled(false);
    this.backButton.addActionListener(new
        WizardPanel_backButton_actionAdapter(this));
    
    // WizardPanel1 gets no api because this class does the router detection itself and only passes
    // text to it.
    wizPanel1 = new WizardPanel1();
    wizPanel2 = new WizardPanel2(mApi);
    wizPanel3 = new WizardPanel3(mApi);
    wizPanel1.setBounds(new Rectangle(7, 8, 384, 270));
    wizPanel1.setLayout(null);
      wizPanel1.setVisible(false);
    wizPanel2.setBounds(new Rectangle(7, 8, 384, 270));
    wizPanel2.setLayout(null);
      wizPanel2.setVisible(false);
    wizPanel3.setBounds(new Rectangle(7, 8, 384, 270));
    wizPanel3.setLayout(null);
      wizPanel3.setVisible(false);
    
    Status_TextArea.setBackground(Color.lightGray);
    Status_TextArea.setFont(new Font("Microsoft Sans Serif", 0, 12));
    Status_TextArea.setEditable(false);
    Status_TextArea.setSelectedTextColor(Color.white);
    Status_TextArea.setText(" Please refer to the Hardware Installation\n Manual prior\nto performing Setup Wizard.\n\n Click \"Launch Configuration Wizard\" to proceed.");
    notePanel.setBorder(BorderFactory.createEtchedBorder());
    notePanel.setBounds(new Rectangle(7,8,384,270));
    notePanel.setLayout(borderLayout1);
    this.add(notePanel, null);
    notePanel.add(Status_TextArea, BorderLayout.CENTER);
    this.add(nextButton, null);
    this.add(backButton, null);
    this.add(wizPanel1, null);
    this.add(wizPanel2, null);
    this.add(wizPanel3, null);
    this.add(launchWizardButton, null);
  }

  /**
   * Returns true only when the library returns a config, which then replaces m_defaultConfig. On
   * any exception the previous config stays as it was and the method returns false. IOException
   * and other exceptions are only logged, while HCPException is passed to the exception manager
   * with a null title.
   */
  public boolean readConfigFile()
  {
    try{
      m_defaultConfig = mApi.ReadDefaultConfigFile("config.ini");
      return true;
    }
    catch (IOException iox) {
			System.out.println("*Got IOEXception" );
			iox.printStackTrace();
			return false;
    }
    catch (HCPException hcpx){
			mMF.getExceptionManager().computeException(hcpx, null);
      return false;
    }
    catch (Exception e)
    {
      System.out.println("***Got EXception:"+ e.toString());
      return false;
    }
    
  }
  
  /**
   * Saves m_defaultConfig to the same file readConfigFile loads, and returns the library's boolean
   * result unchanged.
   */
  public boolean WriteConfigFile()
  {
    return(mApi.WriteDefaultConfigFile("config.ini", m_defaultConfig));
  }

  /**
   * Uploads m_defaultConfig and returns true only if SetModemDefaultConfig throws nothing. For
   * each library error type, the matching *ExceptionString class builds the text of a modal
   * "Upload" dialog from the error code. The method returns false only after that dialog is
   * dismissed. The catch order compiles, which proves that no later exception type here is a
   * subclass of an earlier one.
   */
  public boolean LoadConfigToModem()
  {
    try 		{
					mApi.SetModemDefaultConfig(m_defaultConfig);
        }
    catch (IOException iox) {
			System.out.println("*Got IOEXception:" );
			iox.printStackTrace();
			return false;
    }
    catch (HCPException hcpEx) 
				{
					// Passes "Upload" to the exception manager, where readConfigFile passes null.
					mMF.getExceptionManager().computeException(hcpEx, "Upload");
					return false;
				}
    
		catch (WANSetupException wanEx) 
				{
					// An unmapped WAN code still produces a dialog, for example "Error: Unknown
					// WAN Exception 42" from the fallback in WANSetupExceptionString.
					System.out.println ("**Got HCPXception:" + wanEx.errStr);
					JOptionPane pane=new JOptionPane(
							WANSetupExceptionString.getDescription (wanEx.getErrorCode()), 
							JOptionPane.ERROR_MESSAGE);
					JDialog db = pane.createDialog(mMF,"Upload");
					db.setVisible(true);                        
					return false;
				}       
		catch (LANSetupException lanEx) 
				{
					System.out.println ("**Got lan exception:" + lanEx.errCode);
					JOptionPane pane=new JOptionPane(
							LANSetupExceptionString.getDescription (lanEx.getErrorCode()), 
							JOptionPane.ERROR_MESSAGE);
					JDialog db = pane.createDialog(mMF,"Upload");
					db.setVisible(true);                        
					return false;
				}       
		catch (DhcpException dhcpEx) 
				{
					System.out.println ("**Got dhcp exception:" + dhcpEx.errCode);
					JOptionPane pane=new JOptionPane(
							DhcpExceptionString.getDescription (dhcpEx.getErrorCode()), 
							JOptionPane.ERROR_MESSAGE);
					JDialog db = pane.createDialog(mMF,"Upload");
					db.setVisible(true);                        
					return false;
				}     
		catch (AUTHException authEx) 
				{	
					System.out.println ("**Got auth exception:" + authEx.errCode);
					JOptionPane pane=new JOptionPane(
							AUTHExceptionString.getDescription (authEx.getErrorCode()), 
							JOptionPane.ERROR_MESSAGE);
					JDialog db = pane.createDialog(mMF,"Upload");
					db.setVisible(true);                        
					return false;
				}      
		catch (UtilsException utilEx) 
				{
					System.out.println ("**Got utils exception:" + utilEx.errCode);
					JOptionPane pane=new JOptionPane(
							UtilsExceptionString.getDescription (utilEx.getErrorCode()), 
							JOptionPane.ERROR_MESSAGE);
					JDialog db = pane.createDialog(mMF,"Upload");
					db.setVisible(true);                        
					return false;
				}     
		catch (BridgeException bridgeEx) 
				{
					System.out.println ("**Got bridge exception:" + bridgeEx.errCode);
					JOptionPane pane=new JOptionPane(
							BridgeExceptionString.getDescription (bridgeEx.getErrorCode()), 
							JOptionPane.ERROR_MESSAGE);
					JDialog db = pane.createDialog(mMF,"Upload");
					db.setVisible(true);                        
					return false;
				}    
    return true;
  }

  
  /**
   * Moves the wizard forward one step from its current state. Each failure shows a message or
   * dialog and leaves wizCnt unchanged, so the user can fix the problem and press Next again. At
   * wizCnt 0 the button is hidden, so no branch runs.
   */
  void nextButton_actionPerformed(ActionEvent e) {
    System.out.println(""+wizCnt);
    // The inner if/else is complete, so the "else if (wizCnt == 2)" further down belongs to this
    // outer test and not to isRouterDetected.
    if (wizCnt == 1)
      if( isRouterDetected() )
        {
          wizPanel1.setEnabled(false);
          wizPanel1.setVisible(false);
          wizPanel2.setEnabled(true);
          wizPanel2.setVisible(true);
          wizCnt = 2;
          // isAdslUp may show its own modal dialog when the link is down, before the step 2
          // message is set.
          if(isAdslUp())
            wizPanel2.setMessage(strAdslUp);
          else
            wizPanel2.setMessage(strAdslDown);
        }
      else
          wizPanel1.setMessage( strNotDetected + "\n" + strRecommend );
    else if(wizCnt == 2)
    {
      // The link is checked again on every click, so step 2 can't move on until the state reads
      // OPERATIONAL.
      if(isAdslUp())
      {
        // The file is read fresh each time step 2 moves on, which drops any earlier in-memory
        // changes.
        if(!readConfigFile())
        {
          // notify error messege
					JOptionPane pane=new JOptionPane(MessageString.getMessage(MessageString.CONFIG_READ_FAIL), 
																													JOptionPane.ERROR_MESSAGE);
					JDialog db = pane.createDialog(mMF,"Wizard Setup");
					db.setVisible(true);                        
          return;
        }
        // The comparison ignores case, so "pppoe" or "PppoA" also go to step 3. Any other protocol
        // is uploaded right away without asking for credentials.
        if(m_defaultConfig.getProtocol().equalsIgnoreCase("PPPOE") || m_defaultConfig.getProtocol().equalsIgnoreCase("PPPOA"))
        {
            wizPanel2.setEnabled(false);
            wizPanel2.setVisible(false);
            wizPanel3.setEnabled(true);
            wizPanel3.setVisible(true);
            wizCnt = 3;
        }
        else
        {
          // In this branch the config is only uploaded; WriteConfigFile is called only on the step
          // 3 path.
          if(LoadConfigToModem())
          {
            // notify success messege
            System.out.println(" modem is configured successfully");
            JOptionPane pane =new JOptionPane (MessageString.getMessage(MessageString.CONFIG_MODEM_SUCCESS), JOptionPane.PLAIN_MESSAGE);
              
            JDialog db = pane.createDialog(mMF,"Wizard Setup");
            db.setVisible(true);                        
            // After a successful upload, session ID 2 is changed to 1, and any other value is left
            // as it is.
            if( mApi.GetSessionID() == 2 )
                mApi.SetSessionID( (short) 1 );
              
            // Resets the screen to the same launch state that Back from step 1 produces.
            wizPanel2.setEnabled(false);
            wizPanel2.setVisible(false);
            nextButton.setEnabled(false);
            nextButton.setVisible(false);
            backButton.setEnabled(false);
            backButton.setVisible(false);
            launchWizardButton.setEnabled(true);
            launchWizardButton.setVisible(true);
            notePanel.setVisible(true);
            wizCnt = 0;
          }
          else
          {
            // notify error messege
						JOptionPane pane=new JOptionPane(MessageString.getMessage(MessageString.CONFIG_MODEM_FAIL), 
																													JOptionPane.ERROR_MESSAGE);
						JDialog db = pane.createDialog(mMF,"Wizard Setup");
						db.setVisible(true);                        
            return;
          }
        }
      }
      else{
          wizPanel2.setMessage(strAdslDown);
      }
    }
    else if(wizCnt == 3)
    {
      // If validation fails, the LOGIN_FAIL dialog has no parent window and the wizard stays on
      // step 3.
      if(wizPanel3.validateUserInput())
      {
        // The credentials must be in m_defaultConfig before the upload, so that both the modem and
        // the saved file receive them.
        wizPanel3.setConfigPPP_Username(m_defaultConfig);
        wizPanel3.setConfigPPP_Password(m_defaultConfig);
        if(LoadConfigToModem())
        {
          // The file is written only after the modem accepts the config. If the write fails, the
          // handler returns while still on step 3, even though the modem is already configured.
          if(WriteConfigFile())
                    {
                        // notify success messege
                        System.out.println(" modem is configured successfully");
                        JOptionPane pane=new JOptionPane(MessageString.getMessage(MessageString.CONFIG_MODEM_SUCCESS), 
                                                                                    JOptionPane.PLAIN_MESSAGE);
                        JDialog db = pane.createDialog(mMF,"Wizard Setup");
                        db.setVisible(true);                        
                        if( mApi.GetSessionID() == 2 )
                            mApi.SetSessionID( (short) 1 );
                    }
                    else
                    {
                        JOptionPane pane=new JOptionPane(MessageString.getMessage(MessageString.CONFIG_UPDATE_FAIL),
                                                                                    JOptionPane.ERROR_MESSAGE);
                        JDialog db = pane.createDialog(mMF,"Wizard Setup");
                        db.setVisible(true);
                        return;
                    }
          
            wizPanel3.setEnabled(false);
            wizPanel3.setVisible(false);
            nextButton.setEnabled(false);
            nextButton.setVisible(false);
            backButton.setEnabled(false);
            backButton.setVisible(false);
            launchWizardButton.setEnabled(true);
            launchWizardButton.setVisible(true);
            notePanel.setVisible(true);
            wizCnt = 0;
            System.out.println("next was clicked");
        }
        else
        {
            // notify error messege
						JOptionPane pane=new JOptionPane(MessageString.getMessage(MessageString.CONFIG_MODEM_FAIL), 
																													JOptionPane.ERROR_MESSAGE);
						JDialog db = pane.createDialog(mMF,"Wizard Setup");
						db.setVisible(true);                        
          return;
        }
      }
      else
      {
          JOptionPane.showMessageDialog(null,MessageString.getMessage(MessageString.LOGIN_FAIL), "Wizard Setup", JOptionPane.ERROR_MESSAGE);
          return;
      }
    }
  }
  
  /**
   * Moves back one step. From step 1 it returns to the launch screen and hides the navigation
   * buttons. At wizCnt 0 the button is hidden, so the final else only logs.
   */
  void backButton_actionPerformed(ActionEvent e) {
    if (wizCnt == 3 ){
      wizPanel3.setEnabled(false);
      wizPanel3.setVisible(false);
      wizPanel2.setEnabled(true);
      wizPanel2.setVisible(true);
      wizCnt = 2;
    }
    else if (wizCnt == 2 ){
      wizPanel2.setEnabled(false);
      wizPanel2.setVisible(false);
      wizPanel1.setEnabled(true);
      wizPanel1.setVisible(true);
      wizCnt = 1;
    }
    else if (wizCnt == 1 ){
      wizPanel1.setEnabled(false);
      wizPanel1.setVisible(false);
      nextButton.setEnabled(false);
      nextButton.setVisible(false);
      backButton.setEnabled(false);
      backButton.setVisible(false);
      launchWizardButton.setEnabled(true);
      launchWizardButton.setVisible(true);
      notePanel.setVisible(true);
      wizCnt = 0;
    }
    else{
      System.out.println("index is wrong!!!");
    }
    System.out.println("back was clicked");
  }
  
  /**
   * Starts the wizard only from state 0, setting wizCnt to 1. It runs detection at once, so step 1
   * first shows the current router state.
   */
  void launchWizardButton_actionPerformed(ActionEvent e) {
    System.out.println("wizard is launched");
    System.out.println(""+wizCnt);
    if (wizCnt == 0 ){
      wizCnt++;
      launchWizardButton.setEnabled(false);
      launchWizardButton.setVisible(false);
      notePanel.setVisible(false);
      wizPanel1.setEnabled(true);
      wizPanel1.setVisible(true);
      backButton.setEnabled(true);
      backButton.setVisible(true);
      nextButton.setEnabled(true);
      nextButton.setVisible(true);
      if(isRouterDetected() )
        wizPanel1.setMessage( strDetected );
      else
        wizPanel1.setMessage( strNotDetected + "\n" + strRecommend );
    }
    else{
      System.out.println("wizCnt is not -1 cannot proceed");
    }
  }
  

  /**
   * The result depends only on whether GetL2Version returns: an HCPException, which is also sent
   * to the exception manager, or an IOException gives false. The returned version string is not
   * checked.
   */
  public boolean isRouterDetected()
  {
    boolean bRet = true;
    String sVer = "";
    try{
      sVer = mApi.GetL2Version();
    }catch(HCPException hEx){
      bRet = false;
			mMF.getExceptionManager().computeException(hEx, null);      
    }catch(java.io.IOException iox){
      bRet = false;
    }
    return bRet;
  }
  
  /**
   * Reports true only when the ADSL link state name equals "OPERATIONAL", ignoring case. Every
   * false result also pops a modal ADSL_LINK_NOT_ESTABLISHED dialog, so callers that call it more
   * than once may show that dialog more than once.
   */
  public boolean isAdslUp()
  {
    boolean bRet = true;
    ADSLMon monObj = new ADSLMon();
    try{
      monObj = mApi.AdslMonitoring();
    }catch(HCPException hx){
      bRet = false;
			mMF.getExceptionManager().computeException(hx, null);          
    }catch(CMVException cmvx){          
    }catch(java.io.IOException iox){
      bRet = false;
    }
    // This test decides the result whatever the catches above set. After a failed call, monObj is
    // still the freshly constructed ADSLMon, and its link state name decides the outcome.
    if(monObj.GetAdslLinkStateName().equalsIgnoreCase("OPERATIONAL"))
    {
        bRet = true;
    }
    else{
        bRet = false;
        JOptionPane pane=new JOptionPane(MessageString.getMessage(MessageString.ADSL_LINK_NOT_ESTABLISHED), 
                                                                            JOptionPane.ERROR_MESSAGE);
        JDialog db = pane.createDialog(mMF,"Wizard Setup");
        db.setVisible(true);                        
    }
    return bRet;
  }
  
}
