/*
 * Shows a panel of IP, TCP, UDP and ICMP counters read from a device through an HCPCommand, with
 * Refresh and Close buttons. jbInit builds a fixed-coordinate layout in which every value label
 * starts with an "xxxxxxxxxx" placeholder, and the constructors only build it without fetching
 * data. refreshEthPanel sends four statistics commands, and only when all four succeed does it
 * write each counter into its value label through the matching setter. IOException and
 * StatisticsException failures raise an error dialog owned by mMF, while HCPException failures are
 * passed to the main frame's exception manager. The Refresh handler runs a refresh only while the
 * main frame is enabled, and Close disposes the owning StatisticsFrame and then calls enableButton
 * on the advanced panel.
 */
package obmelor;

import symevan.HCPCommand;
import symevan.HCPException;
import symevan.IPStatsInfo;
import symevan.IcmpStatsInfo;
import symevan.StatisticsException;
import symevan.TcpStatsInfo;
import symevan.UdpStatsInfo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class EthStatPanel extends JPanel
{
	/**
	 * Source of all four statistics queries; set once by the constructor and read only in
	 * refreshEthPanel.
	 */
	private HCPCommand mApi;
	/**
	 * Two-pixel line border in the desktop system colour, drawn around tcpipStatPanel;
	 * titledBorder1 below has an empty title and is drawn around this panel itself.
	 */
	private Border border1;
	private TitledBorder titledBorder1;
	/**
	 * Container for the four section panels and both buttons; it is the only child jbInit adds to
	 * this panel.
	 */
	private JPanel tcpipStatPanel = new JPanel();
	private JPanel ip_StatPanel = new JPanel();
	private JPanel tcp_StatPanel = new JPanel();
	private JPanel udp_StatPanel = new JPanel();
	private JPanel icmp_StatPanel = new JPanel();
	/**
	 * The ICMP IN and OUT sub-panels are nested inside icmp_StatPanel instead of sitting directly
	 * in tcpipStatPanel.
	 */
	private JPanel icmpIn_StatPanel = new JPanel();
	private JPanel icmpOut_StatPanel = new JPanel();
	private JLabel ipStatLabel = new JLabel();
	private JLabel tcpStatLabel = new JLabel();
	private JLabel udpStatLabel = new JLabel();
	private JLabel icmpStatLabel = new JLabel();
	private JLabel icmp_INLabel = new JLabel();
	private JLabel icmpOutLabel = new JLabel();
	/**
	 * Each caption label ending in "Label" holds fixed text, and its "_valLabel" partner holds the
	 * counter text; the value labels are the only state the getters below read.
	 */
	private JLabel ips_InRecevieLabel = new JLabel();
	private JLabel ips_InReceive_valLabel = new JLabel();
	private JLabel ips_InErrorLabel = new JLabel();
	private JLabel ips_InError_valLabel = new JLabel();
	private JLabel ips_UnknownProtosLabel = new JLabel();
	private JLabel ips_UnknownProtos_valLabel = new JLabel();
	private JLabel ips_OutRequestLabel = new JLabel();
	private JLabel ips_OutRequest_valLabel = new JLabel();
	private JLabel ips_OutDiscardsLabel = new JLabel();
	private JLabel ips_OutDiscards_valLabel = new JLabel();
	private JLabel ips_OutNoRoutesLabel = new JLabel();
	private JLabel ips_OutNoRoutes_valLabel = new JLabel();
	private JLabel ips_Fwddg_valLabel = new JLabel();
	private JLabel tcps_ActiveOpensLabel = new JLabel();
	private JLabel tcps_PassiveOpensLabel = new JLabel();
	private JLabel tcps_SegmentsInLabel = new JLabel();
	private JLabel tcps_SegmentsOutLabel = new JLabel();
	private JLabel tcps_SegmentsOut_valLabel = new JLabel();
	private JLabel tcps_SegmentsIn_valLabel = new JLabel();
	private JLabel tcps_PassiveOpens_valLabel = new JLabel();
	private JLabel tcps_ActiveOpens_valLabel = new JLabel();
	private JLabel tcps_AttemptFailsLabel = new JLabel();
	private JLabel tcps_CurrentEstablishmentsLabel = new JLabel();
	private JLabel tcps_SegmentsRetransmittedLabel = new JLabel();
	private JLabel tcps_ErrorsInLabel = new JLabel();
	private JLabel tcps_ErrorsIn_valLabel = new JLabel();
	private JLabel tcps_SegmentsRetransmitted_valLabel = new JLabel();
	private JLabel tcps_CurrentEstablishments_valLabel = new JLabel();
	private JLabel tcps_AttemptFails_valLabel = new JLabel();
	private JLabel udps_DatagramsInLabel = new JLabel();
	private JLabel udps_DatagramsIn_valLabel = new JLabel();
	private JLabel udps_DatagramsOutLabel = new JLabel();
	private JLabel udps_DatagramsOut_valLabel = new JLabel();
	private JLabel udps_ErrorsInLabel = new JLabel();
	private JLabel udps_ErrorsIn_valLabel = new JLabel();
	private JLabel icmps_IN_MsgsLabel = new JLabel();
	private JLabel icmps_IN_Msgs_valLabel = new JLabel();
	private JLabel icmps_IN_ErrorsLabel = new JLabel();
	private JLabel icmps_IN_Errors_valLabel = new JLabel();
	private JLabel icmps_IN_DstUnreachsLabel = new JLabel();
	private JLabel icmps_IN_DstUnreachs_valLabel = new JLabel();
	private JLabel icmps_IN_TimeExcdsLabel = new JLabel();
	private JLabel icmps_IN_TimeExcds_valLabel = new JLabel();
	private JLabel icmps_IN_EchoReps_valLabel = new JLabel();
	private JLabel icmps_IN_EchoRepsLabel = new JLabel();
	private JLabel icmps_IN_Echos_valLabel = new JLabel();
	private JLabel icmps_IN_EchosLabel = new JLabel();
	private JLabel icmps_IN_Redirects_valLabel = new JLabel();
	private JLabel icmps_IN_RedirectsLabel = new JLabel();
	private JLabel icmps_IN_SrcQuenches_valLabel = new JLabel();
	private JLabel icmps_IN_SrcQuenchesLabel = new JLabel();
	private JLabel icmps_OUT_EchoReps_valLabel = new JLabel();
	private JLabel icmps_OUT_Errors_valLabel = new JLabel();
	private JLabel icmps_OUT_SrcQuenches_valLabel = new JLabel();
	private JLabel icmps_OUT_Echos_valLabel = new JLabel();
	private JLabel icmps_OUT_Msgs_valLabel = new JLabel();
	private JLabel icmps_OUT_EchoRepsLabel = new JLabel();
	private JLabel icmps_OUT_DstUnreachsLabel = new JLabel();
	private JLabel icmps_OUT_DstUnreachs_valLabel = new JLabel();
	private JLabel icmps_OUT_RedirectsLabel = new JLabel();
	private JLabel icmps_OUT_Redirects_valLabel = new JLabel();
	private JLabel icmps_OUT_SrcQuenchesLabel = new JLabel();
	private JLabel icmps_OUT_ErrorsLabel = new JLabel();
	private JLabel icmps_OUT_MsgsLabel = new JLabel();
	private JLabel icmps_OUT_TimeExcdsLabel = new JLabel();
	private JLabel icmps_OUT_EchosLabel = new JLabel();
	private JLabel icmps_OUT_TimeExcds_valLabel = new JLabel();
	/**
	 * Both buttons are placed inside tcpipStatPanel, not directly on this panel.
	 */
	private JButton refreshButton = new JButton();
	private JButton closeButton = new JButton();
	private JLabel ips_FwddgLabel = new JLabel();
	/**
	 * Package-private and never null-checked: the Close handler, the Refresh handler and the
	 * HCPException path all dereference it, so it must be non-null before any of them runs.
	 */
	StatisticsFrame m_frameRef ;
	/**
	 * Stays null when the two-argument constructor is used; it is read only as the owner of the
	 * error dialogs, and JOptionPane.createDialog falls back to its shared root frame when the
	 * owner is null.
	 */
	private MainFrame mMF=null;

 	/**
 	 * Builds the widgets but fetches nothing, so every value label shows its placeholder until
 	 * refreshEthPanel succeeds. Any exception from jbInit is printed and swallowed, so the caller
 	 * can receive a partly built panel.
 	 */
 	public EthStatPanel( HCPCommand api,  StatisticsFrame frameRef)
	{   
        	mApi = api;
        	m_frameRef = frameRef;
		try
		{
			jbInit();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	
 	/**
 	 * Same as the two-argument constructor, but also records the main frame used as owner of the
 	 * error dialogs that refreshEthPanel shows.
 	 */
 	public EthStatPanel( HCPCommand api,  StatisticsFrame frameRef, MainFrame mf)
	{   
        	mApi = api;
        	m_frameRef = frameRef;
        	mMF = mf;
		try
		{
			jbInit();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}


	/**
	 * Sets each component's properties first and then adds children innermost first: labels into
	 * section panels, the ICMP sub-panels into the ICMP section, sections and buttons into
	 * tcpipStatPanel, and that into this panel.
	 */
	void jbInit() throws Exception
	{
		titledBorder1 = new TitledBorder("");
		border1 = BorderFactory.createLineBorder(SystemColor.desktop,2);
		this.setBorder(titledBorder1);
		// With a null layout manager nothing is sized automatically, so every child below relies
		// on its own setBounds call; a child added without bounds would have zero size and not
		// appear.
		this.setLayout(null);
		// y=458 places the buttons just under the ICMP section, which ends at 247+205=452; with
		// height 27 they end at 485, inside tcpipStatPanel's height of 495.
		refreshButton.setBounds(new Rectangle(80, 458, 80, 27));
		refreshButton.setText("Refresh");
		// The listener object is constructed with this panel as its target, one adapter per
		// button.
		refreshButton.addActionListener(new EthStatPanel_refreshButton_actionAdapter(this));
		closeButton.setBounds(new Rectangle(222, 458, 80, 27));
		closeButton.setText("Close");
		closeButton.addActionListener(new EthStatPanel_closeButton_actionAdapter(this));
		tcpipStatPanel.setBorder(border1);
		// Sections stack vertically inside this 387x495 box: IP at y 5–93, TCP at 98–186, UDP at
		// 191–244 and ICMP at 247–452, each 377 wide starting at x=6.
		tcpipStatPanel.setBounds(new Rectangle(4, 4, 387, 495));
		tcpipStatPanel.setLayout(null);
		ip_StatPanel.setBackground(Color.lightGray);
		ip_StatPanel.setBorder(BorderFactory.createEtchedBorder());
		ip_StatPanel.setBounds(new Rectangle(6, 5, 377, 88));
		ip_StatPanel.setLayout(null);
		// Style value 1 is Font.BOLD, so each section title is bold 12-point blue text near the
		// middle of its 377-pixel-wide section.
		ipStatLabel.setFont(new Font("Dialog", 1, 12));
		ipStatLabel.setForeground(Color.blue);
		ipStatLabel.setText("IP Statistics");
		ipStatLabel.setBounds(new Rectangle(152, 2, 72, 17));
		ips_InRecevieLabel.setText("In Receives:");
		ips_InRecevieLabel.setBounds(new Rectangle(4, 16, 67, 17));
		// Placeholder text shown until the first successful refresh; a failed refresh leaves it in
		// place because it returns before calling any setter.
		ips_InReceive_valLabel.setText("xxxxxxxxxx");
		ips_InReceive_valLabel.setBounds(new Rectangle(116, 16, 64, 17));
		ips_InErrorLabel.setBounds(new Rectangle(4, 32, 64, 17));
		ips_InErrorLabel.setText("In Errors:");
		ips_InError_valLabel.setBounds(new Rectangle(116, 32, 64, 17));
		ips_InError_valLabel.setText("xxxxxxxxxx");
		// At 111 pixels this caption ends at x=115, directly against the value column that starts
		// at x=116.
		ips_UnknownProtosLabel.setBounds(new Rectangle(4, 47, 111, 17));
		ips_UnknownProtosLabel.setText("Unknown Protocols:");
		ips_UnknownProtos_valLabel.setBounds(new Rectangle(116, 47, 64, 17));
		ips_UnknownProtos_valLabel.setText("xxxxxxxxxx");
		ips_OutRequestLabel.setBounds(new Rectangle(205, 16, 82, 17));
		ips_OutRequestLabel.setText("Out Requests:");
		ips_OutRequest_valLabel.setBounds(new Rectangle(296, 16, 69, 17));
		ips_OutRequest_valLabel.setText("xxxxxxxxxx");
		ips_OutDiscardsLabel.setText("Out Discards:");
		ips_OutDiscardsLabel.setBounds(new Rectangle(205, 31, 82, 17));
		ips_OutDiscards_valLabel.setText("xxxxxxxxxx");
		ips_OutDiscards_valLabel.setBounds(new Rectangle(296, 31, 69, 17));
		ips_OutNoRoutesLabel.setBounds(new Rectangle(205, 47, 88, 17));
		ips_OutNoRoutesLabel.setText("Out No Routes:");
		ips_OutNoRoutes_valLabel.setBounds(new Rectangle(296, 47, 69, 17));
		ips_OutNoRoutes_valLabel.setText("xxxxxxxxxx");
		// The forwarded-datagrams row sits alone at y=65, below both three-row columns (y 16,
		// 32/31, 47).
		ips_FwddgLabel.setText("Forwarded Datagrams:");
		ips_FwddgLabel.setBounds(new Rectangle(68, 65, 136, 17));
		ips_Fwddg_valLabel.setText("xxxxxxxxxx");
		ips_Fwddg_valLabel.setBounds(new Rectangle(225, 65, 69, 17));
		tcp_StatPanel.setLayout(null);
		tcp_StatPanel.setBounds(new Rectangle(6, 98, 377, 88));
		tcp_StatPanel.setBackground(Color.lightGray);
		tcp_StatPanel.setBorder(BorderFactory.createEtchedBorder());
		tcpStatLabel.setFont(new Font("Dialog", 1, 12));
		tcpStatLabel.setForeground(Color.blue);
		tcpStatLabel.setText("Tcp Statistics");
		tcpStatLabel.setBounds(new Rectangle(148, 2, 80, 17));
		tcps_ActiveOpensLabel.setText("Active Opens:");
		tcps_ActiveOpensLabel.setBounds(new Rectangle(4, 17, 87, 17));
		tcps_ActiveOpens_valLabel.setBounds(new Rectangle(108, 17, 62, 17));
		tcps_ActiveOpens_valLabel.setText("xxxxxxxxxx");
		tcps_PassiveOpensLabel.setText("Passive Opens:");
		tcps_PassiveOpensLabel.setBounds(new Rectangle(4, 33, 87, 17));
		tcps_PassiveOpens_valLabel.setBounds(new Rectangle(108, 33, 62, 17));
		tcps_PassiveOpens_valLabel.setText("xxxxxxxxxx");
		tcps_SegmentsInLabel.setText("Segments In:");
		tcps_SegmentsInLabel.setBounds(new Rectangle(4, 49, 87, 17));
		tcps_SegmentsIn_valLabel.setBounds(new Rectangle(108, 49, 62, 17));
		tcps_SegmentsIn_valLabel.setText("xxxxxxxxxx");
		tcps_SegmentsOutLabel.setText("Segments Out:");
		tcps_SegmentsOutLabel.setBounds(new Rectangle(4, 65, 87, 17));
		tcps_SegmentsOut_valLabel.setBounds(new Rectangle(108, 65, 62, 17));
		tcps_SegmentsOut_valLabel.setText("xxxxxxxxxx");
		tcps_AttemptFailsLabel.setText("Attempt Fails:");
		// The TCP right-hand column starts around x=171–173, and its values start at x=313–314,
		// leaving room for the longer captions such as "Current Establishments:".
		tcps_AttemptFailsLabel.setBounds(new Rectangle(173, 17, 92, 17));
		tcps_AttemptFails_valLabel.setBounds(new Rectangle(313, 17, 64, 17));
		tcps_AttemptFails_valLabel.setText("xxxxxxxxxx");
		tcps_CurrentEstablishmentsLabel.setBackground(Color.lightGray);
		tcps_CurrentEstablishmentsLabel.setText("Current Establishments:");
		tcps_CurrentEstablishmentsLabel.setBounds(new Rectangle(171, 33, 134, 17));
		tcps_CurrentEstablishments_valLabel.setBounds(new Rectangle(313, 33, 64, 17));
		tcps_CurrentEstablishments_valLabel.setText("xxxxxxxxxx");
		tcps_SegmentsRetransmittedLabel.setText("Segments Retransmitted:");
		tcps_SegmentsRetransmittedLabel.setBounds(new Rectangle(172, 49, 145, 17));
		tcps_SegmentsRetransmitted_valLabel.setBounds(new Rectangle(314, 49, 64, 17));
		tcps_SegmentsRetransmitted_valLabel.setText("xxxxxxxxxx");
		tcps_ErrorsInLabel.setText("Errors In:");
		tcps_ErrorsInLabel.setBounds(new Rectangle(172, 65, 92, 17));
		tcps_ErrorsIn_valLabel.setBounds(new Rectangle(314, 65, 64, 17));
		tcps_ErrorsIn_valLabel.setText("xxxxxxxxxx");
		udp_StatPanel.setLayout(null);
		// The UDP section is only 53 pixels tall because it holds two rows (y 16 and 32), with
		// Errors In centred between them at y=24.
		udp_StatPanel.setBounds(new Rectangle(6, 191, 377, 53));
		udp_StatPanel.setBackground(Color.lightGray);
		udp_StatPanel.setBorder(BorderFactory.createEtchedBorder());
		udpStatLabel.setBounds(new Rectangle(147, 2, 82, 17));
		udpStatLabel.setFont(new Font("Dialog", 1, 12));
		udpStatLabel.setForeground(Color.blue);
		udpStatLabel.setText("Udp Statistics");
		udps_DatagramsInLabel.setText("Data grams In:");
		udps_DatagramsInLabel.setBounds(new Rectangle(5, 16, 89, 17));
		// The UDP in/out placeholders have twelve characters instead of ten, matching their
		// slightly wider 72–73-pixel value labels.
		udps_DatagramsIn_valLabel.setText("xxxxxxxxxxxx");
		udps_DatagramsIn_valLabel.setBounds(new Rectangle(112, 16, 73, 17));
		udps_DatagramsOutLabel.setText("Datagrams Out:");
		udps_DatagramsOutLabel.setBounds(new Rectangle(5, 32, 89, 17));
		udps_DatagramsOut_valLabel.setText("xxxxxxxxxxxx");
		udps_DatagramsOut_valLabel.setBounds(new Rectangle(112, 32, 72, 17));
		udps_ErrorsInLabel.setText("Errors In:");
		udps_ErrorsInLabel.setBounds(new Rectangle(218, 24, 55, 17));
		udps_ErrorsIn_valLabel.setText("xxxxxxxxxx");
		udps_ErrorsIn_valLabel.setBounds(new Rectangle(298, 24, 64, 17));
		icmp_StatPanel.setBackground(Color.lightGray);
		icmp_StatPanel.setBorder(BorderFactory.createEtchedBorder());
		// This 205-pixel section holds the IN sub-panel at y 18–108 and the OUT sub-panel at y
		// 111–201, each 367 wide, under the title at y=2.
		icmp_StatPanel.setBounds(new Rectangle(6, 247, 377, 205));
		icmp_StatPanel.setLayout(null);
		icmpStatLabel.setFont(new Font("Dialog", 1, 12));
		icmpStatLabel.setForeground(Color.blue);
		icmpStatLabel.setText("Icmp Statistics");
		icmpStatLabel.setBounds(new Rectangle(146, 2, 85, 17));
		icmpIn_StatPanel.setBackground(Color.lightGray);
		// The ICMP sub-panels use a plain black line border instead of the etched border of the
		// outer sections, setting them apart inside the ICMP section.
		icmpIn_StatPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		icmpIn_StatPanel.setBounds(new Rectangle(5, 18, 367, 90));
		icmpIn_StatPanel.setLayout(null);
		icmp_INLabel.setFont(new Font("Dialog", 1, 12));
		icmp_INLabel.setText("IN");
		icmp_INLabel.setBounds(new Rectangle(4, 4, 41, 17));
		// The IN sub-panel uses two columns of four rows at y 17, 35, 54 and 72: captions at x=4
		// and x=199, values at x=132 and x=303.
		icmps_IN_MsgsLabel.setText("Messages:");
		icmps_IN_MsgsLabel.setBounds(new Rectangle(4, 17, 82, 17));
		icmps_IN_Msgs_valLabel.setText("xxxxxxxxxx");
		icmps_IN_Msgs_valLabel.setBounds(new Rectangle(132, 17, 61, 17));
		icmps_IN_ErrorsLabel.setText("Errors:");
		icmps_IN_ErrorsLabel.setBounds(new Rectangle(4, 35, 82, 17));
		icmps_IN_Errors_valLabel.setText("xxxxxxxxxx");
		icmps_IN_Errors_valLabel.setBounds(new Rectangle(132, 35, 61, 17));
		icmps_IN_DstUnreachsLabel.setText("Destination Unreaches:");
		icmps_IN_DstUnreachsLabel.setBounds(new Rectangle(4, 54, 133, 17));
		icmps_IN_DstUnreachs_valLabel.setText("xxxxxxxxxx");
		icmps_IN_DstUnreachs_valLabel.setBounds(new Rectangle(132, 54, 61, 17));
		icmps_IN_TimeExcdsLabel.setText("Time Exceeds:");
		icmps_IN_TimeExcdsLabel.setBounds(new Rectangle(4, 72, 82, 17));
		icmps_IN_TimeExcds_valLabel.setText("xxxxxxxxxx");
		icmps_IN_TimeExcds_valLabel.setBounds(new Rectangle(132, 72, 61, 17));
		icmps_IN_EchoReps_valLabel.setBounds(new Rectangle(303, 72, 60, 17));
		icmps_IN_EchoReps_valLabel.setText("xxxxxxxxxx");
		icmps_IN_EchoRepsLabel.setBounds(new Rectangle(199, 72, 74, 17));
		icmps_IN_EchoRepsLabel.setText("Echo Replys:");
		icmps_IN_Echos_valLabel.setBounds(new Rectangle(303, 54, 60, 17));
		icmps_IN_Echos_valLabel.setText("xxxxxxxxxx");
		icmps_IN_EchosLabel.setBounds(new Rectangle(199, 54, 41, 17));
		icmps_IN_EchosLabel.setText("Echos:");
		icmps_IN_Redirects_valLabel.setBounds(new Rectangle(303, 35, 60, 17));
		icmps_IN_Redirects_valLabel.setText("xxxxxxxxxx");
		icmps_IN_RedirectsLabel.setBounds(new Rectangle(199, 35, 73, 17));
		icmps_IN_RedirectsLabel.setText("Redirects:");
		icmps_IN_SrcQuenches_valLabel.setBounds(new Rectangle(303, 17, 60, 17));
		icmps_IN_SrcQuenches_valLabel.setText("xxxxxxxxxx");
		icmps_IN_SrcQuenchesLabel.setBounds(new Rectangle(199, 17, 104, 17));
		icmps_IN_SrcQuenchesLabel.setText("Source Quenches:");
		icmpOut_StatPanel.setLayout(null);
		icmpOut_StatPanel.setBounds(new Rectangle(5, 111, 367, 90));
		icmpOut_StatPanel.setBackground(Color.lightGray);
		icmpOut_StatPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		icmpOutLabel.setFont(new Font("Dialog", 1, 12));
		icmpOutLabel.setText("OUT");
		icmpOutLabel.setBounds(new Rectangle(3, 3, 41, 17));
		// The OUT sub-panel repeats the IN grid with rows at y 14, 32, 51 and 69, a few pixels
		// higher than IN.
		icmps_OUT_EchoRepsLabel.setText("Echo Replys:");
		icmps_OUT_EchoRepsLabel.setBounds(new Rectangle(199, 69, 74, 17));
		icmps_OUT_EchoReps_valLabel.setText("xxxxxxxxxx");
		icmps_OUT_EchoReps_valLabel.setBounds(new Rectangle(303, 69, 60, 17));
		icmps_OUT_ErrorsLabel.setBounds(new Rectangle(4, 32, 82, 17));
		icmps_OUT_ErrorsLabel.setText("Errors:");
		icmps_OUT_Errors_valLabel.setBounds(new Rectangle(132, 32, 63, 17));
		icmps_OUT_Errors_valLabel.setText("xxxxxxxxxx");
		icmps_OUT_SrcQuenchesLabel.setText("Source Quenches:");
		icmps_OUT_SrcQuenchesLabel.setBounds(new Rectangle(199, 14, 104, 17));
		icmps_OUT_SrcQuenches_valLabel.setText("xxxxxxxxxx");
		icmps_OUT_SrcQuenches_valLabel.setBounds(new Rectangle(303, 14, 60, 17));
		icmps_OUT_EchosLabel.setText("Echos:");
		icmps_OUT_EchosLabel.setBounds(new Rectangle(199, 51, 41, 17));
		icmps_OUT_Echos_valLabel.setText("xxxxxxxxxx");
		icmps_OUT_Echos_valLabel.setBounds(new Rectangle(303, 51, 60, 17));
		icmps_OUT_MsgsLabel.setBounds(new Rectangle(4, 14, 82, 17));
		icmps_OUT_MsgsLabel.setText("Messages:");
		icmps_OUT_Msgs_valLabel.setBounds(new Rectangle(132, 14, 63, 17));
		icmps_OUT_Msgs_valLabel.setText("xxxxxxxxxx");
		icmps_OUT_DstUnreachsLabel.setBounds(new Rectangle(4, 51, 133, 17));
		icmps_OUT_DstUnreachsLabel.setText("Destination Unreaches:");
		icmps_OUT_DstUnreachs_valLabel.setBounds(new Rectangle(132, 51, 63, 17));
		icmps_OUT_DstUnreachs_valLabel.setText("xxxxxxxxxx");
		icmps_OUT_RedirectsLabel.setText("Redirects:");
		icmps_OUT_RedirectsLabel.setBounds(new Rectangle(199, 32, 73, 17));
		icmps_OUT_Redirects_valLabel.setText("xxxxxxxxxx");
		icmps_OUT_Redirects_valLabel.setBounds(new Rectangle(303, 32, 60, 17));
		icmps_OUT_TimeExcdsLabel.setBounds(new Rectangle(4, 69, 82, 17));
		icmps_OUT_TimeExcdsLabel.setText("Time Exceeds:");
		icmps_OUT_TimeExcds_valLabel.setBounds(new Rectangle(132, 69, 63, 17));
		icmps_OUT_TimeExcds_valLabel.setText("xxxxxxxxxx");
		// Each add passes null constraints, so only the bounds set above decide placement; the
		// order of adds only matters where bounds overlap, because Swing paints lower-index
		// children on top.
		ip_StatPanel.add(ipStatLabel, null);
		ip_StatPanel.add(ips_InRecevieLabel, null);
		ip_StatPanel.add(ips_OutRequestLabel, null);
		ip_StatPanel.add(ips_InReceive_valLabel, null);
		ip_StatPanel.add(ips_OutRequest_valLabel, null);
		ip_StatPanel.add(ips_InError_valLabel, null);
		ip_StatPanel.add(ips_OutDiscardsLabel, null);
		ip_StatPanel.add(ips_OutDiscards_valLabel, null);
		ip_StatPanel.add(ips_InErrorLabel, null);
		ip_StatPanel.add(ips_OutNoRoutesLabel, null);
		ip_StatPanel.add(ips_OutNoRoutes_valLabel, null);
		ip_StatPanel.add(ips_UnknownProtosLabel, null);
		ip_StatPanel.add(ips_UnknownProtos_valLabel, null);
		ip_StatPanel.add(ips_Fwddg_valLabel, null);
		ip_StatPanel.add(ips_FwddgLabel, null);
		tcp_StatPanel.add(tcpStatLabel, null);
		tcp_StatPanel.add(tcps_SegmentsOut_valLabel, null);
		tcp_StatPanel.add(tcps_ErrorsInLabel, null);
		tcp_StatPanel.add(tcps_ErrorsIn_valLabel, null);
		tcp_StatPanel.add(tcps_ActiveOpensLabel, null);
		tcp_StatPanel.add(tcps_ActiveOpens_valLabel, null);
		tcp_StatPanel.add(tcps_AttemptFailsLabel, null);
		tcp_StatPanel.add(tcps_AttemptFails_valLabel, null);
		tcp_StatPanel.add(tcps_PassiveOpensLabel, null);
		tcp_StatPanel.add(tcps_PassiveOpens_valLabel, null);
		tcp_StatPanel.add(tcps_CurrentEstablishmentsLabel, null);
		tcp_StatPanel.add(tcps_CurrentEstablishments_valLabel, null);
		tcp_StatPanel.add(tcps_SegmentsInLabel, null);
		tcp_StatPanel.add(tcps_SegmentsIn_valLabel, null);
		tcp_StatPanel.add(tcps_SegmentsRetransmittedLabel, null);
		tcp_StatPanel.add(tcps_SegmentsRetransmitted_valLabel, null);
		tcp_StatPanel.add(tcps_SegmentsOutLabel, null);
		udp_StatPanel.add(udpStatLabel, null);
		udp_StatPanel.add(udps_DatagramsOut_valLabel, null);
		udp_StatPanel.add(udps_DatagramsIn_valLabel, null);
		udp_StatPanel.add(udps_DatagramsInLabel, null);
		udp_StatPanel.add(udps_DatagramsOutLabel, null);
		udp_StatPanel.add(udps_ErrorsInLabel, null);
		udp_StatPanel.add(udps_ErrorsIn_valLabel, null);
		icmpIn_StatPanel.add(icmp_INLabel, null);
		icmpIn_StatPanel.add(icmps_IN_RedirectsLabel, null);
		icmpIn_StatPanel.add(icmps_IN_EchosLabel, null);
		icmpIn_StatPanel.add(icmps_IN_EchoRepsLabel, null);
		icmpIn_StatPanel.add(icmps_IN_SrcQuenches_valLabel, null);
		icmpIn_StatPanel.add(icmps_IN_Redirects_valLabel, null);
		icmpIn_StatPanel.add(icmps_IN_Echos_valLabel, null);
		icmpIn_StatPanel.add(icmps_IN_EchoReps_valLabel, null);
		icmpIn_StatPanel.add(icmps_IN_SrcQuenchesLabel, null);
		icmpIn_StatPanel.add(icmps_IN_Msgs_valLabel, null);
		icmpIn_StatPanel.add(icmps_IN_Errors_valLabel, null);
		icmpIn_StatPanel.add(icmps_IN_DstUnreachs_valLabel, null);
		icmpIn_StatPanel.add(icmps_IN_TimeExcds_valLabel, null);
		icmpIn_StatPanel.add(icmps_IN_DstUnreachsLabel, null);
		icmpIn_StatPanel.add(icmps_IN_TimeExcdsLabel, null);
		icmpIn_StatPanel.add(icmps_IN_MsgsLabel, null);
		icmpIn_StatPanel.add(icmps_IN_ErrorsLabel, null);
		icmpOut_StatPanel.add(icmpOutLabel, null);
		icmpOut_StatPanel.add(icmps_OUT_EchoReps_valLabel, null);
		icmpOut_StatPanel.add(icmps_OUT_SrcQuenchesLabel, null);
		icmpOut_StatPanel.add(icmps_OUT_RedirectsLabel, null);
		icmpOut_StatPanel.add(icmps_OUT_EchosLabel, null);
		icmpOut_StatPanel.add(icmps_OUT_EchoRepsLabel, null);
		icmpOut_StatPanel.add(icmps_OUT_SrcQuenches_valLabel, null);
		icmpOut_StatPanel.add(icmps_OUT_Redirects_valLabel, null);
		icmpOut_StatPanel.add(icmps_OUT_Echos_valLabel, null);
		icmpOut_StatPanel.add(icmps_OUT_Msgs_valLabel, null);
		icmpOut_StatPanel.add(icmps_OUT_Errors_valLabel, null);
		icmpOut_StatPanel.add(icmps_OUT_DstUnreachs_valLabel, null);
		icmpOut_StatPanel.add(icmps_OUT_TimeExcds_valLabel, null);
		icmpOut_StatPanel.add(icmps_OUT_DstUnreachsLabel, null);
		icmpOut_StatPanel.add(icmps_OUT_TimeExcdsLabel, null);
		icmpOut_StatPanel.add(icmps_OUT_MsgsLabel, null);
		icmpOut_StatPanel.add(icmps_OUT_ErrorsLabel, null);
		// The ICMP sub-panels join icmp_StatPanel as ordinary children, so their bounds are
		// relative to the ICMP section and not to tcpipStatPanel.
		icmp_StatPanel.add(icmpStatLabel, null);
		icmp_StatPanel.add(icmpIn_StatPanel, null);
		icmp_StatPanel.add(icmpOut_StatPanel, null);
		tcpipStatPanel.add(ip_StatPanel, null);
		tcpipStatPanel.add(tcp_StatPanel, null);
		tcpipStatPanel.add(udp_StatPanel, null);
		tcpipStatPanel.add(icmp_StatPanel, null);
		tcpipStatPanel.add(refreshButton, null);
		tcpipStatPanel.add(closeButton, null);
		// Attaching tcpipStatPanel last puts the completed tree under this panel, which shows it
		// inside titledBorder1.
		this.add(tcpipStatPanel, null);
	}

	/**
	 * The setters from here to the end of the ICMP block each replace the text of exactly one
	 * value label; refreshEthPanel calls them, and because they are public other classes can set
	 * the text directly too.
	 */
	public void setInReceive( String inReceives )
	{
		ips_InReceive_valLabel.setText(inReceives);
	}

	/**
	 * Each getter returns whatever text its label holds now: the placeholder before any successful
	 * refresh, the last fetched value afterwards, or anything set directly through the setter.
	 */
	public String getInReceive()
	{
		return ips_InReceive_valLabel.getText();
	}

	public void setInError( String inErrors )
	{
		ips_InError_valLabel.setText(inErrors);
	}

	/**
	 * Returns the IP In Errors value label, the same label that setInError writes.
	 */
	public String getLineStatus()
	{
		return ips_InError_valLabel.getText();
	}

	public void setUnknownProtos( String unknownProtos )
	{
		ips_UnknownProtos_valLabel.setText(unknownProtos);
	}

	public String getUnknownProtos()
	{
		return ips_UnknownProtos_valLabel.getText();
	}

	public void setOutRequest( String outRequest )
	{
		ips_OutRequest_valLabel.setText(outRequest);
	}

	public String getOutRequest()
	{
		return ips_OutRequest_valLabel.getText();
	}

	public void setOutDiscards( String outDiscards )
	{
		ips_OutDiscards_valLabel.setText(outDiscards);
	}

	public String getOutDiscards()
	{
		return ips_OutDiscards_valLabel.getText();
	}

	public void setOutNoRoutes( String outNoRoutes )
	{
		ips_OutNoRoutes_valLabel.setText(outNoRoutes);
	}

	public String getOutNoRoutes()
	{
		return ips_OutNoRoutes_valLabel.getText();
	}

	/**
	 * Forwarded-datagrams row; refreshEthPanel feeds it from IPStatsInfo.getForward.
	 */
	public void setFwddg( String fwddg )
	{
		ips_Fwddg_valLabel.setText(fwddg);
	}

	public String getFwddg()
	{
		return ips_Fwddg_valLabel.getText();
	}

	/**
	 * The TCP pairs start here; their eight value labels are written only from TcpStatsInfo in
	 * refreshEthPanel.
	 */
	public void setActiveOpens( String activeOpens )
	{
		tcps_ActiveOpens_valLabel.setText(activeOpens);
	}

	public String getActiveOpens()
	{
		return tcps_ActiveOpens_valLabel.getText();
	}

	public void setPassiveOpens( String passiveOpens )
	{
		tcps_PassiveOpens_valLabel.setText(passiveOpens);
	}

	public String getPassiveOpens()
	{
		return tcps_PassiveOpens_valLabel.getText();
	}

	public void setSegmentsIn( String segmentsIn )
	{
		tcps_SegmentsIn_valLabel.setText(segmentsIn);
	}

	public String getSegmentsIn()
	{
		return tcps_SegmentsIn_valLabel.getText();
	}

	public void setSegmentsOut( String segmentsOut )
	{
		tcps_SegmentsOut_valLabel.setText(segmentsOut);
	}

	public String getSegmentsOut()
	{
		return tcps_SegmentsOut_valLabel.getText();
	}

	public void setAttemptFails( String attemptFails )
	{
		tcps_AttemptFails_valLabel.setText(attemptFails);
	}

	public String getAttemptFails()
	{
		return tcps_AttemptFails_valLabel.getText();
	}

	public void setCurrentEstablishments( String currentEstablishments )
	{
		tcps_CurrentEstablishments_valLabel.setText(currentEstablishments);
	}

	public String getCurrentEstablishments()
	{
		return tcps_CurrentEstablishments_valLabel.getText();
	}

	public void setSegmentsRetransmitted( String segmentsRetransmitted )
	{
		tcps_SegmentsRetransmitted_valLabel.setText(segmentsRetransmitted);
	}

	public String getSegmentsRetransmitted()
	{
		return tcps_SegmentsRetransmitted_valLabel.getText();
	}

	public void setTcpErrorsIn( String tcpErrorsIn )
	{
		tcps_ErrorsIn_valLabel.setText(tcpErrorsIn);
	}

	public String getTcpErrorsIn()
	{
		return tcps_ErrorsIn_valLabel.getText();
	}

	/**
	 * The UDP pairs cover the three value labels of the UDP section.
	 */
	public void setDatagramsIn( String datagramsIn )
	{
		udps_DatagramsIn_valLabel.setText(datagramsIn);
	}

	public String getDatagramsIn()
	{
		return udps_DatagramsIn_valLabel.getText();
	}

	public void setDatagramsOut( String datagramsOut )
	{
		udps_DatagramsOut_valLabel.setText(datagramsOut);
	}

	public String getDatagramsOut()
	{
		return udps_DatagramsOut_valLabel.getText();
	}

	public void setUdpErrorsIn( String udpErrorsIn )
	{
		udps_ErrorsIn_valLabel.setText(udpErrorsIn);
	}

	public String getUdpErrorsIn()
	{
		return udps_ErrorsIn_valLabel.getText();
	}

	/**
	 * The ICMP IN pairs cover the eight value labels of icmpIn_StatPanel.
	 */
	public void setInMessages( String inMessages )
	{
		icmps_IN_Msgs_valLabel.setText(inMessages);
	}

	public String getInMessages()
	{
		return icmps_IN_Msgs_valLabel.getText();
	}

	public void setIcmpErrorsIn( String icmpErrorsIn )
	{
		icmps_IN_Errors_valLabel.setText(icmpErrorsIn);
	}

	public String getIcmpErrorsIn()
	{
		return icmps_IN_Errors_valLabel.getText();
	}

	public void setDstUnreachsIn( String dstUnreachsIn )
	{
		icmps_IN_DstUnreachs_valLabel.setText(dstUnreachsIn);
	}

	public String getDstUnreachsIn()
	{
		return icmps_IN_DstUnreachs_valLabel.getText();
	}

	public void setTimeExcdsIn( String timeExcdsIn )
	{
		icmps_IN_TimeExcds_valLabel.setText(timeExcdsIn);
	}

	public String getTimeExcdsIn()
	{
		return icmps_IN_TimeExcds_valLabel.getText();
	}

	public void setSrcQuenchesIn( String srcQuenchesIn )
	{
		icmps_IN_SrcQuenches_valLabel.setText(srcQuenchesIn);
	}

	public String getSrcQuenchesIn()
	{
		return icmps_IN_SrcQuenches_valLabel.getText();
	}

	public void setRedirectsIn( String redirectsIn )
	{
		icmps_IN_Redirects_valLabel.setText(redirectsIn);
	}

	public String getRedirectsIn()
	{
		return icmps_IN_Redirects_valLabel.getText();
	}

	public void setEchosIn( String echosIn )
	{
		icmps_IN_Echos_valLabel.setText(echosIn);
	}

	public String getEchosIn()
	{
		return icmps_IN_Echos_valLabel.getText();
	}

	public void setEchoRepsIn( String echoRepsIn )
	{
		icmps_IN_EchoReps_valLabel.setText(echoRepsIn);
	}

	public String getEchoRepsIn()
	{
		return icmps_IN_EchoReps_valLabel.getText();
	}

	/**
	 * The ICMP OUT pairs mirror the IN ones for the eight value labels of icmpOut_StatPanel.
	 */
	public void setOutMessages( String outMessages )
	{
		icmps_OUT_Msgs_valLabel.setText(outMessages);
	}

	public String getOutMessages()
	{
		return icmps_OUT_Msgs_valLabel.getText();
	}

	public void setIcmpErrorsOut( String icmpErrorsOut )
	{
		icmps_OUT_Errors_valLabel.setText(icmpErrorsOut);
	}

	public String getIcmpErrorsOut()
	{
		return icmps_OUT_Errors_valLabel.getText();
	}

	public void setDstUnreachsOut( String dstUnreachsOut )
	{
		icmps_OUT_DstUnreachs_valLabel.setText(dstUnreachsOut);
	}

	public String getDstUnreachsOut()
	{
		return icmps_OUT_DstUnreachs_valLabel.getText();
	}

	public void setTimeExcdsOut( String timeExcdsOut )
	{
		icmps_OUT_TimeExcds_valLabel.setText(timeExcdsOut);
	}

	public String getTimeExcdsOut()
	{
		return icmps_OUT_TimeExcds_valLabel.getText();
	}

	public void setSrcQuenchesOut( String srcQuenchesOut )
	{
		icmps_OUT_SrcQuenches_valLabel.setText(srcQuenchesOut);
	}

	public String getSrcQuenchesOut()
	{
		return icmps_OUT_SrcQuenches_valLabel.getText();
	}

	public void setRedirectsOut( String redirectsOut )
	{
		icmps_OUT_Redirects_valLabel.setText(redirectsOut);
	}

	public String getRedirectsOut()
	{
		return icmps_OUT_Redirects_valLabel.getText();
	}

	public void setEchosOut( String echosOut )
	{
		icmps_OUT_Echos_valLabel.setText(echosOut);
	}

	public String getEchosOut()
	{
		return icmps_OUT_Echos_valLabel.getText();
	}

	public void setEchoRepsOut( String echoRepsOut )
	{
		icmps_OUT_EchoReps_valLabel.setText(echoRepsOut);
	}

	public String getEchoRepsOut()
	{
		return icmps_OUT_EchoReps_valLabel.getText();
	}

	/**
	 * Returns true only when all four commands succeed and every label has been updated; each
	 * failure path shows or forwards the error and returns false with all labels unchanged.
	 */
	boolean refreshEthPanel()
	{
		boolean bRet = true;
		// These default objects are replaced by the command results before any of them is read.
		IPStatsInfo ipStatsInfoObj = new IPStatsInfo();
		UdpStatsInfo udpStatsInfoObj = new UdpStatsInfo();
		TcpStatsInfo tcpStatsInfoObj = new TcpStatsInfo();
		IcmpStatsInfo icmpStatsInfoObj = new IcmpStatsInfo();
		
		try
		{
			// The commands run in order IP, UDP, TCP, ICMP. If one throws, the later ones are not
			// sent and the earlier results are dropped, so the labels never mix freshly fetched
			// and old values.
			ipStatsInfoObj = mApi.SendGetIPStatisticsCommand();
			udpStatsInfoObj = mApi.SendGetUdpStatisticsCommand();
			tcpStatsInfoObj = mApi.SendGetTcpStatisticsCommand();
			icmpStatsInfoObj = mApi.SendGetIcmpStatisticsCommand();
		}
		catch(IOException ioEx)
		{
			bRet = false;
			System.out.println("*Got IOException:");
			ioEx.printStackTrace();
			JOptionPane pane =  new JOptionPane("Failed to read the statistics",JOptionPane.ERROR_MESSAGE );
			JDialog db = pane.createDialog( mMF,"Statistics");
			// A dialog from JOptionPane.createDialog is modal, so setVisible blocks until the user
			// dismisses it, and only then does the method return false.
			db.setVisible(true);
			return bRet;
		}
		catch(StatisticsException statsEx)
		{
			bRet = false;
			JOptionPane pane =  new JOptionPane(StatisticsExceptionString.getDescription(statsEx.getErrorCode()),JOptionPane.ERROR_MESSAGE );
			JDialog db = pane.createDialog( mMF,"Statistics"); 
			db.setVisible(true);	
			return bRet;
		}
		catch(HCPException hcpEx)
		{
			bRet = false;
			m_frameRef.getMainFrameRef().getExceptionManager().computeException(hcpEx, "Statistics");
			return bRet;
		}

		// Each counter is wrapped in an Integer and turned back into text, so the label shows its
		// decimal form; for example a total of 1234 becomes "1234".
		setInReceive(new Integer(ipStatsInfoObj.getTotal()).toString());
		setInError(new Integer(ipStatsInfoObj.getError()).toString());  
		// IP fields map as getTotal to In Receives, getError to In Errors, getNoProto to Unknown
		// Protocols, getLocalout to Out Requests, getOdropped to Out Discards, getCantforward to
		// Out No Routes and getForward to Forwarded Datagrams.
		setUnknownProtos(new Integer(ipStatsInfoObj.getNoProto()).toString());
		setOutRequest(new Integer(ipStatsInfoObj.getLocalout()).toString());
		setOutDiscards(new Integer(ipStatsInfoObj.getOdropped()).toString());
		setOutNoRoutes(new Integer(ipStatsInfoObj.getCantforward()).toString());
		setFwddg(new Integer(ipStatsInfoObj.getForward()).toString());

		// UDP: getIpackets and getOpackets fill Datagrams In and Out, and getErrorsIn fills the
		// UDP Errors In label.
		setDatagramsIn(new Integer(udpStatsInfoObj.getIpackets()).toString());
		setDatagramsOut(new Integer(udpStatsInfoObj.getOpackets()).toString());
		setUdpErrorsIn(new Integer(udpStatsInfoObj.getErrorsIn()).toString());

		// TCP getters do not share names with their labels: getConnAttempt fills Active Opens,
		// getAccepts Passive Opens, getConnDrops Attempt Fails, getConnects Current Establishments
		// and getSndRexmitPack Segments Retransmitted.
		setActiveOpens(new Integer(tcpStatsInfoObj.getConnAttempt()).toString());
		setPassiveOpens(new Integer(tcpStatsInfoObj.getAccepts()).toString());
		setSegmentsIn(new Integer(tcpStatsInfoObj.getRcvTotal()).toString());
		setSegmentsOut(new Integer(tcpStatsInfoObj.getSegmentsOut()).toString());
		setAttemptFails(new Integer(tcpStatsInfoObj.getConnDrops()).toString());
		setCurrentEstablishments(new Integer(tcpStatsInfoObj.getConnects()).toString());
		setSegmentsRetransmitted(new Integer(tcpStatsInfoObj.getSndRexmitPack()).toString());
		setTcpErrorsIn(new Integer(tcpStatsInfoObj.getErrorsIn()).toString());

		// One IcmpStatsInfo result feeds both the IN and OUT sub-panels, using its In and Out
		// getter pairs.
		setInMessages(new Integer(icmpStatsInfoObj.getMessagesIn()).toString());
		setIcmpErrorsIn(new Integer(icmpStatsInfoObj.getErrorsIn()).toString());
		setDstUnreachsIn(new Integer(icmpStatsInfoObj.getDstUnreachsIn()).toString() );
		setTimeExcdsIn(new Integer(icmpStatsInfoObj.getTimeExcdsIn()).toString() );
		setSrcQuenchesIn(new Integer(icmpStatsInfoObj.getSrcQuenchesIn()).toString());
		setRedirectsIn(new Integer(icmpStatsInfoObj.getRedirectsIn()).toString());
		setEchosIn(new Integer(icmpStatsInfoObj.getEchosIn()).toString());
		setEchoRepsIn(new Integer(icmpStatsInfoObj.getEchoRepsIn()).toString());

		setOutMessages(new Integer(icmpStatsInfoObj.getMessagesOut()).toString());
		setIcmpErrorsOut(new Integer(icmpStatsInfoObj.getErrorsOut()).toString());
		setDstUnreachsOut(new Integer(icmpStatsInfoObj.getDstUnreachsOut()).toString() );
		setTimeExcdsOut(new Integer(icmpStatsInfoObj.getTimeExcdsOut()).toString());
		setSrcQuenchesOut(new Integer(icmpStatsInfoObj.getSrcQuenchesOut()).toString() );
		setRedirectsOut(new Integer(icmpStatsInfoObj.getRedirectsOut()).toString());
		setEchosOut(new Integer(icmpStatsInfoObj.getEchosOut()).toString());
		setEchoRepsOut(new Integer(icmpStatsInfoObj.getEchoRepsOut()).toString());		

		// Printed only on the success path, after all thirty labels are updated.
		System.out.println("ETH STATS FRAME REFRESHED \n");
		return bRet;
	}
	
	/**
	 * Does nothing while the main frame is disabled. The boolean from refreshEthPanel is ignored
	 * here because every failure has already been shown or passed to the exception manager.
	 */
	void refreshButton_actionPerformed(ActionEvent e)
	{
		if(m_frameRef.getMainFrameRef().isEnabled()==true)
		{
			refreshEthPanel();
		}	
	}

	void closeButton_actionPerformed(ActionEvent e)
	{
		// The statistics frame is disposed first, and the advanced panel's button is then
		// re-enabled by going through that frame's main-frame reference; the frame object stays
		// usable for this call after dispose.
		m_frameRef.dispose();
		m_frameRef.getMainFrameRef().getAdvancedFrameRef().getAdvancedPanelRef().enableButton();
		
	}
}
