/*
 * Lays out a statistics panel with an AAL5 section, an SNDCP encapsulation section and Refresh and
 * Close buttons; the constructor keeps the HCPCommand and calls jbInit, printing any exception.
 * refreshTab only writes a line to standard output.
 */
package obmelor;

import symevan.HCPCommand;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class AtmStatPanel extends JPanel {
  HCPCommand mApi;
  private TitledBorder titledBorder1;
  private JPanel atmPanel = new JPanel();
  private Border border1;
  private JPanel aal5Panel = new JPanel();
  private TitledBorder titledBorder2;
  private JPanel sndcpPanel = new JPanel();
  private TitledBorder titledBorder3;
  private JButton refreshButton = new JButton();
  private JButton closeButton = new JButton();
  private JLabel aal5Label = new JLabel();
  private JLabel sndcpLabel = new JLabel();

  public AtmStatPanel(HCPCommand api ) {
    mApi = api;

    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * All containers use null layout, so positions are absolute: atmPanel fills the panel with a
   * 4-pixel inset, the AAL5 box spans y 5 to 109, the SNDCP box y 116 to 370, and the buttons sit
   * below at y 458 inside atmPanel.
   */
  void jbInit() throws Exception {
    titledBorder1 = new TitledBorder("");
    // A two-pixel line border in the desktop system color frames the outer atmPanel.
    border1 = BorderFactory.createLineBorder(SystemColor.desktop,2);
    titledBorder2 = new TitledBorder("");
    titledBorder3 = new TitledBorder("");
    this.setBorder(titledBorder1);
    this.setLayout(null);
    atmPanel.setBorder(border1);
    atmPanel.setBounds(new Rectangle(4, 4, 387, 493));
    atmPanel.setLayout(null);
    aal5Panel.setBackground(Color.lightGray);
    aal5Panel.setBorder(titledBorder2);
    aal5Panel.setBounds(new Rectangle(5, 5, 377, 104));
    aal5Panel.setLayout(null);
    sndcpPanel.setBackground(Color.lightGray);
    sndcpPanel.setBorder(titledBorder3);
    sndcpPanel.setBounds(new Rectangle(5, 116, 377, 254));
    sndcpPanel.setLayout(null);
    refreshButton.setBounds(new Rectangle(80, 458, 80, 27));
    refreshButton.setText("Refresh");
    closeButton.setBounds(new Rectangle(225, 458, 80, 27));
    closeButton.setText("Close");
    // Style value 1 is Font.BOLD, so both section titles are bold 14-point Dialog.
    aal5Label.setFont(new Font("Dialog", 1, 14));
    aal5Label.setText("AAL5");
    aal5Label.setBounds(new Rectangle(10, 7, 41, 17));
    sndcpLabel.setFont(new Font("Dialog", 1, 14));
    sndcpLabel.setText("SNDCP ( Encapsulation )");
    sndcpLabel.setBounds(new Rectangle(9, 8, 176, 17));
    // Each label goes into its own section box, and the boxes and buttons into atmPanel, so their
    // bounds are relative to those parents.
    add(atmPanel, null);
    atmPanel.add(aal5Panel, null);
    aal5Panel.add(aal5Label, null);
    atmPanel.add(sndcpPanel, null);
    sndcpPanel.add(sndcpLabel, null);
    atmPanel.add(closeButton, null);
    atmPanel.add(refreshButton, null);
  }

  void refreshTab() {
    System.out.println("ATM STATS FRAME REFRESHED \n");
  }
}
