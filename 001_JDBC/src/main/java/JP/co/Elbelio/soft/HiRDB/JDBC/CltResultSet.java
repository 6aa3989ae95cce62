/*
 * Client-side cursor over one query result. It opens the cursor on the server, fetches rows
 * through the connection's RPC layer, decodes them into the output SQLDA, serves typed column
 * values and finally closes the cursor. next() is the only method that asks the server for rows.
 * The positioning methods (absolute, relative, afterLast, isLast and the rest) call it with
 * calledByOtherCursorControl or seekNext set, so it fetches without moving currentRowNo.
 * Scroll-insensitive results copy each fetched row into list, with its warnings or deferred error
 * in sqlwrn_list, and the getters read from that cache. Forward-only results read the live SQLDA,
 * or priorSQLVAR after a look-ahead. Each call that talks to the server locks the shared
 * connection and restores the connection settings it borrows.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLWarning;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;


class CltResultSet{
	/**
	 * Block buffer size that counts as unset. Block fetching applies when the environment's block
	 * factor exceeds 1 or its block buffer size exceeds this value.
	 */
	static final int PDBLKBUFFSIZE_MIN = 0;
	/**
	 * Declared LOB length above which a column of code 144 or 145 forces row-at-a-time fetching,
	 * unless binary block fetching is enabled with PDBINARYBLKF_YES.
	 */
	static final int MAX_LEN_ARRY_BINARY = 32000;
	static final byte PDBINARYBLKF_YES = (byte)'Y';
	static final int VAR_LEN_SIZE = 2;
	/**
	 * Server sqlcode for end of data. next() marks the cursor exhausted when it sees this code on
	 * the connection or in the analyzer.
	 */
	static final int NO_ROW = 100;
	/**
	 * Server sqlcode on which next() undoes its temporary connection settings and repeats the
	 * whole fetch from the top of its loop.
	 */
	static final int NO_LIST = 110;
	/**
	 * Sqlcode attached to client-side internal errors raised here, such as an unsupported
	 * character encoding or a failed XA connection check.
	 */
	static final int CLT_SQLCODE_720=-720;
	/**
	 * Sqlcode used when a commit or rollback has ended the transaction this result set belongs to.
	 */
	static final int CLT_SQLCODE_1070002=-1070002;

	CltConnect m_cltcon;
	CltSection m_cltsec;
	CltSQLDA m_insqlda,m_outsqlda;
	/**
	 * Receive buffer taken over from the connection after a fetch. In block mode it still holds
	 * rows not yet decoded. close() hands it back when the connection's slot is empty.
	 */
	byte recv_buf[];
	int recv_buflen,real_recv_len;
	int m_section_no;
	/**
	 * True until the first fetch RPC succeeds. While it is set, the getters treat the cursor as
	 * standing on no row and report NULL.
	 */
	boolean m_first = true;
	/**
	 * Set by each getter when the value it just returned was SQL NULL; wasNull() reads it.
	 */
	boolean m_nullflag;
	/**
	 * True once the end of data is known or close() has run. next() then returns false without
	 * contacting the server.
	 */
	boolean m_norow;
	/**
	 * True once the server cursor is known to be at end of data. For non-CALL cursors, close()
	 * then skips the close request.
	 */
	boolean m_close;
	boolean m_rsclose;
	/**
	 * Set when a column of codes 144 to 147, 152 or 153 needs SQLDA-based transfer. While it is
	 * false, next() switches to SQLDA-less transfer after the first successful fetch.
	 */
	boolean m_bclob;
	boolean m_array;
	int m_moji_code;
	/**
	 * Set when the final block already carried the end-of-data code. The call to next() after that
	 * block's rows are served reports the end without an RPC.
	 */
	boolean m_lastfetch;
	boolean m_blknorow;
	long m_ts[];
	int rc;
	/**
	 * Connection commit and rollback counters captured at construction. If any of them differs
	 * later, the transaction has ended and most methods throw KFPJ70002-E. A change in
	 * m_trn_cmmt_cnt alone is tolerated when m_withhold is set.
	 */
	long m_trn_cmmt_cnt,m_trn_roll_cnt;
	long m_trn_cmmt_cnt_0x40;
	boolean m_withhold;
	/**
	 * These transfer-format flags are chosen by the constructor and copied into the connection
	 * before each RPC. They select SQLDA-less decoding, whether the SQLDA is received and sent,
	 * and whether rows come one at a time rather than in blocks.
	 */
	boolean m_fRecvSqlda;
	boolean m_fSendSqlda;
	boolean m_fDaless;
	boolean m_non_blk_flg;
	int charsetCode;
	String charsetName;
	CltSqlAnalyze m_sqlana;
	Calendar m_calendar;
	boolean operateByLocalTrn;
	private boolean bk_xa_mode;
	CltSection mixedTranSCSN;
	int type = ResultSet.TYPE_FORWARD_ONLY;
	/**
	 * Zero-based index of the current row, -1 before the first row. For scroll-insensitive
	 * cursors, currentMaxListSize + 1 means after the last row.
	 */
	private int currentRowNo = -1;
	/**
	 * Row cache used only by scroll-insensitive cursors. Each entry is a byte[column][3][] array:
	 * slot 0 holds the data or length block, slot 1 holds a LOB data copy, and slot 2 holds the
	 * indicator bytes.
	 */
	private ArrayList list;
	/**
	 * Set after isLast, isBeforeFirst or isAfterLast has read one row ahead on a forward-only
	 * cursor. The next call to next() consumes that row without fetching, and the getters read
	 * priorSQLVAR in the meantime.
	 */
	private boolean callNextAhead;
	/**
	 * Index of the last cached row, not a size: -1 while the cache is empty, 4 once five rows are
	 * cached.
	 */
	private int currentMaxListSize = -1;
	/**
	 * Value of m_norow just before a look-ahead fetch. It tells whether the row the caller still
	 * stands on was already past the end.
	 */
	private boolean priorNoRow;
	/**
	 * Copy of the current row's column buffers, taken by isLast before it fetches ahead, because
	 * that fetch overwrites m_outsqlda.
	 */
	private CltSQLVAR priorSQLVAR[];
	/**
	 * Set while a positioning method drives next(). The fetched row is cached but currentRowNo is
	 * left for the caller to set, and a deferred truncation error is stored with the row instead
	 * of being thrown.
	 */
	private boolean calledByOtherCursorControl;
	/**
	 * Set during a forward-only look-ahead. next() then neither advances currentRowNo nor throws
	 * the deferred truncation error.
	 */
	private boolean seekNext;
	int maxFieldSize;
	/**
	 * Zero-based index of the last row the caller may see: the section's row limit minus one. For
	 * forward-only cursors -1 means no limit. Scroll-insensitive cursors map -1 to
	 * Integer.MAX_VALUE - 1.
	 */
	private int maxRows;
	/**
	 * Warnings chained across open, fetches and close. getWarnings returns this chain unless a
	 * look-ahead is pending.
	 */
	private SQLWarning sqlWarning;
	/**
	 * Warning reported with a whole block. It is held back, together with its flag byte, until the
	 * rows of that block are used up.
	 */
	private SQLWarning blkf_sqlWarning;
	private byte blkf_sqlwarn;
	/**
	 * Fetch size requested through setFetchSize. setFetchSizeFlg marks it as not yet applied by
	 * next().
	 */
	private int chgFetchSize;
	private boolean setFetchSizeFlg;
	/**
	 * Environment block factor saved before next() overrides it with chgFetchSize; 0 means nothing
	 * to restore.
	 */
	private short bk_blkf;
	/**
	 * Environment wait time saved while a query timeout is in force; -1 means nothing to restore.
	 */
	int bk_cwaittime = -1;
	/**
	 * Truncation error built during a fetch and thrown only after the row has been stored.
	 * next()'s finally block clears it on every exit.
	 */
	private CltException blkf_CltException;
	/**
	 * Parallel to list. For each cached row it holds the warning chain, the deferred exception or
	 * null. absolute, relative and previous apply this entry when they land on the row.
	 */
	private ArrayList sqlwrn_list;
	/**
	 * The next two fields hold the error and warnings of the row isLast stood on before its
	 * look-ahead. next() throws the error, and getWarnings reports the warnings, until the
	 * look-ahead row is consumed.
	 */
	private CltException priorCltException;
	private SQLWarning priorSQLWrn;
	/**
	 * Maps upper-cased column name to its one-based index. The section constructor builds it once.
	 */
	private Hashtable m_columns;

	/**
	 * Returned by close(). It is set when a CALL result cursor closes with SQLSTATE 0100D.
	 */
	private boolean m_nextResult_flg;
	/**
	 * Set when a fetch fails after its RPC succeeded. The live-SQLDA getters then report NULL, and
	 * close() accepts a -501 reply to its close request as success.
	 */
	boolean m_1stFetch_error = false;

	boolean m_MadeMetaData;

	/**
	 * When set together with the connection's m_DABConvertNull, getString turns a zero-length
	 * varying value into SQL NULL.
	 */
	boolean m_OutPrmFlg = false;
	/**
	 * Set once open() succeeds. The first fetch then passes false as the first-call flag to
	 * setPrmFETC.
	 */
	boolean	m_open;

	/**
	 * Builds a result set bound only to a connection. It records the hold setting, character set
	 * and transaction counters, and leaves the section, SQLDAs and analyzer null.
	 */
	CltResultSet(CltConnect cltcon){
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.CltResultSet(CltConnect)]");

		m_cltcon = cltcon;
		m_withhold = m_cltcon.m_withhold;
		charsetCode = m_cltcon.m_moji_code_ext;
		charsetName = m_cltcon.m_EncodeLang;

		m_trn_cmmt_cnt = m_cltcon.m_trn_cmmt_cnt;
		m_trn_roll_cnt = m_cltcon.m_trn_roll_cnt;
		m_trn_cmmt_cnt_0x40 = m_cltcon.m_trn_cmmt_cnt_0x40;
	}

	/**
	 * Chooses the transfer format from the output columns. Block fetching applies when the
	 * environment sets a block factor above 1 or a block buffer size, and certain column codes
	 * switch to SQLDA-based transfer or force row-at-a-time fetching. It then reads the cursor
	 * type, row limit and field size limit from the section and builds the column-name table.
	 */
	CltResultSet(CltConnect cltcon,CltSection cltsec,CltSQLDA insqlda,CltSQLDA outsqlda){
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.CltResultSet]");

		m_cltcon = cltcon;
		m_cltsec = cltsec;
		m_insqlda = insqlda;
		m_outsqlda = outsqlda;
		m_moji_code = m_cltcon.m_moji_code;
		m_section_no = m_cltsec.m_section_no;
		// The hold setting comes from the section here, whereas the connection-only constructor
		// takes it from the connection.
		m_withhold = m_cltsec.oioa1Withhold;
		charsetCode = m_cltcon.m_moji_code_ext;
		charsetName = m_cltcon.m_EncodeLang;

		m_fDaless = true;
		m_fRecvSqlda = false;
		m_fSendSqlda = true;
		m_non_blk_flg = true;

		m_trn_cmmt_cnt = m_cltcon.m_trn_cmmt_cnt;
		m_trn_roll_cnt = m_cltcon.m_trn_roll_cnt;
		m_trn_cmmt_cnt_0x40 = m_cltcon.m_trn_cmmt_cnt_0x40;

		// The analyzer decodes this cursor's fetch replies and carries this section's number.
		m_sqlana = new CltSqlAnalyze(m_cltcon);
		m_sqlana.m_rs_section_no = m_section_no;

		short m_sqld = m_outsqlda.m_sqld;

		// Example: a block factor of 1 with buffer size 0 skips this branch, and every column code
		// is then checked only for SQLDA-based transfer.
		if(m_cltcon.m_cltenv.m_blkf>1||m_cltcon.m_cltenv.m_blkbuffsize>PDBLKBUFFSIZE_MIN){
			m_non_blk_flg = false;

			for(int i=0;i<m_sqld;i++){
				CltSQLVAR sqlvar = m_outsqlda.m_sqlvar[i];
				// For these codes, a server type other than 2 uses SQLDA-based transfer, and
				// without locator access it also falls back to single-row fetching. Server type 2
				// always fetches single rows and uses SQLDA-less transfer only when locator access
				// is on. The scan stops at the first such column.
				if( sqlvar.m_sqlcod == 146 ||
				sqlvar.m_sqlcod == 147 ||
				sqlvar.m_sqlcod == 152 ||
				sqlvar.m_sqlcod == 153 ){

					if(m_cltcon.m_cltenv.m_srvtype != 2){
						if(!m_cltcon.m_LocatorAccess){
							m_bclob = true;
							m_non_blk_flg = true;
						}
						m_fDaless = false;
						m_fRecvSqlda = true;
						m_fSendSqlda = true;

						break;
					}else{
						m_non_blk_flg = true;
						if(!m_cltcon.m_LocatorAccess){
							m_bclob = true;	
							m_fDaless = false;
							m_fRecvSqlda = true;
							m_fSendSqlda = true;
							break;
						}else{
							m_fDaless = true;
							m_fRecvSqlda = false;
							m_fSendSqlda = true;
							break;
						}
					}
				}else if(	sqlvar.m_sqlcod == 144 ||
				sqlvar.m_sqlcod == 145 ){
					// Codes 144 and 145 force single-row fetching only when three things hold: the
					// value is read in full (no locator access, or a length within the locator
					// size), the declared length exceeds 32000, and binary block fetching is off.
					// Example: length 40000 with locator access off and the flag not 'Y' gives
					// single-row mode. The scan goes on to later columns.
					if((!m_cltcon.m_LocatorAccess || sqlvar.m_sqlloblen <= m_cltcon.m_locatorsize)
							&& sqlvar.m_sqlloblen > MAX_LEN_ARRY_BINARY
							&& m_cltcon.m_cltenv.m_binaryblkf != PDBINARYBLKF_YES){
						m_non_blk_flg = true;
					}
					m_bclob = true;
					m_fDaless = false;
					m_fRecvSqlda = true;
					m_fSendSqlda = true;
				}
			}

		}else{
			// Without block fetching, any column of these codes switches to SQLDA-based transfer,
			// except on server type 2 with locator access.
			for(int i=0;i<m_sqld;i++){
				CltSQLVAR sqlvar = m_outsqlda.m_sqlvar[i];
				switch(sqlvar.m_sqlcod){

				case 144:
				case 145:
				case 146:
				case 147:
				case 152:
				case 153:

					if(m_cltcon.m_cltenv.m_srvtype != 2){
						m_bclob = true;
						m_fDaless = false;
						m_fRecvSqlda = true;
						m_fSendSqlda = true;

					}else{
						if(!m_cltcon.m_LocatorAccess){
							m_bclob = true;	
							m_fDaless = false;
							m_fRecvSqlda = true;
							m_fSendSqlda = true;
						}else{
							m_fDaless = true;
							m_fRecvSqlda = false;
							m_fSendSqlda = true;
						}
					}
					break;
				default:
					break;
				}
			}

		}

		type = m_cltsec.RSType;
		// Example: a section limit of 10 gives maxRows 9, the index of the tenth row; a limit of 0
		// gives -1.
		maxRows = m_cltsec.RSMaxRows - 1;
		if(ResultSet.TYPE_SCROLL_INSENSITIVE == type){
			// Cached rows and their per-row warnings start with room for 100 entries and grow as
			// rows arrive.
			list = new ArrayList(100);
			sqlwrn_list = new ArrayList(100);
			if(-1 == maxRows){
				maxRows = Integer.MAX_VALUE -1;
			}
		}

		maxFieldSize = m_cltsec.RSMaxFieldSize;

		// The table is built after the column descriptions are final, so getColumnIndex can look
		// names up without decoding them again.
		createColumnHashTable();
	}

	/**
	 * Moves to the next row and returns whether one exists. Scroll-insensitive cursors first try
	 * the row cache. Otherwise the first call sends a fetch, and later calls either decode the
	 * next row from the held block or send another fetch. Borrowed connection settings (XA mode,
	 * receive buffer, block factor, wait time) are restored in the finally block and before each
	 * retry on NO_LIST.
	 */
	boolean next()throws CltException
	{

		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.next]");

		boolean retry = true;
		byte[] wk_recv_buf = null;
		int wk_recv_buflen = 0;
		int wk_real_recv_len = 0;
		boolean fl_recv_restore = false;

		// The whole exchange runs under the connection's lock because it swaps the connection's
		// receive buffer and environment settings and reads its sqlcode and warnings afterward.
		synchronized ( m_cltcon ) {
			if ( m_cltcon.isClosed ){
				throw new CltException( "KFPJ20006-E Connection closed", "R2400", -1020006 );
			}

			try{
		outerWhile:
		while(retry){
			int now_trans_mode = 0;
			// In XA mode the connection to use is settled first. xaConnectExchange may turn XA
			// mode off, and bk_xa_mode records that so it can be restored.
			if ( m_cltcon.m_xa_mode ) {
				m_cltcon.operateBylocalCnct = false;

				xaConnectExchange();
			}

			// A nonzero query timeout replaces the connection's wait time for this fetch only;
			// bk_cwaittime keeps the old value for the restore.
			if(0 != m_cltsec.QueryTimeout){
				bk_cwaittime = m_cltcon.m_cltenv.m_cwaittime;
				m_cltcon.m_cltenv.m_cwaittime = m_cltsec.QueryTimeout;
			}

			// 1: fetch, 39: fetch for a routine (CALL) result
			int operation = 1;
			if ( m_cltsec.m_Callflg ) {
				operation = 39;
			}

			m_cltcon.m_operation = operation;
			m_cltcon.m_sqlmacif = null;

			// The cursor is dead if a rollback happened, if a commit happened and the cursor is
			// not held over commits, or if the third counter moved. Example: one commit on a
			// holdable cursor passes this check.
			if (  m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
				(m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt && !m_withhold) ||
				m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40	) {
					throw new CltException( "KFPJ70002-E Object not active due to termination of transaction", "R2400",
						CLT_SQLCODE_1070002, m_cltcon.m_errtrace );
			}

			// A look-ahead already fetched the row this call should return, so it is only made
			// current. Any error saved with the previous row is thrown first.
			if(callNextAhead){
				if(null!=priorCltException) throw priorCltException;

				priorCltException=null;
				priorSQLWrn=null;
				priorSQLVAR=null;
				priorNoRow=false;
				callNextAhead=false;
				// The counter stays -1 only when the look-ahead found the result empty. Otherwise
				// the row read ahead becomes current.
				if(-1!=currentRowNo||!m_norow){
					if(currentRowNo<Integer.MAX_VALUE-1)
						currentRowNo++;
				}
				return !m_norow;
			}else{
				// Direct calls on a scroll-insensitive cursor are served from the cache while it
				// holds the next row. Example: cache indexes 0 to 4 and currentRowNo 2 gives row 3
				// without a fetch; at currentRowNo 4 the fetch below runs.
				if (ResultSet.TYPE_SCROLL_INSENSITIVE == type && !calledByOtherCursorControl) {
					int next_row_no = currentRowNo + 1;
					if(currentMaxListSize >= next_row_no){
						currentRowNo = next_row_no;
						return true;
					}else if(m_norow){
						if(-1 != currentRowNo){
							// Once the end is known, moving forward lands one past the last cached
							// row, unless the cursor never left the before-first position.
							currentRowNo = currentMaxListSize + 1;
						}
						return false;
					}
				}
				if(m_norow)return false;

				// First fetch: it sets up tracing and the transfer flags, sends the FETCH and
				// decodes the reply in single-row or block form.
				if(m_first){
					m_cltcon.m_PriorSctn=m_section_no;
					if(m_cltcon.m_sqltrc!=null){
						m_cltcon.m_start_time=new Date();
						if(m_cltcon.m_cltenv.m_sqlexctime == 89)m_cltcon.m_start_nanotime=System.nanoTime();
						m_cltcon.m_secno = m_section_no;
					}
					m_cltcon.m_fDaless=m_fDaless;
					m_cltcon.m_fRecvSqlda=m_fRecvSqlda;
					m_cltcon.m_fSendSqlda=m_fSendSqlda;
					m_cltcon.m_non_blk_flg=m_non_blk_flg;

					// A pending fetch size of 1 selects single-row fetching; any other nonzero
					// size selects block fetching with that block factor. The previous factor goes
					// to bk_blkf and is restored on exit.
					if (setFetchSizeFlg) {
						if (0!=chgFetchSize) {
							bk_blkf = m_cltcon.m_cltenv.m_blkf;
							m_cltcon.m_cltenv.m_blkf = (short) chgFetchSize;
							if (1==chgFetchSize && m_cltcon.m_cltenv.m_blkbuffsize==PDBLKBUFFSIZE_MIN && !m_non_blk_flg) {
								m_non_blk_flg = true;
							} else if (1!=chgFetchSize){
								m_non_blk_flg = false;
							} else {
								m_non_blk_flg = true;
							}
							m_cltcon.m_non_blk_flg=m_non_blk_flg;
						}
						setFetchSizeFlg = false;
					}

					// Send and receive sizes are computed for this operation before the parameters
					// are built and the RPC is issued.
					m_cltcon.real_send_len = m_cltcon.m_cltgetsend.getSendSizeSQL(operation,null,m_insqlda,m_outsqlda,m_cltsec);
					m_cltcon.real_recv_len = m_cltcon.m_cltgetrecv.getRecvSizeSQL(operation,m_insqlda,m_outsqlda,m_cltsec);

					int insize=m_cltcon.m_cltrpcpr.setPrmFETC(m_cltsec,m_insqlda,m_outsqlda,(m_first && !m_open));

					m_cltcon.ClearErrtrc();
					if(m_cltcon.m_sql_count==999999){
						m_cltcon.m_sql_count=1;
					}else{
						m_cltcon.m_sql_count++;
					}

					// Server type 2 goes through CltRDControl.rpcRDSql, whose boolean result is
					// mapped onto the same 0/-1 return code as rpcCall.
					if( m_cltcon.m_cltenv.m_srvtype != 2){
						rc=m_cltcon.m_cltrpc.rpcCall(insize,m_cltcon.real_recv_len);
					}else{
						rc=0;
						if(!((CltRDControl) m_cltcon.m_cltrpc).rpcRDSql(insize,m_cltcon.real_recv_len,operation,m_outsqlda, m_cltsec)){
							rc=-1;
						}
					}

					if(rc!=0){
						// Sqlcode -735 makes the connection reconnect before the error is thrown.
						// Either way the failed call is written to the SQL trace when tracing is
						// on.
						if(m_cltcon.m_sqlcode == -735){
							m_cltcon.reConnect();
							if(m_cltcon.m_sqltrc!=null){
								m_cltcon.m_end_time=new Date();
								if(m_cltcon.m_cltenv.m_sqlexctime == 89)m_cltcon.m_end_nanotime=System.nanoTime();
								m_cltcon.m_sqltrc.put(m_sqlana,m_insqlda,null);
							}
							throw new CltException(m_cltcon.m_sqlerrmc,m_cltcon.m_sqlstate,m_cltcon.m_sqlcode, m_cltcon.m_errtrace);
						}
						if(m_cltcon.m_sqltrc!=null){
							m_cltcon.m_end_time=new Date();
							if(m_cltcon.m_cltenv.m_sqlexctime == 89)m_cltcon.m_end_nanotime=System.nanoTime();
							m_cltcon.m_sqltrc.put(m_sqlana,m_insqlda,null);
						}
						throw new CltException(m_cltcon.m_sqlerrmc,m_cltcon.m_sqlstate,m_cltcon.m_sqlcode, m_cltcon.m_errtrace);
					}
					m_first = false;

					// The reply buffer now belongs to this result set, and the connection's fields
					// are emptied, so the rows it holds stay with this cursor for later calls.
					recv_buf = m_cltcon.recv_buf;
					m_cltcon.recv_buf = null;
					recv_buflen = m_cltcon.recv_buflen;
					m_cltcon.recv_buflen = 0;
					real_recv_len = m_cltcon.real_recv_len;
					m_cltcon.real_recv_len = 0;

					if(m_non_blk_flg){
						if(m_cltcon.m_fDaless)
							rc = m_sqlana.analyzeSQLDALESS(operation,recv_buf,m_insqlda,m_outsqlda);
						else
							rc = m_sqlana.analyzeSQL(operation,m_insqlda,m_outsqlda,m_cltsec,recv_buf);

						// When truncation counts as an error and warning flag 0x40 is set, the
						// column codes are rounded down to even (145 to 144, 147 to 146). Any
						// column whose code is then 144 or 146 and whose LOB indicator is positive
						// produces a deferred truncation error.
						if(m_cltcon.m_LocatorTruncError && (m_cltcon.m_sqlwarn & 0x40)==0x40){
							for(int i=0; i<m_outsqlda.m_sqld; i++){
								CltSQLVAR var = m_outsqlda.m_sqlvar[i];
								short m_sqlcode = var.m_sqlcod;
								if( 0 != m_sqlcode%2 )
									m_sqlcode--;
								if( m_sqlcode == 144 || m_sqlcode == 146 ){
									if(var.m_sqllobind > 0){
										m_cltcon.m_sqlerrmc = "KFPJ80002-E BINARY/BLOB data truncated";
										m_cltcon.m_sqlstate = "R2400";
										m_cltcon.m_sqlcode = -1080002;
										blkf_CltException = new CltException(m_cltcon.m_sqlerrmc, m_cltcon.m_sqlstate, m_cltcon.m_sqlcode, m_cltcon.m_errtrace);
									}								
								}
							}
						}

						if(m_cltcon.m_sqltrc!=null){
							m_cltcon.m_end_time=new Date();
							if(m_cltcon.m_cltenv.m_sqlexctime == 89)m_cltcon.m_end_nanotime=System.nanoTime();
							m_cltcon.m_sqltrc.put(m_sqlana,m_insqlda,m_outsqlda);
						}

						// A deferred truncation error takes the place of the warning, so the
						// warning is dropped from the connection.
						if(blkf_CltException != null){
							m_cltcon.m_sqlwarning = null;
							m_cltcon.m_sqlwarn = 0;
						}

						// On NO_LIST every temporary change is undone and the loop starts over,
						// including the transaction check and the XA exchange.
						if(m_cltcon.m_sqlcode == NO_LIST){
							retry = true;
							if (bk_xa_mode) {
								m_cltcon.m_xa_mode = bk_xa_mode;
								bk_xa_mode = false;
							}
							if (fl_recv_restore) {
								m_cltcon.recv_buf = wk_recv_buf;
								m_cltcon.recv_buflen = wk_recv_buflen;
								m_cltcon.real_recv_len = wk_real_recv_len;
								fl_recv_restore = false;
							}
							if (bk_blkf != 0) {
								m_cltcon.m_cltenv.m_blkf = bk_blkf;
								bk_blkf = 0;
							}
							if (bk_cwaittime != -1) {
								m_cltcon.m_cltenv.m_cwaittime = bk_cwaittime;
								bk_cwaittime = -1;
							}
							continue outerWhile;
						}
						if(null != m_cltcon.m_sqlwarning){
							if(null == sqlWarning){
								sqlWarning = m_cltcon.m_sqlwarning;
							}else{
								sqlWarning.setNextWarning(m_cltcon.m_sqlwarning);
							}
							m_cltcon.m_sqlwarning = null;
						}
						// Decode failures mark the cursor so that getters report NULL and close()
						// can accept a -501 reply.
						if(rc!=0){
							m_1stFetch_error = true;
							throw new CltException(m_cltcon.m_sqlerrmc,m_cltcon.m_sqlstate,m_cltcon.m_sqlcode, m_cltcon.m_errtrace, m_cltcon);
						}

						// End of data on the first single-row fetch: the cursor is exhausted, and
						// this section stops being the connection's prior section.
						if(m_cltcon.m_sqlcode==NO_ROW){
							m_close=true;
							m_norow=true;
							if(m_cltcon.m_PriorSctn==m_section_no){
								m_cltcon.m_PriorSctn=0;
							}
							return false;
						}
					}else{
						// m_block is set on the analyzer only for the duration of the block
						// decode; the finally block clears it even when decoding throws.
						if(m_cltcon.m_fDaless){
							try{
								m_sqlana.m_block=true;
								rc = m_sqlana.analyzeSQLDALESS(operation,recv_buf,m_insqlda,m_outsqlda);
							}finally{
								m_sqlana.m_block=false;
							}
						}else{
							rc = m_sqlana.analyzeSQLDABLOCK(operation,recv_buf,m_insqlda,m_outsqlda);
						}

						// The block's warning is held aside and given back only when m_fetchcnt
						// reaches 0, that is, when no rows of the block remain.
						if(null != m_cltcon.m_sqlwarning){
							blkf_sqlWarning = m_cltcon.m_sqlwarning;
							blkf_sqlwarn = m_cltcon.m_sqlwarn;
							m_cltcon.m_sqlwarning = null;
							m_cltcon.m_sqlwarn = 0;
						}

						if(m_sqlana.m_fetchcnt == 0 && blkf_sqlWarning != null){
							if(m_cltcon.m_LocatorTruncError && (blkf_sqlwarn & 0x40)==0x40){
								for(int i=0; i<m_outsqlda.m_sqld; i++){
									CltSQLVAR var = m_outsqlda.m_sqlvar[i];
									short m_sqlcode = var.m_sqlcod;
									if( 0 != m_sqlcode%2 )
										m_sqlcode--;
									if( m_sqlcode == 144 || m_sqlcode == 146 ){
										if(var.m_sqllobind > 0){
											m_cltcon.m_sqlerrmc = "KFPJ80002-E BINARY/BLOB data truncated";
											m_cltcon.m_sqlstate = "R2400";
											m_cltcon.m_sqlcode = -1080002;
											blkf_CltException = new CltException(m_cltcon.m_sqlerrmc, m_cltcon.m_sqlstate, m_cltcon.m_sqlcode, m_cltcon.m_errtrace);
										}								
									}
								}
							}
							m_cltcon.m_sqlwarning = blkf_sqlWarning;
							blkf_sqlWarning = null;
							m_cltcon.m_sqlwarn = blkf_sqlwarn;
							blkf_sqlwarn = 0;
						}

						if(m_cltcon.m_sqltrc!=null){
							m_cltcon.m_end_time=new Date();
							if(m_cltcon.m_cltenv.m_sqlexctime == 89)m_cltcon.m_end_nanotime=System.nanoTime();
							m_cltcon.m_sqltrc.put(m_sqlana,m_insqlda,m_outsqlda);
						}

						if(blkf_CltException != null){
							m_cltcon.m_sqlwarning = null;
							m_cltcon.m_sqlwarn = 0;
						}
						if(m_cltcon.m_sqlcode == NO_LIST){
							retry = true;
							if (bk_xa_mode) {
								m_cltcon.m_xa_mode = bk_xa_mode;
								bk_xa_mode = false;
							}
							if (fl_recv_restore) {
								m_cltcon.recv_buf = wk_recv_buf;
								m_cltcon.recv_buflen = wk_recv_buflen;
								m_cltcon.real_recv_len = wk_real_recv_len;
								fl_recv_restore = false;
							}
							if (bk_blkf != 0) {
								m_cltcon.m_cltenv.m_blkf = bk_blkf;
								bk_blkf = 0;
							}
							if (bk_cwaittime != -1) {
								m_cltcon.m_cltenv.m_cwaittime = bk_cwaittime;
								bk_cwaittime = -1;
							}
							continue outerWhile;
						}
						// End of data seen by the analyzer is copied to the connection once no
						// rows remain in the block.
						if(m_sqlana.m_fetchcnt==0 && m_sqlana.m_sqlcode==CltResultSet.NO_ROW){
							m_cltcon.m_sqlcode=CltResultSet.NO_ROW;
						}
						if(null != m_cltcon.m_sqlwarning){
							if(null == sqlWarning){
								sqlWarning = m_cltcon.m_sqlwarning;
							}else{
								sqlWarning.setNextWarning(m_cltcon.m_sqlwarning);
							}
							m_cltcon.m_sqlwarning = null;
						}

						if(rc!=0){
							m_1stFetch_error = true;
							throw new CltException(m_cltcon.m_sqlerrmc,m_cltcon.m_sqlstate,m_cltcon.m_sqlcode, m_cltcon.m_errtrace, m_cltcon);
						}

						// With end of data, m_blict 0 means the block held no rows at all.
						// Otherwise its rows are still served, and once none are left, m_lastfetch
						// makes the following call report the end.
						if(m_cltcon.m_sqlcode==CltResultSet.NO_ROW){
							m_close = true;
							if(m_sqlana.m_blict==0){
								m_norow=true;
								if(m_cltcon.m_PriorSctn==m_section_no){
									m_cltcon.m_PriorSctn=0;
								}
								return false;
							}else{
								if(m_sqlana.m_fetchcnt==0){
									m_lastfetch=true;
								}
							}
						}
					}
				}else{
					// Later fetches first enforce the row limit. Example: maxRows 9 with ten rows
					// cached (currentMaxListSize 9) stops here, and the counter moves one past the
					// last row unless a positioning method drives the call.
					if(ResultSet.TYPE_SCROLL_INSENSITIVE == type){
						if(0 >= maxRows - currentMaxListSize){
							if(!calledByOtherCursorControl){
								currentRowNo++;
							}
							m_norow = true;
							return false;
						}
					}else if(-1 != maxRows && 0 >= maxRows - currentRowNo){
						if(!seekNext && currentRowNo<Integer.MAX_VALUE-1){
							currentRowNo++;
						}
						m_norow = true;
						return false;
					}

					m_cltcon.m_fDaless=m_fDaless;
					m_cltcon.m_fRecvSqlda=m_fRecvSqlda;
					m_cltcon.m_fSendSqlda=m_fSendSqlda;

					// If another section used the connection since this cursor last fetched, or
					// blocks are in use, the SQLDA is sent again and this section becomes the
					// prior one.
					if(m_cltcon.m_PriorSctn!=m_section_no || !m_non_blk_flg){
						m_cltcon.m_fSendSqlda=true;
						m_cltcon.m_PriorSctn=m_section_no;
					}
					if(m_cltcon.m_sqltrc!=null){
						m_cltcon.m_start_time=new Date();
						if(m_cltcon.m_cltenv.m_sqlexctime == 89)m_cltcon.m_start_nanotime=System.nanoTime();
						m_cltcon.m_secno = m_section_no;
					}

					m_cltcon.m_non_blk_flg=m_non_blk_flg;

					// The previous block already reported end of data, so the end is returned
					// without an RPC. sql_count and the trace are still updated as for a fetch.
					if(m_lastfetch){
						m_norow=true;
						m_cltcon.ClearErrtrc();
						if(m_cltcon.m_sql_count==999999){
							m_cltcon.m_sql_count=1;
						}else{
							m_cltcon.m_sql_count++;
						}

						if(m_cltcon.m_PriorSctn==m_section_no){
							m_cltcon.m_PriorSctn=0;
						}
						if (!seekNext && !calledByOtherCursorControl) {
							if (ResultSet.TYPE_FORWARD_ONLY == type) {
								if(currentRowNo<Integer.MAX_VALUE-1) currentRowNo++;
							} else {
								currentRowNo++;
							}
						}
						m_cltcon.m_sqlcode = CltResultSet.NO_ROW;
						if(m_cltcon.m_sqltrc!=null){
							m_cltcon.m_end_time=new Date();
							if(m_cltcon.m_cltenv.m_sqlexctime == 89)m_cltcon.m_end_nanotime=System.nanoTime();
							m_cltcon.m_sqltrc.put(m_sqlana,null,m_outsqlda);
						}
						return false;
					}

					// Fetch size change while in single-row mode. A size of 0 returns to block
					// fetching when the environment's factor exceeds 1, and 1 keeps single-row
					// mode. Larger sizes switch to block fetching with that factor and take the
					// connection's receive buffer after recomputing the receive size.
					if(m_non_blk_flg && setFetchSizeFlg){
						if(0==chgFetchSize){
							if(m_cltcon.m_cltenv.m_blkf>1){
								m_non_blk_flg = false;
							}
							setFetchSizeFlg=false;
							m_cltcon.m_non_blk_flg=m_non_blk_flg;
							m_sqlana.m_fetchcnt=0;
						}else if(1==chgFetchSize){
							setFetchSizeFlg=false;
						}else{
							bk_blkf = m_cltcon.m_cltenv.m_blkf;
							m_cltcon.m_cltenv.m_blkf = (short)chgFetchSize;
							setFetchSizeFlg=false;
							m_non_blk_flg = false;
							m_cltcon.m_non_blk_flg=m_non_blk_flg;
							m_sqlana.m_fetchcnt=0;
							m_cltcon.real_recv_len = m_cltcon.m_cltgetrecv.getRecvSizeSQL(operation,m_insqlda,m_outsqlda,m_cltsec);
							recv_buf = m_cltcon.recv_buf;
							m_cltcon.recv_buf = null;
							recv_buflen = m_cltcon.recv_buflen;
							m_cltcon.recv_buflen = 0;
							real_recv_len = m_cltcon.real_recv_len;
							m_cltcon.real_recv_len = 0;
						}
					}else if(!m_non_blk_flg && (m_sqlana.m_fetchcnt == 0) && setFetchSizeFlg){
						if(chgFetchSize>1){
							bk_blkf = m_cltcon.m_cltenv.m_blkf;
							m_cltcon.m_cltenv.m_blkf = (short)chgFetchSize;
							setFetchSizeFlg=false;
							m_cltcon.real_recv_len = m_cltcon.m_cltgetrecv.getRecvSizeSQL(operation,m_insqlda,m_outsqlda,m_cltsec);
							recv_buf = m_cltcon.recv_buf;
							m_cltcon.recv_buf = null;
							recv_buflen = m_cltcon.recv_buflen;
							m_cltcon.recv_buflen = 0;
							real_recv_len = m_cltcon.real_recv_len;
							m_cltcon.real_recv_len = 0;
						}else if(chgFetchSize==1){
							if(m_cltcon.m_cltenv.m_blkbuffsize==PDBLKBUFFSIZE_MIN){
								bk_blkf = m_cltcon.m_cltenv.m_blkf;
								m_cltcon.m_cltenv.m_blkf = (short)chgFetchSize;
								m_non_blk_flg = true;
								m_cltcon.m_non_blk_flg=m_non_blk_flg;
								setFetchSizeFlg=false;
								real_recv_len = m_cltcon.m_cltgetrecv.getRecvSizeSQL(operation,m_insqlda,m_outsqlda,m_cltsec);
							}else{
								bk_blkf = m_cltcon.m_cltenv.m_blkf;
								m_cltcon.m_cltenv.m_blkf = (short)chgFetchSize;
								setFetchSizeFlg=false;
								m_cltcon.real_recv_len = m_cltcon.m_cltgetrecv.getRecvSizeSQL(operation,m_insqlda,m_outsqlda,m_cltsec);
								recv_buf = m_cltcon.recv_buf;
								m_cltcon.recv_buf = null;
								recv_buflen = m_cltcon.recv_buflen;
								m_cltcon.recv_buflen = 0;
								real_recv_len = m_cltcon.real_recv_len;
								m_cltcon.real_recv_len = 0;
							}
						}else{
							if((m_cltcon.m_cltenv.m_blkf==1) && (m_cltcon.m_cltenv.m_blkbuffsize==PDBLKBUFFSIZE_MIN)){
								m_non_blk_flg = true;
								m_cltcon.m_non_blk_flg=m_non_blk_flg;
								setFetchSizeFlg=false;
								real_recv_len = m_cltcon.m_cltgetrecv.getRecvSizeSQL(operation,m_insqlda,m_outsqlda,m_cltsec);
							}else{
								setFetchSizeFlg=false;
								m_cltcon.real_recv_len = m_cltcon.m_cltgetrecv.getRecvSizeSQL(operation,m_insqlda,m_outsqlda,m_cltsec);
								recv_buf = m_cltcon.recv_buf;
								m_cltcon.recv_buf = null;
								recv_buflen = m_cltcon.recv_buflen;
								m_cltcon.recv_buflen = 0;
								real_recv_len = m_cltcon.real_recv_len;
								m_cltcon.real_recv_len = 0;
							}
						}
					}

					// The connection's own buffer is parked in the wk_ variables, and this
					// cursor's buffer is lent to the connection for the RPC. fl_recv_restore makes
					// the finally block put the connection's buffer back.
					if(m_non_blk_flg){
						wk_recv_buf = m_cltcon.recv_buf;
						wk_recv_buflen = m_cltcon.recv_buflen;
						wk_real_recv_len = m_cltcon.real_recv_len;
						fl_recv_restore = true;
						m_cltcon.recv_buf=recv_buf;
						m_cltcon.recv_buflen=recv_buflen;
						m_cltcon.real_recv_len=real_recv_len;

						int insize=m_cltcon.m_cltrpcpr.setPrmFETC(m_cltsec,m_insqlda,m_outsqlda,m_first);

						m_cltcon.ClearErrtrc();
						if(m_cltcon.m_sql_count==999999){
							m_cltcon.m_sql_count=1;
						}else{
							m_cltcon.m_sql_count++;
						}

						if( m_cltcon.m_cltenv.m_srvtype != 2){
							rc=m_cltcon.m_cltrpc.rpcCall(insize,m_cltcon.real_recv_len);
						}else{
							rc=0;
							if(!((CltRDControl) m_cltcon.m_cltrpc).rpcRDSql(insize,m_cltcon.real_recv_len,operation,m_outsqlda, m_cltsec)){
								rc=-1;
							}
						}

						if(rc!=0){
							if(m_cltcon.m_sqlcode == -735){
								m_cltcon.reConnect();
								if(m_cltcon.m_sqltrc!=null){
									m_cltcon.m_end_time=new Date();
									if(m_cltcon.m_cltenv.m_sqlexctime == 89)m_cltcon.m_end_nanotime=System.nanoTime();
									m_cltcon.m_sqltrc.put(m_sqlana,null,null);
								}
								throw new CltException(m_cltcon.m_sqlerrmc,m_cltcon.m_sqlstate,m_cltcon.m_sqlcode, m_cltcon.m_errtrace);
							}
							if(m_cltcon.m_sqltrc!=null){
								m_cltcon.m_end_time=new Date();
								if(m_cltcon.m_cltenv.m_sqlexctime == 89)m_cltcon.m_end_nanotime=System.nanoTime();
								m_cltcon.m_sqltrc.put(m_sqlana,null,null);
							}
							throw new CltException(m_cltcon.m_sqlerrmc,m_cltcon.m_sqlstate,m_cltcon.m_sqlcode, m_cltcon.m_errtrace);
						}

						if(m_cltcon.m_fDaless)
							rc = m_sqlana.analyzeSQLDALESS(operation,recv_buf,m_insqlda,m_outsqlda);
						else
							rc = m_sqlana.analyzeSQL(operation,m_insqlda,m_outsqlda,m_cltsec,recv_buf);

						if(m_cltcon.m_LocatorTruncError && (m_cltcon.m_sqlwarn & 0x40)==0x40){
							for(int i=0; i<m_outsqlda.m_sqld; i++){
								CltSQLVAR var = m_outsqlda.m_sqlvar[i];
								short m_sqlcode = var.m_sqlcod;
								if( 0 != m_sqlcode%2 )
									m_sqlcode--;
								if( m_sqlcode == 144 || m_sqlcode == 146 ){
									if(var.m_sqllobind > 0){
										m_cltcon.m_sqlerrmc = "KFPJ80002-E BINARY/BLOB data truncated";
										m_cltcon.m_sqlstate = "R2400";
										m_cltcon.m_sqlcode = -1080002;
										blkf_CltException = new CltException(m_cltcon.m_sqlerrmc, m_cltcon.m_sqlstate, m_cltcon.m_sqlcode, m_cltcon.m_errtrace);
									}								
								}
							}
						}

						if(m_cltcon.m_sqltrc!=null){
							m_cltcon.m_end_time=new Date();
							if(m_cltcon.m_cltenv.m_sqlexctime == 89)m_cltcon.m_end_nanotime=System.nanoTime();
							m_cltcon.m_sqltrc.put(m_sqlana,null,m_outsqlda);
						}

						if(blkf_CltException != null){
							m_cltcon.m_sqlwarning = null;
							m_cltcon.m_sqlwarn = 0;
						}

						if(m_cltcon.m_sqlcode == NO_LIST){
							retry = true;
							if (bk_xa_mode) {
								m_cltcon.m_xa_mode = bk_xa_mode;
								bk_xa_mode = false;
							}
							if (fl_recv_restore) {
								m_cltcon.recv_buf = wk_recv_buf;
								m_cltcon.recv_buflen = wk_recv_buflen;
								m_cltcon.real_recv_len = wk_real_recv_len;
								fl_recv_restore = false;
							}
							if (bk_blkf != 0) {
								m_cltcon.m_cltenv.m_blkf = bk_blkf;
								bk_blkf = 0;
							}
							if (bk_cwaittime != -1) {
								m_cltcon.m_cltenv.m_cwaittime = bk_cwaittime;
								bk_cwaittime = -1;
							}
							continue outerWhile;
						}
						if(null != m_cltcon.m_sqlwarning){
							if(null == sqlWarning){
								sqlWarning = m_cltcon.m_sqlwarning;
							}else{
								sqlWarning.setNextWarning(m_cltcon.m_sqlwarning);
							}
							m_cltcon.m_sqlwarning = null;
						}
						if(rc!=0) throw new CltException(m_cltcon.m_sqlerrmc,m_cltcon.m_sqlstate,m_cltcon.m_sqlcode, m_cltcon.m_errtrace, m_cltcon);

						if(m_cltcon.m_sqlcode==NO_ROW){
							m_close=true;
							m_norow=true;

							if(m_cltcon.m_PriorSctn==m_section_no){
								m_cltcon.m_PriorSctn=0;
							}

							if (!seekNext && !calledByOtherCursorControl) {
								if (ResultSet.TYPE_FORWARD_ONLY == type) {
									if(currentRowNo<Integer.MAX_VALUE-1) currentRowNo++;
								} else {
									currentRowNo++;
								}
							}

							return false;
						}
					}else{
						// A fetch size that differs from the current factor overrides it for this
						// call; bk_blkf restores the old factor.
						if(chgFetchSize!=0 && chgFetchSize!=m_cltcon.m_cltenv.m_blkf){
							bk_blkf = m_cltcon.m_cltenv.m_blkf;
							m_cltcon.m_cltenv.m_blkf = (short)chgFetchSize;
						}
						if(m_cltcon.m_fDaless){
							// m_fetchcnt 0 means the held block is used up, so a new block must be
							// fetched. A NO_LIST left by the analyzer triggers the retry before
							// any request is sent.
							if(m_sqlana.m_fetchcnt==0){
								if(m_sqlana.m_sqlcode == NO_LIST){
									m_cltcon.m_sqlcode = m_sqlana.m_sqlcode;
									m_sqlana.m_sqlcode = 0;

									if(m_cltcon.m_sql_count==999999){
										m_cltcon.m_sql_count=1;
									}else{
										m_cltcon.m_sql_count++;
									}
									if(m_cltcon.m_sqltrc!=null){
										m_cltcon.m_end_time=new Date();
										if(m_cltcon.m_cltenv.m_sqlexctime == 89)m_cltcon.m_end_nanotime=System.nanoTime();
										m_cltcon.m_sqltrc.put(m_sqlana,null,m_outsqlda);
									}

									retry = true;
									if (bk_xa_mode) {
										m_cltcon.m_xa_mode = bk_xa_mode;
										bk_xa_mode = false;
									}
									if (fl_recv_restore) {
										m_cltcon.recv_buf = wk_recv_buf;
										m_cltcon.recv_buflen = wk_recv_buflen;
										m_cltcon.real_recv_len = wk_real_recv_len;
										fl_recv_restore = false;
									}
									if (bk_blkf != 0) {
										m_cltcon.m_cltenv.m_blkf = bk_blkf;
										bk_blkf = 0;
									}
									if (bk_cwaittime != -1) {
										m_cltcon.m_cltenv.m_cwaittime = bk_cwaittime;
										bk_cwaittime = -1;
									}
									continue outerWhile;
								}

								wk_recv_buf = m_cltcon.recv_buf;
								wk_recv_buflen = m_cltcon.recv_buflen;
								wk_real_recv_len = m_cltcon.real_recv_len;
								fl_recv_restore = true;
								m_cltcon.recv_buf=recv_buf;
								m_cltcon.recv_buflen=recv_buflen;
								m_cltcon.real_recv_len=real_recv_len;

								int insize=m_cltcon.m_cltrpcpr.setPrmFETC(m_cltsec,m_insqlda,m_outsqlda,m_first);

								m_cltcon.ClearErrtrc();
								if(m_cltcon.m_sql_count==999999){
									m_cltcon.m_sql_count=1;
								}else{
									m_cltcon.m_sql_count++;
								}

								if( m_cltcon.m_cltenv.m_srvtype != 2){
									rc=m_cltcon.m_cltrpc.rpcCall(insize,m_cltcon.real_recv_len);
								}else{
									rc=0;
									if(!((CltRDControl) m_cltcon.m_cltrpc).rpcRDSql(insize,m_cltcon.real_recv_len,operation,m_outsqlda, m_cltsec)){
										rc=-1;
									}
								}

								if(rc!=0){
									if(m_cltcon.m_sqlcode == -735){
										m_cltcon.reConnect();
										if(m_cltcon.m_sqltrc!=null){
											m_cltcon.m_end_time=new Date();
											if(m_cltcon.m_cltenv.m_sqlexctime == 89)m_cltcon.m_end_nanotime=System.nanoTime();
											m_cltcon.m_sqltrc.put(m_sqlana,null,null);
										}
										throw new CltException(m_cltcon.m_sqlerrmc,m_cltcon.m_sqlstate,m_cltcon.m_sqlcode, m_cltcon.m_errtrace);
									}
									if(m_cltcon.m_sqltrc!=null){
										m_cltcon.m_end_time=new Date();
										if(m_cltcon.m_cltenv.m_sqlexctime == 89)m_cltcon.m_end_nanotime=System.nanoTime();
										m_cltcon.m_sqltrc.put(m_sqlana,null,null);
									}
									throw new CltException(m_cltcon.m_sqlerrmc,m_cltcon.m_sqlstate,m_cltcon.m_sqlcode, m_cltcon.m_errtrace);
								}
								try{
									m_sqlana.m_block=true;
									rc = m_sqlana.analyzeSQLDALESS(operation,recv_buf,m_insqlda,m_outsqlda);
								}finally{
									m_sqlana.m_block=false;
								}

							}else{
								if(m_cltcon.m_sql_count==999999){
									m_cltcon.m_sql_count=1;
								}else{
									m_cltcon.m_sql_count++;
								}
								try{
									m_sqlana.m_block=true;
									rc = m_sqlana.analyzeSQLDALESS(operation,recv_buf,m_insqlda,m_outsqlda);
								}finally{
									m_sqlana.m_block=false;
								}
							}

						}else{
							if(m_sqlana.m_fetchcnt==0){
								if(m_sqlana.m_sqlcode == NO_LIST){
									m_cltcon.m_sqlcode = m_sqlana.m_sqlcode;
									m_sqlana.m_sqlcode = 0;

									if(m_cltcon.m_sql_count==999999){
										m_cltcon.m_sql_count=1;
									}else{
										m_cltcon.m_sql_count++;
									}
									if(m_cltcon.m_sqltrc!=null){
										m_cltcon.m_end_time=new Date();
										if(m_cltcon.m_cltenv.m_sqlexctime == 89)m_cltcon.m_end_nanotime=System.nanoTime();
										m_cltcon.m_sqltrc.put(m_sqlana,null,m_outsqlda);
									}

									retry = true;
									if (bk_xa_mode) {
										m_cltcon.m_xa_mode = bk_xa_mode;
										bk_xa_mode = false;
									}
									if (fl_recv_restore) {
										m_cltcon.recv_buf = wk_recv_buf;
										m_cltcon.recv_buflen = wk_recv_buflen;
										m_cltcon.real_recv_len = wk_real_recv_len;
										fl_recv_restore = false;
									}
									if (bk_blkf != 0) {
										m_cltcon.m_cltenv.m_blkf = bk_blkf;
										bk_blkf = 0;
									}
									if (bk_cwaittime != -1) {
										m_cltcon.m_cltenv.m_cwaittime = bk_cwaittime;
										bk_cwaittime = -1;
									}
									continue outerWhile;
								}

								wk_recv_buf = m_cltcon.recv_buf;
								wk_recv_buflen = m_cltcon.recv_buflen;
								wk_real_recv_len = m_cltcon.real_recv_len;
								fl_recv_restore = true;

								m_cltcon.recv_buf=recv_buf;
								m_cltcon.recv_buflen=recv_buflen;
								m_cltcon.real_recv_len=real_recv_len;
								int insize=m_cltcon.m_cltrpcpr.setPrmFETC(m_cltsec,m_insqlda,m_outsqlda,m_first);

								m_cltcon.ClearErrtrc();
								if(m_cltcon.m_sql_count==999999){
									m_cltcon.m_sql_count=1;
								}else{
									m_cltcon.m_sql_count++;
								}

								if( m_cltcon.m_cltenv.m_srvtype != 2){
									rc=m_cltcon.m_cltrpc.rpcCall(insize,m_cltcon.real_recv_len);
								}else{
									rc=0;
									if(!((CltRDControl) m_cltcon.m_cltrpc).rpcRDSql(insize,m_cltcon.real_recv_len,operation,m_outsqlda, m_cltsec)){
										rc=-1;
									}
								}

								if(rc!=0){
									if(m_cltcon.m_sqlcode == -735){
										m_cltcon.reConnect();
										if(m_cltcon.m_sqltrc!=null){
											m_cltcon.m_end_time=new Date();
											if(m_cltcon.m_cltenv.m_sqlexctime == 89)m_cltcon.m_end_nanotime=System.nanoTime();
											m_cltcon.m_sqltrc.put(m_sqlana,m_insqlda,null);
										}
										throw new CltException(m_cltcon.m_sqlerrmc,m_cltcon.m_sqlstate,m_cltcon.m_sqlcode, m_cltcon.m_errtrace);
									}
									if(m_cltcon.m_sqltrc!=null){
										m_cltcon.m_end_time=new Date();
										if(m_cltcon.m_cltenv.m_sqlexctime == 89)m_cltcon.m_end_nanotime=System.nanoTime();
										m_cltcon.m_sqltrc.put(m_sqlana,null,null);
									}
									throw new CltException(m_cltcon.m_sqlerrmc,m_cltcon.m_sqlstate,m_cltcon.m_sqlcode, m_cltcon.m_errtrace);
								}

								rc = m_sqlana.analyzeSQLDABLOCK(operation,recv_buf,m_insqlda,m_outsqlda);

							}else{
								if(m_cltcon.m_sql_count==999999){
									m_cltcon.m_sql_count=1;
								}else{
									m_cltcon.m_sql_count++;
								}
								rc = m_sqlana.analyzeSQLDABLOCK(operation,recv_buf,m_insqlda,m_outsqlda);
							}

						}
						// Block warnings are held until the block is used up, exactly as on the
						// first fetch.
						if(null != m_cltcon.m_sqlwarning){
							blkf_sqlWarning = m_cltcon.m_sqlwarning;
							blkf_sqlwarn = m_cltcon.m_sqlwarn;
							m_cltcon.m_sqlwarning = null;
							m_cltcon.m_sqlwarn = 0;
						}

						if(m_sqlana.m_fetchcnt == 0 && blkf_sqlWarning != null){
							if(m_cltcon.m_LocatorTruncError && (blkf_sqlwarn & 0x40)==0x40){
								for(int i=0; i<m_outsqlda.m_sqld; i++){
									CltSQLVAR var = m_outsqlda.m_sqlvar[i];
									short m_sqlcode = var.m_sqlcod;
									if( 0 != m_sqlcode%2 )
										m_sqlcode--;
									if( m_sqlcode == 144 || m_sqlcode == 146 ){
										if(var.m_sqllobind > 0){
											m_cltcon.m_sqlerrmc = "KFPJ80002-E BINARY/BLOB data truncated";
											m_cltcon.m_sqlstate = "R2400";
											m_cltcon.m_sqlcode = -1080002;
											blkf_CltException = new CltException(m_cltcon.m_sqlerrmc, m_cltcon.m_sqlstate, m_cltcon.m_sqlcode, m_cltcon.m_errtrace);
										}								
									}
								}
							}
							m_cltcon.m_sqlwarning = blkf_sqlWarning;
							blkf_sqlWarning = null;
							m_cltcon.m_sqlwarn = blkf_sqlwarn;
							blkf_sqlwarn = 0;
						}

						if(m_cltcon.m_sqltrc!=null){
							m_cltcon.m_end_time=new Date();
							if(m_cltcon.m_cltenv.m_sqlexctime == 89)m_cltcon.m_end_nanotime=System.nanoTime();
							m_cltcon.m_sqltrc.put(m_sqlana,null,m_outsqlda);
						}

						if(blkf_CltException != null){
							m_cltcon.m_sqlwarning = null;
							m_cltcon.m_sqlwarn = 0;
						}

						if(m_sqlana.m_fetchcnt==0 && m_cltcon.m_sqlcode == NO_LIST){
							retry = true;
							if (bk_xa_mode) {
								m_cltcon.m_xa_mode = bk_xa_mode;
								bk_xa_mode = false;
							}
							if (fl_recv_restore) {
								m_cltcon.recv_buf = wk_recv_buf;
								m_cltcon.recv_buflen = wk_recv_buflen;
								m_cltcon.real_recv_len = wk_real_recv_len;
								fl_recv_restore = false;
							}
							if (bk_blkf != 0) {
								m_cltcon.m_cltenv.m_blkf = bk_blkf;
								bk_blkf = 0;
							}
							if (bk_cwaittime != -1) {
								m_cltcon.m_cltenv.m_cwaittime = bk_cwaittime;
								bk_cwaittime = -1;
							}
							continue outerWhile;
						}
						if(m_sqlana.m_fetchcnt==0 && m_sqlana.m_sqlcode==CltResultSet.NO_ROW){
							m_cltcon.m_sqlcode=CltResultSet.NO_ROW;
						}

						if(null != m_cltcon.m_sqlwarning){
							if(null == sqlWarning){
								sqlWarning = m_cltcon.m_sqlwarning;
							}else{
								sqlWarning.setNextWarning(m_cltcon.m_sqlwarning);
							}
							m_cltcon.m_sqlwarning = null;
						}

						if(rc!=0){
							throw new CltException(m_cltcon.m_sqlerrmc,m_cltcon.m_sqlstate,m_cltcon.m_sqlcode, m_cltcon.m_errtrace, m_cltcon);
						}

						// No rows left and end of data (reported now or seen earlier). m_blkend
						// decides whether to report the end now or one call later through
						// m_lastfetch.
						if(m_sqlana.m_fetchcnt==0 && (m_cltcon.m_sqlcode==CltResultSet.NO_ROW || m_close)){
							m_close=true;
							if(m_sqlana.m_blkend){
								m_norow=true;
								if(m_cltcon.m_PriorSctn==m_section_no){
									m_cltcon.m_PriorSctn=0;
								}
								if (!seekNext && !calledByOtherCursorControl) {
									if (ResultSet.TYPE_FORWARD_ONLY == type) {
										if(currentRowNo<Integer.MAX_VALUE-1) currentRowNo++;
									} else {
										currentRowNo++;
									}
								}
								return false;
							}
							else{
								m_lastfetch=true;
							}
						}
					}
				}
			}
			// Once a fetch has worked, cursors without the special LOB column codes use SQLDA-less
			// transfer and stop sending or receiving the SQLDA.
			if(m_sqlana.m_sqlcode==NO_ROW) m_close=true;
			m_first=false;
			if(!m_bclob){
				m_fDaless=true;
				m_fRecvSqlda=false;
				m_fSendSqlda=false;
			}
			// Forward-only counters stop at Integer.MAX_VALUE - 1 so they cannot overflow;
			// scroll-insensitive counters are bounded by maxRows instead.
			if (!seekNext && !calledByOtherCursorControl) {
				if (ResultSet.TYPE_FORWARD_ONLY == type) {
					if(currentRowNo<Integer.MAX_VALUE-1) currentRowNo++;
				} else {
					currentRowNo++;
				}
			}

			// keep a copy of the row for scrollable access
			if(ResultSet.TYPE_SCROLL_INSENSITIVE == type) {
				// Copies the row out of the SQLDA, because the next fetch overwrites its buffers.
				// Example for a two-column row: wk_list[0] and wk_list[1] each get data in slot 0
				// and indicator bytes in slot 2.
				byte [][][]wk_list = new byte[m_outsqlda.m_sqld][3][];
				for(int i=0;i<m_outsqlda.m_sqld;i++){
					CltSQLVAR sqlvar = m_outsqlda.m_sqlvar[i];

					switch(sqlvar.m_sqlcod){
					case 144:
					case 145:
					case 146:
					case 147:
					case 152:
					case 153:

						// Locator columns store the locator bytes in slot 0. Columns read in full
						// store the length block in slot 0 and a copy of the data in slot 1. Both
						// keep the LOB indicator as a 4-byte int in slot 2.
						if(m_cltcon.m_LocatorAccess && (sqlvar.m_sqlcod == 146 ||
							 			 sqlvar.m_sqlcod == 147 ||
										 sqlvar.m_sqlloblen>m_cltcon.m_locatorsize)){
							int len = sqlvar.m_sqldata.length;
							wk_list[i][0] = new byte[len];
							System.arraycopy(sqlvar.m_sqldata, 0, wk_list[i][0], 0, len);
							wk_list[i][2] = new byte[4];
							m_cltcon.putInt(sqlvar.m_sqllobind,wk_list[i][2],0);
						}else{
							wk_list[i][0] = sqlvar.m_sqldata_loblen;
							int len = sqlvar.m_sqldata.length;
							wk_list[i][1] = new byte[len];
							System.arraycopy(sqlvar.m_sqldata, 0, wk_list[i][1], 0, len);
							wk_list[i][2] = new byte[4];
							m_cltcon.putInt(sqlvar.m_sqllobind,wk_list[i][2],0);
						}
						break;
					default :
					{
						int len = sqlvar.m_sqldata.length;
						wk_list[i][0] = new byte[len];
						System.arraycopy(sqlvar.m_sqldata, 0, wk_list[i][0], 0, len);
						wk_list[i][2] = new byte[2];
						// Columns with sqlxdim above 1 keep the whole indicator block, and
						// m_sqlind is refreshed from its first int. Other columns keep a 2-byte
						// copy of m_sqlind.
						if(sqlvar.m_sqlxdim>1){
							sqlvar.m_sqlind = (short)m_cltcon.getInt(sqlvar.m_sqlindblock,0);

							int indblk_len = sqlvar.m_sqlindblock.length;
							wk_list[i][2] = null;
							wk_list[i][2] = new byte[indblk_len];
							System.arraycopy(sqlvar.m_sqlindblock, 0, wk_list[i][2], 0, indblk_len);
						}else{
							m_cltcon.putShort(sqlvar.m_sqlind,wk_list[i][2],0);
						}
						break;
					}
					}
				}
				list.add(wk_list);
				// The row's deferred error, if any, is stored instead of its warnings. During
				// positioning the warning chain is reset so that each cached row carries only its
				// own warnings.
				if (null != blkf_CltException) {
					sqlwrn_list.add(blkf_CltException);
				} else {
					sqlwrn_list.add(sqlWarning);
					if (calledByOtherCursorControl) {
						sqlWarning = null;
					}
				}
				currentMaxListSize++;
			}

			// The deferred truncation error reaches the caller only on a direct call. Look-aheads
			// save it through isLast, and positioning calls find it in sqlwrn_list.
			if(blkf_CltException != null && !seekNext && !calledByOtherCursorControl) throw blkf_CltException;
			return true;

			}
			return false;
		}finally{
			// Each exit path, including exceptions, puts back every connection setting this call
			// borrowed and drops the deferred error.
			if (bk_xa_mode) {
				m_cltcon.m_xa_mode = bk_xa_mode;
				bk_xa_mode = false;
			}
			if (fl_recv_restore) {
				m_cltcon.recv_buf = wk_recv_buf;
				m_cltcon.recv_buflen = wk_recv_buflen;
				m_cltcon.real_recv_len = wk_real_recv_len;
				fl_recv_restore = false;
			}
			if (bk_blkf != 0) {
				m_cltcon.m_cltenv.m_blkf = bk_blkf;
				bk_blkf = 0;
			}
			if (bk_cwaittime != -1) {
				m_cltcon.m_cltenv.m_cwaittime = bk_cwaittime;
				bk_cwaittime = -1;
			}
			blkf_CltException = null;
		}
		}
	}

	/**
	 * Moves a scroll-insensitive cursor before its first row. If nothing has been fetched yet, it
	 * fetches one row into the cache without moving, so later calls can tell whether the result is
	 * empty. A cursor standing on a row, or after the last row, goes back to -1.
	 */
	void beforeFirst()throws CltException
	{
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.beforeFirst]");

		if (m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
				(m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt && !m_withhold)||
				 m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40	) {

						m_cltcon.m_operation=0;
						m_cltcon.m_sqlmacif=null;
				throw new CltException( "KFPJ70002-E Object not active due to termination of transaction", "R2400",
					CLT_SQLCODE_1070002, m_cltcon.m_errtrace );
		}

		if ( -1 == currentRowNo ) {
			if (currentMaxListSize == currentRowNo && !m_norow){
				try{
					calledByOtherCursorControl = true;
					next();
				} finally{
					calledByOtherCursorControl = false;
				}
			}
		} else if(0 <= currentRowNo){
			currentRowNo = -1;
		}
	}

	/**
	 * Moves a scroll-insensitive cursor past its last row. It fetches every remaining row into the
	 * cache and then sets currentRowNo to currentMaxListSize + 1.
	 */
	void afterLast()throws CltException
	{
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.afterLast]");

		if (m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
				(m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt && !m_withhold)||
				 m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40	) {

						m_cltcon.m_operation=0;
						m_cltcon.m_sqlmacif=null;
				throw new CltException( "KFPJ70002-E Object not active due to termination of transaction", "R2400",
					CLT_SQLCODE_1070002, m_cltcon.m_errtrace );
		}

		// Example: five rows cached (currentMaxListSize 4) with the cursor on row 1. The remaining
		// rows are fetched, say two more, and the cursor ends at 7. A cursor already past the end
		// is left unchanged.
		if ((currentMaxListSize >= currentRowNo && 0 <= currentRowNo) ||
			(currentMaxListSize > currentRowNo && -1 == currentRowNo)){
			if(!m_norow) {
				try{
					calledByOtherCursorControl = true;
					while(next()){}
				} finally{
					calledByOtherCursorControl = false;
				}
			}
			currentRowNo = currentMaxListSize + 1;
		}else if (currentMaxListSize == currentRowNo && -1 == currentRowNo && !m_norow){
			try{
				calledByOtherCursorControl = true;
				if (next()) {
					while(next()){}
					currentRowNo = currentMaxListSize + 1;
				}
			} finally{
				calledByOtherCursorControl = false;
			}
		}
	}

	/**
	 * Positions a scroll-insensitive cursor on a one-based row and returns whether it exists. 0
	 * means before the first row, and a negative value counts back from the end, which requires
	 * fetching every row. Rows beyond the cache are fetched until the target is reached or the
	 * data ends.
	 */
	boolean absolute(int row)throws CltException
	{
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.absolute]");

		if (m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
				(m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt && !m_withhold)||
				 m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40	) {

						m_cltcon.m_operation=0;
						m_cltcon.m_sqlmacif=null;
				throw new CltException( "KFPJ70002-E Object not active due to termination of transaction", "R2400",
					CLT_SQLCODE_1070002, m_cltcon.m_errtrace );
		}

		boolean result = false;
		if(0 == row){
			currentRowNo = -1;
		}else if(0 < row){
			int seek_row = row - 1;
			if(currentMaxListSize>=seek_row){
				currentRowNo = seek_row;
				result = true;
			}else if(!m_norow){
				// Example: rows 0 to 2 cached and absolute(6) gives seek_row 5 and remain 3. Three
				// fetches bring the cache to index 5 and the cursor lands there. If data ends
				// after one fetch, the cursor goes to currentMaxListSize + 1.
				int remain = seek_row - currentMaxListSize;
				try{
					calledByOtherCursorControl = true;
					while(remain > 0){
						if(!next()){
							break;
						}
						remain--;
					}
				} finally{
					calledByOtherCursorControl = false;
				}
				if(0 == remain){
					currentRowNo = seek_row;
					result = true;
				}else if(0 <= currentMaxListSize){
					currentRowNo = currentMaxListSize + 1;
				}
			}else if(0 <= currentMaxListSize){
				currentRowNo = currentMaxListSize + 1;
			}
		}else{
			if(!m_norow){
				try{
					calledByOtherCursorControl = true;
					while(next()){}
				} finally{
					calledByOtherCursorControl = false;
				}
			}
			// Example: eight rows cached (currentMaxListSize 7). absolute(-1) gives 7, the last
			// row, and absolute(-9) gives -1, before the first row.
			int seek_row = currentMaxListSize + 1 + row;
			if(0 <= seek_row){
				currentRowNo = seek_row;
				result = true;
			}else{
				currentRowNo = -1;
			}
		}
		// Landing on a row makes that row's stored warnings current, or throws the error stored
		// with it.
		if(result){
			Object obj = sqlwrn_list.get(currentRowNo);
			if(null != obj){
				if(obj instanceof SQLWarning){
					sqlWarning = (SQLWarning)sqlwrn_list.get(currentRowNo);
				}else if(obj instanceof CltException){
					throw (CltException)obj;
				}
			}
		}
		return result;
	}

	/**
	 * Moves a scroll-insensitive cursor by a signed count and returns whether it lands on a row.
	 * Forward moves fetch past the cache when needed; backward moves stop at before-first.
	 */
	boolean relative(int row)throws CltException
	{
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.relative]");
		if (m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
				(m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt && !m_withhold)||
				 m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40	) {

						m_cltcon.m_operation=0;
						m_cltcon.m_sqlmacif=null;
				throw new CltException( "KFPJ70002-E Object not active due to termination of transaction", "R2400",
					CLT_SQLCODE_1070002, m_cltcon.m_errtrace );
		}

		boolean result = false;
		if(0 < row){
			// Example: on row 2 with rows 0 to 3 cached, relative(3) targets 5. Two fetches are
			// needed, and if only one row remains the cursor ends one past the last cached row.
			int seek_row = currentRowNo + row;
			if(currentMaxListSize < seek_row){
				if(!m_norow){
					int remain = seek_row - currentMaxListSize;
					try{
						calledByOtherCursorControl = true;
						while(remain > 0){
							if(!next()){
								break;
							}
							remain--;
						}
					} finally{
						calledByOtherCursorControl = false;
					}
					if(0 == remain){
						currentRowNo = seek_row;
						result = true;
					}else{
						currentRowNo = currentMaxListSize + 1;
					}
				}else{
					currentRowNo = currentMaxListSize + 1;
				}
			}else{
				currentRowNo = seek_row;
				result = true;
			}
		}else if(0 > row){
			// Example: on row 1, relative(-3) gives -2, which becomes before-first with false.
			int seek_row = currentRowNo + row;
			if(seek_row < 0){
				currentRowNo = -1;
			}else{
				currentRowNo = seek_row;
				result = true;
			}
		}else{
			result = true;
		}
		if(result){
			Object obj = sqlwrn_list.get(currentRowNo);
			if(null != obj){
				if(obj instanceof SQLWarning){
					sqlWarning = (SQLWarning)sqlwrn_list.get(currentRowNo);
				}else if(obj instanceof CltException){
					throw (CltException)obj;
				}
			}
		}
		return result;
	}

	/**
	 * Steps back one cached row. From the first row or before it, the cursor ends before the first
	 * row and false is returned. From after the last row (currentMaxListSize + 1) it lands on the
	 * last row.
	 */
	boolean previous()throws CltException
	{
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.previous]");

		if (m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
				(m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt && !m_withhold)||
				 m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40	) {

						m_cltcon.m_operation=0;
						m_cltcon.m_sqlmacif=null;
				throw new CltException( "KFPJ70002-E Object not active due to termination of transaction", "R2400",
					CLT_SQLCODE_1070002, m_cltcon.m_errtrace );
		}

		boolean result = false;
		if(0 >= currentRowNo){
			currentRowNo = -1;
		}else{
			currentRowNo = currentRowNo - 1;
			result = true;
		}
		if(result){
			Object obj = sqlwrn_list.get(currentRowNo);
			if(null != obj){
				if(obj instanceof SQLWarning){
					sqlWarning = (SQLWarning)sqlwrn_list.get(currentRowNo);
				}else if(obj instanceof CltException){
					throw (CltException)obj;
				}
			}
		}
		return result;
	}

	/**
	 * Closes the cursor and returns whether a CALL result reported another result. The row cache
	 * is always dropped. A close request is sent only when the cursor was opened or fetched, its
	 * transaction is still alive, and (for non-CALL cursors) the server has not already reached
	 * end of data.
	 */
	boolean close()throws CltException
	{
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.close]");

		synchronized ( m_cltcon ) {
			if ( m_cltcon.isClosed ){
				throw new CltException( "KFPJ20006-E Connection closed", "R2400", -1020006 );
			}

			// 6: close, 40: close for a routine (CALL) result
			int operation = 6;
			// CALL results clear m_first so the never-used shortcut below does not apply to them.
			if ( m_cltsec.m_Callflg ) {
				operation = 40;
				m_first = false;
			}

			m_cltcon.m_operation = operation;
			m_cltcon.m_sqlmacif = null;

			if(m_cltcon.m_sqltrc!=null){
				m_cltcon.m_start_time=new Date();
				if(m_cltcon.m_cltenv.m_sqlexctime == 89)m_cltcon.m_start_nanotime=System.nanoTime();
				m_cltcon.m_secno = m_section_no;
			}
			if (m_cltcon.m_PriorSctn == m_section_no) {
				m_cltcon.m_PriorSctn = 0;
			}
			if(ResultSet.TYPE_SCROLL_INSENSITIVE == type){
				if(null != list){
					list.clear();
					list = null;
				}
				if(null != sqlwrn_list){
					sqlwrn_list.clear();
					sqlwrn_list = null;
				}
			}

			m_rsclose = true;
			m_norow=true;
			m_cltsec.m_sqlstate = null;
			// Neither opened nor fetched: the server has no cursor to close.
			if (m_first && !m_open) {
				return false;
			}

			// A transaction that ended already closed the server cursor. For a CALL close, a
			// commit alone does not count as ending it.
			if (m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
				(m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt && !m_withhold && 40 != operation )||
				 m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40	) {

						return false;
			}

			// The held receive buffer goes back to the connection if its slot is empty; otherwise
			// it is dropped. This happens before the close request.
			if (m_cltcon.recv_buf == null) {
				m_cltcon.recv_buf = recv_buf;
				recv_buf = null;
				m_cltcon.recv_buflen = recv_buflen;
				recv_buflen = 0;
				m_cltcon.real_recv_len = real_recv_len;
				real_recv_len = 0;
			} else {
				recv_buf = null;
				recv_buflen = 0;
				real_recv_len = 0;
			}
			// A non-CALL cursor whose server side has reached end of data needs no close request.
			if(!m_cltsec.m_Callflg){
				if (m_close) {
					return false;
				}
			}
			if ( m_cltcon.m_sql_count == 999999 ) {
				m_cltcon.m_sql_count = 1;
			} else {
				m_cltcon.m_sql_count ++ ;
			}
			m_cltcon.ClearErrtrc();

			m_close = true;
			if(0 != m_cltsec.QueryTimeout){
				bk_cwaittime = m_cltcon.m_cltenv.m_cwaittime;
				m_cltcon.m_cltenv.m_cwaittime = m_cltsec.QueryTimeout;
			}
			m_cltcon.real_send_len = m_cltcon.m_cltgetsend.getSendSizeSQL(operation,null,null,null,m_cltsec);
			m_cltcon.real_recv_len = m_cltcon.m_cltgetrecv.getRecvSizeSQL(operation,null,null,m_cltsec);
			// m_first is cleared before the parameters are built, so setPrmSQL always receives
			// false here.
			m_first = false;
			int insize = m_cltcon.m_cltrpcpr.setPrmSQL(operation,m_cltsec,null,null,null,m_first);

			if( m_cltcon.m_cltenv.m_srvtype != 2){
				rc = m_cltcon.m_cltrpc.rpcCall(insize,m_cltcon.real_recv_len);
			}else{
				rc=0;
				if(!((CltRDControl) m_cltcon.m_cltrpc).rpcRDSql(insize,m_cltcon.real_recv_len,operation,m_outsqlda, m_cltsec)){
					rc=-1;
				}
			}

			// The original wait time is restored right after the RPC, before any error is raised.
			if(bk_cwaittime!=-1){
				m_cltcon.m_cltenv.m_cwaittime = bk_cwaittime;
				bk_cwaittime = -1;
			}

			if(rc != 0){
				if(m_cltcon.m_sqlcode == -735){
					m_cltcon.reConnect();
					if(m_cltcon.m_sqltrc!=null){
						m_cltcon.m_end_time=new Date();
						if(m_cltcon.m_cltenv.m_sqlexctime == 89)m_cltcon.m_end_nanotime=System.nanoTime();
						m_cltcon.m_sqltrc.put(m_sqlana,m_insqlda,null);
					}
					throw new CltException(m_cltcon.m_sqlerrmc,m_cltcon.m_sqlstate,m_cltcon.m_sqlcode, m_cltcon.m_errtrace);
				}
				if(m_cltcon.m_sqltrc!=null){
					m_cltcon.m_end_time=new Date();
					if(m_cltcon.m_cltenv.m_sqlexctime == 89)m_cltcon.m_end_nanotime=System.nanoTime();
					m_cltcon.m_sqltrc.put(m_sqlana,null,null);
				}
				throw new CltException(m_cltcon.m_sqlerrmc,m_cltcon.m_sqlstate,m_cltcon.m_sqlcode, m_cltcon.m_errtrace);
			}

			rc = m_cltcon.m_cltsqlana.analyzeSQL(operation,m_insqlda,m_outsqlda,m_cltsec,null);

			// A -501 reply after a failed first fetch is treated as success, with the connection's
			// warning, state and sqlcode reset.
			if(rc != 0 && m_1stFetch_error && m_cltcon.m_sqlcode == -501){
				rc = 0;
				m_cltcon.m_sqlwarning = null;
				m_cltcon.m_sqlwarn = 0;
				m_cltcon.m_sqlstate = "00000";
				m_cltcon.m_sqlcode = 0;
			}

			if(m_cltcon.m_sqltrc!=null){
				m_cltcon.m_end_time=new Date();
				if(m_cltcon.m_cltenv.m_sqlexctime == 89)m_cltcon.m_end_nanotime=System.nanoTime();
				m_cltcon.m_sqltrc.put(m_cltcon.m_cltsqlana,m_insqlda,m_outsqlda);
			}
			if(null != m_cltcon.m_sqlwarning){
				if(null == sqlWarning){
					sqlWarning = m_cltcon.m_sqlwarning;
				}else{
					sqlWarning.setNextWarning(m_cltcon.m_sqlwarning);
				}
				m_cltcon.m_sqlwarning = null;
			}
			if(rc!=0) throw new CltException(m_cltcon.m_sqlerrmc,m_cltcon.m_sqlstate,m_cltcon.m_sqlcode, m_cltcon.m_errtrace, m_cltcon);

			if (m_cltcon.recv_buf == null) {
				m_cltcon.recv_buf = recv_buf;
				recv_buf = null;
				m_cltcon.recv_buflen = recv_buflen;
				recv_buflen = 0;
				m_cltcon.real_recv_len = real_recv_len;
				real_recv_len = 0;
			} else {
				recv_buf = null;
				recv_buflen = 0;
				real_recv_len = 0;
			}

			// For a CALL result the final SQLSTATE is copied to the section, and the CALL mode
			// ends so that a second close uses operation 6.
			if(m_cltsec.m_Callflg){
				m_cltsec.m_sqlstate = m_cltcon.m_sqlstate;

				if(m_cltsec.m_sqlstate.equals("0100D")){
					m_nextResult_flg = true;
				}

				m_cltsec.m_Callflg = false;
			}

			return m_nextResult_flg;
		}
	}

	/**
	 * Reports whether the cursor stands before a first row that exists. Scroll-insensitive cursors
	 * may fetch one row into the cache to decide. Forward-only cursors read one row ahead with
	 * seekNext and leave callNextAhead set, so the next call to next() returns that row.
	 */
	boolean isBeforeFirst()throws CltException
	{
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.isBeforeFirst]");

		if (m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
				(m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt && !m_withhold)||
				 m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40	) {

						m_cltcon.m_operation=0;
						m_cltcon.m_sqlmacif=null;
				throw new CltException( "KFPJ70002-E Object not active due to termination of transaction", "R2400",
					CLT_SQLCODE_1070002, m_cltcon.m_errtrace );
		}

		boolean result = false;
		if (ResultSet.TYPE_SCROLL_INSENSITIVE == type) {
			if (-1 == currentRowNo) {
				if (currentMaxListSize == currentRowNo) {
					if (!m_norow){
						try{
							calledByOtherCursorControl = true;
							result = next();
						} finally{
							calledByOtherCursorControl = false;
						}
					}
				} else {
					result = true;
				}
			}
		} else if(-1 == currentRowNo && !m_norow){
			// Example: a forward-only cursor with three rows, before any next(). The look-ahead
			// fetches row 0 and returns true, currentRowNo stays -1, and the next next() makes row
			// 0 current.
			if(!callNextAhead){
				priorNoRow = m_norow;
				try{
					seekNext = true;
					result = next();
				} finally{
					seekNext = false;
				}
				callNextAhead = true;
			}else{
				result = true;
			}
		}
		return result;
	}

	/**
	 * Reports whether the cursor stands past the last row. On a cursor that has not moved yet it
	 * may fetch a row (cached, or read ahead for forward-only) and still returns false. After a
	 * look-ahead it answers from priorNoRow, the state before that fetch.
	 */
	boolean isAfterLast()throws CltException
	{
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.isAfterLast]");

		if (m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
				(m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt && !m_withhold)||
				 m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40	) {

						m_cltcon.m_operation=0;
						m_cltcon.m_sqlmacif=null;
				throw new CltException( "KFPJ70002-E Object not active due to termination of transaction", "R2400",
					CLT_SQLCODE_1070002, m_cltcon.m_errtrace );
		}

		boolean result = false;
		if (ResultSet.TYPE_SCROLL_INSENSITIVE == type) {
			if (-1 == currentRowNo) {
				if (currentMaxListSize == currentRowNo && !m_norow){
					try{
						calledByOtherCursorControl = true;
						next();
					} finally{
						calledByOtherCursorControl = false;
					}
				}
			} else {
				if (currentMaxListSize < currentRowNo) {
					result = true;
				}
			}
		} else {
			if(callNextAhead){
				if(0 < currentRowNo){
					result = priorNoRow;
				}
			}else if(-1 == currentRowNo){
				if(!m_norow){
					priorNoRow = m_norow;
					try{
						seekNext = true;
						next();
					} finally{
						seekNext = false;
					}
					callNextAhead = true;
				}
			}else{
				result = m_norow;
			}
		}
		return result;
	}

	/**
	 * True only while the cursor stands on index 0. It needs no fetch because the position counter
	 * alone decides.
	 */
	boolean isFirst()throws CltException
	{
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.isFirst]");

		if (m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
				(m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt && !m_withhold)||
				 m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40	) {

						m_cltcon.m_operation=0;
						m_cltcon.m_sqlmacif=null;
				throw new CltException( "KFPJ70002-E Object not active due to termination of transaction", "R2400",
					CLT_SQLCODE_1070002, m_cltcon.m_errtrace );
		}

		boolean result = false;
		if(0 == currentRowNo){
			result = true;
		}
		return result;
	}

	/**
	 * Reports whether the current row is the last one by trying to fetch one more. On a
	 * forward-only cursor the current row's buffers, warnings and deferred error are saved first,
	 * because the look-ahead overwrites m_outsqlda. The getters then read the saved copy until
	 * next() consumes the row read ahead.
	 */
	boolean isLast()throws CltException
	{
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.isLast]");
		if (m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
				(m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt && !m_withhold)||
				 m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40	) {

						m_cltcon.m_operation=0;
						m_cltcon.m_sqlmacif=null;
				throw new CltException( "KFPJ70002-E Object not active due to termination of transaction", "R2400",
					CLT_SQLCODE_1070002, m_cltcon.m_errtrace );
		}

		boolean result = false;
		if (ResultSet.TYPE_SCROLL_INSENSITIVE == type) {
			// Scroll-insensitive: only the last cached row needs a fetch to decide. Rows inside
			// the cache are never last.
			if(0 <= currentRowNo && currentMaxListSize == currentRowNo){
				if (!m_norow){
					try{
						calledByOtherCursorControl = true;
						result = !next();
					} finally{
						calledByOtherCursorControl = false;
					}
				} else {
					result = true;
				}
			}
		} else {
			if(-1 != currentRowNo){
				// With a look-ahead already pending, the row is last if the look-ahead hit end of
				// data, unless the cursor was already past the end.
				if(callNextAhead){
					if(!priorNoRow){
						result = m_norow;
					}
				}else if(!m_norow){
					priorNoRow = m_norow;
					short sqld = m_outsqlda.m_sqld;
					priorSQLVAR = new CltSQLVAR[sqld];
					// save the current row before reading ahead
					for(int i=0;i<sqld;i++){
						CltSQLVAR sqlvar = m_outsqlda.m_sqlvar[i];
						priorSQLVAR[i] = new CltSQLVAR();

						if(null!= sqlvar.m_sqldata){
							int len = sqlvar.m_sqldata.length;
							priorSQLVAR[i].m_sqldata = new byte[len];
							System.arraycopy(sqlvar.m_sqldata, 0, priorSQLVAR[i].m_sqldata, 0, len);
						}
						if(null != sqlvar.m_sqldata_loblen){
							int len = sqlvar.m_sqldata_loblen.length;
							priorSQLVAR[i].m_sqldata_loblen = new byte[len];
							System.arraycopy(sqlvar.m_sqldata_loblen, 0, priorSQLVAR[i].m_sqldata_loblen, 0, len);
						}
						priorSQLVAR[i].m_sqlind = sqlvar.m_sqlind;
						priorSQLVAR[i].m_sqllobind = sqlvar.m_sqllobind;
						if(sqlvar.m_sqlxdim>1){
							int len = sqlvar.m_sqlindblock.length;
							priorSQLVAR[i].m_sqlindblock = new byte[len];
							System.arraycopy(sqlvar.m_sqlindblock, 0, priorSQLVAR[i].m_sqlindblock, 0, len);
						}
					}
					if(null != blkf_CltException){
						priorCltException = blkf_CltException;
					}
					if(null != sqlWarning){
						priorSQLWrn = sqlWarning;
						sqlWarning = null;
					}
					try{
						seekNext = true;
						result = !next();
					} finally{
						seekNext = false;
					}
					callNextAhead = true;
				}
			}
		}
		return result;
	}

	/**
	 * Returns the one-based number of the current row, or 0 when not on a row. Example: after
	 * three calls to next() currentRowNo is 2 and this returns 3. During a forward-only look-ahead
	 * the count is unchanged because next() did not advance it.
	 */
	int getRow()throws CltException
	{
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getRow]");

		if (m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
				(m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt && !m_withhold)||
				 m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40	) {

						m_cltcon.m_operation=0;
						m_cltcon.m_sqlmacif=null;
				throw new CltException( "KFPJ70002-E Object not active due to termination of transaction", "R2400",
					CLT_SQLCODE_1070002, m_cltcon.m_errtrace );
		}

		int num = 0;
		if (ResultSet.TYPE_SCROLL_INSENSITIVE == type) {
			if(0 <= currentRowNo && currentMaxListSize >= currentRowNo){
				num = currentRowNo + 1;
			}
		} else {
			if(callNextAhead){
				if(!priorNoRow){
					num = currentRowNo + 1;
				}
			}else if(!m_norow){
				num = currentRowNo + 1;
			}
		}
		return num;
	}

	int getOutVarCount(){
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getOutVarCount]");

		return m_outsqlda.m_sqld;

	}

	/**
	 * Decodes the name of the one-based column index in the result's character set. When the first
	 * character is a space, two leading bytes are skipped and the length shrinks by two. A
	 * NullPointerException while decoding yields null.
	 */
	String getOutVarColumnName(int index)throws CltException{
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getOutVarColumnName]");

		try{
			String str1st = JdbString.getString(m_outsqlda.m_sqlvar[index-1].m_sqlnamec,0,1,charsetCode,charsetName);
			if(str1st.indexOf(' ')==0){
				return JdbString.getString(m_outsqlda.m_sqlvar[index-1].m_sqlnamec,2,m_outsqlda.m_sqlvar[index-1].m_sqlnamel-2,charsetCode,charsetName);
			}else{
				return JdbString.getString(m_outsqlda.m_sqlvar[index-1].m_sqlnamec,0,m_outsqlda.m_sqlvar[index-1].m_sqlnamel,charsetCode,charsetName);
			}
		}catch(UnsupportedEncodingException e){
			m_cltcon.m_errtrace.append(e.toString());
			m_cltcon.m_operation=0;
			m_cltcon.m_sqlmacif=null;
			throw new CltException("KFPA11720-E Error occurred in HiRDB/client, inf1=getOutVarColumnName, inf2=0", m_cltcon.getSqlState(CLT_SQLCODE_720,null), CLT_SQLCODE_720, m_cltcon.m_errtrace);
		}
		catch(NullPointerException e){
			return null;
		}
	}

	/**
	 * Finds the one-based column index for a name, ignoring case, or returns -1. The hash table
	 * gives the first column with that name, because it is filled from the last column backward.
	 * Without the table the columns are decoded and compared in order.
	 */
	int getColumnIndex(String colName)throws CltException{
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getColumnIndex]");
		if (m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
				(m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt && !m_withhold)||
				 m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40	) {

						m_cltcon.m_operation=0;
						m_cltcon.m_sqlmacif=null;
				throw new CltException( "KFPJ70002-E Object not active due to termination of transaction", "R2400",
					CLT_SQLCODE_1070002, m_cltcon.m_errtrace );
		}
		if (m_columns != null) {
			Integer columnNo;
			columnNo = (Integer)m_columns.get(colName.toUpperCase());
			if(columnNo != null){
				return (columnNo.intValue());
			}else{
				return -1;
			}
		}else{
			for(int i=1;i<=m_outsqlda.m_sqld;i++){
				CltSQLVAR sqlvar = m_outsqlda.m_sqlvar[i-1];
				try{
					String str1st = JdbString.getString(sqlvar.m_sqlnamec,0,1,charsetCode,charsetName);

					String str;
					if(str1st.indexOf(' ')==0){
						str = JdbString.getString(sqlvar.m_sqlnamec,2,sqlvar.m_sqlnamel-2,charsetCode,charsetName);
					}else{
						str = JdbString.getString(sqlvar.m_sqlnamec,0,sqlvar.m_sqlnamel,charsetCode,charsetName);
					}

					if(0 == str.compareToIgnoreCase(colName)){
						return i;
					}
				}catch(UnsupportedEncodingException e){
					m_cltcon.m_errtrace.append(e.toString());
					m_cltcon.m_operation = 0;
					m_cltcon.m_sqlmacif = null;
					throw new CltException("KFPA11720-E Error occurred in HiRDB/client, inf1=getColumnIndex, inf2=0",m_cltcon.getSqlState(CLT_SQLCODE_720,null), CLT_SQLCODE_720, m_cltcon.m_errtrace);
				}
			}
			return -1;
		}
	}

	/**
	 * Returns the data code of a one-based column, cast to a byte. An index above the column count
	 * throws ArrayIndexOutOfBoundsException.
	 */
	byte getOutVarDataCode(int index)throws CltException{
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getOutVarDataCode]");

		if (m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
				(m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt && !m_withhold)||
				 m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40	) {

						m_cltcon.m_operation=0;
						m_cltcon.m_sqlmacif=null;
				throw new CltException( "KFPJ70002-E Object not active due to termination of transaction", "R2400",
					CLT_SQLCODE_1070002, m_cltcon.m_errtrace );
		}

		if(m_outsqlda.m_sqld<index){
			throw new ArrayIndexOutOfBoundsException();
		}
		return (byte)(m_outsqlda.m_sqlvar[index-1].m_sqlcod);
	}

	/**
	 * LOB-style codes report m_sqlloblen as precision; all other codes report m_sqllen.
	 */
	int getOutVarPrecision(int index){
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getOutVarPrecision]");

		int wk_len;
		switch(m_outsqlda.m_sqlvar[index-1].m_sqlcod){
		case 144:
		case 145:
		case 146:
		case 147:
		case 154:
		case 155:
		case 158:
		case 159:
			wk_len = m_outsqlda.m_sqlvar[index-1].m_sqlloblen;
			break;

		default:
			wk_len = (int)m_outsqlda.m_sqlvar[index-1].m_sqllen;
		}
		return wk_len;
	}

	/**
	 * Codes 124 and 125 derive the scale from the length: m_sqllen 10 gives (10 - 7) * 2 = 6.
	 * Other codes use m_sqlscale.
	 */
	int getOutVarScale(int index){
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getOutVarScale]");

		int wk_scale;
		switch(m_outsqlda.m_sqlvar[index-1].m_sqlcod){
		case 124:
		case 125:
			wk_scale = (m_outsqlda.m_sqlvar[index-1].m_sqllen-7)*2;
			break;

		default:
			wk_scale = (int)m_outsqlda.m_sqlvar[index-1].m_sqlscale;
			break;
		}
		return wk_scale;
	}

	int getOutVarXdim(int colnum){

		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getOutVarXdim]");

		return m_outsqlda.m_sqlvar[colnum-1].m_sqlxdim;
	}

	int getOutVarXdim2(int colnum){

		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getOutVarXdim2]");

		return m_outsqlda.m_sqlvar[colnum-1].m_sqlxdim2;
	}

	/**
	 * Reads an int column from one of three sources: the cached row for scroll-insensitive
	 * cursors, priorSQLVAR while a look-ahead is pending, or the live SQLDA. A missing row, a
	 * negative indicator or an unfetched or failed cursor returns 0 with m_nullflag set. The
	 * sibling getters below follow the same pattern.
	 */
	int getInt(int colnum){

		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getInt]");

		if(ResultSet.TYPE_SCROLL_INSENSITIVE == type) {
			byte[][][] row;
			if(-1 != currentRowNo && currentMaxListSize >= currentRowNo){
				row = (byte[][][])list.get(currentRowNo);
			}else{
				m_nullflag = true;
				return 0;
			}
			// Cached rows keep the indicator in slot 2. Its first two bytes, read as a short, are
			// negative for NULL.
			if(m_cltcon.getShort(row[colnum - 1][2],0) < 0){
				m_nullflag = true;
				return 0;
			}
			m_nullflag = false;
			return m_cltcon.getInt(row[colnum-1][0],0);
		} else if(callNextAhead){
			if((null == priorSQLVAR) || (priorSQLVAR[colnum - 1].m_sqlind < 0)){
				m_nullflag = true;
				return 0;
			}
			m_nullflag = false;
			return m_cltcon.getInt(priorSQLVAR[colnum-1].m_sqldata,0);
		} else {
			if(m_first || m_norow || m_1stFetch_error){
				m_nullflag = true;
				return 0;
			}
			if(m_outsqlda.m_sqlvar[colnum - 1].m_sqlind < 0){
				m_nullflag = true;
				return 0;
			}
			m_nullflag = false;
			return m_cltcon.getInt(m_outsqlda.m_sqlvar[colnum-1].m_sqldata,0);
		}
	}

	/**
	 * Same three sources and NULL rules as getInt; the value is decoded as a short from the start
	 * of the data.
	 */
	short getShort(int colnum){

		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getShort]");

		if(ResultSet.TYPE_SCROLL_INSENSITIVE == type) {
			byte[][][] row;
			if(-1 != currentRowNo && currentMaxListSize >= currentRowNo){
				row = (byte[][][])list.get(currentRowNo);
			}else{
				m_nullflag = true;
				return 0;
			}
			if(m_cltcon.getShort(row[colnum - 1][2],0) < 0){
				m_nullflag = true;
				return 0;
			}
			m_nullflag = false;
			return m_cltcon.getShort(row[colnum-1][0],0);
		} else if(callNextAhead){
			if((null == priorSQLVAR) || (priorSQLVAR[colnum - 1].m_sqlind < 0)){
				m_nullflag = true;
				return 0;
			}
			m_nullflag = false;
			return m_cltcon.getShort(priorSQLVAR[colnum-1].m_sqldata,0);
		} else {
			if(m_first || m_norow || m_1stFetch_error){
				m_nullflag = true;
				return 0;
			}
			if(m_outsqlda.m_sqlvar[colnum - 1].m_sqlind < 0){
				m_nullflag = true;
				return 0;
			}
			m_nullflag = false;
			return m_cltcon.getShort(m_outsqlda.m_sqlvar[colnum-1].m_sqldata,0);
		}
	}

	/**
	 * Same sources and NULL rules as getInt; the value is decoded as a float by the connection.
	 */
	float getFloat(int colnum){

		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getFloat]");

		if(ResultSet.TYPE_SCROLL_INSENSITIVE == type) {
			byte[][][] row;
			if(-1 != currentRowNo && currentMaxListSize >= currentRowNo){
				row = (byte[][][])list.get(currentRowNo);
			}else{
				m_nullflag = true;
				return 0;
			}
			if(m_cltcon.getShort(row[colnum - 1][2],0) < 0){
				m_nullflag = true;
				return 0;
			}
			m_nullflag = false;
			return m_cltcon.getFloat(row[colnum-1][0],0);
		} else if(callNextAhead){
			if((null == priorSQLVAR) || (priorSQLVAR[colnum - 1].m_sqlind < 0)){
				m_nullflag = true;
				return 0;
			}
			m_nullflag = false;
			return m_cltcon.getFloat(priorSQLVAR[colnum-1].m_sqldata,0);
		} else {
			if(m_first || m_norow || m_1stFetch_error){
				m_nullflag = true;
				return 0;
			}
			if(m_outsqlda.m_sqlvar[colnum - 1].m_sqlind < 0){
				m_nullflag = true;
				return 0;
			}
			m_nullflag = false;
			return m_cltcon.getFloat(m_outsqlda.m_sqlvar[colnum-1].m_sqldata,0);
		}
	}

	/**
	 * Same sources and NULL rules as getInt; the value is decoded as a double by the connection.
	 */
	double getDouble(int colnum){

		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getDouble]");

		if(ResultSet.TYPE_SCROLL_INSENSITIVE == type) {
			byte[][][] row;
			if(-1 != currentRowNo && currentMaxListSize >= currentRowNo){
				row = (byte[][][])list.get(currentRowNo);
			}else{
				m_nullflag = true;
				return 0;
			}
			if(m_cltcon.getShort(row[colnum - 1][2],0) < 0){
				m_nullflag = true;
				return 0;
			}
			m_nullflag = false;
			return m_cltcon.getDouble(row[colnum-1][0],0);
		} else if(callNextAhead){
			if((null == priorSQLVAR) || (priorSQLVAR[colnum - 1].m_sqlind < 0)){
				m_nullflag = true;
				return 0;
			}
			m_nullflag = false;
			return m_cltcon.getDouble(priorSQLVAR[colnum-1].m_sqldata,0);
		} else {
			if(m_first || m_norow || m_1stFetch_error){
				m_nullflag = true;
				return 0;
			}
			if(m_outsqlda.m_sqlvar[colnum - 1].m_sqlind < 0){
				m_nullflag = true;
				return 0;
			}
			m_nullflag = false;
			return m_cltcon.getDouble(m_outsqlda.m_sqlvar[colnum-1].m_sqldata,0);
		}
	}

	/**
	 * Same sources and NULL rules as getInt, but NULL gives null. Length and scale always come
	 * from the live SQLDA column description, even when the bytes come from the cache or from
	 * priorSQLVAR.
	 */
	BigDecimal getBigDecimal(int colnum){

		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getBigDecimal]");

		if(ResultSet.TYPE_SCROLL_INSENSITIVE == type) {
			byte[][][] row;
			if(-1 != currentRowNo && currentMaxListSize >= currentRowNo){
				row = (byte[][][])list.get(currentRowNo);
			}else{
				m_nullflag = true;
				return null;
			}
			if(m_cltcon.getShort(row[colnum - 1][2],0) < 0){
				m_nullflag = true;
				return null;
			}
			m_nullflag = false;
			return m_cltcon.getBigDecimal(row[colnum-1][0],m_outsqlda.m_sqlvar[colnum-1].m_sqllen,m_outsqlda.m_sqlvar[colnum-1].m_sqlscale,0);
		} else if(callNextAhead){
			if((null == priorSQLVAR) || (priorSQLVAR[colnum - 1].m_sqlind < 0)){
				m_nullflag = true;
				return null;
			}
			m_nullflag = false;
			CltSQLVAR sqlvar = priorSQLVAR[colnum - 1];
			return m_cltcon.getBigDecimal(sqlvar.m_sqldata,m_outsqlda.m_sqlvar[colnum-1].m_sqllen,m_outsqlda.m_sqlvar[colnum-1].m_sqlscale,0);
		} else {
			if(m_first || m_norow || m_1stFetch_error){
				m_nullflag = true;
				return null;
			}
			CltSQLVAR sqlvar = m_outsqlda.m_sqlvar[colnum-1];
			if(sqlvar.m_sqlind < 0){
				m_nullflag = true;
				return null;
			}
			m_nullflag = false;
			return m_cltcon.getBigDecimal(sqlvar.m_sqldata,sqlvar.m_sqllen,sqlvar.m_sqlscale,0);
		}
	}

	/**
	 * Decodes a character column into a String, capping the length at maxFieldSize when that is
	 * nonzero. Codes outside the four handled groups return null without marking NULL. Unsupported
	 * encodings become a KFPA11720-E CltException.
	 */
	String getString(int colnum)throws CltException{

		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getString]");

		String ret = null;
		boolean swt1 = false;

		if(ResultSet.TYPE_SCROLL_INSENSITIVE == type) {
			byte[][][] row;
			if(-1 != currentRowNo && currentMaxListSize >= currentRowNo){
				row = (byte[][][])list.get(currentRowNo);
			}else{
				m_nullflag = true;
				return null;
			}
			if(m_cltcon.getShort(row[colnum - 1][2],0) < 0){
				m_nullflag = true;
				return null;
			}
			m_nullflag = false;
			try{
				// Codes 160, 161, 192 and 193 carry a 2-byte length and then the bytes. Columns
				// flagged by getOutCsnaCsn are decoded as UTF-16BE, and the rest in the
				// connection's character set.
				switch(m_outsqlda.m_sqlvar[colnum-1].m_sqlcod){

				case 160:
				case 161:
				case 192:
				case 193:
				{
					short len = m_cltcon.getShort(row[colnum-1][0],0);
					if(0 != maxFieldSize && maxFieldSize < len){
						len = (short)maxFieldSize;
					}
					if(m_cltsec.getOutCsnaCsn(colnum) == 0){
						ret = JdbString.getString(row[colnum-1][0],2,len,charsetCode,charsetName);
					}else{
						ret = JdbString.getString(row[colnum-1][0],2,len,m_cltcon.m_moji_code_UTF16BE,m_cltcon.m_EncodeLang_UTF16BE);
					}
					break;
				}

				// Codes 164, 165, 196 and 197 use the whole buffer as the value.
				case 164:
				case 165:
				case 196:
				case 197:
				{
					int chklen = row[colnum-1][0].length;
					if(0 != maxFieldSize && maxFieldSize < chklen){
						chklen = maxFieldSize;
					}
					if(m_cltsec.getOutCsnaCsn(colnum) == 0){
						ret = JdbString.getString(row[colnum-1][0],0,chklen,charsetCode,charsetName);
					}else{
						ret = JdbString.getString(row[colnum-1][0],0,chklen,m_cltcon.m_moji_code_UTF16BE,m_cltcon.m_EncodeLang_UTF16BE);
					}
					break;
				}

				case 176:
				case 177:
				{
					// Codes 176 and 177 count their length prefix in 2-byte units, so it is
					// doubled. An odd maxFieldSize is lowered by one so the cut keeps whole units.
					// Example: prefix 5 gives 10 bytes, and maxFieldSize 7 cuts it to 6.
					short len = (short)(m_cltcon.getShort(row[colnum-1][0],0)*2);
					if(0 == maxFieldSize % 2){
						swt1 = true;
					}
					if(swt1 && 0 != maxFieldSize && maxFieldSize < len){
						len = (short)maxFieldSize;
					}else if (!swt1 && 0 != maxFieldSize-1 && maxFieldSize-1 < len ){
						len = (short)(maxFieldSize-1);
					}
					ret = JdbString.getString(row[colnum-1][0],2,len,charsetCode,charsetName);
					break;
				}

				case 180:
				case 181:
				{
					// Codes 180 and 181 use the whole buffer, with the same even-length cap as
					// codes 176 and 177.
					int chklen = row[colnum-1][0].length;
					if(0 == maxFieldSize % 2){
						swt1 = true;
					}
					if(swt1 && 0 != maxFieldSize && maxFieldSize < chklen){
						chklen = maxFieldSize;
					}else if (!swt1 && 0 != maxFieldSize-1 && maxFieldSize-1 < chklen ){
						chklen = maxFieldSize-1;
					}
					ret = JdbString.getString(row[colnum-1][0],0,chklen,charsetCode,charsetName);
					break;
				}
				default:
					break;
				}
				return ret;
			}catch(UnsupportedEncodingException  e){
				m_cltcon.m_errtrace.append(e.toString());
				m_cltcon.m_operation=0;
				m_cltcon.m_sqlmacif=null;
				throw new CltException("KFPA11720-E Error occurred in HiRDB/client, inf1=getString, inf2=0", m_cltcon.getSqlState(CLT_SQLCODE_720,null), CLT_SQLCODE_720, m_cltcon.m_errtrace);
			}
		} else if(callNextAhead){
			// The look-ahead branch decodes the saved row with the same rules as the cache branch.
			if((null == priorSQLVAR) || (priorSQLVAR[colnum - 1].m_sqlind < 0)){
				m_nullflag = true;
				return null;
			}
			m_nullflag = false;
			try{
				switch(m_outsqlda.m_sqlvar[colnum-1].m_sqlcod){

				case 160:
				case 161:
				case 192:
				case 193:
				{
					short len = m_cltcon.getShort(priorSQLVAR[colnum-1].m_sqldata,0);
					if(0 != maxFieldSize && maxFieldSize < len){
						len = (short)maxFieldSize;
					}
					if(m_cltsec.getOutCsnaCsn(colnum) == 0){
						ret = JdbString.getString(priorSQLVAR[colnum-1].m_sqldata,2,len,charsetCode,charsetName);
					}else{
						ret = JdbString.getString(priorSQLVAR[colnum-1].m_sqldata,2,len,m_cltcon.m_moji_code_UTF16BE,m_cltcon.m_EncodeLang_UTF16BE);
					}
					break;
				}

				case 164:
				case 165:
				case 196:
				case 197:
				{
					int chklen = priorSQLVAR[colnum-1].m_sqldata.length;
					if(0 != maxFieldSize && maxFieldSize < chklen){
						chklen = maxFieldSize;
					}
					if(m_cltsec.getOutCsnaCsn(colnum) == 0){
						ret = JdbString.getString(priorSQLVAR[colnum-1].m_sqldata,0,chklen,charsetCode,charsetName);
					}else{
						ret = JdbString.getString(priorSQLVAR[colnum-1].m_sqldata,0,chklen,m_cltcon.m_moji_code_UTF16BE,m_cltcon.m_EncodeLang_UTF16BE);
					}
					break;
				}

				case 176:
				case 177:
				{
					short len = (short)(m_cltcon.getShort(priorSQLVAR[colnum-1].m_sqldata,0)*2);
					if(0 == maxFieldSize % 2){
						swt1 = true;
					}
					if(swt1 && 0 != maxFieldSize && maxFieldSize < len){
						len = (short)maxFieldSize;
					}else if (!swt1 && 0 != maxFieldSize-1 && maxFieldSize-1 < len ){
						len = (short)(maxFieldSize-1);
					}
					ret = JdbString.getString(priorSQLVAR[colnum-1].m_sqldata,2,len,charsetCode,charsetName);
					break;
				}

				case 180:
				case 181:
				{
					int chklen = priorSQLVAR[colnum-1].m_sqldata.length;
					if(0 == maxFieldSize % 2){
						swt1 = true;
					}
					if(swt1 && 0 != maxFieldSize && maxFieldSize < chklen){
						chklen = maxFieldSize;
					}else if (!swt1 && 0 != maxFieldSize-1 && maxFieldSize-1 < chklen ){
						chklen = maxFieldSize-1;
					}
					ret = JdbString.getString(priorSQLVAR[colnum-1].m_sqldata,0,chklen,charsetCode,charsetName);
					break;
				}
				default:
					break;
				}
				return ret;
			}catch(UnsupportedEncodingException  e){
				m_cltcon.m_errtrace.append(e.toString());
				m_cltcon.m_operation=0;
				m_cltcon.m_sqlmacif=null;
				throw new CltException("KFPA11720-E Error occurred in HiRDB/client, inf1=getString, inf2=0", m_cltcon.getSqlState(CLT_SQLCODE_720,null), CLT_SQLCODE_720, m_cltcon.m_errtrace);
			}
		} else {
			// Live SQLDA branch: it also applies the empty-output-parameter rule before the length
			// cap.
			if(m_first || m_norow || m_1stFetch_error){
				m_nullflag = true;
				return null;
			}
			if(m_outsqlda.m_sqlvar[colnum - 1].m_sqlind < 0){
				m_nullflag = true;
				return null;
			}
			m_nullflag = false;
			try{
			switch(m_outsqlda.m_sqlvar[colnum-1].m_sqlcod){

			case 160:
			case 161:
			case 192:
			case 193:
			{
				short len = m_cltcon.getShort(m_outsqlda.m_sqlvar[colnum-1].m_sqldata,0);
				// With m_DABConvertNull and an output parameter, a zero-length value is returned
				// as NULL instead of an empty string.
				if(m_cltcon.m_DABConvertNull && m_OutPrmFlg && len == 0){
					ret = null;
					m_nullflag = true;
					break;
				}
				if(0 != maxFieldSize && maxFieldSize < len){
					len = (short)maxFieldSize;
				}
				if(m_cltsec.getOutCsnaCsn(colnum) == 0){
					ret = JdbString.getString(m_outsqlda.m_sqlvar[colnum-1].m_sqldata,2,len,charsetCode,charsetName);
				}else{
					ret = JdbString.getString(m_outsqlda.m_sqlvar[colnum-1].m_sqldata,2,len,m_cltcon.m_moji_code_UTF16BE,m_cltcon.m_EncodeLang_UTF16BE);
				}
				break;
			}

			case 164:
			case 165:
			case 196:
			case 197:
			{
				int chklen = m_outsqlda.m_sqlvar[colnum-1].m_sqldata.length;
				if(0 != maxFieldSize && maxFieldSize < chklen){
					chklen = maxFieldSize;
				}
				if(m_cltsec.getOutCsnaCsn(colnum) == 0){
					ret = JdbString.getString(m_outsqlda.m_sqlvar[colnum-1].m_sqldata,0,chklen,charsetCode,charsetName);
				}else{
					ret = JdbString.getString(m_outsqlda.m_sqlvar[colnum-1].m_sqldata,0,chklen,m_cltcon.m_moji_code_UTF16BE,m_cltcon.m_EncodeLang_UTF16BE);
				}
				break;
			}

			case 176:
			case 177:
			{
				short len = m_cltcon.getShort(m_outsqlda.m_sqlvar[colnum-1].m_sqldata,0);
				if(m_cltcon.m_DABConvertNull && m_OutPrmFlg && len == 0){
					ret = null;
					m_nullflag = true;
					break;
				}
				len = (short)(len*2);
				if(0 == maxFieldSize % 2){
					swt1 = true;
				}
				if(swt1 && 0 != maxFieldSize && maxFieldSize < len){
					len = (short)maxFieldSize;
				}else if (!swt1 && 0 != maxFieldSize-1 && maxFieldSize-1 < len ){
					len = (short)(maxFieldSize-1);
				}
				ret = JdbString.getString(m_outsqlda.m_sqlvar[colnum-1].m_sqldata,2,len,charsetCode,charsetName);
				break;
			}

			case 180:
			case 181:
			{
				int chklen = m_outsqlda.m_sqlvar[colnum-1].m_sqldata.length;
				if(0 == maxFieldSize % 2){
					swt1 = true;
				}
				if(swt1 && 0 != maxFieldSize && maxFieldSize < chklen){
					chklen = maxFieldSize;
				}else if (!swt1 && 0 != maxFieldSize-1 && maxFieldSize-1 < chklen ){
					chklen = maxFieldSize-1;
				}
				ret = JdbString.getString(m_outsqlda.m_sqlvar[colnum-1].m_sqldata,0,chklen,charsetCode,charsetName);
				break;
			}
			default:
				break;
			}
			return ret;
			}catch(
				UnsupportedEncodingException  e){
				m_cltcon.m_errtrace.append(e.toString());
				m_cltcon.m_operation=0;
				m_cltcon.m_sqlmacif=null;
				throw new CltException("KFPA11720-E Error occurred in HiRDB/client, inf1=getString, inf2=0", m_cltcon.getSqlState(CLT_SQLCODE_720,null), CLT_SQLCODE_720, m_cltcon.m_errtrace);
			}
		}
	}

  /**
   * Reads a time column through the connection's getTime using a Calendar created on first use and
   * reused. NULL and missing rows give 0 with m_nullflag set.
   */
  long getTime(int colnum){

  	if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getTime]");

		if(ResultSet.TYPE_SCROLL_INSENSITIVE == type) {
			byte[][][] row;
			if(-1 != currentRowNo && currentMaxListSize >= currentRowNo){
				row = (byte[][][])list.get(currentRowNo);
			}else{
				m_nullflag = true;
				return 0;
			}
			if(m_cltcon.getShort(row[colnum - 1][2],0) < 0){
				m_nullflag = true;
				return 0;
			}
			m_nullflag = false;
			if(null == m_calendar){
				m_calendar = Calendar.getInstance();
			}
			return m_cltcon.getTime(row[colnum-1][0],0,m_calendar);
		} else if(callNextAhead){
			if((null == priorSQLVAR) || (priorSQLVAR[colnum - 1].m_sqlind < 0)){
				m_nullflag = true;
				return 0;
			}
			m_nullflag = false;
			if(null == m_calendar){
				m_calendar = Calendar.getInstance();
			}
			return m_cltcon.getTime(priorSQLVAR[colnum-1].m_sqldata,0,m_calendar);
		} else {
			if(m_first || m_norow || m_1stFetch_error){
				m_nullflag = true;
				return 0;
			}
			if(m_outsqlda.m_sqlvar[colnum - 1].m_sqlind < 0){
				m_nullflag = true;
				return 0;
			}
			m_nullflag = false;
			if(null == m_calendar){
				m_calendar = Calendar.getInstance();
			}
			return m_cltcon.getTime(m_outsqlda.m_sqlvar[colnum-1].m_sqldata,0,m_calendar);
		}
	}

    /**
     * Reads a timestamp column into a new two-element array filled by the connection's
     * getTimestamp, using the reused default Calendar. The array is also kept in m_ts, and NULL
     * gives null.
     */
    long[] getTimeStamp(int colnum){

    	if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getTimeStamp]");

  		if(ResultSet.TYPE_SCROLL_INSENSITIVE == type) {
  			byte[][][] row;
  			if(-1 != currentRowNo && currentMaxListSize >= currentRowNo){
  				row = (byte[][][])list.get(currentRowNo);
  			}else{
  				m_nullflag = true;
  				return null;
  			}
  			if(m_cltcon.getShort(row[colnum - 1][2],0) < 0){
  				m_nullflag = true;
  				return null;
  			}
  			m_nullflag = false;
  			m_ts = new long[2];
  				if(null == m_calendar){
  					m_calendar = Calendar.getInstance();
  				}
  			m_cltcon.getTimestamp(row[colnum-1][0],0,m_ts,m_calendar);
  			return m_ts;
  		} else if(callNextAhead){
  			if((null == priorSQLVAR) || (priorSQLVAR[colnum - 1].m_sqlind < 0)){
  				m_nullflag = true;
  				return null;
  			}
  			m_nullflag = false;
  			m_ts = new long[2];
  				if(null == m_calendar){
  					m_calendar = Calendar.getInstance();
  				}
  			m_cltcon.getTimestamp(priorSQLVAR[colnum-1].m_sqldata,0,m_ts,m_calendar);
  			return m_ts;
  		} else {
  			if(m_first || m_norow || m_1stFetch_error){
  				m_nullflag = true;
  				return null;
  			}
  			if(m_outsqlda.m_sqlvar[colnum - 1].m_sqlind < 0){
  				m_nullflag = true;
  				return null;
  			}
  			m_nullflag = false;

    	  	m_ts = new long[2];

    		if(null == m_calendar){
    			m_calendar = Calendar.getInstance();
    		}
    		m_cltcon.getTimestamp(m_outsqlda.m_sqlvar[colnum-1].m_sqldata,0,m_ts,m_calendar);
    		return m_ts;
    	}
  	}

  	/**
  	 * Reads a date column through the connection's getDate with the reused default Calendar. NULL
  	 * gives 0 with m_nullflag set.
  	 */
  	long getDate(int colnum){

  		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getDate]");

  		if(ResultSet.TYPE_SCROLL_INSENSITIVE == type) {
  			byte[][][] row;
  				if(-1 != currentRowNo && currentMaxListSize >= currentRowNo){
  				row = (byte[][][])list.get(currentRowNo);
  			}else{
  				m_nullflag = true;
  				return 0;
  			}
  			if(m_cltcon.getShort(row[colnum - 1][2],0) < 0){
  				m_nullflag = true;
  				return 0;
  			}
  			m_nullflag = false;
  			if(null == m_calendar){
  				m_calendar = Calendar.getInstance();
  			}
  			return m_cltcon.getDate(row[colnum-1][0],0,m_calendar);
  		} else if(callNextAhead){
  			if((null == priorSQLVAR) || (priorSQLVAR[colnum - 1].m_sqlind < 0)){
  				m_nullflag = true;
  				return 0;
  			}
  			m_nullflag = false;
  			if(null == m_calendar){
  				m_calendar = Calendar.getInstance();
  			}
  			return m_cltcon.getDate(priorSQLVAR[colnum-1].m_sqldata,0,m_calendar);
  		} else {
  			if(m_first || m_norow || m_1stFetch_error){
  				m_nullflag = true;
  				return 0;
  			}
  			if(m_outsqlda.m_sqlvar[colnum - 1].m_sqlind < 0){
  				m_nullflag = true;
  				return 0;
  			}
  			m_nullflag = false;
  			if(null == m_calendar){
      			m_calendar = Calendar.getInstance();
      		}
  			return m_cltcon.getDate(m_outsqlda.m_sqlvar[colnum-1].m_sqldata,0,m_calendar);
  		}
  	}

    /**
     * Returns an array column as a pair: the data buffer and its indicator block. These are the
     * cached or SQLDA arrays themselves, not copies. NULL is decided by the first int of the
     * indicator block.
     */
    byte[][] getArray(int colnum){

    	if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getArray]");
		byte[][] data = new byte[2][];
		if(ResultSet.TYPE_SCROLL_INSENSITIVE == type) {
			byte[][][] row;
			if(-1 != currentRowNo && currentMaxListSize >= currentRowNo){
				row = (byte[][][])list.get(currentRowNo);
			}else{
				m_nullflag = true;
				return (byte[][])null;
			}
			if(m_cltcon.getInt(row[colnum-1][2],0) < 0){
				m_nullflag = true;
				return (byte[][])null;
			}
			m_nullflag = false;
			data[0] = row[colnum-1][0];
			data[1] = row[colnum-1][2];
			return data;
		} else if(callNextAhead){
			if((null == priorSQLVAR) || (m_cltcon.getInt(priorSQLVAR[colnum-1].m_sqlindblock,0) < 0)){
				m_nullflag = true;
				return (byte[][])null;
			}
			m_nullflag = false;
			data[0] = priorSQLVAR[colnum - 1].m_sqldata;
			data[1] = priorSQLVAR[colnum - 1].m_sqlindblock;
			return data;
		} else {
			if(m_first || m_norow || m_1stFetch_error){
				m_nullflag = true;
				return (byte[][])null;
			}
			if(m_cltcon.getInt(m_outsqlda.m_sqlvar[colnum-1].m_sqlindblock,0) < 0){
				m_nullflag = true;
				return (byte[][])null;
			}
			m_nullflag = false;
			data[0] = m_outsqlda.m_sqlvar[colnum - 1].m_sqldata;
			data[1] = m_outsqlda.m_sqlvar[colnum - 1].m_sqlindblock;
			return data;
		}
	}

  	boolean wasNull(){

    	if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.wasNull]");

  		return m_nullflag;
  	}

	/**
	 * Returns a column's bytes as a new array capped at maxFieldSize when that is nonzero. Varying
	 * codes skip the 2-byte length prefix, and codes 176 and 177 double it as in getString. Any
	 * other code is read as a LOB whose length is the int at offset 4 of its length block.
	 */
	byte[] getBytes(int colnum){

		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getBytes]");

		m_nullflag = false;

		if(ResultSet.TYPE_SCROLL_INSENSITIVE == type) {
			byte[][][] row;
			if(-1 != currentRowNo && currentMaxListSize >= currentRowNo){
				row = (byte[][][])list.get(currentRowNo);
			}else{
				m_nullflag = true;
				return null;
			}
			byte[] ret = null;
			boolean swt2 = false;
			switch(m_outsqlda.m_sqlvar[colnum-1].m_sqlcod){

			case 160:
			case 161:
			case 192:
			case 193:
			{
				if(0 > m_cltcon.getShort(row[colnum-1][2],0)){
					m_nullflag = true;
					return null;
				}
				short len = m_cltcon.getShort(row[colnum-1][0],0);
				if(0 != maxFieldSize && maxFieldSize < len){
					len = (short)maxFieldSize;
				}
				ret = new byte[len];
				System.arraycopy(row[colnum-1][0],2,ret,0,len);
				break;
			}

			case 164:
			case 165:
			case 196:
			case 197:
			{
				if(0 > m_cltcon.getShort(row[colnum-1][2],0)){
					m_nullflag = true;
					return null;
				}
				int len = row[colnum-1][0].length;
				if(0 != maxFieldSize && maxFieldSize < len){
					len = maxFieldSize;
				}
				ret = new byte[len];
				System.arraycopy(row[colnum-1][0],0,ret,0,len);
				break;
			}

			case 176:
			case 177:
			{
				if(0 > m_cltcon.getShort(row[colnum-1][2],0)){
					m_nullflag = true;
					return null;
				}
				short len = (short)(m_cltcon.getShort(row[colnum-1][0],0)*2);
				if(0 == maxFieldSize % 2){
					swt2 = true;
				}
				if(swt2 && 0 != maxFieldSize && maxFieldSize < len){
					len = (short)maxFieldSize;
				}else if (!swt2 && 0 != maxFieldSize-1 && maxFieldSize-1 < len ){
					len = (short)(maxFieldSize-1);
				}
				ret = new byte[len];
				System.arraycopy(row[colnum-1][0],2,ret,0,len);
				break;
			}

			case 180:
			case 181:
			{
				if(0 > m_cltcon.getShort(row[colnum-1][2],0)){
					m_nullflag = true;
					return null;
				}
				int len = row[colnum-1][0].length;
				if(0 == maxFieldSize % 2){
					swt2 = true;
				}
				if(swt2 && 0 != maxFieldSize && maxFieldSize < len){
					len = maxFieldSize;
				}else if (!swt2 && 0 != maxFieldSize-1 && maxFieldSize-1 < len ){
					len = maxFieldSize-1;
				}
				ret = new byte[len];
				System.arraycopy(row[colnum-1][0],0,ret,0,len);
				break;
			}

			default :
			{
				if(0 > m_cltcon.getInt(row[colnum-1][2],0)){
					m_nullflag = true;
					return null;
				}
				// In the cache the LOB length block sits in slot 0 and the data copy in slot 1.
				// Example: a length of 500 with maxFieldSize 100 copies 100 bytes.
				int len = m_cltcon.getInt(row[colnum-1][0],4);
				if(0 != maxFieldSize && maxFieldSize < len){
					len = maxFieldSize;
				}
				ret = new byte[len];
				System.arraycopy(row[colnum-1][1],0,ret,0,len);
				break;
			}
			}
			return ret;
		} else if(callNextAhead){
			if(null == priorSQLVAR){
				m_nullflag = true;
				return null;
			}
			byte[] ret = null;
			boolean swt2 = false;
			switch(m_outsqlda.m_sqlvar[colnum-1].m_sqlcod){

			case 160:
			case 161:
			case 192:
			case 193:
			{
				if(0 > priorSQLVAR[colnum-1].m_sqlind){
					m_nullflag = true;
					return null;
				}
				short len = m_cltcon.getShort(priorSQLVAR[colnum-1].m_sqldata,0);
				if(0 != maxFieldSize && maxFieldSize < len){
					len = (short)maxFieldSize;
				}
				ret = new byte[len];
				System.arraycopy(priorSQLVAR[colnum-1].m_sqldata,2,ret,0,len);
				break;
			}

			case 164:
			case 165:
			case 196:
			case 197:
			{
				if(0 > priorSQLVAR[colnum-1].m_sqlind){
					m_nullflag = true;
					return null;
				}
				int len = priorSQLVAR[colnum-1].m_sqldata.length;
				if(0 != maxFieldSize && maxFieldSize < len){
					len = maxFieldSize;
				}
				ret = new byte[len];
				System.arraycopy(priorSQLVAR[colnum-1].m_sqldata,0,ret,0,len);
				break;
			}

			case 176:
			case 177:
			{
				if(0 > priorSQLVAR[colnum-1].m_sqlind){
					m_nullflag = true;
					return null;
				}
				short len = (short)(m_cltcon.getShort(priorSQLVAR[colnum-1].m_sqldata,0)*2);
				if(0 == maxFieldSize % 2){
					swt2 = true;
				}
				if(swt2 && 0 != maxFieldSize && maxFieldSize < len){
					len = (short)maxFieldSize;
				}else if (!swt2 && 0 != maxFieldSize-1 && maxFieldSize-1 < len ){
					len = (short)(maxFieldSize-1);
				}
				ret = new byte[len];
				System.arraycopy(priorSQLVAR[colnum-1].m_sqldata,2,ret,0,len);
				break;
			}

			case 180:
			case 181:
			{
				if(0 > priorSQLVAR[colnum-1].m_sqlind){
					m_nullflag = true;
					return null;
				}
				int len = priorSQLVAR[colnum-1].m_sqldata.length;
				if(0 == maxFieldSize % 2){
					swt2 = true;
				}
				if(swt2 && 0 != maxFieldSize && maxFieldSize < len){
					len = maxFieldSize;
				}else if (!swt2 && 0 != maxFieldSize-1 && maxFieldSize-1 < len ){
					len = maxFieldSize-1;
				}
				ret = new byte[len];
				System.arraycopy(priorSQLVAR[colnum-1].m_sqldata,0,ret,0,len);
				break;
			}

			default :
			{
				// Outside the cache the LOB indicator m_sqllobind decides NULL, and the data comes
				// straight from m_sqldata.
				if(0 > priorSQLVAR[colnum-1].m_sqllobind){
					m_nullflag = true;
					return null;
				}
				int len = m_cltcon.getInt(priorSQLVAR[colnum - 1].m_sqldata_loblen,4);
				if(0 != maxFieldSize && maxFieldSize < len){
					len = maxFieldSize;
				}
				ret = new byte[len];
				System.arraycopy(priorSQLVAR[colnum-1].m_sqldata,0,ret,0,len);
				break;
			}
			}
			return ret;
		} else {
			if(m_first || m_norow || m_1stFetch_error){
				m_nullflag = true;
				return null;
			}
			byte[] ret = null;
			boolean swt2 = false;
			switch(m_outsqlda.m_sqlvar[colnum-1].m_sqlcod){

			case 160:
			case 161:
			case 192:
			case 193:
			{
				if(0 > m_outsqlda.m_sqlvar[colnum-1].m_sqlind){
					m_nullflag = true;
					return null;
				}
				short len = m_cltcon.getShort(m_outsqlda.m_sqlvar[colnum-1].m_sqldata,0);
				if(0 != maxFieldSize && maxFieldSize < len){
					len = (short)maxFieldSize;
				}
				ret = new byte[len];
				System.arraycopy(m_outsqlda.m_sqlvar[colnum-1].m_sqldata,2,ret,0,len);
				break;
			}

			case 164:
			case 165:
			case 196:
			case 197:
			{
				if(0 > m_outsqlda.m_sqlvar[colnum-1].m_sqlind){
					m_nullflag = true;
					return null;
				}
				int len = m_outsqlda.m_sqlvar[colnum-1].m_sqldata.length;
				if(0 != maxFieldSize && maxFieldSize < len){
					len = maxFieldSize;
				}
				ret = new byte[len];
				System.arraycopy(m_outsqlda.m_sqlvar[colnum-1].m_sqldata,0,ret,0,len);
				break;
			}

			case 176:
			case 177:
			{
				if(0 > m_outsqlda.m_sqlvar[colnum-1].m_sqlind){
					m_nullflag = true;
					return null;
				}
				short len = (short)(m_cltcon.getShort(m_outsqlda.m_sqlvar[colnum-1].m_sqldata,0)*2);
				if(0 == maxFieldSize % 2){
					swt2 = true;
				}
				if(swt2 && 0 != maxFieldSize && maxFieldSize < len){
					len = (short)maxFieldSize;
				}else if (!swt2 && 0 != maxFieldSize-1 && maxFieldSize-1 < len ){
					len = (short)(maxFieldSize-1);
				}
				ret = new byte[len];
				System.arraycopy(m_outsqlda.m_sqlvar[colnum-1].m_sqldata,2,ret,0,len);
				break;
			}

			case 180:
			case 181:
			{
				if(0 > m_outsqlda.m_sqlvar[colnum-1].m_sqlind){
					m_nullflag = true;
					return null;
				}
				int len = m_outsqlda.m_sqlvar[colnum-1].m_sqldata.length;
				if(0 == maxFieldSize % 2){
					swt2 = true;
				}
				if(swt2 && 0 != maxFieldSize && maxFieldSize < len){
					len = maxFieldSize;
				}else if (!swt2 && 0 != maxFieldSize-1 && maxFieldSize-1 < len ){
					len = maxFieldSize-1;
				}
				ret = new byte[len];
				System.arraycopy(m_outsqlda.m_sqlvar[colnum-1].m_sqldata,0,ret,0,len);
				break;
			}

			default :
			{
				if(0 > m_outsqlda.m_sqlvar[colnum-1].m_sqllobind){
					m_nullflag = true;
					return null;
				}
				int len = m_cltcon.getInt(m_outsqlda.m_sqlvar[colnum - 1].m_sqldata_loblen,4);
				if(0 != maxFieldSize && maxFieldSize < len){
					len = maxFieldSize;
				}
				ret = new byte[len];
				System.arraycopy(m_outsqlda.m_sqlvar[colnum-1].m_sqldata,0,ret,0,len);
				break;
			}
			}
			return ret;
		}
	}

	boolean getBoolean(int colnum)throws CltException{

		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getBoolean]");

		if(m_first || m_norow || m_1stFetch_error){
			m_nullflag = true;
			return false;
		}
		if(m_outsqlda.m_sqlvar[colnum-1].m_sqllobind < 0){
			m_nullflag = true;
			return false;
		}
		m_nullflag = false;
		return false;
	}

  	byte[] getBlob(int colnum){

  		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getBlob]");

  		return null;
  	}

  	/**
  	 * Returns a locator column's value as the int at the start of its data. Any commit or rollback
  	 * since creation makes it throw; the hold setting and the third counter are not consulted
  	 * here. NULL gives 0 with m_nullflag set.
  	 */
  	int getLocator(int colnum)throws CltException{

    	if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getLocator]");

    	if (m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
    			 m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt	) {

    		m_cltcon.m_operation=0;
    		m_cltcon.m_sqlmacif=null;
    		throw new CltException( "KFPJ70002-E Object not active due to termination of transaction", "R2400",
    				CLT_SQLCODE_1070002, m_cltcon.m_errtrace );
    	}

    	m_nullflag = false;

    	if(ResultSet.TYPE_SCROLL_INSENSITIVE == type) {
    		byte[][][] row;
    		if(-1 != currentRowNo && currentMaxListSize >= currentRowNo){
    			row = (byte[][][])list.get(currentRowNo);
    		}else{
    			m_nullflag = true;
    			return 0;
    		}
    		if(0 > m_cltcon.getInt(row[colnum - 1][2],0)){
    			m_nullflag = true;
    			return 0;
    		}
    		return m_cltcon.getInt(row[colnum-1][0],0);
    	} else if(callNextAhead){
    		if((null == priorSQLVAR) || (0 > priorSQLVAR[colnum - 1].m_sqllobind)){
    			m_nullflag = true;
    			return 0;
    		}
    		return m_cltcon.getInt(priorSQLVAR[colnum-1].m_sqldata,0);
    	} else {
    		if(m_first || m_norow || m_1stFetch_error){
    			m_nullflag = true;
    			return 0;
    		}
    		if(0 > m_outsqlda.m_sqlvar[colnum - 1].m_sqllobind){
    			m_nullflag = true;
    			return 0;
    		}
    		return m_cltcon.getInt(m_outsqlda.m_sqlvar[colnum-1].m_sqldata,0);
    	}

  	}

    /**
     * Settles which connection the next fetch uses, according to the XA resource's transaction
     * mode. Mode 0 requires local-transaction operation and a matching dedicated local connection,
     * then routes through it. Mode 1 forbids local operation and commits a pending local
     * transaction. Mode 2 drops the section's dedicated local section and turns XA mode off until
     * next() restores it.
     */
    private void xaConnectExchange() throws CltException {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.xaConnectExchange]");
		int mode = 0;

		switch(m_cltcon.m_txacon.m_XAResource.getTransactionMode()) {
			case 0:
				if (!operateByLocalTrn) {
					throw new CltException("KFPA11720-E Error occurred in HiRDB/client, inf1=xaConnectExchange, inf2=0",
					m_cltcon.getSqlState(CLT_SQLCODE_720,null), CLT_SQLCODE_720, m_cltcon.m_errtrace);
				} else if (null == mixedTranSCSN.m_cltcon) {
					throw new CltException("KFPA11720-E Error occurred in HiRDB/client, inf1=xaConnectExchange, inf2=0",
					m_cltcon.getSqlState(CLT_SQLCODE_720,null), CLT_SQLCODE_720, m_cltcon.m_errtrace);
				} else if(null == mixedTranSCSN.m_cltcon.dedicatedLocalCnct) {
					throw new CltException("KFPA11720-E Error occurred in HiRDB/client, inf1=xaConnectExchange, inf2=0",
					m_cltcon.getSqlState(CLT_SQLCODE_720,null), CLT_SQLCODE_720, m_cltcon.m_errtrace);
				} else if(mixedTranSCSN.m_cltcon.localCnctID != mixedTranSCSN.localCnctID) {
					throw new CltException("KFPA11720-E Error occurred in HiRDB/client, inf1=xaConnectExchange, inf2=0",
					m_cltcon.getSqlState(CLT_SQLCODE_720,null), CLT_SQLCODE_720, m_cltcon.m_errtrace);
				}
				m_cltcon.operateBylocalCnct = true;

				break;

			case 1:
				if (operateByLocalTrn) {
					throw new CltException("KFPA11720-E Error occurred in HiRDB/client, inf1=xaConnectExchange, inf2=0",
					m_cltcon.getSqlState(CLT_SQLCODE_720,null), CLT_SQLCODE_720, m_cltcon.m_errtrace);
				} else if (null != m_cltcon.dedicatedLocalCnct) {
					throw new CltException("KFPA11720-E Error occurred in HiRDB/client, inf1=xaConnectExchange, inf2=0",
					m_cltcon.getSqlState(CLT_SQLCODE_720,null), CLT_SQLCODE_720, m_cltcon.m_errtrace);
				} else if (m_cltcon.executeLocalTrn) {
					// A local transaction with status 1 is committed before the cursor works under
					// the XA branch again.
					if (1 == m_cltcon.m_p_d_clt_trnsts) {
						m_cltcon.commit();
					}
					m_cltcon.executeLocalTrn = false;
				}

				break;

			case 2:
				if (operateByLocalTrn) {
					throw new CltException("KFPA11720-E Error occurred in HiRDB/client, inf1=xaConnectExchange, inf2=0",
					m_cltcon.getSqlState(CLT_SQLCODE_720,null), CLT_SQLCODE_720, m_cltcon.m_errtrace);
				} else if (null != m_cltsec.dedicatedLocalSctn) {

					m_cltsec.dedicatedLocalSctn = null;
					m_cltsec.localCnctID = 0;
				}
				// The XA flag is saved in bk_xa_mode; next() restores it on every exit and before
				// each retry.
				bk_xa_mode = m_cltcon.m_xa_mode;
				m_cltcon.m_xa_mode = false;
				m_cltcon.executeLocalTrn = true;

				break;
			default:
				break;
		}
		return;
    }

    /**
     * Records a new fetch size for next() to apply. A nonzero size is ignored when any column
     * forces single-row fetching under the same rules the constructor uses. Example: a code 146
     * column on server type 2 makes this return without recording. Setting the same size again
     * does not raise the flag.
     */
    void setFetchSize(int chgFetchSize)throws CltException{

    	if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.setFetchSize]");

		synchronized ( m_cltcon ) {
			if ( m_cltcon.isClosed ){
				throw new CltException( "KFPJ20006-E Connection closed", "R2400", -1020006 );
			}

		if(0!=chgFetchSize){
			for(int i=0;i<m_outsqlda.m_sqld;i++){
				CltSQLVAR sqlvar = m_outsqlda.m_sqlvar[i];

				if(sqlvar.m_sqlcod == 146 ||
				sqlvar.m_sqlcod == 147 ||
				sqlvar.m_sqlcod == 152 ||
				sqlvar.m_sqlcod == 153 ){

					if(m_cltcon.m_cltenv.m_srvtype == 2){
						return;
					}
					if(!m_cltcon.m_LocatorAccess){
						return;
					}
				}else if((sqlvar.m_sqlcod == 144 ||
				sqlvar.m_sqlcod == 145 )){
					if((!m_cltcon.m_LocatorAccess || sqlvar.m_sqlloblen<=m_cltcon.m_locatorsize)
							&& sqlvar.m_sqlloblen>MAX_LEN_ARRY_BINARY
							&& m_cltcon.m_cltenv.m_binaryblkf != PDBINARYBLKF_YES){
						return;
					}
				}
			}
		}
		if(chgFetchSize!=this.chgFetchSize){
			this.chgFetchSize = chgFetchSize;
			setFetchSizeFlg=true;
		}
		}
    }

    /**
     * Throws KFPJ70002-E if the transaction this result set belongs to has ended; otherwise it
     * does nothing.
     */
    void isClosed() throws CltException
    {
    	if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.isClosed]");

    	if (m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
    			(m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt && !m_withhold)||
    			 m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40	) {

    		m_cltcon.m_operation=0;
    		m_cltcon.m_sqlmacif=null;
    		throw new CltException( "KFPJ70002-E Object not active due to termination of transaction", "R2400",
    				CLT_SQLCODE_1070002, m_cltcon.m_errtrace );
    	}
    }

    /**
     * While a look-ahead is pending, the warnings of the row the caller still stands on are
     * returned, not those gathered by the look-ahead.
     */
    SQLWarning getWarnings(){
    	if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getWarnings]");
		if(callNextAhead){
			return priorSQLWrn;
		}
    	return sqlWarning;
    }

	/**
	 * Clears only the chain that getWarnings would return now.
	 */
	void clearWarnings(){
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.clearWarnings]");
		if(callNextAhead){
			priorSQLWrn = null;
		}else{
			sqlWarning = null;
		}
	}

	/**
	 * Builds the name-to-index table from the last column down to the first, so duplicate names
	 * end up mapped to their first column. Example: columns A, B, A give A to 1 and B to 2. Names
	 * that fail to decode are left out.
	 */
	private void createColumnHashTable(){
			m_columns = new Hashtable();

		for(int i=m_outsqlda.m_sqld;i>=1;i--){
			CltSQLVAR sqlvar = m_outsqlda.m_sqlvar[i-1];
			try{
				String str1st = JdbString.getString(sqlvar.m_sqlnamec,0,1,charsetCode,charsetName);

				String str;
				if(str1st.indexOf(' ')==0){
					str = JdbString.getString(sqlvar.m_sqlnamec,2,sqlvar.m_sqlnamel-2,charsetCode,charsetName);
				}else{
					str = JdbString.getString(sqlvar.m_sqlnamec,0,sqlvar.m_sqlnamel,charsetCode,charsetName);
				}

				m_columns.put(str.toUpperCase(),new Integer(i));
			}catch(UnsupportedEncodingException e){
			}catch(NullPointerException e){
			}
		}
	}

    /**
     * Sends the open request for this section with the input SQLDA, decodes the reply and collects
     * warnings. After success the input SQLDA is released, so later fetches send m_insqlda as
     * null.
     */
    void open()throws CltException{
        	if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.open]");

        	synchronized ( m_cltcon ) {
        		if ( m_cltcon.isClosed ){
        			throw new CltException( "KFPJ20006-E Connection closed", "R2400", -1020006 );
        		}

        		// 4: open
        		int operation = 4;
        		m_cltcon.m_operation = operation;
        		m_cltcon.m_sqlmacif = null;

        	if(m_cltcon.m_sqltrc!=null){
        		m_cltcon.m_start_time=new Date();
        		if(m_cltcon.m_cltenv.m_sqlexctime == 89)m_cltcon.m_start_nanotime=System.nanoTime();
        		m_cltcon.m_secno = m_section_no;
        	}
        	if (m_cltcon.m_sql_count == 999999) {
        		m_cltcon.m_sql_count = 1;
        	} else {
        		m_cltcon.m_sql_count ++ ;
        	}
        	m_cltcon.ClearErrtrc();

        	m_cltcon.real_send_len = m_cltcon.m_cltgetsend.getSendSizeSQL(operation,null,m_insqlda,null,m_cltsec);
        	m_cltcon.real_recv_len = m_cltcon.m_cltgetrecv.getRecvSizeSQL(operation,null,null,m_cltsec);
        	int insize = m_cltcon.m_cltrpcpr.setPrmSQL(operation,m_cltsec,null,m_insqlda,null,m_first);

        	// The query timeout covers only the RPC; the original wait time comes back right after
        	// it.
        	if(0 != m_cltsec.QueryTimeout){
        		bk_cwaittime = m_cltcon.m_cltenv.m_cwaittime;
        		m_cltcon.m_cltenv.m_cwaittime = m_cltsec.QueryTimeout;
        	}
        	if( m_cltcon.m_cltenv.m_srvtype != 2){
        		rc = m_cltcon.m_cltrpc.rpcCall(insize,m_cltcon.real_recv_len);
        	}else{
        		rc=0;
        		if(!((CltRDControl) m_cltcon.m_cltrpc).rpcRDSql(insize,m_cltcon.real_recv_len,operation,m_outsqlda, m_cltsec)){
        			rc=-1;
        		}
        	}
        	if(bk_cwaittime!=-1){
        		m_cltcon.m_cltenv.m_cwaittime = bk_cwaittime;
        		bk_cwaittime = -1;
        	}

        	// A -735 reply makes the connection reconnect; the error is then thrown either way.
        	if(rc != 0){
        		if(m_cltcon.m_sqlcode == -735){
        			m_cltcon.reConnect();
        		}
        		if(m_cltcon.m_sqltrc!=null){
        			m_cltcon.m_end_time=new Date();
        			m_cltcon.m_sqltrc.put(m_sqlana,m_insqlda,null);
        		}
        			throw new CltException(m_cltcon.m_sqlerrmc,m_cltcon.m_sqlstate,m_cltcon.m_sqlcode, m_cltcon.m_errtrace);
        	}
        	rc = m_cltcon.m_cltsqlana.analyzeSQL(operation,m_insqlda,m_outsqlda,m_cltsec,null);
        	if(m_cltcon.m_sqltrc!=null){
        		m_cltcon.m_end_time=new Date();
        		if(m_cltcon.m_cltenv.m_sqlexctime == 89)m_cltcon.m_end_nanotime=System.nanoTime();
        		m_cltcon.m_sqltrc.put(m_cltcon.m_cltsqlana,m_insqlda,m_outsqlda);
        	}

        	if(null != m_cltcon.m_sqlwarning){
        		if(null == sqlWarning){
        			sqlWarning = m_cltcon.m_sqlwarning;
        		}else{
        			sqlWarning.setNextWarning(m_cltcon.m_sqlwarning);
        		}
        		m_cltcon.m_sqlwarning = null;
        	}
        	if(rc!=0) throw new CltException(m_cltcon.m_sqlerrmc,m_cltcon.m_sqlstate,m_cltcon.m_sqlcode, m_cltcon.m_errtrace);

        	m_open = true;
        	m_insqlda = null;
        	}
        }

	/**
	 * Same as getTimeStamp(int), but decodes with the caller's Calendar instead of the reused
	 * default one.
	 */
	long[] getTimeStamp(int colnum, Calendar calendar){

		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getTimeStamp(2)]");

		if(ResultSet.TYPE_SCROLL_INSENSITIVE == type) {
			byte[][][] row;
			if(-1 != currentRowNo && currentMaxListSize >= currentRowNo){
				row = (byte[][][])list.get(currentRowNo);
			}else{
				m_nullflag = true;
				return null;
			}
			if(m_cltcon.getShort(row[colnum - 1][2],0) < 0){
				m_nullflag = true;
				return null;
			}
			m_nullflag = false;
			m_ts = new long[2];
			m_cltcon.getTimestamp(row[colnum-1][0],0,m_ts,calendar);
			return m_ts;
		} else if(callNextAhead){
			if((null == priorSQLVAR) || (priorSQLVAR[colnum - 1].m_sqlind < 0)){
				m_nullflag = true;
				return null;
			}
			m_nullflag = false;
			m_ts = new long[2];
			m_cltcon.getTimestamp(priorSQLVAR[colnum-1].m_sqldata,0,m_ts,calendar);
			return m_ts;
		} else {
			if(m_first || m_norow || m_1stFetch_error){
				m_nullflag = true;
				return null;
			}
			if(m_outsqlda.m_sqlvar[colnum - 1].m_sqlind < 0){
				m_nullflag = true;
				return null;
			}
			m_nullflag = false;
			m_ts = new long[2];

			m_cltcon.getTimestamp(m_outsqlda.m_sqlvar[colnum-1].m_sqldata,0,m_ts,calendar);
			return m_ts;
		}
	}

    /**
     * LOB codes 144 to 147 report m_sqlloblen as the data length; all other codes report m_sqllen.
     */
    int getOutVarDataLen(int index){
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSet.getOutVarDatalen]");

		switch(m_outsqlda.m_sqlvar[index-1].m_sqlcod){
		case 144:
		case 145:
		case 146:
		case 147:
			return m_outsqlda.m_sqlvar[index-1].m_sqlloblen;
		default:
			return m_outsqlda.m_sqlvar[index-1].m_sqllen;
		}
	}
}
