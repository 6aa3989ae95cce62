/*
 * Gathers the settings for one table definition: ids, a TableContext, post name, color and
 * empty-table strings, URL bases, sort tips and URLs, select-all strings, and optional
 * PagingBarDataModel and SelectAllItemDataModel objects. Tables and action areas go into two
 * separate lists, and getTable and getActionArea each return the entry appended last, or null when
 * that list is empty. Every other member is a plain getter or setter. All String and model fields
 * start null.
 */
package jp.co.elbelio.soft.sed.common.component.model.table;

import java.util.ArrayList;

import jp.co.elbelio.soft.sed.common.component.bean.table.TableContext;
import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

public class DefineTableDataModel extends DataModelBase {

	private String id = null;
	private String tableId = null;

	private TableContext tableContext = null;
	private String postName = null;
	private String useOfColor = null;
	private String ifEmpty = null;
	private String commonUrlBase = null;
	/**
	 * Neither model is created here, so getPagingBar and getSelectAllItemDataModel return null
	 * until their setters run.
	 */
	private PagingBarDataModel pagingBarDataModel = null;
	private SelectAllItemDataModel selectAllItemDataModel = null;
	
	private String tipAscend;	// 昇順ソートボタン
	private String tipDescend;	// 降順ソートボタン
	
	/**
	 * The three sort URLs have no initializer and start null, like the other strings.
	 */
	private String urlAscend;
	private String urlDescend;
	private String urlNoSort;
	
	private String checkAll = null;
	private String clearAll = null;
	private String urlBase = null;
	
	public PagingBarDataModel getPagingBar() {
		return pagingBarDataModel;
	}

	public void setPagingBar(PagingBarDataModel pagingBarDataModel) {
		this.pagingBarDataModel = pagingBarDataModel;
	}

	/**
	 * Appends with no check for null or duplicates; a later getTable returns whatever was added
	 * last.
	 */
	public void addTable(TableDataModel table) {
		tableList.add(table);
	}

	/**
	 * Example: after addTable(a) then addTable(b), size is 2 and get(1) returns b. With no tables,
	 * the size check returns null instead of letting get(-1) throw.
	 */
	public TableDataModel getTable() {
		int size;
		size = tableList.size();
		if (size == 0) {
			return null;
		}
		return (TableDataModel) tableList.get(size - 1);
	}

	/**
	 * Although it is declared below the methods that use it, an instance field is initialized
	 * before any method can run, so addTable never sees a null list.
	 */
	private ArrayList tableList = new ArrayList();

	public void addActionArea(ActionAreaDataModel actionArea) {
		actionAreaList.add(actionArea);
	}

	/**
	 * Same pattern as getTable: returns the last action area added, or null when none has been
	 * added.
	 */
	public ActionAreaDataModel getActionArea() {
		int size;
		size = actionAreaList.size();
		if (size == 0) {
			return null;
		}
		return (ActionAreaDataModel) actionAreaList.get(size - 1);
	}

	private ArrayList actionAreaList = new ArrayList();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableContext(TableContext tableContext) {
		this.tableContext = tableContext;
	}

	public TableContext getTableContext() {
		return tableContext;
	}

	public void setPostName(String postName) {
		this.postName = postName;
	}

	public String getPostName() {
		return postName;
	}

	public void setUseOfColor(String useOfColor) {
		this.useOfColor = useOfColor;
	}

	public String getUseOfColor() {
		return useOfColor;
	}

	public void setIfEmpty(String ifEmpty) {
		this.ifEmpty = ifEmpty;
	}

	public String getIfEmpty() {
		return ifEmpty;
	}
	public String getCommonUrlBase() {
		return commonUrlBase;
	}

	public void setCommonUrlBase(String commonUrlBase) {
		this.commonUrlBase = commonUrlBase;
	}
	public void setTipAscend(String tipAscend) {
		this.tipAscend = tipAscend;
		
	}

	public String getTipAscend() {
		return tipAscend;
	}

	public void setTipDescend(String tipDescend) {
		this.tipDescend = tipDescend;
	}
	
	public String getTipDescend() {
		return tipDescend;
	}
	
	
    public String getUrlAscend() {
        return urlAscend;
    }

    public void setUrlAscend(String urlAscend) {
        this.urlAscend = urlAscend;
    }

    public String getUrlDescend() {
        return urlDescend;
    }

    public void setUrlDescend(String urlDescend) {
        this.urlDescend = urlDescend;
    }

    public String getUrlNoSort() {
	    return urlNoSort;
	}

	public void setUrlNoSort(String urlNoSort) {
	    this.urlNoSort = urlNoSort;
	}

	public SelectAllItemDataModel getSelectAllItemDataModel() {
	    return selectAllItemDataModel;
	}

	public void setSelectAllItemDataModel(SelectAllItemDataModel selectAllItemDataModel) {
	    this.selectAllItemDataModel = selectAllItemDataModel;
	}
	
	public String getCheckAll() {
		return checkAll;
	}

	public void setCheckAll(String checkAll) {
		this.checkAll = checkAll;
	}

	public String getClearAll() {
		return clearAll;
	}

	public void setClearAll(String clearAll) {
		this.clearAll = clearAll;
	}

	public String getUrlBase() {
		return urlBase;
	}

	public void setUrlBase(String urlBase) {
		this.urlBase = urlBase;
	}
}
