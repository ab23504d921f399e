/*
 * Builds authentication request datagrams and decodes their replies on top of the inherited
 * HCPPacket framing. The constructor stores host, device, version, session and sequence values,
 * and every builder passes them unchanged to SetFields along with AUTH_CMD_ID and a sub-command
 * from the ARG1_ constants. Requests that carry a user record serialize it in the 68-byte AuthLS
 * layout; list requests carry a start and end index instead. Replies go through parseUDPPacket, an
 * acknowledgement check, checkErrorCode, which turns server return values into AUTHException, and
 * a comparison with the sequence number the caller sent.
 */
package symevan;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;

/*****************************************************************************
 FileName	: Authentication.java
 ****************************************************************************/

public class Authentication extends HCPPacket {
	// User Command Data
	static final byte ARG1_VALIDATE_USER = (byte) 0x01;
	/**
	 * Sub-command values sent as the ARG1 field; ARG1_LIST_USERS and ARG1_USER_LOGOUT go out from
	 * getAuthUDPPacket with no user record.
	 */
	static final byte ARG1_ADD_USER = (byte) 0x02;
	static final byte ARG1_DELETE_USER = (byte) 0x03;
	static final byte ARG1_MODIFY_USER = (byte) 0x04;
	static final byte ARG1_CHANGE_PASSWORD = (byte) 0x05;
	static final byte ARG1_LIST_USERS = (byte) 0x06;
	static final byte ARG1_USER_LOGOUT = (byte) 0x07;
	static final byte ARG1_AUTH_NUM_USERS = (byte) 0x08;

	// Return Values
	static final short RET_SUCCESS = 0;
	/**
	 * Server return values; checkErrorCode maps each of 101 to 124 to the AUTHException code 100
	 * lower, and 0 or any unlisted value passes without an exception.
	 */
	static final short RET_LOGIN_FAILURE = 101;
	static final short RET_SETUSER_NAME_TOO_LONG = 102;
	static final short RET_SETUSER_NAME_INVALID = 103;
	static final short RET_SETUSER_PERMISSION_INVALID = 104;
	static final short RET_SETUSER_NO_FTP_PERMISSION_FOR_ORDINARY_USER = 105;
	static final short RET_SETUSER_PASSWORD_TOO_LONG = 106;
	static final short RET_SETUSER_USER_LIST_FULL = 107;
	static final short RET_SETUSER_NAME_ALREADY_EXIST = 108;
	static final short RET_DELETEUSER_NAME_TOO_LONG = 109;
	static final short RET_DELETEUSER_NAME_INVALID = 110;
	static final short RET_DELETEUSER_DELETE_FAILURE = 111;
	static final short RET_MODIFYUSER_NAME_TOO_LONG = 112;
	static final short RET_MODIFYUSER_NAME_INVALID = 113;
	static final short RET_MODIFYUSER_NO_FTP_PERMISSION_FOR_ORDINARY_USER = 114;
	static final short RET_MODIFYPASSWORD_NAME_TOO_LONG = 115;
	static final short RET_MODIFYPASSWORD_NAME_INVALID = 116;
	static final short RET_MODIFYPASSWORD_OLD_PASSWORD_TOO_LONG = 117;
	static final short RET_MODIFYPASSWORD_NEW_PASSWORD_TOO_LONG = 118;
	static final short RET_MODIFYPASSWORD_WRONG_PASSWORD = 119;
	static final short RET_LISTUSERALL_EMPTY = 120;
	static final short RET_IX_RANGE_INVALID = 121;
	static final short RET_LIST_RANGE_TOO_BIG = 122;
	static final short RET_START_IX_ERROR = 123;
	static final short RET_RANGE_SIZE_INVALID = 124;

	/**
	 * Compared against getAcknowledgement on replies; any value other than HCP_ACK is handled as a
	 * rejection.
	 */
	public final static byte HCP_ACK = 0;
	public final static byte HCP_NAK = 1;

	// Constants for internal use - HCP
	static final byte NILL = 0;
	/**
	 * Command id shared by every packet this class builds.
	 */
	static final byte AUTH_CMD_ID = 0x01;
	static final byte ARG2_AUTH = 0;

	// Members

	byte mHostId[];
	/**
	 * Header values, together with mHostId; the no-argument constructor leaves the arrays null and
	 * the numbers 0, and every request built by one instance reuses the same mSeqNum.
	 */
	byte mDeviceId[];
	byte mHcpVersion;
	short mSessionId;
	byte mSeqNum;

	public Authentication(InetAddress srvrAddress, int port, byte hostId[],
			byte[] deviceId, byte hcpVersion, short sessionId, byte seqNum) {
		super(srvrAddress, port);
		mHostId = hostId;
		mDeviceId = deviceId;
		mHcpVersion = hcpVersion;
		mSessionId = sessionId;
		mSeqNum = seqNum;
	}

	public Authentication() {
	}

	/**
	 * The payload is two big-endian 16-bit values, so startIndex 1 and endIndex 10 become the four
	 * bytes 00 01 00 0A; writeShort keeps only the low 16 bits of each int. Returns null if the
	 * stream write fails.
	 */
	public DatagramPacket getAuthListUserUDPPacket(int startIndex, int endIndex)
			throws AUTHException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream outStream = new DataOutputStream(buffer);
		try {
			outStream.writeShort(startIndex);
			outStream.writeShort(endIndex);
			outStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		byte[] authBuff = buffer.toByteArray();

		this.SetFields(mHostId, mDeviceId, mHcpVersion, NILL, AUTH_CMD_ID,
				ARG1_LIST_USERS, ARG2_AUTH, mSeqNum, mSessionId, authBuff);
		return createAndGetUDPPacket();
	}

	/**
	 * Logout and list-users requests go out with a null payload before the strings are read. Every
	 * other sub-command needs username and password and sends a 68-byte record: a 4-byte user id
	 * (never set here, so 0), then username, password and new password as NUL-terminated 20-byte
	 * fields, then the http, cli, ftp and admin flags as 0 or 1.
	 */
	public DatagramPacket getAuthUDPPacket(int authCmd, String username,
			String password, String newPassword, boolean bCli, boolean bFtp,
			boolean bHttp, boolean bAdmin) throws AUTHException {
		AuthLS authLs = new AuthLS();
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream outStream = new DataOutputStream(buffer);
		if (authCmd == Authentication.ARG1_USER_LOGOUT) {
			this.SetFields(mHostId, mDeviceId, mHcpVersion, NILL, AUTH_CMD_ID,
					(byte) authCmd, ARG2_AUTH, mSeqNum, mSessionId, null);
			return createAndGetUDPPacket();
		} else if (authCmd == Authentication.ARG1_LIST_USERS) {
			this.SetFields(mHostId, mDeviceId, mHcpVersion, NILL, AUTH_CMD_ID,
					(byte) authCmd, ARG2_AUTH, mSeqNum, mSessionId, null);
			return createAndGetUDPPacket();
		}

		// getBytes uses the platform default charset, so the limit is on encoded bytes, not
		// characters; 19 bytes leave room for the terminating 0 in the 20-byte field, and a
		// 20-byte name throws before any packet is built.
		byte[] bUsername = username.getBytes();
		if (bUsername.length > 19)
			throw new AUTHException(AUTHException.AUTH_MODIFYUSER_NAME_INVALID);
		for (int i = 0; i < bUsername.length; i++) {
			authLs.username[i] = bUsername[i];
		}
		authLs.username[bUsername.length] = (byte) 0;

		byte[] bPassword = password.getBytes();
		if (bPassword.length > 19)
			throw new AUTHException(
					AUTHException.AUTH_MODIFYPASSWORD_NAME_INVALID);
		for (int i = 0; i < bPassword.length; i++) {
			authLs.password[i] = bPassword[i];
		}
		authLs.password[bPassword.length] = (byte) 0;

		// Only a password change fills newpasswd, so newPassword may be null for other
		// sub-commands and the field then stays 20 zero bytes.
		if (authCmd == Authentication.ARG1_CHANGE_PASSWORD) {
			bPassword = newPassword.getBytes();
			if (bPassword.length > 19)
				throw new AUTHException(
						AUTHException.AUTH_SETUSER_PASSWORD_TOO_LONG);
			for (int i = 0; i < bPassword.length; i++) {
				authLs.newpasswd[i] = bPassword[i];
			}
			authLs.newpasswd[bPassword.length] = (byte) 0;
		}

		if (bFtp) {
			authLs.ftp = 1;
		}
		if (bCli) {
			authLs.cli = 1;
		}
		if (bHttp) {
			authLs.http = 1;
		}

		if (bAdmin) {
			authLs.permissions = 1;
		}
		// This write order fixes the wire layout that getAUTHData and getUserListData read back:
		// the int first, then the three arrays, then http, cli, ftp and permissions.
		try {
			outStream.writeInt(authLs.userid);
			outStream.write(authLs.username);
			outStream.write(authLs.password);
			outStream.write(authLs.newpasswd);
			outStream.writeByte(authLs.http);
			outStream.writeByte(authLs.cli);
			outStream.writeByte(authLs.ftp);
			outStream.writeByte(authLs.permissions);
			outStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		byte[] authBuff = buffer.toByteArray();

		this.SetFields(mHostId, mDeviceId, mHcpVersion, NILL, AUTH_CMD_ID,
				(byte) authCmd, ARG2_AUTH, mSeqNum, mSessionId, authBuff);
		return createAndGetUDPPacket();
	}

	/**
	 * Returns the session ID from the reply as a short. Error codes are checked before the
	 * sequence number, so an error reply raises its AUTHException even when the sequence number
	 * also differs.
	 */
	public short retrieveUsernameResult(DatagramPacket receiveUdpPacket,byte sentSeqNum) throws AUTHException,HCPException {
		short retValue = RET_SUCCESS;
		parseUDPPacket(receiveUdpPacket);
		if (this.getAcknowledgement() == HCP_ACK) {
			checkHCPErrorCode();
			checkErrorCode(this.getErrorCode());

			// Check for sequence no. if required
			if (sentSeqNum != getSequenceNumber()) {
				throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);
			}
			retValue = getSessionID();
		} else {
			// A rejected packet is logged and raised as HCP_NACK_FROM_HCPSERVER, so no value is
			// returned.
			Utils.println("AUTH: $$$ Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
			throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
		}
		return retValue;
	}

	/**
	 * The array always has iNumRows slots; only as many as there are whole 68-byte records in the
	 * reply are filled, and the rest stay null. E.g. 150 data bytes with iNumRows 5 give two
	 * records and three nulls, and the 14 leftover bytes are ignored.
	 */
	public AuthLS[] retrieveUserListGetData(int iNumRows,
			DatagramPacket receiveUdpPacket,byte sentSeqNum) throws AUTHException,HCPException {
		AuthLS[] listUsers = new AuthLS[iNumRows];
		int noItem = 0;
		// Scratch buffer reused for each record; getAUTHData copies it into new arrays, so
		// overwriting it on the next pass leaves earlier results unchanged.
		byte[] buff = new byte[AuthLS.AUTHLS_BUFF_SIZE];

		parseUDPPacket(receiveUdpPacket);
		if (this.getAcknowledgement() == HCP_ACK) {
			checkErrorCode(this.getErrorCode());

			// Check for sequence no. if required
			if (sentSeqNum != getSequenceNumber()) {
				throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);
			}

			byte[] mainBuff = getData();
			noItem = this.getData().length / AuthLS.AUTHLS_BUFF_SIZE;
			for (int i = 0; i < noItem && i < iNumRows; i++) {
				for (int j = 0; j < AuthLS.AUTHLS_BUFF_SIZE; j++) {
					// Record i starts at byte i*68, so the second record covers bytes 68 to 135.
					buff[j] = mainBuff[i * AuthLS.AUTHLS_BUFF_SIZE + j];
				}
				listUsers[i] = getAUTHData(buff);
			}
		} else {
			Utils.println("$$$ xxx Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
			throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
		}
		return listUsers;
	}

	/**
	 * Reads one record in the order getAuthUDPPacket writes it and logs the username. Returns null
	 * for a null buffer or a read failure; a buffer shorter than 68 bytes runs out during the flag
	 * reads, ends in an EOFException and also gives null.
	 */
	AuthLS getAUTHData(byte[] buff) {
		if (buff == null)
			return null;
		DataInputStream dataStream = new DataInputStream(
				new ByteArrayInputStream(buff));
		AuthLS authObj = new AuthLS();
		try {
			authObj.userid = dataStream.readInt();

			dataStream.read(authObj.username, 0, 20);
			dataStream.read(authObj.password, 0, 20);
			dataStream.read(authObj.newpasswd, 0, 20);
			authObj.http = dataStream.readByte();
			authObj.cli = dataStream.readByte();
			authObj.ftp = dataStream.readByte();
			authObj.permissions = dataStream.readByte();
			Utils.println(Utils.makeStrFromArray(authObj.username));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return authObj;
	}

	/**
	 * Decodes whole records straight from mainBuff with no reply checks; returns null for a null
	 * buffer or one under 68 bytes.
	 */
	AuthLS[] getUserListData(int iNumRows, byte[] mainBuff) {
		NATConf[] listConf = new NATConf[iNumRows];
		int noItem = 0;
		byte[] buff = new byte[AuthLS.AUTHLS_BUFF_SIZE];
		if (mainBuff == null)
			return null;
		noItem = mainBuff.length / AuthLS.AUTHLS_BUFF_SIZE;
		DataInputStream dataStream = new DataInputStream(
				new ByteArrayInputStream(mainBuff));
		try {
			int iUsers = mainBuff.length / AuthLS.AUTHLS_BUFF_SIZE;
			if (iUsers == 0) {
				return null;
			}
			AuthLS[] userListObj = new AuthLS[iUsers];
			// The loop runs only while the bytes left are a positive multiple of 68, so 136 bytes
			// give two records, while 140 bytes stop it at once and the returned array of two
			// holds only nulls.
			for (int i = 0; i < iUsers && (dataStream.available() > 0)
					&& (dataStream.available() %AuthLS.AUTHLS_BUFF_SIZE == 0); i++) {
				userListObj[i] = new AuthLS();
				userListObj[i].userid = dataStream.readInt();
				dataStream.read(userListObj[i].username, 0, 20);
				dataStream.read(userListObj[i].password, 0, 20);
				dataStream.read(userListObj[i].newpasswd, 0, 20);
				userListObj[i].http = dataStream.readByte();
				userListObj[i].cli = dataStream.readByte();
				userListObj[i].ftp = dataStream.readByte();
				userListObj[i].permissions = dataStream.readByte();
			}
			return  userListObj;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Any code other than 101 to 124, including RET_SUCCESS, returns normally, so callers treat a
	 * normal return as success.
	 */
	void checkErrorCode(short retCode) throws AUTHException {
		switch (retCode) {
		case Authentication.RET_LOGIN_FAILURE:
			throw new AUTHException(AUTHException.AUTH_LOGIN_FAILURE);
		case Authentication.RET_SETUSER_NAME_TOO_LONG:
			throw new AUTHException(AUTHException.AUTH_SETUSER_NAME_TOO_LONG);
		case Authentication.RET_SETUSER_NAME_INVALID:
			throw new AUTHException(AUTHException.AUTH_SETUSER_NAME_INVALID);
		case Authentication.RET_SETUSER_PERMISSION_INVALID:
			throw new AUTHException(
					AUTHException.AUTH_SETUSER_PERMISSION_INVALID);
		case Authentication.RET_SETUSER_NO_FTP_PERMISSION_FOR_ORDINARY_USER:
			throw new AUTHException(
					AUTHException.AUTH_SETUSER_NO_FTP_PERMISSION_FOR_ORDINARY_USER);
		case Authentication.RET_SETUSER_PASSWORD_TOO_LONG:
			throw new AUTHException(
					AUTHException.AUTH_SETUSER_PASSWORD_TOO_LONG);
		case Authentication.RET_SETUSER_USER_LIST_FULL:
			throw new AUTHException(AUTHException.AUTH_SETUSER_USER_LIST_FULL);
		case Authentication.RET_SETUSER_NAME_ALREADY_EXIST:
			throw new AUTHException(
					AUTHException.AUTH_SETUSER_NAME_ALREADY_EXIST);
		case Authentication.RET_DELETEUSER_NAME_TOO_LONG:
			throw new AUTHException(
					AUTHException.AUTH_DELETEUSER_NAME_TOO_LONG);
		case Authentication.RET_DELETEUSER_NAME_INVALID:
			throw new AUTHException(AUTHException.AUTH_DELETEUSER_NAME_INVALID);
		case Authentication.RET_DELETEUSER_DELETE_FAILURE:
			throw new AUTHException(
					AUTHException.AUTH_DELETEUSER_DELETE_FAILURE);
		case Authentication.RET_MODIFYUSER_NAME_TOO_LONG:
			throw new AUTHException(
					AUTHException.AUTH_MODIFYUSER_NAME_TOO_LONG);
		case Authentication.RET_MODIFYUSER_NAME_INVALID:
			throw new AUTHException(AUTHException.AUTH_MODIFYUSER_NAME_INVALID);
		case Authentication.RET_MODIFYUSER_NO_FTP_PERMISSION_FOR_ORDINARY_USER:
			throw new AUTHException(
					AUTHException.AUTH_MODIFYUSER_NO_FTP_PERMISSION_FOR_ORDINARY_USER);
		case Authentication.RET_MODIFYPASSWORD_NAME_TOO_LONG:
			throw new AUTHException(
					AUTHException.AUTH_MODIFYPASSWORD_NAME_TOO_LONG);
		case Authentication.RET_MODIFYPASSWORD_NAME_INVALID:
			throw new AUTHException(
					AUTHException.AUTH_MODIFYPASSWORD_NAME_INVALID);
		case Authentication.RET_MODIFYPASSWORD_OLD_PASSWORD_TOO_LONG:
			throw new AUTHException(
					AUTHException.AUTH_MODIFYPASSWORD_OLD_PASSWORD_TOO_LONG);
		case Authentication.RET_MODIFYPASSWORD_NEW_PASSWORD_TOO_LONG:
			throw new AUTHException(
					AUTHException.AUTH_MODIFYPASSWORD_NEW_PASSWORD_TOO_LONG);
		case Authentication.RET_MODIFYPASSWORD_WRONG_PASSWORD:
			throw new AUTHException(
					AUTHException.AUTH_MODIFYPASSWORD_WRONG_PASSWORD);
		case Authentication.RET_LISTUSERALL_EMPTY:
			throw new AUTHException(AUTHException.AUTH_LISTUSERALL_EMPTY);
		case Authentication.RET_IX_RANGE_INVALID:
			throw new AUTHException(AUTHException.AUTH_IX_RANGE_INVALID);
		case Authentication.RET_LIST_RANGE_TOO_BIG:
			throw new AUTHException(AUTHException.AUTH_LIST_RANGE_TOO_BIG);
		case Authentication.RET_START_IX_ERROR:
			throw new AUTHException(AUTHException.AUTH_START_IX_ERROR);
		case Authentication.RET_RANGE_SIZE_INVALID:
			throw new AUTHException(AUTHException.AUTH_RANGE_SIZE_INVALID);
		default:
			break;

		}
	}

}
