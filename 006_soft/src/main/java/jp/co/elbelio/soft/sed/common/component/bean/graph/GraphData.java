package jp.co.elbelio.soft.sed.common.component.bean.graph;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * グラフ要素セットを表すJavaBeanです。<br>
 */

public class GraphData {
	private String color = null; //グラフ要素セットの描画に用いる色(線、点、塗り)
	private String legendTitle = null; //グラフ要素セットの凡例
	/**
	 * This list holds only DataPoint elements when it is filled through the methods of this class.
	 */
	private ArrayList dataPointList = new ArrayList();
												//グラフ要素セットの点情報を保持するArrayList

	/**
	 * 描画色を設定する。<br>
	 *
	 * @param color
	 *            線色の色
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
	 * 点の位置情報リストを設定する。<br>
	 *
	 * @param dataPointList
	 *            点の位置情報リスト
	 */
	public void setDataPointList(ArrayList dataPointList) {
		//-- ArrayListから要素を一つずつ取得し、要素がDataPointのインスタンスなら新ArrayListに追加
		ArrayList nal = new ArrayList();
		// The argument must not be null. Elements that are not DataPoint are dropped silently. The
		// result is a new list, so later changes to the argument do not reach this object.
		Iterator it = dataPointList.iterator();
		while(it.hasNext()){
			Object obj = it.next();
			if( obj instanceof DataPoint ){
				nal.add(obj);
			}
		}
		this.dataPointList = nal;
	}

	/**
	 * 描画色を取得する。<br>
	 *
	 * @return 線色の色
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
	 * 点の位置情報集合(List)を取得する。<br>
	 *
	 * @return 点の位置情報集合(List)
	 */
	public ArrayList getDataPointList() {
		// This returns the live list, so changes made through it alter this object.
		return dataPointList;
	}

	/**
	 * グラフ要素セットに点の位置情報を追加する。<br>
	 *
	 * @param valueX
	 *            点のX軸値
	 * @param valueY
	 *            点のY軸値
	 */
	public void addDataPoint(double valueX, double valueY) {
		this.dataPointList.add(new DataPoint(valueX, valueY));
	}

	/**
	 * グラフ要素セットに設定された線データの点の位置情報リストを初期化する。<br>
	 */
	public void clearDataPoints() {
		this.dataPointList.clear();
	}
}
