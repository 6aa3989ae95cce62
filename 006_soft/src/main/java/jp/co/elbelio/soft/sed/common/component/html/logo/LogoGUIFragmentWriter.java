/*
 * Writes the HTML fragment for a logo component: an outer div carrying the model's id and the
 * fixed class sed01-logo-top, a background div holding a one-row table of two images, and an
 * app-name div holding a one-cell table with a third image. writeLogoTag reads id, tip and images
 * from the LogoDataModel and the CSS class names from the LogoLook stored by the base class. It
 * then streams start, attribute, close and end calls to the shared HTMLWriterIF. Every attribute
 * value goes through EscapeUtil.escapeHtmlAttr. When a logger is set, entry, a trace of the inputs
 * and exit are logged.
 */
package jp.co.elbelio.soft.sed.common.component.html.logo;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.logo.LogoLook;
import jp.co.elbelio.soft.sed.common.component.model.logo.LogoDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

public class LogoGUIFragmentWriter extends LogoGUIFragmentWriterBase {
	/**
	 * Class label passed to every logger call so the log entries can be attributed to this writer.
	 */
	private static final String CLASSNAME = "LogoGUIFragmentWriter";

	public LogoGUIFragmentWriter(HTMLWriterIF writerIF, LogoDataModel dataModel, LogoLook look, Numberer numberer) {
		super(writerIF, dataModel, look, numberer);
	}

	/**
	 * <p>
	 * ロゴをつくります。GUI部品の共通属性以外は、以下のようになります。
	 * LogoDataModelを参照して下さい。
	 * </p>
	 * <ul>
	 * <li>id： ルート要素の id 属性</li>
	 * <li>tip mouse over したときにバルーンヘルプとして表示される文字列</li>
	 * <li>images ロゴイメージ画像ファイル指定
	 * <ul>
	 * <li>[0] symbol 画像のURL</li>
	 * <li>[1] ロゴ名称 画像のURL</li>
	 * <li>[2] ブランド 画像のURL</li>
	 * </ul>
	 * </li>
	 * </ul>
	 * @throws WcgException
	 */
	public void writeLogoTag() throws IOException, WcgException {
		final String methodName = "writeLogoTag";

		// All three inputs come from the data model given to the constructor; none of them is
		// checked before use except the null checks below.
		String id = dataModel.getId();
		String tip = dataModel.getTip();
		String[] images = dataModel.getImages();

		// Logging is skipped entirely when no logger is registered, so the trace string is only
		// built when it will be used.
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printStartMethod(
					CLASSNAME,
					methodName,
					"I90000",
					null);

			// Builds a summary such as "id=logo1, tip=Home, images={a.gif, b.gif, c.gif}"; a null
			// tip or null array is left out, while a null id is appended by StringBuffer as the
			// text "null".
			StringBuffer traceMsg = new StringBuffer();
			traceMsg.append(new StringBuffer().append("id=").append(id).toString());
			if (tip != null) {
				traceMsg.append(new StringBuffer().append(", tip=").append(tip).toString());
			}
			if (images != null) {
				traceMsg.append(", images={");
				for (int i = 0; i < images.length; i++) {
					traceMsg.append(images[i]);
					// The separator is added only between entries, so a one-element array gives
					// "images={a.gif}" with no trailing comma.
					if (i < images.length - 1) {
						traceMsg.append(", ");
					}
				}
				traceMsg.append("}");
			}
			Object[] obj = new Object[] { traceMsg.toString() };
			LoggerHolder.getLogger().printTraceMsg(
					CLASSNAME,
					methodName,
					"I90002",
					obj);
		}

		//【テーマ】
		//<div id="id" class="sed01-logo-top">

		writerIF.startElement("div");
		// The model id becomes the root element's id, so it identifies this logo fragment in the
		// page.
		writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(id));
		writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr("sed01-logo-top"));
		// closeTag ends the opening tag so that the nested elements written next become its
		// children.
		writerIF.closeTag();

		{	// 背景
			//【テーマ】
			//<div class="...">

			writerIF.startElement("div");
			// The background class name comes from the look, so the theme can restyle the
			// background without changing this writer.
			writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getLogoBackground()));
			writerIF.closeTag();

			{	// ブランドロゴ
				//【テーマ】
				//<table class="...">

				writerIF.startElement("table");
				// The brand table's decoration class is also taken from the look rather than fixed
				// here.
				writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getLogoBrandDeco()));
				writerIF.closeTag();

				{
					writerIF.startElement("tr");
					writerIF.closeTag();

					{
						//【表現内容】
						//<td><img src=""/></td>

						writerIF.startElement("td");
						writerIF.closeTag();

						{
							writerIF.startElement("img");
							// The first cell takes images[2] and the second takes images[0].
							// images[1] goes in the app-name block below. A null entry, or a null
							// array, is replaced by images/sed-blank.gif, so each cell still gets
							// an img with a src.
							if (images != null && images[2] != null) {
								writerIF.writeAttribute("src", EscapeUtil.escapeHtmlAttr(images[2]));
							} else {
								writerIF.writeAttribute("src", EscapeUtil.escapeHtmlAttr("images/sed-blank.gif"));
							}
							// The img element is finished with closeTag alone; no
							// endElement("img") is written for it.
							writerIF.closeTag();
						}
						writerIF.endElement("td");

						//【表現内容】
						//<td><img src=""/></td>

						writerIF.startElement("td");
						writerIF.closeTag();

						{
							writerIF.startElement("img");
							if (images != null && images[0] != null) {
								writerIF.writeAttribute("src", EscapeUtil.escapeHtmlAttr(images[0]));
							} else {
								writerIF.writeAttribute("src", EscapeUtil.escapeHtmlAttr("images/sed-blank.gif"));
							}
							writerIF.closeTag();
						}
						writerIF.endElement("td");
					}
					writerIF.endElement("tr");
				}
				writerIF.endElement("table");
			}
			writerIF.endElement("div");

			{	// ロゴ文字
				//【テーマ】
				//<div class="...">

				writerIF.startElement("div");
				// The app-name block gets its class from look.getLogoAppName and wraps the single
				// image taken from images[1].
				writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getLogoAppName()));
				writerIF.closeTag();

				{
					//【テーマ】
					//<table>

					writerIF.startElement("table");
					writerIF.closeTag();

					{
						writerIF.startElement("tr");
						writerIF.closeTag();

						{
							//【表現内容】
							//<td><img src=""/></td>

							writerIF.startElement("td");
							writerIF.closeTag();

							{
								writerIF.startElement("img");
								// alt and title are written only when both images[1] and tip are
								// non-null; the blank fallback image never carries the tip.
								if (images != null && images[1] != null) {
									writerIF.writeAttribute("src", EscapeUtil.escapeHtmlAttr(images[1]));
									if (tip != null) {
										writerIF.writeAttribute("alt", EscapeUtil.escapeHtmlAttr(tip));
										writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(tip));
									}
								} else {
									writerIF.writeAttribute("src", EscapeUtil.escapeHtmlAttr("images/sed-blank.gif"));
								}
								writerIF.closeTag();
							}
							writerIF.endElement("td");
						}
						writerIF.endElement("tr");
					}
					writerIF.endElement("table");
				}
				writerIF.endElement("div");
			}
			writerIF.endElement("div");
		}
		writerIF.endElement("div");

		// The logger is fetched again here, so the end entry is logged whenever a logger is
		// registered at this point.
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printEndMethod(
					CLASSNAME,
					methodName,
					"I90001",
					null);
		}
	}
}
