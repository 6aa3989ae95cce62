/*
 * Renders a breadcrumb trail as one ul list. For every crumb it writes a script that builds a
 * ChicCrumbTrailUIC controller and registers it with the UI manager, then writes that crumb's list
 * item. The crumb array and click handler are read from the data model once, when the writer is
 * built. writeCrumbTrailTag walks the crumbs in order, and the private helpers turn each crumb's
 * key, target and post/URL fields into JavaScript argument text. Every crumb except the last
 * becomes a link whose onclick passes the crumb's controller id to the event handler; the last is
 * plain emphasised text marking the current position.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.crmtrail;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.crmtrail.Crumb;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.constant.Html;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.constant.JsRsv;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.EscapeUtil;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.crmtrail.CrumbTrailLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.crmtrail.CrumbTrailDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * <B>[概 要]</B>
 * パンくずリストおよびパンくずメニュー部品のHTMLコードをライタへ書き出すクラス
 * <B>[詳 細]</B>
 * パンくずリストおよびパンくずメニュー部品の各種Web上に表示されるHTMLコードを、
 * 引数で渡されるライタへ書き出すメソッドを提供する。
 * <FONT color=black>
 * <B>[使用方法]</B>
 * パンくずリストおよびパンくずメニューの部品のHTMLコードをライタへ書き出すクラス。
 * 本クラスをインスタンス化し、生成したいパンくずリストおよびパンくずメニュー部品の
 * 各種メソッドを呼び出すことにより、ライタへ部品のHTMLが書き出される。
 * パンくずリストおよびパンくずメニュー部品に必要なJavaScriptは、本クラス内にて出力される。
 * </FONT>
 */
public class CrumbTrailGUIFragmentWriter extends CrumbTrailGUIFragmentWriterBase
{
//    -------------------------------------------------------------------------
//    クラス変数宣言
//    -------------------------------------------------------------------------
    /** 送信種別：POST送信 */
    private static final int DOPOST = 0;

    /** 送信種別：GET送信(URL遷移) */
    private static final int DOGET = 1;

    /** 送信種別：送信しない */
    private static final int DONOT = 2;

    /** パンくずの配列 */
    private Crumb[] m_CrumbArr = m_dataModel.getCrumbTrailObject().getCrumbs();

    /** クリックハンドラ */
    private String m_ClickHandler = m_dataModel.getCrumbTrailObject().getClickHandler();

    /** パンくずリストのUICクラス名 */
    private static final String UIC_CRUMBTRAIL_CLASSNAME = "ChicCrumbTrailUIC";

    /** ログ出力用クラス名 */
    private static final String m_className = "CrumbTrailGUIFragmentWriter";

//  -------------------------------------------------------------------------
//  コンストラクタ
//  -------------------------------------------------------------------------
  /**
   *<b>[概　要]</b>
   * コンストラクタです。<BR>
   *<b>[引　数]</b>
   * f_writerIF ... ライタオブジェクト<BR>
   * f_dataModel ... コンポーネントのデータモデルオブジェクト<BR>
   * f_look ... コンポーネントの外観表現オブジェクト<BR>
   * f_numberer ... numbererオブジェクト<BR>
   *<b>[戻り値]</b>
   * なし
   */
  public CrumbTrailGUIFragmentWriter(
      HTMLWriterIF f_writerIF         ,
      CrumbTrailDataModel f_dataModel ,
      CrumbTrailLook f_look           ,
      Numberer f_numberer   ) {
      // The base constructor stores the data model before this class's field initializers run, so
      // m_CrumbArr and m_ClickHandler are filled from f_dataModel. The fields then keep the array
      // and handler obtained here, even if the model later returns different ones.
      super(f_writerIF, f_dataModel, f_look, f_numberer);
      return;
  }

//  -------------------------------------------------------------------------
//  インスタンスメソッド（オーバーライド）
//  -------------------------------------------------------------------------
  /**
   *<b>[概　要]</b>
   * パンくずリスト、パンくずメニュー部品のHTMLコードを出力します。
   * 各パンくずごとにChicCrumbTrailUICオブジェクトをUICManagerオブジェクトへ登録する
   * JavaScriptを出力します。
   *<b>[引　数]</b>
   * なし
   *<b>[戻り値]</b>
   * なし
   *<b>[例　外]</b>　IOException ... ライタへの出力例外<BR>
   */
  public void writeCrumbTrailTag() throws IOException
  {
      final String f_methodName = "writeCrumbTrailTag";
      LoggerHolder.getLogger().printStartMethod(m_className,
              f_methodName, "KEHG90000-I", null);

      // With an empty crumb array the loop body never runs, so only the empty list element is
      // written.
      m_writerIF.startElement("ul");
      m_writerIF.writeAttribute("class", m_look.getCrumbTrail_style());

      for (int k = 0; k < m_CrumbArr.length; k++) {
          // A fresh id per crumb ties the controller built in the script below to the onclick of
          // this crumb's link.
          String uicId = m_numberer.createNewId();

          // ChicCrumbTrailUIC登録用javascript
          m_writerIF.startElement("script");
          m_writerIF.writeAttribute("type", "text/javascript");
          m_writerIF.writeAttribute("language", "javascript");

          StringBuffer ret = new StringBuffer("");
          // The key list of all crumbs is rebuilt and assigned to the temporary variable for each
          // crumb, so every controller receives the whole trail's keys. For example, keys a, null
          // and b give new Array('a',null,'b').
          ret.append(new StringBuffer().append(JsRsv.FRAME_TMP).append(" = new Array(")
                  .append(toJsKeysFromCrums(m_CrumbArr)).append(");").toString());
          // The temporary variable appears as an argument on the right-hand side, which JavaScript
          // evaluates before the assignment. The constructor therefore gets the key array, and the
          // variable then holds the new controller. Each createJsParam call adds a leading comma,
          // giving arguments in the order id, key, key array, post name, post value, URL, target,
          // send type and click handler.
          ret.append(new StringBuffer().append(JsRsv.FRAME_TMP).append("= new ").append(UIC_CRUMBTRAIL_CLASSNAME)
                  .append("('").append(uicId).append("'")
                  .append(createJsParam(EscapeUtil.escapeJsString(m_CrumbArr[k].getKey()), true))
                  .append(",").append(JsRsv.FRAME_TMP)
                  .append(createJsParam(EscapeUtil.escapeJsString(m_CrumbArr[k].getPostName()), true))
                  .append(createJsParam(EscapeUtil.escapeJsString(m_CrumbArr[k].getPostValue()), true))
                  .append(createJsParam(EscapeUtil.escapeJsString(m_CrumbArr[k].getUrl()), true))
                  .append(createJsParam(EscapeUtil.escapeJsString(toJsTargetFromCrums(m_CrumbArr, k)), true))
                  .append(",").append(toJsSendTypeFromCrums(m_CrumbArr, k))
                  .append(createJsParam(m_ClickHandler, true)).append(");").toString());
          // Registration must come after construction, because it hands over whatever the
          // temporary variable holds at that moment.
          ret.append(new StringBuffer().append(JsRsv.FRAME_UICM).append(".registUIController(")
                  .append(JsRsv.FRAME_TMP).append(");").toString());
          m_writerIF.writeText(ret.toString());
          m_writerIF.endElement("script");

          // Only the last index is treated as the current position, so a one-element trail
          // produces no link at all.
          if (k == m_CrumbArr.length - 1) {
              // 最終階層(現在位置)はリンクにしない
              m_writerIF.startElement("nobr");
              m_writerIF.startElement("li");
              m_writerIF.startElement("em");
              // The title attribute is written only when the tip is non-null.
              if (m_CrumbArr[k].getTip() != null) {
                  m_writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(m_CrumbArr[k].getTip()));
              }
              // Without a leaf style class the text goes straight into em, with no span around it.
              if (m_look.getCrumbTrail_leaf() != null) {
                  m_writerIF.startElement("span");
                  m_writerIF.writeAttribute("class", m_look.getCrumbTrail_leaf());
                  m_writerIF.writeText(EscapeUtil.escapeHtmlText(m_CrumbArr[k].getText()));
                  m_writerIF.endElement("span");
              } else {
                  m_writerIF.writeText(EscapeUtil.escapeHtmlText(m_CrumbArr[k].getText()));
              }
              m_writerIF.endElement("em");
              m_writerIF.endElement("li");
              m_writerIF.endElement("nobr");
          } else {
              // 途中階層はリンクと区切り文字を出力する
              m_writerIF.startElement("nobr");
              m_writerIF.startElement("li");
              m_writerIF.startElement("a");
              // Only a GET crumb puts its own URL into href; POST and no-send crumbs use the fixed
              // Html.HREF_URL. For a crumb with post name p and URL /a the post name wins, so its
              // href is HREF_URL.
              if (toJsSendTypeFromCrums(m_CrumbArr, k) == DOGET) {
                  m_writerIF.writeAttribute("href", EscapeUtil.escapeHtmlAttr(m_CrumbArr[k].getUrl()));
              } else {
                  m_writerIF.writeAttribute("href", Html.HREF_URL);
              }
              // The same target helper feeds the script arguments, so the link and the controller
              // get the same target, with _self as the fallback.
              m_writerIF.writeAttribute("target", EscapeUtil.escapeHtmlAttr(toJsTargetFromCrums(m_CrumbArr, k)));
              if (m_CrumbArr[k].getTip() != null) {
                  m_writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(m_CrumbArr[k].getTip()));
              }
              // Under standard onclick semantics, the value returned by handleOnClick decides
              // whether the browser goes on to follow href.
              m_writerIF.writeAttribute("onClick",
                      new StringBuffer().append("return ").append(JsRsv.FRAME_EH).append(".handleOnClick(")
                      .append(uicId).append(",this").append(")").toString());
              if (m_look.getCrumbTrail_node() != null) {
                  m_writerIF.startElement("span");
                  m_writerIF.writeAttribute("class", m_look.getCrumbTrail_node());
                  m_writerIF.writeText(EscapeUtil.escapeHtmlText(m_CrumbArr[k].getText()));
                  m_writerIF.endElement("span");
              } else {
                  m_writerIF.writeText(EscapeUtil.escapeHtmlText(m_CrumbArr[k].getText()));
              }
              m_writerIF.endElement("a");
              // The separator follows every link, so it appears between crumbs but never after the
              // current position.
              if (m_look.getCrumbTrail_delimita() != null) {
                  m_writerIF.startElement("span");
                  m_writerIF.writeAttribute("class", m_look.getCrumbTrail_delimita());
                  m_writerIF.writeText("&nbsp;&gt;&nbsp;");
                  m_writerIF.endElement("span");
              } else {
                  m_writerIF.writeText("&nbsp;&gt;&nbsp;");
              }
              m_writerIF.endElement("li");
              m_writerIF.startElement("wbr");
              m_writerIF.endElement("nobr");
          }
      }
      m_writerIF.endElement("ul");

      LoggerHolder.getLogger().printEndMethod(m_className,
              f_methodName, "KEHG90001-I", null);
      return;
  }

//  -------------------------------------------------------------------------
//  インスタンスメソッド（ローカル）
//  -------------------------------------------------------------------------
  /**
   *<b>[概　要]</b>
   * 全パンくずのキーをJavaScriptの配列要素の形式(カンマ区切り)に変換します。
   * キーがnullのパンくずはnullとして出力します。
   *<b>[引　数]</b>
   * crumbs ... パンくずの配列<BR>
   *<b>[戻り値]</b>
   * JavaScriptの配列要素文字列
   */
  private String toJsKeysFromCrums(Crumb[] crumbs)
  {
      final String f_methodName = "toJsKeysFromCrums";
      LoggerHolder.getLogger().printStartMethod(m_className,
              f_methodName, "KEHG90000-I", null);

      String keys = "";
      // Each element is appended, followed by a comma unless it is the last, so the result has no
      // trailing comma. An empty array returns the empty string.
      for (int m = 0; m < crumbs.length; m++) {
          // A null key becomes the bare JavaScript literal null rather than a quoted string.
          if (crumbs[m].getKey() != null) {
              keys = new StringBuffer().append(keys).append("'")
                      .append(EscapeUtil.escapeJsString(crumbs[m].getKey())).append("'").toString();
          } else {
              keys = new StringBuffer().append(keys).append("null").toString();
          }
          if (m != crumbs.length - 1) {
              keys = new StringBuffer().append(keys).append(",").toString();
          }
      }

      LoggerHolder.getLogger().printEndMethod(m_className,
              f_methodName, "KEHG90001-I", null);
      return keys;
  }

  /**
   *<b>[概　要]</b>
   * 指定したパンくずのターゲットを返します。未指定の場合は"_self"を返します。
   *<b>[引　数]</b>
   * crumbs ... パンくずの配列<BR>
   * m ... 対象パンくずのインデックス<BR>
   *<b>[戻り値]</b>
   * ターゲット
   */
  private String toJsTargetFromCrums(Crumb[] crumbs, int m)
  {
      final String f_methodName = "toJsTargetFromCrums";
      LoggerHolder.getLogger().printStartMethod(m_className,
              f_methodName, "KEHG90000-I", null);

      // A non-null target is returned as stored, without escaping; callers escape it for
      // JavaScript or HTML attribute use.
      if (crumbs[m].getTarget() != null) {
          LoggerHolder.getLogger().printEndMethod(m_className,
                  f_methodName, "KEHG90001-I", null);
          return crumbs[m].getTarget();
      }

      LoggerHolder.getLogger().printEndMethod(m_className,
              f_methodName, "KEHG90001-I", null);
      return "_self";
  }

  /**
   *<b>[概　要]</b>
   * 指定したパンくずの送信種別を返します。
   * POST名があればPOST送信、URLがあればGET送信、どちらもなければ送信しないと判定します。
   *<b>[引　数]</b>
   * crumbs ... パンくずの配列<BR>
   * m ... 対象パンくずのインデックス<BR>
   *<b>[戻り値]</b>
   * 送信種別
   */
  private int toJsSendTypeFromCrums(Crumb[] crumbs, int m)
  {
      final String f_methodName = "toJsSendTypeFromCrums";
      LoggerHolder.getLogger().printStartMethod(m_className,
              f_methodName, "KEHG90000-I", null);

      // The checks are ordered: a post name makes the crumb POST even when a URL is also set, a
      // URL alone gives GET, and neither gives DONOT. The caller writes the number unquoted into
      // the script.
      if (crumbs[m].getPostName() != null) {
          LoggerHolder.getLogger().printEndMethod(m_className,
                  f_methodName, "KEHG90001-I", null);
          return DOPOST;
      }
      if (crumbs[m].getUrl() != null) {
          LoggerHolder.getLogger().printEndMethod(m_className,
                  f_methodName, "KEHG90001-I", null);
          return DOGET;
      }

      LoggerHolder.getLogger().printEndMethod(m_className,
              f_methodName, "KEHG90001-I", null);
      return DONOT;
  }

  /**
   *<b>[概　要]</b>
   * Javaの文字列をJavaScriptの引数形式に変換します。
   * nullの場合はnull、それ以外はシングルクォートで囲んだ文字列になります。
   *<b>[引　数]</b>
   * javaParam ... 変換する文字列<BR>
   * withComma ... 先頭にカンマを付けるかどうか<BR>
   *<b>[戻り値]</b>
   * JavaScriptの引数文字列
   */
  private String createJsParam(String javaParam, boolean withComma)
  {
      StringBuffer ret = new StringBuffer("");
      // Example: ("x", true) returns ,'x' and (null, true) returns ,null. The value goes between
      // the quotes unchanged, so any escaping is left to the caller.
      if (withComma) {
          ret.append(",");
      }
      if (javaParam == null) {
          ret.append("null");
      } else {
          ret.append("'");
          ret.append(javaParam);
          ret.append("'");
      }
      return ret.toString();
  }

}
