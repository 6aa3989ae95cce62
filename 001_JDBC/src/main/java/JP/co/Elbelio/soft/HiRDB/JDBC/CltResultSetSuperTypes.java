/*
 * Presents an empty result set described by six columns, used where super-type information is
 * requested but no rows come back. The constructor marks the set rowless and fills four parallel
 * blocks of column attributes. next raises an error if the owning transaction has ended and
 * otherwise returns false. close releases the descriptor and connection.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

class CltResultSetSuperTypes extends CltResultSet{


	//======================================================
	//コンストラクタ
	CltResultSetSuperTypes(CltConnect cltcon){
		super(cltcon);
		if (JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetSuperTypes.CltResultSetSuperTypes]");

		m_norow	= true;

	//出力領域設定
		m_outsqlda		= new CltSQLDA((short)6, m_cltcon);
		m_outsqlda.allocVar((short)6);
		CltSQLVAR[]  sqlvar = m_outsqlda.m_sqlvar;
		m_outsqlda.m_sqlnz = 6;
		m_outsqlda.m_sqld = 6;
		short		index	= 0;

		sqlvar[index++].m_sqlnamec = Cltconstant.TYPE_CAT;
		sqlvar[index++].m_sqlnamec = Cltconstant.TYPE_SCHEM;
		sqlvar[index++].m_sqlnamec = Cltconstant.TYPE_NAME;
		sqlvar[index++].m_sqlnamec = Cltconstant.SUPERTYPE_CAT;
		sqlvar[index++].m_sqlnamec = Cltconstant.SUPERTYPE_SCHEM;
		sqlvar[index++].m_sqlnamec = Cltconstant.SUPERTYPE_NAME;

		index   = 0;

		sqlvar[index++].m_sqlnamel	= (short)8;
		sqlvar[index++].m_sqlnamel	= (short)10;
		sqlvar[index++].m_sqlnamel	= (short)9;
		sqlvar[index++].m_sqlnamel	= (short)13;
		sqlvar[index++].m_sqlnamel	= (short)15;
		sqlvar[index++].m_sqlnamel	= (short)14;

		index   = 0;

		// Type codes are in the same column order. The first and fourth columns share one code,
		// and the other four share another.
		sqlvar[index++].m_sqlcod	= 197;
		sqlvar[index++].m_sqlcod	= 193;
		sqlvar[index++].m_sqlcod	= 193;
		sqlvar[index++].m_sqlcod	= 197;
		sqlvar[index++].m_sqlcod	= 193;
		sqlvar[index++].m_sqlcod	= 193;

		index  = 0;

		sqlvar[index++].m_sqllen	= 1;
		sqlvar[index++].m_sqllen	= 30;
		sqlvar[index++].m_sqllen	= (short)39;
		sqlvar[index++].m_sqllen	= 1;
		sqlvar[index++].m_sqllen	= 30;
		sqlvar[index++].m_sqllen	= 30;
	}

	boolean next() throws CltException{
		if (JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetSuperTypes.next]");

		// The rollback and 0x40 counters are always checked, but the commit counter only when the
		// set is not held across commits. A failed check resets the connection's operation and
		// m_sqlmacif before throwing.
		if ( m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt || ((m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt) && !m_withhold) || m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40 ){
			m_cltcon.m_operation =  0;
			m_cltcon.m_sqlmacif	= null;
			throw new CltException("KFPJ70002-E Object not active due to termination of transaction"
								  ,"R2400"
								  ,-1070002
								  ,m_cltcon.m_errtrace);
		}else{
			return false;
		}
	}

	//-----------------------------------------------------
	//クローズ

	boolean close(){
		if (JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetSuperTypes.close]");

		// Both references are dropped, and false is returned.
		m_outsqlda = null;
		m_cltcon	= null;
		return false;

	}
}
