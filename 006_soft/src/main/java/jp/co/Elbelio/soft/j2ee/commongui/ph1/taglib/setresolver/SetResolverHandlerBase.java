/*
 * Base handler for the set-resolver tag. Attribute setters accept either a ready object or an EL
 * string, which elParser evaluates against a lazily loaded, statically cached Class; any other
 * value is logged and rethrown unchecked. doStartTag pushes "SetResolver" onto the request's
 * tag-name stack, fills a data model through the subclass hook updateDataModel, builds the GUI
 * fragment writer, registers writer and model in a TransitContainer and writes the start tag.
 * doEndTag undoes the two pushes, so start and end must run in pairs on the same request context
 * container.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.setresolver;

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
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.setresolver.SetResolverGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.setresolver.SetResolverLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.setresolver.SetResolverDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

/**
 * 文字列リゾルバと言語リゾルバを設定するためのタグの基本クラスです。<br>
 * Web画面の多言語対応を実現します。
 */
public abstract class SetResolverHandlerBase extends HandlerBase{

  /**
   * クラス名
   */
  final String className = "SetResolverHandlerBase";
  
  /**
   * 国際化メッセージ獲得用インターフェースです。
   */
  protected StringResolver m_stringResolver;
  /**
   * StringResolverに値が設定されたかどうかです。
   */
  private boolean m_stringResolverSetted = false;

  /**
   * 言語リゾルバです。
   */
  protected LocaleResolver m_localeResolver;
  /**
   * LocaleResolverに値が設定されたかどうかです。
   */
  private boolean m_localeResolverSetted = false;

  /**
   * セットリゾルバレイアウトの外観
   */
  protected SetResolverLook m_look;

  /**
   * セットリゾルバGUI部品ライター生成メソッド<br>
   * 業務システムでGUI部品ライターを切り替える場合、
   * createGUIFragmentWriterメソッドをオーバーライドし、特化クラスのインスタンスを返却します。
   *
   * @param f_writerIF ウェブ画面出力インタフェース
   * @param f_dataModel データモデル
   * @param f_look 表示Look情報
   * @param f_numberer 連番生成器
   * @return GUI部品ライター
   */
  protected SetResolverGUIFragmentWriter
  createGUIFragmentWriter(
    HTMLWriterIF f_writerIF,
    SetResolverDataModel f_dataModel,
    SetResolverLook f_look,
    Numberer f_numberer){
    // Returns a fresh writer on each call; doStartTag calls it once per start tag, after
    // updateDataModel, so the writer is built over a model the subclass hook has already updated.
    return new SetResolverGUIFragmentWriter(f_writerIF, f_dataModel, f_look,f_numberer);
  }

  /**
   * セットリゾルバタグ名をタグ名スタックにpushし、
   * "セットリゾルバHTML作成クラスのインスタンス"を生成後、
   * セットリゾルバ開始タグを出力する。
   *
   * @return スキップ値 EVAL_BODY_INCLUDE
   * @exception javax.servlet.jsp.JspException JSP例外
   */
  public int doStartTag() throws JspException{

    String methodName = "doStartTag";
    // The matching end log entry at the bottom is reached only when no exception escaped the try
    // block.
    LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);
    //
    // 例外の場合
    //
    try {
      // Return values are not used here; both calls run inside the try, so any exception they
      // raise is logged and turned into a JspException.
      getStringResolver();
      getLocaleResolver();

      // リクエストコンテキストコンテナーオブジェクト獲得
      RequestContextContainer container = getRequestContextContainer();
      /* NullPointerExceptionチェック */
      if (container == null) {
        // A missing request context container is reported twice: as a trace message naming
        // "container", then as a ChicAPDataException naming "Common Tag", which the ChicException
        // handler below logs and wraps.
        LoggerHolder.getLogger().printTraceMsg(
          className, methodName, "KEHG90004-E", 
          new Object[]{"container", null});
        throw new ChicAPDataException(
          className,methodName, "KEHG90004-E", 
          new Object[]{"Common Tag", null});
      }

      // 該当タグをタグ名スタックにセットする。
      container.getTagNameStack().push("SetResolver");

      // Wraps the page's current JspWriter; initialize and finalize on this object bracket the
      // single write below.
      TaglibHTMLWriterImpl f_objHTML = new TaglibHTMLWriterImpl(this.pageContext.getOut());
      // SetResolverデータモデルのインスタンスを
      // リクエストコンテキストオブジェクトから取得
      SetResolverDataModel dataModel = (SetResolverDataModel) this.getDataModelInstance();

      // データモデルがリクエストコンテキストコンテナに存在しない場合は新規インスタンス生成
      if (dataModel == null) {
        // Creating a model when getDataModelInstance returns null means updateDataModel always
        // receives a non-null model.
        dataModel = new SetResolverDataModel();
      }

      // The hook gets its own start and end log entries; the subclass implements updateDataModel
      // and runs it before the writer is built.
      LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
      updateDataModel(dataModel);
      LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);


      /* SetResolverGUIFragmentWriterのインスタンス生成 */
      SetResolverGUIFragmentWriter gui =
        createGUIFragmentWriter(f_objHTML, dataModel, m_look, container.getNumberer());

      /* Transitコンテナを生成する */
      TransitContainer transitContainer = new TransitContainer();
      /* コンテナにGUI部品ライターの参照点をセット */
      transitContainer.setGUIFragmentWriter(gui);
      /* 自分のデータモデルをセット */
      transitContainer.setDataModel(dataModel);

      // This registration is what popSetResolverTransitContainer in doEndTag removes; leaving it
      // out would unbalance that pop.
      container.getTransitContainerManager().addSetResolverTransitContainer(transitContainer);

      // finalize here is an ordinary method call on the writer wrapper, not garbage-collection
      // finalization.
      f_objHTML.initialize();
      // カスタムタグの開始タグ出力処理
      gui.writeSetResolverTag();
      f_objHTML.finalize();
    } catch (ChicException ce) {
      // ChicExceptions are logged with the class, method, key and parameters they carry, so the
      // log names the original thrower rather than this handler.
      LoggerHolder.getLogger().printException(ce.get_className(),
                                              ce.get_methodName(),
                                              ce.get_key(),
                                              ce.get_params(), null);
      throw new JspException(ce);
    } catch (Exception e) {
      // Any other exception, such as a ClassCastException from the SetResolverDataModel casts, is
      // logged with its stack trace under this class's name and key KEHG90005-E.
      LoggerHolder.getLogger().printException(className, 
                                              methodName, 
                                              "KEHG90005-E", 
                                              new Object[]{className},e);
      // 予期せぬエラーとしてJSP例外をreturn
      throw new JspException(e);
    }

    LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
    // EVAL_BODY_INCLUDE makes the JSP container evaluate the tag body into the page, so nested
    // tags run between this start and doEndTag.
    return Tag.EVAL_BODY_INCLUDE;
  }

  /**
   * セットリゾルバの終了タグを処理する。
   *
   * @return スキップ値 EVAL_PAGE
   * @exception javax.servlet.jsp.JspException JSP例外
   */
  public int doEndTag() throws JspException{

    String methodName = "doEndTag";
    LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

    // 例外の場合
    //
    try {
      // 現在のリクエストコンテキストコンテナーオブジェクトを
      // ページコンテキストの属性スコープから読み込み
      RequestContextContainer container = getRequestContextContainer();
      /* NullPointerExceptionチェック */
      if (container == null) {
        LoggerHolder.getLogger().printTraceMsg(
          className, methodName, "KEHG90004-E", 
          new Object[]{"container", null});
        throw new ChicAPDataException(
          className,methodName, "KEHG90004-E", 
          new Object[]{"Common Tag", null});
      }

      // セットリゾルバタグ名をタグ名スタックから削除する
      // (doStartTag()でプッシュした"SetResolver"をポップする)
      container.getTagNameStack().pop();

      /* スタックからSetResolverTransitContainerオブジェクトを除去 */
      container.getTransitContainerManager().popSetResolverTransitContainer();
    } catch (ChicException ce) {
      LoggerHolder.getLogger().printException(ce.get_className(),
                                              ce.get_methodName(),
                                              ce.get_key(),
                                              ce.get_params(), null);
      throw new JspException(ce);
    } catch (Exception e) {
      LoggerHolder.getLogger().printException(className, 
                                              methodName, 
                                              "KEHG90005-E", 
                                              new Object[]{className},e);
      // 予期せぬエラーとしてJSP例外をreturn
      throw new JspException(e);
    }

    LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
    // EVAL_PAGE tells the JSP container to continue with the rest of the page after the end tag.
    return Tag.EVAL_PAGE;
  }

  // *************************************************************************
  // ----------------------
  // セッターメソッド
  // ----------------------
  /**
   * <code>stringResolver</code>プロパティにアクセスするメソッドです。<br>
   * <pre>
   * セットされたオブジェクトのクラスを判別し、格納するプロパティを選択します。
   * </pre>
   * stringResolverは
   * jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolverオブジェクト
   * またはEL式の文字列を設定してください。
   *
   * 他のクラスをセットされた場合、ChicAPDataExceptionを投げます。
   *
   * @param f_stringResolver jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver
   */
  public void setStringResolver(Object f_stringResolver){
    // A StringResolver is stored as is; a String is evaluated by elParser against the
    // StringResolver Class, loaded on first EL use and cached in a static field shared by all
    // instances. instanceof is false for null, so a null value falls to the error branch and is
    // thrown as a RuntimeException wrapping the ChicAPDataException, during attribute setting
    // before doStartTag runs.
    if (f_stringResolver instanceof StringResolver) {
      // StringResolverインスタンスをセット
      m_stringResolver = (StringResolver) f_stringResolver;
    // EL式のStringリテラルをセットされた場合の処理
    } else if (f_stringResolver instanceof String) {
      // EL式で指定された値をフレームワークで解析し帰り値をセット
      m_stringResolver = (StringResolver) 
                         elParser("stringResolver", (String) f_stringResolver, 
                           stringResolverClass == null ? stringResolverClass = loadClass("jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver") : stringResolverClass );
    } else {
      ChicAPDataException ex = new ChicAPDataException(
                                  this.className,
                                  "setStringResolver",
                                  "KEHG90004-E",
                                  new Object[]{"stringResolver", f_stringResolver});
      LoggerHolder.getLogger().printException(ex.get_className(),
                                              ex.get_methodName(),
                                              ex.get_key(),
                                              ex.get_params(), null);
      throw new RuntimeException(ex);
    }
    // Reached only after a successful assignment; a rejected value throws first and leaves the
    // flag unchanged.
    m_stringResolverSetted = true;
  }

  /**
   * <code>stringResolver</code>プロパティが、JSPファイル中で設定されたか判別します。
   *
   * @return stringResolverプロパティに値が設定されたか(true or false)
   */
  public boolean isStringResolverSetted(){
    return m_stringResolverSetted;
  }


  /**
   * <code>localeResolver</code>プロパティにアクセスするメソッドです。<br>
   * <pre>
   * セットされたオブジェクトのクラスを判別し、格納するプロパティを選択します。
   * </pre>
   * localeResolverはLocaleResolverオブジェクトまたはEL式の文字列を設定してください。
   * 他のクラスをセットされた場合、ChicAPDataExceptionを投げます。
   *
   * @param f_localeResolver jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver
   */
  public void setLocaleResolver(Object f_localeResolver){
    // Same dispatch as setStringResolver: a LocaleResolver instance is stored as is, a String is
    // evaluated by elParser against the cached LocaleResolver Class, and anything else, null
    // included, is logged and thrown wrapped in a RuntimeException.
    if (f_localeResolver instanceof LocaleResolver) {
      // LocaleResolverインスタンスをセット
      m_localeResolver = (LocaleResolver)f_localeResolver;
    // EL式のStringリテラルをセットされた場合の処理
    } else if (f_localeResolver instanceof String) {
      // EL式で指定された値をフレームワークで解析し帰り値をセット
      m_localeResolver = (LocaleResolver) 
                         elParser("localeResolver", (String) f_localeResolver, 
                           localeResolverClass == null ? localeResolverClass = loadClass("jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver") : localeResolverClass );
    } else {
      ChicAPDataException ex = new ChicAPDataException(
                                  this.className,
                                  "setLocaleResolver",
                                  "KEHG90004-E",
                                  new Object[]{"localeResolver", f_localeResolver});
      LoggerHolder.getLogger().printException(ex.get_className(),
                                              ex.get_methodName(),
                                              ex.get_key(),
                                              ex.get_params(), null);
      throw new RuntimeException(ex);
    }
    // As with the string resolver, the flag records only successful assignments.
    m_localeResolverSetted = true;
  }

  /**
   * <code>localeResolver</code>プロパティが、JSPファイル中で設定されたか判別します。
   *
   * @return localeResolverプロパティに値が設定されたか(true or false)
   */
  public boolean isLocaleResolverSetted(){
    return m_localeResolverSetted;
  }

  /**
   * <code>look</code>プロパティにアクセスするメソッドです。<br>
   * <pre>
   * セットされたオブジェクトのクラスを判別し、格納するプロパティを選択します。
   * </pre>
   * lookは jp.co.Elbelio.soft.j2ee.commongui.ph1.look.setresolver.SetResolverLook
   * オブジェクトを設定してください。<br>
   * 他のクラスをセットされた場合、ChicAPDataExceptionを投げます。
   *
   * @param f_look セットリゾルバ固定Look
   */
  public void setLook(Object f_look){
    // Same three-way dispatch for the look; when the attribute is never given, m_look stays null
    // and doStartTag passes null to createGUIFragmentWriter.
    if (f_look instanceof SetResolverLook) {
      // セットリゾルバLookインスタンスをセット
      m_look = (SetResolverLook) f_look;
    // EL式のStringリテラルをセットされた場合の処理
    } else if (f_look instanceof String) {
      // EL式で指定された値をフレームワークで解析し帰り値をセット
      m_look = (SetResolverLook) 
               elParser("look", (String) f_look,
                 setResolverLookClass == null ? setResolverLookClass = loadClass("jp.co.Elbelio.soft.j2ee.commongui.ph1.look.setresolver.SetResolverLook") : setResolverLookClass );
    } else {
      ChicAPDataException ex = new ChicAPDataException(
                                  this.className,
                                  "setLook",
                                  "KEHG90004-E",
                                  new Object[]{"look", f_look});
      LoggerHolder.getLogger().printException(ex.get_className(),
                                              ex.get_methodName(),
                                              ex.get_key(),
                                              ex.get_params(), null);
      throw new RuntimeException(ex);
    }
  }

    //-------------- EL式キャッシュ用
  static Class stringResolverClass;
  /**
   * Each cache field starts null and is filled on the first EL-valued setter call that needs it;
   * later calls reuse the stored Class.
   */
  static Class localeResolverClass;
  static Class setResolverLookClass;


    //-------------- ユーティリティ
  static Class loadClass(String className) {
      try {
          // A missing class is rethrown as NoClassDefFoundError, an unchecked Error carrying only
          // the original message.
          return Class.forName(className);
      } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }

}
