package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmTimeScheduleData;

/**
 * item is null until setItemCount, so setItem, getItem and equals need it sized first.
 */
public class HsmScTableCell {
	//テーブルの各セルに格納する情報
	String[] item ;
	//１時刻スケジュールデータを持っておく
	HsmTimeScheduleData oneSchedule = new HsmTimeScheduleData() ;
	//スケジュールが無効状態かどうか
	boolean enabled = true ;

	//デフォルトコンストラクタ
	HsmScTableCell(){}

	/**
	 * 比較オブジェクト
	 */
	public boolean equals(Object obj) {
		//全く同じオブジェクトの場合
		if(this == obj)	return true ;

		//null or 該当クラスではない場合
		if( obj == null )	return false ;
		HsmScTableCell dst = null ;
		//該当クラスの場合
		if(obj instanceof HsmScTableCell){
			dst = (HsmScTableCell)obj ;
		}else{
			return false ;
		}

		//文字列の数がちがう場合
		if(dst.item.length != this.item.length){
			return false ;
		}
		for(int i = 0 ; i < dst.item.length ; i++){
			if(dst.item[i] == null ? this.item[i] != null : !dst.item[i].equals(this.item[i])) return false ;
		}

		return true ;
	}

	/**
	 * 情報を1個ぶん取得する。ワークサイズを超える場合は例外発生
	 *
	 * @param id	 情報内容を表す定数
	 *
	 */
	public String getItem(int id) {

		return item[id] ;
	}

	/**
	 * HsmTimeScheduleDataを返す
	 *
	 */
	public HsmTimeScheduleData getOneSchedule() {

		return oneSchedule ;
	}

	/**
	 * テーブルセルの状態が無効化どうかを返す
	 * 無効状態の場合は、表示を薄くする
	 *
	 */
	public boolean isEnabled() {

		return enabled ;
	}

	/**
	 * テーブルセルの状態を有効化、無効化にするかを設定する
	 * 無効状態の場合は、表示を薄くする
	 *
	 * @param mode 	無効化するかのフラグ(true=有効)
	 */
	public void setEnabled(boolean mode) {

		enabled = mode ;

		return ;
	}


	/**
	 * item[]に値を設定する
	 *
	 * @param id	 情報内容を表す定数
	 * @param info	 設定する文字列
	 */
	public void setItem(int id,String info) {
		item[id] = info ;

		return ;
	}

	/**
	 * item[]のサイズを設定する
	 *
	 * @param size	 設定するサイズ
	 */
	public void setItemCount(int size) {
		// Discards any items already set.
		item = new String[size] ;

		return ;
	}

	/**
	 * 該当するHsmTimeScheduleDataを設定する
	 *
	 * @param oneSchedule	 設定するスケジュールデータ
	 */
	public void setOneSchedule(HsmTimeScheduleData oneSchedule) {

		this.oneSchedule = oneSchedule ;

		return ;
	}

}
