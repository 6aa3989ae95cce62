/*
 * Writes the opening and closing markup for a dialog's main area from a JSP tag. It works only
 * from state that an enclosing dialog tag has already placed in the request context container.
 * doStartTag requires the container and a "Dialog" entry on the tag-name stack, pushes
 * "DialogMainArea", passes the dialog's shared DialogDataModel to updateDataModel, then has the
 * dialog's fragment writer emit the start markup. doEndTag pops the name and has that same writer
 * emit the end markup.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.layout;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.layout.DialogGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.layout.DialogLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.layout.DialogDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

public abstract class DialogMainAreaHandlerBase extends HandlerBase
{
	/**
	 * Class tag passed to every log entry and exception this handler raises.
	 */
	final String className = "DialogMainAreaHandlerBase";	
	/**
	 * Protected factory that hands its four arguments straight to a new DialogGUIFragmentWriter;
	 * the tag methods below reuse the dialog's existing writer instead.
	 */
	protected DialogGUIFragmentWriter createGUIFragmentWriter(
			HTMLWriterIF f_writerIF
	,		DialogDataModel f_dataModel
	,		DialogLook f_look
	,		Numberer f_numberer
	)
	{
		return new DialogGUIFragmentWriter(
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
			// check the nesting tags
			if(
					container.getTagNameStack().empty()
				||	container.getTagNameStack().search("Dialog") < 0
			) {
				// Stack.search returns -1 only when "Dialog" is absent from the whole stack, so a
				// dialog lower down still passes; e.g. with some other tag name on top of "Dialog"
				// the main area is accepted.
				throw new ChicAPDataException(
						this.className
				,		methodName
				,		"KEHG90003-E"
				,		new Object[]{
								"DialogMainArea"
							,	null
							,	null
							}
					);
			}
			// Pushed only after both checks pass; doEndTag pops one entry without checking it, so
			// it relies on this push.
			container.getTagNameStack().push("DialogMainArea");
			// Only peeked, never popped: the dialog's container stays in place for the enclosing
			// dialog and for doEndTag.
			final TransitContainer tc = container
					.getTransitContainerManager()
					.peekDialogTransitContainer();
			// If the container holds another model type, the ClassCastException lands in the
			// generic catch below and is reported as KEHG90005-E.
			final DialogDataModel model
					= (DialogDataModel)tc.getDataModel();
			LoggerHolder.getLogger()
					.printStartMethod(
						this.className
					,	"updateDataModel"
					,	"KEHG90000-I"
					,	null
					);
			updateDataModel(model);
			LoggerHolder.getLogger()
					.printEndMethod(
						this.className
					,	"updateDataModel"
					,	"KEHG90001-I"
					,	null
					);
			final DialogGUIFragmentWriter fw
					= (DialogGUIFragmentWriter)
								tc.getGUIFragmentWriter();
			// Each call binds the shared writer to a fresh wrapper of the page's current out, so
			// output goes to the JspWriter active for this tag.
			final TaglibHTMLWriterImpl impl
					= new TaglibHTMLWriterImpl(pageContext.getOut());
			fw.setHTMLWriterIF(impl);
			impl.initialize();
			fw.startDialogMainAreaTag();
			impl.finalize();
		
		}
		catch(ChicException ce)	{
			// A ChicException carries its own origin class, method, key and parameters, so those
			// are logged rather than this method's.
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
							"DialogMainAreaHandlerBase"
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
		// The body is written directly into the page, between the start and end markup.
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
			// Removes the top entry, expected to be "DialogMainArea"; on an empty stack the
			// EmptyStackException is wrapped as KEHG90005-E.
			container.getTagNameStack().pop();
			
			final TransitContainer tc = container
					.getTransitContainerManager()
					.peekDialogTransitContainer();
			final DialogGUIFragmentWriter fw
					= (DialogGUIFragmentWriter)
								tc.getGUIFragmentWriter();
			final TaglibHTMLWriterImpl impl
					= new TaglibHTMLWriterImpl(pageContext.getOut());
			fw.setHTMLWriterIF(impl);
			impl.initialize();
			fw.endDialogMainAreaTag();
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
							"DialogMainAreaHandlerBase"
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
}
