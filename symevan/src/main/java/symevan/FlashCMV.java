/*
 * Reads and writes the CMV table as flash program type 3, using the same command id and read and
 * write arguments as Flash. As in Flash, the constructor fixes the header values, the two get
 * methods build request datagrams, and the two retrieve methods check a reply for a NAK, an error
 * code or a wrong sequence number. getFlashCMVData decodes a read reply's data into an array of
 * FlashCMVHeader records, the same type that the write request takes as input.
 */
package symevan;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;

public class FlashCMV extends HCPPacket
{
	static final byte ARG1_READ		= 6;
	static final byte ARG1_WRITE		= 7;
	static final short RET_SUCCESS 				= 0;
	static final short RET_FLASHREAD_FLASH_ID_ERROR 		= 703 ;
	static final short RET_FLASHREAD_FLASH_VERSION_ERROR 		=704 ;
	static final short RET_FLASHREAD_FLASH_HEADER_CRC_ERROR		=705 ;
	static final short RET_FLASHREAD_FLASH_DATA_CRC_ERROR 		=706 ;
	static final short RET_FLASHREAD_DATA_TYPE_ERROR		 =707;
	static final short RET_FLASHREAD_MALLOC_ERROR		 =708;
	static final short RET_FLASHREAD_WRONG_DATA_IX_SEQUENCE		 = 709;
	static final short RET_FLASHREAD_APP_NOT_SUPPORTED	 = 710;
	static final short RET_FLASHREAD_L1_NOT_SUPPORTED 			 = 711;
	static final short RET_FLASHWRITE_INPUT_DATA_LEN_INVALID 		 = 712;
	static final short RET_FLASHWRITE_DATA_LEN_INVALID			 = 713;
	static final short RET_FLASHWRITE_MALLOC_ERROR 			 = 714;
	static final short RET_FLASHWRITE_WRONG_DATA_IX_SEQUENCE 		 = 715;
	static final short RET_FLASHWRITE_DATA_SIZE_TOO_LARGE		 =716;
	static final short RET_FLASHWRITE_FLASH_ID_ERROR		 =717;
	static final short RET_FLASHWRITE_DATA_TYPE_ERROR		 =718;
	static final short RET_FLASHWRITE_FLASH_ERASE_ERROR			 = 719;
	static final short RET_FLASHWRITE_FLASH_WRITE_ERROR			 = 720;
	static final short RET_FLASHWRITE_FLASH_VERSION_ERROR 		 = 721;
	static final short RET_FLASHWRITE_FLASH_HEADER_CRC_ERROR 		 = 722;
	static final short RET_FLASHWRITE_FLASH_DATA_CRC_ERROR 			 =723;
	static final short RET_FLASHWRITE_PERM_NOT_SUPPORTED 			 =724;
	static final short RET_FLASHWRITE_DATA_MISSING 				=725;
	public static final byte HCP_ACK 					= 0;
	public static final byte HCP_NAK 					= 1;
	static final byte NILL 						= 0;
	static final short RESERVED 					= 4093;
	static final byte Flash_CMD_ID 					= 8;
	static final byte ARG2_Flash						= 0;
	byte[] mHostId;
	byte[] mDeviceId;
	byte  mHcpVersion;
	short  mSessionId ;
	byte   mSeqNum ;

	/**
	 * Written first in every CMV payload; it is not one of the public program types in Flash.
	 */
	private static final short FLASH_PROGRAM_TYPE_CMV      = 3;

	public FlashCMV(InetAddress srvrAddress ,int port, byte[] hostId,byte[] deviceId , byte hcpVersion, short sessionId , byte  seqNum )
	{
		super (srvrAddress, port);
		mHostId = hostId ;
		mDeviceId = deviceId ;
		mHcpVersion = hcpVersion;
		mSessionId = sessionId;
		mSeqNum = seqNum ;

	}

	/**
	 * The payload is big-endian: program type 3, then, when a table is given, a short 0, the int
	 * index, and twelve bytes per entry (group, address, index and pad as shorts, data as int).
	 * For example, index 2 gives 2+2+4+24 = 32 bytes. index must not exceed cmvH.length, or the
	 * loop throws ArrayIndexOutOfBoundsException, which is not caught here.
	 */
	public DatagramPacket getFlashCMVSetPacket(FlashCMVHeader[] cmvH,int index)
	{
		ByteArrayOutputStream buffer= new ByteArrayOutputStream();
		DataOutputStream outStream = new DataOutputStream(buffer);
		byte[] FlashBuff =null;

		try
		{
			outStream.writeShort(FLASH_PROGRAM_TYPE_CMV);
			if(cmvH !=null)
			{
				outStream.writeShort(0);
				outStream.writeInt(index);
				for(int i=0;i<index;i++)
				{
					// Entries after the first null slot are not written.
					if(cmvH[i]==null)
					{
						break;
					}
					outStream.writeShort(cmvH[i].GetGroup()); 
					outStream.writeShort(cmvH[i].GetAddress());
					outStream.writeShort(cmvH[i].GetIndex());
					outStream.writeShort(cmvH[i].GetPad());
					outStream.writeInt(cmvH[i].GetData());
					outStream.flush();
				}
			}
			else
			{ 
				// Without a table, the payload is only the program type and a short 1, four bytes
				// in all.
				outStream.writeShort(1);
			}
		}
		catch(IOException e)
		{
			e.printStackTrace();
			return null;
		}
		FlashBuff= buffer.toByteArray();
		SetFields(mHostId, mDeviceId, mHcpVersion,NILL,Flash_CMD_ID, ARG1_WRITE,ARG2_Flash, mSeqNum, mSessionId, FlashBuff);
		return(createAndGetUDPPacket());

	}

	/**
	 * The read request payload is program type 3 and a short 0, four bytes, with no index or
	 * count.
	 */
	public DatagramPacket getFlashCMVGetPacket()
	{

		ByteArrayOutputStream buffer= new ByteArrayOutputStream();
		DataOutputStream outStream = new DataOutputStream(buffer);
		byte[] FlashBuff =null;

		try
		{
			outStream.writeShort(FLASH_PROGRAM_TYPE_CMV);
			outStream.writeShort(0);
			outStream.flush();
		}
		catch(IOException e)
		{
			e.printStackTrace();
			return null;
		}

		FlashBuff= buffer.toByteArray();
		SetFields(mHostId, mDeviceId, mHcpVersion,NILL,Flash_CMD_ID, ARG1_READ,ARG2_Flash, mSeqNum, mSessionId, FlashBuff);
		return(createAndGetUDPPacket());

	}

	/**
	 * Uses the same check order as Flash.retrieveFlashGetData, but on success decodes the data
	 * bytes into CMV records instead of returning them raw. It returns null whenever
	 * getFlashCMVData does.
	 */
	public FlashCMVHeader[] retrieveFlashCMVGetData(DatagramPacket receiveUdpPacket, byte sentSeqNum) throws FlashException, HCPException
	{
		parseUDPPacket(receiveUdpPacket);

		if(getAcknowledgement() == HCP_ACK)
		{
			checkHCPErrorCode();
			checkErrorCode(getErrorCode());

			if(sentSeqNum != getSequenceNumber())
				throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);

			return(getFlashCMVData(getData()));
		}//HCP_ACK

		Utils.println("$$$ Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
		throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
	}

	public boolean retrieveFlashCMVSetResult(DatagramPacket receiveUdpPacket, byte sentSeqNum) throws FlashException,HCPException
	{
		boolean retValue = false;

		parseUDPPacket(receiveUdpPacket);
		if(getAcknowledgement() == HCP_ACK)
		{
			checkHCPErrorCode();
			checkErrorCode(getErrorCode());

			if(sentSeqNum != getSequenceNumber())
				throw new HCPException(HCPException.HCP_WRONG_SEQNUM_ERROR);

			retValue = true;
			return(retValue);
		}

		Utils.println("$$$ Fatal Error!; HCP server rejected our packet!!!.Bug in the Code!!!");
		throw new HCPException(HCPException.HCP_NACK_FROM_HCPSERVER);
	}

	void checkErrorCode(short retCode) throws FlashException
	{
		switch(retCode)
		{
		case RET_FLASHREAD_FLASH_ID_ERROR:
			throw new FlashException(RET_FLASHREAD_FLASH_ID_ERROR);
		case RET_FLASHREAD_FLASH_VERSION_ERROR:
			throw new FlashException(RET_FLASHREAD_FLASH_VERSION_ERROR);
		case RET_FLASHREAD_FLASH_HEADER_CRC_ERROR:
			throw new FlashException(RET_FLASHREAD_FLASH_HEADER_CRC_ERROR);
		case RET_FLASHREAD_FLASH_DATA_CRC_ERROR:
			throw new FlashException(RET_FLASHREAD_FLASH_DATA_CRC_ERROR);
		case RET_FLASHREAD_DATA_TYPE_ERROR:
			throw new FlashException(RET_FLASHREAD_DATA_TYPE_ERROR);
		case RET_FLASHREAD_MALLOC_ERROR:
			throw new FlashException(RET_FLASHREAD_MALLOC_ERROR);
		case RET_FLASHREAD_WRONG_DATA_IX_SEQUENCE:
			throw new FlashException(RET_FLASHREAD_WRONG_DATA_IX_SEQUENCE);
		case RET_FLASHREAD_APP_NOT_SUPPORTED:
			throw new FlashException(RET_FLASHREAD_APP_NOT_SUPPORTED);
		case RET_FLASHREAD_L1_NOT_SUPPORTED:
			throw new FlashException(RET_FLASHREAD_L1_NOT_SUPPORTED);
		case RET_FLASHWRITE_INPUT_DATA_LEN_INVALID:
			throw new FlashException(RET_FLASHWRITE_INPUT_DATA_LEN_INVALID);
		case RET_FLASHWRITE_DATA_LEN_INVALID:
			throw new FlashException(RET_FLASHWRITE_DATA_LEN_INVALID);
		case RET_FLASHWRITE_MALLOC_ERROR:
			throw new FlashException(RET_FLASHWRITE_MALLOC_ERROR);
		case RET_FLASHWRITE_WRONG_DATA_IX_SEQUENCE :
			throw new FlashException(RET_FLASHWRITE_WRONG_DATA_IX_SEQUENCE);
		case RET_FLASHWRITE_DATA_SIZE_TOO_LARGE :
			throw new FlashException(RET_FLASHWRITE_DATA_SIZE_TOO_LARGE);
		case RET_FLASHWRITE_FLASH_ID_ERROR :
			throw new FlashException(RET_FLASHWRITE_FLASH_ID_ERROR);
		case RET_FLASHWRITE_DATA_TYPE_ERROR:
			throw new FlashException(RET_FLASHWRITE_DATA_TYPE_ERROR);
		case RET_FLASHWRITE_FLASH_ERASE_ERROR :
			throw new FlashException(RET_FLASHWRITE_FLASH_ERASE_ERROR);
		case RET_FLASHWRITE_FLASH_WRITE_ERROR:
			throw new FlashException(RET_FLASHWRITE_FLASH_WRITE_ERROR);
		case RET_FLASHWRITE_FLASH_VERSION_ERROR:
			throw new FlashException(RET_FLASHWRITE_FLASH_VERSION_ERROR);
		case RET_FLASHWRITE_FLASH_HEADER_CRC_ERROR:
			throw new FlashException(RET_FLASHWRITE_FLASH_HEADER_CRC_ERROR);
		case RET_FLASHWRITE_FLASH_DATA_CRC_ERROR:
			throw new FlashException(RET_FLASHWRITE_FLASH_DATA_CRC_ERROR);
		case RET_FLASHWRITE_PERM_NOT_SUPPORTED:
			throw new FlashException(RET_FLASHWRITE_PERM_NOT_SUPPORTED);
		case RET_FLASHWRITE_DATA_MISSING:
			throw new FlashException(RET_FLASHWRITE_DATA_MISSING);

		}//switch
	}//checkErrorCode

	/**
	 * Decodes 16-byte records from the first byte of buff: an int position, then group, address,
	 * index and pad as shorts, then an int data value. The result always has 64 slots, and slots
	 * without a record stay null. A null buffer, or a record cut short, returns null.
	 */
	FlashCMVHeader[] getFlashCMVData(byte[] buff)
	{
		if(buff==null)
		{
			return null;
		}

		DataInputStream dataStream = new DataInputStream(new ByteArrayInputStream(buff));
		FlashCMVHeader [] FlashCMVObj =new FlashCMVHeader[64];

		int i=0;
		int iNumberofCMV = 0;

		try
		{
			// Stops after 64 records or when the buffer is used up. For example, a 32-byte buffer
			// whose records start with 0 and 1 fills slots 0 and 1 and leaves slots 2 to 63 null.
			for(i=0;i<64 && dataStream.available()>0;i++)
			{
				iNumberofCMV= dataStream.readInt();
				// Each record's leading int must equal its slot number; at the first mismatch, the
				// records decoded so far are returned and the rest of the buffer is ignored.
				if(iNumberofCMV !=i)
				{
					return FlashCMVObj;
				}

				FlashCMVObj[i] = new FlashCMVHeader();
				FlashCMVObj[i].SetNumberofCMV(iNumberofCMV);
				FlashCMVObj[i].SetGroup(dataStream.readShort() );
				FlashCMVObj[i].SetAddress(dataStream.readShort());
				FlashCMVObj[i].SetIndex (dataStream.readShort() );
				FlashCMVObj[i].SetPad(dataStream.readShort());
				FlashCMVObj[i].SetData( dataStream.readInt() );
			}
		}
		catch(IOException e)
		{
			// A buffer that ends partway through a record makes a read throw EOFException, an
			// IOException, so all decoded records are dropped and null is returned.
			e.printStackTrace();
			return null;
		}
		return (FlashCMVObj);
	}
}
