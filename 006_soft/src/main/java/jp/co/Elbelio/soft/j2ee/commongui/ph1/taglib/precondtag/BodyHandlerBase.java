/*
 * Renders the Body tag of a JSP page. Attribute setters store values produced by elParser, and
 * doStartTag resolves each handler or style value against its key. It then fills a BodyDataModel
 * through the subclass hook updateDataModel, builds a BodyGUIFragmentWriter and writes the opening
 * part. The writer and model are kept in a TransitContainer registered on the request's
 * TransitContainerManager, and doEndTag peeks that same container to write the closing part before
 * popping it. Both methods need a RequestContextContainer already present for the request and push
 * or pop "Body" on its tag name stack, so start and end calls must pair up.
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
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.precondtag.BodyGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.precondtag.BodyLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.precondtag.BodyDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

/**
 * <B>Bodyタグのタグハンドラ基底クラス</B><br>
 */
public abstract class BodyHandlerBase extends HandlerBase{

    // ログ出力に用いるクラス名
    final String className = "BodyHandlerBase";

    //*****************************************************************************/
    // 属性
    //*****************************************************************************/

    // loadHandler属性
    /**
     * loadHandler属性<BR>
     * （変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     */
    protected String m_loadHandler;
    /**
     * loadHandlerKey属性<BR>
     * （変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     */
    private String m_loadHandlerKey;
    /**
     * loadHandlerの設定有無情報<BR>
     * （変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     */
    private boolean m_loadHandlerSetted = false;

    // unloadHandler属性
    /**
     * unloadHandler属性<BR>
     * （変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     */
    protected String m_unloadHandler;
    /**
     * unloadHandlerKey属性<BR>
     * （変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     */
    private String m_unloadHandlerKey;
    /**
     * unloadHandlerの設定有無情報<BR>
     * （変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     */
    private boolean m_unloadHandlerSetted = false;

    // styleClass属性
    /**
     * styleClass属性<BR>
     * （変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     */
    protected String m_styleClass;
    /**
     * styleClassKey属性<BR>
     * （変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     */
    private String m_styleClassKey;
    /**
     * styleClassの設定有無情報<BR>
     * （変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     */
    private boolean m_styleClassSetted = false;

    // postLoadHandler属性
    /**
     * postLoadHandler属性<BR>
     * （変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     */
    protected String m_postLoadHandler;
    /**
     * postLoadHandlerKey属性<BR>
     * （変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     */
    private String m_postLoadHandlerKey;
    /**
     * postLoadHanderの設定有無情報<BR>
     * （変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     */
    private boolean m_postLoadHandlerSetted = false;

    // look属性
    /**
     * look属性<BR>
     * （変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     */
    protected BodyLook m_look;

    //*****************************************************************************/
    // インスタンスメソッド
    //*****************************************************************************/

    /**
     * フラグメントライターの生成
     * @param f_writerIF HTMLWriterIF HTMLWriterIF（変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     * @param f_dataModel BodyDataModel BodyDataModel（変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     * @param f_look BodyLook BodyLook（変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     * @param f_numberer Numberer Numberer（変数の存在：初期・JSPアタッチ処理中、スコープ：リクエスト）
     */
    protected BodyGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF f_writerIF, BodyDataModel f_dataModel,
                                                            BodyLook f_look, Numberer f_numberer){
        // Factory hook called from doStartTag after the model has been updated; a subclass can
        // override it to return a different writer for the same four inputs without touching the
        // rest of the start sequence.
        return new BodyGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);
    }


    /**
     * 開始タグの実行
     * @return 本タグの処理後に実行すべき処理を表す定数(EVAL_BODY_INCLUDEは子タグを処理することを表す)
     * @throws JspException JSPに関する例外
     */
    public int doStartTag() throws JspException{
        final String methodName = "doStartTag";
        // Start and end log entries use KEHG90000-I and KEHG90001-I; the end entry is written only
        // when no exception escaped the try block.
        LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

        // Every failure inside is caught below: a ChicException is logged with its own class,
        // method, key and parameters, anything else under KEHG90005-E with this class name, and
        // both are rethrown wrapped in JspException.
        try{

            // The two resolvers are fetched once and shared by all four correctStringKey calls
            // below.
            StringResolver stringResolver = getStringResolver();
            LocaleResolver localeResolver = getLocaleResolver();

            //*****************************************************************************/
            // アトリビュートへの値の設定
            //*****************************************************************************/
            m_loadHandler = correctStringKey(m_loadHandler, m_loadHandlerKey, localeResolver, stringResolver);
            // As with loadHandler just above, each value and key pair goes through
            // correctStringKey with the same resolvers and the result overwrites the direct-value
            // field, so updateDataModel later sees only resolved values; the key fields themselves
            // are left as they were.
            m_unloadHandler = correctStringKey(m_unloadHandler, m_unloadHandlerKey, localeResolver, stringResolver);
            m_styleClass = correctStringKey(m_styleClass, m_styleClassKey, localeResolver, stringResolver);
            m_postLoadHandler = correctStringKey(m_postLoadHandler, m_postLoadHandlerKey, localeResolver, stringResolver);

            // The container must already exist for this request, as the Common tag creates it;
            // without it there is no numberer or transit manager, so the tag stops here with
            // KEHG90004-E.
            RequestContextContainer container = getRequestContextContainer();
            if (container == null){
                LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[]{"container",null});
                throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[]{"Common Tag",null});
            }
            // doEndTag pops this entry again, so each successful start must be matched by an end.
            container.getTagNameStack().push("Body");

            //*****************************************************************************/
            // モデルの生成、及び設定
            //*****************************************************************************/
            TaglibHTMLWriterImpl writerIF = new TaglibHTMLWriterImpl(pageContext.getOut());
            //モデルの取得
            BodyDataModel model = (BodyDataModel)getDataModelInstance();

            // When getDataModelInstance yields null, a newly constructed BodyDataModel is used
            // instead.
            if(model == null) model = new BodyDataModel();
            // 本タグデータモデル更新処理の実行
            LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
            // Subclass hook that copies the resolved attribute fields into the model; it runs
            // before the writer is built so the writer receives a filled model.
            updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);
            //*****************************************************************************/
            // フラグメントライターの生成、及び設定
            //*****************************************************************************/
            // 本タグ・フラグメントライターの作成
            BodyGUIFragmentWriter fw = createGUIFragmentWriter(writerIF, model, m_look, container.getNumberer());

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
            container.getTransitContainerManager().addBodyTransitContainer(tc);

            // 本タグの処理
            writerIF.initialize();
            // The opening part is written between initialize and finalize on a writer wrapping
            // pageContext.getOut(); the transit container is registered before this so it is in
            // place before anything is written.
            fw.startBodyTag();
            writerIF.finalize();

        } catch (ChicException ce){
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[]{className}, e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);

        // EVAL_BODY_INCLUDE makes the JSP container evaluate the tag body straight into the
        // current output, between the parts written by startBodyTag and endBodyTag.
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
            // Same container check as doStartTag; the pop below removes the "Body" name pushed
            // there.
            RequestContextContainer container = getRequestContextContainer();
            if (container == null){
                LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[]{"container",null});
                throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[]{"Common Tag",null});
            }
            container.getTagNameStack().pop();

            // Peek rather than pop: the Body transit container stays registered while endBodyTag
            // runs and is removed only after the closing part has been written.
            TransitContainer tc = container.getTransitContainerManager().peekBodyTransitContainer();
            // The cast holds because doStartTag stored a BodyGUIFragmentWriter in this container.
            BodyGUIFragmentWriter fw = (BodyGUIFragmentWriter)tc.getGUIFragmentWriter();

            // The writer used at start was already finalized, so a new one over the current
            // pageContext.getOut() is attached to fw before writing the closing part; the model
            // held by fw from the start tag is reused.
            TaglibHTMLWriterImpl writerIF = new TaglibHTMLWriterImpl(pageContext.getOut());
            fw.setHTMLWriterIF(writerIF);
            // 本タグの処理
            writerIF.initialize();
            fw.endBodyTag();
            writerIF.finalize();
            // LIFO形式で、取り出す
            container.getTransitContainerManager().popBodyTransitContainer();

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
     * loadHandler属性の設定
     * @param f_loadHandler loadHandler（変数の存在：JSPで属性として設定されている間、スコープ：リクエスト）
     */
    public void setLoadHandler(String f_loadHandler){
        // The stored value is the result of elParser for this attribute name, cast to String.
        this.m_loadHandler = (String)elParser("loadHandler", f_loadHandler, String.class);
        m_loadHandlerSetted = true;
    }

    /**
     * loadHandlerKey属性の設定
     * @param f_loadHandlerKey loadHandlerKey（変数の存在：JSPで属性として設定されている間、スコープ：リクエスト）
     */
    public void setLoadHandlerKey(String f_loadHandlerKey){
        this.m_loadHandlerKey = (String)elParser("loadHandlerKey", f_loadHandlerKey, String.class);
        // Giving only loadHandlerKey also marks loadHandler as set, so isLoadHandlerSetted is true
        // when either loadHandler or loadHandlerKey appears on the tag.
        m_loadHandlerSetted = true;
    }

    /**
     * loadHandlerSettedの設定有無情報
     * @return boolean loadHandlerが設定されているかどうか
     */
    public boolean isLoadHandlerSetted(){
        return m_loadHandlerSetted;
    }

    /**
     * unloadHandler属性の設定
     * @param f_unloadHandler unloadHandler（変数の存在：JSPで属性として設定されている間、スコープ：リクエスト）
     */
    public void setUnloadHandler(String f_unloadHandler){
        this.m_unloadHandler = (String)elParser("unloadHandler", f_unloadHandler, String.class);
        m_unloadHandlerSetted = true;
    }

    /**
     * unloadHandlerKey属性の設定
     * @param f_unloadHandlerKey unloadHandlerKey（変数の存在：JSPで属性として設定されている間、スコープ：リクエスト）
     */
    public void setUnloadHandlerKey(String f_unloadHandlerKey){
        this.m_unloadHandlerKey = (String)elParser("unloadHandlerKey", f_unloadHandlerKey, String.class);
        // As with loadHandlerKey, the key alone counts as setting the attribute; the styleClass
        // and postLoadHandler key setters follow the same rule.
        m_unloadHandlerSetted = true;
    }

    /**
     * unloadHandlerSettedの設定有無情報
     * @return boolean unloadHandlerが設定されているかどうか
     */
    public boolean isUnloadHandlerSetted(){
        return m_unloadHandlerSetted;
    }

    /**
     * styleClass属性の設定
     * @param f_styleClass styleClass（変数の存在：JSPで属性として設定されている間、スコープ：リクエスト）
     */
    public void setStyleClass(String f_styleClass){
        this.m_styleClass = (String)elParser("styleClass", f_styleClass, String.class);
        m_styleClassSetted = true;
    }

    /**
     * styleClassKey属性の設定
     * @param f_styleClassKey styleClassKey（変数の存在：JSPで属性として設定されている間、スコープ：リクエスト）
     */
    public void setStyleClassKey(String f_styleClassKey){
        this.m_styleClassKey = (String)elParser("styleClassKey", f_styleClassKey, String.class);
        m_styleClassSetted = true;
    }

    /**
     * styleClassSettedの設定有無情報
     * @return boolean styleClassが設定されているかどうか
     */
    public boolean isStyleClassSetted(){
        return m_styleClassSetted;
    }


    /**
     * postLoadHandler属性の設定
     * @param f_postLoadHandler postLoadHandler（変数の存在：JSPで属性として設定されている間、スコープ：リクエスト）
     */
    public void setPostLoadHandler(String f_postLoadHandler){
        this.m_postLoadHandler = (String)elParser("postLoadHandler", f_postLoadHandler, String.class);
        m_postLoadHandlerSetted = true;
    }

    /**
     * postLoadHandlerKey属性の設定
     * @param f_postLoadHandlerKey postLoadHandlerKey（変数の存在：JSPで属性として設定されている間、スコープ：リクエスト）
     */
    public void setPostLoadHandlerKey(String f_postLoadHandlerKey){
        this.m_postLoadHandlerKey = (String)elParser("postLoadHandlerKey", f_postLoadHandlerKey, String.class);
        m_postLoadHandlerSetted = true;
    }

    /**
     * postLoadHandlerSettedの設定有無情報
     * @return boolean postLoadHandlerが設定されているかどうか
     */
    public boolean isPostLoadHandlerSetted(){
        return m_postLoadHandlerSetted;
    }

    /**
     * look属性の設定
     * @param f_look look（変数の存在：JSPで属性として設定されている間、スコープ：リクエスト）
     */
    public void setLook(Object f_look){
        ChicAPDataException ex;

        // A BodyLook object is stored as is, a String is handed to elParser to produce a BodyLook,
        // and anything else, null included, is rejected: setLook(Integer.valueOf(5)) logs
        // KEHG90004-E with params {"look", 5} and throws a RuntimeException wrapping the
        // ChicAPDataException.
        if(f_look instanceof BodyLook) m_look = (BodyLook)f_look;
        else if(f_look instanceof String) {
            m_look = (BodyLook)elParser("look", (String)f_look, BodyLook.class);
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
