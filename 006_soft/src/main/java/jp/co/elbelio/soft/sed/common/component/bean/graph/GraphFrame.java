/*
 * Keeps the value-caption pairs that label the X and Y axes of a graph. The list setters copy only
 * CaptionInfo elements into a fresh list, the add methods append one pair, and sortCaptions
 * returns a new list ordered by value. LineGraph and StackedBarGraph call sortCaptions on both
 * axes when a frame is set on them.
 */
package jp.co.elbelio.soft.sed.common.component.bean.graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * グラフ枠(座標軸)を表すJavaBeanです。<br>
 */

public class GraphFrame {
	private ArrayList axisCaptionsX = new ArrayList(); //x軸に関する情報を保持するArrayList
	private ArrayList axisCaptionsY = new ArrayList(); //y軸に関する情報を保持するArrayList

	/**
	 * X軸のラベルのキャプション情報リストを設定する。<br>
	 *
	 * @param xAxisCaptions
	 *            X軸のラベルのキャプション情報リスト
	 */
	public void setAxisCaptionsX(ArrayList xAxisCaptions) {
		// Elements that are not CaptionInfo are dropped and the caller's list is not kept, so
		// later changes to it do not reach this frame.
		ArrayList nal = new ArrayList();
		Iterator it = xAxisCaptions.iterator();
		while(it.hasNext()){
			Object obj = it.next();
			if( obj instanceof CaptionInfo ){
				nal.add(obj);
			}
		}
		this.axisCaptionsX = nal;
	}

	/**
	 * Y軸のラベルのキャプション情報リストを設定する。<br>
	 *
	 * @param yAxisCaptions
	 *            Y軸のラベルのキャプション情報リスト
	 */
	public void setAxisCaptionsY(ArrayList yAxisCaptions) {
		ArrayList nal = new ArrayList();
		Iterator it = yAxisCaptions.iterator();
		while(it.hasNext()){
			Object obj = it.next();
			if( obj instanceof CaptionInfo ){
				nal.add(obj);
			}
		}
		this.axisCaptionsY = nal;
	}

	/**
	 * X軸のラベルのキャプション情報リストを取得する。<br>
	 *
	 * @return X軸のラベルのキャプション情報リスト
	 */
	public ArrayList getAxisCaptionsX() {
		return axisCaptionsX;
	}

	/**
	 * Y軸のラベルのキャプション情報リストを取得する。<br>
	 *
	 * @return Y軸のラベルのキャプション情報リスト
	 */
	public ArrayList getAxisCaptionsY() {
		return axisCaptionsY;
	}

	/**
	 * グラフ枠を表すオブジェクトにキャプション情報を追加する。<br>
	 *
	 * @param value
	 *            軸を構成する目盛の値
	 * @param caption
	 *            軸を構成する目盛のラベル文字列
	 */
	public void addAxisCaptionX(double value, String caption) {
		this.axisCaptionsX.add(new CaptionInfo(value, caption));
	}

	public void addAxisCaptionY(double value, String caption) {
		this.axisCaptionsY.add(new CaptionInfo(value, caption));
	}

	/**
	 * キャプション情報リストを目盛の値でソートする。<br>
	 *
	 * @param captionList
	 *            インプットとなるArrayList
	 * @return ソート済みのArrayList
	 */
	public ArrayList sortCaptions(ArrayList captionList) {

		ArrayList newCaptionList = new ArrayList();
		// Keyed by value, so duplicate values collapse into one entry and the caption met last
		// wins.
		HashMap hmap = new HashMap();	//インプットとなるArrayListをhashmap型に変換
								//目盛の値をキー、キャプション値を格納
		for (int i = 0; i < captionList.size(); i++) {
			// Each element must be a CaptionInfo, or the cast throws ClassCastException.
			CaptionInfo caption = (CaptionInfo) captionList.get(i);
			hmap.put(new Double(caption.getValue()), caption.getCaption());	//hmapへの追加
		}
		List mapKeys = new ArrayList(hmap.keySet());		//hmapのキーを取り出してArrayListに入れる
		// TreeSet orders the Double keys ascending; for example values 3, 1, 3 with captions c, a,
		// d give (1, a) then (3, d).
		TreeSet sortedSet = new TreeSet(mapKeys);							//取り出したキーをTreeSet型に投入
		Object [] sortedArray =sortedSet.toArray();							//キーをOblect[]型にして配列に入れる

		for (int i = 0; i < sortedArray.length; i++) {
			// New CaptionInfo objects are created, so the result shares no elements with the input
			// list.
			newCaptionList.add(i, new CaptionInfo(((Double) sortedArray[i]).doubleValue(), (String) hmap.get(sortedArray[i])));
		}
		return newCaptionList;
	}
}
