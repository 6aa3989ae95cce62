/*
 * Records, for one piece of tab content, the ID of the tab it belongs to; the value is kept as
 * given and is null until setRelatedTabId is called.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.tab;

/**
 * カスタムタグ「タブ」の属性を格納するデータモデルクラス。
 */
public class TabContent
{
	private String	m_tabContent_relatedTabId;	// このコンテンツに関連するタブのID

	/**
	 * このコンテンツに関連するタブのIDをセットします。
	 * @param	f_tabContent_relatedTabId	このコンテンツに関連するタブのID
	 */
	public void setRelatedTabId( String f_tabContent_relatedTabId )
	{
		m_tabContent_relatedTabId = f_tabContent_relatedTabId;
	}

	/**
	 * このコンテンツに関連するタブのIDを返します。
	 * @return	このコンテンツに関連するタブのID
	 */
	public String getRelatedTabId()
	{
		return m_tabContent_relatedTabId;
	}

}
