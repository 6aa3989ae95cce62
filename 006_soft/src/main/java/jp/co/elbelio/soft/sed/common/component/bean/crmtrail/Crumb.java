/*
 * Plain holder for one breadcrumb entry: each setter stores its string as given and each getter
 * returns it with no checks, so every field stays null until it is set.
 */
package jp.co.elbelio.soft.sed.common.component.bean.crmtrail;

/**
 * パンくずリスト要素を保持するJavaBeanです。.<br>
 */

public class Crumb {
	private String key = null;
	/**
	 * The post name and post value are kept as a separate pair and returned unchanged by their own
	 * getters.
	 */
	private String postName = null;
	private String postValue = null;
	private String target = null;
	private String text = null;
	private String tip = null;
	/**
	 * Per its getter, the URL may carry a query string as well as the path.
	 */
	private String url = null;

	public void setKey(String str) {
		key = str;
	}
	public void setPostName(String str) {
		postName = str;
	}
	public void setPostValue(String str) {
		postValue = str;
	}
	public void setTarget(String str) {
		target = str;
	}
	public void setText(String str) {
		text = str;
	}
	public void setTip(String str) {
		tip = str;
	}
	public void setUrl(String str) {
		url = str;
	}

	/**
	 * パンくずリスト要素のキーを取得する。<br>
	 *
	 * @return パンくずリスト要素のキー
	 */
	public String getKey() {
		return key;
	}

	/**
	 * ポスト変数名を取得する。<br>
	 *
	 * @return ポスト変数名
	 */
	public String getPostName() {
		return this.postName;
	}

	/**
	 * ポスト変数の値を取得する。<br>
	 *
	 * @return ポスト変数の値
	 */
	public String getPostValue() {
		return this.postValue;
	}

	/**
	 * 遷移先のターゲットを取得する。<br>
	 *
	 * @return 遷移先のターゲットを規定する文字列
	 */
	public String getTarget() {
		return target;
	}

	/**
	 * 要素に表示する文字列を取得する。<br>
	 *
	 * @return 表示文字列
	 */
	public String getText() {
		return text;
	}

	/**
	 * パンくずリスト要素のツールチップ文字列を取得する。<br>
	 *
	 * @return ツールチップ文字列
	 */
	public String getTip() {
		return tip;
	}

	/**
	 * URLを取得する。<br>
	 * QueryStringを含めたURLの総称。
	 *
	 * @return URL
	 */
	public String getUrl() {
		return url;
	}
}
