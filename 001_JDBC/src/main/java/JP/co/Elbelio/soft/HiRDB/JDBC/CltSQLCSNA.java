/*
 * Reads and writes a character set name area. It is a 32-byte header (an 8-byte identifier, a
 * 4-byte total length and four 2-byte counts), then one 2-byte index per variable, then fixed
 * 64-byte CltSQLCSN entries. decodeCSNA parses a received area. getSize and the instance
 * encodeCSNA write it back in the same layout. The static encodeCSNA and getSize(CltSQLDA) build a
 * header from an output descriptor.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

class CltSQLCSNA {
	static final int SQLCSNA_SIZE=32;
	static final int SQLCVAR_SIZE=2;
	static final int SQLCSN_SIZE=64;
	static final int MAX_SQLCSN_NUM=1;
	static final byte[] m_sqlcsnaid={'S','Q','L','C','S','N','A',' '};
	short m_sqlcvarn;
	short m_sqlcvard;
	short m_sqlcsnn;
	short m_sqlcsnd;
	short[] m_sqlcsnx;
	CltSQLCSN[] m_sqlcsn;
	CltConnect m_cltcon;

	static CltSQLCSNA decodeCSNA(CltConnect p_cltcon, byte[] recvdata, int recvpos) {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSQLCSNA.decodeCSNA]");
		CltSQLCSNA p_sqlcsna=null;
		// Returns null when the entry count at offset 18 is zero, so callers must handle a missing
		// area.
		if(p_cltcon.getShort(recvdata,recvpos+8+4+2+2+2)!=0)
			p_sqlcsna=new CltSQLCSNA(p_cltcon,recvdata,recvpos);
		return p_sqlcsna;
	}

	private CltSQLCSNA (CltConnect p_cltcon, byte[] recvdata, int recvpos){
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSQLCSNA.CltSQLCSNA]");
		m_cltcon=p_cltcon;
		int varpos=recvpos+8+4+2;
		// the allocated counts are read from the same fields as the used counts
		m_sqlcvarn=m_cltcon.getShort(recvdata,varpos);
		m_sqlcvard=m_cltcon.getShort(recvdata,varpos);
		varpos+=4;
		m_sqlcsnn=m_cltcon.getShort(recvdata,varpos);
		m_sqlcsnd=m_cltcon.getShort(recvdata,varpos);

		m_sqlcsnx=new short[m_sqlcvard];
		varpos=recvpos+SQLCSNA_SIZE;
		for(int i=0;i<m_sqlcvard;i++){
			m_sqlcsnx[i]=m_cltcon.getShort(recvdata,varpos);
			varpos+=SQLCVAR_SIZE;
		}
		// Example: with 3 indexes the first entry starts at recvpos plus 32 plus 6, that is offset
		// 38.
		varpos=recvpos+SQLCSNA_SIZE+m_sqlcvard*SQLCVAR_SIZE;

		m_sqlcsn=new CltSQLCSN[m_sqlcsnd];
		for(int i=0;i<m_sqlcsnd;i++){
			m_sqlcsn[i]=CltSQLCSN.decodeCSN(m_cltcon,recvdata,varpos);
			varpos+=SQLCSN_SIZE;
		}
	}

	void close() {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSQLCSNA.close]");
		m_sqlcsnx=null;
		for(int i=0;i<m_sqlcsnd;i++){
			m_sqlcsn[i].close();
			m_sqlcsn[i]=null;
		}
		m_cltcon=null;
	}

	static int encodeCSNA(CltConnect p_cltcon, byte[] senddata, int sendpos, CltSQLDA p_outsqlda) {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSQLCSNA.encodeCSNA(sqld)]");
		int varpos=sendpos;

		int sqlcsnal=CltSQLCSNA.SQLCSNA_SIZE;
		System.arraycopy(m_sqlcsnaid,0,senddata,varpos,8);
		varpos+=8;
		p_cltcon.putInt(sqlcsnal,senddata,varpos);
		varpos+=4;
		p_cltcon.putShort(p_outsqlda.m_sqln,senddata,varpos);
		varpos+=2;
		// The counts at offsets 14 and 18 are written as zero; the count at 12 comes from m_sqln
		// and the count at 16 is 1; only the 32-byte header size is returned.
		senddata[varpos++]=0;
		senddata[varpos++]=0;
		p_cltcon.putShort((short)1,senddata,varpos);
		varpos+=2;
		senddata[varpos++]=0;
		senddata[varpos++]=0;

		return sqlcsnal;
	}

	int encodeCSNA(byte[] senddata, int sendpos) {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSQLCSNA.encodeCSNA]");
		int varpos=sendpos;

		// The length field is the full area size, for example 32 + 3*2 + 1*64 = 102 bytes for 3
		// indexes and one entry.
		int sqlcsnal=getSize();
		System.arraycopy(m_sqlcsnaid,0,senddata,varpos,8);
		varpos+=8;
		m_cltcon.putInt(sqlcsnal,senddata,varpos);
		varpos+=4;
		m_cltcon.putShort(m_sqlcvarn,senddata,varpos);
		varpos+=2;
		m_cltcon.putShort(m_sqlcvard,senddata,varpos);
		varpos+=2;
		m_cltcon.putShort(m_sqlcsnn,senddata,varpos);
		varpos+=2;
		m_cltcon.putShort(m_sqlcsnd,senddata,varpos);
		// Header bytes 20 to 31 are skipped, not written.
		varpos=sendpos+SQLCSNA_SIZE;

		for(int i=0;i<m_sqlcvard;i++){
			m_cltcon.putShort(m_sqlcsnx[i],senddata,varpos);
			varpos+=SQLCVAR_SIZE;
		}

		for(int i=0;i<m_sqlcsnd;i++){
			m_sqlcsn[i].encodeCSN(senddata,varpos);
			varpos+=SQLCSN_SIZE;
		}

		return sqlcsnal;
	}

	int getSize() {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSQLCSNA.getSize]");
		return SQLCSNA_SIZE+m_sqlcvard*SQLCVAR_SIZE+m_sqlcsnd*SQLCSN_SIZE;
	}

	static int getSize(CltSQLDA p_outsqlda) {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSQLCSNA.getSize(sqlda)]");
		return SQLCSNA_SIZE+p_outsqlda.m_sqln*SQLCVAR_SIZE+MAX_SQLCSN_NUM*SQLCSN_SIZE;
	}

}
