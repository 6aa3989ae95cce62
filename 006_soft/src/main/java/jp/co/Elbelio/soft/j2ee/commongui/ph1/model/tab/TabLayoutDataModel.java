/*
 * Gathers the tab layout tag's attributes as plain strings, together with a look, a tab group and
 * a growing list of tab contents. Setters store values unchanged, so numeric-looking attributes
 * such as depth, width and height are neither validated nor converted here. Contents are appended
 * with addTabContent and the latest one is read back with getCurrentTabContent, so at least one
 * add must come before that read.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.tab;

import java.util.ArrayList;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.tab.TabLayoutLook;

/**
 * タブレイアウトのデータモデル。全てのタブ間で共通の値を保持します。
 */
public class TabLayoutDataModel extends DataModelBase
{
	private String		m_tabLayout_height;		// <TAG@TAB_LAYOUT height>
	private String		m_tabLayout_width;		// <TAG@TAB_LAYOUT width>
	private String		m_tabLayout_focusedTabId;	// <TAG@TAB_LAYOUT focusedTabId>
	private String		m_tabLayout_depth;		// <TAG@TAB_LAYOUT depth> タブのネストの深さ。（一番トップに位置するタブのdepthは1）
	private String		m_tabLayout_clickHandler;	// <TAG@TAB_LAYOUT clickHandler>
	private String		m_tabLayout_id;			// <TAG@TAB_LAYOUT id>
	private String		m_tabLayout_postName;	// <TAG@TAB_LAYOUT postName>
	private String m_urlBase;					// イメージ（スクロールバー）へのパス
	/**
	 * Grows by one entry per addTabContent call and is never cleared here.
	 */
	private ArrayList   m_tabContentList = new ArrayList();
	private TabLayoutLook m_look;	// TABLayoutタグのlook属性で指定された値をもとに内部的に決定されるスタイル。
	/**
	 * Null until setTabGroup is called; unlike the content list, it gets no default instance.
	 */
	private TabGroup m_tabGroup;	// タブグループ
	
	public void setId( String f_tabLayout_id )
	{
		m_tabLayout_id = f_tabLayout_id;
	}

	public String getId()
	{
		return m_tabLayout_id;
	}
	
	public void setPostName( String f_tabLayout_postName )
	{
		m_tabLayout_postName = f_tabLayout_postName;
	}
	
	public String getPostName()
	{
		return m_tabLayout_postName;
	}

	public void setClickHandler( String f_tabLayout_clickHandler )
	{
		m_tabLayout_clickHandler = f_tabLayout_clickHandler;
	}

	public String getClickHandler()
	{
		return m_tabLayout_clickHandler;
	}

	public void setDepth( String f_tabLayout_depth )
	{
		m_tabLayout_depth = f_tabLayout_depth;
	}

	public String getDepth()
	{
		return m_tabLayout_depth;
	}

	public void setFocusedTabId( String f_tabLayout_focusedTabId )
	{
		m_tabLayout_focusedTabId = f_tabLayout_focusedTabId;
	}

	public String getFocusedTabId()
	{
		return m_tabLayout_focusedTabId;
	}

	public void setWidth( String f_tabLayout_width	)
	{
		m_tabLayout_width = f_tabLayout_width;
	}

	public String getWidth()
	{
		return m_tabLayout_width;
	}

	public void setHeight( String f_tabLayout_height )
	{
		m_tabLayout_height = f_tabLayout_height;
	}

	public String getHeight()
	{
		return m_tabLayout_height;
	}

	/**
	 * The field behind this accessor pair is m_look, even though the methods are named Style.
	 */
	public void setStyle(TabLayoutLook look)
	{
		m_look = look;
	}

	public TabLayoutLook getStyle()
	{
		return m_look;
	}

	public void addTabContent( TabContent f_tabContent )
	{
		m_tabContentList.add( f_tabContent );
	}

	public TabContent getCurrentTabContent()
	{
		// Returns the most recently added content; with none added yet, get(-1) throws
		// IndexOutOfBoundsException.
		return (TabContent)m_tabContentList.get( m_tabContentList.size()-1 );
	}

	public ArrayList getTabContentList()
	{
		// Returns the list itself, so any change a caller makes to it also changes this model.
		return m_tabContentList;
	}

	/**
	 * @param tabGroup セットする m_tabGroup
	 */
	public void setTabGroup(TabGroup tabGroup)
	{
		this.m_tabGroup = tabGroup;
	}

	/**
	 * @return m_tabGroup を戻します。
	 */
	public TabGroup getTabGroup()
	{
		return m_tabGroup;
	}
	
	/**
	 * @return m_urlBase
	 */
	public String getUrlBase()
	{
		return m_urlBase;
	}

	/**
	 * @param urlBase セットする m_urlBase
	 */
	public void setUrlBase(String urlBase)
	{
		this.m_urlBase = urlBase;
	}
}
