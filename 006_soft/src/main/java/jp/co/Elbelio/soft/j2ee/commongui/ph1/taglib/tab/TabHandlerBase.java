/*
 * Handles a single tab tag that must sit inside a tab group. Each attribute arrives through a
 * setter, either as a literal value or in a matching key form. doStartTag first combines every
 * value with its key through the string and locale resolvers, then requires an id. It then checks
 * the request's tag stack, pushes its own name, lets the concrete handler add to the shared layout
 * model and writes the tab markup through the layout's fragment writer. doEndTag only pops the
 * stack, and errors are logged and rethrown as JspException.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.tab;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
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

public abstract class TabHandlerBase extends HandlerBase {

  /**
   * Class name used in log entries and exceptions; being a field, it stays TabHandlerBase for
   * subclasses too.
   */
  final String className = "TabHandlerBase";

  /**
   * Each attribute has three fields: the value, its Key variant and a flag raised by either
   * setter. doStartTag overwrites the protected value with the result of correctStringKey, so
   * subclasses read the combined value.
   */
  protected String m_id;
  private String m_idKey;
  private boolean m_idSetted = false;

  protected String m_tabId;
  private String m_tabIdKey;
  private boolean m_tabIdSetted = false;

  protected String m_image;
  private String m_imageKey;
  private boolean m_imageSetted = false;

  protected String m_imageInactive;
  private String m_imageInactiveKey;
  private boolean m_imageInactiveSetted = false;

  protected String m_text;
  private String m_textKey;
  private boolean m_textSetted = false;

  protected String m_tip;
  private String m_tipKey;
  private boolean m_tipSetted = false;

  public TabHandlerBase() {
  }

  /**
   * Builds a fragment writer from the four collaborators; doStartTag itself takes the writer
   * already held by the layout's transit container.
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

      // -------------------------------------------------------------------
      //
      // キーの指定を処理する
      //
      // -------------------------------------------------------------------

      // StringResolverの取得
      StringResolver stringResolver = getStringResolver();

      // LocaleResolverの取得
      LocaleResolver localeResolver = getLocaleResolver();


      // Each value is passed with its Key attribute and both resolvers, and the result replaces
      // the value; the id check below therefore tests this result, not the raw attribute.
      m_id = correctStringKey(
        m_id, m_idKey, localeResolver, stringResolver);

      m_tabId =correctStringKey(
        m_tabId, m_tabIdKey, localeResolver, stringResolver);

      m_image = correctStringKey(
        m_image,m_imageKey, localeResolver, stringResolver);

      m_imageInactive = correctStringKey(
        m_imageInactive, m_imageInactiveKey, localeResolver, stringResolver);

      m_text = correctStringKey(
        m_text, m_textKey, localeResolver, stringResolver);

      m_tip = correctStringKey(m_tip, m_tipKey, localeResolver,stringResolver);

      // idがnullの時エラーを出す
      if(m_id == null){
        // An id is required, and its absence fails before the container is looked up, under the
        // same key as a missing container but naming id.
        throw new ChicAPDataException(
          this.className,
          methodName,
          "KEHG90004-E",
          new Object[]{"id",null});
      }

      // ------------------------------------------------------------
      //
      // RequesetContextContainerの取得
      //
      // ------------------------------------------------------------
      RequestContextContainer container = getRequestContextContainer();
      // No context container means no tag stack or transit container, so the tag fails; the trace
      // names the container and the exception names the common tag.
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

      // A tab is accepted anywhere below a TabGroup entry, since search returns -1 only when the
      // name is absent; the Tab entry pushed here is removed again in doEndTag.
      if(
        !container.getTagNameStack().empty() &&
        container.getTagNameStack().search( "TabGroup" ) > -1 ){

        container.getTagNameStack().push( "Tab" );
      } else {
        throw new ChicAPDataException(
          this.className,
          methodName,
          "KEHG90003-E",
          new Object[]{"Tab", null, null});
      }





      // ------------------------------------------------------------
      //
      // DataModelを作成する。
      //
      // ------------------------------------------------------------
      TransitContainer tc =
        container.getTransitContainerManager().peekTabLayoutTransitContainer();

      // updateDataModel runs on the layout's shared model before writeTabTag, so the new tab is
      // already added when its markup is written; the log lines bracket that call.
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

      // The layout's writer is shared across tags, so it is bound to a fresh HTML writer over this
      // tag's current output; initialize follows the binding and finalize follows writeTabTag.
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
      fw.writeTabTag();

      impl.finalize();

    } catch (ChicException ce) {
      // Chic exceptions are logged with their own origin, key and parameters. Anything else,
      // including a NullPointerException from a missing transit container or a ClassCastException
      // from the casts, is logged under KEHG90005-E with the exception attached. Both are
      // rethrown, so the end log runs only on success.
      LoggerHolder.getLogger().printException(
        ce.get_className(),
        ce.get_methodName(),
        ce.get_key(),
        ce.get_params(),
        null );
      throw new JspException(ce);
    } catch(Exception e) {
      LoggerHolder.getLogger().printException(
        this.className,
        methodName,
        "KEHG90005-E",
        new Object[]{this.className},
        e);
      throw new JspException(e);
    }

    // -----------------------------------------------------------------
    //
    // 終了
    //
    // -----------------------------------------------------------------

    LoggerHolder.getLogger().printEndMethod(
      this.className,
      methodName,
      "KEHG90001-I",
      null);

    // EVAL_BODY_INCLUDE writes any body content straight into the page after the tab markup.
    return Tag.EVAL_BODY_INCLUDE;
  }

  /**
   * Ends the tab without further output: after confirming the context container exists, it only
   * pops the Tab entry that doStartTag pushed.
   */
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

      container.getTagNameStack().pop();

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

    return Tag.EVAL_PAGE;
  }
  /** idを設定する。
  *
  * @param f_id
  * タブのid
  */
  public void setId( String f_id ) {
    // Like every setter here, the raw attribute goes through elParser with its attribute name and
    // String.class; setId and setIdKey both raise m_idSetted.
    m_id = (String) elParser(
      "id",
      f_id,
      String.class) ;
    m_idSetted = true;
  }

  /** idKeyを設定する。
  *
  * @param f_idKey
  * タブのidのキー
  */
  public void setIdKey( String f_idKey ) {
    m_idKey = (String) elParser(
      "idKey",
      f_idKey,
      String.class) ;
    m_idSetted = true;
  }

  /**
   * True once id or idKey has been set; the other Setted getters work the same way for their
   * pairs.
   */
  public boolean isIdSetted(){
    return m_idSetted;
  }

  /** tabIdを設定する。
  *
  * @param f_tabId
  * タブのtabId
  */
  public void setTabId( String f_tabId ) {
    m_tabId = (String) elParser(
      "tabId",
      f_tabId,
      String.class) ;
    m_tabIdSetted = true;
  }

  /** tabIdKeyを設定する。
  *
  * @param f_tabIdKey
  * タブのtabIdKey
  */
  public void setTabIdKey( String f_tabIdKey ) {
    m_tabIdKey = (String) elParser(
      "tabIdKey",
      f_tabIdKey,
      String.class) ;
    // As with idKey, the key form raises the same flag as the plain value.
    m_tabIdSetted = true;
  }

  public boolean isTabIdSetted(){
    return m_tabIdSetted;
  }

  /** imageを設定する。
  *
  * @param f_image
  * タブのimage
  */
  public void setImage( String f_image ) {
    m_image = (String) elParser(
      "image",
      f_image,
      String.class) ;
    m_imageSetted = true;
  }

  /** imageKeyを設定する。
  *
  * @param f_imageKey
  * タブのimageKey
  */
  public void setImageKey( String f_imageKey ) {
    m_imageKey = (String) elParser(
      "imageKey",
      f_imageKey,
      String.class) ;
    m_imageSetted = true;
  }

  public boolean isImageSetted(){
    return m_imageSetted;
  }

  /** imageInactiveを設定する。
  *
  * @param f_imageInactive
  * タブのimageInactive
  */
  public void setImageInactive( String f_imageInactive ) {
    m_imageInactive = (String) elParser(
      "imageInactive",
      f_imageInactive,
      String.class) ;
    m_imageInactiveSetted = true;
  }

  /** imageInactiveKeyを設定する。
  *
  * @param f_imageInactiveKey
  * タブのimageInactiveKey
  */
  public void setImageInactiveKey( String f_imageInactiveKey ) {
    m_imageInactiveKey = (String) elParser(
      "imageInactiveKey",
      f_imageInactiveKey,
      String.class) ;
    m_imageInactiveSetted = true;
  }

  public boolean isImageInactiveSetted(){
    return m_imageInactiveSetted;
  }

  /** textを設定する。
  *
  * @param f_text
  * タブのtext
  */
  public void setText( String f_text ) {
    m_text = (String) elParser(
      "text",
      f_text,
      String.class) ;
    m_textSetted = true;
  }

  /** textKeyを設定する。
  *
  * @param f_textKey
  * タブのtextKey
  */
  public void setTextKey( String f_textKey ) {
    m_textKey = (String) elParser(
      "textKey",
      f_textKey,
      String.class) ;
    m_textSetted = true;
  }

  public boolean isTextSetted(){
    return m_textSetted;
  }

  /** tipを設定する。
  *
  * @param f_tip
  * タブのtip
  */
  public void setTip( String f_tip ) {
    m_tip = (String) elParser(
      "tip",
      f_tip,
      String.class) ;
    m_tipSetted = true;
  }

  /** tipKeyを設定する。
  *
  * @param f_tipKey
  * タブのtipKey
  */
  public void setTipKey( String f_tipKey ) {
    m_tipKey = (String) elParser(
      "tipKey",
      f_tipKey,
      String.class) ;
    // tipKey shares m_tipSetted with tip, so isTipSetted cannot tell which of the two was given.
    m_tipSetted = true;
  }

  public boolean isTipSetted(){
    return m_tipSetted;
  }
}
