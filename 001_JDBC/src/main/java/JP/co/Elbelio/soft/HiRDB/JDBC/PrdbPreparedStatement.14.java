package JP.co.Elbelio.soft.HiRDB.JDBC;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;

public class PrdbPreparedStatement extends PrdbStatement
    implements PreparedStatement
{

    /**
     * Maps an internal parameter type code to a Java type name for messages. Codes without a case,
     * such as 13 to 17, use the object's class name, so object must be non-null for them.
     */
    private String getObjectParameterName(Object object, int paramSQLtype) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.getObjectParameterName]");
        String paramName;
        switch(paramSQLtype) {
        case 0:
            paramName = "Byte";
            break;

        case 1:
            paramName = "Short";
            break;

        case 2:
            paramName = "Integer";
            break;

        case 3:
            paramName = "Long";
            break;

        case 4:
            paramName = "Float";
            break;

        case 5:
            paramName = "Double";
            break;

        case 6:
            paramName = "BigDecimal";
            break;

        case 7:
            paramName = "Boolean";
            break;

        case 8:
            paramName = "String";
            break;

        case 9:
            paramName = "byte[]";
            break;

        case 10:
            paramName = "Date";
            break;

        case 11:
            paramName = "Time";
            break;

        case 12:
            paramName = "Timestamp";
            break;

        case 18:
            paramName = "Array";
            break;

        case 19:
            paramName = "Blob";
            break;

        case 20:
            paramName = "Clob";
            break;

        case 21:
            paramName = "Ref";
            break;

        case 22:
            paramName = "Struct";
            break;

        default:
            paramName = object.getClass().getName();
            break;
        }
        return paramName;
    }

    // Not supported: always throws
    int getPrmInIndex(int PrmBeforeIndex) throws SQLException {
        int PrmInputNumber = (1 + m_PrmInputNumber) / 2;
        int PrmAfterIndex = 0;
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.getPrmInIndex]");
        String msgText = "KFPJ20009-E Not support method,method=PreparedStatement.getPrmInIndex(int)[PrdbPreparedStatement.getPrmInIndex]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msgText, "R2400", -1020009);
    }

    synchronized int[] mixBatchExePrep() throws SQLException {
        int UpdateCount[] = null;
        int BpUpdateCount[] = null;
        int i = 0;
        int StmtCnt = 0;
        int StmtCnt_Sql = 0;
        int StmtCnt_Prm = 0;
        int UpdCnt = 0;
        Object StmtCnt_Batch[] = null;
        CltException StmtCnt_Clt = null;
        String StmtCnt_QueryMsg = null;
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.mixBatchExePrep]");
        try {
            // A null m_BatchFlg means nothing was added, so the NullPointerException becomes an
            // empty result.
            StmtCnt = m_BatchFlg.size();
        }
        catch(NullPointerException npExcp) {
            UpdateCount = new int[0];
            return UpdateCount;
        }
        UpdateCount = new int[StmtCnt];
        // m_BatchFlg holds one Short per entry, in add order. Flag 1 takes the next string from
        // m_BatchSQL; flag 2 takes the next parameter array from m_BatchParam for m_SQL. Each list
        // has its own cursor, which moves only after its entry has run.
        for(i = 0; i < StmtCnt; i++) {
            Short StmtCnt_Flag = (Short)m_BatchFlg.get(i);
            try {
                switch(StmtCnt_Flag.shortValue()) {
                case 1: 
                    String stsql = (String)m_BatchSQL.get(StmtCnt_Sql);
                    // Running another SQL reuses the statement handle, so m_OtherSql tells a later
                    // flag-2 entry to prepare m_SQL again before it executes.
                    m_OtherSql = true;
                    if(m_Escape)
                        stsql = m_Con.nativeSQL(stsql);
                    if(isDirect(stsql)) {
                        m_IsQuery = false;
                        if(m_Con.autocommit() && !m_Con.m_ExHolderCursor)
                            m_SQLStatus = true;
                        synchronized(m_Con) {
                            UpdCnt = m_CltSec.execDirect(stsql);
                            m_Con.setTransactionFlag();
                            StmtCnt_Sql++;
                        }
                        break;
                    }
                    super.prepare(stsql);
                    // A query is not run. The break leads to the m_IsQuery check after the switch,
                    // which fails the whole batch.
                    if(m_IsQuery) {
                        StmtCnt_QueryMsg = stsql;
                        break;
                    }
                    synchronized(m_Con) {
                        UpdCnt = m_CltSec.execute(null);
                        m_Con.setTransactionFlag();
                        StmtCnt_Sql++;
                    }
                    break;

                case 2: // '\002'
                    if(m_OtherSql) {
                        super.prepare(m_SQL);
                        m_OtherSql = false;
                    }
                    if(m_IsQuery) {
                        StmtCnt_QueryMsg = m_SQL;
                        break;
                    }
                    StmtCnt_Batch = (Object[])m_BatchParam.get(StmtCnt_Prm);
                    synchronized(m_Con) {
                        UpdCnt = m_CltSec.execute(StmtCnt_Batch);
                        m_Con.setTransactionFlag();
                        StmtCnt_Prm++;
                    }
                    break;
                }
            }
            catch(SQLException sqlexcp) {
                // With m_BatchExceptionBehavior set, the counts hold only the i entries that ran.
                // Otherwise one extra slot holds -3 (Statement.EXECUTE_FAILED). A failure on the
                // third entry gives [c0, c1] or [c0, c1, -3].
                int BpUpdateCount2[];
                if(m_BatchExceptionBehavior) {
                    BpUpdateCount2 = new int[i];
                    for(int jj = 0; jj < i; jj++)
                        BpUpdateCount2[jj] = UpdateCount[jj];

                } else {
                    BpUpdateCount2 = new int[i + 1];
                    for(int jj = 0; jj < i; jj++)
                        BpUpdateCount2[jj] = UpdateCount[jj];

                    BpUpdateCount2[i] = -3;
                }
                // A closed or missing connection throws at once, without updating m_SQLStatus or
                // clearing the batch.
                try {
                    if(m_Con.m_IsClosed) {
                        m_PublicTrace.traceOutPut();
                        throw JdbMakeException.generateBatchUpdateException(sqlexcp.getMessage(), sqlexcp, BpUpdateCount2, m_Con);
                    }
                }
                catch(NullPointerException e2) {
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateBatchUpdateException(sqlexcp.getMessage(), sqlexcp, BpUpdateCount2, m_Con);
                }
                try {
                    if(m_Con.autocommit() && !m_Con.m_ExHolderCursor)
                        m_SQLStatus = true;
                }
                catch(SQLException e44) {
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateBatchUpdateException(e44.getMessage(), e44, BpUpdateCount2, m_Con);
                }
                clearBatch();
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateBatchUpdateException(sqlexcp.getMessage(), sqlexcp, BpUpdateCount2, m_Con);
            }
            catch(CltException clExcp1) {
                String msgText = clExcp1.getMessage();
                msgText = msgText + "[PrdbPreparedStatement.mixBatchExePrep]";
                // The fatal error handling runs before the counts are built. If the connection is
                // still open, control falls through to the StmtCnt_Clt check below, which clears
                // the batch and throws.
                m_Con.fatalErrorActionPerform(clExcp1, msgText);
                StmtCnt_Clt = clExcp1;
                if(m_BatchExceptionBehavior) {
                    BpUpdateCount = new int[i];
                    for(int jj = 0; jj < i; jj++)
                        BpUpdateCount[jj] = UpdateCount[jj];

                } else {
                    BpUpdateCount = new int[i + 1];
                    for(int jj = 0; jj < i; jj++)
                        BpUpdateCount[jj] = UpdateCount[jj];

                    BpUpdateCount[i] = -3;
                }
                try {
                    if(m_Con.m_IsClosed) {
                        m_InnerCall2 = false;
                        m_PublicTrace.traceOutPut();
                        throw JdbMakeException.generateBatchUpdateException(msgText, StmtCnt_Clt, BpUpdateCount, m_Con);
                    }
                }
                catch(NullPointerException e3) {
                    m_InnerCall2 = false;
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateBatchUpdateException(msgText, StmtCnt_Clt, BpUpdateCount, m_Con);
                }
            }
            if(StmtCnt_Clt != null) {
                try {
                    if(m_Con.autocommit() && !m_Con.m_ExHolderCursor)
                        m_SQLStatus = true;
                }
                catch(SQLException e4) {
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateBatchUpdateException(e4.getMessage(), e4, BpUpdateCount, m_Con);
                }
                clearBatch();
                m_InnerCall2 = false;
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateBatchUpdateException(StmtCnt_Clt.getMessage() + "[PrdbPreparedStatement.mixBatchExePrep]", StmtCnt_Clt, BpUpdateCount, m_Con);
            }
            // Statements returning a ResultSet are not allowed in a batch
            if(m_IsQuery) {
                if(m_Con.m_BatchExceptionBehavior) {
                    BpUpdateCount = new int[i];
                    for(int jj = 0; jj < i; jj++)
                        BpUpdateCount[jj] = UpdateCount[jj];

                } else {
                    BpUpdateCount = new int[i + 1];
                    for(int jj = 0; jj < i; jj++)
                        BpUpdateCount[jj] = UpdateCount[jj];

                    BpUpdateCount[i] = -3;
                }
                try {
                    if(m_Con.autocommit() && !m_Con.m_ExHolderCursor)
                        m_SQLStatus = true;
                }
                catch(SQLException e2) {
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateBatchUpdateException(e2.getMessage(), e2, BpUpdateCount, m_Con);
                }
                clearBatch();
                String msgText = "KFPJ20010-E Unable to execute batch SQL returned ResultSet or out parameters,SQL=\"" + StmtCnt_QueryMsg + "\"";
                msgText = msgText + "[PrdbPreparedStatement.mixBatchExePrep]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateBatchUpdateException(msgText, "R2400", -1020010, BpUpdateCount);
            }
            // An entry's count is stored only after every failure check has passed.
            UpdateCount[i] = UpdCnt;
        }

        // On success the batch is cleared, just as on most failures.
        try {
            if(m_Con.autocommit() && !m_Con.m_ExHolderCursor)
                m_SQLStatus = true;
        }
        catch(SQLException e3) {
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateBatchUpdateException(e3.getMessage(), e3, UpdateCount, m_Con);
        }
        clearBatch();
        return UpdateCount;
    }

    // Encodes the value as packed decimal; last nibble is the sign (12 = positive, 13 = negative)
    private byte[] BigDecimalToBytes(int paraindex, BigDecimal value) throws SQLException {
        int precision = m_InPrecision[paraindex - 1];
        int scale = m_InScale[paraindex - 1];
        int valueScale = value.scale();
        // Packed decimal stores one digit per nibble plus a sign nibble. Precision 5 needs 3 bytes
        // (5 digits and the sign). Precision 4 also gets 3 bytes, with the top nibble left zero.
        int byteLength = precision / 2 + 1;
        byte bytes[] = new byte[byteLength];
        BigInteger bigint = value.unscaledValue();
        int Valueflag = bigint.signum();
        if(bigint.compareTo(JdbConst.BINT_LONG_MAX) != 1 && bigint.compareTo(JdbConst.BINT_LONG_MIN) == 1) {
            long longint = bigint.longValue();
            if(Valueflag < 0) {
                longint = ~(longint - 1L);
                // ~(x - 1) equals -x, so the digit loop always works on the magnitude; the sign is
                // kept only in the low nibble of the last byte.
                bytes[byteLength - 1] = 13;
            } else {
                bytes[byteLength - 1] = 12;
            }
            // Fraction digits beyond the column scale are dropped, not rounded. For example,
            // 1.2345 (unscaled 12345, scale 4) going into scale 2 gives 12345 / 100 = 123, that is
            // 1.23.
            if(longint != 0L && valueScale > scale)
                longint /= (long)Math.pow(10D, valueScale - scale);
            int position = 1;
            int newbyteLength = 0;
            // Fraction digits the value lacks stay as zero nibbles. position 1 puts the next digit
            // in the high nibble of bytes[newbyteLength], and 0 puts it in the low nibble. The
            // first slot is the high nibble of the last byte, beside the sign. Skipping 2 nibbles
            // starts at the high nibble of the next-to-last byte; skipping 1 starts at its low
            // nibble.
            if(valueScale < scale) {
                int remainder = (scale - valueScale) % 2;
                if(remainder == 0)
                    position = 1;
                else
                    position = 0;
                newbyteLength = byteLength - 1 - ((scale - valueScale) / 2 + remainder);
            } else {
                newbyteLength = byteLength - 1;
            }
            // judge is the most unscaled digits that fit. With precision 5, scale 2 and the value
            // 12.3 (unscaled 123, scale 1), it allows 5 - 2 + 1 = 4 digits, so at most 3 integer
            // digits.
            int judge = 0;
            if(valueScale > scale)
                judge = precision;
            else
                judge = precision - scale + valueScale;
            int i;
            // A zero value skips this loop, so every digit nibble stays zero and the sign is 12.
            for(i = 1; longint > 0L; i++) {
                // On overflow this throws at once when m_SQL_Call is set. Otherwise the error is
                // recorded for this parameter and counted only once, however often it recurs, and
                // the value is encoded again under a widened definition.
                if(i > judge) {
                    if(m_SQL_Call) {
                        String msgText = "KFPJ20430-E Unable to adapt data to table definition[PrdbPreparedStatement.BigDecimalToBytes]";
                        m_PublicTrace.traceOutPut();
                        throw JdbMakeException.generateSQLException(msgText, "R2400", -1020430);
                    }
                    m_ErrMsg[paraindex - 1] = "KFPJ20430-E Unable to adapt data to table definition[PrdbPreparedStatement.BigDecimalToBytes]";
                    if(!m_ParamErr[paraindex - 1]) {
                        m_ParamErr[paraindex - 1] = true;
                        m_ParamErrCnt++;
                    }
                    return BigDecimalToBytes2(paraindex, value);
                }
                byte tmpByte;
                if(position != 0) {
                    // In each byte the low nibble is assigned first and the high nibble is ORed in
                    // afterwards, so these two writes must keep this order.
                    bytes[newbyteLength] |= (tmpByte = (byte)(int)(longint % 10L)) << 4;
                    newbyteLength--;
                } else {
                    bytes[newbyteLength] = (byte)(int)(longint % 10L);
                }
                if(position == 0)
                    position = 1;
                else
                    position = 0;
                longint /= 10L;
            }

            // A successful encode clears any error left by an earlier value for this parameter,
            // which keeps m_ParamErrCnt equal to the number of true m_ParamErr entries.
            if(m_ParamErr[paraindex - 1]) {
                m_ParamErr[paraindex - 1] = false;
                m_ErrMsg[paraindex - 1] = null;
                m_ParamErrCnt--;
            }
            return bytes;
        }
        // Unscaled values outside the JdbConst long bounds are encoded from their decimal string
        // instead.
        String Stringint = bigint.toString();
        int Stringflag = Stringint.length();
        int indexflag = Stringint.indexOf('-');
        if(indexflag != -1)
            Stringflag--;
        if(Stringflag - valueScale == 1 && (Stringint.charAt(0) == '0' || Stringint.charAt(0) == '-' && Stringint.charAt(1) == '0'))
            Stringflag--;
        // The integer digit count (digits minus scale) must fit in precision - scale; precision 5
        // with scale 2 allows 3.
        if(precision - scale < Stringflag - valueScale) {
            if(m_SQL_Call) {
                String msgText = "KFPJ20430-E Unable to adapt data to table definition[PrdbPreparedStatement.BigDecimalToBytes]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msgText, "R2400", -1020430);
            }
            m_ErrMsg[paraindex - 1] = "KFPJ20430-E Unable to adapt data to table definition[PrdbPreparedStatement.BigDecimalToBytes]";
            if(!m_ParamErr[paraindex - 1]) {
                m_ParamErr[paraindex - 1] = true;
                m_ParamErrCnt++;
            }
            return BigDecimalToBytes2(paraindex, value);
        }
        char charstr[] = Stringint.toCharArray();
        bytes[byteLength - 1] = (byte)(Valueflag == -1 ? 13 : 12);
        int chardivide = charstr.length;
        int newbyteLength = 0;
        // Cutting trailing characters truncates fraction digits beyond the scale. The leading '-'
        // is skipped by the digit test in the loop.
        if(valueScale > scale)
            chardivide -= valueScale - scale;
        int position = 1;
        if(valueScale < scale) {
            int remainder = (scale - valueScale) % 2;
            if(remainder == 0)
                position = 1;
            else
                position = 0;
            newbyteLength = byteLength - 1 - ((scale - valueScale) / 2 + remainder);
        } else {
            newbyteLength = byteLength - 1;
        }
        for(int i = chardivide - 1; i >= 0; i--) {
            char tmpChar;
            if((tmpChar = charstr[i]) < '0' || tmpChar > '9')
                continue;
            byte tmpByte = (byte)(tmpChar - 48);
            if(position != 0) {
                bytes[newbyteLength] |= tmpByte << 4;
                newbyteLength--;
            } else {
                bytes[newbyteLength] = tmpByte;
            }
            if(position == 0)
                position = 1;
            else
                position = 0;
        }

        if(m_ParamErr[paraindex - 1]) {
            m_ParamErr[paraindex - 1] = false;
            m_ErrMsg[paraindex - 1] = null;
            m_ParamErrCnt--;
        }
        return bytes;
    }

    /**
     * Turns a java.sql.Types constant into its qualified name for messages; unknown codes are
     * shown as the plain number.
     */
    String getSQLTypeName(int SQLtype) {
        if(JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.getSQLTypeName]");
        String paramName;
        switch(SQLtype) {
        case -3: 
            paramName = "java.sql.Types.VARBINARY";
            break;

        case -4: 
            paramName = "java.sql.Types.LONGVARBINARY";
            break;

        case -5: 
            paramName = "java.sql.Types.BIGINT";
            break;

        case -7: 
            paramName = "java.sql.Types.BIT";
            break;

        case -1: 
            paramName = "java.sql.Types.LONGVARCHAR";
            break;

        case -2: 
            paramName = "java.sql.Types.BINARY";
            break;

        case -6: 
            paramName = "java.sql.Types.TINYINT";
            break;

        case 8: // '\b'
            paramName = "java.sql.Types.DOUBLE";
            break;

        case 7: // '\007'
            paramName = "java.sql.Types.REAL";
            break;

        case 6: // '\006'
            paramName = "java.sql.Types.FLOAT";
            break;

        case 2: // '\002'
            paramName = "java.sql.Types.NUMERIC";
            break;

        case 3: // '\003'
            paramName = "java.sql.Types.DECIMAL";
            break;

        case 4: // '\004'
            paramName = "java.sql.Types.INTEGER";
            break;

        case 5: // '\005'
            paramName = "java.sql.Types.SMALLINT";
            break;

        case 0: // '\0'
            paramName = "java.sql.Types.NULL";
            break;

        case 1: // '\001'
            paramName = "java.sql.Types.CHAR";
            break;

        case 12: // '\f'
            paramName = "java.sql.Types.VARCHAR";
            break;

        case 91: // '['
            paramName = "java.sql.Types.DATE";
            break;

        case 92: // '\\'
            paramName = "java.sql.Types.TIME";
            break;

        case 93: // ']'
            paramName = "java.sql.Types.TIMESTAMP";
            break;

        case 16: // '\020'
            paramName = "java.sql.Types.BOOLEAN";
            break;

        case 2000: 
            paramName = "java.sql.Types.JAVA_OBJECT";
            break;

        case 1111: 
            paramName = "java.sql.Types.OTHER";
            break;

        case 2004: 
            paramName = "java.sql.Types.BLOB";
            break;

        case 2005: 
            paramName = "java.sql.Types.CLOB";
            break;

        case 2003: 
            paramName = "java.sql.Types.ARRAY";
            break;

        case 2006: 
            paramName = "java.sql.Types.REF";
            break;

        case 2001: 
            paramName = "java.sql.Types.DISTINCT";
            break;

        case 2002: 
            paramName = "java.sql.Types.STRUCT";
            break;

        case 70: // 'F'
            paramName = "java.sql.Types.DATALINK";
            break;

        default:
            paramName = String.valueOf(SQLtype);
            break;
        }
        return paramName;
    }

    // Fallback packed-decimal encoding that widens the parameter definition to fit the value
    private byte[] BigDecimalToBytes2(int paraindex, BigDecimal value) throws SQLException {
        int valueScale = value.scale();
        int Stringflag = 0;
        BigInteger bigint = value.unscaledValue();
        String Stringint = bigint.toString();
        Stringflag = Stringint.length();
        // The low bit of the data code is ignored in this comparison. 229 is odd and becomes -27
        // when cast to a byte, so after the else branch the parameter carries the code tested
        // here.
        byte varDataCode = (byte)(m_CltSec.getInVarDataCode(paraindex) | 1);
        int scale;
        int precision;
        if(varDataCode == -27) {
            precision = m_CltSec.getInVarPrecision(paraindex);
            scale = m_CltSec.getInVarScale(paraindex);
        } else {
            // The string length used as precision still counts a '-' for negative values.
            precision = Stringflag;
            scale = valueScale;
            m_CltSec.setInVarSQLcod(paraindex, (short)229);
            m_CltSec.setInVarSQLlen(paraindex, (short)precision);
            m_CltSec.setInVarSQLscale(paraindex, (short)scale);
        }
        int newbyteLength = 0;
        // Only the -27 branch can get here, because the else branch makes precision - scale equal
        // to the value's own integer digit count. For example, 12345.6 against precision 5 and
        // scale 2 gives a length of 5 + 2 = 7 and 7 / 2 + 1 = 4 bytes.
        if(precision - scale < Stringflag - valueScale) {
            newbyteLength = (Stringflag - valueScale + scale) / 2 + 1;
            m_CltSec.setInVarSQLlen(paraindex, (short)(Stringflag - valueScale + scale));
        } else {
            newbyteLength = precision / 2 + 1;
        }
        byte bytes[] = new byte[newbyteLength];
        int Valueflag = bigint.signum();
        int indexflag = Stringint.indexOf('-');
        if(indexflag != -1)
            Stringflag--;
        if(Stringflag - valueScale == 1 && (Stringint.charAt(0) == '0' || Stringint.charAt(0) == '-' && Stringint.charAt(1) == '0'))
            Stringflag--;
        char charstr[] = Stringint.toCharArray();
        bytes[newbyteLength - 1] = (byte)(Valueflag == -1 ? 13 : 12);
        int chardivide = charstr.length;
        int newNewbyteLength = 0;
        if(valueScale > scale)
            chardivide -= valueScale - scale;
        int position = 1;
        if(valueScale < scale) {
            int remainder = (scale - valueScale) % 2;
            if(remainder == 0)
                position = 1;
            else
                position = 0;
            newNewbyteLength = newbyteLength - 1 - ((scale - valueScale) / 2 + remainder);
        } else {
            newNewbyteLength = newbyteLength - 1;
        }
        for(int i = chardivide - 1; i >= 0; i--) {
            char tmpChar;
            if((tmpChar = charstr[i]) < '0' || tmpChar > '9')
                continue;
            byte tmpByte = (byte)(tmpChar - 48);
            if(position != 0) {
                bytes[newNewbyteLength] |= tmpByte << 4;
                newNewbyteLength--;
            } else {
                bytes[newNewbyteLength] = tmpByte;
            }
            if(position == 0)
                position = 1;
            else
                position = 0;
        }

        return bytes;
    }

    String m_SQL;
    /**
     * Indexed by parameter number - 1, like m_ErrMsg, m_InPrecision and m_InScale.
     */
    boolean m_ParamErr[];
    String m_ErrMsg[];
    int m_ParamErrCnt;
    ArrayList m_BatchParam;
    ArrayList m_BatchFlg;
    int m_PrmInputNumber;
    int m_InPrecision[];
    int m_InScale[];
}
