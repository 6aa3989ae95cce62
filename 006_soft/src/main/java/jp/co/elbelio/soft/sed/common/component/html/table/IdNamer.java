/*
 * Builds the DOM ids and names for the parts of one table. Each joins the table id given at
 * construction with an optional row, column or button index and a fixed suffix. The table id is
 * the only state, so one instance yields a stable family of ids: for "tbl", row 3 gives "tbl3.tr"
 * and cell (3,5) gives "tbl3.5.td".
 */
package jp.co.elbelio.soft.sed.common.component.html.table;

/**
 * テーブル内の各要素のIDを生成するクラス。
 */
public class IdNamer
{
	private static final String TR_SUFFIX = ".tr";
	private static final String TH_SUFFIX = ".th";
	private static final String TD_SUFFIX = ".td";
	private static final String SEPARATOR = ".";
	private static final String CHECKBOX_SUFFIX = ".cx";
	private static final String CHECKCLEAR_SUFFIX = ".cc";
	private static final String RADIO_SUFFIX = ".rd";
	private static final String SELECTALL_SUFFIX = ".selectAll";
	private static final String TBODY_SUFFIX = ".tbody";
	private static final String PAGING_SUFFIX = ".paging";
	private static final String ACTIONAREA_SUFFIX = ".actionarea";
	private static final String BOTTOM_SUFFIX = "bottom";
	private static final String RADIO_NAME_SUFFIX = ".radioName";

	/**
	 * Prefix shared by every generated id. It is stored as passed, so a null here is appended by
	 * StringBuffer as the text "null".
	 */
	private String dtId = null;


	/**
	* 生成子。
	*/
	public IdNamer (String dtId)
	{
		this.dtId = dtId;
	}


	/**
	* Idを返す。
	*/
	public String getId ()
	{
		return dtId;
	}


	/**
	 * Appends a literal "0", so "tbl" yields "tbl0". Unlike the index-based ids, nothing follows
	 * the digit.
	 */
	public String getTableContextHiddenId ()
	{
		return new StringBuffer().append (dtId).append ("0").toString ();
	}


	/**
	 * 下部のid 
	 */
	public String getIdWithBottom ()
	{
		// BOTTOM_SUFFIX has no leading dot, so "tbl" yields "tblbottom".
		return new StringBuffer().append (dtId).append (BOTTOM_SUFFIX).toString();
	}
	

	/**
	 * Select All ナビゲーションのid
	 */
	public String getSelectAllPhysId ()
	{
		return new StringBuffer().append (dtId).append (SELECTALL_SUFFIX).toString ();
	}
	
	
	/**
	 * tbody用のid
	 */
	public String getTbodyPhysId ()
	{
		return new StringBuffer().append (dtId).append (TBODY_SUFFIX).toString ();
	}
	
	/**
	 * ページングエリアのid
	 */
	public String getPagingAreaPhysId ()
	{
		return new StringBuffer().append (dtId).append ("").append(PAGING_SUFFIX).toString ();
	}

	public String getPagingListPhysId ()
	{
		// The "List" and "TextField" infixes sit between the table id and ".paging". This gives
		// "tblList.paging" and "tblTextField.paging", kept apart from the area id "tbl.paging".
		return new StringBuffer().append( dtId).append ("List").append(PAGING_SUFFIX).toString ();
	}

	public String getPagingTFieldPhysId ()
	{
		return new StringBuffer().append( dtId).append ("TextField").append(PAGING_SUFFIX).toString ();
	}

	/**
	 * actionareaのid
	 */
	public String getActionAreaPhysId ()
	{
		return new StringBuffer().append (dtId).append ("").append(ACTIONAREA_SUFFIX).toString ();
	}

	/**
	* 物理的な th (header) id を生成する。
	*/
	public String getThPhysId (int origColIdx)
	{
		return new StringBuffer().append (dtId).append (origColIdx).append (TH_SUFFIX).toString ();
	}


	/**
	* 物理的な tr (row) id を生成する。
	*/
	public String getTrPhysId (int origRowIdx)
	{
		return new StringBuffer().append (dtId).append (origRowIdx).append (TR_SUFFIX).toString ();
	}


	/**
	* 物理的な1列目に挿入されたチェックボックスid を生成する。
	*/
	public String getCxPhysId (int origRowIdx)
	{
		return new StringBuffer().append (dtId).append (origRowIdx).append (CHECKBOX_SUFFIX).toString ();
	}


	/**
	* 物理的な td (cell) id を生成する。
	*/
	public String getTdPhysId (int origRowIdx, int origColIdx)
	{
		// Row and column are separated by ".", so row 1 col 23 ("tbl1.23.td") stays distinct from
		// row 12 col 3 ("tbl12.3.td").
		return new StringBuffer().append (dtId).append (origRowIdx).append(SEPARATOR).append (origColIdx).append (TD_SUFFIX).toString ();
	}


	/**
	* ラジオボタン (input radio button)を指す ID を生成する。
	*/
	public String getRdPhysId (int origRowIdx)
	{
		return new StringBuffer().append (dtId).append (origRowIdx).append (RADIO_SUFFIX).toString ();
	}


	/**
	* 物理的な radio button のgroup name を生成する。
	*/
	public String getRadioGroupName (int origRowIdx)
	{
		// The row index is not part of the result, so every row's radio button gets the same name
		// "tbl.radioName". The browser then treats them as one group in which only one can be
		// checked.
		return new StringBuffer().append (dtId).append (RADIO_NAME_SUFFIX).toString ();
	}


	/**
	* チェック/クリア用のボタンを指す ID を生成する。
	*/
	public String getCCPhysId (int origButtonIdx)
	{
		return new StringBuffer().append (dtId).append (origButtonIdx).append (CHECKCLEAR_SUFFIX).toString ();
	}
	

}
