/*
 * Step 2 panel of the setup wizard, for the ADSL link check. It lays out a step label, a title and
 * a text area, and WizardPanel replaces the text through setMessage.
 */
package obmelor;

import symevan.HCPCommand;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class WizardPanel2 extends JPanel {
  private HCPCommand mApi;
  private JTextArea messageTextArea = new JTextArea();
  private JLabel stepLabel = new JLabel();
  private JLabel titelLabel = new JLabel();

  public WizardPanel2(HCPCommand api) {
    mApi = api;
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Uses absolute bounds with the same Font styles as step 1: style 3 is bold italic and style 1
   * is bold.
   */
  void jbInit() throws Exception {
    this.setBackground(SystemColor.activeCaption);
    this.setBorder(BorderFactory.createEtchedBorder());
    this.setLayout(null);
    messageTextArea.setBackground(SystemColor.activeCaption);
    messageTextArea.setForeground(SystemColor.inactiveCaptionText);
    // Placeholder text, shown only until WizardPanel first calls setMessage on entering step 2.
    messageTextArea.setText("ADSL sync checking -- related messages.");
    messageTextArea.setBounds(new Rectangle(34, 79, 344, 178));
    stepLabel.setFont(new Font("Dialog", 3, 16));
    stepLabel.setForeground(SystemColor.inactiveCaptionBorder);
    stepLabel.setToolTipText("");
    stepLabel.setText("Step 2");
    stepLabel.setBounds(new Rectangle(15, 11, 65, 17));
    titelLabel.setFont(new Font("Dialog", 1, 14));
    titelLabel.setForeground(SystemColor.activeCaptionBorder);
    titelLabel.setText("ADSL Sync Check ");
    titelLabel.setBounds(new Rectangle(33, 46, 135, 17));
    this.add(stepLabel, null);
    this.add(titelLabel, null);
    this.add(messageTextArea, null);
  }

  /**
   * Overwrites any earlier text. WizardPanel calls this with the ADSL up or down message whenever
   * step 2 is entered or retried.
   */
  public void setMessage(String sMsg)
  {
    messageTextArea.setText(sMsg);
  }
}
