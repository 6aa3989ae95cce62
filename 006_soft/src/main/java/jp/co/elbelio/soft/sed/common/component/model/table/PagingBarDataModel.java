package jp.co.elbelio.soft.sed.common.component.model.table;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * Values for a paging bar's first, previous, next and last controls, plus the base URL used when
 * paging. Every field starts null and each setter stores its argument as given, so null values
 * pass through unchanged.
 */
public class PagingBarDataModel extends DataModelBase {

	/**
	 * first, prev, next and last are independent of the pagingXxxId and pagingXxxName fields.
	 * Setting one of them never sets its matching id or name, so all three must be set separately.
	 */
	private String first = null;
	private String prev = null;
	private String next = null;
	private String last = null;
	/**
	 * rowsPage, page and of are plain strings. No row count or page number is computed or checked
	 * by this class.
	 */
	private String rowsPage = null;
	private String page = null;
	private String of = null;
	private String pagingFirstId = null;
	private String pagingPrevId = null;
	private String pagingNextId = null;
	private String pagingLastId = null;
	/**
	 * Returned exactly as set. This class appends no query string or page number to it.
	 */
	private String urlBase = null;
	private String pagingFirstName = null;
	private String pagingPrevName = null;
	private String pagingNextName = null;
	private String pagingLastName = null;
	/**
	 * separator, checkAll and clearAll are likewise held as given, with no default other than
	 * null.
	 */
	private String separator = null;
	private String checkAll = null;
	private String clearAll = null;
	
	/**
	 * @return　first
	 */
	public String getFirst() {
		return first;
	}
	/**
	 * @return last
	 */
	public String getLast() {
		return last;
	}
	/**
	 * @return　next
	 */
	public String getNext() {
		return next;
	}
	/**
	 * @return　prev
	 */
	public String getPrev() {
		return prev;
	}
	/**
	 * @param string first彁緓
	 */
	public void setFirst(String string) {
		first = string;
	}
	/**
	 * @param string last彁緓
	 */
	public void setLast(String string) {
		last = string;
	}
	/**
	 * @param string next彁緓
	 */
	public void setNext(String string) {
		next = string;
	}
	/**
	 * @param string prev彁緓
	 */
	public void setPrev(String string) {
		prev = string;
	}
	/**
	 * @return of
	 */
	public String getOf() {
		return of;
	}
	/**
	 * @return page
	 */
	public String getPage() {
		return page;
	}
	/**
	 * @return rowsPage
	 */
	public String getRowsPage() {
		return rowsPage;
	}
	/**
	 * @param string of彁緓
	 */
	public void setOf(String string) {
		of = string;
	}
	/**
	 * @param string page彁緓
	 */
	public void setPage(String string) {
		page = string;
	}
	/**
	 * @param string rowsPage彁緓
	 */
	public void setRowsPage(String string) {
		rowsPage = string;
	}

	/**
	 * @return ページング移動時のURLを返す。
	 */
	public String getUrlBase() {
		return urlBase;
	}
	/**
	 * @param string ページング移動時のURL彁緓
	 */
	public void setUrlBase(String string) {
		urlBase = string;
	}
	/**
	 * @return pagingFirstId
	 */
	public String getPagingFirstId() {
		return pagingFirstId;
	}
	/**
	 * @return pagingLastId
	 */
	public String getPagingLastId() {
		return pagingLastId;
	}
	/**
	 * @return pagingNextId
	 */
	public String getPagingNextId() {
		return pagingNextId;
	}
	/**
	 * @return pagingPrevId
	 */
	public String getPagingPrevId() {
		return pagingPrevId;
	}
	/**
	 * @param string pagingFirstId彁緓
	 */
	public void setPagingFirstId(String string) {
		pagingFirstId = string;
	}
	/**
	 * @param string pagingLastId彁緓
	 */
	public void setPagingLastId(String string) {
		pagingLastId = string;
	}
	/**
	 * @param string pagingNextId彁緓
	 */
	public void setPagingNextId(String string) {
		pagingNextId = string;
	}
	/**
	 * @param string pagingPrevId彁緓
	 */
	public void setPagingPrevId(String string) {
		pagingPrevId = string;
	}

	/**
	 * @return pagingFirstName
	 */
	public String getPagingFirstName() {
		return pagingFirstName;
	}
	/**
	 * @param pagingFirstName setするフィールド値
	 */
	public void setPagingFirstName(String pagingFirstName) {
		this.pagingFirstName = pagingFirstName;
	}
	/**
	 * @return pagingLastName
	 */
	public String getPagingLastName() {
		return pagingLastName;
	}
	/**
	 * @param pagingLastName setするフィールド値
	 */
	public void setPagingLastName(String pagingLastName) {
		this.pagingLastName = pagingLastName;
	}

	/**
	 * @return pagingNextName
	 */
	public String getPagingNextName() {
		return pagingNextName;
	}
	/**
	 * @param pagingNextName setするフィールド値
	 */
	public void setPagingNextName(String pagingNextName) {
		this.pagingNextName = pagingNextName;
	}
	/**
	 * @return pagingPrevName
	 */
	public String getPagingPrevName() {
		return pagingPrevName;
	}
	/**
	 * @param pagingPrevName setするフィールド値
	 */
	public void setPagingPrevName(String pagingPrevName) {
		this.pagingPrevName = pagingPrevName;
	}
	/**
	 * @return セパレータ
	 */
	public String getSeparator() {
		return separator;
	}
	/**
	 * @param separator setするフィールド値
	 */
	public void setSeparator(String separator) {
		this.separator = separator;
	}
	/**
	 * @return Returns the checkAll.
	 */
	public String getCheckAll() {
		return checkAll;
	}
	/**
	 * @param checkAll The checkAll to set.
	 */
	public void setCheckAll(String checkAll) {
		this.checkAll = checkAll;
	}
	/**
	 * @return Returns the clearAll.
	 */
	public String getClearAll() {
		return clearAll;
	}
	/**
	 * @param clearAll The clearAll to set.
	 */
	public void setClearAll(String clearAll) {
		this.clearAll = clearAll;
	}
}
