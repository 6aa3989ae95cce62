package jp.co.elbelio.soft.sed.common.component.taglib.table;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.bean.table.TableContext;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.table.FilterDialogGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.table.FilterDialogLook;
import jp.co.elbelio.soft.sed.common.component.model.table.FilterDialogDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * Tag handler for the filter dialog. doStartTag builds the data model and fragment writer,
 * registers both in a transit container and writes the opening markup. doEndTag finds the same
 * writer again, writes the closing markup and removes the container. Subclasses fill the model
 * through updateDataModel.
 */
public abstract class FilterDialogHandlerBase extends HandlerBase
{
	
	private static final String CLASSNAME = "FilterDialogHandlerBase";
	
	/** property tableContext (required) */
	protected TableContext tableContext;	
	/**
	 * The Setted flags record that a setter ran successfully, separately from the value. For
	 * joinConditionSupport, false is both the default and a valid value to set.
	 */
	private boolean tableContextSetted = false;
	/** property executeHandler (optional) */
	protected String executeHandler;	
	/**
	 * Resolved together with executeHandler by correctStringKey in doStartTag.
	 */
	private String executeHandlerKey;	
	private boolean executeHandlerSetted = false;
	/** property joinConditionSupport (optional, EL support, default = false) */
	protected boolean joinConditionSupport;	
	private boolean joinConditionSupportSetted = false;
	/** property lookAccess (optional) */
	protected FilterDialogLook lookAccess;	
	
	
	/**
	 * Method which generates the FilterDialogGUIFragmentWriter. <br>
	 * This method tends to be overridden in order to generate
	 * FilterDialogGUIFragmentWriter.Providing the opportunity for delivering
	 * numberer into FilterDialogGUIFragmentWriter.
	 * <dd><dl>
	 * <dt> Pre-conditions
	 * <dd> none
	 * <dt> Operation environment
	 * <dd> Executed from doStartTag of the Handler.
	 * <dt> I/O
	 * <dd>
	 * <dl>
	 *   <dt>I:
	 *      <dd> aHTMLWriterIF HTMLWriterIF
	 *   <dt>I:
	 *      <dd> aDataModel data model
	 *   <dt>I:
	 *      <dd> aLook Look hierarchy data
	 *   <dt>I:
	 *      <dd> aNumberer Sequential number generation function
	 * </dl>							
	 * </dd>
	 * 
	 * @param aHTMLWriterIF HTMLWriterIF Object comprised of Fragment Writer
	 * @param aDataModel data model
	 * @param aLook Look hierarchy data
	 * @param aNumberer Sequential number generation function
	 * @return FilterDialogGUIFragmentWriter
	 */
	protected FilterDialogGUIFragmentWriter createGUIFragmentWriter(
		HTMLWriterIF aHTMLWriterIF,
		FilterDialogDataModel aDataModel,
		FilterDialogLook aLook,
		Numberer aNumberer)
	{
		// Override to supply a different writer. The numberer comes from the request container.
		return new FilterDialogGUIFragmentWriter(
			aHTMLWriterIF,
			aDataModel,
			aLook,
			aNumberer);
	}

	
	/**
	 * Tag which is defined by this Handler to start processing methods of an 
	 * internal tag.
	 * <dd><dl>
	 * <dt> Pre-conditions
	 * <dd> none
	 * <dt> Operation environment
	 * <dd> This method is executed in Start Tag of the tag custom on the JSP 
	 * 	    page.
	 * <dt> Data model
	 * <dd>
	 *   <dl>
	 *     <dt>Modification:
	 *     <dd> Data model of DEF variable <br>
	 *   </dl>
	 * <dt> Called class
	 * <dd> 
	 *    <dl>
	 *        <dt>jp.co.elbelio.soft.sed.common.component.taglib.TransitContainerManager
	 *   </dl>
	 * <dt> Terminating abnormally for
	 * <dd> None
	 * </dl>
	 * 
	 * @return EVAL_BODY_INCLUDE so that the tag body is evaluated.
	 */
	public int doStartTag() throws JspException
	{
		final String methodName = "doStartTag";
		
		LoggerHolder.getLogger().printStartMethod(CLASSNAME, "doStartTag", "I90000", null);
		
		try
		{
			// StringResolver and LocaleResolver
			StringResolver stringResolver = getStringResolver();
			LocaleResolver localeResolver = getLocaleResolver();
			
			// Resolve Key
			this.executeHandler = correctStringKey(this.executeHandler, this.executeHandlerKey, localeResolver, stringResolver);
			
			// Validate
			if (this.tableContext == null)
			{
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, "doStartTag", "E90004", new Object[]{"tableContext","null"});
				// tableContext is the only required property checked. The check fails before
				// anything is pushed on the tag name stack or registered as a transit container.
				throw  new WcgAPDataException(CLASSNAME, "doStartTag", "E90004", new Object[]{"tableContext","null"});
			}
			
			/**********************************************************************
			 * Get ResquestContextContainer
			 **********************************************************************/	
			RequestContextContainer container = getRequestContextContainer();
						
			if (container == null) 
			{
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, "doStartTag", "E90004", new Object[] {"container","null"});
				// The request container supplies the tag name stack, the numberer and the transit
				// container manager. Nothing below can run without it.
				throw new WcgAPDataException(CLASSNAME,
					"doStartTag",
					"E90004",
					new Object[] {"Common Tag", "null"});
			}
			
			/**********************************************************************
			 * Add a tag key (FilterDialog) in Tag Name Stack
			 **********************************************************************/	
			container.getTagNameStack().push("FilterDialog");
			
			TaglibHTMLWriterImpl out = new TaglibHTMLWriterImpl(pageContext.getOut());
			
	
			/**********************************************************************
			 * Set of data
			 **********************************************************************/	
			// Prepare of data model
			FilterDialogDataModel dataModel = (FilterDialogDataModel)this.getDataModelInstance();
		
			// If there is no data model,create data model..
			if (dataModel == null) {
				// Falls back to an empty model when no instance is supplied.
				dataModel = new FilterDialogDataModel();
			}
			
			LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
			// updateDataModel to update the Java bean.
			this.updateDataModel( dataModel );
			LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);
			
			
			/**********************************************************************
			 * Generate GUIFragmentWriter
			 **********************************************************************/	
			FilterDialogGUIFragmentWriter writer = this.createGUIFragmentWriter(
				out,
				dataModel,
				this.lookAccess,
				container.getNumberer());
				
			// Set GUIFragmentWriter to TransitContainer
			TransitContainer transitContainer = new TransitContainer();
			// The transit container is how doEndTag reaches this same writer and model. The
			// manager is accessed with add, peek and pop, most recent first.
			transitContainer.setGUIFragmentWriter(writer);
			
			// Set DataModel to TransitContainer
			transitContainer.setDataModel(dataModel);
			
			// Add FilterDialog
			container.getTransitContainerManager().addFilterDialogTransitContainer(transitContainer);
						
			// initialize and the explicit finalize call bracket the output written by the writer.
			out.initialize();
			
			// Output Start Tag of Filter Dialog
			writer.startFilterDialogTag();
			
			// finalize is called directly here and is not left to garbage collection.
			out.finalize();
		}
		catch(WcgException ce)
        {
			// A WcgException is logged under the class, method and key it carries. Any other
			// exception is logged under this class with E90005. Both are rethrown wrapped in a
			// JspException.
			LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        }
        catch(Exception e)
        {
			LoggerHolder.getLogger().printException(CLASSNAME, "doStartTag", "E90005", new Object[]{"FilterDialogHandlerBase"}, e);
        	throw new JspException(e);
        }
		
		LoggerHolder.getLogger().printEndMethod(CLASSNAME, "doStartTag", "I90001", null);
		
		// The body is evaluated straight into the page output, so inner tags run between the
		// dialog's start and end markup.
		return Tag.EVAL_BODY_INCLUDE;
	}
	
	
	/**
	 * Tag which is defined by this Handler to end processing methods of an
	 * internal tag.
	 * <dd><dl>
	 * <dt> Pre-conditions
	 * <dd> none
	 * <dt> Operation environment
	 * <dd> When the End Tag is executed on the JSP page. <br>
	 * <dt> Data model
	 * <dd>
	 *   <dl>
	 *     <dt>Modification:
	 *     <dd> Data model of DEF variable <br>
	 *   </dl>
	 * <dt> Called class
	 * <dd> 
	 *   <dl>
	 *      <dt>jp.co.elbelio.soft.sed.common.component.taglib.TransitContainerManager
	 *   </dl>
	 * <dt> Terminating abnormally for
	 * <dd> None
	 * </dl>
	 * 
	 * @return flag that is used in JSP lifecycle. 
	 */
	public int doEndTag() throws JspException
	{
		final String methodName = "doEndTag";
		
		LoggerHolder.getLogger().printStartMethod(CLASSNAME, "doEndTag", "I90000", null);
				
		try
		{
			/**********************************************************************
			 * Get RequestContextContainer
			 **********************************************************************/	
			RequestContextContainer container = getRequestContextContainer();
				
			if (container == null) 
			{
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, "doEndTag", "E90004", new Object[] {"container","null"});
				throw new WcgAPDataException(CLASSNAME,
					"doEndTag",
					"E90004",
					new Object[] {"Common Tag", "null"});
			}
					
			/**********************************************************************
			 * Delete the last tag in TagNameStack 
			 **********************************************************************/	
			container.getTagNameStack().pop(); 
	
			// get TransitContainer  
			TransitContainer transitContainer = container.getTransitContainerManager().peekFilterDialogTransitContainer();
			
			// getGUIFragmentWriter
			FilterDialogGUIFragmentWriter writer = (FilterDialogGUIFragmentWriter)transitContainer.getGUIFragmentWriter();
			
			TaglibHTMLWriterImpl out = new TaglibHTMLWriterImpl(pageContext.getOut());
			// The writer still holds the wrapper created in doStartTag. Here it is rebound to a
			// wrapper over the page's current out.
			writer.setHTMLWriterIF(out);
			
			out.initialize();
			
			// Output End Tag of Filter Dialog
			writer.endFilterDialogTag();
			
			out.finalize();
			
			// Finally delete Filter Dialog
			container.getTransitContainerManager().popFilterDialogTransitContainer();
			
		}
		catch(WcgException ce)
        {
			LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        }
        catch(Exception e)
        {
			LoggerHolder.getLogger().printException(CLASSNAME, "doEndTag", "E90005", new Object[]{"FilterDialogHandlerBase"}, e);
            throw new JspException(e);
        } 
		
		LoggerHolder.getLogger().printEndMethod(CLASSNAME, "doEndTag", "I90001", null);
		// EVAL_PAGE continues processing of the rest of the page.
		return Tag.EVAL_PAGE;
	}
	
	
	/**
	 * Setting method of property tableContext (required)
	 * <dd><dl>
	 * <dt> Pre-conditions
	 * <dd> none
	 * <dt> Operation environment
	 * <dd> When Tag Custom Property is set. <br>
	 * <dt> Category
	 * <dd>Modification:property
	 *       <dl><dt>Type: TableContext
	 *           <dt>EL: Not support
	 *       </dl>
	 * <dt> Terminating abnormally for
	 * <dd> none
	 * <dt> Exception
	 * <dd>
	 *   <dl>
	 *     <dt>WcgInputDataException
	 *     <dd>
	 *        property  type is different from the defined type
	 *   </dl>     
	 * </dl>
	 * @param tableContextParam (Object) 
	 */
	public void setTableContext(Object tableContextParam)
    {
		// instanceof is false for null, so null is rejected along with wrong types and the flag
		// stays false. The checked exception is wrapped in a RuntimeException because the setter
		// declares none.
		if (tableContextParam instanceof TableContext)
		{
	        this.tableContext = (TableContext)tableContextParam;
	        this.tableContextSetted = true;
		}
		else
		{
        	WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setTableContext", 
			"E90007", new Object[]{"tableContext", tableContextParam});
			LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), 
			ex.get_key(), ex.get_params(), ex);
        	throw new RuntimeException(ex);
		}
    }
    
	/**
	 * Acquisition method of Property tableContext Setting flag
	 * <dd><dl>
	 * <dt> Pre-conditions
	 * <dd> none
	 * <dt> Operation environment
	 * <dd> When Tag Custom Property is set. <br>
	 * <dt> Category
	 * <dd>Modification:property
	 *       <dl><dt>Type: boolean
	 *           <dt>EL: Not support
	 *       </dl>
	 *    <dt> Terminating abnormally for
	 *    <dd> none
	 * </dl>
	 * @return Property tableContext setting flag
	 */
	public boolean isTableContextSetted()
	{
		return this.tableContextSetted; 
	}
    
    
	/**
	 * Setting method of Property executeHandler (Optional)
	 * <dd><dl>
	 * <dt> Pre-conditions
	 * <dd> none
	 * <dt> Operation environment
	 * <dd> When Tag Custom Property is set. <br>
	 * <dt> Category
	 * <dd>Modification:property
	 *       <dl><dt>Type: String
	 *       </dl>
	 * <dt> Terminating abnormally for
	 * <dd> none
	 * </dl>
	 * @param executeHandlerParam Command which sets a value in a target window. The specified value is directly set in the HTML.
	 */
	public void setExecuteHandler(String executeHandlerParam)
    {
		// The flag is set even when elParser returns null.
		this.executeHandler = (String)this.elParser(CLASSNAME, "setExecuteHandler", "", "executeHandler", executeHandlerParam, java.lang.String.class);
		this.executeHandlerSetted = true;
    }
    
	/**
	 * Setting method of Property executeHandlerKey (Optional)
	 * <dd><dl>
	 * <dt> Pre-conditions
	 * <dd> none
	 * <dt> Operation environment
	 * <dd> When Tag Custom Property is set. <br>
	 * <dt> Category
	 * <dd>Modification:property
	 *       <dl><dt>Type: String
	 *       </dl>
	 * <dt> Terminating abnormally for
	 * <dd> none
	 * </dl>
	 * @param executeHandlerKeyParam Key from which the executeHandler command is resolved.
	 */
	public void setExecuteHandlerKey(String executeHandlerKeyParam)
    {
		this.executeHandlerKey = (String)this.elParser(CLASSNAME, "setExecuteHandlerKey", "", "executeHandlerKey", executeHandlerKeyParam, java.lang.String.class);
		// Setting the key also sets executeHandlerSetted, so the flag is true when either the
		// command or its key was given.
		this.executeHandlerSetted = true;
    }
    
	/**
	 * Acquisition method of Property executeHandler Setting flag
	 * <dd><dl>
	 * <dt> Pre-conditions
	 * <dd> none
	 * <dt> Operation environment
	 * <dd> When Tag Custom Property is set. <br>
	 * <dt> Category
	 * <dd>Modification:property
	 *       <dl><dt>Type: boolean
	 *           <dt>EL: Not support
	 *       </dl>
	 *    <dt> Terminating abnormally for
	 *    <dd> none
	 * </dl>
	 * @return Property executeHandler setting flag
	 */
	public boolean isExecuteHandlerSetted()
	{
		return this.executeHandlerSetted;
	}
	
	/**
	 * Setting method of Property joinConditionSupport (Optional)
	 * <dd><dl>
	 * <dt> Pre-conditions
	 * <dd> none
	 * <dt> Operation environment
	 * <dd> When Tag Custom Property is set. <br>
	 * <dt> Category
	 * <dd>Modification:property
	 *       <dl><dt>Type: boolean
	 *           <dt>EL: support
	 *       </dl>
	 * <dt> Terminating abnormally for
	 * <dd> none
	 * <dt> Exception
	 * <dd>
	 *   <dl>
	 *     <dt>WcgInputDataException
	 *     <dd>
	 *        property  type is different from the defined type
	 *   </dl>     
	 * </dl>
	 * @param joinConditionSupportParam Boolean value, or String parsed as a Boolean.
	 */
	public void setJoinConditionSupport(Object joinConditionSupportParam)
    {
		// A Boolean is used as is, and a String is parsed through elParser as a Boolean. null and
		// any other type are rejected.
		if (joinConditionSupportParam instanceof Boolean)
		{
	        this.joinConditionSupport = ((Boolean)joinConditionSupportParam).booleanValue();
		}
		else if (joinConditionSupportParam instanceof String)
		{
	        this.joinConditionSupport = ((Boolean)this.elParser(CLASSNAME, "setJoinConditionSupport", "", "joinConditionSupport", (String)joinConditionSupportParam, java.lang.Boolean.class)).booleanValue();
		}
		else
		{
        	WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setJoinConditionSupport", 
			"E90004", new Object[]{"joinConditionSupport", joinConditionSupportParam});
			LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), 
			ex.get_key(), ex.get_params(), ex);
        	throw new RuntimeException(ex);
		}
		// Reached only on success, since the else branch throws first.
		this.joinConditionSupportSetted = true;
    }
    
	/**
	 * Acquisition method of Property joinConditionSupport Setting flag
	 * <dd><dl>
	 * <dt> Pre-conditions
	 * <dd> none
	 * <dt> Operation environment
	 * <dd> When Tag Custom Property is set. <br>
	 * <dt> Category
	 * <dd>Modification:property
	 *       <dl><dt>Type: boolean
	 *           <dt>EL: Not support
	 *       </dl>
	 *    <dt> Terminating abnormally for
	 *    <dd> none
	 * </dl>
	 * @return Property joinConditionSupport setting flag
	 */
	public boolean isJoinConditionSupportSetted()
	{
		return this.joinConditionSupportSetted;
	}
	
	/**
	 * Setting method of property lookAccess (optional)
	 * <dd><dl>
	 * <dt> Pre-conditions
	 * <dd> none
	 * <dt> Operation environment
	 * <dd> When Tag Custom Property is set. <br>
	 * <dt> Category
	 * <dd>Modification:property
	 *       <dl><dt>Type: FilterDialogLook
	 *           <dt>EL: Not support
	 *       </dl>
	 * <dt> Terminating abnormally for
	 * <dd> The value which the  setting value cannot interpret is set.<br>
	 * <dt> Exception
	 * <dd>
	 *   <dl>
	 *     <dt>WcgInputDataException
	 *     <dd>
	 *        property  type is different from the defined type
	 *   </dl>     
	 * </dl>
	 * @param lookParam (Object) 
	 */
	public void setLook(Object lookParam)
    {
		// null is rejected. If setLook is never called, lookAccess stays null and is passed as
		// null to createGUIFragmentWriter.
		if (lookParam instanceof FilterDialogLook)
		{
	        this.lookAccess = (FilterDialogLook)lookParam;
		}
		else
		{
        	WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setLook", 
			"E90007", new Object[]{"look", lookParam});
			LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), 
			ex.get_key(), ex.get_params(), ex);
        	throw new RuntimeException(ex);
		}
    }

	/**
	 * constructor
	 */
	public FilterDialogHandlerBase()
	{
		super();
	}
}
