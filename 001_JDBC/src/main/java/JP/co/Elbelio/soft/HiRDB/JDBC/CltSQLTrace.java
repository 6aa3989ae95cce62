/*
 * Formats a per-connection client SQL trace and appends it to trace files. put is called once per
 * database operation. Unless the format setting m_sqltrcfmt is 2, which putType2 handles, put
 * writes a fixed-width operation line, then optional SQL text, input and output parameter dumps
 * built by editPrmTraceIN and editPrmTraceOUT, and statistics built by editStjSql and editStjUap.
 * Each edit step leaves its text in the shared field trc_buff, and fileWrite appends that buffer
 * to the current one of two alternating files, writing the putHeader block first whenever output
 * moves to a file without one. The order is therefore: fill trc_buff, then call fileWrite, before
 * the next step overwrites it; close releases the streams.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

/**
 * Holds the trace state of one CltConnect: the chosen directory and file names, the streams of
 * both trace files, flags recording which file already has a header, and the timing fields
 * putType2 uses for its trace-output time column.
 */
class CltSQLTrace
{
  /* StjSqlColumn Offset */
  static final int STJ_SQL_STIME = (0);	// INT
  /**
   * Byte offsets of four-byte integers in the per-statement statistics block that editStjSql reads
   * with m_cltcon.getInt. The block starts with STJ_SQL_STIME at 0 and ends with STJ_SQL_HJ_HTC at
   * 36, so it must hold at least 40 bytes.
   */
  static final int STJ_SQL_S_MTIME = (4);	// INT
  static final int STJ_SQL_ETIME = (8);	// INT
  static final int STJ_SQL_E_MTIME = (12);	// INT
  static final int STJ_SQL_CNT_EXEC = (16);	// INT
  static final int STJ_SQL_CNT_LISTC = (20);	// INT
  static final int STJ_SQL_CNT_LISTD = (24);	// INT
  static final int STJ_SQL_PCD_SUM = (28);	// INT
  static final int STJ_SQL_HJ_CMC = (32);	// INT
  static final int STJ_SQL_HJ_HTC = (36);	// INT

  /* StjUapColumn Offset */
  static final int STJ_UAP_ENQ_TIME = (0);	// INT
  /**
   * Byte offsets of four-byte integers in the block that editStjUap reads, from STJ_UAP_ENQ_TIME
   * at 0 through STJ_UAP_MAX_EXTETIME_USEC at 660 in steps of 4. Fields from
   * STJ_UAP_LCK_LCKREQ_NUM (524) on are read only when the protocol version is -31 or lower;
   * otherwise the highest offset read is 520.
   */
  static final int STJ_UAP_ENV_M_TIME = (4);	// INT
  static final int STJ_UAP_CPU_TIME = (8);	// INT
  static final int STJ_UAP_CNT_GET_PROO = (12);	// INT
  static final int STJ_UAP_CNT_HIT_PROO = (16);	// INT
  static final int STJ_UAP_CNT_GET_SQLO = (20);	// INT
  static final int STJ_UAP_CNT_HIT_SQLO = (24);	// INT
  static final int STJ_UAP_CNT_BUILD_SQLO = (28);	// INT
  static final int STJ_UAP_MAX_SQLO_SIZE = (32);	// INT
  static final int STJ_UAP_CNT_COMT = (36);	// INT
  static final int STJ_UAP_CNT_ROLB = (40);	// INT
  static final int STJ_UAP_ZASTSELR = (44);	// INT
  static final int STJ_UAP_ZASTDELR = (48);	// INT
  static final int STJ_UAP_ZASTINSR = (52);	// INT
  static final int STJ_UAP_ZASTUPDR = (56);	// INT
  static final int STJ_UAP_ZASTSET = (60);	// INT
  static final int STJ_UAP_ZASTOPN = (64);	// INT
  static final int STJ_UAP_ZASTFET = (68);	// INT
  static final int STJ_UAP_ZASTCLOS = (72);	// INT
  static final int STJ_UAP_ZASTDESC = (76);	// INT
  static final int STJ_UAP_ZASTSEL = (80);	// INT
  static final int STJ_UAP_ZASTINS = (84);	// INT
  static final int STJ_UAP_ZASTUPD = (88);	// INT
  static final int STJ_UAP_ZASTDEL = (92);	// INT
  static final int STJ_UAP_ZASTLOCK = (96);	// INT
  static final int STJ_UAP_ZASTCTB = (100);	// INT
  static final int STJ_UAP_ZASTDTB = (104);	// INT
  static final int STJ_UAP_ZASTATB = (108);	// INT
  static final int STJ_UAP_ZASTCIX = (112);	// INT
  static final int STJ_UAP_ZASTDIX = (116);	// INT
  static final int STJ_UAP_ZASTCMTB = (120);	// INT
  static final int STJ_UAP_ZASTCMCL = (124);	// INT
  static final int STJ_UAP_ZASTCSCH = (128);	// INT
  static final int STJ_UAP_ZASTDSCH = (132);	// INT
  static final int STJ_UAP_ZASTGRDA = (136);	// INT
  static final int STJ_UAP_ZASTGSCH = (140);	// INT
  static final int STJ_UAP_ZASTGACS = (144);	// INT
  static final int STJ_UAP_ZASTGCON = (148);	// INT
  static final int STJ_UAP_ZASTGDBA = (152);	// INT
  static final int STJ_UAP_ZASTRRDA = (156);	// INT
  static final int STJ_UAP_ZASTRSCH = (160);	// INT
  static final int STJ_UAP_ZASTRACS = (164);	// INT
  static final int STJ_UAP_ZASTRCON = (168);	// INT
  static final int STJ_UAP_ZASTRDBA = (172);	// INT
  static final int STJ_UAP_ZASTCVW = (176);	// INT
  static final int STJ_UAP_ZASTDVW = (180);	// INT
  static final int STJ_UAP_ZASTPRGT = (184);	// INT
  static final int STJ_UAP_ZASTCPRO = (188);	// INT
  static final int STJ_UAP_ZASTDPRO = (192);	// INT
  static final int STJ_UAP_ZASTAPRO = (196);	// INT
  static final int STJ_UAP_ZASTCALL = (200);	// INT
  static final int STJ_UAP_ZASTDESI = (204);	// INT
  static final int STJ_UAP_ZASTOTHR = (208);	// INT
  static final int STJ_UAP_MAX_IOT_SEC = (212);	// INT
  static final int STJ_UAP_MAX_IOT_USEC = (216);	// INT
  static final int STJ_UAP_MIN_IOT_SEC = (220);	// INT
  static final int STJ_UAP_MIN_IOT_USEC = (224);	// INT
  static final int STJ_UAP_SUM_IOT_SEC = (228);	// INT
  static final int STJ_UAP_SUM_IOT_USEC = (232);	// INT
  static final int STJ_UAP_GET_NUM = (236);	// INT
  static final int STJ_UAP_PUT_NUM = (240);	// INT
  static final int STJ_UAP_LOB_GET_NUM = (244);	// INT
  static final int STJ_UAP_LOB_PUT_NUM = (248);	// INT
  static final int STJ_UAP_HIT_NUM = (252);	// INT
  static final int STJ_UAP_LOB_GET_HIT = (256);	// INT
  static final int STJ_UAP_LOB_PUT_HIT = (260);	// INT
  static final int STJ_UAP_READ_NUM = (264);	// INT
  static final int STJ_UAP_WRITE_NUM = (268);	// INT
  static final int STJ_UAP_LOB_READ_NUM = (272);	// INT
  static final int STJ_UAP_LOB_WRITE_NUM = (276);	// INT
  static final int STJ_UAP_FLUSH_NUM = (280);	// INT
  static final int STJ_UAP_WAITL_NUM = (284);	// INT
  static final int STJ_UAP_WAITR_NUM = (288);	// INT
  static final int STJ_UAP_WAITW_NUM = (292);	// INT
  static final int STJ_UAP_MAX_W_FILNM = (296);	// INT
  static final int STJ_UAP_MAX_W_EXPNM = (300);	// INT
  static final int STJ_UAP_MAX_W_CAPA = (304);	// INT
  static final int STJ_UAP_W_READ_NUM = (308);	// INT
  static final int STJ_UAP_W_WRITE_NUM = (312);	// INT
  static final int STJ_UAP_W_BUFF_OUT = (316);	// INT
  static final int STJ_UAP_MAX_ALL_HDSIZE = (320);	// INT
  static final int STJ_UAP_LEV1_MAX_BKTSZ = (324);	// INT
  static final int STJ_UAP_LEV2_MAX_BKTSZ = (328);	// INT
  static final int STJ_UAP_LEV3_MAX_BKTSZ = (332);	// INT
  static final int STJ_UAP_ENTRY_NUM = (336);	// INT
  static final int STJ_UAP_NO_EMPTY_NUM = (340);	// INT
  static final int STJ_UAP_MODE_CHG_NUM = (344);	// INT
  static final int STJ_UAP_CACHE_LAST_NUM = (348);	// INT
  static final int STJ_UAP_CACEH_FLASH_NUM = (352);	// INT
  static final int STJ_UAP_CACHE_WRITE_NUM = (356);	// INT
  static final int STJ_UAP_CACHE_FLASH_MAX = (360);	// INT
  static final int STJ_UAP_LOCAL_GET_NUM = (364);	// INT
  static final int STJ_UAP_LOCAL_PUT_NUM = (368);	// INT
  static final int STJ_UAP_LOCAL_HIT_NUM = (372);	// INT
  static final int STJ_UAP_LOCAL_READ_NUM = (376);	// INT
  static final int STJ_UAP_LOCAL_WRITE_NUM = (380);	// INT
  static final int STJ_UAP_LOCAL_FLASH_NUM = (384);	// INT
  static final int STJ_UAP_ASYNC_READ_NUM = (388);	// INT
  static final int STJ_UAP_ASYNC_WAIT_NUM = (392);	// INT
  static final int STJ_UAP_ASYNC_WT_TOTAL = (396);	// INT
  static final int STJ_UAP_ASYNC_WMT_TOTAL = (400);	// INT
  static final int STJ_UAP_ASYNC_WIME_AVE = (404);	// INT
  static final int STJ_UAP_ASYNC_WMT_AVE = (408);	// INT
  static final int STJ_UAP_ASYNC_IOT_AVE = (412);	// INT
  static final int STJ_UAP_ASYNC_IOMT_AVE = (416);	// INT
  static final int STJ_UAP_HJMAX = (420);	// INT
  static final int STJ_UAP_HJCMC = (424);	// INT
  static final int STJ_UAP_HJHTC = (428);	// INT
  static final int STJ_UAP_DML_FLAGS = (432);	// INT
  static final int STJ_UAP_DML_NUM = (436);	// INT
  static final int STJ_UAP_DML_START_NUM = (440);	// INT
  static final int STJ_UAP_DML_ENDED_NUM = (444);	// INT
  static final int STJ_UAP_DML_FETCH_NUM = (448);	// INT
  static final int STJ_UAP_DML_ERASE_NUM = (452);	// INT
  static final int STJ_UAP_DML_STORE_NUM = (456);	// INT
  static final int STJ_UAP_DML_MODIFY_NUM = (460);	// INT
  static final int STJ_UAP_DML_PURGE_NUM = (464);	// INT
  static final int STJ_UAP_DML_SIZE_NUM = (468);	// INT
  static final int STJ_UAP_VROOT_FETCH_NUM = (472);	// INT
  static final int STJ_UAP_VROOT_STORE_NUM = (476);	// INT
  static final int STJ_UAP_VROOT_MODIFY_NUM = (480);	// INT
  static final int STJ_UAP_SDB_START_NUM = (484);	// INT
  static final int STJ_UAP_SDB_ENDED_NUM = (488);	// INT
  static final int STJ_UAP_SDB_FETCH_NUM = (492);	// INT
  static final int STJ_UAP_SDB_ERASE_NUM = (496);	// INT
  static final int STJ_UAP_SDB_STORE_NUM = (500);	// INT
  static final int STJ_UAP_SDB_MODIFY_NUM = (504);	// INT
  static final int STJ_UAP_FETCH_RECORD = (508);	// INT
  static final int STJ_UAP_ERASE_RECORD = (512);	// INT
  static final int STJ_UAP_STORE_RECORD = (516);	// INT
  static final int STJ_UAP_MODIFY_RECORD = (520);	// INT
  static final int STJ_UAP_LCK_LCKREQ_NUM = (524);	// INT
  static final int STJ_UAP_LCK_LCKWAIT_NUM = (528);	// INT
  static final int STJ_UAP_SUM_LCKLCKWT_SEC = (532);	// INT
  static final int STJ_UAP_SUM_LCKLCKWT_USEC = (536);	// INT
  static final int STJ_UAP_MAX_LCKLCKWT_SEC = (540);	// INT
  static final int STJ_UAP_MAX_LCKLCKWT_USEC = (544);	// INT
  static final int STJ_UAP_SUM_LCKWAIT_QUEUE = (548);	// INT
  static final int STJ_UAP_MAX_LCKWAIT_QUEUE = (552);	// INT
  static final int STJ_UAP_JNL_LCKREQ_NUM = (556);	// INT
  static final int STJ_UAP_JNL_LCKWAIT_NUM = (560);	// INT
  static final int STJ_UAP_SUM_JNLLCKWT_SEC = (564);	// INT
  static final int STJ_UAP_SUM_JNLLCKWT_USEC = (568);	// INT
  static final int STJ_UAP_MAX_JNLLCKWT_SEC = (572);	// INT
  static final int STJ_UAP_MAX_JNLLCKWT_USEC = (576);	// INT
  static final int STJ_UAP_SUM_JNLWAIT_QUEUE = (580);	// INT
  static final int STJ_UAP_MAX_JNLWAIT_QUEUE = (584);	// INT
  static final int STJ_UAP_BUF_LCKREQ_NUM = (588);	// INT
  static final int STJ_UAP_BUF_LCKWAIT_NUM = (592);	// INT
  static final int STJ_UAP_SUM_BUFLCKWT_SEC = (596);	// INT
  static final int STJ_UAP_SUM_BUFLCKWT_USEC = (600);	// INT
  static final int STJ_UAP_MAX_BUFLCKWT_SEC = (604);	// INT
  static final int STJ_UAP_MAX_BUFLCKWT_USEC = (608);	// INT
  static final int STJ_UAP_SUM_BUFWAIT_QUEUE = (612);	// INT
  static final int STJ_UAP_MAX_BUFWAIT_QUEUE = (616);	// INT
  static final int STJ_UAP_SUM_TMPTBLSEG_NUM = (620);	// INT
  static final int STJ_UAP_SUM_COMP_CNT = (624);	// INT
  static final int STJ_UAP_SUM_COMPTIME_SEC = (628);	// INT
  static final int STJ_UAP_SUM_COMPTIME_USEC = (632);	// INT
  static final int STJ_UAP_MAX_COMPTIME_SEC = (636);	// INT
  static final int STJ_UAP_MAX_COMPTIME_USEC = (640);	// INT
  static final int STJ_UAP_SUM_EXTE_CNT = (644);	// INT
  static final int STJ_UAP_SUM_EXTETIME_SEC = (648);	// INT
  static final int STJ_UAP_SUM_EXTETIME_USEC = (652);	// INT
  static final int STJ_UAP_MAX_EXTETIME_SEC = (656);	// INT
  static final int STJ_UAP_MAX_EXTETIME_USEC = (660);	// INT

  /**
   * Connection whose environment (m_cltenv) and per-operation fields supply every traced value;
   * the trace methods also reset some of its fields, such as m_keepAliveFlag, m_option and m_sql,
   * once they have been printed.
   */
  CltConnect m_cltcon;
  /**
   * Directory chosen by the constructor; null means the file names are used as relative paths.
   */
  String trc_dir;
  int trc_file_size;
  int sql_text_size;
  /**
   * Paths of the two trace files. Both stay null until the first fileWrite builds them, and they
   * then keep those values for this instance even if the connection state used to build them
   * changes.
   */
  String trc_file_name1;
  String trc_file_name2;
  /**
   * Record whether a header has been written since output last moved to file 1 or file 2.
   * fileWrite sets one flag and clears the other, so switching back to a file writes a fresh
   * header.
   */
  boolean head_write_flg1;
  boolean head_write_flg2;

  /**
   * -1 disables the limit on traced calls. Any other value is decremented on each traced call, and
   * put and putType2 return without tracing once it reaches 0.
   */
  int w_sqlopnum = -1;
  /**
   * Number of rows dumped per input variable in array mode. It is set from the section's
   * m_sqlivarnum just before editPrmTraceIN, or to 0 when array mode is off.
   */
  int w_sqlivarnum;
  /**
   * Text handed from the edit steps to fileWrite. Each step replaces it or appends to it, and
   * fileWrite writes its whole content, so it must be filled again before every write.
   */
  StringBuffer trc_buff;

  /**
   * Streams of the two trace files; null means closed, and fileWrite reopens them in append mode
   * or recreates them as rotation requires.
   */
  FileOutputStream sql1_fos;
  FileOutputStream sql2_fos;
  BufferedOutputStream sql1_bos;
  BufferedOutputStream sql2_bos;
  /**
   * Points at whichever of sql1_bos and sql2_bos fileWrite picked for the current record.
   */
  BufferedOutputStream sqltrc_bos;

  /**
   * Class-wide busy flag, read and written only under the CltSQLTrace.class monitor. fileWrite
   * holds it for a whole write when the connection flag is false; the file names built in that
   * state carry no connection detail and can be shared by instances.
   */
  static boolean locked = false;

  /**
   * System.nanoTime at the start and the end of the latest putType2 call. m_trc_put_etime stays 0
   * until the first call finishes, which makes the trace-output time column print '*'.
   */
  long m_trc_put_stime = 0L;
  long m_trc_put_etime = 0L;
  /**
   * Start time of the previous completed putType2 call, copied from m_trc_put_stime at its end, so
   * the next call can print how long that call took.
   */
  long m_trc_put_stime_bk = 0L;
  /**
   * When true, format-2 file names take the form pd2j + server name + server pid + _N.trc; it
   * starts false.
   */
  boolean m_pdclttrc = false;

  /**
   * Binds the trace to a connection and picks the directory in this order: m_trcpath when it is
   * set and m_trcmgr is 89, else m_reppath when a report level is set, else m_cltpath, else none.
   * No file is opened here; fileWrite opens files on first use, and both header flags start false
   * so the first record in each file gets a header.
   */
  CltSQLTrace(CltConnect m_cltcon)
  {
    if (JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[CltSQLTrace.CltSQLTrace(CltConnect)]");

    this.m_cltcon = m_cltcon;

    if ((this.m_cltcon.m_cltenv.m_trcpath != null) && (this.m_cltcon.m_cltenv.m_trcmgr == 89)) {
      trc_dir = this.m_cltcon.m_cltenv.m_trcpath;
    }
    else
    {
      // A report path counts only when m_uapreplvl is nonzero; at level 0 a set m_reppath is
      // ignored and m_cltpath is tried instead.
      if ((this.m_cltcon.m_cltenv.m_uapreplvl != 0) &&
        (this.m_cltcon.m_cltenv.m_reppath != null))
        trc_dir = this.m_cltcon.m_cltenv.m_reppath;
      else
      {
        if (this.m_cltcon.m_cltenv.m_cltpath != null)
          trc_dir = this.m_cltcon.m_cltenv.m_cltpath;
        else
          trc_dir = null;
      }
    }

    trc_file_size = this.m_cltcon.m_cltenv.m_sqltrcsize;
    sql_text_size = this.m_cltcon.m_cltenv.m_sqltextsize;
    head_write_flg1 = false;
    head_write_flg2 = false;
  }

  /**
   * Traces one completed operation in the classic layout. It returns early for missing analysis
   * data (except on a connect, operation 13) or an exhausted call limit. It then writes, each
   * through its own fileWrite: the operation line when opt_f holds, the SQL text and parameter
   * dumps when stj_access_f holds, and the SQL statistics, optimizer result, row counts and UAP
   * statistics selected by the bits of m_uapreplvl.
   */
  void put(CltSqlAnalyze sqlan, CltSQLDA raw_sqlda, CltSQLDA raw_outsqlda)
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[CltSQLTrace.put]");
    }
    // Collects the warning bits: each m_sqlwarn bit moves into the high byte and each m_sqlext bit
    // keeps its place in the low byte.
    int warn_flag = 0;
    SimpleDateFormat s_format = new SimpleDateFormat(" HH:mm:ss.SSS");
    DecimalFormat s_decfmt = new DecimalFormat("000");
    String exec_time = null;

    // Format 2 has its own layout and file names, so the whole call goes to putType2.
    if(m_cltcon.m_cltenv.m_sqltrcfmt == 2) {
      putType2(sqlan, raw_sqlda, raw_outsqlda);
      return;
    }

    // Only a connect (operation 13) may be traced without analysis data; any other operation with
    // a null sqlan writes nothing.
    if((m_cltcon.m_operation != 13) && (sqlan == null))
      return;

    // The check comes before the decrement: with w_sqlopnum at 2, two more calls are traced and
    // the third returns here.
    if (w_sqlopnum != -1) {
      if (w_sqlopnum == 0)
        return;
      w_sqlopnum--;
    }

    // opt_f selects the one-line operation record. It holds when no report level is set or bit 2
    // of m_uapreplvl is on, the same test putHeader uses to decide whether to print column
    // headings.
    boolean opt_f = false;
    boolean stj_access_f = false;
    if ((m_cltcon.m_cltenv.m_uapreplvl == 0) ||
        ((m_cltcon.m_cltenv.m_uapreplvl & 2) == 2)) {
      opt_f = true;
    }
    // SQL text and parameters are written with the operation line or with an access path / row count report
    if((opt_f == true) || ((sqlan != null) &&
       ((((m_cltcon.m_cltenv.m_uapreplvl & 4) == 4) && (sqlan.m_stj_access != null)) ||
        (((m_cltcon.m_cltenv.m_uapreplvl & 0x10) == 0x10) && (sqlan.m_stj_rowcount != null))))) {
      stj_access_f = true;
    }

    if (opt_f == true) {

      // Right-aligns to five columns by padding and keeping the last five characters: 12 becomes '
      // 12'. A count with more digits keeps only its last five, so 123456 prints as '23456'.
      String s_cnctcount = "    " + (m_cltcon.m_cnct_count);
      s_cnctcount = s_cnctcount.substring(s_cnctcount.length() - 5);
      // Process and thread IDs are printed as fixed zeros; s_thid reuses the same six-character
      // string.
      String s_spid = "     0";
      s_spid = s_spid.substring(s_spid.length() - 6);
      String s_thid = s_spid;
      String s_sqlcount = "      " + (m_cltcon.m_sql_count);
      s_sqlcount = s_sqlcount.substring(s_sqlcount.length() - 7);

      // Operation codes not listed below print as '****'.
      String s_op = "****";
      switch (m_cltcon.m_operation)
      {
      case 18:
        s_op = new String(Cltconstant.p_rdb_AUXO);
        break;
      case 9:
        s_op = new String(Cltconstant.p_rdb_DESC);
        break;
      case 3:
        s_op = new String(Cltconstant.p_rdb_SET);
        break;
      case 1:
        s_op = new String(Cltconstant.p_rdb_FETC);
        break;
      case 4:
        s_op = new String(Cltconstant.p_rdb_OPEN);
        break;
      case 6:
        s_op = new String(Cltconstant.p_rdb_CLOS);
        break;
      case 12:
        s_op = new String(Cltconstant.p_rdb_CPRP);
        break;
      case 13:
        s_op = new String(Cltconstant.p_rdb_CNCT);
        break;
      case 50:
        s_op = new String(Cltconstant.p_rdb_DSET);
        break;
      case 14:
        s_op = new String(Cltconstant.p_rdb_DISC);
        break;
      case 7:
        s_op = new String(Cltconstant.p_rdb_AUX);
        break;
      case 8:
        s_op = new String(Cltconstant.p_rdb_AUXI);
        break;
      case 2:
        s_op = new String(Cltconstant.p_rdb_AUXI2);
        break;
      case 46:
        s_op = new String(Cltconstant.p_rdb_AUXI3);
        break;
      case 19:
        s_op = new String(Cltconstant.p_rdb_HVAR);
        break;
      case 10:
        s_op = new String(Cltconstant.p_rdb_CMIT);
        break;
      case 11:
        s_op = new String(Cltconstant.p_rdb_ROLL);
        break;
      case 15:
        s_op = new String(Cltconstant.p_rdb_SOPT);
        break;
      case 38:
        s_op = new String(Cltconstant.p_rdb_RSDC);
        break;
      case 39:
        s_op = new String(Cltconstant.p_rdb_RSFT);
        break;
      case 40:
        s_op = new String(Cltconstant.p_rdb_RSCL);
        break;
      }
      // A leading space separates the operation name from the SQL counter column.
      s_op = " " + s_op;
      String s_secno = "    " + (m_cltcon.m_secno);
      s_secno = s_secno.substring(s_secno.length() - 5);
      // Right-aligned in nine columns: -305 becomes '     -305'.
      String s_sqlcode = "        " + (m_cltcon.m_sqlcode);
      s_sqlcode = s_sqlcode.substring(s_sqlcode.length() - 9);
      String s_sqlwarn = null;

      // A zero m_sqlwarn prints ' -0000' even when m_sqlext has bits set, because m_sqlext is read
      // only in the else branch.
      if (m_cltcon.m_sqlwarn == 0) {
        s_sqlwarn = " -0000";
      }
      else {
        // Taken together these tests give (m_sqlwarn & 0xFF) << 8.
        if ((m_cltcon.m_sqlwarn & 0x80) == 0x80) {
          warn_flag |= 0x8000;
        }
        if ((m_cltcon.m_sqlwarn & 0x40) == 0x40) {
          warn_flag |= 0x4000;
        }
        if ((m_cltcon.m_sqlwarn & 0x20) == 0x20) {
          warn_flag |= 0x2000;
        }
        if ((m_cltcon.m_sqlwarn & 0x10) == 0x10) {
          warn_flag |= 0x1000;
        }
        if ((m_cltcon.m_sqlwarn & 0x08) == 0x08) {
          warn_flag |= 0x800;
        }
        if ((m_cltcon.m_sqlwarn & 0x04) == 0x04) {
          warn_flag |= 0x400;
        }
        if ((m_cltcon.m_sqlwarn & 0x02) == 0x02) {
          warn_flag |= 0x200;
        }
        if ((m_cltcon.m_sqlwarn & 0x01) == 0x01) {
          warn_flag |= 0x100;
        }

        // m_sqlext bits keep their positions in the low byte.
        if ((m_cltcon.m_sqlext & 0x80) == 0x80) {
          warn_flag |= 0x80;
        }
        if ((m_cltcon.m_sqlext & 0x40) == 0x40) {
          warn_flag |= 0x40;
        }
        if ((m_cltcon.m_sqlext & 0x20) == 0x20) {
          warn_flag |= 0x20;
        }
        if ((m_cltcon.m_sqlext & 0x10) == 0x10) {
          warn_flag |= 0x10;
        }
        if ((m_cltcon.m_sqlext & 0x08) == 0x08) {
          warn_flag |= 0x08;
        }
        if ((m_cltcon.m_sqlext & 0x04) == 0x04) {
          warn_flag |= 0x04;
        }
        if ((m_cltcon.m_sqlext & 0x02) == 0x02) {
          warn_flag |= 0x02;
        }
        if ((m_cltcon.m_sqlext & 0x01) == 0x01) {
          warn_flag |= 0x01;
        }

        // Printed in upper-case hex without leading zeros: m_sqlwarn 0x81 with m_sqlext 0x02 gives
        // 0x8102, printed ' W8102'; m_sqlwarn 0x01 alone gives ' W100'.
        s_sqlwarn = " W" + Integer.toString(warn_flag, 16).toUpperCase();
      }

      // A missing start time prints a dashed placeholder of the same 13-character width.
      String start_time = null;
      if (m_cltcon.m_start_time != null) {
        start_time = s_format.format(m_cltcon.m_start_time);
      }
      else {
        start_time = " --:--:--.---";
      }
      // The end time is formatted without a null check, so m_end_time must be set before put is
      // called.
      String end_time = s_format.format(m_cltcon.m_end_time);

      // The keep-alive flag is consumed here, so 'K' marks only the first traced line after it was
      // set. m_option is printed as three zero-padded digits: 5 becomes ' K005' or ' 0005'.
      String option = null;
      if( m_cltcon.m_keepAliveFlag ) {
        option = " K" + s_decfmt.format(m_cltcon.m_option);
        m_cltcon.m_keepAliveFlag = false;
      } else {
        option = " 0" + s_decfmt.format(m_cltcon.m_option);
      }
      // Elapsed time from the nanosecond clock, clamped to one day and printed in microseconds
      // right-aligned to 12 columns: 2,500,000 ns prints as '        2500'.
      if (m_cltcon.m_cltenv.m_sqlexctime == 89) {
        long exec_time_long = m_cltcon.m_end_nanotime - m_cltcon.m_start_nanotime;

        // capped at one day in nanoseconds
        if(exec_time_long > 86400000000000L) {
          exec_time_long = 86400000000000L;
        }
        exec_time = "            " + ( exec_time_long / 1000);
        exec_time = exec_time.substring(exec_time.length() - 12);
      }
      // The two layouts differ only by the trailing EXEC-TIME column, matching the two headings
      // putHeader writes for the same setting.
      trc_buff = new StringBuffer();
      if (m_cltcon.m_cltenv.m_sqlexctime != 89) {
        trc_buff.append(s_cnctcount).append(s_spid).append(s_thid).
              append(s_sqlcount).append(s_op).append(s_secno).append(s_sqlcode).
              append(s_sqlwarn).append(start_time).append(end_time).append(option).append("\n");
      } else {
        trc_buff.append(s_cnctcount).append(s_spid).append(s_thid).
              append(s_sqlcount).append(s_op).append(s_secno).append(s_sqlcode).
              append(s_sqlwarn).append(start_time).append(end_time).append(option).
              append(exec_time).append("\n");
      }

      // m_option is reset after the line is written, so it is printed for this operation only.
      fileWrite();
      m_cltcon.m_option = 0;
    }

    // A connect traced without analysis data ends after its operation line.
    if((m_cltcon.m_operation == 13) && (sqlan == null)) {
      return;
    }

    // The SQL text is cut to m_sqltextsize characters and then cleared on the connection, so it is
    // not printed again unless m_sql is set anew.
    if (stj_access_f == true) {
      if (m_cltcon.m_sql != null) {
        int sql_len = m_cltcon.m_sql.length();
        if (m_cltcon.m_sql.length() > m_cltcon.m_cltenv.m_sqltextsize) {
          sql_len = m_cltcon.m_cltenv.m_sqltextsize;
        }
        trc_buff = new StringBuffer();
        trc_buff.append("     *SQL* ").append(m_cltcon.m_sql.substring(0, sql_len)).
              append("\n");
        fileWrite();
        m_cltcon.m_sql = null;
      }

      // Input parameters are dumped when m_prmtrc is 73, 84 or 89, which putHeader prints as IN,
      // INOUT and YES.
      if ((m_cltcon.m_cltenv.m_prmtrc == 73) || (m_cltcon.m_cltenv.m_prmtrc == 84)
        || (m_cltcon.m_cltenv.m_prmtrc == 89)) {

        // Input dumps apply to operation codes 1, 4, 7, 2, 46, 8 and 18, and only when an input
        // descriptor with at least one variable was passed.
        if ((((m_cltcon.m_operation == 1) || (m_cltcon.m_operation == 4) ||
             (m_cltcon.m_operation == 7)   || (m_cltcon.m_operation == 2) ||
             (m_cltcon.m_operation == 46) || (m_cltcon.m_operation == 8)  ||
             (m_cltcon.m_operation == 18)) && (raw_sqlda != null))) {

          if((raw_sqlda.m_sqld > 0)) {

            // In array mode the row count comes from the statement's section. sqlan is not null
            // here, because both null cases have already returned.
            if(m_cltcon.m_ArryInf_f == true) {
               w_sqlivarnum = sqlan.m_cltsect.m_sqlivarnum;
            } else {
               w_sqlivarnum = 0;
            }
            editPrmTraceIN(raw_sqlda);
            fileWrite();
          }
        }
      }

      // Output parameters are dumped when m_prmtrc is 79 or 84 (OUT and INOUT in the header). For
      // operations 1 and 39 this happens only when sqlcode is 0, so an operation that returned an
      // error leaves no output dump.
      if ((m_cltcon.m_cltenv.m_prmtrc == 79) || (m_cltcon.m_cltenv.m_prmtrc == 84)) {

        if ((((m_cltcon.m_operation == 1) && (m_cltcon.m_sqlcode == 0)) ||
             (m_cltcon.m_operation == 7)  ||
             (m_cltcon.m_operation == 2) || (m_cltcon.m_operation == 46) ||
             (m_cltcon.m_operation == 8)  || (m_cltcon.m_operation == 18) ||
             ((m_cltcon.m_operation == 39) && (m_cltcon.m_sqlcode == 0))) &&
            (raw_outsqlda != null)) {

          if((raw_outsqlda.m_sqld > 0)) {

            editPrmTraceOUT(raw_outsqlda);
            fileWrite();
          }
        }
      }
    }

    // From here on sqlan is never null: a null analysis either returned at the top or, for a
    // connect, after the operation line. Each statistics block is written through its own
    // fileWrite and then cleared on sqlan, so a later put does not print it again.
    if ((m_cltcon.m_cltenv.m_uapreplvl & 2) == 2) {

      if(sqlan.m_stj_sql != null) {

        editStjSql(sqlan.m_stj_sql);
        fileWrite();
        sqlan.m_stj_sql = null;
      }
    }
    // Bit 4 adds the optimizer result as a title line and then the text from sqlan, in two
    // separate writes.
    if ((m_cltcon.m_cltenv.m_uapreplvl & 4) == 4) {
      if (sqlan.m_stj_access != null) {
        trc_buff = new StringBuffer();
        trc_buff.append("Result of SQL Optimizer :\n");
        fileWrite();
        trc_buff = new StringBuffer(sqlan.m_stj_access);
        fileWrite();
        sqlan.m_stj_access = null;
      }
    }
    // Bit 0x10 adds the execution row counts in the same two-write pattern.
    if ((m_cltcon.m_cltenv.m_uapreplvl & 0x10) == 0x10) {
      if (sqlan.m_stj_rowcount != null) {
        trc_buff = new StringBuffer();
        trc_buff.append("Result of SQL Execution :\n");
        fileWrite();
        trc_buff = new StringBuffer(sqlan.m_stj_rowcount);
        fileWrite();
        sqlan.m_stj_rowcount = null;
      }
    }
    // UAP statistics (bit 1) are never printed for a connect.
    if (((m_cltcon.m_cltenv.m_uapreplvl & 1) == 1) &&
       (m_cltcon.m_operation != 13)) {
      if(sqlan.m_stj_uap != null) {

        editStjUap(sqlan.m_stj_uap);
        fileWrite();
        sqlan.m_stj_uap =null;
      }
    }
  }

  /**
   * Writes the header block into the given stream. The block holds a banner with client and server
   * levels, the application name, the user and the start time, then the client environment
   * settings, the connection status, socket status in format 2, a blank line, and last the column
   * headings that match the records put or putType2 write. fileWrite calls it whenever output
   * starts in a file that has no header yet. Any exception ends the header at that point without
   * being reported, and fileWrite still writes its record.
   */
  private void putHeader(BufferedOutputStream bos)
  {

    SimpleDateFormat s_format1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    SimpleDateFormat s_format  = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS");

    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[CltSQLTrace.putHeader]");
    try {

      // A user ID wrapped in double quotes is printed without the quotes and with its case kept;
      // otherwise it is upper-cased, so abc prints as ABC. This value is shown only when no OS
      // user is set.
      String userid = null;
      if( m_cltcon.m_cltenv.m_userid != null ) {
        int userid_len = m_cltcon.m_cltenv.m_userid.length();
        if( (userid_len >= 2) && (m_cltcon.m_cltenv.m_userid.charAt(0) == '"') &&
            (m_cltcon.m_cltenv.m_userid.charAt(userid_len - 1) == '"') ) {
          userid = m_cltcon.m_cltenv.m_userid.substring(1, userid_len - 1);
        } else {
          userid = m_cltcon.m_cltenv.m_userid.toUpperCase();
        }
      }

      String s_header = null;
      // The two banners differ in their title text only; all later header lines are shared.
      if(m_cltcon.m_cltenv.m_sqltrcfmt == 2) {
        s_header = "  ** UAP TRACE TYPE2 (CLT:10-00-01(Dec 13 2018) SVR:" + m_cltcon.m_sqlivvrr + ") Type4(Type4_JDBC40)**\n" +
          "\n  USER APPLICATION PROGRAM FILE NAME : " + m_cltcon.m_cltenv.m_cltapname +
          "\n  USERID : " + ((m_cltcon.m_cltenv.m_osuser != null) ? m_cltcon.m_cltenv.m_osuser : userid) +
          "\n  UAP START TIME : " + s_format1.format(m_cltcon.m_uap_s_time) + "\n";
      } else {
        s_header = "  ** UAP TRACE (CLT:10-00(Dec 13 2018) SVR:" + m_cltcon.m_sqlivvrr + ") Type4(Type4_JDBC40)**\n" +
          "\n  USER APPLICATION PROGRAM FILE NAME : " + m_cltcon.m_cltenv.m_cltapname +
          "\n  USERID : " + ((m_cltcon.m_cltenv.m_osuser != null) ? m_cltcon.m_cltenv.m_osuser : userid) +
          "\n  UAP START TIME : " + s_format1.format(m_cltcon.m_uap_s_time) + "\n";
      }
      // getBytes without a charset uses the platform default encoding, as do the other writes in
      // this class.
      bos.write(s_header.getBytes());

      // The environment listing is built as one string of NAME(value) groups and written in a
      // single call. Most groups are closed by the leading ')' of the next append, so the order of
      // the appends matters.
      String s_OS = "  UAP ENVIRONMENT :\n" +
        "    " + "LANG()" + "\n";

      if(m_cltcon.m_cltenv.m_sqltrcfmt == 2) {
        s_OS += "    " + "USER(" + m_cltcon.m_cltenv.m_userid + ")" + "\n";
      } else
        s_OS += "    " + "USER(" + m_cltcon.m_cltenv.m_userid + ")" + "\n";

      s_OS += "    " + "HOST(" + m_cltcon.m_cltenv.m_host + ")" + "\n" +
        "    " + "NAMEPORT(" + m_cltcon.m_cltenv.m_nameport + ")" + "\n";
      if (m_cltcon.m_cltenv.m_feshost == null)
        s_OS += "    " + "FESHOST()" + "\n";
      else
        s_OS += "    " + "FESHOST(" + m_cltcon.m_cltenv.m_feshost + ")" + "\n";

      if (m_cltcon.m_cltenv.m_servicegrp_org == null)
        s_OS += "    " + "SVCGRP(";
      else
        s_OS += "    " + "SVCGRP(" + m_cltcon.m_cltenv.m_servicegrp;

      if (m_cltcon.m_cltenv.m_serviceport == null)
        s_OS += ")  SVCPORT(";
      else
        s_OS += ")  SVCPORT(" + m_cltcon.m_cltenv.m_serviceport;

      // Server types 0, 1 and 2 print as WS, PC and VOS3; any other value prints empty.
      if (m_cltcon.m_cltenv.m_srvtype == 0)
        s_OS += ")  SRVTYPE(WS)" + "\n";
      else if (m_cltcon.m_cltenv.m_srvtype == 1)
        s_OS += ")  SRVTYPE(PC)" + "\n";
      else if (m_cltcon.m_cltenv.m_srvtype == 2)
        s_OS += ")  SRVTYPE(VOS3)" + "\n";
      else
        s_OS += ")  SRVTYPE()" + "\n";

      s_OS += "    " + "SWAIT(" + m_cltcon.m_cltenv.m_swaittime +
        ")  CWAIT(" + m_cltcon.m_cltenv.m_cwaittime +
        ")  SWATCH(";

      // The stored value -1 is printed as 0 and 0 is printed as -1; any other value prints
      // unchanged.
      if (m_cltcon.m_cltenv.m_swatchtime == -1)
        s_OS += "0";
      else if (m_cltcon.m_cltenv.m_swatchtime == 0)
        s_OS += "-1";
      else
        s_OS += m_cltcon.m_cltenv.m_swatchtime;

      s_OS += ")" + "\n";

      s_OS += "    " + "BLKF(" + m_cltcon.m_cltenv.m_blkf +
        ")  RDABLKF(" + m_cltcon.m_cltenv.m_rdablkf +
        ")  LCKLMT(" + m_cltcon.m_cltenv.m_locklimit +
        ") ISLLVL(" + m_cltcon.m_cltenv.m_isllvl;
      // For any value other than 0, 1 and 2 no DBLOG group is added, and the ')' of the next group
      // closes ISLLVL.
      switch (m_cltcon.m_cltenv.m_dblog) {
      case 0:
        s_OS += ") DBLOG(ALL";
        break;
      case 1:
        s_OS += ") DBLOG(NO";
        break;
      case 2:
        s_OS += ") DBLOG(NON";
        break;
      default:
        break;
      }

    if (m_cltcon.m_cltenv.m_dflnval == 89)
      s_OS += ") DFLNVAL(USE)" + "\n";
    else
      s_OS += ") DFLNVAL(NOUSE)" + "\n";

    s_OS += "    " + "AGGR(" + m_cltcon.m_cltenv.m_aggr +
      ")  DLKPRIO(" + m_cltcon.m_cltenv.m_dlkprio;
    if (m_cltcon.m_cltenv.m_exwarn == 89)
      s_OS += ")  EXWARN(YES";
    else
      s_OS += ")  EXWARN(NO";

    s_OS += ")  VWOPTMODE(" + m_cltcon.m_cltenv.m_vwoptmode + ")" + "\n";

    if (m_cltcon.m_cltenv.m_lockskip == 89)
      s_OS += "    " + "LOCKSKIP(YES";
    else
      s_OS += "    " + "LOCKSKIP(NO";

    s_OS += ")  CLTGRP(" + m_cltcon.m_cltenv.m_cltgrp ;

    // DSQLOBJCACHE
    if (m_cltcon.m_cltenv.m_dsqlobjcache == 89)
      s_OS += ")  DSQLOBJCACHE(YES";
    else if(m_cltcon.m_cltenv.m_dsqlobjcache == 78)
      s_OS += ")  DSQLOBJCACHE(NO";
    else
      s_OS += ")  DSQLOBJCACHE(";

    // PLGIXMK
    if (m_cltcon.m_cltenv.m_plgixmk == 89)
      s_OS += ")  PLGIXMK(YES)" + "\n";
    else
      s_OS += ")  PLGIXMK(NO)" + "\n";

    if (m_cltcon.m_cltenv.m_cltrcvaddr_org == null)
      s_OS += "    " + "CLTRCVPORT(" + m_cltcon.m_cltenv.m_cltrcvprot_org + ") CLTRCVADDR(";
    else
      s_OS += "    " + "CLTRCVPORT(" + m_cltcon.m_cltenv.m_cltrcvprot_org + ") CLTRCVADDR(" + m_cltcon.m_cltenv.m_cltrcvaddr_org;

    s_OS += ") PLGPFSZ(" + m_cltcon.m_cltenv.m_plgpfsz + ")" + "\n" +
      "    " + "PLGPFSZEXP(" + m_cltcon.m_cltenv.m_plgpfszexp +
      ") SPACELVL(" + m_cltcon.m_cltenv.m_spacelvl;

    // STJTRNOUT
    if (m_cltcon.m_cltenv.m_stjtrnout == 89)
      s_OS += ") STJTRNOUT(YES)" + "\n";
    else if (m_cltcon.m_cltenv.m_stjtrnout == 78)
      s_OS += ") STJTRNOUT(NO)" + "\n";
    else
      s_OS += ") STJTRNOUT()" + "\n";

    // SQLOPTLVL
    if (m_cltcon.m_cltenv.m_sqloptlvl != -1)
      s_OS += "    " + "OPTLVL(" + m_cltcon.m_cltenv.m_sqloptlvl_org + ")" + "\n";
    else
      s_OS += "    " + "OPTLVL()" + "\n";

    // ADDITIONALOPTLVL
    if (m_cltcon.m_cltenv.m_additionaloptlvl != -1)
      s_OS += "    " + "ADDITIONALOPTLVL(" + m_cltcon.m_cltenv.m_additionaloptlvl_org + ")" + "\n";
    else
      s_OS += "    " + "ADDITIONALOPTLVL()" + "\n";

    // UAPREPLVL
    String s_tmp = "";

    // When bits 1, 2, 4 and 0x10 are all set they print as 'a' instead of 'uspr'; bits 0x40 and
    // 0x80 add 'o' and 't' in either case. For example, 0x57 prints 'ao' and 0x06 prints 'sp'.
    if ((m_cltcon.m_cltenv.m_uapreplvl & 0x17) == 0x17) {
      s_tmp += "a";
      if ((m_cltcon.m_cltenv.m_uapreplvl & 0x40) == 0x40)
        s_tmp += "o";
      if ((m_cltcon.m_cltenv.m_uapreplvl & 0x80) == 0x80)
        s_tmp += "t";
    }
    else {

      if ((m_cltcon.m_cltenv.m_uapreplvl & 1) == 1)
        s_tmp += "u";
      if ((m_cltcon.m_cltenv.m_uapreplvl & 2) == 2)
        s_tmp += "s";
      if ((m_cltcon.m_cltenv.m_uapreplvl & 4) == 4)
        s_tmp += "p";
      if ((m_cltcon.m_cltenv.m_uapreplvl & 0x10) == 0x10)
        s_tmp += "r";
      if ((m_cltcon.m_cltenv.m_uapreplvl & 0x40) == 0x40)
        s_tmp += "o";
      if ((m_cltcon.m_cltenv.m_uapreplvl & 0x80) == 0x80)
        s_tmp += "t";
    }
    s_OS += "    " + "UAPREPLVL(" + s_tmp;

    // REPPATH
    if (m_cltcon.m_cltenv.m_reppath == null)
      s_OS += ") REPPATH()" + "\n";
    else
      s_OS += ") REPPATH(" + m_cltcon.m_cltenv.m_reppath + ")" + "\n";

    // TRCPATH
    if (m_cltcon.m_cltenv.m_trcpath == null)
      s_OS += "    " + "TRCPATH()" + "\n";
    else
      s_OS += "    " + "TRCPATH(" + m_cltcon.m_cltenv.m_trcpath + ")" + "\n";

    s_OS += "    " + "IPC() SENDMEMSIZE(0) RECVMEMSIZE(0)" + "\n";

    s_OS += "    " + "HASHTBLSIZE(" + m_cltcon.m_cltenv.m_hashtblsize;

    // CMMTBFDDL
    if (m_cltcon.m_cltenv.m_cmmtbfddl == 89)
      s_OS += ") CMMTBFDDL(YES";
    else if (m_cltcon.m_cltenv.m_cmmtbfddl == 78)
      s_OS += ") CMMTBFDDL(NO";
    else
      s_OS += ") CMMTBFDDL(";

    // PRPCRCLS
    if (m_cltcon.m_cltenv.m_prpcrcls == 89)
      s_OS += ") PRPCRCLS(YES";
    else if (m_cltcon.m_cltenv.m_prpcrcls == 78)
      s_OS += ") PRPCRCLS(NO";
    else
      s_OS += ") PRPCRCLS(";

    // DBACCS
    if(m_cltcon.m_cltenv.m_dbaccs == -1)
      s_OS += ") DBACCS()" + "\n";
    else
      s_OS += ") DBACCS(" + m_cltcon.m_cltenv.m_dbaccs + ")" + "\n";

    // SQLTRCOPENMODE
    s_OS += "    " + "SQLTRCOPENMODE(";

    // AUTOCONNECT
    s_OS += ") AUTOCONNECT(";

    // CWAITTIMEWRNPNT
    s_OS += ") CWAITTIMEWRNPNT(" + m_cltcon.m_cltenv.m_cwaitwrnpnt_org;

    s_OS += ") TCPCONOPT(" + m_cltcon.m_cltenv.m_tcpconopt + ")" + "\n";

    // WRTLNFILSZ
    s_OS += "    " + "WRTLNFILSZ(" + m_cltcon.m_cltenv.m_wrtlnfilsz;
    // WRTLNCOMSZ
    s_OS += ") WRTLNCOMSZ(" + m_cltcon.m_cltenv.m_wrtlncomsz + ")" + "\n";
    // WRTLNPATH
    if(m_cltcon.m_cltenv.m_wrtlnpath == null)
      s_OS += "    " + "WRTLNPATH(";
    else
      s_OS += "    " + "WRTLNPATH(" + m_cltcon.m_cltenv.m_wrtlnpath;

    // A zero first byte in m_uapenvfile means no file, which prints as an empty UAPENVFILE().
    if (m_cltcon.m_cltenv.m_uapenvfile[0] == 0)
      s_OS += ") UAPENVFILE()" + "\n";
    else
      s_OS += ") UAPENVFILE(" + m_cltcon.m_cltenv.m_uapenvfile_org + ")" + "\n";

    if (m_cltcon.m_cltenv.m_tp1service == 89)
      s_OS += "    " + "TP1SERVICE(YES";
    else
      s_OS += "    " + "TP1SERVICE(NO";

    if (m_cltcon.m_cltenv.m_autoreconnect == 89)
      s_OS += ") AUTORECONNECT(YES";
    else
      s_OS += ") AUTORECONNECT(NO";

    s_OS += ") RCCOUNT(" + m_cltcon.m_cltenv.m_rccount;
    s_OS += ") RCINTERVAL(" + m_cltcon.m_cltenv.m_rcinterval + ")" + "\n";

    // KALVL
    s_OS += "    " + "KALVL(" + m_cltcon.m_cltenv.m_kalvl;
    // KATIME
    s_OS += ") KATIME(" + m_cltcon.m_cltenv.m_katime;

    // CLTCNVMODE
    s_OS += ") CLTCNVMODE(NOUSE)" + "\n";

    // PRMTRC
    if (m_cltcon.m_cltenv.m_prmtrc == 73)
      s_OS += "    " + "PRMTRC(IN";
    else if (m_cltcon.m_cltenv.m_prmtrc == 84)
      s_OS += "    " + "PRMTRC(INOUT";
    else if (m_cltcon.m_cltenv.m_prmtrc == 79)
      s_OS += "    " + "PRMTRC(OUT";
    else if (m_cltcon.m_cltenv.m_prmtrc == 89)
      s_OS += "    " + "PRMTRC(YES";
    else
      s_OS += "    " + "PRMTRC(NO";

    // PRMTRCSIZE
    s_OS += ") PRMTRCSIZE(" + m_cltcon.m_cltenv.m_prmtrcsize;

    // BESCONHOLD
    if (m_cltcon.m_cltenv.m_besconhold == 0)
      s_OS += ") BESCONHOLD(";
    else if (m_cltcon.m_cltenv.m_besconhold == 89)
      s_OS += ") BESCONHOLD(YES";
    else
      s_OS += ") BESCONHOLD(NO";

    s_OS += ") BESCONHTI(" + m_cltcon.m_cltenv.m_besconhti + ")" + "\n";
    // BLKBUFFSIZE
    s_OS += "    " + "BLKBUFFSIZE(" + m_cltcon.m_cltenv.m_blkbuffsize;

    if (m_cltcon.m_cltenv.m_binaryblkf == 89)
      s_OS += ") BINARYBLKF(YES";
    else
      s_OS += ") BINARYBLKF(NO";

    if (m_cltcon.m_cltenv.m_forupdateexlock == 89)
      s_OS += ") FORUPDATEEXLOCK(YES";
    else
      s_OS += ") FORUPDATEEXLOCK(NO";

    if (m_cltcon.m_cltenv.m_dborguap == 89)
      s_OS += ") DBORGUAP(YES)" + "\n";
    else
      s_OS += ") DBORGUAP(NO)" + "\n";

    if (m_cltcon.m_cltenv.m_cnstrntname == 0)
      s_OS += "    " + "CNSTRNTNAME(";
    else if (m_cltcon.m_cltenv.m_cnstrntname == 76)
      s_OS += "    " + "CNSTRNTNAME(" + "LEADING";
    else if (m_cltcon.m_cltenv.m_cnstrntname == 84)
      s_OS += "    " + "CNSTRNTNAME(" + "TRAILING";

    s_OS += ") SQLTEXTSIZE(" + m_cltcon.m_cltenv.m_sqltextsize;
    s_OS += ") RCTRACE(" + m_cltcon.m_cltenv.m_rctrace + ")" + "\n";

    if(m_cltcon.m_cltenv.m_fesgrp == null)
      s_OS += "    " + "FESGRP()" + "\n";
    else
      s_OS += "    " + "FESGRP(" + m_cltcon.m_cltenv.m_fesgrp + ")" + "\n";

    s_OS += "    " + "NBLOCKWAITTIME(" + m_cltcon.m_cltenv.m_nblockwaittime;
    s_OS += ") CONNECTWAITTIME(" + m_cltcon.m_cltenv.m_connectwaittime;

    if (m_cltcon.m_cltenv.m_dbbuflru == 89)
      s_OS += ") DBBUFLRU(YES)" + "\n";
    else
      s_OS += ") DBBUFLRU(NO)" + "\n";

    if ( m_cltcon.m_cltenv.m_uapexerloguse == 89 )
      s_OS += "    " + "UAPEXERLOGUSE(YES";
    else if ( m_cltcon.m_cltenv.m_uapexerloguse == 78 )
      s_OS += "    " + "UAPEXERLOGUSE(NO";
    else
      s_OS += "    " + "UAPEXERLOGUSE(";

    s_OS += ") UAPEXERLOGPRMSZ(" + m_cltcon.m_cltenv.m_uapexerlogprmsz;

    if ( m_cltcon.m_cltenv.m_pdhjhashingmode == 0 )
      s_OS += ") HJHASHINGMODE()" + "\n";
    else if ( m_cltcon.m_cltenv.m_pdhjhashingmode == 49 )
      s_OS += ") HJHASHINGMODE(TYPE1)" + "\n";
    else if ( m_cltcon.m_cltenv.m_pdhjhashingmode == 50 )
      s_OS += ") HJHASHINGMODE(TYPE2)" + "\n";

    if ( m_cltcon.m_cltenv.m_ddldeaprp == 89 )
      s_OS += "    " + "DDLDEAPRP(YES";
    else
      s_OS += "    " + "DDLDEAPRP(NO";

    if (m_cltcon.m_cltenv.m_delrsvwdfile[0] == 0)
      s_OS += ") DELRSVWDFILE(";
    else
      s_OS += ") DELRSVWDFILE(" + m_cltcon.m_cltenv.m_delrsvwdfile_org;

    if ( m_cltcon.m_cltenv.m_hatrnqueuing == 0 )
	    s_OS += ") HATRNQUEUING()" + "\n";
	  else if ( m_cltcon.m_cltenv.m_hatrnqueuing == 78 )
	    s_OS += ") HATRNQUEUING(NO)" + "\n";

    s_OS += "    ODBSPLITSIZE(0) NODELAYACK(NO) CURSORLVL(2)" + "\n";

    if (m_cltcon.m_cltenv.m_taapinfpath == null)
      s_OS += "    " + "TAAPINFPATH(";
    else
      s_OS += "    " + "TAAPINFPATH(" + m_cltcon.m_cltenv.m_taapinfpath;

    s_OS += ") TAAPINFMODE(" + m_cltcon.m_cltenv.m_taapinfmode;
    s_OS += ") TAAPINFSIZE(" + m_cltcon.m_cltenv.m_taapinfsize + ")" + "\n";

    if    (m_cltcon.m_cltenv.m_substrlen == 0)
      s_OS += "    " + "JETCOMPATIBLE(NO) SUBSTRLEN()";
    else
      s_OS += "    " + "JETCOMPATIBLE(NO) SUBSTRLEN(" + m_cltcon.m_cltenv.m_substrlen + ")";

    s_OS += " BLKFUPD(YES) ARYERRPOS(YES)" + "\n";

    s_OS += "    " + "CALCMDWAITTIME(" + m_cltcon.m_cltenv.m_calcmdwaittime + ")";

    s_OS += " BLKFERRBREAK(YES) XAAUTORECONNECT(NO)" + "\n";

    if ( m_cltcon.m_cltenv.m_cltbindloopbackaddr == 89 )
      s_OS += "    " + "CLTBINDLOOPBACKADDR(YES)" + "\n";
    else
      s_OS += "    " + "CLTBINDLOOPBACKADDR(NO)" + "\n";

    if ( m_cltcon.m_cltenv.m_stdsqlstate == 89 )
      s_OS += "    " + "STANDARDSQLSTATE(YES)";
    else if ( m_cltcon.m_cltenv.m_stdsqlstate == 78 )
      s_OS += "    " + "STANDARDSQLSTATE(NO)";
    else
      s_OS += "    " + "STANDARDSQLSTATE()";

    s_OS += " LCKWAITTIME(" + m_cltcon.m_cltenv.m_lock_wait + ")";

    if ( m_cltcon.m_cltenv.m_ddldeaprp_exe == 89 )
      s_OS += " DDLDEAPRPEXE(YES)" + "\n";
    else
      s_OS += " DDLDEAPRPEXE(NO)" + "\n";

    s_OS += "    ODBGINFOSUPPRESS(NO)" + " ODBSTANDARDARGSIZE(NO)" + "\n";
    s_OS += "    ODBSTANDARDSQLSTATE(NO)" + " ODBSTANDARDDESCCOL(NO)" + "\n";

    if (m_cltcon.m_cltenv.m_tmptblrdarea_org == null)
      s_OS += "    " + "TMPTBLRDAREA()" + "\n";
    else
      s_OS += "    " + "TMPTBLRDAREA(" + m_cltcon.m_cltenv.m_tmptblrdarea_org + ")" + "\n";

    s_OS += "    EXTDECCHECK(NO)" + "\n";
    s_OS += "    DNDPCOMPATIBLE(NO)" + "\n";
    s_OS += "    RCTIMING(" + m_cltcon.m_cltenv.m_rctiming_org + ")" + "\n";
    s_OS += "    ODBSTANDARDGTYPEINFO(NO)" + "\n";

    s_OS += "    HSICOPTIONS(" + m_cltcon.m_cltenv.m_hsicoptions_org + ")" + "\n";

    s_OS += "    DEFAULTOPTION(" + m_cltcon.m_cltenv.m_defaultoption + ")" + "\n";

    s_OS += "    TCPREDUCETIMEWAITPORT(YES)" +
      " TCPREDUCECONCLOSERCVTIME(" + m_cltcon.m_cltenv.m_tcprccrcvtime + ")" + "\n";

    s_OS += "    TRNSUSPENDWATCHTIME(" + m_cltcon.m_cltenv.m_trnsuspendwatchtime + ")" + "\n";

    s_OS += "    CLTGAIJIMODE()" +
      " CLTGAIJIFUNC()" +
      " CLTGAIJIDLL()" + "\n";

    s_OS += "    AUTHTYPE(" + m_cltcon.m_cltenv.m_authtype_org + ")" + "\n";

    s_OS += "    CLTCNVBYTERATIO()" +
      " CLTCNVUOCFUNC()" + "\n";

    s_OS += "    CLTCNVUOCLIB()" + "\n";

    s_OS += "    TIMEDOUTRETRY()" +
      " BINDRETRYCOUNT()" +
      " BINDRETRYINTERVAL()" + "\n";

    s_OS += "    ODBCWRNSKIP()" +
      " ODBLOCATOR()" +
      " ODBESCAPE()" + "\n";

    s_OS += "    ODBSTATCACHE()" +
      " GDATAOPT()" +
      " DNDPTRACE()" + "\n";

    s_OS += "    CLTRDNODE(" + m_cltcon.m_cltenv.m_cltrdnode + ")";

    s_OS += " RDCLTCODE()" +
      " UAPERLOG()" + "\n";
    s_OS += "    ERRSKIPCODE()" + "\n";
    s_OS += "    TRCMODE()" +
      " XATRCFILEMODE()" + "\n";

    // The ENVGROUP line appears only when the connection has a group name.
    if (m_cltcon.m_envgroup != null)
      s_OS += "    ENVGROUP(" + m_cltcon.m_envgroup + ")" + "\n";

    // Only format 2 prints the HIRDBINIPATH line, which is empty when m_HiRDBINI is null.
    if (m_cltcon.m_cltenv.m_sqltrcfmt == 2) {
      if (m_cltcon.m_HiRDBINI != null)
        s_OS += "  HIRDBINIPATH : " + m_cltcon.m_HiRDBINI + "\n";
      else
        s_OS += "  HIRDBINIPATH : " + "\n";
    }

    bos.write(s_OS.getBytes());

    String conStat;
    // Connection details are printed only once connected; before that every field is a
    // placeholder. The client thread ID is the current thread's ID in format 2 and 0 otherwise.
    if (m_cltcon.m_connectflag == true) {
      long threadId = 0;
      if (m_cltcon.m_cltenv.m_sqltrcfmt == 2) {
        threadId = java.lang.Thread.currentThread().getId();
      }
      conStat = "  CONNECTION STATUS :\n" +
        "    CURHOST(" + m_cltcon.m_cltrpc.m_get_feshost + ")\n" +
        "    CURPORT(" + m_cltcon.m_srvport + ")" +
        " SVRNAME(" + m_cltcon.m_srvname + ")\n" +
        "    CNCTNO(" + m_cltcon.m_cnct_count + ")" +
        " SVRPID(" + m_cltcon.m_srvpid + ")" +
        " CLTPID(0)" +
        " CLTTID(" + threadId + ")" +
        " CLTCNCTHDL(0x0) " + "\n";
    } else {
      conStat = "  CONNECTION STATUS :\n" +
        "    CURHOST()\n" +
        "    CURPORT(0) SVRNAME(" + ")\n" +
        "    CNCTNO(0)" + " SVRPID(0)" +
        " CLTPID(0)" +
        " CLTTID(0)" +
        " CLTCNCTHDL(0x0) " + "\n";
    }
    bos.write(conStat.getBytes());

    // Format 2 adds up to two lines per hop: an outgoing '->' line from m_con_time and an incoming
    // '<-' line from m_acp_time. Each line falls back to empty placeholders when its time is
    // missing.
    if (m_cltcon.m_cltenv.m_sqltrcfmt == 2) {

      String socketStat = "  SOCKET STATUS :\n";
      String hopName = null;

      for (int i = 0; i < 3; i++) {
        // Three hops named RDM, NDM and SCD are shown, except for server type 2, which shows a
        // single hop, DBS.
        if (m_cltcon.m_cltenv.m_srvtype != 2) {
          switch (i) {
          case 0:
            hopName = "RDM";
            break;
          case 1:
            hopName = "NDM";
            break;
          case 2:
            hopName = "SCD";
            break;
          default:
            break;
          }
        } else {
          hopName = "DBS";
        }

        if (m_cltcon.m_con_time[i] != null) {
          // A client send port of 0 leaves the port field empty but keeps the column layout.
          if (m_cltcon.m_clt_send_port[i] != 0) {
            socketStat += String.format("    %s  CLT(%-15s:%5d) -> %s(%-15s:%5d)\n",
              s_format.format(m_cltcon.m_con_time[i]),
              m_cltcon.m_clt_send_ip[i],
              m_cltcon.m_clt_send_port[i],
              hopName,
              m_cltcon.m_srv_recv_ip[i],
              m_cltcon.m_srv_recv_port[i]
              );
          } else {
            socketStat += String.format("    %s  CLT(%-15s:)      -> %s(%-15s:%5d)\n",
              s_format.format(m_cltcon.m_con_time[i]),
              m_cltcon.m_clt_send_ip[i],
              hopName,
              m_cltcon.m_srv_recv_ip[i],
              m_cltcon.m_srv_recv_port[i]
              );
          }
        } else {
          socketStat += String.format("                             CLT()                      -> %s()\n",
            hopName
            );
        }

        // Server type 2 stops after its single outgoing line, so no incoming line is printed for
        // it.
        if (m_cltcon.m_cltenv.m_srvtype == 2) {
          break;
        }

        // The incoming line of the third hop is labelled SRV instead of SCD.
        switch (i) {
        case 0:
          break;
        case 1:
          break;
        case 2:
          hopName = "SRV";
          break;
        default:
          break;
        }

        if (m_cltcon.m_acp_time[i] != null) {
          socketStat += String.format("    %s  CLT(%-15s:%5d) <- %s(%-15s:%5d)\n",
            s_format.format(m_cltcon.m_acp_time[i]),
            m_cltcon.m_clt_recv_ip[i],
            m_cltcon.m_clt_recv_port[i],
            hopName,
            m_cltcon.m_srv_send_ip[i],
            m_cltcon.m_srv_send_port[i]
            );
        } else if (m_cltcon.m_clt_recv_ip[i] != null) {
          // Without an accept time but with a known client address, only the client side is shown.
          socketStat += String.format("                             CLT(%-15s:%5d) <- %s()\n",
            m_cltcon.m_clt_recv_ip[i],
            m_cltcon.m_clt_recv_port[i],
            hopName
            );
        } else {
          socketStat += String.format("                             CLT()                      <- %s()\n",
            hopName
            );
        }
      }
      bos.write(socketStat.getBytes());
    }

    s_OS = "\n";
    bos.write(s_OS.getBytes());

    // Column headings are written only when operation lines are traced, that is at level 0 or with
    // bit 2 set, the same test as opt_f in put and putType2.
    if ( m_cltcon.m_cltenv.m_uapreplvl != 0) {
      if(( m_cltcon.m_cltenv.m_uapreplvl & 2 ) != 2 )
	return;
    }

    // Format-2 headings include the SQL INFORMATION columns only when bit 2 is set. This branch is
    // reached only at level 0 or with bit 2, so the narrower heading is the one used at level 0.
    if(m_cltcon.m_cltenv.m_sqltrcfmt == 2)
    {
      if (( m_cltcon.m_cltenv.m_uapreplvl & 2 ) == 2 )
      {
        s_OS = "CNCT  CLPID      CLTID      NO     OP   SEC  SQL      SQL   START-TIME              END-TIME                OP     EXEC-TIME   TRACE     ROOT AP                                          SQL INFORMATION                                                                      \n" +
          "NO                                 CODE NO   CODE     WARN                                                  TION               OUTPUT                                                     SQL EXEC-TIME   SVR EXEC-TIME   DIFF        EXEC   CREATE DELETE SQLOBJ HJCMP  HJSCH \n" +
          "                                                                                                                               TIME                                                                                                   COUNT  COUNT  COUNT  SIZE   COUNT  COUNT \n" +
          "----- ---------- ---------- ------ ---- ---- -------- ----- ----------------------- ----------------------- ------ ----------- --------- ------------------------------------------------ --------------- --------------- ----------- ------ ------ ------ ------ ------ ------\n";
      }
      else
      {
        s_OS = "CNCT  CLPID      CLTID      NO     OP   SEC  SQL      SQL   START-TIME              END-TIME                OP     EXEC-TIME   TRACE     ROOT AP                                         \n" +
          "NO                                 CODE NO   CODE     WARN                                                  TION               OUTPUT                                                    \n" +
          "                                                                                                                               TIME                                                      \n" +
          "----- ---------- ---------- ------ ---- ---- -------- ----- ----------------------- ----------------------- ------ ----------- --------- ------------------------------------------------\n";
      }
    }
    else if (m_cltcon.m_cltenv.m_sqlexctime != 89) {
      // Classic headings follow put's two layouts, with the EXEC-TIME column only when
      // m_sqlexctime is 89.
      s_OS = "CNCT  CLPID CLTID NO     OP   SEC  SQL      SQL   START-TIME   END-TIME     OP  \n" +
        "NO                       CODE NO   CODE     WARN                            TION\n" +
        "----- ----- ----- ------ ---- ---- -------- ----- ------------ ------------ ----\n";
    } else{
      s_OS = "CNCT  CLPID CLTID NO     OP   SEC  SQL      SQL   START-TIME   END-TIME     OP   EXEC-TIME  \n" +
        "NO                       CODE NO   CODE     WARN                            TION            \n" +
        "----- ----- ----- ------ ---- ---- -------- ----- ------------ ------------ ---- -----------\n";
    }
    bos.write(s_OS.getBytes());
   } catch (Exception ex) { }
  }

  /**
   * Appends the current trc_buff to the active trace file and returns true. After any exception it
   * returns false and closes and clears all four streams, so the next call reopens them. It builds
   * the file names on first use, takes the class-wide lock when not connected, and picks the
   * target file from the size limit m_sqltrcsize and the files' sizes and modification times. When
   * the target differs from the file that last received a header, a header is written first.
   */
  private boolean fileWrite()
  {
    int trc_num = 1;
    boolean ret = true;
    File sqltrc1;
    File sqltrc2;

    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[CltSQLTrace.fileWrite]");

    // Nine-digit time of day used in format-2 file names: 14:05:09.123 gives 140509123.
    SimpleDateFormat s_format = new SimpleDateFormat("HHmmssSSS");

    // Names are fixed at the first write. Format 1 uses pdjsql + server name + _ + receive port +
    // _N.trc once connected, and pdjsqlN.trc before that; N is 1 or 2 for the two files.
    if (trc_file_name1 == null) {
      if(m_cltcon.m_cltenv.m_sqltrcfmt != 2)
      {
	if ( m_cltcon.m_connectflag == true)
	  if (trc_dir != null) {
            trc_file_name1 = trc_dir + File.separator +
              "pdjsql" + (m_cltcon.m_srvname ) + "_" + (m_cltcon.m_cltrpc.recv_port ) + "_1.trc";
	    trc_file_name2 = trc_dir + File.separator +
              "pdjsql" + (m_cltcon.m_srvname ) + "_" + (m_cltcon.m_cltrpc.recv_port ) + "_2.trc";
	  } else {
            trc_file_name1 =  "pdjsql" + (m_cltcon.m_srvname ) + "_" + (m_cltcon.m_cltrpc.recv_port ) + "_1.trc";
	    trc_file_name2 =  "pdjsql" + (m_cltcon.m_srvname ) + "_" + (m_cltcon.m_cltrpc.recv_port ) + "_2.trc";
	  }
	else
	  if (trc_dir != null) {
	    trc_file_name1 = trc_dir + File.separator + "pdjsql1.trc";
	    trc_file_name2 = trc_dir + File.separator + "pdjsql2.trc";
	  } else {
	    trc_file_name1 = "pdjsql1.trc";
	    trc_file_name2 = "pdjsql2.trc";
	  }
      }
      else
      {
        // Format-2 names: pd2j plus server name and pid when m_pdclttrc is set; pd2jcsql when
        // m_trcpath is set and m_trcmgr is 89; pd2jsql otherwise. Once connected, the pd2jcsql and
        // pd2jsql names also carry the connect time, server name and connection count.
        if ( m_pdclttrc == true )
          if (trc_dir != null) {
            trc_file_name1 = trc_dir + File.separator +
              "pd2j" + (m_cltcon.m_srvname ) + (m_cltcon.m_srvpid ) + "_1.trc";
            trc_file_name2 = trc_dir + File.separator +
              "pd2j" + (m_cltcon.m_srvname ) + (m_cltcon.m_srvpid ) + "_2.trc";
          } else {
            trc_file_name1 =  "pd2j" + (m_cltcon.m_srvname ) + (m_cltcon.m_srvpid ) + "_1.trc";
            trc_file_name2 =  "pd2j" + (m_cltcon.m_srvname ) + (m_cltcon.m_srvpid ) + "_2.trc";
          }

        else if ((m_cltcon.m_cltenv.m_trcpath != null) && (m_cltcon.m_cltenv.m_trcmgr == 89))
          if ( m_cltcon.m_connectflag == true ) {

              // trc_dir is not null here, because the constructor chose m_trcpath under this same
              // condition.
              trc_file_name1 = trc_dir + File.separator + "pd2jcsql" +
                (s_format.format(m_cltcon.m_trcnam_con_time) + "_" + m_cltcon.m_srvname + "_" + m_cltcon.m_cnct_count) + "_1.trc";
              trc_file_name2 = trc_dir + File.separator + "pd2jcsql" +
                (s_format.format(m_cltcon.m_trcnam_con_time) + "_" + m_cltcon.m_srvname + "_" + m_cltcon.m_cnct_count) + "_2.trc";
          } else {
	    trc_file_name1 = trc_dir + File.separator + "pd2jcsql1.trc";
	    trc_file_name2 = trc_dir + File.separator + "pd2jcsql2.trc";
          }
        else
          if ( m_cltcon.m_connectflag == true )
          if (trc_dir != null) {
              trc_file_name1 = trc_dir + File.separator + "pd2jsql" +
                (s_format.format(m_cltcon.m_trcnam_con_time) + "_" + m_cltcon.m_srvname + "_" + m_cltcon.m_cnct_count) + "_1.trc";
              trc_file_name2 = trc_dir + File.separator + "pd2jsql" +
                (s_format.format(m_cltcon.m_trcnam_con_time) + "_" + m_cltcon.m_srvname + "_" + m_cltcon.m_cnct_count) + "_2.trc";
          } else {
              trc_file_name1 = "pd2jsql" +
                (s_format.format(m_cltcon.m_trcnam_con_time) + "_" + m_cltcon.m_srvname + "_" + m_cltcon.m_cnct_count) + "_1.trc";
              trc_file_name2 = "pd2jsql" +
                (s_format.format(m_cltcon.m_trcnam_con_time) + "_" + m_cltcon.m_srvname + "_" + m_cltcon.m_cnct_count) + "_2.trc";
          }
          else
	    if (trc_dir != null) {
	      trc_file_name1 = trc_dir + File.separator + "pd2jsql1.trc";
	      trc_file_name2 = trc_dir + File.separator + "pd2jsql2.trc";
	    } else {
	      trc_file_name1 = "pd2jsql1.trc";
	      trc_file_name2 = "pd2jsql2.trc";
	    }
      }
    }

    try {
      // Only unconnected instances serialise. The loop rechecks the flag after every wake-up, and
      // an interrupt is ignored so the thread keeps waiting.
      if ( m_cltcon.m_connectflag == false ) {
        synchronized (CltSQLTrace.class) {
          while (locked) {
            try {
	      CltSQLTrace.class.wait();
	    } catch (InterruptedException e) {
            }
          }
          // Set it to locked.
          locked = true;
        }
      }

      // The File objects serve only the exists, length and lastModified checks; the streams are
      // opened by name.
      sqltrc1 = new File(trc_file_name1);
      sqltrc2 = new File(trc_file_name2);

      // A size limit of 0 disables rotation: file 1 is appended to when it exists or created when
      // it does not, and file 2 is never used.
      if (m_cltcon.m_cltenv.m_sqltrcsize == 0) {
	if (sqltrc1.exists()) {
	  if (sql1_fos == null)
	    sql1_fos = new FileOutputStream(trc_file_name1, true);

	  if (sql1_bos == null)
	    sql1_bos = new BufferedOutputStream(sql1_fos);

        } else {
	  sql1_fos = new FileOutputStream(trc_file_name1);
	  sql1_bos = new BufferedOutputStream(sql1_fos);
        }
	sqltrc_bos = sql1_bos;
      } else if (!sqltrc2.exists()) {

        // While file 2 does not exist, file 1 is opened in append mode if present or created if
        // not, and it stays the target until its length exceeds the limit.
        if( sqltrc1.exists() ) {
	  if (sql1_fos == null)
	    sql1_fos = new FileOutputStream(trc_file_name1, true);
	} else {
	  sql1_fos = new FileOutputStream(trc_file_name1);
	}

	// The test is made before writing and uses <=: with a limit of 1000, a 1000-byte file 1 still
	// receives the record, while a 1001-byte one starts file 2.
	if (sqltrc1.length() <= m_cltcon.m_cltenv.m_sqltrcsize) {
	  if (sql1_bos == null) {
	    sql1_bos = new BufferedOutputStream(sql1_fos);
          }
	  sqltrc_bos = sql1_bos;
        } else {
	  // Opening without append creates file 2 empty.
	  sql2_fos = new FileOutputStream(trc_file_name2);
	  sql2_bos = new BufferedOutputStream(sql2_fos);
	  sqltrc_bos = sql2_bos;

	  trc_num = 2;
        }
      } else if (sqltrc1.lastModified() != sqltrc2.lastModified()) {
        // With both files present and different modification times, the newer file is the active
        // one. Once it has reached the limit, the older file is closed, truncated and reopened as
        // the new target.
        if (sqltrc1.lastModified() > sqltrc2.lastModified()) {
          // Example with a limit of 1000: if file 1 is newer and 1000 bytes long, file 2 starts
          // over empty; at 999 bytes the record is appended to file 1.
          if (sqltrc1.length() >= m_cltcon.m_cltenv.m_sqltrcsize) {
             sqltrc_bos = null;
             if (sql2_bos != null) {
               sql2_bos.close();
               sql2_bos = null;
             }
             if (sql2_fos != null) {
               sql2_fos.close();
               sql2_fos = null;
             }
             sqltrc2 = new File(trc_file_name2);
             sql2_fos = new FileOutputStream(trc_file_name2);
             sql2_bos = new BufferedOutputStream(sql2_fos);
             sqltrc_bos = sql2_bos;

             trc_num = 2;
          } else {
            if (sql1_bos == null)
            {
               if(sql1_fos == null)
                 sql1_fos = new FileOutputStream(trc_file_name1, true);
              sql1_bos = new BufferedOutputStream(sql1_fos);
            }
  	     sqltrc_bos = sql1_bos;
           }
        } else {
           // Mirror case with file 2 newer: when file 2 is full, file 1 is truncated and becomes
           // the target.
           if(sqltrc2.length() >= m_cltcon.m_cltenv.m_sqltrcsize) {
             sqltrc_bos = null;
             if (sql1_bos != null) {
               sql1_bos.close();
               sql1_bos = null;
             }
             if (sql1_fos != null) {
               sql1_fos.close();
               sql1_fos = null;
             }
             sqltrc1 = new File(trc_file_name1);
             sql1_fos = new FileOutputStream(trc_file_name1);
             sql1_bos = new BufferedOutputStream(sql1_fos);
             sqltrc_bos = sql1_bos;
           } else {
              if (sql2_bos == null)
              {
                if(sql2_fos == null)
                 sql2_fos = new FileOutputStream(trc_file_name2, true);
                sql2_bos = new BufferedOutputStream(sql2_fos);
              }
  	    sqltrc_bos = sql2_bos;
  	    trc_num = 2;
        }
      }
    } else if (sqltrc1.length() < m_cltcon.m_cltenv.m_sqltrcsize) {

        // Reached when both files exist with equal modification times and file 1 is under the
        // limit. The next branch tries file 2, and when both files are full, file 1 is truncated
        // and used.
        if (sql1_bos == null)
        {
          if(sql1_fos == null)
             sql1_fos = new FileOutputStream(trc_file_name1, true);

           sql1_bos = new BufferedOutputStream(sql1_fos);
         }

        sqltrc_bos = sql1_bos;
    } else if (sqltrc2.length() < m_cltcon.m_cltenv.m_sqltrcsize) {
      if (sql2_bos == null) {
        if(sql2_fos == null)
          sql2_fos = new FileOutputStream(trc_file_name2, true);
        sql2_bos = new BufferedOutputStream(sql2_fos);
      }
      sqltrc_bos = sql2_bos;

      trc_num = 2;
    } else {
        sqltrc_bos = null;
        if (sql1_bos != null)
        {
           sql1_bos.close();
           sql1_bos = null;
        }
        if (sql1_fos != null)
        {
           sql1_fos.close();
           sql1_fos = null;
        }
        sqltrc1 = new File(trc_file_name1);
        sql1_fos = new FileOutputStream(trc_file_name1);
        sql1_bos = new BufferedOutputStream(sql1_fos);
        sqltrc_bos = sql1_bos;
    }

    // Headers follow the target. The first record after a switch writes a new header and clears
    // the other flag, so a file reused after truncation gets its header again. An existing file
    // appended to on the first write also receives a header, since both flags start false.
    if (trc_num == 1) {
      if (head_write_flg1 == false) {
        putHeader(sqltrc_bos);
        head_write_flg1 = true;
        head_write_flg2 = false;
      }
    } else {
      if (head_write_flg2 == false) {
        putHeader(sqltrc_bos);
        head_write_flg1 = false;
        head_write_flg2 = true;
      }
    }

    // Flushing every record keeps File.length and lastModified current for the rotation checks of
    // the next call.
    sqltrc_bos.write(trc_buff.toString().getBytes());
    sqltrc_bos.flush();
    }
    catch (Exception ex)
    {
      // On any failure the record is lost and every stream is closed and nulled. Each close has
      // its own try, so one failure does not skip the others.
      ret = false;
      sqltrc_bos = null;
      try {
        if (sql1_bos != null)
          sql1_bos.close();
      }
      catch (Exception e) {
      }
      try {
        if (sql2_bos != null)
          sql2_bos.close();
      }
      catch (Exception e) {
      }
      try {
        if (sql1_fos != null)
          sql1_fos.close();
      }
      catch (Exception e) {
      }
      try {
        if (sql2_fos != null)
          sql2_fos.close();
      }
      catch (Exception e) {
      }
        sql1_bos = null;
        sql2_bos = null;
        sql1_fos = null;
        sql2_fos = null;
    }
    finally
    {
      // Released in finally, so a failed write still frees the lock; notify wakes one waiting
      // instance.
      if ( m_cltcon.m_connectflag == false ) {
        synchronized (CltSQLTrace.class) {
          locked = false;
	  CltSQLTrace.class.notify();
        }
      }
    }
    return ret;
  }

  /**
   * Flushes and closes the streams of both files, ignoring errors, and nulls the fields. File
   * names and header flags are kept, so a later fileWrite reopens the same files and writes no new
   * header to a file whose flag is still set.
   */
  void close()
  {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[CltSQLTrace.close]");

    // The target is dropped first, so no field keeps a reference to a closed stream.
    sqltrc_bos = null;
    try {
      try {
        if (sql1_bos != null)
          {
          sql1_bos.flush();
          sql1_bos.close();
        }
      }
      catch (Exception e) {
      }
      try {
        if (sql2_bos != null)
        {
        sql2_bos.flush();
          sql2_bos.close();
      }
      }
      catch (Exception e) {
      }
      try {
        if (sql1_fos != null)
          {
        sql1_fos.close();
      }
      }
      catch (Exception e) {
      }
      try {
        if (sql2_fos != null)
          {
        sql2_fos.close();
      }
      }
      catch (Exception e) {
      }
    } catch (Exception ex2) {
    }
    sql1_bos = null;
    sql2_bos = null;
    sql1_fos = null;
    sql2_fos = null;
  }

  /**
   * Builds the *INPRM* dump of every input variable into trc_buff. Each variable gets a line with
   * its number, type code in hex, XDIM, SYS, length and indicator, followed by a hex and character
   * dump of its data. The dump length depends on the type code, is 0 for a negative indicator and
   * is capped at m_prmtrcsize. There are three layouts: a single value, an array with per-element
   * lines, and array mode (m_ArryInf_f), where w_sqlivarnum rows are dumped from consecutive
   * slots.
   */
  private void editPrmTraceIN(CltSQLDA in_sqlda)
  {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[CltSQLTrace.editPrmTraceIN]");

    // last_s holds the bytes of the previous 16-byte line, and same_f counts the lines that follow
    // equal to it, so runs of repeated lines fold into one '--- SAME n LINES ---' note.
    String last_s = "";
    int same_f = 0;
    trc_buff = new StringBuffer();
    StringBuffer sqlText_sb = new StringBuffer();

    // In array mode the dump starts with the row count.
    if (m_cltcon.m_ArryInf_f == true) {
      sqlText_sb.append("     *ROW NUM = " + w_sqlivarnum + "*\n");
    }
    for (int i = 0; i < in_sqlda.m_sqld; i++) {
      CltSQLVAR sqlvar = in_sqlda.m_sqlvar[i];
      short sqlcod = sqlvar.m_sqlcod;
      // NO, XDIM and SYS are right-aligned to five columns, so variable 1 prints as '    1'.
      String s_no = "    " + (i + 1);
      s_no = s_no.substring(s_no.length() - 5);
      String s_xdim = "    " + sqlvar.m_sqlxdim;
      s_xdim = s_xdim.substring(s_xdim.length() - 5);
      String s_sys = "    " + sqlvar.m_sqlsys;
      s_sys = s_sys.substring(s_sys.length() - 5);
      short extend = 0;
      String s_cod;
      String s_ind;
      int ind_i;
      String s_len;
      int debugIn;

      // Codes 144 to 147 take the second branch, which reads the length and indicator from
      // m_sqlloblen and m_sqllobind; all other codes use m_sqllen and m_sqlind.
      if (sqlcod != 146 && sqlcod != 147 && sqlcod != 144 && sqlcod != 145) {
        s_cod = Integer.toString(sqlcod, 16);
        // ind
        if (1 == (sqlcod & 1)) {
          // An odd type code carries an indicator: a single value keeps it in m_sqlind, and an
          // array keeps a 4-byte value at the start of m_sqlindblock. Even codes print 0.
          if (sqlvar.m_sqlxdim == 1) {
            s_ind = "         " + sqlvar.m_sqlind;
            s_ind = s_ind.substring(s_ind.length() - 10);
            ind_i = sqlvar.m_sqlind;
          } else {
            ind_i = m_cltcon.getInt(sqlvar.m_sqlindblock, 0);
            s_ind = "         " + ind_i;
            s_ind = s_ind.substring(s_ind.length() - 10);
          }
        } else {
          s_ind = "         0";
          ind_i = 0;
        }

        // len, scale
        if (sqlcod != 228 && sqlcod != 229 && sqlcod != 100 && sqlcod != 101 && sqlcod != 110
            && sqlcod != 111) {
          s_len = "         " + sqlvar.m_sqllen;
          s_len = s_len.substring(s_len.length() - 10);
          // A negative indicator dumps no data. Otherwise the length starts as m_sqllen and is
          // adjusted per code below.
          if (ind_i < 0) {
            debugIn = 0;
          } else {
            debugIn = sqlvar.m_sqllen;
            switch (sqlcod) {
            case 120:
            case 121:
              // Codes 120 and 121 always dump three bytes and print LEN as 3.
              debugIn = 3;
              s_len = "         3";
              break;
            case 160:
            case 161:
            case 192:
            case 193:
              // Codes 160, 161, 192 and 193 start with a 2-byte length. The dump covers that
              // prefix plus the length clamped to m_sqllen, so prefix 10 with m_sqllen 8 dumps 8 +
              // 2 = 10 bytes.
              debugIn = m_cltcon.getShort(sqlvar.m_sqldata, 0);
              if (debugIn > sqlvar.m_sqllen)
                debugIn = sqlvar.m_sqllen;
              debugIn += 2;
              break;
            case 176:
            case 177:
              // For codes 176 and 177 the prefix counts two-byte units: prefix 5 dumps 5 * 2 + 2 =
              // 12 bytes, clamped to m_sqllen * 2 + 2.
              debugIn = m_cltcon.getShort(sqlvar.m_sqldata, 0) * 2;
              if (debugIn > sqlvar.m_sqllen * 2)
                debugIn = sqlvar.m_sqllen * 2;
              debugIn += 2;
              break;
            case 180:
            case 181:
              // Codes 180 and 181 dump twice m_sqllen bytes.
              debugIn *= 2;
              break;
            default:
              break;
            }
          }
        } else {
          // Codes 100, 101, 110, 111, 228 and 229 print m_sqllen as a precision and m_sqlscale as
          // a scale, 'ppppppp,ss', and dump (precision + 2) / 2 bytes: precision 7 gives 4 bytes,
          // precision 8 gives 5.
          String s_prec = "      " + sqlvar.m_sqllen;
          s_prec = s_prec.substring(s_prec.length() - 7);
          String s_scale = " " + sqlvar.m_sqlscale;
          s_scale = s_scale.substring(s_scale.length() - 2);
          s_len = s_prec + "," + s_scale;
          if (ind_i < 0) {
            debugIn = 0;
          } else {
            debugIn = (sqlvar.m_sqllen + 2) / 2;
          }
        }
        // In array mode, m_sqlsys (or m_sqllen when m_sqlsys is 0) replaces the computed length;
        // it is also the stride between rows used below.
        if (m_cltcon.m_ArryInf_f == true) {
          extend = sqlvar.m_sqlsys;
          if (extend == 0)
            extend = sqlvar.m_sqllen;
          debugIn = extend;
        }
      } else {
        s_cod = Integer.toString(sqlcod, 16);
        s_len = "         " + sqlvar.m_sqlloblen;
        s_len = s_len.substring(s_len.length() - 10);
        if (1 == (sqlcod & 1)) {
          s_ind = "         " + sqlvar.m_sqllobind;
          s_ind = s_ind.substring(s_ind.length() - 10);
          ind_i = sqlvar.m_sqllobind;
        } else {
          s_ind = "         0";
          ind_i = 0;
        }
        if (ind_i < 0) {
          debugIn = 0;
        } else {
          // The data length of codes 144 to 147 is read at byte offset 4 of m_sqldata and clamped
          // to m_sqlloblen, and 8 more bytes are dumped from the start: a length of 100 with
          // m_sqlloblen 50 dumps 58 bytes.
          debugIn = m_cltcon.getInt(sqlvar.m_sqldata, 4);
          if (debugIn > sqlvar.m_sqlloblen)
            debugIn = sqlvar.m_sqlloblen;
          debugIn += 8;
        }
        // In array mode these codes use m_sqlsys directly, even when it is 0.
        if (m_cltcon.m_ArryInf_f == true) {
          extend = sqlvar.m_sqlsys;
          debugIn = extend;
        }
      }

      // The descriptor line is written even when no data follows it.
      sqlText_sb.append("     *INPRM* NO=" + s_no + " COD=" + s_cod + " XDIM=" + s_xdim + " SYS=" + s_sys
          + " LEN=" + s_len + " IND=" + s_ind + "\n");

      // The cap also applies after the array-mode override, so it limits every layout of input
      // data.
      if (debugIn > m_cltcon.m_cltenv.m_prmtrcsize)
        debugIn = m_cltcon.m_cltenv.m_prmtrcsize;

      // Outside array mode, a single value (XDIM 1) is dumped in one run; otherwise the array
      // layout follows when the indicator is not negative.
      if (m_cltcon.m_ArryInf_f == false) {
        if (sqlvar.m_sqlxdim == 1) {
          // Each pass prints 16 bytes: two hex digits per byte, then the bytes themselves between
          // '*' signs with non-printable ones shown as '.'. A short last line is padded with
          // spaces to keep the columns.
          for (int mcnt = 0; mcnt < debugIn; mcnt += 16) {
            String ascii_s = "";
            String plain_s = "  *";
            for (int jcnt = mcnt; jcnt < mcnt + 16; jcnt++) {
              // From offset 32 on, while more than 16 bytes remain after the line's start, a line
              // equal to the previous one is only counted. The count is printed before the next
              // different line, before a short last line, or after the loop. With 90 zero bytes
              // this prints the lines at 0 and 16, then '--- SAME 3 LINES ---', then the 10-byte
              // line at 80.
              if (jcnt == mcnt && jcnt > 16 && jcnt + 16 < debugIn) {
                if (last_s.compareTo(new String(sqlvar.m_sqldata, jcnt, 16)) == 0) {
                  same_f++;
                  break;
                }
                if (same_f != 0) {
                  sqlText_sb.append("                  --- SAME " + same_f + " LINES ---\n");
                  same_f = 0;
                }
              } else if (jcnt == mcnt && jcnt + 16 > debugIn && same_f != 0) {
                sqlText_sb.append("                  --- SAME " + same_f + " LINES ---\n");
                same_f = 0;
              }
              if (jcnt == mcnt)
                last_s = "";

              if (jcnt < debugIn) {
                // Long.toHexString sign-extends negative bytes, and keeping the last two digits
                // undoes that: -128 gives 'ffffffffffffff80', printed as '80'.
                String hex_s = "00" + Long.toHexString(sqlvar.m_sqldata[jcnt]);
                ascii_s = ascii_s + hex_s.substring(hex_s.length() - 2) + " ";
                int sint = 0xff & sqlvar.m_sqldata[jcnt];
                // Only bytes 0x20 to 0x7F are shown as characters, each decoded on its own with
                // the platform charset.
                if (sint >= 0x20 && sint < 0x80) {
                  plain_s = plain_s + new String(sqlvar.m_sqldata, jcnt, 1);
                } else {
                  plain_s = plain_s + ".";
                }
                last_s = last_s + new String(sqlvar.m_sqldata, jcnt, 1);
              } else {
                ascii_s = ascii_s + "   ";
                plain_s = plain_s + " ";
              }
            }
            // Lines folded into a SAME count are built but not printed.
            if (same_f == 0) {
              if (mcnt == 0) {
                sqlText_sb.append("             DATA=");
              } else {
                sqlText_sb.append("                  ");
              }
              sqlText_sb.append(ascii_s + plain_s + "*\n");
            }
          }
          // A run still pending at the end of the value is reported before the next variable
          // starts.
          if (same_f != 0) {
            sqlText_sb.append("                  --- SAME " + same_f + " LINES ---\n");
            same_f = 0;
          }
        } else if (ind_i >= 0) {
          // An array value begins with a 4-byte element count, clamped to XDIM and printed as
          // ARRAY NUM.
          int data_i = m_cltcon.getInt(sqlvar.m_sqldata, 0);
          if (data_i > sqlvar.m_sqlxdim)
            data_i = sqlvar.m_sqlxdim;
          String s_arraynum = "         " + data_i;
          s_arraynum = s_arraynum.substring(s_arraynum.length() - 10);
          sqlText_sb.append("             ARRAY NUM=" + s_arraynum + "\n");
          int elem_len;
          int data_len;
          // Fixed element size per type code, following the same rules as the single-value length
          // above; variable-length codes compute theirs per element below.
          switch (sqlcod) {
          case 100:
          case 101:
          case 110:
          case 111:
          case 228:
          case 229:
            elem_len = (sqlvar.m_sqllen + 2) / 2;
            data_len = elem_len;
            break;
          case 120:
          case 121:
            data_len = 3;
            elem_len = data_len;
            break;
          case 180:
          case 181:
            elem_len = sqlvar.m_sqllen * 2;
            data_len = elem_len;
            break;
          default:
            elem_len = sqlvar.m_sqllen;
            data_len = elem_len;
            break;
          }
          if (sqlvar.m_sqlsys == 0) {
            int unused_idx = elem_len;
          }
          // element data follows the 4-byte element count
          int data_idx = 4;
          for (int icnt = 0; icnt < data_i; icnt++) {
            short elem_ind;
            // Element indicators are 2-byte values after the 4-byte head of m_sqlindblock: element
            // 3 is read at offset 4 + 2 * 3 = 10.
            if (1 == (sqlcod & 1)) {
              elem_ind = m_cltcon.getShort(sqlvar.m_sqlindblock, 4 + 2 * icnt);
            } else {
              elem_ind = 0;
            }
            if (elem_ind >= 0) {
              // s_arraynum is always ten characters, so this keeps the padded indicator from its
              // fifth character on: 0 prints as ' 0'.
              String s_elemind = ("     " + elem_ind).substring(s_arraynum.length() - 6);
              String s_icnt = "     " + icnt;
              s_icnt = s_icnt.substring(s_icnt.length() - 6);
              int data_start;
              switch (sqlcod) {
              case 160:
              case 161:
              case 192:
              case 193:
                // Variable-length elements advance by their own prefix plus clamped data, so each
                // element's start depends on the ones before it; fixed-size elements advance by
                // elem_len.
                data_len = m_cltcon.getShort(sqlvar.m_sqldata, data_idx);
                if (data_len > sqlvar.m_sqllen)
                  data_len = sqlvar.m_sqllen;
                data_len += 2;
                data_start = data_idx;
                data_idx += data_len;
                break;
              case 176:
              case 177:
                data_len = m_cltcon.getShort(sqlvar.m_sqldata, data_idx) * 2;
                if (data_len > sqlvar.m_sqllen * 2)
                  data_len = sqlvar.m_sqllen * 2;
                data_len += 2;
                data_start = data_idx;
                data_idx += data_len;
                break;
              default:
                data_start = data_idx;
                data_idx += elem_len;
                break;
              }
              // Element dumps use the same 16-byte lines and SAME folding as single values, with
              // offsets counted from the start of m_sqldata.
              for (int mcnt = data_start; mcnt < data_start + data_len; mcnt += 16) {
                String ascii_s = "";
                String plain_s = "  *";
                for (int jcnt = mcnt; jcnt < mcnt + 16; jcnt++) {
                  if (jcnt == mcnt && jcnt > 16 && jcnt + 16 < data_start + data_len) {
                    if (last_s.compareTo(new String(sqlvar.m_sqldata, jcnt, 16)) == 0) {
                      same_f++;
                      break;
                    }
                    if (same_f != 0) {
                      sqlText_sb.append("                  --- SAME " + same_f + " LINES ---\n");
                      same_f = 0;
                    }
                  } else if (jcnt == mcnt && jcnt + 16 > data_start + data_len && same_f != 0) {
                    sqlText_sb.append("                  --- SAME " + same_f + " LINES ---\n");
                    same_f = 0;
                  }
                  if (jcnt == mcnt)
                    last_s = "";
                  if (jcnt < data_start + data_len) {
                    String hex_s = "00" + Long.toHexString(sqlvar.m_sqldata[jcnt]);
                    ascii_s = ascii_s + hex_s.substring(hex_s.length() - 2) + " ";
                    int sint = 0xff & sqlvar.m_sqldata[jcnt];
                    if (sint >= 0x20 && sint < 0x80) {
                      plain_s = plain_s + new String(sqlvar.m_sqldata, jcnt, 1);
                    } else {
                      plain_s = plain_s + ".";
                    }
                    last_s = last_s + new String(sqlvar.m_sqldata, jcnt, 1);
                  } else {
                    ascii_s = ascii_s + "   ";
                    plain_s = plain_s + " ";
                  }
                }
                if (same_f == 0) {
                  if (mcnt == data_start) {
                    sqlText_sb.append("          " + s_elemind + " DATA(" + s_icnt + ")=");
                  } else {
                    sqlText_sb.append("                          ");
                  }
                  sqlText_sb.append(ascii_s + plain_s + "*\n");
                }
              }
              if (same_f != 0) {
                sqlText_sb.append("                  --- SAME " + same_f + " LINES ---\n");
                same_f = 0;
              }
            } else {
              // A negative element indicator prints only the label; substring(5) keeps '-1' out of
              // '     -1'.
              String s_elemind = ("     " + elem_ind).substring(s_arraynum.length() - 5);
              String s_icnt = "     " + icnt;
              s_icnt = s_icnt.substring(s_icnt.length() - 6);
              sqlText_sb.append("          " + s_elemind + " DATA(" + s_icnt + ")=\n");
            }
          }
        }
      } else {
        // Array mode: row r of the variable starts at byte extend * r of m_sqldata, so with extend
        // 12 the second row starts at byte 12.
        byte[] bytedata = sqlvar.m_sqldata;
        for (int rowNum = 0; rowNum < w_sqlivarnum; rowNum++) {
          for (int mcnt = 0; mcnt < debugIn; mcnt += 16) {
            String ascii_s = "";
            String plain_s = "  *";
            for (int jcnt = mcnt; jcnt < mcnt + 16; jcnt++) {
              if (jcnt == mcnt && jcnt > 16 && jcnt + 16 < debugIn) {
                if (last_s.compareTo(new String(bytedata, jcnt + extend * rowNum, 16)) == 0) {
                  same_f++;
                  break;
                }
                if (same_f != 0) {
                  sqlText_sb.append("                         --- SAME " + same_f + " LINES ---\n");
                  same_f = 0;
                }
              } else if (jcnt == mcnt && jcnt + 16 > debugIn && same_f != 0) {
                sqlText_sb.append("                         --- SAME " + same_f + " LINES ---\n");
                same_f = 0;
              }
              if (jcnt == mcnt)
                last_s = "";
              if (jcnt < debugIn) {
                String hex_s = "00" + Long.toHexString(bytedata[jcnt + extend * rowNum]);
                ascii_s = ascii_s + hex_s.substring(hex_s.length() - 2) + " ";
                int sint = 0xff & bytedata[jcnt + extend * rowNum];
                if (sint >= 0x20 && sint < 0x80) {
                  plain_s = plain_s + new String(bytedata, jcnt + extend * rowNum, 1);
                } else {
                  plain_s = plain_s + ".";
                }
                last_s = last_s + new String(bytedata, jcnt + extend * rowNum, 1);
              } else {
                ascii_s = ascii_s + "   ";
                plain_s = plain_s + " ";
              }
            }
            if (same_f == 0) {
              if (mcnt == 0) {
                // The row label shows 0 when there is no indicator block or the row's indicator is
                // 0, and -1 for any other indicator. Code 145 reads 4-byte indicators; the other
                // codes read 2-byte ones.
                if (sqlvar.m_sqlindblock == null) {
                  sqlText_sb.append("           0 DATA(");
                } else {
                  int row_ind;
                  if (sqlcod != 145) {
                    row_ind = m_cltcon.getShort(sqlvar.m_sqlindblock, 2 * rowNum);
                  } else {
                    row_ind = m_cltcon.getInt(sqlvar.m_sqlindblock, 4 * rowNum);
                  }
                  if (row_ind == 0) {
                    sqlText_sb.append("           0 DATA(");
                  } else {
                    sqlText_sb.append("          -1 DATA(");
                  }
                }
                // Row numbers are printed from 1, right-aligned in six columns.
                String s_row = "     " + (rowNum + 1);
                s_row = s_row.substring(s_row.length() - 6);
                sqlText_sb.append(s_row + ")=");
              } else {
                sqlText_sb.append("                         ");
              }
              sqlText_sb.append(ascii_s + plain_s + "*\n");
            }
          }
          if (same_f != 0) {
            sqlText_sb.append("                         --- SAME " + same_f + " LINES ---\n");
            same_f = 0;
          }
        }
      }
    }
    // The finished text replaces trc_buff for the caller's fileWrite.
    trc_buff = sqlText_sb;
  }

  /**
   * Builds the *OUTPM* dump of every output variable and appends it to trc_buff after emptying it.
   * It follows editPrmTraceIN for the type-code length rules, the 16-byte line format and the SAME
   * folding. It has no array-mode row layout, takes array element counts from m_sqlxdim2, and
   * shows codes 144 to 147 either as 4-byte locators or as an 8-byte header from m_sqldata_loblen
   * joined to the data.
   */
  private void editPrmTraceOUT(CltSQLDA out_sqlda)
  {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[CltSQLTrace.editPrmTraceOUT]");

    String last_s = "";
    int same_f = 0;
    trc_buff = new StringBuffer();
    StringBuffer sqlText_sb = new StringBuffer();

    for (int i = 0; i < out_sqlda.m_sqld; i++) {
      String s_no = "    " + (i + 1);
      s_no = s_no.substring(s_no.length() - 5);
      String s_xdim = "    " + out_sqlda.m_sqlvar[i].m_sqlxdim;
      s_xdim = s_xdim.substring(s_xdim.length() - 5);
      String s_sys = "    " + out_sqlda.m_sqlvar[i].m_sqlsys;
      s_sys = s_sys.substring(s_sys.length() - 5);
      byte[] bytedata = null;
      String s_cod;
      String s_ind;
      int sqlind_i;
      String s_len;
      int m_outsql_len;

      // Codes other than 144 to 147 are dumped straight from m_sqldata with the same length rules
      // as input.
      if (out_sqlda.m_sqlvar[i].m_sqlcod != 146 && out_sqlda.m_sqlvar[i].m_sqlcod != 147
          && out_sqlda.m_sqlvar[i].m_sqlcod != 144 && out_sqlda.m_sqlvar[i].m_sqlcod != 145) {
        s_cod = Integer.toString(out_sqlda.m_sqlvar[i].m_sqlcod, 16);
        // get sqlind
        if (1 == (out_sqlda.m_sqlvar[i].m_sqlcod & 1)) {
          if (out_sqlda.m_sqlvar[i].m_sqlxdim == 1) {
            s_ind = "         " + out_sqlda.m_sqlvar[i].m_sqlind;
            s_ind = s_ind.substring(s_ind.length() - 10);
            sqlind_i = out_sqlda.m_sqlvar[i].m_sqlind;
          } else {
            sqlind_i = m_cltcon.getInt(out_sqlda.m_sqlvar[i].m_sqlindblock, 0);
            s_ind = "         " + sqlind_i;
            s_ind = s_ind.substring(s_ind.length() - 10);
          }
        } else {
          s_ind = "         0";
          sqlind_i = 0;
        }
        // get sqllen, sqlscale and data length
        if (out_sqlda.m_sqlvar[i].m_sqlcod != 228 && out_sqlda.m_sqlvar[i].m_sqlcod != 229
            && out_sqlda.m_sqlvar[i].m_sqlcod != 100 && out_sqlda.m_sqlvar[i].m_sqlcod != 101
            && out_sqlda.m_sqlvar[i].m_sqlcod != 110 && out_sqlda.m_sqlvar[i].m_sqlcod != 111) {
          s_len = "         " + out_sqlda.m_sqlvar[i].m_sqllen;
          s_len = s_len.substring(s_len.length() - 10);
          if (sqlind_i < 0) {
            m_outsql_len = 0;
          } else {
            m_outsql_len = out_sqlda.m_sqlvar[i].m_sqllen;
            switch (out_sqlda.m_sqlvar[i].m_sqlcod) {
            case 120:
            case 121:
              m_outsql_len = 3;
              s_len = "         3";
              break;
            case 160:
            case 161:
            case 192:
            case 193:
              m_outsql_len = m_cltcon.getShort(out_sqlda.m_sqlvar[i].m_sqldata, 0);
              if (m_outsql_len > out_sqlda.m_sqlvar[i].m_sqllen)
                m_outsql_len = out_sqlda.m_sqlvar[i].m_sqllen;
              m_outsql_len += 2;
              break;
            case 176:
            case 177:
              m_outsql_len = m_cltcon.getShort(out_sqlda.m_sqlvar[i].m_sqldata, 0) * 2;
              if (m_outsql_len > out_sqlda.m_sqlvar[i].m_sqllen * 2)
                m_outsql_len = out_sqlda.m_sqlvar[i].m_sqllen * 2;
              m_outsql_len += 2;
              break;
            case 180:
            case 181:
              m_outsql_len *= 2;
              break;
            default:
              break;
            }
          }
        } else {
          String s_prec = "      " + out_sqlda.m_sqlvar[i].m_sqllen;
          s_prec = s_prec.substring(s_prec.length() - 7);
          String s_scale = " " + out_sqlda.m_sqlvar[i].m_sqlscale;
          s_scale = s_scale.substring(s_scale.length() - 2);
          s_len = s_prec + "," + s_scale;
          if (sqlind_i < 0) {
            m_outsql_len = 0;
          } else {
            m_outsql_len = (out_sqlda.m_sqlvar[i].m_sqllen + 2) / 2;
          }
        }
        bytedata = out_sqlda.m_sqlvar[i].m_sqldata;
      } else if (m_cltcon.m_LocatorAccess && (out_sqlda.m_sqlvar[i].m_sqlcod == 146
          || out_sqlda.m_sqlvar[i].m_sqlcod == 147 || out_sqlda.m_sqlvar[i].m_sqlloblen > m_cltcon.m_locatorsize)
          && (m_cltcon.m_operation == 1 || m_cltcon.m_operation == 39 || m_cltcon.m_operation == 18)) {
        // LOB fetched through a locator: the 4-byte locator is traced
        if (out_sqlda.m_sqlvar[i].m_sqlcod == 146) {
          // With locator access on operation 1, 39 or 18, codes 146 and 147 always, and 144 or 145
          // when m_sqlloblen exceeds m_locatorsize, are shown under locator codes: 146 becomes 9e,
          // 147 becomes 9f, 144 becomes 9a and 145 becomes 9b.
          s_cod = Integer.toString(158, 16);
        } else if (out_sqlda.m_sqlvar[i].m_sqlcod == 147) {
          s_cod = Integer.toString(159, 16);
        } else if (out_sqlda.m_sqlvar[i].m_sqlcod == 144) {
          s_cod = Integer.toString(154, 16);
        } else if (out_sqlda.m_sqlvar[i].m_sqlcod == 145) {
          s_cod = Integer.toString(155, 16);
        } else {
          s_cod = "00";
        }
        // A locator is shown with LEN 4 and dumps 4 bytes unless its indicator is negative.
        s_len = "         4";
        if (1 == (out_sqlda.m_sqlvar[i].m_sqlcod & 1)) {
          s_ind = "         " + out_sqlda.m_sqlvar[i].m_sqllobind;
          s_ind = s_ind.substring(s_ind.length() - 10);
          sqlind_i = out_sqlda.m_sqlvar[i].m_sqllobind;
        } else {
          s_ind = "         0";
          sqlind_i = 0;
        }
        if (sqlind_i < 0) {
          m_outsql_len = 0;
        } else {
          m_outsql_len = 4;
        }
        bytedata = out_sqlda.m_sqlvar[i].m_sqldata;
      } else {
        // Plain LOB output. With a negative indicator, bytedata stays null, and the dump never
        // reads it because its length is 0.
        s_cod = Integer.toString(out_sqlda.m_sqlvar[i].m_sqlcod, 16);
        s_len = "         " + out_sqlda.m_sqlvar[i].m_sqlloblen;
        s_len = s_len.substring(s_len.length() - 10);
        if (1 == (out_sqlda.m_sqlvar[i].m_sqlcod & 1)) {
          s_ind = "         " + out_sqlda.m_sqlvar[i].m_sqllobind;
          s_ind = s_ind.substring(s_ind.length() - 10);
          sqlind_i = out_sqlda.m_sqlvar[i].m_sqllobind;
        } else {
          s_ind = "         0";
          sqlind_i = 0;
        }
        if (sqlind_i < 0) {
          m_outsql_len = 0;
        } else {
          // The dump shows an 8-byte header from m_sqldata_loblen followed by the data. The length
          // at the header's offset 4 is clamped to m_sqlloblen, so 300 with m_sqlloblen 200 dumps
          // 8 + 200 = 208 bytes.
          m_outsql_len = m_cltcon.getInt(out_sqlda.m_sqlvar[i].m_sqldata_loblen, 4);
          if (m_outsql_len > out_sqlda.m_sqlvar[i].m_sqlloblen)
            m_outsql_len = out_sqlda.m_sqlvar[i].m_sqlloblen;
          m_outsql_len += 8;
          // Header and data are copied into one new array so that a single dump loop covers both.
          bytedata = new byte[m_outsql_len];
          System.arraycopy(out_sqlda.m_sqlvar[i].m_sqldata_loblen, 0, bytedata, 0, 8);
          System.arraycopy(out_sqlda.m_sqlvar[i].m_sqldata, 0, bytedata, 8, m_outsql_len - 8);
        }
      }

      sqlText_sb.append("     *OUTPM* NO=").append(s_no).append(" COD=").append(s_cod).append(" XDIM=").append(s_xdim)
          .append(" SYS=").append(s_sys).append(" LEN=").append(s_len).append(" IND=").append(s_ind).append("\n");

      // Single values are capped at m_prmtrcsize; the array elements below are not capped.
      if (out_sqlda.m_sqlvar[i].m_sqlxdim == 1) {
        if (m_outsql_len > m_cltcon.m_cltenv.m_prmtrcsize)
          m_outsql_len = m_cltcon.m_cltenv.m_prmtrcsize;

        for (int mcnt = 0; mcnt < m_outsql_len; mcnt += 16) {
          String ascii_s = "";
          String plain_s = "  *";
          for (int jcnt = mcnt; jcnt < mcnt + 16; jcnt++) {
            if (jcnt == mcnt && jcnt > 16 && jcnt + 16 < m_outsql_len) {
              if (last_s.compareTo(new String(bytedata, jcnt, 16)) == 0) {
                same_f++;
                break;
              }
              if (same_f != 0) {
                sqlText_sb.append("                  --- SAME ").append(same_f).append(" LINES ---\n");
                same_f = 0;
              }
            } else if (jcnt == mcnt && jcnt + 16 > m_outsql_len && same_f != 0) {
              sqlText_sb.append("                  --- SAME ").append(same_f).append(" LINES ---\n");
              same_f = 0;
            }
            if (jcnt == mcnt)
              last_s = "";
            if (jcnt < m_outsql_len) {
              String hex_s = "00" + Long.toHexString(bytedata[jcnt]);
              ascii_s = ascii_s + hex_s.substring(hex_s.length() - 2) + " ";
              int sint = 0xff & bytedata[jcnt];
              if (sint >= 0x20 && sint < 0x80) {
                plain_s = plain_s + new String(bytedata, jcnt, 1);
              } else {
                plain_s = plain_s + ".";
              }
              last_s = last_s + new String(bytedata, jcnt, 1);
            } else {
              ascii_s = ascii_s + "   ";
              plain_s = plain_s + " ";
            }
          }
          if (same_f == 0) {
            if (mcnt == 0) {
              sqlText_sb.append("             DATA=");
            } else {
              sqlText_sb.append("                  ");
            }
            sqlText_sb.append(ascii_s).append(plain_s).append("*\n");
          }
        }
        if (same_f != 0) {
          sqlText_sb.append("                  --- SAME ").append(same_f).append(" LINES ---\n");
          same_f = 0;
        }
      } else if (sqlind_i >= 0) {
        // The element count comes from m_sqlxdim2, clamped to XDIM. Element data starts at offset
        // 0, unlike input arrays, which begin with a 4-byte count.
        int data_i = out_sqlda.m_sqlvar[i].m_sqlxdim2;
        if (data_i > out_sqlda.m_sqlvar[i].m_sqlxdim)
          data_i = out_sqlda.m_sqlvar[i].m_sqlxdim;
        String s_arraynum = "         " + data_i;
        s_arraynum = s_arraynum.substring(s_arraynum.length() - 10);
        sqlText_sb.append("             ARRAY NUM=").append(s_arraynum).append("\n");
        int sqlxdim2_i;
        // sqlxdim2_i is the stride of fixed-size elements and m_outsql_len is their dump length.
        // For codes 120 and 121 they differ: each element takes m_sqllen bytes but only 3 are
        // dumped.
        switch (out_sqlda.m_sqlvar[i].m_sqlcod) {
        case 100:
        case 101:
        case 110:
        case 111:
        case 228:
        case 229:
          sqlxdim2_i = (out_sqlda.m_sqlvar[i].m_sqllen + 2) / 2;
          m_outsql_len = sqlxdim2_i;
          break;
        case 120:
        case 121:
          m_outsql_len = 3;
          sqlxdim2_i = out_sqlda.m_sqlvar[i].m_sqllen;
          break;
        case 176:
        case 177:
          sqlxdim2_i = out_sqlda.m_sqlvar[i].m_sqllen * 2;
          sqlxdim2_i += 2;
          break;
        case 180:
        case 181:
          sqlxdim2_i = out_sqlda.m_sqlvar[i].m_sqllen * 2;
          m_outsql_len = sqlxdim2_i;
          break;
        default:
          sqlxdim2_i = out_sqlda.m_sqlvar[i].m_sqllen;
          m_outsql_len = sqlxdim2_i;
          break;
        }
        if (out_sqlda.m_sqlvar[i].m_sqlsys == 0) {
          int unused_idx = sqlxdim2_i;
        }
        int index = 0;
        for (int icnt = 0; icnt < data_i; icnt++) {
          short elem_ind;
          if (1 == (out_sqlda.m_sqlvar[i].m_sqlcod & 1)) {
            elem_ind = m_cltcon.getShort(out_sqlda.m_sqlvar[i].m_sqlindblock, 4 + 2 * icnt);
          } else {
            elem_ind = 0;
          }
          if (elem_ind >= 0) {
            String s_elemind = ("     " + elem_ind).substring(s_arraynum.length() - 6);
            String s_icnt = "     " + icnt;
            s_icnt = s_icnt.substring(s_icnt.length() - 6);
            int data_start;
            switch (out_sqlda.m_sqlvar[i].m_sqlcod) {
            case 160:
            case 161:
            case 192:
            case 193:
              // Variable-length elements again advance by prefix plus clamped data.
              m_outsql_len = m_cltcon.getShort(out_sqlda.m_sqlvar[i].m_sqldata, index);
              if (m_outsql_len > out_sqlda.m_sqlvar[i].m_sqllen)
                m_outsql_len = out_sqlda.m_sqlvar[i].m_sqllen;
              m_outsql_len += 2;
              data_start = index;
              index += m_outsql_len;
              break;
            case 176:
            case 177:
              m_outsql_len = m_cltcon.getShort(out_sqlda.m_sqlvar[i].m_sqldata, index) * 2;
              if (m_outsql_len > out_sqlda.m_sqlvar[i].m_sqllen * 2)
                m_outsql_len = out_sqlda.m_sqlvar[i].m_sqllen * 2;
              m_outsql_len += 2;
              data_start = index;
              index += m_outsql_len;
              break;
            default:
              data_start = index;
              index += sqlxdim2_i;
              break;
            }
            for (int mcnt = data_start; mcnt < data_start + m_outsql_len; mcnt += 16) {
              String ascii_s = "";
              String plain_s = "  *";
              for (int jcnt = mcnt; jcnt < mcnt + 16; jcnt++) {
                if (jcnt == mcnt && jcnt > 16 && jcnt + 16 < data_start + m_outsql_len) {
                  if (last_s.compareTo(new String(out_sqlda.m_sqlvar[i].m_sqldata, jcnt, 16)) == 0) {
                    same_f++;
                    break;
                  }
                  if (same_f != 0) {
                    sqlText_sb.append("                  --- SAME ").append(same_f).append(" LINES ---\n");
                    same_f = 0;
                  }
                } else if (jcnt == mcnt && jcnt + 16 > data_start + m_outsql_len && same_f != 0) {
                  sqlText_sb.append("                  --- SAME ").append(same_f).append(" LINES ---\n");
                  same_f = 0;
                }
                if (jcnt == mcnt)
                  last_s = "";
                if (jcnt < data_start + m_outsql_len) {
                  String hex_s = "00" + Long.toHexString(out_sqlda.m_sqlvar[i].m_sqldata[jcnt]);
                  ascii_s = ascii_s + hex_s.substring(hex_s.length() - 2) + " ";
                  int sint = 0xff & out_sqlda.m_sqlvar[i].m_sqldata[jcnt];
                  if (sint >= 0x20 && sint < 0x80) {
                    plain_s = plain_s + new String(out_sqlda.m_sqlvar[i].m_sqldata, jcnt, 1);
                  } else {
                    plain_s = plain_s + ".";
                  }
                  last_s = last_s + new String(out_sqlda.m_sqlvar[i].m_sqldata, jcnt, 1);
                } else {
                  ascii_s = ascii_s + "   ";
                  plain_s = plain_s + " ";
                }
              }
              if (same_f == 0) {
                if (mcnt == data_start) {
                  sqlText_sb.append("          ").append(s_elemind).append(" DATA(").append(s_icnt).append(")=");
                } else {
                  sqlText_sb.append("                          ");
                }
                sqlText_sb.append(ascii_s).append(plain_s).append("*\n");
              }
            }
            if (same_f != 0) {
              sqlText_sb.append("                  --- SAME ").append(same_f).append(" LINES ---\n");
              same_f = 0;
            }
          } else {
            // A negative element indicator prints only the label.
            String s_elemind = ("     " + elem_ind).substring(s_arraynum.length() - 5);
            String s_icnt = "     " + icnt;
            s_icnt = s_icnt.substring(s_icnt.length() - 6);
            sqlText_sb.append("          ").append(s_elemind).append(" DATA(").append(s_icnt).append(")=\n");
          }
        }
      }
    }
    // trc_buff was emptied at the start, so afterwards it holds exactly the new dump.
    trc_buff.append(sqlText_sb);
  }

  /**
   * Formats the per-statement statistics block. In format 1 it replaces trc_buff with client
   * elapsed time, server elapsed time, their difference and six counters, separated by spaces. In
   * format 2 it appends the same values as fixed-width columns to the operation line already in
   * trc_buff. Times use microseconds when m_sqlexctime is 89 and milliseconds otherwise.
   */
  private void editStjSql(byte stj_sql[]) {

  if(JdbRas.m_MethodTrace) {
    JdbRas.methodTrace("[CltSQLTrace.editStjSql]");
  }

  // elapsed time measured on the client
  int s_sec = 0;
  long s_mtime = 0;

  DecimalFormat dec_fmt = new DecimalFormat("00");
  DecimalFormat dec_fmt2 = new DecimalFormat("000");
  DecimalFormat dec_fmt3 = new DecimalFormat("000000");

  // The server start and end times arrive as whole seconds plus a microsecond part.
  int stime = m_cltcon.getInt(stj_sql, STJ_SQL_STIME);
  int s_mtime2 = m_cltcon.getInt(stj_sql, STJ_SQL_S_MTIME);
  int etime = m_cltcon.getInt(stj_sql, STJ_SQL_ETIME);
  int e_mtime = m_cltcon.getInt(stj_sql, STJ_SQL_E_MTIME);
  int cnt_exec = m_cltcon.getInt(stj_sql, STJ_SQL_CNT_EXEC);
  int cnt_listc = m_cltcon.getInt(stj_sql, STJ_SQL_CNT_LISTC);
  int cnt_listd = m_cltcon.getInt(stj_sql, STJ_SQL_CNT_LISTD);
  int pcd_sum = m_cltcon.getInt(stj_sql, STJ_SQL_PCD_SUM);
  int hj_cmc = m_cltcon.getInt(stj_sql, STJ_SQL_HJ_CMC);
  int hj_htc = m_cltcon.getInt(stj_sql, STJ_SQL_HJ_HTC);

  if (m_cltcon.m_cltenv.m_sqltrcfmt != 2) {
    // Without a start time, the client time is a dashed placeholder and the difference prints as
    // '-'.
    if ( m_cltcon.m_start_time == null ) {
      trc_buff = new StringBuffer("--:--:--.--- ");
    } else {
      // Nanosecond clock: s_sec holds whole seconds and s_mtime the microseconds within the
      // second. 3,723.5 s gives s_sec 3723 and s_mtime 500000, printed '01:02:03.500000'.
      if ( m_cltcon.m_cltenv.m_sqlexctime == 89 ) {
        long start_t = m_cltcon.m_start_nanotime;
        long end_t = m_cltcon.m_end_nanotime;

        long sqlexec_time = end_t - start_t;

        s_sec = (int)(sqlexec_time / 1000000000L);
        s_mtime = ((sqlexec_time / 1000L) % 1000000L);

        trc_buff = new StringBuffer(dec_fmt.format(s_sec / 3600)).append(":").
              append(dec_fmt.format((s_sec % 3600) / 60)).append(":").
              append(dec_fmt.format((s_sec % 3600) % 60)).append(".").
              append(dec_fmt3.format(s_mtime)).append(" ");

      } else {
        long start_t = m_cltcon.m_start_time.getTime();
        long end_t = m_cltcon.m_end_time.getTime();

        // Millisecond clock from the Date values: 1,234 ms gives s_sec 1 and s_mtime 234, printed
        // '00:00:01.234'.
        s_sec = (int)((end_t - start_t) / 1000L);
        s_mtime = (end_t - start_t) - (((end_t - start_t) / 1000L) * 1000L);

        trc_buff = new StringBuffer(dec_fmt.format(s_sec / 3600)).append(":").
              append(dec_fmt.format((s_sec % 3600) / 60)).append(":").
              append(dec_fmt.format((s_sec % 3600) % 60)).append(".").
              append(dec_fmt2.format(s_mtime)).append(" ");

      }
    }

    // elapsed time reported by the server
    int svr_sec;
    long svr_mtime;
    // Microsecond borrow: a start of 10 s 900000 and an end of 12 s 100000 give 1 s and 1,100,000
    // - 900,000 = 200000, printed '00:00:01.200000'.
    if (e_mtime >= s_mtime2) {
      svr_sec = (etime - stime);
      svr_mtime = (e_mtime - s_mtime2);
    }
    else {
      svr_sec = ((etime - 1) - stime);
      svr_mtime = (e_mtime + 1000000) - s_mtime2;
    }
    trc_buff.append(dec_fmt.format(svr_sec / 3600)).append(":").
        append(dec_fmt.format((svr_sec % 3600) / 60)).append(":").
            append(dec_fmt.format((svr_sec % 3600) % 60)).append(".").
            append(dec_fmt3.format(svr_mtime)).append(" ");

    // In millisecond mode the server fraction is cut to milliseconds after printing, so the
    // difference below works in one unit.
    if (m_cltcon.m_cltenv.m_sqlexctime != 89)
      svr_mtime /= 1000L;

    if ( m_cltcon.m_start_time == null ) {
      trc_buff.append("- ");
    } else {
      int diff_sec;
      long diff_mtime;
      // The difference is client time minus server time, borrowing one second from the fraction
      // when needed; when the client time is not larger, it is 0 instead of negative. Example in
      // microseconds: client 2 s 100000 and server 1 s 300000 give 0 s and 800000.
      if((s_sec - svr_sec) > 0) {
        if((s_mtime - svr_mtime) >= 0) {
          diff_sec = (s_sec - svr_sec);
          diff_mtime = (s_mtime - svr_mtime);
        } else {
          diff_sec = ((s_sec - 1) - svr_sec);
          diff_mtime = (s_mtime + ((m_cltcon.m_cltenv.m_sqlexctime == 89) ? 1000000L : 1000L)) - svr_mtime;
        }
      } else if((s_sec - svr_sec) == 0) {
        if((s_mtime - svr_mtime) >= 0) {
          diff_sec = (s_sec - svr_sec);
          diff_mtime = (s_mtime - svr_mtime);
        } else {
          diff_sec = 0;
          diff_mtime = 0;
        }
      } else {
        diff_sec = 0;
        diff_mtime = 0;
      }

      // Printed as a single number of microseconds or milliseconds: 1 s 250 ms prints 1250.
      if (m_cltcon.m_cltenv.m_sqlexctime == 89)
        trc_buff.append((diff_sec * 1000000) + diff_mtime).append(" ");
      else
        trc_buff.append((diff_sec * 1000) + diff_mtime).append(" ");

    }

    trc_buff.append(cnt_exec).append(" ");
    trc_buff.append(cnt_listc).append(" ");
    trc_buff.append(cnt_listd).append(" ");
    trc_buff.append(pcd_sum).append(" ");
    trc_buff.append(hj_cmc).append(" ");
    trc_buff.append(hj_htc).append(" \n");
  } else {
    // Format 2 appends to the buffer that putType2 filled with the operation line, padding
    // placeholders to the width of real values.
    String s;
    if ( m_cltcon.m_start_time == null ) {
      // Placeholders are 16 characters wide, the width of ' HH:MM:SS.uuuuuu', or of '
      // HH:MM:SS.mmm' plus three spaces.
      if ( m_cltcon.m_cltenv.m_sqlexctime == 89) {
        trc_buff.append(" --:--:--.------");
      } else {
        trc_buff.append(" --:--:--.---   ");
      }
    } else {
      if ( m_cltcon.m_cltenv.m_sqlexctime == 89 ) {
        long start_t = m_cltcon.m_start_nanotime;
        long end_t = m_cltcon.m_end_nanotime;

        long sqlexec_time = end_t - start_t;

        s_sec = (int)(sqlexec_time / 1000000000L);
        s_mtime = ((sqlexec_time / 1000L) % 1000000L);
        trc_buff.append(" ").append(dec_fmt.format(s_sec / 3600)).append(":").
              append(dec_fmt.format((s_sec % 3600) / 60)).append(":").
              append(dec_fmt.format((s_sec % 3600) % 60)).append(".").
              append(dec_fmt3.format(s_mtime));
      } else {
        long start_t = m_cltcon.m_start_time.getTime();
        long end_t = m_cltcon.m_end_time.getTime();

        s_sec = (int)((end_t - start_t) / 1000L);
        s_mtime = (end_t - start_t) - (((end_t - start_t) / 1000L) * 1000L);
        trc_buff.append(" ").append(dec_fmt.format(s_sec / 3600)).append(":").
              append(dec_fmt.format((s_sec % 3600) / 60)).append(":").
              append(dec_fmt.format((s_sec % 3600) % 60)).append(".").
              append(dec_fmt2.format(s_mtime)).append("   ");
      }
    }

    int svr_sec;
    long svr_mtime;
    if (e_mtime >= s_mtime2) {
      svr_sec = (etime - stime);
      svr_mtime = (e_mtime - s_mtime2);
    }
    else {
      svr_sec = ((etime - 1) - stime);
      svr_mtime = (e_mtime + 1000000) - s_mtime2;
    }
    trc_buff.append(" ").append(dec_fmt.format(svr_sec / 3600)).append(":").
            append(dec_fmt.format((svr_sec % 3600) / 60)).append(":").
            append(dec_fmt.format((svr_sec % 3600) % 60)).append(".").
            append(dec_fmt3.format(svr_mtime));

    if (m_cltcon.m_cltenv.m_sqlexctime != 89)
      svr_mtime /= 1000L;

    if ( m_cltcon.m_start_time == null ) {
      trc_buff.append(" -----------");
    } else {
      int diff_sec;
      long diff_mtime;
      if((s_sec - svr_sec) > 0) {
        if((s_mtime - svr_mtime) >= 0) {
          diff_sec = (s_sec - svr_sec);
          diff_mtime = (s_mtime - svr_mtime);
        } else {
          diff_sec = ((s_sec - 1) - svr_sec);
          diff_mtime = (s_mtime + ((m_cltcon.m_cltenv.m_sqlexctime == 89) ? 1000000L : 1000L)) - svr_mtime;
        }
      } else if((s_sec - svr_sec) == 0) {
        if((s_mtime - svr_mtime) >= 0) {
          diff_sec = (s_sec - svr_sec);
          diff_mtime = (s_mtime - svr_mtime);
        } else {
          diff_sec = 0;
          diff_mtime = 0;
        }
      } else {
        diff_sec = 0;
        diff_mtime = 0;
      }

      // The difference is right-aligned in 11 columns and each counter below in 6, matching the
      // format-2 heading.
      if (m_cltcon.m_cltenv.m_sqlexctime == 89) {
        s = String.format(" %11d", (diff_sec * 1000000 + diff_mtime));
      }
      else {
        s = String.format(" %11d", (diff_sec * 1000 + diff_mtime));
      }
      trc_buff.append(s);
    }

    s = String.format(" %6d", cnt_exec);
    trc_buff.append(s);

    s = String.format(" %6d", cnt_listc);
    trc_buff.append(s);

    s = String.format(" %6d", cnt_listd);
    trc_buff.append(s);

    s = String.format(" %6d", pcd_sum);
    trc_buff.append(s);

    s = String.format(" %6d", hj_cmc);
    trc_buff.append(s);

    s = String.format(" %6d", hj_htc);
    trc_buff.append(s);
  }

}

  /**
   * Builds the application-level statistics report in trc_buff: a title, connection identity items
   * [1] to [8], then numbered NAME(value) items read from the block at the STJ_UAP offsets. Items
   * [138] to [166] are filled only for protocol versions of -31 or lower and are otherwise printed
   * empty. Format 1 ends with a blank line; in format 2 the caller appends start and end times
   * instead.
   */
  private void editStjUap(byte[] stj_uap)
{
  if(JdbRas.m_MethodTrace)
    JdbRas.methodTrace("[CltSQLTrace.editStjUap]");

  m_cltcon.getInt(stj_uap, STJ_UAP_ENTRY_NUM);

  String title;
  // The title becomes TRANSACTION INFORMATION only with protocol version -33 or lower and bit 0x80
  // of m_uapreplvl set.
  if(m_cltcon.m_protcol_ver <= -33 && (0x80 == (m_cltcon.m_cltenv.m_uapreplvl & 0x80))) {
    title = "TRANSACTION INFORMATION";
  } else {
    title = "UAP INFORMATION";
  }

  trc_buff = new StringBuffer(title + " :\n" +
    "[1]UAPNAME(" + m_cltcon.m_cltenv.m_cltapname + ")\n" +
    "[2]SVHOST(" + m_cltcon.m_cltrpc.m_get_feshost + ")" +
    " [3]SVPORT(" + m_cltcon.m_srvport + ")" +
    " [4]SVNAME(" + m_cltcon.m_srvname + ")" +
    " [5]CNCTNO(" + m_cltcon.m_cnct_count + ")\n" +
    "[6]SVPID(" + m_cltcon.m_srvpid + ")" +
    " [7]CLPID(0)" +
    " [8]CLTTID(0)\n");

  // WAITT combines two fields, the first times 1000 plus the second divided by 1000, so 2 and
  // 350000 print 2350.
  int s_sec = (m_cltcon.getInt(stj_uap, STJ_UAP_ENQ_TIME) * 1000);
  int s_msec = m_cltcon.getInt(stj_uap, STJ_UAP_ENV_M_TIME);
  trc_buff.append("[9]WAITT(").append((s_sec + (s_msec / 1000))).
    append(") [10]CTIME(").append(m_cltcon.getInt(stj_uap, STJ_UAP_CPU_TIME)).
    append(")\n[11]ROREQ(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_CNT_GET_PROO)).
    append(") [12]ROHITS(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_CNT_HIT_PROO)).
    append(")\n[13]SOREQ(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_CNT_GET_SQLO)).
    append(") [14]SOHITS(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_CNT_HIT_SQLO)).
    append(") [15]SOCRT(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_CNT_BUILD_SQLO)).
    append(") [16]SOMAX(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_MAX_SQLO_SIZE)).
    append(")\n[17]COMT(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_CNT_COMT)).
    append(") [18]ROLB(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_CNT_ROLB)).
    append(") [19]FROW(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTSELR)).
    append(") [20]DROW(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTDELR)).
    append(") [21]IROW(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTINSR)).
    append(")\n[22]UROW(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTUPDR)).
    append(") [23]SET(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTSET)).
    append(") [24]OPEN(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTOPN)).
    append(") [25]FETC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTFET)).
    append(") [26]CLOS(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTCLOS)).
    append(")\n[27]DESC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTDESC)).
    append(") [28]SEL(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTSEL)).
    append(") [29]INS(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTINS)).
    append(") [30]UPD(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTUPD)).
    append(") [31]DEL(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTDEL)).
    append(")\n[32]LOCK(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTLOCK)).
    append(") [33]CRTT(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTCTB)).
    append(") [34]DRPT(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTDTB)).
    append(") [35]ALTT(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTATB)).
    append(") [36]CRTI(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTCIX)).
    append(")\n[37]DRPI(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTDIX)).
    append(") [38]CMTT(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTCMTB)).
    append(") [39]CMTC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTCMCL)).
    append(") [40]CRTS(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTCSCH)).
    append(") [41]DRPS(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTDSCH)).
    append(")\n[42]GRTR(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTGRDA)).
    append(") [43]GRTS(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTGSCH)).
    append(") [44]GRTA(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTGACS)).
    append(") [45]GRTC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTGCON)).
    append(") [46]GRTD(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTGDBA)).
    append(")\n[47]RVKR(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTRRDA)).
    append(") [48]RVKS(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTRSCH)).
    append(") [49]RVKA(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTRACS)).
    append(") [50]RVKC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTRCON)).
    append(") [51]RVKD(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTRDBA)).
    append(")\n[52]CRTV(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTCVW)).
    append(") [53]DRPV(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTDVW)).
    append(") [54]PRGT(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTPRGT)).
    append(") [55]CRTP(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTCPRO)).
    append(") [56]DRPP(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTDPRO)).
    append(")\n[57]ALTP(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTAPRO)).
    append(") [58]CALL(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTCALL)).
    append(") [59]DESI(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTDESI)).
    append(") [60]MISC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ZASTOTHR)).
    append(")\n[61]MAXIO(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_MAX_IOT_SEC)).
    append(") [62]MAXIOM(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_MAX_IOT_USEC)).
    append(") [63]MINIO(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_MIN_IOT_SEC)).
    append(") [64]MINIOM(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_MIN_IOT_USEC)).
    append(")\n[65]IOTIM(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_SUM_IOT_SEC)).
    append(") [66]IOTIMM(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_SUM_IOT_USEC)).
    append(")\n");

  // Items are emitted in item-number order, not offset order: [79] BRDWC reads STJ_UAP_WAITR_NUM
  // while [81] BLKWC reads STJ_UAP_WAITL_NUM.
  trc_buff.append("[67]DIDRC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_GET_NUM)).
    append(") [68]DIDUC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_PUT_NUM)).
    append(") [69]DIDHC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_HIT_NUM)).
    append(") [70]DIDRD(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_READ_NUM)).
    append(") [71]DIDWT(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_WRITE_NUM)).
    append(")\n[72]LBRFC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_LOB_GET_NUM)).
    append(") [73]LBUPC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_LOB_PUT_NUM)).
    append(") [74]LBRHC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_LOB_GET_HIT)).
    append(") [75]LBUHC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_LOB_PUT_HIT)).
    append(") [76]LBRDC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_LOB_READ_NUM)).
    append(")\n[77]LBWTC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_LOB_WRITE_NUM)).
    append(") [78]BFSHC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_FLUSH_NUM)).
    append(") [79]BRDWC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_WAITR_NUM)).
    append(") [80]BWTWC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_WAITW_NUM)).
    append(")\n[81]BLKWC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_WAITL_NUM)).
    append(") [82]MWFN(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_MAX_W_FILNM)).
    append(") [83]MWFEC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_MAX_W_EXPNM)).
    append(") [84]MWFVL(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_MAX_W_CAPA)).
    append(")\n[85]WFRDC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_W_READ_NUM)).
    append(") [86]WFWTC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_W_WRITE_NUM)).
    append(") [87]WBFOC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_W_BUFF_OUT)).
    append(")\n[88]MWHTS(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_MAX_ALL_HDSIZE)).
    append(") [89]MBSL1(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_LEV1_MAX_BKTSZ)).
    append(") [90]MBSL2(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_LEV2_MAX_BKTSZ)).
    append(") [91]MBSL3(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_LEV3_MAX_BKTSZ)).
    append(")\n[92]SCHSKD(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_NO_EMPTY_NUM)).
    append(") [93]SCHCHG(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_MODE_CHG_NUM)).
    append(")\n");

  int i;
  // CFAVG is CAFLS divided by CINSM in integer arithmetic, and 0 when CINSM is 0 so no division by
  // zero occurs: 90 and 4 give 22.
  if ( 0 == m_cltcon.getInt(stj_uap, STJ_UAP_CACHE_LAST_NUM) )
    i = 0;
  else
    i = m_cltcon.getInt(stj_uap, STJ_UAP_CACEH_FLASH_NUM) /
        m_cltcon.getInt(stj_uap, STJ_UAP_CACHE_LAST_NUM);

  trc_buff.append("[94]CINSM(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_CACHE_LAST_NUM)).
    append(") [95]CAFLS(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_CACEH_FLASH_NUM)).
    append(") [96]CAFWR(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_CACHE_WRITE_NUM)).
    append(") [97]CFMAX(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_CACHE_FLASH_MAX)).
    append(") [98]CFAVG(").
        append(i).
    append(")\n[99]LDIRC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_LOCAL_GET_NUM)).
    append(") [100]LDIUC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_LOCAL_PUT_NUM)).
    append(") [101]LDIHC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_LOCAL_HIT_NUM)).
    append(") [102]LDIRD(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_LOCAL_READ_NUM)).
    append(")\n[103]LDIWT(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_LOCAL_WRITE_NUM)).
    append(") [104]LBFSHC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_LOCAL_FLASH_NUM)).
    append(")\n[105]ARREQ(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ASYNC_READ_NUM)).
    append(") [106]ARWC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ASYNC_WAIT_NUM)).
    append(") [107]ARWT(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ASYNC_WT_TOTAL)).
    append(") [108]ARWTM(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ASYNC_WMT_TOTAL)).
    append(")\n[109]ARWTA(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ASYNC_WIME_AVE)).
    append(") [110]ARWTMA(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ASYNC_WMT_AVE)).
    append(") [111]ARSTA(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ASYNC_IOT_AVE)).
    append(") [112]ARSTMA(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_ASYNC_IOMT_AVE)).
    append(")\n[113]HJMAX(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_HJMAX)).
    append(") [114]HJCMC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_HJCMC)).
    append(") [115]HJHTC(").
        append(m_cltcon.getInt(stj_uap, STJ_UAP_HJHTC)).
    append(")\n");

    if(m_cltcon.m_protcol_ver <= -31) {
      DecimalFormat dec_fmt3 = new DecimalFormat("000000");
      trc_buff.append("[138]LCKCTC(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_LCK_LCKREQ_NUM)).
        append(") [139]LCKCWC(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_LCK_LCKWAIT_NUM));
      // A nonzero seconds part is printed followed by the microseconds zero-padded to six digits,
      // so 3 and 42 give 3000042; a zero seconds part prints just the microseconds, 42.
      if( m_cltcon.getInt(stj_uap, STJ_UAP_SUM_LCKLCKWT_SEC) != 0) {
        trc_buff.append(") [140]LCKCWT(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_SUM_LCKLCKWT_SEC)).
            append(dec_fmt3.format(m_cltcon.getInt(stj_uap, STJ_UAP_SUM_LCKLCKWT_USEC)));
      } else {
        trc_buff.append(") [140]LCKCWT(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_SUM_LCKLCKWT_USEC));
      }
      if( m_cltcon.getInt(stj_uap, STJ_UAP_MAX_LCKLCKWT_SEC) != 0) {
        trc_buff.append(") [141]LCKCTM(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_MAX_LCKLCKWT_SEC)).
            append(dec_fmt3.format(m_cltcon.getInt(stj_uap, STJ_UAP_MAX_LCKLCKWT_USEC)));
      } else {
        trc_buff.append(") [141]LCKCTM(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_MAX_LCKLCKWT_USEC));
      }
      trc_buff.append(")\n[142]LCKCWQ(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_SUM_LCKWAIT_QUEUE)).
        append(") [143]LCKCQM(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_MAX_LCKWAIT_QUEUE)).
        append(") [144]JNLFTC(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_JNL_LCKREQ_NUM)).
        append(") [145]JNLFWC(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_JNL_LCKWAIT_NUM));
      if( m_cltcon.getInt(stj_uap, STJ_UAP_SUM_JNLLCKWT_SEC) != 0) {
        trc_buff.append(")\n[146]JNLFWT(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_SUM_JNLLCKWT_SEC)).
            append(dec_fmt3.format(m_cltcon.getInt(stj_uap, STJ_UAP_SUM_JNLLCKWT_USEC)));
      } else {
        trc_buff.append(")\n[146]JNLFWT(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_SUM_JNLLCKWT_USEC));
      }
      if( m_cltcon.getInt(stj_uap, STJ_UAP_MAX_JNLLCKWT_SEC) != 0) {
        trc_buff.append(") [147]JNLFTM(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_MAX_JNLLCKWT_SEC)).
            append(dec_fmt3.format(m_cltcon.getInt(stj_uap, STJ_UAP_MAX_JNLLCKWT_USEC)));
      } else {
        trc_buff.append(") [147]JNLFTM(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_MAX_JNLLCKWT_USEC));
      }
      trc_buff.append(") [148]JNLFWQ(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_SUM_JNLWAIT_QUEUE)).
        append(") [149]JNLFQM(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_MAX_JNLWAIT_QUEUE)).
        append(")\n[150]BUFHTC(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_BUF_LCKREQ_NUM)).
        append(") [151]BUFHWC(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_BUF_LCKWAIT_NUM));
      if( m_cltcon.getInt(stj_uap, STJ_UAP_SUM_BUFLCKWT_SEC) != 0) {
        trc_buff.append(") [152]BUFHWT(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_SUM_BUFLCKWT_SEC)).
            append(dec_fmt3.format(m_cltcon.getInt(stj_uap, STJ_UAP_SUM_BUFLCKWT_USEC)));
      } else {
        trc_buff.append(") [152]BUFHWT(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_SUM_BUFLCKWT_USEC));
      }
      if( m_cltcon.getInt(stj_uap, STJ_UAP_MAX_BUFLCKWT_SEC) != 0) {
        trc_buff.append(") [153]BUFHTM(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_MAX_BUFLCKWT_SEC)).
            append(dec_fmt3.format(m_cltcon.getInt(stj_uap, STJ_UAP_MAX_BUFLCKWT_USEC)));
      } else {
        trc_buff.append(") [153]BUFHTM(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_MAX_BUFLCKWT_USEC));
      }
      trc_buff.append(")\n[154]BUFHWQ(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_SUM_BUFWAIT_QUEUE)).
        append(") [155]BUFHQM(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_MAX_BUFWAIT_QUEUE)).
        append(")\n[156]TUSEG(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_SUM_TMPTBLSEG_NUM)).
        append(")\n[157]COMPC(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_SUM_COMP_CNT)).
        append(") [158]COMPT(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_SUM_COMPTIME_SEC));
      trc_buff.append(") [159]COMPTM(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_SUM_COMPTIME_USEC));
      trc_buff.append(")\n[160]CMPMT(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_MAX_COMPTIME_SEC));
      trc_buff.append(") [161]CMPMTM(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_MAX_COMPTIME_USEC));
      trc_buff.append(")\n[162]EXTEC(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_SUM_EXTE_CNT));
      trc_buff.append(") [163]EXTET(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_SUM_EXTETIME_SEC));
      trc_buff.append(") [164]EXTETM(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_SUM_EXTETIME_USEC));
      trc_buff.append(")\n[165]EXTMT(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_MAX_EXTETIME_SEC));
      trc_buff.append(") [166]EXTMTM(").
            append(m_cltcon.getInt(stj_uap, STJ_UAP_MAX_EXTETIME_USEC));
      trc_buff.append(")\n");
  }
  else {
    // For higher protocol versions the same items are printed with empty values, so the item list
    // stays complete.
    trc_buff.append("[138]LCKCTC()  [139]LCKCWC()  [140]LCKCWT()  [141]LCKCTM()\n").
          append("[142]LCKCWQ()  [143]LCKCQM()  [144]JNLFTC()  [145]JNLFWC()\n").
          append("[146]JNLFWT()  [147]JNLFTM()  [148]JNLFWQ()  [149]JNLFQM()\n").
          append("[150]BUFHTC()  [151]BUFHWC()  [152]BUFHWT()  [153]BUFHTM()\n").
          append("[154]BUFHWQ()  [155]BUFHQM()\n").
          append("[156]TUSEG()\n").
          append("[157]COMPC()  [158]COMPT()  [159]COMPTM()\n").
          append("[160]CMPMT()  [161]CMPMTM()\n").
          append("[162]EXTEC()  [163]EXTET()  [164]EXTETM()\n").
          append("[165]EXTMT()  [166]EXTMTM()\n");
  }
  // Format 1 separates reports with a blank line; putType2 adds its time stamps and its own blank
  // line instead.
  if(m_cltcon.m_cltenv.m_sqltrcfmt != 2) {
    trc_buff.append("\n");
  }
  return;
}

  /**
   * Traces one operation in format 2. Unlike put, it collects the operation line, the SQL
   * statistics, the root application name, the SQL text and its length, the XID, cursor hold notes
   * and reconnect details in trc_buff and writes them with one fileWrite. Parameter dumps and the
   * optimizer, row count and UAP reports follow as separate writes; the last three each end with
   * START-TIME and END-TIME lines. The method also times itself with System.nanoTime, and the next
   * call prints that time in the trace-output time column.
   */
  void putType2(CltSqlAnalyze sqlan, CltSQLDA raw_sqlda, CltSQLDA raw_outsqlda)
  {
    if(JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[CltSQLTrace.putType2]");
    }
    int warn_flag = 0;
    // Format 2 prints full dates with milliseconds and five-digit option values: option 5 becomes
    // ' 000005', or ' K00005' with the keep-alive marker.
    SimpleDateFormat s_format = new SimpleDateFormat(" yyyy/MM/dd HH:mm:ss.SSS");
    DecimalFormat s_decfmt = new DecimalFormat("00000");
    String exec_time = null;
    String appcall_time = null;

    // As in put, only a connect may proceed without analysis data. This return comes before timing
    // starts, so it leaves the timing fields untouched.
    if((m_cltcon.m_operation != 13) && (sqlan == null)) {
      return;
    }

    // Start of this call's own trace time; it is copied to m_trc_put_stime_bk at the end.
    m_trc_put_stime = System.nanoTime();

    // A call stopped by the limit returns before the end of the method, so m_trc_put_etime and
    // m_trc_put_stime_bk keep the previous call's values.
    if (w_sqlopnum != -1) {
      if (w_sqlopnum == 0) {
        return;
      }
      w_sqlopnum--;
    }

    boolean opt_f = false;
    boolean stj_access_f = false;
    String s_cnctcount;
    String s_spid;
    String s_thid;
    String s_op;
    String s_secno;
    String s_sqlcode;
    String s_sqlcount;
    String s_sqlwarn;
    String start_time;
    String end_time;
    String option;

    if ((m_cltcon.m_cltenv.m_uapreplvl == 0) ||
        ((m_cltcon.m_cltenv.m_uapreplvl & 2) == 2)) {
      opt_f = true;
    }
    // SQL text and parameters are written with the operation line or with an access path / row count report
    if((opt_f == true) || ((sqlan != null) &&
       ((((m_cltcon.m_cltenv.m_uapreplvl & 4) == 4) && (sqlan.m_stj_access != null)) ||
        (((m_cltcon.m_cltenv.m_uapreplvl & 0x10) == 0x10) && (sqlan.m_stj_rowcount != null))))) {
      stj_access_f = true;
    }

    // Cleared here because everything up to the first fileWrite is appended to this one buffer,
    // including text added when no operation line is written.
    trc_buff = new StringBuffer();

    if (opt_f == true) {
      s_cnctcount = "    " + (m_cltcon.m_cnct_count);
      s_cnctcount = s_cnctcount.substring(s_cnctcount.length() - 5);
      // CLPID is a fixed 0 in 11 columns, and CLTID is the current thread's ID in 11 columns.
      s_spid = "          0";
      s_spid = s_spid.substring(s_spid.length() - 11);
      s_thid = String.format(" %10d", Thread.currentThread().getId());
      s_sqlcount = "      " + (m_cltcon.m_sql_count);
      s_sqlcount = s_sqlcount.substring(s_sqlcount.length() - 7);

      s_op = "****";
      switch (m_cltcon.m_operation)
      {
      case 18:
        s_op = new String(Cltconstant.p_rdb_AUXO);
        break;
      case 9:
        s_op = new String(Cltconstant.p_rdb_DESC);
        break;
      case 3:
        s_op = new String(Cltconstant.p_rdb_SET);
        break;
      case 1:
        s_op = new String(Cltconstant.p_rdb_FETC);
        break;
      case 4:
        s_op = new String(Cltconstant.p_rdb_OPEN);
        break;
      case 6:
        s_op = new String(Cltconstant.p_rdb_CLOS);
        break;
      case 12:
        s_op = new String(Cltconstant.p_rdb_CPRP);
        break;
      case 13:
        s_op = new String(Cltconstant.p_rdb_CNCT);
        break;
      case 50:
        s_op = new String(Cltconstant.p_rdb_DSET);
        break;
      case 14:
        s_op = new String(Cltconstant.p_rdb_DISC);
        break;
      case 7:
        s_op = new String(Cltconstant.p_rdb_AUX);
        break;
      case 8:
        s_op = new String(Cltconstant.p_rdb_AUXI);
        break;
      case 2:
        s_op = new String(Cltconstant.p_rdb_AUXI2);
        break;
      case 46:
        s_op = new String(Cltconstant.p_rdb_AUXI3);
        break;
      case 19:
        s_op = new String(Cltconstant.p_rdb_HVAR);
        break;
      case 10:
        s_op = new String(Cltconstant.p_rdb_CMIT);
        break;
      case 11:
        s_op = new String(Cltconstant.p_rdb_ROLL);
        break;
      case 15:
        s_op = new String(Cltconstant.p_rdb_SOPT);
        break;
      case 38:
        s_op = new String(Cltconstant.p_rdb_RSDC);
        break;
      case 39:
        s_op = new String(Cltconstant.p_rdb_RSFT);
        break;
      case 40:
        s_op = new String(Cltconstant.p_rdb_RSCL);
        break;
      }
      s_op = " " + s_op;
      s_secno = "    " + (m_cltcon.m_secno);
      s_secno = s_secno.substring(s_secno.length() - 5);
      s_sqlcode = "        " + (m_cltcon.m_sqlcode);
      s_sqlcode = s_sqlcode.substring(s_sqlcode.length() - 9);
      s_sqlwarn = null;

      if (m_cltcon.m_sqlwarn == 0) {
        s_sqlwarn = " -0000";
      }
      else {
        if ((m_cltcon.m_sqlwarn & 0x80) == 0x80) {
          warn_flag |= 0x8000;
        }
        if ((m_cltcon.m_sqlwarn & 0x40) == 0x40) {
          warn_flag |= 0x4000;
        }
        if ((m_cltcon.m_sqlwarn & 0x20) == 0x20) {
          warn_flag |= 0x2000;
        }
        if ((m_cltcon.m_sqlwarn & 0x10) == 0x10) {
          warn_flag |= 0x1000;
        }
        if ((m_cltcon.m_sqlwarn & 0x08) == 0x08) {
          warn_flag |= 0x800;
        }
        if ((m_cltcon.m_sqlwarn & 0x04) == 0x04) {
          warn_flag |= 0x400;
        }
        if ((m_cltcon.m_sqlwarn & 0x02) == 0x02) {
          warn_flag |= 0x200;
        }
        if ((m_cltcon.m_sqlwarn & 0x01) == 0x01) {
          warn_flag |= 0x100;
        }

        if ((m_cltcon.m_sqlext & 0x80) == 0x80) {
          warn_flag |= 0x80;
        }
        if ((m_cltcon.m_sqlext & 0x40) == 0x40) {
          warn_flag |= 0x40;
        }
        if ((m_cltcon.m_sqlext & 0x20) == 0x20) {
          warn_flag |= 0x20;
        }
        if ((m_cltcon.m_sqlext & 0x10) == 0x10) {
          warn_flag |= 0x10;
        }
        if ((m_cltcon.m_sqlext & 0x08) == 0x08) {
          warn_flag |= 0x08;
        }
        if ((m_cltcon.m_sqlext & 0x04) == 0x04) {
          warn_flag |= 0x04;
        }
        if ((m_cltcon.m_sqlext & 0x02) == 0x02) {
          warn_flag |= 0x02;
        }
        if ((m_cltcon.m_sqlext & 0x01) == 0x01) {
          warn_flag |= 0x01;
        }

        s_sqlwarn = " W" + Integer.toString(warn_flag, 16).toUpperCase();
      }

      // The start-time placeholder has the 24-character width of a formatted date.
      if (m_cltcon.m_start_time != null) {
        start_time = s_format.format(m_cltcon.m_start_time);
      }
      else {
        start_time = " ----/--/-- --:--:--.---";
      }
      end_time = s_format.format(m_cltcon.m_end_time);

      option = null;
      // As in put, the keep-alive marker is shown once and then reset.
      if( m_cltcon.m_keepAliveFlag ) {
        option = " K" + s_decfmt.format(m_cltcon.m_option);
        m_cltcon.m_keepAliveFlag = false;
      } else {
        option = " 0" + s_decfmt.format(m_cltcon.m_option);
      }

      // EXEC-TIME is printed in microseconds when measured, and otherwise as a right-aligned '*'
      // of the same 12-character width.
      if (m_cltcon.m_cltenv.m_sqlexctime == 89) {
        long exec_time_long = m_cltcon.m_end_nanotime - m_cltcon.m_start_nanotime;

        // capped at one day in nanoseconds
        if(exec_time_long > 86400000000000L) {
          exec_time_long = 86400000000000L;
        }
        exec_time = "            " + ( exec_time_long / 1000);
        exec_time = exec_time.substring(exec_time.length() - 12);
      }else  {
        exec_time = "           *";
      }

      // time spent in the trace output of the previous call
      if ( m_trc_put_etime == 0 ) {
        appcall_time = "         *";
      } else {
        // Nanoseconds are converted to microseconds and capped at nine digits: a previous call
        // lasting 3,500,000 ns prints 3500 right-aligned in nine columns. The first call, with
        // m_trc_put_etime still 0, prints '*'.
        long appcall_err = (m_trc_put_etime - m_trc_put_stime_bk)/1000;
        if(appcall_err > 999999999L) {
          appcall_time = " 999999999";
        } else {
          appcall_time = String.format(" %9d", appcall_err);
        }
      }

      trc_buff = new StringBuffer();
      trc_buff.append(s_cnctcount).append(s_spid).append(s_thid).append(s_sqlcount).append(s_op).append(s_secno).append(s_sqlcode).
            append(s_sqlwarn).append(start_time).append(end_time).append(option).append(exec_time).append(appcall_time);

      // The root application name is left-aligned and padded to 48 columns; if it cannot be
      // decoded, the column is left out.
      byte rootAP[] = m_cltcon.getRootAP();
      if (rootAP != null) {
        String rootapname = null;
        try {
          rootapname = JdbString.getString(rootAP, 0, null);
          rootapname = String.format(" %-48s", rootapname);
          trc_buff.append(rootapname);
        } catch (UnsupportedEncodingException e) {
        }
      }

      // With bit 2 set, editStjSql appends the SQL statistics to the same line. A missing root
      // application name is replaced by 48 spaces first, so the statistics stay in their columns.
      if (sqlan != null && ((m_cltcon.m_cltenv.m_uapreplvl & 2) == 2) &&
        (sqlan.m_stj_sql != null)) {
        if (rootAP == null) {
          trc_buff.append(String.format(" %48s", " "));
        }

        editStjSql(sqlan.m_stj_sql);
        sqlan.m_stj_sql = null;
      }

      trc_buff.append("\n");

    }

    // A connect without analysis data writes its line and records its timing here, skipping the
    // rest.
    if ((m_cltcon.m_operation == 13) && (sqlan == null)) {
      fileWrite();
      m_cltcon.m_option = 0;
      m_trc_put_stime_bk = m_trc_put_stime;
      m_trc_put_etime = System.nanoTime();
      return;
    }

    // The text is cut to m_sqltextsize characters while *SQLLEN* gives the full length, so a
    // 5000-character statement with a limit of 4096 shows 4096 characters and SQLLEN 5000.
    if (stj_access_f == true) {
      if (m_cltcon.m_sql != null) {
        int sql_len = m_cltcon.m_sql.length();
        if (m_cltcon.m_sql.length() > m_cltcon.m_cltenv.m_sqltextsize) {
          sql_len = m_cltcon.m_cltenv.m_sqltextsize;
        }

        trc_buff.append("     *SQL* ").append(m_cltcon.m_sql.substring(0, sql_len)).append("\n");
	trc_buff.append("     *SQLLEN* ").append(m_cltcon.m_sql.length()).append("\n");
        m_cltcon.m_sql = null;
      }
    }

    if (opt_f == true) {
      // In XA mode the XID is printed for operations 10, 11 and 12, or whenever m_put_xid is set,
      // provided the connection holds an encoded XID.
      if((m_cltcon.m_xa_mode == true) && ((m_cltcon.m_operation == 10) ||
    		  (m_cltcon.m_operation == 12) || (m_cltcon.m_operation == 11) ||
    		  (m_cltcon.m_put_xid == true)) && (m_cltcon.m_p_d_clt_e_xid != null)) {
        // gtrid and bqual lengths are at offsets 12 and 16, the data starts at 20
    	byte data1[] = new byte[4];
    	byte data2[] = new byte[4];
    	// The two lengths at offsets 12 and 16 are read as 4-byte big-endian signed values, and
    	// the bytes from offset 20 cover both parts: lengths 4 and 2 print 6 bytes as 12 hex
    	// digits.
    	System.arraycopy(m_cltcon.m_p_d_clt_e_xid, 12, data1, 0, 4);
        System.arraycopy(m_cltcon.m_p_d_clt_e_xid, 16, data2, 0, 4);
    	int data1_i = new BigInteger(data1).intValue();
    	int data2_i = new BigInteger(data2).intValue();
    	byte data[] = new byte[data1_i + data2_i];
    	System.arraycopy(m_cltcon.m_p_d_clt_e_xid, 20, data, 0, data1_i + data2_i);
    	trc_buff.append("     *XID* 0x");
    	for(int i = 0; i < data1_i + data2_i; i++) {
      	  // %02x on a byte prints its unsigned value, so -1 gives 'ff'.
      	  trc_buff.append(String.format("%02x", data[i]));
    	}
    	trc_buff.append("\n");
      }

      // The XID request and the hold flags are cleared on every traced operation line, so each
      // note is shown at most once.
      m_cltcon.m_put_xid = false;

      // *EXWITHHOLD* is noted only for operation 3, and *HLDCURSOL* only for operations 1, 39 and
      // 3.
      if((m_cltcon.m_operation == 3) &&
      	(m_cltcon.m_exwithhold_use == true)) {
        trc_buff.append("     *EXWITHHOLD* USE\n");
      }
      m_cltcon.m_exwithhold_use = false;

      if(((m_cltcon.m_operation == 1) ||
        (m_cltcon.m_operation == 39) ||
        (m_cltcon.m_operation == 3)) &&
        (m_cltcon.m_withhold_use == true)) {
        trc_buff.append("     *HLDCURSOL* USE\n");
      }
      m_cltcon.m_withhold_use = false;

      // m_option 3 adds per-hop socket details in the same layout as the header's socket status,
      // indented further; m_option is reset after the write below.
      if (m_cltcon.m_option == 3) {
        String hopName = null;
        String autoreconnectStat = "     *AUTORECONNECT INFORMATION*\n";

        for (int i = 0; i < 3; i++) {
          if (m_cltcon.m_cltenv.m_srvtype != 2) {
            switch (i) {
            case 0:
              hopName = "RDM";
              break;
            case 1:
              hopName = "NDM";
              break;
            case 2:
              hopName = "SCD";
              break;
            default:
              break;
            }
          } else
            hopName = "DBS";

          if (m_cltcon.m_con_time[i] != null) {
            if (m_cltcon.m_clt_send_port[i] != 0) {
              autoreconnectStat += String.format("       %s  CLT(%-15s:%5d) -> %s(%-15s:%5d)\n",
                s_format.format(m_cltcon.m_con_time[i]),
                m_cltcon.m_clt_send_ip[i],
                m_cltcon.m_clt_send_port[i],
                hopName,
                m_cltcon.m_srv_recv_ip[i],
                m_cltcon.m_srv_recv_port[i]
                );
            } else {
              autoreconnectStat += String.format("       %s  CLT(%-15s:)      -> %s(%-15s:%5d)\n",
                s_format.format(m_cltcon.m_con_time[i]),
                m_cltcon.m_clt_send_ip[i],
                hopName,
                m_cltcon.m_srv_recv_ip[i],
                m_cltcon.m_srv_recv_port[i]
                );
            }
          } else {
            autoreconnectStat += String.format("                                 CLT()                      -> %s()\n",
              hopName
              );
          }

          if (m_cltcon.m_cltenv.m_srvtype == 2) {
            break;
          }

          switch (i) {
          case 0:
            break;
          case 1:
            break;
          case 2:
            hopName = "SRV";
            break;
          default:
            break;
          }

          if (m_cltcon.m_acp_time[i] != null) {
            autoreconnectStat += String.format("       %s  CLT(%-15s:%5d) <- %s(%-15s:%5d)\n",
              s_format.format(m_cltcon.m_acp_time[i]),
              m_cltcon.m_clt_recv_ip[i],
              m_cltcon.m_clt_recv_port[i],
              hopName,
              m_cltcon.m_srv_send_ip[i],
              m_cltcon.m_srv_send_port[i]
              );
          } else if (m_cltcon.m_clt_recv_ip[i] != null) {
            autoreconnectStat += String.format("                                 CLT(%-15s:%5d) <- %s()\n",
              m_cltcon.m_clt_recv_ip[i],
              m_cltcon.m_clt_recv_port[i],
              hopName
              );
          } else {
            autoreconnectStat += String.format("                                 CLT()                      <- %s()\n",
              hopName
              );
          }
        }
        trc_buff.append(autoreconnectStat);
      }
    }

    // The line and everything appended to it go out in one write; m_option is reset afterwards.
    fileWrite();
    m_cltcon.m_option = 0;

    // Parameter dumps follow the same selection rules as in put, each in its own write.
    if (stj_access_f == true) {
      if ((m_cltcon.m_cltenv.m_prmtrc == 73) || (m_cltcon.m_cltenv.m_prmtrc == 84) ||
        (m_cltcon.m_cltenv.m_prmtrc == 89)) {

        if ((((m_cltcon.m_operation == 1) || (m_cltcon.m_operation == 4) ||
             (m_cltcon.m_operation == 7)  || (m_cltcon.m_operation == 2) ||
             (m_cltcon.m_operation == 46) || (m_cltcon.m_operation == 8) ||
             (m_cltcon.m_operation == 18)) && (raw_sqlda != null))) {

          if(raw_sqlda.m_sqld > 0) {

            if(m_cltcon.m_ArryInf_f == true) {
               w_sqlivarnum = sqlan.m_cltsect.m_sqlivarnum;
            } else {
               w_sqlivarnum = 0;
            }
            editPrmTraceIN(raw_sqlda);
            fileWrite();
          }
        }
      }

      if ((m_cltcon.m_cltenv.m_prmtrc == 79) || (m_cltcon.m_cltenv.m_prmtrc == 84)) {
        if ((((m_cltcon.m_operation == 1) && (m_cltcon.m_sqlcode == 0)) ||
             (m_cltcon.m_operation == 7)  ||
             (m_cltcon.m_operation == 2) || (m_cltcon.m_operation == 46) ||
             (m_cltcon.m_operation == 8)  || (m_cltcon.m_operation == 18) ||
             ((m_cltcon.m_operation == 39) && (m_cltcon.m_sqlcode == 0))) && (raw_outsqlda != null)) {

          if(raw_outsqlda.m_sqld > 0) {

            editPrmTraceOUT(raw_outsqlda);
            fileWrite();

          }
        }
      }
    }

    // sqlan is not null here. Each report gets the operation's start and end times and a blank
    // line, and is then cleared on sqlan.
    if ((m_cltcon.m_cltenv.m_uapreplvl & 4) == 4) {
      if (sqlan.m_stj_access != null) {
        trc_buff = new StringBuffer();
        trc_buff.append("Result of SQL Optimizer :\n");
        fileWrite();
        trc_buff = new StringBuffer(sqlan.m_stj_access);
        trc_buff.append("START-TIME :").append((m_cltcon.m_start_time != null) ? s_format.format(m_cltcon.m_start_time) : " ----/--/-- --:--:--.---").append("\n");
        trc_buff.append("END-TIME   :").append(s_format.format(m_cltcon.m_end_time)).append("\n");
		    trc_buff.append("\n");
        fileWrite();
        sqlan.m_stj_access = null;
      }
    }
    if ((m_cltcon.m_cltenv.m_uapreplvl & 0x10) == 0x10) {
      if (sqlan.m_stj_rowcount != null) {
        trc_buff = new StringBuffer();
        trc_buff.append("Result of SQL Execution :\n");
        fileWrite();
        trc_buff = new StringBuffer(sqlan.m_stj_rowcount);
        trc_buff.append("START-TIME :").append((m_cltcon.m_start_time != null) ? s_format.format(m_cltcon.m_start_time) : " ----/--/-- --:--:--.---").append("\n");
        trc_buff.append("END-TIME   :").append(s_format.format(m_cltcon.m_end_time)).append("\n");
		    trc_buff.append("\n");
        fileWrite();
        sqlan.m_stj_rowcount = null;
      }
    }
    if (((m_cltcon.m_cltenv.m_uapreplvl & 1) == 1) &&
      (m_cltcon.m_operation != 13)) {
      if(sqlan.m_stj_uap != null) {

        editStjUap(sqlan.m_stj_uap);
        trc_buff.append("START-TIME :").append((m_cltcon.m_start_time != null) ? s_format.format(m_cltcon.m_start_time) : " ----/--/-- --:--:--.---").append("\n");
        trc_buff.append("END-TIME   :").append(s_format.format(m_cltcon.m_end_time)).append("\n");
		    trc_buff.append("\n");
        fileWrite();
        sqlan.m_stj_uap =null;
      }
    }
    // Recording this call's start and end lets the next call print how long this trace output
    // took.
    m_trc_put_stime_bk = m_trc_put_stime;
    m_trc_put_etime = System.nanoTime();
    return;
  }

}
