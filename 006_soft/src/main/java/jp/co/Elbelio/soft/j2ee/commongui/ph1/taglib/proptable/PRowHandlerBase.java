/*
 * Implements the start and end handling of a row tag that must sit inside a table tag. doStartTag
 * resolves the row kind and checks that "PTable" is on the shared tag-name stack before pushing
 * "PRow". It then lets the subclass's updateDataModel add to the table model held by the top table
 * transit container. Finally it writes the row's opening HTML through that container's fragment
 * writer. doEndTag pops the name and writes the closing HTML, and both methods log their start and
 * end and wrap any failure in a JspException.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.proptable;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.proptable.PTableGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.proptable.PTableLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

/**
 * @exclude
 * コモングループGUI製品の内部クラスです。アプリケーションから
 * アクセスする事は<b>禁止</b>されています。
 */
public abstract class PRowHandlerBase extends HandlerBase {
// @generate ClassBlockBegin
    /**
     * @exclude
     * このクラスの名前
     */
    final String className = "PRowHandlerBase";

    /**
     * @exclude
     * {@link jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PRowDataModel#m_rowKind PRowDataModel.m_rowKind} 
     * のキーに対する値
     */
    protected String m_rowKind;
    
    /**
     * @exclude
     * {@link jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PRowDataModel#m_rowKind PRowDataModel.m_rowKind} 
     * のキー
     */
    private String m_rowKindKey;
    
    /**
     * @exclude
     * m_rowKindにセットされた時はtrue.
     */
    private boolean m_rowKindSetted = false;

// @generate ClassBlockEnd

    /**
     * @exclude
     *
     *
     */
    public PRowHandlerBase() {
        super();
    }

    /**
     * @exclude
     * GUIFragmentWriter を作成します。
     * 
     * @param f_writerIF HTMLWriterIF
     * @param f_dataModel PTableDataModel
     * @param f_look PTableLook
     * @param f_numberer Numberer
     * @return PTableGUIFragmentWriter
     */
    protected PTableGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF f_writerIF, PTableDataModel f_dataModel, PTableLook f_look, Numberer f_numberer) {
        // Returns a new writer on each call. doStartTag and doEndTag in this class do not call it;
        // they reuse the writer already stored in the transit container.
        return new PTableGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);
    }
    
// @generate doStartTag
    /**
     * @exclude
     * doStartTag
     * @throws JspException JspException
     * @return int
     */
    public int doStartTag() throws JspException{
        String methodName = "doStartTag";
        LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);
        try{
            StringResolver my_stringResolver = getStringResolver();
            LocaleResolver my_localeResolver = getLocaleResolver();
            // Runs before the container checks, so the row kind is resolved even for a misplaced
            // tag. The result of combining value and key replaces m_rowKind, which updateDataModel
            // later reads.
            m_rowKind = correctStringKey(m_rowKind, m_rowKindKey, my_localeResolver, my_stringResolver);
            RequestContextContainer my_container = getRequestContextContainer();
            // A null container means there is no request context to nest under. It is logged and
            // turned into a ChicAPDataException, which the catch below rethrows as a JspException.
            if(my_container == null){
                LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[]{"container", null});
                throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[]{"Common Tag", null});
            }
            // コンテキストのチェック
            if (my_container.getTagNameStack().empty() || my_container.getTagNameStack().search("PTable") < 0) {
                throw new ChicAPDataException(className, methodName, "KEHG90003-E", new Object[]{"PRow", null , null});
            }
            // タグ名を設定
            my_container.getTagNameStack().push("PRow");

            // peek
            TransitContainer my_tc = my_container.getTransitContainerManager().peekPTableTransitContainer();
            // ModelはContainerから取り出す
            PTableDataModel my_model = (PTableDataModel)my_tc.getDataModel();
            // DataModelの更新
            LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
            // The subclass hook: PRowHandler appends a new row here, before the fragment writer is
            // invoked below.
            updateDataModel(my_model);
            LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);
    
            // GUIFragmentWriterの取得
            PTableGUIFragmentWriter my_fw = (PTableGUIFragmentWriter)my_tc.getGUIFragmentWriter();
            
            // A fresh HTML writer over the page's current JspWriter is made on each call. It is
            // handed to the fragment writer kept in the container, so output lands in this page's
            // current output.
            TaglibHTMLWriterImpl my_impl = new TaglibHTMLWriterImpl(super.pageContext.getOut());
            
            my_fw.setHTMLWriterIF(my_impl);

            // initialize and finalize bracket the write. finalize is called here as an ordinary
            // method on the writer object.
            my_impl.initialize();
            my_fw.startPRowTag();
            my_impl.finalize();
        
        } catch (ChicException ce) {
            // A ChicException carries its own class, method, key and parameters, so it is logged
            // with those rather than with this method's names.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
            throw new JspException(ce);
        } catch (Exception e) {
            //      不明なエラーはJspExceptionに包める
            LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[]{"PRowHandlerBase"}, e);
            // Any other exception, for example a ClassCastException from the casts above, is
            // logged under KEHG90005-E with this class name and wrapped.
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
        // EVAL_BODY_INCLUDE makes the JSP container evaluate the tag body, such as nested row
        // labels, directly into the page output.
        return EVAL_BODY_INCLUDE;
    }
    
// @generate doEndTag
    /**
     * @exclude
     * doEndTag
     * @throws JspException JspException
     * @return int
     */
    public int doEndTag() throws JspException{
        String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);
        try {
            RequestContextContainer my_container = getRequestContextContainer();
            if(my_container == null){
                LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[]{"container", null});
                throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[]{"Common Tag", null});
            }
            // Removes whatever name is on top of the stack, which is "PRow" once nested tags have
            // popped their own names.
            my_container.getTagNameStack().pop();
            // The same top table transit container as in doStartTag, so the closing HTML goes
            // through the same fragment writer.
            TransitContainer my_tc = my_container.getTransitContainerManager().peekPTableTransitContainer();

            PTableGUIFragmentWriter my_fw = (PTableGUIFragmentWriter)my_tc.getGUIFragmentWriter();
            
            TaglibHTMLWriterImpl my_impl = new TaglibHTMLWriterImpl(super.pageContext.getOut());
            my_fw.setHTMLWriterIF(my_impl);
    
            my_impl.initialize();
            my_fw.endPRowTag();
            my_impl.finalize();
    
        } catch (ChicException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
            throw new JspException(ce);
        } catch (Exception e) {
            //      不明なエラーはJspExceptionに包める
            LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[]{"PRowHandlerBase"}, e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
        // EVAL_PAGE lets the rest of the page carry on being processed.
        return EVAL_PAGE;
    }

// @generate setRowKind
    /**
     * @exclude
     * 行のタイプ
     */
    public void setRowKind(String f_rowKind){
        // The attribute passes through elParser as a String. Setting either this or the key marks
        // the row kind as set.
        m_rowKind = (String)elParser("rowKind", f_rowKind, String.class);
        m_rowKindSetted = true;
    }
// @generate setRowKindKey
    /**
     * @exclude
     * 行のタイプのキー
     */
    public void setRowKindKey(String f_rowKindKey){
        // The key is stored apart and combined with m_rowKind only in doStartTag, through
        // correctStringKey.
        m_rowKindKey = (String)elParser("rowKindKey", f_rowKindKey, String.class);
        m_rowKindSetted = true;
    }

// @generate isRowKindSetted
    /**
     * @exclude
     * 行のタイプに値をsetしたらtrue
     * @return boolean
     */
    public boolean isRowKindSetted(){ return m_rowKindSetted; }
}
