/*
 * Renders one clickable link as two HTML pieces. First, a SCRIPT block builds a client-side
 * ChicLinkUIC object from the link's model values, stores it in a temporary variable and registers
 * it with the UI controller manager. Then an A element is written whose onclick passes the same
 * controller id to the client event handler and returns false. The id comes from the constructor
 * when one was given, or otherwise from the numberer. The model values are trace-logged and
 * checked first: a post value with no post name throws. Each value is escaped for JavaScript and
 * then quoted by createJsParam.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.link;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.constant.Html;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.constant.JsRsv;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.EscapeUtil;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.link.LinkLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.link.LinkDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

public class LinkGUIFragmentWriter extends LinkGUIFragmentWriterBase {
	/**
	 * Class name passed to every logger call and to the thrown exception.
	 */
	private static final String m_className = "LinkGUIFragmentWriter";

	/**
	 * Fixed controller id from the five-argument constructor; while it is null, each writeLinkTag
	 * call draws a fresh id from the numberer.
	 */
	private String m_uicId = null;
	private static final String UIC_Link_CLASSNAME = "ChicLinkUIC";
	
	public LinkGUIFragmentWriter(
			HTMLWriterIF f_writerIF,
			LinkDataModel f_dataModel,
			LinkLook f_look,
			Numberer f_numberer) {
		super(f_writerIF, f_dataModel, f_look, f_numberer);
	}
	
	/**
	 * Lets the caller fix the controller id so other output can refer to the same client object.
	 */
	public LinkGUIFragmentWriter(
			HTMLWriterIF f_writerIF,
			LinkDataModel f_dataModel,
			LinkLook f_look,
			Numberer f_numberer,
			String uicId) {
		super(f_writerIF, f_dataModel, f_look, f_numberer);
		m_uicId = uicId;
	}	

	public void writeLinkTag() throws IOException, ChicAPDataException {
		String f_methodName = "writeLinkTag";
		LoggerHolder.getLogger().printStartMethod(
				m_className,
				f_methodName,
				"KEHG90000-I",
				null);
		// Collects every model field into one trace line, logged before validation, so rejected
		// input is still recorded.
		StringBuffer sb = new StringBuffer();
		sb.append("m_id = " + m_dataModel.getId() + ", ");
		sb.append("m_clickHandler = " + m_dataModel.getClickHandler() + ", ");
		sb.append("m_clickHandlerParam = " + m_dataModel.getClickHandlerParam() + ", ");
		sb.append("m_title = " + m_dataModel.getTitle() + ", ");
		sb.append("m_tip = " + m_dataModel.getTip() + ", ");
		sb.append("m_postName = " + m_dataModel.getPostName() + ", ");
		sb.append("m_postValue = " + m_dataModel.getPostValue() + ", ");
		sb.append("m_url = " + m_dataModel.getUrl() + ", ");
		sb.append("m_target = " + m_dataModel.getTarget() + ", ");

		Object[] obj = {sb.toString()};
		LoggerHolder.getLogger().printTraceMsg(
				m_className,
				f_methodName,
				"KEHG90002-I",
				obj);

		// a post value requires a post name
		if (m_dataModel.getPostValue() != null
				&& m_dataModel.getPostName() == null) {

			// The four exception parameters name the missing field and its null value, then the
			// field and the value that required it.
			StringBuffer sb1 = new StringBuffer();
			sb1.append("postName");
			StringBuffer sb2 = new StringBuffer();
			sb2.append("null");
			StringBuffer sb3 = new StringBuffer();
			sb3.append("postValue");
			StringBuffer sb4 = new StringBuffer();
			sb4.append(m_dataModel.getPostValue());

			Object[] objs = {sb1.toString(), sb2.toString(), sb3.toString(),
					sb4.toString()};
			throw new ChicAPDataException(m_className, "writeLinkTag",
					"KEHG90004-E", objs);
		}
		

				// The id is chosen once because it must appear both as the first constructor
				// argument and in onclick; those two must match for a click to reach this link's
				// controller.
				String uicId = null;
				
				if (m_uicId != null) {
					uicId = m_uicId;
				} else {
					uicId = m_numberer.createNewId();
				}

				m_writerIF.startElement("SCRIPT");
				m_writerIF.writeAttribute("type", "text/javascript");

				// The object is assigned to the temporary variable before registration because
				// registUIController reads it from there.
				m_writerIF.writeText(JsRsv.FRAME_TMP + "= new " + UIC_Link_CLASSNAME + "(");
				// uicId is written bare, while each createJsParam call adds its own leading comma;
				// with id "a1", post name null and a numbered id n, this writes n,'a1',null and
				// continues with post value, url, target, click handler and its parameter.
				m_writerIF.writeText(uicId
						+ createJsParam(EscapeUtil.escapeJsString(m_dataModel.getId()), true)
						+ createJsParam(EscapeUtil.escapeJsString(m_dataModel.getPostName()), true));
				m_writerIF.writeText(
						createJsParam(EscapeUtil.escapeJsString(m_dataModel.getPostValue()), true)
						+ createJsParam(EscapeUtil.escapeJsString(m_dataModel.getUrl()), true)
						+ createJsParam(EscapeUtil.escapeJsString(m_dataModel.getTarget()), true)
						+ createJsParam(EscapeUtil.escapeJsString(m_dataModel.getClickHandler()), true)
						+ createJsParam(EscapeUtil.escapeJsString(m_dataModel.getClickHandlerParam()), true));
				m_writerIF.writeText(");");
				m_writerIF.writeText(JsRsv.FRAME_UICM + ".registUIController("
						+ JsRsv.FRAME_TMP + ");");

				m_writerIF.endElement("SCRIPT");

				m_writerIF.startElement("A");

				// The href is a fixed constant; onclick returns false, so the browser does not
				// follow it.
				m_writerIF.writeAttribute("href", Html.HREF_URL);
				m_writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(m_dataModel.getId()));
				m_writerIF.writeAttribute("onclick",
						JsRsv.FRAME_EH + ".handleOnClick(" + uicId + ", this)"
								+ "; return false;");

				// The tip is escaped for an attribute, but the title becomes element text and so
				// uses text escaping.
				String esTip2 = EscapeUtil.escapeHtmlAttr(m_dataModel.getTip());
				m_writerIF.writeAttribute("title", esTip2);
				String esTitle = EscapeUtil.escapeHtmlText(m_dataModel.getTitle());
				m_writerIF.writeText(esTitle);

				m_writerIF.endElement("A");

		LoggerHolder.getLogger().printEndMethod(
				m_className,
				f_methodName,
				"KEHG90001-I",
				null);
	}

	/**
	 * Turns the flag into the string "true" or "false" and delegates, so the result is quoted:
	 * (true, true) gives ,'true'.
	 */
	private String createJsParam(boolean javaParam, boolean withComma) {
		String f_methodName = "createJsParam";

		LoggerHolder.getLogger().printStartMethod(
				m_className,
				f_methodName,
				"KEHG90000-I",
				null);

		StringBuffer sb = new StringBuffer();
		sb.append("javaParam = " + javaParam + ", ");
		sb.append("withCommna = " + withComma + ", ");

		Object[] obj = {sb.toString()};
		LoggerHolder.getLogger().printTraceMsg(
				m_className,
				f_methodName,
				"KEHG90002-I",
				obj);

		LoggerHolder.getLogger().printEndMethod(
				m_className,
				f_methodName,
				"KEHG90001-I",
				null);

		if (javaParam) {
			return createJsParam("true", withComma);
		} else {
			return createJsParam("false", withComma);
		}
	}

	/**
	 * Builds one JavaScript argument: an optional leading comma, then the bare literal null for a
	 * null value, or the value in single quotes. It does no escaping itself; callers pass values
	 * already run through escapeJsString. For example, "x" with a comma gives ,'x', and null gives
	 * ,null.
	 */
	private String createJsParam(String javaParam, boolean withComma) {

		String f_methodName = "createJsParam";

		LoggerHolder.getLogger().printStartMethod(
				m_className,
				f_methodName,
				"KEHG90000-I",
				null);

		StringBuffer sb = new StringBuffer();
		sb.append("javaParam = " + javaParam + ", ");
		sb.append("withCommna = " + withComma + ", ");

		Object[] obj = {sb.toString()};
		LoggerHolder.getLogger().printTraceMsg(
				m_className,
				f_methodName,
				"KEHG90002-I",
				obj);

		LoggerHolder.getLogger().printEndMethod(
				m_className,
				f_methodName,
				"KEHG90001-I",
				null);

		StringBuffer ret = new StringBuffer("");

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

		LoggerHolder.getLogger().printEndMethod(
				m_className,
				f_methodName,
				"KEHG90001-I",
				null);

		return ret.toString();
	}

}
