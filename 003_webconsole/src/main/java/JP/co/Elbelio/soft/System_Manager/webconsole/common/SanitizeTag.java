/*
 * JSP body tag that prints its evaluated body after passing it through CommonUtil.sanitize.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.common;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 *  汎用タグライブラリ(SANITIZEタグ)
 * <p>
 * 不正な文字を無害化して表示するためのタグ
 */
public class SanitizeTag extends BodyTagSupport {

	/**
	 * サニタイズ後処理
	 * <p>
	 * ボディの文字列をサニタイズして表示する
	 * @see javax.servlet.jsp.tagext.Tag#doAfterBody()
	 */
	public int doAfterBody() throws JspException {
		BodyContent objBody = getBodyContent();
		if (objBody == null) {
			throw new JspException();
		}

		String stContent = objBody.getString();
		if (stContent == null) {
			throw new JspException();
		}

		try {
			// Writing to the enclosing writer sends the sanitized text to the surrounding page
			// instead of back into this tag's own body buffer.
			JspWriter objWriter = objBody.getEnclosingWriter();
			if (objWriter == null ){
				throw new JspException();
			}
			objWriter.print(CommonUtil.sanitize(stContent));
			
		} catch (IOException e) {
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, pageContext.getRequest().getRemoteAddr(), e);
		}

		// SKIP_BODY ends the tag after one pass, so the body is processed exactly once.
		return (SKIP_BODY);
	}
}
