package JP.co.Elbelio.soft.HiRDB.JDBC;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * PreparedStatement built on PrdbStatement. Each parameter is checked against the connection
 * state, the IN-parameter tables and the requested SQL type before the matching typed setter is
 * called.
 */
public class PrdbPreparedStatement extends PrdbStatement implements PreparedStatement {

	/**
	 * Native input type of each IN parameter, indexed by the IN-parameter position minus one. A
	 * null array or a position past its end is reported as an invalid parameter index.
	 */
	byte[] m_InType;
	/**
	 * Used only when m_CallFlg is set. It maps a 1-based statement parameter index to a 1-based
	 * IN-parameter position, where 0 marks a parameter that takes no input value.
	 */
	int[] m_InParamList = null;

	/**
	 * <code>Object</code>を事前定義されたSQLの型に変換します。
	 *
	 * @param parameterIndex
	 *            1から始まるパラメタのインデックス
	 * @param x
	 *            パラメタ値となるオブジェクト
	 * @param targetSqlType
	 *            sendするときのSQL型,<code>java.sql.Types</code>で定義してある。
	 * @param scale
	 *            DECIMALもしくはNUMERICタイプのスケール
	 * @exception SQLException
	 *                 オブジェクトをtargetSqlTypeに変換できない場合やDBアクセスエラーの場合
	 */
	@Override
	synchronized public void setObject(int parameterIndex, Object x,
			int targetSqlType, int scale) throws SQLException {
		// idx is the position in the IN-parameter tables. It equals parameterIndex unless the
		// call-statement mapping below replaces it. Every typed setter called later still gets the
		// caller's parameterIndex, not idx.
		int idx = parameterIndex;
		if(JdbRas.m_MethodTrace) JdbRas.methodTrace("[PrdbPreparedStatement.setObject(1)]");
		if (m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(
					10,
					"[PrdbPreparedStatement.setObject(1)]",
					"parameterIndex=" + parameterIndex,
					"x=" + x,
					"targetSqlType=" + targetSqlType,
					"scale=" + scale);
		// A NullPointerException here, for example a null m_Con, is reported as a closed statement
		// rather than escaping as a runtime exception.
		try {
			if (m_Con.m_IsClosed) {
				throw super.generateClosedSQLException("[PrdbPreparedStatement.setObject(1)]");
			}
		} catch (NullPointerException e) {
			throw super
					.generateClosedSQLException("[PrdbPreparedStatement.setObject(1)]");
		}

		// With m_CallFlg, statement indexes and IN-parameter positions can differ, so the index is
		// translated before any table lookup.
		if (m_CallFlg) {
			try {
				// Any failure here, such as a null list, index 0, a negative index or one past the
				// end, is reported as KFPJ20413. With m_CallFlg set, an out-of-range index never
				// reaches the m_InType lookup.
				idx = m_InParamList[parameterIndex - 1];
			} catch (Exception e) {
				String msg = "KFPJ20413-E Invalid parameter index,index="
						+ parameterIndex
						+ "[PrdbPreparedStatement.setObject(1)]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400",
						-1020413);
			}

			// A mapped value of 0 means the parameter has no input slot, so no value may be set on
			// it through this method.
			if (idx == 0) {
				String msg = JdbMakeMsg.getMsg(
						"KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
						new Object[] { new Integer(parameterIndex), "OUT" },
						"[PrdbPreparedStatement.setObject(1)]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400",
						-1020509);
			}
		}

		// Looking up inType also checks the index. Without m_CallFlg, parameterIndex 0 or less
		// gives a negative array index and ends up as KFPJ20413 too.
		byte inType;
		try {
			inType = this.m_InType[idx - 1];
		} catch (java.lang.ArrayIndexOutOfBoundsException e0) {
			String msg = "KFPJ20413-E Invalid parameter index,index="
					+ parameterIndex
					+ "[PrdbPreparedStatement.setObject(1)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
		} catch (java.lang.NullPointerException e1) {
			String msg = "KFPJ20413-E Invalid parameter index,index="
					+ parameterIndex
					+ "[PrdbPreparedStatement.setObject(1)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
		}
		// A null value is delegated to setNull with the requested SQL type. This happens after the
		// index checks, so a bad index still fails first.
		if (x == null) {
			setNull(parameterIndex, targetSqlType);
			if (m_PublicTrace.m_JDBCTrace)
				m_PublicTrace.JDBCTraceStack(11,
						"[PrdbPreparedStatement.setObject(1)]");
			return;
		}

		// The object's type code is derived together with the target type. Every branch below
		// dispatches on this code, not on x's class.
		int objParaType = getObjectParameterType(x, targetSqlType);
		// For an IN parameter with a dimension above 1, the element type decides the code. A
		// byte[] is classified like a Byte (0) and a byte[][] like a byte[] (9), so
		// check_setObject validates the element conversion.
		if (this.m_CltSec.getInVarXdim(idx) > 1) {
			if (x instanceof byte[]) {
				objParaType = 0;
			} else if (x instanceof byte[][]) {
				objParaType = 9;
			}
		}
		// A result of 0 means the object/SQL-type pair is not allowed. The check runs before any
		// cast, so the casts in the branches below rely on it and on the type code.
		if (JdbSQLTypes.check_setObject(objParaType, targetSqlType) == 0) {
			String msg = JdbMakeMsg.getMsg(
					"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
					new Object[] {
							getObjectParameterName(x, objParaType),
							getSQLTypeName(targetSqlType) },
					"[PrdbPreparedStatement.setObject(1)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
		}
		// java.sql.Array values always go to setArray once the pair check passes. The ARRAY case
		// in the switch below only rejects non-Array objects asked to be sent as ARRAY.
		if (x instanceof Array) {
			setArray(parameterIndex, (Array) x);
		} else {
			// Three outcomes depend on the dimension and on whether x is a Java array. A dimension
			// above 1 with an array object takes the array path. A dimension above 1 with a scalar
			// object is rejected. A dimension of 1 with an array object is rejected.
			int xdim = this.m_CltSec.getInVarXdim(idx);
			// The array path hands over both parameterIndex and the native inType, and returns at
			// once.
			if (getObjectParameterTypeArray(x, xdim) && xdim > 1) {
				setObjectArrayInner(parameterIndex, x, targetSqlType, inType,
						objParaType, scale);
				return;
			} else if (xdim > 1) {
				// The message names the native parameter type from inType, not the JDBC
				// targetSqlType, because the dimension comes from the parameter definition.
				String msg = JdbMakeMsg
						.getMsg(
								"KFPJ20432-E Not support this parameter type,type={0},index={1}",
								new Object[] {
										JdbSQLTypes
												.getNativeSQLTypeName(inType),
										new Integer(parameterIndex) },
								"[PrdbPreparedStatement.setObject(1)]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400",
						-1020432);
			} else if (getObjectParameterTypeArray(x, 1)) {
				// The message shows the Java class name of x instead of getObjectParameterName.
				String msg = JdbMakeMsg
						.getMsg(
								"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
								new Object[] { x.getClass().getName(),
										getSQLTypeName(targetSqlType) },
								"[PrdbPreparedStatement.setObject(1)]");
				throw JdbMakeException.generateSQLException(msg, "R2400",
						-1020417);
			} else {
				// The case labels are the numeric java.sql.Types values named in the trailing
				// comments. Any value without a case falls to the default conversion error.
				switch (targetSqlType) {
				// TIMESTAMP accepts a String (8), a java.sql.Date (10) or a Timestamp (12). A Date
				// is widened through its millisecond value.
				case 93: { // Types.TIMESTAMP
					try {
						switch (objParaType) {
						case 8:
							// The string is trimmed first, so surrounding blanks do not make
							// Timestamp.valueOf reject an otherwise valid literal.
							setTimestamp(parameterIndex, Timestamp
									.valueOf(((String) x).trim()));
							break;
						case 10:
							setTimestamp(parameterIndex, new Timestamp(
									((Date) x).getTime()));
							break;
						case 12:
							setTimestamp(parameterIndex, (Timestamp) x);
							break;
						default:
							String msg = JdbMakeMsg
									.getMsg(
											"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
											new Object[] {
													getObjectParameterName(x,
															objParaType),
													getSQLTypeName(targetSqlType) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020417);
						}
					} catch (IllegalArgumentException e) {
						String msg = JdbMakeMsg
								.getMsg(
										"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] {
												getSQLTypeName(targetSqlType),
												new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020431);
					}
					break;
				}
				// TIME accepts a String (8), a Time (11) or a Timestamp (12). Time.valueOf rejects
				// a malformed string with IllegalArgumentException, which is mapped to KFPJ20431.
				case 92: // Types.TIME :
					try {
						switch (objParaType) {
						case 8:
							setTime(parameterIndex, Time.valueOf(((String) x)
									.trim()));
							break;
						case 11:
							setTime(parameterIndex, (Time) x);
							break;
						case 12:
							// The Time is built from the Timestamp's full millisecond value, so
							// the result still carries the date part internally.
							setTime(parameterIndex, new Time(
									((java.sql.Timestamp) x).getTime()));
							break;
						default:
							String msg = JdbMakeMsg
									.getMsg(
											"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
											new Object[] {
													getObjectParameterName(x,
															objParaType),
													getSQLTypeName(targetSqlType) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020417);
						}
					} catch (IllegalArgumentException e) {
						String msg = JdbMakeMsg
								.getMsg(
										"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] {
												getSQLTypeName(targetSqlType),
												new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020431);
					}
					break;
				// DATE accepts a String (8), a Date (10) or a Timestamp (12). The trimmed string
				// goes through Date.valueOf, whose IllegalArgumentException becomes KFPJ20431.
				case 91: // Types.DATE :
					try {
						switch (objParaType) {
						case 8:
							setDate(parameterIndex, Date.valueOf(((String) x)
									.trim()));
							break;
						case 10:
							setDate(parameterIndex, (Date) x);
							break;
						case 12:
							// The Date is built from the Timestamp's full millisecond value, so
							// the time of day is not cut off here.
							setDate(parameterIndex, new Date(
									((java.sql.Timestamp) x).getTime()));
							break;
						default:
							String msg = JdbMakeMsg
									.getMsg(
											"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
											new Object[] {
													getObjectParameterName(x,
															objParaType),
													getSQLTypeName(targetSqlType) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020417);
						}
					} catch (IllegalArgumentException e) {
						String msg = JdbMakeMsg
								.getMsg(
										"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] {
												getSQLTypeName(targetSqlType),
												new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020431);
					}
					break;
				// CLOB, ARRAY, REF and STRUCT are always refused with KFPJ20410, whatever the
				// object.
				case 2005: // Types.CLOB :
					// msg is declared in this case, and the later cases of the same switch assign
					// it without declaring it. Moving or removing this declaration breaks every
					// later case.
					String msg = "KFPJ20410-E Not support this SQL type,type=java.sql.Types.CLOB"
							+ "[PrdbPreparedStatement.setObject(1)]";
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400",
							-1020410);
				case 2003: // Types.ARRAY:
					msg = "KFPJ20410-E Not support this SQL type,type=java.sql.Types.ARRAY"
							+ "[PrdbPreparedStatement.setObject(1)]";
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400",
							-1020410);
				case 2006: // Types.REF :
					msg = "KFPJ20410-E Not support this SQL type,type=java.sql.Types.REF"
							+ "[PrdbPreparedStatement.setObject(1)]";
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400",
							-1020410);
				case 2002: // Types.STRUCT :
					msg = "KFPJ20410-E Not support this SQL type,type=java.sql.Types.STRUCT"
							+ "[PrdbPreparedStatement.setObject(1)]";
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400",
							-1020410);

				// BLOB accepts only a java.sql.Blob (19). Byte arrays are not converted to BLOB
				// here.
				case 2004: // Types.BLOB:
					switch (objParaType) {
					case 19:
						setBlob(parameterIndex, (Blob) x);
						break;
					default:
						msg = JdbMakeMsg
								.getMsg(
										"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
										new Object[] {
												getObjectParameterName(x,
														objParaType),
												getSQLTypeName(targetSqlType) },
										"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020417);
					}
					break;
				// LONGVARCHAR, CHAR and VARCHAR take a string form of the value. Numeric codes 0
				// to 5 use the wrapper's toString, and BigDecimal (6) goes through
				// JdbBigDecimalUtility.toPrdbString.
				case -1: // Types.LONGVARCHAR:
				case 1: // Types.CHAR:
				case 12: // Types.VARCHAR:
					switch (objParaType) {
					case 0	:
						setString(parameterIndex, ((java.lang.Byte) x).toString());
						break;
					case 1:
						setString(parameterIndex, ((java.lang.Short) x)
								.toString());
						break;
					case 2:
						setString(parameterIndex, ((java.lang.Integer) x).toString());
						break;
					case 3:
						setString(parameterIndex, ((java.lang.Long) x).toString());
						break;
					case 4:
						setString(parameterIndex, ((java.lang.Float) x).toString());
						break;
					case 5:
						setString(parameterIndex, ((java.lang.Double) x).toString());
						break;
					case 6:
						setString(parameterIndex, JdbBigDecimalUtility
								.toPrdbString((java.math.BigDecimal) x));
						break;

					// Codes 7 to 12 share one label and are dispatched again below. A code in this
					// group without an inner case sets nothing and does not fail.
					case 8:
					case 7:
					case 9:
					case 10:
					case 11:
					case 12:
						switch (objParaType) {
						case 9:
							// The bytes are decoded with the platform default charset, so the
							// resulting string depends on the JVM's default encoding.
							setString(parameterIndex, new String((byte[]) x));
							break;
						case 8:
							setString(parameterIndex, (String) x);
							break;
						// Boolean is sent as the characters "1" and "0", not "true" and "false".
						case 7:
							if (((Boolean) x).booleanValue()) {
								setString(parameterIndex, "1");
							} else {
								setString(parameterIndex, "0");
							}
							break;
						case 11:
							setString(parameterIndex, ((Time) x).toString());
							break;
						case 10:
							// Date and Timestamp go through JdbConvert with a null second
							// argument, not through toString. Only Time uses its own toString.
							setString(parameterIndex, JdbConvert.convertDate(
									(Date) x, null));
							break;
						case 12:
							setString(parameterIndex, JdbConvert.
								convertTimestamp((Timestamp) x, null));
							break;
						}
						break;
					default:
						msg = JdbMakeMsg
								.getMsg(
										"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
										new Object[] {
												getObjectParameterName(x,
														objParaType),
												getSQLTypeName(targetSqlType) },
										"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020417);
					}
					break;
				// For BIT, each numeric code maps to false only when the value is zero. The
				// boolean is set once after the inner switch, so every non-error case must assign
				// b.
				case -7: // Types.BIT:
					boolean b;
					switch (objParaType) {
					case 0:
						b = ((Byte) x).byteValue() != 0;
						break;

					case 1:
						b = ((Short) x).shortValue() != 0;
						break;
					case 2:
						b = ((Integer) x).intValue() != 0;
						break;
					case 3:
						b = ((Long) x).longValue() != 0;
						break;
					case 4:
						b = ((Float) x).floatValue() != 0;
						break;
					case 5:
						b = ((Double) x).doubleValue() != 0;
						break;
					case 6:
						b = !(((BigDecimal) x).equals(JdbConst.DEC_ZERO));
						break;
					case 7:
						b = ((Boolean) x).booleanValue();
						break;

					case 8:
						// Boolean's string constructor gives true only for "true", ignoring case.
						// Any other text, including "1", gives false without an error.
						b = new Boolean(((String) x).trim()).booleanValue();
						break;
					default:
						msg = JdbMakeMsg.getMsg(
								"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
								new Object[] { getObjectParameterName(x,
										objParaType),
										getSQLTypeName(targetSqlType) },
								"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020417);
					}
					setBoolean(parameterIndex, b);
					break;
				// Type values 2 and 3 (NUMERIC and DECIMAL) build a BigDecimal. Integer codes 0 to
				// 3 go through toString, so the value is exact. The scale argument is not applied
				// in these branches.
				case 2:
				case 3:
					switch (objParaType) {
					case	0:
						setBigDecimal(parameterIndex, new java.math.BigDecimal(
								((java.lang.Byte) x).toString()));
						break;
					case 1:
						setBigDecimal(parameterIndex, new java.math.BigDecimal(
								((java.lang.Short) x).toString()));
						break;
					case 2:
						setBigDecimal(parameterIndex, new java.math.BigDecimal(
								((java.lang.Integer) x).toString()));
						break;
					case 3:
						setBigDecimal(parameterIndex, new java.math.BigDecimal(
								((java.lang.Long) x).toString()));
						break;
					// Float and Double also go through toString. For example, 0.1f becomes
					// BigDecimal "0.1", not the binary expansion of the float. NaN and Infinity
					// produce strings that BigDecimal rejects with NumberFormatException, reported
					// as KFPJ20431.
					case 4:
						try {
							setBigDecimal(parameterIndex, new java.math.BigDecimal(
								((java.lang.Float) x).toString()));
						} catch (NumberFormatException e) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						break;
					case 5:
						try {
							setBigDecimal(parameterIndex, new java.math.BigDecimal(
								((java.lang.Double) x).toString()));
						} catch (NumberFormatException e) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						break;

					case 6:
						setBigDecimal(parameterIndex, (java.math.BigDecimal) x);
						break;
					// Boolean maps to BigDecimal 1 or 0.
					case 7:
						if (((Boolean) x).booleanValue()) {
							setBigDecimal(parameterIndex,
									new java.math.BigDecimal(1));
						} else {
							setBigDecimal(parameterIndex,
									new java.math.BigDecimal(0));
						}
						break;
					case 8:
						// The string is trimmed, then parsed. A parse failure is reported as
						// KFPJ20431, the same as an out-of-range value.
						try {
							setBigDecimal(parameterIndex, new BigDecimal(
								((String) x).trim()));
						} catch (NumberFormatException e) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						break;
					default:
						msg = JdbMakeMsg.getMsg(
								"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
								new Object[] { getObjectParameterName(x,
										objParaType),
										getSQLTypeName(targetSqlType) },
								"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020417);
					}
					break;
				// REAL converts every numeric code with floatValue. Unlike the integer targets
				// below, there is no range check in this case.
				case 7: // Types.REAL :
					switch (objParaType) {
					case	0:
						setFloat(parameterIndex, ((java.lang.Byte) x)
								.floatValue());
						break;
					case	1:
						setFloat(parameterIndex, ((java.lang.Short) x)
								.floatValue());
						break;
					case	2:
						setFloat(parameterIndex, ((java.lang.Integer) x)
								.floatValue());
						break;
					case	3:
						setFloat(parameterIndex, ((java.lang.Long) x)
								.floatValue());
						break;
					case	4:
						setFloat(parameterIndex, ((java.lang.Float) x)
								.floatValue());
						break;
					case	5:
						setFloat(parameterIndex, ((java.lang.Double) x)
								.floatValue());
						break;
					case	6:
						setFloat(parameterIndex, ((BigDecimal) x).floatValue());
						break;
					case	7:
						if (((Boolean) x).booleanValue()) {
							setFloat(parameterIndex, 1f);
						} else {
							setFloat(parameterIndex, 0f);
						}
						break;
					case	8:
						try {
							// This string is not trimmed, but Float.parseFloat already ignores
							// leading and trailing whitespace. Unparsable text is reported as
							// KFPJ20431.
							setFloat(parameterIndex, Float.parseFloat((String)x));
						} catch (NumberFormatException e) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						break;
					default:
						msg = JdbMakeMsg.getMsg(
								"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
								new Object[] { getObjectParameterName(x,
										objParaType),
										getSQLTypeName(targetSqlType) },
								"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020417);
					}
					break;
				// FLOAT and DOUBLE both go to setDouble. Every numeric code converts with
				// doubleValue, and Boolean maps to 1.0 or 0.0.
				case 6: // Types.FLOAT:
				case 8:// Types.DOUBLE:
					switch (objParaType) {
					case 0:
						setDouble(parameterIndex, ((java.lang.Byte) x)
								.doubleValue());
						break;
					case 1:
						setDouble(parameterIndex, ((java.lang.Short) x)
								.doubleValue());
						break;
					case 2:
						setDouble(parameterIndex, ((java.lang.Integer) x)
								.doubleValue());
						break;
					case 3:
						setDouble(parameterIndex, ((java.lang.Long) x)
								.doubleValue());
						break;
					case 4:
						setDouble(parameterIndex, ((java.lang.Float) x)
								.doubleValue());
						break;
					case 5:
						setDouble(parameterIndex, ((java.lang.Double) x)
								.doubleValue());
						break;
					case 6:
						setDouble(parameterIndex, ((BigDecimal) x).doubleValue());
						break;
					case 7:
						if (((Boolean) x).booleanValue()) {
							setDouble(parameterIndex, 1.0d);
						} else {
							setDouble(parameterIndex, 0.0d);
						}
						break;
					case 8:
						try {
							// Double.parseDouble also ignores surrounding whitespace. Unparsable
							// text is reported as KFPJ20431.
							setDouble(parameterIndex, Double.parseDouble((String)x));	
						} catch (NumberFormatException e) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						break;
					default:
						msg = JdbMakeMsg.getMsg(
								"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
								new Object[] { getObjectParameterName(x,
										objParaType),
										getSQLTypeName(targetSqlType) },
								"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020417);
					}
					break;
				// SMALLINT checks the range before narrowing, because shortValue wraps silently.
				// For example, Integer 40000 would become -25536.
				case 5: // Types.SMALLINT :
					switch (objParaType) {
					case	0:
						setShort(parameterIndex, ((java.lang.Byte) x).shortValue());
						break;
					case	1:
						setShort(parameterIndex, ((java.lang.Short) x).shortValue());
						break;
					case	2:
						if (((Integer) x).intValue() > Short.MAX_VALUE
								|| ((Integer) x).intValue() < Short.MIN_VALUE) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setShort(parameterIndex, ((java.lang.Integer) x)
								.shortValue());
						break;
					case	3:
						if (((Long) x).longValue() > Short.MAX_VALUE
								|| ((Long) x).longValue() < Short.MIN_VALUE) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setShort(parameterIndex, ((java.lang.Long) x)
								.shortValue());
						break;
					// NaN must be tested explicitly, because every comparison with NaN is false
					// and NaN would otherwise pass both bounds. Values in range lose their
					// fraction toward zero, so 3.9 is sent as 3.
					case	4:
						if (((Float) x).floatValue() > Short.MAX_VALUE
								|| ((Float) x).floatValue() < Short.MIN_VALUE
								|| ((Float) x).isNaN()) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setShort(parameterIndex, ((java.lang.Float) x)
								.shortValue());
						break;
					case	5:
						if (((Double) x).doubleValue() > Short.MAX_VALUE
								|| ((Double) x).doubleValue() < Short.MIN_VALUE
								|| ((Double) x).isNaN()) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setShort(parameterIndex, ((java.lang.Double) x)
								.shortValue());
						break;
					case	6:
						// BigDecimal.compareTo returns -1, 0 or 1, so testing for exactly 1 and -1
						// means above the maximum and below the minimum. The fraction is then
						// dropped by shortValue.
						if (((BigDecimal) x).compareTo(JdbConst.DEC_SHORT_MAX) == 1
								|| ((BigDecimal) x).compareTo(JdbConst.DEC_SHORT_MIN) == -1) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setShort(parameterIndex, ((BigDecimal) x).shortValue());
						break;
					case	7:
						if (((Boolean) x).booleanValue()) {
							setShort(parameterIndex, (short) 1);
						} else {
							setShort(parameterIndex, (short) 0);
						}
						break;
					case	8:
						try {
							// Short.parseShort does its own range check. For example, "40000"
							// throws NumberFormatException and is reported as KFPJ20431.
							setShort(parameterIndex,
									Short.parseShort(((String) x).trim()));
						} catch (NumberFormatException e) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						break;
					default:
						msg = JdbMakeMsg.getMsg(
								"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
								new Object[] { getObjectParameterName(x,
										objParaType),
										getSQLTypeName(targetSqlType) },
								"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020417);
					}
					break;
				// INTEGER uses the same pattern as SMALLINT. Byte, Short and Integer always fit.
				// Long, Float, Double and BigDecimal are range-checked before intValue narrows
				// them, and Float and Double are also checked for NaN.
				case 4: // Types.INTEGER:
					switch (objParaType) {
					case	0:
						setInt(parameterIndex, ((java.lang.Byte) x).intValue());
						break;
	
					case	1:
						setInt(parameterIndex, ((java.lang.Short) x).intValue());
						break;
					case	2:
						setInt(parameterIndex, ((java.lang.Integer) x).intValue());
						break;
					case	3:
						if (((Long) x).longValue() > Integer.MAX_VALUE
								|| ((Long) x).longValue() < Integer.MIN_VALUE) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setInt(parameterIndex, ((java.lang.Long) x).intValue());
						break;
					case	4:
						if (((Float) x).floatValue() > Integer.MAX_VALUE
								|| ((Float) x).floatValue() < Integer.MIN_VALUE
								|| ((Float) x).isNaN()) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setInt(parameterIndex, ((java.lang.Float) x).intValue());
						break;
					case	5:
						if (((Double) x).doubleValue() > Integer.MAX_VALUE
								|| ((Double) x).doubleValue() < Integer.MIN_VALUE
								|| ((Double) x).isNaN()) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setInt(parameterIndex, ((java.lang.Double) x).intValue());
						break;
					case	6:
						if (((BigDecimal) x).compareTo(JdbConst.DEC_INT_MAX) == 1
								|| ((BigDecimal) x).compareTo(JdbConst.DEC_INT_MIN) == -1) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setInt(parameterIndex, ((BigDecimal) x).intValue());
						break;
	
					case	7:
						if (((Boolean) x).booleanValue()) {
							setInt(parameterIndex, 1);
						} else {
							setInt(parameterIndex, 0);
						}
						break;
	
					case	8:
						try {
							// Integer.parseInt rejects out-of-range text such as "3000000000" with
							// NumberFormatException, reported as KFPJ20431.
							setInt(parameterIndex, Integer.parseInt(((String) x).trim()));
						} catch (NumberFormatException e) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						break;
					default:
						msg = JdbMakeMsg.getMsg(
								"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
								new Object[] { getObjectParameterName(x,
										objParaType),
										getSQLTypeName(targetSqlType) },
								"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020417);
					}
					break;

				// BIGINT takes Byte, Short, Integer and Long unchanged. Float, Double and
				// BigDecimal are range-checked against long, and Float and Double are also checked
				// for NaN, before longValue narrows them.
				case -5: // Types.BIGINT:
					switch (objParaType) {
					case	0:
						setLong(parameterIndex, ((java.lang.Byte) x).longValue());
						break;
					case	1:
						setLong(parameterIndex, ((java.lang.Short) x).longValue());
						break;
					case	2:
						setLong(parameterIndex, ((java.lang.Integer) x).longValue());
						break;
					case	3:
						setLong(parameterIndex, ((java.lang.Long) x).longValue());
						break;
					case	4:
						if (((Float) x).floatValue() > Long.MAX_VALUE
								|| ((Float) x).floatValue() < Long.MIN_VALUE
								|| ((Float) x).isNaN()) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setLong(parameterIndex, ((java.lang.Float) x).longValue());
						break;
					case	5:
						if (((Double) x).doubleValue() > Long.MAX_VALUE
								|| ((Double) x).doubleValue() < Long.MIN_VALUE
								|| ((Double) x).isNaN()) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setLong(parameterIndex, ((java.lang.Double) x).longValue());
						break;
					case	6:
						if (((BigDecimal) x).compareTo(JdbConst.DEC_LONG_MAX) == 1
								|| ((BigDecimal) x).compareTo(JdbConst.DEC_LONG_MIN) == -1) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setLong(parameterIndex, ((BigDecimal) x).longValue());
						break;
					case	7:
						if (((Boolean) x).booleanValue()) {
							setLong(parameterIndex, (long) 1);
						} else {
							setLong(parameterIndex, (long) 0);
						}
						break;
					case	8:
						try {
							// Long.valueOf rejects unparsable or out-of-range text with
							// NumberFormatException, reported as KFPJ20431.
							setLong(parameterIndex,
									Long.valueOf(((String) x).trim()).longValue());
						} catch (NumberFormatException e) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						break;
					default:
						msg = JdbMakeMsg.getMsg(
								"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
								new Object[] { getObjectParameterName(x,
										objParaType),
										getSQLTypeName(targetSqlType) },
								"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020417);
					}
					break;
				// TINYINT range-checks every code wider than a byte, because byteValue wraps
				// silently. For example, Integer 200 would become -56.
				case -6: // Types.TINYINT:
					switch (objParaType) {
					case	0:
						setByte(parameterIndex, ((java.lang.Byte) x).byteValue());
						break;
					case	1:
						if (((Short) x).shortValue() > Byte.MAX_VALUE
								|| ((Short) x).shortValue() < Byte.MIN_VALUE) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setByte(parameterIndex, ((java.lang.Short) x).byteValue());
						break;
					case	2:
						if (((Integer) x).intValue() > Byte.MAX_VALUE
								|| ((Integer) x).intValue() < Byte.MIN_VALUE) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setByte(parameterIndex, ((java.lang.Integer) x)
								.byteValue());
						break;
					case	3:
						if (((Long) x).longValue() > Byte.MAX_VALUE
								|| ((Long) x).longValue() < Byte.MIN_VALUE) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setByte(parameterIndex, ((java.lang.Long) x).byteValue());
						break;
					case	4:
						if (((Float) x).floatValue() > Byte.MAX_VALUE
								|| ((Float) x).floatValue() < Byte.MIN_VALUE
								|| ((Float) x).isNaN()) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setByte(parameterIndex, ((java.lang.Float) x).byteValue());
						break;
					case	5:
						if (((Double) x).doubleValue() > Byte.MAX_VALUE
								|| ((Double) x).doubleValue() < Byte.MIN_VALUE
								|| ((Double) x).isNaN()) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setByte(parameterIndex, ((Double) x).byteValue());
						break;
					case	6:
						if (((BigDecimal) x).compareTo(JdbConst.DEC_BYTE_MAX) == 1
								|| ((BigDecimal) x).compareTo(JdbConst.DEC_BYTE_MIN) == -1) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setByte(parameterIndex, ((BigDecimal) x).byteValue());
						break;
					case	7:
						if (((Boolean) x).booleanValue()) {
							setByte(parameterIndex, (byte) 1);
						} else {
							setByte(parameterIndex, (byte) 0);
						}
						break;
					case	8:
						try {
							// Byte.valueOf throws NumberFormatException for text outside -128 to
							// 127, such as "200". The returned Byte is unboxed for setByte.
							setByte(parameterIndex, Byte.valueOf(((String) x).trim()));
						} catch (NumberFormatException e) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						break;
					default:
						msg = JdbMakeMsg.getMsg(
								"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
								new Object[] { getObjectParameterName(x,
										objParaType),
										getSQLTypeName(targetSqlType) },
								"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020417);
					}
					break;
	
				// LONGVARBINARY, VARBINARY and BINARY accept a String, a byte[] or a Blob. A Blob
				// goes to setBlob even though a binary type was requested.
				case -4: // Types.LONGVARBINARY:
				case -3: // Types.VARBINARY:
				case -2: // Types.BINARY:
					switch (objParaType) {
					case 8:
					case 9:
						switch (objParaType) {
						case 9:
							byte[] bb = (byte[]) x;
							setBytes(parameterIndex, bb);
							break;
						case 8:
							// The string is encoded with the platform default charset, so the
							// bytes sent depend on the JVM's default encoding.
							setBytes(parameterIndex, ((String) x).getBytes());
							break;
						}
						break;
					case 19:
						Blob d = (Blob) x;
						setBlob(parameterIndex, d);
						break;
					default:
						msg = JdbMakeMsg
								.getMsg(
										"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
										new Object[] {
												getObjectParameterName(x,
														objParaType),
												getSQLTypeName(targetSqlType) },
										"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020417);
					}
					break;
				default:
					msg = JdbMakeMsg
							.getMsg(
									"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
									new Object[] {
											getObjectParameterName(x,
													objParaType),
											getSQLTypeName(targetSqlType) },
									"[PrdbPreparedStatement.setObject(1)]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400",
							-1020417);
				} 
			}
			// The exit trace is written only on the paths that reach the end. The early returns
			// above for null and array values handle tracing themselves or skip it.
			if (m_PublicTrace.m_JDBCTrace)
				m_PublicTrace.JDBCTraceStack(11,
						"[PrdbPreparedStatement.setObject(1)]");
		}
	}

}
