/*
 * Describes the seventeen columns of a function-column metadata result but holds no rows, so a
 * caller sees the column layout while fetching yields nothing. The constructor sizes an SQLDA for
 * 17 entries and fills it in four parallel passes (names, name lengths, data codes, data lengths),
 * each restarting i at 0 so that index i of every pass is the same column. next verifies that the
 * owning transaction is still live and then returns false; close drops the SQLDA and the
 * connection.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

//
// DatabaseMetaData の getFunctionColumns に対する問合せ結果用の、行を持たない ResultSet です。
//

class	CltResultSetFunctionColumnsEmpty extends	CltResultSet{
	// コンストラクタ
	//
	// arg1 : CltConnect
	//
	CltResultSetFunctionColumnsEmpty ( CltConnect con ){
		super ( con );
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace ( "[CltResultSetFunctionColumnsEmpty.CltResultSetFunctionColumnsEmpty]");
		}
		int i;
		m_norow = true;
		// The 17 passed here, to allocVar, and to m_sqlnz and m_sqld must equal the number of
		// entries each pass below writes. A column added to one pass needs an entry in all four
		// passes and a larger count.
		m_outsqlda =  new CltSQLDA ( (short) 17, m_cltcon );
		m_outsqlda.allocVar ( (short) 17 );
		m_outsqlda. m_sqlnz = 17;
		m_outsqlda. m_sqld  = 17;
		i = 0;
		// The order follows JDBC's standard column order for getFunctionColumns, with FUNCTION_CAT
		// as column 1 and SPECIFIC_NAME as column 17.
		m_outsqlda.m_sqlvar [i++].m_sqlnamec = Cltconstant.FUNCTION_CAT;
		m_outsqlda.m_sqlvar [i++].m_sqlnamec = Cltconstant.FUNCTION_SCHEM;
		m_outsqlda.m_sqlvar [i++].m_sqlnamec = Cltconstant.FUNCTION_NAME;
		m_outsqlda.m_sqlvar [i++].m_sqlnamec = Cltconstant.COLUMN_NAME;
		m_outsqlda.m_sqlvar [i++].m_sqlnamec = Cltconstant.COLUMN_TYPE;
		m_outsqlda.m_sqlvar [i++].m_sqlnamec = Cltconstant.DATA_TYPE;
		m_outsqlda.m_sqlvar [i++].m_sqlnamec = Cltconstant.TYPE_NAME;
		m_outsqlda.m_sqlvar [i++].m_sqlnamec = Cltconstant.PRECISION;
		m_outsqlda.m_sqlvar [i++].m_sqlnamec = Cltconstant.LENGTH;
		m_outsqlda.m_sqlvar [i++].m_sqlnamec = Cltconstant.SCALE;
		m_outsqlda.m_sqlvar [i++].m_sqlnamec = Cltconstant.RADIX;
		m_outsqlda.m_sqlvar [i++].m_sqlnamec = Cltconstant.NULLABLE;
		m_outsqlda.m_sqlvar [i++].m_sqlnamec = Cltconstant.REMARKS;
		m_outsqlda.m_sqlvar [i++].m_sqlnamec = Cltconstant.CHAR_OCTET_LENGTH;
		m_outsqlda.m_sqlvar [i++].m_sqlnamec = Cltconstant.ORDINAL_POSITION;
		m_outsqlda.m_sqlvar [i++].m_sqlnamec = Cltconstant.IS_NULLABLE;
		m_outsqlda.m_sqlvar [i++].m_sqlnamec = Cltconstant.SPECIFIC_NAME;
		i = 0;
		// Each value equals the letter count of the identifier in the same position, for example
		// 12 for FUNCTION_CAT, 14 for FUNCTION_SCHEM and 17 for CHAR_OCTET_LENGTH.
		m_outsqlda.m_sqlvar [i++].m_sqlnamel = 12;
		m_outsqlda.m_sqlvar [i++].m_sqlnamel = 14;
		m_outsqlda.m_sqlvar [i++].m_sqlnamel = 13;
		m_outsqlda.m_sqlvar [i++].m_sqlnamel = 11;
		m_outsqlda.m_sqlvar [i++].m_sqlnamel = 11;
		m_outsqlda.m_sqlvar [i++].m_sqlnamel = 9;
		m_outsqlda.m_sqlvar [i++].m_sqlnamel = 9;
		m_outsqlda.m_sqlvar [i++].m_sqlnamel = 9;
		m_outsqlda.m_sqlvar [i++].m_sqlnamel = 6;
		m_outsqlda.m_sqlvar [i++].m_sqlnamel = 5;
		m_outsqlda.m_sqlvar [i++].m_sqlnamel = 5;
		m_outsqlda.m_sqlvar [i++].m_sqlnamel = 8;
		m_outsqlda.m_sqlvar [i++].m_sqlnamel = 7;
		m_outsqlda.m_sqlvar [i++].m_sqlnamel = 17;
		m_outsqlda.m_sqlvar [i++].m_sqlnamel = 16;
		m_outsqlda.m_sqlvar [i++].m_sqlnamel = 11;
		m_outsqlda.m_sqlvar [i++].m_sqlnamel = 13;
		i=0;
		// The data codes pair with the lengths below: every entry given 241 gets length 4, and
		// every entry given 245 gets length 2. Entries given 193 or 197 take lengths from 1 to
		// 255.
		m_outsqlda.m_sqlvar [i++].m_sqlcod = 197;			/* FUNCTION_CAT			*/
		m_outsqlda.m_sqlvar [i++].m_sqlcod = 193;			/* FUNCTION_SCHEM		*/
		m_outsqlda.m_sqlvar [i++].m_sqlcod = 193;			/* FUNCTION_NAME		*/
		m_outsqlda.m_sqlvar [i++].m_sqlcod = 193;			/* COLUMN_NAME			*/
		m_outsqlda.m_sqlvar [i++].m_sqlcod = 245;			/* COLUMN_TYPE			*/
		m_outsqlda.m_sqlvar [i++].m_sqlcod = 241;			/* DATA_TYPE			*/
		m_outsqlda.m_sqlvar [i++].m_sqlcod = 197;			/* TYPE_NAME			*/
		m_outsqlda.m_sqlvar [i++].m_sqlcod = 241;			/* PRECISION			*/
		m_outsqlda.m_sqlvar [i++].m_sqlcod = 241;			/* LENGTH				*/
		m_outsqlda.m_sqlvar [i++].m_sqlcod = 245;			/* SCALE				*/
		m_outsqlda.m_sqlvar [i++].m_sqlcod = 245;			/* RADIX				*/
		m_outsqlda.m_sqlvar [i++].m_sqlcod = 245;			/* NULLABLE				*/
		m_outsqlda.m_sqlvar [i++].m_sqlcod = 193;			/* REMARKS				*/
		m_outsqlda.m_sqlvar [i++].m_sqlcod = 241;			/* CHAR_OCTET_LENGTH	*/
		m_outsqlda.m_sqlvar [i++].m_sqlcod = 241;			/* ORDINAL_POSITION		*/
		m_outsqlda.m_sqlvar [i++].m_sqlcod = 197;			/* IS_NULLABLE			*/
		m_outsqlda.m_sqlvar [i++].m_sqlcod = 193;			/* SPECIFIC_NAME		*/
		i=0;
		m_outsqlda.m_sqlvar [i++].m_sqllen = 1;					/* FUNCTION_CAT			*/
		m_outsqlda.m_sqlvar [i++].m_sqllen = 30;				/* FUNCTION_SCHEM		*/
		m_outsqlda.m_sqlvar [i++].m_sqllen = 30;				/* FUNCTION_NAME		*/
		m_outsqlda.m_sqlvar [i++].m_sqllen = 30;				/* COLUMN_NAME			*/
		m_outsqlda.m_sqlvar [i++].m_sqllen = 2;					/* COLUMN_TYPE			*/
		m_outsqlda.m_sqlvar [i++].m_sqllen = 4;					/* DATA_TYPE			*/
		m_outsqlda.m_sqlvar [i++].m_sqllen = 24;				/* TYPE_NAME			*/
		m_outsqlda.m_sqlvar [i++].m_sqllen = 4;					/* PRECISION			*/
		m_outsqlda.m_sqlvar [i++].m_sqllen = 4;					/* LENGTH				*/
		m_outsqlda.m_sqlvar [i++].m_sqllen = 2;					/* SCALE				*/
		m_outsqlda.m_sqlvar [i++].m_sqllen = 2;					/* RADIX				*/
		m_outsqlda.m_sqlvar [i++].m_sqllen = 2;					/* NULLABLE				*/
		m_outsqlda.m_sqlvar [i++].m_sqllen = 255;				/* REMARKS				*/
		m_outsqlda.m_sqlvar [i++].m_sqllen = 4;					/* CHAR_OCTET_LENGTH	*/
		m_outsqlda.m_sqlvar [i++].m_sqllen = 4;					/* ORDINAL_POSITION		*/
		m_outsqlda.m_sqlvar [i++].m_sqllen = 3;					/* IS_NULLABLE			*/
		m_outsqlda.m_sqlvar [i++].m_sqllen = 30;				/* SPECIFIC_NAME		*/
	}
	// 行は無いので常に false を返す
	boolean	next() throws CltException{
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace ( "[CltResultSetFunctionColumnsEmpty.next]");
		}
		// This is the same staleness test as in the other row-less sets. A changed rollback count,
		// a changed commit count on a cursor not held over commits, or a changed 0x40 commit
		// counter makes the set unusable.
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
			JdbRas.methodTrace ( "[CltResultSetFunctionColumnsEmpty.close]" );
		}
		// After close, the transaction check in next would read a null connection, so next must
		// not follow close.
		m_outsqlda = null;
		m_cltcon = null;
		return false;
	}
}
