package jp.co.elbelio.soft.sed.common.component.bean.graph;

/**
 * 積棒グラフの線情報を保持するJavaBeanです。<br>
 */

public class StackedBarGraphData extends GraphData {
	/**
	 * This adds only an icon source to the inherited GraphData properties, and it is null until
	 * set.
	 */
	private String bgImageSrc = null; //アイコン画像

	/**
	 * アイコン画像のSrc文字列を設定する。<br>
	 *
	 * @param bgImageSrc アイコン画像のSrc文字列
	 */
	public void setBgImageSrc(String bgImageSrc) {
		this.bgImageSrc = bgImageSrc;
	}

	/**
	 * アイコン画像のSrc文字列を取得する。<br>
	 *
	 * @return アイコン画像のSrc文字列
	 */
	public String getBgImageSrc() {
		return bgImageSrc;
	}
}
