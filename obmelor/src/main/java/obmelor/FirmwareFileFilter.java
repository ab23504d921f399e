package obmelor;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter of the firmware upgrade: directories and the
 * firmware update files (.fu) that Upgrade reads.
 */
class FirmwareFileFilter extends FileFilter {

  /**
   * Directories pass so the chooser can navigate. The extension test ignores case, so ".FU" also
   * matches.
   */
  public boolean accept(File f) {
    return f.isDirectory() || f.getName().toLowerCase().endsWith(".fu");
  }

  public String getDescription() {
    return "Firmware update files (*.fu)";
  }
}
