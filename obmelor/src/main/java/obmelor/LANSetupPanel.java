/*
 * Shows and edits the IP address and subnet mask of one LAN interface, eth0 or usb0, on a device
 * reached through HCPCommand. RefreshLanPanel reads the interface's settings with
 * SendLANSetupGetCommand and copies them into the fields. WriteLanPanelToFlash packs the field
 * values into an IFConf and sends them with SendLANSetupSetCommand. When the user picks another
 * entry in the interface combo box, this panel reloads, and so does the DHCP panel of the owning
 * LANPanel, both for the chosen interface. When the device reports the Ethernet–USB bridge as
 * enabled, the interface choice is hidden and usb0 is taken out of the list.
 */
package obmelor;

import symevan.HCPCommand;
import symevan.HCPException;
import symevan.IFConf;
import symevan.LANSetupException;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class LANSetupPanel extends JPanel 
{
  private HCPCommand mApi;
  /**
   * Stays true until the first combo box action event has arrived, so that event alone is
   * swallowed by the handler.
   */
  private boolean	     m_bFirstTime = true;
  private Border border1;
  private JLabel lanSetupLabel = new JLabel();
  private JLabel ipAddressLabel = new JLabel();
  private JLabel subnetLabel = new JLabel();
  private IPTextField ipAddressTextField = new IPTextField("IP Address");
  private IPTextField subnetTextField = new IPTextField("Subnet");
  JLabel interfaceLabel = new JLabel();
  JComboBox interfaceComboBox = new JComboBox();
  /**
   * Bridge state as it was at the last no-argument RefreshLanPanel call; it decides whether the
   * interface selector is shown.
   */
  boolean   mEthUsbBridgeEnable;
  /**
   * The combo handler dereferences this, so it must be set before the user changes the interface;
   * the one-argument constructor leaves it null.
   */
  LANPanel	m_ref;
  /**
   * Needed to report HCP errors and to parent the error dialog; only the three-argument
   * constructor sets it.
   */
  private MainFrame mMF = null;
  
  public LANSetupPanel(HCPCommand api)
	{
    mApi = api;
    try
    {
      jbInit();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }
	
  public LANSetupPanel(HCPCommand api, LANPanel ref)
	{
    mApi = api;
    m_ref = ref;    
    try
    {
      jbInit();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

public LANSetupPanel(HCPCommand api, LANPanel ref, MainFrame mf)
	{
    mApi = api;
    m_ref = ref;    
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
  
  /**
   * The panel uses a null layout, so every component is placed by the absolute bounds set here.
   */
  void jbInit() throws Exception
  {
	  
    border1 = BorderFactory.createLineBorder(SystemColor.desktop,2);
    lanSetupLabel.setFont(new Font("Dialog", 1, 14));
    lanSetupLabel.setForeground(Color.blue);
    lanSetupLabel.setText("LAN SETUP :");
    lanSetupLabel.setBounds(new Rectangle(5, 5, 100, 17));
	    
    this.setBackground(Color.lightGray);
    this.setBorder(border1);
    this.setLayout(null);
    ipAddressLabel.setText("IP Address :");
    ipAddressLabel.setBounds(new Rectangle(164, 23, 80, 17));
    subnetLabel.setText("Subnet :");
    subnetLabel.setBounds(new Rectangle(164, 50, 80, 17));
    ipAddressTextField.setNextFocusableComponent(subnetTextField);
    ipAddressTextField.setToolTipText("");
    ipAddressTextField.setCaretPosition(0);
	ipAddressTextField.setText("192.168.1.1");
    ipAddressTextField.setBounds(new Rectangle(265, 19, 102, 21));
    subnetTextField.setNextFocusableComponent(null);
    subnetTextField.setToolTipText("");
    subnetTextField.setCaretPosition(0);
	subnetTextField.setText("255.255.255.0");
    subnetTextField.setBounds(new Rectangle(265, 46, 102, 21));
    interfaceLabel.setToolTipText("");
    interfaceLabel.setDisplayedMnemonic('0');
    interfaceLabel.setText("Interface:");
    interfaceLabel.setBounds(new Rectangle(9, 41, 60, 15));
    interfaceComboBox.setNextFocusableComponent(ipAddressTextField);
    interfaceComboBox.setBounds(new Rectangle(77, 35, 65, 21));
    // The listener is added before the items, so when the first addItem auto-selects eth0, the
    // action event it fires reaches the handler and is consumed by m_bFirstTime.
    interfaceComboBox.addActionListener(new LANSetupPanel_interfaceComboBox_actionAdapter(this));
    interfaceComboBox.addItem("eth0");
    interfaceComboBox.addItem("usb0");
	    
    this.add(interfaceComboBox, null);
    this.add(ipAddressTextField, null);
    this.add(subnetTextField, null);
    this.add(subnetLabel, null);
    this.add(ipAddressLabel, null);
    this.add(interfaceLabel, null);
    this.add(lanSetupLabel, null);
  }
  
  // IP address getter and setter 
  public void setIp(String ipStr)
  {
    ipAddressTextField.setText(ipStr);
  }
	
  public String getIp()
  {
    return (ipAddressTextField.getText());
  }
	
  // Subnet mask getter and setter 
  public void setSubnetMask(String maskStr)
  {
    subnetTextField.setText(maskStr);
  }
  
  public String getSubnetMask()
  {
    return (subnetTextField.getText());
  }
	
  /**
   * Matches the name without regard to case: eth0 gives index 0 and usb0 gives index 1; any other
   * name leaves -1, which clears the selection.
   */
  void setInterface(String sInterface)
  {
    int index = -1;
    if(sInterface.
       equalsIgnoreCase("eth0"))
    {
      index = 0;
    }
    else if(sInterface.
            equalsIgnoreCase("usb0"))
    {
      index = 1;
    }
    interfaceComboBox.
      setSelectedIndex(index);
  }
  
  /**
   * The reverse of setInterface: index 0 gives eth0 and 1 gives usb0, while no selection (-1)
   * gives "UNKNOWN".
   */
  String getInterface()
  {
    String sInterface = new String("UNKNOWN");
    switch (interfaceComboBox.
            getSelectedIndex())
    {
      case 0: sInterface = new String("eth0"); break;
      case 1: sInterface = new String("usb0"); break;
      default: break;
    }
    return sInterface;
  }
  
  /**
   * After the first event, index 0 or 1 reloads this panel and the LANPanel's DHCP panel for that
   * interface; any other index does nothing.
   */
  void interfaceComboBox_actionPerformed(ActionEvent e)
  {
    int	  i = interfaceComboBox.
      getSelectedIndex();
    // the first event comes from filling the combo box and is ignored
    if (!m_bFirstTime)
    {
      switch(i)
      {
        case 0:
                System.out.println("... eth0 is selected");
                RefreshLanPanel("eth0");
                m_ref.getDhcpPanelRef().
                  RefreshDhcpPanel("eth0");
                break;
        case 1:
                System.out.println("usb0 is selected");
                RefreshLanPanel("usb0");
                m_ref. getDhcpPanelRef().
                  RefreshDhcpPanel("usb0");
                break;
      }
    }
    else
    {
      m_bFirstTime = false;
    }
  }
    
  /**
   * Reads the bridge flag, shows or hides the selector to match it, and trims the list to match,
   * then reloads the settings of whichever interface is now selected.
   */
  boolean RefreshLanPanel()
  {    
    mEthUsbBridgeEnable = 
      mApi.isEthUsbBridgeEnable();
    
    if(mEthUsbBridgeEnable)
    {
      interfaceComboBox.
        setVisible(false);      
      interfaceLabel.
        setVisible(false);
    }
    else
    {
      interfaceComboBox.
        setVisible(true);      
      interfaceLabel.
        setVisible(true);
    }
    
    // The item counts stop the list from changing twice: bridged with 2 items, usb0 is removed and
    // 1 remains; a later unbridged refresh with 1 item adds usb0 back at index 1, so it again
    // matches the index mapping in setInterface.
    if((mEthUsbBridgeEnable) && 
       (interfaceComboBox.
        getItemCount() == 2))
    {
      interfaceComboBox.
        removeItem("usb0");
    }
    else if ((!mEthUsbBridgeEnable) && 
             (interfaceComboBox.
              getItemCount() == 1))
    {
      interfaceComboBox.
        addItem("usb0");
    }
      
    return (RefreshLanPanel(
              getInterface()));
  }
  
  
  /**
   * Returns false on any of the three caught exceptions and leaves the fields as they were; of
   * these, only an HCPException is passed to the MainFrame's exception manager.
   */
  boolean RefreshLanPanel(String ifNameStr)
	{
    boolean 			bRet = true;
    // Stands in until the reply arrives; its values are read only when the request succeeded.
    IFConf  			ifConf = new IFConf();
    

    try
		{
      ifConf = mApi.
				  SendLANSetupGetCommand(ifNameStr);
    }
    catch(LANSetupException lanEx) 
		{
      bRet = false;
    }
    catch(IOException ioEx) 
		{
      System.out.println ("STATUS: Wan PVC Info " + 
                          "**Unknown Exception:" + 
                          ioEx.getMessage());
      bRet = false;
    }
    catch(HCPException hcpEx) 
		{
      bRet = false;
      mMF.getExceptionManager().
        computeException(hcpEx, null);
    }
    
    if(bRet)
    {
      System.out.println("ifname: <"+
                         ifConf.
                         getIfNameStr()+">");    
      // The reply decides which interface is selected, as well as the address and the mask.
      setInterface(ifConf.getIfNameStr());
      setSubnetMask(ifConf.getNetMaskStr());
      setIp(ifConf.getIpAddrStr());
    }
    return bRet;
  }

  /**
   * Sends the text now in the fields, unchanged, as the new settings for the selected interface;
   * it returns false when the send fails.
   */
  boolean WriteLanPanelToFlash()
  {
    boolean 	 bRet = true;
    IFConf ifConf = new IFConf();
    
    ifConf.setIfNameStr(getInterface());    
    ifConf.setIpAddrStr(getIp());
    ifConf.setNetMaskStr(getSubnetMask());
    System.out.println("IP:"+ifConf.getIpAddrStr()+
                       "\nMASK:"+ifConf.getNetMaskStr());
    // The three request calls run on the IFConf after its fields are set; their result is the
    // request value printed in hex below.
    ifConf.initRequest();
    ifConf.writeRequest_ip();
    ifConf.writeRequest_netmask();
    System.out.println("Interface:"+ifConf.getIfNameStr()
                       +"\nRequest:"+Integer.toHexString(ifConf.getRequest()));
    try
		{
      mApi.
				SendLANSetupSetCommand(ifConf);
    }
    catch(LANSetupException lanEx) 
		{
      // Shows a modal error dialog, parented on the MainFrame, with the description that
      // LANSetupExceptionString holds for this error code.
      bRet = false;
      JOptionPane pane = new 
        JOptionPane(LANSetupExceptionString.
                    getDescription(lanEx.getErrorCode()),
                    JOptionPane.
                    ERROR_MESSAGE);

      JDialog db = pane.
        createDialog(mMF, "LAN Setup");
      db.setVisible(true);
    }
    catch(IOException ioEx) 
		{
      System.out.println ("STATUS: Wan PVC Info " + 
                          "**Unknown Exception:" + 
                          ioEx.getMessage());
      bRet = false;
    }
    catch(HCPException hcpEx) 
		{
      // An HCPException with code 107 leaves bRet true and reports nothing; any other code returns
      // false and goes to the exception manager under the title "LAN Setup".
      if(hcpEx.getErrorCode() != 
         107)
      {
        bRet = false;
        mMF.getExceptionManager().
          computeException(hcpEx, "LAN Setup");
      }
    }

    
    return bRet;
  }
}
