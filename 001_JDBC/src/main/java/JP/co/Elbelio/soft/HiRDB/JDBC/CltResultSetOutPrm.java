/*
 * Exposes the OUT parameter values of a call as a forward-only result set whose values are already
 * held in memory. The constructor replaces m_outsqlda with a new descriptor: header fields come
 * from hvarda, and per-column fields come from the entries already in m_outsqlda, with byte arrays
 * copied into fresh arrays. Every getter clears m_first before delegating, so values are read from
 * that copy rather than fetched. getColumnIndex maps a name to a 1-based column number by scanning
 * the stored names. close releases only the connection, and isClosed never reports the set closed.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.Hashtable;

class CltResultSetOutPrm extends CltResultSet {

	// 列名から列番号へのHashtable

	private	Hashtable	m_columns;
  
    	// 漢字コードセット関連
    private int		charsetCode;
    /**
     * charsetCode and charsetName select how getColumnIndex decodes stored column names through
     * JdbString.getString.
     */
    private String	charsetName;

	CltResultSetOutPrm(CltConnect con, CltSection sec, CltSQLDA outda, CltSQLDA hvarda) {
		super(con, sec, outda, hvarda);
        if( JdbRas.m_MethodTrace )
        	JdbRas.methodTrace("[CltResultSetOutPrm.CltResultSetOutPrm]");
	
		// Marks the set as holding OUT parameters, fixes it to forward-only, and sets no
		// field-size limit.
		m_OutPrmFlg	= true;
        type		= ResultSet.TYPE_FORWARD_ONLY;
		//カーソルタイプを前方読み取り
		maxFieldSize = 0;


		// hvardaからm_outsqldaにコピー

		// m_outsqldaの領域を確保する
		CltSQLDA	outda_tmp = new CltSQLDA(hvarda.m_sqln,con);
		// Capacity comes from hvarda.m_sqln, and entries are allocated for hvarda.m_sqld columns;
		// the loop below fills exactly that many.
		outda_tmp.allocVar(hvarda.m_sqld);

		// Header and buffer-position fields are taken straight from hvarda.
		outda_tmp.m_sqldabc	      = hvarda.m_sqldabc;
		outda_tmp.m_sqld          = hvarda.m_sqld;
		outda_tmp.m_sqln_w        = hvarda.m_sqln_w;
		outda_tmp.m_sqld_w        = hvarda.m_sqld_w;
		outda_tmp.m_sqlnz         = hvarda.m_sqlnz;
		outda_tmp.MaxBinarySize   = hvarda.MaxBinarySize;
		outda_tmp.m_current       = hvarda.m_current;
		outda_tmp.m_fdlsoffset    = hvarda.m_fdlsoffset;
		outda_tmp.afetch_addr     = hvarda.afetch_addr;
		outda_tmp.blkf_one_data   = hvarda.blkf_one_data;
		outda_tmp.m_nextoffset    = hvarda.m_nextoffset;
		outda_tmp.m_dataoffset    = hvarda.m_dataoffset;
		outda_tmp.m_indi_area     = hvarda.m_indi_area;
		outda_tmp.m_dataofarea    = hvarda.m_dataofarea;

		// Per-column values are read from the current m_outsqlda entries by position; a null array
		// in the source leaves the new entry's array unset.
		for (int i=0; i<hvarda.m_sqld; i++){
			CltSQLVAR outvar_tmp	= outda_tmp.m_sqlvar[i];
			CltSQLVAR hvarvar_tmp	 = m_outsqlda.m_sqlvar[i];

			outvar_tmp.m_sqldim        = hvarvar_tmp.m_sqldim;
			outvar_tmp.m_sqlcod	       = hvarvar_tmp.m_sqlcod;
			outvar_tmp.m_sqlcod_hvar   = hvarvar_tmp.m_sqlcod_hvar;
			outvar_tmp.m_sqlxdim	   = hvarvar_tmp.m_sqlxdim;
			outvar_tmp.m_sqlscale	   = hvarvar_tmp.m_sqlscale;
			outvar_tmp.m_sqlscale_hvar = hvarvar_tmp.m_sqlscale_hvar;
			outvar_tmp.m_sqllen		   = hvarvar_tmp.m_sqllen;
			outvar_tmp.m_sqllen_hvar   = hvarvar_tmp.m_sqllen_hvar;
			outvar_tmp.m_sqlloblen	   = hvarvar_tmp.m_sqlloblen;
			outvar_tmp.m_sqlloblen_hvar= hvarvar_tmp.m_sqlloblen_hvar;
			outvar_tmp.m_sqlsys        = hvarvar_tmp.m_sqlsys;
			// A fresh array filled by arraycopy keeps the new entry from sharing this buffer with
			// the source entry.
			if( null != hvarvar_tmp.m_sqldata){
				outvar_tmp.m_sqldata	   = new byte[hvarvar_tmp.m_sqldata.length];
				System.arraycopy(hvarvar_tmp.m_sqldata, 0,outvar_tmp.m_sqldata, 0, hvarvar_tmp.m_sqldata.length);
			}
			if( null != hvarvar_tmp.m_sqldata_loblen){
				outvar_tmp.m_sqldata_loblen= new byte[hvarvar_tmp.m_sqldata_loblen.length];
				System.arraycopy(hvarvar_tmp.m_sqldata_loblen, 0,outvar_tmp.m_sqldata_loblen, 0, hvarvar_tmp.m_sqldata_loblen.length);
			}
			outvar_tmp.m_sqlind        = hvarvar_tmp.m_sqlind;
			outvar_tmp.m_sqllobind     = hvarvar_tmp.m_sqllobind;
			if( null != hvarvar_tmp.m_sqlindblock){
				outvar_tmp.m_sqlindblock   = new byte[hvarvar_tmp.m_sqlindblock.length];
				System.arraycopy(hvarvar_tmp.m_sqlindblock, 0,outvar_tmp.m_sqlindblock, 0, hvarvar_tmp.m_sqlindblock.length);
			}
			outvar_tmp.m_sqlnamel		= hvarvar_tmp.m_sqlnamel;
			if( null != hvarvar_tmp.m_sqlnamec){
				outvar_tmp.m_sqlnamec		= new byte[hvarvar_tmp.m_sqlnamec.length];
				System.arraycopy(hvarvar_tmp.m_sqlnamec, 0,outvar_tmp.m_sqlnamec, 0, hvarvar_tmp.m_sqlnamec.length);
			}
		}

		// m_outsqldaにコピーしたデータをセットする 
		m_outsqlda = outda_tmp;
		
	}

	// 列名からの列番号の取得
    int getColumnIndex(String columnName) throws CltException{
        if( JdbRas.m_MethodTrace )
	        JdbRas.methodTrace("[CltResultSetOutPrm.getColumnIndex]");

		// Uses a prepared map, keyed on the upper-cased name, when one exists, and returns -1 when
		// the name is absent.
		if( m_columns != null ) {
			Integer index = (Integer)m_columns.get((Object)columnName.toUpperCase());
			return index != null ? index.intValue() : -1;
		}

		// Otherwise scans the columns in order, comparing names without regard to case.
		short col_num = m_outsqlda.m_sqld;

		for( int i=1; i<=col_num; i++ ) {
			CltSQLVAR var = m_outsqlda.m_sqlvar[i-1];

			try{
				String hostname_first = JdbString.getString(var.m_sqlnamec, 0, 1,
						charsetCode, charsetName);
	
				String hostname;
				int diff;
	
				// A name whose first character is a space is read from byte 2 for m_sqlnamel-2
				// bytes; e.g. m_sqlnamel 6 reads bytes 2 to 5. Otherwise all m_sqlnamel bytes are
				// read.
				if(hostname_first.indexOf(' ') == 0) {
					hostname	= JdbString.getString(var.m_sqlnamec, 2, var.m_sqlnamel-2,
							charsetCode, charsetName);
					diff = hostname.compareToIgnoreCase(columnName);
				}
				else {
					hostname	= JdbString.getString(var.m_sqlnamec, 0, var.m_sqlnamel,
							charsetCode, charsetName);
					diff = hostname.compareToIgnoreCase(columnName);
				}
	
				if( diff != 0 ) {
					continue;
				}
				// The first match wins, so with duplicate names the lowest column number is
				// returned.
				return i;
			}catch( UnsupportedEncodingException e2 ){		// ResultSetError
				// A decoding failure is logged to the error trace and the connection's pending
				// operation is cleared before KFPA11720-E, code -720, is raised.
				m_cltcon.m_errtrace.append(e2.toString());
				m_cltcon.m_operation = 0;
				m_cltcon.m_sqlmacif  = null;
				throw new CltException("KFPA11720-E Error occurred in HiRDB/client, inf1=getColumnIndex, inf2=0",m_cltcon.getSqlState(-720, null),-720, m_cltcon.m_errtrace);
			}
		}
		return -1;
    }
 
	byte getOutVarDataCode(int index) throws CltException{
        if( JdbRas.m_MethodTrace )
	        JdbRas.methodTrace("[CltResultSetOutPrm.getOutVarDataCode]");

		// An index above the column count throws; an index of 0 or below fails on the array access
		// instead.
		if( m_outsqlda.m_sqld < index )
			throw new ArrayIndexOutOfBoundsException();

  		// Keeps only the low 8 bits of the code; e.g. 0x21 gives 0x21, and 197 gives -59.
  		return (byte)m_outsqlda.m_sqlvar[index-1].m_sqlcod;
	}

	// first fetchがあるものはすべて変更する
	int getInt(int index) {
    	if( JdbRas.m_MethodTrace )
    		JdbRas.methodTrace("[CltResultSetOutPrm.getInt]");

		// first fetchはしてはいけない
		m_first = false;

	    // This getter and the others below clear m_first before delegating, so none of them treats
	    // the set as positioned before its first row, which would read as null, as in
	    // CltResultSetIndex.getBoolean.
	    return super.getInt(index);
	}
	short getShort(int index) {
    	if( JdbRas.m_MethodTrace )
    		JdbRas.methodTrace("[CltResultSetOutPrm.getShort]");

		m_first = false;
	
	    return super.getShort(index);
	}
	float getFloat(int index) {
    	if( JdbRas.m_MethodTrace )
    		JdbRas.methodTrace("[CltResultSetOutPrm.getFloat]");

		m_first = false;

	    return super.getFloat(index);
	}
	double getDouble(int index) {
    	if( JdbRas.m_MethodTrace )
    		JdbRas.methodTrace("[CltResultSetOutPrm.getDouble]");

		m_first = false;

	    return super.getDouble(index);
	}
	BigDecimal getBigDecimal(int index) {
    	if( JdbRas.m_MethodTrace )
    		JdbRas.methodTrace("[CltResultSetOutPrm.getBigDecimal]");

		m_first = false;

	    return super.getBigDecimal(index);
	}
	String getString(int index) throws CltException{
    	if( JdbRas.m_MethodTrace )
    		JdbRas.methodTrace("[CltResultSetOutPrm.getString]");

		m_first = false;

	    return super.getString(index);
	}
	long getTime(int index) {
    	if( JdbRas.m_MethodTrace )
    		JdbRas.methodTrace("[CltResultSetOutPrm.getTime]");

		m_first = false;

	    return super.getTime(index);
	}
	long[] getTimeStamp(int index) {
    	if( JdbRas.m_MethodTrace )
    		JdbRas.methodTrace("[CltResultSetOutPrm.getTimeStamp]");

		m_first = false;

	    return super.getTimeStamp(index);
	}
	long getDate(int index) {
    	if( JdbRas.m_MethodTrace )
    		JdbRas.methodTrace("[CltResultSetOutPrm.getDate]");

		m_first = false;

	    return super.getDate(index);
	}
	byte[] getBytes(int index) {
    	if( JdbRas.m_MethodTrace )
    		JdbRas.methodTrace("[CltResultSetOutPrm.getBytes]");

		m_first = false;

	    return super.getBytes(index);
	}
	boolean getBoolean(int index) throws CltException{
    	if( JdbRas.m_MethodTrace )
    		JdbRas.methodTrace("[CltResultSetOutPrm.getBoolean]");

		m_first = false;

	    return super.getBoolean(index);
	}

	//	クローズ
	boolean close() {
        if( JdbRas.m_MethodTrace )
	        JdbRas.methodTrace("[CltResultSetOutPrm.close]");

		// メモリ解放
		m_cltcon	= null;

		// Unlike the empty result sets, this keeps m_outsqlda, so the copied values stay in place.
		return false;
	}

	//	クローズ判定
	void isClosed() throws CltException {
        // Never throws, so calls are accepted even after close.
        if( JdbRas.m_MethodTrace )
        	JdbRas.methodTrace("[CltResultSetOutPrm.isClosed]");
		// OUTパラメタの結果では判定を行わない

		return;
	}
   	
   	int getLocator(int index) throws CltException {
   	 	if( JdbRas.m_MethodTrace )
    		JdbRas.methodTrace("[CltResultSetOutPrm.getLocator]");
   	 	
   	 	// Same rule as the other getters: clear m_first, then delegate.
   	 	m_first = false;
   	 	return super.getLocator(index);
   	}
}
