package jp.co.elbelio.soft.sed.common.component.taglib.table;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.elbelio.soft.sed.common.component.bean.actbutton.ActionButton;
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
 * TableActionのTagHandler抽象
 */
public abstract class TableActionHandlerBase extends HandlerBase {

  // クラス名
  private static final String CLASSNAME = "TableActionHandlerBase";

  /* ==================================================================================================== */
  // Attributes Definition
  /* ==================================================================================================== */

  /** Property id ("id"属性) */
  protected String id;
  /** Property idKey ("idKey"属性) */
  private String idKey;
  /** Flag of "id" is setted or not  */
  private boolean idSetted = false;

  /** Property object ("object"属性) */
  protected ActionButton object;
  /** Flag of "object" is setted or not  */
  private boolean objectSetted = false;

  /** Property text ("text"属性) */
  protected String text;
  /** Property textKey ("textKey"属性) */
  private String textKey;
  /** Flag of "text" is setted or not  */
  private boolean textSetted = false;

  /** Property tip ("tip"属性) */
  protected String tip;
  /** Property tipKey ("tipKey"属性) */
  private String tipKey;
  /** Flag of "tip" is setted or not  */
  private boolean tipSetted = false;

  /** Property clickHandler ("clickHandler"属性) */
  protected String clickHandler;
  /** Property clickHandlerKey ("clickHandlerKey"属性) */
  private String clickHandlerKey;
  /** Flag of "clickHandler" is setted or not  */
  private boolean clickHandlerSetted = false;

  /** Property postName ("postName"属性) */
  protected String postName;
  /** Property postNameKey ("postNameKey"属性) */
  private String postNameKey;
  /** Flag of "postName" is setted or not  */
  private boolean postNameSetted = false;

  /** Property postValue ("postValue"属性) */
  protected String postValue;
  /** Property postValueKey ("postValueKey"属性) */
  private String postValueKey;
  /** Flag of "postValue" is setted or not  */
  private boolean postValueSetted = false;

  /** Property url ("url"属性) */
  protected String url;
  /** Property urlKey ("urlKey"属性) */
  private String urlKey;
  /** Flag of "url" is setted or not  */
  private boolean urlSetted = false;

  /** Property target ("target"属性) */
  protected String target;
  /** Property targetKey ("targetKey"属性) */
  private String targetKey;
  /** Flag of "target" is setted or not  */
  private boolean targetSetted = false;

  /** Property disabled ("disabled"属性) */
  protected boolean disabled;
  /** Flag of "disabled" is setted or not  */
  private boolean disabledSetted = false;

  /** Property nop ("nop"属性) */
  protected boolean nop;
  /** Flag of "nop" is setted or not  */
  private boolean nopSetted = false;

  /** Property name ("name"属性) */
  protected String name;
  /** Property nameKey ("nameKey"属性) */
  private String nameKey;
  /** Flag of "name" is setted or not  */
  private boolean nameSetted = false;

  /** Property type ("type"属性) */
  protected String type;
  /** Property typeKey ("typeKey"属性) */
  private String typeKey;
  /** Flag of "type" is setted or not  */
  private boolean typeSetted = false;

  /** Property urlBase ("urlBase"属性) */
  protected String urlBase;
  /** Property urlBaseKey ("urlBaseKey"属性) */
  private String urlBaseKey;
  /** Flag of "urlBase" is setted or not  */
  private boolean urlBaseSetted = false;

  /** Property isIMG ("isIMG"属性) */
  protected boolean isIMG;
  /** Flag of "isIMG" is setted or not  */
  private boolean isIMGSetted = false;

  /* ==================================================================================================== */
  // Protected methods Definition
  /* ==================================================================================================== */

  /**
   * GUI要素Writer生成
   *
   * @param w HTML出力ライター
   * @param dataModel テーブルデータモデル
   * @param look テーブルルック
   * @param numberer 番号生成
   * @return GUI要素Writer
   */
  protected DefineTableGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF w, DefineTableDataModel dataModel, DefineTableLook look, Numberer numberer) {
    // Protected so a subclass can return its own writer. This default passes all four arguments
    // straight to the DefineTableGUIFragmentWriter constructor.
    return new DefineTableGUIFragmentWriter(w, dataModel, look, numberer);

  }

  /* ==================================================================================================== */
  // Methods from javax.servlet.jsp.tagext.Tag
  /* ==================================================================================================== */

  /**
   * start of tag.
   */
  public int doStartTag() throws JspException {
    // The steps run in a fixed order: resolve key attributes, check the container, check that an
    // ActionArea encloses this tag, push "TableAction", update the shared data model, then write
    // the HTML. Any failure ends as a JspException, and the body is not evaluated.
    final String METHOD_NAME = "doStartTag";

    LoggerHolder.getLogger().printStartMethod(CLASSNAME, METHOD_NAME, "I90000", null);

    try {
      // Both resolvers are fetched once and shared by every key lookup below.
      StringResolver parent_sr = getStringResolver();
      LocaleResolver parent_lr = getLocaleResolver();

      // キー指定の属性を文字列に解決する。
      id = correctStringKey(id, idKey, parent_lr, parent_sr);
      // As with id above, each result replaces the field itself. Everything later in this method
      // therefore sees the resolved value, not the raw attribute.
      text = correctStringKey(text, textKey, parent_lr, parent_sr);
      tip = correctStringKey(tip, tipKey, parent_lr, parent_sr);
      clickHandler = correctStringKey(clickHandler, clickHandlerKey, parent_lr, parent_sr);
      postName = correctStringKey(postName, postNameKey, parent_lr, parent_sr);
      postValue = correctStringKey(postValue, postValueKey, parent_lr, parent_sr);
      url = correctStringKey(url, urlKey, parent_lr, parent_sr);
      target = correctStringKey(target, targetKey, parent_lr, parent_sr);
      name = correctStringKey(name, nameKey, parent_lr, parent_sr);
      type = correctStringKey(type, typeKey, parent_lr, parent_sr);
      urlBase = correctStringKey(urlBase, urlBaseKey, parent_lr, parent_sr);

      // This is checked only after all key resolution has succeeded, so a resolution failure is
      // reported before a missing container.
      RequestContextContainer container = getRequestContextContainer();

      // 不正状態
      if (container == null) {

        // The trace line names "container", while the thrown exception carries "Common Tag" as its
        // parameter. Both use key E90004.
        LoggerHolder.getLogger().printTraceMsg(CLASSNAME, METHOD_NAME, "E90004", new Object[] { "container", "null" });
        throw new WcgAPDataException(CLASSNAME, METHOD_NAME, "E90004", new Object[] { "Common Tag", "null" });
      }

      // 親タグが正しくないか親タグがいない状態
      if (container.getTagNameStack().empty() || container.getTagNameStack().search("ActionArea") < 0) {

        // Stack.search returns -1 only when "ActionArea" is absent. Any enclosing ActionArea is
        // accepted at any depth, not just the direct parent.
        LoggerHolder.getLogger().printTraceMsg(CLASSNAME, METHOD_NAME, "E90003", new Object[] { "TableAction", "no parent" });
        throw new WcgIllegalTagStructureException(CLASSNAME, METHOD_NAME, "E90003", new Object[] { "TableAction", "no parent" });
      }

      // This is pushed only after both checks pass, and doEndTag pops it. While it is on the
      // stack, nested tags can find "TableAction" the same way this tag found "ActionArea".
      container.getTagNameStack().push("TableAction");

      // DataModelをTransitContainerのDataModelに反映する
      TransitContainer tc = container.getTransitContainerManager().peekDefineTableTransitContainer();

      // This assumes the innermost DefineTable transit container holds a DefineTableDataModel. A
      // null container or another model type raises a runtime exception, which the generic catch
      // below reports as E90005.
      DefineTableDataModel model = (DefineTableDataModel) tc.getDataModel();

      // The model is updated before the writer runs so the output can include this action. The end
      // entry is logged only when updateDataModel returns normally.
      LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
      updateDataModel(model);
      LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);

      DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter) tc.getGUIFragmentWriter();

      // HTMLWriterをGUIFragmentWriterへセットし、タグ出力
      TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());

      // The writer comes from the shared transit container, so it is pointed at this tag's current
      // JspWriter before every write.
      fw.setHTMLWriterIF(impl);

      // initialize comes before writeTableActionTag and finalize after it. If the write throws,
      // finalize is not reached.
      impl.initialize();
      fw.writeTableActionTag();
      impl.finalize();

    } catch (WcgException ce) {
      // This is logged with the class, method, key and params stored in the exception, so the log
      // shows where it was raised rather than this method.
      LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
      throw new JspException(ce);
    } catch (Exception e) {
      // Any other exception, including runtime ones from the casts above, is logged under E90005
      // with this class name.
      LoggerHolder.getLogger().printException(CLASSNAME, METHOD_NAME, "E90005", new Object[] { CLASSNAME }, e);
      throw new JspException(e);
    }

    LoggerHolder.getLogger().printEndMethod(CLASSNAME, METHOD_NAME, "I90001", null);
    // The body is written to the same output, and its tags run while "TableAction" is still on the
    // stack.
    return Tag.EVAL_BODY_INCLUDE;
  }

  /**
   * end of tag.
   */
  public int doEndTag() throws JspException {
    final String METHOD_NAME = "doEndTag";

    LoggerHolder.getLogger().printStartMethod(CLASSNAME, METHOD_NAME, "I90000", null);

    try {
      RequestContextContainer container = getRequestContextContainer();

      // 不正状態
      if (container == null) {
        LoggerHolder.getLogger().printTraceMsg(CLASSNAME, METHOD_NAME, "E90004", new Object[] { "container", "null" });
        throw new WcgAPDataException(CLASSNAME, METHOD_NAME, "E90004", new Object[] { "Common Tag", "null" });
      }

      // This removes the top entry, expected to be the "TableAction" pushed by doStartTag. On an
      // empty stack Stack.pop throws EmptyStackException, which the generic catch turns into a
      // JspException.
      container.getTagNameStack().pop();

    } catch (WcgException ce) {
      LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
      throw new JspException(ce);
    } catch (Exception e) {
      LoggerHolder.getLogger().printException(CLASSNAME, METHOD_NAME, "E90005", new Object[] { CLASSNAME }, e);
      throw new JspException(e);
    }

    LoggerHolder.getLogger().printEndMethod(CLASSNAME, METHOD_NAME, "I90001", null);
    // The rest of the page is evaluated after this tag.
    return Tag.EVAL_PAGE;
  }

  /* ==================================================================================================== */
  // Setter & Getter Definition
  /* ==================================================================================================== */

  /**
   * Setter of T_id ("id"属性) definition.
   */
  public void setId(String paramId) {
    // The value goes through elParser with String as the target type. Every setter builds its log
    // string from the id state at call time, so errors from other attributes name the tag by
    // whatever id has been set so far.
    id = (String) elParser(CLASSNAME, "setId", createLogString(this.id, this.idKey, this.idSetted), "id", paramId, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
    this.idSetted = true;
  }

  /**
   * Setter of T_idKey ("idKey"属性) definition.
   */
  public void setIdKey(String paramIdKey) {
    idKey = (String) elParser(CLASSNAME, "setIdKey", createLogString(this.id, this.idKey, this.idSetted), "idKey", paramIdKey, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
    // idKey shares idSetted with id, so the flag records that either attribute was given, not
    // which one.
    this.idSetted = true;
  }

  /**
   * This operation is called to check that setter is called or not by parent class.
   * 
   * @return boolean (true:called, false: not called)
   */
  public boolean isIdSetted() {
    // This is true once either setId or setIdKey has run.
    return idSetted;
  }

  /**
   * Setter of T_object ("object"属性) definition.
   */
  public void setObject(Object paramObject) {

    // Only an ActionButton is accepted. Null fails the instanceof test and is rejected too.
    if (paramObject instanceof ActionButton) {
      this.object = (ActionButton) paramObject;

      this.objectSetted = true;
    } else {
      // The failure is reported with key E90007. The exception is logged first, then rethrown
      // inside an unchecked RuntimeException, and objectSetted stays false.
      WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setObject", "E90007", new Object[] { createLogString(this.id, this.idKey, this.idSetted), "object", paramObject });

      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
      throw new RuntimeException(ex);
    }
  }

  /**
   * This operation is called to check that setter is called or not by parent class.
   * 
   * @return boolean (true:called, false: not called)
   */
  public boolean isObjectSetted() {
    return objectSetted;
  }

  /**
   * Setter of T_text ("text"属性) definition.
   */
  public void setText(String paramText) {
    text = (String) elParser(CLASSNAME, "setText", createLogString(this.id, this.idKey, this.idSetted), "text", paramText, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
    this.textSetted = true;
  }

  /**
   * Setter of T_textKey ("textKey"属性) definition.
   */
  public void setTextKey(String paramTextKey) {
    textKey = (String) elParser(CLASSNAME, "setTextKey", createLogString(this.id, this.idKey, this.idSetted), "textKey", paramTextKey, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
    this.textSetted = true;
  }

  /**
   * This operation is called to check that setter is called or not by parent class.
   * 
   * @return boolean (true:called, false: not called)
   */
  public boolean isTextSetted() {
    return textSetted;
  }

  /**
   * Setter of T_tip ("tip"属性) definition.
   */
  public void setTip(String paramTip) {
    tip = (String) elParser(CLASSNAME, "setTip", createLogString(this.id, this.idKey, this.idSetted), "tip", paramTip, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
    this.tipSetted = true;
  }

  /**
   * Setter of T_tipKey ("tipKey"属性) definition.
   */
  public void setTipKey(String paramTipKey) {
    tipKey = (String) elParser(CLASSNAME, "setTipKey", createLogString(this.id, this.idKey, this.idSetted), "tipKey", paramTipKey, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
    this.tipSetted = true;
  }

  /**
   * This operation is called to check that setter is called or not by parent class.
   * 
   * @return boolean (true:called, false: not called)
   */
  public boolean isTipSetted() {
    return tipSetted;
  }

  /**
   * Setter of T_clickHandler ("clickHandler"属性) definition.
   */
  public void setClickHandler(String paramClickHandler) {
    clickHandler = (String) elParser(CLASSNAME, "setClickHandler", createLogString(this.id, this.idKey, this.idSetted), "clickHandler", paramClickHandler, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
    this.clickHandlerSetted = true;
  }

  /**
   * Setter of T_clickHandlerKey ("clickHandlerKey"属性) definition.
   */
  public void setClickHandlerKey(String paramClickHandlerKey) {
    clickHandlerKey = (String) elParser(CLASSNAME, "setClickHandlerKey", createLogString(this.id, this.idKey, this.idSetted), "clickHandlerKey", paramClickHandlerKey, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
    // Every Key setter sets the same flag as its plain attribute, as clickHandlerKey does here.
    this.clickHandlerSetted = true;
  }

  /**
   * This operation is called to check that setter is called or not by parent class.
   * 
   * @return boolean (true:called, false: not called)
   */
  public boolean isClickHandlerSetted() {
    return clickHandlerSetted;
  }

  /**
   * Setter of T_postName ("postName"属性) definition.
   */
  public void setPostName(String paramPostName) {
    postName = (String) elParser(CLASSNAME, "setPostName", createLogString(this.id, this.idKey, this.idSetted), "postName", paramPostName, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
    this.postNameSetted = true;
  }

  /**
   * Setter of T_postNameKey ("postNameKey"属性) definition.
   */
  public void setPostNameKey(String paramPostNameKey) {
    postNameKey = (String) elParser(CLASSNAME, "setPostNameKey", createLogString(this.id, this.idKey, this.idSetted), "postNameKey", paramPostNameKey, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
    this.postNameSetted = true;
  }

  /**
   * This operation is called to check that setter is called or not by parent class.
   * 
   * @return boolean (true:called, false: not called)
   */
  public boolean isPostNameSetted() {
    return postNameSetted;
  }

  /**
   * Setter of T_postValue ("postValue"属性) definition.
   */
  public void setPostValue(String paramPostValue) {
    postValue = (String) elParser(CLASSNAME, "setPostValue", createLogString(this.id, this.idKey, this.idSetted), "postValue", paramPostValue, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
    this.postValueSetted = true;
  }

  /**
   * Setter of T_postValueKey ("postValueKey"属性) definition.
   */
  public void setPostValueKey(String paramPostValueKey) {
    postValueKey = (String) elParser(CLASSNAME, "setPostValueKey", createLogString(this.id, this.idKey, this.idSetted), "postValueKey", paramPostValueKey, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
    this.postValueSetted = true;
  }

  /**
   * This operation is called to check that setter is called or not by parent class.
   * 
   * @return boolean (true:called, false: not called)
   */
  public boolean isPostValueSetted() {
    return postValueSetted;
  }

  /**
   * Setter of T_url ("url"属性) definition.
   */
  public void setUrl(String paramUrl) {
    url = (String) elParser(CLASSNAME, "setUrl", createLogString(this.id, this.idKey, this.idSetted), "url", paramUrl, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
    this.urlSetted = true;
  }

  /**
   * Setter of T_urlKey ("urlKey"属性) definition.
   */
  public void setUrlKey(String paramUrlKey) {
    urlKey = (String) elParser(CLASSNAME, "setUrlKey", createLogString(this.id, this.idKey, this.idSetted), "urlKey", paramUrlKey, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
    this.urlSetted = true;
  }

  /**
   * This operation is called to check that setter is called or not by parent class.
   * 
   * @return boolean (true:called, false: not called)
   */
  public boolean isUrlSetted() {
    return urlSetted;
  }

  /**
   * Setter of T_target ("target"属性) definition.
   */
  public void setTarget(String paramTarget) {
    target = (String) elParser(CLASSNAME, "setTarget", createLogString(this.id, this.idKey, this.idSetted), "target", paramTarget, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
    this.targetSetted = true;
  }

  /**
   * Setter of T_targetKey ("targetKey"属性) definition.
   */
  public void setTargetKey(String paramTargetKey) {
    targetKey = (String) elParser(CLASSNAME, "setTargetKey", createLogString(this.id, this.idKey, this.idSetted), "targetKey", paramTargetKey, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
    this.targetSetted = true;
  }

  /**
   * This operation is called to check that setter is called or not by parent class.
   * 
   * @return boolean (true:called, false: not called)
   */
  public boolean isTargetSetted() {
    return targetSetted;
  }

  /**
   * Setter of T_disabled ("disabled"属性) definition.
   */
  public void setDisabled(Object paramDisabled) {

    // A Boolean is used as is. A String goes through elParser with Boolean as the target type.
    if (paramDisabled instanceof Boolean) {
      disabled = ((Boolean) paramDisabled).booleanValue();
    } else if (paramDisabled instanceof String) {

      // for EL
      disabled = ((Boolean) elParser(CLASSNAME, "setDisabled", createLogString(this.id, this.idKey, this.idSetted), "disabled", (String) paramDisabled, (booleanClass == null ? (booleanClass = classForName("java.lang.Boolean")) : booleanClass))).booleanValue();
    } else {
      // Any other type, null included, is logged under E90004 and rethrown inside a
      // RuntimeException. disabledSetted is then left unchanged.
      WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setDisabled", "E90004", new Object[] { createLogString(this.id, this.idKey, this.idSetted), "disabled", paramDisabled });

      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
      throw new RuntimeException(ex);
    }
    this.disabledSetted = true;
  }

  /**
   * This operation is called to check that setter is called or not by parent class.
   * 
   * @return boolean (true:called, false: not called)
   */
  public boolean isDisabledSetted() {
    return disabledSetted;
  }

  /**
   * Setter of T_nop ("nop"属性) definition.
   */
  public void setNop(Object paramNop) {

    // nop follows the same three-way rule as setDisabled: Boolean directly, String through
    // elParser, anything else rejected.
    if (paramNop instanceof Boolean) {
      this.nop = ((Boolean) paramNop).booleanValue();
    } else if (paramNop instanceof String) {

      // for EL
      this.nop = ((Boolean) elParser(CLASSNAME, "setNop", createLogString(this.id, this.idKey, this.idSetted), "nop", (String) paramNop, (booleanClass == null ? (booleanClass = classForName("java.lang.Boolean")) : booleanClass))).booleanValue();
    } else {
      WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setNop", "E90004", new Object[] { createLogString(this.id, this.idKey, this.idSetted), "nop", paramNop });

      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
      throw new RuntimeException(ex);
    }
    this.nopSetted = true;
  }

  /**
   * This operation is called to check that setter is called or not by parent class.
   * 
   * @return boolean (true:called, false: not called)
   */
  public boolean isNopSetted() {
    return nopSetted;
  }

  /**
   * Setter of T_name ("name"属性) definition.
   */
  public void setName(String paramName) {
    name = (String) elParser(CLASSNAME, "setName", createLogString(this.id, this.idKey, this.idSetted), "name", paramName, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
    this.nameSetted = true;
  }

  /**
   * Setter of T_nameKey ("nameKey"属性) definition.
   */
  public void setNameKey(String paramNameKey) {
    nameKey = (String) elParser(CLASSNAME, "setNameKey", createLogString(this.id, this.idKey, this.idSetted), "nameKey", paramNameKey, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
    this.nameSetted = true;
  }

  /**
   * This operation is called to check that setter is called or not by parent class.
   * 
   * @return boolean (true:called, false: not called)
   */
  public boolean isNameSetted() {
    return nameSetted;
  }

  /**
   * Setter of T_type ("type"属性) definition.
   */
  public void setType(String paramType) {
    type = (String) elParser(CLASSNAME, "setType", createLogString(this.id, this.idKey, this.idSetted), "type", paramType, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
    this.typeSetted = true;
  }

  /**
   * Setter of T_typeKey ("typeKey"属性) definition.
   */
  public void setTypeKey(String paramTypeKey) {
    typeKey = (String) elParser(CLASSNAME, "setTypeKey", createLogString(this.id, this.idKey, this.idSetted), "typeKey", paramTypeKey, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
    this.typeSetted = true;
  }

  /**
   * This operation is called to check that setter is called or not by parent class.
   * 
   * @return boolean (true:called, false: not called)
   */
  public boolean isTypeSetted() {
    return typeSetted;
  }

  /**
   * Setter of T_urlBase ("urlBase"属性) definition.
   */
  public void setUrlBase(String paramUrlBase) {
    urlBase = (String) elParser(CLASSNAME, "setUrlBase", createLogString(this.id, this.idKey, this.idSetted), "urlBase", paramUrlBase, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
    this.urlBaseSetted = true;
  }

  /**
   * Setter of T_urlBaseKey ("urlBaseKey"属性) definition.
   */
  public void setUrlBaseKey(String paramUrlBaseKey) {
    urlBaseKey = (String) elParser(CLASSNAME, "setUrlBaseKey", createLogString(this.id, this.idKey, this.idSetted), "urlBaseKey", paramUrlBaseKey, (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
    this.urlBaseSetted = true;
  }

  /**
   * This operation is called to check that setter is called or not by parent class.
   * 
   * @return boolean (true:called, false: not called)
   */
  public boolean isUrlBaseSetted() {
    return urlBaseSetted;
  }

  /**
   * Setter of T_isIMG ("isIMG"属性) definition.
   */
  public void setIsIMG(Object paramIsIMG) {

    // isIMG follows the same three-way rule as setDisabled and setNop.
    if (paramIsIMG instanceof Boolean) {
      isIMG = ((Boolean) paramIsIMG).booleanValue();
    } else if (paramIsIMG instanceof String) {

      // for EL
      isIMG = ((Boolean) elParser(CLASSNAME, "setIsIMG", createLogString(this.id, this.idKey, this.idSetted), "isIMG", (String) paramIsIMG, (booleanClass == null ? (booleanClass = classForName("java.lang.Boolean")) : booleanClass))).booleanValue();
    } else {
      WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setIsIMG", "E90004", new Object[] { createLogString(this.id, this.idKey, this.idSetted), "isIMG", paramIsIMG });

      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
      throw new RuntimeException(ex);
    }
    this.isIMGSetted = true;
  }

  /**
   * This operation is called to check that setter is called or not by parent class.
   * 
   * @return boolean (true:called, false: not called)
   */
  public boolean isIsIMGSetted() {
    return isIMGSetted;
  }

  // Cached Class objects passed to elParser by the setters
  static Class stringClass = null;

  /**
   * Like stringClass, this is filled lazily on first use inside the setters' argument expressions
   * and reused afterwards.
   */
  static Class booleanClass = null;

  /**
   * This operation finds a class by the specified name
   * 
   * @return Class
   */
  static Class classForName(String arg1) {
    try {
      // ClassNotFoundException is turned into NoClassDefFoundError, an unchecked Error, so the
      // setters need no try block. Callers here pass only java.lang class names.
      return Class.forName(arg1);
    } catch (ClassNotFoundException _e) {
      throw new NoClassDefFoundError(_e.getMessage());
    }
  }

}
