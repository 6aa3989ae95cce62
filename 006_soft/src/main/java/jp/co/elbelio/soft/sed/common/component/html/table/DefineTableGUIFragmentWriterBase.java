/*
 * Declares the contract for writers that emit a defined table as HTML. The constructor stores the
 * HTML writer, the table data model, the look and the numberer into fields that subclasses read.
 * Paired start and end hooks bracket nested sections: the outer wrapper, the table, the header and
 * its item groups, the body with rows and row items, and the action area. Single write hooks emit
 * leaf pieces such as the paging bar, the select-all and select-row controls, inline items and
 * actions, labels, ruled lines and filter buttons. The markup, and the order in which these calls
 * must be nested, are left to subclasses and their callers.
 */
package jp.co.elbelio.soft.sed.common.component.html.table;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.table.DefineTableLook;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

public abstract class DefineTableGUIFragmentWriterBase extends
        GUIFragmentWriterBase {
    /**
     * Source of the table's data for every hook; it stays null until the constructor assigns it.
     */
    protected DefineTableDataModel dataModel = null;

    /**
     * Supplies the style names the hooks write into the markup; it stays null until the
     * constructor assigns it.
     */
    protected DefineTableLook look = null;

    /**
     * The writer and numberer fields are inherited from GUIFragmentWriterBase and assigned here
     * directly, after the implicit no-argument super constructor has run.
     */
    public DefineTableGUIFragmentWriterBase(HTMLWriterIF writerIF,
            DefineTableDataModel dataModel, DefineTableLook look,
            Numberer numberer) {
        this.writerIF = writerIF;
        this.dataModel = dataModel;
        this.look = look;
        this.numberer = numberer;
    }

    // *********TAG TYPE**********

    public abstract void startDefineTableTag() throws IOException,
            WcgException;

    public abstract void endDefineTableTag() throws IOException, WcgException;

    public abstract void writePagingBarTag() throws IOException, WcgException;

    public abstract void startTableTag() throws IOException, WcgException;

    public abstract void endTableTag() throws IOException, WcgException;

    public abstract void startTheaderTag() throws IOException, WcgException;

    public abstract void endTheaderTag() throws IOException, WcgException;

    public abstract void startTheaderItemGroupTag() throws IOException,
            WcgException;

    public abstract void endTheaderItemGroupTag() throws IOException,
            WcgException;

    public abstract void writeSelectAllItemTag() throws IOException,
            WcgException;

    public abstract void writeInlineItemTag() throws IOException,
            WcgException;

    public abstract void writeTheaderItemTag() throws IOException,
            WcgException;

    public abstract void writeLabelItemTag() throws IOException,
            WcgException;

    public abstract void startTbodyTag() throws IOException, WcgException;

    public abstract void endTbodyTag() throws IOException, WcgException;

    public abstract void startRowTag() throws IOException, WcgException;

    public abstract void endRowTag() throws IOException, WcgException;

    public abstract void startRowItemTag() throws IOException, WcgException;

    public abstract void endRowItemTag() throws IOException, WcgException;

    public abstract void writeSelectRowTag() throws IOException,
            WcgException;

    public abstract void writeInlineActionTag() throws IOException,
            WcgException;

    public abstract void startActionAreaTag() throws IOException,
            WcgException;

    public abstract void endActionAreaTag() throws IOException, WcgException;

    public abstract void writeTableActionTag() throws IOException,
            WcgException;

    public abstract void writeRuledLineTag() throws IOException,
            WcgException;

    public abstract void writeFilterButtonsTag() throws IOException,
            WcgException;

}
