/*
 * Renders one line graph as HTML output: a script block that builds the client-side controller,
 * followed by a div holding a layout table. The script first fills `_wcgVars.tmp` with style class
 * names from the look, then calls the `WcgLineGraphUIC` constructor with a generated id, the graph
 * element id and the graph data serialized to JSON, and registers the result with the UIC manager.
 * The layout table has an optional title row and a main row with the Y axis title, Y captions,
 * drawing area and legend. Below it come an X caption row and an X axis title row.
 * `writeLineGraphTag` reads the writer, data model, look and numberer passed to the base class,
 * and on each call it resets the `jsonString`, `uicId` and `idNamer` fields. The ids that
 * `IdNamer` produces appear both in the script arguments and on the generated divs.
 */
package jp.co.elbelio.soft.sed.common.component.html.graph;

import java.io.IOException;
import java.util.ArrayList;

import jp.co.elbelio.soft.sed.common.component.bean.graph.CaptionInfo;
import jp.co.elbelio.soft.sed.common.component.bean.graph.JSONUtil;
import jp.co.elbelio.soft.sed.common.component.bean.graph.LineGraph;
import jp.co.elbelio.soft.sed.common.component.bean.graph.LineGraphData;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.constant.WcgConstants;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.graph.LineGraphLook;
import jp.co.elbelio.soft.sed.common.component.model.graph.LineGraphDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

public class LineGraphGUIFragmentWriter extends LineGraphGUIFragmentWriterBase {

	/**
	 * Name passed to every start, trace and end log call and to the exception thrown when
	 * serialization fails.
	 */
	private static final String CLASSNAME = "LineGraphGUIFragmentWriter";

	/**
	 * Client-side constructor name written into the script, so it must match a class defined in
	 * the page's JavaScript.
	 */
	private static final String UIC_LINEGRAPH_CLASSNAME = "WcgLineGraphUIC";

	/**
	 * Serialized graph data after any width/height suffix is applied; it is overwritten on each
	 * call of writeLineGraphTag.
	 */
	private String jsonString = null;

	/**
	 * Id taken from the numberer on each call; it is emitted as a bare script expression, not
	 * wrapped in quotes like the other constructor arguments.
	 */
	private String uicId = null;

	/**
	 * Rebuilt from the model id on each call; it holds the ids for the graph, drawing area,
	 * caption areas and each axis caption.
	 */
	private IdNamer idNamer = null;

	/**
	 * コンストラクタです
	 * 
	 * @param writerIF
	 *            ライターIF
	 * @param dataModel
	 *            折れ線グラフデータモデル
	 */
	public LineGraphGUIFragmentWriter(HTMLWriterIF writerIF,
			LineGraphDataModel dataModel,
			LineGraphLook look, Numberer numberer) {
		// The base class keeps these four objects; writeLineGraphTag reads them as writerIF,
		// dataModel, look and numberer.
		super(writerIF, dataModel, look, numberer);
	}

	/**
	 * 折れ線グラフタグを出力します
	 * @exception IOException
	 * @exception WcgException
	 */
	public void writeLineGraphTag() throws IOException,
	WcgException {
		// Used only to label log entries and the serialization exception.
		String methodName = "writeLineGraphTag";

		LineGraphDataModel lineGraphDataModel = dataModel;

		// Read once for the trace message and the table size; the title and axis titles are read
		// from the model again further down.
		String idFromModel = lineGraphDataModel.getId();
		String widthFromModel = lineGraphDataModel.getWidth();
		String heightFromModel = lineGraphDataModel.getHeight();

		String titleFromModel = lineGraphDataModel.getTitle();
		boolean legendFromModel = lineGraphDataModel.getLegend();

		String axisTitleXFromModel = lineGraphDataModel.getAxisTitleX();
		String axisTitleYFromModel = lineGraphDataModel.getAxisTitleY();

		// debug log
		if (LoggerHolder.getLogger() != null) {
			// Logging happens only when a logger is installed; without one, nothing is traced.
			LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
			"I90000", null);

			StringBuffer traceMsg = new StringBuffer();

			// Only non-null values are appended, e.g. id "g1" with width "300" and nothing else
			// set gives "id=g1, width = 300, legend =false".
			traceMsg.append("id=" + idFromModel);
			if (widthFromModel != null) {
				traceMsg.append(", width = " + widthFromModel);
			}

			if (heightFromModel != null) {
				traceMsg.append(", height = " + heightFromModel);
			}

			if (titleFromModel != null) {
				traceMsg.append(", title =" + titleFromModel);
			}

			if (axisTitleXFromModel != null) {
				traceMsg.append(", axisTitleX =" + axisTitleXFromModel);
			}

			if (axisTitleYFromModel != null) {
				traceMsg.append(", axisTitleY =" + axisTitleYFromModel);
			}

			traceMsg.append(", legend =" + legendFromModel);

			Object[] obj = { traceMsg.toString() };
			LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
			"I90002", obj);
		}

		// IdNamer
		idNamer = new IdNamer(lineGraphDataModel.getId());

		// LineGraphGraphData
		LineGraph lineGraphData = dataModel.getGraphData();

		// The caption lists below are changed through the references returned from this graph
		// object before it is serialized.
		lineGraphData = dataModel.getGraphData();
		ArrayList yCaptionsList = lineGraphData.getGraphFrame()
		.getAxisCaptionsY();
		ArrayList xCaptionsList = lineGraphData.getGraphFrame()
		.getAxisCaptionsX();

		// A lone X caption with a positive value gets a (0.0, "0") caption inserted before it,
		// e.g. [50] becomes [0, 50]; a lone caption at zero or below is left as it is.
		if (xCaptionsList.size() == 1) {
			CaptionInfo captionInfo = (CaptionInfo) xCaptionsList.get(0);
			if (captionInfo.getValue() > 0) {
				CaptionInfo captionInfo0 = new CaptionInfo(0.0, "0");
				xCaptionsList.add(0, captionInfo0);
			}
		}

		// Same rule for the Y axis: a single positive caption such as [100] becomes [0, 100].
		if (yCaptionsList.size() == 1) {
			CaptionInfo captionInfo = (CaptionInfo) yCaptionsList.get(0);
			if (captionInfo.getValue() > 0) {
				CaptionInfo captionInfo0 = new CaptionInfo(0.0, "0");
				yCaptionsList.add(0, captionInfo0);
			}
		}

		// Ids are assigned after the zero insertion because the Y caption loop indexes the id list
		// with the caption list's indices.
		idNamer.setYCaptionsId(yCaptionsList);
		idNamer.setXCaptionsId(xCaptionsList);

		// 戻り値はJSON文字列
		JSONUtil jsonUtil = new JSONUtil();

		// LineGraphGraphData to JSON
		try {
			// If serialization fails, the logged and thrown values carry jsonString as it stood
			// before this attempt, which is null on the first call.
			jsonString = jsonUtil.objectToJson(lineGraphData);
		} catch (Exception e) {
			// debug log
			if (LoggerHolder.getLogger() != null) {
				LoggerHolder.getLogger().printTraceMsg(
						CLASSNAME,
						methodName,
						"E90005",
						new Object[] {
								"graphData",
								jsonString });
			}
			throw new WcgInternalException(
					CLASSNAME,
					methodName,
					"E90005",
					new Object[] {
							"graphData",
							jsonString });
		}

		// The serialized graph text loses its last two characters here and gets a closing brace
		// appended again, so this relies on objectToJson ending its output with exactly two
		// characters that close the object. With both set to "100%", the tail becomes " ,
		// width:'100%' , height:'100%' } ".
		if ("100%".equals(widthFromModel) && "100%".equals(heightFromModel)) {
			jsonString = jsonString
			.substring(
					0,
					jsonString.length() - 2);
			StringBuffer jsonStringBuffer = new StringBuffer(jsonString);

			jsonStringBuffer.append(" , ");
			jsonStringBuffer.append("width");
			jsonStringBuffer.append(":");
			jsonStringBuffer.append("'");
			jsonStringBuffer.append("100%");
			jsonStringBuffer.append("'");
			jsonStringBuffer.append(" , ");
			jsonStringBuffer.append("height");
			jsonStringBuffer.append(":");
			jsonStringBuffer.append("'");
			jsonStringBuffer.append("100%");
			jsonStringBuffer.append("'");
			jsonStringBuffer.append(" } ");

			jsonString = jsonStringBuffer.toString();
		} else if ("100%".equals(widthFromModel)) {
			jsonString = jsonString
			.substring(
					0,
					jsonString.length() - 2);
			StringBuffer jsonStringBuffer = new StringBuffer(jsonString);

			jsonStringBuffer.append(",");
			jsonStringBuffer.append("width");
			jsonStringBuffer.append(":");
			jsonStringBuffer.append("'");
			jsonStringBuffer.append("100%");
			jsonStringBuffer.append("'}");

			jsonString = jsonStringBuffer.toString();
		} else if ("100%".equals(heightFromModel)) {
			jsonString = jsonString
			.substring(
					0,
					jsonString.length() - 2);
			StringBuffer jsonStringBuffer = new StringBuffer(jsonString);

			jsonStringBuffer.append(",");
			jsonStringBuffer.append("height");
			jsonStringBuffer.append(":");
			jsonStringBuffer.append("'");
			jsonStringBuffer.append("100%");
			jsonStringBuffer.append("'}");

			jsonString = jsonStringBuffer.toString();
		}

		// UIC ID
		uicId = numberer.createNewId();

		// 改行用のための空白を出力
		writerIF.writeText("\n");

		// Everything up to endElement("script") is script text, so the style array and the
		// controller code share this one block.
		writerIF.startElement("script");
		writerIF.writeAttribute("type", "text/javascript");
		writerIF.closeTag();

		// 改行用のための空白を出力
		writerIF.writeText("\n");

		StringBuffer wcgLineGraphStyleSheetLogic = new StringBuffer(1024);

		// Resets `_wcgVars.tmp` to a fresh array; each call below adds one class name under the
		// given key, and the filled array is passed to the controller.
		wcgLineGraphStyleSheetLogic.append("_wcgVars.tmp= new Array();" + "\n");

		//グラフスタイル情報
		WcgUtil.addWcgVarsTmp(wcgLineGraphStyleSheetLogic,
				"[\"LINEGRAPH_GRAPH_AREA\"] = ", look.getLineGraphArea());
		WcgUtil.addWcgVarsTmp(wcgLineGraphStyleSheetLogic,
				"[\"LINEGRAPH_PLOTTING_AREA\"] = ", look
						.getLineGraphPlottingArea());
		WcgUtil.addWcgVarsTmp(wcgLineGraphStyleSheetLogic,
				"[\"LINEGRAPH_TITLE\"] = ",
				look.getLineGraphTitle());
		WcgUtil.addWcgVarsTmp(wcgLineGraphStyleSheetLogic,
				"[\"LINEGRAPH_TITLE_X\"] = ", look
						.getLineGraphAxisTitleX());
		WcgUtil.addWcgVarsTmp(wcgLineGraphStyleSheetLogic,
				"[\"LINEGRAPH_TITLE_Y\"] = ", look
						.getLineGraphAxisTitleY());
		// The two caption-area classes are stored under keys starting with BARGRAPH_, and the
		// client script receives them under those keys.
		WcgUtil.addWcgVarsTmp(
				wcgLineGraphStyleSheetLogic,
				"[\"BARGRAPH_AXIS_CAPTION_X_AREA\"] = ", look
						.getLineGraphAxisCaptionXArea());
		WcgUtil.addWcgVarsTmp(
				wcgLineGraphStyleSheetLogic,
				"[\"BARGRAPH_AXIS_CAPTION_Y_AREA\"] = ", look
						.getLineGraphAxisCaptionYArea());
		WcgUtil.addWcgVarsTmp(wcgLineGraphStyleSheetLogic,
				"[\"LINEGRAPH_CAPTION_X\"] = ",
				look.getLineGraphCaptionX());
		WcgUtil.addWcgVarsTmp(wcgLineGraphStyleSheetLogic,
				"[\"LINEGRAPH_CAPTION_Y\"] = ",
				look.getLineGraphCaptionY());
		WcgUtil.addWcgVarsTmp(wcgLineGraphStyleSheetLogic,
				"[\"LINEGRAPH_LEGEND_TEXT\"] = ",
				look.getLineGraphLegendText());
		WcgUtil.addWcgVarsTmp(wcgLineGraphStyleSheetLogic,
				"[\"LINEGRAPH_LEGEND_AREA\"] = ",
				look.getLineGraphLegendArea());
		WcgUtil.addWcgVarsTmp(wcgLineGraphStyleSheetLogic,
				"[\"LINEGRAPH_LEGENDS_AREA\"] = ",
				look.getLineGraphLegendsArea());
		WcgUtil.addWcgVarsTmp(wcgLineGraphStyleSheetLogic,
				"[\"LINEGRAPH_EACH_LEGEND_AREA\"] = ",
				look.getLineGraphEachLegendArea());
		WcgUtil.addWcgVarsTmp(wcgLineGraphStyleSheetLogic,
				"[\"LINEGRAPH_LEGEND_MARKER\"] = ",
				look.getLineGraphLegendMarker());

		// This is written before the controller code because the constructor call reads
		// `_wcgVars.tmp` as the style array.
		writerIF.writeText(wcgLineGraphStyleSheetLogic.toString());

		// In "tmp = new WcgLineGraphUIC(id, graphId, json, tmp)" the arguments are evaluated
		// before the assignment, so the style array is passed in first and tmp is then replaced by
		// the controller. The JSON text is escaped so it can sit inside a double-quoted script
		// string.
		StringBuffer wcgLineGraphLogic = new StringBuffer(1024);

		// UIコントローラを生成してUICマネージャへ登録
		wcgLineGraphLogic.append("_wcgVars.tmp= new " + UIC_LINEGRAPH_CLASSNAME
				+ "(").append(
				EscapeUtil.escapeJsString(uicId) + ", ").append("\"").append(
				EscapeUtil.escapeJsString(idNamer.getGraphId())).append("\"")
				.append(", ").append("\"").append(
				EscapeUtil.escapeJsString(jsonString)).append("\"")
				.append(", ").append("_wcgVars.tmp").append(");").append("\n");

		// Registers the controller now held in `_wcgVars.tmp`, so this line must follow the
		// constructor line.
		wcgLineGraphLogic
				.append("_wcgVars.uicManager.registUIController(_wcgVars.tmp);"
						+ "\n");

		writerIF.writeText(wcgLineGraphLogic.toString());

		// *********** script end
		writerIF.endElement("script");

		// 改行用のための空白を出力
		writerIF.writeText("\n");

		// Outer container; its id is the escaped model id, the same value that IdNamer was built
		// from.
		writerIF.startElement("div");
		writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(dataModel
				.getId()));
		writerIF.closeTag();

		// 改行用のための空白を出力
		writerIF.writeText("\n");

		// *****************************
		//
		// table 1
		//
		// *****************************
		WcgUtil.addTableClass(
				writerIF,
				"0",
				"0",
				"0",
				widthFromModel,
				heightFromModel,
				look.getLineGraphArea());

		// タイトル
		if (dataModel.getTitle() != null) {
			// The title row spans the columns using the shared colspan constant; the title text is
			// escaped before it is written.
			writerIF.startElement("tr");
			writerIF.closeTag();

			writerIF.startElement("td");
			writerIF.writeAttribute("colspan", WcgConstants.GRAPH_TITLE_COLSPAN);
			writerIF.writeAttribute("class", EscapeUtil
					.escapeHtmlAttr(look
							.getLineGraphTitle()));
			writerIF.closeTag();

			writerIF.writeText(EscapeUtil
					.escapeHtmlAttr(dataModel.getTitle()));
			writerIF.endElement("td");
			writerIF.endElement("tr");

			// 改行用のための空白を出力
			writerIF.writeText("\n");
		}

		// Main row, whose cells appear in this order when present: Y axis title, Y captions,
		// drawing area, legend. The later rows add placeholder cells to match these columns.
		writerIF.startElement("tr");
		writerIF.closeTag();

		// 改行用のための空白を出力
		writerIF.writeText("\n");

		// Y軸タイトル
		if (dataModel.getAxisTitleY() != null) {

			writerIF.startElement("td");
			writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
							.getLineGraphAxisTitleY()));
			writerIF.writeAttribute("valign", EscapeUtil
					.escapeHtmlAttr("center"));
			writerIF.closeTag();

			writerIF.writeText(EscapeUtil.escapeHtmlAttr(dataModel
					.getAxisTitleY()));
			writerIF.endElement("td");

			// 改行用のための空白を出力
			writerIF.writeText("\n");
		}

		// Caption ids that IdNamer built from the Y caption list; an empty list means no Y caption
		// column is written.
		ArrayList captionsList = idNamer.getYCaptionsId();

		// Y目盛り
		if (captionsList.size() > 0) {
			// The caption column fills the row height, and its captions are right-aligned against
			// the drawing area.
			writerIF.startElement("td");
			writerIF.writeAttribute("height", "100%");
			writerIF.writeAttribute("align", "right");
			writerIF.writeAttribute("class",
					EscapeUtil.escapeHtmlAttr(look
							.getLineGraphAxisCaptionYArea()));
			writerIF.closeTag();

			// 改行用のための空白を出力
			writerIF.writeText("\n");

			writerIF.startElement("div");
			writerIF.writeAttribute("id", EscapeUtil
					.escapeHtmlAttr(idNamer.getYCaptionsAreaId()));
			writerIF
					.writeAttribute(
							"style",
							"position:relative;width:100%;height:100%;border:0px;");
			writerIF.closeTag();

			// The inner table is full width and height, so its rows spread the captions over the
			// column's height.
			WcgUtil.addTableClass(writerIF, "0", "0", "0", "100%", "100%",
					null);

			// データ数分のループ
			for (int i = yCaptionsList.size() - 1; i >= 0; i--) {
				// The loop runs from the last index to the first, so the highest-index caption is
				// on top, e.g. [0, 50, 100] gives rows 100, 50, 0. Each caption's div uses the id
				// at the same index.
				CaptionInfo captionInfo = (CaptionInfo) yCaptionsList.get(i);

				writerIF.startElement("tr");
				writerIF.closeTag();

				writerIF.startElement("td");
				writerIF.closeTag();

				writerIF.startElement("div");

				writerIF
						.writeAttribute(
								"class",
								EscapeUtil.escapeHtmlAttr(look
										.getLineGraphCaptionY()));

				writerIF.writeAttribute("id", EscapeUtil
						.escapeHtmlAttr((String) captionsList.get(i)));

				writerIF.closeTag();

				writerIF.writeText(EscapeUtil
						.escapeHtmlAttr(captionInfo.getCaption()));

				writerIF.endElement("div");

				writerIF.endElement("td");
				writerIF.endElement("tr");
			}

			// Closes the table opened by addTableClass, then the caption-area div and the cell in
			// reverse order.
			writerIF.endElement("table");

			// 改行用のための空白を出力
			writerIF.writeText("\n");

			writerIF.endElement("div");

			writerIF.endElement("td");
		}

		// 改行用のための空白を出力
		writerIF.writeText("\n");

		//グラフ描画領域
		writerIF.startElement("td");
		// The drawing cell takes the remaining row width and the full height.
		writerIF.writeAttribute("width", "100%");
		writerIF.writeAttribute("height", "100%");
		writerIF.closeTag();

		// 改行用のための空白を出力
		writerIF.writeText("\n");

		// The drawing-area div gets the same IdNamer value as its id and name, and no content is
		// written inside it here.
		writerIF.startElement("div");
		writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(idNamer
				.getGraphDrawingAreaId()));
		writerIF.writeAttribute("name", EscapeUtil.escapeHtmlAttr(idNamer
				.getGraphDrawingAreaId()));
		writerIF
				.writeAttribute(
						"style",
						"position: relative;width:100%; height:100%;border:1px solid;");
		writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
				.getLineGraphPlottingArea()));
		writerIF.closeTag();
		writerIF.endElement("div");

		// 改行用のための空白を出力
		writerIF.writeText("\n");

		writerIF.endElement("td");

		// 改行用のための空白を出力
		writerIF.writeText("\n");

		// 凡例
		if (dataModel.getLegend()) {
			// The legend cell wraps a bordered-off table with a spacer cell on each side of the
			// list of entries.
			writerIF.startElement("td");
			writerIF.writeAttribute("align", EscapeUtil
					.escapeHtmlAttr("center"));
			writerIF.writeAttribute("class",
					EscapeUtil.escapeHtmlAttr(look
							.getLineGraphLegendArea()));
			writerIF.closeTag();

			// 改行用のための空白を出力
			writerIF.writeText("\n");

			writerIF.startElement("table");
			writerIF.writeAttribute("border", "0");
			writerIF.closeTag();

			// 改行用のための空白を出力
			writerIF.writeText("\n");

			writerIF.startElement("tr");
			writerIF.closeTag();

			// 改行用のための空白を出力
			writerIF.writeText("\n");

			writerIF.startElement("td");
			writerIF.closeTag();
			// A non-breaking space keeps this spacer cell from being empty; the matching right
			// spacer is written after the list.
			writerIF.writeText("&nbsp;");
			writerIF.endElement("td");

			// 改行用のための空白を出力
			writerIF.writeText("\n");

			writerIF.startElement("td");
			writerIF.closeTag();

			// 改行用のための空白を出力
			writerIF.writeText("\n");

			writerIF.startElement("div");
			writerIF.writeAttribute("class",
					EscapeUtil.escapeHtmlAttr(look
							.getLineGraphLegendsArea()));
			writerIF.closeTag();

			// 改行用のための空白を出力
			writerIF.writeText("\n");

			writerIF.startElement("table");
			writerIF.writeAttribute("border", EscapeUtil.escapeHtmlAttr("0"));
			writerIF.closeTag();

			// 改行用のための空白を出力
			writerIF.writeText("\n");

			// One legend entry is written per series, in list order.
			ArrayList graphDataList = lineGraphData.getDataList();

			// グラフデータ数の分だけループ
			for (int i = 0; i < graphDataList.size(); i++) {
				// 開始タグ
				writerIF.startElement("tr");
				// 閉じるタグ用
				writerIF.closeTag();

				// 改行用のための空白を出力
				writerIF.writeText("\n");

				// Each entry is its own one-row table: a marker cell followed by a text cell.
				writerIF.startElement("td");
				writerIF.writeAttribute("class", EscapeUtil
						.escapeHtmlAttr(look
								.getLineGraphEachLegendArea()));
				writerIF.closeTag();

				// 改行用のための空白を出力
				writerIF.writeText("\n");

				writerIF.startElement("table");
				writerIF.writeAttribute("border", EscapeUtil
						.escapeHtmlAttr("0"));
				writerIF.closeTag();

				// 改行用のための空白を出力
				writerIF.writeText("\n");

				writerIF.startElement("tr");
				writerIF.closeTag();

				// 改行用のための空白を出力
				writerIF.writeText("\n");

				writerIF.startElement("td");
				writerIF.closeTag();

				writerIF.startElement("div");

				writerIF.writeAttribute("class",
						EscapeUtil.escapeHtmlAttr(look
								.getLineGraphLegendMarker()));

				// The series object supplies both the marker color and the legend text.
				LineGraphData data = (LineGraphData) graphDataList.get(i);
				String color = data.getColor();

				// A null color falls back to black; any other value is escaped and placed after
				// "background:".
				if (color != null) {

					writerIF.writeAttribute("style", "background:"
							+ EscapeUtil.escapeHtmlAttr(color));

				} else {

					writerIF.writeAttribute("style", "background:#000000");
				}
				writerIF.closeTag();

				writerIF.endElement("div");

				writerIF.endElement("td");

				writerIF.startElement("td");
				writerIF.writeAttribute("class",
						EscapeUtil.escapeHtmlAttr(look
								.getLineGraphLegendText()));
				writerIF.closeTag();

				// The legend text uses escapeHtmlText, unlike the titles and captions; a null
				// title leaves the text cell empty.
				if (data.getLegendTitle() != null) {

					writerIF.writeText(EscapeUtil.escapeHtmlText(data
							.getLegendTitle()));

				} else {

					writerIF.writeText("");

				}
				writerIF.endElement("td");

				// 改行用のための空白を出力
				writerIF.writeText("\n");

				writerIF.endElement("tr");

				// 改行用のための空白を出力
				writerIF.writeText("\n");

				writerIF.endElement("table");

				// 改行用のための空白を出力
				writerIF.writeText("\n");

				writerIF.endElement("td");

				// 改行用のための空白を出力
				writerIF.writeText("\n");

				writerIF.endElement("tr");
			}

			// 改行用のための空白を出力
			writerIF.writeText("\n");

			writerIF.endElement("table");

			// 改行用のための空白を出力
			writerIF.writeText("\n");

			writerIF.endElement("div");

			// 改行用のための空白を出力
			writerIF.writeText("\n");

			writerIF.endElement("td");

			// 改行用のための空白を出力
			writerIF.writeText("\n");

			writerIF.startElement("td");
			writerIF.closeTag();
			// Right spacer cell, matching the left one written before the entries.
			writerIF.writeText("&nbsp;");
			writerIF.endElement("td");

			writerIF.endElement("tr");

			// 改行用のための空白を出力
			writerIF.writeText("\n");

			writerIF.endElement("table");

			// 改行用のための空白を出力
			writerIF.writeText("\n");

			writerIF.endElement("td");

			// 改行用のための空白を出力
			writerIF.writeText("\n");
		}

		// Ends the main row; the X caption and X title rows below are added only when they have
		// content.
		writerIF.endElement("tr");

		// 改行用のための空白を出力
		writerIF.writeText("\n");

		// X目盛り
		if (xCaptionsList.size() > 0) {
			// X captions get their own row, with an &nbsp; placeholder for each column that sits
			// beside the drawing area in the main row.
			writerIF.startElement("tr");
			writerIF.closeTag();

			// 改行用のための空白を出力
			writerIF.writeText("\n");

			// Placeholder under the Y axis title column, present only when that title is set.
			if (dataModel.getAxisTitleY() != null) {
				writerIF.startElement("td");
				writerIF.closeTag();

				writerIF.writeText("&nbsp;");

				writerIF.endElement("td");

				// 改行用のための空白を出力
				writerIF.writeText("\n");
			}

			// Placeholder under the Y caption column.
			if (yCaptionsList.size() > 0) {
				writerIF.startElement("td");
				writerIF.closeTag();
				writerIF.writeText("&nbsp;");
				writerIF.endElement("td");

				// 改行用のための空白を出力
				writerIF.writeText("\n");
			}

			// The caption cell lines up under the drawing area.
			writerIF.startElement("td");
			writerIF.writeAttribute("class",
					EscapeUtil.escapeHtmlAttr(look
							.getLineGraphAxisCaptionXArea()));
			writerIF.closeTag();

			// 改行用のための空白を出力
			writerIF.writeText("\n");

			writerIF.startElement("div");
			writerIF.writeAttribute("id", EscapeUtil
					.escapeHtmlAttr(idNamer.getXCaptionsAreaId()));
			writerIF.writeAttribute("style",
					"position:relative;width:100%;border:0px;");
			writerIF.closeTag();

			writerIF.startElement("table");
			writerIF.writeAttribute("border", "0");
			writerIF.closeTag();

			// 改行用のための空白を出力
			writerIF.writeText("\n");

			writerIF.startElement("tr");
			writerIF.closeTag();

			// 改行用のための空白を出力
			writerIF.writeText("\n");

			ArrayList captionsId = idNamer.getXCaptionsId();
			// The X captions are read again from the graph frame, while the ids come from the
			// IdNamer list built earlier; both are indexed by the same i.
			ArrayList xcaptionsList = lineGraphData.getGraphFrame()
					.getAxisCaptionsX();

			// データ数分のループ
			for (int i = 0; i < xcaptionsList.size(); i++) {
				// Captions run left to right in list order, each in its own cell with the id at
				// the same index.
				CaptionInfo captionInfo = (CaptionInfo) xcaptionsList.get(i);

				writerIF.startElement("td");
				writerIF.closeTag();

				writerIF.startElement("div");

				writerIF.writeAttribute("id", EscapeUtil
						.escapeHtmlAttr((String) captionsId.get(i)));

				writerIF.writeAttribute("class",
						EscapeUtil.escapeHtmlAttr(look
								.getLineGraphCaptionX()));

				writerIF.closeTag();

				writerIF.writeText(EscapeUtil
						.escapeHtmlAttr(captionInfo.getCaption()));

				writerIF.endElement("div");

				writerIF.endElement("td");
			}

			writerIF.endElement("tr");

			// 改行用のための空白を出力
			writerIF.writeText("\n");

			writerIF.endElement("table");

			// 改行用のための空白を出力
			writerIF.writeText("\n");

			writerIF.endElement("div");

			writerIF.endElement("td");

			// 改行用のための空白を出力
			writerIF.writeText("\n");

			// Placeholder under the legend column, keeping the caption cell aligned with the
			// drawing area.
			if (dataModel.getLegend()) {
				writerIF.startElement("td");
				writerIF.closeTag();
				writerIF.writeText("&nbsp;");
				writerIF.endElement("td");
				// 改行用のための空白を出力
				writerIF.writeText("\n");
			}

			writerIF.endElement("tr");

			// 改行用のための空白を出力
			writerIF.writeText("\n");
		}

		// X軸タイトル
		if (dataModel.getAxisTitleX() != null) {
			// The X axis title row uses the same placeholder rule as the caption row, so the title
			// sits under the drawing area.
			writerIF.startElement("tr");
			writerIF.closeTag();

			// 改行用のための空白を出力
			writerIF.writeText("\n");

			if (dataModel.getAxisTitleY() != null) {
				writerIF.startElement("td");
				writerIF.closeTag();
				writerIF.writeText("&nbsp;");
				writerIF.endElement("td");

				// 改行用のための空白を出力
				writerIF.writeText("\n");
			}

			if (yCaptionsList.size() > 0) {
				writerIF.startElement("td");
				writerIF.closeTag();
				writerIF.writeText("&nbsp;");
				writerIF.endElement("td");

				// 改行用のための空白を出力
				writerIF.writeText("\n");
			}

			writerIF.startElement("td");
			writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
							.getLineGraphAxisTitleX()));
			writerIF.closeTag();

			// The axis title is escaped before output, like the other titles.
			writerIF.writeText(EscapeUtil.escapeHtmlAttr(dataModel
					.getAxisTitleX()));
			writerIF.endElement("td");

			// 改行用のための空白を出力
			writerIF.writeText("\n");

			if (dataModel.getLegend()) {
				writerIF.startElement("td");
				writerIF.closeTag();
				writerIF.writeText("&nbsp;");
				writerIF.endElement("td");
				// 改行用のための空白を出力
				writerIF.writeText("\n");
			}

			writerIF.endElement("tr");

			// 改行用のための空白を出力
			writerIF.writeText("\n");
		}

		// Closes the layout table opened by addTableClass, then the outer div.
		writerIF.endElement("table");

		// 改行用のための空白を出力
		writerIF.writeText("\n");

		writerIF.endElement("div");

		// Debug log
		if (LoggerHolder.getLogger() != null) {
			// Logged only when a logger is installed, matching the start entry.
			LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
			"I90001", null);
		}
	}

}
