/*
 * Returns an empty result set with a ten-column description for table listings, giving callers
 * column names and types without any rows. The constructor sets m_norow and fills the descriptor.
 * next checks that the owning transaction has not ended and then reports no row. close releases
 * the descriptor and connection.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

class CltResultSetTablesEmpty extends CltResultSet{


	//======================================================
	//コンストラクタ
	CltResultSetTablesEmpty(CltConnect cltcon){
		super(cltcon);
		if (JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetTablesEmpty.CltResultSetTablesEmpty]");

		m_norow	= true;

	//出力領域設定
		m_outsqlda		= new CltSQLDA((short)10, m_cltcon);
		m_outsqlda.allocVar((short)10);
		CltSQLVAR[]  sqlvar = m_outsqlda.m_sqlvar;
		m_outsqlda.m_sqlnz = 10;
		m_outsqlda.m_sqld = 10;
		short		index	= 0;

		sqlvar[index++].m_sqlnamec = Cltconstant.TABLE_CAT;
		sqlvar[index++].m_sqlnamec = Cltconstant.TABLE_SCHEM;
		sqlvar[index++].m_sqlnamec = Cltconstant.TABLE_NAME;
		sqlvar[index++].m_sqlnamec = Cltconstant.TABLE_TYPE;
		sqlvar[index++].m_sqlnamec = Cltconstant.REMARKS;
		sqlvar[index++].m_sqlnamec = Cltconstant.TYPE_CAT;
		sqlvar[index++].m_sqlnamec = Cltconstant.TYPE_SCHEM;
		sqlvar[index++].m_sqlnamec = Cltconstant.TYPE_NAME;
		sqlvar[index++].m_sqlnamec = Cltconstant.SELF_REFERENCING_COL_NAME;
		sqlvar[index++].m_sqlnamec = Cltconstant.REF_GENERATION;

		index   = 0;

		sqlvar[index++].m_sqlnamel	= 9;
		sqlvar[index++].m_sqlnamel	= 11;
		sqlvar[index++].m_sqlnamel	= 10;
		sqlvar[index++].m_sqlnamel	= 10;
		sqlvar[index++].m_sqlnamel	= 7;
		sqlvar[index++].m_sqlnamel	= 8;
		sqlvar[index++].m_sqlnamel	= 10;
		sqlvar[index++].m_sqlnamel	= 9;
		sqlvar[index++].m_sqlnamel	= 25;
		sqlvar[index++].m_sqlnamel	= 14;

		index   = 0;

		// Columns 1 and 6 to 10 use one type code, and columns 2 to 5 use another.
		sqlvar[index++].m_sqlcod	= 197;
		sqlvar[index++].m_sqlcod	= 193;
		sqlvar[index++].m_sqlcod	= 193;
		sqlvar[index++].m_sqlcod	= 193;
		sqlvar[index++].m_sqlcod	= 193;
		sqlvar[index++].m_sqlcod	= 197;
		sqlvar[index++].m_sqlcod	= 197;
		sqlvar[index++].m_sqlcod	= 197;
		sqlvar[index++].m_sqlcod	= 197;
		sqlvar[index++].m_sqlcod	= 197;

		index  = 0;

		// Lengths follow the same order as the other blocks, so the value at index i belongs to
		// column i+1.
		sqlvar[index++].m_sqllen	= 1;
		sqlvar[index++].m_sqllen	= 30;
		sqlvar[index++].m_sqllen	= 30;
		sqlvar[index++].m_sqllen	= 16;
		sqlvar[index++].m_sqllen	= 255;
		sqlvar[index++].m_sqllen	= 1;
		sqlvar[index++].m_sqllen	= 1;
		sqlvar[index++].m_sqllen	= 1;
		sqlvar[index++].m_sqllen	= 1;
		sqlvar[index++].m_sqllen	= 1;
	}

	boolean next() throws CltException{
		if (JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetTablesEmpty.next]");

		// A rollback, a commit on a set not held over commits, or a change in the 0x40 counter
		// makes the set unusable. In that case it throws KFPJ70002-E after clearing the
		// connection's operation and m_sqlmacif.
		if ( m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt || ((m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt) && !m_withhold) || m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40 ){
			m_cltcon.m_operation =  0;
			m_cltcon.m_sqlmacif	= null;
			throw new CltException("KFPJ70002-E Object not active due to termination of transaction"
								  ,"R2400"
								  ,-1070002
								  ,m_cltcon.m_errtrace);
		}else{
			// No rows exist, so a live transaction always gets false.
			return false;
		}
	}

	//-----------------------------------------------------
	//クローズ

	boolean close(){
		if (JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetTablesEmpty.close]");

		m_outsqlda = null;
		m_cltcon	= null;
		return false;

	}
}
