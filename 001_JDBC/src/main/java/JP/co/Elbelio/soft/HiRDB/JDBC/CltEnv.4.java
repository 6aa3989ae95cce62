package JP.co.Elbelio.soft.HiRDB.JDBC;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Properties;

/**
 * This class holds client environment settings read from HiRDB_for_Java_* system properties. When
 * a property is not given, the field initializers are the values used.
 */
class CltEnv
{
  String m_cltpath;
  String m_userid;
  String m_passwd;
  int m_nameport = 20000;
  int m_cwaittime = 0;
  int m_swaittime = 600;
  int m_sqltrcsize = -1;
  /**
   * 78 and 89 in these byte fields are the char codes of 'N' and 'Y', the same values the parser
   * stores for NO and YES.
   */
  byte m_sqltrace = 78;
  int m_locklimit = 0;
  String m_cltapname = "HiRDB_Type4_JDBC40_Driver";
  boolean m_cltapnameflg = false;
  byte m_isllvl = -1;
  short m_blkf = 1;
  short m_rdablkf = -1;
  byte m_dflnval = 78;
  byte m_dblog = 0;
  String m_host;
  String m_feshost;
  String m_servicegrp;
  int m_aggr = 1024;
  int m_swatchtime = 0;
  byte m_exwarn = 78;
  byte m_dlkprio = -1;
  byte m_lockskip = 0;
  int m_sqloptlvl = -1;
  String m_sqloptlvl_org;
  int m_vwoptmode = 0;
  String m_serviceport;
  byte m_srvtype = 0;
  String m_cltgrp = "-1";
  byte m_plgixmk = 78;
  int m_cltrcvport = 0;
  int m_cltrcvport2 = 0;
  String m_cltrcvprot_org = "0";
  String m_cltrcvaddr_org;
  byte[] m_cltrcvaddr;
  int m_plgpfsz = 8192;
  int m_plgpfszexp = 8192;
  byte m_spacelvl = -1;
  byte m_stjtrnout = 89;
  boolean m_stjtrnoutflg = false;
  byte m_prmtrc = 78;
  short m_prmtrcsize = 256;
  String m_cltrdnode = "";
  int m_cltrdnode_len = 0;
  int m_additionaloptlvl = -1;
  String m_additionaloptlvl_org;
  int m_uapreplvl = 0;
  String m_reppath;
  String m_trcpath;
  int m_hashtblsize = -1;
  byte m_cmmtbfddl = 0;
  byte m_prpcrcls = 0;
  byte m_dbaccs = -1;
  String m_cwaitwrnpnt_org = "-1";
  String m_wrtlnpath;
  int m_wrtlnfilsz = -1;
  int m_wrtlncomsz = 1024;
  byte[] m_uapenvfile = new byte[9];
  String m_uapenvfile_org;
  byte m_autoreconnect = 78;
  short m_rccount = 5;
  short m_rcinterval = 5;
  byte m_kalvl = 2;
  boolean m_kalvlflg = false;
  int m_katime = 600;
  boolean m_katimeflg = false;
  byte m_forupdateexlock = 89;
  boolean m_forupdateexlockflg = false;
  byte m_binaryblkf = 78;
  int m_blkbuffsize = 0;
  int m_sqltextsize = 4096;
  byte m_sqltext = 78;
  byte m_sqlexctime = 89;
  boolean m_sqlexctimeflg = false;
  byte m_dborguap = 0;
  byte m_cnstrntname = 0;
  byte m_besconhold = 0;
  short m_besconhti = -1;
  int m_rctrace = -1;
  String m_fesgrp;
  byte m_ddldeaprp = 78;
  byte m_nblockwaittime = 0;
  short m_connectwaittime = 300;
  byte m_uapexerloguse = 0;
  short m_uapexerlogprmsz = -1;
  byte m_dbbuflru = 89;
  byte[] m_delrsvwdfile = new byte[9];
  String m_delrsvwdfile_org;
  byte m_hatrnqueuing = 0;
  byte m_pdhjhashingmode = 0;
  short m_substrlen = 0;
  int m_calcmdwaittime = 0;
  String m_pluginnsub;
  byte m_stdsqlstate = 0;
  byte m_ddldeaprp_exe = 78;
  int m_lock_wait = -1;
  byte[] m_tmptblrdarea = null;
  short m_tmptblrdarea_num = 0;
  String m_taapinfpath = null;
  byte m_taapinfmode = 0;
  int m_taapinfsize = 409600;
  String m_rctiming_org = "ALL";
  byte m_rctiming = 7;
  short m_rcretry = 1;
  byte m_sqltrcfmt = 2;
  boolean m_sqltrcfmtflg = false;
  String m_hsicoptions_org = "";
  byte m_hsicoptions = 0;
  String m_defaultoption = "RECOM";
  String m_authtype_org = "PA";
  byte m_authtype = 0;
  int m_trnsuspendwatchtime = -1;
  byte m_cltbindloopbackaddr = 78;
  String m_unltdkscca = null;
  String m_tpyrcedkey = null;
  String m_servicegrp_org;
  String m_tmptblrdarea_org = null;
  byte m_default_flags = 1;
  byte m_def_calcmd_flags = 1;
  CltConnect m_cltcon;
  private sqaoint0 sqa_oint0;

  /**
   * Reads every HiRDB_for_Java_* system property into the fields above, and an absent property
   * leaves its field at the initializer value. The first invalid property records an error through
   * setErrInf and returns at once. Fields set by earlier properties keep their new values, and
   * later properties are not read at all. m_cltcon must be non-null whenever PDAUTORECONNECT is
   * YES, PDRCTRACE is set, or PDDFLNVAL or PDSTANDARDSQLSTATE is given, because those branches
   * dereference it.
   */
  void getProperty()
  {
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
      properties = new JdbProperties(properties);

    } catch(SecurityException e) {
      // If reading the system properties is refused, properties stays null and only a trace line
      // is written. No error is set, and every field keeps its default.
      JdbMethodTrace.printMethodTrace("KFPZ02444-E Communication error, func=System.getProperties(),errno=SecurityException",
          System.currentTimeMillis(), null, null, null);
    }

    if (properties != null) {
      try {

        sys_name = "HiRDB_for_Java_PDNAMEPORT";
        String nameportstr    = (String) properties.get(sys_name);
        if (nameportstr != null)
        { 
          // Numeric fields like this one are written before their range check. After an OUT OF
          // RANGE return, the field holds the rejected number.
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
          // This is the quoted form. 'ABC/xyz' gives user ABC and password xyz, and 'ABC' gives
          // user ABC with no password. The password runs from the first slash to the closing
          // quote. A leading quote without a closing quote at the end is INVALID CHAR. If the
          // slash directly follows the opening quote, neither field is set.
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
            // This is the unquoted form, split at the first slash. ABC/xyz gives user ABC and
            // password xyz. A leading slash sets neither field. No slash makes the whole value the
            // user id and clears the password.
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
          if (null != m_userid)
          {
            // A user id starting with a double quote may be up to 32 characters, any other up to
            // 30. The password below follows the same rule.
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
          // Longer names are cut to their first 30 characters rather than rejected. m_cltapnameflg
          // records that a name was given.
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
            // A false result from check_fesgrp is reported as INVALID CHAR, after the
            // 1024-character limit has passed.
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
          // The raw text is kept before any check, so after an error return it holds the rejected
          // value.
          m_cltrcvprot_org = sys_cltrcvport;
          // A port range is given as "from-to"
          int idx;
          // "5001-5100" sets m_cltrcvport to 5001 and m_cltrcvport2 to 5100. The start must be at
          // least 5001, and the end must be no smaller than the start and at most 65535. "5001-"
          // or "a-b" fails parsing and is reported as INVALID CHAR.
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
            // A single port is stored as both ends of the range. 0 is accepted alongside 5001 to
            // 65535.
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
            // A single letter is stored in upper case; otherwise only "0" or "4" is accepted. An
            // empty value fails both tests and is INVALID CHAR. The default "-1" stays when the
            // property is unset.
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
          // YES reads the XA flag from m_cltcon. In XA mode, YES is stored as N instead of raising
          // an error.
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
          // The 9-byte default is replaced by an array exactly as long as the value's bytes, so
          // its length is no longer 9 once the property is set. The limit of 8 counts characters.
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
          // Only NO is accepted; YES and anything else are INVALID CHAR.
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
          // Any nonzero result from getCwaitWrnPnt is reported as OUT OF RANGE. The text is kept
          // only when the result is 0.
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
          if ( (m_sqltrcsize !=0) && ((m_sqltrcsize  < 4096) 
              || (m_sqltrcsize  > 2000000000)) ) {
            setErrInf("KFPA11724-E Environment definition error, " +
                 "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;	
          }
          // Giving the property at all turns the trace on, even with size 0, which passes the
          // range check.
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
          if (len > 6) len = 6;  
          // An empty value leaves m_uapreplvl as it was, and any other value rebuilds it from
          // zero.
          if (len > 0) {
            m_uapreplvl = 0;
          }
        
          byte b_uapreplvl[] = sys_uapreplvl.getBytes();  
          // Letters map to bits: u 0x01, s 0x02, p 0x04, r 0x10, o 0x40, t 0x80. The letter a sets
          // u, s, p and r together (0x17). For example "sp" gives 0x06 and "at" gives 0x97.
          // Repeated letters just OR the same bit again. Characters past the sixth are never
          // checked, so "uuuuuuX" is accepted.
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
          // Any accepted size, 4096 to 2000000, also turns m_sqltext on.
          m_sqltext = 'Y';      
        }

        sys_name = "HiRDB_for_Java_PDRCTRACE";
        String sys_rctrace  = (String) properties.get(sys_name);
        // In XA mode PDRCTRACE is not even parsed, so a malformed value raises no error there.
        // Otherwise it must be 0 or 4096 to 2000000000.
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
          // Only 32, 64 and 96 are accepted. Each fits in a byte without sign change.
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
          // NO stores 0, the same as the default, so NO and an absent property cannot be told
          // apart afterwards.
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
          // NO stores 0 rather than 'N'. After NO the field matches neither the 'Y' default nor
          // the 'N' used by other switches. m_forupdateexlockflg records that the property was
          // given.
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
          // Accepted levels are 0, 1, 2 and 12.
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
          // A -1 result is taken as failure, and parsing stops without calling setErrInf here. The
          // original text is kept only on success.
          m_sqloptlvl = getOptLvl(sys_name,sql_str,(short)0);
          if (m_sqloptlvl == -1) return;
          m_sqloptlvl_org = sql_str;
        }

        sys_name = "HiRDB_for_Java_PDADDITIONALOPTLVL";
        sql_str   = (String) properties.get(sys_name);
        if (sql_str != null)
        {   
          m_additionaloptlvl	= getOptLvl(sys_name,sql_str,(short)1);
          // The same rule applies as for PDSQLOPTLVL, with 1 passed instead of 0.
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
            // The setting is mirrored into the connection as a boolean as well as stored here as
            // 'Y' or 'N'.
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
          // In effect only negatives are rejected here. Text too large for an int fails parsing
          // and is reported as INVALID CHAR.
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
          // As with PDUAPENVFILE, the replacement array takes the value's byte length, and the
          // limit counts characters.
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
          // Unlike PDCWAITTIME, any accepted value here clears m_def_calcmd_flags, including 0.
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
          // As with PDLOCKSKIP, NO stores 0, which equals the default.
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
          // Only 0, 1 and 3 are accepted; 2 is rejected.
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
          // Unlike the other switches, this takes the single letters Y and N and keeps them as
          // strings.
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
            // The setting is mirrored into the connection as well as stored here.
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
          // Accepted levels are 0, 1, 2, 10, 11 and 12. m_kalvlflg records that a level was given.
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
          // The text is kept before the length check, so it holds even a rejected value.
          m_tmptblrdarea_org = sys_tmptblrdarea;
          if (sys_tmptblrdarea.length() > 3299 ) {
            setErrInf("KFPA11724-E Environment definition error, " +
              "variable=" + sys_name + ", reason=OUT OF RANGE", -724);
            return;
          }
          // The analyzer is created on first use and reused on later calls.
          if( sqa_oint0 == null ){
            sqa_oint0 = new sqaoint0();
          }
          // Result 0 takes the parsed areas and their count. Result 4 is reported with the
          // analyzer's own message and code -1521. Any other result is reported as an internal
          // client error with code -720.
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
          // The value is compared as text, so "00" or " 1" is rejected.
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
          // This limit and the one for PDTPYRCEDKEY count the bytes from getBytes in the platform
          // default charset. The other length limits count characters.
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
          // After the first-letter test, only ASCII letters, digits and underscore may follow.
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
          // With limit -1, split keeps empty items, so "CNCT," or ",TRN" yields an empty item that
          // is reported as INVALID CHAR and adds no bit.
          String[] mRctimings = m_rctiming_org.split(",", -1);
          m_rctiming = 0;
          // Unknown or repeated values are reported but the loop goes on
          for(int idx = 0; idx < mRctimings.length; idx++) {
            // Each item contributes bits: CNCT 1, TRN 2, NOTRN 4, and ALL all three (7). For
            // example "CNCT,NOTRN" gives 5 and "TRN,CNCT" gives 3.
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
            // A bit that is already set means the timing was named twice, directly or through ALL.
            // "ALL,CNCT" is flagged because 7 & 1 is 1. An unknown item has rctiming 0 and never
            // trips this test.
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
          // The text is kept even when the value is rejected below.
          m_authtype_org = sys_authtype;
          if (sys_authtype.equals("PA")) {
            m_authtype = 0x00;
          }
          else if (sys_authtype.equals("CHA")) {
            // CHA and CHA/SHA-256/SHA-512 both store 6, the union of the SHA-256 value 2 and the
            // SHA-512 value 4.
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
          m_hsicoptions_org = sys_hsicoptions;
          int hsicoptions;
          String[] mHsicoptions = m_hsicoptions_org.split(",", -1);
          m_hsicoptions = 0;
          // This uses the same scheme as PDRCTIMING: ROOTAP 1, UAPREP 2 and ALL 3. An empty item
          // from a stray comma is reported as INVALID CHAR.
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
            // "ROOTAP,UAPREP" gives 3 without error, but "ALL,ROOTAP" is flagged because 3 & 1 is
            // 1.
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
        setErrInf("KFPA11724-E Environment definition error, " +
          "variable=" + sys_name + ", reason=INVALID CHAR", -724);
        return;
      }
      catch(UnknownHostException e) {
        setErrInf("KFPA11724-E Environment definition error, " +
          "variable=" + sys_name + ", reason=INVALID CHAR", -724);
        return;
      }
    }
  }
}
