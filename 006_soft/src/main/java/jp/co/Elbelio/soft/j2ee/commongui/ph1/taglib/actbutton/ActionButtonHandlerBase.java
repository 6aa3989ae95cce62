/*
 * Defines the shared base for an action button JSP tag handler. Each attribute setter stores
 * either a literal or EL-evaluated value or a resource key, and marks the attribute as given.
 * doStartTag turns keys into text, obtains or creates an ActionButtonDataModel, fills it via
 * updateDataModel and writes the opening button markup through an ActionButtonGUIFragmentWriter.
 * doStartTag pushes a tag name and a transit container onto the request-level
 * RequestContextContainer, and doEndTag pops both, so the two calls must pair up for those stacks
 * to stay balanced.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.actbutton;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.actbutton.ActionButton;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.actbutton.ActionButtonGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.actbutton.ActionButtonLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.actbutton.ActionButtonDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

/**
 * アクションボタンコンポーネントに対して、属性を設定するためのハンドラを定義するクラスです。
 */
public abstract class ActionButtonHandlerBase extends HandlerBase{
	
	// クラス名
	final String className = "ActionButtonHandlerBase";
  // タグライブラリ属性(String型)
  //========================================================
	/** 
	 * Actionボタンの識別子
	 */
	protected String m_id;
	/**
	 * Resource key for the identifier; doStartTag passes it with m_id to correctStringKey, and
	 * setId or setIdKey both raise m_idSetted, so the flag says only that one of the two was
	 * given.
	 */
	private String m_idKey;
	private boolean m_idSetted = false;
	

	
	/** 
	 * Actionボタンを表すBeanです。
	 */
	protected ActionButton m_object;
	
	/**
	 * Raised only when setObject accepts its argument; a rejected value throws before this flag
	 * changes.
	 */
	private boolean m_objectSetted = false;
	

	
	/**
	 * Literal text of the button; like the other String attributes it has a companion key field
	 * and a shared flag set by either setter.
	 */
	protected String m_text;
	private String m_textKey;
	private boolean m_textSetted = false;
	

	
	protected String m_tip;
	private String m_tipKey;
	private boolean m_tipSetted = false;
	

	
	/** 
	 * 選択された時に実行されるjavascriptの文字列です。
	 */
	protected String m_clickHandler;
	private String m_clickHandlerKey;
	private boolean m_clickHandlerSetted = false;
	

	
	/** 
	 * リクエストパラメタに追加するパラメタ名です。
	 */
	protected String m_postName;
	private String m_postNameKey;
	private boolean m_postNameSetted = false;
	

	
	/** 
	 * リクエストパラメタに追加する値です。
	 */
	protected String m_postValue;
	private String m_postValueKey;
	private boolean m_postValueSetted = false;
	

	
	protected String m_url;
	private String m_urlKey;
	private boolean m_urlSetted = false;
	

	
	protected String m_target;
	private String m_targetKey;
	private boolean m_targetSetted = false;
	

	
	/**
	 * Boolean attributes have no key variant, so doStartTag never rewrites them; they hold false
	 * until a setter assigns them.
	 */
	protected boolean m_disabled;
	private boolean m_disabledSetted = false;
	

	
	protected boolean m_hidden;
	private boolean m_hiddenSetted = false;
	

	
	/** 
	 * ユーザが操作可能かどうかを示します。
	 */
	protected boolean m_nop;
	private boolean m_nopSetted = false;
	

	
	/** 
	 * Actionボタンの名前です。
	 */
	protected String m_name;
	private String m_nameKey;
	private boolean m_nameSetted = false;
	

	
	protected String m_type;
	private String m_typeKey;
	private boolean m_typeSetted = false;
	

	
	/**
	 * Key alternative for m_urlBase, resolved in doStartTag the same way as the other keys.
	 */
	private String m_urlBaseKey;
	private boolean m_urlBaseSetted = false;
	
	protected String m_urlBase;
	
	/**
	 * Set only through setIsIMG, from a Boolean or from an EL string that must evaluate to a
	 * Boolean.
	 */
	protected boolean m_isIMG;
	private boolean m_isIMGSetted = false;
	

  // Actionボタンに対する設定値です。
  //========================================================
	protected ActionButtonLook m_look;
  
  //タグライブラリ用のGUIフラグメントライタを作成して返します。
  protected ActionButtonGUIFragmentWriter createGUIFragmentWriter(
  		HTMLWriterIF f_writerIF,	ActionButtonDataModel f_dataModel, 
  		ActionButtonLook f_look, Numberer f_numberer) {
        // 各種データオブジェクトからGUIフラグメントライタを作成します。
		return new ActionButtonGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);
  }

  //開始タグのHTMLを出力します。
  public int doStartTag() throws JspException {
		// The method name is passed to every log call and to ChicAPDataException so messages point
		// back to this method.
		String methodName ="doStartTag";
    	LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I",null);

	    try {
    
        // キーで設定されたプロパティは、ロケールとストリングリソースを元に文字列に変換します。
        StringResolver stringResolver = getStringResolver();
        LocaleResolver localeResolver = getLocaleResolver();

        // Each value is passed with its key through the same two resolvers and the result
        // overwrites the field; this must finish before updateDataModel so the model receives
        // resolved text rather than raw keys.
        m_id = correctStringKey(m_id, m_idKey, localeResolver, stringResolver);
        m_text = correctStringKey(m_text, m_textKey, localeResolver, stringResolver);
        m_tip = correctStringKey(m_tip, m_tipKey, localeResolver, stringResolver);
        m_clickHandler = correctStringKey(m_clickHandler, m_clickHandlerKey, localeResolver, stringResolver);
        m_postName = correctStringKey(m_postName, m_postNameKey, localeResolver, stringResolver);
        m_postValue = correctStringKey(m_postValue, m_postValueKey, localeResolver, stringResolver);
        m_url = correctStringKey(m_url, m_urlKey, localeResolver, stringResolver);
        m_target = correctStringKey(m_target, m_targetKey, localeResolver, stringResolver);
        m_name = correctStringKey(m_name, m_nameKey, localeResolver, stringResolver);
        m_type = correctStringKey(m_type, m_typeKey, localeResolver, stringResolver);
        m_urlBase = correctStringKey(m_urlBase, m_urlBaseKey, localeResolver, stringResolver);
        
        //リクエスト単位の情報をまとめたコンテナの取得。
        RequestContextContainer container = getRequestContextContainer();
        // Without the request container there is nowhere to push the tag name or transit
        // container, so the tag fails here and the exception is turned into a JspException by the
        // handlers below.
        if(container==null){
    		LoggerHolder.getLogger().printTraceMsg(className,methodName,"KEHG90004-E",new Object[]{"container",null});
    		throw new ChicAPDataException(className,methodName,"KEHG90004-E",new Object[]{"Common Tag",null});
        }

        // Pushed once per start tag; doEndTag pops exactly one entry, keeping nested tags in step.
        container.getTagNameStack().push("ActionButton");
        
        // The writer wraps the page's current JspWriter, so output lands in the page, or in an
        // enclosing body buffer if one is active.
        TaglibHTMLWriterImpl writer = new TaglibHTMLWriterImpl(pageContext.getOut());
        
        //ActionButtonのデータモデルを取得します。
		ActionButtonDataModel dataModel = (ActionButtonDataModel)getDataModelInstance();
		// ActionButtonのデータモデルが取得できなかった場合は、データモデルを新規作成します。
		if(dataModel == null) dataModel = new ActionButtonDataModel();

        // タグライブラリ用のデータモデルに情報を登録します。
		LoggerHolder.getLogger().printStartMethod(className, "updateDataModel","KEHG90000-I",null);
        // The model, reused or new, is handed to updateDataModel between two log calls that
        // bracket it like a separate method.
        updateDataModel(dataModel);
		LoggerHolder.getLogger().printEndMethod(className, "updateDataModel","KEHG90001-I",null);
        
        //ActionButtonのGUIフラグメントライタを取得します。
        ActionButtonGUIFragmentWriter actionButtonGUIFragmentWriter = 
			   createGUIFragmentWriter(writer, dataModel, m_look, container.getNumberer());

        //トランジットコンテナにライタとデータモデルを登録します。
        TransitContainer transitContainer = new TransitContainer();
        // The fragment writer and model are bundled so they stay reachable through the request
        // container until doEndTag calls popActionButtonTransitContainer.
        transitContainer.setGUIFragmentWriter(actionButtonGUIFragmentWriter);
        transitContainer.setDataModel(dataModel);
        // Registration happens before the tag is written, so the container already holds this
        // button's writer and model while its body is evaluated.
        container.getTransitContainerManager().addActionButtonTransitContainer(transitContainer);
        
        
        //出力用ライターを初期化します。
        writer.initialize();

        //ActionButtonの開始タグを出力します。
        actionButtonGUIFragmentWriter.writeActionButtonTag();

        //出力用ライターの出力を完了します。
        writer.finalize();
        
    }catch (ChicException e) {
    	// Application exceptions carry their own class, method, key and parameters, which are
    	// logged as-is before being wrapped for the JSP container.
    	LoggerHolder.getLogger().printException(e.get_className(),e.get_methodName(),e.get_key(),e.get_params(),null);
    		throw new JspException(e);
    }catch (Exception e) {
    		// Any other failure is logged under this class and method with the generic message
    		// key, keeping the cause for the log.
    		LoggerHolder.getLogger().printException(className,methodName,"KEHG90005-E",new Object[]{className},e);
    		throw new JspException(e);
    }
    
    // Reached only when no exception was thrown, so a failed start tag logs no end message.
    LoggerHolder.getLogger().printEndMethod(className, methodName,"KEHG90001-I",null);
    
    // EVAL_BODY_INCLUDE makes the container evaluate the tag body and write it straight to the
    // current output, after the opening markup written above.
    return EVAL_BODY_INCLUDE;
  }
  
  /** <p><span lang="ja-jp" xml:lang="ja-jp">コンポーネント/カスタムタグの終了を表すメソッドです.</span></p>
   *  @return	int EVAL_PAGE 
   *  @exception javax.servlet.jsp.JspException 処理中にエラーが発生した場合 
   */
  public int doEndTag() throws JspException{
  	String methodName = "doEndTag";
  	LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I",null);
    
    try {
        //リクエスト単位の情報をまとめたコンテナの取得。
        RequestContextContainer container = getRequestContextContainer();
        // Same null check as doStartTag; a missing container here means the matching pops cannot
        // happen.
        if(container==null){
    		LoggerHolder.getLogger().printTraceMsg(className,methodName,"KEHG90004-E",new Object[]{"container",null});
    		throw new ChicAPDataException(className,methodName,"KEHG90004-E",new Object[]{"Common Tag",null});
        }
    	// Removes the tag name pushed by doStartTag; calling doEndTag without a prior successful
    	// doStartTag would pop an entry belonging to another tag.
    	container.getTagNameStack().pop();
    	
    	// Drops the transit container registered in doStartTag, so the next action button starts
    	// from a clean state.
    	container.getTransitContainerManager().popActionButtonTransitContainer();
    	
    } catch (ChicException e) {
    	LoggerHolder.getLogger().printException(e.get_className(),e.get_methodName(),e.get_key(),e.get_params(),null);
    		throw new JspException(e);
    }catch (Exception e) {
    		LoggerHolder.getLogger().printException(className,methodName,"KEHG90005-E",new Object[]{className},e);
    		throw new JspException(e);
    }
    LoggerHolder.getLogger().printEndMethod(className, methodName,"KEHG90001-I",null);
    // EVAL_PAGE lets the container continue with the rest of the page.
    return EVAL_PAGE;
  }
  
  public void setId( String f_id ) {
	  	// The attribute string goes through elParser with STRING_CLASS as the expected type and
	  	// the result is cast to String.
	  	this.m_id = (String)elParser("id", f_id, STRING_CLASS);
	    m_idSetted = true;
	  }
  
  public void setIdKey( String f_idKey ) {
	  	// Stores the key rather than the text; setId and setIdKey share one flag, so either one
	  	// makes isIdSetted return true.
	  	this.m_idKey = (String)elParser("idKey", f_idKey, STRING_CLASS);
	    m_idSetted = true;
	  }
  
  /**
   * Reports whether the id was given by value or by key, without telling which.
   */
  public boolean isIdSetted(){
	    return m_idSetted;
	  }
  
  /**
   * Accepts an ActionButton directly, or a String that elParser must evaluate to an ActionButton;
   * null and any other type fall to the last branch.
   */
  public void setObject( Object f_object ) {
    if(f_object instanceof ActionButton){
      this.m_object = (ActionButton)f_object;
    }
    else if(f_object instanceof String){
      this.m_object = (ActionButton)elParser("object", (String)f_object,ACTIONBUTTON_CLASS);
    }
    else {
		// Rejected values are logged and rethrown unchecked, because this setter declares no
		// checked exception.
		ChicAPDataException e = new ChicAPDataException(className,"setObject","KEHG90004-E",new Object[]{"object",f_object});
		LoggerHolder.getLogger().printException(e.get_className(),e.get_methodName(),e.get_key(),e.get_params(),null);
		throw new RuntimeException(e);
    }
    m_objectSetted = true;
  }
  
  public boolean isObjectSetted(){
    return m_objectSetted;
  }
  
  public void setText( String f_text ) {
	  	// Same pattern as setId: EL evaluation to a String, shared flag with setTextKey.
	  	this.m_text = (String)elParser("text", f_text, STRING_CLASS);
	    m_textSetted = true;
	  }
  
  public void setTextKey( String f_textKey ) {
	  	this.m_textKey = (String)elParser("textKey", f_textKey, STRING_CLASS);
	    m_textSetted = true;
	  }
  
  public boolean isTextSetted(){
	    return m_textSetted;
	  }
  
  public void setTip( String f_tip ) {
	  	this.m_tip = (String)elParser("tip", f_tip, STRING_CLASS);
	    m_tipSetted = true;
	  }
  
  /**
   * Either setTip or setTipKey raises m_tipSetted; doStartTag resolves the key into m_tip.
   */
  public void setTipKey( String f_tipKey ) {
	  	this.m_tipKey = (String)elParser("tipKey", f_tipKey, STRING_CLASS);
	    m_tipSetted = true;
	  }
  
  public boolean isTipSetted(){
	    return m_tipSetted;
	  }
  
  /**
   * The JavaScript string is stored as given after EL evaluation; no escaping happens in this
   * setter.
   */
  public void setClickHandler( String f_clickHandler ) {
	  	this.m_clickHandler = (String)elParser("clickHandler", f_clickHandler, STRING_CLASS);
	    m_clickHandlerSetted = true;
	  }
  
  public void setClickHandlerKey( String f_clickHandlerKey ) {
	  	this.m_clickHandlerKey = (String)elParser("clickHandlerKey", f_clickHandlerKey, STRING_CLASS);
	    m_clickHandlerSetted = true;
	  }
  
  public boolean isClickHandlerSetted(){
	    return m_clickHandlerSetted;
	  }
  
  /**
   * setPostName and setPostNameKey share one flag, as do the postValue pair below.
   */
  public void setPostName( String f_postName ) {
	  	this.m_postName = (String)elParser("postName", f_postName, STRING_CLASS);
	    m_postNameSetted = true;
	  }
  
  public void setPostNameKey( String f_postNameKey ) {
	  	this.m_postNameKey = (String)elParser("postNameKey", f_postNameKey, STRING_CLASS);
	    m_postNameSetted = true;
	  }
  
  public boolean isPostNameSetted(){
	    return m_postNameSetted;
	  }
  
  public void setPostValue( String f_postValue ) {
	  	this.m_postValue = (String)elParser("postValue", f_postValue, STRING_CLASS);
	    m_postValueSetted = true;
	  }
  
  public void setPostValueKey( String f_postValueKey ) {
	  	this.m_postValueKey = (String)elParser("postValueKey", f_postValueKey, STRING_CLASS);
	    m_postValueSetted = true;
	  }
  
  public boolean isPostValueSetted(){
	    return m_postValueSetted;
	  }
  
  /**
   * A URL given by value or by key both end up in m_url after doStartTag resolves it.
   */
  public void setUrl( String f_url ) {
	  	this.m_url = (String)elParser("url", f_url, STRING_CLASS);
	    m_urlSetted = true;
	  }
  
  public void setUrlKey( String f_urlKey ) {
	  	this.m_urlKey = (String)elParser("urlKey", f_urlKey, STRING_CLASS);
	    m_urlSetted = true;
	  }
  
  public boolean isUrlSetted(){
	    return m_urlSetted;
	  }
  
  /**
   * Same value-or-key pattern as the other String attributes.
   */
  public void setTarget( String f_target ) {
	  	this.m_target = (String)elParser("target", f_target, STRING_CLASS);
	    m_targetSetted = true;
	  }
  
  public void setTargetKey( String f_targetKey ) {
	  	this.m_targetKey = (String)elParser("targetKey", f_targetKey, STRING_CLASS);
	    m_targetSetted = true;
	  }
  
  public boolean isTargetSetted(){
	    return m_targetSetted;
	  }
  
  /**
   * A Boolean is unboxed directly; a String is evaluated by elParser with BOOLEAN_CLASS and
   * unboxed, so an expression that yields null would fail on unboxing.
   */
  public void setDisabled( Object f_disabled ) {
    if(f_disabled instanceof Boolean){
      this.m_disabled = ((Boolean)f_disabled).booleanValue();
    }
    else if(f_disabled instanceof String){
      this.m_disabled = ((Boolean)elParser("disabled", (String)f_disabled,BOOLEAN_CLASS)).booleanValue();
    }
    else {
		// Any other type, including null since instanceof is false for null, is logged and thrown
		// as a RuntimeException and the flag stays false.
		ChicAPDataException e = new ChicAPDataException(className,"setDisabled","KEHG90004-E",new Object[]{"disabled",f_disabled});
		LoggerHolder.getLogger().printException(e.get_className(),e.get_methodName(),e.get_key(),e.get_params(),null);
		throw new RuntimeException(e);
    }
    m_disabledSetted = true;
  }
  
  public boolean isDisabledSetted(){
    return m_disabledSetted;
  }
  
  /**
   * Same Boolean-or-EL-string handling as setDisabled, with the same rejection of null and other
   * types.
   */
  public void setHidden( Object f_hidden ) {
    if(f_hidden instanceof Boolean){
      this.m_hidden = ((Boolean)f_hidden).booleanValue();
    }
    else if(f_hidden instanceof String){
      this.m_hidden = ((Boolean)elParser("hidden", (String)f_hidden,BOOLEAN_CLASS)).booleanValue();
    }
    else {
		ChicAPDataException e = new ChicAPDataException(className,"setHidden","KEHG90004-E",new Object[]{"hidden",f_hidden});
		LoggerHolder.getLogger().printException(e.get_className(),e.get_methodName(),e.get_key(),e.get_params(),null);
		throw new RuntimeException(e);
    }
    m_hiddenSetted = true;
  }
  
  public boolean isHiddenSetted(){
    return m_hiddenSetted;
  }
  
  /**
   * Same Boolean-or-EL-string handling; per its field comment, the value says whether the user can
   * operate the button.
   */
  public void setNop( Object f_nop ) {
    if(f_nop instanceof Boolean){
      this.m_nop = ((Boolean)f_nop).booleanValue();
    }
    else if(f_nop instanceof String){
      this.m_nop = ((Boolean)elParser("nop", (String)f_nop,BOOLEAN_CLASS)).booleanValue();
    }
    else {
		ChicAPDataException e = new ChicAPDataException(className,"setNop","KEHG90004-E",new Object[]{"nop",f_nop});
		LoggerHolder.getLogger().printException(e.get_className(),e.get_methodName(),e.get_key(),e.get_params(),null);
		throw new RuntimeException(e);
    }
    m_nopSetted = true;
  }
  
  public boolean isNopSetted(){
    return m_nopSetted;
  }
  
  /**
   * setName and setNameKey share m_nameSetted; the key is resolved into m_name by doStartTag.
   */
  public void setName( String f_name ) {
	  	this.m_name = (String)elParser("name", f_name, STRING_CLASS);
	    m_nameSetted = true;
	  }
  
  public void setNameKey( String f_nameKey ) {
	  	this.m_nameKey = (String)elParser("nameKey", f_nameKey, STRING_CLASS);
	    m_nameSetted = true;
	  }
  
  public boolean isNameSetted(){
	    return m_nameSetted;
	  }
  
  /**
   * Same value-or-key pattern; doStartTag resolves m_typeKey into m_type.
   */
  public void setType( String f_type ) {
	  	this.m_type = (String)elParser("type", f_type, STRING_CLASS);
	    m_typeSetted = true;
	  }
  
  public void setTypeKey( String f_typeKey ) {
	  	this.m_typeKey = (String)elParser("typeKey", f_typeKey, STRING_CLASS);
	    m_typeSetted = true;
	  }
  
  public boolean isTypeSetted(){
	    return m_typeSetted;
	  }
  
  /**
   * m_urlBase is resolved in doStartTag like the other String attributes.
   */
  public void setUrlBase( String f_urlBase ) {
	  	this.m_urlBase = (String)elParser("urlBase", f_urlBase, STRING_CLASS);
	    m_urlBaseSetted = true;
	  }
  
  public void setUrlBaseKey( String f_urlBaseKey ) {
	  	this.m_urlBaseKey = (String)elParser("urlBaseKey", f_urlBaseKey, STRING_CLASS);
	    m_urlBaseSetted = true;
	  }
  
  public boolean isUrlBaseSetted(){
	    return m_urlBaseSetted;
	  }
  
  /**
   * Same Boolean-or-EL-string handling as setDisabled.
   */
  public void setIsIMG( Object f_isIMG ) {
    if(f_isIMG instanceof Boolean){
      this.m_isIMG = ((Boolean)f_isIMG).booleanValue();
    }
    else if(f_isIMG instanceof String){
      this.m_isIMG = ((Boolean)elParser("isIMG", (String)f_isIMG,BOOLEAN_CLASS)).booleanValue();
    }
    else {
		ChicAPDataException e = new ChicAPDataException(className,"setIsIMG","KEHG90004-E",new Object[]{"isIMG",f_isIMG});
		LoggerHolder.getLogger().printException(e.get_className(),e.get_methodName(),e.get_key(),e.get_params(),null);
		throw new RuntimeException(e);
    }
    m_isIMGSetted = true;
  }
  
  public boolean isIsIMGSetted(){
    return m_isIMGSetted;
  }
  
  /**
   * Accepts an ActionButtonLook or a String that elParser evaluates to one; unlike the other
   * setters it keeps no flag, and m_look is passed unchanged to createGUIFragmentWriter, or as
   * null if never set.
   */
  public void setLook( Object f_look ) {
    if(f_look instanceof ActionButtonLook){
      this.m_look = (ActionButtonLook)f_look;
    }
    else if(f_look instanceof String){
      this.m_look = (ActionButtonLook)elParser("look", (String)f_look,ACTIONBUTTONLOOK_CLASS);
    }
    else {
		ChicAPDataException e = new ChicAPDataException(className,"setLook","KEHG90004-E",new Object[]{"look",f_look});
		LoggerHolder.getLogger().printException(e.get_className(),e.get_methodName(),e.get_key(),e.get_params(),null);
		throw new RuntimeException(e);
    }
  }
  
	/**
	 * Expected result types handed to elParser by the setters above.
	 */
	static Class STRING_CLASS = String.class;
	static Class ACTIONBUTTON_CLASS = ActionButton.class;
	static Class BOOLEAN_CLASS = Boolean.class;
	static Class ACTIONBUTTONLOOK_CLASS = ActionButtonLook.class;

}
