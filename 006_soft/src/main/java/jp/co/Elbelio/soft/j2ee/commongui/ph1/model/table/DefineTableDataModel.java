/*
 * Holds a defined table's rendering settings as plain fields, plus two lists of child models:
 * tables and action areas. Each list is filled by its add method and read back only through its
 * last element, so callers always see the most recently added table or action area. The two
 * getters differ on an empty list: getActionArea returns null, while getTable lets
 * ArrayList.get(-1) throw IndexOutOfBoundsException. String settings are stored unchanged and
 * start as null.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table;

import java.util.ArrayList;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table.TableContext;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicInternalException;

/**
 * DefineTableタグのレンダリングに使用するモデルです。
 */
public class DefineTableDataModel extends DataModelBase
{
	/**
	 * ID
	 */
	private String m_DefineTableDataModel_id;

	/**
	 * Special属性 id の内容を取得します。
	 */
	public String getM_DefineTableDataModel_id()
	{
		return m_DefineTableDataModel_id;
	}

	/**
	 * Special属性 id の内容を設定します。
	 */
	public void setM_DefineTableDataModel_id( String id )
	{
		// Kept separately from m_tableId; neither setter changes the other field, so each must be
		// set on its own.
		m_DefineTableDataModel_id = id;
	}

	/**
	 * このページ内に一意のID
	 */
	private String m_tableId;

	/**
	 * Special属性 id の内容を設定します。
	 */
	public void setM_tableId( String m_tableId )
	{
		// Sets m_tableId only, even though its doc names the id attribute;
		// m_DefineTableDataModel_id is left unchanged.
		this.m_tableId = m_tableId;
	}

	/**
	 * Special属性 id の内容を取得します。
	 */
	public String getM_tableId()
	{
		return m_tableId;
	}

	/**
	 * テーブル定義や実データ等に関するコンテキスト情報
	 */
	private TableContext m_tableContext;

	/**
	 * Special属性 defaultTableContext の内容を設定します。
	 */
	public void setM_tableContext( TableContext m_tableContext )
	{
		// Keeps the reference as given; nothing here copies or checks the context.
		this.m_tableContext = m_tableContext;
	}

	/**
	 * Special属性 defaultTableContext の内容を取得します。
	 */
	public TableContext getM_tableContext()
	{
		return m_tableContext;
	}

	private String m_postName;

	/**
	 * @param m_postName
	 */
	public void setM_postName( String m_postName )
	{
		this.m_postName = m_postName;
	}

	/**
	 * @return Returns the m_postName.
	 */
	public String getM_postName()
	{
		return m_postName;
	}

	private String m_useOfColor;

	/**
	 * @param useOfColor
	 */
	public void setM_useOfColor( String useOfColor )
	{
		m_useOfColor = useOfColor;
	}

	/**
	 * @return Returns the m_useOfColor.
	 */
	public String getM_useOfColor()
	{
		return m_useOfColor;
	}

	private String m_ifEmpty;

	/**
	 * @param ifEmpty Set m_ifEmpty.
	 */
	public void setM_ifEmpty( String ifEmpty )
	{
		m_ifEmpty = ifEmpty;
	}

	/**
	 * @return Returns the m_ifEmpty.
	 */
	public String getM_ifEmpty()
	{
		return m_ifEmpty;
	}

	/**
	 * Primitive boolean, so it reads false until setM_showNumberOfAllRows(true) is called.
	 */
	private boolean m_showNumberOfAllRows;

	/**
	 * @param showNumberOfAllRows Set m_showNumberOfAllRows.
	 */
	public void setM_showNumberOfAllRows( boolean showNumberOfAllRows )
	{
		m_showNumberOfAllRows = showNumberOfAllRows;
	}

	/**
	 * @return Returns the m_showNumberOfAllRows.
	 */
	public boolean isM_showNumberOfAllRows()
	{
		return m_showNumberOfAllRows;
	}

	private String m_tipAscend;

	/**
	 * @param tipAscend Set m_tipAscend.
	 */
	public void setM_tipAscend( String tipAscend ) {
		m_tipAscend = tipAscend;
	}

	/**
	 * @return Returns the m_tipAscend.
	 */
	public String getM_tipAscend() {
		return m_tipAscend;
	}

	private String m_tipDescend;

	/**
	 * @param tipDescend Set m_tipDescend.
	 */
	public void setM_tipDescend( String tipDescend ) {
		m_tipDescend = tipDescend;
	}

	/**
	 * @return Returns the m_tipDescend.
	 */
	public String getM_tipDescend() {
		return m_tipDescend;
	}

	private String m_commonUrlBase;

    /**
     * 共通のURLベース。
     * @return Returns the m_commonUrlBase.
     */
    public String getM_commonUrlBase() {
        return m_commonUrlBase;
    }
	/**
	 * 共通のURLベース。
	 * @param commonUrlBase Set m_commonUrlBase.
	 */
	public void setM_commonUrlBase( String commonUrlBase) {
		m_commonUrlBase	= commonUrlBase;
	}



	/**
	 * Has no default instance, so getPagingBar returns null until setPagingBar is called.
	 */
	private PagingBarDataModel m_PagingBarDataModel;

	public PagingBarDataModel getPagingBar()
	{
		return m_PagingBarDataModel;
	}

	public void setPagingBar(PagingBarDataModel f_PagingBarDataModel)
	{
		m_PagingBarDataModel = f_PagingBarDataModel;
	}

	/**
	 * Appended by addTable and never cleared here; getTable can reach only its last element.
	 */
	private ArrayList m_TableList = new ArrayList();

	public void addTable( TableDataModel f_Table )
	{
		m_TableList.add(f_Table);
	}

	public TableDataModel getTable() throws ChicInternalException
	{
		int size = m_TableList.size();
		// With no table added, size-1 is -1 and get throws IndexOutOfBoundsException; after two
		// addTable calls, size 2 gives index 1, which is the second table.
		return (TableDataModel)m_TableList.get( size-1 );
	}

	private ArrayList m_ActionAreaList = new ArrayList();

	public void addActionArea( ActionAreaDataModel f_ActionArea )
	{
		m_ActionAreaList.add(f_ActionArea);
	}

	public ActionAreaDataModel getActionArea() throws ChicInternalException
	{
		int size = m_ActionAreaList.size();
		// An empty list yields null here rather than an exception, so callers get null when no
		// action area has been added.
		if(size == 0)
			return null;
		return (ActionAreaDataModel)m_ActionAreaList.get( size-1 );
	}

}
