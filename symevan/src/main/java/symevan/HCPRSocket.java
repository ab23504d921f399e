package symevan;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketException;

/**
*
*	This Class encapsulates Multicast Socket . Listens to 3456 port 
*
**************************************************************/
class HCPRSocket extends MulticastSocket
{
		
	
	/**
	 * Milliseconds each receive waits before throwing SocketTimeoutException, an
	 * InterruptedIOException.
	 */
	public static final int TIMEOUT		=	  1500;
	static final String groupStr   		=	  "234.1.4.9";
	static final int   PORT				=     3456;
	static final byte  TTL				=	  10;

	private byte[] HostID = new byte[6];
	private byte[] DeviceID = new byte[6];
	/**
	 * Static, so all sockets share one counter. It stamps the Reserved byte and runs 1 to 126,
	 * then 0.
	 */
	private static byte PackNo = 0;
	
	InetAddress group = null;
	
	
	public HCPRSocket() throws IOException
	{
		this(PORT);
	}
	
	/**Allows this Multicast Socket to Join a Multicast Group
	 */

	public void joinMulticastGroup()
	{
		try
		{
			joinGroup(group);
		}
		catch(IOException ie)
		{
			HCPRUtils.println("exception in join group "+ie.getMessage());
		}
	}
	/**Allows this Multicast Socket to Leave a Multicast Group
	 */
 	public void leaveMulticastGroup()
	{
		try
		{
			leaveGroup(group);
		}
		catch(IOException ie)
		{
			HCPRUtils.println("Exception leaving the group: "+ie.getMessage());
		}
	}
		
	public HCPRSocket(int port) throws IOException
	{
		super(port);
		group = InetAddress.getByName(groupStr);
		
		// A failed join is only logged; the constructor still succeeds.
		joinMulticastGroup();
		// Both branches set a TTL of 10; HCPRUtils.isJvm11() picks the setter.
		if (!HCPRUtils.isJvm11())
		{
			setTimeToLive(TTL);
		}
		else
		{
			setTTL(TTL);
		}
		
		// Applies to each receive call, so recieve can wait well past 1.5 s while unrelated
		// packets keep arriving.
		setSoTimeout(TIMEOUT);
		
	}
	
	/**
	* Receives packets until one arrives that is not a loopback and answers the last sent packet.
	* @throws IOException
	* @throws InterruptedIOException
    * @param p is the recieved packet
    * 
	*/
	 
	public void recieve(HCPRPacket p) throws IOException, InterruptedIOException
	{
		boolean LoopBack=true;
		boolean myResponse=true;
		// Repeats until a packet is not a loopback and its Reserved byte equals the last PackNo
		// sent; otherwise only an exception ends it.
		while ( LoopBack || !myResponse)
		{
          
           super.receive(p.mPacket);
           p.parsePacket(p.mPacket.getData());
		   // checking loopback condition
		   
		   byte[] deviceID = p.getDeviceID();
		   // A DeviceID of six 0xFF bytes (-1 as a signed byte) is always treated as loopback and
		   // skipped.
		   boolean scanmode = true;
		   for ( int i =0; (i < 6) && scanmode ; i++ )
		   		scanmode = scanmode && deviceID[i]==-1;

		   int acknowledge = p.getAcknowledgement();
		   if ( !scanmode )
		   {
		  		// Otherwise only acknowledge values 1 and 2 count as replies.
		  		LoopBack = !(acknowledge == 1||acknowledge ==2);
		   }
		   else
		   {
				LoopBack = true;
		   }
			
			
		   HCPRUtils.println("PACKET \' "+p.getReserved()+" \'"+ "recieved -- LOOPBACK = "+LoopBack);
		   // checking acknowledgement( the response was for my query or not).
           myResponse=( p.getReserved()==PackNo );
		}
	
	}
	/**
	* 
	* @throws IOException
	* @throws SocketException
    * @param p the packet to be sent
    * 
	*/
	public void send(HCPRPacket p) throws SocketException, IOException
	{
       
       // Set the group ,port for sending
       
       p.mPacket.setPort(PORT);
       // p.mPacket must be non-null here, so p has to come from the byte-array constructor.
       p.mPacket.setAddress(group);
       
       // reserved value is set
       
       PackNo++;
       
       // Wraps before the signed byte could overflow: 126 is the highest value sent and 127 never
       // goes out.
       if(PackNo == 127) 
		   PackNo =0;
		   
	   p.setReserved(PackNo);
	   
	   
	   // packet is sent
	   byte[] buff = p.makePacket();
	   HCPRUtils.println("PACKET \' "+p.getReserved()+" \'"+"  Sent");

	   // The serialized bytes go out through a fresh packet, so only its port and address matter
	   // for the send.
	   HCPRPacket mine = new HCPRPacket(buff);
	   
	   mine.mPacket.setPort(PORT);
	   mine.mPacket.setAddress(group);
	   super.send(mine.mPacket);
	  
		
	

	}
}
