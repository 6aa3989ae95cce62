/*
 * Renders a pie graph as an inline script followed by an HTML fragment. The graph data is
 * serialized to JSON, and width, height and clickHandler properties are spliced onto that JSON
 * text. The script stores the look's class names in _wcgVars.tmp, then constructs and registers a
 * WcgPieGraphUIC with a fresh controller id. After the script come a div keyed by the model id, a
 * table holding the optional title, an empty drawing-area div and an optional legend column, and a
 * separate row of percentage captions. The fields uicId, idNamer and jsonString are set anew on
 * each writePieGraphTag call and tie the script to the element ids and event handlers written
 * after it.
 */
package jp.co.elbelio.soft.sed.common.component.html.graph;

import java.io.IOException;
import java.util.ArrayList;

import jp.co.elbelio.soft.sed.common.component.bean.graph.JSONUtil;
import jp.co.elbelio.soft.sed.common.component.bean.graph.PieGraph;
import jp.co.elbelio.soft.sed.common.component.bean.graph.PieGraphData;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.constant.WcgConstants;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.graph.PieGraphLook;
import jp.co.elbelio.soft.sed.common.component.model.graph.PieGraphDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * グラフライター
 */
public class PieGraphGUIFragmentWriter extends PieGraphGUIFragmentWriterBase {
    /** クラス名。 */
    private static final String CLASSNAME = "PieGraphGUIFragmentWriter";

    /** UICクラス名。 */
    private static final String UIC_PIEGRAPH_CLASSNAME = "WcgPieGraphUIC";

    /** UICID */
    private String uicId = null;

    /** GraphId、凡例ID、各項目IDを作成する為のクラス */
    private IdNamer idNamer = null;

    /** 出力するJSON文字バッファ */
    private String jsonString = null;

    /**
     * コンストラクタ。
     * 
     * @param writerIF writerIF
     * @param dataModel dataModel
     * @param look look
     * @param numberer numberer
     */
    public PieGraphGUIFragmentWriter(HTMLWriterIF writerIF, PieGraphDataModel dataModel, PieGraphLook look,
            Numberer numberer) {
        // Only stores the writer, model, look and numberer in the base classes; nothing is written
        // until writePieGraphTag is called.
        super(writerIF, dataModel, look, numberer);
    }

    /**
     * 円グラフ部品として要求されたHTMLを出力する。
     * 
     * @throws WcgInternalException 円グラフエラー例外。
     * @throws WcgException 例外。
     * @throws IOException 入出力例外。
     */
    public void writePieGraphTag() throws IOException, WcgException {
        String methodName = "writePieGraphTag";

        PieGraphDataModel pieGraphDataModel = dataModel;

        // IDを取得
        String idFromModel = pieGraphDataModel.getId();
        // 幅を取得
        String widthFromModel = pieGraphDataModel.getWidth();
        // 高さ
        String heightFromModel = pieGraphDataModel.getHeight();
        // タイトルを取得
        String titleFromModel = pieGraphDataModel.getTitle();
        // 属性装飾情報
        String tmpVar = null;

        // 凡例表示の有無
        boolean legendFromModel = pieGraphDataModel.getLegend();

        // ロガーが存在する場合
        if (LoggerHolder.getLogger() != null) {

            // The trace text is built only when a logger exists. Width, height and title are
            // appended only when non-null, so with height and title null it reads e.g. "id=g1,
            // width = 100%, legend =true".
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

            StringBuffer traceMsg = new StringBuffer();

            traceMsg.append(new StringBuffer().append("id=").append(idFromModel).toString());

            if (widthFromModel != null) {

                traceMsg.append(new StringBuffer().append(", width = ").append(widthFromModel).toString());

            }

            if (heightFromModel != null) {

                traceMsg.append(new StringBuffer().append(", height = ").append(heightFromModel).toString());

            }

            if (titleFromModel != null) {

                traceMsg.append(new StringBuffer().append(", title =").append(titleFromModel).toString());

            }

            traceMsg.append(new StringBuffer().append(", legend =").append(legendFromModel).toString());

            Object[] obj = {traceMsg.toString()};
            LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "I90002", obj);

        }

        // IDの作成
        idNamer = new IdNamer(pieGraphDataModel.getId());

        // グラフデータ取得
        PieGraph pieGraph = this.dataModel.getGraphData();
        pieGraph = this.dataModel.getGraphData();

        // Caption ids are derived from the same data list that the caption loop later indexes, so
        // the i-th caption id is paired with the i-th PieGraphData.
        ArrayList sectorCaptionsList = pieGraph.getDataList();
        idNamer.setSectorCaptionsId(sectorCaptionsList);

        // JSON文字生成用のクラス
        JSONUtil jsonutil = new JSONUtil();

        // JSON文字を取得する。
        try {
            // Any exception from serialization is logged and rethrown as WcgInternalException with
            // code E90005, and at that point no HTML has been written yet.
            jsonString = jsonutil.objectToJson(pieGraph);
        } catch (Exception e) {
            if (LoggerHolder.getLogger() != null) {
                LoggerHolder.getLogger()
                        .printTraceMsg(CLASSNAME, methodName, "E90005", new Object[] {"graphData", jsonString});
            }
            throw new WcgInternalException(CLASSNAME, methodName, "E90005", new Object[] {"graphData", jsonString});
        }

        // 幅、高さを100%指定の場合の処理 JSON文字に幅、高さを指定する。
        if ("100%".equals(widthFromModel) && "100%".equals(heightFromModel)) {

            // Both sizes at 100%: the last two characters of the serialized text are dropped and
            // replaced by " , width:'100%' , height:'100%' } ".
            jsonString = jsonString.substring(0, jsonString.length() - 2);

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

            // 幅を100%指定の場合
        } else if ("100%".equals(widthFromModel)) {

            // Only the width at 100%: the last two characters are replaced by ",width:'100%'}".
            jsonString = jsonString.substring(0, jsonString.length() - 2);

            StringBuffer jsonStringBuffer = new StringBuffer(jsonString);
            jsonStringBuffer.append(",");
            jsonStringBuffer.append("width");
            jsonStringBuffer.append(":");
            jsonStringBuffer.append("'");
            jsonStringBuffer.append("100%");
            jsonStringBuffer.append("'}");

            jsonString = jsonStringBuffer.toString();

            // 高さを100%指定の場合
        } else if ("100%".equals(heightFromModel)) {

            // Only the height at 100%: the last two characters are replaced by ",height:'100%'}".
            jsonString = jsonString.substring(0, jsonString.length() - 2);

            StringBuffer jsonStringBuffer = new StringBuffer(jsonString);
            jsonStringBuffer.append(",");
            jsonStringBuffer.append("height");
            jsonStringBuffer.append(":");
            jsonStringBuffer.append("'");
            jsonStringBuffer.append("100%");
            jsonStringBuffer.append("'}");

            jsonString = jsonStringBuffer.toString();

        }

        // 幅、高さが両方100%だったときの処理
        if ("100%".equals(widthFromModel) && "100%".equals(heightFromModel)) {
            // This second pass trims the closing again so that clickHandler can follow. When both
            // sizes are 100%, it removes the "} " just written, leaving a trailing space.
            jsonString = jsonString.substring(0, jsonString.length() - 2);

            // 幅と高さどちらかが100%だったときの処理
        } else if ("100%".equals(widthFromModel) || "100%".equals(heightFromModel)) {
            // Exactly one size at 100%: only the single "}" appended above is removed, e.g.
            // ",width:'100%'}" becomes ",width:'100%'".
            jsonString = jsonString.substring(0, jsonString.length() - 1);

            // 幅と高さ両方が100%ではないときの処理
        } else if (!("100%".equals(widthFromModel) && "100%".equals(heightFromModel))) {
            // Neither size at 100%: the JSON text is still untouched here, so its last two
            // characters are dropped now.
            jsonString = jsonString.substring(0, jsonString.length() - 2);
        }

        // Adds the JS-escaped handler and the final " }". Traced for the width-only case: the text
        // ending ",width:'100%'" becomes ",width:'100%',clickHandler:'h' }".
        StringBuffer jsonStringBuffer = new StringBuffer();
        jsonStringBuffer.append(",");
        jsonStringBuffer.append("clickHandler:");
        jsonStringBuffer.append("'");
        jsonStringBuffer.append(EscapeUtil.escapeJsString(this.dataModel.getClickHandler()));
        jsonStringBuffer.append("' }");

        // jsonStringにJSON文字を結合する。
        jsonString = new StringBuffer().append(jsonString).append(jsonStringBuffer.toString()).toString();

        // UIControllerID取得
        this.uicId = numberer.createNewId();

        // グラフのCanvas開始
        writerIF.writeText("\n");
        // The uicId created just above must exist before this script is written, because both the
        // controller constructor call and the caption event handlers embed it.
        writerIF.startElement("script");
        writerIF.writeAttribute("type", "text/javascript");
        writerIF.closeTag();
        writerIF.writeText("\n");

        StringBuffer wcgPieGraphStyleSheetLogic = new StringBuffer(1024);
        // _wcgVars.tmp first holds the look's class names keyed by area name. It must be filled
        // before the controller line, which passes it as the last constructor argument and then
        // overwrites _wcgVars.tmp with the controller.
        wcgPieGraphStyleSheetLogic.append("_wcgVars.tmp= new Array();\n");
        // テンポラリ変数に装飾情報を代入(グラフ全体)
        WcgUtil.addWcgVarsTmp(wcgPieGraphStyleSheetLogic, "[\"PIEGRAPH_GRAPH_AREA\"] = ", this.look.getPieGraphArea());
        // テンポラリ変数に装飾情報を代入(描画領域)
        WcgUtil.addWcgVarsTmp(wcgPieGraphStyleSheetLogic, "[\"PIEGRAPH_PLOTTING_AREA\"] = ", this.look
                .getPieGraphPlottingArea());
        // テンポラリ変数に装飾情報を代入(タイトル)
        WcgUtil.addWcgVarsTmp(wcgPieGraphStyleSheetLogic, "[\"PIEGRAPH_TITLE\"] = ", this.look.getPieGraphTitle());
        // テンポラリ変数に装飾情報を代入(キャプション)
        WcgUtil.addWcgVarsTmp(wcgPieGraphStyleSheetLogic, "[\"PIEGRAPH_CAPTION_TEXT\"] =", this.look
                .getPieGraphCaptionText());
        // テンポラリ変数に装飾情報を代入(凡例エリア)
        WcgUtil.addWcgVarsTmp(wcgPieGraphStyleSheetLogic, "[\"PIEGRAPH_LEGEND_AREA\"] = ", this.look
                .getPieGraphLegendArea());
        // テンポラリ変数に装飾情報を代入(凡例エリア)
        WcgUtil.addWcgVarsTmp(wcgPieGraphStyleSheetLogic, "[\"PIEGRAPH_LEGENDS_AREA\"] = ", this.look
                .getPieGraphLegendsArea());
        // テンポラリ変数に装飾情報を代入(凡例の各項目)
        WcgUtil.addWcgVarsTmp(wcgPieGraphStyleSheetLogic, "[\"PIEGRAPH_EACH_LEGEND_AREA\"] = ", this.look
                .getPieGraphEachLegendArea());
        // テンポラリ変数に装飾情報を代入(凡例マーカー)
        WcgUtil.addWcgVarsTmp(wcgPieGraphStyleSheetLogic, "[\"PIEGRAPH_LEGEND_MARKER\"] = ", this.look
                .getPieGraphLegendMarker());
        // テンポラリ変数に装飾情報を代入(凡例項目のテキスト)
        WcgUtil.addWcgVarsTmp(wcgPieGraphStyleSheetLogic, "[\"PIEGRAPH_LEGEND_TEXT\"] = ", this.look
                .getPieGraphLegendText());

        // Canvasの文字バッファにWCGScriptを出力する。
        writerIF.writeText(wcgPieGraphStyleSheetLogic.toString());

        // UIコントローラの生成と登録
        StringBuffer wcgPieGraphLogic = new StringBuffer(1024);
        // Emits "_wcgVars.tmp= new WcgPieGraphUIC(<uicId>, "<graphId>", "<json>", _wcgVars.tmp);"
        // followed by the registerUIController call. The uicId is written without quotes, while
        // the graph id and JSON are JS-escaped inside double quotes.
        wcgPieGraphLogic.append("_wcgVars.tmp= new WcgPieGraphUIC(").append(
                new StringBuffer().append(EscapeUtil.escapeJsString(this.uicId)).append(", ").append("\"").append(
                        EscapeUtil.escapeJsString(this.idNamer.getGraphId())).append("\"").append(", ").append("\"")
                        .append(EscapeUtil.escapeJsString(this.jsonString)).append("\"").append(", ").append("_wcgVars.tmp").append(");")
                        .append("\n").toString()).append("_wcgVars.uicManager.registUIController(_wcgVars.tmp);\n");

        writerIF.writeText(wcgPieGraphLogic.toString());

        // グラフのCanvas終了
        writerIF.endElement("script");

        // 全体の div 開始
        writerIF.writeText("\n");
        writerIF.startElement("div");
        // The outer div uses the model id itself; the inner element ids come from idNamer, which
        // was built from that same id.
        writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(this.dataModel.getId()));
        writerIF.closeTag();
        writerIF.writeText("\n");

        // グラフ全体を囲むテーブル開始
        WcgUtil.addTableClass(writerIF, "0", "0", "0", widthFromModel, heightFromModel, this.look.getPieGraphArea());
        writerIF.writeText("\n");

        // タイトルがある場合のみ、タイトルを出力
        if (this.dataModel.getTitle() != null) {

            // The title row exists only when the model has a title, and its single cell spans
            // WcgConstants.PIEGRAPH_TITLE_COLSPAN columns.
            writerIF.startElement("tr");
            writerIF.closeTag();
            writerIF.writeText("\n");

            writerIF.startElement("td");
            writerIF.writeAttribute("colspan", WcgConstants.PIEGRAPH_TITLE_COLSPAN);
            writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getPieGraphTitle()));
            writerIF.writeAttribute("align", EscapeUtil.escapeHtmlAttr("center"));
            writerIF.closeTag();

            writerIF.writeText(EscapeUtil.escapeHtmlAttr(titleFromModel));

            writerIF.endElement("td");
            writerIF.writeText("\n");

            writerIF.endElement("tr");
            writerIF.writeText("\n");

        }

        // 描画領域の HTML を生成

        // 外側のHTMLの作成
        writerIF.startElement("tr");
        writerIF.closeTag();
        writerIF.writeText("\n");

        // 横
        writerIF.startElement("td");
        writerIF.writeAttribute("width", "100%");
        writerIF.writeAttribute("height", "100%");
        writerIF.closeTag();

        // The drawing-area div gets its id and name from idNamer plus the plotting-area class, and
        // it is written empty.
        writerIF.startElement("div");
        writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(idNamer.getGraphDrawingAreaId()));
        writerIF.writeAttribute("name", EscapeUtil.escapeHtmlAttr(idNamer.getGraphDrawingAreaId()));
        writerIF.writeAttribute("style", "position: relative;width:100%; height:100%;border:1px solid;");
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getPieGraphPlottingArea()));
        writerIF.closeTag();
        writerIF.writeText("\n");

        writerIF.endElement("div");

        writerIF.endElement("td");
        writerIF.writeText("\n");

        // 凡例の HTML を生成
        // 凡例は、表示設定の場合のみ
        if (this.dataModel.getLegend()) {

            // The legend cell holds a nested table whose row has a spacer cell of four
            // non-breaking spaces, a cell with a div and table of one row per sector, and a
            // trailing spacer cell.
            writerIF.startElement("td");
            writerIF.writeAttribute("align", "center");
            writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getPieGraphLegendArea()));
            writerIF.closeTag();
            writerIF.writeText("\n");

            writerIF.startElement("table");
            writerIF.writeAttribute("border", "0");
            writerIF.closeTag();
            writerIF.writeText("\n");

            writerIF.startElement("tr");
            writerIF.closeTag();
            writerIF.writeText("\n");

            writerIF.startElement("td");
            writerIF.closeTag();
            writerIF.writeText("&nbsp;"); // 凡例の余白
            writerIF.writeText("&nbsp;"); // 凡例の余白
            writerIF.writeText("&nbsp;"); // 凡例の余白
            writerIF.writeText("&nbsp;"); // 凡例の余白
            writerIF.endElement("td");
            writerIF.writeText("\n");

            writerIF.startElement("td");
            writerIF.closeTag();
            writerIF.writeText("\n");

            writerIF.startElement("div");
            writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getPieGraphLegendsArea()));
            writerIF.closeTag();
            writerIF.writeText("\n");

            writerIF.startElement("table");
            writerIF.writeAttribute("border", "0");
            writerIF.closeTag();
            writerIF.writeText("\n");

            // セクタの個数取得
            ArrayList graphDataList = pieGraph.getDataList();
            // The loop bound is the size of the sector list, so an empty list yields a legend
            // table with no rows.
            int sizeOfDataList = graphDataList.size();

            // セクタ数だけ凡例をまわす
            for (int i = 0; i < sizeOfDataList; i++) {

                writerIF.startElement("tr");
                writerIF.closeTag();
                writerIF.writeText("\n");

                // 凡例エリア
                writerIF.startElement("td");
                writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getPieGraphEachLegendArea()));
                writerIF.closeTag();
                writerIF.writeText("\n");

                writerIF.startElement("table");
                writerIF.writeAttribute("border", "0");
                writerIF.closeTag();
                writerIF.writeText("\n");

                writerIF.startElement("tr");
                writerIF.closeTag();
                writerIF.writeText("\n");

                // 凡例のマーカーのエリア
                writerIF.startElement("td");
                writerIF.writeText("\n");
                writerIF.closeTag();

                // マーカーの取得
                PieGraphData data = (PieGraphData) graphDataList.get(i);

                String color = data.getColor();
                String bgImageSrc = data.getBgImageSrc();

                String legend = data.getLegendTitle();

                writerIF.startElement("div");
                writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getPieGraphLegendMarker()));

                // イメージのとき
                if (color == null && bgImageSrc != null) {

                    writerIF.startElement("img");
                    // イメージのサイズを指定
                    writerIF.writeAttribute("style", "width:16px; height:16px");
                    // イメージのSRCを指定
                    writerIF.writeAttribute("src", EscapeUtil.escapeHtmlAttr(bgImageSrc));
                    writerIF.closeTag();
                    // カラーが取得できる場合
                } else if ((bgImageSrc == null && color != null) || (color != null && bgImageSrc != null)) {
                    writerIF.writeAttribute("style", new StringBuffer().append("background:")
                            .append(EscapeUtil.escapeHtmlAttr(color)).toString());
                    writerIF.closeTag();
                    // 何もとれなかった場合
                } else {
                    writerIF.writeAttribute("style", "background:#ffffff");
                    writerIF.closeTag();
                }

                writerIF.endElement("div");
                writerIF.endElement("td");
                writerIF.writeText("\n");

                // 凡例タイトルのエリア
                writerIF.startElement("td");
                writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getPieGraphLegendText()));
                writerIF.closeTag();
                // タイトルがあれば出力する。
                if (legend != null) {
                    writerIF.writeText(EscapeUtil.escapeHtmlText(legend));
                    // タイトルがなければ空文字を出力する。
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
                writerIF.writeText("\n");

            }
            // 凡例のテーブル終了
            writerIF.endElement("table");

            writerIF.endElement("div");

            writerIF.endElement("td");

            writerIF.startElement("td");
            writerIF.closeTag();
            writerIF.writeText("&nbsp;"); // 凡例の余白
            writerIF.writeText("&nbsp;"); // 凡例の余白
            writerIF.writeText("&nbsp;"); // 凡例の余白
            writerIF.writeText("&nbsp;"); // 凡例の余白
            writerIF.endElement("td");

            // 凡例のテーブル終了
            writerIF.endElement("table");

            writerIF.endElement("td");

        }

        //凡例以外のタグ終了
        writerIF.endElement("tr");

        //空のセル出力
        writerIF.startElement("tr");
        // A row of two empty cells is written last in the outer table, whether or not the legend
        // or title was shown.
        writerIF.startElement("td");
        writerIF.endElement("td");
        writerIF.startElement("td");
        writerIF.endElement("td");
        writerIF.endElement("tr");

        //グラフ全体を囲むテーブル終了
        writerIF.endElement("table");

        // キャプションを囲むdiv
        writerIF.startElement("div");
        // Captions go after the outer table in their own div, still inside the model-id div, using
        // the caption-area id from idNamer.
        writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(this.idNamer.getSectorCaptionsDivId()));
        writerIF.closeTag();

        // キャプションを囲むテーブル
        WcgUtil.addTableClass(writerIF, "0", "0", "0", null, null, null);

        // キャプションのHTML生成

        writerIF.startElement("tr");

        // キャプション表示の場合のみ
        if (this.dataModel.getCaption()) {

            // When captions are disabled, the surrounding tr and table are still written, just
            // empty. Otherwise the loop walks the caption ids and reads the sector at the same
            // index from the data list.
            ArrayList captionsId = idNamer.getSectorCaptionsId(); // キャプションid

            int sectorIndex = 0;
            for (int i = 0; i < captionsId.size(); i++) {

                PieGraphData pieGraphData = (PieGraphData) pieGraph.getDataList().get(i);

                writerIF.startElement("td");

                writerIF.startElement("div");
                writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr((String) captionsId.get(i)));
                writerIF.writeAttribute("name", EscapeUtil.escapeHtmlAttr((String) captionsId.get(i)));
                writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(this.look.getPieGraphCaptionText()));
                sectorIndex = i + 1;
                // Clicking the caption div calls handleOnFocus with the controller id and this
                // caption's id, the same pair the link's focus handler uses.
                writerIF.writeAttribute("onClick", new StringBuffer().append("_wcgVars.eh.handleOnFocus(").append(
                        this.uicId).append(",'").append(
                        EscapeUtil.escapeHtmlAttr((String) captionsId.get(i))).append("');").toString());

                writerIF.closeTag();

                writerIF.startElement("a");
                if (this.dataModel.getClickHandler() != null) {
                    // The link calls handleOnClick only when the model has a click handler;
                    // otherwise its href is just javascript:void(0).
                    writerIF.writeAttribute("href", new StringBuffer().append(
                            "javascript:void(0);_wcgVars.eh.handleOnClick(").append(this.uicId).append(",'").append(
                            EscapeUtil.escapeHtmlAttr((String) captionsId.get(i))).append("');").toString());
                } else {
                    writerIF.writeAttribute("href", "javascript:void(0);");
                }
                writerIF.writeAttribute("onFocus", new StringBuffer().append("_wcgVars.eh.handleOnFocus(").append(
                        this.uicId).append(",'").append(EscapeUtil.escapeHtmlAttr((String) captionsId.get(i))).append(
                        "');").toString());

                writerIF.closeTag();

                // 見やすい表示にするためにセクタの値を丸める（元値は丸めない）
                double captionValue = WcgUtil.roundToPlaces(pieGraphData.getValue(), 2);

                // 見やすい表示にするためにキャプションのセクタの値を丸める処理
                long roundValue = Math.round(captionValue);

                // キャプションを追加（整数値なら小数部を出さない）
                if ((captionValue - roundValue) == 0) {

                    // The value rounded to two places is compared with its nearest long. For
                    // example, 25.0 equals 25 and prints "25%", while 33.33 differs from 33 and
                    // prints "33.33%". The model value itself is left unchanged.
                    writerIF.writeText(new StringBuffer().append("").append(roundValue).append(
                            "%").toString());

                } else {

                    writerIF.writeText(new StringBuffer().append("").append(captionValue).append(
                            "%").toString());
                }

                writerIF.endElement("a");
                writerIF.endElement("div");

                writerIF.endElement("td");
                writerIF.writeText("\n");
            }
        }

        // This row is closed even when no caption cells were written.
        writerIF.endElement("tr");

        // キャプションを囲むテーブル終了
        writerIF.endElement("table");

        // キャプションを囲むdiv終了
        writerIF.endElement("div");

        writerIF.writeText("\n");

        // 全体のdivタグ終了
        writerIF.endElement("div");

        // ロガーが存在する場合
        if (LoggerHolder.getLogger() != null) {

            // The end trace is written only when a logger exists and the method got this far; if
            // the JSON step threw, no end trace appears.
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);

        }

    }
}
