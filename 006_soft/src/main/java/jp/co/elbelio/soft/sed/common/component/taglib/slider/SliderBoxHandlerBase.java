/*
 * Base JSP tag handler for a slider box that must sit inside a "Slider" tag. Setters store each
 * attribute's value or resource key through the inherited EL parser. doStartTag resolves each
 * value against its key, requires a non-null id and a "Slider" entry on the request's tag-name
 * stack, then pushes "SliderBox". It then has updateDataModel update the model held by the top
 * slider transit container and writes the box markup through that container's fragment writer.
 * doEndTag pops the stack entry again, and every failure in either method is logged and rethrown
 * as a JspException.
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

/**
 * Each attribute has a value, a resource key and a Setted flag, and the flag turns true when
 * either the value setter or the key setter runs.
 */
public abstract class SliderBoxHandlerBase extends HandlerBase {

    // ハンドラ名
    private final static String CLASSNAME = "SliderBoxHandlerBase";

    // --- フィールド ---

    // ID
    protected String id;

    // IDキー
    private String idKey;

    // IDまたはIDキーが設定された状態か
    private boolean idSetted = false;

    // 名前
    protected String name;

    // 名前キー
    private String nameKey;

    // 名前または名前キーが設定された状態か
    private boolean nameSetted = false;

    // 幅
    protected String width;

    // 幅キー
    private String widthKey;

    // 幅または幅キーが設定された状態か
    private boolean widthSetted = false;

    // 高さ
    protected String height;

    // 高さキー
    private String heightKey;

    // 高さまたは高さキーが設定された状態か
    private boolean heightSetted = false;

    // サイズ
    protected String size;

    // サイズキー
    private String sizeKey;

    // サイズまたはサイズキーが設定された状態か
    private boolean sizeSetted = false;

    // SliderGUIFragmentWriterを生成する。
    protected SliderGUIFragmentWriter createGUIFragmentWriter(
            HTMLWriterIF writerIF,
            SliderDataModel dataModel,
            SliderLook look,
            Numberer numberer) {
        // Builds a new writer on each call from the given output, model, look and numberer; no
        // instance is kept by this class.
        return new SliderGUIFragmentWriter(writerIF, dataModel, look, numberer);
    }

    /**
     * Returns EVAL_BODY_INCLUDE, so the tag body is written to the page without buffering.
     */
    public int doStartTag() throws JspException {
        String methodName = "doStartTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME,
                methodName, "I90000", null);
        
        try {
            // フィールドのStringKeyの値に誤りが無いか、修正対象Stringリソースがある場合、リソースの値に修正する。
            StringResolver stringResolver = getStringResolver();
            LocaleResolver localeResolver = getLocaleResolver();

            // All five attributes are resolved before the id check, so that check sees the
            // resolved id rather than the raw attribute.
            this.id = correctStringKey(this.id, idKey, localeResolver,
                    stringResolver);

            this.name = correctStringKey(this.name, nameKey, localeResolver,
                    stringResolver);

            this.width = correctStringKey(this.width, widthKey, localeResolver,
                    stringResolver);

            this.height = correctStringKey(this.height, heightKey,
                    localeResolver, stringResolver);

            this.size = correctStringKey(this.size, sizeKey,
                    localeResolver, stringResolver);

            // Only null is rejected here; an empty id passes this check.
            if (this.id == null) {
                LoggerHolder.getLogger().printTraceMsg(
                        CLASSNAME, methodName, "E90004", 
                        new Object[]{"id", "null"});
                throw new WcgAPDataException (
                        CLASSNAME, methodName, "E90004", 
                        new Object[]{"id", "null"});
            }

            RequestContextContainer container = getRequestContextContainer();

            // The trace names the missing object "container", while the thrown exception reports
            // it as "Common Tag".
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(
                        CLASSNAME, methodName, "E90004", 
                        new Object[]{"container", "null"});
                throw new WcgAPDataException (
                        CLASSNAME, methodName, "E90004", 
                        new Object[]{"Common Tag", "null"});
            }

            // スタックが空か、スタック内に"Slider"タグが無い場合は例外をスローする。
            if (container.getTagNameStack().empty()
                    || container.getTagNameStack().search("Slider") < 0) {
                // Stack.search looks through the whole stack, so a "Slider" tag anywhere above
                // this one passes the check, not only an immediate parent.
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                        "E90003", new Object[]{"SliderBox", "no parent"});

                throw new WcgIllegalTagStructureException(CLASSNAME,
                        methodName, "E90003", new Object[]{"SliderBox",
                            "no parent"});
            }

            // スタックに自分のタグ名を追加する。
            container.getTagNameStack().push("SliderBox");

            // SliderTransitContainerを取得する。
            TransitContainer tc = container.getTransitContainerManager()
                    .peekSliderTransitContainer();


            // タグのデータモデルの値更新をする。
            SliderDataModel model = (SliderDataModel)tc.getDataModel();

            // SliderDataModelを更新する。
            LoggerHolder.getLogger().printStartMethod(CLASSNAME,
                    "updateDataModel", "I90000", null);

            // The model taken from the transit container is changed in place, and the fragment
            // writer taken from the same container then renders that updated model.
            updateDataModel(model);

            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel",
                    "I90001", null);

            // 描画処理
            SliderGUIFragmentWriter fw = (SliderGUIFragmentWriter) tc.getGUIFragmentWriter();

            // JspWriterをラップするHTMLWriterIFのインプリメントを生成し、GUIFragmentWriterに渡す。
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
            // The writer is bound to this page's output on every start tag, and initialize must
            // run before writeSliderBoxTag, with finalize after it.
            fw.setHTMLWriterIF(impl);

            // HTMLWriterIFを初期化する。
            impl.initialize();

            // SliderBoxタグの出力を行う。
            fw.writeSliderBoxTag();

			// TaglibHTMLWriterImplを終了する
            impl.finalize();
        } catch (WcgException ce) {
            // WcgException carries the class, method, message key and parameters of the place
            // where it was raised, so the log names that origin rather than this handler.
            LoggerHolder.getLogger().printException(ce.get_className(),
                    ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            // Any other exception is logged under E90005 with this handler's class name.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName,
                    "E90005", new Object[]{CLASSNAME}, e);
            throw new JspException(e);
        }

        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);

        return EVAL_BODY_INCLUDE;
    }

    /**
     * Pops one stack entry, expected to be the "SliderBox" pushed by doStartTag, so nested tags
     * keep seeing their own parents.
     */
    public int doEndTag() throws JspException {
        String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

        try {
            RequestContextContainer container = getRequestContextContainer();

            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                        "E90004", new Object[]{"container", "null"});
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004",
                        new Object[]{"Common Tag", "null"});
            }

            // The popped name is not checked, so the stack stays balanced only when each start tag
            // has its matching end tag.
            container.getTagNameStack().pop();
        } catch (WcgException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(),
                    ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger().printException(CLASSNAME, methodName,
                    "E90005", new Object[]{CLASSNAME}, e);
            throw new JspException(e);
        }

        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // EVAL_PAGE lets the rest of the page continue to be processed.
        return EVAL_PAGE;
    }

    // --- 各フィールドに対するgetter、setterメソッド ---

    public void setId(String str) {
        // Every setter passes the id triple to createLogString, so log entries name the tag by its
        // id whatever attribute is being set; stringClass is looked up only while it is still
        // null.
        id = (String) super.elParser(CLASSNAME, "setId", createLogString(id,
                idKey, idSetted), "id", str, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
        // setIdKey sets the same flag, so it records that either form of id was supplied.
        idSetted = true;
    }

    public void setIdKey(String str) {
        idKey = (String) super.elParser(CLASSNAME, "setIdKey", createLogString(
                id, idKey, idSetted), "idKey", str, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
        idSetted = true;
    }

    /**
     * Nothing in this class resets the flag to false once a setter has run.
     */
    public boolean isIdSetted() {
        return idSetted;
    }

    public void setName(String str) {
        name = (String) super.elParser(CLASSNAME, "setName", createLogString(
                id, idKey, idSetted), "name", str, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
        nameSetted = true;
    }

    public void setNameKey(String str) {
        nameKey = (String) super.elParser(CLASSNAME, "setNameKey", createLogString(
                id, idKey, idSetted), "nameKey", str, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
        // Shares nameSetted with setName, as each key setter shares the flag of its value setter.
        nameSetted = true;
    }

    public boolean isNameSetted() {
        return nameSetted;
    }

    public void setWidth(String str) {
        width = (String) super.elParser(CLASSNAME, "setWidth", createLogString(
                id, idKey, idSetted), "width", str, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
        widthSetted = true;
    }

    public void setWidthKey(String str) {
        widthKey = (String) super.elParser(CLASSNAME, "setWidthKey", createLogString(
                id, idKey, idSetted), "widthKey", str, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
        // Shares widthSetted with setWidth.
        widthSetted = true;
    }

    public boolean isWidthSetted() {
        return widthSetted;
    }

    public void setHeight(String str) {
        height = (String) super.elParser(CLASSNAME, "setHeight", createLogString(
                id, idKey, idSetted), "height", str, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
        heightSetted = true;
    }

    public void setHeightKey(String str) {
        heightKey = (String) super.elParser(CLASSNAME, "setHeightKey", createLogString(
                id, idKey, idSetted), "heightKey", str, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
        // Shares heightSetted with setHeight.
        heightSetted = true;
    }

    public boolean isHeightSetted() {
        return heightSetted;
    }

    public void setSize(String str) {
        size = (String) super.elParser(CLASSNAME, "setSize", createLogString(
                id, idKey, idSetted), "size", str, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
        sizeSetted = true;
    }

    public void setSizeKey(String str) {
        sizeKey = (String) super.elParser(CLASSNAME, "setSizeKey", createLogString(
                id, idKey, idSetted), "sizeKey", str, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
        // Shares sizeSetted with setSize.
        sizeSetted = true;
    }

    public boolean isSizeSetted() {
        return sizeSetted;
    }

    /**
     * 指定されたクラスの{@link Class}オブジェクトを返します。
     *
     * @param className 取得するクラスの完全修飾名
     * @return 当該クラスの{@link Class}オブジェクト
     * @throws NoClassDefFoundError 指定したクラスが見つからない場合
     */
    static Class classForName(String className) {
        // The checked ClassNotFoundException is turned into a NoClassDefFoundError that keeps its
        // message, so callers need no try block.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException notFound) {
            throw new NoClassDefFoundError(notFound.getMessage());
        }
    }

    /**
     * Filled in on first use by the setters' conditional expression and reused by later calls.
     */
    static Class stringClass;
}
