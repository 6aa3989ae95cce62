/*
 * Implements the start and end handling of a row label tag that must be nested in a row tag.
 * Rowspan, colspan and tip arrive as literal values or keys through setters, each of which parses
 * the value with elParser and marks the attribute as set. Wrap accepts either a Boolean or a
 * string. doStartTag resolves the three string attributes, checks for "PRow" on the shared
 * tag-name stack, pushes "PRowLabel", and has updateDataModel add the label to the table model
 * from the top table transit container. It then writes the opening HTML, and doEndTag pops the
 * name and writes the closing HTML.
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
public abstract class PRowLabelHandlerBase extends HandlerBase {
// @generate ClassBlockBegin
    /**
     * @exclude
     * このクラスの名前
     */
    final String className = "PRowLabelHandlerBase";
    
    /**
     * @exclude
     * {@link jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PRowLabelDataModel#m_rowspan PRowLabelDataModel.m_rowspan} 
     * のキーに対する値
     */
    protected String m_rowspan;
    
    /**
     * @exclude
     * {@link jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PRowLabelDataModel#m_rowspan PRowLabelDataModel.m_rowspan} 
     * のキー
     */
    private String m_rowspanKey;
    
    /**
     * @exclude
     * m_rowspanにセットされた時はtrue.
     */
    private boolean m_rowspanSetted = false;
    
    /**
     * @exclude
     * {@link jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PRowLabelDataModel#m_colspan PRowLabelDataModel.m_colspan} 
     * のキーに対する値
     */
    protected String m_colspan;
    
    /**
     * @exclude
     * {@link jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PRowLabelDataModel#m_colspan PRowLabelDataModel.m_colspan} 
     * のキー
     */
    private String m_colspanKey;
    
    /**
     * @exclude
     * m_colspanにセットされた時はtrue.
     */
    private boolean m_colspanSetted = false;
    
    /**
     * @exclude
     * {@link jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PRowLabelDataModel#m_tip PRowLabelDataModel.m_tip} 
     * のキーに対する値
     */
    protected String m_tip;
    
    /**
     * @exclude
     * {@link jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PRowLabelDataModel#m_tip PRowLabelDataModel.m_tip} 
     * のキー
     */
    private String m_tipKey;
    
    /**
     * @exclude
     * m_tipにセットされた時はtrue.
     */
    private boolean m_tipSetted = false;
    
    /**
     * @exclude
     * {@link jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PRowLabelDataModel#m_wrap PRowLabelDataModel.m_wrap} 
     * のキーに対する値
     */
    protected boolean m_wrap;
    
    /**
     * @exclude
     * m_wrapにセットされた時はtrue.
     */
    private boolean m_wrapSetted = false;

// @generate ClassBlockEnd

    /**
     * @exclude
     *
     *
     */
    public PRowLabelHandlerBase() {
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
        // Returns a new writer on each call. The tag methods below do not use it; they take the
        // writer stored in the transit container.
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
            // Rowspan, colspan and tip are each resolved from their value and key before the
            // context checks. The results overwrite the value fields that updateDataModel copies.
            // Wrap has no key and is not resolved here.
            m_rowspan = correctStringKey(m_rowspan, m_rowspanKey, my_localeResolver, my_stringResolver);
            m_colspan = correctStringKey(m_colspan, m_colspanKey, my_localeResolver, my_stringResolver);
            m_tip = correctStringKey(m_tip, m_tipKey, my_localeResolver, my_stringResolver);
            RequestContextContainer my_container = getRequestContextContainer();
            // A null container is logged and raised as a ChicAPDataException, which the catch
            // below turns into a JspException.
            if(my_container == null){
                LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[]{"container", null});
                throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[]{"Common Tag", null});
            }
            // コンテキストのチェック
            if (my_container.getTagNameStack().empty() || my_container.getTagNameStack().search("PRow") < 0) {
                throw new ChicAPDataException(className, methodName, "KEHG90003-E", new Object[]{"PRowLabel", null, null});
            }
            // タグ名を設定
            my_container.getTagNameStack().push("PRowLabel");

            // peek
            TransitContainer my_tc = my_container.getTransitContainerManager().peekPTableTransitContainer();
            // ModelはContainerから取り出す
            PTableDataModel my_model = (PTableDataModel)my_tc.getDataModel();
            // DataModelの更新
            LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
            // PRowLabelHandler adds the label to the current row here, before any HTML for it is
            // written.
            updateDataModel(my_model);
            LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);
    
            // GUIFragmentWriterの取得
            PTableGUIFragmentWriter my_fw = (PTableGUIFragmentWriter)my_tc.getGUIFragmentWriter();
            
            // A new HTML writer over the page's current JspWriter is set on the shared fragment
            // writer for this one call, between initialize and finalize.
            TaglibHTMLWriterImpl my_impl = new TaglibHTMLWriterImpl(super.pageContext.getOut());
            
            my_fw.setHTMLWriterIF(my_impl);

            my_impl.initialize();
            my_fw.startPRowLabelTag();
            my_impl.finalize();
        
        } catch (ChicException ce) {
            // Logged with the class, method, key and parameters the ChicException itself carries.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
            throw new JspException(ce);
        } catch (Exception e) {
            //      不明なエラーはJspExceptionに包める
            LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[]{"PRowLabelHandlerBase"}, e);
            // Any other failure, such as a bad cast of the data model or fragment writer, is
            // logged under KEHG90005-E and wrapped.
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
        // The label body is evaluated straight into the page output between the opening and
        // closing HTML.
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
            // Removes the top name, which is "PRowLabel" when this tag's own push is still on top.
            my_container.getTagNameStack().pop();
            // Same container and fragment writer as doStartTag, so the closing HTML matches the
            // opening.
            TransitContainer my_tc = my_container.getTransitContainerManager().peekPTableTransitContainer();

            PTableGUIFragmentWriter my_fw = (PTableGUIFragmentWriter)my_tc.getGUIFragmentWriter();
            
            TaglibHTMLWriterImpl my_impl = new TaglibHTMLWriterImpl(super.pageContext.getOut());
            my_fw.setHTMLWriterIF(my_impl);
    
            my_impl.initialize();
            my_fw.endPRowLabelTag();
            my_impl.finalize();
    
        } catch (ChicException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
            throw new JspException(ce);
        } catch (Exception e) {
            //      不明なエラーはJspExceptionに包める
            LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[]{"PRowLabelHandlerBase"}, e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
        // Processing of the rest of the page continues.
        return EVAL_PAGE;
    }

// @generate setRowspan
    /**
     * @exclude
     * 行をまたがるラベルの数
     */
    public void setRowspan(String f_rowspan){
        // Rowspan is kept as the String elParser returns. It is not checked as a number here.
        m_rowspan = (String)elParser("rowspan", f_rowspan, String.class);
        m_rowspanSetted = true;
    }
// @generate setRowspanKey
    /**
     * @exclude
     * 行をまたがるラベルの数のキー
     */
    public void setRowspanKey(String f_rowspanKey){
        m_rowspanKey = (String)elParser("rowspanKey", f_rowspanKey, String.class);
        // Setting only the key also marks rowspan as set, so updateDataModel copies whatever
        // correctStringKey produced for it.
        m_rowspanSetted = true;
    }

// @generate isRowspanSetted
    /**
     * @exclude
     * 行をまたがるラベルの数に値をsetしたらtrue
     * @return boolean
     */
    public boolean isRowspanSetted(){ return m_rowspanSetted; }
// @generate setColspan
    /**
     * @exclude
     * 列をまたがるラベルの数
     */
    public void setColspan(String f_colspan){
        // Colspan is kept as a String, like rowspan.
        m_colspan = (String)elParser("colspan", f_colspan, String.class);
        m_colspanSetted = true;
    }
// @generate setColspanKey
    /**
     * @exclude
     * 列をまたがるラベルの数のキー
     */
    public void setColspanKey(String f_colspanKey){
        m_colspanKey = (String)elParser("colspanKey", f_colspanKey, String.class);
        // As with rowspan, a key alone marks colspan as set.
        m_colspanSetted = true;
    }

// @generate isColspanSetted
    /**
     * @exclude
     * 列をまたがるラベルの数に値をsetしたらtrue
     * @return boolean
     */
    public boolean isColspanSetted(){ return m_colspanSetted; }
// @generate setTip
    /**
     * @exclude
     * ラベルにカーソルを合わせた時に表示するtip文字列
     */
    public void setTip(String f_tip){
        // The tip text goes through elParser and may be replaced by a key lookup in doStartTag.
        m_tip = (String)elParser("tip", f_tip, String.class);
        m_tipSetted = true;
    }
// @generate setTipKey
    /**
     * @exclude
     * ラベルにカーソルを合わせた時に表示するtip文字列のキー
     */
    public void setTipKey(String f_tipKey){
        m_tipKey = (String)elParser("tipKey", f_tipKey, String.class);
        // A key alone marks the tip as set.
        m_tipSetted = true;
    }

// @generate isTipSetted
    /**
     * @exclude
     * ラベルにカーソルを合わせた時に表示するtip文字列に値をsetしたらtrue
     * @return boolean
     */
    public boolean isTipSetted(){ return m_tipSetted; }
// @generate setWrap
    /**
     * @exclude
     * 行の折り返し指示
     */
    public void setWrap(Object f_wrap){        if (f_wrap instanceof Boolean) {
            // A Boolean is taken as is, for example when an expression has already produced
            // Boolean.TRUE.
            m_wrap = ((Boolean)f_wrap).booleanValue();
        } else if (f_wrap instanceof String) {
            // A string, whether literal or an expression, is converted through elParser to a
            // Boolean and then unboxed.
            m_wrap = ((Boolean)elParser("wrap", (String)f_wrap, Boolean.class)).booleanValue();
        } else {
            // Any other type, including null, since instanceof is false for null, is logged and
            // thrown as an unchecked RuntimeException, as the setter declares no checked
            // exception.
            ChicAPDataException ex = new ChicAPDataException(className, "setWrap", "KEHG90004-E", new Object[]{"wrap", f_wrap});
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
            throw new RuntimeException(ex);
        }
    // Reached only after a successful assignment, so a rejected value leaves wrap unset.
    m_wrapSetted = true;
    }
// @generate isWrapSetted
    /**
     * @exclude
     * 行の折り返し指示に値をsetしたらtrue
     * @return boolean
     */
    public boolean isWrapSetted(){ return m_wrapSetted; }
}
