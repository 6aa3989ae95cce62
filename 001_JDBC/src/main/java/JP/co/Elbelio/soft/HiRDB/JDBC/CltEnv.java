/*
 * Builds the client settings of one database connection from several sources and checks each value
 * as it is read. The constructor first reads NAME=value definitions from the environment reader,
 * then applies the host, port, user and password passed to it, then calls getProperty to read
 * prefixed system properties, so a later source overrides an earlier one for the same setting.
 * Only after all sources are read does it derive dependent values (client group, deadlock
 * priority, trace levels, reconnect settings) and apply an optional trace-level file found in the
 * trace directory. Rejected values are recorded in the owning CltConnect through setErrInf, and in
 * most cases processing stops at that point. The split helpers turn comma-separated host, port and
 * group lists into the parallel *org arrays, and close releases the helper objects and drops
 * references.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Properties;


/**Client environment settings, declared as fields with their default values. *
 * Holds the client environment settings of one connection, starting from the defaults given below.
 * The constructor fills them from the environment definitions and the connect arguments. On the
 * first error it stops, so later definitions and derived defaults are not applied.
 *
 * Holds the client environment settings of a connection and splits the comma-separated list
 * options into the parallel *org arrays.
 *
 * This class holds client environment settings read from HiRDB_for_Java_* system properties. When
 * a property is not given, the field initializers are the values used.
 */
class CltEnv
{
  /**
   * Client path text of at most 256 characters, taken from PDCLTPATH in the environment
   * definitions or the matching system property.
   */
  String m_cltpath;
  /**
   * User id and password come from the connect arguments, a PDUSER definition or the PDUSER
   * property, and the last one processed wins. A value starting with a double quote may be 32
   * characters long, any other value 30.
   */
  String m_userid;
  String m_passwd;
  String m_osuser;
  /**
   * Port accepted only in 5001..65535. The environment definition, a nonzero connect argument and
   * the system property each overwrite it in that order.
   */
  int m_nameport = 20000;
  /**
   * Copy of the port made only when it comes from an environment definition. It stays 0 when the
   * port comes from the connect argument or the system property.
   */
  int m_nameport2 = 0;
  /**
   * Wait time accepted in 0..65535. At the end it is copied into m_calcmdwaittime unless a calcmd
   * wait time was given, and it is the upper bound checked against m_cwaitwrnpnt_time.
   */
  int m_cwaittime = 0;
  /**
   * Accepted in 0..65535 from either the environment definition or the system property.
   */
  int m_swaittime = 600;
  /**
   * Stays -1 while no SQL trace size is given. A given value must be 0 or in 4096..2000000000, and
   * giving it also sets m_sqltrace to 'Y'. The XA adjustment resets it to -1 when the report level
   * drops to 0.
   */
  int m_sqltrcsize = -1;
  /**
   * 'Y' once PDSQLTRACE is given or the trace-level file is applied. While it stays 'N', the
   * report level in m_uapreplvl is cut down or cleared at the end of the constructor.
   */
  byte m_sqltrace = 'N';
  /**
   * Set to 'Y' only when the trace-level file in the trace directory is applied.
   */
  byte m_trcmgr = 'N';
  /**
   * Must be 0 or 4096..2000000000. Giving it clears m_erlogdft, so m_erlogdft stays 1 only while
   * PDUAPERLOG is absent.
   */
  int m_uaperlog = 4096;
  byte m_erlogdft = 1;
  int m_locklimit = 0;
  /**
   * Cut to its first 30 characters when set from a definition or property. When no source sets it,
   * the constructor may replace it with "JDBC40_" followed by the server instance name.
   */
  String m_cltapname = "HiRDB_Type4_JDBC40_Driver";
  /**
   * Set only by the PDCLTAPNAME definition, not by PDCLTAPNAME_PROP or the system property, so it
   * records the value from that one source.
   */
  String m_cltapname2 = null;
  /**
   * Marks that some source set the application name, which stops the constructor from deriving one
   * from the server instance name.
   */
  boolean m_cltapnameflg = false;
  /**
   * -1 until given; a given value must be 0, 1, 2 or 12.
   */
  byte m_isllvl = -1;
  /**
   * Accepted in 1..4096. m_rdablkf below uses the same range but stays -1 until given.
   */
  short m_blkf = 1;
  short m_rdablkf = -1;
  /**
   * Kept as 'Y' or 'N' here, while the same choice is also stored as a boolean in
   * CltConnect.m_dflnval.
   */
  byte m_dflnval = 'N';
  /**
   * ALL gives 0, NO gives 1 and NON gives 2.
   */
  byte m_dblog = 0;
  String m_tmid;
  String m_host;
  String m_feshost;
  String m_servicegrp;
  /**
   * Set by PDXAMODE "0" or "1"; any other value leaves it as it was without an error.
   */
  byte m_xamode = 0;
  /**
   * Must not be negative.
   */
  int m_aggr = 1024;
  /**
   * A given value of 0 is stored as -1, so 0 here means no value was given and -1 means an
   * explicit zero.
   */
  int m_swatchtime = 0;
  byte m_exwarn = 'N';
  /**
   * -1 until given; a given value must be 32, 64 or 96. If still -1 at the end, it becomes 96 for
   * an XA connection and 64 otherwise.
   */
  byte m_dlkprio = -1;
  byte m_lockskip = 0;
  /**
   * -1 until PDSQLOPTLVL is given; otherwise the level getOptLvl computes, with the raw text kept
   * in m_sqloptlvl_org.
   */
  int m_sqloptlvl = -1;
  String m_sqloptlvl_org;
  /**
   * Accepted in 0..2.
   */
  int m_vwoptmode = 0;
  /**
   * Service port text of at most 15 characters, kept as given; getSplitServicePort can turn such a
   * list into m_svcportorg.
   */
  String m_serviceport;
  /**
   * WS gives 0, PC gives 1 and VOS3 gives 2. The value 2 forces several other settings at the end
   * of the constructor and keeps m_tp1service.
   */
  byte m_srvtype = 0;
  /**
   * "-1" marks it as unset. A definition stores one letter upper-cased, or "0" or "4". An unset
   * value becomes "8" for XA, "2" when the file separator is a backslash, and "1" otherwise.
   */
  String m_cltgrp = "-1";
  byte m_dsqlobjcache = 0;
  byte m_plgixmk = 'N';
  /**
   * Ends of the receive port range. A single value sets both and may be 0 or 5001..65535; a
   * "from-to" value needs 5001 <= from <= to <= 65535.
   */
  int m_cltrcvport = 0;
  int m_cltrcvport2 = 0;
  /**
   * Raw PDCLTRCVPORT text as given, "0" while no value was given.
   */
  String m_cltrcvprot_org = "0";
  /**
   * Raw address text. The byte form in m_cltrcvaddr is filled only when the text has exactly three
   * dots and resolves through InetAddress.
   */
  String m_cltrcvaddr_org;
  byte[] m_cltrcvaddr;
  /**
   * Accepted in 1..1048574000; m_plgpfszexp below accepts 1..1048573000.
   */
  int m_plgpfsz = 8192;
  int m_plgpfszexp = 8192;
  /**
   * Must be at least 1.
   */
  int m_txacanum = 20;
  /**
   * -1 until given; a given value must be 0, 1 or 3.
   */
  byte m_spacelvl = -1;
  /**
   * 'Y' by default. m_stjtrnoutflg records that a source gave it, so the V0904 default option can
   * tell a given value from the default.
   */
  byte m_stjtrnout = 'Y';
  boolean m_stjtrnoutflg = false;
  /**
   * YES gives 'Y', IN 'I', OUT 'O', INOUT 'T' and NO 'N'. While it is 'N' at the end, m_prmtrcsize
   * is reset to 256.
   */
  byte m_prmtrc = 'N';
  short m_prmtrcsize = 256;
  /**
   * At most 30 characters; its length is kept in m_cltrdnode_len.
   */
  String m_cltrdnode = "";
  int m_cltrdnode_len = 0;
  /**
   * ALL gives 1, NONE gives 2 and ERR gives 0.
   */
  byte m_trcmode = 0;
  /**
   * Filled by getErrSkipCode with at most 10 codes; an empty entry stays -1.
   */
  int[] m_errskipcode;
  /**
   * -1 until PDADDITIONALOPTLVL is given. It is computed by getOptLvl with hint 1, where
   * PDSQLOPTLVL uses hint 0.
   */
  int m_additionaloptlvl = -1;
  String m_additionaloptlvl_org;
  /**
   * Bit set built from PDUAPREPLVL letters: u=0x01, s=0x02, p=0x04, r=0x10, a sets those four,
   * o=0x40, t=0x80. The end of the constructor clears bits depending on XA mode, the u bit and
   * m_sqltrace.
   */
  int m_uapreplvl = 0;
  String m_reppath;
  String m_trcpath;
  /**
   * Must be 0 or 60..43200; m_cmdtrace below stays -1 until given and then must be 0 or
   * 4096..2000000000.
   */
  int m_cmdwaittime = 0;
  int m_cmdtrace = -1;
  /**
   * MEMORY gives 'Y' and DEFAULT 'N'. It is forced to 'N' at the end when PDWRTLNFILSZ was given.
   */
  byte m_ipc = 'N';
  /**
   * Byte sizes. Definitions are given in units of 1024 bytes, rounded up to a multiple of 4 and
   * multiplied out; the system-property path does not read these two.
   */
  int m_sendmemsize = 16384;
  int m_recvmemsize = 32768;
  /**
   * -1 until given; a given value must be in 128..2097152.
   */
  int m_hashtblsize = -1;
  byte m_cmmtbfddl = 0;
  byte m_prpcrcls = 0;
  /**
   * -1 until given; a given value must be in 0..10.
   */
  byte m_dbaccs = -1;
  byte m_sqltrcopenmode = 0;
  /**
   * OFF gives 0 and ON gives 1.
   */
  byte m_autoconnect = 1;
  /**
   * Filled by getCwaitWrnPnt. A plain number 0..99 goes to m_cwaitwrnpnt. A "sec" form goes to
   * m_cwaitwrnpnt_time and sets m_cwaitwrnpnt to -1, its fraction goes to m_cwaitwrnpnt_dec in
   * millionths, and ",auto" sets m_cwaitwrnpnt_auto.
   */
  short m_cwaitwrnpnt = -1;
  int m_cwaitwrnpnt_time = -1;
  int m_cwaitwrnpnt_dec = -1;
  byte m_cwaitwrnpnt_auto = 0;
  String m_cwaitwrnpnt_org = "-1";
  /**
   * "1" gives 1 and "0" gives 0.
   */
  byte m_tcpconopt = 1;
  /**
   * Accepted in 1..300000.
   */
  int m_tcprccrcvtime = 1000;
  String m_wrtlnpath;
  /**
   * -1 until given; a given value must be 0 or 4096..2000000000. While it is -1 at the end,
   * m_wrtlnpath is dropped and m_wrtlncomsz reset to 1024.
   */
  int m_wrtlnfilsz = -1;
  int m_wrtlncomsz = 1024;
  /**
   * Nine zero bytes until a value is given. A given value of up to 8 characters replaces the array
   * with its encoded bytes, so the length then follows the value.
   */
  byte[] m_uapenvfile = new byte[9];
  String m_uapenvfile_org;
  byte m_tp1service = 'N';
  /**
   * 'Y' only for YES outside XA mode. While it is 'N' at the end, m_rccount, m_rcinterval and
   * m_rcretry are zeroed and m_rctiming is reset.
   */
  byte m_autoreconnect = 'N';
  short m_rccount = 5;
  short m_rcinterval = 5;
  /**
   * Accepted values are 0, 1, 2, 10, 11 and 12. The flag marks an explicit value for the V0904
   * default option.
   */
  byte m_kalvl = 2;
  boolean m_kalvlflg = false;
  /**
   * Accepted in 1..65535. When m_kalvl is 0, 1 or 2 it must be at least 60 at the end; m_kalvl 0
   * and server type 2 force 3000.
   */
  int m_katime = 600;
  boolean m_katimeflg = false;
  /**
   * 'Y' for YES and 0 for NO; the flag marks an explicit value for the V0904 default option.
   */
  byte m_forupdateexlock = 'Y';
  boolean m_forupdateexlockflg = false;
  byte m_binaryblkf = 'N';
  /**
   * Accepted in 0..2000000, and forced to 0 when the server type is 2.
   */
  int m_blkbuffsize = 0;
  /**
   * When given it must be in 4096..2000000 and m_sqltext becomes 'Y'. When not given and the
   * report level has the p bit, it is raised to 2000000 at the end.
   */
  int m_sqltextsize = 4096;
  byte m_sqltext = 'N';
  /**
   * 'Y' by default; the flag marks an explicit value for the V0904 default option.
   */
  byte m_sqlexctime = 'Y';
  boolean m_sqlexctimeflg = false;
  byte m_dborguap = 0;
  byte m_cnstrntname = 0;
  byte m_besconhold = 0;
  /**
   * Accepted in 0..3600, but reset to -1 at the end unless m_besconhold is 'Y'.
   */
  short m_besconhti = -1;
  byte m_xa_with_hold = 0;
  /**
   * Read only outside XA mode; a given value must be 0 or 4096..2000000000.
   */
  int m_rctrace = -1;
  String m_fesgrp;
  byte m_ddldeaprp = 'N';
  /**
   * Accepted in 0..120.
   */
  byte m_nblockwaittime = 0;
  /**
   * Accepted in 1..300. m_connectwaittime2 copies it only for the PDCONNECTWAITTIME definition,
   * not the _PROP variant or the system property.
   */
  short m_connectwaittime = 300;
  short m_connectwaittime2 = 0;
  byte m_uapexerloguse = 0;
  /**
   * -1 until given; a given value must be in 0..32008.
   */
  short m_uapexerlogprmsz = -1;
  byte m_dbbuflru = 'Y';
  /**
   * Same rules as m_uapenvfile: nine zero bytes until a value of up to 8 characters replaces the
   * array.
   */
  byte m_delrsvwdfile[] = new byte[9];
  String m_delrsvwdfile_org;
  byte m_xatrcfilemode = 0;
  byte m_hatrnqueuing = 0;
  byte m_pdhjhashingmode = 0;
  /**
   * 0 until given; a given value must be in 3..6.
   */
  short m_substrlen = 0;
  /**
   * Accepted in 0..65535. When no source gives it, it takes the value of m_cwaittime at the end.
   */
  int m_calcmdwaittime = 0;
  String m_pluginnsub;
  byte m_stdsqlstate = 0;
  byte m_ddldeaprp_exe = 'N';
  /**
   * -1 until given; a given value must be in 0..65535.
   */
  int m_lock_wait = -1;
  /**
   * Analysed form of PDTMPTBLRDAREA returned by sqaoint0, with its entry count in
   * m_tmptblrdarea_num. Both are cleared when the server type is 2.
   */
  byte[] m_tmptblrdarea = null;
  short m_tmptblrdarea_num = 0;
  /**
   * At most 256 characters. At the end it must name a writable directory, otherwise an error is
   * recorded.
   */
  String m_taapinfpath = null;
  byte m_taapinfmode = 0;
  /**
   * Accepted in 100000..2000000000.
   */
  int m_taapinfsize = 409600;
  /**
   * Bit set from PDRCTIMING: CNCT=1, TRN=2, NOTRN=4, ALL=7. The raw text is kept in
   * m_rctiming_org.
   */
  java.lang.String m_rctiming_org = "ALL";
  byte m_rctiming = 7;
  /**
   * Accepted in 0..200, and zeroed at the end when automatic reconnection is off.
   */
  short m_rcretry = 1;
  /**
   * "1" or "2"; the flag marks an explicit value for the V0904 default option, which sets 1
   * otherwise.
   */
  byte m_sqltrcfmt = 2;
  boolean m_sqltrcfmtflg = false;
  /**
   * Bit set from PDHSICOPTIONS: ROOTAP=1, UAPREP=2, ALL=3. Bit 2 lets part of the report level
   * survive when SQL trace is off.
   */
  java.lang.String m_hsicoptions_org= "";
  byte m_hsicoptions = 0;
  /**
   * Only "RECOM" or "V0904". V0904 switches several settings that no source gave to other values
   * at the end.
   */
  java.lang.String m_defaultoption = "RECOM";
  /**
   * PA gives 0, CHA 6, CHA/SHA-256 2, CHA/SHA-512 4 and CHA/SHA-256/SHA-512 6, so CHA and the
   * combined form share a value. The raw text is stored before it is validated.
   */
  java.lang.String m_authtype_org = "PA";
  byte m_authtype = 0;
  /**
   * -1 until given; a given value must be in 0..65535.
   */
  int m_trnsuspendwatchtime = -1;
  byte m_wsablkmode = 0;
  /**
   * A given 1 becomes 2000000000 and sets m_trcsocflag. Other values outside 4096..2000000000
   * become 0. The end of the constructor settles m_trcsocsize from these three fields.
   */
  int m_trcsoc = 0;
  int m_trcsocsize = -1;
  boolean m_trcsocflag = false;
  /**
   * Accepted in 0..32767.
   */
  short m_retrycount = 10;
  /**
   * Kept as 700000 unless a value in 30..32767 is given, which is stored multiplied by 1000, so 45
   * becomes 45000.
   */
  int m_retryinterval = 700000;
  /**
   * -1 until given; a given value must be in 1..100.
   */
  byte m_cltemprate = -1;
  /**
   * UNIX gives 1 and PIPE 2.
   */
  byte m_localnet = 2;
  /**
   * "0" and "1" are kept; any other text becomes 2 without an error.
   */
  byte m_trclvl = 2;
  byte m_cltnodelay = 'Y';
  /**
   * -1 until given; a given value must be in 0..255.
   */
  short m_sqllvl = -1;
  /**
   * These two take a given value in 0..64 and fall back to 0 otherwise, without an error.
   */
  byte m_trcrpc = 0;
  byte m_trcmdl = 0;
  byte m_erckskip = 'N';
  short m_sendinterval = 10;

  /**
   * Parsed as hexadecimal, so "1f" gives 31. Unparsable text gives 0 without an error.
   */
  int m_sqadebug = 0;
  /**
   * Each of these eight fields is set to 'Y' by one letter in PDCLTOPTIONSTR (R, S, L, N, E, T, X,
   * P in field order). Other letters are ignored.
   */
  byte m_noheaderless;
  byte m_fNotDaless;
  byte m_fDaless;
  byte m_fSqlsysUse;
  byte m_fSqaErress;
  byte m_fTrcmgrErrlog;
  byte m_fXarpcretry;
  byte m_fNotRPCless;
  byte m_cltoptionj = 'N';
  /**
   * A given value outside 1..65535 becomes 0 instead of raising an error, for both buffer sizes.
   */
  int m_cltsndbufsize = 0;
  int m_cltrcvbufsize = 0;
  /**
   * A given value outside 0..32767 falls back to 2 without an error.
   */
  short m_timedoutretry = 2;
  /**
   * Only the lowercase text "p" is accepted; it gives 12.
   */
  byte m_apbopt = 0;
  byte m_hubmode = 'N';
  /**
   * Accepted in 0..300. When it is 0 at the end, m_cnctrtywaittime (accepted in 0..60) is set to
   * 0.
   */
  short m_cnctrtycount = 3;
  byte m_cnctrtywaittime = 2;
  byte m_curtspbes;
  byte m_chkaryinsert = 'Y';
  byte m_excludesv = 'N';
  byte m_gettid = 0;
  /**
   * At most 256 characters.
   */
  String m_jdbfiledir;
  /**
   * Accepted in 1..50, and m_jdbonmemnum below in 500..10000. The flags next to these fields
   * record that a value was given.
   */
  int m_jdbfileoutnum = 5;
  boolean m_jdbfileoutnumflg = false;
  int m_jdbonmemnum = 1000;
  boolean m_jdbonmemnumflg = false;
  /**
   * Accepted in 0..5.
   */
  byte m_jdbtracelevel = 1;
  boolean m_jdbtracelevelflg = false;
  /**
   * Accepted in 4096..2000000000.
   */
  int m_jdbfilesize = 0;
  boolean m_jdbfilesizeflg = false;
  byte m_rowiddatatype = 'B';
  byte m_cltpath_err = 'N';
  byte m_jdbfiledir_err = 'N';
  byte m_jdbfileoutnum_err = 'N';
  byte m_jdbonmemnum_err = 'N';
  byte m_jdbtracelevel_err = 'N';
  byte m_jdbfilesize_err = 'N';
  byte m_prmtrc_err = 'N';
  byte m_prmtrcsize_err = 'N';
  byte m_sqltrcsize_err = 'N';
  byte m_sqltextsize_err = 'N';


  /**
   * YES gives 'Y' and NO 'N'.
   */
  byte m_cltbindloopbackaddr = 'N';


  /**
   * At most 30 encoded bytes, starting with a letter and made only of letters, digits and
   * underscores. m_tpyrcedkey below has only the 30-byte limit.
   */
  String m_unltdkscca=null;
  String m_tpyrcedkey=null;

  /**
   * Parallel arrays filled by the split helpers. Index i of each array describes the i-th
   * comma-separated entry, and null or 0 marks an entry that was empty or could not be parsed.
   */
  String m_hostorg[];
  String m_feshostorg[];
  int m_nameportorg[];
  int m_svcportorg[];
  String m_svcgrporg[];
  /**
   * Copy of m_servicegrp made whenever the service group is set.
   */
  String m_servicegrp_org;
  /**
   * Raw PDTMPTBLRDAREA text, at most 3299 characters.
   */
  String m_tmptblrdarea_org=null;

  /**
   * Starts at 1 and is cleared once a nonzero PDCWAITTIME is given from either source; a zero
   * value leaves it as it was.
   */
  byte m_default_flags = 1;
  /**
   * Stays 1 until PDCALCMDWAITTIME is given. While it is 1 at the end, m_calcmdwaittime copies
   * m_cwaittime.
   */
  byte m_def_calcmd_flags = 1;

  private  CltEnvRead     er;
  /**
   * Created on first use by getOptLvl and closed in the constructor's finally block or in close().
   */
  private  sqaoino0       sqa_oino0;
  /**
   * Longest opt-level value getOptLvl accepts, counted before spaces are removed.
   */
  private  static final   int UTL_OPTLVL_LEN    = 575;
  private  static final   int MAX_REPLVL_LEN    = 6;
  /**
   * Created when PDTMPTBLRDAREA is analysed and closed in the constructor's finally block or in
   * close().
   */
  private  sqaoint0       sqa_oint0;

  /**
   * Connection that receives every error through setErrInf. Its XA flag steers several defaults,
   * and close() drops this reference.
   */
  CltConnect  m_cltcon;

  /**
   * Named in the messages for environment file access errors.
   */
  String      m_envfile;

	/**
	 * Errors are stored in m_cltcon rather than thrown, so a caller has to look at
	 * m_cltcon.m_sqlcode after construction. An i_nameport of 0 and null host, user or password
	 * arguments mean the argument was not given.
	 */
	CltEnv( CltConnect m_cltcon_,
			String s_host,
			int i_nameport,
			String s_envfile,
			String s_userid,
			String s_passwd,
			String s_envgroup,
			String s_encoding)
	{
		byte	ac[];

		// Holds the name of the definition being handled, so the NumberFormatException and
		// UnknownHostException handlers at the end can name it in their message.
		String paramName = null;
		String s = null;

		int i;
		int di;
		int pos;
		// Scratch counters reused by several branches, for dot counting and letter scanning.
		int casei = 0;
		int casej = 0;
		// Default hints passed to getOptLvl: 0 for PDSQLOPTLVL and 1 for PDADDITIONALOPTLVL.
		int sqlOptLevelDefault = 0;
		int additionalOptLevelDefault = 1;

		// Must be set before anything else, because setErrInf writes into this connection on every
		// error path.
		m_cltcon			= m_cltcon_;

		if (JdbRas.m_MethodTrace)
		{
			JdbRas.methodTrace("[CltEnv.CltEnv]");
		}

		try
		{
			// The reader is given this instance, the file name and the encoding; the loop below
			// asks it for one definition at a time.
			er = new CltEnvRead(this, s_envfile, s_encoding);

			// Each pass handles one definition. The loop ends only through a return: on a rejected
			// value, or after the final stage when the reader runs out.
			for (;;)
			{
				// A null result is treated as the end of the definitions and starts the final
				// stage.
				String envString = er.getEnvString(s_envfile, s_envgroup, s_encoding);
				if ( envString == null )
				{
					// all definitions read: apply the arguments and settle the dependent values
					er.close();
					// Clearing the reference keeps the finally block from closing the reader a
					// second time.
					er = null;

					// Connect arguments are applied after every file definition, so they override
					// the file for host, port, user and password.
					if ( s_host != null )
					{
						// Same 511-character limit as the PDHOST definition.
						if ( s_host.length() > 511 )
						{
							setErrInf( "KFPA11724-E Environment definition error, variable=PDHOST, reason=OUT OF RANGE", -724 );
							return;
						}
						m_host = s_host;
					}
					// A port argument of 0 means none was passed, and the file or default port
					// stays.
					if ( i_nameport != 0 )
					{
						if ( ( i_nameport < 5001 ) || ( i_nameport > 65535 ) )
						{
							setErrInf( "KFPA11724-E Environment definition error, variable=PDNAMEPORT, reason=OUT OF RANGE", -724 );
							return;
						}
						m_nameport = i_nameport;
					}
					if ( s_userid != null )
					{
						// A name starting with a double quote counts its quotes, so both the
						// quoted and the plain form allow 30 characters of name.
						if ( s_userid.indexOf('\"')==0 )
						{
							if ( s_userid.length() > 32 )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=PDUSER, reason=OUT OF RANGE", -724 );
								return;
							}
						}
						else if ( s_userid.length() > 30 )
						{
							setErrInf( "KFPA11724-E Environment definition error, variable=PDUSER, reason=OUT OF RANGE", -724 );
							return;
						}
						m_userid = s_userid;
						// The password argument is looked at only together with a user id
						// argument.
						if ( s_passwd != null )
						{
							if ( s_passwd.indexOf('\"')==0 )
							{
								if ( s_passwd.length() > 32 )
								{
									setErrInf( "KFPA11724-E Environment definition error, variable=PDUSER, reason=OUT OF RANGE", -724 );
									return;
								}
							}
							else if ( s_passwd.length() > 30 )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=PDUSER, reason=OUT OF RANGE", -724 );
								return;
							}
							m_passwd = s_passwd;
						}
						else
						{
							// A user id argument without a password clears any password taken from
							// a PDUSER definition.
							m_passwd = null;
						}
					}

					// System properties are read after the file and the arguments, so they win.
					// getProperty returns early on its first error, and the sqlcode check below
					// then stops this constructor.
					getProperty();

					// without an explicit PDCLTAPNAME the application server instance name is used
					if ( !m_cltapnameflg )
					{
						// A SecurityException while reading system properties leaves the default
						// application name in place.
						try
						{
							Properties props = System.getProperties();
							String serverName;
							// Which property holds the server instance name depends on whether
							// CltConnect.m_getRootAPObj is set.
							if ( CltConnect.m_getRootAPObj != null )
							{
								serverName = (String) props.get("com.sun.aas.instanceName");
							}
							else
							{
								serverName = (String) props.get("ejbserver.serverName");
							}
							if ( serverName != null )
							{
								// Keeping only the last 23 characters means the result with the
								// 7-character prefix "JDBC40_" is at most 30 characters, the same
								// limit PDCLTAPNAME has.
								if ( serverName.length() > 23 )
								{
									serverName = serverName.substring( serverName.length() - 23 );
								}
								m_cltapname = "JDBC40_" + serverName;
							}
						}
						catch ( SecurityException e ) { }
					}

					// Catches errors recorded by getProperty, and errors from PDHSICOPTIONS or
					// PDRCTIMING definitions that record a problem but let reading go on. None of
					// the derived values below is applied then.
					if ( m_cltcon.m_sqlcode != 0 )
					{
						return;
					}

					// The hold time only matters when hold is 'Y'; otherwise it goes back to -1.
					if ( m_besconhold != 'Y' )
					{
						m_besconhti = -1;
					}
					// Without connect retries the retry wait time is meaningless and is zeroed.
					if ( m_cnctrtycount == 0 )
					{
						m_cnctrtywaittime = 0;
					}
					// The warning-point time must stay below the wait time, or below 65535 when
					// the wait time is 0. With PDCWAITTIME=100, "120sec" is rejected and "60sec"
					// passes; a plain percentage leaves the time at -1 and skips this check.
					if ( m_cwaitwrnpnt_time != -1 &&
						( ( m_cwaittime == 0 && m_cwaitwrnpnt_time >= 65535 ) ||
						  ( m_cwaittime != 0 && m_cwaitwrnpnt_time >= m_cwaittime ) ) )
					{
						setErrInf( "KFPA11724-E Environment definition error, variable=PDCWAITTIMEWRNPNT, reason=OUT OF RANGE", -724 );
						return;
					}
					// The "-1" marker means no source gave a client group, so one is chosen from
					// XA mode and the file separator.
					if ( m_cltgrp.equals("-1") )
					{
						if ( m_cltcon.m_xa_mode )
						{
							m_cltgrp = "8";
						}
						else if ( File.separator.equals("\\") )
						{
							m_cltgrp = "2";
						}
						else
						{
							m_cltgrp = "1";
						}
					}
					// A deadlock priority still at -1 was not given by any source.
					if ( m_dlkprio == -1 )
					{
						if ( m_cltcon.m_xa_mode )
						{
							m_dlkprio = 96;
						}
						else
						{
							m_dlkprio = 64;
						}
					}
					// A keep-alive level of 0 forces 3000, which also passes the 60-second minimum
					// checked further down.
					if ( m_kalvl == 0 )
					{
						m_katime = 3000;
					}
					// Without parameter tracing, the size goes back to the default 256 whatever
					// was given.
					if ( m_prmtrc == 'N' )
					{
						m_prmtrcsize = 256;
					}
					// Automatic reconnection is off, so its companion settings are cleared, and
					// m_rctiming goes back to 7 with empty raw text.
					if ( m_autoreconnect == 'N' )
					{
						m_rccount = 0;
						m_rcinterval = 0;
						m_rctiming_org = "";
						m_rctiming = 7;
						m_rcretry = 0;
					}
					// m_tp1service is kept only for server type 2.
					if ( m_srvtype != 2 )
					{
						m_tp1service = 'N';
					}
					// Socket tracing is on. It keeps a given nonzero size unless PDTRCSOC was 1; a
					// given size of 0 turns tracing off. When the size was not given, or PDTRCSOC
					// was 1, the size is set to 36864.
					if ( m_trcsoc != 0 )
					{
						if ( !m_trcsocflag && m_trcsocsize != -1 )
						{
							if ( m_trcsocsize == 0 )
							{
								m_trcsoc = 0;
							}
						}
						else
						{
							m_trcsocsize = 36864;
						}
					}
					else
					{
						// With socket tracing off, the size is zeroed.
						m_trcsocsize = 0;
					}

					// In XA mode the u bit survives only together with the t bit. For "uo" (0x41)
					// both bits are cleared, the level becomes 0 and SQL tracing is switched off;
					// "ut" (0x81) is kept.
					if ( m_cltcon.m_xa_mode == true )
					{
						if ( 1 == ( m_uapreplvl & 1 ) )
						{
						    if ( 0x80 != ( m_uapreplvl & 0x80 ) ) {
						    	m_uapreplvl &= ~1;
						    	m_uapreplvl &= ~0x40;
						    }
							if ( m_uapreplvl == 0 )
							{
								m_sqltrace= 'N';
								m_sqltrcsize = -1;
							}
						}
					}
					// Without the u bit the o and t bits are dropped too, so "st" (0x82) becomes
					// 0x02.
					if ( 1 != ( 1 & m_uapreplvl ) ) {
						m_uapreplvl &= ~0x40;
						m_uapreplvl &= ~0x80;
					}

					// PDWRTLNFILSZ was not given, so the path and communication size fall back.
					// When it was given, shared-memory communication is turned off.
					if (m_wrtlnfilsz == -1) {
						m_wrtlnpath = null;
						m_wrtlncomsz = 1024;
					} else {
						m_ipc = 'N';
					}

					// A host is required, and it is checked only here, after every source had its
					// chance to supply one.
					if ( null == m_host )
					{
						setErrInf( "KFPA11724-E Environment definition error, variable=PDHOST, reason=NO VALUE", -724 );
						return;
					}
					else if( ( null !=  m_userid ) && ( 0 == m_userid.length() ) )
					{
						// An empty user id is an error, while an empty password below is quietly
						// turned into null.
						setErrInf( "KFPA11724-E Environment definition error, variable=PDUSER, reason=NO VALUE", -724 );
						return;
					}
					else if( ( null !=  m_passwd ) && ( 0 == m_passwd.length() ) )
				    {
						m_passwd = null;
					}

					// a trace level file in the trace directory overrides the trace settings
					if (m_trcpath != null && (new File(m_trcpath + File.separator + ".#pdtrc")).exists())
					{
						FileReader fre;
						BufferedReader bre;

						// Opened only when the file exists in the trace directory. Its first line
						// holds the trace level before the first space, its second line the trace
						// size, and an optional third line an application name.
						fre = new FileReader(m_trcpath + File.separator + ".#pdtrc");
						bre = new BufferedReader(fre);
						try {

							// All three lines are read and parsed before any field is assigned. A
							// missing line or bad number throws, the catch below swallows it, and
							// the settings stay as they were.
							String tmpl = bre.readLine();
							tmpl = tmpl.substring(0,tmpl.indexOf(" "));
							int sqltracelevel = new Integer(tmpl).intValue();
							tmpl = bre.readLine();
							int sqltrcsize = new Integer(tmpl).intValue();
							tmpl = bre.readLine();
							// A third line limits the file to the application whose name equals
							// m_cltapname, which is already final at this point.
							if (tmpl != null)
							{
								if (tmpl.equals(m_cltapname)==true)
								{
									m_sqltrcsize = sqltrcsize;
									m_uapreplvl = sqltracelevel;
									// The file replaced the level after the XA masking above, so
									// that masking is repeated here.
									if ( m_cltcon.m_xa_mode == true )
									{
										if ( 1 == ( m_uapreplvl & 1 ) )
										{
										    if ( 0x80 != ( m_uapreplvl & 0x80 ) ) {
										    	m_uapreplvl &= ~1;
										    	m_uapreplvl &= ~0x40;
										    }
										}
									}
									// Setting m_sqltrace to 'Y' keeps the level from being cut by
									// the SQL-trace check further down.
									m_trcmgr = 'Y';
									m_sqltrace = 'Y';
								}
							}
							else
							{
								// Without a third line the file applies to every application.
								m_sqltrcsize = sqltrcsize;
								m_uapreplvl = sqltracelevel;
								if ( m_cltcon.m_xa_mode == true )
								{
									if ( 1 == ( m_uapreplvl & 1 ) )
									{
									    if ( 0x80 != ( m_uapreplvl & 0x80 ) ) {
									    	m_uapreplvl &= ~1;
									    	m_uapreplvl &= ~0x40;
									    }
									}
								}
								m_trcmgr = 'Y';
								m_sqltrace = 'Y';
							}
						}
						catch ( Exception e ) { }
						// Each reader is closed in its own try so a failure on one still lets the
						// other close.
						try { bre.close(); } catch ( Exception e ) { }
						bre = null;
						try { fre.close(); } catch ( Exception e ) { }
						fre = null;
					}

					// No calcmd wait time was given, so it follows the client wait time.
					if ( m_def_calcmd_flags == 1 )
					{
						m_calcmdwaittime = m_cwaittime;
					}
					// Keep-alive levels 0, 1 and 2 need a time of at least 60. With the default
					// level 2, PDKATIME=30 is rejected; levels 10 to 12 skip this check.
					if ( ( m_kalvl <= 2 ) && ( m_katime < 60 ) )
					{
						setErrInf( "KFPA11724-E Environment definition error, variable=PDKATIME, reason=OUT OF RANGE", -724 );
						return;
					}

					// Server type 2 overrides block buffering, keep-alive, authentication and the
					// temporary table areas. This comes after the keep-alive check, so the forced
					// 3000 is not tested.
					if ( m_srvtype == 2 ) {
						m_blkbuffsize	= 0;
						m_kalvl 		= 0;
						m_katime 		= 3000;
						m_authtype	= 0;

						m_tmptblrdarea = null;
						m_tmptblrdarea_org = null;
						m_tmptblrdarea_num = 0;
					}
					// SQL tracing is off, so the report level is kept only partly or not at all.
					if ( 	m_sqltrace == 'N'
								&&
					 		m_uapreplvl != 0 ) {

						// With the UAPREP bit in m_hsicoptions and the t bit set, the s, p and r
						// bits are cleared and the rest kept. For example "uspt" (0x87) becomes
						// 0x81.
						if( 0 != ( m_hsicoptions & 2 ) &&
			                0 != ( m_uapreplvl & 0x80 ) )
						{
							m_uapreplvl &= ~2;
							m_uapreplvl &= ~4;
							m_uapreplvl &= ~0x10;
						}
						else
						{
							// Otherwise the whole report level is dropped.
							m_uapreplvl = 0;
						}
					}

					// The directory check runs last among the path settings. A failure records an
					// error but does not return, so the remaining steps below still run.
					if (m_taapinfpath != null )
					{
						File aaInfoPath = new File(m_taapinfpath);
						if (!aaInfoPath.isDirectory()) {
							String msg = JdbMakeMsg.getMsg("KFPJ20024-E Invalid directory {0} specified by PDTAAPINFPATH,reason={1}",
							    new Object[]{aaInfoPath,"INVALID PATH"},null);
							setErrInf( msg, -1020024 );
						}
						else if (!aaInfoPath.canWrite()) {
							String msg = JdbMakeMsg.getMsg("KFPJ20024-E Invalid directory {0} specified by PDTAAPINFPATH,reason={1}",
							    new Object[]{aaInfoPath,"PERMISSION DENIED"},null);
							setErrInf( msg, -1020024 );
						}
					}

					// The p bit asks for SQL text. Without an explicit PDSQLTEXTSIZE, the size is
					// raised to its upper limit.
					if ((byte) (4 & m_uapreplvl) == 4 && m_sqltext == 'N')
					{
						m_sqltextsize = 2000000;
					}

					// The V0904 default option gives older values to each of six settings whose
					// *flg field shows no source gave them.
					if( m_defaultoption.equals( "V0904" ) ) {
						if( m_stjtrnoutflg == false ) { m_stjtrnout = 0; }
						if( m_kalvlflg == false ) { m_kalvl = 0; }
						if( m_katimeflg == false ) { m_katime = 3000; }
						if( m_forupdateexlockflg == false ) { m_forupdateexlock = 0; }
						if( m_sqlexctimeflg == false ) { m_sqlexctime = 'N'; }
						if( m_sqltrcfmtflg == false ) { m_sqltrcfmt = 1; }
					}
					return;
				}

				// The name ends at the first '=', so "PDHOST=a=b" gives the name PDHOST and the
				// value "a=b".
				int equalPos = envString.indexOf('=');
				// A definition without '=' or with nothing after it is skipped, so every value
				// handled below is non-empty.
				if ( equalPos != -1 && envString.length() != equalPos + 1 )
				{
					paramName = envString.substring(0,equalPos);
					s = envString.substring(equalPos + 1);
					// Only names starting with "PD" are handled; other names are ignored.
					if ( ( 0 == ( paramName.indexOf("P") ) ) &&
					     ( 1 == ( paramName.indexOf("D") ) ) )
					{
						// Dispatch tests the third character and then compares the rest; "PDAGGR"
						// has 'A' at index 2 and "GGR" from index 3. An unmatched name is ignored
						// without an error.
						if (  ( 2 == ( paramName.indexOf("A",2) ) ) &&
						  	  ( paramName.substring(3).equals("GGR")) )
						{
							// A non-numeric value throws NumberFormatException, which the handler
							// at the end reports as INVALID CHAR for this name.
							m_aggr = Integer.parseInt( s, 10 );
							if ( ( m_aggr < 0) || ( m_aggr > Integer.MAX_VALUE ) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("A",2) ) ) &&
						   		( paramName.substring(3).equals("DDITIONALOPTLVL")) )
						{
							// getOptLvl has already recorded the error when it returns -1.
							m_additionaloptlvl =
							getOptLvl("PDADDITIONALOPTLVL", s, (short) additionalOptLevelDefault);
							if (m_additionaloptlvl == -1)
							{
								return;
							}
							m_additionaloptlvl_org = s;
						}
						else if ( ( 2 == ( paramName.indexOf("A",2) ) ) &&
							( paramName.substring(3).equals("UTHTYPE") ) )
						{
							// The raw text is stored before the check, so a rejected value is
							// still kept in m_authtype_org.
							m_authtype_org = s;
							if ( s.equals("PA") )
							{
								m_authtype = 0;
							}
							else if ( s.equals("CHA") )
							{
								m_authtype = 6;
							}
							else if ( s.equals( "CHA/SHA-256" ) )
							{
								m_authtype= 2;
							}
							else if ( s.equals( "CHA/SHA-512" ) )
							{
								m_authtype= 4;
							}
							else if ( s.equals( "CHA/SHA-256/SHA-512" ) )
							{
								m_authtype= 6;
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("A",2) ) ) &&
							( paramName.substring(3).equals("UTOCONNECT") ) )
						{
							// Only the exact upper-case words are accepted here and in the other
							// YES/NO style branches.
							if ( s.equals( "OFF" ) )
								m_autoconnect = 0;
							else if ( s.equals( "ON" ) )
								m_autoconnect = 1;
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("A",2) ) ) &&
								( paramName.substring(3).equals("UTORECONNECT") ) )
						{
							// YES takes effect only outside XA mode; in XA mode it is stored as
							// 'N'.
							if ( s.equals( "YES" ) )
							{
								if (m_cltcon.m_xa_mode == false)
								{
									m_autoreconnect = 'Y';
								}
								else
								{
									m_autoreconnect = 'N';
								}
							}
							else if ( s.equals( "NO" ) )
								m_autoreconnect = 'N';
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("A",2) ) &&
							( paramName.substring(3).equals("PBOPT") ) ) )
						{
							// Only the lowercase text "p" is accepted.
							if ( s.equals("p"))
								m_apbopt = 12;
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}


						else if ( ( 2 == ( paramName.indexOf("B",2) ) ) &&
								( paramName.substring(3).equals("LKF")) )
						{
							// Block factor accepted in 1..4096.
							i = Integer.parseInt( s );
							if ( ( i < 1) || ( i > 4096 ) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_blkf = (short)i;
						}
						else if ( ( 2 == ( paramName.indexOf("B",2) ) ) &&
								( paramName.substring(3).equals("INARYBLKF") ) )
						{
							// YES gives 'Y' and NO 'N'.
							if ( s.equals("YES") )
								m_binaryblkf = 'Y';
							else if ( s.equals( "NO" ) )
								m_binaryblkf = 'N';
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("B",2) ) ) &&
								( paramName.substring(3).equals("LKBUFFSIZE") ) )
						{
							// The field takes the parsed value before the range check; a value
							// outside 0..2000000 ends processing with an error.
							m_blkbuffsize = Integer.parseInt( s, 10 );
							if ( ( m_blkbuffsize < 0) || ( m_blkbuffsize > 2000000 ) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("B",2) ) ) &&
							( paramName.substring(3).equals("ESCONHOLD") ) )
						{
							// YES gives 'Y' and NO 'N'. Anything but 'Y' later resets m_besconhti
							// to -1.
							if ( s.equals("YES") )
							{
								m_besconhold = 'Y';
							}
							else if ( s.equals( "NO" ) )
							{
								m_besconhold = 'N';
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("B",2) ) ) &&
							( paramName.substring(3).equals("ESCONHTI") ) )
						{
							// Hold time accepted in 0..3600 before it is stored as a short.
							di = Integer.parseInt( s );
							if ( (di < 0 ) || ( di > 3600 ) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_besconhti = (short) di;
						}


						else if ( ( 2 == ( paramName.indexOf("C",2) ) ) &&
									( 3 == ( paramName.indexOf("L",3) ) ) &&
									( 4 == ( paramName.indexOf("T",4) ) ) )
						{
							// Names starting with "PDCLT" land here and are told apart by the text
							// after index 5; an unknown suffix is ignored.
							if ( paramName.substring(5).equals("PATH") )
							{
								if ( s.length() > 256 )
								{
									setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
									return;
								}
								m_cltpath = s;
							}
							else if ( paramName.substring(5).equals("APNAME") )
							{
								// A longer name is cut to 30 characters rather than rejected.
								if ( s.length() > 30 )
								{
									m_cltapname = s.substring( 0, 30 );
								}
								else
								{
									m_cltapname = s;
								}
								m_cltapnameflg = true;
								m_cltapname2 = m_cltapname;
							}
							else if ( paramName.substring(5).equals("APNAME_PROP") )
							{
								if ( s.length() > 30 )
								{
									m_cltapname = s.substring( 0, 30 );
								}
								else
								{
									m_cltapname = s;
								}
								m_cltapnameflg = true;
							}
							else if ( paramName.substring(5).equals("GRP") )
							{
								// The value must be one character. A letter is upper-cased, so "b"
								// gives "B", and among digits only "0" and "4" are accepted.
								if (s.length() > 1) {
									setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
									return;
								}
								if ( s.matches( "\\p{Alpha}" ) ) {
									m_cltgrp = s.toUpperCase();
								}
								else if ( s.equals("0") || s.equals("4") ) {
									m_cltgrp = s;
								}
								else{
									setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
									return;
								}
							}
							else if ( paramName.substring(5).equals("RCVPORT") )
							{
								// Checked before parsing; the raw text is kept even when a range
								// check below then fails.
								if ( s.length() > 15 )
								{
									setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
									return;
								}
								m_cltrcvprot_org = s;

								// A dash marks a "from-to" range. "-5001" is rejected as INVALID
								// CHAR because the dash is first, "6000-5000" is out of range
								// because from exceeds to, and "6000-" fails to parse.
								pos = s.indexOf( "-" );
								if ( pos != -1 )
								{
									if ( pos == 0 )
									{
										setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
										return;
									}

									m_cltrcvport = Integer.parseInt( s.substring( 0, pos  ), 10 );
									m_cltrcvport2 = Integer.parseInt( s.substring( pos + 1 ), 10 );

									if ( ( m_cltrcvport < 5001 ) ||
									   ( m_cltrcvport > 65535 ) ||
									   ( m_cltrcvport > m_cltrcvport2 ) ||
									   ( m_cltrcvport2 > 65535 ) )
									{
										setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
										return;
									}
									m_cltrcvprot_org = s;
								}
								else
								{
									// A single value of 0 is allowed and sets both ends to 0.
									m_cltrcvport = Integer.parseInt( s, 10 );
									if ( ( m_cltrcvport != 0 ) &&
									   ( ( m_cltrcvport < 5001 ) ||
									     ( m_cltrcvport > 65535 ) ) )
									{
										setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
										return;
									}
									m_cltrcvport2 = m_cltrcvport;
									m_cltrcvprot_org = s;
								}
							}
							else if ( paramName.substring(5).equals("RCVADDR") )
							{
								// Dots are counted to tell a dotted IPv4 address from a host name.
								casei = 0;
								pos = s.indexOf( "." );
								while ( 	pos != -1 )
								{
									casei++;
									pos = s.indexOf( ".", pos + 1 );
								}
								// an address with three dots is taken as a dotted IPv4 address
								if (casei == 3)
								{
									m_cltrcvaddr_org = s ;
									// A three-dot value that does not resolve throws
									// UnknownHostException, reported at the end as INVALID CHAR.
									InetAddress ia = InetAddress.getByName(m_cltrcvaddr_org);
									m_cltrcvaddr  = ia.getAddress();
									// Goes straight to the next definition, skipping the length
									// check that applies to other forms.
									continue;
								}

								// Other text is stored unresolved if it is at most 256 characters.
								if ( s.length() > 256 )
								{
									setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
									return;
								}
								m_cltrcvaddr_org = s;
							}
							else if ( paramName.substring(5).equals("RDNODE") )
							{
								if ( s.length() > 30 )
								{
									setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
									return;
								}
								m_cltrdnode = s;
								m_cltrdnode_len = s.length();
							}
							else if ( paramName.substring(5).equals("EMPRATE") )
							{
								// Accepted in 1..100 before it is stored as a byte.
								i = Integer.parseInt( s, 10 );
								if ( ( i < 1 ) || ( i > 100 ) )
								{
									setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
									return;
								}
								m_cltemprate = (byte)i;
							}
							else if ( paramName.substring(5).equals("NODELAY") )
							{
								// The value must be one character, "Y" or "N".
								if (s.length() != 1)
								{
									setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
									return;
								}
								if ( s.equals("N") )
								{
									m_cltnodelay = 'N';
								}
								else if ( s.equals("Y") )
								{
									m_cltnodelay = 'Y';
								}
								else
								{
									setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
									return;
								}
							}
							else if ( paramName.substring(5).equals("OPTIONSTR") )
							{
								// Each listed letter sets one flag. Unknown letters are skipped
								// without an error, and repeated letters have no further effect.
								casei = s.length();
								ac = new byte[casei];
								ac = s.getBytes();
								for ( casej = 0; casej < casei; casej++ ) {
									if ( ac[casej] == (byte)'R' ) {
										m_noheaderless = 'Y';
									}
									else if ( ac[casej] == (byte)'S' ) {
										m_fNotDaless = 'Y';
									}
									else if ( ac[casej] == (byte)'L' ) {
										m_fDaless = 'Y';
									}
									else if ( ac[casej] == (byte)'N' ) {
										m_fSqlsysUse = 'Y';
									}
									else if ( ac[casej] == (byte)'E' ) {
										m_fSqaErress = 'Y';
									}
									else if ( ac[casej] == (byte)'T' ) {
										m_fTrcmgrErrlog = 'Y';
									}
									else if ( ac[casej] == (byte)'X' ) {
										m_fXarpcretry = 'Y';
									}
									else if ( ac[casej] == (byte)'P' ) {
										m_fNotRPCless = 'Y';
									}
								}
							}
							else if ( paramName.substring(5).equals("SNDBUFSIZE") )
							{
								// A value outside 1..65535 becomes 0 instead of raising an error;
								// the receive buffer size below follows the same rule.
								m_cltsndbufsize = Integer.parseInt( s, 10 );
								if ( ( m_cltsndbufsize < 1) || ( m_cltsndbufsize > 65535) )
								{
									m_cltsndbufsize = 0;
								}
							}
							else if ( paramName.substring(5).equals("RCVBUFSIZE") )
							{
								m_cltrcvbufsize = Integer.parseInt( s, 10 );
								if ( ( m_cltrcvbufsize < 1) || ( m_cltrcvbufsize > 65535) )
								{
									m_cltrcvbufsize = 0;
								}
							}
							else if ( paramName.substring(5).equals("BINDLOOPBACKADDR") )
							{
								// YES gives 'Y' and NO 'N'.
								if ( s.equals("YES") )
								{
									m_cltbindloopbackaddr = 'Y';
								}
								else if ( s.equals("NO") )
								{
									m_cltbindloopbackaddr = 'N';
								}
								else
								{
									setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
									return;
								}
							}
						}
						else if ( ( 2 == ( paramName.indexOf("C",2) ) ) &&
								( paramName.substring(3).equals("WAITTIME")) )
						{
							// Accepted in 0..65535.
							m_cwaittime = Integer.parseInt( s, 10 );
							if ( ( m_cwaittime < 0) || ( m_cwaittime > 65535) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							// Only a nonzero value clears m_default_flags; a value of 0 leaves it
							// as it was.
							if (m_cwaittime != 0) {
								m_default_flags = 0;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("C",2) ) ) &&
								( paramName.substring(3).equals("MDWAITTIME")) )
						{
							// 0 is allowed; a nonzero value must be in 60..43200.
							m_cmdwaittime = Integer.parseInt( s, 10 );
							if (m_cmdwaittime != 0)
							{
								if ( 	( m_cmdwaittime<60) ||
									( m_cmdwaittime>43200) )
								{
									setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
									return;
								}
							}
						}
						else if ( ( 2 == ( paramName.indexOf("C",2) ) ) &&
								( paramName.substring(3).equals("MDTRACE")) )
						{
							// 0 is allowed; a nonzero value must be in 4096..2000000000.
							m_cmdtrace = Integer.parseInt( s, 10 );
							if (m_cmdtrace != 0)
							{
								if ( 	( m_cmdtrace < 4096 ) ||
									( m_cmdtrace > 2000000000 ) )
								{
									setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
									return;
								}
							}

						}
						else if ( ( 2 == ( paramName.indexOf("C",2) ) ) &&
								( paramName.substring(3).equals("MMTBFDDL")) )
						{
							if ( s.equals("YES") )
								m_cmmtbfddl = 'Y';
							else if ( s.equals( "NO" ) )
								m_cmmtbfddl = 'N';
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("C",2) ) ) &&
								( paramName.substring(3).equals("NSTRNTNAME")) )
						{
							// LEADING gives 'L' and TRAILING 'T'.
							if ( s.equals("LEADING") )
							{
								m_cnstrntname = 'L';
							}
							else if ( s.equals( "TRAILING" ) )
							{
								m_cnstrntname = 'T';
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("C",2) ) ) &&
								( paramName.substring(3).equals("WAITTIMEWRNPNT")) )
						{
							// getCwaitWrnPnt returns -1 for out-of-range values and throws
							// NumberFormatException for a malformed unit part, reported at the end
							// as INVALID CHAR.
							if (getCwaitWrnPnt(s) != 0)
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							// The raw text is kept only after a successful parse.
							m_cwaitwrnpnt_org = s;
						}
						else if (( 2 == ( paramName.indexOf("C",2) ) ) &&
								 ( paramName.substring(3).equals("ONNECTWAITTIME") ) )
						{
							// Accepted in 1..300; this definition also copies the value into
							// m_connectwaittime2.
							i = Integer.parseInt( s, 10 );
							if ( ( i < 1 )  ||
							   ( i > 300 ) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_connectwaittime = (short)i;
							m_connectwaittime2 = m_connectwaittime;
						}
						else if (( 2 == ( paramName.indexOf("C",2) ) ) &&
								 ( paramName.substring(3).equals("ONNECTWAITTIME_PROP") ) )
						{
							// The _PROP variant sets only m_connectwaittime.
							i = Integer.parseInt( s, 10 );
							if ( ( i < 1 )  ||
							   ( i > 300 ) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_connectwaittime = (short)i;
						}
						else if ( ( 2 == ( paramName.indexOf("C",2) ) ) &&
							( paramName.substring(3).equals("NCTRTYCOUNT") ) )
						{
							// Retry count accepted in 0..300.
							i = Integer.parseInt(s, 10);
							if ( i < 0 || i > 300 )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_cnctrtycount = (short) i;
						}
						else if ( ( 2 == ( paramName.indexOf("C",2) ) ) &&
							( paramName.substring(3).equals("NCTRTYWAITTIME") ) )
						{
							// Retry wait time accepted in 0..60 before it is stored as a byte.
							i = Integer.parseInt(s, 10);
							if ( i < 0 || i > 60 )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_cnctrtywaittime = (byte) i;
						}

						else if ( ( 2 == ( paramName.indexOf("C",2) ) ) &&
								( paramName.substring(3).equals("ALCMDWAITTIME")) )
						{
						 	// Accepted in 0..65535. Clearing m_def_calcmd_flags stops the final
						 	// stage from copying m_cwaittime over it.
						 	i = Integer.parseInt( s, 10 );
							if ( i < 0 || i> 65535 )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_calcmdwaittime = i;
							m_def_calcmd_flags = 0;
						}

						else if ( ( 2 == ( paramName.indexOf("D",2) ) ) &&
								 ( paramName.substring(3).equals("FLNVAL") ) )
						{
							// Both this class and the connection record the choice, as 'Y'/'N'
							// here and as a boolean there.
							if ( s.equals("USE") )
							{
								m_cltcon.m_dflnval = true;
								m_dflnval = 'Y';
							}
							else if ( s.equals( "NOUSE" ) )
							{
								m_cltcon.m_dflnval = false;
								m_dflnval = 'N';
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("D",2) ) ) &&
								( paramName.substring(3).equals("BLOG") ) )
						{
							// ALL gives 0, NO gives 1 and NON gives 2.
							if ( s.equals("ALL") )
							{
								m_dblog = 0;
							}
							else if ( s.equals( "NO" ) )
							{
								m_dblog = 1;
							}
							else if ( s.equals( "NON" ) )
							{
								m_dblog = 2;
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("D",2)  ) ) &&
								( paramName.substring(3).equals("LKPRIO")) )
						{
							// Only 32, 64 and 96 are accepted.
							i = Integer.parseInt( s, 10 );
							if ( i == 96 || i == 64 || i == 32 )
							{	m_dlkprio = (byte)i;	}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("D",2)  ) ) &&
								( paramName.substring(3).equals("SQLOBJCACHE")) )
						{
							if ( s.equals("YES") ) {
								m_dsqlobjcache = 'Y';
							}
							else if ( s.equals( "NO" ) ) {
								m_dsqlobjcache = 'N';
							}
							else {
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("D",2) ) ) &&
								( paramName.substring(3).equals("BACCS") ) )
						{
							// Accepted in 0..10.
							i = Integer.parseInt( s, 10 );
							if ( ( i < 0 ) || (i > 10) ) {
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_dbaccs = (byte)i;
						}
						else if ( ( 2 == ( paramName.indexOf("D",2) ) ) &&
								( paramName.substring(3).equals("BORGUAP") ) )
						{
							// YES gives 'Y' and NO 0.
							if ( s.equals("YES") ) {
								m_dborguap = 'Y';
							}
							else if ( s.equals( "NO" ) ) {
								m_dborguap = 0;
							}
							else {
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("D",2) ) ) &&
								( paramName.substring(3).equals("DLDEAPRP") ) )
						{
							if ( s.equals("YES") )
								m_ddldeaprp = 'Y';
							else if ( s.equals( "NO" ) )
								m_ddldeaprp = 'N';
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("D",2) ) ) &&
								( paramName.substring(3).equals("BBUFLRU") ) )
						{
							if ( s.equals("NO") )
								m_dbbuflru = 'N';
							else if ( s.equals( "YES" ) )
								m_dbbuflru = 'Y';
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("D",2) ) ) &&
								( paramName.substring(3).equals("ELRSVWDFILE") ) )
						{
							// At most 8 characters; the encoded bytes replace the default 9-byte
							// array.
							if (s.length() > 8)
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_delrsvwdfile = s.getBytes();
							m_delrsvwdfile_org = s;
						}
						else if ( ( 2 == ( paramName.indexOf("D",2) ) ) &&
							( paramName.substring(3).equals("DLDEAPRPEXE") ) )
						{
							if ( s.equals("YES") )
							{
								m_ddldeaprp_exe = 'Y';
							}
							else if ( s.equals( "NO" ) )
							{
								m_ddldeaprp_exe = 'N';
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("D",2) ) ) &&
							( paramName.substring(3).equals("EFAULTOPTION") ) )
						{
							// Only the two exact option names are accepted.
							if ( s.equals("RECOM") )
							{
								m_defaultoption = "RECOM";
							}
							else if ( s.equals( "V0904" ) )
							{
								m_defaultoption = "V0904";
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("E",2) ) ) &&
								( paramName.substring(3).equals("XWARN") ) )
						{
							if ( s.equals("YES") )
								m_exwarn = 'Y';
							else if ( s.equals( "NO" ) )
								m_exwarn = 'N';
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("E",2)  ) ) &&
								( paramName.substring(3).equals("RRSKIPCODE")) )
						{
							// getErrSkipCode returns -1 for more than 10 codes and throws
							// NumberFormatException for a non-numeric code.
							if ( getErrSkipCode(s) != 0 )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("E",2) ) ) &&
							( paramName.substring(3).equals("RCKSKIP") ) )
						{
							// The value must be one character, "Y" or "N".
							if (s.length() != 1)
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							if ( s.equals("Y") )
							{
								m_erckskip = 'Y';
							}
							else if ( s.equals("N") )
							{
								m_erckskip = 'N';
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("E",2)  ) ) &&
								( paramName.substring(3).equals("XCLUDESV") ) )
						{
							if ( s.equals("YES") )
								m_excludesv = 'Y';
							else if ( s.equals( "NO" ) )
								m_excludesv = 'N';
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("F",2)  ) ) &&
							( paramName.substring(3).equals("ESHOST") ) )
						{
							// At most 523 characters, stored as given; getSplitFesHost can later
							// split it into entries.
							if ( s.length() > 523 )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_feshost = s;
						}
						else if ( ( 2 == ( paramName.indexOf("F",2) ) ) &&
								( paramName.substring(3).equals("ORUPDATEEXLOCK") ) )
						{
							// YES gives 'Y' and NO 0; the flag marks the value as explicit for the
							// V0904 default option.
							if ( s.equals("YES") )
							{
								m_forupdateexlock = 'Y';
							}
							else if ( s.equals( "NO" ) )
							{
								m_forupdateexlock = 0;
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
							m_forupdateexlockflg = true;
						}
						else if ( ( 2 == ( paramName.indexOf("F",2) ) ) &&
							( paramName.substring(3).equals("ESGRP") ) )
						{
							// At most 1024 characters, and each entry must pass the
							// host:group:port check in check_fesgrp.
							if ( s.length() > 1024)
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							if ( !check_fesgrp(s) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
							m_fesgrp = s;
						}
						else if ( ( 2 == ( paramName.indexOf("G",2)  ) ) &&
								( paramName.substring(3).equals("ETTID") ) )
						{
							// YES gives 'Y' and NO 0.
							if ( s.equals("YES") )
								m_gettid = 'Y';
							else if ( s.equals( "NO" ) )
								m_gettid = 0;
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("H",2) ) ) &&
								( paramName.substring(3).equals("OST") ) )
						{
							// At most 511 characters; a later connect argument or system property
							// still overrides it.
							if ( s.length() > 511 )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_host = s;
						}
						else if ( ( 2 == ( paramName.indexOf("H",2) ) ) &&
							( paramName.substring(3).equals("ASHTBLSIZE") ) )
						{
							// Accepted in 128..2097152.
							m_hashtblsize = Integer.parseInt (s);
							if (m_hashtblsize < 128 ||
						    m_hashtblsize > 2097152)
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("H",2)  ) ) &&
								( paramName.substring(3).equals("ATRNQUEUING") ) )
						{
							// Only "NO" is accepted.
							if ( s.equals("NO") )
								m_hatrnqueuing = 'N';
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("H",2) ) ) &&
								( paramName.substring(3).equals("JHASHINGMODE") ) )
						{
							// TYPE1 gives '1' and TYPE2 '2'.
							if ( s.equals("TYPE1") )
							{
								m_pdhjhashingmode = '1';
							}
							else if ( s.equals( "TYPE2" ) )
							{
								m_pdhjhashingmode = '2';
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("H",2) ) ) &&
								( paramName.substring(3).equals("SICOPTIONS") ) )
						{
							// The raw text is stored first. Splitting with limit -1 keeps empty
							// pieces, so "ROOTAP," yields an empty token that is reported as
							// INVALID CHAR.
							m_hsicoptions_org = s ;
							String temp[];
							temp = m_hsicoptions_org.split( ",", -1 );
							m_hsicoptions = 0;
							for (int iloop = 0; iloop < temp.length; iloop++)
							{
								int bitvalue = 0;
								if ( temp[iloop].equals("ALL"))
								{
									bitvalue = 3;
								}
								else if ( temp[iloop].equals("ROOTAP"))
								{
									bitvalue = 1;
								}
								else if ( temp[iloop].equals("UAPREP"))
								{
									bitvalue = 2;
								}
								else
								{
									// An unknown token records an error without returning. Its bit
									// value stays 0, so the overlap check below does not fire for
									// it.
									setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								}
								// A token that overlaps bits already set is also an error. For
								// "ROOTAP,ALL", ALL (3) overlaps ROOTAP (1). Reading goes on, and
								// the constructor stops at the sqlcode check after getProperty.
								if ( (m_hsicoptions & bitvalue) != 0)
								{
									setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								}
								m_hsicoptions = (byte) (m_hsicoptions | bitvalue);
							}
						}
						else if ( ( 2 == ( paramName.indexOf("H",2) ) ) &&
								( paramName.substring(3).equals("UBMODE") ) )
						{
							if ( s.equals("YES") )
								m_hubmode = 'Y';
							else if ( s.equals( "NO" ) )
								m_hubmode = 'N';
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("I",2)  ) ) &&
								( paramName.substring(3).equals("SLLVL")) )
						{
							// Only 0, 1, 2 and 12 are accepted.
							di = Integer.parseInt( s );
							if ( di == 12 || (di >= 0 && di <= 2) )
							{
								m_isllvl = (byte)di;
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
						}
						else if ( (2 == ( paramName.indexOf("I",2)  ) ) &&
								(paramName.substring(3).equals("PC") ) )
						{
							// MEMORY gives 'Y' and DEFAULT 'N'.
							if ( s.equals("MEMORY") )
							{
								m_ipc = 'Y';
							}
							else if( s.equals( "DEFAULT" ) )
							{
								m_ipc = 'N';
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("J",2) ) ) &&
								( paramName.substring(3).equals("DBFILEDIR") ) )
						{
							// At most 256 characters.
							if ( s.length() > 256 )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_jdbfiledir = s;
						}
						else if ( ( 2 == ( paramName.indexOf("J",2)  ) ) &&
								( paramName.substring(3).equals("DBFILEOUTNUM")) )
						{
							// Accepted in 1..50, and the flag records that a value was given.
							m_jdbfileoutnum = Integer.parseInt( s );
							if ( m_jdbfileoutnum >= 1 && m_jdbfileoutnum <= 50 )
							{
								m_jdbfileoutnumflg = true;
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("J",2)  ) ) &&
								( paramName.substring(3).equals("DBFILESIZE")) )
						{
							m_jdbfilesize = Integer.parseInt( s );
							if ( m_jdbfilesize >= 4096 && m_jdbfilesize <= 2000000000 )
							{
								m_jdbfilesizeflg = true;
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("J",2)  ) ) &&
								( paramName.substring(3).equals("DBONMEMNUM")) )
						{
							m_jdbonmemnum = Integer.parseInt( s );
							if ( m_jdbonmemnum >= 500 && m_jdbonmemnum <= 10000 )
							{
								m_jdbonmemnumflg = true;
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("J",2)  ) ) &&
								( paramName.substring(3).equals("DBTRACELEVEL")) )
						{
							// Trace level accepted in 0..5.
							i = Integer.parseInt( s );
							if ( i >= 0 && i <= 5 )
							{
								m_jdbtracelevel = (byte)i;
								m_jdbtracelevelflg = true;
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("K",2) ) ) &&
								( paramName.substring(3).equals("ALVL") ) )
						{
							// Keep-alive level accepted as 0, 1, 2, 10, 11 or 12; the flag marks
							// it as explicit.
							di = Integer.parseInt( s );
							if ((di == 0) || (di == 1) || (di == 2) ||
							    (di == 10) || (di == 11) || (di == 12) )
							{
								m_kalvl = (byte)di;
								m_kalvlflg = true;
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("K",2)  ) ) &&
								( paramName.substring(3).equals("ATIME")) )
						{
							// Accepted in 1..65535; the 60-second minimum for low keep-alive
							// levels is checked at the end.
							m_katime = Integer.parseInt( s, 10 );
							if ( ( m_katime < 1 ) || ( m_katime > 65535 ) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_katimeflg = true;
						}
						else if ( ( 2 == ( paramName.indexOf("L",2)  ) ) &&
								( paramName.substring(3).equals("OCKLIMIT")) )
						{
							// Accepted in 0..200000000.
							m_locklimit = Integer.parseInt( s, 10 );
							if (  ( m_locklimit < 0 ) || ( m_locklimit > 200000000 ) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("L",2) ) ) &&
								( paramName.substring(3).equals("OCKSKIP") ) )
						{
							if ( s.equals("YES") )
								m_lockskip = 'Y';
							else if ( s.equals( "NO" ) )
								m_lockskip = 0;
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("L",2) ) ) &&
								( paramName.substring(3).equals("OCALNET") ) )
						{
							// UNIX gives 1 and PIPE 2.
							if ( s.equals( "UNIX" ) )
								m_localnet = 1;
							else if( s.equals( "PIPE" ) )
								m_localnet = 2;
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("L",2) ) ) &&
								( paramName.substring(3).equals("CKWAITTIME") ) )
						{
							// Accepted in 0..65535.
							m_lock_wait = Integer.parseInt( s, 10 );
							if (m_lock_wait < 0  || m_lock_wait > 65535 )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}

						}
						else if ( ( 2 == ( paramName.indexOf("N",2) ) ) &&
								( paramName.substring(3).equals("AMEPORT") ) )
						{
							// Accepted in 5001..65535.
							m_nameport = Integer.parseInt( s, 10 );
							if ( ( m_nameport < 5001 ) || ( m_nameport > 65535 ) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							// Only this definition fills m_nameport2.
							m_nameport2 = m_nameport;
						}
						else if ( ( 2 == ( paramName.indexOf("N",2) ) ) &&
								( paramName.substring(3).equals("BLOCKWAITTIME") ) )
						{
							// Accepted in 0..120 before it is stored as a byte.
							di = Integer.parseInt( s );
							if (  (di<0) || (di>120) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_nblockwaittime = (byte)di;
						}
						else if ( ( 2 == ( paramName.indexOf("O",2) ) ) &&
								( paramName.substring(3).equals("LTPHPLDCR") ) )
						{
							// YES gives 'Y' and NO 'N'.
							if ( s.equals("YES") )
								m_xa_with_hold = 'Y';
							else if ( s.equals( "NO" ) )
								m_xa_with_hold = 'N';
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("P",2)  ) ) &&
								( paramName.substring(3).equals("LGIXMK")) )
						{
							if ( s.equals("YES") )
								m_plgixmk = 'Y';
							else if ( s.equals( "NO" ) )
								m_plgixmk = 'N';
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("P",2)  ) ) &&
								( paramName.substring(3).equals("LGPFSZ")) )
						{
							// Accepted in 1..1048574000; the EXP variant below accepts
							// 1..1048573000.
							m_plgpfsz = Integer.parseInt( s, 10 );
							if (  ( m_plgpfsz < 1) || ( m_plgpfsz > 1048574000 ) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("P",2)  ) ) &&
								( paramName.substring(3).equals("LGPFSZEXP")) )
						{
							m_plgpfszexp = Integer.parseInt( s, 10 );
							if (  ( m_plgpfszexp < 1) || ( m_plgpfszexp > 1048573000 ) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("P",2) ) ) &&
								( paramName.substring(3).equals("LUGINNSUB")) )
						{
							// Stored as the string "Y" or "N".
							if ( s.equals( "Y" ) )
							{
								m_pluginnsub = "Y";
							}
							else if ( s.equals( "N" ) )
							{
								m_pluginnsub = "N";
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("P",2) ) ) &&
								( paramName.substring(3).equals("RMTRC") ) )
						{
							// YES gives 'Y', IN 'I', OUT 'O', INOUT 'T' and NO 'N'.
							if ( s.equals("YES") )
							{
								m_prmtrc = 'Y';
							}
							else if ( s.equals("IN") )
							{
								m_prmtrc = 'I';
							}
							else if ( s.equals("OUT") )
							{
								m_prmtrc = 'O';
							}
							else if ( s.equals("INOUT") )
							{
								m_prmtrc = 'T';
							}
							else if ( s.equals("NO") )
							{
								m_prmtrc = 'N';
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("P",2) ) ) &&
							( paramName.substring(3).equals("RMTRCSIZE") ) )
						{
							// Accepted in 4..32008; it is reset to 256 at the end when parameter
							// tracing is 'N'.
							di= Integer.parseInt( s );
							if (di < 4 ||
								di > 32008 )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							else
							{
								m_prmtrcsize = (short) di;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("P",2) ) ) &&
							( paramName.substring(3).equals("RPCRCLS") ) )
						{
							if ( s.equals("YES") )
								m_prpcrcls = 'Y';
							else if ( s.equals( "NO" ) )
								m_prpcrcls = 'N';
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("R",2) ) ) &&
								( paramName.substring(3).equals("CTIMING") ) )
						{
							// The raw text is stored first and the bit set is rebuilt from 0 for
							// this value.
							m_rctiming_org = s;

							String temp[];
							// Limit -1 keeps empty pieces, so a trailing comma gives an empty
							// token that is reported as INVALID CHAR.
							temp = m_rctiming_org.split( ",", -1 );
							m_rctiming = 0;
							for (int iloop = 0; iloop < temp.length; iloop++)
							{
								int bitvalue = 0;
								if ( temp[iloop].equals("ALL"))
								{
									bitvalue = 7;
								}
								else if ( temp[iloop].equals("CNCT"))
								{
									bitvalue = 1;
								}
								else if ( temp[iloop].equals("NOTRN"))
								{
									bitvalue = 4;
								}
								else if ( temp[iloop].equals("TRN"))
								{
									bitvalue = 2;
								}
								else
								{
									setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								}
								// Tokens that overlap set bits are errors, for example "CNCT,ALL";
								// "CNCT,TRN" gives 3. Errors here let reading go on and are acted
								// on after getProperty.
								if ( (m_rctiming & bitvalue) != 0)
								{
									setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								}
								m_rctiming = (byte)(m_rctiming | bitvalue);
							}
						}
						else if ( ( 2 == ( paramName.indexOf("R",2) ) ) &&
								( paramName.substring(3).equals("CRETRY") ) )
						{
							// Accepted in 0..200.
							di = Integer.parseInt( s );
							if ( di < 0 ||
							   di > 200 )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_rcretry = (short)di;
						}
						else if ( ( 2 == ( paramName.indexOf("R",2) ) ) &&
								( paramName.substring(3).equals("DABLKF") ) )
						{
							// Accepted in 1..4096.
							di = Integer.parseInt( s );
							if ( ( di < 1) || ( di > 4096 ) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_rdablkf = (short)di;

						}
						else if ( ( 2 == ( paramName.indexOf("R",2) ) ) &&
								( paramName.substring(3).equals("EPPATH") ) )
						{
							if ( s.length() > 256 )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_reppath = s;
						}
						else if ( ( 2 == ( paramName.indexOf("R",2) ) ) &&
								( paramName.substring(3).equals("ECVMEMSIZE") ) )
						{
							// Given in units of 1024 bytes within 4..2097152, then rounded up to a
							// multiple of 4 units. For 10 the result is (9/4+1)*4*1024 = 12288
							// bytes.
							m_recvmemsize = Integer.parseInt( s, 10 );
							if( m_recvmemsize < 4 ||
							    m_recvmemsize > 2097152 )
							{
							     setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
							     return;
							}

							// round up to a multiple of 4 kilobytes and convert to bytes
							m_recvmemsize = (  ( m_recvmemsize - 1 )/4 + 1 ) * 4 * 1024;
						}
						else if (  ( 2 == ( paramName.indexOf("R",2) ) ) &&
								( paramName.substring(3).equals("CCOUNT") ) )
						{
							// Accepted in 0..200.
							di = Integer.parseInt( s );
							if ( ( di < 0 ) || ( di > 200 ) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_rccount = (short)di;
						}
						else if (  ( 2 == ( paramName.indexOf("R",2) ) ) &&
								( paramName.substring(3).equals("CINTERVAL") ) )
						{
							di = Integer.parseInt( s );
							if ( ( di < 0 ) || ( di > 600 ) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_rcinterval = (short)di;
						}
						else if ( ( 2 == ( paramName.indexOf("R",2) ) ) &&
							( paramName.substring(3).equals("CTRACE") ) )
						{
							// Outside XA mode only; in XA mode the value is ignored without an
							// error.
							if ( m_cltcon.m_xa_mode == false )
							{
								m_rctrace = Integer.parseInt( s, 10 );
								if (m_rctrace != 0)
								{
									if ( 	( m_rctrace<4096) ||
										( m_rctrace>2000000000) )
									{
										setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
										return;
									}
								}
							}
						}
						else if ( ( 2 == ( paramName.indexOf("R",2) ) ) &&
								( paramName.substring(3).equals("ETRYCOUNT") ) )
						{
							// Accepted in 0..32767.
							di = Integer.parseInt( s );
							if ( ( di < 0 ) || ( di > 32767 ) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_retrycount = (short)di;
						}
						else if ( ( 2 == ( paramName.indexOf("R",2) ) ) &&
								( paramName.substring(3).equals("ETRYINTERVAL") ) )
						{
							// A value outside 30..32767 falls back to 700000 without an error.
							m_retryinterval = Integer.parseInt( s, 10 );
							if ( ( m_retryinterval < 30 ) || ( m_retryinterval > 32767 ) )
							{
								m_retryinterval = 700000;
							}
							else
							{
								// Multiplied by 1000, so 45 becomes 45000.
								m_retryinterval = m_retryinterval * 1000;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("S",2) ) ) &&
								( paramName.substring(3).equals("WAITTIME") ) )
						{
							// Accepted in 0..65535.
							m_swaittime = Integer.parseInt( s, 10 );
							if ( ( m_swaittime < 0 ) || ( m_swaittime > 65535 ) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("S",2) ) ) &&
								( paramName.substring(3).equals("QLTRACE") ) )
						{
							// 0 is allowed; a nonzero size must be in 4096..2000000000. Giving it
							// turns SQL tracing on.
							m_sqltrcsize = Integer.parseInt( s, 10 );
							if ( ( 0 != m_sqltrcsize ) &&
							   ( ( m_sqltrcsize < 4096 ) ||
							   ( m_sqltrcsize > 2000000000 ) ) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_sqltrace = 'Y';
						}
						else if ( ( 2 == ( paramName.indexOf("S",2) ) ) &&
								( paramName.substring(3).equals("ERVICEGRP") ) )
						{
							// At most 30 characters, also copied into m_servicegrp_org.
							if ( s.length() > 30 )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_servicegrp = s;
							m_servicegrp_org = m_servicegrp;
						}
						else if ( ( 2 == ( paramName.indexOf("S",2) ) ) &&
								( paramName.substring(3).equals("WATCHTIME") ) )
						{
							// Accepted in 0..65535.
							m_swatchtime = Integer.parseInt( s, 10 );
							if ( ( m_swatchtime < 0 ) || ( m_swatchtime > 65535 ) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							// An explicit 0 is stored as -1 to tell it apart from the initial 0.
							if (m_swatchtime == 0)
								m_swatchtime = -1;
						}
						else if ( ( 2 == ( paramName.indexOf("S",2) ) ) &&
								( paramName.substring(3).equals("QLOPTLVL") ) )
						{
							// Computed by getOptLvl with hint 0; on -1 the error is already
							// recorded.
							m_sqloptlvl =
								getOptLvl("PDSQLOPTLVL", s, (short) sqlOptLevelDefault);
							if (m_sqloptlvl == -1)
							{
								return;
							}
							m_sqloptlvl_org = s;
						}
						else if ( ( 2 == ( paramName.indexOf("S",2) ) ) &&
								( paramName.substring(3).equals("ERVICEPORT") ) )
						{
							// At most 15 characters, stored as given.
							if ( s.length() > 15 )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_serviceport = s;
						}
						else if ( ( 2 == ( paramName.indexOf("S",2) ) ) &&
								( paramName.substring(3).equals("RVTYPE") ) )
						{
							// WS gives 0, PC 1 and VOS3 2.
							if ( s.equals("WS") )
								m_srvtype = 0;
							else if ( s.equals( "PC" ) )
								m_srvtype = 1;
							else if ( s.equals( "VOS3" ) )
								m_srvtype = 2;
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("S",2) ) ) &&
								( paramName.substring(3).equals("PACELVL") ) )
						{
							// Only 0, 1 and 3 are accepted.
							di = Integer.parseInt( s );
							if ( di == 0 || di == 1 || di == 3 )
							{
								m_spacelvl = (byte)di;
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("S",2) ) ) &&
								( paramName.substring(3).equals("TJTRNOUT") ) )
						{
							if ( s.equals("YES") )
							{
								m_stjtrnout = 'Y';
							}
							else if ( s.equals( "NO" ) )
							{
								m_stjtrnout = 'N';
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
							m_stjtrnoutflg = true;
						}
						else if ( ( 2 == ( paramName.indexOf("S",2) ) ) &&
								( paramName.substring(3).equals("ENDMEMSIZE") ) )
						{
							// Same rule as the receive size above: units of 1024 bytes within
							// 4..2097152, rounded up to a multiple of 4, so 4 gives 4096 bytes.
							m_sendmemsize = Integer.parseInt( s, 10 );
							if( m_sendmemsize < 4 ||
								m_sendmemsize > 2097152 )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							// round up to a multiple of 4 kilobytes and convert to bytes
							m_sendmemsize = (  ( m_sendmemsize - 1 )/4 + 1 ) * 4 * 1024;
						}
						else if	( 2 == ( paramName.indexOf("S",2) ) &&
								( paramName.substring(3).equals("QLTRCOPENMODE") ) )
						{
							// CNCT gives 1 and SQL 0.
							if ( s.equals("CNCT") )
								m_sqltrcopenmode = 1;
							else if ( s.equals( "SQL" ) )
								m_sqltrcopenmode = 0;
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("S",2) ) ) &&
								( paramName.substring(3).equals("QLTEXTSIZE") ) )
						{
							// Accepted in 4096..2000000; m_sqltext becomes 'Y' to show it was
							// given.
							m_sqltextsize = Integer.parseInt( s, 10 );
							if ( (m_sqltextsize < 4096) || (m_sqltextsize > 2000000)) {
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_sqltext = 'Y';
						}
						else if ( ( 2 == ( paramName.indexOf("S",2) ) ) &&
							( paramName.substring(3).equals("QLEXECTIME") ) )
						{
							if ( s.equals("YES") )
							{
								m_sqlexctime = 'Y';
							}
							else if ( s.equals( "NO" ) )
							{
								m_sqlexctime = 'N';
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
							m_sqlexctimeflg = true;
						}
						else if ( 2 == ( paramName.indexOf("S",2)  )&&
							( paramName.substring(3).equals("QLLVL") ) )
						{
							// Accepted in 0..255 before it is stored as a short.
							int sqllvlInt = Integer.parseInt( s, 10 );
							if ( ( sqllvlInt < 0 ) || ( sqllvlInt > 255 ) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_sqllvl = (short)sqllvlInt;
						}
						else if (2 == ( paramName.indexOf("S",2) ) &&
							( paramName.substring(3).equals("ENDINTERVAL") ) )
						{
							// Accepted in 1..32767.
							int sendintervalInt = Integer.parseInt(s,10);
							if ( ( sendintervalInt < 1 ) || ( sendintervalInt > 32767 ) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_sendinterval = (short) sendintervalInt;
						}
						else if (2 == ( paramName.indexOf("S",2) ) &&
							( paramName.substring(3).equals("QADEBUG") ) )
						{
							// Parsed as hexadecimal; unparsable text gives 0 without an error.
							try
							{
								m_sqadebug = Integer.parseInt(s,16);

							}
							catch (NumberFormatException e)
							{
								m_sqadebug = 0;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("S",2) ) ) &&
							( paramName.substring(3).equals("UBSTRLEN") ) )
						{
							// Accepted in 3..6.
							int substrlen = Integer.parseInt(s);
							if ( substrlen < 3 ||
								substrlen > 6 )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_substrlen = (short)substrlen;
						}
						else if ( ( 2 == ( paramName.indexOf("S",2) ) ) &&
							( paramName.substring(3).equals("TANDARDSQLSTATE") ) )
						{
							if ( s.equals("YES") )
								m_stdsqlstate = 'Y';
							else if ( s.equals( "NO" ) )
								m_stdsqlstate = 'N';
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("S",2) ) ) &&
							( paramName.substring(3).equals("QLTRCFMT") )  )
						{
							// Only "1" or "2"; the flag marks the value as explicit.
							if ( s.equals("1") )
							{
								m_sqltrcfmt = 1;
							}
							else if (s.equals( "2" ))
							{
								m_sqltrcfmt = 2;
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
							m_sqltrcfmtflg = true;
						}

						// A second if-chain starts here for names whose third letter is T to X.
						// The chain above tests only other letters, so a name still matches at
						// most one branch.
						if ( ( 2 == ( paramName.indexOf("T",2)  ) ) &&
							( paramName.substring(3).equals("AAPINFPATH")  )  )
						{
							if ( s.length() > 256 ){
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_taapinfpath = s;
						}
						else if ( ( 2 == ( paramName.indexOf("T",2) ) ) &&
							( paramName.substring(3).equals("AAPINFMODE") ) )
						{
							// "0" or "1" only.
							if ( s.equals("0") ){
								m_taapinfmode =0 ;
							}
							else if ( s.equals("1") ){
								m_taapinfmode = 1;
							}
							else{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("T",2) ) ) &&
							( paramName.substring(3).equals("AAPINFSIZE") ) )
						{
							// Accepted in 100000..2000000000.
							m_taapinfsize = Integer.parseInt( s, 10 );
							if (m_taapinfsize < 100000 ||
							    m_taapinfsize > 2000000000) {
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("T",2) ) ) &&
								( paramName.substring(3).equals("MID") ) )
						{
							// Stored as given, with no check.
							m_tmid = s;
						}
						else if ( ( 2 == ( paramName.indexOf("T",2) ) ) &&
							( paramName.substring(3).equals("RCMODE") ) )
						{
							// ALL gives 1, NONE 2 and ERR 0.
							if ( s.equals("ALL") )
							{
								m_trcmode = 1;
							}
							else if ( s.equals("NONE") )
							{
								m_trcmode = 2;
							}
							else if ( s.equals("ERR") )
							{
								m_trcmode = 0;
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("T",2) ) ) &&
								( paramName.substring(3).equals("RCPATH") ) )
						{
							if ( s.length() > 256 )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_trcpath = s;
						}
						else if ( ( 2 == ( paramName.indexOf("T",2) ) ) &&
								( paramName.substring(3).equals("XACANUM") ) )
						{
							// Must be at least 1.
							m_txacanum= Integer.parseInt( s, 10 );
							if (m_txacanum < 1 ||
							m_txacanum > 2147483647 )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("T",2) ) ) &&
								( paramName.substring(3).equals("CPCONOPT") ) )
						{
							if ( s.equals("1") )
								m_tcpconopt = 1;
							else if ( s.equals( "0" ) )
								m_tcpconopt = 0;
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}

						else if ( ( 2 == ( paramName.indexOf("T",2) ) ) &&
							( paramName.substring(3).equals("CPREDUCECONCLOSERCVTIME") ) )
						{
							// Accepted in 1..300000.
							m_tcprccrcvtime = Integer.parseInt( s, 10 );
							if (m_tcprccrcvtime < 1  ||
							    m_tcprccrcvtime > 300000 )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("T",2) ) ) &&
							( paramName.substring(3).equals("P1SERVICE") ) )
						{
							if ( s.equals("YES") )
							{
								m_tp1service = 'Y';
							}
							else if ( s.equals( "NO" ) )
							{
								m_tp1service = 'N';
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("T",2) ) ) &&
							( paramName.substring(3).equals("PYRCEDKEY") ) )
						{
							// The limit counts encoded bytes, not characters.
							if ( s.getBytes().length > 30 )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_tpyrcedkey = s;
						}
						else if ( ( 2 == ( paramName.indexOf("T",2) ) ) &&
							( paramName.substring(3).equals("RCSOC") ) )
						{
							// A value of 1 is turned into the largest size and marked with
							// m_trcsocflag.
							m_trcsoc = Integer.parseInt( s, 10 );
							if (m_trcsoc == 1) {
								m_trcsoc = 2000000000;
								m_trcsocflag = true;
							}
							else if ( ( m_trcsoc < 4096 ) ||
									  ( m_trcsoc > 2000000000 ) )
							{
								// Values outside 4096..2000000000 turn socket tracing off without
								// an error.
								m_trcsoc = 0;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("T",2) ) ) &&
							( paramName.substring(3).equals("RCSOCSIZE") ) )
						{
							// Values outside 64..36864 become 0 without an error; a 0 here turns
							// socket tracing off at the end unless PDTRCSOC was 1.
							m_trcsocsize = Integer.parseInt( s, 10 );
							if ( ( m_trcsocsize < 64 ) ||
							   ( m_trcsocsize > 36864 ) )
							{
								m_trcsocsize = 0;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("T",2) ) ) &&
							( paramName.substring(3).equals("RCLVL") ) )
						{
							// Anything but "0" or "1" becomes 2 without an error.
							if ( s.equals("0") )
							{
								m_trclvl = 0;
							}
							else if ( s.equals( "1" ) )
							{
								m_trclvl = 1;
							}
							else
							{
								m_trclvl = 2;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("T",2) ) ) &&
							( paramName.substring(3).equals("RCRPC") ) )
						{
							// Accepted in 0..64, otherwise 0 without an error; the TRCMDL branch
							// below follows the same rule.
							di = Integer.parseInt( s );
							if ( di >= 0 && di <= 64 )
							{
								m_trcrpc = (byte)di;
							}
							else
							{
								m_trcrpc = 0;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("T",2) ) ) &&
							( paramName.substring(3).equals("RCMDL") ) )
						{
							di = Integer.parseInt( s );
							if ( di >= 0 && di <= 64 )
							{
								m_trcmdl = (byte)di;
							}
							else
							{
								m_trcmdl = 0;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("T",2) ) ) &&
							( paramName.substring(3).equals("IMEDOUTRETRY") ) )
						{
							// Values outside 0..32767 fall back to 2 without an error.
							di = Integer.parseInt( s );
							if ( ( di < 0) || ( di > 32767 ) )
							{
								m_timedoutretry = 2;
							}
							else
							{
								m_timedoutretry = (short) di;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("T",2) ) ) &&
							( paramName.substring(3).equals("MPTBLRDAREA") ) )
						{
							// The raw text is kept before the length check, and the analyser is
							// given the text only when it is at most 3299 characters.
							int tmptbl_ret;
							m_tmptblrdarea_org = s;
							if ( m_tmptblrdarea_org.length() > 3299 )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							sqa_oint0 = new sqaoint0();
							// The analyser result chooses the outcome: 0 stores the analysed
							// areas, 4 reports the analyser's own message, and anything else is
							// recorded as an internal error.
							tmptbl_ret = sqa_oint0.analyze(m_tmptblrdarea_org);
							switch(tmptbl_ret) {
							case 0:
								m_tmptblrdarea = sqa_oint0.getAnalyzedRdarea();
								m_tmptblrdarea_num = sqa_oint0.getNumAnalyzedRdarea();
								break;
							case 4:
								setErrInf( "KFPA19521-E " + sqa_oint0.getErrMsg() +" in client environment variable PDTMPTBLRDAREA" , -1521 );
								return;
							default:
								setErrInf( "KFPA11720-E Error occurred in HiRDB/client, inf1=CltEnv, inf2=" + 0, -720 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("T",2) ) ) &&
							( paramName.substring(3).equals("RNSUSPENDWATCHTIME") ) )
						{
							m_trnsuspendwatchtime = Integer.parseInt( s, 10 );
							if ( ( m_trnsuspendwatchtime < 0 ) ||
						    	     ( m_trnsuspendwatchtime > 65535) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("U",2)  ) ) &&
								( paramName.substring(3).equals("SER") ) )
						{

							// A value starting with a single quote must also end with one. The
							// quotes are removed, and "'abc/xyz'" gives the user id "abc" and the
							// password "xyz".
							if ( s.indexOf('\'')==0 ) {
								// For "'abc" the last quote is at index 0, so the length check
								// fails and INVALID CHAR is recorded.
								if (s.length() != s.lastIndexOf('\'') + 1) {
										setErrInf("KFPA11724-E Environment definition error, variable="
											+ paramName + ", reason=INVALID CHAR", -724);
										return;
								}
								pos = s.indexOf("/");
								if ( -1 != pos )
								{
									// A slash right after the opening quote, as in "'/xyz'",
									// leaves both fields unchanged.
									if (1 != pos) {
										this.m_userid = s.substring(1, pos);
										this.m_passwd = s.substring(pos + 1, s.lastIndexOf('\''));
									}
								}
								else {
									this.m_userid = s.substring(1, s.lastIndexOf('\''));
									this.m_passwd = null;
								}
							}
							else {
								// Unquoted values split at the first slash, so "abc/x/y" gives the
								// password "x/y". A value starting with a slash changes nothing,
								// and a value without a slash clears the password.
								pos = s.indexOf("/");
								if ( -1 != pos )
								{
									if (0 != pos) {
										this.m_userid = s.substring(0,  pos);
										this.m_passwd = s.substring(pos + 1);
									}
								}
								else {
									this.m_userid = s.substring(0);
									this.m_passwd = null;
								}
							}
							// The same length limits as the connect argument apply, 32 for a
							// double-quoted id and 30 otherwise, and the password follows the same
							// rule.
							if (null != this.m_userid )
							{
								if ( this.m_userid.indexOf('\"')==0 )
								{
									if ( this.m_userid.length() > 32 )
									{
										setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
										return;
									}
								}
								else
								{
									if ( this.m_userid.length() > 30 )
									{
										setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
										return;
									}
								}
							}
							if (null != this.m_passwd )
							{
								if ( this.m_passwd.indexOf('\"')==0 )
								{
									if ( this.m_passwd.length() > 32 )
									{
										setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
										return;
									}
								}
								else
								{
									if ( this.m_passwd.length() > 30 )
									{
										setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
										return;
									}
								}
							}
						}
						else if ( ( 2 == ( paramName.indexOf("U",2)  ) ) &&
								( paramName.substring(3).equals("APERLOG") ) )
						{
							// 0 is allowed; a nonzero value must be in 4096..2000000000.
							m_uaperlog = Integer.parseInt( s, 10 );
							if ( (0 != m_uaperlog) &&
							   ( ( m_uaperlog < 4096 ) ||
							     ( m_uaperlog > 2000000000 ) ) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							// Marks that PDUAPERLOG was given.
							m_erlogdft = 0;
						}
						else if ( ( 2 == ( paramName.indexOf("U",2)  ) ) &&
								( paramName.substring(3).equals("APREPLVL") ) )
						{
							// Letters are ORed into the existing level, so repeated definitions
							// add up. Only the first six characters count, so the 't' in "uspraot"
							// is ignored.
							int slen = s.length();
							if (slen > 6) {
								slen = 6;
							}
							ac = s.getBytes();
							for ( casei = 0; casei < slen; casei++ )
							{
								if ( ac[casei] == (byte)'u' )
								{
									m_uapreplvl |= 1;
								}
								else if ( ac[casei] == (byte)'s' )
								{
									m_uapreplvl |= 2;
								}
								else if ( ac[casei] == (byte)'p' )
								{
									m_uapreplvl |= 4;
								}
								else if ( ac[casei] == (byte)'r' )
								{
									m_uapreplvl |= 0x10;
								}
								else if ( ac[casei] == (byte)'a' )
								{
									// 'a' sets u, s, p and r at once (0x17).
									m_uapreplvl |= 1 | 2 | 4 | 0x10;
								}
								else if ( ac[casei] == (byte)'o' )
								{
									m_uapreplvl |= 0x40;
								}
								else if ( ac[casei] == (byte)'t' )
								{
									m_uapreplvl |= 0x80;
								}
								else
								{
									setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
									return;
								}
							}
						}
						else if (2 == ( paramName.indexOf("U",2) ) &&
							( paramName.substring(3).equals("APENVFILE") ) )
						{
							// At most 8 characters; the encoded bytes replace the default 9-byte
							// array.
							if (s.length() > 8)
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_uapenvfile = s.getBytes();
							m_uapenvfile_org = s;
						}
						else if ( ( 2 == ( paramName.indexOf("U",2)  ) ) &&
							( paramName.substring(3).equals("APEXERLOGUSE") ) )
						{
							if ( s.equals("YES") )
							{
								m_uapexerloguse = 'Y';
							}
							else if ( s.equals( "NO" ) )
							{
								m_uapexerloguse = 'N';
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("U",2)  ) ) &&
							( paramName.substring(3).equals("APEXERLOGPRMSZ") ) )
						{
							di = Integer.parseInt( s );
							if ( (di < 0) || ( di > 32008) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_uapexerlogprmsz = (short)di;

						}
						else if ( ( 2 == ( paramName.indexOf("U",2)  ) ) &&
								( paramName.substring(3).equals("NLTDKSCCA") ) )
						{
							// Limit counted in encoded bytes. The value is non-empty here, so
							// taking its first character is safe.
							if ( s.getBytes().length > 30 )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							if ( !s.substring(0,1).matches("[A-Za-z]") )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
							// Allows only letters, digits and underscores after the leading
							// letter.
							if ( !s.matches("[A-Za-z0-9_]+") )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
							m_unltdkscca = s;
						}
						else if ( ( 2 == ( paramName.indexOf("V",2)  ) ) &&
								( paramName.substring(3).equals("WOPTMODE") ) )
						{
							// Accepted in 0..2.
							m_vwoptmode = Integer.parseInt( s, 10 );
							if ( m_vwoptmode < 0 || m_vwoptmode > 2 )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("W",2)  ) ) &&
								( paramName.substring(3).equals("RTLNPATH") ) )
						{
							if ( s.length() > 256 )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
							m_wrtlnpath = s;
						}
						else if ( ( 2 == ( paramName.indexOf("W",2)  ) ) &&
								( paramName.substring(3).equals("RTLNFILSZ") ) )
						{
							// 0 is allowed; a nonzero value must be in 4096..2000000000. Giving it
							// at all turns shared-memory communication off at the end.
							m_wrtlnfilsz = Integer.parseInt( s, 10 );
							if (m_wrtlnfilsz != 0)
							{
								if ( 	( m_wrtlnfilsz<4096) ||
									( m_wrtlnfilsz>2000000000) )
								{
									setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
									return;
								}
							}
						}
						else if ( ( 2 == ( paramName.indexOf("W",2)  ) ) &&
								( paramName.substring(3).equals("RTLNCOMSZ") ) )
						{
							// Accepted in 1024..131072.
							m_wrtlncomsz = Integer.parseInt( s );
							if ((m_wrtlncomsz < 1024) ||
							   (m_wrtlncomsz > 131072) )
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=OUT OF RANGE", -724 );
								return;
							}
						}
						else if (( 2 == ( paramName.indexOf("W",2)  ) ) &&
						        (paramName.substring(3).equals("SABLKMODE") ) )
						{
							// Anything but "1" or "2" becomes 0 without an error.
							if ( s.equals("1") ){
								m_wsablkmode = 1;
							}
							else if ( s.equals("2") ){
								m_wsablkmode = 2;
							}
							else {
								m_wsablkmode = 0;
							}
						}

						else if ( ( 2 == ( paramName.indexOf("X",2)  ) ) &&
								( paramName.substring(3).equals("AMODE") ) )
						{
							// Other values leave m_xamode unchanged without an error.
							if ( s.equals( "0" ) )
							{
								m_xamode = 0;
							}
							else if ( s.equals("1"))
							{
								m_xamode = 1;
							}
						}
						else if ( ( 2 == ( paramName.indexOf("X",2) ) )  &&
							( paramName.substring(3).equals("ATRCFILEMODE") ) )
						{
							// LUMP gives 'L' and SEPARATE 0.
							if ( s.equals("LUMP") )
							{
								m_xatrcfilemode = 'L';
							}
							else if ( s.equals( "SEPARATE" ) )
							{
								m_xatrcfilemode = 0;
							}
							else
							{
								setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
								return;
							}
						}
					}
				}
			}
		}
		catch ( NumberFormatException e )
		{
			// Covers parseInt failures and the malformed units getCwaitWrnPnt throws for, naming
			// the definition being handled.
			setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
		}
		catch( UnknownHostException e )
		{
			// Raised when a three-dot address in PDCLTRCVADDR does not resolve.
			setErrInf( "KFPA11724-E Environment definition error, variable=" + paramName + ", reason=INVALID CHAR", -724 );
		}
		catch( FileNotFoundException e )
		{
			// Each of the three exception types below records its own fixed file access message
			// with code -824.
			String emsg_ = "KFPA11824-E Environment group file access error occurred"
				+ ", file name=" + m_envfile + ", func=fopen"
				+ ", errno=2";
			setErrInf( emsg_, -824 );
		}
		catch( IOException e )
		{
			String emsg_ = "KFPA11824-E Environment group file access error occurred"
				+ ", file name=" + m_envfile + ", func=fgets"
				+ ", errno=5";
			setErrInf( emsg_, -824 );
		}
		catch( SecurityException e )
		{
			String emsg_ = "KFPA11824-E Environment group file access error occurred"
				+ ", file name=" + m_envfile + ", func=fopen"
				+ ", errno=13";
			setErrInf( emsg_, -824 );
		}
		finally
		{
			// Runs on every exit, including the early returns, and releases the reader and both
			// analysers that may still be open.
			if ( null != er )
			{
				er.close();
				er = null;
			}
			if ( null != sqa_oino0 )
			{
				sqa_oino0.close();
				sqa_oino0 = null;
			}
			if ( null != sqa_oint0 )
			{
				sqa_oint0.close();
				sqa_oint0 = null;
			}
		}
	}

    /*
     * Judge and split host string
     */
    int getSplitHost(String hostname)
    {
	int maxidx = 0;
	int maxnum = 0;
	int minnum = 0;
	int hostlen = 0;

	if(JdbRas.m_MethodTrace == true)
	    JdbRas.methodTrace("[CltEnv.getSplitHost]");

	// A null string leaves m_hostorg unchanged and returns 0.
	if(hostname != null)
	{
	    hostlen = hostname.length();

	    // Count host number
	    while(true)
	    {
		// Counts commas, then adds one for any text after the last comma: "h1,h2" gives 2, "h1,"
		// gives 1 and "" gives 0.
		maxidx = hostname.indexOf(',', minnum);
		if(maxidx == -1)	break;
		maxnum += 1;
		minnum = maxidx + 1;
	    }
	    if(minnum < hostlen)
	    {
		maxnum += 1;
	    }

	    // minnum stays 0 from here on, so each pass reads the head of the buffer and then deletes
	    // that entry with its comma.
	    StringBuffer hosts = new StringBuffer(hostname);
	    m_hostorg = new String[maxnum];
	    minnum = 0;
	    maxidx = 0;

	    // Separate host by using the separator(',') as a unit
	    for(int i = 0; i < maxnum; i++)
	    {
		m_hostorg[i] = null;
		maxidx = hosts.indexOf(",", minnum);
		if(maxidx == -1)
		{
		    m_hostorg[i] = hosts.substring(minnum);
		}
		else
		{
		    // A comma at the head means an empty entry, which stays null; ",h2" gives {null,
		    // "h2"}.
		    if(maxidx != 0) m_hostorg[i] = hosts.substring(minnum, maxidx);
		    hosts = hosts.delete(minnum, maxidx + 1);	// +1 is for delete the separator
		}
	    }
	}
	return maxnum;
    }

    /*
     * Judge and split FES host string
     */
    int getSplitFesHost(String feshstname)
    {
	int maxnum = 0;
	int minnum = 0;
	int feshtlen = 0;
	int nameportidx = 0;
	int commaidx = 0;
	int colonidx = 0;

	if(JdbRas.m_MethodTrace == true)
	    JdbRas.methodTrace("[CltEnv.getSplitFesHost]");

	if(feshstname != null)
	{
	    // Same counting as getSplitHost; m_nameportorg gets one slot per entry.
	    feshtlen = feshstname.length();

	    // Count host number
	    while(true)
	    {
		commaidx = feshstname.indexOf(',', minnum);
		if(commaidx == -1)	break;
		maxnum += 1;
		minnum = commaidx + 1;
	    }
	    if(minnum < feshtlen)
	    {
		maxnum += 1;
	    }

	    StringBuffer feshosts = new StringBuffer(feshstname);
	    m_feshostorg = new String[maxnum];
	    m_nameportorg = new int[maxnum];
	    minnum = 0;

	    // Separate fes host and nameport by using the separator(',') as a unit
	    for(int i = 0; i < maxnum; i++)
	    {
		m_feshostorg[i] = null;
		m_nameportorg[i] = 0;
		commaidx = feshosts.indexOf(",", minnum);
		if(commaidx == -1)
		{
		    // The last entry has no comma after it. "fes2:20001" gives the host "fes2" and the
		    // port 20001, and "fes2" alone gives port 0.
		    feshtlen = feshosts.length();
		    colonidx = feshosts.indexOf(":", minnum);
		    if(colonidx == -1)
		    {
			if(feshtlen != 0)	m_feshostorg[i] = feshosts.substring(minnum);
		    }
		    else
		    {
			// An entry starting with a colon leaves its host null.
			if(colonidx != 0)
			{
			    if(colonidx+1 < feshtlen)
			    {
				m_feshostorg[i] = feshosts.substring(minnum, colonidx);
				try
				{
				    Integer it1;
				    it1 = new Integer(feshosts.substring(colonidx + 1));
				    m_nameportorg[i] = it1.intValue();
				}
				catch(NumberFormatException ex)	{}
			    }
			    else if(colonidx+1 == feshtlen)
			    {
				m_feshostorg[i] = feshosts.substring(minnum, colonidx);
			    }
			}
		    }
		}
		else
		{
		    if(commaidx != 0)
		    {
			// The last colon before the comma belongs to the first entry, because earlier entries
			// were already deleted from the buffer. "fes1:20000,fes2" gives "fes1" and 20000 for
			// the first slot.
			nameportidx = feshosts.lastIndexOf(":", commaidx);
			if(nameportidx == -1)
			{
			    m_feshostorg[i] = feshosts.substring(minnum, commaidx);
			}
			else
			{
			    if(nameportidx != 0)
			    {
				// When the colon sits right before the comma, the host is kept and the port stays
				// 0.
				if(nameportidx+1 != commaidx)
				{
				    m_feshostorg[i] = feshosts.substring(minnum, nameportidx);
				    try
				    {
					Integer it1;
					it1 = new Integer(feshosts.substring(nameportidx + 1, commaidx));
					m_nameportorg[i] = it1.intValue();
				    }
				    catch(NumberFormatException ex) {}
				}
				else
				{
				    m_feshostorg[i] = feshosts.substring(minnum, nameportidx);
				}
			    }
			}
		    }
		    // Removes the handled entry with its comma, so the next pass again starts at the head
		    // of the buffer.
		    feshosts = feshosts.delete(minnum, commaidx + 1);	// +1 is for delete the separator
		}
	    }
	}
	return maxnum;
    }

    /*
     * Judge and split service port string
     */
    int getSplitServicePort(String svcports)
    {
	int maxidx = 0;
	int maxnum = 0;
	int minnum = 0;
	int svcplen = 0;

	if(JdbRas.m_MethodTrace == true)
	    JdbRas.methodTrace("[CltEnv.getSplitServicePort]");

	// A null string leaves m_svcportorg unchanged and returns 0.
	if(svcports != null)
	{
	    svcplen = svcports.length();

	    // Count service port number
	    while(true)
	    {
		maxidx = svcports.indexOf(',', minnum);
		if(maxidx == -1)	break;
		maxnum += 1;
		minnum = maxidx + 1;
	    }
	    if(minnum < svcplen)
	    {
		maxnum += 1;
	    }

	    StringBuffer svcps = new StringBuffer(svcports);
	    m_svcportorg = new int[maxnum];
	    minnum = 0;
	    maxidx = 0;

	    // Separate service port by using the separator(',') as a unit
	    for(int i = 0; i < maxnum; i++)
	    {
		// A slot stays 0 when its entry is empty or not numeric, so "20000,,x" gives {20000, 0,
		// 0}.
		m_svcportorg[i] = 0;
		maxidx = svcps.indexOf(",", minnum);
		if(maxidx == -1)
		{
		    try
		    {
			Integer it1;
			it1 = new Integer(svcps.substring(minnum));
			m_svcportorg[i] = it1.intValue();
		    }
		    catch(NumberFormatException ex) {}
		}
		else
		{
		    if(maxidx != 0)
		    {
			try
			{
			    Integer it1;
			    it1 = new Integer(svcps.substring(minnum, maxidx));
			    m_svcportorg[i] = it1.intValue();
			}
			catch(NumberFormatException ex) {}
		    }
		    svcps = svcps.delete(minnum, maxidx + 1);	// +1 is for delete the separator
		}
	    }
	}
	return maxnum;
    }

    /*
     * Judge and split FES group name string
     */
    int getSplitFesGrp(String fesgrpname)
    {
	int maxnum = 0;
	int minnum = 0;
	int fesgrplen = 0;
	int commaidx = 0;
	int colonidx1 = 0;
	int colonidx2 = 0;

	// Input is expected in the host:group:port form that check_fesgrp accepts. The port text goes
	// through new Integer, so a non-numeric port throws NumberFormatException to the caller.
	if(fesgrpname != null)
	{
	    fesgrplen = fesgrpname.length();

	    // Count group entry number
	    while(true)
	    {
		commaidx = fesgrpname.indexOf(',', minnum);
		if(commaidx == -1)	break;
		maxnum += 1;
		minnum = commaidx + 1;
	    }
	    if(minnum < fesgrplen)
	    {
		maxnum += 1;
	    }

	    StringBuffer fesgrps = new StringBuffer(fesgrpname);
	    m_feshostorg = new String[maxnum];
	    m_svcgrporg = new String[maxnum];
	    m_svcportorg = new int[maxnum];

	    // Separate fes host, service group and port by using the separator(',') as a unit
	    for(int i = 0; i < maxnum; i++)
	    {
		m_feshostorg[i] = null;
		m_svcgrporg[i] = null;
		m_svcportorg[i] = 0;
		// Searches from the start each time, because the handled entry is deleted at the end of
		// the pass.
		commaidx = fesgrps.indexOf(",");
		if(commaidx != -1)
		{
		    // "fes1:grpA:20000" gives the host "fes1", the group "grpA" and the port 20000 for
		    // this slot.
		    StringBuffer temp1 = new StringBuffer(fesgrps.substring(0, commaidx));
		    colonidx1 = temp1.indexOf(":");
		    m_feshostorg[i] = temp1.substring(0, colonidx1);
		    temp1.delete(0, colonidx1+1);
		    colonidx2 = temp1.indexOf(":");
		    m_svcgrporg[i] = temp1.substring(0, colonidx2);
		    temp1.delete(0, colonidx2+1);
		    m_svcportorg[i] = (new Integer(temp1.toString())).intValue();
		    fesgrps.delete(0, commaidx+1);
		}
		else
		{
		    // The last entry is split the same way straight from the remaining buffer.
		    colonidx1 = fesgrps.indexOf(":");
		    m_feshostorg[i] = fesgrps.substring(0, colonidx1);
		    fesgrps.delete(0, colonidx1+1);
		    colonidx2 = fesgrps.indexOf(":");
		    m_svcgrporg[i] = fesgrps.substring(0, colonidx2);
		    fesgrps.delete(0, colonidx2+1);
		    m_svcportorg[i] = (new Integer(fesgrps.toString())).intValue();
		}
	    }
	}
	return maxnum;
    }

    /*
     * Get wait warning point judge
     */
    int getCwaitWrnPnt(String cwaitwrnpnt)
    {
	int period = 0;		// position of "."
	int sec = 0;		// position of "sec"

	if(JdbRas.m_MethodTrace == true)
	    JdbRas.methodTrace("[CltEnv.getCwaitWrnPnt]");

	// A null string passes and returns 0 without changing any field.
	if(cwaitwrnpnt != null)
	{
	    int lenpnt = cwaitwrnpnt.length();
	    // More than 20 characters or a leading minus returns -1, so the caller records OUT OF
	    // RANGE.
	    if(lenpnt > 20)
	    {
		// Option value is out of an acceptable range( max char=20)
		return -1;
	    }
	    if(cwaitwrnpnt.startsWith("-") == true)
	    {
		// Negative value is not acceptable
		return -1;
	    }
	    String tempstr = null;
	    // Positions of the unit forms and the decimal point decide the case. "sec,auto" also
	    // contains "sec", so both indexes point at the same place when auto is used.
	    int autoidx = cwaitwrnpnt.lastIndexOf("sec,auto");
	    sec = cwaitwrnpnt.lastIndexOf("sec");
	    period = cwaitwrnpnt.lastIndexOf(".");

	    // The fraction is parsed first, ending at the unit or at the end of the text. A unit
	    // placed before the point, as in "sec5.1", throws NumberFormatException.
	    if(period != -1)	// The fraction part is parsed first
	    {
		if(autoidx != -1)
		{
		    if(autoidx < period)
		    {
			throw new NumberFormatException();
		    }
		    // Text after "sec,auto", as in "3sec,autox", throws NumberFormatException.
		    if(lenpnt > autoidx+("sec,auto".length()))
		    {
			// No characters are allowed after "sec,auto"
			throw new NumberFormatException();
		    }
		    tempstr = cwaitwrnpnt.substring(period+1, autoidx);
		}
		else if(sec != -1)
		{
		    if(sec < period)
		    {
			throw new NumberFormatException();
		    }
		    tempstr = cwaitwrnpnt.substring(period+1, sec);
		}
		else	// No unit: the fraction runs to the end
		{
		    tempstr = cwaitwrnpnt.substring(period+1);
		}

		// More than six fraction digits returns -1, after which the caller records an error.
		if(tempstr.length() > 6)
		{
		    // Option value is out of an acceptable range( max fraction digits=6 )
		    return -1;
		}
		m_cwaitwrnpnt_dec = (new Integer(tempstr)).intValue();
		// The fraction is padded to six digits, so "2.5sec" stores 500000 and "2.25sec" stores
		// 250000.
		for(int i=tempstr.length(); i<6; i++)
		{
		    m_cwaitwrnpnt_dec *= 10;
		}
	    }

	    // "3sec,auto" sets the time to 3 and the auto flag, and marks the percentage field as
	    // unused with -1.
	    if(autoidx != -1)
	    {
		if(lenpnt > autoidx+("sec,auto".length()))
		{
		    // No characters are allowed after "sec,auto"
		    throw new NumberFormatException();
		}
		if(period != -1)
		{
		    tempstr = cwaitwrnpnt.substring(0, period);
		}
		else
		{
		    tempstr = cwaitwrnpnt.substring(0, autoidx);
		}
		m_cwaitwrnpnt_auto = (byte)'Y';
		m_cwaitwrnpnt_time = (new Integer(tempstr)).intValue();
		m_cwaitwrnpnt = (short) -1;
	    }
	    else if(sec != -1)
	    {
		if(period != -1)
		{
		    tempstr = cwaitwrnpnt.substring(0, period);
		}
		else
		{
		    tempstr = cwaitwrnpnt.substring(0, sec);
		}
		m_cwaitwrnpnt_time = (new Integer(tempstr)).intValue();
		m_cwaitwrnpnt = (short) -1;
	    }
	    else
	    {
		// A plain number is a percentage in 0..99 and clears the time: "50" gives 50 and "120"
		// returns -1. A fraction such as "50.5" is stored in m_cwaitwrnpnt_dec but the percentage
		// keeps only 50.
		if(period != -1)
		{
		    tempstr = cwaitwrnpnt.substring(0, period);
		}
		else
		{
		    tempstr = cwaitwrnpnt.substring(0);
		}
		int int_wtpnt = (new Integer(tempstr)).intValue();
		// Fields written before a later failure keep their new values; the caller then records an
		// error.
		m_cwaitwrnpnt_time = -1;
		if(int_wtpnt < 0 || int_wtpnt > 99)
		{
		    // Option value is out of an acceptable range( 0 to 99 )
		    return -1;
		}
		m_cwaitwrnpnt = (short) int_wtpnt;
	    }
	}
	return 0;
    }

    /*
     * Get SQL error code skipped by the error message output judge
     */
    int getErrSkipCode(String errskipcode)
    {
	int maxidx = 0;
	int maxnum = 0;
	int minnum = 0;
	int errcodelen;

	if(JdbRas.m_MethodTrace == true)
	    JdbRas.methodTrace("[CltEnv.getErrSkipCode]");

	// A null string passes and returns 0 with m_errskipcode unchanged.
	if(errskipcode != null)
	{
	    errcodelen = errskipcode.length();

	    // Count error code number
	    while(true)
	    {
		maxidx = errskipcode.indexOf(',', minnum);
		if(maxidx == -1)	break;
		maxnum += 1;
		minnum = maxidx + 1;
	    }
	    if(minnum < errcodelen)
	    {
		maxnum += 1;
	    }

	    // More than 10 codes returns -1 before any array is built.
	    if(maxnum > 10)
	    {
		return -1;
	    }
	    StringBuffer errscode = new StringBuffer(errskipcode);
	    m_errskipcode = new int[maxnum];
	    minnum = 0;
	    maxidx = 0;

	    // Separate sql code by using the ',' as a unit
	    for(int i = 0; i < maxnum; i++)
	    {
		// An empty entry keeps -1: "1,,2" gives {1, -1, 2} and ",100" gives {-1, 100}.
		m_errskipcode[i] = -1;
		maxidx = errscode.indexOf(",", minnum);
		if(maxidx == -1)
		{
		    // A non-numeric code throws NumberFormatException to the caller.
		    Integer int_erroridx = new Integer(errscode.substring(minnum));
		    m_errskipcode[i] = int_erroridx.intValue();
		}
		else
		{
		    if(maxidx != 0)
		    {
			Integer int_erroridx = new Integer(errscode.substring(minnum, maxidx));
			m_errskipcode[i] = int_erroridx.intValue();
		    }
		    // Deletes the handled entry with its comma, so the next pass reads the buffer's head
		    // again.
		    errscode = errscode.delete(minnum, maxidx + 1);	// +1 is for delete the separator
		}
	    }
	}
	return 0;
    }

    /*
     * Judge client environment variable's value
     */
    int getOptLvl(String envstr, String valstr, short isclthint)
    {
	int reasoncode = 0;
	int positnerr = 0;
	int maxsize = 0;
	byte[] onemem;
	String tmpstr;

	if(JdbRas.m_MethodTrace == true)
	    JdbRas.methodTrace("[CltEnv.getOptLvl]");

	// Instantiate the OptLvl setup class
	if(sqa_oino0 == null)
	    sqa_oino0 = new sqaoino0();

	// Check the value length
	int vallen = valstr.length();
	// The length limit applies to the raw text, before spaces are removed.
	if(UTL_OPTLVL_LEN < vallen)
	{
		setErrInf("KFPA11724-E Environment definition error, variable=" +
						envstr + ", reason=OUT OF RANGE",-724);
		return -1;
	}

	// Delete extra space
	byte[] iomem1 = valstr.getBytes();
	byte[] iomem2 = new byte[iomem1.length];
	boolean quoteflg = false;
	int compidx = 0;
	// Spaces and tabs are dropped except inside double quotes; the quote characters themselves are
	// kept. " 10 " becomes "10".
	for(int i = 0; i < vallen; i++)
	{
	    if(iomem1[i] == '\"')		quoteflg = (quoteflg == false ? true : false);
	    if(iomem1[i] != ' ' && iomem1[i] != 0x09)	// 0x09:	tab
	    {
		iomem2[compidx++] = iomem1[i];
	    }
	    else if(quoteflg == true)
	    {
		iomem2[compidx++] = iomem1[i];
	    }
	}

	// Inspect environment variable 's string
	onemem = new byte[compidx];
	System.arraycopy(iomem2, 0, onemem, 0, compidx);
	tmpstr = new String(onemem);
	// isclthint is passed as given, so the two opt-level settings can get different default hints.
	reasoncode = sqa_oino0.p_f_sqa_oino0(tmpstr, isclthint);
	// 0 returns the computed level. -1 reports the offending word, -2 reports OUT OF RANGE, and
	// any other code INVALID CHAR; every error path returns -1 for the caller to test.
	switch(reasoncode)
	{
	    case 0 :
		return sqa_oino0.getOptlvl();
	    case -1 :
		String errwrd = sqa_oino0.getErrWords();
		setErrInf("KFPA11724-E Environment definition error, variable=" + envstr + ", reason=INVALID IDENTIFIER, identifier=" + errwrd, -724);
		return -1;
	    case -2 :
		setErrInf("KFPA11724-E Environment definition error, variable=" + envstr + ", reason=OUT OF RANGE",-724);
		return -1;
	    default:
		setErrInf("KFPA11724-E Environment definition error, variable=" + envstr + ", reason=INVALID CHAR",-724);
		return -1;
	}
    }

    /*
     * Return error information in CltConnect class
     */
    void setErrInf(String errinf, int code)
    {
	if(JdbRas.m_MethodTrace == true)
	    JdbRas.methodTrace("[CltEnv.setErrInf]");

	// The message and state are stored before the code. The caller must return by itself, and a
	// later call overwrites an earlier error.
	m_cltcon.m_sqlerrmc = errinf;
	m_cltcon.m_sqlstate = m_cltcon.getSqlState(code, null);
	m_cltcon.m_sqlcode = code;
	return;
    }

    boolean check_fesgrp(String hsmname)
    {
	int n_comma = 0;
	int n_colon = 0;
	int chklen_hname = 0;
	int chklen_svcgrp = 0;

	// Each entry needs a host of at most 523 characters, a group of at most 31 characters and an
	// integer port, separated by two colons. "fes1:grpA:20000,fes2:grpB:20001" passes.
	StringBuffer p_hsmname = new StringBuffer(hsmname); // Setting the parse target

	for(;;) {
	    int temp = 0;
	    StringBuffer reghsm = null;

	    // Extract the first entry (enclosed between "," and ",").
	    n_comma = p_hsmname.indexOf(",");
	    // Without a comma left, the loop ends and the final entry is checked after it.
	    if ( n_comma == -1 ) break;

	    reghsm = new StringBuffer(p_hsmname.substring(0, n_comma));
	    n_colon = reghsm.indexOf(":");
	    // A missing colon makes the whole value invalid.
	    if ( n_colon == -1 ) {    // ":" cannot be omitted.
		return false;
	    }

	    // Check the length of server name
	    chklen_hname = reghsm.substring(0, n_colon).length();
	    if( chklen_hname > 523 )
        	return false;

	    temp = n_colon + 1;
	    reghsm = reghsm.delete(0, temp);
	    n_colon = reghsm.indexOf(":");
	    if( n_colon != -1 ) { // In case ":" can be extracted, judging
		// Check the length of service group name
		chklen_svcgrp = reghsm.substring(0, n_colon).length();
		if( chklen_svcgrp > 31 )
		    return false;
	    }
	    else
        	return false;

	    // Check the port number of this entry
	    temp = n_colon + 1;
	    reghsm.delete(0, temp);
	    try{
		// The rest of the entry after the second colon must parse as an integer, so "a:b:c:1"
		// fails because "c:1" is not a number.
		Integer chkportno = new Integer(reghsm.toString());
	    }
	    catch(NumberFormatException er){
		return false;
	    }

	    temp = n_comma + 1;
	    p_hsmname.delete(0, temp);
	    // A value ending in a comma passes once its last full entry has been checked.
	    if( p_hsmname.length() == 0 )
		return true;
	}

	// In case "," cannot be extracted, the last check is executed.
	n_colon = p_hsmname.indexOf(":");
	// Checks the last entry, or the only one when no comma appears. An empty string has no colon
	// and returns false.
	if ( n_colon != -1 ) { // In case ":" can be extracted, judging
	    chklen_hname = p_hsmname.substring(0, n_colon).length();
	    if( chklen_hname > 523 )
		return false;

	    int temp = n_colon + 1;
	    p_hsmname.delete(0, temp);
	    n_colon = p_hsmname.indexOf(":");
	    if( n_colon != -1 ) { // In case ":" can be extracted, judging
		chklen_svcgrp = p_hsmname.substring(0, n_colon).length();
		if(chklen_svcgrp > 31)
		    return false;

		// Remove the second ":"
		temp = n_colon + 1;
		p_hsmname.delete(0, temp);

		// Check the port number of the last entry
		try{
		    Integer chkportno = new Integer(p_hsmname.toString());
        	}
		catch(NumberFormatException er){
		    return false;
		}
	    }
	    else
		return false;
	}
	else
	    return false;

	return true;
    }

    /**
     * Closes the reader and both analysers if still open, then clears every reference field.
     * Primitive settings keep their values.
     */
    void close()
    {
	if(JdbRas.m_MethodTrace == true)
	    JdbRas.methodTrace("[CltEnv.close]");

	if(null != er) {
	    er.close();
	    er = null;
	}
	if(sqa_oino0 != null) {
	    sqa_oino0.close();
	    sqa_oino0 = null;
	}
	if(sqa_oint0 != null) {
	    sqa_oint0.close();
	    sqa_oint0 = null;
	}
	if(m_cltcon != null) {
	    m_cltcon = null;
	}

	m_cltpath = null;
	m_userid = null;
	m_passwd = null;
	m_osuser = null;
	m_cltapname = null;
	m_tmid = null;
	m_host = null;
	m_feshost = null;
	m_servicegrp = null;
	m_serviceport = null;
	m_cltgrp = null;
	m_cltrcvaddr_org = null;
	m_cltrcvaddr = null;
	m_cltrdnode = null;
	m_errskipcode = null;
	m_reppath = null;
	m_trcpath = null;
	m_wrtlnpath = null;
	m_uapenvfile = null;
	m_fesgrp = null;
	m_delrsvwdfile = null;
	m_hostorg = null;
	m_feshostorg= null;
	m_nameportorg = null;
	m_svcportorg = null;
	m_jdbfiledir = null;
	m_servicegrp_org = null;
	m_cltrcvprot_org = null;
	m_pluginnsub = null;
	m_cwaitwrnpnt_org = null;
	m_additionaloptlvl_org = null;
	m_svcgrporg = null;
	m_envfile = null;
	m_tmptblrdarea = null;
	m_tmptblrdarea_org = null;
    }

  /**
   * Reads each setting from a system property whose name is the fixed prefix plus the variable
   * name, in a fixed order, with the same checks as the environment definitions. The first
   * rejected value records an error and returns. Because it runs after the file and the arguments,
   * a property overrides them.
   */
  void getProperty()
  {
    // Local reference to the connection, used below for XA mode and for settings stored on the
    // connection itself.
    CltConnect current = m_cltcon;

    Properties properties;
    properties = null;
    String sys_name    =  null;
    String sys_value   =  null ;

    if (JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[CltEnv.getProperty]");

    // Read the system property list through a JdbProperties wrapper
    try{
      properties  = System.getProperties();
      // The system properties are wrapped in JdbProperties before reading.
      properties = new JdbProperties(properties);

    } catch(SecurityException e) {
      // Without permission to read system properties, a trace line is printed and no property is
      // read.
      JdbMethodTrace.printMethodTrace("KFPZ02444-E Communication error, func=System.getProperties(),errno=SecurityException",
          System.currentTimeMillis(), null, null, null);
    }

    if (properties != null) {
      try {

        // sys_name is updated before each lookup, so the exception handlers at the end name the
        // property being handled.
        sys_name = "HiRDB_for_Java_PDNAMEPORT";
        String nameportstr    = (String) properties.get(sys_name);
        if (nameportstr != null)
        { 
          // A non-numeric value throws NumberFormatException, reported as INVALID CHAR. This path
          // does not set m_nameport2.
          m_nameport = (new Integer(nameportstr)).intValue();
          if((m_nameport  < 5001) || (m_nameport  > 65535))
          {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;
          }
        }

        sys_name = "HiRDB_for_Java_PDHOST";
        String sys_host = (String) properties.get(sys_name);
        if (sys_host != null)
        {
          if (sys_host.length() > 511)  {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
          m_host = sys_host;
        }

        sys_name = "HiRDB_for_Java_PDUSER";
        String str = (String) properties.get(sys_name);
        if (str != null)
        {
          // Same quoted and unquoted forms as the PDUSER definition. "'abc/xyz'" gives "abc" and
          // "xyz", and a leading slash leaves both fields unchanged.
          if (str.indexOf('\'') == 0) {
            if ((str.length() == (str.lastIndexOf('\'') + 1)) ) {
              int index = str.indexOf("/");
              if ( -1 != index) {
                if ( 1 != index) {
                  m_userid   = str.substring(1,index);
                  m_passwd   = str.substring(index + 1,(str.lastIndexOf('\'')));
                } 
              } else {
                m_userid   = str.substring(1,(str.lastIndexOf('\'')));
                m_passwd   = null;
              }
            } else {
              setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=INVALID CHAR", -724);
              return;
            }
          } else {
            int index = str.indexOf("/");
            if ( -1 != index) {
              if ( 0 != index) {
                m_userid   = str.substring(0,index);
                m_passwd   = str.substring(index + 1);
              } 
            } else {
              m_userid   = str.substring(0);
              m_passwd   = null;
            }
          }
          // Length limits match the definition: 32 for a double-quoted value, 30 otherwise.
          if (null != m_userid)
          {
            if (m_userid.indexOf('"') == 0) {
              if (m_userid.length() > 32)
              {
                setErrInf("KFPA11724-E Environment definition error, " +
                  "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
                return;	
              }
            } else if (m_userid.length() > 30) {
              setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
              return;	
            }
          }
          if (null != m_passwd)
          {
            if (m_passwd.indexOf('"') == 0) {
              if (m_passwd.length() > 32)	{
                setErrInf("KFPA11724-E Environment definition error, " +
                  "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
                return;	
              }
            } else if (m_passwd.length() > 30)	{
              setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
              return;	
            }
          }
        }

        sys_name = "HiRDB_for_Java_PDCLTAPNAME";
        String sys_cltapname = (String) properties.get(sys_name);
        if (sys_cltapname != null)
        {
          // Longer names are cut to 30 characters. Unlike the definition, this does not set
          // m_cltapname2.
          if (sys_cltapname.length() > 30) 	{
            m_cltapname = sys_cltapname.substring(0,30);
          } else {
            m_cltapname = sys_cltapname;
          }
          m_cltapnameflg = true;
        }

        sys_name = "HiRDB_for_Java_PDFESHOST";
        String sys_feshost = (String) properties.get(sys_name);
        if (sys_feshost != null)
        {
          if (sys_feshost.length() > 523) {
            setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;
          }
          m_feshost = sys_feshost;
        }

        sys_name = "HiRDB_for_Java_PDSERVICEGRP";
        String sys_servicegrp = (String) properties.get(sys_name);
        if (sys_servicegrp != null)
        {
          if (sys_servicegrp.length() > 30) 	{
            setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
          m_servicegrp = sys_servicegrp;
          // The copy keeps m_servicegrp_org in step with the service group.
          m_servicegrp_org = m_servicegrp;
        }
  
        sys_name = "HiRDB_for_Java_PDSRVTYPE";
        sys_value = (String) properties.get(sys_name);
        if (sys_value != null)
        {
          if(sys_value.equals("WS"))
            m_srvtype = 0;
          else if(sys_value.equals("PC")) 	
            m_srvtype = 1;
          else if(sys_value.equals("VOS3"))	
            m_srvtype = 2;
          else {
            setErrInf("KFPA11724-E Environment definition error, " +
             "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;	
          }
        }

        sys_name = "HiRDB_for_Java_PDSERVICEPORT";
        String sys_serviceport = (String) properties.get(sys_name);
        if (sys_serviceport != null)
        {
          if (sys_serviceport.length() > 15) {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
          m_serviceport = sys_serviceport;
        }
      
        sys_name = "HiRDB_for_Java_PDFESGRP";
        String sys_fesgrp = (String) properties.get(sys_name);
        if (sys_fesgrp != null)
        {
          if (sys_fesgrp.length() > 1024) {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;
          }

          else {
            // Length is checked first, then the entry format through check_fesgrp.
            if (check_fesgrp(sys_fesgrp) == false) {
              setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=INVALID CHAR", -724);
              return;
            }
          }
          m_fesgrp = sys_fesgrp;
        }

        sys_name = "HiRDB_for_Java_PDCLTRCVPORT";
        String sys_cltrcvport = (String) properties.get(sys_name);
        if (sys_cltrcvport != null)
        {
          if (sys_cltrcvport.length() > 15) 
          {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;
          }
          m_cltrcvprot_org = sys_cltrcvport;
          // A port range is given as "from-to"
          int idx;
          // Same range form as the definition: "-5001" is INVALID CHAR, "6000-5000" is OUT OF
          // RANGE and a lone 0 is allowed.
          if ((idx = sys_cltrcvport.indexOf("-")) != -1)
          {
            if (idx == 0)
            {
              setErrInf("KFPA11724-E Environment definition error, variable="
                + sys_name + ", reason=INVALID CHAR", -724);
              return;
            }
            m_cltrcvport = (new Integer(sys_cltrcvport.substring(0, idx))).intValue();
            m_cltrcvport2 = (new Integer(sys_cltrcvport.substring(idx+1))).intValue();
            if ((m_cltrcvport < 5001) || (m_cltrcvport > 65535) 
              || (m_cltrcvport > m_cltrcvport2) || (m_cltrcvport2 > 65535))
            {
              setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
              return;	
            }
            m_cltrcvprot_org = sys_cltrcvport;
          } 
          else
          {
            m_cltrcvport    = (new Integer(sys_cltrcvport)).intValue();
            if ((m_cltrcvport !=0) && ( (m_cltrcvport  < 5001) || (m_cltrcvport  > 65535)) ) 
            {
              setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
              return;	
            }
            m_cltrcvport2 = m_cltrcvport;
            m_cltrcvprot_org = sys_cltrcvport;
          }         
        }

        sys_name = "HiRDB_for_Java_PDCLTRCVADDR";
        String sys_cltrcvaddr = (String) properties.get(sys_name);
        if (sys_cltrcvaddr != null) {
          // Three dots are taken as an IPv4 address, anything else as a host name
          int iDotCount = 0;
          for(int idx = sys_cltrcvaddr.indexOf("."); idx != -1; idx = sys_cltrcvaddr.indexOf(".", idx + 1)) {
            iDotCount++;
          }
          if (iDotCount == 3) {
            m_cltrcvaddr_org = sys_cltrcvaddr;
            // A three-dot address that does not resolve throws UnknownHostException, reported as
            // INVALID CHAR.
            m_cltrcvaddr = InetAddress.getByName(sys_cltrcvaddr).getAddress();
          } else {
            if (sys_cltrcvaddr.length() > 256) {
              setErrInf("KFPA11724-E Environment definition error, " +
                  "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
              return;	
            }
            m_cltrcvaddr_org = sys_cltrcvaddr;
          }
        }

        sys_name = "HiRDB_for_Java_PDDBLOG";
        String dblog = (String) properties.get(sys_name);
        if (dblog != null)
        {
          if (dblog.equals("ALL"))
            m_dblog = 0;
          else if (dblog.equals("NO"))
            m_dblog = 1;
          else if (dblog.equals("NON"))
            m_dblog = 2;
          else{
            setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;
          }
        }

        sys_name = "HiRDB_for_Java_PDEXWARN";
        String exwarn = (String) properties.get(sys_name);
        if (exwarn != null)
        {
          if (exwarn.equals("YES"))
            m_exwarn = 'Y';
          else if (exwarn.equals("NO")) 
            m_exwarn = 'N';     
          else{
            setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;
          }
        }

        sys_name = "HiRDB_for_Java_PDSUBSTRLEN";
        String substrlen = (String) properties.get(sys_name);
        if (substrlen != null)
        {
          int isubstrlen = (new Integer(substrlen)).intValue();
          if((isubstrlen < 3) || (isubstrlen > 6))
          {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
          m_substrlen = (short)isubstrlen;
        }	

        sys_name = "HiRDB_for_Java_PDCLTGRP";
        String sys_cltgrp = (String) properties.get(sys_name);
        if (sys_cltgrp != null)
        {
          if (sys_cltgrp.length() > 1) {
            setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;
          }
      
          else {
            // One letter is upper-cased, and among digits only "0" and "4" are accepted.
            if (sys_cltgrp.matches("\\p{Alpha}")) {
              m_cltgrp = sys_cltgrp.toUpperCase();
            } else if (!sys_cltgrp.equals("0") && !sys_cltgrp.equals("4")) {
              setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=INVALID CHAR", -724);
              return;
            } else {
              m_cltgrp = sys_cltgrp;
            }
          }
        }

        sys_name = "HiRDB_for_Java_PDAUTORECONNECT";
        String sys_autoreconnect =(String) properties.get(sys_name);
        if (sys_autoreconnect != null) {
          // YES turns reconnection on only outside XA mode.
          if (sys_autoreconnect.equals("YES")) {
            // Automatic reconnection is not used in XA mode
            if( !current.m_xa_mode ){
              m_autoreconnect = 'Y';
            }
            else
            {
              m_autoreconnect = 'N';
            }
          } else if (sys_autoreconnect.equals("NO")){
            m_autoreconnect = 'N';
          }
          else {
            setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;	
          }
        }

        sys_name = "HiRDB_for_Java_PDRCCOUNT";
        String sys_rccount = (String) properties.get(sys_name);
        if (sys_rccount != null) { 
          int irccount = (new Integer(sys_rccount)).intValue();
          if (irccount < 0 || irccount > 200) {
            setErrInf("KFPA11724-E Environment definition error, " +
                    "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;
          }
          m_rccount = (short)irccount;
        }

        sys_name = "HiRDB_for_Java_PDRCINTERVAL";
        String sys_rcinterval = (String) properties.get(sys_name);
        if (sys_rcinterval != null) {
          int iinterval = (new Integer(sys_rcinterval)).intValue();
          if (iinterval < 0 || iinterval > 600) {
            setErrInf("KFPA11724-E Environment definition error, " +
                    "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;
          }
          m_rcinterval = (short)iinterval;
        }

        sys_name = "HiRDB_for_Java_PDUAPENVFILE";
        String sys_uapenvfile = (String) properties.get(sys_name);
        if (sys_uapenvfile != null) {
          if (sys_uapenvfile.length() > 8) {
            setErrInf("KFPA11724-E Environment definition error, " +
                    "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;
          }
          m_uapenvfile = sys_uapenvfile.getBytes();
          m_uapenvfile_org = sys_uapenvfile;
        }

        sys_name = "HiRDB_for_Java_PDDBBUFLRU";
        String dbbuflru = (String) properties.get(sys_name);
        if (dbbuflru != null)
        {
          if (dbbuflru.equals("NO"))
            m_dbbuflru = 'N';
          else if (dbbuflru.equals("YES"))
            m_dbbuflru = 'Y';     
          else{
            setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;
          }
        }
        
        sys_name = "HiRDB_for_Java_PDHATRNQUEUING";
        String hatrnqueuing = (String) properties.get(sys_name);
        if (hatrnqueuing != null)
        {
          if (hatrnqueuing.equals("NO"))
            m_hatrnqueuing = 'N';
          else {
            setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;      
          } 
        }
        
        sys_name = "HiRDB_for_Java_PDCWAITTIME";
        String sys_cwaittime  =(String) properties.get(sys_name);
        if (sys_cwaittime != null) {
          m_cwaittime = (new Integer(sys_cwaittime)).intValue();
          if(( m_cwaittime  < 0) || ( m_cwaittime > 65535)) {
            setErrInf("KFPA11724-E Environment definition error, " +
                    "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return; 
          }
          else if ( m_cwaittime != 0 ) {
            // Only a nonzero wait time clears m_default_flags.
            m_default_flags = 0x00;
          }   
        }

        sys_name = "HiRDB_for_Java_PDSWAITTIME";
        String sys_swaittime = (String) properties.get(sys_name);
        if (sys_swaittime != null) 	
        { 
          m_swaittime = (new Integer(sys_swaittime)).intValue();
          if((m_swaittime  < 0) || (m_swaittime  > 65535))
          {
            setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
        }
      
        sys_name = "HiRDB_for_Java_PDSWATCHTIME";
        String sys_swatchtime  =(String) properties.get(sys_name);
        if (sys_swatchtime != null) {
          m_swatchtime = (new Integer(sys_swatchtime)).intValue();
          if((m_swatchtime < 0) || (m_swatchtime > 65535)) {
            setErrInf("KFPA11724-E Environment definition error, " +
                    "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
          else if ( m_swatchtime == 0 )
            m_swatchtime = -1;           
        }

        sys_name = "HiRDB_for_Java_PDCWAITTIMEWRNPNT";
        String sys_cwaitwrnpnt = (String) properties.get(sys_name);
        if (sys_cwaitwrnpnt != null) {
          // Out-of-range values record OUT OF RANGE; malformed units throw NumberFormatException,
          // caught below as INVALID CHAR.
          if (getCwaitWrnPnt(sys_cwaitwrnpnt) != 0)  {
            setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;
          }
          m_cwaitwrnpnt_org = sys_cwaitwrnpnt;
        }        
      
        sys_name = "HiRDB_for_Java_PDCONNECTWAITTIME";
        String sys_connectwaittime  =(String) properties.get(sys_name);
        if (sys_connectwaittime != null)
        {         
          int iconnectwaittime  = (new Integer(sys_connectwaittime)).intValue();
          if (iconnectwaittime < 1 || iconnectwaittime > 300){           
            setErrInf("KFPA11724-E Environment definition error, " +
                          "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return; 
          }		                  
          // This path does not set m_connectwaittime2.
          m_connectwaittime = (short)iconnectwaittime;
        }
      
        sys_name = "HiRDB_for_Java_PDCLTPATH";
        String sys_cltpath = (String) properties.get(sys_name);
        if (sys_cltpath != null)
        {
          if (sys_cltpath.length() > 256) {
            setErrInf("KFPA11724-E Environment definition error, " +
                    "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
          m_cltpath = sys_cltpath;
        }	
      
        sys_name = "HiRDB_for_Java_PDSQLTRACE";
        String sys_sqltrace    = (String) properties.get(sys_name);
        if (sys_sqltrace != null)
        {         
          m_sqltrcsize    = (new Integer(sys_sqltrace)).intValue();
          // 0 is allowed; a nonzero size must be in 4096..2000000000, and giving it turns SQL
          // tracing on.
          if ( (m_sqltrcsize !=0) && ((m_sqltrcsize  < 4096) 
              || (m_sqltrcsize  > 2000000000)) ) {
            setErrInf("KFPA11724-E Environment definition error, " +
                 "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
          m_sqltrace = 'Y'; 
        }

        sys_name = "HiRDB_for_Java_PDPRMTRC";   
        String sys_prmtrc	= (String) properties.get(sys_name);   
        if (sys_prmtrc != null)   
        {          
          if (sys_prmtrc.equals("YES")){                      
            m_prmtrc = 'Y';
          }
          else if  (sys_prmtrc.equals("IN")){
            m_prmtrc = 'I';
          }
          else if  (sys_prmtrc.equals("OUT")){
            m_prmtrc = 'O';
          }
          else if  (sys_prmtrc.equals("INOUT")){
            m_prmtrc = 'T';
          }
          else if  (sys_prmtrc.equals("NO")){
            m_prmtrc = 'N';
          }
          else {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;	
          }
        } 
       
        sys_name = "HiRDB_for_Java_PDPRMTRCSIZE";   
        String sys_prmtrcsize	= (String) properties.get(sys_name);           
        if (sys_prmtrcsize != null)   
        {          
          int iprmtrcsize	= (new Integer(sys_prmtrcsize)).intValue(); 
          if (iprmtrcsize < 4 || iprmtrcsize > 32008){           
            setErrInf("KFPA11724-E Environment definition error, " +
                   "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return; 
          }		                  
          m_prmtrcsize = (short)iprmtrcsize;
        } 
       
        sys_name = "HiRDB_for_Java_PDUAPREPLVL";   
        String sys_uapreplvl	= (String) properties.get(sys_name);   
                  
        int len;  
            
        if (sys_uapreplvl != null)   
        {          
          // At most six option letters are looked at
          len = sys_uapreplvl.length(); 
          // Only the first six characters are looked at.
          if (len > 6) len = 6;  
          // A non-empty property replaces the level instead of adding to it as the definitions do;
          // an empty one leaves the level unchanged.
          if (len > 0) {
            m_uapreplvl = 0;
          }
        
          byte b_uapreplvl[] = sys_uapreplvl.getBytes();  
          for(int i = 0; i < len; i++) {              
            if(b_uapreplvl[i] == 'u') {                  
              m_uapreplvl |= 0x01;              
            }              
            else if (b_uapreplvl[i] == 's') {                  
              m_uapreplvl |= 0x02;              
            }              
            else if (b_uapreplvl[i] == 'p') {                  
              m_uapreplvl |= 0x04;              
            }              
            else if (b_uapreplvl[i] == 'r') {                  
              m_uapreplvl |= 0x10;              
            }              
            else if (b_uapreplvl[i] == 'a') {                  
              // 'a' sets u, s, p and r at once.
              m_uapreplvl = m_uapreplvl | 0x02 | 0x01 | 0x04 | 0x10;
            }              
            else if (b_uapreplvl[i] == 'o') {                  
              m_uapreplvl |= 0x40;              
            }              
            else if (b_uapreplvl[i] == 't') {                  
              m_uapreplvl |= 0x80;              
            } 
            else          
            {  
              setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=INVALID CHAR", -724);
              return;	
            }     
          }    
        }  
      
        sys_name = "HiRDB_for_Java_PDREPPATH";
        String sys_reppath = (String) properties.get(sys_name);
        if (sys_reppath != null)
        {
          if (sys_reppath.length() > 256) {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
          m_reppath = sys_reppath;
        }
      
        sys_name = "HiRDB_for_Java_PDTRCPATH";
        String sys_trcpath = (String) properties.get(sys_name);
        if (sys_trcpath != null)
        {
          if (sys_trcpath.length() > 256) {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
          m_trcpath = sys_trcpath;
        }

        sys_name = "HiRDB_for_Java_PDSQLTEXTSIZE";
        String sys_sqltext  = (String) properties.get(sys_name);
        if (sys_sqltext != null)
        {
          m_sqltextsize    = (new Integer(sys_sqltext)).intValue();
          if((m_sqltextsize  < 4096) || (m_sqltextsize  > 2000000)) {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
          m_sqltext = 'Y';      
        }

        sys_name = "HiRDB_for_Java_PDRCTRACE";
        String sys_rctrace  = (String) properties.get(sys_name);
        // Skipped entirely in XA mode.
        if (sys_rctrace != null && !current.m_xa_mode) {        
          m_rctrace    = (new Integer(sys_rctrace)).intValue();
          if ( (m_rctrace !=0) && ((m_rctrace  < 4096) 
            || (m_rctrace  > 2000000000)) )	{
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
        }
   
        sys_name = "HiRDB_for_Java_PDWRTLNPATH";
        String sys_wrtlnpath = (String) properties.get(sys_name);
        if (sys_wrtlnpath != null)
        {
          if (sys_wrtlnpath.length() > 256) {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
          m_wrtlnpath = sys_wrtlnpath;
        }

        sys_name = "HiRDB_for_Java_PDWRTLNFILSZ";
        String sys_wrtlnfilsz  = (String) properties.get(sys_name);
        if (sys_wrtlnfilsz != null)
        {
          m_wrtlnfilsz    = (new Integer(sys_wrtlnfilsz)).intValue();
          // 0 is allowed; a nonzero size must be in 4096..2000000000.
          if ( (m_wrtlnfilsz !=0) && (( m_wrtlnfilsz  < 4096) 
               || ( m_wrtlnfilsz  > 2000000000)) )   {
            setErrInf("KFPA11724-E Environment definition error, " + 
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
        }

        sys_name = "HiRDB_for_Java_PDWRTLNCOMSZ";
        String sys_wrtlncomsz  = (String) properties.get(sys_name);
        if (sys_wrtlncomsz != null)
        {   
          m_wrtlncomsz    = (new Integer(sys_wrtlncomsz)).intValue();
          if ( (m_wrtlncomsz  < 1024 ) || (m_wrtlncomsz > 131072)) {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
        }
   
        sys_name = "HiRDB_for_Java_PDVWOPTMODE";
        String sys_vwoptmode = (String) properties.get(sys_name);
        if (sys_vwoptmode != null)
        { 
          m_vwoptmode = (new Integer(sys_vwoptmode)).intValue();
          if((m_vwoptmode < 0) || (m_vwoptmode > 2))
          {
            setErrInf("KFPA11724-E Environment definition error, " +
                    "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
        }
      
        sys_name = "HiRDB_for_Java_PDSTJTRNOUT";
        String sys_stjtrnout    = (String) properties.get(sys_name);
        if (sys_stjtrnout != null)
        {         
          if (sys_stjtrnout.equals("YES")) {  
            m_stjtrnout = 'Y';
          }
          else if (sys_stjtrnout.equals("NO")) {        
            m_stjtrnout = 'N';    
          }
          else{
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;		
          }  
          // Marks the value as explicit for the V0904 default option.
          m_stjtrnoutflg = true;
        }
      
        sys_name = "HiRDB_for_Java_PDLOCKLIMIT";
        String sys_locklimit   = (String) properties.get(sys_name);
        if (sys_locklimit != null)
        {  
          m_locklimit = (new Integer(sys_locklimit)).intValue();
          if((m_locklimit  < 0) || (m_locklimit  > 200000000)) {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
        }
 
        sys_name = "HiRDB_for_Java_PDDLKPRIO";
        String sys_dlkprio = (String) properties.get(sys_name);
        if (sys_dlkprio != null)
        {
          int dlkprio = (new Integer(sys_dlkprio)).intValue();
          // Only 32, 64 and 96 are accepted.
          if((dlkprio !=96) && (dlkprio != 64) && (dlkprio != 32)){
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          } 
          m_dlkprio = (byte)dlkprio;
        }         
        
        sys_name = "HiRDB_for_Java_PDLOCKSKIP";
        String sys_lockskip    = (String) properties.get(sys_name);
        if (sys_lockskip != null)
        {         
          if (sys_lockskip.equals("YES")) {          
            m_lockskip = 'Y';
          }
          else if (sys_lockskip.equals("NO")) {        
            m_lockskip = 0;    
          }
          else{
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;		
          }
        }

        sys_name = "HiRDB_for_Java_PDFORUPDATEEXLOCK";
        String sys_forupdateexlock    = (String) properties.get(sys_name);
        if (sys_forupdateexlock != null)
        {         
          if (sys_forupdateexlock.equals("YES"))
            m_forupdateexlock = 'Y';
          else if (sys_forupdateexlock.equals("NO"))
            m_forupdateexlock = 0;
          else{
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;		
          }
          m_forupdateexlockflg = true;
        }
      
        sys_name = "HiRDB_for_Java_PDISLLVL";
        String sys_isllvl  = (String) properties.get(sys_name);
        if (sys_isllvl != null)
        {
          int isllvl = (new Integer(sys_isllvl)).intValue();
          // Only 0, 1, 2 and 12 are accepted.
          if( (isllvl !=12) && ((isllvl < 0) || (isllvl > 2))) {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
          m_isllvl = (byte)isllvl;      
        }

        sys_name = "HiRDB_for_Java_PDSQLOPTLVL";
        String sql_str   = (String) properties.get(sys_name);
        if (sql_str != null)
        {
          // Hint 0 here and hint 1 for PDADDITIONALOPTLVL below, matching the definitions; on -1
          // the error is already recorded.
          m_sqloptlvl = getOptLvl(sys_name,sql_str,(short)0);
          if (m_sqloptlvl == -1) return;
          m_sqloptlvl_org = sql_str;
        }

        sys_name = "HiRDB_for_Java_PDADDITIONALOPTLVL";
        sql_str   = (String) properties.get(sys_name);
        if (sql_str != null)
        {   
          m_additionaloptlvl	= getOptLvl(sys_name,sql_str,(short)1);
          if (m_additionaloptlvl == -1) return;
          m_additionaloptlvl_org = sql_str;  
        }
      
        sys_name = "HiRDB_for_Java_PDHASHTBLSIZE";
        String sys_hashtblsize   = (String) properties.get(sys_name);
        if (sys_hashtblsize != null)
        { 
          m_hashtblsize = (new Integer(sys_hashtblsize)).intValue();
          if((m_hashtblsize  < 128) || (m_hashtblsize  > 2097152)){
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
        }
       
        sys_name = "HiRDB_for_Java_PDDFLNVAL";
        String sys_dflnval   = (String) properties.get(sys_name);
        if (sys_dflnval != null)
        {
          if (sys_dflnval.equals("USE")) {
            // Both the connection and this class record the choice.
            current.m_dflnval = true;
            m_dflnval = 'Y';
          }
          else if (sys_dflnval.equals("NOUSE")){
            current.m_dflnval = false;
            m_dflnval = 'N';
          }
          else{
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;	
          }
        }
      
        sys_name = "HiRDB_for_Java_PDAGGR"; 
        String sys_aggr   = (String) properties.get(sys_name);
        if (sys_aggr != null)
        {
          m_aggr = (new Integer(sys_aggr)).intValue(); 
          if ((m_aggr < 0) || (m_aggr > Integer.MAX_VALUE)) {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
        }
        
        sys_name = "HiRDB_for_Java_PDCMMTBFDDL";
        String sys_cmmtbfddl = (String) properties.get(sys_name);
        if (sys_cmmtbfddl != null) {
          if (sys_cmmtbfddl.equals("YES"))	
            m_cmmtbfddl = 'Y';
          else if (sys_cmmtbfddl.equals("NO")) 
            m_cmmtbfddl = 'N';
          else{
            setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;
          }
        }

        sys_name = "HiRDB_for_Java_PDPRPCRCLS";
        String prpcrcls = (String) properties.get(sys_name);
        if (prpcrcls != null) {
          if (prpcrcls.equals("YES"))	
            m_prpcrcls = 'Y';
          else if (prpcrcls.equals("NO")) 
            m_prpcrcls = 'N';
          else{
            setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;
          }
        }

        sys_name = "HiRDB_for_Java_PDDDLDEAPRP";
        String sys_ddldeaprp = (String) properties.get(sys_name);
        if (sys_ddldeaprp != null) {
          if (sys_ddldeaprp.equals("YES"))	
            m_ddldeaprp = 'Y';
          else if (sys_ddldeaprp.equals("NO")) 
            m_ddldeaprp = 'N';
          else{
            setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;
          }
        }

        sys_name = "HiRDB_for_Java_PDDELRSVWDFILE";
        String sys_delrsvwdfile = (String) properties.get(sys_name);
        if (sys_delrsvwdfile != null) {
          if (sys_delrsvwdfile.length() > 8) {
            setErrInf("KFPA11724-E Environment definition error, " +
                    "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return; 
          }
          m_delrsvwdfile = sys_delrsvwdfile.getBytes();
          m_delrsvwdfile_org = sys_delrsvwdfile;
        }

        sys_name = "HiRDB_for_Java_PDHJHASHINGMODE";
        String pdhjhs_mode  = (String) properties.get(sys_name);
        if (pdhjhs_mode  != null) {
          if (pdhjhs_mode.equals("TYPE1"))
            m_pdhjhashingmode = '1';
          else if (pdhjhs_mode.equals("TYPE2"))
            m_pdhjhashingmode = '2';
          else {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;	
          }
        }

        sys_name = "HiRDB_for_Java_PDCALCMDWAITTIME";
        String sys_pdcalcmdwaittime   = (String) properties.get(sys_name);
        if (sys_pdcalcmdwaittime != null)
        {  
          int pdcalcmdwaittime = (new Integer(sys_pdcalcmdwaittime)).intValue();
          if( pdcalcmdwaittime < 0 || pdcalcmdwaittime > 65535) {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
          m_calcmdwaittime = pdcalcmdwaittime;
          // Clearing the flag stops the final stage from copying m_cwaittime over this value.
          m_def_calcmd_flags = 0x00;
        }
   
        sys_name = "HiRDB_for_Java_PDBLKF";
        String sys_blkf = (String) properties.get(sys_name);
        if (sys_blkf != null)
        {
          int blkf = (new Integer(sys_blkf)).intValue();
          if(( blkf< 1) || ( blkf > 4096)) {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
          m_blkf = (short)blkf; 
        }

        sys_name = "HiRDB_for_Java_PDBINARYBLKF";
        String binaryblkf   = (String) properties.get(sys_name);
        if (binaryblkf != null)
        {
          if (binaryblkf.equals("YES"))	
            m_binaryblkf = 'Y';
          else if (binaryblkf.equals("NO")) 
            m_binaryblkf = 'N';
          else{
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;	
          }
        }
        
        sys_name = "HiRDB_for_Java_PDBLKBUFFSIZE"; 
        String sys_blkbuffsize   = (String) properties.get(sys_name);
        if (sys_blkbuffsize != null)
        {
          m_blkbuffsize = (new Integer(sys_blkbuffsize)).intValue();
          if(( m_blkbuffsize < 0) || ( m_blkbuffsize > 2000000)) {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
        }

        sys_name = "HiRDB_for_Java_PDDBACCS";
        String sys_dbaccs = (String) properties.get(sys_name);
        if (sys_dbaccs != null)
        {
          int dbaccs = (new Integer(sys_dbaccs)).intValue();
          if(( dbaccs< 0) || ( dbaccs > 10)) {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
          m_dbaccs = (byte) dbaccs;      
        }

        sys_name = "HiRDB_for_Java_PDDBORGUAP";
        String sys_dborguap   = (String) properties.get(sys_name);
        if (sys_dborguap != null)
        {
          if (sys_dborguap.equals("YES"))	
            m_dborguap = 'Y';
          else if (sys_dborguap.equals("NO")) 
            m_dborguap = 0;
          else{
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;	
          }
        }

        sys_name = "HiRDB_for_Java_PDSPACELVL";
        String sys_spacelvl = (String) properties.get(sys_name);
        if (sys_spacelvl!= null)
        {
          int spacelvl = (new Integer(sys_spacelvl)).intValue();
          if((spacelvl !=0) && (spacelvl !=1) && (spacelvl!= 3)) {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
          m_spacelvl = (byte) spacelvl; 
        }

        sys_name = "HiRDB_for_Java_PDCLTRDNODE";
        String sys_cltrdnode = (String) properties.get(sys_name);
        if (sys_cltrdnode != null)
        {   
          if (sys_cltrdnode.length() > 30) {
            setErrInf("KFPA11724-E Environment definition error, " +
                    "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;    
          }
          m_cltrdnode = sys_cltrdnode;
          m_cltrdnode_len = sys_cltrdnode.length();
        }

        sys_name = "HiRDB_for_Java_PDCNSTRNTNAME";
        String cnstrntname = (String) properties.get(sys_name);
        if (cnstrntname != null) {
          if (cnstrntname.equals("LEADING")) 
            m_cnstrntname = 'L';
          else if(cnstrntname.equals("TRAILING")) 
            m_cnstrntname = 'T';
          else{ 
            setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;
          }
        }

        sys_name = "HiRDB_for_Java_PDBESCONHOLD";
        String besconhold = (String) properties.get(sys_name);
        if (besconhold != null) {
          if (besconhold.equals("NO"))	
            m_besconhold = 'N';
          else if(besconhold.equals("YES")) 
            m_besconhold = 'Y';
          else{
            setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;
          }
        }

        sys_name = "HiRDB_for_Java_PDBESCONHTI";
        String besconhti = (String) properties.get(sys_name);
        if (besconhti != null) {
          int progresstimeint = (new Integer(besconhti)).intValue();
          if ((progresstimeint < 0) || (progresstimeint > 3600)){
            setErrInf("KFPA11724-E Environment definition error, " +
                          "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;
          }
          m_besconhti = (short)progresstimeint;
        }

        sys_name = "HiRDB_for_Java_PDRDABLKF";
        sys_value = (String) properties.get(sys_name);
        if (sys_value != null){ 
          int iblkf = (new Integer(sys_value)).intValue();
          if((iblkf < 1) || (iblkf > 4096))
          {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
          m_rdablkf = (short)iblkf;
        }

        sys_name = "HiRDB_for_Java_PDPLGIXMK";
        String plgixmk = (String) properties.get(sys_name);
        if (plgixmk != null) {
          if (plgixmk.equals("YES"))
            m_plgixmk = 'Y';
          else if (plgixmk.equals("NO"))
            m_plgixmk = 'N';
          else{
            setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;
          }
        }

        sys_name = "HiRDB_for_Java_PDPLUGINNSUB";
        String pluginnsub = (String) properties.get(sys_name);
        if (pluginnsub != null) {
          if (pluginnsub.equals("Y"))
            m_pluginnsub = "Y";
          else if (pluginnsub.equals("N"))
            m_pluginnsub = "N";
          else{
            setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;
          }
        }

        sys_name = "HiRDB_for_Java_PDPLGPFSZ";
        String sys_plgpfsz = (String) properties.get(sys_name);
        if (sys_plgpfsz != null) {
          m_plgpfsz = (new Integer(sys_plgpfsz)).intValue();
          if ((m_plgpfsz < 1) || (m_plgpfsz > 1048574000)) {
            setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;
          }
        }

        sys_name = "HiRDB_for_Java_PDPLGPFSZEXP";
        String sys_plgpfszexp = (String) properties.get(sys_name);
        if (sys_plgpfszexp != null) {
          m_plgpfszexp = (new Integer(sys_plgpfszexp)).intValue();
          if ((m_plgpfszexp < 1) || (m_plgpfszexp > 1048573000)) {
            setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;
          }
        }

        sys_name = "HiRDB_for_Java_PDSTANDARDSQLSTATE";
        String std_state = (String) properties.get(sys_name);
        if (std_state != null) {
          if (std_state.equals("YES"))	{
            // Like PDDFLNVAL, this updates the connection's field as well as its own.
            current.m_stdsqlstate = 'Y';
            m_stdsqlstate = 'Y';
          }
          else if (std_state.equals("NO")) { 
            current.m_stdsqlstate = 'N';
            m_stdsqlstate = 'N';
          }
          else{
            setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;
          }
        }	

        sys_name = "HiRDB_for_Java_PDCLTBINDLOOPBACKADDR";
        String cltbindloopbackaddr = (String) properties.get(sys_name);
        if (cltbindloopbackaddr != null) {
          if (cltbindloopbackaddr.equals("YES")) 
            m_cltbindloopbackaddr = 'Y';
          else if (cltbindloopbackaddr.equals("NO")) { 
            m_cltbindloopbackaddr = 'N';
          }
          else{
            setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=INVALID CHAR", -724);			
            return;
          }
        }

        sys_name = "HiRDB_for_Java_PDLCKWAITTIME";
        String lcwaittime = (String) properties.get(sys_name);
        if(lcwaittime != null){
          m_lock_wait = (new Integer(lcwaittime)).intValue();
          if((m_lock_wait < 0)||(m_lock_wait > 65535))
          {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;
          }
        }

        sys_name = "HiRDB_for_Java_PDDDLDEAPRPEXE";        
        sys_value = (String) properties.get(sys_name);
        if (sys_value != null)
        {           
          if (sys_value.equals("YES"))     
            m_ddldeaprp_exe = 'Y';  
          else if(sys_value.equals("NO"))  
            m_ddldeaprp_exe = 'N';  
          else{                              
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;
          }   
        } 

        sys_name = "HiRDB_for_Java_PDNBLOCKWAITTIME";        
        String sys_nblockwaittime	= (String) properties.get(sys_name);           
        if (sys_nblockwaittime != null)   
        {          
          int inblockwaittime	= (new Integer(sys_nblockwaittime)).intValue(); 
          if (inblockwaittime < 0 || inblockwaittime > 120){           
            setErrInf("KFPA11724-E Environment definition error, " +
                   "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return; 
          }		                  
          m_nblockwaittime = (byte)inblockwaittime;
        }                

        sys_name = "HiRDB_for_Java_PDKALVL";        
        sys_value = (String) properties.get(sys_name);
        if (sys_value != null)
        {           
          int ikalvl  = (new Integer(sys_value)).intValue();
          if( (ikalvl !=0) && (ikalvl !=1) && (ikalvl !=2) 
            && (ikalvl !=10) && (ikalvl !=11) && (ikalvl !=12)) {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
          m_kalvl = (byte)ikalvl; 
          m_kalvlflg = true;
        } 

        sys_name = "HiRDB_for_Java_PDKATIME";	
        sys_value = (String) properties.get(sys_name);
        if (sys_value != null)
        {
          m_katime    = (new Integer(sys_value)).intValue();
          if ((m_katime  < 1) || (m_katime  > 65535)) {
            setErrInf("KFPA11724-E Environment definition error, " + 
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
          m_katimeflg = true;
        } 

        sys_name = "HiRDB_for_Java_PDTMPTBLRDAREA";
        String sys_tmptblrdarea = (String) properties.get(sys_name);
        if (sys_tmptblrdarea != null){
          m_tmptblrdarea_org = sys_tmptblrdarea;
          // The raw text is stored before the length check. An existing analyser is reused, and
          // its result is handled as in the definition branch.
          if (sys_tmptblrdarea.length() > 3299 ) {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;
          }
          if( sqa_oint0 == null ){
            sqa_oint0 = new sqaoint0();
          }
          switch( sqa_oint0.analyze(sys_tmptblrdarea)){
          case 0:
            m_tmptblrdarea = sqa_oint0.getAnalyzedRdarea();
            m_tmptblrdarea_num = sqa_oint0.getNumAnalyzedRdarea();
            break;
          case 4:
            setErrInf("KFPA19521-E " + sqa_oint0.getErrMsg()
              + " in client environment variable PDTMPTBLRDAREA", -1521);
            return;
          default:
            setErrInf("KFPA11720-E Error occurred in HiRDB/client, inf1=getProperty, inf2=0", -720);
            return;
          }
        }

        sys_name = "HiRDB_for_Java_PDUAPEXERLOGUSE";
        String uapexerloguse = (String) properties.get(sys_name);
        if (uapexerloguse != null) {
          if (uapexerloguse.equals("YES"))	
            m_uapexerloguse = 'Y';
          else if (uapexerloguse.equals("NO")) 
            m_uapexerloguse = 'N';
          else{
            setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=INVALID CHAR", -724);			
            return;
          }
        }

        sys_name = "HiRDB_for_Java_PDUAPEXERLOGPRMSZ";
        String sys_uapexerlogprmsz = (String) properties.get(sys_name);
        if (sys_uapexerlogprmsz != null) {
          int iuapexerlogprmsz  = (new Integer(sys_uapexerlogprmsz)).intValue();
          if (iuapexerlogprmsz < 0 || iuapexerlogprmsz > 32008){           
            setErrInf("KFPA11724-E Environment definition error, " +
                          "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return; 
          }		                  
          m_uapexerlogprmsz = (short)iuapexerlogprmsz;
        }

        sys_name = "HiRDB_for_Java_PDSQLEXECTIME";
        String sys_sqlexectime    = (String) properties.get(sys_name);
        if (sys_sqlexectime != null)
        {         
          if (sys_sqlexectime.equals("YES")) {  
            m_sqlexctime = 'Y';
          }
          else if (sys_sqlexectime.equals("NO")) {        
            m_sqlexctime = 'N';    
          }
          else{
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;		
          } 
          m_sqlexctimeflg = true; 
        }

        sys_name = "HiRDB_for_Java_PDTAAPINFPATH";
        String sys_taapinfpath = (String) properties.get(sys_name);
        if (sys_taapinfpath != null)
        {
          if (sys_taapinfpath.length() > 256) {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
          m_taapinfpath = sys_taapinfpath;
        }

        sys_name = "HiRDB_for_Java_PDTAAPINFMODE";        
        sys_value = (String) properties.get(sys_name);
        if (sys_value != null) {
          if (sys_value.equals("0"))	
            m_taapinfmode = 0;
          else if (sys_value.equals("1")) 
            m_taapinfmode = 1;
          else{
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=INVALID CHAR", -724);			
            return;
          }
        }

        sys_name = "HiRDB_for_Java_PDTAAPINFSIZE";        
        String sys_taapinfsize	= (String) properties.get(sys_name);           
        if (sys_taapinfsize != null)   
        {          
          m_taapinfsize	= (new Integer(sys_taapinfsize)).intValue(); 
          if (m_taapinfsize < 100000 || m_taapinfsize > 2000000000){           
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;
          }
        }		                  
                       
        sys_name = "HiRDB_for_Java_PDUNLTDKSCCA";
        String sys_unltdkscca = (String) properties.get(sys_name);
        if (sys_unltdkscca != null) {
          if (sys_unltdkscca.getBytes().length > 30) {
            setErrInf("KFPA11724-E Environment definition error, " +
                      "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;
          }
          // The name must start with a letter
          if (sys_unltdkscca.length() == 0 || !sys_unltdkscca.substring(0, 1).matches("[A-Za-z]")) {
            setErrInf("KFPA11724-E Environment definition error, " +
                      "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;
          }
          if (!sys_unltdkscca.matches("[A-Za-z0-9_]+")) {
            setErrInf("KFPA11724-E Environment definition error, " +
                      "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;
          }
          m_unltdkscca = sys_unltdkscca;
        }
    
        sys_name = "HiRDB_for_Java_PDRCTIMING";
        String sys_rctiming = (String) properties.get(sys_name);
        if (sys_rctiming != null) {
          m_rctiming_org = sys_rctiming;
          int rctiming;
          // Limit -1 keeps empty pieces, so a trailing comma is reported as INVALID CHAR.
          String[] mRctimings = m_rctiming_org.split(",", -1);
          m_rctiming = 0;
          // Unknown or repeated values are reported but the loop goes on
          for(int idx = 0; idx < mRctimings.length; idx++) {
            rctiming = 0;
            if (mRctimings[idx].equals("ALL")) {
              rctiming = 7;
            } else if (mRctimings[idx].equals("CNCT")) {
              rctiming = 1;
            } else if (mRctimings[idx].equals("NOTRN")) {
              rctiming = 4;
            } else if (mRctimings[idx].equals("TRN")) {
              rctiming = 2;
            } else {
              setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            }
            // Overlapping tokens such as "CNCT,ALL" record an error, but the loop goes on and the
            // remaining properties are still read.
            if ((m_rctiming & rctiming) != 0) {
              setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            }
            m_rctiming |= rctiming;
          }
        }

        sys_name = "HiRDB_for_Java_PDRCRETRY";        
        String sys_rcretry = (String) properties.get(sys_name);
        if (sys_rcretry != null) {
          int irerrty = (new Integer(sys_rcretry)).intValue();
          if ((irerrty < 0) || (irerrty > 200)) {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;
          }
          m_rcretry = (short)irerrty;
        }  

        sys_name = "HiRDB_for_Java_PDAUTHTYPE";
        String sys_authtype = (String) properties.get(sys_name);
        if (sys_authtype != null){
          m_authtype_org = sys_authtype;
          // Same mapping as the definition; CHA and the combined CHA/SHA-256/SHA-512 both give 6.
          if (sys_authtype.equals("PA")) {
            m_authtype = 0x00;
          }
          else if (sys_authtype.equals("CHA")) {
            m_authtype = 6;
          }
          else if (sys_authtype.equals("CHA/SHA-256")) {
            m_authtype = 2;
          } else if (sys_authtype.equals("CHA/SHA-512")){
            m_authtype = 4;
          } else if (sys_authtype.equals("CHA/SHA-256/SHA-512")){
            m_authtype = 6;
          }
          else {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            return;
          }   	
        }    

        sys_name = "HiRDB_for_Java_PDTPYRCEDKEY";
        String sys_tpyrcedkey = (String) properties.get(sys_name);
        if (sys_tpyrcedkey != null) {
          if (sys_tpyrcedkey.getBytes().length > 30) {
            setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;
          }
          m_tpyrcedkey = sys_tpyrcedkey;
        }

        sys_name = "HiRDB_for_Java_PDSQLTRCFMT";        
        sys_value = (String) properties.get(sys_name);
        if (sys_value != null) {
          if (sys_value.equals("1"))	
            m_sqltrcfmt = 0x01;
          else if (sys_value.equals("2")) 
            m_sqltrcfmt = 0x02;
          else{
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=INVALID CHAR", -724);			
            return;
          }
          m_sqltrcfmtflg = true;
        }

        sys_name = "HiRDB_for_Java_PDHSICOPTIONS";
        String sys_hsicoptions = (String) properties.get(sys_name);
        if (sys_hsicoptions != null) {
          // Bits ROOTAP=1, UAPREP=2, ALL=3. Unknown or overlapping tokens record an error without
          // ending the loop.
          m_hsicoptions_org = sys_hsicoptions;
          int hsicoptions;
          String[] mHsicoptions = m_hsicoptions_org.split(",", -1);
          m_hsicoptions = 0;
          for(int idx = 0; idx < mHsicoptions.length; idx++) {
            hsicoptions = 0;
            if (mHsicoptions[idx].equals("ALL")) {
              hsicoptions = 3;
            } else if (mHsicoptions[idx].equals("ROOTAP")) {
              hsicoptions = 1;
            } else if (mHsicoptions[idx].equals("UAPREP")) {
              hsicoptions = 2;
            } else {
              setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            }
            if ((m_hsicoptions & hsicoptions) != 0) {
              setErrInf("KFPA11724-E Environment definition error, " +
                "variable=" + sys_name + ", reason=INVALID CHAR", -724);
            }
            m_hsicoptions |= hsicoptions;
          }
        }

        sys_name = "HiRDB_for_Java_PDDEFAULTOPTION";
        String defaultoption = (String) properties.get(sys_name);
        if (defaultoption != null) {
          if (defaultoption.equals("RECOM")){              
            m_defaultoption = "RECOM";
          }
          else if(defaultoption.equals("V0904")) {
            m_defaultoption = "V0904";
          }
          else {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=INVALID CHAR", -724);			
            return;
          }
        }

        sys_name = "HiRDB_for_Java_PDTRNSUSPENDWATCHTIME";        
        sys_value = (String) properties.get(sys_name);
        if (sys_value != null) {
          m_trnsuspendwatchtime = (new Integer(sys_value)).intValue();
          if ((m_trnsuspendwatchtime < 0) || (m_trnsuspendwatchtime > 65535)) {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;
          }
        }
      }
      catch(NumberFormatException e) {
        // Any numeric property that fails to parse ends the method here, naming the property in
        // sys_name.
        setErrInf("KFPA11724-E Environment definition error, " +
          "variable=" + sys_name + ", reason=INVALID CHAR", -724);
        return;
      }
      catch(UnknownHostException e) {
        // Raised when a three-dot PDCLTRCVADDR property does not resolve.
        setErrInf("KFPA11724-E Environment definition error, " +
          "variable=" + sys_name + ", reason=INVALID CHAR", -724);
        return;
      }
    }
  }
}
