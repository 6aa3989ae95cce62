/*
 * Implements a JSP tag that writes a tab layout. The attribute setters run each raw value through
 * elParser into a String field and raise a per-attribute flag. doStartTag corrects the seven
 * values, checks id, builds or reuses a TabLayoutDataModel and writes the opening markup. doEndTag
 * writes the closing markup. The two callbacks share state only through the request's
 * RequestContextContainer: doStartTag pushes a tag name and registers a TransitContainer holding
 * the fragment writer and model, and doEndTag pops the name, reads that TransitContainer back and
 * then removes it, so doStartTag must have run first on the same request.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.tab;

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
import jp.co.elbelio.soft.sed.common.component.html.tab.TabLayoutGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.tab.TabLayoutLook;
import jp.co.elbelio.soft.sed.common.component.model.tab.TabLayoutDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * <p>
 * タブレイアウトを実現するタグのタグハンドラです。
 */
public abstract class TabLayoutHandlerBase extends HandlerBase {
    /** CLASSNAME 定数 */
    private static final String CLASSNAME = "TabLayoutHandlerBase";

    /** id */
    protected String id;

    /** id のEL表現用のキー */
    private String idKey;

    /** id の補正処理が呼び出されたかどうかを表すフラグです。 */
    private boolean idSetted = false;

    /** postName */
    protected String postName;

    /** postName のEL表現用のキー */
    private String postNameKey;

    /** postName の補正処理が呼び出されたかどうかを表すフラグです。 */
    private boolean postNameSetted = false;

    /** clickHandler */
    protected String clickHandler;

    /** clickHandler のEL表現用のキー */
    private String clickHandlerKey;

    /** clickHandler の補正処理が呼び出されたかどうかを表すフラグです。 */
    private boolean clickHandlerSetted = false;

    /** depth */
    protected String depth;

    /** depth のEL表現用のキー */
    private String depthKey;

    /** depth の補正処理が呼び出されたかどうかを表すフラグです。 */
    private boolean depthSetted = false;

    /** focusedTabId */
    protected String focusedTabId;

    /** focusedTabId のEL表現用のキー */
    private String focusedTabIdKey;

    /** focusedTabId の補正処理が呼び出されたかどうかを表すフラグです。 */
    private boolean focusedTabIdSetted = false;

    /** width */
    protected String width;

    /** width のEL表現用のキー */
    private String widthKey;

    /** width の補正処理が呼び出されたかどうかを表すフラグです。 */
    private boolean widthSetted = false;

    /** height */
    protected String height;

    /** height のEL表現用のキー */
    private String heightKey;

    /** height の補正処理が呼び出されたかどうかを表すフラグです。 */
    private boolean heightSetted = false;

    /** lookAccess */
    protected TabLayoutLook lookAccess;

    /** stringClass */
    static Class stringClass;

    /**
     * Factory hook that doStartTag calls once per start tag; the class is abstract, so a concrete
     * subclass can override this to supply a different TabLayoutGUIFragmentWriter while reusing
     * the start and end flow unchanged.
     */
    protected TabLayoutGUIFragmentWriter createGUIFragmentWriter(
            HTMLWriterIF writerIF,
            TabLayoutDataModel dataModel,
            TabLayoutLook look,
            Numberer numberer) {
        // The writer receives the HTML writer, the model, the look and the request-wide Numberer;
        // doEndTag later replaces only the HTML writer on this same instance, so the other three
        // stay bound for the tag's whole life.
        return new TabLayoutGUIFragmentWriter(writerIF, dataModel, look,
                numberer);
    }

    /**
     * 開始タグの評価を行います。
     * 
     * @return タグ処理指定値
     * @throws JspException
     *             JSP例外
     */
    
    public int doStartTag() throws JspException {

        /***********************************************************************
         * メソッドIDを設定
         **********************************************************************/
        final String methodName = "doStartTag"; //$NON-NLS-1$
        // Start and end of this method are logged under I90000 and I90001; the end entry is
        // written only on normal return, because every failure path below leaves by throwing.
        LoggerHolder.getLogger().printStartMethod(
                TabLayoutHandlerBase.CLASSNAME, "doStartTag", //$NON-NLS-1$
                "I90000", null);

        // Everything that can fail sits inside this try, so a caller never sees anything but a
        // JspException: WcgException subtypes keep their own logging context, and any other
        // Exception is logged under E90005.
        try {

            /*******************************************************************
             * 属性値の補正
             ******************************************************************/
            // 属性値補正対象情報を取得
            final StringResolver stringResolver = this.getStringResolver();
            // Both resolvers are fetched once and handed to all seven correctStringKey calls
            // below, so every attribute is corrected against the same locale and string source.
            final LocaleResolver localeResolver = this.getLocaleResolver();

            // 文字列設定属性値の入れ替え
            this.id = this.correctStringKey(this.id, this.idKey,
                    localeResolver, stringResolver);
            // Each field is overwritten with the result of correctStringKey, given its current
            // value and its matching *Key field; the pairs must not be crossed, or one attribute
            // would be corrected with another's key.
            this.postName = this.correctStringKey(this.postName,
                    this.postNameKey, localeResolver, stringResolver);
            // Same correction for clickHandler, using clickHandlerKey; all seven run before the id
            // check, so that check sees corrected values.
            this.clickHandler = this.correctStringKey(this.clickHandler,
                    this.clickHandlerKey, localeResolver, stringResolver);
            // depth is corrected as a String here; nothing in this class parses it as a number.
            this.depth = this.correctStringKey(this.depth, this.depthKey,
                    localeResolver, stringResolver);
            // focusedTabId goes through the same correction, pairing the value with
            // focusedTabIdKey.
            this.focusedTabId = this.correctStringKey(this.focusedTabId,
                    this.focusedTabIdKey, localeResolver, stringResolver);
            // width is kept as a String like every other attribute; any unit or range handling
            // happens beyond this class.
            this.width = this.correctStringKey(this.width, this.widthKey,
                    localeResolver, stringResolver);
            // height is the last of the seven corrections; after this line every attribute field
            // holds its final value for this tag.
            this.height = this.correctStringKey(this.height, this.heightKey,
                    localeResolver, stringResolver);

            // id属性必須チェック
            if (this.id == null) {
                // The null check comes after correction, so it tests the corrected id; a tag whose
                // id is still null at this point stops here before anything is pushed or written.
                LoggerHolder.getLogger().printTraceMsg(
                        "TabLayoutHandlerBase", "doStartTag",//$NON-NLS-1$		
                                                             // //$NON-NLS-2$
                        "E90004", new Object[] { "id", "null" });
                // This exception is raised before the tag name is pushed or a TransitContainer is
                // registered, so a failed id check leaves the request container untouched.
                throw new WcgAPDataException("TabLayoutHandlerBase",//$NON-NLS-1$
                        "doStartTag", "E90004", //$NON-NLS-1$
                        new Object[] { "id", "null" });
            }

            // 画面回遷コンポーネント(このタグ以前のタグにおいて生成済み)を取得
            final RequestContextContainer container = getRequestContextContainer();
            // The container must already exist in the request; without it there is no tag name
            // stack, transit manager or Numberer to work with.
            if (container == null) {
                // The trace entry names the missing object as container, while the thrown
                // exception names it as Common Tag; both use message key E90004.
                LoggerHolder.getLogger().printTraceMsg(
                        "TabLayoutHandlerBase", "doStartTag", //$NON-NLS-1$ //$NON-NLS-2$
                        "E90004",
                        new Object[] { "container", "null" }); //$NON-NLS-1$ //$NON-NLS-2$
                // Like the id failure, this throw happens before any shared state is changed.
                throw new WcgAPDataException("TabLayoutHandlerBase", //$NON-NLS-1$
                        "doStartTag", "E90004", new Object[] { //$NON-NLS-1$
                                "Common Tag", "null" }); //$NON-NLS-1$ //$NON-NLS-2$
            }
            // This push must be matched by the single pop in doEndTag; if it is removed or
            // duplicated, the stack is out of step for every tag that follows on the page.
            container.getTagNameStack().push("TabLayout"); //$NON-NLS-1$

            // HTMLWriterを生成
            final TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(
                    this.pageContext.getOut());
            // データモデルを取得(無ければ生成)
            TabLayoutDataModel model = (TabLayoutDataModel) this
                    .getDataModelInstance();
            // getDataModelInstance may return null; in that case a fresh empty model is used, so
            // updateDataModel below always receives a non-null model.
            if (model == null) {
                // A model created here is not stored anywhere except in the TransitContainer built
                // below, which is how doEndTag and later code reach it.
                model = new TabLayoutDataModel();
            }

            // データモデルに対するタグ属性の値設定処理。
            LoggerHolder.getLogger().printStartMethod(
                    TabLayoutHandlerBase.CLASSNAME, "updateDataModel", //$NON-NLS-1$
                    "I90000", null);
            // Copies the tag's attribute values into the model; it runs after correction and the
            // id check, so the model receives the corrected values.
            this.updateDataModel(model);
            // This nested start/end pair is logged under the name updateDataModel, so its entries
            // appear inside this method's own start and end entries.
            LoggerHolder.getLogger().printEndMethod(
                    TabLayoutHandlerBase.CLASSNAME, "updateDataModel", //$NON-NLS-1$
                    "I90001", null);

            // FragmentWriterを生成
            final TabLayoutGUIFragmentWriter fw = this
                    .createGUIFragmentWriter(impl, model, this.lookAccess,
                            container.getNumberer());
            // 下記2項目をまとめてコンテナにセット(次のタグに渡す為)
            final TransitContainer tc = new TransitContainer();

            // The writer and model travel together; doEndTag reads only the writer back, but the
            // model stays reachable through the same container.
            tc.setGUIFragmentWriter(fw);
            // The TransitContainer is registered with the manager before any markup is written, so
            // it is already in place while the opening markup is produced.
            tc.setDataModel(model);

            // コンテナをstackに保存
            container.getTransitContainerManager()
                    .addTabLayoutTransitContainer(tc);

            // The HTML writer wraps the page's current out and is opened before the fragment
            // writes and closed right after, bracketing only the opening markup.
            impl.initialize();
            // Emits the opening part of the tab layout; the body is evaluated after this method
            // returns, between this output and the closing markup.
            fw.startTabLayoutTag();
            // finalize is called directly here as a plain method to close the writer's bracket,
            // matching initialize just above.
            impl.finalize();
        } catch (WcgException ce) { // 内部エラーでの例外処理
            // The exception carries its own class, method, key and params, so the log shows where
            // it was raised rather than this method.
            LoggerHolder.getLogger().printException(ce.get_className(),
                    ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            // Wrapping keeps the original exception as the cause, so the JSP container's error
            // handling can still reach it.
            throw new JspException(ce);
        } catch (Exception e) {
            // Any exception that is not a WcgException, for example a ClassCastException from the
            // data model cast, is logged under E90005 with this class name as the only parameter.
            LoggerHolder.getLogger().printException(
                    TabLayoutHandlerBase.CLASSNAME, "doStartTag", //$NON-NLS-1$
                    "E90005",
                    new Object[] { TabLayoutHandlerBase.CLASSNAME }, e);
            // Wrapped the same way as the WcgException branch, so callers handle one exception
            // type.
            throw new JspException(e);
        }

        /***********************************************************************
         * Tagの戻り値を設定
         **********************************************************************/
        LoggerHolder.getLogger().printEndMethod(
                TabLayoutHandlerBase.CLASSNAME, "doStartTag", //$NON-NLS-1$
                "I90001", null);

        // EVAL_BODY_INCLUDE makes the JSP container write the tag body straight to the page
        // output, between the markup from startTabLayoutTag and endTabLayoutTag.
        return EVAL_BODY_INCLUDE;
    }

    /**
     * 終了タグの評価を行います。
     * 
     * @return タグ処理指定値
     * @throws JspException
     *             JSP例外
     */
    public int doEndTag() throws JspException {

        /***********************************************************************
         * メソッドIDを設定
         **********************************************************************/
        final String methodName = "doEndTag"; //$NON-NLS-1$
        // Logged like doStartTag; the end entry appears only when the closing markup was written
        // and the transit entry removed without error.
        LoggerHolder.getLogger().printStartMethod(
                TabLayoutHandlerBase.CLASSNAME, "doEndTag", //$NON-NLS-1$
                "I90000", null);

        // Every step below depends on state that doStartTag left in the request container.
        try {
            // 画面回遷コンポーネント(このタグ以前のタグにおいて生成済み)を取得
            final RequestContextContainer container = getRequestContextContainer();
            // The same container check as in doStartTag, since the request may lack the container
            // even if the start tag had it.
            if (container == null) {
                // The trace names the object as container and the thrown exception names it as
                // Common Tag, both under E90004.
                LoggerHolder.getLogger().printTraceMsg(
                        "TabLayoutHandlerBase", "doEndTag", //$NON-NLS-1$ //$NON-NLS-2$
                        "E90004",
                        new Object[] { "container", "null" }); //$NON-NLS-1$ //$NON-NLS-2$
                // Thrown before the tag name is popped, so on this failure the stack keeps the
                // entry pushed by doStartTag.
                throw new WcgAPDataException("TabLayoutHandlerBase", //$NON-NLS-1$
                        "doEndTag", "E90004", new Object[] { //$NON-NLS-1$
                                "Common Tag", "null" }); //$NON-NLS-1$ //$NON-NLS-2$
            }
            // Removes the entry pushed in doStartTag; the popped value is not checked against the
            // tag name "TabLayout".
            container.getTagNameStack().pop();

            // タグハンドラに関連づけられていた TransitContainerを取得(これも開始タグで set 済み)
            final TransitContainer tc = container.getTransitContainerManager()
                    .peekTabLayoutTransitContainer();

            // 1. TransitContainerから値を取り出す
            final TabLayoutGUIFragmentWriter fw = (TabLayoutGUIFragmentWriter) tc
                    .getGUIFragmentWriter();

            // 2. HTMLWriterを生成、Fragmentにセット
            final TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(
                    this.pageContext.getOut());
            // A new HTML writer over the page's current out replaces the one set at start, so the
            // closing markup goes to whatever out is current when the end tag runs.
            fw.setHTMLWriterIF(impl);

            // 3. FragmentWriterのHTML生成メソッドを呼ぶ
            impl.initialize();
            // Writes the closing markup through the same fragment writer that wrote the opening
            // markup, so it uses the same model, look and Numberer.
            fw.endTabLayoutTag();
            // Closes the bracket opened by initialize just above, covering only the closing
            // markup.
            impl.finalize();

            // 4. コンテナから自己スタックを削除
            container.getTransitContainerManager().popTabLayoutTransitContainer();
        } catch (WcgException ce) { // 内部エラーでの例外処理
            // Logged with the exception's own context, as in doStartTag.
            LoggerHolder.getLogger().printException(ce.get_className(),
                    ce.get_methodName(), ce.get_key(), ce.get_params(), ce);

            // The original exception becomes the cause of the JspException.
            throw new JspException(ce);
        } catch (Exception e) {
            // Logged under E90005 with this class name, matching doStartTag's generic branch.
            LoggerHolder.getLogger().printException(
                    TabLayoutHandlerBase.CLASSNAME, "doEndTag", //$NON-NLS-1$
                    "E90005",
                    new Object[] { TabLayoutHandlerBase.CLASSNAME }, e);
            // Wrapped so the container receives a JspException whatever the original type.
            throw new JspException(e);
        }

        /***********************************************************************
         * Tagの戻り値を設定
         **********************************************************************/
        LoggerHolder.getLogger().printEndMethod(
                TabLayoutHandlerBase.CLASSNAME, "doEndTag", //$NON-NLS-1$
                "I90001", null);
        // EVAL_PAGE lets the JSP container go on with the rest of the page after this tag.
        return EVAL_PAGE;
    }

    /**
     * id属性に値を設定します。
     * 
     * @param idParam
     *            ブラウザ上の識別名
     ***/

    public void setId(final String idParam) {
        // elParser gets the class and method names, a log string built from id, idKey and
        // idSetted, the attribute name, the raw value and String.class; the result is cast to
        // String and replaces the field. The ternary loads String.class into the shared static
        // field on first use and reuses it afterwards.
        this.id = (String) this.elParser("TabLayoutHandlerBase", "setId", //$NON-NLS-1$ //$NON-NLS-2$
                this.createLogString(this.id, this.idKey, this.idSetted),
                "id", idParam, //$NON-NLS-1$
                TabLayoutHandlerBase.stringClass == null ? (TabLayoutHandlerBase.stringClass = TabLayoutHandlerBase
                        .classForName("java.lang.String")) //$NON-NLS-1$
                        : TabLayoutHandlerBase.stringClass);

        // The flag is raised even when the parsed value is null, so it records that the setter
        // ran, not that a value is present.
        this.idSetted = true;
    }

    /**
     * idKey属性に値を設定します。
     * 
     * @param idKeyParam
     *            ブラウザ上の識別名のプロパティリソースのキー名
     ***/

    public void setIdKey(final String idKeyParam) {
        // The key is parsed the same way as the value and kept separately; doStartTag pairs it
        // with id in correctStringKey.
        this.idKey = (String) this.elParser("TabLayoutHandlerBase", "setIdKey", //$NON-NLS-1$ //$NON-NLS-2$
                this.createLogString(this.id, this.idKey, this.idSetted),
                "idKey", idKeyParam, //$NON-NLS-1$
                TabLayoutHandlerBase.stringClass == null ? (TabLayoutHandlerBase.stringClass = 
                        TabLayoutHandlerBase.classForName("java.lang.String")) //$NON-NLS-1$
                        : TabLayoutHandlerBase.stringClass);

        // Raises the same idSetted flag as setId, so isIdSetted is true if either id or idKey was
        // given.
        this.idSetted = true;

    }

    /**
     * id 属性に値が設定されたかを返します。
     * 
     * @return 設定された場合 true
     ***/
    public boolean isIdSetted() {
        // Reports whether setId or setIdKey has run on this handler.
        return this.idSetted;
    }

    /**
     * postName属性に値を設定します。
     * 
     * @param postNameParam
     *            postName属性の値
     ***/

    public void setPostName(final String postNameParam) {
        // Same parsing as setId; the log string passed in is still built from the id fields, so
        // entries from this setter carry the tag's id context.
        this.postName = (String) this.elParser(
                "TabLayoutHandlerBase", "setPostName", //$NON-NLS-1$ //$NON-NLS-2$
                this.createLogString(this.id, this.idKey, this.idSetted),
                "postName", postNameParam, TabLayoutHandlerBase.stringClass == null ? (TabLayoutHandlerBase.stringClass =  
                        TabLayoutHandlerBase.classForName("java.lang.String")) //$NON-NLS-1$
                        : TabLayoutHandlerBase.stringClass);

        // Marks postName as given, whether the value came from this setter or from setPostNameKey.
        this.postNameSetted = true;
    }

    /**
     * postNameKey属性に値を設定します。
     * 
     * @param postNameKeyParam
     *            postName属性の値のプロパティリソースのキー名
     ***/

    public void setPostNameKey(final String postNameKeyParam) {
        // The key is stored unchanged after parsing; it only takes effect when doStartTag passes
        // it to correctStringKey.
        this.postNameKey = (String) this.elParser(
                "TabLayoutHandlerBase", "setPostNameKey", //$NON-NLS-1$ //$NON-NLS-2$
                this.createLogString(this.id, this.idKey, this.idSetted),
                "postNameKey", postNameKeyParam, //$NON-NLS-1$
                TabLayoutHandlerBase.stringClass == null ? (TabLayoutHandlerBase.stringClass = 
                        TabLayoutHandlerBase.classForName("java.lang.String")) //$NON-NLS-1$
                        : TabLayoutHandlerBase.stringClass);

        // Shares postNameSetted with setPostName, so the flag cannot tell a value from a key.
        this.postNameSetted = true;

    }

    /**
     * postName 属性に値が設定されたかを返します。
     * 
     * @return 設定された場合 true
     ***/
    public boolean isPostNameSetted() {
        // True once setPostName or setPostNameKey has run.
        return this.postNameSetted;
    }

    /**
     * clickHandler属性に値を設定します。
     * 
     * @param clickHandlerParam
     *            ブラウザ上のクリック時の動作
     ***/

    public void setClickHandler(final String clickHandlerParam) {
        // The handler text is parsed and stored as a String like any other attribute.
        this.clickHandler = (String) this.elParser(
                "TabLayoutHandlerBase", "setClickHandler", //$NON-NLS-1$ //$NON-NLS-2$
                this.createLogString(this.id, this.idKey, this.idSetted),
                "clickHandler", clickHandlerParam, //$NON-NLS-1$
                TabLayoutHandlerBase.stringClass == null ? (TabLayoutHandlerBase.stringClass =  
                        TabLayoutHandlerBase.classForName("java.lang.String")) //$NON-NLS-1$
                        : TabLayoutHandlerBase.stringClass);

        // Raised even when the parsed value is null.
        this.clickHandlerSetted = true;
    }

    /**
     * clickHandlerKey属性に値を設定します。
     * 
     * @param clickHandlerKeyParam
     *            ブラウザ上のクリック時の動作のキー名
     ***/

    public void setClickHandlerKey(final String clickHandlerKeyParam) {
        // Parsed into clickHandlerKey and paired with clickHandler at start-tag time.
        this.clickHandlerKey = (String) this.elParser(
                "TabLayoutHandlerBase", "setClickHandlerKey", //$NON-NLS-1$ //$NON-NLS-2$
                this.createLogString(this.id, this.idKey, this.idSetted),
                "clickHandlerKey", clickHandlerKeyParam, //$NON-NLS-1$
                TabLayoutHandlerBase.stringClass == null ? (TabLayoutHandlerBase.stringClass =  
                        TabLayoutHandlerBase.classForName("java.lang.String")) //$NON-NLS-1$
                        : TabLayoutHandlerBase.stringClass);

        // Shares clickHandlerSetted with setClickHandler.
        this.clickHandlerSetted = true;

    }

    /**
     * clickHandler 属性に値が設定されたかを返します。
     * 
     * @return 設定された場合 true
     ***/
    public boolean isClickHandlerSetted() {
        // True once either clickHandler setter has run.
        return this.clickHandlerSetted;
    }

    /**
     * depth属性に値を設定します。
     * 
     * @param depthParam
     *            depth属性の値
     ***/

    public void setDepth(final String depthParam) {
        // depth is parsed with String as the target class, so any numeric check happens later, not
        // here.
        this.depth = (String) this.elParser("TabLayoutHandlerBase", //$NON-NLS-1$
                "setDepth", this.createLogString(this.id, this.idKey, //$NON-NLS-1$
                        this.idSetted), "depth", depthParam, //$NON-NLS-1$
                TabLayoutHandlerBase.stringClass == null ? (TabLayoutHandlerBase.stringClass =  
                        TabLayoutHandlerBase.classForName("java.lang.String")) //$NON-NLS-1$
                        : TabLayoutHandlerBase.stringClass);

        // Marks depth as given.
        this.depthSetted = true;
    }

    /**
     * depthKey属性に値を設定します。
     * 
     * @param depthKeyParam
     *            depth属性の値のキー名
     ***/

    public void setDepthKey(final String depthKeyParam) {
        // Parsed into depthKey for the correction step in doStartTag.
        this.depthKey = (String) this.elParser(
                "TabLayoutHandlerBase", "setDepthKey", //$NON-NLS-1$ //$NON-NLS-2$
                this.createLogString(this.id, this.idKey, this.idSetted),
                "depthKey", depthKeyParam, TabLayoutHandlerBase.stringClass == null ? (TabLayoutHandlerBase.stringClass =  
                        TabLayoutHandlerBase.classForName("java.lang.String")) //$NON-NLS-1$
                        : TabLayoutHandlerBase.stringClass);

        // Shares depthSetted with setDepth.
        this.depthSetted = true;

    }

    /**
     * depth 属性に値が設定されたかを返します。
     * 
     * @return 設定された場合 true
     ***/
    public boolean isDepthSetted() {
        // True once setDepth or setDepthKey has run.
        return this.depthSetted;
    }

    /**
     * focusedTabId属性に値を設定します。
     * 
     * @param focusedTabIdParam
     *            ブラウザ上のフォーカスのあるタブのID
     ***/

    public void setFocusedTabId(final String focusedTabIdParam) {
        // Parses the id of the focused tab into a String.
        this.focusedTabId = (String) this.elParser("TabLayoutHandlerBase", //$NON-NLS-1$
                "setFocusedTabId", this.createLogString(this.id, this.idKey,//$NON-NLS-1$
                        this.idSetted), "focusedTabId", focusedTabIdParam,//$NON-NLS-1$
                TabLayoutHandlerBase.stringClass == null ? (TabLayoutHandlerBase.stringClass =  
                        TabLayoutHandlerBase.classForName("java.lang.String")) //$NON-NLS-1$
                        : TabLayoutHandlerBase.stringClass);

        // Marks focusedTabId as given.
        this.focusedTabIdSetted = true;
    }

    /**
     * focusedTabIdKey属性に値を設定します。
     * 
     * @param focusedTabIdKeyParam
     *            ブラウザ上のフォーカスのあるタブのID名のキー名
     ***/

    public void setFocusedTabIdKey(final String focusedTabIdKeyParam) {
        // Parsed into focusedTabIdKey for the correction step.
        this.focusedTabIdKey = (String) this.elParser(
                "TabLayoutHandlerBase", "setFocusedTabIdKey", //$NON-NLS-1$ //$NON-NLS-2$
                this.createLogString(this.id, this.idKey, this.idSetted),
                "focusedTabIdKey", focusedTabIdKeyParam, //$NON-NLS-1$
                TabLayoutHandlerBase.stringClass == null ? (TabLayoutHandlerBase.stringClass =  
                        TabLayoutHandlerBase.classForName("java.lang.String")) //$NON-NLS-1$
                        : TabLayoutHandlerBase.stringClass);

        // Shares focusedTabIdSetted with setFocusedTabId.
        this.focusedTabIdSetted = true;

    }

    /**
     * focusedTabId 属性に値が設定されたかを返します。
     * 
     * @return 設定された場合 true
     ***/
    public boolean isFocusedTabIdSetted() {
        // True once either focusedTabId setter has run.
        return this.focusedTabIdSetted;
    }

    /**
     * width属性に値を設定します。
     * 
     * @param widthParam
     *            幅
     ***/

    public void setWidth(final String widthParam) {
        // width is parsed as a String.
        this.width = (String) this.elParser("TabLayoutHandlerBase", //$NON-NLS-1$
                "setWidth", this.createLogString(this.id, this.idKey, //$NON-NLS-1$
                        this.idSetted), "width", widthParam, //$NON-NLS-1$
                TabLayoutHandlerBase.stringClass == null ? (TabLayoutHandlerBase.stringClass =  
                        TabLayoutHandlerBase.classForName("java.lang.String")) //$NON-NLS-1$
                        : TabLayoutHandlerBase.stringClass);

        // Marks width as given.
        this.widthSetted = true;
    }

    /**
     * widthKey属性に値を設定します。
     * 
     * @param widthKeyParam
     *            幅のキー名
     ***/

    public void setWidthKey(final String widthKeyParam) {
        // Parsed into widthKey for the correction step.
        this.widthKey = (String) this.elParser(
                "TabLayoutHandlerBase", "setWidthKey", //$NON-NLS-1$ //$NON-NLS-2$
                this.createLogString(this.id, this.idKey, this.idSetted),
                "widthKey", widthKeyParam, TabLayoutHandlerBase.stringClass == null ? (TabLayoutHandlerBase.stringClass =  
                        TabLayoutHandlerBase.classForName("java.lang.String")) //$NON-NLS-1$
                        : TabLayoutHandlerBase.stringClass);

        // Shares widthSetted with setWidth.
        this.widthSetted = true;

    }

    /**
     * width 属性に値が設定されたかを返します。
     * 
     * @return 設定された場合 true
     ***/
    public boolean isWidthSetted() {
        // True once setWidth or setWidthKey has run.
        return this.widthSetted;
    }

    /**
     * height属性に値を設定します。
     * 
     * @param heightParam
     *            高さ
     ***/

    public void setHeight(final String heightParam) {
        // height is parsed as a String.
        this.height = (String) this.elParser("TabLayoutHandlerBase", //$NON-NLS-1$
                "setHeight", this.createLogString(this.id, this.idKey, //$NON-NLS-1$
                        this.idSetted), "height", heightParam, //$NON-NLS-1$
                TabLayoutHandlerBase.stringClass == null ? (TabLayoutHandlerBase.stringClass =  
                        TabLayoutHandlerBase.classForName("java.lang.String")) //$NON-NLS-1$
                        : TabLayoutHandlerBase.stringClass);

        // Marks height as given.
        this.heightSetted = true;
    }

    /**
     * heightKey属性に値を設定します。
     * 
     * @param heightKeyParam
     *            高さのキー名
     ***/

    public void setHeightKey(final String heightKeyParam) {
        // Parsed into heightKey for the correction step.
        this.heightKey = (String) this.elParser(
                "TabLayoutHandlerBase", "setHeightKey", //$NON-NLS-1$ //$NON-NLS-2$
                this.createLogString(this.id, this.idKey, this.idSetted),
                "heightKey", heightKeyParam, TabLayoutHandlerBase.stringClass == null ? (TabLayoutHandlerBase.stringClass =  
                        TabLayoutHandlerBase.classForName("java.lang.String")) //$NON-NLS-1$
                        : TabLayoutHandlerBase.stringClass);

        // Shares heightSetted with setHeight.
        this.heightSetted = true;

    }

    /**
     * height 属性に値が設定されたかを返します。
     * 
     * @return 設定された場合 true
     ***/
    public boolean isHeightSetted() {
        // True once setHeight or setHeightKey has run.
        return this.heightSetted;
    }

    /**
     * この属性の look JSP内容を解析した結果のLookオブジェクトを設定します。
     * 
     * @param lookParam
     *            この属性を解析した結果のLookオブジェクト
     */
    
    public void setLook(final Object lookParam) {
        // instanceof is false for null, so a null look takes the failure branch just like an
        // object of the wrong type.
        if (lookParam instanceof TabLayoutLook) {
            // The accepted look is stored as given and later passed to createGUIFragmentWriter in
            // doStartTag.
            this.lookAccess = (TabLayoutLook) lookParam;
        } else {
            // The exception records the attribute name look and the rejected value under key
            // E90007.
            final WcgInputDataException ex = new WcgInputDataException(
                    "TabLayoutHandlerBase", "setLook", "E90007",//$NON-NLS-1$ //$NON-NLS-2$
                    new Object[] { "look", lookParam });
            // Logged before throwing, so the rejected value appears in the log even if the caller
            // swallows the exception.
            LoggerHolder.getLogger().printException(ex.get_className(),
                    ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
            // Wrapped in an unchecked RuntimeException, so this setter declares no checked
            // exception.
            throw new RuntimeException(ex);
        }
    }

    /********************************************************************
     * 文字列を変数名とするClassオブジェクトを取得します。
     * 
     * @param className
     *            Class名
     * @return Classオブジェクト
     ********************************************************************/
    static Class classForName(final String className) {
        // Used by the setters to fill the shared stringClass field on first use.
        try {
            // With the name java.lang.String, which every setter passes, this lookup finds the
            // core String class.
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            // Turning the checked ClassNotFoundException into an Error keeps the setters' inline
            // ternaries free of try blocks and throws clauses; only the message is kept, not the
            // original exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
