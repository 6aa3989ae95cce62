package jp.co.elbelio.soft.sed.common.component.bean.graph;

/**
 * キャプション情報(値-キャプションのペア)を表すJavaBeanです。<br>
 */
public class CaptionInfo {
	private String caption = null; //キャプション文字列 軸目盛のラベルに引用されます。
	private double value = 0; //値

	/**
	 * コンストラクター<br>
	 * 値とキャプション文字列を設定する。<br>
	 *
	 * @param value 値
	 * @param caption キャプション文字列
	 */
	public CaptionInfo(double value, String caption) {
		this.value = value;
		// A null caption is stored as "", and the setter applies the same rule. As a result
		// getCaption never returns null.
		if (caption != null) {
			this.caption = caption;
		} else {
			this.caption = "";
		}
	}

	/**
	 * 値を設定する。<br>
	 *
	 * @param value 値
	 */
	public void setValue(double value) {
		this.value = value;
	}

	/**
	 * キャプション文字列を設定する。<br>
	 *
	 * @param caption キャプション文字列
	 */
	public void setCaption(String caption) {
		if (caption != null) {
			this.caption = caption;
		} else {
			this.caption = "";
		}
	}

	/**
	 * 値を取得する。<br>
	 *
	 * @return 値
	 */
	public double getValue() {
		return this.value;
	}

	/**
	 * キャプション文字列を取得する。<br>
	 *
	 * @return キャプション文字列
	 */
	public String getCaption() {
		return this.caption;
	}
}
