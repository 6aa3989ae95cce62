/*
 * Wraps the native control entry point p_f_jdb_dsc_cntl for one CltConnect. The first instance
 * built in the JVM loads the jjdbc2 library and makes a mode 1 call, and later instances skip
 * both. callDSC makes mode 4 calls tied to the connection, while finalization makes mode 2 or mode
 * 3 calls. A link failure in any of these calls is reported as a CltException that carries the
 * connection's error trace.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

class CltDSC {
	byte[] m_DSCwork;
	long m_DSCworklen;
	CltConnect m_cltcon;
	static boolean m_initFlag = false;
	static byte[] m_DSCFunctbl;

	static final int CLT_SQLCODE_1031002 = -1031002;
	private static final Object LOCK = new Object();

	public static native void p_f_jdb_dsc_cntl(int jmode, int option, Object p_usp_dscwork, Object con)
		throws CltException;

	CltDSC(CltConnect con) throws CltException {
		m_cltcon = con;
		//firstly, load library if not loaded
		synchronized (LOCK) {
			// The flag is set before loading, so later instances do not retry a failed load; their
			// native calls then fail with UnsatisfiedLinkError, which callDSC and callDSC2 turn
			// into the same CltException.
			if (!m_initFlag) {
				m_initFlag = true;
				try {
					System.loadLibrary("jjdbc2");
				}
				catch (java.lang.SecurityException err) {
					m_cltcon.m_errtrace.append(err.toString());
					throw new CltException("KFPJ31002-E Fail to load native library", "R2400", CLT_SQLCODE_1031002, m_cltcon.m_errtrace);
				}
				catch (java.lang.UnsatisfiedLinkError err) {
					m_cltcon.m_errtrace.append(err.toString());
					throw new CltException("KFPJ31002-E Fail to load native library", "R2400", CLT_SQLCODE_1031002, m_cltcon.m_errtrace);
				}
				try {
					callDSC2(1);
				} catch (CltException e) {
					throw e;
				}
			}
		}
	}

	int callDSC(int option) throws CltException {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[CltDSC.callDSC]");
		}
		m_cltcon.m_PrcHeaderlen = 12;
		try {
			//jmode = 4 for callDSC()
			p_f_jdb_dsc_cntl(4, option, this, m_cltcon);
		} catch (java.lang.UnsatisfiedLinkError err) {
			m_cltcon.m_errtrace.append(err.toString());
			throw new CltException("KFPJ31002-E Fail to load native library", "R2400", CLT_SQLCODE_1031002, m_cltcon.m_errtrace);
		} catch (CltException e) {
			throw e;
		}
		return 0;
	}

	int callDSC2(int jmode) throws CltException {
		try {
			// Mode 3 passes no object, while every other mode passes this instance.
			if (jmode == 3) {
				p_f_jdb_dsc_cntl(jmode, 0, null, null);
			} else {
				p_f_jdb_dsc_cntl(jmode, 0, this, null);
			}
		} catch (java.lang.UnsatisfiedLinkError err) {
			m_cltcon.m_errtrace.append(err.toString());
			throw new CltException("KFPJ31002-E Fail to load native library", "R2400", CLT_SQLCODE_1031002, m_cltcon.m_errtrace);
		} catch (CltException e) {
			throw e;
		}
		return 0;
	}

	/**
	 * Any CltException from the mode 2 call is swallowed, so it never leaves finalization.
	 */
	protected void finalize() {
		try {
			callDSC2(2);
		} catch (CltException e) {
			;
		}
	}

	protected void classFinalize() {
		try {
			callDSC2(3);
		} catch (CltException e) {
			;
		}
	}
}
