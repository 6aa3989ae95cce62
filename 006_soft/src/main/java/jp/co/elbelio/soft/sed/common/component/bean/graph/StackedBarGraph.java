/*
 * Holds the data sets, axis frame and bar width ratio of a stacked bar graph. As in LineGraph,
 * setDataList keeps only GraphData elements, addGraphData appends a StackedBarGraphData, and
 * setGraphFrame sorts both caption lists of the frame before storing it.
 */
package jp.co.elbelio.soft.sed.common.component.bean.graph;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 積棒グラフを表すJavaBeanです。<br>
 */

public class StackedBarGraph {
	/**
	 * Defaults to 0.5 of one value-axis step; the setter stores any value without range checks.
	 */
	private double barWidthInRatio = 0.5; //棒の幅(値軸1目盛の幅に対する比率
	private ArrayList dataList = new ArrayList(); //描画するグラフ要素セットを集めた配列
	private GraphFrame graphFrame = new GraphFrame(); //グラフ枠のデータを保持するJavaBean

	/**
	 * 棒の幅 (値軸1目盛の幅に対する 比率)を設定する。<br>
	 *
	 * @param barWidthInRatio
	 *            棒の幅 (値軸1目盛の幅に対する比率
	 */
	public void setBarWidthInRatio(double barWidthInRatio) {
		this.barWidthInRatio = barWidthInRatio;
	}

	/**
	 * グラフ要素セット配列を設定する。<br>
	 *
	 * @param dataList
	 *            グラフ要素セットを集めた配列
	 */
	public void setDataList(ArrayList dataList) {
		// Copies only GraphData instances, subclasses included, into a new list.
		ArrayList nal = new ArrayList();
		Iterator it = dataList.iterator();
		while( it.hasNext()){
			Object obj = it.next();
			if( obj instanceof GraphData){
				nal.add(obj);
			}
		}
		this.dataList = nal;
	}

	/**
	 * グラフ枠オブジェクトを設定する。<br>
	 *
	 * @param graphFrame
	 *            グラフ枠のデータを保持するJavaBean
	 */
	public void setGraphFrame(GraphFrame graphFrame) {
	ArrayList wXCaptions = graphFrame.getAxisCaptionsX();	//X軸のキャプション情報リスト
	ArrayList wYCaptions = graphFrame.getAxisCaptionsY();	//Y軸のキャプション情報リスト

	// The passed frame is changed in place: duplicate caption values are merged with the last
	// caption kept, and the rest are ordered ascending.
	wXCaptions = graphFrame.sortCaptions(wXCaptions);			//X軸のキャプションがソートされる
	wYCaptions = graphFrame.sortCaptions(wYCaptions);			//Y軸のキャプションがソートされる

	graphFrame.setAxisCaptionsX(wXCaptions);								//X軸のキャプションを入れ直し
	graphFrame.setAxisCaptionsY(wYCaptions);
	
	this.graphFrame = graphFrame;
	}

	/**
	 * 棒の幅 (値軸1目盛の幅に対する 比率)を取得する。<br>
	 *
	 * @return 棒の幅 (値軸1目盛の幅に対する比率
	 */
	public double getBarWidthInRatio() {
		return barWidthInRatio;
	}

	/**
	 * グラフ要素セット配列を取得する。<br>
	 *
	 * @return グラフ要素セットを集めた配列
	 */
	public ArrayList getDataList() {
		return dataList;
	}

	/**
	 * グラフ枠オブジェクトを取得する。<br>
	 *
	 * @return グラフ枠オブジェクト
	 */
	public GraphFrame getGraphFrame() {
		return graphFrame;
	}

	public void addGraphData(StackedBarGraphData graphData) {
		this.dataList.add(graphData);
	}
}
