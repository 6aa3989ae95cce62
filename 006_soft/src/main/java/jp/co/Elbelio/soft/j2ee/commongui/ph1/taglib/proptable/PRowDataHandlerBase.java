/*
 * Handles the start and end of a PRowData tag, which adds a cell to a row of an enclosing property
 * table. doStartTag resolves the text attributes, requires "PRow" on the request's tag name stack,
 * and pushes "PRowData". It then lets updateDataModel change the table model held by the innermost
 * PTable transit container and writes the cell's opening markup through that container's fragment
 * writer. doEndTag pops the name and writes the closing markup through the writer the container
 * holds at that point. Unlike the header tag, it creates no model or transit container of its own.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.proptable;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.proptable.PTableGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.proptable.PTableLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

public abstract class PRowDataHandlerBase extends HandlerBase {

	/**
	 * Names this class in log entries and exceptions, including those raised while a subclass
	 * runs.
	 */
	final String className= "PRowDataHandlerBase";

	/**
	 * Each span or tip attribute pairs a value field read by subclasses with a private key
	 * alternative; doStartTag overwrites the value with what correctStringKey returns for the
	 * pair.
	 */
	protected String m_rowspan;
	private String m_rowspanKey;
	private boolean m_rowspanSetted = false;

	protected String m_colspan;
	private String m_colspanKey;
	private boolean m_colspanSetted = false;

	protected String m_tip;
	private String m_tipKey;
	private boolean m_tipSetted = false;

	/**
	 * wrap has only a value form, given as a Boolean or as a String parsed to Boolean.
	 */
	protected boolean m_wrap;
	private boolean m_wrapSetted = false;

	protected PTableGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF f_writerIF, PTableDataModel f_dataModel, PTableLook f_look, Numberer f_numberer){
		return new PTableGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);
	}

	public int doStartTag() throws JspException {
		final String methodName = "doStartTag";
		LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

		try {

			StringResolver stringResolver = getStringResolver();
			LocaleResolver localeResolver = getLocaleResolver();

			// Strings are resolved first, so updateDataModel sees the final values.
			m_rowspan = correctStringKey(
						m_rowspan
						, m_rowspanKey
						, localeResolver
						, stringResolver		
				);
			m_colspan = correctStringKey(
						m_colspan
						, m_colspanKey
						, localeResolver
						, stringResolver		
				);
			m_tip = correctStringKey(
						m_tip
						, m_tipKey
						, localeResolver
						, stringResolver		
				);

			RequestContextContainer container = getRequestContextContainer();
			if(container == null){
				LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E",
														new Object[]{"container", container});
				throw new ChicAPDataException(className, methodName, "KEHG90004-E",
														new Object[]{"Common Tag", container});
			}

			// The tag is rejected with KEHG90003-E when the stack is empty or search finds no
			// "PRow"; the check uses search rather than comparing the top entry.
			if(container.getTagNameStack().empty() || (container.getTagNameStack().search("PRow") < 0)){
				throw new ChicAPDataException(className, methodName, "KEHG90003-E",
												new Object[]{"PRowData", null, null});
			}
			// The push comes after the check, so the name is on the stack only for accepted
			// nesting; doEndTag pops it.
			container.getTagNameStack().push("PRowData");

			// peek, not pop, leaves the PTable container on the manager for later tags and for
			// doEndTag.
			TransitContainer transitContainer = container.getTransitContainerManager().peekPTableTransitContainer();
			// updateDataModel receives the whole table model, not a cell model; the subclass finds
			// the row itself.
			PTableDataModel dataModel = (PTableDataModel)transitContainer.getDataModel();

			LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
			this.updateDataModel(dataModel);
			LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);

			PTableGUIFragmentWriter fragmentWriter =
				(PTableGUIFragmentWriter)transitContainer.getGUIFragmentWriter();

			// The shared fragment writer is rebound to a writer over the current
			// pageContext.getOut(), so this cell's markup goes to the output current for this tag.
			TaglibHTMLWriterImpl writer = new TaglibHTMLWriterImpl(pageContext.getOut());
			fragmentWriter.setHTMLWriterIF(writer);

			writer.initialize();
			fragmentWriter.startPRowDataTag();
			writer.finalize();

		}catch(ChicException ce){

			// A ChicException is logged with its own origin and key; anything else is logged under
			// KEHG90005-E; both leave as a JspException.
			LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
			throw new JspException(ce);

		}catch(Exception e){

			LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[]{className}, e);
			throw new JspException(e);

		}
		LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
		// EVAL_BODY_INCLUDE lets the cell body render between the startPRowDataTag and
		// endPRowDataTag output.
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		final String methodName = "doEndTag";
		LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

		try {

			RequestContextContainer container = getRequestContextContainer();
			if(container == null){
				LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E",
														new Object[]{"container", container});
				throw new ChicAPDataException(className, methodName, "KEHG90004-E",
														new Object[]{"Common Tag", container});
			}

			// The name is popped before writing, so a failure while writing still leaves the stack
			// balanced.
			container.getTagNameStack().pop();

			// The container is peeked again rather than kept in a field, so the end markup uses
			// whatever writer the innermost PTable container holds now.
			TransitContainer transitContainer = container.getTransitContainerManager().peekPTableTransitContainer();

			PTableGUIFragmentWriter fragmentWriter =
				(PTableGUIFragmentWriter)transitContainer.getGUIFragmentWriter();

			TaglibHTMLWriterImpl writer = new TaglibHTMLWriterImpl(pageContext.getOut());
			fragmentWriter.setHTMLWriterIF(writer);

			writer.initialize();
			fragmentWriter.endPRowDataTag();
			writer.finalize();

		}catch(ChicException ce){

			LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
			throw new JspException(ce);

		}catch(Exception e){

			LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[]{className}, e);
			throw new JspException(e);

		}
		LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
		return EVAL_PAGE;
	}

	/**
	 * The value and key setters share one flag, so isRowspanSetted is true if either attribute was
	 * given; PRowDataHandler copies only flagged attributes.
	 */
	public void setRowspan(String f_rowspan){

		m_rowspan = (String)elParser("rowspan", f_rowspan, String.class);
		m_rowspanSetted = true;
	}
	public void setRowspanKey(String f_rowspanKey){

		m_rowspanKey = (String)elParser("rowspanKey", f_rowspanKey, String.class);
		m_rowspanSetted = true;
	}
	public boolean isRowspanSetted(){
		return m_rowspanSetted;
	}
	public void setColspan(String f_colspan){

		m_colspan = (String)elParser("colspan", f_colspan, String.class);
		m_colspanSetted = true;
	}
	public void setColspanKey(String f_colspanKey){

		m_colspanKey = (String)elParser("colspanKey", f_colspanKey, String.class);
		m_colspanSetted = true;
	}
	public boolean isColspanSetted(){
		return m_colspanSetted;
	}
	public void setTip(String f_tip){

		m_tip = (String)elParser("tip", f_tip, String.class);
		m_tipSetted = true;
	}
	public void setTipKey(String f_tipKey){

		m_tipKey = (String)elParser("tipKey", f_tipKey, String.class);
		m_tipSetted = true;
	}
	public boolean isTipSetted(){
		return m_tipSetted;
	}
	/**
	 * Null or any type other than Boolean or String logs KEHG90004-E and throws a
	 * RuntimeException, leaving m_wrapSetted as it was.
	 */
	public void setWrap(Object f_wrap){

		if(f_wrap instanceof Boolean) {
			m_wrap = ((Boolean)f_wrap).booleanValue();
		}else if(f_wrap instanceof String){
			m_wrap = ((Boolean)elParser("wrap", (String)f_wrap, Boolean.class)).booleanValue();
		}else{
			ChicAPDataException e = new ChicAPDataException(className,"setWrap","KEHG90004-E",new Object[]{"wrap", f_wrap});
			LoggerHolder.getLogger().printException(e.get_className(),e.get_methodName(), e.get_key(),e.get_params(),null);
			throw new RuntimeException(e);
		}
		m_wrapSetted = true;
	}
	public boolean isWrapSetted(){
		return m_wrapSetted;
	}
}
