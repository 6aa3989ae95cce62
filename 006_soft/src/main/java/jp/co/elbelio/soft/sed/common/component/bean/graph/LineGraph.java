/*
 * Holds the data sets and axis frame of a line graph. setDataList keeps only GraphData elements,
 * while addGraphData appends a LineGraphData directly. setGraphFrame sorts the frame's captions
 * before storing it.
 */
package jp.co.elbelio.soft.sed.common.component.bean.graph;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 折れ線グラフを表すJavaBeanです。<br>
 */

public class LineGraph {
	private ArrayList dataList = new ArrayList(); //描画するグラフ要素セットを集めた配列

	private GraphFrame graphFrame = new GraphFrame(); //グラフ枠のデータを保持するJavaBean

	/**
	 * グラフ要素セット配列を設定する。<br>
	 *
	 * @param dataList
	 *            グラフ要素セットを集めた配列
	 */
	public void setDataList(ArrayList dataList) {
		// Non-GraphData elements are dropped and the caller's list is not retained; an empty input
		// gives an empty data list.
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
		//graphFrameは外部から入れ込まれるので、ここでソートしてあげる

		ArrayList wXCaptions = graphFrame.getAxisCaptionsX();  //X軸のキャプション情報リスト
		ArrayList wYCaptions = graphFrame.getAxisCaptionsY();  //Y軸のキャプション情報リスト

		// Sorting changes the passed frame itself: its caption lists are replaced with
		// value-ordered lists with duplicate values merged, so the caller sees the change too.
		wXCaptions = graphFrame.sortCaptions(wXCaptions);      //X軸のキャプションがソートされる
		wYCaptions = graphFrame.sortCaptions(wYCaptions);      //Y軸のキャプションがソートされる
		graphFrame.setAxisCaptionsX(wXCaptions);                    //X軸のキャプションを入れ直し
		graphFrame.setAxisCaptionsY(wYCaptions);                    //Y軸のキャプションを入れ直し

		// A null frame fails with NullPointerException before this point, leaving the previous
		// frame in place.
		this.graphFrame = graphFrame;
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

	/**
	 * 折れ線グラフの線情報をグラフ要素セット配列に追加する。.<br>
	 *
	 * @param graphData
	 *            折れ線グラフの線情報
	 */
	public void addGraphData(LineGraphData graphData) {
		this.dataList.add(graphData);
	}
}
