/*
 * Drives the JSP menu tag, which, unlike the logo tag, writes markup at both its start and its
 * end. doStartTag resolves the id, text and tip keys and requires a non-null id and an existing
 * RequestContextContainer. It pushes "Menu" on the tag-name stack, lets the subclass fill a
 * MenuDataModel, registers a MenuGUIFragmentWriter in a TransitContainer and writes the opening
 * markup. The body is then evaluated. doEndTag pops the tag name, peeks that transit container to
 * reuse its writer for the closing markup, and only then pops it. Every failure is logged and
 * rethrown as a JspException.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.menu;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.menu.MenuGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.menu.MenuLook;
import jp.co.elbelio.soft.sed.common.component.model.menu.MenuDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * MenuTagのevent handlerクラスです。
 */
public abstract class MenuHandlerBase extends HandlerBase {

    /**
     * ログ出力用のクラス名。
     */
    private static final String CLASSNAME = "MenuHandlerBase";

    // /////////////////////////////////////////////////////////////////////////
    // Fields...
    // /////////////////////////////////////////////////////////////////////////

    protected String id;

    /**
     * Key that doStartTag hands to correctStringKey together with id. Setting it also marks id as
     * set.
     */
    private String idKey;

    /**
     * Becomes true once setId or setIdKey has been called, whatever the value was.
     */
    private boolean idSetted = false;

    protected String text;

    /**
     * Key that doStartTag hands to correctStringKey together with text. Setting it also marks text
     * as set.
     */
    private String textKey;

    private boolean textSetted = false;

    protected String tip;

    /**
     * Key that doStartTag hands to correctStringKey together with tip. Setting it also marks tip
     * as set.
     */
    private String tipKey;

    private boolean tipSetted = false;

    /**
     * Look passed unchanged to the fragment writer. If setLook is never called it is passed on as
     * null.
     */
    protected MenuLook lookAccess;

    // /////////////////////////////////////////////////////////////////////////
    // Constractors...
    // /////////////////////////////////////////////////////////////////////////

    /**
     * コンストラクタ
     */
    public MenuHandlerBase() {
    }

    // /////////////////////////////////////////////////////////////////////////
    // Methods...
    // /////////////////////////////////////////////////////////////////////////

    /**
     * GUIFragmentWriterを作成します。
     * 
     * @param writerIF
     *                   DataModelから生成されたHTMLを書き込むオブジェクト
     * @param dataModel
     *                   GUIFragmentWriterが検証するDataModel
     * @param look
     *                   このGUIFragmentWriterが利用するLook
     * @param numberer
     *                   RequestContainerのNumberer
     * @return 引数のHTMLWriterオブジェクトをwriterとして使うGUIFragmentWriter
     */
    protected MenuGUIFragmentWriter createGUIFragmentWriter(
            HTMLWriterIF writerIF, MenuDataModel dataModel, MenuLook look,
            Numberer numberer) {
        // Protected factory, so a subclass can return its own writer. doStartTag passes the page
        // writer, the updated model, lookAccess and the container's Numberer.
        return new MenuGUIFragmentWriter(writerIF, dataModel, look, numberer);
    }

    /**
     * 開始タグに遭遇したときに呼び出されます。
     * 
     * @exception JspException
     *                   doStartTagでの何らかのエラー検出時
     */
    public int doStartTag() throws JspException {
        final String methodName = "doStartTag";

        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

        try {
            // The resolvers come from HandlerBase, and each correctStringKey result replaces its
            // field before the checks below.
            StringResolver stringResolver = getStringResolver();

            LocaleResolver localeResolver = getLocaleResolver();

            // IDKey、TextKey、TipKeyが指定されていれば文字列を解決
            id = correctStringKey(id, idKey, localeResolver, stringResolver);

            // Text and tip are resolved the same way as id. Only id is null-checked in this
            // method; MenuHandler.updateDataModel checks text.
            text = correctStringKey(text, textKey, localeResolver,
                    stringResolver);

            tip = correctStringKey(tip, tipKey, localeResolver, stringResolver);

            // id nullチェック
            if (id == null) {
                // A null id, whether it was never set or resolved to null, aborts before the
                // container is read or the tag stack is touched.
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004",
                        new Object[] { "id", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004",
                        new Object[] { "id", "null" });
            }

            // Read after the id check, so with a missing container and a null id the id error is
            // reported.
            RequestContextContainer container = getRequestContextContainer();

            // check for オーダチェック;
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004",
                        new Object[] { "container", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004",
                        new Object[] { "Common Tag", "null" });
            }

            // タグの積み重ね順番チェック
            container.getTagNameStack().push("Menu");

            // Wraps the JspWriter that is current at the start tag. doEndTag later replaces it
            // with the writer that is current then.
            TaglibHTMLWriterImpl writer = new TaglibHTMLWriterImpl(pageContext
                    .getOut());

            // MenuDataModelの取得
            MenuDataModel dataModel = (MenuDataModel) getDataModelInstance();

            // A null from getDataModelInstance is replaced by a new empty model. A model of
            // another type fails the cast and ends in the generic E90005 handler.
            if (dataModel == null) {
                dataModel = new MenuDataModel();
            }

            // DataModelを更新する。
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel",
                    "I90000", null);
            // Implemented by MenuHandler, which can throw for a null or blank text or id. Such a
            // WcgException skips the end log line and reaches the handler below.
            updateDataModel(dataModel);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001",
                    null);

            MenuGUIFragmentWriter menuGUIFragmentWriter = createGUIFragmentWriter(
                    writer, dataModel, lookAccess, container.getNumberer());

            // Registered so that doEndTag can peek this entry to find the same writer and model
            // again.
            TransitContainer transitContainer = new TransitContainer();

            transitContainer.setGUIFragmentWriter(menuGUIFragmentWriter);

            transitContainer.setDataModel(dataModel);

            container.getTransitContainerManager().addMenuTransitContainer(
                    transitContainer);

            // Only the opening part is written here. The closing part waits for doEndTag, so the
            // evaluated body lands between the two.
            writer.initialize();

            menuGUIFragmentWriter.startMenuTag();

            writer.finalize();

        } catch (WcgException ce) {
            // A WcgException is logged with the class, method, key and parameters it carries, so
            // the log names where it was raised.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(),
                    ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            // Any other exception, such as a ClassCastException from the model cast, is logged as
            // E90005 under this class name.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005",
                    new Object[] { "MenuHandlerBase" }, e);
            throw new JspException(e);

        }

        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);

        // EVAL_BODY_INCLUDE makes the container evaluate the body straight into the page between
        // the opening and closing menu markup.
        return Tag.EVAL_BODY_INCLUDE;
    }

    /**
     * 終了タグに遭遇したときに呼び出されます。
     * 
     * @exception JspException
     *                   doEndTagでの何らかのエラー検出時
     */
    public int doEndTag() throws JspException {
        final String methodName = "doEndTag";

        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

        try {
            RequestContextContainer container = getRequestContextContainer();

            // check for container
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004",
                        new Object[] { "container", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004",
                        new Object[] { "Common Tag", "null" });
            }

            // The tag name is popped before the closing markup is written. The transit container
            // is kept until afterwards.
            container.getTagNameStack().pop();

            // GUIFragmentWriterをContainerから取得し、タグの終わりまでの出力を行う。
            TransitContainer transitContainer = container
                    .getTransitContainerManager().peekMenuTransitContainer();

            // peek rather than pop keeps the transit container registered while its writer
            // produces the closing markup.
            MenuGUIFragmentWriter menuGUIFragmentWriter = (MenuGUIFragmentWriter) transitContainer
                    .getGUIFragmentWriter();

            // 出力先を現在のページのWriterに差し替える。
            TaglibHTMLWriterImpl writer = new TaglibHTMLWriterImpl(pageContext
                    .getOut());

            // The writer stored at start time wrapped the start-time JspWriter. Swapping in one
            // built on the current pageContext.getOut sends the closing markup to whatever writer
            // the page is using at the end tag.
            menuGUIFragmentWriter.setHTMLWriterIF(writer);
            writer.initialize();
            menuGUIFragmentWriter.endMenuTag();
            writer.finalize();

            // Popped last, matching addMenuTransitContainer in doStartTag. If endMenuTag throws,
            // this pop does not run.
            container.getTransitContainerManager().popMenuTransitContainer();

        } catch (WcgException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(),
                    ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005",
                    new Object[] { "MenuHandlerBase" }, e);
            throw new JspException(e);

        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);

        return Tag.EVAL_PAGE;
    }

    /**
     * Idsetterです。
     * 
     * @param id
     *                   設定したいId
     */
    public void setId(String id) {
        // elParser receives the class and method name, a log string built from the current id
        // state, the attribute name, the raw value and the target type. Its result is cast to
        // String.
        this.id = (String) elParser(CLASSNAME, "setId", createLogString(
                this.id, this.idKey, this.idSetted), "id", id, String.class);
        this.idSetted = true;
    }

    /**
     * IdKeysetterです。
     * 
     * @param idKey
     *                   設定したいIdKey
     */
    public void setIdKey(String idKey) {
        this.idKey = (String) elParser(CLASSNAME, "setIdKey", createLogString(
                this.id, this.idKey, this.idSetted), "idKey", idKey,
                String.class);
        // Setting only the key still counts as setting id.
        this.idSetted = true;
    }

    /**
     * Idが設定済みかを返します。
     * 
     * @return Idが設定済みの場合true
     */
    public boolean isIdSetted() {
        return this.idSetted;
    }

    /**
     * Textsetterです。
     * 
     * @param text
     *                   設定したいText
     */
    public void setText(String text) {
        this.text = (String) elParser(CLASSNAME, "setText", createLogString(
                this.id, this.idKey, this.idSetted), "text", text, String.class);
        this.textSetted = true;
    }

    /**
     * TextKeysetterです。
     * 
     * @param textKey
     *                   設定したいTextKey
     */
    public void setTextKey(String textKey) {
        this.textKey = (String) elParser(CLASSNAME, "setTextKey",
                createLogString(this.id, this.idKey, this.idSetted), "textKey",
                textKey, String.class);
        // As with idKey, setting only textKey marks text as set.
        this.textSetted = true;
    }

    /**
     * Textが設定済みかを返します。
     * 
     * @return Textが設定済みの場合true
     */
    public boolean isTextSetted() {
        return this.textSetted;
    }

    /**
     * Tipsetterです。
     * 
     * @param tip
     *                   設定したいTip
     */
    public void setTip(String tip) {
        this.tip = (String) elParser(CLASSNAME, "setTip", createLogString(
                this.id, this.idKey, this.idSetted), "tip", tip, String.class);
        this.tipSetted = true;
    }

    /**
     * TipKeysetterです。
     * 
     * @param tipKey
     *                   設定したいTipKey
     */
    public void setTipKey(String tipKey) {
        this.tipKey = (String) elParser(CLASSNAME, "setTipKey",
                createLogString(this.id, this.idKey, this.idSetted), "tipKey",
                tipKey, String.class);
        // Setting only tipKey marks tip as set.
        this.tipSetted = true;
    }

    /**
     * Tipが設定済みかを返します。
     * 
     * @return Tipが設定済みの場合true
     */
    public boolean isTipSetted() {
        return this.tipSetted;
    }

    /**
     * Looksetterです。
     * 
     * @param look
     *                   設定したいLook
     */
    public void setLook(Object look) {
        // A null or non-MenuLook value is logged as E90007 without the id log string and rethrown
        // wrapped in a RuntimeException.
        if (look instanceof MenuLook) {
            lookAccess = (MenuLook) look;
        } else {
            WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setLook", "E90007", new Object[] {
                            "look", look });
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
            throw new RuntimeException(ex);
        }
    }

}
