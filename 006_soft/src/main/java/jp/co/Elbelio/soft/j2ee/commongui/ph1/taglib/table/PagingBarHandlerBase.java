/*
 * JSP tag handler base for a paging bar inside a define-table tag. doStartTag checks that a
 * "DefineTable" entry is on the request's shared tag name stack and pushes "PagingBar". It then
 * runs the subclass's updateDataModel on the innermost define-table data model and has the shared
 * fragment writer emit the paging bar HTML to the page. doEndTag pops the stack entry, so each
 * start must be paired with an end. Failures are logged and rethrown as JspException.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import javax.servlet.jsp.JspException;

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

public abstract class PagingBarHandlerBase extends HandlerBase {

	/**
	 * Source class name used in log entries and exceptions raised here.
	 */
	final String className = "PagingBarHandlerBase";
    
    
    /**
     * Returns a new define-table fragment writer over the given HTML writer, model, look and
     * numberer.
     */
    protected DefineTableGUIFragmentWriter createGUIFragmentWriter(
            HTMLWriterIF f_writerIF,
            DefineTableDataModel f_dataModel,
            DefineTableLook f_look,
            Numberer f_numberer
            ) {
        return new DefineTableGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);
    }
    
    public int doStartTag() throws JspException {

        final String methodName = "doStartTag";
    
        LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

		try {
			getStringResolver();
			getLocaleResolver();
            

			// コンテキストコンテナを取得する
			RequestContextContainer container = getRequestContextContainer();
			// With no request context container there is no tag stack or model; the miss is traced
			// and reported as a missing "Common Tag".
			if(container == null){
	            LoggerHolder.getLogger().printTraceMsg(
	                    className,
	                    methodName,
	                    "KEHG90004-E",
	                    new Object[]{"container", null});
	            throw new ChicAPDataException(
	                    className,
	                    methodName,
	                    "KEHG90004-E",
	                    new Object[]{"Common Tag", null});
			}

        
			// タグの出現順序チェック
			if(container.getTagNameStack().empty() || 
                    container.getTagNameStack().search("DefineTable") < 0
                    ){
				// Stack.search gives -1 when "DefineTable" is absent, so the paging bar may sit at
				// any depth inside a define table but never outside one.
				throw new ChicAPDataException(
	                    className,
	                    methodName,
	                    "KEHG90003-E",
	                    new Object[]{"PagingBar", null, null});
			}

			// Pushed only after the order check; doEndTag pops it, and nested tags see "PagingBar"
			// on top.
			container.getTagNameStack().push("PagingBar");

			// コンテナからデータモデルを取得する
			TransitContainer transitContainer = container.getTransitContainerManager().peekDefineTableTransitContainer();
			// Peek leaves the define-table transit container in place for the enclosing table tag.
			DefineTableDataModel dataModel = (DefineTableDataModel)transitContainer.getDataModel();

			// データモデル更新
			LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
			// The model is updated before the write, so writePagingBarTag renders the new paging
			// bar model.
			updateDataModel(dataModel);
			LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);

			// GUIフラグメントライタ＆HTMLライタ取得
			DefineTableGUIFragmentWriter fragWriter = (DefineTableGUIFragmentWriter)transitContainer.getGUIFragmentWriter();
            // A new writer over this page's output replaces the one left on the shared fragment
            // writer by any earlier tag.
            final TaglibHTMLWriterImpl writer = new TaglibHTMLWriterImpl(this.pageContext.getOut());
            fragWriter.setHTMLWriterIF(writer);
            // Initialize before writePagingBarTag and finalize after it.
            writer.initialize();

			// HTML生成
            fragWriter.writePagingBarTag();
            writer.finalize();

		} catch (ChicException ce) {
	        // ChicExceptions are logged with the origin and key they carry.
	        LoggerHolder.getLogger().printException(
	                ce.get_className(),
	                ce.get_methodName(),
	                ce.get_key(),
	                ce.get_params(),
	                null
	                );
	        throw new JspException(ce);
		} catch (Exception e) {
	        // Other exceptions are logged with key KEHG90005-E and the cause attached.
	        LoggerHolder.getLogger().printException(
	                className,
	                methodName,
	                "KEHG90005-E",
	                new Object[]{"PagingBarHandlerBase"},
	                e
	                );
	        throw new JspException(e);
		}
        LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
        // The tag body is written directly to the page.
        return EVAL_BODY_INCLUDE;
    }
    
    /**
     * Pops the entry that doStartTag pushed; any exception from the pop is logged and rethrown as
     * JspException.
     */
    public int doEndTag() throws JspException {

        final String methodName = "doEndTag";
    
        LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

		try {

			// コンテキストコンテナを取得する
			RequestContextContainer container = getRequestContextContainer();
			if(container == null){
	            LoggerHolder.getLogger().printTraceMsg(
	                    className,
	                    methodName,
	                    "KEHG90004-E",
	                    new Object[]{"container", null});
	            throw new ChicAPDataException(
	                    className,
	                    methodName,
	                    "KEHG90004-E",
	                    new Object[]{"Common Tag", null});
			}

			// タグスタックからポップしておく
			container.getTagNameStack().pop();

		} catch (ChicException ce) {
	        LoggerHolder.getLogger().printException(
	                ce.get_className(),
	                ce.get_methodName(),
	                ce.get_key(),
	                ce.get_params(),
	                null
	                );
	        throw new JspException(ce);
		} catch (Exception e) {
	        LoggerHolder.getLogger().printException(
	                className,
	                methodName,
	                "KEHG90005-E",
	                new Object[]{"PagingBarHandlerBase"},
	                e
	                );
	        throw new JspException(e);
		}
        LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
        // The rest of the page continues to be processed.
        return EVAL_PAGE;
    }
    
}
