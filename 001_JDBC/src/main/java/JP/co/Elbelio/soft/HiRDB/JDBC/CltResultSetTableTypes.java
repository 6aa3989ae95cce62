/*
 * Serves a fixed six-row, one-column result set of table type names entirely from memory, without
 * a server round trip. The constructor describes the single column and fills m_TableType, and next
 * advances m_current through that array. getString reads the current entry, while the position
 * queries derive their answer from m_current alone. next and each position query first confirm
 * that the transaction is still live and throw otherwise.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

class CltResultSetTableTypes extends CltResultSet{

	/**
	 * Holds the row values in cursor order, where index k is returned as row k+1.
	 */
	String[] m_TableType;
	/**
	 * Tracks the cursor position: -1 before the first row, 0 to 5 while on a row, and 6 once next
	 * has passed the end.
	 */
	int		m_current = -1;

	//======================================================
	//コンストラクタ
	CltResultSetTableTypes(CltConnect cltcon){
		super(cltcon);
		if (JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetTableTypes.CltResultSetTableTypes]");

	//出力領域設定
		m_outsqlda		= new CltSQLDA((short)1, m_cltcon);		// DatabaseMetaData用SQLDA
		m_outsqlda.allocVar((short)1);
		CltSQLVAR[]  sqlvar = m_outsqlda.m_sqlvar;

		m_outsqlda.m_sqlnz = 1;
		m_outsqlda.m_sqld = 1;
		short		index	= 0;

		sqlvar[index++].m_sqlnamec = Cltconstant.TABLE_TYPE;

		index   = 0;

		sqlvar[index++].m_sqlnamel	= (short)10;

		index   = 0;

		sqlvar[index++].m_sqlcod	= 193;

		index  = 0;

		sqlvar[index++].m_sqllen	= 16;

		index  = 0;

		// There are six entries, matching the hard-coded bounds 6 and 5 used in next, isAfterLast,
		// isLast and getRow. Changing the list means changing those bounds too.
		m_TableType = new String[6];
		m_TableType[index++] = "TABLE";
		m_TableType[index++] = "VIEW";
		m_TableType[index++] = "SYSTEM TABLE";
		m_TableType[index++] = "ALIAS";
		
			m_TableType[index++] = "FOREIGN TABLE";
			m_TableType[index++] = "GLOBAL TEMPORARY";

	}

	// -----------------------------------------------------
	// 次行にする

	boolean next() throws CltException{
		if (JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetTableTypes.next]");

		if ( m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt || ((m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt) && !m_withhold) || m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40 ){
			m_cltcon.m_operation =  0;
			m_cltcon.m_sqlmacif	= null;
			throw new CltException("KFPJ70002-E Object not active due to termination of transaction"
								  ,"R2400"
								  ,-1070002
								  ,m_cltcon.m_errtrace);
		}else{

			// Once the end is reached, m_current stays at 6, so repeated calls keep returning
			// false and isAfterLast stays true.
			if ( m_norow ) {	// 行は無い
				return false;
			}

			// Clearing m_first lets getString return values from this point on.
			m_first = false;
			m_current++;		// 次行にする

			// For example, the sixth call leaves the cursor on GLOBAL TEMPORARY, and the seventh
			// call moves m_current from 5 to 6 and ends the set.
			if (m_current >= 6) {
				m_norow = true;
				return false;
			}

			return true;
		}
	}
	//-----------------------------------------------------
	//クローズ

	boolean close(){
		if (JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetTableTypes.close]");

		m_norow = true;
		m_TableType = null;
		m_outsqlda = null;
		m_cltcon	= null;
		return false;

	}

	//===================================================================================

    String getString(int columnIndex) throws CltException{
		if (JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetTableTypes.getString]");
		m_nullflag = false;
		// Before the first next, or after the end, there is no row, so the value is null and
		// m_nullflag records that.
		if ( m_first || m_norow ){		// 取得可能行が無い場合NULL値とする
			m_nullflag = true;
			return null;
		}

		switch (columnIndex){
			case 1:
				// After three next calls m_current is 2, so this returns SYSTEM TABLE. Any column
				// other than 1 yields null.
				return m_TableType[m_current];

			default:
				return null;
		}

	}

	boolean isBeforeFirst() throws CltException{
		if (JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetTableTypes.isBeforeFirst]");
		// Returns true only while m_current is still -1, that is, before any next call.
		if ( m_cltcon.m_trn_roll_cnt == m_trn_roll_cnt && ((m_cltcon.m_trn_cmmt_cnt == m_trn_cmmt_cnt) || m_withhold) && m_cltcon.m_trn_cmmt_cnt_0x40 == m_trn_cmmt_cnt_0x40 )
			return -1 == m_current;
		else{
			m_cltcon.m_operation =  0;
			m_cltcon.m_sqlmacif = null;
			throw new CltException("KFPJ70002-E Object not active due to termination of transaction"
								  , "R2400"
								  ,-1070002
								  ,m_cltcon.m_errtrace);
		}
	}

	boolean isAfterLast() throws CltException{
		if (JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetTableTypes.isAfterLast]");
		if ( m_cltcon.m_trn_roll_cnt == m_trn_roll_cnt && ((m_cltcon.m_trn_cmmt_cnt == m_trn_cmmt_cnt) || m_withhold) && m_cltcon.m_trn_cmmt_cnt_0x40 == m_trn_cmmt_cnt_0x40 )
			return (6 <= m_current);
		else{
			m_cltcon.m_operation =  0;
			m_cltcon.m_sqlmacif = null;
			throw new CltException("KFPJ70002-E Object not active due to termination of transaction"
								  , "R2400"
								  ,-1070002
								  ,m_cltcon.m_errtrace);
		}

	}

	boolean isFirst() throws CltException{
		if (JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetTableTypes.isFirst]");
		if ( m_cltcon.m_trn_roll_cnt == m_trn_roll_cnt && ((m_cltcon.m_trn_cmmt_cnt == m_trn_cmmt_cnt) || m_withhold) && m_cltcon.m_trn_cmmt_cnt_0x40 == m_trn_cmmt_cnt_0x40 )
			return 0 == m_current;
		else{
			m_cltcon.m_operation =  0;
			m_cltcon.m_sqlmacif = null;
			throw new CltException("KFPJ70002-E Object not active due to termination of transaction"
								  , "R2400"
								  ,-1070002
								  ,m_cltcon.m_errtrace);
		}

	}

	boolean isLast() throws CltException{
		if (JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetTableTypes.isLast]");
		if ( m_cltcon.m_trn_roll_cnt == m_trn_roll_cnt && ((m_cltcon.m_trn_cmmt_cnt == m_trn_cmmt_cnt) || m_withhold) && m_cltcon.m_trn_cmmt_cnt_0x40 == m_trn_cmmt_cnt_0x40 )
			return 5 == m_current;
		else{
			m_cltcon.m_operation =  0;
			m_cltcon.m_sqlmacif = null;
			throw new CltException("KFPJ70002-E Object not active due to termination of transaction"
								  , "R2400"
								  ,-1070002
								  ,m_cltcon.m_errtrace);
		}

	}

	int getRow() throws CltException{
		if (JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetTableTypes.getRow]");
		if ( m_cltcon.m_trn_roll_cnt == m_trn_roll_cnt && ((m_cltcon.m_trn_cmmt_cnt == m_trn_cmmt_cnt) || m_withhold) && m_cltcon.m_trn_cmmt_cnt_0x40 == m_trn_cmmt_cnt_0x40 )
			return ((-1 == m_current) || (6 <= m_current) ? 0 : m_current + 1);
		else{
			m_cltcon.m_operation =  0;
			m_cltcon.m_sqlmacif = null;
			throw new CltException("KFPJ70002-E Object not active due to termination of transaction"
								  , "R2400"
								  ,-1070002
								  ,m_cltcon.m_errtrace);
		}

	}

}
