package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.File;
import java.net.InetAddress;

/**
 * Builds RPC request headers in m_cltcon.send_buf and opens and closes the server link through
 * CltCom. The constants are absolute byte offsets into those buffers. Names ending in _HEAD or
 * _SIZE hold lengths.
 */
class CltRpc {
	CltConnect m_cltcon;
	CltCom m_cltcom;
	// header
	int version, recv_port;
	int x_req, x_timestamp, x_errcode, x_srvproc_id;
	String m_get_feshost, m_get_srvname;
	int m_get_port;
	InetAddress m_scd_address, m_server_address;
	int m_srv_port;
	Boolean m_ReuseAddr;
	int m_keepAliveResult = 0;
	
	static final int TACT_HEAD = 12;
	static final int RPCB_HEAD = 96;
	static final int RPCB_REQ = 12;
	static final int RPCB_TYPE = 16;
	static final int RPCB_SOURCE_TID = 20;
	static final int RPCB_DEST_TID = 24;
	static final int RPCB_TIMESTAMP = 28;
	static final int RPCB_FRAGMENT = 32;
	static final int RPCB_OFFSET_IN_F = 36;
	static final int RPCB_TOTAL_SIZE = 40;
	static final int RPCB_HEAD_SIZE = 44;
	static final int RPCB_VERSION = 48;
	static final int RPCB_REPRES = 52;
	static final int RPCB_COMBUF_F = 56;
	static final int RPCB_COMBUF_O = 60;
	static final int RPCB_COMBUF_R_ADR = 64;
	static final int RPCB_COMBUF_R_LEN = 68;
	static final int RPCB_CALLERS_H = 72;
	static final int RPCB_CALLEES_H = 88;
	static final int RPCB_SOCK_CLOSE = 104;
	static final int RPCB_CALLERS_E_T = 105;

	static final int RPCB_HEAD_SEP = 107;
	static final int SCD_HEAD = 52;
	static final int SCDH_SERV_NAME = 108;
	static final int SCDH_SERV_ID = 140;
	static final int SCDH_NDM_CNCT_F = 142;
	static final int SCDH_SRVTYPE = 146;
	static final int SCDH_QUE_INF = 148;
	static final int SCDH_Q_MSGTYPE = 148;
	static final int SCDH_Q_CLINF = 152;
	static final int SCDH_Q_CL_SVTYPE = 152;
	static final int SCDH_Q_CL_VERSION = 153;
	static final int SCDH_Q_CL_TYPE = 154;
	static final int SCDM_SIZE = 156;
	static final int XCALL_HEAD = 256;
	static final int XCALL_REQ = 160;
	static final int XCALL_VERSION = 164;
	static final int XCALL_SERVICE = 168;
	static final int XCALL_INHEADLEN = 200;
	static final int XCALL_OUTLEN = 204;
	static final int XCALL_OUTHEADLEN = 208;
	static final int XCALL_FLAGS = 212;
	static final int XCALL_TIMESTAMP = 216;
	static final int XCALL_CALLERS_H = 220;
	static final int XCALL_CALLERS_N = 236;
	static final int XCALL_CALLERS_S_N = 268;
	static final int XCALL_CALLERS_S_G = 276;
	static final int XCALL_TRID = 284;
	static final int XCALL_SOCKET_C = 380;
	static final int XCALL_TRN_XDATA = 381;
	static final int XCALL_CAHIND_K = 382;
	static final int XACLL_HEADER_SEP = 383;
	static final int XCALL_TIMESTAMP_N = 384;
	static final int XCALL_NDM_ACTID = 388;
	static final int XCALL_CLT_PRID = 396;
	static final int XCALL_CLT_SWATC_T = 400;
	static final int XCALL_CLT_XA_LIB = 404;
	static final int XCALL_CLT_OS_LIB = 405;
	static final int XCALL_RPCHEADLESS = 406;
	static final int XCALL_CLT_GROUP = 407;
	static final int XCALL_EXP_HEAD_F = 408;
	static final int XCALL_BIND_ADDR = 412;
	static final int XCALL2_HEAD = 32;
	static final int XCALL2_VERSION = 236;
	static final int XCALL2_CLT_MMM_SENDSZ = 240;
	static final int XCALL2_CLT_MMM_RECVSZ = 244;
	
	static final int XCALL2_CLT_MMM_MODE=248;
	static final int XCALL2_CLT_NBLOCK_TIME=249;
	static final int XCALL2_CLT_FLAGS=250;
	static final int XCALL2_YOBI=251;
	static final int XCALL2_UNUSED=252;

	static final int RPC_HANDLE_NODE = 220;
	static final int RPC_HANDLE_FAMILY = 224;
	static final int RPC_HANDLE_PORT = 226;
	static final int RPC_HANDLE_TID = 228;
	static final int RPC_HANDLE_NAMES = 232;
	// reply
	static final int XCALL_REPLY_HEAD = 256;
	static final int XREPLY_BH = 12;
	static final int XREPLY_TIMESTAMP = 108;
	static final int XREPLY_ERRCODE = 112;
	static final int XREPLY_SERV_ID = 116;
	static final int XREPLY_TRN_ACTION = 220;

	static final int XREPLY_TIMEST_NW = 224;
	static final int XREPLY_SRVPROC_ID = 228;
	static final int XREPLY_CH_KEEP_ST = 232;
	
	static final int XREPLY_UNUSED= 233;
	
	static final int XREPLY_CLT_SHMID = 236;
	static final int XREPLY_SVR_SHMID = 240;
	static final int XREPLY_RETRY_TIME= 244;
	
	static final int XREPLY_VERSION7= 248;
	static final int XREPLY_UNUSED2= 256;

	static final int XCALL_NEXT2_HEAD = 96;
	static final int XNEXT2_BH = 12;
	static final int XNEXT2_SERVICE_NM = 52;
	static final int XNEXT2_OUT_LEN = 84;
	static final int XNEXT2_OUTHEAD_L = 88;
	static final int XNEXT2_FLAGS = 92;
	static final int XNEXT2_TIMESTAMP = 96;
	static final int XNEXT2_UNUSED = 100;
	// *** rpc(option) ***/
	static final int RPCC_HEAD = 40;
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
	static final int RDM_FESHOST=108;
	static final int RDM_FESSVGNAME=173;
	static final int RDM_FESPORT=206;
	static final int RDM_STATUS=208;
	
	//*** ndm(rpcname) ***//
	static final int NDM_HEAD = 112;
	// *** action request ***//
	static final int NAM_DATA_LEN = 108;
	static final int NAM_HEADER_LEN = 40;
	/**
	 * Request name offsets start from 112 and reply offsets from 108. For example, NAMS_LSIB_H is
	 * 152 and NAMR_RPC_H is 108 + 40 + 24 = 172.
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
	static final int NAMR_H_LLI = (NAMR_HEADER_H + 0);
	static final int NAMR_H_NAMHC = (NAMR_HEADER_H + 4);
	static final int NAMR_H_VVRR = (NAMR_HEADER_H + 8);

	static final int NAMR_H_LCL_DOMAIN = (NAMR_HEADER_H + 12);
	static final int NAMR_H_ADV_ID = (NAMR_HEADER_H + 16);
	static final int NAMR_H_SIB_ENTRY = (NAMR_HEADER_H + 28);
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
	static final int NAMR_LSIB_RC = (NAMR_LSIB_H + 20);
	static final int NAMR_RPC_H = (NAMR_LSIB_H + NAMS_LSIB_T);
	static final int NAMR_RPC_H_NODE = (NAMR_RPC_H + NAMS_RPC_H_NODE);
	static final int NAMR_RPC_H_FAMILY = (NAMR_RPC_H + NAMS_RPC_H_FAMILY);
	static final int NAMR_RPC_H_PORT = (NAMR_RPC_H + NAMS_RPC_H_PORT);
	static final int NAMR_RPC_H_TID = (NAMR_RPC_H + NAMS_RPC_H_TID);
	static final int NAMR_RPC_H_NAMES = (NAMR_RPC_H + NAMS_RPC_H_NAMES);
	static final int XCALL_REPLY2=64;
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
	static final int REPLY2_ERRCODE = 56;
	static final int REPLY2_SRVPID = 60;
	static final int REPLY2_RETRYTIME = 64;

//For fes
	static final int RDM_PCANCEL_SIZE=256;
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
	static final int PCANCEL_STATE=320;
	static final int PCANCEL_YOBI2=324;
	//for error
	static final int REPLY_ERROR=108;//40+8+60
	static final int REPLY2_ERROR=REPLY_ERROR-56;//108-56
	/**
	 * Any negative sqlcode present once CltCom is built becomes -723 INIT ERROR. inf1 is appended,
	 * then cleared so it is reported only once.
	 */
	CltRpc(CltConnect cltcon) {
		m_cltcon = cltcon;
		// Copied before CltCom is constructed with this object, so the value is already set when
		// it receives the reference.
		m_ReuseAddr=m_cltcon.m_con.m_ReuseAddr;
		m_cltcom = new CltCom(this);
		if (m_cltcon.m_sqlcode < 0) {
			m_cltcon.m_sqlcode = -723;
			m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,
					null);
			m_cltcon.m_sqlerrmc ="KFPA11723-E Communication error occurred, reason=INIT ERROR";
			if (m_cltcon.m_kfpa11723inf1 != null) {
				m_cltcon.m_sqlerrmc = m_cltcon.m_sqlerrmc + ",inf1="
						+ m_cltcon.m_kfpa11723inf1;
				m_cltcon.m_kfpa11723inf1 = null;
			}
		}
	}

	int srvOpen(InetAddress address, int port) {
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[CltRpc.srvOpen]");

		int retcod;
		// When already open, address and port are ignored, and m_server_address and m_srv_port
		// keep their earlier values.
		if (m_cltcon.m_rpcopenflg)
			return 0;
		retcod = m_cltcom.comOpen(address, port);
		if (retcod != 0) {
			// Adds a trace line naming the failed stage. Only sequences 1, 2 and 3 add one.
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
		// -406 is reported as HiRDB NOT UP. Every other non-zero result becomes INIT ERROR. Both
		// return -1.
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
			m_cltcon.m_rpcopenflg = true;
			this.m_server_address=address;
			this.m_srv_port=port;
			return 0;
		}
	}

	int srvClose() {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[CltRpc.srvClose]");
		}
		// The open flag is cleared even when comClose fails, so a later srvOpen still tries to
		// reconnect.
		if (m_cltcom.comClose() != 0) {
			m_cltcon.m_rpcopenflg = false;
			return -1;
		} else {
			m_cltcon.m_rpcopenflg = false;
			return 0;
		}
	}



	/**
	 * Returns the header length written. Operation 13 gives 416. Operations 14 and 56 give 108.
	 * Anything else gives TACT_HEAD (12), and the buffer is not touched.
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
				// Zeroes the full 416-byte connect header first. send_buf must hold at least 416
				// bytes. Any field not written below stays zero, and the |= flag writes further
				// down depend on starting from zero.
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
				m_cltcon.putLongAsInt_big(m_cltcon.m_cltenv.m_nblockwaittime, m_cltcon.send_buf,
						RPCB_COMBUF_R_LEN);
				m_cltcon.send_buf[RPCB_HEAD_SEP] = 0;
				// The name field spans 32 bytes, from 108 up to SCDH_SERV_ID at 140. It is encoded
				// with the platform default charset.
				System.arraycopy(m_cltcon.m_cltenv.m_servicegrp.getBytes(), 0, m_cltcon.send_buf,
						SCDH_SERV_NAME, m_cltcon.m_cltenv.m_servicegrp.getBytes().length);
				m_cltcon.putShort_big((short) -1, m_cltcon.send_buf, SCDH_SERV_ID);
				// The NDM connect flag is 1 without an SCD connection and 0x1001 with one.
				if (!m_cltcon.m_scdcnct_f) {
					m_cltcon.putShort_big((short) 1, m_cltcon.send_buf,
							SCDH_NDM_CNCT_F);

				} else {
					m_cltcon.putShort_big((short) 0x1001, m_cltcon.send_buf,
							SCDH_NDM_CNCT_F);
				}
				m_cltcon.send_buf[SCDH_SRVTYPE] = m_cltcon.m_server_type[0];
				// Writes bytes 148..151. SCDH_Q_MSGTYPE shares this offset. The single-byte client
				// fields follow at 152..154.
				m_cltcon.putLongAsInt_big(0x70000000, m_cltcon.send_buf,
						SCDH_QUE_INF);
				// client kind
				m_cltcon.send_buf[SCDH_Q_CL_SVTYPE] = 1;
				m_cltcon.send_buf[SCDH_Q_CL_VERSION] = 3;
				m_cltcon.send_buf[SCDH_Q_CL_TYPE] = 0;
				// Message size is the payload length plus the 256-byte XCALL header. For example,
				// 1000 gives 1256.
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
				m_cltcon.putInt_big(0, m_cltcon.send_buf, XCALL_INHEADLEN);
				m_cltcon.putInt_big(m_cltcon.real_recv_len, m_cltcon.send_buf,
						XCALL_OUTLEN);
				
				m_cltcon.putInt_big(0, m_cltcon.send_buf, XCALL_OUTHEADLEN);

			// Still part of case 13, because the case ends at the return below. The 0x02000004
			// flags apply only when srvtype is not 2, tcpconopt is 1, and m_con_seq is 3.
			// Otherwise the flags are plain 4.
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
			m_cltcon.putInt_big(m_cltcom.m_myaddress, m_cltcon.send_buf,
					XCALL_CALLERS_H);
			// The RPC handle lies inside the caller area at 220. RPC_HANDLE_NODE equals
			// XCALL_CALLERS_H, so the address written above is the handle node.
			m_cltcon.putShort_big((short) 0x10, m_cltcon.send_buf,
					RPC_HANDLE_FAMILY);
			m_cltcon.putIntAsShort_big(recv_port, m_cltcon.send_buf,
					RPC_HANDLE_PORT);
			m_cltcon.putInt_big((int) 1, m_cltcon.send_buf,
					RPC_HANDLE_TID);
			m_cltcon.putInt_big((int) 0, m_cltcon.send_buf,
					RPC_HANDLE_NAMES);
			// Clears the 48 bytes from 236 up to XCALL_TRID (284). size is reused as the counter
			// and is overwritten before it is returned.
			for (size = 0; size < (int) 48; size++)
				m_cltcon.send_buf[XCALL_CALLERS_N + size] = 0;
			// This int write covers 383..386, which includes the first bytes of XCALL_TIMESTAMP_N.
			m_cltcon.putInt_big(0, m_cltcon.send_buf, XACLL_HEADER_SEP);
			m_cltcon.putInt_big(0, m_cltcon.send_buf, XCALL_CLT_PRID);
			m_cltcon.putInt_big((int) m_cltcon.m_cltenv.m_swatchtime,
					m_cltcon.send_buf, XCALL_CLT_SWATC_T);
			if (m_cltcon.m_xa_mode) {
				m_cltcon.send_buf[XCALL_CLT_XA_LIB] = (byte) 'Y';
			} else {
				m_cltcon.send_buf[XCALL_CLT_XA_LIB] = (byte) 'N';
			}
			// Requires m_cltgrp to encode to at least one byte, because groupName[0] throws on an
			// empty array. Only the first byte is sent.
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

				// This assignment needs no cast, so m_nblockwaittime is a byte. Its range is
				// -128..127, and only positive values take this branch.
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

				size = 416;

				return size;
			
	case 14:
	case 56:
		// Zeroes bytes 0..107 (NDM_HEAD - 4). Bytes 100..107 after the timestamp are never written
		// and stay zero.
		for (i = 0; i < NDM_HEAD - (int) 4; i++)
			m_cltcon.send_buf[i] = 0;
		m_cltcon.putLongAsInt_big(0x3003C, m_cltcon.send_buf, TACT_HEAD);
		m_cltcon.putLongAsInt_big(0x20, m_cltcon.send_buf, TACT_HEAD + 4);
		// version
		m_cltcon.putLongAsInt_big(0x102, m_cltcon.send_buf, TACT_HEAD + 8);
		// dest_tid
		m_cltcon.putInt_big(1, m_cltcon.send_buf, TACT_HEAD + 12);

		//timestamp
		m_cltcon.putInt_big(0, m_cltcon.send_buf, TACT_HEAD + 16);

		// TACT_HEAD + 32 is byte 44, the header-size field, set to 40.
		m_cltcon.putInt_big(NAM_HEADER_LEN, m_cltcon.send_buf,
				TACT_HEAD + 32);
		// version
		m_cltcon.putLongAsInt_big(0x40300, m_cltcon.send_buf, TACT_HEAD + 36);

		// Operation 56 requests the break service, and 14 requests disconnect. Both use the same
		// header layout.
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
		m_cltcon.putInt_big(m_cltcon.real_recv_len, m_cltcon.send_buf,
				XNEXT2_OUT_LEN);

		m_cltcon.putInt_big(0, m_cltcon.send_buf, XNEXT2_OUTHEAD_L);

		// flag
		m_cltcon.putLongAsInt_big(0, m_cltcon.send_buf, XNEXT2_FLAGS);
		// Uses m_xrep_timestamp instead of a clock value. The timestamp at TACT_HEAD + 16 stays 0.
		m_cltcon.putInt_big(m_cltcon.m_xrep_timestamp, m_cltcon.send_buf, XNEXT2_TIMESTAMP);

		size = NDM_HEAD - (int) 4;

		break;
		}
		
		return size;
	}

}
