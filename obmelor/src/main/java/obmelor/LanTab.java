/*
 * Tab panel that holds a single LANPanel at fixed bounds and passes refresh requests on to that
 * panel's refresh thread. The HCPCommand and MainFrame must be set before jbInit runs, because the
 * LANPanel is built with them; the no-argument constructor passes nulls.
 */
package obmelor;

import symevan.HCPCommand;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class LanTab extends JPanel 
{
  private HCPCommand mApi;
  private TitledBorder titledBorder1;
  private LANPanel lanPanel;
  private MainFrame mMF;
  
  public LanTab() 
	{
    try 
		{
      jbInit();
    }
    catch(Exception ex) 
		{
      ex.printStackTrace();
    }
  }
  
  public LanTab(HCPCommand api) 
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

  public LanTab(HCPCommand api, MainFrame mf) 
  {
    mApi = api;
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
  
  void jbInit() throws Exception 
	{
    this.setLayout(null);
    titledBorder1 = new TitledBorder("");
    // Built with whatever mApi and mMF the constructor has set so far; both are null when the
    // no-argument constructor is used.
    lanPanel = new LANPanel(mApi, mMF);
    this.setBackground(Color.lightGray);
    this.setBorder(titledBorder1);
    this.setNextFocusableComponent(lanPanel);
    lanPanel.setLayout(null);
    lanPanel.setFont(new Font("Microsoft Sans Serif", 0, 12));
    lanPanel.setBounds(new Rectangle(5, 5, 398, 449));
    this.add(lanPanel, null);
  }

  /**
   * Only calls the LANPanel's TrigerRefreshThread; how and when the refresh runs is decided there.
   */
  void RefreshLanTab()	
	{
    lanPanel.
			TrigerRefreshThread();
  }
}
