package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html;

public class GUIFragmentWriterUtil {

	/**
	 * Javaパラメータの条件式をJavaScriptの形式に変換する。
	 * @param javaParam trueならば'true'、falseならば'false'を出力する
	 * @param withComma 頭に"," を付加する場合はtrue
	 * @return 変換したStringを返す
	 */
	public static String createJsParam(boolean javaParam, boolean withComma) {
		if (javaParam) {
			return createJsParam("true", withComma);
		} else {
			return createJsParam("false", withComma);
		}
	}

	/**
	 * Javaパラメータの条件式をJavaScriptの形式に変換する。
	 * @param javaParam パラメータ名
	 * @param withComma 頭に"," を付加する場合はtrue
	 * @return 変換したStringを返す
	 */
	public static String createJsParam(String javaParam, boolean withComma) {
		StringBuffer ret = new StringBuffer("");
		if (withComma) {
			ret.append(",");
		}
		if (javaParam == null) {
			ret.append("null");
		} else {
			ret.append("'");
			ret.append(javaParam);
			ret.append("'");
		}
		return ret.toString();
	}

}
