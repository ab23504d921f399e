/*
 * A bordered panel holding one text pane whose bounds are set through setTextPanelDim. The text
 * pane exists only after jbInit has run.
 */
package obmelor;

import java.awt.Color;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.border.Border;

public class NotePanel extends JPanel
{
  private Border border1;
  JTextPane jTextPane1;
  private int x;
  private int y;


  public NotePanel()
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

  /**
   * Builds the same panel as the no-argument constructor; the caller positions it with setBounds.
   */
  public NotePanel(int x,int y,int width,int hight)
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
    border1 = BorderFactory.createLineBorder(SystemColor.desktop,2);
    jTextPane1 = new JTextPane();
    jTextPane1.setText("jTextPane1");
    this.setBackground(new Color(223, 223, 210));
    this.setBorder(border1);
    // Under a null layout the text pane stays zero-sized until setTextPanelDim gives it bounds,
    // unless a caller installs a layout manager afterwards.
    this.setLayout(null);
    this.add(jTextPane1, null);
  }
 /******************************************
  * This method set the editor pane dimension
  *****************************************/
  void setTextPanelDim(int x,int y,int width,int hight)
  {
   // jTextPane1 is created in jbInit, so this works only after the constructor has completed
   // jbInit.
   jTextPane1.setBounds(x,y,width,hight);
  }
}
