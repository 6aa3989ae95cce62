/*
 * Builds a result set that has no rows but does have a nine-column description, so callers can
 * still read column metadata for an empty procedure listing. The constructor marks the set rowless
 * and fills the descriptor. next checks only that the owning transaction is still live, then
 * reports no row. close releases the descriptor and connection references.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

class CltResultSetProcedureEmpty extends CltResultSet{


	//======================================================
	//コンストラクタ
	CltResultSetProcedureEmpty(CltConnect cltcon){
		super(cltcon);
		if (JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetProcedureEmpty.CltResultSetProcedureEmpty]");

		m_norow	= true;

	//出力領域設定
		m_outsqlda		= new CltSQLDA((short)9, m_cltcon);
		m_outsqlda.allocVar((short)9);
		CltSQLVAR[]  sqlvar = m_outsqlda.m_sqlvar;
		m_outsqlda.m_sqlnz = 9;
		m_outsqlda.m_sqld = 9;
		short		index	= 0;

		sqlvar[index++].m_sqlnamec = Cltconstant.PROCEDURE_CAT;
		sqlvar[index++].m_sqlnamec = Cltconstant.PROCEDURE_SCHEM;
		sqlvar[index++].m_sqlnamec = Cltconstant.PROCEDURE_NAME;
		sqlvar[index++].m_sqlnamec = Cltconstant.RESERVE1;
		sqlvar[index++].m_sqlnamec = Cltconstant.RESERVE2;
		sqlvar[index++].m_sqlnamec = Cltconstant.RESERVE3;
		sqlvar[index++].m_sqlnamec = Cltconstant.REMARKS;
		sqlvar[index++].m_sqlnamec = Cltconstant.PROCEDURE_TYPE;
		sqlvar[index++].m_sqlnamec = Cltconstant.SPECIFIC_NAME;

		index   = 0;

		sqlvar[index++].m_sqlnamel	= (short)13;
		sqlvar[index++].m_sqlnamel	= (short)15;
		sqlvar[index++].m_sqlnamel	= (short)14;
		sqlvar[index++].m_sqlnamel	= (short)8;
		sqlvar[index++].m_sqlnamel	= (short)8;
		sqlvar[index++].m_sqlnamel	= (short)8;
		sqlvar[index++].m_sqlnamel	= (short)7;
		sqlvar[index++].m_sqlnamel	= (short)14;
		sqlvar[index++].m_sqlnamel	= (short)13;

		index   = 0;

		// Type codes follow the same column order: column 1 and column 8 each have their own code,
		// and all other columns share one.
		sqlvar[index++].m_sqlcod	= 197;
		sqlvar[index++].m_sqlcod	= 193;
		sqlvar[index++].m_sqlcod	= 193;
		sqlvar[index++].m_sqlcod	= 193;
		sqlvar[index++].m_sqlcod	= 193;
		sqlvar[index++].m_sqlcod	= 193;
		sqlvar[index++].m_sqlcod	= 193;
		sqlvar[index++].m_sqlcod	= 245;
		sqlvar[index++].m_sqlcod	= 193;
		
		index  = 0;

		sqlvar[index++].m_sqllen	= 1;
		sqlvar[index++].m_sqllen	= 30;
		sqlvar[index++].m_sqllen	= 30;
		sqlvar[index++].m_sqllen	= 1;
		sqlvar[index++].m_sqllen	= 1;
		sqlvar[index++].m_sqllen	= 1;
		sqlvar[index++].m_sqllen	= 255;
		sqlvar[index++].m_sqllen	= 2;
		sqlvar[index++].m_sqllen	= 30;

	}

	boolean next() throws CltException{
		if (JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetProcedureEmpty.next]");

		// This throws if the connection has rolled back, has committed while this set is not held
		// over commits, or has moved its 0x40 commit counter since this set took its own values.
		// Before throwing, it clears the connection's operation and m_sqlmacif.
		if ( m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt || ((m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt) && !m_withhold) || m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40 ){
			m_cltcon.m_operation =  0;
			m_cltcon.m_sqlmacif	= null;
			throw new CltException("KFPJ70002-E Object not active due to termination of transaction"
								  ,"R2400"
								  ,-1070002
								  ,m_cltcon.m_errtrace);
		}else{
			// The transaction is live but there are no rows, so even the first call reports the
			// end.
			return false;
		}
	}

	//-----------------------------------------------------
	//クローズ

	boolean close(){
		if (JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetProcedureEmpty.close]");

		// Only the references are dropped, and the method returns false every time.
		m_outsqlda = null;
		m_cltcon	= null;
		return false;

	}
}
