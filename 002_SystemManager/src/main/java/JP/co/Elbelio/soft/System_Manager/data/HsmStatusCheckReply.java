package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 *	異常、概要、アラート、ステータス変化情報を持つクラス。
 */
public class HsmStatusCheckReply extends HsmCommandReply {

    //-------------------------------------------
    // メンバ変数
    //-------------------------------------------
    protected Vector	 errorList_ = new Vector();		// 異常リスト 
    /**
     * Each list keeps items in the order they were added.
     */
    protected Vector	 infoList_  = new Vector();		// 情報リスト 
    protected Vector	 alertList_ = new Vector();		// アラートリスト 
    protected Vector	 changedStatusList_ = new Vector();
							// ステータス変更状態リスト 
    boolean		 isReloadTree_ = false;				// ツリー再読み込み要求

    //-------------------------------------------
    // メソッド
    //-------------------------------------------
    /**
     *  アラート情報追加
     * @param alert アラート
     * @return なし
     */
    public void addAlert(HsmAlert alert) {
	alertList_.add(alert);
    }

    /**
     *  ステータス変化ノード情報追加
     * @param statusList ステータス変化リスト
     */
    public void addChangedStatusList(HsmNodeStatusChanged statusList){
	changedStatusList_.add(statusList);
    }

    /**
     *  異常情報追加
     * @param error 異常
     * @return なし
     */
    public void addError(HsmError error) {
	errorList_.add(error);	
    }

    /**
     *  概要情報追加
     * @param info 概要
     * @return なし
     */
    public void addInfo(HsmInfo info) {
	infoList_.add(info);
    }

    /**
     *  アラート情報リスト取得
     * @param なし
     * @return アラート情報リスト
     */
    public Vector getAlertList() {
	// These getters return the held list itself, so changes made by the caller show up in this
	// reply.
	return alertList_;
    }

    /**
     *  ステータス変化ノード情報リスト取得
     *  @param なし
     *  @return ステータス変化ノード情報リスト
     */
    public Vector getChangedStatusList(){
	return changedStatusList_;
    }

    /**
     *  異常情報リスト取得
     * @param なし
     * @return 異常情報リスト
     */
    public Vector getErrorList() {
	return errorList_;	
    }

    /**
     *  概要情報リスト取得
     * @param なし
     * @return 概要情報リスト
     */
    public Vector getInfoList() {
	return infoList_;	
    }

    /**
     *  ツリー再読み込みフラグ取得
     * @param なし
     * @return ツリー再読み込みフラグ
     */
    public boolean getReloadTreeFlag() {
	return isReloadTree_;
    }

    /**
     *  状態クリア
     * @param なし
     * @return なし
     */
    public void initData() throws HsmException {
	// スーパークラスの処理
	super.initData();

	// 各リストのクリア
	initVector(errorList_);
	initVector(infoList_);
	initVector(alertList_);
	// isReloadTree_ is not reset here; it keeps its value until setReloadTreeFlag is called.
	initVector(changedStatusList_);
    }

    /**
     *  アラートがあるかチェック
     * @param なし
     * @return true or false
     */
    public boolean isAlert() {
	// True as soon as one alert has been added.
	if (alertList_.size() > 0) 
	    return true;
	return false;
    }
    
    /**
     *  ステータス変化があるかチェック
     * @param なし
     * @return true or false
     */
    public boolean isChangedStatus(){
	if (changedStatusList_.size() > 0)
	    return true;
	return false;
    }

    /**
     *  異常があるかチェック
     * @param なし
     * @return true or false
     */
    public boolean isError() {
	if (errorList_.size() > 0) 
	    return true;
	return false;
    }

    /**
     *  概要があるかチェック
     * @param なし
     * @return true or false
     */
    public boolean isInfo() {
	if (infoList_.size() > 0) 
	    return true;
	return false;
    }

    /**
     *  アラート情報リスト設定
     * @param alertList アラート情報リスト
     * @return なし
     */
    public void setAlertList(Vector alertList) {
	// The given Vector becomes the list that addAlert appends to. If it is null, isAlert and
	// getAlertList callers see the null.
	alertList_ = alertList;
    }

    /**
     *  ステータス変化ノード情報リストセット
     *  @param statusList ステータス変化ノード情報リスト
     */
    public void setChangedStatusList(Vector statusList){
	changedStatusList_ = statusList;
    }

    /**
     *  異常情報リスト設定
     * @param errorList 異常情報リスト
     * @return なし
     */
    public void setErrorList(Vector errorList) {
	errorList_ = errorList;
    }

    /**
     *  概要情報リスト設定
     * @param infoList 概要情報リスト
     * @return なし
     */
    public void setInfoList(Vector infoList) {
	infoList_ = infoList;
    }

    /**
     *  ツリー再読み込みフラグ設定
     * @param isReloadTree ツリー再読み込みフラグ
     * @return なし
     */
    public void setReloadTreeFlag(boolean isReloadTree) {
	isReloadTree_ = isReloadTree;
    }
}
