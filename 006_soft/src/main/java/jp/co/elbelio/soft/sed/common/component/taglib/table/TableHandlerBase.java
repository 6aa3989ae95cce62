/*
 * Implements the start and end handling of a "Table" custom JSP tag that must sit inside a
 * "DefineTable" tag. doStartTag resolves four keyed string attributes and requires sortAt and
 * filteringAt to end up non-null. It then checks the request's tag-name stack, pushes "Table", and
 * lets the subclass update the DefineTable data model held by the top DefineTable
 * TransitContainer. Finally it has that container's fragment writer emit the table start to the
 * page output. doEndTag pops the stack and emits the table end through the same writer, and
 * failures in either method are logged and rethrown as JspException.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgIllegalTagStructureException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.table.DefineTableGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.table.DefineTableLook;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

public abstract class TableHandlerBase extends HandlerBase {

	private static final String CLASSNAME = "TableHandlerBase";
	
	/**
	 * Raw sort attribute from the tag; doStartTag overwrites it with the value resolved together
	 * with sortAtKey, and the tag fails if that result is null.
	 */
	protected String sortAt;
	private String  sortAtKey;
	/**
	 * Set to true by either setSortAt or setSortAtKey and never reset in this class, so it records
	 * that the page gave the attribute in either form.
	 */
	private boolean sortAtSetted = false;

	protected String filteringAt;
	private String  filteringAtKey;
	private boolean filteringAtSetted = false;

	/**
	 * Resolved like sortAt in doStartTag, but neither height nor width is required to be non-null.
	 */
	protected String height;
	private String  heightKey;
	private boolean heightSetted = false;

	protected String width;
	private String  widthKey;
	private boolean widthSetted = false;



	// フラグメントライターを生成するメソッド。
	protected DefineTableGUIFragmentWriter createGUIFragmentWriter(
			HTMLWriterIF                hwif
	,		DefineTableDataModel table
	,		DefineTableLook         look
	,		Numberer numberer) {
		// Neither tag method in this class calls this; both use the writer already stored in the
		// DefineTable TransitContainer.
		return new DefineTableGUIFragmentWriter(
				hwif
		,		table
		,		look
		,		numberer);
	}



	// タグ開始時処理を行う。
	public int doStartTag() throws JspException {
		// Used as the method name in log entries and in the exceptions raised below.
		String methodName = "doStartTag";
		LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
		try {
			// リゾルバを取得する
			StringResolver stringResolver = this.getStringResolver();
			// Both resolvers are fetched once and shared by all four attribute resolutions.
			LocaleResolver localeResolver = this.getLocaleResolver();

			// キー付き属性を解決する。
			sortAt = correctStringKey(sortAt, sortAtKey, localeResolver, stringResolver);
			filteringAt = correctStringKey(filteringAt, filteringAtKey, localeResolver, stringResolver);
			height = correctStringKey(height, heightKey, localeResolver, stringResolver);
			width = correctStringKey(width, widthKey, localeResolver, stringResolver);

			// 属性チェック
			if (sortAt == null) {
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{
						"sortAt", "null"});
				throw new WcgAPDataException(
						CLASSNAME
								, methodName
								, "E90004"
								, new Object[]{"sortAt", "null"});
			}
			if (filteringAt == null) {
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{
						"filteringAt", "null"});
				throw new WcgAPDataException(
						CLASSNAME
								, methodName
								, "E90004"
								, new Object[]{"filteringAt", "null"});
			}
			// 共通部
			RequestContextContainer container = this.getRequestContextContainer();
			// Without the request-scoped container there is no tag stack or TransitContainer to
			// work with, so the tag stops here.
			if(container == null){
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{
						"container", "null"});
				throw new WcgAPDataException(
						CLASSNAME
								, methodName
								, "E90004"
								, new Object[]{"Common Tag", "null"});
			}
			// Stack.search returns -1 only when "DefineTable" is absent at every depth, so a Table
			// nested anywhere below a DefineTable passes, not only a direct child.
			if(container.getTagNameStack().empty() || container.getTagNameStack().search("DefineTable")<0){
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90003", new Object[]{"Table", "no parent"});
				throw new WcgIllegalTagStructureException(CLASSNAME, methodName, "E90003", new Object[]{"Table", "no parent"});
			}
			// Pushed only after all checks succeed; nested Tbody tags search for this entry, and
			// doEndTag pops it.
			container.getTagNameStack().push("Table");

			// TransitContainerを取得する
			TransitContainer tc = container.getTransitContainerManager().peekDefineTableTransitContainer();

			// TransitContainerのDataModelを更新する
			DefineTableDataModel model = (DefineTableDataModel) tc.getDataModel();
			//(本メソッドの実装はサブクラス側)
			LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
			// The subclass changes the model before the writer runs, so startTableTag below
			// already sees the updated model.
			this.updateDataModel(model);
			LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);

			// フラグメントライターの取得
			DefineTableGUIFragmentWriter fw =
					(DefineTableGUIFragmentWriter)tc.getGUIFragmentWriter();

			//ＨＴｍｌワイタをラッピングして初期化
			TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
			// A new wrapper around the current JspWriter is attached on every call, so the shared
			// writer always writes to this tag's present output.
			fw.setHTMLWriterIF(impl);
			// initialize must come before the writer emits markup, and finalize follows it below.
			impl.initialize();

			// フラグメントライタを操作する
			fw.startTableTag();

			//後処理
			impl.finalize();

		} catch (WcgException ce) {
			// WcgException already carries the class, method, key and parameters from where it was
			// raised, so those are logged instead of this method's.
			LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
			throw new JspException(ce);
		} catch (Exception e) {
			// Any other failure, such as a failed cast of the model or writer, is logged under
			// E90005 with this class name.
			LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{CLASSNAME}, e);
			throw new JspException(e);
		}

		LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
		// The body is evaluated and written straight to the same output, between the table start
		// and end written by the two tag methods.
		return EVAL_BODY_INCLUDE;

	}



	// タグ終了時処理を行う。
	public int doEndTag() throws JspException {
		String methodName = "doEndTag";
		LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
		try {
			// 共通部
			RequestContextContainer container = this.getRequestContextContainer();
			if(container == null){
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{
						"container", "null"});
				throw new WcgAPDataException(
						CLASSNAME
								, methodName
								, "E90004"
								, new Object[]{"Common Tag", "null"});
			}
			// Pops whatever is on top, relying on it being the "Table" entry pushed by doStartTag.
			container.getTagNameStack().pop();

			// TransitContainerから制御オブジェクトを取得する
			TransitContainer tc = container.getTransitContainerManager().peekDefineTableTransitContainer();

			// フラグメントライターの取得
			DefineTableGUIFragmentWriter fw =
					(DefineTableGUIFragmentWriter)tc.getGUIFragmentWriter();

			//ＨＴｍｌワイタをラッピングして初期化
			TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
			fw.setHTMLWriterIF(impl);
			impl.initialize();

			// フラグメントライタを操作する
			fw.endTableTag();

			//後処理
			impl.finalize();

		} catch (WcgException ce) {
			LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
			throw new JspException(ce);
		} catch (Exception e) {
			LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{CLASSNAME}, e);
			throw new JspException(e);
		}
		LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
		// Lets the rest of the page continue after the table end is written.
		return EVAL_PAGE;
	}





	public void setSortAt(String sortAt) {
		// The value goes through elParser as a String; stringClass is loaded on first use and
		// cached for every later setter.
		this.sortAt = (String)elParser("TableHandlerBase", "setSortAt", "", "sortAt", sortAt, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
		sortAtSetted = true;
	}
	public void setSortAtKey(String sortAtKey) {
		this.sortAtKey = (String)elParser("TableHandlerBase", "setSortAtKey", "", "sortAtKey", sortAtKey, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
		// Sets the same flag as setSortAt, so a key alone also marks the attribute as given.
		sortAtSetted = true;
	}
	public boolean isSortAtSetted() {
		return sortAtSetted;
	}

	public void setFilteringAt(String filteringAt) {
		// Same pattern as setSortAt: parsed as a String, then flagged.
		this.filteringAt = (String)elParser("TableHandlerBase", "setFilteringAt", "", "filteringAt", filteringAt, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
		filteringAtSetted = true;
	}
	public void setFilteringAtKey(String filteringAtKey) {
		this.filteringAtKey = (String)elParser("TableHandlerBase", "setFilteringAtKey", "", "filteringAtKey", filteringAtKey, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
		filteringAtSetted = true;
	}
	public boolean isFilteringAtSetted() {
		return filteringAtSetted;
	}

	public void setHeight(String height) {
		this.height = (String)elParser("TableHandlerBase", "setHeight", "", "height", height, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
		heightSetted = true;
	}
	public void setHeightKey(String heightKey) {
		this.heightKey = (String)elParser("TableHandlerBase", "setHeightKey", "", "heightKey", heightKey, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
		heightSetted = true;
	}
	public boolean isHeightSetted() {
		return heightSetted;
	}

	public void setWidth(String width) {
		this.width = (String)elParser("TableHandlerBase", "setWidth", "", "width", width, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
		widthSetted = true;
	}
	public void setWidthKey(String widthKey) {
		this.widthKey = (String)elParser("TableHandlerBase", "setWidthKey", "", "widthKey", widthKey, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
		widthSetted = true;
	}
	public boolean isWidthSetted() {
		return widthSetted;
	}


	
	// クラス定義
	static Class stringClass;

	// クラスロード処理を実装する。
	static Class loadClass(String name) {
		try {
			// ClassNotFoundException becomes NoClassDefFoundError, an unchecked Error, so the
			// setters need no throws clause.
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


}
