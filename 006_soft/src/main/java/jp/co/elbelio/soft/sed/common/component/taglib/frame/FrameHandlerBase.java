/*
 * Handles the JSP frame tag. Each attribute has a value setter and a Key setter; both pass their
 * input through elParser and mark the same per-attribute Setted flag. doStartTag resolves each
 * value against its key with correctStringKey and requires a non-null id and a request context
 * container. It then pushes "Frame" onto the tag name stack and fills a FrameDataModel through the
 * subclass's updateDataModel. It also builds a FrameGUIFragmentWriter, registers it and the model
 * in a new TransitContainer for the nested body, and writes the start of the frame. doEndTag pops
 * the tag name and takes the writer from the top of the frame transit stack. It rebinds that
 * writer to the current output, writes the end of the frame and pops the container, so start and
 * end calls must pair up.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.frame;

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
import jp.co.elbelio.soft.sed.common.component.html.frame.FrameGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.frame.FrameLook;
import jp.co.elbelio.soft.sed.common.component.model.frame.FrameDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * フレームのタグでのデータを収集するクラスの ベースクラス
 * 
 */
public abstract class FrameHandlerBase extends HandlerBase {

    /** ログ出力用 現在のクラス名 */
    private static final String CLASSNAME = "FrameHandlerBase";

    /** frame の id */
    protected String id;

    /** frame の id のキー */
    private String idKey;

    /** id が設定されたかどうか */
    private boolean idSetted = false;

    /** the scheme height of the frame component */
    protected String height;

    /** the scheme height of the frame component */
    private String heightKey;

    /** the scheme height of the frame component */
    private boolean heightSetted = false;

    /** the scheme width of the frame component */
    protected String width;

    /** the scheme width of the frame component */
    private String widthKey;

    /** the scheme width of the frame component */
    private boolean widthSetted = false;

    /** frame のタイプ */
    protected String type = "html";

    /** frame のタイプ */
    private String typeKey;

    /** frame のタイプ */
    private boolean typeSetted = false;

    /** フレームボーダーの太さ */
    protected String borderSize;

    /** フレームボーダーの太さ */
    private String borderSizeKey;

    /** フレームボーダーの太さ */
    private boolean borderSizeSetted = false;

    /** 色 */
    protected String color;

    /** 色 */
    private String colorKey;

    /** 色 */
    private boolean colorSetted = false;

    /** String */
    protected String urlBase;

    /** String */
    private String urlBaseKey;

    /** String */
    private boolean urlBaseSetted = false;

    /** String */
    protected String nameBase;

    /** String */
    private String nameBaseKey;

    /** String */
    private boolean nameBaseSetted = false;

    /** フレームLookアクセス */
    protected FrameLook lookAccess;

    /**
     * フレーム用のGUIFragmentWriterを取得する。
     * <BR>
     * 戻された値はこのタグの子タグから参照可能である。<BR>
     * 子タグの処理によってGUIFragmentWriterの内部状態が変化する可能性があるため、 Transit Containerで管理し、
     * タグの解析段階で子タグが外部アクセスできるようにする。
     * 
     * @param writerIF
     *            HTML Writer
     * @param dataModel
     *            DataModel
     * @param look
     *            Look
     * @param numberer
     *            採番器
     * @return 作成されたGUIFragmentWriter
     */
    protected FrameGUIFragmentWriter createGUIFragmentWriter(
            HTMLWriterIF writerIF, FrameDataModel dataModel, FrameLook look,
            Numberer numberer) {
        // This is a protected factory that subclasses can override; doStartTag calls it once per
        // tag, and the result is the single writer shared with child tags and with doEndTag
        // through the transit container.
        return new FrameGUIFragmentWriter(writerIF, dataModel, look, numberer);
    }

    /**
     * タグ開始時にコールされるメソッド.
     * 
     * @return 後処理の開始
     * @throws JspException
     *             JSPタグでエラーが発生した場合
     */
    public int doStartTag() throws JspException {
        final String methodName = "doStartTag";

        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                "I90000", null);

        try {
            // Both resolvers are fetched once and reused for every attribute. All attributes are
            // resolved before any check, so the null-id test and updateDataModel see resolved
            // values rather than raw tag input.
            StringResolver resolver = getStringResolver();
            LocaleResolver localeResolver = getLocaleResolver();

            // id
            this.id = correctStringKey(this.id, this.idKey, localeResolver,
                    resolver);

            // width
            this.width = correctStringKey(this.width, this.widthKey,
                    localeResolver, resolver);

            // height
            this.height = correctStringKey(this.height, this.heightKey,
                    localeResolver, resolver);

            // type
            this.type = correctStringKey(this.type, this.typeKey,
                    localeResolver, resolver);

            // borderSize
            this.borderSize = correctStringKey(this.borderSize,
                    this.borderSizeKey, localeResolver, resolver);

            // color
            this.color = correctStringKey(this.color, this.colorKey,
                    localeResolver, resolver);

            // urlBase
            this.urlBase = correctStringKey(this.urlBase, this.urlBaseKey,
                    localeResolver, resolver);

            // nameBase
            this.nameBase = correctStringKey(this.nameBase, this.nameBaseKey,
                    localeResolver, resolver);

            // id のチェック
            if (this.id == null) {
                // A null id after resolution is fatal: it is traced here, then thrown, and the
                // catch below logs it again before wrapping it in a JspException.
                LoggerHolder
                        .getLogger()
                        .printTraceMsg(
                                CLASSNAME,
                                methodName,
                                "E90004",
                                new Object[] { "id", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004",
                        new Object[] { "id", "null" });
            }

            // 先にコンテナを準備しておく。
            RequestContextContainer container = getRequestContextContainer();
            // チェック
            if (container == null) {
                // The container is needed before anything is written, because it supplies the tag
                // name stack, the numberer and the transit container manager.
                LoggerHolder
                        .getLogger()
                        .printTraceMsg(
                                CLASSNAME,
                                methodName,
                                "E90004",
                                new Object[] { "container", "null" });
                // The trace names the parameter "container", while the thrown exception reports
                // "Common Tag", so the log text and the message parameters differ.
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004",
                        new Object[] { "Common Tag", "null" });
            }

            // The entry stays on the stack while the body is evaluated, and doEndTag pops it.
            container.getTagNameStack().push("Frame");

            // テンプレート出力用ライターを作成
            TaglibHTMLWriterImpl writerImpl = new TaglibHTMLWriterImpl(
                    this.pageContext.getOut());

            // このハンドラに対応するDataModelのインスタンスを取得
            FrameDataModel dataModel = (FrameDataModel) this
                    .getDataModelInstance();
            // If getDataModelInstance gives null, a fresh empty model is filled instead.
            if (dataModel == null) {
                dataModel = new FrameDataModel();
            }
            // The end log for updateDataModel is written only if the call returns normally; a
            // validation failure skips it and goes to the catch blocks.
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel",
                    "I90000", null);
            // データモデルを更新
            updateDataModel(dataModel);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel",
                    "I90001", null);

            // GUIFragmentWriterを作成
            FrameGUIFragmentWriter fw = createGUIFragmentWriter(writerImpl,
                    dataModel, this.lookAccess, container.getNumberer());

            // GUIFragmentWriterはTransitContainerで保持し、子タグから外部参照できるようにする
            TransitContainer tc = new TransitContainer();
            // The writer and model are registered before the opening output so they can be reached
            // while the body runs; doEndTag finds this same container with
            // peekFrameTransitContainer.
            tc.setGUIFragmentWriter(fw);
            tc.setDataModel(dataModel);
            container.getTransitContainerManager().addFrameTransitContainer(tc);

            // タグ出力
            writerImpl.initialize();
            // initialize and finalize bracket each write on writerImpl, and startFrameTag writes
            // through it between them.
            fw.startFrameTag();
            writerImpl.finalize();
        } catch (WcgException ce) {
            // A WcgException carries its own class, method, key and parameters, so the log points
            // to where it was raised, for example updateDataModel, rather than to doStartTag.
            LoggerHolder.getLogger().printException(ce.get_className(),
                    ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);

        } catch (Exception e) {
            // Any other exception is logged under E90005 with this class name and wrapped, so
            // callers only ever see JspException.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName,
                    "E90005", new Object[] { CLASSNAME }, e);
            throw new JspException(e);
        }

        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                "I90001", null);

        // EVAL_BODY_INCLUDE makes the container evaluate the tag body into the current output
        // without buffering it.
        return EVAL_BODY_INCLUDE;
    }

    /**
     * タグ終了時にコールされるメソッド.
     * 
     * @return 後処理の終了
     * @throws JspException
     *             JSPタグでエラーが発生した場合
     */
    public int doEndTag() throws JspException {
        final String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                "I90000", null);
        try {
            // 先にコンテナを準備しておく。
            RequestContextContainer container = getRequestContextContainer();
            // チェック
            if (container == null) {
                // As in doStartTag, a missing container is traced and thrown before any stack or
                // output is touched.
                LoggerHolder
                        .getLogger()
                        .printTraceMsg(
                                CLASSNAME,
                                methodName,
                                "E90004",
                                new Object[] { "container", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004",
                        new Object[] { "Common Tag", "null" });
            }

            // This removes the "Frame" entry pushed by doStartTag, which assumes nested tags left
            // the stack balanced.
            container.getTagNameStack().pop();

            // GUIFragmentWriterはTransitContainerで保持しているため、子タグから参照しているものと同じものを 使う。
            TransitContainer tc = container.getTransitContainerManager()
                    .peekFrameTransitContainer();
            // peekFrameTransitContainer returns the top frame container, which is this tag's own
            // as long as each nested frame has already popped its own container in its doEndTag.
            FrameGUIFragmentWriter fw = (FrameGUIFragmentWriter) tc
                    .getGUIFragmentWriter();

            // テンプレート出力用ライターを作成
            TaglibHTMLWriterImpl writerImpl = new TaglibHTMLWriterImpl(
                    this.pageContext.getOut());

            // ライタを再設定してタグ出力
            fw.setHTMLWriterIF(writerImpl);
            // A new TaglibHTMLWriterImpl over the current pageContext.getOut() is bound to the
            // writer, so end output goes to the JspWriter that is current at end time rather than
            // the one captured in doStartTag.
            writerImpl.initialize();
            fw.endFrameTag();
            // The transit container is removed only after the closing output is written, so child
            // state in the writer stays reachable until endFrameTag has used it.
            writerImpl.finalize();

            // コンテナから削除する
            container.getTransitContainerManager().popFrameTransitContainer();
        } catch (WcgException ce) {
            // Errors are logged and wrapped the same way as in doStartTag.
            LoggerHolder.getLogger().printException(ce.get_className(),
                    ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);

        } catch (Exception e) {
            LoggerHolder.getLogger().printException(CLASSNAME, methodName,
                    "E90005", new Object[] { CLASSNAME }, e);
            throw new JspException(e);
        }

        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                "I90001", null);
        // EVAL_PAGE lets the rest of the page continue.
        return EVAL_PAGE;
    }

    /**
     * frame の id を設定する。
     * 
     * @param idParam
     *            id の JSP の属性値
     */
    public void setId(String idParam) {
        // Every setter in this class passes id, idKey and idSetted to createLogString as log
        // context; these reflect whatever id state exists at call time, which may still be unset.
        this.id = (String) elParser(CLASSNAME, "setId", createLogString(id,
                idKey, idSetted), "id", idParam, String.class);
        // The value setter and the Key setter mark the same flag.
        this.idSetted = true;
    }

    /**
     * frame のidのキーを設定する。<BR>
     * 
     * @param idKeyParam
     *            id のキー
     */
    public void setIdKey(String idKeyParam) {
        // This sets idSetted as well, so a key alone counts as the id having been supplied.
        this.idKey = (String) elParser(CLASSNAME, "setIdKey", createLogString(
                id, idKey, idSetted), "idKey", idKeyParam, String.class);
        this.idSetted = true;
    }

    /**
     * @return idSetted を戻します。
     */
    public boolean isIdSetted() {
        // This is true once either setId or setIdKey has run, even if the resulting value is null.
        return idSetted;
    }

    /*
     * frameの widthを定義する。
     */

    public void setWidth(String widthParam) {
        // The log context is the id triple, not width, so log lines identify the frame rather than
        // the attribute.
        this.width = (String) elParser(CLASSNAME, "setWidth", createLogString(
                id, idKey, idSetted), "width", widthParam, String.class);
        this.widthSetted = true;
    }

    /**
     * width のキーを設定する。
     * 
     * @param widthKeyParam
     *            width のキー
     */
    public void setWidthKey(String widthKeyParam) {
        // This shares widthSetted with setWidth.
        this.widthKey = (String) elParser(CLASSNAME, "setWidthKey",
                createLogString(id, idKey, idSetted), "widthKey", widthKeyParam,
                String.class);
        this.widthSetted = true;
    }

    /**
     * @return widthSetted を戻します。
     */
    public boolean isWidthSetted() {
        return widthSetted;
    }

    /*
     * frameの heightを定義する。
     */

    public void setHeight(String heightParam) {
        // The height value is combined with heightKey only later, in doStartTag, through
        // correctStringKey.
        this.height = (String) elParser(CLASSNAME, "setHeight",
                createLogString(id, idKey, idSetted), "height", heightParam,
                String.class);
        this.heightSetted = true;
    }

    /**
     * heightのキーを設定する。
     * <BR>
     * 
     * @param heightKeyParam
     *            height のキー<BR>
     *            例）
     *            <c:frame height="280" heightKey="pg.height">xxxx</c:frame>
     */
    public void setHeightKey(String heightKeyParam) {
        // This shares heightSetted with setHeight.
        this.heightKey = (String) elParser(CLASSNAME, "setHeightKey",
                createLogString(id, idKey, idSetted), "heightKey",
                heightKeyParam, String.class);
        this.heightSetted = true;
    }

    /**
     * @return heightSetted を戻します。
     */
    public boolean isHeightSetted() {
        return heightSetted;
    }

    /**
     * frame タイプ
     * 
     * @param typeParam
     *            frame のtypeを与える JSP の属性値を受け付ける
     */
    public void setType(String typeParam) {
        // This replaces the "html" starting value of the type field; whatever elParser returns,
        // including null, takes its place.
        this.type = (String) elParser(CLASSNAME, "setType", createLogString(id,
                idKey, idSetted), "type", typeParam, String.class);
        this.typeSetted = true;
    }

    /**
     * typeのキーを設定する。
     * <BR>
     * 
     * @param typeKeyParam
     *            type のキー<BR>
     *            例）
     *            <c:frame type="html" typeKey="pg.type">xxxx</c:frame>
     */
    public void setTypeKey(String typeKeyParam) {
        // This shares typeSetted with setType.
        this.typeKey = (String) elParser(CLASSNAME, "setTypeKey",
                createLogString(id, idKey, idSetted), "typeKey", typeKeyParam,
                String.class);
        this.typeSetted = true;
    }
    /**
     * @return typeSetted を戻します。
     */
    public boolean isTypeSetted() {
        return typeSetted;
    }

    /**
     * フレームボーダーの太さ
     * @param borderSizeParam String:ボーダーの太さを定義する文字列
     */
    public void setBorderSize(String borderSizeParam) {
        // The value is kept as a string; the numeric and range checks happen later in
        // updateDataModel.
        this.borderSize = (String) elParser(CLASSNAME, "setBorderSize",
                createLogString(id, idKey, idSetted), "borderSize",
                borderSizeParam, String.class);
        this.borderSizeSetted = true;
    }

    /**
     * borderSize のキーを設定する。
     * <BR>
     * 
     * @param borderSizeKeyParam
     *            borderSize のキー
     */
    public void setBorderSizeKey(String borderSizeKeyParam) {
        // This shares borderSizeSetted with setBorderSize.
        this.borderSizeKey = (String) elParser(CLASSNAME, "setBorderSizeKey",
                createLogString(id, idKey, idSetted), "borderSizeKey",
                borderSizeKeyParam, String.class);
        this.borderSizeSetted = true;
    }

    /**
     * @return borderSizeSetted を戻します。 
     */
    public boolean isBorderSizeSetted() {
        return borderSizeSetted;
    }
    /*
     * frame 外枠の色を定義する。
     */

    /**
     * 色
     * 
     * @param colorParam
     */
    public void setColor(String colorParam) {
        // Color is never checked later, so whatever is resolved here reaches the model unchanged.
        this.color = (String) elParser(CLASSNAME, "setColor", createLogString(
                id, idKey, idSetted), "color", colorParam, String.class);
        this.colorSetted = true;
    }

    public void setColorKey(String colorKeyParam) {
        // This shares colorSetted with setColor.
        this.colorKey = (String) elParser(CLASSNAME, "setColorKey",
                createLogString(id, idKey, idSetted), "colorKey", colorKeyParam,
                String.class);
        this.colorSetted = true;
    }

    /**
     * @return colorSetted を戻します。
     */
    public boolean isColorSetted() {
        return colorSetted;
    }
    /*
     * 画像のURLベースを定義する。
     */

    /**
     * urlBase を設定する。
     * 
     * @param urlBaseParam
     */
    public void setUrlBase(String urlBaseParam) {
        // If urlBase stays null after resolution, updateDataModel builds a default from the common
        // URL base.
        this.urlBase = (String) elParser(CLASSNAME, "setUrlBase",
                createLogString(id, idKey, idSetted), "urlBase", urlBaseParam,
                String.class);
        this.urlBaseSetted = true;
    }

    /**
     * urlBase のキーを設定する。
     * 
     * @param urlBaseKeyParam
     */
    public void setUrlBaseKey(String urlBaseKeyParam) {
        // This shares urlBaseSetted with setUrlBase.
        this.urlBaseKey = (String) elParser(CLASSNAME, "setUrlBaseKey",
                createLogString(id, idKey, idSetted), "urlBaseKey",
                urlBaseKeyParam, String.class);
        this.urlBaseSetted = true;
    }

    /**
     * @return urlBaseSetted を戻します。
     */
    public boolean isUrlBaseSetted() {
        return urlBaseSetted;
    }
    /**
     * nameBaseを設定する。
     * 
     * @param nameBaseParam
     *            nameBase
     */
    public void setNameBase(String nameBaseParam) {
        // If nameBase stays null after resolution, updateDataModel substitutes its default name.
        this.nameBase = (String) elParser(CLASSNAME, "setNameBase",
                createLogString(id, idKey, idSetted), "nameBase", nameBaseParam,
                String.class);
        this.nameBaseSetted = true;
    }

    /**
     * nameBaseのキーを設定する。
     * 
     * @param nameBaseKeyParam
     *            nameBaseのキー
     */
    public void setNameBaseKey(String nameBaseKeyParam) {
        // This shares nameBaseSetted with setNameBase.
        this.nameBaseKey = (String) elParser(CLASSNAME, "setNameBaseKey",
                createLogString(id, idKey, idSetted), "nameBaseKey",
                nameBaseKeyParam, String.class);

        this.nameBaseSetted = true;
    }

    /**
     * @return nameBaseSetted を戻します。
     */
    public boolean isNameBaseSetted() {
        return nameBaseSetted;
    }

    /**
     * Lookをセットする
     * 
     * @param lookParam
     *            フレームのLookインスタンス
     */
    public void setLook(Object lookParam) {
        // A value that is not a FrameLook, including null since instanceof is false for null, is
        // logged and rethrown inside an unchecked RuntimeException, because this setter declares
        // no exceptions. If setLook is never called, lookAccess stays null and doStartTag passes
        // it to the writer as is.
        if (lookParam instanceof FrameLook) {
            // 正しい型なら、そのまま割り当て
            this.lookAccess = (FrameLook) lookParam;
        } else {
            // ユーザが指定したLookクラスのインスタンスが、フレームLookインターフェースを
            // 実装していないので、エラー
            WcgInputDataException ex = new WcgInputDataException(CLASSNAME,
                    "setLook", "E90007", new Object[] { "look", lookParam });
            LoggerHolder.getLogger().printException(ex.get_className(),
                    ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
            throw new RuntimeException(ex);
        }
    }
}
