/*
 * Per-thread store for the escaping implementation that EscapeUtil reads; set it before escaping.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html;

public class EscapeStringHolder {

	/**
	 * Inheritable: threads created afterwards start with the creating thread's value, and an unset
	 * store returns null.
	 */
	private static ThreadLocal m_tls = new InheritableThreadLocal();

	public static void setEscapeString(EscapeStringIF escapeStringIF) {
		m_tls.set(escapeStringIF);
	}

	public static EscapeStringIF getEscapeString() {
		return (EscapeStringIF) m_tls.get();
	}

}
