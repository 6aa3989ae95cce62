/*
 * Base for the JSP tag that renders a combo box. The container hands attributes to the setters,
 * and doStartTag resolves them, gets or builds a ComboBoxDataModel, fills it through
 * updateDataModel and writes the opening markup through a ComboBoxGUIFragmentWriter; doEndTag then
 * writes the closing markup. The two calls share state only through the RequestContextContainer.
 * doStartTag pushes "ComboBox" on its tag name stack and registers a TransitContainer holding the
 * writer and model. doEndTag pops that name, peeks the TransitContainer to reuse its writer, then
 * removes it.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.combobox;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.bean.listbox.ListBox;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.combobox.ComboBoxGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.combobox.ComboBoxLook;
import jp.co.elbelio.soft.sed.common.component.model.combobox.ComboBoxDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

public abstract class ComboBoxHandlerBase extends HandlerBase {
  /**
   * Class name passed to the logger and to every exception built in this class.
   */
  private static final String CLASSNAME = "ComboBoxHandlerBase" ;

  /**
   * Target types handed to elParser: the text setters ask for String, and setDisabled asks for
   * Boolean when it is given a String.
   */
  private static final Class STRING_CLASS = String.class;
  private static final Class BOOLEAN_CLASS = Boolean.class;

  /**
   * Each text attribute keeps three fields: the value, a message key for the multilanguage case,
   * and a flag that either of its two setters raises. doStartTag replaces the value with what
   * correctStringKey returns for the value and its key.
   */
  protected String id ;
  private String idKey;
  /**
   * True once setId or setIdKey has run, so it does not tell which of the two supplied the id.
   */
  private boolean idSetted = false;
  protected String name ;
  private String nameKey;
  private boolean nameSetted = false;
  /**
   * A Data model object which defines ComboBox.
   */
  protected ListBox object ;
  /**
   * Raised only when setObject received a ListBox; unlike the text attributes, object has no key
   * field and doStartTag does not resolve it.
   */
  private boolean objectSetted = false;
  protected String tip ;
  private String tipKey;
  private boolean tipSetted = false;
  /**
   * Defaults to false; set only by setDisabled and, having no key, left alone by doStartTag.
   */
  protected boolean disabled = false ;
  private boolean disabledSetted = false;
  protected String rows;
  private String rowsKey;
  private boolean rowsSetted = false;
  protected String height;
  private String heightKey;
  private boolean heightSetted = false;
  protected String width;
  private String widthKey;
  private boolean widthSetted = false;
  protected String maxLength;
  private String maxLengthKey;
  private boolean maxLengthSetted = false;
  /**
   * Definitions about onChange event.
   * Direct JavaScript code describing.
   */
  protected String changeHandler;
  private String changeHandlerKey;
  private boolean changeHandlerSetted = false;
  /**
   * Beginning URL part. (HTTP or HTTPS)
   */
  protected String urlBase;
  private String urlBaseKey;
  private boolean urlBaseSetted = false;
  /**
   * A xml/tld/look file describing base name of javascript function and graphic
   * component.
   */
  protected String nameBase;
  private String nameBaseKey;
  private boolean nameBaseSetted = false;
  protected String size;
  private String sizeKey;
  private boolean sizeSetted = false;
  /**
   * User can write look object tag using jp:combobox-look tag.
   * It enables user to set look object not by tld/look but
   * by using setLook method.
   */
  protected ComboBoxLook lookAccess;

  /**
   * Overridable factory, called once per doStartTag with the look given to setLook (still null if
   * setLook never ran) and the numberer from the request's RequestContextContainer.
   */
  protected ComboBoxGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF writerIF, ComboBoxDataModel dataModel, ComboBoxLook look, Numberer numberer){
    return new ComboBoxGUIFragmentWriter(writerIF, dataModel, look, numberer);
  }

  /**
   * Returns EVAL_BODY_INCLUDE, so nested tag content is written after the opening markup and
   * before doEndTag runs. Any failure, whether a WcgException or another exception, is logged and
   * rethrown as a JspException, which stops rendering of the page.
   */
  public int doStartTag() throws JspException  {

    String methodName = "doStartTag";
    LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
    try{
      // **** for EL */
      StringResolver stringResolver = getStringResolver();
      LocaleResolver localeResolver = getLocaleResolver();
      // The id is resolved before the null check, so an id given only through setIdKey can still
      // pass. If neither setter ran, correctStringKey gets null for both; should it return null,
      // the check below throws E90004.
      id = correctStringKey(id, idKey, localeResolver, stringResolver);
      name = correctStringKey(name, nameKey, localeResolver, stringResolver);
      tip = correctStringKey(tip, tipKey, localeResolver, stringResolver);
      rows = correctStringKey(rows, rowsKey, localeResolver, stringResolver);
      height = correctStringKey(height, heightKey, localeResolver, stringResolver);
      width = correctStringKey(width, widthKey, localeResolver, stringResolver);
      maxLength = correctStringKey(maxLength, maxLengthKey, localeResolver, stringResolver);
      changeHandler = correctStringKey(changeHandler, changeHandlerKey, localeResolver, stringResolver);
      urlBase = correctStringKey(urlBase, urlBaseKey, localeResolver, stringResolver);
      nameBase = correctStringKey(nameBase, nameBaseKey, localeResolver, stringResolver);
      size = correctStringKey(size, sizeKey, localeResolver, stringResolver);

      Object[] errorMessage = null;
      // A missing id is rejected before anything is pushed or registered, so no stack or transit
      // state is left behind.
      if(id == null){
        errorMessage = new Object[2];
        errorMessage[0] = "id";
        errorMessage[1] = "null";
        LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004" , errorMessage);
        throw new WcgAPDataException(CLASSNAME, methodName, "E90004" , errorMessage);
      }

      // take out RequestContextContainer from JSP parent event destination tag
      RequestContextContainer container = getRequestContextContainer();
      // Without the container there is no numberer, tag name stack or transit manager to work
      // with, so the tag fails here with E90004.
      if(container == null){
        errorMessage = new Object[2];
        errorMessage[0] = "container";
        errorMessage[1] = "null";
        LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004" , errorMessage);
        throw new WcgAPDataException(CLASSNAME, methodName, "E90004" , new Object[] {"Common Tag","null"});
      }

      // Must be balanced by the pop in doEndTag. If a later step of this method throws, the name
      // stays on the stack, because neither catch below pops it.
      container.getTagNameStack().push("ComboBox");

      // take out JSPWriter
      TaglibHTMLWriterImpl writerIF = new TaglibHTMLWriterImpl(pageContext.getOut());

      // create/update DataModel
      ComboBoxDataModel model = (ComboBoxDataModel)getDataModelInstance();
      // A model returned by getDataModelInstance is reused and updated in place; a new one is
      // built only when that call returns null. A returned object of another type fails the cast
      // and is reported through the generic catch as E90005.
      if(model == null){
        model = new ComboBoxDataModel();
      }
      LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
      // Runs before the fragment writer is created, so the writer is built from the already
      // updated model.
      updateDataModel(model);
      LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);

      // create GUI fragment write object
      ComboBoxGUIFragmentWriter fw = createGUIFragmentWriter(
        writerIF,
        model,
        this.lookAccess,
        container.getNumberer());

      // create TransitContainer
      // SET the above param
      TransitContainer tc = new TransitContainer();
      // The TransitContainer carries the writer and model from this call to doEndTag, which reads
      // it back with peekComboBoxTransitContainer.
      tc.setGUIFragmentWriter(fw);
      tc.setDataModel(model);

      // push the DataModel to TransitContainer and store to RequestScope
      container.getTransitContainerManager().addComboBoxTransitContainer(tc);

      // write initial

      writerIF.initialize();

      // all fragment write
      fw.startComboBoxTag();

      // finalize GUI Frag
      writerIF.finalize();

    } catch (WcgException ce) {

      // A WcgException carries the class, method, key and parameters of the place where it was
      // raised, so the log entry reports that origin rather than doStartTag.
      LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
      throw new JspException(ce);

    } catch (Exception e){

      // Any other exception, including a ClassCastException from the model cast, is logged under
      // E90005 with this class name.
      LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[] {CLASSNAME} , e);
      throw new JspException(e);
    }

    // Reached only when nothing was thrown, so a failed call logs an exception entry but no end
    // entry.
    LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
    return EVAL_BODY_INCLUDE  ;
  }


  /**
   * Closes the combo box that doStartTag opened and returns EVAL_PAGE so the rest of the page is
   * processed. Errors are logged and wrapped in JspException the same way as in doStartTag.
   */
  public int doEndTag() throws JspException {

    String methodName = "doEndTag";
    LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

    try{
      // parent event destination tag
      RequestContextContainer container  = getRequestContextContainer();

      Object[] errorMessage = null;
      // The same container must be reachable here as in doStartTag, since both the stack and the
      // TransitContainer live in it.
      if(container == null){
        errorMessage = new Object[2];
        errorMessage[0] = "container";
        errorMessage[1] = "null";
        LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004" , errorMessage);
        throw new WcgAPDataException(CLASSNAME, methodName, "E90004" , new Object[] {"Common Tag","null"});
      }

      // Popped before any writing, so the tag name leaves the stack even when writing the closing
      // markup fails.
      container.getTagNameStack().pop();
      // take out a GUIFragmentWriterIF from TransitContainer
      TransitContainer tc = container.getTransitContainerManager().peekComboBoxTransitContainer();
      // The cast expects the writer stored by doStartTag, which is a ComboBoxGUIFragmentWriter or
      // whatever subclass an overridden createGUIFragmentWriter returned.
      ComboBoxGUIFragmentWriter fw = (ComboBoxGUIFragmentWriter)tc.getGUIFragmentWriter();

      // A new wrapper around the current pageContext.getOut() is attached to the writer instead of
      // reusing the one from doStartTag, so the closing markup goes to the writer that is current
      // at the end tag.
      TaglibHTMLWriterImpl writerIF = new TaglibHTMLWriterImpl(pageContext.getOut());
      fw.setHTMLWriterIF(writerIF);

      // write document
      writerIF.initialize();
      // The TransitContainer is removed only after this succeeds; if writing throws, the removal
      // below is skipped.
      fw.endComboBoxTag();
      writerIF.finalize();

      // delete DataModel working for transmission
      // And leave information of Common tag only
      container.getTransitContainerManager().popComboBoxTransitContainer();

    } catch (WcgException ce) {
      LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
      throw new JspException(ce);

    } catch (Exception e){
      LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005"  , new Object[] { CLASSNAME } , e);
      throw new JspException(e);
    }

    LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
    return EVAL_PAGE;
  }

  /**
   * set to ID attribute of TABLE tag.
   */
   public void setId(String id)  {
    // elParser gets the setter name, a log string built from the current id state, the attribute
    // name and the raw value. Its result, cast to String, becomes the id, so a non-String result
    // throws ClassCastException.
    this.id = (String)elParser(CLASSNAME, "setId", createLogString(this.id, this.idKey, this.idSetted),
      "id", id, STRING_CLASS);
    this.idSetted = true;
  }

	/**
	 * Specify key of a message when multilanguage is supported to set ID attribute and NAME attribute for a combo box and a listbox.
	 */
  public void setIdKey(String id) {
    // Stores into idKey but raises idSetted, the same flag setId uses; the parameter is named id
    // although it holds the key.
    this.idKey = (String)elParser(CLASSNAME, "setIdKey", createLogString(this.id, this.idKey, this.idSetted),
      "idKey", id, STRING_CLASS);
    this.idSetted = true;
  }

  public boolean isIdSetted() {
     return this.idSetted;
   }
  /**
   * define SELECT tag NAME attribute.
   */
  public void setName(String name)  {
    // The log string is built from the id fields, not the name, so every setter's log entries
    // identify the tag by its id.
    this.name = (String)elParser(CLASSNAME, "setName", createLogString(this.id, this.idKey, this.idSetted),
      "name", name, STRING_CLASS);
    this.nameSetted = true;
  }

  /**
   * Shares nameSetted with setName, so isNameSetted is also true when only a key was given.
   */
  public void setNameKey(String name) {
    this.nameKey = (String)elParser(CLASSNAME, "setNameKey", createLogString(this.id, this.idKey, this.idSetted),
      "nameKey", name, STRING_CLASS);
    this.nameSetted = true;
  }

  public boolean isNameSetted() {
     return this.nameSetted;
   }
  /**
   * object which defines ComboBox.
   */
  public void setObject(Object bean) {
    // Anything other than a ListBox, including null, is rejected with E90007, wrapped in an
    // unchecked RuntimeException because the setter declares no checked exception. object and
    // objectSetted then keep their earlier values.
    if (bean instanceof ListBox) {
      this.object = (ListBox) bean;
      this.objectSetted = true;
    }else {
      WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setObject", "E90007",
          new Object[]{createLogString(this.id, this.idKey, this.idSetted),"object",bean});
      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
      throw new RuntimeException(ex);
    }
  }

  public boolean isObjectSetted() {
     return this.objectSetted;
   }
  /**
   * set to TITLE attribute of SELECT tag.
   */
  public void setTip(String tip)  {
    this.tip = (String)elParser(CLASSNAME, "setTip", createLogString(this.id, this.idKey, this.idSetted),
      "tip", tip, STRING_CLASS);
    this.tipSetted = true;
  }

  public void setTipKey(String tip) {
    this.tipKey = (String)elParser(CLASSNAME, "setTipKey", createLogString(this.id, this.idKey, this.idSetted),
      "tipKey", tip, STRING_CLASS);
    this.tipSetted = true;
  }

  public boolean isTipSetted() {
     return this.tipSetted;
   }

  /**
   * set to disabled attribute of SELECT tag.
   */
  public void setDisabled(Object disabled)  {
    // Accepts a Boolean directly, or a String that elParser converts to Boolean. null or any other
    // type throws a RuntimeException carrying E90004, and disabledSetted is then left unchanged.
    if (disabled instanceof Boolean) {
      this.disabled = ((Boolean)disabled).booleanValue();
    }
    else if (disabled instanceof String){
      // Unboxing the parsed result throws NullPointerException if elParser returns null for the
      // string.
      this.disabled = ((Boolean)elParser(CLASSNAME, "setDisabled", createLogString(this.id, this.idKey, this.idSetted),
        "disabled", (String)disabled, BOOLEAN_CLASS)).booleanValue();
    }
    else {
      WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setDisabled", "E90004",
          new Object[]{createLogString(this.id, this.idKey, this.idSetted),"disabled",disabled});
      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
      throw new RuntimeException(ex);
    }
    this.disabledSetted = true;
  }

  public boolean isDisabledSetted() {
     return this.disabledSetted;
   }
  public void setRows(String rows) {
	// Like every value/key pair here, setRows and setRowsKey both set rowsSetted, so isRowsSetted
	// cannot tell a literal value from a key.
	this.rows = (String)elParser(CLASSNAME, "setRows", createLogString(this.id, this.idKey, this.idSetted),
		  "rows", rows, STRING_CLASS);
	this.rowsSetted = true;
  }

  public void setRowsKey(String rows) {
	this.rowsKey = (String)elParser(CLASSNAME, "setRowsKey", createLogString(this.id, this.idKey, this.idSetted),
		  "rowsKey", rows, STRING_CLASS);
	this.rowsSetted = true;
  }

  public boolean isRowsSetted() {
	return this.rowsSetted;
  }

  /**
   * Only stores the value; doStartTag resolves height against heightKey later, so setting both
   * leaves the choice to correctStringKey.
   */
  public void setHeight(String height) {
	this.height = (String)elParser(CLASSNAME, "setHeight", createLogString(this.id, this.idKey, this.idSetted),
		  "height", height, STRING_CLASS);
	this.heightSetted = true;
  }

  public void setHeightKey(String height) {
	this.heightKey = (String)elParser(CLASSNAME, "setHeightKey", createLogString(this.id, this.idKey, this.idSetted),
		  "heightKey", height, STRING_CLASS);
	this.heightSetted = true;
  }

  public boolean isHeightSetted() {
	return this.heightSetted;
  }

  public void setWidth(String width) {
	this.width = (String)elParser(CLASSNAME, "setWidth", createLogString(this.id, this.idKey, this.idSetted),
		  "width", width, STRING_CLASS);
	this.widthSetted = true;
  }

  public void setWidthKey(String width) {
	this.widthKey = (String)elParser(CLASSNAME, "setWidthKey", createLogString(this.id, this.idKey, this.idSetted),
		  "widthKey", width, STRING_CLASS);
	this.widthSetted = true;
  }

  public boolean isWidthSetted() {
	return this.widthSetted;
  }
  /**
   * set MAXLENGTH attribute of SELECT tag
   */
  public void setMaxLength(String maxLength) {
    // maxLength is kept as a String; nothing in this class checks that it is numeric.
    this.maxLength = (String)elParser(CLASSNAME, "setMaxLength", createLogString(this.id, this.idKey, this.idSetted),
		  "maxLength", maxLength, STRING_CLASS);
	this.maxLengthSetted = true;
  }

  public void setMaxLengthKey(String maxLength) {
	this.maxLengthKey = (String)elParser(CLASSNAME, "setMaxLengthKey", createLogString(this.id, this.idKey, this.idSetted),
		  "maxLengthKey", maxLength, STRING_CLASS);
	this.maxLengthSetted = true;
  }

  public boolean isMaxLengthSetted() {
	return this.maxLengthSetted;
  }
  /**
   * set ONCHANGE attribute of SELECT tag.
   */
  public void setChangeHandler(String changeHandler) {
    // The value is kept as onChange JavaScript text; doStartTag resolves it against
    // changeHandlerKey like the other text attributes.
    this.changeHandler = (String)elParser(CLASSNAME, "setChangeHandler", createLogString(this.id, this.idKey, this.idSetted),
      "changeHandler", changeHandler, STRING_CLASS);
    this.changeHandlerSetted = true;
  }

  public void setChangeHandlerKey(String changeHandlerKey) {
    this.changeHandlerKey = (String)elParser(CLASSNAME, "setChangeHandlerKey", createLogString(this.id, this.idKey, this.idSetted),
      "changeHandlerKey", changeHandlerKey, STRING_CLASS);
    this.changeHandlerSetted = true;
  }

  public boolean isChangeHandlerSetted() {
     return this.changeHandlerSetted;
  }
  /**
   * Third mode...
   * <br>- urlBase="http://browser.example" <br>  security Warning does not occur.<br>
   * <br>- urlBase="https://browser.example" <br> security Warning does not occur.<br>
   * <br>- urlBase="browser.example" <br>security Warning occurs.
   */
   public void setUrlBase(String urlBase) {
     // Only stores the value; whichever form is given, this class passes urlBase on only through
     // correctStringKey in doStartTag.
     this.urlBase = (String)elParser(CLASSNAME, "setUrlBase", createLogString(this.id, this.idKey, this.idSetted),
       "urlBase", urlBase, STRING_CLASS);
     this.urlBaseSetted = true;
   }

   public void setUrlBaseKey(String urlBaseKey) {
     this.urlBaseKey = (String)elParser(CLASSNAME, "setUrlBaseKey", createLogString(this.id, this.idKey, this.idSetted),
       "urlBaseKey", urlBaseKey, STRING_CLASS);
     this.urlBaseSetted = true;
   }

   public boolean isUrlBaseSetted() {
     return this.urlBaseSetted;
   }
   /**
   * Definitions about the part of resources.
   */
   public void setNameBase(String nameBase){
     // Stored and resolved in doStartTag like the other text attributes; nameBase and nameBaseKey
     // share nameBaseSetted.
     this.nameBase = (String)elParser(CLASSNAME, "setNameBase", createLogString(this.id, this.idKey, this.idSetted),
       "nameBase", nameBase, STRING_CLASS);
     this.nameBaseSetted = true;
   }

   public void setNameBaseKey(String nameBaseKey){
     this.nameBaseKey = (String)elParser(CLASSNAME, "setNameBaseKey", createLogString(this.id, this.idKey, this.idSetted),
       "nameBaseKey", nameBaseKey, STRING_CLASS);
     this.nameBaseSetted = true;
   }

   public boolean isNameBaseSetted() {
     return this.nameBaseSetted;
   }
  /**
   * set to SIZE attribute of SELECT tag.
   */
   public void setSize(String size){
     // Both size setters raise sizeSetted, the flag isSizeSetted reports.
     this.size = (String)elParser(CLASSNAME, "setSize", createLogString(this.id, this.idKey, this.idSetted),
       "size", size, STRING_CLASS);
     this.sizeSetted = true;
   }

   public void setSizeKey(String size) {
     this.sizeKey = (String)elParser(CLASSNAME, "setSizeKey", createLogString(this.id, this.idKey, this.idSetted),
       "sizeKey", size, STRING_CLASS);
     this.sizeSetted = true;
   }

   public boolean isSizeSetted() {
     return this.sizeSetted;
   }
  /**
   * Look object.<br>
   * User should write look object tag using jp:combobox-look tag.<br><br>
   * <code>
   * &lt;jp:combobox-look id="combobox-look"/&gt;<br>
   * &lt;jp:combobox-tag look="&lt;%= look %&gt; " .../&gt;<br>
   * </code><br>
   * On user define look, it is OK as long as user extends ComboBoxLook class.<br>
   * setLook() is also available instead of jp:combobox-look tag and look attribute.<br>
   */
  public void setLook(Object look){
    // Only a ComboBoxLook or a subclass is accepted; null or another type throws a
    // RuntimeException carrying E90007, and the exception parameters omit the id log string. No
    // flag records this call, and lookAccess goes to the fragment writer as it stands.
    if (look instanceof ComboBoxLook) {
      this.lookAccess = (ComboBoxLook) look;
    }else {
      WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setLook", "E90007",
        new Object[]{"look",look});
      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
      throw new RuntimeException(ex);
    }
  }
}
