/*
 * Describes an empty result whose seven columns are fixed in the constructor and whose next never
 * yields a row. The constructor fills a seven-entry output descriptor, one CltSQLVAR per column,
 * and sets m_norow. next only checks that the connection's transaction counters still match this
 * result set's copies. close drops the descriptor and the connection.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

class CltResultSetUDTs extends CltResultSet {
	/**
	 * Each of the four blocks below walks i from 0 to 6, so position k in every block describes
	 * the same column; reordering one block without the others mismatches names, codes and
	 * lengths.
	 */
	CltResultSetUDTs(CltConnect p_cltcon) {
		super(p_cltcon);
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetUDTs.CltResultSetUDTs]");
		m_outsqlda=new CltSQLDA((short)7, m_cltcon);
		m_outsqlda.allocVar((short)7);
		m_outsqlda.m_sqlnz=7;
		m_outsqlda.m_sqld=7;

		// column names, name lengths, SQL data codes and data lengths of the result columns
		CltSQLVAR sqlvar;
		int i=0;
		i=0;sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamec=Cltconstant.TYPE_CAT;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamec=Cltconstant.TYPE_SCHEM;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamec=Cltconstant.TYPE_NAME;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamec=Cltconstant.CLASS_NAME;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamec=Cltconstant.DATA_TYPE;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamec=Cltconstant.REMARKS;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamec=Cltconstant.BASE_TYPE;

		i=0;sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamel=8;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamel=10;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamel=9;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamel=10;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamel=9;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamel=7;
		   sqlvar=m_outsqlda.m_sqlvar[i++];sqlvar.m_sqlnamel=9;

		i=0;m_outsqlda.m_sqlvar[i++].m_sqlcod=197;
		   m_outsqlda.m_sqlvar[i++].m_sqlcod=193;
		   m_outsqlda.m_sqlvar[i++].m_sqlcod=193;
		   m_outsqlda.m_sqlvar[i++].m_sqlcod=193;
		   m_outsqlda.m_sqlvar[i++].m_sqlcod=241;
		   m_outsqlda.m_sqlvar[i++].m_sqlcod=193;
		   m_outsqlda.m_sqlvar[i++].m_sqlcod=245;

		i=0;m_outsqlda.m_sqlvar[i++].m_sqllen=1;
		   m_outsqlda.m_sqlvar[i++].m_sqllen=30;
		   m_outsqlda.m_sqlvar[i++].m_sqllen=39;
		   m_outsqlda.m_sqlvar[i++].m_sqllen=30;
		   m_outsqlda.m_sqlvar[i++].m_sqllen=4;
		   m_outsqlda.m_sqlvar[i++].m_sqllen=255;
		   m_outsqlda.m_sqlvar[i++].m_sqllen=2;

		// With this flag set the result has its column layout but no data.
		m_norow=true;
	}

	boolean next() throws CltException {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetUDTs.next]");
		// the result never has rows; only fails when the owning transaction has ended
		{
			// A changed rollback counter always ends the result; a changed commit counter ends it
			// only when m_withhold is false; a changed m_trn_cmmt_cnt_0x40 counter ends it in
			// every case.
			if(m_cltcon.m_trn_roll_cnt!=m_trn_roll_cnt ||
			(m_cltcon.m_trn_cmmt_cnt!=m_trn_cmmt_cnt&&!m_withhold) || (m_cltcon.m_trn_cmmt_cnt_0x40!=m_trn_cmmt_cnt_0x40)){
				// The connection's operation state and m_sqlmacif are reset before the exception
				// is thrown.
				m_cltcon.m_operation=0;
				m_cltcon.m_sqlmacif=null;
				throw new CltException("KFPJ70002-E Object not active due to termination of transaction",
					"R2400",-1070002,m_cltcon.m_errtrace);
			}
		}
		return false;
	}

	boolean close() {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetUDTs.close]");
		m_outsqlda=null;
		m_cltcon=null;
		return false;
	}

}
