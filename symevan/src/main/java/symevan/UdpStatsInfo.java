package symevan;

/**
 * This class captures the UDP statistical values displayed by the device
 *
 */
public class UdpStatsInfo {

	/**
	 * As in TcpStatsInfo, each counter reads 0 until set, and each setter stores any int
	 * unchanged.
	 */
	private int udps_ipackets; //numbers of UDP packets received
	private int udps_hdrops; //numbers of UDP packets that could not be accepted
	private int udps_badsum; //number of UDP packets received with a bad checksum.
	private int udps_badlen; //number of UDP packets received that contained a bad packet length
	private int udps_noport; // numbers of UDP packets received that specify a UDP port that no program was listening to
	private int udps_noportbcast; //number of UDP broadcast packets
	private int udps_fullsock;
	private int udps_pcbcachemiss;
	private int udps_pcbhashmiss;
	private int udps_opackets; //number of UDP packets sent
	private int udps_fastout;

	public void setIpackets(int ipackets) {
		this.udps_ipackets = ipackets;
	}

	public int getIpackets() {
		return this.udps_ipackets;
	}

	public void setHdrops(int hdrops) {
		this.udps_hdrops = hdrops;
	}

	public int getHdrops() {
		return this.udps_hdrops;
	}

	public void setBadsum(int badsum) {
		this.udps_badsum = badsum;
	}

	public int getBadsum() {
		return this.udps_badsum;
	}

	public void setBadlen(int badlen) {
		this.udps_badlen = badlen;
	}

	public int getBadlen() {
		return this.udps_badlen;
	}

	public void setNoport(int noport) {
		this.udps_noport = noport;
	}

	public int getNoport() {
		return this.udps_noport;
	}

	public void setNoportBcast(int noportobcast) {
		this.udps_noportbcast = noportobcast;
	}

	public int getNoportBcast() {
		return this.udps_noportbcast;
	}

	public void setFullsock(int fullsock) {
		this.udps_fullsock = fullsock;
	}

	public int getFullsock() {
		return this.udps_fullsock;
	}

	public void setPCBCachemiss(int pcbcachemiss) {
		this.udps_pcbcachemiss = pcbcachemiss;
	}

	public int getPCBCachemiss() {
		return this.udps_pcbcachemiss;
	}

	public void setPCBHashmiss(int pcbhashmiss) {
		this.udps_pcbhashmiss = pcbhashmiss;
	}

	public int getPCBHashmiss() {
		return this.udps_pcbhashmiss;
	}

	public void setOpackets(int opackets) {
		this.udps_opackets = opackets;
	}

	public int getOpackets() {
		return this.udps_opackets;
	}

	public void setFastout(int fastout) {
		this.udps_fastout = fastout;
	}

	public int getFastout() {
		return this.udps_fastout;
	}

	/**
	 * Gets the number of error udp packets that were received
	 * Formula is: udps_hdrops +udps_badsum + udps_badlen
	 * @return errors received
	 */
	public int getErrorsIn(){
		// With 2 header drops, 5 bad checksums and 1 bad length this returns 8. udps_noport is not
		// counted here, and the int sum wraps on overflow.
		return (udps_hdrops +udps_badsum + udps_badlen); 
	}

}
