/*
 * Renders one inline item inside a table-header item group of a define-table JSP tag. Attribute
 * setters store each value after passing it through elParser and record that the attribute was
 * given. doStartTag resolves text keys, checks that a TheaderItemGroup tag encloses this one,
 * pushes "InlineItem" onto the request's tag-name stack, lets updateDataModel add the item to the
 * shared DefineTableDataModel, and then has the shared fragment writer emit the tag. doEndTag pops
 * the stack entry again, so start and end calls must come in pairs.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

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
import jp.co.elbelio.soft.sed.common.component.html.table.DefineTableGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.table.DefineTableLook;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

public abstract class InlineItemHandlerBase extends HandlerBase {

	/** クラス名。 */
	private static final String CLASSNAME = "InlineItemHandlerBase";

	/** 縦方向結合セル数。 */
	protected String rowspan;
	/** 縦方向結合セル数キー指定。 */
	private String rowspanKey;
	/** 縦方向結合セル数属性使用。 */
	private boolean rowspanSetted = false;

	/** 文字列。 */
	protected String text;
	/** 文字列キー指定。 */
	private String textKey;
	/** 文字列属性使用。 */
	private boolean textSetted = false;

	/** ツールチップ。 */
	protected String tip;
	/** ツールチップキー指定。 */
	private String tipKey;
	/** ツールチップ属性使用。 */
	private boolean tipSetted = false;

	/** 行内ラップ。 */
	protected boolean wrap;
	/** 行内ラップ属性使用。 */
	private boolean wrapSetted = false;

	/**
	 * DefineTableGUIFragmentWriterを生成して取得する。
	 * @param writerIF DefineTableGUIFragmentWriterで使用するHTMLWriterIF。
	 * @param dataModel DefineTableGUIFragmentWriterで使用するDefineTableDataModel。
	 * @return DefineTableGUIFragmentWriter 生成されたDefineTableGUIFragmentWriter。
	 */
	protected DefineTableGUIFragmentWriter createGUIFragmentWriter(
		HTMLWriterIF writerIF,
		DefineTableDataModel dataModel,
		DefineTableLook look,
		Numberer numberer) {

		// A new writer is built from the four arguments on every call; nothing is cached in this
		// handler.
		return new DefineTableGUIFragmentWriter(writerIF, dataModel, look, numberer);
	}

	
	/**
	 * Returns EVAL_BODY_INCLUDE so nested tags are processed. A WcgException is logged with its
	 * own class, method, key and parameters; any other exception is logged under E90005. Either is
	 * rethrown wrapped in a JspException.
	 */
	public int doStartTag() throws JspException {
		String methodName = "doStartTag"; 
		LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
		try {
			// 文字列リソース対応。
			StringResolver stringResolver = getStringResolver();
			LocaleResolver localeResolver = getLocaleResolver();

			// Each attribute goes through correctStringKey together with its key variant. From
			// here on the plain fields rowspan, text and tip hold the values that updateDataModel
			// reads.
			rowspan = correctStringKey(rowspan, rowspanKey, localeResolver, stringResolver);
			text = correctStringKey(text, textKey, localeResolver, stringResolver);
			tip = correctStringKey(tip, tipKey, localeResolver, stringResolver);
			
			// コンテキストをリクエストより取得する。
			RequestContextContainer container = getRequestContextContainer();

			if (container == null) {
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] {"container", "null"});
				// This WcgAPDataException is caught by the WcgException branch below and leaves
				// the method as a JspException.
				throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] {"Common Tag", "null"});
			}

			// 親要素チェック。
			if (container.getTagNameStack().empty()
					|| container.getTagNameStack().search("TheaderItemGroup") < 0) {
				// Stack.search returns -1 when the name is absent. The TheaderItemGroup therefore
				// only has to be somewhere on the stack, not directly below this tag.
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90003", new Object[] {"InlineItem", "no parent"});
				throw new WcgIllegalTagStructureException(CLASSNAME, methodName, "E90003", new Object[] {"InlineItem", "no parent"});
			}

			// タグ階層をコンテキストに登録。
			container.getTagNameStack().push("InlineItem");

			// The model is cast to DefineTableDataModel. A model of another type raises
			// ClassCastException, which falls into the generic catch and E90005.
			TransitContainer tc = container.getTransitContainerManager().peekDefineTableTransitContainer();
			DefineTableDataModel model = (DefineTableDataModel)tc.getDataModel();
			LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
			// The model is updated first. Then the fragment writer held by the same transit
			// container writes the tag.
			updateDataModel(model);
			LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);

			DefineTableGUIFragmentWriter fw = 
				(DefineTableGUIFragmentWriter)tc.getGUIFragmentWriter();
			
			// A fresh TaglibHTMLWriterImpl over the page's current JspWriter is attached to the
			// shared writer on each start tag. The order is initialize, write, then finalize.
			TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
			fw.setHTMLWriterIF(impl);
			impl.initialize();

			fw.writeInlineItemTag();

			impl.finalize();

		} catch (WcgException ce) {
			LoggerHolder.getLogger().printException(ce.get_className(), 
				ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
			throw new JspException(ce);

		} catch (Exception e) {
			LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[] { "InlineItemHandlerBase" }, e);
			throw new JspException(e);
		}
		// The end-of-method log is reached only when no exception was thrown.
		LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);

		return EVAL_BODY_INCLUDE;
	}

	/**
	 * Pops the "InlineItem" entry pushed by doStartTag and returns EVAL_PAGE so the rest of the
	 * page is evaluated.
	 */
	public int doEndTag() throws JspException {
		String methodName = "doEndTag"; 
		LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
		try {
			// コンテキストをリクエストより取得する。
			RequestContextContainer container = getRequestContextContainer();

			if (container == null) {
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] {"container", "null"});
				// A missing container is reported the same way as in doStartTag.
				throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] {"Common Tag", "null"});
			}

			// タグの階層をコンテキストから削除。
			container.getTagNameStack().pop();

		} catch (WcgException ce) {
			LoggerHolder.getLogger().printException(ce.get_className(), 
					ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
			throw new JspException(ce);

		} catch (Exception e) {
			LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[] { "InlineItemHandlerBase" }, e);
			throw new JspException(e);
		}
		LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
		return EVAL_PAGE;
	}

	public void setRowspan(String rowspan) {
		// Rowspan and rowspanKey set the same flag. isRowspanSetted is true if either attribute
		// appeared.
		this.rowspan = (String)elParser("InlineItemHandlerBase", "setRowspan", "", "rowspan", rowspan, stringClass == null ? stringClass = classForName("java.lang.String") : stringClass);
		rowspanSetted = true;
	}

	public void setRowspanKey(String rowspanKey) {
		this.rowspanKey = (String)elParser("InlineItemHandlerBase", "setRowspanKey", "", "rowspanKey", rowspanKey, stringClass == null ? stringClass = classForName("java.lang.String") : stringClass);
		rowspanSetted = true;
	}

	/**
	 * Reports whether rowspan or rowspanKey was given, even if the resolved value later turns out
	 * to be null.
	 */
	public boolean isRowspanSetted() {
		return rowspanSetted;
	}

	public void setText(String text) {
		// Text and textKey share textSetted, just as the rowspan pair shares its flag.
		this.text = (String)elParser("InlineItemHandlerBase", "setText", "", "text", text, stringClass == null ? stringClass = classForName("java.lang.String") : stringClass);
		textSetted = true;
	}

	public void setTextKey(String textKey) {
		this.textKey = (String)elParser("InlineItemHandlerBase", "setTextKey", "", "textKey", textKey, stringClass == null ? stringClass = classForName("java.lang.String") : stringClass);
		textSetted = true;
	}

	public boolean isTextSetted() {
		return textSetted;
	}

	public void setTip(String tip) {
		// Tip and tipKey share tipSetted.
		this.tip = (String)elParser("InlineItemHandlerBase", "setTip", "", "tip", tip, stringClass == null ? stringClass = classForName("java.lang.String") : stringClass);
		tipSetted = true;
	}

	public void setTipKey(String tipKey) {
		this.tipKey = (String)elParser("InlineItemHandlerBase", "setTipKey", "", "tipKey", tipKey, stringClass == null ? stringClass = classForName("java.lang.String") : stringClass);
		tipSetted = true;
	}

	public boolean isTipSetted() {
		return tipSetted;
	}

	/**
	 * A Boolean is taken directly, and a String is evaluated by elParser into a Boolean. Anything
	 * else, null included since instanceof fails on null, is logged and thrown as a
	 * RuntimeException wrapping a WcgInputDataException. In that case wrapSetted stays unchanged.
	 */
	public void setWrap(Object wrap) {
		if (wrap instanceof Boolean) {
			this.wrap = ((Boolean)wrap).booleanValue();
		} else if (wrap instanceof String) {
			this.wrap = ((Boolean)elParser("InlineItemHandlerBase", "setWrap", "", "wrap", (String)wrap, booleanClass == null ? booleanClass = classForName("java.lang.Boolean") : booleanClass)).booleanValue();
		} else {
			WcgInputDataException ex = new WcgInputDataException("InlineItemHandlerBase", "setWrap", "E90004", new Object[] { "wrap", wrap });
			LoggerHolder.getLogger().printException(ex.get_className(), 
				ex.get_methodName(), ex.get_key(), ex.get_params(), ex);

			throw new RuntimeException(ex);
		}
		wrapSetted = true;
	}

	public boolean isWrapSetted() {
		return wrapSetted;
	}

	/**
	 * Class objects shared by all instances. Each is filled on first use by the setters through
	 * the conditional expressions above.
	 */
	static Class stringClass, booleanClass;

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError so that the setters can
	 * call this inside an expression without declaring the exception.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (java.lang.ClassNotFoundException cnfe) {
			throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
