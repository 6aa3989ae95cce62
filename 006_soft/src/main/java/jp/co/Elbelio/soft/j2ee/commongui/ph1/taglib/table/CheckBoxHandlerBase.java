/*
 * Handles the CheckBox custom tag, which must be nested inside a RowItem tag. The setters store
 * the id or idKey attribute through EL parsing. doStartTag turns them into the final m_id and
 * rejects null, then checks nesting on the shared tag-name stack and pushes "CheckBox". It then
 * lets the subclass attach a checkbox model and has the DefineTable fragment writer emit the
 * complete checkbox markup. doEndTag only pops the stack and writes nothing. Attribute setters
 * must run before doStartTag, because updateDataModel reads m_id after it has been resolved.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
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
 * チェックボックスを定義するための機能。
 * RowItemタグよりネストされるタグである。<br>
 * 本ハンドラはモデルの生成と、画面タグの解析を行う。<br>
 */
public abstract class CheckBoxHandlerBase extends HandlerBase {
    /**
     * クラス名。
     */
    final String className = "CheckBoxHandlerBase";
    
    /**
     * チェックボックスのID。<br>
     */
    protected String m_id;
    /**
     * チェックボックスのIDキー。
     */
    private String m_idKey;
    /**
     * チェックボックスのID属性の設定が行われたか否かを保障するために使用されるフラグ。<br>
     */
    private boolean m_idSetted = false;
    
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
     * 文字列リゾルバ及びロケールリゾルバを取得し、id属性を解決する。<br>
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
            StringResolver stringResolver = this.getStringResolver();
            // Both resolvers go to correctStringKey together with the literal id and the key
            // idKey. The single value it returns replaces m_id.
            LocaleResolver localeResolver = this.getLocaleResolver();
            // チェックボックスのID属性。
            m_id =
                correctStringKey(
                    m_id,
                    m_idKey,
                    localeResolver,
                    stringResolver);
            // チェックボックスのID属性にnullが設定されることは重大エラーです。
            if (m_id == null) {
                // This check runs before the tag stack is touched. A failed id therefore leaves no
                // CheckBox entry on the stack.
                throw new ChicAPDataException(
                    className,
                    methodName,
                    "KEHG90004-E",
                    new Object[] { "id", null });
            }
            //
            // リクエストコンテキストコンテナの取得と更新・チェックを行う。
            //
            // リクエストコンテキストコンテナを取得する。
            // 存在チェックを行う。
            // 存在しない場合確認を行う。
            // RowItemタグ配下でない場合は例外を投出する。
            RequestContextContainer container = getRequestContextContainer();
            // A missing container means there is no stack or transit container to work with. The
            // exception is logged and wrapped by the catch below.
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
            // The required ancestor is RowItem, not DefineTable. A CheckBox placed directly under
            // DefineTable fails with KEHG90003-E.
            if (container.getTagNameStack().empty()
                    || container.getTagNameStack().search("RowItem") < 0) {
                throw new ChicAPDataException(
                    className,
                    methodName,
                    "KEHG90003-E",
                    new Object[] { "CheckBox", null, null });
            }
            // This name is removed by the pop in doEndTag.
            container.getTagNameStack().push("CheckBox");
            //
            // 画面構成情報をモデルより作成する。
            //
            TransitContainer tc =
                container.getTransitContainerManager().
                    peekDefineTableTransitContainer();
            DefineTableDataModel model = (DefineTableDataModel)tc.getDataModel();
            LoggerHolder.getLogger().printStartMethod(
                className,
                "updateDataModel",
                "KEHG90000-I",
                null);
            // CheckBoxHandler stores m_id in a new checkbox model on the current row item. It runs
            // before writeCheckBoxTag, so the writer works from a model that already contains the
            // checkbox.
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
            // The shared fragment writer is rebound to a new wrapper around this page's JspWriter
            // before writing.
            TaglibHTMLWriterImpl impl =
                new TaglibHTMLWriterImpl(pageContext.getOut());
            fw.setHTMLWriterIF(impl);
            impl.initialize();
            // The whole checkbox is written here at the start tag. doEndTag adds no closing
            // markup.
            fw.writeCheckBoxTag();
            impl.finalize();
        } catch(ChicException ce) {
            LoggerHolder.getLogger().printException(
                ce.get_className(),
                ce.get_methodName(),
                ce.get_key(),
                ce.get_params(),
                null);
            // The exception's own class, method, key and parameters are logged before it is
            // wrapped for the container.
            throw new JspException(ce);
        } catch(Exception e) {
            // Other exceptions, such as a failed cast or a null in the model chain, are logged
            // with KEHG90005-E and the throwable.
            LoggerHolder.getLogger().printException(
                className,
                methodName,
                "KEHG90005-E",
                new Object[] { "CheckBoxHandlerBase" },
                e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(
            className,
            methodName,
            "KEHG90001-I",
            null);
        // The body is evaluated into the page output after the checkbox markup.
        return(EVAL_BODY_INCLUDE);
    }
    
    /**
     * Bodyタグの評価を終了し、さらに他のタグを評価する場合に呼ばれる。<br>
     * リクエストコンテキストコンテナを取得する。<br>
     * 評価中タグ名を削除します。<br>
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
            // Removing the CheckBox name is the only work of doEndTag, so the matching push must
            // have happened in doStartTag.
            container.getTagNameStack().pop();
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
                new Object[] { "CheckBoxHandlerBase" },
                e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(
            className,
            methodName,
            "KEHG90001-I",
            null);
        // Page processing continues after the tag.
        return(EVAL_PAGE);
    }
    
    /**
     * チェックボックスのid属性値を設定する。<br>
     * @param f_id チェックボックスのid属性値。
     */
    public void setId(String f_id) {
        // elParser evaluates the attribute as a String. m_id may be replaced later in doStartTag
        // once idKey is taken into account.
        m_id = (String)elParser("id",
            f_id,
            String.class);
        m_idSetted = true;
    }
    
    /**
     * チェックボックスのidKey属性値を設定する。<br>
     * @param f_idKey チェックボックスのidKey属性値。
     */
    public void setIdKey(String f_idKey) {
        // setIdKey sets the same flag as setId, so either attribute alone counts as the id having
        // been given.
        m_idKey = (String)elParser("idKey",
            f_idKey,
            String.class);
        m_idSetted = true;
    }

    /**
     * チェックボックスのid属性に属性値が設定されたかを返す。<br>
     * @return チェックボックスのid属性が属性値または属性名を持っているか否か。
     * <br>true...id属性に属性値が設定された<br>
     *     false...未設定
     */
    public boolean isIdSetted() {
        // The flag records only that a setter ran. It can be true even when the resolved id is
        // null. Nothing in this class sets it back to false.
        return m_idSetted;
    }
}
