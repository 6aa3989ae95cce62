/*
 * Writes the opening and closing of an HTML body element wired to the client-side WCG framework.
 * startBodyTag emits the body start tag with an optional class and with onload, onunload and
 * onmouseup attributes that forward events to _wcgVars.eh under the numberer's body id. It then
 * writes an inline script that creates and registers a WcgBodyUIC controller, and endBodyTag only
 * closes the body. Both the script and the handlers rely on the _wcgVars, uicManager and eh
 * objects created by CommonGUIFragmentWriter's script, so that output has to come earlier in the
 * page.
 */
package jp.co.elbelio.soft.sed.common.component.html.precondtag;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.precondtag.BodyLook;
import jp.co.elbelio.soft.sed.common.component.model.precondtag.BodyDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

public class BodyGUIFragmentWriter extends BodyGUIFragmentWriterBase {

	// コンストラクタ
	public BodyGUIFragmentWriter(
			HTMLWriterIF writerIF,
			BodyDataModel dataModel,
			BodyLook look,
			Numberer numberer) {

		super(writerIF, dataModel, look, numberer);
	}

	// bodyタグの開始パート出力
	public void startBodyTag() throws IOException {

		// ロガーの取得、null 返却時は何もしない
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printStartMethod(
					"BodyGUIFragmentWriter",
					"startBodyTag",
					"I90000",
					null);
		}

		HTMLWriterIF writer = this.writerIF;

		// body要素出力
		writer.startElement("body");

		// classプロパティ
		if (this.dataModel.getStyleClass() != null) {

			writer.writeAttribute(
					"class",
					EscapeUtil.escapeHtmlAttr(this.dataModel.getStyleClass()));
		}

		// onloadイベントハンドラ
		StringBuffer onLoadBuf = new StringBuffer();

		// loadハンドラが指定されている場合は先に呼び出す
		if (this.dataModel.getLoadHandler() != null) {
			// The handler name gets "();" appended, so the model holds a bare function name. For
			// loadHandler "init", postLoadHandler "done" and body id 3, the attribute text before
			// escaping is init();_wcgVars.eh.handleOnLoad(3);done();
			onLoadBuf.append(this.dataModel.getLoadHandler() + "();");
		}

		onLoadBuf.append("_wcgVars");
		onLoadBuf.append(".eh.handleOnLoad(");
		onLoadBuf.append(this.numberer.getBodyId());
		onLoadBuf.append(");");

		// postLoadハンドラが指定されている場合は最後に呼び出す
		if (this.dataModel.getPostLoadHandler() != null) {
			onLoadBuf.append(this.dataModel.getPostLoadHandler() + "();");
		}

		// The assembled script is escaped once as a whole with the JavaScript-in-attribute
		// escaper, so the pieces above are appended raw.
		writer.writeAttribute(
				"onload",
				EscapeUtil.escapeHtmlAttrJsCode(onLoadBuf.toString()));

		// onunloadイベントハンドラ
		StringBuffer onUnloadBuf = new StringBuffer();

		// unloadハンドラが指定されている場合は先に呼び出す
		if (this.dataModel.getUnloadHandler() != null) {
			// Unload has only a pre-handler: the user's function runs before the framework's
			// handleOnUnload, and there is no post-unload hook.
			onUnloadBuf.append(this.dataModel.getUnloadHandler() + "();");
		}

		onUnloadBuf.append("_wcgVars");
		onUnloadBuf.append(".eh.handleOnUnload(");
		onUnloadBuf.append(this.numberer.getBodyId());
		onUnloadBuf.append(");");

		writer.writeAttribute(
				"onunload",
				EscapeUtil.escapeHtmlAttrJsCode(onUnloadBuf.toString()));

		// onmouseupイベントハンドラ
		StringBuffer onMouseUpBuf = new StringBuffer();

		onMouseUpBuf.append("_wcgVars");
		onMouseUpBuf.append(".eh.handleOnMouseUp(");
		onMouseUpBuf.append(this.numberer.getBodyId());
		onMouseUpBuf.append(");");

		writer.writeAttribute("onmouseup", onMouseUpBuf.toString());

		// bodyのUIコンポーネント生成
		writer.startElement("script");
		writer.writeAttribute("type", "text/javascript");
		StringBuffer buf = new StringBuffer();

		// _wcgVars.tmp を経由して body のUIC生成
		buf.append("_wcgVars.tmp");
		// The controller goes through the shared _wcgVars.tmp slot, which the common tag's script
		// also uses for the window controller. Registration follows immediately in the same script
		// so the slot still holds this body controller when it is registered.
		buf.append(" = new WcgBodyUIC(");
		buf.append(this.numberer.getBodyId());
		buf.append(");\n");

		// UICを登録
		buf.append("_wcgVars");
		buf.append(".uicManager.registUIController(");
		buf.append("_wcgVars.tmp");
		buf.append(");\n");
		writer.writeText(buf.toString());
		writer.endElement("script");

		// ロガーの取得、null 返却時は何もしない
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printEndMethod(
					"BodyGUIFragmentWriter",
					"startBodyTag",
					"I90001",
					null);
		}
	}

	// bodyタグの終了パート出力
	public void endBodyTag() throws IOException {

		// ロガーの取得、null 返却時は何もしない
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printStartMethod(
					"BodyGUIFragmentWriter",
					"endBodyTag",
					"I90000",
					null);
		}

		// Only the body element is closed here, because the script element opened in startBodyTag
		// was already closed there.
		HTMLWriterIF writer = this.writerIF;

		// body要素出力
		writer.endElement("body");

		// ロガーの取得、null 返却時は何もしない
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printEndMethod(
					"BodyGUIFragmentWriter",
					"endBodyTag",
					"I90001",
					null);
		}
	}
}
