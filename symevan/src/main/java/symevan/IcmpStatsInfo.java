/*
 * Carries ICMP counters: scalar counts plus two 19-slot histograms, icps_inhist and icps_outhist,
 * indexed by ICMP type number. The private type constants serve as indices, so getDstUnreachsIn
 * reads slot 3 of the incoming array and getEchosOut reads slot 8 of the outgoing one. Totals are
 * derived on demand: messages in or out are the matching error count plus the sum of every slot of
 * that histogram.
 */
package symevan;

public class IcmpStatsInfo {

	/**
	 * Highest type index kept; each histogram holds NM_ICMP_MAXTYPE + 1 slots, for types 0 to 18.
	 */
	public static final short NM_ICMP_MAXTYPE = 18;

	private static final short	ICMP_ECHOREPLY =		0;			// echo reply 
	private static final short 	ICMP_UNREACH = 			3;			// dest unreachable, codes: 
	private static final short 	ICMP_SOURCEQUENCH = 	4;			// packet lost, slow down 
	private static final short 	ICMP_REDIRECT = 		5;			// shorter route, codes: 
	private static final short 	ICMP_ECHO = 			8;			// echo service 
	private static final short 	ICMP_TIMXCEED = 		11;			// time exceeded, code: 

	private int icps_error;            /* # of calls to icmp_error */
	private int icps_oldshort;         /* no error 'cuz old ip too short */
	private int icps_oldicmp;          /* no error 'cuz old was icmp */

	private int icps_outhist[] = new int[NM_ICMP_MAXTYPE+1];  /* 19 */

	private int icps_badcode;          /* ICMP_FORWARD,  code too big */
	private int icps_tooshort;         /* ICMP_FORWARD,  packet too short */
	private int icps_checksum;         /* ICMP_FORWARD,  bad checksum */
	private int icps_badlen;           /* ICMP_FORWARD,  bad length */
	private int icps_reflect;          /* number of responses */

	private int icps_inhist[] = new int[NM_ICMP_MAXTYPE+1];     /* 19 */

	private int icps_bmcastecho;       /* b/mcast echo requests dropped */
	private int icps_bmcasttstamp;     /* b/mcast tstamp requests dropped */

	
	public IcmpStatsInfo() {}

	public void setError(int error) {
		icps_error = error;
	}
	
	public int getError() {
		return icps_error;
	}
	
	public void setOldShort(int oldshort) {
		icps_oldshort = oldshort;
	}
	
	public int getOldShort() {
		return icps_oldshort;
	}
	
	public void setOldIcmp(int oldicmp) {
		icps_oldicmp = oldicmp;
	}

	public int getOldIcmp() {
		return icps_oldicmp;
	}
	
	/**
	 * The index is the ICMP type and must be 0 to NM_ICMP_MAXTYPE; any other value throws
	 * ArrayIndexOutOfBoundsException. setInHist follows the same rule.
	 */
	public void setOutHist(int outhist, int index) {
		icps_outhist[index] = outhist;
	}
	
	/**
	 * Returns the field's own array, not a copy, so writes through it change this object;
	 * getInHist behaves the same.
	 */
	public int[] getOutHist() {
		return icps_outhist;
	}
		
	public void setBadcode(int badcode) {
		icps_badcode = badcode;
	}
	
	public int getBadcode() {
		return icps_badcode;
	}
	

	public void setTooShort(int tooshort) {
		icps_tooshort = tooshort;
	}
	
	public int getTooShort() {
		return icps_tooshort;
	}
	
	public void setChecksum(int checksum) {
		icps_checksum = checksum;
	}
	
	public int getChecksum() {
		return icps_checksum;
	}
	
	public void setbadlen(int badlen) {
		icps_badlen = badlen;
	}
	
	public int getBadlen() {
		return icps_badlen;
	}
	
	public void setReflect(int reflect) {
		icps_reflect = reflect;
	}
	
	public int getReflect() {
		return icps_reflect;
	}
	
	public void setInHist(int inhist, int index) {
		icps_inhist[index] = inhist;
	}
		
	public int[] getInHist() {
		return icps_inhist;
	}
		
	
	public void setBMcastEcho(int bmcastecho) {
		icps_bmcastecho = bmcastecho;
	}
	
	public int getBMCastEcho() {
		return icps_bmcastecho;
	}
	
	public void setBMcastTstamp(int bmcasttstamp) {
		icps_bmcasttstamp =	bmcasttstamp;
	}
	
	public int getBMCastTstamp() {
		return icps_bmcasttstamp;
	}
        
        /**
         * Adds getErrorsIn to all 19 incoming slots: errors 2 with slots 0, 3 and 8 holding 5, 1
         * and 5 and the rest zero give 13. icps_reflect, icps_error and the broadcast counters are
         * not included.
         */
        public int getMessagesIn(){
            int iTotal = getErrorsIn();
            for (int i = 0; i <= NM_ICMP_MAXTYPE; i++)
                iTotal += icps_inhist[i];
            return iTotal;
        }
        
        /**
         * Sums the four counters whose field comments mark them ICMP_FORWARD.
         */
        public int getErrorsIn(){
            return icps_badcode + icps_tooshort + icps_checksum + icps_badlen;
        }
        
        public int getDstUnreachsIn(){
            return( icps_inhist[ICMP_UNREACH] );
        }
        
        public int getTimeExcdsIn(){
            return( icps_inhist[ICMP_TIMXCEED] );
        }
        
        public int getSrcQuenchesIn(){
            return( icps_inhist[ICMP_SOURCEQUENCH] );
        }
        
        public int getRedirectsIn(){
            return( icps_inhist[ICMP_REDIRECT] );
        }
        
        
        public int getEchosIn(){
            return( icps_inhist[ICMP_ECHO] );
        }
        
        public int getEchoRepsIn(){
            return( icps_inhist[ICMP_ECHOREPLY] );
        }
        
        public int getMessagesOut(){
            int iTotal = getErrorsOut();
            for (int i = 0; i <= NM_ICMP_MAXTYPE; i++)
                iTotal += icps_outhist[i];
            return iTotal;
        }

        /**
         * Only icps_oldshort and icps_oldicmp count as outgoing errors; icps_error is kept apart
         * and is not part of getMessagesOut.
         */
        public int getErrorsOut(){
            return icps_oldshort + icps_oldicmp;
        }

        public int getDstUnreachsOut(){
            return( icps_outhist[ICMP_UNREACH] );
        }
        
        public int getTimeExcdsOut(){
            return( icps_outhist[ICMP_TIMXCEED] );
        }
        
        public int getSrcQuenchesOut(){
            return( icps_outhist[ICMP_SOURCEQUENCH] );
        }
        
        public int getRedirectsOut(){
            return( icps_outhist[ICMP_REDIRECT] );
        }
        
        
        public int getEchosOut(){
            return( icps_outhist[ICMP_ECHO] );
        }
        
        public int getEchoRepsOut(){
            return( icps_outhist[ICMP_ECHOREPLY] );
        }
	
}
