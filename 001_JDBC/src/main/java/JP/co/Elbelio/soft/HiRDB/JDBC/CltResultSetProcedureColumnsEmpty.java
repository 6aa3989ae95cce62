/*
 * Builds a result set with no rows and a fixed twenty-column description for procedure-column
 * metadata. The constructor marks the set empty and fills, column by column, the name, name
 * length, type code and data length of each column in m_outsqlda. next returns false while the
 * transaction that was current when the set was created is still active, and throws once it has
 * been rolled back or committed. close drops the description and connection, after which the set
 * cannot be used.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

class CltResultSetProcedureColumnsEmpty extends CltResultSet {

	// コンストラクタ
	CltResultSetProcedureColumnsEmpty(CltConnect con) {
		super(con);
  		if( JdbRas.m_MethodTrace )
      		JdbRas.methodTrace("[CltResultSetProcedureColumnsEmpty.CltResultSetProcedureColumnsEmpty]");

		// Getters that test this flag, as CltResultSetIndex.getBoolean does, report null rather
		// than reading row data.
		m_norow		= true;
        // Capacity, allocated entries, m_sqlnz and m_sqld must all be 20, one for each entry
        // filled below; adding a column means raising all four and appending to every block that
        // follows.
        m_outsqlda  = new CltSQLDA((short)20, m_cltcon);
        m_outsqlda.allocVar((short)20);
        m_outsqlda.m_sqlnz = 20;
        m_outsqlda.m_sqld  = 20;

		    
	    // Each block below resets ixVar and walks the entries from 0 to 19, so column positions
	    // depend only on the order of lines; all four blocks must list the columns in the same
	    // order.
	    int ixVar			= 0;
		
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.PROCEDURE_CAT;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.PROCEDURE_SCHEM;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.PROCEDURE_NAME;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.COLUMN_NAME;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.COLUMN_TYPE;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.DATA_TYPE;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.TYPE_NAME;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.PRECISION;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.LENGTH;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.SCALE;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.RADIX;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.NULLABLE;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.REMARKS;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.COLUMN_DEF;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.SQL_DATA_TYPE;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.SQL_DATE_TIME;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.CHAR_OCTET_LENGTH;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.ORDINAL_POSITION;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.IS_NULLABLE;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamec  = Cltconstant.SPECIFIC_NAME;
	
	    // m_sqlnamel
	    ixVar		= 0;
        
	    // Each value is the byte count read from the matching m_sqlnamec, as getColumnIndex in
	    // CltResultSetOutPrm uses it, and equals the letter count of the constant's identifier;
	    // e.g. CHAR_OCTET_LENGTH has 17 letters and SCALE has 5.
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 13;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 15;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 14;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 11;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 11;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 9;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 9;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 9;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 6;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 5;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 5;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 8;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 7;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 10;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 13;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 13;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 17;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 16;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 11;
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlnamel  = 13;
		
	    // m_sqlcod
	    ixVar		= 0;

	    // Columns shared with CltResultSetFunctionEmpty keep the same codes there; e.g. REMARKS
	    // and SPECIFIC_NAME use 193 in both.
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(197);	// PROCEDURE_CAT
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(193);	// PROCEDURE_SCHEM
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(193);	// PROCEDURE_NAME
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(193);	// COLUMN_NAME
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(245);	// COLUMN_TYPE
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(241);	// Data Type		
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(197);	// TYPE_NAME	
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(241);	// PRECISION
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(241);	// LENGTH
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(245);	// SCALE
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(245);	// RADIX
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(245);	// NULLABLE
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(193);	// REMARKS
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(193);	// COLUMN_DEF
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(241);	// SQL_DATA_TYPE
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(241);	// SQL_DATE_TIME
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(241);	// CHAR_OCTET_LENGTH	
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(241);	// ORDINAL_POSITION
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(197);	// IS_NULLABLE
	    m_outsqlda.m_sqlvar[ixVar++].m_sqlcod  = (short)(193);	// SPECIFIC_NAME
		
	    // m_sqllen
	    ixVar		= 0;

	    // Lengths follow the codes: every code 241 column is 4, every code 245 column is 2, and
	    // the code 193 columns are 30 or 255, while the code 197 columns vary (1, 24, 3).
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 1;		// PROCEDURE_CAT
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 30;		// PROCEDURE_SCHEM
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 30;		// PROCEDURE_NAME
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 30;		// COLUMN_NAME
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 2;		// COLUMN_TYPE
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 4;		// Data Type
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 24;		// TYPE_NAME
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 4;		// PRECISION
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 4;		// LENGTH
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 2;		// SCALE
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 2;		// RADIX
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 2;		// NULLABLE
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 255;		// REMARKS
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 255;		// COLUMN_DEF
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 4;		// SQL_DATA_TYPE
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 4;		// SQL_DATE_TIME
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 4;		// CHAR_OCTET_LENGTH
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 4;		// ORDINAL_POSITION
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 3;		// IS_NULLABLE
	    m_outsqlda.m_sqlvar[ixVar++].m_sqllen  = 30;	// SPECIFIC_NAME
		
	}

	// 次にフェッチできある場合 true そうでない場合 falseを返す
    boolean next() throws CltException {
        if( JdbRas.m_MethodTrace )
	        JdbRas.methodTrace("[CltResultSetProcedureColumnsEmpty.next]");
		// 次の行をフェッチする
		// トランザクションが終了した場合、カーソルは close されています。

		if(	(m_cltcon.m_trn_roll_cnt == m_trn_roll_cnt)  
		&&	((m_cltcon.m_trn_cmmt_cnt == m_trn_cmmt_cnt) || m_withhold)
		&&	(m_cltcon.m_trn_cmmt_cnt_0x40 == m_trn_cmmt_cnt_0x40) ) {
        	return false;
		}
		// Clears the connection's pending operation and SQL interface before KFPJ70002-E is raised
		// with SQLSTATE R2400 and code -1070002.
		m_cltcon.m_operation = 0;
		m_cltcon.m_sqlmacif	 = null;
        throw new CltException("KFPJ70002-E Object not active due to termination of transaction","R2400",-1070002, m_cltcon.m_errtrace);
    }

    boolean close() {
        if( JdbRas.m_MethodTrace )
	        JdbRas.methodTrace("[CltResultSetProcedureColumnsEmpty.close]");
		// メモリ解放
		m_outsqlda	= null;
		m_cltcon	= null;	
		return false;
	}

}
