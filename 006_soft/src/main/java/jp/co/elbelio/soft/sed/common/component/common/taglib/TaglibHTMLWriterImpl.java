package jp.co.elbelio.soft.sed.common.component.common.taglib;

import java.io.IOException;

import javax.servlet.jsp.JspWriter;

import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;

/**
 * タグライブラリHTML出力クラス.<br>
 */
public final class TaglibHTMLWriterImpl extends HTMLWriterIF {
	//--------------------------------------------------------------------------
	// private変数
	//--------------------------------------------------------------------------
    /**
     * JspWriter.
     */
    private JspWriter out;
    /**
     * 開始タグを書き込み中なら true.
     */
    private boolean isStart;

    /**
     * 初期化処理付きのコンストラクタ.
     * 
     * JspWriterを保持する.
     * @param out JspWriterを保持する
     */
    public TaglibHTMLWriterImpl(javax.servlet.jsp.JspWriter out) {
        // The ">" of a start tag is deferred so writeAttribute can still append to the tag after
        // startElement.
        this.out = out;
        isStart = false;
    }

    /**
     * 開始タグを書き込む.
     * @param tagName tagName
     * @throws java.io.IOException java.io.IOException
     */
    public void startElement(String tagName) throws java.io.IOException {
        // Any open tag is closed first, so two startElement calls produce "<a><b" rather than
        // "<a<b".
        closeTag();
        out.print("<" + tagName);
        isStart = true;
    }

    /**
     * 終了タグを書き込む.
     * @throws java.io.IOException java.io.IOException
     * @param tagName tagName
     */
    public void endElement(String tagName) throws java.io.IOException {
        closeTag();
        out.print("</" + tagName + ">");
    }
    /**
     * 属性出力を書き込む.
     * 属性値が設定されている場合のみ出力する <br>
     * @throws java.io.IOException java.io.IOException
     * @param attribute attribute
     * @param value value
     */
    public void writeAttribute(String attribute, String value)
                        throws java.io.IOException {
        if (value != null) {
            // The value is printed as given, with no escaping; callers escape. A null value writes
            // nothing. Output looks like ` class="x" `, with a space on each side.
            out.print(" " + attribute + "=" + "\"" + value + "\" ");
        } 
    }

    
    /**
     * 文字列出力を行う.
     * @throws java.io.IOException java.io.IOException
     * @param string string
     */
    public void writeText(String string) throws java.io.IOException {
        // Text closes the pending start tag. An attribute written after this would land in the
        // content, so attributes belong only between startElement and the next write.
        closeTag();
        out.print(string);
    }


    /**
     * 開始タグの書き込み中なら閉じる.
     * @throws java.io.IOException java.io.IOException
     */
    public void closeTag() throws IOException {
        // isStart makes sure ">" is written at most once per start tag.
        if (isStart) {
            out.print(">");
            isStart = false;
        }
    }


    /**
     * 初期化.
     * 特に処理はない.
     * @throws java.io.IOException java.io.IOException
     */
    public void initialize() throws IOException {
        // 処理なし
    }

    /**
     * finalize.
     * @throws java.io.IOException java.io.IOException
     */
    public void finalize() throws IOException {
        // Writes the pending ">" if the last startElement was never followed by other output.
        closeTag();
    }
}
