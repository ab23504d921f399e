/*
 * A Swing panel for router maintenance. It saves the configuration to flash, reboots, restores
 * factory defaults, starts firmware, CMV and L1 upgrades, downloads and uploads configuration
 * files, opens statistics and opens the admin login. Each button reaches its handler here through
 * a small adapter class. Each handler drives the router through the shared HCPCommand and reports
 * in modal dialogs owned by the MainFrame. HCPException failures are passed to the frame's
 * exception manager instead of being shown directly. Upgrades disable the main frame and hand the
 * chosen file to a background Upgrade thread. Factory default chains several steps: read the
 * config, set the default IP, erase flash, write a local config.ini, reboot and repoint the
 * client.
 */
package obmelor;

import symevan.AUTHException;
import symevan.BridgeException;
import symevan.DefaultConfig;
import symevan.DhcpException;
import symevan.HCPCommand;
import symevan.HCPException;
import symevan.LANSetupException;
import symevan.UtilsException;
import symevan.WANSetupException;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class AdvancedPanel extends JPanel
{

  /**
   * Replaced by the result of readConfigFile on each upload, so it holds null after a failed read.
   */
  DefaultConfig m_defaultConfig = new DefaultConfig();
  /**
   * Last JFileChooser result; every dialog-opening handler overwrites it, so it only means
   * something right after the call that set it.
   */
  int returnVal;
  /**
   * Static, so every constructor overwrites it and all AdvancedPanel instances use the command
   * object passed most recently.
   */
  private static HCPCommand mApi;
  /**
   * Only the most recently started upgrade is kept; starting another reassigns it without waiting
   * for the previous one.
   */
  private Upgrade upgradeThread;
  /**
   * Always false here, so login and statistics frames are validated at their preset size instead
   * of packed.
   */
  private boolean packFrame = false;
  private JButton exitButton = new JButton();
  private JButton saveButton = new JButton();
  private TitledBorder titledBorder1;
  private TitledBorder titledBorder2;
  private TitledBorder titledBorder3;
  private JPanel memAccessPanel = new JPanel();
  private JLabel memAccessLabel = new JLabel();
  private JButton adminLoginButton = new JButton();
  private JPanel configPanel = new JPanel();
  private JLabel configLabel = new JLabel();
  private JButton eraseButton = new JButton();
  private JButton rebootButton = new JButton();
  private JButton downloadConfButton = new JButton();
  private JButton uploadConfButton = new JButton();
  private JButton L2fwUpgradeButton = new JButton();
  private JButton cmvButton = new JButton();
  private JButton L1fwUpgradeButton = new JButton();
  /**
   * fc is shared by the CMV, L1 and configuration download/upload dialogs and has no filter; fcFw
   * gets the firmware filter in jbInit and is used only for the firmware upgrade.
   */
  private JFileChooser fc = new JFileChooser();
  private JFileChooser fcFw = new JFileChooser();
  private JPanel statPanel = new JPanel();
  private StatisticsFrame statFrame;
  private JButton statisticsButton = new JButton();
  private JLabel statLabel = new JLabel();
  private JLabel adminLoginLabel = new JLabel();
  private JLabel L2fwUpgradeLabel = new JLabel();
  private JLabel cmvUpgradeLabel = new JLabel();
  private JLabel L1fwUpgradeLabel4 = new JLabel();
  private JLabel downloadConfLabel = new JLabel();
  private JLabel uploadConfLabel = new JLabel();
  private JLabel eraseLabel = new JLabel();
  private JLabel rebootLabel = new JLabel();
  private JLabel statisticsLabel = new JLabel();
  private Border border2;
  /**
   * Set only by the two-argument constructor; used as dialog owner, for polling thread control and
   * as the upgrade thread's frame.
   */
  private MainFrame mMF;
  // the router's factory LAN address; the setting router.factoryIP points it elsewhere
  static final String FACTORY_IP = System.getProperty("router.factoryIP", "192.168.1.1");

  //Construct the panel
  public AdvancedPanel(HCPCommand api)
  {
    // Stored in the static field, affecting any other AdvancedPanel already created.
    mApi = api;
    try
    {
      // An exception here is printed and the constructor still returns, leaving the panel only
      // partly built.
      jbInit();
    }
    catch (java.lang.Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Same as the one-argument constructor but also records the frame that owns dialogs and the
   * polling thread.
   */
  public AdvancedPanel(HCPCommand api, MainFrame mf)
  {
    mApi = api;
    mMF = mf;
    try
    {
      jbInit();
    }
    catch (java.lang.Exception e)
    {
      e.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws java.lang.Exception
  {
    //Data entry panel initialization
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    titledBorder3 = new TitledBorder("");
    // All placements below use absolute rectangles, which take effect because this panel and both
    // sub-panels are given a null layout.
    saveButton.setText("Save");
    saveButton.addActionListener(new AdvancedPanel_saveButton_actionAdapter(this));
    saveButton.setBounds(new Rectangle(154, 395, 80, 25));
    saveButton.setEnabled(true);
    saveButton.setPreferredSize(new Dimension(63, 25));
    saveButton.setBorderPainted(true);
    saveButton.setContentAreaFilled(true);
    exitButton.setText("Exit");
    exitButton.addActionListener(new AdvancedPanel_exitButton_actionAdapter(this));
    exitButton.setBounds(new Rectangle(258, 395, 80, 25));
    adminLoginButton.setBounds(new Rectangle(258, 34, 103, 27));
    adminLoginButton.setText("Admin Login");
    adminLoginButton.addActionListener(new AdvancedPanel_adminLoginButton_actionAdapter(this));
    configPanel.setBackground(Color.lightGray);

    configPanel.setBorder(titledBorder2);
    configPanel.setBounds(new Rectangle(11, 38, 376, 228));
    configPanel.setLayout(null);
    configLabel.setBounds(new Rectangle(147, 6, 90, 15));
    configLabel.setText("Configuration");
    configLabel.setToolTipText("");
    configLabel.setForeground(Color.blue);
    configLabel.setFont(new Font("Dialog", 1, 12));
    // The action buttons sit in one column at x 217, stepping 26 pixels down (25, 51, 77, …); each
    // description label shares the y of its button so the two read as one row.
    L2fwUpgradeButton.setBounds(new Rectangle(217, 25, 155, 23));
    L2fwUpgradeButton.setEnabled(true);
    L2fwUpgradeButton.setFont(new Font("Microsoft Sans Serif", 1, 11));
    L2fwUpgradeButton.setText("Firmware upgrade");
    L2fwUpgradeButton.addActionListener(new AdvancedPanel_L2fwUpgradeButton_actionAdapter(this));
    cmvButton.setBounds(new Rectangle(217, 51, 155, 23));
    cmvButton.setText("CMV upgrade");
    cmvButton.addActionListener(new AdvancedPanel_cmvButton_actionAdapter(this));
    L1fwUpgradeButton.setBounds(new Rectangle(217, 77, 155, 23));
    L1fwUpgradeButton.setText("ADSL code upgrade");
    L1fwUpgradeButton.addActionListener(new AdvancedPanel_L1fwUpgradeButton_actionAdapter(this));
    downloadConfButton.setBounds(new Rectangle(217, 103, 155, 23));
    downloadConfButton.setText("Download configuration");
    downloadConfButton.addActionListener(new AdvancedPanel_downloadConfButton_actionAdapter(this));
    uploadConfButton.setBounds(new Rectangle(217, 129, 155, 23));
    uploadConfButton.setEnabled(true);
    uploadConfButton.setText("Upload configuration");
    uploadConfButton.addActionListener(new AdvancedPanel_uploadConfButton_actionAdapter(this));
    rebootButton.setBounds(new Rectangle(217, 181, 155, 23));
    rebootButton.setText("Reboot");
    rebootButton.addActionListener(new AdvancedPanel_rebootButton_actionAdapter(this));
    eraseButton.setBounds(new Rectangle(217, 155, 155, 23));
    eraseButton.setText("Factory default");
    eraseButton.addActionListener(new AdvancedPanel_eraseButton_actionAdapter(this));
    statPanel.setBackground(Color.lightGray);
    statPanel.setBorder(titledBorder3);
    statPanel.setBounds(new Rectangle(11, 305, 376, 69));
    statPanel.setLayout(null);
    statLabel.setFont(new Font("Dialog", 1, 12));
    statLabel.setForeground(Color.blue);
    statLabel.setToolTipText("");
    statLabel.setText("Statistics");
    statLabel.setBounds(new Rectangle(158, 6, 61, 14));
    statisticsButton.setBounds(new Rectangle(252, 26, 92, 27));
    statisticsButton.setToolTipText("");
    statisticsButton.setText("Statistics");
    statisticsButton.setEnabled(true);
    statisticsButton.addActionListener(new AdvancedPanel_statisticsButton_actionAdapter(this));
    adminLoginLabel.setFont(new Font("Dialog", 0, 11));
    adminLoginLabel.setText("Login as administrator to modify the current setting.");
    adminLoginLabel.setBounds(new Rectangle(5, 34, 248, 27));
    L2fwUpgradeLabel.setFont(new Font("Dialog", 0, 11));
    L2fwUpgradeLabel.setText("Upgrade using a firmware update file.");
    L2fwUpgradeLabel.setBounds(new Rectangle(4, 25, 189, 23));
    downloadConfLabel.setFont(new Font("Dialog", 0, 11));
    downloadConfLabel.setText("Save the current configuration to a file.");
    downloadConfLabel.setBounds(new Rectangle(4, 103, 195, 23));
    uploadConfLabel.setFont(new Font("Dialog", 0, 11));
    uploadConfLabel.setText("Load the configuration to router from a file.");
    uploadConfLabel.setBounds(new Rectangle(4, 129, 213, 23));
    eraseLabel.setFont(new Font("Dialog", 0, 11));
    eraseLabel.setText("Restore the factory default setting.");
    eraseLabel.setBounds(new Rectangle(4, 155, 213, 23));
    rebootLabel.setFont(new Font("Dialog", 0, 11));
    rebootLabel.setText("Reboot the router with last saved settings.");
    rebootLabel.setBounds(new Rectangle(4, 181, 212, 23));
    statisticsLabel.setFont(new Font("Dialog", 0, 11));
    statisticsLabel.setText("View the connection statistics.");
    statisticsLabel.setBounds(new Rectangle(6, 26, 189, 27));
    // memAccessPanel keeps JPanel's default layout, so its children are placed by that layout
    // rather than by their own bounds.
    memAccessPanel.add(memAccessLabel, null);
    memAccessPanel.add(adminLoginButton, null);
    memAccessPanel.add(adminLoginLabel, null);
    this.add(configPanel, null);
    configPanel.add(configLabel, null);
    configPanel.add(downloadConfLabel, null);
    configPanel.add(eraseLabel, null);
    configPanel.add(rebootLabel, null);
    configPanel.add(L2fwUpgradeLabel, null);
    configPanel.add(uploadConfButton, null);
    configPanel.add(eraseButton, null);
    configPanel.add(rebootButton, null);
    configPanel.add(L2fwUpgradeButton, null);
    configPanel.add(downloadConfButton, null);
    configPanel.add(uploadConfLabel, null);
    this.add(statPanel, null);
    statPanel.add(statLabel, null);
    statPanel.add(statisticsButton, null);
    statPanel.add(statisticsLabel, null);
    this.add(memAccessPanel, null);
    // With a null layout each child is drawn at its setBounds rectangle; children added earlier
    // are unaffected because layout happens only at validation.
    this.setLayout(null);
    this.setBackground(SystemColor.control);
    this.setBorder(border2);
    this.add(saveButton, null);
    this.add(exitButton, null);
    // Only the firmware chooser is filtered; the other upgrades and the configuration dialogs
    // accept any file.
    fcFw.setFileFilter(new FirmwareFileFilter());

  }

  /**
   * Logs out of the modem and stops polling before System.exit, since nothing runs after the JVM
   * exits.
   */
  void exitButton_actionPerformed(ActionEvent e)
  {
    mApi.ModemLogout();
    mMF.stopPollingThread();
    System.exit(0);
  }

  void saveButton_actionPerformed(ActionEvent e)
  {
    SaveFlash();
  }

  /**
    * Saves the current modem configuration to flash and reports the result.
    */
  void SaveFlash()
  {
    // An IOException leads to the generic failure dialog below, while an HCPException is reported
    // by the exception manager and returns early so no second dialog appears.
    boolean bRet = true;
    try
    {
      mApi.SaveFlash();

    }
    catch (IOException ioEx)
    {
      bRet = false;
    }
    catch (HCPException hcpEx)
    {
      bRet = false;
      mMF.getExceptionManager().computeException(hcpEx, "Config Save");
      return;
    }
    if (!bRet)
    {
      JOptionPane pane =
        new JOptionPane(
          MessageString.getMessage(MessageString.CONFIG_SAVE_FAIL),
          JOptionPane.ERROR_MESSAGE);

      JDialog db = pane.createDialog(mMF, "Config Save");
      db.setVisible(true);
    }
    else
    {
      JOptionPane pane =
        new JOptionPane(
          MessageString.getMessage(MessageString.CONFIG_SAVE_SUCCESS),
          JOptionPane.PLAIN_MESSAGE);
      JDialog db = pane.createDialog(mMF, "Config Save");
      db.setVisible(true);
    }
  }

  /**
    * @param e ActionEvent
    */
  void rebootButton_actionPerformed(ActionEvent e)
  {
    // A reboot is attempted only if the router answers a version query; otherwise an error dialog
    // is shown and nothing is sent.
    if (!isRouterDetected())
    {
      JOptionPane pane =
        new JOptionPane(
          MessageString.getMessage(MessageString.ROUTER_NOT_DETECTED),
          JOptionPane.ERROR_MESSAGE);

      JDialog db = pane.createDialog(mMF, "Modem Reboot");
      db.setVisible(true);

      return;
    }
    RebootModem();
  }

  /**
    * Reboots the modem and resets the session on success.
    */
  void RebootModem()
  {
    boolean bRet = true;
    // Polling is reinitialised with 20000L before the reboot command, so this happens even when
    // the reboot then fails.
    mMF.initPollingThread(20000L);
    try
    {
      mApi.RebootModem();
    }
    catch (IOException ioEx)
    {
      bRet = false;
      JOptionPane pane =
        new JOptionPane(
          MessageString.getMessage(MessageString.REBOOT_FAIL),
          JOptionPane.ERROR_MESSAGE);
      JDialog db = pane.createDialog(mMF, "Modem Reboot");
      db.setVisible(true);
    }
    catch (HCPException hcpEx)
    {
      bRet = false;
      mMF.getExceptionManager().computeException(hcpEx, "Modem Reboot");

    }
    // Only on success: the modal dialog blocks until dismissed, and only then is the session ID
    // reset.
    if (bRet)
    {
      System.out.println(" modem rebooted ");
      JOptionPane pane =
        new JOptionPane(
          MessageString.getMessage(MessageString.REBOOT_SUCCESS),
          JOptionPane.PLAIN_MESSAGE);
      JDialog db = pane.createDialog(mMF, "Modem Reboot");
      db.setVisible(true);
      mApi.ResetSessionID();
    }
  }

  void adminLoginButton_actionPerformed(ActionEvent e)
  {

    login();

  }

  /**
   * Opens a LoginFrame and centres it on screen. For example, on a 1024x768 screen a 400x300 frame
   * lands at (312, 234). The frame size is first clamped to the screen so neither offset goes
   * negative.
   */
  public void login()
  {

    LoginFrame frame = new LoginFrame(mApi, mMF);
    //Validate frames that have preset sizes
    //Pack frames that have useful preferred size info, e.g. from their layout
    if (packFrame)
    {
      frame.pack();
    }
    else
    {
      frame.validate();
    }
    //Center the window
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = frame.getSize();
    if (frameSize.height > screenSize.height)
    {
      frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width)
    {
      frameSize.width = screenSize.width;
    }
    frame.setLocation(
      (screenSize.width - frameSize.width) / 2,
      (screenSize.height - frameSize.height) / 2);
    frame.setVisible(true);

  }
  void ShowFrame()
  {
  }

  /**
    * Erases the modem flash; returns true on success.
    */
  boolean EraseFlash()
  {
    // Returns false on either exception. An IOException shows a fixed message, while an
    // HCPException is left to the exception manager's own reporting.
    boolean bRet = true;
    try
    {
      mApi.EraseFlash();
    }
    catch (IOException ioEx)
    {
      bRet = false;
      JOptionPane pane =
        new JOptionPane("Failed to erase the modem flash", JOptionPane.ERROR_MESSAGE);
      JDialog db = pane.createDialog(mMF, "Modem Erase");
      db.setVisible(true);
    }
    catch (HCPException hcpEx)
    {
      bRet = false;
      mMF.getExceptionManager().computeException(hcpEx, "Modem Erase");

    }
    return bRet;
  }

  /*
   * isRouterDetected
   * return true if the router is detected
   */
  public boolean isRouterDetected()
  {
    // Detection is only whether GetL2Version returns without an HCPException or IOException; the
    // returned version string is not inspected.
    boolean bRet = true;
    String sVer = "";
    try
    {
      sVer = mApi.GetL2Version();
    }
    catch (HCPException hEx)
    {
      bRet = false;
    }
    catch (IOException iox)
    {
      bRet = false;
    }
    return bRet;
  }

  /**
   * statisticsButton_actionPerformed disables the statistics button, and this is the only method
   * here that turns it back on.
   */
  void enableButton()
  {
    statisticsButton.setEnabled(true);
  }

  void statisticsButton_actionPerformed(ActionEvent e)
  {
    if (!isRouterDetected())
    {
      JOptionPane pane =
        new JOptionPane(
          MessageString.getMessage(MessageString.ROUTER_NOT_DETECTED),
          JOptionPane.ERROR_MESSAGE);

      JDialog db = pane.createDialog(mMF, "Statistics");
      db.setVisible(true);

      return;
    }
    // Disabled before the frame opens so another click cannot create a second StatisticsFrame
    // until enableButton is called.
    statisticsButton.setEnabled(false);
    statFrame = new StatisticsFrame(mApi, mMF);

    //Validate frames that have preset sizes
    //Pack frames that have useful preferred size info, e.g. from their layout
    if (packFrame)
    {
      statFrame.pack();
    }
    else
    {
      statFrame.validate();
    }
    //Center the window
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = statFrame.getSize();
    if (frameSize.height > screenSize.height)
    {
      frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width)
    {
      frameSize.width = screenSize.width;
    }
    // Centring is offset by +15 and +40 before halving. For example, on a 1024x768 screen a
    // 400x300 frame lands at (319, 254) rather than (312, 234), a few pixels right and down.
    statFrame.setLocation(
      (screenSize.width + 15 - frameSize.width) / 2,
      (screenSize.height + 40 - frameSize.height) / 2);
    statFrame.setVisible(true);
  }

  void L2fwUpgradeButton_actionPerformed(ActionEvent e)
  {
    // The main frame is disabled before the chooser opens. Here it is re-enabled only on cancel;
    // on approval the frame is handed to the Upgrade thread still disabled.
    mMF.setEnabled(false);
    //Handle open button action.
    if (e.getSource() == L2fwUpgradeButton)
    {
      returnVal = fcFw.showOpenDialog(this);

      if (returnVal == JFileChooser.APPROVE_OPTION)
      {
        File file = fcFw.getSelectedFile();
        System.out.println(
          "Opening: "
            + file.getName()
            + " from Absolute Path: "
            + file.getAbsolutePath());
        // The upgrade runs on its own thread so the file transfer does not block the Swing event
        // thread; the type string "FIRMWARE" selects the upgrade kind.
        upgradeThread = new Upgrade("FIRMWARE", file, mApi, mMF);
        upgradeThread.start();

      }
      else
      {
        mMF.setEnabled(true);
      }
    }
  }

  void cmvButton_actionPerformed(ActionEvent e)
  {
    mMF.setEnabled(false);
    //Handle open button action.
    if (e.getSource() == cmvButton)
    {
      // Uses the unfiltered chooser, so it opens in whatever directory the configuration dialogs
      // last used.
      returnVal = fc.showOpenDialog(this);

      if (returnVal == JFileChooser.APPROVE_OPTION)
      {
        File file = fc.getSelectedFile();
        System.out.println(
          "Opening: "
            + file.getName()
            + " from Absolute Path: "
            + file.getAbsolutePath());
        // Same flow as the firmware upgrade, with type "CMV".
        upgradeThread = new Upgrade("CMV", file, mApi, mMF);
        upgradeThread.start();

      }
      else
      {
        mMF.setEnabled(true);
      }
    }
  }

  void L1fwUpgradeButton_actionPerformed(ActionEvent e)
  {
    mMF.setEnabled(false);
    //Handle open button action.
    if (e.getSource() == L1fwUpgradeButton)
    {
      returnVal = fc.showOpenDialog(this);

      if (returnVal == JFileChooser.APPROVE_OPTION)
      {
        File file = fc.getSelectedFile();
        System.out.println(
          "Opening: "
            + file.getName()
            + " from Absolute Path: "
            + file.getAbsolutePath());
        // Same flow as the firmware upgrade, with type "L1".
        upgradeThread = new Upgrade("L1", file, mApi, mMF);
        upgradeThread.start();

      }
      else
      {
        mMF.setEnabled(true);
      }
    }
  }

  void downloadConfButton_actionPerformed(ActionEvent e)
  {
    if (e.getSource() == downloadConfButton)
    {
      // Reads the modem's configuration and writes it to the chosen file. A false return from
      // WriteDefaultConfigFile is turned into an IOException, so every failure reaches the single
      // catch below.
      returnVal = fc.showSaveDialog(this);
      if (returnVal == JFileChooser.APPROVE_OPTION)
      {
        File file = fc.getSelectedFile();
        try
        {
          DefaultConfig dfConfig = mApi.GetModemDefaultConfig();
          System.out.println(
            "got from modem....now we need to write to file...");
          if (!mApi.WriteDefaultConfigFile(file.getAbsolutePath(), dfConfig))
          {
            throw new IOException(MessageString.getMessage(MessageString.CONFIG_UPDATE_FAIL));
          }
          JOptionPane pane =
            new JOptionPane(
              "Configuration downloaded successfully",
              JOptionPane.PLAIN_MESSAGE);
          JDialog db = pane.createDialog(mMF, "Download configuration");
          db.setVisible(true);
        }
        catch (Exception ex)
        {
          System.out.println(
            "dowanloadConfButton exp:" + ex.toString());
          JOptionPane pane =
            new JOptionPane("Configuration download failed", JOptionPane.ERROR_MESSAGE);
          JDialog db = pane.createDialog(mMF, "Download configuration");
          db.setVisible(true);
        }

        // Logs the chosen path whether or not the download succeeded; getCanonicalPath may throw
        // IOException, which is ignored here.
        try
        {
          System.out.println(
            "Saving: "
              + file.getName()
              + " from Absolute Path: "
              + file.getCanonicalPath());
        }
        catch (Exception iox)
        {
        }
      }
    }

  }

  /**
   * Every failure path returns null, because defaultConfig is only assigned if the read completes.
   * FileNotFoundException and HCPException return at once, while the other IOException and
   * Exception branches show a dialog and then fall through to the final return.
   * FileNotFoundException must be caught before IOException because it is a subclass.
   */
  private DefaultConfig readConfigFile(File file)
  {
    DefaultConfig defaultConfig = null;
    try
    {
      defaultConfig =
        mApi.ReadDefaultConfigFile(file.getAbsolutePath());

    }
    catch (FileNotFoundException fnfx)
    {
      JOptionPane pane =
        new JOptionPane("Gui Config file is not found. Cannot proceed!", JOptionPane.ERROR_MESSAGE);
      JDialog db = pane.createDialog(mMF, "Setup");
      db.setVisible(true);
      return null;

    }
    catch (IOException iox)
    {
      System.out.println("*Got IOEXception");
      iox.printStackTrace();
      JOptionPane pane =
        new JOptionPane(MessageString.getMessage(MessageString.CONFIG_READ_FAIL), JOptionPane.ERROR_MESSAGE);
      JDialog db = pane.createDialog(mMF, "Setup");
      db.setVisible(true);
    }
    catch (HCPException hcpx)
    {
      mMF.getExceptionManager().computeException(hcpx, "Setup");
      return null;
    }
    catch (Exception e)
    {
      System.out.println("***Got EXception:" + e.toString());
      JOptionPane pane =
        new JOptionPane(MessageString.getMessage(MessageString.CONFIG_READ_FAIL), JOptionPane.ERROR_MESSAGE);
      JDialog db = pane.createDialog(mMF, "Setup");
      db.setVisible(true);
    }
    return defaultConfig;

  }

  /**
   * Uploads a configuration file. readConfigFile has already shown its own error dialog when it
   * returns null, so a null result just returns.
   */
  void uploadConfButton_actionPerformed(ActionEvent e)
  {
    if (e.getSource() == uploadConfButton)
    {
      returnVal = fc.showOpenDialog(this);
      if (returnVal == JFileChooser.APPROVE_OPTION)
      {
        File file = fc.getSelectedFile();
        m_defaultConfig = readConfigFile(file);
        if (m_defaultConfig == null) return;
        try
        {
          // Each failure type is mapped to a message by its own description class from the
          // exception's error code. Every catch returns, so only a successful upload reaches the
          // log line at the end.
          mApi.SetModemDefaultConfig(m_defaultConfig);
          JOptionPane pane =
            new JOptionPane(
              "Configuration uploaded successfully",
              JOptionPane.PLAIN_MESSAGE);
          JDialog db = pane.createDialog(mMF, "Upload configuration");
          db.setVisible(true);
        }
        catch (IOException iox)
        {
          System.out.println("*Got IOEXception:");
          iox.printStackTrace();
          JOptionPane pane =
            new JOptionPane("Configuration upload failed", JOptionPane.ERROR_MESSAGE);
          JDialog db = pane.createDialog(mMF, "Upload configuration");
          db.setVisible(true);
          return;
        }
        catch (HCPException hcpEx)
        {
          mMF.getExceptionManager().computeException(hcpEx, "Upload");
          return;
        }
        catch (WANSetupException wanx)
        {
          System.out.println(
            "**Got HCPXception:" + wanx.errStr);
          JOptionPane pane =
            new JOptionPane(
              WANSetupExceptionString.getDescription(wanx.getErrorCode()),
              JOptionPane.ERROR_MESSAGE);
          JDialog db = pane.createDialog(mMF, "Upload");
          db.setVisible(true);

          return;
        }
        catch (LANSetupException lanx)
        {
          System.out.println(
            "**Got lan exception:" + lanx.errCode);
          JOptionPane pane =
            new JOptionPane(
              LANSetupExceptionString.getDescription(lanx.getErrorCode()),
              JOptionPane.ERROR_MESSAGE);
          JDialog db = pane.createDialog(mMF, "Upload");
          db.setVisible(true);

          return;
        }
        catch (DhcpException dhcpx)
        {
          System.out.println(
            "**Got dhcp exception:" + dhcpx.errCode);
          JOptionPane pane =
            new JOptionPane(
              DhcpExceptionString.getDescription(dhcpx.getErrorCode()),
              JOptionPane.ERROR_MESSAGE);
          JDialog db = pane.createDialog(mMF, "Upload");
          db.setVisible(true);

          return;
        }
        catch (AUTHException ax)
        {
          System.out.println(
            "**Got auth exception:" + ax.errCode);
          JOptionPane pane =
            new JOptionPane(
              AUTHExceptionString.getDescription(ax.getErrorCode()),
              JOptionPane.ERROR_MESSAGE);
          JDialog db = pane.createDialog(mMF, "Upload");
          db.setVisible(true);

          return;
        }
        catch (UtilsException ux)
        {
          System.out.println(
            "**Got utils exception:" + ux.errCode);
          JOptionPane pane =
            new JOptionPane(
              UtilsExceptionString.getDescription(ux.getErrorCode()),
              JOptionPane.ERROR_MESSAGE);
          JDialog db = pane.createDialog(mMF, "Upload");
          db.setVisible(true);

          return;
        }
        catch (BridgeException bridgeEx)
        {
          System.out.println(
            "**Got utils exception:" + bridgeEx.errCode);
          JOptionPane pane =
            new JOptionPane(
              BridgeExceptionString.getDescription(bridgeEx.getErrorCode()),
              JOptionPane.ERROR_MESSAGE);
          JDialog db = pane.createDialog(mMF, "Upload");
          db.setVisible(true);

          return;
        }

        System.out.println(
          "Opening: "
            + file.getName()
            + " from Absolute Path: "
            + file.getAbsolutePath());
      }
    }

  }

  /**
   * Factory reset runs in a fixed order: check the router answers, read its current config,
   * replace the default LAN IP with FACTORY_IP, erase flash, save the config locally, reboot, then
   * point the client at FACTORY_IP. If the read or the erase fails, no later step runs.
   */
  void eraseButton_actionPerformed(ActionEvent e)
  {
    if (!isRouterDetected())
    {
      JOptionPane pane =
        new JOptionPane(
          MessageString.getMessage(MessageString.ROUTER_NOT_DETECTED),
          JOptionPane.ERROR_MESSAGE);

      JDialog db = pane.createDialog(mMF, "Default Configuration");
      db.setVisible(true);

      return;
    }

    // Replaced by the modem's configuration on success; the catch returns before this placeholder
    // can be used.
    DefaultConfig dfConfig = new DefaultConfig();
    try
    {
      dfConfig = mApi.GetModemDefaultConfig();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      JOptionPane pane =
        new JOptionPane(MessageString.getMessage(MessageString.CONFIG_READ_FAIL), JOptionPane.ERROR_MESSAGE);
      JDialog db = pane.createDialog(mMF, "Default Configuration");
      db.setVisible(true);
      return;
    }

    // the factory default restores the router's default LAN address
    dfConfig.setEth0DefaultIP(FACTORY_IP);
    if (EraseFlash())
    {
      // "config.ini" is a relative path, so it resolves against the JVM's working directory.
      mApi.WriteDefaultConfigFile("config.ini", dfConfig);
      RebootModem();
      // RebootModem returns nothing, so the client is repointed at FACTORY_IP whether or not the
      // reboot command succeeded.
      mApi.SetHcpServerIP(FACTORY_IP);
    }
  }
}
