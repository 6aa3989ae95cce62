package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.menu;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.menu.MenuGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.menu.MenuLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.menu.MenuDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

/**
 * This class implements the functions of the start tag (< ggmn: Menu>).
 */
public abstract class MenuHandlerBase extends HandlerBase {
    /** Class name */
    final String className = "MenuHandlerBase";
    /** Menu ID */
    protected String m_id;
    /** Menu ID (Key to retrieve from the message file) */
    private String m_idKey;
    /** Is the ID attribute specified (default false) */
    private boolean m_idSetted = false;
    /** Character string of the Menu tag */
    protected String m_text;
    /** Character string of the Menu tag (the key to get from the message file) */
    private String m_textKey;
    /** Specify the text attribute (default false) */
    private boolean m_textSetted = false;
    /** Character string of the Menu tip tag */
    protected String m_tip;
    /** Character string of the Menu tip tag (the key to get it from the message file) */
    private String m_tipKey;
    /** Is the tip attribute specified (default false) */
    private boolean m_tipSetted = false;
    /** Menu Tag Look Tag */
    protected MenuLook m_look;

    /**
     * These Class objects are shared by all instances and filled on first use through
     * classForName, so each lookup happens once.
     */
    static Class stringClass;
    static Class menuLookClass;

    /**
     * Create an instance of the Menu fragment writer class
     * @param f_writerIF : HTML writer IF
     * @param f_dataModel : Data model object
     * @param f_look : Look object
     * @param f_numberer : Element number issuing class
     * @return MenuGUIFragmentWriter : Menu partial instance
     */
    protected MenuGUIFragmentWriter createGUIFragmentWriter(
            HTMLWriterIF f_writerIF,
            MenuDataModel f_dataModel,
            MenuLook f_look,
            Numberer f_numberer) {

        // This is a protected factory, so a subclass can override it to return a different
        // fragment writer for the same model, look and numberer.
        return new MenuGUIFragmentWriter(f_writerIF, f_dataModel, f_look,
        		f_numberer);
    }

    /**
     * Corresponding to the Start Tag process.
     * @return int Processing should process the contents (EVAL_BODY_INCLUDE)
     * @throws JspException Object that represents the abnormal condition
     */
    public int doStartTag()
        throws JspException {

        String methodName = "doStartTag";

        // Start debugging
        LoggerHolder.getLogger().printStartMethod(className, "doStartTag",
        		"KEHG90000-I", null);

        try {

            StringResolver stringResolver = getStringResolver();
            LocaleResolver localeResolver = getLocaleResolver();

            // The null check below tests the value returned here, so an ID supplied through either
            // id or idKey counts as specified.
            m_id   = correctStringKey(m_id, m_idKey, localeResolver,
                    stringResolver);
            m_text = correctStringKey(m_text, m_textKey, localeResolver,
                    stringResolver);
            m_tip  = correctStringKey(m_tip, m_tipKey, localeResolver,
                    stringResolver);

            // If there is no specification of ID, throw an exception
            if (m_id == null) {
                // This is thrown before anything is pushed or queued, so a missing ID leaves the
                // tag name stack and the transit queue untouched.
                throw new ChicAPDataException(className, "doStartTag",
                        "KEHG90004-E", new Object[] {"id", null});
            }

            // Get a request context container
            RequestContextContainer container = getRequestContextContainer();

			// Throw exception if the request context container is null
            if (container == null) {
	            LoggerHolder.getLogger().printTraceMsg(className,
	            		"doStartTag", "KEHG90004-E",
	        			new Object[] {"container", null} );
	            throw new ChicAPDataException(className, "doStartTag",
	                    "KEHG90004-E", new Object[] {"Common Tag", null} );
            }

            // Every push here is matched by the pop in doEndTag, which assumes Menu tags are
            // properly nested.
            container.getTagNameStack().push("Menu");

            // Create the writer
            TaglibHTMLWriterImpl writer
                    = new TaglibHTMLWriterImpl(pageContext.getOut());

            // Initialization of data model
            MenuDataModel dataModel = (MenuDataModel)getDataModelInstance();
            // If the base class supplies no model instance, a fresh empty model is used.
            if (dataModel == null) {
                dataModel = new MenuDataModel();
            }

            // Start debugging
            LoggerHolder.getLogger().printStartMethod(className,
            		"updateDataModel", "KEHG90000-I", null);

            // Updating property values
            updateDataModel(dataModel);

            // Finish debugging
            LoggerHolder.getLogger().printEndMethod(className,
            		"updateDataModel", "KEHG90001-I", null);

            // Create an instance of the Menu partial writer Class
            MenuGUIFragmentWriter writerFragment
                    = createGUIFragmentWriter(writer, dataModel, m_look,
                    		container.getNumberer());

            // Add a MenuTransitContainer to the MenuTransitContainer queue
            TransitContainer tc = new TransitContainer();
            // The transit container hands this writer and model to doEndTag, which reads them back
            // from the menu queue.
            tc.setGUIFragmentWriter(writerFragment);
            tc.setDataModel(dataModel);
            container.getTransitContainerManager().addMenuTransitContainer(tc);

            // Initialize the writer
            writer.initialize();

            // Process this tag
            writerFragment.startMenuTag();

            // Release resources
            writer.finalize();

        } catch (ChicException ce) {
            // A ChicException carries its own origin, so it is logged with its class, method, key
            // and params instead of this method's.
            LoggerHolder.getLogger().printException(ce.get_className(),
            		ce.get_methodName(), ce.get_key(), ce.get_params(), null);
            throw new JspException(ce);
        } catch (Exception e) {
            // Any other failure is logged under this method with KEHG90005-E and wrapped, so the
            // JSP engine only ever sees a JspException.
            LoggerHolder.getLogger().printException(className,
            		"doStartTag", "KEHG90005-E", new Object[] {className}, e);
            throw new JspException(e);
        }
        // End debugging
        LoggerHolder.getLogger().printEndMethod(className,
        		"doStartTag", "KEHG90001-I", null);
        // The body is written straight to the page, between the start and end menu output.
        return EVAL_BODY_INCLUDE;
    }

    /**
     * Corresponding to the End Tag process.
     * @return int Processing to process the rest of the page (EVAL_PAGE)
     * @throws JspException Object that represents the abnormal condition
     */
    public int doEndTag()
        throws JspException {

        String methodName = "doEndTag";

		// Start debugging
		  LoggerHolder.getLogger().printStartMethod(className,
				"doEndTag", "KEHG90000-I", null);

		try {

            // Get a request context container
            RequestContextContainer container = getRequestContextContainer();

			// Throw exception if the request context container is null
            if (container == null) {
	            LoggerHolder.getLogger().printTraceMsg(className,
	            		"doEndTag", "KEHG90004-E",
	        			new Object[] {"container", null} );
	            throw new ChicAPDataException(className, "doEndTag",
	                    "KEHG90004-E",new Object[] {"Common Tag", null} );
            }

            // This pop undoes the push made in doStartTag for this tag.
            container.getTagNameStack().pop();

            // Retrieve an instance of the partial Menu Writer class
            TransitContainer tc = container.getTransitContainerManager().peekMenuTransitContainer();
            // The entry is only peeked here; it stays queued until endMenuTag has finished and is
            // removed at the end of the try block.
            MenuGUIFragmentWriter writerFragment = (MenuGUIFragmentWriter)tc.getGUIFragmentWriter();

            // Reset the Writer of the Writer fragment
            TaglibHTMLWriterImpl writer
                = new TaglibHTMLWriterImpl(pageContext.getOut());
            // The writer used in doStartTag was already finalized, so a new one on the current
            // page output is attached before the end tag is written.
            writerFragment.setHTMLWriterIF(writer);
            writer.initialize();

            // Process the end tag
            writerFragment.endMenuTag();

            // Resource release
            writer.finalize();

            // Delete the Menu Transit Container from the Menu Transit Container queue
            container.getTransitContainerManager().popMenuTransitContainer();

		} catch(ChicException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(),
            		ce.get_methodName(), ce.get_key(), ce.get_params(), null);
		    throw new JspException(ce);
		} catch(Exception e) {
            LoggerHolder.getLogger().printException(className,
            		"doEndTag", "KEHG90005-E",new Object[] {className}, e);
		    throw new JspException(e);
		}

		// Finish debugging
		LoggerHolder.getLogger().printEndMethod(className,
				"doEndTag", "KEHG90001-I",null);
		// The rest of the page is always processed after the menu closes.
		return EVAL_PAGE;
    }

    /**
     * Analyze and hold the value of the Id attribute.
     * @param f_id character string
     */
    public void setId(String f_id) {
        // elParser evaluates the attribute value as type String; the String class is looked up
        // once and then cached in stringClass.
        m_id = (String)elParser("id", f_id, stringClass==null?(stringClass=classForName("java.lang.String")):stringClass);
        // Both id and idKey set this flag, so isIdSetted is true if either form was given.
        m_idSetted = true;
    }

    /**
     * Analyze and hold the key value of the Id attribute.
     * @param f_idKey character string
     */
    public void setIdKey(String f_idKey) {
        m_idKey = (String)elParser("idKey", f_idKey, stringClass==null?(stringClass=classForName("java.lang.String")):stringClass);
        m_idSetted = true;
    }

    /**
     * Check the Id attribute has been set.
     * @return Whether boolean Id attribute has been set
     */
    public boolean isIdSetted() {
        return m_idSetted;
    }

    /**
     * Analyze and hold the text attribute value.
     * @param f_text character string
     */
    public void setText(String f_text) {
        m_text = (String)elParser("text", f_text, stringClass==null?(stringClass=classForName("java.lang.String")):stringClass);
        // Both text and textKey set this flag.
        m_textSetted = true;
    }

    /**
     * Analyze and hold the key value of the text attribute.
     * @param f_textKey character string
     */
    public void setTextKey(String f_textKey) {
        m_textKey = (String)elParser("textKey", f_textKey, stringClass==null?(stringClass=classForName("java.lang.String")):stringClass);
        m_textSetted = true;
    }

    /**
     * Check the text attribute has been set.
     * @return Whether the boolean text attribute has been set
     */
    public boolean isTextSetted() {
        return m_textSetted;
    }

    /**
     * Analyze and hold the tip attribute value.
     * @param f_tip character string
     */
    public void setTip(String f_tip) {
        m_tip = (String)elParser("tip", f_tip, stringClass==null?(stringClass=classForName("java.lang.String")):stringClass);
        // Both tip and tipKey set this flag.
        m_tipSetted = true;
    }

    /**
     * Analyze and hold the key value of the tip attribute.
     * @param f_tipKey character string
     */
    public void setTipKey(String f_tipKey) {
        m_tipKey = (String)elParser("tipKey", f_tipKey, stringClass==null?(stringClass=classForName("java.lang.String")):stringClass);
        m_tipSetted = true;
    }

    /**
     * Check that the tip attribute has been set.
     * @return Whether the boolean tip attribute has been set
     */
    public boolean isTipSetted() {
        return m_tipSetted;
    }

    /**
     * Analyze and hold the Menu Tag Look Theme attribute
     * @param f_look Look to apply to Object Menu tag
     */
    public void setLook(Object f_look) {
    	// A MenuLook is taken as is, and a String is evaluated by elParser into a MenuLook. Any
    	// other value, including null, fails the instanceof tests and is rejected.
    	if (f_look instanceof MenuLook) {
    		m_look = (MenuLook)f_look;
    	} else if (f_look instanceof String) {
    		m_look = (MenuLook)elParser("look", (String)f_look, menuLookClass==null?(menuLookClass=classForName("jp.co.Elbelio.soft.j2ee.commongui.ph1.look.menu.MenuLook")):menuLookClass);
    	} else {
    		ChicAPDataException ex = new ChicAPDataException(className, "setLook",
                    "KEHG90004-E", new Object[] {"look", f_look});
            LoggerHolder.getLogger().printException(ex.get_className(),
            		ex.get_methodName(), ex.get_key(), ex.get_params(), null);
            // setLook declares no exceptions, so the logged error is thrown as an unchecked
            // RuntimeException.
            throw new RuntimeException(ex);
    	}
    }
    static Class classForName(String className) {
    	try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// The checked ClassNotFoundException becomes an Error, so the lazy lookups in the
			// setters need no try block.
			throw new NoClassDefFoundError(e.getMessage());
		}
    }
}
