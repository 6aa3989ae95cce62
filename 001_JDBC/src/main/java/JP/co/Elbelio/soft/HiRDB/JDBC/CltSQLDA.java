/*
 * Decodes column descriptions and row values that a database server sends in a descriptor layout,
 * and encodes column values back into that layout for sending. The layout is a 16-byte header
 * followed by one 16-byte entry per column; data and indicator positions in an entry are offsets
 * from the header start. allocVar sizes the CltSQLVAR array, and decodeDVar or decodeHVar reads
 * each column's type, dimension and lengths. decodeDVar also allocates the value buffers that
 * decodeGvar, decodeFVar, decodeFVardls and decodeFvarBin fill one row at a time, so it must run
 * before them. Row position is kept between calls in m_current, m_fdlsoffset and afetch_addr, and
 * errors are stored on the connection with a -1 return.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

class CltSQLDA {
	/**
	 * Byte sizes used to step through the wire layout. VAR_LEN_SIZE is the 2-byte length prefix of
	 * variable-length values; LOB_LEN_SIZE is the 8-byte header in front of LOB data, whose second
	 * 4-byte word, at LOB_LEN, holds the data length.
	 */
	static final int SHORT_LEN             = 2;
	static final int INT_LEN               = 4;
	static final int FLOAT_LEN             = 4;
	static final int DOUBLE_LEN            = 8;
	static final int IND_LEN               = 2;
	static final int IND_LOBLEN            = 4;
	static final int VAR_LEN_SIZE          = 2;
	static final int CHAR_LEN_SIZE         = 2;
	static final int LOB_LEN               = 4;
	static final int LOB_LEN_SIZE          = 8;
	static final int VAR_OFFSET_SIZE       = 4;
	static final int LOB_OFFSET_SIZE       = 4;
	static final int CNDA_SQLNZ_SIZE       = 2;
	static final int CNDA_SQLNL_SIZE       = 2;
	/**
	 * Each column name occupies a fixed 30-byte slot in the name area, and decodeCNDA advances by
	 * this size whatever the name's real length is.
	 */
	static final int CNDA_SQLNC_SIZE       = 30;
	/**
	 * An array column's indicator block starts with a 4-byte column indicator, followed by one
	 * IND_LEN indicator per element.
	 */
	static final int ELM_LEN               = 4;
	static final int COLIND_LEN            = 4;
	static final int DATE_LEN              = 4;
	static final int TIME_LEN              = 3;
	static final int ARRAY_OFFSET_SIZE       = 4;
	static final int ARRAY_INDOFFSET_SIZE       = 4;

	/**
	 * Eight identifier bytes that encodeDa copies unchanged into the first 8 bytes of every header
	 * it writes; close() sets this to null, so encodeDa cannot run after close.
	 */
	byte[]            m_sqldaid = {83,81,76,68,65,32,32,32};
	/**
	 * Header plus entry size, 16 + 16 per column, set by allocVar; encodeDa writes it at offset+8
	 * and starts the data area this many bytes after the header.
	 */
	int               m_sqldabc;
	/**
	 * Column capacity given to the constructor and written unchanged at offset+12 by encodeDa.
	 */
	short             m_sqln;
	/**
	 * Number of columns in use and the loop bound of every decode and encode method; the array may
	 * be longer than this.
	 */
	short             m_sqld;
	short             m_sqln_w;
	short             m_sqld_w;
	/**
	 * Number of names read by decodeCNDA; it is taken from the message, not from m_sqld.
	 */
	short             m_sqlnz;
	CltSQLVAR[]       m_sqlvar;
	CltConnect        m_cltcon;
	CltSQLCSNA        m_sqlcsna;
	/**
	 * Copied from the connection at construction; when nonzero, decodeDVar cuts any larger
	 * declared LOB length down to this value before sizing the buffer.
	 */
	int               MaxBinarySize;
	/**
	 * Controls default-null handling: with the connection's m_dflnval set and this false, decoders
	 * replace negative indicators with 0; with both true, decodeFVardls skips the value bytes that
	 * follow a null indicator.
	 */
	boolean           m_MadeMetaData;
	/**
	 * Row index within a fixed-slot block; decodeFVar multiplies it by each column's slot width,
	 * and both block decoders increment it once per call, so the caller must reset it for a new
	 * block.
	 */
	int               m_current = 0;

	/**
	 * Read position, relative to the offset argument, inside packed row data; decodeFVardls and
	 * getAdjOfst advance it and nothing here resets it, so it carries over from one row to the
	 * next.
	 */
	int               m_fdlsoffset;
	/**
	 * Absolute position of the current record in the linked-record format; 0 tells decodeFvarBin
	 * to start at the first record after the entries.
	 */
	int               afetch_addr;
	int               blkf_one_data;
	/**
	 * Position of the current record's first word, which holds the offset of the next record or 0
	 * for the last one.
	 */
	int               m_nextoffset;
	/**
	 * Position of the current record's word that points to its per-column data offset table.
	 */
	int               m_dataoffset;
	int               m_indi_area;
	int               m_dataofarea;
	/**
	 * Marks an output descriptor; together with locator access and rpc_adp 1, 39 or 18 it makes
	 * encodeDa write locator type codes and lengths for LOB columns.
	 */
	boolean           m_is_outda;

	/**
	 * Error code stored on the connection, with state R2400 and a KFPJ70003-E message, when a
	 * column's type code or dimension is not accepted.
	 */
	private static int CLT_SQLCODE_1070003   = -1070003;

/**
 * CltSQLDAのコンストラクタ。
 */
	CltSQLDA(short m_sqln, CltConnect m_cltcon) {
		// Trace output is produced only while the global method-trace flag is on; every method
		// here begins the same way.
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[CltSQLDA.CltSQLDA]");
		this.m_cltcon = m_cltcon;
		this.m_sqln = m_sqln;
		// The limit is read once here, so a later change of the connection's value does not affect
		// this descriptor.
		this.MaxBinarySize = this.m_cltcon.m_MaxBinarySize;
	}

/**
 * CltSQLDAのクローズを行う。
 */
	void close() {
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[CltSQLDA.close]");

		// The name area object is closed before the columns; each field is set to null afterwards
		// so a second close call skips the released parts.
		if (m_sqlcsna != null) {
			m_sqlcsna.close();
			m_sqlcsna = null;
		}
		m_sqldaid = null;

		// Each element is closed; the loop relies on allocVar having filled every slot of the
		// array with an object.
		if (m_sqlvar != null) {
			int   i;
			for (i = 0; i < m_sqlvar.length; i++)
				m_sqlvar[i].close();
			m_sqlvar = null;
		}
		// Every other method dereferences the connection, so the descriptor cannot be used again
		// after this.
		m_cltcon = null;
	}

/**
 * CltSQLVARのメモリ上インスタンスを作成する。<br>
 *　(作成するCltSQLVARは、既に存在しているものと引数の数とで大きい方)
 */
	void allocVar(short m_sqld) {
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[CltSQLDA.allocVar]");
		int   i;
		/* 一回もSQLVARが作成されていない場合 */
		if (this.m_sqlvar == null)
		{
			// First call: exactly m_sqld new column objects are created.
			this.m_sqlvar = new CltSQLVAR[m_sqld];
			for (i = 0; i < m_sqld; i++)
				this.m_sqlvar[i] = new CltSQLVAR();
		}
		/* SQLVARの個数が変わる場合 */
		else if (this.m_sqlvar.length < m_sqld)
		{
			// When more columns are needed than the array holds, all old column objects and their
			// buffers are discarded and replaced; when fewer or equal are needed, the existing
			// objects are reused as they are and only the count changes.
			this.m_sqlvar = new CltSQLVAR[m_sqld];
			for (i = 0; i < m_sqld; i++)
				this.m_sqlvar[i] = new CltSQLVAR();
		}
		/* SQLVARは既に必要量分存在している場合 */
		this.m_sqld = m_sqld;
		// Header size follows the column count, e.g. 3 columns give 16 + 48 = 64 bytes.
		this.m_sqldabc = 16 + 16 * this.m_sqld;
	}

/**
 * SETSQLに含まれるSQLDAをもとに、CltSQLVARにセットする。<br>
 * ＜注意＞this.m_sqldが正しくセットされている必要あり。
 */
	int decodeDVar (byte[] sqllin, int offset)
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[CltSQLDA.decodeDVar]");

		// Entries start 16 bytes after the header start and are 16 bytes each: byte 1 is the type
		// code, bytes 2–3 the dimension, bytes 4–5 the length (or byte 4 precision and byte 5
		// scale, or bytes 4–7 a LOB length), bytes 6–7 the system length, bytes 8–11 the data
		// offset and bytes 12–15 the indicator offset.
		int   ioffset = offset + 16;				// sqlvarpへのoffset
		int   tmpint;

		for (int i = 0; i < this.m_sqld; i++) {
			// The type code is one byte; the cast keeps its sign, so codes from 128 up arrive as
			// negative values.
			m_sqlvar[i].m_sqlcod = (short)sqllin[ioffset + 1];
			if (m_sqlvar[i].m_sqlcod < 0) {
				// Masking restores the unsigned code: a byte read as -32 becomes (-32 & 0xff) =
				// 224.
				m_sqlvar[i].m_sqlcod = (short)((byte)m_sqlvar[i].m_sqlcod & 0xff);
			}
			// Only the listed codes are accepted; any other code goes to the default branch, which
			// records the error and returns -1, leaving earlier columns decoded and later ones
			// untouched.
			switch (m_sqlvar[i].m_sqlcod) {
				case 112:
				case 113:
				case 120:
				case 121:
				case 124:
				case 125:
				case 144:
				case 145:
				case 146:
				case 147:
				case 160:
				case 161:
				case 164:
				case 165:
				case 176:
				case 177:
				case 180:
				case 181:
				case 192:
				case 193:
				case 196:
				case 197:
				case 224:
				case 225:
				case 226:
				case 227:
				case 228:
				case 229:
				case 240:
				case 241:
				case 244:
				case 245:
					// A dimension above 1 marks an array column with that many elements; 0, 1 and
					// -1 are treated as a single value.
					m_sqlvar[i].m_sqlxdim = m_cltcon.getShort(sqllin, ioffset + 2);

					// Dimensions of -2 or below are rejected with the same message as an unknown
					// type code.
					if (m_sqlvar[i].m_sqlxdim <= -2) {
						m_cltcon.m_sqlerrmc = "KFPJ70003-E Unsupported SQL type appeared in SQL,type:" + m_sqlvar[i].m_sqlcod + ",number:" + (i+1);
						m_cltcon.m_sqlstate = "R2400";
						m_cltcon.m_sqlcode = CLT_SQLCODE_1070003;
						return -1;
					}

					// Chooses how bytes 4 onward are read: codes 228 and 229 carry a one-byte
					// precision and one-byte scale, LOB codes a 4-byte length, the rest a 2-byte
					// length.
					switch (m_sqlvar[i].m_sqlcod) {
						case 100:
						case 101:
						case 110:
						case 111:
						case 228:
						case 229:
						case 230:
						case 231:
							m_sqlvar[i].m_sqllen = (short)sqllin[ioffset + 4];
							m_sqlvar[i].m_sqlscale = (short)sqllin[ioffset + 5];
							break;
						case 144:
						case 145:
						case 146:
						case 147:
						case 152:
						case 153:
							// The 4-byte LOB length overlaps bytes 6–7, which are also read as the
							// system length below.
							m_sqlvar[i].m_sqlloblen = m_cltcon.getInt(sqllin, ioffset + 4);
							// Locator access is used when the connection enables it and the code
							// is 146 or 147 or the declared length exceeds m_locatorsize; then
							// only a 4-byte locator is received. Otherwise the length is capped,
							// e.g. declared 1,000,000 with MaxBinarySize 65,536 becomes 65,536.
							if ( m_cltcon.m_LocatorAccess ==true && ( m_sqlvar[i].m_sqlcod == 146 || m_sqlvar[i].m_sqlcod == 147 || m_sqlvar[i].m_sqlloblen > m_cltcon.m_locatorsize )){
								m_sqlvar[i].m_sqllen = 4;				// locator
							} else {
								if (MaxBinarySize != 0 && MaxBinarySize < m_sqlvar[i].m_sqlloblen )
									m_sqlvar[i].m_sqlloblen = MaxBinarySize;
							}
							break;
						default:
							// All other accepted codes carry a 2-byte length.
							m_sqlvar[i].m_sqllen = m_cltcon.getShort(sqllin, ioffset + 4);
							break;
					}

					// System length from bytes 6–7, kept for encodeDa, which writes it back in
					// transfer mode 2 and as the atomic slot width.
					m_sqlvar[i].m_sqlsys = m_cltcon.getShort(sqllin, ioffset + 6);

					// 配列の場合は全要素分の領域長を求める
					switch(m_sqlvar[i].m_sqlcod) {
						// Computes the value buffer size; for LOBs it repeats the locator test
						// made above so both decisions agree.
						case 144:
						case 145:
						case 146:
						case 147:
						case 152:
						case 153:
							// A locator needs only INT_LEN bytes; otherwise an 8-byte buffer for
							// the LOB header is allocated and the data buffer takes the possibly
							// capped LOB length.
							if ( m_cltcon.m_LocatorAccess == true && (m_sqlvar[i].m_sqlcod == 146 || m_sqlvar[i].m_sqlcod == 147 || m_sqlvar[i].m_sqlloblen > m_cltcon.m_locatorsize)){
								tmpint = INT_LEN;				// locator
							} else {
								m_sqlvar[i].m_sqldata_loblen = new byte[LOB_LEN_SIZE];
								tmpint = m_sqlvar[i].m_sqlloblen;
							}
							break;
						// Each element holds its value plus a 2-byte length prefix: length 10 with
						// dimension 5 gives 5 × (10 + 2) = 60 bytes, a single value 12 bytes.
						case 160:
						case 161:
						case 192:
						case 193:
							if ( m_sqlvar[i].m_sqlxdim > 1 )
								tmpint = m_sqlvar[i].m_sqlxdim * (m_sqlvar[i].m_sqllen + VAR_LEN_SIZE);
							else
								tmpint = m_sqlvar[i].m_sqllen + VAR_LEN_SIZE;
							break;
						// Length counts 2-byte units, plus the 2-byte prefix: length 10 gives 10 ×
						// 2 + 2 = 22 bytes per element.
						case 176:
						case 177:
							if ( m_sqlvar[i].m_sqlxdim > 1 )
								tmpint = m_sqlvar[i].m_sqlxdim * (m_sqlvar[i].m_sqllen * 2 + VAR_LEN_SIZE);
							else
								tmpint = m_sqlvar[i].m_sqllen * 2 + VAR_LEN_SIZE;
							break;
						// Fixed length in 2-byte units with no prefix for a single value: length
						// 10 gives 20 bytes; an array of 3 gives 3 × 20 + 2 = 62 bytes.
						case 180:
						case 181:
							if ( m_sqlvar[i].m_sqlxdim > 1 )
								tmpint = m_sqlvar[i].m_sqlxdim * (m_sqlvar[i].m_sqllen * 2) + VAR_LEN_SIZE;
							else
								tmpint = m_sqlvar[i].m_sqllen * 2;
							break;
						// Eight bytes per element; 226/227 below use four, 240/241 four and
						// 244/245 two.
						case 224:
						case 225:
							if ( m_sqlvar[i].m_sqlxdim > 1 )
								tmpint = m_sqlvar[i].m_sqlxdim * DOUBLE_LEN;
							else
								tmpint = DOUBLE_LEN;
							break;
						case 226:
						case 227:
							if ( m_sqlvar[i].m_sqlxdim > 1 )
								tmpint = m_sqlvar[i].m_sqlxdim * FLOAT_LEN;
							else
								tmpint = FLOAT_LEN;
							break;
						// Packed values take length/2 + 1 bytes: precision 7 gives 4 bytes,
						// precision 10 gives 6; arrays multiply this by the dimension.
						case 228:
						case 229:
							if ( m_sqlvar[i].m_sqlxdim > 1 )
								tmpint = m_sqlvar[i].m_sqlxdim * ((m_sqlvar[i].m_sqllen/2)+1);
							else
								tmpint = ((m_sqlvar[i].m_sqllen/2)+1);
							break;
						case 240:
						case 241:
							if ( m_sqlvar[i].m_sqlxdim > 1 )
								tmpint = m_sqlvar[i].m_sqlxdim * INT_LEN;
							else
								tmpint = INT_LEN;
							break;
						case 244:
						case 245:
							if ( m_sqlvar[i].m_sqlxdim > 1 )
								tmpint = m_sqlvar[i].m_sqlxdim * SHORT_LEN;
							else
								tmpint = SHORT_LEN;
							break;
						// Remaining accepted codes (112, 113, 120, 121, 124, 125, 164, 165, 196,
						// 197) use the length per element; arrays add one 2-byte prefix, e.g.
						// length 4 and dimension 3 give 14 bytes.
						default:
							if ( m_sqlvar[i].m_sqlxdim > 1 ) {
								tmpint = m_sqlvar[i].m_sqlxdim * m_sqlvar[i].m_sqllen + VAR_LEN_SIZE;
							} else {
								tmpint = m_sqlvar[i].m_sqllen;
							}
							break;
					}

					m_cltcon.getInt(sqllin, ioffset + 8);
					// A new buffer is allocated on each description, and both indicators are reset
					// to 0 so no column starts out null.
					m_sqlvar[i].m_sqldata = new byte[tmpint];
					m_sqlvar[i].m_sqlind = 0;
					m_sqlvar[i].m_sqllobind  = 0;
					// Arrays get an indicator block of 4 + 2 bytes per element, e.g. dimension 5
					// gives 14 bytes; the row decoders copy into it.
					if (m_sqlvar[i].m_sqlxdim > 1)
						m_sqlvar[i].m_sqlindblock = new byte [COLIND_LEN+IND_LEN*m_sqlvar[i].m_sqlxdim];
					// Moves to the next 16-byte entry; it is reached only for accepted codes,
					// since the default branch returns.
					ioffset += 16;
					break;
				default:
					m_cltcon.m_sqlerrmc = "KFPJ70003-E Unsupported SQL type appeared in SQL,type:" + m_sqlvar[i].m_sqlcod + ",number:" + (i+1);
					m_cltcon.m_sqlstate = "R2400";
					m_cltcon.m_sqlcode = CLT_SQLCODE_1070003;
					return -1;
			}
		}
		// Zero means every column was accepted.
		return 0;
	}

/**
 * ホスト変数用のSQLDAをデコードし、CltSQLVARにセットする。
 */
	int decodeHVar(byte[] sqllin, int offset) {
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[CltSQLDA.decodeHVar]");

		// Same entry layout as decodeDVar; this decoder stores the description only and allocates
		// no value buffers.
		int   ioffset = offset + 16;

		for (int i = 0; i < this.m_sqld; i++) {
			m_sqlvar[i].m_sqlcod = (short)sqllin[ioffset + 1];
			if ( m_sqlvar[i].m_sqlcod < 0)
				m_sqlvar[i].m_sqlcod = (short)((byte)m_sqlvar[i].m_sqlcod & 0xff);
			// Accepts the same codes as decodeDVar and, in addition, code 1; anything else records
			// the unsupported-type error and returns -1.
			switch(m_sqlvar[i].m_sqlcod) {
				case 1:
				case 112:
				case 113:
				case 120:
				case 121:
				case 124:
				case 125:
				case 144:
				case 145:
				case 146:
				case 147:
				case 160:
				case 161:
				case 164:
				case 165:
				case 176:
				case 177:
				case 180:
				case 181:
				case 192:
				case 193:
				case 196:
				case 197:
				case 224:
				case 225:
				case 226:
				case 227:
				case 228:
				case 229:
				case 240:
				case 241:
				case 244:
				case 245:
					// Every field read here is also stored in a parallel _hvar field, so the host
					// variable description is kept apart from the fields that other decoders
					// write.
					m_sqlvar[i].m_sqlcod_hvar = m_sqlvar[i].m_sqlcod;
					m_sqlvar[i].m_sqlxdim = m_cltcon.getShort(sqllin, ioffset + 2);
					m_sqlvar[i].m_sqlxdim_hvar = m_sqlvar[i].m_sqlxdim;
					if (m_sqlvar[i].m_sqlxdim <= -2) {
						m_cltcon.m_sqlerrmc = "KFPJ70003-E Unsupported SQL type appeared in SQL,type:" + m_sqlvar[i].m_sqlcod + ",number:" + (i+1);
						m_cltcon.m_sqlstate = "R2400";
						m_cltcon.m_sqlcode = CLT_SQLCODE_1070003;
						return -1;
					}

					// Same length selection as decodeDVar, but without the locator test or the
					// MaxBinarySize cap.
					switch(m_sqlvar[i].m_sqlcod) {
						case 100:
						case 101:
						case 110:
						case 111:
						case 228:
						case 229:
						case 230:
						case 231:
							m_sqlvar[i].m_sqllen = (short)sqllin[ioffset + 4];
							m_sqlvar[i].m_sqlscale = (short)sqllin[ioffset + 5];
							m_sqlvar[i].m_sqllen_hvar = m_sqlvar[i].m_sqllen;
							m_sqlvar[i].m_sqlscale_hvar = m_sqlvar[i].m_sqlscale;
							break;

						case 144:
						case 145:
						case 146:
						case 147:
						case 152:
						case 153:
							// The LOB length is stored as declared; nothing is capped or allocated
							// here.
							m_sqlvar[i].m_sqlloblen = m_cltcon.getInt(sqllin, ioffset + 4);
							m_sqlvar[i].m_sqlloblen_hvar= m_sqlvar[i].m_sqlloblen;
							break;

						default:
							m_sqlvar[i].m_sqllen = m_cltcon.getShort(sqllin, ioffset + 4);
							m_sqlvar[i].m_sqllen_hvar = m_sqlvar[i].m_sqllen;
							break;
					}
					// System length from bytes 6–7, then the next entry.
					m_sqlvar[i].m_sqlsys = m_cltcon.getShort(sqllin, ioffset + 6);
					ioffset += 16;
					break;
				default:
					m_cltcon.m_sqlerrmc = "KFPJ70003-E Unsupported SQL type appeared in SQL,type:" + m_sqlvar[i].m_sqlcod + ",number:" + (i+1);
					m_cltcon.m_sqlstate = "R2400";
					m_cltcon.m_sqlcode = CLT_SQLCODE_1070003;
					return -1;
			}
		}
		return 0;
	}

/**
 * 受信したSQLDAの各列のデータと標識をCltSQLVARに取り込む。
 */
	int decodeGvar (byte[] sqllin, int offset)
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[CltSQLDA.decodeGvar]");

		// Reads one row whose entries hold data and indicator offsets relative to the offset
		// argument; a data offset of 0 means no value bytes were sent.
		int	ioffset = offset + 16;					//	sqlvarpへのオフセット
		int	datacnt = 0;						//	配列中の非NULL要素数

		for (int i = 0; i < this.m_sqld; i++) {
			// Byte 8 of the entry gives the offset of this column's value record.
			int recordoff = m_cltcon.getInt(sqllin, ioffset + 8);
			// For arrays the record begins with a 4-byte element count; with no record the array
			// has 0 elements and the indicator is set to -1.
			if (m_sqlvar[i].m_sqlxdim > 1) {
				if (recordoff != 0) {
					m_sqlvar[i].m_sqlxdim2 = m_cltcon.getInt(sqllin, offset + recordoff);
				} else {
					m_sqlvar[i].m_sqlxdim2 = 0;
					m_sqlvar[i].m_sqlind = -1;
				}
				// Copies the column indicator plus one 2-byte indicator per present element, e.g.
				// 3 elements give 4 + 6 = 10 bytes; the count must not exceed the dimension used
				// to size the block in decodeDVar.
				System.arraycopy(sqllin, offset + m_cltcon.getInt(sqllin, ioffset + 12), m_sqlvar[i].m_sqlindblock, 0, COLIND_LEN+IND_LEN*m_sqlvar[i].m_sqlxdim2);
				// A negative column indicator means the whole array is null: no element data is
				// read, and under default-null handling an empty array's column indicator is set
				// to 0.
				if (m_cltcon.getInt(m_sqlvar[i].m_sqlindblock, 0) < 0) {
					if (m_cltcon.m_dflnval && !this.m_MadeMetaData && m_sqlvar[i].m_sqlxdim2 == 0)
						m_cltcon.putInt(0, m_sqlvar[i].m_sqlindblock, 0);
					ioffset += 16;
					continue;
				}
				// Null elements have no stored value, so only non-null ones are copied: 5 elements
				// with 2 null indicators give datacnt 3.
				int ngcnt = 0;					//	NULL要素のカウント
				for (int j = 0; j < m_sqlvar[i].m_sqlxdim2 ; j++) {
					if (m_cltcon.getShort(m_sqlvar[i].m_sqlindblock, COLIND_LEN + IND_LEN * j) < 0)
						ngcnt++;
				}
				// Under default-null handling every element indicator is set to 0 and the null
				// count is dropped, so datacnt becomes the full element count.
				if (m_cltcon.m_dflnval && !this.m_MadeMetaData) {
					ngcnt = 0;
					for (int j = 0; j < m_sqlvar[i].m_sqlxdim2 ; j++)
						m_cltcon.putShort((short)0, m_sqlvar[i].m_sqlindblock, COLIND_LEN + IND_LEN * j);
				}
				datacnt = m_sqlvar[i].m_sqlxdim2 - ngcnt;
			}

			// Values are copied only when the record offset is nonzero; array values start after
			// the 4-byte element count.
			if (recordoff != 0) {
				switch(m_sqlvar[i].m_sqlcod) {
					case 112:
					case 113:
						// 4 bytes per element for arrays; a single value copies the declared
						// length.
						if (m_sqlvar[i].m_sqlxdim > 1) {
							System.arraycopy(sqllin, offset + recordoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, 4 * datacnt);
							break;
						}
						System.arraycopy(sqllin, offset + recordoff, m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen);
						break;
					case 120:
					case 121:
					case 124:
					case 125:
						if (m_sqlvar[i].m_sqlxdim > 1) {
							System.arraycopy(sqllin, offset + recordoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen * datacnt);
							break;
						}
						System.arraycopy(sqllin, offset + recordoff, m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen);
						break;
					case 144:
					case 145:
					case 146:
					case 147:
					case 152:
					case 153:
					{
						// The locator path also requires the connection's m_operation to be 1, 39
						// or 18; then the record holds just a 4-byte locator.
						if (m_cltcon.m_LocatorAccess == true && (m_sqlvar[i].m_sqlcod == 146 || m_sqlvar[i].m_sqlcod == 147 || m_sqlvar[i].m_sqlloblen > m_cltcon.m_locatorsize) && (m_cltcon.m_operation == 1 || m_cltcon.m_operation == 39 || m_cltcon.m_operation == 18)) {
							m_sqlvar[i].m_sqldata[0] = sqllin[offset + recordoff];
							m_sqlvar[i].m_sqldata[1] = sqllin[offset + recordoff + 1];
							m_sqlvar[i].m_sqldata[2] = sqllin[offset + recordoff + 2];
							m_sqlvar[i].m_sqldata[3] = sqllin[offset + recordoff + 3];
							break;
						}
						// Otherwise the 8-byte LOB header is kept separately, and its second word
						// gives the data length: a header length of 300 copies 300 bytes starting
						// 8 bytes into the record.
						System.arraycopy(sqllin, offset + recordoff, m_sqlvar[i].m_sqldata_loblen, 0, LOB_LEN_SIZE); // lobin/lobinlen copy
						int rec_len = m_cltcon.getInt(m_sqlvar[i].m_sqldata_loblen, LOB_LEN);
						System.arraycopy(sqllin, offset + recordoff + LOB_LEN_SIZE, m_sqlvar[i].m_sqldata, 0, rec_len);
						break;
					}
					case 160:
					case 161:
					case 168:
					case 169:
					case 192:
					case 193:
					case 200:
					case 201:
					{
						// Variable-length arrays are walked element by element to find the total
						// size, prefixes included: lengths 3 and 5 give (3 + 2) + (5 + 2) = 12
						// bytes.
						if (m_sqlvar[i].m_sqlxdim > 1) {
							int pos = offset + recordoff + COLIND_LEN;
							int suflen = 0;
							for (int j = 0; j < datacnt; j++) {
								short rec_len = m_cltcon.getShort(sqllin, pos);
								suflen += rec_len + SHORT_LEN;
								pos += rec_len + SHORT_LEN;
							}
							System.arraycopy(sqllin, offset + recordoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, suflen);
							break;
						}
						// A single value is copied with its 2-byte prefix, so the buffer keeps the
						// length.
						short rec_len = m_cltcon.getShort(sqllin, offset + recordoff);
						System.arraycopy(sqllin, offset + recordoff, m_sqlvar[i].m_sqldata, 0, rec_len + SHORT_LEN);
						break;
					}
					case 164:
					case 165:
					case 196:
					case 197:
						if (m_sqlvar[i].m_sqlxdim > 1) {
							System.arraycopy(sqllin, offset + recordoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen * datacnt);
							break;
						}
						System.arraycopy(sqllin, offset + recordoff, m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen);
						break;
					case 176:
					case 177:
					case 184:
					case 185:
					{
						// As above, but lengths count 2-byte units: an element of length 3 takes 3
						// × 2 + 2 = 8 bytes.
						if (m_sqlvar[i].m_sqlxdim > 1) {
							int pos = offset + recordoff + COLIND_LEN;
							int suflen = 0;
							for (int j = 0; j < datacnt; j++) {
								short rec_len = m_cltcon.getShort(sqllin, pos);
								suflen += rec_len * 2 + SHORT_LEN;
								pos += rec_len * 2 + SHORT_LEN;
							}
							System.arraycopy(sqllin, offset + recordoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, suflen);
							break;
						}
						short rec_len = m_cltcon.getShort(sqllin, offset + recordoff);
						System.arraycopy(sqllin, offset + recordoff, m_sqlvar[i].m_sqldata, 0, rec_len * 2 + SHORT_LEN);
						break;
					}
					// Fixed length in 2-byte units: length 5 copies 10 bytes per element.
					case 180:
					case 181:
						if (m_sqlvar[i].m_sqlxdim > 1) {
							System.arraycopy(sqllin, offset + recordoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen * 2 * datacnt);
							break;
						}
						System.arraycopy(sqllin, offset + recordoff, m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen * 2);
						break;
					case 224:
					case 225:
						if (m_sqlvar[i].m_sqlxdim > 1) {
							System.arraycopy(sqllin, offset + recordoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, DOUBLE_LEN * datacnt);
							break;
						}
						System.arraycopy(sqllin, offset + recordoff, m_sqlvar[i].m_sqldata, 0, DOUBLE_LEN);
						break;
					case 226:
					case 227:
					case 240:
					case 241:
						if (m_sqlvar[i].m_sqlxdim > 1) {
							System.arraycopy(sqllin, offset + recordoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, 4 * datacnt);
							break;
						}
						// 4-byte values copied one byte at a time into the first four bytes of the
						// buffer.
						m_sqlvar[i].m_sqldata[0] = sqllin[offset + recordoff];
						m_sqlvar[i].m_sqldata[1] = sqllin[offset + recordoff + 1];
						m_sqlvar[i].m_sqldata[2] = sqllin[offset + recordoff + 2];
						m_sqlvar[i].m_sqldata[3] = sqllin[offset + recordoff + 3];
						break;
					// Packed values take length/2 + 1 bytes each.
					case 228:
					case 229:
					case 230:
					case 231:
						if (m_sqlvar[i].m_sqlxdim > 1) {
							System.arraycopy(sqllin, offset + recordoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, (m_sqlvar[i].m_sqllen / 2 + 1) * datacnt);
							break;
						}
						System.arraycopy(sqllin, offset + recordoff, m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen / 2 + 1);
						break;
					case 244:
					case 245:
						if (m_sqlvar[i].m_sqlxdim > 1) {
							System.arraycopy(sqllin, offset + recordoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, SHORT_LEN * datacnt);
							break;
						}
						m_sqlvar[i].m_sqldata[0] = sqllin[offset + recordoff];
						m_sqlvar[i].m_sqldata[1] = sqllin[offset + recordoff + 1];
						break;
					default:
						break;
				}
			}

			// Byte 12 of the entry gives the indicator offset; 0 leaves the indicator as it was.
			int indoffs = m_cltcon.getInt(sqllin, ioffset + 12);
			if (indoffs != 0) {
				// Codes 145, 147, 149, 153, 155 and 159 carry a 4-byte LOB indicator; all others a
				// 2-byte indicator.
				switch(m_sqlvar[i].m_sqlcod) {
					case 145:
					case 147:
					case 149:
					case 153:
					case 155:
					case 159:
						m_sqlvar[i].m_sqllobind = m_cltcon.getInt(sqllin, offset + indoffs);
						break;
					default:
						m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, offset + indoffs);
						break;
				}
			}
			// Default-null handling: when the connection sets m_dflnval and no metadata has been
			// made, a negative indicator becomes 0, so the column is not reported as null.
			if (m_sqlvar[i].m_sqlcod != 147 && m_sqlvar[i].m_sqlcod != 153 && m_sqlvar[i].m_sqlcod != 145) {
				if (m_cltcon.m_dflnval && !this.m_MadeMetaData && m_sqlvar[i].m_sqlind < 0)
					m_sqlvar[i].m_sqlind = 0;
			} else if (m_cltcon.m_dflnval && !this.m_MadeMetaData && m_sqlvar[i].m_sqllobind < 0) {
				m_sqlvar[i].m_sqllobind = 0;
			}
			// Next entry; the method returns 0 without checking type codes.
			ioffset += 16;
		}
		return(0);
	}

/**
 * ブロック転送で受信したデータから、m_current行目の各列を取り込む。
 */
	int decodeFVar (byte[] sqllin, int offset)
{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[CltSQLDA.decodeFVar]");

	// Fixed-slot block: each column's data offset points to an area with one slot per row, and
	// m_current picks the slot, e.g. a 4-byte column at row 2 is read at varoff + 8.
	int   ioffset = offset + 16;			//	sqlvarpへのオフセット
	int   arrayoff = 0;				//	配列データへのオフセット
	int   datacnt = 0;				//	配列中の非NULL要素数

	for (int i = 0; i < this.m_sqld; i++) {
		// varoff and indoff come from bytes 8–11 and 12–15 of the entry and stay the same for
		// every row of the block.
		int varoff = m_cltcon.getInt(sqllin, ioffset + 8);
		int indoff = m_cltcon.getInt(sqllin, ioffset + 12);
		// For arrays the indicator area holds one 4-byte offset per row to that row's indicator
		// block, and the data area one 4-byte offset per row to its array record.
		if (m_sqlvar[i].m_sqlxdim > 1) {
			int ngcnt = 0;
			int colindoff = m_cltcon.getInt(sqllin, offset + indoff + (COLIND_LEN * m_current));
			// A negative column indicator marks a null array: only the 4-byte column indicator is
			// copied, the count becomes 0 and the next column follows.
			if (m_cltcon.getInt(sqllin, offset + colindoff) < 0) {
				System.arraycopy(sqllin, offset + colindoff, m_sqlvar[i].m_sqlindblock, 0, COLIND_LEN);
				ioffset += 16;
				m_sqlvar[i].m_sqlxdim2 = 0;
				m_sqlvar[i].m_sqlind = -1;
				if (m_cltcon.m_dflnval && !this.m_MadeMetaData  && m_sqlvar[i].m_sqlxdim2 == 0) {
					m_cltcon.putInt(0, m_sqlvar[i].m_sqlindblock, 0);
				}
				continue;
			}
			// The row's array record starts with its element count, which sizes the indicator
			// copy.
			arrayoff = m_cltcon.getInt(sqllin, offset + varoff + (VAR_OFFSET_SIZE * m_current));
			m_sqlvar[i].m_sqlxdim2 = m_cltcon.getInt(sqllin, offset + arrayoff);
			System.arraycopy(sqllin, offset + colindoff, m_sqlvar[i].m_sqlindblock, 0, COLIND_LEN+IND_LEN*m_sqlvar[i].m_sqlxdim2);

			// Null elements carry no value, so they are subtracted from the element count to get
			// datacnt.
			for(int j=0;j<m_sqlvar[i].m_sqlxdim2;j++) {
				if (m_cltcon.getShort(m_sqlvar[i].m_sqlindblock, COLIND_LEN + IND_LEN * j) < 0)
					ngcnt += 1;
			}
			// Under default-null handling all element indicators become 0 and datacnt equals the
			// element count.
			if(m_cltcon.m_dflnval && !this.m_MadeMetaData) {
				ngcnt = 0;
				for(int j=0;j<m_sqlvar[i].m_sqlxdim2;j++)
					m_cltcon.putShort((short)0, m_sqlvar[i].m_sqlindblock, COLIND_LEN + IND_LEN * j);
			}
			datacnt = m_sqlvar[i].m_sqlxdim2 - ngcnt;
		}
		// Odd codes read the row's 2-byte indicator at indoff + 2 × m_current for single values,
		// then fall through to the copy of the matching even code; the slot is copied whatever the
		// indicator's sign.
		switch(m_sqlvar[i].m_sqlcod) {
			case 113:
				if (m_sqlvar[i].m_sqlxdim < 2)
					m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, offset + indoff + (SHORT_LEN * m_current));
			// A single value sits at varoff + length × m_current, e.g. length 4 at row 3 is at
			// varoff + 12; arrays copy 4 bytes per non-null element after the count.
			case 112:
				if (m_sqlvar[i].m_sqlxdim > 1)
					System.arraycopy(sqllin, offset + arrayoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, 4 * datacnt);
				else
					System.arraycopy(sqllin, offset + varoff + (m_sqlvar[i].m_sqllen * m_current), m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen);
				break;
			case 121:
				if (m_sqlvar[i].m_sqlxdim < 2)
					m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, offset + indoff + (SHORT_LEN * m_current));
			case 120:
				if (m_sqlvar[i].m_sqlxdim > 1) {
					System.arraycopy(sqllin, offset + arrayoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen * datacnt);
					break;
				}
				System.arraycopy(sqllin, offset + varoff + (m_sqlvar[i].m_sqllen * m_current), m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen);
				break;
			case 125:
				if (m_sqlvar[i].m_sqlxdim < 2)
					m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, offset + indoff + (SHORT_LEN * m_current));
			case 124:
				if (m_sqlvar[i].m_sqlxdim > 1) {
					System.arraycopy(sqllin, offset + arrayoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen * datacnt);
					break;
				}
				System.arraycopy(sqllin, offset + varoff + (m_sqlvar[i].m_sqllen * m_current), m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen);
				break;
			// Nullable LOB codes read a 4-byte indicator at indoff + 4 × m_current and continue
			// with the common LOB copy.
			case 145:
			case 147:
			case 153:
				m_sqlvar[i].m_sqllobind = m_cltcon.getInt(sqllin, offset + indoff + (IND_LOBLEN * m_current));
			case 144:
			case 146:
			case 152:
			{
				// The locator path here requires m_operation 1 or 39; the row's 4-byte slot is the
				// locator itself.
				if ( m_cltcon.m_LocatorAccess == true && (m_sqlvar[i].m_sqlcod == 147 || m_sqlvar[i].m_sqlcod == 146 || m_sqlvar[i].m_sqlloblen > m_cltcon.m_locatorsize) && (m_cltcon.m_operation == 1 || m_cltcon.m_operation == 39) ) {
					m_sqlvar[i].m_sqldata[0] = sqllin[offset + varoff + (LOB_OFFSET_SIZE * m_current)];
					m_sqlvar[i].m_sqldata[1] = sqllin[offset + varoff + (LOB_OFFSET_SIZE * m_current) + 1];
					m_sqlvar[i].m_sqldata[2] = sqllin[offset + varoff + (LOB_OFFSET_SIZE * m_current) + 2];
					m_sqlvar[i].m_sqldata[3] = sqllin[offset + varoff + (LOB_OFFSET_SIZE * m_current) + 3];
					break;
				}
				// Otherwise the slot holds the offset of the row's LOB record; 0 means no record
				// and the buffer is left unchanged.
				int lobpos = m_cltcon.getInt(sqllin, offset + varoff + (LOB_OFFSET_SIZE * m_current));
				if (lobpos == 0)
					break;
				System.arraycopy(sqllin, offset + lobpos, m_sqlvar[i].m_sqldata_loblen, 0, LOB_LEN_SIZE); // lobin/lobinlen copy
				// Data length comes from the second word of the record's 8-byte header; that many
				// bytes are copied from just after it.
				int lob_len = m_cltcon.getInt(sqllin, offset + lobpos + LOB_LEN);
				System.arraycopy(sqllin, offset + lobpos + LOB_LEN_SIZE, m_sqlvar[i].m_sqldata, 0, lob_len);
				break;
			}
			// Variable-length values: a single value's slot is a 4-byte offset to a record with a
			// 2-byte prefix; arrays sum prefix plus length over the non-null elements.
			case 161:
			case 169:
			case 193:
			case 201:
				if (m_sqlvar[i].m_sqlxdim < 2)
					m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, offset + indoff + (SHORT_LEN * m_current));
			case 160:
			case 168:
			case 192:
			case 200:
			{
				if (m_sqlvar[i].m_sqlxdim > 1) {
					int pos = offset + arrayoff + COLIND_LEN;
					int lobcount = 0;
					for(int j=0;j<datacnt; j++) {
						short lob_len = m_cltcon.getShort(sqllin, pos);
						lobcount += lob_len + SHORT_LEN;
						pos += SHORT_LEN + lob_len;
					}
					arrayoff = m_cltcon.getInt(sqllin, offset + varoff + (VAR_OFFSET_SIZE * m_current));
					System.arraycopy(sqllin, offset + arrayoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, lobcount);
					break;
				}
				// A zero record offset means nothing was stored for this row, and the buffer keeps
				// its earlier contents.
				int recoff = m_cltcon.getInt(sqllin, offset + varoff + (VAR_OFFSET_SIZE * m_current));
				if (recoff == 0)
					break;
				/* データ長をコピ−  */
				short lob_len = m_cltcon.getShort(sqllin, offset + recoff);
				System.arraycopy(sqllin, offset + recoff, m_sqlvar[i].m_sqldata, 0, lob_len + SHORT_LEN);
				break;
			}
			// Fixed-length values: slot width equals the declared length.
			case 165:
			case 197:
				if (m_sqlvar[i].m_sqlxdim < 2)
					m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, offset + indoff + (SHORT_LEN * m_current));
			case 164:
			case 196:
				if (m_sqlvar[i].m_sqlxdim > 1) {
					System.arraycopy(sqllin, offset + arrayoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen * datacnt);
					break;
				}
				System.arraycopy(sqllin, offset + varoff + (m_sqlvar[i].m_sqllen * m_current), m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen);
				break;
			// As the variable-length case, with lengths counted in 2-byte units.
			case 177:
			case 185:
				if (m_sqlvar[i].m_sqlxdim < 2)
					m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, offset + indoff + (SHORT_LEN * m_current));
			case 176:
			case 184:
			{
				if (m_sqlvar[i].m_sqlxdim > 1) {
					int pos = offset + arrayoff + COLIND_LEN;
					int lobcount = 0;
					for(int j=0;j<datacnt; j++) {
						short lob_len = m_cltcon.getShort(sqllin, pos);
						lobcount += lob_len * 2 + SHORT_LEN;
						pos += SHORT_LEN + lob_len * 2;
					}
					arrayoff = m_cltcon.getInt(sqllin, offset + varoff + (VAR_OFFSET_SIZE * m_current));
					System.arraycopy(sqllin, offset + arrayoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, lobcount);
					break;
				}
				int recoff = m_cltcon.getInt(sqllin, offset + varoff + (VAR_OFFSET_SIZE * m_current));
				if (recoff == 0)
					break;
				short lob_len = m_cltcon.getShort(sqllin, offset + recoff);
				System.arraycopy(sqllin, offset + recoff, m_sqlvar[i].m_sqldata, 0, lob_len * 2 + SHORT_LEN);
				break;
			}
			// Slot width is length × 2: length 5 at row 2 is read at varoff + 20.
			case 181:
				if (m_sqlvar[i].m_sqlxdim < 2)
					m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, offset + indoff + (SHORT_LEN * m_current));
			case 180:
				if (m_sqlvar[i].m_sqlxdim > 1) {
					System.arraycopy(sqllin, offset + arrayoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen * 2 * datacnt);
					break;
				}
				System.arraycopy(sqllin, offset + varoff + (m_sqlvar[i].m_sqllen * 2 * m_current), m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen * 2);
				break;
			// 8-byte slots; 226/227 and 240/241 use 4-byte slots and 244/245 2-byte slots.
			case 225:
				if (m_sqlvar[i].m_sqlxdim < 2)
					m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, offset + indoff + (SHORT_LEN * m_current));
			case 224:
				if (m_sqlvar[i].m_sqlxdim > 1) {
					System.arraycopy(sqllin, offset + arrayoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, DOUBLE_LEN * datacnt);
					break;
				}
				System.arraycopy(sqllin, offset + varoff + (DOUBLE_LEN * m_current), m_sqlvar[i].m_sqldata, 0, DOUBLE_LEN);
				break;
			case 227:
				if (m_sqlvar[i].m_sqlxdim < 2)
					m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, offset + indoff + (SHORT_LEN * m_current));
			case 226:
				if (m_sqlvar[i].m_sqlxdim > 1) {
					System.arraycopy(sqllin, offset + arrayoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, FLOAT_LEN * datacnt);
					break;
				}
				m_sqlvar[i].m_sqldata[0] = sqllin[offset + varoff + (FLOAT_LEN * m_current)];
				m_sqlvar[i].m_sqldata[1] = sqllin[offset + varoff + (FLOAT_LEN * m_current) + 1];
				m_sqlvar[i].m_sqldata[2] = sqllin[offset + varoff + (FLOAT_LEN * m_current) + 2];
				m_sqlvar[i].m_sqldata[3] = sqllin[offset + varoff + (FLOAT_LEN * m_current) + 3];
				break;
			// Packed values use slots of length/2 + 1: precision 7 at row 2 is read at varoff + 8.
			case 229:
			case 231:
				if (m_sqlvar[i].m_sqlxdim < 2)
					m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, offset + indoff + (SHORT_LEN * m_current));
			case 228:
			case 230:
				if (m_sqlvar[i].m_sqlxdim > 1) {
					System.arraycopy(sqllin, offset + arrayoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, (m_sqlvar[i].m_sqllen / 2 + 1) * datacnt);
					break;
				}
				// A missing buffer is allocated with the declared length, which holds the length/2
				// + 1 bytes copied, e.g. 7 bytes for a 4-byte value.
				if (m_sqlvar[i].m_sqldata == null)
					m_sqlvar[i].m_sqldata = new byte[m_sqlvar[i].m_sqllen];
				System.arraycopy(sqllin, offset + varoff + ((m_sqlvar[i].m_sqllen / 2 + 1) * m_current), m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen / 2 + 1);
				break;
			case 241:
				if (m_sqlvar[i].m_sqlxdim < 2)
					m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, offset + indoff + (SHORT_LEN * m_current));
			case 240:
				if (m_sqlvar[i].m_sqlxdim > 1) {
					System.arraycopy(sqllin, offset + arrayoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, INT_LEN * datacnt);
					break;
				}
				m_sqlvar[i].m_sqldata[0] = sqllin[offset + varoff + (INT_LEN * m_current)];
				m_sqlvar[i].m_sqldata[1] = sqllin[offset + varoff + (INT_LEN * m_current) + 1];
				m_sqlvar[i].m_sqldata[2] = sqllin[offset + varoff + (INT_LEN * m_current) + 2];
				m_sqlvar[i].m_sqldata[3] = sqllin[offset + varoff + (INT_LEN * m_current) + 3];
				break;
			case 245:
				if (m_sqlvar[i].m_sqlxdim < 2)
					m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, offset + indoff + (SHORT_LEN * m_current));
			case 244:
				if (m_sqlvar[i].m_sqlxdim > 1) {
					System.arraycopy(sqllin, offset + arrayoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, SHORT_LEN * datacnt);
					break;
				}
				m_sqlvar[i].m_sqldata[0] = sqllin[offset + varoff + (SHORT_LEN * m_current)];
				m_sqlvar[i].m_sqldata[1] = sqllin[offset + varoff + (SHORT_LEN * m_current) + 1];
				break;
			default:
				break;
		}	/* end of switch */

		// Same default-null replacement as in decodeGvar, with codes 145, 147 and 153 using the
		// LOB indicator.
		if (m_sqlvar[i].m_sqlcod != 147 && m_sqlvar[i].m_sqlcod != 153 && m_sqlvar[i].m_sqlcod != 145) {
			if (m_cltcon.m_dflnval && !this.m_MadeMetaData && m_sqlvar[i].m_sqlind < 0)
				m_sqlvar[i].m_sqlind = 0;
		} else if (m_cltcon.m_dflnval && !this.m_MadeMetaData && m_sqlvar[i].m_sqllobind < 0) {
			m_sqlvar[i].m_sqllobind = 0;
		}
		ioffset += 16;
	}
	// Advances to the next row slot, so successive calls walk through the block.
	m_current++;
	return 0;
}

/**
 * 詰めて格納された行データを、m_fdlsoffsetの位置から順に取り込む。
 */
	int decodeFVardls (byte[] sqllin, int offset)
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[CltSQLDA.decodeFVardls]");

		// Packed rows: values follow one another with no fixed slots, so m_fdlsoffset is both read
		// position and result, and one call consumes exactly one row.
		int rec_len = 0;
		int ngcnt = 0;
		for(int i=0;i<this.m_sqld;i++) {
    		if (m_sqlvar[i].m_sqlxdim > 1) {
				rec_len = 0;
				ngcnt = 0;
				// Aligns to 4 before the 4-byte element count; getAdjOfst updates m_fdlsoffset
				// itself. With offset 100 and position 6 the absolute position 106 rounds to 108,
				// giving position 8.
				m_fdlsoffset = getAdjOfst(offset, m_fdlsoffset, COLIND_LEN);
				m_sqlvar[i].m_sqlxdim2 = m_cltcon.getInt(sqllin, offset+m_fdlsoffset);
				m_fdlsoffset += INT_LEN;
				m_fdlsoffset = getAdjOfst(offset, m_fdlsoffset, COLIND_LEN);
   				// A negative column indicator marks a null array; only the 4-byte indicator is
   				// consumed and no element data follows in the stream.
   				if (m_cltcon.getInt(sqllin, offset+m_fdlsoffset) < 0) {
					System.arraycopy(sqllin, offset + m_fdlsoffset, m_sqlvar[i].m_sqlindblock, 0, COLIND_LEN);
					m_sqlvar[i].m_sqlxdim2 = 0;
					m_sqlvar[i].m_sqlind = -1;
					m_fdlsoffset += COLIND_LEN;
					if (m_cltcon.m_dflnval && !this.m_MadeMetaData  && m_sqlvar[i].m_sqlxdim2 == 0 )
						m_cltcon.putInt(0, m_sqlvar[i].m_sqlindblock,0);
 					continue;
				}
				// Copies the indicator block and steps past it: 3 elements take 4 + 6 = 10 bytes.
				System.arraycopy(sqllin, offset + m_fdlsoffset, m_sqlvar[i].m_sqlindblock, 0, IND_LEN*m_sqlvar[i].m_sqlxdim2+COLIND_LEN);
				m_fdlsoffset += m_sqlvar[i].m_sqlxdim2*IND_LEN+COLIND_LEN;

				// Null elements have no stored value; their count is subtracted when sizing the
				// element data below.
				for(int j=0;j<m_sqlvar[i].m_sqlxdim2;j++) {
 	 				if(m_cltcon.getShort(m_sqlvar[i].m_sqlindblock, COLIND_LEN+(IND_LEN*j)) < 0)
						ngcnt +=1;
 				}
				// Under default-null handling the element indicators become 0 and the null count
				// is dropped.
				if(m_cltcon.m_dflnval && !this.m_MadeMetaData) {
					ngcnt = 0;
	 				for(int j=0;j<m_sqlvar[i].m_sqlxdim2;j++) {
						m_cltcon.putShort((short)0, m_sqlvar[i].m_sqlindblock, COLIND_LEN+(IND_LEN*j));
					}
				}
			}

			// Even codes carry no indicator. Odd single values start with a 2-byte indicator; if
			// it stays negative after default-null handling, value bytes follow only when
			// m_dflnval and m_MadeMetaData are both set, and they are skipped.
			switch( m_sqlvar[i].m_sqlcod ) {
				// Non-nullable fixed values take the declared length.
				case 112:
				case 120:
				case 124:
					System.arraycopy(sqllin, offset+m_fdlsoffset, m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen);
					m_fdlsoffset += m_sqlvar[i].m_sqllen;
					continue;
				// Arrays store only non-null elements: 5 elements with 2 nulls give 4 × 3 = 12
				// bytes.
				case 113:
					if( m_sqlvar[i].m_sqlxdim > 1 ) {
						rec_len = 4*(m_sqlvar[i].m_sqlxdim2-ngcnt);
						System.arraycopy(sqllin, offset + m_fdlsoffset, m_sqlvar[i].m_sqldata, 0, rec_len);
						m_fdlsoffset += rec_len;
						continue;
					}
					// Indicator first, then the value; a null value with no bytes in the stream
					// consumes only the 2 indicator bytes.
					m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, offset+m_fdlsoffset);
					m_fdlsoffset+=SHORT_LEN;
					if(m_cltcon.m_dflnval && !this.m_MadeMetaData && m_sqlvar[i].m_sqlind < 0)
						m_sqlvar[i].m_sqlind = 0;
					if(m_sqlvar[i].m_sqlind < 0) {
						if(m_cltcon.m_dflnval && this.m_MadeMetaData)
							m_fdlsoffset += m_sqlvar[i].m_sqllen;
						continue;
					}
					System.arraycopy(sqllin, offset+m_fdlsoffset, m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen);
					m_fdlsoffset += m_sqlvar[i].m_sqllen;
					continue;
				case 121:
				case 125:
					if( m_sqlvar[i].m_sqlxdim > 1 ) {
						rec_len = m_sqlvar[i].m_sqllen*(m_sqlvar[i].m_sqlxdim2-ngcnt);
						System.arraycopy(sqllin,offset+m_fdlsoffset, m_sqlvar[i].m_sqldata, 0, rec_len);
						m_fdlsoffset += rec_len;
						continue;
					}
					m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, offset+m_fdlsoffset);
					m_fdlsoffset+=SHORT_LEN;
					if(m_cltcon.m_dflnval && !this.m_MadeMetaData && m_sqlvar[i].m_sqlind < 0)
						m_sqlvar[i].m_sqlind = 0;
					if(m_sqlvar[i].m_sqlind < 0) {
						if(m_cltcon.m_dflnval && this.m_MadeMetaData)
							m_fdlsoffset += m_sqlvar[i].m_sqllen;
						continue;
					}
					System.arraycopy(sqllin,offset+m_fdlsoffset, m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen);
					m_fdlsoffset += m_sqlvar[i].m_sqllen;
					continue;
				// LOB codes leave the switch and are handled after it; the other branches continue
				// to the next column.
				case 144:
				case 146:
				case 152:
					break;
				// Nullable LOBs carry a 4-byte indicator; for a skipped null value the next 4-byte
				// word gives the number of bytes to step over.
				case 145:
				case 147:
				case 153:
					m_sqlvar[i].m_sqllobind = m_cltcon.getInt(sqllin, offset + m_fdlsoffset);
					m_fdlsoffset += IND_LOBLEN;
					if(m_cltcon.m_dflnval && !this.m_MadeMetaData && m_sqlvar[i].m_sqllobind < 0)
						m_sqlvar[i].m_sqllobind = 0;
					if(m_sqlvar[i].m_sqllobind < 0) {
						if(m_cltcon.m_dflnval && this.m_MadeMetaData) {
							int skiplen = m_cltcon.getInt(sqllin, offset + m_fdlsoffset);
							m_fdlsoffset += skiplen;
						}
						continue;
					}
					break;
				// Variable-length value with a 2-byte prefix, copied together with the prefix:
				// length 6 consumes 8 bytes.
				case 160:
				case 168:
				case 192:
				case 200:
				{
					short lobcount = m_cltcon.getShort(sqllin, offset+m_fdlsoffset);
					System.arraycopy(sqllin, offset+m_fdlsoffset, m_sqlvar[i].m_sqldata, 0, lobcount + SHORT_LEN);
					m_fdlsoffset += lobcount + SHORT_LEN;
					continue;
				}
				case 161:
				case 169:
				case 193:
				case 201:
				{
					// Array elements are summed from their prefixes; rec_len was reset to 0 when
					// the array's indicators were read.
					if(m_sqlvar[i].m_sqlxdim > 1) {
						int pos = m_fdlsoffset + offset;
						for (int j=0; j<(m_sqlvar[i].m_sqlxdim2-ngcnt); j++) {				// アイテムごとのデータサイズ合計値を求める
							short lobcount = m_cltcon.getShort(sqllin, pos);
							rec_len += lobcount + SHORT_LEN;
							pos += SHORT_LEN + lobcount;
						}
						System.arraycopy(sqllin, offset + m_fdlsoffset, m_sqlvar[i].m_sqldata, 0, rec_len);
						m_fdlsoffset += rec_len;
						continue;
					}
					m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, offset + m_fdlsoffset);
					m_fdlsoffset+=SHORT_LEN;
					if(m_cltcon.m_dflnval && !this.m_MadeMetaData && m_sqlvar[i].m_sqlind < 0)
						m_sqlvar[i].m_sqlind = 0;
					if(m_sqlvar[i].m_sqlind < 0) {
						if(m_cltcon.m_dflnval && this.m_MadeMetaData) {
							short lobcount = m_cltcon.getShort(sqllin, offset + m_fdlsoffset);
							m_fdlsoffset += lobcount + SHORT_LEN;
						}
						continue;
					}
					short lobcount = m_cltcon.getShort(sqllin, offset+m_fdlsoffset);
					System.arraycopy(sqllin, offset+m_fdlsoffset, m_sqlvar[i].m_sqldata, 0, lobcount + SHORT_LEN);
					m_fdlsoffset += lobcount + SHORT_LEN;
					continue;
				}
				// A 2-byte length, then that many bytes; the rest of the buffer up to the declared
				// length is filled with byte 32: declared 10 and length 6 fill bytes 6 to 9.
				case 164:
				case 196:
				{
					short lobcount = m_cltcon.getShort(sqllin, offset+m_fdlsoffset);
					m_fdlsoffset += SHORT_LEN;
					System.arraycopy(sqllin, offset +m_fdlsoffset, m_sqlvar[i].m_sqldata, 0, lobcount);
					for (int j=lobcount; j<m_sqlvar[i].m_sqllen; j++) {
						m_sqlvar[i].m_sqldata[j] = 32;				// 空白で埋める
					}
					m_fdlsoffset += lobcount;
					continue;
				}
				case 165:
				case 197:
				{
					// Arrays with any non-null element skip a 2-byte field and then read length ×
					// non-null count bytes; with none, nothing is consumed.
					if(m_sqlvar[i].m_sqlxdim > 1) {
						rec_len = m_sqlvar[i].m_sqllen*(m_sqlvar[i].m_sqlxdim2-ngcnt);
						if ( rec_len != 0 ) {
							m_fdlsoffset += SHORT_LEN;
							System.arraycopy(sqllin, offset + m_fdlsoffset, m_sqlvar[i].m_sqldata, 0, rec_len);
							m_fdlsoffset += rec_len;
						}
						continue;
					}
					m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, offset + m_fdlsoffset);
					m_fdlsoffset+=SHORT_LEN;
					if(m_cltcon.m_dflnval && !this.m_MadeMetaData && m_sqlvar[i].m_sqlind < 0)
						m_sqlvar[i].m_sqlind = 0;
					if(m_sqlvar[i].m_sqlind < 0) {
						if(m_cltcon.m_dflnval && this.m_MadeMetaData) {
							short lobcount = m_cltcon.getShort(sqllin, offset + m_fdlsoffset);
							m_fdlsoffset += lobcount + SHORT_LEN;
						}
						continue;
					}
					short lobcount = m_cltcon.getShort(sqllin, offset+m_fdlsoffset);
					m_fdlsoffset += SHORT_LEN;
					System.arraycopy(sqllin, offset +m_fdlsoffset, m_sqlvar[i].m_sqldata, 0, lobcount);
					for (int j=lobcount; j<m_sqlvar[i].m_sqllen; j++) {
						m_sqlvar[i].m_sqldata[j] = 32;				// 空白で埋める
					}
					m_fdlsoffset += lobcount;
					continue;
				}
				case 176:
				case 184:
				{
					short lobcount = m_cltcon.getShort(sqllin, offset+m_fdlsoffset);
					System.arraycopy(sqllin, offset+m_fdlsoffset, m_sqlvar[i].m_sqldata, 0, lobcount * 2 + SHORT_LEN);
					m_fdlsoffset += lobcount * 2 + SHORT_LEN;
					continue;
				}
				case 177:
				case 185:
				{
					if(m_sqlvar[i].m_sqlxdim > 1) {
						int pos = m_fdlsoffset + offset;
						for (int j=0; j<(m_sqlvar[i].m_sqlxdim2-ngcnt); j++) {
							short lobcount = m_cltcon.getShort(sqllin, pos);
							rec_len += lobcount * 2 + SHORT_LEN;
							pos += SHORT_LEN + lobcount * 2;
						}
						System.arraycopy(sqllin, offset + m_fdlsoffset, m_sqlvar[i].m_sqldata, 0, rec_len);
						m_fdlsoffset += rec_len;
						continue;
					}
					m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, offset + m_fdlsoffset);
					m_fdlsoffset+=SHORT_LEN;
					if(m_cltcon.m_dflnval && !this.m_MadeMetaData && m_sqlvar[i].m_sqlind < 0)
						m_sqlvar[i].m_sqlind = 0;
					if(m_sqlvar[i].m_sqlind < 0) {
						if(m_cltcon.m_dflnval && this.m_MadeMetaData) {
							short lobcount = m_cltcon.getShort(sqllin, offset + m_fdlsoffset);
							m_fdlsoffset += lobcount * 2 + SHORT_LEN;
						}
						continue;
					}
					short lobcount = m_cltcon.getShort(sqllin, offset+m_fdlsoffset);
					System.arraycopy(sqllin, offset+m_fdlsoffset, m_sqlvar[i].m_sqldata, 0, lobcount * 2 + SHORT_LEN);
					m_fdlsoffset += lobcount * 2 + SHORT_LEN;
					continue;
				}
				// Length in 2-byte units; the rest of the buffer up to the declared length is
				// filled with the connection's two m_srvncsp bytes per unit: declared 4 and length
				// 2 fill bytes 4 to 7.
				case 180:
				{
					short lobcount = m_cltcon.getShort(sqllin, offset+m_fdlsoffset);
					m_fdlsoffset += SHORT_LEN;
					System.arraycopy(sqllin, offset+m_fdlsoffset, m_sqlvar[i].m_sqldata, 0, lobcount*2);
					for (int n=lobcount*2; n<m_sqlvar[i].m_sqllen*2; n+=2) {
						m_sqlvar[i].m_sqldata[n] = m_cltcon.m_srvncsp[0];
						m_sqlvar[i].m_sqldata[n+1] = m_cltcon.m_srvncsp[1];
					}
					m_fdlsoffset += lobcount*2;
					continue;
				}
				// Nullable form of 180, using the same fill, with the array layout of 165.
				case 181:
				{
					if(m_sqlvar[i].m_sqlxdim > 1) {
						rec_len = m_sqlvar[i].m_sqllen*2*(m_sqlvar[i].m_sqlxdim2-ngcnt);
						if ( rec_len != 0 ) {
							m_fdlsoffset += SHORT_LEN;
							System.arraycopy(sqllin, offset +m_fdlsoffset, m_sqlvar[i].m_sqldata, 0, rec_len);
							m_fdlsoffset += rec_len;
						}
						continue;
					}
					m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, offset + m_fdlsoffset);
					m_fdlsoffset+=SHORT_LEN;
					if(m_cltcon.m_dflnval && !this.m_MadeMetaData && m_sqlvar[i].m_sqlind < 0)
						m_sqlvar[i].m_sqlind = 0;
					if(m_sqlvar[i].m_sqlind < 0) {
						if(m_cltcon.m_dflnval && this.m_MadeMetaData) {
							short lobcount = m_cltcon.getShort(sqllin, offset + m_fdlsoffset);
							m_fdlsoffset += lobcount * 2 + SHORT_LEN;
						}
						continue;
					}
					short lobcount = m_cltcon.getShort(sqllin, offset+m_fdlsoffset);
					m_fdlsoffset += SHORT_LEN;
					System.arraycopy(sqllin, offset+m_fdlsoffset, m_sqlvar[i].m_sqldata, 0, lobcount*2);
					for (int n=lobcount*2; n<m_sqlvar[i].m_sqllen*2; n+=2) {
						m_sqlvar[i].m_sqldata[n] = m_cltcon.m_srvncsp[0];
						m_sqlvar[i].m_sqldata[n+1] = m_cltcon.m_srvncsp[1];
					}
					m_fdlsoffset += lobcount*2;
					continue;
				}
				// Non-nullable 8-byte value.
				case 224:
					System.arraycopy(sqllin, offset + m_fdlsoffset, m_sqlvar[i].m_sqldata, 0, DOUBLE_LEN);
					m_fdlsoffset += DOUBLE_LEN;
					continue;
				case 225:
					if(m_sqlvar[i].m_sqlxdim > 1) {
						rec_len = DOUBLE_LEN*(m_sqlvar[i].m_sqlxdim2-ngcnt);
						System.arraycopy(sqllin, offset + m_fdlsoffset, m_sqlvar[i].m_sqldata, 0, rec_len);
						m_fdlsoffset += rec_len;
						continue;
					}
					m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, offset + m_fdlsoffset);
					m_fdlsoffset+=SHORT_LEN;
					if(m_cltcon.m_dflnval && !this.m_MadeMetaData && m_sqlvar[i].m_sqlind < 0)
						m_sqlvar[i].m_sqlind = 0;
					if(m_sqlvar[i].m_sqlind < 0) {
						if(m_cltcon.m_dflnval && this.m_MadeMetaData)
							m_fdlsoffset += DOUBLE_LEN;
						continue;
					}
					System.arraycopy(sqllin, offset + m_fdlsoffset, m_sqlvar[i].m_sqldata, 0, DOUBLE_LEN);
					m_fdlsoffset += DOUBLE_LEN;
					continue;
				// Non-nullable 4-byte values copied byte by byte.
				case 226:
				case 240:
					m_sqlvar[i].m_sqldata[0] = sqllin[offset + m_fdlsoffset];
					m_sqlvar[i].m_sqldata[1] = sqllin[offset + m_fdlsoffset + 1];
					m_sqlvar[i].m_sqldata[2] = sqllin[offset + m_fdlsoffset + 2];
					m_sqlvar[i].m_sqldata[3] = sqllin[offset + m_fdlsoffset + 3];
					m_fdlsoffset += 4;
					continue;
				case 227:
				case 241:
					if(m_sqlvar[i].m_sqlxdim > 1) {
						rec_len = 4*(m_sqlvar[i].m_sqlxdim2-ngcnt);
						System.arraycopy(sqllin, offset + m_fdlsoffset, m_sqlvar[i].m_sqldata, 0, rec_len);
						m_fdlsoffset += rec_len;
						continue;
					}
					m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, offset + m_fdlsoffset);
					m_fdlsoffset+=SHORT_LEN;
					if(m_cltcon.m_dflnval && !this.m_MadeMetaData && m_sqlvar[i].m_sqlind < 0)
						m_sqlvar[i].m_sqlind = 0;
					if(m_sqlvar[i].m_sqlind < 0) {
						if(m_cltcon.m_dflnval && this.m_MadeMetaData)
							m_fdlsoffset += 4;
						continue;
					}
					m_sqlvar[i].m_sqldata[0] = sqllin[offset + m_fdlsoffset];
					m_sqlvar[i].m_sqldata[1] = sqllin[offset + m_fdlsoffset + 1];
					m_sqlvar[i].m_sqldata[2] = sqllin[offset + m_fdlsoffset + 2];
					m_sqlvar[i].m_sqldata[3] = sqllin[offset + m_fdlsoffset + 3];
					m_fdlsoffset += 4;
					continue;
				// Packed values take length/2 + 1 bytes.
				case 228:
				case 230:
					System.arraycopy(sqllin, offset + m_fdlsoffset, m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen / 2 + 1);
					m_fdlsoffset += m_sqlvar[i].m_sqllen / 2 + 1;
					continue;
				case 229:
				case 231:
					if(m_sqlvar[i].m_sqlxdim > 1) {
						rec_len = (m_sqlvar[i].m_sqllen / 2 + 1)*(m_sqlvar[i].m_sqlxdim2-ngcnt);
						System.arraycopy(sqllin, offset + m_fdlsoffset, m_sqlvar[i].m_sqldata, 0, rec_len);
						m_fdlsoffset += rec_len;
						continue;
					}
					m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, offset + m_fdlsoffset);
					m_fdlsoffset+=SHORT_LEN;
					if(m_cltcon.m_dflnval && !this.m_MadeMetaData && m_sqlvar[i].m_sqlind < 0)
						m_sqlvar[i].m_sqlind = 0;
					if(m_sqlvar[i].m_sqlind < 0) {
						if(m_cltcon.m_dflnval && this.m_MadeMetaData)
							m_fdlsoffset += m_sqlvar[i].m_sqllen / 2 + 1;
						continue;
					}
					System.arraycopy(sqllin, offset + m_fdlsoffset, m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen / 2 + 1);
					m_fdlsoffset += m_sqlvar[i].m_sqllen / 2 + 1;
					continue;
				// Non-nullable 2-byte value.
				case 244:
					m_sqlvar[i].m_sqldata[0] = sqllin[offset + m_fdlsoffset];
					m_sqlvar[i].m_sqldata[1] = sqllin[offset + m_fdlsoffset + 1];
					m_fdlsoffset += SHORT_LEN;
					continue;
				case 245:
					if(m_sqlvar[i].m_sqlxdim > 1) {
						rec_len = SHORT_LEN*(m_sqlvar[i].m_sqlxdim2-ngcnt);
						System.arraycopy(sqllin, offset + m_fdlsoffset, m_sqlvar[i].m_sqldata, 0, rec_len);
						m_fdlsoffset += rec_len;
						continue;
					}
					m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, offset + m_fdlsoffset);
					m_fdlsoffset+=SHORT_LEN;
					if(m_cltcon.m_dflnval && !this.m_MadeMetaData && m_sqlvar[i].m_sqlind < 0)
						m_sqlvar[i].m_sqlind = 0;
					if(m_sqlvar[i].m_sqlind < 0) {
						if(m_cltcon.m_dflnval && this.m_MadeMetaData)
							m_fdlsoffset += SHORT_LEN;
						continue;
					}
					m_sqlvar[i].m_sqldata[0] = sqllin[offset + m_fdlsoffset];
					m_sqlvar[i].m_sqldata[1] = sqllin[offset + m_fdlsoffset + 1];
					m_fdlsoffset += SHORT_LEN;
					continue;
				// Other codes consume nothing from the stream.
				default:
					continue;
			}

			/* LOB型 */
			if ( m_cltcon.m_LocatorAccess == true && (m_sqlvar[i].m_sqlcod == 147 || m_sqlvar[i].m_sqlcod == 146 || m_sqlvar[i].m_sqlloblen > m_cltcon.m_locatorsize) && (m_cltcon.m_operation == 1 || m_cltcon.m_operation == 39) ) {
				m_sqlvar[i].m_sqldata[0] = sqllin[offset + m_fdlsoffset];
				m_sqlvar[i].m_sqldata[1] = sqllin[offset + m_fdlsoffset + 1];
				m_sqlvar[i].m_sqldata[2] = sqllin[offset + m_fdlsoffset + 2];
				m_sqlvar[i].m_sqldata[3] = sqllin[offset + m_fdlsoffset + 3];
				m_fdlsoffset += 4;
			}
			else {
				System.arraycopy(sqllin, offset + m_fdlsoffset, m_sqlvar[i].m_sqldata_loblen, 0, LOB_LEN_SIZE); // lobin/lobinlen copy
				int lobcount = m_cltcon.getInt(m_sqlvar[i].m_sqldata_loblen, LOB_LEN);
				System.arraycopy(sqllin, offset + m_fdlsoffset + LOB_LEN_SIZE, m_sqlvar[i].m_sqldata, 0, lobcount);
				m_fdlsoffset += LOB_LEN_SIZE + lobcount;
			}
		}
		// Counts rows consumed, like decodeFVar.
		m_current++;
		return 0;

	}

/**
 * 行ごとに次行へのオフセットを持つブロックから、1行分のデータを取り込む。
 */
	int decodeFvarBin (byte[] sqllin, int offset) {
		// arrayoff and datacnt keep their values across columns and are set again for each array
		// column before use.
		int arrayoff = 0;			//	配列データへのオフセット
		int datacnt = 0;			//	配列中の非NULL要素数

		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[CltSQLDA.decodeFvarBin]");

		// At the start of a chain the first record follows the header and entries: 3 columns put
		// it at offset + 16 + 48 = offset + 64. Later calls follow the previous record's
		// next-record word, relative to offset.
		if (afetch_addr == 0)
			blkf_one_data = offset + 16 + (16 * m_sqld);								// 1レコード目の位置をセット
		else
			blkf_one_data = offset + m_cltcon.getInt(sqllin, m_nextoffset);				// 次レコードへのoffset値を読む
		// Record layout: word 0 is the next-record offset, word 4 the offset of the data offset
		// table, and indicators start at byte 8.
		afetch_addr = blkf_one_data;
		m_nextoffset = afetch_addr;
		m_dataoffset = afetch_addr + 4;
		m_dataofarea = afetch_addr + 12;
		// The data offset table holds one 4-byte offset per column, column i at dataarea + 4 × i.
		int dataarea = offset + m_cltcon.getInt(sqllin, m_dataoffset);
		// Indicators are consumed in column order: 4 bytes per array column (an offset to its
		// indicator block), 2 per nullable value, 4 per nullable LOB.
		int indcount = afetch_addr + 8;				// インディケータ用の一時オフセット変数

  		for(int i=0;i<m_sqld;i++) {
			// Array column: its indicator word points to a block whose column indicator, if
			// negative, marks the whole array null.
			if (m_sqlvar[i].m_sqlxdim > 1) {
				int ngcnt = 0;
				int colindoff = m_cltcon.getInt(sqllin, indcount);
				if (m_cltcon.getInt(sqllin, colindoff + offset) < 0) {
					System.arraycopy(sqllin, colindoff + offset, m_sqlvar[i].m_sqlindblock, 0, COLIND_LEN);
					m_sqlvar[i].m_sqlxdim2 = 0;
					m_sqlvar[i].m_sqlind = -1;
					indcount += COLIND_LEN;
					if (m_cltcon.m_dflnval && !this.m_MadeMetaData && m_sqlvar[i].m_sqlxdim2 == 0)
						m_cltcon.putInt(0, m_sqlvar[i].m_sqlindblock, 0);
					continue;
				}
				indcount += COLIND_LEN;
				// The column's data offset points to the array record, whose first 4 bytes hold
				// the element count.
				arrayoff = m_cltcon.getInt(sqllin, dataarea + 4 * i);
				m_sqlvar[i].m_sqlxdim2 = m_cltcon.getInt(sqllin, offset + arrayoff);
				System.arraycopy(sqllin, colindoff + offset, m_sqlvar[i].m_sqlindblock, 0, COLIND_LEN + IND_LEN * m_sqlvar[i].m_sqlxdim2);
				for (int j = 0; j < m_sqlvar[i].m_sqlxdim2; j++) {
					if (m_cltcon.getShort(m_sqlvar[i].m_sqlindblock, COLIND_LEN + j * IND_LEN) < 0)
						ngcnt++;
				}
				if (m_cltcon.m_dflnval && !this.m_MadeMetaData) {
					ngcnt = 0;
					for (int j = 0; j < m_sqlvar[i].m_sqlxdim2; j++)
						m_cltcon.putShort((short) 0, m_sqlvar[i].m_sqlindblock, COLIND_LEN + j * IND_LEN);
				}
				datacnt = m_sqlvar[i].m_sqlxdim2 - ngcnt;
			}
  			// Odd codes read their sequential indicator before falling through to the copy; for
  			// variable-length and LOB nullable codes a zero data offset stops before any copy.
  			switch( m_sqlvar[i].m_sqlcod ) {
				case 113:
					if (m_sqlvar[i].m_sqlxdim < 2) {
						m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, indcount);
						indcount += IND_LEN;
					}
				case 112:
					if (m_sqlvar[i].m_sqlxdim > 1)
						System.arraycopy(sqllin, offset + arrayoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, 4 * datacnt);
					else
						System.arraycopy(sqllin, offset + m_cltcon.getInt(sqllin, dataarea + i * 4), m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen);
					break;
				case 121:
					if (m_sqlvar[i].m_sqlxdim < 2) {
						m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, indcount);
						indcount += IND_LEN;
					}
				case 120:
					if (m_sqlvar[i].m_sqlxdim > 1) {
						System.arraycopy(sqllin, offset + arrayoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen * datacnt);
						break;
					}
					System.arraycopy(sqllin, offset + m_cltcon.getInt(sqllin, dataarea + i * 4), m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen);
					break;
				case 125:
					if (m_sqlvar[i].m_sqlxdim < 2) {
						m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, indcount);
						indcount += IND_LEN;
					}
				case 124:
					if (m_sqlvar[i].m_sqlxdim > 1) {
						System.arraycopy(sqllin, offset + arrayoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen * datacnt);
						break;
					}
					System.arraycopy(sqllin, offset + m_cltcon.getInt(sqllin, dataarea + i * 4), m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen);
					break;
				// 4-byte LOB indicator; a zero data offset means no LOB record for this row.
				case 145:
					m_sqlvar[i].m_sqllobind = m_cltcon.getInt(sqllin, indcount);
					indcount += IND_LOBLEN;
					if (m_cltcon.getInt(sqllin, dataarea + i * 4) == 0)
						break;
				case 144:
				{
 					// Locator when locator access is on, the length exceeds m_locatorsize and
 					// m_operation is 1 or 39; otherwise the 8-byte header and its data are copied.
 					if ( m_cltcon.m_LocatorAccess == true && m_sqlvar[i].m_sqlloblen > m_cltcon.m_locatorsize && (m_cltcon.m_operation == 1 || m_cltcon.m_operation == 39) ) {
						m_sqlvar[i].m_sqldata[0] = sqllin[offset + m_cltcon.getInt(sqllin, dataarea + i * 4)];
						m_sqlvar[i].m_sqldata[1] = sqllin[offset + m_cltcon.getInt(sqllin, dataarea + i * 4) + 1];
						m_sqlvar[i].m_sqldata[2] = sqllin[offset + m_cltcon.getInt(sqllin, dataarea + i * 4) + 2];
						m_sqlvar[i].m_sqldata[3] = sqllin[offset + m_cltcon.getInt(sqllin, dataarea + i * 4) + 3];
						break;
					}
					System.arraycopy(sqllin, offset + m_cltcon.getInt(sqllin, dataarea + i * 4), m_sqlvar[i].m_sqldata_loblen, 0, LOB_LEN_SIZE);
					int tmpbinlen = m_cltcon.getInt(m_sqlvar[i].m_sqldata_loblen, LOB_LEN);
					System.arraycopy(sqllin, offset + m_cltcon.getInt(sqllin, dataarea + i * 4) + LOB_LEN_SIZE, m_sqlvar[i].m_sqldata, 0, tmpbinlen);
					break;
				}
				case 161:
				case 169:
				case 193:
				case 201:
					if (m_sqlvar[i].m_sqlxdim < 2) {
						m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, indcount);
						indcount += IND_LEN;
					}
					if (m_cltcon.getInt(sqllin, dataarea + i * 4) == 0)
						break;
				case 160:
				case 168:
				case 192:
				case 200:
				{
					if (m_sqlvar[i].m_sqlxdim > 1) {
						int pos = offset + arrayoff + COLIND_LEN;
						int total = 0;
						for (int j = 0; j < datacnt; j++) {
							short tmpbinlen = m_cltcon.getShort(sqllin, pos);
							total += SHORT_LEN + tmpbinlen;
							pos += SHORT_LEN + tmpbinlen;
						}
						System.arraycopy(sqllin, offset + arrayoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, total);
						break;
					}
					// A single value's record starts with its 2-byte length, copied together with
					// the value.
					int pos = offset + m_cltcon.getInt(sqllin, dataarea + i * 4);
					short tmpbinlen = m_cltcon.getShort(sqllin, pos);
					System.arraycopy(sqllin, pos, m_sqlvar[i].m_sqldata, 0, tmpbinlen + SHORT_LEN);
					break;
				}
				case 165:
				case 197:
					if (m_sqlvar[i].m_sqlxdim < 2) {
						m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, indcount);
						indcount += IND_LEN;
					}
					if (m_cltcon.getInt(sqllin, dataarea + i * 4) == 0)
						break;
				case 164:
				case 196:
					if (m_sqlvar[i].m_sqlxdim > 1) {
						System.arraycopy(sqllin, offset + arrayoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen * datacnt);
						break;
					}
					System.arraycopy(sqllin, offset + m_cltcon.getInt(sqllin, dataarea + i * 4), m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen);
					break;
				case 177:
				case 185:
					if (m_sqlvar[i].m_sqlxdim < 2) {
						m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, indcount);
						indcount += IND_LEN;
					}
					if (m_cltcon.getInt(sqllin, dataarea + i * 4) == 0)
						break;
				case 176:
				case 184:
				{
					if (m_sqlvar[i].m_sqlxdim > 1) {
						int pos = offset + arrayoff + COLIND_LEN;
						int total = 0;
						for (int j = 0; j < datacnt; j++) {
							short tmpbinlen = m_cltcon.getShort(sqllin, pos);
							total += SHORT_LEN + tmpbinlen * 2;
							pos += SHORT_LEN + tmpbinlen * 2;
						}
						System.arraycopy(sqllin, offset + arrayoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, total);
						break;
					}
					int pos = offset + m_cltcon.getInt(sqllin, dataarea + i * 4);
					short tmpbinlen = m_cltcon.getShort(sqllin, pos);
					System.arraycopy(sqllin, pos, m_sqlvar[i].m_sqldata, 0, tmpbinlen * 2 + SHORT_LEN);
					break;
				}
				case 181:
					if (m_sqlvar[i].m_sqlxdim < 2) {
						m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, indcount);
						indcount += IND_LEN;
					}
					if (m_cltcon.getInt(sqllin, dataarea + i * 4) == 0)
						break;
				case 180:
					if (m_sqlvar[i].m_sqlxdim > 1) {
						System.arraycopy(sqllin, offset + arrayoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen * 2 * datacnt);
						break;
					}
					System.arraycopy(sqllin, offset + m_cltcon.getInt(sqllin, dataarea + i * 4), m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen * 2);
					break;
				case 225:
					if (m_sqlvar[i].m_sqlxdim < 2) {
						m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, indcount);
						indcount += IND_LEN;
					}
				case 224:
					if (m_sqlvar[i].m_sqlxdim > 1) {
						System.arraycopy(sqllin, offset + arrayoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, DOUBLE_LEN * datacnt);
						break;
					}
					// The single 8-byte value is copied using the declared column length.
					System.arraycopy(sqllin, offset + m_cltcon.getInt(sqllin, dataarea + i * 4), m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen);
					break;
				case 227:
					if (m_sqlvar[i].m_sqlxdim < 2) {
						m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, indcount);
						indcount += IND_LEN;
					}
				case 226:
					if (m_sqlvar[i].m_sqlxdim > 1) {
						System.arraycopy(sqllin, offset + arrayoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, FLOAT_LEN * datacnt);
						break;
					}
					m_sqlvar[i].m_sqldata[0] = sqllin[offset + m_cltcon.getInt(sqllin, dataarea + i * 4)];
					m_sqlvar[i].m_sqldata[1] = sqllin[offset + m_cltcon.getInt(sqllin, dataarea + i * 4) + 1];
					m_sqlvar[i].m_sqldata[2] = sqllin[offset + m_cltcon.getInt(sqllin, dataarea + i * 4) + 2];
					m_sqlvar[i].m_sqldata[3] = sqllin[offset + m_cltcon.getInt(sqllin, dataarea + i * 4) + 3];
					break;
				case 229:
				case 231:
					if (m_sqlvar[i].m_sqlxdim < 2) {
						m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, indcount);
						indcount += IND_LEN;
					}
				case 228:
				case 230:
					if (m_sqlvar[i].m_sqlxdim > 1) {
						System.arraycopy(sqllin, offset + arrayoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, (m_sqlvar[i].m_sqllen / 2 + 1) * datacnt);
						break;
					}
					System.arraycopy(sqllin, offset + m_cltcon.getInt(sqllin, dataarea + i * 4), m_sqlvar[i].m_sqldata, 0, m_sqlvar[i].m_sqllen / 2 + 1);
					break;
				case 241:
					if (m_sqlvar[i].m_sqlxdim < 2) {
						m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, indcount);
						indcount += IND_LEN;
					}
				case 240:
					if (m_sqlvar[i].m_sqlxdim > 1) {
						System.arraycopy(sqllin, offset + arrayoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, INT_LEN * datacnt);
						break;
					}
					m_sqlvar[i].m_sqldata[0] = sqllin[offset + m_cltcon.getInt(sqllin, dataarea + i * 4)];
					m_sqlvar[i].m_sqldata[1] = sqllin[offset + m_cltcon.getInt(sqllin, dataarea + i * 4) + 1];
					m_sqlvar[i].m_sqldata[2] = sqllin[offset + m_cltcon.getInt(sqllin, dataarea + i * 4) + 2];
					m_sqlvar[i].m_sqldata[3] = sqllin[offset + m_cltcon.getInt(sqllin, dataarea + i * 4) + 3];
					break;
				case 245:
					if (m_sqlvar[i].m_sqlxdim < 2) {
						m_sqlvar[i].m_sqlind = m_cltcon.getShort(sqllin, indcount);
						indcount += IND_LEN;
					}
				case 244:
					if (m_sqlvar[i].m_sqlxdim > 1) {
						System.arraycopy(sqllin, offset + arrayoff + COLIND_LEN, m_sqlvar[i].m_sqldata, 0, SHORT_LEN * datacnt);
						break;
					}
					m_sqlvar[i].m_sqldata[0] = sqllin[offset + m_cltcon.getInt(sqllin, dataarea + i * 4)];
					m_sqlvar[i].m_sqldata[1] = sqllin[offset + m_cltcon.getInt(sqllin, dataarea + i * 4) + 1];
					break;
				default:
      				break;
			}
			// Default-null replacement, with codes 145 and 147 using the LOB indicator.
			if (m_sqlvar[i].m_sqlcod != 147 && m_sqlvar[i].m_sqlcod != 145) {
				if (m_cltcon.m_dflnval && !this.m_MadeMetaData && m_sqlvar[i].m_sqlind < 0)
					m_sqlvar[i].m_sqlind = 0;
			} else if (m_cltcon.m_dflnval && !this.m_MadeMetaData && m_sqlvar[i].m_sqllobind < 0) {
				m_sqlvar[i].m_sqllobind = 0;
			}
		}
		// A zero next-record word marks the last record; afetch_addr goes back to 0 so the next
		// call starts at the first record of a new block.
		if (m_cltcon.getInt(sqllin, m_nextoffset) == 0)
				afetch_addr = 0;	 				// 最終行ならアドレス0を設定する。
		return 0;
	}


/**
 * 何もデコードせずに0を返す。
 */
	int decodeDaless (byte[] sqllin, int offset)
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[CltSQLDA.decodeDaless]");

		// Returns success without reading the buffer or changing any state.
		return(0);
	}



/**
 * CNDA内の列名をCltSQLVARにセットする。
 */
	int decodeCNDA (byte[] sqllin, int offset)
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[CltSQLDA.decodeCNDA]");

	// Name area layout: a 2-byte count, then per name a 2-byte length and a 30-byte slot. With two
	// names, the first length is at offset + 2 and its bytes at offset + 4; the second length is
	// at offset + 34 and its bytes at offset + 36.
	int ioffset = 0;												//	デコードすべき電文中の位置
	this.m_sqlnz = m_cltcon.getShort(sqllin,offset);
	ioffset +=  CNDA_SQLNZ_SIZE;
	// The loop runs to the count from the message, so the column array must hold at least that
	// many objects.
	for(int i=0;i<m_sqlnz;i++) {
			m_sqlvar[i].m_sqlnamel = m_cltcon.getShort(sqllin,offset+ioffset);
			m_sqlvar[i].m_sqlnamec = new byte[m_sqlvar[i].m_sqlnamel];
			ioffset += CNDA_SQLNL_SIZE;
			System.arraycopy(sqllin, offset+ioffset, m_sqlvar[i].m_sqlnamec, 0, m_sqlvar[i].m_sqlnamel);
			ioffset += CNDA_SQLNC_SIZE;
	}
	return (0);
}

/**
 * CltSQLVARに保持しているデータをSQLDA形式で電文に格納し、<br>
 * 格納した長さを返す。
 */
	int encodeDa (int rpc_adp, byte[] header, int offset, int hostvarnum, short A_trans_mode, short A_atomic_num)
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[CltSQLDA.encodeDa]");

		// Writes the header at offset, one entry per column from offset + 16, and values and
		// indicators from offset + m_sqldabc, returning the number of bytes written.
		int   atomicmode = 0;
		int   ioffset = offset;										//	データを格納するオフセット
		int   elemlen = 0;
		// Header fields: byte count at +8, capacity at +12, column count at +14.
		int   set_sqldabc = offset + 8;
		int   set_sqln = offset + 12;
		int   set_sqld = offset + 14;
		int   var2 = offset + 16;									//	SQLVAR部へのオフセット
		// SQLVAR内の各項目位置
		int   cod_pos = 1;
		// Entry field positions; length and precision share byte 4, so only one of them is written
		// for a column.
		int   xdim_pos = 2;
		int   len_pos = 4;
		int   prec_pos = 4;
		int   scale_pos = 5;
		int   sys_pos = 6;
		int   data_pos = 8;
		int   ind_pos = 12;

		// The header starts with the 8 identifier bytes.
		System.arraycopy(m_sqldaid, 0, header, offset, 8);
		m_cltcon.putInt(m_sqldabc, header, set_sqldabc);
		m_cltcon.putShort(m_sqln, header, set_sqln);

		// For rpc_adp 9, 19 and 38 only the header is written, with a column count of 0, and the
		// method returns 16.
		switch (rpc_adp) {
			case 9:
			case 19:
			case 38:
				header[set_sqld] = 0;
				header[set_sqld + 1] = 0;
				ioffset += 16;
				break;
			default:
			{
				// Otherwise the data area begins after header and entries, e.g. at offset + 64 for
				// 3 columns.
				m_cltcon.putShort(m_sqld, header, set_sqld);
				ioffset += m_sqldabc;
				switch (rpc_adp) {
					// For rpc_adp 2 or 7 with more than one atomic row, each column's values for
					// A_atomic_num rows are written contiguously and null checks are skipped.
					case 2:
					case 7:
						if (1 < A_atomic_num)
							atomicmode = 1;
						break;
					default:
						break;
				}
				// Extra byte added to the system length in transfer mode 2 for codes 164, 165,
				// 196, 197, 180 and 181.
				int addlen = 1;
				for (int i = 0; i < m_sqld; i++) {
					// For output descriptors under locator access and rpc_adp 1, 39 or 18, LOB
					// type codes are replaced by other byte values: codes 146 and 147 in every
					// case, 144 and 145 only when the length exceeds m_locatorsize.
					if (m_cltcon.m_LocatorAccess && (rpc_adp == 1 || rpc_adp == 39 || rpc_adp == 18) && m_is_outda) {
						switch (m_sqlvar[i].m_sqlcod) {
							case 144:
								if (m_sqlvar[i].m_sqlloblen > m_cltcon.m_locatorsize) {
									header[var2 + cod_pos] = -102;
									break;
								}
								header[var2 + cod_pos] = (byte) m_sqlvar[i].m_sqlcod;
								break;
							case 145:
								if (m_sqlvar[i].m_sqlloblen > m_cltcon.m_locatorsize) {
									header[var2 + cod_pos] = -101;
									break;
								}
								header[var2 + cod_pos] = (byte) m_sqlvar[i].m_sqlcod;
								break;
							case 146:
								header[var2 + cod_pos] = -98;
								break;
							case 147:
								header[var2 + cod_pos] = -97;
								break;
							default:
								header[var2 + cod_pos] = (byte) m_sqlvar[i].m_sqlcod;
								break;
						}
					} else {
						header[var2 + cod_pos] = (byte) m_sqlvar[i].m_sqlcod;
					}
					short xdim = m_sqlvar[i].m_sqlxdim;
					m_cltcon.putShort(xdim, header, var2 + xdim_pos);
					short sqlcod = m_sqlvar[i].m_sqlcod;
					int setlen;
					// Writes the length field and sets setlen to the value size in bytes: packed
					// precision 9 gives 5; a locator uses the 2-byte length, other LOBs the 4-byte
					// LOB length.
					switch (sqlcod) {
						case 100:
						case 101:
						case 110:
						case 111:
						case 228:
						case 229:
						case 230:
						case 231:
							header[var2 + prec_pos] = (byte) m_sqlvar[i].m_sqllen;
							header[var2 + scale_pos] = (byte) m_sqlvar[i].m_sqlscale;
							setlen = m_sqlvar[i].m_sqllen / 2 + 1;
							break;
						case 144:
						case 145:
						case 146:
						case 147:
						case 152:
						case 153:
							if (m_cltcon.m_LocatorAccess && (sqlcod == 146 || sqlcod == 147 || m_sqlvar[i].m_sqlloblen > m_cltcon.m_locatorsize) && (rpc_adp == 1 || rpc_adp == 39 || rpc_adp == 18) && m_is_outda) {
								m_cltcon.putShort(m_sqlvar[i].m_sqllen, header, var2 + len_pos);
								setlen = m_sqlvar[i].m_sqllen;
								break;
							}
							m_cltcon.putInt(m_sqlvar[i].m_sqlloblen, header, var2 + len_pos);
							setlen = m_sqlvar[i].m_sqlloblen;
							break;
						default:
							m_cltcon.putShort(m_sqlvar[i].m_sqllen, header, var2 + len_pos);
							setlen = m_sqlvar[i].m_sqllen;
							break;
					}
					// Host variable columns (index below hostvarnum) get a system length chosen by
					// A_trans_mode; modes other than 1 and 2 write 0.
					if (i < hostvarnum) {
						switch (sqlcod) {
							case 144:
							case 145:
							case 146:
							case 147:
							case 152:
							case 153:
							{
								// LOB system length is written only for locators; otherwise bytes
								// 6–7 keep the upper half of the 4-byte LOB length written above.
								if (m_cltcon.m_LocatorAccess && (sqlcod == 146 || sqlcod == 147 || m_sqlvar[i].m_sqlloblen > m_cltcon.m_locatorsize) && (rpc_adp == 1 || rpc_adp == 39 || rpc_adp == 18) && m_is_outda) {
									int syslen;
									switch (A_trans_mode) {
										case 1:
										case 2:
											syslen = setlen;
											break;
										default:
											syslen = 0;
											break;
									}
									m_cltcon.putShort((short) syslen, header, var2 + sys_pos);
								}
								break;
							}
							// Mode 1 adds the 2-byte prefix (length 10 gives 12); mode 2 writes
							// back the decoded system length.
							case 160:
							case 161:
							case 192:
							case 193:
							{
								int syslen;
								switch (A_trans_mode) {
									case 1:
										syslen = setlen + 2;
										break;
									case 2:
										syslen = m_sqlvar[i].m_sqlsys;
										break;
									default:
										syslen = 0;
										break;
								}
								m_cltcon.putShort((short) syslen, header, var2 + sys_pos);
								break;
							}
							// Mode 1 writes the length, mode 2 the length plus addlen, e.g. 10
							// becomes 11.
							case 164:
							case 165:
							case 196:
							case 197:
							{
								int syslen;
								switch (A_trans_mode) {
									case 1:
										syslen = setlen;
										break;
									case 2:
										syslen = setlen + addlen;
										break;
									default:
										syslen = 0;
										break;
								}
								m_cltcon.putShort((short) syslen, header, var2 + sys_pos);
								break;
							}
							// Mode 1 gives length × 2 + 2, e.g. 10 gives 22; mode 2 writes back
							// the decoded system length.
							case 176:
							case 177:
							{
								int syslen;
								switch (A_trans_mode) {
									case 1:
										syslen = setlen * 2 + 2;
										break;
									case 2:
										syslen = m_sqlvar[i].m_sqlsys;
										break;
									default:
										syslen = 0;
										break;
								}
								m_cltcon.putShort((short) syslen, header, var2 + sys_pos);
								break;
							}
							// Mode 1 gives length × 2, mode 2 length × 2 + 1.
							case 180:
							case 181:
							{
								int syslen;
								switch (A_trans_mode) {
									case 1:
										syslen = setlen * 2;
										break;
									case 2:
										syslen = setlen * 2 + addlen;
										break;
									default:
										syslen = 0;
										break;
								}
								m_cltcon.putShort((short) syslen, header, var2 + sys_pos);
								break;
							}
							default:
							{
								int syslen;
								switch (A_trans_mode) {
									case 1:
									case 2:
										syslen = setlen;
										break;
									default:
										syslen = 0;
										break;
								}
								m_cltcon.putShort((short) syslen, header, var2 + sys_pos);
								break;
							}
						}
					} else {
						// Other columns get system length 0, except LOBs, whose bytes 6–7 belong
						// to the 4-byte length.
						switch (sqlcod) {
							case 144:
							case 145:
							case 146:
							case 147:
							case 152:
							case 153:
								break;
							default:
								header[var2 + sys_pos] = 0;
								header[var2 + sys_pos + 1] = 0;
								break;
						}
					}
					// Arrays overwrite the system length with the per-element width, e.g. code 160
					// with length 10 gives 12.
					if (1 < xdim) {
						int syslen;
						switch (sqlcod) {
							case 160:
							case 161:
							case 192:
							case 193:
								syslen = setlen + 2;
								break;
							case 164:
							case 165:
							case 196:
							case 197:
								syslen = setlen;
								break;
							case 176:
							case 177:
								syslen = setlen * 2 + 2;
								break;
							case 180:
							case 181:
								syslen = setlen * 2;
								break;
							default:
								syslen = setlen;
								break;
						}
						m_cltcon.putShort((short) syslen, header, var2 + sys_pos);
					}
					// Values are written only for columns at or after hostvarnum; earlier columns
					// get zero data and indicator offsets.
					int isnull = 0;
					int with_offsets = 0;
					if (i >= hostvarnum) {
						// Odd codes are nullable; a negative indicator marks the value as null
						// outside atomic mode, and then no value bytes are written.
						if (0 != sqlcod % 2) {
							if (atomicmode == 0) {
								switch (sqlcod) {
									case 145:
									case 147:
									case 149:
									case 153:
									case 155:
									case 159:
										if (0 > m_sqlvar[i].m_sqllobind)
											isnull = 1;
										break;
									default:
										if (0 > m_sqlvar[i].m_sqlind)
											isnull = 1;
										break;
								}
							}
						}
						switch (sqlcod) {
							// Codes 120 and 121 are sent with length 3, written into the length
							// field, and then copied like the other fixed values.
							case 120:
							case 121:
								setlen = 3;
								m_cltcon.putShort((short) setlen, header, var2 + len_pos);
							case 112:
							case 113:
							case 124:
							case 125:
							case 228:
							case 229:
							case 230:
							case 231:
								// Atomic mode copies setlen × rows bytes, e.g. 4 bytes × 10 rows =
								// 40.
								if (atomicmode != 0) {
									System.arraycopy(m_sqlvar[i].m_sqldata, 0, header, ioffset, setlen * A_atomic_num);
									elemlen = setlen;
								} else if (isnull == 0) {
									// Arrays are aligned to 4 and the whole buffer is sent, e.g.
									// position 70 moves to 72.
									if (1 < xdim)
										ioffset = (ioffset + 3) / 4 * 4;
									if (1 < xdim) {
										setlen = m_sqlvar[i].m_sqldata.length;
										System.arraycopy(m_sqlvar[i].m_sqldata, 0, header, ioffset, setlen);
									} else {
										System.arraycopy(m_sqlvar[i].m_sqldata, 0, header, ioffset, setlen);
									}
								}
								break;
							case 144:
							case 145:
							case 146:
							case 147:
							case 152:
							case 153:
								// Atomic LOBs: a table of 4-byte offsets relative to offset
								// precedes the data, and each row gets a slot of setlen + 8
								// rounded up to 8. With offset 0, position 64, 2 rows and setlen
								// 100, slots are 112 bytes and the table holds 72 and 184.
								if (atomicmode != 0) {
									with_offsets = 1;
									ioffset = (ioffset + 4 - 1) / 4 * 4;
									int datapos = ioffset + 4 * A_atomic_num;
									int lobsize = (setlen + 8 + 8 - 1) / 8 * 8;
									System.arraycopy(m_sqlvar[i].m_sqldata, 0, header, datapos, lobsize * A_atomic_num);
									int pos = ioffset;
									int reloff = datapos - offset;
									for (int j = 0; j < A_atomic_num; j++) {
										m_cltcon.putInt(reloff, header, pos);
										pos += 4;
										reloff += lobsize;
									}
									elemlen = lobsize;
									break;
								}
								// A single LOB is aligned to 8 and setlen + 8 bytes are copied and
								// counted; position 70 moves to 72.
								if (isnull == 0) {
									ioffset = (ioffset + 8 - 1) / 8 * 8;
									System.arraycopy(m_sqlvar[i].m_sqldata, 0, header, ioffset, setlen + LOB_LEN_SIZE);
									setlen += LOB_LEN_SIZE;
								}
								break;
							// Aligned to 4; 4 bytes are copied and counted in addition to setlen.
							case 148:
							case 149:
							case 154:
							case 155:
							case 158:
							case 159:
								if (atomicmode != 0 || isnull != 0)
									break;
								ioffset = (ioffset + 3) / 4 * 4;
								System.arraycopy(m_sqlvar[i].m_sqldata, 0, header, ioffset, 4);
								setlen += 4;
								break;
							case 160:
							case 161:
							case 192:
							case 193:
								// Atomic variable-length values use the decoded system length as
								// the per-row slot width, with the same offset table as LOBs.
								if (atomicmode != 0) {
									with_offsets = 1;
									ioffset = (ioffset + 4 - 1) / 4 * 4;
									int datapos = ioffset + 4 * A_atomic_num;
									short syslen = m_sqlvar[i].m_sqlsys;
									System.arraycopy(m_sqlvar[i].m_sqldata, 0, header, datapos, syslen * A_atomic_num);
									int pos = ioffset;
									int reloff = datapos - offset;
									for (int j = 0; j < A_atomic_num; j++) {
										m_cltcon.putInt(reloff, header, pos);
										pos += 4;
										reloff += syslen;
									}
									elemlen = syslen;
									break;
								}
								// A single value is aligned to 2 and sent with its 2-byte prefix:
								// length 10 sends 12 bytes; arrays align to 4 and send the whole
								// buffer.
								if (isnull == 0) {
									if (1 < xdim)
										ioffset = (ioffset + 3) / 4 * 4;
									else
										ioffset = (ioffset + 1) / 2 * 2;
									setlen += 2;
									if (1 < xdim) {
										setlen = m_sqlvar[i].m_sqldata.length;
										System.arraycopy(m_sqlvar[i].m_sqldata, 0, header, ioffset, setlen);
										break;
									}
									System.arraycopy(m_sqlvar[i].m_sqldata, 0, header, ioffset, setlen);
								}
								break;
							case 176:
							case 177:
								if (atomicmode != 0) {
									with_offsets = 1;
									ioffset = (ioffset + 4 - 1) / 4 * 4;
									int datapos = ioffset + 4 * A_atomic_num;
									short syslen = m_sqlvar[i].m_sqlsys;
									System.arraycopy(m_sqlvar[i].m_sqldata, 0, header, datapos, syslen * A_atomic_num);
									int pos = ioffset;
									int reloff = datapos - offset;
									for (int j = 0; j < A_atomic_num; j++) {
										m_cltcon.putInt(reloff, header, pos);
										pos += 4;
										reloff += syslen;
									}
									elemlen = syslen;
									break;
								}
								if (isnull == 0) {
									if (1 < xdim)
										ioffset = (ioffset + 3) / 4 * 4;
									else
										ioffset = (ioffset + 1) / 2 * 2;
									// Prefixed value in 2-byte units: length 10 sends 22 bytes.
									setlen = setlen * 2 + 2;
									if (1 < xdim) {
										setlen = m_sqlvar[i].m_sqldata.length;
										System.arraycopy(m_sqlvar[i].m_sqldata, 0, header, ioffset, setlen);
										break;
									}
									System.arraycopy(m_sqlvar[i].m_sqldata, 0, header, ioffset, setlen);
								}
								break;
							case 224:
							case 225:
							case 226:
							case 227:
							case 240:
							case 241:
							case 244:
							case 245:
								// Fixed numeric values are aligned to their own size, e.g. an
								// 8-byte value at position 70 moves to 72 and a 2-byte value at 71
								// moves to 72.
								if (atomicmode != 0) {
									ioffset = (ioffset + setlen - 1) / setlen * setlen;
									System.arraycopy(m_sqlvar[i].m_sqldata, 0, header, ioffset, setlen * A_atomic_num);
									elemlen = setlen;
									break;
								}
								if (isnull == 0) {
									if (1 < xdim)
										ioffset = (ioffset + 3) / 4 * 4;
									else
										ioffset = (ioffset + setlen - 1) / setlen * setlen;
									if (1 < xdim) {
										setlen = m_sqlvar[i].m_sqldata.length;
										System.arraycopy(m_sqlvar[i].m_sqldata, 0, header, ioffset, setlen);
										break;
									}
									System.arraycopy(m_sqlvar[i].m_sqldata, 0, header, ioffset, setlen);
								}
								break;
							default:
								break;
						}
						// The entry's data offset is relative to offset; in atomic mode the
						// position moves past the offset table, realigns to 8 for LOB codes
						// 144–147, then moves past all rows' values.
						if (atomicmode != 0) {
							m_cltcon.putInt(ioffset - offset, header, var2 + data_pos);
							if (with_offsets != 0) {
								ioffset += 4 * A_atomic_num;
								if (144 == m_sqlvar[i].m_sqlcod || 145 == m_sqlvar[i].m_sqlcod || 146 == m_sqlvar[i].m_sqlcod || 147 == m_sqlvar[i].m_sqlcod)
									ioffset = (ioffset + 8 - 1) / 8 * 8;
							}
							ioffset += elemlen * A_atomic_num;
						} else if (isnull != 0) {
							m_cltcon.putInt(0, header, var2 + data_pos);
						} else {
							m_cltcon.putInt(ioffset - offset, header, var2 + data_pos);
							ioffset += setlen;
						}
						// Nullable columns also get an indicator area after the value, and its
						// offset goes into the entry.
						if (0 != sqlcod % 2) {
							int indpos;
							int indlen;
							switch (sqlcod) {
								// 4-byte indicators: atomic mode copies 4 per row from the
								// indicator block, otherwise four 0xFF bytes are written, so the
								// value reads as -1.
								case 145:
								case 155:
								case 159:
									if (atomicmode != 0) {
										indpos = (ioffset + 3) / 4 * 4;
										System.arraycopy(m_sqlvar[i].m_sqlindblock, 0, header, indpos, 4 * A_atomic_num);
										indlen = 4 * A_atomic_num;
										break;
									}
									indpos = (ioffset + 3) / 4 * 4;
									for (int j = 0; j < 4; j++)
										header[indpos + j] = -1;
									indlen = 4;
									break;
								// Codes 147 and 153 get a 4-byte indicator of four 0xFF bytes in
								// both modes.
								case 147:
								case 153:
									indpos = (ioffset + 3) / 4 * 4;
									for (int j = 0; j < 4; j++)
										header[indpos + j] = -1;
									indlen = 4;
									break;
								// 2-byte indicators: atomic mode copies 2 per row from the
								// indicator block, arrays copy the whole block aligned to 4, and
								// single values get two 0xFF bytes aligned to 2.
								default:
									if (atomicmode != 0) {
										indpos = (ioffset + 1) / 2 * 2;
										System.arraycopy(m_sqlvar[i].m_sqlindblock, 0, header, indpos, 2 * A_atomic_num);
										indlen = 2 * A_atomic_num;
										break;
									}
									if (1 < xdim) {
										int length = m_sqlvar[i].m_sqlindblock.length;
										indpos = (ioffset + 3) / 4 * 4;
										System.arraycopy(m_sqlvar[i].m_sqlindblock, 0, header, indpos, length);
										indlen = length;
										break;
									}
									indpos = (ioffset + 1) / 2 * 2;
									header[indpos] = -1;
									header[indpos + 1] = -1;
									indlen = 2;
									break;
							}
							// Writes the indicator offset relative to offset and moves the write
							// position past the indicator.
							m_cltcon.putInt(indpos - offset, header, var2 + ind_pos);
							ioffset = indpos + indlen;
						} else {
							// Non-nullable columns get indicator offset 0.
							m_cltcon.putInt(0, header, var2 + ind_pos);
						}
					} else {
						// Host variable columns carry no data here, so both offsets are 0.
						m_cltcon.putInt(0, header, var2 + data_pos);
						m_cltcon.putInt(0, header, var2 + ind_pos);
					}
					var2 += 16;			//次項目へ進む
				}
				break;
			}
		}
		// Bytes written from offset; 16 for the header-only case.
		return(ioffset - offset);
	}

/*
 * アライメントを調整したオフセットを求め、m_fdlsoffsetに反映する。
 */
	public int getAdjOfst(int offset, int assrdetlen, int itemlen){
			// Rounds offset + assrdetlen up to a multiple of itemlen: offset 100, assrdetlen 5 and
			// itemlen 4 give 108.
			int adjust=0;
			adjust = (offset + assrdetlen + itemlen -1) /itemlen * itemlen;
			// The padding, 3 in the example, is added to m_fdlsoffset rather than to assrdetlen,
			// so the result is right only when assrdetlen is m_fdlsoffset, as in both calls in
			// decodeFVardls.
			m_fdlsoffset += (adjust - (offset+assrdetlen));
			return m_fdlsoffset;
	}
}
