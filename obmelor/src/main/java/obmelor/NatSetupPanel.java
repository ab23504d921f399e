/*
 * Builds a Swing panel that shows and edits a device's NAT settings through the HCPCommand API: a
 * DMZ host with an enable/disable choice, and a list of port redirects. The refresh methods read
 * the DMZ state and the redirect list from the API and write each redirect as one fixed-column
 * text row in natList. Selecting a row parses that row back into the entry fields. Add and Delete
 * build a NATConf from those same fields, send it, and then rebuild the list. Nothing is filled in
 * until RefreshNatSetupPanel or one of its two parts runs.
 */
package obmelor;

import symevan.HCPCommand;
import symevan.HCPException;
import symevan.IFConf;
import symevan.LANSetupException;
import symevan.NATConf;
import symevan.NatException;
import symevan.UtilsException;
import symevan.WANSetupException;
import symevan.WanPvcInfo;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;

public class NatSetupPanel extends JPanel
{
  /**
   * Replaced by a fresh model on every RefreshPortRedirect call, so rows from an earlier refresh
   * never carry over.
   */
  private DefaultListModel listModel;
  // Store the API
  private HCPCommand mApi;

  /**
   * Two-pixel line border, created in jbInit and set as the panel's own border.
   */
  private Border border1;
  private JLabel dmzSetupLabel = new JLabel();
  private JLabel privateIpAddressLabel = new JLabel();
  /**
   * Filled either by hand or from the first field of a selected list row; Add and Delete send this
   * text as the redirect's local address.
   */
  private IPTextField privateIPTextField = new IPTextField("Private IP Address");
  /**
   * Shares the focus chain set up in jbInit; its text is parsed with Integer.parseInt when a
   * redirect is added or deleted.
   */
  NumberTextField privatePortTextField = new NumberTextField("Private Port", 5);
  JLabel privatePortLabel = new JLabel();
  JLabel publicPortLabel = new JLabel();
  NumberTextField publicPortTextField = new NumberTextField("Public Port" , 5);
  JLabel transportProtocolLabel = new JLabel();
  /**
   * Item order matters: jbInit adds TCP then UDP, and Add, Delete and updateRedirectFields all
   * treat index 0 as TCP and any other index as UDP.
   */
  JComboBox protocolComboBox = new JComboBox();
  JButton jAddButton = new JButton();
  JButton jDeleteButton = new JButton();
  /**
   * Placed in the layout but disabled and hidden in jbInit, and no action listener is attached.
   */
  JButton jModifyButton = new JButton();
  JLabel lineLabel = new JLabel();
  JLabel dmzPrivateIpAddressLabel = new JLabel();
  IPTextField dmzIPTextField = new IPTextField("DMZ IP Address");
  JButton jApplyButton = new JButton();
  JLabel portRedirectSetupLabel = new JLabel();
  /**
   * Makes Enable and Disable mutually exclusive, so exactly one of them reflects the DMZ flag
   * after a refresh.
   */
  private ButtonGroup group = new ButtonGroup();
  JRadioButton jEnableButton = new JRadioButton();
  JRadioButton jDisableButton = new JRadioButton();
  JScrollPane natScrollPane = new JScrollPane();
  /**
   * Rows are plain Strings built by RefreshPortRedirect; updateDeleteButton and
   * updateRedirectFields depend on that fixed text layout.
   */
  JList natList = new JList();
  /**
   * Kept so the selection listener registered in jbInit stays tied to natList's selection model.
   */
  ListSelectionModel listSelectionModel ;
  JLabel listPrivateIPLabel = new JLabel();
  JLabel listPublicIPLabel = new JLabel();
  JLabel listPublicPortLabel = new JLabel();
  JLabel listPrivatePortLabel = new JLabel();

  JLabel listProtocolLabel = new JLabel();



  /**
   * Disabled for editing in jbInit; RefreshPortRedirect fills it from the WAN address, and
   * selecting a row overwrites it with that row's public address.
   */
  IPTextField publicIPTextField = new IPTextField("Public IP Address");
  JLabel publicIpAddressLabel = new JLabel();
  /**
   * Parent for every error and status dialog, and the source of the exception manager used for
   * HCPException; the one-argument constructor leaves it null.
   */
  private MainFrame mMF=null;

  //Construct the panel
  public NatSetupPanel(HCPCommand api)
  {
    // Record the API
    mApi = api;

    // Any exception from widget setup is only printed, so the panel can be left partly built
    // rather than failing construction.
    try
    {
      jbInit();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Same setup as the one-argument constructor, but also records the frame used as dialog owner
   * and for HCPException handling.
   */
  public NatSetupPanel(HCPCommand api, MainFrame mf){
    // Record the API
    mApi = api;
    // Record the Main Frame
    mMF = mf;
    try
    {
      jbInit();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  //Component initialization
  void jbInit() throws Exception
  {
      // The panel uses a null layout, so every component below is placed by its absolute setBounds
      // rectangle and nothing resizes with the panel.
      border1 = BorderFactory.createLineBorder(SystemColor.desktop,2);
      dmzSetupLabel.setFont(new java.awt.Font("Dialog", 1, 14));
      dmzSetupLabel.setForeground(Color.blue);
      dmzSetupLabel.setToolTipText("");
      dmzSetupLabel.setText("DMZ :");
      dmzSetupLabel.setBounds(new Rectangle(5, 7, 50, 17));
      this.setBackground(Color.lightGray);
      this.setBorder(border1);
      this.setLayout(null);
      privateIpAddressLabel.setText("Private IP Address:");
      privateIpAddressLabel.setBounds(new Rectangle(9, 89, 100, 17));
      // The setNextFocusableComponent calls chain focus Enable, Disable, DMZ IP, Apply, private
      // IP, public IP, private port, public port, protocol, Add, Delete.
      privateIPTextField.setNextFocusableComponent(publicIPTextField);

      privateIPTextField.setToolTipText("");
      privateIPTextField.setText("");
      privateIPTextField.setBounds(new Rectangle(107, 89, 106, 21));
      privateIPTextField.addActionListener(new NatSetupPanel_privateIPTextField_actionAdapter(this));
      privatePortTextField.setBounds(new Rectangle(323, 70, 59, 21));
      privatePortTextField.setText("");
      privatePortTextField.setNextFocusableComponent(publicPortTextField);
      privatePortTextField.setToolTipText("");
      privatePortLabel.setBounds(new Rectangle(240, 74, 80, 17));
      privatePortLabel.setText("Private Port:");
      publicPortLabel.setBounds(new Rectangle(240, 97, 80, 17));
      publicPortLabel.setToolTipText("");
      publicPortLabel.setText("Public Port : ");
      publicPortTextField.setBounds(new Rectangle(323, 93, 59, 21));
      publicPortTextField.setText("");
      publicPortTextField.setNextFocusableComponent(protocolComboBox);
      publicPortTextField.setToolTipText("");
      transportProtocolLabel.setBounds(new Rectangle(220, 122, 100, 15));
      transportProtocolLabel.setText("Transport Protocol:");
      transportProtocolLabel.setDisplayedMnemonic('0');
      transportProtocolLabel.setToolTipText("");
      protocolComboBox.setBounds(new Rectangle(323, 117, 59, 21));
      protocolComboBox.setAlignmentX((float) 0.5);
      protocolComboBox.setNextFocusableComponent(jAddButton);
      jAddButton.setBounds(new Rectangle(111, 143, 75, 23));
      jAddButton.setNextFocusableComponent(jDeleteButton);
      jAddButton.setToolTipText("");
      jAddButton.setText("ADD");
      jAddButton.addActionListener(new NatSetupPanel_jAddButton_actionAdapter(this));
      jDeleteButton.setBounds(new Rectangle(219, 143, 75, 23));
      jDeleteButton.setText("Delete");
      jDeleteButton.addActionListener(new NatSetupPanel_jDeleteButton_actionAdapter(this));
      jModifyButton.setBounds(new Rectangle(321, 144, 75, 23));
      // The Modify button is kept off-screen and inert; only Add and Delete change redirects.
      jModifyButton.setEnabled(false);
      jModifyButton.setVisible(false);
      jModifyButton.setText("Modify");

      lineLabel.setToolTipText("");
      lineLabel.setText("_____________________________________________________________");
      lineLabel.setBounds(new Rectangle(10, 50, 366, 14));
      dmzPrivateIpAddressLabel.setBounds(new Rectangle(150, 7, 120, 17));
      dmzPrivateIpAddressLabel.setText("Private IP Address:");
      dmzIPTextField.setBounds(new Rectangle(270, 7, 106, 21));
      // Placeholder DMZ address shown until RefreshDMZ replaces it with the value read from the
      // API.
      dmzIPTextField.setText("0.0.0.0");
      dmzIPTextField.setNextFocusableComponent(jApplyButton);
      dmzIPTextField.setToolTipText("");
      jApplyButton.setText("APPLY");
      jApplyButton.addActionListener(new NatSetupPanel_jApplyButton_actionAdapter(this));
      jApplyButton.setToolTipText("");
      jApplyButton.setBounds(new Rectangle(270, 36, 80, 23));
      jApplyButton.setNextFocusableComponent(privateIPTextField);
      portRedirectSetupLabel.setBounds(new Rectangle(5, 66, 121, 17));
      portRedirectSetupLabel.setText("Port Redirect:");
      portRedirectSetupLabel.setToolTipText("");
      portRedirectSetupLabel.setForeground(Color.blue);
      portRedirectSetupLabel.setFont(new java.awt.Font("Dialog", 1, 14));
      jEnableButton.setText("Enable");
      jEnableButton.setBounds(new Rectangle(62, 7, 80, 18));
      jEnableButton.addActionListener(new NatSetupPanel_jEnableButton_actionAdapter(this));
      jDisableButton.setBounds(new Rectangle(62, 32, 80, 18));
      jDisableButton.addActionListener(new NatSetupPanel_jDisableButton_actionAdapter(this));
      jDisableButton.setBackground(Color.lightGray);
      jDisableButton.setNextFocusableComponent(dmzIPTextField);
      // Disable starts selected; RefreshDMZ later sets both radio buttons from the stored flag.
      jDisableButton.setSelected(true);
      jDisableButton.setText("Disable");
      jEnableButton.setBackground(Color.lightGray);
      jEnableButton.setNextFocusableComponent(jDisableButton);
      jEnableButton.setSelected(false);
      natScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      natScrollPane.setBounds(new Rectangle(5, 186, 381, 108));
      // These five header labels sit just above the scroll pane and are sized and ordered to match
      // the list columns: private IP, public IP, public port, private port, protocol.
      listPrivateIPLabel.setBackground(UIManager.getColor("Button.background"));
      listPrivateIPLabel.setBorder(BorderFactory.createEtchedBorder());
      listPrivateIPLabel.setToolTipText("");
      listPrivateIPLabel.setText(" Private IP");
      listPrivateIPLabel.setBounds(new Rectangle(4, 171, 114, 15));
      listPublicIPLabel.setBounds(new Rectangle(117, 171, 114, 15));
      listPublicIPLabel.setText(" Public  IP");
      listPublicIPLabel.setBorder(BorderFactory.createEtchedBorder());
      listPublicIPLabel.setToolTipText("");
      listPublicIPLabel.setBackground(UIManager.getColor("Button.background"));
      listPublicPortLabel.setBounds(new Rectangle(228, 171, 57, 15));
      listPublicPortLabel.setText(" Public Port");
      listPublicPortLabel.setBorder(BorderFactory.createEtchedBorder());
      listPublicPortLabel.setToolTipText("");
      listPublicPortLabel.setBackground(UIManager.getColor("Button.background"));
      listPrivatePortLabel.setBounds(new Rectangle(283, 171, 59, 15));
      listPrivatePortLabel.setText("Private Port");
      listPrivatePortLabel.setBorder(BorderFactory.createEtchedBorder());
      listPrivatePortLabel.setBackground(UIManager.getColor("Button.background"));
      listProtocolLabel.setBounds(new Rectangle(339, 171, 46, 15));
      listProtocolLabel.setText(" Protocol");
      listProtocolLabel.setBorder(BorderFactory.createEtchedBorder());
      listProtocolLabel.setBackground(UIManager.getColor("Button.background"));
      // Listens on the selection model rather than the list, so both user clicks and the
      // setSelectedIndex(0) call in RefreshPortRedirect reach the handler.
      listSelectionModel = natList.getSelectionModel();
      listSelectionModel.addListSelectionListener(
          new SharedListSelectionHandler(this));

      // A fixed-width font is needed because list rows align their columns with spaces, not tabs
      // or cells.
      natList.setFont(new java.awt.Font("Miriam Fixed", 0, 11));
      natList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      publicIPTextField.setBounds(new Rectangle(107, 116, 106, 21));
      publicIPTextField.setText("");
      publicIPTextField.setNextFocusableComponent(privatePortTextField);
      publicIPTextField.setToolTipText("");
      publicIPTextField.setEnabled(false);
      publicIpAddressLabel.setBounds(new Rectangle(9, 116, 100, 17));
      publicIpAddressLabel.setText("Public IP Address : ");
      // Both radio buttons must be in the group before the refresh code toggles them, so selecting
      // one clears the other.
      group.add(jEnableButton);
      group.add(jDisableButton);
      this.add(privateIpAddressLabel, null);
      this.add(privateIPTextField, null);
      this.add(portRedirectSetupLabel, null);
      this.add(dmzIPTextField, null);
      this.add(dmzPrivateIpAddressLabel, null);
      this.add(lineLabel, null);
      this.add(dmzSetupLabel, null);
      this.add(jDisableButton, null);
      this.add(jEnableButton, null);
      this.add(jApplyButton, null);
      this.add(natScrollPane, null);

      // The list goes into the viewport rather than directly into the panel, which gives it the
      // always-on vertical scroll bar.
      natScrollPane.getViewport().add(natList, null);
      this.add(listPrivateIPLabel, null);
      this.add(listProtocolLabel, null);
      this.add(listPrivatePortLabel, null);
      this.add(listPublicPortLabel, null);
      this.add(listPublicIPLabel, null);
      this.add(publicPortTextField, null);
      this.add(protocolComboBox, null);
      this.add(transportProtocolLabel, null);
      this.add(privatePortLabel, null);
      this.add(privatePortTextField, null);
      this.add(publicPortLabel, null);
      this.add(publicIPTextField, null);
      this.add(publicIpAddressLabel, null);
      this.add(jModifyButton, null);
      this.add(jDeleteButton, null);
      this.add(jAddButton, null);
      // Adding TCP first makes it index 0 and the default selection, which the Add and Delete
      // handlers rely on.
      protocolComboBox.addItem("TCP");
      protocolComboBox.addItem("UDP");
    MouseListener mouseListener = new NatSetupPanel_natList_mouseAdapter(this);
    natList.addMouseListener(mouseListener);

  }

  /**
   * Enables Delete only when the selected row ends in TCP or UDP, that is, only for rows
   * RefreshPortRedirect built with a known protocol. With nothing selected the button keeps
   * whatever state it had.
   */
  final void updateDeleteButton() {
      Object obj =  natList.getSelectedValue();
       if ((obj != null) && (obj instanceof String)) {
           // A row with an unknown protocol has spaces in its last three columns, so neither
           // suffix matches and Delete is turned off.
           if ((!((String)obj).endsWith("TCP")) && !((String)obj).endsWith("UDP"))
               jDeleteButton.setEnabled(false);
           else
               jDeleteButton.setEnabled(true);
       }
  }
  /**
   * Turns off and hides the port and protocol controls, leaving only the IP fields for port
   * redirect, then reloads DMZ and redirect data from the device.
   */
  private void disablePortDirect(){
        publicPortLabel.setEnabled(false);
        publicPortTextField.setEnabled(false);

        privatePortLabel.setEnabled(false);
        privatePortTextField.setEnabled(false);

        transportProtocolLabel.setEnabled(false);
        protocolComboBox.setEnabled(false);

        publicPortLabel.setVisible(false);
        publicPortTextField.setVisible(false);

        privatePortLabel.setVisible(false);
        privatePortTextField.setVisible(false);

        transportProtocolLabel.setVisible(false);
        protocolComboBox.setVisible(false);
        RefreshNatSetupPanel();

  }
  /**
   * Reverses disablePortDirect by enabling and showing the port and protocol controls again;
   * unlike disablePortDirect, it does not refresh.
   */
  private void enablePortDirect(){
        publicPortLabel.setEnabled(true);
        publicPortTextField.setEnabled(true);

        privatePortLabel.setEnabled(true);
        privatePortTextField.setEnabled(true);

        transportProtocolLabel.setEnabled(true);
        protocolComboBox.setEnabled(true);

        publicPortLabel.setVisible(true);
        publicPortTextField.setVisible(true);

        privatePortLabel.setVisible(true);
        privatePortTextField.setVisible(true);

        transportProtocolLabel.setVisible(true);
        protocolComboBox.setVisible(true);

  }

  /**
   * Sets the redirect private IP field; WriteNATPanelToFlash reads it back through getPrivateIP.
   */
  public void setPrivateIP(String ipStr){
    this.privateIPTextField.setText(ipStr);
  }
  public String getPrivateIP(){
    return this.privateIPTextField.getText();
  }

  /**
   * Reloads DMZ state before the redirect list; the two reads are independent, and a failure in
   * one does not stop the other.
   */
  void RefreshNatSetupPanel(){
    RefreshDMZ();
    RefreshPortRedirect();
  }
  /**
   * Reads the DMZ configuration and, only on success, copies the enable flag into the radio
   * buttons and the DMZ field's enabled state, and the address into the field. Returns false on
   * any caught API failure and leaves the controls unchanged.
   */
  boolean RefreshDMZ(){
    boolean bRet = true;
    System.out.println("Refresh DMZ");
    NATConf natConf = new NATConf();
    try {
        // The NATConf built above is only a placeholder; it is replaced here, and it is read only
        // when this call succeeds.
        natConf = mApi.NatGetDMZ();
    } catch (NatException natEx) {
        System.out.println(" NatException natEx ");
        bRet = false;
        natEx.printStackTrace();
    } catch (IOException ioEx) {
        System.out.println("STATUS: ioEx in NAT  **Unknown Exception:" + ioEx.getMessage());
        bRet = false;
        ioEx.printStackTrace();
    }catch(HCPException hcpEx){
      bRet = false;
      // HCPException goes to the frame's exception manager with no dialog title, unlike the NAT
      // and IO errors, which are only printed.
      mMF.getExceptionManager().computeException(hcpEx, null);
    }

    if(bRet){
        if (!natConf.getDMZEnableFlag()){
           jEnableButton.setSelected(false);
           jDisableButton.setSelected(true);
           dmzIPTextField.setEnabled(false);
        }
        else{
           jEnableButton.setSelected(true);
           jDisableButton.setSelected(false);
           dmzIPTextField.setEnabled(true);
        }
        dmzIPTextField.setText(natConf.getDMZIPAddressStr());
        System.out.println("**************** dmz->iEnable:"+natConf.getDMZEnableFlag());
        System.out.println("**************** dmz->ip:"+natConf.getDMZIPAddressStr());
    }
    return bRet;
  }
  /**
   * Rebuilds the redirect list from the device. It reads the WAN address into the public IP field,
   * then fetches every redirect, formats each as one fixed-column row, and puts the rows into a
   * new model. It also re-evaluates Delete and caps Add by the number of TCP/UDP rows. Returns
   * false if any API step raised a caught exception.
   */
  boolean RefreshPortRedirect(){
     boolean bRet = true;
     int iNumIF = 0;
     int iNumRedirect = 0;
     NATConf natConf = new NATConf();
     listModel = new DefaultListModel() ;
     String currLine = "";
     int nbTcpUdp = 0;
     // get IP addr
     WanPvcInfo pvcInfo = new WanPvcInfo();
     try{
          // A WAN lookup failure is reported but does not stop the redirect list from loading; the
          // public IP field is then set from the default-constructed WanPvcInfo.
          pvcInfo = mApi.SendWANSetupGetCommand();
     }catch(WANSetupException wEx){
       bRet = false;
       JOptionPane pane = new JOptionPane(WANSetupExceptionString.getDescription(wEx.getErrorCode()),
                                  JOptionPane.ERROR_MESSAGE);
       JDialog db = pane.createDialog(mMF, "Modem Status");

       db.setVisible(true);
     }catch(IOException ioEx){
       System.out.println("STATUS: Wan PVC Info **Unknown Exception:" + ioEx.getMessage());
       bRet = false;
     }catch(HCPException hcpEx){
       bRet = false;
       mMF.getExceptionManager().computeException(hcpEx, null);
     }
     // Runs even after a failed WAN lookup, so the field always gets overwritten on refresh.
     publicIPTextField.setText(symevan.Utils.makeStrFromArray(pvcInfo.getWanIPAddr()));
     try{
         // The interface status read here is only logged; the list below does not depend on it.
         natConf = mApi.NatGetStatus("eth0");
         System.out.println("NAT enable flag:" + natConf.getEnableFlag());
         iNumRedirect = mApi.NatGetNumberOfRedirects();
         // With zero redirects, the else branch installs the new empty model, which clears any
         // rows from before.
         if(iNumRedirect > 0){
            // Requests indices 0 through count-1, and the loop reads exactly iNumRedirect entries
            // from the result, so the array must hold at least that many.
            NATConf[] redirectList = mApi.NatGetListRedirect(0, iNumRedirect -1);

            for(int i = 0; i < iNumRedirect;i++){
                StringBuffer sb = new StringBuffer("                                                  ");
                sb.insert(0 , redirectList[i].getLocalIPAddressStr());
                sb.insert(16 , redirectList[i].getPublicIPAddressStr());
                sb.insert(32 , Integer.toString(redirectList[i].getPublicPort()));
                sb.insert(40 , Integer.toString(redirectList[i].getLocalPort()));
                // Only TCP and UDP get a label and count toward nbTcpUdp; any other protocol
                // leaves columns 48 to 50 blank.
                if(redirectList[i].getProtocol() == NATConf.NM_PROTO_TCP){
                    sb.insert(48, "TCP");
                    nbTcpUdp++;
                }
                else if(redirectList[i].getProtocol() == NATConf.NM_PROTO_UDP){
                    sb.insert(48, "UDP");
                    nbTcpUdp++;
                }
                // Cuts the row to exactly 51 characters: column 48 plus the three-letter protocol.
                // Trailing padding pushed right by the inserts is dropped.
                currLine = sb.substring(0,51);
                listModel.addElement(currLine);
                System.out.println("public ip: " + redirectList[i].getPublicIPAddressStr());
                System.out.println("local ip: " + redirectList[i].getLocalIPAddressStr());
                System.out.println("remote ip: " + redirectList[i].getRemoteIPAddressStr());
                System.out.println("protocol: " + redirectList[i].getProtocol());
                System.out.println("public port: " + redirectList[i].getPublicPort());
                System.out.println("Enable Flag: " + redirectList[i].getEnableFlag());
                System.out.println("------------------------------------------");
            }

            natList.setModel(listModel);
            natList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Selecting the first row fires the selection handler, so the entry fields show the
            // first redirect right after each refresh.
            natList.setSelectedIndex(0);

         }
         else{
            natList.setModel(listModel);
            natList.setFont(new java.awt.Font("Miriam Fixed", 0, 11));
            natList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
         }
         // Sets natList as the viewport view again after its model is replaced.
         natScrollPane.getViewport().add(natList, null);
         System.out.println("numif: " + iNumIF + "              numRedirect:" + iNumRedirect);
     }catch(NatException natEx){
         System.out.println("NatException: " + natEx.errCode);
         bRet =false;
     }catch(IOException ioEx){
         System.out.println("STATUS: ioEx in NAT  **Unknown Exception:" + ioEx.getMessage());
         bRet =false;
     }catch(HCPException hcpEx){
       bRet = false;
       mMF.getExceptionManager().computeException(hcpEx, null);
     }

    if(bRet){
        System.out.println("**************** nat->iEnable:"+natConf.getEnableFlag());
        System.out.println("**************** nat->ifname:"+natConf.getIFNameStr());

    }
    // Runs after the new model and selection are in place, so Delete matches the first row, or
    // keeps its old state when the list is empty.
    updateDeleteButton();
    // Add stays enabled only while fewer than 28 TCP/UDP rows exist; for example, 27 rows keep it
    // on and 28 turn it off.
    if(nbTcpUdp < 28)
        jAddButton.setEnabled(true);
    else
        jAddButton.setEnabled(false);
    return bRet;
  }

  /**
   * Builds an interface request holding the private IP from this panel and sends it as a LAN setup
   * command. Returns false on any caught failure. The request is initialised before the two
   * writeRequest calls, and the hex dump of getRequest is taken after them.
   */
  boolean WriteNATPanelToFlash(){
    boolean bRet = true;
    IFConf ifConf = new IFConf();
      ifConf.setIpAddrStr(getPrivateIP());
      System.out.println("IP:"+ ifConf.getIpAddrStr() + "\nMASK:" + ifConf.getNetMaskStr());
      ifConf.initRequest();

      ifConf.writeRequest_ip();
      ifConf.writeRequest_netmask();

       System.out.println("Interface:"+ ifConf.getIfNameStr() + "\nRequest:" + Integer.toHexString(ifConf.getRequest()));
    try {
        mApi.SendLANSetupSetCommand(ifConf);
    }catch(LANSetupException lanEx){
        // A LANSetupException only sets the result to false; no dialog or log is produced for it.
        bRet = false;
    }catch(IOException ioEx){
      System.out.println("STATUS: Wan PVC Info **Unknown Exception:" + ioEx.getMessage());
      bRet = false;
    }catch(HCPException hcpEx){
      bRet = false;
      mMF.getExceptionManager().computeException(hcpEx, null);
    }
    return bRet;
  }

  /**
   * Registered in jbInit, but pressing Enter in the private IP field does nothing.
   */
  void privateIPTextField_actionPerformed(ActionEvent e) {

  }

  /**
   * Enables the DMZ address field only when Enable ends up selected; the value is sent only when
   * Apply is pressed.
   */
  void jEnableButton_actionPerformed(ActionEvent e) {
      if(this.jEnableButton.isSelected())
          dmzIPTextField.setEnabled(true);
  }

  /**
   * Disables the DMZ address field when Disable is selected; its text is still sent along with the
   * false flag on Apply.
   */
  void jDisableButton_actionPerformed(ActionEvent e) {
      if(this.jDisableButton.isSelected())
          dmzIPTextField.setEnabled(false);
  }


  /**
   * Checks the DMZ address only when Enable is selected: it must be non-empty and pass
   * IPAddressValidate. Any exception from the validator counts as invalid. Each failure shows one
   * dialog and returns false; with DMZ disabled, it always returns true.
   */
  boolean validateDmz(){
        if(this.jEnableButton.isSelected()){
            if(dmzIPTextField.getText().equals("")){
                JOptionPane pane = new JOptionPane("Please Enter Private IP Address",
                           JOptionPane.ERROR_MESSAGE);
                JDialog db = pane.createDialog(mMF, "DMZ Config");

                db.setVisible(true);
                return false;

            }
            else{
                try{
                    symevan.Utils.IPAddressValidate(this.dmzIPTextField.getText());
                }
                catch(Exception ex){
                  JOptionPane pane = new JOptionPane("Invalid Private IP Address",
                             JOptionPane.ERROR_MESSAGE);
                  JDialog db = pane.createDialog(mMF, "DMZ Config");

                  db.setVisible(true);
                  return false;
                }
            }
        }
        return true;
  }
  /**
   * Validates, then sends the DMZ address and enable flag in one call. Each caught failure shows a
   * dialog, or passes an HCPException to the frame's manager, and returns before the refresh and
   * success message.
   */
  void jApplyButton_actionPerformed(ActionEvent e) {
      String msgStr = "DMZ's configured successfully";


      if(validateDmz()){
        try {
            mApi.NatSetDMZ(dmzIPTextField.getText(), this.jEnableButton.isSelected());

        }catch(UtilsException uEx){
            JOptionPane pane = new JOptionPane(UtilsExceptionString.getDescription(uEx.getErrorCode()),
                                       JOptionPane.ERROR_MESSAGE);
            JDialog db = pane.createDialog(mMF, "DMZ Config");

            db.setVisible(true);
            return;
        }catch(NatException natEx){
            JOptionPane pane = new JOptionPane(NatExceptionString.getDescription(natEx.getErrorCode()),
                                       JOptionPane.ERROR_MESSAGE);
            JDialog db = pane.createDialog(mMF, "DMZ Config");

            db.setVisible(true);
            return;
        }
        catch(IOException ioEx){
            msgStr = "STATUS: ioEx in NAT  **Unknown Exception:"+ ioEx.getMessage();
            JOptionPane pane = new JOptionPane(msgStr,
                                       JOptionPane.ERROR_MESSAGE);
            JDialog db = pane.createDialog(mMF, "DMZ Config");

            db.setVisible(true);
            return;
        }catch(HCPException hcpEx){
            mMF.getExceptionManager().computeException(hcpEx,"DMZ Config");
            return;
        }
        // After a successful DMZ set, this reloads the port-redirect list, not the DMZ controls,
        // which keep what the user entered.
        RefreshPortRedirect();
        JOptionPane pane = new JOptionPane(MessageString.getMessage(MessageString.DMZ_CONFIG_SUCCESS),
                JOptionPane.PLAIN_MESSAGE);
        JDialog db = pane.createDialog(mMF, "DMZ Config");

        db.setVisible(true);
      }
  }
  /**
   * Checks fields in a fixed order: private IP, public IP, private port, public port. It stops at
   * the first failure with one dialog, so the user sees one error at a time. Empty text and
   * validator exceptions are reported separately, and true is returned only from inside the last
   * range check.
   */
  boolean validatePortRedirect(){
        if(privateIPTextField.getText().equals("")){
           JOptionPane pane = new JOptionPane("Please Enter Private IP Address",
                JOptionPane.ERROR_MESSAGE);
           JDialog db = pane.createDialog(mMF, "NAT Config");

           db.setVisible(true);
           return false;
        }
        else{
           try{
                symevan.Utils.IPAddressValidate(privateIPTextField.getText());
           }
           catch(Exception ex){
                JOptionPane pane = new JOptionPane("Invalid Private IP Address",
                                        JOptionPane.ERROR_MESSAGE);

                JDialog db = pane.createDialog(mMF, "NAT Config");

                db.setVisible(true);
                return false;
           }
        }
        // The public IP field is not editable, so an empty value here means the WAN address could
        // not be read during the last refresh.
        if(publicIPTextField.getText().equals("")){
           JOptionPane pane = new JOptionPane("No Public IP Address",
                                        JOptionPane.ERROR_MESSAGE);

           JDialog db = pane.createDialog(mMF, "NAT Config");

           db.setVisible(true);
           return false;
        }
        else{
           try{
                symevan.Utils.IPAddressValidate(publicIPTextField.getText());
           }
           catch(Exception ex){
             JOptionPane pane = new JOptionPane("Invalid Public IP Address",
                                          JOptionPane.ERROR_MESSAGE);

             JDialog db = pane.createDialog(mMF, "NAT Config");

             db.setVisible(true);
             return false;
           }
        }
        if(privatePortTextField.getText().equals("")){
           JOptionPane pane = new JOptionPane("Please Enter Private Port",
                                        JOptionPane.ERROR_MESSAGE);

           JDialog db = pane.createDialog(mMF, "NAT Config");

           db.setVisible(true);
           return false;

        }
        else{
          try{
                // Both port checks use the 0 to 65535 range shown in their error messages.
                symevan.Utils.ValidateNumberRange(privatePortTextField.getText(), 0, 65535,10);
          }
          catch(Exception ex){
            JOptionPane pane = new JOptionPane("Allowed Private Port Range is 0-65535",
                                         JOptionPane.ERROR_MESSAGE);

            JDialog db = pane.createDialog(mMF, "NAT Config");

            db.setVisible(true);
            return false;
          }
        }
        if(publicPortTextField.getText().equals("")){
          JOptionPane pane = new JOptionPane("Please Enter Public Port",
                                         JOptionPane.ERROR_MESSAGE);

          JDialog db = pane.createDialog(mMF, "NAT Config");

          db.setVisible(true);
          return false;

        }
        else{
            try{
                symevan.Utils.ValidateNumberRange(publicPortTextField.getText() , 0 , 65535,10);
                return true;
          }catch(Exception ex){
            JOptionPane pane = new JOptionPane("Allowed Public Port Range is 0-65535",
                                         JOptionPane.ERROR_MESSAGE);

            JDialog db = pane.createDialog(mMF, "NAT Config");

            db.setVisible(true);
            return false;
          }
        }

  }
  void jAddButton_actionPerformed(ActionEvent e) {
      NATConf natConf = new NATConf();
      String errStr = new String("success");
      boolean bRet = true;

      if(validatePortRedirect()){

          // The combo index is mapped to a protocol constant: 0 is TCP, anything else is UDP.
          if (this.protocolComboBox.getSelectedIndex() == 0){
                natConf.setProtocol(NATConf.NM_PROTO_TCP);
          }
          else{
                natConf.setProtocol(NATConf.NM_PROTO_UDP);
          }
          try {
              natConf.setRemoteIPAddress("0.0.0.0");
              natConf.setRemotePort((short)0);
              natConf.setPublicIPAddress(publicIPTextField.getText());
              natConf.setLocalIPAddress(privateIPTextField.getText());
              // The short cast keeps the low 16 bits of the validated port; for example, 65535 is
              // stored as -1, which is the same 16-bit pattern.
              natConf.setLocalPort((short)Integer.parseInt(privatePortTextField.getText()));
              natConf.setPublicPort((short)Integer.parseInt(publicPortTextField.getText()));
          }catch(UtilsException uEx){
            bRet = false;
            JOptionPane pane = new JOptionPane(UtilsExceptionString.getDescription(uEx.getErrorCode()),
                                      JOptionPane.ERROR_MESSAGE);
            JDialog db = pane.createDialog(mMF, "ADD Port");

            db.setVisible(true);
          }
          // Skips the API call when a setter has already rejected an address, so at most one error
          // dialog appears per click.
          if (bRet){
              try {
                  mApi.NatSetRedirectPort(natConf);
              }catch(NatException natEx){
                  bRet = false;
                  JOptionPane pane = new JOptionPane(NatExceptionString.getDescription(natEx.getErrorCode()),
                                            JOptionPane.ERROR_MESSAGE);
                  JDialog db = pane.createDialog(mMF, "ADD Port");

                  db.setVisible(true);
              }catch(IOException ioEx){
                  errStr = "STATUS: ioEx in NAT  **Unknown Exception:"+ ioEx.getMessage();
                  bRet = false;

                  JOptionPane pane = new JOptionPane(errStr,
                         JOptionPane.ERROR_MESSAGE);

                  JDialog db = pane.createDialog(mMF, "ADD Port");

                  db.setVisible(true);
              }catch(HCPException hcpEx){
                  bRet =false;
                  this.mMF.getExceptionManager().computeException(hcpEx,"ADD Port");

              }
          }
          // The refresh rebuilds the list from the device and selects its first row, which
          // overwrites the entry fields.
          if(bRet)
               RefreshPortRedirect();
      }

  }


  /**
   * Deletes the redirect that matches the current entry fields, not the selected row object. It
   * usually works on the selected row, because selecting a row copies it into the fields. No
   * validatePortRedirect check runs first; setter and number errors are shown together in one
   * dialog.
   */
  void jDeleteButton_actionPerformed(ActionEvent e) {
    NATConf natConf = new NATConf();
    String errStr = new String("Success");
    boolean bRet = true;
    if (this.protocolComboBox.getSelectedIndex() == 0){
          natConf.setProtocol(NATConf.NM_PROTO_TCP);
    }
    else{
          natConf.setProtocol(NATConf.NM_PROTO_UDP);
    }
    try {
        natConf.setRemoteIPAddress("0.0.0.0");
        natConf.setRemotePort((short)0);
        natConf.setPublicIPAddress(publicIPTextField.getText());
        // An empty or non-numeric port field throws NumberFormatException here, which is caught
        // below and reported as a not-a-number error.
        natConf.setPublicPort((short)Integer.parseInt(publicPortTextField.getText()));
        natConf.setLocalIPAddress(privateIPTextField.getText());
        natConf.setLocalPort((short)Integer.parseInt(privatePortTextField.getText()));
    }catch(UtilsException ux){
        bRet = false;
        errStr = UtilsExceptionString.getDescription(ux.getErrorCode());
    }catch(NumberFormatException nfEx){
        bRet = false;
        errStr = UtilsExceptionString.getDescription(UtilsException.UTILS_NOT_NUMBER);
    }
    // Setter errors are collected in errStr and shown once; in that case the API call below is
    // skipped.
    if(!bRet){
        JOptionPane pane = new JOptionPane(errStr, JOptionPane.ERROR_MESSAGE);
        JDialog db = pane.createDialog(mMF, "Delete Port");

        db.setVisible(true);
    }
    if(bRet){
        try {
            // NatException and IOException return early after their dialog. HCPException only
            // clears bRet, which skips the refresh the same way.
            mApi.NatDeleteRedirect(natConf);

        }catch(NatException natEx){

            bRet = false;
            JOptionPane pane = new JOptionPane(NatExceptionString.getDescription(natEx.getErrorCode()),
                                      JOptionPane.ERROR_MESSAGE);
            JDialog db = pane.createDialog(mMF, "Delete Port");

            db.setVisible(true);
            return;
        }catch(IOException ioEx){
            errStr = "STATUS: ioEx in NAT  **Unknown Exception:"+ ioEx.getMessage();
            bRet = false;

            JOptionPane pane = new JOptionPane(errStr,
                                    JOptionPane.ERROR_MESSAGE);

            JDialog db = pane.createDialog(mMF, "Delete Port");

            db.setVisible(true);
            return;
        }catch(HCPException hcpEx){
            bRet =false;
            this.mMF.getExceptionManager().computeException(hcpEx,"Delete Port");

        }
        if(bRet)
            RefreshPortRedirect();
    }

  }


  /**
   * An empty selection, for example while a new model is installed, is ignored, so the fields keep
   * their last values.
   */
  void natListSelectionListener(ListSelectionEvent e) {
      ListSelectionModel lsm = (ListSelectionModel)e.getSource();
      if (lsm.isSelectionEmpty())
          {
          // no rows are selected
          }
      else{
          updateRedirectFields();
      }
  }
  /**
   * Copies the selected row back into the entry fields. It splits the row on whitespace and
   * expects exactly five tokens in the column order RefreshPortRedirect writes: private IP, public
   * IP, public port, private port, protocol.
   */
  private void updateRedirectFields(){
    int index = 0;
    if (natList.getSelectedIndex() == -1)
        return;
    System.out.println("INDEX = " + natList.getSelectedIndex());
    String lineStr = natList.getSelectedValue().toString();
    StringTokenizer tokenizer = new StringTokenizer(lineStr);
    int iNumOfTokens = tokenizer.countTokens();
    // A row with an unknown protocol has only four tokens, so it is skipped here and leaves the
    // fields unchanged.
    if(iNumOfTokens != 5)
        return;
    String tokenStr = tokenizer.nextToken();
    this.privateIPTextField.setText(tokenStr);
    tokenStr = tokenizer.nextToken();
    this.publicIPTextField.setText(tokenStr);
    tokenStr = tokenizer.nextToken();
    this.publicPortTextField.setText(tokenStr);
    tokenStr = tokenizer.nextToken();
    this.privatePortTextField.setText(tokenStr);
    tokenStr = tokenizer.nextToken();
    // Any protocol text other than TCP or UDP leaves the combo box selection unchanged.
    if(tokenStr.equalsIgnoreCase("TCP"))
        this.protocolComboBox.setSelectedIndex(0);
    else if(tokenStr.equalsIgnoreCase("UDP"))
        this.protocolComboBox.setSelectedIndex(1);

    System.out.println(lineStr);
  }

}
