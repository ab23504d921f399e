/*
 * Builds the NAT tab body: a setup sub-panel, a note area with usage text and three buttons, all
 * placed by absolute bounds. Button clicks pass through small adapter classes to handler methods
 * on this panel. Save writes the modem configuration to flash through HCPCommand and reports the
 * outcome in a dialog. Refresh hands off to the setup sub-panel, TrigerRefreshThread runs the
 * refresh on a new Refresh thread, and Exit logs out, stops the main frame's polling and ends the
 * JVM.
 */
package obmelor;

import symevan.HCPCommand;
import symevan.HCPException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class NatPanel extends JPanel
{
    /**
     * Command channel to the modem, shared with the setup sub-panel and used for saving and
     * logout.
     */
    private HCPCommand mApi;
    /**
     * Replaced by a new thread on each TrigerRefreshThread call.
     */
    private Refresh refreshThread;
    private Border border1;
    private NatSetupPanel natSetupPanel;
    /**
     * Where this panel appears is decided by the setBounds call in jbInit.
     */
    private NotePanel notePanel = new NotePanel(70,46,220,81);
    private BorderLayout borderLayout1 = new BorderLayout();
    private BorderLayout borderLayout2 = new BorderLayout();
    JButton jRefresh_Button = new JButton();
    JButton saveButton = new JButton();
    JTextArea Status_TextArea = new JTextArea();
    private JButton exitButton = new JButton();
    /**
     * Used as the parent of the save dialogs and as the source of the exception manager and
     * polling control.
     */
    private MainFrame mMF = null;

    //-----------------------------------
    // CONSTRUCTORS
    //-----------------------------------
    public NatPanel(HCPCommand api,MainFrame mf)
    {
        // Both references must be set before jbInit runs, because jbInit hands them to the
        // NatSetupPanel it creates.
        mApi = api;
        mMF = mf;

        // A failure during layout is only printed, and the constructor still returns a possibly
        // half-built panel.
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
        border1 = BorderFactory.createLineBorder(SystemColor.desktop,2);
        this.setBackground(SystemColor.control);
        this.setBorder(border1);
        // With no layout manager, every child needs explicit bounds, and each one gets them below.
        this.setLayout(null);

        natSetupPanel = new NatSetupPanel(mApi,mMF);
        natSetupPanel.setBorder(BorderFactory.createEtchedBorder());
        natSetupPanel.setBounds(new Rectangle(4, 4, 390, 304));
        natSetupPanel.setLayout(borderLayout1);

        Status_TextArea.setBackground(Color.lightGray);
        Status_TextArea.setEditable(false);
        Status_TextArea.setSelectedTextColor(Color.white);
        Status_TextArea.setFont(new Font("Microsoft Sans Serif", 0, 12));
        Status_TextArea.setText("-To add a new configuration, fill the fields and press ADD button.\n-To delete a "
								+ "configuration, select it from the configuration list and\n press Delete button.");
        notePanel.setBackground(Color.lightGray);
        notePanel.setBorder(BorderFactory.createEtchedBorder());
        notePanel.setBounds(new Rectangle(4, 317, 390, 62));
        // This replaces the null layout NotePanel sets for itself, so the BorderLayout.NORTH
        // constraint used at the end of jbInit takes effect.
        notePanel.setLayout(borderLayout2);
        jRefresh_Button.setBounds(new Rectangle(30, 395, 100, 25));
        jRefresh_Button.setText("Refresh");
        jRefresh_Button.addActionListener(new NatPanel_jRefresh_Button_actionAdapter(this));
        saveButton.setBounds(new Rectangle(154, 395, 80, 25));
        saveButton.setText("Save");
        // Inside NatPanel the member class of this name shadows the package-level class of the
        // same name, so the inner adapter is the one constructed.
        saveButton.addActionListener(new NatPanel_saveButton_actionAdapter(this));
        exitButton.setBounds(new Rectangle(258, 395, 80, 25));
        exitButton.setText("Exit");
        // No member class carries this name, so the package-level adapter is used here.
        exitButton.addActionListener(new NatPanel_exitButton_actionAdapter(this));
        this.add(exitButton, null);
        this.add(jRefresh_Button, null);
        this.add(saveButton, null);
        this.add(natSetupPanel, null);
        this.add(notePanel, null);
        // The text area fills the north region of the note panel and shows the instruction text
        // set above.
        notePanel.add(Status_TextArea, BorderLayout.NORTH);
    }//jbInit()

   /*******************************
    * SAVE FLASH AFTER ANY CHANGES
    * TO FLASH MEMORY
    ********************************/
    void SaveFlash()
    {
        // Starts as true, and any exception from SaveFlash clears it, which selects the failure
        // dialog.
        boolean bRet = true;
        
        try
        {
          mApi.SaveFlash();
        }catch(IOException ioEx)
        {
           // An I/O failure gives only the generic failure dialog, with no detail reported.
           bRet = false;
        }
        catch(HCPException hcpEx)
        {
          bRet = false;
          // An HCP failure first goes to the main frame's exception manager, and then the failure
          // dialog follows as well.
          mMF.getExceptionManager().computeException(hcpEx,null);
        }

        if(!bRet)
        {
           JOptionPane pane = new JOptionPane(MessageString.getMessage(MessageString.CONFIG_SAVE_FAIL),
                     JOptionPane.ERROR_MESSAGE);
           // The dialog from createDialog is modal, so setVisible blocks until the user closes it.
           JDialog db = pane.createDialog(mMF,"Config Save");
           db.setVisible(true);
        }else
        {
           JOptionPane pane = new JOptionPane(MessageString.getMessage(MessageString.CONFIG_SAVE_SUCCESS),
                             JOptionPane.PLAIN_MESSAGE);
           JDialog db = pane.createDialog(mMF,"Config Save");
           db.setVisible(true);
        }

    }

   /*******************************
    * REFRESH THE APPLICATION
    * CONTENT FROM THE MODEM
    ********************************/
    void RefreshNatPanel()
    {
       // All refresh work is done by the setup sub-panel, and this panel's own widgets are not
       // updated.
       natSetupPanel.RefreshNatSetupPanel();
    }

    class NatPanel_saveButton_actionAdapter implements ActionListener
    {
        NatPanel adaptee;

        NatPanel_saveButton_actionAdapter(NatPanel adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.saveButton_actionPerformed(e);
        }
    }

    class NatPanel_jRefresh_Button_actionAdapter implements ActionListener
    {
        NatPanel adaptee;

        NatPanel_jRefresh_Button_actionAdapter(NatPanel adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jRefresh_Button_actionPerformed(e);
        }
    }

    void saveButton_actionPerformed(ActionEvent e)
    {
       SaveFlash();       
    }

    void jRefresh_Button_actionPerformed(ActionEvent e)
    {
       RefreshNatPanel();
    }

    /*******************************
     * SHOULD BE CALL FROM MAIN
     * APPLICATION TO TRIGGER
     * REFRESH THREAD
     ********************************/
     void TrigerRefreshThread()
     {
       // Each call starts a separate thread; the field holds only the latest one, and earlier
       // threads are not stopped.
       refreshThread = new Refresh("NAT PANEL",this);
       refreshThread.start();
     }

    void exitButton_actionPerformed(ActionEvent e)
    {

       // Logout runs first while the connection is still up, then polling stops; System.exit ends
       // the JVM, so nothing after it runs.
       mApi.ModemLogout();
       mMF.stopPollingThread();
       System.exit(0);

    }

}
