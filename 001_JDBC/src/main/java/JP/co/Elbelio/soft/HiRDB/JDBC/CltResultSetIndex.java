/*
 * Reads getIndexInfo rows in which column 4 rests under type code 0x21, length 1, but is fetched
 * and read under code 197. next and getBoolean switch that code in, call the superclass, then put
 * 0x21 back. getBoolean turns the column into a flag.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

/********************
 *  getIndexInfo ResultSetクラス
 *
 *  複数のResultSetの分岐を
 *  1つのクラスでsqlcodをかえて実装
 ********************/

class CltResultSetIndex extends CltResultSet {

	/**
	 * Holds the result of the last next call; getBoolean declares a local of the same name and
	 * leaves this field untouched.
	 */
	private boolean rc;
	private short w_sqlcod;

	// コンストラクタ
	CltResultSetIndex(CltConnect con, CltSection sec, CltSQLDA outda, CltSQLDA hvarda){
		super(con,sec,outda,hvarda);

		// RSI$NON_UINのサポート
		m_outsqlda.m_sqlvar[3].m_sqlcod = (short)0x21;
		// Column 4 is sqlvar index 3; this pair is the resting state that every swap below
		// restores.
		m_outsqlda.m_sqlvar[3].m_sqllen = 1;
		
		if( JdbRas.m_MethodTrace )
			JdbRas.methodTrace("[CltResultSetIndex.CltResultSetIndex]");
	}

	boolean getBoolean(int index) throws CltException{
	    if( JdbRas.m_MethodTrace )
	    	JdbRas.methodTrace("[CltResultSetIndex.getBoolean]");
	    
	    boolean rc = false;
	    m_nullflag = false;
	    
	    // With no rows, before the first fetch, or after a failed first fetch, any column reads as
	    // null and false.
	    if(m_first || m_norow || m_1stFetch_error) {
	    	// DatabaseMetaData.getIndexInfo
	    	// Select文で0行の場合、または1回以上fetch した場合で、0行だった場合
	    	m_nullflag = true;
	    	rc = false;
	    	return rc;
	    }
	    
	    switch(index) {
		case 4:
			
			// RSI$NON_UINのサポート
			// RSI$NONのデータタイプを変更してFetchする
			m_outsqlda.m_sqlvar[3].m_sqlcod  = (short)(197);
			m_outsqlda.m_sqlvar[3].m_sqllen = 1;
			String rc_str = super.getString(index);
			m_outsqlda.m_sqlvar[3].m_sqlcod = (short)0x21;
			m_outsqlda.m_sqlvar[3].m_sqllen = 1;
	    	// Only the exact string "N" gives true; "Y", other text or null give false. Other
	    	// column numbers return false without setting the null flag.
	    	if(rc_str != null && rc_str.equals("N")) {
	    		rc = true;
	    	}
			return rc;

		default:
	    	break;
	    }	
	    
	    return rc;
	}

	// RSI$NON_UINのサポート
	boolean next() throws CltException{
	    if( JdbRas.m_MethodTrace )
	    	JdbRas.methodTrace("[CltResultSetIndex.next]");
	    
	    
	    // RSI$NONのデータタイプを変更してFetchする
	    m_outsqlda.m_sqlvar[3].m_sqlcod  = (short)(197);
	    m_outsqlda.m_sqlvar[3].m_sqllen = 1;
	    // finally restores 0x21 even when the fetch throws, so the column never stays at 197.
	    try {
	    	rc = super.next();
	    } finally {
		    m_outsqlda.m_sqlvar[3].m_sqlcod = (short)0x21;
		    m_outsqlda.m_sqlvar[3].m_sqllen = 1;
	    }
	    return rc;		
	}

}
