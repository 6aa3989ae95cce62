/*
 * Handles the ActionArea custom tag inside a DefineTable tag. doStartTag resolves the resolvers,
 * checks that DefineTable is among the names on the request's tag-name stack, and pushes
 * "ActionArea". It then lets the subclass update the table model and has the table's fragment
 * writer emit the opening markup. doEndTag pops the stack and has the same writer emit the closing
 * markup. Both methods get their model and writer from the request context container's current
 * DefineTable transit container. doStartTag must run before doEndTag, because the pop in doEndTag
 * removes the name that doStartTag pushed. Every failure is logged and rethrown as a JspException.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.table.DefineTableGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.table.DefineTableLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

/**
 * アクションエリアを定義するための機能。
 * DefineTableタグよりネストされるタグである。<br>
 * 本ハンドラはモデルの生成と、画面タグの解析を行う。<br>
 */
public abstract class ActionAreaHandlerBase extends HandlerBase {
    /**
     * クラス名。
     */
    final String className = "ActionAreaHandlerBase";
    
    /**
     * 画面構成パーサを生成する。<br>
     *          画面構成パーサに関する情報を渡すためのインタフェース。
     *          本クラスの生成をします。
     *          下位クラスでは、同インタフェースが引数となる想定です。
     * @param f_writerIF   GUIフラグメントを生成するクラス。
     * @param f_dataModel  画面構成情報を保持するモデル。
     * @param f_look       プロパティファイルが持つ色相情報。
     * @param f_numberer   採番機能を持つオブジェクト。
     * @return 画面をパースする機能を持つクラス。
     */
    protected DefineTableGUIFragmentWriter createGUIFragmentWriter(
        HTMLWriterIF f_writerIF,
        DefineTableDataModel f_dataModel,
        DefineTableLook f_look,
        Numberer f_numberer) {
        // 
        // 下位クラスでオーバーライド可能なメソッド。
        //
        return new DefineTableGUIFragmentWriter(
            f_writerIF,
            f_dataModel,
            f_look,
            f_numberer);
    }
    
    /**
     * タグの属性を解析する。<br>
     * 文字列リゾルバ及びロケールリゾルバを取得する。<br>
     * <br>
     * リクエストコンテキストコンテナを取得しDefineTableデータモデルを取得します。<br>
     * 該当タグを登録します。<br>
     * updateDataModel()で画面構成情報を更新します。<br>
     * 
     * 実際の画面フラグメントの生成処理をDefineTableGUIFragmentWriterにより行う。<br>
     * @return 次に処理されるコンテントの状況。
     * @exception JspException JSP例外。
     */
    public int doStartTag() throws JspException {
        final String methodName = "doStartTag";
        LoggerHolder.getLogger().printStartMethod(
            className,
            methodName,
            "KEHG90000-I",
            null);
        try {
            //
            // タグの属性解析を行う。
            //
            this.getStringResolver();
            this.getLocaleResolver();
            //
            // リクエストコンテキストコンテナの取得と更新・チェックを行う。
            //
            // リクエストコンテキストコンテナを取得する。
            // 存在チェックを行う。
            // 存在しない場合確認を行う。
            // DefineTableタグ配下でない場合は例外を投出する。
            RequestContextContainer container = getRequestContextContainer();
            // Without a container there is no tag stack and no transit container, so processing
            // stops. The ChicAPDataException thrown here is caught below, logged and wrapped in a
            // JspException.
            if(container == null) {
                LoggerHolder.getLogger().printTraceMsg(
                    className,
                    methodName,
                    "KEHG90004-E",
                    new Object[] { "container", null });
                throw new ChicAPDataException(
                    className,
                    methodName,
                    "KEHG90004-E",
                    new Object[] { "Common Tag", null });
            }
            // A negative search result means DefineTable is not among the enclosing tag names. The
            // check looks at the whole stack, not only the top entry, so ActionArea is accepted
            // anywhere below a DefineTable.
            if (container.getTagNameStack().empty()
                    || container.getTagNameStack().search("DefineTable") < 0) {
                throw new ChicAPDataException(
                    className,
                    methodName,
                    "KEHG90003-E",
                    new Object[] { "ActionArea", null, null });
            }
            // This push is undone by the unconditional pop in doEndTag. If an exception is thrown
            // after this point, the name stays on the stack.
            container.getTagNameStack().push("ActionArea");
            //
            // 画面構成情報をモデルより作成する。
            //
            TransitContainer tc =
                container.getTransitContainerManager().
                    peekDefineTableTransitContainer();
            // One transit container supplies both the model updated below and the fragment writer
            // used afterwards. The writer therefore renders from the same model instance that
            // updateDataModel has just changed.
            DefineTableDataModel model = (DefineTableDataModel)tc.getDataModel();
            LoggerHolder.getLogger().printStartMethod(
                className,
                "updateDataModel",
                "KEHG90000-I",
                null);
            // This dispatches to the subclass. ActionAreaHandler adds a new action-area model to
            // this root model. The call comes before startActionAreaTag, so the model already
            // holds the new area when output is written.
            this.updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(
                className,
                "updateDataModel",
                "KEHG90001-I",
                null);
            //
            // 画面のタグ部分でHTMLを作成する。
            //
            // GUIフラグメントライタを取得する。
            DefineTableGUIFragmentWriter fw = 
                (DefineTableGUIFragmentWriter)tc.getGUIFragmentWriter();
            // The fragment writer is shared through the transit container, so its output target is
            // rebound on every call to a new wrapper around the current page's JspWriter.
            TaglibHTMLWriterImpl impl =
                new TaglibHTMLWriterImpl(pageContext.getOut());
            fw.setHTMLWriterIF(impl);
            // initialize and finalize bracket the single write. finalize is called here as an
            // ordinary method, not by garbage collection.
            impl.initialize();
            fw.startActionAreaTag();
            impl.finalize();
        } catch(ChicException ce) {
            LoggerHolder.getLogger().printException(
                ce.get_className(),
                ce.get_methodName(),
                ce.get_key(),
                ce.get_params(),
                null);
            // A ChicException already carries its class, method, message key and parameters, so
            // those are logged as they are, with no throwable. The exception is then wrapped for
            // the JSP container.
            throw new JspException(ce);
        } catch(Exception e) {
            // This catches every other exception, including the unchecked casts of the model and
            // the writer. It is logged with KEHG90005-E and the original throwable attached.
            LoggerHolder.getLogger().printException(
                className,
                methodName,
                "KEHG90005-E",
                new Object[] { "ActionAreaHandlerBase" },
                e);
            throw new JspException(e);
        }
        // The end-of-method log is reached only on success, because both catch blocks rethrow.
        LoggerHolder.getLogger().printEndMethod(
            className,
            methodName,
            "KEHG90001-I",
            null);
        // EVAL_BODY_INCLUDE makes the container evaluate the tag body, including any nested tags,
        // straight into the page output.
        return(EVAL_BODY_INCLUDE);
    }
    
    /**
     * Bodyタグの評価を終了し、さらに他のタグを評価する場合に呼ばれる。<br>
     * リクエストコンテキストコンテナを取得する。<br>
     * 評価中タグ名を削除します。<br>
     * GUIフラグメントライタを使用してActionAreaタグの終端文字列を<br>
     * 出力します。<br>
     * @return 次に処理されるIFの状態
     * @exception JspException JSP例外。
     */
    public int doEndTag() throws JspException {
        final String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(
            className,
            methodName,
            "KEHG90000-I",
            null);
        try {
            //
            // リクエストコンテキストコンテナの取得と更新・チェックを行う。
            //
            // リクエストコンテキストコンテナを取得する。
            // 存在チェックを行う。
            // 存在しない場合は例外を投出する。
            RequestContextContainer container = getRequestContextContainer();
            if(container == null) {
                LoggerHolder.getLogger().printTraceMsg(
                    className,
                    methodName,
                    "KEHG90004-E",
                    new Object[] { "container", null });
                throw new ChicAPDataException(
                    className,
                    methodName,
                    "KEHG90004-E",
                    new Object[] { "Common Tag", null });
            }
            // The pop is unconditional and does not check that the top entry is ActionArea. It
            // relies on doStartTag having pushed that name.
            container.getTagNameStack().pop();
            //
            // 画面のタグ部分でHTMLを作成する。
            //
            // GUIフラグメントライタを取得する。
            TransitContainer tc =
                container.getTransitContainerManager().
                    peekDefineTableTransitContainer();
            DefineTableGUIFragmentWriter fw = 
                (DefineTableGUIFragmentWriter)tc.getGUIFragmentWriter();
            TaglibHTMLWriterImpl impl =
                new TaglibHTMLWriterImpl(pageContext.getOut());
            // The writer is rebound to this call's page output, as in doStartTag, before the
            // closing markup is written.
            fw.setHTMLWriterIF(impl);
            impl.initialize();
            // endActionAreaTag writes the closing counterpart of what startActionAreaTag wrote.
            fw.endActionAreaTag();
            impl.finalize();
        } catch(ChicException ce) {
            LoggerHolder.getLogger().printException(
                ce.get_className(),
                ce.get_methodName(),
                ce.get_key(),
                ce.get_params(),
                null);
            throw new JspException(ce);
        } catch(Exception e) {
            LoggerHolder.getLogger().printException(
                className,
                methodName,
                "KEHG90005-E",
                new Object[] { "ActionAreaHandlerBase" },
                e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(
            className,
            methodName,
            "KEHG90001-I",
            null);
        // EVAL_PAGE lets the rest of the page continue to be processed.
        return(EVAL_PAGE);
    }
}
