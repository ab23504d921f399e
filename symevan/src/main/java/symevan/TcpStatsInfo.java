package symevan;

/**
 * This class captures the  TCP statistical values displayed by the device
 *
 */
public class TcpStatsInfo {	
	/**
	 * Every counter is a plain int with no validation: it reads 0 until its setter is called, and
	 * each setter overwrites the previous value with whatever int it is given, negative included.
	 * Nothing here accumulates or resets counts.
	 */
	private int tcps_connattempt; // number of times an outgoing connection request has been sent to a remote host.
	private int tcps_accepts; //number of times an incoming connection from a remote host has been received
	private int tcps_connects; //number of successful connections
	private int tcps_drops; //number of connections that have been dropped
	private int tcps_conndrops; // number of connections that have been dropped before a connection could be established.
	private int tcps_closed;
	private int tcps_segstimed; //number of segments for which round-trip times have been measured.
    private int tcps_rttupdated; //number of round-trip time measurements have been made.
    private int tcps_delack; //number of delayed ACKs that were sent since the last time statistics were cleared.
    private int tcps_timeoutdrop;
    private int tcps_rexmttimeo;
    private int tcps_persisttimeo;
    private int tcps_keeptimeo;
    private int tcps_keepprobe;
    private int tcps_keepdrops;
    /**
     * getSegmentsOut subtracts tcps_sndrexmitpack from this total, so both should be taken from
     * the same snapshot of the device statistics.
     */
    private int tcps_sndtotal; //total number of packets that have been sent.
    private int tcps_sndpack; //number of packets that have not been retransmitted.
    private int tcps_sndbyte;
    /**
     * Only this packet count feeds getSegmentsOut; tcps_sndrexmitbyte plays no part in any derived
     * value.
     */
    private int tcps_sndrexmitpack;
    private int tcps_sndrexmitbyte;
    private int tcps_sndacks; //number of ACK-only packets that were sent.
    private int tcps_sndprobe;
    private int tcps_sndurg;
    private int tcps_sndwinup; //number of window update packets that were sent.
    private int tcps_sndctrl;
    private int tcps_rcvtotal; //number of packets received.
    private int tcps_rcvpack; //number of packets carrying expected sequence numbers that were ACKed.
    private int tcps_rcvbyte;
    /**
     * This, tcps_rcvbadoff and tcps_rcvshort are the only fields summed by getErrorsIn; duplicate,
     * out-of-order and after-window counters are not part of that sum.
     */
    private int tcps_rcvbadsum; //numbers of packets that were received but could not be accepted due to a bad checksum.
    private int tcps_rcvbadoff; // numbers of packets that were received but could not be accepted due to a bad packet header length.
    private int tcps_rcvshort; //numbers of packets that were received but could not be accepted due to a packet header length that was less than the length of the minimum header for the protocol.
    private int tcps_rcvduppack;
    private int tcps_rcvdupbyte;
    private int tcps_rcvpartduppack;
    private int tcps_rcvpartdupbyte;
    private int tcps_rcvoopack;
    private int tcps_rcvoobyte;
    private int tcps_rcvpackafterwin;
    private int tcps_rcvbyteafterwin;
    private int tcps_rcvafterclose;
    private int tcps_rcvwinprobe;
    private int tcps_rcvdupack; //number of duplicate ACKs received since the last time statistics were cleared.
    private int tcps_rcvacktoomuch;
    private int tcps_rcvackpack; //number of packets that contained packet acknowledgments.
    private int tcps_rcvackbyte; // number of bytes of acknowledged packets.
    private int tcps_rcvwinupd; //number of window update packets received.
    private int tcps_pawsdrop; //number of times a packet was rejected by the PAWS algorithm.
    private int tcps_predack; //number of packets that are acceptable to the fast TCP/IP processing
    private int tcps_preddat;
    private int tcps_pcbcachemiss;   
    private int tcps_cachedrtt;
    private int tcps_cachedrttvar;
    private int tcps_cachedssthresh;
    private int tcps_usedrtt;
    private int tcps_usedrttvar;
    private int tcps_usedssthresh;     
    private int tcps_persistdrop;
    private int tcps_badsyn;
    private int tcps_mturesent; //number of times the device resent a segment when the path MTU was discovered to be smaller than SMSS
    private int tcps_listendrop;

    /**
     * Each setter and getter below maps one to one onto a field. Some accessor names differ from
     * their field names in spelling or case, so callers must use the method names exactly as
     * written.
     */
    public void setConnAttempt(int connattempt) {
        this.tcps_connattempt = connattempt;
    }

    public int getConnAttempt() {
        return this.tcps_connattempt;
    }

    public void setAccepts(int accepts) {
        this.tcps_accepts = accepts;
    }

    public int getAccepts() {
        return this.tcps_accepts;
    }

    /**
     * Stores tcps_connects, which is read back through getConnects.
     */
    public void setConnets(int connects) {
        this.tcps_connects = connects;
    }
   
    public int getConnects() {
        return this.tcps_connects;
    }
   
    public void setDrops(int drops) {
        this.tcps_drops = drops;
    }
   
    public int getDrops() {
        return this.tcps_drops;
    }
   
    public void setConnDrops(int conndrops) {
        this.tcps_conndrops = conndrops;
    }
   
    public int getConnDrops() {
        return this.tcps_conndrops;
    }
   
    public void setClosed(int closed) {
        this.tcps_closed = closed;
    }
   
    public int getClosed() {
        return this.tcps_closed;
    }
   
    public void setSegsTimed(int segstimed) {
        this.tcps_segstimed = segstimed;
    }
   
    public int getSegsTimed() {
        return this.tcps_segstimed;
    }
   
    public void setRttUpdated(int rttupdated) {
        this.tcps_rttupdated = rttupdated;
    }
   
    public int getRttUpdated() {
        return this.tcps_rttupdated;
    }
   
    public void setDelack(int delack) {
        this.tcps_delack = delack;
    }
   
    public int getDelack() {
        return this.tcps_delack;
    }
   
    public void setTimeoutDrop(int timeoutdrop) {
        this.tcps_timeoutdrop = timeoutdrop;
    }
   
    public int getTimeoutDrop() {
        return this.tcps_timeoutdrop;
    }
   
    public void setRexmtTimeo(int rexmttimeo) {
        this.tcps_rexmttimeo = rexmttimeo;
    }
   
    public int getRexmtTimeo() {
        return this.tcps_rexmttimeo;
    }
   
    public void setPersistTimeo(int persisttimeo) {
        this.tcps_persisttimeo = persisttimeo;
    }

    /**
     * Reads tcps_persisttimeo; the lowercase p is part of the method name.
     */
    public int getpersistTimeo() {
        return this.tcps_persisttimeo;
    }
   
    public void setKeepTimeo(int keeptimeo) {
        this.tcps_keeptimeo = keeptimeo;
    }
   
    public int getKeepTimeo() {
        return this.tcps_keeptimeo;
    }
   
    public void setKeepProbe(int keepprobe) {
        this.tcps_keepprobe = keepprobe;
    }
   
    public int getKeepProbe() {
        return this.tcps_keepprobe;
    }
   
    public void setKeepDrops(int keepdrops) {
        this.tcps_keepdrops = keepdrops;
    }
   
    public int getKeepDrops() {
        return this.tcps_keepdrops;
    }
   
    public void setSndTotal(int sndtotal) {
        this.tcps_sndtotal = sndtotal;
    }
   
    public int getSndTotal() {
        return this.tcps_sndtotal;
    }
   
    public void setSndPack(int sndpack) {
        this.tcps_sndpack = sndpack;
    }
   
    public int getSndPack() {
        return this.tcps_sndpack;
    }
   
    public void setSndByte(int sndbyte) {
        this.tcps_sndbyte = sndbyte;
    }
   
    public int getSndByte() {
        return this.tcps_sndbyte;
    }
   
    public void setSndRexmitPack(int sndrexmitpack) {
        this.tcps_sndrexmitpack = sndrexmitpack;
    }
   
    public int getSndRexmitPack() {
        return this.tcps_sndrexmitpack;
    }
   
    public void setSndRexmitByte(int sndrexmitbyte) {
        this.tcps_sndrexmitbyte = sndrexmitbyte;
    }
   
    public int getSndRexmitByte() {
        return this.tcps_sndrexmitbyte;
    }
   
    public void setSndAcks(int sndacks) {
        this.tcps_sndacks = sndacks;
    }
   
    public int getSndAcks() {
        return this.tcps_sndacks;
    }
   
    public void setSndProbe(int sndprobe) {
        this.tcps_sndprobe = sndprobe;
    }
   
    public int getSndProbe() {
        return this.tcps_sndprobe;
    }
   
    public void setSndUrg(int sndurg) {
        this.tcps_sndurg = sndurg;
    }
   
    public int getSndUrg() {
        return this.tcps_sndurg;
    }
   
    public void setSndWinup(int sndwinup) {
        this.tcps_sndwinup = sndwinup;
    }
   
    public int getSndwinup() {
        return this.tcps_sndwinup;
    }
   
    public void setSndCtrl(int sndctrl) {
        this.tcps_sndctrl = sndctrl;
    }
   
    public int getSndCtrl() {
        return this.tcps_sndctrl;
    }
   
    public void setRcvTotal(int rcvtotal) {
        this.tcps_rcvtotal = rcvtotal;
    }
   
    public int getRcvTotal() {
        return this.tcps_rcvtotal;
    }
   
    public void setRcvPack(int rcvpack) {
        this.tcps_rcvpack = rcvpack;
    }
   
    public int getRcvPack() {
        return this.tcps_rcvpack;
    }
   
    public void setRcvByte(int rcvbyte) {
        this.tcps_rcvbyte = rcvbyte;
    }
   
    public int getRcvByte() {
        return this.tcps_rcvbyte;
    }
   
    public void setRcvBadsum(int rcvbadsum) {
        this.tcps_rcvbadsum = rcvbadsum;
    }
   
    public int getRcvBadsum() {
        return this.tcps_rcvbadsum;
    }
   
    public void setRcvBadoff(int rcvbadoff) {
        this.tcps_rcvbadoff = rcvbadoff;
    }
   
    public int getRcvBadoff() {
        return this.tcps_rcvbadoff;
    }
   
    public void setRcvShort(int rcvshort) {
        this.tcps_rcvshort = rcvshort;
    }
   
    public int getRcvShort() {
        return this.tcps_rcvshort;
    }
   
    public void setRcvDuppack(int rcvduppack) {
        this.tcps_rcvduppack = rcvduppack;
    }
   
    public int getRcvDuppack() {
        return this.tcps_rcvduppack;
    }
   
    public void setRcvDupByte(int rcvdupbyte) {
        this.tcps_rcvdupbyte = rcvdupbyte;
    }
   
    public int getRcvDupByte() {
        return this.tcps_rcvdupbyte;
    }
   
    public void setRcvPartDupPack(int rcvpartduppack) {
        this.tcps_rcvpartduppack = rcvpartduppack;
    }
   
    /**
     * Reads tcps_rcvpartduppack, which is set through setRcvPartDupPack.
     */
    public int getRecPartDupPack() {
        return this.tcps_rcvpartduppack;
    }
   
    /**
     * Stores tcps_rcvpartdupbyte; the matching getter is getRcvPartBupByte.
     */
    public void setRcvPartBupByte(int rcvpartdupbyte) {
        this.tcps_rcvpartdupbyte = rcvpartdupbyte;
    }
   
    public int getRcvPartBupByte() {
        return this.tcps_rcvpartdupbyte;
    }
   
    public void setRcvOopack(int rcvoopack) {
        this.tcps_rcvoopack = rcvoopack;
    }
   
    public int getRcvOopack() {
        return this.tcps_rcvoopack;
    }
   
    public void setRcvOobyte(int rcvoobyte) {
        this.tcps_rcvoobyte = rcvoobyte;
    }
   
    public int getRcvOobyte() {
        return this.tcps_rcvoobyte;
    }
   
    public void setRcvPackAfterWin(int rcvpackafterwin) {
        this.tcps_rcvpackafterwin = rcvpackafterwin;
    }
   
    public int getRcvPackAfterWin() {
        return this.tcps_rcvpackafterwin;
    }
   
    public void setRcvByteAfterWin(int rcvbyteafterwin) {
        this.tcps_rcvbyteafterwin = rcvbyteafterwin;
    }
   
    public int getRcvByteAfterWin() {
        return this.tcps_rcvbyteafterwin;
    }
   
    public void setRcvAfterClose(int rcvafterclose) {
        this.tcps_rcvafterclose = rcvafterclose;
    }
   
    public int getRcvAfterClose() {
        return this.tcps_rcvafterclose;
    }
   
    public void setRcvWinProbe(int rcvwinprobe) {
        this.tcps_rcvwinprobe = rcvwinprobe;
    }
   
    public int getRcvWinProbe() {
        return this.tcps_rcvwinprobe;
    }
   
    public void setRcvDupAck(int rcvdupack) {
        this.tcps_rcvdupack = rcvdupack;
    }
   
    public int getRcvDupAck() {
        return this.tcps_rcvdupack;
    }
   
    public void setRcvAckToomuch(int rcvacktoomuch) {
        this.tcps_rcvacktoomuch = rcvacktoomuch;
    }
   
    /**
     * Reads tcps_rcvacktoomuch, which is set through setRcvAckToomuch.
     */
    public int getAckToomuch() {
        return this.tcps_rcvacktoomuch;
    }
   
    public void setRcvAckPAck(int rcvackpack) {
        this.tcps_rcvackpack = rcvackpack;
    }
   
    public int getRcvAckPAck() {
        return this.tcps_rcvackpack;
    }
   
    public void setRcvAckByte(int rcvackbyte) {
        this.tcps_rcvackbyte = rcvackbyte;
    }
   
    public int getRcvAckByte() {
        return this.tcps_rcvackbyte;
    }
   
    public void setRcvWinupd(int rcvwinupd) {
        this.tcps_rcvwinupd = rcvwinupd;
    }
   
    public int getRcvWinupd() {
        return this.tcps_rcvwinupd;
    }
   
    public void setPawsDrop(int pawsdrop) {
        this.tcps_pawsdrop = pawsdrop;
    }
   
    public int getPawsDrop() {
        return this.tcps_pawsdrop;
    }
   
    /**
     * Stores tcps_predack; setPreDdat and getPreDdat handle tcps_preddat in the same way.
     */
    public void setPreDack(int predack) {
        this.tcps_predack = predack;
    }
   
    public int getPreDack() {
        return this.tcps_predack;
    }
   
    public void setPreDdat(int preddat) {
        this.tcps_preddat = preddat;
    }
   
    public int getPreDdat() {
        return this.tcps_preddat;
    }
   
    public void setPcbCacheMiss(int pcbcachemiss) {
        this.tcps_pcbcachemiss = pcbcachemiss;
    }
   
    public int getPcbCacheMiss() {
        return this.tcps_pcbcachemiss;
    }
   
    public void setCacheDrtt(int cachedrtt) {
        this.tcps_cachedrtt = cachedrtt;
    }
   
    public int getCacheDrtt() {
        return this.tcps_cachedrtt;
    }
   
    public void setCacheDrttVar(int cachedrttvar) {
        this.tcps_cachedrttvar = cachedrttvar;
    }
   
    public int getCacheDrttVar() {
        return this.tcps_cachedrttvar;
    }
   
    public void setCacheDssthresh(int cachedssthresh) {
        this.tcps_cachedssthresh = cachedssthresh;
    }
   
    public int getCacheDssthresh() {
        return this.tcps_cachedssthresh;
    }
   
    public void setUseDrtt(int usedrtt) {
        this.tcps_usedrtt = usedrtt;
    }
   
    public int getUseDrtt() {
        return this.tcps_usedrtt;
    }
   
    public void setUseDrttVar(int usedrttvar) {
        this.tcps_usedrttvar = usedrttvar;
    }
   
    public int getUseDrttVar() {
        return this.tcps_usedrttvar;
    }
   
    public void setUseDssthresh(int usedssthresh) {
        this.tcps_usedssthresh = usedssthresh;
    }
   
    public int getUseDssthresh() {
        return this.tcps_usedssthresh;
    }
   
    public void setPersistDrop(int persistdrop) {
        this.tcps_persistdrop = persistdrop;
    }
   
    public int getPersistDrop() {
        return this.tcps_persistdrop;
    }
   
    public void setBadSyn(int badsyn) {
        this.tcps_badsyn = badsyn;
    }
   
    public int getBadSyn() {
        return this.tcps_badsyn;
    }
   
    public void setMtuResent(int mturesent) {
        this.tcps_mturesent = mturesent;
    }
   
    public int getMtuResent() {
        return this.tcps_mturesent;
    }
   
    /**
     * Stores tcps_listendrop; the getter is getListenDrop.
     */
    public void setlistenDrop(int listendrop) {
        this.tcps_listendrop = listendrop;
    }
   
    public int getListenDrop() {
        return this.tcps_listendrop;
    }
    
    /**
     * Gets the number of segments that were sent, excluding retransmitted packets
     * Formula is: (tcps_sndtotal-tcps_sndrexmitpack)
     * @return number of segments that were sent
     */
    public int getSegmentsOut(){
    	// With tcps_sndtotal 1000 and tcps_sndrexmitpack 40 this returns 960. Both values come
    	// straight from the setters and neither is checked, so the result is negative whenever the
    	// retransmit count was set higher than the total.
    	return (tcps_sndtotal-tcps_sndrexmitpack); 
    }
    
    /**
     * Gets counter presenting the number of error tcp packets received.
     * Formula is: (tcps_rcvbadsum+tcps_rcvbadoff+tcps_rcvshort)
     * @return errors received
     */
    public int getErrorsIn(){
    	// With 3 bad checksums, 1 bad header length and 0 short packets this returns 4. Fields
    	// that were never set count as 0, and the plain int addition wraps past Integer.MAX_VALUE
    	// rather than throwing.
    	return (tcps_rcvbadsum+tcps_rcvbadoff+tcps_rcvshort); 
    }
}
