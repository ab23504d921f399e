/*
 * Swing panel that reads a router's WAN PVC settings through HCPCommand into a WANModesPanel form
 * and writes them back. Refresh starts a Refresh object built with this panel, and RefreshWanTab
 * fills the form from SendWANSetupGetCommand, branching on the protocol so that only the fields
 * that protocol uses are filled. Save runs validatePanel, then WritePanelValuesToFlash, which
 * builds a WanPvcInfo from the form and sends it, then SaveFlash, and each step runs only if the
 * previous one returned true. The protocol read at refresh is kept in oldRouterProtocol, and
 * readLanDhcpConfig and writeLanDhcpConfig share the two DhcpInfo fields, so the read must come
 * before the write. Errors are shown in dialogs owned by mMF or printed to the console.
 */
package obmelor;

import symevan.DhcpException;
import symevan.DhcpInfo;
import symevan.HCPCommand;
import symevan.HCPException;
import symevan.Utils;
import symevan.WANSetupException;
import symevan.WanPvcInfo;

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

public class WANPanel extends JPanel
{
  /**
   * Device command interface used by every read and write; it stays null when the no-argument
   * constructor is used.
   */
  private HCPCommand mApi;
  /**
   * Form holding VPI, VCI, encapsulation, protocol and the per-protocol fields; it is the only
   * source and target of the values exchanged with the router.
   */
  private WANModesPanel wanPanel = new WANModesPanel();
  private NotePanel notePanel = new NotePanel();
  private JButton refreshButton = new JButton();
  private JButton saveButton = new JButton();
  private JTextArea WanLan_TextArea = new JTextArea();
  private JButton exitButton = new JButton();
  /**
   * Holds the latest Refresh started; each Refresh press replaces it with a new one.
   */
  private Refresh refreshThread;
  private Border border2;
  /**
   * Owner of all dialogs and provider of the exception manager; only the three-argument
   * constructor sets it, so HCP error handling and Exit need that constructor.
   */
  private MainFrame mMF = null;
  /**
   * Protocol string as last read from the router by RefreshWanTab; readLanDhcpConfig compares the
   * form's current protocol against it.
   */
  String oldRouterProtocol;

    /**
     * LAN DHCP settings for eth0 and usb0, captured by readLanDhcpConfig and consumed by
     * writeLanDhcpConfig; null means nothing to write for that interface.
     */
    DhcpInfo dhcpInfoEth;
    DhcpInfo dhcpInfoUsb;

  /**
   * Builds the layout without a command interface; errors from jbInit are printed, not rethrown,
   * so construction always completes.
   */
  public WANPanel()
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

  public WANPanel(HCPCommand api)
  {
    mApi = api;
    try {
      jbInit();
    }
    
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    


  }

  public WANPanel(HCPCommand api, MainFrame mf)
  {
  mApi = api;
  mMF = mf;
  try {
      jbInit();
    }
    
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

  }

  /**
   * Places every child at fixed pixel bounds because the panel and its two sub-panels use a null
   * layout; the text area's bounds are relative to notePanel, not to this panel. The buttons are
   * wired through the adapter classes.
   */
  void jbInit() throws Exception
  {
    border2 = BorderFactory.createLineBorder(SystemColor.desktop,2);
    this.setBackground(SystemColor.control);
    this.setBorder(border2);
    this.setLayout(null);
    wanPanel.setBorder(BorderFactory.createEtchedBorder());
    wanPanel.setBounds(new Rectangle(5, 9, 389, 216));
    wanPanel.setLayout(null);
    notePanel.setBorder(BorderFactory.createEtchedBorder());
    notePanel.setBounds(new Rectangle(5, 235, 389, 139));
    notePanel.setLayout(null);
    refreshButton.setBounds(new Rectangle(30, 395, 100, 25));
    refreshButton.setText("Refresh");
    refreshButton.addActionListener(new WANPanel_refreshButton_actionAdapter(this));
    saveButton.setBounds(new Rectangle(154, 395, 80, 25));
    saveButton.setText("Save");
    saveButton.addActionListener(new WANPanel_saveButton_actionAdapter(this));

    WanLan_TextArea.setBackground(Color.lightGray);
    WanLan_TextArea.setFont(new Font("Microsoft Sans Serif", 0, 12));
    WanLan_TextArea.setToolTipText("");
    WanLan_TextArea.setEditable(false);
    WanLan_TextArea.setText("-Press Refresh to view the last WAN settings\n in router.\n-To make the changes permanent, press Save button\n  and reboot the router through Advanced Tab.\n");
    WanLan_TextArea.setTabSize(8);
    WanLan_TextArea.setBounds(new Rectangle(2, 2, 385, 135));
    exitButton.setBounds(new Rectangle(258, 395, 80, 25));
    exitButton.setText("Exit");
    exitButton.addActionListener(new WANPanel_exitButton_actionAdapter(this));
    this.add(notePanel, null);
    notePanel.add(WanLan_TextArea, null);
    this.add(wanPanel, null);
    this.add(saveButton, null);
    this.add(exitButton, null);
    this.add(refreshButton, null);
  }

  /**
   * Fetches the current PVC settings and copies them into the form; returns false after any of the
   * three caught exception types, and in that case the protocol selection is cleared instead.
   */
  boolean RefreshWanTab()
  {
    WanPvcInfo pvcInfo;
    boolean bRet = true;
    pvcInfo = new WanPvcInfo();

    try
    {
      // Only WANSetupException shows a dialog with a mapped description; IOException is only
      // printed, and HCPException goes to the main frame's exception manager.
      pvcInfo = mApi.SendWANSetupGetCommand();
    }catch(WANSetupException wEx)
    {
      bRet = false;
      JOptionPane pane = new JOptionPane(WANSetupExceptionString.getDescription(wEx.getErrorCode()), JOptionPane.ERROR_MESSAGE);
      JDialog db = pane.createDialog(mMF, "WAN Setup");
      db.setVisible(true);
    }
    catch(IOException ioEx)
    {
      System.out.println("STATUS: Wan PVC Info **Unknown Exception:" + ioEx.getMessage());
      bRet = false;
    }
    catch (HCPException hcpEx)
    {
      bRet = false;
      mMF.getExceptionManager().computeException(hcpEx, null);
    }

    if(bRet)
    {
      wanPanel.setVPI(pvcInfo.getVpi());
      wanPanel.setVCI(pvcInfo.getVci() );
      wanPanel.setEncap(pvcInfo.getEncapStr());
      int protocol = pvcInfo.getSndcpComp() ;
      // Remembered here so that a later switch to BRIDGE can be detected by readLanDhcpConfig.
      oldRouterProtocol = pvcInfo.getSndcpCompStr();
      wanPanel.setProtocol(pvcInfo.getSndcpCompStr());

      // Protocol codes other than the four handled below leave only VPI, VCI, encapsulation and
      // protocol updated.
      if (protocol == WanPvcInfo.SNDCP_ROUTEDBRIDGE)
      {
        wanPanel.setRoutedIp(Utils.makeStrFromArray(pvcInfo.getWanIPAddr()));
        wanPanel.setRoutedSubnetMask(Utils.makeStrFromArray(pvcInfo.getWanNetmask()));
        System.out.println("ROUTED => dhcpFlag: "+ pvcInfo.isDhcpEnabled() + "   natFlag: " + pvcInfo.isNATEnabled());
        wanPanel.setDHCP(pvcInfo.isDhcpEnabled());
        wanPanel.setNAT(pvcInfo.isNATEnabled());
          // The static IP and mask fields are editable only when DHCP is off; for example,
          // isDhcpEnabled true disables them.
          if(!pvcInfo.isDhcpEnabled())
          {
            wanPanel.enableRoutedIPandSubnetFields();
          }
          else
          {
            wanPanel.disableRoutedIPandSubnetFields();
          }
      }
      else if (protocol == WanPvcInfo.SNDCP_PPPOA)
      {
        wanPanel.setAuthentication_pppoa(pvcInfo.getAuthProtoStr());
        wanPanel.setPassword_pppoa(Utils.makeStrFromArray(pvcInfo.getPassword()));
        wanPanel.setUsername_pppoa(Utils.makeStrFromArray(pvcInfo.getUserName()));
        wanPanel.setDHCP(pvcInfo.isDhcpEnabled());
        wanPanel.setNAT(pvcInfo.isNATEnabled());
        System.out.println("PPPOA => dhcpFlag: "+ pvcInfo.isDhcpEnabled() + "   natFlag: " + pvcInfo.isNATEnabled());
      }
      else if (protocol == WanPvcInfo.SNDCP_PPPOE)
      {
        wanPanel.setAuthentication_pppoe(pvcInfo.getAuthProtoStr());
        wanPanel.setPassword_pppoe(Utils.makeStrFromArray(pvcInfo.getPassword()));
        wanPanel.setUsername_pppoe(Utils.makeStrFromArray(pvcInfo.getUserName()));
        wanPanel.setDialingMode_pppoe(pvcInfo.getModeStr());
        wanPanel.setIdleTimeout(pvcInfo.getIdleTimeStr());
        wanPanel.setDHCP(pvcInfo.isDhcpEnabled());
        wanPanel.setNAT(pvcInfo.isNATEnabled());
        System.out.println("PPPOE => dhcpFlag: "+ pvcInfo.isDhcpEnabled() + "   natFlag: " + pvcInfo.isNATEnabled());
      }
      else if (protocol == WanPvcInfo.SNDCP_MER)
      {
        wanPanel.setMERIp(Utils.makeStrFromArray(pvcInfo.getWanIPAddr()));
        wanPanel.setMERSubnetMask(Utils.makeStrFromArray(pvcInfo.getWanNetmask()));
        wanPanel.setDHCP(pvcInfo.isDhcpEnabled());
        wanPanel.setNAT(pvcInfo.isNATEnabled());
        System.out.println("MER =>dhcpFlag: "+ pvcInfo.isDhcpEnabled() + "   natFlag: " + pvcInfo.isNATEnabled());

        // Same DHCP rule as the routed case, applied to the MER fields.
        if(!pvcInfo.isDhcpEnabled())
          {
            wanPanel.enableMerIPandSubnetFields();
          }
          else
          {
            wanPanel.disableMerIPandSubnetFields();
          }
      }

    }
    else
    {
      // An empty protocol string clears the mode-specific part of the form.
      System.out.println("HCP error : remove current display");
      wanPanel.setProtocol("");
    }
    return bRet;
  }

  void refreshButton_actionPerformed(ActionEvent e)
  {
    TrigerRefreshThread();
  }

  /**
   * Creates and starts a new Refresh for each press, passing this panel; nothing here waits for
   * it.
   */
  void TrigerRefreshThread()
  {
    refreshThread = new Refresh("WAN PANEL", this);
    refreshThread.start();
  }

  /**
   * Sends the form's values as a WAN setup set command; returns false on any failure, which stops
   * saveButton_actionPerformed from saving to flash. Expects validatePanel to have passed, since
   * getWanValuesFromThePanel parses VPI and VCI directly.
   */
  boolean WritePanelValuesToFlash()
  {
    boolean bRet = true;
    WanPvcInfo pvcInfo;

    pvcInfo = getWanValuesFromThePanel();
    System.out.println("WritePanelValuesToFlash: dhcpFlag: "+ pvcInfo.isDhcpEnabled() + "         natFlag: " + pvcInfo.isNATEnabled());
    try
    {
      mApi.SendWANSetupSetCommand(pvcInfo);
    }catch(WANSetupException wEx)
    {
       bRet = false;
       JOptionPane pane = new JOptionPane(WANSetupExceptionString.getDescription(wEx.getErrorCode()), JOptionPane.ERROR_MESSAGE);
       JDialog db = pane.createDialog(mMF, "WAN Setup");
       db.setVisible(true);
    }
    catch(IOException ioEx)
    {
      System.out.println("STATUS: Wan PVC Info **Unknown Exception:"+ioEx.getMessage());
      bRet = false;
    }
    catch (HCPException hcpEx)
    {
      bRet = false;
      // Unlike the refresh path, this passes "WAN Setup" as the second argument.
      mMF.getExceptionManager().computeException(hcpEx, "WAN Setup");
    }

    return bRet;
  }

  /**
   * Builds a WanPvcInfo from the form; the common fields are always set, then only the fields of
   * the selected protocol, matched ignoring case. Protocols outside the four names get only the
   * common fields.
   */
  WanPvcInfo getWanValuesFromThePanel()
  {
    WanPvcInfo pvcInfo = new WanPvcInfo();
        
    pvcInfo.setVpi((short)Integer.parseInt(wanPanel.getVPI()));
    // VCI may be up to 65535, which does not fit a signed short; 65535 becomes -1 after the cast,
    // keeping the same 16 bits.
    pvcInfo.setVci((short)Integer.parseInt(wanPanel.getVCI()));
    pvcInfo.setEncapStr(wanPanel.getEncap());
    
    String proStr = wanPanel.getProtocol();
    pvcInfo.setSndcpCompStr(proStr);
      
    pvcInfo.setNat(wanPanel.isNATSelected());
    pvcInfo.setEnableDhcpFlag(wanPanel.isDHCPSelected());

    if(proStr.equalsIgnoreCase("ROUTED_BRIDGE"))
    {
      pvcInfo.setWanIPAddr(Utils.stringToShortByteArray(wanPanel.getRoutedIp()));
      pvcInfo.setWanNetmask(Utils.stringToShortByteArray(wanPanel.getRoutedSubnetMask()));
    }
    else if(proStr.equalsIgnoreCase("MER"))
    {
      pvcInfo.setWanIPAddr(Utils.stringToShortByteArray(wanPanel.getMERIp()));
      pvcInfo.setWanNetmask(Utils.stringToShortByteArray(wanPanel.getMERSubnetMask()));
    }
    else if(proStr.equalsIgnoreCase("PPPOA"))
    {
      pvcInfo.setAuthProtoStr(wanPanel.getAuthentication_pppoa());
      pvcInfo.setUserName(Utils.stringToShortByteArray(wanPanel.getUsername_pppoa()));
      pvcInfo.setPassword(Utils.stringToShortByteArray(wanPanel.getPassword_pppoa()));
    }
    else if(proStr.equalsIgnoreCase("PPPOE"))
    {
      pvcInfo.setAuthProtoStr(wanPanel.getAuthentication_pppoe());
      pvcInfo.setUserName(Utils.stringToShortByteArray(wanPanel.getUsername_pppoe()));
      pvcInfo.setPassword(Utils.stringToShortByteArray(wanPanel.getPassword_pppoe()));
      pvcInfo.setModeStr(wanPanel.getDialingMode_pppoe());
      pvcInfo.setIdleTime(Integer.parseInt(wanPanel.getIdleTimeout()));
    }
    return pvcInfo;
  }

  /**
   * Checks the form fields in order and stops at the first failure, showing one error dialog and
   * returning false. VPI must be 0-255 and VCI 0-65535; address fields are checked only for
   * ROUTED_BRIDGE and MER with DHCP off, and credentials only for PPPOA and PPPOE. Protocol names
   * here are compared with exact case, and any other protocol needs only VPI and VCI.
   */
  boolean validatePanel()
  {
    JOptionPane pane;
    JDialog db;

    // Emptiness is checked before the range check, so a blank field gets its own message.
    if (wanPanel.getVPI().equals(""))
    {
      pane = new JOptionPane("Please Enter VPI Value", JOptionPane.ERROR_MESSAGE);
      db = pane.createDialog(mMF, "WAN Setup");
      db.setVisible(true);
      return false;
    }

    try
    {
      // Any exception from the range check is reported as out of range; for example, "256" for VPI
      // fails here.
      Utils.ValidateNumberRange(wanPanel.getVPI(), 0,255,10);
    }
    catch(Exception ex)
    {
      pane = new JOptionPane("Allowed VPI Range is 0-255 ", JOptionPane.ERROR_MESSAGE);
      db = pane.createDialog(mMF, "WAN Setup");
      db.setVisible(true);
      return false;
    }

    if (wanPanel.getVCI().equals(""))
    {
      pane = new JOptionPane("Please Enter VCI Value", JOptionPane.ERROR_MESSAGE);
      db = pane.createDialog(mMF, "WAN Setup");
      db.setVisible(true);
      return false;
    }

    try
    {
      Utils.ValidateNumberRange(wanPanel.getVCI(), 0, 65535,10);
    }
    catch(Exception ex)
    {
      pane = new JOptionPane("Allowed VCI Range is 0-65535 ", JOptionPane.ERROR_MESSAGE);
      db = pane.createDialog(mMF, "WAN Setup");
      db.setVisible(true);
      return false;
    }

    String proStr = wanPanel.getProtocol();
    boolean dhcp = wanPanel.isDHCPSelected();
    // With DHCP selected, no address or mask checks run for this protocol.
    if(proStr.equals("ROUTED_BRIDGE"))
    {
      if(!dhcp)
      {
        if (wanPanel.getRoutedIp().equals(""))
        {
          pane = new JOptionPane("Please Enter WAN IP Address", JOptionPane.ERROR_MESSAGE);
          db = pane.createDialog(mMF, "WAN Setup");
          db.setVisible(true);
          return false;
        }
        try
        {
          Utils.IPAddressValidate(wanPanel.getRoutedIp());
        }
        catch(Exception ex)
        {
          pane = new JOptionPane("Invalid WAN IP Address", JOptionPane.ERROR_MESSAGE);
          db = pane.createDialog(mMF, "WAN Setup");
          db.setVisible(true);
          return false;
        }
        if (wanPanel.getRoutedSubnetMask().equals(""))
        {
          pane = new JOptionPane("Please Enter WAN Subnet Mask", JOptionPane.ERROR_MESSAGE);
          db = pane.createDialog(mMF, "WAN Setup");
          db.setVisible(true);
          return false;
        }
        try
        {
          Utils.IPAddressValidate(wanPanel.getRoutedSubnetMask());
        }
        catch(Exception ex)
        {
          pane = new JOptionPane("Invalid WAN Subnet Mask", JOptionPane.ERROR_MESSAGE);
          db = pane.createDialog(mMF, "WAN Setup");
          db.setVisible(true);
          return false;
        }
      }
    }
    else if(proStr.equals("MER"))
    {
      if(!dhcp)
      {
        if (wanPanel.getMERIp().equals(""))
        {
          pane = new JOptionPane("Please Enter WAN IP Address", JOptionPane.ERROR_MESSAGE);
          db = pane.createDialog(mMF, "WAN Setup");
          db.setVisible(true);
          return false;
        }
        try
        {
          Utils.IPAddressValidate(wanPanel.getMERIp());
        }
        catch(Exception ex)
        {
          pane = new JOptionPane("Invalid WAN IP Address", JOptionPane.ERROR_MESSAGE);
          db = pane.createDialog(mMF, "WAN Setup");
          db.setVisible(true);
          return false;
        }
        if (wanPanel.getMERSubnetMask().equals(""))
        {
          pane = new JOptionPane("Please Enter Subnet Mask", JOptionPane.ERROR_MESSAGE);
          db = pane.createDialog(mMF, "WAN Setup");
          db.setVisible(true);
          return false;
        }

        try
        {
          Utils.IPAddressValidate(wanPanel.getMERSubnetMask());
        }
        catch(Exception ex)
        {
          pane = new JOptionPane("Invalid Subnet Mask", JOptionPane.ERROR_MESSAGE);
          db = pane.createDialog(mMF, "WAN Setup");
          db.setVisible(true);
          return false;
        }
      }
    }
    else if (proStr.equals("PPPOA"))
    {
      if(wanPanel.getUsername_pppoa().equals(""))
      {
        pane = new JOptionPane("Please Enter User Name", JOptionPane.ERROR_MESSAGE);
        db = pane.createDialog(mMF, "WAN Setup");
        db.setVisible(true);
        return false;
      }

      if(wanPanel.getPassword_pppoa().equals(""))
      {
        pane = new JOptionPane("Please Enter Password", JOptionPane.ERROR_MESSAGE);
        db = pane.createDialog(mMF, "WAN Setup");
        db.setVisible(true);
        return false;
      }
    }
    else if (proStr.equals("PPPOE"))
    {
      if(wanPanel.getUsername_pppoe().equals(""))
      {
        pane = new JOptionPane("Please Enter User Name", JOptionPane.ERROR_MESSAGE);
        db = pane.createDialog(mMF, "WAN Setup");
        db.setVisible(true);
        return false;
      }

      if(wanPanel.getPassword_pppoe().equals(""))
      {
        pane = new JOptionPane("Please Enter Password", JOptionPane.ERROR_MESSAGE);
        db = pane.createDialog(mMF, "WAN Setup");
        db.setVisible(true);
        return false;
      }
      // Only PPPOE needs an idle timeout; getWanValuesFromThePanel later parses it with
      // Integer.parseInt.
      if(wanPanel.getIdleTimeout().equals(""))
      {
        pane = new JOptionPane("Please Enter Idle Timeout", JOptionPane.ERROR_MESSAGE);
        db = pane.createDialog(mMF, "WAN Setup");
        db.setVisible(true);
        return false;
      }
    }

    return true;
  }

  /**
   * Runs validation, the send, and the flash save in that order, each only if the previous step
   * succeeded, so a form that fails validatePanel is never sent.
   */
  void saveButton_actionPerformed(ActionEvent e)
  {
    System.out.println(wanPanel.getEncap());
    if(validatePanel())
    {
      if(WritePanelValuesToFlash())
      {
          SaveFlash();
      }
    }
  }

    /**
     * Reads the eth0 and usb0 DHCP settings only when the form's protocol is BRIDGE and the
     * last-read protocol was not, compared ignoring case; otherwise it returns true with both
     * fields null. A null oldRouterProtocol counts as not BRIDGE, because equalsIgnoreCase returns
     * false for null. Both fields are cleared first so that old values never reach
     * writeLanDhcpConfig. If the eth0 read succeeds and the usb0 read fails, dhcpInfoEth stays
     * set, dhcpInfoUsb stays null and the result is false.
     */
    boolean readLanDhcpConfig(){
        boolean ret = false;

        dhcpInfoEth = null;
        dhcpInfoUsb = null;

        String newRouterProtocol = wanPanel.getProtocol();
        if(("BRIDGE".equalsIgnoreCase(newRouterProtocol))
        &&(!"BRIDGE".equalsIgnoreCase(oldRouterProtocol))){
            try {
            dhcpInfoEth = mApi.SendDHCPGetSubnetCommand("eth0");
            dhcpInfoUsb = mApi.SendDHCPGetSubnetCommand("usb0");
            ret = true;
            } catch (HCPException ex) {
                mMF.getExceptionManager().computeException(ex, null);

            } catch(DhcpException ex){
                System.out.println("DhcpException while reading configuration: \n"+ex.getMessage());
            } catch (IOException ex) {
                System.out.println("IOException while reading DHCP configuration: \n"+ex.getMessage());
            }
        }else{
            ret = true;
        }
        return ret;
    }

    /**
     * For each interface whose captured status is 1, stops the DHCP server, sets the status to 0
     * and writes the settings back; null entries and other status values are skipped. Returns true
     * only if every command completed, and an exception partway leaves the earlier commands
     * applied.
     */
    boolean writeLanDhcpConfig(){
        boolean ret = false;
        try {
            
            if(dhcpInfoEth != null){
                if(dhcpInfoEth.getStatus() == 1){
                        mApi.SendDHCPStopServerCommand();
                        dhcpInfoEth.setStatus((short)0);
                        mApi.SendDHCPSetSubnetCommand(dhcpInfoEth);
                }
            }

            if(dhcpInfoUsb != null){
                if(dhcpInfoUsb.getStatus() == 1){
                        mApi.SendDHCPStopServerCommand();
                        dhcpInfoUsb.setStatus((short)0);
                        mApi.SendDHCPSetSubnetCommand(dhcpInfoUsb);
                }
            }

            ret = true;
        } catch (HCPException ex) {
            mMF.getExceptionManager().computeException(ex, null);
        } catch(DhcpException ex){
            System.out.println("DhcpException while writing configuration: \n"+ex.getMessage());
        } catch (IOException ex) {
            System.out.println("IOException while writing DHCP configuration: \n"+ex.getMessage());
        }

        return ret;
    }

  /**
   * Commits the router's current configuration to flash and always shows a result dialog; an
   * IOException is reported only through that failure dialog, while an HCPException also goes to
   * the exception manager first.
   */
  void SaveFlash()
  {
    boolean bRet = true;
    try
    {
      mApi.SaveFlash();
    }
    catch(IOException ioEx)
    {
      bRet = false;
    }
    catch (HCPException hcpEx){bRet = false;mMF.getExceptionManager().computeException(hcpEx, null);}

    if(!bRet)
    {
      JOptionPane pane = new JOptionPane(MessageString.getMessage(MessageString.CONFIG_SAVE_FAIL),JOptionPane.ERROR_MESSAGE);
      JDialog db = pane.createDialog(mMF, "Config Save");
      db.setVisible(true);
    }
    else
    {
      JOptionPane pane = new JOptionPane(MessageString.getMessage(MessageString.CONFIG_SAVE_SUCCESS), JOptionPane.PLAIN_MESSAGE);
      JDialog db = pane.createDialog(mMF, "Config Save");
      db.setVisible(true);
    }
  }

  /**
   * Logs out of the modem, stops the main frame's polling, then ends the JVM with status 0; this
   * needs mMF set.
   */
  void exitButton_actionPerformed(ActionEvent e)
  {
    mApi.ModemLogout();
    mMF.stopPollingThread();
    System.exit(0);
  }
}
