/*
 * Writes the HTML for a bordered frame as a table around content that the caller supplies. The
 * output is split into an opening half, startFrameTag, and a closing half, endFrameTag, which runs
 * writeFrameBody; they must be called in that order with the content written between them.
 * Attributes come from the inherited dataModel and CSS class names come from look. When type is
 * "image" (in any case), the frame is a three-by-three grid: the eight outer cells carry GIF
 * background images named from urlBase and nameBase, and the center cell holds the content.
 * Otherwise a single solid-bordered cell holds the content, and both halves branch on the same
 * type test so that what one opens the other closes.
 */
package jp.co.elbelio.soft.sed.common.component.html.frame;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.frame.FrameLook;
import jp.co.elbelio.soft.sed.common.component.model.frame.FrameDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * HTMLのフレーム要素を出力します。
 *
 */
public class FrameGUIFragmentWriter extends FrameGUIFragmentWriterBase {

    /**
     * Class name passed to the logger with every start, trace and end message written by this
     * class.
     */
    private static final String CLASSNAME = "FrameGUIFragmentWriter";

    private static final String URL = "url";
    /**
     * CSS background-repeat values: repeat-x tiles the top and bottom edge images horizontally,
     * repeat-y tiles the side images vertically, and no-repeat is used for the four corner images.
     */
    private static final String REPEATX = "repeat-x";
    private static final String REPEATY = "repeat-y";
    private static final String NOREPEAT = "no-repeat";

    /**
     * フレームを出力するための情報をセットし、初期化します。
     * @param writerIF    HTMLのWriter
     * @param data       表示しようするデータモデル
     * @param look       表示するLook
     * @param numberer   Labelなどのコンポーネントに対するid番号をつけるクラス
     */
    public FrameGUIFragmentWriter(HTMLWriterIF writerIF,
                    FrameDataModel data, FrameLook look,
                    Numberer numberer) {
        super(writerIF, data, look, numberer);
    }


    /**
     * HTMLの開始タグ(&lt;td&gt;, &lt;tr&gt;)を出力します。
     * @exception IOException 入出力エラーが生じた場合に発生します。
     */
    public void startFrameTag() throws IOException {

        String methodName = "startFrameTag";

        // Suffixes appended to the frame id so that each cell of the first two grid rows gets its
        // own id, e.g. id "f1" gives "f1BorderLeftTop".
        String CLASS_BORDERLEFTTOP = "BorderLeftTop";
        String CLASS_BORDERCENTERTOP = "BorderCenterTop";
        String CLASS_BORDERRIGHTTOP = "BorderRightTop";
        String CLASS_BORDERLEFTMIDDLE = "BorderLeftMiddle";
        String CLASS_INNER = "Inner";

        // フレーム属性の取得
        String id = dataModel.getId();
        String width = dataModel.getWidth();
        String height = dataModel.getHeight();
        String type = dataModel.getType();
        String borderSize = dataModel.getBorderSize();
        String color = dataModel.getColor();
        // urlBase and nameBase are used only in image mode; width, height, borderSize and color
        // may be null and then add nothing to the output.
        String urlBase = dataModel.getUrlBase();
        String nameBase = dataModel.getNameBase();

        // 呼出元
        if (LoggerHolder.getLogger() != null) {
            // Logging happens only when a logger has been installed; without one, the generated
            // markup is the same.
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                    "I90000", null);

            // 指定パラメータ
            StringBuffer buf = new StringBuffer();
            // id, urlBase, nameBase and type are always logged, with a null one appearing as the
            // text null; the four optional values are appended only when non-null.
            buf.append("id=").append(id);
            buf.append(", "+"urlBase = ").append(urlBase);
            buf.append(", "+"nameBase = ").append(nameBase);
            buf.append(", "+"type=").append(type);
            if(color != null) {
              buf.append(", "+"color = ").append(color);
            }
            if(borderSize != null) {
              buf.append(", "+"borderSize = ").append(borderSize);
            }
            if (width != null) {
                buf.append(", "+"width = ").append(width);
            }
            if (height != null) {
                buf.append(", "+"height = ").append(height);
            }

            Object[] obj = {buf.toString()};
            LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                    "I90002", obj);

        }

        // Opens the outer table, whose id and class come from the data model and look and are
        // escaped for use as attribute values.
        writerIF.startElement("table");
        writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(id));
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getFrame_look()));

        String wtmp = null;
        String htmp = null;
        // Height and width are escaped one by one and given a px unit; e.g. height "100" and width
        // "200" give "height:100px;width:200px;". When both are null, sty stays empty and no style
        // attribute is written.
        String sty = "";
        if (height != null) {
            htmp = EscapeUtil.escapeHtmlAttr(height);
            sty += "height" + ":" + htmp + "px" + ";";
        }
        if (width != null) {
            wtmp = EscapeUtil.escapeHtmlAttr(width);
            sty += "width" + ":" + wtmp + "px" + ";";
        }
        if (!sty.equals("")) {
            writerIF.writeAttribute("style", sty);
        }

        // Calling equalsIgnoreCase on the literal means a null type falls through to the non-image
        // branch instead of throwing; writeFrameBody repeats this test to close what is opened
        // here.
        if ("image".equalsIgnoreCase(type)) {
            // 画像の場合

            String style = null;

            // 背景画像ファイル名取得
            String strFname = urlBase + "/" + nameBase;
            // Image paths are urlBase + "/" + nameBase + a position suffix, e.g. urlBase "/img"
            // and nameBase "blue" give "/img/blue_lt.gif" for the top-left corner; a null part is
            // concatenated as the text null.
            String fname_ul = strFname + "_lt.gif";
            String fname_ut = strFname + "_ct.gif";
            String fname_ur = strFname + "_rt.gif";
            String fname_ml = strFname + "_lm.gif";

            // First row: the top-left corner, the top edge and the top-right corner cells, each
            // ended at once because it only shows its background image.
            writerIF.startElement("tr");

            // 左上
            writerIF.startElement("td");
            writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(id
                            + CLASS_BORDERLEFTTOP));
            writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                            .getFrame_borderLeftTop()));

            style = "background-image:url" + "(" + fname_ul + ")" + ";"
              + "background-repeat" + ":" + NOREPEAT + ";";
            writerIF.writeAttribute("style", EscapeUtil.escapeHtmlAttr(style));
            writerIF.endElement("td");

            // 中央上
            writerIF.startElement("td");
            writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(id
                            + CLASS_BORDERCENTERTOP));
            writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                    .getFrame_borderCenterTop()));

            // The top edge image is tiled horizontally so it spans the width of the middle column,
            // however wide the content makes it.
            style = "background-image:url" + "(" + fname_ut + ")" + ";"
              + "background-repeat" + ":" + REPEATX + ";";
            writerIF.writeAttribute("style", EscapeUtil.escapeHtmlAttr(style));
            writerIF.endElement("td");

            // 右上
            writerIF.startElement("td");
            writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(id
                            + CLASS_BORDERRIGHTTOP));
            writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                    .getFrame_borderRightTop()));

            style = "background-image:url" + "(" + fname_ur + ")" + ";"
              + "background-repeat" + ":" + NOREPEAT + ";";
            writerIF.writeAttribute("style", EscapeUtil.escapeHtmlAttr(style));
            writerIF.endElement("td");
            writerIF.endElement("tr");

            // The second row is left open: it gets the left edge cell and the start of the inner
            // cell, and writeFrameBody finishes it with the right edge cell.
            writerIF.startElement("tr");

            // 左中央
            writerIF.startElement("td");
            writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(id
                            + CLASS_BORDERLEFTMIDDLE));
            writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                    .getFrame_borderLeftMiddle()));

            // The left edge image is tiled vertically so it follows the height of the content row.
            style = "background-image:url" + "(" + fname_ml + ")" + ";"
              + "background-repeat" + ":" + REPEATY + ";";
            writerIF.writeAttribute("style", EscapeUtil.escapeHtmlAttr(style));
            writerIF.endElement("td");

            // 内側
            writerIF.startElement("td");
            writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(id
                            + CLASS_INNER));
            writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                    .getFrame_inner()));

            // closeTag ends the inner cell's start tag without ending the element, so content
            // written by the caller lands inside it; writeFrameBody later writes the matching td
            // end.
            writerIF.closeTag();

        } else {
            // 画像以外の場合
            writerIF.startElement("td");
            writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                            .getFrame_inner()));

            // Builds the border declarations from whichever of borderSize and color are set; e.g.
            // borderSize "2" and color "red" give
            // "border:solid;border-width:2px;border-color:red;", while both null leave just
            // "border:solid;".
            String borderSizeAndColor = null;
            String borderStyle = "border:solid;";
            if (borderSize != null) {
                if(color != null) {
                    borderSizeAndColor = "border-width:" + borderSize + "px;"
                      + "border-color" + ":" + color + ";";
                } else {
                    borderSizeAndColor = "border-width:" + borderSize + "px;";
                }
            } else if(color != null) {
                borderSizeAndColor = "border-color:" + color + ";";
            } else {
                borderSizeAndColor = "";
            }

            // スタイル情報設定
            String style = borderStyle + borderSizeAndColor;
            writerIF.writeAttribute("style", EscapeUtil.escapeHtmlAttr(style));
            // As in the image branch, the cell is left open to receive the caller's content.
            writerIF.closeTag();
        }

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                    "I90001", null);
        }
    }

    /**
     * フレーム要素のHTMLを出力します。
     * @exception IOException 入出力エラーが生じた場合に発生します。
     */
    public void writeFrameBody() throws IOException {

        // Id suffixes for the remaining four cells: the right edge of the middle row and the three
        // bottom-row cells.
        String CLASS_BORDERRIGHTMIDDLE = "BorderRightMiddle";
        String CLASS_BORDERLEFTBOTTOM = "BorderLeftBottom";
        String CLASS_BORDERCENTERBOTTOM = "BorderCenterBottom";
        String CLASS_BORDERRIGHTBOTTOM = "BorderRightBottom";

        // フレーム属性の取得
        String id = dataModel.getId();
        String type = dataModel.getType();
        String urlBase = dataModel.getUrlBase();
        String nameBase = dataModel.getNameBase();

        // Must take the same branch as startFrameTag, since the end tags written here close the
        // cell and row left open there.
        if ("image".equalsIgnoreCase(type)) {

            // 背景画像ファイル名取得
            String strFname = urlBase + "/" + nameBase;
            // Same naming scheme as in startFrameTag, with suffixes for the right-middle position
            // and the three bottom positions.
            String fname_mr = strFname + "_rm.gif";
            String fname_bl = strFname + "_lb.gif";
            String fname_bc = strFname + "_cb.gif";
            String fname_br = strFname + "_rb.gif";

            // Ends the inner cell opened by startFrameTag, after the caller's content has been
            // written into it.
            writerIF.endElement("td");

            // 中央右
            writerIF.startElement("td");
            writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(id
                            + CLASS_BORDERRIGHTMIDDLE));
            writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                    .getFrame_borderRightMiddle()));

            String style = "background-image:url" + "(" + fname_mr + ")" + ";"
              + "background-repeat" + ":" + REPEATY + ";";
            writerIF.writeAttribute("style", EscapeUtil.escapeHtmlAttr(style));

            writerIF.endElement("td");

            // Ends the middle row that startFrameTag opened, now that its right edge cell has been
            // added.
            writerIF.endElement("tr");

            // Third row: the bottom-left and bottom-right corners without repetition and the
            // bottom edge tiled horizontally between them.
            writerIF.startElement("tr");
            // 左下
            writerIF.startElement("td");
            writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(id
                            + CLASS_BORDERLEFTBOTTOM));
            writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                    .getFrame_borderLeftBottom()));

            style = "background-image:url" + "(" + fname_bl + ")" + ";"
              + "background-repeat" + ":" + NOREPEAT + ";";
            writerIF.writeAttribute("style", EscapeUtil.escapeHtmlAttr(style));
            writerIF.endElement("td");

            // 中央下
            writerIF.startElement("td");
            writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(id
                            + CLASS_BORDERCENTERBOTTOM));
            writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                    .getFrame_borderCenterBottom()));

            style = "background-image:url" + "(" + fname_bc + ")" + ";"
              + "background-repeat" + ":" + REPEATX + ";";
            writerIF.writeAttribute("style", EscapeUtil.escapeHtmlAttr(style));
            writerIF.endElement("td");

            // 右下
            writerIF.startElement("td");
            writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(id
                            + CLASS_BORDERRIGHTBOTTOM));
            writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                    .getFrame_borderRightBottom()));

            style = "background-image:url" + "(" + fname_br + ")" + ";"
              + "background-repeat" + ":" + NOREPEAT + ";";
            writerIF.writeAttribute("style", EscapeUtil.escapeHtmlAttr(style));
            writerIF.endElement("td");

            writerIF.endElement("tr");
        } else {
            // 画像以外の場合
            writerIF.endElement("td");
        }
    }

    /**
     *「&lt;table&gt;」の終了タグ要素を出力します。
     * @exception IOException 入出力エラーが生じた場合に発生します。
     */
    public void endFrameTag() throws IOException {

        String methodName = "endFrameTag";

        // 呼出元
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                    "I90000", null);
        }

        // The remaining cells and rows are written before the table end tag, so the table closes
        // only after the inner cell and the rows around it are complete.
        writeFrameBody();

        writerIF.endElement("table");

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                    "I90001", null);
        }

    }
}
