/*
 * Tag handler for the logo part: its setters evaluate each attribute to a value and store it, and
 * the start and end callbacks use those values. doStartTag resolves the id and tip keys to locale
 * strings and gets a data model through the subclass's getDataModelInstance. It updates the model,
 * then registers a writer and the model in a transit container and writes the logo markup.
 * doEndTag undoes the two pushes that doStartTag made on the request context container. Every
 * failure in either callback is logged and rethrown as a JspException.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.logo;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.logo.Logo;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.logo.LogoGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.logo.LogoLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.logo.LogoDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

/**
 * タグライブラリ共通部品（ロゴ表示）の処理を実装するハンドラベースクラスです。
 */
public abstract class LogoHandlerBase extends HandlerBase {
    ///////////////////////////
    // private variants //
    ///////////////////////////
    // クラス名
    final String className = "LogoHandlerBase";

    // ID
    protected String m_id;
    // ID(キー文字列のみ)
    private String m_idKey;
    // IDがタグにセットされたかどうか
    private boolean m_idSetted = false;

    // データオブジェクト(LogoオブジェクトまたはLogoオブジェクトへのパスの文字列)
    protected Logo m_object;
    // データオブジェクトがタグにセットされたかどうか
    private boolean m_objectSetted = false;

    // チップス文字列
    protected String m_tip;
    // チップス文字列(キー文字列のみ)
    private String m_tipKey;
    // チップス文字列がタグにセットされたかどうか
    private boolean m_tipSetted = false;

    // 画像表示URL
    protected String[] m_images;
    // 画像表示URLがタグにセットされたかどうか
    private boolean m_imagesSetted = false;

    // ルック
    protected LogoLook m_look;

    /**
     * Class objects are cached here for elParser. Each one is loaded by loadClass the first time a
     * setter needs it, then reused.
     */
    static Class stringClass;
    static Class logoClass;
    static Class stringArrayClass;
    static Class logoLookClass;
    /////////////////////
    // protected methods
    /////////////////////
    /**
     * GUI部品Writerを生成して返します。
     *
     * @param f_writerIF 画面出力ライタ
     * @param f_dataModel データモデル
     * @param f_numberer Numberer
     * @return GUI部品Writer
     */
    protected LogoGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF f_writerIF, LogoDataModel f_dataModel, LogoLook f_look, Numberer f_numberer) {
        // doStartTag gets its writer only through this method, so a subclass can override it to
        // supply a different writer.
        return new LogoGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);
    }

    /////////////////////////
    // implement JavaEE API
    /////////////////////////
    /**
     * タグの処理が開始する際に呼び出されるメソッドです。<br>
     * コンテナから処理が委譲され、ロゴ画像表示のタグの処理をします。
     *
     * @return 後続処理を行うか否かフラグ {@link Tag#EVAL_BODY_INCLUDE EVAL_BODY_INCLUDE}：後続処理あり<br>
     * {@link Tag#SKIP_BODY SKIP_BODY} ：後続処理なし。
     * @throws JspException
     */
    public int doStartTag() throws JspException {
        // メソッド名を定義
        String methodName = "doStartTag";
        // ロガーを取得
        LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

        // A ChicException is logged with its own class, method and key; any other exception is
        // logged as KEHG90005-E. Both are wrapped in a JspException, so the end-of-method log is
        // skipped on failure.
        try {
            // 文字列リゾルバを取得
            StringResolver stringResolver = getStringResolver();
            // ロケールリゾルバを取得
            LocaleResolver localeResolver = getLocaleResolver();
            // キー文字列を使用する属性について、キー文字列がセットされている場合にロケールに応じた文字列を取得する
            m_id = correctStringKey(m_id, m_idKey, localeResolver, stringResolver);
            // From here on m_id and m_tip hold what correctStringKey returned from the direct
            // value and the key. updateDataModel reads these resolved values, so this step must
            // come before it.
            m_tip = correctStringKey(m_tip, m_tipKey, localeResolver, stringResolver);

            // 出力情報取得オブジェクトを取得する
            RequestContextContainer container = getRequestContextContainer();
            // Without the request context there is no tag stack, transit manager or numberer, so
            // processing stops with KEHG90004-E.
            if (container == null) {
                // ロガーに出力
                LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[] { "container", null });
                // エラーメッセージを作成する
                throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[] { "Common Tag", null });
            }

            // タグ名をスタックにセット
            container.getTagNameStack().push("Logo");

            // ライタを初期化する
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
            // デーたモデル取得
            LogoDataModel model = (LogoDataModel)getDataModelInstance();
            // データモデルが取得できない場合は新規に生成する
            if(model == null) {
                // This happens when no object was set. updateDataModel then accepts the model only
                // if images were given on the tag.
                model = new LogoDataModel();
            }
            // データモデルを更新
            LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
            updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);

            // GUI部品Writerを生成
            LogoGUIFragmentWriter fw = createGUIFragmentWriter(impl, model, m_look, container.getNumberer());

            // トランジットコンテナを構築、スタック
            TransitContainer tc = new TransitContainer();
            tc.setGUIFragmentWriter(fw);
            tc.setDataModel(model);
            // This registration and the "Logo" push above are undone by the two pops in doEndTag,
            // so they must stay paired with them.
            container.getTransitContainerManager().addLogoTransitContainer(tc);
            // ライタを初期化
            impl.initialize();

            // The markup is written between initialize and finalize of the writer that wraps the
            // page's JspWriter; finalize is called explicitly here.
            fw.writeLogoTag();
            // ライタを終了
            impl.finalize();
        // ChicExceptionを捕捉
        } catch(ChicException ce) {
            // ロガーに出力
            LoggerHolder.getLogger().printException(ce.get_className(),
                                                    ce.get_methodName(),
                                                    ce.get_key(),
                                                    ce.get_params(),
                                                    null);
            // ChicExceptionをJspExceptionにラップしてスロー
            throw new JspException(ce);
        // その他の例外を捕捉
        } catch(Exception e) {
            // ロガーに出力
            LoggerHolder.getLogger().printException(className,
                                                    methodName,
                                                    "KEHG90005-E",
                                                    new Object[]{className},
                                                    e);
            // 例外をJspExceptionにラップしてスロー
            throw new JspException(e);
        }

        // EVAL_BODY_INCLUDE sends the tag body to the page after the logo markup, while the
        // transit container is still registered for any nested tags.
        LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);

        // 後続の処理実施
        return TagSupport.EVAL_BODY_INCLUDE;
    }

    /**
     * タグの処理が終了する際に呼び出されるメソッドです。<br>
     * コンテナから処理が委譲され、ロゴ画像表示のタグの処理をします。
     *
     * @return 後続処理を行うか否かフラグ {@link Tag#EVAL_PAGE EVAL_PAGE}：後続処理あり<br>
     * {@link Tag#SKIP_PAGE SKIP_PAGE} ：後続処理なし。
     * @throws JspException
     */
    public int doEndTag() throws JspException {
        // メソッド名を定義
        String methodName = "doEndTag";
        // ロガーを取得
        LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

        try {
            // 出力情報取得オブジェクトを取得する
            RequestContextContainer container = getRequestContextContainer();
            // The same container that doStartTag pushed onto must be present here, or the stacks
            // cannot be popped.
            if (container == null) {
                // ロガーに出力
                LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[] { "container", null });
                // エラーメッセージを作成する
                throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[] { "Common Tag", null });
            }
            // タグ名をスタックから削除
            container.getTagNameStack().pop();
            // トランジットコンテナをスタックから削除
            container.getTransitContainerManager().popLogoTransitContainer();

        // ChicExceptionを捕捉
        } catch(ChicException ce) {
            // ロガーに出力
            LoggerHolder.getLogger().printException(ce.get_className(),
                                                    ce.get_methodName(),
                                                    ce.get_key(),
                                                    ce.get_params(),
                                                    null);
            // ChicExceptionをJspExceptionにラップしてスロー
            throw new JspException(ce);
        // その他の例外を捕捉
        } catch(Exception e) {
            // ロガーに出力
            LoggerHolder.getLogger().printException(className,
                                                    methodName,
                                                    "KEHG90005-E",
                                                    new Object[]{className},
                                                    e);
            // 例外をJspExceptionにラップしてスロー
            throw new JspException(e);
        }

        // Returning EVAL_PAGE lets the rest of the page be processed.
        LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);

        // 後続の処理実施
        return TagSupport.EVAL_PAGE;
    }

    ///////////////////////
    // getter / setter
    ///////////////////////

    /**
     * IDをセットします。
     *
     * @param f_id ID
     */
    public void setId(String f_id) {
        // elParser is given the attribute name, the raw text and the target class, and its result
        // is cast to String; stringClass is loaded on the first call.
        m_id = (String)elParser("id", f_id, stringClass == null ? stringClass = loadClass ("java.lang.String") : stringClass);
        m_idSetted = true;
    }

    /**
     * IDのキー文字列をセットします。<br>
     * キー文字列はString.properties由来の文字列を表します。
     *
     * @param f_idKey キー文字列
     */
    public void setIdKey(String f_idKey) {
        m_idKey = (String)elParser("idKey", f_idKey, stringClass == null ? stringClass = loadClass ("java.lang.String") : stringClass);
        // setId and setIdKey both set m_idSetted, so isIdSetted returns true when either attribute
        // was given.
        m_idSetted = true;
    }

    /**
     * IDがセットされているかを返します。
     *
     * @return IDがセットされている場合はtrue、そうでない場合はFalse
     */
    public boolean isIdSetted() {
        return m_idSetted;
    }

    /**
     * データオブジェクトをセットします。
     *
     * @param f_object データオブジェクト
     */
    public void setObject(Object f_object) {
        // Three cases are handled: a Logo is stored as is, a String is evaluated to a Logo, and
        // anything else is rejected. Null is not an instance of either type, so it is rejected as
        // well.
        if(f_object instanceof Logo) {
            m_object = (Logo)f_object;
        } else if(f_object instanceof String) {
            // The text is passed to elParser with the Logo class, and the result is cast to Logo.
            m_object = (Logo)elParser("object", (String)f_object, logoClass == null ? logoClass = loadClass ("jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.logo.Logo") : logoClass);
        } else {
            // ロガーに出力
            ChicAPDataException ex = new ChicAPDataException(className, "setObject", "KEHG90004-E", new Object[] {"object", f_object});
            LoggerHolder.getLogger().printException(
                    ex.get_className(),
                    ex.get_methodName(),
                    ex.get_key(),
                    ex.get_params(),
                    null);
            // A setter cannot throw ChicException, so the logged error is wrapped in an unchecked
            // RuntimeException.
            throw new RuntimeException(ex);
        }

        // The flag is set only after one of the two accepted branches has stored a value.
        m_objectSetted = true;
    }

    /**
     * データオブジェクトがセットされているかを返します。
     *
     * @return データオブジェクトがセットされている場合はtrue、そうでない場合はFalse
     */
    public boolean isObjectSetted() {
        return m_objectSetted;
    }

    /**
     * チップスをセットします。
     *
     * @param f_tip チップス
     */
    public void setTip(String f_tip) {
        m_tip = (String)elParser("tip", f_tip, stringClass == null ? stringClass = loadClass ("java.lang.String") : stringClass);
        m_tipSetted = true;
    }

    /**
     * チップスのキー文字列をセットします。<br>
     * キー文字列はString.properties由来の文字列を表します。
     *
     * @param f_tipKey キー文字列
     */
    public void setTipKey(String f_tipKey) {
        m_tipKey = (String)elParser("tipKey", f_tipKey, stringClass == null ? stringClass = loadClass ("java.lang.String") : stringClass);
        // Like the id pair, setTip and setTipKey share one flag.
        m_tipSetted = true;
    }

    /**
     * チップスがセットされているかを返します。
     *
     * @return チップスがセットされている場合はtrue、そうでない場合はFalse
     */
    public boolean isTipSetted() {
        return m_tipSetted;
    }

    /**
     * 画像表示URLをセットします。
     *
     * @param f_images 画像表示URL
     */
    public void setImages(Object f_images) {
        if(f_images instanceof String[] ) {
            // An array passed in is stored by reference, not copied. updateDataModel later hands a
            // new three-entry array to the model.
            m_images = (String[])f_images;
        } else if(f_images instanceof String) {
            // "[Ljava.lang.String;" is the JVM binary name of String[], so elParser is asked for a
            // String array.
            m_images = (String[])elParser("images", (String)f_images, stringArrayClass == null ? stringArrayClass = loadClass ("[Ljava.lang.String;") : stringArrayClass);
        } else {
            // ロガーに出力
            ChicAPDataException ex = new ChicAPDataException(className, "setImages", "KEHG90004-E", new Object[] {"images", f_images});
            LoggerHolder.getLogger().printException(
                    ex.get_className(),
                    ex.get_methodName(),
                    ex.get_key(),
                    ex.get_params(),
                    null);
            throw new RuntimeException(ex);
        }

        m_imagesSetted = true;
    }

    /**
     * 画像表示URLがセットされているかを返します。
     *
     * @return 画像表示URLがセットされている場合はtrue、そうでない場合はFalse
     */
    public boolean isImagesSetted() {
        return m_imagesSetted;
    }

    /**
     * setLookメソッド。
     *
     * @param f_look LogoLook.
     */
    public void setLook(Object f_look) {
        // Unlike the other setters, setLook keeps no "setted" flag. An unset look stays null and
        // is passed to the writer as null.
        if(f_look instanceof LogoLook) {
            m_look = (LogoLook)f_look;
        } else if(f_look instanceof String) {
            m_look = (LogoLook)elParser("look", (String)f_look, logoLookClass == null ? logoLookClass = loadClass ("jp.co.Elbelio.soft.j2ee.commongui.ph1.look.logo.LogoLook") : logoLookClass);
        } else {
            // ロガーに出力
            ChicAPDataException ex = new ChicAPDataException(className, "setLook", "KEHG90004-E", new Object[] {"look", f_look});
            LoggerHolder.getLogger().printException(
                    ex.get_className(),
                    ex.get_methodName(),
                    ex.get_key(),
                    ex.get_params(),
                    null);
            throw new RuntimeException(ex);
        }
    }

    // クラス名からClassオブジェクトを取得する
    static Class loadClass (String className) {
        try {
            // Class.forName loads and initializes the named class with this class's loader.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The checked ClassNotFoundException becomes an unchecked error, so the setters' lazy
            // loading needs no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
