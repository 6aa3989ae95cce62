/*
 * Renders the outer dialog as a JSP tag handler and sets up the state that its nested area tags
 * rely on. doStartTag pushes "Dialog" onto the request's tag-name stack and takes a data model
 * from getDataModelInstance, or creates a new DialogDataModel. It lets updateDataModel adjust the
 * model, builds a DialogGUIFragmentWriter from the model, the look set through setLook and the
 * request's numberer, registers writer and model in a new transit container, and writes the
 * opening markup. doEndTag pops the name, writes the closing markup through that same writer, then
 * removes the transit container. The area handlers must run between these two calls, because they
 * find the model and writer only through that container.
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
 *
 * <p>BASE HANDLER for DialogComponent</p>
 */
public abstract class DialogHandlerBase
    extends HandlerBase {

    /**
     * Source name for this class's log entries and for the exceptions it raises.
     */
    final String className = "DialogHandlerBase";

    /**
     * Element which receives an instance of the looking tag
     */
    protected  DialogLook m_look;

    /**
     * create DialogGUIFragmentWriter
     * @param f_writerIF
     * @param f_dataModel
     * @param f_look
     * @param f_numberer
     * @return HTML-generator
     */
    protected  DialogGUIFragmentWriter createGUIFragmentWriter(
        HTMLWriterIF       f_writerIF,
        DialogDataModel    f_dataModel,
        DialogLook         f_look,
        Numberer           f_numberer)
    {
        // Factory for the dialog's fragment writer, called once in each doStartTag. A subclass can
        // override it to supply a different DialogGUIFragmentWriter, which the area tags then
        // reach through the transit container.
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

        // Start and end log entries bracket the method. The end entry is reached only when no
        // exception occurred, because both catches rethrow.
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
            // The resolver getters' results are discarded; the request-context container is the
            // one object the method goes on with.
            this.getLocaleResolver();
            RequestContextContainer
                container           = this.getRequestContextContainer();
            // A missing request-context container is logged and thrown as a ChicAPDataException. A
            // catch below turns it into a JspException.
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
            //  stack the tag name
            // -----------------------------------------------------------------
            container.getTagNameStack().push("Dialog");

            // -----------------------------------------------------------------
            //  create a DataModel
            // -----------------------------------------------------------------
            TaglibHTMLWriterImpl impl =
                new TaglibHTMLWriterImpl(this.pageContext.getOut());

            // With "Dialog" now on the tag-name stack, nested area tags pass their nesting check,
            // which searches for exactly this string. A model from getDataModelInstance is used
            // when present; otherwise an empty DialogDataModel is created, so updateDataModel and
            // the writer never receive null. An instance of another model type would fail the cast
            // and end as a JspException.
            DialogDataModel model =
                (DialogDataModel) getDataModelInstance();
            if( model==null ) {
                model = new DialogDataModel();
            }

            // The subclass hook runs before the writer is built, so its changes are what the
            // opening markup and the nested area tags see. DialogHandler leaves the model as it
            // is.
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

            // -----------------------------------------------------------------
            //  create objects and set each HTMLWriterIF to them
            // -----------------------------------------------------------------
            Numberer    numberer    = container.getNumberer();

            // The writer is built on the HTML writer created above for this tag's output. m_look
            // is passed as it is, so it is null when setLook was never called. The numberer comes
            // from the request-context container rather than being created here.
            DialogGUIFragmentWriter fw =
                createGUIFragmentWriter(
                impl,
                model,
                m_look,
                numberer);

            // The transit container ties this dialog's writer and model together. Once it is added
            // to the manager, the area handlers reach both through peekDialogTransitContainer
            // until doEndTag removes it.
            TransitContainer tc = new TransitContainer();
            tc.setGUIFragmentWriter(fw);
            tc.setDataModel(model);

            // -----------------------------------------------------------------
            //  set the TransitContainer to container
            // -----------------------------------------------------------------
            container.getTransitContainerManager().addDialogTransitContainer(tc);

            //generate HTML
            impl.initialize();
                 // The opening markup is written only after the container is registered, between
                 // initialize and finalize of the HTML writer.
                 fw.startDialogTag();
            impl.finalize();

        } catch ( ChicException ce ) {
            // Framework exceptions are logged with their own class, method, key and parameters and
            // rethrown wrapped in a JspException.
            LoggerHolder.getLogger().printException(
               ce.get_className(),
               ce.get_methodName(),
               ce.get_key(),
               ce.get_params(),
               null);
               throw new JspException((Throwable)ce);
        } catch ( Exception e ) {
            // Any other exception is logged under this class with the cause attached and wrapped
            // the same way.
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

        // EVAL_BODY_INCLUDE sends the body, including any area tags, straight into the current
        // output between the dialog's opening and closing markup.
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
            RequestContextContainer container =
                this.getRequestContextContainer();
            // A missing container ends the tag with a logged ChicAPDataException, which is then
            // wrapped as a JspException.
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

            // The "Dialog" name was popped just above. The transit container is then only peeked,
            // because the writer inside it is still needed for the closing markup.
            TransitContainer tc =
              container.getTransitContainerManager().peekDialogTransitContainer();

            DialogGUIFragmentWriter fw =
                (DialogGUIFragmentWriter) tc.getGUIFragmentWriter();

            TaglibHTMLWriterImpl impl =
            new TaglibHTMLWriterImpl(this.pageContext.getOut());

            // The writer is pointed back at this tag's current output, because area tags in the
            // body replace it with their own HTML writers.
            fw.setHTMLWriterIF(impl);

            //generate HTML
            impl.initialize();
                 // endDialogTag writes the dialog's closing markup through the restored writer,
                 // between initialize and finalize.
                 fw.endDialogTag();
            impl.finalize();

            // The transit container is removed only after endDialogTag has used its writer. From
            // here on, the area handlers can no longer reach this dialog's model.
            container.getTransitContainerManager().popDialogTransitContainer();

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
        LoggerHolder.getLogger().printEndMethod(
            className,
            methodName,
            "KEHG90001-I",
            null);

        // EVAL_PAGE lets the container continue with the rest of the page.
        return EVAL_PAGE;
    }

    /**
     * setter for look <br>
     * <ul>
     * <li>case String parameter<BR>
     *    If the parameter is String, the parameter is parsed as EL,<BR> and the
     *    Look instance uses tag processing when it was got from the obtained result object.<BR>
     * </ul>
     * @param f_look
     */
    public void setLook(
        Object f_look)
    {
        // A DialogLook object is stored directly. A String is treated as an EL expression, and the
        // result of elParser is cast to DialogLook.
        if (f_look instanceof DialogLook) {
            m_look = (DialogLook) f_look;

        } else if (f_look instanceof String) {
            // <P> If the type of the Look parameter is String, EL resolves the character string.
            m_look = (DialogLook) elParser(
                    "look",
                    (String) f_look,
                    dialogLookClass==null?(dialogLookClass=classForName("jp.co.Elbelio.soft.j2ee.commongui.ph1.look.layout.DialogLook")):dialogLookClass);
        } else {
            // Any other value reaches this branch, including null, because null matches neither
            // instanceof test. The value is carried in the exception parameters, logged, and
            // thrown as an unchecked RuntimeException wrapping the ChicAPDataException.
            ChicAPDataException ex =
                new ChicAPDataException(
                    className,
                    "setLook",
                    "KEHG90004-E",
                    new Object[] {"look", f_look});

            LoggerHolder.getLogger().printException(
                ex.get_className(),
                ex.get_methodName(),
                ex.get_key(),
                ex.get_params(),
                null);
                throw new RuntimeException((Throwable)ex);
        }
    }

    /**
     * The Class object for DialogLook is loaded by name the first time a String look arrives and
     * is reused afterwards. It is passed to elParser as the expected result type.
     */
    static Class dialogLookClass;
    static Class classForName(String className) {
       try {
           // A ClassNotFoundException becomes a NoClassDefFoundError, an unchecked error, so
           // setLook needs no checked-exception handling. className here is the parameter, not the
           // field of the same name.
           return Class.forName(className);
       } catch (ClassNotFoundException e) {
           throw new NoClassDefFoundError(e.getMessage());
       }
    }
}
