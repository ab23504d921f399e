/*
 * Shows ADSL line statistics in a fixed-layout Swing panel and refreshes them from the modem API.
 * The constructor stores the HCPCommand and builds the label grid in jbInit. Each value label has
 * a setter, and most have a getter, that read or write only its text. SetAdslStatusPannel pulls
 * one ADSLMon snapshot through the API and formats it into the value labels, or fills placeholders
 * when the line is not operational. Callers must invoke it again for each refresh, since nothing
 * in this panel schedules updates.
 */
package obmelor;

import symevan.ADSLMon;
import symevan.CMVException;
import symevan.HCPCommand;
import symevan.HCPException;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/*
 *	Panel that contains various ADSL Status Information.
 */
public class AdslStatPanel extends JPanel {

    // variable section **********************************************************************************
    private Border border1;
    private JLabel adslStatus            = new JLabel();
    private JLabel adslLineStatusLabel   = new JLabel();
    private JLabel lineStatus_valLabel   = new JLabel();
    private JLabel adslModeLabel         = new JLabel();
    private JLabel mode_valLabel         = new JLabel();
    private JLabel upStreamLabel         = new JLabel();
    private JLabel upStream_valLabel     = new JLabel();
    private JLabel downStreamLabel       = new JLabel();
    private JLabel downStream_valLabel   = new JLabel();
    private JLabel CRCcntLabel           = new JLabel();
    private JLabel CRCcnt_valLabel       = new JLabel();
    private JLabel attenuationLabel      = new JLabel();
    private JLabel attenuation_valLabel  = new JLabel();
    private JLabel SNRLabel              = new JLabel();
    private JLabel SNR_valLabel          = new JLabel();
    private JLabel L1Ver_label           = new JLabel();
    JLabel L1Ver_value                   = new JLabel();

    /**
     * API handle supplied by the caller; only SetAdslStatusPannel uses it, for monitoring data and
     * the firmware version.
     */
    private HCPCommand mApi;

    // public section ************************************************************************************
    public AdslStatPanel(HCPCommand api) {

	mApi = api;

	// panel creation
	try {
	    // Exceptions from layout setup are printed and swallowed, so the constructor always
	    // returns, possibly with only some labels configured.
	    jbInit();	
	} catch (Exception Ex) {
	    Ex.printStackTrace(); 
	}
    }

    void jbInit() throws Exception {
	border1 = BorderFactory.createLineBorder(SystemColor.desktop, 2);

	// Style 1 is Font.BOLD, so the heading is 14-point bold Dialog.
	adslStatus.setFont(new java.awt.Font("Dialog", 1, 14));
	adslStatus.setText("ADSL Status");
	adslStatus.setBounds(new Rectangle(150, 2, 87, 17));

	this.setBackground(Color.lightGray);
	this.setBorder(border1);
	// With a null layout manager the setBounds rectangles are the only positioning, and a label
	// without bounds would not appear. Value labels sit at x=216 and captions at x=75, with rows
	// roughly 20 pixels apart.
	this.setLayout(null);
	adslLineStatusLabel.setText("ADSL Line Status ");
	adslLineStatusLabel.setBounds(new Rectangle(75, 20, 104, 17));
	lineStatus_valLabel.setText(" ");
	lineStatus_valLabel.setBounds(new Rectangle(216, 21, 85, 17));

	adslModeLabel.setText("ADSL Mode");
	adslModeLabel.setBounds(new Rectangle(75, 40, 76, 17));

	mode_valLabel.setText(" ");
	mode_valLabel.setBounds(new Rectangle(216, 40, 83, 17));

	upStreamLabel.setText("Up Stream");
	upStreamLabel.setBounds(new Rectangle(75, 60, 67, 17));

	upStream_valLabel.setPreferredSize(new Dimension(34, 15));
	upStream_valLabel.setText("0 kb ( )");
	upStream_valLabel.setBounds(new Rectangle(216, 61, 108, 17));

	downStreamLabel.setText("Down Stream");
	downStreamLabel.setBounds(new Rectangle(75, 80, 82, 17));

	downStream_valLabel.setText("0 kb ( )");
	downStream_valLabel.setBounds(new Rectangle(216, 81, 113, 17));

	CRCcntLabel.setText("CRC Count");
	CRCcntLabel.setBounds(new Rectangle(75, 99, 69, 17));

	CRCcnt_valLabel.setText("0");
	CRCcnt_valLabel.setBounds(new Rectangle(216, 100, 34, 17));

	attenuationLabel.setText("Attenuation ");
	attenuationLabel.setBounds(new Rectangle(75, 116, 71, 17));

	attenuation_valLabel.setToolTipText("");
	// These initial texts are placeholders shown until SetAdslStatusPannel writes real values.
	attenuation_valLabel.setText("0.0 (NE)     0.0 (FE)");
	attenuation_valLabel.setBounds(new Rectangle(216, 117, 104, 17));

	SNRLabel.setText("SNR Margin");
	SNRLabel.setBounds(new Rectangle(75, 134, 77, 17));

	SNR_valLabel.setToolTipText("");
	SNR_valLabel.setText("0 (NE)      0 (FE)");
	SNR_valLabel.setBounds(new Rectangle(216, 135, 108, 17));

	L1Ver_label.setToolTipText("");
	L1Ver_label.setVerifyInputWhenFocusTarget(true);
	L1Ver_label.setText("L1 Firmware Version");
	L1Ver_label.setBounds(new Rectangle(76, 156, 125, 15));

	L1Ver_value.setToolTipText("");
	L1Ver_value.setText("0x00000000");
	L1Ver_value.setBounds(new Rectangle(216, 157, 95, 15));

	this.add(SNR_valLabel, null);
	this.add(attenuation_valLabel, null);
	this.add(CRCcnt_valLabel, null);
	this.add(downStream_valLabel, null);
	this.add(upStream_valLabel, null);
	this.add(mode_valLabel, null);
	this.add(lineStatus_valLabel, null);
	this.add(adslStatus, null);
	this.add(adslLineStatusLabel, null);
	this.add(adslModeLabel, null);
	this.add(upStreamLabel, null);
	this.add(downStreamLabel, null);
	this.add(CRCcntLabel, null);
	this.add(attenuationLabel, null);
	this.add(SNRLabel, null);
	this.add(L1Ver_label, null);
	this.add(L1Ver_value, null);
    }

    /**
     * There is no matching getter, so the firmware version is only ever written.
     */
    public void setL1Version (String version) {
	L1Ver_value.setText(version);
    }

    public void setLineStatus (String status) {
	lineStatus_valLabel.setText(status);
    }

    public String getLineStatus () {
	return lineStatus_valLabel.getText();
    }

    public void setMode (String mode) {
	mode_valLabel.setText(mode);
    }

    public String getMode () {
	return mode_valLabel.getText();
    }

    public void setUpStream (String upRate) {
	upStream_valLabel.setText(upRate);
    }

    public String getUpStream () {
	return upStream_valLabel.getText();
    }

    public void setDownStream (String downRate) {
	downStream_valLabel.setText(downRate);
    }

    public String getDownStream () {
	return downStream_valLabel.getText();
    }

    public void setCRCCount (String hecCnt) {
	CRCcnt_valLabel.setText(hecCnt);
    }

    public String getCRCCount () {
	return CRCcnt_valLabel.getText();
    }

    public void setAttenuation (String attenuation) {
	attenuation_valLabel.setText(attenuation);
    }

    public String getAttenuation () {
	return attenuation_valLabel.getText();
    }

    public void setSNRMargin (String snrMargin) {
	SNR_valLabel.setText(snrMargin);
    }

    public String getSNRMargin () {
	return SNR_valLabel.getText();
    }

    //SetColorFlag
    public void setColorFlag() {
     // Colours the line status green and bold. Nothing in this panel resets it, so the style
     // persists through later status text changes.
     lineStatus_valLabel.setForeground(new Color(50, 150, 50));
     lineStatus_valLabel.setFont(new java.awt.Font("Dialog", 1, 12));
    }
    //SetAdslStatusPannel
    boolean SetAdslStatusPannel () {
	// Starts true and is cleared by any caught exception; the label update below runs only if it
	// stays true.
	boolean bRet = true;
	// This instance only gives the variable a value before the try. It is read below only when
	// AdslMonitoring returned, and in that case it has already been replaced.
	ADSLMon monObj = new ADSLMon ();

	try {
	    monObj = mApi.AdslMonitoring();
	}

	catch (CMVException cmvEx) {
	    bRet = false;
	    System.out.println("ERROR:  " + cmvEx.errStr);
	    // Only the not-operational code resets the labels to idle values; any other CMV error
	    // leaves the previous readings on screen.
	    if (cmvEx.errCode == CMVException.CMV_MON_NOTOPERATIONAL_FAILURE) {
		setLineStatus ("IDLE");
		setMode ("UNKNOWN");
		setUpStream ("0 Kbps");
		setDownStream ("0 Kbps");
		setAttenuation ("N/A");
		setSNRMargin ("N/A");
		setCRCCount ("N/A");
		// The firmware version is still fetched from the API, separately from the monitoring call
		// that failed.
		setL1Version (mApi.GetFirmwareVersion());
	    }
	}

	catch (IOException ioEx) {
	    // IO and HCP failures only print a message and return false, leaving the labels as they
	    // were.
	    System.out.println("STATUS: ADSL: **Unknown Exception:" + ioEx.getMessage() );
	    bRet = false;
	}

	catch (HCPException hcpEx) {
	    bRet = false;
	    System.out.println(hcpEx.errStr);
	}

	if (bRet) {
	    setUpStream (monObj.GetAdslUSRateActual() + " Kbps");
	    setDownStream (monObj.GetAdslDSRateActual() + " Kbps");
	    setMode (monObj.GetAdslModeName());
	    // The near-end figure comes first, then the far-end, e.g. local 12 and remote 20 display
	    // as "12 (NE) 20 (FE)".
	    setAttenuation (monObj.GetLocalCurAtten() + " (NE) " + monObj.GetRemoteCurAtten() + " (FE)");
	    setSNRMargin (monObj.GetLocalCurSnr() + " (NE) " + monObj.GetRemoteCurSnr() + " (FE)");
	    setCRCCount (monObj.GetNumCRCErrors()+"");
	    setLineStatus (monObj.GetAdslLinkStateName());
	    // Hex without zero padding, so a version of 255 shows as "0xff" rather than the initial
	    // eight-digit form.
	    setL1Version ("0x"+ Long.toHexString (monObj.GetRTFirmwareVer()));
	}

	// False tells the caller the values were not refreshed from live data, and that includes the
	// idle case.
	return bRet;
    }

} // endof AdslStatPanel class def
