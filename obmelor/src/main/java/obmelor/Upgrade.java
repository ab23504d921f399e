/*
 * Runs a modem upgrade on a worker thread: it asks the user to confirm on the Swing event thread,
 * then either unpacks a multi-part firmware file or sends one L1 or CMV file straight to the
 * HCPCommand API. For firmware, CheckFuFile first checks the file's size, magic bytes, MD5 digest
 * and equipment id, then run reads the header and writes each part to a temporary file. It then
 * programs the part through the API call that matches its id. Errors only replace the shared
 * result text, which a final dialog shows on the event thread before the main frame is re-enabled.
 */
package obmelor;

import symevan.ArgumentException;
import symevan.FlashException;
import symevan.HCPCommand;
import symevan.HCPException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class Upgrade extends Thread {

  private String m_sUpgrade;
  private HCPCommand mApi;
  private File file;
  /**
   * Holds the success text until some failure branch replaces it; the final dialog shows whatever
   * it holds.
   */
  private String m_sResult = "Upgrade Successful.\nReboot to activate changes.";
  private MainFrame mMF;
  private GUIProgressBar pb;
  /**
   * Written on the event thread inside invokeAndWait and read by this worker only after that call
   * returns.
   */
  private int m_confirm;

  public Upgrade(String sUpgrade, File fileName, HCPCommand api) {
    m_sUpgrade = sUpgrade;
    file = fileName;
    mApi = api;
  }

  public Upgrade(String sUpgrade, File fileName, HCPCommand api, MainFrame mf) {
    m_sUpgrade = sUpgrade;
    file = fileName;
    mApi = api;
    mMF = mf;
  }

	public void run() {
		byte[] md5sum = new byte[16];
		byte[] sizepart0 = new byte[4];
		byte[] magic = new byte[8];
		byte[] idsoft = new byte[20];
		byte[] nbparts = new byte[2];
		byte[] idpart = new byte[2];
		byte[] sizepart = new byte[4];

		try {

			// invokeAndWait blocks this worker until the user answers, so m_confirm holds the
			// answer before it is tested below.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					System.out.println("Ugrading the " + m_sUpgrade + "\n");
					m_confirm =
						JOptionPane.showConfirmDialog(
							null,
							"Upgrading modem using "
								+ file.getAbsolutePath()
								+ "\n Press YES to continue."
								+ " Upgrade will take about 2 minutes. please wait!",
							"Upgrade",
							JOptionPane.YES_NO_OPTION);

				}
			});

		} catch (InvocationTargetException ite) {
		} catch (InterruptedException ie) {
		}

		if (m_confirm == JOptionPane.YES_OPTION) {
			if (m_sUpgrade.equalsIgnoreCase("FIRMWARE")) {
				RandomAccessFile raif;
				try {
					// Stop polling thread while the upgrade runs
					mMF.stopPollingThread();

					raif = new RandomAccessFile(file, "r");

					// CheckFuFile returns 0 only when every header check passes; any other code
					// takes the invalid-file branch.
					if (CheckFuFile(file) == 0) {

						// Reset file index to beginning of file
						raif.seek(0);
						// Read the header fields
						raif.read(md5sum);
						// The header is read in this order: 16-byte MD5, 4-byte size, 8-byte
						// magic, 20-byte software id, 2-byte part count, 50 bytes in all.
						raif.read(sizepart0);
						raif.read(magic);
						raif.read(idsoft);
						raif.read(nbparts);

						// Builds a big-endian unsigned value from four bytes, so bytes 00 01 00 00
						// give 65536.
						int iSizepart0 =
							((sizepart0[0] & 0xff) << 24)
								+ ((sizepart0[1] & 0xff) << 16)
								+ ((sizepart0[2] & 0xff) << 8)
								+ (sizepart0[3] & 0xff);

						int iNbParts =
							((nbparts[0] & 0xff) << 8)
								+ (nbparts[1] & 0xff);

						System.out.println("iNbParts =  " + iNbParts);

						// After the part count comes one 2-byte id per part, then each part's
						// data.
						int[] iIdpart = new int[iNbParts];

						// read id of all the parts
						for (int i = 0; i < iNbParts; i++) {
							raif.read(idpart);
							iIdpart[i] = ((idpart[0] & 0xff) << 8) + (idpart[1] & 0xff);
						}

						// Each part is a 4-byte big-endian size followed by that many data bytes,
						// and parts are read in the same order as their ids.
						for (int i = 0; i < iNbParts; i++) {
							// read the size of the part
							raif.read(sizepart);
							int iSizepart =
								((0xff & sizepart[0]) << 24)
									+ ((0xff & sizepart[1]) << 16)
									+ ((0xff & sizepart[2]) << 8)
									+ (sizepart[3] & 0xff);

							System.out.println("iSizepart[" + i + "] =  " + iSizepart);

							// Each part goes to its own temporary file, because the API programs
							// from a file path and not from memory.
							File tmpFile = File.createTempFile("F1200_", ".bin");
							System.out.println("creating " + tmpFile.getAbsolutePath());
							RandomAccessFile raof = new RandomAccessFile(tmpFile, "rw");

							// The buffer size comes from the header, so a size of 1024 reads the
							// next 1024 bytes of the input.
							byte[] part = new byte[iSizepart];
							int lg = raif.read(part);

							System.out.println(
								"reading "
									+ lg
									+ " bytes for part"
									+ i
									+ " ("
									+ iSizepart
									+ "bytes expected)");
							raof.write(part);
							raof.close();

							// Part id 1 is programmed with ProgramApp, 2 with ProgramL1 and 3 with
							// ProgramCMV. A part with any other id is written out and deleted
							// without being programmed.
							if (iIdpart[i] == 1) {
								System.out.println(
									"going to download application from "
										+ tmpFile.getAbsolutePath());

								try {
									pb = new GUIProgressBar(mApi, "Firmware", mMF);
									mApi.ProgramApp(tmpFile.getAbsolutePath());
								} catch (FlashException fEx) {
									System.out.println("FlashException: " + fEx.errStr);
									m_sResult =
										"Failed to upgrade. "
											+ FlashExceptionString.getDescription(fEx.getErrorCode());
								} catch (HCPException hcpEx) {
									System.out.println("HCPException: " + hcpEx.errStr);
									m_sResult =
										"Failed to upgrade. "
											+ HCPExceptionString.getDescription(hcpEx.getErrorCode());
								} finally {
									pb.dispose();
								}
							} else if (iIdpart[i] == 2) {
								System.out.println(
									"going to download DSL Code from " + tmpFile.getAbsolutePath());

								try {
									pb = new GUIProgressBar(mApi, "ADSL code", mMF);
									mApi.ProgramL1(tmpFile.getAbsolutePath());
								} catch (FlashException fEx) {
									System.out.println("FlashException: " + fEx.errStr);
									m_sResult =
										"Failed to upgrade. "
											+ FlashExceptionString.getDescription(fEx.getErrorCode());
								} catch (HCPException hcpEx) {
									System.out.println("HCPException: " + hcpEx.errStr);
									m_sResult =
										"Failed to upgrade. "
											+ HCPExceptionString.getDescription(hcpEx.getErrorCode());
								} finally {
									pb.dispose();
								}
							} else if (iIdpart[i] == 3) {
								System.out.println(
									"going to download CMVs from " + tmpFile.getAbsolutePath());

								try {
									pb = new GUIProgressBar(mApi, "CMV", mMF);
									mApi.ProgramCMV(tmpFile.getAbsolutePath());
								} catch (FlashException fex) {
									System.out.println("FlashException: " + fex.errStr);
									m_sResult =
										"Failed to upgrade. "
											+ FlashExceptionString.getDescription(fex.getErrorCode());
								} catch (HCPException hcpex) {
									System.out.println("HCPException: " + hcpex.errStr);
									m_sResult =
										"Failed to upgrade. "
											+ HCPExceptionString.getDescription(hcpex.getErrorCode());
								} catch (ArgumentException argex) {
									System.out.println("Argument Exception: " + argex.errStr);
									m_sResult =
										"Failed to upgrade. "
											+ ArgumentExceptionString.getDescription(argex.getErrorCode());
								} catch (IOException iox) {
									System.out.println(" General IOException ");
									m_sResult = "Failed to upgrade. " + iox.getMessage();
								} finally {
									pb.dispose();
								}
							}

							// Runs after every part, whatever its id, so temporary files do not
							// pile up between parts.
							tmpFile.delete();
						}
					} else {
						// The progress bar is created here so that pb is not null when the final
						// dialog runs, and the failure message is then shown instead of "Update
						// skipped".
						pb = new GUIProgressBar(mApi, "Firmware", mMF);
						m_sResult = "Failed to upgrade : invalid upgrade file";
						mMF.setEnabled(true);
					}
					raif.close();

				} catch (IOException ioe) {
					System.out.println("FlashException: " + ioe.getMessage());
					m_sResult = "Failed to upgrade. " + ioe.getMessage();
				} finally {
					// The polling thread was stopped before the firmware was read, so it is
					// restarted here whether reading succeeded or threw.
					mMF.startPollingThread();
				}

			} else if (m_sUpgrade.equalsIgnoreCase("L1")) {
				try {
					pb = new GUIProgressBar(mApi, "ADSL code", mMF);
					mApi.ProgramL1(file.getAbsolutePath());
				} catch (FlashException fex) {
					System.out.println("FlashException: " + fex.errStr);
					m_sResult =
						"Failed to upgrade. "
							+ FlashExceptionString.getDescription(fex.getErrorCode());
				} catch (HCPException hcpex) {
					System.out.println("HCPException: " + hcpex.errStr);
					m_sResult =
						"Failed to upgrade. "
							+ HCPExceptionString.getDescription(hcpex.getErrorCode());
				}
			} else if (m_sUpgrade.equalsIgnoreCase("CMV")) {
				try {
					pb = new GUIProgressBar(mApi, "CMV", mMF);
					mApi.ProgramCMV(file.getAbsolutePath());
				} catch (FlashException fex) {
					System.out.println("FlashException: " + fex.errStr);
					m_sResult =
						"Failed to upgrade. "
							+ FlashExceptionString.getDescription(fex.getErrorCode());
				} catch (HCPException hcpex) {
					System.out.println("HCPException: " + hcpex.errStr);
					m_sResult =
						"Failed to upgrade. "
							+ HCPExceptionString.getDescription(hcpex.getErrorCode());
				} catch (ArgumentException argex) {
					System.out.println("Argument Exception: " + argex.errStr);
					m_sResult =
						"Failed to upgrade. "
							+ ArgumentExceptionString.getDescription(argex.getErrorCode());
				} catch (IOException iox) {
					System.out.println(" General IOException ");
					m_sResult = "Failed to upgrade. " + iox.getMessage();
				}
			} else {
				System.out.println("Unknown Upgrade \n");
				System.out.println("No such Upgrade is available \n");
			}

			// Runs on the event thread after the chosen upgrade path has finished. If pb is still
			// null, no branch created a progress bar, as for an unknown upgrade kind, and the
			// result becomes "Update skipped".
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					if (pb != null){
				   		pb.dispose();
					}
					else{
						System.out.println("No progress bar to release !\n");
						m_sResult = "Update skipped";
					}
					JOptionPane pane =
						new JOptionPane(m_sResult, JOptionPane.PLAIN_MESSAGE);
					JDialog db = pane.createDialog(mMF, "Upgrade");
					db.setVisible(true);
					mMF.setEnabled(true);
				}
			});
		} else {
			mMF.setEnabled(true);
		}
	}

	/**
	 * Returns 0 for a valid file. It returns 1 for a size out of range, 2 for wrong magic bytes, 3
	 * for an MD5 mismatch and 4 for a wrong equipment id. It returns 5 if the file cannot be
	 * opened and 6 for other read errors.
	 */
	public int CheckFuFile(File fufile) {

		byte[] md5sum = new byte[16];
		byte[] sizepart0 = new byte[4];
		byte[] magic = { 'S', 'S', 'o', 'f', 't', '0', '0', 0 };
		byte[] idsoft_1200 = { '1', '2', '0', '0' };

		// The minimum length is 16 + 4 + 8 = 28 bytes, which covers the header through the magic
		// bytes.
		long minfulength = md5sum.length + sizepart0.length + magic.length;
		long fulength = fufile.length();

		// The whole file is loaded into memory below, so the size is capped at 2 MiB (2097152
		// bytes).
		if (fulength > (2 * 1024 * 1024)) {
			System.out.println("ERROR : File too big :" + fulength + "\n");
			return 1;
		}

		if (fulength < minfulength) {
			System.out.println("ERROR : File too small :" + fulength + "\n");
			return 1;
		}

		try {
			InputStream is = new FileInputStream(fufile);

			byte[] buffer = new byte[(int) fulength];
			is.read(buffer);
			is.close();

			// The magic bytes start at offset 20, right after the MD5 and size fields.
			for (int i = 0; i < magic.length; i++) {
				if (magic[i] != buffer[md5sum.length + sizepart0.length + i]) {
					System.out.println("Wrong magic number !");
					return 2;
				}
			}

			try {
				MessageDigest md = MessageDigest.getInstance("MD5");
				System.out.println("Checking MD5");
				// The digest covers everything from offset 16 to the end of the file, which is
				// everything except the stored MD5.
				md.update(buffer, md5sum.length, (int) (fulength - md5sum.length));
				md5sum = md.digest();
			} catch (NoSuchAlgorithmException e) {
				System.out.println("MD5 unavailable, skip the test !");
			}

			// The computed digest is compared with the first 16 bytes of the file, where the
			// stored MD5 sits.
			for (int i = 0; i < md5sum.length; i++) {
				if (md5sum[i] != buffer[i]) {
					System.out.println("Wrong MD5 !");
					return 3;
				}
			}

			// The equipment id occupies the first four bytes of the software id field, at offset
			// 28.
			for (int i = 0; i < idsoft_1200.length; i++) {
				if (idsoft_1200[i]
					!= buffer[magic.length + md5sum.length + sizepart0.length + i]) {
					System.out.println("Wrong equipment !");
					return 4;
				}
			}
		} catch (FileNotFoundException iox) {
			System.out.println(" General IOException ");
			return 5;
		} catch (IOException iox) {
			System.out.println(" General IOException ");
			return 6;
		}

		return 0;
	}
}
