/*
 * Keeps a process-wide ring buffer of method entry and return records and, when an exception or a
 * warning is reported, writes the buffered records plus a detailed error block to one of two
 * alternating trace files. It also writes hex dumps of sent and received messages to a separate
 * pair of data-error files. Settings come first from system properties in firstInitialize, then
 * from caller-supplied values in secondInitialize, which only fills what the properties left
 * unset. stackData fills the buffer and printMethodTrace drains and clears it. Each method that
 * changes the shared static state does so while holding the single LOCK monitor.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.BatchUpdateException;
import java.sql.SQLClientInfoException;
import java.sql.SQLDataException;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLIntegrityConstraintViolationException;
import java.sql.SQLInvalidAuthorizationSpecException;
import java.sql.SQLNonTransientConnectionException;
import java.sql.SQLNonTransientException;
import java.sql.SQLRecoverableException;
import java.sql.SQLSyntaxErrorException;
import java.sql.SQLTimeoutException;
import java.sql.SQLTransactionRollbackException;
import java.sql.SQLTransientConnectionException;
import java.sql.SQLTransientException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import javax.transaction.xa.XAException;

/**
 * All members are static, so one buffer and one pair of trace file names are shared by every
 * caller in the loaded class.
 */
class JdbMethodTrace {
    /**
     * Set by secondInitialize, or by firstInitialize when the trace level is 0; once true, later
     * secondInitialize calls do nothing.
     */
    private static boolean m_InitFlag         = false;    // 2次初期化済みか否かを示す
    /**
     * Set only when firstInitialize finishes without a property error, so a first call that threw
     * is run again in full on the next call.
     */
    private static boolean m_FirstInitFlag    = false;    // 1次初期化済みか否かを示す
    /**
     * While false, the next printMethodTrace picks and creates the two trace files again; it is
     * cleared whenever the output directory or the file prefix changes.
     */
    private static boolean m_FileInitFlag     = false;    // 出力前処理済みか否かを示す
    /**
     * Cleared when level 0 is chosen; printMethodTrace then returns at once, while stackData
     * itself does not test this flag.
     */
    private static boolean m_TraceOut         = true;     // 出力可否かフラグ

    /**
     * Each of these flags records that the matching system property was accepted, so
     * secondInitialize keeps the property value instead of its own argument.
     */
    private static boolean m_DirFlg           = false;    // 出力ディレクトリ存在フラグ
    /**
     * The output-count, memory, level and file-size flags are also used by printMethodTrace to
     * decide which of this class's settings to list under the [SPR] tag.
     */
    private static boolean m_OutnumFlg        = false;    // ファイル出力数存在フラグ
    private static boolean m_MemoryFlg        = false;    // メモリデータ数存在フラグ
    private static boolean m_LevelFlg         = false;    // トレースレベルフラグ
    private static boolean m_FileSizeFlg      = false;    // ログファイルサイズフラグ

    /**
     * Set once in the static block; separates most output lines, while the property list and the
     * hex dumps use a bare newline instead.
     */
    private static String m_Separate          = null;     // 改行文字

    /**
     * Parallel to m_Time: the entry at an index and the time at the same index form one record,
     * and both arrays always have length m_StackSize after allocation.
     */
    private static String[] m_Trace           = null;     // トレース情報格納用配列
    private static long[] m_Time              = null;     // 時間情報格納用配列
    /**
     * Defaults to MEMORY_DEFAULT; firstInitialize or secondInitialize may change it before the
     * arrays are sized.
     */
    private static int m_StackSize            = 1000;     // トレースデータスタックサイズ
    /**
     * Index of the newest record; -1 means the buffer is empty, and printMethodTrace resets it to
     * -1 after every output.
     */
    private static int m_StackPtr             = -1;       // トレースデータ格納位置

    /**
     * In count mode this counts records written to the current file: one per buffered entry and
     * one per error block, not one per text line.
     */
    private static int m_FileLine             = 0;        // ファイル行数
    /**
     * Product of the buffer size and the output count, e.g. 1000 entries times 5 gives 5000;
     * reaching it switches to the other file.
     */
    private static int m_MaxLine              = 5000;     // 最大行数(デフォルト：1000*5ファイル)
    /**
     * With the default path "." and a "/" separator, the two trace files are "./pdexc1.trc" and
     * "./pdexc2.trc".
     */
    private static String m_Prefix            = "pd";     // ファイル名Head
    private static String m_Suffix1           = "exc1.trc";   // ファイル名Tail
    private static String m_Suffix2           = "exc2.trc";   // ファイル名Tail
    private static String m_Path              = ".";        // ファイル出力パス
    /**
     * Null until printMethodTrace first prepares the files.
     */
    private static String m_NowFile           = null;       // 現在書き込み中のファイル名

    /**
     * The other of the two files; on each switch the two names swap and the file that becomes
     * current is deleted and recreated empty, so at most two generations remain.
     */
    private static String m_OldFile           = null;       // 次利用するファイル名
    /**
     * True once stackData has wrapped past the end of the arrays, meaning the entries after
     * m_StackPtr are older than those before it.
     */
    private static boolean m_LapAround        = false;      // m_Traceへの書き込みが一巡したか否かを示す
    /**
     * Printed in brackets before each output header; incremented after every printMethodTrace
     * attempt and reset to 1 if it overflows to zero or below.
     */
    private static int m_ContinueNo           = 1;

    /**
     * A property value must lie between 0 and 5; any non-zero level enables output, and callers
     * read it through getTraceLevel.
     */
    private static byte m_TraceLevel          = 1;          // ログ取得粒度(0:メソッドトレースを取らない)
    private static Properties m_props         = null;       // プロパティ
    /**
     * Zero selects line-count switching by m_MaxLine; a positive value selects byte-count
     * switching against m_FileSize.
     */
    private static int m_MaxFileSize          = 0;          // ログの最大ファイルサイズ
    /**
     * Bytes written to the current file in size mode; after a switch it restarts at the size of
     * the record that caused the switch.
     */
    private static int m_FileSize             = 0;          // 現在のファイルサイズ
    /**
     * Kept only so printMethodTrace can report the accepted output-count property.
     */
    private static int m_FileOutnum           = 0;          // ログファイル出力数
    /**
     * Data-error counterpart of m_FileInitFlag; this class sets it once and never clears it, so
     * the data-error files are chosen only on the first printDataError.
     */
    private static boolean m_FileInitFlag2    = false;

    // 以下フィールドはDataError用
    private static String m_Prefix2           = "pdj";      // ファイル名Head
    private static String m_Suffix3           = "dataerr1.trc";   // ファイル名Tail
    private static String m_Suffix4           = "dataerr2.trc";   // ファイル名Tail
    private static String m_NowFile2          = null;       // 現在書き込み中のファイル名
    private static String m_OldFile2          = null;       // 次利用するファイル名
    /**
     * Sequence number printed before each data-error record; reset to 1 if it overflows.
     */
    private static int    m_OutPutNo          = 0;          // 出力連番
    /**
     * Records written to the current data-error file; once it reaches m_DataErrOutNum the next
     * record goes to the other file.
     */
    private static int    m_CurrentOutPut     = 0;          // 現在ファイルでの出力回数
    private static int    m_DataErrOutNum     = 50;         // 出力回数(デフォルト：50)
    /**
     * Upper bound on how many bytes of each sent or received message are dumped; left
     * package-visible so other classes can read it.
     */
    static int    m_DataErrSize               = 1024;       // ベースアドレス出力サイズ(デフォルト1kバイト)
    private static boolean m_DataErrOutNumflg = false;      // 出力回数指定フラグ
    private static boolean m_DataErrSizeflg   = false;      // 出力サイズ指定フラグ

    private static final String HEADER = "HiRDB_Type4_JDBC40_Driver 10-00";
    private static final String DATA_ERROR_TRC_HEADER = " ** DATA ERROR TRACE (10-00(Dec 13 2018)) **";

    /**
     * Single monitor guarding every static field that the initializers, stackData,
     * printMethodTrace and printDataError change.
     */
    private static final Object LOCK = new Object();

    /**
     * Only used inside LOCK blocks, which matters because SimpleDateFormat keeps internal state
     * and is not thread-safe.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS"); // 最終出力フォーマット

    /**
     * The buffer length used until secondInitialize runs; the resize code there relies on the old
     * arrays having exactly this length.
     */
    private static final int MEMORY_DEFAULT = 1000;     // m_StackSize初期値

    /**
     * 初期化
     */
    static {
        // If reading the system properties is refused, m_props stays null and every later property
        // lookup is skipped, leaving the field defaults in force; if only the JdbProperties
        // wrapper is refused, the raw system properties are used.
        try {
            m_props = System.getProperties();
            m_props = new JdbProperties(m_props);
        } catch (SecurityException e) {
            // プロパティが参照できない場合はデフォルト値をトレースに書く
        }

        // Without properties the separator falls back to a constant from JdbConst.
        if (m_props != null) {
            m_Separate = m_props.getProperty("line.separator");
        } else {
            m_Separate = JdbConst.TRACE_STRING_LSEP;
        }
    }


    /**
     *
     *  1次初期化
     *
     */
    static void firstInitialize(JdbTrace trace)
        throws SQLException {
        // Reused for each property in turn; each block either assigns it from m_props or sets it
        // to null, so a stale value never carries over while m_props is present.
        String value = null;

        // Holds only the most recent validation error; when several properties are invalid, only
        // the last one checked is reported in the exception.
        String message = null;
        // Holding LOCK makes the whole first initialization atomic with respect to stackData and
        // printMethodTrace.
        synchronized (LOCK) {
            // After a successful run the whole method becomes a no-op, so repeated calls from many
            // connections cost only the lock.
            if (!m_FirstInitFlag) {
                // -------------------------------------------------------------------------------
                // HiRDB_for_Java_TraceLevelを取得
                // -------------------------------------------------------------------------------

                if (m_props != null ) {
                  value = (String)m_props.get("HiRDB_for_Java_TraceLevel");
                }
                if (value != null) {
                    try {
                        // The value is trimmed first, so " 3 " is accepted as 3; a non-numeric or
                        // out-of-byte-range string raises NumberFormatException and is reported
                        // like an out-of-range value.
                        byte byteVal = Byte.parseByte(value.trim());
                        // ---------------------------------------------------
                        // HiRDB_for_Java_TraceLevelの指定値チェック(正常値は0～5)
                        // ---------------------------------------------------
                        if (0 <= byteVal && byteVal <= 5) {
                            m_LevelFlg = true;
                            m_TraceLevel = byteVal;

                            // Level 0 turns tracing off and marks both initialization stages done,
                            // so secondInitialize cannot turn it back on and no buffer is
                            // allocated.
                            if (byteVal == 0) {
                                m_TraceOut = false; // 出力不能
                                m_FirstInitFlag = true;
                                m_InitFlag = true;
                                return;
                            }
                        } else {
                            // An invalid level leaves the default level 1 in place and m_LevelFlg
                            // false, so secondInitialize may still supply the level.
                            message = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
                                                        new Object[] {"HiRDB_for_Java_TraceLevel", value},
                                                        "[JdbMethodTrace.firstInitialize]");
                        }
                    } catch (NumberFormatException e) {
                        message = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
                                                    new Object[] {"HiRDB_for_Java_TraceLevel", value},
                                                    "[JdbMethodTrace.firstInitialize]");
                    }
                }

                // -------------------------------------------------------------------------------
                // HiRDB_for_Java_FileDIRを取得
                // -------------------------------------------------------------------------------
                if (m_props != null) {
                    // A directory from the property takes priority over the one secondInitialize
                    // would pass, and forces the files to be prepared again.
                    value = (String)m_props.get("HiRDB_for_Java_FileDIR");
                } else {
                    value = null;
                }

                if (value != null) {
                    m_Path = value.trim();
                    m_DirFlg = true;
                    m_FileInitFlag = false;
                }

                // -------------------------------------------------------------------------------
                // ファイルトレース出力のPrefix取得
                // -------------------------------------------------------------------------------
                if (m_props != null ) {

                    // Which property supplies the file-name prefix depends on whether CltConnect
                    // has a root application object set.
                    if (CltConnect.m_getRootAPObj != null) {
                      value = (String)m_props.get("com.sun.aas.instanceName");
                    }
                    else {
                      value = (String)m_props.get("ejbserver.serverName");
                    }
                }

                // A non-null prefix replaces "pd" in the trace file names and forces the files to
                // be prepared again.
                if (value != null) {
                    m_Prefix = value.trim();
                    m_FileInitFlag = false;
                }

                // -------------------------------------------------------------------------------
                // HiRDB_for_Java_OnMemNUMを取得
                // -------------------------------------------------------------------------------
                if (m_props != null ) {
                  value = (String)m_props.get("HiRDB_for_Java_OnMemNUM");
                } else {
                  value = null;
                }

                if (value != null) {
                    try {
                        // Parsed before the output-count property on purpose, because the line
                        // limit computed there multiplies by the buffer size chosen here.
                        int intVal = Integer.parseInt(value.trim());
                        // ---------------------------------------------------
                        // HiRDB_for_Java_OnMemNUMの指定値チェック(正常値は500～10000)
                        // ---------------------------------------------------
                        if (500 <= intVal && intVal <= 10000) {
                            // Accepted sizes run from 500 to 10000 entries; an invalid value keeps
                            // the default 1000 and reports an error.
                            m_StackSize = intVal;
                            m_MemoryFlg = true;
                        } else {
                            message = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
                                                        new Object[] {"HiRDB_for_Java_OnMemNUM", value},
                                                        "[JdbMethodTrace.firstInitialize]");
                        }
                    } catch (NumberFormatException e) {
                        message = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
                                                    new Object[] {"HiRDB_for_Java_OnMemNUM", value},
                                                    "[JdbMethodTrace.firstInitialize]");
                    }
                }

                // -------------------------------------------------------------------------------
                // HiRDB_for_Java_FileOutNUMを取得
                // -------------------------------------------------------------------------------
                if (m_props != null ) {
                  value = (String)m_props.get("HiRDB_for_Java_FileOutNUM");
                } else {
                  value = null;
                }

                if (value != null) {
                    try {
                        // With OnMemNUM=2000 and FileOutNUM=3, m_MaxLine becomes 6000 records per
                        // file before switching.
                        int intVal = Integer.parseInt(value.trim());
                        // ---------------------------------------------------
                        // HiRDB_for_Java_FileOutNUMの指定値チェック(正常値は1～50)
                        // ---------------------------------------------------
                        if (1 <= intVal && intVal <= 50) {
                            m_MaxLine = m_StackSize * intVal;
                            m_FileOutnum = intVal;
                            m_OutnumFlg = true;
                        } else {
                            message = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
                                                        new Object[] {"HiRDB_for_Java_FileOutNUM", value},
                                                        "[JdbMethodTrace.firstInitialize]");
                        }
                    } catch (NumberFormatException e) {
                        message = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
                                                    new Object[] {"HiRDB_for_Java_FileOutNUM", value},
                                                    "[JdbMethodTrace.firstInitialize]");
                    }
                }

                // -------------------------------------------------------------------------------
                // HiRDB_for_Java_FileSizeを取得
                // -------------------------------------------------------------------------------
                if (m_props != null) {
                  value = (String)m_props.get("HiRDB_for_Java_FileSize");
                } else {
                  value = null;
                }

                if (value != null) {
                   try {
                       // Accepted limits run from 4096 to 2000000000 bytes; a valid value switches
                       // printMethodTrace from line counting to byte counting.
                       int intVal = Integer.parseInt(value.trim());
                       //---------------------------------------------------
                       // HiRDB_for_Java_FileSizeの指定値チェック(正常値は4096~2000000000)
                       //---------------------------------------------------
                       if(4096 <= intVal && intVal <=2000000000){
                               m_MaxFileSize = intVal;
                               m_FileSizeFlg = true;
                       }
                       else {
                        message = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
                                                    new Object[] {"HiRDB_for_Java_FileSize", value},
                                                    "[JdbMethodTrace.firstInitialize]");
                       }
                   } catch (NumberFormatException e) {
                    message = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
                                                new Object[] {"HiRDB_for_Java_FileSize", value},
                                                "[JdbMethodTrace.firstInitialize]");
                   }
                }

                // -------------------------------------------------------------------------------
                // HiRDB_for_Java_DataErrOutNumを取得
                // -------------------------------------------------------------------------------
                if (m_props != null ) {
                  value = (String)m_props.get("HiRDB_for_Java_DataErrOutNum");
                } else {
                  value = null;
                }

                if (value != null) {
                    try {
                        // Unlike the settings above, invalid data-error values are dropped
                        // silently and never cause an exception.
                        int intVal = Integer.parseInt(value.trim());
                        // ---------------------------------------------------
                        // HiRDB_for_Java_DataErrOutNumの指定値チェック(正常値は50～)
                        // ---------------------------------------------------
                        if (50 <= intVal) {
                            // Only a count of 50 or more is taken; smaller values keep the default
                            // of 50 records per data-error file.
                            m_DataErrOutNum = intVal;
                            m_DataErrOutNumflg = true;
                        } else {
                            // 設定ミスの場合には無視
                        }
                    } catch (NumberFormatException e) {
                        // 設定ミスの場合には無視
                    }
                }

                // -------------------------------------------------------------------------------
                // HiRDB_for_Java_DataErrSizeを取得
                // -------------------------------------------------------------------------------
                if (m_props != null ) {
                  value = (String)m_props.get("HiRDB_for_Java_DataErrSize");
                } else {
                  value = null;
                }

                if (value != null) {
                    try {
                        // Only a dump size of 1024 bytes or more is taken; smaller values keep the
                        // 1024 default.
                        int intVal = Integer.parseInt(value.trim());
                        // ---------------------------------------------------
                        // HiRDB_for_Java_DataErrSizeの指定値チェック(正常値は1024～)
                        // ---------------------------------------------------
                        if (1024 <= intVal) {
                            m_DataErrSize = intVal;
                            m_DataErrSizeflg = true;
                        } else {
                            // 設定ミスの場合には無視
                        }
                    } catch (NumberFormatException e) {
                        // 設定ミスの場合には無視
                    }
                }

                // The arrays are sized from the final m_StackSize and are allocated even when an
                // error is about to be thrown, so stackData has storage either way.
                m_Trace = new String[m_StackSize];
                m_Time = new long[m_StackSize];
                m_StackPtr = -1;

                // 初期化エラーがあれば例外にする
                if (message != null) {
                    // Entries already buffered are written out before failing, then the exception
                    // carries SQLState R2400 and vendor code -1020212; m_FirstInitFlag stays false
                    // so the next call validates the properties again.
                    trace.traceOutPut(); // 先に出力していたものを「任意ファイルまたは既用トレース」に出力
                    throw JdbMakeException.generateSQLException(message, "R2400", -1020212);
                }

                // メモリの1次初期化が無事完了した
                m_FirstInitFlag  = true;
            }
        }
    }


    /**
     *
     *  2次初期化
     *
     */
    static void secondInitialize(String raPath, int raMaxLine, int raStackSize, byte raTraceLevel, int raMaxFileSize){
        // Must run after firstInitialize has allocated the arrays, because the resize below copies
        // from them.
        synchronized (LOCK) {
            if (!m_InitFlag) {
                // The argument level applies only when no valid level property was given; an
                // argument of 0 disables output exactly as a level-0 property would.
                if (!m_LevelFlg) {
                    if (raTraceLevel != 0) {
                        m_TraceLevel = raTraceLevel;
                    } else {
                        m_TraceOut = false; // 出力しない
                        m_FirstInitFlag = true;
                        m_InitFlag = true;
                        return;
                    }
                }

                // A null path argument keeps the current path, which is "." unless the directory
                // property set it.
                if (!m_DirFlg) {
                    if (raPath != null){
                        m_Path  = raPath;
                        m_FileInitFlag = false;
                    }
                }

                // The stack size argument is taken only when the memory property was absent or
                // invalid.
                if (!m_MemoryFlg) {
                    m_StackSize = raStackSize;
                }

                // Multiplies after the stack size is settled, e.g. raStackSize 2000 and raMaxLine
                // 5 give a limit of 10000 records.
                if (!m_OutnumFlg) {
                    m_MaxLine = m_StackSize * raMaxLine;
                }

                // A 0 argument here leaves line-count switching in force.
                if (!m_FileSizeFlg) {
                    m_MaxFileSize = raMaxFileSize;
                }

                // Resizing happens only when the size came from the argument and differs from
                // MEMORY_DEFAULT, so the old arrays are known to hold exactly 1000 slots.
                if (!m_MemoryFlg && m_StackSize != MEMORY_DEFAULT) {
                    String[] tmpTrace = m_Trace;
                    long[] tmpTime = m_Time;

                    m_Trace = new String[m_StackSize];
                    m_Time = new long[m_StackSize];

                    // サイズ変更のため格納済みデータを移し替える
                    if (m_LapAround) {
                        // Growing a lapped buffer: with a new size of 2000 and m_StackPtr 299, old
                        // slots 300..999 go to 0..699 and old 0..299 go to 700..999; m_StackPtr
                        // becomes 999 and the buffer is no longer lapped.
                        if (MEMORY_DEFAULT < m_StackSize) {
                            System.arraycopy(tmpTrace, m_StackPtr + 1, m_Trace, 0, MEMORY_DEFAULT - (m_StackPtr + 1));
                            System.arraycopy(tmpTime, m_StackPtr + 1, m_Time, 0, MEMORY_DEFAULT - (m_StackPtr + 1));
                            System.arraycopy(tmpTrace, 0, m_Trace, MEMORY_DEFAULT - (m_StackPtr + 1), m_StackPtr + 1);
                            System.arraycopy(tmpTime, 0, m_Time, MEMORY_DEFAULT - (m_StackPtr + 1), m_StackPtr + 1);

                            m_StackPtr = MEMORY_DEFAULT - 1;
                            m_LapAround = false;
                        } else if (m_StackSize <= (m_StackPtr + 1)) {
                            System.arraycopy(tmpTrace, m_StackPtr + 1 - m_StackSize, m_Trace, 0, m_StackSize);
                            System.arraycopy(tmpTime, m_StackPtr + 1 - m_StackSize, m_Time, 0, m_StackSize);

                            m_StackPtr = m_StackSize - 1;
                        } else {
                            // Shrinking when the newest part is shorter: with size 500 and
                            // m_StackPtr 199, old slots 700..999 fill 0..299 and old 0..199 fill
                            // 300..499, keeping the newest 500 entries in order.
                            System.arraycopy(tmpTrace, m_StackPtr + 1 + MEMORY_DEFAULT - m_StackSize, m_Trace, 0, m_StackSize - (m_StackPtr + 1));
                            System.arraycopy(tmpTime, m_StackPtr + 1 + MEMORY_DEFAULT - m_StackSize, m_Time, 0, m_StackSize - (m_StackPtr + 1));
                            System.arraycopy(tmpTrace, 0, m_Trace, m_StackSize - (m_StackPtr + 1), m_StackPtr + 1);
                            System.arraycopy(tmpTime, 0, m_Time, m_StackSize - (m_StackPtr + 1), m_StackPtr + 1);

                            m_StackPtr = m_StackSize - 1;
                        }
                    } else {
                        // An unlapped buffer that fits is copied as is and m_StackPtr keeps its
                        // value.
                        if (m_StackSize > m_StackPtr) {
                            System.arraycopy(tmpTrace, 0, m_Trace, 0, m_StackPtr + 1);
                            System.arraycopy(tmpTime, 0, m_Time, 0, m_StackPtr + 1);
                        } else {
                            // An unlapped buffer that does not fit keeps only its newest entries,
                            // e.g. size 500 and m_StackPtr 799 keep old slots 300..799.
                            System.arraycopy(tmpTrace, m_StackPtr + 1 - m_StackSize, m_Trace, 0, m_StackSize);
                            System.arraycopy(tmpTime, m_StackPtr + 1 - m_StackSize, m_Time, 0, m_StackSize);

                            m_StackPtr = m_StackSize - 1;
                        }
                    }
                }

                // メモリの2次初期化が無事完了した
                m_FirstInitFlag  = true;
                // Marks both stages done so later calls with other arguments cannot change the
                // settings again.
                m_InitFlag = true;
            }
        }
    }


    /**
     * Read without taking LOCK.
     */
    static boolean getTraceOut() {
        return m_TraceOut;
    }

    /**
     * Read without taking LOCK.
     */
    static byte getTraceLevel() {
        return m_TraceLevel;
    }


    /**
     * トレース情報をメモリに格納する
     */
    static void stackData(int raSid, String raConID, String raCls, byte raKey, String raMtd, String[] raParams) {
        // Appends one record to the ring buffer; any failure while building it is swallowed so
        // tracing never disturbs the caller.
        String str = null;
        int i = 0;
        synchronized (LOCK) {
            try {
                // The pointer advances before the write, so with size 1000 the 1001st call writes
                // slot 0 and marks the buffer lapped, overwriting the oldest record.
                m_StackPtr++;

                if (m_StackPtr == m_StackSize) {
                    m_StackPtr = 0;
                    m_LapAround = true;
                }

                // A missing connection ID is shown as a fixed placeholder so every record keeps
                // the same layout.
                if (raConID == null) {
                    raConID = "*:*:*";
                }

                // The time is stored as epoch milliseconds and only formatted when the buffer is
                // printed.
                m_Time[m_StackPtr] = System.currentTimeMillis();

                Thread curThd = Thread.currentThread();            //現在のスレッドを取得
                // raKey 1 marks an entry record with E; any other value is written as a return
                // record with R; the second line carries connection ID and SID, indented by 24
                // spaces.
                m_Trace[m_StackPtr] = curThd.toString() + "@" + curThd.hashCode() + "@" + curThd.getId()  +
                                    ":[" +                               //スレッド(ID)付加
                                    (raKey == 1                          //呼び出しならE
                                                ? "E"                       //リターンならR
                                                : "R") +              //を付加
                                    "][" + raCls
                                    + "." + raMtd + "]" + m_Separate +
                                    "                        " +
                                    "ConnectionID(" + raConID + ") : SID(" + raSid + ")";

                // Each parameter becomes its own indented line under the record.
                if (raParams != null) {
                    for (i = 0; i < raParams.length; i++) {
                        str = raParams[i]; // 初期値
                        int pd = 0;
                        // When a parameter has text after its first "=", whitespace around that
                        // text is trimmed, so "sql=  abc " becomes "sql=abc"; a parameter ending
                        // in "=" is left as it is.
                        if ((pd = raParams[i].indexOf("=")) != -1 &&
                            (((pd+1) < str.length())        )       ) {
                            String tmp = raParams[i].substring(pd + 1);
                            str = raParams[i].substring(0, pd + 1) + tmp.trim();
                        }
                        // 256文字を超えるパラメタは切り詰めて元の長さを付加
                        if(str.length() > 256){
                            int len = str.length();
                            str = str.substring(0,256) + " [...(" + len + ")]";
                        }
                        // A null element makes the indexOf above throw; the catch then leaves the
                        // record with the parameters appended before it.
                        m_Trace[m_StackPtr] = m_Trace[m_StackPtr] + m_Separate + "                        " + str; // 空白+パラメタ値
                    }
                }
            } catch (Exception ex) {
                // トレース格納の失敗は無視する
            }
        }
    }

    /**
     * トレース情報をファイルに出力する
     */
    static void printMethodTrace(Exception e, long time){
        // Convenience form with no connection, extra error text or SQL information.
        JdbMethodTrace.printMethodTrace(e, time, null, null,null);
    }

    static void printMethodTrace(Exception e, long time, PrdbConnection raCon) {
        // Convenience form that adds connection details but no extra error text or SQL
        // information.
        JdbMethodTrace.printMethodTrace(e, time, raCon, null,null);
    }

    /**
     * errobj is either an exception or a warning message string; the buffered records are written
     * only for exceptions, while the buffer is cleared in every case.
     */
    static void printMethodTrace(Object errobj, long time, PrdbConnection raCon, StringBuffer raBuf, String raSQLInfo) {
        int  i = 0;
        FileOutputStream fos = null;
        java.io.PrintWriter pw = null;
        StringBuffer countBuf = null;
        java.io.ByteArrayOutputStream bos = null;

        boolean noExceptionFlag = false;
        boolean xaFlag                 = false;  // 例外クラスがXAExceptionか
        boolean runtimeFlag            = false;  // 例外クラスがRuntimeExceptionか
        String exceptionClassName      = null;   // 例外クラス名
        int errorCode                  = 0;
        String threadName              = null;
        String sqlState           = null;

        synchronized (LOCK) {
            // With tracing disabled nothing is written and the buffer is left untouched.
            if (m_TraceOut == false) {
                return;
            }

            // The instanceof chain tests each subclass before its parent, such as
            // BatchUpdateException before SQLException and SQLTimeoutException before
            // SQLTransientException; moving a parent check earlier would hide the more specific
            // class name.
            try {
                //<例外クラスがXAException>
                //  ExceptionClassName : XAException
                //  ErrorCode          : errorCodeの値
                //  SQLState           : なし
                //
                //<例外クラスがRuntimeException>
                //  ExceptionClassName : RuntimeException
                //  ErrorCode          : なし
                //  SQLState           : なし
                //
                //<例外以外(Warningメッセージ文字列)の場合>
                //  ExceptionClassName : なし
                //  ErrorCode          : なし
                //  SQLState           : なし
                //
                // 例外クラス名、ErrorCode、SQLStateの設定処理
                if ( errobj instanceof java.sql.BatchUpdateException ){
                        exceptionClassName = "BatchUpdateException";
                        errorCode = ((java.sql.BatchUpdateException)errobj).getErrorCode();
                        sqlState = ((java.sql.BatchUpdateException)errobj).getSQLState();
                        int[] batchIntCount = ((java.sql.BatchUpdateException)errobj).getUpdateCounts();
                        countBuf = new StringBuffer();
                        // An empty update-count array is shown as "*"; otherwise counts are
                        // comma-joined, e.g. {1,-2,1} gives "1,-2,1".
                        if (batchIntCount.length == 0) {
                                countBuf.append('*');
                        }
                        for (i = 0; i < batchIntCount.length; i++) {
                            if (i != 0) {
                                countBuf.append(',');
                            }
                            countBuf.append(batchIntCount[i]);
                        }
                } else if ( errobj instanceof javax.transaction.xa.XAException ){
                    // XAException has no SQLState, so only its public errorCode field is recorded.
                    exceptionClassName = "XAException";
                    xaFlag = true;
                    errorCode = ((javax.transaction.xa.XAException)errobj).errorCode;
                } else if ( errobj instanceof SQLFeatureNotSupportedException ) {
                    exceptionClassName = "SQLFeatureNotSupportedException";
                    errorCode = ((SQLFeatureNotSupportedException)errobj).getErrorCode();
                    sqlState =  ((SQLFeatureNotSupportedException)errobj).getSQLState();
                } else if ( errobj instanceof SQLNonTransientConnectionException ) {
                    exceptionClassName = "SQLNonTransientConnectionException";
                    errorCode = ((SQLNonTransientConnectionException)errobj).getErrorCode();
                    sqlState =  ((SQLNonTransientConnectionException)errobj).getSQLState();
                } else if ( errobj instanceof SQLDataException ) {
                    exceptionClassName = "SQLDataException";
                    errorCode = ((SQLDataException)errobj).getErrorCode();
                    sqlState =  ((SQLDataException)errobj).getSQLState();
                } else if ( errobj instanceof SQLIntegrityConstraintViolationException ) {
                    exceptionClassName = "SQLIntegrityConstraintViolationException";
                    errorCode = ((SQLIntegrityConstraintViolationException)errobj).getErrorCode();
                    sqlState =  ((SQLIntegrityConstraintViolationException)errobj).getSQLState();
                } else if ( errobj instanceof SQLInvalidAuthorizationSpecException ) {
                    exceptionClassName = "SQLInvalidAuthorizationSpecException";
                    errorCode = ((SQLInvalidAuthorizationSpecException)errobj).getErrorCode();
                    sqlState =  ((SQLInvalidAuthorizationSpecException)errobj).getSQLState();
                } else if ( errobj instanceof SQLSyntaxErrorException ) {
                    exceptionClassName = "SQLSyntaxErrorException";
                    errorCode = ((SQLSyntaxErrorException)errobj).getErrorCode();
                    sqlState =  ((SQLSyntaxErrorException)errobj).getSQLState();
                } else if ( errobj instanceof SQLTransientConnectionException ) {
                    exceptionClassName = "SQLTransientConnectionException";
                    errorCode = ((SQLTransientConnectionException)errobj).getErrorCode();
                    sqlState =  ((SQLTransientConnectionException)errobj).getSQLState();
                } else if ( errobj instanceof SQLTransactionRollbackException ) {
                    exceptionClassName = "SQLTransactionRollbackException";
                    errorCode = ((SQLTransactionRollbackException)errobj).getErrorCode();
                    sqlState =  ((SQLTransactionRollbackException)errobj).getSQLState();
                } else if ( errobj instanceof SQLTimeoutException ) {
                    exceptionClassName = "SQLTimeoutException";
                    errorCode = ((SQLTimeoutException)errobj).getErrorCode();
                    sqlState =  ((SQLTimeoutException)errobj).getSQLState();
                } else if ( errobj instanceof SQLNonTransientException ) {
                    exceptionClassName = "SQLNonTransientException";
                    errorCode = ((SQLNonTransientException)errobj).getErrorCode();
                    sqlState =  ((SQLNonTransientException)errobj).getSQLState();
                } else if ( errobj instanceof SQLTransientException ) {
                    exceptionClassName = "SQLTransientException";
                    errorCode = ((SQLTransientException)errobj).getErrorCode();
                    sqlState =  ((SQLTransientException)errobj).getSQLState();
                } else if ( errobj instanceof SQLRecoverableException ) {
                    exceptionClassName = "SQLRecoverableException";
                    errorCode = ((SQLRecoverableException)errobj).getErrorCode();
                    sqlState =  ((SQLRecoverableException)errobj).getSQLState();
                } else if ( errobj instanceof SQLClientInfoException ) {
                    exceptionClassName = "SQLClientInfoException";
                    errorCode = ((SQLClientInfoException)errobj).getErrorCode();
                    sqlState =  ((SQLClientInfoException)errobj).getSQLState();
                } else if ( errobj instanceof java.sql.SQLException ){
                    exceptionClassName = "SQLException";
                    errorCode = ((java.sql.SQLException)errobj).getErrorCode();
                    sqlState =  ((java.sql.SQLException)errobj).getSQLState();
                } else if ( errobj instanceof RuntimeException ) {
                    // A RuntimeException carries neither error code nor SQLState, so both lines
                    // are left out below.
                    exceptionClassName = "RuntimeException";
                    runtimeFlag = true;
                } else {
                    // Any object that is none of the exception types above is handled as a warning
                    // text.
                    noExceptionFlag = true;
                }

                // スレッド情報の設定処理
                Thread curThd = Thread.currentThread();            //現在のスレッドを取得
                // Same thread identity format as stackData, so a reader can match buffered records
                // to the error block; the suffix tells warnings from exceptions.
                threadName = curThd.toString() + "@" + curThd.hashCode() + "@" + curThd.getId()  +
                                      (noExceptionFlag ? ":Warning:" : ":Exception:");

                // Collects the error block in memory so it is complete before any file is opened.
                StringBuffer stbuf = new StringBuffer();
                 if(! noExceptionFlag){
                     stbuf.append("ExceptionClass: ");
                     stbuf.append(exceptionClassName);
                 }
                if (! noExceptionFlag) {
                    stbuf.append(m_Separate);
                }
                stbuf.append("UapEnvironment: ");

                // Without a connection or client connection the environment is shown as "*".
                if (raCon == null || raCon.m_CltCon == null) {
                    stbuf.append("*");
                } else {
                    stbuf.append(raCon.m_CltCon.getCltEnvStr());
                }

                String exceptionMsg = null;
                // For a warning the object itself is cast to String and used as the message; a
                // null message omits the Message line.
                if ( noExceptionFlag ){
                    // 例外でない場合は渡された文字列をメッセージとする
                        exceptionMsg = (String)errobj;
        }else{
                    // 例外が発生している場合はExceptionからメッセージ取得
                        exceptionMsg = ((Exception)errobj).getMessage();
                }
                if (exceptionMsg != null){
                        stbuf.append(m_Separate);
                        stbuf.append("Message: ");
                        stbuf.append(exceptionMsg);
                }

                // Extra error text from the caller is added as its own ErrorInfo line.
                if (null != raBuf) {
                    stbuf.append(m_Separate);
                    stbuf.append("ErrorInfo: ");
                    stbuf.append(raBuf.toString());
                }
                // 例外クラスがRuntimeExceptionの場合はErrorCodeの取得出来ないのでErrorCodeを出さない
                if ( (! runtimeFlag) && (! noExceptionFlag) ){
                    stbuf.append(m_Separate);
                stbuf.append("ErrorCode: ");
                        stbuf.append(errorCode);
                }

                // 例外クラスがXAExceptionの場合はSQLStateの取得出来ないのでSQLStateを出さない
                if ( (! xaFlag) && (! runtimeFlag) && (! noExceptionFlag) ){
                        stbuf.append(m_Separate);
                        stbuf.append("SQLState: ");
                        stbuf.append(sqlState);
            }


                if (countBuf != null) {
                    stbuf.append(m_Separate);
            stbuf.append("UpdateCounts: ");
                    stbuf.append(countBuf.toString());
            }


                // m_StatusSocinfo acts as a fill level: 1 or more shows ReuseAddr, 2 or more adds
                // the local address and port, 3 or more adds the remote and buffer details; fields
                // below the level print as empty parentheses.
                if (raCon != null && raCon.m_StatusSocinfo != 0) {
                    stbuf.append(m_Separate);
                    stbuf.append("SocketInfo: ");
                    stbuf.append("LocalAddr(");
                    if (raCon.m_StatusSocinfo >= 2) stbuf.append(raCon.m_SocinfoLocalAddr);
                    stbuf.append("),LocalPort(");
                    if (raCon.m_StatusSocinfo >= 2) stbuf.append(raCon.m_SocinfoLocalPort);
                    stbuf.append("),RemoteAddr(");
                    if (raCon.m_StatusSocinfo >= 3) stbuf.append(raCon.m_SocinfoRemoteAddr);
                    stbuf.append("),RemotePort(");
                    if (raCon.m_StatusSocinfo >= 3) stbuf.append(raCon.m_SocinfoRemotePort);
                    stbuf.append("),SendBufferSize(");
                    if (raCon.m_StatusSocinfo >= 3) stbuf.append(raCon.m_SocinfoSendbufSize);
                    stbuf.append("),RecvBufferSize(");
                    if (raCon.m_StatusSocinfo >= 3) stbuf.append(raCon.m_SocinfoRecvbufSize);
                    stbuf.append("),SoLinger(");
                    if (raCon.m_StatusSocinfo >= 3) stbuf.append(raCon.m_SocinfoSoLinger);
                    stbuf.append("),KeepAlive(");
                    if (raCon.m_StatusSocinfo >= 3) stbuf.append(raCon.m_SocinfoKeepAlive);
                    stbuf.append("),ReuseAddr(");
                    if (raCon.m_StatusSocinfo >= 1) stbuf.append(raCon.m_SocinfoReuseAddr);
                    stbuf.append(")");
                }

                stbuf.append(m_Separate);
                stbuf.append("Etc.: ");

                // Three values from the client connection, or "*,*,****" when none is available.
                if (raCon == null || raCon.m_CltCon == null) {
                    stbuf.append("*,*,****");
                } else {
                    stbuf.append(raCon.m_CltCon.getSQLCount());
                    stbuf.append(',');
                    stbuf.append(raCon.m_CltCon.getSrvErrinf());
                    stbuf.append(',');
                    stbuf.append(raCon.m_CltCon.getOperationCode());
                }

                // SQL実行情報を付加
                if(raSQLInfo != null){
                    stbuf.append(m_Separate);
                    stbuf.append("ExtendedSQLErrorInfo:");
                    stbuf.append(m_Separate);
                    stbuf.append(raSQLInfo);
                }


                //接続URLを付加（突合せ用）
                if (raCon != null && raCon.m_urlinfo != null) {
                    stbuf.append(m_Separate);
                    stbuf.append("URLInfo: " + raCon.m_urlinfo);
                }

                //Rootアプリケーションを付加（突合せ用） * Rootアプリケーション無い場合も有る
                byte[] rootAPName = null;
                // The root application name is converted from bytes by JdbString and printed only
                // when the client connection has one.
                if (raCon != null && raCon.m_CltCon != null &&
                    (rootAPName = raCon.m_CltCon.getRootAP()) != null) {
                    String rootAP = JdbString.getString(rootAPName, 0, null);
                    stbuf.append(m_Separate);
                    stbuf.append("RootAP: " + rootAP);
                }

                // 各種プロパティ
                if (raCon != null) {
                    // modeURL decides which tag marks values from m_infoTable and m_conInfoTable,
                    // depending on whether the connection has URL information.
                    boolean modeURL = ((raCon.m_urlinfo != null) ? true : false);
                    String TAB = "  ";
                    stbuf.append(m_Separate);
                    // Lines in this section end with a bare newline rather than m_Separate, and
                    // each value appears once per source map in which it is found.
                    stbuf.append("PropertyInfo:\n");
                    String KEY = null;
                    String value = null;
                    KEY = "Description";
                    if ((value = (String)raCon.m_sysprops.get(KEY)) != null) {
                        stbuf.append(TAB+"[SPR]"+KEY+"="+value+"\n");
                    }
                    if ((value =(String)raCon.m_infoTable.get("HiRDB_for_Java_DBID")) != null) {
                        stbuf.append(TAB+"[UPR]"+KEY+"="+value+"\n");
                    }
                    if ((value = (String)raCon.m_conInfoTable.get("DBID")) != null) {
                        stbuf.append(TAB+(modeURL ? "[URL]" : "[MTD]")+KEY+"="+value+"\n");
                    }
                    if (raCon.m_CltCon != null && raCon.m_CltCon.m_cltenv.m_nameport2 != 0) {
                        stbuf.append(TAB+"[ENV]"+KEY+"="+raCon.m_CltCon.m_cltenv.m_nameport2+"\n");
                    }
                    KEY = "XAOpenString";
                    if ((value =(String)raCon.m_conInfoTable.get(KEY)) != null) {
                        stbuf.append(TAB+"[MTD]"+KEY+"="+value+"\n");
                    }
                    KEY = "XACloseString";
                    if ((value =(String)raCon.m_conInfoTable.get(KEY)) != null) {
                        stbuf.append(TAB+"[MTD]"+KEY+"="+value+"\n");
                    }
                    KEY = "HiRDBINI";
                    if ((value =(String)raCon.m_infoTable.get("HiRDB_for_Java_HiRDB_INI")) != null) {
                        stbuf.append(TAB+"[UPR]"+KEY+"="+value+"\n");
                    }
                    if ((value =(String)raCon.m_conInfoTable.get("HiRDB_INI")) != null) {
                        stbuf.append(TAB+(modeURL ? "[URL]" : "[MTD]")+KEY+"="+value+"\n");
                    }
                    KEY = "PDDIR";
                    if ((value =(String)raCon.m_infoTable.get(KEY)) != null) {
                        stbuf.append(TAB+(modeURL ? "[UPR]" : "[MTD]")+KEY+"="+value+"\n");
                    }
                    if ((value =(String)raCon.m_conInfoTable.get(KEY)) != null) {
                        stbuf.append(TAB+"[URL]"+KEY+"="+value+"\n");
                    }
                    KEY = "UapName";
                    if ((value =(String)raCon.m_sysprops.get(KEY)) != null) {
                        stbuf.append(TAB+"[SPR]"+KEY+"="+value+"\n");
                    }
                    if ((value =(String)raCon.m_infoTable.get("UAPNAME")) != null) {
                        stbuf.append(TAB+(modeURL ? "[UPR]" : "[MTD]")+KEY+"="+value+"\n");
                    }
                    if ((value =(String)raCon.m_conInfoTable.get("UAPNAME")) != null) {
                        stbuf.append(TAB+"[URL]"+KEY+"="+value+"\n");
                    }
                    if (raCon.m_CltCon != null && raCon.m_CltCon.m_cltenv.m_cltapname2 != null) {
                        stbuf.append(TAB+"[ENV]"+KEY+"="+raCon.m_CltCon.m_cltenv.m_cltapname2+"\n");
                    }
                    KEY = "LoginTimeout";
                    if ((value =(String)raCon.m_sysprops.get(KEY)) != null) {
                        stbuf.append(TAB+"[SPR]"+KEY+"="+value+"\n");
                    }
                    String value1 = null;
                    // This value is converted with toString rather than cast, and a value of "0"
                    // is left out.
                    if ((value1 =raCon.m_conInfoTable.get("loginTimeoutJDB").toString()) != null && !value1.equals("0")) {
                        stbuf.append(TAB+"[MTD]"+KEY+"="+value1+"\n");
                    }
                    if (raCon.m_CltCon != null && raCon.m_CltCon.m_cltenv.m_connectwaittime2 != 0) {
                        stbuf.append(TAB+"[ENV]"+KEY+"="+raCon.m_CltCon.m_cltenv.m_connectwaittime2+"\n");
                    }
                    KEY = "EncodLang";
                    if ((value =(String)raCon.m_infoTable.get("ENCODELANG")) != null) {
                        stbuf.append(TAB+(modeURL ? "[UPR]" : "[MTD]")+KEY+"="+value+"\n");
                    }
                    if ((value =(String)raCon.m_conInfoTable.get("ENCODELANG")) != null) {
                        stbuf.append(TAB+"[URL]"+KEY+"="+value+"\n");
                    }
                    KEY = "DAB_CONVERT_NULL";
                    if ((value =(String)raCon.m_sysprops.get(KEY)) != null) {
                        stbuf.append(TAB+"[SPR]"+KEY+"="+value+"\n");
                    }
                    KEY = "DAB_OUTPARMSIZE_MAX";
                    if ((value =(String)raCon.m_sysprops.get(KEY)) != null) {
                        stbuf.append(TAB+"[SPR]"+KEY+"="+value+"\n");
                    }
                    KEY = "DAB_STATEMENT_COMMIT_BEHAVIOR";
                    if ((value =(String)raCon.m_sysprops.get(KEY)) != null) {
                        stbuf.append(TAB+"[SPR]"+KEY+"="+value+"\n");
                    }
                    KEY = "DAB_EXECUTESQL_NOCHK";
                    if ((value =(String)raCon.m_sysprops.get(KEY)) != null) {
                        stbuf.append(TAB+"[SPR]"+KEY+"="+value+"\n");
                    }
                    KEY = "MaxBinarySize";
                    if ((value =(String)raCon.m_infoTable.get("HiRDB_for_Java_MAXBINARYSIZE")) != null) {
                        stbuf.append(TAB+(modeURL ? "[UPR]" : "[MTD]")+KEY+"="+value+"\n");
                    }
                    if ((value =(String)raCon.m_conInfoTable.get("MAXBINARYSIZE")) != null) {
                        stbuf.append(TAB+"[URL]"+KEY+"="+value+"\n");
                    }
                    KEY = "LONGBINARY_Access";
                    if ((value =(String)raCon.m_infoTable.get("LONGVARBINARY_ACCESS")) != null) {
                        stbuf.append(TAB+(modeURL ? "[UPR]" : "[MTD]")+KEY+"="+value+"\n");
                    }
                    if ((value =(String)raCon.m_conInfoTable.get("LONGVARBINARY_ACCESS")) != null) {
                        stbuf.append(TAB+"[URL]"+KEY+"="+value+"\n");
                    }
                    KEY = "LONGVARBINARY_AccessSize";
                    if ((value =(String)raCon.m_infoTable.get("HiRDB_for_Java_LONGVARBINARY_ACCESS_SIZE")) != null) {
                        stbuf.append(TAB+(modeURL ? "[UPR]" : "[MTD]")+KEY+"="+value+"\n");
                    }
                    if ((value =(String)raCon.m_conInfoTable.get("LONGVARBINARY_ACCESS_SIZE")) != null) {
                        stbuf.append(TAB+"[URL]"+KEY+"="+value+"\n");
                    }
                    KEY = "LONGVARBINARY_TruncError";
                    if ((value =(String)raCon.m_infoTable.get("HiRDB_for_Java_LONGVARBINARY_TRUNCERROR")) != null) {
                        stbuf.append(TAB+(modeURL ? "[UPR]" : "[MTD]")+KEY+"="+value+"\n");
                    }
                    if ((value =(String)raCon.m_conInfoTable.get("LONGVARBINARY_TRUNCERROR")) != null) {
                        stbuf.append(TAB+"[URL]"+KEY+"="+value+"\n");
                    }
                    KEY = "SQLWarningIgnore";
                    if ((value =(String)raCon.m_infoTable.get("SQLWARNING_IGNORE")) != null) {
                        stbuf.append(TAB+(modeURL ? "[UPR]" : "[MTD]")+KEY+"="+value+"\n");
                    }
                    if ((value =(String)raCon.m_conInfoTable.get("SQLWARNING_IGNORE")) != null) {
                        stbuf.append(TAB+"[URL]"+KEY+"="+value+"\n");
                    }
                    KEY = "SQLWarningLevel";
                    if ((value =(String)raCon.m_infoTable.get("HiRDB_for_Java_SQLWARNING_LEVEL")) != null) {
                        stbuf.append(TAB+(modeURL ? "[UPR]" : "[MTD]")+KEY+"="+value+"\n");
                    }
                    if ((value =(String)raCon.m_conInfoTable.get("SQLWARNING_LEVEL")) != null) {
                        stbuf.append(TAB+"[URL]"+KEY+"="+value+"\n");
                    }
                    KEY = "SQLInNum";
                    if ((value =(String)raCon.m_infoTable.get("HiRDB_for_Java_SQL_IN_NUM")) != null) {
                        stbuf.append(TAB+(modeURL ? "[UPR]" : "[MTD]")+KEY+"="+value+"\n");
                    }
                    if ((value =(String)raCon.m_conInfoTable.get("SQL_IN_NUM")) != null) {
                        stbuf.append(TAB+"[URL]"+KEY+"="+value+"\n");
                    }
                    KEY = "SQLOutNum";
                    if ((value =(String)raCon.m_infoTable.get("HiRDB_for_Java_SQL_OUT_NUM")) != null) {
                        stbuf.append(TAB+(modeURL ? "[UPR]" : "[MTD]")+KEY+"="+value+"\n");
                    }
                    if ((value =(String)raCon.m_conInfoTable.get("SQL_OUT_NUM")) != null) {
                        stbuf.append(TAB+"[URL]"+KEY+"="+value+"\n");
                    }
                    KEY = "StatementCommitBehavior";
                    if ((value =(String)raCon.m_infoTable.get("HiRDB_for_Java_STATEMENT_COMMIT_BEHAVIOR")) != null) {
                        stbuf.append(TAB+(modeURL ? "[UPR]" : "[MTD]")+KEY+"="+value+"\n");
                    }
                    if ((value =(String)raCon.m_conInfoTable.get("STATEMENT_COMMIT_BEHAVIOR")) != null) {
                        stbuf.append(TAB+"[URL]"+KEY+"="+value+"\n");
                    }
                    KEY = "HiRDBCursorMode";
                    if ((value =(String)raCon.m_infoTable.get("HIRDB_CURSOR")) != null) {
                        stbuf.append(TAB+(modeURL ? "[UPR]" : "[MTD]")+KEY+"="+value+"\n");
                    }
                    if ((value =(String)raCon.m_conInfoTable.get("HIRDB_CURSOR")) != null) {
                            stbuf.append(TAB+"[URL]"+KEY+"="+value+"\n");
                    }
                    KEY = "StatementCloseBehavior";
                    if ((value =(String)raCon.m_sysprops.get(KEY)) != null) {
                        stbuf.append(TAB+"[SPR]"+KEY+"="+value+"\n");
                    }
                    KEY = "HiRDB_for_Java_STATEMENT_CLOSE_BEHAVIOR";
                    if ((value =(String)raCon.m_infoTable.get(KEY)) != null) {
                        stbuf.append(TAB+(modeURL ? "[UPR]" : "[MTD]")+"StatementCloseBehavior="+value+"\n");
                    }
                    KEY = "STATEMENT_CLOSE_BEHAVIOR";
                    if ((value =(String)raCon.m_conInfoTable.get(KEY)) != null) {
                        stbuf.append(TAB+"[URL]"+"StatementCloseBehavior="+value+"\n");
                    }
                    if ((value =(String)raCon.m_infoTable.get("HiRDB_for_Java_BATCHEXCEPTION_BEHAVIOR")) != null) {
                        stbuf.append(TAB+(modeURL ? "[UPR]" : "[MTD]")+"BatchExceptionBehavior="+value+"\n");
                    }
                    if ((value =(String)raCon.m_conInfoTable.get("BATCHEXCEPTION_BEHAVIOR")) != null) {
                        stbuf.append(TAB+"[URL]"+"BatchExceptionBehavior="+value+"\n");
                    }
                    KEY = "UpdateCountBehavior";
                    if ((value =(String)raCon.m_sysprops.get(KEY)) != null) {
                        stbuf.append(TAB+"[SPR]"+KEY+"="+value+"\n");
                    }
                    if ((value =(String)raCon.m_infoTable.get("HiRDB_for_Java_UPDATECOUNT_BEHAVIOR")) != null) {
                        stbuf.append(TAB+(modeURL ? "[UPR]" : "[MTD]")+KEY+"="+value+"\n");
                    }
                    if ((value =(String)raCon.m_conInfoTable.get("UPDATECOUNT_BEHAVIOR")) != null) {
                        stbuf.append(TAB+"[URL]"+KEY+"="+value+"\n");
                    }
                    KEY = "SendBufferSize";
                    if ((value =(String)raCon.m_sysprops.get(KEY)) != null) {
                        stbuf.append(TAB+"[SPR]"+KEY+"="+value+"\n");
                    }
                    if ((value =(String)raCon.m_infoTable.get("HiRDB_for_Java_SEND_BUFFER_SIZE")) != null) {
                        stbuf.append(TAB+"[MTD]"+KEY+"="+value+"\n");
                    }
                    KEY = "ReceiveBufferSize";
                    if ((value =(String)raCon.m_sysprops.get(KEY)) != null) {
                        stbuf.append(TAB+"[SPR]"+KEY+"="+value+"\n");
                    }
                    if ((value =(String)raCon.m_infoTable.get("HiRDB_for_Java_RECEIVE_BUFFER_SIZE")) != null) {
                        stbuf.append(TAB+"[MTD]"+KEY+"="+value+"\n");
                    }
                    KEY = "ReuseAddr";
                    if ((value =(String)raCon.m_sysprops.get(KEY)) != null) {
                        stbuf.append(TAB+"[SPR]"+KEY+"="+value+"\n");
                    }
                    if ((value =(String)raCon.m_infoTable.get("HiRDB_for_Java_REUSEADDR")) != null) {
                        stbuf.append(TAB+(modeURL ? "[UPR]" : "[MTD]")+KEY+"="+value+"\n");
                    }
                    if ((value =(String)raCon.m_conInfoTable.get("REUSEADDR")) != null) {
                        stbuf.append(TAB+"[URL]"+KEY+"="+value+"\n");
                    }
                    KEY = "NotErrorOccured";
                    if ((value =(String)raCon.m_conInfoTable.get("NotErrorOccurred")) != null) {
                        stbuf.append(TAB+"[MTD]"+KEY+"="+value+"\n");
                    }
                    KEY = "XALocalCommitMode";
                    if ((value =(String)raCon.m_conInfoTable.get("XALocalCommitMode")) != null) {
                        stbuf.append(TAB+"[MTD]"+KEY+"="+value+"\n");
                    }
                    KEY = "Compatible";
                    if ((value =(String)raCon.m_sysprops.get(KEY)) != null) {
                        stbuf.append(TAB+"[SPR]"+KEY+"="+value+"\n");
                    }
                    KEY = "MetadataBehavior";
                    if ((value =(String)raCon.m_sysprops.get(KEY)) != null) {
                        stbuf.append(TAB+"[SPR]"+KEY+"="+value+"\n");
                    }
                    KEY = "TrnDecisionAtClose";
                    if ((value =(String)raCon.m_sysprops.get(KEY)) != null) {
                        stbuf.append(TAB+"[SPR]"+KEY+"="+value+"\n");
                    }
                    KEY = "XaTrnDecisionAtClose";
                    if ((value =(String)raCon.m_sysprops.get(KEY)) != null) {
                        stbuf.append(TAB+"[SPR]"+KEY+"="+value+"\n");
                    }
                    KEY = "JdbFileOutNUM";
                    // These entries report the settings this class accepted from system properties
                    // alongside the matching client environment settings.
                    if (m_OutnumFlg) {
                        stbuf.append(TAB+"[SPR]"+KEY+"="+m_FileOutnum+"\n");
                    }
                    if (raCon.m_CltCon != null && raCon.m_CltCon.m_cltenv.m_jdbfileoutnumflg) {
                        stbuf.append(TAB+"[ENV]"+KEY+"="+raCon.m_CltCon.m_cltenv.m_jdbfileoutnum+"\n");
                    }
                    KEY = "JdbOnMemNUM";
                    if (m_MemoryFlg) {
                        stbuf.append(TAB+"[SPR]"+KEY+"="+m_StackSize+"\n");
                    }
                    if (raCon.m_CltCon != null && raCon.m_CltCon.m_cltenv.m_jdbonmemnumflg) {
                        stbuf.append(TAB+"[ENV]"+KEY+"="+raCon.m_CltCon.m_cltenv.m_jdbonmemnum+"\n");
                    }
                    KEY = "JdbTraceLevel";
                    if (m_LevelFlg) {
                        stbuf.append(TAB+"[SPR]"+KEY+"="+m_TraceLevel+"\n");
                    }
                    if (raCon.m_CltCon != null && raCon.m_CltCon.m_cltenv.m_jdbtracelevelflg) {
                        stbuf.append(TAB+"[ENV]"+KEY+"="+raCon.m_CltCon.m_cltenv.m_jdbtracelevel+"\n");
                    }
                    KEY = "JdbFileSize";
                    if (m_FileSizeFlg) {
                        stbuf.append(TAB+"[SPR]"+KEY+"="+m_MaxFileSize+"\n");
                    }
                    if (raCon.m_CltCon != null && raCon.m_CltCon.m_cltenv.m_jdbfilesizeflg) {
                        stbuf.append(TAB+"[ENV]"+KEY+"="+raCon.m_CltCon.m_cltenv.m_jdbfilesize+"\n");
                    }
                    KEY = "DataErrorOutNum";
                    if (m_DataErrOutNumflg) {
                        stbuf.append(TAB+"[SPR]"+KEY+"="+m_DataErrOutNum+"\n");
                    }
                    KEY = "DataErrSize";
                    if (m_DataErrSizeflg) {
                        stbuf.append(TAB+"[SPR]"+KEY+"="+m_DataErrSize+"\n");
                    }
                    KEY = "JDB_IF_TRC";
                    if ((value =(String)raCon.m_infoTable.get("JDBC_IF")) != null) {
                        stbuf.append(TAB+(modeURL ? "[UPR]" : "[MTD]")+KEY+"="+value+"\n");
                    }
                    if ((value =(String)raCon.m_conInfoTable.get("JDBC_IF")) != null) {
                        stbuf.append(TAB+"[URL]"+KEY+"="+value+"\n");
                    }
                    KEY = "TRC_NO";
                    if ((value =(String)raCon.m_infoTable.get("TRC_NO")) != null) {
                        stbuf.append(TAB+(modeURL ? "[UPR]" : "[MTD]")+KEY+"="+value+"\n");
                    }
                    if ((value =(String)raCon.m_conInfoTable.get("TRC_NO")) != null) {
                        stbuf.append(TAB+"[URL]"+KEY+"="+value+"\n");
                    }
                }

                // トレースファイル準備処理
                if (!m_FileInitFlag) {

                    // At most two attempts: the configured path first and "." second, so an
                    // unusable directory falls back to the working directory.
                    for (i=0; i<2; i++) {// ファイルが開けるまで２回までファイル名作成処理
                        // The separator is added only when the path does not already end with one,
                        // so "/tmp/" and "/tmp" both yield "/tmp/pdexc1.trc".
                        int baseindex = m_Path.length() - 1;
                        String str1 = null;
                        String str2 = null;
                        // 最終文字がファイルセパレータではない場合、セパレータを付ける
                        if ( m_Path.indexOf(File.separator, baseindex)
                                != -1 ) {
                            str1 = m_Path+m_Prefix+m_Suffix1;
                            str2 = m_Path+m_Prefix+m_Suffix2;
                        } else {
                            str1 = m_Path+File.separator+m_Prefix+m_Suffix1;
                            str2 = m_Path+File.separator+m_Prefix+m_Suffix2;
                        }

                        File fil = new File(m_Path);
                        File fil1 = new File(str1);
                        File fil2 = new File(str2);

                        try {
                            //ファイルパスが存在するか否かを調べる
                            if (fil.exists() == true){
                                //ファイルが存在するか否かで処理を分岐する
                                if (fil1.exists() == true){
                                    if (fil2.exists() == true){
                                        //両ファイルが存在している場合
                                        //ファイルの最終更新時刻で現ファイルと次利用ファイルを決める
                                        if (fil1.lastModified() > fil2.lastModified() ){
                                            m_NowFile = str2;
                                            m_OldFile = str1;
                                            //次利用ファイルは空にするため、削除して作成することとする
                                            fil2.delete();
                                            fil2.createNewFile();
                                } else {
                                                m_NowFile = str1;
                                                m_OldFile = str2;
                                                //次利用ファイルは空にするため、削除して作成することとする
                                                fil1.delete();
                                                fil1.createNewFile();
                            }
                                      //既存の両ファイルを利用して書き込みを行うため処理ブレーク
                                      break;
                                    } else {
                                        //１つ目のファイルのみ存在する場合は２つ目を利用する
                                        m_NowFile = str2;
                                        m_OldFile = str1;
                                        fil2.createNewFile();
                                        break;
                                    }
                        } else {
                                    if (fil2.exists() == true){
                                        //２つ目のファイルのみ存在する場合は１つ目を利用する
                                        m_NowFile = str1;
                                        m_OldFile = str2;
                                        fil1.createNewFile();
                                        break;
                        } else {
                                    //両ファイルが存在しない場合
                                        //１つ目を現在のファイル、２つ目を次利用ファイルとし、処理ブレーク
                                        m_NowFile = str1;
                                m_OldFile = str2;
                                new File(m_NowFile).createNewFile();
                                        break;
                        }
                    }
                        } else {
                                //ファイルパスが存在しない場合の処理
                                //ファイルパスが"."で生成出来ない場合は即ブレーク
                                if (m_Path.equals(".")) break;
                                //ファイルパスを"."とし、再トライ
                                m_Path = ".";
                        }
                        } catch (Exception e1) {
                                //ファイルパスが"."で生成出来ない場合は即ブレーク
                                if (m_Path.equals(".")) break;
                                //ファイルパスを"."とし、再トライ
                                m_Path = ".";
                        }
                    }
                    // Marked prepared after the loop whether or not a file was set up, and the
                    // line count restarts for the chosen file.
                    m_FileInitFlag = true;
                    m_FileLine = 0;
                }

                // Switch before writing when the count limit was reached earlier; this check
                // applies only while m_FileSize is still zero, which in size mode holds only
                // before the first size-mode write.
                if (m_FileSize == 0 && m_FileLine >= m_MaxLine) {
                    // ファイル出力数制限による出力処理
                    String strTmp1 = m_NowFile;
                    m_NowFile = m_OldFile;
                    m_OldFile = strTmp1;
                    File file = new File(m_NowFile);
                    if(file.exists()){
                        file.delete();
                    }
                    file.createNewFile();
                    fos = null;
                    m_FileLine = 0;
                }

                // Opened in append mode so records from earlier calls in the same file are kept.
                fos = new FileOutputStream(m_NowFile, true);
                // ファイルサイズ指定時はメモリに書いてからサイズを確認して出力する
                if (m_MaxFileSize == 0){
                    pw = new java.io.PrintWriter(fos);
                }
                else{
                    bos = new java.io.ByteArrayOutputStream();
                    pw = new java.io.PrintWriter(bos);
                }

                // Every output starts with the sequence number and the fixed header line.
                pw.println("[" + m_ContinueNo + "] " + HEADER);

                // Warnings skip the buffered records; the finally block still discards them.
                if (! noExceptionFlag){
                    // Stackデータの排出
                    if (m_LapAround) {
                        for (i = m_StackPtr + 1; i < m_StackSize; i++) {
                            Date dt = new Date(m_Time[i]);                                  //m_StackPtr + 1番目から
                            pw.println(FORMAT.format(dt) + " " + m_Trace[i]); //m_StackSize番目までの排出
                            if (m_MaxFileSize == 0){
                                // In count mode, reaching the limit mid-dump closes the file,
                                // truncates the other one and continues there, so a single dump
                                // can span both files.
                                if ((++m_FileLine) == m_MaxLine) {
                                    pw.flush();
                                    pw.close();
                                    fos.close();
                                    // ファイルを切り替える
                                    String strTmp1 = m_NowFile;
                                    m_NowFile = m_OldFile;
                                    m_OldFile = strTmp1;
                                    File file = new File(m_NowFile);
                                    if(file.exists()){
                                        file.delete();
                                    }
                                    file.createNewFile();
                                    fos = null;
                                    m_FileLine = 0;
                                    fos = new FileOutputStream(m_NowFile, true);
                                    pw = new java.io.PrintWriter(fos);
                                }
                            }
                            else{
                                // In size mode, with a 4096-byte limit, 4000 bytes already written
                                // and a 200-byte record, the total 4200 exceeds the limit, so the
                                // files switch and m_FileSize restarts at 200 before the record is
                                // written.
                                pw.flush();
                                m_FileSize += bos.size();
                                if (m_FileSize > m_MaxFileSize) {
                                    fos.close();
                                    // ファイルを切り替える
                                    String strTmp1 = m_NowFile;
                                    m_NowFile = m_OldFile;
                                    m_OldFile = strTmp1;
                                    File file = new File(m_NowFile);
                                    if(file.exists()){
                                        file.delete();
                                    }
                                    file.createNewFile();
                                    fos = null;
                                    m_FileLine = 0;
                                    fos = new FileOutputStream(m_NowFile, true);
                                    m_FileSize = bos.size();
                                }
                                bos.writeTo(fos);
                                fos.flush();
                                bos.reset();
                            }
                        }
                    }
                    // Prints slots 0..m_StackPtr, which for an unlapped buffer is the whole
                    // content in order.
                    for (i = 0; i <= m_StackPtr; i++) {       //0から最終排出データまでの排出
                        Date dt = new Date(m_Time[i]);
                        pw.println(FORMAT.format(dt) + " " + m_Trace[i]);
                        if (m_MaxFileSize == 0){
                            if ((++m_FileLine) == m_MaxLine) {
                                pw.flush();
                                pw.close();
                                fos.close();
                                // ファイルを切り替える
                                String strTmp1 = m_NowFile;
                                m_NowFile = m_OldFile;
                                m_OldFile = strTmp1;
                                File file = new File(m_NowFile);
                                if(file.exists()){
                                    file.delete();
                                }
                                file.createNewFile();
                                fos = null;
                                m_FileLine = 0;
                                fos = new FileOutputStream(m_NowFile, true);
                                pw = new java.io.PrintWriter(fos);
                            }
                        }
                        else{
                            pw.flush();
                            m_FileSize += bos.size();
                            if (m_FileSize > m_MaxFileSize) {
                                fos.close();
                                // ファイルを切り替える
                                String strTmp1 = m_NowFile;
                                m_NowFile = m_OldFile;
                                m_OldFile = strTmp1;
                                File file = new File(m_NowFile);
                                if(file.exists()){
                                    file.delete();
                                }
                                file.createNewFile();
                                fos = null;
                                fos = new FileOutputStream(m_NowFile, true);
                                m_FileSize = bos.size();
                            }
                            bos.writeTo(fos);
                            fos.flush();
                            bos.reset();
                        }
                    }
                }

                // The error block is stamped with the time the caller passed, not the time of
                // writing.
                Date dt = new Date(time);

                pw.println(FORMAT.format(dt) +  " " + threadName);
                if (stbuf!=null)
                    pw.println(stbuf.toString());
                // The exception's own stack trace follows the error block; warnings have none.
                if (! noExceptionFlag){
                        ((Exception)errobj).printStackTrace(pw);
                }

                // In count mode the whole error block counts as a single record however many lines
                // it has.
                if (m_MaxFileSize == 0)
                    m_FileLine++;
                else{
                    pw.flush();
                    m_FileSize += bos.size();
                    if (m_FileSize > m_MaxFileSize) {
                        fos.close();
                        // ファイルを切り替える
                        String strTmp1 = m_NowFile;
                        m_NowFile = m_OldFile;
                        m_OldFile = strTmp1;
                        File file = new File(m_NowFile);
                        if(file.exists()){
                            file.delete();
                        }
                        file.createNewFile();
                        fos = null;
                        fos = new FileOutputStream(m_NowFile, true);
                        m_FileSize = bos.size();
                    }
                    bos.writeTo(fos);
                    fos.flush();
                    bos.reset();
                }
                // In count mode this flush is what actually writes the error block; in size mode
                // it was already copied to the file.
                pw.flush();
                pw.close();
                fos.close();
            } catch (SecurityException ex2) {
                // 出力できない場合は無視する
            } catch (IOException ex3) {
                // 出力できない場合は無視する
            } catch (Exception ex0) {
                // 出力できない場合は無視する
            } finally {
                // Runs on every path, including I/O failures, so each call empties the buffer and
                // starts a new lapless cycle.
                m_LapAround = false;
                m_StackPtr = -1;
                m_Trace = null;
                m_Time = null;
                m_Trace = new String[m_StackSize];
                m_Time = new long[m_StackSize];

                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ex4) {
                        // 出力できない場合は無視する
                    }
                }
                fos = null;
                pw = null;
                // The sequence number advances even when writing failed, so gaps show lost
                // outputs.
                m_ContinueNo++;

                if (m_ContinueNo <= 0) {
                    m_ContinueNo = 1;
                }
            }
        }
    }

    /**
     * Builds one data-error record in memory, then appends it to the current data-error file; any
     * I/O or other failure is swallowed.
     */
    static void printDataError(CltConnect clcon, byte[] send, int sendLength, byte[] recv, int recvLength,  String errinfo, boolean flag) {
        synchronized (LOCK) {
            PrintWriter pw = null;
            FileOutputStream fos = null;
            String strTmp = null;

            try {
                StringBuffer sb = new StringBuffer();
                int startIndex=0;
                String address;
                int adrlen;
                int hex;
                int hexlen;
                int tmp;
                // Each record gets the next sequence number, wrapping back to 1 after an overflow.
                m_OutPutNo++;
                if (m_OutPutNo <= 0) {
                    m_OutPutNo = 1;
                }
                Date dt = new Date();
                // Timestamp
                sb.append("[" + m_OutPutNo + "] ");
                sb.append(FORMAT.format(dt));

                // Header
                sb.append(DATA_ERROR_TRC_HEADER);
                sb.append(m_Separate);

                // DataError情報
                sb.append("DataErrorType:");
                sb.append(m_Separate);
                sb.append(errinfo);
                sb.append(m_Separate);

                // UAP環境情報
                sb.append("UapEnvironment:");
                sb.append(m_Separate);
                // Client environment values are printed in fixed order, with empty parentheses for
                // absent optional ones.
                sb.append("HOST("+clcon.m_cltenv.m_host+"), ");
                if (clcon.m_cltenv.m_feshost == null) {
                sb.append("FESHOST(), ");
                } else {
                sb.append("FESHOST("+clcon.m_cltenv.m_feshost+"), ");
                }
                sb.append("NAMEPORT("+(clcon.m_cltenv.m_nameport)+"), ");
                if (clcon.m_cltenv.m_serviceport == null) {
                sb.append("SERVICEPORT(), ");
                } else {
                sb.append("SERVICEPORT("+clcon.m_cltenv.m_serviceport+"), ");
                }
                if (clcon.m_cltenv.m_servicegrp_org == null) {
                sb.append("SERVICEGRP(), ");
                } else {
                    sb.append("SERVICEGRP("+clcon.m_cltenv.m_servicegrp+"), ");
                }
                if (clcon.m_cltenv.m_fesgrp == null) {
                    sb.append("FESGRP(), ");
                } else {
                    sb.append("FESGRP("+clcon.m_cltenv.m_fesgrp+"), ");
                }
                // Codes 0, 1 and 2 print fixed labels; any other code prints empty parentheses.
                if (clcon.m_cltenv.m_srvtype == 0) {
                    sb.append("SRVTYPE(WS), ");
                } else if (clcon.m_cltenv.m_srvtype == 1) {
                    sb.append("SRVTYPE(PC), ");
                } else if (clcon.m_cltenv.m_srvtype == 2) {
                    sb.append("SRVTYPE(VOS3), ");
                } else {
                    sb.append("SRVTYPE(), ");
                }
                if (clcon.m_cltenv.m_cltrcvaddr_org == null) {
                    sb.append("CLTRCVADDR(), ");
                } else {
                    sb.append("CLTRCVADDR(" + clcon.m_cltenv.m_cltrcvaddr_org + "), ");
                }
                sb.append("CLTRCVPORT(" + clcon.m_cltenv.m_cltrcvprot_org + "), ");
                sb.append("KALVL(" + clcon.m_cltenv.m_kalvl + "), ");
                sb.append("KATIME(" + clcon.m_cltenv.m_katime + ")");

                // ConnectionID
                if (flag) {
                    // Socket情報
                    sb.append(m_Separate);
                    // With flag set, the connect socket is shown as unused and the connection ID
                    // is built from server name, connection count and server process ID; without
                    // it, connect socket details are shown and the ID as "NO DATA".
                    sb.append("ConnectSocketInfo:");
                    sb.append(m_Separate);
                    sb.append("NO USE");

                    // Accept Socket情報
                    sb.append(m_Separate);
                    sb.append("AcceptSocketInfo:");
                    sb.append(m_Separate);
                    if (clcon.m_AcceptSocLocalAddr == null) {
                        sb.append("NO USE");
                    } else {
                        sb.append("LocalAddr(" + clcon.m_AcceptSocLocalAddr + "), ");
                        sb.append("LocalPort(" + clcon.m_AcceptSocLocalPort + "), ");
                        sb.append("RemoteAddr(" + clcon.m_AcceptSocRemoteAddr + "), ");
                        sb.append("RemotePort(" + clcon.m_AcceptSocRemotePort + "), ");
                        sb.append("SendBufferSize(" + clcon.m_AcceptSocSendbufSize + "), ");
                        sb.append("RecvBufferSize(" + clcon.m_AcceptSocRecvbufSize + "), ");
                        sb.append("SoLinger(" + clcon.m_AcceptSocSoLinger + "), ");
                        sb.append("KeepAlive(" + clcon.m_AcceptSocKeepAlive + "), ");
                        sb.append("ReuseAddr(" + clcon.m_AcceptSocReuseAddr + ")");
                    }

                    // Connection ID
                    sb.append(m_Separate);
                    sb.append("ConnectionID:");
                    sb.append(m_Separate);
                    sb.append(clcon.m_srvname + ":" + clcon.m_cnct_count + ":" + clcon.m_srvpid);
                } else {
                    // Socket情報
                    sb.append(m_Separate);
                    sb.append("ConnectSocketInfo:");
                    sb.append(m_Separate);
                    sb.append("LocalAddr(" + clcon.m_ConnectSocLocalAddr + "), ");
                    sb.append("LocalPort(" + clcon.m_ConnectSocLocalPort + "), ");
                    sb.append("RemoteAddr(" + clcon.m_ConnectSocRemoteAddr + "), ");
                    sb.append("RemotePort(" + clcon.m_ConnectSocRemotePort + "), ");
                    sb.append("SendBufferSize(" + clcon.m_ConnectSocSendbufSize + "), ");
                    sb.append("RecvBufferSize(" + clcon.m_ConnectSocRecvbufSize + "), ");
                    sb.append("SoLinger(" + clcon.m_ConnectSocSoLinger + "), ");
                    sb.append("KeepAlive(" + clcon.m_ConnectSocKeepAlive + "), ");
                    sb.append("ReuseAddr(" + clcon.m_ConnectSocReuseAddr + ")");

                    // Accept Socket情報
                    sb.append(m_Separate);
                    sb.append("AcceptSocketInfo:");
                    sb.append(m_Separate);
                    if (clcon.m_AcceptSocLocalAddr == null) {
                        sb.append("NO USE");
                    } else {
                        sb.append("LocalAddr(" + clcon.m_AcceptSocLocalAddr + "), ");
                        sb.append("LocalPort(" + clcon.m_AcceptSocLocalPort + "), ");
                        sb.append("RemoteAddr(" + clcon.m_AcceptSocRemoteAddr + "), ");
                        sb.append("RemotePort(" + clcon.m_AcceptSocRemotePort + "), ");
                        sb.append("SendBufferSize(" + clcon.m_AcceptSocSendbufSize + "), ");
                        sb.append("RecvBufferSize(" + clcon.m_AcceptSocRecvbufSize + "), ");
                        sb.append("SoLinger(" + clcon.m_AcceptSocSoLinger + "), ");
                        sb.append("KeepAlive(" + clcon.m_AcceptSocKeepAlive + "), ");
                        sb.append("ReuseAddr(" + clcon.m_AcceptSocReuseAddr + ")");
                    }

                    // Connection ID
                    sb.append(m_Separate);
                    sb.append("ConnectionID:");
                    sb.append(m_Separate);
                    sb.append("NO DATA");
                }
                // SendMessage
                sb.append(m_Separate);
                sb.append("SendMessage:");
                // Lengths are capped at m_DataErrSize, so a 3000-byte message with the default
                // 1024 dumps 1024 bytes in 64 rows of 16.
                sendLength = (sendLength > m_DataErrSize) ? m_DataErrSize : sendLength;

                // Each row shows an 8-digit hex offset, 16 hex byte columns and 16 character
                // columns.
                sb.append("\nAddress  +0 +1 +2 +3 +4 +5 +6 +7 +8 +9 +a +b +c +d +e +f   0123456789abcdef\n");

                while (startIndex < sendLength) {
                    // Padding with zeros then taking the last 8 characters gives a fixed-width
                    // offset, e.g. 32 becomes "00000020".
                    address = "00000000" + Long.toHexString((long)(startIndex));
                    adrlen = address.length();
                    sb.append(address.substring(adrlen - 8, adrlen) + " ");
                    hex = startIndex;
                    hexlen = startIndex + 16;
                    for (; hex < hexlen; hex++) {
                        if (hex < sendLength) {
                            tmp = 0;
                            // The byte is sign-extended to int, so a negative byte gives a long
                            // hex string; keeping its last two characters still yields the right
                            // two digits.
                            tmp |= send[hex];
                            address = "00" + Long.toHexString(tmp);
                            adrlen = address.length();
                            tmp = adrlen - 2;
                            sb.append(address.substring(tmp , adrlen) + " ");
                        } else {
                            sb.append("   ");
                        }
                    }
                    sb.append("  ");
                    hex = startIndex;
                    hexlen = startIndex + 16;
                    for (; hex < hexlen; hex++) {
                        if (hex < sendLength) {
                            tmp = 0;
                            tmp |= send[hex];
                            // Only bytes from 0x20 to 0x7f print as characters; negative bytes
                            // fail the lower bound and print as ".".
                            if (tmp >= 0x20 && tmp < 0x80) {
                                sb.append(new String(send, hex, 1));
                            } else {
                                sb.append(".");
                            }
                        } else {
                            sb.append(" ");
                        }
                    }
                    sb.append("\n");
                    // A final short row is padded with blanks so its character columns line up.
                    startIndex += 16;
                }

                // RecvMessage
                sb.append("RecvMessage:");
                // The received message is capped and dumped the same way as the sent one.
                recvLength = (recvLength > m_DataErrSize) ? m_DataErrSize : recvLength;
                sb.append("\nAddress  +0 +1 +2 +3 +4 +5 +6 +7 +8 +9 +a +b +c +d +e +f   0123456789abcdef\n");
                startIndex = 0;
                while (startIndex < recvLength) {
                    address = "00000000" + Long.toHexString((long)(startIndex));
                    adrlen = address.length();
                    sb.append(address.substring(adrlen - 8, adrlen) + " ");
                    hex = startIndex;
                    hexlen = startIndex + 16;
                    for (; hex < hexlen; hex++) {
                        if (hex < recvLength) {
                            tmp = 0;
                            tmp |= recv[hex];
                            address = "00" + Long.toHexString(tmp);
                            adrlen = address.length();
                            tmp = adrlen - 2;
                            sb.append(address.substring(tmp, adrlen) + " ");
                        } else {
                            sb.append("   ");
                        }
                    }
                    sb.append("  ");
                    hex = startIndex;
                    hexlen = startIndex + 16;
                    for (; hex < hexlen; hex++) {
                        if (hex < recvLength) {
                            tmp = 0;
                            tmp |= recv[hex];
                            if (tmp >= 0x20 && tmp < 0x80) {
                                sb.append(new String(recv, hex, 1));
                            } else {
                                sb.append(".");
                            }
                        } else {
                            sb.append(" ");
                        }
                    }
                    sb.append("\n");
                    startIndex += 16;
                }

                // StackTrace
                sb.append("StackTrace:");
                Thread.currentThread();
                // The stack trace is taken at this point, so it starts with printDataError itself
                // followed by its callers.
                StackTraceElement[] stack = new Throwable().getStackTrace();
                for (int i = 0 ; i < stack.length ; i++)
                {
                       sb.append(m_Separate);
                       sb.append(stack[i]);
                }
                sb.append(m_Separate);

                // The data-error files are picked once, in the same directory as the method trace
                // files, using the current m_Path.
                if (m_FileInitFlag2 == false) {
                    // The prefix comes from the same server-name property lookup as in
                    // firstInitialize, replacing "pdj" when found.
                    if (m_props != null ) {
                        if (CltConnect.m_getRootAPObj != null) {
                          strTmp = (String)m_props.get("com.sun.aas.instanceName");
                        }
                        else {
                          strTmp = (String)m_props.get("ejbserver.serverName");
                        }
                    }

                    if (strTmp != null) {
                        m_Prefix2 = strTmp.trim();
                    }

                    // File names follow the same separator rule as the method trace files, with
                    // the data-error suffixes.
                    int baseindex = m_Path.length() - 1;
                    String str1 = null;
                    String str2 = null;
                    // 最終文字がファイルセパレータではない場合、セパレータを付ける
                    if ( m_Path.indexOf(File.separator, baseindex)
                            != -1 ) {
                        str1 = m_Path+m_Prefix2+m_Suffix3;
                        str2 = m_Path+m_Prefix2+m_Suffix4;
                    } else {
                        str1 = m_Path+File.separator+m_Prefix2+m_Suffix3;
                        str2 = m_Path+File.separator+m_Prefix2+m_Suffix4;
                    }
                    File fil = new File(m_Path);
                    File fil1 = new File(str1);
                    File fil2 = new File(str2);

                    //ファイルパスが存在するか否かを調べる
                    if (fil.exists() == true){
                        //ファイルが存在するか否かで処理を分岐する
                        if (fil1.exists() == true){
                            if (fil2.exists() == true){
                                //両ファイルが存在している場合
                                //ファイルの最終更新時刻で現ファイルと次利用ファイルを決める
                                if (fil1.lastModified() > fil2.lastModified() ){
                                    m_NowFile2 = str2;
                                    m_OldFile2 = str1;
                                    //次利用ファイルは空にするため、削除して作成することとする
                                    fil2.delete();
                                    fil2.createNewFile();
                                } else {
                                        m_NowFile2 = str1;
                                        m_OldFile2 = str2;
                                        //次利用ファイルは空にするため、削除して作成することとする
                                        fil1.delete();
                                        fil1.createNewFile();
                                }
                            } else {
                                //１つ目のファイルのみ存在する場合は２つ目を利用する
                                m_NowFile2 = str2;
                                m_OldFile2 = str1;
                                fil2.createNewFile();
                            }
                        } else {
                            if (fil2.exists() == true){
                                //２つ目のファイルのみ存在する場合は１つ目を利用する
                                m_NowFile2 = str1;
                                m_OldFile2 = str2;
                                fil1.createNewFile();
                        } else {
                            //両ファイルが存在しない場合
                                //１つ目を現在のファイル、２つ目を次利用ファイルとする
                                m_NowFile2 = str1;
                                m_OldFile2 = str2;
                                new File(m_NowFile2).createNewFile();
                            }
                        }
                    }
                    // The per-file record count restarts only when the files are first chosen.
                    m_FileInitFlag2 = true;
                    m_CurrentOutPut = 0;
                }

                // Once a file holds m_DataErrOutNum records, e.g. 50, the 51st goes to the other
                // file after it has been truncated.
                if (m_CurrentOutPut >= m_DataErrOutNum) {
                    String strTmp1 = m_NowFile2;
                    m_NowFile2 = m_OldFile2;
                    m_OldFile2 = strTmp1;
                    File file = new File(m_NowFile2);
                    if(file.exists()){
                        file.delete();
                    }
                    file.createNewFile();
                    fos = null;
                    m_CurrentOutPut = 0;
                }

                // Each record opens, appends and closes the file, so nothing stays open between
                // calls.
                fos = new FileOutputStream(m_NowFile2, true);
                pw = new PrintWriter(fos);

                pw.println(sb.toString());
                pw.flush();
                // Counted only after the record has been flushed.
                m_CurrentOutPut++;
                pw.close();
                fos.close();

                fos = null;
                pw = null;
            } catch (SecurityException ex2) {
                // 出力できない場合は無視する
            } catch (IOException ex3) {
                // 出力できない場合は無視する
            } catch (Exception ex0) {
                // 出力できない場合は無視する
            } finally {
                // Clears the locals; the streams were already closed on the normal path.
                strTmp = null;
                fos = null;
                pw = null;
            }
        }
    }

    /**
     * Records a runtime exception with the current time and the connection's details, with no
     * extra error text or SQL information.
     */
    static void printRuntimeExceptionInfo(RuntimeException raExeption,PrdbConnection raCon) {
        printMethodTrace(raExeption,System.currentTimeMillis(),raCon,null,null);
    }
}
