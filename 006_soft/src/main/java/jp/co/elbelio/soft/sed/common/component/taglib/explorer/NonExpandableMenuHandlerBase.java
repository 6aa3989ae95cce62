/*
 * A JSP tag handler that renders one menu entry without a submenu inside an enclosing Explorer
 * tag, and registers that entry in the Explorer's shared data model. The container calls the
 * setters first; each stores a value or a key for one attribute after running it through elParser,
 * and sets a flag that the matching isXxxSetted getter reports. doStartTag resolves each value
 * against its key and checks that id and text are present and that an Explorer tag is open. It
 * pushes its name on the request's tag-name stack, then hands the model to updateDataModel and
 * writes the entry to the page. doEndTag pops that stack entry again.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.explorer;

import javax.servlet.jsp.JspException;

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
import jp.co.elbelio.soft.sed.common.component.html.explorer.ExplorerGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.explorer.ExplorerLook;
import jp.co.elbelio.soft.sed.common.component.model.explorer.ExplorerDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

public abstract class NonExpandableMenuHandlerBase extends HandlerBase {
  /**
   * Used as the class name in every log line and exception raised here.
   */
  private static final String CLASSNAME = "NonExpandableMenuHandlerBase";

  /** メッセージＩＤ */
  protected String id;
  /**
   * Set by either setId or setIdKey, so it records that the attribute was given in either form;
   * the other attribute flags follow the same pattern.
   */
  private boolean idSetted = false;
  /**
   * Alternative to id, given as a key rather than a literal; doStartTag merges the two through
   * correctStringKey.
   */
  private String idKey;
  /** ＩＤ */
  protected String itemId;
  private boolean itemIdSetted = false;
  private String itemIdKey;
  /** 非展開メニューの表示名の設定 */
  protected String text;
  private boolean textSetted = false;
  private String textKey;
  /** マウスポインタをのせた時のメッセージ */
  protected String tip;
  private boolean tipSetted = false;
  private String tipKey;
  /** 非展開メニューをクリックした時に実行されるクライアントサイドな関数名 */
  protected String clickHandler;
  private boolean clickHandlerSetted = false;
  private String clickHandlerKey;
  /** POST送信するテキスト項目に指定する項目名 */
  protected String postName;
  private boolean postNameSetted = false;
  private String postNameKey;
  /** POST送信するテキスト項目に指定する値 */
  protected String postValue;
  private boolean postValueSetted = false;
  private String postValueKey;
  /** 遷移先URL */
  protected String url;
  private boolean urlSetted = false;
  private String urlKey;
  /** 遷移先ターゲット */
  protected String target;
  private boolean targetSetted = false;
  private String targetKey;
  /** 現在選択されているメニューかどうか */
  protected boolean nop = false;
  private boolean nopSetted = false;

  /**
   * Lazily cached Class objects passed to elParser as the target type; the first setter that needs
   * one fills it through loadClass.
   */
  static Class stringClass;
  static Class booleanClass;


  /**
   * オーバーライドされた、CommonフレームワークのGUIFragmentWriterを作成する。
   * 
   * @param writerIF
   * @param dataModel
   * @param look
   * @param numberer
   * @return オーバーライドされた、CommonフレームワークのGUIFragmentWriter
   */
  protected ExplorerGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF writerIF,
                                                              ExplorerDataModel dataModel,
                                                              ExplorerLook look,
                                                              Numberer numberer) {
    // Builds a plain ExplorerGUIFragmentWriter from the four arguments; doStartTag does not call
    // it and reuses the writer that the parent Explorer stored in its transit container.
    return new ExplorerGUIFragmentWriter(writerIF, dataModel, look, numberer);
  }

  public int doStartTag() throws JspException {
    String methodName = "doStartTag";
    // The matching end log line is only reached when no exception escapes the try block.
    LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

    try {
      //設定値正規化(スコープ変数の解決と前後のブランク(ホワイトスペース)のトリミング)
      StringResolver stringResolver = getStringResolver();
      LocaleResolver localeResolver = getLocaleResolver();
      // Each resolved value overwrites the field the setter filled, so everything after this point
      // works with the value after scope resolution and trimming.
      id = correctStringKey(id, idKey, localeResolver, stringResolver);
      itemId = correctStringKey(itemId, itemIdKey, localeResolver, stringResolver);
      text = correctStringKey(text, textKey, localeResolver, stringResolver);
      tip = correctStringKey(tip, tipKey, localeResolver, stringResolver);
      clickHandler = correctStringKey(clickHandler, clickHandlerKey, localeResolver, stringResolver);
      postName = correctStringKey(postName, postNameKey, localeResolver, stringResolver);
      postValue = correctStringKey(postValue, postValueKey, localeResolver, stringResolver);
      url = correctStringKey(url, urlKey, localeResolver, stringResolver);
      target = correctStringKey(target, targetKey, localeResolver, stringResolver);

      // 必須パラメータのチェック
      if (id == null) { //必須
        LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] {"id", "null"});
        throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] {"id", "null"});
      }
      if (text == null) { //必須
        LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] {"text", "null"});
        throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] {"text", "null"});
      }

      // Both this failure and the ones below become a JspException through the WcgException catch.
      RequestContextContainer container = this.getRequestContextContainer();
      if (container == null) {
         LoggerHolder.getLogger().printTraceMsg(CLASSNAME,
                                                methodName,
                                                "E90004",
                                                new Object[] {"container", "null"});
         throw new WcgAPDataException(CLASSNAME,
                                      methodName,
                                      "E90004",
                                      new Object[] {"Common Tag", "null"});
      }
      
      // Stack.search gives the 1-based distance from the top, or -1 when absent, so Explorer may
      // be any ancestor and not only the direct parent. For example, a stack of [Explorer, Folder]
      // with Folder on top gives search("Explorer") = 2, which passes.
      if (container.getTagNameStack().empty() || container.getTagNameStack().search("Explorer")<0) {
        LoggerHolder.getLogger().printTraceMsg(CLASSNAME,
                                               methodName,
                                               "E90003",
                                               new Object[] {"NonExpandableMenu", "no parent"});
        throw new WcgIllegalTagStructureException(CLASSNAME,
                                                  methodName,
                                                  "E90003",
                                                  new Object[] {"NonExpandableMenu", "no parent"});
      }
      // Pushed only after the structure check passes; doEndTag pops this entry.
      container.getTagNameStack().push("NonExpandableMenu");

      // Peeking leaves the container on its stack, so every menu entry inside the same Explorer
      // shares it.
      TransitContainer tc = container.getTransitContainerManager().peekExplorerTransitContainer(); //親である ExplorerHandler で生成された DTC を取得
      // If the parent stored a model of another type, this cast fails and the generic catch
      // reports it as E90005.
      ExplorerDataModel model = (ExplorerDataModel) tc.getDataModel();

      //DataModelに、決められたルールでデータを登録する。
      LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
      // The model is updated before writing, so the fragment writer sees this entry's data when it
      // renders it.
      updateDataModel(model);
      LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);

      ExplorerGUIFragmentWriter fw =
              (ExplorerGUIFragmentWriter) tc.getGUIFragmentWriter();  //親である ExplorerHandler で生成された GFW を取得
      // A new writer is created around the current JspWriter on each call and installed in the
      // shared fragment writer, so the output lands at this tag's position in the page.
      TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
      fw.setHTMLWriterIF(impl);

      // 出力文字の設定
      impl.initialize();
      // Placed between initialize and finalize on the same writer instance that was just
      // installed.
      fw.writeNonExpandableMenuTag();
      impl.finalize();
    }
    catch (WcgException ce) {
      // Logs with the class, method, key and parameters stored in the exception, so the entry
      // points to where it was raised, not to this handler.
      LoggerHolder
              .getLogger()
              .printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
      throw new JspException(ce);
    }
    catch (Exception e) {
      // Any other failure, including a ClassCastException or a RuntimeException, is logged under
      // E90005 with this class name.
      LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[] {CLASSNAME}, e);
      throw new JspException(e);
    }
    LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
    // ボディ部をそのまま評価する
    return EVAL_BODY_INCLUDE;
  }

  /**
   * doEndTag.
   * @throws JspException
   * @see javax.servlet.jsp.tagext.Tag#doEndTag()
   */
  public int doEndTag() throws JspException {
    String methodName = "doEndTag";
    LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

    try {
      // The same container check as in doStartTag, so a missing request context fails here too.
      RequestContextContainer container = this.getRequestContextContainer();
      if (container == null) {
         LoggerHolder.getLogger().printTraceMsg(CLASSNAME,
                                                methodName,
                                                "E90004",
                                                new Object[] {"container", "null"});
         throw new WcgAPDataException(CLASSNAME,
                                      methodName,
                                      "E90004",
                                      new Object[] {"Common Tag", "null"});
      }

      //タグネームスタックの除去処理
      container.getTagNameStack().pop();

    }
    catch (WcgException ce) {
      LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(),
              ce.get_params(), ce);
      throw new JspException(ce);
    }
    catch (Exception e) {
      LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[] {CLASSNAME}, e);
      throw new JspException(e);
    }

    LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
    // Lets the rest of the JSP page continue processing.
    return EVAL_PAGE;
  }

  public void setId(String string) {
    // elParser receives the raw string and the target type String; the log string is built from
    // the id fields, so messages from every setter identify the tag by its id.
    id = (String) elParser(CLASSNAME, "setId", createLogString(id, idKey, idSetted), "id", string, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
    idSetted = true;
  }

  public void setIdKey(String string) {
    // Shares idSetted with setId, so isIdSetted cannot tell which of the two forms was given.
    idKey = (String) elParser(CLASSNAME, "setIdKey", createLogString(id, idKey, idSetted), "idKey", string, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
    idSetted = true;
  }

  public boolean isIdSetted() {
    return idSetted;
  }

  public void setItemId(String string) {
    // Like every setter below, this one passes the id-based log string rather than one for its own
    // attribute.
    itemId = (String) elParser(CLASSNAME, "setItemId", createLogString(id, idKey, idSetted), "itemId", string, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
    itemIdSetted = true;
  }

  public void setItemIdKey(String string) {
    // The key form shares the itemIdSetted flag with setItemId.
    itemIdKey = (String) elParser(CLASSNAME, "setItemIdKey", createLogString(id, idKey, idSetted), "itemIdKey", string, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
    itemIdSetted = true;
  }

  public boolean isItemIdSetted() {
    return itemIdSetted;
  }

  public void setText(String string) {
    // text is one of the two attributes that doStartTag requires after resolution.
    text = (String) elParser(CLASSNAME, "setText", createLogString(id, idKey, idSetted), "text", string, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
    textSetted = true;
  }

  public void setTextKey(String string) {
    textKey = (String) elParser(CLASSNAME, "setTextKey", createLogString(id, idKey, idSetted), "textKey", string, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
    textSetted = true;
  }

  public boolean isTextSetted() {
    return textSetted;
  }

  public void setTip(String string) {
    // The tooltip value and its key both set tipSetted.
    tip = (String) elParser(CLASSNAME, "setTip", createLogString(id, idKey, idSetted), "tip", string, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
    tipSetted = true;
  }

  public void setTipKey(String string) {
    tipKey = (String) elParser(CLASSNAME, "setTipKey", createLogString(id, idKey, idSetted), "tipKey", string, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
    tipSetted = true;
  }

  public boolean isTipSetted() {
    return tipSetted;
  }

  public void setClickHandler(String string) {
    // The value is stored as given after elParser; doStartTag resolves it against clickHandlerKey.
    clickHandler = (String) elParser(CLASSNAME, "setClickHandler", createLogString(id, idKey, idSetted), "clickHandler", string, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
    clickHandlerSetted = true;
  }

  public void setClickHandlerKey(String string) {
    clickHandlerKey = (String) elParser(CLASSNAME, "setClickHandlerKey", createLogString(id, idKey, idSetted), "clickHandlerKey", string, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
    clickHandlerSetted = true;
  }

  public boolean isClickHandlerSetted() {
    return clickHandlerSetted;
  }

  public void setPostName(String string) {
    // The name for the POST text item; postValue supplies the value it carries.
    postName = (String) elParser(CLASSNAME, "setPostName", createLogString(id, idKey, idSetted), "postName", string, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
    postNameSetted = true;
  }

  public void setPostNameKey(String string) {
    postNameKey = (String) elParser(CLASSNAME, "setPostNameKey", createLogString(id, idKey, idSetted), "postNameKey", string, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
    postNameSetted = true;
  }

  public boolean isPostNameSetted() {
    return postNameSetted;
  }

  public void setPostValue(String string) {
    postValue = (String) elParser(CLASSNAME, "setPostValue", createLogString(id, idKey, idSetted), "postValue", string, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
    postValueSetted = true;
  }

  public void setPostValueKey(String string) {
    postValueKey = (String) elParser(CLASSNAME, "setPostValueKey", createLogString(id, idKey, idSetted), "postValueKey", string, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
    postValueSetted = true;
  }

  public boolean isPostValueSetted() {
    return postValueSetted;
  }

  public void setUrl(String string) {
    // The destination URL, resolved together with urlKey in doStartTag.
    url = (String) elParser(CLASSNAME, "setUrl", createLogString(id, idKey, idSetted), "url", string, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
    urlSetted = true;
  }

  public void setUrlKey(String string) {
    urlKey = (String) elParser(CLASSNAME, "setUrlKey", createLogString(id, idKey, idSetted), "urlKey", string, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
    urlSetted = true;
  }

  public boolean isUrlSetted() {
    return urlSetted;
  }

  public void setTarget(String string) {
    // The destination target, resolved together with targetKey in doStartTag.
    target = (String) elParser(CLASSNAME, "setTarget", createLogString(id, idKey, idSetted), "target", string, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
    targetSetted = true;
  }

  public void setTargetKey(String string) {
    targetKey = (String) elParser(CLASSNAME, "setTargetKey", createLogString(id, idKey, idSetted), "targetKey", string, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
    targetSetted = true;
  }

  public boolean isTargetSetted() {
    return targetSetted;
  }

  /**
   * 現在選択されるメニューかどうか。
   *    Boolean または EL式の文字列を受け付け、それ以外は例外とする。
   * 
   * @param object
   */
  public void setNop(Object object) {
    // A null argument fails both instanceof tests and ends in the exception branch.
    if (object instanceof Boolean) {
      nop = ((Boolean)object).booleanValue();
    } else if (object instanceof String) {
      //EL式の場合
      nop = ((Boolean)elParser(CLASSNAME, "setNop", createLogString(id, idKey, idSetted), "nop", (String)object, (booleanClass == null) ? (booleanClass = loadClass("java.lang.Boolean")) : booleanClass)).booleanValue();
    } else {
      // The message parameters are the id log string, the attribute name and the rejected object.
      WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setNop", "E90004", new Object[] {createLogString(id, idKey, idSetted), "nop", object});
      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
      // The exception is logged before it is wrapped, so the log records it even if the caller
      // handles the RuntimeException.
      throw new RuntimeException(ex);
    }
    // Reached only when nop was assigned, so the flag stays false after a rejected argument.
    nopSetted = true;
  }

  public boolean isNopSetted() {
    return nopSetted;
  }


  /**
   * Turns the checked ClassNotFoundException into an Error, which lets the setters call this
   * inline in their conditional expressions without a try block.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
