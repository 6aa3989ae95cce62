/*
 * Describes a one-column result set that never returns a row. The constructor gives the descriptor
 * a single slot for TABLE_CAT. The navigation methods each check that no rollback, and no commit
 * unless m_withhold is set, has happened on the connection since this object copied its counters.
 * They return false or 0 if the check passes and throw if it fails. close releases the connection.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

class CltResultSetCatalogs extends CltResultSet {

    CltResultSetCatalogs(CltConnect clc) {
	super(clc);

	if (JdbRas.m_MethodTrace) {
	    JdbRas.methodTrace("[CltResultSetCatalogs.CltResultSetCatalogs]");
	}

	m_norow = true;
	// The single slot is allocated here, and m_sqld and m_sqlnz are both set to 1 to match.
	m_outsqlda = new CltSQLDA((short) 1, m_cltcon);
	m_outsqlda.allocVar((short) 1);
	m_outsqlda.m_sqlnz = m_outsqlda.m_sqld = 1;

	/* result sqlda column setting */ {
	    CltSQLVAR[] sqlvar;
	    int ico;

	    ico = 0;
	    // Slot 0 gets TABLE_CAT, name length 9, code 193 and length 30, set in four separate
	    // passes.
	    sqlvar = m_outsqlda.m_sqlvar;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.TABLE_CAT;

	    ico = 0;
	    sqlvar[ico++].m_sqlnamel = 9;

	    ico = 0;
	    sqlvar[ico++].m_sqlcod = 193;

	    ico = 0;
	    sqlvar[ico++].m_sqllen = 30;
	}
    }

    @Override
    boolean next() throws CltException {

	if (JdbRas.m_MethodTrace) {
	    JdbRas.methodTrace("[CltResultSetCatalogs.next]");
	}
	// still valid only if no commit/rollback ended the transaction since opening
	if (m_cltcon.m_trn_roll_cnt == m_trn_roll_cnt &&
	    (m_cltcon.m_trn_cmmt_cnt  == m_trn_cmmt_cnt || m_withhold) && 
	    m_cltcon.m_trn_cmmt_cnt_0x40 == m_trn_cmmt_cnt_0x40) {
	    // The answer is always false when the transaction is still live, so no row is ever
	    // delivered.
	    return false;
	} else {
	    // The connection's m_operation and m_sqlmacif are reset before the exception with state
	    // R2400 and code -1070002 is raised.
	    m_cltcon.m_operation = 0;
	    m_cltcon.m_sqlmacif = null;
	    throw new CltException("KFPJ70002-E Object not active due to termination of transaction",
				   "R2400", -1070002,m_cltcon.m_errtrace);
	}
    }

    @Override
    boolean isBeforeFirst() throws CltException {

	if (JdbRas.m_MethodTrace) {
	    JdbRas.methodTrace("[CltResultSetCatalogs.isBeforeFirst]");
	}
	// If, for example, m_trn_cmmt_cnt_0x40 on the connection has moved from 0 to 1 since this
	// object copied it, the guard fails and the exception is thrown.
	if (m_cltcon.m_trn_roll_cnt == m_trn_roll_cnt &&
	    (m_cltcon.m_trn_cmmt_cnt  == m_trn_cmmt_cnt || m_withhold) && 
	    m_cltcon.m_trn_cmmt_cnt_0x40 == m_trn_cmmt_cnt_0x40) {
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
	    JdbRas.methodTrace("[CltResultSetCatalogs.isAfterLast]");
	}
	if (m_cltcon.m_trn_roll_cnt == m_trn_roll_cnt &&
	    (m_cltcon.m_trn_cmmt_cnt  == m_trn_cmmt_cnt || m_withhold) && 
	    m_cltcon.m_trn_cmmt_cnt_0x40 == m_trn_cmmt_cnt_0x40) {
	    // The answer is false when the guard passes, as in isBeforeFirst.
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
	    JdbRas.methodTrace("[CltResultSetCatalogs.isFirst]");
	}
	if (m_cltcon.m_trn_roll_cnt == m_trn_roll_cnt &&
	    (m_cltcon.m_trn_cmmt_cnt  == m_trn_cmmt_cnt || m_withhold) && 
	    m_cltcon.m_trn_cmmt_cnt_0x40 == m_trn_cmmt_cnt_0x40) {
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
	    JdbRas.methodTrace("[CltResultSetCatalogs.isLast]");
	}
	if (m_cltcon.m_trn_roll_cnt == m_trn_roll_cnt &&
	    (m_cltcon.m_trn_cmmt_cnt  == m_trn_cmmt_cnt || m_withhold) && 
	    m_cltcon.m_trn_cmmt_cnt_0x40 == m_trn_cmmt_cnt_0x40) {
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
	    JdbRas.methodTrace("[CltResultSetCatalogs.getRow]");
	}
	if (m_cltcon.m_trn_roll_cnt == m_trn_roll_cnt &&
	    (m_cltcon.m_trn_cmmt_cnt  == m_trn_cmmt_cnt || m_withhold) && 
	    m_cltcon.m_trn_cmmt_cnt_0x40 == m_trn_cmmt_cnt_0x40) {
	    // The row number is always 0 when the guard passes, because there is no current row.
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
	    JdbRas.methodTrace("[CltResultSetCatalogs.close]");
	}

	// m_outsqlda is left as is, and m_cltcon becomes null, so the guarded methods must not be
	// called after close.
	m_cltcon =null;

	return false;
    }
}
