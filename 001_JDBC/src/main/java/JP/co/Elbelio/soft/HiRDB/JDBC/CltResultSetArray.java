/*
 * Presents one slice of an array-valued column as a small, self-contained two-column result set
 * held entirely in memory. The constructor copies the chosen range of element bytes and their
 * indicators, keeps a separate per-row index byte array, and then never contacts the server for
 * data. Column 1 (named JDBC_Array_Index) reads from that index array, and column 2 reads the
 * copied element bytes, which are decoded with the owning connection's converters and described by
 * one entry of the output SQLDA. Cursor moves change only currentRowNo. Every getter checks that
 * cursor and openStatus, and records the null state that wasNull reports.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.SQLWarning;
import java.sql.ResultSet;
import java.util.Calendar;

/**
 * The cursor is encoded in currentRowNo: 0 (BOF) means before the first row, -1 (EOF) means after
 * the last row, and 1..m_rowCount are valid rows that map to array slot currentRowNo-1. m_arrayind
 * holds the copied indicators, where a negative value marks a NULL element whose m_arraydata slot
 * is left null. m_maxFieldSize of 0 means no byte cap, and m_maxRow of 0 means no row limit.
 */
class CltResultSetArray extends CltResultSet
{

     /** index バイト配列 */
    byte[][] m_index;

    /** データ配列 */
    byte[][]  m_arraydata ;

    /** indicatar 変数 */
    int[] m_arrayind ;

    /** before first を判定するための変数 */
    private static final int BOF = 0;

    /** after last を判定するための変数 */
    private static final int EOF = -1;

    /** 無配列のカレント行時に利用。移動した場所が無効の行時に利用 */
    private static final int ROW_EMP = 0;

    /** integer 型を示すバイト数 */
    private static final int INT_LEN = 4;

    /** 配列データのカラム番号 */
    private static final int ARRAY_COLUMN = 2;

    //--------------- カレント行時に使う変数 -----------------------------------//

    /** インデックスカラムの名前 */
    private static final String ARRAY_COLUMN_NAME = "JDBC_Array_Index";

    /** 補正後のカレントインデックス */
    int currentRowNo;

    /** 配列カラムの列番号 */
    int m_columnIndex;

    /** マックスFIELDサイズ */
    int m_maxFieldSize;

    /** マックスROWサイズ */
    int m_maxRow;

    /** ResultSetタイプ */
    int m_resultSetType;

    /** ResultSetコンカビレンシ */
    int m_resultSetConcurrency;

    /** フェッチディレクション */
    int m_fetchDirection;

    /** フェッチサイズ */
    int m_fetchSize;

    /**
     * SQLDA of the statement that produced the array; its entry at m_columnIndex-1 (m_columnIndex
     * is 1-based) gives the data column's name, type code, length and scale.
     */
    CltSQLDA m_outsqlda;
    
    /** 最大フィールドサイズが偶数か否かを示すフラグ。getBytes()専用のフラグ*/
    boolean even_num = false;

    /** wasNull の判断用のフラグ */
    boolean m_nullflag = false;

    /** resultSet のオープンステータス */
    boolean openStatus;

    /** resultSet のクローズステータス */
    boolean closeStatus;

    /**
     * Two-element buffer filled by getTimeStamp; a new one is allocated on every successful call,
     * so arrays handed out earlier are not overwritten later.
     */
    long[] m_ts ;

    /** 行カウント */
    int m_rowCount;

    /**
     * コンストラクタ。指定された範囲の配列要素を複製して保持する。
     */
    public CltResultSetArray(
            CltSQLDA	   outsqlda,
            long		    startRow,
            int			fetchCount,
            CltResultSet   rs,
            int			columnIndex,
            int 			maxFieldSize,
            int			maxRow,
            int			resultSetType,
            int			resultSetConcurrency,
            int			fetchDirection,
            int			fetchSize,
            byte[][]	   	data,
            int[]	        indicatar,
            byte[][]	   	index)
    {
        // Uses the source result set's connection, whose decoders, SQLSTATE lookup and error trace
        // every getter and error path here relies on.
        super(rs.m_cltcon);
        int dataLen = data.length;
        // startRow is 1-based, so the first copied element is data[startRow-1]; the long is
        // narrowed to int.
        int sRow = (int)startRow;
        int fCount = fetchCount;
        // Clips the count so the copy does not run past the source; e.g. 10 elements, startRow 8,
        // fetchCount 5 gives 8+4=12 > 10, so fCount = 10-8+1 = 3 and data[7..9] are copied.
        if((sRow + (fetchCount - 1)) > dataLen) {//違う時は dataLenまで
            fCount = dataLen - sRow + 1;
        }
        // A non-zero maxRow is applied after clipping and can only shrink the count further; e.g.
        // fCount 3 with maxRow 2 keeps 2 rows.
        if((maxRow != 0) && (fCount > maxRow)) { // maxRowが優先される。
            fCount = maxRow;
        }
        // m_rowCount is the highest valid cursor position, and every movement method bounds its
        // result against it.
        m_rowCount = fCount;
        m_arraydata = new byte[fCount][];
        m_arrayind = new int[fCount];
        int nullCount = 0;
        // Each kept element is copied into a fresh array, so later changes to data do not show
        // here; NULL elements (negative indicator) are never copied, and the getters test the
        // indicator before touching their slot.
        for (int i = 0; i < fCount; i++) {
            m_arrayind[i] = indicatar[i + sRow - 1];
            if(m_arrayind[i] >= 0) {
                int arrayDataLen = data[i + sRow-1].length;
                m_arraydata[i] = new byte[arrayDataLen];
                System.arraycopy(data[i + sRow - 1], 0, m_arraydata[i], 0, arrayDataLen);
            }
        }
        // The index array is kept as passed and is read by cursor position
        // (m_index[currentRowNo-1]), not offset by startRow.
        m_index = index;
        m_outsqlda = outsqlda;
        m_columnIndex = columnIndex;
        m_maxFieldSize = maxFieldSize;
        m_maxRow = maxRow;
        m_resultSetType = resultSetType;
        m_resultSetConcurrency = resultSetConcurrency;
        m_fetchDirection = fetchDirection;
        m_fetchSize = fetchSize;
        // Starts before the first row; openStatus stays false until next() is called, and until
        // then the getters report NULL.
        currentRowNo = 0;
    }

    /**
     * 次の行へ移動する。
     */
    @Override
    boolean next() throws CltException
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.next]");
        }
        // Once set, openStatus stays true; the getters refuse to read until this first next() call
        // has happened.
        if(!openStatus) { // resultsetが初期状態の時を抑制するために
            openStatus = true;
        }
        // Once at EOF the cursor stays there; e.g. with 3 rows, next() from row 3 gives 4 > 3, so
        // it moves to EOF and returns false.
        if( (currentRowNo == EOF) || ((currentRowNo + 1) > m_rowCount  ) ) { // after last か 次の行がない場合
            //　これ以降行移動も何もない。
            currentRowNo = EOF;
            return false;
        }
        currentRowNo ++;
        return true;
    }

    /**
     * カーソルを先頭の前へ移動する。
     * resultsetTypeが 1003の場合は例外となる。
     */
    @Override
    void beforeFirst() throws CltException
    { 
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.beforeFirst]");
        }
        // Forward-only result sets reject any positioning other than next() with error KFPJ70002-E
        // / -1070002; the same check opens afterLast, absolute, relative and previous.
        if(m_resultSetType == ResultSet.TYPE_FORWARD_ONLY) {
            throw new CltException("KFPJ70002-E Object not active due to termination of transaction", "R2400", -1070002, m_cltcon.m_errtrace);
        } else {
            currentRowNo = BOF;
        }
    }

    /**
     * カーソルを最後尾の後へ移動する。
     * resultsetTypeが 1003の場合は例外となる。
     */
    @Override
    void afterLast() throws CltException
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.afterLast]");
        }
        if(m_resultSetType == ResultSet.TYPE_FORWARD_ONLY) {
            throw new CltException("KFPJ70002-E Object not active due to termination of transaction", "R2400", -1070002, m_cltcon.m_errtrace);
        } else {
            currentRowNo = EOF;
        }
    }

    /**
     * カーソルを指定した位置（行番号）へ移動する。
     * @param currentRowNo 移動する位置。正の場合は先頭から、
     * 負の場合は最後尾から行を数える。0が指定された場合は先頭の前。
     * @return 移動先が有効な行なら true、そうでない場合false
     */
    @Override
    boolean absolute(int currentRowNo) throws CltException
    {
        boolean flag = false;
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.absolute]");
        }
        if(m_resultSetType == ResultSet.TYPE_FORWARD_ONLY) {
            throw new CltException("KFPJ70002-E Object not active due to termination of transaction", "R2400", -1070002, m_cltcon.m_errtrace);
        } else if(currentRowNo >= 0) { // absolute が正の場合は先頭から
            if(currentRowNo > m_rowCount) { // 行数を超えている場合は after last
                this.currentRowNo = EOF;
            } else { //currentRowを有効に
                this.currentRowNo = currentRowNo;
                flag = (currentRowNo != BOF);
            }
        } else { //負の時
            // Negative targets count from the end as m_rowCount+1+n; e.g. with 5 rows,
            // absolute(-2) gives 4 and absolute(-1) gives 5, while absolute(-6) gives 0 < 1 and
            // moves to BOF.
            if((m_rowCount  + 1 + currentRowNo) < 1) { // 負の絶対値が行数を上回るときは 0に。
                this.currentRowNo = BOF;	//before first
            } else{
                this.currentRowNo = m_rowCount + 1 + currentRowNo;
                flag = true;
            }
        }
        return flag;
    }
    /**
     * カーソルを指定した位置（行番号）に対して相対的に移動する。
     * @param rowNo 移動する位置。現在の位置からの相対的な行数で指定し、
     * 正の場合は進む方向、負の場合は戻る方向を意味する。
     * @return 移動先が有効な行なら true、そうでない場合false
     */
    @Override
    boolean relative(int rowNo) throws CltException
    {
        int offset = ROW_EMP;
        boolean flag = false;
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.relative]");
        }
        if(m_resultSetType == ResultSet.TYPE_FORWARD_ONLY) {
            throw new CltException("KFPJ70002-E Object not active due to termination of transaction", "R2400", -1070002, m_cltcon.m_errtrace);
        }
        // After-last is treated as position m_rowCount+1 so that a backward move from it reaches
        // real rows; e.g. with 5 rows, relative(-1) from EOF gives 6-1 = row 5.
        if(currentRowNo == EOF) { // after last は最終行の次として扱う
            currentRowNo = m_rowCount + 1;
        }
        if(rowNo >= 0) { // 正の時
            // offset is ROW_EMP, which is 0, so the test is current+rowNo <= m_rowCount; e.g. with
            // 5 rows at row 2, relative(3) reaches row 5, but relative(4) gives 6 and moves to
            // EOF.
            if((rowNo < m_rowCount) && ((currentRowNo + offset + rowNo) <= m_rowCount)){ //　行を足しても行数を超えない場合
                currentRowNo += rowNo;
                flag = true;
            } else { // それ以外は after last
                currentRowNo = EOF;
            }
        } else { //負の時
            // Moving back past row 1 lands on BOF and returns false; e.g. at row 4, relative(-3)
            // reaches row 1, while relative(-4) gives 0 and moves to BOF.
            if((currentRowNo + offset + rowNo) < 1) { // 負の絶対値が、変数currentRowNoを上回るときは
                currentRowNo = BOF;	//before first
            } else{
                currentRowNo += rowNo;
                flag = true;
            }
        }
        return flag;
    }

    /**
     * カーソルを前の行へ移動する。 　
     */
    @Override
    boolean previous() 	throws CltException
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.previous]");
        }
        if(m_resultSetType == ResultSet.TYPE_FORWARD_ONLY) {
            throw new CltException("KFPJ70002-E Object not active due to termination of transaction", "R2400", -1070002, m_cltcon.m_errtrace);
        } else {
            // From EOF, previous() steps back onto the last row (m_rowCount+1-1).
            if(currentRowNo == EOF) {
                currentRowNo = m_rowCount + 1;
            }
            // From row 1 or BOF the cursor goes to BOF and returns false.
            if((currentRowNo - 1) < 1) {
                currentRowNo = BOF;
                return false;
            } else {	//１行後退する
                currentRowNo --;
                return true;
            }
        }
    }
    /**
     * JDBC用のオブジェクトをクローズ状態にする。
     */
    @Override
    boolean close() throws CltException
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.close]");
        }
        // Only marks the flag; the copied arrays stay in place and the method always returns true.
        closeStatus = true;
        return (closeStatus);
    }

    /**
     * before first にカーソルがいるかの判定をする。
     */
    @Override
    boolean isBeforeFirst() throws CltException
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.isBeforeFirst]");
        }
        // An empty slice (m_rowCount 0) never reports before-first, even though the cursor starts
        // at BOF.
        if((m_rowCount != ROW_EMP) && (currentRowNo == BOF)){
            return true;
        } else {
            return false;
        }
    }

    /**
     * after last にカーソルがいるかの判定をする。
     */
    @Override
    boolean isAfterLast() throws CltException
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.isAfterLast]");
        }
        if((m_rowCount != ROW_EMP) && (currentRowNo == EOF)){
            return true;
        } else {
            return false;
        }
    }

    /**
     * first　にカーソルがいるかの判定をする。
     */
    @Override
    boolean isFirst() throws CltException
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.isFirst]");
        }
        // Only position 1 counts, and an empty slice can never reach position 1 because absolute
        // and next both bound the cursor by m_rowCount.
        if(currentRowNo == 1){
            return true;
        } else {
            return false;
        }
    }

    /**
     * last　にカーソルがいるかの判定をする。
     */
    @Override
    boolean isLast() throws CltException
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.isLast]");
        }
        // Like isBeforeFirst, this is false for an empty slice, because position 0 equals BOF
        // there.
        if((m_rowCount != ROW_EMP) && (currentRowNo == m_rowCount)){
            return true;
        } else {
            return false;
        }
    }

    /**
     * カーソルが指している行番号を取得する。
     * @return 行番号。無効な行を指している場合0が戻る。
     */
    @Override
    int getRow() throws CltException
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.getRow]");
        }
        // BOF and EOF both report 0; otherwise the 1-based cursor position is returned directly.
        if((currentRowNo == ROW_EMP) || (currentRowNo == EOF)) {
            return 0;
        } else {
            return currentRowNo;
        }
    }

    /**
     * The result always has exactly two columns: 1 is the index column and 2 (ARRAY_COLUMN) is the
     * element data.
     */
    @Override
    int getOutVarCount()
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.getOutVarCount]");
        }
        return 2;
    }

    // カラムの名称を返します。
    @Override
    String getOutVarColumnName(int var) throws CltException
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.getOutVarColumnName]");
        }
        // Column 1 has a fixed name; column 2 takes its name from the SQLDA entry, and any other
        // number throws -720 with the number in the message.
        switch (var) {
            case 1:
                return ARRAY_COLUMN_NAME;
            case 2:
                //  名前の先頭がスペースの場合は、先頭の二文字を除いた名前を
                //  カラムの名前として返す。
            {
                    // When the first decoded character is a space, the first two bytes are skipped
                    // and the length is reduced by two before decoding; otherwise the full
                    // m_sqlnamel bytes are decoded.
                    String columnName;
                    try {
                        //   最初の文字がスペースの場合の処理
                        if((JdbString.getString(m_outsqlda.m_sqlvar[m_columnIndex -1].m_sqlnamec, 0, 1, charsetCode, charsetName).indexOf(' ')) == 0) {
                            columnName = JdbString.getString(m_outsqlda.m_sqlvar[m_columnIndex - 1].m_sqlnamec, 2, (m_outsqlda.m_sqlvar[m_columnIndex - 1].m_sqlnamel - 2)  , charsetCode, charsetName);
                        } else {
                            columnName = JdbString.getString(m_outsqlda.m_sqlvar[m_columnIndex - 1].m_sqlnamec, 0, m_outsqlda.m_sqlvar[m_columnIndex - 1].m_sqlnamel , charsetCode, charsetName);
                        }
                    }catch (UnsupportedEncodingException e) {
                        // On an unsupported charset the exception text is appended to the
                        // connection's error trace and its m_operation and m_sqlmacif are reset
                        // before -720 is raised.
                        m_cltcon.m_errtrace.append(e.toString());
                        m_cltcon.m_operation = 0;
                        m_cltcon.m_sqlmacif = null;
                        throw new CltException("KFPA11720-E Error occurred in HiRDB/client, inf1=getOutVarColumnName, inf2=0", m_cltcon.getSqlState(-720, null),
                        -720, m_cltcon.m_errtrace);
                    }
                    return columnName;
                }
            default:
                throw new CltException("KFPA11720-E Error occurred in HiRDB/client, inf1=getOutVarColumnName, inf2=" + var, m_cltcon.getSqlState(-720, null),
                -720, m_cltcon.m_errtrace);
        }
    }

    // カラムのインデックスを返します。
    @Override
    int getColumnIndex(String name) throws CltException
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.getColumnIndex]");
        }
        // 大文字小文字を区別しない
        if(ARRAY_COLUMN_NAME.compareToIgnoreCase(name) == 0) {
            return 1;
        } else if(getOutVarColumnName(ARRAY_COLUMN).compareToIgnoreCase(name) == 0) {
            return 2;
        } else
            return EOF;
    }

    // 指定されたカラムのＳＱＬ型コードを返します。
    @Override
    byte getOutVarDataCode(int var) throws CltException
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.getOutVarDataCode]");
        }
        switch (var) {
            case 1:
                // The index column reports a fixed type code, while the data column reports the
                // SQLDA code narrowed to byte.
                return -15;
            case ARRAY_COLUMN:
                return (byte)m_outsqlda.m_sqlvar[m_columnIndex - 1].m_sqlcod;
            default:
                throw new ArrayIndexOutOfBoundsException();
        }
    }

    // 精度を返します。
    @Override
    int getOutVarPrecision(int var)
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.getOutVarPrecision]");
        }
        switch(var) {
            case 1:
                // The index column reports a precision of INT_LEN (4); the data column reports the
                // SQLDA length.
                return INT_LEN;
            case ARRAY_COLUMN:
                return m_outsqlda.m_sqlvar[m_columnIndex - 1].m_sqllen;
            default:
                throw new ArrayIndexOutOfBoundsException();
        }
    }

    // 指定したカラムのスケールを返します。
    @Override
    int getOutVarScale(int var)
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.getOutVarScale]");
        }
        switch (var) {
            case 1:
                return 0;
            case ARRAY_COLUMN:
                switch (m_outsqlda.m_sqlvar[m_columnIndex - 1].m_sqlcod) {
                    // For type codes 124 and 125 the scale is derived from the length as
                    // (m_sqllen-7)*2, e.g. 10 gives 6; other codes use m_sqlscale unchanged.
                    case 124:
                    case 125:
                        return (m_outsqlda.m_sqlvar[m_columnIndex - 1].m_sqllen - 7) * 2;
                    default:
                        return m_outsqlda.m_sqlvar[m_columnIndex - 1].m_sqlscale;
                }

            default:
                throw new ArrayIndexOutOfBoundsException();
        }
    }

    // XDIM値を返します。
    @Override
    int getOutVarXdim(int var)
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.getOutVarXdim]");
        }
        // Both columns report a dimension of 1, and any other column number throws.
        switch (var) {
            case 1:
                return 1;
            case ARRAY_COLUMN:
                return 1;

            default:
                throw new ArrayIndexOutOfBoundsException();
        }
    }
    /**
     * 指定された列の現在の行の値を返す。
     * @param column 列番号。この位置の列の値が返される。。
     * @return 指定された列番号の位置にあるカラムを
     * INTEGER型に変換して返す。
     */
    @Override
    int getInt(int column)
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.getInt]");
        }
        // Every getter clears the flag first, so wasNull always describes the most recent read.
        m_nullflag = false;
        //static cursor で must change 状態の時は
        if((m_resultSetType == ResultSet.TYPE_SCROLL_INSENSITIVE) &&
                ((currentRowNo == BOF) || (currentRowNo == EOF))) {
            m_nullflag = true;
            return 0;
        }
        // A read before the first next() call, or at EOF, reports NULL and returns 0.
        if(openStatus && (currentRowNo != EOF)) {
            switch (column) {
                case 1:
                    // Index values have no indicator, so column 1 is decoded from offset 0 of the
                    // current row's index bytes without a NULL check.
                    return m_cltcon.getInt(m_index[currentRowNo - 1], 0);
                case 2:
                    // A negative indicator means a NULL element; 0 is returned and wasNull then
                    // reports true.
                    if(m_arrayind[currentRowNo - 1] < 0) { //nullの場合
                        m_nullflag = true;
                        return 0 ;
                    } else {
                        m_nullflag = false;
                        return m_cltcon.getInt(m_arraydata[currentRowNo -1],0);
                    }
                default:
                    throw new ArrayIndexOutOfBoundsException();
            }
        } else {
            m_nullflag = true;
            return 0;
        }
    }

    /**
     * 指定された列の現在の行の値を返す。
     * @param column 列番号。この位置の列の値が返される。。
     * @return 指定された列番号の位置にあるカラムを
     * SHORT型に変換して返す。
     */
    @Override
    short getShort(int column)
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.getShort]");
        }
        // Same guard sequence as getInt, with the index and element bytes decoded as short.
        m_nullflag = false;
        //static cursor で must change 状態の時は
        if((m_resultSetType == ResultSet.TYPE_SCROLL_INSENSITIVE) && 	 ((currentRowNo == BOF) || (currentRowNo == EOF))) {
            m_nullflag = true;
            return 0;
        }
        if(openStatus && (currentRowNo != EOF)) {
            switch (column) {
                case 1:
                    return (m_cltcon.getShort(m_index[currentRowNo - 1],0));
                case 2:
                    if(m_arrayind[currentRowNo - 1] < 0) { //nullの場合
                        m_nullflag = true;
                        return 0 ;
                    } else {
                        m_nullflag = false;
                        return m_cltcon.getShort(m_arraydata[currentRowNo -1], 0);
                    }
                default:
                    throw new ArrayIndexOutOfBoundsException();
            }
        } else {
            m_nullflag = true;
            return 0;
        }
    }

    /**
     * 指定された列の現在の行の値を返す。
     * @param column 列番号。この位置の列の値が返される。。
     * @return 指定された列番号の位置にあるカラムをfloat型に変換して返す。
     */
    @Override
    float getFloat(int column)
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.getFloat]");
        }
        // Same guard sequence as getInt, with decoding as float; the result for NULL is 0f.
        m_nullflag = false;
        //static cursor で must change 状態の時は
        if((m_resultSetType == ResultSet.TYPE_SCROLL_INSENSITIVE)
                && ((currentRowNo == BOF) || (currentRowNo == EOF))) {
            m_nullflag = true;
            return 0f;
        }
        if(openStatus && (currentRowNo != EOF)) {
            switch (column) {
                case 1:
                    return (m_cltcon.getFloat(m_index[currentRowNo - 1],0));
                case 2:
                    if(m_arrayind[currentRowNo - 1] < 0) { //nullの場合
                        m_nullflag = true;
                        return 0f ;
                    } else {
                        m_nullflag = false;
                        return m_cltcon.getFloat(m_arraydata[currentRowNo -1], 0);
                    }
                default:
                    throw new ArrayIndexOutOfBoundsException();
            }
        } else {
            m_nullflag = true;
            return 0f;
        }
    }

    /**
     * 指定された列の現在の行の値を返す。
     * @param column 列番号。この位置の列の値が返される。。
     * @return 指定された列番号の位置にあるカラムを
     * double型に変換して返す。
     */
    @Override
    double getDouble(int column)
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.getDouble]");
        }
        // Same guard sequence as getInt, with decoding as double.
        m_nullflag = false;
        //static cursor で must change 状態の時は
        if((m_resultSetType == ResultSet.TYPE_SCROLL_INSENSITIVE) && ((currentRowNo == BOF) || (currentRowNo == EOF))) {
            m_nullflag = true;
            return 0;
        }
        if(openStatus && (currentRowNo != EOF)) {
            switch (column) {
                case 1:
                    return m_cltcon.getDouble(m_index[currentRowNo - 1], 0);
                case 2:
                    if(m_arrayind[currentRowNo - 1] < 0) { //nullの場合
                        m_nullflag = true;
                        return 0 ;
                    } else {
                        m_nullflag = false;
                        return m_cltcon.getDouble(m_arraydata[currentRowNo -1], 0);
                    }
                default:
                    throw new ArrayIndexOutOfBoundsException();
            }

        } else {
            m_nullflag = true;
            return 0;
        }
    }

    /**
     * 指定された列の現在の行の値を返す。
     * @param column 列番号。この位置の列の値が返される。。
     * @return 指定された列番号の位置にあるカラムを
     * BigDecimal型に変換して返す。
     */
    @Override
    BigDecimal getBigDecimal(int column)
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.getBigDecimal]");
        }
        m_nullflag = false;
        //static cursor で must change 状態の時は
        if((m_resultSetType == ResultSet.TYPE_SCROLL_INSENSITIVE) && ((currentRowNo == BOF) || (currentRowNo == EOF))) {
            m_nullflag = true;
            return null;
        }
        // The column argument is not consulted: the element bytes are always decoded, using the
        // SQLDA length and scale, and NULL yields null.
        if(openStatus && (currentRowNo != EOF)) {
            if(m_arrayind[currentRowNo - 1] < 0) { //nullの場合
                m_nullflag = true;
                return null ;
            } else {
                m_nullflag = false;
                return m_cltcon.getBigDecimal(m_arraydata[currentRowNo -1],
                        m_outsqlda.m_sqlvar[m_columnIndex - 1].m_sqllen,
                        m_outsqlda.m_sqlvar[m_columnIndex - 1].m_sqlscale, 0);
            }
        } else {
            m_nullflag = true;
            return null;
        }
    }

    /**
     * 指定された列の現在の行の値を返す。
     * @param column 列番号。この位置の列の値が返される。。
     * @return 指定された列番号の位置にあるカラムを
     * String型に変換して返す。
     */
    @Override
    String getString(int column) throws CltException
    {

        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.getString]");
        }
        String ret = null; 	//不必要な初期化
        byte[] converted_data = null;
        int[] len = {0};
        // This local copy shadows the field of the same name, so the parity computed here does not
        // affect getBytes.
        boolean even_num = false;
        m_nullflag = false;
        //static cursor で must change 状態の時は
        if((m_resultSetType == ResultSet.TYPE_SCROLL_INSENSITIVE) && ((currentRowNo == BOF) || (currentRowNo == EOF))) {
            m_nullflag = true;
            return null;
        }
        if(openStatus && (currentRowNo != EOF)) {
            switch (column) {
                // Only the data column can be read as a string; column 1 or any other number
                // throws ArrayIndexOutOfBoundsException.
                case ARRAY_COLUMN:
                    if(m_arrayind[currentRowNo - 1] < 0) { //nullの場合
                        m_nullflag = true;
                        return null ;
                    } else { //m_nulflag が false の時
                        m_nullflag = false;
                        try {
                            switch (m_outsqlda.m_sqlvar[m_columnIndex -1].m_sqlcod) {

                            case 180:
                            case 181:
                                // For codes 180/181 the cap is kept even: an even m_maxFieldSize
                                // is used as is, and an odd one is reduced by one. E.g. 10 stored
                                // bytes with a limit of 7 decode 6 bytes, and with a limit of 8
                                // decode 8 bytes. A limit of 0 or 1 leaves the length uncapped.
                                len[0] = m_arraydata[currentRowNo -1].length; // 実際の長さを返さないといけない。
                                if(0 == (m_maxFieldSize % 2)) even_num = true;
                                if(   (even_num) && (0 != m_maxFieldSize)
                                        && (m_maxFieldSize < len[0]) ) {
                                    len[0] = m_maxFieldSize;
                                } else if(   (!even_num) && (0 != (m_maxFieldSize - 1))
                                    && ((m_maxFieldSize - 1) < len[0]) ) {
                                    len[0] = m_maxFieldSize - 1;
                                }
                                ret = JdbString.getString(m_arraydata[currentRowNo - 1], 0, len[0], charsetCode, charsetName);
                                break;
                            case 160:
                            case 161:
                            case 192:
                            case 193:
                                len[0] = m_arraydata[currentRowNo - 1].length;
                                // For these codes the decoded length is simply capped at a
                                // non-zero m_maxFieldSize; e.g. 10 bytes with a limit of 4 decode
                                // 4 bytes.
                                if((0 != m_maxFieldSize) && ((m_maxFieldSize < len[0]))) {
                                    len[0] = (short)m_maxFieldSize;
                                }
                                ret = JdbString.getString(m_arraydata[currentRowNo - 1], 0, len[0], charsetCode, charsetName);
                                break;
                            case 176:
                            case 177:
                                len[0] = m_arraydata[currentRowNo - 1].length;
                                // Codes 176/177 follow the same even-cap rule as 180/181,
                                // narrowing the result through short.
                                if(0 == (m_maxFieldSize % 2)) even_num = true;
                                if(   (even_num) && (0 != m_maxFieldSize)
                                        && (m_maxFieldSize < len[0]) ) {
                                    len[0] = (short)m_maxFieldSize;
                                } else if(    !(even_num )&& (0 != (m_maxFieldSize - 1))
                                      && ((m_maxFieldSize - 1) < len[0]) ) {
                                    len[0] = (short)(m_maxFieldSize - 1);
                                }
                               ret = JdbString.getString(m_arraydata[currentRowNo - 1], 0, len[0], charsetCode, charsetName);
                               break;
                        case 164:
                        case 165:
                        case 196:
                        case 197:
                            // Codes 164/165/196/197 use the plain cap, like 160/161/192/193.
                            len[0] = m_arraydata[currentRowNo - 1].length;
                            if((0 != m_maxFieldSize)
                                    && ((m_maxFieldSize < len[0]))) {
                                len[0] = m_maxFieldSize;
                            }
                            ret = JdbString.getString(m_arraydata[currentRowNo - 1], 0, len[0], charsetCode, charsetName);
                            break;

                            default:
                                // Any other type code cannot be read as a string and raises -720,
                                // naming the column number.
                                throw new CltException("KFPA11720-E Error occurred in HiRDB/client, inf1=getString, inf2=" + column, m_cltcon.getSqlState(-720, null),
                                        -720, m_cltcon.m_errtrace);
                            }
                            return ret;
                        }catch (UnsupportedEncodingException e) {
                            // Charset failure is handled as in getOutVarColumnName: the error is
                            // recorded, connection state is reset, and -720 is raised.
                            m_cltcon.m_errtrace.append(e.toString());
                            m_cltcon.m_operation = 0;
                            m_cltcon.m_sqlmacif = null;
                            throw new CltException("KFPA11720-E Error occurred in HiRDB/client, inf1=getString, inf2=0", m_cltcon.getSqlState(-720, null),
                            -720, m_cltcon.m_errtrace);
                        }
                    }
                default:
                    throw new ArrayIndexOutOfBoundsException();
            }
        } else {
            m_nullflag = true;
            return null;
        }
    }

    /**
     * 指定された列の現在の行の値を返す。
     * @param column 列番号。この位置の列の値が返される。。
     * @return 指定された列番号の位置にあるカラムを
     * バイト配列型に変換して返す。
     */
    @Override
    byte[] getBytes(int column)
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.getBytes]");
        }
        byte[] ret = null;	//不必要な初期化
        byte[] converted_data = null;
        m_nullflag = false;
        //static cursor で must change 状態の時は
        if((m_resultSetType == ResultSet.TYPE_SCROLL_INSENSITIVE)
                && ((currentRowNo == BOF) || (currentRowNo == EOF))) {
            m_nullflag = true;
            return null;
        }
        if(openStatus && (currentRowNo != EOF)) {
            int len=0;
            // The branch depends on the data column's SQL type code, not on the column argument;
            // every branch returns a new array of at most the capped length, so callers never
            // share m_arraydata.
            switch (m_outsqlda.m_sqlvar[m_columnIndex - 1].m_sqlcod) {
                case 160:
                case 161:
                case 192:
                case 193:
                    if(m_arrayind[currentRowNo - 1] < 0) { //nullの場合
                        m_nullflag = true;
                        return null ;
                    } else {
                    	len = m_arraydata[currentRowNo - 1].length;
                        // A non-zero m_maxFieldSize truncates the copy; e.g. 10 bytes with a limit
                        // of 6 return 6 bytes.
                        if((0 != m_maxFieldSize) && (m_maxFieldSize < len)) {
                        	len = (short)m_maxFieldSize;
                        }
                        ret = new byte[len];
                        System.arraycopy(m_arraydata[currentRowNo - 1], 0, ret, 0, len);
                        return ret;
                    }
                case 164:
                case 165:
                case 196:
                case 197:
                    if(m_arrayind[currentRowNo - 1] < 0) { //nullの場合
                        m_nullflag = true;
                        return null ;
                    } else {
                    	len = m_arraydata[currentRowNo - 1].length;
                        if((0 != m_maxFieldSize) && ((m_maxFieldSize < len))) {
                        	len = m_maxFieldSize;
                        }
                        ret = new byte[len];
                        System.arraycopy(m_arraydata[currentRowNo - 1], 0, ret, 0, len);
                        return ret;
                    }

                case 176:
                case 177:
                    if(m_arrayind[currentRowNo - 1] < 0) { //nullの場合
                        m_nullflag = true;
                        return null ;
                    }
                	len = m_arraydata[currentRowNo - 1].length;
                    // This uses the instance flag; since m_maxFieldSize never changes after
                    // construction, the flag reflects the same parity on every call. E.g. a limit
                    // of 9 gives 8 bytes of a 12-byte element.
                    if(0 == (m_maxFieldSize % 2)) even_num = true;
                    if(   (even_num) && (0 != m_maxFieldSize)
                            && (m_maxFieldSize < len) ){
                    	len = (short)m_maxFieldSize;
                    } else if(   !(even_num) && (0 != (m_maxFieldSize - 1))
                          && ((m_maxFieldSize - 1) < len) ){
                    	len = (short)(m_maxFieldSize - 1);
                    }
                    ret = new byte[len];
                    System.arraycopy(m_arraydata[currentRowNo - 1], 0, ret, 0, len);
                    return ret;

                case 180:
                case 181:
                    if(m_arrayind[currentRowNo - 1] < 0) { //nullの場合
                        m_nullflag = true;
                        return null ;
                    } else {
                    	len = m_arraydata[currentRowNo - 1].length;
                        // Same even-cap rule as codes 176/177, e.g. a limit of 5 on a 10-byte
                        // element copies 4 bytes.
                        if(0 == (m_maxFieldSize % 2)) even_num = true;
                        if(   (even_num) && (0 != m_maxFieldSize)
                                && (m_maxFieldSize < len)) {
                        	len = m_maxFieldSize;
                        } else if(   !(even_num) && (0 != (m_maxFieldSize - 1))
                              && ((m_maxFieldSize - 1) < len)) {
                        	len = m_maxFieldSize - 1;
                        }
                        ret = new byte[len];
                        System.arraycopy(m_arraydata[currentRowNo - 1], 0, ret, 0, len);
                        return ret;
                    }

                default:
                    // Codes not listed still return the raw element bytes, capped like the
                    // plain-cap codes.
                    if(m_arrayind[currentRowNo - 1] < 0) {	//indicator 変数が負の時
                        m_nullflag = true;
                        return null ;
                    } else {
                        // For other codes, the length is taken from the element array, and it is
                        // then capped by the limit.
                        len = m_arraydata[currentRowNo - 1].length;   // データの実際の長さを設定する
                        //getBytesメソッドの呼び出し時に制限されるバイト数を超える分は切り捨てる
                        if((0 != m_maxFieldSize) && (m_maxFieldSize < len)) {
                            len = m_maxFieldSize;
                        }
                        ret = new byte[len];
                        System.arraycopy(m_arraydata[currentRowNo - 1], 0, ret, 0, len);
                        return ret;
                    }
            }

        } else {
            m_nullflag = true;
            return null;
        }
    }

    /**
     * 指定された列の現在の行の値を返す。
     * @param column 列番号。この位置の列の値が返される。。
     * @return 指定された列番号の位置にあるカラムを
     * boolean型に変換して返す。
     */
    @Override
    boolean getBoolean(int column)
            throws CltException
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.getBoolean]");
        }
        m_nullflag = false;
        //static cursor で must change 状態の時は
        if((m_resultSetType == ResultSet.TYPE_SCROLL_INSENSITIVE) && ((currentRowNo == BOF) || (currentRowNo == EOF))) {
            m_nullflag = true;
            return false;
        }
        if(openStatus && (currentRowNo != EOF)) {
            switch (column) {
                case 1:
                case 2:
                    if(m_arrayind[currentRowNo - 1] < 0) {
                        m_nullflag = true;
                        return false;
                    } else {
                        return false;
                    }
                default:
                    throw new ArrayIndexOutOfBoundsException();
            }
        } else {
            m_nullflag = true;
            return false;
        }
    }

    /**
     * 指定された列の現在の行の値を返す。
     * @param column 列番号。この位置の列の値が返される。。
     * @return 指定された列番号の位置にあるカラムを
     * byte[]型に変換して返す。
     */
    @Override
    byte[] getBlob(int column)
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.getBlob]");
        }
        m_nullflag = false;
        //static cursor で must change 状態の時は
        if((m_resultSetType == ResultSet.TYPE_SCROLL_INSENSITIVE) && ((currentRowNo == BOF) || (currentRowNo == EOF))) {
            m_nullflag = true;
            return null;
        }
        if(openStatus && (currentRowNo != EOF)) {
            switch (column) {
                //TODO  実装
                case 1:
                case ARRAY_COLUMN:
                    if(m_arrayind[currentRowNo - 1] < 0) { //nullの場合
                        m_nullflag = true;
                        return null;
                    } else {
                        return null;
                    }
                default:
                    throw new ArrayIndexOutOfBoundsException();
            }
        } else {
            m_nullflag = true;
            return null;
        }
    }

    /**
     * 指定された列の現在の行の値を返す。
     * @param column 列番号。この位置の列の値が返される。。
     * @return 指定された列番号の位置にあるカラムをBlobLocator
     * 型に変換して返す。
     */
    @Override
    int getLocator(int column)
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.getLocator]");
        }
        m_nullflag = false;
        //static cursor で must change 状態の時は
        if((m_resultSetType == ResultSet.TYPE_SCROLL_INSENSITIVE) && ((currentRowNo == BOF) || (currentRowNo == EOF))) {
            m_nullflag = true;
            return 0;
        }
        if(openStatus && (currentRowNo != EOF)) {
            switch (column) {
                //TODO  実装
                case 1:
                case ARRAY_COLUMN:
                    if(m_arrayind[currentRowNo - 1] < 0) { //nullの場合
                        m_nullflag = true;
                        return 0;
                    } else {
                        return 0;
                    }
                default:
                    throw new ArrayIndexOutOfBoundsException();
            }
        } else {
            m_nullflag = true;
            return 0;
        }
    }

    /**
     * 指定された列の現在の行の値を返す。
     * @param column 列番号。この位置の列の値が返される。。
     * @return 指定された列番号の位置にあるカラムをjava.sql.Time型のミリセコンド
     * タイムに変換して返す。
     */
    @Override
    long getTime(int column)
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.getTime]");
        }
        m_nullflag = false;
        //static cursor で must change 状態の時は
        if((m_resultSetType == ResultSet.TYPE_SCROLL_INSENSITIVE) && ((currentRowNo == BOF) || (currentRowNo == EOF))) {
            m_nullflag = true;
            return 0L;
        }
        if(openStatus && (currentRowNo != EOF)) {
            switch (column) {
                // Only the data column converts to a time value; the column number is checked
                // before the indicator.
                case ARRAY_COLUMN:
                    if(m_arrayind[currentRowNo - 1] < 0) { //nullの場合
                        m_nullflag = true;
                        return 0;
                    } else {
                        m_nullflag = false;
                        // The inherited calendar is created on first use with the default time
                        // zone and locale, then reused for later time, timestamp and date reads.
                        if(null == m_calendar) {	//共通部分で行われていればいらないが
                            m_calendar = Calendar.getInstance();
                        }
                        // Returns the millisecond value computed by the connection's decoder from
                        // offset 0 of the element bytes.
                        return (m_cltcon.getTime(m_arraydata[currentRowNo -1], 0, m_calendar));
                    }
                default:
                    throw new ArrayIndexOutOfBoundsException();
            }
        } else {
            m_nullflag = true;
            return 0;
        }
    }

    /**
     * 指定された列の現在の行の値を返す。
     * @param column 列番号。この位置の列の値が返される。。
     * @return 指定された列番号の位置にあるカラムをjava.sql.Timestamp型のミリセコンド
     * タイムに変換して返す。
     */
    @Override
    long[] getTimeStamp(int column)
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.getTimeStamp]");
        }
        m_nullflag = false;
        //static cursor で must change 状態の時は
        if((m_resultSetType == ResultSet.TYPE_SCROLL_INSENSITIVE) && ((currentRowNo == BOF) || (currentRowNo == EOF))) {
            m_nullflag = true;
            return null;
        }
        if(openStatus && (currentRowNo != EOF)) {
            switch (column) {
                case ARRAY_COLUMN:
                    if(m_arrayind[currentRowNo - 1] < 0) { //nullの場合
                        m_nullflag = true;
                        return null;
                    } else {
                        m_nullflag = false;
                        // A fresh two-element array is filled by the connection's decoder and
                        // returned directly to the caller.
                        m_ts = new long[2];
                        if(null == m_calendar) {
                            m_calendar = Calendar.getInstance();
                        }
                        m_cltcon.getTimestamp(m_arraydata[currentRowNo -1],  0, m_ts, m_calendar);
                        return m_ts;
                    }
                default:
                    throw new ArrayIndexOutOfBoundsException();
            }
        } else {
            m_nullflag = true;
            return null;
        }
    }

    /**
     * 指定された列の現在の行の値を返す。
     * @param column 列番号。この位置の列の値が返される。。
     * @return 指定された列番号の位置にあるカラムをjava.sql.Date型のミリセコンド
     * タイムに変換して返す。
     */
    @Override
    long getDate(int column)
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.getDate]");
        }
        m_nullflag = false;
        //static cursor で must change 状態の時は
        if((m_resultSetType == ResultSet.TYPE_SCROLL_INSENSITIVE) && ((currentRowNo == BOF) || (currentRowNo == EOF))) {
            m_nullflag = true;
            return 0;
        }
        if(openStatus && (currentRowNo != EOF)) {
            switch (column) {
                case ARRAY_COLUMN:
                    // Same NULL handling and lazy calendar setup as getTime, decoded as a date.
                    if(m_arrayind[currentRowNo - 1] < 0) { //nullの場合
                        m_nullflag = true;
                        return 0;
                    } else {
                        m_nullflag = false;
                        if(null == m_calendar) {	//共通部分で行われていればいらないが
                            m_calendar = Calendar.getInstance();
                        }
                        return (m_cltcon.getDate(m_arraydata[currentRowNo -1], 0, m_calendar));
                    }
                default:
                    throw new ArrayIndexOutOfBoundsException();
            }
        } else {
            m_nullflag = true;
            return 0;
        }
    }

    /**
     * ResltSetから取得したカラム値がnullの場合に真が返される。
     * @return boolean nullの場合に真、それ以外は偽
     */
    @Override
    boolean wasNull()
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.wasNull]");
        }
        // Reports the state left by the most recent getter call; before any getter it is false.
        return m_nullflag;
    }



    private void xaConnectExchange() throws CltException
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.xaConnectExchange]");
        }
    }

    @Override
    void setFetchSize(int rows) throws CltException
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.setFetchSize]");
        }
        // Only stores the value; it has no effect on the in-memory rows.
        m_fetchSize = rows;
    }
    @Override
    void isClosed() throws CltException
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.isClosed]");
        }

    }
    @Override
    SQLWarning getWarnings()
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.getWarnings]");
        }
        // There are never any warnings to report, so null is always returned.
        return null;
    }
    @Override
    void clearWarnings()
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.clearWarnings]");
        }
    }
    private void createColumnHashTable()
    {
        if(JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[CltResultSetArray.createColumnHashTable]");
        }
    }

}
