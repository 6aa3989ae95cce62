/*
 * Holds the settings for a pair of table filter buttons, one that applies a filter and one that
 * turns it off, as plain fields with getters and setters that store values without any checks.
 * Button names, tips and click-handler names start with English defaults, while IDs, parsed
 * handlers, target, action and comparator start null and m_nop starts false. The one computed
 * value is the off-button image base: getActButtonUrlBase1 builds it from m_urlBase on every read
 * until a caller sets it explicitly, which ties setUrlBase and setActButtonUrlBase1 together.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * ActionAreaタグ配下のFilterButtonsタグ（テーブルの絞込み条件を解除するボタン）用のモデルです。
 */
public class FilterButtonsDataModel extends DataModelBase
{
	// ********** Table属性の初期化設定 **********
	// ボタンID
	private String    m_filterButtonid;
	/**
	 * Null until setFilterOffButtonid is called.
	 */
	private String    m_filterOffButtonid;
	// ボタンクリックハンドラの解析結果
	private String    m_filterButtonClickHandler;
	/**
	 * Separate from m_filterOffClick further down, so setting either one leaves the other
	 * unchanged.
	 */
	private String    m_filterOffClickHandler;
	// 処理結果の反映先
	private String    m_target;
	// No OPMode
	private boolean         m_nop;
	private String    m_action;
	private String    m_apComparator;
	// URLベース
	private String m_urlBase;
	
	public void setFilterButtonClickHandler( String f_filterButtonClickHandler )
	{
		m_filterButtonClickHandler = f_filterButtonClickHandler;
	}
	
	public String getFilterButtonClickHandler()
	{
		return m_filterButtonClickHandler;
	}
	
	public void setFilterOffClickHandler( String f_filterOffClickHandler )
	{
		m_filterOffClickHandler = f_filterOffClickHandler;
	}
	
	public String getFilterOffClickHandler()
	{
		return m_filterOffClickHandler;
	}
	
	public String getAction()
	{
		return m_action;
	}

	public String getApComparator()
	{
		return m_apComparator;
	}

	public String getTarget()
	{
		return m_target;
	}

	public void setAction( String f_action )
	{
		m_action = f_action;
	}

	public void setApComparator( String f_apComparator )
	{
		m_apComparator = f_apComparator;
	}

	public void setTarget( String f_target )
	{
		m_target = f_target;
	}
	
	/**
	 * @return Returns the m_nop.
	 */
	public boolean isNop() {
		// False until setNop(true) is called.
		return m_nop;
	}
	/**
	 * @param m_nop Set m_nop.
	 */
	public void setNop( boolean m_nop ) {
		// The parameter shadows the field, so the this. prefix is needed; without it the parameter
		// would be assigned to itself and the field would never change.
		this.m_nop = m_nop;
	}
	
	
	// *********** フィルタOffボタンの描画属性 ***********
	private String m_actButtonUrlBase1;
	/**
	 * Default image path, kept apart from m_urlBase and not changed when setUrlBase is called.
	 */
	private String m_actButtonUrlBase2 = "images/buttons/en/";	
	private String m_actButtonFilterTip     = "Filter";
	private String m_actButtonFilterName    = "c1_filter";
	private String m_actButtonFilterOffTip  = "Filter Off";
	/**
	 * Default names and tips stay in English until replaced through the setters below.
	 */
	private String m_actButtonFilterOffName = "c1_filter0ff";
	
	
	/**
	 * Returns the English default unless setActButtonFilterOffName has replaced it.
	 */
	public String getActButtonFilterOffName() {
    	return m_actButtonFilterOffName;
    }

	public String getActButtonFilterName() {
    	return m_actButtonFilterName;
    }

	public String getActButtonFilterOffTip() {
    	return m_actButtonFilterOffTip;
    }

	public String getActButtonFilterTip() {
    	return m_actButtonFilterTip;
    }

	/**
	 * Unless set through setActButtonUrlBase1, this value is built from the current URL base
	 * each time it is read.
	 */
	public String getActButtonUrlBase1() {
    	// The null check runs on every call, so the derived value follows later changes to
    	// m_urlBase.
    	if (m_actButtonUrlBase1 == null) {
    		// A null m_urlBase counts as empty; for example, with m_urlBase "doc/" this returns
    		// "doc/TO/", and with m_urlBase null it returns "TO/".
    		return (m_urlBase == null ? "" : m_urlBase) + "TO/";
    	}
    	return m_actButtonUrlBase1;
    }

	public void setActButtonFilterName(String f_actButtonFilterName) {
    	m_actButtonFilterName = f_actButtonFilterName;
    }

	public void setActButtonFilterOffName(String f_actButtonFilterOffName) {
    	m_actButtonFilterOffName = f_actButtonFilterOffName;
    }

	public void setActButtonFilterOffTip(String f_actButtonFilterOffTip) {
    	m_actButtonFilterOffTip = f_actButtonFilterOffTip;
    }

	public void setActButtonFilterTip(String f_actButtonFilterTip) {
    	m_actButtonFilterTip = f_actButtonFilterTip;
    }

	/**
	 * Passing null turns the derived value from m_urlBase back on, because the getter treats a
	 * null field as unset.
	 */
	public void setActButtonUrlBase1(String f_actButtonUrlBase1) {
    	m_actButtonUrlBase1 = f_actButtonUrlBase1;
    }
		
	// **************** inputタグ ****************
	private String       m_inputButton;
	
	
	public String getInputButton() {
		// Null until setInputButton is called.
		return m_inputButton;
	}

	public void setInputButton(String f_inputbutton) {
		m_inputButton = f_inputbutton;
	}
	
	// id属性値
	public String getFilterButtonid()
	{
		return m_filterButtonid;
	}

	public String getFilterOffButtonid()
	{
		return m_filterOffButtonid;
	}

	public void setFilterButtonid(String f_filterButtonid)
	{
		m_filterButtonid = f_filterButtonid;
	}

	public void setFilterOffButtonid(String f_filterOffButtonid)
	{
		m_filterOffButtonid = f_filterOffButtonid;
	}


	// filterButtonタグのonClick属性。
	private String m_filterClick = "ChicFilterUtil.filterOn";
	/**
	 * Default handler names; the setters below replace them.
	 */
	private String m_filterOffClick = "ChicFilterUtil.filterOff";
	
	public String getFilterClick()
	{
		return m_filterClick;
	}
	public String getFilterOffClick()
	{
		return m_filterOffClick;
	}
	
	/**
	 * Replaces the default handler name as given; a null argument is stored, and getFilterClick
	 * then returns null.
	 */
	public void setFilterClick( String f_filterClick )
	{
		m_filterClick = f_filterClick;
	}
	public void setFilterOffClick( String f_filterOffClick )
	{
		m_filterOffClick = f_filterOffClick;
	}
	
	/**
	 * @return Returns the m_urlBase.
	 */
	public String getUrlBase()
	{
		// May be null; getActButtonUrlBase1 treats a null value as an empty prefix instead of
		// failing.
		return m_urlBase;
	}

	/**
	 * @param urlBase Set m_urlBase.
	 */
	public void setUrlBase(String urlBase)
	{
		// Changes only m_urlBase; getActButtonUrlBase1 follows it unless set explicitly.
		this.m_urlBase = urlBase;
	}
	
	/**
	 * Unlike getActButtonUrlBase1, this getter returns the stored field as it is, with no fallback
	 * to m_urlBase.
	 */
	public String getActButtonUrlBase2() {
    	return m_actButtonUrlBase2;
    }

	public void setActButtonUrlBase2(String f_actButtonUrlBase2) {
    	m_actButtonUrlBase2 = f_actButtonUrlBase2;
    }
		
}
