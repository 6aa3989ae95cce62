/*
 * Serializes requests for one database connection into its shared send_buf, with one builder per
 * request kind, and each builder returns the end position it reached. A typical builder writes an
 * RPC block whose area length and count are back-patched, then eight four-byte offset slots, then
 * a request tag with fixed fields. After these come 4-byte-aligned areas: SQL text, an XID,
 * SQLDAs, CSNAs and typed option entries. Most builders finish by calling setRootAP, which saves
 * each value it is given on the connection, so its output depends on the previous call. The
 * connect builder records the connect time that later encodings and the digest builder reuse.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Locale;

/**
 * HiRDB Driver Type 4 SQLRPC引数設定クラス
 **/
class CltSqlRpcPrm {
  /**
   * SQLCODE values put into the CltException objects built here. -720 covers an unknown request
   * kind, a missing XID or an unsupported encoding. -1080004 covers a failed or empty user.name
   * lookup and, stored without throwing, a missing digest algorithm. -564 covers an OS user name
   * longer than 30 bytes.
   */
  private static final int CLT_SQLCODE_720     = -720;
  private static final int CLT_SQLCODE_1080004 = -1080004;
  private static final int CLT_SQLCODE_564     = -564;
  static final int TACT_HEAD              = 12;
    private static final int RPCB_HEAD = 96;        // RPCブロック
  /**
   * Offset from the RPC block start to the request tag block: 16 bytes of RPC block plus 36 bytes
   * of control block (a 4-byte word and eight 4-byte slots). The value 52 is also written as the
   * control block's first word by every builder.
   */
  private static final int SCD_HEAD       = 52;   // 主記憶制御情報
  private static final int XCALL_HEAD     = 256;  // SQL-XCALL開始位置
  private static final int XCALL_NEXT2_HEAD = 96; // NEXT2位置
  //SQL-XCALL(I)
  static final int IIOA3_SYSTYPE          = 64;   //システム識別
  static final int IIOA3_OPCODE           = 68;   //機能コード
  static final int IIOA3_SECTION          = 72;   //セクション番号
  static final int IIOA3_C_SECTION        = 74;
  static final int IIOA3_UPOPT            = 76;
  static final int IIOA3_UPFLG            = 77;
  static final int IIOA3_DELFLG           = 78;
  static final int IIOA3_DSCFLG           = 79;
  static final int IIOA3_UAP_LANG         = 80;   //UAP言語指定
  static final int IIOA3_SQLDA_TRANSFER   = 81;   //SQLDA返却有無指定
  static final int IIOA3_SQLIDSTF         = 82;   //SQL種別フラグ
  static final int IIOA3_CURSOR_CLOSE     = 83;   //カーソルのクローズ指定
  static final int IIOA3_SQL_OFFSET       = 84;   //SQL文offset
  static final int IIOA3_PRE_TIME         = 88;   //プリプロセス時刻
  static final int IIOA3_PRE_UID_OFF      = 92;   //PRE_FILE_UID情報格納位置
  static final int IIOA3_PRE_FILE_OFF     = 96;   //PRE_FILE情報格納位置
  static final int IIOA3_SQLIDNUM         = 100;  //SQLID出力変数の数
  static final int IIOA3_SQLIBLKF         = 102;
  static final int IIOA3_SQLIREPCNT       = 104;
  static final int IIOA3_SQLIREFS         = 106;
  static final int IIOA3_PARAM_FLAG       = 108;  //パラメタIN情報
  static final int IIOA3_WITHHOLDP        = 109;  //WITH HOLD
  static final int IIOA3_SQLIBLSZ         = 110;  //ブロック件数
  static final int IIOA3_COMPILE_OPTION   = 112;
  static final int IIOA3_SQL_COUNT        = 116;  //SQL文数
  static final int IIOA3_EXWITHHOLD       = 120;  //EXECUTE IMMEDIATE文のWITH HOLD
  static final int IIOA3_OTHERSQL_OPTION  = 121;
  static final int IIOA3_SQLIVARNUM       = 122;  //ホスト変数数
  static final int IIOA3_OUT_SQLN         = 124;  //出力用SQLDA領域数
  static final int IIOA3_IN_SQLN          = 126;  //入力用SQLDA領域数
  static final int IIOA3_ARRAY_ROWCOUNT   = 128;
  static final int IIOA3_IOAFLG_OPTION    = 129;
  static final int IIOA3_RESV3            = 130;  //予備
  static final int IIOA3_ERRLOGCOUNTER    = 132;
  static final int IIOA3_CTHREADID        = 136;  //クライアントスレッドID
  static final int IIOA3_OUT_CSN          = 140;  //出力用CSNA領域数
  static final int IIOA3_IN_CSN           = 142;  //入力用CSNA領域数
  //MULTI SQL-XCALL NEXT(I)
  static final int IIOA11_SYSTYPE         = 64;   //システム識別
  static final int IIOA11_OPCODE          = 68;   //機能コード
  static final int IIOA11_SECTION         = 72;   //セクション番号
  static final int IIOA11_YOBI            = 74;   //予備
  static final int IIOA11_PRE_TIME        = 76;   //プリプロセス時刻
  static final int IIOA11_PRE_UID_OFF     = 80;   //PRE_FILE_UID情報格納位置
  static final int IIOA11_PRE_FILE_OFF    = 84;   //PRE_FILE情報格納位置
  //- 変数
  CltConnect          m_cltcon;

  /**
   * Sent as the client thread ID in every statement request. Nothing in this class assigns it, so
   * the value sent is 0.
   */
  private int m_cthreadidf = 0;

  /**
   * コンストラクタ
   **/
  CltSqlRpcPrm(CltConnect cltcon) {
    m_cltcon = cltcon;
  }

  /**
   * CONNECT引数設定
   **/
  int setPrmCONNECT() throws CltException {
    // Lays out the connect request starting at absolute offset 416 (byte_len), so every area
    // offset here is measured from 416. Side effects on the connection: records the connect time,
    // keeps the raw user ID and password bytes, resets m_osuser and may set it again, and stores
    // send_iioa_len. Returns 416 plus the padded area length.
    if(JdbRas.m_MethodTrace)  JdbRas.methodTrace("[CltSqlRpcPrm.setPrmCONNECT]");

    // byte_len is where the RPC block begins. pAreaOffset, area_off and arealen are all relative
    // to it, while pos is absolute.
    int byte_len      = 416;
    int pos           = byte_len;
    int area_off      = 0;
    int area_cnt      = 1;
    // The same buffer is overwritten by every other builder, so a connect request must be sent
    // before another builder runs.
    byte[] sendbuf    = m_cltcon.send_buf;
    byte userid_zero[]= new byte[30];
    byte passwd_zero[]= new byte[30];
    String userid     = "";
    String passwd     = "";
    CltEnv clt_env    = m_cltcon.m_cltenv;

    // The connect time is split into whole seconds and the sub-second part, scaled to microseconds
    // at millisecond precision. Example: 1234567 ms gives 1234 s and 567000 us. Both values are
    // sent later in this request, keyed into the OS user and key encodings below, and hashed by
    // setPrmCHCT, which therefore depends on this method having run.
    long ms = System.currentTimeMillis();
    m_cltcon.m_connect_sec = (int)(ms/1000);
    m_cltcon.m_connect_microsec = (int)(ms%1000)*1000;

    //- SQL-RPCブロック（XCALL一覧）
    m_cltcon.putInt(-34, sendbuf, pos);                           pos+=4;
    // The RPC block starts with a -34 marker followed by this 1 MB value. The area length slot is
    // skipped here and back-patched at the end. The area count starts at 1 and is rewritten at
    // area_cnt_pos whenever an optional area is added.
    m_cltcon.putLongAsInt(1*1024*1024,                        sendbuf, pos);      pos+=4; //MBC
    int area_len_pos    = pos;  pos+=4;
    sendbuf[pos++] = 0;
    sendbuf[pos++] = 0;
    int area_cnt_pos    = pos;  m_cltcon.putIntAsShort(1, sendbuf, pos); pos+=2;

    //- 主記憶制御情報ブロック
    m_cltcon.putLongAsInt(52, sendbuf, pos); pos+=4;  //52
    // Control block: after the 52 word come eight zeroed 4-byte offset slots. The sixth slot
    // (pAreaOffset) later receives the offset of the first optional entry, if there is one.
    for(int i=0; i<5; i++) {
      sendbuf[pos]=0; sendbuf[pos+1]=0; sendbuf[pos+2]=0; sendbuf[pos+3]=0; pos+=4;
    }
    int pAreaOffset   = pos;
    for(int i=0; i<3; i++) {
      sendbuf[pos]=0; sendbuf[pos+1]=0; sendbuf[pos+2]=0; sendbuf[pos+3]=0; pos+=4;
    }

    //- SQL-XCALL文制御ブロック
    sendbuf[pos++] = 42;
    // Eight-byte request tag written as raw byte values. The 30-byte field after it is skipped and
    // keeps whatever the buffer held.
    sendbuf[pos++] = 82;
    sendbuf[pos++] = 66;
    sendbuf[pos++] = 32;
    sendbuf[pos++] = 67;
    sendbuf[pos++] = 78;
    sendbuf[pos++] = 67;
    sendbuf[pos++] = 84;
    pos+=30; //nmident

    //userid
    int len = clt_env.m_userid.length();
    // A user ID wrapped in double quotes is sent without the quotes and with its case kept. Any
    // other ID is upper-cased with Locale.ROOT, so the result does not depend on the default
    // locale. In both cases m_connect_uid keeps the uninverted bytes (quotes included when
    // quoted). The wire field holds the bytes inverted and padded to 30 with 0xdf, so "ab" sends
    // two inverted bytes and 28 pad bytes.
    if (len >= 2 && clt_env.m_userid.charAt(0) == '"' && clt_env.m_userid.charAt(len-1) == '"') {
      userid = clt_env.m_userid.substring(1, len-1);
      len -= 2;
      byte[] useridbyte = clt_env.m_userid.getBytes();
      m_cltcon.m_connect_uid = new byte[useridbyte.length];
      System.arraycopy(useridbyte, 0, m_cltcon.m_connect_uid, 0, useridbyte.length);
      for(int i=1; i<len+1; i++) {
        // (byte)0xffffffff is -1, so the XOR flips every bit. Only indexes 1 to len, the
        // characters between the quotes, are flipped and copied.
        useridbyte[i] ^= (byte) 0xffffffff;
      }
      System.arraycopy(useridbyte, 1, sendbuf, pos, len);
      // Advances pos by len, as many bytes as were just copied.
      for(int i=0; i<len; i++) pos+=1;
      for(int i=len; i<30; i++) sendbuf[pos++] = (byte) 0xdf ;

    } else {
      userid = clt_env.m_userid.toUpperCase(Locale.ROOT);
      byte[] useridbyte = clt_env.m_userid.toUpperCase(Locale.ROOT).getBytes();
      m_cltcon.m_connect_uid = new byte[useridbyte.length];
      System.arraycopy(useridbyte, 0, m_cltcon.m_connect_uid, 0, useridbyte.length);
      for(int i=0; i<len; i++) {
        useridbyte[i] ^= (byte) 0xffffffff;
      }
      System.arraycopy(useridbyte, 0, sendbuf, pos, len);
      for(int i=0; i<len; i++) pos+=1;
      for(int i=len; i<30; i++) sendbuf[pos++] = (byte) 0xdf ;
    }

    //password
    if(null == clt_env.m_passwd) {
      clt_env.m_passwd = new String("                              ");
    }
    // With a non-zero authentication type the password field carries no password, only one 0xD4
    // byte and 29 0xdf pad bytes. The raw bytes are still kept in m_connect_pwd, and passwd is
    // normalized only for the OS-user test further down.
    if (clt_env.m_authtype != 0) {
      sendbuf[pos++] = (byte) 0xD4 ;
      for(int i=1; i<30; i++)
        sendbuf[pos++] = (byte) 0xdf ;
      byte[] passwdByte = clt_env.m_passwd.getBytes();
      m_cltcon.m_connect_pwd = new byte[passwdByte.length];
      System.arraycopy(passwdByte, 0, m_cltcon.m_connect_pwd, 0, passwdByte.length);
      len = clt_env.m_passwd.length();
      if (len >= 2 && clt_env.m_passwd.charAt(0) == '"' && clt_env.m_passwd.charAt(len-1) == '"') {
        passwd = clt_env.m_passwd.substring(1, len-1);
      }
      else {
        passwd = clt_env.m_passwd.toUpperCase(Locale.ROOT);
      }
    } else {
      // Authentication type 0 sends the password the same way as the user ID: quotes stripped with
      // case kept, or upper-cased, then inverted and padded to 30 bytes with 0xdf.
      len = clt_env.m_passwd.length();
      if (len >= 2 && clt_env.m_passwd.charAt(0) == '"' && clt_env.m_passwd.charAt(len-1) == '"') {
        passwd = clt_env.m_passwd.substring(1, len-1);
        len -= 2;
        byte[] passwdByte = clt_env.m_passwd.getBytes();
        m_cltcon.m_connect_pwd = new byte[passwdByte.length];
        System.arraycopy(passwdByte, 0, m_cltcon.m_connect_pwd, 0, passwdByte.length);
        for(int i=1; i<len+1; i++) {
          passwdByte[i] ^= (byte) 0xffffffff;
        }
        System.arraycopy(passwdByte, 1, sendbuf, pos, len);
        for(int i=0; i<len; i++) pos+=1;
        for(int i=len; i<30; i++) sendbuf[pos++] = (byte) 0xdf ;
      } else {
          passwd = clt_env.m_passwd.toUpperCase(Locale.ROOT);
          byte[] passwdByte = clt_env.m_passwd.toUpperCase(Locale.ROOT).getBytes();
          m_cltcon.m_connect_pwd = new byte[passwdByte.length];
          System.arraycopy(passwdByte, 0, m_cltcon.m_connect_pwd, 0, passwdByte.length);
          for(int i=0; i<len; i++) {
            passwdByte[i] ^= (byte) 0xffffffff;
          }
          System.arraycopy(passwdByte, 0, sendbuf, pos, len);
          for(int i=0; i<len; i++) pos+=1;
          for(int i=len; i<30; i++) sendbuf[pos++] = (byte) 0xdf ;
      }
    }
    // Two single-byte flags follow the password field, and the second is always 1.
    sendbuf[pos++] = clt_env.m_erckskip;
    sendbuf[pos++] = 1;
    //swaittime
    m_cltcon.putInt(clt_env.m_swaittime, sendbuf, pos);           pos+=4;
    //cltapname
    len = clt_env.m_cltapname.length();
    // The application name is copied one char per byte, cut at 30 characters or padded with spaces
    // (32). The cast keeps only the low 8 bits of each char.
    for(int i=0; i<30; i++) {
      if ( i < len ) {
        sendbuf[pos++] = (byte)clt_env.m_cltapname.charAt(i);
      } else {
        sendbuf[pos++] = 32;
      }
    }
    m_cltcon.putShort( (short)1, sendbuf, pos);    pos+=2;

    m_cltcon.putInt(clt_env.m_locklimit, sendbuf, pos);           pos+=4;
    for(int i=0; i<4; i++) { sendbuf[pos++] = 0; } //rsv
    m_cltcon.putInt(clt_env.m_sqllvl, sendbuf, pos);              pos+=4;
    m_cltcon.putInt(clt_env.m_sqadebug, sendbuf, pos);            pos+=4;
    // A 30-byte field is skipped and left as the buffer holds it.
    pos+=30;
    // An isolation level of -1 sends 2 in its place. The isllvl_auto byte written later is 1
    // exactly in this case.
    if (clt_env.m_isllvl == -1 ) {
      m_cltcon.putShort((short) 2, sendbuf, pos);        pos+=2;
    } else {
      m_cltcon.putShort((short) clt_env.m_isllvl, sendbuf, pos);  pos+=2;
    }
    for(int i=0; i<4; i++) { sendbuf[pos++] = 0; } //rsv
    sendbuf[pos++] = clt_env.m_dblog;
    if ( m_cltcon.m_dflnval ) {
      sendbuf[pos++] = 89; //'Y'
    } else {
      sendbuf[pos++] = 78; //'N'
    }
    for(int i=0; i<2; i++) { sendbuf[pos++] = 0; } //sqlversion
    sendbuf[pos++] = 0; //cstrict
    sendbuf[pos++] = 0; //mask
    sendbuf[pos++] = 78; //optend
    sendbuf[pos++] = clt_env.m_exwarn; //exwarn

    //additionaloptionlevel
    m_cltcon.putInt(clt_env.m_additionaloptlvl, sendbuf, pos);     pos+=4;

    //setaggr
    m_cltcon.putLongAsInt(clt_env.m_aggr, sendbuf, pos);          pos+=4;

    //dlkprio
    m_cltcon.putLongAsInt(clt_env.m_dlkprio, sendbuf, pos);       pos+=4;

    m_cltcon.putInt(60, sendbuf, pos);                            pos+=4;

    //sqloptlvl
    m_cltcon.putInt(clt_env.m_sqloptlvl, sendbuf, pos);           pos+=4;

    //cltemprate
    m_cltcon.putInt(clt_env.m_cltemprate, sendbuf, pos);          pos+=4;

    //vwoptmode
    m_cltcon.putInt(clt_env.m_vwoptmode, sendbuf, pos);           pos+=4;

    sendbuf[pos++] = clt_env.m_lockskip; //lockskip
    sendbuf[pos++] = clt_env.m_dsqlobjcache; //dsqlobjcache
    sendbuf[pos++] = clt_env.m_plgixmk; //plgixmk
    sendbuf[pos++] = clt_env.m_spacelvl; //spacelvl

    //cwaittime
    if (clt_env.m_default_flags == 1) {
      // When m_default_flags is 1, all ones are sent in place of m_cwaittime.
      m_cltcon.putLongAsInt(0xffffffff, sendbuf, pos);            pos+=4;
    } else {
      m_cltcon.putLongAsInt(clt_env.m_cwaittime, sendbuf, pos);   pos+=4;
    }

    // The fixed part of the connect area is 404 bytes from byte_len. Each optional entry starts at
    // the running length rounded up to 4, using (n+3)/4*4, so 405 becomes 408. An entry is a
    // 2-byte type, a 2-byte link to the next entry, a 2-byte data length and the data. The first
    // entry raises the area count and puts its offset in pAreaOffset. Each later entry instead
    // back-patches the previous entry's link with that entry's padded length.
    int arealen = 404;
    int opt_num = 0;
    int tmp_len = 0;
    int tmp_pos = 0;
    //一時表RD
    if ( m_cltcon.m_cltenv.m_tmptblrdarea != null &&
    m_cltcon.m_cltenv.m_tmptblrdarea.length > 0 ) {
      // Example: with no earlier entry, area_off2 is 404, so this type 18 entry starts at send_buf
      // 820. A 10-byte RD array then occupies (6+10+3)/4*4 = 16 bytes, and arealen becomes 420.
      int area_off2 = (arealen+3)/4*4; //次領域offset
      area_cnt++;
      m_cltcon.putIntAsShort(area_cnt, sendbuf, area_cnt_pos);
      m_cltcon.putLongAsInt(area_off2, sendbuf, pAreaOffset);
      opt_num++;
      tmp_pos     = byte_len+area_off2;
      m_cltcon.putShort((short)18, sendbuf, tmp_pos);
      m_cltcon.putShort((short)0, sendbuf, tmp_pos+2);
      m_cltcon.putShort(m_cltcon.m_cltenv.m_tmptblrdarea_num, sendbuf, tmp_pos+4);
      System.arraycopy(m_cltcon.m_cltenv.m_tmptblrdarea, 0, sendbuf, tmp_pos+6,  m_cltcon.m_cltenv.m_tmptblrdarea.length);

      tmp_len     = (6+m_cltcon.m_cltenv.m_tmptblrdarea.length+3)/4*4;
      arealen     = area_off2 + tmp_len;
    }
    //業務識別子
    int uk_pos = 0;
    int uk_len = 0;
    // The type 16 entry sends each byte of the identifier's default-charset encoding bitwise
    // inverted. Its length field is the byte count, not the char count.
    if ( m_cltcon.m_cltenv.m_unltdkscca != null ) {
      int area_off2 = (arealen+3)/4*4; //次領域offset

      // The only entry that can precede this one is the RD entry, so its link is the one patched.
      if ( opt_num == 0 ) {
        area_cnt++;
        m_cltcon.putIntAsShort(area_cnt, sendbuf, area_cnt_pos);
        m_cltcon.putLongAsInt(area_off2, sendbuf, pAreaOffset);
      } else {
        m_cltcon.putIntAsShort(tmp_len, sendbuf, tmp_pos+2);
      }

      opt_num++;
      uk_pos      = byte_len+area_off2;
      m_cltcon.putShort((short)16, sendbuf, uk_pos);
      m_cltcon.putShort((short)0, sendbuf, uk_pos+2);
      int len2 = m_cltcon.m_cltenv.m_unltdkscca.getBytes().length;
      m_cltcon.putShort( (short)len2, sendbuf, uk_pos+4);
      byte[] buff = m_cltcon.m_cltenv.m_unltdkscca.getBytes();
      for(int i=0; i<len2; i++) {
        sendbuf[uk_pos+6+i] = (byte) ~buff[i];
      }
      uk_len      = (6+len2+3)/4*4;
      arealen     = area_off2 + uk_len;
    }
    //os user
    int osu_pos = 0;
    int osu_len = 0;
    // m_osuser is cleared on every connect and is set only when the OS-user entry below is built.
    clt_env.m_osuser = null;
    // A user ID and password that both start with '-' and trim to one character select OS-user
    // login, sending the JVM's user.name in a type 21 entry. A blocked lookup, a null or empty
    // name, or a name over 30 encoded bytes throws CltException. Before throwing, the message,
    // SQLSTATE and SQLCODE are stored on the connection.
    if (userid.charAt(0) == '-' && userid.trim().length() == 1 &&
        passwd.charAt(0) == '-' && passwd.trim().length() == 1) {
      int area_off2 = (arealen+3)/4*4; //次領域offset

      // The link patched belongs to the nearest earlier entry: the business identifier entry if
      // present, otherwise the RD entry.
      if (opt_num == 0) {
        area_cnt++;
        m_cltcon.putIntAsShort(area_cnt, sendbuf, area_cnt_pos);
        m_cltcon.putLongAsInt(area_off2, sendbuf, pAreaOffset);
      } else if (uk_pos > 0) {
        m_cltcon.putIntAsShort(uk_len, sendbuf, uk_pos+2);
      } else {
        m_cltcon.putIntAsShort(tmp_len, sendbuf, tmp_pos+2);
      }

      opt_num++;
      osu_pos = byte_len + area_off2;
      m_cltcon.putShort((short)21, sendbuf, osu_pos);
      m_cltcon.putShort((short)0, sendbuf, osu_pos+2);
      String service_name;
      try {
        service_name = System.getProperty("user.name");
      } catch (SecurityException e) {
        m_cltcon.m_sqlerrmc = "KFPJ80004-E Exception raised in java method=System.getProperty, message="
          + e.getMessage();
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(CLT_SQLCODE_1080004, null);
        m_cltcon.m_sqlcode  = CLT_SQLCODE_1080004;
        throw new CltException(m_cltcon.m_sqlerrmc,
        m_cltcon.m_sqlstate,
        m_cltcon.m_sqlcode,
        m_cltcon.m_errtrace);
      }
      if (null == service_name) {
        m_cltcon.m_sqlerrmc  = "KFPJ80004-E Exception raised in java method=System.getProperty, message=value can't be null (user.name)";
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(CLT_SQLCODE_1080004, null);
        m_cltcon.m_sqlcode  = CLT_SQLCODE_1080004;
        throw new CltException(m_cltcon.m_sqlerrmc,
        m_cltcon.m_sqlstate,
        m_cltcon.m_sqlcode,
        m_cltcon.m_errtrace);
      }
      if (0 == service_name.length()) {
        m_cltcon.m_sqlerrmc  = "KFPJ80004-E Exception raised in java method=System.getProperty, message=value can't be empty (user.name)";
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(CLT_SQLCODE_1080004, null);
        m_cltcon.m_sqlcode  = CLT_SQLCODE_1080004;
        throw new CltException(m_cltcon.m_sqlerrmc,
        m_cltcon.m_sqlstate,
        m_cltcon.m_sqlcode,
        m_cltcon.m_errtrace);
      }
      if (service_name.getBytes().length > 30) {
        m_cltcon.m_sqlerrmc  = "KFPA11564-E Invalid authorization identifier \"" + service_name + "\"";
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(CLT_SQLCODE_564, null);
        m_cltcon.m_sqlcode  = CLT_SQLCODE_564;
        throw new CltException(m_cltcon.m_sqlerrmc,
        m_cltcon.m_sqlstate,
        m_cltcon.m_sqlcode,
        m_cltcon.m_errtrace);
      }
      clt_env.m_osuser = service_name;

      // The name bytes are encoded in place in three stages. First, XOR with 0x55 at even indexes
      // and 0xAA at odd ones. Second, XOR with the low byte of connect seconds XOR microseconds.
      // Third, XOR each byte with its right neighbour, working left to right so the neighbour
      // still holds its stage-two value. Example with key byte 0 and bytes 0x41 0x42: stage one
      // gives 0x14 0xE8, and the sent bytes are 0xFC 0xE8.
      byte[] un_bytes = service_name.getBytes();
      m_cltcon.putShort((short) un_bytes.length, sendbuf, osu_pos+4);
      for(int i=0; i < un_bytes.length; i++) {
        un_bytes[i] ^= (i % 2) == 0 ? 85 : 170;
        un_bytes[i] ^= (m_cltcon.m_connect_sec ^ m_cltcon.m_connect_microsec) & 0xff;
      }
      for(int i=0; i < un_bytes.length - 1; i++) {
        un_bytes[i] ^= un_bytes[i + 1];
      }
      for(int i=0; i < un_bytes.length; i++) {
        sendbuf[osu_pos+6+i] = un_bytes[i];
      }
      osu_len     = (6+un_bytes.length+3)/4*4;
      arealen     = area_off2 + osu_len;
    }
    //透過暗号鍵
    if ( m_cltcon.m_cltenv.m_tpyrcedkey != null ) {
      int area_off2 = (arealen+3)/4*4; //次領域offset

      if (opt_num == 0) {
        area_cnt++;
        m_cltcon.putIntAsShort(area_cnt, sendbuf, area_cnt_pos);
        m_cltcon.putLongAsInt(area_off2, sendbuf, pAreaOffset);
      } else if (osu_pos > 0) {
        m_cltcon.putIntAsShort(osu_len, sendbuf, osu_pos+2);
      } else if (uk_pos > 0) {
        m_cltcon.putIntAsShort(uk_len, sendbuf, uk_pos+2);
      } else {
        m_cltcon.putIntAsShort(tmp_len, sendbuf, tmp_pos+2);
      }

      opt_num++;
      int key_pos = byte_len + area_off2;
      m_cltcon.putShort((short)22, sendbuf, key_pos);
      m_cltcon.putShort((short)0, sendbuf, key_pos+2);

      byte[] tpyrcedkey = m_cltcon.m_cltenv.m_tpyrcedkey.getBytes();
      m_cltcon.putShort((short) tpyrcedkey.length, sendbuf, key_pos+4);
      for(int i=0; i < tpyrcedkey.length; i++) {
          tpyrcedkey[i] ^= (i % 2) == 0 ? 85 : 170;
          tpyrcedkey[i] ^= (m_cltcon.m_connect_sec ^ m_cltcon.m_connect_microsec) & 0xff;
      }
      for(int i=0; i < tpyrcedkey.length - 1; i++) {
          tpyrcedkey[i] ^= tpyrcedkey[i + 1];
      }
      for(int i=0; i < tpyrcedkey.length; i++) {
          sendbuf[key_pos+6+i] = tpyrcedkey[i];
      }
      arealen     = area_off2 + (6+tpyrcedkey.length+3)/4*4;
    }

    // The root AP entry, when setRootAP writes one, starts at the next absolute 4-byte boundary.
    // uk_pos is passed as the entry whose link setRootAP back-patches when it is non-zero. Only
    // when no optional entry exists does this entry take the area count and pAreaOffset.
    int rootap_pos = (arealen+byte_len+3)/4*4; //次領域位置
    int rootap_len = setRootAP(sendbuf, rootap_pos, uk_pos, false, m_cltcon.getRootAP());
    if ( rootap_len != 0 ) {
      // Converts the absolute end of the root AP entry back into a length measured from byte_len.
      arealen     = rootap_pos + rootap_len - byte_len;

      if (opt_num == 0) {
        area_cnt++;
        m_cltcon.putIntAsShort(area_cnt, sendbuf, area_cnt_pos);
        m_cltcon.putLongAsInt(rootap_pos-byte_len, sendbuf, pAreaOffset);
      }
      opt_num++;
    }
    //アライメント
    area_off = (arealen+3)/4*4;
    int cm_pos = byte_len+area_off;

    //次領域位置
    m_cltcon.putLongAsInt(area_off-SCD_HEAD, sendbuf, pos);

    // CM_STRING
    String cmStr = null;
    // The CM string is "CM=N", prefixed by "NSUB=", the plug-in value and a NUL character when
    // that value is set. Its area is a 2-byte length plus the text, rounded up to 16. "CM=N" needs
    // 6 bytes and gets 16. NSUB with a 3-character value makes 13 chars, so 15 bytes, which also
    // rounds to 16.
    cmStr  = new String("CM=N");
    if (clt_env.m_pluginnsub != null) {
      String nsub = new String("NSUB=" + clt_env.m_pluginnsub + '\0');
      cmStr = nsub + cmStr;
    }
    // 領域長は16バイト境界
    short realen = (short)(((short)(cmStr.length() + 2) + 15) / 16 * 16);
    m_cltcon.putShort(realen, sendbuf, cm_pos);
    System.arraycopy(cmStr.getBytes(), 0, sendbuf, cm_pos+2, cmStr.length());
    // area_off now includes the CM area, so the area length back-patched at the end covers it.
    area_off=area_off+realen;
    pos+=4;

    //plgpfsz
    m_cltcon.putLongAsInt(clt_env.m_plgpfsz, sendbuf, pos);        pos+=4;
    //plgpfszexp
    m_cltcon.putLongAsInt(clt_env.m_plgpfszexp, sendbuf, pos);     pos+=4;
    //stjtrnout
    sendbuf[pos++] = clt_env.m_stjtrnout;
    //uapreplvl
    sendbuf[pos] = (byte)m_cltcon.m_cltenv.m_uapreplvl;
    // When m_taapinfpath is set, extra bits are ORed into the uapreplvl byte: 0x2c if the level
    // already has the 4 bit, else 0x0c. Level 1 becomes 0x0d and level 5 becomes 0x2d.
    if (m_cltcon.m_cltenv.m_taapinfpath != null) {
      if ((m_cltcon.m_cltenv.m_uapreplvl & 4) != 0) {
        sendbuf[pos] |= 0x2c;
      } else {
        sendbuf[pos] |= 0xc;
      }
    }
    // pos advances only now, after the optional OR into the same byte.
    pos++;
    //sqltrace
    sendbuf[pos++] = clt_env.m_sqltrace;
    //cmmtbfddl
    sendbuf[pos++] = clt_env.m_cmmtbfddl;
    //hashtblsize
    m_cltcon.putInt(clt_env.m_hashtblsize, sendbuf, pos);
    pos+=4;
    //dbaccs
    m_cltcon.putShort((short)clt_env.m_dbaccs, sendbuf, pos);          pos+=2;
    sendbuf[pos++] = clt_env.m_prpcrcls;
    //hubmode
    sendbuf[pos++] = clt_env.m_hubmode;
    //cwaitwrnpnt
    m_cltcon.putShort(clt_env.m_cwaitwrnpnt, sendbuf, pos);
    pos+=2;
    //uapenvfile
    int uapenvfile_len = clt_env.m_uapenvfile.length;
    // The environment file name is a fixed 9-byte field. Up to 8 bytes are copied and zero-filled,
    // so 5 bytes are followed by 4 zeros. Longer names are cut to their first 9 bytes with no zero
    // after them.
    if (uapenvfile_len <= 8) {
      System.arraycopy(clt_env.m_uapenvfile,
                       0,
                       sendbuf,
                       pos,
                       clt_env.m_uapenvfile.length);
      pos += clt_env.m_uapenvfile.length;
      for(int i=uapenvfile_len; i<9; i++) sendbuf[pos++] = 0;
    } else {
      System.arraycopy(clt_env.m_uapenvfile, 0, sendbuf, pos, 9);
      pos += 9;
    }
    //wrtlnfilsz
    if (clt_env.m_wrtlnfilsz == -1) {
      // With -1 only the off byte is written. The shared pos+=4 below still skips the 4-byte size
      // slot, which keeps every later field at the same position.
      sendbuf[pos++] = 0; /* off */
    } else {
      sendbuf[pos++] = 89; /* 'Y': on */
      m_cltcon.putInt(clt_env.m_wrtlncomsz, sendbuf, pos);
    }
    pos+=4;
    //chkaryinsert
    sendbuf[pos++] = clt_env.m_chkaryinsert;
   //dborguap
    sendbuf[pos++] = clt_env.m_dborguap; //dborguap
    //besconhti
    m_cltcon.putShort( clt_env.m_besconhti, sendbuf, pos);      pos+=2;

    //blkbuffsize
    m_cltcon.putInt(clt_env.m_blkbuffsize, sendbuf, pos);              pos+=4;
    //binaryblkf
    sendbuf[pos++] = clt_env.m_binaryblkf;
    //forupdateexlock
    sendbuf[pos++] = clt_env.m_forupdateexlock;
    //cnstrntname
    sendbuf[pos++] = clt_env.m_cnstrntname;
    //besconhold
    sendbuf[pos++] = clt_env.m_besconhold;

    m_cltcon.putInt(clt_env.m_cwaitwrnpnt_time, sendbuf, pos);   pos+=4;
    m_cltcon.putInt(clt_env.m_cwaitwrnpnt_dec, sendbuf, pos);   pos+=4;
    sendbuf[pos++] = clt_env.m_xa_with_hold;
    sendbuf[pos++] = clt_env.m_excludesv;
    m_cltcon.putShort((short)m_cltcon.m_option, sendbuf, pos); pos += 2;
    m_cltcon.putInt(clt_env.m_uapexerlogprmsz, sendbuf, pos); pos += 4;

    sendbuf[pos++] = 16;
    sendbuf[pos++] = clt_env.m_uapexerloguse; //uapexerloguse
    sendbuf[pos++] = clt_env.m_dbbuflru; //dbbuflru
    sendbuf[pos++] = clt_env.m_ddldeaprp; //ddldeaprp
    m_cltcon.putInt(clt_env.m_sqltextsize, sendbuf, pos); pos += 4;

    //pdhjhashingmode
    sendbuf[pos++] = clt_env.m_pdhjhashingmode;
    //gettid
    sendbuf[pos++] = clt_env.m_gettid;

    //delrsvwdfile
    int delrsvwdfile_len = clt_env.m_delrsvwdfile.length;
    // Same 9-byte fixed field rule as the environment file name above.
    if (delrsvwdfile_len <= 8) {
      System.arraycopy(clt_env.m_delrsvwdfile,
                       0,
                       sendbuf,
                       pos,
                       clt_env.m_delrsvwdfile.length);
      pos += clt_env.m_delrsvwdfile.length;
      for(int i=delrsvwdfile_len; i<9; i++) sendbuf[pos++] = 0;
    } else {
      System.arraycopy(clt_env.m_delrsvwdfile, 0, sendbuf, pos, 9);
      pos += 9;
    }
    //rowiddatatype
    sendbuf[pos++] = m_cltcon.m_cltenv.m_rowiddatatype;
    //substrlen
    m_cltcon.putShort( m_cltcon.m_cltenv.m_substrlen, sendbuf, pos);
    pos+=2;
    sendbuf[pos++] = 89; //'Y'
    sendbuf[pos++] = 89; //'Y'

    //calcmdwaittime
    if (clt_env.m_def_calcmd_flags == 1) {
      // A calcmd default flag of 1 sends all ones in place of m_calcmdwaittime.
      m_cltcon.putInt(0xffffffff, sendbuf, pos);
      pos+=4;
    } else {
      m_cltcon.putInt(clt_env.m_calcmdwaittime, sendbuf, pos);
      pos+=4;
    }

    //stdsqlstate
    sendbuf[pos++] = m_cltcon.m_cltenv.m_stdsqlstate;

    //ddldeaprp_exe
    sendbuf[pos++] = m_cltcon.m_cltenv.m_ddldeaprp_exe;

    sendbuf[pos++] = 0;

    //authtype
    sendbuf[pos++] = m_cltcon.m_cltenv.m_authtype;

    //lock_wait
    m_cltcon.putInt(clt_env.m_lock_wait, sendbuf, pos);             pos+=4;

    // The connect time captured at the start is sent here unencoded. It is the same pair that
    // keyed the OS-user and key encodings.
    m_cltcon.putInt(m_cltcon.m_connect_sec, sendbuf, pos); pos += 4;
    m_cltcon.putInt(m_cltcon.m_connect_microsec, sendbuf, pos); pos += 4;

    //cwaitwrnpnt_auto
    sendbuf[pos++] = m_cltcon.m_cltenv.m_cwaitwrnpnt_auto;
    //isllvl_auto
    sendbuf[pos++] = (byte)((m_cltcon.m_cltenv.m_isllvl == -1)? 1: 0);
    pos += 2; // reserve

    //trnsuspendwatchtime
    if ( clt_env.m_trnsuspendwatchtime == -1 ) {
      // Transaction suspend watch time is remapped: -1 sends 0, 0 sends all ones, and any other
      // value is sent unchanged.
      m_cltcon.putInt( 0, sendbuf, pos);
    } else if ( clt_env.m_trnsuspendwatchtime == 0 ) {
      m_cltcon.putInt( 0xffffffff, sendbuf, pos);
    } else {
      m_cltcon.putInt( clt_env.m_trnsuspendwatchtime, sendbuf, pos);
    }
    pos += 4;

    //領域長
    m_cltcon.putLongAsInt(area_off, sendbuf, area_len_pos);
    // The area length, which includes the CM area, is back-patched into the RPC block and also
    // kept on the connection as send_iioa_len.
    m_cltcon.send_iioa_len=area_off;

    // For server types other than 2, setPrcHeader runs only after the body is complete.
    if (m_cltcon.m_cltenv.m_srvtype != 2) {
        m_cltcon.m_cltrpc.setPrcHeader();
    }
    // Example: with no optional entries and no root AP entry, area_off is 404 plus 16 for "CM=N".
    // That gives 420 and a return value of 836.
    return(area_off+byte_len);
  } //setPrmCONNECT

  /**
   * CRD引数設定
   **/
  int setPrmCRD(int kind) throws CltException {
    // Builds a request that carries a tag chosen by kind, the statement count, an optional XID and
    // optional user-info and root AP entries. Kind must be 10, 11 or 14; any other kind throws
    // SQLCODE -720. Kind 14 starts the RPC block where setPrcHeader says (or at 108 for server
    // type 2), other kinds at 12. Returns the end position, and the area length is measured from
    // rpchead.
    if(JdbRas.m_MethodTrace)  JdbRas.methodTrace("[CltSqlRpcPrm.setPrmCRD]");

    byte[] sendbuf  = m_cltcon.send_buf;
    int rpchead;

    //- SQL-RPCブロック（XCALL一覧）
    if (m_cltcon.m_cltenv.m_srvtype != 2) {
        rpchead = (14 == kind) ? m_cltcon.m_cltrpc.setPrcHeader() : 12;
    }
    else {
        rpchead = (14 == kind) ? 108 : 12;
    }
    int pos         = rpchead;
    int area_cnt    = 1;
    m_cltcon.putInt(-34, sendbuf, pos);                           pos+=4;
    m_cltcon.putLongAsInt(1*1024*1024, sendbuf, pos);             pos+=4; //MBC
    int area_len_pos    = pos;  pos+=4;
    sendbuf[pos++] = 0;
    sendbuf[pos++] = 0;
    int area_cnt_pos    = pos;  m_cltcon.putIntAsShort(1, sendbuf, pos);   pos+=2;

    //- 主記憶制御情報ブロック
    m_cltcon.putLongAsInt(52, sendbuf, pos);   pos+=4;  //52
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    int area_off_pos = pos;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    int next_area_pos = pos;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;

    //- SQL-XCALL文制御ブロック
    sendbuf[pos++] = 42;
    sendbuf[pos++] = 82;
    sendbuf[pos++] = 66;
    sendbuf[pos++] = 32;
    switch(kind) {
      case 10:
        sendbuf[pos++] = 67;
        sendbuf[pos++] = 77;
        sendbuf[pos++] = 73;
        sendbuf[pos++] = 84;
        break;
      case 11:
        sendbuf[pos++] = 82;
        sendbuf[pos++] = 79;
        sendbuf[pos++] = 76;
        sendbuf[pos++] = 76;
        break;
      case 14:
        sendbuf[pos++] = 68;
        sendbuf[pos++] = 73;
        sendbuf[pos++] = 83;
        sendbuf[pos++] = 67;
        break;
      default:
        throw new CltException("KFPA11720-E Error occurred in HiRDB/client, inf1=setPrmCRD, inf2=0",
          m_cltcon.getSqlState(CLT_SQLCODE_720, null),
          CLT_SQLCODE_720,
          m_cltcon.m_errtrace
        );
    }

    // After the 30-byte skipped field come a byte of 1 and one more skipped byte.
    pos+=30; //nmident
    sendbuf[pos++] = 1;
    pos++;
    //procordr
    if (m_cltcon.m_xa_mode) {
      switch(kind) {
        case 10:
          m_cltcon.putInt(524288, sendbuf, pos);
          break;
        default:
          m_cltcon.putInt(0, sendbuf, pos);
          break;
      }
    } else {
      m_cltcon.putInt(0, sendbuf, pos);
    }
    pos+=4;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    //sql_count
    m_cltcon.putInt(m_cltcon.m_sql_count, sendbuf, pos);               pos+=4;
    pos+=4;

    //xa
    if ( kind != 10 && kind != 12 && kind != 11 ) {
      if ( 34 == kind && m_cltcon.m_xa_mode && m_cltcon.m_sql1st ) {
        area_cnt++;
        m_cltcon.putIntAsShort(area_cnt, sendbuf, pos);
        pos = (pos - rpchead + 3) / 4 * 4;
        int xid_pos = rpchead + pos;
        m_cltcon.putLongAsInt(pos, sendbuf, xid_pos);
        System.arraycopy(m_cltcon.m_p_d_clt_e_xid, 0, sendbuf, xid_pos, m_cltcon.m_p_d_clt_e_xid.length);
        m_cltcon.m_sql1st = false;
      }
    } else if (m_cltcon.m_xa_mode) {
      // In XA mode kinds 10 and 11 require an XID, and a null XID throws SQLCODE -720.
      if (m_cltcon.m_p_d_clt_e_xid == null) {
        throw new CltException("KFPA11720-E Error occurred in HiRDB/client, inf1=setPrmCRD, inf2=0",
          m_cltcon.getSqlState(CLT_SQLCODE_720, null),
          CLT_SQLCODE_720,
          m_cltcon.m_errtrace
        );
      }
      // The XID area starts at the next absolute 4-byte boundary. Since kinds 10 and 11 always use
      // rpchead 12, pos - 12 is its offset from the RPC block, and that goes into the second
      // control slot. Exactly 160 bytes are copied, so m_p_d_clt_e_xid must hold at least that
      // many.
      area_cnt++;
      m_cltcon.putIntAsShort(area_cnt, sendbuf, area_cnt_pos);
      pos = (pos + 3) / 4 * 4;
      m_cltcon.putLongAsInt(pos - 12, sendbuf, area_off_pos);
      System.arraycopy(m_cltcon.m_p_d_clt_e_xid, 0, sendbuf, pos, 160);
      pos += 160;
    }

    int opt_cnt = 0;
    int opt_pos = 0;
    // User-info entries are added only at protocol levels of -25 or lower, and never for kind 14.
    // Each entry is aligned to 4 relative to rpchead and typed 11, 12 or 13. It holds a 2-byte
    // length and the bytes, or a length of -1 when the flag is on but the value is null. The first
    // entry raises the area count and fills control slot 5. Later entries patch the previous
    // entry's link with the distance between them.
    if (m_cltcon.m_protcol_ver <= -25 && kind != 14) {
        //userinf1
        if (m_cltcon.m_userinf1_flg) {
            int rel = pos - rpchead;
            // Padding example: rel 139 pads by 1 to reach 140, and rel 140 pads by 0.
            pos += (rel + 3) / 4 * 4 - rel;
            if (opt_cnt == 0) {
                area_cnt++;
                m_cltcon.putShort((short)area_cnt, sendbuf, area_cnt_pos);
                m_cltcon.putLongAsInt(pos - rpchead, sendbuf, next_area_pos);
            }
            if (opt_cnt != 0) {
                m_cltcon.putIntAsShort(pos - opt_pos, sendbuf, opt_pos + 2);
            }
            opt_cnt++;
            opt_pos = pos;
            m_cltcon.putShort((short)11, sendbuf, pos);
            pos += 2;
            sendbuf[pos++] = 0;
            sendbuf[pos++] = 0;

            if (m_cltcon.m_userinf1 != null) {
                int msg_len = m_cltcon.m_userinf1.length;
                m_cltcon.putShort(
                    (short)msg_len, sendbuf, pos);
                pos += 2;
                System.arraycopy(
                    m_cltcon.m_userinf1, 0, sendbuf, pos, msg_len);
                pos += msg_len;
            } else {
                m_cltcon.putShort((short)-1, sendbuf, pos);
                pos += 2;
            }
        }
        //userinf2
        if (m_cltcon.m_userinf2_flg) {
            int rel = pos - rpchead;
            pos += (rel + 3) / 4 * 4 - rel;
            if (opt_cnt == 0) {
                area_cnt++;
                m_cltcon.putShort((short)area_cnt, sendbuf, area_cnt_pos);
                m_cltcon.putLongAsInt(pos - rpchead, sendbuf, next_area_pos);
            }
            if (opt_cnt != 0) {
                m_cltcon.putIntAsShort(pos - opt_pos, sendbuf, opt_pos + 2);
            }
            opt_cnt++;
            opt_pos = pos;
            m_cltcon.putShort((short)12, sendbuf, pos);
            pos += 2;
            sendbuf[pos++] = 0;
            sendbuf[pos++] = 0;

            if (m_cltcon.m_userinf2 != null) {
                int msg_len = m_cltcon.m_userinf2.length;
                m_cltcon.putShort(
                    (short)msg_len, sendbuf, pos);
                pos += 2;
                System.arraycopy(
                    m_cltcon.m_userinf2, 0, sendbuf, pos, msg_len);
                pos += msg_len;
            } else {
                m_cltcon.putShort((short)-1, sendbuf, pos);
                pos += 2;
            }
        }
        //userinf3
        if (m_cltcon.m_userinf3_flg) {
            int rel = pos - rpchead;
            pos += (rel + 3) / 4 * 4 - rel;
            if (opt_cnt == 0) {
                area_cnt++;
                m_cltcon.putShort((short)area_cnt, sendbuf, area_cnt_pos);
                m_cltcon.putLongAsInt(pos - rpchead, sendbuf, next_area_pos);
            }
            if (opt_cnt != 0) {
                m_cltcon.putIntAsShort(pos - opt_pos, sendbuf, opt_pos + 2);
            }
            opt_cnt++;
            opt_pos = pos;
            m_cltcon.putShort((short)13, sendbuf, pos);
            pos += 2;
            sendbuf[pos++] = 0;
            sendbuf[pos++] = 0;

            if (m_cltcon.m_userinf3 != null) {
                int msg_len = m_cltcon.m_userinf3.length;
                m_cltcon.putShort(
                    (short)msg_len, sendbuf, pos);
                pos += 2;
                System.arraycopy(
                    m_cltcon.m_userinf3, 0, sendbuf, pos, msg_len);
                pos += msg_len;
            } else {
                m_cltcon.putShort((short)-1, sendbuf, pos);
                pos += 2;
            }
        }
    }

    // opt_pos is the last user-info entry, or 0 if there is none. It is the entry whose link
    // setRootAP patches to point at the root AP entry.
    int rootap_pos = (pos+3)/4*4; //次領域offset
    int rootap_len = setRootAP(sendbuf, rootap_pos, opt_pos, false, m_cltcon.getRootAP());
    if ( rootap_len != 0 ) {
      pos = rootap_pos + rootap_len;
      if ( opt_cnt == 0 ) {
        area_cnt++;
        m_cltcon.putIntAsShort(area_cnt, sendbuf, area_cnt_pos);
        m_cltcon.putLongAsInt(rootap_pos - rpchead, sendbuf, next_area_pos);
      }
      opt_cnt++;
    }

    //領域長
    m_cltcon.putLongAsInt(pos - rpchead, sendbuf, area_len_pos);
    return pos;
  }

  /**
   * CRD付加情報設定
   **/
  int setPrmCRD2(int kind) throws CltException {
    // Writes no RPC or control block, only a bare chain of option entries from offset 12, and
    // returns the end position. In XA mode kind 10 adds a type 1 entry carrying commit_kind. An
    // m_exerror_log_use of 89 adds entries 2, 3 and 4 holding a zero and the statement count.
    // User-info entries use types 5 to 7. setRootAP is called with hsc true, so its type codes
    // become 8, 9 and 10.
    if(JdbRas.m_MethodTrace)  JdbRas.methodTrace("[CltSqlRpcPrm.setPrmCRD2]");

    byte[] sendbuf  = m_cltcon.send_buf;
    int opt_pos     = 0;
    int opt_cnt     = 0;
    int rpchead     = 12;
    int pos         = rpchead;

    if (m_cltcon.m_xa_mode) {
      switch(kind) {
        case 10:
          opt_cnt = 1;
          opt_pos = pos;
          m_cltcon.putShort((short)1, sendbuf, pos);   pos += 2;
          sendbuf[pos] = 0; sendbuf[pos+1] = 0;         pos += 2;
          m_cltcon.putInt(m_cltcon.commit_kind, sendbuf, pos); pos += 4;
          break;
        default:
          break;
      }
    }
    if (m_cltcon.m_exerror_log_use == 89) {
      // The 8 patched here is the size of the type 1 entry, linking it to the type 2 entry that
      // follows. Entries 2 and 3 carry their own fixed link of 8.
      if (opt_cnt != 0) {
        m_cltcon.putShort((short)8, sendbuf, opt_pos + 2);
      }
      opt_cnt++;
      m_cltcon.putShort((short)2, sendbuf, pos);   pos += 2;
      m_cltcon.putShort((short)8, sendbuf, pos);   pos += 2;
      m_cltcon.putInt(0, sendbuf, pos);            pos += 4;
      m_cltcon.putShort((short)3, sendbuf, pos);   pos += 2;
      m_cltcon.putShort((short)8, sendbuf, pos);   pos += 2;
      m_cltcon.putInt(m_cltcon.m_sql_count, sendbuf, pos); pos += 4;
      // opt_pos now points at the type 4 entry, whose zero link is patched only if a later entry
      // follows.
      opt_pos = pos;
      m_cltcon.putShort((short)4, sendbuf, pos);   pos += 2;
      sendbuf[pos] = 0; sendbuf[pos+1] = 0;         pos += 2;
      sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    }
    if (m_cltcon.m_protcol_ver <= -25) {
      //userinf1
      if (m_cltcon.m_userinf1_flg) {
        // Links are patched as in setPrmCRD, but there is no control slot to fill because this
        // chain has no control block.
        int rel = pos - rpchead;
        pos += (rel + 3) / 4 * 4 - rel;
        if (opt_cnt != 0) {
          m_cltcon.putIntAsShort(pos - opt_pos, sendbuf, opt_pos + 2);
        }
        opt_cnt++;
        opt_pos = pos;
        m_cltcon.putShort((short)5, sendbuf, pos);
        pos += 2;
        sendbuf[pos++] = 0;
        sendbuf[pos++] = 0;
        if (m_cltcon.m_userinf1 != null) {
          int msg_len = m_cltcon.m_userinf1.length;
          m_cltcon.putShort((short)msg_len, sendbuf, pos);
          pos += 2;
          System.arraycopy(m_cltcon.m_userinf1, 0, sendbuf, pos, msg_len);
          pos += msg_len;
        } else {
          m_cltcon.putShort((short)-1, sendbuf, pos);
          pos += 2;
        }
      }
      //userinf2
      if (m_cltcon.m_userinf2_flg) {
        int rel = pos - rpchead;
        pos += (rel + 3) / 4 * 4 - rel;
        if (opt_cnt != 0) {
          m_cltcon.putIntAsShort(pos - opt_pos, sendbuf, opt_pos + 2);
        }
        opt_cnt++;
        opt_pos = pos;
        m_cltcon.putShort((short)6, sendbuf, pos);
        pos += 2;
        sendbuf[pos++] = 0;
        sendbuf[pos++] = 0;
        if (m_cltcon.m_userinf2 != null) {
          int msg_len = m_cltcon.m_userinf2.length;
          m_cltcon.putShort((short)msg_len, sendbuf, pos);
          pos += 2;
          System.arraycopy(m_cltcon.m_userinf2, 0, sendbuf, pos, msg_len);
          pos += msg_len;
        } else {
          m_cltcon.putShort((short)-1, sendbuf, pos);
          pos += 2;
        }
      }
      //userinf3
      if (m_cltcon.m_userinf3_flg) {
        int rel = pos - rpchead;
        pos += (rel + 3) / 4 * 4 - rel;
        if (opt_cnt != 0) {
          m_cltcon.putIntAsShort(pos - opt_pos, sendbuf, opt_pos + 2);
        }
        opt_cnt++;
        opt_pos = pos;
        m_cltcon.putShort((short)7, sendbuf, pos);
        pos += 2;
        sendbuf[pos++] = 0;
        sendbuf[pos++] = 0;
        if (m_cltcon.m_userinf3 != null) {
          int msg_len = m_cltcon.m_userinf3.length;
          m_cltcon.putShort((short)msg_len, sendbuf, pos);
          pos += 2;
          System.arraycopy(m_cltcon.m_userinf3, 0, sendbuf, pos, msg_len);
          pos += msg_len;
        } else {
          m_cltcon.putShort((short)-1, sendbuf, pos);
          pos += 2;
        }
      }
      int rootap_pos = (pos + 3) / 4 * 4;
      // hsc true makes setRootAP use its remapped type codes for this chain.
      int rootap_len = setRootAP(sendbuf, rootap_pos, opt_pos, true, m_cltcon.getRootAP());
      if (rootap_len != 0) {
        pos = rootap_pos + rootap_len;
        opt_cnt++;
      }
    }
    //付加情報なし
    if (opt_cnt == 0) {
      // With no entry written, four zero bytes (type 0, link 0) are written so the returned chain
      // is never empty.
      sendbuf[pos] = 0; sendbuf[pos+1] = 0; pos += 2;
      sendbuf[pos] = 0; sendbuf[pos+1] = 0; pos += 2;
    }
    return pos;
  }

  /**
   * OPEN系引数設定
   **/
  int setPrmSQL(int kind, CltSection section, String ext_sql_bf,
                CltSQLDA inda, CltSQLDA outda,
                boolean change_rootap) throws CltException {
    // Builds statement requests for kinds 2, 4, 6, 8, 9, 18, 19, 38, 40, 46 and 50, each with its
    // own four-byte tag; any other kind throws -720. Fixed fields fill 64 to 143, followed by two
    // fixed strings. Then come SQL text (kinds 2, 8 and 46), the XID on the first XA statement,
    // the SQLDAs with their CSNAs, and finally user-info and root AP entries.
    if(JdbRas.m_MethodTrace)  JdbRas.methodTrace("[CltSqlRpcPrm.setPrmSQL]");

    boolean isSqlda;

    // Only these kinds can reach the input SQLDA step below, and of them only kinds 2, 4, 18, 19
    // and 46 actually encode one.
    switch(kind) {
      case 2:
      case 4:
      case 9:
      case 19:
      case 38:
      case 18:
      case 46:    isSqlda = true;  break;

      default:
        isSqlda = false;
        break;
    }

    // The area count starts at 1 plus one per non-null SQLDA, and is written before those areas
    // exist. Only the XID and option steps rewrite it later.
    int area_cnt  = 1;
    if ( inda != null )   area_cnt++;
    if ( outda != null ) area_cnt++;

    byte[] sendbuf= m_cltcon.send_buf;

    CltEnv clt_env= m_cltcon.m_cltenv;

    ///// SQL-RPCブロック（XCALL一覧）        /////
    int rpchead   = 12;
    int pos       = rpchead;
    m_cltcon.putInt(-34, sendbuf, pos);                           pos+=4;
    m_cltcon.putLongAsInt(1*1024*1024, sendbuf, pos);             pos+=4; //MBC
    int area_len_pos    = pos;  pos+=4;
    sendbuf[pos++] = 0;
    sendbuf[pos++] = 0;
    int area_cnt_pos    = pos;  m_cltcon.putLongAsInt(area_cnt, sendbuf, pos); pos+=2;

    ///// 主記憶制御情報ブロック               /////
    m_cltcon.putLongAsInt(52, sendbuf, pos); pos+=4;  //52
    // Control slots used here: 0 for the input SQLDA (the output one for kinds 9 and 38), 1 for
    // the XID, 2 for the output SQLDA, 5 for options, 6 for the input CSNA and 7 for the output
    // CSNA. Each stays zero until its area is written.
    int inda_off_pos    = pos;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    int xid_off_pos     = pos;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    int outda_off_pos   = pos;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    int opt_off_pos     = pos;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    int incsn_off_pos   = pos;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    int outcsn_off_pos  = pos;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;

    ///// SQL-XCALL文制御ブロック              /////
    int xcall_top = pos;
    sendbuf[64] = 42;
    sendbuf[65] = 82;
    sendbuf[66] = 66;
    sendbuf[67] = 32;
    switch(kind) {
      case 2:
        sendbuf[68] = 65;
        sendbuf[69] = 85;
        sendbuf[70] = 73;
        sendbuf[71] = 50;
        break;
      case 4:
        sendbuf[68] = 79;
        sendbuf[69] = 80;
        sendbuf[70] = 69;
        sendbuf[71] = 78;
        break;
      case 6:
        sendbuf[68] = 67;
        sendbuf[69] = 76;
        sendbuf[70] = 79;
        sendbuf[71] = 83;
        break;
      case 8:
        sendbuf[68] = 65;
        sendbuf[69] = 85;
        sendbuf[70] = 88;
        sendbuf[71] = 73;
        break;
      case 9:
        sendbuf[68] = 68;
        sendbuf[69] = 69;
        sendbuf[70] = 83;
        sendbuf[71] = 67;
        break;
      case 18:
        sendbuf[68] = 65;
        sendbuf[69] = 85;
        sendbuf[70] = 88;
        sendbuf[71] = 79;
        break;
      case 19:
        sendbuf[68] = 72;
        sendbuf[69] = 86;
        sendbuf[70] = 65;
        sendbuf[71] = 82;
        break;
      case 38:
        sendbuf[68] = 82;
        sendbuf[69] = 83;
        sendbuf[70] = 68;
        sendbuf[71] = 67;
        break;
      case 40:
        sendbuf[68] = 82;
        sendbuf[69] = 83;
        sendbuf[70] = 67;
        sendbuf[71] = 76;
        break;
      case 46:
        sendbuf[68] = 65;
        sendbuf[69] = 85;
        sendbuf[70] = 73;
        sendbuf[71] = 51;
        break;
      case 50:
        sendbuf[68] = 68;
        sendbuf[69] = 83;
        sendbuf[70] = 69;
        sendbuf[71] = 84;
        break;
      default:
        throw new CltException("KFPA11720-E Error occurred in HiRDB/client, inf1=setPrmSQL, inf2=0",
          m_cltcon.getSqlState(CLT_SQLCODE_720, null),
          CLT_SQLCODE_720,
          m_cltcon.m_errtrace
        );
    }

    m_cltcon.putShort((short)section.m_section_no, sendbuf, IIOA3_SECTION);
    sendbuf[IIOA3_SQLIREFS]     = 0;
    sendbuf[IIOA3_SQLIREFS+1]   = 0;
    sendbuf[IIOA3_C_SECTION]    = 0;
    sendbuf[IIOA3_C_SECTION+1]  = 0;
    sendbuf[IIOA3_UPOPT]        = 78;
    sendbuf[IIOA3_UPFLG]        = 78;
    sendbuf[IIOA3_DELFLG]       = 78;
    // DSCFLG and SQLIDSTF are written only for kinds 9, 19 and 38. For other kinds those bytes
    // keep what the shared buffer already held.
    switch(kind) {
      case 9:
      case 19:
      case 38:
        sendbuf[IIOA3_DSCFLG]   = section.m_sqlidscf;
        sendbuf[IIOA3_SQLIDSTF] = 0;
        break;
      default:
        break;
    }
    sendbuf[IIOA3_WITHHOLDP]        = 0;
    sendbuf[IIOA3_COMPILE_OPTION]   = 0;
    sendbuf[IIOA3_COMPILE_OPTION+1] = 0;
    sendbuf[IIOA3_COMPILE_OPTION+2] = 0;
    sendbuf[IIOA3_COMPILE_OPTION+3] = 0;
    // The connection's running statement count is written into every statement request.
    m_cltcon.putInt(m_cltcon.m_sql_count, sendbuf, IIOA3_SQL_COUNT);
    sendbuf[IIOA3_EXWITHHOLD]       = 0;
    sendbuf[IIOA3_UAP_LANG]         = 1;
    // The cursor-close byte comes from the environment here, whereas setPrmSET, setPrmAUX and
    // setPrmFETC send 0.
    sendbuf[IIOA3_CURSOR_CLOSE]     = clt_env.m_prpcrcls;
    sendbuf[IIOA3_SQLIVARNUM]       = 0;
    sendbuf[IIOA3_SQLIVARNUM+1]     = 0;
    sendbuf[IIOA3_ARRAY_ROWCOUNT]   = 78;
    sendbuf[IIOA3_ERRLOGCOUNTER]    = 0;
    sendbuf[IIOA3_ERRLOGCOUNTER+1]  = 0;
    sendbuf[IIOA3_ERRLOGCOUNTER+2]  = 0;
    sendbuf[IIOA3_ERRLOGCOUNTER+3]  = 0;
    m_cltcon.putInt(m_cthreadidf, sendbuf, IIOA3_CTHREADID);
    m_cltcon.putShort((short)-1, sendbuf, IIOA3_OUT_CSN);
    m_cltcon.putShort((short)-1, sendbuf, IIOA3_IN_CSN);
    // blk_type stays 0 throughout this method, so encodeDa below always receives 0 for it.
    int blk_type = 0;
    m_cltcon.putShort(clt_env.m_blkf, sendbuf, IIOA3_SQLIBLKF);
    sendbuf[IIOA3_SQLIBLSZ]         = 0;
    sendbuf[IIOA3_SQLIBLSZ+1]       = 0;
    m_cltcon.putShort((short)-1, sendbuf, IIOA3_SQLIREPCNT);
    sendbuf[IIOA3_SQLIDNUM]         = 0;
    sendbuf[IIOA3_SQLIDNUM+1]       = 0;
    //プリプロセス時刻
    if (kind != 46 && kind != 2) {
      sendbuf[IIOA3_PRE_TIME]   = 66;
      sendbuf[IIOA3_PRE_TIME+1] = -127;
      sendbuf[IIOA3_PRE_TIME+2] = -51;
      sendbuf[IIOA3_PRE_TIME+3] = 67;
    } else {
      m_cltcon.putInt(1528988400, sendbuf, IIOA3_PRE_TIME);
    }
    // The parameter flag is 89 only for kinds 9, 19 and 38 when m_DescParamf is set; the break
    // inside the if skips the 78 assignment.
    switch(kind) {
      case 9:
      case 19:
      case 38:
        if (m_cltcon.m_DescParamf) {
          sendbuf[IIOA3_PARAM_FLAG] = 89;
          break;
        }
        sendbuf[IIOA3_PARAM_FLAG] = 78;
        break;
      default:
        sendbuf[IIOA3_PARAM_FLAG] = 78;
        break;
    }
    sendbuf[IIOA3_IOAFLG_OPTION]    = 0;
    sendbuf[IIOA3_OTHERSQL_OPTION]  = 0;
    sendbuf[IIOA3_OUT_SQLN]         = 0;
    sendbuf[IIOA3_OUT_SQLN+1]       = 0;
    sendbuf[IIOA3_IN_SQLN]          = 0;
    sendbuf[IIOA3_IN_SQLN+1]        = 0;
    sendbuf[IIOA3_SQLDA_TRANSFER]   = 78;
    // pos jumps from 64 to 144, the end of the fixed fields. The first string (3 bytes) goes at
    // 144, which is offset 132 from rpchead. The second (4 bytes) goes at 147, offset 135, leaving
    // pos at 151.
    pos += 80;
    int uid_off = pos - rpchead;
    sendbuf[pos++] = 84;
    sendbuf[pos++] = 52;
    sendbuf[pos++] = 0;
    m_cltcon.putInt(uid_off, sendbuf, IIOA3_PRE_UID_OFF);
    int file_off = pos - rpchead;
    sendbuf[pos++] = 67;
    sendbuf[pos++] = 108;
    sendbuf[pos++] = 116;
    sendbuf[pos++] = 0;
    m_cltcon.putInt(file_off, sendbuf, IIOA3_PRE_FILE_OFF);

    //SQL文
    switch(kind) {
      case 2:
      case 8:
      case 46:
        {
          int sql_off;
          try {
            // Example: pos 151 gives rel 139, which pads to 140. The 4-byte length goes at 152 and
            // SQL_OFFSET records 152 - 64 = 88. The text is encoded with the connection's external
            // character code and language.
            int rel = pos - rpchead;
            int sql_pos = pos + ((rel + 3) / 4 * 4 - rel);
            sql_off = sql_pos - xcall_top;
            byte[] sqlbytes = JdbString.getBytes(ext_sql_bf, m_cltcon.m_moji_code_ext, m_cltcon.m_EncodeLang);
            int sql_len = sqlbytes.length;
            m_cltcon.putInt(sql_len, sendbuf, sql_pos);
            sql_pos += 4;
            System.arraycopy(sqlbytes, 0, sendbuf, sql_pos, sql_len);
            pos = sql_pos + sql_len;
          } catch (UnsupportedEncodingException e) {
            // An unsupported encoding is appended to the error trace and rethrown as SQLCODE -720.
            m_cltcon.m_errtrace.append(e.toString());
            throw new CltException("KFPA11720-E Error occurred in HiRDB/client, inf1=setPrmSQL, inf2=0",
              m_cltcon.getSqlState(CLT_SQLCODE_720, null),
              CLT_SQLCODE_720,
              m_cltcon.m_errtrace);
          }
          m_cltcon.putInt(sql_off, sendbuf, IIOA3_SQL_OFFSET);
          break;
        }
      default:
        sendbuf[IIOA3_SQL_OFFSET]   = 0;
        sendbuf[IIOA3_SQL_OFFSET+1] = 0;
        sendbuf[IIOA3_SQL_OFFSET+2] = 0;
        sendbuf[IIOA3_SQL_OFFSET+3] = 0;
        break;
    }

    //xa
    if (m_cltcon.m_xa_mode && m_cltcon.m_sql1st) {
      // The XID is sent only while m_sql1st is set. The flag is cleared here and m_put_xid raised,
      // so later requests leave the XID out.
      int rel = pos - rpchead;
      int xid_pos = pos + ((rel + 3) / 4 * 4 - rel);
      m_cltcon.putLongAsInt(xid_pos - rpchead, sendbuf, xid_off_pos);
      area_cnt++;
      m_cltcon.putShort((short)area_cnt, sendbuf, area_cnt_pos);
      System.arraycopy(m_cltcon.m_p_d_clt_e_xid, 0, sendbuf, xid_pos, m_cltcon.m_p_d_clt_e_xid.length);
      pos = xid_pos + m_cltcon.m_p_d_clt_e_xid.length;
      m_cltcon.m_sql1st = false;
      m_cltcon.m_put_xid = true;
    }

    //入力SQLDA
    if (isSqlda) {
      switch(kind) {
        case 2:
        case 4:
        case 18:
        case 19:
        case 46:
          if (inda != null) {
            int rel = pos - rpchead;
            int da_pos = pos + ((rel + 3) / 4 * 4 - rel);
            m_cltcon.putLongAsInt(da_pos - rpchead, sendbuf, inda_off_pos);
            pos = da_pos + inda.encodeDa(kind, sendbuf, da_pos, 0, (short)blk_type, section.m_sqlivarnum);
            // For a UTF-16BE server, kind 19 always gets an input CSNA built by
            // CltSQLCSNA.encodeCSNA from the SQLDA, and its break leaves the switch at once. Other
            // kinds add a CSNA only if the SQLDA already carries m_sqlcsna.
            if (m_cltcon.m_server_UTF8_16BE) {
              if (kind == 19) {
                int rel2 = pos - rpchead;
                int csna_pos = pos + ((rel2 + 3) / 4 * 4 - rel2);
                m_cltcon.putLongAsInt(csna_pos - rpchead, sendbuf, incsn_off_pos);
                pos = csna_pos + CltSQLCSNA.encodeCSNA(m_cltcon, sendbuf, csna_pos, inda);
                break;
              }
              if (inda.m_sqlcsna != null) {
                int rel2 = pos - rpchead;
                int csna_pos = pos + ((rel2 + 3) / 4 * 4 - rel2);
                m_cltcon.putLongAsInt(csna_pos - rpchead, sendbuf, incsn_off_pos);
                pos = csna_pos + inda.m_sqlcsna.encodeCSNA(sendbuf, csna_pos);
              }
            }
          }
          break;
        default:
          break;
      }
    }

    //出力SQLDA
    if (outda != null && kind != 19) {
      // Kind 19 never sends the output SQLDA. m_is_outda is set only for the duration of encodeDa,
      // so the same object is encoded as output here and reverts afterwards.
      int rel = pos - rpchead;
      int da_pos = pos + ((rel + 3) / 4 * 4 - rel);
      short sqld = outda.m_sqld;
      // Kinds 9 and 38 put the output SQLDA's offset in slot 0, the input-SQLDA slot. For a
      // UTF-16BE server its CSNA goes in the input CSNA slot.
      if (kind != 9 && kind != 38) {
        m_cltcon.putLongAsInt(da_pos - rpchead, sendbuf, outda_off_pos);
      } else {
        m_cltcon.putLongAsInt(da_pos - rpchead, sendbuf, inda_off_pos);
      }
      outda.m_is_outda = true;
      int da_len = outda.encodeDa(kind, sendbuf, da_pos, sqld, (short)blk_type, section.m_sqlivarnum);
      outda.m_is_outda = false;
      pos = da_pos + da_len;
      if (m_cltcon.m_server_UTF8_16BE) {
        if (kind == 9 || kind == 38) {
          int rel2 = pos - rpchead;
          int csna_pos = pos + ((rel2 + 3) / 4 * 4 - rel2);
          m_cltcon.putLongAsInt(csna_pos - rpchead, sendbuf, incsn_off_pos);
          pos = csna_pos + CltSQLCSNA.encodeCSNA(m_cltcon, sendbuf, csna_pos, outda);
        }
        if (kind == 18 && outda.m_sqlcsna != null) {
          int rel2 = pos - rpchead;
          int csna_pos = pos + ((rel2 + 3) / 4 * 4 - rel2);
          m_cltcon.putLongAsInt(csna_pos - rpchead, sendbuf, outcsn_off_pos);
          pos = csna_pos + outda.m_sqlcsna.encodeCSNA(sendbuf, csna_pos);
        }
      }
    }

    int opt_cnt = 0;
    int opt_pos = 0;
    // User-info and root AP entries follow the same rules as in setPrmCRD, with the first entry's
    // offset going into control slot 5.
    if (m_cltcon.m_protcol_ver <= -25) {
      //userinf1
      if (m_cltcon.m_userinf1_flg) {
        int rel = pos - rpchead;
        pos += (rel + 3) / 4 * 4 - rel;
        if (opt_cnt == 0) {
          area_cnt++;
          m_cltcon.putShort((short)area_cnt, sendbuf, area_cnt_pos);
          m_cltcon.putLongAsInt(pos - rpchead, sendbuf, opt_off_pos);
        }
        if (opt_cnt != 0) {
          m_cltcon.putIntAsShort(pos - opt_pos, sendbuf, opt_pos + 2);
        }
        opt_cnt++;
        opt_pos = pos;
        m_cltcon.putShort((short)11, sendbuf, pos);
        pos += 2;
        sendbuf[pos++] = 0;
        sendbuf[pos++] = 0;
        if (m_cltcon.m_userinf1 != null) {
          int msg_len = m_cltcon.m_userinf1.length;
          m_cltcon.putShort((short)msg_len, sendbuf, pos);
          pos += 2;
          System.arraycopy(m_cltcon.m_userinf1, 0, sendbuf, pos, msg_len);
          pos += msg_len;
        } else {
          m_cltcon.putShort((short)-1, sendbuf, pos);
          pos += 2;
        }
      }
      //userinf2
      if (m_cltcon.m_userinf2_flg) {
        int rel = pos - rpchead;
        pos += (rel + 3) / 4 * 4 - rel;
        if (opt_cnt == 0) {
          area_cnt++;
          m_cltcon.putShort((short)area_cnt, sendbuf, area_cnt_pos);
          m_cltcon.putLongAsInt(pos - rpchead, sendbuf, opt_off_pos);
        }
        if (opt_cnt != 0) {
          m_cltcon.putIntAsShort(pos - opt_pos, sendbuf, opt_pos + 2);
        }
        opt_cnt++;
        opt_pos = pos;
        m_cltcon.putShort((short)12, sendbuf, pos);
        pos += 2;
        sendbuf[pos++] = 0;
        sendbuf[pos++] = 0;
        if (m_cltcon.m_userinf2 != null) {
          int msg_len = m_cltcon.m_userinf2.length;
          m_cltcon.putShort((short)msg_len, sendbuf, pos);
          pos += 2;
          System.arraycopy(m_cltcon.m_userinf2, 0, sendbuf, pos, msg_len);
          pos += msg_len;
        } else {
          m_cltcon.putShort((short)-1, sendbuf, pos);
          pos += 2;
        }
      }
      //userinf3
      if (m_cltcon.m_userinf3_flg) {
        int rel = pos - rpchead;
        pos += (rel + 3) / 4 * 4 - rel;
        if (opt_cnt == 0) {
          area_cnt++;
          m_cltcon.putShort((short)area_cnt, sendbuf, area_cnt_pos);
          m_cltcon.putLongAsInt(pos - rpchead, sendbuf, opt_off_pos);
        }
        if (opt_cnt != 0) {
          m_cltcon.putIntAsShort(pos - opt_pos, sendbuf, opt_pos + 2);
        }
        opt_cnt++;
        opt_pos = pos;
        m_cltcon.putShort((short)13, sendbuf, pos);
        pos += 2;
        sendbuf[pos++] = 0;
        sendbuf[pos++] = 0;
        if (m_cltcon.m_userinf3 != null) {
          int msg_len = m_cltcon.m_userinf3.length;
          m_cltcon.putShort((short)msg_len, sendbuf, pos);
          pos += 2;
          System.arraycopy(m_cltcon.m_userinf3, 0, sendbuf, pos, msg_len);
          pos += msg_len;
        } else {
          m_cltcon.putShort((short)-1, sendbuf, pos);
          pos += 2;
        }
      }
      int rootap_pos = (pos + 3) / 4 * 4;
      int rootap_len = setRootAP(sendbuf, rootap_pos, opt_pos, false, m_cltcon.getRootAP());
      if (rootap_len != 0) {
        pos = rootap_pos + rootap_len;
        if (opt_cnt == 0) {
          area_cnt++;
          m_cltcon.putIntAsShort(area_cnt, sendbuf, area_cnt_pos);
          m_cltcon.putLongAsInt(rootap_pos - rpchead, sendbuf, opt_off_pos);
        }
        opt_cnt++;
      }
    }

    m_cltcon.putLongAsInt(pos - rpchead, sendbuf, area_len_pos);
    return pos;
  }

  /**
   * SETDECL引数設定
   **/
  int setPrmSET(CltSection section, String ext_sql_bf,CltSQLDA inda, CltSQLDA outda) throws CltException {
    // Builds a request with a fixed tag: fixed fields from 64 to 143, the two fixed strings, the
    // SQL text, the XID on the first XA statement, then user-info and root AP entries. inda and
    // outda are never encoded; they only set counts and flags, and only when the section's
    // m_sqlidescf is 89. It also sets m_withhold_use and m_exwithhold_use on the connection.
    if(JdbRas.m_MethodTrace)  JdbRas.methodTrace("[CltSqlRpcPrm.setPrmSET]");

    int area_cnt  = 1;

    byte[] sendbuf= m_cltcon.send_buf;

    CltEnv clt_env= m_cltcon.m_cltenv;

    ///// SQL-RPCブロック（XCALL一覧）        /////
    int rpchead   = 12;
    int pos       = rpchead;
    m_cltcon.putInt(-34, sendbuf, pos);                           pos+=4;
    m_cltcon.putLongAsInt(1*1024*1024, sendbuf, pos);             pos+=4; //MBC
    int area_len_pos    = pos;  pos+=4;
    sendbuf[pos++] = 0;
    sendbuf[pos++] = 0;
    int area_cnt_pos    = pos;  m_cltcon.putLongAsInt(area_cnt, sendbuf, pos); pos+=2;

    ///// 主記憶制御情報ブロック               /////
    m_cltcon.putLongAsInt(52, sendbuf, pos); pos+=4;  //52
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    int xid_off_pos     = pos;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    int opt_off_pos     = pos;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;

    ///// SQL-XCALL文制御ブロック              /////
    int xcall_top = pos;
    sendbuf[64] = 42;
    sendbuf[65] = 82;
    sendbuf[66] = 66;
    sendbuf[67] = 32;
    sendbuf[68] = 83;
    sendbuf[69] = 69;
    sendbuf[70] = 84;
    sendbuf[71] = 32;

    m_cltcon.putShort((short)section.m_section_no, sendbuf, IIOA3_SECTION);
    sendbuf[IIOA3_SQLIREFS]     = 0;
    sendbuf[IIOA3_SQLIREFS+1]   = 0;
    sendbuf[IIOA3_C_SECTION]    = 0;
    sendbuf[IIOA3_C_SECTION+1]  = 0;
    sendbuf[IIOA3_UPOPT]        = 78;
    sendbuf[IIOA3_UPFLG]        = 78;
    sendbuf[IIOA3_DELFLG]       = 78;
    sendbuf[IIOA3_DSCFLG]       = section.m_sqlidscf;
    sendbuf[IIOA3_SQLIDSTF]     = 0;
    // The section's holdability goes out as 1 or 0 and is mirrored in m_withhold_use.
    sendbuf[IIOA3_WITHHOLDP]    = (byte)((section.RSHoldability)? 1 : 0);
    if(section.RSHoldability) {
      m_cltcon.m_withhold_use = true;
    } else {
      m_cltcon.m_withhold_use = false;
    }
    sendbuf[IIOA3_COMPILE_OPTION]   = 0;
    sendbuf[IIOA3_COMPILE_OPTION+1] = 0;
    sendbuf[IIOA3_COMPILE_OPTION+2] = 0;
    sendbuf[IIOA3_COMPILE_OPTION+3] = 0;
    m_cltcon.putInt(m_cltcon.m_sql_count, sendbuf, IIOA3_SQL_COUNT);
    sendbuf[IIOA3_UAP_LANG]         = 1;
    sendbuf[IIOA3_CURSOR_CLOSE]     = 0;

    // For sections that are not plain statements, m_exwithhold chooses between 89 and 78, and
    // m_exwithhold_use follows it. Plain statements always send 78 and clear the flag.
    if (!section.m_isStatemnt) {
      sendbuf[IIOA3_EXWITHHOLD] = (byte)((m_cltcon.m_exwithhold)? 89 : 78);
      if (m_cltcon.m_exwithhold) {
        m_cltcon.m_exwithhold_use = true;
      } else {
        m_cltcon.m_exwithhold_use = false;
      }
    } else {
      sendbuf[IIOA3_EXWITHHOLD] = 78;
      m_cltcon.m_exwithhold_use = false;
    }
    sendbuf[IIOA3_SQLIVARNUM]       = 0;
    sendbuf[IIOA3_SQLIVARNUM+1]     = 0;
    sendbuf[IIOA3_ARRAY_ROWCOUNT]   = 78;
    sendbuf[IIOA3_ERRLOGCOUNTER]    = 0;
    sendbuf[IIOA3_ERRLOGCOUNTER+1]  = 0;
    sendbuf[IIOA3_ERRLOGCOUNTER+2]  = 0;
    sendbuf[IIOA3_ERRLOGCOUNTER+3]  = 0;
    m_cltcon.putInt(m_cthreadidf, sendbuf, IIOA3_CTHREADID);
    m_cltcon.putShort((short)-1, sendbuf, IIOA3_OUT_CSN);
    m_cltcon.putShort((short)-1, sendbuf, IIOA3_IN_CSN);
    m_cltcon.putShort(clt_env.m_blkf, sendbuf, IIOA3_SQLIBLKF);
    sendbuf[IIOA3_SQLIBLSZ]         = 0;
    sendbuf[IIOA3_SQLIBLSZ+1]       = 0;
    m_cltcon.putShort((short)-1, sendbuf, IIOA3_SQLIREPCNT);
    sendbuf[IIOA3_PRE_TIME]   = 66;
    sendbuf[IIOA3_PRE_TIME+1] = -127;
    sendbuf[IIOA3_PRE_TIME+2] = -51;
    sendbuf[IIOA3_PRE_TIME+3] = 67;
    // When m_sqlidescf is 89, descriptor details are sent. With m_DescParamf, bits 0x40 and 0x04
    // are set for a present input and output SQLDA. m_sqlidscf 83 adds 0x10 and 0x01, and a
    // UTF-16BE server adds 0x80 and 0x08, so all conditions together give 0xDD. SQLN counts are
    // the SQLDA's m_sqln, or -1 when it is absent. Otherwise IOAFLG and PARAM_FLAG are not written
    // here.
    if (89 == section.m_sqlidescf) {
      sendbuf[IIOA3_IOAFLG_OPTION] = 0;
      if (m_cltcon.m_DescParamf) {
        sendbuf[IIOA3_PARAM_FLAG] = 89;
        if (null != inda) {
          sendbuf[IIOA3_IOAFLG_OPTION] |= 0x40;
        }
        if (null != outda) {
          sendbuf[IIOA3_IOAFLG_OPTION] |= 4;
        }
      } else {
        sendbuf[IIOA3_PARAM_FLAG] = 78;
      }
      sendbuf[IIOA3_OTHERSQL_OPTION] = 1;
      if (inda != null) {
        m_cltcon.putShort(inda.m_sqln, sendbuf, IIOA3_IN_SQLN);
      } else {
        m_cltcon.putShort((short)-1, sendbuf, IIOA3_IN_SQLN);
      }
      if (outda != null) {
        m_cltcon.putShort(outda.m_sqln, sendbuf, IIOA3_OUT_SQLN);
      } else {
        m_cltcon.putShort((short)-1, sendbuf, IIOA3_OUT_SQLN);
      }
      if (83 == section.m_sqlidscf) {
        sendbuf[IIOA3_IOAFLG_OPTION] |= 0x10;
        sendbuf[IIOA3_IOAFLG_OPTION] |= 1;
      }
      if (m_cltcon.m_server_UTF8_16BE) {
        sendbuf[IIOA3_IOAFLG_OPTION] |= (byte) 0x80;
        sendbuf[IIOA3_IOAFLG_OPTION] |= 8;
      }
    } else {
      sendbuf[IIOA3_OTHERSQL_OPTION] = 0;
      sendbuf[IIOA3_OUT_SQLN]        = 0;
      sendbuf[IIOA3_OUT_SQLN+1]      = 0;
      sendbuf[IIOA3_IN_SQLN]         = 0;
      sendbuf[IIOA3_IN_SQLN+1]       = 0;
    }
    sendbuf[IIOA3_SQLDA_TRANSFER] = 89;
    // Same jump to 144 and the same two fixed strings as in setPrmSQL.
    pos += 80;
    int uid_off = pos - rpchead;
    sendbuf[pos++] = 84;
    sendbuf[pos++] = 52;
    sendbuf[pos++] = 0;
    m_cltcon.putInt(uid_off, sendbuf, IIOA3_PRE_UID_OFF);
    int file_off = pos - rpchead;
    sendbuf[pos++] = 67;
    sendbuf[pos++] = 108;
    sendbuf[pos++] = 116;
    sendbuf[pos++] = 0;
    m_cltcon.putInt(file_off, sendbuf, IIOA3_PRE_FILE_OFF);

    //SQL文
    int sql_off;
    try {
      // The SQL text is always sent, aligned and length-prefixed as in setPrmSQL, with its offset
      // measured from xcall_top.
      int rel = pos - rpchead;
      int sql_pos = pos + ((rel + 3) / 4 * 4 - rel);
      sql_off = sql_pos - xcall_top;
      byte[] sqlbytes = JdbString.getBytes(ext_sql_bf, m_cltcon.m_moji_code_ext, m_cltcon.m_EncodeLang);
      int sql_len = sqlbytes.length;
      m_cltcon.putInt(sql_len, sendbuf, sql_pos);
      sql_pos += 4;
      System.arraycopy(sqlbytes, 0, sendbuf, sql_pos, sql_len);
      pos = sql_pos + sql_len;
    } catch (UnsupportedEncodingException e) {
      m_cltcon.m_errtrace.append(e.toString());
      throw new CltException("KFPA11720-E Error occurred in HiRDB/client, inf1=setPrmSET, inf2=0",
        m_cltcon.getSqlState(CLT_SQLCODE_720, null),
        CLT_SQLCODE_720,
        m_cltcon.m_errtrace);
    }
    m_cltcon.putInt(sql_off, sendbuf, IIOA3_SQL_OFFSET);

    //xa
    if (m_cltcon.m_xa_mode && m_cltcon.m_sql1st) {
      // First-statement XID handling is the same as in setPrmSQL, including clearing m_sql1st.
      int rel = pos - rpchead;
      int xid_pos = pos + ((rel + 3) / 4 * 4 - rel);
      m_cltcon.putLongAsInt(xid_pos - rpchead, sendbuf, xid_off_pos);
      area_cnt++;
      m_cltcon.putShort((short)area_cnt, sendbuf, area_cnt_pos);
      System.arraycopy(m_cltcon.m_p_d_clt_e_xid, 0, sendbuf, xid_pos, m_cltcon.m_p_d_clt_e_xid.length);
      pos = xid_pos + m_cltcon.m_p_d_clt_e_xid.length;
      m_cltcon.m_sql1st = false;
      m_cltcon.m_put_xid = true;
    }

    int opt_cnt = 0;
    int opt_pos = 0;
    if (m_cltcon.m_protcol_ver <= -25) {
      //userinf1
      if (m_cltcon.m_userinf1_flg) {
        int rel = pos - rpchead;
        pos += (rel + 3) / 4 * 4 - rel;
        if (opt_cnt == 0) {
          area_cnt++;
          m_cltcon.putShort((short)area_cnt, sendbuf, area_cnt_pos);
          m_cltcon.putLongAsInt(pos - rpchead, sendbuf, opt_off_pos);
        }
        if (opt_cnt != 0) {
          m_cltcon.putIntAsShort(pos - opt_pos, sendbuf, opt_pos + 2);
        }
        opt_cnt++;
        opt_pos = pos;
        m_cltcon.putShort((short)11, sendbuf, pos);
        pos += 2;
        sendbuf[pos++] = 0;
        sendbuf[pos++] = 0;
        if (m_cltcon.m_userinf1 != null) {
          int msg_len = m_cltcon.m_userinf1.length;
          m_cltcon.putShort((short)msg_len, sendbuf, pos);
          pos += 2;
          System.arraycopy(m_cltcon.m_userinf1, 0, sendbuf, pos, msg_len);
          pos += msg_len;
        } else {
          m_cltcon.putShort((short)-1, sendbuf, pos);
          pos += 2;
        }
      }
      //userinf2
      if (m_cltcon.m_userinf2_flg) {
        int rel = pos - rpchead;
        pos += (rel + 3) / 4 * 4 - rel;
        if (opt_cnt == 0) {
          area_cnt++;
          m_cltcon.putShort((short)area_cnt, sendbuf, area_cnt_pos);
          m_cltcon.putLongAsInt(pos - rpchead, sendbuf, opt_off_pos);
        }
        if (opt_cnt != 0) {
          m_cltcon.putIntAsShort(pos - opt_pos, sendbuf, opt_pos + 2);
        }
        opt_cnt++;
        opt_pos = pos;
        m_cltcon.putShort((short)12, sendbuf, pos);
        pos += 2;
        sendbuf[pos++] = 0;
        sendbuf[pos++] = 0;
        if (m_cltcon.m_userinf2 != null) {
          int msg_len = m_cltcon.m_userinf2.length;
          m_cltcon.putShort((short)msg_len, sendbuf, pos);
          pos += 2;
          System.arraycopy(m_cltcon.m_userinf2, 0, sendbuf, pos, msg_len);
          pos += msg_len;
        } else {
          m_cltcon.putShort((short)-1, sendbuf, pos);
          pos += 2;
        }
      }
      //userinf3
      if (m_cltcon.m_userinf3_flg) {
        int rel = pos - rpchead;
        pos += (rel + 3) / 4 * 4 - rel;
        if (opt_cnt == 0) {
          area_cnt++;
          m_cltcon.putShort((short)area_cnt, sendbuf, area_cnt_pos);
          m_cltcon.putLongAsInt(pos - rpchead, sendbuf, opt_off_pos);
        }
        if (opt_cnt != 0) {
          m_cltcon.putIntAsShort(pos - opt_pos, sendbuf, opt_pos + 2);
        }
        opt_cnt++;
        opt_pos = pos;
        m_cltcon.putShort((short)13, sendbuf, pos);
        pos += 2;
        sendbuf[pos++] = 0;
        sendbuf[pos++] = 0;
        if (m_cltcon.m_userinf3 != null) {
          int msg_len = m_cltcon.m_userinf3.length;
          m_cltcon.putShort((short)msg_len, sendbuf, pos);
          pos += 2;
          System.arraycopy(m_cltcon.m_userinf3, 0, sendbuf, pos, msg_len);
          pos += msg_len;
        } else {
          m_cltcon.putShort((short)-1, sendbuf, pos);
          pos += 2;
        }
      }
      int rootap_pos = (pos + 3) / 4 * 4;
      int rootap_len = setRootAP(sendbuf, rootap_pos, opt_pos, false, m_cltcon.getRootAP());
      if (rootap_len != 0) {
        pos = rootap_pos + rootap_len;
        if (opt_cnt == 0) {
          area_cnt++;
          m_cltcon.putIntAsShort(area_cnt, sendbuf, area_cnt_pos);
          m_cltcon.putLongAsInt(rootap_pos - rpchead, sendbuf, opt_off_pos);
        }
        opt_cnt++;
      }
    }

    m_cltcon.putLongAsInt(pos - rpchead, sendbuf, area_len_pos);
    return pos;
  }

  /**
   * AUX引数設定
   **/
  int setPrmAUX(CltSection section,CltSQLDA inda, CltSQLDA outda) throws CltException {
    // Builds an execution request with a fixed tag carrying input and output SQLDAs encoded with
    // kind 7 and no SQL text. The XID is included on the first XA statement, followed by user-info
    // and root AP entries and finally the input CSNA. The area count starts at 2 even without an
    // input SQLDA, plus one for an output SQLDA.
    if(JdbRas.m_MethodTrace)  JdbRas.methodTrace("[CltSqlRpcPrm.setPrmAUX]");

    int area_cnt   = 1;
    area_cnt++;
    if ( outda != null ) area_cnt++;

    byte[] sendbuf= m_cltcon.send_buf;

    CltEnv clt_env= m_cltcon.m_cltenv;

    ///// SQL-RPCブロック（XCALL一覧）        /////
    int rpchead   = 12;
    int pos       = rpchead;
    m_cltcon.putInt(-34, sendbuf, pos);                           pos+=4;
    m_cltcon.putLongAsInt(1*1024*1024, sendbuf, pos);             pos+=4; //MBC
    int area_len_pos    = pos;  pos+=4;
    sendbuf[pos++] = 0;
    sendbuf[pos++] = 0;
    int area_cnt_pos    = pos;  m_cltcon.putLongAsInt(area_cnt, sendbuf, pos); pos+=2;

    ///// 主記憶制御情報ブロック               /////
    m_cltcon.putLongAsInt(52, sendbuf, pos); pos+=4;  //52
    int inda_off_pos    = pos;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    int xid_off_pos     = pos;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    int outda_off_pos   = pos;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    int opt_off_pos     = pos;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    int csna_off_pos    = pos;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;

    ///// SQL-XCALL文制御ブロック              /////
    sendbuf[64] = 42;
    sendbuf[65] = 82;
    sendbuf[66] = 66;
    sendbuf[67] = 32;
    sendbuf[68] = 65;
    sendbuf[69] = 85;
    sendbuf[70] = 88;
    sendbuf[71] = 32;

    m_cltcon.putShort((short)section.m_section_no, sendbuf, IIOA3_SECTION);
    sendbuf[IIOA3_SQLIREFS]     = 0;
    sendbuf[IIOA3_SQLIREFS+1]   = 0;
    sendbuf[IIOA3_C_SECTION]    = 0;
    sendbuf[IIOA3_C_SECTION+1]  = 0;
    sendbuf[IIOA3_UPOPT]        = 78;
    sendbuf[IIOA3_UPFLG]        = 78;
    sendbuf[IIOA3_DELFLG]       = 78;
    sendbuf[IIOA3_WITHHOLDP]    = 0;
    sendbuf[IIOA3_COMPILE_OPTION]   = 0;
    sendbuf[IIOA3_COMPILE_OPTION+1] = 0;
    sendbuf[IIOA3_COMPILE_OPTION+2] = 0;
    sendbuf[IIOA3_COMPILE_OPTION+3] = 0;
    m_cltcon.putInt(m_cltcon.m_sql_count, sendbuf, IIOA3_SQL_COUNT);
    sendbuf[IIOA3_EXWITHHOLD]       = 0;
    sendbuf[IIOA3_UAP_LANG]         = 1;
    sendbuf[IIOA3_CURSOR_CLOSE]     = 0;
    // With more than one host variable the count is sent and the block flag forced to 1. Otherwise
    // the count is 0 and the environment's block flag is used.
    short inda_n = section.m_sqlivarnum;
    if (1 < inda_n) {
      m_cltcon.putShort(inda_n, sendbuf, IIOA3_SQLIVARNUM);
    } else {
      sendbuf[IIOA3_SQLIVARNUM]   = 0;
      sendbuf[IIOA3_SQLIVARNUM+1] = 0;
    }
    sendbuf[IIOA3_ARRAY_ROWCOUNT]   = (byte)((m_cltcon.m_ArryInf_f)? 89 : 78);
    sendbuf[IIOA3_ERRLOGCOUNTER]    = 0;
    sendbuf[IIOA3_ERRLOGCOUNTER+1]  = 0;
    sendbuf[IIOA3_ERRLOGCOUNTER+2]  = 0;
    sendbuf[IIOA3_ERRLOGCOUNTER+3]  = 0;
    m_cltcon.putInt(m_cthreadidf, sendbuf, IIOA3_CTHREADID);
    m_cltcon.putShort((short)-1, sendbuf, IIOA3_OUT_CSN);
    m_cltcon.putShort((short)-1, sendbuf, IIOA3_IN_CSN);
    int blk_type = 0;
    if (1 < inda_n) {
      m_cltcon.putShort((short)1, sendbuf, IIOA3_SQLIBLKF);
      sendbuf[IIOA3_SQLIBLSZ]   = 0;
      sendbuf[IIOA3_SQLIBLSZ+1] = 0;
    } else {
      m_cltcon.putShort(clt_env.m_blkf, sendbuf, IIOA3_SQLIBLKF);
      sendbuf[IIOA3_SQLIBLSZ]   = 0;
      sendbuf[IIOA3_SQLIBLSZ+1] = 0;
    }
    m_cltcon.putShort((short)-1, sendbuf, IIOA3_SQLIREPCNT);
    sendbuf[IIOA3_SQLIDNUM]         = 0;
    sendbuf[IIOA3_SQLIDNUM+1]       = 0;
    sendbuf[IIOA3_PRE_TIME]   = 66;
    sendbuf[IIOA3_PRE_TIME+1] = -127;
    sendbuf[IIOA3_PRE_TIME+2] = -51;
    sendbuf[IIOA3_PRE_TIME+3] = 67;
    sendbuf[IIOA3_IOAFLG_OPTION]    = 0;
    sendbuf[IIOA3_OTHERSQL_OPTION]  = 0;
    sendbuf[IIOA3_OUT_SQLN]         = 0;
    sendbuf[IIOA3_OUT_SQLN+1]       = 0;
    sendbuf[IIOA3_IN_SQLN]          = 0;
    sendbuf[IIOA3_IN_SQLN+1]        = 0;
    sendbuf[IIOA3_PARAM_FLAG]       = 78;
    sendbuf[IIOA3_SQLDA_TRANSFER]   = 89;
    pos += 80;
    int uid_off = pos - rpchead;
    sendbuf[pos++] = 84;
    sendbuf[pos++] = 52;
    sendbuf[pos++] = 0;
    m_cltcon.putInt(uid_off, sendbuf, IIOA3_PRE_UID_OFF);
    int file_off = pos - rpchead;
    sendbuf[pos++] = 67;
    sendbuf[pos++] = 108;
    sendbuf[pos++] = 116;
    sendbuf[pos++] = 0;
    m_cltcon.putInt(file_off, sendbuf, IIOA3_PRE_FILE_OFF);
    sendbuf[IIOA3_SQL_OFFSET]   = 0;
    sendbuf[IIOA3_SQL_OFFSET+1] = 0;
    sendbuf[IIOA3_SQL_OFFSET+2] = 0;
    sendbuf[IIOA3_SQL_OFFSET+3] = 0;

    //xa
    if (m_cltcon.m_xa_mode && m_cltcon.m_sql1st) {
      int rel = pos - rpchead;
      int xid_pos = pos + ((rel + 3) / 4 * 4 - rel);
      m_cltcon.putLongAsInt(xid_pos - rpchead, sendbuf, xid_off_pos);
      area_cnt++;
      m_cltcon.putShort((short)area_cnt, sendbuf, area_cnt_pos);
      System.arraycopy(m_cltcon.m_p_d_clt_e_xid, 0, sendbuf, xid_pos, m_cltcon.m_p_d_clt_e_xid.length);
      pos = xid_pos + m_cltcon.m_p_d_clt_e_xid.length;
      m_cltcon.m_sql1st = false;
      m_cltcon.m_put_xid = true;
    }
    if ( inda != null ) {
      int rel = pos - rpchead;
      int da_pos = pos + ((rel + 3) / 4 * 4 - rel);
      m_cltcon.putLongAsInt(da_pos - rpchead, sendbuf, inda_off_pos);
      // inda_n, the section's host variable count, is passed to encodeDa for both SQLDAs.
      pos = da_pos + inda.encodeDa(7, sendbuf, da_pos, 0, (short)blk_type, inda_n);
    }
    if ( outda != null ) {
      int rel = pos - rpchead;
      int da_pos = pos + ((rel + 3) / 4 * 4 - rel);
      short sqld = outda.m_sqld;
      m_cltcon.putLongAsInt(da_pos - rpchead, sendbuf, outda_off_pos);
      pos = da_pos + outda.encodeDa(7, sendbuf, da_pos, sqld, (short)blk_type, inda_n);
    }

    int opt_cnt = 0;
    int opt_pos = 0;
    if (m_cltcon.m_protcol_ver <= -25) {
      //userinf1
      if (m_cltcon.m_userinf1_flg) {
        int rel = pos - rpchead;
        pos += (rel + 3) / 4 * 4 - rel;
        if (opt_cnt == 0) {
          area_cnt++;
          m_cltcon.putShort((short)area_cnt, sendbuf, area_cnt_pos);
          m_cltcon.putLongAsInt(pos - rpchead, sendbuf, opt_off_pos);
        }
        if (opt_cnt != 0) {
          m_cltcon.putIntAsShort(pos - opt_pos, sendbuf, opt_pos + 2);
        }
        opt_cnt++;
        opt_pos = pos;
        m_cltcon.putShort((short)11, sendbuf, pos);
        pos += 2;
        sendbuf[pos++] = 0;
        sendbuf[pos++] = 0;
        if (m_cltcon.m_userinf1 != null) {
          int msg_len = m_cltcon.m_userinf1.length;
          m_cltcon.putShort((short)msg_len, sendbuf, pos);
          pos += 2;
          System.arraycopy(m_cltcon.m_userinf1, 0, sendbuf, pos, msg_len);
          pos += msg_len;
        } else {
          m_cltcon.putShort((short)-1, sendbuf, pos);
          pos += 2;
        }
      }
      //userinf2
      if (m_cltcon.m_userinf2_flg) {
        int rel = pos - rpchead;
        pos += (rel + 3) / 4 * 4 - rel;
        if (opt_cnt == 0) {
          area_cnt++;
          m_cltcon.putShort((short)area_cnt, sendbuf, area_cnt_pos);
          m_cltcon.putLongAsInt(pos - rpchead, sendbuf, opt_off_pos);
        }
        if (opt_cnt != 0) {
          m_cltcon.putIntAsShort(pos - opt_pos, sendbuf, opt_pos + 2);
        }
        opt_cnt++;
        opt_pos = pos;
        m_cltcon.putShort((short)12, sendbuf, pos);
        pos += 2;
        sendbuf[pos++] = 0;
        sendbuf[pos++] = 0;
        if (m_cltcon.m_userinf2 != null) {
          int msg_len = m_cltcon.m_userinf2.length;
          m_cltcon.putShort((short)msg_len, sendbuf, pos);
          pos += 2;
          System.arraycopy(m_cltcon.m_userinf2, 0, sendbuf, pos, msg_len);
          pos += msg_len;
        } else {
          m_cltcon.putShort((short)-1, sendbuf, pos);
          pos += 2;
        }
      }
      //userinf3
      if (m_cltcon.m_userinf3_flg) {
        int rel = pos - rpchead;
        pos += (rel + 3) / 4 * 4 - rel;
        if (opt_cnt == 0) {
          area_cnt++;
          m_cltcon.putShort((short)area_cnt, sendbuf, area_cnt_pos);
          m_cltcon.putLongAsInt(pos - rpchead, sendbuf, opt_off_pos);
        }
        if (opt_cnt != 0) {
          m_cltcon.putIntAsShort(pos - opt_pos, sendbuf, opt_pos + 2);
        }
        opt_cnt++;
        opt_pos = pos;
        m_cltcon.putShort((short)13, sendbuf, pos);
        pos += 2;
        sendbuf[pos++] = 0;
        sendbuf[pos++] = 0;
        if (m_cltcon.m_userinf3 != null) {
          int msg_len = m_cltcon.m_userinf3.length;
          m_cltcon.putShort((short)msg_len, sendbuf, pos);
          pos += 2;
          System.arraycopy(m_cltcon.m_userinf3, 0, sendbuf, pos, msg_len);
          pos += msg_len;
        } else {
          m_cltcon.putShort((short)-1, sendbuf, pos);
          pos += 2;
        }
      }
      int rootap_pos = (pos + 3) / 4 * 4;
      int rootap_len = setRootAP(sendbuf, rootap_pos, opt_pos, false, m_cltcon.getRootAP());
      if (rootap_len != 0) {
        pos = rootap_pos + rootap_len;
        if (opt_cnt == 0) {
          area_cnt++;
          m_cltcon.putIntAsShort(area_cnt, sendbuf, area_cnt_pos);
          m_cltcon.putLongAsInt(rootap_pos - rpchead, sendbuf, opt_off_pos);
        }
        opt_cnt++;
      }
    }
    // The input CSNA comes after the option entries here, whereas setPrmSQL places each CSNA
    // directly after its SQLDA. Its offset goes into control slot 6.
    if (inda != null && inda.m_sqlcsna != null) {
      int rel = pos - rpchead;
      int csna_pos = pos + ((rel + 3) / 4 * 4 - rel);
      m_cltcon.putLongAsInt(csna_pos - rpchead, sendbuf, csna_off_pos);
      pos = csna_pos + inda.m_sqlcsna.encodeCSNA(sendbuf, csna_pos);
    }
    m_cltcon.putLongAsInt(pos - rpchead, sendbuf, area_len_pos);
    return pos;
  }


  /**
   * FETC引数設定
   **/
  int  setPrmFETC(CltSection section,CltSQLDA inda,CltSQLDA outda,boolean change_rootap) throws CltException {
    // Builds a fetch request whose tag depends on whether m_operation is 1. After the XID on the
    // first XA statement it sends the output SQLDA, preceded by the input SQLDA when mf_in holds,
    // then their CSNAs, user-info and root AP entries. Each SQLDA is encoded with kind 1 or 39 to
    // match the operation. outda is dereferenced for SQLIDNUM, so it must not be null.
    if(JdbRas.m_MethodTrace)  JdbRas.methodTrace("[CltSqlRpcPrm.setPrmFETC]");

    boolean mf_in = false;
    boolean sndoutda = true;
    // When m_fDaless is set, m_fSendSqlda decides whether any SQLDA area is sent; otherwise
    // sndoutda stays true.
    if (m_cltcon.m_fDaless) {
      sndoutda = m_cltcon.m_fSendSqlda;
    }
    if ( m_cltcon.m_operation != 39 ) {
      // mf_in requires an operation other than 39, change_rootap, and an input SQLDA with at least
      // one variable. It adds an input SQLDA area ahead of the output one.
      mf_in = change_rootap && inda != null && inda.m_sqld >= 1;
    }

    int area_cnt  = 1;
    if ( sndoutda ) {
      area_cnt++;
    }
    if ( mf_in ) {
      area_cnt++;
    }

    byte[] sendbuf= m_cltcon.send_buf;

    CltEnv clt_env= m_cltcon.m_cltenv;

    ///// SQL-RPCブロック（XCALL一覧）        /////
    int rpchead   = 12;
    int pos       = rpchead;
    m_cltcon.putInt(-34, sendbuf, pos);                         pos+=4;
    m_cltcon.putLongAsInt(1*1024*1024, sendbuf, pos);           pos+=4; //MBC
    int area_len_pos    = pos;  pos+=4;
    sendbuf[pos++] = 0;
    sendbuf[pos++] = 0;
    int area_cnt_pos    = pos;  m_cltcon.putLongAsInt(area_cnt, sendbuf, pos);   pos+=2;

    ///// 主記憶制御情報ブロック               /////
    m_cltcon.putLongAsInt(52, sendbuf, pos); pos+=4;  //52
    int da1_off_pos     = pos;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    int xid_off_pos     = pos;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    int da2_off_pos     = pos;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    int opt_off_pos     = pos;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    int csna1_off_pos   = pos;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    int csna2_off_pos   = pos;
    sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;

    ///// SQL-XCALL文制御ブロック              /////
    sendbuf[64] = 42;
    sendbuf[65] = 82;
    sendbuf[66] = 66;
    sendbuf[67] = 32;
    if( m_cltcon.m_operation == 1) {
      sendbuf[68] = 70;
      sendbuf[69] = 69;
      sendbuf[70] = 84;
      sendbuf[71] = 67;
    } else {
      sendbuf[68] = 82;
      sendbuf[69] = 83;
      sendbuf[70] = 70;
      sendbuf[71] = 84;
    }

    m_cltcon.putShort((short)section.m_section_no, sendbuf, IIOA3_SECTION);
    sendbuf[IIOA3_SQLIREFS]     = 0;
    sendbuf[IIOA3_SQLIREFS+1]   = 0;
    sendbuf[IIOA3_C_SECTION]    = 0;
    sendbuf[IIOA3_C_SECTION+1]  = 0;
    sendbuf[IIOA3_UPOPT]        = 78;
    sendbuf[IIOA3_UPFLG]        = 78;
    sendbuf[IIOA3_DELFLG]       = 78;
    // Holdability is sent and mirrored in m_withhold_use as in setPrmSET.
    sendbuf[IIOA3_WITHHOLDP]    = (byte)((section.RSHoldability)? 1 : 0);
    if(section.RSHoldability) {
      m_cltcon.m_withhold_use = true;
    } else {
      m_cltcon.m_withhold_use = false;
    }
    sendbuf[IIOA3_COMPILE_OPTION]   = 0;
    sendbuf[IIOA3_COMPILE_OPTION+1] = 0;
    sendbuf[IIOA3_COMPILE_OPTION+2] = 0;
    sendbuf[IIOA3_COMPILE_OPTION+3] = 0;
    m_cltcon.putInt(m_cltcon.m_sql_count, sendbuf, IIOA3_SQL_COUNT);
    sendbuf[IIOA3_EXWITHHOLD]       = 0;
    sendbuf[IIOA3_UAP_LANG]         = 1;
    sendbuf[IIOA3_CURSOR_CLOSE]     = 0;
    sendbuf[IIOA3_SQLIVARNUM]       = 0;
    sendbuf[IIOA3_SQLIVARNUM+1]     = 0;
    sendbuf[IIOA3_ARRAY_ROWCOUNT]   = 78;
    sendbuf[IIOA3_ERRLOGCOUNTER]    = 0;
    sendbuf[IIOA3_ERRLOGCOUNTER+1]  = 0;
    sendbuf[IIOA3_ERRLOGCOUNTER+2]  = 0;
    sendbuf[IIOA3_ERRLOGCOUNTER+3]  = 0;
    m_cltcon.putInt(m_cthreadidf, sendbuf, IIOA3_CTHREADID);
    m_cltcon.putShort((short)-1, sendbuf, IIOA3_OUT_CSN);
    m_cltcon.putShort((short)-1, sendbuf, IIOA3_IN_CSN);
    //ブロック転送
    int blk_type = 0;
    // Block transfer, first match wins. A section block size over 1 sends flag 1 and that size,
    // with blk_type 2. Next, an environment flag of at most 1 with no block buffer size, or
    // m_non_blk_flg (&& binds before ||), sends flag 1 and size 0, with blk_type 0. Otherwise the
    // environment flag and its negation are sent, with blk_type 1. Example: m_sqliblsz 0, m_blkf
    // 10, m_blkbuffsize 0 and the non-block flag off give flag 10, size -10, blk_type 1.
    if (1 < section.m_sqliblsz) {
      m_cltcon.putShort((short)1, sendbuf, IIOA3_SQLIBLKF);
      m_cltcon.putShort(section.m_sqliblsz, sendbuf, IIOA3_SQLIBLSZ);
      blk_type = 2;
    } else if (clt_env.m_blkf <= 1 && clt_env.m_blkbuffsize <= 0 || m_cltcon.m_non_blk_flg) {
      m_cltcon.putShort((short)1, sendbuf, IIOA3_SQLIBLKF);
      sendbuf[IIOA3_SQLIBLSZ]   = 0;
      sendbuf[IIOA3_SQLIBLSZ+1] = 0;
    } else {
      m_cltcon.putShort(clt_env.m_blkf, sendbuf, IIOA3_SQLIBLKF);
      m_cltcon.putShort((short)-clt_env.m_blkf, sendbuf, IIOA3_SQLIBLSZ);
      blk_type = 1;
    }
    m_cltcon.putShort((short)-1, sendbuf, IIOA3_SQLIREPCNT);
    m_cltcon.putShort(outda.m_sqld, sendbuf, IIOA3_SQLIDNUM);
    sendbuf[IIOA3_PRE_TIME]   = 66;
    sendbuf[IIOA3_PRE_TIME+1] = -127;
    sendbuf[IIOA3_PRE_TIME+2] = -51;
    sendbuf[IIOA3_PRE_TIME+3] = 67;
    sendbuf[IIOA3_PARAM_FLAG]       = 78;
    // OTHERSQL_OPTION is 6 with change_rootap and 4 without. SQLDA_TRANSFER follows m_fRecvSqlda.
    sendbuf[IIOA3_OTHERSQL_OPTION]  = (byte)((change_rootap)? 6 : 4);
    sendbuf[IIOA3_SQLDA_TRANSFER]   = (byte)((m_cltcon.m_fRecvSqlda)? 89 : 78);
    pos += 80;
    int uid_off = pos - rpchead;
    sendbuf[pos++] = 84;
    sendbuf[pos++] = 52;
    sendbuf[pos++] = 0;
    m_cltcon.putInt(uid_off, sendbuf, IIOA3_PRE_UID_OFF);
    int file_off = pos - rpchead;
    sendbuf[pos++] = 67;
    sendbuf[pos++] = 108;
    sendbuf[pos++] = 116;
    sendbuf[pos++] = 0;
    m_cltcon.putInt(file_off, sendbuf, IIOA3_PRE_FILE_OFF);
    sendbuf[IIOA3_SQL_OFFSET]   = 0;
    sendbuf[IIOA3_SQL_OFFSET+1] = 0;
    sendbuf[IIOA3_SQL_OFFSET+2] = 0;
    sendbuf[IIOA3_SQL_OFFSET+3] = 0;

    //xa
    if (m_cltcon.m_xa_mode && m_cltcon.m_sql1st) {
      int rel = pos - rpchead;
      int xid_pos = pos + ((rel + 3) / 4 * 4 - rel);
      m_cltcon.putLongAsInt(xid_pos - rpchead, sendbuf, xid_off_pos);
      area_cnt++;
      m_cltcon.putShort((short)area_cnt, sendbuf, area_cnt_pos);
      System.arraycopy(m_cltcon.m_p_d_clt_e_xid, 0, sendbuf, xid_pos, m_cltcon.m_p_d_clt_e_xid.length);
      pos = xid_pos + m_cltcon.m_p_d_clt_e_xid.length;
      m_cltcon.m_sql1st = false;
      m_cltcon.m_put_xid = true;
    }

    if ( sndoutda ) {
      // With mf_in, the input SQLDA takes slot 0 and the output SQLDA slot 2, and their CSNAs take
      // slots 6 and 7. Without mf_in, the output SQLDA moves to slot 0 and its CSNA to slot 6.
      if ( mf_in ) {
        //入力SQLDA
        int rel = pos - rpchead;
        int da_pos = pos + ((rel + 3) / 4 * 4 - rel);
        m_cltcon.putLongAsInt(da_pos - rpchead, sendbuf, da1_off_pos);
        int da_len;
        // encodeDa receives kind 1 for operation 1 and 39 otherwise, the same split that picked
        // the tag.
        if (m_cltcon.m_operation == 1) {
          da_len = inda.encodeDa(1, sendbuf, da_pos, 0, (short)blk_type, section.m_sqlivarnum);
        } else {
          da_len = inda.encodeDa(39, sendbuf, da_pos, 0, (short)blk_type, section.m_sqlivarnum);
        }
        pos = da_pos + da_len;
        //出力SQLDA
        if ( mf_in && outda != null ) {
          int rel2 = pos - rpchead;
          int da_pos2 = pos + ((rel2 + 3) / 4 * 4 - rel2);
          short sqld = outda.m_sqld;
          m_cltcon.putLongAsInt(da_pos2 - rpchead, sendbuf, da2_off_pos);
          outda.m_is_outda = true;
          int da_len2;
          if (m_cltcon.m_operation == 1) {
            da_len2 = outda.encodeDa(1, sendbuf, da_pos2, sqld, (short)blk_type, section.m_sqlivarnum);
          } else {
            da_len2 = outda.encodeDa(39, sendbuf, da_pos2, sqld, (short)blk_type, section.m_sqlivarnum);
          }
          outda.m_is_outda = false;
          pos = da_pos2 + da_len2;
        }
        if (inda.m_sqlcsna != null) {
          int rel2 = pos - rpchead;
          int csna_pos = pos + ((rel2 + 3) / 4 * 4 - rel2);
          m_cltcon.putLongAsInt(csna_pos - rpchead, sendbuf, csna1_off_pos);
          pos = csna_pos + inda.m_sqlcsna.encodeCSNA(sendbuf, csna_pos);
        }
        if (outda.m_sqlcsna != null) {
          int rel2 = pos - rpchead;
          int csna_pos = pos + ((rel2 + 3) / 4 * 4 - rel2);
          m_cltcon.putLongAsInt(csna_pos - rpchead, sendbuf, csna2_off_pos);
          pos = csna_pos + outda.m_sqlcsna.encodeCSNA(sendbuf, csna_pos);
        }
      } else if ( outda != null ) {
        int rel = pos - rpchead;
        int da_pos = pos + ((rel + 3) / 4 * 4 - rel);
        short sqld = outda.m_sqld;
        m_cltcon.putLongAsInt(da_pos - rpchead, sendbuf, da1_off_pos);
        outda.m_is_outda = true;
        int da_len;
        if (m_cltcon.m_operation == 1) {
          da_len = outda.encodeDa(1, sendbuf, da_pos, sqld, (short)blk_type, section.m_sqlivarnum);
        } else {
          da_len = outda.encodeDa(39, sendbuf, da_pos, sqld, (short)blk_type, section.m_sqlivarnum);
        }
        outda.m_is_outda = false;
        pos = da_pos + da_len;
        if (outda.m_sqlcsna != null) {
          int rel2 = pos - rpchead;
          int csna_pos = pos + ((rel2 + 3) / 4 * 4 - rel2);
          m_cltcon.putLongAsInt(csna_pos - rpchead, sendbuf, csna1_off_pos);
          pos = csna_pos + outda.m_sqlcsna.encodeCSNA(sendbuf, csna_pos);
        }
      }
    }

    int opt_cnt = 0;
    int opt_pos = 0;
    if (m_cltcon.m_protcol_ver <= -25) {
      //userinf1
      if (m_cltcon.m_userinf1_flg) {
        int rel = pos - rpchead;
        pos += (rel + 3) / 4 * 4 - rel;
        if (opt_cnt == 0) {
          area_cnt++;
          m_cltcon.putShort((short)area_cnt, sendbuf, area_cnt_pos);
          m_cltcon.putLongAsInt(pos - rpchead, sendbuf, opt_off_pos);
        }
        if (opt_cnt != 0) {
          m_cltcon.putIntAsShort(pos - opt_pos, sendbuf, opt_pos + 2);
        }
        opt_cnt++;
        opt_pos = pos;
        m_cltcon.putShort((short)11, sendbuf, pos);
        pos += 2;
        sendbuf[pos++] = 0;
        sendbuf[pos++] = 0;
        if (m_cltcon.m_userinf1 != null) {
          int msg_len = m_cltcon.m_userinf1.length;
          m_cltcon.putShort((short)msg_len, sendbuf, pos);
          pos += 2;
          System.arraycopy(m_cltcon.m_userinf1, 0, sendbuf, pos, msg_len);
          pos += msg_len;
        } else {
          m_cltcon.putShort((short)-1, sendbuf, pos);
          pos += 2;
        }
      }
      //userinf2
      if (m_cltcon.m_userinf2_flg) {
        int rel = pos - rpchead;
        pos += (rel + 3) / 4 * 4 - rel;
        if (opt_cnt == 0) {
          area_cnt++;
          m_cltcon.putShort((short)area_cnt, sendbuf, area_cnt_pos);
          m_cltcon.putLongAsInt(pos - rpchead, sendbuf, opt_off_pos);
        }
        if (opt_cnt != 0) {
          m_cltcon.putIntAsShort(pos - opt_pos, sendbuf, opt_pos + 2);
        }
        opt_cnt++;
        opt_pos = pos;
        m_cltcon.putShort((short)12, sendbuf, pos);
        pos += 2;
        sendbuf[pos++] = 0;
        sendbuf[pos++] = 0;
        if (m_cltcon.m_userinf2 != null) {
          int msg_len = m_cltcon.m_userinf2.length;
          m_cltcon.putShort((short)msg_len, sendbuf, pos);
          pos += 2;
          System.arraycopy(m_cltcon.m_userinf2, 0, sendbuf, pos, msg_len);
          pos += msg_len;
        } else {
          m_cltcon.putShort((short)-1, sendbuf, pos);
          pos += 2;
        }
      }
      //userinf3
      if (m_cltcon.m_userinf3_flg) {
        int rel = pos - rpchead;
        pos += (rel + 3) / 4 * 4 - rel;
        if (opt_cnt == 0) {
          area_cnt++;
          m_cltcon.putShort((short)area_cnt, sendbuf, area_cnt_pos);
          m_cltcon.putLongAsInt(pos - rpchead, sendbuf, opt_off_pos);
        }
        if (opt_cnt != 0) {
          m_cltcon.putIntAsShort(pos - opt_pos, sendbuf, opt_pos + 2);
        }
        opt_cnt++;
        opt_pos = pos;
        m_cltcon.putShort((short)13, sendbuf, pos);
        pos += 2;
        sendbuf[pos++] = 0;
        sendbuf[pos++] = 0;
        if (m_cltcon.m_userinf3 != null) {
          int msg_len = m_cltcon.m_userinf3.length;
          m_cltcon.putShort((short)msg_len, sendbuf, pos);
          pos += 2;
          System.arraycopy(m_cltcon.m_userinf3, 0, sendbuf, pos, msg_len);
          pos += msg_len;
        } else {
          m_cltcon.putShort((short)-1, sendbuf, pos);
          pos += 2;
        }
      }
      // Without change_rootap the saved m_rootap_bk is passed back, so setRootAP sees no change.
      // It then writes an entry only when auditing was just switched on or hsicoptions bit 0 is
      // set.
      int rootap_pos = (pos + 3) / 4 * 4;
      int rootap_len = setRootAP(sendbuf, rootap_pos, opt_pos, false,
                                 change_rootap ? m_cltcon.getRootAP() : m_cltcon.m_rootap_bk);
      if (rootap_len != 0) {
        pos = rootap_pos + rootap_len;
        if (opt_cnt == 0) {
          area_cnt++;
          m_cltcon.putIntAsShort(area_cnt, sendbuf, area_cnt_pos);
          m_cltcon.putLongAsInt(rootap_pos - rpchead, sendbuf, opt_off_pos);
        }
        opt_cnt++;
      }
    }

    m_cltcon.putLongAsInt(pos - rpchead, sendbuf, area_len_pos);
    return pos;

  } //setPrmFETC


  /**
   * CCMD引数設定
   **/
  int setPrmCCMD(CltSection section) throws CltException {
    // Builds a short request with a fixed tag using the IIOA11 layout: section number, a zeroed
    // reserve, the fixed pre-process bytes and the two fixed strings, then at most a root AP
    // entry. next_area_pos, 20 bytes past the first slot, is control slot 5. It takes the root AP
    // offset, and the area count becomes 2 when that entry is written.
    if(JdbRas.m_MethodTrace)  JdbRas.methodTrace("[CltSqlRpcPrm.setPrmCCMD]");

    byte[] sendbuf  = m_cltcon.send_buf;
    int rpchead     = 12;
    int pos         = rpchead;
    int area_cnt    = 1;

    //- SQL-RPCブロック（XCALL一覧）       RPCブロック
    m_cltcon.putInt(-34, sendbuf, pos);                           pos+=4;
    m_cltcon.putLongAsInt(1*1024*1024, sendbuf, pos);             pos+=4; //MBC
    int area_len_pos    = pos;  pos+=4;
    sendbuf[pos++] = 0;
    sendbuf[pos++] = 0;
    int area_cnt_pos    = pos;  m_cltcon.putShort( (short)area_cnt, sendbuf, pos);  pos+=2;

    //- 主記憶制御情報ブロック             SCDブロック
    m_cltcon.putLongAsInt(52, sendbuf, pos);  pos+=4;  //52
    int next_area_pos = pos + 20;
    for(int i=0; i<8; i++) {
      sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    }

    // SQL-XCALL文制御ブロック
    sendbuf[64] = 42;
    sendbuf[65] = 82;
    sendbuf[66] = 66;
    sendbuf[67] = 32;
    sendbuf[68] = 67;
    sendbuf[69] = 67;
    sendbuf[70] = 77;
    sendbuf[71] = 68;

    m_cltcon.putShort((short)section.m_section_no, sendbuf, IIOA11_SECTION);
    sendbuf[IIOA11_YOBI]       = 0;
    sendbuf[IIOA11_YOBI+1]     = 0;
    sendbuf[IIOA11_PRE_TIME]   = 66;
    sendbuf[IIOA11_PRE_TIME+1] = -127;
    sendbuf[IIOA11_PRE_TIME+2] = -51;
    sendbuf[IIOA11_PRE_TIME+3] = 67;
    // pos moves from 64 to 88, the end of the IIOA11 fields. The strings sit at offsets 76 and 79
    // from rpchead and end at 95, so any root AP entry starts at 96. Without one, the area length
    // is 83.
    pos += 24;
    int uid_off = pos - rpchead;
    sendbuf[pos++] = 84;
    sendbuf[pos++] = 52;
    sendbuf[pos++] = 0;
    m_cltcon.putInt(uid_off, sendbuf, IIOA11_PRE_UID_OFF);
    int file_off = pos - rpchead;
    sendbuf[pos++] = 67;
    sendbuf[pos++] = 108;
    sendbuf[pos++] = 116;
    sendbuf[pos++] = 0;
    m_cltcon.putInt(file_off, sendbuf, IIOA11_PRE_FILE_OFF);

    int opt_cnt = 0;
    int opt_pos = 0;
    int rootap_pos = (pos + 3) / 4 * 4;
    int rootap_len = setRootAP(sendbuf, rootap_pos, opt_pos, false, m_cltcon.getRootAP());
    if (rootap_len != 0) {
      pos = rootap_pos + rootap_len;
      if (opt_cnt == 0) {
        m_cltcon.putIntAsShort((short)(area_cnt + 1), sendbuf, area_cnt_pos);
        m_cltcon.putLongAsInt(rootap_pos - rpchead, sendbuf, next_area_pos);
      }
      opt_cnt++;
    }

    m_cltcon.putLongAsInt(pos - rpchead, sendbuf, area_len_pos);
    return pos;
  }


  /**
   * SOPT引数設定
   **/
  int setPrmSOPT(int opt) throws CltException {
    // Builds a request with the character tag SOPT and the integer opt, followed by 32 zero bytes,
    // then at most a root AP entry. With rpchead 12 the tag is at 64, opt at 68, and the zeros end
    // at 104. Without a root AP entry the area length is therefore 92.
    if(JdbRas.m_MethodTrace)  JdbRas.methodTrace("[CltSqlRpcPrm.setPrmSOPT]");

    byte[] sendbuf  = m_cltcon.send_buf;
    int rpchead     = 12;
    int pos         = rpchead;
    int area_cnt    = 1;

    //- SQL-RPCブロック（XCALL一覧）       RPCブロック
    m_cltcon.putInt(-34, sendbuf, pos);                           pos+=4;
    m_cltcon.putLongAsInt(1*1024*1024, sendbuf, pos);             pos+=4; //MBC
    int area_len_pos    = pos;  pos+=4;
    sendbuf[pos++] = 0;
    sendbuf[pos++] = 0;
    int area_cnt_pos    = pos;  m_cltcon.putShort( (short)area_cnt, sendbuf, pos);  pos+=2;

    //- 主記憶制御情報ブロック             SCDブロック
    m_cltcon.putLongAsInt(52, sendbuf, pos);  pos+=4;  //52
    int next_area_pos = pos + 20;
    for(int i=0; i<8; i++) {
      sendbuf[pos++]=0;sendbuf[pos++]=0;sendbuf[pos++]=0;sendbuf[pos++]=0;
    }

    sendbuf[pos++] = (byte)'S';
    sendbuf[pos++] = (byte)'O';
    sendbuf[pos++] = (byte)'P';
    sendbuf[pos++] = (byte)'T';
    m_cltcon.putInt(opt, sendbuf, pos); pos += 4;
    Arrays.fill(sendbuf, pos, pos + 30 + 2, (byte) 0);
    pos += 32;

    int opt_cnt = 0;
    int opt_pos = 0;
    int rootap_pos = (pos + 3) / 4 * 4;
    int rootap_len = setRootAP(sendbuf, rootap_pos, opt_pos, false, m_cltcon.getRootAP());
    if (rootap_len != 0) {
      pos = rootap_pos + rootap_len;
      if (opt_cnt == 0) {
        m_cltcon.putIntAsShort((short)(area_cnt + 1), sendbuf, area_cnt_pos);
        m_cltcon.putLongAsInt(rootap_pos - rpchead, sendbuf, next_area_pos);
      }
      opt_cnt++;
    }

    // SQLRPCB+8
    m_cltcon.putLongAsInt(pos - rpchead, sendbuf, area_len_pos);

    return pos;
  }

  /**
   CHCT引数設定
  */
  int setPrmCHCT() {
    // Builds a request whose only payload is a type 25 digest entry. The digest is SHA-256 when
    // the connection's authentication type is 2, otherwise SHA-512. It covers the 8-byte
    // big-endian connect time from setPrmCONNECT, the normalized password bytes and m_randomkey.
    // Returns the end position, or -1 with SQLCODE -1080004 stored on the connection when the
    // algorithm is unavailable; nothing is thrown.
    if(JdbRas.m_MethodTrace)  JdbRas.methodTrace("[CltSqlRpcPrm.setPrmCHCT]");

    byte[] sendbuf  = m_cltcon.send_buf;

    //- SQL-RPCブロック（XCALL一覧）       RPCブロック
    int rpchead     = 12;
    int pos         = rpchead;
    CltEnv clt_env  = m_cltcon.m_cltenv;
    m_cltcon.putInt(-34, sendbuf, pos);                           pos+=4;
    m_cltcon.putLongAsInt(1*1024*1024, sendbuf, pos);             pos+=4; //MBC
    int area_len_pos    = pos;  pos+=4;
    sendbuf[pos++] = 0;
    sendbuf[pos++] = 0;
    // The area count is fixed at 2 here: the tag block and the digest entry.
    m_cltcon.putIntAsShort(2, sendbuf, pos); pos+=2;

    //- 主記憶制御情報ブロック             SCDブロック
    m_cltcon.putLongAsInt(52, sendbuf, pos);  pos+=4;  //52
    for(int i=0; i<5; i++) {
      sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    }
    // laysct is control slot 5. It receives 68, the digest entry's offset from rpchead: 16 bytes
    // of RPC block, 36 of control block, and 16 of tag and zeros.
    int laysct = pos;
    for(int i=0; i<3; i++) {
      sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    }
    // SQL-XCALL文制御ブロック
    sendbuf[pos++] = (byte)'*';
    sendbuf[pos++] = (byte)'R';
    sendbuf[pos++] = (byte)'B';
    sendbuf[pos++] = (byte)' ';
    sendbuf[pos++] = (byte)'C';
    sendbuf[pos++] = (byte)'H';
    sendbuf[pos++] = (byte)'C';
    sendbuf[pos++] = (byte)'T';
    for(int i=0; i<8; i++) sendbuf[pos++] = 0;

    int area_len = (68 + 3) / 4 * 4;
    m_cltcon.putLongAsInt(area_len, sendbuf, laysct);

    ///////////////////////////////////
    // パスワード
    ///////////////////////////////////
    int len2 = 0;
    byte[] passwd_byte = null;
    byte[] cnn_time = new byte[8];

    m_cltcon.putInt_big(m_cltcon.m_connect_sec, cnn_time, 0);
    m_cltcon.putInt_big(m_cltcon.m_connect_microsec, cnn_time, 4);

    // The password is normalized as in setPrmCONNECT but into a fresh array. For a quoted value
    // the inverted inner bytes are shifted to the front (index i goes to i-1). For an unquoted one
    // the upper-cased bytes are inverted in place. len2 is the byte count fed to the digest. A
    // null password leaves passwd_byte null, and nothing of it is hashed.
    if (null != clt_env.m_passwd) {
      len2 = clt_env.m_passwd.length();
      if (len2 >= 2 && clt_env.m_passwd.charAt(0) == '"' && clt_env.m_passwd.charAt(len2-1) == '"') {
        len2 -= 2;
        passwd_byte = clt_env.m_passwd.getBytes();
        for(int i=1; i<len2+1; i++) {
          passwd_byte[i-1] = (byte) ~passwd_byte[i];
        }
      } else {
          passwd_byte = clt_env.m_passwd.toUpperCase(Locale.ROOT).getBytes();
          for(int i=0; i<len2; i++) {
            passwd_byte[i] ^= (byte) 0xffffffff;
          }
      }
    }

    MessageDigest md = null;
    byte[] md_byte = null;

    try {
      if (m_cltcon.m_authtype == 2) {
        md = MessageDigest.getInstance("SHA-256");
      } else {
        md = MessageDigest.getInstance("SHA-512");
      }
    } catch(NoSuchAlgorithmException e) {

      m_cltcon.m_sqlerrmc = "KFPJ80004-E Exception raised in java method=MessageDigest.getInstance, message="
        + e.getMessage();
      m_cltcon.m_sqlstate = m_cltcon.getSqlState(CLT_SQLCODE_1080004, null);
      m_cltcon.m_sqlcode  = CLT_SQLCODE_1080004;
      return -1;

    }
    md.reset();
    md.update(cnn_time);
    if (passwd_byte != null) {
      md.update(passwd_byte, 0, len2);
    }
    // digest(byte[]) feeds m_randomkey as the last input and then finishes, so the order is
    // connect time, password, random key.
    md_byte = md.digest(m_cltcon.m_randomkey);

    // Example with SHA-256: the 32-byte digest and the 6-byte entry header give len = 68 + 6 + 32
    // = 106, padded to nexti 108. With SHA-512 the values are 138 and 140. Passing rp lets
    // setRootAP link the digest entry to a root AP entry at rpchead + nexti.
    int md_len = md_byte.length;
    int rp = rpchead + area_len;
    m_cltcon.putShort((short)25, sendbuf, rp);           area_len+=2;
    m_cltcon.putShort((short)0, sendbuf, rp+2);          area_len+=2;
    m_cltcon.putShort((short)md_len, sendbuf, rp+4);     area_len+=2;

    System.arraycopy(md_byte, 0, sendbuf, rp+6, md_len);
    int len = area_len + md_len;

    //領域arealen
    int nexti = (len+3)/4*4;

    int rootap_len = setRootAP(sendbuf, nexti + rpchead, rp, false, m_cltcon.getRootAP());
    if (rootap_len != 0) {
      len = nexti + rootap_len;
    }

    //領域長
    m_cltcon.putLongAsInt(len, sendbuf, area_len_pos);

    // Converts back to an absolute end, for example 106 + 12 = 118 for SHA-256 with no root AP
    // entry.
    return len + rpchead;

  }

  /**
   * CHBK
   **/
  int setPrmCHBK() {
    // Builds a request containing only a fixed character tag and eight zero bytes, starting at the
    // position setPrcHeader returns, then at most a root AP entry. The root AP position is aligned
    // in absolute terms. Its offset from rpchead goes into control slot 5, and the area count is
    // raised to 2.
    if(JdbRas.m_MethodTrace)  JdbRas.methodTrace("[CltSqlRpcPrm.setPrmCHBK]");

    byte[] sendbuf  = m_cltcon.send_buf;

    //- SQL-RPCブロック（XCALL一覧）       RPCブロック
    int rpchead     = m_cltcon.m_cltrpc.setPrcHeader();
    int pos         = rpchead;
    int area_cnt    = 1;
    m_cltcon.putInt(-34, sendbuf, pos);                           pos+=4;
    m_cltcon.putLongAsInt(1*1024*1024, sendbuf, pos);             pos+=4; //MBC
    int area_len_pos    = pos;  pos+=4;
    sendbuf[pos++] = 0;
    sendbuf[pos++] = 0;
    int area_cnt_pos    = pos;  m_cltcon.putShort((short)area_cnt, sendbuf, pos); pos+=2;

    //- 主記憶制御情報ブロック             SCDブロック
    m_cltcon.putLongAsInt(52, sendbuf, pos);  pos+=4;  //52
    int next_area_pos = pos + 20;
    for(int i=0; i<8; i++) {
      sendbuf[pos]=0;sendbuf[pos+1]=0;sendbuf[pos+2]=0;sendbuf[pos+3]=0;  pos+=4;
    }
    // SQL-XCALL文制御ブロック
    sendbuf[pos++] = (byte)'*';
    sendbuf[pos++] = (byte)'R';
    sendbuf[pos++] = (byte)'B';
    sendbuf[pos++] = (byte)' ';
    sendbuf[pos++] = (byte)'C';
    sendbuf[pos++] = (byte)'H';
    sendbuf[pos++] = (byte)'B';
    sendbuf[pos++] = (byte)'K';
    for(int i=0; i<8; i++) sendbuf[pos++] = 0;

    int opt_cnt = 0;
    int opt_pos = 0;
    int nexti = (pos+3)/4*4;

    int rootap_len = setRootAP(sendbuf, nexti, opt_pos, false, m_cltcon.getRootAP());
    if (rootap_len != 0) {
      pos = nexti + rootap_len;
      if (opt_cnt == 0) {
        m_cltcon.putIntAsShort((short)(area_cnt + 1), sendbuf, area_cnt_pos);
        m_cltcon.putLongAsInt(nexti - rpchead, sendbuf, next_area_pos);
      }
      opt_cnt++;
    }

    //領域長
    m_cltcon.putLongAsInt(pos - rpchead, sendbuf, area_len_pos);

    return pos;
  }


  /**
   * Drops the connection reference. Any builder called afterwards fails on its first use of
   * m_cltcon.
   */
  void close() {
    if(JdbRas.m_MethodTrace)  JdbRas.methodTrace("[CltSqlRpcPrm.close]");
    m_cltcon = null;
  }


  /**
   * Decides whether to write a root AP entry at top_pos. The type is 14 when auditing is on and
   * either the value changed or auditing was off at the previous call. It is 24 when auditing is
   * off and the value changed. Otherwise it is 23 when hsicoptions bit 0 is set and rootap is not
   * null. With hsc these codes become 8, 10 and 9. Returns the entry length, which is 6 plus the
   * data, or 0 when nothing is written.
   */
  int setRootAP(byte[] sbf, int top_pos, int sctoff, boolean hsc, byte[] rootap) {
    int err = 0;

    // Both backups are replaced before the decision, so even a call that writes nothing changes
    // what the next call compares against. The audit backup is static and shared by every
    // connection in the JVM.
    byte[] rootap_n = m_cltcon.m_rootap_bk;
    m_cltcon.m_rootap_bk = rootap;

    boolean useAuditInfo1 = CltConnect.m_useAuditInfo_bk;
    CltConnect.m_useAuditInfo_bk = CltConnect.m_useAuditInfo;

    int setSERR = 0;
    if (CltConnect.m_useAuditInfo) {
        // Arrays.equals treats two nulls as equal and null versus non-null as different, so going
        // from no root AP to one counts as a change.
        if (!Arrays.equals(rootap, rootap_n)) {
            setSERR = 14;
        }
        else if (!useAuditInfo1) {
            setSERR = 14;
        }
    }
    else {
        if (!Arrays.equals(rootap, rootap_n)) {
            setSERR = 24;
        }
    }

    if ( (0 != (m_cltcon.m_cltenv.m_hsicoptions&0x0001) ) &&
           rootap != null ) {
        if (0 == setSERR) {
            setSERR = 23;
        }
    }
    if (0 != setSERR) {
        if (hsc) {
            switch (setSERR) {
                case 14: setSERR = 8;  break;
                case 23: setSERR = 9;  break;
                case 24: setSERR = 10; break;
                default: break;
            }
        }
        // When a previous entry is given, its link is set to the distance to this entry. A
        // previous entry at 140 and this one at 160 gives 20.
        if (sctoff != 0) {
            m_cltcon.putIntAsShort(top_pos-sctoff, sbf, sctoff+2);
        }
        m_cltcon.putShort((short)setSERR, sbf, top_pos);
        sbf[top_pos+2] = 0;
        sbf[top_pos+3] = 0;
        // A null root AP is still written when a change is flagged, as length -1 with no data,
        // giving a 6-byte entry. A 10-byte value gives 16.
        if (rootap != null) {
            m_cltcon.putShort((short)rootap.length, sbf, top_pos+4);
            System.arraycopy(rootap, 0, sbf, top_pos+6, rootap.length);
            err = rootap.length+6;
        }
        else {
            m_cltcon.putShort((short)-1, sbf, top_pos+4);
            err = 6;
        }
    }

    return err;
  }
}
