/*
 * Serves a column's binary value as an InputStream in one of two modes. It either wraps a byte
 * array already held in memory, or pulls the value from the server through a CltLocatorAccess
 * locator in chunks fetched by position. The three public read overloads trace, check that the
 * stream and any owning Blob are still usable, then hand off to readInter, which does the copying;
 * available and skip move the same buffer cursor. In locator mode, reading, available and skip
 * also require an open connection and the same transaction as at construction, judged by commit
 * and rollback counters copied from the connection. close nulls the buffer, which read, available,
 * skip and a second close then reject through closeCheck.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

// Public class
public class PrdbDataStream extends InputStream
{
	final static int			LOB_LEN_SIZE = 8;
	final static int			LOB_LEN = 4;
	final static int			CLT_SQLCODE_1070002 = -1070002;
	JdbTrace					m_PublicTrace;
	boolean						m_InnerCall;
	private boolean 			m_TraceOut;
	private byte				m_TraceLevel;
	private String				m_ObjectID;
	private String				m_ServerId;
	private int					m_CursorId;
	/**
	 * 1-based position in the server value of the next byte to fetch; every byte copied or skipped
	 * advances it, so the next getBytes call resumes right after them.
	 */
	private long				m_MasterPos = 1 ;	// ターゲットバイナリの位置
	private byte []				m_StreamBuf;		// 読み込まれたバイナリデータ
	/**
	 * In locator mode this is 1-based, so m_StreamBufPos - 1 is the index of the next unread byte
	 * and equals m_StreamBufLen once the chunk is used up; in memory mode it is a plain 0-based
	 * index.
	 */
	private int					m_StreamBufPos;		// チャンクバッファの読み込み開始位置
	private int					m_StreamBufLen;		// チャンクバッファのデータ長
	private int					m_totalreadLen;		// 読み込み済みデータ長
	private int					m_binaryAccessSize;
	/**
	 * Cap on the bytes the locator stream will return; readInter reports end of stream once
	 * m_totalreadLen reaches it. The in-memory constructor leaves it at 0.
	 */
	int							m_SrvRealLen;		// 要求されたバイナリデータ長
	/**
	 * Counters copied from the connection at construction; a later mismatch with the connection's
	 * current counters means a commit or rollback has happened and the locator can no longer be
	 * read.
	 */
	private long				m_trn_cmmt_cnt;		// トランザクションのコミット控え
	private long				m_trn_roll_cnt;		// トランザクションのＰＲＯＬＬＢＡＣＫ控え
	// readメソッドの１バイト読み込み用バッファ
	private	byte [ ]			m_read1Buffer = new byte [ 1];

	int							m_MaxFieldSize;
	int							m_ColumnIndex;
	private String				msg;

	// For HiRDB Large Object
	boolean						m_LocatorAccess;	// HiRDB Large Objectを使う場合true
	int							m_Locator;
	PrdbConnection				m_Con;
	CltConnect					m_cltcon;
	CltLocatorAccess			m_CltLA;
	PrdbBlob					m_blob;

	/**
	 * In-memory mode: the whole value is already in pStreamBuf, reading starts at index 0, and
	 * method tracing stays off.
	 */
	PrdbDataStream( PrdbResultSet pResultSet, byte pStreamBuf[ ], int pMaxFieldSize, PrdbBlob pblob, JdbTrace spTrace) {
		if (JdbRas.m_MethodTrace)	JdbRas.methodTrace("[PrdbDataStream.PrdbDataStream(1)]");
		m_PublicTrace = spTrace;
		m_MaxFieldSize = pMaxFieldSize;
		m_LocatorAccess = false;
		m_StreamBuf = pStreamBuf; m_StreamBufLen = pStreamBuf.length;
		m_TraceOut = false;
		// Not require trace
		m_blob = pblob;
	}
	/**
	 * Locator mode: opens a locator on the given result-set column and sizes the stream from the
	 * locator's data length. A CltException becomes an SQLException that is passed to the
	 * connection's fatal-error handling before being thrown.
	 */
	PrdbDataStream( PrdbResultSet pResultSet, int pColumnIndex, int pMaxFieldSize, JdbTrace spTrace) throws SQLException {
		if (JdbRas.m_MethodTrace)	JdbRas.methodTrace("[PrdbDataStream.PrdbDataStream(2)]");
		// For HiRDB Large Object
		m_PublicTrace = spTrace;
		m_MaxFieldSize = pMaxFieldSize;
		m_ColumnIndex = pColumnIndex;
		m_Con = pResultSet.m_Statement.m_Con;
		m_cltcon = m_Con.m_CltCon;
		m_binaryAccessSize = m_cltcon.m_BinaryAccessSize;
		m_trn_cmmt_cnt = m_cltcon.m_trn_cmmt_cnt;
		m_trn_roll_cnt = m_cltcon.m_trn_roll_cnt;
		m_LocatorAccess = true;
		m_StreamBuf = new byte[ 0];
		// Starts the position at 1 with an empty buffer, so 1 - 1 < 0 is false and the first
		// readInter goes straight to a server fetch.
		m_StreamBufPos++;
		try {
			m_CltLA = new CltLocatorAccess(pResultSet, m_ColumnIndex, m_PublicTrace);
		} catch( CltException ce) {
			msg = ce.getMessage() + "[PrdbDataStream.PrdbDataStream(2)]";
			m_PublicTrace.traceOutPut();
			SQLException se = JdbMakeException.generateSQLException(msg, ce, m_Con);
			m_Con.fatalErrorActionPerform(se);
			throw se;
		}
		// A max field size of 0 means no limit. For example, with a data length of 1000, a limit
		// of 300 gives 300, a limit of 0 gives 1000, and a limit of 2000 gives 1000.
		if( m_MaxFieldSize < m_CltLA.m_datalen) {
			if( m_MaxFieldSize != 0) m_SrvRealLen = m_MaxFieldSize;	// set max field size
			else m_SrvRealLen = (int)m_CltLA.m_datalen;
		} else {
			m_SrvRealLen = (int)m_CltLA.m_datalen;	// set max field size
		}
		m_TraceLevel = JdbMethodTrace.getTraceLevel();
		if( JdbMethodTrace.getTraceOut() && m_TraceLevel > 1) {
			m_TraceOut = true;
			m_ObjectID = toString().substring( 30);
			m_ServerId = pResultSet.m_Statement.m_Con.m_ServerId;
			m_InnerCall = false;
		} else m_TraceOut = false;
	}
	/**
	 * Locator mode on a locator the caller already holds, such as one owned by a Blob, so no
	 * result set is needed; otherwise set up like the column constructor.
	 */
	PrdbDataStream( PrdbConnection pCon, CltLocatorAccess cltLA, int pColumnIndex, int pMaxFieldSize, PrdbBlob pblob, JdbTrace spTrace) throws SQLException {
		if (JdbRas.m_MethodTrace)	JdbRas.methodTrace("[PrdbDataStream.PrdbDataStream(3)]");
		// For HiRDB Large Object
		m_PublicTrace = spTrace;
		m_MaxFieldSize = pMaxFieldSize;
		m_ColumnIndex = pColumnIndex;
		m_CltLA = cltLA;
		m_Con = pCon;
		m_cltcon = m_Con.m_CltCon;
		m_binaryAccessSize = m_cltcon.m_BinaryAccessSize;
		m_blob = pblob;
		m_trn_cmmt_cnt = m_cltcon.m_trn_cmmt_cnt;
		m_trn_roll_cnt = m_cltcon.m_trn_roll_cnt;
		m_LocatorAccess = true;
		m_StreamBuf = new byte[ 0];
		m_StreamBufPos++;
		if( m_MaxFieldSize < m_CltLA.m_datalen) {
			if( m_MaxFieldSize != 0) m_SrvRealLen = m_MaxFieldSize;	// set max field size
			else m_SrvRealLen = (int)m_CltLA.m_datalen;	// set max field size
		} else {
			m_SrvRealLen = (int)m_CltLA.m_datalen;	// set max field size
		}
		m_TraceLevel = JdbMethodTrace.getTraceLevel();
		if( JdbMethodTrace.getTraceOut() && m_TraceLevel > 1) {
			m_TraceOut = true;
			m_ObjectID = toString().substring( 30);
			m_ServerId = pCon.m_ServerId;
			m_InnerCall = false;
		} else m_TraceOut = false;
	}

	/**
	 * Drops the buffer references; this does not go through close or closeCheck.
	 */
	protected void finalize() throws SQLException {
		m_read1Buffer = null;
		m_StreamBuf = null;
	}

	public synchronized int read() throws IOException {
		boolean spTraceOut = false;
		try{
			if (JdbRas.m_MethodTrace)	JdbRas.methodTrace("[PrdbDataStream.read(1)]");
			int spBuffer;
			// Internal calls are traced only above level 4; spTraceOut remembers whether an entry
			// record was written, so the exit record matches it.
			if( m_TraceOut && ( !m_InnerCall || m_TraceLevel > 4)) {
				JdbMethodTrace.stackData( m_CursorId, m_ServerId, m_ObjectID, (byte) 1, "read(1)", null);
				spTraceOut = true;
			}
			closeCheck();
			if( (m_blob != null) && (m_blob.m_isFree)) {
				throw new IOException( JdbMakeMsg.getMsg( "KFPJ20023-E Unable to use Blob after free", 
										null , "[PrdbDataStream.read(1)]"));
			}
			if( readInter( m_read1Buffer , 0 , 1) != -1) {
				spBuffer = m_read1Buffer[ 0];
				// Bytes are signed, so they are shifted into the InputStream range 0..255; for
				// example, byte -1 becomes 255.
				if( spBuffer < 0) spBuffer += 256;
			} else spBuffer = -1;
	
			if( spTraceOut) {
				JdbMethodTrace.stackData( m_CursorId, m_ServerId, m_ObjectID, (byte) 2, "read(1)", new String[] { "Return=" + spBuffer } );
			}
			return spBuffer;
		} catch(RuntimeException e) {
			JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
			throw e;
		}
	}
	public synchronized int read ( byte  pBuffer[ ]) throws IOException {
		try{
			if (JdbRas.m_MethodTrace)	JdbRas.methodTrace("[PrdbDataStream.read(2)]");
			int retcode;
			if( m_TraceOut) {
				JdbMethodTrace.stackData( m_CursorId, m_ServerId, m_ObjectID, (byte) 1, "read(2)", new String[] { "b=" + pBuffer } );
			}
			closeCheck();
			if( (m_blob != null) && (m_blob.m_isFree)) {
				throw new IOException( JdbMakeMsg.getMsg( "KFPJ20023-E Unable to use Blob after free", 
										null , "[PrdbDataStream.read(2)]"));
			}
			// A zero-length array returns 0 without touching the stream, so it cannot signal end
			// of stream.
			if( pBuffer.length != 0) retcode = readInter( pBuffer , 0 , pBuffer.length);
			else retcode = 0;
			if( m_TraceOut) {
				JdbMethodTrace.stackData( m_CursorId, m_ServerId, m_ObjectID, (byte) 2, "read(2)", new String[] { "Return=" + retcode } );
			}
			return retcode;
		} catch(RuntimeException e) {
			JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
			throw e;
		}
	}

	public synchronized int read ( byte[] pBuffer, int pOffset , int pLength ) throws IOException {
		boolean spTraceOut = false;
		try {
			if (JdbRas.m_MethodTrace)	JdbRas.methodTrace("[PrdbDataStream.read(3)]");
			if( m_TraceOut ) {
				if( !m_InnerCall || m_TraceLevel > 4) {
					JdbMethodTrace.stackData( m_CursorId, m_ServerId, m_ObjectID, (byte) 1, "read(3)", new String[] { "b=" + pBuffer, "off=" + pOffset, "len=" + pLength } );
					spTraceOut = true;
				}
			}
			closeCheck();
			if( (m_blob != null) && (m_blob.m_isFree)) {
				throw new IOException( JdbMakeMsg.getMsg( "KFPJ20023-E Unable to use Blob after free", 
										null , "[PrdbDataStream.read(3)]"));
			}

			int retcode = -1;
			int spBlen = pBuffer.length;
			// Rejects a negative offset or length, or a range past the end of the array, before
			// any byte moves; a length of 0 then returns 0.
			if (pOffset < 0 ||
				pLength < 0 ||
				(pOffset + pLength) > spBlen) {
				throw new IndexOutOfBoundsException();
			}
			if( pLength != 0) {
				retcode = readInter( pBuffer , pOffset , pLength);
			} else {
				retcode = 0;
			}
			if( spTraceOut) {
				JdbMethodTrace.stackData( m_CursorId, m_ServerId, m_ObjectID, (byte) 2, "read(3)",
											new String[] { "Return=" + retcode } );
			}
			return retcode;
		} catch(RuntimeException e) {
			JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
			throw e;
		}
	}

	private int readInter ( byte  pBuffer[ ] , int pOffset , int pLength ) throws IOException {

		int retcode;
		int readcount;
		int i2;						// buffer array index
		int i3;
		int i4;
		int i5;
		if (JdbRas.m_MethodTrace)	JdbRas.methodTrace("[PrdbDataStream.readInter]");

		// End of stream for locator mode. In memory mode m_totalreadLen is never advanced, so this
		// never fires there and the array end is checked further down instead.
		if( m_totalreadLen != 0 && m_totalreadLen == m_SrvRealLen) return -1;

		retcode = 0;			// return code
		i2 = 0;					// pBuffer array index
		i3 = 0;
		i4 = 0;
		i5 = 0;
		readcount = pLength;

		if( m_LocatorAccess) {
			// Every locator read needs an open connection and an unchanged transaction; after a
			// commit or rollback, reads fail even if bytes are still buffered.
			isClosed();
			// トランザクションが切り替わっていないか
			if(m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
				m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt) {
					isClosed();
					throw new IOException( "KFPJ70002-E Object not active due to termination of transaction[PrdbDataStream.readInter]");
				}					// 既に読み込んだバイナリがある場合
			// Serves the request from the chunk already fetched, without a server call, while any
			// of it is unread.
			if( (m_StreamBufPos) - 1 < m_StreamBufLen) {
					// バッファーに設定されている値以下の場合
					if( (m_StreamBufLen) - (m_StreamBufPos - 1) < readcount ) 
						readcount = (m_StreamBufLen) - (m_StreamBufPos - 1);
					// Clamps to the remaining cap as well. For example, with cap 1000, 900 bytes
					// read and 200 buffered and requested, only 100 are copied, and the next call
					// returns -1 at the top.
					if( m_totalreadLen + readcount >= m_SrvRealLen) 
						readcount = m_SrvRealLen - m_totalreadLen;		// set max field size
					// 読み込んだバイナリを要求されたバッファにコピーする
					System.arraycopy( m_StreamBuf , m_StreamBufPos - 1, pBuffer , pOffset , readcount);
					m_StreamBufPos +=  readcount;
					m_totalreadLen += readcount;
					// 読み込み位置を変更する
					m_MasterPos+= readcount;
					return readcount;
			}
			// 新たにバッファを取得し編集する
			try {
				int len;
				// Fetches at least m_binaryAccessSize bytes so that small reads are served from
				// the buffer. For example, with size 4096, a request for 100 and a cap of 10000,
				// 4096 bytes are fetched, 100 are returned and the position moves to 101.
				if( m_binaryAccessSize > 0) {
					if( m_binaryAccessSize > readcount ) len = m_binaryAccessSize;
					else len = readcount;
					if( len + m_totalreadLen > m_SrvRealLen) 
						len = m_SrvRealLen - m_totalreadLen;	// リクエストバッファサイズ/残りの読み取りバイト数
				} else {
					// With no positive access size, the fetch length is the whole cap and is not
					// reduced by the bytes already read.
					len = m_SrvRealLen;
				}
				m_StreamBuf = m_CltLA.getBytes( m_MasterPos, len);
				// An empty chunk means the server has no more data; the position is set one past
				// the buffer length so the buffered-data test above stays false.
				if (m_StreamBuf.length == 0) {
					// EOFを検出した場合
					m_StreamBufPos = m_StreamBufLen + 1;
					retcode = -1;
					return retcode;
				}
				m_StreamBufLen = m_StreamBuf.length;
				// The new chunk is read from its start.
				m_StreamBufPos = 1;
			} catch( CltException ce) {
				msg = ce.getMessage() + "[PrdbDataStream.readInter]";
				m_Con.fatalErrorActionPerform( ce, msg);
				IOException e = new IOException( msg);
				e.setStackTrace( ce.getStackTrace()); 
				throw e;
			}
			// The copy is limited to the smaller of the request and the chunk, and then to what is
			// left under the cap.
			if (readcount > m_StreamBufLen) {
				if( m_totalreadLen + m_StreamBufLen >= m_SrvRealLen) // set max field size
					readcount = m_SrvRealLen - m_totalreadLen;
				else readcount = m_StreamBufLen;
				System.arraycopy( m_StreamBuf, 0, pBuffer, pOffset, readcount);	
			} else {
				if( m_totalreadLen + readcount >= m_SrvRealLen) // set max field size
					readcount = m_SrvRealLen - m_totalreadLen;
				System.arraycopy( m_StreamBuf, 0, pBuffer, pOffset,readcount);
			}
			m_MasterPos+=readcount;
			m_StreamBufPos += readcount;
			m_totalreadLen += readcount;
			return readcount;
		} else {
			// 上記以外の場合は、情報をすべて取得しているので以下の処理で実行する

			if( m_StreamBuf.length == m_StreamBufPos) return -1;

			// データをすべて読み込んだ場合、あるいは、要求件数等を
			// 読み込んだ場合に処理を抜ける
			i2 = pOffset;
			// Stops at the end of the caller's array, the end of the data, or after pLength bytes,
			// whichever comes first.
			while(((i2 < pBuffer.length)&&
					(m_StreamBufPos < m_StreamBuf.length)) &&
					(retcode < pLength)) {
				pBuffer[ i2] = m_StreamBuf[ m_StreamBufPos];
				i2++; retcode++;
				m_StreamBufPos++;
			}	
		}
		return retcode;
	}

	public synchronized int available() throws IOException {
		int retcode = 0;

		if (JdbRas.m_MethodTrace)	JdbRas.methodTrace("[PrdbDataStream.available]");
		closeCheck();
		if((m_blob != null) && (m_blob.m_isFree)){
			throw new IOException( JdbMakeMsg.getMsg("KFPJ20023-E Unable to use Blob after free", 
									null,"[PrdbDataStream.available]"));
		}
		if( m_LocatorAccess) {
			isClosed();
			// トランザクションが切り替わっていないか
			if(m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
				m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt) {
					isClosed();
					throw new IOException( "KFPJ70002-E Object not active due to termination of transaction[PrdbDataStream.available]");
				}
			// Counts only the bytes left in the current chunk, never the unfetched rest of the
			// value, and reports 0 before the first fetch (m_MasterPos still 1).
			retcode = (m_StreamBufLen) - (m_StreamBufPos - 1);
			if( m_MasterPos == 1 || retcode <= 0) retcode = 0;
		} else {
			retcode = m_StreamBufLen - m_StreamBufPos ;
		}
		return retcode;
	}

	public synchronized long skip(long pCount) throws IOException {
		long retcode = 0;
		if (JdbRas.m_MethodTrace)	JdbRas.methodTrace("[PrdbDataStream.skip]");

		closeCheck();
		if((m_blob != null) && (m_blob.m_isFree)){
			throw new IOException( JdbMakeMsg.getMsg("KFPJ20023-E Unable to use Blob after free", 
									null,"[PrdbDataStream.skip]"));
		}
		// A negative count skips nothing and returns 0.
		if( pCount < 0) {
			return retcode;
		}
		if( m_LocatorAccess) {
			isClosed();
			// トランザクションが切り替わっていないか
			if(m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt || 
				m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt) {
					isClosed();
					throw new IOException( "KFPJ70002-E Object not active due to termination of transaction[PrdbDataStream.skip]");
				}
			// Nothing is skipped before the first read, since no chunk has been fetched yet.
			if (m_totalreadLen == 0) 		// バイナリデータを読んでいない場合
				return retcode;
			// Skipping stays inside the fetched chunk. For example, with 50 bytes buffered,
			// skip(20) skips 20 and skip(80) skips only 50; the server position advances by the
			// same amount.
			if( (m_StreamBufLen) - (m_StreamBufPos - 1) > pCount) {
				// バッファーのサイズ以下の場合
				retcode = pCount;
				m_StreamBufPos += retcode;
				m_totalreadLen += retcode;
				// 読み込み位置を変更する
				m_MasterPos+=retcode;				
			} else {
				retcode = (m_StreamBufLen) - (m_StreamBufPos - 1);
				m_StreamBufPos += retcode;
				m_totalreadLen += retcode;
				m_MasterPos+=retcode;				
			}
		} else {
			// 上記以外の場合は、情報をすべて取得しているので以下の処理で実行する
			if (m_StreamBufLen - m_StreamBufPos  > pCount ) {
				m_StreamBufPos += pCount;
				retcode = pCount;
			} else {
				// In memory mode the skip stops at the end of the array and returns only the bytes
				// actually passed.
				retcode = m_StreamBuf.length - m_StreamBufPos;
				m_StreamBufPos = m_StreamBuf.length; 
			}
		}
		return retcode;
	}

public synchronized void close() throws IOException {
		if (JdbRas.m_MethodTrace)	JdbRas.methodTrace("[PrdbDataStream.close]");
		// A null m_StreamBuf marks the stream as closed, so calling close again throws.
		closeCheck();
		m_StreamBuf = null;
		m_read1Buffer = null;
	}

	private void closeCheck() throws IOException {
		if (JdbRas.m_MethodTrace)	JdbRas.methodTrace("[PrdbDataStream.closeCheck]");
		// a null StreamBuf means the stream is closed
		if(m_StreamBuf == null) {
			throw new IOException("KFPJ20020-E java.io.InputStream or java.io.Reader already closed");
		}
	}

	/**
	 * Fails locator access once the owning connection is closed.
	 */
	private void isClosed() throws IOException {
		if (JdbRas.m_MethodTrace)	JdbRas.methodTrace("[PrdbDataStream.isClosed]");
		if( m_Con.m_IsClosed ) {
				msg =  JdbMakeMsg.getMsg("KFPJ20021-E Unable to use locator. reason {0} closed", 
										new Object[] { "Connection" } ,"[PrdbDataStream.isClosed]");
				throw new IOException( msg);
		}
	}
}
