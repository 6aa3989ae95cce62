/*
 * Handles the start and end of a row tag inside a define table. doStartTag resolves the row ID,
 * requires a Tbody entry in the request's tag-name stack, pushes "Row", and lets the subclass
 * update the shared DefineTableDataModel. It then writes the row start through the
 * DefineTableGUIFragmentWriter. doEndTag pops the name and writes the row end. Both methods reach
 * the model and the writer through the DefineTable transit container that the request context
 * exposes. Failures are logged and rethrown as JspException.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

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
import jp.co.elbelio.soft.sed.common.component.html.table.DefineTableGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.table.DefineTableLook;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * 表中の行要素を生成するタグのハンドラのベースクラス
 */

public abstract class RowHandlerBase extends HandlerBase{

    /** 保持クラスのクラス名 */
    private static final String CLASSNAME = "RowHandlerBase";

    /*
     * ユーザーによってこのタグに設定された属性
     *一部定数はそれぞれの属性名を表す文字列
     *以下の形式で設定すること
     *　XXXX(テキスト)
     *　XXXXXKey(キー)
     *設定を検知するためboolean型のメンバが必要である
     */

    /** 行ID */
    protected String rowId;

    /** 行IDのキー */
    private String rowIdKey;

    /** 値が設定されたかどうか */
    private boolean rowIdSetted = false;

    /**
     * 表のGUIフラグメントライタを生成する
     * 
     * @param htmlWriterIF HTMLWriterIF
     * @param dataModel 表データモデル
     * @param look 表ルックモデル
     * @param numberer 番号付けクラス
     * @return tableGUIFragmentWriter
     */
    protected DefineTableGUIFragmentWriter createGUIFragmentWriter(
            HTMLWriterIF htmlWriterIF,
            DefineTableDataModel dataModel,
            DefineTableLook look,
            Numberer numberer){
    	// Builds a writer from explicit parts. doStartTag and doEndTag do not call it; they reuse
    	// the writer already held in the transit container.
    	return new DefineTableGUIFragmentWriter(htmlWriterIF,dataModel,look,numberer);
    }

    /**
     * 開始タグ評価処理。 HTMLを出力する 開始タグが出現した際に呼び出される
     *
     * @throws JspException 何らかの例外が発生した場合
     * @see javax.servlet.jsp.tagext.Tag#doStartTag()
     * @return 本体を評価するかどうかを示す EVAL_BODY_INCLUDE
     */
    public int doStartTag() throws JspException {

        //このメソッド名
        String methodName = "doStartTag";
        // The matching end entry is logged only on a normal return. On failure the catch blocks
        // log the exception instead and rethrow it.
        LoggerHolder.getLogger().printStartMethod(CLASSNAME,methodName,"I90000",null); 
        try {

            // Resolution runs before the structure checks, so super.rowId already holds the value
            // combined from text and key when updateDataModel reads it.
            StringResolver globalStringResolver = getStringResolver();
            LocaleResolver globalLocaleResolver = getLocaleResolver();
            //メンバの文字列をテキストとキーから解決する
            rowId = correctStringKey(rowId, rowIdKey, globalLocaleResolver, globalStringResolver);

            // Without a request context there is no tag stack or transit container, so the tag
            // stops with E90004. The trace message and the thrown exception carry different
            // parameters.
            RequestContextContainer container = getRequestContextContainer();
            if (container == null) {
                Object[] arrErrorMessage = new Object[]{"container", "null"};
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME,methodName,"E90004",arrErrorMessage);
                throw new WcgAPDataException(CLASSNAME,methodName,"E90004",new Object[]{"Common Tag","null"});
            }

            //親要素がなければ例外とする
            if (container.getTagNameStack().empty() || container.getTagNameStack().search("Tbody") < 0) {
                // Reached when the stack is empty or holds no Tbody entry at any depth. The search
                // is not limited to the top, so tags nested between Tbody and this row do not
                // cause a failure.
                Object[] arrErrorMessage = new Object[]{"Row", "no parent"};
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME,methodName,"E90003",arrErrorMessage);
                throw new WcgIllegalTagStructureException(CLASSNAME,methodName,"E90003",arrErrorMessage);
            }

            //自分のタグ名を入れる
            container.getTagNameStack().push("Row");

            //入れ物クラスから入れ物を取得する
            TransitContainer transitContainer = container.getTransitContainerManager().peekDefineTableTransitContainer();

            //データモデルとHTML生成クラスを取得する
            DefineTableDataModel dataModel = (DefineTableDataModel) transitContainer.getDataModel();

            //データモデルを更新する
            LoggerHolder.getLogger().printStartMethod(CLASSNAME,"updateDataModel","I90000",null);
            // The model is updated before any markup is written, so the new row is already in the
            // table model when startRowTag renders it.
            this.updateDataModel(dataModel);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME,"updateDataModel","I90001",null);


            DefineTableGUIFragmentWriter fragmentWriter = (DefineTableGUIFragmentWriter) transitContainer.getGUIFragmentWriter();

            //ＧＵＩの出力を開始する
            TaglibHTMLWriterImpl writerImpl = new TaglibHTMLWriterImpl(pageContext.getOut());
            // The shared writer is rebound on every call to a wrapper of this tag's pageContext
            // output. Binding must come before initialize, and finalize must follow the write.
            fragmentWriter.setHTMLWriterIF(writerImpl);
            writerImpl.initialize();
            //	***************** 出力処理 ************************
            fragmentWriter.startRowTag();
            //  ***************************************************

            //ＧＵＩの出力を終了する
            writerImpl.finalize();

        } catch (WcgException ce) {
            // Framework exceptions are logged with the class, method, key and parameters they
            // carry, so the entry points at where they were raised.
            LoggerHolder.getLogger().printException(ce.get_className(),ce.get_methodName(),ce.get_key(),ce.get_params(),ce); 
            throw new JspException(ce);
        } catch (Exception e) {
            // Any other exception, such as a failed cast of the model or the writer, is logged
            // under this class as E90005.
            LoggerHolder.getLogger().printException(CLASSNAME,methodName,"E90005",new Object[]{CLASSNAME},e); 
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME,methodName,"I90001",null); 
        // EVAL_BODY_INCLUDE lets the cell tags in the body run, and each of them finds "Row" on
        // the stack.
        return EVAL_BODY_INCLUDE;
    }
    
    /**
     * 終了タグ評価処理。 終了タグのHTMLを出力する
     *
     * @throws JspException 何らかの例外が発生した場合
     * @see javax.servlet.jsp.tagext.Tag#doEndTag()
     * @return ページの残りを評価するかどうかを示す EVAL_PAGE
     */
    public int doEndTag() throws JspException {

        //このメソッド名
        String methodName = "doEndTag";
        // Unlike doStartTag, nothing is resolved or checked here; the method relies on the stack
        // and container state the start tag left behind.
        LoggerHolder.getLogger().printStartMethod(CLASSNAME,methodName,"I90000",null); 
        try {
        	
       		//リクエストコンテキストコンテナを取得する
            RequestContextContainer container = getRequestContextContainer();
            // Same guard as the start tag. After it, the pop removes the top entry unchecked,
            // which is this row's entry only if every nested tag popped its own name.
            if (container == null) {
                Object[] arrErrorMessage = new Object[]{"container", "null"};
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME,methodName,"E90004",arrErrorMessage);
                throw new WcgAPDataException(CLASSNAME,methodName,"E90004",new Object[]{"Common Tag","null"});
            }

            //自分のタグ名をスタックから外す
	    	container.getTagNameStack().pop();

            //入れ物クラスから入れ物を取得する
            TransitContainer transitContainer = container.getTransitContainerManager().peekDefineTableTransitContainer();

            //HTML生成クラスを取得する
            DefineTableGUIFragmentWriter dataHTMLRenderer = (DefineTableGUIFragmentWriter) transitContainer.getGUIFragmentWriter();
            
            //ＧＵＩの出力を開始する
            TaglibHTMLWriterImpl writerImpl = new TaglibHTMLWriterImpl(pageContext.getOut());
            // Same order as the start tag: bind, initialize, write, then finalize, here writing
            // the row end.
            dataHTMLRenderer.setHTMLWriterIF(writerImpl);
            writerImpl.initialize();
            //	***************** 出力処理 ************************
            dataHTMLRenderer.endRowTag();
            //  ***************************************************
            //ＧＵＩの出力を終了する
            writerImpl.finalize();

        } catch (WcgException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(),ce.get_methodName(),ce.get_key(),ce.get_params(),ce); 
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger().printException(CLASSNAME,methodName,"E90005",new Object[]{CLASSNAME},e); 
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME,methodName,"I90001",null); 
        return EVAL_PAGE;
    }

    /**
     * 行のIDのセッター
     *
     * @param rowId 行のID
     */
    public void setRowId(String rowId) {
        //文字列で設定された
        this.rowId = (String) elParser(CLASSNAME,"setRowId","","rowId",rowId,String.class);
        // The flag is set whether text or key was given, so isRowIdSetted cannot tell them apart.
        // The stored text is elParser's String result for the attribute.
        this.rowIdSetted = true;
    }

    /**
     * 行IDキーのセッター
     *
     * @param rowIdKey 行IDのキー文字列
     */
    public void setRowIdKey(String rowIdKey) {
        //文字列で設定された
        this.rowIdKey = (String) elParser(CLASSNAME,"setRowIdKey","","rowIdKey",rowIdKey,String.class);
        // A key alone also marks the row ID as set. The text field stays null unless setRowId ran,
        // until correctStringKey combines text and key in doStartTag.
        this.rowIdSetted = true;
    }

    /**
     * rowIdSettedプロパティを取得します。
     *
     * @return rowIdSetted
     */
    public boolean isRowIdSetted() {
        // Reports whether either row ID setter ran on this instance; nothing here resets it.
        return rowIdSetted;
    }

}
