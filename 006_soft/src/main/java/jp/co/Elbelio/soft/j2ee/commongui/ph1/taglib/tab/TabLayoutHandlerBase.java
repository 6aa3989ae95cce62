/*
 * Implements the common part of a JSP tag that renders a tab layout. doStartTag resolves key-given
 * attributes, checks the id, lets the subclass fill a data model and builds a
 * TabLayoutGUIFragmentWriter to write the opening markup. It pushes the tag name and a
 * TransitContainer holding the writer and model onto the per-request RequestContextContainer.
 * doEndTag peeks that same TransitContainer to write the closing markup, then pops both stacks.
 * Each start must therefore be matched by an end, and nested layouts stack last-in first-out.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.tab;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.tab.TabLayoutGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.tab.TabLayoutLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.tab.TabLayoutDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

public abstract class TabLayoutHandlerBase extends HandlerBase {
/**
 * Passed as the class name to every log call and to every exception this class creates.
 */
final String className = "TabLayoutHandlerBase";

/* ******************
 * コンポーネント
 ****************** */
protected String m_id;
/**
 * Each attribute has three fields: a literal value, a key, and a flag that either setter raises.
 * doStartTag replaces the value with whatever correctStringKey returns from the value, the key and
 * the two resolvers.
 */
private String m_idKey;
/**
 * Only the setters write this flag and the shown code never clears it, so it reports that an
 * attribute was given, not which form.
 */
private boolean m_idSetted = false;
protected String m_postName;
private String m_postNameKey;
private boolean m_postNameSetted = false;
protected String m_clickHandler;
private String m_clickHandlerKey;
private boolean m_clickHandlerSetted = false;
protected String m_depth;
private String m_depthKey;
private boolean m_depthSetted = false;
protected String m_focusedTabId;
private String m_focusedTabIdKey;
private boolean m_focusedTabIdSetted = false;
protected String m_width;
private String m_widthKey;
private boolean m_widthSetted = false;
protected String m_height;
private String m_heightKey;
private boolean m_heightSetted = false;
protected String m_urlBase;
private String m_urlBaseKey;
private boolean m_urlBaseSetted = false;
/**
 * Set only through setLook and handed unchanged to the writer, so it is null if the page never
 * sets look.
 */
protected TabLayoutLook m_look;

/* ******************
 * GUIFragmentWriterの生成
 ****************** */
/**
 * GUIFragmentWriter生成メソッド
 * サブクラスで動的にGUIFragmentWriterのサブクラスのインスタンスを生成する場合には
 * このメソッドをオーバーライドしても良い
 * @param f_writerIF HTMLWriterIF
 * @param f_dataModel データモデルインスタンス
 * @param f_look 見た目定義
 * @param f_numberer 採番クラス
 * @return GUIFragmentWriter
 */
protected TabLayoutGUIFragmentWriter createGUIFragmentWriter(
		HTMLWriterIF f_writerIF, TabLayoutDataModel f_dataModel, TabLayoutLook f_look, Numberer f_numberer) {
	// Default factory; doStartTag calls it once per tag, and subclasses can return a writer
	// subclass here.
	return new TabLayoutGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);
}

/* ******************
 * タグの処理メソッド
 ****************** */
/**
 * タグの開始処理
 * @return EVAL_BODY_INCLUDE
 * @throws JspException ChicExceptionをラップしている
 */
public int doStartTag() throws JspException {
	String methodName = "doStartTag";
	// Start and end of each method are logged under fixed message keys, and the end log is only
	// reached when no exception occurs.
	LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);
	try {
		// キー指定された値の解決
		StringResolver stringResolver = getStringResolver();
		LocaleResolver localeResolver = getLocaleResolver();
		// Resolution runs before the id check, so an id supplied only through idKey still passes
		// it.
		m_id = correctStringKey(m_id, m_idKey, localeResolver, stringResolver);
		m_postName = correctStringKey(m_postName, m_postNameKey, localeResolver, stringResolver);
		m_clickHandler = correctStringKey(m_clickHandler, m_clickHandlerKey, localeResolver, stringResolver);
		m_depth = correctStringKey(m_depth, m_depthKey, localeResolver, stringResolver);
		m_focusedTabId = correctStringKey(m_focusedTabId, m_focusedTabIdKey, localeResolver, stringResolver);
		m_width = correctStringKey(m_width, m_widthKey, localeResolver, stringResolver);
		m_height = correctStringKey(m_height, m_heightKey, localeResolver, stringResolver);
		m_urlBase = correctStringKey(m_urlBase, m_urlBaseKey, localeResolver, stringResolver);

		// 動的コンポーネントの値のミニマムチェック
		if (m_id == null)  {
			// id is the only attribute that must be non-null; every other attribute may stay null
			// here and is left to the writer.
			throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[]{"id", null});
		}

		// 採番コンテナの取得
		RequestContextContainer container = getRequestContextContainer();
		// Without the request container there is no tag name stack, numberer or transit container
		// manager, so the tag fails. The catch below turns this into a JspException.
		if (container == null) {
			LoggerHolder.getLogger()
				.printTraceMsg(className, methodName, "KEHG90004-E", new Object[]{"container", null});
			throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[]{"Common Tag", null});
		}

		// 親タグの設定
		container.getTagNameStack().push("TabLayout");

		// HTMLWriterIFの取得
		TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());

		// データモデルの生成
		TabLayoutDataModel model = (TabLayoutDataModel) getDataModelInstance();
		// When getDataModelInstance yields nothing, an empty default model is used so
		// updateDataModel always gets a non-null instance.
		if (model == null) {
			model = new TabLayoutDataModel();
		}

		// ユーザのデータモデル更新処理の呼び出し
		LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
		// The subclass hook runs after all attributes are resolved and before the writer receives
		// the model, so its changes are what gets rendered.
		updateDataModel(model);
		LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);

		// GUIFragmentWriterの生成
		TabLayoutGUIFragmentWriter fw = createGUIFragmentWriter(impl, model, m_look, container.getNumberer());

		// トランジットコンテナの生成
		TransitContainer tc = new TransitContainer();
		// The writer and model travel to doEndTag and to nested tags through this container, which
		// avoids keeping them in fields.
		tc.setGUIFragmentWriter(fw);
		tc.setDataModel(model);

		// トランジットコンテナの登録
		container.getTransitContainerManager().addTabLayoutTransitContainer(tc);

		// GUIFragmentWriterの処理呼び出し
		impl.initialize();
		// Opening markup is written between initialize and finalize on the writer wrapped around
		// the page's current output.
		fw.startTabLayoutTag();
		impl.finalize();
	} catch (ChicException ce) {
		LoggerHolder.getLogger()
			.printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
		// A ChicException is logged with the class, method, key and params it carries, not this
		// method's, then wrapped so the JSP engine sees a JspException.
		throw new JspException(ce); 
	} catch (Exception e) {
		// Any other failure is logged under a generic key with the cause attached and wrapped the
		// same way.
		LoggerHolder.getLogger()
			.printException(className, methodName, "KEHG90005-E", new Object[]{className}, e);
		throw new JspException(e);
	}
	LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
	// EVAL_BODY_INCLUDE makes the body run, so nested tags see this layout's transit container on
	// top of the stack.
	return EVAL_BODY_INCLUDE;
}

/**
 * タグ終了処理
 * @return EVAL_PAGE
 * @throws JspException ChicExceptionをラップしている
 */
public int doEndTag() throws JspException {
	// ローカル変数定義など
	String methodName = "doEndTag";
	LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);
	try {
		// 採番コンテナの取得
		RequestContextContainer container = getRequestContextContainer();
		// Same container check as in doStartTag, since doEndTag depends on the stacks that
		// doStartTag filled.
		if (container == null) {
			LoggerHolder.getLogger()
				.printTraceMsg(className, methodName, "KEHG90004-E", new Object[]{"container", null});
			throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[]{"Common Tag", null});
		}

		// 親タグの解除
		container.getTagNameStack().pop();

		// トランジットコンテナの取得
		TransitContainer tc = container.getTransitContainerManager().peekTabLayoutTransitContainer();

		// GUIFragmentWriterの取得
		TabLayoutGUIFragmentWriter fw = (TabLayoutGUIFragmentWriter) tc.getGUIFragmentWriter();

		// HTMLWriterIFの上書き
		TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
		// The writer created in doStartTag is replaced with one over pageContext.getOut() as it
		// stands now, so the closing markup goes to the current output.
		fw.setHTMLWriterIF(impl);

		// GUIFragmentWriterの処理呼び出し
		impl.initialize();
		// Closing markup is written while this layout's transit container is still on top; the
		// following pop undoes the push from doStartTag.
		fw.endTabLayoutTag();
		impl.finalize();

		// トランジットコンテナの削除
		container.getTransitContainerManager().popTabLayoutTransitContainer();
	} catch (ChicException ce) {
		LoggerHolder.getLogger()
			.printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
		throw new JspException(ce);
	} catch (Exception e) {
		LoggerHolder.getLogger()
			.printException(className, methodName, "KEHG90005-E", new Object[]{className}, e);
		throw new JspException(e);
	}
	LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
	// EVAL_PAGE lets the rest of the page be processed.
	return EVAL_PAGE;
}

/* ******************
 * 動的コンポーネントのset/isメソッド
 ****************** */
public void setId(String f_id) {
	// Each setter passes the raw attribute through elParser with the attribute name and String as
	// the target type. Value and key setters raise the same flag.
	m_id = (String) elParser("id", f_id , String.class);
	m_idSetted = true;
}
public void setIdKey(String f_idKey) {
	m_idKey = (String) elParser("idKey", f_idKey , String.class);
	m_idSetted = true;
}
/**
 * Both setId and setIdKey make this true, so it cannot tell a literal id from a key.
 */
public boolean isIdSetted() {return m_idSetted;}
public void setPostName(String f_postName) {
	m_postName = (String) elParser("postName", f_postName , String.class);
	m_postNameSetted = true;
}
public void setPostNameKey(String f_postNameKey) {
	m_postNameKey = (String) elParser("postNameKey", f_postNameKey , String.class);
	m_postNameSetted = true;
}
public boolean isPostNameSetted() {return m_postNameSetted;}
public void setClickHandler(String f_clickHandler) {
	m_clickHandler = (String) elParser("clickHandler", f_clickHandler , String.class);
	m_clickHandlerSetted = true;
}
public void setClickHandlerKey(String f_clickHandlerKey) {
	m_clickHandlerKey = (String) elParser("clickHandlerKey", f_clickHandlerKey , String.class);
	m_clickHandlerSetted = true;
}
public boolean isClickHandlerSetted() {return m_clickHandlerSetted;}
public void setDepth(String f_depth) {
	m_depth = (String) elParser("depth", f_depth , String.class);
	m_depthSetted = true;
}
public void setDepthKey(String f_depthKey) {
	m_depthKey = (String) elParser("depthKey", f_depthKey , String.class);
	m_depthSetted = true;
}
public boolean isDepthSetted() {return m_depthSetted;}
public void setFocusedTabId(String f_focusedTabId) {
	m_focusedTabId = (String) elParser("focusedTabId", f_focusedTabId , String.class);
	m_focusedTabIdSetted = true;
}
public void setFocusedTabIdKey(String f_focusedTabIdKey) {
	m_focusedTabIdKey = (String) elParser("focusedTabIdKey", f_focusedTabIdKey , String.class);
	m_focusedTabIdSetted = true;
}
public boolean isFocusedTabIdSetted() {return m_focusedTabIdSetted;}
public void setWidth(String f_width) {
	m_width = (String) elParser("width", f_width , String.class);
	m_widthSetted = true;
}
public void setWidthKey(String f_widthKey) {
	m_widthKey = (String) elParser("widthKey", f_widthKey , String.class);
	m_widthSetted = true;
}
public boolean isWidthSetted() {return m_widthSetted;}
public void setHeight(String f_height) {
	m_height = (String) elParser("height", f_height , String.class);
	m_heightSetted = true;
}
public void setHeightKey(String f_heightKey) {
	m_heightKey = (String) elParser("heightKey", f_heightKey , String.class);
	m_heightSetted = true;
}
public boolean isHeightSetted() {return m_heightSetted;}
public void setUrlBase(String f_urlBase) {
	m_urlBase = (String) elParser("urlBase", f_urlBase , String.class);
	m_urlBaseSetted = true;
}
public void setUrlBaseKey(String f_urlBaseKey) {
	m_urlBaseKey = (String) elParser("urlBaseKey", f_urlBaseKey , String.class);
	m_urlBaseSetted = true;
}
public boolean isUrlBaseSetted() {return m_urlBaseSetted;}

/* ******************
 * lookのsetメソッド
 ****************** */
public void setLook(Object f_look) {
	// A look object is stored as is, and a String is taken as an expression evaluated to a
	// TabLayoutLook. Any other type, null included since instanceof is false for null, falls into
	// the error branch.
	if (f_look instanceof TabLayoutLook) {
		m_look = (TabLayoutLook) f_look;
	} else if (f_look instanceof String) {
		// expressionと判断
		m_look = (TabLayoutLook) elParser("look", (String) f_look , TabLayoutLook.class);
	} else {
		ChicAPDataException ex = new ChicAPDataException(
				className, "setLook", "KEHG90004-E", new Object[]{"look", f_look});
		LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
		// The exception is logged first, then wrapped in a RuntimeException because this setter
		// declares no checked exception.
		throw new RuntimeException(ex);
	}
}

}
