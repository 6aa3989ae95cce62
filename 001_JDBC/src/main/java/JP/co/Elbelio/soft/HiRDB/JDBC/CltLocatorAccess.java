/*
 * Reads a binary or BLOB column value through a server-side locator. The constructor takes the
 * locator, the type code and settings from a result set column, asks the server once for the
 * value's length and caches it. getBytes, length and position each build input and output SQLDAs
 * with a fixed SQL text and section number for the column's type code, send them over the shared
 * connection, analyze the reply and decode the result; free releases the locator. Each method
 * holds the connection's monitor and rejects a closed connection, and compares commit and rollback
 * counters captured at construction, so the locator only works inside the transaction that
 * produced it. Shared connection state (SQL counter, trace timing, request flags, wait time) is
 * changed per call, and the wait time and descriptors are restored or closed in finally blocks.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.sql.SQLWarning;

class CltLocatorAccess
{
	/**
	 * Error code thrown when the column's type code matches none of the cases in a method's
	 * switch.
	 */
	private static final int CLT_SQLCODE_720 = -720;
	
	/**
	 * Error code thrown when the locator is used after the transaction that created it has ended.
	 */
	static final int CLT_SQLCODE_1070002 = -1070002;

	/**
	 * Extra bytes added to each LOB data buffer beyond its payload; position writes the pattern
	 * length at offset 4 of this space and the pattern from offset 8.
	 */
	static final int LOB_LEN_SIZE = 8;
	/**
	 * Byte size of every four-byte integer parameter or result, written with putInt and read with
	 * getInt.
	 */
	static final int LOB_LEN = 4;

	/**
	 * Locator handle read from the result set column; every request sends it as an input
	 * parameter.
	 */
	int m_locator;
	/**
	 * Value length in bytes, fetched by the constructor through length() and then used by getBytes
	 * to clamp the requested range.
	 */
	long m_datalen;
	/**
	 * One-based column number; the constructor reads the type code from index m_varnum-1 of the
	 * result set's output SQLDA.
	 */
	int m_varnum;
	int in_leng;
	/**
	 * Section number picked per operation, copied into m_cltsec and, when tracing, into the
	 * connection's section field.
	 */
	int m_locator_section_no;
	String m_sql;

	JdbTrace m_PublicTrace;
	PrdbStatement m_statement;
	CltConnect   m_cltcon;
	CltSection   m_cltsec;
	CltSqlAnalyze m_cltana;
	CltResultSet   m_cltres;
	/**
	 * Descriptors created fresh by each request and closed and nulled in its finally block, so
	 * none outlives a call.
	 */
	CltSQLDA m_insqlda;
	CltSQLDA m_outsqlda;

	boolean m_nullflag;
	byte[] divbuf;
	/**
	 * Chunk size for getBytes; zero means the whole range is fetched in one request.
	 */
	int m_BinaryAccessSize;
	String msg;

	/**
	 * Still false while the constructor runs length(), so that first call queries the server; once
	 * set, length() returns m_datalen directly.
	 */
	boolean m_datalen_flg;
	int m_beforelen;
	/**
	 * Limit copied from the result set; a nonzero value caps the size of the array getBytes
	 * returns.
	 */
	int m_maxfieldsize;

	/**
	 * Connection counters captured at construction; if either changes later, the transaction has
	 * ended and the locator is treated as inactive.
	 */
	long m_trn_cmmt_cnt;
	long m_trn_roll_cnt;

	/**
	 * Saved connection wait time while a query timeout overrides it; -1 means nothing is saved and
	 * the finally blocks leave the wait time alone.
	 */
	int bk_cwaittime = -1;
	/**
	 * Warnings moved off the connection after each analyzed reply and chained here in arrival
	 * order.
	 */
	private SQLWarning sqlWarning;
	/**
	 * Column type code that selects the SQL text, parameter type and section number in every
	 * method.
	 */
	private short m_sqlcod;

	/**
	 * Fields must be filled in this order: m_cltcon, m_cltsec, m_locator and m_sqlcod are all used
	 * by length(). m_datalen_flg must still be false when length() runs, so the length is actually
	 * queried before the flag is set.
	 */
	CltLocatorAccess(PrdbResultSet rs, int varnum, JdbTrace trace) throws CltException
	{
		if( JdbRas.m_MethodTrace ) JdbRas.methodTrace("[CltLocatorAccess.CltLocatorAccess]");
		m_PublicTrace = trace;
		m_statement = rs.m_Statement;
		m_cltres = rs.m_CltRes;
		m_cltcon = m_cltres.m_cltcon;
		// A separate section keeps the locator requests' section number apart from the result
		// set's own section, while still taking over its query timeout.
		m_cltsec = new CltSection();
		m_cltsec.QueryTimeout = m_cltres.m_cltsec.QueryTimeout;

		m_varnum = varnum;
		m_cltana = m_cltcon.m_cltsqlana;
		
		m_locator = m_cltres.getLocator( m_varnum );
		m_maxfieldsize = rs.m_MaxFieldSize;
		m_BinaryAccessSize = m_statement.m_Con.m_BinaryAccessSize;
		m_trn_cmmt_cnt = m_cltcon.m_trn_cmmt_cnt;
		m_trn_roll_cnt = m_cltcon.m_trn_roll_cnt;
		
		m_sqlcod = m_cltres.m_outsqlda.m_sqlvar[m_varnum-1].m_sqlcod;
		m_datalen = length();
		m_datalen_flg = true;
	}

	/**
	 * Returns up to datalen bytes starting at the one-based position pos, clamped to the value's
	 * length and truncated to m_maxfieldsize. It sends SUBSTR requests over the locator, either
	 * one request or one per chunk of m_BinaryAccessSize bytes, and copies each reply into a
	 * single buffer sized for the whole range.
	 */
	byte[] getBytes(long pos, int datalen) throws CltException
	{
		if( JdbRas.m_MethodTrace ) JdbRas.methodTrace("[CltLocatorAccess.getBytes]");
		synchronized( m_cltcon )
		{
			if( m_cltcon.isClosed ){
				throw new CltException(
						"KFPJ20006-E Connection closed" ,
						"R2400" ,
						-1020006 );
			}
			// Any commit or rollback since construction changes these counters, so the request is
			// refused before anything is sent.
			if( m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
					m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt )
			{
				throw new CltException(
						"KFPJ70002-E Object not active due to termination of transaction" ,
						"R2400" ,
						CLT_SQLCODE_1070002,
						m_cltcon.m_errtrace );
			}

			try
			{
				int get_leng = 0;
				int cur_pos = 0;
				int i;
				int get_len = datalen;
				byte[] dat_buf;
				int get_pos = 0;
				int copy_pos = 0;
				int operation;
				int sqlcod;
				int sql_type;
				boolean div_flg = false;

				// An empty value, a zero length or a start beyond the end returns an empty array
				// before any descriptor is built or connection state is changed.
				if( m_datalen == 0 ||
						pos > m_datalen ||
						datalen == 0 ){
					return new byte[0];
				}

				operation = 46;
				m_cltcon.m_operation = operation;

				sqlcod = m_sqlcod;
				// Codes 144 and 146 are rewritten to 145 and 147 and fall through, so the output
				// variable carries the latter code while the locator input uses 154 or 158. Any
				// other code fails with -720 before anything is sent.
				switch( sqlcod )
				{
				case 144:
					sqlcod = 145;
				case 145:
					sql_type = 154;
					m_sql = "SET?=SUBSTR(? AS BINARY(2147483647),?,?)";
					m_locator_section_no = 4092;
					break;
				case 146:
					sqlcod = 147;
				case 147:
					sql_type = 158;
					m_sql = "SET?=SUBSTR(? AS BLOB(2147483647),?,?)";
					m_locator_section_no = 4091;
					break;
				default:
					m_cltcon.m_sqlmacif = null;
					msg = "KFPA11720-E Error occurred in HiRDB/client, inf1=getBytes, inf2=0";
					throw new CltException( msg,
							m_cltcon.getSqlState( CLT_SQLCODE_720, null ), CLT_SQLCODE_720,m_cltcon.m_errtrace);
				}

				m_cltsec.m_section_no = m_locator_section_no;
				m_cltcon.m_fDaless = false;
				m_cltcon.m_fRecvSqlda = true;
				m_cltcon.m_fSendSqlda = true;
				m_cltcon.m_non_blk_flg = true;
				// The three inputs fill the placeholders after the output one in order: locator,
				// start position, length.
				m_insqlda = new CltSQLDA((short) 3,m_cltcon);
				m_outsqlda = new CltSQLDA((short)1,m_cltcon);
				m_insqlda.allocVar((short) 3);
				m_outsqlda.allocVar((short) 1);
				m_insqlda.m_sqln = 3;       /* プレースホルダ数 */
				m_insqlda.m_sqld = 3;       /* 入力パラメータの数 */
				m_insqlda.m_sqlvar[0].m_sqlcod = (short) sql_type;
				m_insqlda.m_sqlvar[0].m_sqlxdim = 1;
				m_insqlda.m_sqlvar[0].m_sqllen = LOB_LEN;
				m_insqlda.m_sqlvar[0].m_sqldata = new byte[LOB_LEN];
				m_cltcon.putInt( m_locator,m_insqlda.m_sqlvar[0].m_sqldata,  0);

				// Position parameter; its value is written inside the loop because chunked reads
				// move it forward.
				m_insqlda.m_sqlvar[1].m_sqlcod = 240;
				m_insqlda.m_sqlvar[1].m_sqlxdim = 1;
				m_insqlda.m_sqlvar[1].m_sqllen = LOB_LEN;
				m_insqlda.m_sqlvar[1].m_sqldata = new byte[LOB_LEN];
				m_insqlda.m_sqlvar[1].m_sqlind = 0;

				// Clamping example: with m_datalen 100, pos 95 and datalen 20, the first test
				// keeps 20 and the second cuts it to 100 - 94 = 6 bytes.
				if( get_len > m_datalen)
					get_len = (int)m_datalen;

				if( m_datalen - (pos-1) < get_len)
					get_len = (int)(m_datalen - (pos-1));

				// Sized to the whole clamped range before chunking shrinks get_len, so every chunk
				// copies into this one array.
				dat_buf = new byte[get_len];
				// Chunk example: get_len 10 and m_BinaryAccessSize 4 give cur_pos 3 requests of 4,
				// 4 and finally 10 % 4 = 2 bytes; get_len 8 leaves remainder 0, so both requests
				// ask for 4. A size of zero, or one at least get_len, means one request.
				if( m_BinaryAccessSize == 0 )
				{
					// The output buffer has LOB_LEN_SIZE spare bytes beyond the requested length
					// and is reused by every chunk.
					m_outsqlda.m_sqlvar[0].m_sqldata = new byte[get_len+LOB_LEN_SIZE];
					m_outsqlda.m_sqlvar[0].m_sqlloblen = get_len;
				}else if( m_BinaryAccessSize < get_len ){
					// Read in chunks of m_BinaryAccessSize bytes
					cur_pos = (get_len-1)/m_BinaryAccessSize+1;
					div_flg = true;
					get_leng = get_len%m_BinaryAccessSize;
					get_len = m_BinaryAccessSize;
					m_outsqlda.m_sqlvar[0].m_sqldata = new byte[get_len+LOB_LEN_SIZE];
					m_outsqlda.m_sqlvar[0].m_sqlloblen = get_len;
				}else{
					div_flg = false;
					m_outsqlda.m_sqlvar[0].m_sqldata = new byte[get_len+LOB_LEN_SIZE];
					m_outsqlda.m_sqlvar[0].m_sqlloblen = get_len;
				}
				
				m_insqlda.m_sqlvar[2].m_sqlcod = 240;
				m_insqlda.m_sqlvar[2].m_sqlxdim = 1;
				m_insqlda.m_sqlvar[2].m_sqllen = LOB_LEN;
				m_insqlda.m_sqlvar[2].m_sqldata = new byte[LOB_LEN];
				m_insqlda.m_sqlvar[2].m_sqlind = 0;
				// Holds the full length or the chunk size; only the last chunk may overwrite it
				// with the remainder.
				m_cltcon.putInt( get_len,m_insqlda.m_sqlvar[2].m_sqldata, 0 );

				m_outsqlda.m_sqln = 1;
				m_outsqlda.m_sqld = 1;
				m_outsqlda.m_sqlvar[0].m_sqlcod = (short) sqlcod;
				m_outsqlda.m_sqlvar[0].m_sqlxdim = 1;
				// Eight-byte area from which the length actually returned is read at offset 4
				// after each reply.
				m_outsqlda.m_sqlvar[0].m_sqldata_loblen = new byte[8];
				m_outsqlda.m_sqlvar[0].m_sqllobind = 0;
				// get_pos advances by the length each reply actually delivered, so the next chunk
				// starts where the previous one ended.
				get_pos = (int)pos;
				// cur_pos stays 0 without chunking, which makes the loop run once.
				for( i = 0; i < (cur_pos ==0 ? 1:cur_pos); i++ )
				{
					if( div_flg == false )
						m_cltcon.putInt( (int)pos,m_insqlda.m_sqlvar[1].m_sqldata,  0 );
					else
					{
						m_cltcon.putInt( get_pos,m_insqlda.m_sqlvar[1].m_sqldata, 0 );
						// Only the final chunk shrinks its length, and only when the range is not
						// an exact multiple of the chunk size.
						if( i == (cur_pos-1) && get_leng != 0 )
							m_cltcon.putInt( get_leng,m_insqlda.m_sqlvar[2].m_sqldata, 0 );
					}

					// The connection-wide statement counter wraps from 999999 back to 1.
					if( m_cltcon.m_sql_count == 999999 )
						m_cltcon.m_sql_count = 1;
					else
						m_cltcon.m_sql_count = m_cltcon.m_sql_count + 1;
					m_cltcon.ClearErrtrc();
					m_cltcon.m_sqlmacif = null;
					
					if( m_cltcon.m_sqltrc != null )
					{
						// Start times are taken only when an SQL trace exists; the nanosecond
						// clock is read as well when the environment's timing setting is 89.
						m_cltcon.m_start_time = new java.util.Date();
						if( m_cltcon.m_cltenv.m_sqlexctime == 89 ){
							m_cltcon.m_start_nanotime = System.nanoTime();
						}
						m_cltcon.m_secno = m_locator_section_no;
					}
					// Saving only while bk_cwaittime is -1 stops later chunk iterations from
					// saving the already overridden timeout as the original.
					if( 0 != m_cltsec.QueryTimeout ){
						// keep the original wait time so the finally block restores it
						if( bk_cwaittime == -1 )
							bk_cwaittime = m_cltcon.m_cltenv.m_cwaittime;
						m_cltcon.m_cltenv.m_cwaittime = m_cltsec.QueryTimeout ;
					}
					// Send and receive sizes are computed from the filled descriptors before
					// setPrmSQL builds the request, whose length comes back as in_leng.
					m_cltcon.real_send_len = m_cltcon.m_cltgetsend.getSendSizeSQL( operation , 
							m_sql , 
							m_insqlda , 
							m_outsqlda ,
							m_cltsec );
					m_cltcon.real_recv_len = m_cltcon.m_cltgetrecv.getRecvSizeSQL( operation , 
							m_insqlda , 
							m_outsqlda ,
							m_cltsec );
					// 電文編集
					in_leng = m_cltcon.m_cltrpcpr.setPrmSQL (
							operation, m_cltsec, m_sql, m_insqlda, m_outsqlda,true);

					// RPC機能
					int ret;
					// Server type 2 goes through rpcRDSql on the same RPC object, and its false
					// result becomes the same nonzero failure code rpcCall returns.
					if( m_cltcon.m_cltenv.m_srvtype != 2 )
					{
						ret = m_cltcon.m_cltrpc.rpcCall (in_leng, m_cltcon.real_recv_len);
					}else{
						ret = 0;
						if( ! ((CltRDControl)m_cltcon.m_cltrpc).rpcRDSql( in_leng, m_cltcon.real_recv_len, operation, m_outsqlda, m_cltsec ) )
								ret = -1;
					}
					if (ret != 0)
					{
						// On SQL code -735 the connection is re-established first; then the same
						// trace entry and exception follow as for any other failure.
						if (m_cltcon.m_sqlcode == -735)
						{
							m_cltcon.reConnect();
							if (m_cltcon.m_sqltrc != null)
							{
								m_cltcon.m_end_time = new java.util.Date();
								if( m_cltcon.m_cltenv.m_sqlexctime == 89 ){
						            m_cltcon.m_end_nanotime = System.nanoTime();
						        }
								m_cltcon.m_sql = m_sql;
								m_cltcon.m_sqltrc.put (
										m_cltcon.m_cltsqlana, m_insqlda,null);
							}
							m_cltcon.m_sqlmacif = null;
							throw new CltException(m_cltcon.m_sqlerrmc,
									m_cltcon.m_sqlstate, m_cltcon.m_sqlcode,
									m_cltcon.m_errtrace);
						}
						if (m_cltcon.m_sqltrc != null)
						{
							m_cltcon.m_end_time = new java.util.Date();
							if( m_cltcon.m_cltenv.m_sqlexctime == 89 ){
					            m_cltcon.m_end_nanotime = System.nanoTime();
					        }
							m_cltcon.m_sql = m_sql;
							m_cltcon.m_sqltrc.put (
									m_cltcon.m_cltsqlana, m_insqlda,null);
						}
						m_cltcon.m_sqlmacif = null;
						throw new CltException(m_cltcon.m_sqlerrmc,
								m_cltcon.m_sqlstate, m_cltcon.m_sqlcode,
								m_cltcon.m_errtrace);
					}

					// analyzeSQL decodes the reply into m_outsqlda; warnings left on the
					// connection are moved here so the next request starts without them.
					ret = m_cltana.analyzeSQL( operation,m_insqlda,m_outsqlda,m_cltsec , null);
					if(null != m_cltcon.m_sqlwarning){
						if(null == sqlWarning){
							sqlWarning = m_cltcon.m_sqlwarning;
						}else{
							sqlWarning.setNextWarning(m_cltcon.m_sqlwarning);
						}
						m_cltcon.m_sqlwarning = null;
					}
					if( m_cltcon.m_sqltrc != null )
					{
						m_cltcon.m_end_time = new java.util.Date();
						if( m_cltcon.m_cltenv.m_sqlexctime == 89 ){
				            m_cltcon.m_end_nanotime = System.nanoTime();
				        }
						m_cltcon.m_sql = m_sql;
						m_cltcon.m_sqltrc.put( m_cltcon.m_cltsqlana , m_insqlda , m_outsqlda );
					}
					if( ret != 0 ){
						throw new CltException(
								m_cltcon.m_sqlerrmc,
								m_cltcon.m_sqlstate ,
								m_cltcon.m_sqlcode ,
								m_cltcon.m_errtrace,
								m_cltcon );
					}else{
						// A negative LOB indicator returns dat_buf as filled so far without
						// reading a length; on the first chunk that is an all-zero array of the
						// clamped size.
						if( m_outsqlda.m_sqlvar[0].m_sqllobind < 0)
							return dat_buf;
					}

					// Only the length the server reports is copied, which can be less than
					// requested.
					m_beforelen = m_cltcon.getInt( m_outsqlda.m_sqlvar[0].m_sqldata_loblen, 4 );

					if( div_flg == false ){
						System.arraycopy( m_outsqlda.m_sqlvar[0].m_sqldata, 0, dat_buf, 0, m_beforelen );
					}else{
						System.arraycopy( m_outsqlda.m_sqlvar[0].m_sqldata, 0, dat_buf, copy_pos, m_beforelen );
						copy_pos += m_beforelen;
						get_pos += m_beforelen;
					}
				} // End For

				// get_len was shrunk for chunking, so the full length is taken again from the
				// buffer.
				get_len = dat_buf.length;
				
				// Truncation example: m_maxfieldsize 5 and a 10-byte result give the first 5
				// bytes; zero disables the cap.
				if( 0 != m_maxfieldsize && m_maxfieldsize < get_len ){
					byte[] buf = new byte[m_maxfieldsize];
					System.arraycopy( dat_buf, 0, buf, 0, m_maxfieldsize );
					dat_buf = buf;
				}
				
				return dat_buf;
			}
			finally
			{
				// Runs after success and after every exception thrown inside the try, restoring
				// the shared wait time and closing both descriptors.
				if( bk_cwaittime != -1 ){
					m_cltcon.m_cltenv.m_cwaittime = bk_cwaittime;
					bk_cwaittime = -1;
				}

				if( m_insqlda != null){
					m_insqlda.close();
					m_insqlda = null;
				}
				if( m_outsqlda != null){
					m_outsqlda.close();
					m_outsqlda = null;
				}
			}
		}
	}

	/**
	 * Returns the value's length in bytes. After construction, m_datalen_flg is true and the
	 * cached m_datalen comes back with no request; only the constructor's own call sends a LENGTH
	 * query. The connection and transaction checks run first, so a cached length is also refused
	 * once the transaction has ended.
	 */
	long length() throws CltException
	{
		if( JdbRas.m_MethodTrace ) JdbRas.methodTrace("[CltLocatorAccess.length]");
		synchronized( m_cltcon )
		{
			if( m_cltcon.isClosed ){
				throw new CltException(
						"KFPJ20006-E Connection closed" ,
						"R2400" ,
						-1020006 );
			}
			if( m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
					m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt )
			{
				throw new CltException(
						"KFPJ70002-E Object not active due to termination of transaction" ,
						"R2400" ,
						CLT_SQLCODE_1070002,
						m_cltcon.m_errtrace );
			}

			try{
				int operation;
				int sqlcod;
				int sql_type;

				if( m_datalen_flg ) return m_datalen;

				operation = 46;
				m_cltcon.m_operation = operation;

				sqlcod = m_sqlcod;
				// Unlike getBytes, the type codes are not rewritten, because only the locator's
				// input type is sent.
				switch( sqlcod )
				{
				case 144:
				case 145:
					sql_type = 154;
					m_sql = "SET?=LENGTH(? AS BINARY(2147483647))";
					m_locator_section_no = 4090;
					break;
				case 146:
				case 147:
					sql_type = 158;
					m_sql = "SET?=LENGTH(? AS BLOB(2147483647))";
					m_locator_section_no = 4089;
					break;
				default:
					m_cltcon.m_sqlmacif = null;
					msg = "KFPA11720-E Error occurred in HiRDB/client, inf1=length, inf2=0";
					throw new CltException( msg,
							m_cltcon.getSqlState( CLT_SQLCODE_720, null ), CLT_SQLCODE_720,m_cltcon.m_errtrace);
				}

				m_cltsec.m_section_no = m_locator_section_no;
				m_cltcon.m_fDaless = false;
				m_cltcon.m_fRecvSqlda = true;
				m_cltcon.m_fSendSqlda = true;
				m_cltcon.m_non_blk_flg = true;
				m_insqlda = new CltSQLDA((short) 1,m_cltcon);
				m_outsqlda = new CltSQLDA((short)1,m_cltcon);
				m_insqlda.allocVar((short) 1);
				m_outsqlda.allocVar((short) 1);
				m_insqlda.m_sqln = 1;       /* プレースホルダ数 */
				m_insqlda.m_sqld = 1;       /* 入力パラメータの数 */
				m_insqlda.m_sqlvar[0].m_sqlcod = (short) sql_type;
				m_insqlda.m_sqlvar[0].m_sqlxdim = 1;
				m_insqlda.m_sqlvar[0].m_sqllen = LOB_LEN;
				m_insqlda.m_sqlvar[0].m_sqldata = new byte[LOB_LEN];
				m_cltcon.putInt( m_locator,m_insqlda.m_sqlvar[0].m_sqldata,  0);

				m_outsqlda.m_sqln = 1;
				m_outsqlda.m_sqld = 1;
				// The result is one four-byte integer, read back with getInt at offset 0.
				m_outsqlda.m_sqlvar[0].m_sqlcod = 241;
				m_outsqlda.m_sqlvar[0].m_sqlxdim = 1;
				m_outsqlda.m_sqlvar[0].m_sqllen = LOB_LEN;
				m_outsqlda.m_sqlvar[0].m_sqldata = new byte[LOB_LEN];
				m_outsqlda.m_sqlvar[0].m_sqlind = 0;

				if( m_cltcon.m_sql_count == 999999 )
					m_cltcon.m_sql_count = 1;
				else
					m_cltcon.m_sql_count = m_cltcon.m_sql_count + 1;
				m_cltcon.ClearErrtrc();
				m_cltcon.m_sqlmacif = null;

				if( m_cltcon.m_sqltrc != null )
				{
					m_cltcon.m_start_time = new java.util.Date();
					if( m_cltcon.m_cltenv.m_sqlexctime == 89 ){
						m_cltcon.m_start_nanotime = System.nanoTime();
					}
					m_cltcon.m_secno = m_locator_section_no;
				}

				// Unlike getBytes, the wait time is saved without checking bk_cwaittime, since
				// this method sends a single request.
				if( 0 != m_cltsec.QueryTimeout ){
					bk_cwaittime = m_cltcon.m_cltenv.m_cwaittime;
					m_cltcon.m_cltenv.m_cwaittime = m_cltsec.QueryTimeout ;
				}
				m_cltcon.real_send_len = m_cltcon.m_cltgetsend.getSendSizeSQL( operation , 
						m_sql , 
						m_insqlda , 
						m_outsqlda ,
						m_cltsec );
				m_cltcon.real_recv_len = m_cltcon.m_cltgetrecv.getRecvSizeSQL( operation , 
						m_insqlda , 
						m_outsqlda ,
						m_cltsec );
				// 電文編集
				in_leng = m_cltcon.m_cltrpcpr.setPrmSQL (
						operation, m_cltsec, m_sql, m_insqlda, m_outsqlda,true);
				// RPC機能
				int ret;
				if( m_cltcon.m_cltenv.m_srvtype != 2 )
				{
					ret = m_cltcon.m_cltrpc.rpcCall (in_leng, m_cltcon.real_recv_len);
				}else{
					ret = 0;
					if( ! ((CltRDControl)m_cltcon.m_cltrpc).rpcRDSql( in_leng, m_cltcon.real_recv_len, operation, m_outsqlda, m_cltsec ) )
							ret = -1;
				}
				if (ret != 0)
				{
					if (m_cltcon.m_sqlcode == -735)
					{
						m_cltcon.reConnect();
						if (m_cltcon.m_sqltrc != null)
						{
							m_cltcon.m_end_time = new java.util.Date();
							if( m_cltcon.m_cltenv.m_sqlexctime == 89 ){
					            m_cltcon.m_end_nanotime = System.nanoTime();
					        }
							m_cltcon.m_sql = m_sql;
							m_cltcon.m_sqltrc.put(
									m_cltcon.m_cltsqlana, m_insqlda,null);
						}
						m_cltcon.m_sqlmacif = null;
						throw new CltException(m_cltcon.m_sqlerrmc,
								m_cltcon.m_sqlstate, m_cltcon.m_sqlcode,
								m_cltcon.m_errtrace);
					}

					if (m_cltcon.m_sqltrc != null)
					{
						m_cltcon.m_end_time = new java.util.Date();
						if( m_cltcon.m_cltenv.m_sqlexctime == 89 ){
				            m_cltcon.m_end_nanotime = System.nanoTime();
				        }
						m_cltcon.m_sql = m_sql;
						m_cltcon.m_sqltrc.put(
								m_cltcon.m_cltsqlana, m_insqlda,null);
					}
					m_cltcon.m_sqlmacif = null;
					throw new CltException(m_cltcon.m_sqlerrmc,
							m_cltcon.m_sqlstate, m_cltcon.m_sqlcode,
							m_cltcon.m_errtrace);
				}

				ret = m_cltana.analyzeSQL( operation,m_insqlda,m_outsqlda,m_cltsec , null);
				if(null != m_cltcon.m_sqlwarning){
					if(null == sqlWarning){
						sqlWarning = m_cltcon.m_sqlwarning;
					}else{
						sqlWarning.setNextWarning(m_cltcon.m_sqlwarning);
					}
					m_cltcon.m_sqlwarning = null;
				}
				if( m_cltcon.m_sqltrc != null )
				{
					m_cltcon.m_end_time = new java.util.Date();
					if( m_cltcon.m_cltenv.m_sqlexctime == 89 ){
			            m_cltcon.m_end_nanotime = System.nanoTime();
			        }
					m_cltcon.m_sql = m_sql;
					m_cltcon.m_sqltrc.put( m_cltcon.m_cltsqlana , m_insqlda , m_outsqlda );
				}

				if( ret != 0 ){
					throw new CltException(
							m_cltcon.m_sqlerrmc,
							m_cltcon.m_sqlstate ,
							m_cltcon.m_sqlcode ,
							m_cltcon.m_errtrace,
							m_cltcon );
				}else{
					// The integer result is widened to long; decoding goes through getInt, so the
					// length stays within the int range.
					return (long)m_cltcon.getInt( m_outsqlda.m_sqlvar[0].m_sqldata, 0 );
				}
			}
			finally
			{
				if( bk_cwaittime != -1 ){
					m_cltcon.m_cltenv.m_cwaittime = bk_cwaittime;
					bk_cwaittime = -1;
				}

				if( m_insqlda != null){
					m_insqlda.close();
					m_insqlda = null;
				}
				if( m_outsqlda != null){
					m_outsqlda.close();
					m_outsqlda = null;
				}
			}
		}
	}

	/**
	 * Returns the position the server reports for the byte pattern binary within the locator's
	 * value, with the search starting at offset. The offset is cast to int before sending, and the
	 * int result is widened to long.
	 */
	long position(byte[] binary, long offset) throws CltException
	{
		if( JdbRas.m_MethodTrace ) JdbRas.methodTrace("[CltLocatorAccess.position]");
		synchronized( m_cltcon )
		{
			if( m_cltcon.isClosed ){
				throw new CltException(
						"KFPJ20006-E Connection closed" ,
						"R2400" ,
						-1020006 );
			}
			if( m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
					m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt )
			{
				throw new CltException(
						"KFPJ70002-E Object not active due to termination of transaction" ,
						"R2400" ,
						CLT_SQLCODE_1070002,
						m_cltcon.m_errtrace );
			}

			try
			{
				long retval = 0;
				int operation;
				int sqlcod;
				int sql_type;

				operation = 46;
				m_cltcon.m_operation = operation;

				sqlcod = m_sqlcod;
				// The mapping runs opposite to getBytes: 145 and 147 become 144 and 146, sent as
				// the pattern's type while the locator input uses 154 or 158.
				switch(sqlcod)
				{
				case 145:
					sqlcod = 144;
				case 144:
					sql_type = 154;
					m_sql = "SET?=POSITION(? AS BINARY(2147483647)"+"IN? AS BINARY(2147483647)"+"FROM?)" ;
					m_locator_section_no = 4094;
					break;
				case 147:
					sqlcod = 146;
				case 146:
					sql_type = 158;
					m_sql = "SET?=POSITION(? AS BLOB(2147483647)"+"IN? AS BLOB(2147483647)"+"FROM?)" ;
					m_locator_section_no = 4093;
					break;
				default:
					msg = "KFPA11720-E Error occurred in HiRDB/client, inf1=position, inf2=0";
					m_cltcon.m_sqlmacif = null;
					throw new CltException( msg,
							m_cltcon.getSqlState( CLT_SQLCODE_720, null ), CLT_SQLCODE_720,m_cltcon.m_errtrace);
				}

				m_cltsec.m_section_no = m_locator_section_no;
				m_cltcon.m_fDaless = false;
				m_cltcon.m_fRecvSqlda = true;
				m_cltcon.m_fSendSqlda = true;
				m_cltcon.m_non_blk_flg = true;
				m_insqlda = new CltSQLDA((short) 3,m_cltcon);
				m_outsqlda = new CltSQLDA((short)1,m_cltcon);
				m_insqlda.allocVar((short) 3);
				m_outsqlda.allocVar((short) 1);
				m_insqlda.m_sqln = 3;       /* プレースホルダ数 */
				m_insqlda.m_sqld = 3;       /* 入力パラメータの数 */

				// The pattern is sent inline: its length at offset 4 and its bytes from offset 8,
				// in a buffer LOB_LEN_SIZE bytes longer than the pattern.
				m_insqlda.m_sqlvar[0].m_sqldata = new byte[binary.length+LOB_LEN_SIZE];
				m_cltcon.putInt( binary.length,m_insqlda.m_sqlvar[0].m_sqldata, 4 );
				System.arraycopy( binary,0,m_insqlda.m_sqlvar[0].m_sqldata, 8, binary.length );
				m_insqlda.m_sqlvar[0].m_sqlcod = (short) sqlcod;
				m_insqlda.m_sqlvar[0].m_sqlxdim = 1;
				m_insqlda.m_sqlvar[0].m_sqlloblen = binary.length;

				// Inputs follow the placeholder order: pattern, locator, then start offset.
				m_insqlda.m_sqlvar[1].m_sqlcod = (short) sql_type;
				m_insqlda.m_sqlvar[1].m_sqlxdim = 1;
				m_insqlda.m_sqlvar[1].m_sqllen = LOB_LEN;
				m_insqlda.m_sqlvar[1].m_sqldata = new byte[LOB_LEN];
				m_cltcon.putInt( m_locator,m_insqlda.m_sqlvar[1].m_sqldata, 0 );

				m_insqlda.m_sqlvar[2].m_sqlcod = 240;
				m_insqlda.m_sqlvar[2].m_sqlxdim = 1;
				m_insqlda.m_sqlvar[2].m_sqllen = LOB_LEN;
				m_insqlda.m_sqlvar[2].m_sqldata = new byte[LOB_LEN];
				m_cltcon.putInt( (int)offset,m_insqlda.m_sqlvar[2].m_sqldata, 0 );

				m_outsqlda.m_sqln = 1;
				m_outsqlda.m_sqld = 1;
				// The result is one four-byte integer, decoded only after analyzeSQL returns 0.
				m_outsqlda.m_sqlvar[0].m_sqlcod = 240;
				m_outsqlda.m_sqlvar[0].m_sqlxdim = 1;
				m_outsqlda.m_sqlvar[0].m_sqllen = LOB_LEN;
				m_outsqlda.m_sqlvar[0].m_sqldata = new byte[LOB_LEN];

				if( m_cltcon.m_sql_count == 999999 )
					m_cltcon.m_sql_count = 1;
				else
					m_cltcon.m_sql_count = m_cltcon.m_sql_count + 1;
				m_cltcon.ClearErrtrc();
				m_cltcon.m_sqlmacif = null;

				if( m_cltcon.m_sqltrc != null )
				{
					m_cltcon.m_start_time = new java.util.Date();
					if( m_cltcon.m_cltenv.m_sqlexctime == 89 ){
						m_cltcon.m_start_nanotime = System.nanoTime();
					}
					m_cltcon.m_secno = m_locator_section_no;
				}

				if( 0 != m_cltsec.QueryTimeout ){
					bk_cwaittime = m_cltcon.m_cltenv.m_cwaittime;
					m_cltcon.m_cltenv.m_cwaittime = m_cltsec.QueryTimeout ;
				}
				m_cltcon.real_send_len = m_cltcon.m_cltgetsend.getSendSizeSQL( operation , 
						m_sql , 
						m_insqlda , 
						m_outsqlda ,
						m_cltsec );
				m_cltcon.real_recv_len = m_cltcon.m_cltgetrecv.getRecvSizeSQL( operation , 
						m_insqlda , 
						m_outsqlda ,
						m_cltsec );
				// 電文編集
				in_leng = m_cltcon.m_cltrpcpr.setPrmSQL (
						operation, m_cltsec, m_sql, m_insqlda, m_outsqlda,true);
				// RPC機能
				int ret;
				if( m_cltcon.m_cltenv.m_srvtype != 2 )
				{
					ret = m_cltcon.m_cltrpc.rpcCall (in_leng, m_cltcon.real_recv_len);
				}else{
					ret = 0;
					if( ! ((CltRDControl)m_cltcon.m_cltrpc).rpcRDSql( in_leng, m_cltcon.real_recv_len, operation, m_outsqlda, m_cltsec ) )
							ret = -1;
				}
				if (ret != 0)
				{
					if (m_cltcon.m_sqlcode == -735)
					{
						m_cltcon.reConnect();
						if (m_cltcon.m_sqltrc != null)
						{
							m_cltcon.m_end_time = new java.util.Date();
							if( m_cltcon.m_cltenv.m_sqlexctime == 89 ){
					            m_cltcon.m_end_nanotime = System.nanoTime();
					        }
							m_cltcon.m_sql = m_sql;
							m_cltcon.m_sqltrc.put(
									m_cltcon.m_cltsqlana, m_insqlda,null);
						}
						m_cltcon.m_sqlmacif = null;
						throw new CltException(m_cltcon.m_sqlerrmc,
								m_cltcon.m_sqlstate, m_cltcon.m_sqlcode,
								m_cltcon.m_errtrace);
					}

					if (m_cltcon.m_sqltrc != null)
					{
						m_cltcon.m_end_time = new java.util.Date();
						if( m_cltcon.m_cltenv.m_sqlexctime == 89 ){
				            m_cltcon.m_end_nanotime = System.nanoTime();
				        }
						m_cltcon.m_sql = m_sql;
						m_cltcon.m_sqltrc.put(
								m_cltcon.m_cltsqlana, m_insqlda,null);
					}
					m_cltcon.m_sqlmacif = null;
					throw new CltException(m_cltcon.m_sqlerrmc,
							m_cltcon.m_sqlstate, m_cltcon.m_sqlcode,
							m_cltcon.m_errtrace);
				}

				ret = m_cltana.analyzeSQL( operation,m_insqlda,m_outsqlda,m_cltsec , null);
				if(null != m_cltcon.m_sqlwarning){
					if(null == sqlWarning){
						sqlWarning = m_cltcon.m_sqlwarning;
					}else{
						sqlWarning.setNextWarning(m_cltcon.m_sqlwarning);
					}
					m_cltcon.m_sqlwarning = null;
				}
				if( m_cltcon.m_sqltrc != null )
				{
					m_cltcon.m_end_time = new java.util.Date();
					if( m_cltcon.m_cltenv.m_sqlexctime == 89 ){
			            m_cltcon.m_end_nanotime = System.nanoTime();
			        }
					m_cltcon.m_sql = m_sql;
					m_cltcon.m_sqltrc.put( m_cltcon.m_cltsqlana , m_insqlda , m_outsqlda );
				}

				if( ret != 0 ){
					throw new CltException(
							m_cltcon.m_sqlerrmc,
							m_cltcon.m_sqlstate ,
							m_cltcon.m_sqlcode ,
							m_cltcon.m_errtrace,
							m_cltcon );
				}else{
					retval = (long)m_cltcon.getInt( m_outsqlda.m_sqlvar[0].m_sqldata, 0 );
				}
				return retval;
			}
			finally
			{
				if( bk_cwaittime != -1 ){
					m_cltcon.m_cltenv.m_cwaittime = bk_cwaittime;
					bk_cwaittime = -1;
				}

				if( m_insqlda != null){
					m_insqlda.close();
					m_insqlda = null;
				}
				if( m_outsqlda != null){
					m_outsqlda.close();
					m_outsqlda = null;
				}
			}
		}
	}
	
	/**
	 * Sends FREE LOCATOR for this object's locator, always via rpcCall without a server-type
	 * branch. A closed connection throws, but after a commit or rollback since construction it
	 * returns without a request instead of throwing.
	 */
	void free() throws CltException
	{
		if( JdbRas.m_MethodTrace ) JdbRas.methodTrace("[CltLocatorAccess.free]");
		synchronized( m_cltcon )
		{
			if( m_cltcon.isClosed ){
				throw new CltException(
						"KFPJ20006-E Connection closed" ,
						"R2400" ,
						-1020006 );
			}
			if( m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
					m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt )
			{
				return;
			}

			try
			{
				int sqlcod;
				int sql_type;

				// Operation 2 has no output descriptor: m_fRecvSqlda is false, and null is passed
				// wherever the other methods pass m_outsqlda.
				m_cltcon.m_operation = 2;

				sqlcod = m_sqlcod;
				// The switch only checks the type code and picks the locator's input type; the SQL
				// text and section number are the same for both kinds.
				switch( sqlcod )
				{
				case 144:
				case 145:
					sql_type = 154;
					break;
				case 146:
				case 147:
					sql_type = 158;
					break;
				default:
					m_cltcon.m_sqlmacif = null;
					msg = "KFPA11720-E Error occurred in HiRDB/client, inf1=free, inf2=0";
					throw new CltException( msg,
							m_cltcon.getSqlState( CLT_SQLCODE_720, null ), CLT_SQLCODE_720,m_cltcon.m_errtrace);
				}

				m_sql = "FREE LOCATOR?";
				m_locator_section_no = 4095;

				m_cltsec.m_section_no = m_locator_section_no;
				m_cltcon.m_fDaless = false;
				m_cltcon.m_fRecvSqlda = false;
				m_cltcon.m_fSendSqlda = true;
				m_insqlda = new CltSQLDA((short) 1,m_cltcon);
				m_insqlda.allocVar((short) 1);
				m_insqlda.m_sqln = 1;       /* プレースホルダ数 */
				m_insqlda.m_sqld = 1;       /* 入力パラメータの数 */
				m_insqlda.m_sqlvar[0].m_sqlcod = (short) sql_type;
				m_insqlda.m_sqlvar[0].m_sqlxdim = 1;
				m_insqlda.m_sqlvar[0].m_sqllen = LOB_LEN;
				m_insqlda.m_sqlvar[0].m_sqldata = new byte[LOB_LEN];
				m_cltcon.putInt( m_locator,m_insqlda.m_sqlvar[0].m_sqldata,  0);

				if( m_cltcon.m_sql_count == 999999 )
					m_cltcon.m_sql_count = 1;
				else
					m_cltcon.m_sql_count = m_cltcon.m_sql_count + 1;
				m_cltcon.ClearErrtrc();
				m_cltcon.m_sqlmacif = null;

				if( m_cltcon.m_sqltrc != null )
				{
					m_cltcon.m_start_time = new java.util.Date();
					if( m_cltcon.m_cltenv.m_sqlexctime == 89 ){
						m_cltcon.m_start_nanotime = System.nanoTime();
					}
					m_cltcon.m_secno = m_locator_section_no;
				}

				if( 0 != m_cltsec.QueryTimeout ){
					bk_cwaittime = m_cltcon.m_cltenv.m_cwaittime;
					m_cltcon.m_cltenv.m_cwaittime = m_cltsec.QueryTimeout ;
				}
				m_cltcon.real_send_len = m_cltcon.m_cltgetsend.getSendSizeSQL( m_cltcon.m_operation , 
						m_sql , 
						m_insqlda , 
						null  ,
						m_cltsec );
				m_cltcon.real_recv_len = m_cltcon.m_cltgetrecv.getRecvSizeSQL( m_cltcon.m_operation , 
						m_insqlda , 
						null  ,
						m_cltsec );
				// 電文編集
				in_leng = m_cltcon.m_cltrpcpr.setPrmSQL (
						m_cltcon.m_operation, m_cltsec, m_sql, m_insqlda, null ,true);

				// RPC機能
				if (m_cltcon.m_cltrpc.rpcCall (in_leng, m_cltcon.real_recv_len) != 0)
				{
					// As in the other methods, -735 triggers reConnect before the error is traced
					// and thrown.
					if (m_cltcon.m_sqlcode == -735)
					{
						m_cltcon.reConnect();
						if (m_cltcon.m_sqltrc != null)
						{
							m_cltcon.m_end_time = new java.util.Date();
							if( m_cltcon.m_cltenv.m_sqlexctime == 89 ){
					            m_cltcon.m_end_nanotime = System.nanoTime();
					        }
							m_cltcon.m_sql = m_sql;
							m_cltcon.m_sqltrc.put(
									m_cltcon.m_cltsqlana, m_insqlda, null );
						}
						m_cltcon.m_sqlmacif = null;
						throw new CltException(m_cltcon.m_sqlerrmc,
								m_cltcon.m_sqlstate, m_cltcon.m_sqlcode,
								m_cltcon.m_errtrace);
					}

					if (m_cltcon.m_sqltrc != null)
					{
						m_cltcon.m_end_time = new java.util.Date();
						if( m_cltcon.m_cltenv.m_sqlexctime == 89 ){
				            m_cltcon.m_end_nanotime = System.nanoTime();
				        }
						m_cltcon.m_sql = m_sql;
						m_cltcon.m_sqltrc.put(
								m_cltcon.m_cltsqlana, m_insqlda, null );
					}
					m_cltcon.m_sqlmacif = null;
					throw new CltException(m_cltcon.m_sqlerrmc,
							m_cltcon.m_sqlstate, m_cltcon.m_sqlcode,
							m_cltcon.m_errtrace);
				}

				int ret;
				// A nonzero result throws; on success the method returns with no value.
				ret = m_cltana.analyzeSQL( m_cltcon.m_operation,m_insqlda, null  , m_cltsec , null );
				if(null != m_cltcon.m_sqlwarning){
					if(null == sqlWarning){
						sqlWarning = m_cltcon.m_sqlwarning;
					}else{
						sqlWarning.setNextWarning(m_cltcon.m_sqlwarning);
					}
					m_cltcon.m_sqlwarning = null;
				}
				if( m_cltcon.m_sqltrc != null )
				{
					m_cltcon.m_end_time = new java.util.Date();
					if( m_cltcon.m_cltenv.m_sqlexctime == 89 ){
			            m_cltcon.m_end_nanotime = System.nanoTime();
			        }
					m_cltcon.m_sql = m_sql;
					m_cltcon.m_sqltrc.put( m_cltcon.m_cltsqlana , m_insqlda , null );
				}

				if( ret != 0 ){
					throw new CltException(
							m_cltcon.m_sqlerrmc,
							m_cltcon.m_sqlstate ,
							m_cltcon.m_sqlcode ,
							m_cltcon.m_errtrace,
							m_cltcon );
				}
			}
			finally
			{
				if( bk_cwaittime != -1 ){
					m_cltcon.m_cltenv.m_cwaittime = bk_cwaittime;
					bk_cwaittime = -1;
				}

				if( m_insqlda != null){
					m_insqlda.close();
					m_insqlda = null;
				}
			}
		}
	}
}
