/*
 * Writes the opening and closing markup for an information area from a JSP tag. Unlike the dialog
 * area handlers, it owns its model, writer and transit container. doStartTag obtains or creates an
 * InformationAreaDataModel, lets the subclass adjust it, and builds a fragment writer from it and
 * the look set through setLook. It registers both in a new TransitContainer before writing the
 * start markup. doEndTag peeks that container, writes the end markup through its writer and then
 * pops it.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.layout;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.layout.InformationAreaGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.layout.InformationAreaLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.layout.InformationAreaDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

public abstract class InformationAreaHandlerBase extends HandlerBase
{
	final String className = "InformationAreaHandlerBase";	
	/**
	 * Set only by setLook; if the tag never receives a look it stays null and doStartTag passes
	 * null to the writer factory.
	 */
	protected InformationAreaLook m_look;
	protected InformationAreaGUIFragmentWriter createGUIFragmentWriter(
			HTMLWriterIF f_writerIF
	,		InformationAreaDataModel f_dataModel
	,		InformationAreaLook f_look
	,		Numberer f_numberer
	)
	{
		return new InformationAreaGUIFragmentWriter(
				f_writerIF
		,		f_dataModel
		,		f_look
		,		f_numberer
		);
	}

	/**
	 * @exception  JspException
	 */
	public int doStartTag() throws JspException
	{
		final String methodName = "doStartTag";
		LoggerHolder.getLogger()
				.printStartMethod(
					this.className
				,	methodName
				,	"KEHG90000-I"
				,	null
				);

		try {
			getStringResolver();
			getLocaleResolver();
			final RequestContextContainer container = getRequestContextContainer();
			// check the request context container
			if(container == null) {
				LoggerHolder.getLogger().printTraceMsg(
						this.className
				,		methodName
				,		"KEHG90004-E"
				,		new Object[]{
								"container"
							,	null
							}
				);
				throw new ChicAPDataException(
						this.className
				,		methodName
				,		"KEHG90004-E"
				,		new Object[]{
								"Common Tag"
							,	null
							}
					);
			}
			// No enclosing-tag check is made here; the name is pushed once the container exists
			// and is popped by doEndTag.
			container.getTagNameStack().push("InformationArea");
			// get TaglibHTMLWriterImpl instance
			final TaglibHTMLWriterImpl impl
					= new TaglibHTMLWriterImpl(pageContext.getOut());
			final InformationAreaDataModel model
					= (InformationAreaDataModel)
								getDataModelInstance();
			// getDataModelInstance may yield null, in which case a default-constructed model is
			// used, so updateDataModel and the writer always receive a non-null model.
			final InformationAreaDataModel dataModel
					= model == null
							?	new InformationAreaDataModel()
							:	model;
			LoggerHolder.getLogger()
					.printStartMethod(
						this.className
					,	"updateDataModel"
					,	"KEHG90000-I"
					,	null
					);
			updateDataModel(dataModel);
			LoggerHolder.getLogger()
					.printEndMethod(
						this.className
					,	"updateDataModel"
					,	"KEHG90001-I"
					,	null
					);
			// The writer is built around impl directly, so no setHTMLWriterIF call is needed here,
			// unlike in doEndTag.
			final InformationAreaGUIFragmentWriter fw
					= createGUIFragmentWriter(
									impl
							,		dataModel
							,		m_look
							,		container.getNumberer()
							);
			// Registered before the start markup is written and before the body runs, so the peek
			// in doEndTag finds this same container with its writer and model.
			final TransitContainer tc = new TransitContainer();
			tc.setGUIFragmentWriter(fw);
			tc.setDataModel(dataModel);
			container.getTransitContainerManager().addInformationAreaTransitContainer(tc);
			impl.initialize();
			fw.startInformationAreaTag();
			impl.finalize();
		
		}
		catch(ChicException ce)	{
			LoggerHolder.getLogger().printException(
					ce.get_className()
			,		ce.get_methodName()
			,		ce.get_key()
			,		ce.get_params()
			,		null
			);
			throw new JspException(ce);
		}
		catch(Exception e) {
			LoggerHolder.getLogger().printException(
					this.className
			,		methodName
			,		"KEHG90005-E"
			,		new Object[]{
							"InformationAreaHandlerBase"
						}
			,		e
			);
			throw new JspException(e);
		}
		LoggerHolder.getLogger()
				.printEndMethod(
					this.className
				,	methodName
				,	"KEHG90001-I"
				,	null
				);
		return EVAL_BODY_INCLUDE;
	}

	/**
	 * @exception  JspException
	 */
	public int doEndTag() throws JspException
	{
		final String methodName = "doEndTag";
		LoggerHolder.getLogger()
				.printStartMethod(
					this.className
				,	methodName
				,	"KEHG90000-I"
				,	null
				);

		try {
			final RequestContextContainer container = getRequestContextContainer();
			// check the request context container
			if(container == null) {
				LoggerHolder.getLogger().printTraceMsg(
						this.className
				,		methodName
				,		"KEHG90004-E"
				,		new Object[]{
								"container"
							,	null
							}
				);
				throw new ChicAPDataException(
						this.className
				,		methodName
				,		"KEHG90004-E"
				,		new Object[]{
								"Common Tag"
							,	null
							}
					);
			}
			container.getTagNameStack().pop();
			
			final TransitContainer tc = container
					.getTransitContainerManager()
					.peekInformationAreaTransitContainer();
			final InformationAreaGUIFragmentWriter fw
					= (InformationAreaGUIFragmentWriter)
								tc.getGUIFragmentWriter();
			// A new wrapper of the current out is bound on each end tag, since the writer was
			// constructed around the wrapper made in doStartTag.
			final TaglibHTMLWriterImpl impl
					= new TaglibHTMLWriterImpl(pageContext.getOut());
			fw.setHTMLWriterIF(impl);
			impl.initialize();
			fw.endInformationAreaTag();
			impl.finalize();
			// Removed only after the end markup is written; an exception earlier in this block
			// leaves the container registered with the manager.
			container.getTransitContainerManager().popInformationAreaTransitContainer();
		
		}
		catch(ChicException ce)	{
			LoggerHolder.getLogger().printException(
					ce.get_className()
			,		ce.get_methodName()
			,		ce.get_key()
			,		ce.get_params()
			,		null
			);
			throw new JspException(ce);
		}
		catch(Exception e) {
			LoggerHolder.getLogger().printException(
					this.className
			,		methodName
			,		"KEHG90005-E"
			,		new Object[]{
							"InformationAreaHandlerBase"
						}
			,		e
			);
			throw new JspException(e);
		}
		LoggerHolder.getLogger()
				.printEndMethod(
					this.className
				,	methodName
				,	"KEHG90001-I"
				,	null
				);
		return EVAL_PAGE;
	}
	/**
	 * Static, so it is loaded on the first string look and then reused by every instance.
	 */
	static Class informationAreaLookClass;
	public void setLook(Object f_look)
	{
		// A look instance is stored as is, and a string is evaluated by elParser against the
		// InformationAreaLook class and then cast. Anything else, including null because
		// instanceof is false for null, falls to the rejecting branch.
		if(f_look instanceof InformationAreaLook) {
			m_look = (InformationAreaLook)f_look;
		}
		else
		if(f_look instanceof String) {
			m_look = (InformationAreaLook)
							elParser(
									"look"
							,		(String)f_look
							,		informationAreaLookClass == null ? (informationAreaLookClass = loadClassOrFail("jp.co.Elbelio.soft.j2ee.commongui.ph1.look.layout.InformationAreaLook")) : informationAreaLookClass
							);
		}
		else {
			// The error is logged here and rethrown unchecked, since setLook declares no checked
			// exception.
			ChicAPDataException ex
					= new ChicAPDataException(
								this.className
						,		"setLook"
						,		"KEHG90004-E"
						,		new Object[]{
										"look"
									,	f_look
									}
						);
			LoggerHolder.getLogger().printException(
						ex.get_className()
				,		ex.get_methodName()
				,		ex.get_key()
				,		ex.get_params()
				,		null
				);
			throw new RuntimeException(ex);
		}
	}
	/**
	 * Converts the checked ClassNotFoundException into NoClassDefFoundError, so callers need not
	 * declare it; being an Error, it also passes through handlers that catch only Exception.
	 */
	static Class loadClassOrFail(String className)
	{
		try {
			return Class.forName(className);
		}
		catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
