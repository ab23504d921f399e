/*
 * Hosts one WizardPanel inside a light grey panel with a titled border, positioned absolutely.
 * Each constructor stores the HCPCommand and MainFrame it is given, then calls jbInit, which hands
 * them to the new WizardPanel; the no-argument constructor leaves both null.
 */
package obmelor;

import symevan.HCPCommand;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class WizardTab extends JPanel
{
    private HCPCommand mApi;
    private TitledBorder titledBorder1;
    private WizardPanel wizPanel;
    private MainFrame mMF = null;

    public WizardTab()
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

    public WizardTab(HCPCommand api)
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

    public WizardTab(HCPCommand api, MainFrame mf)
    {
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

    /**
     * Must run after mApi and mMF are assigned, because the WizardPanel is created here with their
     * current values.
     */
    void jbInit() throws Exception
    {
        this.setLayout(null);
        titledBorder1 = new TitledBorder("");
        wizPanel = new WizardPanel( mApi, mMF );
        this.setBackground(Color.lightGray);
        this.setBorder(titledBorder1);
        wizPanel.setLayout(null);
        // The inner panel is fixed at 398 by 450 pixels, inset 5 pixels from the top-left corner.
        wizPanel.setBounds(new Rectangle(5, 5, 398, 450));
        this.add(wizPanel, null);
    }


    void RefreshWizardTab()
    {
    }
}
