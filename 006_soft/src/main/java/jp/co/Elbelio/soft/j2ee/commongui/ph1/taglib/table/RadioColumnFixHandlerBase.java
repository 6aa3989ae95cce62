/*
 * Handles a RadioColumnFix custom JSP tag inside a table definition. doStartTag settles the id,
 * rowspan and widthpx attributes against their keys, checks that a TheaderItemGroup tag is open on
 * the request's tag-name stack, and pushes its own name. It then lets updateDataModel record the
 * column in the shared DefineTableDataModel and has the shared DefineTableGUIFragmentWriter write
 * the column through a fresh writer over the page output. doEndTag only pops the name again, so
 * each start must be paired with an end on the same request container. Failures are logged and
 * rethrown as JspException.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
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

/**
 * RadioColumnをハンドリングするクラスです。
 *
 */
public abstract class RadioColumnFixHandlerBase extends HandlerBase {

	/**
	 * Class name given to the logger and to exceptions; subclasses log under this base name as
	 * well.
	 */
	final String className = "RadioColumnFixHandlerBase";

	/**
	 * TD要素のID属性の値です。
	 *
	 */
	protected String m_id;
	/**
	 * Key given instead of, or as well as, a literal id; doStartTag passes both to
	 * correctStringKey to produce the final m_id.
	 */
	private String m_idKey;
	/**
	 * Set by both setId and setIdKey, so true means only that one of the two was given, not which;
	 * the rowspan and widthpx flags follow the same rule.
	 */
	private boolean m_idSetted = false;

	/**
	 *
	 * TD要素のrowspan属性の値です。
	 *
	 */
	protected String m_rowspan;
	private String m_rowspanKey;
	private boolean m_rowspanSetted = false;

	/**
	 *
	 * RadioColumnを配置するセルの横幅をpx単位で指定します。
	 *
	 */
	protected String m_widthpx;
	private String m_widthpxKey;
	private boolean m_widthpxSetted = false;

	/**
	 * DefineTableGUIFragmentWriterを生成します。
	 *
	 * @param f_writerIF
	 *            HTMLWriterIF
	 * @param f_dataModel
	 *            DataModel
	 * @param f_look
	 *            CRPL
	 * @param f_numberer
	 *            Numberer
	 * @return DefineTableGUIFragmentWriter
	 */
	protected DefineTableGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF f_writerIF,
			DefineTableDataModel f_dataModel, DefineTableLook f_look, Numberer f_numberer) {
		// Wraps the four given parts in a new writer on each call; the tag methods below instead
		// take the writer already held by the transit container.
		return new DefineTableGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);
	}

	public int doStartTag() throws JspException {
		String methodName = "doStartTag";

		LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

		try {
			StringResolver stringResolver = getStringResolver();
			LocaleResolver localeResolver = getLocaleResolver();
			// The three attributes are settled here, before the container checks and before
			// updateDataModel runs, so anything it reads from these fields is already the
			// corrected value.
			m_id = correctStringKey(m_id, m_idKey, localeResolver, stringResolver);
			m_rowspan = correctStringKey(m_rowspan, m_rowspanKey, localeResolver, stringResolver);
			m_widthpx = correctStringKey(m_widthpx, m_widthpxKey, localeResolver, stringResolver);

			RequestContextContainer container = getRequestContextContainer();
			// A missing container is logged at trace level and then thrown as an application-data
			// error. The stack is not touched, so no pop is owed.
			if (container == null) {
				LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E",
						new Object[] { "container", null });
				throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[] { "Common Tag", null });
			}
			// 親タグ確認
			if (container.getTagNameStack().empty() || container.getTagNameStack().search("TheaderItemGroup") < 0) {
				// The ancestor test searches the whole stack, not only its top, so
				// TheaderItemGroup may be any enclosing tag; an empty stack fails at once without
				// searching.
				throw new ChicAPDataException(className, methodName, "KEHG90003-E", new Object[] { "RadioColumnFix",
						null, null });
			}
			// Pushed only after both checks pass; doEndTag pops it, so a missing end tag would
			// leave "RadioColumnFix" on the stack for later tags.
			container.getTagNameStack().push("RadioColumnFix");

			// TransitContainerの取得
			TransitContainer transitContainer = container.getTransitContainerManager()
					.peekDefineTableTransitContainer();
			// DataModelの取得
			DefineTableDataModel dataModel = (DefineTableDataModel) transitContainer.getDataModel();
			// DataModel更新
			LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
			// The model is updated before the writer runs, so writeRadioColumnFixTag can see this
			// column's data.
			updateDataModel(dataModel);
			// The shared writer gets a new HTML writer over pageContext.getOut() on each call, so
			// output goes to the page writer that is current for this tag. It is then used in the
			// order initialize, write, finalize.
			LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);
			// GUIFragmentWriterの取得
			DefineTableGUIFragmentWriter guiFragmentWriter = (DefineTableGUIFragmentWriter) transitContainer
					.getGUIFragmentWriter();
			// HTMLWriterの取得
			TaglibHTMLWriterImpl htmlWriter = new TaglibHTMLWriterImpl(pageContext.getOut());
			// GUIFragmentWriterにHTMLWriterを設定
			guiFragmentWriter.setHTMLWriterIF(htmlWriter);

			// 開始処理
			htmlWriter.initialize();

			// 処理
			guiFragmentWriter.writeRadioColumnFixTag();

			// 終了処理
			htmlWriter.finalize();

		} catch (ChicException ce) {
			// Application errors are logged with the class, method, key and parameters stored in
			// the exception itself, not with this method's own, and are then wrapped for the JSP
			// container.
			LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(),
					ce.get_params(), null);
			throw new JspException(ce);
		} catch (Exception e) {
			// Any other failure, including a ClassCastException from the model or writer casts, is
			// logged under this class with the generic key.
			LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[] { className }, e);
			throw new JspException(e);
		}
		LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);

		// The tag body is evaluated after the column is written, so anything nested is written
		// after it.
		return EVAL_BODY_INCLUDE;
	}

	/**
	 * Writes no HTML; all of the column's output happens in doStartTag.
	 */
	public int doEndTag() throws JspException {
		String methodName = "doEndTag";

		LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

		try {
			RequestContextContainer container = getRequestContextContainer();
			if (container == null) {
				LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E",
						new Object[] { "container", null });
				throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[] { "Common Tag", null });
			}
			// Removes the name pushed in doStartTag; it assumes nothing else left an entry above
			// it on the stack.
			container.getTagNameStack().pop();
		} catch (ChicException ce) {
			LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(),
					ce.get_params(), null);
			throw new JspException(ce);
		} catch (Exception e) {
			LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[] { className }, e);
			throw new JspException(e);
		}

		LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
		return EVAL_PAGE;
	}

	/**
	 * TD要素のID属性の値を設定します。
	 *
	 * @param f_id
	 *            ID属性の値
	 */
	public void setId(String f_id) {
		m_id = (String) elParser("id", f_id, java.lang.String.class);
		// The value goes through elParser before it is stored, and the flag is set whatever the
		// parsed result is, null included.
		m_idSetted = true;
	}

	/**
	 * TD要素のID属性の値を設定する際のキーを設定します。
	 *
	 * @param f_idKey
	 *            ID属性の値に対するキー
	 */
	public void setIdKey(String f_idKey) {
		m_idKey = (String) elParser("idKey", f_idKey, java.lang.String.class);
		// Setting only the key still marks id as given, with m_id left as it was until doStartTag
		// corrects it.
		m_idSetted = true;
	}

	/**
	 * IDが設定済かどうかを返します。
	 *
	 * @return IDが設定済ならtrue
	 */
	public boolean isIdSetted() {
		return m_idSetted;
	}

	/**
	 * TD要素のrowspan属性の値を設定します。
	 *
	 * @param f_rowspan
	 *            rowspan属性の値
	 */
	public void setRowspan(String f_rowspan) {
		m_rowspan = (String) elParser("rowspan", f_rowspan, java.lang.String.class);
		m_rowspanSetted = true;
	}

	/**
	 * TD要素のrowspan属性の値を設定する際のキーを設定します。
	 *
	 * @param f_rowspanKey
	 *            rowspan属性の値に対するキー
	 */
	public void setRowspanKey(String f_rowspanKey) {
		m_rowspanKey = (String) elParser("rowspanKey", f_rowspanKey, java.lang.String.class);
		m_rowspanSetted = true;
	}

	/**
	 * rowspanが設定済かどうかを返します。
	 *
	 * @return rowspanが設定済ならtrue
	 */
	public boolean isRowspanSetted() {
		return m_rowspanSetted;
	}

	/**
	 * RadioColumnを配置するセルの横幅を設定します。
	 *
	 * @param f_widthpx
	 *            widthpx属性の値
	 */
	public void setWidthpx(String f_widthpx) {
		m_widthpx = (String) elParser("widthpx", f_widthpx, java.lang.String.class);
		m_widthpxSetted = true;
	}

	/**
	 * RadioColumnを配置するセルの横幅を設定する際のキーを設定します。
	 *
	 * @param f_widthpxKey
	 *            widthpx属性の値に対するキー
	 */
	public void setWidthpxKey(String f_widthpxKey) {
		m_widthpxKey = (String) elParser("widthpxKey", f_widthpxKey, java.lang.String.class);
		m_widthpxSetted = true;
	}

	/**
	 * RadioColumnを配置するセルの横幅が設定済かどうかを返します。
	 *
	 * @return RadioColumnを配置するセルの横幅が設定済ならtrue
	 */
	public boolean isWidthpxSetted() {
		return m_widthpxSetted;
	}
}
