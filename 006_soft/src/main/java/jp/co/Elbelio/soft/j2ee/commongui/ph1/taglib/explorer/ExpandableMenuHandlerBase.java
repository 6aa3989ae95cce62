/*
 * Base tag handler for an ExpandableMenu tag nested inside an Explorer tag: it writes the menu's
 * opening and closing HTML through the Explorer's shared writer and hands its attributes to the
 * Explorer's data model. Each attribute has a direct value and a key form, both evaluated as EL by
 * the setters. doStartTag merges them with correctStringKey, requires an id, checks the Explorer
 * nesting, pushes its name on the tag name stack and lets updateDataModel add the menu. doEndTag
 * pops that name and writes the closing part through the same writer.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.explorer;

import javax.servlet.jsp.JspException;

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

/**
 * ExpandableMenuタグのHandlerクラスです。
 */
public abstract class ExpandableMenuHandlerBase extends HandlerBase {
	final String className = "ExpandableMenuHandlerBase";

	/**
	 * Each attribute keeps a value field, a key field and a flag, and setting either the value or
	 * the key marks the attribute as set.
	 */
	protected String m_id;
	private String m_idKey;
	private boolean m_idSetted = false;

	protected String m_text;
	private String m_textKey;
	private boolean m_textSetted = false;

	protected String m_tip;
	private String m_tipKey;
	private boolean m_tipSetted = false;

	protected String m_nop;
	private String m_nopKey;
	private boolean m_nopSetted = false;

	/**
	 * ExplorerGUIFragmentWriter を生成して返します。
	 */
	protected ExplorerGUIFragmentWriter createGUIFragmentWriter(
			HTMLWriterIF f_writerIF,
			ExplorerDataModel f_dataModel,
			ExplorerLook f_look,
			Numberer f_numberer) {
		return new ExplorerGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);
	}

	public int doStartTag() throws JspException {
		final String methodName = "doStartTag";
		LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);
		
		try {
			StringResolver stringResolver = getStringResolver();
			LocaleResolver localeResolver = getLocaleResolver();
			// Each value is replaced by what correctStringKey returns for the value, its key and
			// the request's resolvers, so the id check below sees the result of that merge rather
			// than the raw attribute.
			m_id = correctStringKey(m_id, m_idKey, localeResolver, stringResolver);
			m_text = correctStringKey(m_text, m_textKey, localeResolver, stringResolver);
			m_tip = correctStringKey(m_tip, m_tipKey, localeResolver, stringResolver);
			m_nop = correctStringKey(m_nop, m_nopKey, localeResolver, stringResolver);
			
			// An id is mandatory: null after the merge aborts the tag with KEHG90004-E naming the
			// id attribute.
			if (m_id == null) {
				throw new ChicAPDataException(
						className, methodName, "KEHG90004-E",
						new Object[] { "id", null });
			}
			
			RequestContextContainer container = getRequestContextContainer();
			if (container == null) {
				LoggerHolder.getLogger().printTraceMsg(
						className, methodName, "KEHG90004-E",
						new Object[] { "container", null });
				throw new ChicAPDataException(
						className, methodName, "KEHG90004-E",
						new Object[] { "Common Tag", null });
			}
			
			// ExpandableMenuタグはExplorerタグの内側でのみ使用できる
			if (container.getTagNameStack().empty() || container.getTagNameStack().search("Explorer") < 0) {
				// Reached when no Explorer is on the stack. Stack.search returns -1 when the entry
				// is absent and otherwise a 1-based distance from the top, so an Explorer at any
				// depth passes; for example, a stack of Explorer then ExpandableMenu gives 2.
				throw new ChicAPDataException(
						className, methodName, "KEHG90003-E", new Object[] {"ExpandableMenu", null, null}) ;
			} else {
				container.getTagNameStack().push("ExpandableMenu");
			}

			// peek reads the innermost Explorer's transit container without removing it, so the
			// entry stays in place for later menus and for doEndTag.
			TransitContainer tc = container.getTransitContainerManager().peekExplorerTransitContainer();
			ExplorerDataModel model = (ExplorerDataModel) tc.getDataModel();

			LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
			updateDataModel(model);
			LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);

			// The writer comes from the Explorer's container rather than from
			// createGUIFragmentWriter. setHTMLWriterIF below rebinds it to a new writer wrapping
			// this page's current JspWriter before anything is written.
			ExplorerGUIFragmentWriter fw = (ExplorerGUIFragmentWriter) tc.getGUIFragmentWriter();

			TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());

			fw.setHTMLWriterIF(impl);

			impl.initialize();
			fw.startExpandableMenuTag();
			impl.finalize();

		} catch (ChicException ce) {
			LoggerHolder.getLogger().printException(
				ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
			throw new JspException(ce);
		} catch (Exception e) {
			LoggerHolder.getLogger().printException(
				className, "doStartTag", "KEHG90005-E", new Object[] { "ExpandableMenuHandlerBase" }, e);
			throw new JspException(e);
		}
		LoggerHolder.getLogger().printEndMethod(className, "doStartTag", "KEHG90001-I", null);
		
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		final String methodName = "doEndTag";
		LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

		try {
			RequestContextContainer container = getRequestContextContainer();
			if (container == null) {
				LoggerHolder.getLogger().printTraceMsg(
						className, methodName, "KEHG90004-E",
						new Object[] { "container", null });
				throw new ChicAPDataException(
						className, methodName, "KEHG90004-E",
						new Object[] { "Common Tag", null });
			}

			// Removes the "ExpandableMenu" entry pushed in doStartTag, assuming nested tags have
			// popped theirs. The explorer transit container is only peeked, so it stays for the
			// enclosing Explorer.
			container.getTagNameStack().pop();

			TransitContainer tc = container.getTransitContainerManager().peekExplorerTransitContainer();

			ExplorerGUIFragmentWriter fw = (ExplorerGUIFragmentWriter) tc.getGUIFragmentWriter();

			// As in doStartTag, the shared writer is rebound to a new HTML writer on the current
			// JspWriter before the closing markup is written.
			TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());

			fw.setHTMLWriterIF(impl);

			impl.initialize();
			fw.endExpandableMenuTag();
			impl.finalize();

		} catch (ChicException ce) {
			LoggerHolder.getLogger().printException(
				ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
			throw new JspException(ce);
		} catch (Exception e) {
			LoggerHolder.getLogger().printException(
				className, "doEndTag", "KEHG90005-E", new Object[] { "ExpandableMenuHandlerBase" }, e);
			throw new JspException(e);
		}
		LoggerHolder.getLogger().printEndMethod(className, "doEndTag", "KEHG90001-I", null);

		return EVAL_PAGE;
	}

	public void setId(String f_id) {
		// elParser evaluates the attribute as an EL expression expecting a String. The cached
		// stringClass is shared by all these setters and loaded on first use.
		m_id = (String) elParser(
				"id", f_id, stringClass == null
					? (stringClass = loadClass("java.lang.String")) : stringClass);
		m_idSetted = true;
	}

	public void setIdKey(String f_idKey) {
		m_idKey = (String) elParser(
				"idKey", f_idKey, stringClass == null
					? (stringClass = loadClass("java.lang.String")) : stringClass);
		m_idSetted = true;
	}
	static Class stringClass;

	public boolean isIdSetted() {
		return m_idSetted;
	}

	public void setText(String f_text) {
		m_text = (String) elParser(
				"text", f_text, stringClass == null
					? (stringClass = loadClass("java.lang.String")) : stringClass);
		m_textSetted = true;
	}

	public void setTextKey(String f_textKey) {
		m_textKey = (String) elParser(
				"textKey", f_textKey, stringClass == null
					? (stringClass = loadClass("java.lang.String")) : stringClass);
		m_textSetted = true;
	}

	public boolean isTextSetted() {
		return m_textSetted;
	}

	public void setTip(String f_tip) {
		m_tip = (String) elParser(
				"tip", f_tip, stringClass == null
					? (stringClass = loadClass("java.lang.String")) : stringClass);
		m_tipSetted = true;
	}

	public void setTipKey(String f_tipKey) {
		m_tipKey = (String) elParser(
				"tipKey", f_tipKey, stringClass == null
					? (stringClass = loadClass("java.lang.String")) : stringClass);
		m_tipSetted = true;
	}

	public boolean isTipSetted() {
		return m_tipSetted;
	}

	public void setNop(String f_nop) {
		m_nop = (String) elParser(
				"nop", f_nop, stringClass == null
					? (stringClass = loadClass("java.lang.String")) : stringClass);
		m_nopSetted = true;
	}

	public void setNopKey(String f_nopKey) {
		m_nopKey = (String) elParser(
				"nopKey", f_nopKey, stringClass == null
					? (stringClass = loadClass("java.lang.String")) : stringClass);
		m_nopSetted = true;
	}

	public boolean isNopSetted() {
		return m_nopSetted;
	}

	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError so the setters can load classes without
	 * declaring a checked exception.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
