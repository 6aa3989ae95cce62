/*
 * Base tag handler for the date tag: its setters take attribute values either directly or as EL
 * expressions, and doStartTag turns them into a DateDataModel and writes the tag's HTML.
 * doStartTag pushes "Date" on the request's tag name stack and registers a TransitContainer
 * holding the model and writer. doEndTag must follow to pop both, so the two stacks stay paired
 * with the tag nesting. Subclasses fill the model through updateDataModel and may replace the
 * writer through createGUIFragmentWriter.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.date;

import java.util.Date;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.date.DateGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.date.DateLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.date.DateDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

public abstract class DateHandlerBase extends HandlerBase {
	final String className = "DateHandlerBase";

	/**
	 * (EL Parser Target)
	 */
	protected Date m_value;
	private boolean m_valueSetted = false;
	/**
	 * (EL Parser Target)
	 */
	protected Object m_timeZone;
	private boolean m_timeZoneSetted = false;
	/**
	 * (EL Parser Target)
	 */
	protected DateLook m_look;

	/**
	 * GUIFragmentWriterを生成して返します。 
	 */
	protected DateGUIFragmentWriter createGUIFragmentWriter(
			HTMLWriterIF f_writerIF,
			DateDataModel f_dataModel,
			DateLook f_look,
			Numberer f_numberer) {
		return new DateGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);
	}
	
	public int doStartTag() throws JspException {
		final String methodName = "doStartTag";
		LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

		try {
			getStringResolver();
			getLocaleResolver();
			
			// value is required, so reaching here with null, for example when the attribute was
			// omitted, aborts the tag with KEHG90004-E.
			if (m_value == null)
				throw new ChicAPDataException(
					className, methodName, "KEHG90004-E", new Object[] { "value", null });
			
			RequestContextContainer container = getRequestContextContainer();
			// Without the request context container there is no tag name stack or transit manager
			// to work with, so the tag stops and the error names the common tag as missing.
			if (container == null) {
				LoggerHolder.getLogger().printTraceMsg(
						className, methodName, "KEHG90004-E", new Object[] { "container", null });
				throw new ChicAPDataException(
							className, methodName, "KEHG90004-E", new Object[] { "Common Tag", null });
			}
			
			container.getTagNameStack().push("Date");
			
			TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
			
			// A model instance supplied by getDataModelInstance is used when present, and null
			// falls back to a fresh DateDataModel.
			DateDataModel model = (DateDataModel) getDataModelInstance();
			if (model == null)
				model = new DateDataModel();
			LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
			updateDataModel(model);
			LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);

			DateGUIFragmentWriter fw = createGUIFragmentWriter(impl, model, m_look, container.getNumberer());
			
			TransitContainer tc = new TransitContainer();
			tc.setGUIFragmentWriter(fw);
			tc.setDataModel(model);
			// The container is registered before anything is written, so the entry exists while
			// the body is evaluated, and doEndTag removes it again with popDateTransitContainer.
			container.getTransitContainerManager().addDateTransitContainer(tc);

			// Output is written between initialize and finalize of the writer that wraps the
			// page's JspWriter.
			impl.initialize();
			fw.writeDateTag();
			impl.finalize();
		} catch (ChicException ce) {
			LoggerHolder.getLogger().printException(
				ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
			throw new JspException(ce);
		} catch (Exception e) {
			LoggerHolder.getLogger().printException(
				className, "doStartTag", "KEHG90005-E", new Object[] { "DateHandlerBase" }, e);
			throw new JspException(e);
		}
		
		LoggerHolder.getLogger().printEndMethod(className, "doStartTag", "KEHG90001-I", null);
		// EVAL_BODY_INCLUDE makes the container evaluate the tag body into the page output.
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		final String methodName = "doEndTag";
		LoggerHolder.getLogger().printStartMethod(className, "doEndTag", "KEHG90000-I", null);

		try {
			RequestContextContainer container = getRequestContextContainer();
			if (container == null) {
				LoggerHolder.getLogger().printTraceMsg(
						className, methodName, "KEHG90004-E",
						new Object[] { "container", null });
				throw new ChicAPDataException(
							className, methodName, "KEHG90004-E",
							new Object[] { "Common Tag", null });
			}
			
			// Pops without checking the top, so it relies on the stack still holding the "Date"
			// entry from doStartTag; the same holds for the date transit container popped next.
			container.getTagNameStack().pop();
			container.getTransitContainerManager().popDateTransitContainer();
		} catch (ChicException ce) {
			LoggerHolder.getLogger().printException(
				ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
			throw new JspException(ce);
		} catch (Exception e) {
			LoggerHolder.getLogger().printException(
				className, "doEndTag", "KEHG90005-E", new Object[] { "DateHandlerBase" }, e);
			throw new JspException(e);
		}

		LoggerHolder.getLogger().printEndMethod(className, "doEndTag", "KEHG90001-I", null);
		return EVAL_PAGE;
	}

	public void setValue(Object f_value) {
		// A Date is kept as is, and a String is treated as an EL expression evaluated to
		// java.util.Date. Anything else, including null, is logged and thrown as an unchecked
		// RuntimeException wrapping KEHG90004-E.
		if (f_value instanceof Date) {
			m_value = (Date) f_value;
		} else if (f_value instanceof String) {
			m_value = (Date) elParser(
					"value", (String)f_value, dateClass == null
						? (dateClass = loadClass("java.util.Date")) : dateClass);
		} else {
			ChicAPDataException ex = new ChicAPDataException(
				className, "setValue", "KEHG90004-E",
				new Object[] { "value", f_value });
			LoggerHolder.getLogger().
				printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
			throw new RuntimeException(ex);
		}
		m_valueSetted = true;
	}
	/**
	 * Cached class object for Date, loaded when the first String value arrives and reused
	 * afterwards.
	 */
	static Class dateClass;

	public boolean isValueSetted() {
		return m_valueSetted;
	}

	public void setTimeZone(Object f_timeZone) {
		// Every non-null argument passes this test and is stored without evaluation, so only null
		// reaches the error branch.
		if (f_timeZone instanceof Object) {
			m_timeZone = f_timeZone;
		} else if (f_timeZone instanceof String) {
			m_timeZone = elParser(
					"timeZone", (String)f_timeZone, objectClass == null
						? (objectClass = loadClass("java.lang.Object")) : objectClass);
		} else {
			ChicAPDataException ex = new ChicAPDataException(
				className, "setTimeZone", "KEHG90004-E",
				new Object[] { "timeZone", f_timeZone });
			LoggerHolder.getLogger().
				printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
			throw new RuntimeException(ex);
		}
		m_timeZoneSetted = true;
	}
	static Class objectClass;

	public boolean isTimeZoneSetted() {
		return m_timeZoneSetted;
	}

	public void setLook(Object f_look) {
		if (f_look instanceof DateLook) {
			m_look = (DateLook) f_look;
		} else if (f_look instanceof String) {
			m_look = (DateLook) elParser(
					"look", (String)f_look, dateLookClass == null
						? (dateLookClass = loadClass("jp.co.Elbelio.soft.j2ee.commongui.ph1.look.date.DateLook")) : dateLookClass);
		} else {
			ChicAPDataException ex = new ChicAPDataException(
				className, "setLook", "KEHG90004-E",
				new Object[] { "look", f_look });
			LoggerHolder.getLogger().
				printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
			throw new RuntimeException(ex);
		}
	}
	static Class dateLookClass;

	/**
	 * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
	 * setters that call it need no throws clause.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
