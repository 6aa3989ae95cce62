/*
 * Base JSP tag handler that writes one non-expandable menu entry inside an enclosing Explorer tag.
 * Each menu property comes as a pair of attributes, a literal and a Key variant, and either setter
 * of a pair stores its value through elParser and raises one shared "set" flag for the pair.
 * doStartTag merges each pair into the literal field, requires an id, and checks that "Explorer"
 * is on the request's tag-name stack before pushing "NonExpandableMenu". It then updates the
 * Explorer's data model and writes the entry through the fragment writer held by the Explorer's
 * transit container. doEndTag pops the name pushed by doStartTag, so the two calls must stay
 * paired around the tag body.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.explorer;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.explorer.ExplorerGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.explorer.ExplorerLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.explorer.ExplorerDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

public abstract class NonExpandableMenuHandlerBase extends HandlerBase {

	/**
	 * Class label passed to every log entry and every ChicAPDataException raised here, in place of
	 * a runtime class lookup.
	 */
	final String className = "NonExpandableMenuHandlerBase";

	// startTagでのTagLibParaについて

	/**
	 * id属性値
	 */
	protected String m_id;
	/**
	 * idKey属性値
	 */
	private String m_idKey;

	/**
	 * id/idKey属性の値が設定済みかどうかを表すフラグ
	 */
	private boolean m_idSetted = false;

	/**
	 * itemId属性値
	 */
	protected String m_itemId;

	/**
	 * itemIdKey属性値
	 */
	private String m_itemIdKey;

	/**
	 * itemId/itemIdKey属性の値が設定済みかどうかを表すフラグ
	 */
	private boolean m_itemIdSetted = false;

	/**
	 * text属性値
	 */
	protected String m_text;
	/**
	 * textKey属性値
	 */
	private String m_textKey;
	/**
	 * text/textKey属性の値が設定済みかどうかを表すフラグ
	 */
	private boolean m_textSetted = false;

	/**
	 * tip属性値
	 */
	protected String m_tip;
	/**
	 * tipKey属性値
	 */
	private String m_tipKey;
	/**
	 * tip/tipKey属性の値が設定済みかどうかを表すフラグ
	 */
	private boolean m_tipSetted = false;

	/**
	 * clickHandler属性値
	 */
	protected String m_clickHandler;
	/**
	 * clickHandlerKey属性値
	 */
	private String m_clickHandlerKey;
	/**
	 * clickHandler/clickHandlerKey属性の値が設定済みかどうかを表すフラグ
	 */
	private boolean m_clickHandlerSetted = false;
	
	/**
	 * postName属性値
	 */
	protected String m_postName;
	/**
	 * postNameKey属性値
	 */
	private String m_postNameKey;
	/**
	 * postName/postNameKey属性の値が設定済みかどうかを表すフラグ
	 */
	private boolean m_postNameSetted = false;
	
	/**
	 * postValue属性値
	 */
	protected String m_postValue;
	/**
	 * postValueKey属性値
	 */
	private String m_postValueKey;
	/**
	 * postValue/postValueKey属性の値が設定済みかどうかを表すフラグ
	 */
	private boolean m_postValueSetted = false;
	

	/**
	 * url属性値
	 */
	protected String m_url;
	/**
	 * urlKey属性値
	 */
	private String m_urlKey;
	/**
	 * url/urlKey属性の値が設定済みかどうかを表すフラグ
	 */
	private boolean m_urlSetted = false;
	
	/**
	 * target属性値
	 */
	protected String m_target;
	/**
	 * targetKey属性値
	 */
	private String m_targetKey;
	/**
	 * target/targetKey属性の値が設定済みかどうかを表すフラグ
	 */
	private boolean m_targetSetted = false;
	
	/**
	 * nop属性値
	 */
	protected String m_nop;
	/**
	 * nopKey属性値
	 */
	private String m_nopKey;
	/**
	 * nop/nopKey属性の値が設定済みかどうかを表すフラグ
	 */
	private boolean m_nopSetted = false;
	
	

	/**
	 * GUIFragmentWriterの生成を行う。<br>
	 * @param f_writerIF HTMLWriterIF
	 * @param f_dataModel ExplorerDataModel
	 * @param f_look ExplorerLook
	 * @param f_numberer Numberer
	 * @return GUIFragmentWriter
	 */
	protected ExplorerGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF f_writerIF,
		ExplorerDataModel f_dataModel, ExplorerLook f_look, Numberer f_numberer) {
		// Builds a new fragment writer from the given HTML writer, model, look and numberer.
		// doStartTag does not call it; it takes the writer already stored in the Explorer's
		// transit container.
		return new ExplorerGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);
	}

	public int doStartTag() throws JspException {
		final String methodName = "doStartTag";
		LoggerHolder.getLogger()
			.printStartMethod(className, methodName, "KEHG90000-I", null);

		try {
			// 属性値/属性値Keyの抽出
			StringResolver stringResolver = getStringResolver();
			LocaleResolver localeResolver = getLocaleResolver();
			// Each literal field is overwritten with the result of combining it with its Key
			// counterpart under the current locale and string resolver. The Key fields keep their
			// raw values, and every property goes through the same call.
			m_id = correctStringKey(m_id, m_idKey, localeResolver, stringResolver);
			m_itemId= correctStringKey(m_itemId, m_itemIdKey, localeResolver, stringResolver);
			m_text = correctStringKey(m_text, m_textKey, localeResolver, stringResolver);
			m_tip = correctStringKey(m_tip, m_tipKey, localeResolver, stringResolver);
			m_clickHandler = correctStringKey(m_clickHandler, m_clickHandlerKey, localeResolver, stringResolver);
			m_postName = correctStringKey(m_postName, m_postNameKey, localeResolver, stringResolver);
			m_postValue = correctStringKey(m_postValue, m_postValueKey, localeResolver, stringResolver);
			m_url = correctStringKey(m_url, m_urlKey, localeResolver, stringResolver);
			m_target = correctStringKey(m_target, m_targetKey, localeResolver, stringResolver);
			m_nop = correctStringKey(m_nop, m_nopKey, localeResolver, stringResolver);
			// id is the only property this class requires. The check runs after merging, so it
			// tests the combined result of id and idKey rather than the raw id attribute.
			if (m_id == null) {
				throw new ChicAPDataException(className, methodName, "KEHG90004-E",
					new Object[] { "id", null });
			}

			// containerを取得
			RequestContextContainer container = getRequestContextContainer();
			// A missing request context container is first logged as a trace message naming
			// "container". The exception then reports it under the "Common Tag" parameter.
			if (container == null) {
				LoggerHolder.getLogger().printTraceMsg(
					className,
					methodName,
					"KEHG90004-E",
					new Object[] { "container", null });
				throw new ChicAPDataException(className, methodName,
					"KEHG90004-E", new Object[] { "Common Tag", null });
			}
			
			// 親タグにExplorerタグがあるかチェック
			if (container.getTagNameStack().empty()
				|| container.getTagNameStack().search("Explorer") < 0) {
				// Stack search returns a negative value when the name is absent, so the tag is
				// rejected unless "Explorer" appears anywhere on the stack, not necessarily
				// directly below this tag. The empty() test short-circuits that search for a bare
				// stack.
				throw new ChicAPDataException(className, methodName,
					"KEHG90003-E", new Object[] {
						"NonExpandableMenu",
						null,
						null });
			}
			
			// タグ名スタックに自分のタグ名をpush
			container.getTagNameStack().push("NonExpandableMenu");

			// The push above happens only after every check has passed, so a rejected tag leaves
			// the stack unchanged. The Explorer transit container taken here supplies both the
			// data model and the fragment writer shared with the enclosing Explorer.
			TransitContainer tc = container.getTransitContainerManager()
				.peekExplorerTransitContainer();

			// ExplorerDataModelロードとデータ更新
			ExplorerDataModel model = (ExplorerDataModel) tc.getDataModel();
			// updateDataModel gets its own start and end log entries. If it throws, the end entry
			// is not written and control goes to the catch blocks below.
			LoggerHolder.getLogger()
				.printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
			updateDataModel(model);
			LoggerHolder.getLogger()
				.printEndMethod(className, "updateDataModel", "KEHG90001-I", null);

			ExplorerGUIFragmentWriter fw = (ExplorerGUIFragmentWriter) tc
				.getGUIFragmentWriter();
			
			// HTMLWriterの作成
			TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
			// The shared fragment writer is pointed at a new HTML writer over this page's output
			// before each write, because the writer it held may belong to a different output.
			fw.setHTMLWriterIF(impl);
			// initialize must run before the menu tag is written and finalize after it. An
			// exception in between skips finalize.
			impl.initialize();
			fw.writeNonExpandableMenuTag();
			impl.finalize();
		} catch (ChicException ce) {
			// A ChicException is logged with the class, method, key and parameters it carries, so
			// the log shows where it was raised. Any other exception is logged under this class
			// with key KEHG90005-E. Both are rethrown wrapped in a JspException, and the method's
			// end log is skipped.
			LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(),
				ce.get_key(), ce.get_params(), null);
			throw new JspException(ce);
		} catch (Exception e) {
			LoggerHolder.getLogger().printException(className, methodName,
				"KEHG90005-E", new Object[] { className }, e);
			throw new JspException(e);
		}

		LoggerHolder.getLogger()
			.printEndMethod(className, methodName, "KEHG90001-I", null);
		// The body is evaluated while "NonExpandableMenu" is still on the stack, so nested tags
		// can see it as their parent.
		return Tag.EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		final String methodName = "doEndTag";
		LoggerHolder.getLogger()
			.printStartMethod(className, methodName, "KEHG90000-I", null);

		try {
			// タグ名スタックをpop
			RequestContextContainer container = getRequestContextContainer();
			// Same container check as in doStartTag. Without a container nothing is popped, and
			// the tag fails with the same "Common Tag" error.
			if (container == null) {
				LoggerHolder.getLogger().printTraceMsg(
					className,
					methodName,
					"KEHG90004-E",
					new Object[] { "container", null });
				throw new ChicAPDataException(className, methodName,
					"KEHG90004-E", new Object[] { "Common Tag", null });
			}
			// pop removes whatever name is on top, which should be the "NonExpandableMenu" pushed
			// in doStartTag. Tags in the body must have popped their own names first, or the wrong
			// entry is removed.
			container.getTagNameStack().pop();
		} catch (ChicException ce) {
			LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(),
				ce.get_key(), ce.get_params(), null);
			throw new JspException(ce);
		} catch (Exception e) {
			LoggerHolder.getLogger().printException(className, methodName,
				"KEHG90005-E", new Object[] { className }, e);
			throw new JspException(e);
		}

		LoggerHolder.getLogger()
			.printEndMethod(className, methodName, "KEHG90001-I", null);
		// Processing continues with the rest of the page after this tag.
		return Tag.EVAL_PAGE;
	}

	/**
	 * id属性を設定する <br>
	 */
	public void setId(String f_id) {
		// The attribute value is evaluated by elParser as a String before it is stored. The flag
		// is raised even when the evaluated value is null.
		m_id = (String) elParser("id", f_id, String.class);
		m_idSetted = true;
	}

	/**
	 * idKey属性を設定する <br>
	 */
	public void setIdKey(String f_idKey) {
		// idKey raises the same flag as id, so isIdSetted reports that at least one of the pair
		// was given but not which one.
		m_idKey = (String) elParser("idKey", f_idKey, String.class);
		m_idSetted = true;
	}

	/**
	 * idKey/id属性が設定済みかどうかを返す。<br>
	 * @return boolean 設定済みの場合はtrue、未設定の場合はfalse
	 */
	public boolean isIdSetted() {
		// Reflects only setter calls. The value tested in doStartTag is the merged m_id, not this
		// flag.
		return m_idSetted;
	}

	/**
	 * itemId属性を設定する <br>
	 */
	public void setItemId(String f_itemId) {
		m_itemId = (String) elParser("itemId", f_itemId, String.class);
		// Like every pair below, itemId and itemIdKey share one flag, and either setter raises it.
		m_itemIdSetted = true;
	}

	/**
	 * itemIdKey属性を設定する <br>
	 */
	public void setItemIdKey(String f_itemIdKey) {
		m_itemIdKey = (String) elParser("itemIdKey", f_itemIdKey, String.class);
		m_itemIdSetted = true;
	}

	/**
	 * itemIdKey/itemId属性が設定済みかどうかを返す。<br>
	 * @return boolean 設定済みの場合はtrue、未設定の場合はfalse
	 */
	public boolean isItemIdSetted() {
		return m_itemIdSetted;
	}

	/**
	 * text属性を設定する <br>
	 */
	public void setText(String f_text) {
		// text and textKey follow the same pattern: elParser evaluation, then the shared text
		// flag.
		m_text = (String) elParser("text", f_text, String.class);
		m_textSetted = true;
	}

	/**
	 * textKey属性を設定する <br>
	 */
	public void setTextKey(String f_textKey) {
		m_textKey = (String) elParser("textKey", f_textKey, String.class);
		m_textSetted = true;
	}

	/**
	 * textKey/text属性が設定済みかどうかを返す。<br>
	 * @return boolean 設定済みの場合はtrue、未設定の場合はfalse
	 */
	public boolean isTextSetted() {
		return m_textSetted;
	}

	/**
	 * tip属性を設定する <br>
	 */
	public void setTip(String f_tip) {
		// tip and tipKey share one flag. The merged tip is later read from the protected field.
		m_tip = (String) elParser("tip", f_tip, String.class);
		m_tipSetted = true;
	}

	/**
	 * tipKey属性を設定する <br>
	 */
	public void setTipKey(String f_tipKey) {
		m_tipKey = (String) elParser("tipKey", f_tipKey, String.class);
		m_tipSetted = true;
	}

	/**
	 * tipKey/tip属性が設定済みかどうかを返す。<br>
	 * @return boolean 設定済みの場合はtrue、未設定の場合はfalse
	 */
	public boolean isTipSetted() {
		return m_tipSetted;
	}

	/**
	 * clickHandler属性を設定する <br>
	 */
	public void setClickHandler(String f_clickHandler) {
		// The clickHandler value is only stored and merged here; nothing in this class checks its
		// content.
		m_clickHandler = (String) elParser("clickHandler", f_clickHandler, String.class);
		m_clickHandlerSetted = true;
	}

	/**
	 * clickHandlerKey属性を設定する <br>
	 */
	public void setClickHandlerKey(String f_clickHandlerKey) {
		m_clickHandlerKey = (String) elParser("clickHandlerKey", f_clickHandlerKey, String.class);
		m_clickHandlerSetted = true;
	}

	/**
	 * clickHandlerKey/clickHandler属性が設定済みかどうかを返す。<br>
	 * @return boolean 設定済みの場合はtrue、未設定の場合はfalse
	 */
	public boolean isClickHandlerSetted() {
		return m_clickHandlerSetted;
	}
	
	
	
	/**
	 * postNameディレクティブ用Setterメソッド <br>
	 * postName属性を設定する <br>
	 * 
	 * @param f_postName String
	 */
	public void setPostName(String f_postName) {
		// postName and postNameKey share m_postNameSetted. Either setter marks the pair as given.
		m_postName = (String) elParser("postName", f_postName, String.class);
		m_postNameSetted = true;
	}

	/**
	 * postNameKeyディレクティブ用Setterメソッド <br>
	 * postNameKey属性を設定する <br>
	 * 
	 * @param f_postNameKey String
	 */
	public void setPostNameKey(String f_postNameKey) {
		m_postNameKey = (String) elParser("postNameKey", f_postNameKey, String.class);
		m_postNameSetted = true;
	}

	/**
	 * postNameKey属性/postName属性が設定済みかどうかを返す。<br>
	 * 設定済みの場合はtrue、未設定の場合はfalse
	 * 
	 * @return boolean
	 */
	public boolean isPostNameSetted() {
		return m_postNameSetted;
	}
	
	
	/**
	 * postValueディレクティブ用Setterメソッド <br>
	 * postValue属性を設定する <br>
	 * 
	 * @param f_postValue String
	 */
	public void setPostValue(String f_postValue) {
		// postValue and postValueKey follow the same literal and Key pairing as postName.
		m_postValue = (String) elParser("postValue", f_postValue, String.class);
		m_postValueSetted = true;
	}

	/**
	 * postValueKeyディレクティブ用Setterメソッド <br>
	 * postValueKey属性を設定する <br>
	 * 
	 * @param f_postValueKey String
	 */
	public void setPostValueKey(String f_postValueKey) {
		m_postValueKey = (String) elParser("postValueKey", f_postValueKey, String.class);
		m_postValueSetted = true;
	}

	/**
	 * postValueKey属性/postValue属性が設定済みかどうかを返す。<br>
	 * 設定済みの場合はtrue、未設定の場合はfalse
	 * 
	 * @return boolean
	 */
	public boolean isPostValueSetted() {
		return m_postValueSetted;
	}
	
	
	
	/**
	 * urlディレクティブ用Setterメソッド <br>
	 * url属性を設定する <br>
	 * 
	 * @param f_url String
	 */
	public void setUrl(String f_url) {
		// url is merged with urlKey in doStartTag like the other pairs, with no format check in
		// this class.
		m_url = (String) elParser("url", f_url, String.class);
		m_urlSetted = true;
	}

	/**
	 * urlKeyディレクティブ用Setterメソッド <br>
	 * urlKey属性を設定する <br>
	 * 
	 * @param f_urlKey String
	 */
	public void setUrlKey(String f_urlKey) {
		m_urlKey = (String) elParser("urlKey", f_urlKey, String.class);
		m_urlSetted = true;
	}

	/**
	 * urlKey属性/url属性が設定済みかどうかを返す。<br>
	 * 設定済みの場合はtrue、未設定の場合はfalse
	 * 
	 * @return boolean
	 */
	public boolean isUrlSetted() {
		return m_urlSetted;
	}
	
	
	/**
	 * targetディレクティブ用Setterメソッド <br>
	 * target属性を設定する <br>
	 * 
	 * @param f_target String
	 */
	public void setTarget(String f_target) {
		// target and targetKey share one flag, and the merged value stays in m_target.
		m_target = (String) elParser("target", f_target, String.class);
		m_targetSetted = true;
	}

	/**
	 * targetKeyディレクティブ用Setterメソッド <br>
	 * targetKey属性を設定する <br>
	 * 
	 * @param f_targetKey String
	 */
	public void setTargetKey(String f_targetKey) {
		m_targetKey = (String) elParser("targetKey", f_targetKey, String.class);
		m_targetSetted = true;
	}

	/**
	 * targetKey属性/target属性が設定済みかどうかを返す。<br>
	 * 設定済みの場合はtrue、未設定の場合はfalse
	 * 
	 * @return boolean
	 */
	public boolean isTargetSetted() {
		return m_targetSetted;
	}
	
	
	/**
	 * nopディレクティブ用Setterメソッド <br>
	 * nop属性を設定する <br>
	 * 
	 * @param f_nop String
	 */
	public void setNop(String f_nop) {
		// nop is handled as a plain String like every other attribute here. No conversion to
		// another type happens in this class.
		m_nop = (String) elParser("nop", f_nop, String.class);
		m_nopSetted = true;
	}

	/**
	 * nopKeyディレクティブ用Setterメソッド <br>
	 * nopKey属性を設定する <br>
	 * 
	 * @param f_nopKey String
	 */
	public void setNopKey(String f_nopKey) {
		// Last Key setter. Like the others, it raises the shared flag even if elParser yields
		// null.
		m_nopKey = (String) elParser("nopKey", f_nopKey, String.class);
		m_nopSetted = true;
	}

	/**
	 * nopKey属性/nop属性が設定済みかどうかを返す。<br>
	 * 設定済みの場合はtrue、未設定の場合はfalse
	 * 
	 * @return boolean
	 */
	public boolean isNopSetted() {
		// true once either nop or nopKey has been set on this handler instance.
		return m_nopSetted;
	}
	
	
}
