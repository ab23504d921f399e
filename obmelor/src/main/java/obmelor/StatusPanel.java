/*
 * Builds the modem status screen: a general status panel, a note area with a read-only message,
 * and Refresh and Exit buttons, all at fixed positions. mApi and mMF are stored before jbInit
 * runs, because jbInit passes them to GeneralStatusPanel; the no-argument constructor passes
 * nulls. The end of jbInit and each Refresh press both start a new Refresh thread, which calls
 * RefreshStatusPanel off the event thread. Exit logs out of the modem, stops polling and ends the
 * JVM.
 */
package obmelor;

import symevan.HCPCommand;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

//
//	:Filename: 		StatusPanel.java
//	
//	: Description:	This is a container class for the UI components 
//					which display the modem status through a control
//					and several Text/TextArea-s. 
//					This class provied all the UI components that are 
//					being housed in a JPanel UI container.
//
public class StatusPanel extends JPanel {
	private HCPCommand mApi;
	private Refresh refreshThread;
	private GeneralStatusPanel gsp;
	private JTextArea Status_TextArea = new JTextArea();
	private NotePanel notePanel = new NotePanel(6, 314 + 13, 370 + 15, 58);
	private JButton refresh_Button = new JButton();
	private JButton exitButton = new JButton();
	private Border border3;
	BorderLayout borderLayout1 = new BorderLayout();
	private MainFrame mMF = null;
	public StatusPanel() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	public StatusPanel(HCPCommand api) {
		mApi = api;

		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	public StatusPanel(HCPCommand api, MainFrame mf) {
		mApi = api;
		mMF = mf;

		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	void jbInit() throws Exception {
		border3 =
			BorderFactory.createLineBorder(SystemColor.desktop, 2);
		this.setLayout(null);
		gsp = new GeneralStatusPanel(mApi, mMF);
		this.setBorder(border3);

		// Focus moves from this panel to Refresh, then to Exit, which is set on the button below.
		this.setNextFocusableComponent(refresh_Button);
		// The panel is 396 by 478 pixels (370+26 by 440+38).
		this.setBounds(new Rectangle(6, 7, 370 + 26, 440 + 38));
		this.setLayout(null);
		gsp.setBackground(Color.lightGray);
		gsp.setBorder(BorderFactory.createEtchedBorder());
		gsp.setBounds(new Rectangle(14, 12, 370, 292));
		gsp.setLayout(null);
		Status_TextArea.setBackground(Color.lightGray);
		Status_TextArea.setFont(new Font("Microsoft Sans Serif", 0, 12));
		Status_TextArea.setEditable(false);
		Status_TextArea.setSelectedTextColor(Color.white);
		Status_TextArea.setText("\nPress Refresh button to update the screen");
		notePanel.setBorder(BorderFactory.createEtchedBorder());
		notePanel.setBounds(new Rectangle(14, 314, 370, 60));
		notePanel.setLayout(borderLayout1);
		refresh_Button.setBounds(new Rectangle(30, 395, 100, 25));
		refresh_Button.setNextFocusableComponent(exitButton);
		refresh_Button.setText("Refresh");
		refresh_Button.addActionListener(
			new StatusPanel_refreshButton_actionAdapter(this));
		exitButton.setBounds(new Rectangle(258, 395, 80, 25));
		exitButton.setText("Exit");
		exitButton.addActionListener(
			new StatusPanel_exitButton_actionAdapter(this));
		this.add(exitButton, null);
		this.add(refresh_Button, null);
		this.add(gsp, null);
		this.add(notePanel, null);

		// Added at BorderLayout.CENTER, the text area fills the note panel, whose layout was set
		// to borderLayout1 above.
		notePanel.add(Status_TextArea, BorderLayout.CENTER);

		TrigerRefreshThread();
	}

	void refresh_Button_actionPerformed(ActionEvent e) {
		TrigerRefreshThread();
	}
	/**
	 * Each call creates and starts a new Refresh and replaces the stored reference. Nothing waits
	 * for an earlier refresh to finish, so quick presses can overlap.
	 */
	void TrigerRefreshThread() {
		refreshThread = new Refresh("STATUS PANEL", this);
		refreshThread.start();
	}
	void RefreshStatusPanel() {
		// Reads the ADSL status first and passes it into GetModemStatus; this runs on the Refresh
		// worker thread.
		gsp.GetModemStatus(gsp.GetAdslStatus());
	}

	void exitButton_actionPerformed(ActionEvent e) {
		// Logout comes before System.exit, which ends the JVM. mMF must be set by the (api, mf)
		// constructor, or stopPollingThread throws before exit is reached.
		mApi.ModemLogout();
		mMF.stopPollingThread();
		System.exit(0);
	}

}
