/*
 * Writes the title bar of a property table as a one-row table with a left cell, a middle heading
 * and a right cell, styled from the look object and filled from the header data model. When the
 * model carries a target table id, it first emits a script that creates and registers a
 * ChicPTableUIC controller, then places a clickable toggle image in the heading. The script, the
 * onclick handler and the image element are linked by one id drawn from the numberer on each call.
 * Without a target id, only the plain heading is written.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.proptable;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.constant.Html;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.EscapeUtil;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.proptable.PHeaderLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PHeaderDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

public class PHeaderGUIFragmentWriter extends PHeaderGUIFragmentWriterBase {

  private static final String m_className = "PHeaderGUIFragmentWriter";
  /**
   * These path pieces are joined directly after the URL base to form the toggle icon URLs.
   */
  private static String IMAGE_PATH        = "images";
  private static String AREA_CLOSE_GIF    = "/icn-area-close.gif";
  private static String AREA_OPEN_GIF     = "/icn-area-open.gif";

  // 画像URLのベース
  private String m_urlBase;

  // コンストラクタ
  public PHeaderGUIFragmentWriter(HTMLWriterIF f_writerIF,
                                  PHeaderDataModel f_dataModel,
                                  PHeaderLook f_look,
                                  Numberer f_numberer) {
    super(f_writerIF, f_dataModel, f_look, f_numberer);
    // Read after super, because m_dataModel is assigned only by the base constructor. The value is
    // then fixed for the life of this writer.
    m_urlBase = m_dataModel.getUrlBase();

    String f_methodName = "PHeaderGUIFragmentWriter";

    // メソッド開始
    LoggerHolder.getLogger().printStartMethod(m_className, f_methodName, "KEHG90000-I", null);

    // トレースログ出力
    StringBuffer sb = new StringBuffer();
    sb.append("m_look.title = " + m_look.getM_title() + ", ");
    sb.append("m_look.title_listbox_left = " + m_look.getM_title_listbox_left() + ", ");
    sb.append("m_look.title_listbox_middle = " + m_look.getM_title_listbox_middle() + ", ");
    sb.append("m_look.title_listbox_rjght = " + m_look.getM_title_listbox_right() + ", ");
    sb.append("m_look.title_text = " + m_look.getM_title_text());
    Object[] obj = {sb.toString()};
    LoggerHolder.getLogger().printTraceMsg(m_className, f_methodName, "KEHG90002-I", obj);

    // メソッド終了
    LoggerHolder.getLogger().printEndMethod(m_className, f_methodName, "KEHG90001-I", null);

  }

  // プロパティテーブルのヘッダーを出力する
  public void writePHeaderTag() throws IOException, ChicException {

    String f_methodName = "writePHeaderTag";

    // メソッド開始
    LoggerHolder.getLogger().printStartMethod(m_className, f_methodName, "KEHG90000-I", null);

    // トレースログ出力
    StringBuffer sb = new StringBuffer();
    sb.append("m_dataModel.PHeader_text = " + m_dataModel.getM_PHeader_text() + ", ");
    sb.append("m_dataModel.PHeader_tip = " + m_dataModel.getM_PHeader_tip() + ", ");
    sb.append("m_dataModel.PHeader_width = " + m_dataModel.getM_PHeader_width() + ", ");
    sb.append("m_dataModel.PHeader_ptableid = " + m_dataModel.getM_PHeader_ptableid() + ", ");
    sb.append("m_dataModel.PHeader_disabled = " + m_dataModel.getM_PHeader_disabled());
    Object[] obj = {sb.toString()};
    LoggerHolder.getLogger().printTraceMsg(m_className, f_methodName, "KEHG90002-I", obj);

    // The base and "images" are joined with no separator, so the base must end with one. A base of
    // "/app/" gives "/app/images/icn-area-close.gif".
    String openImage = new StringBuffer()
            .append(m_urlBase)
            .append(IMAGE_PATH)
            .append(AREA_CLOSE_GIF).toString();
    String closeImage = new StringBuffer()
            .append(m_urlBase)
            .append(IMAGE_PATH)
            .append(AREA_OPEN_GIF).toString();
    String openAlt = m_dataModel.getCloseTooltip();
    String closeAlt = m_dataModel.getOpenTooltip();
    // A new id is drawn on each call. It is written unquoted into the script and the onclick code,
    // and it also forms imgid, so an id of 7 gives ptable_img7 and handleOnClick(7).
    String uicid = m_numberer.createNewId();
    String ptableid = m_dataModel.getM_PHeader_ptableid();
    boolean disabled = m_dataModel.getM_PHeader_disabled();
    String imgid = new StringBuffer()
            .append("ptable_img")
            .append(uicid).toString();
    // The script is written only when a target table id is set. The same null test guards the
    // anchor below, so the toggle link appears only when its controller script was also written.
    if (ptableid != null) {
      // 必要ならScriptを生成する
      // ChicPTableUICを生成する
      m_writerIF.startElement("SCRIPT");
      m_writerIF.writeAttribute("type", "text/javascript");
      m_writerIF.closeTag();
      StringBuffer buf = new StringBuffer(200);
      // The string arguments are JS-escaped and double-quoted, while uicid and disabled are
      // inserted bare, so disabled becomes the literal true or false. The new object is held in
      // _chicVars.tmp and then registered.
      buf.append("_chicVars.tmp = new ChicPTableUIC(");
      buf.append(uicid).append(", \"");
      buf.append(EscapeUtil.escapeJsString(openImage)).append("\", \"");
      buf.append(EscapeUtil.escapeJsString(closeImage)).append("\", \"");
      buf.append(EscapeUtil.escapeJsString(openAlt)).append("\", \"");
      buf.append(EscapeUtil.escapeJsString(closeAlt)).append("\", \"");
      buf.append(EscapeUtil.escapeJsString(ptableid)).append("\", \"");
      buf.append(EscapeUtil.escapeJsString(imgid)).append("\", ");
      buf.append(disabled).append(");");
      buf.append("_chicVars.uicManager.registUIController(_chicVars.tmp);");
      m_writerIF.writeText(buf.toString());
      m_writerIF.endElement("SCRIPT");

    }

    //<table>タグ出力
    m_writerIF.startElement("table");
    m_writerIF.writeAttribute("class", m_look.getM_title());
    // Only a width is applied to the header table. Without one, the table gets no style attribute.
    if (m_dataModel.getM_PHeader_width() != null) {
      m_writerIF.writeAttribute("style",
          "width:" + EscapeUtil.escapeHtmlAttr(m_dataModel.getM_PHeader_width()));
    }
    //<tbody>タグ出力
    m_writerIF.startElement("tbody");
    //<tr>タグ出力
    m_writerIF.startElement("tr");

    //<td>タグ出力
    m_writerIF.startElement("td");
    m_writerIF.writeAttribute("class", m_look.getM_title_listbox_left());
    // The side cells are closed with no content and only carry the edge classes from the look.
    m_writerIF.endElement("td");

    //<th>タグ出力
    m_writerIF.startElement("th");
    m_writerIF.writeAttribute("class", m_look.getM_title_listbox_middle());
    if (ptableid != null) {
      // <a>
      m_writerIF.startElement("a");
      m_writerIF.writeAttribute("href", Html.HREF_URL);
      // The onclick returns the handler's result, which lets the handler decide whether the
      // browser follows the href.
      m_writerIF.writeAttribute("onclick",
              new StringBuffer().append("return _chicVars.eh.handleOnClick(")
              .append(uicid).append(");").toString());
      m_writerIF.closeTag();
      // 以下ボタン

      m_writerIF.startElement("img");
      m_writerIF.writeAttribute("src", openImage);
      // Title and alt both use the same tooltip text, escaped for use in an attribute.
      m_writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(openAlt));
      m_writerIF.writeAttribute("alt", EscapeUtil.escapeHtmlAttr(openAlt));
      m_writerIF.writeAttribute("id", imgid);

      m_writerIF.closeTag();

      // </a>
      m_writerIF.endElement("a");
    }
    // The heading is written whether or not the toggle link was emitted before it.
    m_writerIF.startElement("h2");
    m_writerIF.startElement("span");
    m_writerIF.writeAttribute("class", m_look.getM_title_text());
    m_writerIF.writeAttribute("title",
                              EscapeUtil.escapeHtmlAttr(m_dataModel.getM_PHeader_tip()));
    // The header text is HTML-escaped before it is written as element content, and the tip is
    // attribute-escaped for the span title.
    m_writerIF.writeText(EscapeUtil.escapeHtmlText(m_dataModel.getM_PHeader_text()));
    m_writerIF.endElement("span");
    m_writerIF.endElement("h2");
    m_writerIF.endElement("th");

    //<td>タグ出力
    m_writerIF.startElement("td");
    m_writerIF.writeAttribute("class", m_look.getM_title_listbox_right());
    m_writerIF.endElement("td");

    //</tr>, </tbody>, </table>タグ出力
    m_writerIF.endElement("tr");
    m_writerIF.endElement("tbody");
    m_writerIF.endElement("table");

    // メソッド終了
    LoggerHolder.getLogger().printEndMethod(m_className, f_methodName, "KEHG90001-I", null);

  }

}
