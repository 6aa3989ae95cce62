package JP.co.Elbelio.soft.HiRDB.JDBC;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

public class PrdbPreparedStatement extends PrdbStatement
implements PreparedStatement
{
  boolean        m_batchType3;
  byte[]         m_InType;
  Object[]  m_Param;
  boolean[] m_ParamFlg;


  boolean[] m_batchType2;

  boolean[] m_ParamErr;
  String[] m_ErrMsg;
  int              m_ParamErrCnt;
  int[] m_CHARSET_CODE;
    int[] m_InParamList = null;
    boolean arrayInnerCall = false;

    @Override
    public synchronized void setString(int parameterIndex, String x) throws SQLException {
		int index = parameterIndex;
		String errMsg = null;
		if(JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbPreparedStatement.setString]");
		}
		if(m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbPreparedStatement.setString]","parameterIndex="+parameterIndex,"x="+x);
		}
		try {
		  // A null connection raises NullPointerException and is treated as a closed connection.
		  if(m_Con.m_IsClosed) {
			  throw super.generateClosedSQLException("[PrdbPreparedStatement.setString]");
		  }
		} catch(NullPointerException t) {
		  throw super.generateClosedSQLException("[PrdbPreparedStatement.setString]");
		}
                if (m_CallFlg) {
			// for a procedure call, map the parameter index to its input position
			try {
			    // m_InParamList maps a call's parameter position to its input position; an index
			    // outside the list is reported as an invalid index.
			    index = m_InParamList[parameterIndex - 1];
			} catch(Exception  _exc1) {
				errMsg = "KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbPreparedStatement.setString]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020413);
			}
			// An entry of 0 marks a position with no input slot, which the message reports as an
			// OUT parameter.
			if (index == 0) {
                Object[] msgargs = {new Integer(parameterIndex), "OUT"};
                errMsg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", msgargs,
                                                "[PrdbPreparedStatement.setString]");
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020509);
			}
                }
		  byte m_Type;
		try {
		  // A null m_InType is caught and reported the same way as an out-of-range index.
		  m_Type = m_InType[index-1];
		}
			catch (ArrayIndexOutOfBoundsException _exc_aioobe) {
				errMsg = "KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbPreparedStatement.setString]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020413);
			} catch(NullPointerException noClose) {
				errMsg = "KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbPreparedStatement.setString]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020413);
			}
		  // Parameters with more than one element are rejected here unless arrayInnerCall is set.
		  if(m_CltSec.getInVarXdim(index) > 1 && !arrayInnerCall) {
			  Object args[] = {JdbSQLTypes.getNativeSQLTypeName(m_Type),
			      new Integer(parameterIndex)};
			  errMsg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}", args,
											"[PrdbPreparedStatement.setString]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020432);
		  }
		  // The SQL code is reset on every call so that the code set for type 1 does not remain
		  // after the type changes.
		  m_CltSec.resetInVarSQLcod(index);
		  if (m_Type == 1){
		  	m_CltSec.setInVarSQLcod(index, (short)193);
		  }
      if(x == null) {
	    switch (m_Type) {
		case -109:
			// Setting null for type -109 clears m_batchType3 and then falls into the shared null
			// handling.
			m_batchType3 = false;
			// fall through: null is stored like for the other types below
		case -111:
		case -95:
		case -91:
		case -79:
		case -75:
		case -63:
		case -59:
		case -31:
		case -29:
		case -27:
		case -15:
		case -11:
		case 1:
		case 113:
		case 121:
		case 125:
			// A null is recorded by a null entry with its set flag on, which is different from a
			// parameter that was never set.
			m_batchType2[index-1] = true;
			m_Param[index-1] = null;
			m_ParamFlg[index-1] = true;
			// m_ParamErrCnt counts the flagged parameters, so it is decremented only when this
			// parameter's flag is actually cleared.
			if(m_ParamErr[index-1]) {
				m_ParamErr[index-1] = false;
				m_ErrMsg[index-1] = null;
				--m_ParamErrCnt;
			}
			if(m_PublicTrace.m_JDBCTrace) {
				m_PublicTrace.JDBCTraceStack(11,"[PrdbPreparedStatement.setString]");
			}
			return;
		default:
			break;
		}
	}
	// An empty string is stored as SQL null only for these types; for the character types it
	// becomes null only for procedure calls with m_DABConvertNull set, and otherwise it is encoded
	// as zero bytes.
	if(0 == x.length()) {
	  switch (m_Type) {
	  case -31:
	  case -29:
	  case -27:
	  case -15:
	  case -11:
	  case 113:
	  case 121:
	  case 125:
		m_Param[index-1] = null;
		m_ParamFlg[index-1] = true;
		if(m_ParamErr[index-1]) {
			m_ParamErr[index-1] = false;
			m_ErrMsg[index-1] = null;
			--m_ParamErrCnt;
		}
		if(m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbPreparedStatement.setString]");
		}
		return;
	  default:
		if ((m_Con.m_DABConvertNull) && (m_CallFlg)) {
                  switch (m_Type) {
                  case -95:
                  case -91:
                  case -79:
                  case -75:
                  case -63:
                  case -59:
                    m_Param[index-1] = null;
                    m_ParamFlg[index-1] = true;
                    if(m_ParamErr[index-1]) {
                      m_ParamErr[index-1] = false;
                      m_ErrMsg[index-1] = null;
                      --m_ParamErrCnt;
                    }
                    if(m_PublicTrace.m_JDBCTrace) {
                      m_PublicTrace.JDBCTraceStack(11,"[PrdbPreparedStatement.setString]");
                    }
						return;
				  }
		  }
	  }
	}
	  try{
	      switch(m_Type){
		case -109:
			m_batchType3 = false;
			// fall through: the string is passed on as bytes
		case -111:
		  {
		    byte[] bytes;
		    try {
		        bytes = JdbString.getBytes(x, m_Con.m_CharsetCode,
		                                   m_Con.m_EncodeLang);
		    } catch(UnsupportedEncodingException cnvException) {
				errMsg = "KFPJ20003-E Failed character convert[PrdbPreparedStatement.setString]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020003);
		    } catch(NullPointerException noCon) {
				errMsg = "KFPJ20006-E Connection closed[PrdbPreparedStatement.setString]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020006);
		    }
		    // Encoded values over 32000 bytes clear this parameter's m_batchType2 entry; shorter
		    // ones set it.
		    if(bytes.length > 32000) {
			    m_batchType2[index-1] = false;
		    } else {
			    m_batchType2[index-1] = true;
		    }
		    // The original parameterIndex is passed on, not the mapped input position.
		    setBytes(parameterIndex, bytes);
		  }
		    break;

		// For type 1 an empty byte array is stored whatever the text is.
		case 1:
		    m_Param[index-1] = new byte[0];
		        m_ParamFlg[index-1] = true;
			break;

		case -91:
		case -95:
		case -59:
		case -63:
		  {
		        byte[] bytes;
		    try{
			// Positions whose m_CHARSET_CODE entry is 6 are encoded with the connection's UTF-16BE
			// settings instead of its usual charset.
			if(m_CHARSET_CODE != null && m_CHARSET_CODE[index-1] == 6) {
			  bytes = JdbString.getBytes(x,
						     m_Con.m_CharsetCode_UTF16BE,
						     m_Con.m_EncodeLang_UTF16BE);
			} else {
			    bytes = JdbString.getBytes(x,
						     m_Con.m_CharsetCode,
						     m_Con.m_EncodeLang);
			}
		    }
					catch(UnsupportedEncodingException cnvException) {
						errMsg = "KFPJ20003-E Failed character convert[PrdbPreparedStatement.setString]";
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020003);
					} catch(NullPointerException noCon) {
						errMsg = "KFPJ20006-E Connection closed[PrdbPreparedStatement.setString]";
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020006);
					}
		// The limit applies to the encoded byte count, not the character count, so 16001
		// characters of two bytes each (32002 bytes) are rejected.
		if(bytes.length > 32000) {
		  switch (m_Type) {
		  case -95:
		    errMsg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",new Object[]{"MVARCHAR", new Integer(parameterIndex)},"[PrdbPreparedStatement.setString]");
		    break;
		  case -91:
		    errMsg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",new Object[]{"MCHAR", new Integer(parameterIndex)},"[PrdbPreparedStatement.setString]");
		    break;
		  case -63:
		    errMsg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",new Object[]{"VARCHAR", new Integer(parameterIndex)},"[PrdbPreparedStatement.setString]");
		    break;
			    case -59:
				errMsg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",new Object[]{"CHAR", new Integer(parameterIndex)},"[PrdbPreparedStatement.setString]");
		    break;
				default:
				    break;
				    }
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020431);
			    }
			    					m_Param[index-1] = bytes;
			    					m_ParamFlg[index-1] = true;
		  }
					break;
			case -79:
			case -75:
			  {
			    byte[] bytes;
				try{
			    bytes = JdbString.getBytes(x,
											m_Con.m_CharsetCode,
											m_Con.m_EncodeLang);
							}
							catch(UnsupportedEncodingException cnvException) {
								errMsg = "KFPJ20003-E Failed character convert[PrdbPreparedStatement.setString]";
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020003);
							} catch(NullPointerException noCon) {
								errMsg = "KFPJ20006-E Connection closed[PrdbPreparedStatement.setString]";
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020006);
							}
			    if(bytes.length > 32000) {
				switch (m_Type) {
				case -79:
				    errMsg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",new Object[]{"NVARCHAR", new Integer(parameterIndex)},"[PrdbPreparedStatement.setString]");
				    break;
				case -75:
				    errMsg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",new Object[]{"NCHAR", new Integer(parameterIndex)},"[PrdbPreparedStatement.setString]");
				    break;
				default:
				    break;
			    }
			    m_PublicTrace.traceOutPut();
			    throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020431);
			}
			    					m_Param[index-1] = bytes;
			    					m_ParamFlg[index-1] = true;
			  }
							break;

		case -11:
			try {
				// Surrounding blanks are trimmed before parsing and the value is stored as 2 bytes
				// through putShort.
				short si = Short.parseShort(x.trim());
			  byte[] data = new byte[2];
			  m_Con.m_CltCon.putShort(si, data,0);
				m_Param[index-1] = data;
				m_ParamFlg[index-1] = true;

				if(m_ParamErr[index-1]) {
					m_ParamErr[index-1] = false;
					m_ErrMsg[index-1] = null;
					--m_ParamErrCnt;
				}
			} catch(NumberFormatException numf) {
				// Text that is not a short, because it is out of range or has a fraction, is
				// passed to setBigDecimal; if BigDecimal cannot parse it either, its
				// NumberFormatException is reported as KFPJ20431 by the outer catch.
				setBigDecimal(parameterIndex, new BigDecimal(x.trim()));
			}
		    break;
		case -15:
			try {
					// Surrounding blanks are trimmed before parsing and the value is stored as 4
					// bytes through putInt.
					int i = Integer.parseInt(x.trim());
			  byte[] data = new byte[4];
			  m_Con.m_CltCon.putInt(i, data,0);
				m_Param[index-1] = data;
				m_ParamFlg[index-1] = true;

				if(m_ParamErr[index-1]) {
					m_ParamErr[index-1] = false;
					m_ErrMsg[index-1] = null;
					--m_ParamErrCnt;
				}
			} catch(NumberFormatException numf) {
				setBigDecimal(parameterIndex, new BigDecimal(x.trim()));
			}
		    break;
		case -29:
			float f = Float.parseFloat(x);
			byte[] fArray = new byte[4];
			m_Con.m_CltCon.putFloat(f, fArray, 0);
			m_Param[index-1] = fArray;
			m_ParamFlg[index-1] = true;
		    break;
		case -31:
			double d = Double.parseDouble(x);
			byte[] dArray = new byte[8];
			m_Con.m_CltCon.putDouble(d, dArray, 0);
			m_Param[index-1] = dArray;
			m_ParamFlg[index-1] = true;
		    break;
		case -27:
			setBigDecimal(parameterIndex, new BigDecimal(x.trim()));
		    break;
			case 113:
			  {
		            Date date = Date.valueOf(x.trim());

			    date.getTime();

			    // The calendar is created once and then reused for later date, time and timestamp
			    // parameters.
			    if(m_CltSec.m_calendar == null) {
				m_CltSec.m_calendar = Calendar.getInstance();
			    }
			    Calendar c = m_CltSec.m_calendar;

			    c.setTime(date);

			    int year = 0, month = 0, day = 0;

			    try{
				year = c.get(Calendar.YEAR);
				// Era 0 is BC in the Gregorian calendar; such dates are sent with year 0.
				if(c.get(Calendar.ERA)==0)
				    year = 0;
				month = c.get(Calendar.MONTH)+1;
				day = c.get(Calendar.DAY_OF_MONTH);
			    }
			    catch (ArrayIndexOutOfBoundsException _exc_aioobe) {
				year = month = day = 0;
			    }

			      // packed decimal digits: YYYYMMDD
		              byte[] dtArray = new byte[4];
			      // Each nibble holds one decimal digit, so the year must stay within 0 to 9999;
			      // for 2024-03-05 the bytes are 0x20 0x24 0x03 0x05.
			      dtArray[0] =  (byte)((year/1000) << 4);
			      dtArray[0] |= (byte)(((year%1000)/100) & 0x0f);
			      dtArray[1] =  (byte)(((year%100)/10) << 4);
			      dtArray[1] |= (byte)((year%10) & 0x0f);
			      dtArray[2] =  (byte)((month/10) << 4);
			      dtArray[2] |= (byte)((month%10) & 0x0f);
			      dtArray[3] =  (byte)((day/10) << 4);
			      dtArray[3] |= (byte)((day%10) & 0x0f);

					m_Param[index-1] = dtArray;
					m_ParamFlg[index-1] = true;
			  }
		    break;
			case 121:
			  {
					  // for server type 2 the fractional seconds are dropped before parsing
					  if (m_CltSec.m_cltcon.m_cltenv.m_srvtype == 2) {
						int dimpos = x.indexOf(".") ;
						if(-1 != dimpos) {
							x = x.substring(0,dimpos);
						}
					}
				Time tTime = Time.valueOf(x.trim());
				if(m_CltSec.m_calendar == null) {
				m_CltSec.m_calendar = Calendar.getInstance();
			    }
				Calendar c = m_CltSec.m_calendar;
			    c.setTime(tTime);

				int hour, minute, second;
				try{
			    hour = c.get(Calendar.HOUR_OF_DAY);
			    minute = c.get(Calendar.MINUTE);
			    second = c.get(Calendar.SECOND);
				} catch (ArrayIndexOutOfBoundsException _exc_aioobte) {
				    hour = minute = second = 0;
				}

			      // packed decimal digits: HHMMSS
		              byte[] tmArray = new byte[3];
			      tmArray[0] =  (byte)((hour/10) << 4);
			      tmArray[0] |= (byte)((hour%10) & 0x0f);
			      tmArray[1] =  (byte)((minute/10) << 4);
			      tmArray[1] |= (byte)((minute%10) & 0x0f);
			      tmArray[2] =  (byte)((second/10) << 4);
			      tmArray[2] |= (byte)((second%10) & 0x0f);

					m_Param[index-1] = tmArray;
					m_ParamFlg[index-1] = true;
			  }
		    break;
			case 125:
			  {
                    Timestamp timeStamp = Timestamp.valueOf(x.trim());

                    timeStamp.getTime();

                    if(m_CltSec.m_calendar == null) {
                        m_CltSec.m_calendar = Calendar.getInstance();
                    }
                    Calendar cc = m_CltSec.m_calendar;

                    cc.setTime(timeStamp);

                    int yyyy, mm, dd, hour, minute, second, nanos;

					try{
                    yyyy = cc.get(Calendar.YEAR);
                    if(cc.get(Calendar.ERA)==0)
				    	yyyy = 0;
                    mm = cc.get(Calendar.MONTH)+1;
                    dd = cc.get(Calendar.DAY_OF_MONTH);
                    hour = cc.get(Calendar.HOUR_OF_DAY);
                    minute = cc.get(Calendar.MINUTE);
                    second = cc.get(Calendar.SECOND);
                    nanos = timeStamp.getNanos();
					} catch(ArrayIndexOutOfBoundsException _exc_aioobte) {
						yyyy = mm = dd = hour = minute = second = nanos = 0;
					}

                    // fractional seconds take 0, 2, 4 or 6 packed digits
                    byte[] startMetaBuff;
                    // Fractional seconds are packed two digits per byte and only as many bytes as
                    // needed are added: nanos 0 gives 7 bytes, 120000000 gives 8 with byte 7 =
                    // 0x12, 123400000 gives 9 with byte 8 = 0x34, and 123456789 gives 10 with byte
                    // 9 = 0x56; the last three digits (789) are never sent.
                    if(nanos == 0) {
                        startMetaBuff = new byte[7];
                    } else if(nanos%10000000 == 0) {
                        startMetaBuff = new byte[8];
                        startMetaBuff[7]  =  (byte)((nanos/100000000) << 4);
                        startMetaBuff[7] |= (byte)(((nanos%100000000)/10000000) & 0x0f);
                    } else if(nanos%100000 ==0 ) {
                        startMetaBuff = new byte[9];
                        startMetaBuff[7]  =  (byte)((nanos/100000000) << 4);
                        startMetaBuff[7] |= (byte)(((nanos%100000000)/10000000) & 0x0f);
                        startMetaBuff[8]  =  (byte)(((nanos%10000000)/1000000)  << 4);
                        startMetaBuff[8] |= (byte)(((nanos%1000000)/100000)   & 0x0f);
                    } else {
                        startMetaBuff = new byte[10];
                        startMetaBuff[7]  =  (byte)((nanos/100000000) << 4);
                        startMetaBuff[7] |= (byte)(((nanos%100000000)/10000000) & 0x0f);
                        startMetaBuff[8]  =  (byte)(((nanos%10000000)/1000000)  << 4);
                        startMetaBuff[8] |= (byte)(((nanos%1000000)/100000)   & 0x0f);
                        startMetaBuff[9]  =  (byte)(((nanos%100000)/10000) << 4);
                        startMetaBuff[9] |= (byte)(((nanos%10000)/1000) & 0x0f);
                    }
			      startMetaBuff[0] =  (byte)((yyyy/1000) << 4);
			      startMetaBuff[0] |= (byte)(((yyyy%1000)/100) & 0x0f);
			      startMetaBuff[1] =  (byte)(((yyyy%100)/10) << 4);
			      startMetaBuff[1] |= (byte)((yyyy%10) & 0x0f);
			      startMetaBuff[2] =  (byte)((mm/10) << 4);
			      startMetaBuff[2] |= (byte)((mm%10) & 0x0f);
			      startMetaBuff[3] =  (byte)((dd/10) << 4);
			      startMetaBuff[3] |= (byte)((dd%10) & 0x0f);
			      startMetaBuff[4] =  (byte)((hour/10) << 4);
			      startMetaBuff[4] |= (byte)((hour%10) & 0x0f);
			      startMetaBuff[5] =  (byte)((minute/10) << 4);
			      startMetaBuff[5] |= (byte)((minute%10) & 0x0f);
			      startMetaBuff[6] =  (byte)((second/10) << 4);
			      startMetaBuff[6] |= (byte)((second%10) & 0x0f);

						m_Param[index-1] = startMetaBuff;
						m_ParamFlg[index-1] = true;
			  }
		    break;
                  default:
                  	Object args[] = {JdbSQLTypes.getNativeSQLTypeName(m_Type),
                      new Integer(parameterIndex)};
                   errMsg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}", args,
                                              "[PrdbPreparedStatement.setString]");
                            m_PublicTrace.traceOutPut();
                            throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020432);
		    }
			} catch(IllegalArgumentException illargu) {
				Object[] args = {JdbSQLTypes.getNativeSQLTypeName(m_Type), new Integer(parameterIndex)};
				errMsg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}", args, "[PrdbPreparedStatement.setString]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020431);
			}
			if(m_PublicTrace.m_JDBCTrace) {
				m_PublicTrace.JDBCTraceStack(11,"[PrdbPreparedStatement.setString]");
			}
		}
}
