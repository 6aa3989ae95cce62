/*
 * Handles a paging bar tag inside a define table. doStartTag checks that a DefineTable tag is open
 * on the request's tag-name stack and pushes PagingBar. It then hands the table model of the
 * current define-table transit container to updateDataModel and writes the paging bar HTML through
 * that container's fragment writer, bound to this page's output. doEndTag pops the name again, so
 * the two calls must pair up within a request. Unlike the label item handler it takes no
 * attributes; failures are logged and rethrown as JspException.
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

public abstract class PagingBarHandlerBase extends HandlerBase{
        
    /**
     * Builds a DefineTableGUIFragmentWriter over the given writer, model, look and numberer;
     * doStartTag instead reuses the writer already held by the transit container.
     */
    protected DefineTableGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF hTMLWriterIF, DefineTableDataModel dataModel, DefineTableLook look, Numberer numberer) {
        return new DefineTableGUIFragmentWriter(hTMLWriterIF, dataModel, look, numberer);
    }
    
    private static final String CLASSNAME = PagingBarHandlerBase.class.getSimpleName();

	// doStartTag
    public int doStartTag() throws JspException {
        String methodName = "doStartTag"; // メソッド名定義

        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null); // メソッド開始
        try {

        // WCGタグ処理共通フロー(タグの親子関係チェック)

            RequestContextContainer container = getRequestContextContainer();
            // A null container leaves no tag-name stack to check; the trace names the container
            // while the exception reports the common tag as missing.
            if(container == null) {
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"container", "null"});
				throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[]{"Common Tag", "null"});
            }
            // search returns -1 only when no DefineTable name is anywhere on the stack, so the
            // paging bar may sit at any depth inside the table, not just directly under it.
            if(/* 親タグ */ container.getTagNameStack().empty() || container.getTagNameStack().search("DefineTable") < 0) {
                // タグの親がない
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90003", new Object[]{"PagingBar", "no parent"});
                throw new WcgIllegalTagStructureException(CLASSNAME, methodName, "E90003", new Object[]{"PagingBar", "no parent"});
            }

            /* 現在のタグの名前をタグ走査系スタックにプッシュ */
            container.getTagNameStack().push("PagingBar");

        // TransitContainerからWriterを読み出し

            TransitContainer tc = container.getTransitContainerManager().peekDefineTableTransitContainer();

            // The table model is shared with the enclosing DefineTable tag, so the paging bar
            // model added here is what the fragment writer renders next.
            DefineTableDataModel model = (DefineTableDataModel) tc.getDataModel();

            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null); // メソッド開始
                // Bracketed by start and end log entries so updateDataModel appears as a separate
                // method in the log.
                updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null); // メソッド終了
            
            DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter)tc.getGUIFragmentWriter();
            TaglibHTMLWriterImpl writerImpl = new TaglibHTMLWriterImpl(pageContext.getOut());
            // The shared writer is rebound to a new HTML writer over this page's JspWriter so the
            // markup appears at the tag's position.
            fw.setHTMLWriterIF(writerImpl);

            // initialize must precede writePagingBarTag and finalize must follow it.
            writerImpl.initialize();

            fw.writePagingBarTag();

            writerImpl.finalize();
		

        }catch(WcgException ce) {
			// Logs with the context carried by the exception, so the entry names where it was
			// raised, then wraps it for the JSP container.
			LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce );
            throw new JspException(ce);
        }catch(Exception e){
			// Other exceptions, such as a failed model cast, are logged under E90005 with this
			// class name.
			LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{"PagingBarHandlerBase"}, e);
            throw new JspException(e);
        } // WcgExceptionキャッチ
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null); // メソッド終了
        // EVAL_BODY_INCLUDE evaluates the body while PagingBar stays on the stack.
        return EVAL_BODY_INCLUDE;

    } // doStartTag()

    // doEndtag

    public int doEndTag() throws JspException{
        String methodName = "doEndTag"; // メソッド名定義

        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null); // メソッド開始
        try {
            // Failing here leaves the pushed PagingBar name on the stack, since the pop below is
            // skipped.
            RequestContextContainer container = getRequestContextContainer();
            if(container == null) {
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"container", "null"});
				throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[]{"Common Tag", "null"});
            }
            // 今のタグをスタックからpopする
            container.getTagNameStack().pop();

        }catch(WcgException ce) {
			LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce );
            throw new JspException(ce);
        }catch(Exception e){
			LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{"PagingBarHandlerBase"}, e);
			throw new JspException(e);
        } // WcgExceptionキャッチ
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null); // メソッド終了
        // EVAL_PAGE lets the rest of the page be processed.
        return EVAL_PAGE;

    } // doEndTag()

}
