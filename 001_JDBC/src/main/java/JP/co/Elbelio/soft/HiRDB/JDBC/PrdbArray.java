/*
 * Wraps one array-typed column value from a fetched row as a JDBC Array. The constructor splits
 * two raw client buffers into per-element byte slices in m_arraydata and null indicators in
 * m_arrayind. One buffer holds the indicators and the other the packed element data. It also
 * builds m_index, the 1-based positions. getArray turns a slice into a typed Java array through
 * package-private accessors such as getInt and getString, which set m_nullflag for wasNull to
 * read. getResultSet hands the same slices to CltResultSetArray inside a PrdbResultSet, and the
 * map-taking variants and free always throw.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Map;

/**
 * Element parsing reads through getShort, getInt, putInt and the other byte helpers inherited from
 * CltDataBlock, so their order follows the byteoder field set in the constructor.
 */
class PrdbArray extends CltDataBlock implements Array {

  /**
   * Stride of one indicator entry in the indicator buffer; the constructor divides the buffer
   * length after its 4-byte header by this to get the indicator count.
   */
  private final static int IND_LEN = 2;
  private final static int REAL_LEN = 2;
  private final static int SHORT_LEN = 2;
  private final static int INT_LEN = 4;
  private final static int FLOAT_LEN = 4;
  private final static int DOUBLE_LEN = 8;
  /**
   * Width of each entry in m_index, which holds an element's 1-based position as a 4-byte int.
   */
  private final static int ELM_LEN = 4;
  private final static int DATE_LEN = 4;
  private final static int TIME_LEN = 3;

  /**
   * Client SQLCODE used when getString hits an unsupported character encoding; it is also passed
   * to the connection to look up the matching SQLSTATE.
   */
  final static int CLT_SQLCODE_720 = -720;
  final static int CLT_SQLCODE_1070002 = -1070002;

  /**
   * Owning statement; every public getter checks its m_Con for null or closed before reading
   * elements.
   */
  PrdbStatement m_Statement;
  CltSQLDA m_sqlda;
  CltResultSet m_CltRes;
  PrdbResultSet m_ResultSet;
  /**
   * The result-set settings from here to m_MaxRows are only held so getResultSet can pass them to
   * CltResultSetArray.
   */
  int m_ResultSetType;
  int m_ResultSetConcurrency;
  int m_FetchDirection;
  int m_FetchSize;
  int m_MaxRows;
  /**
   * Byte limit for character elements; 0 means no limit, otherwise getString cuts each string's
   * byte length to it.
   */
  int m_MaxFieldSize;
  /**
   * 1-based column number; the constructor subtracts 1 to pick this column's entry in
   * m_sqlda.m_sqlvar.
   */
  int m_ColumnIndex;

  byte[][] m_index;     //配列要素のindex
  byte[][] m_arraydata; //配列型のデータ
  int[] m_arrayind;     //配列型要素のインジケータ

  boolean m_nullflag;   //NULLの場合はtrue
  /**
   * Set true by getString when m_MaxFieldSize is even and never set back to false here, so it
   * carries over to later calls.
   */
  boolean even_num;
  long[] m_ts;          //タイムスタンプへ変換するための領域
  Calendar m_calendar;  //日付、時刻、タイムスタンプへ変換するためのカレンダーオブジェクト
  byte dataType; //配列型の要素の型
  int m_xdim; //配列型の要素数
  int m_precision; //精度
  int m_scale; //位取り
  int m_mojicode;   //文字コード
  String m_encode;  //エンコード
  boolean m_dflnval;  //要素数0のとき空の配列を返す指定

  JdbTrace m_PublicTrace;
  boolean m_TraceOut;
  byte m_TraceLevel;

  /**
   * Needs cltdata2 to hold a 4-byte header followed by at least m_xdim 2-byte indicators, since
   * the loops below index m_arrayind up to m_xdim - 1. For a 14-byte cltdata2 that gives (14 - 4)
   * / 2 = 5 indicators.
   */
  public PrdbArray(PrdbResultSet rs, byte[] cltdata, byte[] cltdata2,
                   PrdbStatement statment, CltResultSet cltrs,
                   CltSQLDA m_sqlda, int colInd, byte dataType,
                   int resultSetType,
                   int resultSetConcurrency, int fetchDirection, int fetchSize,
                   int maxRows, int m_MaxFieldSize,
                   JdbTrace m_PublicTrace) {

    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbArray.PrdbArray]");
    }

    m_ResultSet = rs;
    byte[] cltdata_w = cltdata;
    byte[] cltdata2_w = cltdata2;
    m_Statement = statment;
    m_CltRes = cltrs;
    // Copied from the connection here so getArray and getResultSet can later decide whether an
    // empty array with count 0 gets the empty-result shortcut.
    m_dflnval = m_CltRes.m_cltcon.m_dflnval;

    this.m_sqlda = m_sqlda;
    this.m_ColumnIndex = colInd;
    this.m_ResultSetType = resultSetType;
    this.m_ResultSetConcurrency = resultSetConcurrency;
    this.m_FetchDirection = fetchDirection;
    this.m_FetchSize = fetchSize;
    this.m_MaxRows = maxRows;
    this.m_MaxFieldSize = m_MaxFieldSize;

    // Assigned before the indicator and length fields below are read, so those getShort calls see
    // the connection's setting.
    byteoder = m_CltRes.m_cltcon.byteoder;
    this.dataType = dataType;
    // Element count of this array value; it sizes m_arraydata and m_index and bounds every index
    // check in getArray and getResultSet.
    m_xdim = m_sqlda.m_sqlvar[m_ColumnIndex - 1].m_sqlxdim2; //配列要素数取得
    m_mojicode = m_CltRes.m_cltcon.m_moji_code_ext;   //文字コード
    m_encode = m_CltRes.m_cltcon.m_EncodeLang;        //エンコード
    // m_sqllen is read as the precision for DECIMAL and as the fixed element width for CHAR,
    // NCHAR, TIME and TIMESTAMP in the switch below.
    m_precision = m_sqlda.m_sqlvar[m_ColumnIndex - 1].m_sqllen;
    m_scale = m_sqlda.m_sqlvar[m_ColumnIndex - 1].m_sqlscale;

    this.m_PublicTrace = m_PublicTrace;

    //インジケータ領域のセット
    final int pos1 = 4; //データタイプに関係なく先頭4Byte分は無視
    int casesize = (cltdata2_w.length - pos1) / IND_LEN; //返却インジケータ配列の要素数
    m_arrayind = new int[casesize];
    // Reads each indicator from offset 4 onward; a negative value marks that element as null in
    // every accessor below.
    for (int i = 0, pos = pos1; i < casesize; i++) {
      m_arrayind[i] = getShort(cltdata2_w, pos);
      pos += IND_LEN;
    }

    //配列型で返却されるデータの配列領域への格納
    final int pos2 = 0; //データ取り出し用index
    // Rows stay null for null elements because no case below allocates them. With a type code no
    // case matches, every row stays null.
    m_arraydata = new byte[m_xdim][];
    short arraylen_w;
    int casesize_wk;

    // Elements are packed back to back in cltdata, and pos advances only for non-null elements, so
    // a null element takes no bytes. For example, indicators {0, -1, 0} with 4-byte INTEGERs put
    // element 2 at offset 4, not 8.
    switch (this.dataType) {
    case -63: //VARCHAR
    case -95: //MVARCHAR
      // VARCHAR and MVARCHAR elements are a 2-byte length followed by that many bytes. For
      // example, length 3 consumes 2 + 3 = 5 bytes.
      for (int i = 0, pos = pos2; i < m_xdim; i++) {
        if (m_arrayind[i] >= 0) {
          arraylen_w = getShort(cltdata_w, pos);
          m_arraydata[i] = new byte[arraylen_w];
          pos += SHORT_LEN;

          System.arraycopy(cltdata_w, pos, m_arraydata[i], 0, arraylen_w);
          pos = pos + arraylen_w;
        }
      }
      break;

    case -59: //CHAR
    case -91: //MCHAR
      // CHAR and MCHAR elements are all m_sqllen bytes wide with no length prefix.
      casesize_wk = m_sqlda.m_sqlvar[m_ColumnIndex - 1].m_sqllen;
      for (int i = 0, pos = pos2; i < m_xdim; i++) {
        if (m_arrayind[i] >= 0) {
          m_arraydata[i] = new byte[casesize_wk];
          System.arraycopy(cltdata_w, pos, m_arraydata[i], 0, casesize_wk);
          pos = pos + casesize_wk;
        }
      }
      break;

    case -79: //NVARCHAR
      // The NVARCHAR length prefix counts 2-byte characters, so a prefix of 3 copies 6 bytes and
      // advances pos by 2 + 6.
      for (int i = 0, pos = pos2; i < m_xdim; i++) {
        if (m_arrayind[i] >= 0) {
          arraylen_w = getShort(cltdata_w, pos);
          m_arraydata[i] = new byte[arraylen_w * 2];
          pos += SHORT_LEN;

          System.arraycopy(cltdata_w, pos, m_arraydata[i], 0, arraylen_w * 2);
          pos = pos + arraylen_w * 2;
        }
      }
      break;

    case -75: //NCHAR
      // Each NCHAR element is m_sqllen characters of 2 bytes each, copied with no prefix.
      casesize_wk = m_sqlda.m_sqlvar[m_ColumnIndex - 1].m_sqllen;
      for (int i = 0, pos = pos2; i < m_xdim; i++) {
        if (m_arrayind[i] >= 0) {
          m_arraydata[i] = new byte[casesize_wk * 2];
          System.arraycopy(cltdata_w, pos, m_arraydata[i], 0, casesize_wk * 2);
          pos = pos + casesize_wk * 2;
        }
      }
      break;

    case -27: //DECIMAL
      for (int i = 0, pos = pos2; i < m_xdim; i++) {
        if (m_arrayind[i] >= 0) {
          casesize_wk = m_sqlda.m_sqlvar[m_ColumnIndex - 1].m_sqllen;
          // A DECIMAL element takes precision / 2 + 1 bytes. For example, precision 7 gives 7 / 2
          // + 1 = 4 bytes per element.
          casesize_wk = casesize_wk / 2 + 1;
          m_arraydata[i] = new byte[casesize_wk];
          System.arraycopy(cltdata_w, pos, m_arraydata[i], 0, casesize_wk);
          pos = pos + casesize_wk;
        }
      }
      break;

    case -15: //INTEGER
      for (int i = 0, pos = pos2; i < m_xdim; i++) {
        if (m_arrayind[i] >= 0) {
          m_arraydata[i] = new byte[INT_LEN];
          System.arraycopy(cltdata_w, pos, m_arraydata[i], 0, INT_LEN);
          pos = pos + INT_LEN;
        }
      }
      break;

    case -11: //SMALLINT
      for (int i = 0, pos = pos2; i < m_xdim; i++) {
        if (m_arrayind[i] >= 0) {
          m_arraydata[i] = new byte[SHORT_LEN];
          System.arraycopy(cltdata_w, pos, m_arraydata[i], 0, SHORT_LEN);
          pos = pos + SHORT_LEN;
        }
      }
      break;

    case 33: //BOOLEAN
      for (int i = 0, pos = pos2; i < m_xdim; i++) {
        if (m_arrayind[i] >= 0) {
          // BOOLEAN elements carry a 2-byte length like VARCHAR; the copy starts past the prefix
          // and pos advances by prefix plus length in one step.
          arraylen_w = getShort(cltdata_w, pos);
          m_arraydata[i] = new byte[arraylen_w];
          System.arraycopy(cltdata_w, pos + SHORT_LEN, m_arraydata[i], 0, arraylen_w);
          pos = pos + SHORT_LEN + arraylen_w;
        }
      }
      break;

    case -29: //REAL
      for (int i = 0, pos = pos2; i < m_xdim; i++) {
        if (m_arrayind[i] >= 0) {
          m_arraydata[i] = new byte[FLOAT_LEN];
          System.arraycopy(cltdata_w, pos, m_arraydata[i], 0, FLOAT_LEN);
          pos = pos + FLOAT_LEN;
        }
      }
      break;

    case -31: //FLOAT
      for (int i = 0, pos = pos2; i < m_xdim; i++) {
        if (m_arrayind[i] >= 0) {
          m_arraydata[i] = new byte[DOUBLE_LEN];
          System.arraycopy(cltdata_w, pos, m_arraydata[i], 0, DOUBLE_LEN);
          pos = pos + DOUBLE_LEN;
        }
      }
      break;

    case 121: //TIME
      // TIME and TIMESTAMP use m_sqllen as the stored width, unlike DATE, which always takes
      // DATE_LEN bytes.
      casesize_wk = m_sqlda.m_sqlvar[m_ColumnIndex - 1].m_sqllen;
      for (int i = 0, pos = pos2; i < m_xdim; i++) {
        if (m_arrayind[i] >= 0) {
          m_arraydata[i] = new byte[casesize_wk];
          System.arraycopy(cltdata_w, pos, m_arraydata[i], 0, casesize_wk);
          pos = pos + casesize_wk;
        }
      }
      break;

    case 113: //DATE
      for (int i = 0, pos = pos2; i < m_xdim; i++) {
        if (m_arrayind[i] >= 0) {
          m_arraydata[i] = new byte[DATE_LEN];
          System.arraycopy(cltdata_w, pos, m_arraydata[i], 0, DATE_LEN);
          pos = pos + DATE_LEN;
        }
      }
      break;

    case 125: //TIMESTAMP
      casesize_wk = m_sqlda.m_sqlvar[m_ColumnIndex - 1].m_sqllen;
      for (int i = 0, pos = pos2; i < m_xdim; i++) {
        if (m_arrayind[i] >= 0) {
          m_arraydata[i] = new byte[casesize_wk];
          System.arraycopy(cltdata_w, pos, m_arraydata[i], 0, casesize_wk);
          pos = pos + casesize_wk;
        }
      }
      break;
    }

    // Stores element i as the int i + 1, so m_index[0] holds 1; getResultSet passes this table to
    // CltResultSetArray for the position column.
    m_index = new byte[m_xdim][ELM_LEN];
    for (int i = 0; i < m_xdim; i++) {
      putInt(i + 1, m_index[i], 0);
    }

  } //PrdbArray

  /**
   * このArrayオブジェクトが表すSQL ARRAY値の内容を，Javaの配列として取り出します。
   *
   * @return   配列の内容を格納した配列
   * @throws SQLException... (クライアントエラー，結果セットがクローズされている場合，コネクションがクローズされている場合)
   */
  public Object getArray() throws SQLException {
    // Closed-state checks are repeated here so the error names getArray(1) before delegating. With
    // m_xdim 0, the call below returns an empty typed array only when m_dflnval is set; otherwise
    // index 1 fails the range check there.
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbArray.getArray(1)]");
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbArray.getArray(1)]");
    }

    if (m_ResultSet == null || m_ResultSet.m_IsClosed) {
      String msg_ja = "KFPJ20621-E ResultSet closed[PrdbArray.getArray(1)]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg_ja,
          "R2400",
          -1020621);
    }

    if (m_Statement.m_Con == null || m_Statement.m_Con.m_IsClosed) {
      String msg_ja = "KFPJ20006-E Connection closed[PrdbArray.getArray(1)]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg_ja,
          "R2400",
          -1020006);
    }

    // Requests every element, 1 through m_xdim.
    Object obj = getArray(1, m_xdim);

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbArray.getArray(1)]",
                                   "Return=" + obj);
    }

    return obj;

  } //getArray


  /**
   * このArrayオブジェクトが表すSQL ARRAY値のスライスを取得します。
   *
   * @param index 取り出す先頭要素のインデクス。1はこの配列の最初の要素。
   * @param count 取り出す配列の長さ
   * @return indexからcountの範囲の配列データを格納した配列
   * @throws SQLException... (クライアントエラー，引数不正，結果セットがクローズされている場合，コネクションがクローズされている場合)
   */
  public Object getArray(long index, int count) throws SQLException {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbArray.getArray(2)]");
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbArray.getArray(2)]",
                                   "index=" + index, "count=" + count);
    }

    if (m_ResultSet == null || m_ResultSet.m_IsClosed) {
      String msg_ja = "KFPJ20621-E ResultSet closed[PrdbArray.getArray(2)]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg_ja,
          "R2400",
          -1020621);
    }

    if (m_Statement.m_Con == null || m_Statement.m_Con.m_IsClosed) {
      String msg_ja = "KFPJ20006-E Connection closed[PrdbArray.getArray(2)]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg_ja,
          "R2400",
          -1020006);
    }

    //m_dflnvalがtrueで要素数0かつcount=0の場合は、要素型に応じた空の配列を返す
    if (m_dflnval) {
      if (m_xdim == 0 && count == 0) {
        Object obj1 = null;
        switch (dataType) {
        case -63: //VARCHAR
        case -59: //CHAR
        case -79: //NVARCHAR
        case -75: //NCHAR
        case -95: //MVARCHAR
        case -91: //MCHAR
          obj1 = new String[0];
          return obj1;

        case -27: //DECIMAL
          obj1 = new BigDecimal[0];
          return obj1;

        case -15: //INTEGER
          obj1 = new Integer[0];
          return obj1;

        case -11: //SMALLINT
          obj1 = new Short[0];
          return obj1;

        case 33: //BOOLEAN
          obj1 = new Boolean[0];
          return obj1;

        case -29: //REAL
          obj1 = new Float[0];
          return obj1;

        case -31: //FLOAT
          obj1 = new Double[0];
          return obj1;

        case 121: //TIME
          obj1 = new Time[0];
          return obj1;

        case 113: //DATE
          obj1 = new Date[0];
          return obj1;

        case 125: //TIMESTAMP
          obj1 = new Timestamp[0];
          return obj1;
        }
      }
    }

    // The cast to int is only used after the range check below confirms index lies between 1 and
    // m_xdim.
    int index_w = (int)index - 1;
    int count_w = count;

    // A valid index must name an existing element, so on an empty array any index fails here
    // unless the m_dflnval shortcut above already returned.
    if (index < 1 || index > m_xdim) {
      String reason = JdbMakeMsg.getMsg(
          "KFPJ21001-E Invalid argument. number:{0},value:{1},method:{2}",
          new Object[] { new Integer(1), new Long(index), "getArray"}, "[PrdbArray.getArray(2)]"
          );
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(reason,
          "R2400",
          -1021001);
    }
    if (count < 0) {
      String reason = JdbMakeMsg.getMsg(
          "KFPJ21001-E Invalid argument. number:{0},value:{1},method:{2}",
          new Object[] { new Integer(2), new Long(count), "getArray"}, "[PrdbArray.getArray(2)]"
          );
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(reason,
          "R2400",
          -1021001);
    }

    // The sum is done in long so a count near Integer.MAX_VALUE cannot overflow. For example, with
    // m_xdim 5, index 4 and count 10, index_w is 3, and 3 + 10 > 5 gives count_w 2, returning
    // elements 4 and 5.
    if ((long)index_w + count_w > m_xdim) { //範囲を超える場合は最終要素までに切り詰める
      count_w = m_xdim - index_w;
    }
    int maxindex = count_w + index_w;

    Object[] obj = null;
    try {
      // A dataType not handled here leaves obj null, and null is returned.
      switch (dataType) {

      case -63: //VARCHAR
      case -59: //CHAR
      case -79: //NVARCHAR
      case -75: //NCHAR
      case -95: //MVARCHAR
      case -91: //MCHAR
        // Every character subtype becomes a String; getString applies m_MaxFieldSize and the
        // connection's character code and encoding. A null element stays null in the result.
        obj = new String[count_w];
        for (int i1 = 0, i2 = index_w; i1 < count_w; i1++, i2++) {
          obj[i1] = getString(i2, (short)dataType, m_MaxFieldSize,
                              m_mojicode, m_encode);
        }

        break;

      case -27: //DECIMAL
        obj = new BigDecimal[count_w];
        for (int i1 = 0, i2 = index_w; i1 < count_w; i1++, i2++) {
          obj[i1] = getBigDecimal(i2, m_precision, m_scale);
        }

        break;

      // getInt returns 0 both for a null element and a real zero, so only a zero result needs
      // wasNull to decide between leaving the slot null and boxing 0. The SMALLINT, REAL and FLOAT
      // cases below follow the same pattern.
      case -15: //INTEGER
        int int1;
        obj = new Integer[count_w];
        for (int i1 = 0, i2 = index_w; i1 < count_w; i1++, i2++) {
          int1 = getInt(i2);
          if (0 == int1) {
            if (!wasNull()) {
              obj[i1] = new Integer(int1);
            }
          }
          else {
            obj[i1] = new Integer(int1);
          }
        }

        break;

      case -11: //SMALLINT
        short sht1;
        obj = new Short[count_w];
        for (int i1 = 0, i2 = index_w; i1 < count_w; i1++, i2++) {
          sht1 = getShort(i2);
          if (0 == sht1) {
            if (!wasNull()) {
              obj[i1] = new Short(sht1);
            }
          }
          else {
            obj[i1] = new Short(sht1);
          }
        }

        break;

      case 33: //BOOLEAN
        boolean bln1;
        obj = new Boolean[count_w];
        for (int i1 = 0, i2 = index_w; i1 < count_w; i1++, i2++) {
          // This case reads m_nullflag directly instead of through wasNull; null elements leave
          // the slot null.
          bln1 = getBoolean(i2);
          if (!bln1) {
            if (!m_nullflag) {
              obj[i1] = new Boolean(bln1);
            }
          }
          else {
            obj[i1] = new Boolean(bln1);
          }
        }

        break;

      case -29: //REAL
        float flo1;
        obj = new Float[count_w];
        for (int i1 = 0, i2 = index_w; i1 < count_w; i1++, i2++) {
          flo1 = getFloat(i2);
          if (0 == flo1) {
            if (!wasNull()) {
              obj[i1] = new Float(flo1);
            }
          }
          else {
            obj[i1] = new Float(flo1);
          }
        }

        break;

      case -31: //FLOAT
        double dbl1;
        obj = new Double[count_w];
        for (int i1 = 0, i2 = index_w; i1 < count_w; i1++, i2++) {
          dbl1 = getDouble(i2);
          if (0 == dbl1) {
            if (!wasNull()) {
              obj[i1] = new Double(dbl1);
            }
          }
          else {
            obj[i1] = new Double(dbl1);
          }
        }

        break;

      case 121: //TIME
        obj = new Time[count_w];
        long ltime1 = 0;
        for (int i1 = 0, i2 = index_w; i1 < count_w; i1++, i2++) {
          ltime1 = getTime(i2);
          // getTime returns 0 for a null element, and wasNull separates that from a real time
          // whose value is 0 milliseconds.
          if (ltime1 == 0 && wasNull()) {
            obj[i1] = null;
          }
          else {
            obj[i1] = new Time(ltime1);
          }
        }

        break;

      case 113: //DATE
        obj = new Date[count_w];
        for (int i1 = 0, i2 = index_w; i1 < count_w; i1++, i2++) {
          long ldate = getDate(i2);
          if (ldate == 0 && wasNull()) {
            obj[i1] = null;
          }
          else {
            obj[i1] = new Date(ldate);
          }
        }

        break;

      case 125: //TIMESTAMP
        obj = new Timestamp[count_w];
        for (int i1 = 0, i2 = index_w; i1 < count_w; i1++, i2++) {
          // getTimeStamp returns null for a null element, so no wasNull check is needed. Otherwise
          // slot 0 becomes the Timestamp's milliseconds and slot 1 is applied through setNanos.
          long[] lts = getTimeStamp(i2);
          if (lts != null) {
            //Timestampへの変換
            long ltstime = lts[0];
            long lmscond = lts[1];
            Timestamp ts = new Timestamp(ltstime);
            ts.setNanos( (int)lmscond);
            obj[i1] = ts;
          }
          else {
            obj[i1] = null;
          }
        }

        break;
      }
    }
    catch (CltException e) {
      String exceptionStr1 = e.getMessage();
      exceptionStr1 = exceptionStr1 + "[PrdbArray.getArray(2)]";
      m_PublicTrace.traceOutPut();
      SQLException se = JdbMakeException.generateSQLException(exceptionStr1,
          e, m_Statement.m_Con);
      m_Statement.m_Con.fatalErrorActionPerform(se);
      throw se;
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbArray.getArray(2)]",
                                   "Return=" + obj);
    }

    return obj;

  } //getArray

  /**
   * 未サポートのメソッドです。
   *
   * @param index 取り出す先頭要素のインデクス
   * @param count 取り出す配列の長さ
   * @param map 型のマップ
   * @return なし
   * @throws SQLException... (未サポートのため必ず)
   */
  public Object getArray(long index, int count, Map<String, Class<?>> map) throws SQLException {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbArray.getArray(3)]");
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbArray.getArray(3)]",
                                   "index=" + index,
                                   "count=" + count,
                                   "map=" + map);
    }

    // Type maps are not accepted; every call ends in this KFPJ20009 exception after tracing.
    String msg_ja = "KFPJ20009-E Not support method,method=Array.getArray(long,int,Map)[PrdbArray.getArray(3)]";
    m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(msg_ja,
        "R2400",
        -1020009);
  }

  /**
   * 未サポートのメソッドです。
   *
   * @param map 型のマップ
   * @return なし
   * @throws SQLException... (未サポートのため必ず)
   */
  public Object getArray(Map<String, Class<?>> map) throws SQLException {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbArray.getArray(4)]");
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbArray.getArray(4)]",
                                   "map=" + map);
    }

    // Same as the three-argument form: it always throws KFPJ20009 and never reads elements.
    String msg_ja = "KFPJ20009-E Not support method,method=Array.getArray(Map)[PrdbArray.getArray(4)]";
    m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(msg_ja,
        "R2400",
        -1020009);
  }

  /**
   * SQL ARRAY値の要素のベースタイプを取得します。
   * @return  ベースとなるSQL型のJDBC型値
   * @throws SQLException... (未対応の要素型の場合)
   */
  public int getBaseType() throws SQLException {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbArray.getBaseType]");
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbArray.getBaseType]");
    }
    int baseType = 0;
    // The binary and BLOB codes have no parsing case in the constructor, but they still map here
    // to LONGVARBINARY. Any code not listed throws KFPJ20418 instead of returning 0.
    switch (dataType) {
    case -111: //BINARY
    case -109: //BLOB
    case -101: //BINARY
    case -97: //BLOB
      baseType = Types.LONGVARBINARY;
      break;
    case -95: //MVARCHAR
    case -79: //NVARCHAR
    case -63: //VARCHAR
      baseType = Types.VARCHAR;
      break;
    case -91: //MCHAR
    case -75: //NCHAR
    case -59: //CHAR
      baseType = Types.CHAR;
      break;
    case -27: //DECIMAL
      baseType = Types.DECIMAL;
      break;
    case -15: //INTEGER
      baseType = Types.INTEGER;
      break;
    case -11: //SMALLINT
      baseType = Types.SMALLINT;
      break;
    case 33: //BOOLEAN
      baseType = Types.BOOLEAN;
      break;
    case -29: //REAL
      baseType = Types.REAL;
      break;
    case -31: //FLOAT
      baseType = Types.FLOAT;
      break;
    case 121: //TIME
      baseType = Types.TIME;
      break;
    case 113: //DATE
      baseType = Types.DATE;
      break;
    case 125: //TIMESTAMP
      baseType = Types.TIMESTAMP;
      break;

    default: //ベースタイプの例外
      String msg_ja = "KFPJ20418-E Invalid object type of array parameter[PrdbArray.getBaseType]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg_ja,
          "R2400",
          -1020418);
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbArray.getBaseType]",
                                   "Return=" + baseType);
    }

    return baseType;

  } //getBaseType

  /**
   * SQL ARRAY の 要素のベースタイプの名前を取得します。
   * @return  ベースタイプ名
   * @throws SQLException... (未対応の要素型の場合)
   */
  public String getBaseTypeName() throws SQLException {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbArray.getBaseTypeName]");
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbArray.getBaseTypeName]");
    }

    String baseTyp = "";
    // Names follow the same codes as getBaseType, and an unlisted code throws the same KFPJ20418
    // error. MVARCHAR and MCHAR keep their own names here, though getBaseType folds them into
    // VARCHAR and CHAR.
    switch (dataType) {
    case -63:
      baseTyp = "VARCHAR";
      break;
    case -95:
      baseTyp = "MVARCHAR";
      break;
    case -59:
      baseTyp = "CHAR";
      break;
    case -91:
      baseTyp = "MCHAR";
      break;
    case -27:
      baseTyp = "DECIMAL";
      break;
    case -15:
      baseTyp = "INTEGER";
      break;
    case -11:
      baseTyp = "SMALLINT";
      break;

    case -29:
      baseTyp = "REAL";
      break;
    case -31:
      baseTyp = "FLOAT";
      break;
    case 121:
      baseTyp = "TIME";
      break;

    case 113:
      baseTyp = "DATE";
      break;
    case 125:
      baseTyp = "TIMESTAMP";
      break;

    case -111:
    case -101:
      baseTyp = "BINARY";
      break;
    case -109:
    case -97:
      baseTyp = "BLOB";
      break;
    case 33:
      baseTyp = "BOOLEAN";
      break;
    case -75:
      baseTyp = "NCHAR";
      break;
    case -79:
      baseTyp = "NVARCHAR";
      break;

    default:
      String msg_ja = "KFPJ20418-E Invalid object type of array parameter[PrdbArray.getBaseTypeName]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg_ja,
          "R2400",
          -1020418);
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbArray.getBaseTypeName]",
                                   "Return=" + baseTyp);
    }

    return baseTyp;

  } //getBaseTypeName

  /**
   * このArrayオブジェクトが表すSQL ARRAY値をResultSetオブジェクトで取り出します。
   *
   * @return   配列の内容を含むResultSetオブジェクト
   * @throws SQLException... (clientError,cursorClose,connectionClose)
   */
  public ResultSet getResultSet() throws SQLException {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbArray.getResultSet(1)]");
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbArray.getResultSet(1)]");
    }

    // Like getArray(), this repeats the closed checks and then requests the whole array starting
    // at element 1.
    if (m_ResultSet == null || m_ResultSet.m_IsClosed) {
      String msg_ja =
          "KFPJ20621-E ResultSet closed[PrdbArray.getResultSet(1)]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg_ja,
          "R2400",
          -1020621);
    }
    if (m_Statement.m_Con == null || m_Statement.m_Con.m_IsClosed) {
      String msg_ja = "KFPJ20006-E Connection closed[PrdbArray.getResultSet(1)]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg_ja,
          "R2400",
          -1020006);
    }

    ResultSet rs1 = getResultSet(1, m_xdim);

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbArray.getResultSet(1)]",
                                   "Return=" + rs1);
    }

    return rs1;

  } //getResultSet

  /**
   * このArrayオブジェクトが表すSQL ARRAY値のスライスを取得し，ResultSetオブジェクトで返します。
   *
   * @param index 取り出す先頭要素のインデクス。1はこの配列の最初の要素。
   * @param count 取り出す配列の長さ
   * @return  PrdbResultSetオブジェクト
   * @throws SQLException... (引数不正，結果セットがクローズされている場合，コネクションがクローズされている場合)
   */
  public ResultSet getResultSet(long index, int count) throws SQLException {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbArray.getResultSet(2)]");
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbArray.getResultSet(2)]",
                                   "index=" + index,
                                   "count=" + count);
    }

    if (m_ResultSet == null || m_ResultSet.m_IsClosed == true) {
      String msg_ja =
          "KFPJ20621-E ResultSet closed[PrdbArray.getResultSet(2)]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg_ja,
          "R2400",
          -1020621);
    }
    if (m_Statement.m_Con == null || m_Statement.m_Con.m_IsClosed == true) {
      String msg_ja =
          "KFPJ20006-E Connection closed[PrdbArray.getResultSet(2)]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg_ja,
          "R2400",
          -1020006);
    }

    int index_w = (int)index - 1;
    int count_w = count;
    //m_dflnvalがtrueで要素数0かつcount=0の場合は引数チェックを行わない
    if (!m_dflnval || m_xdim != 0 || count != 0) {
      if (index < 1 || index > m_xdim) {
        String reason = JdbMakeMsg.getMsg(
            "KFPJ21001-E Invalid argument. number:{0},value:{1},method:{2}",
            new Object[] { new Integer(1), new Long(index), "getResultSet"}, "[PrdbArray.getResultSet(2)]"
            );
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(reason,
            "R2400",
            -1021001);
      }
      if (count < 0) {
        String reason = JdbMakeMsg.getMsg(
            "KFPJ21001-E Invalid argument. number:{0},value:{1},method:{2}",
            new Object[] { new Integer(2), new Long(count), "getResultSet"}, "[PrdbArray.getResultSet(2)]"
            );
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(reason,
            "R2400",
            -1021001);
      }
    }
    // The clamp matches getArray(long,int). For example, m_xdim 5, index 5 and count 3 gives
    // index_w 4 and count_w 1.
    if ((long)count_w + index_w > m_xdim) { //範囲を超える場合は最終要素までに切り詰める
      count_w = m_xdim - index_w;
    }

    // The original 1-based index goes to both constructors, not index_w. The element, indicator
    // and position arrays are passed as references, so the result set reads the same arrays this
    // object holds.
    CltResultSetArray rsArray = new CltResultSetArray(m_sqlda, index, count_w,
        m_CltRes, m_ColumnIndex, m_MaxFieldSize,
        m_MaxRows, m_ResultSetType, m_ResultSetConcurrency, m_FetchDirection,
        m_FetchSize, m_arraydata, m_arrayind, m_index);
    PrdbResultSet rs1 = new PrdbResultSet(index, count_w, m_CltRes, rsArray,
                                          m_Statement, m_PublicTrace);

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbArray.getResultSet(2)]",
                                   "Return=" + rs1);
    }

    return rs1;

  } //getResultSet

  /**
   * 未サポートのメソッドです。
   *
   * @param index 取り出す先頭要素のインデクス
   * @param count 取り出す配列の長さ
   * @param map 型のマップ
   * @return なし
   * @throws SQLException... (未サポートのため必ず)
   */
  public ResultSet getResultSet(long index, int count,
                                Map<String, Class<?>> map) throws SQLException {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbArray.getResultSet(3)]");
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbArray.getResultSet(3)]",
                                   "index=" + index,
                                   "count=" + count,
                                   "map=" + map);
    }

    // Custom type maps are not supported for result-set views either; this always throws.
    String msg_ja = "KFPJ20009-E Not support method,method=Array.getResultSet(long,int,Map)[PrdbArray.getResultSet(3)]";
    m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(msg_ja,
        "R2400",
        -1020009);
  } //getResultSet

  /**
   * 未サポートのメソッドです。
   *
   * @param map 型のマップ
   * @return なし
   * @throws SQLException... (未サポートのため必ず)
   */
  public ResultSet getResultSet(Map<String, Class<?>> map) throws SQLException {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbArray.getResultSet(4)]");
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbArray.getResultSet(4)]",
                                   "map=" + map);
    }

    // Always throws KFPJ20009, like the other map-taking variants.
    String msg_ja = "KFPJ20009-E Not support method,method=Array.getResultSet(Map)[PrdbArray.getResultSet(4)]";
    m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(msg_ja,
        "R2400",
        -1020009);

  } //getResultSet

  /**
   * Takes a 0-based element position. Each scalar accessor follows the same contract: a negative
   * indicator sets m_nullflag and returns 0, false or null, and otherwise clears m_nullflag and
   * decodes the stored bytes. Callers must check wasNull before the next accessor call overwrites
   * the flag.
   */
  int getInt(int index) {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbArray.getInt]");
    }
    if (m_arrayind[index] < 0) {
      m_nullflag = true;
      return 0;
    }

    m_nullflag = false;
    // The inherited getInt(byte[], int) decodes the element's 4 stored bytes from offset 0.
    return getInt(m_arraydata[index], 0);
  } //getINT

  short getShort(int index) {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbArray.getShort]");
    }

    if (m_arrayind[index] < 0) {
      m_nullflag = true;
      return 0;
    }

    m_nullflag = false;
    // Decodes the 2 bytes the constructor copied for a SMALLINT element.
    return getShort(m_arraydata[index], 0);
  } //getShort

  float getFloat(int index) {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbArray.getFloat]");
    }

    if (m_arrayind[index] < 0) {
      m_nullflag = true;
      return 0;
    }

    m_nullflag = false;
    // Decodes the element's FLOAT_LEN bytes; getArray uses this for REAL elements.
    return getFloat(m_arraydata[index], 0);
  } //getFloat

  double getDouble(int index) {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbArray.getDouble]");
    }

    if (m_arrayind[index] < 0) {
      m_nullflag = true;
      return 0;
    }

    m_nullflag = false;
    // Decodes the element's DOUBLE_LEN bytes; getArray uses this for FLOAT elements.
    return getDouble(m_arraydata[index], 0);
  } //getDouble

  /**
   * The precision and scale come from the column's m_sqlda entry and tell the inherited decoder
   * how to read the precision / 2 + 1 stored bytes.
   */
  BigDecimal getBigDecimal(int index, int m_precision, int m_scale) {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbArray.getBigDecimal]");
    }

    if (m_arrayind[index] < 0) {
      m_nullflag = true;
      return null;
    }

    m_nullflag = false;
    // Unlike the numeric accessors, a null element returns null, so getArray stores the result
    // without consulting wasNull.
    return getBigDecimal(m_arraydata[index], m_precision, m_scale, 0);
  } //getBigDecimal

  /**
   * On an unsupported encoding it throws CltException with SQLCODE -720 and the SQLSTATE the
   * connection maps to it; getArray turns that into an SQLException.
   */
  String getString(int index, short chardatatype, int m_MaxFieldSize,
                   int mojicode, String encode) throws CltException {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbArray.getString]");
    }

    if (m_arrayind[index] < 0) {
      m_nullflag = true;
      return null;
    }
    m_nullflag = false;

    String str1 = null;
    int len = 0;

    // The switch works on the low byte of the negative type code. For example, VARCHAR -63 becomes
    // 193, MVARCHAR -95 becomes 161, CHAR -59 becomes 197, MCHAR -91 becomes 165, NVARCHAR -79
    // becomes 177 and NCHAR -75 becomes 181.
    if (chardatatype < 0) {
      chardatatype = (short)(chardatatype & 0x00ff);
     }

    try {
      // A code matching no case leaves str1 null, so such an element reads as null while
      // m_nullflag stays false.
      switch (chardatatype) {
      case 160:
      case 161:
      case 192:
      case 193:
        // Single-byte groups cut to m_MaxFieldSize bytes when it is nonzero and smaller. For
        // example, a 10-byte element with limit 4 decodes only its first 4 bytes.
        len = m_arraydata[index].length;
        if (0 != m_MaxFieldSize) {
          if (m_MaxFieldSize < len) {
            len = (short)m_MaxFieldSize;
          }
        }

        str1 = JdbString.getString(m_arraydata[index], 0,
                                   len, mojicode, encode);
        break;
      case 164:
      case 165:
      case 196:
      case 197:
        len = m_arraydata[index].length;
        if (0 != m_MaxFieldSize) {
          if (m_MaxFieldSize < len) {
            len = m_MaxFieldSize;
          }
        }

        str1 = JdbString.getString(m_arraydata[index], 0,
                                   len, mojicode, encode);

        break;
      case 176:
      case 177:
        // For 2-byte character data an odd limit is reduced by one so no character is split. For
        // example, with limit 7, a 10-byte element and even_num false, 6 < 10 gives len 6, which
        // is 3 whole characters.
        len = m_arraydata[index].length;
        if (0 == (m_MaxFieldSize % 2)) {
          even_num = true;
        }
        if ( (even_num && 0 != m_MaxFieldSize) &&
            (m_MaxFieldSize < len)) {
          len = (short)m_MaxFieldSize;
        }
        else if ( (!even_num && 0 != m_MaxFieldSize - 1) &&
                 ( (m_MaxFieldSize - 1) < len)) {
          len = (short)(m_MaxFieldSize - 1);
        }

        str1 = JdbString.getString(m_arraydata[index], 0,
                                   len, mojicode, encode);
        break;
      case 180:
      case 181:
        len = m_arraydata[index].length;

        // Same even and odd limit handling as the NVARCHAR group above, without the short cast.
        if (0 == (m_MaxFieldSize % 2)) {
          even_num = true;
        }
        if ( (even_num && 0 != m_MaxFieldSize) &&
            (m_MaxFieldSize < len)) {
          len = m_MaxFieldSize;
        }
        else if ( (!even_num && 0 != m_MaxFieldSize - 1) &&
                 ( (m_MaxFieldSize - 1) < len)) {
          len = m_MaxFieldSize - 1;
        }
        str1 = JdbString.getString(m_arraydata[index], 0,
                                   len, mojicode, encode);
        break;
      }
    }
    catch (UnsupportedEncodingException ue) {
      //クライアントエラー時のsqlstate決定
      String sqlstate = m_Statement.m_Con.m_CltCon.getSqlState(PrdbArray.CLT_SQLCODE_720, null);
      CltException e = new CltException(
          "KFPA11720-E Error occurred in HiRDB/client, inf1=getString, inf2=0",
          sqlstate, PrdbArray.CLT_SQLCODE_720, null);
      throw e;
    }

    return str1;

  } //getString

  long getTime(int index) {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbArray.getTime]");
    }

    if (m_arrayind[index] < 0) {
      m_nullflag = true;
      return 0;
    }
    m_nullflag = false;
    //calendarの初期化
    if (null == m_calendar) {
      m_calendar = Calendar.getInstance();
    }
    // Returns the millisecond value that getArray wraps in java.sql.Time; 0 is also the null
    // result, hence the wasNull check there.
    return getTime(m_arraydata[index], 0, m_calendar);
  } //getTime

  long[] getTimeStamp(int index) {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbArray.getTimeStamp]");
    }

    if (m_arrayind[index] < 0) {
      m_nullflag = true;
      return null;
    }
    m_nullflag = false;

    // A new two-slot array is allocated on each call, so Timestamps already built in getArray do
    // not share it.
    m_ts = new long[2];
    //calendarの初期化
    if (null == m_calendar) {
      m_calendar = Calendar.getInstance();
    }
    // The inherited decoder fills m_ts in place; getArray reads slot 0 as milliseconds and slot 1
    // as nanoseconds.
    getTimestamp(m_arraydata[index], 0, m_ts, m_calendar);

    return m_ts;
  } //getTimeStamp

  long getDate(int index) {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbArray.getDate]");
    }

    if (m_arrayind[index] < 0) {
      m_nullflag = true;
      return 0;
    }

    m_nullflag = false;
    //calendarの初期化
    if (null == m_calendar) {
      m_calendar = Calendar.getInstance();
    }
    // Returns milliseconds for java.sql.Date, with 0 also used for a null element as in getTime.
    return getDate(m_arraydata[index], 0, m_calendar);

  } //getDate

  /**
  * 最後に読み込んだ要素がNULLであったかを返します。
  * @return １つ前の値がSQLNULLであった場合はtrue,そうでない場合はfalse
  */
  boolean wasNull() {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbArray.wasNull]");
    }
    // Reflects only the most recent accessor call, so it must be read right after the value it
    // describes.
    return m_nullflag;
  }

  boolean getBoolean(int index) throws CltException {

    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbArray.getBoolean]");
    }

    // Only the null indicator is examined here; the element's stored bytes are not read.
    if (m_arrayind[index] < 0) {
      m_nullflag = true;
      return false;
    }
    m_nullflag = false;
    return false;
  } //getBoolean

  //未サポートのため必ず例外を返す
  public void free() throws SQLException {

    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbArray.free]");
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbArray.free]");
    }

    // Always throws KFPJ20009, so callers cannot release this object's buffers through free.
    String msg_ja = "KFPJ20009-E Not support method,method=Array.free()[PrdbArray.free]";
    m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(msg_ja,
        "R2400",
        -1020009);

  }

} //PrdbArray
