/*
 * Shows a small, centered, non-resizable progress window for a device upgrade and starts a
 * ProgressBarThread that reports progress back through setValue. The constructor lays out the bar
 * and label, makes the frame visible, and only then starts the thread, handing it this frame. When
 * the value reaches 100, the bar is reset to 0 and relabelled for the flash-write phase. Disposing
 * the window interrupts the thread before releasing the frame.
 */
package obmelor;

import symevan.HCPCommand;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class GUIProgressBar extends JFrame {

	private JPanel contentPane;
	private JProgressBar progressBar;
    private GridBagLayout gridBagLayout = new GridBagLayout();
	
    private ProgressBarThread pbThread;
    private HCPCommand mApi;
    
    private JLabel label = new JLabel();
    
    private MainFrame mMF=null;

	public GUIProgressBar(HCPCommand api, String name, MainFrame mf)
    {
    	mApi = api;
    	mMF = mf;
    	
    	label.setText("Upgrading "+name);
    	
		this.setSize(new Dimension(300, 100));
	    this.setTitle("SAGEM  F@st 1200  Setup");
		Dimension screenSize =
	      Toolkit.getDefaultToolkit().getScreenSize();
	    Dimension frameSize = this.getSize();

	    // Clamps the frame size to the screen before centering, so the computed x and y never go
	    // negative. For example, on a 1024x768 screen the 300x100 frame lands at (362, 334).
	    if (frameSize.height > screenSize.height) {
	      frameSize.height = screenSize.height;
	    }
	    if (frameSize.width > screenSize.width) {
	      frameSize.width = screenSize.width;
	    }

	    this.setLocation((screenSize.width -
		frameSize.width) / 2, (screenSize.height -
				   frameSize.height) / 2);
	    this.setResizable(false);
	    // The icon
	    this.setIconImage(
				Toolkit.getDefaultToolkit().createImage(
					      MainFrame.class.getResource("mainlogo.gif")));	
	    

		contentPane = (JPanel) this.getContentPane();
		contentPane.setLayout(gridBagLayout);
		
		
		progressBar = new JProgressBar(0, 100);
		progressBar.setLocation(0,0);
        progressBar.setStringPainted(true);
        
        progressBar.setValue(0);		
        contentPane.add(progressBar, new GridBagConstraints(0, 0, 1, 1, 1.0,
				1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
        
        contentPane.add(label, new GridBagConstraints(0, 1, 1, 1, 1.0,
				1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
        
        
        setVisible(true);
		
		
    	// jbInit runs after setVisible, so the do-nothing close operation is set only once the
    	// frame is already on screen.
    	try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		pbThread = new ProgressBarThread(mApi,this);
		pbThread.start();
    }

    
	/**
	 * Interrupts the worker first; whether it actually stops depends on how ProgressBarThread
	 * reacts to interruption.
	 */
	public void dispose()  {
        if (pbThread != null) {
            pbThread.interrupt();
        }
    	super.dispose();
    }
	
	
	/**
	 * Expects a percentage from 0 to 100, matching the bar's range. The bar's model keeps its
	 * value within that range, while the text shows the raw number.
	 */
	public void setValue(int value) {
	    progressBar.setValue(value);
	    System.out.println(" PB value = "+value+"\r\n");
	    progressBar.setString(value+"%");
	    contentPane.repaint();
	    // At exactly 100 the transfer step is treated as finished: the bar empties, its text
	    // changes from a percentage to a flash-write notice, and the label warns against powering
	    // off.
	    if (value==100) {
	    	label.setText("Please, do not power off the F@st1200");
	    	progressBar.setValue(0);
	    	progressBar.setString("Writing in flash");
	    
	    }
	}

	private void jbInit() throws Exception {
	   
		// Closing from the title bar is ignored, so the window goes away only through an explicit
		// dispose call.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

	}
}
