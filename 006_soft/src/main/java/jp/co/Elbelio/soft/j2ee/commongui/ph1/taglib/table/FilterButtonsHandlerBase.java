/*
 * Writes the filter-on and filter-off buttons of a table from a JSP tag that must sit inside an
 * "ActionArea" tag. Each attribute setter passes the raw attribute through elParser and marks it
 * as set. doStartTag resolves every value/key pair, requires target and pushes "FilterButtons" on
 * the shared tag-name stack. It then hands the innermost define-table data model to
 * updateDataModel and has that container's fragment writer emit the buttons to the page. doEndTag
 * pops the pushed name, so the two calls must pair up on the same RequestContextContainer.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.table.DefineTableGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.table.DefineTableLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

public abstract class FilterButtonsHandlerBase extends HandlerBase {


    /**
     * Class identifier passed to every log call and to each ChicAPDataException raised here, so
     * messages name this class rather than a subclass.
     */
    final String className = "FilterButtonsHandlerBase";

	/**
	 * Each string attribute has three fields: a literal value, a matching Key field and a Setted
	 * flag. The literal setter and the Key setter both raise the same flag, so the flag only
	 * records that at least one of the two was given.
	 */
	protected String m_filterButtonClickHandler;
    private String m_filterButtonClickHandlerKey;
    private boolean m_filterButtonClickHandlerSetted = false;
				protected String m_filterOffClickHandler;
    private String m_filterOffClickHandlerKey;
    private boolean m_filterOffClickHandlerSetted = false;
				protected String m_target;
    private String m_targetKey;
    private boolean m_targetSetted = false;
				/**
				 * nop has no Key field and is not passed through correctStringKey in doStartTag;
				 * its value comes from setNop alone.
				 */
				protected boolean m_nop;
    private boolean m_nopSetted = false;
				protected String m_action;
    private String m_actionKey;
    private boolean m_actionSetted = false;
				protected String m_filterButtonid;
    private String m_filterButtonidKey;
    private boolean m_filterButtonidSetted = false;
				protected String m_filterOffButtonid;
    private String m_filterOffButtonidKey;
    private boolean m_filterOffButtonidSetted = false;
				protected String m_apComparator;
    private String m_apComparatorKey;
    private boolean m_apComparatorSetted = false;
				protected String m_urlBase;
    private String m_urlBaseKey;
    private boolean m_urlBaseSetted = false;
				protected String m_actButtonUrlBase;
    private String m_actButtonUrlBaseKey;
    private boolean m_actButtonUrlBaseSetted = false;


	/**
	 * Builds a DefineTableGUIFragmentWriter from the four given parts. doStartTag here does not
	 * call it; it reuses the writer already stored in the transit container.
	 */
	protected DefineTableGUIFragmentWriter createGUIFragmentWriter( HTMLWriterIF f_writerIF,
																		  DefineTableDataModel f_dataModel,
																		  DefineTableLook f_look,
																		  Numberer f_numberer) {
		return new DefineTableGUIFragmentWriter( f_writerIF,
												 f_dataModel,
												 f_look,
												 f_numberer);
	}

	public int doStartTag() throws JspException {
		String methodName = "doStartTag";
		LoggerHolder.getLogger().printStartMethod(this.className, methodName, "KEHG90000-I", null);

		try {
            StringResolver stringResolver = getStringResolver();
            LocaleResolver localeResolver = getLocaleResolver();

			// Each field is overwritten in place with the result of correctStringKey, given its
			// literal value, its Key and the current locale and string resolvers. From here on the
			// fields hold resolved values instead of what the setters stored.
			m_filterButtonClickHandler = correctStringKey (m_filterButtonClickHandler, m_filterButtonClickHandlerKey, localeResolver, stringResolver);
			m_filterOffClickHandler = correctStringKey (m_filterOffClickHandler, m_filterOffClickHandlerKey, localeResolver, stringResolver);
			m_target = correctStringKey (m_target, m_targetKey, localeResolver, stringResolver);
			m_action = correctStringKey (m_action, m_actionKey, localeResolver, stringResolver);
			m_filterButtonid = correctStringKey (m_filterButtonid, m_filterButtonidKey, localeResolver, stringResolver);
			m_filterOffButtonid = correctStringKey (m_filterOffButtonid, m_filterOffButtonidKey, localeResolver, stringResolver);
			m_apComparator = correctStringKey (m_apComparator, m_apComparatorKey, localeResolver, stringResolver);
			m_urlBase = correctStringKey (m_urlBase, m_urlBaseKey, localeResolver, stringResolver);
			m_actButtonUrlBase = correctStringKey (m_actButtonUrlBase, m_actButtonUrlBaseKey, localeResolver, stringResolver);

            // target is the only attribute checked for null, and the check runs after resolution,
            // so a targetKey alone is enough if it resolves to a non-null value.
            if (m_target == null) {
                throw new ChicAPDataException(this.className, methodName, "KEHG90004-E", new Object []{"target", null});
            }

			RequestContextContainer container = getRequestContextContainer();
			// Without a request context container there is no tag stack or transit container to
			// work with, so the tag fails with a trace line and a KEHG90004-E error.
			if (container == null) {
				LoggerHolder.getLogger().printTraceMsg(this.className, methodName, "KEHG90004-E", new Object []{"container", null});
				throw new ChicAPDataException(this.className, methodName, "KEHG90004-E", new Object []{ "Common Tag", null});

			} else {
				// Stack.search returns a 1-based distance from the top or -1, so any value of 0 or
				// more means "ActionArea" is somewhere on the stack, not only on top. For example,
				// a stack of [Table, ActionArea, Other] gives 2 and is accepted.
				if (!container.getTagNameStack().empty() &&
					(container.getTagNameStack().search("ActionArea") >= 0)) {
					// The name is pushed so that tags in the body can see they are inside
					// FilterButtons; doEndTag removes it again.
					container.getTagNameStack().push("FilterButtons");
				} else {
					// Used outside any ActionArea, the tag is rejected with KEHG90003-E naming
					// "FilterButtons".
					throw new ChicAPDataException(this.className, methodName, "KEHG90003-E", new Object []{"FilterButtons", null, null});
				}
			}
			
            // Peeks and does not pop, so the enclosing table's transit container stays in place
            // for later tags. The data model and the writer both come from this container.
            TransitContainer tc = container.getTransitContainerManager().peekDefineTableTransitContainer();

            // If the container holds another model type, the cast fails and the generic handler
            // below turns the ClassCastException into a JspException.
            DefineTableDataModel model = (DefineTableDataModel) tc.getDataModel();
			LoggerHolder.getLogger().printStartMethod(this.className, "updateDataModel", "KEHG90000-I", null);
            // Subclasses copy their resolved attributes into the shared model here, before
            // anything is written, so the writer sees the updated values.
            updateDataModel(model);
			LoggerHolder.getLogger().printEndMethod(this.className, "updateDataModel", "KEHG90001-I", null);
            
            // The writer is pointed at a new HTML writer over the page's JspWriter, which is
            // initialized before writing and finalized after. The order matters: initialize, then
            // writeFilterButtonsTag, then finalize. finalize is reached only if writing returns
            // normally.
            DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter) tc.getGUIFragmentWriter();
						TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl( pageContext.getOut());
						fw.setHTMLWriterIF(impl);
						impl.initialize();
            fw.writeFilterButtonsTag();
						impl.finalize();

		} catch (ChicException ce) {
			LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
			throw new JspException(ce);
		} catch (Exception e) {
			LoggerHolder.getLogger().printException(this.className, methodName, "KEHG90005-E", new Object []{ this.className }, e);
			throw new JspException(e);
		}

		LoggerHolder.getLogger().printEndMethod(this.className, methodName, "KEHG90001-I", null);

		// EVAL_BODY_INCLUDE evaluates the body straight into the page output, so nested tags run
		// while "FilterButtons" is still on the stack.
		return EVAL_BODY_INCLUDE;
	}
	
	public int doEndTag() throws JspException {
		String methodName = "doEndTag";
		LoggerHolder.getLogger().printStartMethod(this.className, methodName, "KEHG90000-I", null);

		try {
			RequestContextContainer container = getRequestContextContainer();
			if (container == null) {
				LoggerHolder.getLogger().printTraceMsg(this.className, methodName, "KEHG90004-E", new Object []{"container", null});
				throw new ChicAPDataException(this.className, methodName, "KEHG90004-E", new Object []{ "Common Tag", null});
			}
			// Removes the top entry, which is the "FilterButtons" pushed in doStartTag only if
			// every nested tag has popped its own name first.
			container.getTagNameStack().pop();

		} catch (ChicException ce) {
			LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
			throw new JspException(ce);
		} catch (Exception e) {
			LoggerHolder.getLogger().printException(this.className, methodName, "KEHG90005-E", new Object []{ this.className }, e);
			throw new JspException(e);
		}
		
		LoggerHolder.getLogger().printEndMethod(this.className, methodName, "KEHG90001-I", null);

		// EVAL_PAGE lets the rest of the JSP page continue to be processed.
		return EVAL_PAGE;
	}

	/**
	 * elParser gets the attribute name, the raw text and String as the target type, so an
	 * expression in the attribute is evaluated before storing. The class$ field is filled by
	 * classForName the first time it is null and reused after that.
	 */
	public void setFilterButtonClickHandler( String f_filterButtonClickHandler)  {
        m_filterButtonClickHandler = (String) elParser("filterButtonClickHandler", f_filterButtonClickHandler, (class$java$lang$String == null ? (class$java$lang$String = classForName("java.lang.String")) : class$java$lang$String));
        m_filterButtonClickHandlerSetted = true;
	}
	/**
	 * The Key variant stores a resource key for correctStringKey to resolve in doStartTag. It sets
	 * the same flag as setFilterButtonClickHandler.
	 */
	public void setFilterButtonClickHandlerKey( String f_filterButtonClickHandlerKey) {
        m_filterButtonClickHandlerKey = (String) elParser("filterButtonClickHandlerKey", f_filterButtonClickHandlerKey, (class$java$lang$String == null ? (class$java$lang$String = classForName("java.lang.String")) : class$java$lang$String));
        m_filterButtonClickHandlerSetted = true;
	}
    /**
     * True when either the literal or the Key setter has run, whatever value was passed.
     */
    public boolean isFilterButtonClickHandlerSetted() {
        return m_filterButtonClickHandlerSetted;
    }

				public void setFilterOffClickHandler( String f_filterOffClickHandler)  {
        m_filterOffClickHandler = (String) elParser("filterOffClickHandler", f_filterOffClickHandler, (class$java$lang$String == null ? (class$java$lang$String = classForName("java.lang.String")) : class$java$lang$String));
        m_filterOffClickHandlerSetted = true;
	}
	public void setFilterOffClickHandlerKey( String f_filterOffClickHandlerKey) {
        m_filterOffClickHandlerKey = (String) elParser("filterOffClickHandlerKey", f_filterOffClickHandlerKey, (class$java$lang$String == null ? (class$java$lang$String = classForName("java.lang.String")) : class$java$lang$String));
        m_filterOffClickHandlerSetted = true;
	}
    public boolean isFilterOffClickHandlerSetted() {
        return m_filterOffClickHandlerSetted;
    }

				public void setTarget( String f_target)  {
        m_target = (String) elParser("target", f_target, (class$java$lang$String == null ? (class$java$lang$String = classForName("java.lang.String")) : class$java$lang$String));
        m_targetSetted = true;
	}
	public void setTargetKey( String f_targetKey) {
        m_targetKey = (String) elParser("targetKey", f_targetKey, (class$java$lang$String == null ? (class$java$lang$String = classForName("java.lang.String")) : class$java$lang$String));
        m_targetSetted = true;
	}
    public boolean isTargetSetted() {
        return m_targetSetted;
    }

				/**
				 * Accepts a Boolean as is or a String evaluated by elParser into a Boolean. Any
				 * other type, including null (null instanceof is false), is logged and rethrown as
				 * a RuntimeException wrapping KEHG90004-E. In that case m_nopSetted stays
				 * unchanged.
				 */
				public void setNop( Object f_nop)  {
		if (f_nop instanceof java.lang.Boolean) {
        	m_nop = ((java.lang.Boolean) f_nop).booleanValue();

		} else if (f_nop instanceof java.lang.String) {
        	m_nop = ((java.lang.Boolean)elParser("nop", (String) f_nop, (class$java$lang$Boolean == null ? (class$java$lang$Boolean = classForName("java.lang.Boolean")) : class$java$lang$Boolean))).booleanValue();

		} else {
			ChicAPDataException ex = new ChicAPDataException(this.className, "setNop", "KEHG90004-E", new Object[] { "nop", f_nop });
			LoggerHolder.getLogger().printException(ex.get_className(),ex.get_methodName(),ex.get_key(),ex.get_params(),null);
			throw new RuntimeException(ex);
		}

        m_nopSetted = true;
	}
    public boolean isNopSetted() {
        return m_nopSetted;
    }

				public void setAction( String f_action)  {
        m_action = (String) elParser("action", f_action, (class$java$lang$String == null ? (class$java$lang$String = classForName("java.lang.String")) : class$java$lang$String));
        m_actionSetted = true;
	}
	public void setActionKey( String f_actionKey) {
        m_actionKey = (String) elParser("actionKey", f_actionKey, (class$java$lang$String == null ? (class$java$lang$String = classForName("java.lang.String")) : class$java$lang$String));
        m_actionSetted = true;
	}
    public boolean isActionSetted() {
        return m_actionSetted;
    }

				public void setFilterButtonid( String f_filterButtonid)  {
        m_filterButtonid = (String) elParser("filterButtonid", f_filterButtonid, (class$java$lang$String == null ? (class$java$lang$String = classForName("java.lang.String")) : class$java$lang$String));
        m_filterButtonidSetted = true;
	}
	public void setFilterButtonidKey( String f_filterButtonidKey) {
        m_filterButtonidKey = (String) elParser("filterButtonidKey", f_filterButtonidKey, (class$java$lang$String == null ? (class$java$lang$String = classForName("java.lang.String")) : class$java$lang$String));
        m_filterButtonidSetted = true;
	}
    public boolean isFilterButtonidSetted() {
        return m_filterButtonidSetted;
    }

				public void setFilterOffButtonid( String f_filterOffButtonid)  {
        m_filterOffButtonid = (String) elParser("filterOffButtonid", f_filterOffButtonid, (class$java$lang$String == null ? (class$java$lang$String = classForName("java.lang.String")) : class$java$lang$String));
        m_filterOffButtonidSetted = true;
	}
	public void setFilterOffButtonidKey( String f_filterOffButtonidKey) {
        m_filterOffButtonidKey = (String) elParser("filterOffButtonidKey", f_filterOffButtonidKey, (class$java$lang$String == null ? (class$java$lang$String = classForName("java.lang.String")) : class$java$lang$String));
        m_filterOffButtonidSetted = true;
	}
    public boolean isFilterOffButtonidSetted() {
        return m_filterOffButtonidSetted;
    }

				public void setApComparator( String f_apComparator)  {
        m_apComparator = (String) elParser("apComparator", f_apComparator, (class$java$lang$String == null ? (class$java$lang$String = classForName("java.lang.String")) : class$java$lang$String));
        m_apComparatorSetted = true;
	}
	public void setApComparatorKey( String f_apComparatorKey) {
        m_apComparatorKey = (String) elParser("apComparatorKey", f_apComparatorKey, (class$java$lang$String == null ? (class$java$lang$String = classForName("java.lang.String")) : class$java$lang$String));
        m_apComparatorSetted = true;
	}
    public boolean isApComparatorSetted() {
        return m_apComparatorSetted;
    }

				public void setUrlBase( String f_urlBase)  {
        m_urlBase = (String) elParser("urlBase", f_urlBase, (class$java$lang$String == null ? (class$java$lang$String = classForName("java.lang.String")) : class$java$lang$String));
        m_urlBaseSetted = true;
	}
	public void setUrlBaseKey( String f_urlBaseKey) {
        m_urlBaseKey = (String) elParser("urlBaseKey", f_urlBaseKey, (class$java$lang$String == null ? (class$java$lang$String = classForName("java.lang.String")) : class$java$lang$String));
        m_urlBaseSetted = true;
	}
    public boolean isUrlBaseSetted() {
        return m_urlBaseSetted;
    }

				public void setActButtonUrlBase( String f_actButtonUrlBase)  {
        m_actButtonUrlBase = (String) elParser("actButtonUrlBase", f_actButtonUrlBase, (class$java$lang$String == null ? (class$java$lang$String = classForName("java.lang.String")) : class$java$lang$String));
        m_actButtonUrlBaseSetted = true;
	}
	public void setActButtonUrlBaseKey( String f_actButtonUrlBaseKey) {
        m_actButtonUrlBaseKey = (String) elParser("actButtonUrlBaseKey", f_actButtonUrlBaseKey, (class$java$lang$String == null ? (class$java$lang$String = classForName("java.lang.String")) : class$java$lang$String));
        m_actButtonUrlBaseSetted = true;
	}
    public boolean isActButtonUrlBaseSetted() {
        return m_actButtonUrlBaseSetted;
    }


    /**
     * Lazily filled Class caches used by every setter's elParser call; each one stays null until
     * first use.
     */
    static Class class$java$lang$String;

 static  Class class$java$lang$Boolean;




    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError so the setters can call
     * it without declaring an exception.
     */
    static Class classForName(String pName) {
        try {
            return Class.forName(pName);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
