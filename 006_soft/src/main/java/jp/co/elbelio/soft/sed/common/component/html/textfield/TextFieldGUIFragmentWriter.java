/*
 * Renders a text field as HTML: a script block that builds a client-side controller object and
 * registers it, then a span wrapper holding a text input. writeTextFieldTag reads every value from
 * the data model, and the style classes from the look, once at the start. If a logger is present,
 * it logs those values. It then takes a fresh controller id from the numberer and writes all
 * output in order through writerIF. The same id goes into the script constructor call and into the
 * input's onChange and onFocus handlers, which ties the input's events to the controller
 * registered just before it.
 */
package jp.co.elbelio.soft.sed.common.component.html.textfield;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.html.GUIFragmentWriterUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.textfield.TextFieldLook;
import jp.co.elbelio.soft.sed.common.component.model.textfield.TextFieldDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * クラス説明 テキストフィールドボックスのGUIファーストメントライター <br>
 */
public class TextFieldGUIFragmentWriter extends TextFieldGUIFragmentWriterBase {
    /**
     * Passed as the class identifier to the start, trace and end log calls in writeTextFieldTag.
     */
    public static final String CLASSNAME = "TextFieldGUIFragmentWriter";

    /** テキストフィールドのコントローラークラス名 */
    private final static String UIC_TEXTFIELD_CLASSNAME =
        "WcgTextFieldUIC";

    /** テキストフィールドのコントローラId. --- IDを埋め込む */
    private String uicId = "";

    /**
     * コンストラクタ.
     * @param writerIF writer書き込みI/F
     * @param dataModel テキストフィールドのデータモデル
     * @param look テキストフィールドの装飾情報
     * @param numberer Numberer
     */
    public TextFieldGUIFragmentWriter(
        HTMLWriterIF writerIF,
        TextFieldDataModel dataModel,
        TextFieldLook look,
        Numberer numberer) {
        // The base stores the writer, model, look and numberer, and uicId keeps its empty-string
        // initial value here.
        super(writerIF, dataModel, look, numberer);
    }

    /**
     * コンストラクタ.
     * @param writerIF writer書き込みI/F
     * @param dataModel テキストフィールドのデータモデル
     * @param look テキストフィールドの装飾情報
     * @param numberer Numberer
     * @param uicId テキストフィールドのコントローラId
     */
    public TextFieldGUIFragmentWriter(
        HTMLWriterIF writerIF,
        TextFieldDataModel dataModel,
        TextFieldLook look,
        Numberer numberer,
        String uicId) {
        super(writerIF, dataModel, look, numberer);
        // writeTextFieldTag assigns uicId from the numberer before it writes anything, so the
        // value stored here is replaced at that point.
        this.uicId = uicId;
    }

    /**
     * テキストフィールドを書き込む.<br>
     * @exception IOException 例外が発生した場合
     */
    public void writeTextFieldTag() throws IOException {

        // Passed to each logger call so that the start, trace and end entries share one method
        // name.
        String METHOD_NAME = "writeTextFieldTag";
        // TRACE トレース情報
        String id = dataModel.getId();
        // A null in any of these string values means the matching attribute, or log entry, is left
        // out below; only id is always used.
        String name = dataModel.getName();
        String size = dataModel.getSize();
        String height = dataModel.getHeight();
        String width = dataModel.getWidth();
        String maxLength = dataModel.getMaxLength();
        String tip = dataModel.getTip();
        String value = dataModel.getValue();

        String focusHandler = dataModel.getFocusHandler();
        String changeHandler = dataModel.getChangeHandler();

        // These two flags go only into the script controller's arguments; the input element gets
        // no attribute from them.
        boolean disabled = dataModel.isDisabled();
        boolean editable = dataModel.isEditable();
        String inputLook = look.getTextField_input();
        String fieldLook = look.getTextField_look();

        //      TRACE メソッドの開始ログ
        if (LoggerHolder.getLogger() != null) {
            // All logging, including building the trace string, is skipped when no logger is held.
            LoggerHolder.getLogger().printStartMethod(
                CLASSNAME,
                METHOD_NAME,
                "I90000",
                null);

            //          TRACE トレースログ
            StringBuffer buffer = new StringBuffer();
            // id is always logged and each other field is logged only when non-null, so a field
            // with only an id and a name logs as "id=f1, name=n1, disabled = false, editable =
            // true".
            buffer.append("id=" + id);
            if (name != null) {
                buffer.append(", name=" + name);
            }
            if (size != null) {
                buffer.append(", size =" + size);
            }
            if (height != null) {
                buffer.append(", height = " + height);
            }
            if (width != null) {
                buffer.append(", width = " + width);
            }
            if (maxLength != null) {
                buffer.append(", maxLength =" + maxLength);
            }
            if (value != null) {
                buffer.append(", value = " + value);
            }
            if (tip != null) {
                buffer.append(", tip=" + tip);
            }
            buffer.append(", disabled = " + disabled);
            buffer.append(", editable = " + editable);
            if (changeHandler != null) {
                buffer.append(", changeHandler = " + changeHandler);
            }
            if (focusHandler != null) {
                buffer.append(", focusHandler =" + focusHandler);
            }
            // The whole trace text goes as the single message argument for code I90002.
            Object[] obj = new Object[] { buffer.toString()};
            LoggerHolder.getLogger().printTraceMsg(
                CLASSNAME,
                METHOD_NAME,
                "I90002",
                obj);
        }

        // テキストフィールドのコントローラID
        uicId = numberer.createNewId();

        // スクリプト部
        writerIF.startElement("script");
        writerIF.writeAttribute(
            "type",
            "text/javascript");
        // The script body is wrapped in HTML comment markers, and each marker sits on its own line
        // because of the newline writes.
        writerIF.writeText("<!--");
        writerIF.writeText("\n");
        // uicId is appended raw as the first argument, then each createJsParam call adds one more,
        // in this order: id, name, change handler, focus handler, disabled, editable. Reordering
        // these appends changes which value lands in which position.
        writerIF.writeText("_wcgVars.tmp= new WcgTextFieldUIC(");
        StringBuffer script = new StringBuffer();
        script.append(uicId);
        script.append(GUIFragmentWriterUtil.createJsParam(
                EscapeUtil.escapeJsString(id), true));
        script.append(GUIFragmentWriterUtil.createJsParam(
                EscapeUtil.escapeJsString(name), true));
        script.append(GUIFragmentWriterUtil.createJsParam(
                EscapeUtil.escapeJsString(changeHandler), true));
        script.append(GUIFragmentWriterUtil.createJsParam(
                EscapeUtil.escapeJsString(focusHandler), true));
        writerIF.writeText(script.toString());
        // A fresh buffer holds the two boolean arguments, which are written straight after the
        // four string arguments.
        script = new StringBuffer();
        script.append(GUIFragmentWriterUtil.createJsParam(disabled, true));
        script.append(GUIFragmentWriterUtil.createJsParam(editable, true));
        writerIF.writeText(script.toString());
        writerIF.writeText(");");
        // This must follow the constructor statement, because it registers the object just stored
        // in _wcgVars.tmp.
        writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
        writerIF.writeText("\n");
        writerIF.writeText("//-->");
        writerIF.endElement("script");

        // テキストフィールドの「囲いタグ」を開始する
        writerIF.startElement("span");

        // スタイルクラスの設定
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(fieldLook));

        // ツールチップを設定
        if (tip != null) {
            // The tooltip is set on the wrapping span here, and again on the input below.
            writerIF.writeAttribute(
                "title",
                EscapeUtil.escapeHtmlText(tip));
        }

        // 本体のテキストフィールドを開始する
        writerIF.startElement("input");

        // テキストボックスであることを指定
        writerIF.writeAttribute(
            "type",
            "text");

        // IDの設定
        writerIF.writeAttribute(
            "id",
            EscapeUtil.escapeHtmlAttr(id));

        // スタイルクラスの設定
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(inputLook));

        // The handler is written only when a change handler is set, and it passes uicId so the
        // event goes to the controller registered in the script above.
        if (changeHandler != null) {

            // change時の処理
            writerIF.writeAttribute(
                "onChange",
                "_wcgVars.eh.handleOnChange"
                    + "("
                    + uicId
                    + ")");
        }

        // Same pattern as onChange, written only when a focus handler is set.
        if (focusHandler != null) {

            // フォーカス時処理
            writerIF.writeAttribute(
                "onFocus",
                "_wcgVars.eh.handleOnFocus"
                    + "("
                    + uicId
                    + ")");
        }

        // ツールチップの設定
        if (tip != null) {
            writerIF.writeAttribute(
                "title",
                EscapeUtil.escapeHtmlText(tip));
        }

        // 初期の入力値
        if (value != null) {

            // The initial value goes through text escaping, while name and maxlength use attribute
            // escaping.
            writerIF.writeAttribute(
                "value",
                EscapeUtil.escapeHtmlText(value));
        }

        // コンポーネントの名前
        if (name != null) {
            writerIF.writeAttribute("name", EscapeUtil.escapeHtmlAttr(name));
        }

        // 最大の入力文字数
        if (maxLength != null) {
            writerIF.writeAttribute(
                "maxlength",
                EscapeUtil.escapeHtmlAttr(maxLength));
        }

        // 高さと幅のスタイル
        String attrStyle = "";

        // Height and width are pixel values built into one style string, for example height 20
        // gives "height:20px;".
        if (height != null) {
            attrStyle =
                "height"
                    + ":"
                    + EscapeUtil.escapeHtmlAttr(height)
                    + "px;";
        }

        // 幅指定時はstyleで幅をpxで指定する
        if (width != null) {
            // A width takes precedence over size. With height 20 and width 100 the style is
            // "height:20px;width:100px;" and no size attribute is written; size is used only when
            // width is null.
            attrStyle =
                attrStyle
                    + "width"
                    + ":"
                    + EscapeUtil.escapeHtmlAttr(width)
                    + "px;";
        } else if (size != null) {
            // 文字数はそのままの値を出力
            writerIF.writeAttribute(
                "size",
                EscapeUtil.escapeHtmlAttr(size));
        }

        // No style attribute is written when both height and width are null.
        if (attrStyle
            .equals("")
            == false) {
            writerIF.writeAttribute("style", attrStyle);
        }

        // 本体のテキストフィールドを終了する
        writerIF.endElement("input");

        // テキストフィールドの囲いタグを終了
        writerIF.endElement("span");

        //      TRACE メソッドの終了ログ
        if (LoggerHolder.getLogger() != null) {
            // Logged only when a logger is held, and reached only if no write above threw an
            // IOException.
            LoggerHolder.getLogger().printEndMethod(
                CLASSNAME,
                METHOD_NAME,
                "I90001",
                null);
        }
    }
}
