/*
 * Implements the JDBC CallableStatement interface on top of PrdbPreparedStatement, for statements
 * run through the client section object m_CltSec. The constructors ask m_CltSec which statement
 * positions are IN and which are OUT. From that they build the position maps m_InParamList and
 * m_OutParamList and, for CALL text, the name table m_ParamName. For text that isCall accepts,
 * execute and executeQuery run execCall themselves and pass it the OUT types that
 * registerOutParameter stored in m_OutType and m_OutScale, so registration has to come before
 * execution. OUT values come back in m_OutResultSet, where the getters read them, and any further
 * result set lands in m_ResultSet. By-name setters resolve the name and call the superclass's
 * index setters, and text that isCall rejects is executed by the superclass.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.Hashtable;
import java.sql.Clob;
import java.sql.Date;
import java.util.Calendar;
import java.sql.Ref;
import java.util.Map;
import java.sql.Timestamp;
import java.io.InputStream;
import java.net.URL;
import java.sql.Types;
import java.io.Reader;
import java.sql.ResultSet;
import java.sql.Time;
import java.sql.NClob;
import java.sql.RowId;
import java.sql.SQLXML;

/**
 * A callable statement whose parameters are addressed by 1-based position or by name. Output
 * values are read from m_OutResultSet, where each output parameter is a column numbered by its
 * order among the outputs.
 *
 * Callable statement whose OUT parameter values are read from an output result set. Every getter
 * follows the same order: trace, check that the connection is open, map the parameter to its
 * output column, reject IN parameters, then read the value.
 *
 * Reads OUT and INOUT values through two lookups. A parameter name or 1-based index selects an
 * entry of m_OutParamList, and a nonzero entry is the column of m_OutResultSet that holds the
 * value. Every getter checks the connection first, then resolves the position, then reads. So a
 * closed statement is reported before a bad name or index.
 *
 * Callable statement whose OUT values are read back from m_OutResultSet. Every getter is
 * synchronized, so reads on one statement do not interleave, and each follows the same order:
 * trace, connection check, parameter mapping, then the read.
 *
 * Callable statement whose OUT parameter values are read from m_OutResultSet. Every getter checks
 * the connection, maps the caller's 1-based parameter index to a position in m_OutResultSet,
 * rejects IN parameters, then reads that position.
 *
 * Callable statement that adds OUT parameter registration and by-name setters. Every by-name
 * method upper-cases the name, looks it up in m_ParamName to get the 1-based parameter index, and
 * then calls the index-based method. Every method is synchronized on the statement.
 *
 * Runs CALL statements itself and passes every other statement to PrdbPreparedStatement. Named
 * parameters are resolved to indexes through m_ParamName.
 *
 * m_OutType and m_OutScale are parallel arrays. Their first m_PrmOutCnt entries describe the
 * registered output parameters.
 *
 * Only JDBC CallableStatement methods this driver does not support are shown here. Each one traces
 * its call and then always throws an SQLException. None of them reads, stores or closes its
 * arguments, so the caller still owns any stream, Reader or LOB it passed.
 */
public class PrdbCallableStatement
    extends PrdbPreparedStatement
    implements CallableStatement
{
    /**
     * Maps an upper-cased parameter name to its 1-based position in the statement text, stored as
     * an Integer. It is filled only for CALL text with at least one parameter. For any other
     * statement it stays null, and each by-name lookup then ends in its KFPJ20507 invalid-name
     * branch through the NullPointerException that the lookup raises.
     */
    Hashtable m_ParamName;
    /**
     * Indexed by statement position minus one. A nonzero entry is that parameter's 1-based rank
     * among the OUT parameters, which is also its column number in m_OutResultSet; 0 marks a
     * position with no OUT role. For text that is not a CALL it is allocated all zeros, so each
     * getter reports the position as IN. When the statement has no parameters it stays null.
     */
    int[] m_OutParamList;
    /**
     * Server type code for each OUT parameter, in OUT-rank order. It holds -1 until
     * registerOutParameter stores a code, and the whole array is handed to execCall. It is
     * allocated only for CALL text that has OUT parameters.
     */
    short[] m_OutType;
    /**
     * Scale for each OUT parameter, in the same order as m_OutType. It holds -1 when unregistered,
     * the caller's scale for NUMERIC and DECIMAL, and 0 for every other registered type.
     */
    int[] m_OutScale;
    /**
     * Number of entries in the OUT position list reported by m_CltSec when the text is a CALL, and
     * 0 otherwise. It bounds the OUT arrays and the reset loop in clearParameters.
     */
    int m_PrmOutCnt;
    /**
     * Result set holding the OUT values from the last CALL execution. It is null before the first
     * execution, after closeOutResultSet, and when execCall returned nothing. In those cases the
     * getters hand back their type's default value instead of an error.
     */
    PrdbResultSet m_OutResultSet;
    /**
     * True when isCall found CALL or SET at the start of the text. It chooses between the local
     * execCall path and the superclass path in executeQuery, executeUpdate and execute, and it
     * changes how executeBatch counts and runs entries.
     */
    boolean m_SQL_Call;
    /**
     * Inserted as the second argument of the KFPJ20509 message by the getBigDecimal and getBlob
     * getters. The other methods pass the same literal inline.
     */
    private static final String PARAM_TYPE_IN = "IN";

    /**
     * Builds the statement, then derives the parameter maps from the IN and OUT position lists
     * reported by m_CltSec. It reads m_PrmCnt, m_CltSec and m_SQL right after super returns, so
     * these must already hold this statement's values at that point. Nothing is registered for OUT
     * parameters here; every OUT slot starts unregistered.
     */
    public PrdbCallableStatement(PrdbConnection con, String sql, 
                                 int rstype, int rsccrncy, JdbTrace traceOut
                                 ) throws SQLException {
        super (con,sql,rstype,rsccrncy,traceOut);

        if( JdbRas.m_MethodTrace ){
            JdbRas.methodTrace("[PrdbCallableStatement.PrdbCallableStatement(1)]");
        }

        m_CallFlg = true;

        // isCall runs once, on the statement's own text. The result is also written to the
        // superclass field, because the m_SQL_Call declared in this class hides the inherited one,
        // and code on either side must see the same value.
        m_SQL_Call = isCall( m_SQL );
        super.m_SQL_Call = m_SQL_Call;
        // inParamArray[k] is the statement position of the (k+1)-th IN parameter. outParamArray
        // works the same way for OUT parameters. Both are read before the CALL test below decides
        // whether the OUT list counts at all.
        int[] inParamArray = m_CltSec.getInPrmList();
        int[] outParamArray = m_CltSec.getOutPrmList();
        // Non-CALL text ignores whatever OUT list m_CltSec reports, so m_PrmOutCnt is 0 and
        // neither m_OutType nor m_OutScale is created.
        if( m_SQL_Call ) m_PrmOutCnt = outParamArray.length;
        else m_PrmOutCnt = 0;
        // paramMax becomes the length of the position-indexed arrays. With both lists non-empty it
        // is the larger of their last entries, so the last entry of each list must be its highest
        // position. With only OUT parameters it is their count. Example: IN positions {1,3} and
        // OUT positions {2,3} give last entries 3 and 3, so paramMax is 3.
        int paramMax ;
        if( 0 == m_PrmCnt ){
            if( 0 == m_PrmOutCnt ){paramMax = 0;}
            else{paramMax = m_PrmOutCnt;}
        }else if( 0 == m_PrmOutCnt ){
            paramMax = m_PrmCnt;
        }else if( inParamArray[m_PrmCnt - 1] < outParamArray[m_PrmOutCnt - 1] ){
            paramMax = outParamArray[m_PrmOutCnt - 1];
        }else{paramMax = inParamArray[m_PrmCnt - 1];}
        // Registrations start at -1, a value registerOutParameter never stores, because it stores
        // a mapped code between 0 and 255 and a scale between 0 and 38. A -1 therefore marks a
        // parameter that was never registered.
        if( 0 < m_PrmOutCnt && m_SQL_Call ){
            m_OutType = new short[m_PrmOutCnt];
            m_OutScale = new int[m_PrmOutCnt];
            for( int intwk1 = 0 ; intwk1 < m_PrmOutCnt ; intwk1++ ) {
                m_OutType[intwk1] = -1;
                m_OutScale[intwk1] = -1;
            }
        }
        // With no parameters at all nothing is allocated, which leaves m_InParamList,
        // m_OutParamList and m_ParamName null. Index getters then fail with KFPJ20413 and name
        // lookups with KFPJ20507, both through NullPointerException.
        if( 0 < paramMax ){
            if( m_SQL_Call ){
                // Both arrays map position minus one to a rank. For IN positions {1,3} and OUT
                // positions {2,3}, m_InParamList becomes [1,0,2] and m_OutParamList becomes
                // [0,1,2]; position 3 has a rank in both because it appears in both lists.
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

                // The capacity paramMax / 0.75 + 1 keeps all names below the rehash threshold. For
                // paramMax 3 it is (int)(4.0 + 1) = 5, and the threshold (int)(5 × 0.75) = 3 is
                // not reached before the third name goes in.
                float fltwk1 = 0.75f;
                m_ParamName = new Hashtable((int)((paramMax / fltwk1) + 1), fltwk1);
              try {
                String strwk1;
                // Positions are walked from highest to lowest. A position with an IN rank takes
                // its name from the IN description even when it is also OUT. A later put replaces
                // an earlier one, so when two positions have names that match after upper-casing,
                // the lower position is the one kept.
                for( int intwk1 = paramMax ; intwk1 > 0 ; intwk1-- ) {
                  int inTemp = m_InParamList[ ( intwk1 - 1 ) ];
                  if( 0 != inTemp ){
                      strwk1 = m_CltSec.getInVarColumnName( inTemp );
                      if( null != strwk1 ){
                          m_ParamName.put( strwk1.toUpperCase(), new Integer(intwk1) );
                      }
                  }else{
                      // Reached only for positions with no IN rank. The OUT rank, not the
                      // position, is passed, so for OUT positions {2} the name of position 2 is
                      // asked for as OUT rank 1.
                      int intwk2 = m_OutParamList[ ( intwk1 - 1 ) ];
                      strwk1 = m_CltSec.getOutVarColumnName( intwk2 );
                      if( null != strwk1 ) {
                          m_ParamName.put( strwk1.toUpperCase(), new Integer(intwk1) );
                      }
                  }
                }
              }catch( CltException ce ){
                String methodName = "[PrdbCallableStatement.PrdbCallableStatement(1)]";
                String errmsg = ce.getMessage() + methodName;
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException( errmsg , ce ,m_Con );
              }
            }else{
                // Non-CALL text gets an identity IN map (position n maps to rank n) and a
                // zero-filled OUT map. m_ParamName stays null, so by-name access is unavailable
                // for such statements.
                m_InParamList = new int[paramMax];
                m_OutParamList = new int[paramMax];
                for( int intwk1 = 0 ; intwk1 < paramMax ; intwk1++ ) {
                    m_InParamList[intwk1] = intwk1 + 1;
                }
            }
        }
    }

    /**
     * Same steps as the first constructor. The extra holdcursorbycommit value goes unchanged to
     * the superclass constructor and is not used in this body.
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

        // Decided once from m_SQL. No execute method in this class runs isCall on m_SQL again, so
        // the path chosen here holds for the whole life of the object.
        m_SQL_Call = isCall( m_SQL );
        super.m_SQL_Call = m_SQL_Call;
        int[] inParamArray = m_CltSec.getInPrmList();
        int[] outParamArray = m_CltSec.getOutPrmList();
        if( m_SQL_Call ) m_PrmOutCnt = outParamArray.length;
        else m_PrmOutCnt = 0;
        // Same sizing rule as the first constructor. With IN positions {2} and OUT positions {1},
        // the last entries are 2 and 1, and since 2 is not less than 1, paramMax is 2.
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

                // Continuing that example, m_InParamList is [0,1] and m_OutParamList is [1,0].
                // getInt(1) then reads column 1 of m_OutResultSet, while getInt(2) fails with
                // KFPJ20509 because position 2 has no OUT rank.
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
                  // Names are gathered from the highest position down, as in the other
                  // constructor. A parameter whose description yields a null name is skipped, so
                  // it can be reached only by index.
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
                  // The tag names constructor (2), so the trace and the exception show which of
                  // the two constructors failed while reading names.
                  String methodName = "[PrdbCallableStatement.PrdbCallableStatement(2)]";
                  String errmsg = ce.getMessage() + methodName;
                  m_PublicTrace.traceOutPut();
                  throw JdbMakeException.generateSQLException( errmsg , ce ,m_Con );
                }
            }else{
                // Every position counts as IN for non-CALL text. Because the OUT map is all zeros,
                // registerOutParameter and each getter reject every position with KFPJ20509.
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
        
        // Raised without a closed-connection check, so even on a closed connection the caller sees
        // the not-supported error, with R2400 and -1020009, rather than the closed-statement
        // error.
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
        
        // Same not-supported result as getArray(int). The name is never looked up, so an unknown
        // name does not produce KFPJ20507.
        String method = "CallableStatement.getArray(String)";
        String methodName = "[PrdbCallableStatement.getArray(Name)]";
        String errmsg = "KFPJ20009-E Not support method,method="+method+methodName;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException( errmsg ,"R2400", -1020009 );
    }

    /**
     * Reads an OUT value as BigDecimal. Example: with m_OutParamList [0,1,2], parameterIndex 3
     * reads column 2 of m_OutResultSet, parameterIndex 1 fails with KFPJ20509, and parameterIndex
     * 4 fails with KFPJ20413. A statement that has not run yet returns null instead of failing.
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
        
        // A null m_Con is treated the same as a closed connection: the NullPointerException from
        // reading m_IsClosed becomes the closed-statement error.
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
        try{
        // parameterIndex 0 or below lands before the array and anything above paramMax lands past
        // it. Both raise ArrayIndexOutOfBoundsException and become KFPJ20413. A null
        // m_OutParamList, as for a statement without parameters, gives the same message.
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
        // A zero rank means the position has no column in m_OutResultSet. The check must come
        // before the read, because result-set columns start at 1, so column 0 does not exist.
        if( 0 == index2 ){
            Object[] aobj = { new Integer(parameterIndex), PARAM_TYPE_IN };
            String errmsg = JdbMakeMsg.getMsg( "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}" ,aobj ,"[PrdbCallableStatement.getBigDecimal(2)(Index)]");
            m_PublicTrace.traceOutPut();
            String errcode = "R2400";
            int errCode4jdbc = -1020509;
            throw JdbMakeException.generateSQLException( errmsg ,errcode,errCode4jdbc );
        }
        try{
        // m_OutResultSet reports errors by its own column number. remakeException rewrites the
        // known type and scale errors to name parameterIndex instead. A NullPointerException, from
        // m_OutResultSet being null before any execution, is dropped and ans stays null.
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
     * Same path as the one-argument form. The scale is not range-checked here, unlike in
     * registerOutParameter; it goes straight to the deprecated two-argument getBigDecimal of
     * m_OutResultSet.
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
        // Position to OUT rank, with the same KFPJ20413 outcomes as the one-argument form for 0,
        // negative or too-large indexes.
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
        // An error caused by the scale comes back as SQLException. remakeException turns code
        // -1020629 into KFPJ20508 and puts parameterIndex in the rewritten message.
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
     * The name is upper-cased before the lookup, so 'amount', 'Amount' and 'AMOUNT' find the same
     * entry. A null name, a name missing from m_ParamName, or a null table each raise
     * NullPointerException and end in KFPJ20507.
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

        // parameterIndex keeps the statement position found in the table, so that the KFPJ20509
        // message and remakeException report a position rather than the name.
        int parameterIndex = -1;
        int index2 = -1;
        try{
        Integer wk1 = (Integer)m_ParamName.get( parameterName.toUpperCase() );
        parameterIndex = wk1.intValue();
        // Every position stored in m_ParamName lies between 1 and paramMax, the length of
        // m_OutParamList, so this access cannot go out of bounds and only NullPointerException is
        // caught.
        index2 = m_OutParamList[wk1.intValue()-1];
        }catch( NullPointerException npe ){
            String methodName = "[PrdbCallableStatement.getBigDecimal(2)(Name)]";
            String errmsg = "KFPJ20507-E Invalid parameter name, name="+parameterName+methodName;
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException( errmsg ,"R2400" , -1020507);
        }
        if( 0 == index2 ){
            Object[] aobj = { new Integer(parameterIndex), PARAM_TYPE_IN };
            String errmsg = JdbMakeMsg.getMsg( "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}" ,aobj ,"[PrdbCallableStatement.getBigDecimal(2)(Name)]");
            m_PublicTrace.traceOutPut();
            String errcode = "R2400";
            int errCode4jdbc = -1020509;
            throw JdbMakeException.generateSQLException(errmsg,errcode,errCode4jdbc);
        }
        try{
        // Reads column index2, the OUT rank. If the CALL has not run yet, the NullPointerException
        // is dropped and null is returned.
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
     * Returns a Blob OUT value. The whole body sits inside a RuntimeException handler that logs
     * the exception through printRuntimeExceptionInfo and rethrows it unchanged, so callers see
     * the original exception type.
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
            // Example: with m_OutParamList [1,0], getBlob(1) reaches the read with column 1, and
            // getBlob(2) stops at the KFPJ20509 check below.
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
            try{
                // m_InnerCall3 is true only while this method is calling into m_OutResultSet. The
                // finally block clears it even when the read throws, so no later call finds it
                // still set.
                m_InnerCall3 = true;
                boolean isUseLocator = false;
                // The locator query runs only when method tracing is on at a level other than 1.
                // When isUseLocator reports true, a start record of kind 1 is written before the
                // read and an end record of kind 2 after it, both tagged with this statement's
                // server and object IDs.
                if ( m_TraceOut ){
                    if ( m_TraceLevel !=1 ){
                        isUseLocator = m_OutResultSet.isUseLocator(index2);
                        if  (isUseLocator ){
                            JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID  ,(byte) 1, "getBlob(Index)"
                                                 ,new String[]{"parameterIndex="+parameterIndex});
                        }
                    }
                }
                // The column read is the OUT rank. If m_OutResultSet is null, the
                // NullPointerException can come from isUseLocator or from this call, and either
                // way null is returned.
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
            // Runtime exceptions are printed with the connection before being rethrown.
            // SQLExceptions are not caught here and pass straight out.
            JdbMethodTrace.printRuntimeExceptionInfo(re,m_Con) ;
            throw re;
        }
        
        return ans;
    }

    /**
     * Name form of getBlob. The lookup gives index, the statement position used in messages and by
     * remakeException, and index2, the OUT rank that addresses m_OutResultSet. Example: with 'IMG'
     * stored for position 2 and m_OutParamList [0,1], getBlob("img") reads column 1.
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
            // The name comes from m_ParamName and so stays within the array; only
            // NullPointerException, for unknown or null names, needs handling.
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
                            // The trace record shows the name as the caller spelled it, not the
                            // upper-cased key used for the lookup.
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
                // remakeException gets the statement position, so a rewritten type error names a
                // position even though the caller gave a name.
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

  // methods according to the interface
  public synchronized boolean getBoolean(int parameterIndex) throws SQLException {

    // Boolean read of an OUT value. Unlike getBlob it makes no locator query and has no
    // RuntimeException handler, so a runtime exception from m_OutResultSet leaves this method
    // without printRuntimeExceptionInfo.
    boolean ret=false;
    if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[PrdbCallableStatement.getBoolean(Index)]");

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.getBoolean(Index)]","parameterIndex="+parameterIndex);

    // force the connection to be open
    try{
      if (m_Con.m_IsClosed) throw generateClosedSQLException("[PrdbCallableStatement.getBoolean(Index)]");
    }
    catch(NullPointerException npe){
      // picks up the NPE when not connected
      throw generateClosedSQLException("[PrdbCallableStatement.getBoolean(Index)]");
    }

    // map the parameter to its column in the output result set (0 means an IN parameter)
    int i;
    try{
      // With m_OutParamList [1,0], getBoolean(1) reads column 1, getBoolean(2) reaches the IN
      // check below, and getBoolean(3) raises ArrayIndexOutOfBoundsException and becomes
      // KFPJ20413.
      i=m_OutParamList[parameterIndex-1];
    }
    catch(ArrayIndexOutOfBoundsException e){
      // KFPJ20413-E Invalid parameter index,index=
      String msg ="KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbCallableStatement.getBoolean(Index)]";;
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);
    }
    catch(NullPointerException npe){
      //KFPJ20413-E Invalid parameter index,index=****"
      String msg ="KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbCallableStatement.getBoolean(Index)]";;
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);

    }
    if (0 == i) {
      String msg = JdbMakeMsg.getMsg ("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", 
                                      new Object [] {new Integer (parameterIndex), "IN"}, "[PrdbCallableStatement.getBoolean(Index)]");
      m_PublicTrace.traceOutPut ();
      throw JdbMakeException.generateSQLException (msg, "R2400", -1020509);
    }
    try{
      // m_OutResultSet does the conversion to boolean. A mismatch it reports with one of the codes
      // remakeException knows is reissued as KFPJ20502 naming parameterIndex; other errors pass
      // through unchanged.
      ret=m_OutResultSet.getBoolean(i);
    }
    catch(SQLException e){
      throw remakeException(e, parameterIndex ,"[PrdbCallableStatement.getBoolean(Index)]");
    }
    catch(NullPointerException npe){
      // no output result set: return the default value
    }

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.getBoolean(Index)]","Return="+ret);

    return ret;
  }

   /**
     parameterName””””Parameter name
  */

  public synchronized boolean getBoolean(String parameterName) throws SQLException {

    // Name form: the upper-cased name gives a statement position, which then goes through the same
    // OUT-rank check and read as getBoolean(int).
    boolean ret=false;
    if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[PrdbCallableStatement.getBoolean(Name)]");

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.getBoolean(Name)]","parameterName="+parameterName);

    // force the connection to be open
    try{
      if (m_Con.m_IsClosed) throw generateClosedSQLException("[PrdbCallableStatement.getBoolean(Name)]");
    }
    catch(NullPointerException npe){
      // picks up the NPE when not connected
      throw generateClosedSQLException("[PrdbCallableStatement.getBoolean(Name)]");
    }

    // map the parameter to its column in the output result set (0 means an IN parameter)
    int paramindex,i;
    try{
      // A null name fails at toUpperCase, and an unknown name or a null table fails at the
      // cast-and-unbox step. All of these raise NullPointerException, so this one catch covers
      // every lookup failure.
      paramindex=((Integer)m_ParamName.get(parameterName.toUpperCase())).intValue();
      i=m_OutParamList[paramindex-1];
    }
    catch(NullPointerException e){
      // KFPJ20507-E Invalid parameter name
      String msg ="KFPJ20507-E Invalid parameter name, name="+parameterName+"[PrdbCallableStatement.getBoolean(Name)]";;
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg,"R2400",-1020507);
    }
    if (0 == i) {
      String msg = JdbMakeMsg.getMsg ("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", 
                                      new Object [] {new Integer (paramindex), "IN"}, "[PrdbCallableStatement.getBoolean(Name)]");
      m_PublicTrace.traceOutPut ();
      throw JdbMakeException.generateSQLException (msg, "R2400", -1020509);
    }
    try{
      ret=m_OutResultSet.getBoolean(i);
    }
    catch(SQLException e){
      // paramindex, not the name, is given to remakeException, so the rewritten message reports
      // the statement position.
      throw remakeException(e, paramindex ,"[PrdbCallableStatement.getBoolean(Name)]");
    }
    catch(NullPointerException ne){
      // no output result set: return the default value
    }

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.getBoolean(Name)]","Return="+ret);

    return ret;
  }

  /**
    parameterIndex””””Parameter index (the first parameter is 1, the second is 2, ...)
  */
  public synchronized byte getByte(int parameterIndex) throws SQLException {
    // Byte read of an OUT value, returning 0 when the CALL has not run. After such a silent
    // default, wasNull also reports false, because it too finds m_OutResultSet null, so the caller
    // cannot tell the default from a real 0.
    byte ret=0;
    if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[PrdbCallableStatement.getByte(Index)]");

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.getByte(Index)]","parameterIndex="+parameterIndex);

    // force the connection to be open
    try{
      if (m_Con.m_IsClosed) throw generateClosedSQLException("[PrdbCallableStatement.getByte(Index)]");
    }
    catch(NullPointerException npe){
      // picks up the NPE when not connected
      throw generateClosedSQLException("[PrdbCallableStatement.getByte(Index)]");
    }

    // map the parameter to its column in the output result set (0 means an IN parameter)
    int i;
    try{
      // Example: with m_OutParamList [0,1], getByte(2) becomes column 1, while getByte(1) has rank
      // 0 and fails with KFPJ20509.
      i=m_OutParamList[parameterIndex-1];
    }
    catch(ArrayIndexOutOfBoundsException e){
      // KFPJ20413-E Invalid parameter index,index=
      String msg ="KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbCallableStatement.getByte(Index)]";;
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);
    }
    catch(NullPointerException npe){
      //KFPJ20413-E Invalid parameter index,index=****"
      String msg ="KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbCallableStatement.getByte(Index)]";;
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);

    }
    if (0 == i) {
      String msg = JdbMakeMsg.getMsg ("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", 
                                      new Object [] {new Integer (parameterIndex), "IN"}, "[PrdbCallableStatement.getByte(Index)]");
      m_PublicTrace.traceOutPut ();
      throw JdbMakeException.generateSQLException (msg, "R2400", -1020509);
    }
    try{
      // Whether an out-of-range number can be narrowed to a byte is decided by m_OutResultSet. Its
      // errors are rewritten with parameterIndex by remakeException.
      ret=m_OutResultSet.getByte(i);
    }
    catch(SQLException e){
      throw remakeException(e, parameterIndex ,"[PrdbCallableStatement.getByte(Index)]");
    }
    catch(NullPointerException npe){
      // no output result set: return the default value
    }

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.getByte(Index)]","Return="+ret);

    return ret;
  }




   /**
     parameterName””””Parameter name
  */

  public synchronized byte getByte(String parameterName) throws SQLException {
    // Name form of getByte. Case does not matter in the name, and the position found is what error
    // messages report.
    byte ret=0;
    if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[PrdbCallableStatement.getByte(Name)]");

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.getByte(Name)]","parameterName="+parameterName);

    // force the connection to be open
    try{
      if (m_Con.m_IsClosed) throw generateClosedSQLException("[PrdbCallableStatement.getByte(Name)]");
    }
    catch(NullPointerException npe){
      // picks up the NPE when not connected
      throw generateClosedSQLException("[PrdbCallableStatement.getByte(Name)]");
    }

    // map the parameter to its column in the output result set (0 means an IN parameter)
    int paramindex,i;
    try{
      paramindex=((Integer)m_ParamName.get(parameterName.toUpperCase())).intValue();
      // The position comes from m_ParamName, so it always fits m_OutParamList and only the
      // NullPointerException from a bad name has to be handled.
      i=m_OutParamList[paramindex-1];
    }
    catch(NullPointerException e){
      // KFPJ20507-E Invalid parameter name
      String msg ="KFPJ20507-E Invalid parameter name, name="+parameterName+"[PrdbCallableStatement.getByte(Name)]";;
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg,"R2400",-1020507);
    }
    if (0 == i) {
      String msg = JdbMakeMsg.getMsg ("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", 
                                      new Object [] {new Integer (paramindex), "IN"}, "[PrdbCallableStatement.getByte(Name)]");
      m_PublicTrace.traceOutPut ();
      throw JdbMakeException.generateSQLException (msg, "R2400", -1020509);
    }
    try{
      // Same default-on-missing-result behaviour as getByte(int): 0 is returned if m_OutResultSet
      // is null.
      ret=m_OutResultSet.getByte(i);
    }
    catch(SQLException e){
      throw remakeException(e, paramindex ,"[PrdbCallableStatement.getByte(Name)]");
    }
    catch(NullPointerException ne){
      // no output result set: return the default value
    }

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.getByte(Name)]","Return="+ret);

    return ret;
  }

  /**
    parameterIndex””””Parameter index (the first parameter is 1, the second is 2, ...)
  */
  public synchronized byte[] getBytes(int parameterIndex) throws SQLException {
    // Byte-array read. It uses the locator trace and wraps the whole body in a RuntimeException
    // handler, and ret stays null when there is nothing to read.
    byte[] ret =null;
    try {
      if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[PrdbCallableStatement.getBytes(Index)]");

      // JDBC trace output
      if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.getBytes(Index)]","parameterIndex="+parameterIndex);

      // force the connection to be open
      try{
        if (m_Con.m_IsClosed) throw generateClosedSQLException("[PrdbCallableStatement.getBytes(Index)]");
      }
      catch(NullPointerException npe){
        // picks up the NPE when not connected
        throw generateClosedSQLException("[PrdbCallableStatement.getBytes(Index)]");
      }

      // map the parameter to its column in the output result set (0 means an IN parameter)
      int i;
      try{
        // Statement position to OUT rank. A null map or an out-of-range index both end in
        // KFPJ20413.
        i=m_OutParamList[parameterIndex-1];
      }
      catch(ArrayIndexOutOfBoundsException e){
        // KFPJ20413-E Invalid parameter index,index=
        String msg ="KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbCallableStatement.getBytes(Index)]";;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);
      }
      catch(NullPointerException npe){
        //KFPJ20413-E Invalid parameter index,index=****"
        String msg ="KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbCallableStatement.getBytes(Index)]";;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);

      }
      if (0 == i) {
        String msg = JdbMakeMsg.getMsg ("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", 
                                        new Object [] {new Integer (parameterIndex), "IN"}, "[PrdbCallableStatement.getBytes(Index)]");
        m_PublicTrace.traceOutPut ();
        throw JdbMakeException.generateSQLException (msg, "R2400", -1020509);
      }

      try {
        // The flag is raised before the locator query as well as before the read, so both calls
        // into m_OutResultSet run with m_InnerCall3 set.
        m_InnerCall3 = true;
        boolean stackFlag = false;
        if (m_TraceOut) {
          // stackFlag ends up true only when tracing is on, the level is not 1, and isUseLocator
          // says the column is held by a locator. At level 1 the locator query is skipped
          // entirely.
          if (m_TraceLevel == 1) {
            stackFlag = false;
          }
          else{
            if (m_OutResultSet.isUseLocator(i)) {
              stackFlag = true;
            }
            else {
              stackFlag = false;
            }
          }
          if (stackFlag) {
            String method = "getBytes(Index)";
            String[] optStr = new String[1];
            optStr[0] = "parameterIndex=" + parameterIndex;
            JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, method, optStr);
          }
        }
        
        // The end record is written only when a start record was. If getBytes throws, the start
        // record has no matching end record in the trace.
        ret=m_OutResultSet.getBytes(i);
        
        if (stackFlag) {
          String method = "getBytes(Index)";
          String[] optStr = new String[1];
          optStr[0] = "Return=" + ret;
          JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, method, optStr);
        }
      }
      catch(SQLException e){
        throw remakeException(e, parameterIndex ,"[PrdbCallableStatement.getBytes(Index)]");
      }
      catch(NullPointerException npe){
        // no output result set: return the default value
      }
      finally {
        m_InnerCall3 = false;
      }

      // JDBC trace output
      if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.getBytes(Index)]","Return="+ret);

      return ret;
    }
    catch(RuntimeException re){
      // The runtime exception is printed together with m_Con and then rethrown as the same object.
      JdbMethodTrace.printRuntimeExceptionInfo(re,m_Con);
      throw re;
    }
  }



   /**
     parameterName””””Parameter name
  */

  public synchronized byte[] getBytes(String parameterName) throws SQLException {
    // Name form of getBytes, with the same locator trace. The trace text carries parameterName
    // where the index form writes parameterIndex.
    byte[] ret =null;
    try {
      if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[PrdbCallableStatement.getBytes(Name)]");

      // JDBC trace output
      if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.getBytes(Name)]","parameterName="+parameterName);

      // force the connection to be open
      try{
        if (m_Con.m_IsClosed) throw generateClosedSQLException("[PrdbCallableStatement.getBytes(Name)]");
      }
      catch(NullPointerException npe){
        // picks up the NPE when not connected
        throw generateClosedSQLException("[PrdbCallableStatement.getBytes(Name)]");
      }

      // map the parameter to its column in the output result set (0 means an IN parameter)
      int paramindex,i;
      try{
        paramindex=((Integer)m_ParamName.get(parameterName.toUpperCase())).intValue();
        // The unboxed Integer is the statement position. i is the OUT rank used for the result-set
        // calls below.
        i=m_OutParamList[paramindex-1];
      }
      catch(NullPointerException e){
        // KFPJ20507-E Invalid parameter name
        String msg ="KFPJ20507-E Invalid parameter name, name="+parameterName+"[PrdbCallableStatement.getBytes(Name)]";;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg,"R2400",-1020507);
      }
      if (0 == i) {
        String msg = JdbMakeMsg.getMsg ("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", 
                                        new Object [] {new Integer (paramindex), "IN"}, "[PrdbCallableStatement.getBytes(Name)]");
        m_PublicTrace.traceOutPut ();
        throw JdbMakeException.generateSQLException (msg, "R2400", -1020509);
      }
      try {
        // m_InnerCall3 wraps both the optional isUseLocator call and the read, and the finally
        // block below clears it.
        m_InnerCall3 = true;
        boolean stackFlag = false;
        if (m_TraceOut) {
          if (m_TraceLevel == 1) {
            stackFlag = false;
          }
          else{
            if (m_OutResultSet.isUseLocator(i)) {
              stackFlag = true;
            }
            else {
              stackFlag = false;
            }
          }
          if (stackFlag) {
            String method = "getBytes(Name)";
            String[] optStr = new String[1];
            // The start record's text uses the name as given by the caller.
            optStr[0] = "parameterName=" + parameterName;
            JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, method, optStr);
          }
        }

        // Reads the byte array from column i. remakeException below receives paramindex, the
        // statement position.
        ret=m_OutResultSet.getBytes(i);

        if (stackFlag) {
          String method = "getBytes(Name)";
          String[] optStr = new String[1];
          optStr[0] = "Return=" + ret;
          JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, method, optStr);
        }
      }
      catch(SQLException e){
        throw remakeException(e, paramindex ,"[PrdbCallableStatement.getBytes(Name)]");
      }
      catch(NullPointerException ne){
        // no output result set: return the default value
      }
      finally {
        m_InnerCall3 = false;
      }

      // JDBC trace output
      if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.getBytes(Name)]","Return="+ret);
    
      return ret;
    }
    catch(RuntimeException re){
      JdbMethodTrace.printRuntimeExceptionInfo(re,m_Con);
      throw re;
    }
  }

  /**
    i””””Parameter index
  */
  public synchronized Clob getClob(int i) throws SQLException{

    // JDBC method trace output
    if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[PrdbCallableStatement.getClob(Index)]");

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.getClob(Index)]","i="+i);

    // KFPJ20009-E Not support method,method=CallableStatement.getClob(int)
    String msg ="KFPJ20009-E Not support method,method=CallableStatement.getClob(int)[PrdbCallableStatement.getClob(Index)]";
    // getClob makes no closed-connection check, so on a closed statement it still reports the
    // not-supported error rather than the closed one.
    m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(msg,"R2400",-1020009);
  }

   /**
     parameterName””””Parameter name
  */

  public synchronized Clob getClob(String parameterName) throws SQLException{

    // JDBC method trace output
    if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[PrdbCallableStatement.getClob(Name)]");

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.getClob(Name)]","parameterName="+parameterName);

    // KFPJ20009-E Not support method,method=CallableStatement.getClob(String)
    String msg ="KFPJ20009-E Not support method,method=CallableStatement.getClob(String)[PrdbCallableStatement.getClob(Name)]";
    // The name is traced but never looked up, so an unknown name gives the not-supported error,
    // not KFPJ20507.
    m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(msg,"R2400",-1020009);
  }




  /**
    parameterIndex””””Parameter index (the first parameter is 1, the second is 2, ...)

  */
  public synchronized Date getDate(int parameterIndex) throws SQLException {
    // Date read using the default conversion of m_OutResultSet. The calendar form below differs
    // only in passing cal through.
    Date ret=null;
    if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[PrdbCallableStatement.getDate(1)(Index)]");

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.getDate(1)(Index)]",
                                                          "parameterIndex="+parameterIndex);

    // force the connection to be open
    try{
      if (m_Con.m_IsClosed) throw generateClosedSQLException("[PrdbCallableStatement.getDate(1)(Index)]");
    }
    catch(NullPointerException npe){
      // picks up the NPE when not connected
      throw generateClosedSQLException("[PrdbCallableStatement.getDate(1)(Index)]");
    }

    // map the parameter to its column in the output result set (0 means an IN parameter)
    int i;
    try{
      // Example: for CALL text with IN position 1 and OUT position 2, m_OutParamList is [0,1], so
      // getDate(2) reads column 1.
      i=m_OutParamList[parameterIndex-1];
    }
    catch(ArrayIndexOutOfBoundsException e){
      // KFPJ20413-E Invalid parameter index,index=
      String msg ="KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbCallableStatement.getDate(1)(Index)]";;
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);
    }
    catch(NullPointerException npe){
      //KFPJ20413-E Invalid parameter index,index=****"
      String msg ="KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbCallableStatement.getDate(1)(Index)]";;
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);

    }
    if (0 == i) {
      String msg = JdbMakeMsg.getMsg ("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", 
                                      new Object [] {new Integer (parameterIndex), "IN"}, "[PrdbCallableStatement.getDate(1)(Index)]");
      m_PublicTrace.traceOutPut ();
      throw JdbMakeException.generateSQLException (msg, "R2400", -1020509);
    }
    try{
      // Date conversion errors that remakeException recognises are reissued naming parameterIndex;
      // a missing m_OutResultSet gives null.
      ret=m_OutResultSet.getDate(i);
    }
    catch(SQLException e){
      throw remakeException(e, parameterIndex ,"[PrdbCallableStatement.getDate(1)(Index)]");
    }
    catch(NullPointerException npe){
      // no output result set: return the default value
    }

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.getDate(1)(Index)]",
                                                          "Return="+ret);


    return ret;
  }

  /**
    parameterIndex””””Parameter index (the first parameter is 1, the second is 2, ...)
    cal””””Calendar object to be used when a date in the database is acquired
  */

  public synchronized Date getDate(int parameterIndex, Calendar cal) throws SQLException {

    // cal is passed to m_OutResultSet unchanged and appears here only in the trace text; a null
    // cal is not checked by this method.
    Date ret=null;
    if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[PrdbCallableStatement.getDate(2)(Index)]");

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.getDate(2)(Index)]",
                                                          "parameterIndex="+parameterIndex,
                                                          "cal="+cal);

    // force the connection to be open
    try{
      if (m_Con.m_IsClosed) throw generateClosedSQLException("[PrdbCallableStatement.getDate(2)(Index)]");
    }
    catch(NullPointerException npe){
      // picks up the NPE when not connected
      throw generateClosedSQLException("[PrdbCallableStatement.getDate(2)(Index)]");
    }

    // map the parameter to its column in the output result set (0 means an IN parameter)
    int i;
    try{
      i=m_OutParamList[parameterIndex-1];
    }
    catch(ArrayIndexOutOfBoundsException e){
      // KFPJ20413-E Invalid parameter index,index=
      String msg ="KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbCallableStatement.getDate(2)(Index)]";;
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);
    }
    catch(NullPointerException npe){
      //KFPJ20413-E Invalid parameter index,index=****"
      String msg ="KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbCallableStatement.getDate(2)(Index)]";;
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);

    }
    if (0 == i) {
      String msg = JdbMakeMsg.getMsg ("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", 
                                      new Object [] {new Integer (parameterIndex), "IN"}, "[PrdbCallableStatement.getDate(2)(Index)]");
      m_PublicTrace.traceOutPut ();
      throw JdbMakeException.generateSQLException (msg, "R2400", -1020509);
    }
    try{
      // The same column as getDate(int) is read, with the caller's Calendar given to the
      // two-argument getDate of m_OutResultSet.
      ret=m_OutResultSet.getDate(i, cal);
    }
    catch(SQLException e){
      throw remakeException(e, parameterIndex ,"[PrdbCallableStatement.getDate(2)(Index)]");
    }
    catch(NullPointerException npe){
      // no output result set: return the default value
    }

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.getDate(2)(Index)]",
                                                          "Return="+ret);

    return ret;

  }
    /**
     * このCallableStatementオブジェクトのOUT及びINOUTパラメタで指定された指定の名前に対
     * し、指定のスクロール可能結果セットをデフォルトのタイムゾーンに基づき、<code>java.sql.Date</code>
     * オブジェクトとして返します。
     * @param parameterName 有効なOUTパラメタの名前を定義した<code>String</code>オブジェクト
     * @return パラメタ値を<code>java.sql.Date</code>オブジェクトとして返す。
     * @exception SQLException(HiRDBException) 引数に不正値またはnullが渡された場合
     * @exception SQLException(HiRDBException)
     * SQLデータ型コードが指定の<code>java.sql.Date</code>オブジェクトに対応する型で
     * ない場合
     * @exception SQLException(HiRDBException) 呼び出しオブジェクトがクローズされている場合
     */
    @Override
    public synchronized Date getDate(String parameterName)
        throws SQLException {
        // Name form of getDate: the name is resolved to a statement position, then to the OUT
        // rank, and the value is read from that column.
        Date ret = null;
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbCallableStatement.getDate(1)(Name)]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(10,
                               "[PrdbCallableStatement.getDate(1)(Name)]",
                               "parameterName=" + parameterName);
        // クローズ済み判定
        try {
            if (m_Con.m_IsClosed)
                throw generateClosedSQLException("[PrdbCallableStatement.getDate(1)(Name)]");
        }
        catch (NullPointerException e) {
            throw generateClosedSQLException("[PrdbCallableStatement.getDate(1)(Name)]");
        }
        int intIdx = 0;
        int num = 0;
        try {
            // パラメタ名に対応するIndex値を取得
            intIdx = ( (Integer) m_ParamName.get(parameterName.toUpperCase())).
                intValue();
            // intIdx is the statement position and num the OUT rank. A name that resolves to an
            // IN-only position leaves num at 0 and goes to KFPJ20509.
            num = m_OutParamList[intIdx - 1];
        }
        catch (NullPointerException e) {
            // 指定されたパラメタ名が無効な場合
            String msg =
                "KFPJ20507-E Invalid parameter name, name=" + parameterName +
                "[PrdbCallableStatement.getDate(1)(Name)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020507);
        }
        // Index値判定
        if (0 == num) {
            // EXECUTE未実行、またはIN指定の場合
            String msg = JdbMakeMsg.getMsg(
                "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
                new Object[] {
                new Integer(intIdx),
                "IN"},
                "[PrdbCallableStatement.getDate(1)(Name)]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020509);
        }
        else {
            try {
                // Only reached with a nonzero rank. An SQLException from the read is rewritten
                // with intIdx, and a NullPointerException leaves ret null.
                ret = m_OutResultSet.getDate(num);
            }
            catch (SQLException e) {
                throw remakeException(e, intIdx, "[PrdbCallableStatement.getDate(1)(Name)]");
            }
            catch (NullPointerException e) {
                // OUT/INOUT以外が指定された場合
            }
        }
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(11,
                               "[PrdbCallableStatement.getDate(1)(Name)]",
                               "Return=" + ret);
        return ret;
    }
    /**
     * このCallableStatementオブジェクトのOUT及びINOUTパラメタで指定された指定の名前に対
     * し、指定のスクロール可能結果セットを指定の<code>Calendar</code>オブジェクトに基づ
     * き、<code>java.sql.Date</code>オブジェクトとして返します。
     * @param parameterName OUT /INOUTパラメタの名前を定義した<code>String</code>オブジェクト
     * @param cal <code>Calendar</code>オブジェクト
     * @return 指定の<code>Calendar</code>オブジェクトを使用して、パラメタ値を
     * <code>java.sql.Date</code>オブジェクトとして返す。
     * @exception SQLException(HiRDBException) 引数に不正値またはnullが渡された場合
     * @exception SQLException(HiRDBException)
     * SQLデータ型コードが指定の<code>java.sql.Date</code>オブジェクトに対応する型で
     * ない場合
     * @exception SQLException(HiRDBException) 呼び出しオブジェクトがクローズされている場合
     */
    @Override
    public synchronized Date getDate(String parameterName,
                                     Calendar cal)
        throws SQLException {
        // Name form with a Calendar. cal only appears in the trace and the read, so a null cal
        // reaches m_OutResultSet as it is.
        Date ret = null;
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbCallableStatement.getDate(2)(Name)]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(10,
                               "[PrdbCallableStatement.getDate(2)(Name)]",
                               "parameterName=" + parameterName, "cal="+cal);
        // クローズ済み判定
        try {
            if (m_Con.m_IsClosed)
                throw generateClosedSQLException("[PrdbCallableStatement.getDate(2)(Name)]");
        }
        catch (NullPointerException e) {
            throw generateClosedSQLException("[PrdbCallableStatement.getDate(2)(Name)]");
        }
        int intIdx = 0;
        int num = 0;
        try {
            // パラメタ名に対応するIndex値を取得
            intIdx = ( (Integer) m_ParamName.get(parameterName.toUpperCase())).
                intValue();
            // Resolution is the same as getDate(String): the upper-cased name gives intIdx, and
            // m_OutParamList gives num.
            num = m_OutParamList[intIdx - 1];
        }
        catch (NullPointerException e) {
            // 指定されたパラメタ名が無効な場合
            String msg = "KFPJ20507-E Invalid parameter name, name=" + parameterName +
                "[PrdbCallableStatement.getDate(2)(Name)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020507);
        }
        // Index値判定
        if (0 == num) {
            // EXECUTE未実行、またはIN指定の場合
            String msg = JdbMakeMsg.getMsg(
                "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
                new Object[] {
                new Integer(intIdx),
                "IN"},
                "[PrdbCallableStatement.getDate(2)(Name)]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020509);
        }
        else {
            try {
                // Reads column num with the caller's Calendar. Errors are rewritten to name
                // intIdx.
                ret = m_OutResultSet.getDate(num, cal);
            }
            catch (SQLException e) {
                throw remakeException(e, intIdx, "[PrdbCallableStatement.getDate(2)(Name)]");
            }
            catch (NullPointerException e) {
                // OUT/INOUT以外が指定された場合
            }
        }
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(11,
                               "[PrdbCallableStatement.getDate(2)(Name)]",
                               "Return=" + ret);
        return ret;
    }
    /**
     * このCallableStatementオブジェクトの結果をJava言語の<code>double</code>値と
     * して取得します。
     * @param parameterIndex <code>CallableStatement</code>オブジェクトの最初のパラメ
     * タは1、2番目は2、という連番で示されたパラメタのインデックス
     * @return パラメタ値。<code>NULL</code>の場合は0
     * @exception SQLException(HiRDBException) 引数に不正値が渡された場合
     * @exception SQLException(HiRDBException)
     * SQLデータ型コードが指定のメソッドに対応する型でない場合
     * @exception SQLException(HiRDBException)
     * このCallableStatementオブジェクトのOUTまたはINOUTパラメタでない場合
     * @exception SQLException(HiRDBException) 呼び出しオブジェクトがクローズされている場合
     */
    @Override
    public synchronized double getDouble(int parameterIndex)
        throws SQLException {
        // Double read of an OUT value, with 0 as the result when m_OutResultSet is null.
        double ret = 0;
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbCallableStatement.getDouble(Index)]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(10,
                               "[PrdbCallableStatement.getDouble(Index)]",
                               "parameterIndex=" + parameterIndex);
        // クローズ済み判定
        try {
            if (m_Con.m_IsClosed)
                throw generateClosedSQLException("[PrdbCallableStatement.getDouble(Index)]");
        }
        catch (NullPointerException e) {
            throw generateClosedSQLException("[PrdbCallableStatement.getDouble(Index)]");
        }
        // Index値判定
        int num = 0;
        try {
            // Example: with m_OutParamList [2,0,1], getDouble(1) reads column 2, getDouble(3)
            // reads column 1, and getDouble(2) fails with KFPJ20509.
            num = m_OutParamList[parameterIndex - 1];
        }
        catch (ArrayIndexOutOfBoundsException e) {
            // 指定された位置が範囲外の場合
            String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
                "[PrdbCallableStatement.getDouble(Index)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020413);
        }
        catch (NullPointerException e) {
            // index値が無効な場合
            String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
                "[PrdbCallableStatement.getDouble(Index)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020413);
        }
        // Index値判定
        if (0 == num) {
            // EXECUTE未実行、またはIN指定の場合
            String msg = JdbMakeMsg.getMsg(
                "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
                new Object[] {
                new Integer(parameterIndex),
                "IN"},
                "[PrdbCallableStatement.getDouble(Index)]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020509);
        }
        else {
            try {
                // Numeric conversion is done by m_OutResultSet. remakeException rewrites only the
                // codes it knows, so other failures reach the caller unchanged.
                ret = m_OutResultSet.getDouble(num);
            }
            catch (SQLException e) {
                throw remakeException(e, parameterIndex,
                                                 "[PrdbCallableStatement.getDouble(Index)]");
            }
            catch (NullPointerException e) {
                // OUT/INOUT以外が指定された場合
            }
        }
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(11,
                               "[PrdbCallableStatement.getDouble(Index)]",
                               "Return=" + ret);
        return ret;
    }
    /**
     * このCallableStatementオブジェクトのOUT及びINOUTパラメタで指定された指定の名前に対
     * し、指定のスクロール可能結果セットを与えられた<code>double</code>値として取得し
     * ます。
     * @param parameterName OUT/INOUTパラメタの名前を定義した<code>String</code>オブ
     * ジェクト
     * @return パラメタ値。<code>NULL</code>の場合、結果は0
     * @exception SQLException(HiRDBException) 引数に不正値またはnullが渡された場合
     * @exception SQLException(HiRDBException)
     * SQLデータ型コードが指定のメソッドに対応する型でない場合
     * @exception SQLException(HiRDBException)
     * このCallableStatementオブジェクトのOUTまたはINOUTパラメタでない場合
     * @exception SQLException(HiRDBException) 呼び出しオブジェクトがクローズされている場合
     */
    @Override
    public synchronized double getDouble(String parameterName)
        throws SQLException {
        // Name form of getDouble. The upper-casing makes the lookup case-insensitive, while the
        // trace shows the name as given.
        double ret = 0;
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbCallableStatement.getDouble(Name)]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(10,
                               "[PrdbCallableStatement.getDouble(Name)]",
                               "parameterName=" + parameterName);
        // クローズ済み判定
        try {
            if (m_Con.m_IsClosed)
                throw generateClosedSQLException("[PrdbCallableStatement.getDouble(Name)]");
        }
        catch (NullPointerException e) {
            throw generateClosedSQLException("[PrdbCallableStatement.getDouble(Name)]");
        }
        int intIdx = 0;
        int num = 0;
        try {
            // パラメタ名に対応するIndex値を取得
            intIdx = (( (Integer) m_ParamName.get(parameterName.toUpperCase())).
                intValue());
            // intIdx is at most paramMax, so indexing m_OutParamList here cannot go out of bounds.
            num = m_OutParamList[intIdx - 1];
        }
        catch (NullPointerException e) {
            // 指定されたパラメタ名が無効な場合
            String msg = "KFPJ20507-E Invalid parameter name, name=" + parameterName +
                "[PrdbCallableStatement.getDouble(Name)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020507);
        }
        // Index値判定
        if (0 == num) {
            // EXECUTE未実行、またはIN指定の場合
            String msg = JdbMakeMsg.getMsg(
                "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
                new Object[] {
                new Integer(intIdx),
                "IN"},
                "[PrdbCallableStatement.getDouble(Name)]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020509);
        }
        else {
            try {
                // Reads column num and returns 0 if m_OutResultSet is null. A rewritten error
                // names intIdx.
                ret = m_OutResultSet.getDouble(num);
            }
            catch (SQLException e) {
                throw remakeException(e, intIdx, "[PrdbCallableStatement.getDouble(Name)]");
            }
            catch (NullPointerException e) {
                // OUT/INOUT以外が指定された場合
            }
        }
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(11,
                               "[PrdbCallableStatement.getDouble(Name)]",
                               "Return=" + ret);
        return ret;
    }
    /**
     * このCallableStatementオブジェクトの結果をJava言語の<code>float</code>値と
     * して取得します。
     * @param parameterIndex <code>CallableStatement</code>オブジェクトの最初のパラメ
     * タは1、2番目は2、という連番で示されたパラメタのインデックス
     * @exception SQLException(HiRDBException) 引数に不正値が渡された場合
     * @exception SQLException(HiRDBException)
     * SQLデータ型コードが指定のメソッドに対応する型でない場合
     * @exception SQLException(HiRDBException)
     * このCallableStatementオブジェクトのOUTまたはINOUTパラメタでない場合
     * @exception SQLException(HiRDBException) 呼び出しオブジェクトがクローズされている場合
     */
    @Override
    public synchronized float getFloat(int parameterIndex)
        throws SQLException {
        // Float read. It has the same checks as getDouble(int), and its default result is 0 when
        // the CALL has not run.
        float ret = 0;
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbCallableStatement.getFloat(Index)]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(10,
                               "[PrdbCallableStatement.getFloat(Index)]",
                               "parameterIndex=" + parameterIndex);
        // クローズ済み判定
        try {
            if (m_Con.m_IsClosed)
                throw generateClosedSQLException("[PrdbCallableStatement.getFloat(Index)]");
        }
        catch (NullPointerException e) {
            throw generateClosedSQLException("[PrdbCallableStatement.getFloat(Index)]");
        }
        // Index値判定
        int num = 0;
        try {
            // An index past paramMax, for example 4 on a three-parameter CALL, raises
            // ArrayIndexOutOfBoundsException here and becomes KFPJ20413.
            num = m_OutParamList[parameterIndex - 1];
        }
        catch (ArrayIndexOutOfBoundsException e) {
            // 指定された位置が範囲外の場合
            String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
                "[PrdbCallableStatement.getFloat(Index)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020413);
        }
        catch (NullPointerException e) {
            // index値が無効な場合
            String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
                "[PrdbCallableStatement.getFloat(Index)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020413);
        }
        // Index値判定
        if (0 == num) {
            // EXECUTE未実行、またはIN指定の場合
            String msg = JdbMakeMsg.getMsg(
                "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
                new Object[] {
                new Integer(parameterIndex),
                "IN"},
                "[PrdbCallableStatement.getFloat(Index)]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020509);
        }
        else {
            try {
                // The float conversion belongs to m_OutResultSet; a known type error comes back as
                // KFPJ20502 with parameterIndex.
                ret = m_OutResultSet.getFloat(num);
            }
            catch (SQLException e) {
                throw remakeException(e, parameterIndex, "[PrdbCallableStatement.getFloat(Index)]");
            }
            catch (NullPointerException e) {
                // OUT/INOUT以外が指定された場合
            }
        }
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(11,
                               "[PrdbCallableStatement.getFloat(Index)]",
                               "Return=" + ret);
        return ret;
    }
    /**
     * このCallableStatementオブジェクトのOUT及びINOUTパラメタで指定された指定の名前に対
     * し、指定のスクロール可能結果セットを与えられた<code>float</code>値として取得します。
     * @param parameterName OUT/INOUTパラメタの名前を定義した<code>String</code>オ
     * ブジェクト
     * @return パラメタ値。<code>NULL</code>の場合、結果は0
     * @exception SQLException(HiRDBException) 引数に不正値またはnullが渡された場合
     * @exception SQLException(HiRDBException)
     * SQLデータ型コードが指定のメソッドに対応する型でない場合
     * @exception SQLException(HiRDBException)
     * このCallableStatementオブジェクトのOUTまたはINOUTパラメタでない場合
     * @exception SQLException(HiRDBException) 呼び出しオブジェクトがクローズされている場合
     */
    @Override
    public synchronized float getFloat(String parameterName)
        throws SQLException {
        // Name form of getFloat, following the same lookup, IN check and read steps as the other
        // by-name getters.
        float ret = 0;
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbCallableStatement.getFloat(Name)]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(10,
                               "[PrdbCallableStatement.getFloat(Name)]",
                               "parameterName=" + parameterName);
        // クローズ済み判定
        try {
            if (m_Con.m_IsClosed)
                throw generateClosedSQLException("[PrdbCallableStatement.getFloat(Name)]");
        }
        catch (NullPointerException e) {
            throw generateClosedSQLException("[PrdbCallableStatement.getFloat(Name)]");
        }
        int intIdx = 0;
        int num = 0;
        try {
            // パラメタ名に対応するIndex値を取得
            intIdx = ( (Integer) m_ParamName.get(parameterName.toUpperCase())).
                intValue();
            // A null name fails at toUpperCase and an unknown name at intValue. Both are handled
            // by the catch below.
            num = m_OutParamList[intIdx - 1];
        }
        catch (NullPointerException e) {
            // 指定されたパラメタ名が無効な場合
            String msg = "KFPJ20507-E Invalid parameter name, name=" + parameterName +
                "[PrdbCallableStatement.getFloat(Name)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020507);
        }
        // Index値判定
        if (0 == num) {
            // EXECUTE未実行、またはIN指定の場合
            String msg = JdbMakeMsg.getMsg(
                "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
                new Object[] {
                new Integer(intIdx),
                "IN"},
                "[PrdbCallableStatement.getFloat(Name)]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020509);
        }
        else {
            try {
                // Reads column num; a null m_OutResultSet leaves ret at 0.
                ret = m_OutResultSet.getFloat(num);
            }
            catch (SQLException e) {
                throw remakeException(e, intIdx, "[PrdbCallableStatement.getFloat(Name)]");
            }
            catch (NullPointerException e) {
                // OUT/INOUT以外が指定された場合
            }
        }
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(11,
                               "[PrdbCallableStatement.getFloat(Name)]",
                               "Return=" + ret);
        return ret;
    }
    /**
     * このCallableStatementオブジェクトの結果をJava言語の<code>int</code>値と
     * して取得します。
     * @param parameterIndex <code>CallableStatement</code>オブジェクトの最初のパラメ
     * タは1、2番目は2、という連番で示されたパラメタのインデックス
     * @return パラメタ値。<code>NULL</code>の場合は0
     * @exception SQLException(HiRDBException) 引数に不正値が渡された場合
     * @exception SQLException(HiRDBException)
     * SQLデータ型コードが指定のメソッドに対応する型でない場合
     * @exception SQLException(HiRDBException)
     * このCallableStatementオブジェクトのOUTまたはINOUTパラメタでない場合
     * @exception SQLException(HiRDBException) 呼び出しオブジェクトがクローズされている場合
     */
    @Override
    public synchronized int getInt(int parameterIndex)
        throws SQLException {
        // Int read of an OUT value, returning 0 when there is nothing to read.
        int ret = 0;
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbCallableStatement.getInt(Index)]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(10,
                               "[PrdbCallableStatement.getInt(Index)]",
                               "parameterIndex=" + parameterIndex);
        // クローズ済み判定
        try {
            if (m_Con.m_IsClosed)
                throw generateClosedSQLException("[PrdbCallableStatement.getInt(Index)]");
        }
        catch (NullPointerException e) {
            throw generateClosedSQLException("[PrdbCallableStatement.getInt(Index)]");
        }
        // Index値判定
        int num = 0;
        try {
            // Example: with m_OutParamList [0,1,2] and parameterIndex 3, num becomes 2, so column
            // 2 of m_OutResultSet is read.
            num = m_OutParamList[parameterIndex - 1];
        }
        catch (ArrayIndexOutOfBoundsException e) {
            // 指定された位置が範囲外の場合
            String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
                "[PrdbCallableStatement.getInt(Index)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020413);
        }
        catch (NullPointerException e) {
            // index値が無効な場合
            String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
                "[PrdbCallableStatement.getInt(Index)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020413);
        }
        if (0 == num) {
            // EXECUTE未実行、またはIN指定の場合
            String msg = JdbMakeMsg.getMsg(
                "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
                new Object[] {
                new Integer(parameterIndex),
                "IN"},
                "[PrdbCallableStatement.getInt(Index)]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020509);
        }
        else {
            try {
                // A type error is rewritten by remakeException. If m_OutResultSet is null, the
                // NullPointerException is dropped and 0 is returned.
                ret = m_OutResultSet.getInt(num);
            }
            catch (SQLException e) {
                throw remakeException(e, parameterIndex, "[PrdbCallableStatement.getInt(Index)]");
            }
            catch (NullPointerException e) {
                // OUT/INOUT以外が指定された場合
            }
        }
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(11,
                               "[PrdbCallableStatement.getInt(Index)]",
                               "Return=" + ret);
        return ret;
    }
    /**
     * このCallableStatementオブジェクトのOUT及びINOUTパラメタで指定された指定の名前に対
     * し、指定のスクロール可能結果セットを与えられた<code>int</code>値として取得します。
     * @param parameterName OUT/INOUTパラメタの名前を定義した<code>String</code>オ
     * ブジェクト
     * @return パラメタ値。<code>NULL</code>の場合、結果は0
     * @exception SQLException(HiRDBException) 引数に不正値またはnullが渡された場合
     * @exception SQLException(HiRDBException)
     * SQLデータ型コードが指定のメソッドに対応する型でない場合
     * @exception SQLException(HiRDBException)
     * このCallableStatementオブジェクトのOUTまたはINOUTパラメタでない場合
     * @exception SQLException(HiRDBException) 呼び出しオブジェクトがクローズされている場合
     */
    @Override
    public synchronized int getInt(String parameterName)
        throws SQLException {
        // Name form of getInt. Because the lookup is case-insensitive, 'total' and 'TOTAL' reach
        // the same parameter.
        int ret = 0;
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbCallableStatement.getInt(Name)]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(10,
                               "[PrdbCallableStatement.getInt(Name)]",
                               "parameterName=" + parameterName);
        // クローズ済み判定
        try {
            if (m_Con.m_IsClosed)
                throw generateClosedSQLException("[PrdbCallableStatement.getInt(Name)]");
        }
        catch (NullPointerException e) {
            throw generateClosedSQLException("[PrdbCallableStatement.getInt(Name)]");
        }
        int intIdx = 0;
        int num = 0;
        try {
            // パラメタ名に対応するIndex値を取得
            intIdx = ( (Integer) m_ParamName.get(parameterName.toUpperCase())).
                intValue();
            // A name that exists but maps to an IN-only position gives num 0, so the error is
            // KFPJ20509 rather than KFPJ20507.
            num = m_OutParamList[intIdx - 1];
        }
        catch (NullPointerException e) {
            // 指定されたパラメタ名が無効な場合
            String msg = "KFPJ20507-E Invalid parameter name, name=" + parameterName +
                "[PrdbCallableStatement.getInt(Name)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020507);
        }
        // Index値判定
        if (0 == num) {
            // EXECUTE未実行、またはIN指定の場合
            String msg = JdbMakeMsg.getMsg(
                "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
                new Object[] {
                new Integer(intIdx),
                "IN"},
                "[PrdbCallableStatement.getInt(Name)]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020509);
        }
        else {
            try {
                // Reads column num. remakeException receives the statement position intIdx.
                ret = m_OutResultSet.getInt(num);
            }
            catch (SQLException e) {
                throw remakeException(e, intIdx, "[PrdbCallableStatement.getInt(Name)]");
            }
            catch (NullPointerException e) {
                // OUT/INOUT以外が指定された場合
            }
        }
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(11,
                               "[PrdbCallableStatement.getInt(Name)]",
                               "Return=" + ret);
        return ret;
    }
    /**
     * このCallableStatementオブジェクトの結果をJava言語の<code>long</code>値
     * として取得します。
     * @param parameterIndex <code>CallableStatement</code>オブジェクトの最初のパラメ
     * タは1、2番目は2、という連番で示されたパラメタのインデックス
     * @exception SQLException(HiRDBException) 引数に不正値が渡された場合
     * @exception SQLException(HiRDBException)
     * SQLデータ型コードが指定のメソッドに対応する型でない場合
     * @exception SQLException(HiRDBException)
     * このCallableStatementオブジェクトのOUTまたはINOUTパラメタでない場合
     * @exception SQLException(HiRDBException) 呼び出しオブジェクトがクローズされている場合
     */
    @Override
    public synchronized long getLong(int parameterIndex)
        throws SQLException {
        // Long read. Unlike getInt it makes the locator query and wraps the body in a
        // RuntimeException handler that prints and rethrows.
        try {
            long ret = 0;
            if (JdbRas.m_MethodTrace)
                JdbRas.methodTrace("[PrdbCallableStatement.getLong(Index)]");
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.
                    JDBCTraceStack(10,
                                   "[PrdbCallableStatement.getLong(Index)]",
                                   "parameterIndex=" + parameterIndex);
            // クローズ済み判定
            try {
                if (m_Con.m_IsClosed)
                    throw generateClosedSQLException("[PrdbCallableStatement.getLong(Index)]");
            }
            catch (NullPointerException e) {
                throw generateClosedSQLException("[PrdbCallableStatement.getLong(Index)]");
            }
            // Index値判定
            int num = 0;
            try {
                // Position to OUT rank. A null m_OutParamList and an out-of-range index both
                // produce KFPJ20413.
                num = m_OutParamList[parameterIndex - 1];
            }
            catch (ArrayIndexOutOfBoundsException e) {
                // 指定された位置が範囲外の場合
                String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
                    "[PrdbCallableStatement.getLong(Index)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg,
                    "R2400",
                    -1020413);
            }
            catch (NullPointerException e) {
                // index値が無効な場合
                String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
                    "[PrdbCallableStatement.getLong(Index)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg,
                    "R2400",
                    -1020413);
            }
            if (0 == num) {
                // EXECUTE未実行、またはIN指定の場合
                String msg = JdbMakeMsg.getMsg(
                    "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
                    new Object[] {
                    new Integer(parameterIndex),
                    "IN"},
                    "[PrdbCallableStatement.getLong(Index)]");
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg,
                    "R2400",
                    -1020509);
            }
            else {
                try {
                    m_InnerCall3 = true;
                    boolean isUseLocator = false;
                    // ロケータ使用時のみメソッドトレースを出力する
                    if (m_TraceOut && m_TraceLevel != 1) {
                        // Asked only when tracing is on at a level other than 1. If m_OutResultSet
                        // is null, the NullPointerException raised here is dropped by the catch
                        // below.
                        isUseLocator = m_OutResultSet.isUseLocator(num);
                    }
                    if (isUseLocator) {
                        JdbMethodTrace.stackData(0,
                            m_ServerId, m_ObjectID, (byte) 1, "getLong(Index)", new String[]{"parameterIndex=" + parameterIndex});
                    }
                    // Reads the long from column num. The end trace record follows only if the
                    // start record was written.
                    ret = m_OutResultSet.getLong(num);
                    if (isUseLocator) {
                        JdbMethodTrace.stackData(0,
                            m_ServerId, m_ObjectID, (byte) 2, "getLong(Index)", new String[]{"Return=" + ret});
                    }
                } catch (SQLException e) {
                    throw remakeException(e, parameterIndex, "[PrdbCallableStatement.getLong(Index)]");
                } catch (NullPointerException e) {
                    // OUT/INOUT以外が指定された場合
                } finally {
                    m_InnerCall3 = false;
                }
            }
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.
                    JDBCTraceStack(11,
                        "[PrdbCallableStatement.getLong(Index)]",
                        "Return=" + ret);
            return ret;
        } catch (RuntimeException e) {
            JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
            throw e;
        }
     }

    /**
     * Name form of getLong, with the same locator trace and runtime-exception printing as the
     * index form.
     */
    @Override
    public synchronized long getLong(String pName) throws SQLException {
        long rtnLong = 0L;
        try {
            if (JdbRas.m_MethodTrace) {
                JdbRas.methodTrace("[PrdbCallableStatement.getLong(Name)]");
            }
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getLong(Name)]", "parameterName=" + pName);
            }
            try {
                if (m_Con.m_IsClosed) {
                    throw generateClosedSQLException("[PrdbCallableStatement.getLong(Name)]");
                }
            }
            catch (NullPointerException e) {
                throw generateClosedSQLException("[PrdbCallableStatement.getLong(Name)]");
            }
            int paramIndex = 0;
            int index = 0;
            try {
                // The Integer from the table is unboxed automatically. For an unknown name the
                // unboxing raises NullPointerException, which the catch turns into KFPJ20507.
                paramIndex = (Integer)m_ParamName.get(pName.toUpperCase());
                index = m_OutParamList[paramIndex - 1];
            }
            catch (NullPointerException npe) {
                String msg = "KFPJ20507-E Invalid parameter name, name=" + pName + "[PrdbCallableStatement.getLong(Name)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020507);
            }
            if (0 == index) {
                String msg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", new Object[]{new Integer(paramIndex), "IN"}, "[PrdbCallableStatement.getLong(Name)]");
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020509);
            }
            try {
                m_InnerCall3 = true;
                boolean checkLocator = false;
                // The locator query and the start record depend on tracing being on and the level
                // not being 1. checkLocator stays false otherwise.
                if (m_TraceOut && m_TraceLevel != 1) {
                    checkLocator = m_OutResultSet.isUseLocator(index);
                    if (checkLocator) {
                        JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, "getLong(Name)", new String[]{"parameterName=" + pName});
                    }
                }
                // Reads column index. rtnLong stays 0 if m_OutResultSet is null.
                rtnLong = m_OutResultSet.getLong(index);
                if (checkLocator) {
                    JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "getLong(Name)", new String[]{"Return=" + rtnLong});
                }
            }
            catch (SQLException te) {
                throw this.remakeException(te, paramIndex, "[PrdbCallableStatement.getLong(Name)]");
            }
            catch (NullPointerException le) {
                // no output result set: the default value is returned
            }
            finally {
                m_InnerCall3 = false;
            }
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.getLong(Name)]", "Return=" + rtnLong);
            }
            return rtnLong;
        }
        catch (RuntimeException e) {
            JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
            throw e;
        }
    }

    /**
     * Object read. The Java type of the returned object is chosen by m_OutResultSet from the
     * column, and no type map is applied; the Map forms are unsupported.
     */
    @Override
    public synchronized Object getObject(int i) throws SQLException {
        Object rtnObject = null;
        try {
            if (JdbRas.m_MethodTrace) {
                JdbRas.methodTrace("[PrdbCallableStatement.getObject(1)(Index)]");
            }
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getObject(1)(Index)]", "parameterIndex=" + i);
            }
            try {
                if (m_Con.m_IsClosed) {
                    throw generateClosedSQLException("[PrdbCallableStatement.getObject(1)(Index)]");
                }
            }
            catch (NullPointerException e) {
                throw generateClosedSQLException("[PrdbCallableStatement.getObject(1)(Index)]");
            }
            int index = 0;
            try {
                // i is the statement position and index its OUT rank. Both failure kinds here end
                // in KFPJ20413.
                index = m_OutParamList[i - 1];
            }
            catch (ArrayIndexOutOfBoundsException e) {
                String msg = "KFPJ20413-E Invalid parameter index,index=" + i + "[PrdbCallableStatement.getObject(1)(Index)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
            }
            catch (NullPointerException e) {
                String msg = "KFPJ20413-E Invalid parameter index,index=" + i + "[PrdbCallableStatement.getObject(1)(Index)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
            }
            if (0 == index) {
                String msg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", new Object[]{new Integer(i), "IN"}, "[PrdbCallableStatement.getObject(1)(Index)]");
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020509);
            }
            try {
                m_InnerCall3 = true;
                boolean checkLocator = false;
                if (m_TraceOut && m_TraceLevel != 1) {
                    checkLocator = m_OutResultSet.isUseLocator(index);
                    if (checkLocator) {
                        JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, "getObject(1)(Index)", new String[]{"parameterIndex=" + i});
                    }
                }
                // Reads column index as an Object. If m_OutResultSet is null, rtnObject stays
                // null, which the caller cannot tell apart from an SQL NULL.
                rtnObject = m_OutResultSet.getObject(index);
                if (checkLocator) {
                    JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "getObject(1)(Index)", new String[]{"Return=" + rtnObject});
                }
            }
            catch (SQLException te) {
                throw this.remakeException(te, i, "[PrdbCallableStatement.getObject(1)(Index)]");
            }
            catch (NullPointerException le) {
                // no output result set: the default value is returned
            }
            finally {
                m_InnerCall3 = false;
            }
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.getObject(1)(Index)]", "Return=" + rtnObject);
            }
            return rtnObject;
        }
        catch (RuntimeException e) {
            JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
            throw e;
        }
    }

    /**
     * Unsupported because a type map is not handled. The map is only written into the trace text,
     * and no closed check runs first.
     */
    @Override
    public synchronized Object getObject(int i, Map<String, Class<?>> map) throws SQLException {
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[PrdbCallableStatement.getObject(2)(Index)]");
        }
        if (m_PublicTrace.m_JDBCTrace) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getObject(2)(Index)]", "i=" + i, "map=" + map);
        }
        // The message names the JDBC method getObject(int, Map), and -1020009 is passed with it.
        String msg = "KFPJ20009-E Not support method,method=CallableStatement.getObject(int, Map)[PrdbCallableStatement.getObject(2)(Index)]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020009);
    }

    /**
     * Name form of getObject, with the same locator trace and RuntimeException handling as the
     * index form.
     */
    @Override
    public synchronized Object getObject(String pName) throws SQLException {
        Object rtnObject = null;
        try {
            if (JdbRas.m_MethodTrace) {
                JdbRas.methodTrace("[PrdbCallableStatement.getObject(1)(Name)]");
            }
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getObject(1)(Name)]", "parameterName=" + pName);
            }
            try {
                if (m_Con.m_IsClosed) {
                    throw generateClosedSQLException("[PrdbCallableStatement.getObject(1)(Name)]");
                }
            }
            catch (NullPointerException e) {
                throw generateClosedSQLException("[PrdbCallableStatement.getObject(1)(Name)]");
            }
            int paramIndex = 0;
            int index = 0;
            try {
                // The cast result is unboxed into paramIndex, so an unknown name fails here with
                // NullPointerException and becomes KFPJ20507.
                paramIndex = (Integer)m_ParamName.get(pName.toUpperCase());
                index = m_OutParamList[paramIndex - 1];
            }
            catch (NullPointerException npe) {
                String msg = "KFPJ20507-E Invalid parameter name, name=" + pName + "[PrdbCallableStatement.getObject(1)(Name)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020507);
            }
            if (0 == index) {
                String msg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", new Object[]{new Integer(paramIndex), "IN"}, "[PrdbCallableStatement.getObject(1)(Name)]");
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020509);
            }
            try {
                m_InnerCall3 = true;
                boolean checkLocator = false;
                if (m_TraceOut && m_TraceLevel != 1) {
                    checkLocator = m_OutResultSet.isUseLocator(index);
                    if (checkLocator) {
                        JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, "getObject(1)(Name)", new String[]{"parameterName=" + pName});
                    }
                }
                // Reads column index. remakeException below reports paramIndex.
                rtnObject = m_OutResultSet.getObject(index);
                if (checkLocator) {
                    JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "getObject(1)(Name)", new String[]{"Return=" + rtnObject});
                }
            }
            catch (SQLException te) {
                throw this.remakeException(te, paramIndex, "[PrdbCallableStatement.getObject(1)(Name)]");
            }
            catch (NullPointerException le) {
                // no output result set: the default value is returned
            }
            finally {
                m_InnerCall3 = false;
            }
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.getObject(1)(Name)]", "Return=" + rtnObject);
            }
            return rtnObject;
        }
        catch (RuntimeException e) {
            JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
            throw e;
        }
    }

    /**
     * Unsupported, like the index form with a Map. The name is not resolved, so an unknown name
     * does not give KFPJ20507.
     */
    @Override
    public synchronized Object getObject(String pName, Map<String, Class<?>> map) throws SQLException {
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[PrdbCallableStatement.getObject(2)(Name)]");
        }
        if (m_PublicTrace.m_JDBCTrace) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getObject(2)(Name)]", "parameterName=" + pName, "map=" + map);
        }
        String msg = "KFPJ20009-E Not support method,method=CallableStatement.getObject(String, Map)[PrdbCallableStatement.getObject(2)(Name)]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020009);
    }

    /**
     * The not-supported error is thrown whatever the state of the connection, because there is no
     * closed check.
     */
    @Override
    public synchronized Ref getRef(int i) throws SQLException {
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[PrdbCallableStatement.getRef(Index)]");
        }
        if (m_PublicTrace.m_JDBCTrace) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getRef(Index)]", "i=" + i);
        }
        String msg = "KFPJ20009-E Not support method,method=CallableStatement.getRef(int)[PrdbCallableStatement.getRef(Index)]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020009);
    }

    /**
     * Same outcome as getRef(int). Only the trace text includes the name.
     */
    @Override
    public synchronized Ref getRef(String pName) throws SQLException {
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[PrdbCallableStatement.getRef(Name)]");
        }
        if (m_PublicTrace.m_JDBCTrace) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getRef(Name)]", "parameterName=" + pName);
        }
        String msg = "KFPJ20009-E Not support method,method=CallableStatement.getRef(String)[PrdbCallableStatement.getRef(Name)]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020009);
    }

    /**
     * Short read with no locator query and no runtime-exception handler; 0 is returned when
     * m_OutResultSet is null.
     */
    @Override
    public synchronized short getShort(int i) throws SQLException {
        short rtnShort = 0;
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[PrdbCallableStatement.getShort(Index)]");
        }
        if (m_PublicTrace.m_JDBCTrace) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getShort(Index)]", "parameterIndex=" + i);
        }
        try {
            if (m_Con.m_IsClosed) {
                throw generateClosedSQLException("[PrdbCallableStatement.getShort(Index)]");
            }
        }
        catch (NullPointerException e) {
            throw generateClosedSQLException("[PrdbCallableStatement.getShort(Index)]");
        }
        int index = 0;
        try {
            // Example: getShort(0) tries index -1, raises ArrayIndexOutOfBoundsException and
            // becomes KFPJ20413.
            index = m_OutParamList[i - 1];
        }
        catch (ArrayIndexOutOfBoundsException e) {
            String msg = "KFPJ20413-E Invalid parameter index,index=" + i + "[PrdbCallableStatement.getShort(Index)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
        }
        catch (NullPointerException e) {
            String msg = "KFPJ20413-E Invalid parameter index,index=" + i + "[PrdbCallableStatement.getShort(Index)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
        }
        if (0 == index) {
            String msg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", new Object[]{new Integer(i), "IN"}, "[PrdbCallableStatement.getShort(Index)]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020509);
        }
        try {
            // Reads column index. Errors are rewritten by remakeException with the caller's
            // position i.
            rtnShort = m_OutResultSet.getShort(index);
        }
        catch (SQLException te) {
            throw this.remakeException(te, i, "[PrdbCallableStatement.getShort(Index)]");
        }
        catch (NullPointerException le) {
            // no output result set: the default value is returned
        }
        if (m_PublicTrace.m_JDBCTrace) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.getShort(Index)]", "Return=" + rtnShort);
        }
        return rtnShort;
    }

    /**
     * Name form of getShort, following the usual resolve, IN check and read sequence.
     */
    @Override
    public synchronized short getShort(String pName) throws SQLException {
        short rtnShort = 0;
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[PrdbCallableStatement.getShort(Name)]");
        }
        if (m_PublicTrace.m_JDBCTrace) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getShort(Name)]", "parameterName=" + pName);
        }
        try {
            if (m_Con.m_IsClosed) {
                throw generateClosedSQLException("[PrdbCallableStatement.getShort(Name)]");
            }
        }
        catch (NullPointerException e) {
            throw generateClosedSQLException("[PrdbCallableStatement.getShort(Name)]");
        }
        int paramIndex = 0;
        int index = 0;
        try {
            // The Integer is unboxed on assignment, so a missing name raises NullPointerException
            // here.
            paramIndex = (Integer)m_ParamName.get(pName.toUpperCase());
            index = m_OutParamList[paramIndex - 1];
        }
        catch (NullPointerException npe) {
            String msg = "KFPJ20507-E Invalid parameter name, name=" + pName + "[PrdbCallableStatement.getShort(Name)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020507);
        }
        if (0 == index) {
            String msg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", new Object[]{new Integer(paramIndex), "IN"}, "[PrdbCallableStatement.getShort(Name)]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020509);
        }
        try {
            // Reads column index and returns 0 when the CALL has not run.
            rtnShort = m_OutResultSet.getShort(index);
        }
        catch (SQLException te) {
            throw this.remakeException(te, paramIndex, "[PrdbCallableStatement.getShort(Name)]");
        }
        catch (NullPointerException le) {
            // no output result set: the default value is returned
        }
        if (m_PublicTrace.m_JDBCTrace) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.getShort(Name)]", "Return=" + rtnShort);
        }
        return rtnShort;
    }

    /**
     * String read with the locator trace and RuntimeException printing. null is returned when
     * there is no OUT result set.
     */
    @Override
    public synchronized String getString(int i) throws SQLException {
        String rtnString = null;
        try {
            if (JdbRas.m_MethodTrace) {
                JdbRas.methodTrace("[PrdbCallableStatement.getString(Index)]");
            }
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getString(Index)]", "parameterIndex=" + i);
            }
            try {
                if (m_Con.m_IsClosed) {
                    throw generateClosedSQLException("[PrdbCallableStatement.getString(Index)]");
                }
            }
            catch (NullPointerException e) {
                throw generateClosedSQLException("[PrdbCallableStatement.getString(Index)]");
            }
            int index = 0;
            try {
                // Statement position to OUT rank. A zero rank is rejected below before any
                // result-set call.
                index = m_OutParamList[i - 1];
            }
            catch (ArrayIndexOutOfBoundsException e) {
                String msg = "KFPJ20413-E Invalid parameter index,index=" + i + "[PrdbCallableStatement.getString(Index)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
            }
            catch (NullPointerException e) {
                String msg = "KFPJ20413-E Invalid parameter index,index=" + i + "[PrdbCallableStatement.getString(Index)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
            }
            if (0 == index) {
                String msg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", new Object[]{new Integer(i), "IN"}, "[PrdbCallableStatement.getString(Index)]");
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020509);
            }
            try {
                m_InnerCall3 = true;
                boolean checkLocator = false;
                if (m_TraceOut && m_TraceLevel != 1) {
                    checkLocator = m_OutResultSet.isUseLocator(index);
                    if (checkLocator) {
                        JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, "getString(Index)", new String[]{"parameterIndex=" + i});
                    }
                }
                // Reads the string from column index. The end trace record follows only when the
                // column uses a locator and tracing asked for it.
                rtnString = m_OutResultSet.getString(index);
                if (checkLocator) {
                    JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "getString(Index)", new String[]{"Return=" + rtnString});
                }
            }
            catch (SQLException te) {
                throw this.remakeException(te, i, "[PrdbCallableStatement.getString(Index)]");
            }
            catch (NullPointerException le) {
                // no output result set: the default value is returned
            }
            finally {
                m_InnerCall3 = false;
            }
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.getString(Index)]", "Return=" + rtnString);
            }
            return rtnString;
        }
        catch (RuntimeException e) {
            JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
            throw e;
        }
    }

	/**
	 * Name form of getString. Any runtime exception from the body is printed with the connection
	 * and rethrown.
	 */
	@Override
	public synchronized String getString(String parameterName)
			throws SQLException {
		try {
			if (JdbRas.m_MethodTrace) {
				JdbRas.methodTrace("[PrdbCallableStatement.getString(Name)]");
			}
			if (m_PublicTrace.m_JDBCTrace) {
				m_PublicTrace.JDBCTraceStack(10,
						"[PrdbCallableStatement.getString(Name)]",
						("parameterName=" + parameterName));

			}
			String retValue = null;
			try {
				if (m_Con.m_IsClosed) {
					throw generateClosedSQLException("[PrdbCallableStatement.getString(Name)]");
				}
			} catch(NullPointerException ne) {
				throw generateClosedSQLException("[PrdbCallableStatement.getString(Name)]");
			}
			int parameterIndex;
			int listIndex;
			try {
				// A null parameterName fails at toUpperCase, before the table lookup, and is
				// reported as KFPJ20507 like an unknown name.
				parameterIndex = ((Integer) m_ParamName.get(parameterName
						.toUpperCase())).intValue();
				listIndex = m_OutParamList[parameterIndex - 1];
			} catch(NullPointerException ne) {
				// Invalid parameter name, name=%s[%s]
				String errorMessage =
						"KFPJ20507-E Invalid parameter name, name="
								+ parameterName
								+ "[PrdbCallableStatement.getString(Name)]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException
						(errorMessage, "R2400", -1020507);
			}
			// 0 marks an IN parameter, which has no OUT value
			if (0 == listIndex) {
				String errorMessage = JdbMakeMsg.getMsg
						("KFPJ20509-E Unable to use this method for parameter, index=" +
						 "{0}, parameter={1}", new Object[]{new Integer(parameterIndex), "IN"},
						 "[PrdbCallableStatement.getString(Name)]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException
				(errorMessage, "R2400", -1020509);
			}
			try {
				m_InnerCall3 = true;
				
				boolean isLocator = false;
				if(m_TraceOut && m_TraceLevel != 1) {
					// Queried only when tracing is on at a level other than 1. A null
					// m_OutResultSet makes this throw NullPointerException, which the empty catch
					// below drops.
					isLocator = m_OutResultSet.isUseLocator(listIndex);
					if(isLocator) {
						JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
						(byte) 1, "getString(Name)", 
						new String[]{"parameterName="+parameterName});
					}
				}

				// Reads column listIndex; retValue stays null if nothing can be read.
				retValue = m_OutResultSet.getString(listIndex);
				if(isLocator) {
					JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
					(byte) 2, "getString(Name)", 
					new String[]{"Return="+retValue});
				}
			} catch (SQLException se) {
				throw remakeException(se, parameterIndex, "[PrdbCallableStatement.getString(Name)]");
			} catch (NullPointerException ne) {
			} finally {
				m_InnerCall3 = false;
			}
			if (m_PublicTrace.m_JDBCTrace) {
				m_PublicTrace.JDBCTraceStack(11,
						("[PrdbCallableStatement.getString(Name)]"),
						("Return=" + retValue));
			}
			return retValue;
		} catch (RuntimeException re) {
			JdbMethodTrace.printRuntimeExceptionInfo(re, m_Con);
			throw re;
		}
	}


	/**
	 * Time read through the default conversion of m_OutResultSet, with no locator trace.
	 */
	@Override
	public synchronized java.sql.Time getTime(int parameterIndex)
			throws SQLException {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbCallableStatement.getTime(1)(Index)]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10,
					"[PrdbCallableStatement.getTime(1)(Index)]",
					("parameterIndex=" + parameterIndex));
		}
		java.sql.Time retValue = null;
		try {
			if (m_Con.m_IsClosed) {
				throw generateClosedSQLException("[PrdbCallableStatement.getTime(1)(Index)]");
			}
		} catch(NullPointerException ne) {
			throw generateClosedSQLException("[PrdbCallableStatement.getTime(1)(Index)]");
		}
		int listIndex;
		try {
			// Example: with m_OutParamList [0,0,1], getTime(3) reads column 1 and getTime(1) fails
			// with KFPJ20509.
			listIndex = m_OutParamList[parameterIndex - 1];
		} catch (ArrayIndexOutOfBoundsException aoe) {
			// Invalid parameter index,index=%d[%s]
			String errorMessage =
					"KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
					"[PrdbCallableStatement.getTime(1)(Index)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
						(errorMessage, "R2400", -1020413);
		} catch (NullPointerException ne) {
			// Invalid parameter index,index=%d[%s]
			String errorMessage =
					"KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
					"[PrdbCallableStatement.getTime(1)(Index)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
						(errorMessage, "R2400", -1020413);
		}
		// 0 marks an IN parameter, which has no OUT value
		if (0 == listIndex) {
			String errorMessage = JdbMakeMsg.getMsg
					("KFPJ20509-E Unable to use this method for parameter, index=" +
					 "{0}, parameter={1}", new Object[]{new Integer(parameterIndex), "IN"},
					 "[PrdbCallableStatement.getTime(1)(Index)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
				(errorMessage, "R2400", -1020509);
		}
		try {
			// A time conversion error it recognises is rewritten by remakeException with
			// parameterIndex.
			retValue = m_OutResultSet.getTime(listIndex);
		} catch (SQLException se) {
			throw remakeException(se, parameterIndex, "[PrdbCallableStatement.getTime(1)(Index)]");
		} catch (NullPointerException ne) {
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(11,
					("[PrdbCallableStatement.getTime(1)(Index)]"),
					("Return=" + retValue));
		}
		return retValue;
	}

	/**
	 * Same as getTime(int), but cal is given to m_OutResultSet unchanged and a null cal is not
	 * checked here.
	 */
	@Override
	public synchronized java.sql.Time getTime(int parameterIndex, Calendar cal)
								throws SQLException {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbCallableStatement.getTime(2)(Index)]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10,
					"[PrdbCallableStatement.getTime(2)(Index)]",
					("parameterIndex=" + parameterIndex),
					("cal=" + cal));
		}
		java.sql.Time retValue = null;
		try {
			if (m_Con.m_IsClosed) {
				throw generateClosedSQLException("[PrdbCallableStatement.getTime(2)(Index)]");
			}
		} catch(NullPointerException ne) {
			throw generateClosedSQLException("[PrdbCallableStatement.getTime(2)(Index)]");
		}
		int listIndex;
		try {
			listIndex = m_OutParamList[parameterIndex - 1];
		} catch (ArrayIndexOutOfBoundsException aoe) {
			// Invalid parameter index,index=%d[%s]
			String errorMessage =
					"KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
					"[PrdbCallableStatement.getTime(2)(Index)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
					(errorMessage, "R2400", -1020413);
		} catch (NullPointerException ne) {
			// Invalid parameter index,index=%d[%s]
			String errorMessage =
					"KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
					"[PrdbCallableStatement.getTime(2)(Index)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
					(errorMessage, "R2400", -1020413);
		}
		// 0 marks an IN parameter, which has no OUT value
		if (0 == listIndex) {
			String errorMessage = JdbMakeMsg.getMsg
					("KFPJ20509-E Unable to use this method for parameter, index=" +
					 "{0}, parameter={1}", new Object[]{new Integer(parameterIndex), "IN"},
					 "[PrdbCallableStatement.getTime(2)(Index)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
					(errorMessage, "R2400", -1020509);
		}
		try {
			// Reads column listIndex with the caller's Calendar.
			retValue = m_OutResultSet.getTime(listIndex, cal);
		} catch (SQLException se) {
			throw remakeException(se, parameterIndex, "[PrdbCallableStatement.getTime(2)(Index)]");
		} catch (NullPointerException ne) {
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(11,
					("[PrdbCallableStatement.getTime(2)(Index)]"),
					("Return=" + retValue));
		}
		return retValue;
	}

	/**
	 * Name form of getTime. The name is upper-cased before lookup, while the trace shows the
	 * caller's spelling.
	 */
	@Override
	public synchronized java.sql.Time getTime(String parameterName)
			throws SQLException {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbCallableStatement.getTime(1)(Name)]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10,
					"[PrdbCallableStatement.getTime(1)(Name)]",
					("parameterName=" + parameterName));
		}
		java.sql.Time retValue = null;
		try {
			if (m_Con.m_IsClosed) {
				throw generateClosedSQLException("[PrdbCallableStatement.getTime(1)(Name)]");
			}
		} catch(NullPointerException ne) {
			throw generateClosedSQLException("[PrdbCallableStatement.getTime(1)(Name)]");
		}
		int parameterIndex;
		int listIndex;
		try {
			// parameterIndex becomes the statement position and listIndex its OUT rank.
			parameterIndex = ((Integer) m_ParamName.get(parameterName
					.toUpperCase())).intValue();
			listIndex = m_OutParamList[parameterIndex - 1];
		} catch(NullPointerException ne) {
			// Invalid parameter name, name=%s[%s]
			String errorMessage =
				"KFPJ20507-E Invalid parameter name, name="
				+ parameterName
				+ "[PrdbCallableStatement.getTime(1)(Name)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
			(errorMessage, "R2400", -1020507);
		}
		// 0 marks an IN parameter, which has no OUT value
		if (0 == listIndex) {
			String errorMessage = JdbMakeMsg.getMsg
					("KFPJ20509-E Unable to use this method for parameter, index=" +
					 "{0}, parameter={1}", new Object[]{new Integer(parameterIndex), "IN"},
					 "[PrdbCallableStatement.getTime(1)(Name)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
			(errorMessage, "R2400", -1020509);
		}
		try {
			// Reads column listIndex, and null is the result when m_OutResultSet is null.
			retValue = m_OutResultSet.getTime(listIndex);
		} catch (SQLException se) {
			throw remakeException(se, parameterIndex, "[PrdbCallableStatement.getTime(1)(Name)]");
		} catch (NullPointerException ne) {
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(11,
					("[PrdbCallableStatement.getTime(1)(Name)]"),
					("Return=" + retValue));
		}
		return retValue;
	}

	/**
	 * Name form of getTime with a Calendar, which is passed on unchanged.
	 */
	@Override
	public synchronized java.sql.Time getTime(String parameterName, Calendar cal)
								throws SQLException {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbCallableStatement.getTime(2)(Name)]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10,
					"[PrdbCallableStatement.getTime(2)(Name)]",
					("parameterName=" + parameterName),
					("cal=" + cal));
		}
		java.sql.Time retValue = null;
		try {
			if (m_Con.m_IsClosed) {
				throw generateClosedSQLException("[PrdbCallableStatement.getTime(2)(Name)]");
			}
		} catch(NullPointerException ne) {
			throw generateClosedSQLException("[PrdbCallableStatement.getTime(2)(Name)]");
		}
		int parameterIndex;
		int listIndex;
		try {
			parameterIndex = ((Integer) m_ParamName.get(parameterName
					.toUpperCase())).intValue();
			listIndex = m_OutParamList[parameterIndex - 1];
		} catch(NullPointerException ne) {
			// Invalid parameter name, name=%s[%s]
			String errorMessage =
				"KFPJ20507-E Invalid parameter name, name="
				+ parameterName
				+ "[PrdbCallableStatement.getTime(2)(Name)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
			(errorMessage, "R2400", -1020507);
		}
		// 0 marks an IN parameter, which has no OUT value
		if (0 == listIndex) {
			String errorMessage = JdbMakeMsg.getMsg
					("KFPJ20509-E Unable to use this method for parameter, index=" +
					 "{0}, parameter={1}", new Object[]{new Integer(parameterIndex), "IN"},
					 "[PrdbCallableStatement.getTime(2)(Name)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
			(errorMessage, "R2400", -1020509);
		}
		try {
			// Reads column listIndex using cal. A rewritten error names parameterIndex.
			retValue = m_OutResultSet.getTime(listIndex, cal);
		} catch (SQLException se) {
			throw remakeException(se, parameterIndex, "[PrdbCallableStatement.getTime(2)(Name)]");
		} catch (NullPointerException ne) {
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(11,
					("[PrdbCallableStatement.getTime(2)(Name)]"),
					("Return=" + retValue));
		}
		return retValue;
	}

	/**
	 * Timestamp read through the default conversion of m_OutResultSet.
	 */
	@Override
	public synchronized java.sql.Timestamp getTimestamp(int parameterIndex)
										throws SQLException {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbCallableStatement.getTimestamp(1)(Index)]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10,
					"[PrdbCallableStatement.getTimestamp(1)(Index)]",
					("parameterIndex=" + parameterIndex));
		}
		java.sql.Timestamp retValue = null;
		try {
			if (m_Con.m_IsClosed) {
				throw generateClosedSQLException("[PrdbCallableStatement.getTimestamp(1)(Index)]");
			}
		} catch(NullPointerException ne) {
			throw generateClosedSQLException("[PrdbCallableStatement.getTimestamp(1)(Index)]");
		}
		int listIndex;
		try {
			// Example: for a four-parameter CALL, getTimestamp(5) raises
			// ArrayIndexOutOfBoundsException here and becomes KFPJ20413.
			listIndex = m_OutParamList[parameterIndex - 1];
		} catch (ArrayIndexOutOfBoundsException aoe) {
			// Invalid parameter index,index=%d[%s]
			String errorMessage =
					"KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
					"[PrdbCallableStatement.getTimestamp(1)(Index)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
					(errorMessage, "R2400", -1020413);
		} catch (NullPointerException ne) {
			// Invalid parameter index,index=%d[%s]
			String errorMessage =
					"KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
					"[PrdbCallableStatement.getTimestamp(1)(Index)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
					(errorMessage, "R2400", -1020413);
		}
		// 0 marks an IN parameter, which has no OUT value
		if (0 == listIndex) {
			String errorMessage = JdbMakeMsg.getMsg
					("KFPJ20509-E Unable to use this method for parameter, index=" +
					 "{0}, parameter={1}", new Object[]{new Integer(parameterIndex), "IN"},
					 "[PrdbCallableStatement.getTimestamp(1)(Index)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
			(errorMessage, "R2400", -1020509);
		}
		try {
			// Reads column listIndex. Known conversion errors are rewritten, and a missing
			// m_OutResultSet gives null.
			retValue = m_OutResultSet.getTimestamp(listIndex);
		} catch (SQLException se) {
			throw remakeException(se, parameterIndex, "[PrdbCallableStatement.getTimestamp(1)(Index)]");
		} catch (NullPointerException ne) {
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(11,
					("[PrdbCallableStatement.getTimestamp(1)(Index)]"),
					("Return=" + retValue));
		}
		return retValue;
	}

	/**
	 * Same as getTimestamp(int) except that the caller's Calendar goes to m_OutResultSet.
	 */
	@Override
	public synchronized java.sql.Timestamp getTimestamp(int parameterIndex,
										Calendar cal) throws SQLException {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbCallableStatement.getTimestamp(2)(Index)]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10,
					"[PrdbCallableStatement.getTimestamp(2)(Index)]",
					("parameterIndex=" + parameterIndex),
					("cal=" + cal));
		}
		java.sql.Timestamp retValue = null;
		try {
			if (m_Con.m_IsClosed) {
				throw generateClosedSQLException("[PrdbCallableStatement.getTimestamp(2)(Index)]");
			}
		} catch(NullPointerException ne) {
			throw generateClosedSQLException("[PrdbCallableStatement.getTimestamp(2)(Index)]");
		}
		int listIndex;
		try {
			listIndex = m_OutParamList[parameterIndex - 1];
		} catch (ArrayIndexOutOfBoundsException aoe) {
			// Invalid parameter index,index=%d[%s]
			String errorMessage =
					"KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
					"[PrdbCallableStatement.getTimestamp(2)(Index)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
					(errorMessage, "R2400", -1020413);
		} catch (NullPointerException ne) {
			// Invalid parameter index,index=%d[%s]
			String errorMessage =
					"KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
					"[PrdbCallableStatement.getTimestamp(2)(Index)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
					(errorMessage, "R2400", -1020413);
		}
		// 0 marks an IN parameter, which has no OUT value
		if (0 == listIndex) {
			String errorMessage = JdbMakeMsg.getMsg
					("KFPJ20509-E Unable to use this method for parameter, index=" +
					 "{0}, parameter={1}", new Object[]{new Integer(parameterIndex), "IN"},
					 "[PrdbCallableStatement.getTimestamp(2)(Index)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
			(errorMessage, "R2400", -1020509);
		}
		try {
			// Reads column listIndex with cal; cal is not checked for null here.
			retValue = m_OutResultSet.getTimestamp(listIndex, cal);
		} catch (SQLException se) {
			throw remakeException(se, parameterIndex, "[PrdbCallableStatement.getTimestamp(2)(Index)]");
		} catch (NullPointerException ne) {
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(11,
					("[PrdbCallableStatement.getTimestamp(2)(Index)]"),
					("Return=" + retValue));
		}
		return retValue;
	}

	/**
	 * Name form of getTimestamp, using the case-insensitive name table.
	 */
	@Override
	public synchronized Timestamp getTimestamp(String parameterName)
		throws SQLException
	{
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbCallableStatement.getTimestamp(1)(Name)]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10,
					"[PrdbCallableStatement.getTimestamp(1)(Name)]",
					("parameterName=" + parameterName));
		}
		java.sql.Timestamp retValue = null;
		try {
			if(m_Con.m_IsClosed) {
				throw generateClosedSQLException("[PrdbCallableStatement.getTimestamp(1)(Name)]");
			}
		} catch(NullPointerException ne) {
			throw generateClosedSQLException("[PrdbCallableStatement.getTimestamp(1)(Name)]");
		}
		int parameterIndex;
		int listIndex;
		try {
			// A name found in the table gives a position no greater than paramMax, so only
			// NullPointerException is handled here.
			parameterIndex = ((Integer)m_ParamName
										.get(parameterName.toUpperCase()))
					  						.intValue();
			listIndex = m_OutParamList[parameterIndex-1];
		} catch(NullPointerException ne) {
			// Invalid parameter name, name=%s[%s]
			String errorMessage =
				"KFPJ20507-E Invalid parameter name, name="
				+ parameterName
				+ "[PrdbCallableStatement.getTimestamp(1)(Name)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
			(errorMessage, "R2400", -1020507);
		}
		// 0 marks an IN parameter, which has no OUT value
		if(0 == listIndex) {
			String errorMessage = JdbMakeMsg.getMsg
					("KFPJ20509-E Unable to use this method for parameter, index=" +
					 "{0}, parameter={1}", new Object[]{new Integer(parameterIndex), "IN"},
					 "[PrdbCallableStatement.getTimestamp(1)(Name)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
			(errorMessage, "R2400", -1020509);
		}

		try {
			// Reads column listIndex. An SQLException is rewritten with the statement position.
			retValue = m_OutResultSet.getTimestamp(listIndex);
		} catch(SQLException e) {
			throw remakeException(e , parameterIndex, "[PrdbCallableStatement.getTimestamp(1)(Name)]");
		} catch (NullPointerException ne) {
		}

    if(m_PublicTrace.m_JDBCTrace)
    {
        m_PublicTrace.JDBCTraceStack( 11,("[PrdbCallableStatement.getTimestamp(1)(Name)]"),
                                   ("Return="+retValue ));
    }
    return retValue;
}
	/**
	 * Name form of getTimestamp with a Calendar.
	 */
	@Override
	public synchronized Timestamp getTimestamp(String parameterName,
									Calendar cal) throws SQLException
	{
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbCallableStatement.getTimestamp(2)(Name)]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10,
					"[PrdbCallableStatement.getTimestamp(2)(Name)]",
					("parameterName=" + parameterName),
					("cal=" + cal));
		}
		java.sql.Timestamp retValue = null;
		try {
			if(m_Con.m_IsClosed)
			{
			throw generateClosedSQLException("[PrdbCallableStatement.getTimestamp(2)(Name)]");
			}
		} catch(NullPointerException ne) {
			throw generateClosedSQLException("[PrdbCallableStatement.getTimestamp(2)(Name)]");
		}
		int parameterIndex;
		int listIndex;
		try {
			parameterIndex = ((Integer)m_ParamName
	   									.get(parameterName.toUpperCase()))
			  							.intValue();
			listIndex = m_OutParamList[parameterIndex-1];
		} catch (NullPointerException ne) {
			// Invalid parameter name, name=%s[%s]
			String errorMessage =
				"KFPJ20507-E Invalid parameter name, name="
				+ parameterName
				+ "[PrdbCallableStatement.getTimestamp(2)(Name)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
			(errorMessage, "R2400", -1020507);
		}
		// 0 marks an IN parameter, which has no OUT value
		if(0 == listIndex) {
			String errorMessage = JdbMakeMsg.getMsg
					("KFPJ20509-E Unable to use this method for parameter, index=" +
					 "{0}, parameter={1}", new Object[]{new Integer(parameterIndex), "IN"},
					 "[PrdbCallableStatement.getTimestamp(2)(Name)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
			(errorMessage, "R2400", -1020509);
		}

		try {
			// Reads column listIndex using cal, and returns null when there is no OUT result set.
			retValue = m_OutResultSet.getTimestamp(listIndex,cal);
		} catch(SQLException e) {
			throw remakeException (e ,parameterIndex, "[PrdbCallableStatement.getTimestamp(2)(Name)]");
		} catch (NullPointerException ne) {
		}

    if(m_PublicTrace.m_JDBCTrace)
    {
        m_PublicTrace.JDBCTraceStack( 11,("[PrdbCallableStatement.getTimestamp(2)(Name)]"),
                                   ("Return="+retValue ));
    }
    return retValue;
}

  /**
   *
   * @return URL
   * @exception SQLException SQLException
   * @see CallableStatement#getURL(int)
   */
  @Override
  synchronized public java.net.URL getURL(int param1) throws SQLException {

    // Reported as unsupported without checking the connection, so a closed statement still gives
    // -1020009.
    if (JdbRas.m_MethodTrace == true)
      JdbRas.methodTrace("[PrdbCallableStatement.getURL(Index)]");

    if (m_PublicTrace.m_JDBCTrace == true)
      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbCallableStatement.getURL(Index)]",
                                   "parameterIndex=" + param1);

    String msg = "KFPJ20009-E Not support method,method=CallableStatement.getURL(int)" +
        "[PrdbCallableStatement.getURL(Index)]";

    m_PublicTrace.traceOutPut();

    throw JdbMakeException.generateSQLException(msg, "R2400",
        -1020009);
  }

  /**
   *
   * @return URL
   * @exception SQLException SQLException
   * @see CallableStatement#getURL(String)
   */
  @Override
  synchronized public java.net.URL getURL(String param1) throws SQLException {

    // Same outcome as getURL(int). The name is not resolved, so an unknown name is not reported as
    // such.
    if (JdbRas.m_MethodTrace == true) {
      JdbRas.methodTrace("[PrdbCallableStatement.getURL(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true)
      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbCallableStatement.getURL(Name)]",
                                   "parameterName=" + param1);

    String msg = "KFPJ20009-E Not support method,method=CallableStatement.getURL(String)" +
        "[PrdbCallableStatement.getURL(Name)]";

    m_PublicTrace.traceOutPut();

    throw JdbMakeException.generateSQLException(msg, "R2400",
        -1020009);
  }

  /**
   * Registers an OUT parameter of the specified SQL type.
   *
   * @exception SQLException SQLException
   * @see CallableStatement#registerOutParameter(int, int)
   */
  @Override
  synchronized public void registerOutParameter(int param1, int param2) throws
      SQLException {

    // Two-argument registration by position. The scale is fixed at 0, which the 0 to 38 check
    // always accepts, so only the position and the type can fail.
    if (JdbRas.m_MethodTrace == true)
        JdbRas.methodTrace("[PrdbCallableStatement.registerOutParameter(1)(Index)]");

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(
          10,
          "[PrdbCallableStatement.registerOutParameter(1)(Index)]",
          "parameterIndex=" + param1,
          "sqlType=" + param2);

    }

    // Is the connection closed?
    try {

      // The closed check here runs before the delegated call's own check, so a closed statement is
      // reported with the (1)(Index) tag.
      if (m_Con.m_IsClosed == true)
        throw generateClosedSQLException(
            "[PrdbCallableStatement.registerOutParameter(1)(Index)]");

    }
    catch (NullPointerException ne) {
      throw generateClosedSQLException("[PrdbCallableStatement.registerOutParameter(1)(Index)]");
    }

    // The three-argument form does the OUT check, the type mapping and the storing. It also writes
    // its own trace records, so this call produces two nested pairs.
    registerOutParameter(param1, param2, 0);

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbCallableStatement.registerOutParameter(1)(Index)]");

    }
  }

  /**
   * Registers an OUT parameter of the specified SQL type; the scale is kept
   * for NUMERIC and DECIMAL parameters.
   *
   * @exception SQLException SQLException
   * @see CallableStatement#registerOutParameter(int, int, int)
   */
  @Override
  synchronized public void registerOutParameter(int param1, int param2,
                                                int param3) throws
      SQLException {

    // Stores the server type code and scale for one OUT parameter. Calls must happen before
    // execute or executeQuery, because those pass m_OutType and m_OutScale to execCall;
    // clearParameters resets them to -1.
    if (JdbRas.m_MethodTrace == true) {
      JdbRas.methodTrace("[PrdbCallableStatement.registerOutParameter(2)(Index)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(
          10,
          "[PrdbCallableStatement.registerOutParameter(2)(Index)]",
          "parameterIndex=" + param1,
          "sqlType=" + param2,
          "scale=" + param3);

    }

    // Is the connection closed?
    try {

      if (m_Con.m_IsClosed == true)
        throw generateClosedSQLException(
            "[PrdbCallableStatement.registerOutParameter(2)(Index)]");

    }
    catch (NullPointerException ne) {
      throw generateClosedSQLException("[PrdbCallableStatement.registerOutParameter(2)(Index)]");
    }

    int index = 0;

    //**************************************
    // Get the OUT parameter position.
    //**************************************
    try {

      // param1 is a statement position. index becomes its OUT rank, and index - 1 is the slot
      // written in m_OutType and m_OutScale.
      index = m_OutParamList[param1 - 1];

    }
    catch (ArrayIndexOutOfBoundsException aie) {

      String msg = "KFPJ20413-E Invalid parameter index," +
          "index=" + param1 +
          "[PrdbCallableStatement.registerOutParameter(2)(Index)]";

      m_PublicTrace.traceOutPut();

      throw JdbMakeException.generateSQLException(msg, "R2400",
          -1020413);

    }
    catch (NullPointerException ne) {

      String msg = "KFPJ20413-E Invalid parameter index," +
          "index=" + param1 +
          "[PrdbCallableStatement.registerOutParameter(2)(Index)]";

      m_PublicTrace.traceOutPut();

      throw JdbMakeException.generateSQLException(msg, "R2400",
          -1020413);

    }

    // If parameterindex=0(IN parameters)
    if (0 == index) {

// A position with no OUT role is rejected here, before the scale or type is examined. For non-CALL
// text every position ends here, because m_OutParamList is all zeros.
Object[] replaceInfo = new Object[2];

replaceInfo[0] = new Integer(param1);

replaceInfo[1] = "IN";

String msg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", replaceInfo, "[PrdbCallableStatement.registerOutParameter(2)(Index)]");

      m_PublicTrace.traceOutPut();

      throw JdbMakeException.generateSQLException(msg, "R2400",
          -1020509);

    }

    // Check scale.
    if ( (0 > param3) || (38 < param3)) {

      // Reached when the scale is below 0 or above 38. The range applies to every SQL type, even
      // though only NUMERIC and DECIMAL keep the scale. It is checked before the type switch, so a
      // bad scale is reported even for an unsupported type.
      String msg = "KFPJ20508-E Invalid scale, " +
          "scale=" + param3 +
          "[PrdbCallableStatement.registerOutParameter(2)(Index)]";

      m_PublicTrace.traceOutPut();

      throw JdbMakeException.generateSQLException(msg, "R2400",
          -1020508);

    }

    //**************************************
    // Mapping AP SQL type and server SQL type
    //**************************************
    int type_no = 0;

    // Maps the java.sql.Types value to a server type code. Several JDBC types share one code.
    switch (param2) {

      // binary data
      case Types.LONGVARBINARY:
      case Types.VARBINARY:
      case Types.BINARY:
      case Types.BLOB:

        // BINARY, VARBINARY, LONGVARBINARY and BLOB all become -111, so they are registered
        // identically.
        type_no = -111;

        break;

        // character data
      case Types.LONGVARCHAR:
      case Types.VARCHAR:

        // VARCHAR and LONGVARCHAR share -63, while CHAR below gets its own code.
        type_no = -63;

        break;

      case Types.CHAR:

        type_no = -59;

        break;

        // BigDecimal
      case Types.NUMERIC:
      case Types.DECIMAL:

        // NUMERIC and DECIMAL share -27, and this is the one code for which the scale is kept
        // further down.
        type_no = -27;

        break;

      case Types.INTEGER:

        // INTEGER and SMALLINT have separate codes. BIGINT, TINYINT and BOOLEAN have no case and
        // fall to the default error.
        type_no = -15;

        break;

      case Types.SMALLINT:

        type_no = -11;

        break;

        // double
      case Types.FLOAT:
      case Types.DOUBLE:

        // FLOAT and DOUBLE share -31, whereas REAL below gets -29.
        type_no = -31;

        break;

        // float
      case Types.REAL:

        type_no = -29;

        break;

        //Date
      case Types.DATE:
        // The date, time and timestamp codes are positive and are stored as they are.
        type_no = 113;

        break;

        //Time
      case Types.TIME:
        type_no = 121;

        break;

        //Timestamp
      case Types.TIMESTAMP:
        type_no = 125;

        break;

      default:
        // Any other type, for example Types.BIGINT or Types.CLOB, is refused with KFPJ20410 naming
        // it through getSQLTypeName. m_OutType is not written, so an earlier registration of the
        // same parameter stays in place.
        String stype = getSQLTypeName(param2);
        String msg = "KFPJ20410-E Not support this SQL type," +
            "type=" + stype +
            "[PrdbCallableStatement.registerOutParameter(2)(Index)]";

        m_PublicTrace.traceOutPut();

        throw JdbMakeException.generateSQLException(msg, "R2400",
            -1020410);

    } //End of switch

    // Take the sign off.
    if (type_no < 0) {
      // Negative codes are stored with 256 added, so the stored short falls in 0 to 255: -111
      // becomes 145, -27 becomes 229 and -11 becomes 245.
      m_OutType[index - 1] = (short) ( (short) type_no + (short) 256);
    }
    else {
      m_OutType[index - 1] = (short) type_no;
    }

    // Set scale.
    if (-27 == type_no) { // If the type is Decimal save scale

      // Only the NUMERIC/DECIMAL code keeps param3. For other types any scale in range, for
      // example 5 given for an INTEGER, passes the check above and is then stored as 0.
      m_OutScale[index - 1] = param3;
    }
    else {
      m_OutScale[index - 1] = 0;
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbCallableStatement.registerOutParameter(2)(Index)]");

    }

  }

  /**
   * Not supported.
   *
   * @exception SQLException SQLException
   * @see CallableStatement#registerOutParameter(int, int, String)
   */
  @Override
  synchronized public void registerOutParameter(int param1, int param2,
                                                String param3) throws
      SQLException {

    if (JdbRas.m_MethodTrace == true) {
      JdbRas.methodTrace("[PrdbCallableStatement.registerOutParameter(3)(Index)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(
          10,
          "[PrdbCallableStatement.registerOutParameter(3)(Index)]",
          "paramIndex=" + param1,
          "sqlType=" + param2,
          "typeName=" + param3);

    }

    // Registration with a type name is not supported. The call is traced and refused without any
    // closed or position check.
    String msg = "KFPJ20009-E Not support method,method=CallableStatement.registerOutParameter(int, int, String)" +
        "[PrdbCallableStatement.registerOutParameter(3)(Index)]";

    m_PublicTrace.traceOutPut();

    throw JdbMakeException.generateSQLException(msg, "R2400",
        -1020009);
  }

  /**
   * Registers an OUT parameter of the specified SQL type.
   *
   * @exception SQLException SQLException
   * @see CallableStatement#registerOutParameter(String, int)
   */
  @Override
  synchronized public void registerOutParameter(String param1, int param2) throws
      SQLException {

    // Registration by name with scale 0. The name is resolved here, and everything else is done by
    // the three-argument index form.
    if (JdbRas.m_MethodTrace == true) {
      JdbRas.methodTrace("[PrdbCallableStatement.registerOutParameter(1)(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(
          10,
          "[PrdbCallableStatement.registerOutParameter(1)(Name)]",
          "parameterName=" + param1,
          "sqlType=" + param2);

    }

    // Is the connection closed?
    try {

      if (m_Con.m_IsClosed == true)
        throw generateClosedSQLException(
            "[PrdbCallableStatement.registerOutParameter(1)(Name)]");

    }
    catch (NullPointerException ne) {
      throw generateClosedSQLException("[PrdbCallableStatement.registerOutParameter(1)(Name)]");
    }

    int index = 0;

    //**************************************
    // Get the AP index for the parameter name.
    //**************************************
    try {

      // Unlike the by-name getters, a missing name is tested explicitly. The NullPointerException
      // catch below still handles a null name or a null m_ParamName.
      Integer obj = (Integer) m_ParamName.get(param1.toUpperCase());

      if (null == obj) {

        String msg = "KFPJ20507-E Invalid parameter name, " +
            "name=" + param1 +
            "[PrdbCallableStatement.registerOutParameter(1)(Name)]";

        m_PublicTrace.traceOutPut();

        throw JdbMakeException.generateSQLException(msg, "R2400",
            -1020507);

      }

      index = obj.intValue(); //Get a value

    }
    catch (NullPointerException ne) {

      String msg = "KFPJ20507-E Invalid parameter name, " +
          "name=" + param1 +
          "[PrdbCallableStatement.registerOutParameter(1)(Name)]";

      m_PublicTrace.traceOutPut();

      throw JdbMakeException.generateSQLException(msg, "R2400",
          -1020507);

    }

    // The statement position is sent to the index form with scale 0, which checks the OUT role and
    // the type. Its errors propagate without rewriting.
    registerOutParameter(index, param2, 0);

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbCallableStatement.registerOutParameter(1)(Name)]");

    }

  }

  /**
   * Registers an OUT parameter of the specified SQL type; the scale is kept
   * for NUMERIC and DECIMAL parameters.
   *
   * @exception SQLException SQLException
   * @see CallableStatement#registerOutParameter(String, int, int)
   */
  @Override
  synchronized public void registerOutParameter(String param1, int param2,
                                                int param3) throws
      SQLException {

    // Registration by name with an explicit scale, which is later checked against 0 to 38 by the
    // index form.
    if (JdbRas.m_MethodTrace == true) {
      JdbRas.methodTrace("[PrdbCallableStatement.registerOutParameter(2)(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true)

      m_PublicTrace.JDBCTraceStack(
          10,
          "[PrdbCallableStatement.registerOutParameter(2)(Name)]",
          "parameterName=" + param1,
          "sqlType=" + param2,
          "scale=" + param3);

    // Is the connection closed?
    try {

      if (m_Con.m_IsClosed == true)
        throw generateClosedSQLException(
            "[PrdbCallableStatement.registerOutParameter(2)(Name)]");

    }
    catch (NullPointerException ne) {
      throw generateClosedSQLException("[PrdbCallableStatement.registerOutParameter(2)(Name)]");
    }

    int index = 0;

    //**************************************
    // Get the AP index for the parameter name.
    //**************************************
    try {

      // The same explicit null test as the two-argument by-name form, so an unknown name gets
      // KFPJ20507 from inside the try.
      Integer obj = (Integer) m_ParamName.get(param1.toUpperCase());

      if (null == obj) {

        String msg = "KFPJ20507-E Invalid parameter name, " +
            "name=" + param1 +
            "[PrdbCallableStatement.registerOutParameter(2)(Name)]";

        m_PublicTrace.traceOutPut();

        throw JdbMakeException.generateSQLException(msg, "R2400",
            -1020507);

      }

      index = obj.intValue(); //Get a value

    }
    catch (NullPointerException ne) {
      String msg = "KFPJ20507-E Invalid parameter name, " +
          "name=" + param1 +
          "[PrdbCallableStatement.registerOutParameter(2)(Name)]";

      m_PublicTrace.traceOutPut();

      throw JdbMakeException.generateSQLException(msg, "R2400",
          -1020507);

    }

    // param3 goes through unchanged, so the range check and the NUMERIC/DECIMAL rule of the index
    // form apply by name as well.
    registerOutParameter(index, param2, param3);

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbCallableStatement.registerOutParameter(2)(Name)]");

    }

  }

  /**
   * Not supported.
   *
   * @exception SQLException SQLException
   * @see CallableStatement#registerOutParameter(String, int, String)
   */
  @Override
  synchronized public void registerOutParameter(String param1, int param2,
                                                String param3) throws
      SQLException {

    if (JdbRas.m_MethodTrace == true) {
      JdbRas.methodTrace("[PrdbCallableStatement.registerOutParameter(3)(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(
          10,
          "[PrdbCallableStatement.registerOutParameter(3)(Name)]",
          "parameterName=" + param1,
          "sqlType=" + param2,
          "typeName=" + param3);

    }

    // Registration by name with a type name is refused the same way as its index counterpart.
    String msg = "KFPJ20009-E Not support method,method=CallableStatement.registerOutParameter(String, int, String)" +
        "[PrdbCallableStatement.registerOutParameter(3)(Name)]";

    m_PublicTrace.traceOutPut();

    throw JdbMakeException.generateSQLException(msg, "R2400",
        -1020009);
  }

  /**
   *
   *
   * @exception SQLException SQLException
   * @see CallableStatement#setAsciiStream(String, InputStream, int)
   */
  @Override
  synchronized public void setAsciiStream(String param1,
                                          InputStream param2, int param3) throws
      SQLException {

    // Sets an ASCII stream by name. After the name is resolved, the stream and length go unchanged
    // to the superclass index setter.
    if (JdbRas.m_MethodTrace == true) {
      JdbRas.methodTrace("[PrdbCallableStatement.setAsciiStream(Name)]");
    }
    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbCallableStatement.setAsciiStream(Name)]",
                                   "parameterName=" + param1,
                                   "x=" + param2,
                                   "length=" + param3);

    }

    // Is the connection closed?
    try {

      if (m_Con.m_IsClosed == true)
        throw generateClosedSQLException("[PrdbCallableStatement.setAsciiStream(Name)]");

    }
    catch (NullPointerException ne) {
      throw generateClosedSQLException("[PrdbCallableStatement.setAsciiStream(Name)]");
    }

    int index = 0;

    //**************************************
    // Get the AP index for the parameter name.
    //**************************************
    try {

      // The catch takes any Exception, so a null name, a null table and an unknown name all end as
      // KFPJ20507. The position found is passed on even when that parameter is only OUT.
      Integer obj = (Integer) m_ParamName.get(param1.toUpperCase());

      index = obj.intValue(); //Get a value

    }
    catch (Exception ee) {
      String msg = "KFPJ20507-E Invalid parameter name, " +
          "name=" + param1 +
          "[PrdbCallableStatement.setAsciiStream(Name)]";

      m_PublicTrace.traceOutPut();

      throw JdbMakeException.generateSQLException(msg, "R2400",
          -1020507);

    }

    // Set a value.
    try {

      // The length is not checked here. remakeException rewrites only the codes it knows, so most
      // superclass errors reach the caller unchanged.
      super.setAsciiStream(index, param2, param3);
    }

    catch (SQLException ae) {

      throw remakeException(ae, index,
                            "[PrdbCallableStatement.setAsciiStream(Name)]");

    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbCallableStatement.setAsciiStream(Name)]");

    }

  }

  /**
   *
   *
   * @exception SQLException SQLException
   * @see CallableStatement#setBigDecimal(String, java.math.BigDecimal)
   */
  @Override
  synchronized public void setBigDecimal(String param1, java.math.BigDecimal
                                         param2) throws
      SQLException {

    // Sets a BigDecimal by name. A null value is passed to the superclass as it is.
    if (JdbRas.m_MethodTrace == true) {
      JdbRas.methodTrace("[PrdbCallableStatement.setBigDecimal(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbCallableStatement.setBigDecimal(Name)]",
                                   "parameterName=" + param1,
                                   "x=" + param2);

    }

    // Is the connection closed?
    try {

      if (m_Con.m_IsClosed == true)
        throw generateClosedSQLException("[PrdbCallableStatement.setBigDecimal(Name)]");

    }
    catch (NullPointerException ne) {
      throw generateClosedSQLException("[PrdbCallableStatement.setBigDecimal(Name)]");
    }

    int index = 0;

    //**************************************
    // Get the AP index for the parameter name.
    //**************************************
    try {

      Integer obj = (Integer) m_ParamName.get(param1.toUpperCase());

      index = obj.intValue(); // get a value.

    }
    catch (Exception ee) {
      String msg = "KFPJ20507-E Invalid parameter name, " +
          "name=" + param1 +
          "[PrdbCallableStatement.setBigDecimal(Name)]";

      m_PublicTrace.traceOutPut();

      throw JdbMakeException.generateSQLException(msg, "R2400",
          -1020507);

    }

    // Set a value.
    try {
      // index is the statement position. Errors come back through remakeException, which turns a
      // recognised scale error into KFPJ20508 for this position.
      super.setBigDecimal(index, param2);
    }

    catch (SQLException ae) {
      throw remakeException(ae, index,
                            "[PrdbCallableStatement.setBigDecimal(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbCallableStatement.setBigDecimal(Name)]");

    }

  }

  /**
   *
   *
   * @exception SQLException SQLException
   * @see CallableStatement#setBinaryStream(String, InputStream, int)
   */
  @Override
  synchronized public void setBinaryStream(String param1,
                                           InputStream param2, int param3) throws
      SQLException {

    // Sets a binary stream by name. The stream object and length appear in the trace text before
    // anything is checked.
    if (JdbRas.m_MethodTrace == true) {
      JdbRas.methodTrace("[PrdbCallableStatement.setBinaryStream(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbCallableStatement.setBinaryStream(Name)]",
                                   "parameterName=" + param1,
                                   "x=" + param2,
                                   "length=" + param3);

    }

    // Is the connection closed?
    try {

      if (m_Con.m_IsClosed == true)
        throw generateClosedSQLException("[PrdbCallableStatement.setBinaryStream(Name)]");

    }
    catch (NullPointerException ne) {
      throw generateClosedSQLException("[PrdbCallableStatement.setBinaryStream(Name)]");
    }

    int index = 0;

    //**************************************
    // Get the AP index for the parameter name.
    //**************************************
    try {

      Integer obj = (Integer) m_ParamName.get(param1.toUpperCase());

      index = obj.intValue(); // get a value.

    }
    catch (Exception ee) {
      String msg = "KFPJ20507-E Invalid parameter name, " +
          "name=" + param1 +
          "[PrdbCallableStatement.setBinaryStream(Name)]";

      m_PublicTrace.traceOutPut();

      throw JdbMakeException.generateSQLException(msg,
          "R2400", -1020507);

    }

    // Set a value.
    try {

      // The superclass receives the resolved position. A known type error it raises is reissued as
      // KFPJ20502 naming that position.
      super.setBinaryStream(index, param2, param3);
    }

    catch (SQLException ae) {
      throw remakeException(ae, index,
                            "[PrdbCallableStatement.setBinaryStream(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbCallableStatement.setBinaryStream(Name)]");

    }

  }

  /**
   *
   *
   * @exception SQLException SQLException
   * @see CallableStatement#setBoolean(String, boolean)
   */
  @Override
  synchronized public void setBoolean(String param1, boolean param2) throws
      SQLException {

    // Sets a boolean by name. The name is upper-cased for the lookup, so case does not matter.
    if (JdbRas.m_MethodTrace == true) {
      JdbRas.methodTrace("[PrdbCallableStatement.setBoolean(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbCallableStatement.setBoolean(Name)]",
                                   "parameterName=" + param1,
                                   "x=" + param2);

    }

    // Is the connection closed?
    try {

      if (m_Con.m_IsClosed == true)
        throw generateClosedSQLException("[PrdbCallableStatement.setBoolean(Name)]");

    }
    catch (NullPointerException ne) {
      throw generateClosedSQLException("[PrdbCallableStatement.setBoolean(Name)]");
    }

    int index = 0;

    //**************************************
    // Get the AP index for the parameter name.
    //**************************************
    try {

      Integer obj = (Integer) m_ParamName.get(param1.toUpperCase());

      index = obj.intValue(); // get a value.

    }
    catch (Exception ee) {
      String msg = "KFPJ20507-E Invalid parameter name, " +
          "name=" + param1 +
          "[PrdbCallableStatement.setBoolean(Name)]";

      m_PublicTrace.traceOutPut();

      throw JdbMakeException.generateSQLException(msg, "R2400",
          -1020507);

    }

    // Set a value.
    try {

      // The value goes to the superclass index setter. A recognised error is reissued naming
      // index.
      super.setBoolean(index, param2);
    }

    catch (SQLException ae) {
      throw remakeException(ae, index,
                            "[PrdbCallableStatement.setBoolean(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbCallableStatement.setBoolean(Name)]");

    }

  }

  /**
   *
   *
   * @exception SQLException SQLException
   * @see CallableStatement#setByte(String, byte)
   */
  @Override
  synchronized public void setByte(String param1, byte param2) throws
      SQLException {

    // Sets a byte by name through the resolved position.
    if (JdbRas.m_MethodTrace == true) {
      JdbRas.methodTrace("[PrdbCallableStatement.setByte(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbCallableStatement.setByte(Name)]",
                                   "parameterName=" + param1,
                                   "x=" + param2);

    }

    // Is the connection closed?
    try {

      if (m_Con.m_IsClosed == true)
        throw generateClosedSQLException("[PrdbCallableStatement.setByte(Name)]");

    }
    catch (NullPointerException ne) {
      throw generateClosedSQLException("[PrdbCallableStatement.setByte(Name)]");
    }

    int index = 0;

    //**************************************
    // Get the AP index for the parameter name.
    //**************************************
    try {

      Integer obj = (Integer) m_ParamName.get(param1.toUpperCase());

      index = obj.intValue(); // get a value.

    }
    catch (Exception ee) {
      String msg = "KFPJ20507-E Invalid parameter name, " +
          "name=" + param1 +
          "[PrdbCallableStatement.setByte(Name)]";

      m_PublicTrace.traceOutPut();

      throw JdbMakeException.generateSQLException(msg, "R2400",
          -1020507);

    }

    // Set a value.
    try {
      // Delegates to the superclass setByte. Only errors in remakeException's list are rewritten.
      super.setByte(index, param2);
    }

    catch (SQLException ae) {
      throw remakeException(ae, index,
                            "[PrdbCallableStatement.setByte(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbCallableStatement.setByte(Name)]");

    }

  }

  /**
   *
   *
   * @exception SQLException SQLException
   * @see CallableStatement#setBytes(String, byte[])
   */
  @Override
  synchronized public void setBytes(String param1, byte[] param2) throws
      SQLException {

    // Sets a byte array by name. The array is traced with its default toString, not its contents.
    if (JdbRas.m_MethodTrace == true) {
      JdbRas.methodTrace("[PrdbCallableStatement.setBytes(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbCallableStatement.setBytes(Name)]",
                                   "parameterName=" + param1,
                                   "x=" + param2);

    }

    // Is the connection closed?
    try {

      if (m_Con.m_IsClosed == true)
        throw generateClosedSQLException("[PrdbCallableStatement.setBytes(Name)]");

    }
    catch (NullPointerException ne) {
      throw generateClosedSQLException("[PrdbCallableStatement.setBytes(Name)]");
    }

    int index = 0;

    //**************************************
    // Get the AP index for the parameter name.
    //**************************************
    try {

      Integer obj = (Integer) m_ParamName.get(param1.toUpperCase());

      index = obj.intValue(); // get a value.

    }
    catch (Exception ee) {
      String msg = "KFPJ20507-E Invalid parameter name, " +
          "name=" + param1 +
          "[PrdbCallableStatement.setBytes(Name)]";

      m_PublicTrace.traceOutPut();

      throw JdbMakeException.generateSQLException(msg, "R2400",
          -1020507);

    }

    // Set a value.
    try {
      // Delegates with the resolved position. A null array goes to the superclass unchanged.
      super.setBytes(index, param2);
    }

    catch (SQLException ae) {
      throw remakeException(ae, index,
                            "[PrdbCallableStatement.setBytes(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbCallableStatement.setBytes(Name)]");

    }

  }
	
	/**
	 * Sets a character stream by name. Unlike the earlier by-name setters, this one traces the
	 * failure before building the KFPJ20507 exception.
	 */
	synchronized public void setCharacterStream( String  parameterName,
			   									 Reader  reader,
			   									 int     length)
			   		throws SQLException
	{
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setCharacterStream(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setCharacterStream(Name)]","parameterName=" + parameterName ,"reader=" + reader ,"length=" + length );
		}

		try {
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setCharacterStream(Name)]");
			}
		} catch( NullPointerException ex ) {
			throw generateClosedSQLException("[PrdbCallableStatement.setCharacterStream(Name)]");
		}
		int paramIndex = 0;
		try {
			// Any exception from the lookup, whether from a null name, a missing entry or a null
			// table, ends in the KFPJ20507 branch.
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" +
				 parameterName + "[PrdbCallableStatement.setCharacterStream(Name)]", "R2400", -1020507);
			throw e;
		}
		try {
			// reader and length go to the superclass unchanged, and errors are rewritten with
			// paramIndex.
			super.setCharacterStream( paramIndex , reader , length );
		} catch( SQLException e ) {
			throw remakeException( e , paramIndex , "[PrdbCallableStatement.setCharacterStream(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setCharacterStream(Name)]");
		}
	}
	
	/**
	 * Sets a Date by name without a Calendar.
	 */
	synchronized public void setDate( String  parameterName, 
			Date    x)
		throws SQLException
	{
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setDate(1)(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setDate(1)(Name)]","parameterName=" + parameterName ,"x=" +  x );
		}

		try
		{
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setDate(1)(Name)]");
			}
		} catch( NullPointerException ex ) {
			throw generateClosedSQLException("[PrdbCallableStatement.setDate(1)(Name)]");
		}
		int paramIndex = 0;
		try {
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" +
			 parameterName + "[PrdbCallableStatement.setDate(1)(Name)]", "R2400", -1020507);
			throw e;
		}
		try {
			// A null Calendar is given to the three-argument superclass setDate, so this form uses
			// that method rather than a two-argument one.
			super.setDate( paramIndex , x , null);
		} catch( SQLException e ) {
			throw remakeException( e , paramIndex , "[PrdbCallableStatement.setDate(1)(Name)]" );
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setDate(1)(Name)]");
		}
	}

	/**
	 * Sets a Date by name with a Calendar, passed through unchanged.
	 */
	synchronized public void setDate( String   parameterName,
							              Date p1, 
								          Calendar cal )
				 throws SQLException
	{
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setDate(2)(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setDate(2)(Name)]","parameterName=" + parameterName ,"x=" +  p1 , "cal=" + cal );
		}

		try
		{
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setDate(2)(Name)]");
			}
		} catch( NullPointerException ex ) {
			throw generateClosedSQLException("[PrdbCallableStatement.setDate(2)(Name)]");
		}
		int paramIndex = 0;
		try {
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" +
			 parameterName + "[PrdbCallableStatement.setDate(2)(Name)]", "R2400", - 1020507);
			throw e;
		}
		try {
			// Same call as the one-argument form, but with the caller's cal.
			super.setDate( paramIndex , p1 , cal );
		} catch( SQLException e ) {
			throw remakeException( e , paramIndex , "[PrdbCallableStatement.setDate(2)(Name)]" );
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setDate(2)(Name)]");
		}
	}

	/**
	 * Sets a double by name. The value appears in the trace before the closed check.
	 */
	synchronized public void setDouble( String  parameterName, 
										double  x)
				 throws SQLException
	{
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setDouble(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setDouble(Name)]","parameterName=" + parameterName ,"x=" +  x );
		}
		try
		{
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setDouble(Name)]");
			}
		} catch( NullPointerException ex ) {
			throw generateClosedSQLException("[PrdbCallableStatement.setDouble(Name)]");
		}
		int paramIndex = 0;
		try {
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" +
			 parameterName + "[PrdbCallableStatement.setDouble(Name)]", "R2400", - 1020507);
			throw e;
		}
		try {
			// Delegates to the superclass with the resolved position. A recognised range error is
			// reissued naming that position.
			super.setDouble( paramIndex , x );
		} catch( SQLException e ) {
			throw remakeException( e , paramIndex , "[PrdbCallableStatement.setDouble(Name)]" );
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setDouble(Name)]");
		}
	}

	/**
	 * Sets a float by name through the resolved position.
	 */
	synchronized public void setFloat( String  parameterName, 
										float   x)
				 throws SQLException
	{
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setFloat(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setFloat(Name)]","parameterName=" + parameterName ,"x=" +  x );
		}

		try
		{
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setFloat(Name)]");
			}
		} catch( NullPointerException ex ) {
			throw generateClosedSQLException("[PrdbCallableStatement.setFloat(Name)]");
		}
		int paramIndex = 0;
		try {
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" +
			 parameterName + "[PrdbCallableStatement.setFloat(Name)]", "R2400", -1020507);
			throw e;
		}
		try {
			// Delegates to the superclass setFloat, with remakeException rewriting known errors.
			super.setFloat( paramIndex , x );
		} catch( SQLException e ) {
			throw remakeException( e , paramIndex , "[PrdbCallableStatement.setFloat(Name)]" );
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setFloat(Name)]");
		}
	}

	/**
	 * Sets an int by name, using the same resolve-then-delegate steps as the other by-name
	 * setters.
	 */
	synchronized public void setInt( String  parameterName, 
									 int     x)
			  throws SQLException
	{
		if( JdbRas.m_MethodTrace )
		{
			JdbRas.methodTrace("[PrdbCallableStatement.setInt(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace )
		{
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setInt(Name)]","parameterName=" + parameterName ,"x=" +  x );
		}
		try
		{
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setInt(Name)]");
			}
		} catch( NullPointerException ex ) {
			throw generateClosedSQLException("[PrdbCallableStatement.setInt(Name)]");
		}
		int paramIndex = 0;
		try {
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" + 
			 parameterName + "[PrdbCallableStatement.setInt(Name)]", "R2400", -1020507);
			throw e;
		}
		try {
			// The statement position, not an IN rank, is what the superclass receives.
			super.setInt( paramIndex , x );
		} catch( SQLException e ) {
			throw remakeException( e , paramIndex , "[PrdbCallableStatement.setInt(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setInt(Name)]");
		}
	}

	/**
	 * Sets a long by name.
	 */
	synchronized public void setLong( String  parameterName, 
									  long    x)
				 throws SQLException
	{
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setLong(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setLong(Name)]","parameterName=" + parameterName ,"x=" +  x );
		}

		try
		{
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setLong(Name)]");
			}
		} catch( NullPointerException ex ) {
			throw generateClosedSQLException("[PrdbCallableStatement.setLong(Name)]");
		}
		int paramIndex = 0;
		try {
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" +
			 parameterName + "[PrdbCallableStatement.setLong(Name)]", "R2400", -1020507);
			throw e;
		}
		try {
			// Delegates to the superclass setLong. Errors outside remakeException's list pass
			// through unchanged.
			super.setLong( paramIndex , x );
		} catch( SQLException e ) {
			throw remakeException( e , paramIndex , "[PrdbCallableStatement.setLong(Name)]" );
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setLong(Name)]");
		}
	}

	/**
	 * Sets SQL NULL by name with the given type code, which is not checked here.
	 */
	synchronized public void setNull( String  parameterName, 
									  int     sqlType)
				 throws SQLException
	{
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setNull(1)(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setNull(1)(Name)]","parameterName=" + parameterName ,"sqlType=" +  sqlType );
		}

		try
		{
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setNull(1)(Name)]");
			}
		} catch( NullPointerException ex ) {
			throw generateClosedSQLException("[PrdbCallableStatement.setNull(1)(Name)]");
		}
		int paramIndex = 0;
		try {
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" +
			 parameterName + "[PrdbCallableStatement.setNull(1)(Name)]", "R2400", -1020507);
			throw e;
		}

		try {
			// sqlType goes to the superclass setNull unchanged, and errors are rewritten with
			// paramIndex.
			super.setNull( paramIndex , sqlType );
		} catch( SQLException e ) {
			throw remakeException( e , paramIndex , "[PrdbCallableStatement.setNull(1)(Name)]" );
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setNull(1)(Name)]");
		}
	}

	/**
	 * Setting NULL by name with a type name is refused after tracing. The name is not resolved and
	 * the connection is not checked.
	 */
	synchronized public void setNull(   String parameterName, 
										int sqlType, 
										String typeName)
				 throws SQLException
	{
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setNull(2)(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setNull(2)(Name)]","parameterName=" + parameterName ,"sqlType=" +  sqlType  , "typeName=" + typeName );
		}
		// 未対応
		m_PublicTrace.traceOutPut();
		// The message names setNull(String, int, String) and carries -1020009.
		SQLException e = JdbMakeException.generateSQLException("KFPJ20009-E Not support method," +
		 "method=CallableStatement.setNull(String, int, String)[PrdbCallableStatement.setNull(2)(Name)]", "R2400", -1020009);
		throw e;
	}

	/**
	 * Sets an object by name and works out the SQL type itself.
	 */
	synchronized public void setObject( String  parameterName, 
									Object x)
				 throws SQLException
	{
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setObject(1)(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setObject(1)(Name)]","parameterName=" + parameterName , "x=" + x );
		}

		try
		{
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setObject(1)(Name)]");
			}
		} catch( NullPointerException ex ) {
			throw generateClosedSQLException("[PrdbCallableStatement.setObject(1)(Name)]");
		}
		int paramIndex = 0;
		try {
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" +
			 parameterName + "[PrdbCallableStatement.setObject(1)(Name)]", "R2400", - 1020507);
			throw e;
		}
		try {
			// a null value is bound as VARCHAR
			int sqlType = x == null ? java.sql.Types.VARCHAR : getObjectType(x);
			// For a non-null x, getObjectType picks the SQL type from the object, and the scale
			// argument is fixed at 0.
			super.setObject( paramIndex , x , sqlType, 0 );
		} catch( SQLException e ) {
			throw remakeException( e , paramIndex , "[PrdbCallableStatement.setObject(1)(Name)]" );
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setObject(1)(Name)]");
		}
	}

	/**
	 * Sets an object by name with a caller-chosen SQL type.
	 */
	synchronized public void setObject( String  parameterName, 
										Object x, 
										int    targetSqlType)
				 throws SQLException
	{
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setObject(2)(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setObject(2)(Name)]","parameterName=" + parameterName , "x=" + x , "targetSqlType=" + targetSqlType );
		}

		try
		{
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setObject(2)(Name)]");
			}
		} catch( NullPointerException ex ) {
			throw generateClosedSQLException("[PrdbCallableStatement.setObject(2)(Name)]");
		}
		int paramIndex = 0 ;
		try {
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" +
			 parameterName + "[PrdbCallableStatement.setObject(2)(Name)]", "R2400", -1020507);
			throw e;
		}

		try {
			// The four-argument superclass setObject is used with scale 0, so a DECIMAL target
			// gets no fractional digits from this form.
			super.setObject( paramIndex , x , targetSqlType, 0 );
		} catch( SQLException e ) {
			throw remakeException( e ,paramIndex , "[PrdbCallableStatement.setObject(2)(Name)]" );
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setObject(2)(Name)]");
		}
	}

	/**
	 * Sets an object by name with both type and scale supplied.
	 */
	synchronized public void setObject( String  parameterName, 
										Object x, 
										int    targetSqlType, 
										int scale)
				 throws SQLException
	{
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setObject(3)(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setObject(3)(Name)]","parameterName=" + parameterName , "x=" + x , "targetSqlType=" + targetSqlType , "scale=" + scale );
		}

		try
		{
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setObject(3)(Name)]");
			}
		} catch( NullPointerException ex ) {
			throw generateClosedSQLException("[PrdbCallableStatement.setObject(3)(Name)]");
		}
		int paramIndex = 0;
		try {
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" +
			 parameterName + "[PrdbCallableStatement.setObject(3)(Name)]", "R2400", -1020507);
			throw e;
		}

		try {
			// type and scale go through unchanged. A recognised scale error from the superclass
			// becomes KFPJ20508 naming paramIndex.
			super.setObject( paramIndex , x , targetSqlType, scale );
		} catch( SQLException e ) {
			throw remakeException( e , paramIndex , "[PrdbCallableStatement.setObject(3)(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setObject(3)(Name)]");
		}
	}

	/**
	 * Sets a short by name.
	 */
	synchronized public void setShort( String  parameterName, 
			short  x)
		throws SQLException
	{
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setShort(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setShort(Name)]","parameterName=" + parameterName ,"x=" +  x );
		}

		try
		{
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setShort(Name)]");
			}
		} catch( NullPointerException ex ) {
			throw generateClosedSQLException("[PrdbCallableStatement.setShort(Name)]");
		}
		int paramIndex = 0 ;
		try {
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" +
			 parameterName + "[PrdbCallableStatement.setShort(Name)]", "R2400", -1020507);
			throw e;
		}

		try {
			// Delegates to the superclass setShort with the resolved position.
			super.setShort( paramIndex , x );
		} catch( SQLException e ) {
			throw remakeException( e , paramIndex , "[PrdbCallableStatement.setShort(Name)]" );
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setShort(Name)]");
		}
	}

	/**
	 * Sets a string by name. A null string goes to the superclass as it is.
	 */
	synchronized public void setString( String  parameterName, 
										String  x)
				 throws SQLException
	{
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setString(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setString(Name)]","parameterName=" + parameterName ,"x=" +  x );
		}

		try
		{
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setString(Name)]");
			}
		} catch( NullPointerException ex ) {
			throw generateClosedSQLException("[PrdbCallableStatement.setString(Name)]");
		}
		int paramIndex = 0 ;
		try {
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" +
			 parameterName + "[PrdbCallableStatement.setString(Name)]", "R2400", -1020507);
			throw e;
		}

		try {
			// Errors from the superclass setString are rewritten when their code is in
			// remakeException's list.
			super.setString( paramIndex , x );
		} catch( SQLException e ) {
			throw remakeException( e , paramIndex , "[PrdbCallableStatement.setString(Name)]" );
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setString(Name)]");
		}
	}

  
  // +Comments_JP_START
  // ----------------------------------------------------------
  // [目的]
  //   Time型のデータをパラメータとして設定する。(Name)
  //
  // [パラメータ]
  //   String parameterName  :パラメータ名(入力)
  //   Time x                :設定値(入力)
  //
  // [戻り値]
  //   なし
  //
  // [機能]
  //   パラメータ名に対応した場所にTime型のデータを設定する。
  //
  // [注意]
  //   * PreparedStatement.setTime()メソッドを呼ぶ。
  // ----------------------------------------------------------
  // +Comments_JP_END
  
  // +Comments_EN_START
  // ----------------------------------------------------------
  // [Purpose]
  //   Set a parameter value with Time type.(Name)
  //
  // [Parameters]
  //   String parameterName  :Parameter name(Input)
  //   Time x                :Set value(Input)
  //
  // [RETURN VALUE]
  //   None
  //
  // [EXPLANATION]
  //   Set the place value with Time type.
  //   The place Number is gotten from Parameter name.
  //
  // [NOTE]
  //   * It calls the PreparedStatement.setTime method.
  // ----------------------------------------------------------
  // +Comments_EN_END
  public synchronized void setTime(String parameterName,Time x)
    throws SQLException
  {
    // intParamNo is assigned only on a successful lookup. The catch always throws, so it is set
    // whenever the later call runs.
    int intParamNo;
    if (JdbRas.m_MethodTrace){
      JdbRas.methodTrace("[PrdbCallableStatement.setTime(1)(Name)]");
    }
    
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10,
                      "[PrdbCallableStatement.setTime(1)(Name)]",
                      "parameterName=" + parameterName,
                      "x=" + x);
    }
    try{
      if (m_Con.m_IsClosed){
        throw generateClosedSQLException("[PrdbCallableStatement.setTime(1)(Name)]");
      }
    }
    catch(NullPointerException e_)
    {
      throw generateClosedSQLException("[PrdbCallableStatement.setTime(1)(Name)]");
    }


    try
    {
      // Any lookup failure, including a null name, is caught as Exception and reported as
      // KFPJ20507.
      intParamNo = ((Integer)m_ParamName.get(
                              parameterName.toUpperCase())).intValue();
    }
    catch(Exception e_)
    {
      String sqlmsg = "KFPJ20507-E Invalid parameter name, name=" + parameterName
                      + "[PrdbCallableStatement.setTime(1)(Name)]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(sqlmsg,
                                        "R2400",
                                        -1020507);
    }
    try
    {
      // A null Calendar is handed to the superclass three-argument setTime; the superclass
      // two-argument form is not used.
      super.setTime(intParamNo,x,null);
    }
    catch(SQLException e_)
    {
      throw remakeException(e_,intParamNo,
                            "[PrdbCallableStatement.setTime(1)(Name)]");
    }
    
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(11,
                      "[PrdbCallableStatement.setTime(1)(Name)]");
    }
  }


  // +Comments_JP_START
  // ----------------------------------------------------------
  // [目的]
  //   Time型のデータをパラメータとして設定する。(Name,Calendar)
  //
  // [パラメータ]
  //   String parameterName  :パラメータ名(入力)
  //   Time x                :設定値(入力)
  //   Calendar cal          :カレンダオブジェクト(入力)
  //
  // [戻り値]
  //   なし
  //
  // [機能]
  //   パラメータ名に対応した場所にTime型のデータを設定する。
  //
  // [注意]
  //   * PreparedStatement.setTime()メソッドを呼ぶ。
  // ----------------------------------------------------------
  // +Comments_JP_END
  
  // +Comments_EN_START
  // ----------------------------------------------------------
  // [Purpose]
  //   Set a parameter value with Time type.(Name Calendar)
  //
  // [Parameters]
  //   String parameterName  :Parameter name(Input)
  //   Time x                :Set value(Input)
  //   Calendar cal          :Calendar object(Input)
  //
  // [RETURN VALUE]
  //   None
  //
  // [EXPLANATION]
  //   Set the place value with Time type.
  //   Number is gotten from Parameter name.
  //
  // [NOTE]
  //   * It calls the PreparedStatement.setTime method.
  // ----------------------------------------------------------
  // +Comments_EN_END
  public synchronized void setTime(String parameterName,Time x,Calendar cal)
    throws SQLException
  {
    // Same steps as the other setTime by name, with the caller's Calendar carried through.
    int intParamNo;
    if (JdbRas.m_MethodTrace){
      JdbRas.methodTrace("[PrdbCallableStatement.setTime(2)(Name)]");
    }
    
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10,
                      "[PrdbCallableStatement.setTime(2)(Name)]",
                      "parameterName=" + parameterName,
                      "x=" + x,
                      "cal=" + cal);
    }
    try{
      if (m_Con.m_IsClosed){
        throw generateClosedSQLException("[PrdbCallableStatement.setTime(2)(Name)]");
      }
    }
    catch(NullPointerException e_)
    {
      throw generateClosedSQLException("[PrdbCallableStatement.setTime(2)(Name)]");
    }


    try
    {
      intParamNo = ((Integer)m_ParamName.get(
                              parameterName.toUpperCase())).intValue();
    }
    catch(Exception e_)
    {
      String sqlmsg = "KFPJ20507-E Invalid parameter name, name=" + parameterName
                      + "[PrdbCallableStatement.setTime(2)(Name)]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(sqlmsg,
                                        "R2400",
                                        -1020507);
    }
    try
    {
      // cal reaches the superclass unchanged, and errors are rewritten with intParamNo.
      super.setTime(intParamNo,x,cal);
    }
    catch(SQLException e_)
    {
      throw remakeException(e_,intParamNo,
                            "[PrdbCallableStatement.setTime(2)(Name)]");
    }
    
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(11,
                      "[PrdbCallableStatement.setTime(2)(Name)]");
    }
  }


  // +Comments_JP_START
  // ----------------------------------------------------------
  // [目的]
  //   TimeStamp型のデータをパラメータとして設定する。(Name)
  //
  // [パラメータ]
  //   String parameterName   :パラメータ名(入力)
  //   Timestamp x            :設定値(入力)
  //
  // [戻り値]
  //   なし
  //
  // [機能]
  //   パラメータ名に対応した場所にTimeStamp型のデータを設定する。
  //
  // [注意]
  //   * PreparedStatement.setTimestamp()メソッドを呼ぶ。
  // ----------------------------------------------------------
  // +Comments_JP_END
 
  // +Comments_EN_START
  // ----------------------------------------------------------
  // [Purpose]
  //   Set a parameter value with TimeStamp  type.(Name)
  //
  // [Parameters]
  //   String parameterName  :Parameter name(Input)
  //   Timestamp x           :Set value(Input)
  //
  // [RETURN VALUE]
  //   None
  //
  // [EXPLANATION]
  //   Set the place value with TimeStamp type.
  //   Number is gotten from Parameter name.
  //
  // [NOTE]
  //   * It calls the PreparedStatement.setTimestamp method.
  // ----------------------------------------------------------
  // +Comments_EN_END
  public synchronized void setTimestamp(String parameterName,Timestamp x)
    throws SQLException
  {
    // Resolves the name, then sets the timestamp with no Calendar.
    int intParamNo;
    if (JdbRas.m_MethodTrace){
      JdbRas.methodTrace
        ("[PrdbCallableStatement.setTimestamp(1)(Name)]");
    }
    
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(
                        10,
                        "[PrdbCallableStatement.setTimestamp(1)(Name)]",
                        "parameterName=" + parameterName,
                        "x=" + x);
    }
    try{
      if (m_Con.m_IsClosed){
        throw generateClosedSQLException("[PrdbCallableStatement.setTimestamp(1)(Name)]");
      }
    }
    catch(NullPointerException e_)
    {
      throw generateClosedSQLException("[PrdbCallableStatement.setTimestamp(1)(Name)]");
    }


    try
    {
      intParamNo = ((Integer)m_ParamName.get(parameterName.toUpperCase())).intValue();
    }
    catch(Exception e_)
    {
       String sqlmsg = "KFPJ20507-E Invalid parameter name, name=" + parameterName
                     + "[PrdbCallableStatement.setTimestamp(1)(Name)]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(sqlmsg,
                                        "R2400",
                                        -1020507);
    }
    try
    {
      // A null Calendar is passed to the three-argument superclass setTimestamp.
      super.setTimestamp(intParamNo,x,null);
    }
    catch(SQLException e_)
    {
      throw remakeException(e_,intParamNo,
                            "[PrdbCallableStatement.setTimestamp(1)(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(11,
                      "[PrdbCallableStatement.setTimestamp(1)(Name)]");
    }
  }

  // +Comments_JP_START
  // ----------------------------------------------------------
  // [目的]
  //   TimeStamp型のデータをパラメータとして設定する。(Name,Calendar)
  //
  // [パラメータ]
  //   String parameterName   :パラメータ名(入力)
  //   Timestamp x            :設定値(入力)
  //   Calendar cal           :カレンダオブジェクト(入力)
  //
  // [戻り値]
  //   なし
  //
  // [機能]
  //   パラメータ名に対応した場所にTimeStamp型のデータを設定する。
  //
  // [注意]
  //   * PreparedStatement.setTimestamp()メソッドを呼ぶ。
  // ----------------------------------------------------------
  // +Comments_JP_END
 
  // +Comments_EN_START
  // ----------------------------------------------------------
  // [Purpose]
  //   Set a parameter value with TimeStamp type.
  //
  // [Parameters]
  //   String parameterName  :Parameter name(Input)
  //   Timestamp x           :Set value(Input)
  //   Calendar cal          :Calendar object(Input)
  //
  // [RETURN VALUE]
  //   None
  //
  // [EXPLANATION]
  //   Set the place value with TimeStamp type.
  //   Number is gotten from Parameter name.
  //
  // [NOTE]
  //   * It calls the PreparedStatement.setTimestamp method.
  // ----------------------------------------------------------
  // +Comments_EN_END
  public synchronized void setTimestamp(String parameterName,Timestamp x,Calendar cal)
    throws SQLException
  {
    // Same as the other setTimestamp by name, but with the caller's Calendar.
    int intParamNo;
    if (JdbRas.m_MethodTrace){
      JdbRas.methodTrace
        ("[PrdbCallableStatement.setTimestamp(2)(Name)]");
    }
    
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(
                        10,
                        "[PrdbCallableStatement.setTimestamp(2)(Name)]",
                        "parameterName=" + parameterName,
                        "x=" + x,
                        "cal=" + cal);
    }
    try{
      if (m_Con.m_IsClosed){
        throw generateClosedSQLException("[PrdbCallableStatement.setTimestamp(2)(Name)]");
      }
    }
    catch(NullPointerException e_)
    {
      throw generateClosedSQLException("[PrdbCallableStatement.setTimestamp(2)(Name)]");
    }


    try
    {
      intParamNo = ((Integer)m_ParamName.get(parameterName.toUpperCase())).intValue();
    }
    catch(Exception e_)
    {
       String sqlmsg = "KFPJ20507-E Invalid parameter name, name=" + parameterName
                     + "[PrdbCallableStatement.setTimestamp(2)(Name)]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(sqlmsg,
                                        "R2400",
                                        -1020507);
    }
    try
    {
      // The superclass receives intParamNo, x and cal, and a rewritten error names intParamNo.
      super.setTimestamp(intParamNo,x,cal);
    }
    catch(SQLException e_)
    {
      throw remakeException(e_,intParamNo,
                            "[PrdbCallableStatement.setTimestamp(2)(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(11,
                      "[PrdbCallableStatement.setTimestamp(2)(Name)]");
    }
  }


  // Setting a URL parameter by name is not supported.
  public synchronized void setURL(String parameterName,URL val)
    throws SQLException
  {
    // Refused without a closed check or name lookup. The URL only appears in the trace text.
    if (JdbRas.m_MethodTrace){
      JdbRas.methodTrace("[PrdbCallableStatement.setURL(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10,
                      "[PrdbCallableStatement.setURL(Name)]",
                      "parameterName=" + parameterName,
                      "val=" + val);
    }
    String sqlmsg = "KFPJ20009-E Not support method,method=CallableStatement.setURL(String, URL)"
                    + "[PrdbCallableStatement.setURL(Name)]";
    m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(sqlmsg,
                                      "R2400",
                                      -1020009);
  }


  // +Comments_JP_START
  // -------------------------------------------------
  // [目的]
  //   ResultSet.wasNull()メソッド
  //
  // [パラメータ]
  //   なし
  //
  // [戻り値]
  //   true=NULL値が設定されていた
  //       false=NULL値が設定されていなかった
  //
  // [機能]
  //   直前のgetメソッドで取得した値がNULL値かを通知する。
  //
  // [注意]
  //   * ResultSet.wasNull()を呼ぶ
  // -------------------------------------------------
  // +Comments_JP_END
 
  // +Comments_EN_START
  // -------------------------------------------------
  // [Purpose]
  //   ResultSet.wasNull method.
  //
  // [Parameters]
  //   None
  //
  // [RETURN VALUE]
  //   True.......NULL Value
  //   False......Not NULL Value
  //
  // [EXPLANATION]
  //   Acknowledge whether the value get by get method is NULL value or not.
  //
  // [NOTE]
  //   * It calls ResultSet.wasNull.
  // -------------------------------------------------
  // +Comments_EN_END
  
 
  public synchronized boolean wasNull() throws SQLException{
    
    // Reports on the last value read through m_OutResultSet, which is the last OUT getter call
    // that reached it.
    if (JdbRas.m_MethodTrace){
      JdbRas.methodTrace("[PrdbCallableStatement.wasNull]");
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10,
                      "[PrdbCallableStatement.wasNull]");
    }
    try{
      if (m_Con.m_IsClosed){
        throw generateClosedSQLException("[PrdbCallableStatement.wasNull]");
      }
    }
    catch(NullPointerException e_)
    {
      throw generateClosedSQLException("[PrdbCallableStatement.wasNull]");
    }

    boolean bw = false;


    try {
      // An SQLException from m_OutResultSet is rethrown as it is, without remakeException, since
      // no parameter is named in this call.
      bw = m_OutResultSet.wasNull();
    } catch (NullPointerException e_) {
      // No output result set: returns "false".
      bw = false;
    } catch (SQLException e_) {
      throw e_;
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(11,
                      "[PrdbCallableStatement.wasNull]",
                      "Return=" + bw);
    }

    return bw;

  }

  
 
  // +Comments_JP_START
  // ---------------------------------------------------------
  // [目的]
  //   PreparedStatement.executeQuery()メソッド
  //
  // [パラメータ]
  //   なし
  //
  // [戻り値]
  //   ResultSet      : 結果セット
  //
  // [機能]
  //   任意のSQL文をHiRDBで実行する。
  //   実行結果の戻り値が結果セットの場合のみ使用すること。
  //
  // [注意]
  //   * CALL文以外はPreparedStatement.executeQuery()メソッドを呼ぶ。
  // ---------------------------------------------------------
  // +Comments_JP_END
 
  // +Comments_EN_START
  // ---------------------------------------------------------
  // [Purpose]
  //   PreparedStatement.executeQuery method.
  //
  // [Parameters]
  //   None
  //
  // [RETURN VALUE]
  //   ResultSet      : Result set
  //
  // [EXPLANATION]
  //   The process of Executing the parameter politics SQL sentence of prepared SQL sentence.
  //
  // [NOTE]
  //   * For other than a CALL statement it calls the PreparedStatement.executeQuery method.
  // ---------------------------------------------------------
  // +Comments_EN_END
  
  public synchronized ResultSet executeQuery() throws SQLException
  {
    // ors first holds the OUT-value result set from execCall. At the end it is replaced by the
    // dynamic result set, and that is what the CALL path returns.
    PrdbResultSet ors = null;
    int sectionNo = 0;
    try{
      if (JdbRas.m_MethodTrace){
        JdbRas.methodTrace
          ("[PrdbCallableStatement.executeQuery]");
      }
      // The trace section number is read only while m_CltSec holds this statement's own text
      // (m_OtherSql false); otherwise 0 is recorded.
      if (m_TraceOut) {
        if (( !m_OtherSql ) && ( null !=m_CltSec )){
          sectionNo = m_CltSec.getSectionNo();
        }

        JdbMethodTrace.stackData(sectionNo,
                          m_ServerId,
                          m_ObjectID,
                          (byte) 1,
                          "executeQuery(1)",
                          null);
      }
      if (m_PublicTrace.m_JDBCTrace) {
        m_PublicTrace.JDBCTraceStack(10,
                        "[PrdbCallableStatement.executeQuery]");
      }
      try{
        if (this.m_Con.m_IsClosed){
          throw generateClosedSQLException("[PrdbCallableStatement.executeQuery]");
        }
      }
      catch(NullPointerException e_)
      {
        throw generateClosedSQLException("[PrdbCallableStatement.executeQuery]");
      }
      // Results and OUT values from the previous execution are closed first. A getter called after
      // a failed execution therefore finds m_OutResultSet null and returns a default.
      closeResultSet();
      closeOutResultSet();
      clearWarnings();
      m_SQLWarning = null;
      // -1 means no update count. The CALL path sets 0 below when the procedure returns no dynamic
      // result.
      m_UpdateCount = -1;

      // Non-CALL text goes to the superclass with m_InnerCall2 raised. The finally block lowers it
      // even when super.executeQuery throws.
      if (!m_SQL_Call)
      {
        m_InnerCall2 = true;
        ResultSet rs;
        try {
          rs = super.executeQuery();
        } finally {
          m_InnerCall2 = false;
        }
        if (m_PublicTrace.m_JDBCTrace) {
          m_PublicTrace.JDBCTraceStack(11,
                          "[PrdbCallableStatement.executeQuery]",
                          "Return=" + rs);
        }
        if (m_TraceOut) {
          JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
                            m_ServerId,
                            m_ObjectID,
                            (byte) 2,
                            "executeQuery(1)",
                            new String[] {"Return=" + rs});
        }
        return rs;
      }
      try
      {
        // m_OtherSql is true when m_CltSec last ran different text, as after a batch string entry
        // or a run that returned a dynamic result set. The CALL text is then prepared again and
        // both flags are cleared.
        if (m_OtherSql) {
          prepare(m_SQL);
          m_OtherSql  = false;
          m_SQLStatus = false;
        } 
        // m_SQLStatus asks for the same re-prepare. execute and executeBatch set it after an
        // autocommit run when m_ExHolderCursor is false.
        if ( m_SQLStatus ){
          prepare(m_SQL);
          m_SQLStatus = false;
        }

        // Each IN parameter must have been set before the CALL is sent. Example: with m_PrmCnt 2
        // and only m_ParamFlg[0] true, the loop stops at i = 1, and the KFPJ20411 message reports
        // getINPrmNo(2).
        for(int i = 0;i < m_PrmCnt;i++){
          if(!m_ParamFlg[i]){
            String sqlmsg = "KFPJ20411-E Not set parameter,index=" + getINPrmNo(i+1)
                            + "[PrdbCallableStatement.executeQuery]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(sqlmsg,
                                              "R2400",
                                              -1020411);
          }
        }

       CltResultSet or;
        // execCall and setTransactionFlag run while holding the connection's monitor, so no other
        // block synchronized on m_Con can run between them.
        synchronized(m_Con){
          // SQL statement execution
          or = m_CltSec.execCall(m_Param,
                                  m_OutType,
                                  m_OutScale);

          m_Con.setTransactionFlag();
        }
        // A null from execCall leaves ors null. m_OutResultSet then ends up null and the OUT
        // getters return defaults.
        if (null != or) {
          ors = new PrdbResultSet(or,this,m_PublicTrace);
        }

      } catch (CltException e) {
        SQLException se;
        String sqlmsg = e.getMessage() + "[PrdbCallableStatement.executeQuery]";
        m_PublicTrace.traceOutPut();

        // A CltException from prepare or execCall becomes an SQLException, which is passed to
        // fatalErrorActionPerform before it is thrown.
        se = JdbMakeException.generateSQLException(sqlmsg,e,this.m_Con);

        this.m_Con.fatalErrorActionPerform(se);
        throw se;
      }

      // Get the result set returned by the procedure.
      try {
        // Here getMoreResults is called with true, whereas execute passes false. On this path an
        // empty result is signalled by a CltResultSetEmpty object rather than by null.
        CltResultSet or = m_CltSec.getMoreResults(true);
          // When the result set isn't received, update count=0.
          if (or instanceof CltResultSetEmpty){
            // No dynamic result: the update count becomes 0, and m_OtherSql stays as it was, so
            // the next run reuses the prepared section unless m_SQLStatus says otherwise.
            m_UpdateCount = 0;
          } else {
            m_OtherSql = true;
          }

        // The dynamic result is wrapped and stored in m_ResultSet even when it is empty, and that
        // object, not the OUT values, is what this method returns.
        this.m_ResultSet = new PrdbResultSet(or,this,m_PublicTrace);
        // OUT values are published only after getMoreResults succeeds. On its failure
        // m_OutResultSet stays null, as left by closeOutResultSet above.
        m_OutResultSet = ors; 
        ors = this.m_ResultSet; 

      } catch (CltException e) {
        // m_OtherSql is set so that the next CALL execution prepares m_SQL again.
        m_OtherSql = true;
        SQLException se; 
      
        String sqlmsg = e.getMessage() + "[PrdbCallableStatement.executeQuery]";
        m_PublicTrace.traceOutPut(); 
        
        se = JdbMakeException.generateSQLException(sqlmsg,e,this.m_Con);
        this.m_Con.fatalErrorActionPerform(se); 
        throw se;  
        
      }
      if (m_PublicTrace.m_JDBCTrace) {
        m_PublicTrace.JDBCTraceStack(11,
                        "[PrdbCallableStatement.executeQuery]",
                        "Return=" + ors);
      }
      if (m_TraceOut) {
        JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
                          m_ServerId,
                          m_ObjectID,
                          (byte) 2,
                          "executeQuery(1)",
                          new String[] {"Return=" + ors});
      }
      return ors;
    }
    catch(RuntimeException e){
      JdbMethodTrace.printRuntimeExceptionInfo(e,m_Con);
      throw e;
    }
  }

  
          
  // +Comments_JP_START
  // ---------------------------------------------------------
  // [目的]
  //   PreparedStatement.executeUpdate()メソッド
  //
  // [パラメータ]
  //   なし
  //
  // [戻り値]
  //   int            : 更新行数
  //
  // [機能]
  //   任意のSQL文をHiRDBで実行する。
  //   実行結果の戻り値が更新行数の場合のみ使用すること。
  //
  // [注意]
  //   * CALL文以外はPreparedStatement.executeUpdate()メソッドを呼ぶ。
  // ---------------------------------------------------------
  // +Comments_JP_END
 
  // +Comments_EN_START
  // ---------------------------------------------------------
  // [Purpose]
  //   PreparedStatement.executeUpdate method.
  //
  // [Parameters]
  //   None
  //
  // [RETURN VALUE]
  //   int            : Update count
  //
  // [EXPLANATION]
  //   The process of Executing Preparestatement.executeUpdate function parameter politics SQL sentence.
  //
  // [NOTE]
  //   * For other than a CALL statement it calls the PreparedStatement.executeUpdate method.
  // ---------------------------------------------------------
  // +Comments_EN_END
  public synchronized int executeUpdate() throws SQLException{

    // For CALL text the count is always 0, because the procedure runs through execute; other text
    // returns the superclass count.
    try{

      if (JdbRas.m_MethodTrace){
        JdbRas.methodTrace("[PrdbCallableStatement.executeUpdate]");
      }
      if (m_TraceOut) {
        int sectionNo = 0;
        // As in executeQuery, the section number is traced only when m_CltSec holds this
        // statement's own text.
        if (( !m_OtherSql ) && ( null !=m_CltSec )){
          sectionNo = m_CltSec.getSectionNo();
        }

        JdbMethodTrace.stackData(
                        sectionNo,
                        m_ServerId,
                        m_ObjectID,
                        (byte) 1,
                        "executeUpdate(1)",
                        null);
      }
      if (m_PublicTrace.m_JDBCTrace) {
        m_PublicTrace.JDBCTraceStack(10,
                        "[PrdbCallableStatement.executeUpdate]");
      }
      try{
        if (m_Con.m_IsClosed){
          throw generateClosedSQLException("[PrdbCallableStatement.executeUpdate]");
        }
      }
      catch(NullPointerException e_)
      {
        throw generateClosedSQLException("[PrdbCallableStatement.executeUpdate]");
      }

      int iw;

      // Non-CALL text returns the superclass executeUpdate count, with m_InnerCall2 raised during
      // the call.
      if (!m_SQL_Call) {
        // The process would occur with a PreparedStatement class.
        m_InnerCall2 = true;
        try {
        iw = super.executeUpdate();
        } 
        finally {
          m_InnerCall2 = false;
        }
      } else {
          // m_InnerCall tells execute to skip its own trace records unless m_TraceLevel is above
          // 4, and not to print runtime exceptions, which the handler here prints instead.
          m_InnerCall = true;
          try {
            execute();
            // Whatever execute returns, and whether or not a dynamic result set arrived, the
            // reported count is 0.
            iw = 0; 
          } finally {
            m_InnerCall = false;
          }
      }

      if (m_PublicTrace.m_JDBCTrace) {
        m_PublicTrace.JDBCTraceStack(11,
                        "[PrdbCallableStatement.executeUpdate]",
                        "Return=" + iw);
      }
      if (m_TraceOut) {
        JdbMethodTrace.stackData(
                        m_CltSec.getSectionNo(),
                        m_ServerId,
                        m_ObjectID,
                        (byte) 2,
                        "executeUpdate(1)",
                        new String[] {
                          "Return=" + iw});
      }
      return iw;
    }

    catch(RuntimeException e) {
      JdbMethodTrace.printRuntimeExceptionInfo(e,m_Con);
      throw e;
    }
  }

  
      
  // +Comments_JP_START
  // ---------------------------------------------------
  // [目的]
  //   PreparedStatement.execute()メソッド
  //
  // [パラメータ]
  //   なし
  //
  // [戻り値]
  //   true :実行結果として結果セットが返された
  //   false:結果セットが返されなかった
  //
  // [機能]
  //   任意のSQL文をHiRDBで実行する。
  //
  // [注意]
  //   * CALL文以外はPreparedStatement.execute()メソッドを呼ぶ。
  // ---------------------------------------------------
  // +Comments_JP_END
  
  // +Comments_EN_START
  // ---------------------------------------------------
  // [Purpose]
  //   PrdbPreparedStatement.execute funciton.
  //
  // [Parameters]
  //   None.
  //
  // [RETURN VALUE]
  //   true:A result set was returned by the execution.
  //   false:In a case like other than abouve.
  //
  // [EXPLANATION]
  //   In Target SQLs the prepare execute case, The processing of 
  //   Target Implementation, and that of Universal case are classified.
  // 
  // [NOTE]
  //   * For other than a CALL statement it calls PrdbPreparedStatement.execute.
  // ---------------------------------------------------
  // +Comments_EN_END
 

  public synchronized boolean execute() throws SQLException{

    // Returns true only when, on the CALL path, getMoreResults(false) delivers a result set. For
    // other text it returns whatever the superclass execute returns.
    boolean ret = false;

    PrdbResultSet ors = null;
    int sectionNo = 0;

    try {
      if (JdbRas.m_MethodTrace){
          JdbRas.methodTrace("[PrdbCallableStatement.execute]");
      }
     // Inside executeUpdate (m_InnerCall true), trace records are written only at levels above 4,
     // so one user call does not normally produce two record pairs.
     if (m_TraceOut && ( !m_InnerCall || m_TraceLevel > 4  )){
        if (( !m_OtherSql ) && ( null !=m_CltSec )){
          sectionNo = m_CltSec.getSectionNo();
        }

        JdbMethodTrace.stackData(
                        sectionNo,
                        m_ServerId,
                        m_ObjectID,
                        (byte) 1,
                        "execute(1)",
                        null);
      }
      if (m_PublicTrace.m_JDBCTrace) {
        m_PublicTrace.JDBCTraceStack(10,
                        "[PrdbCallableStatement.execute]");
      }

      try{
        if (this.m_Con.m_IsClosed){
          throw generateClosedSQLException("[PrdbCallableStatement.execute]");
        }
      }
      catch(NullPointerException e_)
      {
        throw generateClosedSQLException("[PrdbCallableStatement.execute]");
      }
     // Earlier results and OUT values are closed before anything runs. A failure later in this
     // method leaves no OUT values readable.
     closeResultSet();
      closeOutResultSet();
      clearWarnings();
      m_SQLWarning = null;
      m_UpdateCount = -1;

      // Other than a CALL statement is processed by PrdbPreparedStatement.
      if (!m_SQL_Call){
                // Non-CALL text goes to the superclass, and its boolean result is returned
                // unchanged.
                m_InnerCall2 = true;
                try {
                  ret = super.execute();           
                } finally {
                  m_InnerCall2 = false;
                }
                if (m_PublicTrace.m_JDBCTrace) {
                  m_PublicTrace.JDBCTraceStack(11,
                                  "[PrdbCallableStatement.execute]",
                                  "Return=" + ret);
                }
                if (m_TraceOut && (!m_InnerCall || m_TraceLevel > 4)) {
                  JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
                                    m_ServerId,
                                    m_ObjectID,
                                    (byte) 2,
                                    "execute(1)",
                                    new String[] {"Return=" + ret});
                }
                return ret;
      }
      try
      {
        // The statement's CALL text is prepared again when m_CltSec last ran other text or
        // m_SQLStatus asks for it; both flags end up false.
        if (m_OtherSql) {
          prepare(m_SQL);
          m_OtherSql  = false;
          m_SQLStatus = false;
        }
        if ( m_SQLStatus ){
          prepare(m_SQL);
          m_SQLStatus = false;
        }

        // Same unset-parameter check as executeQuery, reporting KFPJ20411 for the first IN rank
        // whose m_ParamFlg is false.
        for(int i = 0;i < m_PrmCnt;i++){
          if(!m_ParamFlg[i]){
            String sqlmsg = "KFPJ20411-E Not set parameter,index=" + getINPrmNo(i+1)
                            + "[PrdbCallableStatement.execute]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(sqlmsg,
                                              "R2400",
                                              -1020411);
          }
        }

        // Control in order to process a procedure.
        CltResultSet or;
        // Sends the IN values together with the registered OUT types and scales while holding the
        // connection's monitor.
        synchronized(m_Con){
          /* Execute the CALL statement. */
          or = m_CltSec.execCall(m_Param,
                                  m_OutType,
                                  m_OutScale);

          /* Mark the connection's transaction as started. */
          m_Con.setTransactionFlag();
        }
        // execCall's result holds the OUT values. It is kept in ors until the dynamic result set
        // has been fetched.
        if (null != or) {
          ors = new PrdbResultSet(or,this,m_PublicTrace);
        }

      } catch (CltException e) {
        SQLException se;
        String sqlmsg = e.getMessage() + "[PrdbCallableStatement.execute]";
        m_PublicTrace.traceOutPut();

        se = JdbMakeException.generateSQLException(sqlmsg,e,this.m_Con);

        // The connection is told about the failure before the SQLException leaves.
        this.m_Con.fatalErrorActionPerform(se);
        throw se;
      }

      // Get the result set returned by the procedure.
      try {
          // null here means the procedure returned no dynamic result set.
          CltResultSet or = m_CltSec.getMoreResults(false);

        if (null == or) {   // When the ResultSet doesn't return from execution methods.
          // With no dynamic result, the update count is 0. Under autocommit with m_ExHolderCursor
          // false, m_SQLStatus is set so the next execution prepares again. For a procedure with
          // OUT parameters this is skipped only when m_LocatorAccess is on and
          // m_CltSec.checkLocator() returns true.
          m_UpdateCount = 0;
          if ( 0 == m_PrmOutCnt ){
            if (m_Con.autocommit() && !m_Con.m_ExHolderCursor){
              m_SQLStatus = true;
            }
          } else {   // procedure, function
            if ( (!m_LocatorAccess) || (!m_CltSec.checkLocator())){
              if (m_Con.autocommit() && !m_Con.m_ExHolderCursor){
                m_SQLStatus = true;
              }
            }
          }
          ret = false;
        } else {
          // A dynamic result set marks the section as holding other state, so the next execution
          // re-prepares; it is stored in m_ResultSet and the method returns true.
          m_OtherSql = true;
          this.m_ResultSet = new PrdbResultSet(or,this,m_PublicTrace);
          ret = true;
        }
        // m_OutResultSet is assigned in both branches, after the dynamic result is handled. If
        // getMoreResults throws, it stays null.
        m_OutResultSet = ors;

      } catch (CltException e) {
        // On failure to fetch results, the next execution is forced to prepare again before the
        // error is reported.
        m_OtherSql = true;
        SQLException se;

        String sqlmsg = e.getMessage() + "[PrdbCallableStatement.execute]";
        m_PublicTrace.traceOutPut();

        se = JdbMakeException.generateSQLException(sqlmsg,e,this.m_Con);

        this.m_Con.fatalErrorActionPerform(se);
        throw se;
      }
      if (m_PublicTrace.m_JDBCTrace) {
        m_PublicTrace.JDBCTraceStack(11,
                        "[PrdbCallableStatement.execute]",
                        "Return=" + ret);
      }
      if (m_TraceOut && (!m_InnerCall || m_TraceLevel > 4)) {
        JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
                          m_ServerId,
                          m_ObjectID,
                          (byte) 2,
                          "execute(1)",
                          new String[] {"Return=" + ret});
      }

    } catch(RuntimeException e) {
      // Inside executeUpdate the caller's handler prints the runtime exception, so it is printed
      // only once.
      if (!m_InnerCall){
        JdbMethodTrace.printRuntimeExceptionInfo(e,m_Con);
      }
      throw e;
    }
    return ret;

  }

  /**
   * Runs the queued batch one entry at a time unless the superclass array path applies. m_BatchFlg
   * holds a Short per entry: 1 takes the next string from m_BatchSQL and 2 takes the next array
   * from m_BatchParam, each with its own cursor. Results go into iCount in entry order.
   */
  public synchronized int[] executeBatch()
    throws SQLException
  {
    int sectionNo = 0;
    int[] iCount = null;
    int[] iErrCount = null;
    int i = 0; int k = 0;
    int nParamPos = 0;
    int nSQLPos = 0;
    int nResult = 0;
    // ex2 keeps a CltException past the switch, so that the clearing and throwing can happen after
    // the try block.
    CltException ex2 = null;
    String strSQL = null;
    try
    {
      if (JdbRas.m_MethodTrace) {
        JdbRas.methodTrace("[PrdbCallableStatement.executeBatch]");
      }
      if (m_TraceOut) {
        if ((!m_OtherSql) && (null != m_CltSec)) {
          sectionNo = m_CltSec.getSectionNo();
        }
        JdbMethodTrace.stackData(sectionNo, m_ServerId, m_ObjectID, (byte)1, "executeBatch", null);
      }
      if (m_PublicTrace.m_JDBCTrace) {
        m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.executeBatch]");
      }
      try {
        if (m_Con.m_IsClosed) {
          throw generateClosedSQLException("[PrdbCallableStatement.executeBatch]");
        }
      } catch (NullPointerException localNullPointerException1) {
        throw generateClosedSQLException("[PrdbCallableStatement.executeBatch]");
      }
      closeResultSet();
      //ここで前回のOutResultSetをcloseし、新しいExecuteBatchの対応をはじめる
      closeOutResultSet();
      clearWarnings();
      m_SQLWarning = null;
      m_UpdateCount = -1;
      int nSize;
      try
      {
        // A null m_BatchFlg means nothing is queued. An empty array is returned without executing
        // anything and without calling clearBatch.
        nSize = m_BatchFlg.size();
      } catch (NullPointerException nex) {
        iCount = new int[0];
        if (m_PublicTrace.m_JDBCTrace) {
          m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.executeBatch]", "Return=" + iCount);
        }
        if (m_TraceOut) {
          JdbMethodTrace.stackData(m_CltSec.getSectionNo(), m_ServerId, m_ObjectID, (byte)2, "executeBatch", new String[] { "Return=" + iCount });
        }
        return iCount;
      }
      // The superclass runs the whole batch at once only for non-CALL text, when
      // isUpdatableByArray is true, m_batchType and m_batchType3 are both set, and more than one
      // parameter set is queued. A single parameter set goes through the loop below instead.
      boolean b = m_CltSec.isUpdatableByArray();//現在状態を保持する
      if ((!m_SQL_Call) && (b) && (m_batchType) && (m_batchType3) && (m_BatchParam != null) && (m_BatchParam.size() > 1))
      {
        int[] updateCounts;
        try {
          m_InnerCall2 = true;
          updateCounts = super.executeBatch();
        } finally {
          m_InnerCall2 = false;
        }
        if (m_PublicTrace.m_JDBCTrace) {
          m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.executeBatch]", "Return=" + updateCounts);
        }
        if (m_TraceOut) {
          JdbMethodTrace.stackData(m_CltSec.getSectionNo(), m_ServerId, m_ObjectID, (byte)2, "executeBatch", new String[] { "Return=" + updateCounts });
        }
        return updateCounts;
      }
      // iCount has one slot per entry, and a slot is filled only after its entry runs.
      iCount = new int[nSize];
      for (i = 0; i < nSize; i++)
      {
        // The Short flag chooses the entry kind. A value other than 1 or 2 runs nothing and
        // records the previous nResult.
        Short sf = (Short)m_BatchFlg.get(i);
        try {
          switch (sf.shortValue())
          {
          case 1:
            String strBatchSQL = (String)m_BatchSQL.get(nSQLPos);
            // Running a string entry replaces what m_CltSec has prepared, so m_OtherSql is set,
            // and the statement's own text is prepared again by the next flag-2 entry or execute
            // call.
            m_OtherSql = true;
            // With escape processing on, the string is converted by the connection's nativeSQL
            // before isDirect looks at it.
            if (m_Escape) {
              strBatchSQL = m_Con.nativeSQL(strBatchSQL);
            }
            // Text that isDirect accepts runs through execDirect without a prepare. m_IsQuery is
            // cleared so the query check after the switch passes, and m_SQLStatus is set under
            // autocommit when m_ExHolderCursor is false.
            if (isDirect(strBatchSQL)) {
              m_IsQuery = false;
              if ((m_Con.autocommit()) && (!m_Con.m_ExHolderCursor)) {
                m_SQLStatus = true;
              }
              synchronized (m_Con) {
                nResult = m_CltSec.execDirect(strBatchSQL);
                m_Con.setTransactionFlag();
              }
              nSQLPos++;
            } else {
              // Other text is prepared first. If m_IsQuery is then true, the entry is not run and
              // strSQL keeps its text for the KFPJ20010 error raised after the switch.
              prepare(strBatchSQL);
              if (!m_IsQuery)
              {
                synchronized (m_Con) {
                  nResult = m_CltSec.execute(null);
                  m_Con.setTransactionFlag();
                }
                // A string entry that isCall accepts reports SUCCESS_NO_INFO (-2) instead of the
                // count from execute.
                if (isCall(strBatchSQL)) {
                  nResult = SUCCESS_NO_INFO;
                }
                nSQLPos++;
              } else {
                // nSQLPos is not advanced for a query, but the check after the switch ends the
                // batch anyway.
                strSQL = strBatchSQL;
              }
            }
            break;
          case 2:
            // A parameter entry runs the statement's own text, prepared again first if a string
            // entry or an earlier run changed the section.
            if (m_OtherSql) {
              prepare(m_SQL);
              m_OtherSql = false;
              m_SQLStatus = false;
            }
            if (m_SQLStatus) {
              prepare(m_SQL);
              m_SQLStatus = false;
            }
            // Each parameter array is sent with execute. OUT values are never collected on this
            // path.
            if (!m_IsQuery)
            {
              Object[] objBatchParam = (Object[])m_BatchParam.get(nParamPos);
              synchronized (m_Con) {
                nResult = m_CltSec.execute(objBatchParam);
                m_Con.setTransactionFlag();
              }
              // For CALL text the count is replaced by SUCCESS_NO_INFO.
              if (m_SQL_Call) {
                nResult = SUCCESS_NO_INFO;
              }
              nParamPos++;
            } else {
              strSQL = m_SQL;
            }
          }
        }
        catch (SQLException ex3) {
          // SQLException path. Example: a failure at the third entry (i = 2) after counts {1, 1}
          // gives {1, 1} when m_BatchExceptionBehavior is true, and {1, 1, -3} otherwise, where -3
          // is Statement.EXECUTE_FAILED.
          int[] updateCounts;
          if (m_BatchExceptionBehavior) {
            updateCounts = new int[i];
            for (k = 0; k < i; k++) {
              updateCounts[k] = iCount[k];
            }
          } else {
            updateCounts = new int[i + 1];
            for (k = 0; k < i; k++) {
              updateCounts[k] = iCount[k];
            }
            updateCounts[i] = EXECUTE_FAILED;
          }
          // With a closed or null connection the BatchUpdateException is thrown at once, without
          // clearBatch, so the queued entries remain.
          try {
            if (m_Con.m_IsClosed) {
              m_PublicTrace.traceOutPut();
              throw JdbMakeException.generateBatchUpdateException(ex3.getMessage(), ex3, updateCounts, m_Con);
            }
          } catch (NullPointerException localNullPointerException2) {
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateBatchUpdateException(ex3.getMessage(), ex3, updateCounts, m_Con);
          }
          // If autocommit itself throws, that error is reported with the same counts, and the
          // batch is not cleared.
          try
          {
            if ((m_Con.autocommit()) && (!m_Con.m_ExHolderCursor)) {
              m_SQLStatus = true;
            }
          } catch (SQLException ex4) {
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateBatchUpdateException(ex4.getMessage(), ex4, updateCounts, m_Con);
          }
          // Otherwise the batch is cleared with m_InnerCall2 raised, and the SQLException's
          // message is thrown as a BatchUpdateException.
          try {
            m_InnerCall2 = true;
            clearBatch();
          } finally {
            m_InnerCall2 = false;
          }
          m_PublicTrace.traceOutPut();
          throw JdbMakeException.generateBatchUpdateException(ex3.getMessage(), ex3, updateCounts, m_Con);
        } catch (CltException ex5) {
          // A CltException is first passed to fatalErrorActionPerform with the tagged message. The
          // counts array is built as for SQLException, and unless the connection is now closed,
          // control falls through to the ex2 check below.
          String strErrMsg = ex5.getMessage() + "[PrdbCallableStatement.executeBatch]";
          m_Con.fatalErrorActionPerform(ex5, strErrMsg);
          ex2 = ex5;
          if (m_BatchExceptionBehavior) {
            iErrCount = new int[i];
            for (k = 0; k < i; k++) {
              iErrCount[k] = iCount[k];
            }
          } else {
            iErrCount = new int[i + 1];
            for (k = 0; k < i; k++) {
              iErrCount[k] = iCount[k];
            }
            iErrCount[i] = EXECUTE_FAILED;
          }
          try {
            if (m_Con.m_IsClosed) {
              m_PublicTrace.traceOutPut();
              throw JdbMakeException.generateBatchUpdateException(strErrMsg, ex2, iErrCount, m_Con);
            }
          } catch (NullPointerException localNullPointerException3) {
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateBatchUpdateException(strErrMsg, ex2, iErrCount, m_Con);
          }
        }
        // Clears the batch and throws for a CltException that did not close the connection;
        // m_SQLStatus is set first under autocommit.
        if (ex2 != null) {
          try
          {
            if ((m_Con.autocommit()) && (!m_Con.m_ExHolderCursor)) {
              m_SQLStatus = true;
            }
          } catch (SQLException ex6) {
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateBatchUpdateException(ex6.getMessage(), ex6, iErrCount, m_Con);
          }
          try {
            m_InnerCall2 = true;
            clearBatch();
          } finally {
            m_InnerCall2 = false;
          }
          m_PublicTrace.traceOutPut();
          throw JdbMakeException.generateBatchUpdateException(ex2.getMessage() + "[PrdbCallableStatement.executeBatch]", ex2, iErrCount, m_Con);
        }
        // A query entry stops the batch with KFPJ20010, naming strSQL.
        if (m_IsQuery) {
          int[] updateCounts;
          // Here the array length follows the connection's m_Con.m_BatchExceptionBehavior, while
          // the error paths above read the statement's own m_BatchExceptionBehavior.
          if (m_Con.m_BatchExceptionBehavior) {
            updateCounts = new int[i];
            for (k = 0; k < i; k++) {
              updateCounts[k] = iCount[k];
            }
          } else {
            updateCounts = new int[i + 1];
            for (k = 0; k < i; k++) {
              updateCounts[k] = iCount[k];
            }
            updateCounts[i] = EXECUTE_FAILED;
          }
          try
          {
            if ((m_Con.autocommit()) && (!m_Con.m_ExHolderCursor)) {
              m_SQLStatus = true;
            }
          } catch (SQLException ex7) {
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateBatchUpdateException(ex7.getMessage(), ex7, updateCounts, m_Con);
          }
          try {
            m_InnerCall2 = true;
            clearBatch();
          } finally {
            m_InnerCall2 = false;
          }
          String strMsg = "KFPJ20010-E Unable to execute batch SQL returned ResultSet or out parameters,SQL=\"" + strSQL + "\"" + "[PrdbCallableStatement.executeBatch]";
          m_PublicTrace.traceOutPut();
          throw JdbMakeException.generateBatchUpdateException(strMsg, "R2400", -1020010, updateCounts);/*KFPJ20010-E*/
        }
        // Recorded only for an entry that completed. nResult holds its count or SUCCESS_NO_INFO.
        iCount[i] = nResult;
      }
      // After a full run, autocommit with m_ExHolderCursor false makes the next execution prepare
      // again.
      try {
        if ((m_Con.autocommit()) && (!m_Con.m_ExHolderCursor)) {
          m_SQLStatus = true;
        }
      } catch (SQLException ex8) {
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateBatchUpdateException(ex8.getMessage(), ex8, iCount, m_Con);
      }
      // The queue is cleared before the counts are returned, so a second executeBatch finds an
      // empty batch.
      try {
        m_InnerCall2 = true;
        clearBatch();
      } finally {
        m_InnerCall2 = false;
      }
      if (m_PublicTrace.m_JDBCTrace) {
        m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.executeBatch]", "Return=" + iCount);
      }
      if (m_TraceOut) {
        JdbMethodTrace.stackData(m_CltSec.getSectionNo(), m_ServerId, m_ObjectID, (byte)2, "executeBatch", new String[] { "Return=" + iCount });
      }
      return iCount;
    }
    catch (RuntimeException rex)
    {
      JdbMethodTrace.printRuntimeExceptionInfo(rex, m_Con);
      throw rex;
    }
  }

  /**
   * Clears IN values through the superclass, then resets each OUT registration to -1, so the next
   * execCall receives -1 for any OUT parameter not registered again. m_OutResultSet is left alone,
   * so OUT values from the last run can still be read.
   */
  public synchronized void clearParameters()
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.clearParameters]");
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.clearParameters]");
    }
    try
    {
      if (m_Con.m_IsClosed) {
        throw generateClosedSQLException("[PrdbCallableStatement.clearParameters]");
      }
    } catch (NullPointerException localNullPointerException) {
      throw generateClosedSQLException("[PrdbCallableStatement.clearParameters]");
    }
    super.clearParameters();
    // For non-CALL text m_PrmOutCnt is 0 and the OUT arrays are null, so this guard keeps the loop
    // from touching them.
    if (m_PrmOutCnt > 0) {
      int i = 0;
      for (; i < m_PrmOutCnt; i++) {
        m_OutType[i] = -1;
        m_OutScale[i] = -1;
      }
    }
    if (m_PublicTrace.m_JDBCTrace)
      m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.clearParameters]");
  }

  /**
   * Closes the OUT result set and then the superclass part. If the connection is closed or null,
   * it only writes its end trace records and returns, closing neither.
   */
  public synchronized void close()
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.close]");
    }
    if (m_TraceOut) {
      JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte)1, "close", null);
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.close]");
    }
    // A null m_Con takes the same early-return path as a closed one.
    try
    {
      if (m_Con.m_IsClosed) {
        if (m_PublicTrace.m_JDBCTrace)
          m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.close]");
        if (m_TraceOut) {
          JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte)2, "close", null);
        }
        return;
      }
    } catch (NullPointerException localNullPointerException) {
      if (m_PublicTrace.m_JDBCTrace)
        m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.close]");
      if (m_TraceOut) {
        JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte)2, "close", null);
      }
      return;
    }
    // The OUT result set is closed first, while the statement is still open, and then super.close
    // runs with m_InnerCall2 raised.
    closeOutResultSet();
    try
    {
      m_InnerCall2 = true;
      super.close();
    } finally {
      m_InnerCall2 = false;
    }
    if (m_PublicTrace.m_JDBCTrace)
      m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.close]");
    if (m_TraceOut)
      JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte)2, "close", null);
  }

  private boolean isCall(String strSql)
  {
    String[] strComs = { "CALL", "SET" };
    // The characters counted as blank are space, tab, carriage return, line feed and one further
    // character given by its numeric code.
    char[] chCode = { ' ', '\t', '\r', '\n', 12288 };
    boolean bOK = true; boolean bFlg = false;
    int nLen = 0; int nPos = 0; int i = 0; int k = 0;

    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.isCall]");
    }
    // A null text fails at length() and is treated as not a CALL.
    try
    {
      nLen = strSql.length();
    } catch (Exception ex) {
      return false;
    }
    // 先頭の空白とコメントを読み飛ばす
    while ((bOK) && (nPos < nLen))
    {
      char chFlg = strSql.charAt(nPos);
      try
      {
        if ((chFlg == '/') && (strSql.charAt(nPos + 1) == '*')) {
          nPos = strSql.indexOf("*/", nPos + 2);
          // An unclosed comment leaves nPos at -1. regionMatches returns false for a negative
          // offset, so such text is not treated as a CALL.
          if (nPos == -1) {
            break;
          }
          nPos += "*/".length();
          continue;
        }
      } catch (Exception ex) {
        break;
      }
      // Any character not in chCode ends the scan at its position. '--' comments are not skipped.
      bOK = false;
      for (i = 0; i < chCode.length; i++) {
        if (chFlg == chCode[i]) {
          bOK = true; nPos++; break;
        }
      }
    }
    // Tries CALL, then SET. In "SET x = ?" the match succeeds at offset 0.
    for (k = 0; k < strComs.length; k++) {
      if (strSql.regionMatches(true, nPos, strComs[k], 0, strComs[k].length())) {
        bFlg = true; break;
      }
    }

    return bFlg;
  }

  /**
   * Turns a result-set or parameter-setting error into one that names the parameter position num
   * and appends strMsg. Only the codes in the switch are rewritten, and any other exception is
   * returned as received. The new exception always carries SQLState R2400.
   */
  private SQLException remakeException(SQLException e, int num, String strMsg)
  {
    SQLException se = e;
    String strSrc = e.getMessage();
    int errno = e.getErrorCode();
    String strMsgID = "";
    String strSQLState = "R2400";
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.remakeException]");
    }
    String strType = null;
    int nErr = 0;
    // Fourteen codes, -1020604 to -1020616 and -1020637, become KFPJ20502 using the text after
    // 'type='. -1020629 becomes KFPJ20508 using the text after 'scale='. -1020431 and -1020432
    // keep their codes.
    switch (errno) {
    case -1020637:
    case -1020616:
    case -1020615:
    case -1020614:
    case -1020613:
    case -1020612:
    case -1020611:
    case -1020610:
    case -1020609:
    case -1020608:
    case -1020607:
    case -1020606:
    case -1020605:
    case -1020604:
      nErr = -1020502;/*KFPJ20502-E*/
      strType = "type=";
      break;
    case -1020629:
      nErr = -1020508;/*KFPJ20508-E*/
      strType = "scale=";
      break;
    case -1020432:
      nErr = -1020432;
      strType = "type=";
      break;
    case -1020431:
      nErr = -1020431;/*KFPJ20431-E*/
      strType = "type=";
      break;
    default:
      return e;
    }
    // The value is cut from the incoming message: everything after the first 'type=' or 'scale=',
    // up to the next ',' or, if there is none, the next '['. Example: "... type=DATE,index=2[...]"
    // yields DATE, and "... scale=40[...]" yields 40.
    strSrc = strSrc.substring(strSrc.indexOf(strType) + strType.length());
    int nLen = strSrc.indexOf(",");
    if (nLen < 0) {
      nLen = strSrc.indexOf("[");
    }
    strType = strSrc.substring(0, nLen);
    // KFPJ20502 puts the index first and the type second, while KFPJ20431 and KFPJ20432 take the
    // type first.
    switch (nErr) {
    case -1020502:
      strMsgID = JdbMakeMsg.getMsg("KFPJ20502-E Unable to get data, parameter index={0}, data type={1}", /*KFPJ20502-E*/
                                   new Object[] { new Integer(num), strType }, strMsg);
      break;
    case -1020508:
      strMsgID = "KFPJ20508-E Invalid scale, scale=" + strType + strMsg;
      break;
    case -1020431:
      strMsgID = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}", /*KFPJ20431-E*/
                                   new Object[] { strType, new Integer(num) }, strMsg);
      break;
    case -1020432:
      strMsgID = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}",
                                   new Object[] { strType, new Integer(num) }, strMsg);
    }

    // Built from the new text, R2400 and the mapped code; strMsg, the caller's tag, ends the
    // message.
    se = JdbMakeException.generateSQLException(strMsgID, strSQLState, nErr);
    return se;
  }

  //OutResultSetをclose()する
  void closeOutResultSet() throws SQLException {

    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.closeOutResultSet]");
    }
    // Closes m_OutResultSet only when it exists and is still open, with m_InnerCall3 raised during
    // the close. If close throws SQLException, the exception propagates and the field below is not
    // cleared.
    try
    {
      if ((m_OutResultSet != null) && (!m_OutResultSet.isClosed())) {
        try {
          m_InnerCall3 = true;
          m_OutResultSet.close();
        } finally {
          m_InnerCall3 = false;
        }
      }
    } catch (NullPointerException nex) {
    }
    // On normal return the field is null, so later getters return defaults until the next
    // execution.
    m_OutResultSet = null;
  }

  /**
   * Reading a character stream from an OUT parameter is refused before any connection or index
   * check.
   */
  public synchronized Reader getCharacterStream(int index)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.getCharacterStream(Index)]");
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getCharacterStream(Index)]", "parameterIndex=" + index);
    }
    String strMsg = "KFPJ20009-E Not support method,method=CallableStatement.getCharacterStream(int)[PrdbCallableStatement.getCharacterStream(Index)]";/*KFPJ20009-E*/
    m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(strMsg, "R2400", -1020009);
  }

  /**
   * The name form is refused the same way, and paramName is not looked up.
   */
  public synchronized Reader getCharacterStream(String paramName)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.getCharacterStream(Name)]");
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getCharacterStream(Name)]", "parameterName=" + paramName);
    }
    String strMsg = "KFPJ20009-E Not support method,method=CallableStatement.getCharacterStream(String)[PrdbCallableStatement.getCharacterStream(Name)]";/*KFPJ20009-E*/
    m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(strMsg, "R2400", -1020009);
  }

  /**
   * National character streams are not returned; the index only appears in the trace.
   */
  public synchronized Reader getNCharacterStream(int index)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.getNCharacterStream(Index)]");
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getNCharacterStream(Index)]", "parameterIndex=" + index);
    }
    String strMsg = "KFPJ20009-E Not support method,method=CallableStatement.getNCharacterStream(int)[PrdbCallableStatement.getNCharacterStream(Index)]";/*KFPJ20009-E*/
    m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(strMsg, "R2400", -1020009);
  }

  /**
   * Refused for names too; an unknown name gives -1020009, not KFPJ20507.
   */
  public synchronized Reader getNCharacterStream(String paramName)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.getNCharacterStream(Name)]");
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getNCharacterStream(Name)]", "parameterName=" + paramName);
    }
    String strMsg = "KFPJ20009-E Not support method,method=CallableStatement.getNCharacterStream(String)[PrdbCallableStatement.getNCharacterStream(Name)]";/*KFPJ20009-E*/
    m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(strMsg, "R2400", -1020009);
  }

  /**
   * NClob OUT values cannot be read; the call is traced and refused.
   */
  public synchronized NClob getNClob(int index)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.getNClob(Index)]");
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getNClob(Index)]", "parameterIndex=" + index);
    }
    String strMsg = "KFPJ20009-E Not support method,method=CallableStatement.getNClob(int)[PrdbCallableStatement.getNClob(Index)]";/*KFPJ20009-E*/
    m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(strMsg, "R2400", -1020009);
  }

  /**
   * The name form of getNClob is refused without resolving the name.
   */
  public synchronized NClob getNClob(String paramName)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.getNClob(Name)]");
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getNClob(Name)]", "parameterName=" + paramName);
    }
    String strMsg = "KFPJ20009-E Not support method,method=CallableStatement.getNClob(String)[PrdbCallableStatement.getNClob(Name)]";/*KFPJ20009-E*/
    m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(strMsg, "R2400", -1020009);
  }
  /**
   * getString reads character OUT values, but this national-string form has no path and is
   * refused.
   */
  public synchronized String getNString(int parameterIndex)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.getNString(Index)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getNString(Index)]", "parameterIndex=" + parameterIndex);
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.getNString(int)[PrdbCallableStatement.getNString(Index)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * Refused by name. The JDBC trace entry is written only when m_JDBCTrace is on.
   */
  public synchronized String getNString(String parameterName)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.getNString(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getNString(Name)]", "parameterName=" + parameterName);
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.getNString(String)[PrdbCallableStatement.getNString(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * RowId OUT values are not supported; the refusal happens even on a closed connection.
   */
  public synchronized RowId getRowId(int parameterIndex)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.getRowId(Index)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getRowId(Index)]", "parameterIndex=" + parameterIndex);
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.getRowId(int)[PrdbCallableStatement.getRowId(Index)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * The name form of getRowId is refused the same way.
   */
  public synchronized RowId getRowId(String parameterName)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.getRowId(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getRowId(Name)]", "parameterName=" + parameterName);
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.getRowId(String)[PrdbCallableStatement.getRowId(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * SQLXML OUT values are refused with -1020009.
   */
  public synchronized SQLXML getSQLXML(int parameterIndex)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.getSQLXML(Index)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getSQLXML(Index)]", "parameterIndex=" + parameterIndex);
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.getSQLXML(int)[PrdbCallableStatement.getSQLXML(Index)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * Refused by name, and the trace shows the name as given.
   */
  public synchronized SQLXML getSQLXML(String parameterName)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.getSQLXML(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getSQLXML(Name)]", "parameterName=" + parameterName);
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.getSQLXML(String)[PrdbCallableStatement.getSQLXML(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * The stream form without a length is refused, whereas the int-length form earlier in this class
   * delegates to the superclass.
   */
  public synchronized void setAsciiStream(String parameterName, InputStream x)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setAsciiStream(2)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setAsciiStream(2)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("x=").append(x).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setAsciiStream(String, InputStream)[PrdbCallableStatement.setAsciiStream(2)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * The long-length ASCII stream form is refused. Only the int-length by-name form is carried out.
   */
  public synchronized void setAsciiStream(String parameterName, InputStream x, long length)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setAsciiStream(3)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setAsciiStream(3)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("x=").append(x).toString(), new StringBuilder().append("length=").append(length).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setAsciiStream(String, InputStream, long)[PrdbCallableStatement.setAsciiStream(3)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * The binary stream form without a length is refused. The int-length by-name form delegates
   * instead.
   */
  public synchronized void setBinaryStream(String parameterName, InputStream x)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setBinaryStream(2)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setBinaryStream(2)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("x=").append(x).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setBinaryStream(String, InputStream)[PrdbCallableStatement.setBinaryStream(2)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * The long-length binary stream form by name is refused with -1020009.
   */
  public synchronized void setBinaryStream(String parameterName, InputStream x, long length)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setBinaryStream(3)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setBinaryStream(3)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("x=").append(x).toString(), new StringBuilder().append("length=").append(length).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setBinaryStream(String, InputStream, long)[PrdbCallableStatement.setBinaryStream(3)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * A Blob value cannot be set by name here. The StringBuilder calls only feed the trace text.
   */
  public synchronized void setBlob(String parameterName, Blob x)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setBlob(1)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setBlob(1)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("x=").append(x).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setBlob(String, Blob)[PrdbCallableStatement.setBlob(1)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * Setting a BLOB from a stream by name is refused; the stream appears only in the trace.
   */
  public synchronized void setBlob(String parameterName, InputStream inputStream)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setBlob(2)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setBlob(2)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("inputStream=").append(inputStream).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setBlob(String, InputStream)[PrdbCallableStatement.setBlob(2)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * The length-bearing stream form of setBlob by name is refused as well.
   */
  public synchronized void setBlob(String parameterName, InputStream inputStream, long length)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setBlob(3)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setBlob(3)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("inputStream=").append(inputStream).toString(), new StringBuilder().append("length=").append(length).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setBlob(String, InputStream, long)[PrdbCallableStatement.setBlob(3)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * Only the int-length setCharacterStream by name is delegated; this form without a length is
   * refused.
   */
  public synchronized void setCharacterStream(String parameterName, Reader reader)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setCharacterStream(2)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setCharacterStream(2)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("reader=").append(reader).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setCharacterStream(String, Reader)[PrdbCallableStatement.setCharacterStream(2)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * The long-length character stream form by name is refused.
   */
  public synchronized void setCharacterStream(String parameterName, Reader reader, long length)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setCharacterStream(3)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setCharacterStream(3)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("reader=").append(reader).toString(), new StringBuilder().append("length=").append(length).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setCharacterStream(String, Reader, long)[PrdbCallableStatement.setCharacterStream(3)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * A Clob value cannot be set by name; the call is refused after tracing.
   */
  public synchronized void setClob(String parameterName, Clob x)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setClob(1)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setClob(1)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("x=").append(x).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setClob(String, Clob)[PrdbCallableStatement.setClob(1)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * Setting a CLOB from a Reader by name is refused.
   */
  public synchronized void setClob(String parameterName, Reader reader)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setClob(2)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setClob(2)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("reader=").append(reader).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setClob(String, Reader)[PrdbCallableStatement.setClob(2)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * The length-bearing Reader form of setClob is refused with -1020009.
   */
  public synchronized void setClob(String parameterName, Reader reader, long length)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setClob(3)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setClob(3)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("reader=").append(reader).toString(), new StringBuilder().append("length=").append(length).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setClob(String, Reader, long)[PrdbCallableStatement.setClob(3)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * National character streams cannot be set by name.
   */
  public synchronized void setNCharacterStream(String parameterName, Reader value)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setNCharacterStream(1)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setNCharacterStream(1)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("value=").append(value).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setNCharacterStream(String, Reader)[PrdbCallableStatement.setNCharacterStream(1)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * The long-length national character stream form is refused.
   */
  public synchronized void setNCharacterStream(String parameterName, Reader value, long length)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setNCharacterStream(2)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setNCharacterStream(2)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("value=").append(value).toString(), new StringBuilder().append("length=").append(length).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setNCharacterStream(String, Reader, long)[PrdbCallableStatement.setNCharacterStream(2)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * An NClob value cannot be set by name.
   */
  public synchronized void setNClob(String parameterName, NClob value)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setNClob(1)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setNClob(1)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("value=").append(value).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setNClob(String, NClob)[PrdbCallableStatement.setNClob(1)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * Setting an NCLOB from a Reader by name is refused.
   */
  public synchronized void setNClob(String parameterName, Reader reader)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setNClob(2)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setNClob(2)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("reader=").append(reader).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setNClob(String, Reader)[PrdbCallableStatement.setNClob(2)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * The length-bearing Reader form of setNClob is refused.
   */
  public synchronized void setNClob(String parameterName, Reader reader, long length)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setNClob(3)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setNClob(3)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("reader=").append(reader).toString(), new StringBuilder().append("length=").append(length).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setNClob(String, Reader, long)[PrdbCallableStatement.setNClob(3)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * setString by name is carried out, while this national-string counterpart is refused.
   */
  public synchronized void setNString(String parameterName, String value)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setNString(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setNString(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("value=").append(value).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setNString(String, String)[PrdbCallableStatement.setNString(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * RowId values cannot be set by name; the value only appears in the trace.
   */
  public synchronized void setRowId(String parameterName, RowId x)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setRowId(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setRowId(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("x=").append(x).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setRowId(String, RowId)[PrdbCallableStatement.setRowId(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * SQLXML values cannot be set by name.
   */
  public synchronized void setSQLXML(String parameterName, SQLXML xmlObject)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setSQLXML(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setSQLXML(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("xmlObject=").append(xmlObject).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setSQLXML(String, SQLXML)[PrdbCallableStatement.setSQLXML(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * The typed getObject by index is refused. The untyped getObject(int) above is the supported way
   * to read an OUT value as an object.
   */
  public synchronized <T> T getObject(int parameterIndex, Class<T> type) throws SQLException {
    if (JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbCallableStatement.getObject(3)(Index)]");
    if (m_PublicTrace.m_JDBCTrace)
      m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getObject(3)(Index)]", "parameterIndex=" + parameterIndex, "type=" + type);

    String msg = "KFPJ20009-E Not support method,method=CallableStatement.getObject(int, Class)[PrdbCallableStatement.getObject(3)(Index)]";
    m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(msg, "R2400", -1020009);
  }

  /**
   * The typed getObject by name is refused without resolving the name. getObject(String) is the
   * supported form.
   */
  public synchronized <T> T getObject(String parameterName, Class<T> type) throws SQLException {
    if (JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbCallableStatement.getObject(3)(Name)]");
    if (m_PublicTrace.m_JDBCTrace)
      m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getObject(3)(Name)]", "parameterName=" + parameterName, "type=" + type);

    String msg = "KFPJ20009-E Not support method,method=CallableStatement.getObject(String, Class)[PrdbCallableStatement.getObject(3)(Name)]";
    m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(msg, "R2400", -1020009);
  }
}
