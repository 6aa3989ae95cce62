package jp.co.elbelio.soft.sed.common.component.taglib.table;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgIllegalTagStructureException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.table.DefineTableGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.table.DefineTableLook;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * InlineActionHandlerBaseクラスです。<br>
 * 各CustomもしくはProject固有の設定があれば、そこで設定を変更しまます。
 */
public abstract class InlineActionHandlerBase extends HandlerBase {
  
  /** クラス名 */
  private static final String CLASSNAME = "InlineActionHandlerBase";

  /** TIP_EL属性 項目 '<code>tip</code>' */
  protected java.lang.String tip;

  /** TIP_EL属性 項目 '<code>tipKey</code>' */
  private java.lang.String tipKey;

  /** 設定フラグ TIP_EL属性 */
  private boolean tipSetted = false;

  /** TIP_EL属性 イメージ '<code>image</code>' */
  protected java.lang.String image;

  /** TIP_EL属性 項目 '<code>imageKey</code>' */
  private java.lang.String imageKey;

  /** 設定フラグ TIP_EL属性 */
  private boolean imageSetted = false;

  /** TIP_EL属性 項目 '<code>clickHandler</code>' */
  protected java.lang.String clickHandler;

  /** TIP_EL属性 項目 '<code>clickHandlerKey</code>' */
  private java.lang.String clickHandlerKey;

  /** 設定フラグ TIP_EL属性 */
  private boolean clickHandlerSetted = false;

  /** TIP_EL属性 ポスト '<code>postName</code>' */
  protected java.lang.String postName;

  /** TIP_EL属性 項目 '<code>postNameKey</code>' */
  private java.lang.String postNameKey;

  /** 設定フラグ TIP_EL属性 */
  private boolean postNameSetted = false;

  /** TIP_EL属性 ポスト '<code>postValue</code>' */
  protected java.lang.String postValue;

  /** TIP_EL属性 項目 '<code>postValueKey</code>' */
  private java.lang.String postValueKey;

  /** 設定フラグ TIP_EL属性 */
  private boolean postValueSetted = false;

  /** TIP_EL属性 遷移先 '<code>url</code>' */
  protected java.lang.String url;

  /** TIP_EL属性 項目 '<code>urlKey</code>' */
  private java.lang.String urlKey;

  /** 設定フラグ TIP_EL属性 */
  private boolean urlSetted = false;

  /** TIP_EL属性 ターゲット '<code>target</code>' */
  protected java.lang.String target;

  /** TIP_EL属性 項目 '<code>targetKey</code>' */
  private java.lang.String targetKey;

  /** 設定フラグ TIP_EL属性 */
  private boolean targetSetted = false;

  /** ALLOWEXPR属性 ナビゲーションの抑止を行う場合 '<code>nop</code>' */
  protected boolean nop;

  /** 設定フラグ ALLOWEXPR属性 */
  private boolean nopSetted = false;

  /** ALLOWEXPR属性 '<code>isIMG</code>' */
  protected boolean isIMG;

  /** 設定フラグ ALLOWEXPR属性 */
  private boolean isIMGSetted = false;

  /**
   * コンストラクタ<br>
   * 何もしない
   */
  public InlineActionHandlerBase() {
    super();
  }

  /**
   * GUIFragmentWriterを作成し返します。<br>
   * 
   * @param htmlWriter HTMLWriterIF
   * @param dataModel DefineTableDataModel
   * @param look DefineTableLook
   * @param numberer テーブルの行を表す数値
   * @return GUIFragmentWriter
   */
  protected DefineTableGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF htmlWriter,
      DefineTableDataModel dataModel, DefineTableLook look, Numberer numberer) {
    // Subclasses can override this factory to supply a different writer for the same writer,
    // model, look and row numberer.
    return new DefineTableGUIFragmentWriter(htmlWriter, dataModel, look, numberer);
  }

  /**
   * タグの開始処理<br>
   * 
   * @return 次の評価 <code>EVAL_BODY_INCLUDE</code>
   * @throws JspException JspException
   */
  public int doStartTag() throws JspException {

    LoggerHolder.getLogger().printStartMethod(CLASSNAME, "doStartTag",
        "I90000", null);
    try {
      // EL属性、リソースベースのプロパティを補正
      StringResolver stringResolver = getStringResolver();
      LocaleResolver localeResolver = getLocaleResolver();
      // Each value and its key are passed through correctStringKey before anything reads them. The
      // image null check must stay after this step because it tests the returned value, not the
      // raw attribute.
      tip = this.correctStringKey(tip, tipKey, localeResolver, stringResolver);
      image = this.correctStringKey(image, imageKey, localeResolver, stringResolver);
      clickHandler = this.correctStringKey(clickHandler, clickHandlerKey, localeResolver,
          stringResolver);
      postName = this
          .correctStringKey(postName, postNameKey, localeResolver, stringResolver);
      postValue = this.correctStringKey(postValue, postValueKey, localeResolver,
          stringResolver);
      url = this.correctStringKey(url, urlKey, localeResolver, stringResolver);
      target = this.correctStringKey(target, targetKey, localeResolver, stringResolver);

      String methodName = "doStartTag";

      // image属性が指定されていない場合はエラーとする。
      if (image == null) {
        // image属性がnull
        LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
            "E90004",
            new Object[] { "image", "null" });
        // This is thrown after resolution, so an image supplied only through imageKey still passes
        // if correctStringKey returns a value for it.
        throw new WcgAPDataException(CLASSNAME, methodName,
            "E90004", new Object[] { "image", "null" });
      }

      // JSPコンテキストコンテナを取得
      RequestContextContainer requestContextContainer = this.getRequestContextContainer();
      // Without the container there is no tag name stack or transit container, so processing
      // cannot continue.
      if (requestContextContainer == null) {
        // JSPコンテキストコンテナがnull
        LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
            "E90004",
            new Object[] { "container", "null" });
        throw new WcgAPDataException(CLASSNAME, methodName,
            "E90004",
            new Object[] { "Common Tag", "null" });
      }
      // 親タグにRowItemが存在するかを確認する。
      if (requestContextContainer.getTagNameStack().empty()
          || (requestContextContainer.getTagNameStack().search("RowItem") < 0)) {
        // 親要素でRowItemがない。
        LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
            "E90003",
            new Object[] { "InlineAction", "no parent" });
        // Stack.search returns -1 when RowItem is nowhere on the stack, so this tag may sit at any
        // depth below a RowItem, not only as its direct child. The empty check before it fails
        // fast on the same condition.
        throw new WcgIllegalTagStructureException(CLASSNAME, methodName,
            "E90003", new Object[] { "InlineAction",
                "no parent" });
      }
      // The name is pushed only after every check has passed, so a failed start leaves the stack
      // as it was. doEndTag pops exactly one entry, so this push and that pop must stay paired.
      requestContextContainer.getTagNameStack().push("InlineAction");

      // トランジットコンテナを取得
      TransitContainer tc = requestContextContainer.getTransitContainerManager()
          .peekDefineTableTransitContainer();
      // データモデルを更新
      DefineTableDataModel dm = (DefineTableDataModel) tc.getDataModel();
      LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel",
          "I90000", null);
      // The data model is updated before the fragment writer emits the tag, and inside the same
      // try, so a failing update stops any output for this tag.
      this.updateDataModel(dm);
      LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel",
          "I90001", null);

      // GUIFragmentWriterを取得
      DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter) tc.getGUIFragmentWriter();
      // JspWriterを使ってタグを出力
      TaglibHTMLWriterImpl htmlw = new TaglibHTMLWriterImpl(this.pageContext.getOut());
      // The fragment writer comes from the transit container rather than being built here, so it
      // is rebound to this page's current JspWriter on every start tag. The calls must stay in the
      // order set, initialize, write, finalize.
      fw.setHTMLWriterIF(htmlw);
      htmlw.initialize();
      fw.writeInlineActionTag();
      htmlw.finalize();
    } catch (WcgException ce) {
      // The exception's own class, method, key and parameters are logged, so the log entry points
      // at where it was raised rather than at this handler. It is then wrapped because doStartTag
      // may only throw JspException.
      LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(),
          ce.get_key(), ce.get_params(), ce);
      throw new JspException(ce);
    } catch (Exception e) {
      // 例外が発生
      LoggerHolder.getLogger().printException(CLASSNAME, "doStartTag",
          "E90005",
          new Object[] { "InlineActionHandlerBase" }, e);
      // Any other exception, including unchecked ones from the resolvers or the writer, is logged
      // under this class and wrapped the same way.
      throw new JspException(e);
    }

    // This end log is reached only on success, because both catch blocks rethrow.
    LoggerHolder.getLogger().printEndMethod(CLASSNAME, "doStartTag",
        "I90001", null);

    // The body is evaluated and written straight into the current output without buffering.
    return Tag.EVAL_BODY_INCLUDE;
  }

  /**
   * タグの終了処理<br>
   * 
   * @return <code> EVAL_PAGE</code>
   * @throws JspException JspException
   */
  public int doEndTag() throws JspException {

    LoggerHolder.getLogger().printStartMethod(CLASSNAME, "doEndTag",
        "I90000", null);
    try {
      // JSPコンテキストコンテナを取得
      RequestContextContainer requestContextContainer = this.getRequestContextContainer();
      String methodName = "doEndTag";
      if (requestContextContainer == null) {
        // JSPコンテキストコンテナがnull
        LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
            "E90004",
            new Object[] { "container", "null" });
        throw new WcgAPDataException(CLASSNAME, methodName,
            "E90004",
            new Object[] { "Common Tag", "null" });
      }
      // This removes whatever is on top, assuming nested tags have balanced their own pushes. On
      // an empty stack, pop throws EmptyStackException, which the generic catch below wraps in a
      // JspException.
      requestContextContainer.getTagNameStack().pop();
    } catch (WcgException ce) {
      LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(),
          ce.get_key(), ce.get_params(), ce);
      throw new JspException(ce);
    } catch (Exception e) {
      // 例外が発生
      LoggerHolder.getLogger().printException(CLASSNAME, "doEndTag",
          "E90005",
          new Object[] { "InlineActionHandlerBase" }, e);
      throw new JspException(e);
    } // end try
    
    LoggerHolder.getLogger().printEndMethod(CLASSNAME, "doEndTag",
        "I90001", null);

    // 次のページを評価
    return Tag.EVAL_PAGE;
  }

  /**
   * TIP_EL属性 保持リソース用クラス 項目 '<code>tip</code>' のセッター <br>
   * 
   * @param p 項目 '<code>tip</code>'
   * <ul>
   * <li>TIP_EL属性 保持リソース用クラスの項目 '<code>tip</code>' (null許可)</li>
   * <li>設定可能なリテラル：String型で入力されたもの</li>
   * <li>設定可能なEL(JSP2.0スタイル)：String型に変換できるプロパティ</li>
   * </ul>
   */
  public void setTip(String p) {
    // stringClass is loaded on the first call and reused by every later setter.
    tip = (String) elParser(CLASSNAME, "setTip", "", "tip", p, stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
    tipSetted = true; // 設定フラグをtrueに変更
  }

  /**
   * TIP_EL属性 保持リソース用クラス 項目 '<code>tipKey</code>' のセッター <br>
   * 
   * @param p 項目 '<code>tipKey</code>'
   * <ul>
   * <li>TIP_EL属性 保持リソース用クラスの項目 '<code>tipKey</code>' (null許可)</li>
   * <li>設定可能なリテラル：String型で入力されたもの</li>
   * <li>設定可能なEL(JSP2.0スタイル)：String型に変換できるプロパティ</li>
   * </ul>
   */
  public void setTipKey(String p) {
    tipKey = (String) elParser(CLASSNAME, "setTipKey", "", "tipKey", p,
        stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
    // Setting either the value or the key marks the attribute as set, so isTipSetted reports true
    // when only tipKey was given. The other key setters follow the same rule.
    tipSetted = true; // 設定フラグをtrueに変更
  }

  /**
   * {@link #setTip(String)} で設定したEL属性の設定状態を返します。
   * @return trueは設定済／falseは未設定
   */
  public boolean isTipSetted() {
    return tipSetted;
  }

  /**
   * TIP_EL属性 保持リソース用クラス 項目 '<code>image</code>' のセッター <br>
   * 
   * @param p 項目 '<code>image</code>'
   * <ul>
   * <li>TIP_EL属性 保持リソース用クラスの項目 '<code>image</code>' (null不可)</li>
   * <li>設定可能なリテラル：String型で入力されたもの</li>
   * <li>設定可能なEL(JSP2.0スタイル)：String型に変換できるプロパティ</li>
   * </ul>
   */
  public void setImage(String p) {
    image = (String) elParser(CLASSNAME, "setImage", "", "image", p, stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
    imageSetted = true; // 設定フラグをtrueに変更
  }

  /**
   * TIP_EL属性 保持リソース用クラス 項目 '<code>imageKey</code>' のセッター <br>
   * 
   * @param p 項目 '<code>imageKey</code>'
   * <ul>
   * <li>TIP_EL属性 保持リソース用クラスの項目 '<code>imageKey</code>' (null許可)</li>
   * <li>設定可能なリテラル：String型で入力されたもの</li>
   * <li>設定可能なEL(JSP2.0スタイル)：String型に変換できるプロパティ</li>
   * </ul>
   */
  public void setImageKey(String p) {
    imageKey = (String) elParser(CLASSNAME, "setImageKey", "", "imageKey", p,
        stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
    imageSetted = true; // 設定フラグをtrueに変更
  }

  /**
   * {@link #setImage(String)}で設定したEL属性の設定状態を返します。
   * 
   * @return trueは設定済／falseは未設定
   */
  public boolean isImageSetted() {
    return imageSetted;
  }

  /**
   * TIP_EL属性 保持リソース用クラス 項目 '<code>clickHandler</code>' のセッター <br>
   * 
   * @param p 項目 '<code>clickHandler</code>'
   * <ul>
   * <li>TIP_EL属性 保持リソース用クラスの項目 '<code>clickHandler</code>' (null許可)</li>
   * <li>設定可能なリテラル：String型で入力されたもの</li>
   * <li>設定可能なEL(JSP2.0スタイル)：String型に変換できるプロパティ</li>
   * </ul>
   */
  public void setClickHandler(String p) {
    clickHandler = (String) elParser(CLASSNAME, "setClickHandler", "", "clickHandler", p,
        stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
    clickHandlerSetted = true; // 設定フラグをtrueに変更
  }

  /**
   * TIP_EL属性 保持リソース用クラス 項目 '<code>clickHandlerKey</code>' のセッター <br>
   * 
   * @param p 項目 '<code>clickHandlerKey</code>'
   * <ul>
   * <li>TIP_EL属性 保持リソース用クラスの項目 '<code>clickHandlerKey</code>' (null許可)</li>
   * <li>設定可能なリテラル：String型で入力されたもの</li>
   * <li>設定可能なEL(JSP2.0スタイル)：String型に変換できるプロパティ</li>
   * </ul>
   */
  public void setClickHandlerKey(String p) {
    clickHandlerKey = (String) elParser(CLASSNAME, "setClickHandlerKey", "", "clickHandlerKey", p,
        stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
    clickHandlerSetted = true; // 設定フラグをtrueに変更
  }

  /**
   * {@link #setClickHandler(String)}で設定したEL属性の設定状態を返します。
   * 
   * @return trueは設定済／falseは未設定
   */
  public boolean isClickHandlerSetted() {
    return clickHandlerSetted;
  }

  /**
   * TIP_EL属性 保持リソース用クラス 項目 '<code>postName</code>' のセッター <br>
   * 
   * @param p 項目 '<code>postName</code>'
   * <ul>
   * <li>TIP_EL属性 保持リソース用クラスの項目 '<code>postName</code>' (null許可)</li>
   * <li>設定可能なリテラル：String型で入力されたもの</li>
   * <li>設定可能なEL(JSP2.0スタイル)：String型に変換できるプロパティ</li>
   * </ul>
   */
  public void setPostName(String p) {
    postName = (String) elParser(CLASSNAME, "setPostName", "", "postName", p,
        stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
    postNameSetted = true; // 設定フラグをtrueに変更
  }

  /**
   * TIP_EL属性 保持リソース用クラス 項目 '<code>postNameKey</code>' のセッター <br>
   * 
   * @param p 項目 '<code>postNameKey</code>'
   * <ul>
   * <li>TIP_EL属性 保持リソース用クラスの項目 '<code>postNameKey</code>' (null許可)</li>
   * <li>設定可能なリテラル：String型で入力されたもの</li>
   * <li>設定可能なEL(JSP2.0スタイル)：String型に変換できるプロパティ</li>
   * </ul>
   */
  public void setPostNameKey(String p) {
    postNameKey = (String) elParser(CLASSNAME, "setPostNameKey", "", "postNameKey", p,
        stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
    postNameSetted = true; // 設定フラグをtrueに変更
  }

  /**
   * {@link #setPostName(String)}で設定したEL属性の設定状態を返します。
   * 
   * @return trueは設定済／falseは未設定
   */
  public boolean isPostNameSetted() {
    return postNameSetted;
  }

  /**
   * TIP_EL属性 保持リソース用クラス 項目 '<code>postValue</code>' のセッター <br>
   * 
   * @param p 項目 '<code>postValue</code>'
   * <ul>
   * <li>TIP_EL属性 保持リソース用クラスの項目 '<code>postValue</code>' (null許可)</li>
   * <li>設定可能なリテラル：String型で入力されたもの</li>
   * <li>設定可能なEL(JSP2.0スタイル)：String型に変換できるプロパティ</li>
   * </ul>
   */
  public void setPostValue(String p) {
    postValue = (String) elParser(CLASSNAME, "setPostValue", "", "postValue", p,
        stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
    postValueSetted = true; // 設定フラグをtrueに変更
  }

  /**
   * TIP_EL属性 保持リソース用クラス 項目 '<code>postValueKey</code>' のセッター <br>
   * 
   * @param p 項目 '<code>postValueKey</code>'
   * <ul>
   * <li>TIP_EL属性 保持リソース用クラスの項目 '<code>postValueKey</code>' (null許可)</li>
   * <li>設定可能なリテラル：String型で入力されたもの</li>
   * <li>設定可能なEL(JSP2.0スタイル)：String型に変換できるプロパティ</li>
   * </ul>
   */
  public void setPostValueKey(String p) {
    postValueKey = (String) elParser(CLASSNAME, "setPostValueKey", "", "postValueKey", p,
        stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
    postValueSetted = true; // 設定フラグをtrueに変更
  }

  /**
   * {@link #setPostValue(String)}で設定したEL属性の設定状態を返します。
   * 
   * @return trueは設定済／falseは未設定
   */
  public boolean isPostValueSetted() {
    return postValueSetted;
  }

  /**
   * TIP_EL属性 保持リソース用クラス 項目 '<code>url</code>' のセッター <br>
   * 
   * @param p 項目 '<code>url</code>'
   * <ul>
   * <li>TIP_EL属性 保持リソース用クラスの項目 '<code>url</code>' (null不可)</li>
   * <li>設定可能なリテラル：String型で入力されたもの</li>
   * <li>設定可能なEL(JSP2.0スタイル)：String型に変換できるプロパティ</li>
   * </ul>
   */
  public void setUrl(String p) {
    url = (String) elParser(CLASSNAME, "setUrl", "", "url", p, stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
    urlSetted = true; // 設定フラグをtrueに変更
  }

  /**
   * TIP_EL属性 保持リソース用クラス 項目 '<code>urlKey</code>' のセッター <br>
   * 
   * @param p 項目 '<code>urlKey</code>'
   * <ul>
   * <li>TIP_EL属性 保持リソース用クラスの項目 '<code>urlKey</code>' (null許可)</li>
   * <li>設定可能なリテラル：String型で入力されたもの</li>
   * <li>設定可能なEL(JSP2.0スタイル)：String型に変換できるプロパティ</li>
   * </ul>
   */
  public void setUrlKey(String p) {
    urlKey = (String) elParser(CLASSNAME, "setUrlKey", "", "urlKey", p,
        stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
    urlSetted = true; // 設定フラグをtrueに変更
  }

  /**
   * {@link #setUrl(String)}で設定したEL属性の設定状態を返します。
   * 
   * @return trueは設定済／falseは未設定
   */
  public boolean isUrlSetted() {
    return urlSetted;
  }

  /**
   * TIP_EL属性 保持リソース用クラス 項目 '<code>target</code>' のセッター <br>
   * 
   * @param p 項目 '<code>target</code>'
   * <ul>
   * <li>TIP_EL属性 保持リソース用クラスの項目 '<code>target</code>' (null許可)</li>
   * <li>設定可能なリテラル：String型で入力されたもの</li>
   * <li>設定可能なEL(JSP2.0スタイル)：String型に変換できるプロパティ</li>
   * </ul>
   */
  public void setTarget(String p) {
    target = (String) elParser(CLASSNAME, "setTarget", "", "target", p,
        stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
    targetSetted = true; // 設定フラグをtrueに変更
  }

  /**
   * TIP_EL属性 保持リソース用クラス 項目 '<code>targetKey</code>' のセッター <br>
   * 
   * @param p 項目 '<code>targetKey</code>'
   * <ul>
   * <li>TIP_EL属性 保持リソース用クラスの項目 '<code>targetKey</code>' (null許可)</li>
   * <li>設定可能なリテラル：String型で入力されたもの</li>
   * <li>設定可能なEL(JSP2.0スタイル)：String型に変換できるプロパティ</li>
   * </ul>
   */
  public void setTargetKey(String p) {
    targetKey = (String) elParser(CLASSNAME, "setTargetKey", "", "targetKey", p,
        stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
    targetSetted = true; // 設定フラグをtrueに変更
  }

  /**
   * {@link #setTarget(String)}で設定したEL属性の設定状態を返します。
   * 
   * @return trueは設定済／falseは未設定
   */
  public boolean isTargetSetted() {
    return targetSetted;
  }

  /**
   * ALLOWEXPR属性 保持リソース用クラス 項目 '<code>nop</code>' のセッター <br>
   * 
   * @param p 項目 '<code>nop</code>'
   * <ul>
   * <li>ALLOWEXPR属性 保持リソース用クラスの項目 '<code>nop</code>' (null許可)</li>
   * <li>設定可能なリテラル：boolean型で入力されたもの</li>
   * <li>設定可能なEL(JSP2.0スタイル)：boolean型に変換できるプロパティ</li>
   * </ul>
   */
  public void setNop(Object p) {
    // Only Boolean and String are accepted. A String is evaluated as an expression and must yield
    // a Boolean. Any other type, and null (instanceof is false for null), falls into the error
    // branch.
    if (p instanceof Boolean) {
      nop = ((Boolean) p).booleanValue();
    } else if (p instanceof String) {
      nop = ((Boolean) elParser(CLASSNAME, "setNop", "", "nop", (String) p,
          booleanClass == null ? booleanClass = loadClass("java.lang.Boolean") : booleanClass))
          .booleanValue();
    } else {
      WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setNop",
          "E90004", new Object[] { "nop", p });
      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(),
          ex.get_key(), ex.get_params(), ex);
      // A setter cannot throw the checked input exception, so it is logged and rethrown wrapped in
      // a RuntimeException.
      throw new RuntimeException(ex);
    }
    // The flag is set only after a successful conversion, so a rejected value leaves nopSetted
    // unchanged.
    nopSetted = true; // 設定フラグをtrueに変更
  }

  /**
   * {@link #setNop(Object)}で設定したEL属性の設定状態を返します。
   * 
   * @return trueは設定済／falseは未設定
   */
  public boolean isNopSetted() {
    return nopSetted;
  }

  /**
   * ALLOWEXPR属性 保持リソース用クラス 項目 '<code>isIMG</code>' のセッター <br>
   * 
   * @param p 項目 '<code>isIMG</code>'
   * <ul>
   * <li>ALLOWEXPR属性 保持リソース用クラスの項目 '<code>isIMG</code>' (null不可)</li>
   * <li>設定可能なリテラル：boolean型で入力されたもの</li>
   * <li>設定可能なEL(JSP2.0スタイル)：boolean型に変換できるプロパティ</li>
   * </ul>
   */
  public void setIsIMG(Object p) {
    // The same rules apply as for setNop: Boolean is used directly, String is evaluated, and
    // anything else, including null, is rejected.
    if (p instanceof Boolean) {
      isIMG = ((Boolean) p).booleanValue();
    } else if (p instanceof String) {
      isIMG = ((Boolean) elParser(CLASSNAME, "setIsIMG", "", "isIMG", (String) p,
          booleanClass == null ? booleanClass = loadClass("java.lang.Boolean") : booleanClass))
          .booleanValue();
    } else {
      WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setIsIMG",
          "E90004", new Object[] { "isIMG", p });
      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(),
          ex.get_key(), ex.get_params(), ex);
      throw new RuntimeException(ex);
    }
    isIMGSetted = true; // 設定フラグをtrueに変更
  }

  /**
   * {@link #setIsIMG(Object)}で設定したEL属性の設定状態を返します。
   * 
   * @return trueは設定済／falseは未設定
   */
  public boolean isIsIMGSetted() {
    return isIMGSetted;
  }


  // ------------------------------------------------------------------
  // 内部メソッド
  // ------------------------------------------------------------------


  /**
   * p_classNameをクラス名と見なしクラスを取得
   * 
   * @param p_className クラス名
   * @return クラスを返す
   */
  static Class loadClass(String p_className) {
    try {
      return Class.forName(p_className);
    } catch (ClassNotFoundException e) {
      // ClassNotFoundException is turned into an unchecked error so the setters that call this
      // need no throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /** static宣言 <code>stringClass</code> */
  static Class stringClass;

  /** static宣言 <code>booleanClass</code> */
  static Class booleanClass;

}
