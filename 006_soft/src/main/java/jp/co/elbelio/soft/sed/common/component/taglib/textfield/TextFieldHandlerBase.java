/*
 * Serves as the abstract JSP tag base for the text field. The container calls the attribute
 * setters, and each one stores its value through elParser and raises a Setted flag. Most
 * attributes have both a literal setter and a Key setter. doStartTag resolves each literal/key
 * pair with correctStringKey, requires an id and a request context, and pushes "TextField" on the
 * tag-name stack. It then fills the data model through the subclass's updateDataModel, registers a
 * TransitContainer and writes the HTML. doEndTag pops the same stack and container, so each start
 * needs a matching end. Failures are logged and rethrown as JspException.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.textfield;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.textfield.TextFieldGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.textfield.TextFieldLook;
import jp.co.elbelio.soft.sed.common.component.model.textfield.TextFieldDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * TextFieldタグの抽象ベースクラスです。
 */
public abstract class TextFieldHandlerBase 
	extends HandlerBase {
		
	private static final String CLASSNAME
		= TextFieldHandlerBase.class.getSimpleName();

	/**
	 * Each attribute has three fields: a literal value, an optional Key and a Setted flag. Either
	 * setter raises the flag, and doStartTag merges literal and key back into the literal field,
	 * which is the one updateDataModel reads.
	 */
	protected String id;
	private String idKey;
	private boolean idSetted = false;
	
	protected String name;
	private String nameKey;
	private boolean nameSetted = false;
	
	protected String size;
	private String sizeKey;
	private boolean sizeSetted = false;

	protected String width;
	private String widthKey;
	private boolean widthSetted = false;
	
	protected String height;
	private String heightKey;
	private boolean heightSetted = false;
	
	protected String maxLength;
	private String maxLengthKey;
	private boolean maxLengthSetted = false;
	
	protected String tip;
	private String tipKey;
	private boolean tipSetted = false;
	
	/**
	 * These defaults apply when the tag omits the attribute, and the Setted flag lets the subclass
	 * copy only values that were explicitly given.
	 */
	protected boolean disabled = false;
	private boolean disabledSetted = false;
	
	protected boolean editable = true;
	private boolean editableSetted = false;
	
	protected String value;
	private String valueKey;
	private boolean valueSetted = false;
	
	protected String focusHandler;
	private String focusHandlerKey;
	private boolean focusHandlerSetted = false;

	protected String changeHandler;
	private String changeHandlerKey;
	private boolean changeHandlerSetted = false;

	/**
	 * This is assigned only by setLook. If the tag never sets look, it stays null and is handed to
	 * createGUIFragmentWriter unchanged.
	 */
	protected TextFieldLook lookAccess;
	
	
	/**
	 ***********************************************************************
	 *
	 * テキストフィールドのGUIフラグメントを生成するメソッド  
	 *
	 * @param	writer				HTMLタグを出力するクラス
	 * @param	uiModel				GUIフラグメントを作成するUIコンポーネントモデル
	 * @param	look				jsp:setPropertyで設定したテキストフィールドのルックのインスタンス
	 * @param	numberer			重複しない番号を生成するクラス
	 * @return	TextFieldGUIFragmentWriter				GUIフラグメントを作成するクラス
	 ***********************************************************************
	 */
	protected TextFieldGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF writer,
												 		 TextFieldDataModel uiModel,
												 		 TextFieldLook look,
												 		 Numberer numberer) {
		// This protected factory is the single place where the writer is built, so a subclass can
		// override it to supply a different TextFieldGUIFragmentWriter with the same inputs.
		return new TextFieldGUIFragmentWriter(writer, uiModel, look, numberer);
	}
	
	public int doStartTag() 
		throws JspException {

		final String METHOD_NAME = "doStartTag";
		String methodName = METHOD_NAME;

		LoggerHolder.getLogger().printStartMethod(CLASSNAME, 
												  methodName,  
												  "I90000", 
												  null);
		try {
			// set KEY or attribute
			StringResolver aStringResolver = getStringResolver();
			LocaleResolver aLocaleResolver = getLocaleResolver();

			// add key <-> attribute resolver process.
			id = correctStringKey(id, idKey, aLocaleResolver, aStringResolver);
			name = correctStringKey(name, nameKey, aLocaleResolver, aStringResolver);
			size = correctStringKey(size, sizeKey, aLocaleResolver, aStringResolver);
			width = correctStringKey(width, widthKey, aLocaleResolver, aStringResolver);
			height = correctStringKey(height, heightKey, aLocaleResolver, aStringResolver);
			maxLength = correctStringKey(maxLength, maxLengthKey, aLocaleResolver, aStringResolver);
			tip = correctStringKey(tip, tipKey, aLocaleResolver, aStringResolver);
			value = correctStringKey(value, valueKey, aLocaleResolver, aStringResolver);
			focusHandler = correctStringKey(focusHandler, focusHandlerKey, 
																aLocaleResolver, aStringResolver);
			changeHandler = correctStringKey(changeHandler, changeHandlerKey, 
																aLocaleResolver, aStringResolver);

			// 入力パラメータチェック
			if (id == null) {
				// IDがnullの場合は入力エラー	
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME,
													   methodName, 
													   "E90004", 
													   new Object[]{"id", "null"});
				// The exception is logged as a trace here, then logged again by the WcgException
				// catch below and wrapped in a JspException.
				throw new WcgAPDataException(CLASSNAME,
								   			 methodName, 
								   			 "E90004",
								   			 new Object[]{"id", "null"});
			}

			// Requestコンテキストを取得
			RequestContextContainer container 
				= getRequestContextContainer();
			if (container == null) {
				// コンテキストがnullの場合は何らかの問題
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME,
													   methodName, 
													   "E90004", 
													   new Object[]{"container", "null"});
				throw new WcgAPDataException(CLASSNAME,
								   			 methodName, 
								   			 "E90004",
								   			 new Object[]{"Common Tag", "null"});
			} else {
				// The push is paired with the pop in doEndTag, and it happens only after the id
				// and container checks have passed.
				container.getTagNameStack().push("TextField");
			}

			// TAGからHTMLを出力するwriterを生成する
			TaglibHTMLWriterImpl writer = new TaglibHTMLWriterImpl(pageContext.getOut());

			// DataModelを取得 (なければ生成)
			TextFieldDataModel uiModel = (TextFieldDataModel)getDataModelInstance();
			if (uiModel == null) {
				uiModel = new TextFieldDataModel();		
			}
			
			LoggerHolder.getLogger().printStartMethod(CLASSNAME, 
									  				  "updateDataModel",  
									  				  "I90000", 
									  				  null);
			// UIモデルへ属性値を格納する。
			updateDataModel(uiModel);
			LoggerHolder.getLogger().printEndMethod(CLASSNAME,
										  			"updateDataModel",
										  			"I90001", 
										  			null);

			// GUIフラグメントを作成する
			TextFieldGUIFragmentWriter fragmentWriter 
				= createGUIFragmentWriter(writer, 
				 										  uiModel, 
				 										  lookAccess,
				 										  container.getNumberer());
			
			// TransitContainerにセットする
			TransitContainer tc = new TransitContainer();
			tc.setGUIFragmentWriter(fragmentWriter);
			tc.setDataModel(uiModel);

			// The container is registered before the HTML is written, and doEndTag pops it, so it
			// stays available for the life of the tag.
			container.getTransitContainerManager().addTextFieldTransitContainer(tc);
			
			// writerのInitializeを実行する
			// GUIフラグメントの出力を行う
			writer.initialize();
			fragmentWriter.writeTextFieldTag();
			writer.finalize();

		} catch (WcgException ce) {
			LoggerHolder.getLogger().printException(ce.get_className(),
													ce.get_methodName(),
													ce.get_key(),
													ce.get_params(), 
													ce);
			throw new JspException(ce);

		} catch (Exception e) {
			LoggerHolder.getLogger().printException(CLASSNAME,
												    methodName,
												    "E90005", 
												    new Object[]{CLASSNAME},
												    e);
			throw new JspException(e);
		}
		LoggerHolder.getLogger().printEndMethod(CLASSNAME,
												methodName,
												"I90001", 
												null);
		
		// EVAL_BODY_INCLUDE tells the JSP container to evaluate the tag body straight into the
		// page output.
		return EVAL_BODY_INCLUDE;
	}	
	
	public int doEndTag() 
		throws JspException { 

		final String METHOD_NAME = "doEndTag";
		String methodName = METHOD_NAME;

		LoggerHolder.getLogger().printStartMethod(CLASSNAME,
												  methodName, 
												  "I90000", 
												  null);
		try {
			// Requestコンテキストの取得
			RequestContextContainer container 
				= getRequestContextContainer();
			if (container == null) {
				// コンテキストがnullの場合は何らかの問題
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME,
													   methodName, 
													   "E90004", 
													   new Object[]{"container", "null"});
				throw new WcgAPDataException(CLASSNAME,
								   			 methodName, 
								   			 "E90004",
								   			 new Object[]{"Common Tag", "null"});
			} else {
				// These two pops mirror the push of the tag name and the registration of the
				// TransitContainer in doStartTag.
				container.getTagNameStack().pop();
				container.getTransitContainerManager().popTextFieldTransitContainer();
			}
		} catch (WcgException ce) {
			LoggerHolder.getLogger().printException(ce.get_className(),
													ce.get_methodName(),
													ce.get_key(),
													ce.get_params(), 
													ce);
			throw new JspException(ce);

		} catch (Exception e) { 
			LoggerHolder.getLogger().printException(CLASSNAME,
												    methodName,
												    "E90005", 
												    new Object[]{CLASSNAME},
												    e);
			throw new JspException(e);
		}
		LoggerHolder.getLogger().printEndMethod(CLASSNAME, 
												methodName,
												"I90001", null);
		// EVAL_PAGE lets the container continue processing the rest of the page.
		return EVAL_PAGE;
	}

	// set method for tag
	public void setId(final String idParam) {
		// The raw attribute goes through elParser with String.class as its target type. The log
		// context is built from the id fields as they stand at this call, so attributes set before
		// id are logged without it.
		id = (String)elParser(CLASSNAME, 
							  "setId",
							  createLogString(id, idKey, idSetted),
							  "id", 
							  idParam, 
							  String.class);
		// The flag is raised even when the resolved value is null.
		idSetted = true;
	}
	public void setIdKey(final String idKeyParam) {
		idKey = (String)elParser(CLASSNAME, 
								 "setIdKey",
								 createLogString(id, idKey, idSetted),
								 "idKey", 
								 idKeyParam, 
								 String.class);
		// Setting idKey also raises idSetted, so the flag means that either form was supplied, not
		// which one.
		idSetted = true;
	}
	public boolean isIdSetted() {
		return idSetted;
	}
	
	/**
	 * The log context still comes from the id fields, not from name, and the same holds for every
	 * setter below.
	 */
	public void setName(final String nameParam) {
		name = (String)elParser(CLASSNAME, 
							  	"setName",
							  	createLogString(id, idKey, idSetted), 
							  	"name", 
							  	nameParam, 
							  	String.class);
		nameSetted = true;
	}
	public void setNameKey(final String nameKeyParam) {
		nameKey = (String)elParser(CLASSNAME, 
								   "setNameKey",
								   createLogString(id, idKey, idSetted), 
								   "nameKey", 
								   nameKeyParam, 
								   String.class);
		nameSetted = true;
	}
	public boolean isNameSetted() {
		return nameSetted;
	}	

	/**
	 * The size is kept as a raw string here; numeric and range checks are left to updateDataModel
	 * after key resolution.
	 */
	public void setSize(final String sizeParam) {
		size = (String)elParser(CLASSNAME, 
							  	"setSize",
							  	createLogString(id, idKey, idSetted), 
							  	"size", 
							  	sizeParam, 
							  	String.class);
		sizeSetted = true;
	}
	public void setSizeKey(final String sizeKeyParam) {
		sizeKey = (String)elParser(CLASSNAME, 
								   "setSizeKey",
								   createLogString(id, idKey, idSetted), 
								   "sizeKey", 
								   sizeKeyParam, 
								   String.class);
		sizeSetted = true;
	}
	public boolean isSizeSetted() {
		return sizeSetted;
	}

	public void setWidth(final String widthParam) {
		width = (String)elParser(CLASSNAME, 
							  	 "setWidth",				
							  	 createLogString(id, idKey, idSetted),
							  	 "width", 
							  	 widthParam, 
							  	 String.class);
		widthSetted = true;
	}
	/**
	 * widthKey raises widthSetted just as the literal setter does, and correctStringKey later
	 * decides which one supplies width.
	 */
	public void setWidthKey(final String widthKeyParam) {
		widthKey = (String)elParser(CLASSNAME, 
									"setWidthKey",
									createLogString(id, idKey, idSetted), 
									"widthKey", 
									widthKeyParam, 
								    String.class);
		widthSetted = true;
	}
	public boolean isWidthSetted() {
		return widthSetted;
	}

	public void setHeight(final String heightParam) {
		height = (String)elParser(CLASSNAME, 
							  	  "setHeight",
							  	  createLogString(id, idKey, idSetted),
							  	  "height", 
							  	  heightParam, 
					  			  String.class);
		heightSetted = true;
	}

	public void setHeightKey(final String heightKeyParam) {
		heightKey = (String)elParser(CLASSNAME, 
									 "setHeightKey",
									 createLogString(id, idKey, idSetted), 
									 "heightKey", 
									 heightKeyParam, 
				    				 String.class);
		heightSetted = true;
	}
	public boolean isHeightSetted() {
		return heightSetted;
	}

	/**
	 * maxLength is also stored unvalidated; the subclass later reports a bad value under the
	 * lowercase name "maxlength".
	 */
	public void setMaxLength(final String maxLengthParam) {
		maxLength = (String)elParser(CLASSNAME, 
							  	 	"setMaxLength",					
							  	 	createLogString(id, idKey, idSetted),
							  	 	"maxLength", 
							  	 	maxLengthParam, 
					  			 	String.class);
		maxLengthSetted = true;
	}
	public void setMaxLengthKey(final String maxLengthKeyParam) {
		maxLengthKey = (String)elParser(CLASSNAME, 
									 	"setMaxLengthKey",
									 	createLogString(id, idKey, idSetted), 
									 	"maxLengthKey", 
									 	maxLengthKeyParam, 
			   					 		String.class);
		maxLengthSetted = true;
	}
	public boolean isMaxLengthSetted() {
		return maxLengthSetted;
	}

	public void setTip(final String tipParam) {
		tip = (String)elParser(CLASSNAME, 
							   "setTip",
							   createLogString(id, idKey, idSetted),
							   "tip", 
							   tipParam, 
		   					   String.class);

		// The flag is raised only after elParser returns, so an exception thrown by elParser
		// leaves tipSetted unchanged.
		tipSetted = true;
	}
	public void setTipKey(final String tipKeyParam) {
		tipKey = (String)elParser(CLASSNAME, 
							   	  "setTipKey",
							   	  createLogString(id, idKey, idSetted),
							   	  "tipKey", 
							   	  tipKeyParam, 
		   						  String.class);
		tipSetted = true;
	}
	public boolean isTipSetted() {
		return tipSetted;
	}

	public void setDisabled(final Object disabledParam) {
		// A Boolean is stored directly and a String is converted by elParser to Boolean. Anything
		// else, null included, fails both instanceof tests, is logged as E90004 and is rethrown
		// unchecked because this setter declares no checked exceptions.
		if (disabledParam instanceof Boolean) {
			disabled = (Boolean)disabledParam;
		} else if (disabledParam instanceof String) {
			disabled = (Boolean)elParser(CLASSNAME, 
						   				 "setDisabled",
						   				 createLogString(id, idKey, idSetted),
				  	 					 "disabled", 
										 (String)disabledParam, 
	   					 				 Boolean.class);
		} else {
			WcgInputDataException ice = 
					new WcgInputDataException(CLASSNAME, 
											  "setDisabled", 
											  "E90004",
											  new Object[]{createLogString(id, idKey, idSetted), 
											  			   "disabled", 
											  			   disabledParam});
			LoggerHolder.getLogger().printException(ice.get_className(), 
													ice.get_methodName(), 
													ice.get_key(), 
													ice.get_params(), 
													ice);
			throw new RuntimeException(ice);
		}
		// This is reached only on the two accepted branches, so a rejected argument leaves
		// disabledSetted false.
		disabledSetted = true;
	}
	public boolean isDisabledSetted() {
		return disabledSetted;
	}

	public void setEditable(final Object editableParam) {
		// The same three-way dispatch as setDisabled applies here, and a rejected value leaves
		// editable at its default of true.
		if (editableParam instanceof Boolean) {
			editable = (Boolean)editableParam;
		} else if (editableParam instanceof String) {
			editable = (Boolean)elParser(CLASSNAME, 
						   				 "setEditable",
						   				 createLogString(id, idKey, idSetted),
						   				 "editable", 
						   				 (String)editableParam, 
			   					 		 Boolean.class);
		} else {
			WcgInputDataException ice = 
					new WcgInputDataException(CLASSNAME, 
											  "setEditable", 
											  "E90004",
											  new Object[]{createLogString(id, idKey, idSetted), 
											  			   "editable", 
											  			   editableParam});
			LoggerHolder.getLogger().printException(ice.get_className(), 
													ice.get_methodName(), 
													ice.get_key(), 
													ice.get_params(), 
													ice);
			throw new RuntimeException(ice);
		}
		// updateDataModel copies editable only when this flag is true.
		editableSetted = true;
	}
	public boolean isEditableSetted() {
		return editableSetted;
	}

	/**
	 * value is stored as resolved, and updateDataModel copies it to the model without any check.
	 */
	public void setValue(final String valueParam) {
		value = (String)elParser(CLASSNAME, 
							     "setValue",
							     createLogString(id, idKey, idSetted),
							     "value", 
							     valueParam, 
		   					     String.class);
		valueSetted = true;
	}

	public void setValueKey(final String valueKeyParam) {
		valueKey = (String)elParser(CLASSNAME, 
							     "setValueKey",
							     createLogString(id, idKey, idSetted),
							     "valueKey", 
							     valueKeyParam, 
		   					     String.class);
		valueSetted = true;
	}
	public boolean isValueSetted() {
		return valueSetted;
	}
	
	public void setFocusHandler(final String focusHandlerParam) {
		focusHandler = (String)elParser(CLASSNAME, 
							     "setFocusHandler",
							     createLogString(id, idKey, idSetted),
							     "focusHandler", 
							     focusHandlerParam, 
		   					     String.class);
		focusHandlerSetted = true;
	}
	
	/**
	 * As with the other Key setters, this raises the same flag as the literal setter, and
	 * doStartTag does the merge.
	 */
	public void setFocusHandlerKey(final String focusHandlerKeyParam) {
		focusHandlerKey = (String)elParser(CLASSNAME, 
							     "setFocusHandlerKey",
							     createLogString(id, idKey, idSetted),
							     "focusHandlerKey", 
							     focusHandlerKeyParam, 
		   					     String.class);
		focusHandlerSetted = true;
	}
	public boolean isFocusHandlerSetted() {
		return focusHandlerSetted;
	}	

	public void setChangeHandler(final String changeHandlerParam) {
		changeHandler = (String)elParser(CLASSNAME, 
								     	"setChangeHandler",
								     	createLogString(id, idKey, idSetted),
								     	"changeHandler", 
								     	changeHandlerParam, 
			   					     	String.class);
		changeHandlerSetted = true;
	}

	/**
	 * changeHandlerKey is resolved in doStartTag like the other keys before changeHandler reaches
	 * the model.
	 */
	public void setChangeHandlerKey(final String changeHandlerKeyParam) {
		changeHandlerKey = (String)elParser(CLASSNAME, 
								     	"setChangeHandlerKey",
								     	createLogString(id, idKey, idSetted),
								     	"changeHandlerKey", 
								     	changeHandlerKeyParam, 
			   					     	String.class);
		changeHandlerSetted = true;
	}
	public boolean isChangeHandlerSetted() {
		return changeHandlerSetted;
	}
	
	public void setLook(Object look) {
		// A null or non-TextFieldLook argument is logged as E90007 and thrown as a
		// RuntimeException, and lookAccess keeps its previous value.
		if (look instanceof TextFieldLook) {
			lookAccess = (TextFieldLook)look;
		} else {
			WcgInputDataException exception 
					= new WcgInputDataException(CLASSNAME,
												"setLook", 
												"E90007", 
												new Object[]{"look", look});
			LoggerHolder.getLogger().printException(exception.get_className(), 
													exception.get_methodName(), 
													exception.get_key(), 
													exception.get_params(), 
													exception);
			throw new RuntimeException(exception);
		}
	}
	
}
