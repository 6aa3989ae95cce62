/*
 * Renders a text area as an inline script followed by markup. The script creates and registers a
 * client-side controller; the markup is a span wrapping an open textarea whose attributes come
 * from the data model and whose CSS classes come from the look. startTextAreaTag must run before
 * endTextAreaTag, since it leaves both elements open and the end method only closes them. Content
 * written between the two calls lands inside the textarea. The controller id made in the start
 * method ties the script object to the element's onChange and onFocus handlers.
 */
package jp.co.elbelio.soft.sed.common.component.html.textarea;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.html.GUIFragmentWriterUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.textarea.TextAreaLook;
import jp.co.elbelio.soft.sed.common.component.model.textarea.TextAreaDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

public class TextAreaGUIFragmentWriter extends TextAreaGUIFragmentWriterBase
{
	/**
	* クラス名。
	*/
	public static final String CLASSNAME = "TextAreaGUIFragmentWriter";

	/**
	* TextAreaUICクラス名。
	*/
	private static final String UIC_TEXTFIELD_CLASSNAME = "WcgTextAreaUIC";

	/**
	 * UIC ID
	 */
	private String uicId = "";





	/**
	 * コンストラクタ。
	 */
	public TextAreaGUIFragmentWriter (HTMLWriterIF writerIF, TextAreaDataModel dataModel, TextAreaLook look, Numberer numberer)
	{
		super (writerIF, dataModel, look, numberer);
	}

	/**
	 * コンストラクタ。
	 */
	public TextAreaGUIFragmentWriter (HTMLWriterIF writerIF, TextAreaDataModel dataModel, TextAreaLook look, Numberer numberer,
								   String uicId)
	{
		super (writerIF, dataModel, look, numberer);
		this.uicId = uicId;
	}




	public void startTextAreaTag () throws IOException
	{
		String methodName = "startTextAreaTag";
		String styleAttribute = "";	// "style" attr

		// 以下、TagLib属性値の取得
		String id = dataModel.getId ();
		String name = dataModel.getName ();
		String width = dataModel.getWidth ();
		String height = dataModel.getHeight ();
		String rows = dataModel.getRows ();
		String cols = dataModel.getCols ();
		String tip = dataModel.getTip ();
		boolean bDisabled = dataModel.isDisabled ();
		boolean bEditable = dataModel.isEditable ();
		boolean bWrap = dataModel.isWrap ();
		String focusHandler = dataModel.getFocusHandler ();
		String changeHandler = dataModel.getChangeHandler ();


		// 以下、Look値の取得
		String inputLook = look.getTextArea_input ();
		String areaLook = look.getTextArea_look ();


		// Logger(要求文字列)
		if (LoggerHolder.getLogger () != null)
		{
			LoggerHolder.getLogger ().printStartMethod (CLASSNAME, methodName, "I90000", null);
			// The trace text lists only the string attributes that are set; the three booleans are
			// always included.
			StringBuffer traceMsg = new StringBuffer ();
			traceMsg.append ("id=" + id);
			if (name != null)
			{
				traceMsg.append (", name=" + name);
			}
			if (height != null)
			{
				traceMsg.append (", height = " + height);
			}
			if (width != null)
			{
				traceMsg.append (", width = " + width);
			}
			if (rows != null)
			{
				traceMsg.append (", rows = " + rows);
			}
			if (cols != null)
			{
				traceMsg.append (", cols =" + cols);
			}
			if (tip != null)
			{
				traceMsg.append (", tip=" + tip);
			}
			traceMsg.append (", disabled = " + bDisabled);
			traceMsg.append (", editable = " + bEditable);
			traceMsg.append (", wrap =" + bWrap);
			if (changeHandler != null)
			{
				traceMsg.append (", changeHandler = " + changeHandler);
			}
			if (focusHandler != null)
			{
				traceMsg.append (", focusHandler =" + focusHandler);
			}
			Object obj[] =
			{
				traceMsg.toString ()
			};
			LoggerHolder.getLogger ().printTraceMsg (CLASSNAME, methodName, "I90002", obj);
		}




		// UICを作成する
		uicId = numberer.createNewId ();
		// UIC表示用のJavaScriptの書き込み開始
		writerIF.startElement ("script");
		writerIF.writeAttribute ("type", "text/javascript");
		// スクリプトをHTMLコメントで囲む
		writerIF.writeText ("<!--");
		writerIF.writeText ("\n");
		// Emits "_wcgVars.tmp= new WcgTextAreaUIC(" followed by uicId, then id, name, change
		// handler, focus handler, disabled, editable and wrap, each produced by createJsParam. The
		// statement is closed and the object registered with the page's UIC manager.
		writerIF.writeText ("_wcgVars.tmp= new " + UIC_TEXTFIELD_CLASSNAME + "(");
		writerIF.writeText (uicId
							+ GUIFragmentWriterUtil.createJsParam (EscapeUtil.escapeJsString (id), true)
							+ GUIFragmentWriterUtil.createJsParam (EscapeUtil.escapeJsString (name), true)
							+ GUIFragmentWriterUtil.createJsParam (EscapeUtil.escapeJsString (changeHandler),
																   true)
							+ GUIFragmentWriterUtil.createJsParam (EscapeUtil.escapeJsString (focusHandler),
																   true));
		writerIF.writeText (GUIFragmentWriterUtil.createJsParam (bDisabled, true)
							+ GUIFragmentWriterUtil.createJsParam (bEditable, true)
							+ GUIFragmentWriterUtil.createJsParam (bWrap, true));
		writerIF.writeText (");");
		writerIF.writeText ("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
		writerIF.writeText ("\n");
		writerIF.writeText ("//-->");
		writerIF.endElement ("script");


		// <span>タグ開始
		writerIF.startElement ("span");
		// class
		writerIF.writeAttribute ("class", EscapeUtil.escapeHtmlAttr (areaLook));
		// tip
		if (tip != null)
		{
			// The tip is written as a title on both the span and the textarea.
			writerIF.writeAttribute ("title", EscapeUtil.escapeHtmlText (tip));
		}


		// <textarea>タグ以下の属性を書き込む。
		writerIF.startElement ("textarea");
		// class
		writerIF.writeAttribute ("class", EscapeUtil.escapeHtmlAttr (inputLook));
		// id
		writerIF.writeAttribute ("id", EscapeUtil.escapeHtmlAttr (id));
		// name
		if (name != null)
		{
			writerIF.writeAttribute ("name", EscapeUtil.escapeHtmlAttr (name));
		}
		// tip
		if (tip != null)
		{
			writerIF.writeAttribute ("title", EscapeUtil.escapeHtmlText (tip));
		}

		// height, width (指定があればtextareaのタグに"style"属性として書き込む）
		if (height != null)
		{
			// row , colsは無視
			styleAttribute = "height:" + EscapeUtil.escapeHtmlAttr (height) + "px;";
		}
		else
		{
			if (rows != null)	// height は無いが、rowsは有る
			{
				writerIF.writeAttribute ("rows", EscapeUtil.escapeHtmlAttr (rows));
			}
		}
		// 上と同様、width と cols は排他
		if (width != null)
		{
			styleAttribute = styleAttribute + "width" + ":" + EscapeUtil.escapeHtmlAttr (width) + "px;";
		}
		else
		{
			if (cols != null)	// width は無いが、colsは有る
			{
				writerIF.writeAttribute ("cols", EscapeUtil.escapeHtmlAttr (cols));
			}
		}

		// 有る時だけ、書き込む
		if (!"".equalsIgnoreCase (styleAttribute))
		{
			writerIF.writeAttribute ("style", styleAttribute);
		}

		// changeHandler
		if (changeHandler != null)
		{
			// The handler strings themselves go only to the controller script above; these
			// attributes just route the event through _wcgVars.eh with this controller's id.
			writerIF.writeAttribute ("onChange", "_wcgVars.eh.handleOnChange(" + uicId + ")");
		}
		// focusHandler
		if (focusHandler != null)
		{
			writerIF.writeAttribute ("onFocus", "_wcgVars.eh.handleOnFocus(" + uicId + ")");
		}

		// Ends the opening tag only; the textarea and span stay open until endTextAreaTag.
		writerIF.closeTag ();


		// log
		if (LoggerHolder.getLogger () != null)
		{
			LoggerHolder.getLogger ().printEndMethod (CLASSNAME, methodName, "I90001", null);
		}



	}

	public void endTextAreaTag () throws IOException
	{
		String methodName = "endTextAreaTag";
		// Log用
		if (LoggerHolder.getLogger () != null)
		{
			LoggerHolder.getLogger ().printStartMethod (CLASSNAME, methodName, "I90000", null);
		}


		// Closes in reverse order of opening: the textarea first, then the span around it.
		writerIF.endElement ("textarea");		// </textarea>タグ
		writerIF.endElement ("span");	// </span>タグ


		// Log用
		if (LoggerHolder.getLogger () != null)
		{
			LoggerHolder.getLogger ().printEndMethod (CLASSNAME, methodName, "I90001", null);
		}



	}

}
