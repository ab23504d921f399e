/*
 * Carries a snapshot of IP-layer counters as plain int fields, each with a setter that overwrites
 * it and a getter that returns it. Nothing is accumulated or validated here; each value is
 * whatever the caller last set, and zero before that. The one derived value, getError, adds five
 * of the counters into a single error total.
 */
package symevan;

public class IPStatsInfo {

	/**
	 * Counters are signed ints, so a count past Integer.MAX_VALUE shows as negative;
	 * HCPRUtils.unsignedInt can widen one to its unsigned long value for display.
	 */
	private int ips_total;
	private int ips_badsum;
	private int ips_fragments;
	private int ips_forward;
	private int ips_tooshort;
	private int ips_toosmall;
	private int ips_badhlen;
	private int ips_badlen;
	private int ips_fragdropped;
	private int ips_fragtimeout;
	private int ips_fastforward;
	private int ips_cantforward;
	private int ips_redirectsent;
	private int ips_noproto;
        private int ips_delivered;
	private int ips_localout;
	private int ips_odropped;
	private int ips_reassembled;
	private int ips_fragmented;
	private int ips_ofragments;
	private int ips_cantfrag;
	private int ips_badoptions;
	private int ips_noroute;
	private int ips_badvers;
	private int ips_rawout;
	private int ips_toolong;
        private int ips_notmember;
	private int qosqFullDropped;
	private int etherqFullDropped;
	private int ipcqFullDropped;

	/**
	 * Leaves every counter at zero; callers fill the object through the setters.
	 */
	public IPStatsInfo() {}

	public void setTotal(int total) {
		ips_total = total;
	}
	
	public int getTotal() {
		return ips_total;
	}
	
	
	public void setBadsum(int badsum) {
		ips_badsum = badsum;
	}

	public int getBadsum() {
		return ips_badsum;
	}

	
	public void setFragments(int fragments) {
		ips_fragments = fragments;
	}
	public int getFragments() {
		return ips_fragments;
	}
	
		
	public void setForward(int forward) {
		ips_forward = forward;
	}
	
	public int getForward() {
		return ips_forward;
	}
	
	public void setTooShort(int tooshort) {
		ips_tooshort = tooshort;
	}
	
	public int getTooShort() {
		return ips_tooshort;
	}
	
	public void setTooSmall(int toosmall) {
		ips_toosmall = toosmall;
	}
	
	public int getTooSmall() {
		return ips_toosmall;
	}
	
	public void setBadHLen(int badhlen) {
		ips_badhlen = badhlen;
	}
	
	public int getBadHLen() {
		return ips_badhlen;
	}
		
	public void setBadlen(int badlen) {
		ips_badlen = badlen;
	}
	
	public int getBadlen() {
		return ips_badlen;
	}
	
	public void setFragDropped(int fragdropped) {
		ips_fragdropped = fragdropped;
	}
	
	public int getFragDropped() {
		return ips_fragdropped;
	}
	
	public void setFragTimeout(int fragtimeout) {
		ips_fragtimeout = fragtimeout;
	}

	public int getFragTimeout() {
		return ips_fragtimeout;
	}
		
	public void setFastforward(int fastforward) {
		ips_fastforward = fastforward;
	}
	
	public int getFastforward() {
		return ips_fastforward;
	}
	
	public void setCantforward(int cantforward) {
		ips_cantforward = cantforward;
	}
	
	public int getCantforward() {
		return ips_cantforward;
	}
	
	public void setRedirectsent(int redirectsent) {
		ips_redirectsent = redirectsent;
	}
	
	public int getRedirectsent() {
		return ips_redirectsent;
	}
		
	public void setNoProto(int noproto) {
		ips_noproto = noproto;
	}
	
	public int getNoProto() {
		return ips_noproto;
	}
        
        /**
         * The matching getter is spelled getdelivered, with a lowercase d.
         */
        public void setDelivered( int delivered ){
                ips_delivered = delivered;
        }
        
	public int getdelivered() {
		return ips_delivered;
	}
	
	public void setLocalout(int localout) {
		ips_localout = localout;
	}
	
	public int getLocalout() {
		return ips_localout;
	}
	
	public void setOdropped(int odropped) {
		ips_odropped = odropped;
	}
	
	public int getOdropped() {
		return ips_odropped;
	}
	
	public void setReassembled(int reassembled) {
		ips_reassembled = reassembled;
	}
	
	public int getReassembled() {
		return ips_reassembled;
	}
		
	public void setFragmented(int fragmented) {
		ips_fragmented = fragmented;
	}

	public int getFragmented() {
		return ips_fragmented;
	}
	
	public void setOfragments(int ofragments) {
		ips_ofragments = ofragments;
	}
	
	public int getOfragments() {
		return ips_ofragments;
	}
	
	public void setCantfrag(int cantfrag) {
		ips_cantfrag = cantfrag;
	}
	
	public int getCantfrag() {
		return ips_cantfrag;
	}
		
	public void setBadoptions(int badoptions) {
		ips_badoptions = badoptions;
	}
	
	public int getBadoptions() {
		return ips_badoptions;
	}
	
	public void setNoRoute(int noroute) {
		ips_noroute = noroute;
	}
	
	public int getNoRoute() {
		return ips_noroute;
	}
	
	public void setBadvers(int badvers) {
		ips_badvers = badvers;
	}
	
	public int getBadvers() {
		return ips_badvers;
	}	
	
	public void setRawout(int rawout) {
		ips_rawout = rawout;
	}
	
	public int getRawout() {
		return ips_rawout;
	}
	
	public void setToolong(int toolong) {
		ips_toolong = toolong;
	}
	
	public int getToolong() {
		return ips_toolong;
	}
        
        public void setNotmember( int notmember ){
                ips_notmember = notmember;
        }
        
        public int getNotmember() {
                return ips_notmember;
        }
	
	/**
	 * The three queue-full drop counters sit outside the ips_ group and are not part of getError.
	 */
	public void setQosQFullDropped(int qosqfulldropped) {
		qosqFullDropped = qosqfulldropped;
	}
	
	public int getQosQFullDropped() {
		return qosqFullDropped;
	}
		
	public void setEthQFullDropped(int ethqfulldropped) {
		etherqFullDropped = ethqfulldropped;
	}
		
	public int getEthQFullDropped() {
		return etherqFullDropped;
	}
		
	public void setIpcQFullDropped(int ipcqfulldropped) {
		ipcqFullDropped = ipcqfulldropped;
	}
	
	public int getIpcQFullDropped() {
		return ipcqFullDropped;
	}	
        /**
         * Sums ips_badsum, ips_tooshort, ips_badhlen, ips_cantforward and ips_badlen: values 2, 1,
         * 0, 4 and 3 give 10. Counters such as ips_toosmall, ips_fragdropped and ips_noroute are
         * left out, and the int sum wraps if it passes Integer.MAX_VALUE.
         */
        public int getError(){
            return ips_badsum + ips_tooshort + ips_badhlen + ips_cantforward + ips_badlen;
        }
}
