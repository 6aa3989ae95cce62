/*
 * Renders the opening and closing markup of a define-table JSP tag and hands its data model and
 * fragment writer to the request's tag container for the duration of the tag. Attribute setters
 * run before doStartTag. Each setter either stores an object directly or evaluates a string
 * through elParser, and sets a per-attribute flag. doStartTag resolves key-based string
 * attributes, checks the required ones, builds the model through the updateDataModel hook, pushes
 * the tag name and a TransitContainer, and writes the opening markup. doEndTag then writes the
 * closing markup and pops both.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table.TableContext;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.table.DefineTableGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.table.DefineTableLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

public abstract class DefineTableHandlerBase extends HandlerBase {

	/**
	 * Label passed to every log call and exception raised here, so entries name this class even
	 * when a subclass is running.
	 */
	final String className = "DefineTableHandlerBase";
	protected String m_id;
	private String m_idKey;
	/**
	 * Becomes true when either setId or setIdKey is called, so it only records that the attribute
	 * appeared, not that the value is non-null.
	 */
	private boolean m_idSetted = false;
	protected String m_tableId;
	private String m_tableIdKey;
	private boolean m_tableIdSetted = false;
	/**
	 * Unlike the string attributes, this has no key variant and is not passed through
	 * correctStringKey.
	 */
	protected TableContext m_tableContext;
	private boolean m_tableContextSetted = false;
	protected String m_postName;
	private String m_postNameKey;
	private boolean m_postNameSetted = false;
	protected String m_useOfColor;
	private String m_useOfColorKey;
	private boolean m_useOfColorSetted = false;
	protected String m_ifEmpty;
	private String m_ifEmptyKey;
	private boolean m_ifEmptySetted = false;
	/**
	 * Primitive, so it reads false when the attribute is never given.
	 */
	protected boolean m_showNumberOfAllRows;
	private boolean m_showNumberOfAllRowsSetted = false;
	/**
	 * Not checked in doStartTag; a null look is passed to the fragment writer as it is.
	 */
	protected DefineTableLook m_look;

	/**
	 * DefineTableGUIFragmentWriterのインスタンス化
	 */
	protected DefineTableGUIFragmentWriter
	createGUIFragmentWriter(HTMLWriterIF f_writerIF, DefineTableDataModel f_dataModel, DefineTableLook f_look, Numberer f_numberer) {
		// Called once per doStartTag; a subclass can override it to supply its own writer with the
		// same four inputs.
		return new DefineTableGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);
	}

	public int doStartTag() throws javax.servlet.jsp.JspException {
		String methodName = "doStartTag";
		LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);
		try {

			// Both resolvers are handed to every correctStringKey call below, which combines each
			// attribute's literal value with its key.
			StringResolver stringResolver = getStringResolver();
			LocaleResolver localeResolver = getLocaleResolver();

			// 文字列の補正
			m_id = this.correctStringKey(m_id, m_idKey, localeResolver, stringResolver);
			m_tableId = this.correctStringKey(m_tableId, m_tableIdKey, localeResolver, stringResolver);
			// postName is corrected but not in the required checks below, so it may remain null.
			m_postName = this.correctStringKey(m_postName, m_postNameKey, localeResolver, stringResolver);
			m_useOfColor = this.correctStringKey(m_useOfColor, m_useOfColorKey, localeResolver, stringResolver);
			m_ifEmpty = this.correctStringKey(m_ifEmpty, m_ifEmptyKey, localeResolver, stringResolver);
			
			// These checks run after correction, so an attribute given only as a key passes when
			// its resolved value is non-null. Each failure throws ChicAPDataException, which the
			// first catch logs and wraps in JspException.
			if(null == m_id) throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[]{"id", null});
			if(null == m_tableId) throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[]{"tableId", null});
			if(null == m_tableContext) throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[]{"tableContext", null});
			if(null == m_useOfColor) throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[]{"useOfColor", null});
			if(null == m_ifEmpty) throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[]{"ifEmpty", null});

			// コンテナの取得
			RequestContextContainer container = getRequestContextContainer();
			// Without the request container there is nowhere to store the transit data, so the tag
			// fails here.
			if(null == container) {
				LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[]{"container", null});
				throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[]{"Common Tag", null});
			}

			// Paired with the pop in doEndTag; the stack depth mirrors how many define-table tags
			// are open.
			container.getTagNameStack().push("DefineTable");
			// HTMLWriterのインスタンス化
			TaglibHTMLWriterImpl writer = new TaglibHTMLWriterImpl(pageContext.getOut());

			// The cast assumes getDataModelInstance returns a DefineTableDataModel; when it
			// returns null, an empty model is used instead.
			DefineTableDataModel dataModel = (DefineTableDataModel)getDataModelInstance();
			if(null == dataModel) dataModel = new DefineTableDataModel();

			LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
			// Subclass hook that fills the model from the tag attributes; the log calls around it
			// mark its start and end.
			updateDataModel(dataModel);
			LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);

			// ＤＴ用ＧＵＩ部品ライター取得
			DefineTableGUIFragmentWriter fw = createGUIFragmentWriter(writer, dataModel, m_look, container.getNumberer());

			// 値の組み立て
			// コンテナのTransitをインスタンス化し、フレームワークに必要な情報を保存
			TransitContainer tc = new TransitContainer();
			// The writer and model are kept here so doEndTag can reach the same instances when it
			// writes the closing markup.
			tc.setGUIFragmentWriter(fw);
			tc.setDataModel(dataModel);

			// コンテナに格納
			container.getTransitContainerManager().addDefineTableTransitContainer(tc);

			// 描画
			writer.initialize();
			// Opening markup is written between initialize and finalize, before the body is
			// evaluated.
			fw.startDefineTableTag();
			writer.finalize();

		} catch(ChicException ce) {
			// ChicException carries its own class, method, key and parameters, so the log points
			// to where it was raised rather than here.
			LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
			throw new javax.servlet.jsp.JspException(ce);
		} catch(Exception ex) {
			// Any other failure is logged under this class with the cause attached.
			LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[]{"DefineTableHandlerBase"}, ex);
			throw new javax.servlet.jsp.JspException(ex);
		}
		// Reached only on success, since both catch blocks rethrow.
		LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
		// EVAL_BODY_INCLUDE makes the body output go straight to the page between the opening and
		// closing markup.
		return javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws javax.servlet.jsp.JspException {
		String methodName = "doEndTag";
		LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);
		try {
			RequestContextContainer container = getRequestContextContainer();
			if(null == container) {
				LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[]{"container", null});
				throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[]{"Common Tag", null});
			}

			// Removes the tag name pushed by doStartTag.
			container.getTagNameStack().pop();
			// Peeked rather than popped, so the transit container stays registered while the
			// closing markup is written; it is popped only after writing succeeds.
			TransitContainer tc = container.getTransitContainerManager().peekDefineTableTransitContainer();

			DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter)tc.getGUIFragmentWriter();

			TaglibHTMLWriterImpl writer = new TaglibHTMLWriterImpl(pageContext.getOut());
			// The fragment writer still holds the writer created in doStartTag, so it is rebound
			// to a new writer over the current page output.
			fw.setHTMLWriterIF(writer);
			writer.initialize();
			fw.endDefineTableTag();
			writer.finalize();

			// Removed last, so if writing fails the container stays on the manager.
			container.getTransitContainerManager().popDefineTableTransitContainer();

		} catch(ChicException ce) {
			LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
			throw new javax.servlet.jsp.JspException(ce);
		} catch(Exception ex) {
			LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[]{"DefineTableHandlerBase"}, ex);
			throw new javax.servlet.jsp.JspException(ex);
        }
        LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
		return javax.servlet.jsp.tagext.Tag.EVAL_PAGE;
	}

	/**
	 * HTML要素のIDを取得して設定します。
	 */
	public void setId(String f_id) {
		// elParser evaluates the attribute as a String. The String class is looked up on the first
		// call and cached in the static field for later calls.
		m_id = (String)elParser("id", f_id, _stringClass != null ? _stringClass : (_stringClass = classForName("java.lang.String")));
		m_idSetted = true;
	}

	/**
	 * HTML要素のIDに対応するキーを取得して設定します。
	 */
	public void setIdKey(String f_idKey) {
		m_idKey = (String)elParser("idKey", f_idKey, _stringClass != null ? _stringClass : (_stringClass = classForName("java.lang.String")));
		// The key setter sets the same flag as setId, so isIdSetted cannot tell a literal id from
		// a key.
		m_idSetted = true;
	}

	/**
	 * 
	 * @return m_idSetted
	 */
	public boolean isIdSetted() {
		return m_idSetted;
	}

	/**
	 * Tableのコンテンツを格納するＩＤを取得して設定します。
	 */
	public void setTableId(String f_tableId) {
		m_tableId = (String)elParser("tableId", f_tableId, _stringClass != null ? _stringClass : (_stringClass = classForName("java.lang.String")));
		m_tableIdSetted = true;
	}

	/**
	 * Tableのコンテンツを格納するＩＤに対応するキーを取得して設定します。
	 */
	public void setTableIdKey(String f_tableIdKey) {
		m_tableIdKey = (String)elParser("tableIdKey", f_tableIdKey, _stringClass != null ? _stringClass : (_stringClass = classForName("java.lang.String")));
		m_tableIdSetted = true;
	}

	/**
	 * 
	 * @return m_tableIdSetted
	 */
	public boolean isTableIdSetted() {
		return m_tableIdSetted;
	}

	/**
	 * Tableの状態を保持する場所（TableContext）を取得して設定します。
	 */
	public void setTableContext(Object f_tableContext) {
		// Accepts a TableContext object or a string for elParser to evaluate. Any other value,
		// including null because instanceof fails on null, is logged and rethrown as an unchecked
		// exception.
		if (f_tableContext instanceof TableContext) {
			m_tableContext = (TableContext) f_tableContext;
		} else if (f_tableContext instanceof String) {
			m_tableContext = (TableContext)elParser("tableContext", (String) f_tableContext, _tableContextClass != null ? _tableContextClass : (_tableContextClass = classForName("jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table.TableContext")));
		} else {
			ChicAPDataException ex = new ChicAPDataException(className, "setTableContext", "KEHG90004-E", new Object[]{"tableContext", f_tableContext});
			LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
			throw new RuntimeException(ex);
		}
		m_tableContextSetted = true;
	}

	/**
	 * 
	 * @return m_tableContextSetted
	 */
	public boolean isTableContextSetted() {
		return m_tableContextSetted;
	}

	/**
	 * DTに含まれる対象のＦＯＲＭのnameを取得して設定します。
	 */
	public void setPostName(String f_postName) {
		m_postName = (String)elParser("postName", f_postName, _stringClass != null ? _stringClass : (_stringClass = classForName("java.lang.String")));
		m_postNameSetted = true;
	}

	/**
	 * DTに含まれる対象のＦＯＲＭのnameに対応するキーを取得して設定します。
	 */
	public void setPostNameKey(String f_postNameKey) {
		m_postNameKey = (String)elParser("postNameKey", f_postNameKey, _stringClass != null ? _stringClass : (_stringClass = classForName("java.lang.String")));
		m_postNameSetted = true;
	}

	/**
	 * 
	 * @return m_postNameSetted
	 */
	public boolean isPostNameSetted() {
		return m_postNameSetted;
	}

	/**
	 * DTの色をどこまで使うかを指定します。
	 */
	public void setUseOfColor(String f_useOfColor) {
		m_useOfColor = (String)elParser("useOfColor", f_useOfColor, _stringClass != null ? _stringClass : (_stringClass = classForName("java.lang.String")));
		m_useOfColorSetted = true;
	}

	/**
	 * DTの色をどこまで使うかの指定に対応するキーを取得して設定します。
	 */
	public void setUseOfColorKey(String f_useOfColorKey) {
		m_useOfColorKey = (String)elParser("useOfColorKey", f_useOfColorKey, _stringClass != null ? _stringClass : (_stringClass = classForName("java.lang.String")));
		m_useOfColorSetted = true;
	}

	/**
	 * 
	 * @return m_useOfColorSetted
	 */
	public boolean isUseOfColorSetted() {
		return m_useOfColorSetted;
	}

	/**
	 * テーブルが空の時に、表示する文字列を取得して設定します。
	 */
	public void setIfEmpty(String f_ifEmpty) {
		m_ifEmpty = (String)elParser("ifEmpty", f_ifEmpty, _stringClass != null ? _stringClass : (_stringClass = classForName("java.lang.String")));
		m_ifEmptySetted = true;
	}

	/**
	 * テーブルが空の時に、表示する文字列に対応するキーを取得して設定します。
	 */
	public void setIfEmptyKey(String f_ifEmptyKey) {
		m_ifEmptyKey = (String)elParser("ifEmptyKey", f_ifEmptyKey, _stringClass != null ? _stringClass : (_stringClass = classForName("java.lang.String")));
		m_ifEmptySetted = true;
	}

	/**
	 * 
	 * @return m_ifEmptySetted
	 */
	public boolean isIfEmptySetted() {
		return m_ifEmptySetted;
	}

	/**
	 * 総件数を表示するか否かを指定します。
	 */
	public void setShowNumberOfAllRows(Object f_showNumberOfAllRows) {
		// A Boolean is used directly and a String is evaluated as Boolean. Null or other types are
		// logged and rethrown as an unchecked exception.
		if (f_showNumberOfAllRows instanceof Boolean) {
			m_showNumberOfAllRows = ((Boolean) f_showNumberOfAllRows).booleanValue();
		} else if (f_showNumberOfAllRows instanceof String) {
			m_showNumberOfAllRows = ((Boolean)elParser("showNumberOfAllRows", (String) f_showNumberOfAllRows, _booleanClass != null ? _booleanClass : (_booleanClass = classForName("java.lang.Boolean")))).booleanValue();
		} else {
			ChicAPDataException ex = new ChicAPDataException(className, "setShowNumberOfAllRows", "KEHG90004-E", new Object[]{"showNumberOfAllRows", f_showNumberOfAllRows});
			LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
			throw new RuntimeException(ex);
		}
		m_showNumberOfAllRowsSetted = true;
	}

	/**
	 * 
	 * @return m_showNumberOfAllRowsSetted
	 */
	public boolean isShowNumberOfAllRowsSetted() {
		return m_showNumberOfAllRowsSetted;
	}

	/**
	 * DefineTableのlookを設定します。
	 */
	public void setLook(Object f_look) {
		// Same accept-or-evaluate rule as setTableContext, but no flag records that look was set.
		if (f_look instanceof DefineTableLook) {
			m_look = (DefineTableLook) f_look;
		} else if (f_look instanceof String) {
			m_look = (DefineTableLook)elParser("look", (String) f_look, _defineTableLookClass != null ? _defineTableLookClass : (_defineTableLookClass = classForName("jp.co.Elbelio.soft.j2ee.commongui.ph1.look.table.DefineTableLook")));
		} else {
			ChicAPDataException ex = new ChicAPDataException(className, "setLook", "KEHG90004-E", new Object[]{"look", f_look});
			LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
			throw new RuntimeException(ex);
		}
	}

	/**
	 * 
	 * @param className
	 * @return 指定された名前のクラス
	 */
	static Class classForName(java.lang.String className) {
		try {
			// ClassNotFoundException is converted to an unchecked NoClassDefFoundError, so the
			// setters that use this method need not declare it.
			return Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	};

	// Strings
	static Class _stringClass;

	// TableContext
	static Class _tableContextClass;

	// Booleans
	static Class _booleanClass;

	// DefineTableLook
	static Class _defineTableLookClass;

}
