/*
 * Exposes a BLOB column value read from a result set as a java.sql.Blob, in one of two modes
 * picked by the constructor. In memory mode it holds the column bytes. In locator mode it takes a
 * locator for the column and hands reads to a locator access helper tied to the connection. The
 * read methods getBinaryStream, getBytes, length and position first reject use after free. In
 * locator mode they then check that the connection is open and that the commit and rollback
 * counters saved at construction still match the connection's, so a locator from an ended
 * transaction is refused. Results are clipped to MaxFieldSize when it is positive; the write
 * methods and the ranged getBinaryStream always throw.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;

/**
 * Implémentation de java.sql.Blob pour HiRDB.
 */
public class PrdbBlob implements Blob
{
    static final int LOB_LEN_SIZE = 8;
    //ID d'erreur : erreur de mauvais accès à un clob ou un blob suite à
    //              une terminaison de transaction
    static final int CLT_SQLCODE_1070002 = -1070002;

    private Blob m_BlobData;
    //données BLOB téléchargées du serveur
    private byte[] m_ColData;
    /**
     * Byte count of m_ColData in memory mode; in locator mode getBytes overwrites it with the size
     * of the last fetched chunk.
     */
    private long m_ColLen;
    //flag d'accès à l'objet locator : true: accès à un objet locator
    boolean m_LocatorAccess;
    /**
     * Set only by the locator constructor when method tracing is on and the trace level is above
     * 1; it gates the entry and exit records in getBytes, length and both position methods.
     */
    private boolean m_TraceOut;
    /**
     * Read once in the locator constructor and left 0 in memory mode; levels above 4 record inner
     * calls too.
     */
    private byte m_TraceLevel;
    private String m_ServerId;

    /**
     * Byte limit applied to every length, range and match when positive; zero or less means no
     * clipping.
     */
    int m_MaxFieldSize;

    //trace de JDBC côté public
    JdbTrace m_PublicTrace;
    //flags d'appel interne (limitent la trace de la méthode)
    boolean m_InnerCall;
    boolean m_InnerCall2;
    private int m_CursorId;
    //message d'erreur
    private String msg;
    //nombre de fois que la transaction subit une validation
    private long m_trn_cmmt_cnt;
    //nombre de fois que la transaction subit une annulation
    private long m_trn_roll_cnt;

    private String m_ObjectID;
    //locator
    int m_locator;
    //numéro de la colonne qui possède le locator
    int m_colindex;
    //couche de connexion interne à HiRDB
    PrdbConnection m_Con;
    //classe intermédiaire d'accès à HiRDB
    CltConnect m_cltcon;
    //classe intermédiaire d'accès au locator
    CltLocatorAccess m_CltLA;
    //flag indiquant que l'objet a été libéré
    boolean m_isFree;

    /**
     * Memory mode: keeps a reference to coldata by plain assignment. A null coldata leaves
     * m_ColData null and m_ColLen 0, which getBytes answers with null and length with 0. m_Con is
     * never set here, so no locator check can run for this object.
     */
    PrdbBlob(PrdbResultSet resultset,  byte[] coldata, int MaxFieldSize,
             JdbTrace PublicTrace) throws SQLException{
        // Low-level RAS trace, separate from the public JDBC trace and the per-method trace used
        // by the readers.
        if(JdbRas.m_MethodTrace){
            String ListOfArg = "[PrdbBlob.PrdbBlob(1)]";
            JdbRas.methodTrace(ListOfArg);
        }

        m_PublicTrace = PublicTrace;
        //Valeur du champ max
        m_MaxFieldSize = MaxFieldSize;

        // Memory mode; the locator constructor is the only shown code that sets this to true.
        m_LocatorAccess = false;

        if (coldata != null) {
            m_ColData = coldata;
            m_ColLen = coldata.length;
        }
        m_TraceOut = false;
    }

    /**
     * Locator mode: fetches the column's locator from the result set's client layer and saves the
     * connection's current commit and rollback counts as the baseline for later reads. It then
     * builds the locator access helper. A client failure goes through the connection's fatal error
     * handling and is rethrown as SQLException.
     */
    PrdbBlob(PrdbResultSet resultset,  int colindex,  int MaxFieldSize,
             JdbTrace PublicTrace) throws SQLException{
        if(JdbRas.m_MethodTrace){
            String ListOfArg = "[PrdbBlob.PrdbBlob(2)]";
            JdbRas.methodTrace(ListOfArg);
        }

        m_PublicTrace = PublicTrace;

        //obtenir la classe intermédiaire en même temps que l'objet statement
        m_Con = resultset.m_Statement.m_Con;
        m_cltcon = m_Con.m_CltCon;
        //Valeur du champ max
        m_MaxFieldSize = MaxFieldSize;
        m_LocatorAccess = false;

        m_colindex = colindex;

            try{
                // If getLocator throws, the flag, counters and helper below are never set and the
                // catch turns the failure into an SQLException.
                m_locator = resultset.m_CltRes.getLocator(m_colindex);

                m_LocatorAccess = true;

                //Obtenir le nombre de fois que la transaction subit une validation et une annulation
                m_trn_cmmt_cnt = m_cltcon.m_trn_cmmt_cnt;
                m_trn_roll_cnt = m_cltcon.m_trn_roll_cnt;

                //obtenir une classe d'accès intermédiaire à l'objet locator HiRDB.
                m_CltLA = new CltLocatorAccess(resultset, m_colindex,
                                               m_PublicTrace);

            }catch(CltException e){
                msg = e.getMessage() + "[PrdbBlob.PrdbBlob(2)]";
                m_PublicTrace.traceOutPut();
                SQLException ex = JdbMakeException.generateSQLException(msg, e,
                                                                        m_Con);
                // The connection handles the fatal client error before the exception reaches the
                // caller.
                m_Con.fatalErrorActionPerform(ex);
                throw ex;
            }

        // A trace level of 1 or below turns off the per-method records even when tracing is on.
        m_TraceLevel = JdbMethodTrace.getTraceLevel();
        //Output de la trace
        if (JdbMethodTrace.getTraceOut() && m_TraceLevel > 1) {
            m_TraceOut = true;
            m_InnerCall = false;
        } else {
            m_TraceOut = false;
        }
        //ObjectID pour la trace
        m_ObjectID = this.toString().substring(30);
        m_ServerId = resultset.m_Statement.m_Con.m_ServerId;
    }

    /*
    Obtenir les données en tant que stream d'entrée
    */

    public synchronized InputStream getBinaryStream() throws SQLException{

        // Whole-value stream: in locator mode the stream reads through the connection and locator
        // helper, in memory mode it wraps the held bytes; either way it gets MaxFieldSize and this
        // Blob.
        InputStream is = null;

        if (JdbRas.m_MethodTrace) {
            String ListOfArg = "[PrdbBlob.getBinaryStream]";
            JdbRas.methodTrace(ListOfArg);
        }

        //trace côté public
        if (m_PublicTrace.m_JDBCTrace) {
            // Public trace code 10 marks entry and 11 the return value, the same way in each
            // method here.
            m_PublicTrace.JDBCTraceStack(10, "[PrdbBlob.getBinaryStream]");
        }

        //Appel de la méthode après free
        if (m_isFree) {
            // traceOutPut precedes every SQLException this class throws.
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(
                        "KFPJ20023-E Unable to use Blob after free[PrdbBlob.getBinaryStream]",
                        "R2400", -1020023);
        }

            // Any commit or rollback since construction changes a counter, so the locator is
            // refused even on an open connection; isClosed runs first so a closed connection gets
            // its own error.
            if (m_LocatorAccess) {
                isClosed();
                if (m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
                    m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt) {
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(
                        "KFPJ70002-E Object not active due to termination of transaction[PrdbBlob.getBinaryStream]",
                            "R2400", CLT_SQLCODE_1070002);
                }
                is = new PrdbDataStream(m_Con, m_CltLA, m_colindex,
                                        m_MaxFieldSize, this, m_PublicTrace);
            } else {
                is = new PrdbDataStream(null, m_ColData, m_MaxFieldSize, this,
                                        m_PublicTrace);

            }
        //trace côté public
        if (m_PublicTrace.m_JDBCTrace) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbBlob.getBinaryStream]",
                                         "Return=" + is);
        }
        return is;
    }


    public synchronized byte[] getBytes(long pos, int length) throws SQLException{
        byte[] bta = null;
        // Set only when an entry record was written, so an exit record is written only to match
        // one.
        boolean TraceEnd = false;

        try{
            if (JdbRas.m_MethodTrace) {
                String ListOfArg = "[PrdbBlob.getBytes]";
                JdbRas.methodTrace(ListOfArg);
            }

            //trace de la méthode(+trace出力コード 01,02)
            if (m_TraceOut && ( !m_InnerCall && !m_InnerCall2 ||
                               m_TraceLevel > 4)) {
                // Entry record only for calls from outside (neither inner flag set), unless the
                // trace level is above 4.
                JdbMethodTrace.stackData(m_CursorId, m_ServerId, m_ObjectID,
                                         (byte) 1,
                                         "getBytes",
                                         new String[]{"pos=" + pos, "length=" + length});
                TraceEnd = true;
            }

            //trace côté public
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbBlob.getBytes]",
                                             "pos=" + pos, "length=" + length);
            }

            //Appel de la méthode après free
            if (m_isFree) {
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(
                "KFPJ20023-E Unable to use Blob after free[PrdbBlob.getBytes]", "R2400",
                                   -1020023);
            }

            // pos is held to 1..2147483647, the range the memory path can cast to an array index;
            // pos 0 is rejected as argument 1 and length -1 as argument 2. These checks run after
            // the free check, so a freed Blob reports the free error even for bad arguments.
            if ( (pos < 1L || pos > 2147483647L) || length < 0) {
                String msg;
                // pos is tested first, so when both arguments are bad only argument 1 is reported.
                if (pos < 1L || pos > 2147483647L) {
                    //erreur d'argument
                    msg = JdbMakeMsg.getMsg(
                "KFPJ21001-E Invalid argument. " + "number:{0},value:{1}," +
                "method:{2}",
                            new Object[] {"1",
                                             new Long(pos),
                                             "getBytes"},
                            "[PrdbBlob.getBytes]");
                } else {
                    //erreur d'argument
                    msg = JdbMakeMsg.getMsg(
                "KFPJ21001-E Invalid argument. " + "number:{0},value:{1}," +
                "method:{2}",
                            new Object[] {"2",
                                             new Integer(length),
                                             "getBytes"},
                            "[PrdbBlob.getBytes]");
                    }
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(msg, "R2400",
                        -1021001);
            }

            if (m_LocatorAccess) {
                isClosed();
                if (m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
                    m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt) {
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(
                            "KFPJ70002-E Object not active due to termination of transaction[PrdbBlob.getBytes]",
                        "R2400", CLT_SQLCODE_1070002);
                }
                try{
                    // The helper fetches the requested range itself, so the copy below starts at
                    // index 0 of the chunk rather than at pos-1.
                    m_ColData = m_CltLA.getBytes(pos, length);
                    // length() in locator mode asks the helper and does not read this field.
                    m_ColLen = m_ColData.length;
                    //Supérieur à la valeur max du champ MaxFieldSize
                    //longueur à déterminer depuis la colonne blob
                    if (m_MaxFieldSize > 0) {
                        //pos dépasse la longueur maximum de la colonne blob
                        if (pos > m_MaxFieldSize) {
                            // A start beyond the limit gives an empty array, e.g. MaxFieldSize 100
                            // and pos 101.
                            bta = new byte[0];
                        } else {
                            // The range ends past the limit, so only bytes up to the limit are
                            // kept, and never more than were fetched. Example: MaxFieldSize 100,
                            // pos 91, length 20: 91+20-1=110 > 100, so min(100-90, fetched) = 10
                            // bytes.
                            if ( (pos + length - 1) > m_MaxFieldSize) {
                                int len = (int)
                                          Math.min(m_MaxFieldSize -
                                           (pos - 1), m_ColData.length);
                                bta = new byte[len];
                                System.arraycopy(m_ColData, 0, bta, 0, len);
                            } else {
                                // Inside the limit the fetched array itself is returned.
                                bta = m_ColData;
                            }
                        }
                    } else {
                        bta = m_ColData;
                    }
                }catch(CltException e) {
                    String msg = e.getMessage() + "[PrdbBlob.getBytes]";
                    m_PublicTrace.traceOutPut();
                    SQLException ex = JdbMakeException.generateSQLException(
                            msg, e, m_Con);
                    m_Con.fatalErrorActionPerform(ex);
                    throw ex;
                }
            }else {
                // A Blob built from null column data answers any in-range request with null rather
                // than an empty array.
                if( m_ColData == null ){
                   bta = null;
                }else {
                   // Effective length is the stored length clipped to MaxFieldSize.
                   long len = m_ColLen;
                   int rest = length;
                   if( m_MaxFieldSize > 0 && m_ColLen > m_MaxFieldSize ){
                       len = m_MaxFieldSize;
                   }
                   // Trims the request to what remains after pos. Example: 10 stored bytes, pos 8,
                   // length 5: 8+5-1=12 > 10, so rest = 10-7 = 3 bytes, copied from indexes 7 to
                   // 9.
                   if( (pos + length - 1 ) > len ){
                       rest = (int)( len - ( pos-1 ));
                   }
                   // A pos past the end makes rest negative, e.g. pos 15 on 10 bytes gives 10-14 =
                   // -4, which becomes an empty array.
                   if( rest < 0 ){
                       rest = 0;
                   }
                   bta = new byte[rest];
                   if( rest >0 ){
                   System.arraycopy(m_ColData,(int)(pos -1 ),bta,0,rest);
                   }
                }
            }
            //trace côté public
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbBlob.getBytes]",
                                             "Return=" + bta);
            }
            //trace de la méthode(+trace出力コード 01,02)
            if (TraceEnd) {
                JdbMethodTrace.stackData(m_CursorId, m_ServerId, m_ObjectID,
                                         (byte) 2,
                                         "getBytes",
                                         new String[] {"Return="+bta});
            }

            return bta;
        }catch(RuntimeException e){
            //trace de la méthode (+ trace出力コード 05)
            if (!m_InnerCall && !m_InnerCall2) {
                // Runtime failures are reported only when neither inner flag is set, so a failure
                // inside an inner call is reported once, by the outer call; inner calls only
                // rethrow.
                JdbMethodTrace.printRuntimeExceptionInfo(e,m_Con);
            }
            throw e;
        }
    }


    /**
     * In locator mode the helper gives the length; in memory mode it is the stored count. Both are
     * clipped to MaxFieldSize when positive, e.g. 5000 bytes with MaxFieldSize 4096 reports 4096.
     */
    public synchronized long length() throws SQLException{
        long len = 0L;
        boolean TraceEnd = false;

        try{
            if (JdbRas.m_MethodTrace) {
                String ListOfArg = "[PrdbBlob.length]";
                JdbRas.methodTrace(ListOfArg);
            }

            //trace de la classe d'accès de base (+trace出力コード 01,02)
            if (m_TraceOut && ( !m_InnerCall && !m_InnerCall2 ||
                               m_TraceLevel > 4)) {
                JdbMethodTrace.stackData(m_CursorId, m_ServerId, m_ObjectID,
                                         (byte) 1,
                                         "length",
                                         null);
                TraceEnd = true;
            }

            //trace côté public
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbBlob.length]");
            }

            //Appel de la méthode après free
            if (m_isFree) {
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(
                "KFPJ20023-E Unable to use Blob after free[PrdbBlob.length]", "R2400",
                                   -1020023);
            }

            if (m_LocatorAccess) {
                isClosed();
                try{
                    // The counter check sits inside this try, but it throws SQLException, not
                    // CltException, so it passes straight out as in the other readers.
                    if (m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
                        m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt) {
                        m_PublicTrace.traceOutPut();
                        throw JdbMakeException.generateSQLException(
                    "KFPJ70002-E Object not active due to termination of transaction[PrdbBlob.length]",
                                           "R2400", CLT_SQLCODE_1070002);
                    }
                    len = m_CltLA.length();
                }catch(CltException e){
                    String msg = e.getMessage() + "[PrdbBlob.length]";
                    m_PublicTrace.traceOutPut();
                    SQLException ex = JdbMakeException.generateSQLException(
                            msg, e, m_Con);
                    m_Con.fatalErrorActionPerform(ex);
                    throw ex;
                }
            }else {
                // Zero when the Blob was built from null column data.
                len = m_ColLen;
            }
            //Superieur a la valeur max du champ
            //longueur a retourner en tant que longueur de la colonne blob
            if (m_MaxFieldSize > 0 && len > m_MaxFieldSize) {
                len = m_MaxFieldSize;
            }

            long Return = len;
            //trace côté public
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbBlob.length]",
                                             "Return=" + Return);
            }
            //trace de la classe d'accès de base (+trace出力コード 01,02)
            if (TraceEnd) {
                JdbMethodTrace.stackData(m_CursorId, m_ServerId, m_ObjectID,
                                         (byte) 2,
                                         "length",
                                         new String[] {"Return="+Return});
            }

            return Return;
        }catch(RuntimeException e){
            //trace de la classe d'accès de base (+trace出力コード 05)
            if (!m_InnerCall && !m_InnerCall2) {
                JdbMethodTrace.printRuntimeExceptionInfo(e,m_Con);
            }
            throw e;
        }
    }


    /*
    Obtenir la position d'un motif Blob

    @param pattern "blob"
    @param start "position de départ"

    */
    public synchronized long position(Blob pattern, long start) throws
            SQLException{
        // Reads the whole pattern through its own getBytes and passes it to position(byte[],
        // long). A null or empty pattern, or a start below 1, gives -1.
        long Return = -1L;
        PrdbBlob ppattern = null;

        boolean TraceEnd = false;
        try {
            if (JdbRas.m_MethodTrace) {
                String ListOfArg = "[PrdbBlob.position(1)]";
                JdbRas.methodTrace(ListOfArg);
            }
            //trace de la classe d'accès de base (+trace出力コード 01,02)
            if (m_TraceOut) {
                // Unlike the other readers, this entry record depends only on m_TraceOut and not
                // on the inner-call flags.
                JdbMethodTrace.stackData(m_CursorId, m_ServerId, m_ObjectID,
                                         (byte) 1,
                                         "position(1)",
                                         new String[] {"pattern="+pattern,
                                                       "start="+start});
                TraceEnd = true;
            }

            //trace côté public
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbBlob.position(1)]",
                                             "pattern=" + pattern,
                                             "start=" + start);
            }
            //Appel de la méthode après free
            if (m_isFree) {
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(
                "KFPJ20023-E Unable to use Blob after free[PrdbBlob.position(1)]", "R2400",
                                   -1020023);
            }

            try {
                //les appels internes ne sont pas tracés
                if (m_TraceOut && pattern instanceof PrdbBlob) {
                    ppattern = (PrdbBlob) pattern;
                    ppattern.m_InnerCall = true;
                }

                // Null is tested first, so length() is never called on a null pattern.
                if ( (pattern == null || pattern.length() == 0) || start < 1) {
                    // Even on the early -1 path, locator mode still demands an open connection and
                    // unchanged transaction counters.
                    if (m_LocatorAccess) {
                        isClosed();
                        if (m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
                            m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt) {
                            m_PublicTrace.traceOutPut();
                            throw JdbMakeException.generateSQLException(
                    "KFPJ70002-E Object not active due to termination of transaction[PrdbBlob.position(1)]",
                                                   "R2400", CLT_SQLCODE_1070002);
                        }
                    }

                    Return = -1L;
                }else {
                    //les appels internes ne sont pas tracés
                    m_InnerCall = true;

                    if (pattern != null && pattern.length() > 0) {
                        // With m_InnerCall set, the byte[] overload skips its own entry record
                        // unless the trace level is above 4.
                        Return = position(pattern.getBytes(1,
                                                           (int)
                                pattern.length()),
                                          start);
                    }
                }
            }finally{
                // Reset in finally so an exception cannot leave either Blob silent in later trace
                // records.
                if (ppattern != null) {
                    ppattern.m_InnerCall = false;
                }
                m_InnerCall = false;
            }
            //trace côté public
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbBlob.position(1)]",
                                             "Return=" + Return);
            }
            //trace de la classe d'accès de base (+trace出力コード 01,02)
            if (TraceEnd) {
                JdbMethodTrace.stackData(m_CursorId, m_ServerId, m_ObjectID,
                                         (byte) 2,
                                         "position(1)",
                                         new String[] {"Return="+Return});
            }

            return Return;
        }catch(RuntimeException e){
            //trace de la classe d'accès de base (+trace出力コード 05)
            JdbMethodTrace.printRuntimeExceptionInfo(e,m_Con);
            throw e;
        }
    }


    /**
     * Returns the 1-based position of the first match at or after start. It returns -1 when there
     * is no match, when the input is empty or out of range, or when the match does not lie wholly
     * within MaxFieldSize.
     */
    public synchronized long position(byte[] pattern, long start) throws
            SQLException{
        long Return = -1L;
        long len = 0L;

        boolean TraceEnd = false;

        try{
            if (JdbRas.m_MethodTrace) {
                String ListOfArg = "[PrdbBlob.position(2)]";
                JdbRas.methodTrace(ListOfArg);
            }
            //trace de la classe d'accès de base (+trace出力コード 01,02)
            if (m_TraceOut && ( !m_InnerCall || m_TraceLevel > 4)) {
                JdbMethodTrace.stackData(m_CursorId, m_ServerId, m_ObjectID,
                                         (byte) 1,
                                         "position(2)",
                                         new String[] {"pattern="+pattern,
                                                       "start="+start});
                TraceEnd = true;
            }

            //trace côté public
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbBlob.position(2)]",
                                             "pattern=" + pattern,
                                             "start=" + start);
            }
            //Appel de la méthode après free
            if (m_isFree) {
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(
                "KFPJ20023-E Unable to use Blob after free[PrdbBlob.position(2)]", "R2400",
                                   -1020023);
            }

            // The transaction check runs before the argument checks, so a stale locator fails even
            // for a null pattern.
            if (m_LocatorAccess) {
                isClosed();
                if (m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
                    m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt) {
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(
                "KFPJ70002-E Object not active due to termination of transaction[PrdbBlob.position(2)]",
                                            "R2400", CLT_SQLCODE_1070002);
                }
                try{
                    // start must fit in an int, as in getBytes, but here an out-of-range start
                    // yields -1 instead of an error.
                    if (pattern == null || pattern.length == 0 ||
                        (start < 1 || start > 2147483647L)) {
                        Return = -1L;
                    }else {

                    Return = m_CltLA.position(pattern, start);

                        // The helper reports no match as 0, which becomes the usual -1 of
                        // Blob.position.
                        if (Return == 0) {
                            Return = -1L;
                        }
                    }
                    //à n'utiliser que dans l'intervalle de MaxFieldSize
                    if (m_MaxFieldSize > 0 && Return != -1L &&
                        (Return > m_MaxFieldSize ||
                         Return - 1 + pattern.length > m_MaxFieldSize)) {
                        // A match counts only if it starts and ends inside the limit. Example:
                        // MaxFieldSize 100, a 4-byte pattern found at 98: 98-1+4 = 101 > 100, so
                        // -1.
                        Return = -1L;
                    }
                }catch(CltException e) {
                    String msg = e.getMessage() + "[PrdbBlob.position(2)]";
                    m_PublicTrace.traceOutPut();
                    SQLException ex = JdbMakeException.generateSQLException(
                            msg, e, m_Con);
                    m_Con.fatalErrorActionPerform(ex);
                    throw ex;
                }
            }else {
                // Memory mode searches the held bytes directly, up to the clipped length.
                len = m_ColLen;
                //Supérieur à la valeur max du champ
                //longueur à retourner en tant que longueur blob
                if (m_MaxFieldSize > 0 && len > m_MaxFieldSize) {
                    len = m_MaxFieldSize;
                }
                if ( (pattern != null && pattern.length != 0) && start >= 1) {
                    // With no held bytes, Return keeps its initial -1 and the search is skipped.
                    if (pattern != null && pattern.length > 0 && m_ColData !=
                        null) {
                        //Si dans la limite de la longueur de la colonne blob
                        if ( (len - (start - 1)) >= pattern.length) {
                            byte[] tmp = new byte[pattern.length];
                            // Return walks 0-based offsets from start-1 to len-pattern.length,
                            // copying each window into tmp and comparing byte by byte; the outer
                            // break leaves Return at the match.
                            for (Return = start - 1;
                                 Return <= len - pattern.length; Return++) {
                                System.arraycopy(m_ColData, (int)Return, tmp, 0,
                                                 pattern.length);
                                int i = 0;
                                for (; i < pattern.length; i++) {
                                    if (pattern[i] != tmp[i]) {
                                        break;
                                    }
                                }
                                // All bytes matched only if the inner loop ran to its end.
                                if (i == pattern.length) {
                                    break;
                                }
                            }
                            //Si dépasse la plage de correspondance
                            if (Return > len - pattern.length) {
                                Return = -1;
                            }
                        }
                        // Converts the 0-based offset to a 1-based position, e.g. a match at
                        // offset 2 returns 3.
                        if (Return > -1){
                            Return += 1;
                        }
                    }
                }else {
                    Return = -1L;
                }
            }
            //trace côté public
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbBlob.position(2)]",
                                             "Return=" + Return);
            }
            //trace de la classe d'accès de base (+trace出力コード 01,02)
            if (TraceEnd) {
                JdbMethodTrace.stackData(m_CursorId, m_ServerId, m_ObjectID,
                                         (byte) 2,
                                         "position(2)",
                                             new String[] {"Return="+Return});
            }
            return Return;
        }catch(RuntimeException e){
            //trace de la classe d'accès de base (+trace出力コード 05)
            if (!m_InnerCall) {
                JdbMethodTrace.printRuntimeExceptionInfo(e,m_Con);
            }
            throw e;
        }
    }


    /*
    BLOB non supporté
    */
    public synchronized int setBytes(long pos, byte[] bytes) throws
            SQLException{

        // Always throws, as writing is not supported; the trace shows the array's default
        // toString, not its content.
        String tracestr = null;
        if (JdbRas.m_MethodTrace) {
            String ListOfArg = "[PrdbBlob.setBytes(1)]";
            JdbRas.methodTrace(ListOfArg);
        }

        //trace côté public
        if (m_PublicTrace.m_JDBCTrace) {
            if (bytes != null) {
                tracestr = bytes.toString();
            }
            m_PublicTrace.JDBCTraceStack(10, "[PrdbBlob.setBytes(1)]",
                                         "pos=" + pos,
                                         "bytes=" + tracestr);
        }

        String msg = "KFPJ20009-E Not support method,method=Blob.setBytes(long, byte[])[PrdbBlob.setBytes(1)]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400",
                -1020009);
    }


    /*
    BLOB non supporté
    */
    public synchronized int setBytes(long pos, byte[] bytes, int offset,
                                     int length) throws
            SQLException{

        // Always throws, like the two-argument setBytes.
        String tracestr = null;
        if (JdbRas.m_MethodTrace) {
            String ListOfArg = "[PrdbBlob.setBytes(2)]";
            JdbRas.methodTrace(ListOfArg);
        }

        //trace côté public
        if (m_PublicTrace.m_JDBCTrace) {
            if (bytes != null) {
                tracestr = bytes.toString();
            }
            m_PublicTrace.JDBCTraceStack(10, "[PrdbBlob.setBytes(2)]",
                                         "pos=" + pos,
                                         "bytes=" + tracestr,
                                         "offset=" + offset,
                                         "len=" + length);
        }

        String msg = "KFPJ20009-E Not support method,method=Blob.setBytes(long, byte[], int, int)[PrdbBlob.setBytes(2)]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400",
                -1020009);
    }


    /*
    BLOB non supporté
    */
    public synchronized OutputStream setBinaryStream(long pos) throws
            SQLException{
        // Always throws; no output stream is ever created.
        if (JdbRas.m_MethodTrace) {
            String ListOfArg = "[PrdbBlob.setBinaryStream]";
            JdbRas.methodTrace(ListOfArg);
        }
        //trace côté public
        if (m_PublicTrace.m_JDBCTrace) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbBlob.setBinaryStream]",
                                         "pos=" + pos);
        }

        String msg = "KFPJ20009-E Not support method,method=Blob.setBinaryStream(long)[PrdbBlob.setBinaryStream]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400",
                -1020009);
    }

    /*
    BLOB non supporté
    */
    public synchronized void truncate(long len) throws SQLException{

        // Always throws; the value's length is never changed.
        if (JdbRas.m_MethodTrace) {
            String ListOfArg = "[PrdbBlob.truncate]";
            JdbRas.methodTrace(ListOfArg);
        }

        //trace côté public
        if (m_PublicTrace.m_JDBCTrace) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbBlob.truncate]",
                                         "len=" + len);
        }

        String msg =
                "KFPJ20009-E Not support method,method=Blob.truncate(long)[PrdbBlob.truncate]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400",
                -1020009);
    }


    /**
     * A second call returns before any tracing. If the locator release fails, m_isFree stays
     * false, so the Blob stays usable and free can be called again.
     */
    public synchronized void free() throws SQLException{
        try{
            if (JdbRas.m_MethodTrace) {
                String ListOfArg = "[PrdbBlob.free]";
                JdbRas.methodTrace(ListOfArg);
            }

            //déjà libéré
            if (m_isFree) {
                return;
            }

            //trace de la méthode
            if (m_LocatorAccess && JdbMethodTrace.getTraceOut()) {
                JdbMethodTrace.stackData(m_CursorId,m_ServerId, m_ObjectID,
                                         (byte) 1, "free", null);
             }

            //trace côté public
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbBlob.free]");
            }

            if (m_LocatorAccess) {
                // A closed connection makes free throw before the release, leaving the object not
                // freed.
                isClosed();
                //Le locator est releasé
                try{
                    m_CltLA.free();
                }catch(CltException ex){
                    String msg = ex.getMessage() + "[PrdbBlob.free]";
                    m_PublicTrace.traceOutPut();
                    SQLException e = JdbMakeException.generateSQLException(msg,
                        ex, m_Con);
                    m_Con.fatalErrorActionPerform(e);
                    throw e;
                }
            }
            // Dropped in both modes; the free flag, not this null, is what blocks later reads.
            m_ColData = null;
            m_isFree = true;

            //trace côté public
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbBlob.free]");
            }
            //trace de la méthode
            if (m_LocatorAccess && JdbMethodTrace.getTraceOut()) {
                JdbMethodTrace.stackData(m_CursorId,m_ServerId, m_ObjectID,
                                         (byte) 2, "free", null);
            }
        }catch(RuntimeException e){
            //trace de la classe d'accès de base (+trace出力コード 05)
            JdbMethodTrace.printRuntimeExceptionInfo(e,m_Con);
            throw e;
        }
    }


    /*
    BLOB non supporté
    */
    public synchronized InputStream getBinaryStream(long pos, long length) throws
            SQLException{

        // Always throws, though the no-argument getBinaryStream is supported.
        if (JdbRas.m_MethodTrace) {
            String ListOfArg = "[PrdbBlob.getBinaryStream(2)]";
            JdbRas.methodTrace(ListOfArg);
        }

        //trace côté public
        if (m_PublicTrace.m_JDBCTrace) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbBlob.getBinaryStream(2)]",
                                         "pos=" + pos,"length=" + length);
        }

        String msg =
                "KFPJ20009-E Not support method,method=Blob.getBinaryStream(long, long)[PrdbBlob.getBinaryStream(2)]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400",
                -1020009);
    }


    /**
     * Throws when the connection is marked closed. It reads m_Con, which only the locator
     * constructor sets, and each call to it in this class sits inside an m_LocatorAccess branch.
     */
    void isClosed() throws SQLException{
        if (JdbRas.m_MethodTrace) {
            String ListOfArg = "[PrdbBlob.isClosed]";
            JdbRas.methodTrace(ListOfArg);
        }

        //le locator n'est pas utilisable si la connexion est fermée
        if (m_Con.m_IsClosed == true) {
            msg = JdbMakeMsg.getMsg(
                        "KFPJ20021-E Unable to use locator. reason {0} closed",
                        new Object[] {"Connection"},
                        "[PrdbBlob.isClosed]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                    "R2400", -1020021);
        }
    }
}
