/*
 * Base JSP tag handler for a list box: it holds the tag's attributes, each as a literal plus an
 * optional key, and drives the start and end of the tag. Every setter runs its incoming value
 * through elParser and marks the attribute as set. doStartTag resolves each literal/key pair,
 * fills a ListBoxDataModel through updateDataModel, registers a TransitContainer holding the
 * fragment writer and model with the request's transit container manager, and writes the opening
 * markup. doEndTag writes the closing markup through that same container and then pops it, so
 * start and end calls must pair up for each tag.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.listbox;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.bean.listbox.ListBox;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.listbox.ListBoxGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.listbox.ListBoxLook;
import jp.co.elbelio.soft.sed.common.component.model.listbox.ListBoxDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

public abstract class ListBoxHandlerBase extends HandlerBase {

    private static final String CLASSNAME = "ListBoxHandlerBase";

    /**
     * Must be non-null after key resolution, or doStartTag fails with E90004.
     */
    protected String id;
    /**
     * Each key field pairs with the literal above it; correctStringKey combines both at the start
     * of the tag.
     */
    private String idKey;
    /**
     * Each setted flag turns true when either the value setter or its key setter runs. It records
     * that the tag mentioned the attribute, not that the value is non-null.
     */
    private boolean idSetted = false;

    protected String name;
    private String nameKey;
    private boolean nameSetted = false;

    /**
     * Has no key counterpart; setObject accepts only a ListBox instance.
     */
    protected ListBox object;
    private boolean objectSetted = false;

    protected String tip;
    private String tipKey;
    private boolean tipSetted = false;

    /**
     * disabledSetted tells an explicit false apart from an absent attribute, since both leave this
     * field false.
     */
    protected boolean disabled = false;
    private boolean disabledSetted = false;

    protected String rows;
    private String rowsKey;
    private boolean rowsSetted = false;

    protected String height;
    private String heightKey;
    private boolean heightSetted = false;

    protected String width;
    private String widthKey;
    private boolean widthSetted = false;

    protected String changeHandler;
    private String changeHandlerKey;
    private boolean changeHandlerSetted = false;

    /**
     * Passed unchanged to the fragment writer; it stays null unless setLook is called.
     */
    protected ListBoxLook lookAccess;

    /**
     * Method for creating the <code>ListBoxGUIFragmentWriter</code>. <br>
     * Can be overridden as needed.
     * 
     * @return The <code>ListBoxGUIFragmentWriter</code>.
     */
    protected ListBoxGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF writerIF, ListBoxDataModel dataModel,
            ListBoxLook look, Numberer numberer) {
        // The writer returned here is stored in the TransitContainer and reused by doEndTag. An
        // override must therefore return a writer that still works after setHTMLWriterIF rebinds
        // it.
        return new ListBoxGUIFragmentWriter(writerIF, dataModel, look, numberer);
    }

    /**
     * begin of tag
     */
    public int doStartTag() throws JspException {
        String methodName = "doStartTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, "doStartTag", "I90000", null);
        // EVAL_BODY_INCLUDE lets nested item tags run and write to the page between the opening
        // and closing markup.
        int ret = EVAL_BODY_INCLUDE;
        try {
            // Get string resolver
            StringResolver stringResolver = getStringResolver();
            // Both resolvers are fetched once and shared by every attribute resolution below.
            LocaleResolver localeResolver = getLocaleResolver();

            // Correct string key
            id = correctStringKey(id, idKey, localeResolver, stringResolver);
            name = correctStringKey(name, nameKey, localeResolver, stringResolver);
            tip = correctStringKey(tip, tipKey, localeResolver, stringResolver);
            rows = correctStringKey(rows, rowsKey, localeResolver, stringResolver);
            height = correctStringKey(height, heightKey, localeResolver, stringResolver);
            width = correctStringKey(width, widthKey, localeResolver, stringResolver);
            changeHandler = correctStringKey(changeHandler, changeHandlerKey, localeResolver, stringResolver);
            // Tests the resolved id, not the literal, so an id supplied only through idKey passes
            // whenever resolution yields a value.
            if (id == null) {
                Object[] arg = new Object[] { "id", "null" };
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, "doStartTag", "E90004", arg);
                throw new WcgAPDataException(CLASSNAME, "doStartTag", "E90004", arg);
            }
            // The request context container holds state shared by nested tags during one request:
            // the tag name stack, the numberer and the transit container manager. If it is
            // missing, the tag fails with E90004.
            RequestContextContainer container = getRequestContextContainer();
            if (container == null) {
                Object[] arg = new Object[] { "container", "null" };
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, "doStartTag", "E90004", arg);
                throw new WcgAPDataException(CLASSNAME, "doStartTag", "E90004", new Object[] { "Common Tag", "null" });
            }
            // Pushed here and popped in doEndTag.
            container.getTagNameStack().push("ListBox");
            // Wraps the page's current output; initialize and finalize bracket the single fragment
            // written below.
            TaglibHTMLWriterImpl writer = new TaglibHTMLWriterImpl(pageContext.getOut());
            // Reuses a model from getDataModelInstance when one is available, else starts from an
            // empty ListBoxDataModel, so updateDataModel overrides only what the tag supplied.
            ListBoxDataModel dataModel = (ListBoxDataModel) getDataModelInstance();
            if (dataModel == null) {
                dataModel = new ListBoxDataModel();
            }
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
            // Runs before the fragment writer is created, so the writer receives the populated,
            // validated model.
            updateDataModel(dataModel);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);
            ListBoxGUIFragmentWriter fw = createGUIFragmentWriter(writer, dataModel, lookAccess, container
                    .getNumberer());
            // Registered before the start tag is written, so the container is in place while the
            // nested item tags in the body run.
            TransitContainer tc = new TransitContainer();
            tc.setGUIFragmentWriter(fw);
            tc.setDataModel(dataModel);
            container.getTransitContainerManager().addListBoxTransitContainer(tc);
            writer.initialize();
            fw.startListBoxTag();
            writer.finalize();
        } catch (WcgException ce) {
            LoggerHolder
                    .getLogger()
                    .printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger().printException(CLASSNAME, "doStartTag", "E90005", new Object[] { CLASSNAME }, e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, "doStartTag", "I90001", null);
        return ret;
    }

    /**
     * end of tag.
     */
    public int doEndTag() throws JspException {
        String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, "doEndTag", "I90000", null);
        // EVAL_PAGE lets the rest of the page continue after the closing markup.
        int ret = EVAL_PAGE;
        try {
            RequestContextContainer container = getRequestContextContainer();
            if (container == null) {
                Object[] arg = new Object[] { "container", "null" };
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, "doEndTag", "E90004", arg);
                throw new WcgAPDataException(CLASSNAME, "doEndTag", "E90004", new Object[] { "Common Tag", "null" });
            }
            // Undoes the push made in doStartTag.
            container.getTagNameStack().pop();
            // Peeked rather than popped, so the container is removed only after the closing markup
            // has been written.
            TransitContainer tc = container.getTransitContainerManager().peekListBoxTransitContainer();
            ListBoxGUIFragmentWriter fw = (ListBoxGUIFragmentWriter) tc.getGUIFragmentWriter();
            // The fragment writer saved at start is rebound to a new writer on the current page
            // output before the closing markup is written.
            TaglibHTMLWriterImpl writer = new TaglibHTMLWriterImpl(pageContext.getOut());
            fw.setHTMLWriterIF(writer);
            writer.initialize();
            fw.endListBoxTag();
            writer.finalize();
            container.getTransitContainerManager().popListBoxTransitContainer();
        } catch (WcgException ce) {
            LoggerHolder
                    .getLogger()
                    .printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger().printException(CLASSNAME, "doEndTag", "E90005", new Object[] { CLASSNAME }, e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, "doEndTag", "I90001", null);
        return ret;
    }

    public void setId(String id) {
        // elParser receives the class and setter names, a log label built from the current id
        // state, the attribute name, the raw value and the target type. Its result is cast to
        // String and stored. Every string setter below follows this pattern.
        this.id = (String) elParser(CLASSNAME, "setId", createLogString(this.id, idKey, idSetted), "id", id, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        // Either setId or setIdKey marks id as set.
        idSetted = true;
    }

    public void setIdKey(String idKey) {
        this.idKey = (String) elParser(CLASSNAME, "setIdKey", createLogString(this.id, this.idKey, idSetted), "idKey", idKey, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        idSetted = true;
    }

    public boolean isIdSetted() {
        return idSetted;
    }

    public void setName(String name) {
        this.name = (String) elParser(CLASSNAME, "setName", createLogString(this.id, idKey, idSetted), "name", name, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        nameSetted = true;
    }

    public void setNameKey(String nameKey) {
        this.nameKey = (String) elParser(CLASSNAME, "setNameKey", createLogString(this.id, idKey, idSetted), "nameKey", nameKey, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        nameSetted = true;
    }

    public boolean isNameSetted() {
        return nameSetted;
    }

    public void setObject(Object object) {
        // instanceof is false for null, so a null object is rejected too. It is logged and
        // rethrown unchecked as E90007, and objectSetted stays false.
        if (object instanceof ListBox) {
            this.object = (ListBox) object;
            objectSetted = true;
        } else {
            WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setObject", "E90007", new Object[] { createLogString(id, idKey, idSetted), "object", object });
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(),
                    ex.get_params(), ex);
            throw new RuntimeException(ex);
        }
    }

    public boolean isObjectSetted() {
        return objectSetted;
    }

    public void setTip(String tip) {
        this.tip = (String) elParser(CLASSNAME, "setTip", createLogString(this.id, idKey, idSetted), "tip", tip, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        tipSetted = true;
    }

    public void setTipKey(String tipKey) {
        this.tipKey = (String) elParser(CLASSNAME, "setTipKey", createLogString(this.id, idKey, idSetted), "tipKey", tipKey, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        tipSetted = true;
    }

    public boolean isTipSetted() {
        return tipSetted;
    }

    public void setDisabled(Object disabled) {
        // A Boolean is taken directly, and a String goes through elParser with Boolean as the
        // target type. Anything else, including null, raises E90004 wrapped in a RuntimeException.
        if (disabled instanceof Boolean) {
            this.disabled = ((Boolean) disabled).booleanValue();
        } else if (disabled instanceof String) {
            this.disabled = ((Boolean) elParser(CLASSNAME, "setDisabled", createLogString(this.id, idKey, idSetted), "disabled", (String) disabled, booleanClass == null ? (booleanClass = loadClass("java.lang.Boolean")) : booleanClass)).booleanValue();
        } else {
            WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setDisabled", "E90004", new Object[] { createLogString(id, idKey, idSetted), "disabled", disabled });
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(),
                    ex.get_params(), ex);
            throw new RuntimeException(ex);
        }
        // Reached only after one of the first two branches has stored a value.
        disabledSetted = true;
    }

    public boolean isDisabledSetted() {
        return disabledSetted;
    }

    public void setRows(String rows) {
        this.rows = (String) elParser(CLASSNAME, "setRows", createLogString(this.id, idKey, idSetted), "rows", rows, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        rowsSetted = true;
    }

    public void setRowsKey(String rowsKey) {
        this.rowsKey = (String) elParser(CLASSNAME, "setRowsKey", createLogString(this.id, idKey, idSetted), "rowsKey", rowsKey, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        rowsSetted = true;
    }

    public boolean isRowsSetted() {
        return rowsSetted;
    }

    public void setHeight(String height) {
        this.height = (String) elParser(CLASSNAME, "setHeight", createLogString(this.id, idKey, idSetted), "height", height, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        heightSetted = true;
    }

    public void setHeightKey(String heightKey) {
        this.heightKey = (String) elParser(CLASSNAME, "setHeightKey", createLogString(this.id, idKey, idSetted), "heightKey", heightKey, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        heightSetted = true;
    }

    public boolean isHeightSetted() {
        return heightSetted;
    }

    public void setWidth(String width) {
        this.width = (String) elParser(CLASSNAME, "setWidth", createLogString(this.id, idKey, idSetted), "width", width, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        widthSetted = true;
    }

    public void setWidthKey(String widthKey) {
        this.widthKey = (String) elParser(CLASSNAME, "setWidthKey", createLogString(this.id, idKey, idSetted), "widthKey", widthKey, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        widthSetted = true;
    }

    public boolean isWidthSetted() {
        return widthSetted;
    }

    public void setChangeHandler(String changeHandler) {
        this.changeHandler = (String) elParser(CLASSNAME, "setChangeHandler", createLogString(this.id, idKey, idSetted), "changeHandler", changeHandler, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        changeHandlerSetted = true;
    }

    public void setChangeHandlerKey(String changeHandlerKey) {
        this.changeHandlerKey = (String) elParser(CLASSNAME, "setChangeHandlerKey", createLogString(this.id, idKey, idSetted), "changeHandlerKey", changeHandlerKey, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        changeHandlerSetted = true;
    }

    public boolean isChangeHandlerSetted() {
        return changeHandlerSetted;
    }

    public void setLook(Object look) {
        // Null or any object that is not a ListBoxLook is rejected with E90007, and lookAccess
        // keeps its previous value.
        if (look instanceof ListBoxLook) {
            this.lookAccess = (ListBoxLook) look;
        } else {
            WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setLook", "E90007", new Object[] { "look", look });
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(),
                    ex.get_params(), ex);
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * Cached Class objects used as elParser target types, loaded on first use through loadClass.
     */
    static Class stringClass;
    static Class booleanClass;
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError with the same message, so callers
     * need no checked-exception handling.
     */
    static Class loadClass(String className) {
        try{
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
