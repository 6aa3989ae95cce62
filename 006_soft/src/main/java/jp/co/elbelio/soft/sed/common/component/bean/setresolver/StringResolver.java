package jp.co.elbelio.soft.sed.common.component.bean.setresolver;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * GUIフレームワークの国際化の方法を規定したインターフェイスです.
 */
public interface StringResolver
{
	/**
	 * 国際化処理を行ないます。
	 * @param pkLabelId  プライマリキーと表現ラベルのID
	 * @param local ローカル
	 * @param hsr HttpServletRequest
	 * @return 文字列　プライマリキーに対応した表現ラベル
	 */
	public String getString(String pkLabelId, Locale local, HttpServletRequest hsr);
}
