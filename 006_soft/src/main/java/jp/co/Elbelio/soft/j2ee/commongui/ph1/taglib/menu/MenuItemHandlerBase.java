/*
 * Base handler for a JSP tag that renders one menu item inside an enclosing menu tag. The
 * container fills the properties through the setters; each one stores either a literal value or a
 * key and marks that property as given. doStartTag then resolves each value/key pair with the
 * page's resolvers, requires an id and checks that "Menu" is on the request's tag name stack. It
 * pushes "MenuItem", hands the resolved properties to the menu's data model and asks the menu's
 * fragment writer to emit the item. doEndTag pops the stack again, so the two calls must run in
 * pairs for each tag.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.menu;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.menu.MenuGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.menu.MenuLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.menu.MenuDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

/**
 * The class is abstract; the protected fields hold the values that doStartTag resolves, and
 * updateDataModel receives the enclosing menu's MenuDataModel to record them.
 */
public abstract class MenuItemHandlerBase extends HandlerBase {

    /**
     * Name used in every log entry and in every ChicAPDataException raised by this class.
     */
    final String className = "MenuItemHandlerBase";

    //GUI部品ID
    protected String m_id;

    /**
     * idKeyセッターによって設定された値
     */
    private String m_idKey;

    /**
     * setIdまたはsetIdKeyによって明示的にプロパティが設定されたか否か
     * true:プロパティ設定済み
     * false:プロパティ未設定
     */
    private boolean m_idSetted = false;

    //メニュー項目に表示するテキスト
    protected String m_text;

    /**
     * textKeyセッターによって設定された値
     */
    private String m_textKey;

    /**
     * setTextまたはsetTextKeyによって明示的にプロパティが設定されたか否か
     * true:プロパティ設定済み
     * false:プロパティ未設定
     */
    private boolean m_textSetted = false;

    //メニュー項目のツールチップ
    protected String m_tip;

    /**
     * tipKeyセッターによって設定された値
     */
    private String m_tipKey;

    /**
     * setTipまたはsetTipKeyによって明示的にプロパティが設定されたか否か
     * true:プロパティ設定済み
     * false:プロパティ未設定
     */
    private boolean m_tipSetted = false;

    //メニュー項目に対応するクリックハンドラー名
    protected String m_clickHandler;

    /**
     * clickHandlerKeyセッターによって設定された値
     */
    private String m_clickHandlerKey;

    /**
     * setClickHandlerまたはsetClickHandlerKeyによって明示的にプロパティが設定されたか否か
     * true:プロパティ設定済み
     * false:プロパティ未設定
     */
    private boolean m_clickHandlerSetted = false;

    //メニュー項目をクリックした際に遷移先ページに送信するリクエストパラメータ名
    protected String m_postName;

    /**
     * postNameKeyセッターによって設定された値
     */
    private String m_postNameKey;

    /**
     * setPostNameまたはsetPostNameKeyによって明示的にプロパティが設定されたか否か
     * true:プロパティ設定済み
     * false:プロパティ未設定
     */
    private boolean m_postNameSetted = false;

    //メニュー項目をクリックした際に遷移先ページに送信するリクエストパラメータ値
    protected String m_postValue;

    /**
     * postValueKeyセッターによって設定された値
     */
    private String m_postValueKey;

    /**
     * setPostValueまたはsetPostValueKeyによって明示的にプロパティが設定されたか否か
     * true:プロパティ設定済み
     * false:プロパティ未設定
     */
    private boolean m_postValueSetted = false;

    //メニュー項目をクリックした際の遷移先URL
    protected String m_url;

    /**
     * urlKeyセッターによって設定された値
     */
    private String m_urlKey;

    /**
     * setUrlまたはsetUrlKeyによって明示的にプロパティが設定されたか否か
     * true:プロパティ設定済み
     * false:プロパティ未設定
     */
    private boolean m_urlSetted = false;

    //メニュー項目をクリックした際の遷移先ページ表示対象
    protected String m_target;

    /**
     * targetKeyセッターによって設定された値
     */
    private String m_targetKey;

    /**
     * setTargetまたはsetTargetKeyによって明示的にプロパティが設定されたか否か
     * true:プロパティ設定済み
     * false:プロパティ未設定
     */
    private boolean m_targetSetted = false;

    /**
     * Builds a new menu fragment writer from the given output, model, look and numberer.
     * doStartTag does not call this; it reuses the writer already stored in the menu's transit
     * container.
     */
    protected MenuGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF f_writerIF,
                                                            MenuDataModel f_dataModel,
                                                            MenuLook f_look,
                                                            Numberer f_numberer) {

        return new MenuGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);
    }


    /**
     * 開始タグが検出されたときに呼び出される。
     * <p>
     * Tagライブラリディスクリプタ (TLD)で本クラスに、本メソッドを呼び出すようコンテナが要求する。
     * <ul>
     *   <li>
     *     JSPコンテナは、TLD :TagClassが示すHandlerをインスタンス化し、
     *     JavaBeansの規約に従い本Handlerのプロパティを設定する。
     *   </li>
     *   <li>
     *     XMLまたはJSP構文の編纂によりタグ属性に関連付けられたプロパティ情報のインスタンス化と設定。
     *     ( 構文編纂エラーは、ここで発見されたエラーの処理方法の判断が任される。 )
     *   </li>
     *   <li>
     *     コンテナがJSPの位置設定パラメータを本クラスに登録する。
     *     本クラスはこれをセッターで設定する。
     *     ( 本メソッドでは利用しない。 )
     *   </li>
     *   <li>
     *     コンテナがJSPのセッション情報等を本クラスに登録する。
     *     本クラスはこれをセッターで設定する。
     *   </li>
     *   <li>
     *     コンテナが本クラスに設定済みであることをlifecycleマーカーインターフェイスで通知する。
     *     ( 本メソッドでは利用しない。 )
     *   </li>
     * </ul>
     * 本メソッドでは以下の処理を行う。
     * <ul>
     *   <li>RequestContextContainerから自分が所属するmenuタグのコンテナ情報を取得</li>
     *   <li>menuタグのDataModelにmenuItemタグから設定されたプロパティを登録</li>
     *   <li>menuタグのGUIFragmentWriterにmenuItemタグタグ要素の描画を依頼</li>
     * </ul>
     *
     * @return このクラスに対しての後続Bodyの処理を要求する任意の値
     *         Tagライブラリディスクリプタ (TLD)でbodycontent属性を指定しない場合
     *         はSKIP_BODYまたはEVAL_BODY_INCLUDEのみが利用可能。
     *         bodycontent属性が空以外の値の場合はSKIP_BODYまたはEVAL_BODY_BUFFEREDが利用可能。
     *
     @throws JspException JSPコンテナへのエラーの通知を目的とした汎用エラーout
     */
    public int doStartTag() throws JspException {

        // Passed to the logger and to exceptions so that each entry can be traced to this step.
        final String methodName = "doStartTag";
        //ログの記録
        LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

        try {
            // Both resolvers are fetched once and shared by all eight correctStringKey calls
            // below.
            StringResolver stringResolver = getStringResolver();
            LocaleResolver localeResolver = getLocaleResolver();

            //キーとキーに対応する文字列の両方が指定された場合対応チェック
            m_id = correctStringKey(m_id, m_idKey, localeResolver, stringResolver);
            // Each remaining property is resolved from its literal value and its key in the same
            // way as id. The result overwrites the field, so the checks and the data model below
            // see the resolved value, not the raw attribute.
            m_text = correctStringKey(m_text, m_textKey, localeResolver, stringResolver);
            m_tip = correctStringKey(m_tip, m_tipKey, localeResolver, stringResolver);
            m_clickHandler = correctStringKey(m_clickHandler, m_clickHandlerKey, localeResolver, stringResolver);
            m_postName = correctStringKey(m_postName, m_postNameKey, localeResolver, stringResolver);
            m_postValue = correctStringKey(m_postValue, m_postValueKey, localeResolver, stringResolver);
            m_url = correctStringKey(m_url, m_urlKey, localeResolver, stringResolver);
            m_target = correctStringKey(m_target, m_targetKey, localeResolver, stringResolver);


            //必須パラメータのチェック
            if (m_id == null) {
                // This check runs after resolution, so it tests the value returned by
                // correctStringKey rather than what setId stored. A null id ends the tag with
                // KEHG90004-E before the request context is touched.
                throw new ChicAPDataException(className, methodName,
                        "KEHG90004-E", new Object[]{"id", null});
            }

            //親タグの存在確認
            RequestContextContainer container = getRequestContextContainer();

            //コンテナチエック
            if (container == null) {
                //ログの記録
                LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[]{"container", null});
                //エラー例外
                throw new ChicAPDataException(className, methodName,
                                            "KEHG90004-E", new Object[]{"Common Tag", null});
            }

            //親タグチェック
            if (container.getTagNameStack().empty() || container.getTagNameStack().search("Menu") < 0) {
                //親タグ無しは例外ERROR
                throw new ChicAPDataException(className, methodName,
                        "KEHG90003-E", new Object[]{"MenuItem", null, null});
            }

            //タグスタックに保存
            container.getTagNameStack().push("MenuItem");

            // Execution reaches here only when "Menu" is somewhere on the stack. Stack.search
            // returns a 1-based distance from the top, or -1 if the entry is absent, so a stack of
            // Menu then MenuItem gives 2 and passes. The "MenuItem" push happens before every step
            // below, so if a later step throws, the entry stays on the stack. This handler only
            // reads the menu transit container; it never adds or removes one.
            TransitContainer tc = container.getTransitContainerManager().peekMenuTransitContainer();

            // The cast expects the enclosing menu to have stored a MenuDataModel. Any other type
            // raises ClassCastException, which the generic catch logs under KEHG90005-E and wraps
            // in a JspException.
            MenuDataModel model = (MenuDataModel) tc.getDataModel();

            //ログの記録
            LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
            //DataModel更新
            updateDataModel(model);
            //ログの記録
            LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);


            // The writer belongs to the menu, not to this item, so setHTMLWriterIF points it at a
            // new TaglibHTMLWriterImpl around this page's current JspWriter before it draws
            // anything.
            MenuGUIFragmentWriter fw = (MenuGUIFragmentWriter)tc.getGUIFragmentWriter();
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
            fw.setHTMLWriterIF(impl);

            // initialize and finalize bracket the single writeMenuItemTag call on the same writer
            // instance. updateDataModel has already run at this point, before any output is
            // written.
            impl.initialize();
            fw.writeMenuItemTag();
            impl.finalize();

        } catch (ChicException ce) {
            //ログの記録
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
            //エラー例外
            throw new JspException(ce);

        } catch (Exception e) {
            //ログの記録
            LoggerHolder.getLogger().printException(className, methodName,
                                                "KEHG90005-E", new Object[]{className}, e);
            //エラー例外
            throw new JspException(e);
        }

        //ログの記録
        LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);

        // EVAL_BODY_INCLUDE makes the container evaluate the tag body straight into the page
        // output, after the markup written above. This line runs only if every step succeeded,
        // because each failure is rethrown as JspException.
        return EVAL_BODY_INCLUDE;

    }

    /**
     * 終了タグが検出されたときに呼び出される。
     * <p>
     * Tagライブラリディスクリプタ (TLD)で本クラスに、本メソッドを呼び出すようコンテナが要求する。
     * 本メソッドでは以下の処理を行う。
     * <ul>
     *   <li>menuItemタグタグスタックをpop</li>
     * </ul>
     *
     * @return JSPに対しての後続処理を要求する任意の値
     *         ・SKIP_PAGE
     *            ・・・ページの残りの部分を処理しないで、ブラウザにページを表示する。
     *         ・EVAL_PAGE
     *            ・・・残りのページを通常に処理する。
     *
     @throws JspException JSPコンテナへのエラーの通知を目的とした汎用エラーout
     */
    public int doEndTag() throws JspException {

        // Passed to the logger and to exceptions, as in doStartTag.
        final String methodName = "doEndTag";
        //ログの記録
        LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

        // Only the container is checked here. The pop undoes the "MenuItem" push from doStartTag,
        // which keeps the stack balanced for sibling items and for the enclosing menu's own tags.
        // Popping an empty stack throws EmptyStackException, which is logged under KEHG90005-E and
        // rethrown as JspException.
        try {
            //親タグの存在確認
            RequestContextContainer container = getRequestContextContainer();

            //コンテナチエック
            if (container == null) {
                //ログの記録
                LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[]{"container", null});
                //エラー例外
                throw new ChicAPDataException(className, methodName,
                                            "KEHG90004-E", new Object[]{"Common Tag", null});
            }

            //タグスタックからpop
            container.getTagNameStack().pop();

        } catch (ChicException ce) {
            //ログの記録
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
            //エラー例外
            throw new JspException(ce);

        } catch (Exception e) {
            //ログの記録
            LoggerHolder.getLogger().printException(className, methodName,
                                                "KEHG90005-E", new Object[]{className}, e);
            //エラー例外
            throw new JspException(e);
        }

        //ログの記録
        LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);

        //残りのページを通常に処理する。
        return EVAL_PAGE;
    }

    //GUI部品ID
    /**
     *ID セッター。JavaBeansの規約に従いコンテナはこのセッターを使用する。
     * @param f_id    プロパティ保管エリアに記録すべき値を持つパラメータ
     */
    public void setId(String f_id) {

        // The raw attribute passes through elParser under the property name "id" before it is
        // stored.
        m_id = (String)elParser("id", f_id, String.class);

        // The flag is set whatever elParser returned, including null.
        m_idSetted = true;
    }

    /**
     * idKeyセッター。JavaBeansの規約に従いコンテナはこのセッターを使用する。
     * @param f_idKey    プロパティ保管エリアに記録すべき値を持つパラメータ
     */
    public void setIdKey(String f_idKey) {

        // The key is kept separate from m_id and is combined with it only in doStartTag.
        m_idKey = (String)elParser("idKey", f_idKey, String.class);

        // setId and setIdKey set the same flag, so isIdSetted cannot tell which form was given.
        m_idSetted = true;
    }
    /**
     * idフィールドの設定の有無を返す。
     *
     * @return true 設定あり  false 設定なし
     */
    public boolean isIdSetted() {
        // True once setId or setIdKey has run on this instance; nothing in this class resets it.
        return m_idSetted;
    }



    //メニュー項目に表示するテキスト
    /**
     * text セッター。JavaBeansの規約に従いコンテナはこのセッターを使用する。
     * @param f_text    プロパティ保管エリアに記録すべき値を持つパラメータ
     */
    public void setText(String f_text) {

        // Same pattern as setId: the value is passed through elParser, stored, and the shared text
        // flag is raised.
        m_text = (String)elParser("text", f_text, String.class);
        m_textSetted = true;
    }
    /**
     * textKeyセッター。JavaBeansの規約に従いコンテナはこのセッターを使用する。
     * @param f_textKey    プロパティ保管エリアに記録すべき値を持つパラメータ
     */
    public void setTextKey(String f_textKey) {

        // The key stays apart from m_text until correctStringKey merges the two in doStartTag.
        m_textKey = (String)elParser("textKey", f_textKey, String.class);

        m_textSetted = true;
    }
    /**
     * textフィールドの設定の有無を返す。
     *
     * @return true 設定あり  false 設定なし
     */
    public boolean isTextSetted() {
        // True after either setText or setTextKey has run.
        return m_textSetted;
    }



    //メニュー項目のツールチップ
    /**
     * tip セッター。JavaBeansの規約に従いコンテナはこのセッターを使用する。
     * @param f_tip    プロパティ保管エリアに記録すべき値を持つパラメータ
     */
    public void setTip(String f_tip) {

        // Stored after elParser; the tip flag is shared with setTipKey.
        m_tip = (String)elParser("tip", f_tip, String.class);

        m_tipSetted = true;
    }

    /**
     * tipKeyセッター。JavaBeansの規約に従いコンテナはこのセッターを使用する。
     * @param f_tipKey    プロパティ保管エリアに記録すべき値を持つパラメータ
     */
    public void setTipKey(String f_tipKey) {

        // The key is resolved against m_tip only in doStartTag.
        m_tipKey = (String)elParser("tipKey", f_tipKey, String.class);

        m_tipSetted = true;
    }
    /**
     * tipフィールドの設定の有無を返す。
     *
     * @return true 設定あり  false 設定なし
     */
    public boolean isTipSetted() {
        // True after either tip setter has run.
        return m_tipSetted;
    }



    //メニュー項目に対応するクリックハンドラー名
    /**
     * clickHandler セッター。JavaBeansの規約に従いコンテナはこのセッターを使用する。
     * @param f_clickHandler    プロパティ保管エリアに記録すべき値を持つパラメータ
     */
    public void setClickHandler(String f_clickHandler) {

        // Stored after elParser; the flag is shared with setClickHandlerKey.
        m_clickHandler = (String)elParser("clickHandler", f_clickHandler, String.class);

        m_clickHandlerSetted = true;
    }

    /**
     * clickHandlerKeyセッター。JavaBeansの規約に従いコンテナはこのセッターを使用する。
     * @param f_clickHandlerKey    プロパティ保管エリアに記録すべき値を持つパラメータ
     */
    public void setClickHandlerKey(String f_clickHandlerKey) {

        // The key is merged with m_clickHandler only in doStartTag.
        m_clickHandlerKey = (String)elParser("clickHandlerKey", f_clickHandlerKey, String.class);

        m_clickHandlerSetted = true;
    }
    /**
     * clickHandlerフィールドの設定の有無を返す。
     *
     * @return true 設定あり  false 設定なし
     */
    public boolean isClickHandlerSetted() {
        // True after either clickHandler setter has run.
        return m_clickHandlerSetted;
    }



    //メニュー項目をクリックした際に遷移先ページに送信するリクエストパラメータ名
    /**
     * postNameセッター。JavaBeansの規約に従いコンテナはこのセッターを使用する。
     * @param f_postName    プロパティ保管エリアに記録すべき値を持つパラメータ
     */
    public void setPostName(String f_postName) {

        // Stored after elParser; the flag is shared with setPostNameKey.
        m_postName = (String)elParser("postName", f_postName, String.class);

        m_postNameSetted = true;
    }

    /**
     * postNameKeyセッター。JavaBeansの規約に従いコンテナはこのセッターを使用する。
     * @param  f_postNameKey   プロパティ保管エリアに記録すべき値を持つパラメータ
     */
    public void setPostNameKey(String f_postNameKey) {

        // The key is merged with m_postName only in doStartTag.
        m_postNameKey = (String)elParser("postNameKey", f_postNameKey, String.class);

        m_postNameSetted = true;
    }

    /**
     * postNameフィールドの設定の有無を返す。
     *
     * @return true 設定あり  false 設定なし
     */
    public boolean isPostNameSetted() {
        // True after either postName setter has run.
        return m_postNameSetted;
    }

    //メニュー項目をクリックした際に遷移先ページに送信するリクエストパラメータ値
    /**
     * postValueセッター。JavaBeansの規約に従いコンテナはこのセッターを使用する。
     * @param f_postValue    プロパティ保管エリアに記録すべき値を持つパラメータ
     */
    public void setPostValue(String f_postValue) {

        // Stored after elParser; the flag is shared with setPostValueKey.
        m_postValue = (String)elParser("postValue", f_postValue, String.class);

        m_postValueSetted = true;
    }

    /**
     * postValueKeyセッター。JavaBeansの規約に従いコンテナはこのセッターを使用する。
     * @param f_postValueKey    プロパティ保管エリアに記録すべき値を持つパラメータ
     */
    public void setPostValueKey(String f_postValueKey) {

        // The key is merged with m_postValue only in doStartTag.
        m_postValueKey = (String)elParser("postValueKey", f_postValueKey, String.class);

        m_postValueSetted = true;
    }
    /**
     * postValueフィールドの設定の有無を返す。
     *
     * @return true 設定あり  false 設定なし
     */
    public boolean isPostValueSetted() {
        // True after either postValue setter has run.
        return m_postValueSetted;
    }

    /**
     * urlセッター。JavaBeansの規約に従いコンテナはこのセッターを使用する。
     * @param f_url    プロパティ保管エリアに記録すべき値を持つパラメータ
     */
    public void setUrl(String f_url) {

        // Stored after elParser; the flag is shared with setUrlKey.
        m_url = (String)elParser("url", f_url, String.class);

        m_urlSetted = true;
    }

    /**
     * urlKeyセッター。JavaBeansの規約に従いコンテナはこのセッターを使用する。
     * @param f_urlKey    プロパティ保管エリアに記録すべき値を持つパラメータ
     */
    public void setUrlKey(String f_urlKey) {

        // The key is merged with m_url only in doStartTag.
        m_urlKey = (String)elParser("urlKey", f_urlKey, String.class);

        m_urlSetted = true;
    }
    /**
     * urlフィールドの設定の有無を返す。
     *
     * @return true 設定あり  false 設定なし
     */
    public boolean isUrlSetted() {
        // True after either url setter has run.
        return m_urlSetted;
    }

    /**
     * targetセッター。JavaBeansの規約に従いコンテナはこのセッターを使用する。
     * @param f_target    プロパティ保管エリアに記録すべき値を持つパラメータ
     */
    public void setTarget(String f_target) {

        // Stored after elParser; the flag is shared with setTargetKey.
        m_target = (String)elParser("target", f_target, String.class);

        m_targetSetted = true;
    }

    /**
     * targetKeyセッター。JavaBeansの規約に従いコンテナはこのセッターを使用する。
     * @param f_targetKey    プロパティ保管エリアに記録すべき値を持つパラメータ
     */
    public void setTargetKey(String f_targetKey) {

        // The key is merged with m_target only in doStartTag.
        m_targetKey = (String)elParser("targetKey", f_targetKey, String.class);

        m_targetSetted = true;
    }
    /**
     * targetフィールドの設定の有無を返す。
     *
     * @return true 設定あり  false 設定なし
     */
    public boolean isTargetSetted() {
        // True after either target setter has run; like the other flags, it is never cleared in
        // this class.
        return m_targetSetted;
    }

}
