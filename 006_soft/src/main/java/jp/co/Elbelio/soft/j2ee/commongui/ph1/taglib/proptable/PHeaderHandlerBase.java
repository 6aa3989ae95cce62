/*
 * Implements the start and end of a PHeader tag. doStartTag turns each text attribute's value or
 * key into a final string and pushes "PHeader" on the request's tag name stack. It then fills a
 * PHeaderDataModel, registers a transit container holding that model and its fragment writer, and
 * writes the header markup. doEndTag pops both the name and the container from the same request
 * context. Setters pass every attribute through elParser and mark it as set, so subclasses can
 * tell given attributes from defaults, and any failure is logged and rethrown as a JspException.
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
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.proptable.PHeaderGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.proptable.PHeaderLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PHeaderDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

public abstract class PHeaderHandlerBase extends HandlerBase {

	/**
	 * className is passed to every log call and exception, so entries name this base class even
	 * when a subclass is running.
	 */
	final String className = "PHeaderHandlerBase";

	/**
	 * Each text attribute has a value field read by subclasses, a private key alternative, and a
	 * flag raised when either setter runs; doStartTag replaces the value field with what
	 * correctStringKey returns for the pair.
	 */
	protected String m_width;
	private String m_widthKey;
	private boolean m_widthSetted = false;

	protected String m_text;
	private String m_textKey;
	private boolean m_textSetted = false;

	protected String m_tip;
	private String m_tipKey;
	private boolean m_tipSetted = false;

	protected String m_ptableid;
	private String m_ptableidKey;
	private boolean m_ptableidSetted = false;

	/**
	 * disabled has no key form; only a Boolean, or a String parsed to Boolean, is accepted.
	 */
	protected boolean m_disabled;
	private boolean m_disabledSetted = false;

	protected String m_urlBase;
	private String m_urlBaseKey;
	private boolean m_urlBaseSetted = false;

	/**
	 * m_look has no set flag; it stays null until setLook runs and is handed to the fragment
	 * writer as it is.
	 */
	protected PHeaderLook m_look;

	/**
	 * Subclasses can override this factory to supply a different writer; in this class only
	 * doStartTag calls it.
	 */
	protected PHeaderGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF f_writerIF, PHeaderDataModel f_dataModel, PHeaderLook f_look, Numberer f_numberer){
		return new PHeaderGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);
	}

	public int doStartTag() throws JspException {
		final String methodName = "doStartTag";
		LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

		try {

			StringResolver stringResolver = getStringResolver();
			LocaleResolver localeResolver = getLocaleResolver();

			// The resolved values overwrite the fields, so the resolver results, not the raw
			// attributes, reach updateDataModel and the writer.
			m_width = correctStringKey(
						m_width
						, m_widthKey
						, localeResolver
						, stringResolver		
				);
			m_text = correctStringKey(
						m_text
						, m_textKey
						, localeResolver
						, stringResolver		
				);
			m_tip = correctStringKey(
						m_tip
						, m_tipKey
						, localeResolver
						, stringResolver		
				);
			m_ptableid = correctStringKey(
						m_ptableid
						, m_ptableidKey
						, localeResolver
						, stringResolver		
				);
			m_urlBase = correctStringKey(
						m_urlBase
						, m_urlBaseKey
						, localeResolver
						, stringResolver		
				);

			// Without a request context there is no tag stack or transit manager, so the tag stops
			// with KEHG90004-E before anything is written.
			RequestContextContainer container = getRequestContextContainer();
			if(container == null){
				LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E",
														new Object[]{"container", container});
				throw new ChicAPDataException(className, methodName, "KEHG90004-E",
														new Object[]{"Common Tag", container});
			}

			// The pushed name lets nested tags check what encloses them; doEndTag pops it.
			container.getTagNameStack().push("PHeader");

			TaglibHTMLWriterImpl writer = new TaglibHTMLWriterImpl(pageContext.getOut());
			
			// A model from getDataModelInstance is reused when present; a new empty
			// PHeaderDataModel is made only when it returns null.
			PHeaderDataModel dataModel = (PHeaderDataModel)getDataModelInstance();
			if(dataModel == null){
				dataModel = new PHeaderDataModel();
			}

			// updateDataModel gets its own start and end log entries, so its run shows apart from
			// the rest of doStartTag.
			LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
			this.updateDataModel(dataModel);
			LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);

			// The numberer comes from the request context, so every tag in one request draws on
			// the same one.
			PHeaderGUIFragmentWriter fragmentWriter = this.createGUIFragmentWriter(writer,
															dataModel, 
															m_look, 
															container.getNumberer());

			TransitContainer transitContainer = new TransitContainer();
			transitContainer.setGUIFragmentWriter(fragmentWriter);
			transitContainer.setDataModel(dataModel);

			// Registering the container on the manager keeps the model and writer reachable until
			// doEndTag pops it.
			container.getTransitContainerManager().addPHeaderTransitContainer(transitContainer);

			// Markup is written only after the model is filled and registered; initialize and
			// finalize bracket the single writePHeaderTag call.
			writer.initialize();
			fragmentWriter.writePHeaderTag();
			writer.finalize();

		}catch(ChicException ce){

			// A ChicException is logged with the class, method, key and parameters it carries, so
			// the log points to where it was raised, not to this method.
			LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
			throw new JspException(ce);

		}catch(Exception e){

			// Any other exception is logged under KEHG90005-E with this class name and the cause,
			// then wrapped in the same way.
			LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[]{className}, e);
			throw new JspException(e);

		}
		LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
		// EVAL_BODY_INCLUDE lets the JSP container process the tag body, so nested tags run
		// between the push and the pop.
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

			// Pops in step with the pushes in doStartTag, keeping the stack and the manager
			// matched to the nesting; the model itself is not touched here.
			container.getTagNameStack().pop();

			container.getTransitContainerManager().popPHeaderTransitContainer();

		}catch(ChicException ce){

			LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
			throw new JspException(ce);

		}catch(Exception e){

			LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[]{className}, e);
			throw new JspException(e);

		}
		LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
		// EVAL_PAGE tells the JSP container to go on with the rest of the page.
		return EVAL_PAGE;
	}

	public void setWidth(String f_width){

		// The value and key setters raise the same flag, so isWidthSetted is true if either
		// attribute appeared.
		m_width = (String)elParser("width", f_width, String.class);
		m_widthSetted = true;
	}
	public void setWidthKey(String f_widthKey){

		m_widthKey = (String)elParser("widthKey", f_widthKey, String.class);
		m_widthSetted = true;
	}
	public boolean isWidthSetted(){
		return m_widthSetted;
	}
	public void setText(String f_text){

		m_text = (String)elParser("text", f_text, String.class);
		m_textSetted = true;
	}
	public void setTextKey(String f_textKey){

		m_textKey = (String)elParser("textKey", f_textKey, String.class);
		m_textSetted = true;
	}
	public boolean isTextSetted(){
		return m_textSetted;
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
	public void setPtableid(String f_ptableid){

		m_ptableid = (String)elParser("ptableid", f_ptableid, String.class);
		m_ptableidSetted = true;
	}
	public void setPtableidKey(String f_ptableidKey){

		m_ptableidKey = (String)elParser("ptableidKey", f_ptableidKey, String.class);
		m_ptableidSetted = true;
	}
	public boolean isPtableidSetted(){
		return m_ptableidSetted;
	}
	public void setDisabled(Object f_disabled){

		// Null or any other type falls to the last branch, which logs KEHG90004-E and throws an
		// unchecked RuntimeException because a setter cannot throw JspException; m_disabledSetted
		// is then left unchanged.
		if(f_disabled instanceof Boolean) {
			m_disabled = ((Boolean)f_disabled).booleanValue();
		}else if(f_disabled instanceof String){
			m_disabled = ((Boolean)elParser("disabled", (String)f_disabled, Boolean.class)).booleanValue();
		}else{
			ChicAPDataException e = new ChicAPDataException(className,"setDisabled","KEHG90004-E",new Object[]{"disabled", f_disabled});
			LoggerHolder.getLogger().printException(e.get_className(),e.get_methodName(), e.get_key(),e.get_params(),null);
			throw new RuntimeException(e);
		}
		m_disabledSetted = true;
	}
	public boolean isDisabledSetted(){
		return m_disabledSetted;
	}
	public void setUrlBase(String f_urlBase){

		m_urlBase = (String)elParser("urlBase", f_urlBase, String.class);
		m_urlBaseSetted = true;
	}
	public void setUrlBaseKey(String f_urlBaseKey){

		m_urlBaseKey = (String)elParser("urlBaseKey", f_urlBaseKey, String.class);
		m_urlBaseSetted = true;
	}
	public boolean isUrlBaseSetted(){
		return m_urlBaseSetted;
	}
	/**
	 * As in setDisabled, a PHeaderLook is stored directly, a String goes through elParser, and
	 * null or any other type throws.
	 */
	public void setLook(Object f_look){

		if(f_look instanceof PHeaderLook) {
			m_look = (PHeaderLook)f_look;
		}else if(f_look instanceof String){
			m_look = (PHeaderLook)elParser("look", (String)f_look, PHeaderLook.class);
		}else{
			ChicAPDataException e = new ChicAPDataException(className,"setLook","KEHG90004-E",new Object[]{"look", f_look});
			LoggerHolder.getLogger().printException(e.get_className(),e.get_methodName(), e.get_key(),e.get_params(),null);
			throw new RuntimeException(e);
		}
	}
}
