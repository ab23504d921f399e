package obmelor;

import symevan.WANSetupException;

public class WANSetupExceptionString
		extends WANSetupException
{

	public WANSetupExceptionString ()
		{
		}

	public static String
			getDescription (int errCode)
		{
		switch (errCode)
			{
			case 1:
				return new String ("Error: WAN Protocol not configured ");
			case 2001:
				return new String ("Error: Connnection already exists ");
			case 2002:
				return new String ("Error: Maximum PVC's configured ");
			case 2003:
				return new String ("Error: PVC open failed ");
			case 2004:
				return new String ("Error: Update MIB failed");
			case 2005:
				return new String ("Error: PVC already exists");
			case 2006:
				return new String ("Error: ");
			case 2007:
				return new String ("Error: Invalid encapsulation ");
			case 2008:
				return new String ("Error: PVC not configured ");
			case 2009:
				return new String ("Error: Invalid bridge group interface ");
			case 2010:
				return new String ("Error: Bridge group has no ATM interface ");
			case 2011:
				return new String ("Error: Bridge group list port failed");
			case 2012:
				return new String ("Error: Bridge not configured ");
			case 2013:
				return new String ("Error: Bridge config info list entry failed");
			case 2014:
				return new String ("Error: Routed Bridge not configured ");
			case 2015:
				return new String ("Error: Failed to get WAN info");
			case 2016:
				return new String ("Error:  Failed to get MER config info");
			case 2017:
				return new String ("Error: IPOA config info list entry failed\t ");
			case 2018:
				return new String ("Error: Unable to get NAT interface ");
			case 2019:
				return new String ("Error: IPOA not configured\t ");
			case 2020:
				return new String ("Error: PPPOA config list profile failed ");
			case 2021:
				return new String ("Error: PPPOA not configured ");
			case 2022:
				return new String ("Error: PPPOE config list profile failed ");
			case 2023:
				return new String ("Error: PPPOE not configured ");
			case 2024:
				return new String ("Error: Unknown VPI VCI ");
			case 2025:
				return new String ("Error: Failed to get Relay info ");
			case 2026:
				return new String ("Error: Encapsulation not configured for Voice PVC");
			default:
				return new String ("Error: Unknown WAN Exception " + errCode);
			}
		}
	}
