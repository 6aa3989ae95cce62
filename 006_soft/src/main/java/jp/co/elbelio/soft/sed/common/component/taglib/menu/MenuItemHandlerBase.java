/*
 * JSP tag handler base for a menu item that must be nested inside a Menu tag. Each attribute has a
 * literal form, a key form and a shared Setted flag. The setters pass incoming values through
 * elParser and set the flag. doStartTag replaces each literal with correctStringKey's result,
 * validates id, the request context container and the tag nesting, and pushes "MenuItem" on the
 * tag-name stack. It then has the subclass's updateDataModel fill the MenuDataModel of the
 * innermost menu transit container and writes the item's HTML through that menu's fragment writer.
 * doEndTag pops the stack, so every doStartTag must be paired with a doEndTag. Each failure is
 * logged and rethrown as a JspException.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.menu;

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
import jp.co.elbelio.soft.sed.common.component.html.menu.MenuGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.menu.MenuLook;
import jp.co.elbelio.soft.sed.common.component.model.menu.MenuDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * Subclasses such as MenuItemHandler supply updateDataModel, which doStartTag calls once the
 * attributes are resolved and the nesting is checked.
 */
public abstract class MenuItemHandlerBase extends HandlerBase {

    private static final String CLASSNAME = "MenuItemHandlerBase";
    
    /**
     * The protected fields hold the resolved values once doStartTag has run, and this is the state
     * the subclass reads in updateDataModel.
     */
    protected String id;

    /**
     * The key fields are private and are read only as the second input to correctStringKey.
     */
    private String idKey;

    /**
     * Both setId and setIdKey set this flag, so isIdSetted reports that either form was given
     * without saying which one.
     */
    private boolean idSetted = false;

    protected String text;

    private String textKey;

    private boolean textSetted = false;

    protected String tip;

    private String tipKey;

    private boolean tipSetted = false;

    protected String clickHandler;

    private String clickHandlerKey;

    private boolean clickHandlerSetted = false;

    protected String postName;
    
    private String postNameKey;
    
    private boolean postNameSetted = false;
    
    protected String postValue;
    
    private String postValueKey;
    
    private boolean postValueSetted = false;
    
    protected String url;
    
    private String urlKey;
    
    private boolean urlSetted = false;
    
    protected String target;
    
    private String targetKey;
    
    private boolean targetSetted = false;
    

    /**
     * Factory for a menu fragment writer built from the given writer, data, look and numberer.
     */
    protected MenuGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF writerIF, MenuDataModel data, MenuLook look, Numberer numberer) {
        return new MenuGUIFragmentWriter(writerIF, data, look, numberer);
    }

    public int doStartTag() throws JspException {
        final String methodName = "doStartTag";

        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

        try {

            // Both resolvers are fetched once and shared by all eight attribute resolutions below.
            StringResolver stringResolver = getStringResolver();
            LocaleResolver localeResolver = getLocaleResolver();
            
            // Each field is overwritten with the result of combining its literal and key values,
            // so every later check and the subclass see the resolved value, not the raw attribute.
            id = correctStringKey(id, idKey, localeResolver, stringResolver);
            text = correctStringKey(text, textKey, localeResolver, stringResolver);
            tip = correctStringKey(tip, tipKey, localeResolver, stringResolver);
            clickHandler = correctStringKey(clickHandler, clickHandlerKey, localeResolver, stringResolver);
            postName = correctStringKey(postName, postNameKey, localeResolver, stringResolver);
            postValue = correctStringKey(postValue, postValueKey, localeResolver, stringResolver);
            url = correctStringKey(url, urlKey, localeResolver, stringResolver);
            target = correctStringKey(target, targetKey, localeResolver, stringResolver);
            
            
            // The null check runs after resolution, so it tests the value produced by
            // correctStringKey.
            if (id == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] {"id", "null"});
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] {"id", "null"});
            }
            
            RequestContextContainer container = getRequestContextContainer();
            
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] {"container", "null"});
                // The trace line names "container", but the thrown exception reports "Common Tag"
                // as the null item.
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] {"Common Tag", "null"});
            }
            
            // Stack.search returns the 1-based distance from the top, or -1 when absent. "Menu"
            // may therefore sit anywhere below, not only directly under this tag: with a stack of
            // [Menu, X] and X on top, search gives 2 and the tag is accepted.
            if (container.getTagNameStack().empty() || container.getTagNameStack().search("Menu") < 0 ) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90003", new Object[] {"MenuItem", "no parent"});
                throw new WcgIllegalTagStructureException(CLASSNAME, methodName, "E90003", new Object[] {"MenuItem", "no parent"});
            }
            
            // The push happens only after all checks pass, and the matching pop is in doEndTag.
            container.getTagNameStack().push("MenuItem");
        
            // The innermost menu's transit container supplies both the data model and the writer.
            // If its model is not a MenuDataModel, the cast throws ClassCastException, and the
            // generic catch below handles it.
            TransitContainer tc = container.getTransitContainerManager().peekMenuTransitContainer();
            MenuDataModel model = (MenuDataModel) tc.getDataModel();
            
            // The subclass call is bracketed by start and end log lines here, under the name
            // "updateDataModel".
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
            updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);
            
            // The menu's shared fragment writer is pointed at this page's JspWriter before
            // writing. The order setHTMLWriterIF, initialize, writeMenuItemTag, finalize brackets
            // the output of this single item.
            MenuGUIFragmentWriter fw = (MenuGUIFragmentWriter) tc.getGUIFragmentWriter();
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(this.pageContext.getOut());
            fw.setHTMLWriterIF(impl);
            impl.initialize();
            fw.writeMenuItemTag();
            impl.finalize();
            
        } catch (WcgException ce) {
            
            // A WcgException is logged with its own class, method, key and parameters, so the log
            // shows where it was raised rather than this method.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
            
        } catch (Exception e) {
            // Any other exception, including a cast failure, is logged under E90005 with this
            // class name and then wrapped.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[] {CLASSNAME}, e);
            throw new JspException(e);
        }
        
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        
        // EVAL_BODY_INCLUDE lets the tag body run with "MenuItem" still on the stack.
        return Tag.EVAL_BODY_INCLUDE;
    }

    public int doEndTag() throws JspException {
        final String methodName = "doEndTag";

        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

        try {
            RequestContextContainer container = getRequestContextContainer();
            
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] {"container", "null"});
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] {"Common Tag", "null"});
            }
            
            // This removes the top entry, which is the "MenuItem" pushed by doStartTag when the
            // body's tags left the stack balanced.
            container.getTagNameStack().pop();

        } catch (WcgException ce) {
            
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
            
        } catch (Exception e) {
            
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[] {CLASSNAME}, e);
            throw new JspException(e);
        }
        
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        
        // EVAL_PAGE lets the rest of the page continue.
        return Tag.EVAL_PAGE;
    }

    /**
     * elParser receives a log string built from the id state before this assignment, and its
     * result is cast to String. Every setter logs with the id fields, so log lines identify the
     * item by its id rather than by the attribute being set.
     */
    public void setId(String idParam) {
        this.id = (String) elParser(CLASSNAME, "setId", createLogString(id, idKey, idSetted), "id", idParam, String.class);
        this.idSetted = true;
    }

    /**
     * This sets the same flag as setId, so giving only the key still counts as the id being set.
     */
    public void setIdKey(String idKeyParam) {
        this.idKey = (String) elParser(CLASSNAME, "setIdKey", createLogString(id, idKey, idSetted), "idKey", idKeyParam, String.class);
        this.idSetted = true;
    }

    public boolean isIdSetted() {
        return this.idSetted;
    }

    /**
     * Text and textKey share textSetted, following the same pattern as id.
     */
    public void setText(String textParam) {
        this.text = (String) elParser(CLASSNAME, "setText", createLogString(id, idKey, idSetted), "text", textParam, String.class);
        this.textSetted = true;
    }

    public void setTextKey(String textKeyParam) {
        this.textKey = (String) elParser(CLASSNAME, "setTextKey", createLogString(id, idKey, idSetted), "textKey", textKeyParam, String.class);
        this.textSetted = true;
    }

    public boolean isTextSetted() {
        return this.textSetted;
    }

    /**
     * Tip is optional, and updateDataModel copies it only when its resolved value is non-null.
     */
    public void setTip(String tipParam) {
        this.tip = (String) elParser(CLASSNAME, "setTip", createLogString(id, idKey, idSetted), "tip", tipParam, String.class);
        this.tipSetted = true;
    }

    public void setTipKey(String tipKeyParam) {
        this.tipKey = (String) elParser(CLASSNAME, "setTipKey", createLogString(id, idKey, idSetted), "tipKey", tipKeyParam, String.class);
        this.tipSetted = true;
    }

    public boolean isTipSetted() {
        return this.tipSetted;
    }

    /**
     * The click handler, post name, post value, url and target setters all follow the same
     * pattern: an elParser result plus a shared flag per attribute.
     */
    public void setClickHandler(String clickHandlerParam) {
        this.clickHandler = (String) elParser(CLASSNAME, "setClickHandler", createLogString(id, idKey, idSetted), "clickHandler", clickHandlerParam, String.class);
        this.clickHandlerSetted = true;
    }

    public void setClickHandlerKey(String clickHandlerKeyParam) {
        this.clickHandlerKey = (String) elParser(CLASSNAME, "setClickHandlerKey", createLogString(id, idKey, idSetted), "clickHandlerKey", clickHandlerKeyParam, String.class);
        this.clickHandlerSetted = true;
    }
    
    public boolean isClickHandlerSetted() {
        return this.clickHandlerSetted;
    }

    public void setPostName(String postNameParam) {
        this.postName = (String) elParser(CLASSNAME, "setPostName", createLogString(id, idKey, idSetted), "postName", postNameParam, String.class);
        this.postNameSetted = true;
    }
    
    public void setPostNameKey(String postNameKeyParam) {
        this.postNameKey = (String) elParser(CLASSNAME, "setPostNameKey", createLogString(id, idKey, idSetted), "postNameKey", postNameKeyParam, String.class);
        this.postNameSetted = true;
    }
    
    public boolean isPostNameSetted() {
        return this.postNameSetted;
    }
    
    public void setPostValue(String postValueParam) {
        this.postValue = (String) elParser(CLASSNAME, "setPostValue", createLogString(id, idKey, idSetted), "postValue", postValueParam, String.class);
        this.postValueSetted = true;
    }
    
    public void setPostValueKey(String postValueKeyParam) {
        this.postValueKey = (String) elParser(CLASSNAME, "setPostValueKey", createLogString(id, idKey, idSetted), "postValueKey", postValueKeyParam, String.class);
        this.postValueSetted = true;
    }
    
    public boolean isPostValueSetted() {
        return this.postValueSetted;
    }
    
    /**
     * Url and urlKey both mark urlSetted, and doStartTag resolves them together.
     */
    public void setUrl(String urlParam) {
        this.url = (String) elParser(CLASSNAME, "setUrl", createLogString(id, idKey, idSetted), "url", urlParam, String.class);
        this.urlSetted = true;
    }
    
    public void setUrlKey(String urlKeyParam) {
        this.urlKey = (String) elParser(CLASSNAME, "setUrlKey", createLogString(id, idKey, idSetted), "urlKey", urlKeyParam, String.class);
        this.urlSetted = true;
    }
    
    public boolean isUrlSetted() {
        return this.urlSetted;
    }
    
    /**
     * Target is the last attribute resolved in doStartTag and the last one copied in
     * updateDataModel.
     */
    public void setTarget(String targetParam) {
        this.target = (String) elParser(CLASSNAME, "setTarget", createLogString(id, idKey, idSetted), "target", targetParam, String.class);
        this.targetSetted = true;
    }
    
    public void setTargetKey(String targetKeyParam) {
        this.targetKey = (String) elParser(CLASSNAME, "setTargetKey", createLogString(id, idKey, idSetted), "targetKey", targetKeyParam, String.class);
        this.targetSetted = true;
    }
    
    /**
     * Like the other flag getters, this reports only that an attribute form was set, not the
     * resolved value.
     */
    public boolean isTargetSetted() {
        return this.targetSetted;
    }
    
}
