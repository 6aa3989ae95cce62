/*
 * Holds one character set name entry with its owner name, read from a received buffer and written
 * back to an outgoing buffer through the connection's getShort and putShort. The entry layout is
 * fixed: a 2-byte owner length and the owner bytes from offset 0, then a 2-byte charset name
 * length and the name bytes from offset 32.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

class CltSQLCSN {
	short m_sqlcsol;
	byte[] m_sqlcsoc;
	short m_sqlcsnl;
	byte[] m_sqlcsnc;

	static final byte[] sqlcsoc_MASTER={'M','A','S','T','E','R'};
	static final byte[] sqlcsnc_UTF16={'U','T','F','1','6'};
	static final byte[] sqlcsnc_UTF16BE={'U','T','F','-','1','6','B','E'};

	CltConnect m_cltcon;

	static CltSQLCSN decodeCSN(CltConnect p_cltcon, byte[] recvdata, int recvpos) {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSQLCSN.decodeCSN]");
		return new CltSQLCSN(p_cltcon,recvdata,recvpos);
	}

	private CltSQLCSN(CltConnect p_cltcon, byte[] recvdata, int recvpos) {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSQLCSN.CltSQLCSN]");
		m_cltcon=p_cltcon;
		// 2-byte owner name length and owner name, then the charset name length at offset 32
		int varpos=recvpos;
		m_sqlcsol=m_cltcon.getShort(recvdata,varpos);
		varpos+=2;
		m_sqlcsoc=new byte[m_sqlcsol];
		System.arraycopy(recvdata,varpos,m_sqlcsoc,0,m_sqlcsol);

		// The charset name always starts at offset 32 whatever the owner length, so the owner name
		// must fit in 30 bytes; a 6-byte owner fills bytes 2 to 7.
		varpos=recvpos+32;
		m_sqlcsnl=m_cltcon.getShort(recvdata,varpos);
		varpos+=2;
		m_sqlcsnc=new byte[m_sqlcsnl];
		System.arraycopy(recvdata,varpos,m_sqlcsnc,0,m_sqlcsnl);
	}

	void close() {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSQLCSN.close]");
		m_sqlcsoc=null;
		m_sqlcsnc=null;
		m_cltcon=null;
	}

	/**
	 * Writes only the length fields and name bytes, at the offsets decode reads; the other bytes
	 * of the 64-byte entry keep whatever senddata already held.
	 */
	void encodeCSN(byte[] senddata, int sendpos) {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSQLCSN.encodeCSN]");
		int varpos=sendpos;
		m_cltcon.putShort(m_sqlcsol,senddata,varpos);
		varpos+=2;
		System.arraycopy(m_sqlcsoc,0,senddata,varpos,m_sqlcsol);

		varpos=sendpos+32;
		m_cltcon.putShort(m_sqlcsnl,senddata,varpos);
		varpos+=2;
		System.arraycopy(m_sqlcsnc,0,senddata,varpos,m_sqlcsnl);
	}

}
