package symevan;

/**
 * <code>WanPvcInfo</code> class that contains PVC info
 */
public class WanPvcInfo
{
    /**
     * The constant groups reuse the same small numbers (NM_LLC, NM_AUTO, NM_ENABLE and NM_START
     * are all 1), so a value means something only for the field it belongs to. Compare each field
     * only against its own group.
     */
    public static final short NM_LLC = 1;
    public static final short NM_VC = 2;
    
    public static final short NM_AUTO = 1;
    public static final short NM_DIRECT = 2;
    
    public static final short NM_ENABLE = 1;
    public static final short NM_DISABLE = 0;
    
    public static final short NM_START = 1;
    public static final short NM_STOP = 0;   
    public static final short NM_RESTART = 2;    	
    
    public static final short SNDCP_ROUTEDBRIDGE 	= 1;
    public static final short SNDCP_IPOA			= 2; 	
    public static final short SNDCP_PPPOA			= 3; 		
    public static final short SNDCP_PPPOE		= 4;
    public static final short SNDCP_BRIDGE		= 5;
    public static final short SNDCP_MER			= 6;
    
    public static final short NM_PAP = 0x00;
    public static final short NM_CHAP = 0x01;    
    public static final short NM_MSCHAPV1 = 0x02;
    public static final short NM_MSCHAPV2 = 0x03;    
	       
    /**
     * These are the fixed lengths of the byte-array fields, and every setter passes its new array
     * through Utils.resizeByteArray with the matching length. The IP address and netmask share 21,
     * and the user name and password share 81.
     */
    public static final short SL_ACIFNAME = 17;
    public static final short SL_AUCWANIPADDR = 21;
    public static final short SL_AUCWANNETMASKNAME = 21;
    public static final short SL_AUUSERNAME = 81;
    public static final short SL_AUCPASSWORD = 81;
    public static final short STATUS_SIZE = 20;
	     	 
    short uiVpi;

    short uiVci;

    short iFlowType;

    short iSerType;

    int ulPcr;

    int ulScr;

    int ulBurstSize;

    int ulCdvt;

    int  bVccExist;

    short iEncap;

    short iDhcpFlag;

    short iNat;

    short iSndcpComp;

    byte cProfileId;

    /**
     * The field initialisers give a new instance zero-filled arrays of these lengths, so the
     * getters return non-null arrays before any setter has run.
     */
    byte[] acIfName = new byte[SL_ACIFNAME];


    byte[] aucWanIPAddr = new byte[SL_AUCWANIPADDR];

    byte[] aucWanNetmask = new byte[SL_AUCWANNETMASKNAME];

    byte[] aucUserName = new byte[SL_AUUSERNAME];

    byte[] aucPassword = new byte[SL_AUCPASSWORD];

    short iPadding;

    int ulAuthProto;

    short iMSChap;

    short iMode;

    byte[] acStatus = new byte[STATUS_SIZE];

    int lIdleTime;
    
    public WanPvcInfo()
    {
        super();
    }
    
	/**
       * @return the VPI value for the PVC
       */
    public short getVpi()
    {
    	return uiVpi;
    }
   /**
       * Set the vpi value for PVC
       * @param aVpi VPI value for PVC
       */
    public void setVpi(short aVpi)
    {
    	uiVpi = aVpi;
    }
   /**
       * @return the VCI value for the PVC
       */
    public short getVci()
    {
    	return uiVci;
    }
   /**
       * Set the VCI  value for PVC
       * @param aVci VCI value for PVC
       */
    public void setVci(short aVci)
    {
    	uiVci = aVci;
    }
   /**
       * @return the the FlowType value for the PVC
       */
    public short getFlowType()
    {
    	return iFlowType;
    }
   /**
       * Set the FlowType value for PVC
       * @param aFlowType FlowType value for PVC
       */
    public void setFlowType(short aFlowType)
    {
    		iFlowType = aFlowType;
    }
  
 /**
       * @return the SerType value for the PVC
       */
    public short getSerType()
    {
    		return iSerType;
    }
   /**
       * Set the SerType value for PVC
       * @param aSerType SerType value for PVC
       */
    public void setSerType(short aSerType)
    {
    		iSerType = aSerType;
    }       

    public String getEncapStr()
    {
    		String sRet;

            // iEncap starts at 0, which matches neither NM_LLC nor NM_VC, so an instance whose
            // encapsulation was never set reports "UNKNOWN".
            switch(iEncap)
            {
                case NM_LLC:         
                    sRet = "LLC";
                    break;
                case NM_VC:         
                    sRet = "VC";
                    break;                
                default:
                    sRet = "UNKNOWN";
                    break;
            }

	    return sRet;
    }
   /**
       * @return the Encap value for the PVC
       */
    public int getEncap()
    {
    		return iEncap;
    }
   /**
       * Set the Encap value for PVC
       * @param aEncap Encapulation value for PVC
       */
    public void setEncap(short aEncap)
    {
    		iEncap = aEncap;
    }
   /**
       * Set the Encap value for PVC
       * @param aEncap Encapulation value for PVC
       */
    public void setEncapStr(String aEncap)
    {
    		// Any value other than "LLC", including an empty or misspelled one, selects NM_VC. A
    		// null argument throws NullPointerException.
    		if(aEncap.equalsIgnoreCase("LLC"))
    			iEncap = NM_LLC;
    		else
    			iEncap = NM_VC;
    }

   /**
	*@return true if DHCP is enabled
       */
    public boolean isDhcpEnabled()
    {
    		// Only exactly NM_ENABLE counts as enabled. The default of 0 equals NM_DISABLE, so
    		// DHCP reads as off until it is set.
    		if(iDhcpFlag == NM_ENABLE)
    			return true;
    		else
    			return false;
    }
   /**
       * Set the Enable Dhcp flag for PVC
       * @param bEnableDhcp true if DHCP is enabled
       */
    public void setEnableDhcpFlag(boolean bEnableDhcp)
    {
    		if(bEnableDhcp)
    			iDhcpFlag = NM_ENABLE;
    		else
    			iDhcpFlag = NM_DISABLE;
    }    
        
   /**
	*@return true if NAT is enabled
       */
    public boolean isNATEnabled()
    {
    		// Only exactly NM_ENABLE counts as enabled. The default of 0 equals NM_DISABLE, so NAT
    		// reads as off until it is set.
    		if(iNat == NM_ENABLE)
    			return true;
    		else
    			return false;
    }
   /**
       * Set the Nat flag for PVC
       * @param bNAT true if NAT is enabled
       */
    public void setNat(boolean bNAT)
    {
    		if(bNAT)
    			iNat = NM_ENABLE;
    		else
    			iNat = NM_DISABLE;
    }
  /**
        @return the Sndcp compression string for with tis pvc
     */
    public String getSndcpCompStr()
    {
	    	String sRet;
		    
            // iSndcpComp starts at 0, which is outside the 1 to 6 range of the SNDCP constants, so
            // an unset instance reports "UNKNOWN".
            switch(iSndcpComp)
            {
                case SNDCP_ROUTEDBRIDGE:
                    sRet = "ROUTED_BRIDGE";
                    break;
                case SNDCP_IPOA:
                    sRet = "IPOA";
                    break;
                case SNDCP_PPPOA:
                    sRet = "PPPOA";
                    break;                    
                case SNDCP_PPPOE:
                    sRet = "PPPOE";
                    break;
                case SNDCP_BRIDGE:
                    sRet = "BRIDGE";
                    break;
                case SNDCP_MER:
                    sRet = "MER";
                    break;
                default:
                    sRet = "UNKNOWN";
                    break;
            }

	    return sRet;
    }
  /**
        @return the Sndcp for with tis pvc
     */
    public int getSndcpComp()
    {
    		return iSndcpComp;
    }
   /**
       * Set the Type of compression used for PVC
       * @param aSndcpComp Type of compression for PVC
       */
    public void setSndcpComp(short aSndcpComp)
    {
    		iSndcpComp = aSndcpComp;
    }
   /**
       * Set the Type of compression used for PVC
       * @param aSndcpComp Type of compression for PVC
       */
    public void setSndcpCompStr(String aSndcpComp)
    {
    		// A name matching none of the six leaves iSndcpComp as it was, unlike setEncapStr,
    		// which falls back to VC. A null argument throws NullPointerException.
    		if(aSndcpComp.equalsIgnoreCase("PPPOE"))
    			iSndcpComp = SNDCP_PPPOE;
    		else if(aSndcpComp.equalsIgnoreCase("PPPOA"))
    			iSndcpComp = SNDCP_PPPOA;
    		else if(aSndcpComp.equalsIgnoreCase("MER"))
    			iSndcpComp = SNDCP_MER;
    		else if(aSndcpComp.equalsIgnoreCase("BRIDGE"))
    			iSndcpComp = SNDCP_BRIDGE;
    		else if(aSndcpComp.equalsIgnoreCase("ROUTED_BRIDGE"))
    			iSndcpComp = SNDCP_ROUTEDBRIDGE;
    		else if(aSndcpComp.equalsIgnoreCase("IPOA"))
    			iSndcpComp = SNDCP_IPOA;
    			
    }
    
   /**
       * @return the Padding flag  for the PVC
       */
    public short getPadding()
    {
    		return iPadding;
    }
   /**
       * Set the Padding  for PVC
       * @param aPadding for PVC
       */
    public void setPadding(short aPadding)
    {
    		iPadding = aPadding;
    }
   
   /**
       * @return the MSChap value for the PVC
       */
    public short getMSChap()
    {
    		return iMSChap;
    }
   /**
       * Set the MSChap for PVC
       * @param aMSChap MSChap value for PVC
       */
    public void setMSChap(short aMSChap)
    {
    		iMSChap = aMSChap;
    }

   
   /**
       * @return the Mode for the PVC
       */
    public short getMode()
    {
    		return iMode;
    }
    
    public String getModeStr() 
    {
	    String retStr;
		    
	    // iMode starts at 0, matching neither NM_AUTO nor NM_DIRECT, so an unset instance reports
	    // "UNKNOWN".
	    switch(iMode) 
            {
                case NM_AUTO:
                    retStr = "AUTO";
                    break;
                case NM_DIRECT:
                    retStr = "DIRECT";
                    break;
                default:
                    retStr = "UNKNOWN";
                    break;
            }

	    return retStr;
    }	    
   
   /**
       * Set the Mode for PVC
       * @param aMode Mode value for PVC
       */
    public void setMode(short aMode)
    {
    		iMode = aMode;
    }
  /**
       * Set the Mode for PVC
       * @param aMode Mode name for PVC
       */
    public void setModeStr(String aMode)
    {
    		Utils.println("in setModeStr-modeStr <"+aMode+">");
    		// An unrecognised name leaves iMode unchanged. A null name is logged above and then
    		// throws NullPointerException here.
    		if(aMode.equalsIgnoreCase("AUTO"))
    			iMode = NM_AUTO;
    		else if(aMode.equalsIgnoreCase("DIRECT"))
    			iMode = NM_DIRECT;
    			
    			// This runs on every path, not only after the DIRECT branch, so it also logs the
    			// unchanged mode when the name was not recognised.
    			Utils.println("in setModeStr-iMode <"+iMode+">");
    }
        
    public int getPcr()
    {
    			return ulPcr;
    }
    
   /**
       * Set the Pcr for PVC
       * @param aPcr Pcr value for PVC
       */
    public void setPcr(int aPcr)
    {
    		ulPcr = aPcr;
    		
    }
    
    public int getScr()
    {
    			return ulScr;
    }
   /**
       * Set the Scr for PVC
       * @param aScr Scr value for PVC
       */
    public void setScr(int aScr)
    {
    		ulScr = aScr;
    		
    }

    public int getBurstSize()
    {
    			return ulBurstSize;
    }
   /**
       * Set the BurstSize for PVC
       * @param aBurstSize BurstSize value for PVC
       */
    public void setBurstSize(int aBurstSize)
    {
    		ulBurstSize = aBurstSize;
    		
    }
    
    public int getCdvt()
    {
    			return ulCdvt;
    }
    
   /**
       * Set the Cdvt for PVC
       * @param aCdvt Cdvt value for PVC
       */
    public void setCdvt(int aCdvt)
    {
    		ulCdvt = aCdvt;
    		
    }
    
   public int getVccExist()
   {
   		return bVccExist;
   }
    /**
       * Set the bVccExist for PVC
       * @param aVccExist VccExist value for PVC
       */
    public void setVccExist(int aVccExist)
    {
    		bVccExist = aVccExist;
    		
    }
    
    public int getAuthProto()
    {
    		return ulAuthProto;
    }    

   /**
       * Set the Auth Protocol used for PVC
       * @param aAuthProto Auth Protocol value for PVC
       */
    public void setAuthProto(int aAuthProto)
    {
    		ulAuthProto = aAuthProto;
    }
   /**
       * Set the Auth Protocol used for PVC; anything but "PAP" selects CHAP
       * @param aAuthProtoStr Auth Protocol name for PVC
       */
    public void setAuthProtoStr(String aAuthProtoStr)
    {
    		// This never yields NM_MSCHAPV1 or NM_MSCHAPV2; those values can only be set through
    		// setAuthProto, yet getAuthProtoStr still names them.
    		if(aAuthProtoStr.equalsIgnoreCase("PAP"))
    			ulAuthProto = NM_PAP;
    		else
    			ulAuthProto = NM_CHAP;
    
    }

    public String getAuthProtoStr()
    {
    		String sRet;
    
            // ulAuthProto starts at 0, which equals NM_PAP, so a fresh instance reports "PAP"
            // rather than "UNKNOWN".
            switch(ulAuthProto)
            {
                case NM_PAP:
                    sRet = "PAP";
                    break;
                case NM_CHAP:
                    sRet = "CHAP";
                    break;
                case NM_MSCHAPV1:
                    sRet = "MS CHAP V1";
                    break;                    
                case NM_MSCHAPV2:
                    sRet = "MS CHAP V2";
                    break;
               default:
                    sRet = "UNKNOWN";
                    break;
            }
    
	    return sRet;
    }    
       

    public int getIdleTime()
    {
    		return lIdleTime;
    }

    public String getIdleTimeStr()
    {
    		return Integer.toString(lIdleTime);
    }

    public void setIdleTime(int aIdleTime)
    {
    		lIdleTime = aIdleTime;    		
    }
    
    public void setIdleTimeStr(String aIdleTime)
    {
    		// Integer.parseInt throws NumberFormatException on a null, empty or non-numeric
    		// string, and lIdleTime then keeps its previous value.
    		lIdleTime = Integer.parseInt(aIdleTime);    		
    }
    
    public byte getProfileId()
    {
    		return cProfileId;
    } 
       
    public void setProfileId(byte aProfileId)
    {
    		cProfileId = aProfileId;
    }

    /**
     * This returns the stored array itself, not a copy, so a caller writing into it changes this
     * object. The same holds for every byte-array getter below.
     */
    public byte[] getIfName()
    {
    		return acIfName;
    } 
       
    public void setIfName(byte[] aIfName)
    {
    		acIfName = Utils.resizeByteArray(aIfName,SL_ACIFNAME);

    }        
        
    public byte[] getWanIPAddr()
    {
    		return aucWanIPAddr;
    } 
       
    public void setWanIPAddr(byte[] aWanIPAddr)
    {
    		aucWanIPAddr = Utils.resizeByteArray(aWanIPAddr,SL_AUCWANIPADDR);
    } 
    
    public byte[] getWanNetmask()
    {
    		return aucWanNetmask;
    } 
       
    public void setWanNetmask(byte[] aWanNetmask)
    {
    		aucWanNetmask = Utils.resizeByteArray(aWanNetmask,SL_AUCWANNETMASKNAME);
    } 
    
    public byte[] getUserName()
    {
    		return aucUserName;
    } 
       
    public void setUserName(byte[] aUserName)
    {
    		aucUserName = Utils.resizeByteArray(aUserName,SL_AUUSERNAME);
    } 
    
    public byte[] getPassword()
    {
    		return aucPassword;
    } 
       
    public void setPassword(byte[] aPassword)
    {
    		aucPassword = Utils.resizeByteArray(aPassword,SL_AUCPASSWORD);
    } 
    
    public byte[] getStatus()
    {
    		return acStatus;
    } 
       
    public void setStatus(byte[] aStatus)
    {
    		// a null status keeps the current one
    		if(aStatus != null)
    			acStatus = Utils.resizeByteArray(aStatus,STATUS_SIZE);
    		else
    			acStatus = Utils.resizeByteArray(acStatus,STATUS_SIZE);
    } 
       



}
