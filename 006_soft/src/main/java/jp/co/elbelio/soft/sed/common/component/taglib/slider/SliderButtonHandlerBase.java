/*
 * Renders one button inside a slider tag and, through its subclass, binds that button to the
 * slider's data model. Each attribute comes as a value and a key. The setters pass them through
 * elParser and mark the pair as given. doStartTag resolves every pair, requires id and ctrl, and
 * requires a "Slider" entry somewhere on the request's tag name stack before pushing
 * "SliderButton". It then gives the innermost slider's data model to updateDataModel and has the
 * slider's fragment writer emit the button markup. doEndTag pops the stack entry again, so the two
 * calls must come in pairs. Every failure is logged and rethrown as a JspException.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.slider;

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
import jp.co.elbelio.soft.sed.common.component.html.slider.SliderGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.slider.SliderLook;
import jp.co.elbelio.soft.sed.common.component.model.slider.SliderDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

public abstract class SliderButtonHandlerBase extends HandlerBase  {

    /**
     * クラス名
     */
    private static final String CLASSNAME = SliderButtonHandlerBase.class.getSimpleName();
    /**
     * ボタンのID EL評価後
     */
    protected String id;

    /**
     * ボタンのID EL評価前
     */
    private String idKey;
    /**
     * One flag covers the whole id/idKey pair: either setter turns it on, so it tells that one of
     * the two was given, not which one or whether the value is non-null.
     */
    private boolean idSetted = false;

    /**
     * ボタンの名前 EL評価後
     */
    protected String name;

    /**
     * ボタンの名前 EL評価前
     */
    private String nameKey;
    private boolean nameSetted = false;

    /**
     * 値の増加・減少を伝えるクライアント側URLのベース EL評価後
     */
    protected String urlBase;

    /**
     * 値の増加・減少を伝えるクライアント側URLのベース EL評価前
     */
    private String urlBaseKey;
    private boolean urlBaseSetted = false;

    /**
     * 値の増加・減少を伝える前後に付加するフォームの名前のベース EL評価後
     */
    protected String nameBase;

    /**
     * 値の増加・減少を伝える前後に付加するフォームの名前のベース EL評価前
     */
    private String nameBaseKey;
    private boolean nameBaseSetted = false;

    /**
     * 増加か減少かの方向 EL評価後
     */
    protected String ctrl;

    /**
     * 増加か減少かの方向 EL評価前
     */
    private String ctrlKey;
    private boolean ctrlSetted = false;

    /**
     * <p>フラグメントライターを作成するプロトタイプメソッド。</p>
     * <p>本メソッドのデフォルトの実装は、{@link SliderGUIFragmentWriter}を生成する。
     * ユーザは、本メソッドをオーバーライドすることで、
     * 独自のフラグメントライターを返すことができる</p>
     * @return フラグメントライター。
     */
    protected SliderGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF writerIF, SliderDataModel dataModel, SliderLook look, Numberer numberer) {
        // doStartTag in this class does not call this factory; it casts and reuses the writer
        // already held by the slider's transit container.
        return new SliderGUIFragmentWriter(writerIF, dataModel, look, numberer);
    }

    public int doStartTag() throws JspException {
        final String methodName = "doStartTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
        try {
            // EL評価
            StringResolver sr = getStringResolver();
            LocaleResolver lr = getLocaleResolver();

            // Each field is replaced by the result of correctStringKey, which gets the value as
            // set, its key and both resolvers. The null checks below see these results, not the
            // raw setter values.
            id = correctStringKey(id, idKey, lr, sr);
            name = correctStringKey(name, nameKey, lr, sr);
            urlBase = correctStringKey(urlBase, urlBaseKey, lr, sr);
            nameBase = correctStringKey(nameBase, nameBaseKey, lr, sr);
            ctrl = correctStringKey(ctrl, ctrlKey, lr, sr);

            // Only id and ctrl are mandatory here; name, urlBase and nameBase may stay null and
            // are passed on as they are.
            if (id == null) {
                Object[] tempObject = new Object[] {"id", "null"};
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", tempObject);
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", tempObject);
            }

            if (ctrl == null) {
                Object[] tempObject = new Object[] {"ctrl", "null"};
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", tempObject);
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", tempObject);
            }

            // コンテナからコンテナを取得
            RequestContextContainer container = getRequestContextContainer();
            if (container == null) {
                Object[] tempObject = new Object[] {"container", "null"};
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", tempObject);
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[]{"Common Tag", "null"});
            }

            // 親指定チェック
            if (container.getTagNameStack().empty() || container.getTagNameStack().search("Slider") < 0) {
                Object[] tempObject = new Object[] {"SliderButton", "no parent"};
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90003", tempObject);
                throw new WcgIllegalTagStructureException(CLASSNAME, methodName, "E90003", tempObject);
            }
            // The push happens only after every check has passed, and doEndTag pops this entry to
            // restore the stack for the tags around it.
            container.getTagNameStack().push("SliderButton");

            // 親画面のコンテナ、画面データモデル、フラグメント書き込みクラスを取得
            TransitContainer tc = container.getTransitContainerManager().peekSliderTransitContainer();
            SliderDataModel model = (SliderDataModel) tc.getDataModel();
            // 親画面のコンテナ、画面データモデルと自分のコンテナ、データモデルを結び付ける
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
            // updateDataModel is not defined in this class; the subclass decides how the button's
            // attributes are written into the slider's model.
            updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);
            SliderGUIFragmentWriter fw = (SliderGUIFragmentWriter) tc.getGUIFragmentWriter();

            // The shared fragment writer gets a new HTML writer over the current page output on
            // each call, so the markup goes to the JspWriter that is active for this tag.
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
            fw.setHTMLWriterIF(impl);

            // targetテンプレート出力
            impl.initialize();
            fw.writeSliderButtonTag();
            impl.finalize();
        } catch (WcgException ce) {
            // wic系例外処理
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            // Framework exceptions are logged with the class, method, key and params they carry,
            // not with this method's, and then wrapped.
            throw new JspException(ce);
        } catch (Exception e) {
            // その他例外処理
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{CLASSNAME}, e);
            throw new JspException(e);
        }

        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // The body of the button tag is evaluated and sent to the output without buffering.
        return javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE;
    }

    public int doEndTag() throws JspException {
        final String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
        try {
            // コンテナからコンテナを取得
            RequestContextContainer container = getRequestContextContainer();
            if (container == null) {
                Object[] tempObject = new Object[] {"container", "null"};
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", tempObject);
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[]{"Common Tag", "null"});
            }

            // タグ調整
            container.getTagNameStack().pop();

        } catch (WcgException ce) {
            // wic系例外処理
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        }  catch (Exception e) {
            // その他例外処理
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{CLASSNAME}, e);
            throw new JspException(e);
        }

        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        return javax.servlet.jsp.tagext.Tag.EVAL_PAGE;
    }

    /**
     * ボタンのIDを設定します
     * @param id ボタンのID。
     */
    public void setId(String id) {
        // The value returned by elParser is cast to String, and the flag is set even when that
        // result is null. The log string is built from the id fields, so it shows which button is
        // being set up.
        this.id = (String) elParser(CLASSNAME, "setId", createLogString(this.id, this.idKey, this.idSetted),
                                     "id", id, String.class);
        this.idSetted = true;
    }

    /**
     * ボタンのIDのキーを設定します
     *  @param idKey ボタンのID宣言。
     */
    public void setIdKey(String idKey) {
        // Setting the key turns on the same flag as setId, so isIdSetted is true if either one of
        // them was called.
        this.idKey = (String) elParser(CLASSNAME, "setIdKey", createLogString(this.id, this.idKey, this.idSetted),
                                        "idKey", idKey, String.class);
        this.idSetted = true;
    }

    /**
     * タグ属性の設定状況を確認する
     *
     *  @return 属性が設定されている場合は true
     */
    public boolean isIdSetted() {
        return idSetted;
    }

    /**
     * ボタンのラベルを設定します
     *
     * @param name ボタンのラベル。
     */
    public void setName(String name) {
        this.name = (String) elParser(CLASSNAME, "setName", createLogString(this.id, this.idKey, this.idSetted),
                                       "name", name, String.class);
        this.nameSetted = true;
    }

    /**
     * ボタンのラベルのキーを設定します
     *  @param nameKey ボタンのラベル宣言。
     */
    public void setNameKey(String nameKey) {
        this.nameKey = (String) elParser(CLASSNAME, "setNameKey", createLogString(this.id, this.idKey, this.idSetted),
                                          "nameKey", nameKey, String.class);
        this.nameSetted = true;
    }

    /**
     * タグ属性の設定状況を確認する
     *
     *  @return 属性が設定されている場合は true
     */
    public boolean isNameSetted() {
        return nameSetted;
    }

    /**
     * 値の増加・減少を伝えるクライアント側URLのベースを設定します
     *
     * @param urlBase 値の増加・減少を伝えるクライアント側URLのベース。
     */
    public void setUrlBase(String urlBase) {
        this.urlBase = (String) elParser(CLASSNAME, "setUrlBase", createLogString(this.id, this.idKey, this.idSetted),
                                         "urlBase", urlBase, String.class);
        this.urlBaseSetted = true;
    }

    /**
     * 値の増加・減少を伝えるクライアント側URLのベースのキーを設定します
     *  @param urlBaseKey 値の増加・減少を伝えるクライアント側URLのベース宣言。
     */
    public void setUrlBaseKey(String urlBaseKey) {
        this.urlBaseKey = (String) elParser(CLASSNAME, "setUrlBaseKey", createLogString(this.id, this.idKey, this.idSetted),
                                             "urlBaseKey", urlBaseKey, String.class);
        this.urlBaseSetted = true;
    }

    /**
     * タグ属性の設定状況を確認する
     *
     *  @return 属性が設定されている場合は true
     */
    public boolean isUrlBaseSetted() {
        return urlBaseSetted;
    }

    /**
     * 値の増加・減少を伝える前後に付加するフォームの名前のベースを設定します
     *
     * @param nameBase 値の増加・減少を伝える前後に付加するフォームの名前のベース。
     */
    public void setNameBase(String nameBase) {
        this.nameBase = (String) elParser(CLASSNAME, "setNameBase", createLogString(this.id, this.idKey, this.idSetted),
                                          "nameBase", nameBase, String.class);
        this.nameBaseSetted = true;
    }

    /**
     * 値の増加・減少を伝える前後に付加するフォームの名前のベースのキーを設定します
     *  @param nameBaseKey 値の増加・減少を伝える前後に付加するフォームの名前のベース宣言。
     */
    public void setNameBaseKey(String nameBaseKey) {
        this.nameBaseKey = (String) elParser(CLASSNAME, "setNameBaseKey", createLogString(this.id, this.idKey, this.idSetted),
                                             "nameBaseKey", nameBaseKey, String.class);
        this.nameBaseSetted = true;
    }

    /**
     * タグ属性の設定状況を確認する
     *
     *  @return 属性が設定されている場合は true
     */
    public boolean isNameBaseSetted() {
        return nameBaseSetted;
    }

    /**
     * 増加か減少かの方向の設定をします。
     *
     * @param ctrl 増加か減少かの方向。
     */
    public void setCtrl(String ctrl) {
        this.ctrl = (String) elParser(CLASSNAME, "setCtrl", createLogString(this.id, this.idKey, this.idSetted),
                                       "ctrl", ctrl, String.class);
        this.ctrlSetted = true;
    }

    /**
     * 増加か減少かの方向のキーを設定します
     *  @param ctrlKey 増加か減少かの方向宣言。
     */
    public void setCtrlKey(String ctrlKey) {
        this.ctrlKey = (String) elParser(CLASSNAME, "setCtrlKey", createLogString(this.id, this.idKey, this.idSetted),
                                          "ctrlKey", ctrlKey, String.class);
        this.ctrlSetted = true;
    }

    /**
     * タグ属性の設定状況を確認する
     *
     *  @return 属性が設定されている場合は true
     */
    public boolean isCtrlSetted() {
        return ctrlSetted;
    }
}
