/*
 * Writes the start and end markup of an ActionArea tag that must sit inside a DefineTable tag.
 * doStartTag needs a request context container whose tag-name stack holds "DefineTable". It pushes
 * "ActionArea" and takes the table's model and fragment writer from the DefineTable transit
 * container. It then lets the subclass's updateDataModel record the area and writes the start
 * markup. doEndTag pops the tag name and writes the end markup through the same shared writer. The
 * transit container is only read here; the DefineTable handler creates and removes it, so both
 * calls depend on running between that tag's start and end.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgIllegalTagStructureException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.table.DefineTableGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.table.DefineTableLook;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * <code>ActionAreaタグのハンドラクラス</code>です。
 */
public abstract class ActionAreaHandlerBase extends HandlerBase {

    /**
     * クラス名
     */
    private static final String CLASSNAME = "ActionAreaHandlerBase";

    /**
     * DefineTableGUIFragmentWriterを生成します。
     * @param writerIF HTMLWriterIF
     * @param dataModel データモデル
     * @param look DefineTableLook
     * @param numberer Numberer
     * @return DefineTableGUIFragmentWriter
     */
    protected DefineTableGUIFragmentWriter createGUIFragmentWriter(
        HTMLWriterIF writerIF,
        DefineTableDataModel dataModel,
        DefineTableLook look,
        Numberer numberer) {
        // Returns a new writer wrapping the given output interface, model, look and numberer;
        // nothing is cached between calls.
        return new DefineTableGUIFragmentWriter(writerIF, dataModel, look, numberer);
    }

    // /////////////// 以下、タグ処理用のメソッド群 /////////////////////////////////////

    /**
     * ActionAreaの開始タグを表示します。
     * @return カレントタグの開始タグの種類 (int)
     * @throws JspException WcgException, Exceptionが発生した時
     */
    public int doStartTag() throws JspException {

    	String methodName = "doStartTag";
    	// startメソッドのログを出力する。
    	LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

        // A WcgException raised anywhere inside is logged with its own class, method, key and
        // parameters and rethrown as a JspException; any other exception is logged under E90005
        // and wrapped the same way.
        try {
            // リクエストコンテナを受け取る。
            RequestContextContainer container = getRequestContextContainer();
            // Without the request context container there is no tag stack or transit container to
            // work with, so the tag fails with WcgAPDataException E90004.
            if (container == null) {
                // 必須データ(container)取得NULLエラー
                LoggerHolder.getLogger().printTraceMsg(
                    CLASSNAME,
                    methodName,
                    "E90004",
                    new Object[] { "container", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName,
                    "E90004", new Object[] {
                        "Common Tag",
                        "null" });
            }

            // A negative search result means "DefineTable" is not on the tag-name stack; that or
            // an empty stack rejects the tag as structure error E90003 before anything is pushed
            // or written.
            if (container.getTagNameStack().empty() || container.getTagNameStack().search("DefineTable") < 0) {
    			// タグ構成異常です。親となる"DefineTable"タグがありません。
    			LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
    										   "E90003",
    										   new Object[] { "ActionArea", "no parent" });
    			throw new WcgIllegalTagStructureException(CLASSNAME, methodName,
    											   "E90003",
    											   new Object[]{ "ActionArea", "no parent" });
            }
            // The pushed name is removed again by the pop in doEndTag.
            container.getTagNameStack().push("ActionArea");

            // transitContainerからmodelを取得する。
            TransitContainer tc =
                container.getTransitContainerManager().peekDefineTableTransitContainer();
            // The model is the one DefineTableHandlerBase.doStartTag stored in the transit
            // container; the cast assumes that container carries a DefineTableDataModel.
            DefineTableDataModel model = (DefineTableDataModel) (tc.getDataModel());

            // データモデルを更新する。
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
            // The subclass hook receives the whole table model; ActionAreaHandler appends a new
            // action-area entry to it.
            updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);

            // データモデルと画面クラスを使用してテーブルを表示する。
            // GUIFragmentWriterを取得する。
            DefineTableGUIFragmentWriter fw =
                (DefineTableGUIFragmentWriter) (tc.getGUIFragmentWriter());
            // 今回のHTMLWriterIFを設定する。
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
            // The stored writer was created over the DefineTable tag's output; rebinding it to a
            // writer over this tag's pageContext.getOut() sends the ActionArea markup to the
            // stream current at this point.
            fw.setHTMLWriterIF(impl);
            // initialize and finalize bracket the single write call, as they do around each write
            // in these handlers.
            impl.initialize();
            fw.startActionAreaTag(); //データを描画する。
            impl.finalize();
        } catch (WcgException ce) {
            // The exception carries the class, method, key and parameters from where it was
            // raised, so the log points there rather than at this handler.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(),
                    ce);
            throw new JspException(ce);
        }
        catch (Exception e) {
            // Unexpected failures, such as a failed cast of the model or writer, are logged under
            // E90005 with this class name.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{CLASSNAME} ,e);
    		throw new JspException(e);
        }

        // endメソッドのログを出力する。
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);

        // EVAL_BODY_INCLUDE makes the JSP container evaluate the tag body straight into the page
        // output, between the start and end markup.
        return EVAL_BODY_INCLUDE;
    }

    /**
     * ActionAreaの終了タグを表示します。
     * @return カレントタグの終了タグの種類 (int)
     * @throws JspException WcgException, Exceptionが発生した時
     */
    public int doEndTag() throws JspException {

    	String methodName = "doEndTag";
    	// startメソッドのログを出力する。
    	LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

        try {
            // リクエストコンテナを受け取る。
            RequestContextContainer container = getRequestContextContainer();
            if (container == null) {
                // 必須データ(container)取得NULLエラー
                LoggerHolder.getLogger().printTraceMsg(
                    CLASSNAME,
                    methodName,
                    "E90004",
                    new Object[] { "container", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName,
                    "E90004", new Object[] {
                        "Common Tag",
                        "null" });
            }

            // The pop does not check the name it removes; it relies on doStartTag having pushed
            // "ActionArea" and on nested tags having popped their own names.
            container.getTagNameStack().pop();

            // The transit container is peeked, not popped: it belongs to the enclosing
            // DefineTable, whose doEndTag removes it.
            TransitContainer tc =
                container.getTransitContainerManager().peekDefineTableTransitContainer();

            DefineTableGUIFragmentWriter fw =
                (DefineTableGUIFragmentWriter) (tc.getGUIFragmentWriter());

            // 今回のHTMLWriterIFを設定する。
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
            // As in doStartTag, the shared writer is pointed at this tag's current output before
            // the end markup is written.
            fw.setHTMLWriterIF(impl);
            impl.initialize();
            fw.endActionAreaTag();
            impl.finalize();

        } catch (WcgException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(),
                    ce);
            throw new JspException(ce);
        }
        catch (Exception e) {
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{CLASSNAME} ,e);
    		throw new JspException(e);
        }

        // endメソッドのログを出力する。
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);

        // EVAL_PAGE lets the rest of the page continue to be processed.
        return Tag.EVAL_PAGE;
    }
}
