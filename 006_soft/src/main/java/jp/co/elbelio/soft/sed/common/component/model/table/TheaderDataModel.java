/*
 * Table header model that holds an ordered list of item group models and a lock column count kept
 * as a string. addTheaderItemGroup appends groups and only the last one is read back, so a caller
 * adds a group and then fills it in through getLastTheaderItemGroup.
 */
package jp.co.elbelio.soft.sed.common.component.model.table;

import java.util.ArrayList;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

public class TheaderDataModel extends DataModelBase {
	/**
	 * ヘッダーに項目グループ毎にDataModelを格納するリスト
	 */
	private ArrayList theaderItemGroupDataModelList;
	
	/**
	 * ロックする項目数
	 */
	private String lockColspan;
	
	/**
	 * コンストラクタ
	 */
	public TheaderDataModel(){
		theaderItemGroupDataModelList = new ArrayList();
		this.lockColspan = null;
	}
	
	/**
	 * 項目グループ毎のDataModelを項目グループDataModelリストに追加する。
	 * @param theaderItemGroupDataModel 項目グループごとのDataModel
	 */
	public void addTheaderItemGroup(TheaderItemGroupDataModel theaderItemGroupDataModel) {
		theaderItemGroupDataModelList.add(theaderItemGroupDataModel);
	}
	
	/**
	 * 項目グループDataModelリストから最後尾のDataModelを返す。
	 * @return 項目グループDataModelリストの最後尾
	 */
	public TheaderItemGroupDataModel getLastTheaderItemGroup() {
		// There is no empty check: calling this before any group is added makes get(-1) throw
		// IndexOutOfBoundsException.
		return (TheaderItemGroupDataModel)theaderItemGroupDataModelList.get(theaderItemGroupDataModelList.size()-1);
	}
	
	/**
	 * ロックする項目数を設定する。
	 * @param lockColspan ロックする項目数
	 */
	public void setLockColspan(String lockColspan){
		this.lockColspan = lockColspan;
	}
	
	/**
	 * ロックする項目数を返す。
	 * @return ロックする項目数
	 */
	public String getLockColspan(){
		return lockColspan;
	}
}
