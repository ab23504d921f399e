/*
 * Step 1 panel of the setup wizard. It shows a fixed step label and title above a text area, and
 * WizardPanel fills that area through setMessage with the router detection result.
 */
package obmelor;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class WizardPanel1 extends JPanel {
  private Border border1;
  private JLabel titelLabel = new JLabel();
  private JLabel stepLabel = new JLabel();
  private JTextArea messageTextArea = new JTextArea();

  public WizardPanel1() {
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Uses absolute bounds. In the Font calls, style 1 is Font.BOLD and style 3 is BOLD|ITALIC (1 +
   * 2).
   */
  void jbInit() throws Exception {
    border1 = BorderFactory.createLineBorder(SystemColor.desktop, 2);
    titelLabel.setFont(new Font("Dialog", 1, 14));
    titelLabel.setForeground(SystemColor.inactiveCaptionText);
    titelLabel.setText("Router Detection:");
    titelLabel.setBounds(new Rectangle(32, 48, 135, 17));
    this.setBackground(SystemColor.activeCaption);
    this.setBorder(BorderFactory.createEtchedBorder());
    this.setLayout(null);
    stepLabel.setFont(new Font("Dialog", 3, 16));
    stepLabel.setForeground(SystemColor.inactiveCaptionText);
    stepLabel.setToolTipText("");
    stepLabel.setText("Step 1");
    stepLabel.setBounds(new Rectangle(14, 13, 65, 17));
    messageTextArea.setBackground(SystemColor.activeCaption);
    messageTextArea.setForeground(SystemColor.menu);
    messageTextArea.setBounds(new Rectangle(33, 81, 326, 140));
    this.add(stepLabel, null);
    this.add(titelLabel, null);
    this.add(messageTextArea, null);
  }

  /**
   * Replaces the whole text area content, so each call drops the previous message.
   */
  public void setMessage(String sMsg)
  {
    messageTextArea.setText(sMsg);
  }
}
