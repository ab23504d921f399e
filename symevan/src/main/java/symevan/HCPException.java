/*
 * Defines the checked exception that carries a numeric error code and a matching text for socket,
 * file, header, session and argument failures. The int constructor stores the code in errCode and
 * picks errStr from a switch over the short constants declared here. Callers read the code back
 * through getErrorCode(). Codes run from 100 to 138, with 0 meaning success.
 */
package symevan;

/**
* This class is the standard exception . Value in getErrorCode() can
* be one of these :
* <table cellpadding="2" cellspacing="2">
<pre>
<tr><th>ERROR CODE</th><th>DESCRIPTION</th></tr>
<tr><td>100</td><td>HCP_RETCODE_ERROR</td></tr>
<tr><td>101</td><td>HCP_FIELD_ERROR</td></tr>
<tr><td>102</td><td>** Got a wrong sequence number</td></tr>
<tr><td>103</td><td>HCP_MODEMREBOOT_ERROR</td></tr>
<tr><td>104</td><td>HCP_FLASHSAVE_ERROR</td></tr>
<tr><td>105</td><td>**General Socket Error</td></tr>
<tr><td>106</td><td>**Got Timeout Error</td></tr>
<tr><td>107</td><td>**Received a socket with invalid address.</td></tr>
<tr><td>108</td><td>Unable to read file</td></tr>
<tr><td>109</td><td>HCP Server rejected the packet. Possible size/format mismatch!</td></tr>
<tr><td>110</td><td>HCP_ERRCODE_HCPHEADER_PACKET_LEN_INVALID</td></tr>
<tr><td>111</td><td>HCP_ERRCODE_HCPHEADER_HOST_ID_INVALID</td></tr>
<tr><td>112</td><td>HCP_ERRCODE_HCPHEADER_DEVICE_ID_INVALID</td></tr>
<tr><td>113</td><td>HCP_ERRCODE_HCPHEADER_VERSION_INVALID</td></tr>
<tr><td>114</td><td>HCP_ERRCODE_HCPHEADER_CMD_IX_INVALID</td></tr>
<tr><td>115</td><td>HCP_ERRCODE_HCPHEADER_ARG1_IX_INVALID</td></tr>
<tr><td>116</td><td>HCP_ERRCODE_HCPHEADER_INPUT_DATA_SIZE_INVALID</td></tr>
<tr><td>117</td><td>HCP_ERRCODE_ADMIN_LOGIN_REQUIRED</td></tr>
<tr><td>118</td><td>HCP_ERRCODE_SESSION_TIMEOUT</td></tr>
<tr><td>119</td><td>HCP_ERRCODE_SESSION_ALREADY_OPEN</td></tr>
<tr><td>120</td><td>HCP_ERRCODE_SESSION_MISMATCH</td></tr>
<tr><td>121</td><td>HCP_ERRCODE_OUT_OF_TIMER</td></tr>
<tr><td>122</td><td>Invalid format</td></tr>
<tr><td>123</td><td>Invalid number of arguments</td></tr>
<tr><td>124</td><td>Invalid Encapsulation</td></tr>
<tr><td>125</td><td>Invalid annex type</td></tr>
</pre>
	</table>
*/

public class HCPException extends Exception
{
	// Standard error codes

	public static final short HCP_ERRCODE_SUCCESS 					=		0;
	/**
	 * Each error code below is 100 or higher, so none can clash with the success value 0 above.
	 */
	public static final short HCP_RETCODE_ERROR 					=	  100;
	public static final short HCP_FIELD_ERROR 						=	  101;
	public static final short HCP_WRONG_SEQNUM_ERROR  				=     102;
	public static final short HCP_MODEMREBOOT_ERROR  				= 	  103;
	public static final short HCP_FLASHSAVE_ERROR  					=     104;
	public static final short SKT_GENERAL_ERROR 					=     105;
	public static final short SKT_TIMEOUT_ERROR 					=     106;
	public static final short UDP_RCVD_INVLD_ADDRESS_ERROR 			=     107;
	public static final short HCP_FILE_READ_ERROR 					=     108;
	public static final short HCP_NACK_FROM_HCPSERVER				=	  109;

	// HCP server header and session errors

	public static final short HCP_ERRCODE_HCPHEADER_PACKET_LEN_INVALID 	=	110;
 	public static final short HCP_ERRCODE_HCPHEADER_HOST_ID_INVALID    	=	111;
 	public static final short HCP_ERRCODE_HCPHEADER_DEVICE_ID_INVALID      		=   112;
 	public static final short HCP_ERRCODE_HCPHEADER_VERSION_INVALID        		=   113;
 	public static final short HCP_ERRCODE_HCPHEADER_CMD_IX_INVALID         		=   114;
 	public static final short HCP_ERRCODE_HCPHEADER_ARG1_IX_INVALID        		=   115;
 	public static final short HCP_ERRCODE_HCPHEADER_INPUT_DATA_SIZE_INVALID    	=   116;
 	public static final short HCP_ERRCODE_ADMIN_LOGIN_REQUIRED           		=   117;  
 	public static final short HCP_ERRCODE_SESSION_TIMEOUT              			=   118;
 	public static final short HCP_ERRCODE_SESSION_ALREADY_OPEN             		=   119;
 	public static final short HCP_ERRCODE_SESSION_MISMATCH                 		=   120;
 	public static final short HCP_ERRCODE_OUT_OF_TIMER						  	=   121;

	/**
	 * Codes 122 to 125 each have their own case with a readable text in the int constructor.
	 */
	public static final short HCP_ERRCODE_INVALID_FORMAT					  =   122;
	public static final short HCP_ERRCODE_INVALID_NUM_ARGS					  =   123;
	public static final short HCP_ERRCODE_INVALID_ENCAPSULATION               =   124;
	public static final short HCP_ERRCODE_INVALID_ANNEX_TYPE                  =   125;

	/**
	 * Codes 126 to 138 have no case in the int constructor, so they take the default text. For
	 * example, 130 yields "HCP: **Unknown Exception:130".
	 */
	public static final short HCP_ERRCODE_INVALID_VPI					  	  =   126;
	public static final short HCP_ERRCODE_INVALID_VCI					  	  =   127;
	public static final short HCP_ERRCODE_INVALID_PROTOCOL					  =   128;

	public static final short HCP_ERRCODE_INVALID_NAT_STATUS			      =   129;	
	public static final short HCP_ERRCODE_INVALID_WAN_DHCP_STATUS			=	130;
	public static final short HCP_ERRCODE_INVALID_AUTHENTICATION			=	131;
	public static final short HCP_ERRCODE_INVALID_DIALINGMODE			    =	132;
	public static final short HCP_ERRCODE_INVALID_IDLETIMEOUT		       	=	133;
	public static final short HCP_ERRCODE_INVALID_ETH_DHCP_STATUS			=	134;
	public static final short HCP_ERRCODE_INVALID_USB_DHCP_STATUS			=	135;

	public static final short HCP_ERRCODE_INVALID_ETH_USB_BRIDGE_STATUS		=	136;
	public static final short HCP_ERRCODE_INVALID_ETH_DHCP_LEASEDAYS		=	137;
	public static final short HCP_ERRCODE_INVALID_USB_DHCP_LEASEDAYS		=   138;
	
	/**
	 * Only the int constructor sets errCode. The other two constructors leave it at 0, which
	 * equals HCP_ERRCODE_SUCCESS.
	 */
	public int errCode;
	/**
	 * errStr stays null unless the int constructor ran. The text given to the String constructor
	 * is kept by Exception and read with getMessage(), not stored here.
	 */
	public String errStr;
	
	public HCPException()
	{
		super();
	}
	
	/**
	 * After this constructor, getErrorCode() returns 0, so a caller that checks only the code
	 * cannot tell this exception from success.
	 */
	public HCPException(String errorDesc)
	{
		super(errorDesc);
	}
	
	/**
	 * super() is called implicitly here, so getMessage() returns null and the readable text lives
	 * only in errStr. The parameter is an int, so values outside the short range are accepted and
	 * end in the default branch.
	 */
	public HCPException(int code)
	{
		errCode = code;
		// Each case label is a short compile-time constant widened to int. Two constants with the
		// same value in this switch would fail to compile, so any new code needs a distinct value.
		switch(errCode)
		{
			case HCP_ERRCODE_INVALID_ANNEX_TYPE:
				errStr = "Invalid annex type";
				break;
			case HCP_ERRCODE_INVALID_ENCAPSULATION:
				errStr = "Invalid Encapsulation";
				break;
			case HCP_ERRCODE_INVALID_NUM_ARGS:
				errStr = "Invalid number of arguments";
				break;
			case HCP_ERRCODE_INVALID_FORMAT:
				errStr = "Invalid format";
				break;
			// Passing 0 still builds an exception, with errStr set to "SUCCESS".
			case HCP_ERRCODE_SUCCESS:
				errStr="SUCCESS";
				break;
			case HCP_RETCODE_ERROR:
				errStr = "HCP_RETCODE_ERROR";
				break;
			case HCP_FIELD_ERROR:
				errStr = "HCP_FIELD_ERROR";
				break;
			case HCP_MODEMREBOOT_ERROR:
				errStr = "HCP_MODEMREBOOT_ERROR";
				break;
			case HCP_FLASHSAVE_ERROR:
				errStr = "HCP_FLASHSAVE_ERROR";
				break;
			case SKT_GENERAL_ERROR:
				errStr = "**General Socket Error";
				break;
			case SKT_TIMEOUT_ERROR:
				errStr = "**Got Timeout Error";
				break;
			case UDP_RCVD_INVLD_ADDRESS_ERROR:
				errStr = "**Received a socket with invalid address.";
				break;
			case HCP_ERRCODE_HCPHEADER_PACKET_LEN_INVALID:
				errStr = "HCP_ERRCODE_HCPHEADER_PACKET_LEN_INVALID";
				break;
			case HCP_ERRCODE_HCPHEADER_HOST_ID_INVALID:
				errStr = "HCP_ERRCODE_HCPHEADER_HOST_ID_INVALID";
				break;
			case HCP_ERRCODE_HCPHEADER_DEVICE_ID_INVALID:
				errStr = "HCP_ERRCODE_HCPHEADER_DEVICE_ID_INVALID";
				break;
			case HCP_ERRCODE_HCPHEADER_VERSION_INVALID:
				errStr = "HCP_ERRCODE_HCPHEADER_VERSION_INVALID";
				break;
			case HCP_ERRCODE_HCPHEADER_CMD_IX_INVALID:
				errStr = "HCP_ERRCODE_HCPHEADER_CMD_IX_INVALID";
				break;
			case HCP_ERRCODE_HCPHEADER_ARG1_IX_INVALID:
				errStr = "HCP_ERRCODE_HCPHEADER_ARG1_IX_INVALID";
				break;
			case HCP_ERRCODE_HCPHEADER_INPUT_DATA_SIZE_INVALID:
				errStr = "HCP_ERRCODE_HCPHEADER_INPUT_DATA_SIZE_INVALID";
				break;
			case HCP_ERRCODE_ADMIN_LOGIN_REQUIRED:
				errStr = "HCP_ERRCODE_ADMIN_LOGIN_REQUIRED";
				break;
			case HCP_ERRCODE_SESSION_TIMEOUT:
				errStr = "HCP_ERRCODE_SESSION_TIMEOUT";
				break;
			case HCP_ERRCODE_SESSION_ALREADY_OPEN:
				errStr = "HCP_ERRCODE_SESSION_ALREADY_OPEN";
				break;
			case HCP_ERRCODE_SESSION_MISMATCH:
				errStr = "HCP_ERRCODE_SESSION_MISMATCH";
				break;
			case HCP_ERRCODE_OUT_OF_TIMER:
				errStr = "HCP_ERRCODE_OUT_OF_TIMER";                  
				break;
			case HCP_WRONG_SEQNUM_ERROR:
				errStr = "** Got a wrong sequence number";
				break;
			case HCP_FILE_READ_ERROR:
				errStr = "Unable to read file";                  
				break;
			case HCP_NACK_FROM_HCPSERVER:
				errStr="HCP Server rejected the packet. Possible size/format mismatch!";
				break;

			// Any code without a case above reaches this branch. For example, 999 gives "HCP:
			// **Unknown Exception:999", and a negative code such as -1 gives "HCP: **Unknown
			// Exception:-1".
			default:
					errStr = "HCP: **Unknown Exception:" + errCode;
		}
			
	}
	
	/**
	 * Returns the stored int code, which is 0 for exceptions built without one.
	 */
	public int getErrorCode()
	{
		return errCode;
	}
}
