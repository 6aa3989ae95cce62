/*
 * Drives the JSP logo tag. The attribute setters collect id, tip, images, a bound Logo object and
 * a look, and doStartTag turns them into a LogoDataModel and writes all of the logo markup.
 * doStartTag resolves the key attributes, pushes "Logo" onto the request's tag-name stack and has
 * the subclass's updateDataModel fill the model. It then builds a LogoGUIFragmentWriter, registers
 * it in a TransitContainer and writes the markup. doEndTag pops both the tag name and that transit
 * container, and both phases need a RequestContextContainer to exist already. Every failure is
 * logged and rethrown as a JspException.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.logo;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.elbelio.soft.sed.common.component.bean.logo.Logo;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.logo.LogoGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.logo.LogoLook;
import jp.co.elbelio.soft.sed.common.component.model.logo.LogoDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * LogoTagのevent handlerクラスです。
 */
public abstract class LogoHandlerBase extends HandlerBase {
    /**
     * ログ出力用のクラス名。
     */
    private static final String CLASSNAME = "LogoHandlerBase";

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

    /**
     * Bound Logo bean whose id, tip and images fill in for any of those attributes left null. It
     * is only assigned through setObject, which rejects anything that is not a Logo.
     */
    protected Logo object;

    /**
     * Becomes true only when setObject has accepted a Logo.
     */
    private boolean objectSetted = false;

    protected String tip;

    /**
     * Key that doStartTag hands to correctStringKey together with tip. Setting it also marks tip
     * as set.
     */
    private String tipKey;

    private boolean tipSetted = false;

    /**
     * Raw images attribute. LogoHandler cuts or pads the model's copy to three entries, but this
     * field keeps its length.
     */
    protected String[] images;

    private boolean imagesSetted = false;

    /**
     * Look passed unchanged to the fragment writer. If setLook is never called it stays null and
     * is passed on as null.
     */
    protected LogoLook lookAccess;

    // /////////////////////////////////////////////////////////////////////////
    // Constractors...
    // /////////////////////////////////////////////////////////////////////////

    /**
     * コンストラクタ
     */
    public LogoHandlerBase() {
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
    protected LogoGUIFragmentWriter createGUIFragmentWriter(
            HTMLWriterIF writerIF, LogoDataModel dataModel, LogoLook look,
            Numberer numberer) {
        // Protected factory, so a subclass can return its own writer. doStartTag passes the page
        // writer, the updated model, lookAccess and the container's Numberer.
        return new LogoGUIFragmentWriter(writerIF, dataModel, look, numberer);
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
            // The resolvers come from HandlerBase. correctStringKey receives the plain value, its
            // key and both resolvers, and its result replaces the field before anything else uses
            // it.
            StringResolver stringResolver = getStringResolver();

            LocaleResolver localeResolver = getLocaleResolver();

            // IDKey、TipKeyが指定されていれば文字列を解決
            id = correctStringKey(id, idKey, localeResolver, stringResolver);

            tip = correctStringKey(tip, tipKey, localeResolver, stringResolver);

            // The container is fetched before anything is pushed or written, so if it is missing
            // the tag aborts with E90004 and the stack is never touched.
            RequestContextContainer container = getRequestContextContainer();

            // check for オーダチェック;
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004",
                        new Object[] { "container", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004",
                        new Object[] { "Common Tag", "null" });
            }

            // タグの積み重ね順番チェック
            container.getTagNameStack().push("Logo");

            // Wraps the page's current JspWriter. It is initialized only after the model and the
            // transit container have been set up.
            TaglibHTMLWriterImpl writer = new TaglibHTMLWriterImpl(pageContext
                    .getOut());

            // LogoDataModelの取得
            LogoDataModel dataModel = (LogoDataModel) getDataModelInstance();

            // A null from getDataModelInstance is replaced by a new empty model. A model of
            // another type fails the cast above and ends in the generic E90005 handler.
            if (dataModel == null) {
                dataModel = new LogoDataModel();
            }

            // DataModelを更新する。
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel",
                    "I90000", null);
            // Implemented by the subclass. A WcgException thrown there skips the end log line and
            // reaches the WcgException handler below.
            updateDataModel(dataModel);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001",
                    null);

            LogoGUIFragmentWriter logoGUIFragmentWriter = createGUIFragmentWriter(
                    writer, dataModel, lookAccess, container.getNumberer());

            // This transit container holds this tag's writer and model. It is registered with the
            // container's manager so that doEndTag's popLogoTransitContainer has a matching entry.
            TransitContainer transitContainer = new TransitContainer();

            transitContainer.setGUIFragmentWriter(logoGUIFragmentWriter);

            transitContainer.setDataModel(dataModel);

            container.getTransitContainerManager().addLogoTransitContainer(
                    transitContainer);

            // initialize, writeLogoTag and finalize run in this order. All logo markup is emitted
            // here, so doEndTag writes nothing.
            writer.initialize();

            logoGUIFragmentWriter.writeLogoTag();

            writer.finalize();

        } catch (WcgException ce) {
            // A WcgException is logged with the class, method, key and parameters it carries, so
            // the log names where it was raised rather than this method.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(),
                    ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            // Any other exception, such as a ClassCastException from the model cast, is logged as
            // E90005 under this class name.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005",
                    new Object[] { "LogoHandlerBase" }, e);
            throw new JspException(e);

        }

        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);

        // EVAL_BODY_INCLUDE makes the container evaluate the tag body straight into the page after
        // the logo markup.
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

            // Undoes the tag-name push and the transit-container registration made in doStartTag,
            // and writes no markup.
            container.getTagNameStack().pop();
            container.getTransitContainerManager().popLogoTransitContainer();

        } catch (WcgException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(),
                    ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005",
                    new Object[] { "LogoHandlerBase" }, e);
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
     * Objectsetterです。
     * 
     * @param object
     *                   設定したいObject
     */
    public void setObject(Object object) {
        // A null or non-Logo value fails instanceof. It is logged as E90007 and rethrown
        // unchecked, so a wrong binding stops the page when the attribute is set.
        if (object instanceof Logo) {
            this.object = (Logo) object;
            this.objectSetted = true;
        } else {
            WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setObject", "E90007",
                    new Object[] { createLogString(this.id, this.idKey, this.idSetted), "object", object });
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
            throw new RuntimeException(ex);
        }
    }

    /**
     * Objectが設定済みかを返します。
     * 
     * @return Objectが設定済みの場合true
     */
    public boolean isObjectSetted() {
        return this.objectSetted;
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
        // As with idKey, setting only tipKey marks tip as set.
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
     * Imagessetterです。
     * 
     * @param images
     *                   設定したい画像
     */
    public void setImages(Object images) {
        // Only a String[] is accepted. A null, a List or a single String is logged as E90007 and
        // rethrown wrapped in a RuntimeException.
        if (images instanceof String[]) {
            this.images = (String[]) images;
            this.imagesSetted = true;
        } else {
            WcgInputDataException ex = new WcgInputDataException(CLASSNAME,
                    "setImages", "E90007", new Object[] {
                            createLogString(this.id, this.idKey, this.idSetted),
                            "images", images });
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(),
                    ex.get_key(), ex.get_params(), ex);
            throw new RuntimeException(ex);
        }
    }

    /**
     * Imagesが設定済みかを返します。
     * 
     * @return Imagesが設定済みの場合true
     */
    public boolean isImagesSetted() {
        return this.imagesSetted;
    }

    /**
     * Looksetterです。
     * 
     * @param look
     *                   設定したいLook
     */
    public void setLook(Object look) {
        if (look instanceof LogoLook) {
            lookAccess = (LogoLook) look;
        } else {
            // Unlike setObject and setImages, the E90007 parameters here leave out the id log
            // string.
            WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setLook", "E90007", new Object[] {
                            "look", look });
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
            throw new RuntimeException(ex);
        }
    }

}
