package obmelor;

import symevan.DefaultConfig;
import symevan.HCPCommand;
import symevan.HCPException;
import symevan.UtilsException;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * Main window. It reads config.ini, configures one HCPCommand shared by all tabs, builds the tabs
 * and runs a polling thread that disables tabs while the modem does not answer.
 */
public class MainFrame extends JFrame {
    DefaultConfig m_defaultConfig = new DefaultConfig();
    private int mPrevTabIndex = 0;
    private HCPCommand mainApiObj; 
    /**
     * Defaults only; readConfigFile overwrites both the session id and the address.
     */
    private short m_iSessionId = new Short("1").shortValue();
    private String m_sIPAddress = new String("192.168.1.1");
    private boolean m_bLaunchWizard = false;
    
    private JPanel contentPane1;
    private JTabbedPane jTabbedPane = new JTabbedPane();
    StatusTab statusTab;
    private WanTab wanTab;
    private LanTab lanTab;
    private BorderLayout borderLayout2 = new BorderLayout();
    private BorderLayout borderLayout3 = new BorderLayout();
    private NatTab natTab;
    private AdvancedTab advancedTab;
    private WizardTab wizardTab;
    private BorderLayout borderLayout4 = new BorderLayout();
    private BorderLayout borderLayout5 = new BorderLayout();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout6 = new BorderLayout();
    /**
     * First three characters of java.version, e.g. "1.8.0_292" gives "1.8".
     */
    String JVM_Ver = String.format("%.3s", System.getProperty("java.version"));

    //-----------------------------------------------------------------------------------// 
    private void readConfigFile() {
        try {
        	// A missing file or an HCPException logs out and exits. Other exceptions are only
        	// printed, and startup continues with the previous m_defaultConfig.
        	m_defaultConfig = mainApiObj.ReadDefaultConfigFile("config.ini");
        } catch (FileNotFoundException fnfx) {
        	JOptionPane pane = new JOptionPane("Gui Config file is not found. " +
												 "Cannot proceed!",
                                                 JOptionPane.ERROR_MESSAGE);
			JDialog db = pane.createDialog(this, "Setup");
			db.setVisible(true);
			
			mainApiObj.ModemLogout();
            System.exit(0);
        	
        } catch (IOException iox) {
        	System.out.println("*Got IOEXception");
        	iox.printStackTrace();
        } catch (HCPException hcpEx) {
        	getExceptionManager().computeException(hcpEx, "Setup");
        	mainApiObj.ModemLogout();
        	System.exit(0);
        } catch(Exception e) {
        	System.out.println("***Got EXception:"+e.toString());
        }
        
        System.out.println("####> default ppp username:" +
						  m_defaultConfig.getPPPUsername());
        // This PPP username selects session id 2 and the wizard tab; any other name selects
        // session 1 with no wizard. Both branches take the eth0 default IP.
        if (m_defaultConfig.getPPPUsername().equalsIgnoreCase("defuser@isp")) {
	        m_sIPAddress  = new String(m_defaultConfig.getEth0DefaultIP());
		    m_iSessionId  = new Short("2").shortValue();
		    m_bLaunchWizard = true;
		} else {
	        m_sIPAddress  = new String(m_defaultConfig.getEth0DefaultIP());
		    m_iSessionId  = new Short("1").shortValue();
		    m_bLaunchWizard = false;
		}
    }
    
    //------------------------------------------------------------------------------------// 
    public MainFrame(String ipAddress, short sessionId) {

    }
    
    //------------------------------------------------------------------------------------// 

    public MainFrame() {
        String osName = System.getProperty("os.name").toLowerCase();
        // On macOS this check is skipped. Elsewhere, a null socket exits the process before any
        // window is built, and the socket is kept in the static ss.
        if (osName.indexOf("mac") == -1) {
            ss = CheckAppOneInstance.getTrickySocket(this);
            if( ss == null ) System.exit(0);            
        }
    	enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    	mainApiObj = new HCPCommand();
    	
    	// Must run before SetSessionID and SetHcpServerIP, which use the values it reads.
    	readConfigFile();
    	mainApiObj.SetSessionID(m_iSessionId);
    	mainApiObj.SetHcpServerIP(m_sIPAddress);
    	mainApiObj.hcpName = "mainHPC";

    	// All tabs share mainApiObj, so a later SetHcpServerIP reaches every tab.
    	statusTab = new StatusTab(mainApiObj,this);
    	wanTab    = new WanTab(mainApiObj, this);
    	lanTab    = new LanTab(mainApiObj, this);
    	natTab    = new NatTab(mainApiObj,this);
    	advancedTab = new AdvancedTab(mainApiObj,this);
    	try {
        	adminInit();
      	}
      	catch(Exception e) {
        	e.printStackTrace();
      	}
    }

    //------------------------------------------------------------------------------------//
    //Start of the program: config.ini is read from the working directory
    
    public static void main(String[] args) {
        new MainFrame().setVisible(true);
    }

    //------------------------------------------------------------------------------------//
    //Component initialization
    
    private void jbInit() throws Exception {
        advancedTab.setLayout(borderLayout5);
    	setContentPane(contentPane1);
    	lanTab.setLayout(borderLayout3);
    	wanTab.setLayout(borderLayout2);
    	adminInit();
    }
    //------------------------------------------------------------------------------------//
    //Overridden so we can exit when window is closed
    
    protected void processWindowEvent(WindowEvent e) {
    	super.processWindowEvent(e);
    	// super runs first so normal close handling happens; then logout, stop polling and exit.
    	if (e.getID() == WindowEvent.WINDOW_CLOSING)  	{
    		mainApiObj.ModemLogout();
            // Stop polling thread execution.
            stopPollingThread();
            
    		System.exit(0);
    	}
    }

	//------------------------------------------------------------------------------------//
    public void adminInit() {
		// The icon is loaded from mainlogo.gif beside MainFrame.class on the classpath.
		setIconImage(Toolkit.getDefaultToolkit().createImage(MainFrame.class.getResource("mainlogo.gif")));
        //---GUI Initialization Code
        setResizable(false);
        contentPane1 = (JPanel) this.getContentPane();
        
        //Set the application title
        setTitle("SAGEM  F@st 1200  Setup");
                
        setSize(new Dimension(418, 518));
        jTabbedPane.setBackground(Color.lightGray);
        jTabbedPane.addMouseListener(new MainFrame_jTabbedPane_mouseAdapter(this));
        statusTab.setBackground(Color.lightGray);
        statusTab.setLayout(borderLayout1);
        contentPane1.setLayout(borderLayout4);
        contentPane1.add(jTabbedPane, BorderLayout.CENTER);
        jTabbedPane.add(statusTab,  "Status");
        jTabbedPane.add(wanTab,     "WAN Setup");
        jTabbedPane.add(lanTab,     "LAN Setup");
        jTabbedPane.add(natTab, 	"NAT Setup");
        jTabbedPane.add(advancedTab, "Advanced");
        jTabbedPane.setSelectedComponent(statusTab);
        // wizardTab stays null unless the wizard is launched; updateGUI compares tabs against it.
        if (m_bLaunchWizard) {
            // first start: the setup wizard is shown and selected
            wizardTab = new WizardTab(mainApiObj, this);
            jTabbedPane.add(wizardTab, "Wizard");
            jTabbedPane.setSelectedComponent(wizardTab);
        }

        // Start polling thread and do one shot of status page update.
        initPollingThread( 1000 );
    }

    //------------------------------------------------------------------------------------//
    void jTabbedPane_mouseClicked(MouseEvent e) {
    	// A refresh happens only when the selection differs from the last one seen. Clicking the
    	// same tab again does nothing, and Advanced or Wizard take the default branch with no
    	// refresh.
    	int currIndex = jTabbedPane.getSelectedIndex();
        if (currIndex != mPrevTabIndex) {
        	mPrevTabIndex = currIndex;
        	System.out.println("index "+ mPrevTabIndex);
			switch (mPrevTabIndex) {
					case 0 : statusTab.RefreshStatusTab();
							break;
					case 1 : wanTab.RefreshWanTab();
							break;
					case 2 : lanTab.RefreshLanTab();
							break;
					case 3 : natTab.RefreshNatTab();
							break;
					default : 
							break;
        	}
        }
    }
    
    //---------------------------------------------- 
    // Polling thread stuff
    //---------------------------------------------- 
        
    protected Thread pollingThread = null;
    /**
     * Status values for the modem: true is reachable, false is unreachable.
     */
    public static boolean MODEM_REACHABLE = true;
    public static boolean MODEM_UNREACHABLE = false;

    /**
     * Last status applied to the tabs. The polling loop updates the tabs only when a poll differs
     * from it.
     */
    protected boolean tabbedPaneStatus = MODEM_REACHABLE;
    protected Vector buttonList = new Vector();

    protected ExceptionManager ExMgr = new ExceptionManager( this );


    protected static ServerSocket ss;


    /**
	 * Stop polling thread execution.
	 */
	
    public void stopPollingThread() {
        // The interrupt wakes the poller from sleep, and its catch then ends the thread. Clearing
        // the field lets startPollingThread launch a new one.
        if( pollingThread != null ) {
            pollingThread.interrupt( );
            pollingThread = null;
        }
    }


	/**
	 * If thread was stopped it starts it again.
     */
	
    public void startPollingThread() {
        // A poller is started only when none is recorded, so a second call does not create a
        // second poller.
        if( pollingThread == null ) {
            launchPollingThread( );
        }
    }


    /**
	 * Start polling thread after delayBeforeStartOfPollingThread was passed after
     * we stop previous polling thread.
     */
	
    public void initPollingThread( final long delayBeforeStartOfPollingThread ) {		
        // Tabs are disabled and the status tab is refreshed at once. Polling starts after the
        // delay on a separate thread, so the caller is not blocked. An interrupt during the delay
        // cancels the launch.
        stopPollingThread( );
        updateTabbedPane( MODEM_UNREACHABLE );
        statusTab.RefreshStatusTab();
        
        Thread delayThread = new Thread( ) {
        	public void run( ) {
        		try {
                    sleep( delayBeforeStartOfPollingThread );
                    launchPollingThread( );
        		} catch( InterruptedException ex ) {
                }
        	}
        };
        delayThread.start( );
    }


	/**
	 * In separate thread starts periodical modem status check starting with the
     * moment when polling thread is launched.
     */
	
    protected void launchPollingThread( ) {
        // The loop ends only through an exception, normally an InterruptedException from sleep
        // after stopPollingThread. It polls every 10 s when reachable and every 5 s when not. The
        // modal prompt opens on this thread, so polling waits until it closes.
        pollingThread = new Thread( ) {
            public void run( ) {
                try {
                    while( true ) {
                        // Check modem status.
                        boolean currentModemStatus = isModemReachable( );
						if (currentModemStatus != tabbedPaneStatus) {
                            updateTabbedPane( currentModemStatus );
                            statusTab.RefreshStatusTab();
                        }

                        // Modem does not answer.
                        if (currentModemStatus == MODEM_UNREACHABLE) {
                            getPopupModemUnreachable( );
                        }

                        // Each 5 seconds we ask user about correct modem IP address.
                        if ( currentModemStatus == MODEM_UNREACHABLE )
                            sleep( 5000 );
                        else
                            sleep( 10000 );
                    }
                } catch( Exception ex ) {
                    System.out.println( ex );
                    System.out.println( "Polling thread has been stopped." );
                    return;
                }
            }
        };
        pollingThread.start( );
    }


	/**
	 * Attempt to detect modem. Detection is carried out by sending GetL2VersionRequest
     * and waiting for GetL2VersionResponse from modem.
     */
	
    protected boolean isModemReachable( ) {   	
        // Only an HCPException counts as unreachable. Any other exception is printed and the modem
        // is still reported reachable.
        boolean ret = MODEM_REACHABLE;
        try {
        	mainApiObj.GetL2Version( );
        } catch (HCPException hcpEx) {
        	System.out.println( hcpEx.errStr );
        	ret = MODEM_UNREACHABLE;
        } catch( Exception Ex ) {
        	System.out.println( Ex );
        }
        return ret;
    }


	/**
	 * Modem does not answer so popup user dialog. In dialog user can enter IP
     * address of modem.  If the new IP is incorrect user will be asked for
     * correct address again and again until he enters the correct one.
    */
	
    protected void getPopupModemUnreachable( ) {    	
    	// The prompt is prefilled with the current server IP and later with the last entry. It
    	// repeats after an empty or invalid entry and ends on Cancel or a valid address.
    	String modemIpAddress = HCPCommand.HCP_SERVER_IP;
    	
        // Do while some correct IP address will be entered or 'Cancel' pressed.
        while (modemIpAddress != null) {
            modemIpAddress = (String) JOptionPane.showInputDialog( this,
					"Router does not answer to SAGEM F@st 1200 Setup.\n\n" +
                    "- Check the router's state, the cables ...\n" +
                    "- If the router is busy (Transfering, ...), try later.\n" +
                    "- Confirm the router's IP address:\n\n",
                    "Warning",
                    JOptionPane.ERROR_MESSAGE,
					null,
                    null,
                    modemIpAddress);

            if (modemIpAddress == null) {
            	// User pressed 'Cancel'.
            	break;
            }
            if (modemIpAddress.length() > 0 && isIpAddressValid(modemIpAddress)) {
            	// User entered correct IP address.
            	
            	// If original IP address differs from new one.
                if (!HCPCommand.HCP_SERVER_IP.equals(modemIpAddress)) {
					// Save new IP address in config file.
                	saveNewHcpServerIpAddress(modemIpAddress);
                	// From now we'll use new IP address.
                	mainApiObj.SetHcpServerIP(modemIpAddress);
                }
            	break;
            }
        }
    }


	/**
	 * If user entered incorrect IP address, display warning.
     * @param s string to validate
     * @return true if s is correct IP address ( correct means that all
     * octets are between 0 and 255 and IP address counst of four octets
	 * separated by dot, else return false
     */
	
    protected boolean isIpAddressValid(String s) {
        try {
            symevan.Utils.IPAddressValidate( s );
        } catch( UtilsException ex ) {
            JOptionPane pane = new JOptionPane("Invalid IP Address",
                                               JOptionPane.ERROR_MESSAGE);
			JDialog db = pane.createDialog(this, "Warning");
			db.setVisible(true);
            return false;
        }
        return true;
    }


	/**
	 * Save new IP address in config file.
     */
	
    protected void saveNewHcpServerIpAddress( String modemIpAddress ) {
        try {
            DefaultConfig dfConfig = mainApiObj.ReadDefaultConfigFile("config.ini");
            dfConfig.setEth0DefaultIP( modemIpAddress );
            // eth0 and usb0 both get the same address. Any failure, including a missing file,
            // shows a warning only.
            dfConfig.setUsb0DefaultIP( modemIpAddress );
            mainApiObj.WriteDefaultConfigFile( "config.ini", dfConfig );
        } catch( Exception ex ) {
			JOptionPane pane = new JOptionPane(
					"Failed to save the new IP address in the config.ini file. \n\n" + ex.toString(),
                                                 JOptionPane.ERROR_MESSAGE);
			JDialog db = pane.createDialog(this, "Warning");
			db.setVisible(true);
        }
    }


	/**
     * Enable or disable tabs depending if modem is accessible or
     * not. It is done via separate thread.
     * @param modemStatus Pass to this method current status of the modem
     */
	
    public void updateTabbedPane( boolean modemStatus ) {
        // The status is stored before the update is queued, so updateGUI reads the new value. The
        // tab change itself always runs later on the event dispatch thread.
        tabbedPaneStatus = modemStatus;

        // updateGUI code should be executed in the context of Swing
        // event thread.
        Thread updateGuiThread = new Thread( ) {
            public void run( ) {
                try {
                    SwingUtilities.invokeLater( updateGUI );
                } catch( Exception e ) {
                    e.printStackTrace( );
                }
            }
        };
        updateGuiThread.start( );
    }


	/**
	 * Method that really updates GUI. It should be executed inthe context of
	 * Swing event thread if you need GUI update from another thread.
     */
	
    protected Runnable updateGUI = new Runnable( ) {
        public void run( ) {
			// Does nothing while the pane has no tabs.
			if (jTabbedPane.getTabCount() != 0) {
                if (tabbedPaneStatus == MODEM_REACHABLE) {
                    for (int i=0; i < jTabbedPane.getTabCount(); i++ ) {
                        jTabbedPane.setEnabledAt( i, true );
                    }
                }
                else {
                    // While the modem is unreachable, the Status tab at index 0 and the wizard
                    // stay usable. Any other selected tab is switched back to Status.
                    for (int i=0; i < jTabbedPane.getTabCount(); i++ ) {
                        // the wizard itself detects the router
                        if ( i == 0 || jTabbedPane.getComponentAt( i ) == wizardTab ) {
                            jTabbedPane.setEnabledAt( i, true );
                        }
                        else {
                            jTabbedPane.setEnabledAt( i, false );
                        }
                    }
                    if ( jTabbedPane.getSelectedIndex() != 0 && jTabbedPane.getSelectedComponent() != wizardTab ) {
                        jTabbedPane.setSelectedIndex( 0 );
                    }
                }
			}
        }
    };


    public ExceptionManager getExceptionManager( ) {
        return ExMgr;
    }
    
    
    AdvancedTab getAdvancedFrameRef( ) {
    	return advancedTab;
    }

}
