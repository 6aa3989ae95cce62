/*
 * Builds a result set with no rows and a fixed six-column description, so callers can read column
 * names, type codes and lengths without any query being run. The constructor fills m_outsqlda by
 * hand. next only reports the end of data, or throws once the owning transaction has ended. close
 * drops the description and the connection.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

class CltResultSetFunctionEmpty extends CltResultSet {

	// コンストラクタ
	CltResultSetFunctionEmpty(CltConnect con) {
		super(con);
  		if( JdbRas.m_MethodTrace )
      		JdbRas.methodTrace("[CltResultSetFunctionEmpty.CltResultSetFunctionEmpty]");

		// Getters that test this flag, as CltResultSetIndex.getBoolean does, report null instead
		// of reading row data.
		m_norow		= true;
        // Capacity, allocated entries, m_sqlnz and m_sqld must all stay 6, matching the six
        // entries filled below; m_sqld is the column count that scans such as
        // CltResultSetOutPrm.getColumnIndex walk.
        m_outsqlda  = new CltSQLDA((short)6, m_cltcon);
        m_outsqlda.allocVar((short)6);
        m_outsqlda.m_sqlnz = 6;
        m_outsqlda.m_sqld  = 6;

	
	    int ixVar       = 0;
			
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.FUNCTION_CAT;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.FUNCTION_SCHEM;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.FUNCTION_NAME;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.REMARKS;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.FUNCTION_TYPE;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.SPECIFIC_NAME;

	    // m_sqlnamel
	    ixVar		= 0;
        
	    // Each length is the number of bytes read from the matching m_sqlnamec, as getColumnIndex
	    // in CltResultSetOutPrm uses it. Each value equals the letter count of the constant's
	    // identifier, e.g. 12 for FUNCTION_CAT, so a length must change with its name.
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 12;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 14;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 13;
	    // 07 is an octal literal, equal to 7.
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 07;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 13;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 13;


	    // m_sqlcod
	    ixVar		= 0;
        
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(197);	// FUNCTION_CAT
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(193);	// FUNCTION_SCHEM
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(193);	// FUNCTION_NAME
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(193);	// REMARKS
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(245);	// FUNCTION_TYPE
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(193);	// SPECIFIC_NAME

	    // m_sqllen
	    ixVar		= 0;
        
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 1;		// FUNCTION_CAT
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 30;		// FUNCTION_SCHEM
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 30;		// FUNCTION_NAME
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 255;		// REMARKS
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 2;		// FUNCTION_TYPE
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 30;		// SPECIFIC_NAME

	}

    boolean next() throws CltException {
    if( JdbRas.m_MethodTrace )
        JdbRas.methodTrace("[CltResultSetFunctionEmpty.next]");
        
    	// Returns false while the counters held by this set still match the connection's.
    	if(	(m_cltcon.m_trn_roll_cnt == m_trn_roll_cnt)  
		&&	((m_cltcon.m_trn_cmmt_cnt == m_trn_cmmt_cnt) || m_withhold)
		&&	(m_cltcon.m_trn_cmmt_cnt_0x40 == m_trn_cmmt_cnt_0x40) ) {
	        	return false;
    	}
		// Clears the connection's pending operation before the failure is reported.
		m_cltcon.m_operation = 0;
		m_cltcon.m_sqlmacif	 = null;
        throw new CltException("KFPJ70002-E Object not active due to termination of transaction","R2400",-1070002, m_cltcon.m_errtrace);
    }

    boolean close() {
    if( JdbRas.m_MethodTrace )
        JdbRas.methodTrace("[CltResultSetFunctionEmpty.close]");

		// Once both references are null, next must not be called again.
		m_outsqlda	= null;
		m_cltcon	= null;	
		
		return false;
	}
}
