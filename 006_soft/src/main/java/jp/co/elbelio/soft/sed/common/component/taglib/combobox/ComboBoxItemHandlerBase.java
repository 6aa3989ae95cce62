/*
 * Tag handler for one item inside a ComboBox tag: it resolves the item's id, text and value,
 * checks that a ComboBox tag encloses it, and feeds the item into the ComboBox's shared data model
 * and HTML writer. doStartTag reads the ComboBox transit container that the enclosing tag left on
 * the request context container and passes its data model to updateDataModel. It then points that
 * container's GUI writer at the current page output and writes the item markup. The setters record
 * the JSP attributes and "Setted" flags before doStartTag runs; doStartTag pushes "ComboBoxItem"
 * onto the tag-name stack and doEndTag pops it, so the two must stay paired.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.combobox;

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
import jp.co.elbelio.soft.sed.common.component.html.combobox.ComboBoxGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.combobox.ComboBoxLook;
import jp.co.elbelio.soft.sed.common.component.model.combobox.ComboBoxDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * コンポジションタグComboBoxItemのハンドラ基底クラス。
 */
public abstract class ComboBoxItemHandlerBase extends HandlerBase {
	/** クラス名 */
	private static final String CLASSNAME = "ComboBoxItemHandlerBase";

	/** IDを格納する */
	protected String id;
	/**
	 * Key form of the id attribute; doStartTag hands it to correctStringKey together with id.
	 */
	private String idKey;
	/**
	 * Set to true by either setId or setIdKey, so it reports that the id was given in either form.
	 */
	private boolean idSetted = false;

	/** テキストを格納する */
	protected String text;
	/**
	 * Key form of the text attribute, resolved together with text in doStartTag.
	 */
	private String textKey;
	/**
	 * Set to true by setText or setTextKey.
	 */
	private boolean textSetted = false;

	/** valueの値を格納する */
	protected String value;
	/**
	 * Key form of the value attribute, resolved together with value in doStartTag.
	 */
	private String valueKey;
	/**
	 * Set to true by setValue or setValueKey.
	 */
	private boolean valueSetted = false;

	/** 初期選択判定に使用する */
	protected boolean selected = false;
	/**
	 * Set to true only after setSelected has stored a value without throwing.
	 */
	private boolean selectedSetted = false;

	/**
	 * ComboBoxGUIFragmentWriter を生成する。
	 *
	 * @param htmlWriterImpl HTMLWriterIFのインスタンス
	 * @param dataModel ComboBoxDataModelのインスタンス
	 * @param lookAccess ComboBoxLookのインスタンス
	 * @param numberer Numbererのインスタンス
	 * @return ComboBoxGUIFragmentWriterのインスタンス
	 */
	protected ComboBoxGUIFragmentWriter createGUIFragmentWriter(
			HTMLWriterIF htmlWriterImpl,
			ComboBoxDataModel dataModel,
			ComboBoxLook lookAccess,
			Numberer numberer){
		return new ComboBoxGUIFragmentWriter(htmlWriterImpl, dataModel, lookAccess, numberer);
	}

	/** タグの開始処理 */
	public int doStartTag() throws JspException {
	    final String methodName = "doStartTag";
	    LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
		// Any failure in this block ends as a JspException, and the end-method log line below is
		// then skipped.
		try {
			StringResolver stringResolver = getStringResolver();
			LocaleResolver localeResolver = getLocaleResolver();

			// Each of id, text and value is overwritten with what correctStringKey returns for the
			// plain value, its key and the two resolvers, so later steps see only the resolved
			// strings.
			id    = correctStringKey(id, idKey, localeResolver, stringResolver);
			text  = correctStringKey(text, textKey, localeResolver, stringResolver);
			value = correctStringKey(value, valueKey, localeResolver, stringResolver);

			// The null check runs on the resolved id, after key resolution, and the item is
			// rejected before any stack or output change.
			if (id == null) {
			    LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"id","null"});
				throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[]{"id","null"});
			}

			RequestContextContainer container = getRequestContextContainer();
	        if (container == null) {
	            LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"container","null"});
	            throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[]{"Common Tag","null"});
	        }
	        // Stack.search returns the 1-based distance from the top, or -1 if absent, so a
	        // "ComboBox" entry anywhere below counts as a parent; a directly enclosing tag is not
	        // required.
	        if (container.getTagNameStack().empty() || container.getTagNameStack().search("ComboBox") < 0) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90003", new Object[]{"ComboBoxItem","no parent"});
	            throw new WcgIllegalTagStructureException(CLASSNAME, methodName, "E90003",
	                    new Object[]{"ComboBoxItem","no parent"});
	        }

            // Pushed only after every check has passed; doEndTag pops this entry.
            container.getTagNameStack().push("ComboBoxItem");
            // The ComboBox transit container is read without being removed, and its data model is
            // cast to ComboBoxDataModel; updateDataModel then changes that shared model in place.
            TransitContainer transitContainer = container.getTransitContainerManager().peekComboBoxTransitContainer();
            ComboBoxDataModel dataModel = (ComboBoxDataModel) transitContainer.getDataModel();
           	LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
           	updateDataModel(dataModel);
           	LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);

            // The GUI writer also comes from the enclosing ComboBox's container, and a fresh
            // writer around pageContext.getOut() is attached to it so the item markup goes to the
            // current JSP output.
            ComboBoxGUIFragmentWriter gfw = (ComboBoxGUIFragmentWriter)transitContainer.getGUIFragmentWriter();
            TaglibHTMLWriterImpl writerImpl = new TaglibHTMLWriterImpl(pageContext.getOut());
            gfw.setHTMLWriterIF(writerImpl);

            // initialize and finalize bracket the single writeComboBoxItemTag call on the same
            // writer instance.
            writerImpl.initialize();
            gfw.writeComboBoxItemTag();
            writerImpl.finalize();
		}
		catch (WcgException ce) {
		    // Wcg exceptions are logged with the class, method, key and parameters they carry, so
		    // the log names where they were thrown rather than this method.
		    LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
			throw new JspException(ce);
		}
		catch(Exception e) {
		    // Any other exception is logged under this class with key E90005 before it is wrapped.
		    LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{CLASSNAME}, e);
			throw new JspException(e);
		}
		LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
		// EVAL_BODY_INCLUDE makes the container evaluate the tag body straight into the current
		// output.
		return EVAL_BODY_INCLUDE;
	}

	/**
	 * タグの終了処理。
	 *
	 * @exception JspException タグ解析に失敗した場合
	 */
	public int doEndTag()throws JspException{
	    final String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
		try {
            RequestContextContainer container = getRequestContextContainer();
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"container","null"});
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[]{"Common Tag","null"});
            }
            // Pops the "ComboBoxItem" entry pushed by doStartTag; the transit container is left in
            // place here.
            container.getTagNameStack().pop();
        }
		catch (WcgException ce) {
		    LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
			throw new JspException(ce);
		}
		catch(Exception e) {
			LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{CLASSNAME}, e);
			throw new JspException(e);
		}
		LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
		// EVAL_PAGE lets the rest of the page continue.
		return EVAL_PAGE;
	}

	/**
	 * JSPパラメータ「id」の値を格納。
	 *
	 * @param idParam	id値
	 */
	public void setId(String idParam) {
		// The attribute value goes through elParser with java.lang.String as target class, and the
		// result is cast to String; the current id, idKey and idSetted make up the log string.
		id = (String)elParser(CLASSNAME, "setId", createLogString(this.id, this.idKey, this.idSetted),
				"id", idParam, stringClass == null ?
						(stringClass=classForName("java.lang.String")) : stringClass);
		// The flag is set only if elParser returned without throwing.
		idSetted = true;
	}

	/**
	 * JSPパラメータ「idKey」の値を格納。
	 *
	 * @param idKeyParam	idKey値
	 */
	public void setIdKey(String idKeyParam) {
		// Like setId, but it stores the key and marks idSetted, not a separate key flag.
		this.idKey = (String)elParser(CLASSNAME, "setIdKey", createLogString(this.id, this.idKey, this.idSetted),
				"idKey", idKeyParam, stringClass == null ?
						(stringClass=classForName("java.lang.String")) : stringClass);
		idSetted = true;
	}

	/**
	 * JSPパラメータ「id」の設定の有無を判定。
	 *
	 * @return 値の設定の有無
	 */
	public boolean isIdSetted(){
		return idSetted;
	}

	/**
	 * JSPパラメータ「text」の値を格納。
	 *
	 * @param textParam	text値
	 */
	public void setText(String textParam) {
		// The log string is still built from the id fields, not from text.
		this.text = (String)elParser(CLASSNAME, "setText", createLogString(this.id, this.idKey, this.idSetted),
				"text", textParam, stringClass == null ?
						(stringClass=classForName("java.lang.String")) : stringClass);
		textSetted = true;
	}

	/**
	 * JSPパラメータ「textKey」の値を格納。
	 *
	 * @param textKeyParam	textKey値
	 */
	public void setTextKey(String textKeyParam) {
		// Like setText, but it stores the key; textSetted is set here as well.
		this.textKey = (String)elParser(CLASSNAME, "setTextKey", createLogString(this.id, this.idKey, this.idSetted),
				"textKey", textKeyParam, stringClass == null ?
						(stringClass=classForName("java.lang.String")) : stringClass);
		textSetted = true;
	}

	/**
	 * JSPパラメータ「text」の設定の有無を判定。
	 *
	 * @return 値の設定の有無
	 */
	public boolean isTextSetted(){
		return textSetted;
	}

	/**
	 * JSPパラメータ「value」の値を格納。
	 *
	 * @param valueParam	value値
	 */
	public void setValue(String valueParam) {
		// Converted as in setId; the flag below is set on success.
		this.value = (String)elParser(CLASSNAME, "setValue", createLogString(this.id, this.idKey, this.idSetted),
				"value", valueParam, stringClass == null ?
						(stringClass=classForName("java.lang.String")) : stringClass);
		valueSetted = true;
	}

	/**
	 * JSPパラメータ「valueKey」の値を格納。
	 *
	 * @param valueKeyParam	valueKey値
	 */
	public void setValueKey(String valueKeyParam) {
		// Stores the key and marks valueSetted, the same flag setValue uses.
		this.valueKey = (String)elParser(CLASSNAME, "setValueKey", createLogString(this.id, this.idKey, this.idSetted),
				"valueKey", valueKeyParam, stringClass == null ?
						(stringClass=classForName("java.lang.String")) : stringClass);
		valueSetted = true;
	}

	/**
	 * JSPパラメータ「value」の設定の有無を判定。
	 *
	 * @return 値の設定の有無
	 */
	public boolean isValueSetted(){
		return valueSetted;
	}

	/**
	 * JSPパラメータ「selected」の値を格納。
	 *
	 * @param selectedParam	selected値
	 */
	public void setSelected(Object selectedParam) {
		// A Boolean is taken as is, e.g. Boolean.TRUE gives selected = true with no parsing.
		if (selectedParam instanceof Boolean) {
			this.selected = ((Boolean)selectedParam).booleanValue();
		}
		else if (selectedParam instanceof String) {
			// A String goes through elParser with java.lang.Boolean as target class, and the
			// result is unboxed.
			this.selected = ((Boolean)elParser(CLASSNAME, "setSelected", createLogString(this.id, this.idKey, this.idSetted),
					"selected", (String)selectedParam, booleanClass == null ?
							(booleanClass=classForName("java.lang.Boolean")) : booleanClass)).booleanValue();
		}
		else {
			// Any other type, null included (instanceof is false for null), is logged as an
			// input-data error and rethrown as an unchecked RuntimeException, leaving selected and
			// selectedSetted unchanged.
			WcgInputDataException e = new WcgInputDataException(CLASSNAME, "setSelected", "E90004",
					new Object[]{createLogString(this.id, this.idKey, this.idSetted), "selected", selectedParam});
			LoggerHolder.getLogger().printException(e.get_className(), e.get_methodName(), e.get_key(), e.get_params(), e);
			throw new RuntimeException(e);
		}
		selectedSetted = true;
	}

	/**
	 * JSPパラメータ「selected」の設定の有無を判定。
	 *
	 * @return 値の設定の有無
	 */
	public boolean isSelectedSetted(){
		return selectedSetted;
	}

	/**
	 * Filled lazily by the setters on first use through classForName, then reused by later calls
	 * on any instance.
	 */
	static Class stringClass;
	static Class booleanClass;
	/**
	 * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, so callers
	 * need no checked-exception handling.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		}
		catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
