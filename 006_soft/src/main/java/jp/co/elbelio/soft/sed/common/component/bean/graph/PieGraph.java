package jp.co.elbelio.soft.sed.common.component.bean.graph;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 円グラフを表すJavaBeanです。<br>
 */

public class PieGraph {
	/**
	 * The default is 0.80, so a 500-pixel drawing area gives a pie diameter of 400 pixels. The
	 * setter accepts any value without checking it.
	 */
	private double pieDiameterInRatio = 0.80; //円グラフの直径(分布図の縦横サイズに対する円グラフの直径の大きさの比率
	private ArrayList dataList = new ArrayList(); //描画するグラフ要素セットを集めた配列

	/**
	 * 円の直径 (分布図の縦横サイズに対する 比率) を設定する。<br>
	 *
	 * @param pieDiameterInRatio
	 *            円の直径 (分布図の縦横サイズに対する比率)
	 */
	public void setPieDiameterInRatio(double pieDiameterInRatio) {
		this.pieDiameterInRatio = pieDiameterInRatio;
	}

	/**
	 * グラフ要素セット配列を設定する。<br>
	 *
	 * @param dataList
	 *            グラフ要素セットを集めた配列
	 */
	public void setDataList(ArrayList dataList) {
		ArrayList nal = new ArrayList();
		// Only PieGraphData elements are kept, and they go into a new list. A null argument fails
		// here.
		Iterator it = dataList.iterator();
		while( it.hasNext() ){
			Object obj = it.next();
			if( obj instanceof PieGraphData  ){
				nal.add( obj );
			}
		}
		this.dataList = nal;
	}

	/**
	 * 円の直径 (分布図の縦横サイズに対する 比率) を取得する。<br>
	 *
	 * @return pieDiameterInRatio
	 * 円の直径 (分布図の縦横サイズに対する比率)
	 */
	public double getPieDiameterInRatio() {
		return pieDiameterInRatio;
	}

	/**
	 * グラフ要素セット配列を取得する。<br>
	 *
	 * @return グラフ要素セットを集めた配列
	 */
	public ArrayList getDataList() {
		return dataList;
	}

	public void addGraphData(PieGraphData graphData) {
		this.dataList.add(graphData);
	}
}
