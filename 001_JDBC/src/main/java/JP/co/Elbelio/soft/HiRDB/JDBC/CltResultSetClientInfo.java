/*
 * Builds a result set that describes four columns and holds no rows, so a caller can read the
 * column layout while every fetch reports no data. The constructor fills a four-entry SQLDA in
 * four parallel passes (names, name lengths, data codes, data lengths), and each pass resets i to
 * 0 so that entry i of every pass describes the same column. next first checks that the
 * transaction this set belongs to is still live, then returns false; close drops both the SQLDA
 * and the connection.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

//
// クライアント情報プロパティの列定義（NAME, MAX_LEN, DEFAULT_VALUE, DESCRIPTION）だけを持ち、
// 行を持たない ResultSet です。
//
class	CltResultSetClientInfo extends CltResultSet{
	// コンストラクタ
	CltResultSetClientInfo ( CltConnect con ){
		super ( con );
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace ( "[CltResultSetClientInfo.CltResultSetClientInfo]");
		}
		m_norow = true;
		int i;
		m_outsqlda =  new CltSQLDA ( (short) 4, m_cltcon );
		m_outsqlda.allocVar ( (short) 4 );
		m_outsqlda. m_sqlnz = 4;
		m_outsqlda. m_sqld  = 4;

		i = 0;
		m_outsqlda.m_sqlvar [i++].m_sqlnamec = Cltconstant.NAME;
		m_outsqlda.m_sqlvar [i++].m_sqlnamec = Cltconstant.MAX_LEN;
		m_outsqlda.m_sqlvar [i++].m_sqlnamec = Cltconstant.DEFAULT_VALUE;
		m_outsqlda.m_sqlvar [i++].m_sqlnamec = Cltconstant.DESCRIPTION;
		i = 0;
		// 4, 7, 13 and 11 equal the letter counts of the identifiers NAME, MAX_LEN, DEFAULT_VALUE
		// and DESCRIPTION, in the same order as the names above.
		m_outsqlda.m_sqlvar [i++].m_sqlnamel = 4;
		m_outsqlda.m_sqlvar [i++].m_sqlnamel = 7;
		m_outsqlda.m_sqlvar [i++].m_sqlnamel = 13;
		m_outsqlda.m_sqlvar [i++].m_sqlnamel = 11;
		i=0;
		m_outsqlda.m_sqlvar [i++].m_sqlcod = 197;
		m_outsqlda.m_sqlvar [i++].m_sqlcod = 241;
		m_outsqlda.m_sqlvar [i++].m_sqlcod = 197;
		m_outsqlda.m_sqlvar [i++].m_sqlcod = 197;
		i=0;
		m_outsqlda.m_sqlvar [i++].m_sqllen = 1;
		m_outsqlda.m_sqlvar [i++].m_sqllen = 4;
		m_outsqlda.m_sqlvar [i++].m_sqllen = 1;
		m_outsqlda.m_sqlvar [i++].m_sqllen = 1;
	}
	// 行は無いので常に false を返す
	boolean next() throws CltException{

		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace ( "[CltResultSetClientInfo.next]" );
		}

		// トランザクション終了後は無効
		if (m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
		    ! ( m_cltcon.m_trn_cmmt_cnt == m_trn_cmmt_cnt ||
		    	m_withhold ) ||
			m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40   ){
			// KFPJ70002
			m_cltcon.m_operation = 0;
			m_cltcon.m_sqlmacif = null;
			throw new CltException ( "KFPJ70002-E Object not active due to termination of transaction",
									 "R2400", -1070002, m_cltcon.m_errtrace );
		}
		return false;
	}
	// ResultSet の Close を行う
	boolean	close ( ){
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace ( "[CltResultSetClientInfo.close]" );
		}
		m_outsqlda = null;
		m_cltcon = null;
		return false;
	}
}
