/*
 * Writes the opening and closing markup of a PDesc element in a JSP property table. The setters
 * store width and height, each as a plain value or a key, through elParser and record that the
 * property was given. doStartTag resolves each value and key pair, pushes "PDesc" on the request's
 * tag-name stack, and builds a PDescDataModel that the concrete handler's updateDataModel fills.
 * It then registers a TransitContainer holding that model and its fragment writer, and writes the
 * start markup. doEndTag pops the tag name, takes the same container back with peek, writes the
 * closing markup through its writer and only then pops the container, so each start must be paired
 * with its end in nesting order.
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
import jp.co.elbelio.soft.sed.common.component.html.proptable.PDescGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.proptable.PDescLook;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PDescDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * PDesc要素のHandlerの基底クラスです.
 */
public abstract class PDescHandlerBase extends HandlerBase {


	/** クラス名 */
	private static final String CLASSNAME = "PDescHandlerBase";

	/** width 幅プロパティ */
	protected String width;
	/** widthKey PDescGUIFragmentWriter用 */
	private String widthKey;
	/** 幅設定有無 */
	private boolean widthSetted = false;

	/** height 高さプロパティ */
	protected String height;
	/** heightKey PDescGUIFragmentWriter用*/
	private String heightKey;
	/** 高さ設定有無 */
	private boolean heightSetted = false;

	/** lookを保持するフィールド */
	protected PDescLook lookAccess;


	/**
	* PDescHandlerBase.
	*/
	protected PDescHandlerBase() {
		super();
	}

	/**
	 * PDescGUIFragmentWriterのインスタンスを作ります.<br>
	 * @param writerIF TaglibHTMLWriterImpl
	 * @param dataModel PDescDataModel
	 * @param look PDescLook
	 * @param numberer Numberer
	 * @return PDescGUIFragmentWriter
	 */
	protected PDescGUIFragmentWriter createGUIFragmentWriter(
													HTMLWriterIF writerIF,
													PDescDataModel dataModel,
													PDescLook look,
													Numberer numberer) {

		// Kept as its own protected step so a subclass can return a different writer; doStartTag
		// passes lookAccess as it stands, which is null when setLook was never called, and the
		// Numberer of the request context container.
		return new PDescGUIFragmentWriter(writerIF, dataModel, look, numberer);
	}

	/**
	* PDesc開始タグを処理するメソッド.<br>
	* @return int タグの次のアクションを指定するフラグ EVAL_BODY_INCLUDE
	* @exception JspException タグ処理でエラーが発生した場合
	*/
	public int doStartTag() throws JspException {
		String methodName = "doStartTag";

		// Start and end of the method are logged with the message keys I90000 and I90001; the end
		// entry is written only on the normal path, because every failure leaves through a
		// JspException.
		LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
		try {

			// setterでセットされた属性値をタグ変換しつつセットします
			StringResolver sr = getStringResolver();
			// Both resolvers are fetched once and shared by the width and height calls below.
			LocaleResolver lr = getLocaleResolver();
			// Each property is replaced by what correctStringKey makes from the literal value, its
			// key and the two resolvers; this happens at tag start, after the container has called
			// all the setters.
			width = correctStringKey(width, widthKey, lr, sr);
			height = correctStringKey(height, heightKey, lr, sr);

			RequestContextContainer container = getRequestContextContainer();
			// Without the request context container there is no tag stack, numberer or transit
			// manager to work with, so the tag stops with E90004; the catch blocks below log it
			// again and wrap it in a JspException.
			if(container == null){
				WcgAPDataException ce = new WcgAPDataException(CLASSNAME, "doStartTag",
															"E90004", new Object[] {"Common Tag", "null"});
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, "doStartTag", "E90004", new Object[] {"container", "null"});
				throw ce;
			}else{
				// pDesc要素が出現したのでタグ名のスタックにプッシュします
				container.getTagNameStack().push("PDesc");
			}

			// Writerを生成します
			TaglibHTMLWriterImpl writerIF = new TaglibHTMLWriterImpl(pageContext.getOut());

			// モデルを生成します
			PDescDataModel dataModel = (PDescDataModel)getDataModelInstance();
			// getDataModelInstance may supply the model; when it returns null a new PDescDataModel
			// is used, so updateDataModel never receives null here. A model of another type fails
			// the cast and ends in the generic E90005 branch.
			if(dataModel == null){
				dataModel = new PDescDataModel();
			}

			// TagHandlerの属性データをdataModelへセットさせます
			LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
			// The concrete handler copies the resolved attributes into the model here, before
			// startPDescTag writes any output from it.
			this.updateDataModel(dataModel);
			LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);

			// writerIFとデータモデルをコンストラクタに渡してGUIWriterを生成します
			PDescGUIFragmentWriter guiFragmentWriter = createGUIFragmentWriter(
													writerIF,
													dataModel,
													lookAccess,
													container.getNumberer());

			TransitContainer transitContainer = new TransitContainer();

			// 呼び出しに必要なものをコンテナに格納します
			transitContainer.setGUIFragmentWriter(guiFragmentWriter);
			transitContainer.setDataModel(dataModel);

			// Registering the container is what lets doEndTag reach this element's writer and
			// model again; doEndTag reads it with peek and removes it only after the closing
			// markup is written.
			container.getTransitContainerManager().addPDescTransitContainer(transitContainer);

			// 開始タグを出力します
			// TaglibHTMLWriterImpl#initialize()を呼び出します
			// PDescGUIFragmentWriter#startPDescTag()を呼び出します
			writerIF.initialize();
			// Output is written between initialize and finalize on writerIF; returning
			// EVAL_BODY_INCLUDE afterwards lets the tag body be written into the same page output
			// after this start markup.
			guiFragmentWriter.startPDescTag();
			writerIF.finalize();

		} catch (WcgException ce) {
			//Logの記録
			LoggerHolder.getLogger().printException(
						ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
			// A WcgException carries its own class, method, message key and parameters, so the log
			// entry uses those rather than this method's names.
			throw new JspException(ce);

		} catch (Exception e) {
			//Logの記録
			LoggerHolder.getLogger().printException(
						CLASSNAME, "doStartTag",
						"E90005", new Object[] {"PDescHandlerBase"}, e);
			// Any other failure, such as a ClassCastException from the model cast, is logged under
			// E90005 with this class name and wrapped the same way.
			throw new JspException(e);
		}
		LoggerHolder.getLogger().printEndMethod(CLASSNAME, "doStartTag", "I90001", null);
		return Tag.EVAL_BODY_INCLUDE;
	}

	/**
	* Pdesc終了タグを処理するメソッド.<br>
	* @return int タグの次のアクションを指定するフラグ EVAL_PAGE
	* @exception JspException タグ処理でエラーが発生した場合
	*/
	public int doEndTag() throws JspException {
		String methodName = "doEndTag";

		LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
		try {
			// 対象のタグ要素の場合の処理
			RequestContextContainer container = getRequestContextContainer();
			// The same null check as in doStartTag; when it passes, the "PDesc" name pushed at
			// start is popped.
			if(container == null){
				WcgAPDataException ce = new WcgAPDataException(CLASSNAME, "doEndTag",
															"E90004", new Object[] {"Common Tag", "null"});
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, "doEndTag", "E90004", new Object[] {"container", "null"});
				throw ce;
			}else{
				// pDesc要素の処理が終ったのでタグ名のスタックをポップします
				container.getTagNameStack().pop();
			}

			// Peek rather than pop: the container must stay registered while the closing markup is
			// written, and it is removed at the end of this method.
			TransitContainer transitContainer = container.getTransitContainerManager().peekPDescTransitContainer();

			// The writer built in doStartTag is reused so the closing markup comes from the same
			// model and look, but it is handed a new HTML writer because pageContext.getOut() is
			// read again for this call.
			PDescGUIFragmentWriter guiFragment = (PDescGUIFragmentWriter)transitContainer.getGUIFragmentWriter();

			// 終了タグを出力します
			TaglibHTMLWriterImpl writerIF = new TaglibHTMLWriterImpl(pageContext.getOut());

			// PDescGUIFragmentWriter#setHTMLWriterIF()を呼び出します
			// TaglibHTMLWriterImpl#initialize()を呼び出します
			// PDescGUIFragmentWriter#endPDescTag()を呼び出します
			// TaglibHTMLWriterImpl#finalize()を呼び出します
			guiFragment.setHTMLWriterIF(writerIF);

			writerIF.initialize();

			// The closing markup is written inside the same initialize and finalize pair used at
			// start.
			guiFragment.endPDescTag();
			writerIF.finalize();

			// Popping last means a failure while writing leaves the container registered, since
			// the exception skips this line.
			container.getTransitContainerManager().popPDescTransitContainer();

		} catch (WcgException ce) {

			//Logの記録
			LoggerHolder.getLogger().printException(
						ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);

			throw new JspException(ce);

		} catch (Exception e) {
			//Logの記録
			LoggerHolder.getLogger().printException(
						CLASSNAME, "doEndTag",
						"E90005", new Object[] {"PDescHandlerBase"}, e);

			throw new JspException(e);
		}
		LoggerHolder.getLogger().printEndMethod(CLASSNAME, "doEndTag", "I90001", null);

		// EVAL_PAGE tells the JSP container to go on with the rest of the page.
		return Tag.EVAL_PAGE;
	}

	/**
	 * 幅をセットします.
	 * @param width_ プロパティ設定
	 */
	public void setWidth(String width_){

		// elParser evaluates the attribute as a String; String.class is looked up once through
		// classForName and cached in stringClass, then reused by every setter.
		width = (String)elParser(CLASSNAME, "setWidth", "",
				"width", width_, (stringClass == null ? (stringClass = classForName("java.lang.String")) :stringClass));
		// The flag records that the attribute was given even when its evaluated value is null.
		widthSetted = true;
	}

	/**
	 * 幅のキーをセットします.
	 * @param widthKey_ WcgTermのキー
	 */
	public void setWidthKey(String widthKey_){
		// Giving only widthKey also sets widthSetted, so isWidthSetted is true for either form of
		// the width attribute.
		widthKey = (String)elParser(CLASSNAME, "setWidthKey", "",
				"widthKey", widthKey_, (stringClass == null ? (stringClass = classForName("java.lang.String")) :stringClass));
		widthSetted = true;
	}

	/**
	 * setWidthが呼び出されたか否か.<br>
	 * @return boolean  setWidthが呼び出されときtrueを返却します
	 */
	public boolean isWidthSetted(){
		return widthSetted;
	}

	/**
	 * 高さをセットします.<br>
	 * 
	 * @param height_ 高さ
	 */
	public void setHeight(String height_){
		// Handled like setWidth: evaluated by elParser as a String, and the height flag is set.
		height = (String)elParser(CLASSNAME, "setHeight", "",
				"height", height_, (stringClass == null ? (stringClass = classForName("java.lang.String")) :stringClass));
		heightSetted = true;
	}

	/**
	 * 高さのキーをセットします.<br>
	 * @param heightKey_ HEIGHT WcgTermのKey
	 */
	public void setHeightKey(String heightKey_){
		// As with widthKey, a height key alone also marks the height as set.
		heightKey = (String)elParser(CLASSNAME, "setHeightKey", "",
				"heightKey", heightKey_, (stringClass == null ? (stringClass = classForName("java.lang.String")) :stringClass));
		heightSetted = true;
	}

	/**
	 * setHeightが呼び出されたか否か.<br>
	 * @return boolean setHeightが呼び出されときtrueを返却します
	 */
	public boolean isHeightSetted(){
		return heightSetted;
	}
	/**
	 * 新しいlookのインスタンスを設定します.<br>
	 *
	 * @param look_ 設定するlookのインスタンス
	 */
	public void setLook(Object look_){

		// Anything that is not a PDescLook, null included, is rejected: E90007 is logged here and
		// the exception is thrown wrapped in a RuntimeException, because this setter declares no
		// checked exceptions.
		if(look_ instanceof PDescLook){
		lookAccess = (PDescLook)look_;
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
	 * Loads a class by name and turns the checked ClassNotFoundException into an unchecked
	 * NoClassDefFoundError with the same message, so the setters' conditional expressions need no
	 * try block.
	 */
	static java.lang.Class classForName(java.lang.String className) {
		try {
			return java.lang.Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}
	/**
	 * Cache for String.class, static and so shared by every instance of this class; it starts null
	 * and is filled by the first setter call.
	 */
	private static java.lang.Class stringClass;

}
