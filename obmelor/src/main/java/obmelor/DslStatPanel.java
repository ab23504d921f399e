/*
 * Shows ADSL line statistics inside a bordered sub-panel with Refresh and Close buttons, all
 * placed with absolute bounds. jbInit creates the AdslStatPanel, asks it to load its status, and
 * colours its flag only when that load reports success. refreshTab repeats the same two steps on
 * each Refresh click. Close sends a window-closing event to the enclosing window instead of
 * disposing it directly, so that window's own close handling decides what happens.
 */
package obmelor;

import symevan.HCPCommand;

import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class DslStatPanel extends JPanel {
	private HCPCommand mApi;
	private TitledBorder titledBorder1;
	private JPanel jPanel1 = new JPanel();
	private Border border1;
	private AdslStatPanel adslStatPanel;
	private TitledBorder titledBorder2;
	private JButton refreshButton = new JButton();
	private JButton closeButton = new JButton();
	
	public DslStatPanel(HCPCommand api) {
		mApi=api;
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	void jbInit() throws Exception {
		titledBorder1 = new TitledBorder("");
		border1 = BorderFactory.createLineBorder(SystemColor.desktop,2);
		titledBorder2 = new TitledBorder("");
		
        this.setBorder(titledBorder1);
		this.setLayout(null);
		jPanel1.setBorder(border1);
		jPanel1.setBounds(new Rectangle(4, 4, 387, 489));
		jPanel1.setLayout(null);
		// Created here rather than as a field initializer because it needs mApi, which the
		// constructor sets before calling jbInit.
		adslStatPanel = new AdslStatPanel(mApi);
		if (adslStatPanel.SetAdslStatusPannel()) {
			adslStatPanel.setColorFlag();
		}
		adslStatPanel.setBorder(titledBorder2);
		adslStatPanel.setBounds(new Rectangle(5, 5, 378, 248));
		adslStatPanel.setLayout(null);
		 
		refreshButton.setBounds(new Rectangle(79, 427, 80, 27));
		refreshButton.setText("Refresh");
		refreshButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				refreshTab();
			}
		});
		closeButton.setBounds(new Rectangle(235, 427, 80, 27));
		closeButton.setText("Close");
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// closed as the window's own close box does
				Window window = SwingUtilities.getWindowAncestor(DslStatPanel.this);
				window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
			}
		});

		
	
		this.add(jPanel1, null);
		
		jPanel1.add(adslStatPanel, null);		
		jPanel1.add(closeButton, null);		
		jPanel1.add(refreshButton, null);
	}
	
	/**
	 * Uses the same load-then-colour sequence as jbInit; when the load fails, the flag is left as
	 * it was.
	 */
	void refreshTab() {
		if (adslStatPanel.SetAdslStatusPannel()) {
			adslStatPanel.setColorFlag();
		}
		System.out.println ("DSL STATS FRAME REFRESHED \n");
		
	}

}
