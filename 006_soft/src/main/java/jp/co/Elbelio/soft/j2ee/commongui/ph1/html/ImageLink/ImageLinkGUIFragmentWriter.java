/*
 * Writes one image-link fragment as HTML: a script block that builds a client-side controller
 * object and registers it, followed by either a plain span or a clickable anchor holding an image
 * and text. writeImageLinkTag reads every value from the inherited data model, rejects a post
 * value given without a post name, and picks a UIC id. It then streams the elements through the
 * inherited writer in document order. The two createJsParam overloads turn Java values into
 * comma-prefixed JavaScript literals for the constructor call. The same uicId appears in both the
 * constructor call and the anchor's onclick, which ties the markup to the registered controller.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.ImageLink;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.constant.Html;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.constant.JsRsv;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.EscapeUtil;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.ImageLink.ImageLinkLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.ImageLink.ImageLinkDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * プリミティブレベル画像付きリンクタグで構成するフラグメントを出力するための クラスです。
 * <p>
 *   このクラスは、ImageLinkGUIFragmentWriterBaseクラスを継承しています。 また、ImageLinkGUIFragmentWriterBaseクラスは、GUIFragment
 * WriterBaseクラスを継承しています。 書き込みを行なうwriterIF（HTMLWriterIF型）と
 * 属性値を保持するdataModel（ImageLinkDataModel型）と Look
 * （ImageLinkLook型）,番号取得用のnumberer（Numberer型）を属性として保持します。 それぞれのパラメータは 、コンストラクタにより、設定されます。
 * </p>
 * <p>
 *   javascript用の変数名は、JsRsv #FRAME_TMPとしています。
 *   まず、ChicImageLinkUICを生成して登録するSCRIPT要素を出力します。
 *   次に、postName、url、clickHandlerがすべてnullの場合はspan要素を、それ以外の場合はa要素を出力し、
 *   その中にimg要素とテキストを出力します。
 *   imageFirstがtrueの場合は画像、テキストの順に、falseの場合はテキスト、画像の順に出力します。
 *   postNameを指定せずにpostValueを指定した場合は、ChicAPDataExceptionをスローします。
 * </p>
 * @see jp.co.Elbelio.soft.j2ee.commongui.ph1.html.ImageLink.ImageLinkGUIFragmentWriterBase
 */
public class ImageLinkGUIFragmentWriter extends ImageLinkGUIFragmentWriterBase {

    /**
     * クラス名を保持します。
     */
    private static final String m_className = "ImageLinkGUIFragmentWriter";

    /**
     * UICのID番号を保持するフィールドです。
     */
    private String m_uicId = null;

    //ImageLinkに対するUIC名
    /**
     * ImageLinkのUIC名です。
     */
    private static final String UIC_ImageLink_CLASSNAME = "ChicImageLinkUIC";


    /**
     * ImageLinkGUIFragmentWriterのコンストラクタ。 各フィールドに値を設定します。
     * @param f_writerIF　　HTML出力Writer
     * @param f_dataModel　 ImageLinkGUIFragmentデータモデル
     * @param f_numberer　　連番発行クラス
     * @param f_look　　　　画像付きリンクの見栄えを変更するLookクラス。
     */
    public ImageLinkGUIFragmentWriter(
        HTMLWriterIF f_writerIF,
        ImageLinkDataModel f_dataModel,
        ImageLinkLook f_look,
        Numberer f_numberer
    ) {

        // 親クラスの同コンストラクタを実行。
        super(f_writerIF, f_dataModel, f_look, f_numberer);

    }

    /**
     * ImageLinkGUIFragmentWriterのコンストラクタ。 UICのID番号を指定します。
     * @param f_writerIF　　HTML出力Writer
     * @param f_dataModel　 ImageLinkGUIFragmentデータモデル
     * @param f_numberer　　連番発行クラス
     * @param f_look　　　　画像付きリンクの見栄えを変更するLookクラス。
     * @param uicId　　　　 UICのID番号
     */
    public ImageLinkGUIFragmentWriter(
        HTMLWriterIF f_writerIF,
        ImageLinkDataModel f_dataModel,
        ImageLinkLook f_look,
        Numberer f_numberer,
        String uicId
    ) {
        // 親クラスの同コンストラクタを実行。
        super(f_writerIF, f_dataModel, f_look, f_numberer);
        // 引数をset。
        m_uicId = uicId;

    }

    /**
     * imageLinkのフラグメント出力メソッドです。javascript登録、SPAN要素またはA要素、IMG要素とテキストを出力します。
     * @throws IOException
     * @throws ChicAPDataException postNameを指定せずにpostValueを指定した場合
     */
    public void writeImageLinkTag() throws IOException, ChicAPDataException {

        // Every log and trace call in this method uses this name, so start, trace and end entries
        // can be matched.
        final String f_methodName = "writeImageLinkTag";
        
        //開始ログの出力
        LoggerHolder
                .getLogger()
                .printStartMethod(
                        m_className, f_methodName, "KEHG90000-I",
                        null);
        //デバッグ用メッセージの出力
        StringBuffer msg = new StringBuffer();
        // All model values are traced before validation, so a call that is then rejected still has
        // its inputs in the log.
        msg.append("m_id = " + m_dataModel.getId() + ", ");
        msg.append("m_clickHandler = " + m_dataModel.getClickHandler() + ", ");
        msg.append(
                "m_clickHandlerParam = " + m_dataModel.getClickHandlerParam()
                        + ", ");
        msg.append("m_image = " + m_dataModel.getImage() + ", ");
        msg.append("m_text = " + m_dataModel.getText() + ", ");
        msg.append("m_tip = " + m_dataModel.getTip() + ", ");
        msg.append("m_postName = " + m_dataModel.getPostName() + ", ");
        msg.append("m_postValue = " + m_dataModel.getPostValue() + ", ");
        msg.append("m_url = " + m_dataModel.getUrl() + ", ");
        msg.append("m_target = " + m_dataModel.getTarget() + ", ");
        msg.append("m_imageFirst = " + m_dataModel.getImageFirst() + ", ");
        Object[] obj = { msg.toString() };
        LoggerHolder.getLogger()
                .printTraceMsg(m_className, f_methodName,
                        "KEHG90002-I", obj);
        
        // This check runs before the SCRIPT element is started, so a rejected model leaves nothing
        // half-written in the output. The four message arguments are name/value pairs: postName
        // with the literal "null", then postValue with its actual value.
        if (
            (m_dataModel.getPostValue() != null)
                && (m_dataModel.getPostName() == null)) {
            //エラーメッセージの出力
            Object[] obj1=
            {   (new StringBuffer("postName")).toString(),
                (new StringBuffer("null")).toString(),
                (new StringBuffer("postValue")).toString(),
                (new StringBuffer(m_dataModel.getPostValue())).toString()
                };
                // The exception leaves the method without the end-of-method log entry that both
                // normal paths write.
                throw new ChicAPDataException(
                    m_className,
                    f_methodName,
                    "KEHG90004-E",
                    obj1
                );
        }

        /**
         * uicIdの値を保持する変数です。
         */
        String uicId = null;

        // コンストラクタによるuicIdの指定有無を判定します。
        if (m_uicId != null) {
            // コンストラクタにより指定された場合は、指定されたuicIdを使用します。
            uicId = m_uicId;
        } else {
            // コンストラクタで指定されていない場合は、番号取得クラスから生成するようにします。
            uicId = m_numberer.createNewId();
        }
        // 最初にSCRIPT要素の書き込み開始
        m_writerIF.startElement("SCRIPT");
        // 属性値としてtype="text/javascript"を書き込みます。
        m_writerIF.
            writeAttribute(
                "type",
                "text/javascript");
        // 生成用変数を宣言し、脚本UICの初期化を行います。
        m_writerIF.
            writeText(
                JsRsv.FRAME_TMP
                    + "= new "
                    + UIC_ImageLink_CLASSNAME
                    + "(");

        // uicId is appended bare, without quotes, while id and postName go through createJsParam,
        // which adds a leading comma and single quotes or the word null. For example, with uicId
        // 3, id "link1" and no postName, this writes 3,'link1',null.
        m_writerIF.writeText(
            uicId
                + createJsParam(
                    EscapeUtil.escapeJsString(m_dataModel.getId()),
                    true)
                + createJsParam(
                    EscapeUtil.escapeJsString(m_dataModel.getPostName()),
                    true));

        // The remaining five values follow in this fixed order, so the constructor receives eight
        // positional arguments in all: uicId, id, postName, postValue, url, target, clickHandler,
        // clickHandlerParam. Moving a line here changes which argument each value lands in.
        m_writerIF.writeText(
            createJsParam(
                EscapeUtil.escapeJsString(m_dataModel.getPostValue()),
                true)
                + createJsParam(
                    EscapeUtil.escapeJsString(m_dataModel.getUrl()),
                    true)
                + createJsParam(
                    EscapeUtil.escapeJsString(m_dataModel.getTarget()),
                    true)
                + createJsParam(
                    EscapeUtil.escapeJsString(m_dataModel.getClickHandler()),
                    true)
                + createJsParam(
                    EscapeUtil.escapeJsString(
                        m_dataModel.getClickHandlerParam()),
                    true));

        //脚本生成の終わり　印を付加します。
        m_writerIF.writeText(");");

        // The ");" just written closes the constructor statement, so the registration here is a
        // second statement. It passes the freshly built object held in the FRAME_TMP variable to
        // the FRAME_UICM registry.
        m_writerIF.writeText(
            JsRsv.FRAME_UICM
                + ".registUIController("
                + JsRsv.FRAME_TMP
                + ");");
        //SCRIPT要素閉じ
        m_writerIF.endElement("SCRIPT");

        //postNameなし,urlなし,clickハンドラーなしの場合はspan要素を書きこみ
        if (
            (m_dataModel.getPostName() == null)
                && (m_dataModel.getUrl() == null)
                && (m_dataModel.getClickHandler() == null)) {
            // ImageFirstのもの
            if (m_dataModel.getImageFirst()) {
                //span要素を書き込み開始
                //imageLinkのラップ用span要素にid・Tip属性の出力を行います。
                m_writerIF.startElement("span");
                //ID属性内容の書き込み。
                m_writerIF.writeAttribute(
                    "id",
                    EscapeUtil.escapeHtmlAttr(m_dataModel.getId()));

                //title属性の書き込み。
                final String escTip_1 =
                    EscapeUtil.escapeHtmlAttr(m_dataModel.getTip());

                // This branch runs only when postName, url and clickHandler are all null, so there
                // is nothing to post, open or call and a non-clickable span is used. Here id is
                // written before title, and the same escaped tip also fills the img's alt and
                // title.
                m_writerIF.writeAttribute(
                    "title",
                    escTip_1);

                // img要素の生成開始。
                m_writerIF.startElement("img");

                //src属性の内容を記述します。
                m_writerIF.writeAttribute(
                    "src",
                    EscapeUtil.escapeHtmlAttr(m_dataModel.getImage()));
                // tip属性の内容を書き込みます。
                m_writerIF.writeAttribute(
                    "alt",
                    EscapeUtil.escapeHtmlAttr(m_dataModel.getTip()));
                // tip属性の内容を書き込みます。
                m_writerIF.writeAttribute(
                    "title",
                    EscapeUtil.escapeHtmlAttr(m_dataModel.getTip()));

                //テキストの出力
                String escText_1 = EscapeUtil.escapeHtmlText(m_dataModel.getText());
                // The text is written after the img start, so in the image-first case the image
                // comes before the text inside the span.
                m_writerIF.writeText(escText_1);

                //span要素を書き込み終了
                m_writerIF.endElement("span");
            } else {
                //span要素を書き込み開始
                m_writerIF.startElement("span");

                //title属性の書き込み。
                final String escTip_1 =
                    EscapeUtil.escapeHtmlAttr(m_dataModel.getTip());

                // The text-first branch writes title before id. Only the attribute order differs
                // from the image-first branch.
                m_writerIF.writeAttribute(
                    "title",
                    escTip_1);

                //ID属性内容の書き込み。
                m_writerIF.writeAttribute(
                    "id",
                    EscapeUtil.escapeHtmlAttr(m_dataModel.getId()));

                //テキストの出力
                String escText_1 = EscapeUtil.escapeHtmlText(m_dataModel.getText());
                // The text is written before the img is started, so the text comes before the
                // image.
                m_writerIF.writeText(escText_1);

                // img要素の生成開始。
                m_writerIF.startElement("img");

                //src属性の内容を記述します。
                m_writerIF.writeAttribute(
                    "src",
                    EscapeUtil.escapeHtmlAttr(m_dataModel.getImage()));
                // tip属性の内容を書き込みます。
                m_writerIF.writeAttribute(
                    "alt",
                    EscapeUtil.escapeHtmlAttr(m_dataModel.getTip()));
                // tip属性の内容を書き込みます。
                final String escTip_2 =
                    EscapeUtil.escapeHtmlAttr(m_dataModel.getTip());
                // The tip is escaped again for the img title. The value is the same one written to
                // the span's title above.
                m_writerIF.writeAttribute(
                    "title",
                    escTip_2);

                //span要素を書き込み終了
                m_writerIF.endElement("span");
            }
            //span要素の書き込み終了用のログメッセージ出力
            LoggerHolder.getLogger().printEndMethod(
                              m_className,
                              f_methodName,
                              "KEHG90001-I",
                              null
            ); 

        } else { //post系

            // a要素タグの書き込み開始
            m_writerIF.startElement("A");
            // 属性値としてhref=Html.HREF_URLを書き込みます。
            m_writerIF.writeAttribute("href", Html.HREF_URL);

            //ID属性内容の書き込み。
            m_writerIF.writeAttribute(
                "id",
                EscapeUtil.escapeHtmlAttr(m_dataModel.getId()));

            // 属性値としてonclick="```"を書き込みます。
            String onClickString = "";
            // The onclick value is built by concatenation. For a uicId of 3 it becomes FRAME_EH +
            // ".handleOnClick(3, this); return false;", which hands the click and the anchor
            // element to the event handler.
            onClickString +=
                (JsRsv.FRAME_EH + ".handleOnClick(");
            // This is the same uicId passed to the script constructor above, so the click handler
            // can find the controller registered for this link. It is unquoted here as well.
            onClickString += (uicId + ", this");
            onClickString += (")");
            // Returning false from an inline onclick handler stops the browser from following the
            // href, so navigation or posting is left to the script handler.
            onClickString += ("; return false;");

            // The onclick string is written without HTML escaping. Its pieces are the JsRsv
            // constants, uicId and fixed text.
            m_writerIF.
                writeAttribute(
                    "onclick",
                    onClickString);

            // img要素の生成開始。
            if (m_dataModel.getImageFirst()) {
                //image先
                // IMG要素タグを開始します。
                m_writerIF.startElement("img");

                //src属性値の内容を書き込みます。
                m_writerIF.writeAttribute(
                    "src",
                    EscapeUtil.escapeHtmlAttr(m_dataModel.getImage()));

                // tip属性の内容を書き込みます。
                m_writerIF.writeAttribute(
                    "alt",
                    EscapeUtil.escapeHtmlAttr(m_dataModel.getTip()));
                // tip属性の内容を書き込みます。
                m_writerIF.writeAttribute(
                    "title",
                    EscapeUtil.escapeHtmlAttr(m_dataModel.getTip()));

                // In the image-first anchor the text is written after the img start, so the text
                // follows the image inside the link.
                String escText_3 =
                    EscapeUtil.escapeHtmlText(m_dataModel.getText());
                m_writerIF.writeText(escText_3);

            } else {
                //textがさき
                String escText_4 =
                    EscapeUtil.escapeHtmlText(m_dataModel.getText());
                // In the text-first anchor the text is written before the img is started, so it
                // precedes the image.
                m_writerIF.writeText(escText_4);

                //image後
                // IMG要素タグを開始します。
                m_writerIF.startElement("img");

                //src属性値の内容を書き込みます。
                m_writerIF.
                    writeAttribute(
                        "src",
                        EscapeUtil.escapeHtmlAttr(m_dataModel.getImage()));

                // tip属性の内容を書き込みます。
                m_writerIF.writeAttribute(
                    "alt",
                    EscapeUtil.escapeHtmlAttr(m_dataModel.getTip()));

                // tip属性の内容を書き込みます。
                m_writerIF.writeAttribute(
                    "title",
                    EscapeUtil.escapeHtmlAttr(m_dataModel.getTip()));

            }

            // a要素タグを閉じます。
            m_writerIF.endElement("a");

            //a要素の書き込み終了用のログメッセージ出力
            LoggerHolder.getLogger().printEndMethod(
                              m_className,
                              f_methodName,
                              "KEHG90001-I",
                              null
            );

        }
    }

    /**
     * 脚本動作呼び出しのパラメータ文字列を生成するメソッドです。<BR></BR>
     * パラメータの先頭に、カンマを付けます。<BR></BR>
     * boolean値を文字列"true"または"false"としてシングルクウォートで囲みます。
     * @param javaParam 編集対象のboolean値
     * @param withComma パラメータの先頭にカンマを付けるか否かのフラグ
     * @return 編集されたパラメータ文字列
     */
    private String createJsParam(boolean javaParam, boolean withComma) {

        // This boolean overload logs its own entry, trace and end, then delegates to the String
        // overload.
        final String f_methodName = "createJsParam";
        
        //開始ログの出力
        LoggerHolder
                .getLogger()
                .printStartMethod(
                    m_className,
                    f_methodName,
                    "KEHG90000-I",
                    null
                );
        //デバッグ用メッセージの出力
        StringBuffer msg = new StringBuffer();
        // The trace message lists the two arguments before the call returns.
        msg.append("javaParam = " + javaParam + ", ");
        msg.append("withCommna = " + withComma + ", ");
        Object[] obj = { msg.toString() };
        LoggerHolder.getLogger()
                .printTraceMsg(m_className, f_methodName,
                        "KEHG90002-I", obj);

        LoggerHolder.getLogger().printEndMethod(
            m_className,
            f_methodName,
            "KEHG90001-I",
            null
        );
                
        // true becomes the string "true", which the String overload then quotes. With withComma
        // true, the result is ,'true' rather than a bare JavaScript boolean.
        if (javaParam) {
            return createJsParam("true", withComma);
        } else {
            return createJsParam("false", withComma);
        }
    }

    /**
     * 脚本動作呼び出しのパラメータ文字列を生成するメソッドです。<BR></BR>
     * パラメータの先頭に、カンマを付けます。<BR></BR>
     * JavaのNull値をJavascriptのnullとして出力します。<BR></BR>
     * パラメータをシングルクウォートで囲みます。
     * @param javaParam 編集対象のString型文字列
     * @param withComma パラメータの先頭にカンマを付けるか否かのフラグ
     * @return 編集されたパラメータ文字列
     */
    private String createJsParam(String javaParam, boolean withComma) {

        // The String overload is used for every constructor argument after uicId in
        // writeImageLinkTag.
        final String f_methodName = "createJsParam";
        
        //開始ログの出力
        LoggerHolder
                .getLogger()
                .printStartMethod(
                    m_className,
                    f_methodName,
                    "KEHG90000-I",
                    null
                );
        //デバッグ用メッセージの出力
        StringBuffer msg = new StringBuffer();
        // The raw argument is traced as given, with null shown as the text "null".
        msg.append("javaParam = " + javaParam + ", ");
        msg.append("withCommna = " + withComma + ", ");
        Object[] obj = { msg.toString() };
        LoggerHolder.getLogger()
                .printTraceMsg(m_className, f_methodName,
                        "KEHG90002-I", obj);

        LoggerHolder.getLogger().printEndMethod(
            m_className,
            f_methodName,
            "KEHG90001-I",
            null
        );
        
        // The literal is built in three parts: an optional comma, then either null or a quoted
        // value.
        StringBuffer ret = new StringBuffer("");

        //withComma設定に基づいてカンマを付加
        if (withComma) {
            // The comma is added in front, so parameters can be chained directly after uicId.
            // Every call in this class passes true.
            ret.append(",");
        }

        // Only a null argument produces the bare JavaScript null. An empty string becomes ''.
        if (javaParam == null) {
            //JavaのNull値をJavascriptのnullとして出力します。
            ret.append("null");
        } else {
            //その他の場合
            ret.append("'");
            // The value is appended as given. For example, ("abc", true) returns ,'abc' and (null,
            // true) returns ,null. Callers in this class pass values through
            // EscapeUtil.escapeJsString first.
            ret.append(javaParam);
            ret.append("'");
        }

        LoggerHolder.getLogger().printEndMethod(
						m_className,
						f_methodName,
						"KEHG90001-I",
						null
		);
        
        // The result is plain text for the writer's writeText. It has no trailing comma, so the
        // next parameter supplies its own.
        return ret.toString();
    }

}
