package obmelor;

import symevan.HCPCommand;

import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

//
//	:Filename: 		StatusTab.java
//	
//	: Description:	This is a container class for the UI components 
//					which house the status panel.  
//					This class provides a container of all the UI components related
//					to the status tab. It depends on the another UI container 
//					Swing JPanel
//
public class StatusTab extends JPanel {
	private HCPCommand mApi;
	private TitledBorder titledBorder1;
	private StatusPanel statusPanel;
	private MainFrame mMF = null;

	public StatusTab() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public StatusTab(HCPCommand api) {
		mApi = api;

		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	public StatusTab(HCPCommand api, MainFrame mf) {
		mApi = api;
		mMF = mf;

		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * StatusPanel is built here so it receives the mApi and mMF set by the constructor.
	 */
	void jbInit() throws Exception {
		this.setLayout(null);
		titledBorder1 = new TitledBorder("");
		statusPanel = new StatusPanel(mApi, mMF);
		this.setBorder(titledBorder1);
		statusPanel.setLayout(null);
		// These 397 x 450 bounds replace the 396 x 478 that StatusPanel sets on itself.
		statusPanel.setBounds(new Rectangle(5, 5, 397, 450));
		this.add(statusPanel, null);
	}

	/**
	 * Starts another background refresh thread and returns at once.
	 */
	void RefreshStatusTab() {
		statusPanel.TrigerRefreshThread();
	}

}
