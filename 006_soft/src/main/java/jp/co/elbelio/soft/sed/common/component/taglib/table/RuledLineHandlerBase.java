/*
 * Base for the RuledLine tag handler: on start it checks that the tag sits inside an ActionArea
 * and records itself on the shared tag-name stack. It then lets the updateDataModel hook update
 * the table model taken from the current define-table transit container, and writes the ruled line
 * to the page output through that container's fragment writer. On end it pops the stack entry
 * pushed at start, so the push in doStartTag and the pop in doEndTag must stay paired. Every
 * failure is logged and rethrown as a JspException.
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

/**
 * RuledLineタグのテンプレート基底クラス
 *
 * [説明]<br>
 * ・RuledLineタグのテンプレート基底クラスです<br>
 */
public abstract class RuledLineHandlerBase extends HandlerBase {

    /** クラス名 */
    private static final String CLASSNAME = "RuledLineHandlerBase";


	/**
	 * GUIFragmentWriter の生成
	 * @param writerIF	TaglibHTMLWriterImpl
	 * @param dataModel	DefineTableDataModel
	 * @param look		DefineTableLook
	 * @param numberer	Numberer
	 * @return DefineTableGUIFragmentWriter
	 */
	protected DefineTableGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF writerIF, DefineTableDataModel dataModel, DefineTableLook look, Numberer numberer) {

		// Builds a new writer from the four given parts on each call; doStartTag itself uses the
		// writer already held by the transit container.
		return new DefineTableGUIFragmentWriter(writerIF, dataModel, look, numberer);
	}

    /**
     * タグ開始処理
     * @throws JspException
     *      例外が発生した場合
     * @return
     *      <code>EVAL_BODY_INCLUDE</code>
     */
    public int doStartTag() throws JspException {
        String methodName = "doStartTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

        try {
            // The request container holds the tag-name stack and the transit containers that
            // nested table tags share, so without it nothing can be checked or written and a
            // missing one is treated as an application-data error.
            RequestContextContainer container = getRequestContextContainer();
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"container", "null"});
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[]{"Common Tag", "null"});
            }
            // Stack.search returns -1 when the name is absent, so ActionArea may be any enclosing
            // tag on the stack, not only the direct parent; an empty stack is rejected as well.
            if (container.getTagNameStack().empty() || container.getTagNameStack().search("ActionArea") < 0) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90003", new Object[]{"RuledLine", "no parent"});
                throw new WcgIllegalTagStructureException(CLASSNAME, methodName, "E90003", new Object[]{"RuledLine", "no parent"});
            }
            // Pushed only after both checks pass; doEndTag removes it again.
            container.getTagNameStack().push("RuledLine");

            // TransitContainer取出し
            TransitContainer tc = container.getTransitContainerManager().peekDefineTableTransitContainer();
            // Modelをとりだす
            DefineTableDataModel model = (DefineTableDataModel) tc.getDataModel();

            // DataModel更新
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
            // Runs before the writer is used, so the fragment writer renders from the already
            // updated model.
            updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);

            // HTML書き込み
            // GUIFragmentWriter 取り出し
            DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter) tc.getGUIFragmentWriter();
            // A fresh HTML writer over the current JspWriter is attached on every call, so the
            // shared fragment writer always writes into this page's output.
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
            fw.setHTMLWriterIF(impl);

            // initialize and finalize bracket the single write of the ruled line.
            impl.initialize();
            fw.writeRuledLineTag();
            impl.finalize();
        } catch (WcgException ce) {
            // Wcg exceptions are logged with their own class, method, key and parameters; this
            // catch must stay before the general one, which would otherwise take them.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            // Any other exception is logged under this class with key E90005.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{CLASSNAME}, e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // The tag body is evaluated and included in the output.
        return EVAL_BODY_INCLUDE;
    }


    /**
     * タグ終了処理
     * @throws JspException
     *      例外が発生した場合
     * @return
     *    <code>EVAL_PAGE</code>
     */
    public int doEndTag() throws JspException {
        String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

        try {
            // RequestContextContainer取り出し
            RequestContextContainer container = getRequestContextContainer();
            // コンテナ取得 出来ない場合は異常
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"container", "null"});
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[]{"Common Tag", "null"});
            }
            // Removes the top entry, which on a well-nested page is the RuledLine name pushed in
            // doStartTag.
            container.getTagNameStack().pop();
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
