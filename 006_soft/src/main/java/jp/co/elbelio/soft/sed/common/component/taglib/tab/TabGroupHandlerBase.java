/*
 * Handles the TabGroup tag. doStartTag checks that a TabLayout tag encloses it, pushes "TabGroup"
 * on the request's tag-name stack, and lets the subclass's updateDataModel change the TabLayout
 * model. It then writes the group's opening HTML, and doEndTag pops the stack and writes the
 * closing HTML. The model and the TabLayoutGUIFragmentWriter both come from the TabLayout transit
 * container, so this tag and TabContent write through the same writer. Unlike the TabContent
 * handler, it resolves no attributes before the checks, and every failure is logged and rethrown
 * as a JspException.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.tab;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgIllegalTagStructureException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.tab.TabLayoutGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.tab.TabLayoutLook;
import jp.co.elbelio.soft.sed.common.component.model.tab.TabLayoutDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * TabGroup タグの初期化ハンドラです。
 * このクラスはTabGroup タグの doStartTag() や doEndTag() における
 * 共通の処理を提供します。
 *
 * @see jp.co.elbelio.soft.sed.common.component.taglib.tab.TabGroupHandler
 */
public abstract class TabGroupHandlerBase extends HandlerBase {
    /* クラス */
    private static final String CLASSNAME = "TabGroupHandlerBase";
    
    /* メソッドのオーバーライド */
    /**
     * TabGroup タグのGUIフラグメントを生成する{@code TabLayoutGUIFragmentWriter}を返します。
     * このクラスでは{@code TabLayoutGUIFragmentWriter}クラスのインスタンスを生成して返します。
     *
     * @param writerIF    HTMLデータを書き出すためのHTMLWriterIF クラスのインスタンス
     * @param model       保持するDataセットモデル
     * @param look        保持するLookモデル
     * @param numberer    カウンタのためのインスタンス
     * @return {@code writerIF}, {@code model}, {@code look}, {@code numberer}を持つTabLayoutGUIFragmentWriterインスタンスを返します。
     */
    protected TabLayoutGUIFragmentWriter
    createGUIFragmentWriter(HTMLWriterIF writerIF, TabLayoutDataModel model,
                                TabLayoutLook look, Numberer numberer){
        // Builds a new writer from the four arguments, whereas the tag methods below reuse the one
        // held in the TabLayout transit container.
        return new TabLayoutGUIFragmentWriter(writerIF, model, look, numberer);
    }
    
    /* タグライブラリのメソッドのオーバーライド */
    /**
     * TabGroup タグの開始タグの解析時に呼ばれます。
     * 親の TabLayout タグの存在を検査し、データモデルを更新した後、
     * TabLayoutGUIFragmentWriter によりタブグループの開始部分のHTMLを出力します。
     *
     * @return {@code EVAL_BODY_INCLUDE}  この定数はインタフェースTagの定数で、このタグの本文を評価します。
     * @throws JspException 例外が発生した場合
     *
     * @see #getRequestContextContainer()
     */
    public int doStartTag() throws JspException {
        String methodName = "doStartTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
        try {
            /* prepare */
            
            RequestContextContainer container = getRequestContextContainer();
            if (container == null) {
                // RequestContextContainer がありません。
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                                         "E90004", new Object [] { "container" , "null" });
                // Without the container there is no tag stack or transit container to use, so the
                // tag fails with E90004 before anything is pushed or written.
                throw new WcgAPDataException(CLASSNAME, methodName,
                                             "E90004", new Object [] { "Common Tag" , "null" });
            }
            // このタグの位置が親タグの位置として適正かをスタックを使って判断
            if (container.getTagNameStack().empty()
                || container.getTagNameStack().search("TabLayout") < 0) {
                // 親となるタグが不正です。
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                                         "E90003", new Object [] { "TabGroup" , "no parent" });
                // This is reached when TabLayout is nowhere on the stack, since Stack.search then
                // returns -1. A TabLayout further down still passes: a stack of TabLayout then
                // Form gives 2.
                throw new WcgIllegalTagStructureException(CLASSNAME, methodName,
                                             "E90003", new Object [] { "TabGroup" , "no parent" });
            }
            // The tag is pushed only after the checks succeed; doEndTag pops it, so the start and
            // end calls must pair up.
            container.getTagNameStack().push("TabGroup");

            // TabLayout の TransitContainer を取得
            TransitContainer tc = container.getTransitContainerManager().peekTabLayoutTransitContainer();

            /* updateDataModel */
            
            TabLayoutDataModel dataModel = (TabLayoutDataModel)tc.getDataModel();
            // debug log
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
            // TabGroupHandler installs a new TabGroupDataModel here, before any HTML is written.
            updateDataModel(dataModel);
            // debug log
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);
            
            /* print */

            //TabLayoutGUIFragmentWriter
            TabLayoutGUIFragmentWriter fragmentWriter =
            (TabLayoutGUIFragmentWriter) tc.getGUIFragmentWriter();
            
            // HTML出力処理用インターフェース生成
            TaglibHTMLWriterImpl htmlWriterIF = new TaglibHTMLWriterImpl(pageContext.getOut());
            // The shared writer is pointed at a new wrapper around this page's current JspWriter,
            // because other tags rebind it too.
            fragmentWriter.setHTMLWriterIF(htmlWriterIF);
            // 出力前処理
            htmlWriterIF.initialize();
            
            // htmlの出力をここで行う。
            fragmentWriter.startTabGroupTag();
            
            // 出力後処理
            htmlWriterIF.finalize();
            
        } catch (WcgException ce) {
            // The key and parameters recorded in the WcgException are logged as they are, so the
            // log names where the error arose.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(),
                                      ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            // 実行時例外が発生しました。
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005",
                                      new Object [] { CLASSNAME }, e);
            // Anything else, such as a failed cast of the model or writer, is logged under this
            // class with E90005.
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // The group's body, such as its tabs, is processed between the opening and closing HTML.
        return EVAL_BODY_INCLUDE;
    }
    
    /**
     * TabGroup タグの終了タグの解析時に呼ばれます。
     * タグ名をスタックから取り除き、
     * TabLayoutGUIFragmentWriter によりタブグループの終了部分のHTMLを出力します。
     *
     * @return {@code EVAL_PAGE}  この定数はインタフェースTagの定数で、このページの残りを評価します。
     * @throws JspException 例外が発生した場合
     */
    public int doEndTag() throws JspException {
        String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
        try {
            /* prepare */
            
            RequestContextContainer container = getRequestContextContainer();
            // The container is checked first. The pop that follows removes the top entry without
            // checking it, so it relies on doStartTag having pushed "TabGroup"; an empty stack
            // throws EmptyStackException, which becomes a JspException.
            if (container == null) {
                // RequestContextContainer がありません。
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                                         "E90004", new Object [] { "container" , "null" });
                throw new WcgAPDataException(CLASSNAME, methodName,
                                             "E90004", new Object [] { "Common Tag" , "null" });
            }
            // タグ名をスタックから取り除く
            container.getTagNameStack().pop();
            
            // TabLayout の TransitContainer を取得
            TransitContainer tc = container.getTransitContainerManager().peekTabLayoutTransitContainer();
            
            /* print */

            //TabLayoutGUIFragmentWriter
            TabLayoutGUIFragmentWriter fragmentWriter =
                (TabLayoutGUIFragmentWriter) tc.getGUIFragmentWriter();
            
            // HTML出力処理用インターフェース生成
            TaglibHTMLWriterImpl htmlWriterIF = new TaglibHTMLWriterImpl(pageContext.getOut());
            // Rebinding is repeated here because tags in the body may have pointed the shared
            // writer at their own wrapper.
            fragmentWriter.setHTMLWriterIF(htmlWriterIF);
            // 出力前処理
            htmlWriterIF.initialize();
            
            // htmlの出力をここで行う。
            fragmentWriter.endTabGroupTag();

            // 出力後処理
            htmlWriterIF.finalize();
            
        } catch (WcgException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(),
                                      ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            // 実行時例外が発生しました。
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005",
                                      new Object [] { CLASSNAME }, e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // EVAL_PAGE lets the rest of the page be processed.
        return EVAL_PAGE;
    }
}
