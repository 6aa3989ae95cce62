/*
 * Provides the shared start and end flow for the TabContent tag, which must sit somewhere inside a
 * TabLayout tag. doStartTag resolves relatedTabId and checks the request's tag-name stack for an
 * enclosing TabLayout. It then pushes "TabContent", passes the TabLayout data model to the
 * subclass's updateDataModel, and writes the opening HTML through the fragment writer stored in
 * the TabLayout transit container. doEndTag pops the stack and writes the closing HTML through
 * that same writer, so the two calls must pair up. Every failure is logged and rethrown as a
 * JspException.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.tab;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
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
 * TabContent タグの初期化ハンドラです。
 * このクラスはTabContent タグの doStartTag() や doEndTag() における
 * 共通の処理を提供します。
 *
 * @see jp.co.elbelio.soft.sed.common.component.taglib.tab.TabContentHandler
 */
public abstract class TabContentHandlerBase extends HandlerBase {
    /* クラス */
    private static final String CLASSNAME = "TabContentHandlerBase";

    /**
     * @属性 relatedTabId : このタブ内容に関連付けるタブのIDです。
     *
     * @see #setRelatedTabId(String)
     */
    protected String relatedTabId;
    
    /**
     * @属性 relatedTabIdKey : relatedTabId の値を取得するためのキーです。
     * <p>
     * 指定された場合は、doStartTag() でこのキーを元に relatedTabId の値が解決されます。
     *
     * @see #setRelatedTabIdKey(String)
     */
    private String relatedTabIdKey;
    /**
     * Becomes true once either setter runs and is reported by isRelatedTabIdSetted; no method of
     * this class resets it.
     */
    private boolean relatedTabIdSetted = false;

    /* メソッドのオーバーライド */
    
    /**
     * TabContent タグのGUIフラグメントを生成する{@code TabLayoutGUIFragmentWriter}を返します。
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
        // Builds a new writer from the four arguments, whereas doStartTag and doEndTag reuse the
        // writer already held by the TabLayout transit container.
        return new TabLayoutGUIFragmentWriter(writerIF, model, look, numberer);
    }
    
    /* タグライブラリのメソッドのオーバーライド */
    
    /**
     * TabContent タグの開始タグの解析時に呼ばれます。
     * 親の TabLayout タグの存在を検査し、データモデルを更新した後、
     * TabLayoutGUIFragmentWriter によりタブ内容の開始部分のHTMLを出力します。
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
            
            //calc resolved values
            StringResolver sr = getStringResolver();
            LocaleResolver lr = getLocaleResolver();
            // relatedTabId is replaced by what correctStringKey derives from it, relatedTabIdKey
            // and the locale and string resolvers. This happens before updateDataModel, so the
            // subclass copies the resolved value.
            relatedTabId = correctStringKey(relatedTabId, relatedTabIdKey, lr, sr);
            
            RequestContextContainer container = getRequestContextContainer();
            // Without the container there is no tag stack and no transit container, so the tag
            // fails here with E90004 before anything is pushed or written.
            if (container == null) {
                // RequestContextContainer がありません。
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                                         "E90004", new Object [] { "container" , "null" });
                throw new WcgAPDataException(CLASSNAME, methodName,
                                             "E90004", new Object [] { "Common Tag" , "null" });
            }
            // このタグの位置が親タグの位置として適正かをスタックを使って判断
            if (container.getTagNameStack().empty()
                || container.getTagNameStack().search("TabLayout") < 0) {
                // 親となるタグが不正です。
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                                         "E90003", new Object [] { "TabContent" , "no parent" });
                // Stack.search returns the 1-based distance from the top, or -1 when the value is
                // absent, so any enclosing TabLayout passes, not only a direct parent. A stack of
                // TabLayout then TabGroup gives 2 and passes; a stack holding only other tags
                // gives -1 and lands here.
                throw new WcgIllegalTagStructureException(CLASSNAME, methodName,
                                             "E90003", new Object [] { "TabContent" , "no parent" });
            }
            // The tag is pushed only after both checks pass, so a rejected tag leaves the stack
            // unchanged; doEndTag later pops this entry.
            container.getTagNameStack().push("TabContent");

            // TabLayout の TransitContainer を取得
            TransitContainer tc = container.getTransitContainerManager().peekTabLayoutTransitContainer();

            /* updateDataModel */
            
            TabLayoutDataModel dataModel = (TabLayoutDataModel)tc.getDataModel();
            // debug log
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
            // The subclass edits the shared TabLayout model in place; TabContentHandler appends a
            // TabContentDataModel here, before any HTML is written.
            updateDataModel(dataModel);
            // debug log
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);
            
            /* print */

            //TabLayoutGUIFragmentWriter
            TabLayoutGUIFragmentWriter fragmentWriter =
                (TabLayoutGUIFragmentWriter) tc.getGUIFragmentWriter();
            
            // HTML出力処理用インターフェース生成
            TaglibHTMLWriterImpl htmlWriterIF = new TaglibHTMLWriterImpl(pageContext.getOut());
            // The fragment writer lives in the transit container, where the TabGroup handler also
            // uses it. Each call therefore points it at a new wrapper around this page's current
            // JspWriter before writing.
            fragmentWriter.setHTMLWriterIF(htmlWriterIF);
            // 出力前処理
            htmlWriterIF.initialize();
            
            // htmlの出力をここで行う。
            fragmentWriter.startTabContentTag();
            
            // 出力後処理
            htmlWriterIF.finalize();
            
        } catch (WcgException ce) {
            // A WcgException carries the class, method, message key and parameters from where it
            // was thrown, so those are logged rather than this method's own.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(),
                                      ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            // 実行時例外が発生しました。
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005",
                                      new Object [] { CLASSNAME }, e);
            // Any other exception, including a ClassCastException from the data-model or writer
            // casts, is logged under this class with E90005 and wrapped in the same way.
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // EVAL_BODY_INCLUDE lets the container write the tag body straight into the page, between
        // the opening and closing HTML.
        return EVAL_BODY_INCLUDE;
    }

    /**
     * TabContent タグの終了タグの解析時に呼ばれます。
     * タグ名をスタックから取り除き、
     * TabLayoutGUIFragmentWriter によりタブ内容の終了部分のHTMLを出力します。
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
            // The container is checked first, before the pop. The pop does not look at the top
            // entry and relies on the matching doStartTag having pushed "TabContent"; on an empty
            // stack, Stack.pop throws EmptyStackException, which ends up as a JspException.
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
            // The writer is rebound to a new wrapper, as in doStartTag, because nested tags may
            // have set the shared writer's output since then.
            fragmentWriter.setHTMLWriterIF(htmlWriterIF);
            // 出力前処理
            htmlWriterIF.initialize();
            
            // htmlの出力をここで行う。
            fragmentWriter.endTabContentTag();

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
        // EVAL_PAGE lets the rest of the JSP page be processed after this tag.
        return EVAL_PAGE;
    }
    
    /* getter,setter群 */
    
    /**
     * @属性 relatedTabId のsetterメソッドです。
     * <p>
     * 設定された値は、elParserメソッドにより
     * EL式のパースが実行された後で、relatedTabId要素に設定されます。
     *
     * @param relatedTabIdParam 関連付けるタブのID
     */
    public void setRelatedTabId(String relatedTabIdParam) {
        // The attribute goes through elParser with String as the target type, and the result is
        // cast to String. The String class object is loaded on first use and then reused from
        // stringClass.
        this.relatedTabId = (String)super.elParser(this.CLASSNAME, "setRelatedTabId", "", "relatedTabId", relatedTabIdParam, (stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass));
        relatedTabIdSetted = true;
    }
    
    /**
     * TabContent タグの {@code relatedTabIdKey}の{@code setter}メソッドです。
     *
     * @param relatedTabIdKeyParam  属性の{@code relatedTabIdKey}に指定される文字列
     */
    public void setRelatedTabIdKey(String relatedTabIdKeyParam) {
        this.relatedTabIdKey = (String)super.elParser(this.CLASSNAME, "setRelatedTabIdKey", "", "relatedTabIdKey", relatedTabIdKeyParam, (stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass));
        // This setter also sets relatedTabIdSetted, so the flag becomes true when either of the
        // two attributes is given.
        relatedTabIdSetted = true;
    }
    
    public boolean isRelatedTabIdSetted() {
        return relatedTabIdSetted;
    }

    /**
     * Filled lazily by the setters and shared by every instance of this class and its subclasses.
     */
    static Class stringClass;
    
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns the checked ClassNotFoundException into an Error, which the setters can let
            // through without a throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
