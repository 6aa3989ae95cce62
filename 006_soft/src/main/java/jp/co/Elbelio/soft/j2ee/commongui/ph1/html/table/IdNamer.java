/*
 * Builds the id strings for a table's HTML elements from one table id given to the constructor.
 * Each getter joins that id with an optional row or column index and a fixed suffix. The id never
 * changes after construction, so the same inputs always give the same string.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.table;

/**
 * テーブル内の各HTML要素のIDを生成するクラス。
 */
public class IdNamer {

	private String m_dtId;

	private static final String TR_SUFFIX = ".tr";
	private static final String TH_SUFFIX = ".th";
	private static final String TD_SUFFIX = ".td";
	private static final String SEPARATOR = ".";
	private static final String CHECKBOX_SUFFIX = ".cx";
	private static final String SELECTALL_SUFFIX = ".selectAll";
	private static final String TBODY_SUFFIX = ".tbody";
	private static final String PAGING_SUFFIX = ".paging";
	private static final String ACTIONAREA_SUFFIX = ".actionarea";
	/**
	 * Unlike the other suffixes this one has no leading dot, so id tbl gives tblbottom.
	 */
	private static final String BOTTOM_SUFFIX = "bottom";

	/**
	 * Constructor
	 * @param id
	 */
	public IdNamer(String id) {
		// The id is stored as given; a null id would make every getter except getId return text
		// beginning with null, e.g. null.tbody.
		m_dtId = id;
	}

	/**
	 * @return テーブルを一意に識別するID
	 */
	public String getId() {
		return m_dtId;
	}

	public String getTableContextHiddenId() {
		// Adding the int 0 to a String appends the digit, so id tbl gives tbl0.
		return m_dtId + 0;
	}

	public String getIdWithBottom() {
		return m_dtId + BOTTOM_SUFFIX;
	}

	public String getSelectAllPhysId() {
		return m_dtId + SELECTALL_SUFFIX;
	}

	public String getTbodyPhysId() {
		return m_dtId + TBODY_SUFFIX;
	}


	public String getPagingAreaPhysId() {
		// The empty string adds nothing, so id tbl gives tbl.paging; the two variants below insert
		// List or TextField before the suffix.
		return m_dtId + "" + PAGING_SUFFIX;
	}

	public String getPagingListPhysId() {
		return m_dtId + "List" + PAGING_SUFFIX;
	}

	public String getPagingTFieldPhysId() {
		return m_dtId + "TextField" + PAGING_SUFFIX;
	}


	public String getActionAreaPhysId() {
		return m_dtId + "" + ACTIONAREA_SUFFIX;
	}

	public String getThPhysId(int origColIdx) {
		// The index follows the id with no separator, so column 2 of tbl gives tbl2.th.
		return m_dtId + origColIdx + TH_SUFFIX;
	}

	public String getTrPhysId(int origRowIdx) {
		return m_dtId + origRowIdx + TR_SUFFIX;
	}



	/**
	 * 行を選択するためのチェックボックスのID生成メソッド。
	 * @param origRowIdx
	 */
	public String getCxPhysId(int origRowIdx) {
		return m_dtId + origRowIdx + CHECKBOX_SUFFIX;

	}



	public String getTdPhysId(int origRowIdx, int origColIdx) {
		// A dot separates row and column, e.g. row 3, column 2 of tbl gives tbl3.2.td.
		return m_dtId + origRowIdx + SEPARATOR + origColIdx + TD_SUFFIX;
	}


}
