package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * ロケールを特定する機能を持ちます。
 */
public interface LocaleResolver {
	/**
	 * ロケールを特定します。
	 * @param request サーブレットリクエスト。
	 * @return ロケール。
	 */
	public Locale getLocale(HttpServletRequest request);
}
