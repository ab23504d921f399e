/*
 * Shows a non-resizable Statistics window of fixed size, whose tabbed pane holds a single Ethernet
 * tab. Construction stores the command API and, optionally, the MainFrame, then builds the window
 * through jbInit, which ends by asking the Ethernet panel to refresh once. Closing the window goes
 * back through the MainFrame to re-enable a button on the advanced panel.
 */
package obmelor;

import symevan.HCPCommand;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

//
//	:Filename: 		StatisticsFrame.java
//  
//	: Description:	This Class is the Statistics Frame.
//                  It creates a tabbed pane holding the Ethernet statistics panel.
//
public class StatisticsFrame
	extends JFrame
{
	private HCPCommand mApi;
	private JPanel contentPane;
	private JTabbedPane jTabbedPane = new JTabbedPane();
	private DslStatPanel dslStatTab;
	private AtmStatPanel atmStatTab;
	private EthStatPanel ethStatTab;
	private int mPrevTabIndex = 0;
	private BorderLayout borderLayout1 = new BorderLayout();
	MainFrame mMF;

	//Construct the frame
	public StatisticsFrame(HCPCommand api) {
		// mApi must be set before jbInit runs, because jbInit passes it to the EthStatPanel.
		mApi = api;

		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public StatisticsFrame(HCPCommand api, MainFrame mf) {
		mApi = api;
		mMF = mf;

		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//Component initialization
	private void jbInit() throws Exception {
		// The icon is loaded as a resource relative to the MainFrame class, not this class.
		this.setIconImage(Toolkit.getDefaultToolkit().createImage(MainFrame.class.getResource("mainlogo.gif")));
		this.setResizable(false);
		contentPane = (JPanel) this.getContentPane();
		this.setTitle("Statistics");
		jTabbedPane.addMouseListener(
		    new StatisticsFrame_this_mouseAdapter(this));
		this.setSize(new Dimension(406, 570));
		ethStatTab = new EthStatPanel(mApi, this);
		ethStatTab.setLayout(borderLayout1);
		contentPane.add(jTabbedPane, BorderLayout.CENTER);

		jTabbedPane.setBackground(Color.lightGray);
		jTabbedPane.add(ethStatTab, "Ethernet");
		this.addWindowListener(new WindowAdapter() {
			// This handler goes through mMF, so closing without a NullPointerException needs a
			// frame built with the two-argument constructor.
			public void windowClosing(WindowEvent evt) {
				mMF.getAdvancedFrameRef().getAdvancedPanelRef().enableButton();
			}
		});

		refreshStatisticsTab();

	}

	/**
	 * Returns the Ethernet panel's result unchanged; jbInit calls this and ignores the value.
	 */
	boolean refreshStatisticsTab() {
		return ethStatTab.refreshEthPanel();
	}

	void jTabbedPanel_mouseClicked(MouseEvent e) {

	}

	public MainFrame getMainFrameRef() {
		return mMF;
	}

	class StatisticsFrame_this_mouseAdapter extends MouseAdapter {
		StatisticsFrame adaptee;

		StatisticsFrame_this_mouseAdapter(StatisticsFrame adaptee) {
			this.adaptee = adaptee;
		}

		public void mouseClicked(MouseEvent e) {
			adaptee.jTabbedPanel_mouseClicked(e);
		}
	}
}
