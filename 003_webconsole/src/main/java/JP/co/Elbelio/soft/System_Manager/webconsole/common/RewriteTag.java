/*
 * Custom JSP tag that prints the URL that the Struts configuration yields for the name set through
 * the action attribute. doStartTag builds a ConfigHelper from the page's request, response and
 * servlet context, asks it for that action's URL, and writes the result to the page output.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.common;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.struts.config.ConfigHelper;

/**
 *  汎用タグライブラリ(REWRITEタグ)
 * <p>
 *	転送先URLを返却
 */
public class RewriteTag extends BodyTagSupport {

	/** アクション名　**/
	private String m_stAction = null;

	/**
	 * アクション名設定
	 * @param String アクション名
	 * @return なし
	 */
	public void setAction(String stAction) {
		m_stAction = stAction;
	}

	/**
	 * アクション名取得
	 * @param なし
	 * @return String アクション名
	 */
	public String getAction() {
		return m_stAction;
	}

	/**
	 * 転送先指示処理
	 * <p>
	 * action(struts-config.xmlに定義されているname属性)から転送先URLを求める。
	 * @see javax.servlet.jsp.tagext.Tag#doStartTag()
	 */
	public int doStartTag() throws JspException {
		// A missing or empty action attribute aborts the tag with a JspException that carries no
		// message.
		if (m_stAction == null || m_stAction.length() <= 0) {
			throw new JspException();
		}

		// リクエスト属性を取得する。
		HttpServletRequest objRequest = (HttpServletRequest)pageContext.getRequest();

		// レスポンス属性を取得する。
		HttpServletResponse objResponse = (HttpServletResponse)pageContext.getResponse();

		// サーブレットコンテキストを取得する。
		ServletContext objContext = pageContext.getServletContext();

		if (objRequest == null || objResponse == null || objContext == null) {
			throw new JspException();
		}

		ConfigHelper objConfigHelper = new ConfigHelper(objContext, objRequest, objResponse);
		if (objConfigHelper == null) {
			throw new JspException();
		}
		String stUrl = objConfigHelper.getAction(m_stAction);
		try {
			JspWriter objWriter = pageContext.getOut();

			if (objWriter == null) {
				throw new JspException();
			}

			objWriter.print(stUrl);
		} catch (IOException e) {
			// A write failure is only logged with the client's address, so the tag still returns
			// normally and the page keeps rendering without the URL.
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, objRequest.getRemoteAddr(), e);
		}

		// 0 equals SKIP_BODY, so any body between the tag's start and end is never evaluated.
		return (0);
	}
}
