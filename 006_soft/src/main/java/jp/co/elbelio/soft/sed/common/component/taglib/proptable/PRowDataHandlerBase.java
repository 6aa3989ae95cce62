/*
 * Base tag handler for a PRowData tag nested inside a PRow. It resolves the rowspan, colspan and
 * tip attributes against their key forms and checks nesting through the request's tag-name stack.
 * It then lets the subclass's updateDataModel record the cell in the PTable data model held by the
 * top transit container. It writes the opening and closing markup through that container's shared
 * PTableGUIFragmentWriter. doStartTag pushes "PRowData" and doEndTag pops an entry, so the two
 * must run as a pair to keep the stack balanced. Each setter also records whether the attribute,
 * or its key form, was given in the JSP.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.proptable;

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
import jp.co.elbelio.soft.sed.common.component.html.proptable.PTableGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.proptable.PTableLook;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PTableDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * PTableタグライブラリーのPRowDataHandler実装抽象クラス
 *
 */
public abstract class PRowDataHandlerBase extends HandlerBase {

    /** クラス名 */
    private static final String CLASSNAME = "PRowDataHandlerBase";

    /**
     * 行方向セル連結サイズ
     */
    protected String rowspan;

    /**
     * 行方向セル連結サイズのキー指定
     */
    private String rowspanKey;

    /**
     * 行方向セル連結サイズのJSP側設定フラグ
     */
    private boolean rowspanSetted = false;

    /**
     * 列方向セル連結サイズ
     */
    protected String colspan;

    /**
     * 列方向セル連結サイズのキー指定
     */
    private String colspanKey;

    /**
     * 列方向セル連結サイズのJSP側設定フラグ
     */
    private boolean colspanSetted = false;

    /**
     * ツールチップ
     */
    protected String tip;

    /**
     * ツールチップのキー指定
     */
    private String tipKey;

    /**
     * ツールチップのJSP側設定フラグ
     */
    private boolean tipSetted = false;

    /**
     * 改行指定フラグ
     */
    protected boolean wrap;

    /**
     * 改行指定フラグのJSP側設定フラグ
     */
    private boolean wrapSetted = false;

    /**
     * [TEMPLATE]GUIFragmentWriterのファクトリーメソッド
     *
     * @param htmlWriter HTMLWriterのインスタンス
     * @param dataModel  DataModelのインスタンス
     * @param tableLook  TableLookのインスタンス
     * @param numberer   Numbererのインスタンス
     * @return PTableGUIFragmentWriterのインスタンス
     */
    protected PTableGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF htmlWriter,
                                                              PTableDataModel dataModel, PTableLook tableLook, Numberer numberer) {
        // Returns a fresh writer built from the four given parts on each call; doStartTag and
        // doEndTag here do not call it and instead reuse the writer already held by the transit
        // container.
        return new PTableGUIFragmentWriter(htmlWriter, dataModel, tableLook, numberer);
    }

    /**
     * @throws JspException JSPの問題が発生した場合
     */
    public int doStartTag() throws JspException {
        // Used as the method name in every log entry and exception raised during this call.
        String methodName = "doStartTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
        // メソッド呼び出し時のログ(rowspan,colspan,tipキー指定)を省略
        try {
            // The three attributes are resolved before any structural check, so the fields already
            // hold the values that correctStringKey derives from the JSP value, its key and both
            // resolvers, even when the nesting check then fails.
            StringResolver stringResolver = getStringResolver();
            LocaleResolver localeResolver = getLocaleResolver();
            rowspan = correctStringKey(rowspan, rowspanKey, localeResolver, stringResolver);
            colspan = correctStringKey(colspan, colspanKey, localeResolver, stringResolver);
            tip = correctStringKey(tip, tipKey, localeResolver, stringResolver);
            RequestContextContainer container = getRequestContextContainer();
            // リクエスト変数nullチェック
            if (container == null) {
                // A null container means there is no request context to work with; the trace is
                // written and the WcgAPDataException is then caught below and rethrown as a
                // JspException.
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                        "E90004", new Object[]{"container", "null"});
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004",
                        new Object[]{"Common Tag", "null"});
            }
            // 親タグチェック
            if (container.getTagNameStack().empty() ||
                    container.getTagNameStack().search("PRow") < 0) {
                // Reached when the stack is empty or search finds no "PRow" entry (a negative
                // result); the check only asks whether "PRow" is present, not whether it sits on
                // top.
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                        "E90003", new Object[]{"PRowData", "no parent"});
                throw new WcgIllegalTagStructureException(CLASSNAME, methodName,
                        "E90003", new Object[]{"PRowData", "no parent"});
            }
            // Pushed only after both checks pass, so a failed start leaves the stack unchanged;
            // doEndTag pops this entry again.
            container.getTagNameStack().push("PRowData");
            // The transit container on top of the manager is the one shared with the enclosing
            // PTable and PRow tags, so the cell goes into their model and markup stream.
            TransitContainer tc = container.getTransitContainerManager().peekPTableTransitContainer();
            // If the container holds any other model type, this cast raises ClassCastException,
            // which the general catch logs under E90005 and rethrows as JspException.
            PTableDataModel tableModel = (PTableDataModel) tc.getDataModel();
            // 引数となるModelをTransitContaierから別変数として取得し、
            // それをupdateDataModelに引き渡すこと
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
            // Runs before startPRowDataTag, so the model already holds the new entry when the
            // start markup is written.
            this.updateDataModel(tableModel);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);
            PTableGUIFragmentWriter fw = (PTableGUIFragmentWriter) tc.getGUIFragmentWriter();
            // A new HTML writer wraps the page's current JspWriter on every tag call; it is set on
            // the shared fragment writer and initialized before the fragment call, and finalized
            // after it, so the markup lands in this tag's output.
            TaglibHTMLWriterImpl htmlWriter = new TaglibHTMLWriterImpl(pageContext.getOut());
            fw.setHTMLWriterIF(htmlWriter);
            htmlWriter.initialize();
            fw.startPRowDataTag();
            htmlWriter.finalize();
        }
        // コンポーネントで発生した例外はそのまま受け取る
        catch (WcgException ce) {
            // Component exceptions are logged with their own class, method, key and params rather
            // than this method's, then wrapped so the JSP container receives a JspException.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        }
        // その他びっくり例外はJspExceptionに変換
        catch (Exception e) {
            // Any other failure, for example a NullPointerException or ClassCastException from the
            // steps above, is logged under E90005 with this class name as its parameter.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName,
                    "E90005", new Object[]{CLASSNAME}, e);
            throw new JspException(e);
        }
        // Reached only on success; when an exception is thrown, the end-of-method log entry is not
        // written.
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // EVAL_BODY_INCLUDE makes the container evaluate the tag body straight into the current
        // output, between the start and end fragments.
        return EVAL_BODY_INCLUDE;
    }

    /**
     * @throws JspException JSPの問題が発生した場合
     */
    public int doEndTag() throws JspException {
        String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
        try {
            // Only the null check is repeated here, not the parent check; the pop below removes
            // the top entry without testing that it is "PRowData", so it matches only when
            // doStartTag succeeded for this tag.
            RequestContextContainer container = getRequestContextContainer();
            // リクエスト変数nullチェック
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                        "E90004", new Object[]{"container", "null"});
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004",
                        new Object[]{"Common Tag", "null"});
            }
            // 本タグのタグ名を削除
            container.getTagNameStack().pop();
            // Reads the same top transit container as doStartTag, so the closing markup goes
            // through the same fragment writer as the opening markup.
            TransitContainer tc = container.getTransitContainerManager().peekPTableTransitContainer();
            PTableGUIFragmentWriter fw = (PTableGUIFragmentWriter) tc.getGUIFragmentWriter();
            TaglibHTMLWriterImpl htmlWriter = new TaglibHTMLWriterImpl(pageContext.getOut());
            fw.setHTMLWriterIF(htmlWriter);
            htmlWriter.initialize();
            // No model update happens at the end; only the closing fragment is written, through a
            // fresh HTML writer set up the same way as in doStartTag.
            fw.endPRowDataTag();
            htmlWriter.finalize();
        }
        // コンポーネントで発生した例外はそのまま受け取る
        catch (WcgException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        }
        // その他びっくり例外はJspExceptionに変換
        catch (Exception e) {
            LoggerHolder.getLogger().printException(CLASSNAME, methodName,
                    "E90005", new Object[]{CLASSNAME}, e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // EVAL_PAGE lets processing of the rest of the page continue after this tag.
        return EVAL_PAGE;
    }

    /**
     * 行方向セル連結サイズのSetter
     * (Stringクラスのキー指定対応オーバーロード)
     *
     * @param rowspan The rowspan to set.
     */
    public void setRowspan(String rowspan) {
        // The value goes through elParser with String as the target type before it is stored;
        // doStartTag later passes both this field and rowspanKey to correctStringKey.
        this.rowspan = (String) this.elParser(CLASSNAME, "setRowspan", "", "rowspan", rowspan, java.lang.String.class);
        // Both setRowspan and setRowspanKey set this flag, so it is true when either form was
        // given.
        rowspanSetted = true;
    }

    /**
     * @param rowspanKey The rowspanKey to set.
     */
    public void setRowspanKey(String rowspanKey) {
        this.rowspanKey = (String) this.elParser(CLASSNAME, "setRowspanKey", "", "rowspanKey", rowspanKey, java.lang.String.class);
        rowspanSetted = true;
    }

    /**
     * @return 行方向セル連結サイズがセットされたかを取得
     */
    public boolean isRowspanSetted() {
        return rowspanSetted;
    }

    /**
     * @param colspan The colspan to set.
     */
    public void setColspan(String colspan) {
        // colspan and colspanKey share colspanSetted in the same way as the rowspan pair.
        this.colspan = (String) this.elParser(CLASSNAME, "setColspan", "", "colspan", colspan, java.lang.String.class);
        colspanSetted = true;
    }

    /**
     * @param colspanKey The colspanKey to set.
     */
    public void setColspanKey(String colspanKey) {
        this.colspanKey = (String) this.elParser(CLASSNAME, "setColspanKey", "", "colspanKey", colspanKey, java.lang.String.class);
        colspanSetted = true;
    }

    /**
     * @return 列方向セル連結サイズがセットされたかを取得
     */
    public boolean isColspanSetted() {
        return colspanSetted;
    }

    /**
     * @param tip The tip to set.
     */
    public void setTip(String tip) {
        // tip and tipKey share tipSetted in the same way.
        this.tip = (String) this.elParser(CLASSNAME, "setTip", "", "tip", tip, java.lang.String.class);
        tipSetted = true;
    }

    /**
     * @param tipKey The tipKey to set.
     */
    public void setTipKey(String tipKey) {
        this.tipKey = (String) this.elParser(CLASSNAME, "setTipKey", "", "tipKey", tipKey, java.lang.String.class);
        tipSetted = true;
    }

    /**
     * @return ツールチップがセットされたかを取得
     */
    public boolean isTipSetted() {
        return tipSetted;
    }

    /**
     * 改行指定フラグのSetter
     * (ELParser対応オーバーロード)
     *
     * @param wrap セットする wrap
     */
    public void setWrap(Object wrap) {
        // A Boolean is taken as is, while a String goes through elParser with Boolean as the
        // target type.
        if (wrap instanceof Boolean) {
            this.wrap = ((Boolean) wrap).booleanValue();
        } else if (wrap instanceof String) {
            this.wrap = ((Boolean) this.elParser(CLASSNAME, "setWrap", "", "wrap", (String) wrap, java.lang.Boolean.class)).booleanValue();
        } else {
            // Any other argument, null included (instanceof is false for null), is logged and
            // thrown as an unchecked RuntimeException that wraps a WcgInputDataException with
            // params {"wrap", value}; the wrap value and wrapSetted are left unchanged.
            WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setWrap", "E90004",
                    new Object[]{"wrap", wrap});
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
            throw new RuntimeException(ex);
        }
        // Only reached for a Boolean or String argument.
        wrapSetted = true;
    }

    /**
     * @return 改行指定フラグがセットされたかを取得
     */
    public boolean isWrapSetted() {
        return wrapSetted;
    }
}
