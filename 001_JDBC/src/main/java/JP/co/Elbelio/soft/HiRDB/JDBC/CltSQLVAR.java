/*
 * Describes one column or parameter of a descriptor: its name, data code, lengths, scale,
 * dimensions, data and indicator buffers. Other classes write these fields directly.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

class CltSQLVAR implements Cloneable {
	short m_sqldim;
	short m_sqlcod;
	short m_sqlcod_hvar;
	short m_sqlxdim;
	short m_sqlxdim_hvar;
	int   m_sqlxdim2;
	short m_sqlscale;
	short m_sqlscale_hvar;
	short m_sqllen;
	short m_sqllen_hvar;
	int   m_sqlloblen;
	int   m_sqlloblen_hvar;
	short m_sqlsys;
	byte[]  m_sqldata;
	byte[]  m_sqldata_loblen;
	short m_sqlind;
	int   m_sqllobind;
	byte[]  m_sqlindblock;
	short m_sqlnamel;
	byte[]  m_sqlnamec;

	CltSQLVAR(){
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSQLVAR.CltSQLVAR]");
	}

	/**
	 * Object.clone gives a shallow copy, so the byte arrays stay shared with the original; because
	 * the class is Cloneable, the catch is not reached.
	 */
	protected CltSQLVAR clone(){
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSQLVAR.clone]");
		CltSQLVAR p_sqlvar=null;
		try {
			p_sqlvar=(CltSQLVAR)super.clone();
		} catch(CloneNotSupportedException e){}
		return p_sqlvar;
	}

	void close() {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSQLVAR.close]");
		m_sqldata=null;
		m_sqldata_loblen=null;
		m_sqlindblock=null;
		m_sqlnamec=null;
	}
}
