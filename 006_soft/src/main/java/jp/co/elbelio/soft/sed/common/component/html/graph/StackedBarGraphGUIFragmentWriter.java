/*
 * Renders one stacked bar graph as an HTML fragment through the writer interface, using the data
 * model for content and the look for CSS class names. writeStackedBarGraphTag first builds an
 * IdNamer and generates IDs for the Y and X axis captions, then serializes the graph data to JSON
 * and patches in width or height values that are exactly "100%". It writes a script block that
 * fills the temporary _wcgVars.tmp array with class names, constructs a WcgStackedBarGraphUIC
 * controller from a new numbered ID, the graph ID, the JSON and that array, and registers it with
 * _wcgVars.uicManager. After the script it writes a div holding a layout table with several parts:
 * an optional title row, a main row (optional Y axis title, Y caption column, plotting area,
 * optional legend), an optional X caption row and an optional X axis title row. The uicId, idNamer
 * and jsonString fields are all reassigned on each call to that method.
 */
package jp.co.elbelio.soft.sed.common.component.html.graph;

import java.io.IOException;
import java.util.ArrayList;

import jp.co.elbelio.soft.sed.common.component.bean.graph.CaptionInfo;
import jp.co.elbelio.soft.sed.common.component.bean.graph.JSONUtil;
import jp.co.elbelio.soft.sed.common.component.bean.graph.StackedBarGraphData;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.constant.WcgConstants;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.graph.StackedBarGraphLook;
import jp.co.elbelio.soft.sed.common.component.model.graph.StackedBarGraphDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * 
 * \~english Class that writes a stacked bar graph based on a stacked bar
 * graph\'s data model and look. \~japanese 積み上げ棒グラフのデータモデルとルックの情報から積み上げ棒グラフを記述するクラスです。
 * 
 * 
 */
public class StackedBarGraphGUIFragmentWriter extends
		StackedBarGraphGUIFragmentWriterBase {
	/** Class name */
	private static final String CLASSNAME = "StackedBarGraphGUIFragmentWriter";

	/**
	 * \~english UI controller class name \~japanese UIControllerのクラス名
	 */
	private static final String UIC_STACKEDBARGRAPH_CLASSNAME = "WcgStackedBarGraphUIC";

	/**
	 * \~english UIController ID \~japanese UIControllerのID
	 */
	private String uicId = null;

	/**
	 * \~english IDNamer object \~japanese IDNamerオブジェクト
	 * 
	 */
	private IdNamer idNamer = null;

	/** \~japanese json文字列 */
	private String jsonString = null;

	/**
	 * 
	 * \~english Constructor \~japanese コンストラクタ
	 * 
	 * @param writerIF
	 *            Instance of HTMLWriterIF \~japanese HTMLWriterIF のインスタンス
	 * @param dataModel
	 *            Data model for a stacked bar graph \~japanese
	 *            積み上げ棒グラフのデータモデル
	 * @param look
	 *            Look of a stacked bar graph \~japanese 積み上げ棒グラフのルック
	 * @param numberer
	 *            A generator of numbered IDs, used for generating client-side
	 *            IDs. \~japanese 通し番号のIDを生成するためのクラス.ClientSideID の生成に使用します。
	 */
	public StackedBarGraphGUIFragmentWriter(HTMLWriterIF writerIF,
			StackedBarGraphDataModel dataModel, StackedBarGraphLook look,
			Numberer numberer) {
		// Hands all four arguments to the base class, which supplies the writerIF, dataModel, look
		// and numberer that writeStackedBarGraphTag uses. The three fields declared here stay null
		// until writeStackedBarGraphTag runs.
		super(writerIF, dataModel, look, numberer);
	}

	/**
	 * \~english Writes the stacked bar graph tag \~japanese 積み上げ棒グラフのタグを出力します。
	 * 
	 * @throws IOException
	 *             Thrown when a problem occurs when writing the stacked bar
	 *             graph tag \~japanese 積み上げ棒グラフのタグ生成時に問題が発生したときにスローされます。
	 * @throws WcgException
	 *             Thrown when an error occurs in a Portable Component
	 * \~japanese ポーダブルコンポーネントでエラーが発生したときにスローされます。
	 */
	public void writeStackedBarGraphTag() throws IOException, WcgException {
		// Used only as the method name in the log calls and in the internal exception.
		String methodName = "writeStackedBarGraphTag";

		// IDNamerオブジェクトを生成する。
		StackedBarGraphDataModel stackedBarGraphDataModel = dataModel;
		// A new IdNamer is built from the model id on every call and replaces any earlier one. The
		// caption IDs set below, and the graph, drawing area and Y caption area IDs read later,
		// all come from it, so it has to exist before any output is written.
		idNamer = new IdNamer(stackedBarGraphDataModel.getId());

		// DataModel内のデータのグラフフレーム(x軸、y軸表示)情報を取得する。
		ArrayList yCaptionsList = dataModel.getGraphData().getGraphFrame()
				.getAxisCaptionsY();

		// グラフフレームのX軸項目の一覧を取得する。
		ArrayList xCaptionsList = dataModel.getGraphData().getGraphFrame()
				.getAxisCaptionsX();

		// Y軸が１個だけで且つ0より大きい時、Y軸の値は０のキャプションリストを追加してからID生成
		if (yCaptionsList.size() == 1
				&& ((CaptionInfo) yCaptionsList.get(0)).getValue() > 0) {
			// Worked case: a Y axis with a single caption of value 50 becomes [0 "0", 50 "50"], so
			// the axis gets a zero label below the only caption. A single caption whose value is 0
			// or less is left alone, as is any list with zero or two or more entries.
			CaptionInfo info = new CaptionInfo(0.0, "0");
			// Index 0 puts the zero caption first, and the caption loop further down writes from
			// the last index to the first, so it ends up in the bottom row. This insertion must
			// come before setYCaptionsId so that the added caption also gets an ID.
			yCaptionsList.add(0, info);
		}

		// Y軸目盛のIDを生成
		idNamer.setYCaptionsId(yCaptionsList);

		// X軸目盛のIDを生成
		idNamer.setXCaptionsId(xCaptionsList);

		// Each value is read once and used both for the trace message and for the markup. A null
		// title, X axis title or Y axis title suppresses its row or cell further down.
		String idFromModel = stackedBarGraphDataModel.getId();
		String widthFromModel = stackedBarGraphDataModel.getWidth();
		String heightFromModel = stackedBarGraphDataModel.getHeight();
		String titleFromModel = stackedBarGraphDataModel.getTitle();
		String axisTitleXFromModel = stackedBarGraphDataModel.getAxisTitleX();
		String axisTitleYFromModel = stackedBarGraphDataModel.getAxisTitleY();
		// When legend is false, the legend cell in the main row and the padding cells below it in
		// the X caption and X title rows are all left out.
		boolean legendFromModel = stackedBarGraphDataModel.getLegend();

		// log
		if (LoggerHolder.getLogger() != null) {
			// Every log call in this method is guarded by this same null check, so no log output
			// is produced when no logger is installed.
			LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
					"I90000", null);

			// Produces one trace line such as "id=g1, width = 300, legend =true". Null width,
			// height and titles are omitted, while id and legend are always present.
			StringBuffer traceMsg = new StringBuffer();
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

		// JSON形式に変換する。
		JSONUtil jsonutil = new JSONUtil();
		try {
			// Any exception from the serializer is converted into a WcgInternalException with code
			// E90005, so callers see only IOException or WcgException.
			jsonString = jsonutil.objectToJson(dataModel.getGraphData());
		} catch (Exception e) {
			// The trace message and the exception carry the same code and arguments. jsonString
			// still holds whatever it held before this call, because the failed assignment never
			// took place.
			if (LoggerHolder.getLogger() != null) {
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME,
						methodName, "E90005",
						new Object[] { "graphData", jsonString });
			}
			throw new WcgInternalException(CLASSNAME, methodName,
					"E90005", new Object[] { "graphData", jsonString });
		}

		// 「width：100%，height:50」のように一部100%に指定された場合はjsonStringにwidth(またはheight)：「100%」を追加する
		if ("100%".equals(widthFromModel) && "100%".equals(heightFromModel)) {

			// 最後の「}」を削除する
			jsonString = jsonString.substring(0, jsonString.length() - 2);
			// jsonStringBufferに追加
			StringBuffer jsonStringBuffer = new StringBuffer(jsonString);
			// This branch runs only when width and height are both exactly "100%" (case-sensitive;
			// null never matches). The substring above drops the last two characters of the JSON,
			// and the appends rebuild the tail as " , width:'100%' , height:'100%' } ". A
			// serialized string shorter than two characters would make substring throw.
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

			// 最後の「}」を削除する
			jsonString = jsonString.substring(0, jsonString.length() - 2);

			// jsonStringBufferに追加
			StringBuffer jsonStringBuffer = new StringBuffer(jsonString);

			// Only width is exactly "100%" here. The tail becomes ",width:'100%'}" with no spaces,
			// and height is left as serialized, whether it is null or a fixed size.
			jsonStringBuffer.append(",");
			jsonStringBuffer.append("width");
			jsonStringBuffer.append(":");
			jsonStringBuffer.append("'");
			jsonStringBuffer.append("100%");
			jsonStringBuffer.append("'}");

			jsonString = jsonStringBuffer.toString();

		} else if ("100%".equals(heightFromModel)) {

			// 最後の「}」を削除する
			jsonString = jsonString.substring(0, jsonString.length() - 2);

			// jsonStringBufferに追加
			StringBuffer jsonStringBuffer = new StringBuffer(jsonString);

			// Only height is exactly "100%" here (width is not), giving the tail
			// ",height:'100%'}". When neither value is "100%", the serialized JSON is passed on
			// unchanged.
			jsonStringBuffer.append(",");
			jsonStringBuffer.append("height");
			jsonStringBuffer.append(":");
			jsonStringBuffer.append("'");
			jsonStringBuffer.append("100%");
			jsonStringBuffer.append("'}");
			jsonString = jsonStringBuffer.toString();
		}

		// jsonStringをJavaScriptスクリプトタグの中に出力する

		// スクリプトタグの開始
		writerIF.writeText("\n");
		// Everything up to the matching endElement is JavaScript text. It starts with the style
		// array and then constructs and registers the controller.
		writerIF.startElement("script");
		writerIF.writeAttribute("type", "text/javascript");
		writerIF.closeTag();
		writerIF.writeText("\n");

		// スタイルシート部
		StringBuffer wcgStackedBarGraphStyleSheetLogic = new StringBuffer(1024);

		// ロジック部
		StringBuffer wcgStackedBarGraphLogic = new StringBuffer(1024);

		// A new numbered ID is taken from the numberer on each call. It becomes the controller's
		// first constructor argument and is written without surrounding quotes, unlike the graph
		// ID and JSON arguments.
		uicId = numberer.createNewId();
		// _wcgVars.tmp is first reset to an empty Array and filled with class names. The logic
		// part later reassigns the same variable to the controller.
		wcgStackedBarGraphStyleSheetLogic.append("_wcgVars.tmp");
		wcgStackedBarGraphStyleSheetLogic.append("= new ");
		wcgStackedBarGraphStyleSheetLogic.append("Array");
		wcgStackedBarGraphStyleSheetLogic.append("(");
		wcgStackedBarGraphStyleSheetLogic.append(");");
		wcgStackedBarGraphStyleSheetLogic.append("\n");

		// Add style sheet
		WcgUtil.addWcgVarsTmp(wcgStackedBarGraphStyleSheetLogic,
				"[\"BARGRAPH_GRAPH_AREA\"] = ", look.getStackedBarGraphArea());
		// This call and the others around it each receive the script buffer, a bracketed key
		// ending in " = ", and one class name from the look. There are fourteen keys in all, from
		// BARGRAPH_GRAPH_AREA to BARGRAPH_LEGEND_MARKER. Most of the same look getters also supply
		// class attributes in the HTML below.
		WcgUtil.addWcgVarsTmp(wcgStackedBarGraphStyleSheetLogic,
				"[\"BARGRAPH_PLOTTING_AREA\"] = ", look
						.getStackedBarGraphPlottingArea());
		WcgUtil.addWcgVarsTmp(wcgStackedBarGraphStyleSheetLogic,
				"[\"BARGRAPH_TITLE\"] = ", look.getStackedBarGraphTitle());
		WcgUtil.addWcgVarsTmp(wcgStackedBarGraphStyleSheetLogic,
				"[\"BARGRAPH_TITLE_X\"] = ", look.getStackedBarGraphAxisTitleX());
		WcgUtil.addWcgVarsTmp(wcgStackedBarGraphStyleSheetLogic,
				"[\"BARGRAPH_TITLE_Y\"] = ", look.getStackedBarGraphAxisTitleY());
		WcgUtil.addWcgVarsTmp(wcgStackedBarGraphStyleSheetLogic,
				"[\"BARGRAPH_AXIS_CAPTION_X_AREA\"] = ", look
						.getStackedBarGraphAxisCaptionXArea());
		WcgUtil.addWcgVarsTmp(wcgStackedBarGraphStyleSheetLogic,
				"[\"BARGRAPH_AXIS_CAPTION_Y_AREA\"] = ", look
						.getStackedBarGraphAxisCaptionYArea());
		WcgUtil.addWcgVarsTmp(wcgStackedBarGraphStyleSheetLogic,
				"[\"BARGRAPH_CAPTION_X\"] = ", look.getStackedBarGraphCaptionX());
		WcgUtil.addWcgVarsTmp(wcgStackedBarGraphStyleSheetLogic,
				"[\"BARGRAPH_CAPTION_Y\"] = ", look.getStackedBarGraphCaptionY());
		WcgUtil.addWcgVarsTmp(wcgStackedBarGraphStyleSheetLogic,
				"[\"BARGRAPH_LEGEND_TEXT\"] = ", look.getStackedBarGraphLegendText());
		WcgUtil.addWcgVarsTmp(wcgStackedBarGraphStyleSheetLogic,
				"[\"BARGRAPH_LEGEND_AREA\"] = ", look.getStackedBarGraphLegendArea());
		WcgUtil.addWcgVarsTmp(wcgStackedBarGraphStyleSheetLogic,
				"[\"BARGRAPH_LEGENDS_AREA\"] = ", look.getStackedBarGraphLegendsArea());
		WcgUtil.addWcgVarsTmp(wcgStackedBarGraphStyleSheetLogic,
				"[\"BARGRAPH_EACH_LEGEND_AREA\"] = ", look
						.getStackedBarGraphEachLegendArea());
		WcgUtil.addWcgVarsTmp(wcgStackedBarGraphStyleSheetLogic,
				"[\"BARGRAPH_LEGEND_MARKER\"] = ", look
						.getStackedBarGraphLegendMarker());

		// スタイルシート部の出力
		writerIF.writeText(wcgStackedBarGraphStyleSheetLogic.toString());

		// ロジック部を出力
		wcgStackedBarGraphLogic.append("_wcgVars.tmp");
		wcgStackedBarGraphLogic.append("= new ");
		// Builds _wcgVars.tmp= new WcgStackedBarGraphUIC(<uicId>, "<graph id>", "<json>",
		// _wcgVars.tmp). The right-hand side is evaluated first, so the controller receives the
		// style array before tmp is overwritten with the controller itself.
		wcgStackedBarGraphLogic.append(UIC_STACKEDBARGRAPH_CLASSNAME);
		wcgStackedBarGraphLogic.append("(");
		wcgStackedBarGraphLogic.append(EscapeUtil.escapeJsString(uicId));
		wcgStackedBarGraphLogic.append(", ");

		wcgStackedBarGraphLogic.append("\"");
		wcgStackedBarGraphLogic
				.append(EscapeUtil.escapeJsString(idNamer.getGraphId()));

		wcgStackedBarGraphLogic.append("\"");
		wcgStackedBarGraphLogic.append(", ");

		wcgStackedBarGraphLogic.append("\"");
		// The controller receives the possibly patched JSON as a quoted string argument, not as an
		// object literal.
		wcgStackedBarGraphLogic.append(EscapeUtil.escapeJsString(jsonString));

		wcgStackedBarGraphLogic.append("\"");

		wcgStackedBarGraphLogic.append(", ");
		wcgStackedBarGraphLogic.append("_wcgVars.tmp");
		wcgStackedBarGraphLogic.append(");");
		wcgStackedBarGraphLogic.append("\n");

		// Registration reads the same temporary variable, so it must come after the construction
		// line within the same script.
		wcgStackedBarGraphLogic.append("_wcgVars.uicManager");
		wcgStackedBarGraphLogic.append(".registUIController(");
		wcgStackedBarGraphLogic.append("_wcgVars.tmp"); // 一時変数
		wcgStackedBarGraphLogic.append(");");
		wcgStackedBarGraphLogic.append("\n");

		// スクリプトロジック部の出力
		writerIF.writeText(wcgStackedBarGraphLogic.toString());

		// スクリプトタグの終了
		writerIF.endElement("script");
		writerIF.writeText("\n");

		// グラフ描画エリア部
		writerIF.startElement("div");
		// The outer div uses the model id as given, while the plotting area and the Y caption area
		// use IDs derived by idNamer.
		writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(dataModel
				.getId()));
		writerIF.closeTag();

		writerIF.writeText("\n");
		// Opens the outer layout table with the model's own width and height and the graph area
		// class. The table stays open until the very end of the method, after every optional row.
		WcgUtil.addTableClass(writerIF, "0", "0", "0", widthFromModel,
				heightFromModel, look.getStackedBarGraphArea());

		// If there is no title, do not output the title row
		if (titleFromModel != null) {
			writerIF.writeText("\n");
			writerIF.startElement("tr");
			writerIF.closeTag();

			writerIF.writeText("\n");
			writerIF.startElement("td");
			// The title cell spans a fixed column count from WcgConstants, not one computed from
			// which axis, caption and legend cells are actually present.
			writerIF.writeAttribute("colspan", WcgConstants.GRAPH_TITLE_COLSPAN);
			writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
					.getStackedBarGraphTitle()));
			writerIF.closeTag();
			writerIF.writeText(EscapeUtil.escapeHtmlAttr(titleFromModel));
			writerIF.endElement("td");

			writerIF.writeText("\n");
			writerIF.endElement("tr");
		}

		writerIF.writeText("\n");
		// This main row is always written. From left to right it holds the optional Y axis title
		// cell, the Y caption column, the plotting cell and the optional legend cell.
		writerIF.startElement("tr");
		writerIF.closeTag();
		writerIF.writeText("\n");

		// if there is no y axis, do not output the <td>
		if (axisTitleYFromModel != null) {
			writerIF.startElement("td");
			writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
					.getStackedBarGraphAxisTitleY()));
			writerIF.writeAttribute("valign", EscapeUtil.escapeHtmlAttr("center"));
			writerIF.closeTag();
			writerIF.writeText(EscapeUtil.escapeHtmlAttr(axisTitleYFromModel));
			writerIF.endElement("td");
			writerIF.writeText("\n");
		}

		// y軸目盛ラベルのエリア部のdivが存在する場合
		ArrayList captionsList = idNamer.getYCaptionsId();
		// An empty ID list means the whole Y caption column, including its area div and inner
		// table, is left out.
		if (captionsList.size() > 0) {
			writerIF.startElement("td");
			writerIF.writeAttribute("height", EscapeUtil.escapeHtmlAttr("100%"));
			writerIF.writeAttribute("align", "right");
			writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
					.getStackedBarGraphAxisCaptionYArea()));
			writerIF.closeTag();
			writerIF.writeText("\n");

			// y軸目盛ラベルのエリア
			writerIF.startElement("div");
			writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(idNamer
					.getYCaptionsAreaId()));
			writerIF
					.writeAttribute("style",
							"position:relative;width:100%;height:100%;border:0px;");
			writerIF.closeTag();

			// y軸キャプションの表示エリア
			WcgUtil.addTableClass(writerIF, "0", "0", "0", "100%", "100%", null);
			writerIF.writeText("\n");

			// Walking from the last index to the first puts the first list entry in the bottom
			// row. For example, with [0, 50] the rows read "50" and then "0".
			for (int i = yCaptionsList.size() - 1; i >= 0; i--) {
				CaptionInfo yCaption = (CaptionInfo) yCaptionsList.get(i);

				writerIF.startElement("tr");
				writerIF.startElement("td");

				writerIF.startElement("div");
				writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
						.getStackedBarGraphCaptionY()));
				// Each caption div gets its own generated ID, taken from captionsList at the same
				// index as the caption text.
				writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr((String) captionsList.get(i)));
				writerIF.writeAttribute("valign", EscapeUtil.escapeHtmlAttr("center"));
				writerIF.writeText(EscapeUtil.escapeHtmlAttr(yCaption.getCaption()));
				writerIF.endElement("div");

				writerIF.endElement("td");
				writerIF.endElement("tr");
				writerIF.writeText("\n");
			}

			writerIF.writeText("\n");
			writerIF.endElement("table");

			writerIF.endElement("div");
			writerIF.endElement("td");
		}

		// folollowing is the graph drawing part
		writerIF.writeText("\n");
		// The plotting cell is always written and asks for 100% width and height, filling the
		// space left by the caption and legend cells.
		writerIF.startElement("td");
		writerIF.writeAttribute("width", "100%");
		writerIF.writeAttribute("height", "100%");
		writerIF.closeTag();

		writerIF.writeText("\n");
		// The div is written empty, with id and name both set to the drawing area ID. Nothing in
		// this method writes bars into it.
		writerIF.startElement("div");
		writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(idNamer
				.getGraphDrawingAreaId()));
		writerIF.writeAttribute("name", EscapeUtil.escapeHtmlAttr(idNamer
				.getGraphDrawingAreaId()));
		writerIF
				.writeAttribute("style",
						"position: relative;width:100%; height:100%;border:1px solid;");
		writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
				.getStackedBarGraphPlottingArea()));
		writerIF.closeTag();

		writerIF.writeText("\n");

		writerIF.endElement("div");

		writerIF.writeText("\n");
		writerIF.endElement("td");

		writerIF.writeText("\n");

		// レジェンドエリア部
		if (legendFromModel == true) {
			writerIF.startElement("td");
			writerIF.writeAttribute("align", EscapeUtil.escapeHtmlAttr("center"));
			writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
					.getStackedBarGraphLegendArea()));
			writerIF.closeTag();

			// レジェンド部の中の枠部分のtable要素
			writerIF.writeText("\n");
			// A borderless table wraps the legend so that four non-breaking spaces can pad it on
			// both the left and the right.
			WcgUtil.addTable(writerIF, "0", "0", "0");

			// レジェンド部の<td>内の左の余白あけ
			writerIF.writeText("\n");
			writerIF.startElement("tr");
			writerIF.closeTag();
			writerIF.writeText("\n");
			writerIF.startElement("td");
			writerIF.closeTag();
			writerIF.writeText("&nbsp;");
			writerIF.writeText("&nbsp;");
			writerIF.writeText("&nbsp;");
			writerIF.writeText("&nbsp;");
			writerIF.endElement("td");

			writerIF.writeText("\n");

			// 内部にtableを作る
			writerIF.startElement("td");
			writerIF.closeTag();
			writerIF.writeText("\n");
			writerIF.startElement("div");
			writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
					.getStackedBarGraphLegendsArea()));
			writerIF.closeTag();
			writerIF.writeText("\n");
			writerIF.startElement("table");
			writerIF.closeTag();
			// One legend row is written for each entry of the data list, in list order. An empty
			// list still produces the legend cell and an empty inner table.
			ArrayList graphDataList = dataModel.getGraphData().getDataList();
			for (int i = 0; i < graphDataList.size(); i++) {
				StackedBarGraphData dataRow = (StackedBarGraphData) graphDataList
						.get(i);

				writerIF.writeText("\n");
				writerIF.startElement("tr");
				writerIF.closeTag();
				writerIF.writeText("\n");

				writerIF.startElement("td");
				writerIF.writeAttribute("class", EscapeUtil
						.escapeHtmlAttr(look
								.getStackedBarGraphEachLegendArea()));
				writerIF.closeTag();
				writerIF.writeText("\n");

				writerIF.startElement("table");
				writerIF.writeAttribute("border", EscapeUtil.escapeHtmlAttr("0"));
				writerIF.closeTag();
				writerIF.writeText("\n");
				writerIF.startElement("tr");
				writerIF.closeTag();
				writerIF.writeText("\n");

				// レジェンドマーカーを出力する(色指定がなければ画像を使う)
				writerIF.startElement("td");
				writerIF.startElement("div");
				writerIF.writeAttribute("class", EscapeUtil
						.escapeHtmlAttr(look
								.getStackedBarGraphLegendMarker()));
				// A data row with a color gets a marker div whose background is that color.
				// Without a color, a 16px by 16px image from getBgImageSrc is placed inside the
				// div instead.
				if (dataRow.getColor() != null) {
					writerIF.writeAttribute("style",
							"background:"
									+ EscapeUtil.escapeHtmlAttr(dataRow
											.getColor()));
					writerIF.closeTag();
				} else {
					writerIF.closeTag();
					writerIF.startElement("img");
					writerIF.writeAttribute("src", EscapeUtil
							.escapeHtmlAttr(dataRow.getBgImageSrc()));
					writerIF.writeAttribute("height", "16px");
					writerIF.writeAttribute("width", "16px");
				}

				writerIF.endElement("div");
				writerIF.endElement("td");

				writerIF.startElement("td");
				writerIF.writeAttribute("class", EscapeUtil
						.escapeHtmlAttr(look
								.getStackedBarGraphLegendText()));
				writerIF.closeTag();
				// A null legend title produces an empty text cell, so every legend row keeps both
				// of its cells.
				if (dataRow.getLegendTitle() != null) {
					writerIF.writeText(EscapeUtil
							.escapeHtmlText(dataRow.getLegendTitle()));
				} else {
					writerIF.writeText("");
				}

				writerIF.endElement("td");
				writerIF.writeText("\n");
				writerIF.endElement("tr");
				writerIF.writeText("\n");
				writerIF.endElement("table");
				writerIF.writeText("\n");
				writerIF.endElement("td");
				writerIF.writeText("\n");
				writerIF.endElement("tr");
			}
			writerIF.writeText("\n");
			writerIF.endElement("table");
			writerIF.writeText("\n");
			writerIF.endElement("div");
			writerIF.writeText("\n");
			writerIF.endElement("td");
			writerIF.writeText("\n");

			// レジェンド部の<td>内の右の余白あけ
			writerIF.startElement("td");
			writerIF.closeTag();
			writerIF.writeText("&nbsp;");
			writerIF.writeText("&nbsp;");
			writerIF.writeText("&nbsp;");
			writerIF.writeText("&nbsp;");

			writerIF.endElement("td");
			writerIF.writeText("\n");

			writerIF.endElement("tr");
			writerIF.writeText("\n");
			writerIF.endElement("table");
			writerIF.writeText("\n");

			writerIF.endElement("td");
			writerIF.writeText("\n");
		}

		// Closes the main row that holds the Y caption column, the plotting cell and the legend.
		writerIF.endElement("tr");
		writerIF.writeText("\n");

		// if there are no x axis captions, do not output

		// follow is the x axis captions part
		if (xCaptionsList.size() > 0) {
			// Written only when there is at least one X caption. It adds an empty cell under each
			// Y axis title, Y caption and legend cell present in the main row, so that the caption
			// cell lines up with the plotting cell.
			writerIF.startElement("tr");
			writerIF.closeTag();
			writerIF.writeText("\n");

			// if there is no y axis title, do not output this <td>.
			if (axisTitleYFromModel != null) {
				writerIF.startElement("td");
				writerIF.closeTag();
				writerIF.writeText("&nbsp;");
				writerIF.endElement("td");
			}

			// if there is no y axis captions, do not output this <td>.
			if (yCaptionsList.size() > 0) {
				writerIF.startElement("td");
				writerIF.closeTag();
				writerIF.writeText("&nbsp;");
				writerIF.endElement("td");
			}

			writerIF.writeText("\n");

			writerIF.startElement("td");
			writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
					.getStackedBarGraphAxisCaptionXArea()));
			writerIF.closeTag();
			writerIF.writeText("\n");

			// x軸キャプションの表示エリア
			writerIF.startElement("table");
			writerIF.writeAttribute("border", EscapeUtil.escapeHtmlAttr("0"));
			writerIF.writeAttribute("width", EscapeUtil.escapeHtmlAttr("100%"));
			writerIF.closeTag();

			writerIF.writeText("\n");
			writerIF.startElement("tr");
			writerIF.closeTag();
			writerIF.writeText("\n");

			float width = 100;
			// Each caption gets an equal float share of 100 percent. For example, 4 captions give
			// "25.0%" and 3 give "33.333332%". The size check above keeps the divisor from being
			// zero.
			float xCaptions = width / xCaptionsList.size();
			for (int i = 0; i < xCaptionsList.size(); i++) {
				CaptionInfo xCaption = (CaptionInfo) xCaptionsList.get(i);

				writerIF.startElement("td");
				writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
						.getStackedBarGraphCaptionX()));
				writerIF.writeAttribute("valign", EscapeUtil.escapeHtmlAttr("top"));
				writerIF.writeAttribute("width", EscapeUtil.escapeHtmlAttr(xCaptions
						+ "%"));

				writerIF.writeAttribute("align", EscapeUtil.escapeHtmlAttr("center"));
				writerIF.closeTag();
				writerIF.writeText(EscapeUtil.escapeHtmlAttr(xCaption.getCaption()));
				writerIF.endElement("td");

				writerIF.writeText("\n");
			}

			writerIF.endElement("tr");
			writerIF.writeText("\n");
			writerIF.endElement("table");
			writerIF.writeText("\n");
			writerIF.endElement("td");

			writerIF.writeText("\n");

			// if there is no legend, do not output this <td>.
			if (legendFromModel == true) {
				// This padding under the legend column keeps the caption row's cells aligned with
				// the main row.
				writerIF.startElement("td");
				writerIF.closeTag();
				writerIF.writeText("&nbsp;");
				writerIF.endElement("td");
				writerIF.writeText("\n");
			}
			writerIF.endElement("tr");
			writerIF.writeText("\n");
		}

		// if there is no x axis title, do not output the follows.
		if (axisTitleXFromModel != null) {
			// follow is the x axis title part
			writerIF.startElement("tr");
			// Appears only when the X axis title is not null. It pads the same columns as the
			// caption row, so the title sits under the plotting cell, with a trailing padding cell
			// when the legend is shown.
			writerIF.closeTag();
			writerIF.writeText("\n");

			// if there is no y axis title, do not output this <td>.
			if (axisTitleYFromModel != null) {
				writerIF.startElement("td");
				writerIF.closeTag();
				writerIF.writeText("&nbsp;");
				writerIF.endElement("td");
			}
			writerIF.writeText("\n");

			// if there is no y axis captions, do not output this <td>.
			if (yCaptionsList.size() > 0) {
				writerIF.startElement("td");
				writerIF.closeTag();
				writerIF.writeText("&nbsp;");
				writerIF.endElement("td");
			}

			writerIF.startElement("td");
			writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
					.getStackedBarGraphAxisTitleX()));
			writerIF.closeTag();
			writerIF.writeText(EscapeUtil.escapeHtmlAttr(axisTitleXFromModel));
			writerIF.endElement("td");
			writerIF.writeText("\n");

			if (legendFromModel == true) {
				writerIF.startElement("td");
				writerIF.closeTag();
				writerIF.writeText("&nbsp;");
				writerIF.endElement("td");
			}

			writerIF.endElement("tr");
		}

		// end of the whole gadget tab
		writerIF.writeText("\n");
		// Closes the outer table and div opened right after the script block.
		writerIF.endElement("table");

		writerIF.writeText("\n");
		writerIF.endElement("div");

		// Logs the method's end only when a logger is present, matching the guarded start message.
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
					"I90001", null);
		}
	}
}
