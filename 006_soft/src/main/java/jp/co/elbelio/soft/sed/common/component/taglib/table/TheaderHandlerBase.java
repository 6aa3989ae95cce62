/*
 * Handles the JSP tag that opens and closes a table header nested inside a Table tag. doStartTag
 * resolves the fixed-column attribute and checks that "Table" is on the shared tag-name stack. It
 * then pushes "Theader", lets updateDataModel record header data in the current table's model, and
 * writes the opening markup through the fragment writer held by the same transit container.
 * doEndTag pops the stack and writes the closing markup. The tag-name stack and the transit
 * container come from the request context container and are shared with the other table tags, so
 * every start must be matched by an end.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgIllegalTagStructureException;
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
 * ヘッダーの開始/終了を表すタグ。
 */
public abstract class TheaderHandlerBase extends HandlerBase {

    /**
     * クラス名
     */
    private static final String CLASSNAME = "TheaderHandlerBase";

    /** 固定列数 */
    protected String lockColspan;

    /** 固定列数キー */
    private String lockColspanKey;

    /** 固定列数が設定されたかどうか */
    private boolean lockColspanSetted = false;

    /**
     * GUI部品ライター生成<br>
     * <br>
     *
     * @param writerIF
     * @param numberer
     * @param dataModel
     * @param look
     * @return DefineTableGUIFragmentWriter
     */
    protected DefineTableGUIFragmentWriter createGUIFragmentWriter(
            HTMLWriterIF writerIF, DefineTableDataModel dataModel,
            DefineTableLook look, Numberer numberer) {
        // Builds a fragment writer from the given output, model, look and numberer. The tag
        // methods here never call it; they reuse the writer already stored in the transit
        // container.
        return new DefineTableGUIFragmentWriter(writerIF, dataModel, look,
                numberer);
    }

    /**
     * doStartTag<br>
     * <br>
     * 
     * @return 処理結果
     * @throws JspException 例外発生時
     */
    public int doStartTag() throws JspException {
        // Used as the method name in every log line and exception raised below.
        final String methodName = "doStartTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                "I90000", null);
        try {
            StringResolver stringResolver = super.getStringResolver();
            LocaleResolver localeResolver = super.getLocaleResolver();
            // The lockColspan value and the lockColspanKey value go to correctStringKey together
            // with the locale and string resolvers. Whatever it returns replaces lockColspan, so
            // updateDataModel later sees the resolved value rather than the raw attribute.
            this.lockColspan = super.correctStringKey(this.lockColspan,
                    this.lockColspanKey, localeResolver, stringResolver);

            // -------------------
            // update dataModel
            // -------------------
            RequestContextContainer container = super
                    .getRequestContextContainer();

            // Without a request context there is no tag stack or transit container to work with.
            // The failure is logged and raised as a data exception, which the catch below wraps in
            // a JspException.
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                        "E90004", new Object[] { "container", "null" });
                throw new WcgAPDataException(
                        CLASSNAME,
                        methodName,
                        "E90004",
                        new Object[] { "Common Tag", "null" });
            }

            // Stack.search returns -1 when the element is absent, so this rejects a Theader with
            // no "Table" anywhere on the stack, not only as its direct parent. The empty check
            // rejects a stack with nothing on it.
            if (container.getTagNameStack().empty()
                    || container.getTagNameStack().search(
                            "Table") < 0) {
                LoggerHolder.getLogger().printTraceMsg(
                        CLASSNAME,
                        methodName,
                        "E90003",
                        new Object[] { "Theader",
                                "no parent" });
                throw new WcgIllegalTagStructureException(CLASSNAME,
                        methodName, "E90003", new Object[] {
                                "Theader", "no parent" });
            }

            // Pushed only after validation, so that nested header tags can find "Theader" as their
            // parent; doEndTag pops it again.
            container.getTagNameStack().push(
                    "Theader");

            // Peek rather than pop leaves the table's transit container in place for sibling tags
            // and for the table's own end tag.
            TransitContainer tc = container.getTransitContainerManager()
                    .peekDefineTableTransitContainer();

            DefineTableDataModel model = (DefineTableDataModel) tc
                    .getDataModel();
            LoggerHolder.getLogger().printStartMethod(CLASSNAME,
                    "updateDataModel", "I90000", null);
            // The model is updated before any markup is written, so the fragment writer can use
            // the header data in the opening output.
            this.updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME,
                    "updateDataModel", "I90001", null);

            DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter) tc
                    .getGUIFragmentWriter();
            // A new HTML writer over the current page output is attached to the shared fragment
            // writer on every call, so the markup goes to whatever JspWriter is current for this
            // tag.
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(this.pageContext.getOut());
            fw.setHTMLWriterIF(impl);
            // initialize and finalize bracket the write of the header's opening markup.
            impl.initialize();
            fw.startTheaderTag();
            impl.finalize();

        } catch (WcgException ce) {
            // A WcgException carries the class, method, message key and params from where it was
            // raised, so the log points to its origin rather than to this method.
            LoggerHolder.getLogger().printException(ce.get_className(),
                    ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            // Any other exception, such as a ClassCastException from the casts above, is logged
            // under this class with key E90005 and wrapped as well.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName,
                    "E90005", new Object[] { CLASSNAME }, e);
            throw new JspException(e);
        }
        // Reached only when no exception was thrown.
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                "I90001", null);
        // EVAL_BODY_INCLUDE evaluates the tag body straight into the current output, so nested
        // header tags run between the opening and closing markup.
        return Tag.EVAL_BODY_INCLUDE;
    }

    /**
     * doEndTag<br>
     * <br>
     *
     * @return 処理結果
     * @throws JspException 例外発生時
     */
    public int doEndTag() throws JspException {
        final String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                "I90000", null);
        try {
            RequestContextContainer container = super
                    .getRequestContextContainer();

            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                        "E90004", new Object[] { "container", "null" });
                throw new WcgAPDataException(
                        CLASSNAME,
                        methodName,
                        "E90004",
                        new Object[] { "Common Tag", "null" });
            }

            // Removes the top entry without checking it; once nested tags have popped their own
            // names, this is the "Theader" pushed by doStartTag. On an empty stack Stack.pop
            // throws EmptyStackException, which the generic catch turns into a JspException.
            container.getTagNameStack().pop();

            TransitContainer tc = container.getTransitContainerManager()
                    .peekDefineTableTransitContainer();

            // Same writer pattern as in doStartTag, but it writes the header's closing markup.
            DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter) tc
                    .getGUIFragmentWriter();
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(this.pageContext.getOut());
            fw.setHTMLWriterIF(impl);
            impl.initialize();
            fw.endTheaderTag();
            impl.finalize();

        } catch (WcgException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(),
                    ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger().printException(CLASSNAME, methodName,
                    "E90005", new Object[] { CLASSNAME }, e);
            throw new JspException(e);
        }

        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                "I90001", null);

        // EVAL_PAGE lets the rest of the page be processed.
        return Tag.EVAL_PAGE;
    }

    /* property setter */
    /**
     * 固定列数を設定する<br>
     * <br>
     * 
     * @param lockColspanParam 固定列数
     */
    public void setLockColspan(String lockColspanParam) {
        // The attribute goes through elParser with String as the target type, and the result is
        // cast back to String.
        this.lockColspan = (String) elParser(CLASSNAME, "setLockColspan", "",
                "lockColspan", lockColspanParam, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
        // Records that the attribute was given, whatever value it evaluated to.
        this.lockColspanSetted = true;
    }

    /**
     * 固定列数キーを設定する<br>
     * <br>
     * 
     * @param lockColspanKeyParam 固定列数キー
     */
    public void setLockColspanKey(String lockColspanKeyParam) {
        this.lockColspanKey = (String) elParser(CLASSNAME, "setLockColspanKey", "",
                "lockColspanKey",
                lockColspanKeyParam, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
        // Setting the key also marks the fixed column count as set, so either attribute alone is
        // enough.
        this.lockColspanSetted = true;
    }

    /**
     * 固定列数の設定がされたかどうかを取得する<br>
     * <br>
     * 
     * @return 固定列数の設定がされたかどうか
     */
    public boolean isLockColspanSetted() {
        // True once either setLockColspan or setLockColspanKey has run on this instance.
        return lockColspanSetted;
    }

/**
 * Lazily cached Class for java.lang.String, shared by all instances and passed to elParser as the
 * target type.
 */
static java.lang.Class stringClass;

static Class classForName(String className) {
    try {
        // A ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError, so the
        // setters need no throws clause.
        return Class.forName(className);
    } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
}
}
