/*
 * Writes the start and end markup for a dialog's title area from a JSP tag. It relies entirely on
 * state that an enclosing dialog tag left in the request context container. doStartTag requires
 * the container and a "Dialog" entry on the tag-name stack, pushes "DialogTitleArea", passes the
 * dialog's shared DialogDataModel to the subclass hook updateDataModel, and has the dialog's
 * fragment writer emit the start markup. doEndTag pops the name and has the same writer emit the
 * end markup.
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

public abstract class DialogTitleAreaHandlerBase extends HandlerBase
{
	/**
	 * Class tag used in all log entries and exceptions raised by this handler.
	 */
	final String className = "DialogTitleAreaHandlerBase";	
	/**
	 * Protected factory passing its arguments straight to a new DialogGUIFragmentWriter; the tag
	 * methods here reuse the dialog's existing writer instead.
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
				// search returns -1 only when "Dialog" is absent from the entire stack, so a
				// dialog further down still satisfies it; e.g. with "DialogMainArea" on top of
				// "Dialog" the title area is accepted.
				throw new ChicAPDataException(
						this.className
				,		methodName
				,		"KEHG90003-E"
				,		new Object[]{
								"DialogTitleArea"
							,	null
							,	null
							}
					);
			}
			container.getTagNameStack().push("DialogTitleArea");
			// Only peeked; the dialog transit container is left in place for the enclosing dialog
			// and for doEndTag.
			final TransitContainer tc = container
					.getTransitContainerManager()
					.peekDialogTransitContainer();
			final DialogDataModel model
					= (DialogDataModel)tc.getDataModel();
			LoggerHolder.getLogger()
					.printStartMethod(
						this.className
					,	"updateDataModel"
					,	"KEHG90000-I"
					,	null
					);
			// Changes go into the dialog's shared model object before any markup is written.
			updateDataModel(model);
			LoggerHolder.getLogger()
					.printEndMethod(
						this.className
					,	"updateDataModel"
					,	"KEHG90001-I"
					,	null
					);
			final DialogGUIFragmentWriter fw
					= (DialogGUIFragmentWriter)tc.getGUIFragmentWriter();
			final TaglibHTMLWriterImpl impl
					= new TaglibHTMLWriterImpl(pageContext.getOut());
			// The shared writer is rebound to a wrapper of the page's current out on every call,
			// so it writes to the JspWriter active for this tag.
			fw.setHTMLWriterIF(impl);
			// If startDialogTitleAreaTag throws, finalize is not reached and the failure leaves
			// through a catch block.
			impl.initialize();
			fw.startDialogTitleAreaTag();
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
			// Any other failure, such as a ClassCastException from the casts above, is logged
			// under KEHG90005-E with this class name.
			LoggerHolder.getLogger().printException(
					this.className
			,		methodName
			,		"KEHG90005-E"
			,		new Object[]{
							"DialogTitleAreaHandlerBase"
						}
			,		e
			);
			throw new JspException(e);
		}
		// Reached only when no exception was thrown; a failure skips this end-of-method log.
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
			// Removes the top entry without checking it, relying on doStartTag's push; an empty
			// stack raises EmptyStackException, which is wrapped as KEHG90005-E.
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
			fw.endDialogTitleAreaTag();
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
							"DialogTitleAreaHandlerBase"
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
		// Lets the rest of the page run.
		return EVAL_PAGE;
	}
}
