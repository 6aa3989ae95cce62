/*
 * Describes an 8-column result set that never returns a row. The constructor lays out the output
 * descriptor, slot by slot, in four passes over the same column order. next, isBeforeFirst,
 * isAfterLast, isFirst, isLast and getRow share one guard: the connection's rollback and commit
 * counters must still equal this object's copies, where a commit is forgiven when m_withhold is
 * set. Each method returns a fixed false or 0 when the guard passes and throws otherwise. close
 * drops only the connection.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

class CltResultSetBestRow extends CltResultSet {

    CltResultSetBestRow(CltConnect clc) {
	super(clc);

	if (JdbRas.m_MethodTrace) {
	    JdbRas.methodTrace("[CltResultSetBestRow.CltResultSetBestRow]");
	}
	m_norow = true;
	// The 8 passed here, to allocVar and to m_sqld/m_sqlnz, must equal the 8 entries in each list
	// below.
	m_outsqlda = new CltSQLDA((short) 8, m_cltcon);
	m_outsqlda.allocVar((short) 8);
	m_outsqlda.m_sqlnz = m_outsqlda.m_sqld = 8;

	/* result sqlda column setting */
	{
	    CltSQLVAR[] sqlvar;
	    int ico;

	    ico = 0;
	    // Index k in every pass is the same column. For example, slot 1 gets COLUMN_NAME, name
	    // length 11, code 193 and length 30.
	    sqlvar = m_outsqlda.m_sqlvar;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.SCOPE;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.COLUMN_NAME;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.DATA_TYPE;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.TYPE_NAME;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.COLUMN_SIZE;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.BUFFER_LENGTH;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.DECIMAL_DIGITS;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.PSEUDO_COLUMN;

	    // ico is reset before each pass so that every list starts at slot 0.
	    ico = 0;
	    sqlvar[ico++].m_sqlnamel = 5;
	    sqlvar[ico++].m_sqlnamel = 11;
	    sqlvar[ico++].m_sqlnamel = 9;
	    sqlvar[ico++].m_sqlnamel = 9;
	    sqlvar[ico++].m_sqlnamel = 11;
	    sqlvar[ico++].m_sqlnamel = 13;
	    sqlvar[ico++].m_sqlnamel = 14;
	    sqlvar[ico++].m_sqlnamel = 13;

	    ico = 0;
	    sqlvar[ico++].m_sqlcod = 245;
	    sqlvar[ico++].m_sqlcod = 193;
	    sqlvar[ico++].m_sqlcod = 245;
	    sqlvar[ico++].m_sqlcod = 193;
	    sqlvar[ico++].m_sqlcod = 241;
	    sqlvar[ico++].m_sqlcod = 241;
	    sqlvar[ico++].m_sqlcod = 245;
	    sqlvar[ico++].m_sqlcod = 245;

	    ico = 0;
	    sqlvar[ico++].m_sqllen = 2;
	    sqlvar[ico++].m_sqllen = 30;
	    sqlvar[ico++].m_sqllen = 2;
	    sqlvar[ico++].m_sqllen = 9;
	    sqlvar[ico++].m_sqllen = 4;
	    sqlvar[ico++].m_sqllen = 4;
	    sqlvar[ico++].m_sqllen = 2;
	    sqlvar[ico++].m_sqllen = 2;
	}
    }

    @Override
    boolean next() throws CltException {

	if (JdbRas.m_MethodTrace) {
	    JdbRas.methodTrace("[CltResultSetBestRow.next]");
	}
	// still valid only if no commit/rollback ended the transaction since opening
	if (m_cltcon.m_trn_roll_cnt == m_trn_roll_cnt &&
	    (m_cltcon.m_trn_cmmt_cnt  == m_trn_cmmt_cnt || m_withhold) && 
	    m_cltcon.m_trn_cmmt_cnt_0x40 == m_trn_cmmt_cnt_0x40) {
	    // A live transaction always yields false here, so iteration ends at once with no row.
	    return false;
	} else {
	    // Before the error is thrown, the connection's m_operation is zeroed and m_sqlmacif is
	    // cleared.
	    m_cltcon.m_operation = 0;
	    m_cltcon.m_sqlmacif = null;
	    throw new CltException("KFPJ70002-E Object not active due to termination of transaction",
				   "R2400", -1070002,m_cltcon.m_errtrace);
	}
    }

    @Override
    boolean isBeforeFirst() throws CltException {

	if (JdbRas.m_MethodTrace) {
	    JdbRas.methodTrace("[CltResultSetBestRow.isBeforeFirst]");
	}
	// This is the same guard as in next. A rollback since this object copied m_trn_roll_cnt fails
	// it even when m_withhold is set.
	if (m_cltcon.m_trn_roll_cnt == m_trn_roll_cnt &&
	    (m_cltcon.m_trn_cmmt_cnt  == m_trn_cmmt_cnt || m_withhold) && 
	    m_cltcon.m_trn_cmmt_cnt_0x40 == m_trn_cmmt_cnt_0x40) {
	    // With no rows, the cursor is never reported as before the first row.
	    return false;
	} else {
	    m_cltcon.m_operation = 0;
	    m_cltcon.m_sqlmacif = null;
	    throw new CltException("KFPJ70002-E Object not active due to termination of transaction",
				   "R2400", -1070002,m_cltcon.m_errtrace);
	}
    }

    @Override
    boolean isAfterLast() throws CltException {

	if (JdbRas.m_MethodTrace) {
	    JdbRas.methodTrace("[CltResultSetBestRow.isAfterLast]");
	}
	if (m_cltcon.m_trn_roll_cnt == m_trn_roll_cnt &&
	    (m_cltcon.m_trn_cmmt_cnt  == m_trn_cmmt_cnt || m_withhold) && 
	    m_cltcon.m_trn_cmmt_cnt_0x40 == m_trn_cmmt_cnt_0x40) {
	    // With no rows, the cursor is never reported as after the last row either.
	    return false;
	} else {
	    m_cltcon.m_operation = 0;
	    m_cltcon.m_sqlmacif = null;
	    throw new CltException("KFPJ70002-E Object not active due to termination of transaction",
				   "R2400", -1070002,m_cltcon.m_errtrace);
	}
    }

    @Override
    boolean isFirst() throws CltException {

	if (JdbRas.m_MethodTrace) {
	    JdbRas.methodTrace("[CltResultSetBestRow.isFirst]");
	}
	if (m_cltcon.m_trn_roll_cnt == m_trn_roll_cnt &&
	    (m_cltcon.m_trn_cmmt_cnt  == m_trn_cmmt_cnt || m_withhold) && 
	    m_cltcon.m_trn_cmmt_cnt_0x40 == m_trn_cmmt_cnt_0x40) {
	    // With the guard passed, the answer is fixed at false because no row exists.
	    return false;
	} else {
	    m_cltcon.m_operation = 0;
	    m_cltcon.m_sqlmacif = null;
	    throw new CltException("KFPJ70002-E Object not active due to termination of transaction",
				   "R2400", -1070002,m_cltcon.m_errtrace);
	}
    }

    @Override
    boolean isLast() throws CltException {

	if (JdbRas.m_MethodTrace) {
	    JdbRas.methodTrace("[CltResultSetBestRow.isLast]");
	}
	if (m_cltcon.m_trn_roll_cnt == m_trn_roll_cnt &&
	    (m_cltcon.m_trn_cmmt_cnt  == m_trn_cmmt_cnt || m_withhold) && 
	    m_cltcon.m_trn_cmmt_cnt_0x40 == m_trn_cmmt_cnt_0x40) {
	    // The answer is likewise false, since there is no last row.
	    return false;
	} else {
	    m_cltcon.m_operation = 0;
	    m_cltcon.m_sqlmacif = null;
	    throw new CltException("KFPJ70002-E Object not active due to termination of transaction",
				   "R2400", -1070002,m_cltcon.m_errtrace);
	}
    }

    @Override
    int getRow() throws CltException {

	if (JdbRas.m_MethodTrace) {
	    JdbRas.methodTrace("[CltResultSetBestRow.getRow]");
	}
	if (m_cltcon.m_trn_roll_cnt == m_trn_roll_cnt &&
	    (m_cltcon.m_trn_cmmt_cnt  == m_trn_cmmt_cnt || m_withhold) && 
	    m_cltcon.m_trn_cmmt_cnt_0x40 == m_trn_cmmt_cnt_0x40) {
	    // 0 is returned as the row number because the cursor never stands on a row.
	    return 0;
	} else {
	    m_cltcon.m_operation = 0;
	    m_cltcon.m_sqlmacif = null;
	    throw new CltException("KFPJ70002-E Object not active due to termination of transaction",
				   "R2400", -1070002,m_cltcon.m_errtrace);
	}
    }

    @Override
    boolean close() {
	if (JdbRas.m_MethodTrace) {
	    JdbRas.methodTrace("[CltResultSetBestRow.close]");
	}
	// Only the connection is dropped, and m_outsqlda stays set. Every other method here reads
	// m_cltcon, so no call should follow close.
	m_cltcon =null;
	return false;
    }
}
