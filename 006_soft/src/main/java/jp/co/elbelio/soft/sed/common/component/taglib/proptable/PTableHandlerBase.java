/*
 * Implements a JSP tag base for a "PTable" block. The attribute setters store each string value
 * and its key form and record that the attribute was given. doStartTag resolves the keyed values
 * and requires kind, colspan and rowspan. It pushes "PTable" on the request container's tag-name
 * stack and fills a data model through the subclass's updateDataModel. It then writes the opening
 * fragment and keeps the writer and model in a TransitContainer. doEndTag pops the tag name, peeks
 * that container, writes the closing fragment through a fresh output writer, and then pops the
 * container.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.proptable;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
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
 * UI部品表示要素コンテナクラス（タグ構造を実装するクラス）。
 * <p>
 * 当クラスでは、PTableタグ自身に属する以下のプロパティをBeanとして所持する。
 * <pre>
 *   id       名前を設定する。
 *   width    表の幅を設定する。
 *   kind     表の種類を設定する。（必須）
 *   colspan  伸ばす横幅（必須）
 *   rowspan  伸ばす縦幅（必須）
 * </pre>
 * </p>
 */
public abstract class PTableHandlerBase extends HandlerBase {

    /**
     * Fixed name passed to every log and exception call here, so entries name this base class even
     * when a subclass runs the code.
     */
    private static final String CLASSNAME = "PTableHandlerBase";

    // テンプレート定義された部品ID
    protected String id;
    /**
     * Key form of id; doStartTag passes it with id to correctStringKey, whose result replaces id.
     */
    private String idKey;
    /**
     * Becomes true when either setId or setIdKey is called, so it means the attribute was given in
     * either form; read through isIdSetted.
     */
    private boolean idSetted = false;

    // 表の幅
    protected String width;
    /**
     * Key form of width, resolved together with width in doStartTag.
     */
    private String widthKey;
    /**
     * Set by setWidth or setWidthKey.
     */
    private boolean widthSetted = false;

    // 表の種類
    protected String kind;
    /**
     * Key form of kind; kind is required, so when kind itself is absent the resolved result still
     * has to be non-null.
     */
    private String kindKey;
    /**
     * Set by setKind or setKindKey.
     */
    private boolean kindSetted = false;

    // 幅
    protected String colspan;
    /**
     * Key form of colspan, also resolved before the required-value check.
     */
    private String colspanKey;
    /**
     * Set by setColspan or setColspanKey.
     */
    private boolean colspanSetted = false;

    // 高さ
    protected String rowspan;
    /**
     * Key form of rowspan, also resolved before the required-value check.
     */
    private String rowspanKey;
    /**
     * Set by setRowspan or setRowspanKey.
     */
    private boolean rowspanSetted = false;

    // look属性
    protected PTableLook lookAccess;

    /**
     * PTableGUIFragmentWriter生成メソッド。
     * 
     * @param writerIF PTableGUIFragmentWriterが使用するHTMLWriterIF
     * @param dataModel PTableDataModel 画面表示要素情報を保持するデータモデル
     * @param look PTableLook 表のスタイルを設定するオブジェクト
     * @param numberer PTableGUIFragmentWriterが使用するNumberer
     * @return PTableGUIFragmentWriter 生成したWriter
     */
    protected PTableGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF writerIF,
            PTableDataModel dataModel, PTableLook look, Numberer numberer) {
        // Factory hook that a subclass can override to supply its own writer; doStartTag calls it
        // once per start tag with the request container's Numberer.
        return new PTableGUIFragmentWriter(writerIF, dataModel, look, numberer);
    }

    /**
     * startTag要素の実行。<p>
     * 初期設定、データモデル更新、GUIFragment発行タグ出力制御を行う。
     * 
     * <ol>
     * <li>内部属性（インスタンス変数）に設定された値を（データモデルに）反映。
     *     <ol>
     *     <li>Beanで設定された「値/キー」を文字列キーを指定している場合は、置き換える。
     *     （correctStringKey）
     *     <li>データモデルの属性値に内部属性値を反映する。（updateDataModel）
     *     <table>
     *     <tr><td>id</td>       <td>部品ID</td></tr>
     *     <tr><td>width</td>    <td>表の幅</td></tr>
     *     <tr><td>kind</td>     <td>表の種類</td></tr>
     *     <tr><td>colspan</td>  <td>幅</td></tr>
     *     <tr><td>rowspan</td>  <td>高さ</td></tr>
     *     </table>
     *     </ol>
     * <li>Containerの属性値設定
     *     <ol>
     *     <li>Tag名の設定
     *     </ol>
     * <li>GUIFragmentの生成
     *     <ol>
     *     <li>TaglibHTMLWriterImplを生成
     *     <li>データモデルを生成
     *     <li>データモデルの値を設定（getDataModelInstance->updateDataModel）
     *     <li>GUIFragmentWriter（コンポーネント毎に生成）生成
     *     </ol>
     * <li>TransitContainerの設定
     *     <ol>
     *     <li>GUIFragmentWriterを設定
     *     <li>TransitContainerにデータモデルを設定
     *     </ol>
     * <li>TransitContainerManagerにTransitContainerを格納。
     * <li>TaglibHTMLWriterImpl.initialize処理
     * <li>当タグのGUIFragmentWriterの出力処理（startPTableTag）
     * </ol>
     */
    public int doStartTag() throws JspException {

        // Method name used in the trace and error log calls below.
        String methodName = "doStartTag";

        // トレース出力
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

        // Everything in this block reports failure as a JspException. WcgException is logged with
        // its own origin data, and any other exception is logged under E90005.
        try {

            // String型の属性情報（内部属性）を再設定。
            // キー指定されている場合は、キーに従って値を取得する。
            // setResolverの属性情報を最初に取得しておく。

            StringResolver stringResolver = getStringResolver();
            // Both resolvers are fetched once and reused for all five attributes.
            LocaleResolver localeResolver = getLocaleResolver();
            // The resolved result is written back into the field, so the null checks and
            // updateDataModel see the resolved value, not the raw attribute.
            id = correctStringKey(id, idKey, localeResolver, stringResolver);
            width = correctStringKey(width, widthKey, localeResolver, stringResolver);
            kind = correctStringKey(kind, kindKey, localeResolver, stringResolver);
            colspan = correctStringKey(colspan, colspanKey, localeResolver, stringResolver);
            rowspan = correctStringKey(rowspan, rowspanKey, localeResolver, stringResolver);

            // AP側のjspでkindの値を指定していない場合、kindの値はnullとなる。
            // kindの値にnullが設定されている場合、例外をthrowし処理を中止する。
            if (kind == null) {
                // The check runs after key resolution, so it tests the resolved kind. A missing
                // value stops the tag with WcgAPDataException E90004.
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004",
                        new Object[] { "kind", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] {
                        "kind", "null" });

            }

            // AP側のjspでcolspanの値を指定していない場合、colspanの値はnullとなる。
            // colspanの値にnullが設定されている場合、例外をthrowし処理を中止する。
            if (colspan == null) {
                // Same required-value rule as kind, applied to the resolved colspan.
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004",
                        new Object[] { "colspan", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] {
                        "colspan", "null" });

            }

            // AP側のjspでrowspanの値を指定していない場合、rowspanの値はnullとなる。
            // rowspanの値にnullが設定されている場合、例外をthrowし処理を中止する。
            if (rowspan == null) {
                // Same required-value rule, applied to the resolved rowspan.
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004",
                        new Object[] { "rowspan", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] {
                        "rowspan", "null" });

            }

            // リクエストスコープからContainer群を取得
            RequestContextContainer container;
            // Request-scoped holder for the tag-name stack, the Numberer and the transit
            // containers shared with doEndTag.
            container = getRequestContextContainer();

            // AP側での実装ミスをチェック。
            // container変数がnullの場合、AP側での実装ミスを表す例外をthrowし、処理を中止する。
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004",
                        new Object[] { "container", "null" });
                // The log names "container" but the exception parameter is "Common Tag", so the
                // reported error points at the enclosing tag that supplies the container.
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] {
                        "Common Tag", "null" });
            }

            // 自身のタグ名を設定する。
            container.getTagNameStack().push("PTable");

            // Wraps the page's current JSP output; initialize and finalize below bracket all
            // output written through it.
            TaglibHTMLWriterImpl writerIF = new TaglibHTMLWriterImpl(pageContext.getOut());

            // The subclass supplies the model. The cast requires a PTableDataModel, and any other
            // type fails with ClassCastException, which the generic catch reports as E90005.
            PTableDataModel dataModel = (PTableDataModel) getDataModelInstance();

            // dataModelがnullの場合（サブクラスをnewして返さなかった場合）
            // 自らnewする
            if (dataModel == null) {
                // A null from getDataModelInstance falls back to a plain PTableDataModel, so
                // updateDataModel always receives a non-null model.
                dataModel = new PTableDataModel();
            }

            // 属性設定メソッド呼び出し<p>
            // 内部属性からデータモデルの属性値を設定する
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);

            // Subclass hook that copies the resolved fields into the model, traced as its own
            // start and end.
            updateDataModel(dataModel);

            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);

            PTableGUIFragmentWriter fw;
            // lookAccess is passed as it stands; it stays null when setLook was never called.
            fw = createGUIFragmentWriter(writerIF, dataModel, lookAccess, container.getNumberer());

            // TransitContainerManagerへの設定
            TransitContainer tc = new TransitContainer();
            
            // TransitContainerにコンポーネントのライター情報を設定する。
            tc.setGUIFragmentWriter(fw);
            
            // 終了タグ用に設定。
            tc.setDataModel(dataModel);
            
            // TransitContainerManagerに格納
            container.getTransitContainerManager().addPTableTransitContainer(tc);

            // Output for this tag is written between initialize and finalize; doEndTag repeats the
            // same pair with its own writer.
            writerIF.initialize();

            // GUIFragmentWriter→コンポーネント独自の出力を担う。

            fw.startPTableTag();

            // Closes the output bracket opened by initialize before the tag body is evaluated.
            writerIF.finalize();

        }
        // 捕捉する共通例外に応じて、上位にJspException(WcgException)を投げてTagの処理終了。
        //
        // ①不正入力データ発見時。
        // ②内部例外発見時。（フレームワーク内のバグが考えられるケース）
        // ③AP側の設定ミス発見時。
        // 
        catch (WcgException ce) {

            // The exception carries its own class, method, key and parameters, so the log names
            // where it was raised, not doStartTag.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(),
                    ce.get_key(), ce.get_params(), ce);
            // Wrapping in JspException makes the JSP container abort the page.
            throw new JspException(ce);
        }
        // 捕捉外エラーの処理。
        catch (Exception e) {

            // Unexpected exceptions, including a failed cast of the data model, are logged as
            // E90005 with this class name.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005",
                    new Object[] { CLASSNAME }, e);
            
            // 例外発生時は、上位に例外を投げる
            throw new JspException(e);
        }

        // 正常時トレース
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);

        // ボディを評価する
        return Tag.EVAL_BODY_INCLUDE;
    }

    /**
     * ＜タグ本体処理＞endTag要素の実行。<p>
     * 
     * <ol>
     * <li>Containerのタグ名スタックから自身のタグ名を取り除く。
     * <li>TransitContainerManagerから当タグのTransitContainerを取得し、GUIFragmentWriterを取り出す。
     * <li>TaglibHTMLWriterImplを生成し、GUIFragmentWriterに設定。
     * <li>GUIFragmentWriterの表示処理（endPTableTag）処理。
     * <li>TransitContainerManagerから当タグのTransitContainerを取り除く。
     * </ol>
     */
    public int doEndTag() throws JspException {

        // Method name used in the trace and error log calls below.
        String methodName = "doEndTag";

        // トレース出力
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

        try {
            // The same request container that doStartTag used; null means the enclosing common tag
            // is absent.
            RequestContextContainer container = getRequestContextContainer();

            // AP側での実装ミスをチェック。
            // container変数がnullの場合、AP側での実装ミスを表す例外をthrowし、処理を中止する。
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004",
                        new Object[] { "container", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] {
                        "Common Tag", "null" });
            }

            // startTagで積んだタグ名を取り除く
            container.getTagNameStack().pop();
            // peek rather than pop keeps the container registered until the closing fragment has
            // been written; it is removed further down only if that succeeds.
            TransitContainer tc = container.getTransitContainerManager().peekPTableTransitContainer();
            
            // The writer stored by doStartTag, which still holds its data model and Numberer.
            PTableGUIFragmentWriter fw = (PTableGUIFragmentWriter) tc.getGUIFragmentWriter();

            // A new writer over the current pageContext output replaces the one bound in
            // doStartTag before the closing fragment is written.
            TaglibHTMLWriterImpl writerIF = new TaglibHTMLWriterImpl(pageContext.getOut());
            
            // writerIFを書き換え
            fw.setHTMLWriterIF(writerIF);
            
            // Output bracket for the closing fragment, matching the one in doStartTag.
            writerIF.initialize();

            // GUIFragmentWriter→コンポーネント独自の出力を担う。
            fw.endPTableTag();

            // Ends the output bracket opened by initialize.
            writerIF.finalize();

            // Removes the container that was peeked above, so the next peek returns the previously
            // added one.
            container.getTransitContainerManager().popPTableTransitContainer();
        }

        // 捕捉する共通例外に応じて、上位にJspException(WcgException)を投げてTagの処理終了。
        //
        // ①不正入力データ発見時。
        // ②内部例外発見時。（フレームワーク内のバグが考えられるケース）
        // ③AP側の設定ミス発見時。
        catch (WcgException ce) {
            // Logged under the origin recorded in the exception.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(),
                    ce.get_key(), ce.get_params(), ce);
            // Rethrown as JspException so the page stops.
            throw new JspException(ce);
        }
        // 捕捉外エラーの処理。
        catch (Exception e) {
            // Unexpected exceptions are logged as E90005 with this class name.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005",
                    new Object[] { CLASSNAME }, e);
            // 例外発生時は、上位に例外を投げる
            throw new JspException(e);
        }

        // 正常時トレース
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);

        // ページの残りを評価する
        return Tag.EVAL_PAGE;
    }

    /**
     * id種別（setter）メソッド定義。<p>
     * 属性idに対するJavaBeans標準の命名規則に準ずるアクセスを定義。
     * タグインスタンスに対するときのみ使用される。
     * 
     * @param id 設定したい値を文字列で入力
     */
    public void setId(String id) {
        // The value goes through elParser with attribute name "id" and target type String. The log
        // string is built from the current id, idKey and idSetted, so every setter identifies the
        // tag by its id.
        this.id = (String) elParser(CLASSNAME, "setId", createLogString(this.id, this.idKey,
                this.idSetted), "id", id, String.class);
        idSetted = true;
    }

    /**
     * idKey種別（setter）メソッド定義。<p>
     * 属性idKeyに対するJavaBeans標準の命名規則に準ずるアクセスを定義。
     * タグインスタンスに対するときのみ使用される。
     * 
     * @param idKey 設定したい値を文字列で入力
     */
    public void setIdKey(String idKey) {
        // Also sets idSetted, so the flag does not tell which of the two forms was given.
        this.idKey = (String) elParser(CLASSNAME, "setIdKey", createLogString(this.id, this.idKey,
                this.idSetted), "idKey", idKey, String.class);
        idSetted = true;
    }

    /**
     * True once either setId or setIdKey has run.
     */
    public boolean isIdSetted() {
        return idSetted;
    }

    /**
     * width種別（setter）メソッド定義。<p>
     * 属性widthに対するJavaBeans標準の命名規則に準ずるアクセスを定義。
     * タグインスタンスに対するときのみ使用される。
     * 
     * @param width 設定したい値を文字列で入力
     */
    public void setWidth(String width) {
        // Passed through elParser like id; the log context still uses the id fields.
        this.width = (String) elParser(CLASSNAME, "setWidth", createLogString(this.id, this.idKey,
                this.idSetted), "width", width, String.class);
        widthSetted = true;
    }

    /**
     * widthKey種別（setter）メソッド定義。<p>
     * 属性widthKeyに対するJavaBeans標準の命名規則に準ずるアクセスを定義。
     * タグインスタンスに対するときのみ使用される。
     * 
     * @param widthKey 設定したい値を文字列で入力
     */
    public void setWidthKey(String widthKey) {
        // Marks widthSetted as setWidth does.
        this.widthKey = (String) elParser(CLASSNAME, "setWidthKey", createLogString(this.id,
                this.idKey, this.idSetted), "widthKey", widthKey, String.class);
        widthSetted = true;
    }

    /**
     * True once either width setter has run.
     */
    public boolean isWidthSetted() {
        return widthSetted;
    }

    /**
     * kind種別（setter）メソッド定義。<p>
     * 属性kindに対するJavaBeans標準の命名規則に準ずるアクセスを定義。
     * タグインスタンスに対するときのみ使用される。
     * 
     * @param kind 設定したい値を文字列で入力
     */
    public void setKind(String kind) {
        // kind resolved here may still be null; doStartTag rejects that after key resolution.
        this.kind = (String) elParser(CLASSNAME, "setKind", createLogString(this.id, this.idKey,
                this.idSetted), "kind", kind, String.class);
        kindSetted = true;
    }

    /**
     * kindKey種別（setter）メソッド定義。<p>
     * 属性kindKeyに対するJavaBeans標準の命名規則に準ずるアクセスを定義。
     * タグインスタンスに対するときのみ使用される。
     * 
     * @param kindKey 設定したい値を文字列で入力
     */
    public void setKindKey(String kindKey) {
        // Marks kindSetted as setKind does.
        this.kindKey = (String) elParser(CLASSNAME, "setKindKey", createLogString(this.id,
                this.idKey, this.idSetted), "kindKey", kindKey, String.class);
        kindSetted = true;
    }

    /**
     * True once either kind setter has run.
     */
    public boolean isKindSetted() {
        return kindSetted;
    }

    /**
     * colspan種別（setter）メソッド定義。<p>
     * 属性colspanに対するJavaBeans標準の命名規則に準ずるアクセスを定義。
     * タグインスタンスに対するときのみ使用される。
     * 
     * @param colspan 設定したい値を文字列で入力
     */
    public void setColspan(String colspan) {
        // Parsed as a String; its content is not checked here.
        this.colspan = (String) elParser(CLASSNAME, "setColspan", createLogString(this.id,
                this.idKey, this.idSetted), "colspan", colspan, String.class);
        colspanSetted = true;
    }

    /**
     * colspanKey種別（setter）メソッド定義。<p>
     * 属性colspanKeyに対するJavaBeans標準の命名規則に準ずるアクセスを定義。
     * タグインスタンスに対するときのみ使用される。
     * 
     * @param colspanKey 設定したい値を文字列で入力
     */
    public void setColspanKey(String colspanKey) {
        // Marks colspanSetted as setColspan does.
        this.colspanKey = (String) elParser(CLASSNAME, "setColspanKey", createLogString(this.id,
                this.idKey, this.idSetted), "colspanKey", colspanKey, String.class);
        colspanSetted = true;
    }

    /**
     * True once either colspan setter has run.
     */
    public boolean isColspanSetted() {
        return colspanSetted;
    }

    /**
     * rowspan種別（setter）メソッド定義。<p>
     * 属性rowspanに対するJavaBeans標準の命名規則に準ずるアクセスを定義。
     * タグインスタンスに対するときのみ使用される。
     * 
     * @param rowspan 設定したい値を文字列で入力
     */
    public void setRowspan(String rowspan) {
        // Parsed as a String; its content is not checked here.
        this.rowspan = (String) elParser(CLASSNAME, "setRowspan", createLogString(this.id,
                this.idKey, this.idSetted), "rowspan", rowspan, String.class);
        rowspanSetted = true;
    }

    /**
     * rowspanKey種別（setter）メソッド定義。<p>
     * 属性rowspanKeyに対するJavaBeans標準の命名規則に準ずるアクセスを定義。
     * タグインスタンスに対するときのみ使用される。
     * 
     * @param rowspanKey 設定したい値を文字列で入力
     */
    public void setRowspanKey(String rowspanKey) {
        // Marks rowspanSetted as setRowspan does.
        this.rowspanKey = (String) elParser(CLASSNAME, "setRowspanKey", createLogString(this.id,
                this.idKey, this.idSetted), "rowspanKey", rowspanKey, String.class);
        rowspanSetted = true;
    }

    /**
     * True once either rowspan setter has run.
     */
    public boolean isRowspanSetted() {
        return rowspanSetted;
    }

    /**
     * Look種別（setter）メソッド定義。<p>
     * 属性lookAccessに対するJavaBeans標準の命名規則に準ずるアクセスを定義。
     * タグインスタンスに対するときのみ使用される。
     * 
     * @param lookParam 設定したい値を渡してくる
     */
    public void setLook(Object lookParam) {
        // instanceof is false for null, so setLook(null) also takes the error branch.
        if (lookParam instanceof PTableLook) {
            this.lookAccess = (PTableLook) lookParam;
        } else {
            // PTableLook以外が渡された場合はエラー
            WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setLook",
                    "E90007", new Object[] { "look", lookParam });
            // Logged before throwing, with the data from the exception.
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(),
                    ex.get_key(), ex.get_params(), ex);
            // setLook declares no throws clause, so the error leaves as an unchecked
            // RuntimeException wrapping the WcgInputDataException.
            throw new RuntimeException(ex);
        }
    }
}
