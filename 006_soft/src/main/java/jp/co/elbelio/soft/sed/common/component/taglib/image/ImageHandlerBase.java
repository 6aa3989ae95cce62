/*
 * Runs the JSP tag lifecycle for the image tag. The attribute setters store each value and each
 * key through elParser and mark that attribute as given. doStartTag resolves every value against
 * its key, requires id and src, lets the subclass's updateDataModel fill an ImageDataModel, and
 * writes the image HTML through an ImageGUIFragmentWriter. The start tag pushes "Image" onto the
 * request's tag-name stack and registers a TransitContainer holding the writer and the model;
 * doEndTag pops both, so the two methods work as a pair on one request context. Each failure in
 * either method is logged and rethrown as JspException.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.image;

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
import jp.co.elbelio.soft.sed.common.component.html.image.ImageGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.image.ImageLook;
import jp.co.elbelio.soft.sed.common.component.model.image.ImageDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * イメージ材のタグハンドラの基底クラスです。データモデルへの属性値の格納はサブクラスが担当します。
 */
public abstract class ImageHandlerBase extends HandlerBase {

    /**
     * このクラスの簡略名を保有します。
     */
    private static final String CLASSNAME = "ImageHandlerBase";

    /**
     * imageGUIFragmentのid属性を表します。imageGUIFragmentでは必須です。
     * 
     */
    protected String id;

    /**
     * imageGUIFragmentのid属性のキーを表します。
     */
    private String idKey;

    /**
     * imageGUIFragmentのid属性が明示的に設定されたことを表したフラグです。
     */
    private boolean idSetted = false;

    /**
     * imageGUIFragmentのname属性を表します。
     */
    protected String name;

    /**
     * imageGUIFragmentのname属性のキーを表します。
     */
    private String nameKey;

    /**
     * imageGUIFragmentのname属性が明示的に設定されたことを表したフラグです。
     */
    private boolean nameSetted = false;

    /**
     * imageGUIFragmentのsrc属性を表します。imageGUIFragmentでは必須です。
     * 
     */
    protected String src;

    /**
     * imageGUIFragmentのsrc属性のキーを表します。
     */
    private String srcKey;

    /**
     * imageGUIFragmentのsrc属性が明示的に設定されたことを表したフラグです。
     */
    private boolean srcSetted = false;

    /**
     * imageGUIFragmentのalt属性を表します。
     */
    protected String alt;

    /**
     * imageGUIFragmentのalt属性のキーを表します。
     */
    private String altKey;

    /**
     * imageGUIFragmentのalt属性が明示的に設定されたことを表したフラグです。
     */
    private boolean altSetted = false;

    /**
     * imageGUIFragmentのwidth属性を表します。1以上の数字である必要があります。
     */
    protected String width;

    /**
     * imageGUIFragmentのwidth属性のキーを表します。
     */
    private String widthKey;

    /**
     * imageGUIFragmentのwidth属性が明示的に設定されたことを表したフラグです。
     */
    private boolean widthSetted = false;

    /**
     * imageGUIFragmentのheight属性を表します。1以上の数字である必要があります。
     */
    protected String height;

    /**
     * imageGUIFragmentのheight属性のキーを表します。
     */
    private String heightKey;

    /**
     * imageGUIFragmentのheight属性が明示的に設定されたことを表したフラグです。
     */
    private boolean heightSetted = false;

    /**
     * imageGUIFragmentのtext属性を表します。
     */
    protected String text;

    /**
     * imageGUIFragmentのtext属性のキーを表します。
     */
    private String textKey;

    /**
     * imageGUIFragmentのtext属性が明示的に設定されたことを表したフラグです。
     */
    private boolean textSetted = false;

    /**
     * imageGUIFragmentのtip属性を表します。
     */
    protected String tip;

    /**
     * imageGUIFragmentのtip属性のキーを表します。
     */
    private String tipKey;

    /**
     * imageGUIFragmentのtip属性が明示的に設定されたことを表したフラグです。
     */
    private boolean tipSetted = false;

    /**
     * imageのルック定義を保有します。初期値はnullです。
     */
    protected ImageLook lookAccess;

    /**
     * ImageGUIFragmentWriterのインスタンスを生成します。
     * 
     * @param writerIF HTMLWriterへのインターフェース。
     * @param dataModel ImageGUIFragmentが使用するデータモデル。
     * @param look ImageGUIFragmentのためのルック定義。
     * @param numberer 採番マネージャ。
     * @return 新しいImageGUIFragmentWriterのインスタンス。
     */
    protected ImageGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF writerIF,
            ImageDataModel dataModel, ImageLook look, Numberer numberer) {
        // It is protected so a subclass can return its own writer. doStartTag calls it once per
        // start tag and passes the look from setLook, which is still null if setLook was never
        // called.
        return new ImageGUIFragmentWriter(writerIF, dataModel, look, numberer);
    }

    /**
     * 開始タグの解析を行います。
     * カスタムタグ属性のセッターでセットされる値の保存・チェック・自動生成属性のセットを行い、ImageGUIFragmentWriterを生成してこれを実行します。
     * 同時に、実行した結果をJSPへ出力します。
     * 
     * @return 定数EVAL_BODY_INCLUDEを返します。
     * @throws JspException JSPへEXCEPTIONを通知します。
     */
    public int doStartTag() throws JspException {
        // This name goes into the logs and exceptions below so they identify doStartTag.
        String methodName = "doStartTag";

        // メソッド開始ログの出力
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

        // The two catch blocks at the end turn any failure in this block into a JspException, so
        // the JSP container only ever sees that checked type.
        try {

            // リゾルバへの移譲
            StringResolver stringResolver = getStringResolver();
            // Both resolvers are fetched once and shared by all eight attribute resolutions that
            // follow.
            LocaleResolver localeResolver = getLocaleResolver();
            // correctStringKey takes each attribute's direct value and its key, and its result
            // replaces the field. From here on the fields hold the resolved values that
            // updateDataModel reads.
            this.id = correctStringKey(this.id, idKey, localeResolver, stringResolver);
            this.name = correctStringKey(this.name, nameKey, localeResolver, stringResolver);
            this.src = correctStringKey(this.src, srcKey, localeResolver, stringResolver);
            this.alt = correctStringKey(this.alt, altKey, localeResolver, stringResolver);
            this.width = correctStringKey(this.width, widthKey, localeResolver, stringResolver);
            this.height = correctStringKey(this.height, heightKey, localeResolver, stringResolver);
            this.text = correctStringKey(this.text, textKey, localeResolver, stringResolver);
            // All eight resolutions run before the null checks, so id and src are tested as
            // resolved, not as the tag gave them.
            this.tip = correctStringKey(this.tip, tipKey, localeResolver, stringResolver);

            // 入力パラメータ(id)nullチェック
            if (this.id == null) {
                // The trace is written first; the WcgException catch below then logs the same key
                // again together with the exception.
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004",
                        new Object[] { "id", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { "id",
                        "null" });
            }

            // 入力パラメータ(src)nullチェック
            if (this.src == null) {
                // src is checked only after id has passed, so a tag missing both is reported as
                // missing id.
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004",
                        new Object[] { "src", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { "src",
                        "null" });
            }

            // RequestContextContainerを取得する
            RequestContextContainer container = getRequestContextContainer();

            // RequestContextContainerがnull判定
            if (container == null) {

                // Without a request context container there is no tag-name stack, numberer or
                // transit manager, so nothing further can be done.
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004",
                        new Object[] { "container", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] {
                        "Common Tag", "null" });
            }

            // カスタムタグ名のスタックへの積み上げ
            container.getTagNameStack().push("Image");

            // taglib用HTMLWriterImplをpageContextの出力先から生成する
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(this.pageContext.getOut());

            // データモデルを準備
            ImageDataModel model = (ImageDataModel) getDataModelInstance();
            // If getDataModelInstance returns an object of another type, the cast on the previous
            // line fails and ends in the generic catch with key E90005.
            if (model == null) {
                // When no model is supplied, a fresh empty one is used, so updateDataModel always
                // gets a non-null model on this path.
                model = new ImageDataModel();
            }
            // updateDataModel is wrapped in its own start and end log entries here, because
            // ImageHandler's implementation writes none.
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
            // カスタムタグ属性の値を、上記で準備したデータモデルに格納
            updateDataModel(model);
            // This line is skipped when updateDataModel throws, so that call's log then has a
            // start entry with no end entry.
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);

            // ImageGUIFragmentWriterを生成
            final ImageGUIFragmentWriter fw = createGUIFragmentWriter(impl, model,
                    this.lookAccess, container.getNumberer());

            // TransitContainerを作成
            final TransitContainer tc = new TransitContainer();

            // TransitContainerにWriterを格納
            tc.setGUIFragmentWriter(fw);

            // TransitContainerにデータモデルを格納
            tc.setDataModel(model);

            // TransitContainerをスタックに積み上げ
            container.getTransitContainerManager().addImageTransitContainer(tc);

            // HTMLのルックを読み込み、Writerに書き込み
            impl.initialize();
            // The TransitContainer is registered before the tag is written. impl is initialized
            // before writeImageTag and finalized after it, and that final step writes the whole
            // HTML buffer to the page output.
            fw.writeImageTag();
            // HTMLバッファをすべて出力
            impl.finalize();

        }
        catch (WcgException ce) {
            // A WcgException is logged with the class, method, key and parameters it was created
            // with, so the log points to where it was thrown, which may be updateDataModel rather
            // than doStartTag.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(),
                    ce.get_key(), ce.get_params(), ce);
            // The original exception is kept as the cause of the JspException.
            throw new JspException(ce);
        }
        catch (Exception e) {
            // Any other exception, such as a failed model cast or a runtime error from the writer,
            // is logged under this method with key E90005.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005",
                    new Object[] { CLASSNAME }, e);
            throw new JspException(e);
        }

        // This is reached only when the try block completes, so the end entry appears only for a
        // successful start tag.
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // EVAL_BODY_INCLUDE makes the page evaluate the tag body while the "Image" entry and its
        // TransitContainer are still on the container's stacks.
        return Tag.EVAL_BODY_INCLUDE;
    }

    /**
     * 終了タグの解析を行います。
     * カスタムタグ名のスタックとTransitContainerのスタックから取り出します。
     * 
     * @return JSPへ評価を続けさせるため、定数EVAL_PAGEを返します。
     * @throws JspException JSPへEXCEPTIONを通知します。
     */
    public int doEndTag() throws JspException {
        String methodName = "doEndTag";

        // メソッド開始ログの出力
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

        // This block undoes the two pushes from doStartTag, in the same order they were made.
        try {

            // RequestContextContainerを取得する
            RequestContextContainer container = getRequestContextContainer();

            // RequestContextContainerがnull判定
            if (container == null) {

                // This is the same container check as in doStartTag; without a container the pops
                // below have no stacks to act on.
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004",
                        new Object[] { "container", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] {
                        "Common Tag", "null" });
            }

            // カスタムタグ名のスタックから取り出し
            container.getTagNameStack().pop();

            // This removes the entry that doStartTag added with addImageTransitContainer.
            container.getTransitContainerManager().popImageTransitContainer();
        }
        catch (WcgException ce) {
            // Logging and wrapping work the same way as in doStartTag.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(),
                    ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        }
        catch (Exception e) {
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005",
                    new Object[] { CLASSNAME }, e);
            throw new JspException(e);
        }

        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // EVAL_PAGE tells the JSP container to go on with the rest of the page after this tag.
        return Tag.EVAL_PAGE;
    }

    /**
     * idをセットします。タグ記述からのみ呼び出されます。
     * 
     * @param id JSPタグ内のid属性の直値を保有します。
     */
    public void setId(String id) {
        // The value passes through elParser with String as the expected type, and the result is
        // cast back to String. The log string is built from id, idKey and idSetted, the same three
        // values every setter in this class passes, whatever attribute it sets. stringClass is
        // looked up on the first call and reused afterwards.
        this.id = (String) elParser(CLASSNAME, "setId", createLogString(this.id, this.idKey,
                this.idSetted), "id", id, stringClass == null ? (stringClass = classForName("java.lang.String"))
                : stringClass);
        // The flag is set after the assignment, so isIdSetted becomes true even when the given
        // value is null.
        this.idSetted = true;
    }

    /**
     * idのキーをセットします。タグ記述からのみ呼び出されます。
     * 
     * @param idKey JSPタグ内のid属性のキーを保有します。
     */
    public void setIdKey(String idKey) {
        // setIdKey also sets idSetted, so isIdSetted cannot tell whether the tag gave id, idKey or
        // both.
        this.idKey = (String) elParser(CLASSNAME, "setIdKey", createLogString(this.id, this.idKey,
                this.idSetted), "idKey", idKey, stringClass == null ? (stringClass = classForName("java.lang.String"))
                : stringClass);
        this.idSetted = true;
    }

    /**
     * 属性が呼び出されたかをチェックします。タグ記述からのみ呼び出されます。
     * 
     * @return 属性が明示的に設定された場合はtrue
     */
    public boolean isIdSetted() {
        // This is true once setId or setIdKey has run, and it is never reset in this class.
        return idSetted;
    }

    /**
     * nameをセットします。タグ記述からのみ呼び出されます。
     * 
     * @param name JSPタグ内のname属性を保有します。
     */
    public void setName(String name) {
        // The log string still comes from the id fields, not from name, so the log identifies the
        // tag by its id.
        this.name = (String) elParser(CLASSNAME, "setName", createLogString(this.id, this.idKey,
                this.idSetted), "name", name, stringClass == null ? (stringClass = classForName("java.lang.String"))
                : stringClass);
        // Like id, this flag is shared by setName and setNameKey.
        this.nameSetted = true;
    }

    /**
     * nameのキーをセットします。タグ記述からのみ呼び出されます。
     * 
     * @param nameKey JSPタグ内のname属性のキーを保有します。
     */
    public void setNameKey(String nameKey) {
        this.nameKey = (String) elParser(CLASSNAME, "setNameKey", createLogString(this.id,
                this.idKey, this.idSetted), "nameKey", nameKey, stringClass == null ? (stringClass = classForName("java.lang.String"))
                : stringClass);
        this.nameSetted = true;
    }

    /**
     * 属性が呼び出されたかをチェックします。タグ記述からのみ呼び出されます。
     * 
     * @return 属性が明示的に設定された場合はtrue
     */
    public boolean isNameSetted() {
        // This is true if the tag gave name, nameKey or both.
        return nameSetted;
    }

    /**
     * srcをセットします。タグ記述からのみ呼び出されます。
     * 
     * @param src JSPタグ内のsrc属性を保有します。
     */
    public void setSrc(String src) {
        // A null or empty src is accepted here; doStartTag and updateDataModel reject it later,
        // after key resolution.
        this.src = (String) elParser(CLASSNAME, "setSrc", createLogString(this.id, this.idKey,
                this.idSetted), "src", src, stringClass == null ? (stringClass = classForName("java.lang.String"))
                : stringClass);
        this.srcSetted = true;
    }

    /**
     * srcのキーをセットします。タグ記述からのみ呼び出されます。
     * 
     * @param srcKey JSPタグ内のsrc属性のキーを保有します。
     */
    public void setSrcKey(String srcKey) {
        // The key is stored apart from src, and the two are combined only in doStartTag, so
        // setting the key leaves src itself unchanged.
        this.srcKey = (String) elParser(CLASSNAME, "setSrcKey", createLogString(this.id, this.idKey,
                this.idSetted), "srcKey", srcKey, stringClass == null ? (stringClass = classForName("java.lang.String"))
                : stringClass);
        this.srcSetted = true;
    }

    /**
     * 属性が呼び出されたかをチェックします。タグ記述からのみ呼び出されます。
     * 
     * @return 属性が明示的に設定された場合はtrue
     */
    public boolean isSrcSetted() {
        return srcSetted;
    }

    /**
     * altをセットします。タグ記述からのみ呼び出されます。
     * 
     * @param alt JSPタグ内のalt属性を保有します。
     */
    public void setAlt(String alt) {
        // alt is stored without any check, and updateDataModel copies it unchanged when it is
        // non-null.
        this.alt = (String) elParser(CLASSNAME, "setAlt", createLogString(this.id, this.idKey,
                this.idSetted), "alt", alt, stringClass == null ? (stringClass = classForName("java.lang.String"))
                : stringClass);
        this.altSetted = true;
    }

    /**
     * altのキーをセットします。タグ記述からのみ呼び出されます。
     * 
     * @param altKey JSPタグ内のalt属性のキーを保有します。
     */
    public void setAltKey(String altKey) {
        this.altKey = (String) elParser(CLASSNAME, "setAltKey", createLogString(this.id, this.idKey,
                this.idSetted), "altKey", altKey, stringClass == null ? (stringClass = classForName("java.lang.String"))
                : stringClass);
        this.altSetted = true;
    }

    /**
     * 属性が呼び出されたかをチェックします。タグ記述からのみ呼び出されます。
     * 
     * @return 属性が明示的に設定された場合はtrue
     */
    public boolean isAltSetted() {
        return altSetted;
    }

    /**
     * widthをセットします。タグ記述からのみ呼び出されます。
     * 
     * @param width JSPタグ内のwidth属性を保有します。
     */
    public void setWidth(String width) {
        // width is kept as a string here. The numeric check and the minimum of 1 are applied only
        // in updateDataModel, so this setter accepts any value.
        this.width = (String) elParser(CLASSNAME, "setWidth", createLogString(this.id, this.idKey,
                this.idSetted), "width", width, stringClass == null ? (stringClass = classForName("java.lang.String"))
                : stringClass);
        this.widthSetted = true;
    }

    /**
     * widthのキーをセットします。タグ記述からのみ呼び出されます。
     * 
     * @param widthKey JSPタグ内のwidth属性のキーを保有します。
     */
    public void setWidthKey(String widthKey) {
        // A width given only through its key is also checked after resolution, because doStartTag
        // resolves the key before updateDataModel runs.
        this.widthKey = (String) elParser(CLASSNAME, "setWidthKey", createLogString(this.id,
                this.idKey, this.idSetted), "widthKey", widthKey, stringClass == null ? (stringClass = classForName("java.lang.String"))
                : stringClass);
        this.widthSetted = true;
    }

    /**
     * 属性が呼び出されたかをチェックします。タグ記述からのみ呼び出されます。
     * 
     * @return 属性が明示的に設定された場合はtrue
     */
    public boolean isWidthSetted() {
        return widthSetted;
    }

    /**
     * heightをセットします。タグ記述からのみ呼び出されます。
     * 
     * @param height JSPタグ内のheight属性を保有します。
     */
    public void setHeight(String height) {
        // height follows the same rule as width: it is stored unchecked here and validated later
        // in updateDataModel.
        this.height = (String) elParser(CLASSNAME, "setHeight", createLogString(this.id,
                this.idKey, this.idSetted), "height", height, stringClass == null ? (stringClass = classForName("java.lang.String"))
                : stringClass);
        this.heightSetted = true;
    }

    /**
     * heightのキーをセットします。タグ記述からのみ呼び出されます。
     * 
     * @param heightKey JSPタグ内のheight属性のキーを保有します。
     */
    public void setHeightKey(String heightKey) {
        this.heightKey = (String) elParser(CLASSNAME, "setHeightKey", createLogString(this.id,
                this.idKey, this.idSetted), "heightKey", heightKey, stringClass == null ? (stringClass = classForName("java.lang.String"))
                : stringClass);
        this.heightSetted = true;
    }

    /**
     * 属性が呼び出されたかをチェックします。タグ記述からのみ呼び出されます。
     * 
     * @return 属性が明示的に設定された場合はtrue
     */
    public boolean isHeightSetted() {
        return heightSetted;
    }

    /**
     * textをセットします。タグ記述からのみ呼び出されます。
     * 
     * @param text JSPタグ内のtext属性を保有します。
     */
    public void setText(String text) {
        // text is stored without any check and copied to the model when it is non-null.
        this.text = (String) elParser(CLASSNAME, "setText", createLogString(this.id, this.idKey,
                this.idSetted), "text", text, stringClass == null ? (stringClass = classForName("java.lang.String"))
                : stringClass);
        this.textSetted = true;
    }

    /**
     * textのキーをセットします。タグ記述からのみ呼び出されます。
     * 
     * @param textKey JSPタグ内のtext属性のキーを保有します。
     */
    public void setTextKey(String textKey) {
        this.textKey = (String) elParser(CLASSNAME, "setTextKey", createLogString(this.id,
                this.idKey, this.idSetted), "textKey", textKey, stringClass == null ? (stringClass = classForName("java.lang.String"))
                : stringClass);
        this.textSetted = true;
    }

    /**
     * 属性が呼び出されたかをチェックします。タグ記述からのみ呼び出されます。
     * 
     * @return 属性が明示的に設定された場合はtrue
     */
    public boolean isTextSetted() {
        return textSetted;
    }

    /**
     * tipをセットします。タグ記述からのみ呼び出されます。
     * 
     * @param tip JSPタグ内のtip属性を保有します。
     */
    public void setTip(String tip) {
        // tip is stored the same way as text, with no format check at any stage.
        this.tip = (String) elParser(CLASSNAME, "setTip", createLogString(this.id, this.idKey,
                this.idSetted), "tip", tip, stringClass == null ? (stringClass = classForName("java.lang.String"))
                : stringClass);
        this.tipSetted = true;
    }

    /**
     * tipのキーをセットします。タグ記述からのみ呼び出されます。
     * 
     * @param tipKey JSPタグ内のtip属性のキーを保有します。
     */
    public void setTipKey(String tipKey) {
        this.tipKey = (String) elParser(CLASSNAME, "setTipKey", createLogString(this.id,
                this.idKey, this.idSetted), "tipKey", tipKey, stringClass == null ? (stringClass = classForName("java.lang.String"))
                : stringClass);
        this.tipSetted = true;
    }

    /**
     * 属性が呼び出されたかをチェックします。タグ記述からのみ呼び出されます。
     * 
     * @return 属性が明示的に設定された場合はtrue
     */
    public boolean isTipSetted() {
        return tipSetted;
    }

    /**
     * imageのルック定義をセットします。
     * 
     * @param look imageのルック定義。ImageLook以外の場合は例外をスローします。
     */
    public void setLook(Object look) {
        // Only an ImageLook is kept; any other object, including null, is rejected.
        if (look instanceof ImageLook) {
            this.lookAccess = (ImageLook) look;
        }
        else {
            // The error uses key E90007 with the attribute name and the value given, and it is
            // logged here before being thrown.
            WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setLook", "E90007",
                    new Object[] { "look", look });
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(),
                    ex.get_key(), ex.get_params(), ex);
            // Wrapping in RuntimeException lets setLook throw without declaring it. lookAccess
            // keeps its previous value.
            throw new RuntimeException(ex);
        }
    }
    // java.lang.Stringのクラスオブジェクトのキャッシュ
    static Class stringClass;
    /**
     * It looks up a class by name, and in this class it is called only for "java.lang.String", to
     * fill the shared static stringClass cache.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The ClassNotFoundException becomes NoClassDefFoundError, an Error the setters need
            // not declare; only its message is carried over, not the exception itself.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
