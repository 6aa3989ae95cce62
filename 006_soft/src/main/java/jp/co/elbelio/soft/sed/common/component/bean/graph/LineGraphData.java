/*
 * Adds a point shape identifier to the GraphData line set, stored and returned as given and null
 * until set.
 */
package jp.co.elbelio.soft.sed.common.component.bean.graph;

/**
 * 折れ線グラフの線情報を保持するJavaBeanです。<br>
 */

public class LineGraphData extends GraphData {
		private String pointShape = null; //折れ線(の点)の形状

	/**
	 * 折れ線を構成する点形状のSVGSymbolのID(形状データのID)を設定する。<br>
	 *
	 * @param pointShape
	 *            点形状のID(形状データのID)
	 */
	public void setPointShape(String pointShape) {
		this.pointShape = pointShape;
	}

	public String getPointShape() {
		return pointShape;
	}
}
