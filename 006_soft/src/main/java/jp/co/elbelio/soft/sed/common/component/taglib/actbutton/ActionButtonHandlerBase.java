package jp.co.elbelio.soft.sed.common.component.taglib.actbutton;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.bean.actbutton.ActionButton;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.actbutton.ActionButtonGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.actbutton.ActionButtonLook;
import jp.co.elbelio.soft.sed.common.component.model.actbutton.ActionButtonDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/*
 * This class is base class of ActionButtonHandler,
 * including operations depending on taglib.
 *
 */
public abstract class ActionButtonHandlerBase extends HandlerBase
{
  /**
   * Class label passed to every log call and exception raised in this class.
   */
  private static final String CLASSNAME = "ActionButtonHandlerBase";

  /**
   * Fields
   *
   */
  /** Set '<B>true</B>' if attribute called 'id' specified in this tag or its superclass. */
  private boolean idSetted = false;
  /** 
   * Set if attribute called 'id' specified in this tag or its superclass. */
  protected String id;
  /** 'idKey' variable in this tag */
  private String idKey;

  /** Set '<B>true</B>' if attribute called 'object' specified in this tag or its superclass. */
  private boolean objectSetted = false;
  /** 
   * Set if attribute called 'object' specified in this tag or its superclass. */
  protected ActionButton object;

  /** Set '<B>true</B>' if attribute called 'text' specified in this tag or its superclass. */
  private boolean textSetted = false;
  /** 
   * Set if attribute called 'text' specified in this tag or its superclass. */
  protected String text;
  /** 'textKey' variable in this tag */
  private String textKey;

  /** Set '<B>true</B>' if attribute called 'tip' specified in this tag or its superclass. */
  private boolean tipSetted = false;
  
  /** 
   * Set if attribute called 'tip' specified in this tag or its superclass. */
  //tip属性の変数定義
  protected String tip;
  /** 'tipKey' variable in this tag */
  //tip属性のキー文字列の変数定義
  private String tipKey;

  /** Set '<B>true</B>' if attribute called 'clickhandler' specified in this tag or its superclass. */
  private boolean clickHandlerSetted = false;
  /** 
   * Set if attribute called 'clickhandler' specified in this tag or its superclass. */
  //clickHandler属性の変数定義
  protected String clickHandler;
  /** 'clickHandlerKey' variable in this tag */  
  //clickHandler属性のキー文字列の変数定義 
  private String clickHandlerKey;

  /** Set '<B>true</B>' if attribute called 'postName' specified in this tag or its superclass. */
  private boolean postNameSetted = false;
  /** 
   * Set if attribute called 'postname' specified in this tag or its superclass. */
  //postName属性の変数定義
  protected String postName;
  /** 'postNameKey' variable in this tag */
  //postName属性のキー文字列の変数定義  
  private String postNameKey;
  
  /** Set '<B>true</B>' if attribute called 'postValue' specified in this tag or its superclass. */
  private boolean postValueSetted = false;

  /** 
   * Set if attribute called 'postvalue' specified in this tag or its superclass. */
  //postValue属性の変数定義
  protected String postValue;
  /** 'postValueKey' variable in this tag */
  //postValue属性のキー文字列の変数定義  
  private String postValueKey;
  /** Set '<B>true</B>' if attribute called 'url' specified in this tag or its superclass. */
  private boolean urlSetted = false;
  /** 
   * Set if attribute called 'url' specified in this tag or its superclass. */
  //url属性の変数定義
  protected String url;
  /** 'urlKey' variable in this tag */
  //url属性のキー文字列の変数定義  
  private String urlKey;
  
  
  /** Set '<B>true</B>' if attribute called 'target' specified in this tag or its superclass. */
  private boolean targetSetted = false;

  /** 
   * Set if attribute called 'target' specified in this tag or its superclass. */
  //target属性の変数定義
  protected String target;
  /** 'targetKey' variable in this tag */
  //target属性のキー文字列の変数定義  
  private String targetKey;

  /** Set '<B>true</B>' if attribute called 'disabled' specified in this tag or its superclass. */
  private boolean disabledSetted = false;
  /** 
   * Set if attribute called 'disabled' specified in this tag or its superclass. */
  //disabled属性の変数定義
  protected boolean disabled = false;

  /** Set '<B>true</B>' if attribute called 'hidden' specified in this tag or its superclass. */
  private boolean hiddenSetted = false;
  /** 
   * Set if attribute called 'hidden' specified in this tag or its superclass. */
  //hidden属性の変数定義
  protected boolean hidden = false;

  /** Set '<B>true</B>' if attribute called 'nop' specified in this tag or its superclass. */
  private boolean nopSetted = false;
  /** 
   * Set if attribute called 'nop' specified in this tag or its superclass. */
  //nop属性の変数定義
  protected boolean nop = false;

  /** Set '<B>true</B>' if attribute called 'name' specified in this tag or its superclass. */
  private boolean nameSetted = false;
  /** 
   * Set if attribute called 'name' specified in this tag or its superclass. */
  //name属性の変数定義
  protected String name;
  /** 'nameKey' for name attr. */
  private String nameKey;

  /** Set '<B>true</B>' if attribute called 'type' specified in this tag or its superclass. */
  private boolean typeSetted = false;
  /** 
   * Set if attribute called 'type' specified in this tag or its superclass. */
  //type属性の変数定義
  protected String type = "image";
  /** 'typeKey' for type attr. */
  private String typeKey;
  
  /** Set '<B>true</B>' if attribute called 'isIMG' specified in this tag or its superclass. */
  private boolean isIMGSetted = false;
  /** 
   * Set if attribute called 'isIMG' specified in this tag or its superclass. */
  //isIMG属性の変数定義
  protected boolean isIMG = false;

  /** Set '<B>true</B>' if attribute called 'urlBase' specified in this tag or its superclass. */
  private boolean urlBaseSetted = false;
  /** 
   * Set if attribute called 'urlBase' specified in this tag or its superclass. */
  //urlBase属性の変数定義
  protected String urlBase;
  /** 'urlBaseKey' for urlBase attr. */
  private String urlBaseKey;
  
  /** Look instance */
  protected ActionButtonLook lookAccess;

  /**
   * Methods
   *
   */
  /**
   * This method makes a ActionButtonGUIFragmentWriter instance.<BR>
   * @param writerIF writer object.
   * @param look Look access object.
   */
  protected ActionButtonGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF writerIF, ActionButtonDataModel dataModel, ActionButtonLook look, Numberer numberer)
  {
    // A subclass can override this to supply another writer; doStartTag calls it only after
    // updateDataModel has filled the model.
    return new ActionButtonGUIFragmentWriter(writerIF, dataModel, look, numberer);
  }

  /** 
   * Outputs the actbutton.<BR>
   * see javax.servlet.jsp.tagext.Tag.doStartTag().
   * Get the following instances and output the actbutton.<BR>
   * {@link jp.co.elbelio.soft.sed.common.component.taglib.TransitContainerManager}<BR>
   * {@link jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer}<BR>
   * {@link jp.co.elbelio.soft.sed.common.component.taglib.actbutton.ActionButtonHandler}<BR>
   */
  public int doStartTag() throws JspException
  {
    final String methodName = "doStartTag";
    LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
    
    try
    {
      StringResolver stringResolver = getStringResolver();
      LocaleResolver localeResolver = getLocaleResolver();

      // Each string attribute is merged with its key form here, before updateDataModel reads the
      // fields. disabled, hidden, nop, isIMG and object have no key form and are used as set.
      id = correctStringKey(id, idKey, localeResolver, stringResolver);
      text = correctStringKey(text, textKey, localeResolver, stringResolver);
      tip = correctStringKey(tip, tipKey, localeResolver, stringResolver);//tip属性のキー文字列を設定
      clickHandler = correctStringKey(clickHandler, clickHandlerKey, localeResolver, stringResolver);//clickHandler属性のキー文字列を設定
      postName = correctStringKey(postName, postNameKey, localeResolver, stringResolver);//postName属性のキー文字列を設定
      postValue = correctStringKey(postValue, postValueKey, localeResolver, stringResolver);//postValue属性のキー文字列を設定
      url = correctStringKey(url, urlKey, localeResolver, stringResolver);//URL属性のキー文字列を設定
      target = correctStringKey(target, targetKey, localeResolver, stringResolver);//target属性のキー文字列を設定
      name = correctStringKey(name, nameKey, localeResolver, stringResolver);//name属性のキー文字列を設定
      type = correctStringKey(type, typeKey, localeResolver, stringResolver);//type属性のキー文字列を設定
      urlBase = correctStringKey(urlBase, urlBaseKey, localeResolver, stringResolver);//urlBase属性のキー文字列を設定

      RequestContextContainer container = getRequestContextContainer();

      // A missing container aborts before anything is pushed, registered or written.
      if(container == null)
      {
        // fail safe
        LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"container", "null"});
        throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[]{"Common Tag", "null"});
      }
      // Pushed here and popped in doEndTag; the two must stay paired for every tag.
      container.getTagNameStack().push("ActionButton");

      TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());

      // A bean given through the object attribute is filled in place. With no object, a fresh
      // model is used instead.
      ActionButtonDataModel model = (ActionButtonDataModel)getDataModelInstance();
      if(model == null)
      {
         // use default
         model = new ActionButtonDataModel();
      }
      // These logs bracket updateDataModel, which the subclass implements.
      LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
      updateDataModel(model);
      LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);
      
      // The same model instance goes to the writer and to the transit container.
      ActionButtonGUIFragmentWriter fw = createGUIFragmentWriter(impl,model, lookAccess, container.getNumberer());
      TransitContainer tc = new TransitContainer();
      tc.setGUIFragmentWriter(fw);
      tc.setDataModel(model);
      // Registered before the button is written and left registered while the body runs; doEndTag
      // pops it.
      container.getTransitContainerManager().addActionButtonTransitContainer(tc);
      // initialize must come before writing, and finalize after it. Here finalize is an ordinary
      // method call, not left to garbage collection.
      impl.initialize();
      fw.writeActionButtonTag();
      impl.finalize();
    }
    catch(WcgException ce)
    {
      // Framework exceptions are logged with the class, method and key they were raised with.
      // Anything else is logged under this method with E90005. Both reach the container as
      // JspException, and the end-of-method log is skipped.
      LoggerHolder.getLogger().printException(ce.get_className(),ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
      throw new JspException(ce);
    }
    catch(Exception e)
    {
      LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{CLASSNAME}, e);
      throw new JspException(e);
    }
    LoggerHolder.getLogger().printEndMethod(CLASSNAME,methodName,"I90001", null);
    // Body content is written straight to the page after the button markup.
    return EVAL_BODY_INCLUDE;
  }

  /** 
   * Outputs the actbutton.<BR>
   * see javax.servlet.jsp.tagext.Tag.doEndTag().
   */
  public int doEndTag() throws JspException
  {
    final String methodName = "doEndTag";
    LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
    try
    {
      RequestContextContainer container = getRequestContextContainer();
      if(container == null)
      {
        // fail safe
        LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"container", "null"});
        throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[]{"Common Tag", "null"});
      }
      // Undoes both registrations from doStartTag. A missing container throws before either pop.
      container.getTagNameStack().pop();
      container.getTransitContainerManager().popActionButtonTransitContainer();
    }
    catch(WcgException ce)
    {
      LoggerHolder.getLogger().printException(ce.get_className(),ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
      throw new JspException(ce);
    }
    catch(Exception e)
    {
      LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{CLASSNAME}, e);
      throw new JspException(e);
    }
    LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
    // The rest of the page is always evaluated.
    return EVAL_PAGE;
  }

  /** Setting 'id' variable.
   * @param idParam id
   */
  public void setId(String idParam)
  {
    // elParser converts the attribute to the given class. The log label is built from the id state
    // at this moment, so it reflects only the id setters that ran earlier. stringClass is loaded
    // on first use and cached.
    this.id = (String)elParser(CLASSNAME, "setId", createLogString(this.id, this.idKey, this.idSetted), "id",idParam,stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass);
    this.idSetted = true;

  }
  /** Setting 'idKey' variable.
   * @param idKeyParam idKey
   */
  public void setIdKey(String idKeyParam)
  {
    this.idKey = (String)elParser(CLASSNAME, "setIdKey", createLogString(this.id, this.idKey, this.idSetted), "idKey",idKeyParam,stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass);
    // The key setter raises the same flag as setId, so isIdSetted is true if either form was
    // given. Every other key setter follows this rule.
    this.idSetted = true;
  }
  /** 
   * This method is for getting a flag of whether 'id' variable specified or not.<BR>
   * @return The <CODE>boolean</CODE> value, true means 'id' variable specified and false means 'id' variable did not specified. 
   */
  public boolean isIdSetted()
  {
    return idSetted;
  }

  /** Setting 'object' variable.
   * @param objectParam object
   */
  public void setObject(Object objectParam)
  {
    // null and any object that is not an ActionButton are rejected with an unchecked exception. In
    // that case object and objectSetted are left unchanged.
    if(objectParam instanceof ActionButton)
    {
      this.object = (ActionButton)objectParam;
      this.objectSetted = true;
    }
    else
    {
      WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setObject", "E90007", new Object[]{createLogString(this.id, this.idKey, this.idSetted), "object", objectParam});
      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
      throw new RuntimeException(ex);
    }
  }
  /** 
   * This method is for getting a flag of whether 'object' variable specified or not.<BR>
   * @return The <CODE>boolean</CODE> value, true means 'object' variable specified and false means 'object' variable did not specified. 
   */
  public boolean isObjectSetted()
  {
    return objectSetted;
  }

  /** Setting 'text' variable.
   * @param textParam text
   */
  public void setText(String textParam)
  {
    this.text = (String)elParser(CLASSNAME, "setText", createLogString(this.id, this.idKey, this.idSetted), "text",textParam,stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass);
    this.textSetted = true;
  }
  /** Setting 'textKey' variable.
   * @param textKeyParam for text attr.
   */
  public void setTextKey(String textKeyParam)
  {
    this.textKey = (String)elParser(CLASSNAME, "setTextKey", createLogString(this.id, this.idKey, this.idSetted), "textKey",textKeyParam,stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass);
    this.textSetted = true;
  }
  /** 
   * This method is for getting a flag of whether 'text' variable specified or not.<BR>
   * @return The <CODE>boolean</CODE> value, true means 'text' variable specified and false means 'text' variable did not specified. 
   */
  public boolean isTextSetted()
  {
    return textSetted;
  }

  //tip属性のセッターゲッターの設定
  /** Setting 'tip' variable.
   * @param tipParam tip
   */
  public void setTip(String tipParam)
  {
    this.tip = (String)elParser(CLASSNAME, "setTip", createLogString(this.id, this.idKey, this.idSetted), "tip",tipParam,stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass);
    this.tipSetted = true;
  }
  /** Setting 'tipKey' variable.
   * @param tipKeyParam for tip attr.
   */
  public void setTipKey(String tipKeyParam)
  {
    this.tipKey = (String)elParser(CLASSNAME, "setTipKey", createLogString(this.id, this.idKey, this.idSetted), "tipKey",tipKeyParam,stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass);
    this.tipSetted = true;
  } 
  /** 
   * This method is for getting a flag of whether 'tip' variable specified or not.<BR>
   * @return The <CODE>boolean</CODE> value, true means 'tip' variable specified and false means 'tip' variable did not specified. 
   */
  public boolean isTipSetted()
  {
    return tipSetted;
  }
  //-------------------//

  //clickHandlerのセッターゲッターの設定
  /** Setting 'clickHandler' variable.
   * @param clickHandlerParam clickHandler
   */
  public void setClickHandler(String clickHandlerParam)
  { 
    this.clickHandler = (String)elParser(CLASSNAME, "setClickHandler", createLogString(this.id, this.idKey, this.idSetted), "clickHandler",clickHandlerParam,stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass);
    this.clickHandlerSetted = true;
  }
  /** Setting 'clickHandlerKey' variable.
   * @param clickHandlerKeyParam for clickHandler attr.
   */
  public void setClickHandlerKey(String clickHandlerKeyParam)
  {
    this.clickHandlerKey = (String)elParser(CLASSNAME, "setClickHandlerKey", createLogString(this.id, this.idKey, this.idSetted), "clickHandlerKey",clickHandlerKeyParam,stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass);
    this.clickHandlerSetted = true;
  }
  /** 
   * This method is for getting a flag of whether 'clickHandler' variable specified or not.<BR>
   * @return The <CODE>boolean</CODE> value, true means 'clickHandler' variable specified and false means 'clickHandler' variable did not specified. 
   */
  public boolean isClickHandlerSetted()
  {
    return clickHandlerSetted;
  }
  //-------------------//

  //postNameのセッターゲッターの設定
  /** Setting 'postname' variable.
   * @param postNameParam postname
   */
  public void setPostName(String postNameParam)
  {
    this.postName = (String)elParser(CLASSNAME, "setPostName", createLogString(this.id, this.idKey, this.idSetted), "postName",postNameParam,stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass);
    this.postNameSetted = true;
  }
  /** Setting 'postNameKey' variable.
   * @param postNameKeyParam for postname attr.
   */
  public void setPostNameKey(String postNameKeyParam)
  {
    this.postNameKey = (String)elParser(CLASSNAME, "setPostNameKey", createLogString(this.id, this.idKey, this.idSetted), "postNameKey",postNameKeyParam,stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass);
    this.postNameSetted = true;
  } 
  /** 
   * This method is for getting a flag of whether 'postname' variable specified or not.<BR>
   * @return The <CODE>boolean</CODE> value, true means 'postname' variable specified and false means 'postname' variable did not specified. 
   */
  public boolean isPostNameSetted()
  {
    return postNameSetted;
  }
  //-------------------//

  //postValueのセッターゲッター設定
  /** Setting 'postvalue' variable.
   * @param postValueParam postvalue
   */
  public void setPostValue(String postValueParam)
  {
    this.postValue = (String)elParser(CLASSNAME, "setPostValue", createLogString(this.id, this.idKey, this.idSetted), "postValue",postValueParam,stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass);
    this.postValueSetted = true;
  }
  /** Setting 'postValueKey' variable.
   * @param postValueKeyParam for postvalue attr.
   */
  public void setPostValueKey(String postValueKeyParam)
  {
    this.postValueKey = (String)elParser(CLASSNAME, "setPostValueKey", createLogString(this.id, this.idKey, this.idSetted), "postValueKey",postValueKeyParam,stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass);
    this.postValueSetted = true;
  }
  /** 
   * This method is for getting a flag of whether 'postvalue' variable specified or not.<BR>
   * @return The <CODE>boolean</CODE> value, true means 'postvalue' variable specified and false means 'postvalue' variable did not specified. 
   */
  public boolean isPostValueSetted()
  {
    return postValueSetted;
  }
  //----//

  //urlのセッターゲッター設定
  /** Setting 'url' variable.
   * @param urlParam url
   */
  public void setUrl(String urlParam)
  {
    this.url = (String)elParser(CLASSNAME, "setUrl", createLogString(this.id, this.idKey, this.idSetted), "url",urlParam,stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass);
    this.urlSetted = true;
  }
  /** Setting 'urlKey' variable.
   * @param urlKeyParam for url attr.
   */
  public void setUrlKey(String urlKeyParam)
  {
    this.urlKey = (String)elParser(CLASSNAME, "setUrlKey", createLogString(this.id, this.idKey, this.idSetted), "urlKey",urlKeyParam,stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass);
    this.urlSetted = true;
  }
  /** 
   * This method is for getting a flag of whether 'url' variable specified or not.<BR>
   * @return The <CODE>boolean</CODE> value, true means 'url' variable specified and false means 'url' variable did not specified. 
   */
  public boolean isUrlSetted()
  {
    return urlSetted;
  }
  //----//

  //targetのセッターゲッター設定
  /** Setting 'target' variable.
   * @param targetParam target
   */
  public void setTarget(String targetParam)
  {
    this.target = (String)elParser(CLASSNAME, "setTarget", createLogString(this.id, this.idKey, this.idSetted), "target",targetParam,stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass);
    this.targetSetted = true;
  }
  /** Setting 'targetKey' variable.
   * @param targetKeyParam for target attr.
   */
  public void setTargetKey(String targetKeyParam)
  {
    this.targetKey = (String)elParser(CLASSNAME, "setTargetKey", createLogString(this.id, this.idKey, this.idSetted), "targetKey",targetKeyParam,stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass);
    this.targetSetted = true;
  }
  /** 
   * This method is for getting a flag of whether 'target' variable specified or not.<BR>
   * @return The <CODE>boolean</CODE> value, true means 'target' variable specified and false means 'target' variable did not specified. 
   */
  public boolean isTargetSetted()
  {
    return targetSetted;
  }
  //----//

  //disabled属性のセッターの設定
  /** Setting 'disabled' variable.
   * @param disabledParam disabled
   */
  public void setDisabled(Object disabledParam)
  {
    // Accepts a Boolean as is, or a String converted to Boolean through elParser. Anything else,
    // including null, is logged and thrown unchecked. disabledSetted is raised only after a value
    // is accepted.
    if(disabledParam instanceof Boolean)
    {
      this.disabled = ((Boolean)disabledParam).booleanValue();
    }
    else if(disabledParam instanceof String)
    {
      this.disabled = ((Boolean)elParser(CLASSNAME, "setDisabled", createLogString(this.id, this.idKey, this.idSetted), "disabled",(String)disabledParam,booleanClass == null ? (booleanClass = loadClass("java.lang.Boolean")):booleanClass)).booleanValue();
    }
    else
    {
      WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setDisabled", "E90004", new Object[]{createLogString(this.id, this.idKey, this.idSetted), "disabled", disabledParam});
      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
      throw new RuntimeException(ex);
    }
    
    this.disabledSetted = true;
  }
  
  /** 
   * This method is for getting a flag of whether 'disabled' variable specified or not.<BR>
   * @return The <CODE>boolean</CODE> value, true means 'disabled' variable specified and false means 'disabled' variable did not specified. 
   */
  public boolean isDisabledSetted()
  {
    return disabledSetted;
  }

  //hidden属性のセッター設定
  /** Setting 'hidden' variable.
   * @param hiddenParam hidden
   */
  public void setHidden(Object hiddenParam)
  {
    // Same acceptance rules as setDisabled.
    if(hiddenParam instanceof Boolean)
    {
      this.hidden = ((Boolean)hiddenParam).booleanValue();
    }
    else if(hiddenParam instanceof String)
    {
      this.hidden = ((Boolean)elParser(CLASSNAME, "setHidden", createLogString(this.id, this.idKey, this.idSetted), "hidden", (String)hiddenParam, booleanClass == null ? (booleanClass = loadClass("java.lang.Boolean")):booleanClass)).booleanValue();
    }
    else
    {
      WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setHidden", "E90004", new Object[]{createLogString(this.id, this.idKey, this.idSetted), "hidden", hiddenParam});
      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
      throw new RuntimeException(ex);
    }
    this.hiddenSetted = true;
  }
  /** 
   * This method is for getting a flag of whether 'hidden' variable specified or not.<BR>
   * @return The <CODE>boolean</CODE> value, true means 'hidden' variable specified and false means 'hidden' variable did not specified. 
   */
  public boolean isHiddenSetted()
  {
    return hiddenSetted;
  }
  
  //nop属性のセッター設定
  /** Setting 'nop' variable.
   * @param nopParam nop
   */
  public void setNop(Object nopParam)
  {
    // Same acceptance rules as setDisabled.
    if(nopParam instanceof Boolean)
    {
      this.nop = ((Boolean)nopParam).booleanValue();
    }
    else if(nopParam instanceof String)
    {
      this.nop = ((Boolean)elParser(CLASSNAME, "setNop", createLogString(this.id, this.idKey, this.idSetted), "nop",(String)nopParam,booleanClass == null ? (booleanClass = loadClass("java.lang.Boolean")):booleanClass)).booleanValue();
    }
    else
    {
      WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setNop", "E90004", new Object[]{createLogString(this.id, this.idKey, this.idSetted), "nop", nopParam});
      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
      throw new RuntimeException(ex);
    }
    
    this.nopSetted = true;
  }
  /** 
   * This method is for getting a flag of whether 'nop' variable specified or not.<BR>
   * @return The <CODE>boolean</CODE> value, true means 'nop' variable specified and false means 'nop' variable did not specified. 
   */
  public boolean isNopSetted()
  {
    return nopSetted;
  }

  //name属性のセッター設定
  /** Setting 'name' variable.
   * @param nameParam name
   */
  public void setName(String nameParam)
  {
    this.name = (String)elParser(CLASSNAME, "setName", createLogString(this.id, this.idKey, this.idSetted), "name",nameParam,stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass);
    this.nameSetted = true;
  }
  /** Setting 'nameKey' variable.
   * @param nameKeyParam for name attr.
   */
  public void setNameKey(String nameKeyParam)
  {
    this.nameKey = (String)elParser(CLASSNAME, "setNameKey", createLogString(this.id, this.idKey, this.idSetted), "nameKey",nameKeyParam,stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass);
    this.nameSetted = true;
  }
  /** 
   * This method is for getting a flag of whether 'name' variable specified or not.<BR>
   * @return The <CODE>boolean</CODE> value, true means 'name' variable specified and false means 'name' variable did not specified. 
   */
  public boolean isNameSetted()
  {
    return nameSetted;
  }

  //type属性のセッター設定
  /** Setting 'type' variable.
   * @param typeParam type
   */
  public void setType(String typeParam)
  {
    // Replaces the "image" default. Since type is not null by default, only typeSetted records
    // that the tag gave a type.
    this.type = (String)elParser(CLASSNAME, "setType", createLogString(this.id, this.idKey, this.idSetted), "type",typeParam,stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass);
    this.typeSetted = true;
  }
  /** Setting 'typeKey' variable.
   * @param typeKeyParam for type attr.
   */
  public void setTypeKey(String typeKeyParam)
  {
    this.typeKey = (String)elParser(CLASSNAME, "setTypeKey", createLogString(this.id, this.idKey, this.idSetted), "typeKey",typeKeyParam,stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass);
    this.typeSetted = true;
  }
  /** 
   * This method is for getting a flag of whether 'type' variable specified or not.<BR>
   * @return The <CODE>boolean</CODE> value, true means 'type' variable specified and false means 'type' variable did not specified. 
   */
  public boolean isTypeSetted()
  {
    return typeSetted;
  }
  
  //isIMG属性のセッター設定
  /** Setting 'isIMG' variable.
   * @param isIMGParam isIMG
   */
  public void setIsIMG(Object isIMGParam)
  {
    // Same acceptance rules as setDisabled.
    if(isIMGParam instanceof Boolean)
    {
      this.isIMG = ((Boolean)isIMGParam).booleanValue();
    }
    else if(isIMGParam instanceof String)
    {
      this.isIMG = ((Boolean)elParser(CLASSNAME, "setIsIMG", createLogString(this.id, this.idKey, this.idSetted), "isIMG", (String)isIMGParam, booleanClass == null ? (booleanClass = loadClass("java.lang.Boolean")):booleanClass)).booleanValue();
    }
    else
    {
      WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setIsIMG", "E90004", new Object[]{createLogString(this.id, this.idKey, this.idSetted), "isIMG", isIMGParam});
      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
      throw new RuntimeException(ex);
    }
    
    this.isIMGSetted = true;
  }
  /** 
   * This method is for getting a flag of whether 'isIMG' variable specified or not.<BR>
   * @return The <CODE>boolean</CODE> value, true means 'isIMG' variable specified and false means 'isIMG' variable did not specified. 
   */
  public boolean isIsIMGSetted()
  {
    return isIMGSetted;
  }
  
  //urlBase属性のセッター設定
  /** Setting 'urlBase' variable.
   * @param urlBaseParam urlBase
   */
  public void setUrlBase(String urlBaseParam)
  {
    this.urlBase = (String)elParser(CLASSNAME, "setUrlBase", createLogString(this.id, this.idKey, this.idSetted), "urlBase",urlBaseParam,stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass);
    this.urlBaseSetted = true;
  }
  /** Setting 'urlBaseKey' variable.
   * @param urlBaseKeyParam for urlBase attr.
   */
  public void setUrlBaseKey(String urlBaseKeyParam)
  {
    this.urlBaseKey = (String)elParser(CLASSNAME, "setUrlBaseKey", createLogString(this.id, this.idKey, this.idSetted), "urlBaseKey",urlBaseKeyParam,stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass);
    this.urlBaseSetted = true;
  }
  /** 
   * This method is for getting a flag of whether 'urlBase' variable specified or not.<BR>
   * @return The <CODE>boolean</CODE> value, true means 'urlBase' variable specified and false means 'urlBase' variable did not specified. 
   */
  public boolean isUrlBaseSetted()
  {
    return urlBaseSetted;
  }

  // Setter method to control switching Look implementations
  /** Setting 'look' variable. look is ActionButtonLook class.
   * @param lookParam look
   */
  public void setLook(Object lookParam)
  {
    // null is rejected as well. Unlike the other setters, the log parameters carry no tag label.
    // If setLook never runs, lookAccess stays null and is passed to the writer that way.
    if (lookParam instanceof ActionButtonLook)
    {
      lookAccess = (ActionButtonLook)lookParam;
    }
    else
    {
      WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setLook", "E90007", new Object[]{"look", lookParam});
      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
      throw new RuntimeException(ex);
    }
  }
   
  /** saves {@link java.lang.Class} object for <CODE>String</CODE> object.*/
  static Class stringClass;

  /** saves {@link java.lang.Class} object for <CODE>Boolean</CODE> object.*/
  static Class booleanClass;
  
  /** This method is for loading Class objects.<BR>
   * @Param className Class name for loading
   * @return The <CODE>Class</CODE> object for specified argument
   */
  static Class loadClass(String className)
{
    try
    {
        // The setters here call this only with java.lang class names.
        return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
        // ClassNotFoundException is checked, so it is rethrown as an Error, which keeps the
        // setters free of throws clauses.
        throw new NoClassDefFoundError(e.getMessage());
    }
}
}
