/*
 * Opens and closes the page body element through a fragment writer. doStartTag combines the four
 * value/key pairs, requires the request container and pushes "Body". It takes or creates a
 * BodyDataModel, has the subclass fill it and builds the writer. The writer and model go into a
 * TransitContainer registered with the manager, and then the start tag is written. doEndTag pops
 * the name, peeks that same container to write the end tag and then pops the container, so every
 * start needs a matching end. The look comes separately through setLook and is handed to the
 * writer as it stands.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.precondtag;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.precondtag.BodyGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.precondtag.BodyLook;
import jp.co.elbelio.soft.sed.common.component.model.precondtag.BodyDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainerManager;

public abstract class BodyHandlerBase extends HandlerBase {

    private static final String CLASSNAME = "BodyHandlerBase"; // $NON-NLS-1$
    
    /**
     * Each attribute comes as a value and a key; doStartTag combines the pair, and the Setted flag
     * becomes true when either setter runs.
     */
    protected String loadHandler;
    private String loadHandlerKey;
    private boolean loadHandlerSetted = false;
    
    protected String unloadHandler;
    private String unloadHandlerKey;
    private boolean unloadHandlerSetted = false;
    
    protected String styleClass;
    private String styleClassKey;
    private boolean styleClassSetted = false;
    
    protected String postLoadHandler;
    private String postLoadHandlerKey;
    private boolean postLoadHandlerSetted = false;
    
    /**
     * Stays null until setLook is called; doStartTag passes it to the writer factory either way.
     */
    protected BodyLook lookAccess;
    
    /**
     * Overridable factory: a subclass can return its own BodyGUIFragmentWriter, and doStartTag
     * stores whatever comes back for doEndTag to use.
     */
    protected BodyGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF htmlWriterIF, BodyDataModel bodyDataModel, BodyLook lookAccess, Numberer numberer) {
	return new BodyGUIFragmentWriter(htmlWriterIF, bodyDataModel, lookAccess, numberer);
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
			// All four pairs are combined before the model is filled, so updateDataModel reads the
			// combined values.
			loadHandler = correctStringKey( loadHandler, loadHandlerKey, localeResolver, stringResolver );
			unloadHandler = correctStringKey( unloadHandler, unloadHandlerKey, localeResolver, stringResolver );
			styleClass = correctStringKey( styleClass, styleClassKey, localeResolver, stringResolver );
			postLoadHandler = correctStringKey( postLoadHandler, postLoadHandlerKey, localeResolver, stringResolver );

			RequestContextContainer requestContextContainer = getRequestContextContainer();
			
			// A null container means no request container has been set up, as
			// CommonHandler.doStartTag does, so there is no stack, numberer or transit manager to
			// work with.
			if( requestContextContainer == null ){
	        	LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] { "container", "null" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ 
		        throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { "Common Tag", "null"}); //$NON-NLS-1$ //$NON-NLS-2$ 
			}
			// doEndTag pops this entry before writing the closing tag.
			requestContextContainer.getTagNameStack().push("Body"); //$NON-NLS-1$
			// The numberer belongs to the request container rather than to this tag, and it is
			// handed to the writer.
			Numberer numberer = requestContextContainer.getNumberer();
			
			TaglibHTMLWriterImpl htmlWriterImpl = new TaglibHTMLWriterImpl(pageContext.getOut());
			// A model supplied through getDataModelInstance is reused; when it returns null a
			// fresh BodyDataModel is used, so updateDataModel always receives a model.
			BodyDataModel bodyDataModel = (BodyDataModel)getDataModelInstance();
			if( bodyDataModel == null ){
				bodyDataModel = new BodyDataModel();
			}
			
			LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null); //$NON-NLS-1$ //$NON-NLS-2$
			updateDataModel(bodyDataModel);
			LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null); //$NON-NLS-1$ //$NON-NLS-2$
			
			// The writer is bound to this call's output wrapper; doEndTag rebinds it before
			// writing again.
			BodyGUIFragmentWriter bodyGUIFragmentWriter = createGUIFragmentWriter( htmlWriterImpl, bodyDataModel, lookAccess, numberer );			
			
			// Pairs the writer with its model and registers both with the manager, which is how
			// doEndTag finds them again through peekBodyTransitContainer.
			TransitContainer transitContainer = new TransitContainer();
			
			transitContainer.setGUIFragmentWriter( bodyGUIFragmentWriter );
			transitContainer.setDataModel( bodyDataModel );
			
			TransitContainerManager transitContainerManager = requestContextContainer.getTransitContainerManager();
			transitContainerManager.addBodyTransitContainer( transitContainer );

			// The start tag is written between initialize and finalize on the same wrapper.
			htmlWriterImpl.initialize();
			bodyGUIFragmentWriter.startBodyTag();
			htmlWriterImpl.finalize();
			
		} catch (WcgException wcgE) {
	    	LoggerHolder.getLogger().printException(wcgE.get_className(), wcgE.get_methodName(), wcgE.get_key(), wcgE.get_params(), wcgE);
			throw new JspException(wcgE);
		} catch (Exception e) {
	    	LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[] { CLASSNAME }, e ); //$NON-NLS-1$ //$NON-NLS-2$
			throw new JspException(e);
		}

    	LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null ); //$NON-NLS-1$ //$NON-NLS-2$
    	
		// EVAL_BODY_INCLUDE writes the body's content straight to the output, so it lands between
		// the start and end tags.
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
			
			// The tag name is popped before the end tag is written, and the transit container only
			// after it.
			requestContextContainer.getTagNameStack().pop();
			// Peek returns the container added by the matching doStartTag, provided any nested
			// body tag has already popped its own.
			TransitContainer transitContainer = requestContextContainer.getTransitContainerManager().peekBodyTransitContainer();

			BodyGUIFragmentWriter bodyGUIFragmentWriter = (BodyGUIFragmentWriter)transitContainer.getGUIFragmentWriter();
			// The writer still holds the wrapper from doStartTag, so it is rebound to a new
			// wrapper of the current JspWriter before the end tag is written.
			TaglibHTMLWriterImpl htmlWriterImpl = new TaglibHTMLWriterImpl(pageContext.getOut());
			bodyGUIFragmentWriter.setHTMLWriterIF(htmlWriterImpl);
			htmlWriterImpl.initialize();
			bodyGUIFragmentWriter.endBodyTag();
			htmlWriterImpl.finalize();
			// The container is popped only after the end tag is out, so the manager holds it for
			// the whole body.
			requestContextContainer.getTransitContainerManager().popBodyTransitContainer();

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
     * @param loadHandler       を設定する。
     * String型の他に、<%EL%> の記述が使用可能。
     */
    public void setLoadHandler( String parameter ) {
		// These setters pass an empty label to elParser, unlike the item handler's id-based label.
		this.loadHandler = (String)elParser( CLASSNAME, "setLoadHandler", "", "loadHandler", parameter, String.class ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	loadHandlerSetted = true;
    }
     
    /**
     * @param loadHandlerKey            を設定する。
     */
    public void setLoadHandlerKey( String parameter ) {
		this.loadHandlerKey = (String)elParser( CLASSNAME, "setLoadHandlerKey", "", "loadHandlerKey", parameter, String.class ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	// The key setter marks the same flag as setLoadHandler, so isLoadHandlerSetted is true if
	// either attribute was given.
	loadHandlerSetted = true;
    }

    public boolean isLoadHandlerSetted() {
	return loadHandlerSetted;
    }

    /**
     * @param unloadHandler       を設定する。
     * String型の他に、<%EL%> の記述が使用可能。
     */
    public void setUnloadHandler( String parameter ) {
		this.unloadHandler = (String)elParser( CLASSNAME, "setUnloadHandler", "", "unloadHandler", parameter, String.class ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	unloadHandlerSetted = true;
    }
     
    /**
     * @param unloadHandlerKey            を設定する。
     */
    public void setUnloadHandlerKey( String parameter ) {
		this.unloadHandlerKey = (String)elParser( CLASSNAME, "setUnloadHandlerKey", "", "unloadHandlerKey", parameter, String.class ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	unloadHandlerSetted = true;
    }

    public boolean isUnloadHandlerSetted() {
	return unloadHandlerSetted;
    }

    /**
     * @param styleClass       を設定する。
     * String型の他に、<%EL%> の記述が使用可能。
     */
    public void setStyleClass( String parameter ) {
		this.styleClass = (String)elParser( CLASSNAME, "setStyleClass", "", "styleClass", parameter, String.class ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	styleClassSetted = true;
    }
     
    /**
     * @param styleClassKey            を設定する。
     */
    public void setStyleClassKey( String parameter ) {
		this.styleClassKey = (String)elParser( CLASSNAME, "setStyleClassKey", "", "styleClassKey", parameter, String.class ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	styleClassSetted = true;
    }

    public boolean isStyleClassSetted() {
	return styleClassSetted;
    }

    /**
     * @param postLoadHandler       を設定する。
     * String型の他に、<%EL%> の記述が使用可能。
     */
    public void setPostLoadHandler( String parameter ) {
		this.postLoadHandler = (String)elParser( CLASSNAME, "setPostLoadHandler", "", "postLoadHandler", parameter, String.class ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	postLoadHandlerSetted = true;
    }
     
    /**
     * @param postLoadHandlerKey            を設定する。
     */
    public void setPostLoadHandlerKey( String parameter ) {
		this.postLoadHandlerKey = (String)elParser( CLASSNAME, "setPostLoadHandlerKey", "", "postLoadHandlerKey", parameter, String.class ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	postLoadHandlerSetted = true;
    }

    public boolean isPostLoadHandlerSetted() {
	return postLoadHandlerSetted;
    }

    /**
     * @param lookAccess   を設定する。
     */
    public void setLook( Object look ) {
	// Only a BodyLook is accepted. Null or any other type is logged as E90007 and thrown as a
	// RuntimeException, and lookAccess keeps its previous value.
	if( look instanceof BodyLook ){
	    this.lookAccess = (BodyLook)look;
	} else {
	    WcgInputDataException wcgInputDataException = new WcgInputDataException(CLASSNAME, "setLook", "E90007", new Object[] { "look", look }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	    LoggerHolder.getLogger().printException(wcgInputDataException.get_className(), wcgInputDataException.get_methodName(), wcgInputDataException.get_key(), wcgInputDataException.get_params(), wcgInputDataException);
	    throw new RuntimeException( wcgInputDataException );
	}
    }
}
