/*
 * Base JSP tag handler for the PDesc tag, with the same lifecycle as the area handler. Setters
 * record width, height, their resource keys and a look, each width or height setter raising a
 * flag. On the opening tag, doStartTag resolves the two values, pushes "PDesc" on the tag name
 * stack, obtains a data model, runs the subclass hook updateDataModel and builds a fragment writer
 * that writes the opening markup. The writer and model are kept in a transit container on the
 * request context so doEndTag can pick them up, write the closing markup and then drop the
 * container. Errors of any kind are logged and rethrown as JspException.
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
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.proptable.PDescGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.proptable.PDescLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PDescDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

/**
* {@link #jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TagBase} implementation for [proptable].
* 
* See the document about each setter method for detail.
*/
public abstract class PDescHandlerBase extends HandlerBase {

    /**
     * Name used for logging and exceptions; subclasses inherit it, so their messages carry the
     * base class name.
     */
    final String className = "PDescHandlerBase";

    //--------- width -----------------------------------
    protected String m_width;
    /**
     * Resource key for the width, combined with m_width by correctStringKey in doStartTag.
     */
    private String m_widthKey;
    /**
     * Raised by either width setter; checked by the subclass before copying m_width into the
     * model.
     */
    private boolean m_widthSetted = false;

    //--------- height-----------------------------------
    protected String m_height;
    /**
     * Resource key for the height, combined with m_height by correctStringKey in doStartTag.
     */
    private String m_heightKey;
    /**
     * Raised by either height setter, the key setter included.
     */
    private boolean m_heightSetted = false;

    //--------- look------------------------------------
    protected PDescLook m_look;

    /**
	* <p>This method is for subtype that wants to use
	* subtype of GUIFragmentWriter.</p>
	* Original subclass of GUIFragmentWriter is processed by
	* override this method.
	* @param f_writerIF {@link #HTMLWriterIF} instance.
	* @param f_dataModel {@link #DataModelBase} instance.
	* @param f_numberer {@link #Numberer} instance.
	* @return GUIFragmentWriter instance.
	*/
    protected PDescGUIFragmentWriter createGUIFragmentWriter(
        HTMLWriterIF f_writerIF,
        PDescDataModel f_dataModel,
        PDescLook f_look,
        Numberer f_numberer ) {

    	// A null m_look, when setLook was never called, reaches the writer unchanged.
    	return new PDescGUIFragmentWriter( 
			f_writerIF, f_dataModel, f_look, f_numberer );

    }

	/**
	 * Steps run in a fixed order: values are resolved before updateDataModel reads them, and the
	 * transit container is registered before the method returns so the end tag can use it.
	 */
	public int doStartTag() throws JspException {

	    String methodName = "doStartTag";

        LoggerHolder.getLogger().printStartMethod(
            className, methodName, 
            "KEHG90000-I", null );

        try {

            //--------- width------------------------------
            /* Key----------------------*/
            StringResolver stringResolver = getStringResolver();
            LocaleResolver localeResolver = getLocaleResolver();
            // correctStringKey takes the literal value and the key together with both resolvers;
            // whatever it returns becomes m_width, so a key given alone still yields a width for
            // the model.
            m_width = correctStringKey( m_width, m_widthKey,
                localeResolver, stringResolver );

            //--------- height------------------------------
            /* Key----------------------*/
            m_height = correctStringKey( m_height, m_heightKey,
                localeResolver, stringResolver );

            RequestContextContainer container = getRequestContextContainer();
            // A missing request context stops the tag: there is no tag name stack, numberer or
            // transit manager to use; the exception thrown is logged and wrapped by the catch
            // blocks.
            if ( container == null ) {
                LoggerHolder.getLogger().printTraceMsg( className, 
                    methodName, "KEHG90004-E",
                    new Object[]{ "container", null } );

                throw new ChicAPDataException( className, methodName,
					"KEHG90004-E", 
					new Object[]{ "Common Tag", null } );

            } else {

                // The matching pop is in doEndTag.
                container.getTagNameStack().push( "PDesc" );
            }

			TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl( 
				pageContext.getOut() );

			// Falls back to a new PDescDataModel when getDataModelInstance returns null, so the
			// hook never sees a null model.
			PDescDataModel model = 
				(PDescDataModel) getDataModelInstance();

			if ( model == null ) {
				model = new PDescDataModel();
			} 

            LoggerHolder.getLogger().printStartMethod(
                className, "updateDataModel", 
                "KEHG90000-I", null );

			// PDescHandler copies only the flagged width and height here.
			updateDataModel( model );

            LoggerHolder.getLogger().printEndMethod(
                className, "updateDataModel", 
                "KEHG90001-I", null );

			// Goes through the factory method so a subtype can return its own writer class; the
			// numberer is shared through the request context.
			PDescGUIFragmentWriter fw = createGUIFragmentWriter( impl, model,
                m_look, container.getNumberer() );

			// Writer and model travel together to doEndTag in this container.
			TransitContainer tc = new TransitContainer();
			tc.setGUIFragmentWriter( fw );
			tc.setDataModel( model );

			container.getTransitContainerManager().
                addPDescTransitContainer( tc );

			// startPDescTag writes between initialize and finalize on the same writer.
			impl.initialize();

			fw.startPDescTag();

			impl.finalize();

        } catch ( ChicException ce ) {
            // A framework exception is logged with the class, method, key and params it carries.
            LoggerHolder.getLogger().printException( ce.get_className(),
                ce.get_methodName(), ce.get_key(),
                ce.get_params(), null );

            throw new JspException( ce );

        }catch ( Exception e ) {
			// Any other exception is logged under the generic key, naming this class and keeping
			// the cause.
			LoggerHolder.getLogger().printException( className,
				methodName, "KEHG90005-E", 
				new Object[]{ className }, e );

			throw new JspException( e );

		}


        LoggerHolder.getLogger().printEndMethod(
            className, methodName, 
            "KEHG90001-I", null );

	    // The body is evaluated straight into the page output, so it appears between the opening
	    // and closing markup.
	    return EVAL_BODY_INCLUDE;
	}


	/**
	 * Expects the transit container added by doStartTag for this tag in the same request.
	 */
	public int doEndTag() throws JspException {

	    String methodName = "doEndTag";

        LoggerHolder.getLogger().printStartMethod(
            className, methodName, 
            "KEHG90000-I", null );

        try {

            RequestContextContainer container = 
                getRequestContextContainer();
            if ( container == null ) {
                LoggerHolder.getLogger().printTraceMsg( className, 
                    methodName, "KEHG90004-E",
                    new Object[]{ "container", null } );
                    throw new ChicAPDataException( className, methodName,
                    "KEHG90004-E", 
                    new Object[]{ "Common Tag", null } );
            } else {
                // Undoes the push from doStartTag.
                container.getTagNameStack().pop();
            }

			// Only peeked here; it is popped after the closing markup is written, so a failure in
			// between leaves it on the manager.
			TransitContainer tc = 
				container.getTransitContainerManager().peekPDescTransitContainer();

			PDescGUIFragmentWriter fw = 
				(PDescGUIFragmentWriter) tc.getGUIFragmentWriter();

			TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl( 
				pageContext.getOut() );
			
			// The stored writer was bound to the output seen at start time; a fresh writer on the
			// current page output replaces it before the close is written.
			fw.setHTMLWriterIF( impl );

			impl.initialize();

			fw.endPDescTag();

			impl.finalize();

			container.getTransitContainerManager().
				popPDescTransitContainer();

        } catch ( ChicException ce ) {
            LoggerHolder.getLogger().printException( ce.get_className(),
                ce.get_methodName(), ce.get_key(),
                ce.get_params(), null );

            throw new JspException( ce );

        }catch ( Exception e ) {
			LoggerHolder.getLogger().printException( className,
				methodName, "KEHG90005-E", 
				new Object[]{ className }, e );

			throw new JspException( e );

		}

        LoggerHolder.getLogger().printEndMethod(
            className, methodName, 
            "KEHG90001-I", null );

 		// The rest of the page keeps being processed.
 		return EVAL_PAGE;
	}

    //--------- width-----------------------------------
    /**
    * [width attribute] set width of this tag.
    * <span STYLE="color: red">can use EL</span>
    */
    public void setWidth( String f_width ) {
        // elParser converts the attribute to a String, which overwrites any earlier width and
        // raises the width flag.
        m_width = (String) elParser(
            "width", f_width, String.class );
                    
        m_widthSetted = true;
    }

    /**
    * [widthKey attribute] set Key that is resolved via Resource of width by Resolver. format is {@link #Key}..
    * <span STYLE="color: red">can use EL</span>
    */
    public void setWidthKey( String f_widthKey ) {
        // The key also raises the width flag; doStartTag resolves it into m_width later.
        m_widthKey = (String) elParser(
            "widthKey", f_widthKey, String.class );

        m_widthSetted = true;
    }

    /**
    * <span STYLE="color: red">for internal use only</span>
    */
    public boolean isWidthSetted() {
        return m_widthSetted;
    }

    //--------- height-----------------------------------
    /**
    * [height attribute] set height of this tag.
    * <span STYLE="color: red">can use EL</span>
    */
    public void setHeight( String f_height ) {
        m_height = (String) elParser(
            "height", f_height, String.class );
                    
        m_heightSetted = true;
    }

    /**
    * [heightKey attribute] set Key that is resolved via Resource of height by Resolver. format is {@link #Key}..
    * <span STYLE="color: red">can use EL</span>
    */
    public void setHeightKey( String f_heightKey ) {
        // The key also raises the height flag; doStartTag resolves it into m_height later.
        m_heightKey = (String) elParser(
            "heightKey", f_heightKey, String.class );

        m_heightSetted = true;
    }

    /**
    * <span STYLE="color: red">for internal use only</span>
    */
    public boolean isHeightSetted() {
        return m_heightSetted;
    }

    //--------- look------------------------------------
    /**
    * [Look] set look of this tag.
    * <span STYLE="color: red">can use EL</span>
    */
    public void setLook( Object f_look ) {

		// A PDescLook is kept directly; a String is first evaluated by elParser into a PDescLook.
		if ( f_look instanceof PDescLook ) {
			m_look = (PDescLook) f_look;
		} else if ( f_look instanceof String ) {
			m_look = 
				(PDescLook) elParser( "look", (String) f_look, 
				PDescLook.class );
		} else {
            // Anything else, null included since it fails both instanceof checks, is logged and
            // thrown inside a RuntimeException because setLook declares no checked exceptions.
            ChicAPDataException ex = new ChicAPDataException( 
                "PDescHandlerBase", "setLook", 
                 "KEHG90004-E",
                 new Object[] { "look", f_look });

            LoggerHolder.getLogger().printException( ex.get_className(),
                ex.get_methodName(), ex.get_key(), ex.get_params(), null );

			throw new RuntimeException( ex );
		}

    }


	
}
