/*
 * Decodes the byte replies a database server sends to this client into status fields of the shared
 * CltConnect and into statement descriptors. Each analyze method reads a 12-byte prefix and a
 * header of relative offsets, turns them into absolute positions kept in fields, copies state,
 * sqlcode, errors and warnings, then walks the optional info area. analyzeCONNECT settles the
 * character code and the version check, and may itself disconnect and call analyzeCRD. analyzeSQL
 * hands off to analyzeSQLDA and analyzeSQLCNDA, and the two fetch decoders reparse a reply only
 * when their row countdown reaches zero. Parse failures are caught and reported as a sqlcode on
 * the connection rather than thrown.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.SQLWarning;

/**
 * One instance serves one connection. Every analyze method overwrites the same offset fields and
 * the same m_sqlstate buffer, so a second reply parsed on this instance replaces positions that
 * per-row fetch calls and getWithHold would otherwise still read. Nothing here synchronizes those
 * fields.
 */
class   CltSqlAnalyze
{
    static final String     SJIS       = "SJIS";
    static final String     EUC_CN     = "EUC_CN";
    static final String     EUC_KR     = "EUC_KR";
    static final String     EUC_JP     = "EUC_JP";
    /**
     * EUC_HJKOREN and EUC_HJJAPAN hold exactly the same strings as EUC_KR and EUC_JP, so comparing
     * a value against either name of a pair gives the same result.
     */
    static final String     EUC_HJKOREN= "EUC_KR";
    static final String     EUC_HJJAPAN= "EUC_JP";
    static final String     EEBCDIK    = "";
    static final String     ASCII      = "ASCII";
    static final String     LANG_C     = "LANG-C";
    static final String     UTF8       = "UTF8";
    /**
     * Positive sqlcode 100, which the fetch decoders treat as end of data. While rows remain in
     * the current block it is masked to 0 on the connection. When the block holds no rows it sets
     * m_blkend. The warning code never turns it into an SQLWarning.
     */
    static final int        NO_ROW     = 100;

    /**
     * Sqlcode 110 goes through the same masking and end-of-data tests as NO_ROW and is likewise
     * never raised as a warning.
     */
    private static final int    NO_LIST     = 110;

    /**
     * Sqlcode 120 is excluded from warnings. In analyzeSQL it is also the one non-negative sqlcode
     * that makes the reply's five-character state get published on the connection.
     */
    private static final int    DYNAMIC_RS  = 120;

    /**
     * Client-side codes. -720 is set for an unknown server language, a text that cannot be
     * decoded, or an unexpected operation code. -723 is set when a RuntimeException, such as an
     * index outside the buffer, escapes the parse.
     */
    private static final int    CLT_SQLCODE_720  = -720;
    private static final int    CLT_SQLCODE_723  = -723;
    private static final int    CLT_SQLCODE_984  = -984;


    /**
     * Every reply begins with 12 bytes ahead of the offset header, and each offset read from that
     * header counts from this point. The parsers therefore add TACT_HEAD to get an index into
     * recv_buf: a value of 40 at HEAD_SQLCA puts the SQLCA at index 52. printDataError sizes its
     * dumps the same way, as the big-endian int at byte 4 plus 12.
     */
    static final int    TACT_HEAD      =    12;
    /**
     * HEAD_* are absolute indexes that start where the 12-byte prefix ends. There is a 4-byte
     * length at 12 and an endian byte at 16, then 4-byte relative offsets from 20 onward, one per
     * area.
     */
    static final int    HEAD_BUFFERLEN =    12;
    static final int    HEAD_ENDIAN    =    16;
    static final int    HEAD_NOUSE     =    17;
    static final int    HEAD_OFFSETNUM =    18;
    static final int    HEAD_SQLIOA    =    20;
    static final int    HEAD_SQLCA     =    24;
    static final int    HEAD_SQLDA     =    28;
    static final int    HEAD_SQLCNDA   =    32;
    static final int    HEAD_SQLPRMLST =    36;
    static final int    HEAD_INFOOFFSET=    40;
    static final int    HEAD_SQLCSNA   =    44;

    /**
     * CNNT_* are positions inside the connect reply's info area and are added to buf_p in
     * analyzeCONNECT. Two language bytes sit at 0 and a 10-byte version at 2. Ints for connection
     * number and server process follow at 12 and 16, then single bytes, the protocol int at 24,
     * and optional fields from 28 to 40.
     */
    static final int    CNNT_MOJICODE =     0;
    static final int    CNNT_VERSION =      2;
    static final int    CNNT_VERSION_LEN=   10;
    static final int    CNNT_NUMBER    =    12;
    static final int    CNNT_SVPROSESSID =  16;
    static final int    CNNT_SPACE     =    20;
    static final int    CNNT_SPACE_LEN =    2;
    static final int    CNNT_DICTIONARY =   22;
    static final int    CNNT_EXSQLERRLOG=   23;
    static final int    CNNT_PROTCOL    =   24;
    static final int    CNNT_STATISTICS =   28;
    static final int    CNNT_STDSQLSTATE = 36;
    static final int    CNNT_SQLMAXTBL   = 38;
    /**
     * Holds an offset, relative to the info area start, to a chain of type/length data blocks laid
     * out as the DATABLOCK_* constants give. A value of 0 means there is no chain.
     */
    static final int    CNNT_DATABLOCK   = 40;

    /**
     * For a reply to operation 14 the info area starts with three 4-byte offsets, each relative to
     * the info area. analyzeCRD reads these instead of the OTHER_* table.
     */
    static final int    DISC_STATISTICS    = 0;  // 経過統計情報
    static final int    DISC_SQLMIDRESULT  = 4;  // SQL途中結果情報
    static final int    DISC_SQLERRLOG     = 8;  // SQLエラーログ情報

    /**
     * For every other reply the info area is a table of 4-byte offsets relative to its own start,
     * one slot per record kind. A slot holding 0 means the record is absent; the parsers detect
     * this because info start plus 0 equals m_sqlinfoOffset.
     */
    static final int    OTHER_SQLVAR   =    0;
    static final int    OTHER_SQL      =    4;
    static final int    OTHER_ACCESS   =    8;
    static final int    OTHER_TNDA     =   12;
    static final int    OTHER_WRLN     =   16;
    static final int    OTHER_ROW      =   20;
    static final int    OTHER_BLKF     =   24;
    static final int    OTHER_ARYBUFF  =   28;
    static final int    OTHER_SQLTRCINF =  32;
    static final int    OTHER_ERRLOG    =  36;
    static final int    OTHER_SSA       =  40;
    static final int    OTHER_TRNID     =  44;
    static final int    OTHER_UAP       =  56;

    /**
     * Width of the length prefix in front of variable-length records such as access path and row
     * count text. The text starts OTHER_INTSIZE bytes after the record offset.
     */
    static final int    OTHER_INTSIZE  =    4;

    /**
     * DESC_* index the descriptor table that sits at m_sqldaOffset in a reply to operation 3. Each
     * slot is a 4-byte offset relative to m_sqldaOffset that points at an output or input SQLDA,
     * column-name area, parameter list or character-set area.
     */
    static final int    DESC_OFFSET_COUNT    =   0;

    static final int    DESC_OUT_SQLDA_OFFSET=   4;

    static final int    DESC_OUT_CNDA_OFFSET =   8;

    static final int    DESC_OUT_TNDA_OFFSET = 12;

    static final int    DESC_OUT_PARAM_OFFSET= 16;

    static final int    DESC_IN_SQLDA_OFFSET=   20;

    static final int    DESC_IN_CNDA_OFFSET =   24;

    static final int    DESC_IN_TNDA_OFFSET =   28;

    static final int    DESC_IN_PARAM_OFFSET=   32;

    static final int    DESC_OUT_SQLCSNA_OFFSET=   36;

    static final int    DESC_IN_SQLCSNA_OFFSET= 40;

    /**
     * SQLIOA_* are positions inside the I/O area at m_sqlioaOffset. The 5-byte state is at 0, and
     * the warning, hold and flag bytes are at 5 to 7. A 4-byte int is at 8, the 2-byte block row
     * count at 14, and an option flag byte at 16.
     */
    static final int    SQLIOA_SQLISTATE =   0;
    static final int    SQLIOA_SQLISTATE_LEN=5;
    static final int    SQLIOA_SQLIWARN  =   5;
    static final int    SQLIOA_WITHHOLD =    6;
    static final int    SQLIOA_FLAGS =       7;
    static final int    SQLIOA_SQLITRNC  =   8;
    static final int    SQLIOA_SQLIVBLKCNT = 12;
    static final int    SQLIOA_SQLIBLCT =   14;
    static final int    SQLIOA_OPT_FLAG =    16;
    static final int    SQLIOA_resv =        17;


    /**
     * SQLCA_* give the SQLCA layout used everywhere except for the error details of a failed
     * connect. The sqlcode itself is always read at SQLCA_SQLCODE, offset 12.
     */
    static final int    SQLCA_SQLCAIDC =        0;
    static final int    SQLCA_SQLCAIDC_LEN =    5;
    static final int    SQLCA_SQLCAIDS =        5;
    static final int    SQLCA_SQLCAIDE =        7;
    static final int    SQLCA_SQLCAMSG =        8;
    static final int    SQLCA_SQLCODE =        12;
    static final int    SQLCA_SQLERRD1 =       16;
    static final int    SQLCA_SQLERRD2 =       20;
    static final int    SQLCA_SQLERRD3 =       24;
    static final int    SQLCA_SQLERRD4 =       28;
    static final int    SQLCA_SQLERRD5 =       32;
    static final int    SQLCA_SQLERRD6 =       36;
    static final int    SQLCA_SQLWARN  =   		40;
    static final int    SQLCA_SQLEXT   =   		41;
    static final int    SQLCA_SQLMACIF =   		44;
    static final int    SQLCA_SQLMACIF_LEN=    10;
    static final int    SQLCA_SQLMAC01 =    	54;
    static final int    SQLCA_SQLMACIP =    	56;
    static final int    SQLCA_SQLERRML =    	60;
    static final int    SQLCA_SQLEREMC =    	62;
    static final int    SQLCA_LEN     =     	316;
        // 旧形式のSQLCA構造
    static final int    SQLCA_OLD_SQLERRML =    16;
    /**
     * Only analyzeCONNECT reads these, and only when the connect sqlcode is negative. The message
     * length is a short at 16 with the text right after it at 18, and the six errd ints are at 280
     * to 300.
     */
    static final int    SQLCA_OLD_SQLEREMC =    18;
    static final int    SQLCA_OLD_SQLERRD1 =    280;
    static final int    SQLCA_OLD_SQLERRD2 =    284;
    static final int    SQLCA_OLD_SQLERRD3 =    288;
    static final int    SQLCA_OLD_SQLERRD4 =    292;
    static final int    SQLCA_OLD_SQLERRD5 =    296;
    static final int    SQLCA_OLD_SQLERRD6 =    300;
    static final int    SQLCA_OLD_SQLWARN  =    304;
    static final int    SQLCA_OLD_SQLMACIF =    320;
    static final int    SQLCA_OLD_SQLMACIP =    332;

    /**
     * In the SQLDA header, sqln and sqld are 2-byte counts at 12 and 14, with entries following
     * from 16. analyzeSQLDA reads only the counts and leaves entry decoding to CltSQLDA. A
     * descriptor found with sqld 0 gets m_sqldabc 16, the header length alone.
     */
    static final int    SQLDA_SQLDAID =         0;
    static final int    SQLDA_SQLDABC =         8;
    static final int    SQLDA_SQLN    =        12;
    static final int    SQLDA_SQLD    =        14;
    static final int    SQLVAR_BASE   =        16;
    static final int    SQLVAR_SQLDIM =         0;
    static final int    SQLVAR_SQLCOD =         1;
    static final int    SQLVAR_SQLXDIM=         2;
    static final int    SQLVAR_SQLLEN =         4;
    static final int    SQLVAR_SQLPRCSN=        4;
    static final int    SQLVAR_SQLSCALE =       5;
    static final int    SQLVAR_SQLSYS =         6;
    static final int    SQLVAR_SQLDATA=         8;
    static final int    SQLVAR_SQLIND =        12;


    /**
     * Each block in the connect data chain is a 2-byte type at 0, a 2-byte total length at 2, and
     * payload from 4. The length field is also the step to the next block.
     */
    static final int    DATABLOCK_LENGTH   =    2;
    static final int    DATABLOCK_DATA     =    4;

    /**
     * Connection whose recv_buf is parsed and whose status fields receive every result. All
     * methods dereference it, so it must stay non-null until close.
     */
    CltConnect  m_cltcon;
    /**
     * Only analyzeSQL assigns the section. analyzeCRD, analyzeSQLDALESS and analyzeSQLDABLOCK
     * write row counts into whatever section the last analyzeSQL call left here.
     */
    CltSection  m_cltsect;
    /**
     * Descriptors from the last analyzeSQL or fetch call. The per-row fetch path decodes into
     * m_outsqlda without looking at the header again.
     */
    CltSQLDA    m_insqlda;
    CltSQLDA    m_outsqlda;

    /**
     * Absolute indexes of the areas in the last parsed reply. Per-row fetch calls and getWithHold
     * reuse them without rereading the header, so they stay meaningful only for that reply.
     * m_sqlinfoOffset and m_sqlcsnaOffset keep 0 when their header slot is 0, except that
     * analyzeCONNECT always adds 12 to the info offset.
     */
    int         m_sqlioaOffset;
    int         m_sqlcaOffset;
    int         m_sqldaOffset;
    int         m_sqlcndaOffset;
    int         m_sqlprmlstOffset;
    int         m_sqlinfoOffset;
    int         m_sqlcsnaOffset;

    byte        m_bufflen;
    /**
     * Copy of the character code that analyzeCONNECT picked from the server language bytes.
     */
    int         m_moji_code;
    /**
     * Operation code of the reply being parsed. analyzeCONNECT sets it to 14 when it issues its
     * own disconnect request.
     */
    int         m_operation;
    /**
     * Counts from the SQLDA headers last read by analyzeSQLDA. analyzeSQL returns -2 for
     * operations 3 and 38 when either sqln count is 0.
     */
    int         m_sqldIn;
    int         m_sqldOut;
    int         m_sqlnIn;
    int         m_sqlnOut;
    /**
     * Five-character scratch buffer for the reply state. A new String is built from it each time
     * the state is published, so a later reply overwriting the buffer does not change an already
     * published value.
     */
    char[]      m_sqlstate;

    /**
     * Statistics pulled from the info area: a fixed 40-byte SQL record, a UAP record of
     * m_stj_uap_size bytes, and decoded access-path and row-count text. Each is replaced only when
     * a reply carries that record, so an older value survives replies that lack it.
     */
    byte[]      m_stj_sql;
    byte[]      m_stj_uap;
    String      m_stj_access;
    String      m_stj_rowcount;
    static final int STJ_SQL_SIZE = 40;

    /**
     * Rows still to be decoded from the current fetch reply. At zero the next fetch call parses a
     * new reply header. Above zero the next call decodes another row straight from the buffer it
     * is given.
     */
    int         m_fetchcnt;
    /**
     * Row count of the current block, read as a short at SQLIOA_SQLIBLCT.
     */
    int         m_blict;
    /**
     * Set once a fetch reply carries no rows together with sqlcode 100. Nothing in this class
     * clears it.
     */
    boolean     m_blkend;
    /**
     * Chooses how many rows analyzeSQLDALESS expects per reply: the block count when true,
     * otherwise one.
     */
    boolean     m_block;
    /**
     * Unmasked sqlcode of the last fetch reply, kept because the connection's copy may have been
     * forced to 0. It is reset to 0 once end of data is reported.
     */
    int         m_sqlcode = 0;
    /**
     * Position in the info table that analyzeSQLDABLOCK reads as a plain int value, not as an
     * offset to follow. A value of 5 selects decodeFvarBin over decodeFVar.
     */
    static final int BLKF_TYPE = 24;

    int         m_fetch_type;

    /**
     * Non-null only while CltWriteLine.writeLine runs; finally blocks set it back to null.
     */
    CltWriteLine m_wrtline;

    /**
     * One 4-byte value per descriptor entry, read from the parameter list area. After operations
     * 3, 9 and 19 a list the reply lacks becomes an empty array, not null.
     */
    int[]       m_outprmlist;
    int[]       m_inprmlist;
    /**
     * Recorded as the error section when a fetch reply carries a negative sqlcode. It is also
     * passed to CltTAAP.put from the fetch decoders; it is assigned outside this class.
     */
    int         m_rs_section_no;
    /**
     * Copied into the output descriptor at the start of every analyzeSQLDA and fetch call.
     */
    boolean     m_MadeMetaData;

    /**
     * Only the connection and the state buffer are set here. All offsets start at 0, so
     * getWithHold and per-row fetch calls need a parsing call first.
     */
    CltSqlAnalyze(CltConnect cltcon)
    {
	if(JdbRas.m_MethodTrace)
 		JdbRas.methodTrace("[CltSqlAnalyze.CltSqlAnalyze]");

        m_cltcon      = cltcon;
        m_sqlstate    = new char[SQLIOA_SQLISTATE_LEN];
    }

    /**
     * Parses the connect reply. It checks the header, then takes state and sqlcode. On success it
     * maps the server language to a character code, reads version, protocol level and data blocks,
     * and finally the SQLCA. Nothing is returned; callers read m_cltcon.m_sqlcode. If the version
     * or protocol is too old, it sends a disconnect request itself, parses that reply with
     * analyzeCRD, and leaves sqlcode -1080001.
     */
    void    analyzeCONNECT()
    {
	if(JdbRas.m_MethodTrace)
 		JdbRas.methodTrace("[CltSqlAnalyze.analyzeCONNECT]");

        try
        {
            byte[]  recv_buf= m_cltcon.recv_buf;
            int     buf_p = 0;

                //m_bufflen Get
            m_cltcon.m_bufflen =  m_cltcon.getInt(recv_buf, HEAD_BUFFERLEN);
                //m_endian Get
            m_cltcon.m_endian =  recv_buf[HEAD_ENDIAN];
                //sqlioaOffset Get
            m_sqlioaOffset=  m_cltcon.getInt(recv_buf, HEAD_SQLIOA )
                                        + TACT_HEAD ;
                //sqlcaOffset  Get
            m_sqlcaOffset =  m_cltcon.getInt(recv_buf, HEAD_SQLCA )
                                        + TACT_HEAD ;
            // Bad header values are treated as a corrupt reply. A non-positive length, or an I/O
            // or SQLCA offset that adds up to 12 or less (slot 0 or negative), qualifies. Then the
            // send buffer and recv_buf_bk are dumped under the label OUTHEAD and sqlcode -733 is
            // set before any area is read.
            if(    m_cltcon.m_bufflen<= 0
                || m_sqlioaOffset<= TACT_HEAD
                || m_sqlcaOffset <= TACT_HEAD
            ){
                // ＜<DATA ERROR>>
                JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf,
                        m_cltcon.getInt_big(m_cltcon.send_buf, 4) + TACT_HEAD,
                        m_cltcon.recv_buf_bk,
                        m_cltcon.getInt_big(m_cltcon.recv_buf_bk, 4) + TACT_HEAD, "OUTHEAD", false);

                m_cltcon.m_sqlcode = -733;
                m_cltcon.m_sqlstate=  m_cltcon.getSqlState(-733 ,null);
                m_cltcon.m_sqlerrmc= "KFPA11733-E Error occurred in HiRDB, inf1=analyzeCONNECT, inf2=0";
                return;
            }
                //sqlstate     Get
            m_sqlstate [0]=  (char)recv_buf[m_sqlioaOffset+SQLIOA_SQLISTATE];
            m_sqlstate [1]=  (char)recv_buf[m_sqlioaOffset+SQLIOA_SQLISTATE+1];
            m_sqlstate [2]=  (char)recv_buf[m_sqlioaOffset+SQLIOA_SQLISTATE+2];
            m_sqlstate [3]=  (char)recv_buf[m_sqlioaOffset+SQLIOA_SQLISTATE+3];
            m_sqlstate [4]=  (char)recv_buf[m_sqlioaOffset+SQLIOA_SQLISTATE+4];

                //sqliwarn
            m_cltcon.m_sqliwarn =  recv_buf[m_sqlioaOffset+SQLIOA_SQLIWARN];

                //sqlcode
            m_cltcon.m_sqlcode =  m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLCODE);
            // The sqlcode comes from the current-layout position, even though a failed connect
            // takes its details from old-layout positions below.
            try
            {
                // A failed connect publishes the state, then reads message length and text, the
                // six errd ints and the macif text from the old SQLCA layout. It returns before
                // the info area is touched. At this point m_moji_code_ext still holds the value
                // the connection had before this reply, because it is only set from the server
                // language further down.
                if(m_cltcon.m_sqlcode<0 )
                {
                    m_cltcon.m_sqlstate= new String( m_sqlstate );
                        //sqlerrml
                    m_cltcon.m_sqlerrml =  m_cltcon.getShort(recv_buf,m_sqlcaOffset+SQLCA_OLD_SQLERRML);
                        //sqlerrmc
                    m_cltcon.m_sqlerrmc =  JdbString.getString(recv_buf,
                                                          m_sqlcaOffset+SQLCA_OLD_SQLEREMC,
                                                           m_cltcon.m_sqlerrml,
                                                           m_cltcon.m_moji_code_ext,
                                                           m_cltcon.m_EncodeLang);
                        //errd(1-6)
                    m_cltcon.m_sqlerrd1 =  m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_OLD_SQLERRD1);
                    m_cltcon.m_sqlerrd2 =  m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_OLD_SQLERRD2);
                    m_cltcon.m_sqlerrd3 =  m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_OLD_SQLERRD3);
                    m_cltcon.m_sqlerrd4 =  m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_OLD_SQLERRD4);
                    m_cltcon.m_sqlerrd5 =  m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_OLD_SQLERRD5);
                    m_cltcon.m_sqlerrd6 =  m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_OLD_SQLERRD6);
                        //sqlmacif
                    m_cltcon.m_sqlmacif =  JdbString.getString(recv_buf,m_sqlcaOffset+SQLCA_OLD_SQLMACIF,
                                                         SQLCA_SQLMACIF_LEN,
                                                         m_cltcon.m_moji_code_ext,
                                                         m_cltcon.m_EncodeLang);
                    return;
                }
            }catch(UnsupportedEncodingException e)
             {
                // A text that cannot be decoded ends the connect with -720. The exception text
                // goes to m_errtrace, and the rest of the reply is not parsed.
                m_cltcon.m_errtrace.append(e.toString());
                m_cltcon.m_sqlerrmc= "KFPA11720-E Error occurred in HiRDB/client, inf1=analyzeCONNECT, inf2=0";
                m_cltcon.m_sqlstate=           m_cltcon.getSqlState(CLT_SQLCODE_720 ,             null);
                m_cltcon.m_sqlcode = CLT_SQLCODE_720;
                return;
            }
                //sqldaOffset  Get
            m_sqldaOffset =  m_cltcon.getInt(recv_buf,HEAD_SQLDA)
                                         + TACT_HEAD ;
                //sqlcndaOffset  Get
            m_sqlcndaOffset =  m_cltcon.getInt(recv_buf,HEAD_SQLCNDA)
                                         + TACT_HEAD ;
                //sqlprmlstOffset  Get
            m_sqlprmlstOffset =  m_cltcon.getInt(recv_buf,HEAD_SQLPRMLST)
                                         + TACT_HEAD ;
                //sqlinfoOffset  Get
            m_sqlinfoOffset =  m_cltcon.getInt(recv_buf,HEAD_INFOOFFSET)
                                         + TACT_HEAD ;
            // The remaining header offsets are read only after the sqlcode check. Unlike
            // analyzeCRD, the info offset always gets 12 added even if its slot is 0, so buf_p
            // then points into the prefix.
            buf_p=m_sqlinfoOffset+CNNT_MOJICODE;

            try
            {
                // The first two bytes of the info area name the server language. Each known pair
                // sets a numeric code and a lowercase two-letter m_srvLang; for example, bytes
                // '2','h' give code 5 and "2h". A '2' with any other second byte sets neither
                // field and parsing goes on. For '3' and '0', any second byte other than 'h' or
                // 'a' takes the pair's default branch.
                if(recv_buf[buf_p] == '1' ){            //1J
                    m_cltcon.m_moji_code = 1;
                    m_cltcon.m_srvLang = "1j";
                }else if(recv_buf[buf_p] == '2' ){
                    if(recv_buf[buf_p+1] == 'c' )       //2C
                    {
                        m_cltcon.m_moji_code = 4;
                        m_cltcon.m_srvLang = "2c";
                    }
                    else if(recv_buf[buf_p+1] == 'h' )  //2H
                    {
                        m_cltcon.m_moji_code = 5;
                        m_cltcon.m_srvLang = "2h";
                    }
                    else if(recv_buf[buf_p+1] == 'j' )  //2J
                    {
                        m_cltcon.m_moji_code = 2;
                        m_cltcon.m_srvLang = "2j";
                    }
                }else if(recv_buf[buf_p] == '3' ){
                    if(recv_buf[buf_p+1] == 'h' )       //3H
                    {
                        m_cltcon.m_moji_code = 5;
                        m_cltcon.m_srvLang = new String("3h");
                    }
                    else{   //3J
                        m_cltcon.m_moji_code = 2;
                        m_cltcon.m_srvLang = "3j";
                    }
                }else if(recv_buf[buf_p] == '4' ){      //4J
                    m_cltcon.m_moji_code = -1;
                    m_cltcon.m_srvLang = new String("4j");
                }else if(recv_buf[buf_p] == '0' ){
                    if(recv_buf[buf_p+1] == 'a' )       //0A
                    {
                        m_cltcon.m_moji_code = 0;
                        m_cltcon.m_srvLang = new String("0a");
                    }
                    else{                               //0B
                        m_cltcon.m_moji_code = 0;
                        m_cltcon.m_srvLang = "0b";
                    }
                }else if(recv_buf[buf_p] == '5' ){
                    // A '5' accepts only 'u' or 'i' as its second byte. Anything else ends the
                    // connect with -720, without the data dump done for an unknown first byte.
                    if(recv_buf[buf_p+1] == 'u' )       //5U
                    {
                        m_cltcon.m_moji_code = 3;
                        m_cltcon.m_srvLang = "5u";
                    }
                    else if(recv_buf[buf_p+1] == 'i' )  //5i
                    {
                        m_cltcon.m_moji_code = 3;
                        m_cltcon.m_srvLang = new String("5i");
                    }
                    else{
                        m_cltcon.m_sqlerrmc= "KFPA11720-E Error occurred in HiRDB/client, inf1=analyzeCONNECT, inf2=0";
                        m_cltcon.m_sqlstate=           m_cltcon.getSqlState(CLT_SQLCODE_720 ,             null);
                        m_cltcon.m_sqlcode = CLT_SQLCODE_720;
                        return;
                    }
                }else if(recv_buf[buf_p] == '6' && recv_buf[buf_p+1] == 'g' ){  //6G
                    m_cltcon.m_moji_code = 7;
                    m_cltcon.m_srvLang = "6g";
                }else if(recv_buf[buf_p] == '7' ){      //7J
                    m_cltcon.m_moji_code = 2;
                    m_cltcon.m_srvLang = new String("7j");
                }
                else{                                   //LANGUAGE NO OTHER
                    // An unrecognised first byte dumps both buffers under the label SQLCNNT and
                    // ends the connect with -720, leaving the character code fields as they were.
                    JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf,
                            m_cltcon.getInt_big(m_cltcon.send_buf, 4) + TACT_HEAD,
                            m_cltcon.recv_buf_bk,
                            m_cltcon.getInt_big(m_cltcon.recv_buf_bk, 4) + TACT_HEAD, "SQLCNNT", false);
                    m_cltcon.m_sqlerrmc= "KFPA11720-E Error occurred in HiRDB/client, inf1=analyzeCONNECT, inf2=0";
                    m_cltcon.m_sqlstate =   m_cltcon.getSqlState(CLT_SQLCODE_720 ,null);
                    m_cltcon.m_sqlcode = CLT_SQLCODE_720;
                    return;
                }
                // Both the connection copy and this object's copy get the same code. Every string
                // decoded after this point, starting with the version, uses the server's code.
                m_cltcon.m_moji_code_ext=  m_cltcon.m_moji_code;

                m_moji_code=  m_cltcon.m_moji_code;

                // The version is taken as 10 bytes at info+2. For servers whose m_srvtype is not 2
                // it is compared without trimming.
                m_cltcon.m_sqlivvrr =  JdbString.getString(recv_buf,
                                                      buf_p+CNNT_VERSION,
                                                      CNNT_VERSION_LEN,
                                                      m_cltcon.m_moji_code_ext,
                                                      m_cltcon.m_EncodeLang);

                         // Servers whose m_srvtype is not 2 are checked against "08-00" by plain
                         // String comparison, character by character. For example, "07-10" sorts
                         // before "08-00" and is rejected, while "09-00" passes. Type 2 servers
                         // are checked in the else branch against "31-03" after trimming.
                         if(m_cltcon.m_cltenv.m_srvtype != 2)
                         {
                             // サーバのバージョンが古い場合は切断してエラーとする
                             if(m_cltcon.m_sqlivvrr.compareTo("08-00") < 0){
                                 int bp = 0;
                                 int bufflen = 0;

                                 // Setting operation 14 on the connection as well makes the
                                 // follow-up analyzeCRD take its disconnect branch, which tests
                                 // m_cltcon.m_operation rather than this object's field.
                                 m_operation = 14;
                                 m_cltcon.m_operation = m_operation;

                                 try
                                 {
                                     // The result of setPrmCRD replaces the send size returned by
                                     // getSendSizeCRD. A CltException from any of the three calls
                                     // is only recorded in m_errtrace, and the call still goes
                                     // ahead with whatever bp and bufflen hold.
                                     bp = m_cltcon.m_cltgetsend.getSendSizeCRD(m_operation);
                                     bufflen = m_cltcon.m_cltgetrecv.getRecvSizeCRD(m_operation);
                                     bp = m_cltcon.m_cltrpcpr.setPrmCRD(m_operation);
                                 }catch(CltException e)
                                  {
                                 	m_cltcon.m_errtrace.append(e.toString());
                                  }
                                 // With m_tcpconopt 1 the flag is cleared before the call, so
                                 // afterwards rpcCloseSend runs only if the call did not set
                                 // m_fin_close. With any other setting, close is sent whenever
                                 // m_rpc_close is false.
                                 if (m_cltcon.m_cltenv.m_tcpconopt == 1) {
                                       m_cltcon.m_fin_close = false;
                                 }
                                 m_cltcon.m_cltrpc.rpcCall(bp, bufflen);
                                 m_cltcon.m_cltsqlana.analyzeCRD();
                                 if(!m_cltcon.m_rpc_close)
                                 {
                                     if (m_cltcon.m_cltenv.m_tcpconopt == 1)
                                     {
                                           if (!m_cltcon.m_fin_close) m_cltcon.m_cltrpc.rpcCloseSend();
                                     }
                                     else
                                     {
                                         m_cltcon.m_cltrpc.rpcCloseSend();
                                     }
                                 }
                                 // The rejection message quotes the first five characters of the
                                 // version. Sqlstate "R2400" and sqlcode -1080001 are set after
                                 // analyzeCRD, so they replace whatever the disconnect reply left
                                 // on the connection.
                                 m_cltcon.m_sqlerrmc = "KFPJ80001-E Server version incompatible,server version="
                                                     + m_cltcon.m_sqlivvrr.substring(0, 5)
                                                     + ",client version=" + "10-00";
                                 m_cltcon.m_sqlstate = "R2400";
                                 m_cltcon.m_sqlcode = -1080001;
                                 // The connection's operation ends as 13, while this object's
                                 // m_operation stays 14.
                                 m_cltcon.m_operation = 13;
                                 return;
                             }
                             // Connection number and server process id are read only on this
                             // branch. Type 2 servers never set them here.
                             m_cltcon.m_cnct_count =  m_cltcon.getInt(recv_buf,buf_p+CNNT_NUMBER);
                             m_cltcon.m_srvpid =  m_cltcon.getInt(recv_buf,buf_p+CNNT_SVPROSESSID);
                         }else{
                            // For type 2 servers the version is trimmed before comparing. The
                            // disconnect goes through CltRDControl.rpcRDDisconnect, which requires
                            // m_cltrpc to be of that class, and there is no separate close-send
                            // step afterward.
                            m_cltcon.m_sqlivvrr = m_cltcon.m_sqlivvrr.trim();
                            if(m_cltcon.m_sqlivvrr.compareTo("31-03") < 0){
                                int bp = 0;
                                int bufflen = 0;

                                m_operation = 14;
                                m_cltcon.m_operation = m_operation;

                                try
                                {
                                    bp = m_cltcon.m_cltgetsend.getSendSizeCRD(m_operation);
                                    bufflen = m_cltcon.m_cltgetrecv.getRecvSizeCRD(m_operation);
                                    bp = m_cltcon.m_cltrpcpr.setPrmCRD(m_operation);
                                }catch(CltException e)
                                 {
                                    m_cltcon.m_errtrace.append(e.toString());
                                 }
                                 ((CltRDControl)m_cltcon.m_cltrpc).rpcRDDisconnect(bp, bufflen);

                                m_cltcon.m_cltsqlana.analyzeCRD();

                                m_cltcon.m_sqlerrmc = "KFPJ80001-E Server version incompatible,server version="
                                                    + m_cltcon.m_sqlivvrr.substring(0, 5)
                                                    + ",client version=" + "10-00";
                                m_cltcon.m_sqlstate = "R2400";
                                m_cltcon.m_sqlcode = -1080001;
                                m_cltcon.m_operation = 13;
                                return;
                            }
                         }

                // Two bytes at info+20 are copied unchanged into a fresh array.
                m_cltcon.m_srvncsp = new byte[2];
                System.arraycopy(recv_buf,
                                  buf_p+CNNT_SPACE,
                                  m_cltcon.m_srvncsp,
                                  0,
                                  CNNT_SPACE_LEN);

                m_cltcon.m_sysinf1 =  recv_buf[buf_p+CNNT_DICTIONARY];
                m_cltcon.m_exerror_log_use =  recv_buf[buf_p+CNNT_EXSQLERRLOG];
                // Protocol levels are negative, and the code treats a more negative value as a
                // level carrying more fields. The test below rejects anything above -24, for
                // example -23 or 0, with the same disconnect-and-reject sequence as an old
                // version. The disconnect call used depends on m_srvtype.
                m_cltcon.m_protcol_ver =   m_cltcon.getInt(recv_buf,buf_p+CNNT_PROTCOL);

                // プロトコルバージョンが古い場合は切断してエラーとする
                if (m_cltcon.m_protcol_ver > -24) {
                    int bp = 0;
                    int bufflen = 0;

                    m_operation = 14;
                    m_cltcon.m_operation = m_operation;

                    try
                    {
                        bp = m_cltcon.m_cltgetsend.getSendSizeCRD(m_operation);
                        bufflen = m_cltcon.m_cltgetrecv.getRecvSizeCRD(m_operation);
                        bp = m_cltcon.m_cltrpcpr.setPrmCRD(m_operation);
                    }catch(CltException e)
                     {
                        m_cltcon.m_errtrace.append(e.toString());
                     }
                    // Same two disconnect routes as in the version check: an RPC call with close
                    // handling for non-type-2 servers, and rpcRDDisconnect for type 2.
                    if(m_cltcon.m_cltenv.m_srvtype != 2)
                    {
                        if (m_cltcon.m_cltenv.m_tcpconopt == 1) {
                        	m_cltcon.m_fin_close = false;
                        }
                        m_cltcon.m_cltrpc.rpcCall(bp, bufflen);
                        m_cltcon.m_cltsqlana.analyzeCRD();
                        if(!m_cltcon.m_rpc_close)
                        {
                            if (m_cltcon.m_cltenv.m_tcpconopt == 1)
                            {
                            	if (!m_cltcon.m_fin_close) m_cltcon.m_cltrpc.rpcCloseSend();
                            }
                            else
                            {
                                m_cltcon.m_cltrpc.rpcCloseSend();
                            }
                        }
                    }else{
                        ((CltRDControl) m_cltcon.m_cltrpc).rpcRDDisconnect(bp, bufflen);

                        m_cltcon.m_cltsqlana.analyzeCRD();
                    }

                    m_cltcon.m_sqlerrmc = "KFPJ80001-E Server version incompatible,server version="
                                        + m_cltcon.m_sqlivvrr.substring(0, 5)
                                        + ",client version=" + "10-00";
                    m_cltcon.m_sqlstate = "R2400";
                    m_cltcon.m_sqlcode = -1080001;
                    m_cltcon.m_operation = 13;
                    return;
                }

                // This size fixes how many bytes analyzeCRD, analyzeSQL and the fetch decoders
                // later copy into m_stj_uap.
                m_cltcon.m_stj_uap_size =   m_cltcon.getInt(recv_buf,buf_p+CNNT_STATISTICS);
                // Which optional fields are read depends on the level. -27 or lower sends the
                // standard-state byte, -34 or lower the max table count, and -32 or lower the data
                // block chain. At level -30, for example, only the state byte is read, so
                // m_sqlmaxtbl keeps its earlier value.
                if (m_cltcon.m_protcol_ver <= -27) {
                    m_cltcon.m_stdsqlstate = recv_buf[buf_p+CNNT_STDSQLSTATE];
                }
                if (m_cltcon.m_protcol_ver <= -34) {
                    m_cltcon.m_sqlmaxtbl = m_cltcon.getShort(recv_buf, buf_p+CNNT_SQLMAXTBL);
                }
                // A max table count still 0 after this step, whether sent as 0 or never set,
                // becomes 64.
                if(m_cltcon.m_sqlmaxtbl == 0)  m_cltcon.m_sqlmaxtbl = 64;
                if (m_cltcon.m_protcol_ver <= -32) {
                    // Walks the blocks from info start plus this offset up to the reply end at 12
                    // + m_bufflen. A type-1 block carries an auth type byte at +4, a key length
                    // short at +6 and key bytes from +8. Any other type is stepped over unread.
                    int datablock_offset= m_cltcon.getInt(recv_buf,buf_p+CNNT_DATABLOCK);
                    if(datablock_offset != 0){
                        short datablocklength;
                        for(int dp = buf_p + datablock_offset; dp < TACT_HEAD + m_cltcon.m_bufflen; dp += datablocklength)
                        {
                            switch (m_cltcon.getShort(recv_buf, dp)) {

                              case 1: // 認証情報
                                m_cltcon.m_authtype = recv_buf[dp+DATABLOCK_DATA];
                                short epwlen = m_cltcon.getShort(recv_buf, dp+DATABLOCK_DATA+2);
                                m_cltcon.m_randomkey = new byte[epwlen];
                                System.arraycopy(recv_buf,
                                            dp+DATABLOCK_DATA+4,
                                            m_cltcon.m_randomkey,
                                            0,
                                            epwlen);
                                break;
                              default:
                                break;
                            }
                            // Each step advances by the block's own length; a block at 100 with
                            // length 24 leads to 124. A length of 0 ends the walk. That break
                            // leaves the for loop, since the switch has already closed.
                            datablocklength = m_cltcon.getShort(recv_buf, dp+DATABLOCK_LENGTH);
                            if(datablocklength == 0)  break;
                        }
                    }
                }
            }
            catch(UnsupportedEncodingException e)
             {
            	m_cltcon.m_errtrace.append(e.toString());
                m_cltcon.m_sqlerrmc= "KFPA11720-E Error occurred in HiRDB/client, inf1=analyzeCONNECT, inf2=0";
                m_cltcon.m_sqlstate=           m_cltcon.getSqlState(CLT_SQLCODE_720 ,             null);
                m_cltcon.m_sqlcode = CLT_SQLCODE_720;
                return;
            }

            // On success the SQLCA is read in the current layout. Here m_sqlmsg_p is taken as one
            // byte, whereas the other parsers read it as a 4-byte int.
            try
            {
                m_cltcon.m_sqlmsg_p =               recv_buf[m_sqlcaOffset+SQLCA_SQLCAMSG];
                m_cltcon.m_sqlerrd1 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD1);
                m_cltcon.m_sqlerrd2 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD2);
                m_cltcon.m_sqlerrd3 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD3);
                m_cltcon.m_sqlerrd4 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD4);
                m_cltcon.m_sqlerrd5 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD5);
                m_cltcon.m_sqlerrd6 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD6);
                m_cltcon.m_sqlwarn =                recv_buf[m_sqlcaOffset+SQLCA_SQLWARN ];
                m_cltcon.m_sqlext =                 recv_buf[m_sqlcaOffset+SQLCA_SQLEXT ];
                m_cltcon.m_sqlmacif =               JdbString.getString( recv_buf,
                                                                  m_sqlcaOffset+SQLCA_SQLMACIF ,
                                                                  SQLCA_SQLMACIF_LEN,
                                                                  m_cltcon.m_moji_code_ext,
                                                                  m_cltcon.m_EncodeLang);
                m_cltcon.m_sqlmacip =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLMACIP);
            }catch(UnsupportedEncodingException e)
             {
            	m_cltcon.m_errtrace.append(e.toString());
                m_cltcon.m_sqlerrmc= "KFPA11720-E Error occurred in HiRDB/client, inf1=analyzeCONNECT, inf2=0";
                m_cltcon.m_sqlstate=           m_cltcon.getSqlState(CLT_SQLCODE_720 ,             null);
                m_cltcon.m_sqlcode = CLT_SQLCODE_720;
                return;
            }

    }catch(RuntimeException e)
         {
            // Any RuntimeException in the connect parse, for instance an index outside recv_buf
            // caused by a bad offset, is written with its stack trace into a data dump and
            // reported as -723. The final dump argument is false here but true in the other
            // parsers.
            StringWriter    sw=new StringWriter();
            PrintWriter     pw=new PrintWriter(sw);
            pw.println("EXCEPTION");
            e.printStackTrace(pw);

            JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf,
                               m_cltcon.getInt_big(m_cltcon.send_buf, 4) + TACT_HEAD,
                               m_cltcon.recv_buf_bk,
                               m_cltcon.getInt_big(m_cltcon.recv_buf_bk, 4) + TACT_HEAD,
                               sw.getBuffer().toString(), false);
            m_cltcon.m_errtrace.append(e.toString());
            m_cltcon.m_sqlerrmc= "KFPA11723-E Communication error occurred, reason=HiRDB DATA ERROR";
            m_cltcon.m_sqlstate  = m_cltcon.getSqlState(CLT_SQLCODE_723,null);
            m_cltcon.m_sqlcode= CLT_SQLCODE_723;
            return ;
        }
    }


    /**
     * Parses the reply to a disconnect-type request: header, state, transaction flags and SQLCA.
     * Then it reads either the three disconnect records, for operation 14, or the general info
     * records for any other operation. Unlike analyzeCONNECT it checks only the I/O and SQLCA
     * offsets, not the length. Results go to m_cltcon and the m_stj_* fields; nothing is returned.
     */
    void    analyzeCRD()
    {
	if(JdbRas.m_MethodTrace)
 		JdbRas.methodTrace("[CltSqlAnalyze.analyzeCRD]");

        byte[]      recv_buf= m_cltcon.recv_buf;

        try
        {
            //m_bufflen Get
            m_cltcon.m_bufflen =  m_cltcon.getInt(recv_buf, HEAD_BUFFERLEN);
            //m_endian Get
            m_cltcon.m_endian =  recv_buf[HEAD_ENDIAN];

            //sqlioaOffset Get
            m_sqlioaOffset=  m_cltcon.getInt(recv_buf, HEAD_SQLIOA )
                    + TACT_HEAD ;
            //sqlcaOffset  Get
            m_sqlcaOffset =  m_cltcon.getInt(recv_buf, HEAD_SQLCA )
                    + TACT_HEAD ;
            //sqldaOffset  Get
            m_sqldaOffset =  m_cltcon.getInt(recv_buf,HEAD_SQLDA)
                    + TACT_HEAD ;
            //sqlcndaOffset  Get
            m_sqlcndaOffset =  m_cltcon.getInt(recv_buf,HEAD_SQLCNDA)
                    + TACT_HEAD ;
            //sqlprmlstOffset  Get
            m_sqlprmlstOffset =  m_cltcon.getInt(recv_buf,HEAD_SQLPRMLST)
                    + TACT_HEAD ;
            //sqlinfoOffset  Get
            m_sqlinfoOffset =  m_cltcon.getInt(recv_buf,HEAD_INFOOFFSET);
            // A header slot of 0 keeps m_sqlinfoOffset at 0, so the later test can tell that there
            // is no info area. Any other value becomes an absolute index.
            if (m_sqlinfoOffset != 0 ) {
                     m_sqlinfoOffset = TACT_HEAD + m_sqlinfoOffset;
            }
            // Here the dump shows the current recv_buf, whereas analyzeCONNECT dumps recv_buf_bk.
            if ( m_sqlioaOffset <= TACT_HEAD || m_sqlcaOffset <= TACT_HEAD ) {
                // ＜<DATA ERROR>>
                JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf,
                        m_cltcon.getInt_big(m_cltcon.send_buf, 4) + TACT_HEAD,
                        m_cltcon.recv_buf,
                        m_cltcon.getInt_big(m_cltcon.recv_buf, 4) + TACT_HEAD, "OUTHEAD", false);

                m_cltcon.m_sqlcode= -733;
                m_cltcon.m_sqlstate=           m_cltcon.getSqlState(-733, null);
                m_cltcon.m_sqlerrmc = "KFPA11733-E Error occurred in HiRDB, inf1=analyzeCRD, inf2=0";
                return;
            }


            //sqlstate     Get
            m_sqlstate [0]=  (char)recv_buf[m_sqlioaOffset+SQLIOA_SQLISTATE];
            m_sqlstate [1]=  (char)recv_buf[m_sqlioaOffset+SQLIOA_SQLISTATE+1];
            m_sqlstate [2]=  (char)recv_buf[m_sqlioaOffset+SQLIOA_SQLISTATE+2];
            m_sqlstate [3]=  (char)recv_buf[m_sqlioaOffset+SQLIOA_SQLISTATE+3];
            m_sqlstate [4]=  (char)recv_buf[m_sqlioaOffset+SQLIOA_SQLISTATE+4];

            //sqliwarn
            m_cltcon.m_sqliwarn =  recv_buf[m_sqlioaOffset+SQLIOA_SQLIWARN];

            // Replies to operation 55 skip transaction bookkeeping. sqlitrnrc, flags, commit and
            // rollback counters, and transaction status all keep their previous values.
            if ( m_cltcon.m_operation != 55 ) {

                  //sqlitrnrc
                m_cltcon.m_sqlitrnrc =  m_cltcon.getInt(recv_buf,m_sqlioaOffset+SQLIOA_SQLITRNC);

                //flags
                m_cltcon.m_flags =  recv_buf[m_sqlioaOffset+SQLIOA_FLAGS];

                // Flag bit 2 counts a commit and bit 4 a rollback; with both set, only the commit
                // is counted. Bit 8 clear resets m_xa_start_called.
                if ( 2 == (2 & m_cltcon.m_flags) ) {
                    m_cltcon.m_trn_cmmt_cnt++;
                } else if ( 4 == (4 & m_cltcon.m_flags)) {
                    m_cltcon.m_trn_roll_cnt++;
                }

                if(8 != (8 & m_cltcon.m_flags)) {
                	m_cltcon.m_xa_start_called = false;
                }

                //p_d_clt_trnsts
                if (( m_cltcon.m_cltenv.m_srvtype == 2 ) || ( m_cltcon.m_p_d_clt_trnsts != 2 )) {
                        // The enclosing test rewrites status only on type 2 servers or when the
                        // current status is not 2, so elsewhere a status of 2 sticks. Bits are
                        // tested in the order 8, 0x10, 0x20: flags 0x18 give status 1 and
                        // m_rctiming 1, and flags 0x30 give status 0. With none of these bits set,
                        // status becomes 2 and m_rctiming is left as it was.
                        if(8 == (8 & recv_buf[m_sqlioaOffset+SQLIOA_FLAGS])) {
                            m_cltcon.m_p_d_clt_trnsts = 1;
                            m_cltcon.m_rctiming = 1;
                        } else if (0x10 == (0x10 & recv_buf[m_sqlioaOffset+SQLIOA_FLAGS])) {
                            m_cltcon.m_p_d_clt_trnsts = 0;
                            m_cltcon.m_rctiming = 0;
                        } else if (0x20 == (0x20 & recv_buf[m_sqlioaOffset+SQLIOA_FLAGS])) {
                            m_cltcon.m_p_d_clt_trnsts = 2;
                            m_cltcon.m_rctiming = 0;
                        } else {
                            m_cltcon.m_p_d_clt_trnsts = 2;
                        }

                        // Bit 0x40 snapshots the commit counter after any increment above, so a
                        // reply flagged both 2 and 0x40 records the new count.
                        if (0x40 == (0x40 & recv_buf[m_sqlioaOffset+SQLIOA_FLAGS])) {
                            m_cltcon.m_trn_cmmt_cnt_0x40 = m_cltcon.m_trn_cmmt_cnt;
                        }
                }
            }

            //sqlcode
            try
            {
                // m_sqlmsg_p is read as an offset relative to the SQLCA start, and the
                // negative-code branch below uses it. For example, m_sqlmsg_p 60 puts the message
                // length at SQLCA+60 and the text at SQLCA+62.
                m_cltcon.m_sqlmsg_p =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLCAMSG);//sqlmsg_p
                m_cltcon.m_sqlcode =                m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLCODE);//sqlcode
                m_cltcon.m_sqlerrd1 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD1);
                m_cltcon.m_sqlerrd2=            m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD2);
                m_cltcon.m_sqlerrd3 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD3);
                m_cltcon.m_sqlerrd4 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD4);
                m_cltcon.m_sqlerrd5 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD5);
                m_cltcon.m_sqlerrd6 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD6);
                m_cltcon.m_sqlwarn =                recv_buf[m_sqlcaOffset+SQLCA_SQLWARN ];
                m_cltcon.m_sqlext =                 recv_buf[m_sqlcaOffset+SQLCA_SQLEXT ];
                m_cltcon.m_sqlmacif =               JdbString.getString( recv_buf,
                                                                  m_sqlcaOffset+SQLCA_SQLMACIF ,
                                                                  SQLCA_SQLMACIF_LEN,
                                                                  m_cltcon.m_moji_code_ext,
                                                                  m_cltcon.m_EncodeLang);
                m_cltcon.m_sqlmacip =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLMACIP);

                // State and message are published only for negative codes. For 0 or positive codes
                // the connection keeps its previous m_sqlstate and m_sqlerrmc.
                if(m_cltcon.m_sqlcode<0 )
                {

                    m_cltcon.m_sqlstate  = new String( m_sqlstate );
                    m_cltcon.m_sqlerrml =  m_cltcon.getShort(recv_buf,m_cltcon.m_sqlmsg_p+m_sqlcaOffset);
                    m_cltcon.m_sqlerrmc =  JdbString.getString(recv_buf,
                                                                     m_cltcon.m_sqlmsg_p+2+m_sqlcaOffset,
                                                              m_cltcon.m_sqlerrml,
                                                              m_cltcon.m_moji_code_ext,
                                                              m_cltcon.m_EncodeLang);
                }
            }catch(UnsupportedEncodingException e)
             {
            	m_cltcon.m_errtrace.append(e.toString());
                m_cltcon.m_sqlerrmc= "KFPA11720-E Error occurred in HiRDB/client, inf1=analyzeCRD, inf2=0";
                m_cltcon.m_sqlstate=           m_cltcon.getSqlState(CLT_SQLCODE_720 ,             null);
                m_cltcon.m_sqlcode = CLT_SQLCODE_720;
                return;
            }

            // With no info area the parse ends after the SQLCA.
            if ( m_sqlinfoOffset == 0 ) {
                return;
            }


            try
            {
                // The disconnect reply carries statistics first. A UAP record is copied using the
                // size learned at connect, and a length-prefixed row-count string is decoded. The
                // method returns here without reading the general table.
                if ( m_cltcon.m_operation == 14 ) {
                    int w_offset;
                    int offset2;

                    // 切断時は先頭に統計情報が入る
                    w_offset = m_sqlinfoOffset + DISC_STATISTICS;
                    offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                    if(offset2 != m_sqlinfoOffset) {
                        m_stj_uap=new byte[m_cltcon.m_stj_uap_size];
                        System.arraycopy(recv_buf,
                                  offset2,
                                  m_stj_uap,
                                  0,
                                  m_cltcon.m_stj_uap_size);
                    }

                    w_offset = m_sqlinfoOffset + DISC_SQLMIDRESULT;
                    offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                    if(offset2 != m_sqlinfoOffset)
                    {
                        m_stj_rowcount = JdbString.getString(recv_buf,
                                  offset2 + OTHER_INTSIZE,
                                  m_cltcon.getInt(recv_buf, offset2),
                                  m_cltcon.m_moji_code_ext,
                                  m_cltcon.m_EncodeLang);
                    }
                    w_offset = m_sqlinfoOffset + DISC_SQLERRLOG;
                    offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                    return;
                }


                int  w_offset;
                int  offset2;

                w_offset = m_sqlinfoOffset + OTHER_SQLVAR;
                offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);

                // The SQL statistics record is copied as exactly 40 bytes. If fewer bytes remain
                // in the buffer, arraycopy throws and the outer catch turns that into -723.
                w_offset = m_sqlinfoOffset + OTHER_SQL;
                offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                if(offset2 != m_sqlinfoOffset)
                {
                    m_stj_sql=new byte[STJ_SQL_SIZE];
                    System.arraycopy(recv_buf,
                          offset2,
                          m_stj_sql,
                          0,
                          STJ_SQL_SIZE);
                }

                // Access-path text is a 4-byte length followed by that many bytes, decoded with
                // the connection's character code.
                w_offset = m_sqlinfoOffset + OTHER_ACCESS;
                offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                if(offset2 != m_sqlinfoOffset)
                {
                    m_stj_access = JdbString.getString(recv_buf,
                                    offset2 + OTHER_INTSIZE,
                                    m_cltcon.getInt(recv_buf, offset2),
                                    m_cltcon.m_moji_code_ext,
                                    m_cltcon.m_EncodeLang);
                }

                w_offset = m_sqlinfoOffset + OTHER_TNDA;
                offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                w_offset = m_sqlinfoOffset + OTHER_WRLN;
                offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);

                w_offset = m_sqlinfoOffset + OTHER_ROW;
                offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                if(offset2 != m_sqlinfoOffset)
                {
                    m_stj_rowcount = JdbString.getString(recv_buf,
                                    offset2 + OTHER_INTSIZE,
                                    m_cltcon.getInt(recv_buf, offset2),
                                    m_cltcon.m_moji_code_ext,
                                    m_cltcon.m_EncodeLang);
                }

                w_offset = m_sqlinfoOffset + OTHER_BLKF;
                offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);

                // The array record is a count followed by that many ints, stored in order into
                // m_cltsect.m_row_count. A count of 3, for example, reads ints at +4, +8 and +12,
                // because the offset is advanced before each read. m_cltsect must already be set
                // and its array long enough.
                w_offset = m_sqlinfoOffset + OTHER_ARYBUFF;
                offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                if(offset2 != m_sqlinfoOffset)
                {
                    int len= m_cltcon.getInt(recv_buf,offset2);
                    for(int lp=0;lp < len;lp++)
                    {
                        offset2=offset2 + OTHER_INTSIZE;
                        m_cltsect.m_row_count[lp] =     m_cltcon.getInt(recv_buf,offset2) ;
                    }
                }

                // The trace record is laid out as int size, int operation count, short
                // parameter-trace size, report-level byte and switch byte, read here in that
                // order.
                w_offset = m_sqlinfoOffset + OTHER_SQLTRCINF;
                offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                if(offset2 != m_sqlinfoOffset)
                {
                    int trcsize = m_cltcon.getInt(recv_buf,offset2);
                    offset2=offset2+4;
                    int opnum = m_cltcon.getInt(recv_buf,offset2);
                    offset2=offset2+4;
                    short tmp_short = m_cltcon.getShort(recv_buf,offset2);
                    offset2=offset2+2;
                    byte tmp_byte = recv_buf[offset2];

                    // A switch byte of 0 turns server-driven tracing on. Parameter tracing gets
                    // value 84 and the given size when the short is at least 4; otherwise it gets
                    // 78.
                    if (0 == recv_buf[offset2+1]) {
                        m_cltcon.m_cltenv.m_sqltrcsize = trcsize;
                        if (tmp_short >= 4) {
                            m_cltcon.m_cltenv.m_prmtrcsize = tmp_short;
                            m_cltcon.m_cltenv.m_prmtrc = 84;
                        } else {
                            m_cltcon.m_cltenv.m_prmtrc = 78;
                        }
                        // The report-level byte is sign-extended into an int field. In XA mode,
                        // when bit 1 is set and bit 0x80 clear, bits 1 and 0x40 are cleared, so
                        // 0x45 becomes 0x04. A level with 0x80 set, such as 0x85, is kept whole.
                        m_cltcon.m_cltenv.m_uapreplvl = tmp_byte;
                        if(m_cltcon.m_xa_mode && (1 == (m_cltcon.m_cltenv.m_uapreplvl & 1)) && (0x80 != (m_cltcon.m_cltenv.m_uapreplvl & 0x80))) {
                            //履歴情報出力抑止属性(XAモード指定時)
                            m_cltcon.m_cltenv.m_uapreplvl = m_cltcon.m_cltenv.m_uapreplvl & ~1;
                            //バインド情報出力抑止属性(XAモード指定時)
                            m_cltcon.m_cltenv.m_uapreplvl = m_cltcon.m_cltenv.m_uapreplvl & ~0x40;
                        }
                        // An active trace (value 89) is closed before a new CltSQLTrace replaces
                        // it, so every trace record starts a fresh trace object. A nonzero
                        // operation count overrides w_sqlopnum; 0 keeps that field's default.
                        if (m_cltcon.m_cltenv.m_sqltrace == 89) {
                            m_cltcon.m_sqltrc.close();
                            m_cltcon.m_sqltrc = null;
                        }
                        m_cltcon.m_sqltrc = new CltSQLTrace(m_cltcon);
                        if (opnum != 0) m_cltcon.m_sqltrc.w_sqlopnum = opnum;
                        m_cltcon.m_cltenv.m_sqltrace = 89;
                        m_cltcon.m_sqltrc.m_pdclttrc = true;
                    } else if (m_cltcon.m_cltenv.m_sqltrace == 89) {
                        // A nonzero switch byte turns tracing off only if it is currently on,
                        // closing the trace and setting the value 78.
                        m_cltcon.m_sqltrc.close();
                        m_cltcon.m_cltenv.m_sqltrace = 78;
                        m_cltcon.m_sqltrc.m_pdclttrc = false;
                        m_cltcon.m_sqltrc = null;
                    }
                }

                w_offset = m_sqlinfoOffset + OTHER_ERRLOG;
                offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                w_offset = m_sqlinfoOffset + OTHER_SSA;
                offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                w_offset = m_sqlinfoOffset + OTHER_TRNID;
                offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);

                // The UAP record is taken only at protocol level -33 or lower while tracing is on.
                // Its length is m_stj_uap_size from the connect reply.
                if((m_cltcon.m_protcol_ver <= -33) && (m_cltcon.m_cltenv.m_sqltrace == 89)) {
                    w_offset = m_sqlinfoOffset + OTHER_UAP;
                    offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);

                    if(offset2 != m_sqlinfoOffset) {
                        m_stj_uap=new byte[m_cltcon.m_stj_uap_size];
                        System.arraycopy(recv_buf,
                                   offset2,
                                   m_stj_uap,
                                   0,
                                   m_cltcon.m_stj_uap_size);
                    }
                }
                return;

            }catch(UnsupportedEncodingException e)
             {
            	// Undecodable text in the info records sets -720. The SQLCA values stored above
            	// stay in place.
            	m_cltcon.m_errtrace.append(e.toString());
                m_cltcon.m_sqlerrmc= "KFPA11720-E Error occurred in HiRDB/client, inf1=analyzeCRD, inf2=0";
                m_cltcon.m_sqlstate=           m_cltcon.getSqlState(CLT_SQLCODE_720 ,             null);
                m_cltcon.m_sqlcode = CLT_SQLCODE_720;
            }

            return;

        }catch(RuntimeException e)
         {
            // Index errors from bad offsets anywhere in the parse, info records included, end as
            // -723 with a dump of both buffers and the stack trace.
            StringWriter    sw=new StringWriter();
            PrintWriter     pw=new PrintWriter(sw);
            pw.println("EXCEPTION");
            e.printStackTrace(pw);

                      JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf,
                             m_cltcon.getInt_big(m_cltcon.send_buf, 4) + TACT_HEAD,
                             recv_buf,
                             m_cltcon.getInt_big(recv_buf, 4) + TACT_HEAD,
                             sw.getBuffer().toString(), true);
            m_cltcon.m_errtrace.append(e.toString());
            m_cltcon.m_sqlerrmc= "KFPA11723-E Communication error occurred, reason=HiRDB DATA ERROR";
            m_cltcon.m_sqlstate  = m_cltcon.getSqlState(CLT_SQLCODE_723,null);
            m_cltcon.m_sqlcode= CLT_SQLCODE_723;
            return ;
        }
    }

    /**
     * Parses a statement reply into the connection, the given descriptors and the section, then
     * fills descriptors and parameter lists according to the operation and reads the info records.
     * It returns 0 on success and -1 on error with sqlcode set. It returns -2 for operations 3 and
     * 38 when an sqln count is 0, or passes on a nonzero analyzeSQLDA result.
     */
    int        analyzeSQL(int  operation,
                                           CltSQLDA  insqlda,
                                           CltSQLDA  outsqlda,
                                           CltSection cltsect,
                                           byte[] in_buffer)
    {
	if(JdbRas.m_MethodTrace)
 		JdbRas.methodTrace("[CltSqlAnalyze.analyzeSQL]");

        byte[] recv_buf;
        int rtn;

        // The arguments are stored in fields first because analyzeSQLDA, analyzeSQLCNDA and later
        // fetch calls read them from there.
        m_operation = operation;
        m_cltsect   = cltsect;
        m_insqlda   = insqlda;
        m_outsqlda  = outsqlda;

        // Operations 1 and 39 are parsed from the caller's in_buffer only when the connection has
        // no recv_buf. In every other case the connection buffer is used.
        if ((m_cltcon.recv_buf == null) &&
            ((operation == 1) ||
             (operation == 39)))
            recv_buf=in_buffer;
        else
            recv_buf= m_cltcon.recv_buf;

        try
        {
            //m_bufflen Get
            m_cltcon.m_bufflen =  m_cltcon.getInt(recv_buf, HEAD_BUFFERLEN);
            //m_endian Get
            m_cltcon.m_endian =  recv_buf[HEAD_ENDIAN];

            //sqlioaOffset Get
            m_sqlioaOffset=  m_cltcon.getInt(recv_buf, HEAD_SQLIOA )
                    + TACT_HEAD ;
            //sqlcaOffset  Get
            m_sqlcaOffset =  m_cltcon.getInt(recv_buf, HEAD_SQLCA )
                    + TACT_HEAD ;
            //sqldaOffset  Get
            m_sqldaOffset =  m_cltcon.getInt(recv_buf,HEAD_SQLDA)
                    + TACT_HEAD ;
            //sqlcndaOffset  Get
            m_sqlcndaOffset =  m_cltcon.getInt(recv_buf,HEAD_SQLCNDA)
                    + TACT_HEAD ;
            //sqlprmlstOffset  Get
            m_sqlprmlstOffset =  m_cltcon.getInt(recv_buf,HEAD_SQLPRMLST)
                    + TACT_HEAD ;
            //sqlinfoOffset  Get
            m_sqlinfoOffset =  m_cltcon.getInt(recv_buf,HEAD_INFOOFFSET);
            if (m_sqlinfoOffset != 0 ) {
                     m_sqlinfoOffset = TACT_HEAD + m_sqlinfoOffset;
            }
              //sqlcsnaOffset  Get
            m_sqlcsnaOffset =  m_cltcon.getInt(recv_buf,HEAD_SQLCSNA);
            // The character-set area offset keeps 0 when absent. analyzeSQLDA tests it before
            // decoding character-set data for operations 9, 38 and 19.
            if (m_sqlcsnaOffset != 0 ) {
                     m_sqlcsnaOffset = TACT_HEAD + m_sqlcsnaOffset;
            }

            //sqlstate     Get
            m_sqlstate [0]=  (char)recv_buf[m_sqlioaOffset+SQLIOA_SQLISTATE];
            m_sqlstate [1]=  (char)recv_buf[m_sqlioaOffset+SQLIOA_SQLISTATE+1];
            m_sqlstate [2]=  (char)recv_buf[m_sqlioaOffset+SQLIOA_SQLISTATE+2];
            m_sqlstate [3]=  (char)recv_buf[m_sqlioaOffset+SQLIOA_SQLISTATE+3];
            m_sqlstate [4]=  (char)recv_buf[m_sqlioaOffset+SQLIOA_SQLISTATE+4];

            //sqliwarn
            m_cltcon.m_sqliwarn =  recv_buf[m_sqlioaOffset+SQLIOA_SQLIWARN];

                      //withhold
            if(recv_buf[m_sqlioaOffset+SQLIOA_WITHHOLD] == 1)
            {
                // Hold is true only for the exact byte value 1; getWithHold later reads the same
                // byte.
                m_cltcon.m_withhold_use=true;
            }
            else
            {
                m_cltcon.m_withhold_use=false;

            }
              //sqlitrnrc
            m_cltcon.m_sqlitrnrc =  m_cltcon.getInt(recv_buf,m_sqlioaOffset+SQLIOA_SQLITRNC);

              //flags
            m_cltcon.m_flags =  recv_buf[m_sqlioaOffset+SQLIOA_FLAGS];

            // Same commit, rollback and XA bit handling as analyzeCRD. It runs for every operation
            // here, including any that analyzeCRD would skip.
            if ( 2 == (2 & m_cltcon.m_flags) ) {
                m_cltcon.m_trn_cmmt_cnt++;
            } else if ( 4 == (4 & m_cltcon.m_flags)) {
                m_cltcon.m_trn_roll_cnt++;
            }

            if(8 != (8 & m_cltcon.m_flags)) {
            	m_cltcon.m_xa_start_called = false;
            }

              //p_d_clt_trnsts
            if (( m_cltcon.m_cltenv.m_srvtype == 2 ) || ( m_cltcon.m_p_d_clt_trnsts != 2 )) {
                    // The status precedence is the same as in analyzeCRD: bit 8, then 0x10, then
                    // 0x20, with status 2 as the fallback. The enclosing test is also the same, so
                    // on non-type-2 servers a status of 2 is never rewritten.
                    if(8 == (8 & recv_buf[m_sqlioaOffset+SQLIOA_FLAGS])) {
                        m_cltcon.m_p_d_clt_trnsts = 1;
                        m_cltcon.m_rctiming = 1;
                    } else if (0x10 == (0x10 & recv_buf[m_sqlioaOffset+SQLIOA_FLAGS])) {
                        m_cltcon.m_p_d_clt_trnsts = 0;
                        m_cltcon.m_rctiming = 0;
                    } else if (0x20 == (0x20 & recv_buf[m_sqlioaOffset+SQLIOA_FLAGS])) {
                        m_cltcon.m_p_d_clt_trnsts = 2;
                        m_cltcon.m_rctiming = 0;
                    } else {
                        m_cltcon.m_p_d_clt_trnsts = 2;
                    }

                    if (0x40 == (0x40 & recv_buf[m_sqlioaOffset+SQLIOA_FLAGS])) {
                        m_cltcon.m_trn_cmmt_cnt_0x40 = m_cltcon.m_trn_cmmt_cnt;
                    }
            }

            // For operation 3 with m_chkaryinsert 89, bit 1 of the option flag is stored on the
            // section as m_sqliainsc.
            if (  (3 == m_operation) && (89 == m_cltcon.m_cltenv.m_chkaryinsert) ) {
                        m_cltsect.m_sqliainsc =  1 == (1 & recv_buf[m_sqlioaOffset+SQLIOA_OPT_FLAG]);
            }

            // At protocol level -25 or lower, bit 8 of the option flag sets m_calcmd_flg and
            // returns 0 at once. SQLCA, descriptors and info records are then not read, so the
            // connection's sqlcode keeps its prior value.
            if (m_cltcon.m_protcol_ver <= -25 &&
                8 == (8 & recv_buf[m_sqlioaOffset+SQLIOA_OPT_FLAG])) {
                m_cltcon.m_calcmd_flg = true;
                return 0;
           }

            //sqlcode
            try
            {
                // Every SQLCA field is stored on the connection before the sign of sqlcode is
                // checked, so even failed replies overwrite the errd values, warning bytes and
                // macif text.
                m_cltcon.m_sqlmsg_p =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLCAMSG);//sqlmsg_p
                m_cltcon.m_sqlcode =                m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLCODE);//sqlcode
                m_cltcon.m_sqlerrd1 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD1);
                m_cltcon.m_sqlerrd2=            m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD2);
                m_cltcon.m_sqlerrd3 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD3);
                m_cltcon.m_sqlerrd4 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD4);
                m_cltcon.m_sqlerrd5 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD5);
                m_cltcon.m_sqlerrd6 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD6);
                m_cltcon.m_sqlwarn =                recv_buf[m_sqlcaOffset+SQLCA_SQLWARN ];
                m_cltcon.m_sqlext =                 recv_buf[m_sqlcaOffset+SQLCA_SQLEXT ];
                m_cltcon.m_sqlmacif =               JdbString.getString( recv_buf,
                                                                  m_sqlcaOffset+SQLCA_SQLMACIF ,
                                                                  SQLCA_SQLMACIF_LEN,
                                                                  m_cltcon.m_moji_code_ext,
                                                                  m_cltcon.m_EncodeLang);
                m_cltcon.m_sqlmacip =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLMACIP);

                //エラーセクション№をセット
                if(m_cltcon.m_sqlcode<0 )
                {
                    // The section number is recorded as the error section whenever sqlcode is
                    // negative.
                    m_cltcon.m_secno= m_cltsect.m_section_no;
                }
                // The state is cleared on every reply and rebuilt only for a negative sqlcode,
                // sqlcode 120, or operation 40; all other replies leave it null. The message
                // length and text are read only for negative codes.
                m_cltcon.m_sqlstate=  null;
                if(m_cltcon.m_sqlcode<0 || m_cltcon.m_sqlcode == DYNAMIC_RS || m_operation == 40)
                {
                    m_cltcon.m_sqlstate  = new String( m_sqlstate );
                    if(m_cltcon.m_sqlcode<0 )
                    {
                        m_cltcon.m_sqlerrml =  m_cltcon.getShort(recv_buf,m_cltcon.m_sqlmsg_p+m_sqlcaOffset);
                        m_cltcon.m_sqlerrmc =  JdbString.getString(recv_buf,
                                                                     m_cltcon.m_sqlmsg_p+2+m_sqlcaOffset,
                                                                  m_cltcon.m_sqlerrml,
                                                                  m_cltcon.m_moji_code_ext,
                                                                  m_cltcon.m_EncodeLang);
                    }
                }

                // Warnings for non-negative codes depend on warningLvl. Level 1 skips the per-code
                // warning but still reaches the flag check below. Level 2 chains an SQLWarning
                // with state 01J00 for positive codes other than 100, 110 and 120. Any other level
                // leaves the labelled block and skips both.
                if(m_cltcon.m_sqlcode>=0)
                {
                    warnchk:
                    {
                        switch (m_cltcon.warningLvl)
                        {
                        case 1:
                            break;
                        case 2:
                            SQLWarning mw;
                            if( 0 < m_cltcon.m_sqlcode )
                                switch (m_cltcon.m_sqlcode)
                                {
                                case NO_ROW:
                                case NO_LIST:
                                case DYNAMIC_RS:
                                    break;
                                default:
                                    // The warning text is read at the fixed SQLEREMC position with
                                    // length m_sqlerrml, which this method sets only for negative
                                    // sqlcodes. Here it is whatever value the connection last
                                    // stored.
                                    mw  = new SQLWarning( JdbString.getString(recv_buf,
                                          m_sqlcaOffset+SQLCA_SQLEREMC,
                                          m_cltcon.m_sqlerrml,
                                          m_cltcon.m_moji_code_ext,
                                          m_cltcon.m_EncodeLang),
                                             "01J00",
                                             m_cltcon.m_sqlcode );

                                    // The first warning becomes the head of the chain; later ones
                                    // are appended with setNextWarning.
                                    if(null == m_cltcon.m_sqlwarning)
                                        m_cltcon.m_sqlwarning = mw;
                                    else
                                        m_cltcon.m_sqlwarning.setNextWarning(mw);
                                    break;
                                }
                            break;
                        default:
                            break warnchk;
                        }

                        // When sqlwarn is nonzero, the bit order of sqlext and of sqlwarn is
                        // reversed and each is printed as two hex digits. The loop tests bit 7-bp
                        // and sets bit bp, so sqlext 0x01 becomes 0x80 and sqlwarn 0xC0 becomes
                        // 0x03, giving "[0x00008003]".
                        if (( 0 <=m_cltcon.m_sqlcode) && ( 0 != m_cltcon.m_sqlwarn)) {
                            // sqlext と sqlwarn のビット並びを反転して16進表記にする
                            byte   extbit = 0;
                            byte   ltmpex  = m_cltcon.m_sqlext;
                            for ( int bp =0;bp<8;++bp){
                                if ( ( ltmpex << bp & 0x80) == 0x80 ) {
                                    extbit |= 1 << bp;
                                }
                            }
                            // A reversed byte with its top bit set is negative, so
                            // Long.toHexString returns sixteen digits ending in the wanted pair.
                            // The "00" prefix and the last-two-character substring cover both that
                            // case and one-digit results.
                            String tmp_ext_s = "00" + (Long.toHexString(extbit));
                            int  leng= tmp_ext_s.length();
                            byte   wrnbit = 0;
                            byte   ltmpwrn = m_cltcon.m_sqlwarn;
                            for ( int bp =0;bp<8;++bp){
                                if ( ( ltmpwrn << bp & 0x80) == 0x80 ) {
                                    wrnbit |= 1 << bp;
                                }
                            }
                            String tmp_wrn_s = "00" + (Long.toHexString(wrnbit));
                            int  leng1= tmp_wrn_s.length();

                            // This warning is assigned rather than chained, so it replaces any
                            // warning built above.
                            m_cltcon.m_sqlwarning = new SQLWarning ("KFPJ01074-W Warning occurred[0x0000"
                                    + tmp_ext_s.substring(leng -2,leng ) + tmp_wrn_s.substring(leng1 -2,leng1 ) + "]",
                                "01J00", 0);

                        }
                    }
                }

            }catch(UnsupportedEncodingException e)
             {
                m_cltcon.m_errtrace.append(e.toString());
                m_cltcon.m_sqlerrmc= "KFPA11720-E Error occurred in HiRDB/client, inf1=analyzeSQL, inf2=0";
                m_cltcon.m_sqlstate=           m_cltcon.getSqlState(CLT_SQLCODE_720 ,             null);
                m_cltcon.m_sqlcode = CLT_SQLCODE_720;
                return -1;
            }

            // A negative sqlcode returns -1 after pulling diagnostic records from the info area.
            // Descriptors, parameter lists and the remaining info records are not parsed.
            if(m_cltcon.m_sqlcode<0 ){

                if(m_sqlinfoOffset!=0){
                    // Write-line output is produced when m_wrtlnfilsz is not -1, the slot is
                    // nonzero, and the operation is neither 1 nor 39. Any exception from writeLine
                    // is swallowed, so it cannot replace the error already being reported.
                    if (m_cltcon.m_cltenv.m_wrtlnfilsz != -1) {
                        int w_offset = m_sqlinfoOffset + OTHER_WRLN;
                        int offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                        if ( (m_cltcon.getInt(recv_buf, w_offset) != 0) &&
                             (m_operation != 1) &&
                             (m_operation != 39) &&
                             (0 != w_offset) ) {
                            m_wrtline  = new CltWriteLine();
                            try
                            {
                                m_wrtline.writeLine(m_cltcon, recv_buf, m_sqlinfoOffset, w_offset, offset2);
                            }
                            catch(Exception e)
                            {
                            }finally
                             {
                                m_wrtline  = null;
                             }
                        }
                    }

                    int w_offset = m_sqlinfoOffset + OTHER_ERRLOG;
                    int offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                    // The error log runs to the first NUL byte or the end of the buffer. If no NUL
                    // is found and more than 1024 bytes remain, only 1024 are decoded: 3000 bytes
                    // with no NUL give 1024, while 500 give 500. A decoding failure leaves
                    // m_exerlog unchanged.
                    if(offset2 != m_sqlinfoOffset) {
                        // NUL終端までをエラーログとする
                        int len=0;
                        int buf_len = recv_buf.length - offset2;
                        while ((len < buf_len) && (recv_buf[offset2 + len] != 0)){
                            len++;
                        }
                        try {
                            m_cltcon.m_exerlog = JdbString.getString(recv_buf,
                                                    offset2,
                                                    (len == buf_len && len > 1024) ? 1024 : len,
                                                    m_cltcon.m_moji_code_ext,
                                                    m_cltcon.m_EncodeLang);
                        }catch(UnsupportedEncodingException e) {
                        }
                    }

                    // At protocol level -33 or lower with tracing on, the UAP record is copied as
                    // well. Both this branch and the path below return -1.
                    if((m_cltcon.m_protcol_ver <= -33) && (m_cltcon.m_cltenv.m_sqltrace == 89)) {
                        w_offset = m_sqlinfoOffset + OTHER_UAP;
                        offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);

                        if(offset2 != m_sqlinfoOffset) {
                            m_stj_uap=new byte[m_cltcon.m_stj_uap_size];
                            System.arraycopy(recv_buf,
                                     offset2,
                                     m_stj_uap,
                                     0,
                                     m_cltcon.m_stj_uap_size);
                        }
                        return -1;
                    }
                }
                return -1;
            }

            // Descriptor decoding depends on the operation. Operations 1 and 39 skip it for
            // sqlcode 100 and otherwise pass on a nonzero result. 3, 9, 19 and 38 pass on a
            // nonzero result, then decode column names. 2, 18, 35, 46, 7 and 8 ignore the result,
            // and 4, 6, 40 and 50 read nothing. Any other code is a -720 error.
            if(m_sqldaOffset!=0){
              //////////SQLDA解析
                switch (m_operation)
                  {
                  case 1:
                  case 39:
                      if(m_cltcon.m_sqlcode == NO_ROW)
                      {
                          break;
                      }
                      rtn = analyzeSQLDA(m_operation,
                                         m_insqlda,
                                         m_outsqlda,
                                         recv_buf);

                      if(0 != rtn)
                      {
                          return rtn;
                      }
                      break;

                  case 2:
                  case 18:
                  case 35:
                  case 46:
                      analyzeSQLDA( m_operation,
                                    m_insqlda,
                                    m_outsqlda,
                                    recv_buf);
                      break;

                  case 3:
                  case 9:
                  case 19:
                  case 38:

                      rtn =analyzeSQLDA( m_operation,
                                         m_insqlda,
                                         m_outsqlda,
                                         recv_buf);
                      if(0 != rtn)
                      {
                          return rtn;
                      }
                      analyzeSQLCNDA( m_operation,
                                             m_insqlda,
                                             m_outsqlda,
                                             recv_buf);
                      break;

                  case 4:
                  case 6:
                  case 40:
                  case 50:
                      break;

                  case 7:
                  case 8:
                      analyzeSQLDA( m_operation,
                                    m_insqlda,
                                    m_outsqlda,
                                    recv_buf);
                      break;

                  default:
                      m_cltcon.m_sqlerrmc= "KFPA11720-E Error occurred in HiRDB/client, inf1=analyzeSQL, inf2=0";
                      m_cltcon.m_sqlstate=           m_cltcon.getSqlState(CLT_SQLCODE_720 ,             null);
                      m_cltcon.m_sqlcode = CLT_SQLCODE_720;
                      return -1;
                  }
              }

              ///入出力パラメタリスト解析
              if (m_operation == 3)
              {
                // Operation 3 finds its lists through the descriptor table; each slot is an offset
                // relative to m_sqldaOffset. One 4-byte value is read per descriptor entry, so
                // slot 200 with m_sqld 3 reads at SQLDA+200, +204 and +208. The sizes come from
                // m_sqld of both descriptor objects, so both must be non-null here.
                int prmoffset =  m_cltcon.getInt(recv_buf,m_sqldaOffset+DESC_OUT_PARAM_OFFSET);//output parm
                if(prmoffset != 0)
                {
                  m_outprmlist = new int[ m_outsqlda.m_sqld];
                  for(int lp=0;lp <  m_outsqlda.m_sqld;lp ++)
                  {
                    m_outprmlist[lp] =  m_cltcon.getInt(recv_buf,m_sqldaOffset+prmoffset +lp*4);//output parm
                  }
                }else{
                  m_outprmlist= new int[0];
                }
                prmoffset =  m_cltcon.getInt(recv_buf,m_sqldaOffset+DESC_IN_PARAM_OFFSET);//input parm
                if(prmoffset != 0)
                {
                  m_inprmlist =new int[  m_insqlda.m_sqld];
                  for(int lp=0;lp < m_insqlda.m_sqld ;lp ++)
                  {
                    m_inprmlist[lp] =  m_cltcon.getInt(recv_buf,m_sqldaOffset+prmoffset + lp*4);//input parm
                  }
                }else{
                  m_inprmlist = new int[0];
                }
              }else if( m_operation == 19)
              {
                // Operations 19 and 9 take the list offset from header slot HEAD_SQLPRMLST,
                // relative to the 12-byte prefix. Operation 19 fills only the input list and 9
                // only the output list; the other list keeps its previous contents.
                int prmoffset =  m_cltcon.getInt(recv_buf,HEAD_SQLPRMLST);//input parm
                if(prmoffset != 0)
                {
                  m_inprmlist = new int[  m_insqlda.m_sqld];
                  for(int lp=0;lp <  m_insqlda.m_sqld;lp ++)
                  {
                    m_inprmlist[lp] =  m_cltcon.getInt(recv_buf, TACT_HEAD+prmoffset+lp*4);
                  }
                }else{
                  m_inprmlist = new int[0];
                }
              }else if( m_operation == 9)
              {
                int prmoffset=  m_cltcon.getInt(recv_buf, HEAD_SQLPRMLST);//output parm
                if(prmoffset != 0)
                {
                  m_outprmlist = new int[ m_outsqlda.m_sqld];
                  for(int lp=0;lp <  m_outsqlda.m_sqld;lp ++)
                  {
                    m_outprmlist[lp] =  m_cltcon.getInt(recv_buf,TACT_HEAD+prmoffset+lp*4);//output parm
                  }
                }else{
                  m_outprmlist=new int[0];
                }
              }

              try {
                  // Info records are parsed only on success. Each record's presence is tested the
                  // same way as in analyzeCRD, by comparing its resolved offset with the info
                  // start.
                  if(m_sqlinfoOffset !=0)
                  {

                      int  w_offset;
                      int  offset2;

                      w_offset = m_sqlinfoOffset + OTHER_SQLVAR;
                      offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);

                      w_offset = m_sqlinfoOffset + OTHER_SQL;
                      offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                      if(offset2 != m_sqlinfoOffset)
                      {
                          m_stj_sql=new byte[STJ_SQL_SIZE];
                          System.arraycopy(recv_buf,
                                offset2,
                                m_stj_sql,
                                0,
                                STJ_SQL_SIZE);
                      }

                      w_offset = m_sqlinfoOffset + OTHER_ACCESS;
                      offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                      if( offset2 != m_sqlinfoOffset)
                      {
                          int len= m_cltcon.getInt(recv_buf,offset2);
                          // Access-path handling has three modes. Without m_taapinfpath the whole
                          // record is decoded into m_stj_access. With it and bit 4 of m_uapreplvl
                          // clear, the whole record goes to CltTAAP.put, and a nonzero result
                          // returns -1. With bit 4 set, the record is split as described below.
                          if(m_cltcon.m_cltenv.m_taapinfpath == null) {
                              m_stj_access = JdbString.getString(recv_buf,
                                            offset2 + OTHER_INTSIZE,
                                            len,
                                            m_cltcon.m_moji_code_ext,
                                            m_cltcon.m_EncodeLang);
                          } else if((m_cltcon.m_cltenv.m_uapreplvl & 4) == 0){
                              if(CltTAAP.put(m_cltcon,recv_buf,offset2 + OTHER_INTSIZE ,len, m_cltsect.m_section_no) != 0) {
                                  return -1;
                              }
                          } else {
                              int pos = offset2 + OTHER_INTSIZE;
                              // The int at payload+132 locates an inner block whose int at +12 is
                              // the split point. The first part goes to CltTAAP.put and the rest
                              // becomes m_stj_access, so a split at 300 in a 500-byte record
                              // leaves 200 bytes of text.
                              int tmpoffset = m_cltcon.getInt(recv_buf, pos + 132);
                              tmpoffset = m_cltcon.getInt(recv_buf, pos + tmpoffset + 12);
                              if(CltTAAP.put(m_cltcon,recv_buf,pos ,tmpoffset, m_cltsect.m_section_no) != 0) {
                                  return -1;
                              }
                              m_stj_access = JdbString.getString(recv_buf,
                                             pos + tmpoffset ,
                                             len - tmpoffset,
                                             m_cltcon.m_moji_code_ext,
                                             m_cltcon.m_EncodeLang);
                          }
                      }

                      w_offset = m_sqlinfoOffset + OTHER_TNDA;
                      offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);

                      // Write-line output on success uses the same conditions as on the error path
                      // above. Its exceptions are likewise swallowed.
                      if (m_cltcon.m_cltenv.m_wrtlnfilsz != -1) {
                          w_offset = m_sqlinfoOffset + OTHER_WRLN;
                          offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                          if ( (m_cltcon.getInt(recv_buf, w_offset) != 0) &&
                               (m_operation != 1) &&
                               (m_operation != 39) &&
                               (0 != w_offset) ) {
                              m_wrtline  = new CltWriteLine();
                              try
                              {
                                  m_wrtline.writeLine(m_cltcon, recv_buf, m_sqlinfoOffset, w_offset, offset2);
                              }
                              catch(Exception e)
                              {
                              }finally
                               {
                                  m_wrtline  = null;
                               }
                          }
                      }

                      w_offset = m_sqlinfoOffset + OTHER_ROW;
                      offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                      if(offset2 != m_sqlinfoOffset)
                      {
                          m_stj_rowcount = JdbString.getString(recv_buf,
                                                      offset2 + OTHER_INTSIZE,
                                                      m_cltcon.getInt(recv_buf,offset2),
                                                      m_cltcon.m_moji_code_ext,
                                                      m_cltcon.m_EncodeLang);
                      }

                      w_offset = m_sqlinfoOffset + OTHER_BLKF;
                      offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);

                      w_offset = m_sqlinfoOffset + OTHER_ARYBUFF;
                      offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                      if(offset2 != m_sqlinfoOffset)
                      {
                          // Row counts are stored into the section from analyzeSQL's cltsect
                          // argument, one int per entry after the count. The section's array must
                          // hold at least that many entries.
                          int len= m_cltcon.getInt(recv_buf,offset2);
                          for(int lp=0;lp < len;lp++)
                          {
                              offset2=offset2 + OTHER_INTSIZE;
                              m_cltsect.m_row_count[lp] =     m_cltcon.getInt(recv_buf,offset2) ;
                          }
                      }

                      w_offset = m_sqlinfoOffset + OTHER_SQLTRCINF;
                      offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                      // This is the same trace-switch logic as in analyzeCRD. Any successful
                      // statement reply that carries the record can turn tracing on or off.
                      if(offset2 != m_sqlinfoOffset)
                      {
                        int trcsize = m_cltcon.getInt(recv_buf,offset2);
                        offset2=offset2+4;
                        int opnum = m_cltcon.getInt(recv_buf,offset2);
                        offset2=offset2+4;
                        short tmp_short = m_cltcon.getShort(recv_buf,offset2);
                        offset2=offset2+2;
                        byte tmp_byte = recv_buf[offset2];

                        // A switch byte of 0 sets trace size, parameter tracing and report level,
                        // then replaces the trace object. The XA-mode masking clears bits 1 and
                        // 0x40 only while bit 0x80 is clear.
                        if (0 == recv_buf[offset2+1]) {

                        	m_cltcon.m_cltenv.m_sqltrcsize = trcsize;
                        	if (tmp_short >= 4) {
                        	    m_cltcon.m_cltenv.m_prmtrcsize = tmp_short;
                                m_cltcon.m_cltenv.m_prmtrc = 84;
                        	} else {
                                m_cltcon.m_cltenv.m_prmtrc = 78;
                            }
                            m_cltcon.m_cltenv.m_uapreplvl = tmp_byte;
							if(m_cltcon.m_xa_mode && (1 == (m_cltcon.m_cltenv.m_uapreplvl & 1)) && (0x80 != (m_cltcon.m_cltenv.m_uapreplvl & 0x80))) {
						    	//履歴情報出力抑止属性(XAモード指定時)
								m_cltcon.m_cltenv.m_uapreplvl = m_cltcon.m_cltenv.m_uapreplvl & ~1;
								//バインド情報出力抑止属性(XAモード指定時)
								m_cltcon.m_cltenv.m_uapreplvl = m_cltcon.m_cltenv.m_uapreplvl & ~0x40;
							}
                            if (m_cltcon.m_cltenv.m_sqltrace == 89) {
  	                        	m_cltcon.m_sqltrc.close();
  	                        	m_cltcon.m_sqltrc = null;
  	                        }
  	                    	m_cltcon.m_sqltrc = new CltSQLTrace(m_cltcon);
  	                    	if (opnum != 0) m_cltcon.m_sqltrc.w_sqlopnum = opnum;
                            m_cltcon.m_cltenv.m_sqltrace = 89;
                            m_cltcon.m_sqltrc.m_pdclttrc = true;

  	                    } else {
                            if (m_cltcon.m_cltenv.m_sqltrace == 89) {
	                        	m_cltcon.m_sqltrc.close();
	                    	    m_cltcon.m_cltenv.m_sqltrace = 78;
                                m_cltcon.m_sqltrc.m_pdclttrc = false;
	                            m_cltcon.m_sqltrc = null;
                            }
  	                    }

                      }

                      // 接続ユーザ情報 (各バイトはビット反転されている)
                      w_offset = m_sqlinfoOffset + OTHER_SSA;
                      // The existing note says the bytes are bit-inverted. Below, each byte is
                      // complemented with ~, which undoes that before the text is stored.
                      offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                      if(offset2 != m_sqlinfoOffset)
                      {
                          // The user record has a short length at +0 with bytes from +2, and a
                          // password length short at +32 with bytes from +34. Each decoded value
                          // is wrapped in double quotes, so a length of 4 yields a 6-byte array.
                          // The Strings are built with the platform default charset.
                          short uidlen = m_cltcon.getShort(recv_buf, offset2);
                          byte[] uid = new byte[uidlen + 2];
                          int src_p = offset2 + 2;
                          uid[0] = '"';
                          int lp;
                          for(lp = 0; lp < uidlen; lp++)
                          {
                              uid[lp + 1] = (byte) ~recv_buf[src_p + lp];
                          }
                          uid[lp + 1] = '"';
                          m_cltcon.m_cltenv.m_userid = new String(uid);
                          m_cltcon.m_connect_uid = uid;
                          short pwdlen = m_cltcon.getShort(recv_buf, offset2 + 32);
                          if(0 != pwdlen)
                          {
                              byte[] pwd = new byte[pwdlen + 2];
                              src_p = offset2 + 34;
                              pwd[0] = '"';
                              for(lp = 0; lp < pwdlen; lp++)
                              {
                                  pwd[lp + 1] = (byte) ~recv_buf[src_p + lp];
                              }
                              pwd[lp + 1] = '"';
                              m_cltcon.m_cltenv.m_passwd = new String(pwd);
                              m_cltcon.m_connect_pwd = pwd;
                          }
                          else
                          {
                              // A zero password length stores a fixed string of 30 spaces in
                              // m_passwd, and that string's default-charset bytes in
                              // m_connect_pwd.
                              m_cltcon.m_cltenv.m_passwd = new String("                              ");
                              m_cltcon.m_connect_pwd = m_cltcon.m_cltenv.m_passwd.getBytes();
                          }
                      }

                      w_offset = m_sqlinfoOffset + OTHER_TRNID;
                      offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                 }


              }catch(UnsupportedEncodingException e)
               {
                m_cltcon.m_errtrace.append(e.toString());
                  m_cltcon.m_sqlerrmc= "KFPA11720-E Error occurred in HiRDB/client, inf1=analyzeSQL, inf2=0";
                  m_cltcon.m_sqlstate=           m_cltcon.getSqlState(CLT_SQLCODE_720 ,             null);
                  m_cltcon.m_sqlcode = CLT_SQLCODE_720;
                return -1;
              }

              // -2 tells the caller that operation 3 or 38 left an sqln count of 0 on one of the
              // two sides.
              if((3 == m_operation)||(38 == m_operation)) {
                  if(((m_sqlnIn== 0 ) || (m_sqlnOut== 0 ))) {
                    return -2;
                  }
              }

              return 0;


        }catch(RuntimeException e)
         {
            // A RuntimeException anywhere in the parse, including the descriptor decoders called
            // above, becomes -723 with a dump of both buffers.
            StringWriter    sw=new StringWriter();
            PrintWriter     pw=new PrintWriter(sw);
            pw.println("EXCEPTION");
            e.printStackTrace(pw);

            JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf,
                               m_cltcon.getInt_big(m_cltcon.send_buf, 4) + TACT_HEAD,
                               recv_buf,
                               m_cltcon.getInt_big(recv_buf, 4) + TACT_HEAD,
                               sw.getBuffer().toString(), true);
            m_cltcon.m_errtrace.append(e.toString());
            m_cltcon.m_sqlerrmc= "KFPA11723-E Communication error occurred, reason=HiRDB DATA ERROR";
            m_cltcon.m_sqlstate  = m_cltcon.getSqlState(CLT_SQLCODE_723,null);
            m_cltcon.m_sqlcode= CLT_SQLCODE_723;
            return -1;
        }
    }

    /**
     * Decodes one fetched row per call. When m_fetchcnt is 0, the reply in src is parsed in full
     * (header, state, flags, SQLCA, info records and warnings) and the first row is decoded.
     * Otherwise the next row is decoded from src using the offsets kept from that parse. Returns 0
     * when a row was decoded or data has ended, and -1 on error.
     */
    int        analyzeSQLDALESS(int  operation,byte[] src,
                                             CltSQLDA insqlda,
                                             CltSQLDA  outsqlda)
    {
	if(JdbRas.m_MethodTrace)
 		JdbRas.methodTrace("[CltSqlAnalyze.analyzeSQLDALESS]");

        byte[]      recv_buf;

            // The buffer comes from the caller, not from m_cltcon.recv_buf, so the caller must
            // pass the same reply for every row of a block.
            recv_buf=src;
            m_operation = operation;
            m_insqlda   = insqlda;
            m_outsqlda  = outsqlda;
            // The metadata flag is pushed to the output descriptor on every call, before any
            // parsing.
            m_outsqlda.m_MadeMetaData = m_MadeMetaData;

        try
        {
         // Only the first call for a reply enters this block; later calls skip to the per-row
         // decode at the end.
         if(0 == m_fetchcnt )
         {
            //m_bufflen Get
            m_cltcon.m_bufflen =  m_cltcon.getInt(recv_buf, HEAD_BUFFERLEN);
            //m_endian Get
            m_cltcon.m_endian =  recv_buf[HEAD_ENDIAN];

            //sqlioaOffset Get
            m_sqlioaOffset=  m_cltcon.getInt(recv_buf, HEAD_SQLIOA )
                    + TACT_HEAD ;
            //sqlcaOffset  Get
            m_sqlcaOffset =  m_cltcon.getInt(recv_buf, HEAD_SQLCA )
                    + TACT_HEAD ;
            //sqldaOffset  Get
            m_sqldaOffset =  m_cltcon.getInt(recv_buf,HEAD_SQLDA)
                    + TACT_HEAD ;
            //sqlcndaOffset  Get
            m_sqlcndaOffset =  m_cltcon.getInt(recv_buf,HEAD_SQLCNDA)
                    + TACT_HEAD ;
            //sqlprmlstOffset  Get
            m_sqlprmlstOffset =  m_cltcon.getInt(recv_buf,HEAD_SQLPRMLST)
                    + TACT_HEAD ;
            //sqlinfoOffset  Get
            m_sqlinfoOffset =  m_cltcon.getInt(recv_buf,HEAD_INFOOFFSET);
            // A header slot of 0 keeps the info offset at 0, and the info records below are then
            // skipped.
            if (m_sqlinfoOffset != 0 ) {
                    m_sqlinfoOffset = TACT_HEAD + m_sqlinfoOffset;
            }

            //sqlstate     Get
            m_sqlstate [0]=  (char)recv_buf[m_sqlioaOffset+SQLIOA_SQLISTATE];
            m_sqlstate [1]=  (char)recv_buf[m_sqlioaOffset+SQLIOA_SQLISTATE+1];
            m_sqlstate [2]=  (char)recv_buf[m_sqlioaOffset+SQLIOA_SQLISTATE+2];
            m_sqlstate [3]=  (char)recv_buf[m_sqlioaOffset+SQLIOA_SQLISTATE+3];
            m_sqlstate [4]=  (char)recv_buf[m_sqlioaOffset+SQLIOA_SQLISTATE+4];

            //sqliwarn
            m_cltcon.m_sqliwarn =  recv_buf[m_sqlioaOffset+SQLIOA_SQLIWARN];

                      //withhold
            if(recv_buf[m_sqlioaOffset+SQLIOA_WITHHOLD] == 1)
            {
                m_cltcon.m_withhold_use=true;
            }
            else
            {
                m_cltcon.m_withhold_use=false;

            }
              //flags
            m_cltcon.m_flags =  recv_buf[m_sqlioaOffset+SQLIOA_FLAGS];

            // The transaction counters and flags are updated only on the first call for a reply,
            // so per-row calls do not count a commit or rollback twice.
            if ( 2 == (2 & m_cltcon.m_flags) ) {
                m_cltcon.m_trn_cmmt_cnt++;
            } else if ( 4 == (4 & m_cltcon.m_flags)) {
                m_cltcon.m_trn_roll_cnt++;
            }

            if(8 != (8 & m_cltcon.m_flags)) {
            	m_cltcon.m_xa_start_called = false;
            }

              //p_d_clt_trnsts
            if (( m_cltcon.m_cltenv.m_srvtype == 2 ) || ( m_cltcon.m_p_d_clt_trnsts != 2 )) {
                    // Same transaction-status precedence and server-type test as in analyzeSQL.
                    if(8 == (8 & recv_buf[m_sqlioaOffset+SQLIOA_FLAGS])) {
                        m_cltcon.m_p_d_clt_trnsts = 1;
                        m_cltcon.m_rctiming = 1;
                    } else if (0x10 == (0x10 & recv_buf[m_sqlioaOffset+SQLIOA_FLAGS])) {
                        m_cltcon.m_p_d_clt_trnsts = 0;
                        m_cltcon.m_rctiming = 0;
                    } else if (0x20 == (0x20 & recv_buf[m_sqlioaOffset+SQLIOA_FLAGS])) {
                        m_cltcon.m_p_d_clt_trnsts = 2;
                        m_cltcon.m_rctiming = 0;
                    } else {
                        m_cltcon.m_p_d_clt_trnsts = 2;
                    }

                    if (0x40 == (0x40 & recv_buf[m_sqlioaOffset+SQLIOA_FLAGS])) {
                        m_cltcon.m_trn_cmmt_cnt_0x40 = m_cltcon.m_trn_cmmt_cnt;
                    }
            }

              //sqliblct
            m_blict =               m_cltcon.getShort(recv_buf,m_sqlioaOffset+SQLIOA_SQLIBLCT);

            try
            {
                // The block row count has already been read as a short at SQLIOA_SQLIBLCT, before
                // the SQLCA fields. The masking step below needs both.
                m_cltcon.m_sqlmsg_p=        m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLCAMSG);//sqlmsg_p
                m_cltcon.m_sqlcode =    m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLCODE);//sqlcode
                // The raw sqlcode is kept in m_sqlcode because the connection's copy may be forced
                // to 0 just below.
                m_sqlcode = m_cltcon.m_sqlcode;

                 // When the block holds rows, an end-of-data code is masked so the caller sees
                 // success while rows remain. With m_blict 5 and sqlcode 100, the connection gets
                 // 0 and five rows are served.
                 if((0 != m_blict )&&((NO_ROW == m_sqlcode )||( NO_LIST == m_sqlcode )))
                 {
                     m_cltcon.m_sqlcode = 0;
                 }

                m_cltcon.m_sqlerrd1 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD1);
                m_cltcon.m_sqlerrd2 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD2);
                m_cltcon.m_sqlerrd3 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD3);

                 // Block mode takes the server's row count. One-row mode expects a single row,
                 // unless the code is 100, 110 or negative, in which case m_fetchcnt stays 0 as it
                 // was on entry.
                 if(m_block)
               {
                    m_fetchcnt = m_blict;
               }
               else
               {
                   if(!(( NO_ROW == m_sqlcode )||( NO_LIST == m_sqlcode )||(m_sqlcode<0)))
                   {
                       m_fetchcnt = 1;
                   }

               }

                // A reply with no rows and a raw sqlcode of 100 marks the end of the block stream.
                if(( 0 == m_fetchcnt )&&(NO_ROW == m_sqlcode ))
                {
                    m_blkend =true;
                }


                m_cltcon.m_sqlerrd4 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD4);
                m_cltcon.m_sqlerrd5 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD5);
                m_cltcon.m_sqlerrd6 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD6);
                m_cltcon.m_sqlwarn =                recv_buf[m_sqlcaOffset+SQLCA_SQLWARN ];
                m_cltcon.m_sqlext =                 recv_buf[m_sqlcaOffset+SQLCA_SQLEXT ];
                m_cltcon.m_sqlmacif =               JdbString.getString( recv_buf,
                                                                  m_sqlcaOffset+SQLCA_SQLMACIF ,
                                                                  SQLCA_SQLMACIF_LEN,
                                                                  m_cltcon.m_moji_code_ext,
                                                                  m_cltcon.m_EncodeLang);
                m_cltcon.m_sqlmacip =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLMACIP);

                // A negative code records m_rs_section_no as the error section and publishes state
                // and message. The info records are still read below, unlike in analyzeSQL.
                if(m_cltcon.m_sqlcode<0 )
                {
                    m_cltcon.m_secno= m_rs_section_no;
                    m_cltcon.m_sqlstate  = new String( m_sqlstate );
                    m_cltcon.m_sqlerrml =  m_cltcon.getShort(recv_buf,m_cltcon.m_sqlmsg_p+m_sqlcaOffset);
                    m_cltcon.m_sqlerrmc =  JdbString.getString(recv_buf,
                                                                 m_cltcon.m_sqlmsg_p+2+m_sqlcaOffset,
                                                              m_cltcon.m_sqlerrml,
                                                              m_cltcon.m_moji_code_ext,
                                                              m_cltcon.m_EncodeLang);
                }

              // Info records are parsed for every first call, whatever the sign of the sqlcode.
              if(m_sqlinfoOffset !=0)
              {

                  int  w_offset;
                  int  offset2;

                  w_offset = m_sqlinfoOffset + OTHER_SQLVAR;
                  offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);

                  w_offset = m_sqlinfoOffset + OTHER_SQL;
                  offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                  if(offset2 != m_sqlinfoOffset)
                  {
                      m_stj_sql=new byte[STJ_SQL_SIZE];
                      System.arraycopy(recv_buf,
                            offset2,
                            m_stj_sql,
                            0,
                            STJ_SQL_SIZE);
                  }

                  w_offset = m_sqlinfoOffset + OTHER_ACCESS;
                  offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                  if( offset2 != m_sqlinfoOffset)
                  {
                      // Same three access-path modes as analyzeSQL, but CltTAAP.put receives
                      // m_rs_section_no instead of the section's number.
                      int len= m_cltcon.getInt(recv_buf,offset2);
                      if(m_cltcon.m_cltenv.m_taapinfpath == null) {
                      		m_stj_access = JdbString.getString(recv_buf,
                                        offset2 + OTHER_INTSIZE,
                                        len,
                                        m_cltcon.m_moji_code_ext,
                                        m_cltcon.m_EncodeLang);
                      } else if((m_cltcon.m_cltenv.m_uapreplvl & 4) == 0){
							if(CltTAAP.put(m_cltcon,recv_buf,offset2 + OTHER_INTSIZE ,len, m_rs_section_no) != 0) {
				       		    return -1;
					    	}
   						} else {
                      		int pos = offset2 + OTHER_INTSIZE;
							int tmpoffset = m_cltcon.getInt(recv_buf, pos + 132);
							tmpoffset = m_cltcon.getInt(recv_buf, pos + tmpoffset + 12);
							if(CltTAAP.put(m_cltcon,recv_buf,pos ,tmpoffset, m_rs_section_no) != 0) {
				       		    return -1;
 						    }
							m_stj_access = JdbString.getString(recv_buf,
                                   pos + tmpoffset ,
                                   len - tmpoffset,
                                   m_cltcon.m_moji_code_ext,
                                   m_cltcon.m_EncodeLang);
						}
                  }

                  w_offset = m_sqlinfoOffset + OTHER_TNDA;
                  offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                  w_offset = m_sqlinfoOffset + OTHER_WRLN;
                  offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);

                  w_offset = m_sqlinfoOffset + OTHER_ROW;
                  offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                  if(offset2 != m_sqlinfoOffset)
                  {
                      m_stj_rowcount = JdbString.getString(recv_buf,
                                                  offset2 + OTHER_INTSIZE,
                                                  m_cltcon.getInt(recv_buf,offset2),
                                                  m_cltcon.m_moji_code_ext,
                                                  m_cltcon.m_EncodeLang);
                  }

                  w_offset = m_sqlinfoOffset + OTHER_BLKF;
                  offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);

                  w_offset = m_sqlinfoOffset + OTHER_ARYBUFF;
                  offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                  if(offset2 != m_sqlinfoOffset)
                  {
                      // Row counts go into the section left by the last analyzeSQL call; m_cltsect
                      // is never assigned here.
                      int len= m_cltcon.getInt(recv_buf,offset2);
                      for(int lp=0;lp < len;lp++)
                      {
                          offset2=offset2 + OTHER_INTSIZE;
                          m_cltsect.m_row_count[lp] =     m_cltcon.getInt(recv_buf,offset2) ;
                      }

                  }

                  w_offset = m_sqlinfoOffset + OTHER_SQLTRCINF;
                  offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                  // Trace switching works as in analyzeSQL, so a fetch reply can also turn
                  // server-driven tracing on or off.
                  if(offset2 != m_sqlinfoOffset)
                  {
                      int trcsize = m_cltcon.getInt(recv_buf,offset2);
                      offset2=offset2+4;
                      int opnum = m_cltcon.getInt(recv_buf,offset2);
                      offset2=offset2+4;
                      short tmp_short = m_cltcon.getShort(recv_buf,offset2);
                      offset2=offset2+2;
                      byte tmp_byte = recv_buf[offset2];


                      if (0 == recv_buf[offset2+1]) {
                            m_cltcon.m_cltenv.m_sqltrcsize = trcsize;
                            if (tmp_short >= 4) {
                                     m_cltcon.m_cltenv.m_prmtrcsize = tmp_short;
                                     m_cltcon.m_cltenv.m_prmtrc = 84;
                            } else {
                                     m_cltcon.m_cltenv.m_prmtrc = 78;
                             }
                             m_cltcon.m_cltenv.m_uapreplvl = tmp_byte;
							 if(m_cltcon.m_xa_mode && (1 == (m_cltcon.m_cltenv.m_uapreplvl & 1)) && (0x80 != (m_cltcon.m_cltenv.m_uapreplvl & 0x80))) {
						    	//履歴情報出力抑止属性(XAモード指定時)
								m_cltcon.m_cltenv.m_uapreplvl = m_cltcon.m_cltenv.m_uapreplvl & ~1;
								//バインド情報出力抑止属性(XAモード指定時)
								m_cltcon.m_cltenv.m_uapreplvl = m_cltcon.m_cltenv.m_uapreplvl & ~0x40;
							 }
                             if (m_cltcon.m_cltenv.m_sqltrace == 89) {
                                    m_cltcon.m_sqltrc.close();
                                    m_cltcon.m_sqltrc = null;
                             }
                                m_cltcon.m_sqltrc = new CltSQLTrace(m_cltcon);
                                if (opnum != 0) m_cltcon.m_sqltrc.w_sqlopnum = opnum;
                                m_cltcon.m_cltenv.m_sqltrace = 89;
                                m_cltcon.m_sqltrc.m_pdclttrc = true;

                            } else {
                             if (m_cltcon.m_cltenv.m_sqltrace == 89) {
                                m_cltcon.m_sqltrc.close();
                                m_cltcon.m_cltenv.m_sqltrace = 78;
                                m_cltcon.m_sqltrc.m_pdclttrc = false;
                                m_cltcon.m_sqltrc = null;
                             }
                        }

                  }

                  w_offset = m_sqlinfoOffset + OTHER_ERRLOG;
                  offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                  // Same NUL-terminated error log with the 1024-byte cap. Here a decoding failure
                  // reaches the outer catch and returns -1 with -720, instead of being ignored.
                  if(offset2 != m_sqlinfoOffset)
                  {
                       // NUL終端までをエラーログとする
					   int len=0;
	                   int buf_len = recv_buf.length - offset2;
	                   while ((len < buf_len) && (recv_buf[offset2 + len] != 0)){
	                      len++;
	    		       }
    				   if (len == buf_len && len > 1024 ) {
    		    			len=1024;
    	               }
                       m_cltcon.m_exerlog = JdbString.getString(recv_buf,
                                                offset2,
                                                len,
                                                m_cltcon.m_moji_code_ext,
                                                m_cltcon.m_EncodeLang);
                  }

                  w_offset = m_sqlinfoOffset + OTHER_SSA;
                  offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                  w_offset = m_sqlinfoOffset + OTHER_TRNID;
                  offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                  // The UAP record is copied at protocol level -33 or lower while tracing is on.
                  if((m_cltcon.m_protcol_ver <= -33) && (m_cltcon.m_cltenv.m_sqltrace == 89)) {
		              w_offset = m_sqlinfoOffset + OTHER_UAP;
				      offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);

				      if(offset2 != m_sqlinfoOffset) {
				    	  m_stj_uap=new byte[m_cltcon.m_stj_uap_size];
				    	  System.arraycopy(recv_buf,
		                           offset2,
		                           m_stj_uap,
		                           0,
		                           m_cltcon.m_stj_uap_size);
					  }
		          }
            }
        }catch(UnsupportedEncodingException e)
         {
        	// A decoding failure anywhere in the first-call parse sets -720 and returns -1 before
        	// any row is decoded.
        	m_cltcon.m_errtrace.append(e.toString());
            m_cltcon.m_sqlerrmc= "KFPA11720-E Error occurred in HiRDB/client, inf1=analyzeSQLDALESS, inf2=0";
            m_cltcon.m_sqlstate=           m_cltcon.getSqlState(CLT_SQLCODE_720 ,             null);
            m_cltcon.m_sqlcode = CLT_SQLCODE_720;
            return -1;
        }

            // A negative sqlcode returns -1 after the info records have been read; no row is
            // decoded.
            if(m_cltcon.m_sqlcode<0 )
            {
                return -1;
            }

            // Same warning rules as analyzeSQL, evaluated on the possibly masked sqlcode. A masked
            // 100 or 110 is now 0 and produces no per-code warning.
            warnchk:
            {
                switch (m_cltcon.warningLvl)
                {
                case 1:
                    break;
                case 2:
                    SQLWarning mw;
                    if( 0 < m_cltcon.m_sqlcode )
                        switch (m_cltcon.m_sqlcode)
                        {
                        case NO_ROW:
                        case NO_LIST:
                        case DYNAMIC_RS:
                            break;
                        default:
                            try
                            {
                                // Unlike analyzeSQL, failing to decode the warning text here
                                // aborts the fetch with -1 and -720.
                                mw  = new SQLWarning( JdbString.getString(recv_buf,
                                           m_sqlcaOffset+SQLCA_SQLEREMC,
                                           m_cltcon.m_sqlerrml,
                                           m_cltcon.m_moji_code_ext,
                                           m_cltcon.m_EncodeLang),
                                        "01J00",
                                         m_cltcon.m_sqlcode );
                            }catch(UnsupportedEncodingException e)
                             {
                                m_cltcon.m_errtrace.append(e.toString());
                                m_cltcon.m_sqlerrmc= "KFPA11720-E Error occurred in HiRDB/client, inf1=analyzeSQLDALESS, inf2=0";
                                m_cltcon.m_sqlstate=           m_cltcon.getSqlState(CLT_SQLCODE_720 ,             null);
                                m_cltcon.m_sqlcode = CLT_SQLCODE_720;
                                return -1;
                            }

                            if(null == m_cltcon.m_sqlwarning)
                                m_cltcon.m_sqlwarning = mw;
                            else
                                m_cltcon.m_sqlwarning.setNextWarning(mw);
                            break;
                        }
                    break;
                default:
                    break warnchk;
                }
                // Same bit-reversed hex warning built from sqlext and sqlwarn. It replaces any
                // per-code warning.
                if (( 0 <=m_cltcon.m_sqlcode) && ( 0 != m_cltcon.m_sqlwarn)) {
                    // sqlext と sqlwarn のビット並びを反転して16進表記にする
                    byte   extbit = 0;
                    byte   ltmpex  = m_cltcon.m_sqlext;
                    for ( int bp =0;bp<8;++bp){
                        if ( ( ltmpex << bp & 0x80) == 0x80 ) {
                            extbit |= 1 << bp;
                        }
                    }
                    String tmp_ext_s = "00" + (Long.toHexString(extbit));
                    int  leng= tmp_ext_s.length();
                    byte   wrnbit = 0;
                    byte   ltmpwrn = m_cltcon.m_sqlwarn;
                    for ( int bp =0;bp<8;++bp){
                        if ( ( ltmpwrn << bp & 0x80) == 0x80 ) {
                            wrnbit |= 1 << bp;
                        }
                    }
                    String tmp_wrn_s = "00" + (Long.toHexString(wrnbit));
                    int  leng1= tmp_wrn_s.length();

                    m_cltcon.m_sqlwarning = new SQLWarning ("KFPJ01074-W Warning occurred[0x0000"
                            + tmp_ext_s.substring(leng -2,leng ) + tmp_wrn_s.substring(leng1 -2,leng1 ) + "]",
                        "01J00", 0);
                }
            }

            // A row is decoded unless the code is 100 or 110 with no rows. Since the code was
            // masked to 0 when rows exist, the second test matters only in one-row mode, where
            // m_fetchcnt can be 1 alongside an unmasked code.
            if (((m_cltcon.m_sqlcode != NO_ROW) && (m_cltcon.m_sqlcode != NO_LIST)) || (0 != m_fetchcnt))
            {
                switch (m_operation)
                {
                    case 1:
                    case 39:
                        // Operations 1 and 39 set m_fdlsoffset to 2 before decoding. Operation 46
                        // decodes with whatever value the descriptor already holds.
                        m_outsqlda.m_fdlsoffset = 2;
                        m_outsqlda.decodeFVardls(recv_buf,m_sqldaOffset);
                        m_fetchcnt--;
                        return 0;
                    case 46:
                        m_outsqlda.decodeFVardls(recv_buf,m_sqldaOffset);
                        m_fetchcnt--;
                        return 0;
                    // Any other operation is rejected with -720. m_fetchcnt keeps the count just
                    // set, so the next call would take the per-row path.
                    default:
                        m_cltcon.m_sqlerrmc= "KFPA11720-E Error occurred in HiRDB/client, inf1=analyzeSQLDALESS, inf2=0";
                        m_cltcon.m_sqlstate=           m_cltcon.getSqlState(CLT_SQLCODE_720 ,             null);
                        m_cltcon.m_sqlcode = CLT_SQLCODE_720;
                        return -1;
                }
            }
            // A reply with no rows and code 100 or 110 resets m_sqlcode and returns 0. The
            // connection's sqlcode is still 100 or 110, which is how the caller sees that data has
            // ended.
            m_sqlcode=0;
            return 0;
         }

            // This is the per-row path. The next row is decoded from src at the kept
            // m_sqldaOffset, and the connection's sqlcode is forced to 0. With a block of 3, call
            // one decodes row 1 and leaves 2. Calls two and three come here and leave 1, then 0.
            // Call four parses a new reply.
            m_outsqlda.decodeFVardls(recv_buf,m_sqldaOffset);
            m_fetchcnt--;
            m_cltcon.m_sqlcode=0;
            return 0;

        }catch(RuntimeException e)
         {
            // Covers both the first-call parse and the per-row decode; either failure becomes -723
            // with a dump of src.
            StringWriter    sw=new StringWriter();
            PrintWriter     pw=new PrintWriter(sw);
            pw.println("EXCEPTION");
            e.printStackTrace(pw);


           JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf,
                             m_cltcon.getInt_big(m_cltcon.send_buf, 4) + TACT_HEAD,
                             recv_buf,
                             m_cltcon.getInt_big(recv_buf, 4) + TACT_HEAD,
                             sw.getBuffer().toString(), true);
           m_cltcon.m_errtrace.append(e.toString());
           m_cltcon.m_sqlerrmc= "KFPA11723-E Communication error occurred, reason=HiRDB DATA ERROR";
           m_cltcon.m_sqlstate  = m_cltcon.getSqlState(CLT_SQLCODE_723,null);
           m_cltcon.m_sqlcode= CLT_SQLCODE_723;
           return -1;
        }
    }

        /**
         * Block-fetch variant of analyzeSQLDALESS. It always uses the server's block row count and
         * picks the row decoder by a fetch type read from the info table. Only operations 1 and 39
         * are accepted on a block's first row. Return values follow the same rules: 0 for a row or
         * end of data, -1 for errors.
         */
        int  analyzeSQLDABLOCK(int  operation,byte[] src,
                                            CltSQLDA insqlda,
                                            CltSQLDA  outsqlda)
    {
	if(JdbRas.m_MethodTrace)
 		JdbRas.methodTrace("[CltSqlAnalyze.analyzeSQLDABLOCK]");

        byte[]      recv_buf;

            recv_buf=src;
            m_operation = operation;
            m_insqlda   = insqlda;
            m_outsqlda  = outsqlda;
            // The metadata flag is copied on every call, so per-row calls also see a change made
            // between rows.
            m_outsqlda.m_MadeMetaData = m_MadeMetaData;

        try
        {
         // Entered only when the previous block is used up; otherwise the method goes directly to
         // the per-row decode at the end.
         if(0 == m_fetchcnt )
         {
            //m_bufflen Get
            m_cltcon.m_bufflen =  m_cltcon.getInt(recv_buf, HEAD_BUFFERLEN);
            //m_endian Get
            m_cltcon.m_endian =  recv_buf[HEAD_ENDIAN];

            //sqlioaOffset Get
            m_sqlioaOffset=  m_cltcon.getInt(recv_buf, HEAD_SQLIOA )
                    + TACT_HEAD ;
            //sqlcaOffset  Get
            m_sqlcaOffset =  m_cltcon.getInt(recv_buf, HEAD_SQLCA )
                    + TACT_HEAD ;
            //sqldaOffset  Get
            m_sqldaOffset =  m_cltcon.getInt(recv_buf,HEAD_SQLDA)
                    + TACT_HEAD ;
            //sqlcndaOffset  Get
            m_sqlcndaOffset =  m_cltcon.getInt(recv_buf,HEAD_SQLCNDA)
                    + TACT_HEAD ;
            //sqlprmlstOffset  Get
            m_sqlprmlstOffset =  m_cltcon.getInt(recv_buf,HEAD_SQLPRMLST)
                    + TACT_HEAD ;
            //sqlinfoOffset  Get
            m_sqlinfoOffset =  m_cltcon.getInt(recv_buf,HEAD_INFOOFFSET);
            if (m_sqlinfoOffset != 0 ) {
                    m_sqlinfoOffset = TACT_HEAD + m_sqlinfoOffset;
            }

            // The fetch type is read as a plain value from the info table. If the reply has no
            // info area, m_fetch_type keeps the previous reply's value.
            if( 0 != m_sqlinfoOffset ) {
                m_fetch_type = m_cltcon.getInt(recv_buf,m_sqlinfoOffset+BLKF_TYPE);
            }

            //sqlstate     Get
            m_sqlstate [0]=  (char)recv_buf[m_sqlioaOffset+SQLIOA_SQLISTATE];
            m_sqlstate [1]=  (char)recv_buf[m_sqlioaOffset+SQLIOA_SQLISTATE+1];
            m_sqlstate [2]=  (char)recv_buf[m_sqlioaOffset+SQLIOA_SQLISTATE+2];
            m_sqlstate [3]=  (char)recv_buf[m_sqlioaOffset+SQLIOA_SQLISTATE+3];
            m_sqlstate [4]=  (char)recv_buf[m_sqlioaOffset+SQLIOA_SQLISTATE+4];

            //sqliwarn
            m_cltcon.m_sqliwarn =  recv_buf[m_sqlioaOffset+SQLIOA_SQLIWARN];

                      //withhold
            if(recv_buf[m_sqlioaOffset+SQLIOA_WITHHOLD] == 1)
            {
                m_cltcon.m_withhold_use=true;
            }
            else
            {
                m_cltcon.m_withhold_use=false;

            }
              //flags
            m_cltcon.m_flags =  recv_buf[m_sqlioaOffset+SQLIOA_FLAGS];

            // Commit, rollback and XA bits are processed once per reply, as in the other parsers.
            if ( 2 == (2 & m_cltcon.m_flags) ) {
                m_cltcon.m_trn_cmmt_cnt++;
            } else if ( 4 == (4 & m_cltcon.m_flags)) {
                m_cltcon.m_trn_roll_cnt++;
            }

            if(8 != (8 & m_cltcon.m_flags)) {
            	m_cltcon.m_xa_start_called = false;
            }

              //p_d_clt_trnsts
            if (( m_cltcon.m_cltenv.m_srvtype == 2 ) || ( m_cltcon.m_p_d_clt_trnsts != 2 )) {
                    // Same transaction-status precedence and server-type test as the other
                    // parsers.
                    if(8 == (8 & recv_buf[m_sqlioaOffset+SQLIOA_FLAGS])) {
                        m_cltcon.m_p_d_clt_trnsts = 1;
                        m_cltcon.m_rctiming = 1;
                    } else if (0x10 == (0x10 & recv_buf[m_sqlioaOffset+SQLIOA_FLAGS])) {
                        m_cltcon.m_p_d_clt_trnsts = 0;
                        m_cltcon.m_rctiming = 0;
                    } else if (0x20 == (0x20 & recv_buf[m_sqlioaOffset+SQLIOA_FLAGS])) {
                        m_cltcon.m_p_d_clt_trnsts = 2;
                        m_cltcon.m_rctiming = 0;
                    } else {
                        m_cltcon.m_p_d_clt_trnsts = 2;
                    }

                    if (0x40 == (0x40 & recv_buf[m_sqlioaOffset+SQLIOA_FLAGS])) {
                        m_cltcon.m_trn_cmmt_cnt_0x40 = m_cltcon.m_trn_cmmt_cnt;
                    }
            }

              //sqliblct
            m_blict =               m_cltcon.getShort(recv_buf,m_sqlioaOffset+SQLIOA_SQLIBLCT);


            try
            {
                // The message offset and sqlcode are read before the masking step. The raw code
                // stays in m_sqlcode.
                m_cltcon.m_sqlmsg_p=        m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLCAMSG);//sqlmsg_p
                m_cltcon.m_sqlcode =    m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLCODE);//sqlcode
                m_sqlcode =m_cltcon.m_sqlcode;

                 // Rows present with code 100 or 110 mask the connection's code to 0, exactly as
                 // in analyzeSQLDALESS.
                 if((0 != m_blict )&&((NO_ROW == m_sqlcode )||( NO_LIST == m_sqlcode )))
                 {
                     m_cltcon.m_sqlcode = 0;
                 }

                m_cltcon.m_sqlerrd1 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD1);
                m_cltcon.m_sqlerrd2 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD2);
                m_cltcon.m_sqlerrd3 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD3);


                // Block mode always takes the server's row count; there is no one-row mode here.
                m_fetchcnt = m_blict;

                // An empty block with raw code 100 marks the end of the stream.
                if(( 0 == m_fetchcnt )&&( NO_ROW == m_sqlcode ))
                {
                    m_blkend =true;
                }


                m_cltcon.m_sqlerrd4 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD4);
                m_cltcon.m_sqlerrd5 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD5);
                m_cltcon.m_sqlerrd6 =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLERRD6);
                m_cltcon.m_sqlwarn =                recv_buf[m_sqlcaOffset+SQLCA_SQLWARN ];
                m_cltcon.m_sqlext =                 recv_buf[m_sqlcaOffset+SQLCA_SQLEXT ];
                m_cltcon.m_sqlmacif =               JdbString.getString( recv_buf,
                                                                  m_sqlcaOffset+SQLCA_SQLMACIF ,
                                                                  SQLCA_SQLMACIF_LEN,
                                                                  m_cltcon.m_moji_code_ext,
                                                                  m_cltcon.m_EncodeLang);
                m_cltcon.m_sqlmacip =               m_cltcon.getInt(recv_buf,m_sqlcaOffset+SQLCA_SQLMACIP);

                // Here the labelled block wraps both the error branch and the warning branch. A
                // warningLvl other than 1 or 2 leaves it and skips the flag-based warning as well.
                warnchk:
                {
                if(m_cltcon.m_sqlcode<0 )
                {
                    // A negative code records m_rs_section_no and publishes state and message. The
                    // warning branch is then skipped.
                    m_cltcon.m_secno= m_rs_section_no;
                    m_cltcon.m_sqlstate  = new String( m_sqlstate );
                    m_cltcon.m_sqlerrml =  m_cltcon.getShort(recv_buf,m_cltcon.m_sqlmsg_p+m_sqlcaOffset);
                    m_cltcon.m_sqlerrmc =  JdbString.getString(recv_buf,
                                                                 m_cltcon.m_sqlmsg_p+2+m_sqlcaOffset,
                                                              m_cltcon.m_sqlerrml,
                                                              m_cltcon.m_moji_code_ext,
                                                              m_cltcon.m_EncodeLang);
                }else{
                    // Level 2 chains a per-code warning for positive codes other than 100, 110 and
                    // 120. An encoding failure here goes to the outer catch and returns -1.
                    switch (m_cltcon.warningLvl)
                    {
                    case 1:
                        break;
                    case 2:
                        SQLWarning mw;
                        if( 0 < m_cltcon.m_sqlcode )
                            switch (m_cltcon.m_sqlcode)
                            {
                            case NO_ROW:
                            case NO_LIST:
                            case DYNAMIC_RS:
                                break;
                            default:
                                mw  = new SQLWarning( JdbString.getString(recv_buf,
                                           m_sqlcaOffset+SQLCA_SQLEREMC,
                                           m_cltcon.m_sqlerrml,
                                           m_cltcon.m_moji_code_ext,
                                           m_cltcon.m_EncodeLang),
                                        "01J00",
                                        m_cltcon.m_sqlcode);

                                if(null == m_cltcon.m_sqlwarning)
                                    m_cltcon.m_sqlwarning = mw;
                                else
                                    m_cltcon.m_sqlwarning.setNextWarning(mw);
                                break;
                            }
                        break;
                    default:
                        break warnchk;
                    }
                    // Same bit-reversed sqlext/sqlwarn warning, replacing any chained warning.
                    if (( 0 <=m_cltcon.m_sqlcode) && ( 0 != m_cltcon.m_sqlwarn)) {
                        // sqlext と sqlwarn のビット並びを反転して16進表記にする
                        byte   extbit = 0;
                        byte   ltmpex  = m_cltcon.m_sqlext;
                        for ( int bp =0;bp<8;++bp){
                            if ( ( ltmpex << bp & 0x80) == 0x80 ) {
                                extbit |= 1 << bp;
                            }
                        }
                        String tmp_ext_s = "00" + (Long.toHexString(extbit));
                        int  leng= tmp_ext_s.length();
                        byte   wrnbit = 0;
                        byte   ltmpwrn = m_cltcon.m_sqlwarn;
                        for ( int bp =0;bp<8;++bp){
                            if ( ( ltmpwrn << bp & 0x80) == 0x80 ) {
                                wrnbit |= 1 << bp;
                            }
                        }
                        String tmp_wrn_s = "00" + (Long.toHexString(wrnbit));
                        int  leng1= tmp_wrn_s.length();

                        m_cltcon.m_sqlwarning = new SQLWarning ("KFPJ01074-W Warning occurred[0x0000"
                                + tmp_ext_s.substring(leng -2,leng ) + tmp_wrn_s.substring(leng1 -2,leng1 ) + "]",
                            "01J00", 0);
                    }
                }
                }

               // Info records are read for every first call, even after a negative sqlcode.
               if(m_sqlinfoOffset !=0)
              {

                  int  w_offset;
                  int  offset2;

                  w_offset = m_sqlinfoOffset + OTHER_SQLVAR;
                  offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);

                  w_offset = m_sqlinfoOffset + OTHER_SQL;
                  offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                  if(offset2 != m_sqlinfoOffset)
                  {
                      m_stj_sql=new byte[STJ_SQL_SIZE];
                      System.arraycopy(recv_buf,
                            offset2,
                            m_stj_sql,
                            0,
                            STJ_SQL_SIZE);
                  }

                  w_offset = m_sqlinfoOffset + OTHER_ACCESS;
                  offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                  // Access-path handling follows the same three modes as analyzeSQLDALESS, using
                  // m_rs_section_no for CltTAAP.put.
                  if( offset2 != m_sqlinfoOffset)
                  {
                      int len= m_cltcon.getInt(recv_buf,offset2);
                      if(m_cltcon.m_cltenv.m_taapinfpath == null) {
                      		m_stj_access = JdbString.getString(recv_buf,
                                        offset2 + OTHER_INTSIZE,
                                        len,
                                        m_cltcon.m_moji_code_ext,
                                        m_cltcon.m_EncodeLang);
                      } else if((m_cltcon.m_cltenv.m_uapreplvl & 4) == 0){
							if(CltTAAP.put(m_cltcon,recv_buf,offset2 + OTHER_INTSIZE ,len, m_rs_section_no) != 0) {
				       		    return -1;
 						    }
   						} else {
                      		int pos = offset2 + OTHER_INTSIZE;
							int tmpoffset = m_cltcon.getInt(recv_buf, pos + 132);
							tmpoffset = m_cltcon.getInt(recv_buf, pos + tmpoffset + 12);
							if(CltTAAP.put(m_cltcon,recv_buf,pos ,tmpoffset, m_rs_section_no) != 0) {
				       		    return -1;
 						    }
							m_stj_access = JdbString.getString(recv_buf,
                                   pos + tmpoffset ,
                                   len - tmpoffset,
                                   m_cltcon.m_moji_code_ext,
                                   m_cltcon.m_EncodeLang);
						}
                  }

                  w_offset = m_sqlinfoOffset + OTHER_TNDA;
                  offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                  w_offset = m_sqlinfoOffset + OTHER_WRLN;
                  offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);

                  w_offset = m_sqlinfoOffset + OTHER_ROW;
                  offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                  if(offset2 != m_sqlinfoOffset)
                  {
                      m_stj_rowcount = JdbString.getString(recv_buf,
                                                  offset2 + OTHER_INTSIZE,
                                                  m_cltcon.getInt(recv_buf,offset2),
                                                  m_cltcon.m_moji_code_ext,
                                                  m_cltcon.m_EncodeLang);
                  }

                  w_offset = m_sqlinfoOffset + OTHER_BLKF;
                  offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);

                  w_offset = m_sqlinfoOffset + OTHER_ARYBUFF;
                  offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                  // Row counts go into the section from the last analyzeSQL call.
                  if(offset2 != m_sqlinfoOffset)
                  {
                      int len= m_cltcon.getInt(recv_buf,offset2);
                      for(int lp=0;lp < len;lp++)
                      {
                          offset2=offset2 + OTHER_INTSIZE;
                          m_cltsect.m_row_count[lp] =     m_cltcon.getInt(recv_buf,offset2) ;
                      }

                  }

                  w_offset = m_sqlinfoOffset + OTHER_SQLTRCINF;
                  offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                  // Trace switching is the same as in the other parsers.
                  if(offset2 != m_sqlinfoOffset)
                  {
                      int trcsize = m_cltcon.getInt(recv_buf,offset2);
                      offset2=offset2+4;
                      int opnum = m_cltcon.getInt(recv_buf,offset2);
                      offset2=offset2+4;
                      short tmp_short = m_cltcon.getShort(recv_buf,offset2);
                      offset2=offset2+2;
                      byte tmp_byte = recv_buf[offset2];

                      if (0 == recv_buf[offset2+1]) {

                          m_cltcon.m_cltenv.m_sqltrcsize = trcsize;
                          if (tmp_short >= 4) {
                                m_cltcon.m_cltenv.m_prmtrcsize = tmp_short;
                                m_cltcon.m_cltenv.m_prmtrc = 84;
                          } else {
                                m_cltcon.m_cltenv.m_prmtrc = 78;
                          }
                          m_cltcon.m_cltenv.m_uapreplvl = tmp_byte;
						  if(m_cltcon.m_xa_mode && (1 == (m_cltcon.m_cltenv.m_uapreplvl & 1)) && (0x80 != (m_cltcon.m_cltenv.m_uapreplvl & 0x80))) {
					    	//履歴情報出力抑止属性(XAモード指定時)
							m_cltcon.m_cltenv.m_uapreplvl = m_cltcon.m_cltenv.m_uapreplvl & ~1;
							//バインド情報出力抑止属性(XAモード指定時)
							m_cltcon.m_cltenv.m_uapreplvl = m_cltcon.m_cltenv.m_uapreplvl & ~0x40;
						  }
                          if (m_cltcon.m_cltenv.m_sqltrace == 89) {
                                m_cltcon.m_sqltrc.close();
                                m_cltcon.m_sqltrc = null;
                          }
                          m_cltcon.m_sqltrc = new CltSQLTrace(m_cltcon);
                          if (opnum != 0) m_cltcon.m_sqltrc.w_sqlopnum = opnum;
                          m_cltcon.m_cltenv.m_sqltrace = 89;
                          m_cltcon.m_sqltrc.m_pdclttrc = true;

                      } else {
                        if (m_cltcon.m_cltenv.m_sqltrace == 89) {
                            m_cltcon.m_sqltrc.close();
                            m_cltcon.m_cltenv.m_sqltrace = 78;
                            m_cltcon.m_sqltrc.m_pdclttrc = false;
                            m_cltcon.m_sqltrc = null;
                        }
                      }
                  }

                  // Error log text is taken up to the first NUL, capped at 1024 bytes when no NUL
                  // is found.
                  w_offset = m_sqlinfoOffset + OTHER_ERRLOG;
                  offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                  if(offset2 != m_sqlinfoOffset)
                  {
                       // NUL終端までをエラーログとする
                       int len=0;
                       int buf_len = recv_buf.length - offset2;
                       while ((len < buf_len) && (recv_buf[offset2 + len] != 0)){
                          len++;
                       }
                       if (len == buf_len && len > 1024 ) {
                            len=1024;
                       }
                       m_cltcon.m_exerlog = JdbString.getString(recv_buf,
                                                offset2,
                                                len,
                                                m_cltcon.m_moji_code_ext,
                                                m_cltcon.m_EncodeLang);
                  }

                  w_offset = m_sqlinfoOffset + OTHER_SSA;
                  offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                  w_offset = m_sqlinfoOffset + OTHER_TRNID;
                  offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);
                  // The UAP statistics record is copied at protocol level -33 or lower while
                  // tracing is on.
                  if((m_cltcon.m_protcol_ver <= -33) && (m_cltcon.m_cltenv.m_sqltrace == 89)) {
		              w_offset = m_sqlinfoOffset + OTHER_UAP;
				      offset2 = m_sqlinfoOffset + m_cltcon.getInt(recv_buf, w_offset);

				      if(offset2 != m_sqlinfoOffset) {
				    	  m_stj_uap=new byte[m_cltcon.m_stj_uap_size];
				    	  System.arraycopy(recv_buf,
		                           offset2,
		                           m_stj_uap,
		                           0,
		                           m_cltcon.m_stj_uap_size);
					  }
		          }
            }
        }catch(UnsupportedEncodingException e)
         {
        	// A decoding failure in the first-call parse returns -1 with -720 before any row is
        	// decoded.
        	m_cltcon.m_errtrace.append(e.toString());
            m_cltcon.m_sqlerrmc= "KFPA11720-E Error occurred in HiRDB/client, inf1=analyzeSQLDABLOCK, inf2=0";
            m_cltcon.m_sqlstate=           m_cltcon.getSqlState(CLT_SQLCODE_720 ,             null);
            m_cltcon.m_sqlcode = CLT_SQLCODE_720;
            return -1;
        }


            // A negative code returns -1. m_fetchcnt was already set from the block count above.
            if(m_cltcon.m_sqlcode<0 ){
                return -1;
            }

            // A row is decoded unless the block is empty with code 100 or 110.
            if( ((NO_ROW != m_cltcon.m_sqlcode )&&(NO_LIST != m_cltcon.m_sqlcode )) || (0 != m_fetchcnt) )
            {
                switch (m_operation)
                {
                case 1:
                case 39:
                    // The descriptor's row cursor m_current restarts at 0 for each new block. For
                    // fetch type 5, afetch_addr is also reset before decodeFvarBin reads the first
                    // row.
                    m_outsqlda.m_current = 0;
                    if(m_fetch_type == 5)
                    {
                        m_outsqlda.afetch_addr = 0;
                        m_outsqlda.decodeFvarBin(recv_buf,m_sqldaOffset);
                    }else{
                        m_outsqlda.decodeFVar(recv_buf,m_sqldaOffset);
                    }
                    m_fetchcnt--;
                    return 0;
                // Only operations 1 and 39 have a row decoder here. Any other code is rejected
                // with -720.
                default:
                    m_cltcon.m_sqlerrmc= "KFPA11720-E Error occurred in HiRDB/client, inf1=analyzeSQLDABLOCK, inf2=0";
                    m_cltcon.m_sqlstate=           m_cltcon.getSqlState(CLT_SQLCODE_720 ,             null);
                    m_cltcon.m_sqlcode = CLT_SQLCODE_720;
                    return -1;
                }
            }
            // An empty block ending the data resets m_sqlcode and returns 0, leaving the
            // connection's 100 or 110 for the caller to see.
            m_sqlcode=0;
            return 0;
         }

            // For later rows of the same block, the decoder choice uses the m_fetch_type kept from
            // the block's reply. The connection's sqlcode is forced to 0 after each row.
            if(m_fetch_type == 5)
            {
                m_outsqlda.decodeFvarBin(recv_buf,m_sqldaOffset);
            }else{
                m_outsqlda.decodeFVar(recv_buf,m_sqldaOffset);
            }
            m_fetchcnt--;
            m_cltcon.m_sqlcode=0;
            return 0;

        }catch(RuntimeException e)
         {
            // Index errors during header parsing or row decoding become -723 with a dump of src.
            StringWriter    sw=new StringWriter();
            PrintWriter     pw=new PrintWriter(sw);
            pw.println("EXCEPTION");
            e.printStackTrace(pw);


            JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf,
                                 m_cltcon.getInt_big(m_cltcon.send_buf, 4) + TACT_HEAD,
                               recv_buf,
                               m_cltcon.getInt_big(recv_buf, 4) + TACT_HEAD,
                               sw.getBuffer().toString(), true);
            m_cltcon.m_errtrace.append(e.toString());
            m_cltcon.m_sqlerrmc= "KFPA11723-E Communication error occurred, reason=HiRDB DATA ERROR";
            m_cltcon.m_sqlstate  = m_cltcon.getSqlState(CLT_SQLCODE_723,null);
            m_cltcon.m_sqlcode= CLT_SQLCODE_723;
            return -1;
        }
    }


    /**
     * Fills descriptors from the SQLDA area at m_sqldaOffset, which was set by the last header
     * parse, except that operations 18 and 46 locate it again. It returns 0, a nonzero result from
     * decodeHVar or decodeDVar, or -1 for an unexpected operation with -720 set.
     */
    int        analyzeSQLDA(int  operation,
                                          CltSQLDA insqlda,
                                          CltSQLDA outsqlda,
                                          byte[]  recv_buf)
    {
	if(JdbRas.m_MethodTrace)
 		JdbRas.methodTrace("[CltSqlAnalyze.analyzeSQLDA]");


        int rtn = 0;

        int bp=0;
        int tmpoffset=0;

        // The output descriptor may be null for some operations, so the metadata flag is copied
        // only when one is given.
        if (null != outsqlda) {
            outsqlda.m_MadeMetaData = m_MadeMetaData;
        }

        switch (operation)
        {
        case 1:
        case 39:
					// For operations 1 and 39, the counts are read from the SQLDA header and
					// entries are allocated and decoded only when sqld is positive. With sqld 0
					// the descriptor is left as it was.
					m_sqlnOut          =   m_cltcon.getShort(recv_buf, m_sqldaOffset + SQLDA_SQLN );
					m_sqldOut          =   m_cltcon.getShort(recv_buf, m_sqldaOffset + SQLDA_SQLD );

					if (m_sqldOut > 0)
					{
							outsqlda.allocVar((short)m_sqldOut); // SQLVAR/DATABUFFターゲットSQLDA用情報初期設定
							outsqlda.decodeGvar(recv_buf,m_sqldaOffset);
					}
					break;

        // Operations 2, 7 and 8 read no descriptor data and return 0.
        case 2:
        case 7:
        case 8:
            break;

        case 3:
            // Operation 3 uses the descriptor table at m_sqldaOffset. Each SQLDA and character-set
            // area is found at m_sqldaOffset plus a table slot.
            bp = m_sqldaOffset;

				if(null != insqlda)
				{
					// 入力SQLDAを処理
					tmpoffset =  m_cltcon.getInt(recv_buf, bp + DESC_IN_SQLDA_OFFSET );

					// The input counts are read at the table-given SQLDA. An sqln of 0 skips
					// decoding entirely, and an sqld of 0 marks an empty descriptor with m_sqldabc
					// 16. A negative sqld leaves the descriptor untouched.
					m_sqlnIn          =   m_cltcon.getShort(recv_buf, bp + tmpoffset + SQLDA_SQLN );
					m_sqldIn          =   m_cltcon.getShort(recv_buf, bp + tmpoffset + SQLDA_SQLD );

					if (m_sqlnIn != 0)
					{
						if (m_sqldIn > 0)
						{
								insqlda.allocVar((short)m_sqldIn);
								rtn = insqlda.decodeHVar(recv_buf, bp + tmpoffset);
								if (0 != rtn) return rtn;
						} else if (m_sqldIn == 0)
						{
								insqlda.m_sqld = 0;
								insqlda.m_sqldabc = 16;
						}
					}
					// サーバが UTF-8/UCS-2BE の場合
					if (m_cltcon.m_server_UTF8_16BE)
					{
							// For such servers a nonzero character-set slot replaces the
							// descriptor's m_sqlcsna, closing the old one first. A slot of 0
							// leaves the old one in place.
							int     csnaoffset;
							csnaoffset = m_cltcon.getInt(recv_buf, bp + DESC_IN_SQLCSNA_OFFSET);
							if (csnaoffset != 0)
							{
									if (null != insqlda.m_sqlcsna)
									{
											insqlda.m_sqlcsna.close();
											insqlda.m_sqlcsna = null;
									}
									insqlda.m_sqlcsna = CltSQLCSNA.decodeCSNA(m_cltcon, recv_buf, bp + csnaoffset);
							}
					}
            }

				// 出力SQLDAを処理
            if (null != outsqlda)
            {
                // The output side follows the same rules with decodeDVar. A failure on the input
                // side has already returned, so the output is not read then.
                tmpoffset = m_cltcon.getInt(recv_buf, bp + DESC_OUT_SQLDA_OFFSET );
                m_sqlnOut = m_cltcon.getShort(recv_buf, bp + tmpoffset + SQLDA_SQLN );
                m_sqldOut = m_cltcon.getShort(recv_buf, bp + tmpoffset + SQLDA_SQLD );

                if (m_sqlnOut != 0)
                {
                    if (m_sqldOut > 0)
                    {
                        outsqlda.allocVar((short)m_sqldOut);
                        rtn = outsqlda.decodeDVar(recv_buf, bp + tmpoffset);
                        if (0 != rtn) return rtn;
                    } else if (m_sqldOut == 0) {
                        outsqlda.m_sqld = 0;
                        outsqlda.m_sqldabc = 16;
                    }
                }
                // サーバが UTF-8/UCS-2BE の場合
                if (m_cltcon.m_server_UTF8_16BE)
                {
                    int     csnaoffset;
                    csnaoffset = m_cltcon.getInt(recv_buf, bp + DESC_OUT_SQLCSNA_OFFSET);
                    if (csnaoffset != 0)
                    {
                        if (null != outsqlda.m_sqlcsna)
                        {
                            outsqlda.m_sqlcsna.close();
                            outsqlda.m_sqlcsna = null;
                        }
                        outsqlda.m_sqlcsna = CltSQLCSNA.decodeCSNA(m_cltcon, recv_buf, bp + csnaoffset);
                    }
                }
            }
            break;

        case 9:
        case 38:
            // Operations 9 and 38 have a single SQLDA at m_sqldaOffset itself. tmpoffset is still
            // 0 here, so decoding starts at the SQLDA header. The character-set area comes from
            // the header offset that analyzeSQL stored.
            bp = m_sqldaOffset;
            if (null != outsqlda)
            {
                m_sqlnOut = m_cltcon.getShort(recv_buf, bp + SQLDA_SQLN );
                m_sqldOut = m_cltcon.getShort(recv_buf, bp + SQLDA_SQLD );

                if (m_sqlnOut != 0)
                {
                    if (m_sqldOut > 0)
                    {
                        outsqlda.allocVar((short)m_sqldOut);
                        rtn = outsqlda.decodeDVar(recv_buf, bp + tmpoffset);
                        if (0 != rtn) return rtn;
                    } else if (m_sqldOut == 0) {
                        outsqlda.m_sqld = 0;
                        outsqlda.m_sqldabc = 16;
                    }
                }
                // Character-set data is replaced only when the server flag is set and the reply's
                // header slot was nonzero.
                if (m_cltcon.m_server_UTF8_16BE && m_sqlcsnaOffset != 0)
                {
                    if (null != outsqlda.m_sqlcsna)
                    {
                        outsqlda.m_sqlcsna.close();
                        outsqlda.m_sqlcsna = null;
                    }
                    outsqlda.m_sqlcsna = CltSQLCSNA.decodeCSNA(m_cltcon, recv_buf, m_sqlcsnaOffset);
                }
            }
            break;

        case 18:
        case 46:
            // Operations 18 and 46 ignore the buffer argument and recompute m_sqldaOffset from the
            // connection's recv_buf, which changes the field for later calls as well.
            recv_buf=m_cltcon.recv_buf;
            m_sqldaOffset =  m_cltcon.getInt(recv_buf,HEAD_SQLDA)
                    + TACT_HEAD ;
            if (outsqlda != null) {
                m_sqlnOut          =   m_cltcon.getShort(recv_buf, m_sqldaOffset + SQLDA_SQLN );
                m_sqldOut          =   m_cltcon.getShort(recv_buf, m_sqldaOffset + SQLDA_SQLD );
                // decodeGvar is called without allocVar and without checking sqld, unlike the path
                // for operations 1 and 39.
                outsqlda.decodeGvar(recv_buf,m_sqldaOffset);
            }

            break;

        case 19:
            // Operation 19 fills the input descriptor from the SQLDA at m_sqldaOffset. It checks
            // only sqld, not sqln, before decoding.
            bp = m_sqldaOffset;
            if (null != insqlda)
            {
                m_sqlnIn = m_cltcon.getShort(recv_buf, bp + SQLDA_SQLN );
                m_sqldIn = m_cltcon.getShort(recv_buf, bp + SQLDA_SQLD );

                if (m_sqldIn > 0)
                {
                    insqlda.allocVar((short)m_sqldIn);
                    rtn = insqlda.decodeHVar(recv_buf, bp + tmpoffset);
                    if (0 != rtn) return rtn;
                } else if (m_sqldIn == 0) {
                    insqlda.m_sqld = 0;
                    insqlda.m_sqldabc = 16;
                }
                if (m_cltcon.m_server_UTF8_16BE && m_sqlcsnaOffset != 0)
                {
                    if (null != insqlda.m_sqlcsna)
                    {
                        insqlda.m_sqlcsna.close();
                        insqlda.m_sqlcsna = null;
                    }
                    insqlda.m_sqlcsna = CltSQLCSNA.decodeCSNA(m_cltcon, recv_buf, m_sqlcsnaOffset);
                }
            }
            break;

            // Any other operation sets -720 on the connection and returns -1.
            default:
                m_cltcon.m_sqlerrmc= "KFPA11720-E Error occurred in HiRDB/client, inf1=analyzeSQLDA, inf2=0";
                m_cltcon.m_sqlstate=           m_cltcon.getSqlState(CLT_SQLCODE_720 ,             null);
                m_cltcon.m_sqlcode = CLT_SQLCODE_720;
                rtn = -1;
                break;
        }

        return rtn;
    }

   /**
    * Decodes column-name areas into the descriptors for operations 3, 9, 38 and 19. Any other
    * operation sets -720 on the connection; nothing is returned, so the caller learns of it only
    * through the connection's sqlcode.
    */
   private void        analyzeSQLCNDA(int  operation,
                                               CltSQLDA insqlda,
                                               CltSQLDA outsqlda,
                                               byte[]  recv_buf)
    {
	if(JdbRas.m_MethodTrace)
 		JdbRas.methodTrace("[CltSqlAnalyze.analyzeSQLCNDA]");

        int bp=0;
        int tmpoffset;

        switch (operation)
        {
        case 3:

            // For operation 3, each side's column-name area is found through its descriptor-table
            // slot. It is decoded only when that slot is positive.
            bp = m_sqldaOffset;
            if(null != insqlda)
            {
                tmpoffset = m_cltcon.getInt(recv_buf, bp + DESC_IN_CNDA_OFFSET );
                if (tmpoffset > 0) {
                     insqlda.decodeCNDA(recv_buf,bp+tmpoffset);
                }
            }
            if(null != outsqlda)
            {
                tmpoffset = m_cltcon.getInt(recv_buf, bp + DESC_OUT_CNDA_OFFSET );
                if (tmpoffset > 0) {
                     outsqlda.decodeCNDA(recv_buf,bp+tmpoffset);
                }
            }
            break;

        case 9:
        case 38:
            // Operations 9 and 38 use the header's column-name offset. A value above 12 means the
            // header slot was positive.
            if (null != outsqlda) {
               if (m_sqlcndaOffset > TACT_HEAD) {
                   outsqlda.decodeCNDA(recv_buf,m_sqlcndaOffset);
               }
            }
            break;

        case 19:
            // Operation 19 decodes into the input descriptor under the same header-offset test.
            if ((insqlda != null) && (m_sqlcndaOffset > TACT_HEAD))
                insqlda.decodeCNDA(recv_buf,m_sqlcndaOffset);
            break;

        // Reached only when analyzeSQL is changed to call this for another operation. The
        // descriptors are left untouched.
        default:
            m_cltcon.m_sqlerrmc= "KFPA11720-E Error occurred in HiRDB/client, inf1=analyzeSQLCNDA, inf2=0";
            m_cltcon.m_sqlstate=           m_cltcon.getSqlState(CLT_SQLCODE_720 ,null);
            m_cltcon.m_sqlcode = CLT_SQLCODE_720;
            return;
        }

    }

         /**
          * Reads the hold byte from the connection's current recv_buf at the I/O offset kept from
          * the last parse, and returns true only for the value 1. The answer matches that parse
          * only while recv_buf still holds the same reply.
          */
         boolean  getWithHold()
    {
        if( m_cltcon.recv_buf[m_sqlioaOffset+SQLIOA_WITHHOLD] == 1)
            return true;
        else
            return false;
    }


        /**
         * Drops every reference this object holds. Each analyze method, including its catch
         * blocks, dereferences m_cltcon, so a call after close raises NullPointerException.
         */
        void   close()
    {
	if(JdbRas.m_MethodTrace)
 		JdbRas.methodTrace("[CltSqlAnalyze.close]");

        m_cltcon      = null;
        m_cltsect     = null;
        m_insqlda     = null;
        m_outsqlda    = null;
        m_sqlstate    = null;
    }

}
