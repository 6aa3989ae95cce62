/*
 * Describes an always-empty result of eight fixed columns. The constructor sizes an output
 * descriptor for eight CltSQLVAR entries and gives each column its name, name length, data code
 * and length. next returns false once it has confirmed that the owning transaction is still
 * current. close releases the descriptor and connection references.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

class CltResultSetVersionColumns extends CltResultSet {
	CltResultSetVersionColumns(CltConnect p_cltcon) {
		super(p_cltcon);
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetVersionColumns.CltResultSetVersionColumns]");
		// The capacity, the count passed to allocVar, m_sqlnz and m_sqld must all be 8, since the
		// blocks below index entries 0 to 7.
		m_outsqlda=new CltSQLDA((short)8, m_cltcon);
		m_outsqlda.allocVar((short)8);
		m_outsqlda.m_sqlnz=8;
		m_outsqlda.m_sqld=8;

		// column names, name lengths, SQL data codes and data lengths of the result columns
		CltSQLVAR sqlvar;
		int i=0;
		i=0;sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamec=Cltconstant.SCOPE;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamec=Cltconstant.COLUMN_NAME;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamec=Cltconstant.DATA_TYPE;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamec=Cltconstant.TYPE_NAME;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamec=Cltconstant.COLUMN_SIZE;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamec=Cltconstant.BUFFER_LENGTH;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamec=Cltconstant.DECIMAL_DIGITS;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamec=Cltconstant.PSEUDO_COLUMN;

		// Each name length sits at the same index as its name above, for example index 0 pairs
		// SCOPE with 5; a new column needs an entry in all four blocks.
		i=0;sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamel=5;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamel=11;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamel=9;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamel=9;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamel=11;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamel=13;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamel=14;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamel=13;

		i=0;m_outsqlda.m_sqlvar[i++].m_sqlcod=245;
		   m_outsqlda.m_sqlvar[i++].m_sqlcod=193;
		   m_outsqlda.m_sqlvar[i++].m_sqlcod=241;
		   m_outsqlda.m_sqlvar[i++].m_sqlcod=193;
		   m_outsqlda.m_sqlvar[i++].m_sqlcod=241;
		   m_outsqlda.m_sqlvar[i++].m_sqlcod=241;
		   m_outsqlda.m_sqlvar[i++].m_sqlcod=245;
		   m_outsqlda.m_sqlvar[i++].m_sqlcod=245;

		i=0;m_outsqlda.m_sqlvar[i++].m_sqllen=2;
		   m_outsqlda.m_sqlvar[i++].m_sqllen=30;
		   m_outsqlda.m_sqlvar[i++].m_sqllen=4;
		   m_outsqlda.m_sqlvar[i++].m_sqllen=39;
		   m_outsqlda.m_sqlvar[i++].m_sqllen=4;
		   m_outsqlda.m_sqlvar[i++].m_sqllen=4;
		   m_outsqlda.m_sqlvar[i++].m_sqllen=2;
		   m_outsqlda.m_sqlvar[i++].m_sqllen=2;

		// Callers see the column descriptions, but no row data is ever supplied.
		m_norow=true;
	}

	boolean next() throws CltException {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetVersionColumns.next]");
		// the result never has rows; only fails when the owning transaction has ended
		{
			// Throws when the connection's rollback count differs from this result set's copy,
			// when its commit count differs and the result is not held with m_withhold, or when
			// the 0x40 commit count differs.
			if(m_cltcon.m_trn_roll_cnt!=m_trn_roll_cnt ||
			(m_cltcon.m_trn_cmmt_cnt!=m_trn_cmmt_cnt&&!m_withhold) || (m_cltcon.m_trn_cmmt_cnt_0x40!=m_trn_cmmt_cnt_0x40)){
				m_cltcon.m_operation=0;
				m_cltcon.m_sqlmacif=null;
				throw new CltException("KFPJ70002-E Object not active due to termination of transaction",
					"R2400",-1070002,m_cltcon.m_errtrace);
			}
		}
		return false;
	}

	/**
	 * After close the connection reference is null, so next must not be called again on this
	 * object.
	 */
	boolean close() {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetVersionColumns.close]");
		m_outsqlda=null;
		m_cltcon=null;
		return false;
	}

}
