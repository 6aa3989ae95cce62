/*
 * Handles the opening and closing of a tab group tag that must sit inside a tab layout tag. Each
 * callback gets the request's context container and checks or updates its stack of tag names. It
 * then peeks the TabLayout transit container, whose data model and fragment writer are shared with
 * the enclosing layout and its tabs. doStartTag lets the concrete handler update the model and
 * writes the group's opening markup. doEndTag pops the stack and writes the closing markup.
 * Failures are logged and rethrown as JspException.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.tab;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.tab.TabLayoutGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.tab.TabLayoutLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.tab.TabLayoutDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

public abstract class TabGroupHandlerBase extends HandlerBase {

  /**
   * Class name passed to the logger and to exceptions raised here; being a field, it stays
   * TabGroupHandlerBase even when a subclass runs these methods.
   */
  final String className = "TabGroupHandlerBase";

  /**
   * Builds a fragment writer from the four collaborators passed in; the callbacks below instead
   * reuse the writer already held by the transit container.
   */
  protected TabLayoutGUIFragmentWriter createGUIFragmentWriter(
    HTMLWriterIF f_writerIF,
    TabLayoutDataModel f_dataModel,
    TabLayoutLook f_look,
    Numberer f_numberer) {

    return new TabLayoutGUIFragmentWriter(
      f_writerIF,
      f_dataModel,
      f_look,
      f_numberer);
  }

  public int doStartTag() throws JspException {

    String methodName = "doStartTag";

    LoggerHolder.getLogger().printStartMethod(
      this.className,
      methodName,
      "KEHG90000-I",
      null);

    try {

      getStringResolver();
      getLocaleResolver();

      RequestContextContainer container = getRequestContextContainer();
      // Without the context container there is no tag stack or transit container to work with, so
      // the tag fails; the trace names the container and the exception names the common tag.
      if( container == null) {
        LoggerHolder.getLogger().printTraceMsg(
          this.className,
          methodName,
          "KEHG90004-E",
          new Object[]{"container",null});

        throw new ChicAPDataException(
          this.className,
          methodName,
          "KEHG90004-E",
          new Object[]{"Common Tag",null});
          }

      // A group is accepted anywhere below a TabLayout entry, not only directly under it, since
      // search returns -1 only when the name is absent; pushing TabGroup lets nested Tab tags make
      // the same check.
      if(
        !container.getTagNameStack().empty() &&
        container.getTagNameStack().search( "TabLayout" ) > -1 ) {
        container.getTagNameStack().push( "TabGroup" );
      } else {
        throw new ChicAPDataException(
          this.className,
          methodName,
          "KEHG90003-E",
          new Object[]{"TabGroup", null, null});
      }

      // ------------------------------------------------------------
      //
      // DataModelを作成する。
      //
      // ------------------------------------------------------------
      TransitContainer tc =
        container.getTransitContainerManager().peekTabLayoutTransitContainer();

      // The shared layout model goes through updateDataModel before any markup is written, so the
      // group's changes are in place when startTabGroupTag runs.
      TabLayoutDataModel model = (TabLayoutDataModel)tc.getDataModel();
      LoggerHolder.getLogger().printStartMethod(
        this.className,
        "updateDataModel",
        "KEHG90000-I",
        null);
      this.updateDataModel( model );
      LoggerHolder.getLogger().printEndMethod(
        this.className,
        "updateDataModel",
        "KEHG90001-I",
        null);

      // ------------------------------------------------------------
      //
      // GUIFragmentWriterを作成する。
      //
      // ------------------------------------------------------------
      TabLayoutGUIFragmentWriter fw =
        (TabLayoutGUIFragmentWriter)tc.getGUIFragmentWriter();

      // The fragment writer outlives this tag, so each callback binds it to a fresh HTML writer
      // over the page's current output; initialize follows the binding and finalize follows the
      // markup.
      TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl( pageContext.getOut());

      // ------------------------------------------------------------
      //
      // GUIFragmentWriterにHTMLWriterIFを設定する
      //
      // ------------------------------------------------------------
      fw.setHTMLWriterIF( impl );
      impl.initialize();

      // ------------------------------------------------------------
      //
      // HTML出力を行う。
      //
      // ------------------------------------------------------------
      fw.startTabGroupTag();

      impl.finalize();

    } catch (ChicException ce) {
      // A ChicException already carries its origin, key and parameters, so those are logged as
      // they are.
      LoggerHolder.getLogger().printException(
        ce.get_className(),
        ce.get_methodName(),
        ce.get_key(),
        ce.get_params(),
        null );
      throw new JspException(ce);
    } catch(Exception e) {
      // Anything else, such as a NullPointerException when no transit container is found or a
      // ClassCastException from the casts, is logged under KEHG90005-E with the exception
      // attached.
      LoggerHolder.getLogger().printException(
        this.className,
        methodName,
        "KEHG90005-E",
        new Object[]{this.className},
        e);
      throw new JspException(e);
    }

    // ---------------------------------
    //
    //　終了
    //
    // ---------------------------------
    LoggerHolder.getLogger().printEndMethod(
      this.className,
      methodName,
      "KEHG90001-I",
      null);

    // EVAL_BODY_INCLUDE writes the body, where the Tab tags sit, straight into the page; the end
    // log above runs only when neither handler rethrew.
    return Tag.EVAL_BODY_INCLUDE;
  }

  public int doEndTag() throws JspException {

    String methodName = "doEndTag";

    LoggerHolder.getLogger().printStartMethod(
      this.className,
      methodName,
      "KEHG90000-I",
      null);

    try {

      RequestContextContainer container = getRequestContextContainer();
      if( container == null) {
        LoggerHolder.getLogger().printTraceMsg(
          this.className,
          methodName,
          "KEHG90004-E",
          new Object[]{"container",null});

        throw new ChicAPDataException(
          this.className,
          methodName,
          "KEHG90004-E",
          new Object[]{"Common Tag",null});
      }

      // Removes the TabGroup entry pushed in doStartTag before the closing markup is written; this
      // matches only if every nested tag has popped its own entry.
      container.getTagNameStack().pop();

      TransitContainer tc =
        container.getTransitContainerManager().peekTabLayoutTransitContainer();

      TabLayoutGUIFragmentWriter fw =
        (TabLayoutGUIFragmentWriter)tc.getGUIFragmentWriter();

      TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
      // ------------------------------------------------------------
      //
      // GUIFragmentWriterにHTMLWriterIFを設定する
      //
      // ------------------------------------------------------------
      fw.setHTMLWriterIF(impl);
      impl.initialize();

      fw.endTabGroupTag();
      impl.finalize();

    } catch (ChicException ce) {
      LoggerHolder.getLogger().printException(
        ce.get_className(),
        ce.get_methodName(),
        ce.get_key(),
        ce.get_params(),
        null );
      throw new JspException(ce);
    } catch (Exception e) {
      LoggerHolder.getLogger().printException(
        this.className,
        methodName,
        "KEHG90005-E",
        new Object[]{this.className},
        e);
      throw new JspException(e);
    }

    LoggerHolder.getLogger().printEndMethod(
      this.className,
      methodName,
      "KEHG90001-I",
      null);

    // EVAL_PAGE lets the rest of the JSP run after the group.
    return Tag.EVAL_PAGE;
  }

}
