package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * PreparedStatement implementation that keeps every bound parameter as an encoded byte array in
 * m_Param. The method shown packs a whole array of values into a single parameter slot.
 */
public class PrdbPreparedStatement extends PrdbStatement implements
PreparedStatement
{
	/**
	 * One slot per placeholder, indexed by parameterIndex - 1. The scalar setters leave an encoded
	 * byte[] here. setObjectArrayInner also uses the slot as scratch space for each element before
	 * it stores the packed buffer in it.
	 */
	Object[] m_Param;

	/**
	 * Runs parallel to m_Param. An entry is set to true once its slot holds a value ready to send,
	 * including the packed array buffer.
	 */
	boolean[] m_ParamFlg;

	/**
	 * True only while setObjectArrayInner is converting elements through the scalar setters. A
	 * finally block sets it back to false even when a conversion throws.
	 */
	boolean arrayInnerCall = false;

	/**
	 * Packs an array of values into a single parameter buffer: the element
	 * count and indicators first, then every non-null element converted to the
	 * target SQL type. For some array types each element gets a 2-byte length
	 * prefix.
	 *
	 * @param parameterIndex
	 * @param x
	 * @param targetSqlType
	 * @param matrixArrayType
	 * @param arrayClassType
	 * @param scale
	 * @throws SQLException
	 */
	public synchronized void setObjectArrayInner(int parameterIndex, Object x,
			int targetSqlType, byte matrixArrayType, int arrayClassType,
			int scale) throws SQLException
	{
		// indCount stays 0 when the array goes through the getPrmToObj branch, because no
		// indicator count is derived there.
		short indCount = 0;
		// fieldLen is a method-level variable, so in the cases that use it the value carries over
		// from one element and one pass to the next.
		short fieldLen = 0;
		// byteNum is the total of all element encodings plus any 2-byte length prefixes. The first
		// pass of each case fills it, and only then is the send buffer allocated.
		int byteNum = 0;
		if (JdbRas.m_MethodTrace)
		{
			JdbRas.methodTrace("[PrdbPreparedStatement.setObjectArrayInner]");
		}
		// The level 10 entry record lists the arguments. The matching level 11 exit record at the
		// end is written only on a normal return, never when a conversion throws.
		if (m_PublicTrace.m_JDBCTrace)
		{
			m_PublicTrace.JDBCTraceStack(10,
					"[PrdbPreparedStatement.setObjectArrayInner]",
					"parameterIndex=" + parameterIndex, "x=" + x,
					"targetSqlType=" + targetSqlType, "scale=" + scale);
		}
		int length;
		short[] indState;
		// There are two input shapes. A plain Object[] gets its indicator count and per-element
		// indicators from getIndCount and getIndState. Anything checkPrmArray accepts is first
		// turned into an Object[] by getPrmToObj.
		if (!checkPrmArray(x))
		{
			length = ((Object[]) x).length;
			indCount = getIndCount((Object[]) x, length);
			// An indicator of -1 marks an element that carries no data. Every loop below skips
			// such elements in both the measuring pass and the writing pass.
			indState = getIndState((Object[]) x, length);
		}
		else
		{
			x = getPrmToObj(x);
			length = ((Object[]) x).length;
			// This array is freshly allocated and all zero, so no element is skipped and each one
			// must be non-null to survive unboxing or dereference. It has one entry more than the
			// element count.
			indState = new short[length + 1];
		}
		// The flag is set before any scalar setter runs, and the finally block clears it on every
		// exit path.
		arrayInnerCall = true;
		try
		{
			// The outer switch selects the target SQL type; the inner switch selects the element
			// class code given by arrayClassType. The casts show the codes: 0 Byte, 1 Short, 2
			// Integer, 3 Long, 4 Float, 5 Double, 6 BigDecimal, 7 Boolean, 8 String, 9 byte[], 10
			// Date, 11 Time, 12 Timestamp. Every inner case must end in break convert or a throw;
			// otherwise control falls through into the next SQL type's case.
			convert: switch (targetSqlType)
			{
			// For a BIT target every element class goes through setBoolean. Numeric elements count
			// as true when they are nonzero.
			case Types.BIT:
				switch (arrayClassType)
				{
				case 0:
				{
					// Each case makes two passes over the same elements: the first only measures,
					// the second writes. Both passes must produce encodings of identical length,
					// because the buffer is sized from the first. If arrayClassType does not match
					// the real element class of x, this cast throws ClassCastException rather than
					// SQLException.
					Byte[] byteAry0 = (Byte[]) x;
					for (int i = 0; i < length; i++)
					{
						// Elements with indicator -1 add nothing to byteNum. An array that is
						// empty or entirely null leaves byteNum at 0.
						if (indState[i] != -1)
						{
							// The setter writes this element's encoding into
							// m_Param[parameterIndex - 1], which is read back at once for its
							// length. The next element overwrites it.
							setBoolean(parameterIndex, byteAry0[i].byteValue() != 0);
							// The length is taken as a short to match the 2-byte length field
							// written in the second pass.
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							// Only these matrixArrayType codes carry a 2-byte length in front of
							// each element. With any other code the elements follow one another
							// with no length field.
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					// Layout: 4 bytes, then 2 bytes per element, then 4 more bytes, then the
					// element data. Example: 3 elements, one with indicator -1, each encoding 1
					// byte, with a prefixed code. byteNum = 2 * (1 + 2) = 6, and the buffer is 4 +
					// 6 + 4 + 6 = 20 bytes. An empty array gives an 8-byte buffer with no data.
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					// setElmCnt_and_Indcator fills the header from length, indCount and indState,
					// and returns the offset where element data begins. Everything written after
					// that must total exactly byteNum bytes.
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// The element is converted again so the scratch slot holds its bytes
							// once more. It must use the same conversion as the measuring pass.
							setBoolean(parameterIndex, byteAry0[i].byteValue() != 0);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									// The length goes in front of the element at ptr, using
									// whatever byte order m_Con.m_CltCon.putShort applies.
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							// The element's bytes go directly after its length field, or directly
							// after the previous element when no prefix is used.
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							// ptr advances by the same length that was just copied, so the next
							// element starts right after this one.
							ptr += elmLen;
						}
					}
					// The packed buffer replaces the scratch contents of the slot. This buffer is
					// the value that is sent for the parameter.
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					// The labelled break leaves the outer switch. A plain break would only leave
					// the inner switch and fall into the next SQL type.
					break convert;
				}
				case 1:
				{
					// Short elements become true when shortValue() is nonzero.
					Short[] sAry0 = (Short[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, sAry0[i].shortValue() != 0);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, sAry0[i].shortValue() != 0);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 2:
				{
					// Integer elements become true when intValue() is nonzero.
					Integer[] iAry0 = (Integer[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, iAry0[i].intValue() != 0);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, iAry0[i].intValue() != 0);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 3:
				{
					// Long elements become true when longValue() is nonzero.
					Long[] lAry0 = (Long[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, lAry0[i].longValue() != 0L);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, lAry0[i].longValue() != 0L);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 4:
				{
					// Float elements are compared with 0.0F. -0.0F counts as false because it
					// equals 0.0F. NaN counts as true because it is unequal to everything.
					Float[] fAry0 = (Float[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, fAry0[i].floatValue() != 0.0F);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, fAry0[i].floatValue() != 0.0F);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 5:
				{
					// Double elements follow the Float rule: -0.0 gives false and NaN gives true.
					Double[] dAry0 = (Double[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, dAry0[i].doubleValue() != 0.0);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, dAry0[i].doubleValue() != 0.0);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 6:
				{
					// BigDecimal elements are true unless equals() matches JdbConst.DEC_ZERO.
					BigDecimal[] bigdAry0 = (BigDecimal[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, !bigdAry0[i].equals(JdbConst.DEC_ZERO));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, !bigdAry0[i].equals(JdbConst.DEC_ZERO));
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 7:
				{
					// Boolean elements are unboxed and passed straight to setBoolean.
					Boolean[] bolAry0 = (Boolean[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, bolAry0[i]);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, bolAry0[i]);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 8:
				{
					// String elements are trimmed, then read with Boolean.valueOf.
					String[] strAry0 = (String[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Boolean.valueOf yields true only for "true" in any letter case. Text
							// such as "1", "yes" or "" yields false and never raises an error.
							setBoolean(parameterIndex, Boolean.valueOf(strAry0[i].trim()));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							try
							{
								setBoolean(parameterIndex, Boolean.valueOf(strAry0[i].trim()));
							}
							catch (NumberFormatException e)
							{
								// KFPJ20431 is raised for a value that does not fit or cannot be
								// parsed for the target type. The message names the SQL type and
								// the 1-based parameter index, not the element that failed.
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				// BIT has no conversion for byte[], Date, Time, Timestamp or unknown class codes;
				// they raise KFPJ20417.
				default:
				{
					// KFPJ20417 names the element class, via getObjectParameterName, together with
					// the target SQL type.
					String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
							new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
				}
				}
			// For a TINYINT target each element is narrowed to a byte. The range -128..127 is
			// checked only in the writing pass, just before each element is encoded.
			case Types.TINYINT:
				switch (arrayClassType)
				{
				case 0:
				{
					// Byte elements already fit, so no range check is needed.
					Byte[] byteAry0 = (Byte[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setByte(parameterIndex, byteAry0[i]);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setByte(parameterIndex, byteAry0[i]);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 1:
				{
					// Short elements are narrowed with byteValue().
					Short[] sAry0 = (Short[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// The measuring pass narrows without checking: for 300 it measures the
							// wrapped value 44. The writing pass then rejects 300 before anything
							// is copied.
							setByte(parameterIndex, sAry0[i].byteValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// The range check comes before byteValue(), because byteValue() wraps
							// silently instead of failing.
							if (sAry0[i].shortValue() > 127 || sAry0[i].shortValue() < -128)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setByte(parameterIndex, sAry0[i].byteValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 2:
				{
					// Integer elements are narrowed with byteValue() after the same range check.
					Integer[] iAry0 = (Integer[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setByte(parameterIndex, iAry0[i].byteValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Example: 128 is rejected here; 127 and -128 pass.
							if (iAry0[i].intValue() > 127 || iAry0[i].intValue() < -128)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setByte(parameterIndex, iAry0[i].byteValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 3:
				{
					// Long elements are narrowed with byteValue() after the same range check.
					Long[] lAry0 = (Long[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setByte(parameterIndex, lAry0[i].byteValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Long values are compared directly against the byte limits.
							if (lAry0[i] > 127L || lAry0[i] < -128L)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setByte(parameterIndex, lAry0[i].byteValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 4:
				{
					// Float elements are truncated toward zero by byteValue(), so 12.7F is sent as
					// 12 and -3.9F as -3.
					Float[] fAry0 = (Float[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setByte(parameterIndex, fAry0[i].byteValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// NaN fails every comparison, so it is tested on its own; otherwise it
							// would pass and byteValue() would send 0. Infinities fail the limit
							// comparisons and are rejected. 127.5F is also rejected, because it is
							// greater than 127.
							if (fAry0[i] > 127.0F || fAry0[i] < -128.0F || fAry0[i].isNaN())
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setByte(parameterIndex, fAry0[i].byteValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 5:
				{
					// Double elements are truncated like Float, after the same check.
					Double[] dAry0 = (Double[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setByte(parameterIndex, dAry0[i].byteValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// NaN is tested separately for the same reason as the Float case.
							if (dAry0[i] > 127.0 || dAry0[i] < -128.0 || dAry0[i].isNaN())
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setByte(parameterIndex, dAry0[i].byteValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 6:
				{
					// BigDecimal elements are narrowed with byteValue(), which keeps only the low
					// 8 bits of the integer part.
					BigDecimal[] bigdAry0 = (BigDecimal[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setByte(parameterIndex, bigdAry0[i].byteValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// compareTo ignores scale, so 127.00 equals the upper bound and
							// passes. Fractions within range are truncated afterwards, for example
							// 1.9 becomes 1.
							if (bigdAry0[i].compareTo(JdbConst.DEC_BYTE_MAX) == 1
									|| bigdAry0[i].compareTo(JdbConst.DEC_BYTE_MIN) == -1)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setByte(parameterIndex, bigdAry0[i].byteValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 7:
				{
					// Boolean elements are sent as 0 for false and 1 for true.
					Boolean[] bolAry0 = (Boolean[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setByte(parameterIndex, (byte) 0);
							else
								setByte(parameterIndex, (byte) 1);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setByte(parameterIndex, (byte) 0);
							else
								setByte(parameterIndex, (byte) 1);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 8:
				{
					// String elements are trimmed and parsed as a decimal byte.
					String[] strAry0 = (String[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Byte.valueOf accepts only integer text from -128 to 127. " 12 "
							// gives 12, while "200" or "1.5" throw NumberFormatException.
							setByte(parameterIndex, Byte.valueOf(strAry0[i].trim()));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							try
							{
								// In this pass a parse failure is turned into KFPJ20431.
								setByte(parameterIndex, Byte.valueOf(strAry0[i].trim()));
							}
							catch (NumberFormatException e)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				default:
				{
					String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
							new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
				}
				}
			// For a BIGINT target, Byte, Short, Integer and Long elements widen without loss, so
			// those cases need no range check.
			case Types.BIGINT:
				switch (arrayClassType)
				{
				case 0:
				{
					Byte[] byteAry0 = (Byte[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// The value is widened with longValue() before setLong.
							setLong(parameterIndex, byteAry0[i].longValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setLong(parameterIndex, byteAry0[i].longValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 1:
				{
					Short[] sAry0 = (Short[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setLong(parameterIndex, sAry0[i].longValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setLong(parameterIndex, sAry0[i].longValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 2:
				{
					Integer[] iAry0 = (Integer[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setLong(parameterIndex, iAry0[i].longValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setLong(parameterIndex, iAry0[i].longValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 3:
				{
					// Long elements are passed to setLong unchanged.
					Long[] lAry0 = (Long[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setLong(parameterIndex, lAry0[i]);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setLong(parameterIndex, lAry0[i]);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 4:
				{
					// Float elements are converted with longValue(), which truncates toward zero.
					Float[] fAry0 = (Float[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// When measuring, Java's float-to-long narrowing maps NaN to 0 and
							// clamps values beyond the long range to Long.MIN_VALUE or
							// Long.MAX_VALUE.
							setLong(parameterIndex, fAry0[i].longValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// NaN needs its own test because it fails both comparisons.
							if (fAry0[i] > 9.223372E18F || fAry0[i] < -9.223372E18F || fAry0[i].isNaN())
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setLong(parameterIndex, fAry0[i].longValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 5:
				{
					// Double elements are converted with longValue(), which truncates toward zero.
					Double[] dAry0 = (Double[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setLong(parameterIndex, dAry0[i].longValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// NaN is tested separately; infinities fail the limit comparisons and
							// are rejected.
							if (dAry0[i] > 9.223372036854776E18 || dAry0[i] < -9.223372036854776E18
									|| dAry0[i].isNaN())
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setLong(parameterIndex, dAry0[i].longValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 6:
				{
					// BigDecimal elements are converted with longValue() after a range check.
					BigDecimal[] bigdAry0 = (BigDecimal[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// In the measuring pass, BigDecimal.longValue() keeps only the low 64
							// bits of an oversized value. The writing pass rejects such values.
							setLong(parameterIndex, bigdAry0[i].longValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// The element is compared against the long bounds in JdbConst.
							// Fractional parts within range are dropped by longValue().
							if (bigdAry0[i].compareTo(JdbConst.DEC_LONG_MAX) == 1
									|| bigdAry0[i].compareTo(JdbConst.DEC_LONG_MIN) == -1)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setLong(parameterIndex, bigdAry0[i].longValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 7:
				{
					// Boolean elements are sent as 0L for false and 1L for true.
					Boolean[] bolAry0 = (Boolean[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setLong(parameterIndex, 0L);
							else
								setLong(parameterIndex, 1L);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setLong(parameterIndex, 0L);
							else
								setLong(parameterIndex, 1L);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 8:
				{
					// String elements are trimmed and parsed as a decimal long.
					String[] strAry0 = (String[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Long.valueOf accepts only integer text. "1.0" and "1e3" throw
							// NumberFormatException.
							setLong(parameterIndex, Long.valueOf(strAry0[i].trim()));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							try
							{
								// In this pass a parse failure becomes KFPJ20431.
								setLong(parameterIndex, Long.valueOf(strAry0[i].trim()));
							}
							catch (NumberFormatException e)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				default:
				{
					String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
							new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
				}
				}
			// Binary targets accept only String (8) and byte[] (9). Every other class code raises
			// KFPJ20417.
			case Types.LONGVARBINARY:
			case Types.VARBINARY:
			case Types.BINARY:
				switch (arrayClassType)
				{
				case 8:
				{
					String[] strAry0 = (String[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// getBytes() uses the JVM's default charset, so the bytes sent for the
							// same string depend on the platform encoding.
							setBytes(parameterIndex, strAry0[i].getBytes());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								// Code 125 also takes a length prefix here. In this method it
								// appears only for binary targets, String elements to character
								// targets, and date and time element or target types.
								case -95: case -91: case -79: case -75: case -63: case -59: case 125:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBytes(parameterIndex, strAry0[i].getBytes());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59: case 125:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 9:
				{
					// byte[] elements go to setBytes as they are.
					byte[][] byteAryx = (byte[][]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBytes(parameterIndex, byteAryx[i]);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59: case 125:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBytes(parameterIndex, byteAryx[i]);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59: case 125:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				default:
				{
					String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
							new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
				}
				}
			// For character targets every element class is first turned into text and then passed
			// to setString.
			case Types.LONGVARCHAR:
			case Types.CHAR:
			case Types.VARCHAR:
				switch (arrayClassType)
				{
				case 0:
				{
					Byte[] byteAry0 = (Byte[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Byte.toString gives plain decimal text, for example "-5".
							setString(parameterIndex, byteAry0[i].toString());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, byteAry0[i].toString());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 1:
				{
					Short[] sAry0 = (Short[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, sAry0[i].toString());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, sAry0[i].toString());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 2:
				{
					Integer[] iAry0 = (Integer[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, iAry0[i].toString());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, iAry0[i].toString());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 3:
				{
					Long[] lAry0 = (Long[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, lAry0[i].toString());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, lAry0[i].toString());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 4:
				{
					Float[] fAry0 = (Float[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Float.toString can switch to exponent form: 1.0E10F becomes
							// "1.0E10", while 0.1F becomes "0.1".
							setString(parameterIndex, fAry0[i].toString());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, fAry0[i].toString());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 5:
				{
					Double[] dAry0 = (Double[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Double.toString likewise gives text such as "1.0E-5" for small
							// magnitudes.
							setString(parameterIndex, dAry0[i].toString());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, dAry0[i].toString());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 6:
				{
					BigDecimal[] bigdAry0 = (BigDecimal[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// BigDecimal elements go through JdbBigDecimalUtility.toPrdbString,
							// not toString().
							setString(parameterIndex, JdbBigDecimalUtility.toPrdbString(bigdAry0[i]));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, JdbBigDecimalUtility.toPrdbString(bigdAry0[i]));
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 7:
				{
					Boolean[] bolAry0 = (Boolean[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Booleans become the text "0" or "1", not "false" or "true".
							if (!bolAry0[i])
								setString(parameterIndex, "0");
							else
								setString(parameterIndex, "1");
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setString(parameterIndex, "0");
							else
								setString(parameterIndex, "1");
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 8:
				{
					String[] strAry0 = (String[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// String elements are passed untrimmed, unlike the numeric parses, so
							// surrounding blanks are kept.
							setString(parameterIndex, strAry0[i]);
							// fieldLen holds the last measured length when the loop ends. The
							// writing loop assigns it again for each element before using it.
							fieldLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							byteNum += fieldLen;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59: case 125:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, strAry0[i]);
							fieldLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59: case 125:
									// In this case the length field comes from fieldLen rather
									// than a fresh local.
									m_Con.m_CltCon.putShort(fieldLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += fieldLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 9:
					break convert;
				case 10:
				{
					Date[] dateAry0 = (Date[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Date elements are rendered by JdbConvert.convertDate with a null
							// second argument.
							setString(parameterIndex, JdbConvert.convertDate(dateAry0[i], null));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length + 2;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59: case 125:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, JdbConvert.convertDate(dateAry0[i], null));
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59: case 125:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 11:
				{
					Time[] timeAry0 = (Time[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Time.toString gives hh:mm:ss, for example "09:05:00".
							setString(parameterIndex, timeAry0[i].toString());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length + 2;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59: case 125:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, timeAry0[i].toString());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59: case 125:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 12:
				{
					Timestamp[] tsAry0 = (Timestamp[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Timestamp elements are rendered by JdbConvert.convertTimestamp with
							// a null second argument.
							setString(parameterIndex, JdbConvert.convertTimestamp(tsAry0[i], null));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length + 2;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59: case 125:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, JdbConvert.convertTimestamp(tsAry0[i], null));
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59: case 125:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				default:
				{
					String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
							new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
				}
				}
			// For NUMERIC and DECIMAL targets, numbers go through their decimal text into
			// BigDecimal. Float 0.1F therefore arrives as 0.1, not as its exact binary value
			// 0.100000001490116...
			case Types.NUMERIC:
			case Types.DECIMAL:
				switch (arrayClassType)
				{
				case 0:
				{
					Byte[] byteAry0 = (Byte[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Integer-valued text converts to BigDecimal exactly, with scale 0.
							setBigDecimal(parameterIndex, new BigDecimal(byteAry0[i].toString()));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBigDecimal(parameterIndex, new BigDecimal(byteAry0[i].toString()));
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 1:
				{
					Short[] sAry0 = (Short[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBigDecimal(parameterIndex, new BigDecimal(sAry0[i].toString()));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBigDecimal(parameterIndex, new BigDecimal(sAry0[i].toString()));
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 2:
				{
					Integer[] iAry0 = (Integer[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBigDecimal(parameterIndex, new BigDecimal(iAry0[i].toString()));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBigDecimal(parameterIndex, new BigDecimal(iAry0[i].toString()));
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 3:
				{
					Long[] lAry0 = (Long[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBigDecimal(parameterIndex, new BigDecimal(lAry0[i].toString()));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBigDecimal(parameterIndex, new BigDecimal(lAry0[i].toString()));
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 4:
				{
					Float[] fAry0 = (Float[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Float.toString gives "NaN" or "Infinity" for those values, and new
							// BigDecimal rejects that text with NumberFormatException.
							setBigDecimal(parameterIndex, new BigDecimal(fAry0[i].toString()));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							try
							{
								// In this pass a NumberFormatException from the BigDecimal
								// constructor becomes KFPJ20431.
								setBigDecimal(parameterIndex, new BigDecimal(fAry0[i].toString()));
							}
							catch (NumberFormatException e)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 5:
				{
					Double[] dAry0 = (Double[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Double text in exponent form, such as "1.0E10", is accepted by new
							// BigDecimal; NaN and infinities are not.
							setBigDecimal(parameterIndex, new BigDecimal(dAry0[i].toString()));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							try
							{
								setBigDecimal(parameterIndex, new BigDecimal(dAry0[i].toString()));
							}
							catch (NumberFormatException e)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 6:
				{
					BigDecimal[] bigdAry0 = (BigDecimal[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// BigDecimal elements are passed to setBigDecimal unchanged.
							setBigDecimal(parameterIndex, bigdAry0[i]);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBigDecimal(parameterIndex, bigdAry0[i]);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 7:
				{
					Boolean[] bolAry0 = (Boolean[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Booleans become BigDecimal 0 or 1, both with scale 0.
							if (!bolAry0[i])
								setBigDecimal(parameterIndex, new BigDecimal(0L));
							else
								setBigDecimal(parameterIndex, new BigDecimal(1L));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setBigDecimal(parameterIndex, new BigDecimal(0L));
							else
								setBigDecimal(parameterIndex, new BigDecimal(1L));
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 8:
				{
					String[] strAry0 = (String[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// After trimming, any BigDecimal literal is accepted, for example
							// "-0.50" or "1e3".
							setBigDecimal(parameterIndex, new BigDecimal(strAry0[i].trim()));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							try
							{
								setBigDecimal(parameterIndex, new BigDecimal(strAry0[i].trim()));
							}
							catch (NumberFormatException e)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				default:
				{
					String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
							new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
				}
				}
			// For an INTEGER target, Byte, Short and Integer widen without loss. Long, Float,
			// Double and BigDecimal are range-checked in the writing pass.
			case Types.INTEGER:
				switch (arrayClassType)
				{
				case 0:
				{
					Byte[] byteAry0 = (Byte[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// The value is widened with intValue() before setInt.
							setInt(parameterIndex, byteAry0[i].intValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setInt(parameterIndex, byteAry0[i].intValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 1:
				{
					Short[] sAry0 = (Short[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setInt(parameterIndex, sAry0[i].intValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setInt(parameterIndex, sAry0[i].intValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 2:
				{
					Integer[] iAry0 = (Integer[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Integer elements are unboxed and passed unchanged.
							setInt(parameterIndex, iAry0[i]);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setInt(parameterIndex, iAry0[i]);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 3:
				{
					Long[] lAry0 = (Long[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// In the measuring pass intValue() wraps: 3000000000L measures as
							// -1294967296. The writing pass rejects it.
							setInt(parameterIndex, lAry0[i].intValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// The element is compared against the int limits before intValue() can
							// wrap it.
							if (lAry0[i] > 2147483647L || lAry0[i] < -2147483648L)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setInt(parameterIndex, lAry0[i].intValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 4:
				{
					Float[] fAry0 = (Float[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// In the measuring pass, Java's narrowing maps NaN to 0 and clamps
							// out-of-range floats to the int limits.
							setInt(parameterIndex, fAry0[i].intValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// NaN needs its own test; fractions within range are truncated toward
							// zero, so -2.9F becomes -2.
							if (fAry0[i] > 2.1474836E09F || fAry0[i] < -2.1474836E09F || fAry0[i].isNaN())
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setInt(parameterIndex, fAry0[i].intValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 5:
				{
					Double[] dAry0 = (Double[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setInt(parameterIndex, dAry0[i].intValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// The limits are exactly the int bounds, so 2147483647.5 is rejected
							// even though truncation would make it fit. NaN is tested separately.
							if (dAry0[i] > 2.147483647E09 || dAry0[i] < -2.147483648E09 || dAry0[i].isNaN())
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setInt(parameterIndex, dAry0[i].intValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 6:
				{
					BigDecimal[] bigdAry0 = (BigDecimal[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// In the measuring pass BigDecimal.intValue() keeps only the low 32
							// bits of an oversized value.
							setInt(parameterIndex, bigdAry0[i].intValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// The element is compared against the int bounds in JdbConst;
							// compareTo ignores scale.
							if (bigdAry0[i].compareTo(JdbConst.DEC_INT_MAX) == 1
									|| bigdAry0[i].compareTo(JdbConst.DEC_INT_MIN) == -1)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setInt(parameterIndex, bigdAry0[i].intValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 7:
				{
					Boolean[] bolAry0 = (Boolean[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setInt(parameterIndex, 0);
							else
								setInt(parameterIndex, 1);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setInt(parameterIndex, 0);
							else
								setInt(parameterIndex, 1);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 8:
				{
					String[] strAry0 = (String[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Integer.parseInt accepts only integer text after trimming. "1.0" or
							// "3000000000" throw NumberFormatException.
							setInt(parameterIndex, Integer.parseInt(strAry0[i].trim()));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							try
							{
								setInt(parameterIndex, Integer.parseInt(strAry0[i].trim()));
							}
							catch (NumberFormatException e)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				default:
				{
					String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
							new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
				}
				}
			// For a SMALLINT target, Byte and Short need no check. Wider classes are compared
			// against -32768..32767, except where shown otherwise below.
			case Types.SMALLINT:
				switch (arrayClassType)
				{
				case 0:
				{
					Byte[] byteAry0 = (Byte[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// The value is widened with shortValue() before setShort.
							setShort(parameterIndex, byteAry0[i].shortValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setShort(parameterIndex, byteAry0[i].shortValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 1:
				{
					Short[] sAry0 = (Short[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Short elements are unboxed and passed unchanged.
							setShort(parameterIndex, sAry0[i]);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setShort(parameterIndex, sAry0[i]);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 2:
				{
					Integer[] iAry0 = (Integer[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// In the measuring pass shortValue() wraps: 40000 measures as -25536.
							// The writing pass rejects it.
							setShort(parameterIndex, iAry0[i].shortValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// The element is compared against the short limits before shortValue()
							// can wrap it.
							if (iAry0[i].intValue() > 32767 || iAry0[i].intValue() < -32768)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setShort(parameterIndex, iAry0[i].shortValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 3:
				{
					Long[] lAry0 = (Long[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setShort(parameterIndex, lAry0[i].shortValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Long values are compared directly against the short limits.
							if (lAry0[i] > 32767L || lAry0[i] < -32768L)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setShort(parameterIndex, lAry0[i].shortValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 4:
				{
					Float[] fAry0 = (Float[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setShort(parameterIndex, fAry0[i].shortValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// NaN is tested separately; the in-range fraction 12.7F becomes 12.
							if (fAry0[i] > 32767.0F || fAry0[i] < -32768.0F || fAry0[i].isNaN())
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setShort(parameterIndex, fAry0[i].shortValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 5:
				{
					Double[] dAry0 = (Double[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setShort(parameterIndex, dAry0[i].shortValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// This Double check follows the Float case, NaN included.
							if (dAry0[i] > 32767.0 || dAry0[i] < -32768.0 || dAry0[i].isNaN())
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setShort(parameterIndex, dAry0[i].shortValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 6:
				{
					BigDecimal[] bigdAry0 = (BigDecimal[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// In this case the prefix bytes are added before the element length.
							// The total is the same either way.
							setShort(parameterIndex, bigdAry0[i].shortValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
							byteNum += elmLen;
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (bigdAry0[i].compareTo(JdbConst.DEC_INT_MAX) == 1
									|| bigdAry0[i].compareTo(JdbConst.DEC_INT_MIN) == -1)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setShort(parameterIndex, bigdAry0[i].shortValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 7:
				{
					Boolean[] bolAry0 = (Boolean[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setShort(parameterIndex, (short) 0);
							else
								setShort(parameterIndex, (short) 1);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setShort(parameterIndex, (short) 0);
							else
								setShort(parameterIndex, (short) 1);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 8:
				{
					String[] strAry0 = (String[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Short.parseShort accepts only integer text from -32768 to 32767
							// after trimming. "40000" throws NumberFormatException.
							setShort(parameterIndex, Short.parseShort(strAry0[i].trim()));
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							// The running total is kept in a local and written back, which gives
							// the same sum as adding to byteNum directly.
							int total = byteNum + elmLen;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									total += 2;
									break;
								default:
									break;
							}
							byteNum = total;
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							try
							{
								setShort(parameterIndex, Short.parseShort(strAry0[i].trim()));
							}
							catch (NumberFormatException e)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				default:
				{
					String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
							new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
				}
				}
			// FLOAT and DOUBLE targets both go through setDouble for every element class.
			case Types.FLOAT:
			case Types.DOUBLE:
				switch (arrayClassType)
				{
				case 0:
				{
					Byte[] byteAry0 = (Byte[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Byte, Short and Integer values convert to double exactly.
							setDouble(parameterIndex, byteAry0[i].doubleValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setDouble(parameterIndex, byteAry0[i].doubleValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 1:
				{
					Short[] sAry0 = (Short[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setDouble(parameterIndex, sAry0[i].doubleValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setDouble(parameterIndex, sAry0[i].doubleValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 2:
				{
					Integer[] iAry0 = (Integer[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setDouble(parameterIndex, iAry0[i].doubleValue());
							fieldLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							byteNum += fieldLen;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setDouble(parameterIndex, iAry0[i].doubleValue());
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									fieldLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
									m_Con.m_CltCon.putShort(fieldLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += fieldLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 3:
				{
					Long[] lAry0 = (Long[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Long values beyond 2^53 lose precision: 9007199254740993L becomes
							// 9007199254740992.0.
							setDouble(parameterIndex, lAry0[i].doubleValue());
							fieldLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							byteNum += fieldLen;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setDouble(parameterIndex, lAry0[i].doubleValue());
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									fieldLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
									m_Con.m_CltCon.putShort(fieldLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += fieldLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 4:
				{
					Float[] fAry0 = (Float[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setDouble(parameterIndex, fAry0[i].doubleValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setDouble(parameterIndex, fAry0[i].doubleValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 5:
				{
					Double[] dAry0 = (Double[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Double elements are unboxed and passed unchanged.
							setDouble(parameterIndex, dAry0[i]);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setDouble(parameterIndex, dAry0[i]);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 6:
				{
					BigDecimal[] bigdAry0 = (BigDecimal[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// BigDecimal.doubleValue() rounds to the nearest double and gives an
							// infinity for magnitudes beyond the double range.
							setDouble(parameterIndex, bigdAry0[i].doubleValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setDouble(parameterIndex, bigdAry0[i].doubleValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 7:
				{
					Boolean[] bolAry0 = (Boolean[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setDouble(parameterIndex, 0.0);
							else
								setDouble(parameterIndex, 1.0);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setDouble(parameterIndex, 0.0);
							else
								setDouble(parameterIndex, 1.0);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 8:
				{
					String[] strAry0 = (String[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Double.parseDouble ignores surrounding whitespace itself. It also
							// accepts "NaN", "Infinity" and exponent text such as "1e3".
							setDouble(parameterIndex, Double.parseDouble(strAry0[i]));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							try
							{
								setDouble(parameterIndex, Double.parseDouble(strAry0[i]));
							}
							catch (NumberFormatException e)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				default:
				{
					String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
							new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
				}
				}
			// For a REAL target every element class goes through setFloat, with no range check on
			// any of them.
			case Types.REAL:
				switch (arrayClassType)
				{
				case 0:
				{
					Byte[] byteAry0 = (Byte[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setFloat(parameterIndex, byteAry0[i].floatValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setFloat(parameterIndex, byteAry0[i].floatValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 1:
				{
					Short[] sAry0 = (Short[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setFloat(parameterIndex, sAry0[i].floatValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setFloat(parameterIndex, sAry0[i].floatValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 2:
				{
					Integer[] iAry0 = (Integer[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Integers above 2^24 lose precision: 16777217 becomes 16777216.0F.
							setFloat(parameterIndex, iAry0[i].floatValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setFloat(parameterIndex, iAry0[i].floatValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 3:
				{
					Long[] lAry0 = (Long[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Long values are rounded to the nearest float in the same way.
							setFloat(parameterIndex, lAry0[i].floatValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setFloat(parameterIndex, lAry0[i].floatValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 4:
				{
					Float[] fAry0 = (Float[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setFloat(parameterIndex, fAry0[i]);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setFloat(parameterIndex, fAry0[i]);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 5:
				{
					Double[] dAry0 = (Double[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Doubles outside the float range become infinities, and very small
							// ones become 0.
							setFloat(parameterIndex, dAry0[i].floatValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setFloat(parameterIndex, dAry0[i].floatValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 6:
				{
					BigDecimal[] bigdAry0 = (BigDecimal[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// BigDecimal.floatValue() rounds to the nearest float and gives an
							// infinity when the value is too large.
							setFloat(parameterIndex, bigdAry0[i].floatValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setFloat(parameterIndex, bigdAry0[i].floatValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 7:
				{
					Boolean[] bolAry0 = (Boolean[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setFloat(parameterIndex, 0.0F);
							else
								setFloat(parameterIndex, 1.0F);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setFloat(parameterIndex, 0.0F);
							else
								setFloat(parameterIndex, 1.0F);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 8:
				{
					String[] strAry0 = (String[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Float.parseFloat ignores surrounding whitespace, as parseDouble
							// does, so no trim is needed.
							setFloat(parameterIndex, Float.parseFloat(strAry0[i]));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							try
							{
								setFloat(parameterIndex, Float.parseFloat(strAry0[i]));
							}
							catch (NumberFormatException e)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				default:
				{
					String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
							new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
				}
				}
			// A DATE target accepts String (8), Date (10) and Timestamp (12).
			case Types.DATE:
				// Any IllegalArgumentException from either pass, such as a malformed date string,
				// is turned into KFPJ20431 by the catch below.
				try
				{
					switch (arrayClassType)
					{
					case 8:
					{
						String[] strAry0 = (String[]) x;
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								// Date.valueOf requires yyyy-[m]m-[d]d after trimming.
								// Slash-separated text or text with a time part throws
								// IllegalArgumentException.
								setDate(parameterIndex, Date.valueOf(strAry0[i].trim()));
								byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										byteNum += 2;
										break;
									default:
										break;
								}
							}
						}
						byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
						int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								setDate(parameterIndex, Date.valueOf(strAry0[i].trim()));
								short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
										ptr += 2;
										break;
									default:
										break;
								}
								System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
										((byte[]) m_Param[parameterIndex - 1]).length);
								ptr += elmLen;
							}
						}
						m_Param[parameterIndex - 1] = sendAry;
						m_ParamFlg[parameterIndex - 1] = true;
						break convert;
					}
					case 10:
					{
						Date[] dateAry0 = (Date[]) x;
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								// Date elements are passed to setDate unchanged.
								setDate(parameterIndex, dateAry0[i]);
								byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										byteNum += 2;
										break;
									default:
										break;
								}
							}
						}
						byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
						int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								setDate(parameterIndex, dateAry0[i]);
								short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
										ptr += 2;
										break;
									default:
										break;
								}
								System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
										((byte[]) m_Param[parameterIndex - 1]).length);
								ptr += elmLen;
							}
						}
						m_Param[parameterIndex - 1] = sendAry;
						m_ParamFlg[parameterIndex - 1] = true;
						break convert;
					}
					case 12:
					{
						Timestamp[] tsAry0 = (Timestamp[]) x;
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								// The Timestamp's millisecond value is handed over whole. Any
								// nanoseconds below the millisecond are lost through getTime().
								setDate(parameterIndex, new Date(tsAry0[i].getTime()));
								byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										byteNum += 2;
										break;
									default:
										break;
								}
							}
						}
						byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
						int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								setDate(parameterIndex, new Date(tsAry0[i].getTime()));
								short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
										ptr += 2;
										break;
									default:
										break;
								}
								System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
										((byte[]) m_Param[parameterIndex - 1]).length);
								ptr += elmLen;
							}
						}
						m_Param[parameterIndex - 1] = sendAry;
						m_ParamFlg[parameterIndex - 1] = true;
						break convert;
					}
					default:
					{
						// KFPJ20417 is an SQLException, not an IllegalArgumentException, so it
						// passes through the catch below unchanged.
						String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
								new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
								"[PrdbPreparedStatement.setObjectArrayInner]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
					}
					}
				}
				catch (IllegalArgumentException e)
				{
					// The message for a bad date value names the SQL type and parameter index
					// only, not the element that failed.
					String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
							new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
				}
			// A TIME target accepts String (8), Time (11) and Timestamp (12). Malformed values are
			// mapped to KFPJ20431 as in the DATE case.
			case Types.TIME:
				try
				{
					switch (arrayClassType)
					{
					case 8:
					{
						String[] strAry0 = (String[]) x;
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								// Time.valueOf requires hh:mm:ss after trimming. "9:05" or text
								// with fractional seconds throws IllegalArgumentException.
								setTime(parameterIndex, Time.valueOf(strAry0[i].trim()));
								byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										byteNum += 2;
										break;
									default:
										break;
								}
							}
						}
						byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
						int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								setTime(parameterIndex, Time.valueOf(strAry0[i].trim()));
								short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
										ptr += 2;
										break;
									default:
										break;
								}
								System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
										((byte[]) m_Param[parameterIndex - 1]).length);
								ptr += elmLen;
							}
						}
						m_Param[parameterIndex - 1] = sendAry;
						m_ParamFlg[parameterIndex - 1] = true;
						break convert;
					}
					case 11:
					{
						Time[] timeAry0 = (Time[]) x;
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								// Time elements are passed to setTime unchanged.
								setTime(parameterIndex, timeAry0[i]);
								byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										byteNum += 2;
										break;
									default:
										break;
								}
							}
						}
						byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
						int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								setTime(parameterIndex, timeAry0[i]);
								short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
										ptr += 2;
										break;
									default:
										break;
								}
								System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
										((byte[]) m_Param[parameterIndex - 1]).length);
								ptr += elmLen;
							}
						}
						m_Param[parameterIndex - 1] = sendAry;
						m_ParamFlg[parameterIndex - 1] = true;
						break convert;
					}
					case 12:
					{
						Timestamp[] tsAry0 = (Timestamp[]) x;
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								// new Time keeps the whole millisecond value, date part included.
								// No truncation to the time of day happens here.
								setTime(parameterIndex, new Time(tsAry0[i].getTime()));
								byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										byteNum += 2;
										break;
									default:
										break;
								}
							}
						}
						byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
						int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								setTime(parameterIndex, new Time(tsAry0[i].getTime()));
								short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
										ptr += 2;
										break;
									default:
										break;
								}
								System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
										((byte[]) m_Param[parameterIndex - 1]).length);
								ptr += elmLen;
							}
						}
						m_Param[parameterIndex - 1] = sendAry;
						m_ParamFlg[parameterIndex - 1] = true;
						break convert;
					}
					default:
					{
						String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
								new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
								"[PrdbPreparedStatement.setObjectArrayInner]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
					}
					}
				}
				catch (IllegalArgumentException e)
				{
					// The message for a bad time value names the SQL type and parameter index
					// only, not the element that failed.
					String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
							new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
				}
			// A TIMESTAMP target accepts String (8), Date (10) and Timestamp (12). Malformed
			// values are mapped to KFPJ20431 as in the DATE case.
			case Types.TIMESTAMP:
				try
				{
					switch (arrayClassType)
					{
					case 8:
					{
						String[] strAry0 = (String[]) x;
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								// Timestamp.valueOf requires yyyy-[m]m-[d]d hh:mm:ss[.f...] after
								// trimming. Date-only text throws IllegalArgumentException.
								setTimestamp(parameterIndex, Timestamp.valueOf(strAry0[i].trim()));
								byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										byteNum += 2;
										break;
									default:
										break;
								}
							}
						}
						byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
						int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								setTimestamp(parameterIndex, Timestamp.valueOf(strAry0[i].trim()));
								short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
										ptr += 2;
										break;
									default:
										break;
								}
								System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
										((byte[]) m_Param[parameterIndex - 1]).length);
								ptr += elmLen;
							}
						}
						m_Param[parameterIndex - 1] = sendAry;
						m_ParamFlg[parameterIndex - 1] = true;
						break convert;
					}
					case 10:
					{
						Date[] dateAry0 = (Date[]) x;
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								// The Date's millisecond value becomes the Timestamp. A Date built
								// from a date string carries midnight local time.
								setTimestamp(parameterIndex, new Timestamp(dateAry0[i].getTime()));
								byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										byteNum += 2;
										break;
									default:
										break;
								}
							}
						}
						byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
						int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								setTimestamp(parameterIndex, new Timestamp(dateAry0[i].getTime()));
								short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
										ptr += 2;
										break;
									default:
										break;
								}
								System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
										((byte[]) m_Param[parameterIndex - 1]).length);
								ptr += elmLen;
							}
						}
						m_Param[parameterIndex - 1] = sendAry;
						m_ParamFlg[parameterIndex - 1] = true;
						break convert;
					}
					case 12:
					{
						Timestamp[] tsAry0 = (Timestamp[]) x;
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								// Timestamp elements are passed to setTimestamp unchanged.
								setTimestamp(parameterIndex, tsAry0[i]);
								byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										byteNum += 2;
										break;
									default:
										break;
								}
							}
						}
						byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
						int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								setTimestamp(parameterIndex, tsAry0[i]);
								short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
										ptr += 2;
										break;
									default:
										break;
								}
								System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
										((byte[]) m_Param[parameterIndex - 1]).length);
								ptr += elmLen;
							}
						}
						m_Param[parameterIndex - 1] = sendAry;
						m_ParamFlg[parameterIndex - 1] = true;
						break convert;
					}
					default:
					{
						String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
								new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
								"[PrdbPreparedStatement.setObjectArrayInner]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
					}
					}
				}
				catch (IllegalArgumentException e)
				{
					// The message for a bad timestamp value names the SQL type and parameter index
					// only, not the element that failed.
					String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
							new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
				}
			// STRUCT, ARRAY, BLOB, CLOB and REF targets are refused with KFPJ20410 whatever the
			// element class. Their message text is fixed rather than built by JdbMakeMsg.
			case Types.STRUCT:
			{
				String str = "KFPJ20410-E Not support this SQL type,type=java.sql.Types.STRUCT[PrdbPreparedStatement.setObjectArrayInner]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(str, "R2400", -1020410);
			}
			case Types.ARRAY:
			{
				String str = "KFPJ20410-E Not support this SQL type,type=java.sql.Types.ARRAY[PrdbPreparedStatement.setObjectArrayInner]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(str, "R2400", -1020410);
			}
			case Types.BLOB:
			{
				String str = "KFPJ20410-E Not support this SQL type,type=java.sql.Types.BLOB[PrdbPreparedStatement.setObjectArrayInner]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(str, "R2400", -1020410);
			}
			case Types.CLOB:
			{
				String str = "KFPJ20410-E Not support this SQL type,type=java.sql.Types.CLOB[PrdbPreparedStatement.setObjectArrayInner]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(str, "R2400", -1020410);
			}
			case Types.REF:
			{
				String str = "KFPJ20410-E Not support this SQL type,type=java.sql.Types.REF[PrdbPreparedStatement.setObjectArrayInner]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(str, "R2400", -1020410);
			}
			// Any other target SQL type raises KFPJ20417.
			default:
			{
				String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
						new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
						"[PrdbPreparedStatement.setObjectArrayInner]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
			}
			}
		}
		finally
		{
			// This runs on normal exit and when any conversion above throws, so later scalar
			// setter calls see the flag false.
			arrayInnerCall = false;
		}
		// The exit trace record is written only when the packed buffer has been stored.
		if (m_PublicTrace.m_JDBCTrace)
		{
			m_PublicTrace.JDBCTraceStack(11,
					"[PrdbPreparedStatement.setObjectArrayInner]");
		}
	}

}
