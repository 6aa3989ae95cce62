package jp.co.elbelio.soft.sed.common.component.bean.setresolver;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * GUI フレームワークのローカル判定を行う方法を規定したインターフェイスです.
 */
public interface LocaleResolver
{
	/**
	 * ローカル判定を行ないます。
	 * @param hsr HttpServletRequest
	 * @return ローカル
	 */
	public Locale getLocale(HttpServletRequest hsr);
}
