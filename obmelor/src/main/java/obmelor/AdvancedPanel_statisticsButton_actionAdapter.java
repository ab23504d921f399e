/*
 * Passes each ActionEvent unchanged to statisticsButton_actionPerformed on the AdvancedPanel
 * supplied to its constructor, so the panel does the work.
 */
package obmelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdvancedPanel_statisticsButton_actionAdapter implements ActionListener {
  AdvancedPanel adaptee;

  AdvancedPanel_statisticsButton_actionAdapter(AdvancedPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.statisticsButton_actionPerformed(e);
  }
}
