/*
 * Renders the opening and closing markup of an Explorer area as a JSP tag handler and carries the
 * per-tag state from the start call to the end call. Attribute setters pass values through
 * elParser and record whether each attribute, or its key form, was given. doStartTag then resolves
 * the key forms, requires an id, fills a data model through updateDataModel and builds an
 * ExplorerGUIFragmentWriter. That writer and model travel in a TransitContainer registered with
 * the request's RequestContextContainer, and doEndTag takes the most recent one to write the
 * closing markup, so start and end calls must pair up in nested order. Both tag methods log
 * failures and rethrow them as JspException.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.explorer;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.explorer.ExplorerGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.explorer.ExplorerLook;
import jp.co.elbelio.soft.sed.common.component.model.explorer.ExplorerDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * ExplorerのTagHandler
 *
 * @see jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase
 */
public abstract class ExplorerHandlerBase extends HandlerBase {

    /** クラス名。ロギングに使用する。 */
    private static final String CLASSNAME =
        "ExplorerHandlerBase";

    //TagのJSPによって指定可能となる属性値をメンバー変数で定義する
    /**
     * Explorer領域の要素IDを表す属性
     */
    protected String id;
    /**
     * id属性のキーを表す属性
     */
    private String idKey;
    /**
     * id属性が設定されたか否かを表す属性
     */
    private boolean idSetted = false;
    /**
     * URLを構成するためのベースを表す属性
     */
    protected String urlBase;
    /**
     * urlBase属性のキーを表す属性
     */
    private String urlBaseKey;
    /**
     * urlBase属性が設定されたか否かを表す属性
     */
    private boolean urlBaseSetted = false;
    /**
     * デフォルト選択項目のIDを表す属性
     */
    protected String defaultItemId;
    /**
     * defaultItemId属性のキーを表す属性
     */
    private String defaultItemIdKey;
    /**
     * defaultItemId属性が設定されたか否かを表す属性
     */
    private boolean defaultItemIdSetted = false;

    /**
     * 表示ルック＆フィールドにアクセスするためのクラス
     */
    protected ExplorerLook lookAccess;

    /**
     * {@link  ExplorerGUIFragmentWriter}を生成する
     */
    protected ExplorerGUIFragmentWriter createGUIFragmentWriter(
        final HTMLWriterIF writerIF,
        final ExplorerDataModel dataModel,
        final ExplorerLook look,
        final Numberer numberer) {

        // Overridable factory for the fragment writer; doStartTag calls it once per tag, passing
        // the look set through setLook and the Numberer taken from the request container.
        return new ExplorerGUIFragmentWriter(writerIF, dataModel, look, numberer);
    }

    /**
     * Explorerタグの開始タグが呼び出された時の処理
     *
     * @return
     * int
     *  ボディを評価して出力に含めることを表す定数{@link javax.servlet.jsp.tagext.Tag#EVAL_BODY_INCLUDE}
     */
    public int doStartTag()
        throws JspException {

        // PRINT METHOD START
        final String methodName = "doStartTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

        try {
            //プロパティキーを指定する値がある場合の処理
            final StringResolver stringResolver = getStringResolver();
            final LocaleResolver lclResolver = getLocaleResolver();

            // Each key attribute is resolved through the locale and string resolvers and may
            // replace the literal value; this runs before the id check, so the check sees the
            // value obtained through idKey.
            this.id = correctStringKey(this.id, idKey, lclResolver, stringResolver);
            this.urlBase = correctStringKey(this.urlBase, urlBaseKey, lclResolver, stringResolver);
            this.defaultItemId = correctStringKey(this.defaultItemId, defaultItemIdKey, lclResolver, stringResolver);

            //ID属性の値が無い場合の処理
            if (this.id == null) {
                //PRINT LOG（請求された処理は実行不正）
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                    "E90004", new Object[] {"id", "null"});

                // A missing id after resolution aborts the tag with E90004; the WcgAPDataException
                // is caught below, logged and rethrown as JspException.
                final Object[] errorParam = {
                    "id", "null"};
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", errorParam);
            }

            //「RequestContainer」を取得
            final RequestContextContainer container = getRequestContextContainer();

            final Object[] errorParam;
            // Without a request container there is nowhere to register the transit state, so the
            // tag fails with E90004, with parameters naming the Common Tag.
            if (container == null) {
                //PRINT LOG (請求された処理は実行不正）
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                    "E90004", new Object[] {"container", "null"});

                errorParam = new Object[]{
                    "Common Tag", "null"};
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", errorParam);
            }

            // The pushed name marks an Explorer tag as open until doEndTag pops it, so pushes and
            // pops must stay balanced.
            container.getTagNameStack().push("Explorer");

            // This writer wraps the page's current out; doEndTag does not reuse it but gives the
            // stored fragment writer a new one.
            final TaglibHTMLWriterImpl htmlWriterIf = new TaglibHTMLWriterImpl(pageContext.getOut());
            //          「DataModelContainer」から当該タグに対応した「DataModel」を読み出します。
            ExplorerDataModel dataModel = (ExplorerDataModel) getDataModelInstance();
            // When no model is stored for this tag, a fresh empty ExplorerDataModel is used, so
            // updateDataModel always receives a non-null model.
            if (dataModel == null) {
                dataModel = new ExplorerDataModel();
            }

            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
            // Subclass hook that adds this tag's content to the model; it runs before the fragment
            // writer and transit container are built around that model.
            this.updateDataModel(dataModel);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);

            final ExplorerGUIFragmentWriter gfl = createGUIFragmentWriter(htmlWriterIf, dataModel, this.lookAccess, container.getNumberer());

            // Bundles the writer and model so doEndTag can reach them after this method returns.
            final TransitContainer tc = new TransitContainer();
            tc.setGUIFragmentWriter(gfl);
            tc.setDataModel(dataModel);

            //RequestContextContainerのTransitContainerManagerにTransitContainerをセットする
            container.getTransitContainerManager().addExplorerTransitContainer(tc);

            //出力ストリーム初期化
            htmlWriterIf.initialize();

            // Opening markup is written only between the writer's initialize and finalize;
            // doEndTag repeats the same bracketing.
            gfl.startExplorerTag();

            //出力ストリーム終了化
            htmlWriterIf.finalize();

        } catch (final WcgException ce) {
            // Wcg exceptions carry their own class, method, key and parameters, so the log names
            // where they were raised, not this handler.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (final Exception e) {
            // Any other failure is logged under E90005 with this class name before it is wrapped.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName,
                "E90005", new Object[] {CLASSNAME}, e);
            throw new JspException(e);
        }

        // PRINT METHOD END
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // The tag body is evaluated and written straight to the page between the start and end
        // markup.
        return EVAL_BODY_INCLUDE; //ExplorerHandlerエリア内に渡したBodyコンテントを含める
    }

    /**
     * Explorerタグの終了タグが呼び出された時の処理
     *
     * @return
     * int
     *  ページの残りの処理を行うことを表す定数 {@link javax.servlet.jsp.tagext.Tag#EVAL_PAGE}
     */
    public int doEndTag() throws JspException {

        // PRINT METHOD START
        final String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

        try {
            //「RequestContainer」を取得
            final RequestContextContainer container = getRequestContextContainer();

            final Object[] errorParam;
            // Same container check as in doStartTag, failing with E90004.
            if (container == null) {
                //PRINT LOG (請求された処理は実行不正）
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] {"container", "null"});

                errorParam = new Object[]{
                    "Common Tag", "null"};
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", errorParam);
            }

            // Removes the name pushed by doStartTag, before the end markup is written.
            container.getTagNameStack().pop();

            //RequestContextContainerからTransitContainerを取得する
            final TransitContainer tc = container.getTransitContainerManager().peekExplorerTransitContainer();

            // Peek, not pop: the transit container stays registered until the end markup is
            // written and is popped only after finalize; an exception on the way leaves it in
            // place.
            final ExplorerGUIFragmentWriter fw = (ExplorerGUIFragmentWriter) tc.getGUIFragmentWriter();
            // The fragment writer still holds doStartTag's writer, so it is pointed at a new one
            // on the current out before writing.
            final TaglibHTMLWriterImpl              writerIF = new TaglibHTMLWriterImpl(pageContext.getOut());

            // 出力設定のセット
            fw.setHTMLWriterIF(writerIF);

            //出力ストリーム初期化
            writerIF.initialize();

            fw.endExplorerTag();

            //出力ストリーム終了化
            writerIF.finalize();

            //RequestContextContainerのTransitContainer用Stackから最後の要素を削除する
            container.getTransitContainerManager().popExplorerTransitContainer();

        } catch (final WcgException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (final Exception e) {
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[] {CLASSNAME}, e);
            throw new JspException(e);
        }

        // PRINT METHOD END
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);

        // The rest of the page is processed normally.
        return EVAL_PAGE;
    }

    /**
     * <p>
     * ID属性の設定
     * </p>
     */
    public void setId(final String param) {
        // The value goes through elParser; every setter in this class passes the id, idKey and
        // idSetted trio as log context, not its own attribute's fields.
        this.id = (String) elParser(CLASSNAME, "setId", createLogString(this.id, this.idKey, this.idSetted), "id", param, String.class);
        this.idSetted = true;
    }
    /**
     * <p>
     * id属性のキーの設定
     * </p>
     */
    public void setIdKey(final String param) {
        // Setting the key also marks id as set, so isIdSetted is true whether the literal or the
        // key form was used.
        this.idKey = (String) elParser(CLASSNAME, "setIdKey", createLogString(this.id, this.idKey, this.idSetted), "idKey", param, String.class);
        this.idSetted = true;
    }
    /**
     * <p>
     * id属性が設定されたか否かの取得
     * </p>
     */
    public boolean isIdSetted() {
        return this.idSetted;
    }
    /**
     * <p>
     * urlBase属性の設定
     * </p>
     */
    public void setUrlBase(final String param) {
        this.urlBase = (String) elParser(CLASSNAME, "setUrlBase", createLogString(this.id, this.idKey, this.idSetted), "urlBase", param, String.class);
        this.urlBaseSetted = true;
    }
    /**
     * <p>
     * urlBase属性のキーの設定
     * </p>
     */
    public void setUrlBaseKey(final String param) {
        this.urlBaseKey = (String) elParser(CLASSNAME, "setUrlBaseKey", createLogString(this.id, this.idKey, this.idSetted), "urlBaseKey", param, String.class);
        // As with idKey, giving only the key form marks urlBase as set.
        this.urlBaseSetted = true;
    }
    /**
     * <p>
     * urlBase属性が設定されたか否かの取得
     * </p>
     */
    public boolean isUrlBaseSetted() {
        return this.urlBaseSetted;
    }
    /**
     * <p>
     * defaultItemId属性の設定
     * </p>
     */
    public void setDefaultItemId(final String param) {
        this.defaultItemId = (String) elParser(CLASSNAME, "setDefaultItemId", createLogString(this.id, this.idKey, this.idSetted), "defaultItemId", param, String.class);
        this.defaultItemIdSetted = true;
    }
    /**
     * <p>
     * defaultItemId属性のキーの設定
     * </p>
     */
    public void setDefaultItemIdKey(final String param) {
        this.defaultItemIdKey = (String) elParser(CLASSNAME, "setDefaultItemIdKey", createLogString(this.id, this.idKey, this.idSetted), "defaultItemIdKey", param, String.class);
        // Giving only the key form marks defaultItemId as set.
        this.defaultItemIdSetted = true;
    }
    /**
     * <p>
     * defaultItemId属性が設定されたか否かの取得
     * </p>
     */
    public boolean isDefaultItemIdSetted() {
        return this.defaultItemIdSetted;
    }
    /**
     * <p>
     * ルック＆フィールドオブジェクトの設定 ( EL評価はしない )
     * </p>
     */
    public void setLook(final Object param) {
        // No EL evaluation here; only an ExplorerLook instance is accepted, and null fails
        // instanceof, so passing null throws as well.
        if (param instanceof ExplorerLook) {
            this.lookAccess = (ExplorerLook) param;
        } else {
            final WcgInputDataException wcge = new WcgInputDataException(
                    CLASSNAME, "setLook", "E90007",
                    new Object[] {"look", param});
            LoggerHolder.getLogger().printException(wcge.get_className(), wcge.get_methodName(), wcge.get_key(), wcge.get_params(), wcge);
            // A setter cannot throw the checked exception, so the WcgInputDataException is logged
            // with its own context and wrapped in an unchecked RuntimeException.
            throw new java.lang.RuntimeException(wcge);
        }
    }
}
