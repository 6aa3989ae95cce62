package JP.co.Elbelio.soft.HiRDB.JDBC;

/**Client environment settings, declared as fields with their default values.*/
class CltEnv
{
  /**
   * String fields without an initializer start as null.
   */
  String m_cltpath;
  String m_userid;
  String m_passwd;
  String m_osuser;
  int m_nameport = 20000;
  int m_nameport2 = 0;
  int m_cwaittime = 0;
  int m_swaittime = 600;
  int m_sqltrcsize = -1;
  /**
   * Character flags are bytes that hold the ASCII code of their letter, so 'N' is stored as 78 and
   * 'Y' as 89. Test them against the char literal, never against 0 or 1.
   */
  byte m_sqltrace = 'N';
  byte m_trcmgr = 'N';
  int m_uaperlog = 4096;
  /**
   * This flag uses a numeric default (1) rather than a letter, so each byte field has to be read
   * in its own convention.
   */
  byte m_erlogdft = 1;
  int m_locklimit = 0;
  String m_cltapname = "HiRDB_Type4_JDBC40_Driver";
  String m_cltapname2 = null;
  boolean m_cltapnameflg = false;
  byte m_isllvl = -1;
  short m_blkf = 1;
  short m_rdablkf = -1;
  byte m_dflnval = 'N';
  byte m_dblog = 0;
  String m_tmid;
  String m_host;
  String m_feshost;
  String m_servicegrp;
  byte m_xamode = 0;
  int m_aggr = 1024;
  int m_swatchtime = 0;
  byte m_exwarn = 'N';
  byte m_dlkprio = -1;
  byte m_lockskip = 0;
  int m_sqloptlvl = -1;
  String m_sqloptlvl_org;
  int m_vwoptmode = 0;
  String m_serviceport;
  byte m_srvtype = 0;
  String m_cltgrp = "-1";
  byte m_dsqlobjcache = 0;
  byte m_plgixmk = 'N';
  int m_cltrcvport = 0;
  int m_cltrcvport2 = 0;
  String m_cltrcvprot_org = "0";
  String m_cltrcvaddr_org;
  byte[] m_cltrcvaddr;
  int m_plgpfsz = 8192;
  int m_plgpfszexp = 8192;
  int m_txacanum = 20;
  byte m_spacelvl = -1;
  byte m_stjtrnout = 'Y';
  boolean m_stjtrnoutflg = false;
  byte m_prmtrc = 'N';
  short m_prmtrcsize = 256;
  String m_cltrdnode = "";
  int m_cltrdnode_len = 0;
  byte m_trcmode = 0;
  /**
   * This array has no initializer and is null until assigned.
   */
  int[] m_errskipcode;
  int m_additionaloptlvl = -1;
  String m_additionaloptlvl_org;
  int m_uapreplvl = 0;
  String m_reppath;
  String m_trcpath;
  int m_cmdwaittime = 0;
  int m_cmdtrace = -1;
  byte m_ipc = 'N';
  int m_sendmemsize = 16384;
  int m_recvmemsize = 32768;
  int m_hashtblsize = -1;
  byte m_cmmtbfddl = 0;
  byte m_prpcrcls = 0;
  byte m_dbaccs = -1;
  byte m_sqltrcopenmode = 0;
  byte m_autoconnect = 1;
  short m_cwaitwrnpnt = -1;
  int m_cwaitwrnpnt_time = -1;
  int m_cwaitwrnpnt_dec = -1;
  byte m_cwaitwrnpnt_auto = 0;
  String m_cwaitwrnpnt_org = "-1";
  byte m_tcpconopt = 1;
  int m_tcprccrcvtime = 1000;
  String m_wrtlnpath;
  int m_wrtlnfilsz = -1;
  int m_wrtlncomsz = 1024;
  /**
   * A fixed 9-byte buffer is created for every instance and starts zero-filled. Storing more than
   * 9 bytes means replacing the array.
   */
  byte[] m_uapenvfile = new byte[9];
  String m_uapenvfile_org;
  byte m_tp1service = 'N';
  byte m_autoreconnect = 'N';
  short m_rccount = 5;
  short m_rcinterval = 5;
  byte m_kalvl = 2;
  boolean m_kalvlflg = false;
  int m_katime = 600;
  boolean m_katimeflg = false;
  byte m_forupdateexlock = 'Y';
  boolean m_forupdateexlockflg = false;
  byte m_binaryblkf = 'N';
  int m_blkbuffsize = 0;
  int m_sqltextsize = 4096;
  byte m_sqltext = 'N';
  byte m_sqlexctime = 'Y';
  boolean m_sqlexctimeflg = false;
  byte m_dborguap = 0;
  byte m_cnstrntname = 0;
  byte m_besconhold = 0;
  short m_besconhti = -1;
  byte m_xa_with_hold = 0;
  int m_rctrace = -1;
  String m_fesgrp;
  byte m_ddldeaprp = 'N';
  byte m_nblockwaittime = 0;
  short m_connectwaittime = 300;
  short m_connectwaittime2 = 0;
  byte m_uapexerloguse = 0;
  short m_uapexerlogprmsz = -1;
  byte m_dbbuflru = 'Y';
  /**
   * This is the same 9-byte zero-filled buffer as m_uapenvfile.
   */
  byte m_delrsvwdfile[] = new byte[9];
  String m_delrsvwdfile_org;
  byte m_xatrcfilemode = 0;
  byte m_hatrnqueuing = 0;
  byte m_pdhjhashingmode = 0;
  short m_substrlen = 0;
  int m_calcmdwaittime = 0;
  String m_pluginnsub;
  byte m_stdsqlstate = 0;
  byte m_ddldeaprp_exe = 'N';
  int m_lock_wait = -1;
  /**
   * Unlike the 9-byte buffers, this array stays null until assigned, so readers must check for
   * null.
   */
  byte[] m_tmptblrdarea = null;
  short m_tmptblrdarea_num = 0;
  String m_taapinfpath = null;
  byte m_taapinfmode = 0;
  int m_taapinfsize = 409600;
  java.lang.String m_rctiming_org = "ALL";
  byte m_rctiming = 7;
  short m_rcretry = 1;
  byte m_sqltrcfmt = 2;
  boolean m_sqltrcfmtflg = false;
  java.lang.String m_hsicoptions_org= "";
  byte m_hsicoptions = 0;
  java.lang.String m_defaultoption = "RECOM";
  java.lang.String m_authtype_org = "PA";
  byte m_authtype = 0;
  int m_trnsuspendwatchtime = -1;
  byte m_wsablkmode = 0;
  int m_trcsoc = 0;
  int m_trcsocsize = -1;
  boolean m_trcsocflag = false;
  short m_retrycount = 10;
  int m_retryinterval = 700000;
  byte m_cltemprate = -1;
  byte m_localnet = 2;
  byte m_trclvl = 2;
  byte m_cltnodelay = 'Y';
  short m_sqllvl = -1;
  byte m_trcrpc = 0;
  byte m_trcmdl = 0;
  byte m_erckskip = 'N';
  short m_sendinterval = 10;

  int m_sqadebug = 0;
  /**
   * The fields from here to m_fNotRPCless have no initializer, so they start at 0. That is a
   * different value from the 'N' (78) default of the character flags.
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
  int m_cltsndbufsize = 0;
  int m_cltrcvbufsize = 0;
  short m_timedoutretry = 2;
  byte m_apbopt = 0;
  byte m_hubmode = 'N';
  short m_cnctrtycount = 3;
  byte m_cnctrtywaittime = 2;
  /**
   * This also starts at 0 because it has no initializer.
   */
  byte m_curtspbes;
  byte m_chkaryinsert = 'Y';
  byte m_excludesv = 'N';
  byte m_gettid = 0;
  String m_jdbfiledir;
  int m_jdbfileoutnum = 5;
  boolean m_jdbfileoutnumflg = false;
  int m_jdbonmemnum = 1000;
  boolean m_jdbonmemnumflg = false;
  byte m_jdbtracelevel = 1;
  boolean m_jdbtracelevelflg = false;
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


  byte m_cltbindloopbackaddr = 'N';


  String m_unltdkscca=null;
  String m_tpyrcedkey=null;

  /**
   * These arrays are null until assigned and have no fixed length here.
   */
  String m_hostorg[];
  String m_feshostorg[];
  int m_nameportorg[];
  int m_svcportorg[];
  String m_svcgrporg[];
  String m_servicegrp_org;
  String m_tmptblrdarea_org=null;

  byte m_default_flags = 1;
  byte m_def_calcmd_flags = 1;

  private  CltEnvRead     er;
  private  sqaoino0       sqa_oino0;
  private  static final   int UTL_OPTLVL_LEN    = 575;
  private  static final   int MAX_REPLVL_LEN    = 6;
  private  sqaoint0       sqa_oint0;

  CltConnect  m_cltcon;

  String      m_envfile;
}
