/*
 * Holds one user record in Authentication's 68-byte wire layout: a 4-byte id, three 20-byte fields
 * and four flag bytes.
 */
package symevan;

public class AuthLS {
	public int userid;
	static final int AUTHLS_BUFF_SIZE = 68;

	public byte[] username = new byte[20];
	public byte[] password = new byte[20];
	public byte[] newpasswd = new byte[20];
	public byte http;
	public byte cli;
	public byte ftp;
	public byte permissions;

}
