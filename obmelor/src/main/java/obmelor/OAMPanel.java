/*
 * Lays out a fixed form with a flow type selector, VPI and VCI fields, a prefilled loopback ID
 * field and a Start Loopback button under a blue title. Every component is placed by absolute
 * bounds under a null layout. The class adds no items to the combo box, registers no listeners and
 * has no accessors, so its values are neither read nor acted on here.
 */
package obmelor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class OAMPanel extends JPanel
{
  private Border border1;
  private JLabel flowTypeLabel = new JLabel();
  /**
   * Starts empty, since no items are added in this class.
   */
  private JComboBox jComboBox1 = new JComboBox();
  private JLabel vpiLabel = new JLabel();
  private JTextField vpi_valTextField = new JTextField();
  private JLabel vciLabel = new JLabel();
  private JTextField vci_valTextField = new JTextField();
  private JLabel loopbackIDLabel = new JLabel();
  private JTextField loopbackID_valTextField = new JTextField();
  private JButton startLoopbackButton = new JButton();
  private JLabel oamLabel = new JLabel();

  public OAMPanel()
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

  void jbInit() throws Exception
  {
    // Two-pixel line border in the system desktop color, matching NatPanel and NotePanel.
    border1 = BorderFactory.createLineBorder(SystemColor.desktop,2);
    vpiLabel.setText("VPI : ");
    vpiLabel.setBounds(new Rectangle(175, 33, 30, 17));
    flowTypeLabel.setText("Flow Type : ");
    flowTypeLabel.setBounds(new Rectangle(4, 33, 69, 17));
    this.setBorder(border1);
    // With the null layout, each component must be given bounds before it is added.
    this.setLayout(null);
    jComboBox1.setBounds(new Rectangle(81, 29, 75, 21));
    vpi_valTextField.setBounds(new Rectangle(207, 29, 38,
      21));
    vciLabel.setText("VCI : ");
    vciLabel.setBounds(new Rectangle(256, 33, 30, 17));
    vci_valTextField.setBounds(new Rectangle(296, 29, 38,
      21));
    loopbackIDLabel.setText("Loopback ID : ");
    loopbackIDLabel.setBounds(new Rectangle(91, 84, 78, 17));
    // The field is prefilled with a fixed default that the user can overwrite.
    loopbackID_valTextField.setText("FFFFFFFFFFFF");
    loopbackID_valTextField.setBounds(new Rectangle(204, 80, 91,
      21));
    // No action listener is registered here, so a click does nothing unless one is added from
    // outside.
    startLoopbackButton.setBounds(new Rectangle(123, 117, 128, 27));
    startLoopbackButton.setToolTipText("");
    startLoopbackButton.setText("Start Loopback");
    // Style 1 is Font.BOLD.
    oamLabel.setFont(new Font("Dialog", 1, 14));
    oamLabel.setForeground(Color.blue);
    oamLabel.setText("OAM");
    oamLabel.setBounds(new Rectangle(157, 2, 39, 17));
    this.add(jComboBox1, null);
    this.add(vpiLabel, null);
    this.add(vpi_valTextField, null);
    this.add(vciLabel, null);
    this.add(vci_valTextField, null);
    this.add(oamLabel, null);
    this.add(flowTypeLabel, null);
    this.add(loopbackIDLabel, null);
    this.add(loopbackID_valTextField, null);
    this.add(startLoopbackButton, null);
  }
}
