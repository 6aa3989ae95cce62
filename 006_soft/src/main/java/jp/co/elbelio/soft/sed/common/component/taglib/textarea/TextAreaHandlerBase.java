/*
 * Implements a JSP tag handler for a text area: the container calls the setters with attribute
 * values, doStartTag writes the opening markup and doEndTag writes the closing markup. Each
 * attribute may arrive as a literal or as a key; setters pass raw values through elParser and
 * raise a Setted flag shared by the pair. doStartTag merges each literal/key pair with
 * correctStringKey, fills a data model through the subclass's updateDataModel, and adds a
 * TransitContainer holding the writer to the request container. doEndTag peeks that same entry to
 * finish the tag and then removes it, so calls must pair up start before end.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.textarea;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.textarea.TextAreaGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.textarea.TextAreaLook;
import jp.co.elbelio.soft.sed.common.component.model.textarea.TextAreaDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * TextAreaハンドラ。<br>
 * 
 */
public abstract class TextAreaHandlerBase extends HandlerBase {

    // クラス名
    private static final String CLASSNAME = TextAreaHandlerBase.class
            .getSimpleName();

    /**
     * テキストエリアのIDを保持します。<br>
     */
    protected String id;

    /**
     * テキストエリアのIDを国際化文字列で保持します。<br>
     */
    private String idKey;

    /**
     * {@link #id}がセットされているかを表します。<br>
     */
    private boolean idSetted = false;

    /**
     * テキストエリアの名前を保持します。<br>
     */
    protected String name;

    /**
     * テキストエリアの名前を国際化文字列で保持します。<br>
     */
    private String nameKey;

    /**
     * {@link #name}がセットされているかを表します。<br>
     */
    private boolean nameSetted = false;

    /**
     * テキストエリアの表示幅を保持します。<br>
     */
    protected String width;

    /**
     * 表示幅を国際化文字列で保持します。<br>
     */
    private String widthKey;

    /**
     * {@link #width}がセットされているかを表します。<br>
     */
    private boolean widthSetted = false;

    /**
     * テキストエリアの高さを保持します。<br>
     */
    protected String height;

    /**
     * 高さを国際化文字列で保持します。<br>
     */
    private String heightKey;

    /**
     * {@link #height}がセットされているかを表します。<br>
     */
    private boolean heightSetted = false;

    /**
     * テキストエリアの列数を保持します。<br>
     */
    protected String cols;

    /**
     * 列数を国際化文字列で保持します。<br>
     */
    private String colsKey;

    /**
     * {@link #cols}がセットされているかを表します。<br>
     */
    private boolean colsSetted = false;

    /**
     * テキストエリアの行数を保持します。<br>
     */
    protected String rows;

    /**
     * 行数を国際化文字列で保持します。<br>
     */
    private String rowsKey;

    /**
     * {@link #rows}がセットされているかを表します。<br>
     */
    private boolean rowsSetted = false;

    /**
     * 補足説明のテキストを保持します。<br>
     */
    protected String tip;

    /**
     * 補足説明の国際化文字列を保持します。<br>
     */
    private String tipKey;

    /**
     * {@link #tip}がセットされているかを表します。<br>
     */
    private boolean tipSetted = false;

    /**
     * disableかどうかを保持します。<br>
     */
    protected boolean disabled = false;

    /**
     * {@link #disabled}がセットされたかを保持します。<br>
     */
    private boolean disabledSetted = false;

    /**
     * editableかどうかを保持します。<br>
     */
    protected boolean editable = true;

    /**
     * {@link #editable}がセットされたかを保持します。<br>
     */
    private boolean editableSetted = false;

    /**
     * テキストの折り返しを有効にするかどうかを保持します。デフォルトはtrueです。<br>
     */
    protected boolean wrap = true;

    /**
     * {@link #wrap}がセットされたかを保持します。<br>
     */
    private boolean wrapSetted = false;

    /**
     * focusしたときに実行するスクリプトを保持します。<br>
     */
    protected String focusHandler;

    /**
     * focusしたときに実行するスクリプトのキーを保持します。<br>
     */
    private String focusHandlerKey;

    /**
     * {@link #focusHandler}がセットされたかを保持します。<br>
     */
    private boolean focusHandlerSetted = false;

    /**
     * 値がchangeしたときに実行するスクリプトを保持します。<br>
     */
    protected String changeHandler;

    /**
     * 値がchangeしたときに実行するスクリプトのキーを保持します。<br>
     */
    private String changeHandlerKey;

    /**
     * {@link #changeHandler}がセットされたかを保持します。<br>
     */
    private boolean changeHandlerSetted = false;

    /**
     * 外観パラメータにアクセスするクラスを保持します。<br>
     */
    protected TextAreaLook lookAccess;

    /**
     * {@link TextAreaGUIFragmentWriter}を作成します。<br>
     * 
     * @param writerIF HTMLを書き込むWriter。
     * @param dataModel データモデル。
     * @param look ルック。
     * @param numberer ルックに対するAPサーバユニークIDを生成するインタフェース。
     * @return {@link TextAreaGUIFragmentWriter}
     */
    protected TextAreaGUIFragmentWriter createGUIFragmentWriter(
            HTMLWriterIF writerIF, TextAreaDataModel dataModel,
            TextAreaLook look, Numberer numberer) {
        // Subclasses may override this to supply another writer. doStartTag passes lookAccess as
        // the look, which is still null if setLook was never called, and the request container's
        // numberer.
        return new TextAreaGUIFragmentWriter(writerIF, dataModel, look,
                numberer);
    }

    /**
     * {@link TextAreaDataModel}の生成、外部パラメータによる値のセット、
     * HTMLのGUI部品断片を書き込む処理を行う。<br>
     * 
     * @return このハンドラを持つタグの出力設定
     */
    public int doStartTag() throws JspException {
        // メソッド名
        final String methodName = "doStartTag";

        // The end log at the bottom of the method is reached only when no exception escaped.
        LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName,
                "I90000", null);

        // Any failure inside is logged once and rethrown as JspException, the only checked
        // exception this method declares.
        try {

            // リゾルバの取得
            StringResolver stringResolver = getStringResolver();
            // Each literal attribute is replaced by correctStringKey's result for it and its key
            // counterpart. All later checks and updateDataModel therefore see only the resolved
            // values, never the keys.
            LocaleResolver localeResolver = getLocaleResolver();
            // 文字列属性
            // id
            id = correctStringKey(id, idKey, localeResolver,
                    stringResolver);
            // name
            name = correctStringKey(name, nameKey, localeResolver,
                    stringResolver);
            // width
            width = correctStringKey(width, widthKey, localeResolver,
                    stringResolver);
            // height
            height = correctStringKey(height, heightKey, localeResolver,
                    stringResolver);
            // cols
            cols = correctStringKey(cols, colsKey,
                    localeResolver, stringResolver);
            // rows
            rows = correctStringKey(rows, rowsKey,
                    localeResolver, stringResolver);
            // tip
            tip = correctStringKey(tip, tipKey,
                    localeResolver, stringResolver);
            // focus
            focusHandler = correctStringKey(focusHandler,
                    focusHandlerKey, localeResolver, stringResolver);
            // change
            changeHandler = correctStringKey(changeHandler,
                    changeHandlerKey, localeResolver, stringResolver);

            // 必須チェック
            if (id == null) {
                // 不正な引数の時
                LoggerHolder
                        .getLogger()
                        .printTraceMsg(
                                CLASSNAME, methodName,
                                "E90004",
                                new Object[] {"id", "null"});
                // The null check runs after resolution, so an id supplied only through idKey
                // counts as present if it resolved to a value. The thrown exception reaches the
                // WcgException catch below, which logs it again and wraps it.
                throw new WcgAPDataException(CLASSNAME, methodName,
                        "E90004",
                        new Object[] {"id", "null"});
            }

            // The request context container holds state shared by this tag's start and end and by
            // nested tags: the tag name stack that receives "TextArea" next, the numberer for the
            // writer, and the transit container manager.
            RequestContextContainer container =
                    getRequestContextContainer();
            if (container == null) {
                // コンテナ未設定エラー
                LoggerHolder
                        .getLogger()
                        .printTraceMsg(
                                CLASSNAME,
                                methodName,
                                "E90004",
                                new Object[] {"container", "null"});
                // Nothing has been pushed yet at this point, so failing here leaves both the tag
                // name stack and the transit manager unchanged.
                throw new WcgAPDataException(CLASSNAME, methodName,
                        "E90004",
                        new Object[] {"Common Tag", "null"});
            }

            // タグのネストチェックの為にタグ名をpush
            container.getTagNameStack().push("TextArea");

            // HTML書き込み部品の初期化
            TaglibHTMLWriterImpl writerIF = new TaglibHTMLWriterImpl(
                    pageContext.getOut());

            // dataModelインスタンスを取得
            TextAreaDataModel textareaDataModel =
                    (TextAreaDataModel) getDataModelInstance();
            // A model already held by the handler is reused and updated; otherwise a fresh one is
            // created. An object of another class fails the cast above with a ClassCastException,
            // which the generic catch logs as E90005.
            if (textareaDataModel == null) {
                // 存在しなければnewする
                textareaDataModel = new TextAreaDataModel();
            }

            // The caller logs updateDataModel's start and end; a failure inside it skips the end
            // log and goes to the catch.
            LoggerHolder.getLogger().printStartMethod(CLASSNAME,
                    "updateDataModel",
                    "I90000", null);
            // Taglib属性のセット処理
            updateDataModel(textareaDataModel);
            // Next the writer is built over the updated model and wrapped with it in a
            // TransitContainer. That container is added to the manager before any markup is
            // written, so doEndTag can find the same writer. initialize and finalize bracket the
            // start-tag write on writerIF.
            LoggerHolder.getLogger().printEndMethod(CLASSNAME,
                    "updateDataModel",
                    "I90001", null);

            // GUIFragmentWriterの生成
            TextAreaGUIFragmentWriter guiWriter =
                    createGUIFragmentWriter(writerIF,
                            textareaDataModel, lookAccess, container
                            .getNumberer());

            // 遷移中のデータを持つコンテナを作成
            TransitContainer transitContainer = new TransitContainer();
            // GUIFragmentWriterの設定
            transitContainer.setGUIFragmentWriter(guiWriter);
            // DataModelの設定
            transitContainer.setDataModel(textareaDataModel);

            // 遷移中のコンテナをスタックに入れる
            container.getTransitContainerManager()
                    .addTextAreaTransitContainer(transitContainer);

            // htmlを書き込む前の初期化処理
            writerIF.initialize();

            // テキストエリアタグ開始部を書き込み
            guiWriter.startTextAreaTag();

            // 後始末処理
            writerIF.finalize();

        } catch (WcgException ce) {
            // The log uses the class, method, key and params recorded where the WcgException was
            // raised, not this method's.
            LoggerHolder
                    .getLogger()
                    .printException(ce.get_className(), ce.get_methodName(),
                            ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            // 上記以外の例外エラーの場合
            LoggerHolder
                    .getLogger()
                    .printException(CLASSNAME, methodName,
                            "E90005",
                            new Object[] {CLASSNAME}, e);
            // Every other exception, runtime ones included, is logged under this class with E90005
            // and its cause kept in the JspException.
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                "I90001", null);
        // EVAL_BODY_INCLUDE makes the container write the tag body straight to the page, between
        // the start and end markup.
        return EVAL_BODY_INCLUDE;
    }

    /**
     * テキストエリアタグの終了部を書き込む。<br>
     * 
     * @return このハンドラを持つタグの出力設定
     * @throws JspException
     * @see
     * jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase#doEndTag()
     */
    public int doEndTag() throws JspException {
        // メソッド名
        final String methodName = "doEndTag";

        LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName,
                "I90000", null);

        try {
            // The container is fetched again rather than kept in a field, and it must be present
            // for the two pops below.
            RequestContextContainer container = getRequestContextContainer();
            // コンテナのnullチェック
            if (container == null) {
                // コンテナ未設定エラー
                LoggerHolder
                        .getLogger()
                        .printTraceMsg(
                                CLASSNAME, methodName,
                                "E90004",
                                new Object[] {"container", "null"});
                // Failing here removes nothing from either the tag name stack or the transit
                // manager.
                throw new WcgAPDataException(CLASSNAME, methodName,
                        "E90004",
                        new Object[] {"Common Tag", "null"});
            }

            // pop
            container.getTagNameStack().pop();

            // The tag name is popped first. The peek returns the most recently added text area
            // entry, which is this tag's own because any nested text area removed its entry in its
            // own doEndTag.
            TransitContainer transitContainer =
                    container.getTransitContainerManager()
                    .peekTextAreaTransitContainer();
            // テキストエリアコンポーネントを生成したGUIFragmentWriterを取得
            TextAreaGUIFragmentWriter guiFragmentWriter =
                    (TextAreaGUIFragmentWriter) transitContainer
                            .getGUIFragmentWriter();

            // HTML書き込み部品をtaglib対応にスイッチ
            TaglibHTMLWriterImpl tmpWriter =
                    new TaglibHTMLWriterImpl(pageContext.getOut());

            // The writer kept since doStartTag is re-pointed at a new HTML writer over the current
            // pageContext.getOut(), so the end markup goes to the output in effect now rather than
            // the one captured at start.
            guiFragmentWriter.setHTMLWriterIF(tmpWriter);
            // htmlを書き込む前の初期化処理
            tmpWriter.initialize();

            // テキストエリアタグの終了部を書き込み
            guiFragmentWriter.endTextAreaTag();

            // 後始末処理
            tmpWriter.finalize();

            // 遷移中データコンテナを削除（末尾の要素を削除）
            container.getTransitContainerManager()
                    .popTextAreaTransitContainer();

        } catch (WcgException ce) {
            // Logging and wrapping follow the same scheme as doStartTag. The transit entry is
            // removed only after the end markup is written, so an exception before that leaves it
            // on the manager.
            LoggerHolder
                    .getLogger()
                    .printException(ce.get_className(), ce.get_methodName(),
                            ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            // 上記以外の例外エラーの場合
            LoggerHolder
                    .getLogger()
                    .printException(CLASSNAME, methodName,
                            "E90005",
                            new Object[] {CLASSNAME}, e);
            throw new JspException(e);
        }

        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                "I90001", null);

        // EVAL_PAGE lets the container go on processing the rest of the page.
        return EVAL_PAGE;
    }

    /**
     * テキストエリアのIDをセットします。<br>
     * 
     * @param id
     *            idのセットする値
     */
    public void setId(String id) {
        // The raw attribute goes through elParser with String as the target type, and the cast
        // result is stored. The log string is built from id, idKey and idSetted as they stand at
        // call time, so it names the tag only by what was set before.
        this.id = (String) elParser(CLASSNAME, "setId",
                createLogString(this.id, this.idKey,
                this.idSetted), "id", id, 
                String.class);
        // idSetted is raised by either setId or setIdKey, so it records that some id source was
        // given, not which one.
        this.idSetted = true;
    }

    /**
     * テキストエリアのIDを国際化文字列でセットします。<br>
     * 
     * @param idKey idKeyのセットする値
     */
    public void setIdKey(String idKey) {
        // The key is stored apart from id; doStartTag later hands both to correctStringKey, which
        // yields the final id.
        this.idKey = (String) elParser(CLASSNAME, "setIdKey",
                createLogString(this.id, this.idKey,
                this.idSetted), "idKey", idKey, 
                String.class);
        this.idSetted = true;
    }

    /**
     * {@link #id}がセットされたかを確認します。<br>
     * 
     * @return プロパティidかidKeyのかセット状態
     */
    public boolean isIdSetted() {
        // True after either setter ran, even when the value passed was null.
        return idSetted;
    }

    /**
     * テキストエリアの名前をセットします。<br>
     * 
     * @param name
     *            nameのセットする値
     */
    public void setName(String name) {
        // Like every setter below, this identifies the tag in logs by its id state, not by its own
        // attribute.
        this.name = (String) elParser(CLASSNAME, "setName",
                createLogString(this.id, this.idKey,
                this.idSetted), "name", name, String.class);
        // nameSetted is shared with setNameKey in the same way idSetted is shared by the id pair.
        this.nameSetted = true;
    }

    /**
     * テキストエリアの名前を国際化文字列でセットします。<br>
     * 
     * @param nameKey nameKeyのセットする値。
     */
    public void setNameKey(String nameKey) {
        this.nameKey = (String) elParser(CLASSNAME, "setNameKey",
                createLogString(this.id, this.idKey,
                this.idSetted), "nameKey", nameKey,
                String.class);
        this.nameSetted = true;
    }

    /**
     * {@link #name}がセットされたかを確認します。<br>
     * 
     * @return プロパティnameかnameKeyのかセット状態
     */
    public boolean isNameSetted() {
        return nameSetted;
    }

    /**
     * テキストエリアの表示幅をセットします。<br>
     * 
     * @param width
     *            widthのセットする値。
     */
    public void setWidth(String width) {
        // Width, height, cols and rows are kept as text here; numeric and minimum checks happen
        // only in updateDataModel, after key resolution.
        this.width = (String) elParser(CLASSNAME, "setWidth",
                createLogString(this.id, this.idKey,
                this.idSetted), "width", width, 
                String.class);
        this.widthSetted = true;
    }

    /**
     * テキストエリアの表示幅を国際化文字列でセットします。<br>
     * 
     * @param widthKey widthKeyのセットする値。
     */
    public void setWidthKey(String widthKey) {
        // A width given only as a key reaches the model only if correctStringKey resolves it to a
        // non-null value.
        this.widthKey = (String) elParser(CLASSNAME, "setWidthKey",
                createLogString(this.id, this.idKey,
                this.idSetted), "widthKey", widthKey,
                String.class);
        this.widthSetted = true;
    }

    /**
     * {@link #width}がセットされたかを確認します。<br>
     * 
     * @return プロパティwidthかwidthKeyのかセット状態
     */
    public boolean isWidthSetted() {
        return widthSetted;
    }

    /**
     * テキストエリアの高さをセットします。<br>
     * 
     * @param height heightのセットする値。
     */
    public void setHeight(String height) {
        this.height = (String) elParser(CLASSNAME, "setHeight",
                createLogString(this.id, this.idKey,
                this.idSetted), "height", height,
                String.class);
        this.heightSetted = true;
    }

    /**
     * テキストエリアの高さを国際化文字列でセットします。<br>
     * 
     * @param heightKey heightKeyのセットする値。
     */
    public void setHeightKey(String heightKey) {
        this.heightKey = (String) elParser(CLASSNAME, "setHeightKey",
                createLogString(this.id, this.idKey,
                this.idSetted), "heightKey", heightKey,
                String.class);
        this.heightSetted = true;
    }

    /**
     * {@link #height}がセットされたかを確認します。<br>
     * 
     * @return プロパティheightかheightKeyのかセット状態
     */
    public boolean isHeightSetted() {
        return heightSetted;
    }

    /**
     * テキストエリアの列数をセットします。<br>
     * 
     * @param cols colsのセットする値。
     */
    public void setCols(String cols) {
        // The column count follows the same path as width: stored as text, resolved in doStartTag,
        // validated in updateDataModel.
        this.cols = (String) elParser(CLASSNAME, "setCols",
                createLogString(this.id, this.idKey,
                this.idSetted), "cols", cols,
                String.class);
        this.colsSetted = true;
    }

    /**
     * テキストエリアの列数を国際化文字列でセットします。<br>
     * 
     * @param colsKey colsKeyのセットする値。
     */
    public void setColsKey(String colsKey) {
        this.colsKey = (String) elParser(CLASSNAME, "setColsKey",
                createLogString(this.id, this.idKey,
                this.idSetted), "colsKey", colsKey,
                String.class);
        this.colsSetted = true;
    }

    /**
     * {@link #cols}がセットされたかを確認します。<br>
     * 
     * @return プロパティcolsかcolsKeyのかセット状態
     */
    public boolean isColsSetted() {
        return colsSetted;
    }

    /**
     * テキストエリアの行数をセットします。<br>
     * 
     * @param rows rowsのセットする値。
     */
    public void setRows(String rows) {
        // The row count is stored unchecked; a non-numeric value is reported only when the start
        // tag is processed.
        this.rows = (String) elParser(CLASSNAME, "setRows",
                createLogString(this.id, this.idKey,
                this.idSetted), "rows", rows,
                String.class);
        this.rowsSetted = true;
    }

    /**
     * テキストエリアの行数を国際化文字列でセットします。<br>
     * 
     * @param rowsKey rowsKeyのセットする値。
     */
    public void setRowsKey(String rowsKey) {
        this.rowsKey = (String) elParser(CLASSNAME, "setRowsKey",
                createLogString(this.id, this.idKey,
                this.idSetted), "rowsKey", rowsKey,
                String.class);
        this.rowsSetted = true;
    }

    /**
     * {@link #rows}がセットされたかを確認します。<br>
     * 
     * @return プロパティrowsかrowsKeyのかセット状態
     */
    public boolean isRowsSetted() {
        return rowsSetted;
    }

    /**
     * 補足説明のテキストをセットします。<br>
     * 
     * @param tip tipのセットする値。
     */
    public void setTip(String tip) {
        // tip text is passed to the model as resolved, with no validation in either this handler
        // or updateDataModel.
        this.tip = (String) elParser(CLASSNAME, "setTip",
                createLogString(this.id, this.idKey,
                this.idSetted), "tip", tip,
                String.class);
        this.tipSetted = true;
    }

    /**
     * 補足説明の国際化文字列をセットします。<br>
     * 
     * @param tipKey tipKeyのセットする値。
     */
    public void setTipKey(String tipKey) {
        // tipSetted is raised here too, so it cannot tell a literal tip from a key.
        this.tipKey = (String) elParser(CLASSNAME, "setTipKey",
                createLogString(this.id, this.idKey,
                this.idSetted), "tipKey", tipKey,
                String.class);
        this.tipSetted = true;
    }

    /**
     * {@link #tip}がセットされたかを確認します。<br>
     * 
     * @return プロパティtipかtipKeyのかセット状態
     */
    public boolean isTipSetted() {
        return tipSetted;
    }

    /**
     * disabledをセットします。<br>
     * 
     * @param disabled disabledのセットする値 true 入力不可 false 入力可
     */
    public void setDisabled(Object disabled) {
        // A Boolean is taken as is and a String is converted through elParser. Any other type,
        // null included since instanceof is false for null, is rejected.
        if (disabled instanceof Boolean) {
            this.disabled = (Boolean) disabled;
        } else if (disabled instanceof String) {
            // elParser is asked for a Boolean, and its result is cast and unboxed into the
            // primitive field.
            this.disabled = (Boolean) elParser(CLASSNAME, "setDisabled",
                    createLogString(this.id, this.idKey,
                    this.idSetted), "disabled",
                    (String) disabled, Boolean.class);
        } else {
            // The rejection uses E90004 with the tag's log string, the attribute name and the
            // offending value as params.
            WcgInputDataException wide = new
                    WcgInputDataException(CLASSNAME, "setDisabled",
                            "E90004",
                            new Object[]{createLogString(this.id,
                                    this.idKey, this.idSetted),
                                    "disabled", disabled});
            // The setter declares no checked exception, so the error is logged here and then
            // wrapped in a RuntimeException.
            LoggerHolder.getLogger().printException(wide.get_className(),
                    wide.get_methodName(), wide.get_key(),
                    wide.get_params(), wide);
            throw new RuntimeException(wide);
        }
        // Reached only on success, so a rejected value leaves disabledSetted false and
        // updateDataModel leaves the model's disabled state as it was.
        this.disabledSetted = true;
    }

    /**
     * {@link #disabled}がセットされたかを確認します。<br>
     * 
     * @return disabledのかセット状態
     */
    public boolean isDisabledSetted() {
        // updateDataModel reads this flag to decide whether disabled is copied to the model.
        return disabledSetted;
    }

    /**
     * editableをセットします。<br>
     * 
     * @param editable editableのセットする値 true 編集可 false 編集不可
     */
    public void setEditable(Object editable) {
        // Accepts the same two types as setDisabled; the default stays true until this runs
        // successfully.
        if (editable instanceof Boolean) {
            this.editable = (Boolean) editable;
        } else if (editable instanceof String) {
            this.editable = (Boolean) elParser(CLASSNAME, "setEditable",
                    createLogString(this.id, this.idKey,
                    this.idSetted), "editable",
                    (String) editable,
                    Boolean.class);
        } else {
            // Everything except Boolean and String is rejected with E90004, logged, and thrown
            // unchecked.
            WcgInputDataException wide = new
                    WcgInputDataException(CLASSNAME, "setEditable",
                            "E90004",
                            new Object[]{createLogString(this.id,
                                    this.idKey, this.idSetted),
                                    "editable", editable});
            LoggerHolder.getLogger().printException(wide.get_className(),
                    wide.get_methodName(), wide.get_key(),
                    wide.get_params(), wide);
            throw new RuntimeException(wide);
        }
        // Only a successful set raises editableSetted, which gates the copy in updateDataModel.
        this.editableSetted = true;
    }

    /**
     * {@link #editable}がセットされたかを確認します。<br>
     * 
     * @return editableのかセット状態
     */
    public boolean isEditableSetted() {
        return editableSetted;
    }

    /**
     * wrapをセットします。<br>
     * 
     * @param wrap wrapのセットする値 true テキストの折り返しあり false テキストの折り返しなし
     */
    public void setWrap(Object wrap) {
        // Same type rules as setDisabled and setEditable; wrap defaults to true.
        if (wrap instanceof Boolean) {
            this.wrap = (Boolean) wrap;
        } else if (wrap instanceof String) {
            this.wrap = (Boolean) elParser(CLASSNAME, "setWrap",
                    createLogString(this.id, this.idKey,
                    this.idSetted), "wrap",
                    (String) wrap,
                    Boolean.class);
        } else {
            // An unsupported value is logged with the wrap attribute name before the unchecked
            // exception is thrown.
            WcgInputDataException wide = new
                    WcgInputDataException(CLASSNAME, "setWrap",
                            "E90004",
                            new Object[]{createLogString(this.id,
                                    this.idKey, this.idSetted),
                                    "wrap", wrap});
            LoggerHolder.getLogger().printException(wide.get_className(),
                    wide.get_methodName(), wide.get_key(),
                    wide.get_params(), wide);
            throw new RuntimeException(wide);
        }
        // wrapSetted stays false after a rejected value, so the model's wrap setting is kept.
        this.wrapSetted = true;
    }

	/**
	 * {@link #wrap}がセットされたかを確認します。<br>
	 * 
	 * @return wrapのかセット状態
	 */
	public boolean isWrapSetted() {
		return wrapSetted;
	}

    /**
     * focusでのhandlerをセットします。handlerを記述してください。<br>
     * 
     * @param focusHandler focusHandlerのセットする値。
     */
    public void setFocusHandler(String focusHandler) {
        // The script text is passed through elParser as a String and goes to the model unchanged
        // once resolved.
        this.focusHandler = (String) elParser(CLASSNAME,
                "setFocusHandler", createLogString(this.id, this.idKey,
                this.idSetted), "focusHandler", focusHandler, 
                String.class);
        this.focusHandlerSetted = true;
    }

    /**
     * focusでのhandlerの国際化文字列をセットします。<br>
     * 
     * @param focusHandlerKey focusHandlerKeyのセットする値。
     */
    public void setFocusHandlerKey(String focusHandlerKey) {
        // The key is resolved against focusHandler in doStartTag, like the other key attributes.
        this.focusHandlerKey = (String) elParser(CLASSNAME,
                "setFocusHandlerKey",
                createLogString(this.id, this.idKey,
                this.idSetted), "focusHandlerKey", focusHandlerKey,
                String.class);
        this.focusHandlerSetted = true;
    }

    /**
     * {@link #focusHandler}がセットされたかを確認します。<br>
     * 
     * @return プロパティfocusHandlerかfocusHandlerKeyのかセット状態
     */
    public boolean isFocusHandlerSetted() {
        return focusHandlerSetted;
    }

    /**
     * changeのhandlerをセットします。handlerを記述してください。<br>
     * 
     * @param changeHandler changeHandlerのセットする値。
     */
    public void setChangeHandler(String changeHandler) {
        // Stored like focusHandler; updateDataModel copies it only when the resolved value is
        // non-null.
        this.changeHandler = (String) elParser(CLASSNAME,
                "setChangeHandler", createLogString(this.id, this.idKey,
                this.idSetted), "changeHandler", changeHandler, 
                String.class);
        this.changeHandlerSetted = true;
    }

    /**
     * changeのhandlerの国際化文字列をセットします。<br>
     * 
     * @param changeHandlerKey changeHandlerKeyのセットする値。
     */
    public void setChangeHandlerKey(String changeHandlerKey) {
        // changeHandlerSetted is shared between the literal and key setters.
        this.changeHandlerKey = (String) elParser(CLASSNAME,
                "setChangeHandlerKey", createLogString(this.id, this.idKey,
                this.idSetted), "changeHandlerKey", changeHandlerKey,
                String.class);
        this.changeHandlerSetted = true;
    }

    /**
     * {@link #changeHandler}がセットされたかを確認します。<br>
     * 
     * @return プロパティchangeHandlerかchangeHandlerKeyのかセット状態
     */
    public boolean isChangeHandlerSetted() {
        return changeHandlerSetted;
    }

    /**
     * 外観パラメータにアクセスするクラスをセットします。<br>
     * 
     * @param look lookのセットする外観パラメータにアクセスするクラス
     */
    public void setLook(Object look) {
        // Only a TextAreaLook is accepted; null and every other type go to the error branch, with
        // E90007 rather than the E90004 used by the boolean setters.
        if (look instanceof TextAreaLook) {
            this.lookAccess = (TextAreaLook) look;
        } else {
            WcgInputDataException wide = new
                    WcgInputDataException(CLASSNAME, "setLook",
                            "E90007",
                            new Object[]{"look", look});
            LoggerHolder.getLogger().printException(wide.get_className(),
                    wide.get_methodName(), wide.get_key(),
                    wide.get_params(), wide);
            // lookAccess keeps its previous value when the look is rejected, since the exception
            // is thrown before any assignment.
            throw new RuntimeException(wide);
        }
    }
}
