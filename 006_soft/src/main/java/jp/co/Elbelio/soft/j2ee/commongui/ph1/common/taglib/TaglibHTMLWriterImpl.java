/*
 * Writes HTML straight to a JspWriter, leaving a start tag open so attributes can follow it.
 * startElement prints "<name" and sets isStart, and writeAttribute appends to that open tag. The
 * next startElement, endElement, writeText, closeTag or finalize first prints the closing ">".
 * Attributes therefore have to be written right after startElement and before any text or child
 * element.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib;

import java.io.IOException;

import javax.servlet.jsp.JspWriter;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;

/**
 * HTML出力をJspWriterへ直接書き込むためのクラスです。
 *
 */
public class TaglibHTMLWriterImpl extends HTMLWriterIF {

    //出力
    private JspWriter out;

    /**
     * True while a start tag has printed its name but not yet its ">".
     */
    private boolean isStart;

    /**
     * @param out HtmlWriter に書き込む JspWriter
     */
    public TaglibHTMLWriterImpl(JspWriter out) {
        this.out = out;
        isStart = false;
    }

    /**
     * @param tagName HTMLタグ
     * @see jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF#startElement(java.lang.String)
     */
    public void startElement(String tagName) throws IOException {
        closeTag();
        // Example: startElement("td"), writeAttribute("id","a1"), writeText("x"), endElement("td")
        // print <td id="a1" >x</td>.
        out.print("<" + tagName); //$NON-NLS-1$
        isStart = true;
    }

    /**
     * @param tagName HTMLタグ
     * @see jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF#endElement(java.lang.String)
     */
    public void endElement(String tagName) throws IOException {
        closeTag();
        out.print("</" + tagName + ">"); //$NON-NLS-1$
    }

    /**
     * @param attribute 属性名
     * @param value 属性値。nullの場合は出力しない
     * @see jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF#writeAttribute(java.lang.String, java.lang.String)
     */
    public void writeAttribute(String attribute, String value) throws IOException {
        // A null value writes nothing. Name and value are printed as given, with no escaping in
        // this method and a trailing space.
        if (value != null) {
            out.print(" " + attribute + "=" + "\"" + value + "\" "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
    }

    /**
     * @param string
     * @see jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF#writeText(java.lang.String)
     */
    public void writeText(String string) throws IOException {
        closeTag();
        // The text is printed as given; this method does no escaping.
        out.print(string);
    }

    public void closeTag() throws IOException {
        if (isStart) {
            out.print(">");
            isStart = false;
        }
    }

    public void initialize() throws IOException {
    }

    /**
     * Closes a start tag still left open at the end of output. Being a public override of
     * Object.finalize, it can also be called by the garbage collector.
     */
    public void finalize() throws IOException {
        closeTag();
    }
}
