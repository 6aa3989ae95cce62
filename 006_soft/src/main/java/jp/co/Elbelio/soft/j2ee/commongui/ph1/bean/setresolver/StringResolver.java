package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * キー、ロケール、リクエストを元に文言解決を行います。
 */
public interface StringResolver {
	
	/**
	 * 文言解決を行います。
	 * @param key キー
	 * @param locale ロケール
	 * @param request サーブレットリクエスト
	 * @return 文言
	 */
	public String getString(
		String key,
		Locale locale,
		HttpServletRequest request);
}
