package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table;

import java.util.HashMap;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table.TableContext;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * 	フィルタダイアログタグのレンダリングに使用するモデルです。
 */
public class FilterDialogDataModel extends DataModelBase
{
	// テーブルに関するコンテキスト情報
	private TableContext m_tableContext;
	// executeHandler属性情報
	private String m_executeHandler;
	//Join表示判定
	private boolean m_joinConditionSupport;
	
	
	// **********   DialogのID管理   *********************
	// Dialog単位のID番号
	private String m_filterDialogId;
	
	/**
	 * @return executeHandler属性値を取得します。
	 */
	public String getExecuteHandler()
	{
		return m_executeHandler;
	}
	
	/**
	 * False until setJoinConditionSupport(true) is called.
	 */
	public boolean isJoinConditionSupport()
	{
		return m_joinConditionSupport;
	}
	/**
	 * @return テーブルに関するコンテキスト情報を取得します。
	 */
	public TableContext getTableContext()
	{
		return m_tableContext;
	}
	
	/**
	 * executeHandler属性値を設定します。
	 */
	public void setExecuteHandler( String executeHandler )
	{
		m_executeHandler = executeHandler;
	}
	
	public void setJoinConditionSupport( boolean f_joinConditionSuppor)
	{
		m_joinConditionSupport = f_joinConditionSuppor ;
	}
	
	
	/**
	 * テーブルに関するコンテキスト情報を設定します。
	 */
	public void setTableContext( TableContext f_tableContext )
	{
		// Stored by reference; the getter returns the same context object.
		m_tableContext = f_tableContext;
	}
	
	/**
	 * フィルタダイアログのIDを取得します。
	 */
	public String getFilterDialogId()
	{
		return m_filterDialogId;
	}
	
	/**
	 * フィルタダイアログのIDを設定します。
	 */
	public void setFilterDialogId( String f_filterDialogId )
	{
		this.m_filterDialogId = f_filterDialogId;
	}

	
	
	/**
	 * URL情報。ベースとなるドキュメントもしくはダイアログ名
	 */
	private String m_urlBase;

	
	/**
	 * @return m_urlBase を戻します。
	 */
	public String geturlBase() {
		return m_urlBase;
	}
	/**
	 * @param urlBase m_urlBase を設定します。
	 */
	public void seturlBase( String urlBase ) {
		// Changes only m_urlBase; getActButtonUrlBase follows it unless set explicitly.
		m_urlBase = urlBase;
	}
	// *********** ボタンの描画属性 ***********
	private String m_actButtonApplyTip = "Apply";
	/**
	 * Tips and names have English defaults, but every button ID stays null until its setter is
	 * called.
	 */
	private String m_actButtonApplyName = "c0_apply";
	private String m_actButtonApplyId;
	private String m_actButtonCancelTip = "Cancel";
	private String m_actButtonCancelName = "c0_cancel";
	private String m_actButtonCancelId;
	private String m_actButtonOKTip = "OK";
	private String m_actButtonOKName = "c0_ok";
	private String m_actButtonOKId;
	private String m_actButtonResetTip = "Reset";
	private String m_actButtonResetName = "c0_reset";
	private String m_actButtonResetId;
	private String m_actButtonClearTip = "Clear";
	private String m_actButtonClearName = "c0_clear";
	private String m_actButtonClearId;
	
	//ボタン画像
	private String m_actButtonUrlBase;
	//多言語ボタン
	private HashMap stringMap = new HashMap();

	/**
	 * @return m_actButtonApplyName
	 */
	public String getActButtonApplyName() {
		return m_actButtonApplyName;
	}
	/**
	 * @return m_actButtonApplyTip
	 */
	public String getActButtonApplyTip() {
		return m_actButtonApplyTip;
	}
	/**
	 * @return m_actButtonCancelName
	 */
	public String getActButtonCancelName() {
		return m_actButtonCancelName;
	}
	/**
	 * @return m_actButtonCancelTip
	 */
	public String getActButtonCancelTip() {
		return m_actButtonCancelTip;
	}
	/**
	 * @return m_actButtonOKName
	 */
	public String getActButtonOKName() {
		return m_actButtonOKName;
	}
	/**
	 * @return m_actButtonOKTip
	 */
	public String getActButtonOKTip() {
		return m_actButtonOKTip;
	}
	/**
	 * @return m_actButtonResetName
	 */
	public String getActButtonResetName() {
		return m_actButtonResetName;
	}
	/**
	 * @return m_actButtonResetTip
	 */
	public String getActButtonResetTip() {
		return m_actButtonResetTip;
	}
	/**
	 * @param f_actButtonApplyName m_actButtonApplyName を設定します。
	 */
	public void setActButtonApplyName(String f_actButtonApplyName) {
		m_actButtonApplyName = f_actButtonApplyName;
	}
	/**
	 * @param f_actButtonApplyTip m_actButtonApplyTip を設定します。
	 */
	public void setActButtonApplyTip(String f_actButtonApplyTip) {
		m_actButtonApplyTip = f_actButtonApplyTip;
	}
	/**
	 * @param f_actButtonCancelName m_actButtonCancelName を設定します。
	 */
	public void setActButtonCancelName(String f_actButtonCancelName) {
		m_actButtonCancelName = f_actButtonCancelName;
	}
	/**
	 * @param f_actButtonCancelTip m_actButtonCancelTip を設定します。
	 */
	public void setActButtonCancelTip(String f_actButtonCancelTip) {
		m_actButtonCancelTip = f_actButtonCancelTip;
	}
	/**
	 * @param f_actButtonOKName m_actButtonOKName を設定します。
	 */
	public void setActButtonOKName(String f_actButtonOKName) {
		m_actButtonOKName = f_actButtonOKName;
	}
	/**
	 * @param f_actButtonOKTip m_actButtonOKTip を設定します。
	 */
	public void setActButtonOKTip(String f_actButtonOKTip) {
		m_actButtonOKTip = f_actButtonOKTip;
	}
	/**
	 * @param f_actButtonResetName m_actButtonResetName を設定します。
	 */
	public void setActButtonResetName(String f_actButtonResetName) {
		m_actButtonResetName = f_actButtonResetName;
	}
	/**
	 * @param f_actButtonResetTip m_actButtonResetTip を設定します。
	 */
	public void setActButtonResetTip(String f_actButtonResetTip) {
		m_actButtonResetTip = f_actButtonResetTip;
	}
	/**
	 * @return m_actButtonUrlBase
	 */
	public String getActButtonUrlBase() {
		// Unless set through setActButtonUrlBase, this value is built from the current m_urlBase
		// each time it is read.
		if (m_actButtonUrlBase == null) {
			return (m_urlBase == null ? "" : m_urlBase) + "TO/images/buttons/en/";
		}
		return m_actButtonUrlBase;
	}
	/**
	 * @param f_actButtonUrlBase m_actButtonUrlBase を設定します。
	 */
	public void setActButtonUrlBase(String f_actButtonUrlBase) {
		m_actButtonUrlBase = f_actButtonUrlBase;
	}

	/**
	 * @return stringMap を戻します。
	 */
	public HashMap getStringMap() {
		// Returns the live map, so entries put into it are seen by every later reader of this
		// model.
		return stringMap;
	}
	/**
	 * @param stringMap セットする stringMap
	 */
	public void setStringMap(HashMap stringMap) {
		// Replaces the whole map; a null argument makes getStringMap return null from then on.
		this.stringMap = stringMap;
	}
	// *********** URLと文字配置 ***********
	private String m_commonUrlBase;

	/**
	 * 共通のURLベース。
	 * @return Returns the m_commonUrlBase.
	 */
	public String getCommonUrlBase() {
		// Kept apart from m_urlBase; setting one does not change the other.
		return m_commonUrlBase;
	}

	/**
	 * 共通のURLベース。
	 * @param f_commonUrlBase Set m_commonUrlBase.
	 */
	public void setCommonUrlBase(String f_commonUrlBase) {
		m_commonUrlBase = f_commonUrlBase;
	}

	/**
	 * Resetボタンの ID。
	 * @return Returns the m_actButtonResetId.
	 */
	public String getActButtonResetId() {
		return m_actButtonResetId;
	}

	/**
	 * Resetボタンの ID。
	 * @param f_actButtonResetId Set m_actButtonResetId.
	 */
	public void setActButtonResetId(String f_actButtonResetId) {
		m_actButtonResetId = f_actButtonResetId;
	}

	/**
	 * OKボタンの ID。
	 * @return Returns the m_actButtonOKId.
	 */
	public String getActButtonOKId() {
		return m_actButtonOKId;
	}

	/**
	 * OKボタンの ID。
	 * @param f_actButtonOKId Set m_actButtonOKId.
	 */
	public void setActButtonOKId(String f_actButtonOKId) {
		m_actButtonOKId = f_actButtonOKId;
	}

	/**
	 * Cancelボタンの ID。
	 * @return Returns the m_actButtonCancelId.
	 */
	public String getActButtonCancelId() {
		return m_actButtonCancelId;
	}

	/**
	 * Cancelボタンの ID。
	 * @param f_actButtonCancelId Set m_actButtonCancelId.
	 */
	public void setActButtonCancelId(String f_actButtonCancelId) {
		m_actButtonCancelId = f_actButtonCancelId;
	}

	/**
	 * Applyボタンの ID。
	 * @return Returns the m_actButtonApplyId.
	 */
	public String getActButtonApplyId() {
		return m_actButtonApplyId;
	}

	/**
	 * Applyボタンの ID。
	 * @param f_actButtonApplyId Set m_actButtonApplyId.
	 */
	public void setActButtonApplyId(String f_actButtonApplyId) {
		m_actButtonApplyId = f_actButtonApplyId;
	}
	
	// 多言語
	private String m_edit = "Edit preferred filter condition below.";
	/**
	 * These English texts apply until their setters replace them.
	 */
	private String m_filterCondions = "Filtering Conditions";
	private String m_filterTitle = "Title of filtering-conditions information";
	private String m_tableTitle = "Title of Table Title informantion";

	/**
	 * @return m_edit
	 */
	public String getEdit() {
		return m_edit;
	}
	/**
	 * @return m_filterCondions
	 */
	public String getFilterCondions() {
		return m_filterCondions;
	}
	/**
	 * @return m_filterTitle
	 */
	public String getFilterTitle() {
		return m_filterTitle;
	}
	/**
	 * @return m_tableTitle
	 */
	public String getTableTitle() {
		return m_tableTitle;
	}
	/**
	 * @param f_edit m_edit を設定します。
	 */
	public void setEdit(String f_edit) {
		m_edit = f_edit;
	}
	/**
	 * @param f_filterCondions m_filterCondions を設定します。
	 */
	public void setFilterCondions(String f_filterCondions) {
		m_filterCondions = f_filterCondions;
	}
	/**
	 * @param f_filterTitle m_filterTitle を設定します。
	 */
	public void setFilterTitle(String f_filterTitle) {
		m_filterTitle = f_filterTitle;
	}
	/**
	 * @param f_tableTitle m_tableTitle を設定します。
	 */
	public void setTableTitle(String f_tableTitle) {
		m_tableTitle = f_tableTitle;
	}
	// メッセージエリアID
	private String m_messageAreaId;
	/**
	 * @return m_messageAreaId
	 */
	public String getMessageAreaId() {
		return m_messageAreaId;
	}
	/**
	 * @param f_messageAreaId m_messageAreaId を設定します。
	 */
	public void setMessageAreaId(String f_messageAreaId) {
		m_messageAreaId = f_messageAreaId;
	}
	
	/**
	 * @return m_actButtonClearName
	 */
	public String getActButtonClearName() {
		return m_actButtonClearName;
	}
	/**
	 * @return m_actButtonClearTip
	 */
	public String getActButtonClearTip() {
		return m_actButtonClearTip;
	}
	/**
	 * @param f_actButtonClearName m_actButtonClearName を設定します。
	 */
	public void setActButtonClearName(String f_actButtonClearName) {
		m_actButtonClearName = f_actButtonClearName;
	}
	/**
	 * @param f_actButtonClearTip m_actButtonClearTip を設定します。
	 */
	public void setActButtonClearTip(String f_actButtonClearTip) {
		m_actButtonClearTip = f_actButtonClearTip;
	}
	
	/**
	 * @return m_actButtonClearId を戻します。
	 */
	public String getActButtonClearId() {
		return m_actButtonClearId;
	}
	/**
	 * @param f_actButtonClearId m_actButtonClearId を設定します。
	 */
	public void setActButtonClearId(String f_actButtonClearId) {
		m_actButtonClearId = f_actButtonClearId;
	}
	
	
	// ************* filterDialog属性値 ****************
	public static final String DESC1 = "desc1";
	/**
	 * Fixed attribute keys; any code that looks them up must use exactly these strings.
	 */
	public static final String MATCH_ALL = "matchall";
	public static final String MATCH_ANY = "matchany";
	public static final String DESC2 = "desc2";
	public static final String LOCALE_ATTRIBUTE = "attribute";
	public static final String LOCALE_VALUE = "value";
	
	// 以下、Join条件フィルタリングための属性値
	public static final String PLUS_URLBASE = "plusurlbase";
	/**
	 * Keys for join-condition filtering, which matter only when isJoinConditionSupport is true.
	 */
	public static final String PLUS_KEY = "pluskey";
	public static final String MINUS_URLBASE = "minusurlbase";
	public static final String MINUS_KEY =  "minuskey";	

}//End of FilterDialogDataModel
