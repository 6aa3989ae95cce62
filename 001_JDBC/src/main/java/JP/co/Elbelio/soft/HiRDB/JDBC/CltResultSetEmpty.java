/*
 * Stands in for a query result with no columns and no rows. Every cursor move or position test
 * returns false, getRow returns 0, and column lookups find nothing. Almost every method first runs
 * the same liveness check against the owning connection's transaction counters and throws
 * KFPJ70002 if the set's transaction has ended; getOutVarCount and setFetchSize skip that check.
 * The check reads m_cltcon, which close sets to null, so the checked methods must not be called
 * after close.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

//
// 行も列も持たない空の ResultSet です。
// next() などの移動操作は常に false を返す。
//

class	CltResultSetEmpty extends CltResultSet{
	//
	// コンストラクタ
	//
	CltResultSetEmpty ( CltConnect con ){
		super ( con );
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace ( "[CltResultSetEmpty.CltResultSetEmpty]");
		}
		m_norow = true;
		// With no SQLDA there are no column descriptions, so getOutVarCount and the lookups below
		// answer for zero columns rather than reading one.
		m_outsqlda = null;
	}
	// 行は無いので常に false を返す
	boolean	next() throws CltException{

		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace ( "[CltResultSetEmpty.next]" );
		}

		// The set counts as stale if the connection's rollback count differs from the stored one,
		// if its commit count differs and the cursor is not held over commits (m_withhold), or if
		// the 0x40 commit counter differs. For example, with m_withhold true and the connection's
		// commit count one above the stored count, the check still passes as long as the rollback
		// and 0x40 counters match.
		if ( m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
		    ! ( m_cltcon.m_trn_cmmt_cnt == m_trn_cmmt_cnt ||
		    	m_withhold ) ||
			m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40   ){
			// KFPJ70002
			m_cltcon.m_operation = 0;
			// m_operation is reset to 0 and m_sqlmacif is dropped before the throw, so this error
			// changes the connection's state as well as failing this object.
			m_cltcon.m_sqlmacif = null;
			throw new CltException ( "KFPJ70002-E Object not active due to termination of transaction",
									 "R2400", -1070002, m_cltcon.m_errtrace );
		}

		return false;
	}
	// カーソルを最初の行のひとつ前に移動する
	void	beforeFirst() throws CltException {
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace ( "[CltResultSetEmpty.beforeFirst]");
		}
		// With no rows there is no cursor position to change, so after the check the method
		// returns without effect.
		if ( m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
		    ! ( m_cltcon.m_trn_cmmt_cnt == m_trn_cmmt_cnt ||
		    	m_withhold ) ||
			m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40   ){
			// KFPJ70002
			m_cltcon.m_operation = 0;
			m_cltcon.m_sqlmacif = null;
			throw new CltException ( "KFPJ70002-E Object not active due to termination of transaction",
									 "R2400", -1070002, m_cltcon.m_errtrace );
		}
	}
	// カーソルを最後の行のひとつ後に移動する
	void	afterLast( ) throws CltException{
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace ( "[CltResultSetEmpty.afterLast]");
		}
		if ( m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
		    ! ( m_cltcon.m_trn_cmmt_cnt == m_trn_cmmt_cnt ||
		    	m_withhold ) ||
			m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40   ){
			// KFPJ70002
			m_cltcon.m_operation = 0;
			m_cltcon.m_sqlmacif = null;
			throw new CltException ( "KFPJ70002-E Object not active due to termination of transaction",
									 "R2400", -1070002, m_cltcon.m_errtrace );
		}
	}
	// カーソルを結果セットの指定した行の位置に移動する
	// row … 移動先の行番号
	boolean	absolute( int row ) throws CltException{
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace ( "[CltResultSetEmpty.absolute]");
		}
		if ( m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
		    ! ( m_cltcon.m_trn_cmmt_cnt == m_trn_cmmt_cnt ||
		    	m_withhold ) ||
			m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40   ){
			// KFPJ70002
			m_cltcon.m_operation = 0;
			m_cltcon.m_sqlmacif = null;
			throw new CltException ( "KFPJ70002-E Object not active due to termination of transaction",
									 "R2400", -1070002, m_cltcon.m_errtrace );
		}
		// row is ignored: any target, whether positive, negative or zero, fails to land on a row.
		return false;
	}
	// カーソルを現在行から指定した位置に移動する
	// row … カレントからの移動先までの行数
	boolean	relative( int row ) throws CltException{
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace ( "[CltResultSetEmpty.relative]");
		}
		if ( m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
		    ! ( m_cltcon.m_trn_cmmt_cnt == m_trn_cmmt_cnt ||
		    	m_withhold ) ||
			m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40   ){
			// KFPJ70002
			m_cltcon.m_operation = 0;
			m_cltcon.m_sqlmacif = null;
			throw new CltException ( "KFPJ70002-E Object not active due to termination of transaction",
									 "R2400", -1070002, m_cltcon.m_errtrace );
		}
		// Likewise, any offset, even 0, reports that there is no current row.
		return false;
	}
	// カーソルを前の行に移動する（行は無いので常に false）
	boolean	previous() throws CltException{
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace ( "[CltResultSetEmpty.previous]");
		}
		if ( m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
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

	//
	// ResultSet の Close を行う
	//
	boolean	close ( ){
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace ( "[CltResultSetEmpty.close]" );
		}
		// m_outsqlda is already null from the constructor, so only the connection reference needs
		// dropping.
		m_cltcon = null;
		return false;
	}

	// カーソルが最初の行の前に位置するか否かを判定する
	boolean	isBeforeFirst() throws CltException{
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace ( "[CltResultSetEmpty.isBeforeFirst]");
		}
		if ( m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
		    ! ( m_cltcon.m_trn_cmmt_cnt == m_trn_cmmt_cnt ||
		    	m_withhold ) ||
			m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40   ){
			// KFPJ70002
			m_cltcon.m_operation = 0;
			m_cltcon.m_sqlmacif = null;
			throw new CltException ( "KFPJ70002-E Object not active due to termination of transaction",
									 "R2400", -1070002, m_cltcon.m_errtrace );
		}
		// Returns false even though the cursor never moved, because an empty set has no first row
		// to be before.
		return false;
	}

	// カーソルが最後の行の後ろに位置するか否かを判定する
	boolean	isAfterLast() throws CltException{
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace ( "[CltResultSetEmpty.isAfterLast]");
		}
		if ( m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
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

	// カーソルが 1 行目に位置するか否かを判定する
	boolean	isFirst() throws CltException{
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace ( "[CltResultSetEmpty.isFirst]");
		}
		if ( m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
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

	// カーソルが最後の行に位置するか否かを判定する
	boolean	isLast() throws CltException{
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace ( "[CltResultSetEmpty.isLast]");
		}
		if ( m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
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

	// 現在のカーソルの行番号を参照する
	int	getRow() throws CltException{
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace ( "[CltResultSetEmpty.getRow]");
		}
		if ( m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
		    ! ( m_cltcon.m_trn_cmmt_cnt == m_trn_cmmt_cnt ||
		    	m_withhold ) ||
			m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40   ){
			// KFPJ70002
			m_cltcon.m_operation = 0;
			m_cltcon.m_sqlmacif = null;
			throw new CltException ( "KFPJ70002-E Object not active due to termination of transaction",
									 "R2400", -1070002, m_cltcon.m_errtrace );
		}
		// 0 means there is no current row.
		return 0;
	}

	// 出力列の数を返す（列は無いので常に 0）
	int	getOutVarCount(){
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace ( "[CltResultSetEmpty.getOutVarCount]");
		}
		// Reads no connection state, so it answers 0 without the transaction check and still works
		// after close.
		return	0;
	}
	// 指定カラム名から、カラムを表す番号を返す。
	// columnName : カラム名
	// @return         カラムを表す番号
	int	getColumnIndex ( String	columnName ) throws CltException{
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace ( "[CltResultSetEmpty.getColumnIndex]");
		}
		if ( m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
		    ! ( m_cltcon.m_trn_cmmt_cnt == m_trn_cmmt_cnt ||
		    	m_withhold ) ||
			m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40   ){
			// KFPJ70002
			m_cltcon.m_operation = 0;
			m_cltcon.m_sqlmacif = null;
			throw new CltException ( "KFPJ70002-E Object not active due to termination of transaction",
									 "R2400", -1070002, m_cltcon.m_errtrace );
		}
		// Returns -1 for every name, including null, since no column exists; the name is never
		// read.
		return -1;
	}

	// 出力列のデータコードを返す。列は無いので常に範囲外となる。
	byte	getOutVarDataCode ( int index ) throws CltException{
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace ( "[CltResultSetEmpty.getOutVarDataCode]");
		}
		if ( m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt ||
		    ! ( m_cltcon.m_trn_cmmt_cnt == m_trn_cmmt_cnt ||
		    	m_withhold ) ||
			m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40   ){
			// KFPJ70002
			m_cltcon.m_operation = 0;
			m_cltcon.m_sqlmacif = null;
			throw new CltException ( "KFPJ70002-E Object not active due to termination of transaction",
									 "R2400", -1070002, m_cltcon.m_errtrace );
		}
		// Every index is out of range for a set with no columns, so once the check passes this
		// always throws.
		throw	new ArrayIndexOutOfBoundsException();
	}
	// Noop for fetch size.
	void	setFetchSize ( int size ) throws CltException{
		// Accepts any size, including a negative one, and changes nothing; it neither checks the
		// transaction nor touches m_cltcon.
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace ( "[CltResultSetEmpty.setFetchSize]");
		}
	}
}
