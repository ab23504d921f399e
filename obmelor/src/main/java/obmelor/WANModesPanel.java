/*
 * Builds an absolutely positioned Swing panel for one WAN connection: VPI and VCI fields, a
 * protocol combo box, a choice of LLC or VC multiplexing encapsulation, NAT and DHCP check boxes,
 * and four protocol sub-panels stacked in one rectangle. Choosing a protocol shows the matching
 * sub-panel and check boxes and hides the rest. It also clicks the check boxes in code, which runs
 * the DHCP handler to clear and lock or unlock the IP and subnet fields. The getters and setters
 * map between the widgets and protocol or encapsulation keywords, and pass IP, mask and PPP
 * settings through to the sub-panels.
 */
package obmelor;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;

public class WANModesPanel extends JPanel {
    private Border border;
    private JLabel wanSetupLabel = new JLabel();
    private JLabel vpiLabel = new JLabel();
    private JLabel vciLabel = new JLabel();
    /**
     * VPI and VCI are held as text; the getters return that text unparsed and the setters write a
     * short as decimal text.
     */
    private NumberTextField vpi_valTextField = new NumberTextField("VPI", 5);
    private NumberTextField vci_valTextField = new NumberTextField("VCI", 5);
    private JLabel protocolLabel = new JLabel();
    private JComboBox protocol_valComboBox = new JComboBox();
    private JLabel encapsulationModeLabel = new JLabel();
    private JRadioButton LLCRadioButton = new JRadioButton();
    private JRadioButton VcMuxRadioButton = new JRadioButton();
    private JLabel networkSettingLabel = new JLabel();
    private JCheckBox enableNATCheckBox = new JCheckBox();
    private JCheckBox enableDHCPCheckBox = new JCheckBox();
    /**
     * The four sub-panels get identical bounds in jbInit, so they overlap and only their
     * visibility decides which one is seen.
     */
    private RoutedModeWANPanel routedPanel = new RoutedModeWANPanel();
    private PPPoAModeWANPanel pppoaPanel = new PPPoAModeWANPanel();
    private PPPoEModeWANPanel pppoePanel = new PPPoEModeWANPanel();
    private MerModeWANPanel merPanel = new MerModeWANPanel();
    /**
     * Groups LLCRadioButton and VcMuxRadioButton so that selecting one deselects the other;
     * getEncap relies on this when it reports "VC" whenever LLC is not selected.
     */
    private ButtonGroup group = new ButtonGroup();
    public WANModesPanel() {
        try {
            // If jbInit throws, the stack trace is printed and the constructor still returns,
            // leaving the panel built only up to the failing step.
            jbInit();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    void jbInit() throws Exception {
        border = BorderFactory.createLineBorder(SystemColor.desktop, 2);
        wanSetupLabel.setFont(new java.awt.Font("Dialog", 1, 14));
        wanSetupLabel.setForeground(Color.blue);
        wanSetupLabel.setText("WAN SETUP :");
        wanSetupLabel.setBounds(new Rectangle(2, 2, 98, 17));
        this.setBackground(Color.lightGray);
        this.setBorder(border);
        // With a null layout every child is placed only by the setBounds calls here, so moving a
        // widget means editing its rectangle.
        this.setLayout(null);
        vpiLabel.setText("VPI : ");
        vpiLabel.setBounds(new Rectangle(7, 33, 41, 17));
        vciLabel.setText("VCI :");
        vciLabel.setBounds(new Rectangle(7, 60, 41, 17));
        vpi_valTextField.setText("0");
        vpi_valTextField.setBounds(new Rectangle(46, 29, 46, 21));
        vci_valTextField.setText("32");
        vci_valTextField.setBounds(new Rectangle(46, 56, 46, 21));
        protocolLabel.setText("Protocol: ");
        protocolLabel.setBounds(new Rectangle(7, 92, 70, 17));
        protocol_valComboBox.setBounds(new Rectangle(106, 88, 145, 21));
        protocol_valComboBox.addItem("RFC1483 Bridged");
        protocol_valComboBox.addItem("RFC1483 Routed");
        protocol_valComboBox.addItem("PPPoE");
        protocol_valComboBox.addItem("PPPoA");
        protocol_valComboBox.addItem("MER");
        protocol_valComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                protocol_valComboBox_itemStateChanged(e);
            }
        });
        encapsulationModeLabel.setFont(new java.awt.Font("Dialog", 0, 10));
        encapsulationModeLabel.setForeground(Color.blue);
        encapsulationModeLabel.setText("Encapsulation Mode : ");
        encapsulationModeLabel.setBounds(new Rectangle(106, 10, 107, 17));
        LLCRadioButton.setText("LLC");
        LLCRadioButton.setBounds(new Rectangle(112, 29, 103, 25));
        LLCRadioButton.setBackground(Color.lightGray);
        // LLC starts selected, so getEncap returns "LLC" until the user or setEncap picks VC.
        LLCRadioButton.setSelected(true);
        VcMuxRadioButton.setBackground(Color.lightGray);
        VcMuxRadioButton.setText("VC Multiplexing");
        VcMuxRadioButton.setBounds(new Rectangle(112, 54, 130, 25));
        enableDHCPCheckBox.setEnabled(true);
        group.add(LLCRadioButton);
        group.add(VcMuxRadioButton);
        networkSettingLabel.setFont(new java.awt.Font("Dialog", 0, 10));
        networkSettingLabel.setForeground(Color.blue);
        networkSettingLabel.setText("Network Setting : ");
        networkSettingLabel.setBounds(new Rectangle(244, 10, 100, 17));
        enableNATCheckBox.setBackground(Color.lightGray);
        enableNATCheckBox.setText("Enable NAT");
        enableNATCheckBox.setBounds(new Rectangle(259, 28, 120, 25));
        enableNATCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                enableNATCheckBox_actionPerformed(e);
            }
        });
        enableDHCPCheckBox.setBackground(Color.lightGray);
        enableDHCPCheckBox.setText("Enable DHCP");
        enableDHCPCheckBox.setBounds(new Rectangle(259, 53, 120, 25));
        enableDHCPCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                enableDHCPCheckBox_actionPerformed(e);
            }
        });
        // Network settings and all sub-panels start hidden, matching the first combo item, RFC1483
        // Bridged, which is selected by default; no item event fires for it because the listener
        // is added after the items.
        networkSettingLabel.setVisible(false);
        enableNATCheckBox.setVisible(false);
        enableDHCPCheckBox.setVisible(false);
        routedPanel.setBounds(new Rectangle(5, 114, 372, 99));
        routedPanel.setVisible(false);
        pppoaPanel.setBounds(new Rectangle(5, 114, 372, 99));
        pppoaPanel.setVisible(false);
        pppoePanel.setBounds(new Rectangle(5, 114, 372, 99));
        pppoePanel.setVisible(false);
        merPanel.setBounds(new Rectangle(5, 114, 372, 99));
        merPanel.setVisible(false);
        this.add(wanSetupLabel, null);
        this.add(vpiLabel, null);
        this.add(vciLabel, null);
        this.add(vpi_valTextField, null);
        this.add(vci_valTextField, null);
        this.add(protocol_valComboBox, null);
        this.add(encapsulationModeLabel, null);
        this.add(networkSettingLabel, null);
        this.add(enableNATCheckBox, null);
        this.add(LLCRadioButton, null);
        this.add(VcMuxRadioButton, null);
        this.add(enableDHCPCheckBox, null);
        this.add(protocolLabel, null);
        this.add(routedPanel, null);
        this.add(pppoaPanel, null);
        this.add(pppoePanel, null);
        this.add(merPanel, null);
    }
    /**
     * These four methods let callers lock or unlock the address fields directly, for instance
     * after setDHCP, which changes the check box without running the DHCP handler.
     */
    void disableMerIPandSubnetFields()
    {
    	merPanel.disableIPandSubnetFields();
    }
    void enableMerIPandSubnetFields()
    {
    	merPanel.enableIPandSubnetFields();
    }
    void disableRoutedIPandSubnetFields()
    {
    	routedPanel.disableIPandSubnetFields();
    }
    void enableRoutedIPandSubnetFields()
    {
    	routedPanel.enableIPandSubnetFields();
    }
    /**
     * Runs on a user click or a doClick. For MER or RFC1483 Routed, ticking DHCP blanks the
     * matching sub-panel's IP and mask and disables them. Unticking enables them again but does
     * not restore the old values. For any other protocol it does nothing.
     */
    void enableDHCPCheckBox_actionPerformed(ActionEvent e) {
    	// The selected item is compared with the same string literals that were added to the combo
    	// box.
    	if(protocol_valComboBox.getSelectedItem()=="MER")
    	{
    		if(enableDHCPCheckBox.isSelected())
    		{
    			merPanel.setIpAddress("");
    	    	merPanel.setSubnetMask("");
    			merPanel.disableIPandSubnetFields();
    		}
    		else
    			merPanel.enableIPandSubnetFields();
    	}
    	else if(protocol_valComboBox.getSelectedItem()=="RFC1483 Routed")
    	{
    		if(enableDHCPCheckBox.isSelected())
    		{
    			routedPanel.setIpAddress("");
    	    	routedPanel.setSubnetMask("");
    			routedPanel.disableIPandSubnetFields();
    		}
    		else
    			routedPanel.enableIPandSubnetFields();
    	}
    }
    /**
     * Empty, so a NAT click changes only the check box state.
     */
    void enableNATCheckBox_actionPerformed(ActionEvent e) {
    }
    /**
     * Runs for every item event of the combo box, deselection as well as selection, and looks only
     * at the item. Bridged hides the network settings. Each other protocol shows its sub-panel and
     * the network settings, and each if/else hides any sub-panel whose protocol is not the item.
     */
    void protocol_valComboBox_itemStateChanged(ItemEvent e) {
        if (e.getItem()=="RFC1483 Bridged") {
            networkSettingLabel.setVisible(false);
            enableNATCheckBox.setVisible(false);
            enableDHCPCheckBox.setVisible(false);
        }
        if (e.getItem()=="RFC1483 Routed") {
            networkSettingLabel.setVisible(true);
            enableNATCheckBox.setVisible(true);
            enableDHCPCheckBox.setVisible(true);
            routedPanel.setVisible(true);
            // doClick toggles the box and fires its action listeners, so NAT flips and DHCP flips
            // and runs enableDHCPCheckBox_actionPerformed; e.g. an unticked DHCP becomes ticked
            // and the routed IP and mask are blanked and disabled.
            enableNATCheckBox.doClick();
            enableDHCPCheckBox.doClick();
            // Makes the newly shown sub-panel lay out and redraw inside the null-layout parent.
            routedPanel.revalidate();
            routedPanel.repaint();
        }
        else {
            routedPanel.setVisible(false);
        }
        if (e.getItem()=="PPPoE") {
            networkSettingLabel.setVisible(true);
            enableNATCheckBox.setVisible(true);
            // PPPoE hides the DHCP box but keeps its checked state, so isDHCPSelected may still
            // return true; PPPoA below does the same.
            enableDHCPCheckBox.setVisible(false);
            pppoePanel.setVisible(true);
            enableNATCheckBox.doClick();
            pppoePanel.revalidate();
            pppoePanel.repaint();
        }
        else {
            pppoePanel.setVisible(false);
        }
        if (e.getItem() == "PPPoA") {
            networkSettingLabel.setVisible(true);
            enableNATCheckBox.setVisible(true);
            enableDHCPCheckBox.setVisible(false);
            pppoaPanel.setVisible(true);
            enableNATCheckBox.doClick();
            pppoaPanel.revalidate();
            pppoaPanel.repaint();
        }
        else {
            pppoaPanel.setVisible(false);
        }
        if (e.getItem() == "MER") {
            networkSettingLabel.setVisible(true);
            enableNATCheckBox.setVisible(true);
            enableDHCPCheckBox.setVisible(true);
            merPanel.setVisible(true);
            enableNATCheckBox.doClick();
            enableDHCPCheckBox.doClick();
            merPanel.revalidate();
            merPanel.repaint();
        }
        else {
            merPanel.setVisible(false);
        }
    }
    /**
     * setSelected changes the box without firing action events, so the MER or routed address
     * fields are not cleared or locked; call the enable or disable methods above to match.
     */
    void setDHCP(boolean bSelect)
    {
    	enableDHCPCheckBox.setSelected(bSelect);
    }
    boolean isDHCPSelected()
    {
    	return enableDHCPCheckBox.isSelected();
    }
    void setNAT(boolean bSelect)
    {
    	enableNATCheckBox.setSelected(bSelect);
    }
    boolean isNATSelected()
    {
    	return enableNATCheckBox.isSelected();
    }
    /**
     * The short is widened and written in decimal, e.g. (short) 35 gives "35"; a negative value
     * keeps its minus sign.
     */
    void setVPI(short iVPI)
    {
    	vpi_valTextField.setText(Integer.toString(iVPI));
    }
    /**
     * Returns whatever text the field holds, possibly empty, without parsing it.
     */
    String getVPI()
    {
    	return vpi_valTextField.getText();
    }
    void setVCI(short iVCI)
    {
    	vci_valTextField.setText(Integer.toString(iVCI));
    }
    String getVCI()
    {
    	return vci_valTextField.getText();
    }
    /**
     * Matching ignores case; a value that is neither "LLC" nor "VC", such as "vcmux", leaves the
     * current choice unchanged, and null throws NullPointerException.
     */
    void setEncap(String sEncap)
    {
    	if(sEncap.equalsIgnoreCase("LLC"))
    		LLCRadioButton.setSelected(true);
    	if(sEncap.equalsIgnoreCase("VC"))
    		VcMuxRadioButton.setSelected(true);;
    }
    String getEncap()
    {
    	if(LLCRadioButton.isSelected())
    		return "LLC";
    	else 
    		return "VC";
    }
    /**
     * Maps keywords, ignoring case, to combo positions: BRIDGE 0, ROUTED_BRIDGE 1 (shown as
     * RFC1483 Routed), PPPOE 2, PPPOA 3, MER 4. A changed selection fires the item listener, so
     * this also switches the visible sub-panel and clicks the check boxes.
     */
    void setProtocol(String sProtocol)
    {
    	int index = -1;
    	if(sProtocol.equalsIgnoreCase("BRIDGE"))
    		index = 0;
    	else if(sProtocol.equalsIgnoreCase("ROUTED_BRIDGE"))
    		index = 1;
    	else if(sProtocol.equalsIgnoreCase("PPPOE"))
    		index = 2;
    	else if(sProtocol.equalsIgnoreCase("PPPOA"))
    		index = 3;
    	else if(sProtocol.equalsIgnoreCase("MER"))
    		index = 4;
    	// An unrecognized keyword leaves index at -1, which clears the selection; getProtocol then
    	// reports "UNKNOWN".
    	protocol_valComboBox.setSelectedIndex(index);
    }
    /**
     * Inverse of setProtocol: index 2 gives "PPPOE", and no selection (index -1) matches no case
     * and returns "UNKNOWN".
     */
    String getProtocol()
    {
    	String sProtocol = "UNKNOWN";
    	switch(protocol_valComboBox.getSelectedIndex())
    	{
    	case 0:
    		sProtocol = "BRIDGE";
    		break;
    	case 1:
    		sProtocol = "ROUTED_BRIDGE";
    		break;
    	case 2:
    		sProtocol = "PPPOE";
    		break;
    	case 3:
    		sProtocol = "PPPOA";
    		break;
    	case 4:
    		sProtocol = "MER";
    		break;
    	}
    	return sProtocol;
    }
    /**
     * The routed and MER address accessors pass straight through to their sub-panels whichever
     * protocol is selected, so values set on a hidden panel are kept.
     */
    public void setRoutedIp(String ipStr)
    {
    	this.routedPanel.setIpAddress(ipStr);
    }
    public String getRoutedIp()
    {
    	return this.routedPanel.getIpAddress();
    }
    public void setRoutedSubnetMask(String maskStr)
    {
    	this.routedPanel.setSubnetMask(maskStr);
    }
    public String getRoutedSubnetMask()
    {
    	return this.routedPanel.getSubnetMask();
    }
    public void setMERIp(String ipStr)
    {
    	this.merPanel.setIpAddress(ipStr);
    }
    public String getMERIp()
    {
    	return this.merPanel.getIpAddress();
    }
    public void setMERSubnetMask(String maskStr)
    {
    	this.merPanel.setSubnetMask(maskStr);
    }
    public String getMERSubnetMask()
    {
    	return this.merPanel.getSubnetMask();
    }
    /**
     * PPPoA credentials are read from and written to pppoaPanel only; the PPPoE methods below have
     * the same shape on pppoePanel.
     */
    public String getAuthentication_pppoa() {
        return this.pppoaPanel.getAuthentication();
    }
    public void setAuthentication_pppoa(String authStr) {
        this.pppoaPanel.setAuthentication(authStr);
    }
    public void setUsername_pppoa(String username) {
        this.pppoaPanel.setUserName(username);
    }
    public String getUsername_pppoa() {
        return this.pppoaPanel.getUserName();
    }
    public void setPassword_pppoa(String password) {
        this.pppoaPanel.setPassword(password);
    }
    public String getPassword_pppoa() {
        return this.pppoaPanel.getPassword();
    }
    public String getAuthentication_pppoe() {
        return this.pppoePanel.getAuthentication();
    }
    public void setAuthentication_pppoe(String authStr) {
        this.pppoePanel.setAuthentication(authStr);
    }
    public void setUsername_pppoe(String username) {
        this.pppoePanel.setUserName(username);
    }
    public String getUsername_pppoe() {
        return this.pppoePanel.getUserName();
    }
    public void setPassword_pppoe(String password) {
        this.pppoePanel.setPassword(password);
    }
    public String getPassword_pppoe() {
        return this.pppoePanel.getPassword();
    }
    public void setDialingMode_pppoe(String modeStr) {
        this.pppoePanel.setDialingMode(modeStr);
    }
    public String getDialingMode_pppoe() {
        return this.pppoePanel.getDialingMode();
    }
    /**
     * The idle timeout goes only to the PPPoE panel despite the name without a suffix, and it is
     * passed as text.
     */
    public void setIdleTimeout(String timeoutStr) {
        this.pppoePanel.setIdleTimeout(timeoutStr);
    }
    public String getIdleTimeout() {
        return this.pppoePanel.getIdleTimeout();
    }
}
