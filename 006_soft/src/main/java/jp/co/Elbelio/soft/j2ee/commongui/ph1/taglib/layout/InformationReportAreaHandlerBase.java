/*
 * Renders the start and end of a report area that sits inside an information area, as a JSP tag
 * handler. On start it checks that an enclosing InformationArea name is on the request's tag-name
 * stack and pushes its own name. It then lets the subclass adjust the enclosing area's shared data
 * model through updateDataModel and asks that area's fragment writer for the opening markup. On
 * end it pops the stack and asks the same writer for the closing markup. Each phase binds a fresh
 * HTML writer to the page's current output before writing, and logs any failure before rethrowing
 * it as a JspException.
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

public abstract class InformationReportAreaHandlerBase extends HandlerBase {

	/**
	 * Every log entry and exception uses this name, so the logs show the base class even when a
	 * subclass handler is running.
	 */
	final String className = "InformationReportAreaHandlerBase";

	/**
	 * Builds a fragment writer from the given parts; the tag methods below take theirs from the
	 * enclosing area's transit container instead.
	 */
	protected InformationAreaGUIFragmentWriter createGUIFragmentWriter(
		HTMLWriterIF f_writerIF,
		InformationAreaDataModel f_dataModel,
		InformationAreaLook f_look,
		Numberer f_numberer) {
		return new InformationAreaGUIFragmentWriter(
			f_writerIF,
			f_dataModel,
			f_look,
			f_numberer);
	}

	/**
	 * The body is included only after the guard, push, model update and opening markup all
	 * succeed.
	 */
	public int doStartTag() throws JspException {
		String methodName = "doStartTag";
		LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);
		try {
			// The returned values are discarded; the calls are made only for whatever these
			// inherited getters do.
			getStringResolver();
			getLocaleResolver();
			RequestContextContainer container =
				getRequestContextContainer();
			// Without the per-request container there is no tag stack or transit container, so the
			// tag stops here with a data exception.
			if (container == null) {
				LoggerHolder.getLogger().printTraceMsg(
					className,
					methodName,
					"KEHG90004-E",
					new Object[] {"container", null});
				throw new ChicAPDataException(
					className,
					methodName,
					"KEHG90004-E",
					new Object[] {"Common Tag", null});
			}
			// must be nested inside an InformationArea tag
			if (!container.getTagNameStack().empty()
				&& container.getTagNameStack().search("InformationArea")
					>= 0) {
				// Stack.search returns -1 when the name is absent, so the test requires an
				// InformationArea somewhere below, not just directly above. If a later step
				// throws, this pushed name is left on the stack.
				container.getTagNameStack().push("InformationReportArea");
			} else {
				throw new ChicAPDataException(
					className,
					methodName,
					"KEHG90003-E",
					new Object[] { "InformationReportArea", null, null });
			}
			// Peeks without removing, so the enclosing area's model and writer are shared with it
			// and its other child tags.
			TransitContainer tc =
				container.getTransitContainerManager().peekInformationAreaTransitContainer();
			InformationAreaDataModel model =
				(InformationAreaDataModel) tc.getDataModel();

			LoggerHolder.getLogger().printStartMethod(
				className,
				"updateDataModel",
				"KEHG90000-I",
			null);
			// The subclass hook runs before any markup, so changes it makes to the shared model
			// can affect the opening markup.
			updateDataModel(model);
			LoggerHolder.getLogger().printEndMethod(
				className,
				"updateDataModel",
				"KEHG90001-I",
			null);

			InformationAreaGUIFragmentWriter fw =
			(InformationAreaGUIFragmentWriter)tc.getGUIFragmentWriter();
			// A new writer is bound on every call because pageContext.getOut() returns whatever
			// writer is current at this point of the page.
			TaglibHTMLWriterImpl impl =
				new TaglibHTMLWriterImpl(pageContext.getOut());
			fw.setHTMLWriterIF(impl);
			// The opening markup is written between initialize and finalize on the same writer;
			// finalize is skipped when the writer throws.
			impl.initialize();
			fw.startInformationReportAreaTag();
			impl.finalize();
		} catch (ChicException ce) {
			// Logs with the class, method, key and parameters carried by the exception, so the
			// entry points to where it was raised.
			LoggerHolder.getLogger().printException(
				ce.get_className(),
				ce.get_methodName(),
				ce.get_key(),
				ce.get_params(),
			null);
			throw new JspException(ce);
		} catch (Exception e) {
			LoggerHolder.getLogger().printException(
				className,
				methodName,
				"KEHG90005-E",
				new Object[] { className },
				e);
			throw new JspException(e);
		}

		LoggerHolder.getLogger().printEndMethod(
			className,
			methodName,
			"KEHG90001-I",
		null);

		// The tag's body is written straight to the page, between the opening and closing markup.
		return EVAL_BODY_INCLUDE;
	}
	/**
	 * Closes the area. It does not re-check the nesting but needs the request container and the
	 * enclosing transit container again.
	 */
	public int doEndTag() throws JspException {
		String methodName = "doEndTag";
		LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);
		try {
			RequestContextContainer container =
				getRequestContextContainer();

			if (container == null) {
				LoggerHolder.getLogger().printTraceMsg(
					className,
					methodName,
					"KEHG90004-E",
					new Object[] {"container", null});
				throw new ChicAPDataException(
					className,
					methodName,
					"KEHG90004-E",
					new Object[] {"Common Tag", null});
			}
			// Pops the top entry without checking that it is InformationReportArea; this relies on
			// nested tags having popped their own names already.
			container.getTagNameStack().pop();
			TransitContainer tc =
				container.getTransitContainerManager().peekInformationAreaTransitContainer();
			InformationAreaGUIFragmentWriter fw =
				(InformationAreaGUIFragmentWriter) tc.getGUIFragmentWriter();
			TaglibHTMLWriterImpl impl =
				new TaglibHTMLWriterImpl(pageContext.getOut());
			fw.setHTMLWriterIF(impl);
			impl.initialize();
			fw.endInformationReportAreaTag();
			impl.finalize();
		} catch (ChicException ce) {
			LoggerHolder.getLogger().printException(
				ce.get_className(),
				ce.get_methodName(),
				ce.get_key(),
				ce.get_params(),
			null);
			throw new JspException(ce);
		} catch (Exception e) {
			LoggerHolder.getLogger().printException(
				className,
				methodName,
				"KEHG90005-E",
				new Object[] { className },
				e);
			throw new JspException(e);
		}

		LoggerHolder.getLogger().printEndMethod(
			className,
			methodName,
			"KEHG90001-I",
		null);

		// The rest of the page keeps being processed.
		return EVAL_PAGE;
	}
}
