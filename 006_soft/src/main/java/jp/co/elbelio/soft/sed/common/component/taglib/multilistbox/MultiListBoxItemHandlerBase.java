/*
 * Resolves the attributes of one item in a multi-list box, updates the enclosing MultiListBox's
 * data model and writes the item's markup through that tag's fragment writer. The setters store
 * raw values or key strings and record that each attribute was given. doStartTag combines each
 * value/key pair with correctStringKey. It then checks that a request container exists and that
 * "MultiListBox" is on the tag-name stack, pushes its own name, calls updateDataModel and emits
 * the item tag. doEndTag pops that name, so start and end must run in pairs for the stack to stay
 * balanced.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.multilistbox;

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
import jp.co.elbelio.soft.sed.common.component.html.multilistbox.MultiListBoxGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.multilistbox.MultiListBoxLook;
import jp.co.elbelio.soft.sed.common.component.model.multilistbox.MultiListBoxDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainerManager;

/**
 * doStartTag calls updateDataModel on the shared model, the hook that concrete subclasses override
 * as BodyHandler does.
 */
public abstract class MultiListBoxItemHandlerBase extends HandlerBase {

    private static final String CLASSNAME = "MultiListBoxItemHandlerBase"; // $NON-NLS-1$
    
    /**
     * doStartTag combines this with idKey through correctStringKey, and a null result stops
     * rendering with E90004; idSetted becomes true once either setId or setIdKey has run.
     */
    protected String id;
    private String idKey;
    private boolean idSetted = false;
    
    protected String text;
    private String textKey;
    private boolean textSetted = false;
    
    protected String value;
    private String valueKey;
    private boolean valueSetted = false;
    
    /**
     * Stays false when setSelected is never called; selectedSetted records whether the attribute
     * was given at all.
     */
    protected boolean selected = false;
    private boolean selectedSetted = false;
    
    /**
     * Overridable factory for the fragment writer; doStartTag here does not call it but reuses the
     * writer already stored in the parent's transit container.
     */
    protected MultiListBoxGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF htmlWriterIF, MultiListBoxDataModel multiListBoxDataModel, MultiListBoxLook lookAccess, Numberer numberer) {
	return new MultiListBoxGUIFragmentWriter(htmlWriterIF, multiListBoxDataModel, lookAccess, numberer);
    }

	/* (non Javadoc)
	 * @see javax.servlet.jsp.tagext.Tag#doStartTag()
	 */
	public int doStartTag() throws JspException {
		String methodName = "doStartTag";
    	LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			StringResolver stringResolver = getStringResolver();
			LocaleResolver localeResolver = getLocaleResolver();
			// The id check below runs on the combined result, not on the raw attribute.
			id = correctStringKey( id, idKey, localeResolver, stringResolver );
			text = correctStringKey( text, textKey, localeResolver, stringResolver );
			value = correctStringKey( value, valueKey, localeResolver, stringResolver );

			if (id == null) {
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] { "id", "null" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ 
				throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { "id", "null"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}

			RequestContextContainer requestContextContainer = getRequestContextContainer();
			// A null container means no request container has been set up, as
			// CommonHandler.doStartTag does; without it there is no tag stack or transit data, so
			// rendering stops.
			if( requestContextContainer == null ){
	        	LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] { "container", "null" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ 
		        throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { "Common Tag", "null"}); //$NON-NLS-1$ //$NON-NLS-2$
			}

			// The item may sit anywhere below a MultiListBox, not only as its direct child,
			// because the whole stack is searched; the empty test runs first and a negative search
			// result counts as absent.
			if (requestContextContainer.getTagNameStack().empty()
				|| (requestContextContainer.getTagNameStack().search("MultiListBox") < 0)) { //$NON-NLS-1$
	        	LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90003", new Object[]{"MultiListBoxItem", "no parent"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				throw new WcgIllegalTagStructureException(CLASSNAME, methodName, "E90003", new Object[]{"MultiListBoxItem", "no parent"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
			// Pushed only after every check has passed; doEndTag pops this entry.
			requestContextContainer.getTagNameStack().push("MultiListBoxItem"); //$NON-NLS-1$

			TransitContainerManager transitContainerManager = requestContextContainer.getTransitContainerManager();
			// Peek, not pop, leaves the container with the manager, so each sibling item reaches
			// the same model and writer.
			TransitContainer transitContainer = transitContainerManager.peekMultiListBoxTransitContainer();
			MultiListBoxDataModel multiListBoxDataModel = (MultiListBoxDataModel)transitContainer.getDataModel();

			LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null); //$NON-NLS-1$ //$NON-NLS-2$
			// The subclass writes this tag's resolved attributes into the shared model before the
			// writer emits output, so the item tag reflects them.
			updateDataModel(multiListBoxDataModel);
			LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null); //$NON-NLS-1$ //$NON-NLS-2$
			MultiListBoxGUIFragmentWriter muliListBoxGUIFragmentWriter = (MultiListBoxGUIFragmentWriter)transitContainer.getGUIFragmentWriter();

			TaglibHTMLWriterImpl htmlWriterImpl = new TaglibHTMLWriterImpl(pageContext.getOut());
			// The writer was built by the parent tag around that tag's own HTML writer; it is
			// rebound here to a new wrapper of the current JspWriter before it writes.
			muliListBoxGUIFragmentWriter.setHTMLWriterIF(htmlWriterImpl);
			htmlWriterImpl.initialize();
			// The item markup is written between initialize and finalize on the same wrapper; keep
			// that order when adding output.
			muliListBoxGUIFragmentWriter.writeMultiListBoxItemTag();
			htmlWriterImpl.finalize();

		} catch (WcgException wcgE) {
	    	LoggerHolder.getLogger().printException(wcgE.get_className(), wcgE.get_methodName(), wcgE.get_key(), wcgE.get_params(), wcgE);
			throw new JspException(wcgE);
		} catch (Exception e) {
	    	LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[] { CLASSNAME }, e ); //$NON-NLS-1$ //$NON-NLS-2$
			throw new JspException(e);
		}

    	LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null ); //$NON-NLS-1$ //$NON-NLS-2$

		// EVAL_BODY_INCLUDE makes the container process the item's body and write it straight to
		// the page output.
		return EVAL_BODY_INCLUDE;
	}

	/* (non Javadoc)
	 * @see javax.servlet.jsp.tagext.Tag#doEndTag()
	 */
	public int doEndTag() throws JspException {
    	String methodName = "doEndTag"; //$NON-NLS-1$
    	LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null ); //$NON-NLS-1$ //$NON-NLS-2$
    	
		try {
			RequestContextContainer requestContextContainer = getRequestContextContainer();
			if( requestContextContainer == null ){
		        LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] { "container", "null" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ 
		        throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { "Common Tag", "null"}); //$NON-NLS-1$ //$NON-NLS-2$
			}

			// Removes the entry pushed by doStartTag; any nested tag must already have popped its
			// own entry for this to be the right one.
			requestContextContainer.getTagNameStack().pop();

		} catch (WcgException wcgE) {
	    	LoggerHolder.getLogger().printException(wcgE.get_className(), wcgE.get_methodName(), wcgE.get_key(), wcgE.get_params(), wcgE);
			throw new JspException(wcgE);
		} catch (Exception e) {
	    	LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[] { CLASSNAME }, e ); //$NON-NLS-1$ //$NON-NLS-2$
			throw new JspException(e);
		}

    	LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null ); //$NON-NLS-1$ //$NON-NLS-2$

		return EVAL_PAGE;
	}

    /*****************************************************
     * common
     ****************************************************/

    /**
     * @param id
     *            を設定する。
     */
    public void setId( String parameter ) {
		// createLogString(id, idKey, idSetted) gives elParser the current id state as a label for
		// its log messages; every setter in this class passes this id-based label.
		this.id = (String)elParser( CLASSNAME, "setId", createLogString(id, idKey, idSetted), "id", parameter, String.class ); //$NON-NLS-1$ //$NON-NLS-2$
    	this.idSetted = true;
    }
    
    /**
     * @param idKey
     *            を設定する。
     */
    public void setIdKey( String parameter ) {
		this.idKey = (String)elParser( CLASSNAME, "setIdKey", createLogString(id, idKey, idSetted), "idKey", parameter, String.class ); //$NON-NLS-1$ //$NON-NLS-2$
	// The key setter sets the same flag as setId, so isIdSetted reports true if either attribute
	// was given.
	this.idSetted = true;
    }
    
    public boolean isIdSetted() {
	return idSetted;
    }
    
    /**
     * @param text
     *            を設定する。
     */
    public void setText( String parameter ) {
		this.text = (String)elParser( CLASSNAME, "setText", createLogString(id, idKey, idSetted), "text", parameter, String.class ); //$NON-NLS-1$ //$NON-NLS-2$
	this.textSetted = true;
    }
     
    /**
     * @param textKey
     *            を設定する。
     */
    public void setTextKey( String parameter ) {
		this.textKey = (String)elParser( CLASSNAME, "setTextKey", createLogString(id, idKey, idSetted), "textKey", parameter, String.class ); //$NON-NLS-1$ //$NON-NLS-2$
	this.textSetted = true;
    }
    
    public boolean isTextSetted() {
	return textSetted;
    }
 
    /**
     * @param value
     *            を設定する。
     */
    public void setValue( String parameter ) {
		this.value = (String)elParser( CLASSNAME, "setValue", createLogString(id, idKey, idSetted), "value", parameter, String.class ); //$NON-NLS-1$ //$NON-NLS-2$
	this.valueSetted = true;
    }
    
    /**
     * @param valueKey
     *            を設定する。
     */
    public void setValueKey( String parameter ) {
		this.valueKey = (String)elParser( CLASSNAME, "setValueKey", createLogString(id, idKey, idSetted), "valueKey", parameter, String.class ); //$NON-NLS-1$ //$NON-NLS-2$
	this.valueSetted = true;
    }
    
    public boolean isValueSetted() {
	return valueSetted;
    }
    
    /**
     * @param selected
     *            を設定する。
     */
    public void setSelected(Object parameter) {
	// A Boolean is taken as is, and a String is parsed by elParser into a Boolean. Anything else,
	// null included since it fails both instanceof tests, is logged and thrown as a
	// RuntimeException wrapping a WcgInputDataException.
	if( parameter instanceof Boolean ){
	    this.selected = ((Boolean)parameter).booleanValue();
	} else if( parameter instanceof String ){
		this.selected = ((Boolean)elParser( CLASSNAME, "setSelected", createLogString(id, idKey, idSetted), "selected", (String)parameter, Boolean.class )).booleanValue(); //$NON-NLS-1$ //$NON-NLS-2$
	} else {
	    WcgInputDataException wcgInputDataException = new WcgInputDataException(CLASSNAME, "setSelected", "E90004",new Object[] { createLogString(id, idKey, idSetted), "selected", parameter }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	    LoggerHolder.getLogger().printException(wcgInputDataException.get_className(), wcgInputDataException.get_methodName(), wcgInputDataException.get_key(), wcgInputDataException.get_params(), wcgInputDataException);
	    throw new RuntimeException( wcgInputDataException );
	} 
	// Reached only for the two accepted types, so a rejected value leaves the flag unchanged.
	this.selectedSetted = true;	
    }
    
    public boolean isSelectedSetted() {
	return selectedSetted;
    }
}
