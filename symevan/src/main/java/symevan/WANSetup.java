/*
 * Builds and reads WAN PVC setup requests sent over UDP to a server, on top of the packet handling
 * inherited from HCPPacket. A caller first uses getWANSetupSetPacket or getWANSetupGetPacket to
 * build a datagram and sends it. It then passes the reply, together with the sequence number it
 * sent, to retrieveWANSetupSetResult or retrieveWANSetupGetData. These parse the reply, check the
 * acknowledgement, error codes and sequence number in that order, and for a GET decode the payload
 * with getWanSetupData. The WanPvcInfo field order written in getWANSetupSetPacket and read in
 * getWanSetupData is the same, so the two must be changed together.
 */
package symevan;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;

public class WANSetup extends HCPPacket {

	/* Argument1 values */
	static final byte ARG1_SET = 1;

	static final byte ARG1_GET = 2;

	/* Return codes */
	static final short RET_SUCCESS = 0;

	/**
	 * Reported as WANSetupException.EMPTY, the same exception checkErrorCode raises for any code
	 * it has no case for.
	 */
	static final short RET_EMPTY = 301;

	/**
	 * Compared against getAcknowledgement(); any value other than HCP_ACK, not only HCP_NAK, takes
	 * the rejection path in both retrieve methods.
	 */
	public static final byte HCP_ACK = 0;

	public static final byte HCP_NAK = 1;

	/* Common Values */
	static final byte NILL = 0;

	
	/**
	 * Keeps the header values that every packet built by this object reuses, so the same sequence
	 * number goes out on each request until a new instance is made.
	 */
	public WANSetup(InetAddress srvrAddress, int port,
			byte[] hostId, byte[] deviceId,
			byte hcpVersion, short sessionId,
			byte seqNum)
	{
		super(srvrAddress, port);
		mHostId = hostId;
		mDeviceId = deviceId;
		mHcpVersion = hcpVersion;
		mSessionId = sessionId;
		mSeqNum = seqNum;
	}

	
	/**
	 * Serialises every WanPvcInfo field big-endian, in a fixed order, as the request payload.
	 * Arrays are written at their full length. If the arrays are 17, 21, 21, 81, 81 and 20 bytes
	 * long, the payload is 8+20+8+1+221+2+4+4+20+4 = 292 bytes, which is exactly what
	 * getWanSetupData reads back. Returns null if writing to the in-memory stream throws.
	 */
	public DatagramPacket getWANSetupSetPacket(WanPvcInfo wanSetupInfoObj) {

		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream outStream = new DataOutputStream(buffer);

		try {
			outStream.writeShort(wanSetupInfoObj.uiVpi);
			outStream.writeShort(wanSetupInfoObj.uiVci);
			outStream.writeShort(wanSetupInfoObj.iFlowType);
			outStream.writeShort(wanSetupInfoObj.iSerType);
			outStream.writeInt(wanSetupInfoObj.ulPcr);
			outStream.writeInt(wanSetupInfoObj.ulScr);
			outStream.writeInt(wanSetupInfoObj.ulBurstSize);
			outStream.writeInt(wanSetupInfoObj.ulCdvt);
			outStream.writeInt(wanSetupInfoObj.bVccExist);
			outStream.writeShort(wanSetupInfoObj.iEncap);
			outStream.writeShort(wanSetupInfoObj.iDhcpFlag);
			outStream.writeShort(wanSetupInfoObj.iNat);
			outStream.writeShort(wanSetupInfoObj.iSndcpComp);
			outStream.writeByte(wanSetupInfoObj.cProfileId);
			outStream.write(wanSetupInfoObj.acIfName);
			outStream.write(wanSetupInfoObj.aucWanIPAddr);
			outStream.write(wanSetupInfoObj.aucWanNetmask);
			outStream.write(wanSetupInfoObj.aucUserName);
			outStream.write(wanSetupInfoObj.aucPassword);
			outStream.writeShort(wanSetupInfoObj.iPadding);
			outStream.writeInt(wanSetupInfoObj.ulAuthProto);
			outStream.writeShort(wanSetupInfoObj.iMSChap);
			outStream.writeShort(wanSetupInfoObj.iMode);
			outStream.write(wanSetupInfoObj.acStatus);
			outStream.writeInt(wanSetupInfoObj.lIdleTime);

			outStream.flush();

		} catch (IOException e) {

			e.printStackTrace();
			return null;
		}

		byte[] wanSetupBuff = buffer.toByteArray();

		// createAndGetUDPPacket takes no arguments, so the datagram can only reflect the header
		// and payload state set by this call first.
		SetFields(mHostId, mDeviceId, mHcpVersion, NILL,
			WANSETUP_CMD_ID, ARG1_SET, ARG2_WANSETUP,
			mSeqNum, mSessionId, wanSetupBuff);

		return createAndGetUDPPacket();
	}
	
	/**
	 * Builds a GET request with the same header values as a SET but a null payload; the reply is
	 * decoded by retrieveWANSetupGetData.
	 */
	public DatagramPacket getWANSetupGetPacket() {

		/* Argument1 is GET */
		SetFields(mHostId, mDeviceId, mHcpVersion, NILL,
			WANSETUP_CMD_ID, ARG1_GET, ARG2_WANSETUP,
			mSeqNum, mSessionId, null);

		return createAndGetUDPPacket();
	}

	/* This Function takes DatagramPacket received from server
	as parameter. It extracts the HatCreek data from the UDP
	packet and returns the WAN PVC data object.
 */
  
	public WanPvcInfo retrieveWANSetupGetData(
		DatagramPacket receiveUdpPacket, byte sentSeqNum)
		throws WANSetupException, HCPException
	{
		/* Parse the UDP Packet to HCPPacket */
		parseUDPPacket(receiveUdpPacket);

		/* Check for Acknoledgement */
		if (getAcknowledgement() == HCP_ACK) {

			/* Verify the error code */
			checkHCPErrorCode();
			// Both error checks run before the sequence check, so a reply carrying an error code
			// raises that error even if its sequence number does not match.
			checkErrorCode(getErrorCode());

			/* Verify Sequence number */
			if (sentSeqNum != getSequenceNumber()) {

				// Reached only when the reply is acknowledged and error-free but answers a
				// different request than the one whose sequence number the caller passed in.
				throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);
			}

		    // A reply with no payload gives null here, not an exception, so callers must check for
		    // null.
		    return getWanSetupData(getData());
		} else {

			// The server answered, but without an acknowledgement; this is logged and then raised
			// as an HCPException so the caller never gets data.
			Utils.println("$$$ Fatal Error!;" +
				" HCP server rejected our packet!!!." +
				"Bug in the Code!!!");

			throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
		}
	}

	/**
	 * Returns true when the reply is acknowledged, error-free and carries the expected sequence
	 * number; every other outcome is an exception, so false is never returned.
	 */
	public boolean retrieveWANSetupSetResult(
		DatagramPacket receiveUdpPacket, byte sentSeqNum)
		throws WANSetupException, HCPException
	{

		boolean retValue = false;
		/* Parse the UDP Packet to HCPPacket */
		parseUDPPacket(receiveUdpPacket);

		if (getAcknowledgement() == HCP_ACK) {

			/* Verify the error code */
			checkHCPErrorCode();
			checkErrorCode(getErrorCode());

			/* Verify Sequence number */
			if (sentSeqNum != getSequenceNumber()) {

				throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);
			}
			retValue = true;

		} else {

			Utils.println("$$$ Fatal Error!;" +
				" HCP server rejected our packet!!!." +
				"Bug in the Code!!!");

			throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
		}

		return retValue;
	}

	/**
	 * Maps the server's WAN return code to an exception, returning normally only for RET_SUCCESS.
	 * The code is logged before the switch, so success codes are printed too.
	 */
	void checkErrorCode(short retCode) throws WANSetupException {

		Utils.println("Wan error code from hcpserver:"
			+ retCode);

		// Each code from 2001 to 2026 has its own case that rethrows it as a WANSetupException, so
		// the caller can tell which server-side step failed.
		switch (retCode) {

			case RET_SUCCESS:
				return;
			case RET_EMPTY:
				throw new WANSetupException(WANSetupException.EMPTY);
			case RET_NMWANADDVCCINFO_CONNECTION_EXIST:
				throw new WANSetupException(RET_NMWANADDVCCINFO_CONNECTION_EXIST);
			case RET_ATMUPDATENEWVCINFO_MAX_PVC_REACHED:
				throw new WANSetupException(RET_ATMUPDATENEWVCINFO_MAX_PVC_REACHED);
			case RET_ATMUPDATENEWVCINFO_PVC_OPEN_FAILED:
				throw new WANSetupException(RET_ATMUPDATENEWVCINFO_PVC_OPEN_FAILED);
			case RET_ATMUPDATENEWVCINFO_UPDATEVCATMMIB_FAILED:
				throw new WANSetupException(RET_ATMUPDATENEWVCINFO_UPDATEVCATMMIB_FAILED);
			case RET_NMWANADDENCAPINFO_SNDCP_ALREADY_EXIST:
				throw new WANSetupException(RET_NMWANADDENCAPINFO_SNDCP_ALREADY_EXIST);
			case RET_NMWANADDENCAPINFO_NOT_SNDCP_PPPOA_OR_PPPOE:
				throw new WANSetupException(RET_NMWANADDENCAPINFO_NOT_SNDCP_PPPOA_OR_PPPOE);
			case RET_NMWANADDENCAPINFO_SNDCP_OPTION_INVALID:
				throw new WANSetupException(RET_NMWANADDENCAPINFO_SNDCP_OPTION_INVALID);
			case RET_NMWANGETSNDCPINFO_NO_SNDCP_COMPONENT_ON_PVC:
				throw new WANSetupException(RET_NMWANGETSNDCPINFO_NO_SNDCP_COMPONENT_ON_PVC);
			case RET_NMWANGETBRIDGEGROUPINTERFACE_NO_VALID_INTERFACE:
				throw new WANSetupException(RET_NMWANGETBRIDGEGROUPINTERFACE_NO_VALID_INTERFACE);
			case RET_NMWANGETBRIDGEGROUPINTERFACE_NO_ATM_INTERFACE:
				throw new WANSetupException(RET_NMWANGETBRIDGEGROUPINTERFACE_NO_ATM_INTERFACE);
			case RET_NMWANGETBRIDGECONFIGINFO_LISTPORT_FAILURE:
				throw new WANSetupException(WANSetupException.RET_NMWANGETBRIDGECONFIGINFO_LISTPORT_FAILURE);
			case RET_NMWANGETBRIDGECONFIGINFO_BRIDGE_NOT_CONFIGURED:
				throw new WANSetupException(WANSetupException.RET_NMWANGETBRIDGECONFIGINFO_BRIDGE_NOT_CONFIGURED);
			case RET_NMWANGETROUTEDBRIDGECONFIGINFO_LISTENTRY_FAILURE:
				throw new WANSetupException(WANSetupException.RET_NMWANGETROUTEDBRIDGECONFIGINFO_LISTENTRY_FAILURE);
			case RET_NMWANGETROUTEDBRIDGECONFIGINFO_ROUTED_BRIDGE_NOT_CONFIGURED:
				throw new WANSetupException(WANSetupException.RET_NMWANGETROUTEDBRIDGECONFIGINFO_ROUTED_BRIDGE_NOT_CONFIGURED);
			case RET_NMWANGETNATINFO_FAILURE:
				throw new WANSetupException(WANSetupException.RET_NMWANGETNATINFO_FAILURE);
			case RET_NMWANGETMERCONFIGINFO_FAILURE:
				throw new WANSetupException(WANSetupException.RET_NMWANGETMERCONFIGINFO_FAILURE);
			case RET_NMWANGETIPOACONFIGINFO_LISTENTRY_FAILURE:
				throw new WANSetupException(WANSetupException.RET_NMWANGETIPOACONFIGINFO_LISTENTRY_FAILURE);
			case RET_NMWANGETIPOACONFIGINFO_UNABLE_TO_GET_NAT_INTERFACE:
				throw new WANSetupException(WANSetupException.RET_NMWANGETIPOACONFIGINFO_UNABLE_TO_GET_NAT_INTERFACE);
			case RET_NMWANGETIPOACONFIGINFO_IPOA_NOT_CONFIGURED:
				throw new WANSetupException(WANSetupException.RET_NMWANGETIPOACONFIGINFO_IPOA_NOT_CONFIGURED);
			case RET_NMWANGETPPPOACONFIGINFO_LISTPROFILE_FAILURE:
				throw new WANSetupException(WANSetupException.RET_NMWANGETPPPOACONFIGINFO_LISTPROFILE_FAILURE);
			case RET_NMWANGETPPPOACONFIGINFO_PPPOA_NOT_CONFIGURED:
				throw new WANSetupException(WANSetupException.RET_NMWANGETPPPOACONFIGINFO_PPPOA_NOT_CONFIGURED);
			case RET_NMWANGETPPPOECONFIGINFO_LISTPROFILE_FAILURE:
				throw new WANSetupException(WANSetupException.RET_NMWANGETPPPOECONFIGINFO_LISTPROFILE_FAILURE);
			case RET_NMWANGETPPPOECONFIGINFO_PPPOE_NOT_CONFIGURED:
				throw new WANSetupException(WANSetupException.RET_NMWANGETPPPOECONFIGINFO_PPPOE_NOT_CONFIGURED);
			case RET_NMWANGETRELAYINFO_UNKNOWN_VPI_VCI:
				throw new WANSetupException(WANSetupException.RET_NMWANGETRELAYINFO_UNKNOWN_VPI_VCI);
			case RET_NMWANGETRELAYINFO_FAILURE:
				throw new WANSetupException(WANSetupException.RET_NMWANGETRELAYINFO_FAILURE);
			case RET_NMWANMODIFYENCAPINFO_SNDCP_ENCAP_NOT_CONFIGURED_FOR_VOICE_PVC:
				throw new WANSetupException(WANSetupException.RET_NMWANMODIFYENCAPINFO_SNDCP_ENCAP_NOT_CONFIGURED_FOR_VOICE_PVC);
			default:
				/* Invalid return code */
				throw new WANSetupException(WANSetupException.EMPTY);
		}
	}

	/**
	 * Decodes a reply payload into a new WanPvcInfo in the same field order that
	 * getWANSetupSetPacket writes. Its array fields must already be allocated at least as long as
	 * the counts read below, since read fills them in place.
	 */
	WanPvcInfo getWanSetupData(byte[] buff) {

		if (buff == null) {

			return null;
		}

		// Reads are big-endian, matching the DataOutputStream writer, so numeric fields round-trip
		// unchanged between the two methods.
		DataInputStream dataStream = new DataInputStream(
			new ByteArrayInputStream(buff));

		WanPvcInfo wanSetupInfoObj = new WanPvcInfo();

		try {
			wanSetupInfoObj.uiVpi = dataStream.readShort();
			wanSetupInfoObj.uiVci = dataStream.readShort();
			wanSetupInfoObj.iFlowType = dataStream.readShort();
			wanSetupInfoObj.iSerType = dataStream.readShort();
			wanSetupInfoObj.ulPcr = dataStream.readInt();
			wanSetupInfoObj.ulScr = dataStream.readInt();
			wanSetupInfoObj.ulBurstSize =dataStream.readInt();
			wanSetupInfoObj.ulCdvt = dataStream.readInt();
			wanSetupInfoObj.bVccExist = dataStream.readInt();
			wanSetupInfoObj.iEncap = dataStream.readShort();
			wanSetupInfoObj.iDhcpFlag = dataStream.readShort();
			wanSetupInfoObj.iNat = dataStream.readShort();
			wanSetupInfoObj.iSndcpComp =dataStream.readShort();
			wanSetupInfoObj.cProfileId = dataStream.readByte();
			// The counts 17, 21, 21, 81, 81 and 20 fix the payload layout. If the buffer runs out
			// part way through an array, read fills what remains, and the next readShort or
			// readInt throws EOFException, which is caught below. So any payload shorter than 292
			// bytes gives null, and any bytes past the last field are ignored.
			dataStream.read(wanSetupInfoObj.acIfName, 0, 17);
			dataStream.read(wanSetupInfoObj.aucWanIPAddr, 0, 21);
			dataStream.read(wanSetupInfoObj.aucWanNetmask, 0, 21);
			dataStream.read(wanSetupInfoObj.aucUserName, 0, 81);
			dataStream.read(wanSetupInfoObj.aucPassword, 0, 81);
			wanSetupInfoObj.iPadding =dataStream.readShort();
			wanSetupInfoObj.ulAuthProto = dataStream.readInt();
			wanSetupInfoObj.iMSChap =dataStream.readShort();
			wanSetupInfoObj.iMode = dataStream.readShort();
			dataStream.read(wanSetupInfoObj.acStatus, 0, 20);
			wanSetupInfoObj.lIdleTime =dataStream.readInt();

		} catch (IOException e) {

			e.printStackTrace();
			return null;
		}

		return wanSetupInfoObj;
	}

	/**
	 * Header values set once by the constructor and passed to SetFields for every packet this
	 * instance builds.
	 */
	byte[] mHostId;
	byte[] mDeviceId;
	byte mHcpVersion;
	short mSessionId;
	byte mSeqNum;

	/* Command id for WanSetup */
	static final byte WANSETUP_CMD_ID = 3;

	/* Argument2 is for WanSetup */
	static final byte ARG2_WANSETUP = 0;

	/* WAN setup return codes */
	static final short RET_NMWANADDVCCINFO_CONNECTION_EXIST = 2001;
	/**
	 * Codes 2001 to 2026 are consecutive, and checkErrorCode has a case for each. A code added
	 * here also needs a case there, or it falls to the default and is reported as EMPTY.
	 */
	static final short RET_ATMUPDATENEWVCINFO_MAX_PVC_REACHED = 2002;
	static final short RET_ATMUPDATENEWVCINFO_PVC_OPEN_FAILED = 2003;
	static final short RET_ATMUPDATENEWVCINFO_UPDATEVCATMMIB_FAILED = 2004;
	static final short RET_NMWANADDENCAPINFO_SNDCP_ALREADY_EXIST = 2005;
	static final short RET_NMWANADDENCAPINFO_NOT_SNDCP_PPPOA_OR_PPPOE = 2006;
	static final short RET_NMWANADDENCAPINFO_SNDCP_OPTION_INVALID = 2007;
	static final short RET_NMWANGETSNDCPINFO_NO_SNDCP_COMPONENT_ON_PVC = 2008;
	static final short RET_NMWANGETBRIDGEGROUPINTERFACE_NO_VALID_INTERFACE = 2009;
	static final short RET_NMWANGETBRIDGEGROUPINTERFACE_NO_ATM_INTERFACE = 2010;
	static final short RET_NMWANGETBRIDGECONFIGINFO_LISTPORT_FAILURE = 2011;
	static final short RET_NMWANGETBRIDGECONFIGINFO_BRIDGE_NOT_CONFIGURED = 2012;
	static final short RET_NMWANGETROUTEDBRIDGECONFIGINFO_LISTENTRY_FAILURE = 2013;
	static final short RET_NMWANGETROUTEDBRIDGECONFIGINFO_ROUTED_BRIDGE_NOT_CONFIGURED = 2014;
	static final short RET_NMWANGETNATINFO_FAILURE = 2015;
	static final short RET_NMWANGETMERCONFIGINFO_FAILURE = 2016;
	static final short RET_NMWANGETIPOACONFIGINFO_LISTENTRY_FAILURE = 2017;
	static final short RET_NMWANGETIPOACONFIGINFO_UNABLE_TO_GET_NAT_INTERFACE = 2018;
	static final short RET_NMWANGETIPOACONFIGINFO_IPOA_NOT_CONFIGURED = 2019;
	static final short RET_NMWANGETPPPOACONFIGINFO_LISTPROFILE_FAILURE = 2020;
	static final short RET_NMWANGETPPPOACONFIGINFO_PPPOA_NOT_CONFIGURED = 2021;
	static final short RET_NMWANGETPPPOECONFIGINFO_LISTPROFILE_FAILURE = 2022;
	static final short RET_NMWANGETPPPOECONFIGINFO_PPPOE_NOT_CONFIGURED = 2023;
	static final short RET_NMWANGETRELAYINFO_UNKNOWN_VPI_VCI = 2024;
	static final short RET_NMWANGETRELAYINFO_FAILURE = 2025;
	static final short RET_NMWANMODIFYENCAPINFO_SNDCP_ENCAP_NOT_CONFIGURED_FOR_VOICE_PVC = 2026;

}
