/*
 * Writes the HTML fragment for a logo through HTMLWriterIF, taking the id, tip and image paths
 * from LogoDataModel and the CSS class names from LogoLook, and passing each value through
 * EscapeUtil before it becomes an attribute. The markup is one outer div that holds two sibling
 * divs. The first holds a one-row table with two image cells, and the second holds a one-cell
 * table with an image that may carry the tip. Each element follows the same call order:
 * startElement, then its attributes, then closeTag, with endElement later in reverse nesting
 * order. writeLogoTag is wrapped in start, trace and end log calls.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.logo;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.EscapeUtil;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.logo.LogoLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.logo.LogoDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * ロゴのGUIフラグメント出力クラス
 */
public class LogoGUIFragmentWriter extends LogoGUIFragmentWriterBase {

    /** クラス名*/
    private static final String m_className =
        "LogoGUIFragmentWriter";

    /** コンストラクタ */
    public LogoGUIFragmentWriter(HTMLWriterIF f_writerIF,
            LogoDataModel f_dataModel, LogoLook f_look, Numberer f_numberer) {
        // The base constructor stores the writer, model, look and numberer; writeLogoTag reads
        // m_dataModel and m_look without null checks.
        super(f_writerIF, f_dataModel, f_look, f_numberer);
    }

    /**
     * ロゴタグを出力するメソッド。
     *
     * <p>乗せ換え部員は、このメソッドをオーバライドして、
     * 独自の出力処理を行わせることができる。</p>
     *
     * @throws IOException     XMLのOut出力でエラーが発生した場合
     */
    public void writeLogoTag() throws IOException{
        // Passed with m_className to every logger call in this method, so its start, trace and end
        // entries can be matched.
        final String f_methodName = "writeLogoTag";
        LoggerHolder.getLogger().printStartMethod(m_className, f_methodName,
                "KEHG90000-I", null);

        // トレースログ
        StringBuffer sb = new StringBuffer();
        // The trace uses the raw values, not the escaped ones. Appending the images array prints
        // the array's type and hash code, not its entries.
        sb.append("m_logo_id = " + m_dataModel.getId() + ", ");
        sb.append("m_logo_tip = " + m_dataModel.getTip() + ", ");
        sb.append("m_logo_images = " + m_dataModel.getImages() + ", ");
        sb.append("m_look_MenuBarLogo" + m_look.getMenubarLogo() + ", ");
        sb.append("m_look_BrandDeco" + m_look.getBrandDeco() + ", ");
        sb.append("m_look_MenubarAppname" + m_look.getMenubarAppname() + ", ");
        // The whole trace goes in as one message argument for the KEHG90002-I message.
        Object[] obj = {sb.toString()};
        LoggerHolder.getLogger().printTraceMsg(m_className, f_methodName,
                "KEHG90002-I", obj);

        // 変数の定義
        String[] images = null;     ///< 画像ファイルの配列
        String logoTip = null;      ///< ロゴのTIP

        // 変数の生成
        images = m_dataModel.getImages();
        // The tip is escaped once here and written as-is for alt and title below, so it must not
        // be escaped again there.
        logoTip = EscapeUtil.escapeHtmlAttr(m_dataModel.getTip());

        // ロゴの作成
        m_writerIF.startElement("div");
        // The outer div takes the model's id. It stays open until the last endElement of the
        // method, so both inner divs end up inside it.
        m_writerIF.writeAttribute("id",
                EscapeUtil.escapeHtmlAttr(m_dataModel.getId()));
        // closeTag ends the start tag that startElement opened, so attributes must all be written
        // before it and child content after it.
        m_writerIF.closeTag();
        {
            m_writerIF.startElement("div");
            // The menubar logo div and the brand table below take their class names from the look,
            // so styling is decided there and not here.
            m_writerIF.writeAttribute("class",
                    EscapeUtil.escapeHtmlAttr(m_look.getMenubarLogo()));
            m_writerIF.closeTag();
            {
                m_writerIF.startElement("table");
                m_writerIF.writeAttribute("class",
                        EscapeUtil.escapeHtmlAttr(m_look.getBrandDeco()));
                m_writerIF.closeTag();
                {
                    m_writerIF.startElement("tr");
                    m_writerIF.closeTag();
                    {
                        m_writerIF.startElement("td");
                        m_writerIF.closeTag();
                        {
                            // An img is never given endElement. Its closeTag finishes it, and the
                            // next call ends the enclosing td.
                            m_writerIF.startElement("img");
                            // A given array must have at least three entries, or indexing
                            // throws. Index 2 fills the first cell, 0 the second and 1 the
                            // app-name cell. A null array or entry falls back to the blank image.
                            if (images != null && images[2] != null) {
                                m_writerIF.writeAttribute("src",
                                        EscapeUtil.escapeHtmlAttr(
                                                images[2]));
                            } else {
                                // 画像未指定時はブランク画像
                                m_writerIF.writeAttribute("src",
                                        EscapeUtil.escapeHtmlAttr(
                                                getBlankImagePath()));
                            }
                            // 閉じタグを省略して挿入
                            m_writerIF.closeTag();
                        }
                        // The first cell has to be closed before the second cell opens, so the two
                        // images sit side by side in the same row.
                        m_writerIF.endElement("td");
                        m_writerIF.startElement("td");
                        m_writerIF.closeTag();
                        {
                            m_writerIF.startElement("img");
                            if (images != null && images[0] != null) {
                                m_writerIF.writeAttribute("src",
                                        EscapeUtil.escapeHtmlAttr(
                                                images[0]));
                            } else {
                                // 画像未指定時はブランク画像
                                m_writerIF.writeAttribute("src",
                                        EscapeUtil.escapeHtmlAttr(
                                                getBlankImagePath()));
                            }
                            // 閉じタグを省略して挿入
                            m_writerIF.closeTag();
                        }
                        m_writerIF.endElement("td");
                    }
                    m_writerIF.endElement("tr");
                }
                m_writerIF.endElement("table");
            }
            m_writerIF.endElement("div");
            // Opened only after the logo div is closed, so the app name div is its sibling inside
            // the outer div, not its child.
            m_writerIF.startElement("div");
            m_writerIF.writeAttribute("class",
                EscapeUtil.escapeHtmlAttr(m_look.getMenubarAppname()));
            m_writerIF.closeTag();
            {
                // Unlike the brand table, this table gets no class attribute.
                m_writerIF.startElement("table");
                m_writerIF.closeTag();
                {
                    m_writerIF.startElement("tr");
                    m_writerIF.closeTag();
                    {
                        m_writerIF.startElement("td");
                        m_writerIF.closeTag();
                        {
                            m_writerIF.startElement("img");
                            if (images != null && images[1] != null) {
                                m_writerIF.writeAttribute("src",
                                        EscapeUtil.escapeHtmlAttr(
                                                images[1]));
                                // Alt and title are written only when images[1] is given. The
                                // blank-image fallback never carries the tip.
                                if (logoTip != null) {
                                    // logoTip is written without another EscapeUtil call because
                                    // it was escaped when it was read.
                                    m_writerIF.writeAttribute(
                                            "alt", logoTip);
                                    m_writerIF.writeAttribute(
                                            "title", logoTip);
                                }
                            } else {
                                // 画像未指定時はブランク画像
                                m_writerIF.writeAttribute("src",
                                        EscapeUtil.escapeHtmlAttr(
                                                getBlankImagePath()));
                            }
                            // 閉じタグを省略して挿入
                            m_writerIF.closeTag();
                        }
                        // The endElement calls for td, tr, table and div here mirror the
                        // startElement order above. Changing one call without its pair would leave
                        // the fragment badly nested.
                        m_writerIF.endElement("td");
                    }
                    m_writerIF.endElement("tr");
                }
                m_writerIF.endElement("table");
            }
            m_writerIF.endElement("div");
        }
        // Closes the id div from the first startElement. Everything written in between nests
        // inside it.
        m_writerIF.endElement("div");

        // If any writer call throws IOException, the method exits before this line, so the end log
        // entry is missing for that call.
        LoggerHolder.getLogger().printEndMethod(m_className, f_methodName,
                "KEHG90001-I", null);
    }

    /**
     * ブランクイメージのパスを取得するメソッド。
     *
     * @return ブランクイメージのパス
     */
    private String getBlankImagePath(){
        // Logged like any public step, so each fallback image adds one start and one end entry to
        // the log, up to three per writeLogoTag call.
        final String f_methodName = "getBlankImagePath";
        LoggerHolder.getLogger().printStartMethod(m_className, f_methodName,
                "KEHG90000-I", null);

        // This is a relative path, resolved by the browser against the current page URL. It does
        // not use a urlBase prefix like the menu icons do.
        String ret = "custom/common/images/blank.gif";

        LoggerHolder.getLogger().printEndMethod(m_className, f_methodName,
                "KEHG90001-I", null);

        // The path is returned unescaped. Every caller runs it through escapeHtmlAttr before it
        // writes the src attribute.
        return ret;
    }
}
