/*
 * Writes the opening and closing HTML of a table that frames a property description, taking
 * optional width and height from the data model and CSS class names from the look object.
 * startPDescTag opens table, tbody, tr and td and leaves all four open for the description
 * content. endPDescTag then closes them in reverse order. The constructor and both methods log
 * start, trace and end messages through the shared logger.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.proptable;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.EscapeUtil;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.proptable.PDescLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PDescDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

public class PDescGUIFragmentWriter extends PDescGUIFragmentWriterBase {

  private static final String m_className = "PDescGUIFragmentWriter";

  // コンストラクタ
  public PDescGUIFragmentWriter(HTMLWriterIF f_writerIF,
                                PDescDataModel f_dataModel,
                                PDescLook f_look,
                                Numberer f_numberer) {

    // super has to come first: it fills m_look and m_dataModel, which the trace below reads.
    super(f_writerIF, f_dataModel, f_look, f_numberer);
    String f_methodName = "PDescGUIFragmentWriter";

    // メソッド開始
    LoggerHolder.getLogger().printStartMethod(m_className, f_methodName, "KEHG90000-I", null);

    // トレースログ出力
    StringBuffer sb = new StringBuffer();
    sb.append("m_look.table_box = " + m_look.getM_table_box() + ", ");
    sb.append("m_look.optional_contents = " + m_look.getM_optional_contents());
    Object[] obj = {sb.toString()};
    LoggerHolder.getLogger().printTraceMsg(m_className, f_methodName, "KEHG90002-I", obj);

    // メソッド終了
    LoggerHolder.getLogger().printEndMethod(m_className, f_methodName, "KEHG90001-I", null);

  }

  // 開始TABLEタグを書き込む
  public void startPDescTag() throws IOException, ChicException {

    String f_methodName = "startPDescTag";

    // メソッド開始
    LoggerHolder.getLogger().printStartMethod(m_className, f_methodName, "KEHG90000-I", null);

    // トレースログ出力
    StringBuffer sb = new StringBuffer();
    // Values are concatenated into the trace text, so an unset width or height is logged as null.
    sb.append("m_dataModel.PDesc_height = " + m_dataModel.getM_PDesc_height() + ", ");
    sb.append("m_dataModel.PDesc_width = " + m_dataModel.getM_PDesc_width());
    Object[] obj = {sb.toString()};
    LoggerHolder.getLogger().printTraceMsg(m_className, f_methodName, "KEHG90002-I", obj);

    //<table>タグ出力
    m_writerIF.startElement("table");
    m_writerIF.writeAttribute("class", m_look.getM_table_box());
    StringBuffer styleSb = new StringBuffer();
    // Stays true until a declaration is appended. This keeps the semicolon strictly between width
    // and height and suppresses an empty style attribute.
    boolean isEmpty_styleSb = true;

    // styleに幅指定を行う
    if (m_dataModel.getM_PDesc_width() != null) {
      isEmpty_styleSb = false;
      styleSb.append("width:" + EscapeUtil.escapeHtmlAttr(m_dataModel.getM_PDesc_width()));
    }
    // styleに高さ指定を行う
    if (m_dataModel.getM_PDesc_height() != null) {
      if (isEmpty_styleSb == false) {
        styleSb.append(";");
      } else {
        isEmpty_styleSb = false;
      }
      // Width "50em" with height "10em" yields "width:50em;height:10em". A height alone yields
      // "height:10em". Both null writes no style at all.
      styleSb.append("height:" + EscapeUtil.escapeHtmlAttr(m_dataModel.getM_PDesc_height()));
    }
    if (isEmpty_styleSb == false) {
      m_writerIF.writeAttribute("style", styleSb.toString());
    }

    //<tbody>タグ出力
    m_writerIF.startElement("tbody");
     //<tr>タグ出力
    m_writerIF.startElement("tr");
     //<td>タグ出力
    m_writerIF.startElement("td");
    // The cell is left open after closeTag, so the caller's description markup becomes its content
    // until endPDescTag.
    m_writerIF.writeAttribute("class", m_look.getM_optional_contents());
    m_writerIF.writeAttribute("style",
                                "white-space:normal");
    m_writerIF.closeTag();

    // メソッド終了
    LoggerHolder.getLogger().printEndMethod(m_className, f_methodName, "KEHG90001-I", null);

  }

  // 終了TABLEタグを書き込む
  public void endPDescTag() throws IOException {

    // Mirrors startPDescTag in reverse. Skipping this call, or calling it twice, leaves the
    // surrounding markup unbalanced.
    String f_methodName = "endPDescTag";

    // メソッド開始
    LoggerHolder.getLogger().printStartMethod(m_className, f_methodName, "KEHG90000-I", null);

    //</td>タグ出力
    m_writerIF.endElement("td");
    //</tr>タグ出力
    m_writerIF.endElement("tr");
    //</tbody>タグ出力
    m_writerIF.endElement("tbody");
    //</table>タグ出力
    m_writerIF.endElement("table");

    // メソッド終了
    LoggerHolder.getLogger().printEndMethod(m_className, f_methodName, "KEHG90001-I", null);

  }

}
