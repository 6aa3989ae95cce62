/*
 * Writes the opening and closing markup of an explorer tag and keeps the state the two halves
 * share in the request's RequestContextContainer. doStartTag resolves id, defaultItemId and
 * urlBase, requires id, and pushes "Explorer" onto the container's tag name stack. It then fills
 * an ExplorerDataModel through updateDataModel, builds a fragment writer, stores both in a
 * TransitContainer on the container's manager, and writes the opening markup. doEndTag pops the
 * stack, peeks that same TransitContainer to write the closing markup, then pops it. Start and end
 * must therefore pair up in nesting order.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.explorer;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.explorer.ExplorerGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.explorer.ExplorerLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.explorer.ExplorerDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

/**
 * エクスプローラタグの Handler のベースクラス。
 */
public abstract class ExplorerHandlerBase extends HandlerBase {

    /**
     * このクラスの名前
     */
    final String className = "ExplorerHandlerBase";

    /**
     * ID
     */
    protected String m_id;

    /**
     * ID(リソースキー)
     */
    private String m_idKey;

    /**
     * ID が設定されているかどうか
     */
    private boolean m_idSetted = false;

    /**
     * デフォルト ID
     */
    protected String m_defaultItemId;

    /**
     * "デフォルトのＩＤ" リソースキー
     */
    private String m_defaultItemIdKey;

    /**
     * "デフォルトのＩＤ" が設定されているかどうか
     */
    private boolean m_defaultItemIdSetted = false;

    /**
     * URL ベース
     */
    protected String m_urlBase;

    /**
     * "URL ベース" リソースキー
     */
    private String m_urlBaseKey;

    /**
     * "URL ベース" が設定されているかどうか
     */
    private boolean m_urlBaseSetted = false;

    /**
     * ルック&フィール
     */
    protected ExplorerLook m_look;

    /**
     * ExplorerGUIFragmentWriter のインスタンス生成
     */
    protected ExplorerGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF f_writerIF, ExplorerDataModel f_dataModel, ExplorerLook f_look, Numberer f_numberer){
    	// doStartTag obtains its writer only through this method, so a subclass can override it to
    	// supply a different ExplorerGUIFragmentWriter built from the same writer, model, look and
    	// numberer.
    	return new ExplorerGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);
    }

    /**
     * 本タグの開始処理です。ＧＵＩを出力します。
     */
    public int doStartTag() throws JspException {

        final String methodName = "doStartTag";
        LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

        try {
        	StringResolver stringResolver = getStringResolver();
        	LocaleResolver localeResolver = getLocaleResolver();
        	// Each attribute is passed with its resource key and both resolvers to
        	// correctStringKey, and the returned value replaces the field, so from here on the
        	// field holds the value used for output.
        	m_id = this.correctStringKey(m_id, m_idKey, localeResolver, stringResolver);
        	m_defaultItemId = this.correctStringKey(m_defaultItemId, m_defaultItemIdKey, localeResolver, stringResolver);
        	m_urlBase = this.correctStringKey(m_urlBase, m_urlBaseKey, localeResolver, stringResolver);

            // ＩＤ・・・必須属性、ないのでエラー
            if (m_id == null) {
                // Only id is mandatory after resolution; defaultItemId and urlBase may still be
                // null here. Because id is checked first, a missing id is reported even when the
                // container is also missing.
                throw new ChicAPDataException(className, methodName,
                            "KEHG90004-E", new Object[] { "id", null });
            }
            // RequestContextContainer が取得できない場合はエラー
            RequestContextContainer container = getRequestContextContainer();
            // Without the container there is no tag stack, numberer or transit manager to use, so
            // the error is traced and then thrown as a data exception.
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(className,
                                                methodName,
                                                "KEHG90004-E",
                                                new Object[] { "container", null });
                throw new ChicAPDataException(className,
                                            methodName,
                                            "KEHG90004-E",
                                            new Object[] { "Common Tag", null });
            }
            
            // コンテナにこのタグが呼ばれたことをプッシュしておく。
            container.getTagNameStack().push("Explorer");

            // A fresh writer is wrapped around the page's current output for each call; doEndTag
            // creates its own in the same way.
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(this.pageContext.getOut());

            // 下位レイヤ(Model)への情報の設定
            ExplorerDataModel model = (ExplorerDataModel) getDataModelInstance();
            // A null model from getDataModelInstance is replaced with an empty ExplorerDataModel,
            // so updateDataModel always receives a non-null model.
            if (model == null) {
                model = new ExplorerDataModel();
            }

            //Leafが持つ情報を、自コンポーネントが保持すべきModelに追加する
            LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
            // updateDataModel runs before the fragment writer is built, so the writer sees
            // everything the concrete handler added to the model.
            updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);

            // The numberer comes from the request-wide container, so it is shared by every tag in
            // the request rather than owned by this tag.
            ExplorerGUIFragmentWriter fw = createGUIFragmentWriter(impl, model, m_look, container.getNumberer());

            TransitContainer tc = new TransitContainer();
            tc.setGUIFragmentWriter(fw);
            tc.setDataModel(model);
            // Registering the writer and model here is what lets doEndTag find them again by
            // peeking the manager.
            container.getTransitContainerManager().addExplorerTransitContainer(tc);

            //タグ全体の開始タグを作成する。
            impl.initialize();
            // The opening markup is written between initialize and finalize on the page writer;
            // finalize is called here explicitly as an ordinary method.
            fw.startExplorerTag();
            impl.finalize();

        } catch (ChicException ce) {
            // A ChicException is logged with the class, method, key and parameters from where it
            // was raised, then wrapped so the JSP container receives a JspException.
            LoggerHolder.getLogger().printException(ce.get_className(),
                                                    ce.get_methodName(),
                                                    ce.get_key(),
                                                    ce.get_params(),
                                                    null);
            throw new JspException(ce);
        } catch (Exception e) {
            // Any other exception, including a failed cast of the data model, is logged under this
            // class's key together with the cause and then wrapped.
            LoggerHolder.getLogger().printException(className,methodName,
                                    "KEHG90005-E",
                                    new Object[] { "ExplorerHandlerBase" }, e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
        // The body is evaluated straight into the page output, so nested tags render between the
        // opening and closing markup written here.
        return EVAL_BODY_INCLUDE;
    }

    /**
     * 本タグの終了処理です。ＧＵＩを出力します。
     */
    public int doEndTag() throws JspException {

        final String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

        try {

            // RequestContextContainer の取得
            RequestContextContainer container = getRequestContextContainer();
            // The same check as in doStartTag, because the closing markup also depends on state
            // held in the container.
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(className,
                                                methodName,
                                                "KEHG90004-E",
                                                new Object[] { "container", null });
                throw new ChicAPDataException(className,
                                            methodName,
                                            "KEHG90004-E",
                                            new Object[] { "Common Tag", null });
            }
            
            // コンテナにこのタグが呼ばれたことをポップしておく。
            container.getTagNameStack().pop();

            // This peeks the most recently added explorer container. It is the one added by this
            // tag's doStartTag only if every nested explorer tag has already popped its own. If
            // nothing is there, the dereference fails and the generic catch reports it.
            TransitContainer tc = container.getTransitContainerManager().peekExplorerTransitContainer();
            ExplorerGUIFragmentWriter fw = (ExplorerGUIFragmentWriter) tc.getGUIFragmentWriter();

            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(this.pageContext.getOut());
            // The stored writer still points at the wrapper created in doStartTag, so it is
            // rebound to a new wrapper over the current output before writing.
            fw.setHTMLWriterIF(impl);
            
            //タグ全体の終了タグを作成する。
            impl.initialize();
            fw.endExplorerTag();
            // The transit container is popped only after the closing markup has been finalized; if
            // an exception is thrown earlier it stays on the manager.
            impl.finalize();

            // 当該フラグ・メンテナンス
            container.getTransitContainerManager().popExplorerTransitContainer();

        } catch (ChicException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(),
                    ce.get_methodName(),
                    ce.get_key(),
                    ce.get_params(), null);
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger().printException(className,methodName,
                                    "KEHG90005-E",
                                    new Object[] { "ExplorerHandlerBase" }, e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
        // The rest of the page after the tag continues to be evaluated.
        return EVAL_PAGE;
    }

    /**
     * ID を設定し、設定済みフラグをたてます。
     */
    public void setId(String f_id) {
        // The raw attribute is evaluated by elParser as a String, and the flag records that the
        // attribute was given.
        m_id = (String) elParser("id", f_id, String.class);
        m_idSetted = true;
    }

    /**
     * "ID" リソースキーを設定します。
     */
    public void setIdKey(String f_idKey) {
        m_idKey = (String) elParser("idKey", f_idKey, String.class);
        // The key setter raises the same flag as setId, so isIdSetted is true whether a literal or
        // a resource key was supplied.
        m_idSetted = true;
    }

    /**
     * ID が設定されているかどうかのフラグを返します。
     *
     * @return   ﾌﾗｸﾞ
     */
    public boolean isIdSetted() {
        // The flag reports only that an attribute was given; it does not mean m_id is non-null
        // after resolution.
        return this.m_idSetted;
    }

    /**
     * "デフォルトＩＤ" を設定します。
     */
    public void setDefaultItemId(String f_defaultItemId) {
        m_defaultItemId = (String) elParser("defaultItemId", f_defaultItemId, String.class);
        // The flag is shared with setDefaultItemIdKey, following the same pattern as the id pair.
        m_defaultItemIdSetted = true;
    }

    /**
     * "デフォルトＩＤ" リソースキーを設定します。
     */
    public void setDefaultItemIdKey(String f_defaultItemIdKey) {
        m_defaultItemIdKey = (String) elParser("defaultItemIdKey", f_defaultItemIdKey, String.class);
        // Either the literal or the key marks the default item id as set.
        m_defaultItemIdSetted = true;
    }

    /**
     * "デフォルトＩＤ" が設定されているかどうか
     *
     * @return   ﾌﾗｸﾞ
     */
    public boolean isDefaultItemIdSetted() {
        return this.m_defaultItemIdSetted;
    }

    /**
     * "URL ベース" を設定します。
     */
    public void setUrlBase(String f_urlBase) {
        m_urlBase = (String) elParser("urlBase", f_urlBase, String.class);
        // The flag is shared with setUrlBaseKey.
        m_urlBaseSetted = true;
    }

    /**
     * "URL ベース" リソースキーを設定します。
     */
    public void setUrlBaseKey(String f_urlBaseKey) {
        m_urlBaseKey = (String) elParser("urlBaseKey", f_urlBaseKey, String.class);
        // Either the literal or the key marks the URL base as set.
        m_urlBaseSetted = true;
    }

    /**
     * "URL ベース" が設定されているかどうか
     *
     * @return   ﾌﾗｸﾞ
     */
    public boolean isUrlBaseSetted() {
        return this.m_urlBaseSetted;
    }

    /**
     * ルック&フィールを設定します。
     */
    public void setLook(Object f_look) {
        // 文字列の場合は EL 式として評価する
        if (f_look instanceof ExplorerLook) {
            // An ExplorerLook is used as is, and a String is evaluated as an EL expression
            // expected to yield an ExplorerLook. Anything else, including null since instanceof is
            // false for null, is logged and thrown unchecked because this setter declares no
            // checked exception.
            m_look = (ExplorerLook) f_look;
        } else if (f_look instanceof String) {
            m_look = (ExplorerLook) elParser("look", (String) f_look, ExplorerLook.class);
        } else {
            ChicAPDataException ex = new ChicAPDataException("ExplorerHandlerBase", "setLook", "KEHG90004-E", new Object[] { "look", f_look });
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
            throw new RuntimeException(ex);
        }
    } 
}
