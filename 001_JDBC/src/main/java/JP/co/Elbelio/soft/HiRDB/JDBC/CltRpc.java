package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Builds RPC request headers in m_cltcon.send_buf and opens and closes the server link through
 * CltCom. The constants are absolute byte offsets into those buffers. Names ending in _HEAD or
 * _SIZE hold lengths.
 *
 * Holds the values taken from the reply header of the first RPC call and the connection objects
 * used to send and receive it.
 *
 * Builds one system-call request in m_cltcon.send_buf, sends it, and reads the reply header and
 * body into m_cltcon.recv_buf.
 */
class CltRpc {
	/**
	 * Shared connection state. Every method reads and writes its send_buf, recv_buf, recv_buflen
	 * and SQL error fields. close() sets it to null, so no other method may be called after
	 * close().
	 */
	CltConnect m_cltcon;
	/**
	 * Transport that does the actual socket work. It is created in the constructor with this
	 * object passed in, and close() closes it and sets it to null.
	 */
	CltCom m_cltcom;
	// header
	int version, recv_port;
	/**
	 * Values copied from reply headers. rpc1stCall sets all four from offsets 12, 108, 112 and
	 * 228. rpcRdmcall and rpcNdmcall overwrite only x_req, from offset 12.
	 */
	int x_req, x_timestamp, x_errcode, x_srvproc_id;
	/**
	 * Both are set by rpcRdmcall from NUL-terminated text at reply offsets 108 and 173. rpcNdmcall
	 * calls m_get_srvname.length(), so it needs rpcRdmcall to have run first. rpcCancel returns
	 * without sending anything while either one is null.
	 */
	String m_get_feshost, m_get_srvname;
	/**
	 * First set by rpcRdmcall from the 2 bytes at offset 206, then replaced by rpcNdmcall with the
	 * 2 bytes at offset 178.
	 */
	int m_get_port;
	/**
	 * m_scd_address is built by rpcNdmcall from 4 reply bytes. m_server_address is stored by a
	 * successful srvOpen and appears in every protocol-error trace line.
	 */
	InetAddress m_scd_address, m_server_address;
	/**
	 * Port passed to the last successful srvOpen. It is used only in error trace text.
	 */
	int m_srv_port;
	/**
	 * Copied once from m_cltcon.m_con in the constructor, before CltCom is created.
	 */
	Boolean m_ReuseAddr;
	/**
	 * A nonzero value is returned once by the next rpcCall and then reset to 0, and
	 * m_keepAliveSqlcode and m_keepAliveSqlerrmc replace the current SQL error. The first rpcCall
	 * overload does this only while m_keepAliveExec is false; the second does it every time.
	 */
	int m_keepAliveResult = 0;
	
	/**
	 * Length of the transport header in front of every message. setPrcHeader returns it unchanged
	 * for operations that need no request header, and rpcCloseSend sends exactly this many bytes.
	 */
	static final int TACT_HEAD = 12;
	/**
	 * Every request builder writes 96 into the header-size slot at RPCB_HEAD_SIZE. rpcRdmcall,
	 * rpcNdmcall and rpc1stCall reject a reply whose announced length is below 96.
	 */
	static final int RPCB_HEAD = 96;
	/**
	 * RPCB offsets are absolute in send_buf, so the request body starts right after the transport
	 * header. rpcRdmcall, rpcNdmcall, rpcSyetemCall and rpcCancel fill the same slots with literal
	 * offsets 12, 16, 20, 24, 28, 44, 48, 52, 56 and 68.
	 */
	static final int RPCB_REQ = 12;
	/**
	 * setPrcHeader writes 0x10 here for operation 13. The other builders write 16 at the same
	 * offset as a literal.
	 */
	static final int RPCB_TYPE = 16;
	static final int RPCB_SOURCE_TID = 20;
	static final int RPCB_DEST_TID = 24;
	/**
	 * Receives the seconds-shifted-by-16 stamp. setPrcHeader writes the same value again at
	 * XCALL_TIMESTAMP.
	 */
	static final int RPCB_TIMESTAMP = 28;
	static final int RPCB_FRAGMENT = 32;
	static final int RPCB_OFFSET_IN_F = 36;
	static final int RPCB_TOTAL_SIZE = 40;
	/**
	 * In a reply, rpc1stCall reads this same offset as the body offset, called bodypart, and moves
	 * the body that follows it down to offset 12.
	 */
	static final int RPCB_HEAD_SIZE = 44;
	/**
	 * setPrcHeader writes two version words, at 48 and at 52. rpc1stCall reads the reply's version
	 * word from 48 into the version field.
	 */
	static final int RPCB_VERSION = 48;
	/**
	 * In replies, the word at this offset carries the representation flags. When the reply type is
	 * 8, bit 0x10000 of it decides m_cltcon.byteoder.
	 */
	static final int RPCB_REPRES = 52;
	static final int RPCB_COMBUF_F = 56;
	static final int RPCB_COMBUF_O = 60;
	static final int RPCB_COMBUF_R_ADR = 64;
	/**
	 * Every builder stores m_cltenv.m_nblockwaittime at offset 68, this slot, so the value travels
	 * with each request type.
	 */
	static final int RPCB_COMBUF_R_LEN = 68;
	static final int RPCB_CALLERS_H = 72;
	static final int RPCB_CALLEES_H = 88;
	static final int RPCB_SOCK_CLOSE = 104;
	/**
	 * The header continues to RPCB_HEAD_SEP. Because RPCB_HEAD is 96, the body of a plain RPCB
	 * request starts at 12 + 96 = 108.
	 */
	static final int RPCB_CALLERS_E_T = 105;

	/**
	 * setPrcHeader zeroes this byte. The other builders also zero byte 107 by literal, after
	 * clearing the whole area.
	 */
	static final int RPCB_HEAD_SEP = 107;
	static final int SCD_HEAD = 52;
	/**
	 * The service group name is copied here. SCDH_SERV_ID at 140 is written afterwards, so the
	 * name area runs for 32 bytes.
	 */
	static final int SCDH_SERV_NAME = 108;
	/**
	 * setPrcHeader writes -1 here as a 2-byte value.
	 */
	static final int SCDH_SERV_ID = 140;
	/**
	 * Holds 1 when m_scdcnct_f is false and 0x1001 when it is true.
	 */
	static final int SCDH_NDM_CNCT_F = 142;
	static final int SCDH_SRVTYPE = 146;
	/**
	 * SCDH_QUE_INF and SCDH_Q_MSGTYPE name the same offset. setPrcHeader fills the 4 bytes 148 to
	 * 151 here and then sets single bytes from 152.
	 */
	static final int SCDH_QUE_INF = 148;
	static final int SCDH_Q_MSGTYPE = 148;
	/**
	 * SCDH_Q_CLINF and SCDH_Q_CL_SVTYPE also share one offset. The three client-kind bytes go at
	 * 152, 153 and 154.
	 */
	static final int SCDH_Q_CLINF = 152;
	static final int SCDH_Q_CL_SVTYPE = 152;
	static final int SCDH_Q_CL_VERSION = 153;
	static final int SCDH_Q_CL_TYPE = 154;
	/**
	 * setPrcHeader stores send_iioa_len + 256 here; 256 equals XCALL_HEAD. For example,
	 * send_iioa_len 100 gives 356.
	 */
	static final int SCDM_SIZE = 156;
	/**
	 * Length of the second header, which starts at XCALL_REQ. Offset 160 plus 256 equals 416, the
	 * header length that setPrcHeader returns for operation 13.
	 */
	static final int XCALL_HEAD = 256;
	static final int XCALL_REQ = 160;
	static final int XCALL_VERSION = 164;
	/**
	 * The procedure name goes here. XCALL_INHEADLEN at 200 follows, so the name area runs for 32
	 * bytes.
	 */
	static final int XCALL_SERVICE = 168;
	static final int XCALL_INHEADLEN = 200;
	static final int XCALL_OUTLEN = 204;
	static final int XCALL_OUTHEADLEN = 208;
	/**
	 * Holds 4, or 0x02000004 in the case that setPrcHeader singles out by server type, connection
	 * option and connect sequence.
	 */
	static final int XCALL_FLAGS = 212;
	static final int XCALL_TIMESTAMP = 216;
	static final int XCALL_CALLERS_H = 220;
	/**
	 * setPrcHeader zeroes 48 bytes from here, 236 to 283. That range covers every XCALL2 offset
	 * and XCALL_CALLERS_S_N and XCALL_CALLERS_S_G.
	 */
	static final int XCALL_CALLERS_N = 236;
	static final int XCALL_CALLERS_S_N = 268;
	static final int XCALL_CALLERS_S_G = 276;
	static final int XCALL_TRID = 284;
	static final int XCALL_SOCKET_C = 380;
	static final int XCALL_TRN_XDATA = 381;
	static final int XCALL_CAHIND_K = 382;
	/**
	 * Name used as it stands. setPrcHeader writes a 4-byte zero here, which covers 383 to 386 and
	 * so also clears the first three bytes of XCALL_TIMESTAMP_N.
	 */
	static final int XACLL_HEADER_SEP = 383;
	static final int XCALL_TIMESTAMP_N = 384;
	static final int XCALL_NDM_ACTID = 388;
	static final int XCALL_CLT_PRID = 396;
	static final int XCALL_CLT_SWATC_T = 400;
	static final int XCALL_CLT_XA_LIB = 404;
	static final int XCALL_CLT_OS_LIB = 405;
	static final int XCALL_RPCHEADLESS = 406;
	static final int XCALL_CLT_GROUP = 407;
	/**
	 * Holds 1 when the XCALL2 bytes at 249 and 250 carry settings, and 0 otherwise.
	 */
	static final int XCALL_EXP_HEAD_F = 408;
	/**
	 * The last 4 bytes of the 416-byte header. setPrcHeader leaves them at the zero from its
	 * initial clear.
	 */
	static final int XCALL_BIND_ADDR = 412;
	static final int XCALL2_HEAD = 32;
	/**
	 * The XCALL2 fields overlay the caller-name area from 236, which is why setPrcHeader clears
	 * that area before it sets them.
	 */
	static final int XCALL2_VERSION = 236;
	static final int XCALL2_CLT_MMM_SENDSZ = 240;
	static final int XCALL2_CLT_MMM_RECVSZ = 244;
	
	static final int XCALL2_CLT_MMM_MODE=248;
	/**
	 * Receives m_nblockwaittime as a single byte whenever XCALL_EXP_HEAD_F is set to 1.
	 */
	static final int XCALL2_CLT_NBLOCK_TIME=249;
	/**
	 * Bit 0x1 marks m_hatrnqueuing equal to 0x4E, and bit 0x2 marks m_loopback_access.
	 * setPrcHeader ORs them into a byte that starts at zero.
	 */
	static final int XCALL2_CLT_FLAGS=250;
	static final int XCALL2_YOBI=251;
	static final int XCALL2_UNUSED=252;

	/**
	 * Shares offset 220 with XCALL_CALLERS_H, where setPrcHeader puts m_cltcom.m_myaddress. The
	 * handle fields fill 220 to 235.
	 */
	static final int RPC_HANDLE_NODE = 220;
	static final int RPC_HANDLE_FAMILY = 224;
	/**
	 * Holds recv_port as 2 bytes; the family value 0x10 sits just before it, at 224.
	 */
	static final int RPC_HANDLE_PORT = 226;
	static final int RPC_HANDLE_TID = 228;
	static final int RPC_HANDLE_NAMES = 232;
	// reply
	static final int XCALL_REPLY_HEAD = 256;
	/**
	 * Reply offsets are absolute in recv_buf, counting the 12 transport bytes, like the request
	 * offsets.
	 */
	static final int XREPLY_BH = 12;
	/**
	 * rpc1stCall reads the timestamp from 108 into x_timestamp and m_xrep_timestamp. setPrcHeader
	 * later echoes m_xrep_timestamp in disconnect headers.
	 */
	static final int XREPLY_TIMESTAMP = 108;
	/**
	 * rpc1stCall reads x_errcode from 112. A negative value is converted by rpcx_rccnv and
	 * reported.
	 */
	static final int XREPLY_ERRCODE = 112;
	static final int XREPLY_SERV_ID = 116;
	static final int XREPLY_TRN_ACTION = 220;

	static final int XREPLY_TIMEST_NW = 224;
	/**
	 * rpc1stCall copies the value at 228 into both x_srvproc_id and m_xrep_srvproc_id.
	 */
	static final int XREPLY_SRVPROC_ID = 228;
	static final int XREPLY_CH_KEEP_ST = 232;
	
	static final int XREPLY_UNUSED= 233;
	
	static final int XREPLY_CLT_SHMID = 236;
	static final int XREPLY_SVR_SHMID = 240;
	/**
	 * rpc1stCall and rpcNdmcall read suspend_time2 at 244 literally, and rpcRdmcall reads it as
	 * 16+228. A zero leaves the earlier m_suspend_time2 in place.
	 */
	static final int XREPLY_RETRY_TIME= 244;
	
	static final int XREPLY_VERSION7= 248;
	static final int XREPLY_UNUSED2= 256;

	/**
	 * Length of the header that setPrcHeader builds for operations 14 and 56. It writes 108 bytes,
	 * so the header ends before the XNEXT2_UNUSED bytes from 100.
	 */
	static final int XCALL_NEXT2_HEAD = 96;
	static final int XNEXT2_BH = 12;
	/**
	 * Receives either the break or the disconnect procedure name, depending on m_operation.
	 */
	static final int XNEXT2_SERVICE_NM = 52;
	/**
	 * Receives m_cltcon.real_recv_len.
	 */
	static final int XNEXT2_OUT_LEN = 84;
	static final int XNEXT2_OUTHEAD_L = 88;
	static final int XNEXT2_FLAGS = 92;
	/**
	 * Receives m_xrep_timestamp, which rpc1stCall stored from the connect reply.
	 */
	static final int XNEXT2_TIMESTAMP = 96;
	static final int XNEXT2_UNUSED = 100;
	// *** rpc(option) ***/
	static final int RPCC_HEAD = 40;
	/**
	 * The RPCC offsets line up with the RPCB offsets from 12 to 48. setPrcHeader writes its
	 * operation 14 and 56 header through TACT_HEAD plus literal offsets that land on these same
	 * positions.
	 */
	static final int RPCC_REQ = 12;
	static final int RPCC_TYPE = 16;
	static final int RPCC_REPRESENT = 20;
	static final int RPCC_DESTINAT = 24;
	static final int RPCC_TIMESTAMP= 28;
	static final int RPCC_FRAGMENT = 32;
	static final int RPCC_OFFSET_IN_F = 36;
	static final int RPCC_TOTAL_SIZE = 40;
	static final int RPCC_HEAD_SIZE = 44;
	static final int RPCC_VERSION = 48;

	// *** rdm(fes) ***/
	static final int RDM_FES =104;
	/**
	 * Offsets in the reply that rpcRdmcall reads by literal: the host text at 108, the service
	 * group text at 173, a 2-byte port at 206 and a 4-byte status at 208.
	 */
	static final int RDM_FESHOST=108;
	static final int RDM_FESSVGNAME=173;
	static final int RDM_FESPORT=206;
	static final int RDM_STATUS=208;
	
	//*** ndm(rpcname) ***//
	static final int NDM_HEAD = 112;
	// *** action request ***//
	static final int NAM_DATA_LEN = 108;
	/**
	 * Written at TACT_HEAD + 32, which is offset 44, in the operation 14 and 56 header.
	 */
	static final int NAM_HEADER_LEN = 40;
	/**
	 * The request name-service header starts at 112. rpcNdmcall writes its fields here by literal
	 * offsets, such as 112, 116 and 120.
	 */
	static final int NAMS_HEADER_H = NDM_HEAD;
	static final int NAMS_H_LLI = (NAMS_HEADER_H + 0);
	static final int NAMS_H_NAMHC = (NAMS_HEADER_H + 4);
	static final int NAMS_H_VVRR = (NAMS_HEADER_H + 8);
	static final int NAMS_H_LCL_DOMAIN = (NAMS_HEADER_H + 12);
	static final int NAMS_H_ADV_ID = (NAMS_HEADER_H + 16);
	static final int NAMS_H_SIB_ENTRY = (NAMS_HEADER_H + 28);
	static final int NAMS_H_RETURNCODE = (NAMS_HEADER_H + 32);
	static final int NAMS_H_INQ_ID = (NAMS_HEADER_H + 36);
	/**
	 * Size of the LSIB block. rpcNdmcall writes 24 at NAMS_LSIB_LOC (154), so the service name
	 * starts 24 bytes after NAMS_LSIB_H.
	 */
	static final int NAMS_LSIB_T = (24);
	static final int NAMS_LSIB_H = (NAMS_HEADER_H + 40);
	static final int NAMS_LSIB_LEN = (NAMS_LSIB_H + 0);
	static final int NAMS_LSIB_LOC = (NAMS_LSIB_H + 2);
	static final int NAMS_LSIB_SRVGLEN = (NAMS_LSIB_H + 4);
	static final int NAMS_LSIB_USRKLOC = (NAMS_LSIB_H + 6);
	static final int NAMS_LSIB_USRKLEN = (NAMS_LSIB_H + 8);
	static final int NAMS_LSIB_NDIDLOC = (NAMS_LSIB_H + 10);
	static final int NAMS_LSIB_HDNLLOC = (NAMS_LSIB_H + 12);
	static final int NAMS_LSIB_USRDLOC = (NAMS_LSIB_H + 14);
	static final int NAMS_LSIB_ATTR = (NAMS_LSIB_H + 16);
	static final int NAMS_LSIB_RC = (NAMS_LSIB_H + 20);
	/**
	 * Equals 152 + 24 = 176, the offset where rpcNdmcall copies m_get_srvname.
	 */
	static final int NAM_SERV_NAME = (NAMS_LSIB_H + NAMS_LSIB_T);
	// for RPC
	static final int NAMS_RPC_H = 16;
	static final int NAMS_RPC_H_NODE = 0;
	static final int NAMS_RPC_H_FAMILY = 4;
	static final int NAMS_RPC_H_PORT = 6;
	static final int NAMS_RPC_H_TID = 8;
	static final int NAMS_RPC_H_NAMES = 12;
	static final int NAM_USERD_T = 32;
	static final int NAM_USRD_RPC_D = 16;
	static final int NAM_USRD_SCD_D = 32;
	static final int NAM_DOMAIN_TYPE = 48;


	//	 *** action reply ***/
	static final int NAMR_HEADER_H = 108;
	/**
	 * Reply offsets here sit 4 bytes before the matching request offsets, because NAMS_HEADER_H is
	 * 112. So rpcNdmcall checks at 112 and 116 the two words it sent at 116 and 120.
	 */
	static final int NAMR_H_LLI = (NAMR_HEADER_H + 0);
	static final int NAMR_H_NAMHC = (NAMR_HEADER_H + 4);
	static final int NAMR_H_VVRR = (NAMR_HEADER_H + 8);

	static final int NAMR_H_LCL_DOMAIN = (NAMR_HEADER_H + 12);
	static final int NAMR_H_ADV_ID = (NAMR_HEADER_H + 16);
	static final int NAMR_H_SIB_ENTRY = (NAMR_HEADER_H + 28);
	/**
	 * rpcNdmcall reads 140 but does not act on it. It requires the word at 144, NAMR_H_INQ_ID, to
	 * be 1 before it accepts the reply.
	 */
	static final int NAMR_H_RETURNCODE = (NAMR_HEADER_H + 32);
	static final int NAMR_H_INQ_ID = (NAMR_HEADER_H + 36);
	static final int NAMR_LSIB_H = (NAMR_HEADER_H + 40);
	static final int NAMR_LSIB_LEN = (NAMR_LSIB_H + 0);
	static final int NAMR_LSIB_LOC = (NAMR_LSIB_H + 2);
	static final int NAMR_LSIB_SRVGLEN = (NAMR_LSIB_H + 4);
	static final int NAMR_LSIB_USRKLOC = (NAMR_LSIB_H + 6);
	static final int NAMR_LSIB_USRKLEN = (NAMR_LSIB_H + 8);
	static final int NAMR_LSIB_NDIDLOC = (NAMR_LSIB_H + 10);
	static final int NAMR_LSIB_HDNLLOC = (NAMR_LSIB_H + 12);
	static final int NAMR_LSIB_USRDLOC = (NAMR_LSIB_H + 14);
	static final int NAMR_LSIB_ATTR = (NAMR_LSIB_H + 16);
	/**
	 * rpcNdmcall reads msg_status at 168. Any nonzero value ends the call with -1.
	 */
	static final int NAMR_LSIB_RC = (NAMR_LSIB_H + 20);
	/**
	 * Equals 148 + 24 = 172. rpcNdmcall builds m_scd_address from 172 to 175 and m_get_port from
	 * 178, the node and port fields below.
	 */
	static final int NAMR_RPC_H = (NAMR_LSIB_H + NAMS_LSIB_T);
	static final int NAMR_RPC_H_NODE = (NAMR_RPC_H + NAMS_RPC_H_NODE);
	static final int NAMR_RPC_H_FAMILY = (NAMR_RPC_H + NAMS_RPC_H_FAMILY);
	static final int NAMR_RPC_H_PORT = (NAMR_RPC_H + NAMS_RPC_H_PORT);
	static final int NAMR_RPC_H_TID = (NAMR_RPC_H + NAMS_RPC_H_TID);
	static final int NAMR_RPC_H_NAMES = (NAMR_RPC_H + NAMS_RPC_H_NAMES);
	/**
	 * Length of the header of a reply whose INF2 byte has bit 0x80 clear. rpcCall moves the data
	 * that follows it, from 12 + 64 = 76, down to offset 12.
	 */
	static final int XCALL_REPLY2=64;
	/**
	 * The BH2 offsets mirror the RPCB offsets from 12 to 48 for that shorter reply header.
	 */
	static final int BH2_REQ = 12;
	static final int BH2_TYPE = 16;
	static final int BH2_REPRE = 20;
	static final int BH2_DEST_TID = 24;
	static final int BH2_TIMESTAMP= 28;
	static final int BH2_FRAGMENT = 32;
	static final int BH2_OFFSET_FRA = 36;
	static final int BH2_TOTAL_SIZE = 40;
	static final int BH2_HEADER_SIZE = 44;
	static final int BH2_VERSION = 48;

	// *** reply2(rpc) ***//
	static final int REPLY2_TIMESTAMP= 52;
	/**
	 * The first rpcCall overload reads x_errcode from 56 and suspend_time2 from 64 in a reply
	 * without bit 0x80. The second overload reads err_code at 56 and a word at 64.
	 */
	static final int REPLY2_ERRCODE = 56;
	static final int REPLY2_SRVPID = 60;
	static final int REPLY2_RETRYTIME = 64;

//For fes
	static final int RDM_PCANCEL_SIZE=256;
	/**
	 * rpcCancel writes its request at these offsets by literal: the host at 108, the service group
	 * at 173, the cancel kind at 206 and the server process id at 208. It then writes the client
	 * address at 212, the application name at 277, and values at 308, 312 and 316.
	 */
	static final int PCANCEL_SVHOST=108;
	static final int PCANCEL_SVGRP=173;
	static final int PCANCEL_KIND=206;
	static final int PCANCEL_YOBI1=207;
	static final int PCANCEL_SVPROCID=208;
	static final int PCANCEL_CLTHSTNAM=212;
	static final int PCANCEL_CLTUAPNAM=277;
	static final int PCANCEL_CLTPROCID=308;
	static final int PCANCEL_FUNCTYPE=312;
	static final int PCANCEL_WAITTIME=316;
	/**
	 * rpcCancel reads the reply's return code at 320. -5403 makes it try the next host.
	 */
	static final int PCANCEL_STATE=320;
	static final int PCANCEL_YOBI2=324;
	//for error
	static final int REPLY_ERROR=108;//40+8+60
	/**
	 * Equals 52. Both rpcCall overloads read the system error code of a type-8 short reply at this
	 * offset.
	 */
	static final int REPLY2_ERROR=REPLY_ERROR-56;//108-56
	/**
	 * Creates the CltCom before anything else. Any negative m_sqlcode present right after that
	 * construction is replaced by -723 with reason INIT ERROR.
	 */
	CltRpc(CltConnect cltcon) {
		m_cltcon = cltcon;
		m_ReuseAddr=m_cltcon.m_con.m_ReuseAddr;
		m_cltcom = new CltCom(this);
		if (m_cltcon.m_sqlcode < 0) {
			m_cltcon.m_sqlcode = -723;
			m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,
					null);
			m_cltcon.m_sqlerrmc ="KFPA11723-E Communication error occurred, reason=INIT ERROR";
			// m_kfpa11723inf1 is appended once and then cleared, so a later message does not carry
			// the same inf1 again.
			if (m_cltcon.m_kfpa11723inf1 != null) {
				m_cltcon.m_sqlerrmc = m_cltcon.m_sqlerrmc + ",inf1="
						+ m_cltcon.m_kfpa11723inf1;
				m_cltcon.m_kfpa11723inf1 = null;
			}
		}
	}

	/**
	 * Returns 0 or -1. On failure the SQL error fields are set, and for m_con_seq 1, 2 or 3 a
	 * trace line naming the rdm, ndm or scd stage is added first.
	 */
	int srvOpen(InetAddress address, int port) {
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[CltRpc.srvOpen]");

		int retcod;
		// A second call does nothing until srvClose clears m_rpcopenflg. rpcCancel calls srvClose
		// before each srvOpen so that the open really happens.
		if (m_cltcon.m_rpcopenflg)
			return 0;
		retcod = m_cltcom.comOpen(address, port);
		if (retcod != 0) {
			// Only sequence values 1 to 3 add a stage line. Other values leave m_errtrace
			// unchanged.
			switch (m_cltcon.m_con_seq) {
			case 1:
				m_cltcon.m_errtrace
						.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_send\n");
				break;
			case 2:
				m_cltcon.m_errtrace
						.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_send\n");
				break;
			case 3:
				m_cltcon.m_errtrace
						.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=scd_send\n");
				break;
			}
		}
		// -406 from comOpen is reported as HiRDB NOT UP, and every other nonzero code as INIT
		// ERROR. Both return -1.
		if (retcod == -406) {
			m_cltcon.m_sqlcode = -723;
			m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,
					null);
			m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB NOT UP";
			return -1;
		} else
		if (retcod != 0) {
			m_cltcon.m_sqlcode = -723;
			m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,
					null);
			m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=INIT ERROR";
			return -1;
		} else {
			// The address and port are kept only when the open succeeds, so error traces name the
			// server that was actually reached.
			m_cltcon.m_rpcopenflg = true;
			this.m_server_address=address;
			this.m_srv_port=port;
			return 0;
		}
	}

	/**
	 * m_rpcopenflg is cleared whether comClose succeeds or not, so a failed close does not stop a
	 * later srvOpen.
	 */
	int srvClose() {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[CltRpc.srvClose]");
		}
		if (m_cltcom.comClose() != 0) {
			m_cltcon.m_rpcopenflg = false;
			return -1;
		} else {
			m_cltcon.m_rpcopenflg = false;
			return 0;
		}
	}



	/**
	 * Returns the length of the header it built: 416 for operation 13, 108 for operations 14 and
	 * 56, and 12 for every other operation, for which nothing is written. getPrcHeaderSize returns
	 * the same three values without touching the buffer.
	 */
	int setPrcHeader() {
		int size;
		int i;
		int stamp;
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[CltRpc.setPrcHeader]");

		switch (m_cltcon.m_operation) {
			default:
				size = TACT_HEAD;
				break;
			case 13:
				// Clears the full 416-byte header. The fields below rely on the unwritten bytes
				// being zero, for example the |= on XCALL2_CLT_FLAGS.
				for (i = 0; i < 416; i++)
					m_cltcon.send_buf[i] = 0;
				// time stamp
				stamp = (int) ((System.currentTimeMillis() / 1000) << 16);
				m_cltcon.putLongAsInt_big(0x80520L, m_cltcon.send_buf,
						RPCB_REQ);
				// procedure code
				m_cltcon.putLongAsInt_big(0x10, m_cltcon.send_buf, RPCB_TYPE);
				// from called
				m_cltcon.putInt_big(0, m_cltcon.send_buf, RPCB_SOURCE_TID);
				// to called
				m_cltcon.putInt_big(0, m_cltcon.send_buf, RPCB_DEST_TID);
				// The same stamp goes into both headers, here and at XCALL_TIMESTAMP, because one
				// variable feeds both writes.
				m_cltcon.putInt_big(stamp, m_cltcon.send_buf, RPCB_TIMESTAMP);
				m_cltcon.putInt_big(RPCB_HEAD,
						m_cltcon.send_buf, RPCB_HEAD_SIZE);
				// version
				m_cltcon.putLongAsInt_big(0x10100, m_cltcon.send_buf,
						RPCB_VERSION);
				m_cltcon.putLongAsInt_big(0x102, m_cltcon.send_buf,
						RPCB_VERSION + 4);
				m_cltcon.putLongAsInt_big(0x0, m_cltcon.send_buf,
						RPCB_COMBUF_F);
				// Every request builder carries m_nblockwaittime at offset 68. Here it goes
				// through the named constant RPCB_COMBUF_R_LEN.
				m_cltcon.putLongAsInt_big(m_cltcon.m_cltenv.m_nblockwaittime, m_cltcon.send_buf,
						RPCB_COMBUF_R_LEN);
				m_cltcon.send_buf[RPCB_HEAD_SEP] = 0;
				// The bytes come from the default charset. The area was cleared first, so a name
				// shorter than 32 bytes ends with zero bytes.
				System.arraycopy(m_cltcon.m_cltenv.m_servicegrp.getBytes(), 0, m_cltcon.send_buf,
						SCDH_SERV_NAME, m_cltcon.m_cltenv.m_servicegrp.getBytes().length);
				m_cltcon.putShort_big((short) -1, m_cltcon.send_buf, SCDH_SERV_ID);
				// m_scdcnct_f selects between the two connect-flag values, 1 and 0x1001.
				if (!m_cltcon.m_scdcnct_f) {
					m_cltcon.putShort_big((short) 1, m_cltcon.send_buf,
							SCDH_NDM_CNCT_F);

				} else {
					m_cltcon.putShort_big((short) 0x1001, m_cltcon.send_buf,
							SCDH_NDM_CNCT_F);
				}
				// Only the first byte of m_server_type is sent.
				m_cltcon.send_buf[SCDH_SRVTYPE] = m_cltcon.m_server_type[0];
				m_cltcon.putLongAsInt_big(0x70000000, m_cltcon.send_buf,
						SCDH_QUE_INF);
				// client kind
				m_cltcon.send_buf[SCDH_Q_CL_SVTYPE] = 1;
				// The three client-kind bytes follow the 4-byte word written at SCDH_QUE_INF, in
				// 152, 153 and 154.
				m_cltcon.send_buf[SCDH_Q_CL_VERSION] = 3;
				m_cltcon.send_buf[SCDH_Q_CL_TYPE] = 0;
				// The size covers the caller's data length plus the 256-byte XCALL header.
				m_cltcon.putInt_big(m_cltcon.send_iioa_len + 256, m_cltcon.send_buf,
						SCDM_SIZE);
				m_cltcon.putLongAsInt_big(0x30039, m_cltcon.send_buf,
						XCALL_REQ);
				// version
				m_cltcon.putLongAsInt_big(0x10100, m_cltcon.send_buf,
						XCALL_VERSION);
				// procedure name
				System.arraycopy("p_f_sqa_cconnect".getBytes(), 0,
						m_cltcon.send_buf, XCALL_SERVICE,
						"p_f_sqa_cconnect".length());
				// Input-header and output-header lengths are sent as 0. Only the expected output
				// length, real_recv_len, is nonzero.
				m_cltcon.putInt_big(0, m_cltcon.send_buf, XCALL_INHEADLEN);
				m_cltcon.putInt_big(m_cltcon.real_recv_len, m_cltcon.send_buf,
						XCALL_OUTLEN);
				
				m_cltcon.putInt_big(0, m_cltcon.send_buf, XCALL_OUTHEADLEN);

			// The flag value 0x02000004 is used only when all three conditions hold. For example,
			// m_srvtype 1, m_tcpconopt 1 and m_con_seq 3 give it, while m_con_seq 1 gives plain 4.
			if (m_cltcon.m_cltenv.m_srvtype != 2
					&& m_cltcon.m_cltenv.m_tcpconopt == 1
					&& m_cltcon.m_con_seq == 3) {
				m_cltcon.putLongAsInt_big((long)0x0200_0004, m_cltcon.send_buf,
						XCALL_FLAGS);
			} else {
				m_cltcon.putLongAsInt_big((long) 4, m_cltcon.send_buf,
						XCALL_FLAGS);
			}
			m_cltcon.putInt_big(stamp, m_cltcon.send_buf, XCALL_TIMESTAMP);
			// Offset 220 is also RPC_HANDLE_NODE, so the caller's address doubles as the handle
			// node.
			m_cltcon.putInt_big(m_cltcom.m_myaddress, m_cltcon.send_buf,
					XCALL_CALLERS_H);
			m_cltcon.putShort_big((short) 0x10, m_cltcon.send_buf,
					RPC_HANDLE_FAMILY);
			// recv_port is written as 2 bytes, matching the first two bytes of every transport
			// header.
			m_cltcon.putIntAsShort_big(recv_port, m_cltcon.send_buf,
					RPC_HANDLE_PORT);
			m_cltcon.putInt_big(1, m_cltcon.send_buf,
					RPC_HANDLE_TID);
			m_cltcon.putInt_big(0, m_cltcon.send_buf,
					RPC_HANDLE_NAMES);
			// size is borrowed as a loop counter here and set to 416 again before the return.
			for (size = 0; size < 48; size++)
				m_cltcon.send_buf[XCALL_CALLERS_N + size] = 0;
			// This 4-byte zero covers offsets 383 to 386.
			m_cltcon.putInt_big(0, m_cltcon.send_buf, XACLL_HEADER_SEP);
			m_cltcon.putInt_big(0, m_cltcon.send_buf, XCALL_CLT_PRID);
			// m_swatchtime is sent as a full int at 400.
			m_cltcon.putInt_big(m_cltcon.m_cltenv.m_swatchtime,
					m_cltcon.send_buf, XCALL_CLT_SWATC_T);
			// XA mode is sent as the character 'Y' or 'N'.
			if (m_cltcon.m_xa_mode) {
				m_cltcon.send_buf[XCALL_CLT_XA_LIB] = (byte) 'Y';
			} else {
				m_cltcon.send_buf[XCALL_CLT_XA_LIB] = (byte) 'N';
			}
			// Only the first byte of m_cltgrp is sent, so m_cltgrp must encode to at least one
			// byte or groupName[0] throws.
			byte[] groupName = m_cltcon.m_cltenv.m_cltgrp.getBytes();
			m_cltcon.send_buf[XCALL_CLT_GROUP] = groupName[0];
			// '2' when running on Windows, '1' otherwise
			if (File.separator.equals("\\")) {
				m_cltcon.send_buf[XCALL_CLT_OS_LIB] = (byte) 0x32;
			} else {
				m_cltcon.send_buf[XCALL_CLT_OS_LIB] = (byte) 0x31;
			}
			// headless
			m_cltcon.send_buf[XCALL_RPCHEADLESS] = (byte) 'Y';

			//hatrnqueuing=N
			if (m_cltcon.m_cltenv.m_hatrnqueuing == 0x4E
					|| m_cltcon.m_loopback_access
					|| m_cltcon.m_cltenv.m_nblockwaittime > 0) {

				// Offset 249 lies inside the 48 bytes cleared above. The clear runs first, so this
				// byte and the flag bits keep their values.
				m_cltcon.send_buf[XCALL2_CLT_NBLOCK_TIME]=m_cltcon.m_cltenv.m_nblockwaittime;
				m_cltcon.putInt_big(1, m_cltcon.send_buf,
						XCALL_EXP_HEAD_F);
				if (m_cltcon.m_cltenv.m_hatrnqueuing == 0x4E) {
					m_cltcon.send_buf[XCALL2_CLT_FLAGS] |= 0x1;
				}
				if (m_cltcon.m_loopback_access) {
					m_cltcon.send_buf[XCALL2_CLT_FLAGS] |= 0x2;
				}
			} else {
				m_cltcon.putInt_big(0, m_cltcon.send_buf, XCALL_EXP_HEAD_F);
			}

				// Operation 13 returns from inside the switch, so the shared return at the end is
				// reached only by the other cases.
				size = 416;

				return size;
			
	// Operations 14 and 56 share one 108-byte layout and differ only in the procedure name.
	case 14:
	case 56:
		// Clears bytes 0 to 107. The transport bytes 0 to 11 are cleared too, and the caller fills
		// them later.
		for (i = 0; i < NDM_HEAD - 4; i++)
			m_cltcon.send_buf[i] = 0;
		// These writes use TACT_HEAD plus a literal, landing at 12, 16, 20, 24, 28, 44 and 48, the
		// same slots as the RPCB constants.
		m_cltcon.putLongAsInt_big(0x3003C, m_cltcon.send_buf, TACT_HEAD);
		m_cltcon.putLongAsInt_big(0x20, m_cltcon.send_buf, TACT_HEAD + 4);
		// version
		m_cltcon.putLongAsInt_big(0x102, m_cltcon.send_buf, TACT_HEAD + 8);
		// dest_tid
		m_cltcon.putInt_big(1, m_cltcon.send_buf, TACT_HEAD + 12);

		//timestamp
		m_cltcon.putInt_big(0, m_cltcon.send_buf, TACT_HEAD + 16);

		// Offset 44 carries NAM_HEADER_LEN (40) here, where the other builders put 96.
		m_cltcon.putInt_big(NAM_HEADER_LEN, m_cltcon.send_buf,
				TACT_HEAD + 32);
		// version
		m_cltcon.putLongAsInt_big(0x40300, m_cltcon.send_buf, TACT_HEAD + 36);

		// Operation 56 sends the break procedure name, and operation 14 sends the disconnect name,
		// both at offset 52.
		if(m_cltcon.m_operation==56){
			System.arraycopy("p_f_sqa_ccha_break".getBytes(), 0,
					m_cltcon.send_buf, XNEXT2_SERVICE_NM,
						"p_f_sqa_ccha_break".length());
		}
		else{
			System.arraycopy("p_f_sqa_cdisconnect".getBytes(), 0, m_cltcon.send_buf,
					XNEXT2_SERVICE_NM,
					"p_f_sqa_cdisconnect".length());
		}
		// real_recv_len tells the server how much output the client expects.
		m_cltcon.putInt_big(m_cltcon.real_recv_len, m_cltcon.send_buf,
				XNEXT2_OUT_LEN);

		m_cltcon.putInt_big(0, m_cltcon.send_buf, XNEXT2_OUTHEAD_L);

		// flag
		m_cltcon.putLongAsInt_big(0, m_cltcon.send_buf, XNEXT2_FLAGS);
		// m_xrep_timestamp comes from rpc1stCall, so a disconnect or break header built before any
		// connect reply carries the field's initial value.
		m_cltcon.putInt_big(m_cltcon.m_xrep_timestamp, m_cltcon.send_buf, XNEXT2_TIMESTAMP);

		// 108 bytes, the same as getPrcHeaderSize for operations 14 and 56.
		size = NDM_HEAD - 4;

		break;
		}
		
		return size;
	}

  /**
   * Sends a fixed 127-byte request and decodes the reply into m_get_feshost, m_get_srvname and
   * m_get_port. It also overwrites m_cltenv.m_servicegrp. Returns 0, -1, -2498 during maintenance,
   * or a converted reply code from a type-8 reply. The sql_body_buf parameter is not read.
   */
  int rpcRdmcall(String sql_body_buf)
  {
    if (JdbRas.m_MethodTrace)
    {
      	JdbRas.methodTrace("[CltRpc.rpcRdmcall]");
    }

    // send_data_len is the body length put in the transport header. tcp_fin_len is the trailer
    // that comRecvFin reads when m_tcpconopt is 1.
    int send_data_len = 127;
    int tcp_fin_len = 256;
    int tcp_len = 200;
    int i;
    int sendlen = 0;
    int rv = 0;
    int byte_cnt = 0;
    int recvlen = 0;
    int next = 0;
    int recv_cnt = 0;
    int now_position = 0;
    boolean tacttype = false;

    // The transport header is laid out as port (2 bytes), flag (1), INF2 (1), body length (4) and
    // a zero int (4).
    m_cltcon.putIntAsShort_big(recv_port , m_cltcon.send_buf , sendlen);
    sendlen = sendlen + 2;

    // The flag byte is 0x81 when m_tcpconopt is 1 and 0xC0 otherwise.
    int tcp_flag = 0x0000;
    if(m_cltcon.m_cltenv.m_tcpconopt == 1)
        tcp_flag = tcp_flag | 0x0081;
    else
        tcp_flag = tcp_flag | 0x00C0;

    // byteValue keeps the low 8 bits, so 0x81 is stored as the signed byte -127 with the same bit
    // pattern.
    m_cltcon.send_buf[sendlen] = (new Short((short)tcp_flag)).byteValue();
    sendlen = sendlen + 1;

    m_cltcon.send_buf[sendlen] = 0x00;
    sendlen = sendlen + 1;

    m_cltcon.putInt_big(send_data_len,m_cltcon.send_buf , sendlen);
    sendlen = sendlen + 4;


    m_cltcon.putInt_big(0x00,m_cltcon.send_buf,sendlen);
    sendlen = sendlen + 4;

    // Clears the 127 body bytes from offset 12 so every field not written below is zero.
    for( i = 0 ; i < send_data_len ; i++)
    {
        m_cltcon.send_buf[sendlen+i] = 0x00;
    }

    // The seconds are shifted left 16 bits and truncated to an int, the same formula as in
    // setPrcHeader.
    int rpc_xid;
    rpc_xid = (int)(System.currentTimeMillis() / 1000);
    rpc_xid = rpc_xid << 16;
    // sendlen is 12 here, so these writes land at absolute offsets 12, 16, 20, 24, 28, 44, 48, 52,
    // 56 and 68.
    m_cltcon.putLongAsInt_big( 0x00220008 , m_cltcon.send_buf , 0 + sendlen);
    m_cltcon.putLongAsInt_big(16 , m_cltcon.send_buf , 4 + sendlen);
    m_cltcon.putInt_big( 0 , m_cltcon.send_buf , 8 + sendlen);
    m_cltcon.putInt_big( 0 , m_cltcon.send_buf , 12 + sendlen);
    m_cltcon.putInt_big( rpc_xid , m_cltcon.send_buf , 16 + sendlen);
    m_cltcon.putInt_big( 96 , m_cltcon.send_buf , 32 + sendlen);
    m_cltcon.putLongAsInt_big( 0x00010100 , m_cltcon.send_buf , 36 + sendlen);
    m_cltcon.putLongAsInt_big( 0x0102 , m_cltcon.send_buf , 40 + sendlen);
    m_cltcon.putLongAsInt_big( 0, m_cltcon.send_buf , 44 + sendlen);
    m_cltcon.putLongAsInt_big(  m_cltcon.m_cltenv.m_nblockwaittime , m_cltcon.send_buf , 56 + sendlen);

    m_cltcon.send_buf[95 + sendlen] = 0x00;
    // The copy length is the character count, which matches the byte count only when every
    // character encodes to one byte.
    System.arraycopy(m_cltcon.m_cltenv.m_cltapname.getBytes() , 0 , m_cltcon.send_buf ,(96 + sendlen) , m_cltcon.m_cltenv.m_cltapname.length());

    // The total sent is 12 + 127 = 139 bytes.
    sendlen = sendlen + send_data_len;

    // A negative comSend2 result is mapped to SQL code -723, -735 or -722 with a reason text, and
    // the method returns -1 in every case.
    if((byte_cnt = m_cltcom.comSend2(sendlen , m_cltcon.send_buf , false)) < 0)
    {
      m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_send\n");
      switch(byte_cnt)
      {
          case -418:
          case -417:
          case -402:
            m_cltcon.m_sqlcode = -723;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
            m_cltcon.m_sqlerrmc  = "KFPA11723-E Communication error occurred, reason=NETWORK";
            byte_cnt = -2418;
            return -1;

          case -416:
            m_cltcon.m_sqlcode = -735;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(-735,null);
            m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
            byte_cnt = -2499;
            return -1;

          case -415:
            m_cltcon.m_sqlcode = -722;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722,null);
            m_cltcon.m_sqlerrmc =  "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
            byte_cnt = -2430;
            return -1;
           case -407:
            m_cltcon.m_sqlcode = -723;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
            m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
            byte_cnt = -2406;
            return -1;

          case -404:
          case -403:
            m_cltcon.m_sqlcode = -723;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
            m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
            byte_cnt = -2404;
            return -1;

          default:
            m_cltcon.m_sqlcode = -723;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
            m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
            byte_cnt = -2418;
            return -1;
      }
    } //byte_cnt < 0 ?

    // After sending, comAcceptsw must return 0. -406 is reported as a timeout that names
    // m_connectwaittime, and anything else as NETWORK.
    rv = m_cltcom.comAcceptsw();
    if (rv != 0)
    {
      m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv\n");

      switch(rv)
      {
          case -406:
            m_cltcon.m_sqlcode = -732;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(-732,null);
            m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB" + ",WAITTIME=" + m_cltcon.m_cltenv.m_connectwaittime;
            break;

          default:
            m_cltcon.m_sqlcode = -723;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
            m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
            break;
      }
      return -1;
    }

    // Reads until all 12 header bytes are in, because comRecv may return fewer than requested. For
    // example, reads of 5 and 7 bytes end the loop with now_position at 12.
    do{
        m_cltcon.m_CONNECT_flg = true;
        // m_CONNECT_flg is set before each read. rpcCall sets it false for ordinary operations.
        rv = m_cltcom.comRecv(12-now_position,m_cltcon.recv_buf,now_position);
        if(rv < 0)
        {
          m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv\n");

          switch(rv)
          {
              case -418:
              case -417:
              case -402:
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                rv = -2418;
                return -1;

              case -416:
                m_cltcon.m_sqlcode = -735;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-735,null);
                m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
                rv = -2499;
                return -1;

              case -415:
                m_cltcon.m_sqlcode = -722;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722,null);
                m_cltcon.m_sqlerrmc  = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                rv = -2430;
                return -1;

              case -407:
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                rv = -2406;
                return -1;

              case -406:
                m_cltcon.m_sqlcode = -732;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-732,null);
                m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB";
                rv = -2407;
                return -1;

              case -404:
              case -403:
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
                rv = -2404;
                return -1;

              default:
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                rv = -2418;
                return -1;
          }
        }

        // A zero-byte read means the peer sent nothing more. It is reported as SERVER PROCESS
        // DOWN.
        if (rv == 0)
        {
          m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv\n");
          m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port=" + m_srv_port + ", reason=" + "SIZE ZERO" + "\n");
          m_cltcon.m_sqlcode = -722;
          m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722,null);
          m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
          rv = -2430;
          return -1;
        }
        now_position = rv+ now_position;
    }while (now_position < 12);

    int rpc_version   = 0;
    int rpc_connect   = 0;
    int tcp_data_len  = 0;

    // Byte 2 carries version and FIN flags, byte 3 the INF2 flags, and bytes 4 to 7 the big-endian
    // body length. Bytes are signed, but the bit tests below see the same low 8 bits.
    rpc_version = (int)m_cltcon.recv_buf[2];
    rpc_connect = (int)m_cltcon.recv_buf[3];

    int g_rx_sendflg = 0;
    int g_rx_sendlen = 0;

    g_rx_sendflg = rpc_connect;
    tcp_data_len  = m_cltcon.getInt_big( m_cltcon.recv_buf , 0+4);
    g_rx_sendlen = tcp_data_len;

    // In effect, a byte 3 with bit 0x80 clear is rejected when any of its three low bits is set.
    // For example, 0x01 is rejected, while 0x81 and 0x08 pass.
    if (((g_rx_sendflg & 0x80) == 0) &&
       (((g_rx_sendflg & 0x01) == 0x01) ||
        ((g_rx_sendflg & 0x02) == 0x02) ||
        ((g_rx_sendflg & 0x03) == 0x03) ||
        ((g_rx_sendflg & 0x04) == 0x04)))
    {
      JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf, sendlen,m_cltcon.recv_buf, now_position,"TACT INF2", false);
      m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv\n");
      m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port=" + m_srv_port + ", reason=" + "INF2 ERROR" + "\n");
      m_cltcon.m_sqlcode = -722;
      m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722,null);
      m_cltcon.m_sqlerrmc  = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
      rv = -2419;
      return -1;
    }

    //**************** R E C V *****************
    if (((g_rx_sendflg & 0x80) == 0) && (g_rx_sendflg != 0) || (g_rx_sendlen > 0))
    {
      // tacttype becomes true only for m_tcpconopt 1 with bit 0x02 of byte 2 set. It is passed to
      // comRecvFin for the trailer read.
      tacttype = false;

      if((m_cltcon.m_cltenv.m_tcpconopt == 1) && ((rpc_version & 0x02) == 2))
         tacttype = true;

      // A reply must at least hold the 96-byte header, so a shorter announced length is refused
      // before any buffer work.
      if (g_rx_sendlen < 96) //RPCB NOT EXIST
      {
        JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf, sendlen,m_cltcon.recv_buf, now_position,"RPCB NOT EXIST", false);
        m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv\n");
        m_cltcon.m_errtrace.append("KFPZ02411-E Invalid message received, IPaddr=" + m_server_address + ", port=" + m_cltcom.m_recv_socket.getPort() + ", inf=" + "CltRpc.java");
        m_cltcon.m_sqlcode = -723;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
        m_cltcon.m_sqlerrmc  = "KFPA11723-E Communication error occurred, reason=HiRDB DATA ERROR";
        rv = -2419;
        return -1;
      }

      // Caps the length so that adding the 256-byte trailer and the 12 header bytes stays within
      // an int. 2147483379 is accepted and 2147483380 is refused.
      if (g_rx_sendlen > Integer.MAX_VALUE - tcp_fin_len - 12)
      {
        JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf, sendlen,m_cltcon.recv_buf, now_position,"TACT SIZE", false);
        m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv\n");
        m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port=" + m_srv_port + ", reason=" + "INVALID SIZE" + "\n");
        m_cltcon.m_sqlcode = -722;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722,null);
        m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
        rv = -2419;
        return -1;
      }

      // The trailer length is added only to size the buffer and is subtracted again below, so the
      // body loop reads just the announced length.
      if(m_cltcon.m_cltenv.m_tcpconopt == 1)
        g_rx_sendlen = g_rx_sendlen + tcp_fin_len;

      // Only the 12 header bytes are carried into the new array. The size rounds up to a multiple
      // of 4096: a body of 5000 needs 5012 and gets 8192, and with m_tcpconopt 1 it needs 5268 and
      // still gets 8192.
      if(m_cltcon.recv_buflen < g_rx_sendlen + 12)
      {
          byte tmp_buf[] = new byte[12];
          System.arraycopy(m_cltcon.recv_buf, 0, tmp_buf, 0, 12);
          if (((g_rx_sendlen + 12) % 4096) != 0)
          {
              m_cltcon.recv_buflen = ( ((g_rx_sendlen + 12) / 4096) + 1) * 4096;
          }
          else
          {
              m_cltcon.recv_buflen =  g_rx_sendlen + 12;
          }
          // recv_buf is replaced, so any code still holding the old array sees stale data.
          m_cltcon.recv_buf = new byte[m_cltcon.recv_buflen];
          System.arraycopy(tmp_buf , 0, m_cltcon.recv_buf, 0, 12);
          tmp_buf = null;
      }

      int rcvsize = 0;
      if(m_cltcon.m_cltenv.m_tcpconopt == 1)
        g_rx_sendlen = g_rx_sendlen - tcp_fin_len;
      do
      {
        m_cltcon.m_CONNECT_flg = true;
        // Each read lands at 12 + rcvsize, directly after the header, and asks only for the bytes
        // still missing.
        rv = m_cltcom.comRecv(g_rx_sendlen - rcvsize,m_cltcon.recv_buf,12+rcvsize);
        if(rv < 0)
        {
          m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv\n");

          switch(rv)
          {
              case -402:
                 m_cltcon.m_sqlcode = -723;
                 m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
                 m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                 rv = -2418;
                 return -1;

              case -416:
                m_cltcon.m_sqlcode = -735;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-735,null);
                m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
                rv = -2499;
                return -1;

              case -415:
                m_cltcon.m_sqlcode = -722;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722,null);
                m_cltcon.m_sqlerrmc  = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                rv = -2430;
                return -1;

              case -407:
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                rv = -2406;
                return -1;

              case -406:
                m_cltcon.m_sqlcode = -732;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-732,null);
                m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB";
                rv = -2407;
                return -1;

              case -404:
              case -403:
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
                rv = -2404;
                return -1;

              default:

                 rv = -2418;
                 return -1;
          }
        }

        if (rv == 0)
        {
          m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv\n");
          m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port=" + m_srv_port + ", reason=" + "SIZE ZERO" + "\n");
          m_cltcon.m_sqlcode = -722;
          m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722,null);
          m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
          rv = -2430;
          return -1;
        }

        rcvsize = rcvsize + rv;

      } while (rcvsize < g_rx_sendlen);

      // The trailer is read right after the body, at 12 + rcvsize, and only when m_tcpconopt is 1.
      if(m_cltcon.m_cltenv.m_tcpconopt == 1)
      {
        rv = m_cltcom.comRecvFin(tcp_fin_len, m_cltcon.recv_buf , 12 + rcvsize, false, tacttype);
        if(rv < 0)
        {
          m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv\n");
          switch(rv)
          {
              case -407:
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                rv = -2406;
                break;

              default:
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                rv = -2418;
                break;
          }
          return -1;
        }
      }

      // Offsets 52, 12 and 16 hold the representation word, the request code and the reply type.
      m_cltcon.m_xrep_bh_representations = m_cltcon.getInt_big( m_cltcon.recv_buf , 52);

      x_req = m_cltcon.getInt_big( m_cltcon.recv_buf , 12);

      m_cltcon.m_xrep_bh_type = m_cltcon.getInt_big( m_cltcon.recv_buf , 16);

      // 16+228 and 16+44 are offsets 244 and 60. A zero leaves the earlier suspend time unchanged.
      int suspend2 = m_cltcon.getInt_big( m_cltcon.recv_buf , 16+228);
      if (suspend2 != 0)
      {
        m_cltcon.m_suspend_time2 = suspend2;
      }

      int suspend3 = m_cltcon.getInt_big( m_cltcon.recv_buf , 16+44);
      if (suspend3 != 0)
      {
        m_cltcon.m_suspend_time3 = suspend3;
      }

      // Type 8 is the common error reply. The representation bit is stored in byteoder just before
      // the code at 108 is read with getInt rather than getInt_big.
      if(m_cltcon.m_xrep_bh_type == 8)
      {
        if((m_cltcon.m_xrep_bh_representations & 0x00010000L) == 0x00010000L)
          m_cltcon.byteoder = 1;
        else
          m_cltcon.byteoder = 0;

        int sub_reply_code = m_cltcon.getInt(m_cltcon.recv_buf,108);
        m_cltcon.m_kfpa11723inf1 = "REPLY:COMMON,CODE:" + sub_reply_code;
        // rpcx_rccnv maps the raw code into the -24xx range. For example, -372 becomes -2472, a
        // maintenance code.
        int reply_code = rpcx_rccnv(sub_reply_code);
        if ((reply_code == -2472) ||
            (reply_code == -2474) ||
            (reply_code == -2475))
        {
          // The first maintenance code seen fixes m_retry_code, because later replies change it
          // only while it is still 0. Codes -2475, -2474 and -2472 give 4, 3 and 1.
          m_cltcon.m_maintenance = true;
          if(m_cltcon.m_retry_code == 0)
          {
            switch(reply_code)
            {

            case -2475:
              m_cltcon.m_retry_code = 4;
              break;
            case -2474:
              m_cltcon.m_retry_code = 3;
              break;
            case -2472:
              m_cltcon.m_retry_code = 1;
              break;
            default:
              return -1;
            }
          }
          m_cltcon.m_sqlcode = -1700;
          m_cltcon.m_sqlstate = m_cltcon.getSqlState(-1700,null);
          m_cltcon.m_sqlerrmc =  "KFPA19700-E HiRDB is under maintenance,code=" + Short.toString(m_cltcon.m_retry_code);
          reply_code = -2498;
          return reply_code;
        }
        else if ((reply_code == -2433) ||
                 (reply_code == -2456))
        {
          // -2433 and -2456 are reported as HiRDB BUSY, and the converted code is returned to the
          // caller unchanged.
          m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv, pd_rpc_msg_reply_error=" + reply_code + "\n");
          m_cltcon.m_sqlcode = -723;
          m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
          m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB BUSY";
          return reply_code;
        }
        // Any other type-8 code is reported as a system error and returned as its converted value.
        m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=SYSTEM, inf=" + reply_code + "\n");
        m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv\n");
        m_cltcon.m_sqlcode = -723;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB SYSTEM ERROR";
        return reply_code;
      }

      // The scan stops at the first zero byte or at the end of recv_buf, so text with no
      // terminator still yields a bounded string.
      i = 0;
      while ((108 + i < m_cltcon.recv_buf.length) && (m_cltcon.recv_buf[108+i] != 0x00))
      {
              i = i + 1;
      }
      // The host text is decoded with the default charset.
      m_get_feshost =  new String(m_cltcon.recv_buf,108,i);

      int k =0;
      while ((173 + k < m_cltcon.recv_buf.length) && (m_cltcon.recv_buf[173+k] != 0x00))
      {
              k = k + 1;
      }
      m_get_srvname = new String(m_cltcon.recv_buf,173,k);
      // Replacing m_servicegrp means the next operation 13 header from setPrcHeader sends the
      // group name the server returned.
      m_cltcon.m_cltenv.m_servicegrp = m_get_srvname;

      m_get_port = m_cltcon.getIntAsShort_big( m_cltcon.recv_buf , 206);

      int s;
      // A nonzero status at 208 ends the call with -1. -5600, -5500 and -5403 map to -728 with a
      // reason, and any other value to -733 with the number in inf2.
      if ((s = (m_cltcon.getInt_big( m_cltcon.recv_buf , 208))) != 0)
      {
            m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv\n");
            switch (s)
            {
              case -5600:
                m_cltcon.m_sqlcode = -728;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-728,null);
                m_cltcon.m_sqlerrmc  = "KFPA11728-E Error occurred in HiRDB, reason=SHUTDOWN";
                break;

              case -5500:
                m_cltcon.m_sqlcode = -728;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-728,null);
                m_cltcon.m_sqlerrmc = "KFPA11728-E Error occurred in HiRDB, reason=NO FES(SDS)";
                break;

              case -5403:
                m_cltcon.m_sqlcode = -728;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-728,null);
                m_cltcon.m_sqlerrmc = "KFPA11728-E Error occurred in HiRDB, reason=FALSE";
                break;
              default:
                m_cltcon.m_sqlcode = -733;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-733,null);
                m_cltcon.m_sqlerrmc = "KFPA11733-E Error occurred in HiRDB, inf1=rpcRdmcall, inf2=" + s;
                break;
            }
            return -1;
      }
    }
    else
    {
      // Reached when byte 3 is zero or has bit 0x80 set and the length is not positive. No body is
      // read.
      JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf, sendlen,m_cltcon.recv_buf, now_position,"TACT SIZE", false);
      m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv\n");
      m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port=" + m_srv_port + ", reason=" + "SIZE ZERO" + "\n");
      m_cltcon.m_sqlcode = -722;
      m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722,null);
      m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
      rv = -2419;
      return -1;
    }

    return 0;
  }

    /*
     * Sends the node manager request for m_get_srvname, then reads the reply and
     * keeps the returned address and port in m_scd_address and m_get_port.
     * Returns 0 on success, -2498 while HiRDB is under maintenance, otherwise an error code.
     */
    int rpcNdmcall() {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltRpc.rpcNdmcall]");
        int wk_offset = 0;
        int wk_loop = 0;
        boolean use_spareChan = false;
        int wk_reccnt = 256;
        int wk_return = 0;
        byte[] stioArray = new byte[4];
        // The name plus its terminating zero, rounded up to a multiple of 4. For example, "abc"
        // gives (3+1+3)/4*4 = 4, and an 8-character name gives 12.
        int wk_calllen = (m_get_srvname.length() + 1 + 3) / 4 * 4;
        // The request body length. With wk_calllen 12 it is 212 + 12 + 4 = 228.
        int wk_reclen = 212 + wk_calllen + 4;
        int wk_flag;
        m_cltcon.putIntAsShort_big(recv_port, m_cltcon.send_buf, wk_offset);
        wk_offset = wk_offset + 2;
        // Uses the same flag bytes as rpcRdmcall: 0x81 with m_tcpconopt 1 and 0xC0 otherwise.
        if (m_cltcon.m_cltenv.m_tcpconopt == 1) {
            wk_flag = 0x80 | 0x01;
        } else {
        wk_flag = 0x80 | 0x40;
        }
        m_cltcon.send_buf[wk_offset] = ((java.lang.Short)((short)wk_flag)).byteValue();
        wk_offset = wk_offset + 1;
        m_cltcon.send_buf[wk_offset] = 0;
        wk_offset = wk_offset + 1;
        m_cltcon.putInt_big(wk_reclen, m_cltcon.send_buf, wk_offset);
        wk_offset = wk_offset + 4;
        m_cltcon.putInt_big(0, m_cltcon.send_buf, wk_offset);
        wk_offset = wk_offset + 4;
        // Clears wk_reclen bytes from offset 12, so every field not written below is zero.
        for (int k = 0; k < wk_reclen; k++) {
            m_cltcon.send_buf[k + 12] = 0;
        }
        int random = (int)(System.currentTimeMillis() / 1000);
        int wk_xid = random << 16;
        // These slots are the common request header at 12 to 68, filled the same way as in
        // rpcRdmcall.
        m_cltcon.putLongAsInt_big(393219L, m_cltcon.send_buf, 12);
        m_cltcon.putLongAsInt_big(16L, m_cltcon.send_buf, 16);
        m_cltcon.putInt_big(0, m_cltcon.send_buf, 20);
        m_cltcon.putInt_big(0, m_cltcon.send_buf, 24);
        m_cltcon.putInt_big(wk_xid, m_cltcon.send_buf, 28);
        m_cltcon.putInt_big(96, m_cltcon.send_buf, 44);
        m_cltcon.putLongAsInt_big(0x10100, m_cltcon.send_buf, 48);
        m_cltcon.putLongAsInt_big(258L, m_cltcon.send_buf, 52);
        m_cltcon.putLongAsInt_big(0L, m_cltcon.send_buf, 56);
        m_cltcon.putLongAsInt_big(m_cltcon.m_cltenv.m_nblockwaittime, m_cltcon.send_buf, 68);
        m_cltcon.send_buf[107] = 0;
        // The same length, 112 + wk_calllen, is written at both 108 and 112. With wk_calllen 12
        // that is 124.
        m_cltcon.putInt_big(112 + wk_calllen, m_cltcon.send_buf, 108);
        m_cltcon.putInt_big(112 + wk_calllen, m_cltcon.send_buf, 112);
        // The words at 116 and 120 are the values the reply must return at 112 and 116, checked
        // further down.
        m_cltcon.putLongAsInt_big(1312902446L, m_cltcon.send_buf, 116);
        m_cltcon.putLongAsInt_big(808529969L, m_cltcon.send_buf, 120);
        m_cltcon.putInt_big(0, m_cltcon.send_buf, 124);
        m_cltcon.send_buf[128] = 0;
        m_cltcon.putInt_big(1, m_cltcon.send_buf, 140);
        m_cltcon.putInt_big(0, m_cltcon.send_buf, 144);
        m_cltcon.putInt_big(1, m_cltcon.send_buf, 148);
        // The LSIB lengths follow from wk_calllen. With 12 they are 84 (total), 24 (name
        // location), 12 (name length), 36 and 52.
        m_cltcon.putShort_big((short)(24 + wk_calllen + 16 + 32), m_cltcon.send_buf, 152);
        m_cltcon.putShort_big((short)24, m_cltcon.send_buf, 154);
        m_cltcon.putShort_big((short)wk_calllen, m_cltcon.send_buf, 156);
        m_cltcon.putShort_big((short)0, m_cltcon.send_buf, 158);
        m_cltcon.putShort_big((short)0, m_cltcon.send_buf, 160);
        m_cltcon.putShort_big((short)0, m_cltcon.send_buf, 162);
        m_cltcon.putShort_big((short)(24 + wk_calllen), m_cltcon.send_buf, 164);
        m_cltcon.putShort_big((short)(24 + wk_calllen + 16), m_cltcon.send_buf, 166);
        m_cltcon.putInt_big(0, m_cltcon.send_buf, 168);
        m_cltcon.putInt_big(0, m_cltcon.send_buf, 172);
        // The name starts at NAM_SERV_NAME, 176, and the zero byte after it ends the name inside
        // the padded wk_calllen area.
        System.arraycopy(m_get_srvname.getBytes(), 0, m_cltcon.send_buf, 176, m_get_srvname.length());
        m_cltcon.send_buf[176 + m_get_srvname.length()] = 0;
        // 176 + wk_calllen + 48 equals 12 + wk_reclen - 4, so this fills the last 4 bytes of the
        // message. With wk_calllen 12 that is offset 236 of a 240-byte send.
        m_cltcon.putInt_big(1, m_cltcon.send_buf,  176 + wk_calllen + 48 );
        int ndm_len = wk_reclen + 12;
        int retcode = 0;
        // The full message is the body plus the 12 transport bytes.
        retcode = m_cltcom.comSend2(ndm_len, m_cltcon.send_buf, false);
        // Every send failure sets the SQL fields and returns -1. retcode holds the mapped code but
        // is not returned.
        if(retcode < 0) {
            m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_send\n");
            switch(retcode) {
                case(-416):
                    m_cltcon.m_sqlcode = -735;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
                    retcode = -2499;
                    break;
                case(-415):
                    m_cltcon.m_sqlcode = -722;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                    retcode = -2430;
                    break;
                case(-407):
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                    retcode = -2406;
                    break;
                case(-404):
                case(-403):
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
                    retcode = -2404;
                    break;
                case(-402):
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                    retcode = -2418;
                    break;
                default:
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                    retcode = -2418;
                }
                wk_return = -1;
                return wk_return;
         }
         // As in rpcRdmcall, a timeout from comAcceptsw names m_connectwaittime in the message.
         retcode = m_cltcom.comAcceptsw() ;
         if (retcode != 0) {
            m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
            if (retcode != -406) {
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
            } else {
                m_cltcon.m_sqlcode = -732;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB,WAITTIME="
                                                           + m_cltcon.m_cltenv.m_connectwaittime;
            }
            wk_return = -1;
            return wk_return;
        }
        int recvc;
        // read the 12-byte message header
        for(; wk_loop < 12;) {
            m_cltcon.m_CONNECT_flg = true;
            // Header bytes go to recv_buf from offset 0, and wk_loop keeps the running count
            // across partial reads.
            recvc = m_cltcom.comRecv(12 - wk_loop, m_cltcon.recv_buf, wk_loop);
            if(recvc < 0) {
                m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
                switch(recvc) {
                case(-416):
                    m_cltcon.m_sqlcode = -735;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
                    retcode = -2499;
                    break;
                case(-415):
                    m_cltcon.m_sqlcode = -722;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                    retcode = -2430;
                    break;
                case(-407):
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                    retcode = -2406;
                    break;
                case(-406):
                    m_cltcon.m_sqlcode = -732;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB";
                    retcode = -2407;
                    break;
                case(-404):
                case(-403):
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
                    retcode = -2404;
                    break;
                case(-402):
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                    retcode = -2418;
                     break;
                default:
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                    retcode = -2418;
                }
                wk_return = -1;
                return wk_return;
            }
            // A zero-byte read is reported as SERVER PROCESS DOWN rather than retried.
            if (recvc == 0) {
                m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
                m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + "," +
                                                              " port=" + m_srv_port + ", reason=" + "SIZE ZERO\n");
                m_cltcon.m_sqlcode = -722;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                retcode = -2430;
                wk_return = -1;
                return wk_return;
            }
            wk_loop = wk_loop + recvc;
        }
        byte wk_stat =  m_cltcon.recv_buf[2];
        byte  wk_stat2 =  m_cltcon.recv_buf[3];
        // wk_reply is the announced body length, excluding the 12 header bytes.
        int wk_reply =  m_cltcon.getInt_big(m_cltcon.recv_buf, 4);
        // Same INF2 rule as the other receive paths: with bit 0x80 clear, any of the three low
        // bits set is refused.
        if (((wk_stat2 & 0x80) == 0) && ((wk_stat2 & 0x01) == 0x01 || (wk_stat2 & 0x02) == 0x02 || 
                     (wk_stat2 & 0x03) == 0x03 || (wk_stat2 & 0x04) == 0x04)) {
            JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf, ndm_len, m_cltcon.recv_buf, wk_loop, "TACT INF2", false);
            m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
            m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + "," +
                                                         " port=" + m_srv_port + ", reason=" + "INF2 ERROR\n");
            m_cltcon.m_sqlcode = -722;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
            m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
            retcode = -2419;
            wk_return = -1;
            return wk_return;
        }
        if ((((wk_stat2 & 0x80) == 0) && (wk_stat2 !=0)) || (wk_reply > 0)){
            // use_spareChan mirrors tacttype in rpcRdmcall. It is true only with m_tcpconopt 1 and
            // bit 0x02 of byte 2.
            if (m_cltcon.m_cltenv.m_tcpconopt == 1)
                if ((wk_stat &  0x02) == 0x02)
                   use_spareChan = true;
                else
                   use_spareChan = false;
            else
                use_spareChan = false;
             // Lengths below 96 are refused before any buffer growth.
             if (wk_reply < 96) {
                JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf, ndm_len, m_cltcon.recv_buf, wk_loop, "RPCB NOT EXIST", false);
                m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
                m_cltcon.m_errtrace.append("KFPZ02411-E Invalid message received, IPaddr=" + m_server_address +
                                                           ", port=" + m_cltcom.m_recv_socket.getPort() + ", inf=" + "CltRpc.java");
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB DATA ERROR";
                retcode = -2419;
                wk_return = -1;
                return wk_return;
            }
            if (m_cltcon.m_cltenv.m_tcpconopt == 1)
                wk_reply = wk_reply + wk_reccnt;
            // grow the receive buffer to a multiple of 4096, keeping the header
            if (m_cltcon.recv_buflen < wk_reply + 12) {
                // The header is saved and copied back because the new recv_buf starts zero-filled.
                byte [] wk_recvbuf = new byte[12];
                System.arraycopy(m_cltcon.recv_buf, 0, wk_recvbuf, 0, 12);
                if ((wk_reply + 12)%4096 != 0)
                    m_cltcon.recv_buflen = ((wk_reply + 12)/4096 + 1) * 4096;
                else
                    m_cltcon.recv_buflen = wk_reply + 12;
                m_cltcon.recv_buf = new byte[m_cltcon.recv_buflen];
                System.arraycopy(wk_recvbuf, 0, m_cltcon.recv_buf, 0, 12);
                wk_recvbuf = null;
    
            }
            // Undoes the trailer allowance so the body loop waits for exactly wk_reply bytes.
            if (m_cltcon.m_cltenv.m_tcpconopt == 1)
                wk_reply = wk_reply - wk_reccnt;
            // wk_loop includes the 12 header bytes, so wk_loop - 12 is the body received so far.
            // For example, wk_reply 200 stops the loop once wk_loop reaches 212.
            for (;(wk_reply > (wk_loop-12));) {
                m_cltcon.m_CONNECT_flg = true;
                recvc = m_cltcom.comRecv(wk_reply - (wk_loop - 12), m_cltcon.recv_buf, wk_loop);
               if(recvc < 0) {
                    m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
                    switch(recvc) {
                    case(-416):
                        m_cltcon.m_sqlcode = -735;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
                        retcode = -2499;
                        break;
                    case(-415):
                        m_cltcon.m_sqlcode = -722;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                        retcode = -2430;
                        break;
                    case(-407):
                        m_cltcon.m_sqlcode = -723;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                        retcode = -2406;
                        break;
                    case(-406):
                        m_cltcon.m_sqlcode = -732;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB";
                        retcode = -2407;
                        break;
                    case(-404):
                    case(-403):
                        m_cltcon.m_sqlcode = -723;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
                        retcode = -2404;
                        break;
                    case(-402):
                        m_cltcon.m_sqlcode = -723;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                        retcode = -2418;
                        break;
                   default:
                        retcode = -2418;
                   }
                   wk_return = -1;
                   return wk_return;
               }
               if (recvc == 0) {
                   m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
                   m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + "," +
                                                                      " port=" + m_srv_port + ", reason=" + "SIZE ZERO\n");
                   m_cltcon.m_sqlcode = -722;
                   m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                   m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                   retcode = -2430;
                   wk_return = -1;
                   return wk_return;
               }
               wk_loop = wk_loop + recvc;
       }
       if (m_cltcon.m_cltenv.m_tcpconopt == 1) {
            // The trailer is read into the buffer right after the body, at wk_loop.
            retcode = m_cltcom.comRecvFin(wk_reccnt, m_cltcon.recv_buf, wk_loop, false, use_spareChan);
            if(retcode < 0) {
                m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
                switch(retcode) {
                case(-407):
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                    retcode = -2406;
                    break;
                default:
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                    retcode = -2418;
                }
                wk_return = -1;
                return wk_return;
            }
        }
        m_cltcon.m_xrep_bh_representations = m_cltcon.getInt_big(m_cltcon.recv_buf, 52);
        x_req = m_cltcon.getInt_big(m_cltcon.recv_buf, 12);
        m_cltcon.m_xrep_bh_type = m_cltcon.getInt_big(m_cltcon.recv_buf, 16);
        // 244 and 60 are the same suspend-time offsets that rpc1stCall reads.
        int app_sus2 = m_cltcon.getInt_big(m_cltcon.recv_buf, 244);
        if (app_sus2 != 0) 
            m_cltcon.m_suspend_time2 = app_sus2;
        int app_sus3 = m_cltcon.getInt_big(m_cltcon.recv_buf, 60);
        if (app_sus3 != 0) 
           m_cltcon.m_suspend_time3 = app_sus3;
        // A type-8 reply is handled as in rpcRdmcall, except that a switch sends every
        // non-maintenance, non-busy code to the system-error branch.
        if(m_cltcon.m_xrep_bh_type == 8) {
            if((m_cltcon.m_xrep_bh_representations & 0x10000L) == 0x10000L) 
                m_cltcon.byteoder =  1;
            else 
               m_cltcon.byteoder =  0;
            int msgpg_req_noacc = m_cltcon.getInt(m_cltcon.recv_buf, 108);
            m_cltcon.m_kfpa11723inf1 = "REPLY:COMMON,CODE:" + msgpg_req_noacc;
            retcode =  rpcx_rccnv(msgpg_req_noacc);
            switch(retcode) {
             case(-2472):
             case(-2474):
             case(-2475):
                 m_cltcon.m_maintenance = true;
                if (m_cltcon.m_retry_code == 0) {
                    switch(retcode) {
                    case(-2475):
                        m_cltcon.m_retry_code = 4;
                        break;
                    case(-2474):
                        m_cltcon.m_retry_code = 3;
                        break;
                    case(-2472):
                        m_cltcon.m_retry_code = 1;
                        break;
                    default:
                        wk_return = -1;
                        return wk_return;
                    }
                }
                // Maintenance always returns -2498, whatever value m_retry_code already held.
                m_cltcon.m_sqlcode = -1700;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA19700-E HiRDB is under maintenance,code=" + Short.toString(m_cltcon.m_retry_code);
                wk_return =  -2498;
                break;
            case(-2456):
            case(-2433):
                m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv, pd_rpc_msg_reply_error="
                                                                   + retcode + "\n");
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB BUSY";
                wk_return = retcode;
                break;
           default:
               m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=SYSTEM, inf=" + retcode + "\n");
               m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB SYSTEM ERROR";
                wk_return =retcode;
               break;
           }
           return wk_return;
       } else {
          m_cltcon.getInt_big(m_cltcon.recv_buf, 108);
          // 112 and 116 must hold the two words sent at 116 and 120, and 144 must hold 1. The
          // checks run in the order version, then the up flag, then the word at 112, and each
          // failure returns -1.
          int wk_prog = m_cltcon.getInt_big(m_cltcon.recv_buf, 112);
          int wk_vers = m_cltcon.getInt_big(m_cltcon.recv_buf, 116);
          m_cltcon.getInt_big(m_cltcon.recv_buf, 136);
          m_cltcon.getInt_big(m_cltcon.recv_buf, 140);
          int x_dbup_ng =  m_cltcon.getInt_big(m_cltcon.recv_buf, 144);
          if (wk_vers != 808529969) {
             m_cltcon.m_errtrace.append("KFPZ02403-E NAM version error, HiRDB/client(808529969):object(" + wk_vers +")");
             m_cltcon.m_sqlcode = -723;
             m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
             m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
             wk_return = -1 ;
             return wk_return;
          }
          // Any value other than 1 at 144 is reported as HiRDB NOT UP.
          if (x_dbup_ng != 1) {
               m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
               m_cltcon.m_sqlcode = -723;
               m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
               m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB NOT UP";
                wk_return = -1 ;
                return wk_return;
           }
           if (wk_prog != 1312902446) {
                m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                wk_return = -1 ;
                return wk_return;
            }
            // msg_status -632 is reported as FES(SDS) NOT UP, and every other nonzero value as
            // NETWORK.
            int msg_status = m_cltcon.getInt_big(m_cltcon.recv_buf, 168);
            if (msg_status != 0) {
                m_cltcon.m_kfpa11723inf1 = "REPLY:NDM,CODE:" + msg_status;
                m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
                switch(msg_status) {
                case(-632):
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=FES(SDS) NOT UP";
                    break;
                default:
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                    break;
                }
                wk_return = -1;
                return wk_return;
             }
            // Exactly 4 bytes are passed. InetAddress.getByAddress throws UnknownHostException
            // only for an illegal length, so the catch serves as a guard.
            System.arraycopy(m_cltcon.recv_buf, 172, stioArray, 0, 4);
            try {
                m_scd_address = InetAddress.getByAddress(stioArray);
            } catch (UnknownHostException ex) {
                m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=InetAddress.getByAddress(" + stioArray
                                                                 + "), errno=UnknownHostException\n");
                m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + ex.toString() + "\n");
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                wk_return = -1;
                return wk_return;
            }
            // The port replaces the one rpcRdmcall stored, so m_get_port now refers to the address
            // in m_scd_address.
            m_get_port = m_cltcon.getIntAsShort_big(m_cltcon.recv_buf, 178);
            wk_return = 0;
            return wk_return;
       }
     }
        // Reached when byte 3 is zero or has bit 0x80 set and the announced length is not
        // positive.
        JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf, ndm_len, m_cltcon.recv_buf, wk_loop, "TACT SIZE", false);
        m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
        m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + "," +
                                                  " port=" + m_srv_port + ", reason=" + "SIZE ZERO\n");
        m_cltcon.m_sqlcode = -722;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
        m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
        retcode = -2419;
        wk_return = -1;
        return wk_return;
   }


	//----------------------------------------------------------------------------
	// RPC 初回呼び出し(送信と応答受信)
	//
	// Return:
	//	code		(OUT)戻り値
	//					=  0  正常
	//					= -1  Error
	//					その他  エラーコード
	//----------------------------------------------------------------------------
	int rpc1stCall( int set_len, int max_recvlen )
	{
		// The caller has already placed set_len bytes in send_buf, counting the 12 transport
		// bytes. This call fills those first 12, sends with comSend2 passing true, waits with
		// comAccept, and on success keeps the reply fields and moves the reply body to offset 12.
		// The max_recvlen parameter is not read.
		int rpc1st_len;
		int result;

		if (JdbRas.m_MethodTrace)
		    JdbRas.methodTrace("[CltRpc.rpc1stCall]");

		rpc1st_len = 0;
		result = 0;

		// TCP コネクト保持時の追加受信長
		int src_port = 256;

		// ポート情報セット
		m_cltcon.putIntAsShort_big(recv_port, m_cltcon.send_buf, rpc1st_len);
		rpc1st_len += 2;

		// The connect request sets 0x40 in both modes: 0xC1 with m_tcpconopt 1, which also clears
		// m_fin_close, and 0xC0 otherwise.
		if(m_cltcon.m_cltenv.m_tcpconopt == 1)	{ 	// TCP コネクト保持
			m_cltcon.send_buf[rpc1st_len] = new Short((short)(0xc1)).byteValue();
			m_cltcon.m_fin_close = false;
		}
		else {
			m_cltcon.send_buf[rpc1st_len] = new Short((short)(0xc0)).byteValue();
		}

		rpc1st_len++;
		m_cltcon.send_buf[rpc1st_len] = 0;
		rpc1st_len++;

		// The length field excludes the transport header. For example, a set_len of 516 is
		// announced as 504.
		m_cltcon.putInt_big( (set_len-12), m_cltcon.send_buf, rpc1st_len);
		rpc1st_len += 4;

		m_cltcon.putInt_big(0, m_cltcon.send_buf, rpc1st_len);
		rpc1st_len += 4;


		// 送信
		result = m_cltcom.comSend2(set_len, m_cltcon.send_buf, true);

		// Every send failure returns -1. Codes other than -403, -404, -415 and -416 are all
		// reported as NETWORK.
		if ( result < 0 ) {
			m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=scd_send\n");
			switch ( result ) {
				case -407:
				case -402:

        m_cltcon.m_sqlcode = -723;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
					break;
				case -403:
				case -404:
        m_cltcon.m_sqlcode = -723;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
					break;
				case -415:
					m_cltcon.m_sqlcode = -722;
          m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
          m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
					break;
				case -416:
					m_cltcon.m_sqlcode = -735;
          m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
          m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
					break;
				default:
          m_cltcon.m_sqlcode = -723;
          m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
          m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
					break;
			}
			return(-1);
		}

		// 受信
		result = m_cltcom.comAccept();
		// A timeout names m_connectwaittime, as in rpcRdmcall and rpcNdmcall.
		if ( result != 0 ) {
			m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=scd_recv\n");
			if(result == -406) {
				m_cltcon.m_sqlcode = -732;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
        m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB,WAITTIME=" + m_cltcon.m_cltenv.m_connectwaittime;
			}
			else {
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
			}
			return(-1);
		}

		// 受信サイズチェック
		int receivedLen=0;
		// Gathers the 12-byte header through as many reads as needed, counting in receivedLen.
		while( receivedLen < 12 ) {
			m_cltcon.m_CONNECT_flg = true;

			result = m_cltcom.comRecv(12-receivedLen,m_cltcon.recv_buf,receivedLen);

			if( result < 0 ) {
				m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=scd_recv\n");
				switch( result ) {
				 case -406:
					 m_cltcon.m_sqlcode = -732;
           m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
           m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB";
					break;
				 case -407:
				 case -402:
					 m_cltcon.m_sqlcode = -723;
           m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
           m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
					break;
				 case -403:
				 case -404:
					 m_cltcon.m_sqlcode = -723;
           m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
           m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
					break;
				 case -415:
					 m_cltcon.m_sqlcode = -722;
           m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
           m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
					break;
				 case -416:
					 m_cltcon.m_sqlcode = -735;
           m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
           m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
					break;
				 default:
					 m_cltcon.m_sqlcode = -723;
           m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
           m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
					break;
				}
				return(-1);
			}
			if ( result == 0 ) {
				m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=scd_recv\n");
				m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address
						+ ", port=" + m_srv_port + ", reason=" + "SIZE ZERO" +"\n");
				m_cltcon.m_sqlcode = -722;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
        m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
				return(-1);
			}

			receivedLen += result;
		}

		// フラグ 8ビット
		int wk_flg = (int)m_cltcon.recv_buf[2];
		// 予約領域  8ビット
		int rsv_area =  (int)m_cltcon.recv_buf[3];

		// 受信データ長 32ビット
		int rdcontext = m_cltcon.getInt_big(m_cltcon.recv_buf, 4);

		// The same INF2 rule, reading recv_buf[3] directly.
		if( ( ((0x80 & (int)m_cltcon.recv_buf[3]) == 0)
	        &&( ((0x01 & (int)m_cltcon.recv_buf[3]) == 0x01)
		      || ((0x02 & (int)m_cltcon.recv_buf[3]) == 0x02)
		      || ((0x03 & (int)m_cltcon.recv_buf[3]) == 0x03)
		      || ((0x04 & (int)m_cltcon.recv_buf[3]) == 0x04)) ) ) {

				JdbMethodTrace.printDataError( m_cltcon, m_cltcon.send_buf
				                                      , set_len
				                                      , m_cltcon.recv_buf, receivedLen,"TACT INF2", false);

			m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=scd_recv\n");
			m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address
					+ ", port=" + m_srv_port + ", reason=" + "INF2 ERROR" +"\n");

			m_cltcon.m_sqlcode = -722;
			m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
			m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
			return(-1);		//INVALID DATA
		}
		// A body is read only when byte 3 is nonzero without 0x80 or the length is positive;
		// otherwise the else branch reports INVALID DATA.
		if ( ( ((rsv_area & 0x80) == 0) && (rsv_area != 0) ) || (rdcontext > 0)) {
			// サイズチェック
			if(m_cltcon.m_cltenv.m_tcpconopt == 1
				&& (wk_flg & 1) == 1)		// FIN フラグ
			{
				// With m_tcpconopt 1, bit 0x01 of byte 2 sets m_fin_close, which setPrcHeader's
				// caller sees on the shared connection.
				m_cltcon.m_fin_close = true;
			}

			// The length must be at least 96. It must also leave room for the 256 added below,
			// the 12 header bytes and the round-up to 4096, so that the int arithmetic cannot
			// overflow. For example, 2147479283 is accepted and 2147479284 is rejected.
			if(96 > rdcontext || rdcontext > Integer.MAX_VALUE - 4096 - src_port - 12) {
// ここを通るのは通信異常と考えられる
					JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf, set_len
				                              	, m_cltcon.recv_buf, receivedLen,"RPCB NOT EXIST", false);

					// This branch returns -1 before any buffer is allocated.
					m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=scd_recv\n");
					m_cltcon.m_errtrace.append("KFPZ02411-E Invalid message received"
							                   + ", IPaddr=" + m_server_address
							                   + ", port=" + m_cltcom.m_recv_socket.getPort()
						                     + ", inf=" + "CltRpc.java");

					m_cltcon.m_sqlcode = -723;
          m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
          m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB DATA ERROR";
					return(-1);
			}

			// The trailer allowance applies only while the buffer is sized and is removed again
			// before the body loop.
			if(m_cltcon.m_cltenv.m_tcpconopt == 1)	{ 	// TCP コネクト保持
				rdcontext += src_port;
			}

			// The buffer grows to the next multiple of 4096 that holds the 12 header bytes and the
			// length. Only the 12 header bytes received so far are carried over. For example, 5000
			// gives 8192, and 8180 gives 8192.
			if(m_cltcon.recv_buflen < rdcontext + 12) {
				byte tmp_buf[] = new byte[12];

				System.arraycopy(m_cltcon.recv_buf , 0 ,tmp_buf , 0 , 12 );

				if((rdcontext + 12) % 4096 != 0 ) {
					m_cltcon.recv_buflen = ((rdcontext + 12)/4096 + 1)*4096;
				}
				else {
					m_cltcon.recv_buflen = rdcontext + 12;
				}

				m_cltcon.recv_buf = new byte[m_cltcon.recv_buflen];
				System.arraycopy(tmp_buf , 0 ,m_cltcon.recv_buf, 0 , 12 );

				tmp_buf = null;
			}

			// From here on rdcontext is the announced body length again.
			if(m_cltcon.m_cltenv.m_tcpconopt == 1)	{ 	// TCP コネクト保持
				rdcontext = rdcontext - src_port;
			}

			// receivedLen includes the header, so the loop runs until rdcontext body bytes have
			// arrived after it.
			while( rdcontext > receivedLen - 12 ) {
				m_cltcon.m_CONNECT_flg = true;

				result = m_cltcom.comRecv(rdcontext - (receivedLen - 12),m_cltcon.recv_buf,receivedLen);

				if ( result < 0 ) {
					m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=scd_recv\n");
					switch ( result ) {
						case -406:
							m_cltcon.m_sqlcode = -732;
		          m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		          m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB";
							break;
						case -407:
						case -402:
							m_cltcon.m_sqlcode = -723;
		          m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		          m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
							break;
						case -403:
						case -404:
							m_cltcon.m_sqlcode = -723;
		          m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		          m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
							break;
						case -415:
							m_cltcon.m_sqlcode = -722;
		          m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		          m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
							break;
						case -416:
							m_cltcon.m_sqlcode = -735;
		          m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		          m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
							break;
						default:
							m_cltcon.m_sqlcode = -723;
		          m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		          m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
							break;
					}
					return(-1);
				}
				if ( result == 0 ) {
					m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=scd_recv\n");
					m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address
								+ ", port=" + m_srv_port + ", reason=" + "SIZE ZERO" +"\n");
					m_cltcon.m_sqlcode = -722;
	        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
	        m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
					return(-1);
				}

				receivedLen += result;
			}

			if(m_cltcon.m_cltenv.m_tcpconopt == 1)	{	//TCPコネクト時
				result= 0;

				// Unlike the other receive paths, this one passes true for both comRecvFin flags.
				result = m_cltcom.comRecvFin(src_port, m_cltcon.recv_buf, receivedLen, true, true);

				if ( result < 0 ) {
					m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=scd_recv\n");
					switch ( result ) {
						case -407:
							m_cltcon.m_sqlcode = -723;
		          m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		          m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
							break;
						default:
							m_cltcon.m_sqlcode = -723;
		          m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		          m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
							break;
					}
					return(-1);
				}
			}

		}
		else {
			JdbMethodTrace.printDataError( m_cltcon, m_cltcon.send_buf
				                                      , set_len
				                                      , m_cltcon.recv_buf, receivedLen,"TACT SIZE", false);

			m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=scd_recv\n");
			m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address
					+ ", port=" + m_srv_port + ", reason=" + "SIZE ZERO" +"\n");

			m_cltcon.m_sqlcode = -722;
			m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
			m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
			return(-1);
		}

		// Kept on this object and, for the timestamp and process id, on m_cltcon too. setPrcHeader
		// sends m_xrep_timestamp back in later disconnect and break headers.
		version = m_cltcon.getInt_big(m_cltcon.recv_buf, 48);
		x_req = m_cltcon.getInt_big(m_cltcon.recv_buf, 12);
		x_timestamp = m_cltcon.getInt_big(m_cltcon.recv_buf, 108);
		x_errcode = m_cltcon.getInt_big(m_cltcon.recv_buf, 112);
		x_srvproc_id = m_cltcon.getInt_big(m_cltcon.recv_buf, 228);

		m_cltcon.m_xrep_timestamp = m_cltcon.getInt_big(m_cltcon.recv_buf, 108);
		m_cltcon.m_xrep_srvproc_id = m_cltcon.getInt_big(m_cltcon.recv_buf, 228);

		// bhead.bh_type, bhead.bh_representations, bhead.bh_timestamp をm_cltcon.recv_bufから取得
		m_cltcon.m_xrep_bh_type = m_cltcon.getInt_big(m_cltcon.recv_buf, 16);
		m_cltcon.m_xrep_bh_representations = m_cltcon.getInt_big(m_cltcon.recv_buf, 52);
		// The bh fields on m_cltcon are refreshed on every successful read, including error
		// replies.
		m_cltcon.m_xrep_bh_timestamp = m_cltcon.getInt_big(m_cltcon.recv_buf, 28);

		// suspend_time2
		int wk_suspend_time2 = m_cltcon.getInt_big(m_cltcon.recv_buf, 244);
		// A zero means no new value, so the previous suspend time stays.
		if(wk_suspend_time2 != 0)	m_cltcon.m_suspend_time2 = wk_suspend_time2;

		// suspend_time3
		int wk_suspend_time3 = m_cltcon.getInt_big(m_cltcon.recv_buf, 60);
		if(wk_suspend_time3 != 0)	m_cltcon.m_suspend_time3 = wk_suspend_time3;

		// 共通応答(エラー)の処理
		if( m_cltcon.m_xrep_bh_type == 8 ) {
			// byteoder is set before the code at 108 is read with getInt.
			if( (m_cltcon.m_xrep_bh_representations & 0x10000) == 0x10000 ) {
				m_cltcon.byteoder = 1;
			}
			else {
				m_cltcon.byteoder = 0;
			}

			int err_id = m_cltcon.getInt(m_cltcon.recv_buf, 108);

			m_cltcon.m_kfpa11723inf1  = "REPLY:COMMON,CODE:" + err_id;

			int ret_code = rpcx_rccnv(err_id);

			// Maintenance replies record m_maintenance, set m_retry_code only if it is still 0,
			// and return -2498.
			if (ret_code == -2472 || ret_code == -2474 || ret_code == -2475){
				m_cltcon.m_maintenance = true;
				if(m_cltcon.m_retry_code == 0) {
					switch (ret_code) {
						case -2475	:
							m_cltcon.m_retry_code = 4;
							break;
						case -2474	:
							m_cltcon.m_retry_code = 3;
							break;
						case -2472	:
							m_cltcon.m_retry_code = 1;
							break;
						default: return(-1);
					}
				}

				m_cltcon.m_sqlcode = -1700;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
        m_cltcon.m_sqlerrmc = "KFPA19700-E HiRDB is under maintenance," + "code=" + Short.toString(m_cltcon.m_retry_code);
				return(-2498);
			}
			else if ( ret_code == -2433 || ret_code == -2456 ) {
				m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION"
					+ ", inf=" + "scd_recv" +", pd_rpc_msg_reply_error="+ ret_code +"\n");
				m_cltcon.m_sqlcode = -723;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB BUSY";
				return(ret_code);
			}
			else {
				m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=SYSTEM, inf=" + ret_code +"\n");
				m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION"
						+ ", inf=" + "scd_recv" +"\n");

				m_cltcon.m_sqlcode = -723;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB SYSTEM ERROR";
				return(ret_code);
			}
		}
		else {
			// A negative x_errcode is converted and mapped to an SQL error, and the converted code
			// is returned. -2466 is returned without setting any SQL field.
			if ( this.x_errcode < 0 ) {
				// inf1 labels the code as coming from FES so that a later -723 message can append
				// it.
				m_cltcon.m_kfpa11723inf1  = "REPLY:FES,CODE:" + x_errcode;

				int ret_code = rpcx_rccnv(x_errcode);
				m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION"
						+ ", inf=" + "scd_recv" +"\n");
				switch (ret_code) {
					case -2499:
						m_cltcon.m_sqlcode = -735;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
						break;
					case -2466:
						break;
					case -2465:
						m_cltcon.m_sqlcode = -723;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=INVALID SERVER TYPE";
						break;
					case -2433:
					case -2456:
						m_cltcon.m_sqlcode = -723;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB BUSY";
						break;
					case -2432:
						m_cltcon.m_sqlcode = -728;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11728-E Error occurred in HiRDB, reason=SHUTDOWN";
						break;
					case -2431:
						m_cltcon.m_sqlcode = -932;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11932-E Number of connect users exceeded max users";
						break;
					case -2430:
						m_cltcon.m_sqlcode = -722;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
						break;
					case -2420:
						m_cltcon.m_sqlcode = -723;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB INITIALIZE";
						break;
					case -2419:
						m_cltcon.m_sqlcode = -722;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
						break;
					case -2418:
						m_cltcon.m_sqlcode = -723;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
						break;
					case -2417:
						m_cltcon.m_sqlcode = -723;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB MEMORY";
						break;
					case -2416:
						m_cltcon.m_sqlcode = -723;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB SYSTEM ERROR";
						break;
					case -2415:
						m_cltcon.m_sqlcode = -723;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB NOT UP";
						break;
					case -2412:
					case -2413:
						m_cltcon.m_sqlcode = -723;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=FES(SDS) CLOSE";
						break;
					case -2411:
					case -2410:
						m_cltcon.m_sqlcode = -723;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=FES(SDS) NOT UP";
						break;
					case -2409:
						m_cltcon.m_sqlcode = -723;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB DATA ERROR";
						break;
					case -2408:
						m_cltcon.m_sqlcode = -720;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpc1stCall, inf2=0";
						break;
					case -2407:
						m_cltcon.m_sqlcode = -732;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB";
						break;
					case -2406:
						m_cltcon.m_sqlcode = -723;
          	m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
          	m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
						break;
					case -2404:
						m_cltcon.m_sqlcode = -723;
          	m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
          	m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
						break;
					case -2402:
					case -2401:
						m_cltcon.m_sqlcode = -720;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpc1stCall, inf2=0";
						break;
					default:
						m_cltcon.m_sqlcode = -720;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpc1stCall, inf2=0";
						break;
				}
				return ret_code;
			}
			else {
				// The word at 44 is the offset of the body inside the reply. It must lie between 0
				// and rdcontext, and the reply must fit in recv_buf after the 12 header bytes.
				int bodypart = m_cltcon.getInt_big(m_cltcon.recv_buf, 44);

				if (bodypart < 0 || bodypart > rdcontext
						|| rdcontext > m_cltcon.recv_buf.length - 12) {
					JdbMethodTrace.printDataError( m_cltcon, m_cltcon.send_buf
					                                      , set_len
					                                      , m_cltcon.recv_buf, receivedLen,"TACT BODY", false);

					m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=scd_recv\n");
					m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address
							+ ", port=" + m_srv_port + ", reason=" + "BODY OFFSET ERROR" +"\n");

					m_cltcon.m_sqlcode = -722;
					m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
					m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
					return(-1);
				}

				// At most the first 1024 bytes of the raw reply are kept in recv_buf_bk before the
				// move below overwrites them. The move then shifts rdcontext - bodypart bytes; for
				// example, bodypart 256 and rdcontext 300 move 44 bytes from 268 down to 12.
				if (rdcontext <= 1024)	{
					System.arraycopy(m_cltcon.recv_buf, 0 ,m_cltcon.recv_buf_bk, 0, rdcontext);
				}
				else {
					System.arraycopy(m_cltcon.recv_buf, 0 ,m_cltcon.recv_buf_bk, 0, 1024);
				}
				// ヘッダ部を詰めて本体を先頭(12バイト目)へ移動
				System.arraycopy(m_cltcon.recv_buf, 12 + bodypart ,m_cltcon.recv_buf, 12, rdcontext - bodypart);
			}
		}
		// On success recv_buf holds the reply body from offset 12.
		return (0);
	}


  /**
   * Sends send_size bytes already in send_buf after filling the 12 transport bytes, then reads the
   * reply. procId goes into bytes 8 to 11 for ordinary operations and also serves as the expected
   * reply length until the header is parsed. Returns 0, -1, -2498 or a mapped code.
   */
  int rpcCall(int send_size, int procId)
  {
    if (JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[CltRpc.rpcCall]");
    int sessionId = 0;  // 送信バッファの書込み位置
    int rpcId     = 0;    //処理依頼ＩＤ
    int mt_mode   = 0;        //主ＵＡＧトランザクション処理モード
    int packetVer = 0; //電文バージョン
    int dataRepre = 0; //データ表現
    int errCode = 0;
    byte llInf    = 0;         // 受信ヘッダのINF2バイト
    int inf2Flag  = 0;         // 受信ヘッダ解析済みフラグ

    // The finally block runs on every return and adds inf1 to any -723 message.
    try
    {
      // keepaliveオプションが指定されていてｻｰﾊﾞﾀｲﾑｱｳﾄが発生した場合SessionTalkedTimeもｻｰﾊﾞﾀｲﾑｱｳﾄとする
      if( (!m_cltcon.m_keepAliveExec) && (m_keepAliveResult != 0) )
      {
        // The stored result is reported once and cleared before any network work is done.
        int ret = m_keepAliveResult;
        m_keepAliveResult=0;
        m_cltcon.m_sqlcode  = m_cltcon.m_keepAliveSqlcode;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
        m_cltcon.m_sqlerrmc = m_cltcon.m_keepAliveSqlerrmc;

        return ret;
      }

      // The cancel flags start cleared. m_cancel_status is raised only while a request is in
      // flight and is cleared again on every path that follows.
      m_cltcon.m_cancel_flag = false ;
      m_cltcon.m_cancel_status = false ;
      m_cltcon.m_cancel_now = false;

      // Both the transport and the srvOpen flag must be open. Otherwise the call fails with -563
      // and nothing is sent.
      if( (m_cltcom.m_comOpen_f) && (m_cltcon.m_rpcopenflg) )
      {
        m_cltcon.m_cancel_status = true ;

        //接続ポート番号
        m_cltcon.putIntAsShort_big( recv_port, m_cltcon.send_buf, sessionId );// ポート番号設定
        sessionId = sessionId + 2;// 2byte(16bit)

        //TACTの設定
        m_cltcon.send_buf[sessionId] = new Short((short)128).byteValue();
        sessionId++;

        // Operations 14 and 56 send INF2 0 and a zero trailing int. All others send an INF2 code
        // and procId.
        if (m_cltcon.m_operation == 14 || m_cltcon.m_operation == 56)
        {
          m_cltcon.send_buf[sessionId] = 0;

          sessionId++;
          m_cltcon.putInt_big( (send_size - 12), m_cltcon.send_buf, sessionId);

          sessionId = sessionId+4;
          m_cltcon.putInt_big( (0), m_cltcon.send_buf, sessionId);

          sessionId = sessionId+4;
        }
        else
        {
          // Outside liveness checks and keep-alive, setRpcInf2 derives INF2 from m_operation.
          if ( ( !m_cltcon.m_alivechk ) && (!m_cltcon.m_keepAliveExec) )
          {
            setRpcInf2(m_cltcon.send_buf,sessionId);
          }
          else
          {
            // 45 with bit 0x80 gives 0xAD, stored as the signed byte -83.
            m_cltcon.send_buf[sessionId] = 45;//ライブネスチェックを示す
            m_cltcon.send_buf[sessionId] |= 0x80;
          }

          sessionId++;
          m_cltcon.putInt_big( (send_size - 12), m_cltcon.send_buf, sessionId);

          sessionId = sessionId+4;
          m_cltcon.putInt_big( (procId), m_cltcon.send_buf, sessionId);

          sessionId = sessionId+4;
        }

        // This path uses comSend, unlike the connect and name-service paths, which use comSend2.
        errCode = m_cltcom.comSend(send_size,m_cltcon.send_buf);

        // Every send failure also closes the server link and clears m_connectflag, so the caller
        // must connect again.
        if(errCode < 0)
        {
          switch( errCode )
          {
            case -416:
              errCode = -2499;
              m_cltcon.m_sqlcode  = -735;
              m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
              m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
              break;
            case -415:
              errCode = -2430;
              m_cltcon.m_sqlcode  = -722;
              m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
              m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
              break;
            case -407:
              errCode = -2406;
              m_cltcon.m_sqlcode       = -723;
              m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
              m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
              break;
            case -404:
            case -403:
              errCode = -2404;
              m_cltcon.m_sqlcode       = -723;
              m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
              m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
              break;
            case -402:
              errCode = -2418;
              m_cltcon.m_sqlcode       = -723;
              m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
              m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
              break;
            default:
              errCode = -2418;
              m_cltcon.m_sqlcode       = -723;
              m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
              m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
              break;
          }
          m_cltcon.m_cancel_flag = false;
          m_cltcon.m_cancel_status = false;
          m_cltcon.m_cancel_now = false;
          srvClose();
          // 失敗時の対策m_connectflgにfalseセットする。
          m_cltcon.m_connectflag = false;
          return errCode;
        }

        // 受信予定の総バイト数（ヘッダ解析後に更新）
        int recv_total = procId + 12;
        // recv_offset counts every byte received, including the header. recv_total starts at
        // procId + 12.
        int recv_offset = 0;

        while( recv_offset < recv_total )
        {
          // Only operations 55 and 56 read with m_CONNECT_flg true.
          if( (m_cltcon.m_operation == 55) || (m_cltcon.m_operation == 56) )
          {
            m_cltcon.m_CONNECT_flg = true;
          }
          else
          {
            m_cltcon.m_CONNECT_flg = false ;
          }

          // Each read asks for what is still missing from the current recv_total. For example,
          // procId 500 asks for 512 at first.
          errCode = m_cltcom.comRecv(recv_total - recv_offset, m_cltcon.recv_buf, recv_offset);

          if(errCode < 0)
          {
            switch(errCode)
            {
              case -416:
                // A cancel is sent with kind 0 before the error is reported.
                rpcCancel((byte)0x00);
                errCode = -2499;
                m_cltcon.m_sqlcode  = -735;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
                break;
              case -415:
                errCode = -2430;
                m_cltcon.m_sqlcode  = -722;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                break;
              case -407:
                errCode = -2406;
                m_cltcon.m_sqlcode  = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                break;
              case -406:
                // Operations 55 and 56 skip the cancel and report m_connectwaittime. Others send a
                // cancel with kind 1 and report m_calcmdwaittime or m_cwaittime, depending on
                // m_calcmd_flg.
                if( (m_cltcon.m_operation != 55) && (m_cltcon.m_operation != 56) )
                {
                  rpcCancel((byte)0x01);
                }
                m_cltcon.m_sqlcode  = -732;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                if( (m_cltcon.m_operation != 55) && (m_cltcon.m_operation != 56) )
                {
                  if (m_cltcon.m_calcmd_flg)
                  {
                    m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB,WAITTIME="+(m_cltcon.m_cltenv.m_calcmdwaittime);
                  }
                  else
                  {
                    m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB,WAITTIME="+(m_cltcon.m_cltenv.m_cwaittime);
                  }
                }
                else
                {
                  m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB,WAITTIME="+(m_cltcon.m_cltenv.m_connectwaittime);
                }
                errCode = -2407;
                break;
              case -404:
              case -403:
                errCode = -2404;
                m_cltcon.m_sqlcode  = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
                break;
              case -402:
                errCode = -2418;
                m_cltcon.m_sqlcode  = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                break;

              default:
                errCode = -2418;
                m_cltcon.m_sqlcode  = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                break;
            }
            m_cltcon.m_cancel_flag = false;
            m_cltcon.m_cancel_status = false;
            m_cltcon.m_cancel_now = false;
            srvClose();
            // 失敗時の対策m_connectflgにfalseセットする。
            m_cltcon.m_connectflag = false;
            return errCode;
          }

          // A zero-byte read closes the link and is reported as SERVER PROCESS DOWN.
          if (errCode == 0)
          {
            m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port=" + m_srv_port + ", reason=SIZE ZERO\n");
            errCode = -2430;
            m_cltcon.m_sqlcode  = -722;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
            m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
            m_cltcon.m_cancel_flag = false;
            m_cltcon.m_cancel_status = false;
            m_cltcon.m_cancel_now = false;
            srvClose();
            // 失敗時の対策m_connectflgにfalseセットする。
            m_cltcon.m_connectflag = false;
            return errCode;
          }

          // 最初にヘッダを受信した時点でヘッダを解析する
          if ((inf2Flag == 0) && (errCode > 12))
          {
            // The header is parsed on the first read that returns more than 12 bytes. Bytes 0 to
            // 11 are taken from the start of the buffer, whichever read delivered them.
            inf2Flag = 1;

            byte tact    = m_cltcon.recv_buf[2];
            llInf        = m_cltcon.recv_buf[3];
            // The announced length plus 12 replaces the procId estimate as the loop target.
            recv_total   = m_cltcon.getInt_big(m_cltcon.recv_buf, 4);
            recv_total   = recv_total + 12;

            // Same INF2 rule as elsewhere.
            if((llInf & 0x80) == 0  && ((llInf & 0x01) == 1 || (llInf & 0x02) == 2 || (llInf & 0x03) == 3 || (llInf & 0x04) == 4))
            {
              JdbMethodTrace.printDataError(m_cltcon,m_cltcon.send_buf,send_size,m_cltcon.recv_buf,recv_offset + errCode,"TACT INF2",true);
              m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port=" + m_srv_port + ", reason=INF2 ERROR\n");
              m_cltcon.m_sqlcode  = -722;
              m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
              m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
              errCode = -2419;
              m_cltcon.m_cancel_flag = false;
              m_cltcon.m_cancel_status = false;
              m_cltcon.m_cancel_now = false;
              srvClose();
              m_cltcon.m_connectflag = false;
              return errCode;
            }
            else if((((llInf & 0x80) != 0 || llInf == 0) && recv_total <= 0) || recv_total < 12 || ((llInf & 0x80) == 0 && recv_total < 64))
            {
              // The size is refused when the total is not positive with 0x80 set or INF2 zero,
              // when it is below 12, or when it is below the 64-byte short header with 0x80 clear.
              // For example, a length of 40 with 0x80 clear gives total 52 and is refused.
              JdbMethodTrace.printDataError(m_cltcon,m_cltcon.send_buf,send_size,m_cltcon.recv_buf,recv_offset + errCode,"TACT SIZE",true);
              m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port=" + m_srv_port + ", reason=SIZE ZERO\n");
              m_cltcon.m_sqlcode  = -722;
              m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
              m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
              errCode = -2419;
              m_cltcon.m_cancel_flag = false;
              m_cltcon.m_cancel_status = false;
              m_cltcon.m_cancel_now = false;
              srvClose();
              m_cltcon.m_connectflag = false;
              return errCode;
            }

            // m_fin_close is set from bit 0x01 of byte 2 only with m_tcpconopt 1.
            if (m_cltcon.m_cltenv.m_tcpconopt == 1)
            {
              if ((tact & 0x01) == 0x01)
              {
                m_cltcon.m_fin_close = true;
              }
            }

            // Confirmation/setting of the byte array for receiving
            if (m_cltcon.recv_buflen < recv_total)
            {
              // Every byte received so far is carried into the new array, not just the header.
              byte[] tempBuf = new byte[recv_offset + errCode];
              // Server send data stored beforehand
              System.arraycopy(m_cltcon.recv_buf, 0, tempBuf, 0, recv_offset + errCode);
              // Rounds up to a multiple of 4096 unless that would pass Integer.MAX_VALUE. 5012
              // becomes 8192, while 2147483000 keeps its exact size because rounding would give
              // 2147483648.
              if (recv_total % 4096 != 0 && ((long)recv_total / 4096 + 1) * 4096 <= Integer.MAX_VALUE)
                m_cltcon.recv_buflen = (recv_total / 4096 + 1) * 4096;
              else
                m_cltcon.recv_buflen = recv_total;
              m_cltcon.recv_buf = new byte[m_cltcon.recv_buflen];

              // Required receiving buffer is saved beforehand.
              System.arraycopy (tempBuf, 0, m_cltcon.recv_buf, 0, recv_offset + errCode);
              tempBuf = null;
            }
          }
          recv_offset = recv_offset + errCode;
        }

        // INF2の0x80ビットが立っていなければエラー応答
        if ( (llInf & 0x80) != 0x80 )
        {
          // A reply with 0x80 clear has the 64-byte short layout: the type at 16, the error code
          // at 56 and the suspend time at 64.
          x_errcode = m_cltcon.getInt_big(m_cltcon.recv_buf, 56);

          int reply_inf = m_cltcon.getInt_big( m_cltcon.recv_buf, 16 );
          int suspend_time2 = m_cltcon.getInt_big( m_cltcon.recv_buf, 64 );
          if( (suspend_time2 != 0) )
          {
            m_cltcon.m_suspend_time2 = suspend_time2;
          }//サスペンド情報

          // For a type-8 short reply, the code at 52 is compared directly with -2472, -2474 and
          // -2475, without rpcx_rccnv. Any other code is returned as it stands after the link is
          // closed.
          if( reply_inf == 0x08 )
          {
            // システムエラー出力時
            int sys_errcode = m_cltcon.getInt( m_cltcon.recv_buf, 52 );
            m_cltcon.m_kfpa11723inf1 = "REPLY:COMMON,CODE:"+sys_errcode;
            if( (sys_errcode != -2472) &&
              (sys_errcode != -2474) &&
              (sys_errcode != -2475) )
            {
              m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=SYSTEM, inf="+sys_errcode+"\n") ;

              m_cltcon.m_sqlcode       = -723 ;
              m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
              m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB SYSTEM ERROR";
              m_cltcon.m_cancel_flag = false;
              m_cltcon.m_cancel_status = false;
              m_cltcon.m_cancel_now = false;
              srvClose();
              m_cltcon.m_connectflag = false;
              return sys_errcode;
            }

            // m_retry_code is set only while it is still 0, so the first maintenance code seen
            // wins.
            m_cltcon.m_maintenance = true ;
            errCode = sys_errcode;
            if( m_cltcon.m_retry_code == 0 )
            {
              switch( errCode )
              {
                case -2475:
                  m_cltcon.m_retry_code = 4;
                break;

                case -2474:
                  m_cltcon.m_retry_code = 3;
                break;

                case -2472:
                  m_cltcon.m_retry_code = 1;
                break;

                default:
                  return -1;
              }
            }

            m_cltcon.m_sqlcode   = -1700;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
            m_cltcon.m_sqlerrmc = "KFPA19700-E HiRDB is under maintenance,code=" + m_cltcon.m_retry_code;
            // Moves the data after the 64-byte short header down to 12. The count is recv_total -
            // 64, kept within the buffer and never negative; for example, a total of 300 moves 236
            // bytes from 76.
            System.arraycopy(m_cltcon.recv_buf, 76, m_cltcon.recv_buf, 12, Math.max(0, Math.min(recv_total - 64, m_cltcon.recv_buf.length - 76)));
            int reply_len = recv_total - 64;

            m_cltcon.m_cancel_flag = false;
            m_cltcon.m_cancel_status = false;
            m_cltcon.m_cancel_now = false;
            srvClose();
            m_cltcon.m_connectflag = false;
            return -2498;
          }

          // A short reply closes the link even when x_errcode is 0. In that case the method
          // returns 0 after the move.
          errCode = 0;
          if (x_errcode != 0)
          {
            m_cltcon.m_kfpa11723inf1 = "REPLY:FES,CODE:"+x_errcode;
            errCode = rpcx_rccnv(x_errcode);

            switch(errCode)
            {
              // -2499 and -2407 send a cancel, with kind 0 and 1, before the error is reported.
              // -2466 sets no SQL field.
              case -2499:           // FES(SDS)キャンセル
                rpcCancel((byte)0x00);
                m_cltcon.m_sqlcode       = -735;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
                break;
              case -2466:
                break;
              case -2465:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=INVALID SERVER TYPE";
                break;
              case -2456:
              case -2433:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB BUSY";
                break;
              case -2432:
                m_cltcon.m_sqlcode       = -728 ;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11728-E Error occurred in HiRDB, reason=SHUTDOWN";
                break;
              case -2431:
                m_cltcon.m_sqlcode       = -932 ;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11932-E Number of connect users exceeded max users";
                break;
              case -2430:
                m_cltcon.m_sqlcode       = -722;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                break;
              case -2420:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB INITIALIZE";
                break;
              case -2419:
                m_cltcon.m_sqlcode       = -722;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
                break;
              case -2418:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                break;
              case -2417:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB MEMORY";
                break;
              case -2416:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB SYSTEM ERROR";
                break;
              case -2415:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB NOT UP";
                break;
              case -2413:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=FES(SDS) CLOSE";
                break;
              case -2412:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=FES(SDS) CLOSE";
                break;
              case -2411:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=FES(SDS) NOT UP";
                break;
              case -2410:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=FES(SDS) NOT UP";
                break;
              case -2409:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB DATA ERROR";
                break;
              case -2408:
                m_cltcon.m_sqlcode       = -720;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcCall, inf2=0";
                break;
              case -2407:        // タイムアウト
                rpcCancel((byte)0x01);
                m_cltcon.m_sqlcode       = -732;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                if (m_cltcon.m_calcmd_flg)
                {
                  m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB,WAITTIME="+(m_cltcon.m_cltenv.m_calcmdwaittime);
                }
                else
                {
                  m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB,WAITTIME="+(m_cltcon.m_cltenv.m_cwaittime);
                }
              break;
              case -2406:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                break;
              case -2404:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
                break;
              case -2402:
              case -2401:
                m_cltcon.m_sqlcode       = -720;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcCall, inf2=0";
                break;

              default:
                m_cltcon.m_sqlcode       = -720;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcCall, inf2=0";
              break;
            }
          }
          // The same clamped move as in the maintenance branch.
          System.arraycopy(m_cltcon.recv_buf, 76, m_cltcon.recv_buf, 12, Math.max(0, Math.min(recv_total - 64, m_cltcon.recv_buf.length - 76)));
          int reply_len = recv_total - 64;
          m_cltcon.m_cancel_flag = false;
          m_cltcon.m_cancel_status = false;
          m_cltcon.m_cancel_now = false;
          srvClose();
          m_cltcon.m_connectflag = false;

          return errCode;
        }
        // A reply with 0x80 set is the normal result. The link stays open and the cancel flags are
        // cleared.
        m_cltcon.m_cancel_flag = false;
        m_cltcon.m_cancel_status = false;
        m_cltcon.m_cancel_now = false;

        // The user information flags are cleared only after an ordinary request, not after a
        // liveness or keep-alive exchange.
        if ( ( !m_cltcon.m_alivechk ) && (!m_cltcon.m_keepAliveExec) )
        {
          m_cltcon.m_userinf1_flg = false;
          m_cltcon.m_userinf2_flg = false;
          m_cltcon.m_userinf3_flg = false;
        }

        return 0;
      }
      else
      {
        // m_p_d_clt_trnsts is reset to 0 unless it holds 2.
        m_cltcon.m_sqlcode  = -563;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
        m_cltcon.m_sqlerrmc = "KFPA11563-E Unable to execute SQL before CONNECT";
        if( m_cltcon.m_p_d_clt_trnsts != 2 )
        {
          m_cltcon.m_p_d_clt_trnsts = 0;
        }
        m_cltcon.m_connectflag = false;
        return -1;
      }
    }
    finally
    {
      // inf1 is appended once and cleared, whichever branch set the -723 code.
      if( ( m_cltcon.m_sqlcode == -723 ) && ( m_cltcon.m_kfpa11723inf1 !=null) )
      {
        m_cltcon.m_sqlerrmc = m_cltcon.m_sqlerrmc + ",inf1=" + m_cltcon.m_kfpa11723inf1;
        m_cltcon.m_kfpa11723inf1 =null;
      }
    }
  }

	/**
	 * The second form reads the reply into result.recv_buf and grows that buffer, not
	 * m_cltcon.recv_buf. recv_len is the expected body length, and the method returns 0 when the
	 * reply has bit 0x80 set.
	 */
	int rpcCall(CltResultSet result, int send_len, int recv_len) {
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[CltRpc.rpcCall]");

		int i = 0;
		int position = 0;
		int last_process = 0;
		int err_code = 0;
		int seq = 0;
		int processing = 0;
		int rpc_rtncode = 0;
		byte tact_inf2 = 0;

		// a pending keep-alive failure is reported before anything is sent
		if (m_keepAliveResult != 0) {
			int res = m_keepAliveResult;
			m_keepAliveResult = 0;
			m_cltcon.m_sqlcode = m_cltcon.m_keepAliveSqlcode;
			m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,
					null);
			m_cltcon.m_sqlerrmc = m_cltcon.m_keepAliveSqlerrmc;
			return res;
		}

		// Cleared before the open check, so a refused call still leaves the cancel flags cleared.
		m_cltcon.m_cancel_flag = false;
		m_cltcon.m_cancel_status = false;
		m_cltcon.m_cancel_now = false;

		// Only the transport's open flag is checked here, not m_rpcopenflg.
		if (false == m_cltcom.m_comOpen_f) {
			m_cltcon.m_sqlcode = -563;
			m_cltcon.m_sqlstate = m_cltcon.getSqlState(-563, null);
			m_cltcon.m_sqlerrmc = "KFPA11563-E Unable to execute SQL before CONNECT";
			m_cltcon.m_connectflag = false;
			return -1;
		}

		m_cltcon.m_cancel_status = true;

		/* clientヘッダ設定 */
		m_cltcon.putIntAsShort_big(recv_port, m_cltcon.send_buf, position);
		position += 2;
		m_cltcon.send_buf[position] = (byte) 0x80;
		position += 1;

		// Only operation 14 sends INF2 0 with a zero trailing int. Operation 56 goes through
		// setRpcInf2, which leaves the byte as it is for 56.
		if (m_cltcon.m_operation != 14) {
			setRpcInf2(m_cltcon.send_buf, position);
			position += 1;
			m_cltcon.putInt_big((send_len - 12), m_cltcon.send_buf,
					position);
			position += 4;
			m_cltcon.putInt_big(recv_len, m_cltcon.send_buf, position);
			position += 4;
		} else {
			m_cltcon.send_buf[position] = (byte) 0x00;
			position += 1;
			m_cltcon.putInt_big((send_len - 12), m_cltcon.send_buf,
					position);
			position += 4;
			m_cltcon.putInt_big(0, m_cltcon.send_buf, position);
			position += 4;
		}

		/* 送信処理 */
		int comsend = m_cltcom.comSend(send_len, m_cltcon.send_buf);

		// -416 reports a cancel without closing the transport. Every other send failure closes it
		// first.
		if (comsend < 0) {
			switch (comsend) {
			case -416:
				// FES(SDS) canceled
				m_cltcon.m_sqlcode = -735;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-735, null);
				m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
				rpc_rtncode = -2499;
				break;
			case -415:
				m_cltcom.close();

				// SERVER PROCESS DOWN
				m_cltcon.m_sqlcode = -722;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722, null);
				m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
				rpc_rtncode = -2430;
				break;
			case -407:
				m_cltcom.close();
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
				rpc_rtncode = -2406;
				break;
			case -404:
				// FALL THROUGH INTENDED
			case -403:
				// SOCKET ERROR(CLIENT MEMORY)
				m_cltcom.close();
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
				rpc_rtncode = -2404;
				break;
			case -402:
				m_cltcom.close();
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
				rpc_rtncode = -2418;
				break;
			default:
				// SOCKET ERROR(NETWORK)
				m_cltcom.close();
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
				rpc_rtncode = -2418;
				break;
			}
			m_cltcon.m_cancel_flag = false;
			m_cltcon.m_cancel_status = false;
			m_cltcon.m_cancel_now = false;
			m_cltcon.m_connectflag = false;
			return rpc_rtncode;
		}

		/* 受信処理 */
		seq = 0;
		i = 0;
		int recv_rtn = 0;
		rpc_rtncode = 0;
		// recv_len becomes the expected total, including the header, and is replaced once the
		// header is parsed.
		recv_len = recv_len + 12;
		while (seq < recv_len) {
			m_cltcon.m_CONNECT_flg = false;
			recv_rtn = m_cltcom.comRecv(recv_len - seq, result.recv_buf, seq);
			if (recv_rtn < 0) {
				switch (recv_rtn) {
				case -416:
					// A cancel with kind 0 is sent before closing, as with -2499 below.
					rpcCancel((byte) 0);
					m_cltcom.close();

					// FES(SDS) canceled
					m_cltcon.m_sqlcode = -735;
					m_cltcon.m_sqlstate = m_cltcon.getSqlState(-735, null);
					m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
					rpc_rtncode = -2499;
					break;
				case -415:
					m_cltcom.close();

					// SERVER PROCESS DOWN
					m_cltcon.m_sqlcode = -722;
					m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722, null);
					m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
					rpc_rtncode = -2430;
					break;
				case -407:
					m_cltcom.close();
					m_cltcon.m_sqlcode = -723;
					m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
					m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
					rpc_rtncode = -2406;
					break;
				case -406:
					// A timeout sends a cancel with kind 1 and reports no wait-time value, unlike
					// the first overload.
					rpcCancel((byte) 1);
					m_cltcom.close();

					// Time over, no response from HiRDB
					m_cltcon.m_sqlcode = -732;
					m_cltcon.m_sqlstate = m_cltcon.getSqlState(-732, null);
					m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB";
					rpc_rtncode = -2407;
					break;
				case -404:
				case -403:
					m_cltcom.close();
					m_cltcon.m_sqlcode = -723;
					m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
					m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
					rpc_rtncode = -2404;
					break;
				case -402:
					m_cltcom.close();
					m_cltcon.m_sqlcode = -723;
					m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
					m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
					rpc_rtncode = -2418;
					break;
				default:
					m_cltcom.close();
					m_cltcon.m_sqlcode = -723;
					m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
					m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
					rpc_rtncode = -2418;
					break;
				}
				m_cltcon.m_cancel_flag = false;
				m_cltcon.m_cancel_status = false;
				m_cltcon.m_cancel_now = false;
				m_cltcon.m_connectflag = false;

				return rpc_rtncode;
			} else if (recv_rtn == 0) {
				// A zero-byte read closes the transport and is reported as SERVER PROCESS DOWN.
				m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, "
						+ "IPaddr=" + m_server_address
						+ ", port=" + m_srv_port + ", reason="
						+ "SIZE ZERO" + "\n");
				m_cltcom.close();

				// SERVER PROCESS DOWN
				m_cltcon.m_sqlcode = -722;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722, null);
				m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
				rpc_rtncode = -2430;
				m_cltcon.m_cancel_flag = false;
				m_cltcon.m_cancel_status = false;
				m_cltcon.m_cancel_now = false;
				m_cltcon.m_connectflag = false;

				return rpc_rtncode;
			}

			/* protocol error checking */
			if (i == 0 && recv_rtn > 12 /* rpcHDR_LENG */) {
				byte fin_inf = m_cltcon.recv_buf[2];
				// The INF2 byte and the length come from result.recv_buf, where this overload
				// reads.
				tact_inf2 = result.recv_buf[3];

				/* TACT SIZE check */
				int para_len = m_cltcon.getInt_big(result.recv_buf, 4);

				// The same INF2 rule as the other receive paths.
				if ((tact_inf2 & 0x80) == 0
						&& ((1 == (tact_inf2 & 0x01)) || (2 == (tact_inf2 & 0x02))
								|| (3 == (tact_inf2 & 0x03)) || (4 == (tact_inf2 & 0x04)))) {
					JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf,
							send_len, m_cltcon.recv_buf, recv_rtn + seq,
							"TACT INF2", true);
					m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, "
							+ "IPaddr=" + m_server_address
							+ ", port=" + m_srv_port + ", reason="
							+ "INF2 ERROR" + "\n");
					m_cltcon.m_sqlcode = -722;
					m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722, null);
					m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
					rpc_rtncode = -2419;
					m_cltcon.m_cancel_flag = false;
					m_cltcon.m_cancel_status = false;
					m_cltcon.m_cancel_now = false;
					m_cltcon.m_connectflag = false;

					return rpc_rtncode;
				} else if (((tact_inf2 & 0x80) != 0 || tact_inf2 == 0)
						&& para_len <= 0) {
					// Only a non-positive length with 0x80 set or INF2 zero is refused here. There
					// is no 12-byte or 64-byte minimum check.
					JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf,
							send_len, m_cltcon.recv_buf, recv_rtn + seq,
							"TACT SIZE", true);
					m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, "
							+ "IPaddr=" + m_server_address
							+ ", port=" + m_srv_port + ", reason="
							+ "SIZE ZERO" + "\n");
					m_cltcom.close();

					// INVALID DATA
					m_cltcon.m_sqlcode = -722;
					m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722, null);
					m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
					rpc_rtncode = -2419;
					m_cltcon.m_cancel_flag = false;
					m_cltcon.m_cancel_status = false;
					m_cltcon.m_cancel_now = false;
					m_cltcon.m_connectflag = false;

					return rpc_rtncode;
				} else if ((1 == m_cltcon.m_cltenv.m_tcpconopt)
						&& ((fin_inf & 1) == 1)) {
					// m_fin_close is set from bit 0x01 of the FIN byte with m_tcpconopt 1.
					m_cltcon.m_fin_close = true;
				}

				/* オーバフローしていればバッファを拡張する */
				if (result.recv_buflen < para_len + 12) {
					// Copies the bytes of the current read into a temporary array, then back into
					// the larger buffer, rounded up to a multiple of 4096 as elsewhere.
					byte[] tmpbuff = new byte[recv_rtn];
					for (int k = 0; k < recv_rtn; k++) {
						tmpbuff[k] = result.recv_buf[k];
					}
					if (((para_len + 12) % 4096) != 0) {
						result.recv_buflen = (((para_len + 12) / 4096) + 1) * 4096;
					} else {
						result.recv_buflen = para_len + 12;
					}
					result.recv_buf = new byte[result.recv_buflen];

					for (int j = 0; j < recv_rtn; j++) {
						result.recv_buf[j] = tmpbuff[j];
					}
					tmpbuff = null;
				}
				// From here the loop waits for the announced length plus 12. i stops the header
				// from being parsed twice.
				recv_len = para_len + 12;
				i++;
			}
			seq += recv_rtn;
		}
		/* エラーチェック */
		if ((tact_inf2 & 0x80) != 0x80) {
			err_code = m_cltcon.getInt_big(m_cltcon.recv_buf, 56);
			processing = m_cltcon.getInt_big(m_cltcon.recv_buf, 16);
			last_process = m_cltcon.getInt_big(m_cltcon.recv_buf, 64);
			// A type-8 maintenance code moves the data and returns -2498. Other type-8 codes
			// continue to the err_code mapping.
			if (8 == processing) {
				rpc_rtncode = m_cltcon.getInt(m_cltcon.recv_buf, 52);
				if ((-2472 == rpc_rtncode)
						|| (-2474 == rpc_rtncode)
						|| (-2475 == rpc_rtncode)) {
					/* Copy data */
					System.arraycopy(m_cltcon.recv_buf, 76,
							m_cltcon.recv_buf, 12,
							(recv_len - 64));
					m_cltcon.m_cancel_flag = false;
					m_cltcon.m_cancel_status = false;
					m_cltcon.m_cancel_now = false;
					m_cltcon.m_connectflag = false;

					return -2498;
				}
			}
		} else {
			// With 0x80 set the reply is normal and the transport stays open.
			m_cltcon.m_cancel_flag = false;
			m_cltcon.m_cancel_status = false;
			m_cltcon.m_cancel_now = false;
			return 0;
		}
		// err_code 0 leaves rpc_rtncode at 0. A nonzero code is converted and, except for -2431,
		// the transport is closed.
		rpc_rtncode = 0;
		if (0 != err_code) {
			rpc_rtncode = rpcx_rccnv(err_code);
			switch (rpc_rtncode) {
			case -2499:
				rpcCancel((byte) 0);
				m_cltcom.close();

				// FES(SDS) canceled
				m_cltcon.m_sqlcode = -735;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-735, null);
				m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
				break;
			// -2466 closes the transport but sets no SQL field.
			case -2466:
				m_cltcom.close();
				break;
			case -2465:
				m_cltcom.close();

				// INVALID SERVER TYPE
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=INVALID SERVER TYPE";
				break;
			case -2456:
			case -2433:
				m_cltcom.close();

				// HiRDB BUSY
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB BUSY";
				break;
			case -2432:
				m_cltcom.close();

				// SHUTDOWN
				m_cltcon.m_sqlcode = -728;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-728, null);
				m_cltcon.m_sqlerrmc = "KFPA11728-E Error occurred in HiRDB, reason=SHUTDOWN";
				break;
			// -2431 keeps the transport open and reports the user limit.
			case -2431: // MAXUSER OVER
				m_cltcon.m_sqlcode = -932;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-932, null);
				m_cltcon.m_sqlerrmc = "KFPA11932-E Number of connect users exceeded max users";
				break;
			case -2430:
				m_cltcom.close();

				// SERVER PROCESS DOWN
				m_cltcon.m_sqlcode = -722;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722, null);
				m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
				break;
			case -2420:
				m_cltcom.close();

				// HiRDB INITIALIZE
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB INITIALIZE";
				break;
			case -2419:
				m_cltcom.close();

				// INVALID DATA
				m_cltcon.m_sqlcode = -722;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722, null);
				m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
				break;
			case -2418:
				m_cltcom.close();

				// NETWORK
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				break;
			case -2417:
				m_cltcom.close();

				// HiRDB MEMORY
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB MEMORY";
				break;
			case -2416:
				m_cltcom.close();

				// HiRDB SYSTEM ERROR
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB SYSTEM ERROR";
				break;
			case -2415:
				m_cltcom.close();

				// HiRDB NOT UP
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB NOT UP";
				break;
			case -2413: // FES(SDS) CLOSE
			case -2412:
				m_cltcom.close();

				// FES(SDS) CLOSE
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=FES(SDS) CLOSE";
				break;
			case -2411: // FES(SDS) NOT UP
			case -2410:
				m_cltcom.close();

				// FES(SDS) NOT UP
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=FES(SDS) NOT UP";
				break;
			case -2409:
				m_cltcom.close();

				// HiRDB DATA ERROR
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB DATA ERROR";
				break;
			case -2408:
				m_cltcom.close();

				// Error occurred in HiRDB/client
				m_cltcon.m_sqlcode = -720;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-720, null);
				m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, "
						+ "inf1=rpc1stCall, inf2=0";
				break;
			case -2407:
				rpcCancel((byte) 1);
				m_cltcom.close();

				// Time over, no response from HiRDB
				m_cltcon.m_sqlcode = -732;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-732, null);
				m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB";
				break;
			case -2406:
				m_cltcom.close();

				// NETWORK
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				break;
			case -2404: // CLIENT MEMORY
				m_cltcom.close();

				// CLIENT MEMORY
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
				break;
			case -2402:
			case -2401:

				m_cltcom.close();

				m_cltcon.m_sqlcode = -720;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-720, null);
				m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcCall, inf2=0";
				break;
			default:

				m_cltcom.close();

				m_cltcon.m_sqlcode = -720;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-720, null);
				m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcCall, inf2=0";
				break;
			}
		}

		/* Copy data */
		System.arraycopy(m_cltcon.recv_buf, 76,
				m_cltcon.recv_buf, 12, (recv_len - 64));
		// recv_len now counts the data after the short header. For example, 300 becomes 236.
		recv_len = (recv_len - 64);

		m_cltcon.m_cancel_flag = false;
		m_cltcon.m_cancel_status = false;
		m_cltcon.m_cancel_now = false;
		m_cltcon.m_connectflag = false;

		// Every path through the short-reply handling clears m_connectflag, even when rpc_rtncode
		// is 0.
		return rpc_rtncode;
	}

	/**
	 * Sends a bare 12-byte header with flag 0x80, INF2 1 and zero length. No reply is read, the
	 * comSend result is ignored, and the method always returns 0.
	 */
	int rpcCloseSend() {
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[CltRpc.rpcCloseSend]");

		int position = 0;
		int send_len = 12;

		/* clientヘッダ設定 */
		m_cltcon.putIntAsShort_big(recv_port, m_cltcon.send_buf, position);
		position += 2;
		m_cltcon.send_buf[position] = (byte) 0x80;
		position += 1;
		m_cltcon.send_buf[position] = 1;
		position += 1;
		m_cltcon.putInt_big(0, m_cltcon.send_buf, position);
		position += 4;
		m_cltcon.putInt_big(0, m_cltcon.send_buf, position);
		position += 4;
		/* 送信処理 */
		m_cltcom.comSend(send_len, m_cltcon.send_buf);

		return 0;
	}

    /**
     * Sends data_send behind a 96-byte header and copies the fixed reply part into data_recv. The
     * mapped code goes into m_cltcon.m_callSrvDirect_RC. Returns 0, -1, -2498 or a system code.
     * The server and data_recv_len parameters are not read.
     */
    int rpcSyetemCall(String server, byte data_send[], int data_send_len, byte data_recv[],
            int data_recv_len, int sys_flag) {

        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[CltRpc.rpcSyetemCall]");

        int set_pos = 0;
        int recv_size_total = 0;
        boolean secondary_switch = false;
        int tcpmyserver_size = 256;
        // Marks the connect sequence as stage 1, as rpcCancel also does.
        m_cltcon.m_con_seq = 1;
        // The body is the 96-byte header plus the caller's data. For example, 20 data bytes give
        // 116, sent as 128 bytes.
        int data_send_buf1_size = 96 + data_send_len;

        // ------------- IPADDR_PORTの編集 ---------------
        m_cltcon.putIntAsShort_big(recv_port, m_cltcon.send_buf, set_pos);
        set_pos += 2;

        byte bconnect;
        // The same 0x81 and 0xC0 flag choice as rpcRdmcall.
        if (m_cltcon.m_cltenv.m_tcpconopt == 1) {
            bconnect = (byte) 0x81;
        }
        else {
            bconnect = (byte) 0xc0;
        }

        m_cltcon.send_buf[set_pos] = new Short(bconnect).byteValue();
        set_pos++;

        m_cltcon.send_buf[set_pos] = 0x00;
        set_pos++;

        // ------------- 送信長の編集 ---------------
        m_cltcon.putInt_big(data_send_buf1_size, m_cltcon.send_buf, set_pos);
        set_pos += 4;

        m_cltcon.putInt_big(0, m_cltcon.send_buf, set_pos);
        set_pos += 4;

        // clear the request area behind the 12-byte header
        int i;
        // Clears the whole body, so fields not written below are zero.
        for (i = 0; i < data_send_buf1_size; i++)
            m_cltcon.send_buf[i + 12] = 0x00;

        // ************* SYSCALL-RPC-TCR ******************
        int unixtime = (int) (System.currentTimeMillis() / 1000L) << 16;
        // Bit 8 of sys_flag selects the request code here and later enables the standby check.
        if ((sys_flag & 8) == 8) {
            m_cltcon.putLongAsInt_big(2228245L, m_cltcon.send_buf, 12);
        }
        else {
            m_cltcon.putLongAsInt_big(2228232L, m_cltcon.send_buf, 12);
        }

        m_cltcon.putLongAsInt_big(16L, m_cltcon.send_buf, 16);
        m_cltcon.putInt_big(0, m_cltcon.send_buf, 20);
        m_cltcon.putInt_big(0, m_cltcon.send_buf, 24);
        m_cltcon.putInt_big(unixtime, m_cltcon.send_buf, 28);
        m_cltcon.putInt_big(96, m_cltcon.send_buf, 44);
        m_cltcon.putLongAsInt_big(65792L, m_cltcon.send_buf, 48);
        m_cltcon.putLongAsInt_big(258L, m_cltcon.send_buf, 52);
        m_cltcon.putLongAsInt_big(0L, m_cltcon.send_buf, 56);
        m_cltcon.putLongAsInt_big(m_cltcon.m_cltenv.m_nblockwaittime, m_cltcon.send_buf, 68);

        m_cltcon.send_buf[107] = 0x00;
        // The caller's data starts at 108, right after the 96-byte header.
        System.arraycopy(data_send, 0, m_cltcon.send_buf, 108,
                data_send_len);

        int tcrsize = data_send_buf1_size + 12;

        int comSend2_rc = m_cltcom.comSend2(tcrsize, m_cltcon.send_buf, false);
        // A send failure records the mapped code in m_callSrvDirect_RC and returns -1.
        if (comSend2_rc < 0) {
            m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_send\n");
            switch (comSend2_rc) {
            case -416:
                m_cltcon.m_sqlcode = -735;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
                m_cltcon.m_callSrvDirect_RC = -2499;
                break;
            case -415:
                m_cltcon.m_sqlcode = -722;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                m_cltcon.m_callSrvDirect_RC = -2430;
                break;
            case -407:
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                m_cltcon.m_callSrvDirect_RC = -2406;
                break;
            case -404:
            case -403:
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
                m_cltcon.m_callSrvDirect_RC = -2404;
                break;
            case -402:
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                m_cltcon.m_callSrvDirect_RC = -2418;
                break;
            default:
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                m_cltcon.m_callSrvDirect_RC = -2418;
                break;
            } // switch
            return -1;
        } // if

        // ***** 固定INF送受信 *****
        if (m_cltcom.comAcceptsw() != 0) {
            // Any accept failure, timeout included, is reported as NETWORK with -2418.
            m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv\n");
            m_cltcon.m_sqlcode = -723;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
            m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
            m_cltcon.m_callSrvDirect_RC = -2418;
            return -1;
        } // if

        // receive the 12-byte header
        while (recv_size_total < 12) {
            m_cltcon.m_CONNECT_flg = true;

            // Header bytes accumulate in recv_size_total across partial reads.
            int comRecv_rc = m_cltcom.comRecv(12 - recv_size_total, m_cltcon.recv_buf, recv_size_total);
            if (comRecv_rc < 0) {
                m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv\n");
                switch (comRecv_rc) {
                case -416:
                    m_cltcon.m_sqlcode = -735;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
                    m_cltcon.m_callSrvDirect_RC = -2499;
                    break;
                case -415:
                    m_cltcon.m_sqlcode = -722;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                    m_cltcon.m_callSrvDirect_RC = -2430;
                    break;
                case -407:
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                    m_cltcon.m_callSrvDirect_RC = -2406;
                    break;
                case -406:
                    m_cltcon.m_sqlcode = -732;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB";
                    m_cltcon.m_callSrvDirect_RC = -2407;
                    break;
                case -404:
                case -403:
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
                    m_cltcon.m_callSrvDirect_RC = -2404;
                    break;
                case -402:
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                    m_cltcon.m_callSrvDirect_RC = -2418;
                    break;
                default:
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                    m_cltcon.m_callSrvDirect_RC = -2418;
                    break;
                }
                return -1;
            }

            else if (comRecv_rc == 0) {
                m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv\n");
                m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port="
                        + m_srv_port + ", reason=SIZE ZERO\n");

                m_cltcon.m_sqlcode = -722;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                m_cltcon.m_callSrvDirect_RC = -2430;
                return -1;
            }
            recv_size_total += comRecv_rc;
        } // while

        byte recv_buf_rc = m_cltcon.recv_buf[2];

        byte recv_rc1 = m_cltcon.recv_buf[3];

        // rpc_size is the announced body length, excluding the 12 header bytes.
        int rpc_size = m_cltcon.getInt_big(m_cltcon.recv_buf, 4);

        // Same INF2 rule as the other receive paths.
        if ((((recv_rc1) & 0x80) == 0) && ((((recv_rc1) & 1) == 1)
                || (((recv_rc1) & 2) == 2) || (((recv_rc1) & 3) == 3) ||

                ((recv_rc1 & 4) == 4)))
        {
            JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf, tcrsize, m_cltcon.recv_buf, recv_size_total, "TACT INF2", false);

            m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv\n");
            m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port="
                    + m_srv_port + ", reason=INF2 ERROR\n");

            m_cltcon.m_sqlcode = -722;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
            m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
            m_cltcon.m_callSrvDirect_RC = -2419;
            return -1;
        }
        if (((((recv_rc1) & 0x80) == 0) && (recv_rc1 != 0)) || (rpc_size > 0))
        {
            // The final copy moves rpc_size + 84 bytes into data_recv, so the length must be
            // non-negative and that count must fit. With a data_recv of 500 bytes the largest
            // accepted rpc_size is 416. The long arithmetic keeps the sum from wrapping.
            if (rpc_size < 0 || (long) rpc_size - 12 + 96 > data_recv.length) {
                JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf, tcrsize, m_cltcon.recv_buf, recv_size_total, "TACT SIZE", false);

                m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv\n");
                m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port="
                        + m_srv_port + ", reason=INVALID SIZE\n");
                m_cltcon.m_sqlcode = -722;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
                m_cltcon.m_callSrvDirect_RC = -2419;
                return -1;
            }

            // secondary_switch is passed to comRecvFin, like tacttype in rpcRdmcall.
            if (m_cltcon.m_cltenv.m_tcpconopt == 1 && ((recv_buf_rc & 0x02) == 0x02))
                secondary_switch = true;

            if (m_cltcon.m_cltenv.m_tcpconopt == 1) {
                rpc_size = rpc_size + tcpmyserver_size;
            }

            // grow the receive buffer in 4096-byte steps, keeping the header
            if (m_cltcon.recv_buflen < rpc_size + 12) {
                // Only the header is kept when the buffer grows, in the same 4096-byte steps as
                // elsewhere.
                byte[] temp = new byte[12];
                System
                        .arraycopy(m_cltcon.recv_buf, 0, temp, 0,
                                12);

                if (((rpc_size + 12) % 4096) != 0) {
                    m_cltcon.recv_buflen = (((rpc_size + 12) / 4096) + 1)
                            * 4096;
                }
                else {
                    m_cltcon.recv_buflen = rpc_size + 12;
                }
                m_cltcon.recv_buf = new byte[m_cltcon.recv_buflen];

                System
                        .arraycopy(temp, 0, m_cltcon.recv_buf, 0,
                                12);
                temp = null;
            }

            if (m_cltcon.m_cltenv.m_tcpconopt == 1)
                rpc_size = rpc_size - tcpmyserver_size;

            // The loop runs until rpc_size body bytes follow the header.
            while (rpc_size > recv_size_total - 12) {
                m_cltcon.m_CONNECT_flg = true;
                int recv_size = m_cltcom.comRecv(rpc_size - (recv_size_total - 12), m_cltcon.recv_buf,
                        recv_size_total);

                if (recv_size < 0) {
                    m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv\n");
                    switch (recv_size) {
                    case -416:
                        m_cltcon.m_sqlcode = -735;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
                        m_cltcon.m_callSrvDirect_RC = -2499;
                        break;
                    case -415:
                        m_cltcon.m_sqlcode = -722;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                        m_cltcon.m_callSrvDirect_RC = -2430;
                        break;
                    case -407:
                        m_cltcon.m_sqlcode = -723;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                        m_cltcon.m_callSrvDirect_RC = -2406;
                        break;
                    case -406:
                        m_cltcon.m_sqlcode = -732;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB";
                        m_cltcon.m_callSrvDirect_RC = -2407;
                        break;
                    case -404:
                    case -403:
                        m_cltcon.m_sqlcode = -723;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
                        m_cltcon.m_callSrvDirect_RC = -2404;
                        break;
                    case -402:
                        m_cltcon.m_sqlcode = -723;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                        m_cltcon.m_callSrvDirect_RC = -2418;
                        break;
                    default:
                        m_cltcon.m_sqlcode = -723;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                        m_cltcon.m_callSrvDirect_RC = -2418;
                        break;
                    }
                    return -1;
                } // if
                else if (recv_size == 0) {
                    m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv\n");
                    m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port="
                            + m_srv_port + ", reason=SIZE ZERO\n");

                    m_cltcon.m_sqlcode = -722;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                    m_cltcon.m_callSrvDirect_RC = -2430;
                    return -1;
                }
                recv_size_total += recv_size;
            } // while

            if (m_cltcon.m_cltenv.m_tcpconopt == 1) {
                // The trailer is read after the body when m_tcpconopt is 1.
                int recv_get_size = m_cltcom.comRecvFin(tcpmyserver_size, m_cltcon.recv_buf,
                        recv_size_total, false, secondary_switch);
                if (recv_get_size < 0) {
                    m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv\n");
                    switch (recv_get_size) {
                    case -407:
                        m_cltcon.m_sqlcode = -723;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                        m_cltcon.m_callSrvDirect_RC = -2406;
                        break;
                    default:
                        m_cltcon.m_sqlcode = -723;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                        m_cltcon.m_callSrvDirect_RC = -2418;
                        break;
                    }
                    return -1;
                } // if
            } // if

            m_cltcon.m_xrep_bh_representations = m_cltcon.getInt_big(m_cltcon.recv_buf, 52);

            m_cltcon.m_xrep_bh_type = m_cltcon.getInt_big(m_cltcon.recv_buf, 16);

            // Only suspend_time3, at 60, is refreshed here. suspend_time2 is not read in this
            // method.
            int nsuspend_time3 = m_cltcon.getInt_big(m_cltcon.recv_buf, 60);
            if (nsuspend_time3 != 0)
                m_cltcon.m_suspend_time3 = nsuspend_time3;

            if (m_cltcon.m_xrep_bh_type == 8) {
                if ((m_cltcon.m_xrep_bh_representations & 0x00010000L) == 0x00010000L)
                    m_cltcon.byteoder = 1;
                else
                    m_cltcon.byteoder = 0;

                // The code is read with getInt after byteoder has been set from the representation
                // word.
                int normal_abend_sign = m_cltcon.getInt(m_cltcon.recv_buf, 108);

                m_cltcon.m_kfpa11723inf1 = "REPLY:COMMON,CODE:" + normal_abend_sign;

                // Converts codes in (-400, -300] the same way rpcx_rccnv does, so -372 becomes
                // -2472. Other codes are left as they are.
                if (normal_abend_sign <= -300 && normal_abend_sign > -400)
                    normal_abend_sign = -2400 + (normal_abend_sign - -300);

                // Any code other than the three maintenance codes is returned as it stands after
                // the error is set.
                if (normal_abend_sign != -2472
                        && normal_abend_sign != -2474
                        && normal_abend_sign != -2475) {
                    m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=SYSTEM, inf=" + normal_abend_sign + "\n");
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB SYSTEM ERROR";
                    return normal_abend_sign;
                }

                // the server is under online maintenance
                m_cltcon.m_maintenance = true;
                // The default branch here falls through to the maintenance report instead of
                // returning -1.
                if (m_cltcon.m_retry_code == 0) {
                    switch (normal_abend_sign) {
                    case -2475:
                        m_cltcon.m_retry_code = 4;
                        break;
                    case -2474:
                        m_cltcon.m_retry_code = 3;
                        break;
                    case -2472:
                        m_cltcon.m_retry_code = 1;
                        break;
                    default:
                        break;
                    }
                }
                m_cltcon.m_sqlcode = -1700;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA19700-E HiRDB is under maintenance,code="
                        + Short.toString(m_cltcon.m_retry_code);
                return -2498;
            }

            // m_stanbystate_flag is set only when sys_flag bit 8 was given and the word at 116
            // equals 100.
            if (((sys_flag) & 8) != 0 && m_cltcon.getInt(m_cltcon.recv_buf, 116) == 100)
                m_cltcon.m_stanbystate_flag = true;

            // ***** FIX-INF部のコピー *****
            if (108L + rpc_size - 12 + 96 > m_cltcon.recv_buf.length) {
                // Checks that the source range starting at 108 fits inside recv_buf before the
                // copy.
                m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv\n");
                m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port="
                        + m_srv_port + ", reason=INVALID SIZE\n");
                m_cltcon.m_sqlcode = -722;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
                m_cltcon.m_callSrvDirect_RC = -2419;
                return -1;
            }
            // Copies rpc_size - 12 + 96 bytes from offset 108. For example, rpc_size 200 copies
            // 284 bytes.
            System.arraycopy(m_cltcon.recv_buf, 108, data_recv, 0, rpc_size - 12 + 96);
            return 0;
        }

        // Reached when byte 3 is zero or has 0x80 set and the announced length is not positive.
        JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf, tcrsize, m_cltcon.recv_buf, recv_size_total, "TACT SIZE", false);

        m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv\n");
        m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port="
                + m_srv_port + ", reason=SIZE ZERO\n");
        m_cltcon.m_sqlcode = -722;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
        m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
        m_cltcon.m_callSrvDirect_RC = -2419;
        return -1;
    }

	/**
	 * Sends a 364-byte cancel request to each host in m_hostorg on m_nameport until one answers
	 * with a code other than -5403. parm is the cancel kind: callers pass 0 after an FES cancel
	 * and 1 after a timeout. It returns without sending when any required field is missing and
	 * always ends by closing the link.
	 */
	void rpcCancel(byte parm)
	{
		if (JdbRas.m_MethodTrace == true) {
			JdbRas.methodTrace("[CltRpc.rpcCancel]");
		}
		byte[] send_str;
		int msg_size = 0;
		int send_size = 0;
		int rdlen = 0;
		int rd_cnt = 0;
		int len = 0;
		int pos = 0;
		// exthead_len is the trailer read when m_tcpconopt is 1. 352 is the 96-byte header plus
		// RDM_PCANCEL_SIZE (256).
		int exthead_len = 256;
		int header_len = 352;
		int len2fe = 352;

		// m_cancel_flag is cleared before any early return below.
		m_cltcon.m_cancel_flag = false;

		m_cltcon.m_con_seq = 1;
		pos = 0;
		m_cltcon.putIntAsShort_big(recv_port, m_cltcon.send_buf, pos);
		pos += 2;
		int head_wk;

		// 129 is 0x81 and 192 is 0xC0, the same flag choice as the other first-contact requests.
		if (m_cltcon.m_cltenv.m_tcpconopt == 1) {
			head_wk = 129;
		} else {
			head_wk = 192;
		}
		m_cltcon.send_buf[pos] = new Short((short) head_wk).byteValue();
		pos++;
		m_cltcon.send_buf[pos] = 0;
		pos++;

		m_cltcon.putInt_big(len2fe, m_cltcon.send_buf, pos);
		pos += 4;

		m_cltcon.putInt_big(0, m_cltcon.send_buf, pos);
		pos += 4;

		// Clears the 352 body bytes, so strings shorter than their slots end in zero bytes.
		for (int i = 0; i < len2fe; i++) {
			m_cltcon.send_buf[i + 12] = 0;
		}
		// cancel request header at fixed offsets after the 12-byte transport header
		int timestp = (int) (System.currentTimeMillis() / 1000) << 16;
		m_cltcon.putLongAsInt_big(2228334L, m_cltcon.send_buf, 12);
		m_cltcon.putLongAsInt_big(16L, m_cltcon.send_buf, 16);
		m_cltcon.putInt_big(0, m_cltcon.send_buf, 20);
		m_cltcon.putInt_big(0, m_cltcon.send_buf, 24);
		// The same seconds-shifted-by-16 stamp as the other builders.
		m_cltcon.putInt_big(timestp, m_cltcon.send_buf, 28);
		m_cltcon.putInt_big(96, m_cltcon.send_buf, 44);

		m_cltcon.putLongAsInt_big(65792L, m_cltcon.send_buf, 48);
		m_cltcon.putLongAsInt_big(258L, m_cltcon.send_buf, 52);
		m_cltcon.putLongAsInt_big(0, m_cltcon.send_buf, 56);
		m_cltcon.putLongAsInt_big(m_cltcon.m_cltenv.m_nblockwaittime, m_cltcon.send_buf, 68);
		m_cltcon.send_buf[107] = 0x00;

		if (null != m_get_feshost) {
			len = m_get_feshost.length();
			send_str = m_get_feshost.getBytes();
			// At most 64 bytes of host text are sent. A 70-character name sends its first 64 bytes
			// with a zero at 172, while a shorter one relies on the cleared area for its
			// terminator.
			if (len < 65) {
				pos = 108;
				for (int i = 0; i < len; i++ , pos++) {
					m_cltcon.send_buf[pos] = send_str[i];
				}
			} else {
				pos = 108;
				for (int i = 0; i < 64; i++ , pos++) {
					m_cltcon.send_buf[pos] = send_str[i];
				}
				m_cltcon.send_buf[pos] = 0x00;
			}

			if (null != m_get_srvname) {
				len = m_get_srvname.length();
				send_str = m_get_srvname.getBytes();

				// The service group text goes at 173, ahead of the kind byte at 206.
				pos = 173;
				for (int i = 0; i < len; i++ , pos++) {
					m_cltcon.send_buf[pos] = send_str[i];
				}

				m_cltcon.send_buf[206] = parm;

				// Without a server process id the method returns before sending. The id is written
				// with putInt, not putInt_big.
				if (0 != m_cltcon.m_srvpid) {
					m_cltcon.putInt(m_cltcon.m_srvpid,
						m_cltcon.send_buf,
						208);

					if (null != m_cltcom.m_localhost) {
						try {
							// The local address is sent as text. UnknownHostException from
							// getByAddress also ends the method without sending.
							String myhost = InetAddress.getByAddress(m_cltcom.m_localhost).getHostAddress();
							len = myhost.length();
							send_str = myhost.getBytes();
							pos = 212;
							for (int i = 0; i < len; i++ , pos++) {
								m_cltcon.send_buf[pos] = send_str[i];
							}
							// The application name goes at 277, followed by three ints written
							// with putInt.
							len = m_cltcon.m_cltenv.m_cltapname.length();
							send_str = m_cltcon.m_cltenv.m_cltapname.getBytes();
							pos = 277;
							for (int i = 0; i < len; i++ , pos++) {
								m_cltcon.send_buf[pos] = send_str[i];
							}
							m_cltcon.putInt(
								0,
								m_cltcon.send_buf,
								308);
							m_cltcon.putInt(
								1,
								m_cltcon.send_buf,
								312);
							m_cltcon.putInt(
								m_cltcon.m_cltenv.m_cwaittime,
								m_cltcon.send_buf,
								316);
						} catch (UnknownHostException ue) {
							return;
						}
					} else {
						return;
					}

				} else {
					return;
				}
			} else {
				return;
			}
		} else {
			return;
		}

		// Reached only when every field above was filled. m_connectflag is cleared before any host
		// is tried.
		m_cltcon.m_connectflag = false;

		int svcpno = 0;
		int error = 0;
		boolean reqok;
		InetAddress addr;
		String ip_port;

		boolean fin = false;
		int retc;
		// The value returned by getSplitHost is used as the number of hosts in m_hostorg to try.
		svcpno = m_cltcon.m_cltenv.getSplitHost(m_cltcon.m_cltenv.m_host);
		// The request is the 352-byte body plus the 12 transport bytes.
		send_size = header_len + 12;

		// try each configured host until one accepts the cancel request
		for (int no = 0; no < svcpno; no++) {

			reqok = false;
			// Closing first clears m_rpcopenflg, so srvOpen below opens a fresh link to this host
			// instead of returning early.
			srvClose();
			error = 0;
			msg_size = 0;
			addr = null;

			ip_port = m_cltcon.m_cltenv.m_hostorg[no];
			try {
				// A host name that cannot be resolved is logged and skipped.
				addr = InetAddress.getByName(ip_port);
			} catch (UnknownHostException ue) {
				m_cltcon.m_errtrace.append(
					"KFPZ02444-E Communication error, func=InetAddress.getByName("
						+ ip_port
						+ "), errno=UnknownHostException"
						+ "\n");
				m_cltcon.m_errtrace.append(
					"KFPZ03000-I Error information, type=INNER OPERATION, inf=" + ue.toString() + "\n");
				continue;
			}

			retc = srvOpen(addr, m_cltcon.m_cltenv.m_nameport);
			if (retc != 0) {
				continue;
			}

			// A failed send or accept moves on to the next host instead of ending the method.
			if ((retc = m_cltcom.comSend2(send_size, m_cltcon.send_buf, false)) < 0) {
				m_cltcon.m_errtrace.append(
					"KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_send" + "\n");
				continue;
			}

			retc = m_cltcom.comAcceptsw();

			if (retc == 0) {
				// Header reads stop early on an error or zero read, which leaves rd_cnt at 0 or
				// below, and the test after the loop then skips the host.
				while (msg_size < 12) {

					m_cltcon.m_CONNECT_flg = true;
					rdlen = 12 - msg_size;
					rd_cnt = m_cltcom.comRecv(rdlen, m_cltcon.recv_buf, msg_size);
					if (rd_cnt < 0) {
						m_cltcon.m_errtrace.append(
							"KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv" + "\n");
						break;
					} else if (rd_cnt == 0) {
						m_cltcon.m_errtrace.append(
							"KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv" + "\n");
						m_cltcon.m_errtrace.append(
							"KFPZ02420-E Protocol error, IPaddr="
								+ m_server_address
								+ ", port="
								+ m_srv_port
								+ ", reason="
								+ "SIZE ZERO"
								+ "\n");
						break;
					} else {
						msg_size = msg_size + rd_cnt;
					}
				}
				if (rd_cnt > 0) {
					byte _inf1 = m_cltcon.recv_buf[2];
					byte _inf2 = m_cltcon.recv_buf[3];
					len = m_cltcon.getInt_big(m_cltcon.recv_buf, 4);
					// INF2 and size failures are logged and skip to the next host.
					if (
						((_inf2 & 0x80) == 0)
							&& (((_inf2 & 1) == 1)
								|| ((_inf2 & 2) == 2)
								|| ((_inf2 & 3) == 3)
								|| ((_inf2 & 4) == 4))) {
						JdbMethodTrace.printDataError(
							m_cltcon,
							m_cltcon.send_buf,
							send_size,
							m_cltcon.recv_buf,
							msg_size,
							"TACT INF2",
							false);
						m_cltcon.m_errtrace.append(
							"KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv" + "\n");
						m_cltcon.m_errtrace.append(
							"KFPZ02420-E Protocol error, IPaddr="
								+ m_server_address
								+ ", port="
								+ m_srv_port
								+ ", reason="
								+ "INF2 ERROR"
								+ "\n");
						continue;
					} else if (((_inf2 & 0x80) != 0 || (_inf2 == 0)) && len <= 0) {
						JdbMethodTrace.printDataError(
							m_cltcon,
							m_cltcon.send_buf,
							send_size,
							m_cltcon.recv_buf,
							msg_size,
							"TACT SIZE",
							false);
						m_cltcon.m_errtrace.append(
							"KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv" + "\n");
						m_cltcon.m_errtrace.append(
							"KFPZ02420-E Protocol error, IPaddr="
								+ m_server_address
								+ ", port="
								+ m_srv_port
								+ ", reason="
								+ "SIZE ZERO"
								+ "\n");
						continue;
					}

					// fin is taken from bit 0x02 of byte 2 and passed to comRecvFin after the
					// loop.
					if (m_cltcon.m_cltenv.m_tcpconopt == 1) {
						if ((_inf1 & 2) == 2) {
							fin = true;
						}
					}

					if (m_cltcon.m_cltenv.m_tcpconopt == 1) {
						len = len + exthead_len;
					}
					// Growth is sized with the extension header and the 12 header bytes added, and
					// the header bytes already read are copied into the new buffer. Sizes round up
					// to a 4096 multiple: len 5000 gives 8192, and len 8180 gives 8192.
					if (m_cltcon.recv_buflen < len + 12) {
						byte[] wk_byte = new byte[12];
						System.arraycopy(m_cltcon.recv_buf, 0, wk_byte, 0, 12);
						if (((len + 12) % 4096) != 0) {
							m_cltcon.recv_buflen =
								((len + 12) / 4096 + 1) * 4096;
						} else {
							m_cltcon.recv_buflen = len + 12;
						}
						m_cltcon.recv_buf = new byte[m_cltcon.recv_buflen];

						System.arraycopy(wk_byte, 0, m_cltcon.recv_buf, 0, 12);
						wk_byte = null;
					}

					if (m_cltcon.m_cltenv.m_tcpconopt == 1) {
						len = len - exthead_len;
					}

					// Reads the body after the header until len bytes have arrived. A failure
					// skips the host.
					while (len > msg_size - 12) {

						m_cltcon.m_CONNECT_flg = true;
						rd_cnt = m_cltcom.comRecv(len - (msg_size - 12), m_cltcon.recv_buf, msg_size);
						if (rd_cnt < 0) {
							m_cltcon.m_errtrace.append(
								"KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv" + "\n");
							break;
						} else if (rd_cnt == 0) {
							m_cltcon.m_errtrace.append(
								"KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv" + "\n");
							m_cltcon.m_errtrace.append(
								"KFPZ02420-E Protocol error, IPaddr="
									+ m_server_address
									+ ", port="
									+ m_srv_port
									+ ", reason="
									+ "SIZE ZERO"
									+ "\n");
							break;
						} else {
							msg_size = msg_size + rd_cnt;
						}
					}

					if (rd_cnt <= 0) {
						continue;
					}
				} else {
					continue;
				}

				// The host's answer is the int at 320. -5403 tries the next host; any other value
				// ends the loop.
				int return_code = m_cltcon.getInt(m_cltcon.recv_buf, 320);
				if (return_code == -5403) {
					continue;
				} else {
					reqok = true;
				}
			} else {
				m_cltcon.m_errtrace.append(
					"KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv" + "\n");
				continue;
			}
			if (reqok) {
				break;
			}
		}
		// The trailer is read once, after the loop, for the last host reached, and only when the
		// send socket is still present.
		if (m_cltcon.m_cltenv.m_tcpconopt == 1) {
			if (null != m_cltcom.m_send_socket) {
				rd_cnt = m_cltcom.comRecvFin(exthead_len, m_cltcon.recv_buf, msg_size, false, fin);
			}
			if (rd_cnt < 0) {
				m_cltcon.m_errtrace.append(
					"KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv" + "\n");
				switch (rd_cnt) {
					case -407 :
						m_cltcon.m_sqlcode = -723;
						m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
						m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
						error = -2406;
						break;
					default :
						m_cltcon.m_sqlcode = -723;
						m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
						m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
						error = -2418;
						break;
				}
			}
		}
		// The link is closed whether or not a host accepted the cancel.
		srvClose();
	}

	/**
	 * Closes the transport and drops all references. Any later call on this object fails on the
	 * null fields.
	 */
	void close()
	{
		if (JdbRas.m_MethodTrace == true) {
			JdbRas.methodTrace("[CltRpc.close]");
		}

		m_cltcom.close();
		m_cltcom = null;
		m_get_feshost = null;
		m_get_srvname = null;
		m_scd_address = null;
		m_server_address = null;
		m_cltcon = null;
	}

	/**
	 * Maps m_operation to an INF2 code and sets bit 0x80. For example, operation 3 gives 6 | 0x80
	 * = 0x86, stored as -122. Operations missing from the switch leave buf[pos] unchanged and get
	 * no 0x80 bit.
	 */
	void setRpcInf2(byte[] buf, int pos)
	{
		if (JdbRas.m_MethodTrace == true) {
			JdbRas.methodTrace("[CltRpc.setRpcInf2]");
		}

		switch (m_cltcon.m_operation) {
			case 1 :
				buf[pos] = 0;
				break;
			case 2 :
				buf[pos] = 1;
				break;
			case 3 :
				buf[pos] = 6;
				break;
			case 4 :
				buf[pos] = 10;
				break;
			case 6 :
				buf[pos] = 3;
				break;
			case 7 :
				buf[pos] = 4;
				break;
			case 8 :
				buf[pos] = 5;
				break;
			case 9 :
				buf[pos] = 14;
				break;
			case 10 :
				buf[pos] = 51;
				break;
			case 11 :
				buf[pos] = 53;
				break;
			case 12 :
				buf[pos] = 52;
				break;
			case 13 :
				buf[pos] = 9;
				break;
			case 14 :
				buf[pos] = 0;
				break;
			case 15 :
				buf[pos] = 33;
				break;
			case 18 :
				buf[pos] = 13;
				break;
			case 19 :
				buf[pos] = 15;
				break;
			case 35 :
				buf[pos] = 35;
				break;
			case 38 :
				buf[pos] = 38;
				break;
			case 39 :
				buf[pos] = 39;
				break;
			case 40 :
				buf[pos] = 40;
				break;
			case 46 :
				buf[pos] = 46;
				break;
			case 50 :
				buf[pos] = 50;
				break;
			case 51 :
				buf[pos] = 54;
				break;
			case 55 :
				buf[pos] = 59;
				break;
			// Unlisted operations return before bit 0x80 is added, so the byte keeps whatever the
			// buffer held.
			default :
				return;
		}
		buf[pos] |= 0x80;
	}

	/**
	 * Converts a raw reply code into the -24xx codes used by the callers. 0 stays 0, and anything
	 * outside the two ranges becomes -2418.
	 */
	private int rpcx_rccnv(int msgid)
    {
        int rd_cnt = 0;
        
        if (msgid == 0) {
            return rd_cnt;
        }

        // Codes in (-900, -800] use the table, and unlisted ones in that range become -2418.
        if (msgid <= -800 && msgid > -900) {
            switch (msgid) {
                case -805 :
                    rd_cnt = -2406;
                    break;
                case -816 :
                case -810 :
                case -880 :
                case -865 :
                    rd_cnt = -2416;
                    break;
                case -830 :
                case -831 :
                case -832 :
                    rd_cnt = -2417;
                    break;
                case -839 :
                case -836 :
                case -888 :
                    rd_cnt = -2415;
                    break;
                case -821 :
                    rd_cnt = -2412;
                    break;
                case -840 :
                case -889 :
                    rd_cnt = -2410;
                    break;
                case -892 :
                    rd_cnt = -2431;
                    break;
                case -893 :
                    rd_cnt = -2432;
                    break;
                case -894 :
                    rd_cnt = -2433;
                    break;
                case -897 :
                    rd_cnt = -2420;
                    break;
                case -879 :
                    rd_cnt = -2465;
                    break;
                default :
                    rd_cnt = -2418;
                    break;
            }
        }
        else if ((msgid <= -300) && (msgid > -400)) {
            // Codes in (-400, -300] move by a fixed offset. -372 gives -2472, -300 gives -2400 and
            // -399 gives -2499.
            rd_cnt = -2400 + (msgid - -300);
        }
        else {
            rd_cnt = -2418;
        }
        return rd_cnt;
    }

	/**
	 * Returns the same header lengths as setPrcHeader, 416, 108 or 12, without writing anything,
	 * so callers can learn the space before the header is built.
	 */
	public static int getPrcHeaderSize(int operation)
	{
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[CltRpc.getPrcHeaderSize]");
		}

		int len = 0;

		switch (operation)
		{
		case 13:
			len = 416;
			break;
		case 14:
		case 56:
			len = 108;
			break;
		default:
			len = 12;
			break;
		}
		return len; 
	}
}
