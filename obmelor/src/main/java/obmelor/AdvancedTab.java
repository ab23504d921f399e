/*
 * Builds the advanced-settings tab: each constructor stores whatever HCPCommand and MainFrame it
 * was given and calls jbInit, which places components by absolute bounds and creates the
 * AdvancedPanel from those two references. An exception from jbInit is printed and the tab stays
 * as far as it got.
 */
package obmelor;

import symevan.HCPCommand;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

public class AdvancedTab extends JPanel {
  private AdvancedPanel cfgPanel;
  private NotePanel notePanel = new NotePanel();
  private TitledBorder titledBorder2;
  private JTextArea Config_TextArea = new JTextArea();
  private HCPCommand mApi;
  private MainFrame mMF;

  /**
   * With no arguments, the AdvancedPanel is built with null for both the API and the frame.
   */
  public AdvancedTab() {
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  public AdvancedTab(HCPCommand api) {
    mApi = api;
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  public AdvancedTab(HCPCommand api, MainFrame mf) {
    mApi = api;
    mMF = mf;
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    titledBorder2 = new TitledBorder("");
    this.setBackground(Color.lightGray);
    this.setBorder(titledBorder2);
    // Null layout, so each child is placed only by its setBounds rectangle.
    this.setLayout(null);
    notePanel.setBounds(new Rectangle(4, 198, 385, 178));

    // Created here rather than at the field so that mApi and mMF, set by the constructor before
    // jbInit runs, reach the panel.
    cfgPanel = new AdvancedPanel( mApi, mMF);
    cfgPanel.setBounds(new Rectangle(6, 6, 396, 448));
    cfgPanel.setLayout(null);
    Config_TextArea.setBackground(Color.lightGray);
    Config_TextArea.setText(
"Save: Saves the current configuration to " +
      "the router\n" +
      "Factory default: restores the default " +
      "configuration\n" +
      "Reboot: reboots the router using the " +
      "last saved \n" +
      "configuration.\n" +
      "Download configuration: saves the configuration\n" + 
      "file on hard drive.\n" +
      "Firmware upgrade: loads a firmware file from local\n" +
      "drive onto Router flash.\n" +
      " Upload configuration: loads a configuration file from\n" + 
      "local drive onto Router flash.");
    Config_TextArea.setBounds(new Rectangle(0, 0, 378, 170));
    notePanel.add(Config_TextArea, BorderLayout.CENTER);
    this.add(cfgPanel, null);
  }

  /**
   * Gives callers the AdvancedPanel built in jbInit; it is null if jbInit failed before creating
   * it.
   */
  AdvancedPanel getAdvancedPanelRef() {
    return cfgPanel;
  }
}
