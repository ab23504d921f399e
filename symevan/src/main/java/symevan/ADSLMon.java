/*
 * Holds one decoded ADSL monitoring snapshot, filled field by field by ADSL.getMonitoringData.
 * Name and path fields are kept as raw 12-byte arrays and turned into strings by
 * Utils.makeStrFromArray only when read. Numeric setters take wider values and keep only the low
 * 32 or 16 bits.
 */
package symevan;

public class ADSLMon {
   
   /**
    * These arrays start as 12 zero bytes and are replaced, not filled, by the setters.
    */
   byte adslLinkStateName[] = new byte[12];
   byte adslModeName[] = new byte[12];
   int  ulAdslUSRateActual;
   byte USPathType[] = new byte[12];
   int ulAdslDSRateActual;
   byte DSPathType[] = new byte[12];
   int localCurAtten;
   int remoteCurAtten;
   int localCurSnr;
   int remoteCurSnr;
   int commonHEC;
   int numCRCErrors;
   int RTFirmwareVer;
   short localCurAttenHalf;
   short remoteCurAttenHalf;
   short ucAdslLinkState;
   
   public short GetAdslLinkState() {
      return ucAdslLinkState;
   }
   public String GetAdslLinkStateName() {
      return Utils.makeStrFromArray(adslLinkStateName);
   }
   public String GetAdslModeName() {
      return Utils.makeStrFromArray(adslModeName);
   }
   public int GetAdslUSRateActual() {
      return ulAdslUSRateActual;
   }
   public String GetUSPathType() {
      return Utils.makeStrFromArray(USPathType);
   }
   public int GetAdslDSRateActual() {
      return ulAdslDSRateActual;
   }
   public String GetDSPathType() {
      return Utils.makeStrFromArray(DSPathType);
   }
   public int GetLocalCurAtten() {
      return localCurAtten;
   }
   public short GetLocalCurAttenHalf() {
      return localCurAttenHalf;
   }
   public int GetRemoteCurAtten() {
      return remoteCurAtten;
   }
   public short GetRemoteCurAttenHalf() {
      return remoteCurAttenHalf;
   }
   public int GetLocalCurSnr() {
      return localCurSnr;
   }
   public int GetRemoteCurSnr() {
      return remoteCurSnr;
   }
   public int GetCommonHEC() {
      return commonHEC;
   }
   public int GetNumCRCErrors() {
      return numCRCErrors;
   }
   public int GetRTFirmwareVer() {
      return RTFirmwareVer;
   }
   
   public void SetAdslLinkState(short state) {
      ucAdslLinkState = state;
   }
   
   /**
    * This stores the given array itself, so a caller changing it afterwards changes what
    * GetAdslLinkStateName returns.
    */
   public void SetAdslLinkStateName(byte[] name) {
      adslLinkStateName = name;
   }
   
   public void SetAdslModeName(byte[] name) {
      adslModeName = name;
   }
   
   /**
    * This keeps the low 32 bits as a signed int, so a rate of 0x80000000L reads back from
    * GetAdslUSRateActual as Integer.MIN_VALUE.
    */
   public void SetAdslUSRateActual(long rate) {
      ulAdslUSRateActual = (int) (rate & 0xFFFFFFFFL);
   }            
   
   public void SetUSPathType(byte[] path) {
      USPathType = path;
   }
   
   public void SetAdslDSRateActual(long rate) {
      ulAdslDSRateActual = (int) (rate & 0xFFFFFFFFL);
   }
   
   public void SetDSPathType(byte[] pathType) {
      DSPathType = pathType;
   }
   
   public void SetLocalCurAtten(long currAtt) {
      localCurAtten = (int) (currAtt & 0xFFFFFFFFL);
   }
   
   /**
    * Only the low 16 bits are kept, so 0x12345 is stored as 0x2345 and 0xFFFF reads back as -1.
    */
   public void SetLocalCurAttenHalf(int attHalf) {
      localCurAttenHalf = (short) (attHalf & 0xffff);
   }
   
   public void SetRemoteCurAtten(long att) {
      remoteCurAtten = (int) (att & 0xFFFFFFFFL);
   }
   
   public void SetRemoteCurAttenHalf(int attHalf) {
      remoteCurAttenHalf = (short) (attHalf & 0xffff);
   }
   
   public void SetLocalCurSnr(long snr) {
      localCurSnr = (int) (snr & 0xFFFFFFFFL);
   }
   
   public void SetRemoteCurSnr(long snr) {
      remoteCurSnr = (int) (snr & 0xFFFFFFFFL);
   }
   
   public void SetCommonHEC(long hec) {
      commonHEC = (int) (hec & 0xFFFFFFFFL);
   }
   
   public void SetNumCRCErrors(long crc) {
      numCRCErrors = (int) (crc & 0xFFFFFFFFL);
   }
   
   public void SetRTFirmwareVer(long version) {
      RTFirmwareVer = (int) (version & 0xFFFFFFFFL);
   }
}
