/*
 * Renders a sortable, pageable data table as HTML, plus inline scripts that build and register
 * client-side controllers through _wcgVars.uicManager. The public methods are meant to be called
 * in the order the markup nests: startDefineTableTag first, then the optional paging bar, the
 * table shell, header groups and their items, body rows and cells, and finally the action area.
 * Each method writes its fragment through writerIF and reads its data from dataModel and its CSS
 * class names from look. State is carried between calls in fields: the controller ids from
 * startDefineTableTag, the header-slot lists filled while headers are written and read back while
 * cells are written, and the row and column counters that tie each cell to its header.
 */
package jp.co.elbelio.soft.sed.common.component.html.table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.elbelio.soft.sed.common.component.bean.table.PageCondition;
import jp.co.elbelio.soft.sed.common.component.bean.table.SortCondition;
import jp.co.elbelio.soft.sed.common.component.bean.table.TableContext;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.bean.Serializer;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.html.GUIFragmentWriterUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.html.actbutton.ActionButtonGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.actbutton.ActionButtonLook;
import jp.co.elbelio.soft.sed.common.component.look.table.DefineTableLook;
import jp.co.elbelio.soft.sed.common.component.model.actbutton.ActionButtonDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.ActionAreaDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.FilterButtonsDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.InlineActionDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.InlineItemDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.LabelItemDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.PagingBarDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.RowDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.RowItemDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.RuledLineDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.SelectAllItemDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.SelectRowDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TBodyDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TableActionDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TableDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TheaderDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TheaderItemDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TheaderItemGroupDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * One instance renders one table. origRowIndex, origColIndex and both header lists only grow, and
 * only the header-group and row methods reset the cursors, so a second table cannot reuse this
 * writer. writerIF, dataModel, look and numberer come from the base class.
 */
public class DefineTableGUIFragmentWriter extends DefineTableGUIFragmentWriterBase {
    
    /**
     * Class name passed to every logger and exception call, so messages and errors name this
     * writer.
     */
    private static final String CLASSNAME = "DefineTableGUIFragmentWriter";

    
    /**
     * Sort-state codes compared with SortCondition.getSortState() in writeLabelItemTag. 3 picks
     * the descending image and tip, 2 the ascending ones, 0 keeps the no-sort image, and any other
     * value on the sorted column raises E90004.
     */
    private static final int DESCENDING_SORT = 3;

    private static final int ASCENDING_SORT = 2;

    private static final int NOEXEC_SORT = 0;

    /**
     * Script constructor name for the table-wide controller built in startDefineTableTag. It must
     * match a class in the page's script library, or the emitted script fails when it runs.
     */
    private static final String UIC_TABLE_CLASSNAME = "WcgTableUIC";   
    /**
     * Passed twice as a location argument to the table controller. It is also compared with
     * TableDataModel.getSortAt() in writeLabelItemTag, where a match suppresses every sort icon,
     * mouse handler and label controller.
     */
    private static final String NONE_LOCATION = "none";   
    /**
     * Controller that owns the select-all and per-row check boxes or radio buttons. It is built
     * right after the table controller and handed to it.
     */
    private static final String UIC_TABLE_ROW_ITEMS_CLASSNAME = "WcgTableRowItemsUIC";
    /**
     * View object constructed at the end of startDefineTableTag with the map of CSS classes and
     * sort images for each state.
     */
    private static final String UIC_TABLE_VIEW_CLASSNAME = "WcgTableView";

    
    /**
     * Constructor name emitted for each sortable column header in writeLabelItemTag.
     */
    private static final String UIC_LABEL_ITEM_CLASSNAME = "WcgLabelItemUIC";

    private static final String UIC_INLINE_ACTION_CLASSNAME = "WcgInlineActionUIC";
    
    /**
     * Constructor name for the filter/filter-off pair written by writeFilterButtonsTag.
     */
    private static final String UIC_FILTER_BUTTONS_CLASSNAME = "WcgFilterButtonsUIC";
    
    /**
     * Constructor name used by writeCheckAllClearAllActionButtons.
     * writeActionButtonWithClickHandlerParam writes the same name as a literal.
     */
    private static final String UIC_ACTION_BUTTON_CLASSNAME = "WcgActionButtonUIC";

    private static final String UIC_PAGING_BAR_CLASSNAME = "WcgPagingBarUIC";

    private static final String UIC_ROW_PER_PAGELIST_CLASSNAME = "WcgRowsPerPageListUIC";
    
    private static final String UIC_PAGE_NUMBER_TEXT_FIELD_CLASSNAME = "WcgPageNumberTextFieldUIC";       

    private static final String UIC_PAGE_JUMP_BUTTON_CLASSNAME = "WcgPageJumpButtonUIC";
    
    private static final String UIC_CHECK_BUTTON_CLASSNAME = "WcgCheckButtonUIC";


    /**
     * Id numberer returned for the table controller in startDefineTableTag. Nearly every later
     * script fetches that controller with getUIController(wcgTableUICId), so it must be set before
     * any other method runs.
     */
    private String wcgTableUICId = null;
    
    /**
     * Id of the row-items controller. The select-all header, each row's check box or radio button,
     * and the check-all and clear-all controllers pass it, so their clicks reach the same
     * controller.
     */
    private String wcgTableRowItemsUICId = null;
    
    /**
     * Toggled by startRowTag after each row. The first body row gets the odd-row class, the second
     * the even-row class, and so on.
     */
    private boolean isCurrentRenderingRowOdd = true;
    
    /**
     * Table id kept from startDefineTableTag and passed to the WcgTableView constructor.
     */
    private String idSeed = null;

    /**
     * Id of the tr being rendered, set in startRowTag. writeSelectRowTag and writeInlineActionTag
     * pass it to their click handlers, so they must run between startRowTag and endRowTag of the
     * same row.
     */
    private String currentTrTagId = null;
    
    /**
     * Zero-based index of the current body row. It is raised only in endRowTag, so every id built
     * from it within one row refers to that row: tr, td, check box, radio.
     */
    private int origRowIndex = 0;

    /**
     * Created in startDefineTableTag from the table id. Every HTML id this class writes comes from
     * it, so a method called earlier would dereference null and throw NullPointerException.
     */
    private IdNamer idNamer = null;
    
    /**
     * Column ids of the label items, stored at the label's position among the header slots that
     * writeLabelItemTag and writeTheaderItemTag advance through. startRowItemTag reads it with
     * tmpColIndex to decide whether a body cell is in the sorted column.
     */
    private List orgHeaderDatas = new ArrayList();

    /**
     * Write cursor into orgHeaderDatas. Reset to 0 by each header group, moved by label items (one
     * slot) and grouping headers (colspan slots).
     */
    private int orgHeaderDataIdx = 0;

    /**
     * Count of label items across all header rows. endRowTag compares it with each row's
     * sortable-cell count when sorting is done on the client.
     */
    private int origColIndex = 0;
    
    /**
     * Sortable cells seen so far in the current row. Reset by startRowTag, used as the column part
     * of td ids and as the index into orgHeaderDatas.
     */
    private int tmpColIndex = 0;

    /**
     * One Boolean per header column slot: TRUE for a label (sortable) column, FALSE for a
     * select-all or inline column, and null for a slot not filled yet. Its size becomes the
     * colspan of the empty-table row, and startRowItemTag reads it to tell which body cells are
     * sortable.
     */
    private List allHeaderDatas = new ArrayList();
    
    /**
     * Write cursor into allHeaderDatas, reset per header group. Methods scan forward from it for
     * the first null slot, so slots filled by an earlier header row (for example through rowspan)
     * are skipped.
     */
    private int allHeaderDataIdx = 0;
    
    /**
     * Position of the current cell within its row, counting every cell. Reset in startRowTag and
     * raised in endRowItemTag, so it lines up with allHeaderDatas slot by slot.
     */
    private int tmpRowItemIndex = 0;

    /**
     * Set when the select-all header is a check box. No method resets it, so every later row gets
     * a check box unless isRadioButton is also set, since the radio test comes first.
     */
    private boolean isCheckBox = false;
    
    /**
     * Set when the select-all header is exclusive. It stays true for the writer's lifetime, and
     * writeSelectRowTag tests it before isCheckBox.
     */
    private boolean isRadioButton = false;
    
    /**
     * Copied from the select-all model on every writeSelectAllItemTag call. When true, no check
     * box input is written in the header and the table controller gets setAllVisible().
     */
    private boolean isLink = false;
    
    /**
     * Raised by writePagingBarTag. When startTableTag finds it false, it writes an off-screen copy
     * of the check-all and clear-all buttons, so the page has them either way.
     */
    private boolean isPagingBarPresent = false;
    

    

    /**
     * Stores nothing of its own. The four collaborators go to the base class and are reached here
     * as writerIF, dataModel, look and numberer.
     */
    public DefineTableGUIFragmentWriter(HTMLWriterIF writerIF, DefineTableDataModel dataModel,
        DefineTableLook look, Numberer numberer) {
        super(writerIF, dataModel, look, numberer);
    }


    
    /**
     * Must run before every other method: it sets idSeed, idNamer and both controller ids that
     * later fragments refer to. It writes a hidden input holding the serialized TableContext and
     * two scripts, one creating and linking the table and row-items controllers, one building the
     * table view.
     */
    public void startDefineTableTag() throws IOException, WcgException {
        final String methodName = "startDefineTableTag";
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }

        DefineTableDataModel defineTableDataModel = dataModel;
        TableContext tableContext = defineTableDataModel.getTableContext();
        
        // idSeed and idNamer both derive from the model's table id. The outer scroll div, the
        // hidden input and every row and header id are therefore prefixed by this one value.
        idSeed = defineTableDataModel.getId();
        this.idNamer = new IdNamer(defineTableDataModel.getId());
    
        String postName = defineTableDataModel.getPostName();
    
        // The hidden input's id comes from the namer and is also the third argument of the table
        // controller below. That is how the controller and the serialized state are paired.
        writerIF.startElement("input");
        
        writerIF.writeAttribute("id", 
            EscapeUtil.escapeHtmlAttr(idNamer.getTableContextHiddenId()));
        // With no postName only an id is written. An input without a name is not sent when its
        // form is submitted, so the TableContext then stays on the page.
        if (postName != null) {
            writerIF.writeAttribute("name", 
                EscapeUtil.escapeHtmlAttr(postName));
        }
        writerIF.writeAttribute("type",
            "hidden");

        // The Serializer turns the whole TableContext (page and sort conditions, row count) into
        // an XML string. The string is escaped for the value attribute because XML contains quotes
        // and angle brackets.
        Serializer serializer = new Serializer();
        String serializedTableContext = serializer.objectToXml(tableContext);

        writerIF.writeAttribute("value", 
            EscapeUtil.escapeHtmlAttr(serializedTableContext));
        writerIF.closeTag();
        
        // Two ids are taken from numberer in a fixed order, table controller first, so their
        // relative numbers stay stable between renders. Both are reused verbatim in the scripts
        // below and in later methods.
        wcgTableUICId = this.numberer.createNewId();
        wcgTableRowItemsUICId = this.numberer.createNewId();
    
        // The first script reuses the global _wcgVars.tmp as a scratch variable, and its
        // statements depend on order. The table controller is created and registered, then the
        // row-items controller receives that same object through _wcgVars.tmp before tmp is
        // reassigned, and finally the row-items controller, now in tmp, is attached to the table
        // controller by id. Swapping any two of these statements would hand the wrong object to a
        // constructor or setter.
        writerIF.startElement("script");
        StringBuffer wcgTableInstanciateLogic = new StringBuffer(1024);

        // Table controller arguments, in order: its id, the table id, the hidden-input id,
        // NONE_LOCATION twice and 0. Only the ids come from the model.
        wcgTableInstanciateLogic
            .append("_wcgVars.tmp")
            .append("= new ")
            .append(UIC_TABLE_CLASSNAME)
            .append("(")
            .append(            
                new StringBuffer()
                    .append(EscapeUtil.escapeJsString(wcgTableUICId))
                    .append(", ")
                    .append("\"")
                    .append(EscapeUtil.escapeJsString(idNamer.getId()))
                    .append("\"")
                    .append(", ")
                    .append("\"")
                    .append(EscapeUtil.escapeJsString(idNamer.getTableContextHiddenId()))
                    .append("\"") 
                    .append(", ")   
                    .append("\"")
                    .append(NONE_LOCATION)
                    .append("\"") 
                    .append(", ")   
                    .append("\"")
                    .append(NONE_LOCATION)
                    .append("\"") 
                    .append(", ")   
                    .append("0")
                    .toString())
            .append(");")
            .append("_wcgVars.uicManager.registUIController(_wcgVars.tmp);")
            .append("_wcgVars.tmp")
            .append("= new ")
            .append(UIC_TABLE_ROW_ITEMS_CLASSNAME)
            .append("(")
            .append(new StringBuffer()
                .append(wcgTableRowItemsUICId)
                .append(", ")
                .append("_wcgVars.tmp")
                .append(");")
                .toString())
            .append("_wcgVars.uicManager.registUIController(_wcgVars.tmp);")
            .append(new StringBuffer()
                .append("_wcgVars.uicManager.getUIController(")
                .append(EscapeUtil.escapeJsString(wcgTableUICId))
                .append(")._setTableRowItemsUIC(")
                .append("_wcgVars.tmp")
                .append(");")
                .toString());
        // The script text is written through writeText inside the script element, so it is emitted
        // as one block.
        writerIF.writeText(wcgTableInstanciateLogic.toString());
        writerIF.endElement("script");
    
        // The second script fills a fresh array in _wcgVars.tmp with CSS class names keyed by
        // state. It then constructs the view from idSeed and that array and attaches the view to
        // the table controller.
        writerIF.startElement("script");
        StringBuffer setWcgTableViewLogic = new StringBuffer(2048);
        // Keys follow the pattern TR_* for row classes (selected or not, even or odd, range
        // start), TD_* for cells (sorted or not, marked or not), TH_* for header labels, IMAGE_*
        // for sort icons and TIP_* for their tooltips. A marked cell's value joins two classes
        // with a space, so the element carries both: with a sorted-cell class "s" and a
        // range-start class "r", TD_SORTED_MARKED becomes "s r". Each IMAGE_* value is
        // commonUrlBase followed by the model's image path with nothing in between, so the base
        // must end where the path begins.
        setWcgTableViewLogic.append("_wcgVars.tmp")
            .append("= new Array();")
            .append(new StringBuffer()
                .append("_wcgVars.tmp")
                .append("[\"")
                .append("TR_EVEN_SELECTED")
                .append("\"] = ")
                .append(GUIFragmentWriterUtil.createJsParam(
                    EscapeUtil.escapeJsString(
                        this.look.getCheckedEvenRow()), false))
                .append(";")
                .toString())
            .append(new StringBuffer()
                .append("_wcgVars.tmp")
                .append("[\"")
                .append("TR_ODD_SELECTED")
                .append("\"] = ")
                .append(GUIFragmentWriterUtil.createJsParam(
                    EscapeUtil.escapeJsString(
                        this.look.getCheckedOddRow()), false))
                .append(";")
                .toString())
            .append(new StringBuffer()
                .append("_wcgVars.tmp")
                .append("[\"")
                .append("TR_EVEN_UNSELECTED")
                .append("\"] = ")
                .append(GUIFragmentWriterUtil.createJsParam(
                    EscapeUtil.escapeJsString(
                        this.look.getEvenRow()), false))
                .append(";")
                .toString())
            .append(new StringBuffer()
                .append("_wcgVars.tmp")
                .append("[\"")
                .append("TR_ODD_UNSELECTED")
                .append("\"] = ")
                .append(GUIFragmentWriterUtil.createJsParam(
                    EscapeUtil.escapeJsString(
                        this.look.getOddRow()), false))
                .append(";")
                .toString())
            .append(new StringBuffer()
                .append("_wcgVars.tmp")
                .append("[\"")
                .append("TR_RANGE_START")
                .append("\"] = ")
                .append(GUIFragmentWriterUtil.createJsParam(
                    EscapeUtil.escapeJsString(
                        this.look.getCellInRangeStartRow()), false))
                .append(";")
                .toString())
            .append(new StringBuffer() 
                .append("_wcgVars.tmp")
                .append("[\"")
                .append("TD_SORTED_MARKED")
                .append("\"] = ")
                .append(GUIFragmentWriterUtil.createJsParam(
                    new StringBuffer()
                        .append(EscapeUtil.escapeJsString(this.look.getCellInSortedColumn()))
                        .append(" ")
                        .append(EscapeUtil.escapeJsString(this.look.getCellInRangeStartRow()))
                        .toString(), false))
                .append(";")
                .toString())
            
            .append(new StringBuffer()
                .append("_wcgVars.tmp")
                .append("[\"")
                .append("TD_SORTED_UNMARKED")
                .append("\"] = ")
                .append(GUIFragmentWriterUtil.createJsParam(
                    EscapeUtil.escapeJsString(
                        this.look.getCellInSortedColumn()), false))
                .append(";")
                .toString())
            
            .append(new StringBuffer() 
                .append("_wcgVars.tmp")
                .append("[\"")
                .append("TD_UNSORTED_MARKED")
                .append("\"] = ")
                .append(GUIFragmentWriterUtil.createJsParam(
                    EscapeUtil.escapeJsString(
                        new StringBuffer()
                            .append(this.look.getCell())
                            .append(" ")
                            .append(EscapeUtil.escapeJsString(this.look.getCellInRangeStartRow()))
                            .toString()
                    ), false))
                .append(";")
                .toString())
            
            .append(new StringBuffer()
                .append("_wcgVars.tmp")
                .append("[\"")
                .append("TD_UNSORTED_UNMARKED")
                .append("\"] = ")
                .append(GUIFragmentWriterUtil.createJsParam(
                    EscapeUtil.escapeJsString(this.look.getCell()), false))
                .append(";")
                .toString())
            .append(new StringBuffer()
                .append("_wcgVars.tmp")
                .append("[\"")
                .append("TH_SORTED_LABEL")
                .append("\"] = ")
                .append(GUIFragmentWriterUtil.createJsParam(
                    EscapeUtil.escapeJsString(this.look.getHeaderLabelSorted()), false))
                .append(";")
                .toString())
            .append(new StringBuffer()
                .append("_wcgVars.tmp")
                .append("[\"")
                .append("TH_NOT_SORTED_LABEL")
                .append("\"] = ")
                .append(GUIFragmentWriterUtil.createJsParam(
                    EscapeUtil.escapeJsString(this.look.getHeaderLabel()), false))
                .append(";")
                .toString())
            .append(new StringBuffer()
                .append("_wcgVars.tmp")
                .append("[\"")
                .append("TH_MOUSEOVER")
                .append("\"] = ")
                .append(GUIFragmentWriterUtil.createJsParam(
                    EscapeUtil.escapeJsString(this.look.getHeaderLabelMouseOver())
                        , false))
                .append(";")
                .toString())
            .append(new StringBuffer()
                .append("_wcgVars.tmp")
                .append("[\"")
                .append("IMAGE_ASCEND")
                .append("\"] = ")
                .append(GUIFragmentWriterUtil.createJsParam(
                    EscapeUtil.escapeJsString(
                        new StringBuffer()
                            .append(this.dataModel.getCommonUrlBase())
                            .append(defineTableDataModel.getUrlAscend())
                            .toString()
                    ), false))
                .append(";")
                .toString())
            .append(new StringBuffer()
                .append("_wcgVars.tmp")
                .append("[\"")
                .append("IMAGE_DESCEND")
                .append("\"] = ")
                .append(GUIFragmentWriterUtil.createJsParam(
                    EscapeUtil.escapeJsString(
                        new StringBuffer()
                            .append(this.dataModel.getCommonUrlBase())
                            .append(defineTableDataModel.getUrlDescend())
                            .toString()
                        ), false))
                .append(";")
                .toString())
            .append(new StringBuffer()
                .append("_wcgVars.tmp")
                .append("[\"")
                .append("IMAGE_NOSORT")
                .append("\"] = ")
                .append(GUIFragmentWriterUtil.createJsParam(
                    EscapeUtil.escapeJsString(
                        new StringBuffer()
                            .append(this.dataModel.getCommonUrlBase())
                            .append(defineTableDataModel.getUrlNoSort())
                            .toString()
                    ), false))
                .append(";")
                .toString())
            .append(new StringBuffer()
                .append("_wcgVars.tmp")
                .append("[\"")
                .append("TIP_ASCEND")
                .append("\"] = ")
                .append(GUIFragmentWriterUtil.createJsParam(
                    EscapeUtil.escapeJsString(
                        defineTableDataModel.getTipAscend()), false))
                .append(";")
                .toString())
            .append(new StringBuffer()
                .append("_wcgVars.tmp")
                .append("[\"")
                .append("TIP_DESCEND")
                .append("\"] = ")
                .append(GUIFragmentWriterUtil.createJsParam(
                    EscapeUtil.escapeJsString(
                        defineTableDataModel.getTipDescend()), false))
                .append(";")
                .toString())
    
            .append("_wcgVars.tmp")
            .append("= new ")
            .append(UIC_TABLE_VIEW_CLASSNAME)
            .append("(")
            .append(GUIFragmentWriterUtil.createJsParam(
                EscapeUtil.escapeJsString(idSeed), false))
            .append(", ")
            .append("_wcgVars.tmp")
            .append(");")
            .append(new StringBuffer()
                .append("_wcgVars.uicManager.getUIController(")
                .append(EscapeUtil.escapeJsString(wcgTableUICId))
                .append(")._setWcgTableView(")
                .append("_wcgVars.tmp")
                .append(");")
                .toString());
        
        // The script is emitted only after the whole array and the view constructor are in one
        // buffer. The view is attached with _setWcgTableView while _wcgVars.tmp still holds it.
        writerIF.writeText(setWcgTableViewLogic.toString());
        writerIF.endElement("script");

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    }

    
    /**
     * Writes nothing. The hidden input and scripts from startDefineTableTag are complete elements,
     * so no closing markup is needed.
     */
    public void endDefineTableTag() throws IOException, WcgException {
        final String methodName = "endDefineTableTag";
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    }


    
    /**
     * Validates the page condition, then writes the paging bar: hidden check-all and clear-all
     * buttons, the rows-per-page chooser, and first/prev/page-field/next/last controls. Each
     * control gets its own controller tied to one paging-bar controller. It must follow
     * startDefineTableTag, because it uses both controller ids and idNamer, and precede
     * startTableTag, which reads isPagingBarPresent.
     */
    public void writePagingBarTag() throws IOException, WcgException {
        final String methodName = "writePagingBarTag";
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }

        DefineTableDataModel defineTableDataModel = dataModel;
        PagingBarDataModel pagingBarDataModel = defineTableDataModel.getPagingBar();
        TableContext tableContext = defineTableDataModel.getTableContext();
        PageCondition pageCondition = tableContext.getPageCondition();
        
        // Raised before validation, so it is already true when one of the checks below throws.
        isPagingBarPresent = true;
        
        // A missing PageCondition is logged and raised as E90004 with the values "PageCondition"
        // and "null". Nothing of the bar has been written yet.
        if (pageCondition == null) {
            if (LoggerHolder.getLogger() != null) {
                LoggerHolder.getLogger().printTraceMsg(
                    CLASSNAME, 
                    methodName, 
                    "E90004", 
                    new Object[]{
                        "PageCondition",
                        "null"}
                );
            }
            throw new WcgAPDataException(
                CLASSNAME,
                methodName,
                "E90004",
                new Object[]{
                    "PageCondition",
                    "null"}
            );
        } else {
            // rowsPerPage below 1 is rejected, for example 0 or -5. This also keeps the divisions
            // and remainders by rowsPerPage further down from hitting a zero divisor, which would
            // throw ArithmeticException.
            if (pageCondition.getRowsPerPage() < 1) {
                if (LoggerHolder.getLogger() != null) {
                    LoggerHolder.getLogger().printTraceMsg(
                        CLASSNAME, 
                        methodName, 
                        "E90004", 
                        new Object[]{
                            "PageCondition.rowsPerPage", 
                            String.valueOf(pageCondition.getRowsPerPage())}
                    );
                }
                throw new WcgAPDataException(
                    CLASSNAME,
                    methodName,
                    "E90004",
                    new Object[]{
                        "PageCondition.rowsPerPage", 
                        String.valueOf(pageCondition.getRowsPerPage())}
                );
            }
            
            // A calculated start index of 0 or more takes precedence over startIndex. With zero
            // rows it is forced to 0 so the range check passes. The reset changes the shared
            // PageCondition, but the hidden input written in startDefineTableTag already holds the
            // value from before the reset.
            if (pageCondition.getCalculatedStartIndex() >= 0) {
                if (tableContext.getNumberOfAllRows() == 0) {
                    pageCondition.setCalculatedStartIndex(0);
                }                
                // Only an index strictly past the row count fails. With 30 rows a calculated index
                // of 30 passes and 31 raises E90004, whose message carries "30 , 31".
                if (tableContext.getNumberOfAllRows() < pageCondition.getCalculatedStartIndex()) {
                    if (LoggerHolder.getLogger() != null) {
                        LoggerHolder.getLogger().printTraceMsg(
                            CLASSNAME, 
                            methodName, 
                            "E90004",
                            new Object[]{
                            "TableContext.getNumberOfAllRows , PageCondition.calculatedStartIndex",
                            new StringBuffer()
                                .append(String.valueOf(tableContext.getNumberOfAllRows()))
                                .append(" , ")
                                .append(String.valueOf(pageCondition.getCalculatedStartIndex()))
                                .toString()
                                }
                        );
                    }
                    throw new WcgAPDataException(
                        CLASSNAME, 
                        methodName, 
                        "E90004", 
                        new Object[]{
                            "TableContext.getNumberOfAllRows , PageCondition.calculatedStartIndex",
                            new StringBuffer()
                                .append(String.valueOf(tableContext.getNumberOfAllRows()))
                                .append(" , ")
                                .append(String.valueOf(pageCondition.getCalculatedStartIndex()))
                                .toString()}
                    );
                }
            } else {
                
                // Used when the calculated index is negative, for example -1. The same zero-row
                // reset and strictly-greater check apply to startIndex.
                if (tableContext.getNumberOfAllRows() == 0) {
                    pageCondition.setStartIndex(0);
                }                
                if (tableContext.getNumberOfAllRows() < pageCondition.getStartIndex()) {
                    if (LoggerHolder.getLogger() != null) {
                        LoggerHolder.getLogger().printTraceMsg(
                            CLASSNAME, 
                            methodName, 
                            "E90004",
                            new Object[]{
                            "TableContext.getNumberOfAllRows , PageCondition.startIndex",
                            new StringBuffer()
                                .append(String.valueOf(tableContext.getNumberOfAllRows()))
                                .append(" , ")
                                .append(String.valueOf(pageCondition.getStartIndex()))
                                .toString()
                        }
                        );
                    }
                    throw new WcgAPDataException(
                        CLASSNAME, 
                        methodName, 
                        "E90004",
                        new Object[]{
                            "TableContext.getNumberOfAllRows , PageCondition.startIndex",
                            new StringBuffer()
                                .append(String.valueOf(tableContext.getNumberOfAllRows()))
                                .append(" , ")
                                .append(String.valueOf(pageCondition.getStartIndex()))
                                .toString()
                        }
                    );
                }
            }
            // The current rows-per-page must be one of the offered choices, since the select below
            // marks the matching option as selected. With rowsPerPage 15 and choices {10, 20, 50},
            // E90005 is raised with "PageCondition.rowsPerpage{ 15 } doesn't exist in
            // PageCondition.selectableRowsPerPage{ 10 20 50 }". A null list skips this check.
            if (pageCondition.getSelectableRowsPerPage() != null) {
                boolean isExistRowsPerPageInSelectableList = false;
                for (int i = 0;i < pageCondition.getSelectableRowsPerPage().length;i++) {
                    if (pageCondition.getRowsPerPage() 
                            == pageCondition.getSelectableRowsPerPage()[i]) {
                        isExistRowsPerPageInSelectableList = true;
                    }
                }
                if (!isExistRowsPerPageInSelectableList) {
                    StringBuffer msg = new StringBuffer();
                    msg.append("PageCondition.rowsPerpage{ ");
                    msg.append(String.valueOf(pageCondition.getRowsPerPage()));
                    msg.append(" } doesn't exist in PageCondition.selectableRowsPerPage{ ");
                    for (int i = 0; i < pageCondition.getSelectableRowsPerPage().length; i++) {
                        msg.append(new StringBuffer()
                            .append(String.valueOf(pageCondition
                                    .getSelectableRowsPerPage()[i]))
                            .append(" ").toString());
                    }
                    msg.append("}");
                    if (LoggerHolder.getLogger() != null) {
                        LoggerHolder.getLogger().printTraceMsg(
                                CLASSNAME, methodName,
                                "E90005", new Object[] {
                                        msg.toString() });
                    }
                    throw new WcgAPDataException(CLASSNAME, methodName,
                        "E90005", new Object[] { msg
                                .toString() });
                }
            }
           
            // Builds a one-line trace of every paging input, including each selectable value or
            // "null". It is logged under I90002 before any markup is written.
            StringBuffer sb = new StringBuffer();
            sb.append(new StringBuffer().append("tableContext.numberOfAllRows = ")
                    .append(tableContext.getNumberOfAllRows()).append(", ").toString());
            sb.append(new StringBuffer().append("pageCondition.rowsPerPage = ")
                    .append(pageCondition.getRowsPerPage()).append(", ").toString());
            sb.append(new StringBuffer().append("pageCondition.startIndex = ")
                    .append(pageCondition.getStartIndex()).append(", ").toString());
            sb.append(new StringBuffer().append("pageCondition.calculatedStartIndex = ")
                    .append(pageCondition.getCalculatedStartIndex()).append(", ").toString());
            sb.append(new StringBuffer().append("pageCondition.selectedAction = ")
                    .append(pageCondition.getSelectedAction()).append(", ").toString());
            sb.append("pageCondition.selectableRowsPerPage = ");
            if (pageCondition.getSelectableRowsPerPage() != null) {
                for (int i = 0;
                     i < pageCondition.getSelectableRowsPerPage().length;
                     i++) {
                    sb.append(new StringBuffer()
                            .append(String.valueOf(pageCondition
                                .getSelectableRowsPerPage()[i]))
                            .append(" ").toString());
                }
            } else {
                sb.append("null");
            }
            Object[] obj = new Object[]{sb.toString()};
            if (LoggerHolder.getLogger() != null) {
                LoggerHolder.getLogger().printTraceMsg(
                        CLASSNAME, methodName, "I90002", obj);
            }
    
            
            // The paging-bar controller is created first. The rows-per-page list, the page-number
            // field and the four jump-button controllers below all take pagingBarID, and two of
            // them are attached back to it by setter.
            String pagingBarID = this.numberer.createNewId();
            writerIF.startElement("script");
            writerIF.writeText("_wcgVars.tmp= new WcgPagingBarUIC(");
            writerIF.writeText(
                new StringBuffer()
                    .append(pagingBarID)
                    .append(GUIFragmentWriterUtil.createJsParam(
                        EscapeUtil.escapeJsString(wcgTableUICId), true))
                        .toString()
                    );
            writerIF.writeText(");");
            writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
            writerIF.endElement("script");
    
    
            // Layout is a one-row table: an empty left-cap cell, a cell with the check and clear
            // buttons, a cell with the rows-per-page chooser and jump controls, and an empty
            // right-cap cell. Its id from getPagingAreaPhysId is also used for the fallback span
            // in startTableTag, so that id appears once whichever area is written.
            writerIF.startElement("table");
            writerIF.writeAttribute("id", 
                EscapeUtil.escapeHtmlAttr(idNamer.getPagingAreaPhysId()));
    
            writerIF.writeAttribute("class", 
                EscapeUtil.escapeHtmlAttr(this.look.getPagingBarArea()));
            
            writerIF.startElement("tr");

            // Empty cell whose class draws the left edge of the bar.
            writerIF.startElement("td");
            writerIF.writeAttribute(
                "class",
                EscapeUtil.escapeHtmlAttr(
                    this.look.getPagingBarLeft()));
            writerIF.endElement("td");

            writerIF.startElement("td");
            writerIF.writeAttribute("class", 
                EscapeUtil.escapeHtmlAttr(this.look.getPagingBar()));
    
            // An empty page-number-list div inside the check-buttons div. Nothing is written into
            // it here.
            writerIF.startElement("div");
            writerIF.writeAttribute("class", 
                EscapeUtil.escapeHtmlAttr(this.look.getCheckButtons()));
    
            writerIF.startElement("div");
            writerIF.writeAttribute("class", 
                EscapeUtil.escapeHtmlAttr(this.look.getPageNumberListArea()));
    
    
            writerIF.endElement("div");
            writerIF.endElement("div");
    
            // Holds the check-all and clear-all buttons. createCheckClearButtonDataModel marks
            // them hidden, so their controllers and markup exist without being shown.
            writerIF.startElement("div");
            writerIF.writeAttribute("class", 
                EscapeUtil.escapeHtmlAttr(this.look.getCheckButtonsArea()));
            writerIF.startElement("div");  
            writerIF.writeAttribute("class", 
                EscapeUtil.escapeHtmlAttr(this.look.getPageNumberListArea()));
    
            // A check controller gets the table and row-items controller ids, so its click can
            // reach the row selection.
            String checkAllButtonID = this.numberer.createNewId();
            writerIF.startElement("script");
            writerIF.writeText("_wcgVars.tmp= new WcgCheckButtonUIC(");
            writerIF.writeText(
                new StringBuffer()
                    .append(checkAllButtonID)
                    .append(GUIFragmentWriterUtil.createJsParam(
                        EscapeUtil.escapeJsString(wcgTableUICId), true))
                    .append(GUIFragmentWriterUtil.createJsParam(
                            EscapeUtil.escapeJsString(wcgTableRowItemsUICId), true))
                        .toString()
                    );
            writerIF.writeText(");");
            writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
            writerIF.endElement("script");
            
            writerIF.startElement("li");

            // The button's click handler string calls handleOnClick on the controller just
            // registered under checkAllButtonID. Its click parameters array holds the kind
            // "checkall".
            ActionButtonDataModel buttonModelCheckAll = createCheckClearButtonDataModel(
                EscapeUtil.escapeHtmlAttr(idNamer.getCCPhysId(1)),
                pagingBarDataModel.getCheckAll(),
                "wcg-check_all",
                new StringBuffer().append(this.dataModel.getCommonUrlBase())
                    .append(pagingBarDataModel.getUrlBase()).toString(),
                    checkAllButtonID); 
            
            ActionButtonLook buttonLookCheckAll = createPageJumpButtonLook();
            String pageJumpButtonCheckALL =
                createPageJumpButtonClickHandlerParams("checkall");
            // Emits the action-button controller script and then the button markup, linked by the
            // id that helper generates.
            writeCheckAllClearAllActionButtons(
                buttonModelCheckAll, buttonLookCheckAll,
                pageJumpButtonCheckALL);
          
            writerIF.endElement("li");
            writerIF.writeText("\n");
    
            // Same pattern as check-all: a check controller with its own id, then the button
            // inside an li.
            String clearAllButtonID = this.numberer.createNewId();
            writerIF.startElement("script");
            writerIF.writeText("_wcgVars.tmp= new WcgCheckButtonUIC(");
            writerIF.writeText(
                new StringBuffer()
                    .append(clearAllButtonID)
                    .append(GUIFragmentWriterUtil.createJsParam(
                        EscapeUtil.escapeJsString(wcgTableUICId), true))
                    .append(GUIFragmentWriterUtil.createJsParam(
                            EscapeUtil.escapeJsString(wcgTableRowItemsUICId), true))
                        .toString()
                    );
            writerIF.writeText(");");
            writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
            writerIF.endElement("script");
            writerIF.startElement("li");

            // Built like the check-all model, with the clear-all tip, the name "wcg-clear_all",
            // and "clearall" as the parameter below.
            ActionButtonDataModel buttonModelClearALL = createCheckClearButtonDataModel(
                idNamer.getCCPhysId(2),
                pagingBarDataModel.getClearAll(),
                "wcg-clear_all",
                new StringBuffer().append(this.dataModel.getCommonUrlBase())
                .append(pagingBarDataModel.getUrlBase()).toString(),
                checkAllButtonID);
            
            ActionButtonLook buttonLookClearAll = createPageJumpButtonLook();
            String pageJumpButtonClearAll =
                createPageJumpButtonClickHandlerParams("clearall");
          
            writeCheckAllClearAllActionButtons(buttonModelClearALL, 
                buttonLookClearAll, 
                pageJumpButtonClearAll);
          
            writerIF.endElement("li");
            writerIF.writeText("\n");
    
            writerIF.endElement("div");
            writerIF.endElement("div");
            writerIF.endElement("td");
    
            writerIF.startElement("td");
            writerIF.writeAttribute("class", 
                EscapeUtil.escapeHtmlAttr(this.look.getPagingBar()));
    
            writerIF.startElement("div");
            writerIF.writeAttribute("class", 
                EscapeUtil.escapeHtmlAttr(this.look.getPagingBarText()));
    
            writerIF.startElement("div");
            writerIF.writeAttribute("class", 
                EscapeUtil.escapeHtmlAttr(this.look.getPageNumberListArea()));

            // The rows-per-page controller takes the physical id of the select or span below, the
            // paging-bar id and the current rows-per-page. It is then attached to the paging-bar
            // controller with setWcgRowsPerPageList.
            String rowsPerPageListID = this.numberer.createNewId();
            writerIF.startElement("script");
            writerIF.writeText("_wcgVars.tmp= new WcgRowsPerPageListUIC(");
            writerIF.writeText(
                new StringBuffer()
                    .append(rowsPerPageListID)
                    .append(GUIFragmentWriterUtil.createJsParam(
                        EscapeUtil.escapeJsString(idNamer.getPagingListPhysId()), true))
                    .append(GUIFragmentWriterUtil.createJsParam(
                        EscapeUtil.escapeJsString(pagingBarID), true))                        
                        .append(",").append(pageCondition.getRowsPerPage())
                        .toString()
                    );
            writerIF.writeText(");");
            writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
            writerIF.writeText(new StringBuffer()
                .append("_wcgVars.uicManager.getUIController(")
                .append(pagingBarID)
                .append(")")
                .append(".setWcgRowsPerPageList(")
                .append("_wcgVars.tmp")
                .append(");").toString());
            writerIF.endElement("script");

            // Label text shown before the chooser, escaped as an attribute value even though it is
            // element text.
            writerIF.startElement("span");
            writerIF.writeAttribute("class", 
                EscapeUtil.escapeHtmlAttr(this.look.getRowsPerPageStyle()));
            writerIF.startElement("label");
            writerIF.writeText(EscapeUtil.escapeHtmlAttr(pagingBarDataModel.getRowsPage()));
            writerIF.endElement("label");
            writerIF.endElement("span");
            
            // With a list of choices, a select lets the user change rows per page, and its
            // onChange goes to the rows-per-page controller. Without a list, a span shows the
            // fixed number instead. Both carry the same id, which was passed to the controller
            // above.
            if (pageCondition.getSelectableRowsPerPage() != null) {
                writerIF.startElement("select");
                
                writerIF.writeAttribute(
                    "size", 
                    SortableTableConstants.DEFAULT_DROPDOWNLIST_SIZE);
                
                writerIF.writeAttribute("id", 
                    EscapeUtil.escapeHtmlAttr(idNamer.getPagingListPhysId()));

                writerIF.writeAttribute(
                    "onChange",
                    new StringBuffer()
                        .append("_wcgVars.eh.handleOnChange(")
                        .append(EscapeUtil.escapeHtmlAttrJsCode(rowsPerPageListID))
                        .append(");")
                        .toString());
                
                // One option per choice, in list order. The option equal to rowsPerPage is marked
                // selected, and the validation above guarantees one matches. Duplicate choices
                // would each produce their own option.
                for (int i = 0; i < pageCondition.getSelectableRowsPerPage().length; i++) {
                    writerIF.startElement("option");
                    writerIF.writeAttribute("value", 
                        String.valueOf(pageCondition.getSelectableRowsPerPage()[i]));
                    if (pageCondition.getSelectableRowsPerPage()[i] == 
                        pageCondition.getRowsPerPage()) {
                        writerIF.writeAttribute("selected", "selected");
                    }
                    writerIF.writeText(String.valueOf(pageCondition.getSelectableRowsPerPage()[i]));
                    writerIF.endElement("option");
                }
                writerIF.endElement("select");
            } else {
                // Fixed display, for example "&nbsp;20&nbsp;" for 20 rows per page. The entities
                // are written as raw text, so they render as spaces.
                writerIF.startElement("span");
                writerIF.writeAttribute("class", 
                    EscapeUtil.escapeHtmlAttr(this.look.getRowsPerPageStyle()));
                writerIF.writeAttribute("id", 
                    EscapeUtil.escapeHtmlAttr(idNamer.getPagingListPhysId()));
                writerIF.writeText("&nbsp;");
                writerIF.writeText(String.valueOf(pageCondition.getRowsPerPage()));
                writerIF.writeText("&nbsp;");
                writerIF.endElement("span");
            }
    
            writerIF.endElement("div");
            
            // Separator image between the chooser and the jump controls: commonUrlBase plus the
            // model's separator path, drawn 2 by 12 pixels with no border.
            writerIF.startElement("img");
            writerIF.writeAttribute("src", 
                EscapeUtil.escapeHtmlAttr(
                    new StringBuffer()
                        .append(this.dataModel.getCommonUrlBase())
                        .append(pagingBarDataModel.getSeparator()).toString()));
            writerIF.writeAttribute("alt", "");
            writerIF.writeAttribute("height", "12");
            writerIF.writeAttribute("width", "2");
            writerIF.writeAttribute("border", "0");
    
            writerIF.writeText("\n");
                 
    
            // The jump controls sit in a ul. Each control is preceded by its controller script and
            // wrapped in an li.
            writerIF.startElement("div");
            writerIF.writeAttribute("class", 
                EscapeUtil.escapeHtmlAttr(this.look.getPageJumpArea()));
            writerIF.startElement("ul");

            // Current page number; a start index that is not on a page boundary counts as the next page.
            int pageNumber = 0;            
            if (tableContext.getNumberOfAllRows() > 0) {
                // A remainder of 0 means the calculated index starts a page. Any other remainder
                // becomes 1 and adds a page. With rowsPerPage 10, index 21 gives remainder 0 and
                // page 20/10+0+1 = 3, while index 25 gives remainder 4, adjusted to 1, and page
                // 24/10+1+1 = 4.
                int pageAdjust = (pageCondition.getCalculatedStartIndex() - 1) 
                    % pageCondition.getRowsPerPage();
                if (pageAdjust != 0) { 
                    pageAdjust = 1;
                    
                }
                              
                // A calculated index of 0 or -1 falls back to startIndex with no adjustment:
                // startIndex 21 and 10 rows per page give (20/10)+1 = 3. If both are 0 or less,
                // the page stays 0.
                if (pageCondition.getCalculatedStartIndex() > 0) {
                    pageNumber = (pageCondition.getCalculatedStartIndex() - 1) 
                        / pageCondition.getRowsPerPage() + pageAdjust + 1;
                } else if (pageCondition.getStartIndex() > 0) {                
                    pageNumber = ((pageCondition.getStartIndex() - 1) 
                        / pageCondition.getRowsPerPage()) + 1;
                }
            }
            // Total page count, with extra pages when the current start index splits a page.
            int pageTotalNumber = 0;
            if (tableContext.getNumberOfAllRows() > 0) {
                int surplus = 0;
                int split = 0;
                int nowline = 0;
                // With 45 rows, 10 per page and calculated index 25: surplus 5 and nowline 4.
                // Since 4 < 5, split becomes 1. Surplus is then normalised to 1, giving 4+1+1 = 6
                // pages: three pages cover rows 1 to 24, and rows 25 to 34, 35 to 44 and 45 make
                // three more. With 40 rows, surplus 0 and nowline 4 make the second test add the
                // split, giving 4+0+1 = 5.
                surplus = (tableContext.getNumberOfAllRows()
                    % pageCondition.getRowsPerPage());               
                nowline = (pageCondition.getCalculatedStartIndex() - 1) 
                    % pageCondition.getRowsPerPage();

                // An index of -1 means no calculated start, so only whole pages plus a partial
                // last page are counted.
                if (pageCondition.getCalculatedStartIndex() != -1) {
                    if (!(nowline == 0) && nowline < surplus) {
                        split++;                        
                    }                    
                    if (surplus == 0 && !(nowline == 0)) {
                        split++;
                    }
                }
                
                if (surplus > 0) {
                    surplus = 1;
                }
                pageTotalNumber = tableContext.getNumberOfAllRows() 
                    / pageCondition.getRowsPerPage() + surplus + split ;
            }
            // The four jump buttons and the page field start enabled. Only the page number and
            // total decide otherwise.
            boolean firstDisabledFlg = false;
            boolean prevDisabledFlg = false;
            boolean nextDisabledFlg = false;
            boolean lastDisabledFlg = false;
            boolean textDisabledFlg = false;
            
            // No rows means no pages, so every jump button is disabled. The page field is then
            // disabled by the combined test below.
            if (pageTotalNumber == 0) {
                firstDisabledFlg = true;
                prevDisabledFlg = true;
                nextDisabledFlg = true;
                lastDisabledFlg = true;
            } else {
                // On page 1 first and prev are disabled, and on the last page next and last. A
                // single-page table matches both tests, for example 5 rows at 10 per page, where
                // the page is 1 and the total is 1.
                if (pageNumber == 1) {
                    firstDisabledFlg = true;
                    prevDisabledFlg = true;
                }
                if (pageNumber == pageTotalNumber) {
                    nextDisabledFlg = true;
                    lastDisabledFlg = true;                    
                }
            }
            
            // The page-number field is disabled only when no jump is possible at all, that is,
            // with zero pages or exactly one.
            if (firstDisabledFlg 
                    && prevDisabledFlg 
                    && nextDisabledFlg 
                    && lastDisabledFlg) {
                textDisabledFlg = true;
            }
            
            // Each jump button has its own controller that knows only the paging-bar id. The
            // button kind passed as a click parameter tells them apart.
            String firstPageJumpButtonID = this.numberer.createNewId();
            writerIF.startElement("script");
            writerIF.writeText("_wcgVars.tmp= new WcgPageJumpButtonUIC(");
            writerIF.writeText(
                new StringBuffer()
                    .append(firstPageJumpButtonID)
                    .append(GUIFragmentWriterUtil.createJsParam(
                        EscapeUtil.escapeJsString(pagingBarID), true))
                        .toString()
                    );
            writerIF.writeText(");");
            writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
            writerIF.endElement("script");

            // One URL base, commonUrlBase plus the paging bar's, is shared by all four jump
            // buttons.
            writerIF.startElement("li");
            String urlBase = new StringBuffer()
                .append(this.dataModel.getCommonUrlBase())
                .append(pagingBarDataModel.getUrlBase()).toString();
            // The first-page button takes its HTML id, tip and name from the paging-bar model and
            // is disabled on page 1 or when there are no pages.
            ActionButtonDataModel buttonModel = createPageJumpButtonDataModel(
                pagingBarDataModel.getPagingFirstId(),
                pagingBarDataModel.getFirst(),
                pagingBarDataModel.getPagingFirstName(),
                urlBase, firstPageJumpButtonID, firstDisabledFlg);
            // The click parameters become new Array(...) holding the quoted kind "first", and
            // createPageJumpButtonLook supplies the shared page-jump image.
            String pageJumpButton = 
                createPageJumpButtonClickHandlerParams("first");
            ActionButtonLook buttonLook = createPageJumpButtonLook();
            writeActionButtonWithClickHandlerParam(buttonModel, buttonLook, pageJumpButton);
            writerIF.endElement("li");
            writerIF.writeText("\n");
            // Same sequence as the first-page button, with the prev ids and prevDisabledFlg.
            String prevPageJumpButtonID = this.numberer.createNewId();
            writerIF.startElement("script");
            writerIF.writeText("_wcgVars.tmp= new WcgPageJumpButtonUIC(");
            writerIF.writeText(
                new StringBuffer()
                    .append(prevPageJumpButtonID)
                    .append(GUIFragmentWriterUtil.createJsParam(
                        EscapeUtil.escapeJsString(pagingBarID), true))
                        .toString()
                    );
            writerIF.writeText(");");
            writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
            writerIF.endElement("script");
            writerIF.startElement("li");
            buttonModel = createPageJumpButtonDataModel(
                pagingBarDataModel.getPagingPrevId(),
                pagingBarDataModel.getPrev(),
                pagingBarDataModel.getPagingPrevName(), 
                urlBase, prevPageJumpButtonID, prevDisabledFlg);
            pageJumpButton = createPageJumpButtonClickHandlerParams("prev");
            buttonLook = createPageJumpButtonLook();            
            writeActionButtonWithClickHandlerParam(buttonModel, buttonLook, pageJumpButton);
            writerIF.endElement("li");
            writerIF.writeText("\n");
    
            // The page-number field controller gets the field's physical id, the paging-bar id and
            // the current page number. It is then attached to the paging-bar controller, so the
            // bar can read what the user typed.
            String pageNumberTextFieldID = this.numberer.createNewId();
            writerIF.startElement("script");
            writerIF.writeText("_wcgVars.tmp= new WcgPageNumberTextFieldUIC(");
            writerIF.writeText(
                new StringBuffer()
                    .append(pageNumberTextFieldID)
                    .append(GUIFragmentWriterUtil.createJsParam(
                        EscapeUtil.escapeJsString(idNamer.getPagingTFieldPhysId()), true))
                        .append(GUIFragmentWriterUtil.createJsParam(
                            EscapeUtil.escapeJsString(pagingBarID), true))
                            .append(",")
                            .append(pageNumber)
                            .toString()
                    );
            writerIF.writeText(");");
            writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
            // pagingBarID goes through escapeJsString here, while the setter call for the
            // rows-per-page list writes it unescaped.
            writerIF.writeText(
                new StringBuffer()
                    .append("_wcgVars.uicManager.getUIController(")
                    .append(EscapeUtil.escapeJsString(pagingBarID)).append(")")        
                    .append(".setWcgPageNumberTextField(")
                    .append("_wcgVars.tmp")
                    .append(");").toString());

            writerIF.endElement("script");
            writerIF.startElement("li");
            writerIF.startElement("span");
            writerIF.startElement("label");
            writerIF.writeText(EscapeUtil.escapeHtmlAttr(pagingBarDataModel.getPage()));
            writerIF.endElement("label");
    
            // The field starts with the computed page number, for example 4 in the 45-row case
            // above, and shares its id with the controller just registered.
            writerIF.startElement("input");
            writerIF.writeAttribute("type", "text");
            writerIF.writeAttribute("value",
                String.valueOf(pageNumber));
            writerIF.writeAttribute("size", SortableTableConstants.DEFAULT_PAGING_BAR_TEXTFIELD_SIZE);
            writerIF.writeAttribute("id", 
                EscapeUtil.escapeHtmlAttr(idNamer.getPagingTFieldPhysId()));
            if (textDisabledFlg) {
                writerIF.writeAttribute("disabled", "disabled");
            }
            writerIF.writeAttribute(
                "onChange",
                new StringBuffer()
                    .append("_wcgVars.eh.handleOnChange(")
                    .append(EscapeUtil.escapeHtmlAttrJsCode(pageNumberTextFieldID))
                    .append(");")
                    .toString());

            // The handler's return value is returned from onkeydown, so the controller can cancel
            // a keystroke by returning false. The browser's event object is passed as the second
            // argument.
            writerIF.writeAttribute(
                "onkeydown",
                new StringBuffer()
                    .append("return _wcgVars.eh.handleOnKeyDown(")
                    .append(EscapeUtil.escapeHtmlAttrJsCode(pageNumberTextFieldID))
                    .append(", ")
                    .append("event")  
                    .append(");")
                    .toString());
            writerIF.writeAttribute(
                "onKeyUp",
                new StringBuffer()
                    .append("_wcgVars.eh.handleOnKeyUp(")
                    .append(EscapeUtil.escapeHtmlAttrJsCode(pageNumberTextFieldID))
                    .append(");")
                    .toString());
            writerIF.endElement("input");

            // Text after the field, such as the model's "of" text followed by 6. The total is
            // appended without a separator, so any spacing must be part of the model text.
            writerIF.startElement("label");
            writerIF.writeText(
                new StringBuffer()
                    .append(EscapeUtil.escapeHtmlAttr(pagingBarDataModel.getOf()))
                    .append(String.valueOf(pageTotalNumber)).toString());
            writerIF.endElement("label");

            writerIF.writeText("\n");
    
            writerIF.endElement("span");
            writerIF.endElement("li");
            writerIF.writeText("\n");

            // Next and last repeat the first/prev pattern with their own ids, names and disabled
            // flags.
            String nextPageJumpButtonID = this.numberer.createNewId();
            writerIF.startElement("script");
            writerIF.writeText("_wcgVars.tmp= new WcgPageJumpButtonUIC(");
            writerIF.writeText(
                new StringBuffer()
                    .append(nextPageJumpButtonID)
                    .append(GUIFragmentWriterUtil.createJsParam(
                        EscapeUtil.escapeJsString(pagingBarID), true))
                        .toString()
                    );
            writerIF.writeText(");");
            writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
            writerIF.endElement("script");
            writerIF.startElement("li");
            buttonModel = createPageJumpButtonDataModel(
                pagingBarDataModel.getPagingNextId(),
                pagingBarDataModel.getNext(),
                pagingBarDataModel.getPagingNextName(),
                urlBase, nextPageJumpButtonID, nextDisabledFlg);
            pageJumpButton = createPageJumpButtonClickHandlerParams("next");
            buttonLook = createPageJumpButtonLook();
            writeActionButtonWithClickHandlerParam(buttonModel, buttonLook, pageJumpButton);
            writerIF.endElement("li");
            writerIF.writeText("\n");
            String lastPageJumpButtonID = this.numberer.createNewId();
            writerIF.startElement("script");
            writerIF.writeText("_wcgVars.tmp= new WcgPageJumpButtonUIC(");
            writerIF.writeText(
                new StringBuffer()
                    .append(lastPageJumpButtonID)
                    .append(GUIFragmentWriterUtil.createJsParam(
                        EscapeUtil.escapeJsString(pagingBarID), true))
                        .toString()
                    );
            writerIF.writeText(");");
            writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
            writerIF.endElement("script");
            writerIF.startElement("li");
            buttonModel = createPageJumpButtonDataModel(
                pagingBarDataModel.getPagingLastId(),
                pagingBarDataModel.getLast(),
                pagingBarDataModel.getPagingLastName(),
                urlBase, lastPageJumpButtonID, lastDisabledFlg);
            pageJumpButton = createPageJumpButtonClickHandlerParams("last");
            buttonLook = createPageJumpButtonLook();
            writeActionButtonWithClickHandlerParam(buttonModel, buttonLook, pageJumpButton);
            writerIF.endElement("li");
            writerIF.writeText("\n");

            writerIF.endElement("ul");
            writerIF.endElement("div");
            writerIF.endElement("div");
            
            writerIF.endElement("td");

            // Empty right-cap cell. The closings that follow end the row and the paging-bar table
            // opened above.
            writerIF.startElement("td");
            writerIF.writeAttribute("class", 
                EscapeUtil.escapeHtmlAttr(this.look.getPagingBarRight()));
            writerIF.endElement("td");
            writerIF.endElement("tr");
            writerIF.endElement("table");
        }
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    }

    
    /**
     * Opens the scrolling container and the content table. The table, the innermost two divs and
     * the outer div stay open until endTableTag. Without a paging bar, the check-all and clear-all
     * buttons are written first inside a span placed off-screen. A script then hands the table's
     * size and its sort and filter locations to the table controller.
     */
    public void startTableTag() throws IOException, WcgException {
        final String methodName = "startTableTag";
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }

        DefineTableDataModel defineTableDataModel = dataModel;
        TableDataModel tableDataModel = defineTableDataModel.getTable();
    

        // Without a paging bar, the check/clear buttons are still rendered off-screen.
        if (!isPagingBarPresent) {
            writerIF.startElement("span");
            writerIF.writeAttribute("id", 
                EscapeUtil.escapeHtmlAttr(idNamer.getPagingAreaPhysId()));
            // Absolute positioning far off the top left keeps the span out of view while its
            // buttons and controllers remain in the document. It uses the paging-area id, so only
            // one element carries that id.
            writerIF.writeAttribute("style", 
                "position:absolute;left:-1000px;top:-1040px;");
    
            writerIF.startElement("table");
            writerIF.writeAttribute("class", 
                EscapeUtil.escapeHtmlAttr(this.look.getPagingBarArea()));
            
            writerIF.startElement("tr");

            writerIF.startElement("td");
            writerIF.writeAttribute("class", 
                EscapeUtil.escapeHtmlAttr(this.look.getPagingBarLeft()));
            writerIF.endElement("td");

            writerIF.startElement("td");
            writerIF.writeAttribute("class", 
                EscapeUtil.escapeHtmlAttr(this.look.getPagingBar()));
    
            writerIF.startElement("div");
            writerIF.writeAttribute("class", 
                EscapeUtil.escapeHtmlAttr(this.look.getCheckButtons()));
    
            writerIF.startElement("div");
    
            writerIF.writeAttribute("class", 
                EscapeUtil.escapeHtmlAttr(this.look.getPageNumberListArea()));
    
            
            writerIF.endElement("div");
            writerIF.endElement("div");
            writerIF.startElement("div");
            writerIF.writeAttribute("class", 
                EscapeUtil.escapeHtmlAttr(this.look.getCheckButtonsArea()));
            writerIF.startElement("div");
            writerIF.writeAttribute("class", 
                EscapeUtil.escapeHtmlAttr(this.look.getPageNumberListArea()));
    
            String checkAllButtonID = this.numberer.createNewId();
            writerIF.startElement("script");
            writerIF.writeText("_wcgVars.tmp= new WcgCheckButtonUIC(");
            writerIF.writeText(
                new StringBuffer()
                    .append(checkAllButtonID)
                    .append(GUIFragmentWriterUtil.createJsParam(
                        EscapeUtil.escapeJsString(wcgTableUICId), true))
                        .append(GUIFragmentWriterUtil.createJsParam(
                                EscapeUtil.escapeJsString(wcgTableRowItemsUICId), true))
                            .toString()
                        );
            writerIF.writeText(");");
            writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
            writerIF.endElement("script");
            writerIF.startElement("li");

            // This copy takes its tip and URL base from the define-table model rather than the
            // paging-bar model. It uses the same "wcg-check_all" name and "checkall" parameter.
            ActionButtonDataModel buttonModelCheckAll = createCheckClearButtonDataModel(
                idNamer.getCCPhysId(1),
                defineTableDataModel.getCheckAll(),
                "wcg-check_all",
                new StringBuffer().append(this.dataModel.getCommonUrlBase())
                    .append(defineTableDataModel.getUrlBase()).toString(),
                checkAllButtonID);
            
            ActionButtonLook buttonLookCheckAll = createPageJumpButtonLook();
            String pageJumpButtonCheckAll = createPageJumpButtonClickHandlerParams(
                "checkall");
            writeCheckAllClearAllActionButtons(
                buttonModelCheckAll, buttonLookCheckAll, pageJumpButtonCheckAll);
            writerIF.endElement("li");
            // Empty li styled with 3px padding as a spacer between the two buttons.
            writerIF.startElement("li");
            writerIF.writeAttribute(
                    "style", 
                    EscapeUtil.escapeHtmlAttr("padding:3px;"));
            writerIF.endElement("li");
    
            // The clear-all controller and button are built with clearAllButtonID, so the button's
            // click handler reaches its own controller.
            String clearAllButtonID = this.numberer.createNewId();
            writerIF.startElement("script");
            writerIF.writeText("_wcgVars.tmp= new WcgCheckButtonUIC(");
            writerIF.writeText(
                new StringBuffer()
                    .append(clearAllButtonID)
                    .append(GUIFragmentWriterUtil.createJsParam(
                        EscapeUtil.escapeJsString(wcgTableUICId), true))
                        .append(GUIFragmentWriterUtil.createJsParam(
                                EscapeUtil.escapeJsString(wcgTableRowItemsUICId), true))
                            .toString()
                        );
            writerIF.writeText(");");
            writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
            writerIF.endElement("script");
            writerIF.startElement("li");

            ActionButtonDataModel buttonModelClearAll = createCheckClearButtonDataModel(
                idNamer.getCCPhysId(2),
                defineTableDataModel.getClearAll(),
                "wcg-clear_all",
                new StringBuffer().append(this.dataModel.getCommonUrlBase())
                    .append(defineTableDataModel.getUrlBase()).toString(),
                clearAllButtonID);
            
            ActionButtonLook buttonLookClearAll = createPageJumpButtonLook();
            String pageJumpButtonClearAll = createPageJumpButtonClickHandlerParams(
                "clearall");
            writeCheckAllClearAllActionButtons(
                buttonModelClearAll, buttonLookClearAll, pageJumpButtonClearAll);
          
            writerIF.endElement("li");
          
            writerIF.endElement("div");
            writerIF.endElement("div");
            writerIF.endElement("td");
            writerIF.startElement("td");
            writerIF.writeAttribute("class", 
                EscapeUtil.escapeHtmlAttr(this.look.getPagingBarRight()));
             
            // The right cell takes the full width, leaving the button cells only the space they
            // need.
            writerIF.writeAttribute("width", "100%");
            
            writerIF.endElement("td");

            writerIF.endElement("tr");
            writerIF.endElement("table");
            writerIF.endElement("span");
        }
        
        // Outer container, sized by the table model and identified by the bare table id. That id
        // is the one passed to the table controller in startDefineTableTag.
        writerIF.startElement("div");
        writerIF.writeAttribute("class", 
            EscapeUtil.escapeHtmlAttr(this.look.getScrollAreaAll()));

        // A null width becomes "100%" and a null height "auto". Given values are only escaped, so
        // the model must supply units, such as "400px".
        String  width = null;
        if (tableDataModel.getWidth() == null) {
            width = "100%";
        } else {
            width = EscapeUtil.escapeHtmlAttr(tableDataModel.getWidth());
        }
        
        String height = null;
        if (tableDataModel.getHeight() == null) {
            height = "auto";
        } else {
            height = EscapeUtil.escapeHtmlAttr(tableDataModel.getHeight());
        }
        
        // Produces, for example, "width:100%;height:auto". There is no trailing semicolon.
        String widthHeightDisplay = new StringBuffer()
            .append("width")
            .append(":")
            .append(width)
            .append(";")
            .append("height")
            .append(":")
            .append(height)
            .toString();
        writerIF.writeAttribute("style", widthHeightDisplay);

        writerIF.writeAttribute("id", 
            EscapeUtil.escapeHtmlAttr(idNamer.getId()));

        // Four scroll areas follow. The first holds only an empty scrollable-table div, the second
        // and third report scrolling to the table controller, and the fourth, hidden with
        // display:none, receives the real content table.
        writerIF.startElement("div");
        writerIF.writeAttribute("class", 
            EscapeUtil.escapeHtmlAttr(this.look.getScrollArea1()));
        writerIF.startElement("div");
        writerIF.writeAttribute("class", 
            EscapeUtil.escapeHtmlAttr(this.look.getScrollableTable()));
        writerIF.endElement("div");
        writerIF.endElement("div");

        writerIF.startElement("div");
        writerIF.writeAttribute("class", 
            EscapeUtil.escapeHtmlAttr(this.look.getScrollArea2()));
        // All three onscroll handlers pass the same table-controller id, so scrolling in any area
        // reaches one controller.
        writerIF.writeAttribute(
            "onscroll",
            new StringBuffer()
                .append("_wcgVars.eh.handleOnScroll(")
                .append(EscapeUtil.escapeHtmlAttrJsCode(wcgTableUICId))
                .append(")")
                .toString());
        
        writerIF.startElement("div");
        writerIF.writeAttribute("class", 
            EscapeUtil.escapeHtmlAttr(this.look.getScrollableTable()));
        writerIF.endElement("div");
        writerIF.endElement("div");
        writerIF.startElement("div");
        writerIF.writeAttribute("class", 
            EscapeUtil.escapeHtmlAttr(this.look.getScrollArea3()));
        writerIF.writeAttribute(
            "onscroll",
            new StringBuffer()
                .append("_wcgVars.eh.handleOnScroll(")
                .append(EscapeUtil.escapeHtmlAttrJsCode(wcgTableUICId))
                .append(")")
                .toString());
        writerIF.startElement("div");
        writerIF.writeAttribute("class", 
            EscapeUtil.escapeHtmlAttr(this.look.getScrollableTable()));
        writerIF.endElement("div");
        writerIF.endElement("div");
        
        // This area and its scrollable-table div are left open, so the content table and
        // everything later written into it nest here. endTableTag closes them.
        writerIF.startElement("div");
        writerIF.writeAttribute("class", 
            EscapeUtil.escapeHtmlAttr(this.look.getScrollArea4()));
        writerIF.writeAttribute("style", "display:none");
        writerIF.writeAttribute(
            "onscroll",
            new StringBuffer()
                .append("_wcgVars.eh.handleOnScroll(")
                .append(EscapeUtil.escapeHtmlAttrJsCode(wcgTableUICId))
                .append(")")
                .toString());
        writerIF.startElement("div");
        writerIF.writeAttribute("class", 
            EscapeUtil.escapeHtmlAttr(this.look.getScrollableTable()));
    
        writerIF.startElement("table");
        writerIF.writeAttribute("class", 
            EscapeUtil.escapeHtmlAttr(this.look.getTableContent()));
        
        // The setters receive the model's raw height and width, including null, not the "100%" and
        // "auto" defaults used in the style. Sort and filter locations are written as quoted
        // strings.
        writerIF.startElement("script");
        StringBuffer setterLogic = new StringBuffer(1024);
        setterLogic.append("_wcgVars.tmp")
            .append("=")
            .append("_wcgVars.uicManager.getUIController(")
            .append(EscapeUtil.escapeJsString(wcgTableUICId))
            .append(");")
            .append("_wcgVars.tmp")
            .append(".")
            .append("_setHeight(")
            .append(GUIFragmentWriterUtil.createJsParam(
                EscapeUtil.escapeJsString(tableDataModel.getHeight()), false))
            .append(");")
            .append("_wcgVars.tmp")
            .append(".")
            .append("_setWidth(")
            .append(GUIFragmentWriterUtil.createJsParam(
                EscapeUtil.escapeJsString(tableDataModel.getWidth()), false))
            .append(");")
            .append("_wcgVars.tmp")
            .append(".")
            .append("_setSortAt(")
            .append(
                new StringBuffer()
                    .append("\"")
                    .append(EscapeUtil.escapeJsString(tableDataModel.getSortAt()))
                    .append("\"")
                    .toString())
            .append(");")
            .append("_wcgVars.tmp")
            .append(".")
            .append("_setFilteringAt(")
            .append(
                new StringBuffer()
                    .append("\"")
                    .append(EscapeUtil.escapeJsString(tableDataModel.getFilteringAt()))
                    .append("\"")
                    .toString())
            .append(");")
            ;
        writerIF.writeText(setterLogic.toString());    
        writerIF.endElement("script");

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    }

    
    /**
     * Closes, in reverse order, the elements startTableTag left open: the content table, the
     * scrollable-table div, the fourth scroll area and the outer container. Any change to the
     * nesting there must be mirrored here.
     */
    public void endTableTag() throws IOException, WcgException {
        final String methodName = "endTableTag";
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }
        writerIF.endElement("table");
        writerIF.endElement("div");
        writerIF.endElement("div");
        writerIF.endElement("div");

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    }

    
    /**
     * Opens the thead. A header lock colspan, if set, is handed to the table controller. The
     * models are read before the start-of-method log line, so a missing table or header model
     * throws before anything is logged.
     */
    public void startTheaderTag() throws IOException, WcgException {
        DefineTableDataModel defineTableDataModel = dataModel;        
        TableDataModel tableDataModel = defineTableDataModel.getTable();
        TheaderDataModel theaderDataModel = tableDataModel.getTheader();
        final String methodName = "startTheaderTag";
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }
        
        writerIF.startElement("thead");

        writerIF.closeTag();

        // The value is written without quotes, so the script receives it as a literal expression.
        // A number such as 2 becomes _setLockColspan(2).
        String lockColspan = theaderDataModel.getLockColspan();
        if (lockColspan != null) {
            writerIF.startElement("script");
            StringBuffer setColspanLogic = new StringBuffer(1024);
            setColspanLogic
                .append("_wcgVars.tmp")
                .append("=")
                .append("_wcgVars.uicManager.getUIController(")
                .append(EscapeUtil.escapeJsString(wcgTableUICId))
                .append(");")
                .append("_wcgVars.tmp")
                .append(".").append("_setLockColspan(") 
                .append(EscapeUtil.escapeJsString(lockColspan)).append(");");

            writerIF.writeText(setColspanLogic.toString());
            writerIF.endElement("script");
        }
    
        
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    }
    
    
    /**
     * Closes the header with one extra row holding the model's empty-table message. It relies on
     * allHeaderDatas being complete, so every header group must have been written before it.
     */
    public void endTheaderTag() throws IOException, WcgException {
        final String methodName = "endTheaderTag";
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }
        DefineTableDataModel defineTableDataModel = dataModel;        
        TableContext tableContext = defineTableDataModel.getTableContext();

        // Row shown only when the table has no data.
        writerIF.startElement("tr"); 
        writerIF.writeAttribute(
            "class", 
            EscapeUtil.escapeHtmlAttr(this.look.getOddRow()));  
        
        // When the table has rows, the message row is still written but hidden with display:none.
        if (tableContext.getNumberOfAllRows() > 0) {
            writerIF.writeAttribute(
                "style", 
                "display:none");
        }
        
        writerIF.startElement("td");
        writerIF.writeAttribute(
            "class",
            EscapeUtil.escapeHtmlAttr(this.look.getCell()));  
        // The colspan counts every header slot recorded, sortable or not. A select-all column plus
        // two labels gives 3, so the message spans the whole table.
        writerIF.writeAttribute(
            "colspan", 
            Integer.toString(allHeaderDatas.size())); 

        writerIF.startElement("div");
        writerIF.writeAttribute(
            "class", 
            EscapeUtil.escapeHtmlAttr(this.look.getNoObject()));    
        writerIF.startElement("span");
        // The message is escaped as element text, unlike the attribute escaping used for most
        // other text.
        writerIF.writeText(EscapeUtil.escapeHtmlText(
            defineTableDataModel.getIfEmpty()));
        writerIF.endElement("span");        
        writerIF.endElement("div");

        writerIF.endElement("td");
        writerIF.endElement("tr");

        
        writerIF.endElement("thead");
        
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    }
    
    
    /**
     * Starts one header row: the table controller is told a header begins, a tr is opened, and
     * both header cursors go back to slot 0. Items in this row then fill the first free slots left
     * by earlier rows.
     */
    public void startTheaderItemGroupTag() throws IOException, WcgException {
        final String methodName = "startTheaderItemGroupTag";
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }
        
        writerIF.startElement("script");
        
        StringBuffer buf = new StringBuffer(1024);
        buf.append("_wcgVars.tmp")
            .append("=")
            .append("_wcgVars.uicManager.getUIController(")
            .append(
                new StringBuffer()
                    .append(EscapeUtil.escapeJsString(wcgTableUICId))
                    .append(");")
                    .toString())
            .append("_wcgVars.tmp")
            .append(".")
            .append("startHeader")
            .append("();");
        writerIF.writeText(buf.toString());
        writerIF.endElement("script");
        
        
        writerIF.startElement("tr");
        writerIF.closeTag();

        // Resetting to 0 rather than clearing the lists keeps slots filled by earlier rows, for
        // example a cell with rowspan 2 from row one. The free-slot scans then step past them.
        orgHeaderDataIdx = 0;
        allHeaderDataIdx = 0;
        
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    }

    
    /**
     * Closes the tr opened by startTheaderItemGroupTag and writes nothing else.
     */
    public void endTheaderItemGroupTag() throws IOException, WcgException {
        final String methodName = "endTheaderItemGroupTag";
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }
       
        writerIF.endElement("tr");

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    }

    
    /**
     * Writes the select-all header cell and fixes the table's selection mode for all later rows.
     * An exclusive item makes rows use radio buttons and its width applies; otherwise rows use
     * check boxes. It takes the first free header slot, marks it non-sortable, and emits a script
     * that tells the row-items controller which mode and which header element to use.
     */
    public void writeSelectAllItemTag() throws IOException, WcgException {
        final String methodName = "writeSelectAllItemTag";
        String colWidth = null;
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }
        DefineTableDataModel defineTableDataModel = dataModel;        
        TableDataModel tableDataModel = defineTableDataModel.getTable();
        TheaderDataModel theaderDataModel = tableDataModel.getTheader();
        TheaderItemGroupDataModel theaderItemGroupDataModel 
            = theaderDataModel.getLastTheaderItemGroup();
        SelectAllItemDataModel selectAllItemDataModel 
            = theaderItemGroupDataModel.getSelectAllItem();
       
        
        // The width is read only for the exclusive (radio) case, and only when the model supplies
        // one.
        if (selectAllItemDataModel.isExclusion()) {
            isRadioButton = true;
            if (selectAllItemDataModel.getWidth() != null) {
                colWidth = selectAllItemDataModel.getWidth();
            } 
        } else {
            isCheckBox = true;
        }
        if (selectAllItemDataModel.isLink()) {
            isLink = true;
        } else {
            isLink = false;
        }
        // Next free header column slot.
        int i = 0;
        for (i = allHeaderDataIdx; i < allHeaderDatas.size(); i++) {
            if (allHeaderDatas.get(i) == null) {
                break;
            }
        }
        // The slot found may be one past the end. The loop below pads with nulls, for example from
        // size 0 to size 1 for slot 0, before set, which would otherwise throw
        // IndexOutOfBoundsException.
        allHeaderDataIdx = i;
        while (allHeaderDatas.size() < allHeaderDataIdx + 1) {
            allHeaderDatas.add(null);
        }
        // FALSE marks the slot as not sortable, so the body cells under it get no sort class or td
        // id.
        allHeaderDatas.set(allHeaderDataIdx, Boolean.FALSE);
          
        // In link mode the table controller gets setAllVisible(), and no check box input is
        // written in the header.
        if (isLink) {
            writerIF.startElement("script");
            StringBuffer setAllVisibleLogic = new StringBuffer(1024);
            setAllVisibleLogic
            .append("_wcgVars.tmp").append("=")
            .append("_wcgVars.uicManager.getUIController(")
            .append(EscapeUtil.escapeJsString(wcgTableUICId)).append(");") 
            .append("_wcgVars.tmp")
            .append(".").append("setAllVisible(").append(")")
            .append(";");
        
            writerIF.writeText(setAllVisibleLogic.toString());
            writerIF.endElement("script");
        }
        writerIF.startElement("th");
        writerIF.writeAttribute(
            "class", 
            EscapeUtil.escapeHtmlAttr(this.look.getHeaderLabel())); 

        // rowspan is copied as given, for example "2" when the select-all cell spans two header
        // rows.
        String rowspan = selectAllItemDataModel.getRowspan();
        if (rowspan != null) {
            writerIF.writeAttribute(
                "rowspan", 
                EscapeUtil.escapeHtmlAttr(rowspan));
        }
        // Radio mode writes a pixel width only for a non-empty value, for example "40" becomes
        // "width:40px", and then opens a div without a header control.
        if (isRadioButton) {
            if (colWidth != null && !colWidth.equals("")) {
                writerIF.writeAttribute(
                    "style", 
                    new StringBuffer().append("width")
                        .append(":").append(EscapeUtil.escapeHtmlAttr(colWidth)).append("px")
                        .toString());
            }
            writerIF.startElement("div");
        } else if (isCheckBox) {
            boolean doWrap = selectAllItemDataModel.isWrap();
            if (doWrap) {
                writerIF.writeAttribute(
                    "style", 
                    "width:1ex;white-space:normal");
            } else {
                writerIF.writeAttribute(
                    "style", 
                    "width:1ex");
            }
            
            writerIF.startElement("div");
            writerIF.writeAttribute(
                "style", 
                "text-align:right");

            // Inside this branch isRadioButton is already false, so the input depends only on link
            // mode. In link mode no input is started, and the id, title and onClick below are
            // written on the right-aligned div instead.
            if (!isLink && !isRadioButton) {
                writerIF.startElement("input");
                writerIF.writeAttribute(
                    "type", 
                    "checkbox");
            }
         
            writerIF.writeAttribute(
                "id", 
                EscapeUtil.escapeHtmlAttr(idNamer.getSelectAllPhysId()));
            
            writerIF.writeAttribute(
                "title", 
                EscapeUtil.escapeHtmlAttr(selectAllItemDataModel.getTip()));
            // HTML_TR_ID is null and IS_SELECT_ALL true, so the row-items controller can tell a
            // header click from a row click.
            StringBuffer onclickLogic = new StringBuffer(1024);
            onclickLogic
            .append("_wcgVars.eh").append(".handleOnClick(")
                .append(EscapeUtil.escapeJsString(wcgTableRowItemsUICId))
                .append(", {EVENT_OBJ:event,INPUTTAG_OBJ:this,HTML_TR_ID:null,IS_SELECT_ALL:true});");
            writerIF.writeAttribute(
                "onClick",
                onclickLogic.toString());
        }
        writerIF.startElement("span");
        writerIF.writeAttribute(
            "style", 
            "font-size:100%");
        writerIF.endElement("span");
        writerIF.endElement("div");
        writerIF.endElement("th");
    
        // The check-box script registers the select-all element id with the row-items controller
        // and, if the model names a click handler, passes its name as a quoted string.
        if (isCheckBox) {
            writerIF.startElement("script");
            
            StringBuffer wcgSelectAllItemInstanciateLogic = new StringBuffer(1024);
            wcgSelectAllItemInstanciateLogic
                .append("_wcgVars.tmp=_wcgVars.uicManager.getUIController(")
                .append(new StringBuffer()
                    .append(EscapeUtil.escapeJsString(wcgTableRowItemsUICId))
                    .append(");")
                    .toString())
                .append("_wcgVars.tmp").append(".").append("_setSelectAllCheckBoxId(")
                .append(
                    new StringBuffer()
                        .append("\"")
                        .append(EscapeUtil.escapeJsString(idNamer.getSelectAllPhysId()))
                        .append("\"")
                        .append(");")
                        .toString());
    
            String clickHandler = selectAllItemDataModel.getCickHandler();    
            if (clickHandler != null) {
                wcgSelectAllItemInstanciateLogic
                    .append("_wcgVars.tmp")
                    .append(".")
                    .append("_setClickHandler(\"")
                    .append(EscapeUtil.escapeJsString(clickHandler))
                    .append("\");");
            }
            
            writerIF.writeText(wcgSelectAllItemInstanciateLogic.toString());
            writerIF.endElement("script");
        } else if (isRadioButton) {
            writerIF.startElement("script");
            StringBuffer wcgRadioButtonItemInstanciateLogic = new StringBuffer(1024);
            wcgRadioButtonItemInstanciateLogic
                .append("_wcgVars.tmp=_wcgVars.uicManager.getUIController(")
                .append(new StringBuffer()
                    .append(EscapeUtil.escapeJsString(wcgTableRowItemsUICId)).append(");")
                    .toString())
                .append("_wcgVars.tmp").append(".")
                .append("_setRadioButtonUsed(")
                .append(new StringBuffer().append("\"").append(EscapeUtil.escapeJsString(idNamer.getSelectAllPhysId()))
                    .append("\"").append(");").toString());
            String clickHandler = selectAllItemDataModel.getCickHandler();
            if (clickHandler != null) {
                wcgRadioButtonItemInstanciateLogic
                    .append("_wcgVars.tmp").append(".")
                    .append("_setClickHandler(\"").append(EscapeUtil.escapeJsString(clickHandler))
                    .append("\");");
            }
            writerIF.writeText(wcgRadioButtonItemInstanciateLogic.toString());
            writerIF.endElement("script");
        }

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    }

    
    /**
     * Writes a non-sortable header cell with optional tooltip and text. It fills the first free
     * header slot with FALSE, the same way the select-all item does, but leaves the cursor where
     * it is. The next item's scan steps past the filled slot.
     */
    public void writeInlineItemTag() throws IOException, WcgException {
        final String methodName = "writeInlineItemTag";
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }
        DefineTableDataModel defineTableDataModel = dataModel;        
        TableDataModel tableDataModel = defineTableDataModel.getTable();
        TheaderDataModel theaderDataModel = tableDataModel.getTheader();
        TheaderItemGroupDataModel theaderItemGroupDataModel 
            = theaderDataModel.getLastTheaderItemGroup();
        InlineItemDataModel inlineItemDataModel 
            = theaderItemGroupDataModel.getLastInlineItem();
        
        
        int i = 0;
        for (i = allHeaderDataIdx; i < allHeaderDatas.size(); i++) {
            if (allHeaderDatas.get(i) == null) {
                break;
            }
        }
        allHeaderDataIdx = i;

        while (allHeaderDatas.size() < allHeaderDataIdx + 1) {
            allHeaderDatas.add(null);
        }
        allHeaderDatas.set(allHeaderDataIdx, Boolean.FALSE);
        
        writerIF.startElement("th");
        String rowspan = inlineItemDataModel.getRowspan();
        if (rowspan != null) {
            writerIF.writeAttribute(
                "rowspan", 
                EscapeUtil.escapeHtmlAttr(rowspan));
        }
        writerIF.writeAttribute(
            "class", 
            EscapeUtil.escapeHtmlAttr(this.look.getHeaderLabel()));
        // Only the wrap flag adds a style. Inline headers have no alignment option here.
        boolean doWrap = inlineItemDataModel.isWrap();
        if (doWrap) {
            writerIF.writeAttribute(
                "style", 
                "white-space:normal");
        }

        writerIF.startElement("span");
        String spanTitle = inlineItemDataModel.getTip();
        if (spanTitle != null) {
            writerIF.writeAttribute(
                "title", 
                EscapeUtil.escapeHtmlAttr(spanTitle));
        }
        // A null text leaves the span empty, but the span is still written so the cell keeps its
        // structure.
        String headerText = inlineItemDataModel.getText();
        if (headerText != null) {
            writerIF.writeText(EscapeUtil.escapeHtmlText(headerText));
        }       
        writerIF.endElement("span");
    
        writerIF.endElement("th");
        
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    }

    
    /**
     * Writes a grouping header that can span several columns. It fills no header slot itself.
     * Instead it moves both cursors past colspan slots, so items in the same row continue after
     * the group and items in the next row, with the cursors reset, fill the slots beneath it.
     */
    public void writeTheaderItemTag() throws IOException, WcgException {
        final String methodName = "writeTheaderItemTag";
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }
        DefineTableDataModel defineTableDataModel = dataModel;        
        TableDataModel tableDataModel = defineTableDataModel.getTable();
        TheaderDataModel theaderDataModel = tableDataModel.getTheader();
        TheaderItemGroupDataModel theaderItemGroupDataModel 
            = theaderDataModel.getLastTheaderItemGroup();
        TheaderItemDataModel theaderItemDataModel 
            = theaderItemGroupDataModel.getLastTheaderItem();
       
                
        writerIF.startElement("th");
        writerIF.writeAttribute(
            "class", 
            EscapeUtil.escapeHtmlAttr(this.look.getHeaderLabel()));

        if (theaderItemDataModel.getRowspan() != null) {
            writerIF.writeAttribute(
                "rowspan", 
                EscapeUtil.escapeHtmlAttr(theaderItemDataModel.getRowspan()));
        }
        // The colspan is kept as a string: it is written to the attribute, passed to skipLabel,
        // and parsed at the end.
        String colspan = theaderItemDataModel.getColspan();
        
        if (colspan != null) {
            writerIF.writeAttribute(
                "colspan", 
                EscapeUtil.escapeHtmlAttr(colspan));
        }  
        if (theaderItemDataModel.getTip() != null) {
            writerIF.writeAttribute(
                "title", 
                EscapeUtil.escapeHtmlAttr(theaderItemDataModel.getTip()));
        } 
        writerIF.startElement("div");
        if (theaderItemDataModel.getAlign() != null) {
            writerIF.writeAttribute(
                "align", 
                EscapeUtil.escapeHtmlAttr(theaderItemDataModel.getAlign()));
        } 
        // The label is laid out in a nested one-row table, so an optional image and the text sit
        // side by side. This is the same structure label items use.
        writerIF.startElement("table");
        writerIF.startElement("thead");
        writerIF.startElement("tr");
        
        if (theaderItemDataModel.getImage() != null) {
            writerIF.startElement("th");
            writerIF.startElement("img");
            writerIF.writeAttribute(
                "src", 
                EscapeUtil.escapeHtmlAttr(theaderItemDataModel.getImage()));
            writerIF.endElement("th");
        }

        writerIF.startElement("th");
        
        // Alignment and wrapping merge into one style. "right" with wrap gives
        // "text-align:right;white-space:normal;", "right" alone gives "text-align:right;", and
        // wrap alone gives "white-space:normal;".
        String style = null;
        if (theaderItemDataModel.getAlign() != null && theaderItemDataModel.isWrap()) {
            style = new StringBuffer()
                .append("text-align")
                .append(":")
                .append(theaderItemDataModel.getAlign())
                .append(";")
                .append("white-space")
                .append(":")
                .append("normal")
                .append(";")
                .toString(); 
        } else if (theaderItemDataModel.getAlign() != null) {
            style = new StringBuffer()
                .append("text-align")
                .append(":")
                .append(theaderItemDataModel.getAlign())
                .append(";")
                .toString();
        } else if (theaderItemDataModel.isWrap()) {
            style = "white-space:normal;";
        }
        
        if (style != null) {
            writerIF.writeAttribute(
                "style", 
                EscapeUtil.escapeHtmlAttr(style));
        }

        if (theaderItemDataModel.getText() != null) {
            writerIF.writeText(EscapeUtil.escapeHtmlText(theaderItemDataModel.getText()));
        }
       
        writerIF.endElement("th");
       
        writerIF.endElement("tr");
        
        writerIF.endElement("thead");
        writerIF.endElement("table");
        
        writerIF.endElement("div");
        writerIF.endElement("th");

        // The table controller is told to skip colspan label positions, so its column numbering
        // matches the slots advanced below. colspan is written unquoted.
        writerIF.startElement("script");
        StringBuffer buf = new StringBuffer(1024);
        buf.append("_wcgVars.tmp")
            .append("=")
            .append("_wcgVars.uicManager.getUIController(")
            .append(
                new StringBuffer()
                    .append(EscapeUtil.escapeJsString(wcgTableUICId))
                    .append(");")
                    .toString())
            .append("_wcgVars.tmp")
            .append(".")
            .append("skipLabel")
            .append("(")
            .append(EscapeUtil.escapeJsString(colspan))
            .append(");");
        writerIF.writeText(buf.toString());    
        writerIF.endElement("script");
        
        // A colspan of "2" moves both cursors on by 2. A value that is not a decimal integer makes
        // Integer.valueOf throw NumberFormatException after the markup has been written.
        if (colspan != null) {
            orgHeaderDataIdx += Integer.valueOf(colspan).intValue();
            allHeaderDataIdx += Integer.valueOf(colspan).intValue();
        }        
        
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    
    }

    
    /**
     * Writes a sortable column header and records it twice: TRUE in the next free allHeaderDatas
     * slot and its column id in the next free orgHeaderDatas slot. Unless sorting is "none", it
     * adds a sort icon reflecting the current SortCondition, mouse handlers, a per-column label
     * controller, and an addLabel call that registers the column (and a comparator for client
     * sorting) with the table controller.
     */
    public void writeLabelItemTag() throws IOException, WcgException {
        final String methodName = "writeLabelItemTag";
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }

        DefineTableDataModel defineTableDataModel = dataModel;        
        TableDataModel tableDataModel = defineTableDataModel.getTable();
        TheaderDataModel theaderDataModel 
            = tableDataModel.getTheader();
        TheaderItemGroupDataModel theaderItemGroupDataModel 
            = theaderDataModel.getLastTheaderItemGroup();
        LabelItemDataModel labelItemDataModel 
            = theaderItemGroupDataModel.getLastLabelItem();
        TableContext tableContext = defineTableDataModel.getTableContext();
        // The sort condition is dereferenced below without a null check, so the TableContext must
        // carry one.
        SortCondition sortCondition = tableContext.getSortCondition();
        
        int i = 0;
        for (i = allHeaderDataIdx; i < allHeaderDatas.size(); i++) {
            if (allHeaderDatas.get(i) == null) {
                break;
            }
        }
        allHeaderDataIdx = i;
        while (allHeaderDatas.size() < allHeaderDataIdx + 1) {
            allHeaderDatas.add(null);
        }
        // TRUE tells startRowItemTag that the body cell in this slot is sortable.
        allHeaderDatas.set(allHeaderDataIdx, Boolean.TRUE);
     
        i = 0;
        for (i = orgHeaderDataIdx; i < orgHeaderDatas.size(); i++) {
            if (orgHeaderDatas.get(i) == null) {
                break;
            }
        }
        orgHeaderDataIdx = i;
        while (orgHeaderDatas.size() < orgHeaderDataIdx + 1) {
            orgHeaderDatas.add(null);
        }
        // Stored at the same relative position the body cells count with tmpColIndex. The nth
        // sortable cell of a row is then compared against the nth label's column id.
        orgHeaderDatas.set(orgHeaderDataIdx, labelItemDataModel.getColumnId());

        boolean sortAtNone = 
            NONE_LOCATION.equals(tableDataModel.getSortAt());
        
        String columnId = labelItemDataModel.getColumnId();
        String columnIdOfSortCondition = sortCondition.getColumnId();
        boolean isSortedColumn;
        // A column counts as sorted only when the condition names it and sorting is not "none". A
        // null condition column id means no sorted column.
        if (columnIdOfSortCondition != null) { 

            if (columnIdOfSortCondition.equals(columnId) && !sortAtNone) {
                isSortedColumn = true;
            } else {
                isSortedColumn = false;
            }
        } else {
            isSortedColumn = false;                        
        }

        String labelItemUIControllerId = null;
        // A label controller id is taken only for sortable layouts. With "none" it stays null and
        // no handler or script refers to it.
        if (!sortAtNone) {
            labelItemUIControllerId = this.numberer.createNewId();
        }
        
        String ascDscBlkSrc = null;
        if (!sortAtNone) {
            ascDscBlkSrc = new StringBuffer().append(this.dataModel.getCommonUrlBase())
                .append(dataModel.getUrlNoSort()).toString();

            // The sorted column's icon follows its state: 2 ascending, 3 descending, 0 leaves the
            // no-sort image. Any other state, for example 1, is logged and raised as E90004 before
            // the header cell is written.
            if (isSortedColumn) {
                int sortState = sortCondition.getSortState();
                if (sortState == ASCENDING_SORT) {
                    ascDscBlkSrc = new StringBuffer().append(this.dataModel.getCommonUrlBase())
                        .append(dataModel.getUrlAscend()).toString();
                } else if (sortState == DESCENDING_SORT) {
                    ascDscBlkSrc = new StringBuffer().append(this.dataModel.getCommonUrlBase())
                        .append(dataModel.getUrlDescend()).toString();
                } else if (sortState != NOEXEC_SORT) {
                    if (LoggerHolder.getLogger() != null) {
                        LoggerHolder.getLogger().printTraceMsg(
                            CLASSNAME, methodName, "E90004", 
                            new Object[]{"sortState", 
                                    String.valueOf(sortState)});
                    }
                    throw new WcgAPDataException(
                        CLASSNAME, 
                        methodName, 
                        "E90004", 
                        new Object[]{"sortState", 
                                String.valueOf(sortState)});
                }
            }
        }
        
        
            writerIF.startElement("th");
            // The th id uses the slot this label was stored in. It is also passed to the label
            // controller, which identifies its header element by it.
            String thid = idNamer.getThPhysId(orgHeaderDataIdx);
            writerIF.writeAttribute(
                "id", 
                EscapeUtil.escapeHtmlAttr(thid));
            
            String thClass = this.look.getHeaderLabel();
            if (isSortedColumn) {
                thClass = this.look.getHeaderLabelSorted();
            }
            
            writerIF.writeAttribute(
                "class", 
                EscapeUtil.escapeHtmlAttr(thClass));

            if (labelItemDataModel.getRowspan() != null) {
                writerIF.writeAttribute(
                    "rowspan", 
                    EscapeUtil.escapeHtmlAttr(labelItemDataModel.getRowspan()));
            }
            if (labelItemDataModel.getTip() != null) {
                writerIF.writeAttribute(
                    "title", 
                    EscapeUtil.escapeHtmlAttr(labelItemDataModel.getTip()));
            }
            // Mouse over, out, down, up and click all go to this column's label controller, which
            // switches among the four classes it is given below.
            if (!sortAtNone) {
                writerIF.writeAttribute(
                    "onMouseOver",
                    new StringBuffer()
                        .append("_wcgVars.eh.handleOnMouseOver(")
                        .append(labelItemUIControllerId)
                        .append(");").toString());
                writerIF.writeAttribute(
                    "onMouseOut",
                    new StringBuffer()
                        .append("_wcgVars.eh.handleOnMouseOut(")
                        .append(labelItemUIControllerId)
                        .append(");").toString());
                writerIF.writeAttribute(
                    "onMouseDown",
                    new StringBuffer()
                        .append("_wcgVars.eh.handleOnMouseDown(")
                        .append(labelItemUIControllerId)
                        .append(");").toString());
                writerIF.writeAttribute(
                    "onMouseUp",
                    new StringBuffer()
                        .append("_wcgVars.eh.handleOnMouseUp(")
                        .append(labelItemUIControllerId)
                        .append(");").toString());
                writerIF.writeAttribute(
                    "onClick",
                    new StringBuffer()
                        .append("_wcgVars.eh.handleOnClick(")
                        .append(labelItemUIControllerId)
                        .append(");").toString());
            }

            writerIF.startElement("div");
            if (labelItemDataModel.getAlign() != null) {
                writerIF.writeAttribute(
                    "align", 
                    EscapeUtil.escapeHtmlAttr(labelItemDataModel.getAlign()));
            }
            
            writerIF.startElement("table");
            writerIF.startElement("thead");
            writerIF.startElement("tr");
            if (labelItemDataModel.getImage() != null) {
                writerIF.startElement("th"); 
                writerIF.startElement("img"); 
                writerIF.writeAttribute(
                    "src", 
                    EscapeUtil.escapeHtmlAttr(labelItemDataModel.getImage()));
                writerIF.endElement("th"); 
            }
            // For right- or center-aligned sortable labels a leading placeholder image is written,
            // 16 or 8 pixels wide, mirroring the trailing sort icon so the text stays balanced. It
            // is hidden on the sorted column, where the trailing icon is shown instead.
            if (!sortAtNone) {
                String width = null;
                if ("right".equals(labelItemDataModel.getAlign())) {
                    width = "16";
                } else if ("center".equals(labelItemDataModel.getAlign())) {
                    width = "8";
                }
                if (width != null) {
                    writerIF.startElement("th"); 
                    if (isSortedColumn) {
                        writerIF.writeAttribute(
                            "style", 
                            "display:none");
                    }
                    writerIF.startElement("img"); 
                    writerIF.writeAttribute(
                        "src", 
                        EscapeUtil.escapeHtmlAttr(look.getNoSortImage()));
                    writerIF.writeAttribute("width", width);
                    writerIF.endElement("th"); 
                }
            }
            
            // Same style rules as the grouping header: alignment and wrap combine into one
            // text-align and white-space style.
            writerIF.startElement("th"); 
            
            String style = null;
            if (labelItemDataModel.getAlign() != null 
                && labelItemDataModel.isWrap()) {
                style = new StringBuffer()
                    .append("text-align")
                    .append(":")
                    .append(labelItemDataModel.getAlign())
                    .append(";")
                    .append("white-space")
                    .append(":")
                    .append("normal")
                    .append(";")
                    .toString();
            } else if (labelItemDataModel.getAlign() != null) {
                style = new StringBuffer()
                    .append("text-align")
                    .append(":")
                    .append(labelItemDataModel.getAlign())
                    .append(";")
                    .toString();
            } else if (labelItemDataModel.isWrap()) {
                style = "white-space:normal;";
            }
            
            if (style != null) {
                writerIF.writeAttribute(
                    "style", 
                    EscapeUtil.escapeHtmlAttr(style));
            }
            
            
            if (labelItemDataModel.getText() != null) {
                // A sortable label's text is wrapped in a link to about:blank whose onClick
                // returns false. The text then looks and behaves like a link while the browser
                // stays on the page.
                if (!sortAtNone) {
                    writerIF.startElement("a");
                    writerIF.writeAttribute(
                        "href", 
                        "about:blank");
                    writerIF.writeAttribute(
                        "onClick", 
                        "return false;");
                }
                writerIF.writeText(
                    EscapeUtil.escapeHtmlText(labelItemDataModel.getText()));
                if (!sortAtNone) {
                    writerIF.endElement("a");
                }
            }
            writerIF.endElement("th");
            
            // The trailing cell holds the sort icon chosen above, 16 pixels wide. A right-aligned
            // column that is not sorted hides it, and a center-aligned one that is not sorted
            // narrows it to 8. A sorted column always shows it at 16.
            if (!sortAtNone) {
                String width = "16";
                writerIF.startElement("th"); 
                if ("right".equals(labelItemDataModel.getAlign()) 
                        && !isSortedColumn) { 
                    writerIF.writeAttribute(
                        "style", 
                        "display:none");
                } else if ("center".equals(labelItemDataModel.getAlign()) 
                        && !isSortedColumn) { 
                    width = "8";
                }
                writerIF.startElement("img"); 
                writerIF.writeAttribute(
                    "src", 
                    EscapeUtil.escapeHtmlAttr(ascDscBlkSrc));
                writerIF.writeAttribute("width", width);
                
                // The alt and title tips appear only on the sorted column in state 2 or 3.
                // getColumnId() is called on the label, so every label needs a non-null column id
                // here.
                int sortState = sortCondition.getSortState();
                
                if (labelItemDataModel.getColumnId().equals(
                    sortCondition.getColumnId())) {
                    if (sortState == ASCENDING_SORT) {
                        writerIF.writeAttribute(
                            "alt", 
                            EscapeUtil.escapeHtmlAttr(
                                dataModel.getTipAscend()));
                        writerIF.writeAttribute(
                            "title", 
                            EscapeUtil.escapeHtmlAttr(
                                dataModel.getTipAscend()));
                    } else if (sortState == DESCENDING_SORT) {
                        writerIF.writeAttribute(
                            "alt", 
                            EscapeUtil.escapeHtmlAttr(
                                dataModel.getTipDescend()));
                        writerIF.writeAttribute(
                            "title", 
                            EscapeUtil.escapeHtmlAttr(
                                dataModel.getTipDescend()));
                    }
                }
                writerIF.endElement("th");
            }
            
            writerIF.endElement("tr");
            writerIF.endElement("thead");
            writerIF.endElement("table");
            writerIF.endElement("div");    
            writerIF.endElement("th");
            
            if (!sortAtNone) {
                writerIF.startElement("script");
                
                StringBuffer createWcgLabelItemLogic = new StringBuffer(1024);
                // _wcgVars.tmp is first set to the table controller, so the label controller's
                // constructor receives it as its second argument before tmp is overwritten with
                // the new label controller. Its other arguments are the label controller id, the
                // th id, the four header classes (normal, sorted, mouse-over, mouse-down) and the
                // column id.
                createWcgLabelItemLogic
                    .append(new StringBuffer()
                        .append("_wcgVars.tmp")
                        .append("=")
                        .append("_wcgVars.uicManager.getUIController(")
                        .append(EscapeUtil.escapeJsString(wcgTableUICId))
                        .append(");")
                        .toString())
                    .append("_wcgVars.tmp")
                    .append("= new ")
                    .append(UIC_LABEL_ITEM_CLASSNAME)
                    .append("(")
                    .append(EscapeUtil.escapeJsString(labelItemUIControllerId))
                    .append(", ")
                    .append(
                        "_wcgVars.tmp")
                        .append(", ")
                        .append(
                            new StringBuffer()
                                .append("\"")
                                .append(EscapeUtil.escapeJsString(thid))
                                .append("\"")
                                .toString())
                                .append(", new Array(\"")
                                .append(EscapeUtil.escapeJsString(this.look.getHeaderLabel()))
                                .append("\", \"")
                                .append(EscapeUtil.escapeJsString(this.look.getHeaderLabelSorted()))
                                .append("\", \"")
                                .append(EscapeUtil.escapeJsString(this.look.getHeaderLabelMouseOver()))
                                .append("\", \"")
                                .append(EscapeUtil.escapeJsString(this.look.getHeaderLabelMouseDown()))
                                .append("\"), ")
                                .append(new StringBuffer()
                                    .append("\"")
                                    .append(EscapeUtil.escapeJsString(
                                        labelItemDataModel.getColumnId()))
                                        .append("\"")
                                        .toString())
                                        .append(");")
                                        .append("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
                writerIF.writeText(createWcgLabelItemLogic.toString());
                
                // A comparator name is sent only for client-side sorting, defaulting to
                // _wcgStringComparater when the label names none. For server sorting it stays
                // null.
                String clientComp = null;
                if (tableDataModel.getSortAt().equals("client")) {
                    if (labelItemDataModel.getClientComparator() == null) {                
                        clientComp = "_wcgStringComparater";
                    } else {
                        clientComp = labelItemDataModel.getClientComparator();
                    }
                }    
                StringBuffer buf = new StringBuffer(1024);
                buf.append("_wcgVars.tmp")
                    .append("=")
                    .append("_wcgVars.uicManager.getUIController(")
                    .append(new StringBuffer()
                        .append(EscapeUtil.escapeJsString(wcgTableUICId))
                        .append(");")
                        .toString())
                    .append("_wcgVars.tmp")
                        .append(".")
                        .append("addLabel")
                        .append("(")
                        .append(GUIFragmentWriterUtil.createJsParam(
                            EscapeUtil.escapeJsString(labelItemDataModel.getColumnId()), false))
                            .append(GUIFragmentWriterUtil.createJsParam(
                                EscapeUtil.escapeJsString(clientComp), true))
                                .append(");");
                writerIF.writeText(buf.toString());    
            }
            
            // All three counters advance even when sorting is "none", so origColIndex always
            // equals the number of label items written.
            orgHeaderDataIdx++;
            allHeaderDataIdx++;
            origColIndex++;
            
            // The script element opened for the label controller is closed only here, after the
            // counters move, and only when it was opened.
            if (!sortAtNone) {
                writerIF.endElement("script");
            }

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    }



    
    /**
     * Opens the body with its namer-derived id. Rows are then written between this call and
     * endTbodyTag.
     */
    public void startTbodyTag() throws IOException, WcgException {
        final String methodName = "startTbodyTag";
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }

        writerIF.startElement("tbody");
        writerIF.writeAttribute(
            "id", 
            EscapeUtil.escapeHtmlAttr(idNamer.getTbodyPhysId()));
        writerIF.closeTag();

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    }

    
    /**
     * Closes the tbody. Its log name is "endTBodyTag", unlike the method's capitalisation.
     */
    public void endTbodyTag() throws IOException, WcgException {
        final String methodName = "endTBodyTag";
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }
    	
        writerIF.endElement("tbody");

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    }

    
    /**
     * Opens a body row. It records its tr id for later cells, alternates the odd and even classes,
     * tells the table controller a row starts, and resets the per-row cell counters.
     */
    public void startRowTag() throws IOException, WcgException {
        final String methodName = "startRowTag";
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }

        writerIF.startElement("tr");
        
        // The id comes from origRowIndex, which endRowTag raises. The first row gets
        // getTrPhysId(0), the second getTrPhysId(1).
        currentTrTagId = idNamer.getTrPhysId(origRowIndex);
        writerIF.writeAttribute(
            "id", 
            EscapeUtil.escapeHtmlAttr(idNamer.getTrPhysId(origRowIndex))); 
        
        if (isCurrentRenderingRowOdd) {
            writerIF.writeAttribute(
                "class", 
                EscapeUtil.escapeHtmlAttr(this.look.getOddRow()));
            isCurrentRenderingRowOdd = false;
        } else {
            writerIF.writeAttribute(
                "class", 
                EscapeUtil.escapeHtmlAttr(this.look.getEvenRow()));
            isCurrentRenderingRowOdd = true;
        }

        writerIF.startElement("script");
        StringBuffer buf = new StringBuffer(1024);
        buf.append("_wcgVars.tmp")
            .append("=")
            .append("_wcgVars.uicManager.getUIController(")
            .append(new StringBuffer()
                .append(EscapeUtil.escapeJsString(wcgTableUICId))
                .append(");")
                .toString())
            .append("_wcgVars.tmp")
            .append(".")
            .append("startRow")
            .append("();");
        writerIF.writeText(buf.toString());
        writerIF.endElement("script");
        
        this.tmpColIndex = 0;
        this.tmpRowItemIndex = 0;

        
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    }

    
    /**
     * Closes a body row after raising origRowIndex. For client-side sorting it first checks that
     * the row had as many sortable cells as there are label columns. A mismatch throws before the
     * tr is closed, leaving it open.
     */
    public void endRowTag() throws IOException, WcgException {
        final String methodName = "endRowTag";
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }

        DefineTableDataModel defineTableDataModel = dataModel;        
        TableDataModel tableDataModel = defineTableDataModel.getTable();

        this.origRowIndex++;
        
        // With client-side sorting, every sortable column needs a client value.
        if (tableDataModel.getSortAt().equals("client")) {
            // With three label columns, a row whose cells cover only two TRUE header slots ends
            // with tmpColIndex 2 against origColIndex 3 and raises E90004 with "clientValue" and
            // "invalid".
            if (this.tmpColIndex != this.origColIndex) {
                if (LoggerHolder.getLogger() != null) {
                    LoggerHolder.getLogger().printTraceMsg(
                        CLASSNAME, methodName, "E90004", 
                        new Object[]{"clientValue", "invalid"});
                }
                throw new WcgAPDataException(
                        CLASSNAME,
                        methodName,
                        "E90004",
                        new Object[]{"clientValue", "invalid"});
            }
        }
        writerIF.endElement("tr");
        
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    }


    
    /**
     * Opens a body cell and its inner div. It decides from the header slot at this cell's position
     * whether the cell is sortable and whether it sits in the sorted column. For client sorting it
     * emits the cell's sort value to the table controller, and it can print the client value as
     * the cell text. endRowItemTag must follow to close the cell and move to the next position.
     */
    public void startRowItemTag() throws IOException, WcgException {
        final String methodName = "startRowItemTag";
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }

        DefineTableDataModel defineTableDataModel = dataModel;        
        TableDataModel tableDataModel = defineTableDataModel.getTable();
        TBodyDataModel tbodyDataModel = tableDataModel.getTBody();
        RowDataModel rowDataModel = tbodyDataModel.getRow();
        RowItemDataModel rowItemDataModel = rowDataModel.getRowItem();

        boolean isSortCell = false;
        boolean isClientSortCell = false;

        // Only "server" and "client" layouts look up the header slot. The lookup by
        // tmpRowItemIndex throws IndexOutOfBoundsException when a row has more cells than header
        // slots.
        if (tableDataModel.getSortAt().equals("server") 
            || tableDataModel.getSortAt().equals("client")) {
            if (this.allHeaderDatas.get(this.tmpRowItemIndex) 
                == Boolean.TRUE) {
                isSortCell = true;
            }
        }
        
        if (tableDataModel.getSortAt().equals("client")) {
            if (rowItemDataModel.getClientValue() != null) {
                isClientSortCell = true;
            }
        }
        
    
        writerIF.startElement("td");
    
        boolean sorted = false;
        // For a sortable cell, the nth sortable cell's position in orgHeaderDatas gives the
        // label's column id. If that id equals the sort condition's column, the cell gets the
        // sorted-column class.
        if (isSortCell) {
            TableContext tableContext = defineTableDataModel.getTableContext();
            SortCondition sortCondition = tableContext.getSortCondition();
            if (sortCondition != null) {
                if (sortCondition.getColumnId() != null) {
                    if (sortCondition.getColumnId().equals(
                            orgHeaderDatas.get(this.tmpColIndex))) {
                        sorted = true;
                    }
                }
            }
        }
        if (sorted) {
            writerIF.writeAttribute(
                "class", 
                EscapeUtil.escapeHtmlAttr(this.look.getCellInSortedColumn()));  
        } else {
            writerIF.writeAttribute(
                "class", 
                EscapeUtil.escapeHtmlAttr(this.look.getCell()));  
        }
        
        boolean doWrap = rowItemDataModel.isWrap();
        if (doWrap) {
            writerIF.writeAttribute(
                "style", 
                "white-space:normal");
        }
            
        // Only sortable cells get an id, built from the row index and the sortable-cell index. The
        // second sortable cell of row 0 gets getTdPhysId(0, 1) however many non-sortable cells
        // precede it.
        if (isSortCell) {
            writerIF.writeAttribute(
                "id", 
                EscapeUtil.escapeHtmlAttr(
                    idNamer.getTdPhysId(origRowIndex, tmpColIndex)));
        }
        writerIF.startElement("div");
        String alignment = rowItemDataModel.getAlign();
        if (alignment != null) {
            setStyleForTextAlignment(alignment);
        }
        // closeTag finishes the div's start tag after the optional alignment style, so the script
        // and text below become its content.
        writerIF.closeTag(); 
                
         
        // Each client-sortable cell passes its value to the table controller in single quotes
        // through addCell. Calls follow cell order, so the controller receives the values column
        // by column.
        if (isClientSortCell) {
            writerIF.startElement("script");
            StringBuffer buf = new StringBuffer(1024);
            buf.append("_wcgVars.tmp")
                .append("=")
                .append("_wcgVars.uicManager.getUIController(")
                .append(new StringBuffer()
                    .append(EscapeUtil.escapeJsString(wcgTableUICId))
                    .append(");")
                    .toString())
                .append("_wcgVars.tmp")
                .append(".")
                .append("addCell")
                .append("(")
                .append("'")
                .append(EscapeUtil.escapeJsString(rowItemDataModel.getClientValue()))
                .append("');");
            writerIF.writeText(buf.toString());  
            
            writerIF.endElement("script");      
        }
        
    
        // Raised only after the id and sorted check have used the old value, so the next sortable
        // cell looks at the next label.
        if (isSortCell) {
            this.tmpColIndex++;
        }
        // When the model asks for the client value as visible text, a null value raises E90004
        // with "clientValue" and "null". This happens after the td and div have been opened.
        boolean useClientValue = rowItemDataModel.isUseClientValue();
        if (useClientValue) {
            if (rowItemDataModel.getClientValue() == null) {
                Object[] errorMessage = new Object[]{"clientValue", "null"};
                throw new WcgAPDataException(
                    CLASSNAME, methodName, "E90004", errorMessage);
            } else {
                String outputText = EscapeUtil.escapeHtmlText(
                    rowItemDataModel.getClientValue());
                writerIF.writeText(outputText);
            }
        }
        
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    }

    /**
     * The cell position is raised first, before logging and closing, so the next startRowItemTag
     * reads the next header slot.
     */
    public void endRowItemTag() throws IOException, WcgException {
        final String methodName = "endRowItemTag";
        this.tmpRowItemIndex++;
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }

        writerIF.endElement("div");
        writerIF.endElement("td");
        
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    }

    /**
     * Writes the selection control for the current row, choosing the mode fixed by
     * writeSelectAllItemTag, with radio taking precedence. Without a select-all header neither
     * flag is set and nothing is written. The control is registered with the row-items controller
     * together with the row's id.
     */
    public void writeSelectRowTag() throws IOException, WcgException {
        final String methodName = "writeSelectRowTag";
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }

        DefineTableDataModel defineTableDataModel = dataModel;        
        TableDataModel tableDataModel = defineTableDataModel.getTable();
        TBodyDataModel tbodyDataModel = tableDataModel.getTBody();
        RowDataModel rowDataModel = tbodyDataModel.getRow();
        
        if (isRadioButton) {
            writerIF.startElement("input");
            writerIF.writeAttribute(
                "type", 
                "radio");
            
            // The radio's name comes from the namer with the row index, so whether rows share one
            // group depends on getRadioGroupName.
            writerIF.writeAttribute(
                "name", 
                EscapeUtil.escapeHtmlAttr(idNamer.getRadioGroupName(origRowIndex)));
            writerIF.writeAttribute(
                "id", 
                EscapeUtil.escapeHtmlAttr(idNamer.getRdPhysId(origRowIndex)));

            SelectRowDataModel selectRowDataModel
                = rowDataModel.getRowItem().getSelectRow();  
            writerIF.writeAttribute(
                "title", 
                EscapeUtil.escapeHtmlAttr(selectRowDataModel.getTip()));
            // Inside the onClick attribute the ids go through escapeHtmlAttrJsCode, while inside
            // the script element below escapeJsString is used. IS_RADIO_SELECT:true marks the
            // event as a radio selection, and HTML_TR_ID carries this row's tr id.
            StringBuffer onclickLogic = new StringBuffer(1024);
            onclickLogic
                .append("_wcgVars.eh")
                .append(".handleOnClick(")
                .append(EscapeUtil.escapeHtmlAttrJsCode(wcgTableRowItemsUICId))
                .append(", {EVENT_OBJ:event,INPUTTAG_OBJ:this,HTML_TR_ID:")
                .append(
                    GUIFragmentWriterUtil.createJsParam(  
                        EscapeUtil.escapeHtmlAttrJsCode(currentTrTagId),
                             false))
                .append(",IS_RADIO_SELECT:true});");
            
            writerIF.writeAttribute(
                "onClick", 
                    onclickLogic.toString());
            
            writerIF.startElement("script");
            
            
            StringBuffer wcgSelectRowInstanciateLogic = new StringBuffer(1024);
            // _addRowWithRadioButton pairs the model's row id with the radio's element id, so the
            // controller can report selections by row id.
            wcgSelectRowInstanciateLogic
                .append("_wcgVars.tmp").append("=")
                .append("_wcgVars.uicManager.getUIController(")
                .append(
                    new StringBuffer()
                        .append(EscapeUtil.escapeJsString(wcgTableRowItemsUICId))
                        .append(");")
                        .toString())
                .append("_wcgVars.tmp").append(".")
                .append("_addRowWithRadioButton")
                .append("(\"")
                .append(EscapeUtil.escapeJsString(rowDataModel.getRowId()))
                .append("\"").append(", ")
                .append(
                    new StringBuffer()
                        .append("\"")
                        .append(EscapeUtil.escapeJsString(idNamer.getRdPhysId(origRowIndex)))
                        .append("\"").append(");")
                        .toString());
            writerIF.writeText(wcgSelectRowInstanciateLogic.toString());
            writerIF.endElement("script");
            
        } else if (isCheckBox) {
            writerIF.startElement("input");
            writerIF.writeAttribute(
                "type", 
                "checkbox");
            writerIF.writeAttribute(
                "id", 
                EscapeUtil.escapeHtmlAttr(idNamer.getCxPhysId(origRowIndex)));

            SelectRowDataModel selectRowDataModel = rowDataModel.getRowItem().getSelectRow();  
            writerIF.writeAttribute(
                "title", 
                EscapeUtil.escapeHtmlAttr(selectRowDataModel.getTip()));
            // The check-box handler passes IS_SELECT_ALL:false, so the row-items controller can
            // tell a single row toggle from the header's select-all click, which passes true.
            StringBuffer onclickLogic = new StringBuffer(1024);
            onclickLogic.append("_wcgVars.eh")
                .append(".handleOnClick(")
                .append(EscapeUtil.escapeHtmlAttrJsCode(wcgTableRowItemsUICId))
                .append(", {EVENT_OBJ:event,INPUTTAG_OBJ:this,HTML_TR_ID:")
                .append(
                    GUIFragmentWriterUtil.createJsParam(
                        EscapeUtil.escapeHtmlAttrJsCode(currentTrTagId),
                                 false))
                .append(",IS_SELECT_ALL:false});");
            
            writerIF.writeAttribute(
                "onClick", 
                    onclickLogic.toString());
            
            writerIF.startElement("script");
            
            StringBuffer wcgSelectRowInstanciateLogic = new StringBuffer(1024);
            // _addRowWithCheckBox pairs the row id with the check box id, mirroring the radio
            // registration above.
            wcgSelectRowInstanciateLogic
            .append("_wcgVars.tmp").append("=")
            .append("_wcgVars.uicManager.getUIController(")
            .append(
                new StringBuffer()
                    .append(EscapeUtil.escapeJsString(wcgTableRowItemsUICId))
                    .append(");")
                    .toString())
            .append("_wcgVars.tmp").append(".")
            .append("_addRowWithCheckBox")
            .append("(\"")
            .append(EscapeUtil.escapeJsString(rowDataModel.getRowId()))
            .append("\"").append(", ")
            .append(
                new StringBuffer()
                    .append("\"")
                    .append(EscapeUtil.escapeJsString(idNamer.getCxPhysId(origRowIndex)))
                    .append("\"").append(");")
                    .toString());
            writerIF.writeText(wcgSelectRowInstanciateLogic.toString());
            writerIF.endElement("script");

        }
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    	
    }

    
    /**
     * Writes a per-row action control bound to the current row. All model values are traced, then
     * nothing is written when the action is a no-op. Otherwise an inline-action controller is
     * registered and an image input, or a link around an image, sends clicks to it.
     */
    public void writeInlineActionTag() throws IOException, WcgException {
        final String methodName = "writeInlineActionTag";
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }

        TableDataModel tableDataModel = dataModel.getTable();
        TBodyDataModel tBodyDataModel = tableDataModel.getTBody();
        RowDataModel rowDataModel = tBodyDataModel.getRow();
        RowItemDataModel rowItemDataModel = rowDataModel.getRowItem();
        
        InlineActionDataModel inlineActionDataModel = 
            rowItemDataModel.getInlineAction();

       
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(new StringBuffer().append("tip = ")
                .append(inlineActionDataModel.getTip()).append(", ").toString());
        stringBuffer.append(new StringBuffer().append("image = ")
                .append(inlineActionDataModel.getImage()).append(", ").toString());
        stringBuffer.append(new StringBuffer().append("clickHandler = ")
                .append(inlineActionDataModel.getClickHandler()).append(", ").toString());
        stringBuffer.append(new StringBuffer().append("postName = ")
                .append(inlineActionDataModel.getPostName()).append(", ").toString());
        stringBuffer.append(new StringBuffer().append("postValue = ")
                .append(inlineActionDataModel.getPostValue()).append(", ").toString());
        stringBuffer.append(new StringBuffer().append("url = ")
            .append(inlineActionDataModel.getUrl()).append(", ").toString());
        stringBuffer.append(new StringBuffer().append("target = ")
                .append(inlineActionDataModel.getTarget()).append(", ").toString());
        stringBuffer.append(new StringBuffer().append("nop = ")
                .append(inlineActionDataModel.isNop()).append(", ").toString());
        Object[] obj = new Object[] {stringBuffer.toString()};
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printTraceMsg(
                    CLASSNAME, methodName,
                    "I90002", obj);
        }

        // A no-op action returns after the trace line, so no controller id is taken and the cell
        // gets no control.
        if (inlineActionDataModel.isNop()) {
            return;
        }
        

        
        // Controller arguments after its id: post name, post value, URL, target and click handler,
        // then the table id and this row's tr id, so the action knows which row it came from.
        String objectID = this.numberer.createNewId();

        writerIF.startElement("script");
        writerIF.writeText("_wcgVars.tmp= new WcgInlineActionUIC(");
        writerIF.writeText(
            new StringBuffer()
                .append(objectID)
                .append(GUIFragmentWriterUtil.createJsParam(
                    EscapeUtil.escapeJsString(inlineActionDataModel.getPostName()), true))
                    .append(GUIFragmentWriterUtil.createJsParam(
                        EscapeUtil.escapeJsString(inlineActionDataModel.getPostValue()), true))
                        .append(GUIFragmentWriterUtil.createJsParam(
                        EscapeUtil.escapeJsString(inlineActionDataModel.getUrl()), true))
                        .append(GUIFragmentWriterUtil.createJsParam(
                            EscapeUtil.escapeJsString(inlineActionDataModel.getTarget()), true))
                            .append(GUIFragmentWriterUtil.createJsParam(
                                EscapeUtil.escapeJsString(inlineActionDataModel.getClickHandler()), true))
                                .toString()
            );
        writerIF.writeText(
            new StringBuffer()
                    .append(GUIFragmentWriterUtil.createJsParam(
                            EscapeUtil.escapeJsString(dataModel.getId()), true))
                            .append(GUIFragmentWriterUtil.createJsParam(
                                EscapeUtil.escapeJsString(currentTrTagId), true))
                                .toString()                    
            );
        writerIF.writeText(");");
        writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
        writerIF.endElement("script");
    
        // When isIsIMG is false an input of type image is written. When it is true a link to
        // about:blank is started and an img is nested in it below.
        if (!inlineActionDataModel.isIsIMG()) {
            writerIF.startElement("input");
            writerIF.writeAttribute(
                "type", 
                "image");
        } else {
            writerIF.startElement("a");
            writerIF.writeAttribute(
                "href", 
                "about:blank");
        }
        
        
        // The handler gets the controller id and the clicked element, then returns false. That
        // keeps an image input from submitting its form and the link from navigating to
        // about:blank.
        writerIF.writeAttribute(
            "onClick", 
            new StringBuffer()
            .append("_wcgVars.eh.handleOnClick(")
            .append(EscapeUtil.escapeHtmlAttrJsCode(objectID))
                .append(",")
                .append("this")
                .append(")")
                .append("; return false;")
                .toString());

        // In link mode the img is started here, so the src, title and alt below are written on the
        // image rather than the link.
        if (inlineActionDataModel.isIsIMG()) {
            writerIF.startElement("img");
        }
        
        writerIF.writeAttribute(
            "src", 
            EscapeUtil.escapeHtmlAttr(inlineActionDataModel.getImage()));
        writerIF.writeAttribute(
            "title", 
            EscapeUtil.escapeHtmlAttr(inlineActionDataModel.getTip()));
        writerIF.writeAttribute(
            "alt", 
            EscapeUtil.escapeHtmlAttr(inlineActionDataModel.getTip()));
        if (!inlineActionDataModel.isIsIMG()) {
            writerIF.endElement("input");
        } else {
            writerIF.endElement("a");
        }
        
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    }


    
    /**
     * Opens the action area: a table with namer-derived id and the table model's width, a left-cap
     * cell, and a middle cell with three nested divs that stay open. Table actions, ruled lines
     * and filter buttons are then written into the innermost div until endActionAreaTag.
     */
    public void startActionAreaTag() throws IOException, WcgException {
        final String methodName = "startActionAreaTag";
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }

        DefineTableDataModel defineTableDataModel = this.dataModel;
        TableDataModel tableDataModel 
            = defineTableDataModel.getTable();

        writerIF.startElement("table");
        writerIF.writeAttribute(
            "class", 
            EscapeUtil.escapeHtmlAttr(this.look.getTable()));

        writerIF.writeAttribute(
            "id", 
            EscapeUtil.escapeHtmlAttr(idNamer.getActionAreaPhysId()));
        
        // The width defaults to "100%" as in startTableTag, so the action area lines up with the
        // table. Height is not applied here.
        String width = null;
        if (tableDataModel.getWidth() == null) {
            width = "100%";
        } else {
            width = EscapeUtil.escapeHtmlAttr(tableDataModel.getWidth());
        }
        writerIF.writeAttribute(
            "style", 
            new StringBuffer()
                .append("width")
                .append(":")
                .append(width)
                .toString());
        
        writerIF.startElement("tr");
    
        writerIF.startElement("td");
        writerIF.writeAttribute(
            "class", 
            EscapeUtil.escapeHtmlAttr(this.look.getActionAreaLeft()));
        writerIF.endElement("td");
    
        writerIF.startElement("td");
        writerIF.writeAttribute(
            "class", 
            EscapeUtil.escapeHtmlAttr(this.look.getActionAreaMiddle()));
    
        writerIF.startElement("div");
        writerIF.writeAttribute(
            "class", 
            EscapeUtil.escapeHtmlAttr(this.look.getActionAreaContents()));
    
        writerIF.startElement("div");
        writerIF.writeAttribute(
            "class", 
            EscapeUtil.escapeHtmlAttr(this.look.getActionAreaText()));
    
        writerIF.startElement("div");
        writerIF.writeAttribute(
            "class", 
            EscapeUtil.escapeHtmlAttr(this.look.getActionButtons()));

        writerIF.closeTag();


        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    }

    
    /**
     * Closes the three divs and the middle cell opened by startActionAreaTag, then adds the
     * right-cap cell and closes the row and table. The closings must match that method's openings
     * one for one.
     */
    public void endActionAreaTag() throws IOException, WcgException {
        final String methodName = "endActionAreaTag";
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }

        writerIF.endElement("div");
        
        writerIF.endElement("div");
        writerIF.endElement("div");
        writerIF.endElement("td");
    
        writerIF.startElement("td");
        writerIF.writeAttribute(
            "class", 
            EscapeUtil.escapeHtmlAttr(this.look.getActionAreaRight()));
        writerIF.endElement("td");
        writerIF.endElement("tr");
        writerIF.endElement("table");

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    }

    
    /**
     * Writes one button from the action area's table-action model. A no-op button is only traced.
     * Otherwise the click parameters carry the button id and the table id, each quoted, and
     * rendering goes through writeActionButtonWithClickHandlerParam with the look's action-button
     * style. writeFilterButtonsTag also calls this after adding its own table actions.
     */
    public void writeTableActionTag() throws IOException, WcgException {
        final String methodName = "writeTableActionTag";
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }

        ActionAreaDataModel actionAreaDataModel = dataModel.getActionArea();
        TableActionDataModel tableActionDataModel 
            = actionAreaDataModel.getTableAction();
        ActionButtonDataModel actionButtonDataModel
            = tableActionDataModel.getActionButton();
        
        StringBuffer sb = new StringBuffer();
        sb.append(new StringBuffer().append("nop = ")
                .append(actionButtonDataModel.isNop()).append(", ").toString());
        Object[] obj = new Object[] {sb.toString()};
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printTraceMsg(
                    CLASSNAME, methodName,
                    "I90002", obj);
        }
        if (actionButtonDataModel.isNop()) {
            return;
        }
        // Builds new Array(...) from the button id and the table id, each wrapped in double quotes
        // before escaping, so the click handler learns which button in which table was pressed.
        String clickHandlerParamsJsStr = new StringBuffer()
                .append("new Array(")
                .append(GUIFragmentWriterUtil.createJsParam(
                        EscapeUtil.escapeJsString(new StringBuffer()
                                .append("\"").append(actionButtonDataModel.getId()).append("\"")
                                .toString()), false))
                                .append(",")
                                .append(GUIFragmentWriterUtil.createJsParam(
                                    EscapeUtil.escapeJsString(new StringBuffer()
                                            .append("\"").append(dataModel.getId()).append("\"")
                                            .toString()), false))
                        .append(")")
                        .toString();                
        ActionButtonLook actLook = this.look.getActionButton();

        writeActionButtonWithClickHandlerParam(
            actionButtonDataModel, actLook, clickHandlerParamsJsStr);                
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    }

    
    /**
     * Writes a separator image into the action area: commonUrlBase plus the model's separator
     * path, with empty alt text and the fixed default height, width and border from
     * SortableTableConstants.
     */
    public void writeRuledLineTag() throws IOException, WcgException {
        final String methodName = "writeRuledLineTag";
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }

        DefineTableDataModel defineTableDataModel = dataModel;        
        ActionAreaDataModel actionAreaDataModel 
            = defineTableDataModel.getActionArea();
        RuledLineDataModel ruledLineDataModel 
            = actionAreaDataModel.getRuledLine();

        writerIF.startElement("img");

        writerIF.writeAttribute(
            "src", 
            EscapeUtil.escapeHtmlAttr(new StringBuffer()
                .append(this.dataModel.getCommonUrlBase())
                .append(ruledLineDataModel.getSeparator()).toString()));

        writerIF.writeAttribute(
            "alt",
            "");

        writerIF.writeAttribute(
            "height", 
            SortableTableConstants.RULED_LINE_DEFAULT_HEIGHT);

        writerIF.writeAttribute(
            "width", 
            SortableTableConstants.RULED_LINE_DEFAULT_WIDTH);
        
        writerIF.writeAttribute(
            "border", 
            SortableTableConstants.RULED_LINE_DEFAULT_BORDER);
        writerIF.closeTag();
        
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    }

    
    /**
     * Writes a filter and filter-off button pair. It traces all inputs, returns for a no-op,
     * registers a filter-buttons controller attached to the table controller, and then renders
     * each button by adding a TableActionDataModel to the action area and calling
     * writeTableActionTag, which reads that action back.
     */
    public void writeFilterButtonsTag() throws IOException, WcgException {
        final String methodName = "writeFilterButtonsTag";
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);
        }

        DefineTableDataModel defineTableDataModel = dataModel;        
        ActionAreaDataModel actionAreaDataModel 
            = defineTableDataModel.getActionArea();
        FilterButtonsDataModel filterButtonData 
            = actionAreaDataModel.getFilterButtons();


        StringBuffer sb = new StringBuffer();
        sb.append(new StringBuffer()
            .append("filterButtonid = ")
            .append(filterButtonData.getFilterButtonid())
            .append(", ")
            .toString());
        
        sb.append(new StringBuffer()
            .append("filterOffButtonid = ")
            .append(filterButtonData.getFilterOffButtonid())
            .append(", ")
            .toString());

        sb.append(new StringBuffer()
            .append("filterButtonClickHandler = ")
            .append(filterButtonData.getFilterButtonClickHandler())
            .append(", ")
            .toString());
        
        sb.append(new StringBuffer()
            .append("filterOffClickHandler = ")
            .append(filterButtonData.getFilterOffClickHandler())
            .append(", ")
            .toString());
        
        sb.append(new StringBuffer()
            .append("target = ")
            .append(filterButtonData.getTarget())
            .append(", ")
            .toString());
        
        sb.append(new StringBuffer()
            .append("nop = ")
            .append(filterButtonData.isNop())
            .append(", ")
            .toString());
        
        sb.append(new StringBuffer()
            .append("postName = ")
            .append(filterButtonData.getAction())
            .append(", ")
            .toString());
        
        sb.append(new StringBuffer()
            .append("postName = ")
            .append(filterButtonData.getApComparator())
            .append(", ")
            .toString());

        Object[] obj = new Object[] {sb.toString()};
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printTraceMsg(
                CLASSNAME, methodName,
                "I90002", obj);
        }

        // A no-op leaves only the trace line: no controller, no buttons, and no table actions
        // added to the model.
        if (filterButtonData.isNop()) {
            return;
        }

        
        String uicId = this.numberer.createNewId();
        writerIF.startElement("script");
        StringBuffer filterButtonStr = new StringBuffer();
        
        // Controller arguments after its id: an expression fetching the table controller, the
        // table id, both click handler names, both button ids, the action, the target and
        // "about:blank". All but the first two use the same parameter helper.
        filterButtonStr
        .append("_wcgVars.tmp")
        .append("= new ")
        .append(UIC_FILTER_BUTTONS_CLASSNAME)
        .append("(")
        .append(new StringBuffer()
        .append(uicId)
        .append(",")
        .append(             
            EscapeUtil.escapeJsString(
                new StringBuffer()
                    .append("_wcgVars.uicManager.getUIController(")
                    .append(EscapeUtil.escapeJsString(wcgTableUICId))
                    .append(")")
                    .toString()))
        .append(GUIFragmentWriterUtil.createJsParam(
            EscapeUtil.escapeJsString(dataModel.getId()), true))
        .append(GUIFragmentWriterUtil.createJsParam(
            EscapeUtil.escapeJsString(filterButtonData.getFilterButtonClickHandler()), true))
        .append(GUIFragmentWriterUtil.createJsParam(
            EscapeUtil.escapeJsString(filterButtonData.getFilterOffClickHandler()), true))
        .append(GUIFragmentWriterUtil.createJsParam(
            EscapeUtil.escapeJsString(filterButtonData.getFilterButtonid()), true))
        .append(GUIFragmentWriterUtil.createJsParam(
            EscapeUtil.escapeJsString(filterButtonData.getFilterOffButtonid()), true))
        .append(GUIFragmentWriterUtil.createJsParam(
            EscapeUtil.escapeJsString(filterButtonData.getAction()), true))
        .append(GUIFragmentWriterUtil.createJsParam(
            EscapeUtil.escapeJsString(filterButtonData.getTarget()), true))
        .append(GUIFragmentWriterUtil.createJsParam(
            EscapeUtil.escapeJsString("about:blank"), true))
        .toString()
        )
        .append(");");
        writerIF.writeText(filterButtonStr.toString());
        writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
        // The new filter-buttons controller, still in _wcgVars.tmp, is attached to the table
        // controller, so the table can reach its filter buttons.
        writerIF.writeText(new StringBuffer()
            .append("_wcgVars.uicManager.getUIController(")
            .append(EscapeUtil.escapeJsString(wcgTableUICId))
            .append(")")
            .append(".")
            .append("_setFilterButtonsUIC")
            .append("(")
            .append("_wcgVars.tmp")
            .append(");").toString());
            writerIF.endElement("script");

        
        // The filter button takes its tip, name and id from the filter model, and its URL base
        // from commonUrlBase plus the model's second URL base.
        ActionButtonDataModel buttonModel = new ActionButtonDataModel();
        buttonModel.setTip(filterButtonData.getActButtonFilterTip());
        buttonModel.setName(filterButtonData.getActButtonFilterName());
        buttonModel.setId(filterButtonData.getFilterButtonid());
        buttonModel.setUrlBase(new StringBuffer().append(this.dataModel.getCommonUrlBase())
            .append(filterButtonData.getActButtonUrlBase2()).toString());
        buttonModel.setClickHandler(filterButtonData.getFilterClick());            
        
        ActionButtonLook buttonLook = new ActionButtonLook();
        buttonLook.setImageFile(filterButtonData.getInputButton());
        
        // Adding the action to the model before calling writeTableActionTag matters, because that
        // method reads the action area's table action back instead of taking a parameter.
        TableActionDataModel tableActionData = new TableActionDataModel();
        ActionAreaDataModel actionAreaModel = dataModel.getActionArea();
        actionAreaModel.addTableAction(tableActionData);
        tableActionData.setActionButton(buttonModel);
        writeTableActionTag();

        // The same ActionButtonDataModel is refilled for the filter-off button. The filter
        // button's markup was already written by the call above, so only the second button gets
        // these values.
        buttonModel.setTip(filterButtonData.getActButtonFilterOffTip());
        buttonModel.setName(filterButtonData.getActButtonFilterOffName());
        buttonModel.setId(filterButtonData.getFilterOffButtonid());
        buttonModel.setUrlBase(new StringBuffer()
            .append(this.dataModel.getCommonUrlBase())
            .append(filterButtonData.getActButtonUrlBase2()).toString());
        buttonModel.setClickHandler(filterButtonData.getFilterOffClick());            
        buttonLook.setImageFile(filterButtonData.getInputButton());
        
        tableActionData = new TableActionDataModel();
        actionAreaModel = dataModel.getActionArea();
        actionAreaModel.addTableAction(tableActionData);
        tableActionData.setActionButton(buttonModel);
        writeTableActionTag();
        
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);
        }
    }
    
    
    /**
     * Only the exact lowercase values "left", "center" and "right" produce a text-align style. Any
     * other value writes nothing, and a null value would throw NullPointerException, which the
     * caller avoids by checking for null.
     */
    private void setStyleForTextAlignment(String alignment) throws IOException {
        if (alignment.equals("left")) {
            writerIF.writeAttribute(
                "style", 
                "text-align:left");
        } else if (alignment.equals("center")) {
            writerIF.writeAttribute(
                "style", 
                "text-align:center");
        } else if (alignment.equals("right")) {
            writerIF.writeAttribute(
                "style", 
                "text-align:right");
        }
    }

    /**
     * Registers a WcgActionButtonUIC under an id from numberer and then delegates the HTML to
     * ActionButtonGUIFragmentWriter with that same id, which ties the rendered button to its
     * controller. Constructor arguments follow a fixed order: id, name, URL base, post name, post
     * value, URL, target, click handler, the caller's parameter array, then the disabled, hidden
     * and image flags.
     */
    private void writeActionButtonWithClickHandlerParam(
        ActionButtonDataModel actionButtonDataModel, 
        ActionButtonLook actionButtonLook, 
        String clickHandlerParamsJsStr) 
        throws IOException, WcgAPDataException {

        String objectID = this.numberer.createNewId();

        writerIF.startElement("script");
        writerIF.writeText("_wcgVars.tmp= new WcgActionButtonUIC(");
        writerIF.writeText(
            new StringBuffer()
                .append(objectID)
                .append(GUIFragmentWriterUtil.createJsParam(
                    EscapeUtil.escapeJsString(actionButtonDataModel.getId()), true))
                    .append(GUIFragmentWriterUtil.createJsParam(
                        EscapeUtil.escapeJsString(actionButtonDataModel.getName()), true))
                        .append(GUIFragmentWriterUtil.createJsParam(
                            EscapeUtil.escapeJsString(actionButtonDataModel.getUrlBase()), true))
                            .append(GUIFragmentWriterUtil.createJsParam(
                                EscapeUtil.escapeJsString(actionButtonDataModel.getPostName()), true))
                                .toString()
            );
        writerIF.writeText(
            new StringBuffer()
                .append(GUIFragmentWriterUtil.createJsParam(
                        EscapeUtil.escapeJsString(actionButtonDataModel.getPostValue()), true))
                        .append(GUIFragmentWriterUtil.createJsParam(
                            EscapeUtil.escapeJsString(actionButtonDataModel.getUrl()), true))
                            .append(GUIFragmentWriterUtil.createJsParam(
                                EscapeUtil.escapeJsString(actionButtonDataModel.getTarget()), true))
                                .append(GUIFragmentWriterUtil.createJsParam(
                                        EscapeUtil.escapeJsString(actionButtonDataModel.getClickHandler()), true))
                                        .append(",")
                                        .append(clickHandlerParamsJsStr)
                                        .toString()
            
            );
        writerIF.writeText(
            new StringBuffer()
                .append(GUIFragmentWriterUtil.createJsParam(
                    actionButtonDataModel.isDisabled(), true))
                    .append(GUIFragmentWriterUtil.createJsParam(
                        actionButtonDataModel.isHidden(), true))
                        .append(GUIFragmentWriterUtil.createJsParam(
                            actionButtonDataModel.isIsIMG(), true))
                            .toString()
            );
        writerIF.writeText(");");
        writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
        writerIF.endElement("script");
    
        
        ActionButtonGUIFragmentWriter fw 
            = new ActionButtonGUIFragmentWriter(
                this.writerIF, 
                actionButtonDataModel, 
                actionButtonLook,
                this.numberer,
                objectID);
        fw.writeActionButtonTag();

    }

    /**
     * Builds the model for a first, prev, next or last button. Its click handler names the given
     * page-jump controller's handleOnClick as a string, and the disabled flag computed in
     * writePagingBarTag is carried over. The tip is escaped here, when the model is built.
     */
    private ActionButtonDataModel createPageJumpButtonDataModel(
        String htmlId, String tip, String name, String urlBase,
        String uicId, 
        boolean disabledFlg
    ) {

        ActionButtonDataModel buttonModel = new ActionButtonDataModel();
        
        buttonModel.setId(htmlId);

        buttonModel.setTip(EscapeUtil.escapeHtmlAttr(tip));

        buttonModel.setName(name);
        buttonModel.setUrlBase(urlBase);
        
        String ch = new StringBuffer()
            .append("_wcgVars.uicManager.getUIController(")
            .append(uicId)
            .append(").handleOnClick")
            .toString(); 
        buttonModel.setClickHandler(ch);
        
        buttonModel.setDisabled(disabledFlg);
        return buttonModel;
    }

	/**
	 * Turns a button kind such as "next" into new Array(...) with the kind wrapped in double
	 * quotes before escaping. The paging and check controllers can then tell which button fired.
	 */
	private String createPageJumpButtonClickHandlerParams(String buttonKind) {
		String pageJumpButton = new StringBuffer().append("new Array(").append(
				GUIFragmentWriterUtil
						.createJsParam(EscapeUtil.escapeJsString(new StringBuffer().append("\"").append(buttonKind).append(
								"\"").toString()), false)).append(")")
				.toString();
		return pageJumpButton;
	}

    /**
     * Every page-jump, check-all and clear-all button gets a new look holding only the page-jump
     * image from the table look, escaped for an attribute.
     */
    private ActionButtonLook createPageJumpButtonLook() {
        ActionButtonLook buttonLook = new ActionButtonLook();
        buttonLook.setImageFile(EscapeUtil.escapeHtmlAttr(this.look.getPageJumpButton()));
        return buttonLook;
    }

    
    /**
     * Like the page-jump model, but the button is hidden instead of disabled, so check-all and
     * clear-all get controllers and markup without being shown. The click handler string calls
     * handleOnClick on the controller id given.
     */
    private ActionButtonDataModel createCheckClearButtonDataModel(
        String htmlId, String tip, String name, String urlBase, String uicId) {
        ActionButtonDataModel buttonModel = new ActionButtonDataModel();
        
        buttonModel.setId(htmlId);

        buttonModel.setTip(EscapeUtil.escapeHtmlAttr(tip));

        buttonModel.setName(name);
        buttonModel.setUrlBase(urlBase);
        
        String clickHandler = new StringBuffer()
            .append("_wcgVars.uicManager.getUIController(")
            .append(uicId)
            .append(").handleOnClick")
            .toString(); 
        buttonModel.setClickHandler(clickHandler);
        
        buttonModel.setHidden(true);
        return buttonModel;
    }
    


    /**
     * Same controller-then-markup sequence as writeActionButtonWithClickHandlerParam, with the
     * constructor name taken from UIC_ACTION_BUTTON_CLASSNAME. Each call takes one id from
     * numberer and passes it to both the script and ActionButtonGUIFragmentWriter.
     */
    private void writeCheckAllClearAllActionButtons(
        ActionButtonDataModel actionButtonDataModel, 
        ActionButtonLook actionButtonLook, 
        String clickHandlerParamsJsStr) throws IOException, WcgAPDataException {
        String objectID = this.numberer.createNewId();
        writerIF.startElement("script");
        writerIF.writeText(new StringBuffer()
            .append("_wcgVars.tmp")
            .append("= new ")
            .append(UIC_ACTION_BUTTON_CLASSNAME)
            .append("(")
            .toString());

        writerIF.writeText(new StringBuffer()
            .append(objectID)
            .append(GUIFragmentWriterUtil.createJsParam(
                EscapeUtil.escapeJsString(actionButtonDataModel.getId()), true))
                .append(GUIFragmentWriterUtil.createJsParam(
                    EscapeUtil.escapeJsString(actionButtonDataModel.getName()), true))
                    .append(GUIFragmentWriterUtil.createJsParam(
                        EscapeUtil.escapeJsString(actionButtonDataModel.getUrlBase()), true))
                        .append(GUIFragmentWriterUtil.createJsParam(
                            EscapeUtil.escapeJsString(actionButtonDataModel.getPostName()), true))                        
                            .toString()
                            );
        writerIF.writeText(new StringBuffer()
            .append(GUIFragmentWriterUtil.createJsParam(
                EscapeUtil.escapeJsString(actionButtonDataModel.getPostValue()), true))
                .append(GUIFragmentWriterUtil.createJsParam(
                    EscapeUtil.escapeJsString(actionButtonDataModel.getUrl()), true))
                    .append(GUIFragmentWriterUtil.createJsParam(
                        EscapeUtil.escapeJsString(actionButtonDataModel.getTarget()), true))
                        .append(GUIFragmentWriterUtil.createJsParam(
                            EscapeUtil.escapeJsString(actionButtonDataModel.getClickHandler()), true))                        
                            .append(",").append(clickHandlerParamsJsStr).toString()
                            );
        writerIF.writeText(new StringBuffer()
            .append(GUIFragmentWriterUtil.createJsParam(
                actionButtonDataModel.isDisabled(), true))
                .append(GUIFragmentWriterUtil.createJsParam(
                    actionButtonDataModel.isHidden(), true))
                    .append(GUIFragmentWriterUtil.createJsParam(
                        actionButtonDataModel.isIsIMG(), true))
                        .toString()
            );
        writerIF.writeText(");");
        writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
        writerIF.endElement("script");

        ActionButtonGUIFragmentWriter checkFragmentWriter 
            = new ActionButtonGUIFragmentWriter(
                this.writerIF, actionButtonDataModel, 
                actionButtonLook, this.numberer, objectID);
        checkFragmentWriter.writeActionButtonTag();
    }

}
