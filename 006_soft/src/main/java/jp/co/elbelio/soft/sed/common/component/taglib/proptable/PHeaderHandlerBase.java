/*
 * Writes a PHeader element of a JSP property table. The setters store width, text and tip, each as
 * a plain value or a key, through elParser and record that the property was given. doStartTag
 * resolves each value and key pair, pushes "PHeader" on the request's tag-name stack, and builds a
 * PHeaderDataModel that the concrete handler's updateDataModel fills. It then registers a
 * TransitContainer with the model and writer and writes the whole header markup in one call.
 * doEndTag writes nothing itself; it pops the tag name and the PHeader transit container, so each
 * start must be matched by its end.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.proptable;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.proptable.PHeaderGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.proptable.PHeaderLook;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PHeaderDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * PHeader要素のHandlerの基底クラスです.
 */
public abstract class PHeaderHandlerBase extends HandlerBase {

	/** カレントのクラス保持 */
	private static final String CLASSNAME = "PHeaderHandlerBase";

	/** width 幅プロパティ. */
	protected String width;
	/** widthKey PHeaderGUIFragmentWriter用内部用 */
	private String widthKey;
	/** 幅設定有無 */
	private boolean widthSetted = false;

	/** text テキストプロパティ. */
	protected String text;
	/** textKey PHeaderGUIFragmentWriter用内部用 */
	private String textKey;
	/** テキスト設定有無 */
	private boolean textSetted = false;

	/** tip tipプロパティ. */
	protected String tip;
	/** tipKey PHeaderGUIFragmentWriter用内部用 */
	private String tipKey;
	/** tip設定有無 */
	private boolean tipSetted = false;
	/** lookを保持するフィールド */
	protected PHeaderLook lookAccess;

	/**
	* PHeaderHandlerBase.
	*/
	protected PHeaderHandlerBase() {
		super();
	}

	/**
	 * PHeaderGUIFragmentWriterのインスタンスを作ります.<br>
	 * @param writerIF    TaglibHTMLWriterImpl
	 * @param dataModel   PHeaderDataModel
	 * @param look        PHeaderLook
	 * @param numberer    Numberer
	 * @return PHeaderGUIFragmentWriter
	 */
	protected PHeaderGUIFragmentWriter createGUIFragmentWriter(
													HTMLWriterIF writerIF,
													PHeaderDataModel dataModel,
													PHeaderLook look,
													Numberer numberer) {

		// Kept as its own protected step so a subclass can supply another writer; lookAccess is
		// passed as it stands, which is null if setLook was never called.
		return new PHeaderGUIFragmentWriter(writerIF, dataModel, look , numberer);
	}

	/**
	* PHeaderを処理するメソッド.<br>
	* @return int タグの次のアクションを指定するフラグ EVAL_BODY_INCLUDE
	* @exception JspException タグ処理でエラーが発生した場合
	*/
	public int doStartTag() throws JspException {
		String methodName = "doStartTag";

		// Start and end are logged with I90000 and I90001; the end entry is reached only when no
		// exception was thrown.
		LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
		try {

			// setterでセットされた属性値をタグ変換しつつセットします
			StringResolver sr = getStringResolver();
			// The resolvers are fetched once and shared by the three corrections below.
			LocaleResolver lr = getLocaleResolver();
			// Each of width, text and tip is replaced by what correctStringKey makes from the
			// literal value, its key and the two resolvers, after the container has called the
			// setters.
			width = correctStringKey(width, widthKey, lr, sr);
			text = correctStringKey(text, textKey, lr, sr);
			tip = correctStringKey(tip, tipKey, lr, sr);

			// 対象のタグ要素の場合の処理
			RequestContextContainer container = getRequestContextContainer();
			// Without the request context container there is no tag stack, numberer or transit
			// manager, so the tag stops with E90004; the handlers below log it again and wrap it
			// in a JspException.
			if(container == null ){
				WcgAPDataException ce = new WcgAPDataException(CLASSNAME, "doStartTag",
															"E90004", new Object[] {"Common Tag", "null"});
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, "doStartTag", "E90004", new Object[] {"container", "null"});
				throw ce;
			}else{
				// PHeader要素が出現したのでタグ名のスタックをプッシュします
				container.getTagNameStack().push("PHeader");
			}

			// Writerを生成します
			TaglibHTMLWriterImpl writerIF = new TaglibHTMLWriterImpl(pageContext.getOut());


			// A null result from getDataModelInstance is replaced by a new PHeaderDataModel, so
			// updateDataModel never receives null; a model of another type fails this cast and
			// ends in the E90005 branch.
			PHeaderDataModel dataModel = (PHeaderDataModel)getDataModelInstance();
			if(dataModel == null){
				dataModel = new PHeaderDataModel();
			}

			// TagHandlerの属性データをdataModelへセットさせます
			LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
			// The concrete handler copies the resolved attributes into the model here, before
			// writePHeaderTag reads from it.
			this.updateDataModel(dataModel);
			LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);

			// writerIFとデータモデルをコンストラクタに渡してWriterを生成します
			PHeaderGUIFragmentWriter guiFragmentWriter = createGUIFragmentWriter(
													writerIF,
													dataModel,
													lookAccess,
													container.getNumberer());

			TransitContainer transitContainer = new TransitContainer();

			// 呼び出しに必要なものをコンテナに格納します
			transitContainer.setGUIFragmentWriter(guiFragmentWriter);
			transitContainer.setDataModel(dataModel);

			// The container is registered even though doEndTag only removes it, which keeps the
			// PHeader transit stack in step with the start and end tags.
			container.getTransitContainerManager().addPHeaderTransitContainer(transitContainer);


			// PHeader開始タグを出力
			// TaglibHTMLWriterImpl#initialize()を呼び出します
			// PHeaderGUIFragmentWriter#writePHeaderTag()
			// TaglibHTMLWriterImpl#finalize()を呼び出します
			writerIF.initialize();
			// Unlike PDesc, the header markup is written completely at start, and
			// EVAL_BODY_INCLUDE then lets any body follow it in the same output.
			guiFragmentWriter.writePHeaderTag();
			writerIF.finalize();


		} catch (WcgException ce) {

			//Logの記録
			LoggerHolder.getLogger().printException(
						ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
			// A WcgException is logged with its own class, method, message key and parameters.
			throw new JspException(ce);

		} catch (Exception e) {

			//Logの記録
			LoggerHolder.getLogger().printException(
						CLASSNAME, "doStartTag",
						"E90005", new Object[] {"PHeaderHandlerBase"}, e);

			// Any other failure, for example the model cast, is logged under E90005 with this
			// class name.
			throw new JspException(e);
		}

		LoggerHolder.getLogger().printEndMethod(CLASSNAME, "doStartTag", "I90001", null);
		return Tag.EVAL_BODY_INCLUDE;
	}


	/**
	* PHeader終了タグを処理するメソッド.<br>
	* 
	* @return int タグの次のアクションを指定するフラグ EVAL_PAGE
	* @exception JspException タグ処理でエラーが発生した場合
	*/
	public int doEndTag() throws JspException {
		String methodName = "doEndTag";

		LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
		try {
			// 対象のタグ要素の場合の処理
			RequestContextContainer container = getRequestContextContainer();
			// After the same null check as at start, the "PHeader" name pushed by doStartTag is
			// popped.
			if(container == null){
				WcgAPDataException ce = new WcgAPDataException(CLASSNAME, "doEndTag",
															"E90004", new Object[] {"Common Tag", "null"});
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, "doEndTag", "E90004", new Object[] {"container", "null"});
				throw ce;
			}else{
				// PHeader要素の処理が終ったのでタグ名のスタックをポップします
				container.getTagNameStack().pop();
			}

			// Removes the container added in doStartTag; no closing markup is written for PHeader.
			container.getTransitContainerManager().popPHeaderTransitContainer();

		} catch (WcgException ce) {

			//Logの記録
			LoggerHolder.getLogger().printException(
						ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);

			throw new JspException(ce);

		} catch (Exception e) {
			//Logの記録
			LoggerHolder.getLogger().printException(
						CLASSNAME, "doEndTag",
						"E90005", new Object[] {"PHeaderHandlerBase"}, e);

			throw new JspException(e);
		}
		LoggerHolder.getLogger().printEndMethod(CLASSNAME, "doEndTag", "I90001", null);
		// EVAL_PAGE lets the rest of the page be processed.
		return Tag.EVAL_PAGE;
	}


	/**
	 * 幅プロパティをセットします.
	 * @param width_ 幅プロパティ
	 */
	public void setWidth(String width_){
		// elParser evaluates the attribute as a String; String.class comes from the shared
		// stringClass cache, filled on the first call.
		width = (String)elParser(CLASSNAME, "setWidth", "",
				"width", width_, (stringClass == null ? (stringClass = classForName("java.lang.String")) :stringClass));
		widthSetted = true;
	}

	/**
	 * 幅のキーをセットします.
	 * @param widthKey_ 幅のWcgTermのKeyです
	 */
	public void setWidthKey(String widthKey_){
		// A width key alone also marks the width as set, so isWidthSetted covers both forms of the
		// attribute.
		widthKey = (String)elParser(CLASSNAME, "setWidthKey", "",
				"widthKey", widthKey_, (stringClass == null ? (stringClass = classForName("java.lang.String")) :stringClass));
		widthSetted = true;
	}

	/**
	 * 幅設定があるかを示します.<br>
	 * @return boolean  幅の設定がある場合trueを返却します
	 */
	public boolean isWidthSetted(){
		return widthSetted;
	}

	/**
	 * Setter.
	 *  
	 * @param text_ Text 設定値
	 */
	public void setText(String text_){
		// The text flag is set even when the evaluated value is null.
		text = (String)elParser(CLASSNAME, "setText", "",
				"text", text_, (stringClass == null ? (stringClass = classForName("java.lang.String")) :stringClass));
		textSetted = true;
	}

	/**
	 * テキストのキーをセットします.<br>
	 * 
	 * @param textKey_ Text WcgTermのKey
	 */
	public void setTextKey(String textKey_){
		// Setting only the text key also makes isTextSetted true.
		textKey = (String)elParser(CLASSNAME, "setTextKey", "",
				"textKey", textKey_, (stringClass == null ? (stringClass = classForName("java.lang.String")) :stringClass));
		textSetted = true;
	}

	/**
	 * setTextが呼び出されたか否か.<br>
	 * @return boolean
	 */
	public boolean isTextSetted(){
		return textSetted;
	}

	/**
	 * tipをセットします.<br>
	 * 
	 * @param tip_ tip
	 */
	public void setTip(String tip_){
		// Handled like the other setters: evaluated as a String, then flagged.
		tip = (String)elParser(CLASSNAME, "setTip", "",
				"tip", tip_, (stringClass == null ? (stringClass = classForName("java.lang.String")) :stringClass));
		tipSetted = true;
	}

	/**
	 * tipのキーをセットします.<br>
	 * 
	 * @param tipKey_ tipのWcgTerm KEY
	 */
	public void setTipKey(String tipKey_){
		// A tip key alone also makes isTipSetted true.
		tipKey = (String)elParser(CLASSNAME, "setTipKey", "",
				"tipKey", tipKey_, (stringClass == null ? (stringClass = classForName("java.lang.String")) :stringClass));
		tipSetted = true;
	}

	/**
	 * setTipが呼び出されたか否か.<br>
	 * @return boolean
	 */
	public boolean isTipSetted(){
		return tipSetted;
	}

	/**
	 * 新しいlookのインスタンスを設定します.<br>
	 * @param look_ 設定するlookのインスタンス
	 */
	public void setLook(Object look_){

		// Anything other than a PHeaderLook, null included, is logged as E90007 and thrown wrapped
		// in a RuntimeException, because this setter declares no checked exceptions.
		if(look_ instanceof PHeaderLook){
			lookAccess = (PHeaderLook)look_;
		}else{
			WcgInputDataException ce = new WcgInputDataException(CLASSNAME, "setLook", "E90007",
													new Object[] {"look", look_});
			LoggerHolder.getLogger().printException(
								ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
			//ここでは多重例外はキャッチせずそのまま投げます
			throw new java.lang.RuntimeException(ce);
		}
		return;
	}
	
	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
	 * same message, so the setters can call it inside a conditional expression.
	 */
	static java.lang.Class classForName(java.lang.String className) {
		try {
			return java.lang.Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}
	/**
	 * Static cache for String.class shared by all instances; it is null until the first setter
	 * call fills it.
	 */
	private static java.lang.Class stringClass;

}
