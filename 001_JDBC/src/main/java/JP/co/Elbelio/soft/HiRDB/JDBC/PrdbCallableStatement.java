package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.Hashtable;

/**
 * A callable statement whose parameters are addressed by 1-based position or by name. Output
 * values are read from m_OutResultSet, where each output parameter is a column numbered by its
 * order among the outputs.
 */
public class PrdbCallableStatement
    extends PrdbPreparedStatement
    implements CallableStatement
{
    /**
     * Maps an upper-cased parameter name to its 1-based position. It is only built for CALL
     * statements and is null otherwise.
     */
    Hashtable m_ParamName;
    /**
     * Indexed by position minus 1. Each entry is the ordinal among output parameters, or 0 when
     * that position is not an output.
     */
    int[] m_OutParamList;
    short[] m_OutType;
    int[] m_OutScale;
    int m_PrmOutCnt;
    PrdbResultSet m_OutResultSet;
    boolean m_SQL_Call;
    private static final String PARAM_TYPE_IN = "IN";

    public PrdbCallableStatement(PrdbConnection con, String sql, 
                                 int rstype, int rsccrncy, JdbTrace traceOut
                                 ) throws SQLException {
        super (con,sql,rstype,rsccrncy,traceOut);

        if( JdbRas.m_MethodTrace ){
            JdbRas.methodTrace("[PrdbCallableStatement.PrdbCallableStatement(1)]");
        }

        m_CallFlg = true;

        m_SQL_Call = isCall( m_SQL );
        // This class declares its own m_SQL_Call, which hides the superclass field, so the result
        // of isCall is written to both copies.
        super.m_SQL_Call = m_SQL_Call;
        int[] inParamArray = m_CltSec.getInPrmList();
        int[] outParamArray = m_CltSec.getOutPrmList();
        // Output parameters are counted only for a CALL. Otherwise every position is treated as
        // input, even if the output list is not empty.
        if( m_SQL_Call ) m_PrmOutCnt = outParamArray.length;
        else m_PrmOutCnt = 0;
        // paramMax is the highest parameter position in the statement, taken from the last entry
        // of each position list. This relies on both lists being in ascending order. Example:
        // inputs at {1,3} and outputs at {2,3} give paramMax 3.
        int paramMax ;
        if( 0 == m_PrmCnt ){
            if( 0 == m_PrmOutCnt ){paramMax = 0;}
            else{paramMax = m_PrmOutCnt;}
        }else if( 0 == m_PrmOutCnt ){
            paramMax = m_PrmCnt;
        }else if( inParamArray[m_PrmCnt - 1] < outParamArray[m_PrmOutCnt - 1] ){
            paramMax = outParamArray[m_PrmOutCnt - 1];
        }else{paramMax = inParamArray[m_PrmCnt - 1];}
        // There is one type and scale slot per output ordinal, not per position, and every slot
        // starts at -1.
        if( 0 < m_PrmOutCnt && m_SQL_Call ){
            m_OutType = new short[m_PrmOutCnt];
            m_OutScale = new int[m_PrmOutCnt];
            for( int intwk1 = 0 ; intwk1 < m_PrmOutCnt ; intwk1++ ) {
                m_OutType[intwk1] = -1;
                m_OutScale[intwk1] = -1;
            }
        }
        if( 0 < paramMax ){
            if( m_SQL_Call ){
                // Both arrays span every position and are indexed by position minus 1. Each holds
                // the 1-based ordinal within its own kind, or 0 where the position is not of that
                // kind. Example: inputs {1,3} and outputs {2,3} give m_InParamList {1,0,2} and
                // m_OutParamList {0,1,2}.
                m_InParamList = new int[paramMax];
                m_OutParamList = new int[paramMax];
                for( int intwk1 = 0 ; intwk1 < m_PrmCnt ; intwk1++ ) {
                    m_InParamList[ ( inParamArray[intwk1] - 1 ) ] =
                        intwk1 + 1;
                }
                for( int intwk1 = 0 ; intwk1 < m_PrmOutCnt ; intwk1++ ) {
                    m_OutParamList[ ( outParamArray[intwk1] - 1 ) ] =
                        intwk1 + 1;
                }

                float fltwk1 = 0.75f;
                // The capacity is paramMax / 0.75 + 1, so every name fits without a rehash.
                // Example: paramMax 6 gives capacity 9, whose threshold of 6.75 stays above 6
                // entries.
                m_ParamName = new Hashtable((int)((paramMax / fltwk1) + 1), fltwk1);
              try {
                String strwk1;
                // Positions are walked from the highest down. When two positions report the same
                // name, the lower position is the one left in the map. A position that is both
                // input and output takes its name from the input side.
                for( int intwk1 = paramMax ; intwk1 > 0 ; intwk1-- ) {
                  int inTemp = m_InParamList[ ( intwk1 - 1 ) ];
                  if( 0 != inTemp ){
                      strwk1 = m_CltSec.getInVarColumnName( inTemp );
                      if( null != strwk1 ){
                          // The name is upper-cased here and again at lookup, so lookup by name
                          // ignores case. A position whose name is null can only be reached by
                          // index.
                          m_ParamName.put( strwk1.toUpperCase(), new Integer(intwk1) );
                      }
                  }else{
                      int intwk2 = m_OutParamList[ ( intwk1 - 1 ) ];
                      strwk1 = m_CltSec.getOutVarColumnName( intwk2 );
                      if( null != strwk1 ) {
                          m_ParamName.put( strwk1.toUpperCase(), new Integer(intwk1) );
                      }
                  }
                }
              }catch( CltException ce ){
                String methodName = "[PrdbCallableStatement.PrdbCallableStatement(1)]";
                // A failure while reading parameter names aborts construction with an
                // SQLException.
                String errmsg = ce.getMessage() + methodName;
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException( errmsg , ce ,m_Con );
              }
            }else{
                // This is not a CALL, so each position maps to itself as an input and
                // m_OutParamList stays all zeros. Any output getter given a valid index therefore
                // reports the parameter as IN.
                m_InParamList = new int[paramMax];
                m_OutParamList = new int[paramMax];
                for( int intwk1 = 0 ; intwk1 < paramMax ; intwk1++ ) {
                    m_InParamList[intwk1] = intwk1 + 1;
                }
            }
        }
    }

    /**
     * This matches the first constructor except that holdcursorbycommit is passed to the
     * superclass. The parameter mapping below must stay identical in both constructors.
     */
    public PrdbCallableStatement(PrdbConnection con, String sql, 
                                 int rstype, int rsccrncy,int holdcursorbycommit,
                                 JdbTrace traceOut
                                 ) throws SQLException {
        super (con,sql,rstype,rsccrncy,holdcursorbycommit,traceOut);

        if( JdbRas.m_MethodTrace ){
            JdbRas.methodTrace("[PrdbCallableStatement.PrdbCallableStatement(2)]");
        }

        m_CallFlg  = true;

        m_SQL_Call = isCall( m_SQL );
        super.m_SQL_Call = m_SQL_Call;
        int[] inParamArray = m_CltSec.getInPrmList();
        int[] outParamArray = m_CltSec.getOutPrmList();
        if( m_SQL_Call ) m_PrmOutCnt = outParamArray.length;
        else m_PrmOutCnt = 0;
        int paramMax ;
        if( 0 == m_PrmCnt ){
            if( 0 == m_PrmOutCnt ){paramMax = 0;}
            else{paramMax = m_PrmOutCnt;}
        }else if( 0 == m_PrmOutCnt ){
            paramMax = m_PrmCnt;
        }else if( inParamArray[m_PrmCnt - 1] < outParamArray[m_PrmOutCnt - 1] ){
            paramMax = outParamArray[m_PrmOutCnt - 1];
        }else{paramMax = inParamArray[m_PrmCnt - 1];}
        if( 0 < m_PrmOutCnt && m_SQL_Call ){
            m_OutType = new short[m_PrmOutCnt];
            m_OutScale = new int[m_PrmOutCnt];
            for( int intwk1 = 0 ; intwk1 < m_PrmOutCnt ; intwk1++ ) {
                m_OutType[intwk1] = -1;
                m_OutScale[intwk1] = -1;
            }
        }
        if( 0 < paramMax ){
            if( m_SQL_Call ){
                m_InParamList = new int[paramMax];
                m_OutParamList = new int[paramMax];

                for( int intwk1 = 0 ; intwk1 < m_PrmCnt ; intwk1++ ) {
                    m_InParamList[ ( inParamArray[intwk1] - 1 ) ] =
                        intwk1 + 1;
                }
                for( int intwk1 = 0 ; intwk1 < m_PrmOutCnt ; intwk1++ ) {
                    m_OutParamList[ ( outParamArray[intwk1] - 1 ) ] =
                        intwk1 + 1;
                }

                float fltwk1 = 0.75f;
                m_ParamName = new Hashtable((int)((paramMax / fltwk1) + 1), fltwk1);
                try{
                  String strwk1;
                  for( int intwk1 = paramMax ; intwk1 > 0 ; intwk1-- ) {
                    int inTemp = m_InParamList[ ( intwk1 - 1 ) ];
                    if( 0 != inTemp ){
                        strwk1 = m_CltSec.getInVarColumnName( inTemp );
                        if( null != strwk1 ){
                            m_ParamName.put( strwk1.toUpperCase(), new Integer(intwk1) );
                        }
                    }else{
                        int intwk2 = m_OutParamList[ ( intwk1 - 1 ) ];
                        strwk1 = m_CltSec.getOutVarColumnName( intwk2 );
                        if( null != strwk1 ) {
                            m_ParamName.put( strwk1.toUpperCase(), new Integer(intwk1) );
                        }
                    }
                  }
                }catch( CltException ce ){
                  String methodName = "[PrdbCallableStatement.PrdbCallableStatement(2)]";
                  String errmsg = ce.getMessage() + methodName;
                  m_PublicTrace.traceOutPut();
                  throw JdbMakeException.generateSQLException( errmsg , ce ,m_Con );
                }
            }else{
                m_InParamList = new int[paramMax];
                m_OutParamList = new int[paramMax];
                for( int intwk1 = 0 ; intwk1 < paramMax ; intwk1++ ) {
                    m_InParamList[intwk1] = intwk1 + 1;
                }
            }
        }
    }

    /*
     * 未サポートメソッド。例外をスローする。
     */
    public Array getArray( int i ) throws SQLException {

        if( JdbRas.m_MethodTrace ){
            JdbRas.methodTrace("[PrdbCallableStatement.getArray(Index)]");
        }

        if( m_PublicTrace.m_JDBCTrace ){
            m_PublicTrace.JDBCTraceStack( 10 ,"[PrdbCallableStatement.getArray(Index)]","i="+i);
        }
        
        String method = "CallableStatement.getArray(int)";
        String methodName = "[PrdbCallableStatement.getArray(Index)]";
        String errmsg = "KFPJ20009-E Not support method,method="+method+methodName;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException( errmsg ,"R2400", -1020009 );
    }

    /*
     * 未サポートメソッド。例外をスローする。
     */
    public synchronized Array getArray( String name ) throws SQLException {

        if( JdbRas.m_MethodTrace ){
            JdbRas.methodTrace("[PrdbCallableStatement.getArray(Name)]");
        }

        if( m_PublicTrace.m_JDBCTrace ){
            m_PublicTrace.JDBCTraceStack( 10 ,"[PrdbCallableStatement.getArray(Name)]","parameterName="+name );
        }
        
        String method = "CallableStatement.getArray(String)";
        String methodName = "[PrdbCallableStatement.getArray(Name)]";
        String errmsg = "KFPJ20009-E Not support method,method="+method+methodName;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException( errmsg ,"R2400", -1020009 );
    }

    /**
     * Checks run in a fixed order: closed connection, then index range, then whether the position
     * is an output. A null value from the result set is returned as null.
     */
    public synchronized BigDecimal getBigDecimal( int parameterIndex )
        throws SQLException {

        BigDecimal ans = null;

        if( JdbRas.m_MethodTrace ){
            JdbRas.methodTrace("[PrdbCallableStatement.getBigDecimal(2)(Index)]");
        }

        if( m_PublicTrace.m_JDBCTrace ){
            m_PublicTrace.JDBCTraceStack( 10 ,"[PrdbCallableStatement.getBigDecimal(2)(Index)]","parameterIndex="+parameterIndex );
        }
        
        // A null m_Con is reported the same way as a closed connection.
        try{
        if( m_Con.m_IsClosed ){
            SQLException sqle = generateClosedSQLException( "[PrdbCallableStatement.getBigDecimal(2)(Index)]" );
            throw sqle;
        }
        }catch( NullPointerException npe ){
            SQLException sqle = generateClosedSQLException( "[PrdbCallableStatement.getBigDecimal(2)(Index)]" );
            throw sqle;
        }

        int index2 = -1;
        // Index 0, a negative index or one past paramMax raises ArrayIndexOutOfBoundsException. A
        // null list, which means the statement has no parameters, raises NullPointerException.
        // Both are reported as KFPJ20413.
        try{
        index2 = m_OutParamList[parameterIndex-1];
        }catch ( ArrayIndexOutOfBoundsException aioobe ){
        String methodName = "[PrdbCallableStatement.getBigDecimal(2)(Index)]";
        String errmsg = "KFPJ20413-E Invalid parameter index,index="+parameterIndex+methodName;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException( errmsg ,"R2400", -1020413 );
        }catch ( NullPointerException npe ){
        String methodName = "[PrdbCallableStatement.getBigDecimal(2)(Index)]";
        String errmsg = "KFPJ20413-E Invalid parameter index,index="+parameterIndex+methodName;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException( errmsg ,"R2400", -1020413 );
        }
        // An entry of 0 means the position is input only, so it has no output value to read.
        if( 0 == index2 ){
            Object[] aobj = { new Integer(parameterIndex), PARAM_TYPE_IN };
            String errmsg = JdbMakeMsg.getMsg( "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}" ,aobj ,"[PrdbCallableStatement.getBigDecimal(2)(Index)]");
            m_PublicTrace.traceOutPut();
            String errcode = "R2400";
            int errCode4jdbc = -1020509;
            throw JdbMakeException.generateSQLException( errmsg ,errcode,errCode4jdbc );
        }
        try{
        // index2 is the output ordinal and is used as the column number in m_OutResultSet.
        // Example: position 3, when it is the second output, is read from column 2.
        ans = m_OutResultSet.getBigDecimal(index2);
        }catch( SQLException se ){
            SQLException sqle = remakeException(se, parameterIndex, "[PrdbCallableStatement.getBigDecimal(2)(Index)]");
            throw sqle;
        }catch( NullPointerException npe ){
        }
        if( m_PublicTrace.m_JDBCTrace ){
            m_PublicTrace.JDBCTraceStack( 11 ,"[PrdbCallableStatement.getBigDecimal(2)(Index)]","Return="+ans);
        }
        return ans;
    }

    /**
     * This runs the same checks as getBigDecimal(int). The scale is passed on unchanged to the
     * result set.
     */
    public synchronized BigDecimal getBigDecimal( int parameterIndex,
                                                  int scale ) throws SQLException {

        BigDecimal ans = null;

        if( JdbRas.m_MethodTrace ){
            JdbRas.methodTrace("[PrdbCallableStatement.getBigDecimal(1)(Index)]");
        }

        if( m_PublicTrace.m_JDBCTrace ){
            m_PublicTrace.JDBCTraceStack( 10 ,"[PrdbCallableStatement.getBigDecimal(1)(Index)]","parameterIndex="+parameterIndex,"scale="+scale );
        }

        try{
        if( m_Con.m_IsClosed ){
            SQLException sqle = generateClosedSQLException( "[PrdbCallableStatement.getBigDecimal(1)(Index)]" );
            throw sqle ;
        }
        }catch( NullPointerException npe ){
            SQLException sqle = generateClosedSQLException( "[PrdbCallableStatement.getBigDecimal(1)(Index)]" );
            throw sqle ;
        }

        int index2 = -1;
        try{
        index2 = m_OutParamList[parameterIndex-1];
        }catch ( ArrayIndexOutOfBoundsException aioobe ){
        String methodName = "[PrdbCallableStatement.getBigDecimal(1)(Index)]";
        String errmsg = "KFPJ20413-E Invalid parameter index,index="+parameterIndex+methodName;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException( errmsg ,"R2400" , -1020413);
        }catch ( NullPointerException npe ){
        String methodName = "[PrdbCallableStatement.getBigDecimal(1)(Index)]";
        String errmsg = "KFPJ20413-E Invalid parameter index,index="+parameterIndex+methodName;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException( errmsg ,"R2400" ,-1020413);
        }
        if( 0 == index2 ){
            Object[] aobj = { new Integer(parameterIndex), PARAM_TYPE_IN };
            String errmsg = JdbMakeMsg.getMsg( "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}" ,aobj ,"[PrdbCallableStatement.getBigDecimal(1)(Index)]");
            m_PublicTrace.traceOutPut();
            String errcode = "R2400";
            int errCode4jdbc = -1020509;
            throw JdbMakeException.generateSQLException( errmsg ,errcode,errCode4jdbc );
        }
        try{
        ans = m_OutResultSet.getBigDecimal(index2,scale);
        }catch( SQLException se ){
            SQLException sqle = remakeException(se, parameterIndex, "[PrdbCallableStatement.getBigDecimal(1)(Index)]");
            throw sqle;
        }catch( NullPointerException npe ){
        }
        if( m_PublicTrace.m_JDBCTrace ){
            m_PublicTrace.JDBCTraceStack( 11 ,"[PrdbCallableStatement.getBigDecimal(1)(Index)]","Return="+ans);
        }
        return ans;
    }

    /**
     * This resolves the name to a position, then follows the same steps as getBigDecimal(int).
     */
    public synchronized BigDecimal getBigDecimal( String parameterName )
        throws SQLException {

        BigDecimal ans = null;

        if( JdbRas.m_MethodTrace ){
            JdbRas.methodTrace("[PrdbCallableStatement.getBigDecimal(2)(Name)]");
        }

        if( m_PublicTrace.m_JDBCTrace ){
            m_PublicTrace.JDBCTraceStack( 10 ,"[PrdbCallableStatement.getBigDecimal(2)(Name)]","parameterName="+parameterName );
        }
        
        try{
        if( m_Con.m_IsClosed ){
            SQLException sqle = generateClosedSQLException( "[PrdbCallableStatement.getBigDecimal(2)(Name)]" );
            throw sqle;
        }
        }catch( NullPointerException npe ){
            SQLException sqle = generateClosedSQLException( "[PrdbCallableStatement.getBigDecimal(2)(Name)]" );
            throw sqle;
        }

        int parameterIndex = -1;
        int index2 = -1;
        // This single NullPointerException catch covers a null name, a name not in m_ParamName,
        // and a null m_ParamName on a non-CALL statement. All three are reported as KFPJ20507. A
        // name found in the map always points within m_OutParamList, so no index error arises.
        try{
        Integer wk1 = (Integer)m_ParamName.get( parameterName.toUpperCase() );
        parameterIndex = wk1.intValue();
        index2 = m_OutParamList[wk1.intValue()-1];
        }catch( NullPointerException npe ){
            String methodName = "[PrdbCallableStatement.getBigDecimal(2)(Name)]";
            String errmsg = "KFPJ20507-E Invalid parameter name, name="+parameterName+methodName;
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException( errmsg ,"R2400" , -1020507);
        }
        // The error cites the position found for the name, not the name itself.
        if( 0 == index2 ){
            Object[] aobj = { new Integer(parameterIndex), PARAM_TYPE_IN };
            String errmsg = JdbMakeMsg.getMsg( "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}" ,aobj ,"[PrdbCallableStatement.getBigDecimal(2)(Name)]");
            m_PublicTrace.traceOutPut();
            String errcode = "R2400";
            int errCode4jdbc = -1020509;
            throw JdbMakeException.generateSQLException(errmsg,errcode,errCode4jdbc);
        }
        try{
        ans = m_OutResultSet.getBigDecimal(index2);
        }catch( SQLException se ){
            SQLException sqle = remakeException(se, parameterIndex, "[PrdbCallableStatement.getBigDecimal(2)(Name)]");
            throw sqle;
        }catch( NullPointerException npe ){
        }
        if( m_PublicTrace.m_JDBCTrace ){
            m_PublicTrace.JDBCTraceStack( 11 ,"[PrdbCallableStatement.getBigDecimal(2)(Name)]","Return="+ans);
        }
        return ans;
    }

    /**
     * This follows the same checks as getBigDecimal(int) and adds locator tracing around the read.
     */
    public synchronized Blob getBlob( int parameterIndex )
        throws SQLException {
        Blob ans = null;

        try {

            if( JdbRas.m_MethodTrace ){
                JdbRas.methodTrace("[PrdbCallableStatement.getBlob(Index)]");
            }

            if( m_PublicTrace.m_JDBCTrace ){
                m_PublicTrace.JDBCTraceStack( 10 ,"[PrdbCallableStatement.getBlob(Index)]","i="+parameterIndex );
            }

            try{
            if( m_Con.m_IsClosed ){
                SQLException sqle = generateClosedSQLException( "[PrdbCallableStatement.getBlob(Index)]" );
                throw sqle;
            }
            }catch( NullPointerException npe ){
                SQLException sqle = generateClosedSQLException( "[PrdbCallableStatement.getBlob(Index)]" );
                throw sqle;
            }

            int index2 = -1;
            try{
            index2 = m_OutParamList[parameterIndex-1];
            }catch ( ArrayIndexOutOfBoundsException aioobe ){
            String methodName = "[PrdbCallableStatement.getBlob(Index)]";
            String errmsg = "KFPJ20413-E Invalid parameter index,index="+parameterIndex+methodName;
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException( errmsg ,"R2400",-1020413 );
            }catch ( NullPointerException npe ){
            String methodName = "[PrdbCallableStatement.getBlob(Index)]";
            String errmsg = "KFPJ20413-E Invalid parameter index,index="+parameterIndex+methodName;
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException( errmsg ,"R2400" , -1020413);
            }
            if( 0 == index2 ){
                Object[] aobj = { new Integer(parameterIndex), PARAM_TYPE_IN };
                String errmsg = JdbMakeMsg.getMsg( "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}" ,aobj ,"[PrdbCallableStatement.getBlob(Index)]");
                m_PublicTrace.traceOutPut();
                String errcode = "R2400";
                int errCode4jdbc = -1020509;
                throw JdbMakeException.generateSQLException( errmsg ,errcode,errCode4jdbc );
            }
            // A NullPointerException during the read, such as from a null m_OutResultSet, is
            // swallowed and null is returned.
            try{
                // m_InnerCall3 is true only around the result-set read and is cleared in finally,
                // so a thrown exception cannot leave it set.
                m_InnerCall3 = true;
                boolean isUseLocator = false;
                // Locator tracing runs only when m_TraceOut is on and m_TraceLevel is not 1. The
                // return record is written only when the entry record was.
                if ( m_TraceOut ){
                    if ( m_TraceLevel !=1 ){
                        isUseLocator = m_OutResultSet.isUseLocator(index2);
                        if  (isUseLocator ){
                            JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID  ,(byte) 1, "getBlob(Index)"
                                                 ,new String[]{"parameterIndex="+parameterIndex});
                        }
                    }
                }
                ans = m_OutResultSet.getBlob(index2);
                if  (isUseLocator ){
                    JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,(byte) 2, "getBlob(Index)"
                                                 ,new String[]{"Return="+ans});
                }
            }catch( SQLException se ){
                SQLException sqle = remakeException(se, parameterIndex, "[PrdbCallableStatement.getBlob(Index)]");
                throw sqle;
            }catch( NullPointerException npe ){
            }finally{
				m_InnerCall3 = false;
			}
            if( m_PublicTrace.m_JDBCTrace ){
                m_PublicTrace.JDBCTraceStack( 11 ,"[PrdbCallableStatement.getBlob(Index)]","Return="+ans);
            }
        } catch(RuntimeException re) {
            // Any other runtime exception is logged against the connection and rethrown unchanged.
            JdbMethodTrace.printRuntimeExceptionInfo(re,m_Con) ;
            throw re;
        }
        
        return ans;
    }

    /**
     * This resolves the name first, then follows the same flow as getBlob(int). Errors raised
     * after the lookup cite the resolved position as the index.
     */
    public synchronized Blob getBlob( String parameterName )
        throws SQLException {
        Blob ans = null;

        try {
            if( JdbRas.m_MethodTrace ){
                JdbRas.methodTrace("[PrdbCallableStatement.getBlob(Name)]");
            }

            if( m_PublicTrace.m_JDBCTrace ){
                m_PublicTrace.JDBCTraceStack( 10 ,"[PrdbCallableStatement.getBlob(Name)]","parameterName="+parameterName );
            }

            try{
            if( m_Con.m_IsClosed ){
                SQLException sqle = generateClosedSQLException( "[PrdbCallableStatement.getBlob(Name)]" );
                throw sqle;
            }
            }catch( NullPointerException npe ){
                SQLException sqle = generateClosedSQLException( "[PrdbCallableStatement.getBlob(Name)]" );
                throw sqle;
            }

            int index  = -1;
            int index2 = -1;
            try{
            Integer ai = (Integer)m_ParamName.get( parameterName.toUpperCase() );
            index = ai.intValue();
            index2 = m_OutParamList[ ai.intValue() - 1 ];
            }catch( NullPointerException npe ){
                String methodName = "[PrdbCallableStatement.getBlob(Name)]";
                String errmsg = "KFPJ20507-E Invalid parameter name, name="+parameterName+methodName;
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException( errmsg ,"R2400",-1020507 );
            }
            if( 0 == index2 ){
                Object[] aobj = { new Integer(index), PARAM_TYPE_IN };
                String errmsg = JdbMakeMsg.getMsg( "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}" ,aobj ,"[PrdbCallableStatement.getBlob(Name)]");
                m_PublicTrace.traceOutPut();
                String errcode = "R2400";
                int errCode4jdbc = -1020509;
                throw JdbMakeException.generateSQLException( errmsg , errcode ,errCode4jdbc );
            }

            try{
                m_InnerCall3 = true;
                boolean isUseLocator = false;
                if ( m_TraceOut ){
                    if ( m_TraceLevel !=1 ){
                        isUseLocator = m_OutResultSet.isUseLocator(index2);
                        if  (isUseLocator ){
                            JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID  ,(byte) 1, "getBlob(Name)"
                                                 ,new String[]{"parameterName="+parameterName});
                        }
                    }
                }
                ans = m_OutResultSet.getBlob(index2);
                if  (isUseLocator ){
                    JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,(byte) 2, "getBlob(Name)"
                                                 ,new String[]{"Return="+ans});
                }
            }catch( SQLException se ){
                SQLException sqle = remakeException(se, index, "[PrdbCallableStatement.getBlob(Name)]");
                throw sqle;
            }catch( NullPointerException npe ){
            }finally{
				m_InnerCall3 = false;
			}
            if( m_PublicTrace.m_JDBCTrace ){
                m_PublicTrace.JDBCTraceStack( 11 ,"[PrdbCallableStatement.getBlob(Name)]","Return="+ans);
            }
        }catch(RuntimeException re) {   
            JdbMethodTrace.printRuntimeExceptionInfo(re,m_Con) ;
            throw re;
        }
        
        return ans;
    }

}
