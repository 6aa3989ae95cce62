/*
 * Renders the Common tag. doStartTag resolves the resizeHandler value against its key, fills a
 * CommonDataModel through the subclass hook updateDataModel, builds a CommonGUIFragmentWriter and
 * writes all of its output at once with writeCommonTag. Writer and model are kept in a
 * TransitContainer registered on the request's TransitContainerManager. doEndTag writes nothing;
 * it only pops "Common" from the tag name stack and pops the Common transit container. The look
 * and optimizedKeyEvent setters accept either a typed object or a String that is passed to
 * elParser.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.precondtag;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.precondtag.CommonGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.precondtag.CommonLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.precondtag.CommonDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

/**
 * <B>Commonタグのタグハンドラ基底クラス</B><br>
 */
public abstract class CommonHandlerBase extends HandlerBase{

    // ログ出力に用いるクラス名
    final String className = "CommonHandlerBase";

    //*****************************************************************************/
    // 属性
    //*****************************************************************************/

    // resizeHandler属性
    /**
     * resizeHandler属性<BR>
     * （変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     */
    protected String m_resizeHandler;
    /**
     * resizeHandlerKey属性<BR>
     * （変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     */
    private String m_resizeHandlerKey;
    /**
     * resizeHandlerの設定有無情報<BR>
     * （変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     */
    private boolean m_resizeHandlerSetted = false;

    // optimizedKeyEvent属性
    /**
     * optimizedKeyEvent属性<BR>
     * （変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     */
    protected boolean m_optimizedKeyEvent;
    /**
     * optimizedKeyEventの設定有無情報<BR>
     * （変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     */
    private boolean m_optimizedKeyEventSetted = false;

    // look属性
    /**
     * look属性<BR>
     * （変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     */
    protected CommonLook m_look;

    //*****************************************************************************/
    // インスタンスメソッド
    //*****************************************************************************/

    /**
     * フラグメントライターの生成
     * @param f_writerIF HTMLWriterIF HTMLWriterIF（変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     * @param f_dataModel CommonDataModel CommonDataModel（変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     * @param f_look CommonLook CommonLook（変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     * @param f_numberer Numberer Numberer（変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     */
    protected CommonGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF f_writerIF, CommonDataModel f_dataModel,
                                                            CommonLook f_look, Numberer f_numberer) {
        // Factory hook called from doStartTag after the model is updated; overriding it changes
        // the writer without touching the rest of the start sequence.
        return new CommonGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);
    }

    /**
     * 開始タグの実行
     * @return 本タグの処理後に実行すべき処理を表す定数(EVAL_BODY_INCLUDEは子タグを処理することを表す)
     * @throws JspException JSPに関する例外
     */
    public int doStartTag() throws JspException {
        final String methodName = "doStartTag";
        // Needs LoggerHolder to hold a logger already, which CommonHandler installs just before
        // calling this method.
        LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

        // Every failure inside is caught below: a ChicException is logged with its own class,
        // method, key and parameters, anything else under KEHG90005-E with this class name, and
        // both are rethrown wrapped in JspException.
        try{

            // correctStringKey gets the direct value, the key and both resolvers, and its result
            // replaces m_resizeHandler, so updateDataModel copies the resolved text.
            StringResolver stringResolver = getStringResolver();
            LocaleResolver localeResolver = getLocaleResolver();

            //*****************************************************************************/
            // アトリビュートへの値の設定
            //*****************************************************************************/
            m_resizeHandler = correctStringKey(m_resizeHandler, m_resizeHandlerKey, localeResolver, stringResolver);

            // Through CommonHandler the container was just created in its doStartTag; reached any
            // other way without one, the tag stops here with KEHG90004-E.
            RequestContextContainer container = getRequestContextContainer();
            if (container == null){
                LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[]{"container",null});
                throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[]{"Common Tag",null});
            }
            // Popped again in doEndTag, so starts and ends must pair.
            container.getTagNameStack().push("Common");

            //*****************************************************************************/
            // モデルの生成、及び設定
            //*****************************************************************************/
            TaglibHTMLWriterImpl writerIF = new TaglibHTMLWriterImpl(pageContext.getOut());
            //モデルの取得
            CommonDataModel model = (CommonDataModel)getDataModelInstance();
            // When getDataModelInstance yields null, a newly constructed CommonDataModel is used
            // instead.
            if(model == null) model = new CommonDataModel();
            // 本タグデータモデル更新処理の実行
            LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
            // Runs before the writer is built so the writer gets the filled model; in
            // CommonHandler it copies resizeHandler, the URL bases and, when set,
            // optimizedKeyEvent.
            updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);
            //*****************************************************************************/
            // フラグメントライターの生成、及び設定
            //*****************************************************************************/
            // 本タグ・フラグメントライターの作成
            CommonGUIFragmentWriter fw = createGUIFragmentWriter(writerIF, model, m_look, container.getNumberer());

            //*****************************************************************************/
            // データの生成、及び設定
            //*****************************************************************************/
            // TransitContainer(本タグコンテナ)の作成
            TransitContainer tc = new TransitContainer();

            // フラグメントライターの設定
            tc.setGUIFragmentWriter(fw);
            // データモデルの設定
            tc.setDataModel(model);

            //*****************************************************************************/
            // 各種登録・設定処理
            //*****************************************************************************/
            // TransitContainerの登録
            container.getTransitContainerManager().addCommonTransitContainer(tc);

            // 本タグの処理
            writerIF.initialize();
            // All Common output is written here in one call between initialize and finalize;
            // unlike the Body tag there is no closing part, so doEndTag never uses a writer.
            fw.writeCommonTag();
            writerIF.finalize();

        } catch (ChicException ce){
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[]{className}, e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);

        // EVAL_BODY_INCLUDE lets the tag body be evaluated into the same output after the Common
        // output.
        return EVAL_BODY_INCLUDE;
    }

    /**
     * 終了タグの実行
     * @return 本タグの処理後に実行すべき処理を表す定数(EVAL_PAGEは残りのページを処理することを表す)
     * @throws JspException JSPに関する例外
     */
    public int doEndTag() throws JspException{
        final String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

        try{
            RequestContextContainer container = getRequestContextContainer();
            if (container == null){
                LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[]{"container",null});
                throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[]{"Common Tag",null});
            }
            // Undoes both registrations made in doStartTag: the "Common" tag name and the Common
            // transit container; no output is written at the end.
            container.getTagNameStack().pop();
            container.getTransitContainerManager().popCommonTransitContainer();

        } catch (ChicException ce){
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[]{className}, e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);

        // EVAL_PAGE lets the rest of the page after the closing tag be processed.
        return EVAL_PAGE;
    }

    //*****************************************************************************/
    // フィールドにアクセスするためのメソッド
    //*****************************************************************************/

    /**
     * resizeHandlerの設定
     * @param f_resizeHandler resizeHandler（変数の存在：JSPで属性として設定されている間、スコープ：リクエスト）
     */
    public void setResizeHandler(String f_resizeHandler){
        this.m_resizeHandler = (String)elParser("resizeHandler", f_resizeHandler, String.class);
        m_resizeHandlerSetted = true;
    }

    /**
     * resizeHandlerKeyの設定
     * @param f_resizeHandlerKey resizeHandlerKey（変数の存在：JSPで属性として設定されている間、スコープ：リクエスト）
     */
    public void setResizeHandlerKey(String f_resizeHandlerKey){
        this.m_resizeHandlerKey = (String)elParser("resizeHandlerKey", f_resizeHandlerKey, String.class);
        // Giving only resizeHandlerKey also marks resizeHandler as set, so isResizeHandlerSetted
        // is true when either attribute is present.
        m_resizeHandlerSetted = true;
    }

    /**
     * リサイズハンドラの指定をしているかどうかを取得します。
     * @return boolean 指定済みの場合はtrue、そうでなければfalse
     */
    public boolean isResizeHandlerSetted(){
        return m_resizeHandlerSetted;
    }

    /**
     * optimizedKeyEventの設定
     * @param f_optimizedKeyEvent optimizedKeyEvent（変数の存在：JSPで属性として設定されている間、スコープ：リクエスト）
     */
    public void setOptimizedKeyEvent(Object f_optimizedKeyEvent){
        ChicAPDataException ex;

        // A Boolean is unboxed directly, and a String goes through elParser with Boolean.class
        // before its result is unboxed; setOptimizedKeyEvent(Boolean.FALSE) stores false and still
        // marks the attribute set. Any other type, null included, logs KEHG90004-E and throws a
        // RuntimeException wrapping the ChicAPDataException.
        if(f_optimizedKeyEvent instanceof Boolean) m_optimizedKeyEvent = ((Boolean)f_optimizedKeyEvent).booleanValue();
        else if(f_optimizedKeyEvent instanceof String) {
            m_optimizedKeyEvent = ((Boolean)elParser("optimizedKeyEvent", (String)f_optimizedKeyEvent, Boolean.class)).booleanValue();
        } else {
            // 予定以外のクラスが引数となった場合は、例外を発生させる
            ex = new ChicAPDataException(className,
                                         "setOptimizedKeyEvent", "KEHG90004-E", new Object[]{"optimizedKeyEvent", f_optimizedKeyEvent});
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
            throw new RuntimeException(ex);
        }

        // Reached only when no exception was thrown, so the flag that CommonHandler checks is true
        // only after a value was stored.
        m_optimizedKeyEventSetted = true;
    }

    /**
     * optimizedKeyEventの設定有無情報
     * @return boolean optimizedKeyEventが設定されているかどうか
     */
    public boolean isOptimizedKeyEventSetted(){
        return m_optimizedKeyEventSetted;
    }

    /**
     * look属性の設定
     * @param f_look look（変数の存在：JSPで属性として設定されている間、スコープ：リクエスト）
     */
    public void setLook(Object f_look){
        ChicAPDataException ex;

        // A CommonLook is stored as is, a String is converted into a CommonLook by elParser, and
        // any other argument, null included, ends in the exception below; without a setLook call
        // m_look keeps its current value, null by default, and is passed on unchanged to
        // createGUIFragmentWriter.
        if(f_look instanceof CommonLook) m_look = (CommonLook)f_look;
        else if(f_look instanceof String) {
            m_look = (CommonLook)elParser("look", (String)f_look, CommonLook.class);
        } else {
            // 予定以外のクラスが引数となった場合は、例外を発生させる
            ex = new ChicAPDataException(className,
                                         "setLook", "KEHG90004-E", new Object[]{"look", f_look});
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
            // Wrapped in an unchecked exception because the setter declares no checked exceptions.
            throw new RuntimeException(ex);
        }
    }

}
