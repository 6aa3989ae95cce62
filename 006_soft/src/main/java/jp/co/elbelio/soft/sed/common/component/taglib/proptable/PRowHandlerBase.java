/*
 * Base tag handler for a PRow tag nested inside a PTable. doStartTag resolves rowKind against
 * rowKindKey and requires "PTable" on the request's tag-name stack before pushing "PRow". It then
 * lets the subclass's updateDataModel add the row to the PTable data model from the top transit
 * container, and writes the row's opening markup through that container's fragment writer.
 * doEndTag pops the stack and writes the closing markup. The "PRow" entry pushed here is what
 * PRowData handlers look for when they check their parent.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.proptable;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgIllegalTagStructureException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.proptable.PTableGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.proptable.PTableLook;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PTableDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * PTableタグライブラリーのPRowHandler実装抽象クラス
 *
 */
public abstract class PRowHandlerBase extends HandlerBase {

    /** クラス名 */
    private static final String CLASSNAME = "PRowHandlerBase";

    /**
     * 区分
     */
    protected String rowKind;

    /**
     * 区分のキー指定
     */
    private String rowKindKey;

    /**
     * 区分のJSP側設定フラグ
     */
    private boolean rowKindSetted = false;

    /**
     * [TEMPLATE]GUIFragmentWriterのファクトリーメソッド
     *
     * @param htmlWriter HTMLWriterのインスタンス
     * @param dataModel  DataModelのインスタンス
     * @param tableLook  TableLookのインスタンス
     * @param numberer   Numbererのインスタンス
     * @return PTableGUIFragmentWriterのインスタンス
     */
    protected PTableGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF htmlWriter,
                                                              PTableDataModel dataModel, PTableLook tableLook, Numberer numberer) {
        // Gives a new writer on each call; the tag methods below do not call it and use the writer
        // already held by the transit container.
        return new PTableGUIFragmentWriter(htmlWriter, dataModel, tableLook, numberer);
    }

    /**
     * @throws JspException JSPの問題が発生した場合
     */
    public int doStartTag() throws JspException {
        // Passed as the method name to every log entry and exception from this call.
        String methodName = "doStartTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
        // メソッド呼び出し時のログ(rowKindキー指定)を省略
        try {
            StringResolver stringResolver = getStringResolver();
            LocaleResolver localeResolver = getLocaleResolver();
            // rowKind is replaced by the value that correctStringKey derives from the JSP value,
            // the key and both resolvers, before the container and parent checks run.
            rowKind = correctStringKey(rowKind, rowKindKey, localeResolver, stringResolver);
            RequestContextContainer container = getRequestContextContainer();
            // リクエスト変数nullチェック
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                        "E90004", new Object[]{"container", "null"});
                // With no request context, the WcgAPDataException is caught below, logged and
                // rethrown as a JspException.
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004",
                        new Object[]{"Common Tag", "null"});
            }
            // 親タグチェック
            if (container.getTagNameStack().empty() ||
                    container.getTagNameStack().search("PTable") < 0) {
                // Fails when the stack is empty or search finds no "PTable" entry; the entry need
                // not be on top, only present.
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                        "E90003", new Object[]{"PRow", "no parent"});
                throw new WcgIllegalTagStructureException(CLASSNAME, methodName,
                        "E90003", new Object[]{"PRow", "no parent"});
            }
            // Pushed only after the checks pass, so a failed start leaves the stack unchanged;
            // nested PRowData tags look for this entry, and doEndTag pops it.
            container.getTagNameStack().push("PRow");
            // The top PTable transit container carries the table's data model and fragment writer,
            // shared by this tag and its nested cells.
            TransitContainer tc = container.getTransitContainerManager().peekPTableTransitContainer();
            // A model of any other type makes this cast throw ClassCastException, which is logged
            // under E90005 and rethrown as JspException.
            PTableDataModel tableModel = (PTableDataModel) tc.getDataModel();
            // 引数となるModelをTransitContaierから別変数として取得し、
            // それをupdateDataModelに引き渡すこと
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
            // The row is added to the model before startPRowTag runs, so the model already holds
            // it when the opening markup is written.
            this.updateDataModel(tableModel);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);

            PTableGUIFragmentWriter fw = (PTableGUIFragmentWriter) tc.getGUIFragmentWriter();
            // A fresh HTML writer around the page's current JspWriter is set on the shared
            // fragment writer, initialized before the start fragment and finalized after it.
            TaglibHTMLWriterImpl htmlWriter = new TaglibHTMLWriterImpl(pageContext.getOut());
            fw.setHTMLWriterIF(htmlWriter);
            htmlWriter.initialize();
            fw.startPRowTag();
            htmlWriter.finalize();
        }
        // コンポーネントで発生した例外はそのまま受け取る
        catch (WcgException ce) {
            // Component exceptions keep their own class, method, key and params in the log before
            // being wrapped in a JspException.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        }
        // その他びっくり例外はJspExceptionに変換
        catch (Exception e) {
            // Other exceptions are logged under E90005 with this class name as the parameter and
            // then wrapped.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName,
                    "E90005", new Object[]{CLASSNAME}, e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // The body, which may contain PRowData tags, is evaluated directly into the output between
        // the row's start and end markup.
        return EVAL_BODY_INCLUDE;
    }

    /**
     * @throws JspException JSPの問題が発生した場合
     */
    public int doEndTag() throws JspException {
        String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
        try {
            // doEndTag only repeats the container null check; the pop below removes the top entry
            // without checking its name, so it matches "PRow" only when every nested tag has
            // popped its own entry.
            RequestContextContainer container = getRequestContextContainer();
            // リクエスト変数nullチェック
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                        "E90004", new Object[]{"container", "null"});
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004",
                        new Object[]{"Common Tag", "null"});
            }
            // 本タグのタグ名を削除
            container.getTagNameStack().pop();
            // The same top transit container is used again, so the closing markup goes to the same
            // fragment writer.
            TransitContainer tc = container.getTransitContainerManager().peekPTableTransitContainer();

            PTableGUIFragmentWriter fw = (PTableGUIFragmentWriter) tc.getGUIFragmentWriter();
            TaglibHTMLWriterImpl htmlWriter = new TaglibHTMLWriterImpl(pageContext.getOut());
            fw.setHTMLWriterIF(htmlWriter);
            htmlWriter.initialize();
            // Only the closing fragment is written here; the model is not touched again.
            fw.endPRowTag();
            htmlWriter.finalize();
        }
        // コンポーネントで発生した例外はそのまま受け取る
        catch (WcgException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        }
        // その他びっくり例外はJspExceptionに変換
        catch (Exception e) {
            LoggerHolder.getLogger().printException(CLASSNAME, methodName,
                    "E90005", new Object[]{CLASSNAME}, e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // EVAL_PAGE lets the rest of the page continue.
        return EVAL_PAGE;
    }

    /**
     * @param rowKind The rowKind to set.
     */
    public void setRowKind(String rowKind) {
        // Parsed by elParser to a String before it is stored and later resolved in doStartTag.
        this.rowKind = (String) this.elParser(CLASSNAME, "setRowKind",
                "", "rowKind", rowKind, java.lang.String.class);
        // Both setRowKind and setRowKindKey set this flag, so it is true when either form was
        // given.
        rowKindSetted = true;
    }

    /**
     * @param rowKindKey The rowKindKey to set.
     */
    public void setRowKindKey(String rowKindKey) {
        this.rowKindKey = (String) this.elParser(CLASSNAME, "setRowKindKey", "", "rowKindKey", rowKindKey, java.lang.String.class);
        rowKindSetted = true;
    }

    /**
     * @return 区分がセットされたかを取得
     */
    public boolean isRowKindSetted() {
        return rowKindSetted;
    }

}
