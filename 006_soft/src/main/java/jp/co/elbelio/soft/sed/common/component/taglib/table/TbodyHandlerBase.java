/*
 * Implements the start and end handling of a "Tbody" custom JSP tag that must sit inside a "Table"
 * tag. doStartTag checks the request's tag-name stack, pushes "Tbody", and lets the subclass
 * update the DefineTable data model held by the top DefineTable TransitContainer. It then has that
 * container's fragment writer emit the tbody start. doEndTag pops the stack and emits the tbody
 * end through the same writer. It follows the same pattern as TableHandlerBase but has no
 * attributes of its own.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import javax.servlet.jsp.JspException;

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

public abstract class TbodyHandlerBase extends HandlerBase {
	private static final String CLASSNAME = "TbodyHandlerBase";


	// フラグメントライターを生成するメソッド。
	protected DefineTableGUIFragmentWriter createGUIFragmentWriter(
			HTMLWriterIF                hwif
	,		DefineTableDataModel table
	,		DefineTableLook         look
	,		Numberer numberer) {
		// Neither tag method here calls this; both take the writer already stored in the
		// DefineTable TransitContainer.
		return new DefineTableGUIFragmentWriter(
				hwif
		,		table
		,		look
		,		numberer);
	}


	// タグ開始時処理を行う。
	public int doStartTag() throws JspException {
		String methodName = "doStartTag";
		LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
		try {
			//チェックコード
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
			// search returns -1 only when "Table" is absent at every depth, so any Tbody nested
			// below a Table passes.
			if(container.getTagNameStack().empty() || container.getTagNameStack().search("Table")<0){
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90003", new Object[]{"Tbody", "no parent"});
				throw new WcgIllegalTagStructureException(CLASSNAME, methodName, "E90003", new Object[]{"Tbody", "no parent"});
			}
			// Pushed only after the checks pass; doEndTag pops it.
			container.getTagNameStack().push("Tbody");

			// TransitContainerを取得する
			TransitContainer tc = container.getTransitContainerManager().peekDefineTableTransitContainer();

			// TransitContainerのDataModelを更新する
			DefineTableDataModel model = (DefineTableDataModel) tc.getDataModel();
			//(本メソッドの実装はサブクラス側)
			LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
			// The model is updated before startTbodyTag, so the writer sees the newly added body.
			updateDataModel(model);
			LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);

			// フラグメントライターの取得
			DefineTableGUIFragmentWriter fw =
					(DefineTableGUIFragmentWriter)tc.getGUIFragmentWriter();

			//ＨＴｍｌワイタをラッピングして初期化
			TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
			// A fresh wrapper around the current JspWriter is attached each time, so output goes
			// to this tag's present writer.
			fw.setHTMLWriterIF(impl);
			impl.initialize();

			// フラグメントライタを操作する
			fw.startTbodyTag();

			//後処理
			impl.finalize();

		} catch (WcgException ce) {
			// Logs the location and key stored in the WcgException rather than this method's, then
			// wraps it for the JSP container.
			LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
			throw new JspException(ce);
		} catch (Exception e) {
			LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{CLASSNAME}, e);
			throw new JspException(e);
		}

		LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
		// The body content is written directly between the tbody start and end.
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
			// Removes the top entry, relying on it being the "Tbody" pushed by doStartTag.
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
			fw.endTbodyTag();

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
		// Processing of the rest of the page continues.
		return EVAL_PAGE;
	}
}
