/*
 * Wraps a NatPanel in a titled, absolutely positioned container and passes the modem API and main
 * frame through to it. RefreshNatTab starts the inner panel's refresh thread.
 */
package obmelor;

import symevan.HCPCommand;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class NatTab extends JPanel
{
    private HCPCommand mApi;
	private TitledBorder titledBorder1;
	private NatPanel natPanel;
    private MainFrame mMF = null;

    /**
     * The no-argument form leaves mApi and mMF null, and those nulls are passed on to the
     * NatPanel.
     */
    public NatTab()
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

	public NatTab(HCPCommand api,MainFrame mf)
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
		natPanel = new NatPanel(mApi,mMF);
        this.setBackground(Color.lightGray);
		this.setBorder(titledBorder1);
	    natPanel.setLayout(null);
		natPanel.setBounds(new Rectangle(5, 5, 398, 449));
		this.add(natPanel, null);
	}

   /*******************************
    * REFRESH THE PANEL CONTENT
    * THIS WILL REFRESH BY EACH
    * PANEL CONTENT BY TRIGERING
    * THEIR REFRESH THREAD
    ********************************/
    void RefreshNatTab()
    {
      // Returns at once; the refresh itself runs on a new thread.
      natPanel.TrigerRefreshThread();
    }
}
