/*
 * Writes the HTML and inline JavaScript for a data table from a sequence of tag callbacks: a
 * serialized table context, a paging bar, a scrollable table with multi-row headers, body rows and
 * cells, and an action area with action and filter buttons. startDefineTableTag must run first,
 * because it builds the IdNamer and draws the two controller ids that later scripts look up
 * through the client-side UI controller manager. The header methods fill two slot lists. One marks
 * each header column as a sortable label or not, and the other holds the column ids of label
 * items. The row and cell methods read those lists back to decide which cells get sort ids, sorted
 * styling and client sort values. Start and end methods must be called in matching pairs, since
 * each end method closes exactly what its start method left open, and the row counter and slot
 * lists are never cleared.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table.PageCondition;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table.SortCondition;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table.TableContext;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.bean.Serializer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.constant.Html;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.constant.JsRsv;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.EscapeUtil;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.GUIFragmentWriterUtil;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.actbutton.ActionButtonGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.actbutton.ActionButtonLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.table.DefineTableLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.table.FilterDialogLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.actbutton.ActionButtonDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.ActionAreaDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.FilterButtonsDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.InlineActionDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.InlineItemDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.LabelItemDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.PagingBarDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.RadioColumnFixDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.RowDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.RowItemDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.SelectAllItemDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TBodyDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TableActionDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TheaderDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TheaderItemDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TheaderItemGroupDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

public class DefineTableGUIFragmentWriter extends
		DefineTableGUIFragmentWriterBase {

	/**
	 * Class name passed to the start and end log calls and to the ChicAPDataException constructors
	 * as the source of the message.
	 */
	private static final String FRAGMENT_WRITER_CLASS_NAME = "DefineTableGUIFragmentWriter";

	/**
	 * Sort state codes compared with SortCondition.getSortState() in writeLabelItemTag. 2 selects
	 * the ascending icon, 3 the descending icon and 0 keeps the no-sort image. On the sorted
	 * column any other value raises KEHG90004-E.
	 */
	private static final int DESCENDING_SORT = 3;

	private static final int ASCENDING_SORT = 2;

	private static final int NOEXEC_SORT = 0;

	private static final String packageNameOfTableContext = "jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table.";

	/**
	 * Client-side id of the table controller, drawn from the numberer in startDefineTableTag. It
	 * is written unquoted into the later getUIController(...) calls, so the scripts of every other
	 * method depend on startDefineTableTag having set it.
	 */
	private String m_chicTableUICId;

	/**
	 * Client-side id of the row-items controller created alongside the table controller. The
	 * select-all checkbox and the per-row checkboxes send their clicks to it and register their
	 * element ids with it.
	 */
	private String m_chicTableRowItemsUICId;

	/**
	 * Parity of the next body row. startRowTag gives the first row the odd-row class and flips
	 * this flag after each row, so rows alternate odd, even, odd.
	 */
	private boolean m_isCurrentRenderingRowOdd = true;

	/**
	 * Table id from the data model, passed as the first argument of the ChicTableView constructor.
	 */
	private String m_idSeed;

	/**
	 * Id of the tr most recently opened by startRowTag. writeCheckBoxTag and writeInlineActionTag
	 * put it into their scripts, so they must be called inside that row.
	 */
	private String m_currentTrTagId;

	/**
	 * Zero-based index of the current body row, advanced in endRowTag. The IdNamer turns it into
	 * the tr, td and checkbox ids, so all elements of one row share the same index.
	 */
	private int m_origRowIndex = 0;

	/**
	 * Builds the physical element ids from the table id. It is created in startDefineTableTag and
	 * used by most methods that run after it.
	 */
	private IdNamer m_idNamer;

	/**
	 * Column ids of label items, indexed by label position rather than by header slot, with null
	 * marking a position not yet filled. startRowItemTag reads it at the per-row sortable-cell
	 * count to find the column that a cell belongs to.
	 */
	private List m_orgHeaderDatas = new ArrayList();

	/**
	 * Next label position to try in the header row being written. startTheaderItemGroupTag resets
	 * it to 0, writeLabelItemTag moves it past filled positions, and a group header's colspan
	 * pushes it ahead.
	 */
	private int m_orgHeaderDataIdx = 0;

	/**
	 * Total number of label items written across all header rows. Under client sorting, endRowTag
	 * compares it with the number of sortable cells in each row.
	 */
	private int m_origColIndex = 0;

	/**
	 * Number of sortable cells written so far in the current row. startRowTag resets it, and it
	 * serves as the label position of the next sortable cell.
	 */
	private int m_tmpColIndex = 0;

	/**
	 * One slot per header column, left to right: Boolean.TRUE for a label item, Boolean.FALSE for
	 * a select-all, inline or radio column, and null for a slot not yet claimed. The list's size
	 * becomes the colspan of the empty-table row. Example: row one has label A with rowspan 2 and
	 * a group header with colspan 2, and row two has labels B and C. A takes slot 0 and the group
	 * header moves the index to 3. On row two, B skips slot 0 and takes slot 1, and C takes slot
	 * 2.
	 */
	private List m_allHeaderDatas = new ArrayList();

	/**
	 * Next header slot to try in the header row being written. It is reset for each header row,
	 * like m_orgHeaderDataIdx.
	 */
	private int m_allHeaderDataIdx = 0;

	/**
	 * Position of the current cell in its row, counting every row item. It indexes
	 * m_allHeaderDatas, so a row's items must follow the header column order. startRowTag resets
	 * it and endRowItemTag advances it.
	 */
	private int m_tmpRowItemIndex = 0;

	/**
	 * Look used by writeTableActionTag while the filter buttons are written; null otherwise.
	 */
	private ActionButtonLook m_filterButtonLook = null;

	/**
	 * Only hands its arguments to the base class. The ids, the IdNamer and the header slots are
	 * filled in later by startDefineTableTag and the header methods.
	 */
	public DefineTableGUIFragmentWriter(HTMLWriterIF f_writerIF,
			DefineTableDataModel f_dataModel, DefineTableLook f_look,
			Numberer f_numberer) {
		super(f_writerIF, f_dataModel, f_look, f_numberer);
	}

	public void startDefineTableTag() throws IOException, ChicException {

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "startDefineTableTag",
				"KEHG90000-I", null);

		DefineTableDataModel defineTableDataModel = m_dataModel;
		TableContext tableContext = defineTableDataModel.getM_tableContext();
		// The table id seeds both the ChicTableView and the IdNamer, so every physical id written
		// later derives from it.
		m_idSeed = defineTableDataModel.getM_DefineTableDataModel_id();

		m_idNamer = new IdNamer(defineTableDataModel
				.getM_DefineTableDataModel_id());


		String postName = defineTableDataModel.getM_postName();
		// The table context is posted back only when a post name is set, as a hidden input whose
		// value is the TableContext serialized to XML and attribute-escaped with the extra flag
		// on. The hidden input's id is still passed to ChicTableUIC below even when no input is
		// written.
		if (postName != null) {

			m_writerIF.startElement("input");
			m_writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(m_idNamer
					.getTableContextHiddenId()));
			m_writerIF.writeAttribute("name", EscapeUtil
					.escapeHtmlAttr(postName));
			m_writerIF.writeAttribute("type", "hidden");

			Serializer serializer = new Serializer();
			String serializedTableContext = serializer
					.objectToXml(tableContext);
			m_writerIF.writeAttribute("value", EscapeUtil.escapeHtmlAttr(
					serializedTableContext, true));

			m_writerIF.closeTag();

		}

		// Both controller ids must exist before the first script, which refers to both. They stay
		// fixed for the rest of the rendering.
		m_chicTableUICId = m_numberer.createNewId();
		m_chicTableRowItemsUICId = m_numberer.createNewId();

		m_writerIF.startElement("script");
		m_writerIF.writeAttribute("type", "text/javascript");

		// Creates ChicTableUIC(tableUicId, "table element id", "hidden input id", "none", "none",
		// 0) and registers it. It then creates ChicTableRowItemsUIC with the row-items id and the
		// scratch variable, registers that controller and attaches it to the table controller with
		// fw_setTableRowItemsUIC. The constructor argument is read before the scratch variable is
		// overwritten, so it still holds the table controller. Controller ids go in unquoted,
		// while element ids are wrapped in double quotes.
		StringBuffer chicTableInstanciateLogic = new StringBuffer(1024);
		chicTableInstanciateLogic.append("_chicVars.tmp = new ChicTableUIC(")
				.append((new StringBuffer()).append(
						EscapeUtil.escapeJsString(m_chicTableUICId)).append(
						", ").append("\"").append(
						EscapeUtil.escapeJsString(m_idNamer.getId())).append(
						"\"").append(", ").append("\"").append(
						EscapeUtil.escapeJsString(m_idNamer
								.getTableContextHiddenId())).append("\"")
						.append(", ").append("\"none\", \"none\", 0")
						.toString()).append(");").append(
						"_chicVars.uicManager.registUIController(_chicVars.tmp);")
				.append("_chicVars.tmp = new ChicTableRowItemsUIC(").append(
						(new StringBuffer()).append(m_chicTableRowItemsUICId)
								.append(", _chicVars.tmp);").toString())
				.append("_chicVars.uicManager.registUIController(_chicVars.tmp);")
				.append(
						(new StringBuffer()).append(
								"_chicVars.uicManager.getUIController(")
								.append(
										EscapeUtil
												.escapeJsString(m_chicTableUICId))
								.append(").fw_setTableRowItemsUIC(_chicVars.tmp);")
								.toString());
		m_writerIF.writeText(chicTableInstanciateLogic.toString());
		m_writerIF.endElement("script");

		m_writerIF.startElement("script");
		m_writerIF.writeAttribute("type", "text/javascript");

		// Builds a map of CSS classes and images for the client view. It holds row classes for
		// selected and unselected odd and even rows, cell classes for sorted and unsorted columns
		// with and without the range-start marker, header label classes, the three sort images and
		// the two sort tips. The map goes with the table id to ChicTableView, and the view is
		// handed to the table controller. The MARKED cell entries join two classes with a space,
		// so a sorted-column class "sorted" and a range-start class "start" give "sorted start".
		StringBuffer setChicTableViewLogic = new StringBuffer(2048);
		setChicTableViewLogic
				.append("_chicVars.tmp = new Array();")
				.append(
						(new StringBuffer())
								.append("_chicVars.tmp[\"TR_EVEN_SELECTED\"] = ")
								.append(
										GUIFragmentWriterUtil
												.createJsParam(
														EscapeUtil.escapeJsString(m_look
																.getM_checkedEvenRow()),
														false)).append(";")
								.toString())
				.append(
						(new StringBuffer())
								.append("_chicVars.tmp[\"TR_ODD_SELECTED\"] = ")
								.append(
										GUIFragmentWriterUtil
												.createJsParam(
														EscapeUtil
																.escapeJsString(m_look
																		.getM_checkedOddRow()),
														false)).append(";")
								.toString())
				.append(
						(new StringBuffer())
								.append(
										"_chicVars.tmp[\"TR_EVEN_UNSELECTED\"] = ")
								.append(
										GUIFragmentWriterUtil
												.createJsParam(EscapeUtil
														.escapeJsString(m_look
																.getM_evenRow()),
														false)).append(";")
								.toString())
				.append(
						(new StringBuffer()).append(
								"_chicVars.tmp[\"TR_ODD_UNSELECTED\"] = ")
								.append(
										GUIFragmentWriterUtil
												.createJsParam(EscapeUtil
														.escapeJsString(m_look
																.getM_oddRow()),
														false)).append(";")
								.toString())
				.append(
						(new StringBuffer()).append(
								"_chicVars.tmp[\"TR_RANGE_START\"] = ").append(
								GUIFragmentWriterUtil.createJsParam(
										EscapeUtil.escapeJsString(m_look
												.getM_cellInRangeStartRow()),
										false)).append(";").toString())
				.append(
						(new StringBuffer())
								.append("_chicVars.tmp[\"TD_SORTED_MARKED\"] = ")
								.append(
										GUIFragmentWriterUtil
												.createJsParam(
														(new StringBuffer())
																.append(
																		EscapeUtil
																				.escapeJsString(m_look
																						.getM_cellInSortedColumn()))
																.append(" ")
																.append(
																		m_look
																				.getM_cellInRangeStartRow())
																.toString(),
														false)).append(";")
								.toString())
				.append(
						(new StringBuffer()).append(
								"_chicVars.tmp[\"TD_SORTED_UNMARKED\"] = ")
								.append(
										GUIFragmentWriterUtil
												.createJsParam(
														EscapeUtil
																.escapeJsString(m_look
																		.getM_cellInSortedColumn()),
														false)).append(";")
								.toString())
				.append(
						(new StringBuffer())
								.append("_chicVars.tmp[\"TD_UNSORTED_MARKED\"] = ")
								.append(
										GUIFragmentWriterUtil
												.createJsParam(
														EscapeUtil
																.escapeJsString(new StringBuffer()
																		.append(
																				m_look
																						.getM_cell())
																		.append(
																				" ")
																		.append(
																				m_look
																						.getM_cellInRangeStartRow())
																		.toString()),
														false)).append(";")
								.toString())
				.append(
						(new StringBuffer())
								.append(
										"_chicVars.tmp[\"TD_UNSORTED_UNMARKED\"] = ")
								.append(
										GUIFragmentWriterUtil
												.createJsParam(EscapeUtil
														.escapeJsString(m_look
																.getM_cell()),
														false)).append(";")
								.toString())
				.append(
						(new StringBuffer()).append(
								"_chicVars.tmp[\"TH_SORTED_LABEL\"] = ").append(
								GUIFragmentWriterUtil.createJsParam(
										EscapeUtil.escapeJsString(m_look
												.getM_headerLabelSorted()),
										false)).append(";").toString())
				.append(
						(new StringBuffer()).append(
								"_chicVars.tmp[\"TH_NOT_SORTED_LABEL\"] = ")
								.append(
										GUIFragmentWriterUtil
												.createJsParam(EscapeUtil
														.escapeJsString(m_look
																.getM_headerLabel()),
														false)).append(";")
								.toString())
				.append(
						(new StringBuffer()).append(
								"_chicVars.tmp[\"TH_MOUSEOVER\"] = ").append(
								GUIFragmentWriterUtil.createJsParam(
										EscapeUtil.escapeJsString(m_look
												.getM_headerLabelMouseOver()),
										false)).append(";").toString())
				.append(
						(new StringBuffer()).append(
								"_chicVars.tmp[\"IMAGE_ASCEND\"] = ").append(
								GUIFragmentWriterUtil.createJsParam(
										EscapeUtil.escapeJsString(m_look
												.getM_sortAscendIcon()), false))
								.append(";").toString())
				.append(
						(new StringBuffer()).append(
								"_chicVars.tmp[\"IMAGE_DESCEND\"] = ").append(
								GUIFragmentWriterUtil.createJsParam(
										EscapeUtil.escapeJsString(m_look
												.getM_sortDescendIcon()), false))
								.append(";").toString())
				.append(
						(new StringBuffer()).append(
								"_chicVars.tmp[\"IMAGE_NOSORT\"] = ").append(
								GUIFragmentWriterUtil.createJsParam(
										EscapeUtil.escapeJsString(m_look
												.getM_noSortImage()), false))
								.append(";").toString())
				.append(
						(new StringBuffer()).append(
								"_chicVars.tmp[\"TIP_ASCEND\"]  = ").append(
								GUIFragmentWriterUtil.createJsParam(
										EscapeUtil.escapeJsString(m_dataModel
												.getM_tipAscend()), false))
								.append(";").toString())
				.append(
						(new StringBuffer()).append(
								"_chicVars.tmp[\"TIP_DESCEND\"] = ").append(
								GUIFragmentWriterUtil.createJsParam(
										EscapeUtil.escapeJsString(m_dataModel
												.getM_tipDescend()), false))
								.append(";").toString())
				.append("_chicVars.tmp = new ChicTableView(").append(
						GUIFragmentWriterUtil.createJsParam(EscapeUtil
								.escapeJsString(m_idSeed), false))
				.append(", _chicVars.tmp);").append(
						(new StringBuffer()).append(
								"_chicVars.uicManager.getUIController(").append(
								EscapeUtil.escapeJsString(m_chicTableUICId))
								.append(").fw_setChicTableView(_chicVars.tmp);")
								.toString());
		m_writerIF.writeText(setChicTableViewLogic.toString());
		m_writerIF.endElement("script");

		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "startDefineTableTag",
				"KEHG90001-I", null);
	}

	/**
	 * startDefineTableTag leaves no element open, so there is nothing to close here. This method
	 * only logs its entry and exit.
	 */
	public void endDefineTableTag() throws IOException, ChicException {
		DefineTableDataModel defineTableDataModel = m_dataModel;

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "endDefineTableTag",
				"KEHG90000-I", null);

		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "endDefineTableTag",
				"KEHG90001-I", null);
	}

	/**
	 * Validates the page condition, derives the current page and the page count, then writes the
	 * paging bar. The bar holds a ChicPagingBarUIC script, a rows-per-page selector, first and
	 * previous buttons, a page number field, and next and last buttons. Each control gets its own
	 * controller id, is registered and is tied to the paging bar controller, which in turn
	 * receives the table controller id.
	 */
	public void writePagingBarTag() throws IOException, ChicException {

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "writePagingBarTag",
				"KEHG90000-I", null);

		DefineTableDataModel defineTableDataModel = m_dataModel;
		PagingBarDataModel pagingBarDataModel = defineTableDataModel
				.getPagingBar();
		TableContext tableContext = defineTableDataModel.getM_tableContext();
		PageCondition pageCondition = tableContext.getPageCondition();

		// A missing page condition fails with KEHG90004-E, which names the field and the value
		// null, before any markup is written.
		if (pageCondition == null) {
			throw new ChicAPDataException(FRAGMENT_WRITER_CLASS_NAME,
					"writePagingBarTag", "KEHG90004-E", new Object[] {
							"PageCondition", "null" });
		}

		// Rows per page must be at least 1. Besides rejecting bad data, this keeps the divisions
		// and remainders by rowsPerPage below from dividing by zero.
		if (1 > pageCondition.getRowsPerPage()) {
			throw new ChicAPDataException(FRAGMENT_WRITER_CLASS_NAME,
					"writePagingBarTag", "KEHG90004-E", new Object[] {
							"PageCondition.rowsPerPage",
							String.valueOf(pageCondition.getRowsPerPage()) });
		}

		// A non-negative calculatedStartIndex takes precedence over startIndex. With no rows the
		// chosen index is set to 0 on the TableContext itself, which startDefineTableTag has
		// already serialized when a post name was set. An index beyond the row count throws
		// KEHG90004-E with both values: with 50 rows a start of 50 passes and 51 fails.
		if (0 <= pageCondition.getCalculatedStartIndex()) {
			if (0 == tableContext.getNumberOfAllRows()) {
				pageCondition.setCalculatedStartIndex(0);
			}
			if (tableContext.getNumberOfAllRows() < pageCondition
					.getCalculatedStartIndex()) {
				throw new ChicAPDataException(FRAGMENT_WRITER_CLASS_NAME,
						"writePagingBarTag", "KEHG90004-E", new Object[] {
								"TableContext.getNumberOfAllRows , PageCondition.calculatedStartIndex",
								(new StringBuffer()).append(
										String.valueOf(tableContext
												.getNumberOfAllRows())).append(
										" , ").append(
										String.valueOf(pageCondition
												.getCalculatedStartIndex()))
										.toString() });
			}
		} else {
			if (0 == tableContext.getNumberOfAllRows()) {
				pageCondition.setStartIndex(0);
			}
			if (tableContext.getNumberOfAllRows() < pageCondition
					.getStartIndex()) {
				throw new ChicAPDataException(FRAGMENT_WRITER_CLASS_NAME,
						"writePagingBarTag", "KEHG90004-E", new Object[] {
								"TableContext.getNumberOfAllRows , PageCondition.startIndex",
								(new StringBuffer()).append(
										String.valueOf(tableContext
												.getNumberOfAllRows())).append(
										" , ").append(
										String.valueOf(pageCondition
												.getStartIndex())).toString() });
			}
		}

		// When a list of selectable sizes is given, the current rows per page must be one of them.
		// Otherwise KEHG90005-E carries a message listing both. For example, rowsPerPage 30
		// against {10, 20, 50} gives "PageCondition.rowsPerpage{ 30 } doesn't exist in
		// PageCondition.selectableRowsPerPage{ 10 20 50 }".
		if (null != pageCondition.getSelectableRowsPerPage()) {
			boolean isExistRowsPerPageInSelectableList = false;
			for (int i = 0; i < pageCondition.getSelectableRowsPerPage().length; i++) {
				if (pageCondition.getRowsPerPage() == pageCondition
						.getSelectableRowsPerPage()[i]) {
					isExistRowsPerPageInSelectableList = true;
				}
			}

			if (!isExistRowsPerPageInSelectableList) {
				StringBuffer msg = new StringBuffer();
				msg.append("PageCondition.rowsPerpage{ ");
				msg.append(String.valueOf(pageCondition.getRowsPerPage()));
				msg
						.append(" } doesn't exist in PageCondition.selectableRowsPerPage{ ");
				for (int i = 0; i < pageCondition.getSelectableRowsPerPage().length; i++) {
					msg.append((new StringBuffer()).append(
							String.valueOf(pageCondition
									.getSelectableRowsPerPage()[i])).append(
							" ").toString());
				}
				msg.append("}");
				throw new ChicAPDataException(FRAGMENT_WRITER_CLASS_NAME,
						"writePagingBarTag", "KEHG90005-E",
						new Object[] { msg.toString() });
			}
		}

		// Traces the paging inputs as name = value pairs, with the selectable sizes
		// space-separated, or null when there is no list.
		StringBuffer sb = new StringBuffer();
		sb.append((new StringBuffer()).append("tableContext.numberOfAllRows = ")
				.append(tableContext.getNumberOfAllRows()).append(", ")
				.toString());
		sb.append((new StringBuffer()).append("pageCondition.rowsPerPage = ")
				.append(pageCondition.getRowsPerPage()).append(", ").toString());
		sb.append((new StringBuffer()).append("pageCondition.startIndex = ")
				.append(pageCondition.getStartIndex()).append(", ").toString());
		sb.append((new StringBuffer()).append(
				"pageCondition.calculatedStartIndex = ").append(
				pageCondition.getCalculatedStartIndex()).append(", ")
				.toString());
		sb.append((new StringBuffer()).append("pageCondition.selectedAction = ")
				.append(pageCondition.getSelectedAction()).append(", ")
				.toString());
		sb.append("pageCondition.selectableRowsPerPage = ");
		if (null != pageCondition.getSelectableRowsPerPage()) {
			for (int i = 0; i < pageCondition.getSelectableRowsPerPage().length; i++) {
				sb.append((new StringBuffer()).append(
						String.valueOf(pageCondition
								.getSelectableRowsPerPage()[i])).append(" ")
						.toString());
			}
		} else {
			sb.append("null");
		}
		Object[] obj = new Object[1];
		obj[0] = sb.toString();
		LoggerHolder.getLogger().printTraceMsg(FRAGMENT_WRITER_CLASS_NAME,
				"writePagingBarTag", "KEHG90002-I", obj);

		// Paging bar controller: ChicPagingBarUIC(pagingBarId, tableControllerId), registered with
		// the manager. The rows-per-page list, the page field and the four jump buttons all
		// receive this id.
		String pagingBarID = m_numberer.createNewId();
		m_writerIF.startElement("SCRIPT");
		m_writerIF.writeAttribute("type", "text/javascript");
		m_writerIF.writeText((new StringBuffer()).append(JsRsv.FRAME_TMP)
				.append("= new ChicPagingBarUIC(").toString());
		m_writerIF.writeText((new StringBuffer())
				.append(pagingBarID)
				.append(
						GUIFragmentWriterUtil.createJsParam(EscapeUtil
								.escapeJsString(m_chicTableUICId), true))
				.toString());
		m_writerIF.writeText(");");
		m_writerIF.writeText((new StringBuffer()).append(JsRsv.FRAME_UICM)
				.append(".registUIController(").append(JsRsv.FRAME_TMP).append(
						");").toString());
		m_writerIF.endElement("SCRIPT");

		// Layout table with three cells: an empty left cell, a middle cell that holds the
		// rows-per-page area and the page jump area, and an empty right cell. Each cell is styled
		// by the look.
		m_writerIF.startElement("table");
		m_writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(m_idNamer
				.getPagingAreaPhysId()));
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_pagingBarArea()));
		m_writerIF.startElement("tr");

		m_writerIF.startElement("td");
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_pagingBarLeft()));
		m_writerIF.endElement("td");

		m_writerIF.startElement("td");
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_pagingBar()));
		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_pagingBarText()));


		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_pageNumberListArea()));

		// Rows-per-page controller: ChicRowsPerPageListUIC(id, "list element id", pagingBarId,
		// rowsPerPage). It is registered and then handed to the paging bar controller through
		// setChicRowsPerPageList.
		String rowsPerPageListID = m_numberer.createNewId();
		m_writerIF.startElement("SCRIPT");
		m_writerIF.writeAttribute("type", "text/javascript");
		m_writerIF.writeText((new StringBuffer())
				.append(JsRsv.FRAME_TMP)
				.append("= new ChicRowsPerPageListUIC(")
				.toString());
		m_writerIF
				.writeText((new StringBuffer())
						.append(rowsPerPageListID)
						.append(
								GUIFragmentWriterUtil.createJsParam(EscapeUtil
										.escapeJsString(m_idNamer
												.getPagingListPhysId()), true))
						.append(
								GUIFragmentWriterUtil.createJsParam(EscapeUtil
										.escapeJsString(pagingBarID), true))
						.append(",")
						.append(pageCondition.getRowsPerPage()).toString());
		m_writerIF.writeText(");");
		m_writerIF.writeText((new StringBuffer()).append(JsRsv.FRAME_UICM)
				.append(".registUIController(").append(JsRsv.FRAME_TMP)
				.append(");").toString());
		m_writerIF.writeText((new StringBuffer()).append(JsRsv.FRAME_UICM)
				.append(".getUIController(").append(pagingBarID).append(")")
				.append(".setChicRowsPerPageList(").append(JsRsv.FRAME_TMP)
				.append(");").toString());
		m_writerIF.endElement("SCRIPT");

		m_writerIF.startElement("span");
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_rowsPerPageStyle()));
		m_writerIF.startElement("label");
		m_writerIF.writeAttribute("for", EscapeUtil.escapeHtmlAttr(m_idNamer
				.getPagingListPhysId()));
		m_writerIF.writeText(EscapeUtil.escapeHtmlAttr(pagingBarDataModel
				.getRows_Page()));
		m_writerIF.endElement("label");
		m_writerIF.endElement("span");
		// With a selectable list, a select element sends its change events to the rows-per-page
		// controller. Each option's value and text are the size, and the current size is
		// preselected. Without a list, the fixed size is shown in a span between non-breaking
		// spaces. Both variants carry the same element id, so the label's for attribute and the
		// controller's element id point at it either way.
		if (null != pageCondition.getSelectableRowsPerPage()) {

			m_writerIF.startElement("select");
			m_writerIF.writeAttribute("size", "1");
			m_writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(m_idNamer
					.getPagingListPhysId()));
			m_writerIF.writeAttribute("onchange", (new StringBuffer())
				.append(JsRsv.FRAME_EH).append(".handleOnChange(")
				.append(EscapeUtil.escapeHtmlAttrJsCode(rowsPerPageListID))
				.append(");")
				.toString());

			for (int i = 0; i < pageCondition.getSelectableRowsPerPage().length; i++) {

				m_writerIF.startElement("option");
				m_writerIF.writeAttribute("value", String
						.valueOf(pageCondition.getSelectableRowsPerPage()[i]));
				if (pageCondition.getSelectableRowsPerPage()[i] == pageCondition
						.getRowsPerPage()) {
					m_writerIF.writeAttribute("selected", "selected");
				}
				m_writerIF.writeText(String.valueOf(pageCondition
						.getSelectableRowsPerPage()[i]));
				m_writerIF.endElement("option");

			}
			m_writerIF.endElement("select");
		} else {
			m_writerIF.startElement("span");
			m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
					.getM_rowsPerPageStyle()));
			m_writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(m_idNamer
					.getPagingListPhysId()));
			m_writerIF.writeText("&nbsp;");
			m_writerIF
					.writeText(String.valueOf(pageCondition.getRowsPerPage()));
			m_writerIF.writeText("&nbsp;");
			m_writerIF.endElement("span");
		}
		// Separator image taken from the common URL base, ending the rows-per-page area.
		m_writerIF.startElement("img");
		m_writerIF.writeAttribute("src", EscapeUtil.escapeHtmlAttr((new StringBuffer())
				.append(defineTableDataModel.getM_commonUrlBase())
				.append("images/icn-separator.gif").toString()));
		m_writerIF.writeAttribute("alt", "");
		m_writerIF.writeAttribute("height", "12");
		m_writerIF.writeAttribute("width", "2");
		m_writerIF.writeAttribute("border", "0");
		m_writerIF.writeText("\n");
		m_writerIF.endElement("div");

		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_pageJumpArea()));

		m_writerIF.startElement("ul");

		// Current page, 1-based, or 0 when there are no rows or neither index is positive. From
		// calculatedStartIndex the page is (start - 1) / rowsPerPage + 1, plus one more when the
		// start is off a page boundary. With 10 per page, start 21 gives 20 / 10 + 1 = 3, and
		// start 25 gives 24 / 10 + 1 + 1 = 4, because the pages before it are 1-4, 5-14 and 15-24.
		// From startIndex no adjustment is made, so start 11 gives page 2.
		int pageNumber = 0;
		if (0 < tableContext.getNumberOfAllRows()) {
			int pageAdjust = (pageCondition.getCalculatedStartIndex() - 1)
					% pageCondition.getRowsPerPage();
			if (0 != pageAdjust) {
				pageAdjust = 1;
			}

			if (pageCondition.getCalculatedStartIndex() > 0) {
				pageNumber = (pageCondition.getCalculatedStartIndex() - 1)
						/ pageCondition.getRowsPerPage() + pageAdjust + 1;
			} else if (pageCondition.getStartIndex() > 0) {
				pageNumber = (pageCondition.getStartIndex() - 1)
						/ pageCondition.getRowsPerPage() + 1;
			}
		}

		// Page count, allowing for a start that is off a page boundary. surplus is the remainder
		// row count and nowline is the start's offset within a page. An off-boundary start adds
		// one page when nowline is below surplus or when the rows divide evenly. Example: 45 rows,
		// 10 per page, start 25 gives 4 + 1 + 1 = 6 pages (1-4, 5-14, 15-24, 25-34, 35-44, 45). 40
		// rows with the same start gives 4 + 0 + 1 = 5. A calculatedStartIndex of -1 skips the
		// correction.
		int pageTotalNumber = 0;
		if (0 < tableContext.getNumberOfAllRows()) {
			int surplus = 0;
			int split = 0;
			int nowline = 0;
			surplus = (tableContext.getNumberOfAllRows() % pageCondition
					.getRowsPerPage());
			nowline = (pageCondition.getCalculatedStartIndex() - 1)
					% pageCondition.getRowsPerPage();
			if (pageCondition.getCalculatedStartIndex() != -1) {
				if (nowline != 0 && nowline < surplus) {
					split++;
				}
				if (surplus == 0 && nowline != 0) {
					split++;
				}
			}

			if (surplus > 0) {
				surplus = 1;
			}

			pageTotalNumber = (tableContext.getNumberOfAllRows() / pageCondition
					.getRowsPerPage())
					+ surplus + split;
		}

		// With no pages, all four jump buttons are disabled. On page 1, first and previous are
		// disabled, and on the last page next and last are. When all four end up disabled, as with
		// 8 rows at 10 per page (one page, page 1), the page number field is disabled too.
		boolean firstDisabledFlg = false;
		boolean prevDisabledFlg = false;
		boolean nextDisabledFlg = false;
		boolean lastDisabledFlg = false;
		boolean textDisabledFlg = false;
		if (pageTotalNumber == 0) {
			firstDisabledFlg = true;
			prevDisabledFlg = true;
			nextDisabledFlg = true;
			lastDisabledFlg = true;
		} else {
			if (pageNumber == 1) {
				firstDisabledFlg = true;
				prevDisabledFlg = true;
			}

			if (pageNumber == pageTotalNumber) {
				nextDisabledFlg = true;
				lastDisabledFlg = true;
			}
		}

		if (firstDisabledFlg && prevDisabledFlg && nextDisabledFlg
				&& lastDisabledFlg) {

			textDisabledFlg = true;
		}

		// First-page button: its own ChicPageJumpButtonUIC tied to the paging bar, then an action
		// button whose click handler calls that controller's handleOnClick with the parameter
		// array ["first"]. The previous, next and last buttons below repeat this pattern with
		// their own ids, names and flags.
		String firstPageJumpButtonID = m_numberer.createNewId();

		m_writerIF.startElement("SCRIPT");
		m_writerIF.writeAttribute("type", "text/javascript");
		m_writerIF.writeText((new StringBuffer()).append(JsRsv.FRAME_TMP)
				.append("= new ChicPageJumpButtonUIC(").toString());
		m_writerIF
				.writeText((new StringBuffer())
						.append(firstPageJumpButtonID)
						.append(
								GUIFragmentWriterUtil.createJsParam(EscapeUtil
										.escapeJsString(pagingBarID), true))
						.toString());
		m_writerIF.writeText(");");
		m_writerIF.writeText((new StringBuffer()).append(JsRsv.FRAME_UICM)
				.append(".registUIController(").append(JsRsv.FRAME_TMP).append(
						");").toString());
		m_writerIF.endElement("SCRIPT");

		m_writerIF.startElement("li");

		// The HTML id and tip come from the paging bar model, the name c0_first_page is fixed, and
		// the disabled flag computed above is applied to the button model.
		ActionButtonDataModel buttonModel = createPageJumpButtonDataModel(
				pagingBarDataModel.getPaging_first_id(), pagingBarDataModel
						.getM_first(), "c0_first_page", pagingBarDataModel
						.getUrlBase(), firstPageJumpButtonID, firstDisabledFlg);

		String chp = createPageJumpButtonClickHandlerParams("first");

		ActionButtonLook buttonLook = createPageJumpButtonLook();

		writeActionButtonWithClickHandlerParam(buttonModel, buttonLook, chp);

		m_writerIF.endElement("li");

		m_writerIF.writeText("\n");

		String prevPageJumpButtonID = m_numberer.createNewId();

		m_writerIF.startElement("SCRIPT");
		m_writerIF.writeAttribute("type", "text/javascript");
		m_writerIF.writeText((new StringBuffer()).append(JsRsv.FRAME_TMP)
				.append("= new ChicPageJumpButtonUIC(").toString());
		m_writerIF
				.writeText((new StringBuffer())
						.append(prevPageJumpButtonID)
						.append(
								GUIFragmentWriterUtil.createJsParam(EscapeUtil
										.escapeJsString(pagingBarID), true))
						.toString());
		m_writerIF.writeText(");");
		m_writerIF.writeText((new StringBuffer()).append(JsRsv.FRAME_UICM)
				.append(".registUIController(").append(JsRsv.FRAME_TMP).append(
						");").toString());
		m_writerIF.endElement("SCRIPT");

		m_writerIF.startElement("li");

		buttonModel = createPageJumpButtonDataModel(pagingBarDataModel
				.getPaging_prev_id(), pagingBarDataModel.getM_prev(),
				"c0_prev_page", pagingBarDataModel.getUrlBase(),
				prevPageJumpButtonID, prevDisabledFlg);

		chp = createPageJumpButtonClickHandlerParams("prev");

		buttonLook = createPageJumpButtonLook();

		writeActionButtonWithClickHandlerParam(buttonModel, buttonLook, chp);

		m_writerIF.endElement("li");

		m_writerIF.writeText("\n");

		// Page number field controller: ChicPageNumberTextFieldUIC(id, "field element id",
		// pagingBarId, currentPage). It is registered and attached to the paging bar with
		// setChicPageNumberTextField.
		String pageNumberTextFieldID = m_numberer.createNewId();

		m_writerIF.startElement("SCRIPT");
		m_writerIF.writeAttribute("type", "text/javascript");
		m_writerIF.writeText((new StringBuffer()).append(JsRsv.FRAME_TMP)
				.append("= new ChicPageNumberTextFieldUIC(").toString());
		m_writerIF
				.writeText((new StringBuffer())
						.append(pageNumberTextFieldID)
						.append(
								GUIFragmentWriterUtil.createJsParam(EscapeUtil
										.escapeJsString(m_idNamer
												.getPagingTFieldPhysId()), true))
						.append(
								GUIFragmentWriterUtil.createJsParam(EscapeUtil
										.escapeJsString(pagingBarID), true))
						.append(",").append(pageNumber).toString());
		m_writerIF.writeText(");");
		m_writerIF.writeText((new StringBuffer()).append(JsRsv.FRAME_UICM)
				.append(".registUIController(").append(JsRsv.FRAME_TMP).append(
						");").toString());
		m_writerIF.writeText((new StringBuffer()).append(JsRsv.FRAME_UICM)
				.append(".getUIController(").append(
						EscapeUtil.escapeJsString(pagingBarID)).append(")")
				.append(".setChicPageNumberTextField(").append(
						JsRsv.FRAME_TMP).append(");").toString());
		m_writerIF.endElement("SCRIPT");

		m_writerIF.startElement("li");
		m_writerIF.startElement("span");
		m_writerIF.writeAttribute("style", "font-weight: bold");

		m_writerIF.startElement("label");
		m_writerIF.writeAttribute("for", EscapeUtil.escapeHtmlAttr(m_idNamer
				.getPagingTFieldPhysId()));
		m_writerIF.writeText(EscapeUtil.escapeHtmlAttr(pagingBarDataModel
				.getPage()));
		m_writerIF.endElement("label");

		// The field shows the current page, or 0 when there are no rows, and forwards change,
		// keydown and keyup to the field controller. The keydown attribute returns the handler's
		// result, so the handler can cancel a keystroke by returning false.
		m_writerIF.startElement("input");
		m_writerIF.writeAttribute("type", "text");
		m_writerIF.writeAttribute("value", String.valueOf(pageNumber));
		m_writerIF.writeAttribute("size", "4");
		m_writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(m_idNamer
				.getPagingTFieldPhysId()));
		if (textDisabledFlg) {
			m_writerIF.writeAttribute("disabled", "disabled");
		}
		m_writerIF.writeAttribute("onchange", (new StringBuffer())
				.append(JsRsv.FRAME_EH).append(".handleOnChange(")
				.append(EscapeUtil.escapeHtmlAttrJsCode(pageNumberTextFieldID))
				.append(");").toString());

		m_writerIF.writeAttribute("onkeydown", (new StringBuffer())
				.append("return ").append(JsRsv.FRAME_EH).append(
						".handleOnKeyDown(").append(
						EscapeUtil.escapeHtmlAttrJsCode(pageNumberTextFieldID))
				.append(", event);").toString());

		m_writerIF.writeAttribute("onkeyup", (new StringBuffer())
				.append(JsRsv.FRAME_EH).append(".handleOnKeyUp(").append(
						EscapeUtil.escapeHtmlAttrJsCode(pageNumberTextFieldID))
				.append(");").toString());

		m_writerIF.endElement("input");

		// Text after the field: the escaped "of" label from the model followed directly by the
		// page count, with no separator added here.
		m_writerIF.writeText((new StringBuffer()).append(
				EscapeUtil.escapeHtmlAttr(pagingBarDataModel.getOf()))
				.append(String.valueOf(pageTotalNumber)).toString());
		m_writerIF.writeText("\n");
		m_writerIF.endElement("span");
		m_writerIF.endElement("li");

		m_writerIF.writeText("\n");

		String nextPageJumpButtonID = m_numberer.createNewId();

		m_writerIF.startElement("SCRIPT");
		m_writerIF.writeAttribute("type", "text/javascript");
		m_writerIF.writeText((new StringBuffer()).append(JsRsv.FRAME_TMP)
				.append("= new ChicPageJumpButtonUIC(").toString());
		m_writerIF
				.writeText((new StringBuffer())
						.append(nextPageJumpButtonID)
						.append(
								GUIFragmentWriterUtil.createJsParam(EscapeUtil
										.escapeJsString(pagingBarID), true))
						.toString());
		m_writerIF.writeText(");");
		m_writerIF.writeText((new StringBuffer()).append(JsRsv.FRAME_UICM)
				.append(".registUIController(").append(JsRsv.FRAME_TMP).append(
						");").toString());
		m_writerIF.endElement("SCRIPT");

		m_writerIF.startElement("li");

		buttonModel = createPageJumpButtonDataModel(pagingBarDataModel
				.getPaging_next_id(), pagingBarDataModel.getM_next(),
				"c0_next_page", pagingBarDataModel.getUrlBase(),
				nextPageJumpButtonID, nextDisabledFlg);

		chp = createPageJumpButtonClickHandlerParams("next");

		buttonLook = createPageJumpButtonLook();

		writeActionButtonWithClickHandlerParam(buttonModel, buttonLook, chp);

		m_writerIF.endElement("li");
		m_writerIF.writeText("\n");

		String lastPageJumpButtonID = m_numberer.createNewId();

		m_writerIF.startElement("SCRIPT");
		m_writerIF.writeAttribute("type", "text/javascript");
		m_writerIF.writeText((new StringBuffer()).append(JsRsv.FRAME_TMP)
				.append("= new ChicPageJumpButtonUIC(").toString());
		m_writerIF
				.writeText((new StringBuffer())
						.append(lastPageJumpButtonID)
						.append(
								GUIFragmentWriterUtil.createJsParam(EscapeUtil
										.escapeJsString(pagingBarID), true))
						.toString());
		m_writerIF.writeText(");");
		m_writerIF.writeText((new StringBuffer()).append(JsRsv.FRAME_UICM)
				.append(".registUIController(").append(JsRsv.FRAME_TMP).append(
						");").toString());
		m_writerIF.endElement("SCRIPT");

		m_writerIF.startElement("li");

		buttonModel = createPageJumpButtonDataModel(pagingBarDataModel
				.getPaging_last_id(), pagingBarDataModel.getM_last(),
				"c0_last_page", pagingBarDataModel.getUrlBase(),
				lastPageJumpButtonID, lastDisabledFlg);

		chp = createPageJumpButtonClickHandlerParams("last");

		buttonLook = createPageJumpButtonLook();

		writeActionButtonWithClickHandlerParam(buttonModel, buttonLook, chp);

		m_writerIF.endElement("li");
		m_writerIF.writeText("\n");

		m_writerIF.endElement("ul");

		m_writerIF.endElement("div");

		m_writerIF.endElement("div");

		m_writerIF.endElement("td");

		m_writerIF.startElement("td");
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_pagingBarRight()));
		m_writerIF.endElement("td");

		m_writerIF.endElement("tr");

		m_writerIF.endElement("table");

		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "writePagingBarTag",
				"KEHG90001-I", null);

	}

	/**
	 * Opens the scrollable table frame: an outer div with the table element id, three scroll-area
	 * divs that each hold an empty scrollable-table div, and a fourth scroll area whose inner div
	 * holds the content table. The table and three enclosing divs are left open for endTableTag.
	 */
	public void startTableTag() throws IOException, ChicException {

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "startTableTag",
				"KEHG90000-I", null);

		DefineTableDataModel defineTableDataModel = m_dataModel;
		defineTableDataModel.getM_tableContext();
		TableDataModel tableDataModel = defineTableDataModel.getTable();

		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_scrollAreaAll()));

		// Width and height default to 100% and auto, giving the style "width:100%;height:auto"
		// when neither is set. Values that are set are attribute-escaped and inserted as given.
		String width = null;
		if (tableDataModel.getM_width() == null) {
			width = "100%";
		} else {
			width = EscapeUtil.escapeHtmlAttr(tableDataModel.getM_width());
		}
		String height = null;
		if (tableDataModel.getM_height() == null) {
			height = "auto";
		} else {
			height = EscapeUtil.escapeHtmlAttr(tableDataModel.getM_height());
		}

		String widthHeightDisplay = (new StringBuffer()).append("width:")
				.append(width).append(";").append("height:").append(height)
				.toString();
		m_writerIF.writeAttribute("style", widthHeightDisplay);

		// The outer div carries the same element id that startDefineTableTag passed to
		// ChicTableUIC as its second argument.
		m_writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(m_idNamer
				.getId()));

		m_numberer.createNewId();

		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_scrollArea1()));
		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_scrollableTable()));
		m_writerIF.endElement("div");
		m_writerIF.endElement("div");

		// Scroll areas 2, 3 and 4 report scrolling to the table controller through the event
		// handler. Area 1 has no handler.
		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_scrollArea2()));

		m_writerIF.writeAttribute("onscroll", (new StringBuffer()).append(
				"_chicVars.eh.handleOnScroll(").append(
				EscapeUtil.escapeHtmlAttrJsCode(m_chicTableUICId)).append(")")
				.toString());
		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_scrollableTable()));
		m_writerIF.endElement("div");
		m_writerIF.endElement("div");

		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_scrollArea3()));
		m_writerIF.writeAttribute("onscroll", (new StringBuffer()).append(
				"_chicVars.eh.handleOnScroll(").append(
				EscapeUtil.escapeHtmlAttrJsCode(m_chicTableUICId)).append(")")
				.toString());
		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_scrollableTable()));
		m_writerIF.endElement("div");
		m_writerIF.endElement("div");

		// The content table sits inside this fourth area, which starts with display:none, so the
		// table is not displayed while that inline style stays.
		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_scrollArea4()));
		m_writerIF.writeAttribute("style", (new StringBuffer()).append(
				"display:none").toString());
		m_writerIF.writeAttribute("onscroll", (new StringBuffer()).append(
				"_chicVars.eh.handleOnScroll(").append(
				EscapeUtil.escapeHtmlAttrJsCode(m_chicTableUICId)).append(")")
				.toString());
		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_scrollableTable()));

		m_writerIF.startElement("table");
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_tableContent()));

		// A script inside the table passes height, width, sort mode and filtering mode to the
		// table controller. Height and width are the raw model values, not the 100%/auto defaults
		// used in the style, while sortAt and filteringAt are always wrapped in double quotes.
		m_writerIF.startElement("script");
		m_writerIF.writeAttribute("type", "text/javascript");

		StringBuffer setterLogic = new StringBuffer(1024);
		setterLogic
				.append(
						"_chicVars.tmp = _chicVars.uicManager.getUIController(")
				.append(EscapeUtil.escapeJsString(m_chicTableUICId)).append(
						");").append("_chicVars.tmp.fw_setHeight(").append(
						GUIFragmentWriterUtil.createJsParam(EscapeUtil
								.escapeJsString(tableDataModel.getM_height()),
								false)).append(");").append(
						"_chicVars.tmp.fw_setWidth(").append(
						GUIFragmentWriterUtil.createJsParam(EscapeUtil
								.escapeJsString(tableDataModel.getM_width()),
								false)).append(");").append(
						"_chicVars.tmp.fw_setSortAt(").append(
						(new StringBuffer()).append("\"").append(
								EscapeUtil.escapeJsString(tableDataModel
										.getM_sortAt())).append("\"")
								.toString()).append(");").append(
						"_chicVars.tmp.fw_setFilteringAt(").append(
						(new StringBuffer()).append("\"").append(
								EscapeUtil.escapeJsString(tableDataModel
										.getM_filteringAt())).append("\"")
								.toString()).append(");");
		m_writerIF.writeText(setterLogic.toString());
		m_writerIF.endElement("script");

		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "startTableTag",
				"KEHG90001-I", null);
	}

	/**
	 * Closes, innermost first, the content table, its scrollable-table div, scroll area 4 and the
	 * outer frame div opened by startTableTag.
	 */
	public void endTableTag() throws IOException, ChicException {

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "endTableTag",
				"KEHG90000-I", null);

		m_writerIF.endElement("table");
		m_writerIF.endElement("div");
		m_writerIF.endElement("div");
		m_writerIF.endElement("div");
		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "endTableTag",
				"KEHG90001-I", null);
	}

	/**
	 * Opens the thead. Only when a lock colspan is configured does it tell the table controller
	 * through fw_setLockColspan. The value is written unquoted, so it must be a valid script
	 * literal such as a number.
	 */
	public void startTheaderTag() throws IOException, ChicException {

		DefineTableDataModel defineTableDataModel = m_dataModel;
		TableDataModel tableDataModel = defineTableDataModel.getTable();
		TheaderDataModel theaderDataModel = tableDataModel.getTheader();

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "startTheaderTag",
				"KEHG90000-I", null);

		m_writerIF.startElement("thead");
		m_writerIF.closeTag();

		String lockColspan = theaderDataModel.getM_lockColspan();
		// Traces the lock colspan value, and a second trace follows the script.
		LoggerHolder.getLogger().printTraceMsg("DefineTableGUIFW",
				"testOkada lockColspan ",
				"KEHG90004-E", new Object[] { lockColspan });
		if (lockColspan != null) {
			m_writerIF.startElement("script");
			m_writerIF.writeAttribute("type", "text/javascript");

			StringBuffer setColspanLogic = new StringBuffer(1024);
			setColspanLogic.append(
					"_chicVars.tmp = _chicVars.uicManager.getUIController(")
					.append(EscapeUtil.escapeJsString(m_chicTableUICId))
					.append(");").append("_chicVars.tmp.fw_setLockColspan(")
					.append(EscapeUtil.escapeJsString(lockColspan)).append(
							");");
			m_writerIF.writeText(setColspanLogic.toString());
			m_writerIF.endElement("script");
			LoggerHolder.getLogger().printTraceMsg("DefineTableGUIFW",
					"testOkada lockColspan2 ", "KEHG90004-E",
					new Object[] { lockColspan });
		}

		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "startTheaderTag",
				"KEHG90001-I", null);
	}

	/**
	 * Writes a placeholder row inside the thead that holds the model's ifEmpty text, then closes
	 * the thead. The row is hidden with display:none whenever the table has rows. It spans
	 * m_allHeaderDatas.size() columns, so it must come after every header item: one select-all
	 * column and three labels give colspan 4, and a header with no items gives 0.
	 */
	public void endTheaderTag() throws IOException, ChicException {

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "endTheaderTag",
				"KEHG90000-I", null);

		DefineTableDataModel defineTableDataModel = m_dataModel;
		TableContext tableContext = defineTableDataModel.getM_tableContext();

		m_writerIF.startElement("tr");
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_oddRow()));
		if (tableContext.getNumberOfAllRows() > 0) {
			m_writerIF.writeAttribute("style", (new StringBuffer()).append(
					"display:none").toString());
		}
		m_writerIF.startElement("td");
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_cell()));
		m_writerIF.writeAttribute("colspan", Integer.toString(m_allHeaderDatas
				.size()));
		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_noObject()));
		m_writerIF.startElement("span");
		m_writerIF.writeText(EscapeUtil.escapeHtmlText(defineTableDataModel
				.getM_ifEmpty()));
		m_writerIF.endElement("span");
		m_writerIF.endElement("div");
		m_writerIF.endElement("td");
		m_writerIF.endElement("tr");

		m_writerIF.endElement("thead");

		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "endTheaderTag",
				"KEHG90001-I", null);
	}

	/**
	 * Starts one header row. It tells the table controller startHeader(), opens the tr and resets
	 * both slot indices to 0, so this row scans from the leftmost column and skips columns already
	 * claimed by earlier rows.
	 */
	public void startTheaderItemGroupTag() throws IOException, ChicException {

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "startTheaderItemGroupTag",
				"KEHG90000-I", null);

		DefineTableDataModel defineTableDataModel = m_dataModel;
		defineTableDataModel.getTable();

		m_writerIF.startElement("script");
		m_writerIF.writeAttribute("type", "text/javascript");

		StringBuffer buf = new StringBuffer(1024);
		buf.append("_chicVars.tmp = _chicVars.uicManager.getUIController(")
				.append(
						(new StringBuffer()).append(
								EscapeUtil.escapeJsString(m_chicTableUICId))
								.append(");").toString()).append(
						"_chicVars.tmp.startHeader();");

		m_writerIF.writeText(buf.toString());
		m_writerIF.endElement("script");

		m_writerIF.startElement("tr");
		m_writerIF.closeTag();

		m_orgHeaderDataIdx = 0;
		m_allHeaderDataIdx = 0;

		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "startTheaderItemGroupTag",
				"KEHG90001-I", null);
	}

	/**
	 * Closes the header row opened by startTheaderItemGroupTag.
	 */
	public void endTheaderItemGroupTag() throws IOException, ChicException {

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "endTheaderItemGroupTag",
				"KEHG90000-I", null);

		m_writerIF.endElement("tr");

		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "endTheaderItemGroupTag",
				"KEHG90001-I", null);
	}

	/**
	 * Header cell with the select-all checkbox. It claims the next free slot as non-sortable and
	 * sends checkbox clicks to the row-items controller with IS_SELECT_ALL true and no row id. It
	 * then tells that controller the checkbox id and, when one is set, a click handler name.
	 */
	public void writeSelectAllItemTag() throws IOException, ChicException {

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "writeSelectAllItemTag",
				"KEHG90000-I", null);

		DefineTableDataModel defineTableDataModel = m_dataModel;
		TableDataModel tableDataModel = defineTableDataModel.getTable();
		TheaderDataModel theaderDataModel = tableDataModel.getTheader();
		TheaderItemGroupDataModel theaderItemGroupDataModel = theaderDataModel
				.getLastTheaderItemGroup();
		SelectAllItemDataModel selectAllItemDataModel = theaderItemGroupDataModel
				.getSelectAllItem();

		int i = 0;

		// skip header slots already taken by items of earlier rows
		for (i = m_allHeaderDataIdx; i < m_allHeaderDatas.size()
				&& m_allHeaderDatas.get(i) != null; i++) {
		}
		// Grows the slot list with nulls up to the index found, then marks that slot FALSE, so
		// body cells in this column are never treated as sortable. Example: with two slots filled
		// and the index at 2, one null is added and slot 2 becomes FALSE.
		m_allHeaderDataIdx = i;
		while (m_allHeaderDatas.size() < m_allHeaderDataIdx + 1)
			m_allHeaderDatas.add(null);
		m_allHeaderDatas.set(m_allHeaderDataIdx, Boolean.FALSE);

		m_writerIF.startElement("th");
		// Exactly one style attribute is written: width:1ex when not wrapping, or
		// width:1ex;white-space:normal when wrapping.
		if (!selectAllItemDataModel.isM_wrap())
			m_writerIF.writeAttribute("style", "width:1ex");
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_headerLabel()));

		String rowspan = selectAllItemDataModel.getM_rowspan();
		if (rowspan != null) {
			m_writerIF.writeAttribute("rowspan", EscapeUtil
					.escapeHtmlAttr(rowspan));
		}

		boolean doWrap = selectAllItemDataModel.isM_wrap();
		if (doWrap) {
			m_writerIF.writeAttribute("style", "width:1ex;white-space:normal");
		}

		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("style", "text-align : right");

		m_writerIF.startElement("input");
		m_writerIF.writeAttribute("type", "checkbox");
		m_writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(m_idNamer
				.getSelectAllPhysId()));

		StringBuffer onclickLogic = new StringBuffer(1024);
		onclickLogic
				.append(JsRsv.FRAME_EH)
				.append(".handleOnClick(")
				.append(
						EscapeUtil
								.escapeJsString(m_chicTableRowItemsUICId))
				.append(
						", {EVENT_OBJ:event,INPUTTAG_OBJ:this,HTML_TR_ID:null,IS_SELECT_ALL:true});");
		m_writerIF.writeAttribute("onclick", onclickLogic.toString());

		m_writerIF.startElement("span");
		m_writerIF.writeAttribute("style", "font-size: 100%");

		m_writerIF.endElement("span");

		m_writerIF.endElement("div");

		m_writerIF.endElement("th");

		m_writerIF.startElement("script");
		m_writerIF.writeAttribute("type", "text/javascript");

		StringBuffer chicSelectAllItemInstanciateLogic = new StringBuffer(
				1024);
		chicSelectAllItemInstanciateLogic.append(
				"_chicVars.tmp = _chicVars.uicManager.getUIController(")
				.append(
						(new StringBuffer()).append(
								EscapeUtil
										.escapeJsString(m_chicTableRowItemsUICId))
								.append(");").toString()).append(
						"_chicVars.tmp.fw_setSelectAllCheckBoxId(").append(
						(new StringBuffer()).append("\"").append(
								EscapeUtil.escapeJsString(m_idNamer
										.getSelectAllPhysId())).append("\"")
								.append(");").toString());

		// The click handler name is added only when set, as a double-quoted string.
		String clickHandler = selectAllItemDataModel.getM_clickHandler();
		if (clickHandler != null)
			chicSelectAllItemInstanciateLogic.append(
					"_chicVars.tmp.fw_setClickHandler(\"").append(
					EscapeUtil.escapeJsString(clickHandler)).append("\");");

		m_writerIF.writeText(chicSelectAllItemInstanciateLogic.toString());
		m_writerIF.endElement("script");

		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "writeSelectAllItemTag",
				"KEHG90001-I", null);
	}

	/**
	 * Header cell for an inline action column. It claims the next slot as non-sortable and writes
	 * a th with an optional rowspan, wrap style, tooltip and escaped text.
	 */
	public void writeInlineItemTag() throws IOException, ChicException {

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "writeInlineItemTag",
				"KEHG90000-I", null);

		DefineTableDataModel defineTableDataModel = m_dataModel;
		TableDataModel tableDataModel = defineTableDataModel.getTable();
		TheaderDataModel theaderDataModel = tableDataModel.getTheader();
		TheaderItemGroupDataModel theaderItemGroupDataModel = theaderDataModel
				.getLastTheaderItemGroup();
		InlineItemDataModel inlineItemDataModel = theaderItemGroupDataModel
				.getLastInlineItem();

		int i = 0;

		for (i = m_allHeaderDataIdx; i < m_allHeaderDatas.size()
				&& m_allHeaderDatas.get(i) != null; i++) {
		}
		m_allHeaderDataIdx = i;
		while (m_allHeaderDatas.size() < m_allHeaderDataIdx + 1)
			m_allHeaderDatas.add(null);
		m_allHeaderDatas.set(m_allHeaderDataIdx, Boolean.FALSE);

		m_writerIF.startElement("th");

		String rowspan = inlineItemDataModel.getM_rowspan();
		if (rowspan != null)
			m_writerIF.writeAttribute("rowspan", EscapeUtil
					.escapeHtmlAttr(rowspan));

		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_headerLabel()));

		boolean doWrap = inlineItemDataModel.isM_wrap();
		if (doWrap) {
			m_writerIF.writeAttribute("style", "white-space:normal");
		}

		m_writerIF.startElement("span");

		String spanTitle = inlineItemDataModel.getM_tip();
		if (spanTitle != null)
			m_writerIF.writeAttribute("title", EscapeUtil
					.escapeHtmlAttr(spanTitle));

		// Both text and tip are optional; without text the span stays empty.
		String headerText = inlineItemDataModel.getM_text();
		if (headerText != null)
			m_writerIF.writeText(EscapeUtil.escapeHtmlText(headerText));

		m_writerIF.endElement("span");

		m_writerIF.endElement("th");

		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "writeInlineItemTag",
				"KEHG90001-I", null);
	}

	/**
	 * Header cell for a fixed radio column. It claims the next slot as non-sortable and writes an
	 * empty th, with a pixel width from widthpx ("24" gives width:24px) and an optional rowspan.
	 */
	public void writeRadioColumnFixTag() throws IOException, ChicException {

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "writeRadioColumnFixTag",
				"KEHG90000-I", null);

		DefineTableDataModel defineTableDataModel = m_dataModel;
		TableDataModel tableDataModel = defineTableDataModel.getTable();
		TheaderDataModel theaderDataModel = tableDataModel.getTheader();
		TheaderItemGroupDataModel theaderItemGroupDataModel = theaderDataModel
				.getLastTheaderItemGroup();
		RadioColumnFixDataModel radioColumnFixDataModel = theaderItemGroupDataModel
				.getRadioColumnFix();

		int i = 0;

		for (i = m_allHeaderDataIdx; i < m_allHeaderDatas.size()
				&& m_allHeaderDatas.get(i) != null; i++) {
		}
		m_allHeaderDataIdx = i;
		while (m_allHeaderDatas.size() < m_allHeaderDataIdx + 1)
			m_allHeaderDatas.add(null);
		m_allHeaderDatas.set(m_allHeaderDataIdx, Boolean.FALSE);

		m_writerIF.startElement("th");

		String widthpx = radioColumnFixDataModel.getM_widthpx();
		if (widthpx != null) {
			m_writerIF
					.writeAttribute("style", (new StringBuffer()).append(
							"width:").append(
							EscapeUtil.escapeHtmlAttr(widthpx)).append("px")
							.toString());
		}

		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_headerLabel()));

		String rowspan = radioColumnFixDataModel.getM_rowspan();
		if (rowspan != null)
			m_writerIF.writeAttribute("rowspan", EscapeUtil
					.escapeHtmlAttr(rowspan));

		m_writerIF.endElement("th");

		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "writeRadioColumnFixTag",
				"KEHG90001-I", null);
	}

	/**
	 * Group header spanning several label columns. It claims no slots itself. After writing, both
	 * indices jump ahead by colspan, so the next item on this row lands after the spanned columns
	 * and the labels under it on later rows fill the skipped slots. The same colspan is passed
	 * unquoted to the table controller's skipLabel.
	 */
	public void writeTheaderItemTag() throws IOException, ChicException {

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "writeTheaderItemTag",
				"KEHG90000-I", null);

		DefineTableDataModel defineTableDataModel = m_dataModel;
		TableDataModel tableDataModel = defineTableDataModel.getTable();
		TheaderDataModel theaderDataModel = tableDataModel.getTheader();
		TheaderItemGroupDataModel theaderItemGroupDataModel = theaderDataModel
				.getLastTheaderItemGroup();
		TheaderItemDataModel theaderItemDataModel = theaderItemGroupDataModel
				.getLastTheaderItem();

		m_writerIF.startElement("TH");

		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_headerLabel()));

		if (theaderItemDataModel.getM_rowspan() != null) {
			m_writerIF.writeAttribute("rowspan", EscapeUtil
					.escapeHtmlAttr(theaderItemDataModel.getM_rowspan()));
		}

		String colspan = theaderItemDataModel.getM_colspan();

		if (colspan != null) {
			m_writerIF.writeAttribute("colspan", EscapeUtil
					.escapeHtmlAttr(colspan));
		}
		if (theaderItemDataModel.getM_tip() != null) {
			m_writerIF.writeAttribute("title", EscapeUtil
					.escapeHtmlAttr(theaderItemDataModel.getM_tip()));
		}

		// The optional align goes on this wrapper div and, as text-align, on the text cell below.
		m_writerIF.startElement("DIV");

		if (theaderItemDataModel.getM_align() != null) {
			m_writerIF.writeAttribute("align", EscapeUtil
					.escapeHtmlAttr(theaderItemDataModel.getM_align()));
		}

		// The inner table lays out an optional image cell followed by the text cell.
		m_writerIF.startElement("TABLE");

		m_writerIF.startElement("THEAD");

		m_writerIF.startElement("TR");

		if (theaderItemDataModel.getM_image() != null) {
			m_writerIF.startElement("TH");

			m_writerIF.startElement("IMG");
			m_writerIF.writeAttribute("src", EscapeUtil
					.escapeHtmlAttr(theaderItemDataModel.getM_image()));

			m_writerIF.endElement("TH");
		}

		m_writerIF.startElement("TH");
		// Style combinations: align right with wrap gives "text-align:right;white-space:normal;",
		// align alone gives "text-align:right;", wrap alone gives "white-space:normal;", and
		// neither writes no style.
		String style = null;
		if (theaderItemDataModel.getM_align() != null
				&& theaderItemDataModel.isM_wrap()) {
			style = (new StringBuffer())
					.append("text-align:").append(
							theaderItemDataModel.getM_align()).append(";")
					.append("white-space:normal;").toString();
		} else if (theaderItemDataModel.getM_align() != null) {
			style = (new StringBuffer()).append("text-align:").append(
					theaderItemDataModel.getM_align()).append(";").toString();
		} else if (theaderItemDataModel.isM_wrap()) {
			style = "white-space:normal;";
		}
		if (style != null) {
			m_writerIF.writeAttribute("style", EscapeUtil.escapeHtmlAttr(style));
		}
		if (theaderItemDataModel.getM_text() != null) {

			m_writerIF.writeText(EscapeUtil.escapeHtmlText(theaderItemDataModel
					.getM_text()));
		}

		m_writerIF.endElement("TH");

		m_writerIF.endElement("TR");

		m_writerIF.endElement("THEAD");

		m_writerIF.endElement("TABLE");

		m_writerIF.endElement("DIV");

		m_writerIF.endElement("TH");

		m_writerIF.startElement("script");
		m_writerIF.writeAttribute("type", "text/javascript");

		StringBuffer buf = new StringBuffer(1024);
		buf
				.append("_chicVars.tmp = _chicVars.uicManager.getUIController(")
				.append(
						(new StringBuffer()).append(
								EscapeUtil.escapeJsString(m_chicTableUICId))
								.append(");").toString())
				.append("_chicVars.tmp.skipLabel(")
				.append(EscapeUtil.escapeJsString(colspan)).append(");");

		m_writerIF.writeText(buf.toString());
		m_writerIF.endElement("script");

		// Without a colspan the indices do not move. A colspan that is not a decimal integer makes
		// Integer.valueOf throw NumberFormatException after this item's markup has been written.
		if (colspan != null) {
			m_orgHeaderDataIdx += Integer.valueOf(colspan).intValue();
			m_allHeaderDataIdx += Integer.valueOf(colspan).intValue();
		}

		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "writeTheaderItemTag",
				"KEHG90001-I", null);
	}

	/**
	 * Header cell for a data column. It claims the next slot as sortable and stores the column id
	 * at the next free label position, which also numbers the th id. When sortAt is not "none",
	 * the cell gets mouse handlers, a sort icon and a ChicLabelItemUIC controller, and the column
	 * is registered with the table controller through addLabel.
	 */
	public void writeLabelItemTag() throws IOException, ChicException {

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "writeLabelItemTag",
				"KEHG90000-I", null);

		DefineTableDataModel defineTableDataModel = m_dataModel;
		TableDataModel tableDataModel = defineTableDataModel.getTable();
		TheaderDataModel theaderDataModel = tableDataModel.getTheader();
		TheaderItemGroupDataModel theaderItemGroupDataModel = theaderDataModel
				.getLastTheaderItemGroup();
		LabelItemDataModel labelItemDataModel = theaderItemGroupDataModel
				.getLastLabelItem();
		TableContext tableContext = defineTableDataModel.getM_tableContext();
		SortCondition sortCondition = tableContext.getSortCondition();

		// Same free-slot search as the other header items, except that the slot is marked TRUE.
		int i = 0;
		for (i = m_allHeaderDataIdx; i < m_allHeaderDatas.size()
				&& m_allHeaderDatas.get(i) != null; i++) {
		}
		m_allHeaderDataIdx = i;
		while (m_allHeaderDatas.size() < m_allHeaderDataIdx + 1)
			m_allHeaderDatas.add(null);
		// TRUE marks a label column. startRowItemTag gives the cells under it a td id and possibly
		// the sorted-column class.
		m_allHeaderDatas.set(m_allHeaderDataIdx, Boolean.TRUE);
		i = 0;
		// The label position is searched separately in m_orgHeaderDatas, which holds only label
		// column ids, so a select-all, inline or radio column before this label does not shift it.
		for (i = m_orgHeaderDataIdx; i < m_orgHeaderDatas.size()
				&& m_orgHeaderDatas.get(i) != null; i++) {
		}
		m_orgHeaderDataIdx = i;
		while (m_orgHeaderDatas.size() < m_orgHeaderDataIdx + 1)
			m_orgHeaderDatas.add(null);
		m_orgHeaderDatas
				.set(m_orgHeaderDataIdx, labelItemDataModel.getM_columnId());


		// Sorting is off only when sortAt is exactly "none". A column counts as sorted when
		// sorting is on and its id equals the SortCondition column id.
		boolean sortAtNone = ("none"
				.equals(tableDataModel.getM_sortAt()) ? true : false);

		String columnId = labelItemDataModel.getM_columnId();
		String columnIdOfSortCondition = sortCondition.getColumnId();
		boolean isSortedColumn;
		if (null != columnIdOfSortCondition) {
			isSortedColumn = (columnIdOfSortCondition.equals(columnId)) ? true
					: false;
			isSortedColumn = (isSortedColumn && !sortAtNone) ? true : false;
		} else {
			isSortedColumn = false;
		}

		// A label controller id is drawn only when sorting is on.
		String labelItemUIControllerId = null;
		if (!sortAtNone) {
			labelItemUIControllerId = m_numberer.createNewId();
		}

		// Image for the trailing icon cell. It is the no-sort image unless this is the sorted
		// column, which shows the ascending icon for state 2 and the descending icon for state 3,
		// keeps the no-sort image for state 0 and throws KEHG90004-E for any other state, such as
		// 1.
		String ascDscBlkSrc = null;
		if (!sortAtNone) {
			ascDscBlkSrc = m_look.getM_noSortImage();
			if (isSortedColumn) {
				int sortState = sortCondition.getSortState();
				if (sortState == ASCENDING_SORT) {
					ascDscBlkSrc = m_look.getM_sortAscendIcon();
				} else if (sortState == DESCENDING_SORT) {
					ascDscBlkSrc = m_look.getM_sortDescendIcon();
				} else if (sortState != NOEXEC_SORT) {
					throw new ChicAPDataException(FRAGMENT_WRITER_CLASS_NAME,
							"writeLabelItemTag", "KEHG90004-E", new Object[] {
									"sortState", String.valueOf(sortState) });
				}
			}
		}

		m_writerIF.startElement("TH");
		// The th id is numbered by label position, the same numbering that startRowItemTag uses,
		// through its sortable-cell count, for td ids.
		String thid = m_idNamer.getThPhysId(m_orgHeaderDataIdx);
		m_writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(thid));

		String thClass = m_look.getM_headerLabel();
		if (isSortedColumn) {
			thClass = m_look.getM_headerLabelSorted();
		}
		// The sorted column starts with the sorted header class. Both header classes are also
		// passed to the label controller below, together with the mouse-over and mouse-down
		// classes.
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(thClass));
		if (labelItemDataModel.getM_rowspan() != null) {
			m_writerIF.writeAttribute("rowspan", EscapeUtil
					.escapeHtmlAttr(labelItemDataModel.getM_rowspan()));
		}
		if (labelItemDataModel.getM_tip() != null) {
			m_writerIF.writeAttribute("title", EscapeUtil
					.escapeHtmlAttr(labelItemDataModel.getM_tip()));
		}
		// Mouse events are wired only when sorting is on, and they go to the label controller
		// whose id was drawn above.
		if (!sortAtNone) {
			m_writerIF.writeAttribute("onmouseover",
					new StringBuffer().append("_chicVars.eh.handleOnMouseOver(")
							.append(labelItemUIControllerId).append(");")
							.toString());
			m_writerIF.writeAttribute("onmouseout",
					new StringBuffer().append("_chicVars.eh.handleOnMouseOut(")
							.append(labelItemUIControllerId).append(");")
							.toString());
			m_writerIF.writeAttribute("onmousedown",
					new StringBuffer().append("_chicVars.eh.handleOnMouseDown(")
							.append(labelItemUIControllerId).append(");")
							.toString());
			m_writerIF.writeAttribute("onmouseup",
					new StringBuffer().append("_chicVars.eh.handleOnMouseUp(")
							.append(labelItemUIControllerId).append(");")
							.toString());
			m_writerIF.writeAttribute("onclick",
					new StringBuffer().append("_chicVars.eh.handleOnClick(")
							.append(labelItemUIControllerId).append(");")
							.toString());
		}

		m_writerIF.startElement("DIV");
		if (labelItemDataModel.getM_align() != null) {
			m_writerIF.writeAttribute("align", EscapeUtil
					.escapeHtmlAttr(labelItemDataModel.getM_align()));
		}
		m_writerIF.startElement("TABLE");
		m_writerIF.startElement("THEAD");
		m_writerIF.startElement("TR");
		if (labelItemDataModel.getM_image() != null) {
			m_writerIF.startElement("TH");
			m_writerIF.startElement("IMG");
			m_writerIF.writeAttribute("src", EscapeUtil
					.escapeHtmlAttr(labelItemDataModel.getM_image()));
			m_writerIF.endElement("TH");
		}
		// With sorting on and a right- or centre-aligned label, a leading spacer cell with the
		// no-sort image (16 or 8 wide) is hidden on the sorted column. The trailing icon cell
		// below is hidden for an unsorted right-aligned label. So an unsorted right-aligned label
		// shows spacer then text, and a sorted one shows text then icon, with a 16-wide cell on
		// one side either way.
		if (!sortAtNone) {
			String width = null;
			if ("right".equals(labelItemDataModel.getM_align())) {
				width = "16";
			} else if ("center".equals(labelItemDataModel.getM_align())) {
				width = "8";
			}
			if (width != null) {
				m_writerIF.startElement("TH");
				if (isSortedColumn) {
					m_writerIF.writeAttribute("style", "display:none");
				}
				m_writerIF.startElement("IMG");
				m_writerIF.writeAttribute("src", EscapeUtil
						.escapeHtmlAttr(m_look.getM_noSortImage()));
				m_writerIF.writeAttribute("width", width);
				m_writerIF.endElement("TH");
			}
		}

		m_writerIF.startElement("TH");
		String style = null;
		if (labelItemDataModel.getM_align() != null
				&& labelItemDataModel.isM_wrap()) {
			style = (new StringBuffer())
					.append("text-align:").append(
							labelItemDataModel.getM_align()).append(";")
					.append("white-space:normal;").toString();
		} else if (labelItemDataModel.getM_align() != null) {
			style = (new StringBuffer()).append("text-align:").append(
					labelItemDataModel.getM_align()).append(";").toString();
		} else if (labelItemDataModel.isM_wrap()) {
			style = "white-space:normal;";
		}
		if (style != null) {
			m_writerIF.writeAttribute("style", EscapeUtil.escapeHtmlAttr(style));
		}

		// With sorting on, the text is wrapped in a link to Html.HREF_URL whose onclick returns
		// false, so clicking it never navigates. The click reaches the th's onclick, which calls
		// the label controller.
		if (labelItemDataModel.getM_text() != null) {

			if (!sortAtNone) {
				m_writerIF.startElement("A");
				m_writerIF.writeAttribute("href", Html.HREF_URL);
				m_writerIF.writeAttribute("onclick", "return false;");
			}
			m_writerIF.writeText(EscapeUtil.escapeHtmlText(labelItemDataModel
					.getM_text()));

			if (!sortAtNone) {
				m_writerIF.endElement("A");
			}

		}
		m_writerIF.endElement("TH");

		// Trailing icon cell, 16 wide, or 8 for an unsorted centred label, showing the image
		// chosen above. Its alt and title get the ascending or descending tip only on the sorted
		// column in state 2 or 3.
		if (!sortAtNone) {
			String width = "16";
			m_writerIF.startElement("TH");
			if ("right".equals(labelItemDataModel.getM_align())
					&& !isSortedColumn) {
				m_writerIF.writeAttribute("style", "display:none");
			} else if ("center".equals(labelItemDataModel.getM_align())
					&& !isSortedColumn) {
				width = "8";
			}
			m_writerIF.startElement("IMG");
			m_writerIF.writeAttribute("src", EscapeUtil
					.escapeHtmlAttr(ascDscBlkSrc));
			m_writerIF.writeAttribute("width", width);

			int sortState = sortCondition.getSortState();
			if (isSortedColumn && sortState == ASCENDING_SORT) {
				m_writerIF.writeAttribute("alt", EscapeUtil.escapeHtmlAttr(labelItemDataModel
						.getM_tipAscend()));
				m_writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(labelItemDataModel
						.getM_tipAscend()));
			} else if (isSortedColumn && sortState == DESCENDING_SORT) {
				m_writerIF.writeAttribute("alt", EscapeUtil.escapeHtmlAttr(labelItemDataModel
						.getM_tipDescend()));
				m_writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(labelItemDataModel
						.getM_tipDescend()));
			}
			m_writerIF.endElement("TH");

		}

		m_writerIF.endElement("TR");
		m_writerIF.endElement("THEAD");
		m_writerIF.endElement("TABLE");
		m_writerIF.endElement("DIV");

		m_writerIF.endElement("TH");

		// Label controller script: ChicLabelItemUIC(id, tableController, "th id", Array(label,
		// sorted, mouse-over, mouse-down classes), "column id"), registered with the manager. The
		// constructor reads the scratch variable while it still holds the table controller fetched
		// in the first statement.
		if (!sortAtNone) {
			m_writerIF.startElement("script");
			m_writerIF.writeAttribute("type", "text/javascript");

			StringBuffer createChicLabelItemLogic = new StringBuffer(1024);
			createChicLabelItemLogic
					.append(
							(new StringBuffer())
									.append(
											"_chicVars.tmp = _chicVars.uicManager.getUIController(")
									.append(m_chicTableUICId).append(");")
									.toString())
					.append(
							"_chicVars.tmp =  new ChicLabelItemUIC(").append(
							EscapeUtil.escapeJsString(labelItemUIControllerId))
					.append(", _chicVars.tmp, ").append(
							(new StringBuffer()).append("\"").append(
									EscapeUtil.escapeJsString(thid)).append(
									"\"").toString()).append(
							", new Array(\"").append(
							EscapeUtil.escapeJsString(m_look
									.getM_headerLabel())).append("\", \"")
							.append(
									EscapeUtil
											.escapeJsString(m_look
													.getM_headerLabelSorted()))
							.append("\", \"").append(
									EscapeUtil
											.escapeJsString(m_look
													.getM_headerLabelMouseOver()))
							.append("\", \"").append(
									EscapeUtil
											.escapeJsString(m_look
													.getM_headerLabelMouseDown()))
							.append("\"), ").append(
									(new StringBuffer()).append("\"").append(
											EscapeUtil
													.escapeJsString(labelItemDataModel
															.getM_columnId()))
											.append("\"").toString()).append(
									"); ").append(
									"_chicVars.uicManager.registUIController(_chicVars.tmp);");

			m_writerIF.writeText(createChicLabelItemLogic.toString());

			// Comparator name for addLabel, used only for client sorting. It defaults to
			// chicStringComparater when the label names none, and for other sort modes clientComp
			// stays null.
			String clientComp = null;
			if (tableDataModel.getM_sortAt().equals("client")) {
				if (labelItemDataModel.getM_clientComparator() == null) {
					clientComp = "chicStringComparater";
				} else {
					clientComp = labelItemDataModel.getM_clientComparator();
				}
			}

			StringBuffer buf = new StringBuffer(1024);
			buf
					.append(
							"_chicVars.tmp = _chicVars.uicManager.getUIController(")
					.append(
							(new StringBuffer()).append(
									EscapeUtil.escapeJsString(m_chicTableUICId))
									.append(");").toString()).append(
							"_chicVars.tmp.addLabel(").append(
							GUIFragmentWriterUtil.createJsParam(EscapeUtil
									.escapeJsString(labelItemDataModel
											.getM_columnId()), false)).append(
							GUIFragmentWriterUtil.createJsParam(EscapeUtil
									.escapeJsString(clientComp), true)).append(
							");");

			m_writerIF.writeText(buf.toString());
		}

		// The indices and the label count advance whether or not sorting is on, so th ids and body
		// cell positions stay in step in both modes.
		m_orgHeaderDataIdx++;
		m_allHeaderDataIdx++;
		m_origColIndex++;

		// The script element opened above is closed here, after the counters, and only when it was
		// opened.
		if (!sortAtNone) {
			m_writerIF.endElement("script");
		}

		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "writeLabelItemTag",
				"KEHG90001-I", null);
	}

	/**
	 * Opens the tbody with its generated id; endTbodyTag closes it.
	 */
	public void startTbodyTag() throws IOException, ChicException {

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "startTbodyTag",
				"KEHG90000-I", null);

		m_writerIF.startElement("tbody");
		m_writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(m_idNamer
				.getTbodyPhysId()));
		m_writerIF.closeTag();

		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "startTbodyTag",
				"KEHG90001-I", null);
	}

	public void endTbodyTag() throws IOException, ChicException {

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "endTbodyTag",
				"KEHG90000-I", null);

		m_writerIF.endElement("tbody");

		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "endTbodyTag",
				"KEHG90001-I", null);
	}

	/**
	 * Opens a body row. The tr id comes from the current row index, and the class alternates
	 * between odd and even, starting with odd. The table controller is then told startRow(), and
	 * the per-row counters are reset so cells are matched to header slots from the left again.
	 */
	public void startRowTag() throws IOException, ChicException {

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "startRowTag",
				"KEHG90000-I", null);

		DefineTableDataModel defineTableDataModel = m_dataModel;
		TableDataModel tableDataModel = defineTableDataModel.getTable();
		TBodyDataModel tbodyDataModel = tableDataModel.getTBody();
		RowDataModel rowDataModel = tbodyDataModel.getRow();
		TableContext tableContext = defineTableDataModel.getM_tableContext();

		tableContext.getCheckCondition();

		rowDataModel.getM_RowDataModel_id();

		m_writerIF.startElement("tr");
		// Kept for the checkbox and inline action of this row, whose scripts name the tr.
		m_currentTrTagId = m_idNamer.getTrPhysId(m_origRowIndex);
		m_writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(m_idNamer
				.getTrPhysId(m_origRowIndex)));
		if (m_isCurrentRenderingRowOdd) {
			m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
					.getM_oddRow()));
			m_isCurrentRenderingRowOdd = false;
		} else {
			m_writerIF
					.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
							.getM_evenRow()));
			m_isCurrentRenderingRowOdd = true;
		}

		m_writerIF.startElement("script");
		m_writerIF.writeAttribute("type", "text/javascript");

		StringBuffer buf = new StringBuffer(1024);
		buf
				.append("_chicVars.tmp = _chicVars.uicManager.getUIController(")
				.append(
						(new StringBuffer()).append(
								EscapeUtil.escapeJsString(m_chicTableUICId))
								.append(");").toString()).append(
						"_chicVars.tmp.startRow();");

		m_writerIF.writeText(buf.toString());
		m_writerIF.endElement("script");

		m_tmpColIndex = 0;
		m_tmpRowItemIndex = 0;

		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "startRowTag",
				"KEHG90001-I", null);
	}

	/**
	 * Closes a body row. The row index advances before the check, so the next row uses a new index
	 * even when the check throws. Under client sorting every label column needs a sortable cell.
	 * With 3 labels and only 2 sortable cells in the row, KEHG90004-E is thrown with
	 * "clientValue", "invalid" and the tr is left open.
	 */
	public void endRowTag() throws IOException, ChicException {

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "endRowTag",
				"KEHG90000-I", null);

		DefineTableDataModel defineTableDataModel = m_dataModel;
		TableDataModel tableDataModel = defineTableDataModel.getTable();

		m_origRowIndex++;

		if (tableDataModel.getM_sortAt().equals("client")
				&& m_tmpColIndex != m_origColIndex) {
			throw new ChicAPDataException(FRAGMENT_WRITER_CLASS_NAME,
					"endRowTag", "KEHG90004-E", new Object[] {
							"clientValue", "invalid" });
		}

		m_writerIF.endElement("tr");

		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "endRowTag",
				"KEHG90001-I", null);
	}

	/**
	 * Opens a body cell and its inner div, leaving both open for endRowItemTag. A cell is sortable
	 * when sortAt is server or client and its header slot holds TRUE. Sortable cells get a td id
	 * and, when their column matches the sort condition, the sorted-column class. Under client
	 * sorting, a cell with a client value also hands that value to the table controller through
	 * addCell.
	 */
	public void startRowItemTag() throws IOException, ChicException {

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "startRowItemTag",
				"KEHG90000-I", null);

		DefineTableDataModel defineTableDataModel = m_dataModel;
		TableDataModel tableDataModel = defineTableDataModel.getTable();
		TBodyDataModel tbodyDataModel = tableDataModel.getTBody();
		RowDataModel rowDataModel = tbodyDataModel.getRow();
		RowItemDataModel rowItemDataModel = rowDataModel.getRowItem();

		tableDataModel.getM_sortAt();

		boolean isSortCell = false;
		boolean isClientSortCell = false;
		// The == comparison with Boolean.TRUE works because slots only ever hold the Boolean.TRUE
		// or Boolean.FALSE constants, or null. When sortAt is server or client, a row with more
		// items than header slots makes get throw IndexOutOfBoundsException.
		if (tableDataModel.getM_sortAt().equals("server")
				|| tableDataModel.getM_sortAt().equals("client")) {
			if (m_allHeaderDatas.get(m_tmpRowItemIndex) == Boolean.TRUE)
				isSortCell = true;
		}
		// Client values are registered under client sorting whether or not the cell's slot is
		// TRUE.
		if (tableDataModel.getM_sortAt().equals("client")
				&& rowItemDataModel.getM_clientValue() != null) {
			isClientSortCell = true;
		}

		m_writerIF.startElement("td");
		boolean sorted = false;
		if (isSortCell) {
			TableContext tableContext = defineTableDataModel
					.getM_tableContext();
			SortCondition sortCondition = tableContext.getSortCondition();
			// The column is looked up in m_orgHeaderDatas by sortable-cell count, so the second
			// sortable cell is compared with the second label's column id.
			if (sortCondition != null && sortCondition.getColumnId() != null) {
				if (sortCondition.getColumnId().equals(
						m_orgHeaderDatas.get(m_tmpColIndex)))
					sorted = true;
			}
		}
		if (sorted) {
			m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
					.getM_cellInSortedColumn()));
		} else {
			m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
					.getM_cell()));
		}

		boolean doWrap = rowItemDataModel.isM_wrap();

		if (doWrap) {
			m_writerIF.writeAttribute("style", "white-space:normal");
		}

		// Only sortable cells get an id, built from the row index and the sortable-cell position.
		if (isSortCell) {
			m_writerIF.writeAttribute("id", EscapeUtil
					.escapeHtmlAttr(m_idNamer
							.getTdPhysId(m_origRowIndex, m_tmpColIndex)));
		}

		m_writerIF.startElement("div");
		String alignment = rowItemDataModel.getM_align();
		// The alignment style is written before closeTag ends the div's start tag.
		if (alignment != null) {
			setStyleForTextAlignment(alignment);

		}
		m_writerIF.closeTag();

		// The client value is written single-quoted into the addCell call, one call per
		// client-valued cell in the order the cells are written.
		if (isClientSortCell) {
			m_writerIF.startElement("script");
			m_writerIF.writeAttribute("type", "text/javascript");

			StringBuffer buf = new StringBuffer(1024);
			buf
					.append(
							"_chicVars.tmp = _chicVars.uicManager.getUIController(")
					.append(
							(new StringBuffer()).append(
									EscapeUtil
											.escapeJsString(m_chicTableUICId))
									.append(");").toString()).append(
							"_chicVars.tmp.addCell(\'").append(
							EscapeUtil.escapeJsString(rowItemDataModel
									.getM_clientValue())).append("\');");

			m_writerIF.writeText(buf.toString());
			m_writerIF.endElement("script");
		}

		// Advanced only after its uses above, so this cell's id and sort lookup use its own
		// position.
		if (isSortCell)
			m_tmpColIndex++;

		// With useClientValue, the escaped client value also becomes the visible cell text.
		boolean useClientValue = rowItemDataModel.isM_useClientValue();
		if (useClientValue) {
			String outputText = EscapeUtil.escapeHtmlText(rowItemDataModel
					.getM_clientValue());
			m_writerIF.writeText(outputText);
		}

		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "startRowItemTag",
				"KEHG90001-I", null);
	}

	/**
	 * The slot index advances before the div and td opened by startRowItemTag are closed.
	 */
	public void endRowItemTag() throws IOException, ChicException {

		m_tmpRowItemIndex++;

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "endRowItemTag",
				"KEHG90000-I", null);

		m_writerIF.endElement("div");

		m_writerIF.endElement("td");

		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "endRowItemTag",
				"KEHG90001-I", null);
	}

	/**
	 * Per-row checkbox. Its id comes from the row index, and its clicks go to the row-items
	 * controller with this row's tr id and IS_SELECT_ALL false. fw_addRowWithCheckBox then pairs
	 * the row model id with the checkbox element id on that controller.
	 */
	public void writeCheckBoxTag() throws IOException, ChicException {

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "writeCheckBoxTag",
				"KEHG90000-I", null);

		DefineTableDataModel defineTableDataModel = m_dataModel;
		TableDataModel tableDataModel = defineTableDataModel.getTable();
		TBodyDataModel tbodyDataModel = tableDataModel.getTBody();
		RowDataModel rowDataModel = tbodyDataModel.getRow();
		RowItemDataModel rowItemDataModel = rowDataModel.getRowItem();
		rowItemDataModel.getCheckBox();

		m_writerIF.startElement("input");
		m_writerIF.writeAttribute("type", "checkbox");
		m_writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(m_idNamer
				.getCxPhysId(m_origRowIndex)));

		StringBuffer onclickLogic = new StringBuffer(1024);
		// The values inside the onclick attribute go through the escaper for script code within an
		// HTML attribute, since they sit in both contexts.
		onclickLogic
				.append(JsRsv.FRAME_EH).append(".handleOnClick(")
				.append(
						EscapeUtil.escapeHtmlAttrJsCode(m_chicTableRowItemsUICId))
				.append(
						", {EVENT_OBJ:event,INPUTTAG_OBJ:this,HTML_TR_ID:")
				.append(
						GUIFragmentWriterUtil.createJsParam(EscapeUtil
								.escapeHtmlAttrJsCode(m_currentTrTagId), false))
				.append(",IS_SELECT_ALL:false});");
		m_writerIF.writeAttribute("onclick", onclickLogic.toString());

		m_writerIF.startElement("script");
		m_writerIF.writeAttribute("type", "text/javascript");

		StringBuffer chicCheckBoxInstanciateLogic = new StringBuffer(1024);
		chicCheckBoxInstanciateLogic
				.append(
						"_chicVars.tmp = _chicVars.uicManager.getUIController(")
				.append(
						(new StringBuffer()).append(
								EscapeUtil
										.escapeJsString(m_chicTableRowItemsUICId))
								.append(");").toString()).append(
						(new StringBuffer())
								.append("_chicVars.tmp.fw_addRowWithCheckBox(\"")
								.append(
										EscapeUtil.escapeJsString(rowDataModel
												.getM_RowDataModel_id()))
								.append("\"").append(", ").toString()).append(
						(new StringBuffer())
								.append("\"")
								.append(
										EscapeUtil
												.escapeJsString(m_idNamer
														.getCxPhysId(m_origRowIndex)))
								.append("\");").toString());

		m_writerIF.writeText(chicCheckBoxInstanciateLogic.toString());

		m_writerIF.endElement("script");

		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "writeCheckBoxTag",
				"KEHG90001-I", null);
	}

	/**
	 * Inline action inside a cell. It traces the model and writes nothing for a nop action.
	 * Otherwise it registers a ChicInlineActionUIC(id, postName, postValue, url, target,
	 * clickHandler, tableId, trId) and writes the clickable element.
	 */
	public void writeInlineActionTag() throws IOException, ChicException {

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "writeInlineActionTag",
				"KEHG90000-I", null);

		TableDataModel tableDataModel = m_dataModel.getTable();
		TBodyDataModel tBodyDataModel = tableDataModel.getTBody();
		RowDataModel rowDataModel = tBodyDataModel.getRow();
		RowItemDataModel rowItemDataModel = rowDataModel.getRowItem();
		InlineActionDataModel inlineActionDataModel = rowItemDataModel
				.getInlineAction();

		StringBuffer sb = new StringBuffer();
		sb
				.append((new StringBuffer())
						.append(
								"m_tip = "
										+ inlineActionDataModel
												.getM_InlineActionDataModel_tip())
						.append(", ").toString());
		sb
				.append((new StringBuffer())
						.append(
								"m_image = "
										+ inlineActionDataModel
												.getM_InlineActionDataModel_image())
						.append(", ").toString());
		sb
				.append((new StringBuffer())
						.append(
								"m_clickHandler = "
										+ inlineActionDataModel
												.getM_InlineActionDataModel_clickHandler())
						.append(", ").toString());
		sb
				.append((new StringBuffer())
						.append(
								"m_postName = "
										+ inlineActionDataModel
												.getM_InlineActionDataModel_postName())
						.append(", ").toString());
		sb
				.append((new StringBuffer())
						.append(
								"m_postValue = "
										+ inlineActionDataModel
												.getM_InlineActionDataModel_postValue())
						.append(", ").toString());
		sb
				.append((new StringBuffer()).append(
						"m_url = " + inlineActionDataModel.getM_InlineActionDataModel_url())
						.append(", ").toString());
		sb
				.append((new StringBuffer())
						.append(
								"m_target = "
										+ inlineActionDataModel
												.getM_InlineActionDataModel_target())
						.append(", ").toString());
		sb.append((new StringBuffer()).append(
				"m_nop = " + inlineActionDataModel.isM_InlineActionDataModel_nop())
				.append(", ").toString());
		Object[] obj = new Object[1];
		obj[0] = sb.toString();
		LoggerHolder.getLogger().printTraceMsg(FRAGMENT_WRITER_CLASS_NAME,
				"writeInlineActionTag", "KEHG90002-I", obj);
		// A nop action is only traced; no controller or element is written.
		if (inlineActionDataModel.isM_InlineActionDataModel_nop())
			return;

		// Each inline action gets its own controller id, used both in the constructor and in the
		// element's onclick.
		String objectID = m_numberer.createNewId();
		m_writerIF.startElement("SCRIPT");
		m_writerIF.writeAttribute("type", "text/javascript");
		m_writerIF.writeText((new StringBuffer()).append(JsRsv.FRAME_TMP)
				.append("= new ChicInlineActionUIC(").toString());
		m_writerIF
						.writeText((new StringBuffer())
								.append(objectID)
								.append(
										GUIFragmentWriterUtil
												.createJsParam(
														EscapeUtil
																.escapeJsString(inlineActionDataModel
																		.getM_InlineActionDataModel_postName()),
														true))
								.append(
										GUIFragmentWriterUtil
												.createJsParam(
														EscapeUtil
																.escapeJsString(inlineActionDataModel
																		.getM_InlineActionDataModel_postValue()),
														true))
								.append(
										GUIFragmentWriterUtil
												.createJsParam(
														EscapeUtil
																.escapeJsString(inlineActionDataModel
																		.getM_InlineActionDataModel_url()),
														true))
								.append(
										GUIFragmentWriterUtil
												.createJsParam(
														EscapeUtil
																.escapeJsString(inlineActionDataModel
																		.getM_InlineActionDataModel_target()),
														true))
								.append(
										GUIFragmentWriterUtil
												.createJsParam(
														EscapeUtil
																.escapeJsString(inlineActionDataModel
																		.getM_InlineActionDataModel_clickHandler()),
														true)).toString());
		// The last two arguments tie the action to this table and to the current row's tr.
		m_writerIF
						.writeText((new StringBuffer())
								.append(
										GUIFragmentWriterUtil
												.createJsParam(
														EscapeUtil
																.escapeJsString(m_dataModel
																		.getM_DefineTableDataModel_id()),
														true))
								.append(
										GUIFragmentWriterUtil
												.createJsParam(
														EscapeUtil
																.escapeJsString(m_currentTrTagId),
														true)).toString());
		m_writerIF.writeText(");");
		m_writerIF.writeText((new StringBuffer()).append(JsRsv.FRAME_UICM)
				.append(".registUIController(").append(JsRsv.FRAME_TMP).append(
						");").toString());
		m_writerIF.endElement("SCRIPT");

		// When getM_InlineActionDataModel_isIMG is false, the action is an input of type image.
		// When it is true, the action is a link to Html.HREF_URL wrapping an img. The onclick goes
		// on the input or the link before the img is opened, and src, title and alt then land on
		// the input or on the img.
		if (!inlineActionDataModel.getM_InlineActionDataModel_isIMG()) {
			m_writerIF.startElement("input");
			m_writerIF.writeAttribute("type", "image");
		} else {
			m_writerIF.startElement("a");
			m_writerIF.writeAttribute("href", Html.HREF_URL);
		}

		// The onclick passes the controller id and the element to the handler, then returns false,
		// so the default image submit or link navigation does not happen.
		m_writerIF.writeAttribute("onclick", (new StringBuffer()).append(
				JsRsv.FRAME_EH).append(".handleOnClick(").append(
				EscapeUtil.escapeHtmlAttrJsCode(objectID)).append(",").append(
				"this").append(");").append(" return false;").toString());
		if (inlineActionDataModel.getM_InlineActionDataModel_isIMG()) {
			m_writerIF.startElement("IMG");
		}

		m_writerIF.writeAttribute("src", EscapeUtil
				.escapeHtmlAttr(inlineActionDataModel
						.getM_InlineActionDataModel_image()));
		m_writerIF.writeAttribute("title", EscapeUtil
				.escapeHtmlAttr(inlineActionDataModel
						.getM_InlineActionDataModel_tip()));
		m_writerIF.writeAttribute("alt", EscapeUtil
				.escapeHtmlAttr(inlineActionDataModel
						.getM_InlineActionDataModel_tip()));
		if (!inlineActionDataModel.getM_InlineActionDataModel_isIMG()) {
			m_writerIF.endElement("input");
		} else {
			m_writerIF.endElement("a");
		}
		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "writeInlineActionTag",
				"KEHG90001-I", null);

	}

	/**
	 * Opens the action area: a table with the table's width (100% by default), an empty left cell
	 * and a middle cell with three nested divs. The innermost div, for buttons, is left open so
	 * that the following table actions, separators and filter buttons are written inside it until
	 * endActionAreaTag.
	 */
	public void startActionAreaTag() throws IOException, ChicException {

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "startActionAreaTag",
				"KEHG90000-I", null);

		DefineTableDataModel defineTableDataModel = m_dataModel;
		defineTableDataModel.getActionArea();
		TableDataModel tableDataModel = defineTableDataModel.getTable();

		m_writerIF.startElement("table");
		m_writerIF.writeAttribute("class", m_look.getM_table());
		m_writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(m_idNamer
				.getActionAreaPhysId()));
		String width = null;
		if (tableDataModel.getM_width() == null) {
			width = "100%";
		} else {
			width = EscapeUtil.escapeHtmlAttr(tableDataModel.getM_width());
		}
		m_writerIF.writeAttribute("style", (new StringBuffer()).append("width:")
				.append(width).toString());

		m_writerIF.startElement("tr");
		m_writerIF.startElement("td");
		m_writerIF.writeAttribute("class", m_look.getM_actionAreaLeft());
		m_writerIF.endElement("td");
		m_writerIF.startElement("td");
		m_writerIF.writeAttribute("class", m_look.getM_actionAreaMiddle());
		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_actionAreaContents()));
		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_actionAreaText()));
		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(m_look
				.getM_actionButtons()));
		m_writerIF.closeTag();

		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "startActionAreaTag",
				"KEHG90001-I", null);

	}

	/**
	 * Closes the three divs and the middle cell opened by startActionAreaTag, adds the empty right
	 * cell, then closes the row and the table.
	 */
	public void endActionAreaTag() throws IOException, ChicException {

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "endActionAreaTag",
				"KEHG90000-I", null);

		m_writerIF.endElement("div");
		m_writerIF.endElement("div");
		m_writerIF.endElement("div");
		m_writerIF.endElement("td");
		m_writerIF.startElement("td");
		m_writerIF.writeAttribute("class", m_look.getM_actionAreaRight());
		m_writerIF.endElement("td");
		m_writerIF.endElement("tr");

		m_writerIF.endElement("table");

		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "endActionAreaTag",
				"KEHG90001-I", null);

	}

	/**
	 * Writes one action button for the action area's table action. A nop button is only traced.
	 * Otherwise the click parameters are an array of the button id and the table id, and the
	 * button uses the filter look while writeFilterButtonsTag is running, or the table's action
	 * button look otherwise.
	 */
	public void writeTableActionTag() throws IOException, ChicException {

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "writeTableActionTag",
				"KEHG90000-I", null);

		ActionAreaDataModel actionAreaDataModel = m_dataModel.getActionArea();
		TableActionDataModel tableActionDataModel = actionAreaDataModel
				.getTableAction();
		ActionButtonDataModel actionButtonDataModel = tableActionDataModel
				.getM_TableActionDataModel_ActionButton();

		StringBuffer sb = new StringBuffer();
		sb
				.append((new StringBuffer())
						.append(
								"m_nop = "
										+ actionButtonDataModel.isNop())
						.append(", ").toString());
		Object[] obj = new Object[1];
		obj[0] = sb.toString();
		LoggerHolder.getLogger().printTraceMsg(FRAGMENT_WRITER_CLASS_NAME,
				"writeTableActionTag", "KEHG90002-I", obj);
		if (actionButtonDataModel.isNop())
			return;

		m_numberer.createNewId();

		// The array's two entries are built the same way: the value wrapped in double quotes, then
		// escaped as a script string, with a comma appended between them explicitly.
		String clickHandlerParamsJsStr = (new StringBuffer())
				.append("new Array(")
						.append(
								GUIFragmentWriterUtil
										.createJsParam(
												EscapeUtil
														.escapeJsString((new StringBuffer())
																.append("\"")
																.append(
																		actionButtonDataModel
																				.getId())
																.append("\"")
																.toString()),
												false))
						.append(",")
						.append(
								GUIFragmentWriterUtil.createJsParam(
												EscapeUtil
														.escapeJsString((new StringBuffer())
																.append("\"")
																.append(m_dataModel.getM_DefineTableDataModel_id())
																.append("\"")
																.toString()),
												false)).append(")").toString();
		ActionButtonLook look = (m_filterButtonLook != null) ? m_filterButtonLook
				: m_look.getM_ActionButton();
		writeActionButtonWithClickHandlerParam(actionButtonDataModel, look,
				clickHandlerParamsJsStr);
		
		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "writeTableActionTag",
				"KEHG90001-I", null);
	}

	/**
	 * Separator image between action buttons, 2 wide and 12 high, taken from the look, with empty
	 * alt text.
	 */
	public void writeRuledLineTag() throws IOException, ChicException {

		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "writeRuledLineTag",
				"KEHG90000-I", null);

		m_writerIF.startElement("img");
		m_writerIF.writeAttribute("src", EscapeUtil.escapeHtmlAttr(m_look
				.getM_actionAreaUISeparator()));
		m_writerIF.writeAttribute("alt", "");
		m_writerIF.writeAttribute("height", "12");
		m_writerIF.writeAttribute("width", "2");
		m_writerIF.writeAttribute("border", "0");

		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "writeRuledLineTag",
				"KEHG90001-I", null);
	}

	/**
	 * Writes the filter and filter-off buttons. It registers a ChicFilterButtonsUIC with both
	 * click handlers, both button ids, the action, the target and a fixed "/index.html" argument,
	 * and attaches it to the table controller. It then writes each button through
	 * writeTableActionTag with a dedicated look.
	 */
	public void writeFilterButtonsTag() throws IOException, ChicException
    {

        LoggerHolder.getLogger().printStartMethod(
                FRAGMENT_WRITER_CLASS_NAME, "writeFilterButtonsTag",
                "KEHG90000-I", null);
			
		FilterButtonsDataModel filterButtonData = m_dataModel.getActionArea()
				.getFilterButtons();

		StringBuffer sb = new StringBuffer();
		sb
				.append((new StringBuffer()).append(
						"m_filterButtonid = " + filterButtonData.getFilterButtonid()).append(
						", ").toString());
		sb
				.append((new StringBuffer()).append(
						"m_filterOffButtonid = " + filterButtonData.getFilterOffButtonid())
						.append(", ").toString());
		sb
				.append((new StringBuffer()).append(
						"m_filterButtonClickHandler = " + filterButtonData.getFilterButtonClickHandler())
						.append(", ").toString());
		sb
				.append((new StringBuffer()).append(
						"m_filterOffClickHandler = " + filterButtonData.getFilterOffClickHandler())
						.append(", ").toString());
		sb.append((new StringBuffer())
				.append("m_target = " + filterButtonData.getTarget()).append(
						", ").toString());
		sb.append((new StringBuffer())
				.append("m_nop = " + filterButtonData.isNop()).append(", ")
				.toString());
		sb.append((new StringBuffer())
				.append("m_postName = " + filterButtonData.getAction()).append(", ")
				.toString());
		sb.append((new StringBuffer())
				.append("m_postName = " + filterButtonData.getApComparator()).append(", ")
				.toString());
		Object[] obj = new Object[1];
		obj[0] = sb.toString();
		LoggerHolder.getLogger().printTraceMsg(FRAGMENT_WRITER_CLASS_NAME,
				"writeFilterButtonsTag", "KEHG90002-I", obj);
		// A nop model is only traced; neither the controller nor the buttons are written.
		if (filterButtonData.isNop())
			return;

		// The controller id for the filter pair is also the first constructor argument.
		String uicId = m_numberer.createNewId();
		m_writerIF.startElement("SCRIPT");
		m_writerIF.writeAttribute("type", "text/javascript");

		StringBuffer filterButtonStr = new StringBuffer();
		// The second constructor argument is the text of the getUIController(...) call for the
		// table controller, escaped but not quoted, so it appears in the script as an expression
		// rather than a string.
		filterButtonStr.append((new StringBuffer())
				.append("_chicVars.tmp = new ChicFilterButtonsUIC(").append(
						(new StringBuffer())
								.append(uicId)
								.append(",")
								.append(EscapeUtil
										.escapeJsString("_chicVars.uicManager.getUIController("
												+ m_chicTableUICId
												+ ")"))
								.append(
										GUIFragmentWriterUtil
												.createJsParam(
														EscapeUtil
																.escapeJsString(m_dataModel.getM_DefineTableDataModel_id()),
														true))
								.append(
										GUIFragmentWriterUtil
												.createJsParam(
														EscapeUtil
																.escapeJsString(filterButtonData.getFilterButtonClickHandler()),
														true))
								.append(
										GUIFragmentWriterUtil
												.createJsParam(
														EscapeUtil
																.escapeJsString(filterButtonData.getFilterOffClickHandler()),
														true))
								.append(
										GUIFragmentWriterUtil
												.createJsParam(
														EscapeUtil
																.escapeJsString(filterButtonData.getFilterButtonid()),
														true))
								.append(
										GUIFragmentWriterUtil
												.createJsParam(
														EscapeUtil
																.escapeJsString(filterButtonData.getFilterOffButtonid()),
														true))
								.append(
										GUIFragmentWriterUtil
												.createJsParam(
														EscapeUtil
																.escapeJsString(filterButtonData.getAction()),
														true))
								.append(
										GUIFragmentWriterUtil
												.createJsParam(
														EscapeUtil
																.escapeJsString(filterButtonData.getTarget()),
														true))
								.append(
										GUIFragmentWriterUtil
												.createJsParam(
														EscapeUtil
																.escapeJsString("/index.html"),
														true)).toString())
				.append(");").toString());
        m_writerIF.writeText(filterButtonStr.toString());

        m_writerIF.writeText((new StringBuffer()).append(JsRsv.FRAME_UICM)
                .append(".registUIController(").append(JsRsv.FRAME_TMP).append(
                        ");").toString());
        // Attaches the filter controller to the table controller, which is looked up by its
        // unquoted id.
        m_writerIF.writeText((new StringBuffer()).append(JsRsv.FRAME_UICM)
                .append(".getUIController(").append(m_chicTableUICId).append(")")
                .append(".fw_setFilterButtonsUIC(").append(JsRsv.FRAME_TMP)
                .append(");").toString());

        m_writerIF.endElement("SCRIPT");
        
		// One button model serves both buttons. It is filled for the filter button and written,
		// then overwritten with the filter-off values and written again. Both TableActionDataModel
		// objects added to the action area end up referring to this same model.
		ActionButtonDataModel buttonModel = new ActionButtonDataModel();
		buttonModel.setTip(filterButtonData.getActButtonFilterTip());
        buttonModel.setName(filterButtonData.getActButtonFilterName());
        buttonModel.setId(filterButtonData.getFilterButtonid());
        buttonModel.setUrlBase((new StringBuffer()).append(filterButtonData.getActButtonUrlBase1()).append(filterButtonData.getActButtonUrlBase2()).toString());
        buttonModel.setClickHandler(filterButtonData.getFilterClick());
        new FilterDialogLook();
		ActionButtonLook buttonLook = new ActionButtonLook();
		buttonLook.setAction_button_image(filterButtonData.getInputButton());
		// Makes writeTableActionTag use this look for both buttons. It is reset to null after the
		// second button, so later table actions use the table's own look again. If either write
		// throws, the field keeps this look.
		m_filterButtonLook = buttonLook;

		TableActionDataModel tableActionData = new TableActionDataModel();
		ActionAreaDataModel actionAreaModel = m_dataModel.getActionArea();
		// A new table action is added before each writeTableActionTag call, because that method
		// reads its button from getActionArea().getTableAction() rather than taking it as a
		// parameter.
		actionAreaModel.addTableAction(tableActionData);
		tableActionData.setM_TableActionDataModel_ActionButton(buttonModel);
		writeTableActionTag();
		
		// For the filter-off button only the tip, name, id, URL base and click handler change. The
		// image is set again from the same input button value.
		buttonModel.setTip(filterButtonData.getActButtonFilterOffTip());
        buttonModel.setName(filterButtonData.getActButtonFilterOffName());
        buttonModel.setId(filterButtonData.getFilterOffButtonid());
        buttonModel.setUrlBase((new StringBuffer()).append(filterButtonData.getActButtonUrlBase1()).append(filterButtonData.getActButtonUrlBase2()).toString());
        buttonModel.setClickHandler(filterButtonData.getFilterOffClick());
        buttonLook.setAction_button_image(filterButtonData.getInputButton());
        tableActionData = new TableActionDataModel();
		actionAreaModel = m_dataModel.getActionArea();
		actionAreaModel.addTableAction(tableActionData);
		tableActionData.setM_TableActionDataModel_ActionButton(buttonModel);
		writeTableActionTag();
		
		m_filterButtonLook = null;

		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "writeFilterButtonsTag",
				"KEHG90001-I", null);
	}

	/**
	 * Adds a text-align style for left, center or right, and nothing for any other value. It must
	 * be called while an element's start tag is still open.
	 */
	private void setStyleForTextAlignment(String alignment) throws IOException {
		LoggerHolder.getLogger().printStartMethod(
				FRAGMENT_WRITER_CLASS_NAME, "writeFilterDialogTag",
				"KEHG90000-I", null);
		if (alignment.equals("left")) {
			m_writerIF.writeAttribute("style", "text-align: left");
		} else if (alignment.equals("center")) {
			m_writerIF.writeAttribute("style", "text-align: center");
		} else if (alignment.equals("right")) {
			m_writerIF.writeAttribute("style", "text-align: right");
		}

		LoggerHolder.getLogger().printEndMethod(
				FRAGMENT_WRITER_CLASS_NAME, "writeFilterDialogTag",
				"KEHG90000-I", null);
	}

	/**
	 * Writes an action button in two parts. First comes a ChicActionButtonUIC script, registered
	 * under a fresh controller id, with the id, name, URL base, post name and value, URL, target,
	 * click handler, the raw click parameter expression, and the disabled, hidden and image flags.
	 * Then ActionButtonGUIFragmentWriter writes the markup, receiving the same controller id.
	 */
	private void writeActionButtonWithClickHandlerParam(
			ActionButtonDataModel actionButtonDataModel,
			ActionButtonLook look,
			String clickHandlerParamsJsStr) throws IOException, ChicAPDataException {

		// Fresh controller id for this button, used both in the script and by
		// ActionButtonGUIFragmentWriter.
		String objectID = m_numberer.createNewId();


		m_writerIF.startElement("SCRIPT");
		m_writerIF.writeAttribute("type", "text/javascript");
		m_writerIF.writeText((new StringBuffer()).append(JsRsv.FRAME_TMP)
				.append("= new ChicActionButtonUIC(").toString());
		m_writerIF
				.writeText((new StringBuffer())
						.append(objectID)
						.append(
								GUIFragmentWriterUtil.createJsParam(EscapeUtil
										.escapeJsString(actionButtonDataModel
												.getId()), true))
						.append(
								GUIFragmentWriterUtil.createJsParam(EscapeUtil
										.escapeJsString(actionButtonDataModel
												.getName()), true))
						.append(
								GUIFragmentWriterUtil.createJsParam(EscapeUtil
										.escapeJsString(actionButtonDataModel
												.getUrlBase()), true))
						.append(
								GUIFragmentWriterUtil.createJsParam(EscapeUtil
										.escapeJsString(actionButtonDataModel
												.getPostName()), true))
						.toString());
		// clickHandlerParamsJsStr is inserted verbatim after a comma, so it must already be a
		// valid script expression, such as the new Array(...) built by
		// createPageJumpButtonClickHandlerParams.
		m_writerIF
				.writeText((new StringBuffer())
						.append(
								GUIFragmentWriterUtil.createJsParam(EscapeUtil
										.escapeJsString(actionButtonDataModel
												.getPostValue()), true))
						.append(
								GUIFragmentWriterUtil.createJsParam(EscapeUtil
										.escapeJsString(actionButtonDataModel
												.getUrl()), true))
						.append(
								GUIFragmentWriterUtil.createJsParam(EscapeUtil
										.escapeJsString(actionButtonDataModel
												.getTarget()), true))
						.append(
								GUIFragmentWriterUtil.createJsParam(EscapeUtil
										.escapeJsString(actionButtonDataModel
												.getClickHandler()), true))
						.append(",").append(clickHandlerParamsJsStr).toString());
		m_writerIF
				.writeText((new StringBuffer())
						.append(
								GUIFragmentWriterUtil
										.createJsParam(
												actionButtonDataModel
														.isDisabled(), true))
						.append(
								GUIFragmentWriterUtil.createJsParam(
												actionButtonDataModel
														.isHidden(), true))
						.append(
								GUIFragmentWriterUtil.createJsParam(
												actionButtonDataModel.isIMG(), true)).toString());
		m_writerIF.writeText(");");
		m_writerIF.writeText((new StringBuffer()).append(JsRsv.FRAME_UICM)
				.append(".registUIController(").append(JsRsv.FRAME_TMP).append(
						");").toString());
		m_writerIF.endElement("SCRIPT");

		// The button markup itself is produced by ActionButtonGUIFragmentWriter; this method adds
		// only the controller script in front of it.
		ActionButtonGUIFragmentWriter fw = new ActionButtonGUIFragmentWriter(
				m_writerIF, actionButtonDataModel, look,
				m_numberer, objectID);
		fw.writeActionButtonTag();
	
	}
	
	/**
	 * Model for one paging jump button. The tip is HTML-escaped here, and the disabled flag comes
	 * from the page position. The click handler is the text of a getUIController(id).handleOnClick
	 * lookup on the manager named by JsRsv.FRAME_UICM, which is a reference to the jump
	 * controller's method rather than a call.
	 */
	private ActionButtonDataModel createPageJumpButtonDataModel(
			String htmlId, String tip, String name, String urlBase,
			String uicId, boolean disabledFlg) {
		ActionButtonDataModel buttonModel = new ActionButtonDataModel();
		buttonModel.setId(htmlId);
		buttonModel.setTip(EscapeUtil.escapeHtmlAttr(tip));
		buttonModel.setName(name);
		buttonModel.setUrlBase(urlBase);

		String ch = (new StringBuffer()).append(JsRsv.FRAME_UICM).append(
				".getUIController(").append(uicId).append(").handleOnClick")
				.toString();
		buttonModel.setClickHandler(ch);
		buttonModel.setDisabled(disabledFlg);
		return buttonModel;
	}

	/**
	 * Click parameter expression for a jump button, a new Array(...) holding the kind, for example
	 * "prev", wrapped in double quotes and script-escaped. writeActionButtonWithClickHandlerParam
	 * passes it to ChicActionButtonUIC.
	 */
	private String createPageJumpButtonClickHandlerParams(String buttonKind) {
		return (new StringBuffer())
				.append("new Array(")
				.append(
						GUIFragmentWriterUtil
								.createJsParam(
										EscapeUtil.escapeJsString((new StringBuffer())
												.append("\"")
												.append(buttonKind).append(
														"\"").toString()),
										false))
				.append(")").toString();
	}

	/**
	 * A fresh look for each jump button, carrying only the table look's page jump button image,
	 * HTML-escaped.
	 */
	private ActionButtonLook createPageJumpButtonLook() {
		ActionButtonLook buttonLook = new ActionButtonLook();
		buttonLook.setAction_button_image(EscapeUtil.escapeHtmlAttr(m_look
				.getM_pageJumpButton()));
		return buttonLook;
	}
	

}
