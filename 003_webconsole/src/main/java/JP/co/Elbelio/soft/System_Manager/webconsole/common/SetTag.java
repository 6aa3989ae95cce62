/*
 * JSP body tag that saves its body text, trimmed, as a page-scope attribute under the name given
 * by the name attribute, so later parts of the page can read it.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.common;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 *  汎用タグライブラリ(Setタグ)
 * <p>
 * ボディ内の内容を、ボディ外から参照できるように、PageContextに格納する。
 */
public class SetTag extends BodyTagSupport {

	/** PageContextに保存する時に使用する名前　**/
	private String m_stName = null;

	/**
	 * PageContextに格納時に使う変数名設定
	 * @param String PageContextに格納時に使う変数名
	 * @return なし
	 */
	public void setName(String stName) {
		m_stName = stName;
	}

	/**
	 * PageContextに格納時に使う変数名取得
	 * @param なし
	 * @return String PageContextに格納時に使う変数名
	 */
	public String getName() {
		return m_stName;
	}

	/**
	 * 格納後処理
	 * <p>
	 * ボディ内の文字列をPageContextに格納する。
	 * @see javax.servlet.jsp.tagext.Tag#doAfterBody()
	 */
	public int doAfterBody() throws JspException {
		if (m_stName == null || m_stName.length() <= 0) {
			throw new JspException();
		}

		BodyContent objContent = getBodyContent();
		if (objContent == null) {
			throw new JspException();
		}

		String stString = objContent.getString();
		if (stString == null) {
			throw new JspException();
		}

		// The two-argument setAttribute stores in page scope; for example, a body of two spaces,
		// abc and a newline is stored as abc.
		pageContext.setAttribute(m_stName, stString.trim());
		// Clearing the buffer leaves no copy of the text in the body content once it is saved.
		objContent.clearBody();

		return (SKIP_BODY);
	}
}
