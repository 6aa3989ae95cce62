/*
 * Collects the table actions of an action area, along with a ruled-line model, a filter-buttons
 * model and the boolean m_hasRenderedActionArea, which is false until it is set. Table actions are
 * appended, and only the most recent one is read back. The ruled-line and filter-button models
 * start as new instances, so their getters return null only if a setter was given null.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table;

import java.util.ArrayList;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicInternalException;

/**
 * ActionAreaタグのレンダリングに使用するモデルです。
 */
public class ActionAreaDataModel extends DataModelBase
{
	/**
	 * Primitive boolean, so it reads false until setM_hasRenderedActionArea(true) is called.
	 */
	private boolean m_hasRenderedActionArea;
	private ArrayList   m_TableActionList = new ArrayList();
	
	public void addTableAction( TableActionDataModel f_TableAction )
	{
		m_TableActionList.add( f_TableAction );
	}

	public TableActionDataModel getTableAction() throws ChicInternalException
	{
		int size = m_TableActionList.size();
		// Returns the last action added; on an empty list, get(-1) throws
		// IndexOutOfBoundsException instead of returning null.
		return (TableActionDataModel)m_TableActionList.get( size-1 );
	}
	
	/**
	 * 罫線属性
	 */
	private RuledLineDataModel m_RuledLineDataModel = new RuledLineDataModel();

	/**
	 * 罫線属性を取得します。
	 */
	public RuledLineDataModel getRuledLine()
	{
		return m_RuledLineDataModel;
	}

	/**
	 * 罫線属性を設定します。
	 */
	public void setRuledLine( RuledLineDataModel f_RuledLineDataModel )
	{
		m_RuledLineDataModel = f_RuledLineDataModel;
	}

	/**
	 * FilterButton属性
	 */
	private FilterButtonsDataModel m_FilterButtonsDataModel = new FilterButtonsDataModel();

	/**
	 * FilterButton属性を取得します。
	 */
	public FilterButtonsDataModel getFilterButtons()
	{
		return m_FilterButtonsDataModel;
	}

	/**
	 * FilterButton属性を設定します。
	 */
	public void setFilterButtons( FilterButtonsDataModel f_FilterButtonsDataModel )
	{
		m_FilterButtonsDataModel = f_FilterButtonsDataModel;
	}
	/**
	 * @return Returns the m_hasRenderedActionArea.
	 */
	public boolean isM_hasRenderedActionArea() {
		return m_hasRenderedActionArea;
	}
	/**
	 * @param m_hasRenderedActionArea Set m_hasRenderedActionArea.
	 */
	public void setM_hasRenderedActionArea(
			boolean m_hasRenderedActionArea) {
		this.m_hasRenderedActionArea = m_hasRenderedActionArea;
	}
}
