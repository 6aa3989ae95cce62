/*
 * Writes the page-wide script setup that the body writer's inline script and event handlers depend
 * on. writeCommonTag first emits a script element that loads WebCommonGUI01.js. It then writes an
 * inline script that creates the global _wcgVars object with its UI controller manager and event
 * handler, builds and registers a WcgWindowUIC under the numberer's window id, and routes window
 * resize events to the event handler with that id.
 */
package jp.co.elbelio.soft.sed.common.component.html.precondtag;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.html.GUIFragmentWriterUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.precondtag.CommonLook;
import jp.co.elbelio.soft.sed.common.component.model.precondtag.CommonDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

public class CommonGUIFragmentWriter extends CommonGUIFragmentWriterBase {

	// コンストラクタ
	public CommonGUIFragmentWriter(
			HTMLWriterIF writerIF,
			CommonDataModel dataModel,
			CommonLook look,
			Numberer numberer) {

		super(writerIF, dataModel, look, numberer);
	}

	/**
	 * Relative folder appended to the model's URL base. With a base of "/app/" the src becomes
	 * "/app/jscripts/WebCommonGUI01.js", so the base has to end with a slash.
	 */
	private String jsPath =  "jscripts/";

	// commonタグ出力
	public void writeCommonTag() throws IOException {

		// ロガーの取得、null 返却時は何もしない
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printStartMethod(
					"CommonGUIFragmentWriter",
					"writeCommonTag",
					"I90000",
					null);
		}

		HTMLWriterIF writer = this.writerIF;

		// 共通モジュールJavaScriptのロード
		writer.startElement("script");
		writer.writeAttribute("type", "text/javascript");
		writer.writeAttribute(
				"src",
				EscapeUtil.escapeHtmlAttr(this.dataModel.getUrlBase()) + this.jsPath + "WebCommonGUI01.js");
		writer.endElement("script");

		// 必要なwcgVars変数の設定
		writer.startElement("script");
		writer.writeAttribute("type", "text/javascript");
		StringBuffer buf = new StringBuffer();

		// イベントハンドラの初期化
		buf.append("_wcgVars");
		// The manager is created before the event handler because WcgEventHandler is constructed
		// with _wcgVars.uicManager. The external script written above loads first, so these
		// constructors are defined when this inline script runs.
		buf.append(" = new WcgVars();\n");
		buf.append("_wcgVars.uicManager");
		buf.append(" = new WcgUICManager();\n");
		buf.append("_wcgVars.eh");
		buf.append(" = new WcgEventHandler(");
		buf.append("_wcgVars.uicManager");
		buf.append(");\n");

		// windowタグに属するUICの生成
		buf.append("_wcgVars.tmp");
		buf.append(" = new WcgWindowUIC(");
		buf.append(this.numberer.getWindowId());

		// resizeハンドラをパラメータとして渡す
		String resizeHandler = EscapeUtil.escapeJsString(this.dataModel.getResizeHandler());
		// No comma is appended after the window id, so any argument separator has to come from the
		// string createJsParam returns.
		buf.append(GUIFragmentWriterUtil.createJsParam(resizeHandler, true));
		buf.append(");\n");

		// UIControllerを登録
		buf.append("_wcgVars.uicManager");
		buf.append(".registUIController(");
		buf.append("_wcgVars.tmp");
		buf.append(");\n");

		// windowのonResizeイベントハンドラ定義
		buf.append("window.onresize = function()"
				+ "{" + "_wcgVars.eh" + ".handleOnResize("
				+ this.numberer.getWindowId() + ");}");


		// Only the URL base and the resize handler are escaped; the rest of the script is fixed
		// text plus the window id.
		writer.writeText(buf.toString());
		writer.endElement("script");

		// ロガーの取得、null 返却時は何もしない
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printEndMethod(
					"CommonGUIFragmentWriter",
					"writeCommonTag",
					"I90001",
					null);
		}
	}
}
