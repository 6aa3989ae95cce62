/*
 * Stores a StringResolver or LocaleResolver in the ServletContextContainer kept under the servlet
 * context attribute CHIC_APPLICATION_VARS. That container must already be registered in the
 * context before either setter is called.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver;

import javax.servlet.ServletContext;
import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.ServletContextContainer;

/**
 * ロケールを特定する機能、メッセージを解決する機能のインスタンスを
 * CommonGUIが用いるサーブレットコンテキスト単位に設定します。
 */
public class SetResolver {

	/**
	 * メッセージを解決する機能をサーブレットコンテキストに設定します。
	 * @param SR メッセージを解決する機能
	 * @param application サーブレットコンテキスト
	 */
	public void setStringResolver(StringResolver SR, ServletContext application)
		throws JspException {
		try {
			ServletContextContainer scc =
				(ServletContextContainer) application.getAttribute("CHIC_APPLICATION_VARS");
			// When the attribute is absent, getAttribute returns null, so this call throws
			// NullPointerException, which the catch turns into a JspException carrying the
			// KEHG00105-E message.
			scc.setApSr(SR);
		} catch (NullPointerException npe) {
			throw new JspException(
				"KEHG00105-E The parts initialization has not been performed.");
		}
	}

	/**
	 * ロケールを特定する機能をサーブレットコンテキストに設定します。
	 * @param LR ロケールを特定する機能
	 * @param application サーブレットコンテキスト
	 */
	public void setLocaleResolver(
		LocaleResolver LR,
		ServletContext application)
		throws JspException {
		try {
			ServletContextContainer scc =
				(ServletContextContainer) application.getAttribute("CHIC_APPLICATION_VARS");
			// Same container lookup and null handling as setStringResolver; only the stored field
			// differs.
			scc.setApLr(LR);
		} catch (NullPointerException npe) {
			throw new JspException(
				"KEHG00105-E The parts initialization has not been performed.");
		}
	}
}
