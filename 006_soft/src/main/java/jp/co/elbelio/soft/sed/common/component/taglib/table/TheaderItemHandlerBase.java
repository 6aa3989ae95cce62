/*
 * Implements the start and end handling of a JSP table-header item tag, holding its rowspan,
 * colspan, text, tip, image, align and wrap attributes. Setters run each attribute through
 * elParser and raise a per-attribute flag. doStartTag replaces each value with the result of
 * correctStringKey on it and its key, then checks text and the request context. It requires
 * "TheaderItemGroup" somewhere on the tag-name stack, pushes "TheaderItem", and hands the
 * attributes to the data model of the top define-table transit container before writing the item's
 * HTML through that container's fragment writer. doEndTag pops the name again, so the two calls
 * must pair.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgIllegalTagStructureException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.table.DefineTableGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.table.DefineTableLook;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * TheaderItemタグのHandlerBaseです。<br>
 * <br>
 */
public abstract class TheaderItemHandlerBase extends HandlerBase {

    /**
     * クラス名です。
     */
    private static final String CLASSNAME = "TheaderItemHandlerBase";

    /**
     * 属性rowspanです。
     */
    protected String rowspan;
    /**
     * 属性rowspanのあらわす文字列のキーです。
     */
    private String rowspanKey;

    /**
     * 属性rowspanがセットされたか否かを保持しておくためのフラグです。
     */
    private boolean rowspanSetted = false;
    /**
     * 属性colspanです。
     */
    protected String colspan;
    /**
     * 属性colspanのあらわす文字列のキーです。
     */
    private String colspanKey;

    /**
     * 属性colspanがセットされたか否かを保持しておくためのフラグです。
     */
    private boolean colspanSetted = false;
    /**
     * 属性textです。
     */
    protected String text;
    /**
     * 属性textのあらわす文字列のキーです。
     */
    private String textKey;

    /**
     * 属性textがセットされたか否かを保持しておくためのフラグです。
     */
    private boolean textSetted = false;
    /**
     * 属性tipです。
     */
    protected String tip;
    /**
     * 属性tipのあらわす文字列のキーです。
     */
    private String tipKey;

    /**
     * 属性tipがセットされたか否かを保持しておくためのフラグです。
     */
    private boolean tipSetted = false;
    /**
     * 属性imageです。
     */
    protected String image;
    /**
     * 属性imageのあらわす文字列のキーです。
     */
    private String imageKey;

    /**
     * 属性imageがセットされたか否かを保持しておくためのフラグです。
     */
    private boolean imageSetted = false;
    /**
     * 属性alignです。
     */
    protected String align;
    /**
     * 属性alignのあらわす文字列のキーです。
     */
    private String alignKey;

    /**
     * 属性alignがセットされたか否かを保持しておくためのフラグです。
     */
    private boolean alignSetted = false;
    /**
     * 属性wrapです。
     */
    protected boolean wrap;
    /**
     * 属性wrapがセットされたか否かを保持しておくためのフラグです。
     */
    private boolean wrapSetted = false;


    /**
     * GUIFragmentWriterのインスタンスを生成し、返します。
     *
     * @param writerIF
     *            HTMLWriter
     * @param dataModel
     *            DataModel
     * @param look
     *            Look
     * @param n
     *            インデントを利用するときはNumbererのインスタンスを渡す
     *
     * @return DefineTableGUIFragmentWriter
     */
    protected DefineTableGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF writerIF,
            DefineTableDataModel dataModel, DefineTableLook look, Numberer n) {
        // A fresh writer is built on every call; doStartTag does not call this method and instead
        // uses the fragment writer already stored in the transit container.
        return new DefineTableGUIFragmentWriter(writerIF, dataModel, look, n);
    }
    /**
     * 開始タグの処理を行います。<br>
     * セットされたタグのパラメータをDataModelに渡し、HTMLを出力します。<br>
     *
     * @return 評価の後処理を指定する値(int)
     * @throws JspException
     *             WcgExceptionからJspExceptionに変換して送出
     */
    public int doStartTag() throws JspException {
        String methodName = "doStartTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
        try {
            StringResolver resolver = getStringResolver();
            LocaleResolver lResolver = getLocaleResolver();
            // Keyから文字列を取得
            rowspan = correctStringKey(rowspan, rowspanKey, lResolver, resolver);
            colspan = correctStringKey(colspan, colspanKey, lResolver, resolver);
            text = correctStringKey(text, textKey, lResolver, resolver);
            tip = correctStringKey(tip, tipKey, lResolver, resolver);
            image = correctStringKey(image, imageKey, lResolver, resolver);
            align = correctStringKey(align, alignKey, lResolver, resolver);
            // 入力チェックを行う。
            if (text == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004",
                        new Object[] { "text", "null", });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { "text", "null", });
            }
            RequestContextContainer requestContextContainer = getRequestContextContainer();
            // Every later step reads the tag-name stack and transit containers from this
            // container, so a null here is reported as an application data error rather than left
            // to fail later.
            if (requestContextContainer == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004",
                        new Object[] { "container", "null", });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { "Common Tag", "null", });
            }
            // 親タグの情報を取得する。
            if (requestContextContainer.getTagNameStack().empty()
                    || requestContextContainer.getTagNameStack().search("TheaderItemGroup") < 0) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90003",
                        new Object[] { "TheaderItem", "no parent", });
                throw new WcgIllegalTagStructureException(CLASSNAME, methodName, "E90003", new Object[] {
                                "TheaderItem", "no parent", });
            }
            // The push comes only after every check, so an early failure leaves the stack
            // unchanged. doEndTag pops exactly one entry on the assumption that this push
            // happened. The catch blocks below do not pop, so an exception after this line leaves
            // the name on the stack.
            requestContextContainer.getTagNameStack().push("TheaderItem");
            // peek rather than pop, because the enclosing define-table tag keeps its container for
            // other header items and for its own end handling.
            TransitContainer transitContainer = requestContextContainer.getTransitContainerManager()
                    .peekDefineTableTransitContainer();

            // The cast assumes the container was filled for a define table; any other model type
            // ends in a ClassCastException, which the generic catch reports as E90005.
            DefineTableDataModel dataModel = (DefineTableDataModel) transitContainer.getDataModel();
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
            updateDataModel(dataModel);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);
            DefineTableGUIFragmentWriter fragmentWriter = (DefineTableGUIFragmentWriter) transitContainer
                    .getGUIFragmentWriter();
            // The writer wraps the current JspWriter and is installed on the shared fragment
            // writer before each write. The header HTML therefore lands at this tag's position,
            // whatever writer the fragment writer held before.
            TaglibHTMLWriterImpl taglibHTMLWriter = new TaglibHTMLWriterImpl(pageContext.getOut());
            fragmentWriter.setHTMLWriterIF(taglibHTMLWriter);
            // initialize must run before writeTheaderItemTag and finalize after it. Here finalize
            // is an ordinary explicit call, not garbage-collector cleanup.
            taglibHTMLWriter.initialize();
            fragmentWriter.writeTheaderItemTag();
            taglibHTMLWriter.finalize();
        } catch (WcgException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(),
                    ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005",
                    new Object[] { CLASSNAME }, e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // EVAL_BODY_INCLUDE writes the body straight to the same output, so nested content follows
        // the item HTML written above.
        return EVAL_BODY_INCLUDE;
    }

    /**
     * 終了タグの評価を行います。<br>
     * タグ名スタックから自タグを取り除きます。<br>
     *
     * @return 評価の後処理を指定する値(int)
     * @throws JspException
     *             WcgExceptionからJspExceptionに変換して送出
     */
    public int doEndTag() throws JspException {
        String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
        try {
            RequestContextContainer requestContextContainer = getRequestContextContainer();
            if (requestContextContainer == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004",
                        new Object[] { "container", "null", });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { "Common Tag", "null", });
            }
            // The entry popped is whatever is on top, with no check that it is "TheaderItem". This
            // relies on every nested tag having popped its own name. An empty stack throws
            // EmptyStackException, which the generic catch turns into a JspException.
            requestContextContainer.getTagNameStack().pop();
        } catch (WcgException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(),
                    ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005",
                    new Object[] { CLASSNAME }, e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // EVAL_PAGE lets the container continue with the rest of the page after this tag.
        return EVAL_PAGE;
    }

    /**
     * タグの属性rowspanをセットします。<br>
     *
     * @param rowspan
     *            String
     */
    public void setRowspan(String rowspan) {
        // elParser evaluates the attribute as a String. The class object comes from stringClass,
        // loaded on first use through classForName and then reused.
        this.rowspan = (String) elParser("TheaderItemHandlerBase", "setRowspan", "", "rowspan", rowspan, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
        // The same flag is raised by setRowspanKey, so isRowspanSetted reports whether either form
        // was given, not which one.
        rowspanSetted = true;
    }
    /**
     * タグの属性rowspanKeyをセットします。<br>
     *
     * @param rowspanKey
     *            String
     */
    public void setRowspanKey(String rowspanKey) {
        this.rowspanKey = (String) elParser("TheaderItemHandlerBase", "setRowspanKey", "", "rowspanKey", rowspanKey, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
        // Only the key is stored here; doStartTag turns it into the rowspan value later through
        // correctStringKey.
        rowspanSetted = true;
    }
    /**
     * セットされたか否かを返します。
     *
     * @return true:セットされている false:セットされていない
     */
    public boolean isRowspanSetted() {
        // Once raised, the flag stays true on this instance, since no method in this class clears
        // it.
        return rowspanSetted;
    }
    /**
     * タグの属性colspanをセットします。<br>
     *
     * @param colspan
     *            String
     */
    public void setColspan(String colspan) {
        this.colspan = (String) elParser("TheaderItemHandlerBase", "setColspan", "", "colspan", colspan, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
        colspanSetted = true;
    }
    /**
     * タグの属性colspanKeyをセットします。<br>
     *
     * @param colspanKey
     *            String
     */
    public void setColspanKey(String colspanKey) {
        this.colspanKey = (String) elParser("TheaderItemHandlerBase", "setColspanKey", "", "colspanKey", colspanKey, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
        colspanSetted = true;
    }
    /**
     * セットされたか否かを返します。
     *
     * @return true:セットされている false:セットされていない
     */
    public boolean isColspanSetted() {
        return colspanSetted;
    }
    /**
     * タグの属性textをセットします。<br>
     *
     * @param text
     *            String
     */
    public void setText(String text) {
        // Because doStartTag rejects a null text, either setText or setTextKey has to supply a
        // value for the tag to render.
        this.text = (String) elParser("TheaderItemHandlerBase", "setText", "", "text", text, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
        textSetted = true;
    }
    /**
     * タグの属性textKeyをセットします。<br>
     *
     * @param textKey
     *            String
     */
    public void setTextKey(String textKey) {
        // The key is kept separate from text and only combined with it in doStartTag, where the
        // locale and string resolvers are available.
        this.textKey = (String) elParser("TheaderItemHandlerBase", "setTextKey", "", "textKey", textKey, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
        textSetted = true;
    }
    /**
     * セットされたか否かを返します。
     *
     * @return true:セットされている false:セットされていない
     */
    public boolean isTextSetted() {
        return textSetted;
    }
    /**
     * タグの属性tipをセットします。<br>
     *
     * @param tip
     *            String
     */
    public void setTip(String tip) {
        // Tip follows the same literal-or-key pattern as the other string attributes, and
        // doStartTag does not require it.
        this.tip = (String) elParser("TheaderItemHandlerBase", "setTip", "", "tip", tip, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
        tipSetted = true;
    }
    /**
     * タグの属性tipKeyをセットします。<br>
     *
     * @param tipKey
     *            String
     */
    public void setTipKey(String tipKey) {
        this.tipKey = (String) elParser("TheaderItemHandlerBase", "setTipKey", "", "tipKey", tipKey, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
        tipSetted = true;
    }
    /**
     * セットされたか否かを返します。
     *
     * @return true:セットされている false:セットされていない
     */
    public boolean isTipSetted() {
        return tipSetted;
    }
    /**
     * タグの属性imageをセットします。<br>
     *
     * @param image
     *            String
     */
    public void setImage(String image) {
        // Image is optional too; after resolution it is passed to the data model unchanged, even
        // when it is null.
        this.image = (String) elParser("TheaderItemHandlerBase", "setImage", "", "image", image, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
        imageSetted = true;
    }
    /**
     * タグの属性imageKeyをセットします。<br>
     *
     * @param imageKey
     *            String
     */
    public void setImageKey(String imageKey) {
        this.imageKey = (String) elParser("TheaderItemHandlerBase", "setImageKey", "", "imageKey", imageKey, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
        imageSetted = true;
    }
    /**
     * セットされたか否かを返します。
     *
     * @return true:セットされている false:セットされていない
     */
    public boolean isImageSetted() {
        return imageSetted;
    }
    /**
     * タグの属性alignをセットします。<br>
     *
     * @param align
     *            String
     */
    public void setAlign(String align) {
        // Align is stored as given; this class does not check it against any allowed values.
        this.align = (String) elParser("TheaderItemHandlerBase", "setAlign", "", "align", align, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
        alignSetted = true;
    }
    /**
     * タグの属性alignKeyをセットします。<br>
     *
     * @param alignKey
     *            String
     */
    public void setAlignKey(String alignKey) {
        this.alignKey = (String) elParser("TheaderItemHandlerBase", "setAlignKey", "", "alignKey", alignKey, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
        alignSetted = true;
    }
    /**
     * セットされたか否かを返します。
     *
     * @return true:セットされている false:セットされていない
     */
    public boolean isAlignSetted() {
        return alignSetted;
    }
    /**
     * タグの属性wrapをセットします。<br>
     *
     * @param wrap
     *            Boolean または String
     */
    public void setWrap(Object wrap) {
        // A Boolean is used directly. A String is evaluated by elParser as a Boolean. Any other
        // type, including null, is logged and rethrown, and in that case wrapSetted stays false.
        if (wrap instanceof Boolean) {
            this.wrap = ((Boolean) wrap).booleanValue();
        } else if (wrap instanceof String) {
            // The result of elParser is cast to Boolean and unboxed, so the evaluated expression
            // must yield a Boolean.
            this.wrap = ((Boolean) elParser("TheaderItemHandlerBase", "setWrap", "", "wrap", (String) wrap, booleanClass == null ? (booleanClass = classForName("java.lang.Boolean")) : booleanClass)).booleanValue();
        } else {
            WcgInputDataException wcgException =
                new WcgInputDataException("TheaderItemHandlerBase", "setWrap", "E90004", new Object[]{"wrap", wrap});
            LoggerHolder.getLogger().printException(wcgException.get_className(), wcgException.get_methodName(),
                    wcgException.get_key(), wcgException.get_params(), wcgException);
            // Wrapping in RuntimeException lets the setter report the bad type without declaring a
            // checked exception in its signature.
            throw new RuntimeException(wcgException);
        }
        wrapSetted = true;
    }
    /**
     * セットされたか否かを返します。
     *
     * @return true:セットされている false:セットされていない
     */
    public boolean isWrapSetted() {
        return wrapSetted;
    }

    /**
     * These static caches are shared by all handler instances and filled on first use by the
     * setters. Class.forName gives back the same Class object for a given name, so loading one
     * more than once changes nothing.
     */
    static Class stringClass;
    static Class booleanClass;
    /**
     * ClassNotFoundException is turned into NoClassDefFoundError so the setters can call this
     * inline without try blocks. It is only called with the core names java.lang.String and
     * java.lang.Boolean.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
