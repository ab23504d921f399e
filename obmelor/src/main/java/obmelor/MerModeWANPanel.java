/*
 * A panel holding an IP address field and a subnet mask field, each with a label. Callers fill and
 * read both fields as plain strings and can enable or disable the two fields together.
 */
package obmelor;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class MerModeWANPanel extends JPanel {
      private IPTextField subnetMask_valTextField = new IPTextField("Subnet");
      private JLabel subnetMaskLabel = new JLabel();
      private IPTextField ipAddress_valTextField = new IPTextField("IP Address");
      private JLabel ipAddressLabel = new JLabel();

  /**
   * Exceptions from jbInit are printed and swallowed, so a failed layout still yields a panel
   * instead of a thrown error.
   */
  public MerModeWANPanel() {
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Labels sit at x 39 and fields at x 180, with the mask row 32 to 34 pixels below the address
   * row.
   */
  void jbInit() throws Exception {
    ipAddressLabel.setBounds(new Rectangle(39, 20, 120, 17));
    ipAddressLabel.setText("IP Address:");
    ipAddress_valTextField.setBounds(new Rectangle(180, 18, 100, 21));
    subnetMaskLabel.setBounds(new Rectangle(39, 52, 120, 17));
    subnetMaskLabel.setText("Subnet Mask:");
    subnetMask_valTextField.setBounds(new Rectangle(180, 52, 100, 21));
    this.setBackground(Color.lightGray);
    // With no layout manager, the setBounds rectangles above are the final pixel positions;
    // installing a layout would override them.
    this.setLayout(null);
    this.add(subnetMask_valTextField, null);
    this.add(subnetMaskLabel, null);
    this.add(ipAddress_valTextField, null);
    this.add(ipAddressLabel, null);
  }

  public void setIpAddress(String ipStr) {
    ipAddress_valTextField.setText(ipStr);
  }

  public String getIpAddress() {
    return ipAddress_valTextField.getText();
  }

  public void setSubnetMask(String maskStr) {
    subnetMask_valTextField.setText(maskStr);
  }

  public String getSubnetMask() {
    return subnetMask_valTextField.getText();
  }

  /**
   * Only the two text fields change state; their labels stay enabled.
   */
  public void disableIPandSubnetFields(){
    subnetMask_valTextField.setEnabled(false);
    ipAddress_valTextField.setEnabled(false);
  }
  public void enableIPandSubnetFields(){
    subnetMask_valTextField.setEnabled(true);
    ipAddress_valTextField.setEnabled(true);
  }
}
