/*
 * Renders a spin box as an HTML table in a single call. The first cell spans both rows and holds
 * an inline script plus a text input. The script builds a WcgSpinBoxUIC JavaScript controller and
 * registers it. The input's event handlers reach that controller through a fresh uicId taken from
 * the numberer. The second column holds an up button in row one and a down button in row two. Each
 * button is written by a nested ActionButtonGUIFragmentWriter that shares this writer's output
 * interface and numberer.
 */
package jp.co.elbelio.soft.sed.common.component.html.spinbox;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.html.GUIFragmentWriterUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.html.actbutton.ActionButtonGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.actbutton.ActionButtonLook;
import jp.co.elbelio.soft.sed.common.component.look.spinbox.SpinBoxLook;
import jp.co.elbelio.soft.sed.common.component.model.actbutton.ActionButtonDataModel;
import jp.co.elbelio.soft.sed.common.component.model.spinbox.SpinBoxDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * スピンボックスUI部品を構成する要素群を出力します。<br>
 *
 */
public class SpinBoxGUIFragmentWriter extends SpinBoxGUIFragmentWriterBase{

    /**
     * クラス名
     */
    public static final String CLASSNAME = "SpinBoxGUIFragmentWriter";

    /**
     * スピンボックスのUICの名称
     */
    public static final String UIC_SPINBOX_CLASSNAME = "WcgSpinBoxUIC";

    /**
     * スピンボックスIDテキストボックス名処理
     */
    private String uicId = null;

    /**
     * スピンボックスUI部品を構成する要素群を出力するクラスです。
     * @param writerIF 出力インターフェースの設定
     * @param dataModel モデルデータ。tag属性の設定値がセットされる。
     * @param look スピンボックスの見栄え情報。
     * @param numberer 連番の数値化。
     */
    public SpinBoxGUIFragmentWriter(HTMLWriterIF writerIF, SpinBoxDataModel dataModel,
            SpinBoxLook look, Numberer numberer){
        super(writerIF, dataModel, look, numberer);
    }

    /**
     * Writes the whole component in strict document order, and every startElement is matched by an
     * endElement. Each call draws a new uicId and stores it in the field, replacing any earlier
     * value.
     */
    public void writeSpinBoxTag() throws IOException, WcgAPDataException{
     // These suffixes derive the button ids and names. For example, id "qty" and nameBase "qb"
     // give ids "qty_up_button" and "qty_down_button" and names "qb_up" and "qb_down". By string
     // concatenation, a null id or nameBase yields a "null" prefix.
     final String upButton = "_up_button";
     final String downButton = "_down_button";
     final String up = "_up";
     final String down = "_down";
     // Used as the buttons' URL so that clicking them does not navigate. The named click handlers
     // perform the up and down action.
     final String JAVASCRIPT_VOID = "javascript:void(false)";
     final String WCG_SPINBOX_UP_BUTTON_CLICK = "WcgSpinBoxUpButtonClick";
     final String WCG_SPINBOX_DOWN_BUTTON_CLICK = "WcgSpinBoxDownButtonClick";


     final String METHODNAME = "writeSpinBoxTag";

     // Each button gets its own model and look object, so settings made for one button cannot
     // carry over to the other.
     ActionButtonDataModel spinBoxActionUp = new ActionButtonDataModel();
     ActionButtonDataModel spinBoxActionDown = new ActionButtonDataModel();
     ActionButtonLook spinBoxLookUp = new ActionButtonLook();
     ActionButtonLook spinBoxLookDown = new ActionButtonLook();
     //変数初期化（デバッグ用に最初の位置に記述した変数もあります。)
        String id = null;
        // SpinBoxの情報保持用
        id = dataModel.getId();
        String max = dataModel.getMax();
        String min = dataModel.getMin();
        String step = dataModel.getStep();
        String value = dataModel.getValue();
        String name = dataModel.getName();
        String nameBase = dataModel.getNameBase();
        String urlBase = dataModel.getUrlBase();
        String tip = dataModel.getTip();
        String changeHandler = dataModel.getChangeHandler();
        String size = dataModel.getSize();
        String inputLook = look.getSpinBox_input();
        String boxLook = look.getSpinBox_look();
        String downLook = look.getSpinBox_downButton();
        String upLook = look.getSpinBox_upButton();
        boolean disable  = dataModel.isDisabled();
        boolean editable = dataModel.isEditable();
        boolean circular = dataModel.getCircular();

        //=================start table=================
        if(LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, METHODNAME, "I90000", null);
            StringBuffer traceMsg = new StringBuffer();
            traceMsg.append("id="        + id); // IDの値を追加
            traceMsg.append(", max = "   + max); // maxValueの値を追加
            traceMsg.append(", min = "   + min); // minValueの値を追加
            traceMsg.append(", step = "  + dataModel.getStep()); // stepの値を追加
            traceMsg.append(", value = " + value); // valueの値を追加
        if(tip != null){
            traceMsg.append(", tip="     + tip); // titleの値を追加
        }
            traceMsg.append(", disabled = "  + disable); // disabledの値を追加
            traceMsg.append(", editable = "  + editable); // editableの値を追加
            traceMsg.append(", urlBase = "  + urlBase);
            traceMsg.append(", nameBase = "  + nameBase);
        if(changeHandler != null){
            traceMsg.append(", changeHandler = "   + changeHandler);
        }
            traceMsg.append(", circular = "   + circular);
        if (size != null) {
            traceMsg.append(", size =" + size);
        }
            // The whole trace text is passed as the single parameter of message I90002.
            Object[] obj = new Object[]{traceMsg.toString()};
            LoggerHolder.getLogger().printTraceMsg(CLASSNAME, METHODNAME, "I90002", obj);
        }


        //スピンボックス部品全体テーブルの書き出し
        writerIF.startElement("table");
        writerIF.writeAttribute("cellpadding","0");
        writerIF.writeAttribute("cellspacing","0");
        writerIF.writeAttribute("title",EscapeUtil.escapeHtmlText(tip));
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(boxLook));
        writerIF.startElement("tr");
        writerIF.startElement("td");
        // Spanning two rows puts the input beside both buttons. Row one is [input | up] and row
        // two is [input continued | down].
        writerIF.writeAttribute("rowspan", "2");

        //=================スピンボックス用の処理=================

        //Editboxを書き出す
        uicId = numberer.createNewId();
        writerIF.startElement("script");
        writerIF.writeAttribute("type", "text/javascript");
        // The script body sits inside HTML comment markers. The closing marker is written after
        // "//" so that JavaScript treats it as a comment.
        writerIF.writeText("<!--");
        writerIF.writeText("\n");
        writerIF.writeText("_wcgVars.tmp= new " +
                UIC_SPINBOX_CLASSNAME +
                "(");
        // The argument order is uicId, id, name, min, max and step, then urlBase, nameBase and
        // changeHandler, then the three flags. Reordering these calls changes which constructor
        // parameter receives which value. String values are JavaScript-escaped before they are
        // wrapped.
        writerIF.writeText(uicId +
                GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(id), true) +
                GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(name), true) +
                GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(min), true) +
                GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(max), true) +
                GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(step), true));
        writerIF.writeText(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(urlBase), true)+
        GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(nameBase), true)+
        GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(changeHandler), true));
        // The boolean flags use the boolean form of createJsParam, so they are not passed through
        // string escaping.
        writerIF.writeText (GUIFragmentWriterUtil.createJsParam(disable, true)+
                GUIFragmentWriterUtil.createJsParam(editable, true)+
                GUIFragmentWriterUtil.createJsParam(circular, true));
        writerIF.writeText(");");
        // Registration follows in the same script, right after construction, so the controller is
        // registered before _wcgVars.tmp can be reassigned.
        writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
        writerIF.writeText ("\n");
        writerIF.writeText ("//-->");
        writerIF.endElement("script");

        //書き出しはここから開始


        writerIF.startElement("span");
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(boxLook));
        writerIF.startElement("input");
        writerIF.writeAttribute("type", "text");
        writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(id));
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(inputLook));
        writerIF.writeAttribute("title", EscapeUtil.escapeHtmlText(tip));
        // name and size are omitted when null. id, class, title and value are always written.
        if(name != null){
            writerIF.writeAttribute("name", EscapeUtil.escapeHtmlAttr(name));
        }
        writerIF.writeAttribute("value", EscapeUtil.escapeHtmlText(value));
        if(size != null){
            writerIF.writeAttribute("size",EscapeUtil.escapeHtmlAttr(size) );
        }
        // Each handler passes uicId to _wcgVars.eh, so the event is routed to this component's
        // controller. The key handler also passes the pressed key code.
        writerIF.writeAttribute("onKeyDown", "_wcgVars.eh.handleOnKeyDown(" +
                uicId + "," + "event.keyCode" + ")");
        writerIF.writeAttribute("onChange", "_wcgVars.eh.handleOnChange(" +
                uicId + ")");
        writerIF.writeAttribute("onBlur", "_wcgVars.eh.handleOnBlur(" +
                uicId + ")");

        writerIF.endElement("input");
        writerIF.endElement("span");

        writerIF.endElement("td");//Editbox分テーブルを閉じる

        // Second column of row one, which holds the up button.
        writerIF.startElement("td");//ActionButtonの上下分を囲むtdタグを開く

        //=================上部分書き出しここから=================
        writerIF.startElement("span");
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(upLook));

        // The button's disabled state is copied from the model, so both buttons follow the input.
        // The up look string serves both as the span's class and as the button's image file.
        spinBoxActionUp.setId(id + upButton);
        spinBoxActionUp.setName(nameBase + up);
        spinBoxActionUp.setUrlBase(urlBase);
        spinBoxActionUp.setUrl(JAVASCRIPT_VOID);
        spinBoxActionUp.setDisabled(disable);
        spinBoxActionUp.setTip(dataModel.getAltUp());
        spinBoxActionUp.setClickHandler(WCG_SPINBOX_UP_BUTTON_CLICK);
        spinBoxLookUp.setImageFile(upLook);
        // The nested writer writes into the same output interface, so its markup lands inside the
        // open span. It also shares the numberer, so any ids it draws continue the same sequence.
        ActionButtonGUIFragmentWriter actGuiWriterUp = new ActionButtonGUIFragmentWriter(writerIF, spinBoxActionUp, spinBoxLookUp, numberer);
        actGuiWriterUp.writeActionButtonTag();

        writerIF.endElement("span");
       writerIF.endElement("td");//上部分書き出しを囲むtdタグを閉じる
       writerIF.endElement("tr");

       // Row two needs only one cell, because the input cell above already spans this row.
       writerIF.startElement("tr");
       writerIF.startElement("td");

        //=================下部分書き出しここから=================
        writerIF.startElement("span");
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(downLook));

        // Mirrors the up button, using the down suffixes, the down tip from getAltDown, the down
        // look and the down click handler.
        spinBoxActionDown.setId(id + downButton);
        spinBoxActionDown.setName(nameBase + down);
        spinBoxActionDown.setUrlBase(urlBase);
        spinBoxActionDown.setUrl(JAVASCRIPT_VOID);
        spinBoxActionDown.setDisabled(disable);
        spinBoxActionDown.setTip(dataModel.getAltDown());
        spinBoxActionDown.setClickHandler(WCG_SPINBOX_DOWN_BUTTON_CLICK);
        spinBoxLookDown.setImageFile(downLook);
        ActionButtonGUIFragmentWriter actGuiWriterDown = new ActionButtonGUIFragmentWriter(writerIF, spinBoxActionDown, spinBoxLookDown, numberer);
        actGuiWriterDown.writeActionButtonTag();

       writerIF.endElement("span");
       writerIF.endElement("td");//下部分書き出しを囲むtdタグを閉じる
       writerIF.endElement("tr");

       // Closing the table balances the first element opened. Everything after this point is
       // logging only.
       writerIF.endElement("table");



       //=================endtable=================
       if(LoggerHolder.getLogger() != null) {
           LoggerHolder.getLogger().printEndMethod(CLASSNAME, METHODNAME, "I90001", null);
       }

    }
}
