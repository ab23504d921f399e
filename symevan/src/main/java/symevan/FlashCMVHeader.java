/*
 * Mutable holder for one CMV record: the record position read from a reply, the group, address,
 * index and pad shorts, and an int data value, all zero after construction. Only FlashCMV's
 * decoder sets the position; the write request does not send it.
 */
package symevan;

public class FlashCMVHeader
{
	int iNumberofCMV;
	short sGroup;
	short sAddress;
	short sIndex;
	short sPad;
	int iData;

	public void SetNumberofCMV(int in)
	{
		iNumberofCMV =in;
	}
	public int GetNumberofCMV()
	{
		return iNumberofCMV;
	}
	public void SetGroup(short in)
	{
		sGroup =in;
	}
	public short GetGroup()
	{
		return sGroup;
	}
	public void SetAddress(short in)
	{
		sAddress =in;
	}
	public short GetAddress()
	{
		return sAddress;
	}
	public void SetIndex(short in)
	{
		sIndex =in;
	}
	public short GetIndex()
	{
		return sIndex;
	}
	
	public void SetData(int in)
	{
		iData =in;
	}
	public int GetData()
	{
		return iData;
	}
	
	public void SetPad(short in)
	{
		sPad =in;
	}
	public short GetPad()
	{
		return sPad;
	}
	public FlashCMVHeader()
	{
		iNumberofCMV =0;
		sGroup =0;
		sAddress =0;
		sIndex =0;
		sPad =0;
		iData =0;
	}
}
