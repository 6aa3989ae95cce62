/*
 * Works out how many bytes to reserve for each kind of server reply: connect, C/I/D, SQL-type
 * functions (S/P/W/A/G/K) and CHA/INF. Connect and CHA/INF replies get fixed sizes. C/I/D and SQL
 * sizes are derived from the function code, the options on the shared CltConnect and, for SQL, the
 * variables in the SQLDAs. getRecvSizeCRD and getRecvSizeSQL also grow the connection's
 * recv_buf/recv_buflen when the size plus a 12-byte header does not fit. close() drops the
 * connection reference, so later CRD or SQL calls would throw NullPointerException.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

/**
 * 応答電文用受信領域のサイズを求め、必要に応じて受信バッファを拡張する。
 */
class CltGetRecv {
	/**
	 * Shared connection whose settings drive every size calculation and whose recv_buf and
	 * recv_buflen are replaced when a larger receive buffer is needed.
	 */
	CltConnect m_cltcon;

	/**
	 * Evaluates to 528 bytes (52*10+8).
	 */
	private final static int CNCT_BUFLEN = 52 * 10 + 8;	//	CONNECTの返り情報のサイズ
	/**
	 * Evaluates to 485 bytes, the starting size that getRecvSizeCRD adds to.
	 */
	private final static int CRD_BUFLEN = 53 * 9 + 8;	//	C/I/Dの返り情報のサイズ
	/**
	 * Also 485 bytes; getRecvSizeSQL starts buflen here and adds SQLDA-dependent parts.
	 */
	private final static int SQL_BUFLEN = 53 * 9 + 8;	//	S/P/W/A/G/Kの返り情報のサイズ
	private final static int CHA_BUFLEN = 366;	//　CHA/INFの返り情報のサイズ

	private final static int CLT_SQLCODE_310 = -310; // Invalid number of variables (output)
	private final static int CLT_SQLCODE_311 = -311; // Invalid data type or data-length of variable (into)
	private final static int CLT_SQLCODE_312 = -312; // Sum of OUTPUT variable length exceeds 2GB

	/**
	 * コンストラクタ
	 */
	CltGetRecv (CltConnect cltcon) {
		this.m_cltcon = cltcon;
	}

	/**
	 * CONNECT応答電文用受信領域サイズ取得
	 *
	 * @return  受信領域のサイズ
	 */
	int getRecvSizeCONNECT() {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[CltGetRecv.getRecvSizeCONNECT]");
		}
		// Returns a fixed size and never touches the receive buffer.
		return(CNCT_BUFLEN);
	}

	/**
	 * C,I,D応答電文用受信領域サイズ取得
	 *
	 * @param func_code ファンクションコード
	 *
	 * @return 受信領域のサイズ
	 */
	int getRecvSizeCRD(int func_code) throws CltException{
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[CltGetRecv.getRecvSizeCRD]");
		}
		// Function code 14 adds 15+435 = 450, giving 935. Other codes add the STJ-compatible area
		// only when the protocol version is -33 or lower and bit 0x80 of m_uapreplvl is set.
		int buflen = CRD_BUFLEN;

		switch (func_code) {
		case 14:
			buflen += 15;
			buflen += 435;
			break;
		default:
			if (m_cltcon.m_protcol_ver <= -33
			 && 0x80 == (m_cltcon.m_cltenv.m_uapreplvl & 0x80)) {
				/* 旧(STJ互換)AP部品退避機能オプション＝ON の場合 */
				/* 旧AP部品退避のデータ格納領域を作成 */
				buflen += m_cltcon.m_stj_uap_size + 3;
			}
			break;
		}

		// Rounds up to the next multiple of 36864 and always adds at least one step. 485 becomes
		// 36864, and an exact 36864 becomes 73728.
		if (0x04 == (0x04 & m_cltcon.m_cltenv.m_uapreplvl)
		 || (byte)0x10 == (0x10 & m_cltcon.m_cltenv.m_uapreplvl)
		 || 12 == m_cltcon.m_cltenv.m_apbopt) {
			buflen = (buflen / 36864 + 1) * 36864;
		}
		// 受信バッファ(ヘッダ12バイトを含む)が不足する場合は4096バイト単位で拡張する。
		// connection scheme parameter(UxBufferSize(RBS))の値の方が大きければその値を使う。
		if((buflen + 12) > m_cltcon.recv_buflen) {
			long lBlen;
			if((0 != ((buflen + 12) % 4096))) {
				lBlen = (long)(((buflen + 12) / 4096 + 1) * 4096);
			}
			else {
				lBlen = (long)(buflen + 12);
			}
			if(m_cltcon.m_con.m_ReceiveBufferSize > lBlen) {
				lBlen = m_cltcon.m_con.m_ReceiveBufferSize;
			}
			m_cltcon.recv_buf = new byte[(int)lBlen];
			m_cltcon.recv_buflen = (int)lBlen;
		}
		return(buflen);
	}

	/**
	 * S,P,W,A,G,K応答電文用受信領域サイズ取得
	 *
	 * @param func_code ファンクションコード
	 * @param inputSqlda Request input parameter
	 * @param outputSqlda Request output parameter
	 * @param rsection セクション
	 * @return 受信領域のサイズ
	 */
	int getRecvSizeSQL(int func_code, CltSQLDA inputSqlda , CltSQLDA outputSqlda , CltSection rsection) throws CltException{
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[CltGetRecv.getRecvSizeSQL]");
		}
		// sqlvarlen sums per-variable data lengths, varCnt counts variables of the types that
		// increment it, and varlen2 collects extra bytes used only by the blocked (blkflg) layout.
		long sqlvarlen = 0;
		int  varCnt = 0;
		long varlen2 = 0;
		long buflen = SQL_BUFLEN;
		int wk_sqlocc_rnum = 1;

		switch (func_code) {
		case 1:
		case 2:
		case 7:
		case 18:
		case 39:
		case 46:
			// With no output SQLDA these functions reserve only the base size.
			if ((null == outputSqlda)) {
				break;
			}

			// 受信にかかわるSQLVAR情報チェック
			if ((0 > outputSqlda.m_sqld || 30000 < outputSqlda.m_sqld)) {
				throw new CltException("KFPA11310-E Invalid number of variables",
							m_cltcon.getSqlState(CLT_SQLCODE_310, "07008"),
							CLT_SQLCODE_310,
							m_cltcon.m_errtrace);
			} else if (outputSqlda.m_sqln < outputSqlda.m_sqld) {
				throw new CltException("KFPA11310-E Invalid number of variables",
							m_cltcon.getSqlState(CLT_SQLCODE_310, "22504"),
							CLT_SQLCODE_310,
							m_cltcon.m_errtrace);
			}

			// m_blkf is the rows-per-block factor and defaults to 1. For function 1 (which falls
			// through to 39), it comes from the environment unless the connection is flagged
			// non-block. blkOffLen adds 4 bytes per variable per row when more than one row is
			// blocked.
			short m_blkf = 1;
			short env_blkf = 0;
			int blkOffLen = 0;
			switch (func_code) {
			case 1:
				;
			case 39:
				env_blkf = m_cltcon.m_cltenv.m_blkf;
				if (!m_cltcon.m_non_blk_flg) {
					m_blkf = env_blkf;
					if ( 1 < m_blkf ) {
						blkOffLen = 4;
					}
				}
				break;
			default:
				break;
			}

			// Descriptor area is 16 bytes plus 16 per variable plus 3; 5 variables give 99.
			buflen += 16 + 16*outputSqlda.m_sqld + 3;

			short sqldwork;
			sqldwork = outputSqlda.m_sqld;

			int addLen = 1;

			boolean blkflg = false;
			if (((1 == func_code) || (39 == func_code)) &&
				(1 < wk_sqlocc_rnum)) {
				blkflg = true;
			}

			/* 外部表現(sqlvar_length)作成ループ */
			for (int j = 1; j <= sqldwork; j++) {
				CltSQLVAR sqlvara = outputSqlda.m_sqlvar[j-1];
				long sqllencal = sqlvara.m_sqllen;
				short sqltypecal = sqlvara.m_sqlcod;
				short sqldimcal = sqlvara.m_sqlxdim;
				// Each variable's dimension must be 1..30000. The error trace is appended before
				// throwing so it travels with the exception.
				if (1 > sqldimcal || 30000 < sqldimcal) {
					m_cltcon.m_errtrace.append("KFPZ04001-E SQLVAR information, " +
											   "type: " + "data length" +
											   ", reason: " + "number=" + j +
											   ", sqlcod=" + sqltypecal +
											   ", sqllen=" + sqllencal);
					throw new CltException("KFPA11311-E Invalid data type or length of variable " + j + " (into)",
								m_cltcon.getSqlState(CLT_SQLCODE_311, "07002"),
								CLT_SQLCODE_311,
								m_cltcon.m_errtrace);
				}
				/* データ型コードが奇数の場合の付加領域 */
				if ((0 != sqltypecal%2)) {
					switch(sqltypecal) {
					case 145:
					case 149:
					case 155:
					case 159:
						if (blkflg) {
							varlen2 += 3;
							sqlvarlen += 4;
							break;
						}
						sqlvarlen += 7;
						break;
					case 147:
					case 153:
						sqlvarlen += 7;
						break;
					default:
						if (blkflg) {
							varlen2 += 1;
							sqlvarlen += 2;
							break;
						}
						if (sqldimcal > 1) {
							sqlvarlen += (7 + (sqldimcal*2));
							break;
						}
						sqlvarlen += 3;
						break;
					} // switch
				}
				// 実データサイズの取得
				int sysLenFlag = 0;
				short sqlsysl = sqlvara.m_sqlsys;
				switch(sqltypecal) {
				case 112:
				case 113:
					if (blkflg) {
						if (0 != sysLenFlag) {
							sqlvarlen += sqlsysl;
							break;
						}
						sqlvarlen += sqllencal;
						break;
					}
					/* 配列 */
					if (sqldimcal > 1) {
						sqlvarlen += 4 + sqldimcal * 4 + 3L;
						break;
					}
					sqlvarlen += sqllencal;
					break;
				case 120:
				case 121:
					if (blkflg) {
						if (0 != sysLenFlag) {
							sqlvarlen += sqlsysl;
							break;
						}
						sqlvarlen += sqllencal;
						break;
					}
					if (sqldimcal > 1) {
						sqlvarlen += 4 + sqldimcal * 3 + 3L;
						break;
					}
					sqlvarlen += sqllencal;
					break;
				case 124:
				case 125:
					if (blkflg) {
						if (0 != sysLenFlag) {
							sqlvarlen += sqlsysl;
							break;
						}
						sqlvarlen += sqllencal;
						break;
					}
					if (sqldimcal > 1) {
						sqlvarlen += 4L + sqldimcal * sqllencal + 3L;
						break;
					}
					sqlvarlen += sqllencal;
					break;

				/* ＬＯＢ */
				case 144:
				case 145:
					{
						// ロケータアクセスでロケータサイズを超える場合
						if (m_cltcon.m_LocatorAccess &&
							(sqlvara.m_sqlloblen > m_cltcon.m_locatorsize) &&
							((1 == func_code) || (39 == func_code) || (18 == func_code))) {
							if (blkflg) {
								if (0 != sysLenFlag) {
									sqlvarlen += sqlsysl;
								}
								else {
									sqlvarlen += sqllencal;
								}
								varlen2 += 3;
								break;
							}
							sqlvarlen += sqllencal + 3;
							break;
						}
						long loblen = sqlvara.m_sqlloblen;
						// The overflow test runs before adding, using the same rounded length as
						// the addition below.
						if (2147483647L < sqlvarlen + loblen + 8L + 8L - 1L) {
							// 2GB
							throw new CltException(
								"KFPA11312-E Sum of OUTPUT variable length exceeds 2GB",
								m_cltcon.getSqlState(CLT_SQLCODE_312, null),
								CLT_SQLCODE_312,
								m_cltcon.m_errtrace);
						}
						// 8バイト境界に合わせる
						sqlvarlen += (loblen + 8L + 8L - 1L) / 8L * 8L + 8L - 1L;
						break;
					}
				case 146:
				case 147:
				case 152:
				case 153:
					{
						// Unlike 144/145, these types take the locator path whenever locator
						// access is on for functions 1/39/18, whatever the LOB length.
						if (m_cltcon.m_LocatorAccess &&
							((1 == func_code) || (39 == func_code) || (18 == func_code))) {
							if (blkflg) {
								if (0 != sysLenFlag) {
									sqlvarlen += sqlsysl;
								}
								else {
									sqlvarlen += sqllencal;
								}
								varlen2 += 3;
								break;
							}
							sqlvarlen += sqllencal + 3;
							break;
						}
						long loblen = sqlvara.m_sqlloblen;
						if (2147483647L < sqlvarlen + loblen + 8L + 8L - 1L) {
							// 2GB
							throw new CltException(
								"KFPA11312-E Sum of OUTPUT variable length exceeds 2GB",
								m_cltcon.getSqlState(CLT_SQLCODE_312, null),
								CLT_SQLCODE_312,
								m_cltcon.m_errtrace);
						}
						// 8バイト境界に合わせる
						sqlvarlen += (loblen + 8L + 8L - 1L) / 8L * 8L + 8L - 1L;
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
					// Non-array variables reserve sqllen+3, and arrays reserve (sqllen+2) per
					// element plus 7. These types also count toward varCnt.
					if (blkflg) {
						sqlvarlen += sqlsysl;
						varlen2 += 1;
					} else if (sqldimcal > 1) {
						sqlvarlen += 4L + sqldimcal * (sqllencal + 2L) + 3L;
					} else {
						sqlvarlen += sqllencal + 3L;
					}
					varCnt++;
					break;
				case 164:
				case 165:
				case 196:
				case 197:
					if (blkflg) {
						if (0 != sysLenFlag) {
							sqlvarlen += (sqlsysl + 1);
							break;
						}
						sqlvarlen += sqllencal + addLen + 2L;
						break;
					}
					if (sqldimcal > 1) {
						sqlvarlen += 4L + sqldimcal * sqllencal + 3L;
						break;
					}
					sqlvarlen += sqllencal;
					break;
				case 176:
				case 177:
				case 184:
				case 185:
					if (blkflg) {
						sqlvarlen += sqlsysl;
						varlen2 += 1;
					} else if (sqldimcal > 1) {
						// Lengths are doubled here; a non-array sqllen of 10 reserves 23 bytes.
						sqlvarlen += 4L + sqldimcal * (sqllencal * 2L + 2L) + 3L;
					} else {
						sqlvarlen += sqllencal * 2L + 3L;
					}
					varCnt++;
					break;
				case 180:
				case 181:
					if (blkflg) {
						if (0 != sysLenFlag) {
							sqlvarlen += (sqlsysl + 1);
							break;
						}
						sqlvarlen += sqllencal * 2L + addLen + 2L;
						break;
					}
					if (sqldimcal > 1) {
						sqlvarlen += 4L + sqldimcal * sqllencal * 2L + 3L;
						break;
					}
					sqlvarlen += sqllencal * 2L;
					break;
				case 224:
				case 225:
					if (blkflg) {
						if (0 != sysLenFlag) {
							sqlvarlen += sqlsysl;
						}
						else {
							sqlvarlen += sqllencal;
						}
						varlen2 += 7;
						break;
					}
					if (sqldimcal > 1) {
						sqlvarlen += 4 + sqldimcal * 8 + 3L;
						break;
					}
					sqlvarlen += sqllencal + 7L;
					break;
				case 226:
				case 227:
					if (blkflg) {
						if (0 != sysLenFlag) {
							sqlvarlen += sqlsysl;
						}
						else {
							sqlvarlen += sqllencal;
						}
						varlen2 += 3;
						break;
					}
					if (sqldimcal > 1) {
						sqlvarlen += 4 + sqldimcal * 4 + 3L;
						break;
					}
					sqlvarlen += sqllencal + 3L;
					break;
				case 228:
				case 229:
				case 230:
				case 231:
				case 234:
				case 235:
					{
						// Reserves about half the declared length plus one; sqllen 7 gives 3+1 =
						// 4.
						long halfLen = sqllencal / 2L + 1L;
						if (blkflg) {
							sqlvarlen += halfLen;
						} else if (sqldimcal > 1) {
							sqlvarlen += 4L + sqldimcal * halfLen + 3L;
						} else {
							sqlvarlen += halfLen;
						}
						varCnt++;
						break;
					}
				case 240:
				case 241:
					if (blkflg) {
						if (0 != sysLenFlag) {
							sqlvarlen += sqlsysl;
						}
						else {
							sqlvarlen += sqllencal;
						}
						varlen2 += 3;
						break;
					}
					if (sqldimcal > 1) {
						sqlvarlen += 4 + sqldimcal * 4 + 3L;
						break;
					}
					sqlvarlen += sqllencal + 3L;
					break;
				case 244:
				case 245:
					if (blkflg) {
						if (0 != sysLenFlag) {
							sqlvarlen += sqlsysl;
						}
						else {
							sqlvarlen += sqllencal;
						}
						varlen2 += 1;
						break;
					}
					if (sqldimcal > 1) {
						sqlvarlen += 4 + sqldimcal * 2 + 3L;
						break;
					}
					sqlvarlen += sqllencal + 1L;
					break;
				default:
					// Any type code not listed is rejected as an invalid data type after its
					// details are added to the error trace.
					m_cltcon.m_errtrace.append("KFPZ04001-E SQLVAR information, " +
											   "type: " + "data type" +
											   ", reason: " + "number=" + j +
											   ", sqlcod=" + sqltypecal);
					throw new CltException("KFPA11311-E Invalid data type or length of variable " + j + " (into)",
								m_cltcon.getSqlState(CLT_SQLCODE_311, "07002"),
								CLT_SQLCODE_311,
								m_cltcon.m_errtrace);
				}
				// Checked after each variable, so an oversized sum fails at the first variable
				// that pushes it past 2GB.
				if (2147483647L < sqlvarlen) {
					// 2GB
					throw new CltException(
						"KFPA11312-E Sum of OUTPUT variable length exceeds 2GB",
						m_cltcon.getSqlState(CLT_SQLCODE_312, null),
						CLT_SQLCODE_312,
						m_cltcon.m_errtrace);
				}
			}

			// Adds one byte per variable on top of the summed data lengths.
			long dataLen = sqlvarlen + sqldwork;
			switch (func_code) {
			case 1:
				;
			case 39:
				if (1 >= wk_sqlocc_rnum) {
					// Each row carries 8 bytes beyond its data.
					long rowLen = dataLen + 8L;
					if (m_cltcon.m_non_blk_flg) {
						// A full block is rows times rowLen plus per-variable offsets. For rowLen
						// 200, m_blkf 10, blkOffLen 4 and 5 variables: 2000 + (40+3)*5 = 2215.
						buflen += rowLen * m_blkf + (blkOffLen * m_blkf + 3) * sqldwork;
						break;
					}
					// blkbuffsize is multiplied by 1024 as a byte limit, and 0 means no limit. If
					// the environment factor is 1 or less, the limit itself is reserved unless one
					// row exceeds it.
					int blkbuffsize = m_cltcon.m_cltenv.m_blkbuffsize;
					if (blkbuffsize == 0) {
						buflen += rowLen * m_blkf + (blkOffLen * m_blkf + 3) * sqldwork;
						break;
					}
					if (1 >= env_blkf && blkbuffsize > 0) {
						if (blkbuffsize * 1024 < rowLen) {
							buflen += rowLen * m_blkf + (blkOffLen * m_blkf + 3) * sqldwork;
							break;
						}
						buflen += blkbuffsize * 1024;
						break;
					}
					// With blocking, a row larger than the limit reserves one row. A block larger
					// than the limit is capped at the limit, and otherwise the full block is
					// reserved.
					if (blkbuffsize * 1024 < rowLen) {
						// 1行分のみ確保
						buflen += rowLen + 3 * sqldwork;
						break;
					}
					if (rowLen * m_blkf + (blkOffLen * m_blkf + 3) * sqldwork > blkbuffsize * 1024) {
						buflen += blkbuffsize * 1024;
						break;
					}
					buflen += rowLen * m_blkf + (blkOffLen * m_blkf + 3) * sqldwork;
					break;
				}
				// Multi-row layout: each row gets dataLen+8, plus 4 bytes per row and 3 per
				// counted variable, plus the blocked extras in varlen2.
				buflen += (dataLen + 8L) * wk_sqlocc_rnum + (4 * wk_sqlocc_rnum + 3) * varCnt + varlen2;
				break;
			default:
				// Other functions in this group reserve a single row's dataLen without the 8-byte
				// row overhead.
				buflen += dataLen;
				break;
			}

			if (2147483647L < buflen) {
				// 2GB
				throw new CltException(
					"KFPA11312-E Sum of OUTPUT variable length exceeds 2GB",
					m_cltcon.getSqlState(CLT_SQLCODE_312, null),
					CLT_SQLCODE_312,
					m_cltcon.m_errtrace);
			}
			break;

		case 3:
			// Function 3 sizes descriptors from m_sqln (allocated slots), not m_sqld, for
			// whichever SQLDAs are present. m_sqlidscf 83 adds 32 bytes per slot plus 3 for each
			// SQLDA.
			int descCnt = 0;
			if (null != inputSqlda) {
				buflen += 16 + 16*inputSqlda.m_sqln + 3;
				descCnt = inputSqlda.m_sqln;
			}
			if (null != outputSqlda) {
				buflen += 16 + 16*outputSqlda.m_sqln + 3;
				descCnt += outputSqlda.m_sqln;
			}
			if (83 == rsection.m_sqlidscf) {
				if (null != inputSqlda) {
					buflen += (2 + inputSqlda.m_sqln * 32 + 1);
				}
				if (null != outputSqlda) {
					buflen += (2 + outputSqlda.m_sqln * 32 + 1);
				}
			}
			// m_DescParamf adds 4 bytes per descriptor slot across both SQLDAs, plus 3.
			if (m_cltcon.m_DescParamf) {
				buflen += (4*descCnt+3);
			}
			break;
		case 9:
			;
		case 38:
			// For 9/38, outputSqlda and rsection are dereferenced without a null check, so callers
			// must supply them.
			buflen += 16 + 16*outputSqlda.m_sqln + 3;
			if (83 == rsection.m_sqlidscf) {
				buflen += (2 + outputSqlda.m_sqln * 32 + 1);
			}
			if (m_cltcon.m_DescParamf) {
				buflen += (4*outputSqlda.m_sqln+3);
			}
			break;
		case 19:
			// For function 19, inputSqlda and rsection must be non-null.
			buflen += 16 + 16*inputSqlda.m_sqln + 3;
			if (83 == rsection.m_sqlidscf) {
				buflen += (2 + inputSqlda.m_sqln * 32 + 1);
			}
			if (m_cltcon.m_DescParamf) {
				buflen += (4*inputSqlda.m_sqln+3);
			}
			break;
		default:
			break;
		}

		switch (func_code) {
		case 2:
			;
		case 7:
			// Functions 2 and 7 add 4 bytes per input variable when the connection's array-info
			// flag is set.
			if (0 != rsection.m_sqlivarnum) {
				if (m_cltcon.m_ArryInf_f) {
					buflen += 4 * rsection.m_sqlivarnum;
				}
			}
			break;
		default:
			break;
		}
		// For server type 2, m_wrtlncomsz is added unless m_wrtlnfilsz is -1.
		if (m_cltcon.m_cltenv.m_srvtype == 2) {
			/* 0xFFFFFFFFが指定されていなければ */
			if (-1 != m_cltcon.m_cltenv.m_wrtlnfilsz) {
				buflen += m_cltcon.m_cltenv.m_wrtlncomsz;
			}
		}
		// Same 36864 rounding as in getRecvSizeCRD. Here it is applied before the STJ-compatible
		// area is added, so that area is not rounded.
		if (0x04 == (0x04 & m_cltcon.m_cltenv.m_uapreplvl)
		 || (byte)0x10 == (0x10 & m_cltcon.m_cltenv.m_uapreplvl)
		 || 12 == m_cltcon.m_cltenv.m_apbopt) {
			buflen = (buflen / 36864L + 1L) *
						36864L;
		}
		if (m_cltcon.m_protcol_ver <= -33
		 && 0x80 == (m_cltcon.m_cltenv.m_uapreplvl & 0x80)) {
			/* 旧(STJ互換)AP部品退避機能オプション＝ON の場合 */
			/* 旧AP部品退避のデータ格納領域を作成 */
			buflen += m_cltcon.m_stj_uap_size + 3;
		}
		////// ▼▼▼ 文字列変換用領域を計算して加算する ▼▼▼ //////
		if (m_cltcon.m_server_UTF8_16BE) {
			//**** INパラメタ ****//
			//INパラメタのSQLDA
			switch (func_code) {
			case 3:
			case 19:
				if (inputSqlda != null) {
					buflen += CltSQLCSNA.getSize(inputSqlda);
				}
				break;
			default:
				break;
			}
			//**** OUTパラメタ ****//
			//OUTパラメタのSQLDA
			switch (func_code) {
			case 3:
			case 9:
			case 38:
				if (outputSqlda != null) {
					buflen += CltSQLCSNA.getSize(outputSqlda);
				}
				break;
			default:
				break;
			}
		}
		////// ▲▲▲ 文字列変換用領域を計算して加算する ▲▲▲ //////

		// 受信バッファ(ヘッダ12バイトを含む)が不足する場合は4096バイト単位で拡張する。
		// connection scheme parameter(UxBufferSize(RBS))の値の方が大きければその値を使う。
		if((buflen + 12L) > m_cltcon.recv_buflen) {
			long lBlen;
			if((0L != ((buflen + 12L) % 4096L))) {
				lBlen = ((buflen + 12L) / 4096L + 1L) * 4096L;
			}
			else {
				lBlen = buflen + 12L;
			}
			if(m_cltcon.m_con.m_ReceiveBufferSize > lBlen) {
				lBlen = m_cltcon.m_con.m_ReceiveBufferSize;
			}
			if (2147483647L < lBlen) {
				// 2GB
				throw new CltException(
					"KFPA11312-E Sum of OUTPUT variable length exceeds 2GB",
					m_cltcon.getSqlState(CLT_SQLCODE_312, null),
					CLT_SQLCODE_312,
					m_cltcon.m_errtrace);
			}
			m_cltcon.recv_buf = new byte[(int)lBlen];
			m_cltcon.recv_buflen = (int)lBlen;
		}

		// The returned size excludes the 12-byte header that the buffer check above accounts for.
		return((int)buflen);
	}

	/**
	 * CH,I応答電文用受信領域サイズ取得
	 *
	 * @return 受信領域のサイズ
	 */
	int getRecvSizeCHAINF() {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[CltGetRecv.getRecvSizeCHAINF]");
		}
		// Returns a fixed 366 bytes and never touches the receive buffer.
		return(CHA_BUFLEN);
	}

	/**
	 * メンバーを解放
	 */
	void close() {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[CltGetRecv.close]");
		}
		// After this, getRecvSizeCRD and getRecvSizeSQL dereference null. getRecvSizeCONNECT and
		// getRecvSizeCHAINF still work.
		m_cltcon = null;
	}
}
