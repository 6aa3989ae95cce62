/*
 * Holds auto-commit state in volatile fields so other threads see each write; it has no methods.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.util.Vector;

class PrdbAutoCommitManager {
	/** AUTOCOMMIT の状態を持つ Vector. */
	volatile Vector m_AutoCommitFlg;
	volatile boolean m_XArunFlg;
	volatile boolean m_OcofFlg;			// ocofを実行すべき状況の時trueになるフラグ
	volatile boolean m_FirstOcon;
	/**
	 * Starts with an empty vector and all three flags false.
	 */
	PrdbAutoCommitManager() {
		m_AutoCommitFlg = new Vector();
		m_XArunFlg = false;
		m_OcofFlg = false;
		m_FirstOcon = false;
	}
}
