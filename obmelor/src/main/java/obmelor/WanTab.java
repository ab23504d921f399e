package obmelor;

import symevan.HCPCommand;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

//***************************************************************************
// WanTab
// Tab hosting the WAN panel of the main user interface
//***************************************************************************
public class WanTab 
	extends JPanel 
	{

 // gui components
	private TitledBorder titledBorder1;
	private HCPCommand mApi;
	private WANPanel wanPanel;
	private MainFrame mMF;
		
		
//---------------------------------------------------------------------------------
// Constructor
	public WanTab() 
		{
		try 
				{
					jbInit();
				}
		catch (Exception ex) 
				{
				ex.printStackTrace();
				}
		}
		
//---------------------------------------------------------------------------------
// Overloaded constructor.  
// Use this constructor with passed SymeVan
		
	public WanTab(HCPCommand api) 
		{
		mApi = api;
		try 
				{
				jbInit();
				}
		catch (Exception ex) 
				{
		ex.printStackTrace();
				}
			}

//---------------------------------------------------------------------------------
// Overloaded constructor.  
// Use this constructor with passed SymeVan and MainFrame
	public WanTab(HCPCommand api, MainFrame mf)
		{
		// Both fields must be set before jbInit, because jbInit hands them to the WAN panel.
		mApi = api;
		mMF = mf;
		
		try 
				{
					jbInit();
				}
		catch (Exception ex) 
				{
					ex.printStackTrace();
				}
		}

	void jbInit() throws Exception 
		{
		this.setLayout(null);
		titledBorder1 = new TitledBorder("");
		// Gets null for whatever the constructor did not receive: the no-argument constructor
		// passes both as null, the one-argument one passes a null frame.
		wanPanel = new WANPanel(mApi, mMF);
		setBackground(Color.lightGray);
		setBorder(titledBorder1);
		wanPanel.setLayout(null);
		// With a null layout these bounds are the panel's only size; without them it would be
		// zero-sized and not show.
		wanPanel.setBounds(new Rectangle(5, 5, 398, 450));
		add(wanPanel, null);
		}


	//---------------------------------------------------------------------------------
	// Starts the refreshing thread of the WAN panel
	void RefreshWanTab()
		{
		// Throws NullPointerException if jbInit failed before the WAN panel was created.
		wanPanel.TrigerRefreshThread();
		}

	}
