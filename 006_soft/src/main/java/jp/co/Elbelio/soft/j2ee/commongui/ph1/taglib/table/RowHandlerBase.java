/*
 * Drives a Row custom JSP tag inside a table body. doStartTag settles the row id against its key,
 * requires a Tbody tag to be open on the request's tag-name stack, and pushes "Row". It then has
 * the subclass's updateDataModel add the row to the shared DefineTableDataModel and has the shared
 * DefineTableGUIFragmentWriter write the row start. The body is evaluated next, so nested tags
 * write inside the row. doEndTag pops the name and writes the row end. Both halves take the same
 * writer from the topmost define-table transit container and give it a new writer over the current
 * page output.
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
 * Rowをハンドリングするクラスの基底クラスです。
 *
 */
public abstract class RowHandlerBase extends HandlerBase {

	/**
	 * Used as the logged class name, so RowHandler's log entries also show RowHandlerBase.
	 */
	final String className = "RowHandlerBase";

	/**
	 * "Row"のid属性です。
	 *
	 */
	protected String m_rowId;

	/**
	 * "Row"のキーです。
	 *
	 */
	private String m_rowIdKey;

	/**
	 * "Row"のidのセットフラグです。
	 *
	 */
	private boolean m_rowIdSetted = false;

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
		// Builds a new writer from the given parts; doStartTag and doEndTag do not call it and use
		// the container's writer instead.
		return new DefineTableGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);
	}

	/**
	 * 開始タグのハンドリングを行います。
	 *
	 * @return EVAL_BODY_INCLUDE
	 */
	public int doStartTag() throws JspException {
		String methodName = "doStartTag";

		LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

		try {
			// 属性の上書き
			StringResolver stringResolver = getStringResolver();
			LocaleResolver localeResolver = getLocaleResolver();
			// Settled before updateDataModel runs, so RowHandler stores the corrected m_rowId in
			// the new RowDataModel.
			m_rowId = correctStringKey(m_rowId, m_rowIdKey, localeResolver, stringResolver);

			RequestContextContainer container = getRequestContextContainer();
			// A null container is reported with the same key in the trace log and in the
			// exception, and nothing is pushed.
			if (container == null) {
				LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E",
						new Object[] { "container", null });
				throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[] { "Common Tag", null });
			}
			// 親タグ確認
			if (container.getTagNameStack().empty() || container.getTagNameStack().search("Tbody") < 0) {
				// Passes whenever Tbody is anywhere on the stack. For example, [Table, Tbody]
				// passes, and so does [Table, Tbody, Row] for a Row nested in another Row, while
				// [Table] or an empty stack throws.
				throw new ChicAPDataException(className, methodName, "KEHG90003-E", new Object[] { "Row", null, null });
			}
			// Matched by the pop in doEndTag, and nested tags search the stack for this entry
			// while the body runs.
			container.getTagNameStack().push("Row");

			// TransitContainerの取得
			TransitContainer transitContainer = container.getTransitContainerManager()
					.peekDefineTableTransitContainer();
			// DataModelの取得
			DefineTableDataModel dataModel = (DefineTableDataModel) transitContainer.getDataModel();
			// DataModel更新
			LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
			// The row must exist in the model before the body runs, because RowItem tags append to
			// the row that the table body returns.
			updateDataModel(dataModel);
			// After the model update, the shared writer is pointed at a new HTML writer over this
			// page's output and run as initialize, startRowTag, finalize.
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
			guiFragmentWriter.startRowTag();

			// 終了処理
			htmlWriter.finalize();

		} catch (ChicException ce) {
			// The exception's own class, method and key are logged, not this method's, so the log
			// shows where it was first raised.
			LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(),
					ce.get_params(), null);
			throw new JspException(ce);
		} catch (Exception e) {
			LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[] { className }, e);
			throw new JspException(e);
		}
		LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);

		// Including the body here puts the nested items' output between startRowTag and the
		// endRowTag written in doEndTag.
		return EVAL_BODY_INCLUDE;
	}

	/**
	 * 終了タグのハンドリングを行います。
	 *
	 * @return EVAL_PAGE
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
			// The pop happens before the end tag is written, so the stack stays balanced even if
			// writing the row end fails.
			container.getTagNameStack().pop();

			// TransitContainerの取得
			TransitContainer transitContainer = container.getTransitContainerManager()
					.peekDefineTableTransitContainer();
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
			guiFragmentWriter.endRowTag();

			// 終了処理
			htmlWriter.finalize();

		} catch (ChicException ce) {
			LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(),
					ce.get_params(), null);
			throw new JspException(ce);
		} catch (Exception e) {
			LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[] { className }, e);
			throw new JspException(e);
		}
		LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);

		// The rest of the page continues after the row end is written.
		return EVAL_PAGE;
	}

	/**
	 * 一行の識別IDにセットします。
	 *
	 * @param f_rowId 一行の識別ID
	 */
	public void setRowId(String f_rowId) {
		m_rowId = (String) elParser("rowId", f_rowId, java.lang.String.class);
		// Marks the row id as given, whatever value elParser returns.
		m_rowIdSetted = true;
	}

	/**
	 * 一行の識別IDを取得するキーをセットします。
	 *
	 * @param f_rowIdKey 一行の識別IDを取得するキー
	 */
	public void setRowIdKey(String f_rowIdKey) {
		m_rowIdKey = (String) elParser("rowIdKey", f_rowIdKey, java.lang.String.class);
		// Setting only the key also marks the row id as given; m_rowId is filled from it only in
		// doStartTag.
		m_rowIdSetted = true;
	}

	/**
	 * 一行の識別IDを設定したかどうかを取得します。
	 *
	 * @return 設定済ならtrue
	 */
	public boolean isRowIdSetted() {
		return m_rowIdSetted;
	}
}
