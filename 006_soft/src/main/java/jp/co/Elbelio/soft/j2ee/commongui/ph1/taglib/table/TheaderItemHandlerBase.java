/*
 * Handler base for a JSP tag that writes one table header item inside an enclosing
 * TheaderItemGroup tag. Attribute setters store each value, or its key, run through the inherited
 * elParser, and mark the attribute as set. doStartTag then resolves each value/key pair and checks
 * that the tag is nested correctly. It pushes the tag name, passes the defining table's data model
 * to updateDataModel and writes the header item through the table's fragment writer. doEndTag pops
 * the tag name again, so the two calls must run as a pair for the shared tag-name stack to stay
 * balanced.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

/**
 * Abstract; the resolvers, request container, elParser, updateDataModel and pageContext it uses
 * are not declared here and must come from the base class chain or a subclass.
 */
abstract public class TheaderItemHandlerBase
 extends jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase
{
	/**
	 * Used as the class label in every log entry and exception raised by this handler.
	 */
	final String className = "TheaderItemHandlerBase";

	/**
	 * Each string attribute has three fields: a literal value, a Key alternative, and a Setted
	 * flag shared by both setters; doStartTag overwrites the value field with the result of
	 * combining the two.
	 */
	protected String m_rowspan ;
	private String m_rowspanKey ;
	private boolean m_rowspanSetted = false ;
	protected String m_colspan ;
	private String m_colspanKey ;
	private boolean m_colspanSetted = false ;
	protected String m_text ;
	private String m_textKey ;
	private boolean m_textSetted = false ;
	protected String m_tip ;
	private String m_tipKey ;
	private boolean m_tipSetted = false ;
	protected String m_image ;
	private String m_imageKey ;
	private boolean m_imageSetted = false ;

	protected String m_align ;
	private String m_alignKey ;
	private boolean m_alignSetted = false ;

	/**
	 * wrap has no Key form, so it is never passed through correctStringKey.
	 */
	protected boolean m_wrap ;
	private boolean m_wrapSetted = false ;

	/**
	 * Builds the fragment writer from a writer, model, look and numberer; doStartTag does not call
	 * it and instead takes the writer already held by the table's transit container.
	 */
	protected jp.co.Elbelio.soft.j2ee.commongui.ph1.html.table.DefineTableGUIFragmentWriter createGUIFragmentWriter(
		jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF f_writerIF,
		jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel f_dataModel,
		jp.co.Elbelio.soft.j2ee.commongui.ph1.look.table.DefineTableLook f_look,
		jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer f_numberer
	)
	{
		return new jp.co.Elbelio.soft.j2ee.commongui.ph1.html.table.DefineTableGUIFragmentWriter( f_writerIF, f_dataModel, f_look, f_numberer ) ;
	}

	public int doStartTag()
		throws javax.servlet.jsp.JspException
	{
		final String methodName = "doStartTag" ;
		jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder.getLogger().printStartMethod( className, methodName, "KEHG90000-I", null ) ;
		try {

			// Both resolvers are fetched once and shared by all six correctStringKey calls below,
			// each of which replaces the value field with its result.
			jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver sr = getStringResolver();
			jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver lr = getLocaleResolver() ;
			m_rowspan = correctStringKey( m_rowspan, m_rowspanKey, lr, sr ) ;
			m_colspan = correctStringKey( m_colspan, m_colspanKey, lr, sr ) ;
			m_text = correctStringKey( m_text, m_textKey, lr, sr ) ;
			m_tip = correctStringKey( m_tip, m_tipKey, lr, sr ) ;
			m_image = correctStringKey( m_image, m_imageKey, lr, sr ) ;
			m_align = correctStringKey( m_align, m_alignKey, lr, sr ) ;
			// text is the only required attribute: if the value/key pair resolves to null, the tag
			// fails before any stack or output change.
			if ( m_text == null ) {
					throw new jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException( className , methodName , "KEHG90004-E", new Object[]{ "text", null } ) ;

			}

			jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer container = getRequestContextContainer() ;
			// A missing request container is traced first and then raised as a data error, so it
			// surfaces to the page as a JspException.
			if ( container == null ) {
				jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder.getLogger().printTraceMsg( className , methodName , "KEHG90004-E" , new Object[]{ "container", null } ) ;
				throw new jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException( className , methodName , "KEHG90004-E", new Object[]{ "Common Tag", null } ) ;
			}
			// Nesting rule: an empty stack or a stack without TheaderItemGroup means the tag sits
			// outside its group, and it is rejected before anything is pushed.
			if( container.getTagNameStack().empty() || container.getTagNameStack().search( "TheaderItemGroup" ) < 0 ) {
				throw new jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException( className, methodName, "KEHG90003-E", new Object[]{ "TheaderItem" , null, null } ) ;
			}

			// Pushed only after every check passes; doEndTag pops this entry, keeping the stack
			// balanced for sibling and parent tags.
			container.getTagNameStack().push( "TheaderItem" ) ;
			// peek, not pop, so the enclosing define-table container stays in place for the
			// following header items and later tags.
			jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer tc =
			  container.getTransitContainerManager().peekDefineTableTransitContainer() ;

			jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel model =
			  (jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel)tc.getDataModel() ;

			// The start and end log entries use the updateDataModel name, so it shows in the log
			// as its own step under doStartTag.
			jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder.getLogger().printStartMethod( className, "updateDataModel", "KEHG90000-I", null ) ;
			updateDataModel( model ) ;
			jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder.getLogger().printEndMethod( className, "updateDataModel", "KEHG90001-I", null ) ;
			jp.co.Elbelio.soft.j2ee.commongui.ph1.html.table.DefineTableGUIFragmentWriter fw =
			  (jp.co.Elbelio.soft.j2ee.commongui.ph1.html.table.DefineTableGUIFragmentWriter)tc.getGUIFragmentWriter() ;

			// The writer wraps this page's output; it is set on the shared fragment writer before
			// writing and is then bracketed by initialize and finalize around writeTheaderItemTag.
			jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl writerIF = new jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl( pageContext.getOut() ) ;
			fw.setHTMLWriterIF(writerIF) ;
			writerIF.initialize() ;
			fw.writeTheaderItemTag() ;
			writerIF.finalize() ;

		} catch ( jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException ce ) {
			jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder.getLogger().printException( ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), (Exception)null ) ;
			throw new javax.servlet.jsp.JspException( ce ) ;
		} catch ( Exception e ) {
			jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder.getLogger().printException( className , methodName , "KEHG90005-E", new Object[]{ className } , e ) ;
			throw new javax.servlet.jsp.JspException( e ) ;
		}

		jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder.getLogger().printEndMethod( className, methodName, "KEHG90001-I", null ) ;
		// EVAL_BODY_INCLUDE lets the body, including any nested tags, render after the header item
		// markup.
		return EVAL_BODY_INCLUDE ;
	}

	public int doEndTag()
		throws javax.servlet.jsp.JspException
	{
		final String methodName = "doEndTag" ;
		jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder.getLogger().printStartMethod( className, methodName, "KEHG90000-I", null ) ;
		try {

			jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer container = getRequestContextContainer() ;
			if ( container == null ) {
				jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder.getLogger().printTraceMsg( className , methodName , "KEHG90004-E" , new Object[]{ "container", null } ) ;
				throw new jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException( className , methodName , "KEHG90004-E", new Object[]{ "Common Tag", null } ) ;
			}
			// Removes the entry pushed in doStartTag; the container check is repeated because
			// nothing is kept on the handler between the two calls.
			container.getTagNameStack().pop() ;

		} catch ( jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException ce ) {
			jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder.getLogger().printException( ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), (Exception)null ) ;
			throw new javax.servlet.jsp.JspException( ce ) ;
		} catch ( Exception e ) {
			jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder.getLogger().printException( className , methodName , "KEHG90005-E", new Object[]{ className } , e ) ;
			throw new javax.servlet.jsp.JspException( e ) ;
		}

		jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder.getLogger().printEndMethod( className, methodName, "KEHG90001-I", null ) ;
		return EVAL_PAGE ;
	}

    /**
     * Each setter passes the raw attribute through elParser with the attribute name and a target
     * class, which is resolved once and cached in the static field.
     */
    public void setRowspan( String f_rowspan )
    {
        m_rowspan = (String)elParser( "rowspan", f_rowspan, ( stringClass == null ) ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        m_rowspanSetted = true ;
    }

    /**
     * Sets the same flag as setRowspan, so isRowspanSetted reports true if either the value or the
     * key was given.
     */
    public void setRowspanKey( String f_rowspanKey )
    {
        m_rowspanKey = (String)elParser( "rowspanKey", f_rowspanKey, ( stringClass == null ) ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        m_rowspanSetted = true ;
    }

	public boolean isRowspanSetted() {
		return m_rowspanSetted ;
	}
    public void setColspan( String f_colspan )
    {
        m_colspan = (String)elParser( "colspan", f_colspan, ( stringClass == null ) ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        m_colspanSetted = true ;
    }

    public void setColspanKey( String f_colspanKey )
    {
        m_colspanKey = (String)elParser( "colspanKey", f_colspanKey, ( stringClass == null ) ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        m_colspanSetted = true ;
    }

	public boolean isColspanSetted() {
		return m_colspanSetted ;
	}
    public void setText( String f_text )
    {
        m_text = (String)elParser( "text", f_text, ( stringClass == null ) ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        m_textSetted = true ;
    }

    public void setTextKey( String f_textKey )
    {
        m_textKey = (String)elParser( "textKey", f_textKey, ( stringClass == null ) ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        m_textSetted = true ;
    }

	public boolean isTextSetted() {
		return m_textSetted ;
	}
    public void setTip( String f_tip )
    {
        m_tip = (String)elParser( "tip", f_tip, ( stringClass == null ) ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        m_tipSetted = true ;
    }

    public void setTipKey( String f_tipKey )
    {
        m_tipKey = (String)elParser( "tipKey", f_tipKey, ( stringClass == null ) ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        m_tipSetted = true ;
    }

	public boolean isTipSetted() {
		return m_tipSetted ;
	}
    public void setImage( String f_image )
    {
        m_image = (String)elParser( "image", f_image, ( stringClass == null ) ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        m_imageSetted = true ;
    }

    public void setImageKey( String f_imageKey )
    {
        m_imageKey = (String)elParser( "imageKey", f_imageKey, ( stringClass == null ) ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        m_imageSetted = true ;
    }

	public boolean isImageSetted() {
		return m_imageSetted ;
	}
    public void setAlign( String f_align )
    {
        m_align = (String)elParser( "align", f_align, ( stringClass == null ) ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        m_alignSetted = true ;
    }

    public void setAlignKey( String f_alignKey )
    {
        m_alignKey = (String)elParser( "alignKey", f_alignKey, ( stringClass == null ) ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        m_alignSetted = true ;
    }

	public boolean isAlignSetted() {
		return m_alignSetted ;
	}
    /**
     * Accepts a Boolean directly, or a String evaluated by elParser to Boolean; any other type,
     * including null, is logged and raised as an unchecked RuntimeException, because a setter
     * cannot throw the checked tag exception.
     */
    public void setWrap( Object f_wrap )
    {
			if ( f_wrap instanceof Boolean ) {
				m_wrap = ((Boolean)f_wrap);
			} else if ( f_wrap instanceof String ) {
				m_wrap = (Boolean)elParser( "wrap", (String)f_wrap, ( booleanClass == null ) ? ( booleanClass = classForName("java.lang.Boolean") ) : booleanClass );
			} else {
				jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException ex =
					new jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException( className , "setWrap" , "KEHG90004-E", new Object[]{ "wrap", f_wrap } ) ;
				jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder.getLogger().printException( ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), (Exception)null ) ;
				throw new RuntimeException( ex ) ;
			}
        // Reached only when one of the first two branches succeeded, so a rejected value leaves
        // isWrapSetted false.
        m_wrapSetted = true ;
    }

	public boolean isWrapSetted() {
		return m_wrapSetted ;
	}

// Lazily resolved class objects passed to elParser
static Class stringClass ;
static Class booleanClass ;

/**
 * Turns a missing class into NoClassDefFoundError, so the lazy lookup in the setters needs no
 * checked-exception handling.
 */
static Class classForName( String className )
{
	try { return Class.forName(className); } catch( ClassNotFoundException e ) { throw new NoClassDefFoundError(e.getMessage()); }
}

}
