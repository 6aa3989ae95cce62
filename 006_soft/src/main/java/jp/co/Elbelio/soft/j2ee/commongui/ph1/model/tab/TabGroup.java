/*
 * Keeps tabs in the order they were added; the last one added counts as the current tab.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.tab;

import java.util.ArrayList;

/**
 * タブグループを表すクラス。
 */
public class TabGroup
{
	private ArrayList m_tabList = new ArrayList();

	/**
	 * 以下のタブをタブリストに追加します。
	 */
	public void addTab( Tab f_tab )
	{
		m_tabList.add( f_tab );
	}

	/**
	 * 現在のタブを返します。
	 * @return	現在のタブ
	 */
	public Tab getCurrentTab()
	{
		// Calling this before any addTab makes get(-1) throw IndexOutOfBoundsException.
		return (Tab)m_tabList.get( m_tabList.size()-1 );
	}

	/**
	 * タブリストを返します。
	 * @return	タブリスト
	 */
	public ArrayList getTabList()
	{
		return m_tabList;
	}

}
