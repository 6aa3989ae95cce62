/*
 * Computes how many bytes a request message to the server will need before it is built, for the
 * connect request, for the release/cancel/disconnect family and for SQL requests, reading every
 * setting from the shared CltConnect in m_cltcon. getSendSizeSQL also checks the SQLDA descriptors
 * against their declared counts and type codes. It throws CltException with SQLCODE -310, -311,
 * -312 or -720 when they are out of range, and it replaces m_cltcon.send_buf when the computed
 * size plus 12 does not fit. Sizes are summed in long, so totals past the 32-bit signed maximum
 * are caught before the int result is returned.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.UnsupportedEncodingException;

class CltGetSend
{
	/**
	 * Connection whose environment, XA flags, encoding and send buffer every method reads;
	 * getSendSizeSQL also replaces its send buffer.
	 */
	CltConnect	m_cltcon;

	private final static int	CNCT_BUFLEN	= 506;		/* CONNECT ＋ 固定長 */
	private final static int	CRD_BUFLEN	= 210;			/* RELEASE/CANCEL/DISCONNECT＋固定長 */
	private final static int	SQL_BUFLEN	= 241;			/* SQL ＋ 固定長 */
	/**
	 * Negative SQLCODEs handed to getSqlState and CltException; -720 reports a failure to encode
	 * the table name.
	 */
	private final static int	CLT_SQLCODE_310	= -310;		/* 記述子不正 */
	private final static int	CLT_SQLCODE_311	= -311;		/* 引数データ不正 */
	private final static int	CLT_SQLCODE_312	= -312;		/* 入力データ長オーバ */
	private final static int	CLT_SQLCODE_720	= -720;
	
	CltGetSend(CltConnect	cltcon)
	{
		m_cltcon	= cltcon;
	}
	
	//-----------------------------------------------------------------------
	// interface
	//-----------------------------------------------------------------------
	// 送信電文長の取得 CONNECTコマンド送信バイト数
	int getSendSizeCONNECT()
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[CltGetSend.getSendSizeCONNECT]");
		
		// Each optional item below adds its length rounded up to a multiple of 4, and stays 0 when
		// its setting is absent.
		int	tmpTbllen    = 0;
		int	envlen       = 0;
		int	total        = 0;

		// An empty area counts the same as an absent one and adds nothing.
		if (    (m_cltcon.m_cltenv.m_tmptblrdarea != null)
		     && (m_cltcon.m_cltenv.m_tmptblrdarea.length > 0) )
		{
			// A 6-byte header plus the area bytes, rounded up to 4: a 7-byte area gives 13, which
			// pads to 16.
			tmpTbllen   = 6 + m_cltcon.m_cltenv.m_tmptblrdarea.length;
			tmpTbllen   = ((tmpTbllen + 3) / 4) * 4;
		}

		if( m_cltcon.m_cltenv.m_unltdkscca != null )
		{
			envlen      = 6;
			// getBytes() here uses the platform default charset, so for non-ASCII text the length
			// depends on that encoding.
			envlen      += m_cltcon.m_cltenv.m_unltdkscca.getBytes().length;
			envlen      = ((envlen + 3) / 4) * 4;
		}

		if( m_cltcon.m_cltenv.m_tpyrcedkey !=  null )
		{
			// A 4-byte prefix and a 2-byte length field come before the key bytes: a 5-byte key
			// gives 11, which pads to 12.
			int schlen  = 4;
			schlen      += 2 + m_cltcon.m_cltenv.m_tpyrcedkey.getBytes().length;
			total     += ((schlen + 3) / 4) * 4;
		}
		// With none of the optional settings present, the result is 36 + 506 = 542.
		total      += 36;
		total      += envlen;
		total      = total + CNCT_BUFLEN + tmpTbllen;
		
		return (total) ;
	}

	// 送信電文長の取得 RELEASE/CANCEL/DISCONNECT系
	int getSendSizeCRD(int	trnid)
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[CltGetSend.getSendSizeCRD]");
		
		int	buflen = CRD_BUFLEN;	// RELEASE/CANCEL/DISCONNECT＋固定長

		// Outside XA mode every trnid gets only CRD_BUFLEN; in XA mode the four listed ids carry
		// 163 more bytes, e.g. 210 + 163 = 373.
		if( m_cltcon.m_xa_mode )
			switch (trnid)
			{
			case 0x0a:
			case 0x0b:
			case 0x0c:
			case 0x22:
				buflen += 163;
				break;
			default:
				break;
			}

		return buflen;
	}

	// 送信電文長の取得 SQL系
	int getSendSizeSQL(	int			trnid,
	                    String		table_name,
	                    CltSQLDA	sqlda_1,
	                    CltSQLDA	sqlda_2,
	                    CltSection	section)
	throws  CltException
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[CltGetSend.getSendSizeSQL]");
		
		// Held as long so that sums past 0x7fffffff can be detected and rejected instead of
		// wrapping.
		long		buflen   = SQL_BUFLEN;	// SQL＋固定長
		long		datalen  = 0;
		// lenbytn collects bytes that in repeated mode are added once, after the per-row size has
		// been multiplied by the row count.
		int			lenbytn  = 0;

		// XA条件付
		if( m_cltcon.m_xa_mode && m_cltcon.m_sql1st )
			buflen += 163;

		switch(trnid)
		{
		case 0x02:
		case 0x03:
		case 0x08:
			if ( null != table_name)
			{
				int length    = 0;
				try
				{
					// The length is the name's byte count in the connection's encoding plus 4,
					// with 3 more allowed for padding to a 4-byte boundary; a 10-byte name adds
					// 17.
					length = ((JdbString.getBytes(table_name,m_cltcon.m_moji_code_ext,m_cltcon.m_EncodeLang).length) +  4 );
					buflen = buflen + ( length + 3 );
				}
				catch(UnsupportedEncodingException e)
				{
					m_cltcon.m_errtrace.append(e.toString());
					throw new CltException("KFPA11720-E Error occurred in HiRDB/client, inf1=getSendSizeSQL, inf2=0", m_cltcon.getSqlState(CLT_SQLCODE_720, null), CLT_SQLCODE_720, m_cltcon.m_errtrace);
				}
			}

		// Other request ids count no table name, even when one is passed.
		default:
			break;
		}

		// SQLDA記述子
		if ( null != sqlda_1 )
		{
			int  i;

			// The declared capacity m_sqln must lie in 0..30000 for every request id; SQLSTATE
			// 22504 is used here, and 07008 for a bad m_sqld below.
			if (    (0 > sqlda_1.m_sqln)
			     || (30000 < sqlda_1.m_sqln) )
			{
				throw new CltException(
							"KFPA11310-E Invalid number of variables",
							m_cltcon.getSqlState(CLT_SQLCODE_310, "22504"),
							CLT_SQLCODE_310, m_cltcon.m_errtrace);
			}

			// Only these request ids count per-variable input data; 0x13 adds a fixed 16 and any
			// other id adds nothing.
			switch (trnid)
			{
				case 0x01:
				case 0x02:
				case 0x04:
				case 0x07:
				case 0x08:
				case 0x12:
				case 0x27:
				case 0x2e:
					if (    (0 <= sqlda_1.m_sqld)
					     && (30000 >= sqlda_1.m_sqld)
					     && (sqlda_1.m_sqln >= sqlda_1.m_sqld) )
					{
					}
					else
					{
						throw new CltException(
									"KFPA11310-E Invalid number of variables",
									m_cltcon.getSqlState(CLT_SQLCODE_310, "07008"),
									CLT_SQLCODE_310, m_cltcon.m_errtrace);
					}

					// The descriptor takes 16 bytes plus 16 per used variable, plus 3 padding
					// slack; m_sqld = 2 adds 51.
					buflen += (16 + 16 * sqlda_1.m_sqld) + 3;

					// For requests 0x02 and 0x07 with section.m_sqlivarnum above 1, datalen holds
					// the size of one row and is multiplied by the row count at the end; section
					// must be non-null for those ids.
					boolean	isRepetSql    = false;
					int		arraynum      = 0;
					int		unit_totallen = 0;
					switch(trnid)
					{
					case    0x02: case    0x07:
						arraynum	= section.m_sqlivarnum;
						if( arraynum > 1 )
							isRepetSql = true;
						break;
					default:
						break;
					}

					// Each variable first adds its null-indicator bytes and then, unless it is
					// NULL, its data bytes; error messages report the 1-based index i.
					for ( i = 1 ; i <= sqlda_1.m_sqld; i++ )
					{
						CltSQLVAR	sqlvar   = sqlda_1.m_sqlvar[i-1];
						long		sqllen   = sqlvar.m_sqllen;
						short		sqlcod   = sqlvar.m_sqlcod;
						short       sqlxdim  = sqlvar.m_sqlxdim;
						// Array dimensions above 30000 are rejected as SQLCODE -311, after the
						// variable number, type code and length are logged.
						if( sqlxdim > 30000 )
						{
							m_cltcon.m_errtrace	 .append("KFPZ04001-E SQLVAR information, type: ")
								                     .append("data length")
								                     .append(", reason: ")
								                     .append("number=")
													 .append(i)
								                     .append(", sqlcod=")
													 .append(sqlcod)
								                     .append(", sqllen=")
													 .append(sqllen);
							throw new 
								CltException(
									"KFPA11311-E Invalid data type or length of variable " + 
									i + 
									" (using)",
									m_cltcon.getSqlState(CLT_SQLCODE_311, "07001"),
									CLT_SQLCODE_311, m_cltcon.m_errtrace);
						}
						// null指示子のlengthを求める
						boolean isNullVal;
						isNullVal = false;
						// In single-row mode a negative m_sqlind marks the value NULL, so its data
						// bytes are skipped; in repeated mode isNullVal stays false for the
						// 0x91-group and default cases, so their data is always counted, while
						// 0x93 and 0x99 still honour m_sqlind.
						if( 0 != (sqlcod % 2 ) ) // 奇数, NULL指示子あり
						{
							short	sqlind = sqlvar.m_sqlind;
							switch( sqlcod )
							{
								case 0x91:
								case 0x95:
								case 0x9b:
								case 0x9f:
									if( isRepetSql )
									{
										datalen  +=  4L;
										lenbytn  += 3;
									} 
									else 
									{
										datalen  +=  7L;
										if( sqlind < 0 )  // NULL時
											isNullVal = true;
									}
									break;
								case 0x93:
								case 0x99:
									datalen += 7L;
									if( sqlind < 0 )  // NULL時
										isNullVal = true;
									break;
								default:
									if( isRepetSql )
									{
										datalen += 2L;
										lenbytn += 1;
									}
									else 
									{
										// For an array variable the indicator part is a 4-byte
										// header, 2 bytes per element and 3 padding slack: sqlxdim
										// 5 gives 4 + 10 + 3 = 17, while a NULL array counts only
										// 7.
										if( sqlxdim > 1 )	/* 配列を割り当てた変数 */
										{
											if( sqlind < 0   )	/* NULL */
											{
												datalen += (7);
												isNullVal = true;
											}
											else
												datalen += 4 + sqlxdim * 2 + (4) - 1;
										}
										else
										{
											datalen += 3;
											if( sqlind < 0 )
												isNullVal = true;
										}
									}
									break;
							}
						}
					
						// The running total is checked after the indicator part and again after
						// the data part, so an overflow is reported at the variable that caused
						// it.
						if( datalen > 0x7fffffffL )
							throw new CltException(
									"KFPA11312-E Sum of INPUT variable length exceeds 2GB",
									m_cltcon.getSqlState(CLT_SQLCODE_312, null),
									CLT_SQLCODE_312, m_cltcon.m_errtrace);

						// For a non-NULL array variable, the element count stored as an int at
						// offset 0 of m_sqldata must not exceed m_sqlxdim_hvar, or -311 is thrown.
						if( sqlxdim > 1 && isNullVal == false )
						{
							int lcur_sqlxdim = m_cltcon.getInt(sqlda_1.m_sqlvar[i-1].m_sqldata, 0);

							if( lcur_sqlxdim> sqlda_1.m_sqlvar[i-1].m_sqlxdim_hvar )
							{
								throw new CltException(
										"KFPA11311-E Invalid data type or length of variable " + 
										i + 
										" (using)",
										m_cltcon.getSqlState(CLT_SQLCODE_311, "07001"),
										CLT_SQLCODE_311, m_cltcon.m_errtrace);
							}
						}
										
						if( isNullVal == false )
						{
							// m_sqlsys gives the per-element length that the character-type cases
							// below use in array or repeated form.
							short hrdclcod = sqlvar.m_sqlsys;
							switch( sqlcod )
							{
								case 0x70:
								case 0x71:
									if( isRepetSql )
										datalen += sqllen;
									else 
									{
										// In array form the size is a 4-byte header, 4 bytes per
										// element and 3 padding slack, so sqlxdim 10 gives 47; a
										// single value adds just sqllen.
										if( sqlxdim > 1 )
											datalen += 4 + sqlxdim * 4 + (4) - 1;
										else
											datalen += sqllen;
									}
									break;
								case 0x78:
								case 0x79:
									if( isRepetSql )
										datalen += sqllen; 
									else 
									{
										if( sqlxdim > 1 )
											datalen += 4 + sqlxdim * 3 + (4) - 1;
										else
											datalen += sqllen;
									}
									break;
								case 0x7c:
								case 0x7d:
									if( isRepetSql )
										datalen += sqllen;
									else 
									{
										if( sqlxdim > 1 )
											datalen += 4 + (sqlxdim * sqllen) + 4 - 1;
										else
											datalen += sqllen;
									}
									break;
								case 0x90 :
								case 0x91 :
									// The LOB length comes from m_sqlloblen, and the 2GB check is
									// made on the total including the 15 extra bytes before
									// anything is added.
									long result = sqlvar.m_sqlloblen;
									// LOB長が2GB以上でないかの検査
									if( ( datalen + result  + 8 + 8 -1 ) > 0x7fffffffL)
									{
										throw new CltException(
											"KFPA11312-E Sum of INPUT variable length exceeds 2GB",
											m_cltcon.getSqlState(CLT_SQLCODE_312, null),
											CLT_SQLCODE_312, m_cltcon.m_errtrace);
									}
									if( isRepetSql )
									{
										// Repeated mode rounds the LOB length plus 15 down to a
										// multiple of 8 and adds 7, and counts one unit for the
										// per-row header added later: m_sqlloblen 10 gives 24 + 7
										// = 31.
										datalen   += ((int)(result + 8 + 8 - 1) / 8 * 8 + (8) - 1);
										unit_totallen ++;
									}
									else
										datalen   += (result + 8 + 8  -1);
									break;
								case 0x92 :
								case 0x93 :
									long size;

									size = sqlvar.m_sqlloblen;
									// LOB長が2GB以上でないかの検査
									if( datalen + size + 8 + 8 -1 > 0x7fffffffL)
									{
										throw new CltException(
											"KFPA11312-E Sum of INPUT variable length exceeds 2GB",
											m_cltcon.getSqlState(CLT_SQLCODE_312, null),
											CLT_SQLCODE_312, m_cltcon.m_errtrace);
									}
									if( isRepetSql )
									{
										datalen   += ((int)(size + 8 + 8 - 1) / 8 * 8 + (8) - 1);
										unit_totallen ++;
									}
									else
										datalen   += (size + 8 + 8  -1);
									break;
								case 0x94:
								case 0x95:
								case 0x9a:
								case 0x9b:
								case 0x9e:
								case 0x9f:
									if( isRepetSql )
									{
										datalen += sqllen;
										lenbytn += sqllen -1;
									}
									else
										datalen += sqllen + 3;
									break;
								case 0xa0:
								case 0xa1:
								case 0xa8:
								case 0xa9:
								case 0xc0:
								case 0xc1:
								case 0xc8:
								case 0xc9:
									if( isRepetSql )
									{
										datalen += (long)hrdclcod;
										lenbytn ++;
										unit_totallen ++;
									}
									else 
									{
										// Array form uses hrdclcod bytes per element: sqlxdim 3
										// with hrdclcod 20 gives 4 + 60 + 3 = 67.
										if( sqlxdim > 1 )
										{
											byte[] buf = sqlda_1.m_sqlvar[i-1].m_sqldata;
											datalen += 4 + (sqlxdim * hrdclcod)+ (4) - 1;
										}
										else
											datalen += sqllen + 3;
									}
									break;
								case 0xb0: 
								case 0xb1: 
								case 0xb8: 
								case 0xb9: 
									if( isRepetSql )
									{
										datalen += (long)hrdclcod;
										lenbytn ++;
										unit_totallen ++;
									}
									else 
									{
										if( sqlxdim > 1 )
										{
											byte[] buf = sqlda_1.m_sqlvar[i-1].m_sqldata;
											datalen += 4 + sqlxdim * hrdclcod + (4) - 1;
										}
										else
											datalen += sqllen * 2 + 3;
									}
									break;
								case 0xe0: 
								case 0xe1: 
									if( isRepetSql )
									{
										datalen += sqllen;
										lenbytn += sqllen -1;
									}
									else 
									{
										if( sqlxdim > 1)
											datalen += 4 + sqlxdim * 8 + (4) -1;
										else
											datalen += sqllen + 7;
									}
									break;
								case 0xe2: 
								case 0xe3: 
									if( isRepetSql )
									{
										datalen += sqllen;
										lenbytn += sqllen -1;
									}
									else 
									{
										if( sqlxdim > 1)
											datalen += 4 + sqlxdim * 4 + (4) -1;
										else
											datalen += sqllen + 3;
									}
									break;
								case 0xe4: 
								case 0xe5: 
								case 0xe6: 
								case 0xe7: 
								case 0xea: 
								case 0xeb: 
									// The precision is the low 16 bits of sqllen, and each value
									// takes prec / 2 + 1 bytes: precision 7 gives 4 and precision
									// 10 gives 6; m_sqlscale does not change the size.
									short prec  = (short) sqllen;
									short scale = sqlvar.m_sqlscale;
									if( isRepetSql )
										datalen += prec / 2 + 1;
									else 
									{
										if( sqlxdim > 1)
											datalen += 4 + sqlxdim * (prec / 2 + 1) + (4) -1;
										else
											datalen += prec / 2 + 1;
									}
									break;
								case 0xf0: 
								case 0xf1: 
									if( isRepetSql )
									{
										datalen += sqllen;
										lenbytn += sqllen -1;
									}
									else 
									{
										if( sqlxdim > 1)
											datalen += 4 + sqlxdim * 4 + (4) -1;
										else
											datalen += sqllen + 3;
									}
									break;
								case 0xf4: 
								case 0xf5: 
									if( isRepetSql )
									{
										datalen += sqllen;
										lenbytn += sqllen -1;
									}
									else 
									{
										if( sqlxdim > 1)
											datalen += 4 + sqlxdim * 2 + (4) -1;
										else
											datalen += sqllen + 1;
									}
									break;
								// Any other type code is rejected as SQLCODE -311, after the
								// variable number and code are logged to the error trace.
								default:
									m_cltcon.m_errtrace	 .append("KFPZ04001-E SQLVAR information, type: ")
														 .append("data type")
														 .append(", reason: ")
														 .append("number=")
														 .append(i)
														 .append(", sqlcod=")
														 .append(sqlcod);
									
									throw new 
										CltException(
												"KFPA11311-E Invalid data type or length of variable " +
													i + 
													" (using)",
												m_cltcon.getSqlState(CLT_SQLCODE_311, "07001"),
												CLT_SQLCODE_311, m_cltcon.m_errtrace);
							}

							if( datalen > 0x7fffffffL )
								throw new CltException(
									"KFPA11312-E Sum of INPUT variable length exceeds 2GB",
									m_cltcon.getSqlState(CLT_SQLCODE_312, null),
									CLT_SQLCODE_312, m_cltcon.m_errtrace);
						}
					}
					
					// 配列指定のときは行数分を加算する
					if( isRepetSql )
						buflen += datalen * arraynum + ((4 * arraynum + (4) -1) * unit_totallen )+ lenbytn;
					else
						buflen += datalen;
					// Only this path checks buflen itself against 0x7fffffff; the other paths
					// reach only the buffer check at the end.
					if( buflen > 0x7fffffffL )
						throw new CltException(
									"KFPA11312-E Sum of INPUT variable length exceeds 2GB",
									m_cltcon.getSqlState(CLT_SQLCODE_312, null),
									CLT_SQLCODE_312, m_cltcon.m_errtrace);
				break;
				case 0x13:
					buflen += 16;
					break;
				default:
					break;
			}
		}
		if ( null != sqlda_2 )
		{
			// sqlda_2 gets the same 0..30000 capacity check as sqlda_1 before its used count is
			// checked per request id.
			short sqln = sqlda_2.m_sqln;

			if( sqln < 0 ||  30000 < sqln )
			{
					throw new CltException(
								"KFPA11310-E Invalid number of variables",
								m_cltcon.getSqlState(CLT_SQLCODE_310, "22504"),
								CLT_SQLCODE_310, m_cltcon.m_errtrace);
			}

			short sqldnum = sqlda_2.m_sqld;
			switch(trnid)
			{
			case 0x01:
			case 0x27:
				if ( sqldnum >= 0
				  && sqldnum <= 30000
				  && sqldnum <=  sqln)
				{}
				else
				{
					throw new CltException(
								"KFPA11310-E Invalid number of variables",
								m_cltcon.getSqlState(CLT_SQLCODE_310, "07008"),
								CLT_SQLCODE_310, m_cltcon.m_errtrace);
				}

				// SQLDA記述子 出力
				if( m_cltcon.m_fSendSqlda  )
				{
				    buflen += (16 + 16 * sqldnum ) + 3;
				}
				break;
			case 0x07:
			case 0x08:
			case 0x12:
			case 0x2e:
				if ( sqldnum >= 0
				  && sqldnum <= 30000
				  && sqldnum <=  sqlda_2.m_sqln)
				{}
				else
				{
					throw new CltException(
								"KFPA11310-E Invalid number of variables",
								m_cltcon.getSqlState(CLT_SQLCODE_310, "07008"),
								CLT_SQLCODE_310, m_cltcon.m_errtrace);
				}

			    buflen += (16 + 16 * sqldnum ) + 3;
				break;

			case 0x09:
			case 0x26:
				buflen += 16;
				break;
			default:
				break;
			}
		}

		// UTF-8サーバのときの文字集合情報
		if( m_cltcon.m_server_UTF8_16BE )
		{
			switch ( trnid )
			{
			case 0x03:
				buflen = buflen + 32 + 32;
			    break;
			case 0x09:
			case 0x13:
			case 0x26:
				buflen += 32;
			    break;
			default:
				if ( sqlda_1 != null && sqlda_1.m_sqlcsna != null )
				{
					buflen += sqlda_1.m_sqlcsna.getSize();
				}
				if ( sqlda_2 != null && sqlda_2.m_sqlcsna != null )
				{
					buflen += sqlda_2.m_sqlcsna.getSize();
				}
				break;
			}
		}
		
		// 送信電文長(buflen+12)が送信バッファ(send_buf)の大きさを超える時は再作成
		if( buflen + 12 > m_cltcon.send_buflen)
		{
			long templen;
			if ( 0 != ((buflen+12)%4096))
				templen = ((buflen + 12) / 4096 + 1) * 4096;
			else
				templen	= buflen + 12;

			// INT32_MAX 境界線チェック
			// INT32_MAX = 2147483647
			if (0x7fffffffL < templen)
			{
				throw new CltException(
							"KFPA11312-E Sum of INPUT variable length exceeds 2GB",
							m_cltcon.getSqlState(CLT_SQLCODE_312, null),
							CLT_SQLCODE_312, m_cltcon.m_errtrace);
			}
			m_cltcon.send_buf	= new byte[(int)templen];
			m_cltcon.send_buflen = (int)templen;
		}
		// The returned size excludes the 12 bytes that the buffer check adds.
		return( (int) buflen );
	}

	void close()
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[CltGetSend.close]");
		
		// After this, any size method fails on the null m_cltcon, so close must come last.
		m_cltcon	= null;
		
	}
}
