/*
 * Describes a 21-column result set that never returns a row. The constructor builds the output
 * descriptor m_outsqlda with 21 slots and fills each slot's name, name length, code and length in
 * four passes that share one column order. next only compares the connection's transaction
 * counters with the copies held by this object, and either answers or raises an error. close drops
 * the descriptor and the connection.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

class CltResultSetAttributes extends CltResultSet {

    CltResultSetAttributes(CltConnect clc) {
	// The superclass constructor runs first, so m_cltcon is already available to the lines below.
	super(clc);
	
	if (JdbRas.m_MethodTrace) {
	    JdbRas.methodTrace("[CltResultSetAttributes.CltResultSetAttributes]");
	}
	m_norow = true;
	// The count 21 is given three times here and must match the 21 entries in each list below; a
	// smaller count leaves listed columns without slots and a larger one leaves slots unset.
	m_outsqlda = new CltSQLDA((short) 21, m_cltcon);
	m_outsqlda.allocVar((short) 21);
	// m_sqld is set to 21 first, and m_sqlnz then takes the same value.
	m_outsqlda.m_sqlnz = m_outsqlda.m_sqld
	    = 21;

	/* result sqlda column setting */ {
	    CltSQLVAR[] sqlvar;
	    int ico;

	    ico = 0;
	    // Each of the four passes walks slots 0 to 20 in the same order. For example, slot 3 gets
	    // ATTR_NAME, name length 9, code 193 and length 30, so adding or moving a column means
	    // editing all four lists at the same position.
	    sqlvar = m_outsqlda.m_sqlvar;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.TYPE_CAT;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.TYPE_SCHEM;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.TYPE_NAME;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.ATTR_NAME;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.DATA_TYPE;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.ATTR_TYPE_NAME;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.ATTR_SIZE;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.DECIMAL_DIGITS;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.NUM_PREC_RADIX;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.NULLABLE;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.REMARKS;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.ATTR_DEF;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.SQL_DATA_TYPE;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.SQL_DATETIME_SUB;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.CHAR_OCTET_LENGTH;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.ORDINAL_POSITION;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.IS_NULLABLE;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.SCOPE_CATALOG;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.SCOPE_SCHEMA;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.SCOPE_TABLE;
	    sqlvar[ico++].m_sqlnamec = Cltconstant.SOURCE_DATA_TYPE;

	    // ico is reset so that this pass starts again at the first slot.
	    ico = 0;
	    sqlvar[ico++].m_sqlnamel = 8;
	    sqlvar[ico++].m_sqlnamel = 10;
	    sqlvar[ico++].m_sqlnamel = 9;
	    sqlvar[ico++].m_sqlnamel = 9;
	    sqlvar[ico++].m_sqlnamel = 9;
	    sqlvar[ico++].m_sqlnamel = 14;
	    sqlvar[ico++].m_sqlnamel = 9;
	    sqlvar[ico++].m_sqlnamel = 14;
	    sqlvar[ico++].m_sqlnamel = 14;
	    sqlvar[ico++].m_sqlnamel = 8;
	    sqlvar[ico++].m_sqlnamel = 7;
	    sqlvar[ico++].m_sqlnamel = 8;
	    sqlvar[ico++].m_sqlnamel = 13;
	    sqlvar[ico++].m_sqlnamel = 16;
	    sqlvar[ico++].m_sqlnamel = 17;
	    sqlvar[ico++].m_sqlnamel = 16;
	    sqlvar[ico++].m_sqlnamel = 11;
	    sqlvar[ico++].m_sqlnamel = 13;
	    sqlvar[ico++].m_sqlnamel = 12;
	    sqlvar[ico++].m_sqlnamel = 11;
	    sqlvar[ico++].m_sqlnamel = 16;

	    // Codes are set slot by slot in the same column order as the names.
	    ico = 0;
	    sqlvar[ico++].m_sqlcod = 197;
	    sqlvar[ico++].m_sqlcod = 193;
	    sqlvar[ico++].m_sqlcod = 193;
	    sqlvar[ico++].m_sqlcod = 193;
	    sqlvar[ico++].m_sqlcod = 241;
	    sqlvar[ico++].m_sqlcod = 193;
	    sqlvar[ico++].m_sqlcod = 241;
	    sqlvar[ico++].m_sqlcod = 241;
	    sqlvar[ico++].m_sqlcod = 241;
	    sqlvar[ico++].m_sqlcod = 241;
	    sqlvar[ico++].m_sqlcod = 193;
	    sqlvar[ico++].m_sqlcod = 193;
	    sqlvar[ico++].m_sqlcod = 241;
	    sqlvar[ico++].m_sqlcod = 241;
	    sqlvar[ico++].m_sqlcod = 241;
	    sqlvar[ico++].m_sqlcod = 241;
	    sqlvar[ico++].m_sqlcod = 193;
	    sqlvar[ico++].m_sqlcod = 193;
	    sqlvar[ico++].m_sqlcod = 193;
	    sqlvar[ico++].m_sqlcod = 193;
	    sqlvar[ico++].m_sqlcod = 245;

	    // Lengths follow the same column order; slot 10, REMARKS, gets 255, the largest here.
	    ico = 0;
	    sqlvar[ico++].m_sqllen = 1;
	    sqlvar[ico++].m_sqllen = 30;
	    sqlvar[ico++].m_sqllen = 39;
	    sqlvar[ico++].m_sqllen = 30;
	    sqlvar[ico++].m_sqllen = 4;
	    sqlvar[ico++].m_sqllen = 39;
	    sqlvar[ico++].m_sqllen = 4;
	    sqlvar[ico++].m_sqllen = 4;
	    sqlvar[ico++].m_sqllen = 4;
	    sqlvar[ico++].m_sqllen = 4;
	    sqlvar[ico++].m_sqllen = 255;
	    sqlvar[ico++].m_sqllen = 30;
	    sqlvar[ico++].m_sqllen = 4;
	    sqlvar[ico++].m_sqllen = 4;
	    sqlvar[ico++].m_sqllen = 4;
	    sqlvar[ico++].m_sqllen = 4;
	    sqlvar[ico++].m_sqllen = 3;
	    sqlvar[ico++].m_sqllen = 1;
	    sqlvar[ico++].m_sqllen = 30;
	    sqlvar[ico++].m_sqllen = 30;
	    sqlvar[ico++].m_sqllen = 2;
	}
    }

    @Override
    boolean next() throws CltException {

	if (JdbRas.m_MethodTrace) {
	    JdbRas.methodTrace("[CltResultSetAttributes.next]");
	}
	// still valid only if no commit/rollback ended the transaction since opening
	if (m_cltcon.m_trn_roll_cnt == m_trn_roll_cnt &&
	    (m_cltcon.m_trn_cmmt_cnt  == m_trn_cmmt_cnt || m_withhold) && 
	    m_cltcon.m_trn_cmmt_cnt_0x40 == m_trn_cmmt_cnt_0x40) {
	    // With m_withhold set, a commit that moves the connection's m_trn_cmmt_cnt from 3 to 4
	    // still reaches this line, but any rollback or change in m_trn_cmmt_cnt_0x40 does not.
	    // Here the answer is always false, so no row is ever produced.
	    return false;
	} else {
	    // The connection's m_operation is zeroed and m_sqlmacif cleared before the exception
	    // carries state R2400, code -1070002 and the connection's m_errtrace.
	    m_cltcon.m_operation = 0;
	    m_cltcon.m_sqlmacif = null;
	    throw new CltException("KFPJ70002-E Object not active due to termination of transaction",
				   "R2400", -1070002,m_cltcon.m_errtrace);
	}
    }

    @Override
    boolean close() {
	if (JdbRas.m_MethodTrace) {
	    JdbRas.methodTrace("[CltResultSetAttributes.close]");
	}
	// After close, m_cltcon is null, and next reads it, so close has to be the last call on this
	// object.
	m_outsqlda  = null;
	m_cltcon =null;
	return false;
    }
}
