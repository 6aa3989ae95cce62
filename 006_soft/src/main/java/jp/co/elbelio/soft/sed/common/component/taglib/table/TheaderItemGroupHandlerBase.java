/*
 * Handles the JSP tag for a header item group, which must appear inside a Theader tag. doStartTag
 * checks the shared tag-name stack for "Theader" and pushes "TheaderItemGroup". It then lets
 * updateDataModel add the group to the table model and writes the group's opening markup through
 * the table's transit container. doEndTag pops the stack and writes the closing markup. The stack
 * and the container are shared with the other table tags through the request context container, so
 * start and end calls must pair up.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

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
 * ヘッダーのグループを表すタグ。
 */
public abstract class TheaderItemGroupHandlerBase extends HandlerBase {

    /**
     * クラス名
     */
    private static final String CLASSNAME = "TheaderItemGroupHandlerBase";

    /**
     * GUI部品ライター生成<br>
     * <br>
     * 
     * @param writerIF
     * @param numberer
     * @param dataModel
     * @param look
     * @return DefineTableGUIFragmentWriter
     */
    protected DefineTableGUIFragmentWriter createGUIFragmentWriter(
            HTMLWriterIF writerIF, DefineTableDataModel dataModel,
            DefineTableLook look, Numberer numberer) {
        // Builds a fragment writer from the given parts; the tag methods below use the writer
        // already stored in the transit container instead.
        return new DefineTableGUIFragmentWriter(writerIF, dataModel, look,
                numberer);
    }

    /**
     * doStartTag<br>
     * <br>
     * 
     * @return 処理結果
     * @throws JspException 例外発生時
     */
    public int doStartTag() throws JspException {
        final String methodName = "doStartTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                "I90000", null);
        try {

            RequestContextContainer container = super
                    .getRequestContextContainer();

            // With no request context there is no stack or transit container, so the tag fails
            // with a data exception that the catch wraps in a JspException.
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                        "E90004", new Object[] { "container", "null" });
                throw new WcgAPDataException(
                        CLASSNAME,
                        methodName,
                        "E90004",
                        new Object[] { "Common Tag", "null" });
            }

            // search returns -1 when "Theader" is absent, so any Theader above this tag is
            // accepted, not only a direct parent. A group outside any header is rejected.
            if (container.getTagNameStack().empty()
                    || container.getTagNameStack().search(
                            "Theader") < 0) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                        "E90003",
                        new Object[] { "TheaderItemGroup",
                                "no parent" });
                throw new WcgIllegalTagStructureException(CLASSNAME,
                        methodName, "E90003",
                        new Object[] { "TheaderItemGroup",
                                "no parent" });
            }

            // Lets nested item tags see their group on the stack; doEndTag removes it.
            container.getTagNameStack().push(
                    "TheaderItemGroup");

            // Peek keeps the table's container on the manager for the rest of the table.
            TransitContainer tc = container.getTransitContainerManager()
                    .peekDefineTableTransitContainer();

            DefineTableDataModel model = (DefineTableDataModel) tc
                    .getDataModel();
            LoggerHolder.getLogger().printStartMethod(CLASSNAME,
                    "updateDataModel", "I90000", null);
            // Called before the opening markup is written, so the new group is already in the
            // model when the fragment writer runs.
            this.updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME,
                    "updateDataModel", "I90001", null);

            DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter) tc
                    .getGUIFragmentWriter();
            // A fresh HTML writer over the tag's current page output is attached to the shared
            // fragment writer before each write.
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(this.pageContext.getOut());
            fw.setHTMLWriterIF(impl);
            impl.initialize();
            // initialize and finalize bracket the write of the group's opening markup.
            fw.startTheaderItemGroupTag();
            impl.finalize();

        } catch (WcgException ce) {
            // Logs with the origin data stored in the WcgException, then wraps it for the JSP
            // container.
            LoggerHolder.getLogger().printException(ce.get_className(),
                    ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            // Other exceptions, such as a failed cast, are logged under this class with key
            // E90005.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName,
                    "E90005", new Object[] { CLASSNAME }, e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                "I90001", null);
        // The body is evaluated directly into the output, so item tags run between the opening and
        // closing group markup.
        return Tag.EVAL_BODY_INCLUDE;
    }

    /**
     * doEndTag<br>
     * <br>
     * 
     * @return 処理結果
     * @throws JspException 例外発生時
     */
    public int doEndTag() throws JspException {
        final String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                "I90000", null);
        try {
            RequestContextContainer container = super
                    .getRequestContextContainer();

            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                        "E90004", new Object[] { "container", "null" });
                throw new WcgAPDataException(
                        CLASSNAME,
                        methodName,
                        "E90004",
                        new Object[] { "Common Tag", "null" });
            }

            // Pops the top name without checking it or searching for a parent. An empty stack
            // throws EmptyStackException, which the generic catch converts into a JspException.
            container.getTagNameStack().pop();

            TransitContainer tc = container.getTransitContainerManager()
                    .peekDefineTableTransitContainer();

            DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter) tc
                    .getGUIFragmentWriter();
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(this.pageContext.getOut());
            fw.setHTMLWriterIF(impl);
            impl.initialize();
            // Writes the group's closing markup through the same shared fragment writer.
            fw.endTheaderItemGroupTag();
            impl.finalize();

        } catch (WcgException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(),
                    ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger().printException(CLASSNAME, methodName,
                    "E90005", new Object[] { CLASSNAME }, e);
            throw new JspException(e);
        }

        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                "I90001", null);

        // EVAL_PAGE continues processing the rest of the page.
        return Tag.EVAL_PAGE;
    }

}
