package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.Struct;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;

public class PrdbPreparedStatement extends PrdbStatement implements PreparedStatement {


    /**
     * Holds one slot per parameter, addressed by position minus 1, and pairs with m_ParamFlg,
     * which is set whenever a slot is assigned.
     */
    Object[] m_Param;

    boolean[] m_ParamFlg;
    /**
     * Holds the native type code for each parameter position, addressed by position minus 1, and
     * drives the switch in setTimestamp.
     */
    byte[] m_InType;

    /**
     * This maps a 1-based caller index to a 1-based IN position, and an entry of 0 means an OUT
     * parameter. It is used only when m_CallFlg is set.
     */
    int[] m_InParamList = null;

    boolean arrayInnerCall = false;

    @Override
    public synchronized void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException {

        int year2 = -1;
        int month2 = -1;
        int day2 = -1;
        if ( JdbRas.m_MethodTrace ) {
            JdbRas.methodTrace("[PrdbPreparedStatement.setTimestamp(2)]");
        }
        if ( m_PublicTrace.m_JDBCTrace ) {
            m_PublicTrace.JDBCTraceStack(
                10,
                "[PrdbPreparedStatement.setTimestamp(2)]",
                "parameterIndex=" + parameterIndex,
                "x=" + x,
                "cal=" + cal);
        }

        int index = parameterIndex;
        try {
            // A null connection raises a NullPointerException here, which is reported as a closed
            // statement as well.
            if ( m_Con.m_IsClosed == true ) {
                throw super.generateClosedSQLException(
                            "[PrdbPreparedStatement.setTimestamp(2)]");
            }
        } catch ( NullPointerException nule ) {
            throw super.generateClosedSQLException(
                        "[PrdbPreparedStatement.setTimestamp(2)]");
        }

        // For a callable statement the caller's index first goes through m_InParamList. Otherwise
        // it is used as the position directly.
        if( !m_CallFlg ){
        } else {
            // map the caller's index to the IN parameter position
            try {
                index = m_InParamList[parameterIndex -1];
            } catch ( Exception e2 ) {
                String errmsg2 = "KFPJ20413-E Invalid parameter index,index="
                                                    + parameterIndex
                                                    + "[PrdbPreparedStatement.setTimestamp(2)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errmsg2, "R2400", -1020413);
            }

            // A mapped position of 0 marks an OUT parameter, which cannot be set with this method.
            if ( index == 0 ) {
                String errmsg3 = JdbMakeMsg.getMsg(
                                     "KFPJ20509-E Unable to use this method for parameter, "
                                     + "index={0}, parameter={1}",
                                     new Object[] { new Integer(parameterIndex),
                                                  "OUT" },
                                     "[PrdbPreparedStatement.setTimestamp(2)]");
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(
                                            errmsg3, "R2400", -1020509);
            }
        }

        int inidx = 0;
        try {
            // An index beyond m_InType, or a null m_InType, ends up as the same invalid-index
            // error as a bad mapping.
            inidx = m_InType[index - 1];
        } catch (ArrayIndexOutOfBoundsException aie1) {
            String errmsg4 = "KFPJ20413-E Invalid parameter index,index="
                                                + parameterIndex
                                                + "[PrdbPreparedStatement.setTimestamp(2)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(errmsg4, "R2400", -1020413);
        } catch (NullPointerException npe) {
            String errmsg5 = "KFPJ20413-E Invalid parameter index,index="
                                                + parameterIndex
                                                + "[PrdbPreparedStatement.setTimestamp(2)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(errmsg5, "R2400", -1020413);
        }


        // A parameter with more than one element dimension is rejected unless the call comes
        // through the path that sets arrayInnerCall.
        if ((m_CltSec.getInVarXdim(index) > 1) && !(arrayInnerCall)) {
            String errmsg6 = JdbMakeMsg.getMsg(
                        "KFPJ20432-E Not support this parameter type,type={0},index={1}",
                        new Object[] {   JdbSQLTypes.getNativeSQLTypeName((byte)inidx),
                                         new Integer(parameterIndex) },
                        "[PrdbPreparedStatement.setTimestamp(2)]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(errmsg6, "R2400", -1020432);
        }
        else if( inidx == 1 ){
           m_CltSec.setInVarSQLcod(index, (short) 193);
        }

        // The type is validated even for null, so a null value for an unsupported type still
        // raises KFPJ20432.
        if(x == null) {
            switch (inidx) {
                case -95:
                case -91:
                case -79:
                case -75:
                case -63:
                case -59:
                case 1:
                case 113:
                case 121:
                case 125:
                    m_Param[index - 1] = null;
                    m_ParamFlg[index - 1] = true;
                    if ( m_PublicTrace.m_JDBCTrace ) {
                        m_PublicTrace.JDBCTraceStack(
                            11,
                            "[PrdbPreparedStatement.setTimestamp(2)]");
                    }

                    return;
                default:
                    String errmsg7 = JdbMakeMsg.getMsg(
                                                "KFPJ20432-E Not support this parameter type,type={0},index={1}",
                                                new Object[] {  JdbSQLTypes.getNativeSQLTypeName((byte)inidx),
                                                        new Integer(parameterIndex) },
                                                "[PrdbPreparedStatement.setTimestamp(2)]");
                        m_PublicTrace.traceOutPut();
                        throw JdbMakeException.generateSQLException(
                                                    errmsg7, "R2400", -1020432);
            }
        }

        switch(inidx){
            case -95:
            case -91:
            case -79:
            case -75:
            case -63:
            case -59:{
                // The parameterIndex goes to setString exactly as received, not the mapped index.
                this.setString(parameterIndex, JdbConvert.convertTimestamp(x,cal));
                break;
            }
            case 1:{
                // For this type the timestamp value is not encoded, and an empty array is stored
                // instead.
                byte[] bs0 = new byte[0];
                m_Param[index - 1] = bs0;
                m_ParamFlg[index - 1] = true;
                break;
            }

            case 113:{
                Calendar localCal = null;
                // The caller's calendar is cloned so that setTime below does not change the object
                // the caller passed in.
                if ( (cal != null) ) {
                    localCal = (Calendar)cal.clone();
                }
                else{
                    // With no calendar given, one shared calendar is created on first use and then
                    // reused. setTime overwrites whatever time it held before.
                    if(m_CltSec.m_calendar == null)
                        m_CltSec.m_calendar = Calendar.getInstance();
                    localCal = m_CltSec.m_calendar;
                }

                localCal.setTime(x);

                try {
                    year2 = localCal.get(Calendar.YEAR);
                    month2 = localCal.get(Calendar.MONTH) + 1;
                    day2 = localCal.get(Calendar.DAY_OF_MONTH);
                } catch (ArrayIndexOutOfBoundsException aie) {
                    year2 = 0;
                    month2 = 0;
                    day2 = 0;
                }

                long gmlSec = x.getTime();

                // The bound is tested on the raw instant from getTime, while the exception uses
                // the calendar's day of month. Instants past the first bound are still accepted up
                // to the second bound, but only when that day is 4 or more.
                if((gmlSec > 253402174799999L) &&
                    (!((gmlSec <= 253402361999999L) && (day2 >= 4)))){
                    String errmsg8 = JdbMakeMsg.getMsg(
                                 "KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
                                 new Object[] { "DATE",  new Integer(parameterIndex) },
                                 "[PrdbPreparedStatement.setTimestamp(2)]");
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(
                                            errmsg8, "R2400", -1020431);

                }

                // This mirrors the upper check. Instants below the first bound are accepted down
                // to the second bound only when the calendar's day of month is 28 or less.
                if(gmlSec < -62135708400000L &&
                    (!((gmlSec >= -62135895600000L) && (day2 <= 28)))) {
                    String errmsg9 = JdbMakeMsg.getMsg(
                                 "KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
                                 new Object[] { "DATE",  new Integer(parameterIndex) },
                                 "[PrdbPreparedStatement.setTimestamp(2)]");
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(
                                     errmsg9, "R2400", -1020431);
                }

                // two decimal digits per byte: YYYYMMDD
                byte[] data = new byte[4];
                // Two decimal digits go into each byte, the high digit in the upper nibble. For
                // example 2024-03-15 packs as 0x20 0x24 0x03 0x15.
                data[0] = (byte)((year2/1000) << 4);
                data[0] |= (byte)((year2%1000) / 100);
                data[1] = (byte)(((year2%100 / 10) << 4));
                data[1] |= (byte)(year2%100 % 10);
                data[2] = (byte)((month2 / 10) << 4);
                data[2] |= (byte)(month2 % 10);
                data[3] = (byte)((day2 / 10) << 4);
                data[3] |= (byte)(day2 % 10);

                m_Param[index- 1] = data;
                m_ParamFlg[index - 1] = true;
                break;
            }
            case 121: {
                // Only the milliseconds from getTime reach setTime, and any finer nanoseconds are
                // dropped.
                setTime(parameterIndex, new Time(x.getTime()),cal);

                break;
            }

            case 125:{
                Calendar localCal = null;
                if ( (cal != null) ) {
                    localCal = (Calendar)cal.clone();
                }
                else{
                    if(m_CltSec.m_calendar == null)
                        m_CltSec.m_calendar = Calendar.getInstance();
                    localCal = m_CltSec.m_calendar;
                }

                localCal.setTime(x);

                int hour;
                int minute;
                int secound;
                int milsecound;
                try {
                    year2 = localCal.get(Calendar.YEAR);
                    month2 = localCal.get(Calendar.MONTH) + 1;
                    day2 = localCal.get(Calendar.DAY_OF_MONTH);
                    hour = localCal.get(Calendar.HOUR_OF_DAY);
                    minute = localCal.get(Calendar.MINUTE);
                    secound = localCal.get(Calendar.SECOND);
                    milsecound = x.getNanos();
                } catch (ArrayIndexOutOfBoundsException aie) {
                    year2 = 0;
                    month2 = 0;
                    day2 = 0;
                    hour = 0;
                    minute = 0;
                    secound = 0;
                    milsecound = 0;

                }

                long gmlSec = x.getTime();

                if((gmlSec > 253402174799999L) &&
                    (!((gmlSec <= 253402361999999L) && (day2 >= 4)))){
                    String errmsg10 = JdbMakeMsg.getMsg(
                                 "KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
                                 new Object[] { "TIMESTAMP",  new Integer(parameterIndex) },
                                 "[PrdbPreparedStatement.setTimestamp(2)]");
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(
                                 errmsg10, "R2400", -1020431);

                }

                if(gmlSec < -62135708400000L &&
                    (!((gmlSec >= -62135895600000L) && (day2 <= 28)))) {
                    String errmsg11 = JdbMakeMsg.getMsg(
                                 "KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
                                 new Object[] { "TIMESTAMP",  new Integer(parameterIndex) },
                                 "[PrdbPreparedStatement.setTimestamp(2)]");
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(
                                 errmsg11, "R2400", -1020431);
                }

                // fraction digits are only stored as far as they are non-zero
                byte[] data = null;
                // getNanos returns nanoseconds despite the name, and the trailing fraction bytes
                // hold two decimal digits each, cut to the shortest length that keeps every
                // non-zero digit down to microseconds. For example 500000000 gives 8 bytes with
                // data[7] = 0x50, 123400000 gives 9 bytes ending 0x12 0x34, and 123456789 gives 10
                // bytes ending 0x12 0x34 0x56, dropping the last three digits.
                if(milsecound == 0) {
                    data = new byte[7];
                }
                else {
                    if( (milsecound % 10000000) == 0 ) {
                        data = new byte[8];
                        data[7] = (byte)((milsecound / 100000000) << 4);
                        data[7] |= (byte)((milsecound % 100000000) / 10000000);
                    }
                    else if ( (milsecound % 100000) == 0 ) {
                        data = new byte[9];
                        data[7] = (byte)((milsecound / 100000000) << 4);
                        data[7] |= (byte)((milsecound % 100000000) / 10000000);
                        data[8] = (byte)(((milsecound % 10000000) / 1000000) << 4);
                        data[8] |= (byte)((milsecound % 1000000) / 100000);
                    }
                    else {
                        data = new byte[10];
                        data[7] = (byte)((milsecound / 100000000) << 4);
                        data[7] |= (byte)((milsecound % 100000000) / 10000000);
                        data[8] = (byte)(((milsecound % 10000000) / 1000000) << 4);
                        data[8] |= (byte)((milsecound % 1000000) / 100000);
                        data[9] = (byte)(((milsecound % 100000) / 10000) << 4);
                        data[9] |= (byte)((milsecound % 10000) / 1000);
                    }
                }
                // These bytes are written after the length is chosen, so every branch above shares
                // the same seven-byte date and time prefix. For example 2024-03-15 08:05:09 packs
                // as 0x20 0x24 0x03 0x15 0x08 0x05 0x09.
                data[0] = (byte)((year2/1000) << 4);
                data[0] |= (byte)((year2%1000) / 100);
                data[1] = (byte)(((year2%100 / 10) << 4));
                data[1] |= (byte)(year2%100 % 10);
                data[2] = (byte)((month2 / 10) << 4);
                data[2] |= (byte)(month2 % 10);
                data[3] = (byte)((day2 / 10) << 4);
                data[3] |= (byte)(day2 % 10);
                data[4] = (byte)((hour / 10) << 4);
                data[4] |= (byte)(hour % 10);
                data[5] = (byte)((minute / 10) << 4);
                data[5] |= (byte)(minute % 10);
                data[6] = (byte)((secound / 10) << 4);
                data[6] |= (byte)(secound % 10);

                m_Param[index- 1] = data;
                m_ParamFlg[index - 1] = true;
                break;
            }
            default:{
                String errmsg12 = JdbMakeMsg.getMsg(
                            "KFPJ20432-E Not support this parameter type,type={0},index={1}",
                            new Object[] { JdbSQLTypes.getNativeSQLTypeName((byte)inidx),
                                           new Integer(parameterIndex) },
                            "[PrdbPreparedStatement.setTimestamp(2)]");
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errmsg12, "R2400", -1020432);
            }
        }

        if ( m_PublicTrace.m_JDBCTrace ) {
            m_PublicTrace.JDBCTraceStack(
                11,
                "[PrdbPreparedStatement.setTimestamp(2)]");
        }
     }

    @Override
    public synchronized void setNull(int paramIndex, int sqlType, String typeName) throws SQLException {

        if ( JdbRas.m_MethodTrace ) {
            JdbRas.methodTrace("[PrdbPreparedStatement.setNull(2)]");
        }
        if ( m_PublicTrace.m_JDBCTrace ) {
            m_PublicTrace.JDBCTraceStack(
                10,
                "[PrdbPreparedStatement.setNull(2)]",
                "paramIndex=" + paramIndex,
                "sqlType=" + sqlType,
                "typeName=" + typeName);
        }
        // This overload always throws, whatever the arguments are.
        String errMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setNull(int, int, String)"
                            + "[PrdbPreparedStatement.setNull(2)]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020009);
    }

    @Override
    public synchronized void setURL(int parameterIndex, URL x) throws SQLException {
        if ( JdbRas.m_MethodTrace ) {
            JdbRas.methodTrace("[PrdbPreparedStatement.setURL]");
        }
        if ( m_PublicTrace.m_JDBCTrace ) {
            m_PublicTrace.JDBCTraceStack(
                10,
                "[PrdbPreparedStatement.setURL]",
                "parameterIndex=" + parameterIndex,
                "x=" + x);
        }

        // Setting a URL parameter always throws.
        String errMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setURL(int, URL)"
                            + "[PrdbPreparedStatement.setURL]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020009);
    }

    @Override
    public synchronized ParameterMetaData getParameterMetaData() throws SQLException {
        if ( JdbRas.m_MethodTrace ) {
            JdbRas.methodTrace("[PrdbPreparedStatement.getParameterMetaData]");
        }
        if ( m_PublicTrace.m_JDBCTrace ) {
            m_PublicTrace.JDBCTraceStack(10,
                                         "[PrdbPreparedStatement.getParameterMetaData]");
        }
        try {
            // As in setTimestamp, a null connection is treated the same as a closed one.
            if ( m_Con.m_IsClosed == true ) {
                throw super.generateClosedSQLException(
                            "[PrdbPreparedStatement.getParameterMetaData]");
            }
        } catch ( NullPointerException nule ) {
            throw super.generateClosedSQLException(
                        "[PrdbPreparedStatement.getParameterMetaData]");
        }

        // A new metadata object is built on every call.
        PrdbParameterMetaData ParaMetaData =
                    new PrdbParameterMetaData(this, m_PublicTrace);
        if ( m_PublicTrace.m_JDBCTrace ) {
            m_PublicTrace.JDBCTraceStack(
                11,
                "[PrdbPreparedStatement.getParameterMetaData]",
                "Return=" + ParaMetaData);
        }
        return ParaMetaData;
    }

    /**
     * This maps a value, or an array of values, to a java.sql.Types code. An array gets the same
     * code as its element type, except java.sql.Array, which maps to ARRAY. Values that match
     * nothing raise KFPJ20417 with the type reported as unidentified.
     */
    int getObjectType(Object obj) throws SQLException{
        if( JdbRas.m_MethodTrace == true ) {
            JdbRas.methodTrace("[PrdbPreparedStatement.getObjectType]");
        }

        if( obj instanceof Integer )
            return  Types.INTEGER;
        if( obj instanceof String)
            return  Types.VARCHAR;
        if( obj instanceof Short)
            return  Types.SMALLINT;
        if( obj instanceof Long)
            return  Types.BIGINT;
        if( obj instanceof Date)
            return   Types.DATE;
        if( obj instanceof Time)
            return   Types.TIME;
        if( obj instanceof Timestamp)
            return   Types.TIMESTAMP;
        if( obj instanceof BigDecimal)
            return  Types.NUMERIC;
        if( obj instanceof byte[])
            return  Types.VARBINARY;
        if( obj instanceof Double )
            return  Types.DOUBLE;
        if( obj instanceof Float )
            return  Types.REAL;
        if( obj instanceof Boolean )
            return  Types.BIT;
        if( obj instanceof Byte )
            return  Types.TINYINT;
        if( obj instanceof Array )
            return  Types.ARRAY;
        if( obj instanceof Blob )
            return  Types.LONGVARBINARY;
        if( obj instanceof Clob )
            return  Types.CLOB;
        if( obj instanceof Ref )
            return  Types.REF;
        if( obj instanceof Struct )
            return  Types.STRUCT;

        // The array checks come after the scalar ones, but no object matches both, so their order
        // does not change the result.
        if( (obj instanceof int[]) || (obj instanceof Integer[]))
            return  Types.INTEGER;
        if( obj instanceof String[])
            return  Types.VARCHAR;
        if( (obj instanceof short[]) || (obj instanceof Short[]))
            return  Types.SMALLINT;
        if( (obj instanceof long[]) || (obj instanceof Long[]))
            return  Types.BIGINT;
        if( obj instanceof Date[])
            return   Types.DATE;
        if( obj instanceof Time[])
            return   Types.TIME;
        if( obj instanceof Timestamp[])
            return   Types.TIMESTAMP;
        if( obj instanceof BigDecimal[])
            return  Types.NUMERIC;
        if( obj instanceof byte[][])
            return  Types.VARBINARY;
        if( (obj instanceof double[]) || (obj instanceof Double[]))
            return  Types.DOUBLE;
        if( (obj instanceof float[]) || (obj instanceof Float[]))
            return  Types.REAL;
        if( (obj instanceof boolean[]) || (obj instanceof Boolean[]) )
            return  Types.BIT;
        if( obj instanceof Byte[] )
            return  Types.TINYINT;
        if( obj instanceof Blob[] )
            return  Types.LONGVARBINARY;
        if( obj instanceof Clob[] )
            return  Types.CLOB;
        if( obj instanceof Ref[] )
            return  Types.REF;
        if( obj instanceof Struct[] )
            return  Types.STRUCT;

        String errMsg = JdbMakeMsg.getMsg(
                                "KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\"," +
                                "SQL type=\"{1}\"",
                                new Object[]{ obj.getClass().getName(),"unidentified type" },
                                "[PrdbPreparedStatement.getObjectType]");
        m_PublicTrace.traceOutPut();

        throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020417);
    }

    /**
     * This returns the driver's own type code for a value. A scalar and an array of the same
     * element type give the same code.
     */
    private int getObjectParameterType(Object obj, int idx) throws SQLException{
        if( JdbRas.m_MethodTrace == true ) {
            JdbRas.methodTrace("[PrdbPreparedStatement.getObjectParameterType]");
        }

        if( obj instanceof String) return  8;
        if( obj instanceof java.lang.Integer) return  2;
        if( obj instanceof java.lang.Short) return  1;
        if( obj instanceof java.lang.Long) return  3;
        if( obj instanceof java.lang.Double) return  5;
        if( obj instanceof java.lang.Float) return  4;
        if( obj instanceof BigDecimal) return  6;
        if( obj instanceof byte[]) return  9;
        if( obj instanceof Date) return   10;
        if( obj instanceof Time) return  11;
        if( obj instanceof Timestamp) return  12;
        if( obj instanceof java.lang.Boolean ) return  7;
        if( obj instanceof java.lang.Byte) return  0;
        if( obj instanceof Array ) return  18;
        if( obj instanceof Blob ) return  19;
        if( obj instanceof Clob ) return  20;
        if( obj instanceof Ref ) return  21;
        if( obj instanceof Struct ) return  22;

        if( obj instanceof String[]) return  8;
        if( (obj instanceof int[]) || (obj instanceof Integer[]))
            return  2;
        if( (obj instanceof short[]) || (obj instanceof Short[]))
            return  1;
        if( (obj instanceof long[]) || (obj instanceof Long[]))
            return  3;
        if( (obj instanceof double[]) || (obj instanceof Double[]))
            return  5;
        if( (obj instanceof float[]) || (obj instanceof Float[]))
            return  4;
        if( obj instanceof BigDecimal[] ) return  6;
        if( obj instanceof byte[][]) return  9;
        if( obj instanceof Date[]) return   10;
        if( obj instanceof Time[]) return  11;
        if( obj instanceof Timestamp[]) return  12;
        if( (obj instanceof boolean[]) || (obj instanceof Boolean[]) )
            return  7;
        if( obj instanceof Byte[]) return  0;
        if( obj instanceof Array[] ) return  18;
        if( obj instanceof Blob[] ) return  19;
        if( obj instanceof Clob[] ) return  20;
        if( obj instanceof Ref[] ) return  21;
        if( obj instanceof Struct[] ) return  22;

        // Reaching this point means no type matched, and the error names the SQL type taken from
        // getSQLTypeName(idx).
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(
                                    JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\"," +
                                                            "SQL type=\"{1}\"",
                                                            new Object[]{ obj.getClass().getName(), getSQLTypeName(idx) },
                                                            "[PrdbPreparedStatement.getObjectParameterType]"), "R2400", -1020417);
    }

    /**
     * This returns true when obj holds several values. A java.sql.Array counts as one, but an
     * array of java.sql.Array does not.
     */
    private boolean getObjectParameterTypeArray(Object obj, int idx) throws SQLException {
        if( JdbRas.m_MethodTrace == true ) {
            JdbRas.methodTrace("[PrdbPreparedStatement.getObjectParameterTypeArray]");
        }

        if(
            (obj instanceof String[]) ||
            (obj instanceof int[]) ||
            (obj instanceof Integer[]) ||
            (obj instanceof short[]) ||
            (obj instanceof Short[]) ||
            (obj instanceof long[]) ||
            (obj instanceof Long[]) ||
            (obj instanceof double[]) ||
            (obj instanceof Double[]) ||
            (obj instanceof float[]) ||
            (obj instanceof Float[]) ||
            (obj instanceof BigDecimal[]) ||
            (obj instanceof byte[][]) ||
            (obj instanceof Date[]) ||
            (obj instanceof Time[]) ||
            (obj instanceof Timestamp[]) ||
            (obj instanceof boolean[]) ||
            (obj instanceof Boolean[]) ||
            (obj instanceof Byte[]) ||
            (obj instanceof Array) ||
            (obj instanceof Blob[]) ||
            (obj instanceof Clob[]) ||
            (obj instanceof Ref[]) ||
            (obj instanceof Struct[]) ||
            ( (idx > 1 ) && (obj instanceof byte[]) )
          ) {
            return true;
        }
        return false;
    }

}
