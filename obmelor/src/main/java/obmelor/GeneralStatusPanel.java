/*
 * Shows a fixed-layout modem status panel of caption and value label pairs, and refreshes it from
 * the modem through the HCPCommand held in mApi. GetModemStatus queries the WAN PVC settings and
 * the layer-2 version, and GetAdslStatus queries ADSL line monitoring. Each fills the value labels
 * through the public setters and returns false when its query throws. Both report errors to the
 * MainFrame given to the two-argument constructor, and GetModemStatus also tells that frame
 * whether the modem answered. The setters only change label text, font and colour, so callers may
 * also use them directly.
 */
package obmelor;

import symevan.CMVException;
import symevan.HCPCommand;
import symevan.HCPException;
import symevan.WANSetupException;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class GeneralStatusPanel extends JPanel {

	Border border1;
	/**
	 * Labels come in pairs: a caption with fixed text and a _val label whose placeholder text the
	 * setters overwrite.
	 */
	JLabel L2VerLable = new JLabel();
	JLabel modemStatusLabel = new JLabel();
	JLabel modemStateLable = new JLabel();
	JLabel encapsulation_valLable = new JLabel();
	JLabel vpivciLabel = new JLabel();
	JLabel protocolLable = new JLabel();
	JLabel protocol_valLable = new JLabel();
	JLabel vpivci_valLable = new JLabel();
	JLabel modemState_valLabel = new JLabel();
	JLabel L2Ver_valLabel = new JLabel();
	JLabel encapsulationLabel = new JLabel();
	JLabel adslLineStatusLabel = new JLabel();
	JLabel lineStatus_valLabel = new JLabel();
	JLabel downStreamLabel = new JLabel();
	JLabel upStream_valLabel = new JLabel();
	JLabel upStreamLabel = new JLabel();
	JLabel downStream_valLabel = new JLabel();
	JLabel L1VerLabel = new JLabel();
	JLabel L1Ver_valLabel = new JLabel();
	
	/**
	 * Command interface that every modem query in this panel goes through; it is set once by the
	 * constructor.
	 */
	private HCPCommand mApi;
	private JLabel wanIPAddressLabel = new JLabel();
	private JLabel wanIPAddress_valLabel = new JLabel();
	JLabel GUIVer_valLabel = new JLabel();
	JLabel GUIVerLabel = new JLabel();
        /**
         * Frame used for error dialogs, the exception manager and tab updates; only the
         * two-argument constructor assigns it.
         */
        private MainFrame mMF = null;
	

	/**
	 * Any exception from building the layout is printed and swallowed, so a layout error does not
	 * abort construction.
	 */
	public GeneralStatusPanel(HCPCommand api) {
		mApi = api;
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
        
        /**
         * Same as the other constructor, but also keeps the frame that GetModemStatus and
         * GetAdslStatus report to.
         */
        public GeneralStatusPanel(HCPCommand api, MainFrame mf) {
		mApi = api;
                mMF = mf;
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}


	/**
	 * With a null layout manager each label is placed only by its setBounds rectangle: captions at
	 * x=10 with width 160, values at x=170 with width 170, one row per y value. The placeholder
	 * texts set here stay until a status query or setter replaces them.
	 */
	void jbInit() throws Exception {
		border1 = BorderFactory.createLineBorder(SystemColor.desktop, 2);
		L1Ver_valLabel.setBounds(new Rectangle(170, 231, 170, 17));
		L1Ver_valLabel.setText("0x00000000");
		L1Ver_valLabel.setToolTipText("");
		L1VerLabel.setBounds(new Rectangle(10, 231, 160, 17));
		L1VerLabel.setText("ADSL code version: ");
		L1VerLabel.setVerifyInputWhenFocusTarget(true);
		L1VerLabel.setToolTipText("");
		L2Ver_valLabel.setToolTipText("");
		L2Ver_valLabel.setText("HCP");
		L2Ver_valLabel.setBounds(new Rectangle(170, 212, 170, 17));
		L2VerLable.setBounds(new Rectangle(10, 212, 160, 17));
		L2VerLable.setText("Firmware version: ");
		downStream_valLabel.setBounds(new Rectangle(170, 190, 170, 17));
		downStream_valLabel.setText("0 kb ( )");
		downStreamLabel.setBounds(new Rectangle(10, 190, 160, 17));
		downStreamLabel.setText("Downstream: ");
		upStreamLabel.setBounds(new Rectangle(10, 169, 160, 17));
		upStreamLabel.setText("Upstream: ");
		upStream_valLabel.setBounds(new Rectangle(170, 169, 170, 17));
		upStream_valLabel.setText("0 kb ( )");
		upStream_valLabel.setPreferredSize(new Dimension(34, 15));
		lineStatus_valLabel.setBounds(new Rectangle(170, 83, 170, 17));
		lineStatus_valLabel.setToolTipText("");
		lineStatus_valLabel.setText("IDLE");
		adslLineStatusLabel.setBounds(new Rectangle(10, 83, 160, 17));
		adslLineStatusLabel.setText("ADSL Line Status: ");
		encapsulationLabel.setBounds(new Rectangle(10, 126, 160, 17));
		encapsulationLabel.setText("Encapsulation: ");
		encapsulation_valLable.setBounds(new Rectangle(170, 126, 170, 17));
		encapsulation_valLable.setToolTipText("");
		encapsulation_valLable.setText("Unknown");
		modemState_valLabel.setBounds(new Rectangle(170, 39, 170, 17));
		modemState_valLabel.setToolTipText("");
		modemState_valLabel.setText("Not connected");
		modemStateLable.setBounds(new Rectangle(10, 39, 160, 17));
		modemStateLable.setText("Modem State: ");
		modemStateLable.setToolTipText("");
		vpivci_valLable.setBounds(new Rectangle(170, 104, 170, 17));
		vpivci_valLable.setToolTipText("");
		vpivci_valLable.setText("0 / 0");
		vpivciLabel.setBounds(new Rectangle(10, 104, 160, 17));
		vpivciLabel.setText("VPI / VCI: ");
		protocol_valLable.setBounds(new Rectangle(170, 147, 170, 17));
		protocol_valLable.setToolTipText("");
		protocol_valLable.setText("Unknown");
		protocolLable.setBounds(new Rectangle(10, 147, 160, 17));
		protocolLable.setText("Protocol:");
		modemStatusLabel.setBounds(new Rectangle(100, 9, 170, 19));
		modemStatusLabel.setText("MODEM STATUS");
		modemStatusLabel.setForeground(Color.blue);
		modemStatusLabel.setFont(new java.awt.Font("Dialog", 1, 14));
		modemStatusLabel.setBackground(Color.blue);
		this.setLayout(null);
		this.setBackground(Color.lightGray);
		this.setBorder(border1);

		// The WAN IP row starts disabled; GetModemStatus enables it only for protocols that carry
		// an IP address.
		wanIPAddressLabel.setText("WAN IP Address: ");
		wanIPAddressLabel.setEnabled(false);
		wanIPAddressLabel.setBounds(new Rectangle(10, 59, 160, 17));
		wanIPAddress_valLabel.setEnabled(false);
		wanIPAddress_valLabel.setText(" ");
		wanIPAddress_valLabel.setBounds(new Rectangle(170, 59, 170, 17));
		GUIVer_valLabel.setToolTipText("");
		GUIVer_valLabel.setText("1.2.10");
		GUIVer_valLabel.setBounds(new Rectangle(170, 272, 170, 17));
		GUIVerLabel.setToolTipText("");
		GUIVerLabel.setVerifyInputWhenFocusTarget(true);
		GUIVerLabel.setText("F@st1200 Setup version: ");
		GUIVerLabel.setBounds(new Rectangle(10, 272, 160, 17));
		this.add(modemStateLable, null);
		this.add(wanIPAddressLabel, null);
		this.add(adslLineStatusLabel, null);
		this.add(vpivciLabel, null);
		this.add(encapsulationLabel, null);
		this.add(protocolLable, null);
		this.add(upStreamLabel, null);
		this.add(downStreamLabel, null);
		this.add(L2VerLable, null);
		this.add(L1VerLabel, null);
		this.add(GUIVerLabel, null);
		this.add(GUIVer_valLabel, null);
		this.add(modemState_valLabel, null);
		this.add(wanIPAddress_valLabel, null);
		this.add(lineStatus_valLabel, null);
		this.add(vpivci_valLable, null);
		this.add(encapsulation_valLable, null);
		this.add(protocol_valLable, null);
		this.add(upStream_valLabel, null);
		this.add(downStream_valLabel, null);
		this.add(L2Ver_valLabel, null);
		this.add(L1Ver_valLabel, null);
		this.add(modemStatusLabel, null);
	}

	/**
	 * bg is applied as the text colour, not the background, and the text is made bold.
	 */
	public void setModemState(String mState, Color bg) {
		modemState_valLabel.setForeground(bg);

		modemState_valLabel.setFont(new java.awt.Font("Dialog", 1, 12));
		modemState_valLabel.setText(mState);
	}

	public void setVpiVci(String sVpiVci) {
		vpivci_valLable.setText(sVpiVci);
	}

	public void setEncapsulation(String encap) {
		encapsulation_valLable.setText(encap);
	}

	/**
	 * ROUTED_BRIDGE in any letter case is shown as ROUTED; any other value appears unchanged.
	 */
	public void setProtocol(String sProtocol) {
		if (sProtocol.equalsIgnoreCase("ROUTED_BRIDGE"))
			sProtocol = "ROUTED";
		protocol_valLable.setText(sProtocol);
	}

	public void setL2Version(String sVer) {
		L2Ver_valLabel.setText(sVer);
	}

	public void setWanIPAddress(String sIP) {
		wanIPAddress_valLabel.setText(sIP);
	}

	/**
	 * Looks the raw version up case-insensitively in a fixed table and shows its label with the
	 * raw key in brackets, e.g. "0x0b20061e" becomes "2.4.5 A (0x0b20061e)". A value not in the
	 * table, such as "?", is shown as is. Keys appear both with and without a leading zero because
	 * GetAdslStatus builds the value with Long.toHexString, which drops leading zeros.
	 */
	public void setL1Version(String version) {
		String l1versions[][] = { {
				"0x0c250818", "2.4.12 A" }, {
				"0x0b20061e", "2.4.5 A" }, {
				"0x11130419", "2.3.6 A" }, {
				"0x0e200314", "2.3.2 A" }, {
				"0x11020c10", "2.0.1 B" }, {
				"0xc250818", "2.4.12 A" }, {
				"0xb20061e", "2.4.5 A" }, {
				"0xe200314", "2.3.2 A" },

		};
		for (int i = 0; i < l1versions.length; i++) {
			if (version.equalsIgnoreCase(l1versions[i][0])) {
				L1Ver_valLabel.setText(l1versions[i][1] + " ("
						+ l1versions[i][0] + ")");
				return;
			}
		}
		L1Ver_valLabel.setText(version);

	}

	/**
	 * An OPERATIONAL status is drawn in bold dark green; any other status turns the text black
	 * while the font is left as it was.
	 */
	public void setLineStatus(String status) {
		lineStatus_valLabel.setText(status);
		if (status.equalsIgnoreCase("OPERATIONAL")){
			lineStatus_valLabel.setForeground(Color.green.darker());

			lineStatus_valLabel.setFont(new java.awt.Font("Dialog", 1, 12));
		}else{
			lineStatus_valLabel.setForeground(Color.black);
			
		}

	}

	/**
	 * When the status is OPERATIONAL and mode is not empty, the mode is appended, e.g. status
	 * "operational" with mode "M" shows "operational (M)"; the status keeps its own letter case.
	 */
	public void setLineStatus(String status, String mode) {
                
		lineStatus_valLabel.setText(status);
		if (status.equalsIgnoreCase("OPERATIONAL")){
			lineStatus_valLabel.setForeground(Color.green.darker());
                        lineStatus_valLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
			if (mode.length() != 0)
				lineStatus_valLabel.setText(status + " (" + mode + ")");
		}else{
		       lineStatus_valLabel.setForeground(Color.BLACK);
                 
                }

	}

	public void setUpStream(String upRate) {
		upStream_valLabel.setText(upRate);
	}

	public void setDownStream(String downRate) {
		downStream_valLabel.setText(downRate);
	}

	/**
	 * Fetches the WAN PVC info and then the layer-2 version; if either throws, bRet becomes false
	 * and nothing is filled from those results. A WANSetupException opens an error dialog over the
	 * frame, an IOException is only printed, and an HCPException goes to the frame's exception
	 * manager.
	 */
	boolean GetModemStatus(boolean adslLink) {
		boolean bRet = true;

		symevan.WanPvcInfo pvcInfo = new symevan.WanPvcInfo();
		String sVersion = "UNKNOWN";
		try {

			pvcInfo = mApi.SendWANSetupGetCommand();
			sVersion = mApi.GetL2Version();
		} catch (WANSetupException wEx) {
			bRet = false;
			JOptionPane pane = new JOptionPane(
					WANSetupExceptionString.getDescription(wEx.getErrorCode()),
					JOptionPane.ERROR_MESSAGE);
			// createDialog returns a modal dialog, so setVisible blocks this thread until the user
			// closes it.
			JDialog db = pane.createDialog(mMF, "Modem Status");
			db.setVisible(true);
		} catch (java.io.IOException ioEx) {
			System.out.println("STATUS: Wan PVC Info **Unknown Exception:"
					+ ioEx.getMessage());
			bRet = false;
		} catch (HCPException hcpEx) {
			bRet = false;
			mMF.getExceptionManager().computeException(hcpEx,null);
		}

		if (bRet == true) {

			// Connected needs both the link flag from the caller and a passing isConnected check;
			// without the link the state is NOT Connected whatever the PVC data says.
			if (adslLink) {
				if (isConnected(pvcInfo))
					setModemState("Connected", Color.green.darker());
				else
					setModemState("NOT Connected", Color.red);
			} else
				setModemState("NOT Connected", Color.red);

			setVpiVci(pvcInfo.getVpi() + "/" + pvcInfo.getVci());
			setEncapsulation(pvcInfo.getEncapStr());
			setL2Version(sVersion);
			setProtocol(pvcInfo.getSndcpCompStr());

			// The raw protocol string is tested here, so ROUTED_BRIDGE still matches even though
			// setProtocol displays it as ROUTED.
			String sProtocol = pvcInfo.getSndcpCompStr();
			if (sProtocol.equalsIgnoreCase("PPPOE")
					|| sProtocol.equalsIgnoreCase("PPPOA")
					|| sProtocol.equalsIgnoreCase("ROUTED_BRIDGE")
					|| sProtocol.equalsIgnoreCase("MER")) {
				wanIPAddressLabel.setEnabled(true);
				wanIPAddress_valLabel.setEnabled(true);

				if ((symevan.Utils.makeStrFromArray(pvcInfo.getWanIPAddr()) != null)
						&& !symevan.Utils.makeStrFromArray(pvcInfo.getWanIPAddr())
								.equalsIgnoreCase("0.0.0.0"))
					setWanIPAddress(symevan.Utils.makeStrFromArray(pvcInfo
							.getWanIPAddr()));
				else
					setWanIPAddress("none");
			} else {
				wanIPAddressLabel.setEnabled(false);
				wanIPAddress_valLabel.setEnabled(false);
				setWanIPAddress("");
			}
                        // Tells the frame the modem answered, only after every field has been
                        // filled.
                        mMF.updateTabbedPane(MainFrame.MODEM_REACHABLE);
		} else { // packets not sent or not received successfully (e.g modem is
					// unreachable)
			setModemState("unreachable", Color.DARK_GRAY);
			// Every value label, including the ADSL ones that GetAdslStatus fills, is set to ? so
			// no earlier reading remains; setLineStatus also turns the text black and setL1Version
			// shows ? unchanged.
			setVpiVci("?");
			setEncapsulation("?");
			setL2Version("?");
			setProtocol("?");
			setWanIPAddress("?");
			setLineStatus("?");
			setUpStream("?");
			setDownStream("?");
			setL1Version("?");
                        mMF.updateTabbedPane(MainFrame.MODEM_UNREACHABLE);
		}

		return bRet;
	} // GetModemStatus

	/**
	 * Reads ADSL line monitoring data and returns false on any exception. A CMVException with code
	 * CMV_MON_NOTOPERATIONAL_FAILURE still fills the panel with an IDLE line, zero rates and the
	 * firmware version, so a down line is shown instead of old values. An IOException is only
	 * printed, and an HCPException goes to the frame's exception manager.
	 */
	boolean GetAdslStatus() {
		boolean bRet = true;
		symevan.ADSLMon monObj = new symevan.ADSLMon();
		
		try {
			
			monObj = mApi.AdslMonitoring();
			
		} catch (CMVException cmvEx) {
			bRet = false;
			System.out.println("ERROR:  " + cmvEx.errStr);
			if (cmvEx.errCode == CMVException.CMV_MON_NOTOPERATIONAL_FAILURE) {
				setLineStatus("IDLE");
				setUpStream("0 Kbps");
				setDownStream("0 Kbps");
				// The firmware version is requested twice: once for the label and once for the
				// console.
				setL1Version(mApi.GetFirmwareVersion());
				System.out.println(mApi.GetFirmwareVersion());

			}
		} catch (java.io.IOException ioEx) {
			System.out.println("STATUS: ADSL: **Unknown Exception:"
					+ ioEx.getMessage());
			bRet = false;
		} catch (HCPException hcpEx) {
			bRet = false;
			mMF.getExceptionManager().computeException(hcpEx, null);
		}

		if (bRet == true) { // packet sent and received successfully
			setUpStream(monObj.GetAdslUSRateActual() + " Kbps");
			setDownStream(monObj.GetAdslDSRateActual() + " Kbps");
			// The mode name is appended to the line status only when the link state is
			// OPERATIONAL.
			setLineStatus(monObj.GetAdslLinkStateName(), monObj
					.GetAdslModeName());
			// Long.toHexString gives lowercase hex without leading zeros, e.g. 0x0b20061e prints
			// as 0xb20061e, which is why setL1Version also lists unpadded keys.
			setL1Version("0x"
					+ Long.toHexString(monObj.GetRTFirmwareVer()));

		}

		return bRet;
	} // GetAdslStatus

	/**
	 * BRIDGE counts as connected with no address check; any other protocol needs an address string
	 * that is neither empty nor 0.0.0.0.
	 */
	private boolean isConnected(symevan.WanPvcInfo pvcInfo) {
		String sProtocol = pvcInfo.getSndcpCompStr();
		if (sProtocol.equalsIgnoreCase("BRIDGE")) // for BRIDGE protocol, IP
													// address is not needed
			return true;

		String sIP = symevan.Utils.makeStrFromArray(pvcInfo.getWanIPAddr());
		if (sIP.length() == 0)
			return false;

		if (sIP.equalsIgnoreCase("0.0.0.0")) {
			return false;
		} else
			return true;
	}

}
