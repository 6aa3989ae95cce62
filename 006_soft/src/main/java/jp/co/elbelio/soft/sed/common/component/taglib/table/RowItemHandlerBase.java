/*
 * Handles the start and end of a cell tag inside a define-table row. doStartTag resolves
 * clientValue and align from text or key, requires a Row entry in the request's tag-name stack,
 * and pushes "RowItem". It then lets the subclass update the shared DefineTableDataModel and
 * writes the cell start through the writer in the DefineTable transit container. doEndTag pops the
 * name and writes the cell end. The setters pass attribute values through elParser and record, per
 * attribute, whether it was given; the two boolean attributes accept a Boolean or a String. Errors
 * are rethrown as JspException, or as RuntimeException from the boolean setters.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgIllegalTagStructureException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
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
 * 表中の行要素の一つであるべき表要素を生成するタグのハンドラのベースクラス
 */
public abstract class RowItemHandlerBase extends HandlerBase {

    /** 保持クラスのクラス名 */
    private static final String CLASSNAME = "RowItemHandlerBase";

  /*
     * ユーザーによってこのタグに設定された属性
     *一部定数はそれぞれの属性名を表す文字列
     *以下の形式で設定すること
     *　XXXX(テキスト)
     *　XXXXXKey(キー)
     *設定を検知するためboolean型のメンバが必要である
     */

    /**
     * クライアントの値
     */
    protected String clientValue;

    /**
     * クライアントの値のキー
     */
    private String clientValueKey;

    /**
     * クライアントの値が設定されたかどうか
     */
    private boolean clientValueSetted = false;

    /**
     * クライアントの値を優先にするかを設定するための属性
     */
    protected boolean useClientValue;

    /**
     * useClientValueが設定されたかどうか
     */
    private boolean useClientValueSetted = false;

    /**
     * セル内の配置
     */
    protected String align;

    /**
     * 配置のキー
     */
    private String alignKey;

    /**
     * 配置が設定されたかどうか
     */
    private boolean alignSetted = false;

    /**
     * 折り返し
     */
    protected boolean wrap;

    /**
     * 折り返しが設定されたかどうか
     */
    private boolean wrapSetted = false;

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
        Numberer numberer) {
        // Builds a writer from explicit parts. doStartTag and doEndTag do not call it; they use
        // the writer already held in the transit container.
        return new DefineTableGUIFragmentWriter(htmlWriterIF, dataModel, look, numberer);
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
        // The end entry is logged only on a normal return; failures are logged in the catch blocks
        // instead.
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
        try {

            // Both strings are resolved before the structure checks, so updateDataModel sees the
            // resolved clientValue and align. wrap and useClientValue have no key form and are
            // used as set.
            StringResolver globalStringResolver = getStringResolver();
            LocaleResolver globalLocaleResolver = getLocaleResolver();
            //メンバの文字列をテキストとキーから解決する
            clientValue = correctStringKey(
                clientValue,
                clientValueKey,
                globalLocaleResolver,
                globalStringResolver);
            //メンバの文字列をテキストとキーから解決する
            align = correctStringKey(align, alignKey, globalLocaleResolver, globalStringResolver);

            // Without a request context there is no tag stack or transit container, so the tag
            // fails with E90004.
            RequestContextContainer container = getRequestContextContainer();
            if (container == null) {
                Object[] arrErrorMessage = new Object[] { "container", "null" };
                LoggerHolder.getLogger().printTraceMsg(
                    CLASSNAME,
                    methodName,
                    "E90004",
                    arrErrorMessage);
                throw new WcgAPDataException(
                    CLASSNAME,
                    methodName,
                    "E90004",
                    new Object[] { "Common Tag", "null" });
            }

            //親要素がなければ例外とする
            if (container.getTagNameStack().empty()
                || container.getTagNameStack().search("Row") < 0) {
                // Raised when the stack is empty or has no Row entry at any depth. The search is
                // not limited to the top, so tags nested between Row and this cell do not cause a
                // failure.
                Object[] arrErrorMessage = new Object[] { "RowItem", "no parent" };
                LoggerHolder.getLogger().printTraceMsg(
                    CLASSNAME,
                    methodName,
                    "E90003",
                    arrErrorMessage);
                throw new WcgIllegalTagStructureException(
                    CLASSNAME,
                    methodName,
                    "E90003",
                    arrErrorMessage);
            }

            //自分のタグ名を入れる
            container.getTagNameStack().push("RowItem");

            //入れ物クラスから入れ物を取得する
            TransitContainer transitContainer =
                container.getTransitContainerManager().peekDefineTableTransitContainer();

            //データモデルとHTML生成クラスを取得する
            DefineTableDataModel dataModel =
                (DefineTableDataModel) transitContainer.getDataModel();

            //データモデルを更新する
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME,
                "updateDataModel",
                "I90000",
                null);
            // The model is updated before any markup is written, so the cell is in the model when
            // startRowItemTag renders it. An align rejected by the subclass aborts here, before
            // any cell markup is output.
            this.updateDataModel(dataModel);
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME,
                "updateDataModel",
                "I90001",
                null);

            // The writer comes from the same transit container as the model, so it renders the
            // table that was just updated.
            DefineTableGUIFragmentWriter fragmentWriter =
                (DefineTableGUIFragmentWriter) transitContainer.getGUIFragmentWriter();

            //ＧＵＩの出力を開始する
            TaglibHTMLWriterImpl writerImpl =
                new TaglibHTMLWriterImpl(pageContext.getOut());
            // The shared writer is rebound on every call to a wrapper of this tag's pageContext
            // output. Binding must come before initialize, and finalize must follow the write.
            fragmentWriter.setHTMLWriterIF(writerImpl);
            writerImpl.initialize();
            //	***************** 出力処理 ************************
            fragmentWriter.startRowItemTag();
            //  ***************************************************

            //ＧＵＩの出力を終了する
            writerImpl.finalize();

        } catch (WcgException ce) {
            // Framework exceptions are logged with the origin, key and parameters they carry
            // before being wrapped.
            LoggerHolder.getLogger().printException(
                ce.get_className(),
                ce.get_methodName(),
                ce.get_key(),
                ce.get_params(),
                ce);
            throw new JspException(ce);
        } catch (Exception e) {
            // Other exceptions, including a failed cast of the model or the writer, are logged
            // under this class as E90005.
            LoggerHolder.getLogger().printException(
                CLASSNAME,
                methodName,
                "E90005",
                new Object[] { CLASSNAME },
                e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // A subclass may replace this result, as RowItemHandler does to skip the body.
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
        // No attribute resolution or parent check happens here; the end tag relies on the stack
        // and container state the start tag set up.
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
        try {

            //リクエストコンテキストコンテナを取得する
            RequestContextContainer container = getRequestContextContainer();
            // Same guard as the start tag. After it, the pop removes the top entry unchecked,
            // which is this cell's entry only if nested tags popped their own names.
            if (container == null) {
                Object[] arrErrorMessage = new Object[] { "container", "null" };
                LoggerHolder.getLogger().printTraceMsg(
                    CLASSNAME,
                    methodName,
                    "E90004",
                    arrErrorMessage);
                throw new WcgAPDataException(
                    CLASSNAME,
                    methodName,
                    "E90004",
                    new Object[] { "Common Tag", "null" });
            }

            //自分のタグ名をスタックから外す
            container.getTagNameStack().pop();

            //入れ物クラスから入れ物を取得する
            TransitContainer transitContainer =
                container.getTransitContainerManager().peekDefineTableTransitContainer();

            //HTML生成クラスを取得する
            DefineTableGUIFragmentWriter dataHTMLRenderer =
                (DefineTableGUIFragmentWriter) transitContainer.getGUIFragmentWriter();

            //ＧＵＩの出力を開始する
            TaglibHTMLWriterImpl writerImpl =
                new TaglibHTMLWriterImpl(pageContext.getOut());
            // Same bind, initialize, write, finalize order as the start tag, here writing the cell
            // end.
            dataHTMLRenderer.setHTMLWriterIF(writerImpl);
            writerImpl.initialize();
            //	***************** 出力処理 ************************
            dataHTMLRenderer.endRowItemTag();
            //  ***************************************************
            //ＧＵＩの出力を終了する
            writerImpl.finalize();

        } catch (WcgException ce) {
            LoggerHolder.getLogger().printException(
                ce.get_className(),
                ce.get_methodName(),
                ce.get_key(),
                ce.get_params(),
                ce);
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger().printException(
                CLASSNAME,
                methodName,
                "E90005",
                new Object[] { CLASSNAME },
                e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // EVAL_PAGE lets the page continue after the cell.
        return EVAL_PAGE;
    }

    /**
     * クライアントの値のセッター
     *
     * @param clientValue クライアントの値
     */
    public void setClientValue(String clientValue) {
        //文字列で設定された
        this.clientValue =
            (String) elParser(
                CLASSNAME,
                "setClientValue",
                "",
                "clientValue",
                clientValue,
                String.class);
        // The flag is set for text or key alike. The stored text is elParser's String result for
        // the attribute.
        this.clientValueSetted = true;
    }

    /**
     * クライアントの値のキーのセッター
     *
     * @param clientValueKey クライアントの値のキー
     */
    public void setClientValueKey(String clientValueKey) {
        //文字列で設定された
        this.clientValueKey =
            (String) elParser(
                CLASSNAME,
                "setClientValueKey",
                "",
                "clientValueKey",
                clientValueKey,
                String.class);
        // A key alone marks the client value as set. correctStringKey in doStartTag later combines
        // it with any text.
        this.clientValueSetted = true;
    }

    /**
     * clientValueSettedプロパティを取得します。
     *
     * @return clientValueSetted
     */
    public boolean isClientValueSetted() {
        // Reports only whether either client value setter ran; nothing resets the flag.
        return this.clientValueSetted;
    }

    /**
     * クライアントの値を優先にするかのセッター
     *
     * @param value BooleanまたはString
     */
    public void setUseClientValue(Object value) {
        // A Boolean is taken directly, so Boolean.TRUE gives true. A String goes through elParser
        // and its result is cast to Boolean, so a non-Boolean result fails with
        // ClassCastException. Any other type, including null, which is an instance of neither, is
        // logged and thrown with E90004.
        if (value instanceof Boolean) {
            this.useClientValue = ((Boolean) value).booleanValue();
        } else if (value instanceof String) {
            //文字列で設定された
            this.useClientValue =
                ((Boolean) elParser(
                    CLASSNAME,
                    "setUseClientValue",
                    "",
                    "useClientValue",
                    (String) value,
                    Boolean.class))
                    .booleanValue();
        } else {
            //想定外の型
            WcgInputDataException e =
                new WcgInputDataException(
                    CLASSNAME,
                    "setUseClientValue",
                    "E90004",
                    new Object[] { "useClientValue", value });
            // 例外をログ出力する
            LoggerHolder.getLogger().printException(
                e.get_className(),
                e.get_methodName(),
                e.get_key(),
                e.get_params(),
                e);
            // The logged WcgInputDataException becomes the cause of an unchecked RuntimeException,
            // so the setter needs no throws clause.
            throw new RuntimeException(e);
        }
        // Reached only on success, so a rejected value leaves both useClientValue and its flag
        // unchanged.
        this.useClientValueSetted = true;
    }

    /**
     * useClientValueSettedプロパティを取得します。
     *
     * @return useClientValueSetted
     */
    public boolean isUseClientValueSetted() {
        // True once setUseClientValue has accepted a value.
        return this.useClientValueSetted;
    }

    /**
     * 配置のセッター
     *
     * @param align 配置
     */
    public void setAlign(String align) {
        //文字列で設定された
        this.align =
            (String) elParser(
                CLASSNAME,
                "setAlign",
                "",
                "align",
                align,
                String.class);
        // The flag is set for text or key alike. The value is checked against left, center and
        // right only in RowItemHandler.updateDataModel.
        this.alignSetted = true;
    }

    /**
     * 配置のキーのセッター
     *
     * @param alignKey 配置のキー
     */
    public void setAlignKey(String alignKey) {
        //文字列で設定された
        this.alignKey =
            (String) elParser(
                CLASSNAME,
                "setAlignKey",
                "",
                "alignKey",
                alignKey,
                String.class);
        // A key alone marks align as set; doStartTag resolves the key into align.
        this.alignSetted = true;
    }

    /**
     * alignSettedプロパティを取得します。
     *
     * @return alignSetted
     */
    public boolean isAlignSetted() {
        // Reports whether either align setter ran.
        return this.alignSetted;
    }

    /**
     * 折り返しのセッター
     *
     * @param value BooleanまたはString
     */
    public void setWrap(Object value) {
        // Same rules as setUseClientValue. A Boolean is taken directly and a String is parsed by
        // elParser into a Boolean. Any other value, including null, is logged and thrown as
        // RuntimeException with E90004.
        if (value instanceof Boolean) {
            this.wrap = ((Boolean) value).booleanValue();
        } else if (value instanceof String) {
            //文字列で設定された
            this.wrap =
                ((Boolean) elParser(
                    CLASSNAME,
                    "setWrap",
                    "",
                    "wrap",
                    (String) value,
                    Boolean.class))
                    .booleanValue();
        } else {
            //想定外の型
            WcgInputDataException e =
                new WcgInputDataException(
                    CLASSNAME,
                    "setWrap",
                    "E90004",
                    new Object[] { "wrap", value });
            // 例外をログ出力する
            LoggerHolder.getLogger().printException(
                e.get_className(),
                e.get_methodName(),
                e.get_key(),
                e.get_params(),
                e);
            throw new RuntimeException(e);
        }
        // Set only when a value was accepted.
        this.wrapSetted = true;
    }

    /**
     * wrapSettedプロパティを取得します。
     *
     * @return wrapSetted
     */
    public boolean isWrapSetted() {
        // True once setWrap has accepted a value; wrap itself stays false when never set.
        return this.wrapSetted;
    }
}
