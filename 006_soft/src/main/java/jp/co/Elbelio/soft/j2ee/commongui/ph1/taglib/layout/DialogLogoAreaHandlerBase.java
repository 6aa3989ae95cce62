/*
 * Renders the logo area of a dialog as a JSP tag handler. doStartTag requires a Dialog name on the
 * request's tag-name stack, pushes its own name, runs the updateDataModel hook on the dialog's
 * shared model, and emits the area's opening HTML with the dialog's fragment writer. doEndTag pops
 * the name and emits the closing HTML. The model and writer come only from the transit container
 * registered by the enclosing Dialog tag, which stays in place until that tag ends.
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

/**
 * <p>BASE HANDLER for LogoArea of DialogLayout</p>
 */
public abstract class DialogLogoAreaHandlerBase
    extends HandlerBase{

    /**
     * Name recorded as the source in this class's log entries and exceptions.
     */
    final String className = "DialogLogoAreaHandlerBase";

    /**
     * create DialogGUIFragmentWriter
     * @param f_writerIF
     * @param f_dataModel
     * @param f_look
     * @param f_numberer
     * @return fragmentWriter
     */
    protected DialogGUIFragmentWriter createGUIFragmentWriter(
        HTMLWriterIF f_writerIF,
        DialogDataModel f_dataModel,
        DialogLook f_look,
        Numberer f_numberer)
    {
        // Returns a new DialogGUIFragmentWriter built from the four arguments. A subclass may
        // override it; the tag methods here use the writer already stored in the dialog's transit
        // container.
        return new DialogGUIFragmentWriter(
            f_writerIF,
            f_dataModel,
            f_look,
            f_numberer);
    }

    /**
    * Handling of the first part of the HTML output source
    * @return Tag processing in the case continuing
    * @exception JspException
    * @see javax.servlet.jsp.tagext.Tag#doStartTag()
    */
    public int doStartTag()
        throws
            JspException
    {
        final String methodName = "doStartTag";

        // Entry and exit are logged around the method. The exit entry is skipped whenever an
        // exception occurs, because each catch rethrows.
        LoggerHolder.getLogger().printStartMethod(
            className,
            methodName,
            "KEHG90000-I",
            null);

        try {
            // -----------------------------------------------------------
            // fetch PageContext
            // -----------------------------------------------------------
            this.getStringResolver();
            // Neither resolver result is kept; the method only needs the request-context container
            // that follows.
            this.getLocaleResolver();
            RequestContextContainer
                container           = this.getRequestContextContainer();
            // Every later step needs the container, so its absence is logged and thrown. The
            // exception ends up as a JspException through the catches below.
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

            // -----------------------------------------------------------------
            //  stack the tag name (must be nested inside a Dialog tag)
            // -----------------------------------------------------------------
            if ( container.getTagNameStack().empty() ||
                 container.getTagNameStack().search("Dialog") < 0 )
            {
                // A logo area outside any Dialog tag is rejected. A search result below zero means
                // no "Dialog" entry was found on the stack.
                throw new ChicAPDataException(
                    className,
                    methodName,
                    "KEHG90003-E",
                    new Object[] {"DialogLogoArea",
                        null, null});
            }
            // The pushed name is what doEndTag pops later. The Dialog entry stays underneath it
            // for tags nested inside the logo area.
            container.getTagNameStack().push("DialogLogoArea");

            // -----------------------------------------------------------------
            //  fetch the DataModel of the enclosing Dialog
            // -----------------------------------------------------------------
            TransitContainer tc =
            container.getTransitContainerManager().peekDialogTransitContainer();

            // The enclosing Dialog tag stored a DialogDataModel in this container, so the cast
            // holds. The logo area works on that shared model rather than a copy.
            DialogDataModel model = (DialogDataModel) tc.getDataModel();

            // Subclasses adjust the shared model here before markup is produced.
            // DialogLogoAreaHandler's hook is empty, so the model is left unchanged. Any change is
            // visible to the fragment writer, which holds the same model.
            LoggerHolder.getLogger().printStartMethod(
                className,
                "updateDataModel",
                "KEHG90000-I",
                null);
            updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(
                className,
                "updateDataModel",
                "KEHG90001-I",
                null);

            // Setting of the WriterIF to the fragment writer of the TransitContainer
            DialogGUIFragmentWriter fw =
            (DialogGUIFragmentWriter) tc.getGUIFragmentWriter();

            // The fragment writer is switched to a new HTML writer on this tag's current JSP
            // output, so the logo-area markup follows whatever writer is current for this tag.
            TaglibHTMLWriterImpl impl =
                new TaglibHTMLWriterImpl(this.pageContext.getOut());

            fw.setHTMLWriterIF(impl);

            //generate HTML
            impl.initialize();
                 // This call emits the logo area's opening markup between the writer's initialize
                 // and finalize.
                 fw.startDialogLogoAreaTag();
            impl.finalize();

        } catch ( ChicException ce ) {
            // The framework exception's own source, key and parameters are logged, and the
            // exception is rethrown inside a JspException.
            LoggerHolder.getLogger().printException(
               ce.get_className(),
               ce.get_methodName(),
               ce.get_key(),
               ce.get_params(),
               null);
               throw new JspException((Throwable)ce);

        } catch ( Exception e ) {
            // Unexpected exceptions, such as a null transit container or a wrong cast, are logged
            // with their cause and wrapped in a JspException.
            LoggerHolder.getLogger().printException(
                    className,
                    methodName,
                    "KEHG90005-E",
                    new Object[] {className},
                    e);
                throw new JspException((Throwable)e);
        }

        // end of tag processing
        LoggerHolder.getLogger().printEndMethod(
            className,
            methodName,
            "KEHG90001-I",
            null);

        // EVAL_BODY_INCLUDE writes the tag body directly to the current output, between the
        // opening and closing logo-area markup.
        return EVAL_BODY_INCLUDE;
    }


    /**
     * Handling of the last part of the HTML output source
     * @return Tag processing in the case continuing.
     * @exception JspException
     * @see javax.servlet.jsp.tagext.Tag#doEndTag()
     */
    public int doEndTag()
        throws
            JspException
    {
        final String methodName = "doEndTag";

        LoggerHolder.getLogger().printStartMethod(
            className,
            methodName,
            "KEHG90000-I",
            null);

        try{
            // -----------------------------------------------------------
            // fetch PageContext
            // -----------------------------------------------------------
            RequestContextContainer container   =
                this.getRequestContextContainer();
            // A missing request-context container is handled as in doStartTag and leaves as a
            // JspException.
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

            // -----------------------------------------------------------------
            //  pop the tag name
            // -----------------------------------------------------------------
            container.getTagNameStack().pop();

            // Popping the tag name above does not check which name is on top. The transit
            // container is read but not removed, because the Dialog tag's doEndTag still needs it.
            TransitContainer tc =
              container.getTransitContainerManager().peekDialogTransitContainer();

            // Setting of the WriterIF to the fragment writer of the TransitContainer
            DialogGUIFragmentWriter fw =
            (DialogGUIFragmentWriter) tc.getGUIFragmentWriter();

            TaglibHTMLWriterImpl impl =
            new TaglibHTMLWriterImpl(this.pageContext.getOut());

            // The writer is redirected to this tag's current output, because tags in the body may
            // have pointed it at theirs.
            fw.setHTMLWriterIF(impl);

            //generate HTML
            impl.initialize();
                 // This call emits the logo area's closing markup between the writer's initialize
                 // and finalize.
                 fw.endDialogLogoAreaTag();
            impl.finalize();

        } catch ( ChicException ce ) {
            LoggerHolder.getLogger().printException(
               ce.get_className(),
               ce.get_methodName(),
               ce.get_key(),
               ce.get_params(),
               null);
               throw new JspException((Throwable)ce);

        } catch ( Exception e ) {
            LoggerHolder.getLogger().printException(
                    className,
                    methodName,
                    "KEHG90005-E",
                    new Object[] {className},
                    e);
                throw new JspException((Throwable)e);
        }

        // end of tag processing
        LoggerHolder.getLogger().printEndMethod(
           className,
            methodName,
            "KEHG90001-I",
            null);

        // EVAL_PAGE tells the container to keep processing the page.
        return EVAL_PAGE;
    }
}
