/*
 * Shows modem state, VPI/VCI, encapsulation, protocol and layer-2 firmware version in a bordered
 * panel with absolute positioning. SetModemStatusPannel queries the modem through the HCPCommand
 * passed to the constructor. On success it writes the results into the value labels through the
 * public setters, and isConnected chooses between green Connected and red NOT Connected. The value
 * labels start with placeholder text and change only through those setters.
 */
package obmelor;

import symevan.HCPCommand;
import symevan.HCPException;
import symevan.WANSetupException;
import symevan.WanPvcInfo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class ModemStatusPanel extends JPanel {
  //----------------------------------------------------------------------------//
  //                      Global Variable Declaration                           //
  //----------------------------------------------------------------------------//

  private Border border1;
  // Panel Title
  private JLabel modemStatusLabel = new JLabel();
  private JLabel modemStateLable = new JLabel();
  private JLabel modemState_valLabel = new JLabel();
  private JLabel vpivciLabel = new JLabel();
  private JLabel vpivci_valLable = new JLabel();
  private JLabel protocolLable = new JLabel();
  private JLabel protocol_valLable = new JLabel();
  private JLabel L2FirmwareVersionLable = new JLabel();
  private JLabel L2Firmwareversion_valLabel = new JLabel();
  private JLabel encapsulationLabel = new JLabel();
  private JLabel encapsulation_valLable = new JLabel();
  /**
   * Command object supplied by the caller; every query in SetModemStatusPannel goes through it.
   */
  private HCPCommand mApi;

  //----------------------------------------------------------------------------//
  //                 Constructor of ModemStatus Panel                           //
  //                  Calls  jbInit()                                           //
  //----------------------------------------------------------------------------//

  public ModemStatusPanel(HCPCommand api) {
      mApi = api;
    // Layout errors are printed and swallowed, leaving a partly built panel instead of a failed
    // construction.
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  //----------------------------------------------------------------------------//
  //                 Initialization of  ModemStatus Panel                       //
  //----------------------------------------------------------------------------//

  void jbInit() throws Exception {
    // A 2-pixel line border in the desktop system colour frames the whole panel.
    border1 = BorderFactory.createLineBorder(SystemColor.desktop,2);

    // Create Panel Title
    modemStatusLabel.setBackground(Color.blue);
    // A style value of 1 equals Font.BOLD, so the title is bold 14-point Dialog.
    modemStatusLabel.setFont(new Font("Dialog", 1, 14));
    modemStatusLabel.setForeground(Color.blue);
    modemStatusLabel.setText("Modem Status");
    modemStatusLabel.setBounds(new Rectangle(145, 2, 111, 19));

    // Set Border
    this.setBackground(Color.lightGray);
    this.setBorder(border1);
    // Null layout: each child is placed only by its setBounds rectangle. A new label added without
    // bounds keeps a zero size and will not show.
    this.setLayout(null);
    // Create Modem State Label & Value
    modemStateLable.setToolTipText("");
    modemStateLable.setText("Modem State : ");
    modemStateLable.setBounds(new Rectangle(80, 21, 83, 17));
    modemState_valLabel.setText("Not connected!");
    // Value labels all share x 222, and rows run at y 21, 44, 66, 89 and 109. The encapsulation
    // row at y 66 therefore sits between VPI/VCI and protocol, even though it is set up last.
    modemState_valLabel.setBounds(new Rectangle(222, 21, 144, 17));

    // Create VPI/VCI Label & Value
    vpivciLabel.setText("VPI / VCI : ");
    vpivciLabel.setBounds(new Rectangle(81, 44, 55, 17));
    vpivci_valLable.setText("Unknown");
    vpivci_valLable.setBounds(new Rectangle(222, 44, 41, 17));

      // Create Protocol Label & Value
    protocolLable.setText("Protocol :");
    protocolLable.setBounds(new Rectangle(81, 89, 63, 17));
    protocol_valLable.setText("Unknown");
    protocol_valLable.setBounds(new Rectangle(222, 89, 41, 17));

    // Create L2 Firmware Version Label & Value
    L2FirmwareVersionLable.setText("L2 Firmware version : ");
    L2FirmwareVersionLable.setBounds(new Rectangle(80, 109, 122, 17));
    // This value label gets no initial text, so it stays blank until setL2Version runs.
    L2Firmwareversion_valLabel.setBounds(new Rectangle(222, 109, 74, 17));

      // Create Encapsulation Label & Value
    encapsulationLabel.setText("Encapsulation : ");
    encapsulationLabel.setBounds(new Rectangle(81, 66, 89, 17));
    encapsulation_valLable.setText("Unknown");
    encapsulation_valLable.setBounds(new Rectangle(222, 66, 41, 17));

    // Create the Layout
    this.add(modemStatusLabel, null);
    this.add(modemStateLable, null);
    this.add(modemState_valLabel, null);
    this.add(vpivciLabel, null);
    this.add(vpivci_valLable, null);
    this.add(encapsulationLabel, null);
    this.add(encapsulation_valLable, null);
    this.add(protocolLable, null);
    this.add(protocol_valLable, null);
    this.add(L2FirmwareVersionLable, null);
    this.add(L2Firmwareversion_valLabel, null);

  }

  //----------------------------------------------------------------------------//
  //                 Methods for the Modem State of Panel                       //
  //----------------------------------------------------------------------------//

  public void setModemState(String mState, Color bg) {
    // The colour argument sets the text (foreground) colour, not the background.
    modemState_valLabel.setForeground(bg);
    modemState_valLabel.setText(mState);
  }

  //----------------------------------------------------------------------------//
  //                   Methods for the VPI/VCI of Modem State Panel             //
  //----------------------------------------------------------------------------//

  public void setVpiVci(String sVpiVci) {
    vpivci_valLable.setText(sVpiVci);
  }

  //----------------------------------------------------------------------------//
  //                   Methods for the Encapsulation of Modem State Panel      //
  //----------------------------------------------------------------------------//

  public void setEncapsulation(String encap) {
    encapsulation_valLable.setText(encap);
  }

  //----------------------------------------------------------------------------//
  //                   Methods for the Protocol of Modem State Panel            //
  //----------------------------------------------------------------------------//

  public void setProtocol(String sProtocol) {
    protocol_valLable.setText(sProtocol);
  }

  //----------------------------------------------------------------------------//
  //                   Methods for the Version of Modem State Panel             //
  //----------------------------------------------------------------------------//

  public void setL2Version(String sVer) {
    L2Firmwareversion_valLabel.setText(sVer);
  }
  //----------------------------------------------------------------------------//
  //                   Common Methods for this Panel                            //
  //----------------------------------------------------------------------------//
  boolean SetModemStatusPannel(boolean adslLink) {
      // Starts true and is cleared by any of the three handled exceptions; the labels are updated
      // only while it is still true.
      boolean bRet = true;
      WanPvcInfo pvcInfo = new WanPvcInfo();
      String sVersion = "UNKNOWN";

      try {

          // Order matters: if SendWANSetupGetCommand throws, GetL2Version is never called and
          // sVersion keeps "UNKNOWN", but no label is touched.
          pvcInfo = mApi.SendWANSetupGetCommand();
          sVersion = mApi.GetL2Version();

      } catch (WANSetupException wEx) {
          bRet = false;
          System.out.println(wEx.errStr);
      } catch (IOException ioEx) {
          System.out.println("STATUS: Wan PVC Info **Unknown Exception:" +
                  ioEx.getMessage());
          bRet = false;

      } catch (HCPException hcpEx) {
          bRet = false;
          System.out.println(hcpEx.errStr);
      }

      if (bRet) {
          // A false adslLink forces NOT Connected whatever the PVC data says; only with a live
          // link does isConnected decide. In either case the four remaining labels are refreshed
          // below.
          if (adslLink)
          {
              if (isConnected(pvcInfo) == true)
                  setModemState("Connected", Color.green.darker());
              else
                  setModemState("NOT Connected", Color.red);
          }
          else
                  setModemState("NOT Connected", Color.red);

          // Joins the two numbers with a slash, e.g. VPI 8 and VCI 35 display as 8/35.
          setVpiVci(pvcInfo.getVpi() + "/" + pvcInfo.getVci());
          setEncapsulation(pvcInfo.getEncapStr());
          setL2Version(sVersion);
          setProtocol(pvcInfo.getSndcpCompStr());
      }

      // A false result tells the caller the modem could not be queried, and the panel still shows
      // its previous values.
      return (bRet);
  }

    /**
     * Bridge mode counts as connected without any WAN address; the comparison ignores case, so
     * "bridge" also matches. Every other protocol needs a WAN IP.
     */
    private boolean isConnected(WanPvcInfo pvcInfo) {
        String sProtocol = pvcInfo.getSndcpCompStr();
        if (sProtocol.equalsIgnoreCase("BRIDGE")) {
            return ( true );
        }
        String sIP = symevan.Utils.makeStrFromArray(pvcInfo.getWanIPAddr());
        if (sIP.length() == 0) {
            return false;
        }
        if (sIP.equalsIgnoreCase("0.0.0.0")) {
            return false;
        } else {
            return true;
        }
    }
}
