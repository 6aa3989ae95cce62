package jp.co.elbelio.soft.sed.common.component.bean.graph;

/**
 * 円グラフの分割部分を表すJavaBeanです。<br>
 */

public class PieGraphData {
	/**
	 * All strings start null and value starts at 0. The setters store their arguments unchanged.
	 * This class is not a GraphData, so the line and bar setDataList methods drop it.
	 */
	private String bgImageSrc = null; //アイコン画像
	private String color = null; //要素セットの描画に用いる色(塗り)
	private String legendTitle = null; //凡例
	private double value = 0; //値

	/**
	 * アイコン画像のSrc文字列を設定する。<br>
	 *
	 * @param bgImageSrc アイコン画像のSrc文字列
	 */
	public void setBgImageSrc(String bgImageSrc) {
		this.bgImageSrc = bgImageSrc;
	}

	/**
	 * グラフ要素セットの描画に用される色を設定する。<br>
	 *
	 * @param color 要素セットの描画に用いる色(情報文字列)
	 */
	public void setColor(String color) {
		this.color = color;
	}

	/**
	 * 凡例画像のタイトルを設定する。<br>
	 *
	 * @param legendTitle
	 *            凡例画像のタイトル
	 */
	public void setLegendTitle(String legendTitle) {
		this.legendTitle = legendTitle;
	}

	/**
	 * グラフ要素セットの値を設定する。<br>
	 *
	 * @param value 要素セットの値
	 */
	public void setValue(double value) {
		this.value = value;
	}

	/**
	 * アイコン画像のSrc文字列を取得する。<br>
	 *
	 * @return アイコン画像のSrc文字列
	 */
	public String getBgImageSrc() {
		return bgImageSrc;
	}

	/**
	 * グラフ要素セットの描画に用される色を取得する。<br>
	 *
	 * @return 要素セットの描画に用いる色(※情報文字列)
	 */
	public String getColor() {
		return color;
	}

	/**
	 * 凡例画像のタイトルを取得する。<br>
	 *
	 * @return 凡例画像のタイトル
	 */
	public String getLegendTitle() {
		return legendTitle;
	}

	/**
	 * グラフ要素セットの値を取得する。<br>
	 *
	 * @return 要素セットの値
	 */
	public double getValue() {
		return value;
	}
}
