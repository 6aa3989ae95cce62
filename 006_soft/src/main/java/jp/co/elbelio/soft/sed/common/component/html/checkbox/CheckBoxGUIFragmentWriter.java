/*
 * Renders a checkbox GUI part as HTML through the writer interface. It takes every value from the
 * data model and the CSS class names from the look. writeCheckBoxTag reads the model once, then
 * writes a single span, input and label group. When the model holds a CheckBoxList it hands off to
 * writeCheckBoxObjectTag instead, which writes one such group per non-null list entry. Unless a
 * controller ID was passed to the constructor, each group is preceded by a script that builds a
 * WcgCheckBoxUIC object and registers it, using an ID drawn from the numberer. Trace messages are
 * written only when LoggerHolder returns a logger.
 */
package jp.co.elbelio.soft.sed.common.component.html.checkbox;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.bean.checkbox.CheckBox;
import jp.co.elbelio.soft.sed.common.component.bean.checkbox.CheckBoxList;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.html.GUIFragmentWriterUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.checkbox.CheckBoxLook;
import jp.co.elbelio.soft.sed.common.component.model.checkbox.CheckBoxDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * CheckBoxGUIFragmentWriterクラスはチェックボックスGUI部品のHTMLソースを出力します。
 * 
 * 
 */
public class CheckBoxGUIFragmentWriter extends CheckBoxGUIFragmentWriterBase {

    /**
     * Class name passed to every start, trace and end call made by this class.
     */
    private static final String CLASSNAME = "CheckBoxGUIFragmentWriter";

    /**
     * Name of the JavaScript class whose constructor the emitted script calls.
     */
    private static final String UIC_CHECKBOX_CLASSNAME = "WcgCheckBoxUIC";

    /**
     * Value written to the input element's type attribute.
     */
    private static final String CHECKBOX = "checkbox";

    /**
     * Only the empty string counts as unset. Any other value, including null, is used as the
     * controller ID, and writeCheckBoxTag writes the markup without the script.
     */
    private String uicId = "";

    /**
     * コンストラクタ
     * 
     * @param writerIF
     *            Writeメソッドを使用してHTMLソースを出力するためのWriter
     * @param dataModel
     *            チェックボックスGUI部品のデータモデル
     * @param look
     *            チェックボックスGUI部品のルックカスタマイズ設定
     * @param numberer
     *            タグID,名前などを自動で作成するためのユーティリティ
     */
    public CheckBoxGUIFragmentWriter(HTMLWriterIF writerIF, CheckBoxDataModel dataModel, CheckBoxLook look,
            Numberer numberer) {
        // Leaves uicId empty, so rendering draws controller IDs from the numberer and writes the
        // registration scripts.
        super(writerIF, dataModel, look, numberer);
    }

    /**
     * コンストラクタ
     * 
     * @param writerIF
     * @param dataModel
     * @param look
     * @param numberer
     * @param uicId
     */
    public CheckBoxGUIFragmentWriter(HTMLWriterIF writerIF, CheckBoxDataModel dataModel, CheckBoxLook look,
            Numberer numberer, String uicId) {
        super(writerIF, dataModel, look, numberer);
        // A non-empty value here means writeCheckBoxTag writes no script for this box, only the
        // span, input and label.
        this.uicId = uicId;
    }

    /**
     * チェックボックスGUI部品のHTMLソースを出力します。<br>
     * <br>
     * 出力するタグ、出力タグ毎の固有のexceptionを記述します。
     * 
     * @throws IOException
     */
    public void writeCheckBoxTag() throws IOException {
        String methodName = "writeCheckBoxTag";
        // Model values are read once here, and the trace and the single-box branch use these
        // copies; the list branch reads row and click handler from the model again on its own.
        String checkBoxId = dataModel.getId();
        String checkBoxName = dataModel.getName();
        CheckBoxList checkBoxList = dataModel.getObject();
        String checkBoxText = dataModel.getText();
        boolean checkBoxDisabled = dataModel.isDisabled();
        boolean checkBoxChecked = dataModel.isChecked();
        String checkBoxRow = dataModel.getRow();
        String checkBoxValue = dataModel.getValue();
        String checkBoxTip = dataModel.getTip();
        String checkBoxClickHandler = dataModel.getClickHandler();

        // 開始トレース時メッセージ
        if (LoggerHolder.getLogger() != null) {
            // The whole trace block is skipped when no logger is set, so the message below is only
            // built when it will be written.
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                    "I90000", null);

            // 結果トレースメッセージ
            StringBuffer traceMsg = new StringBuffer();
            // Id, disabled and checked are always logged, and the other fields only when non-null;
            // a box with nothing else set logs "id=c1, disabled = false, checked = true".
            traceMsg.append("id=" + checkBoxId);
            if (checkBoxName != null) {
                traceMsg.append(", name=" + checkBoxName);
            }

            if (checkBoxList != null) {
                traceMsg.append(", object = " + checkBoxList);
            }

            if (checkBoxText != null) {
                traceMsg.append(", text=" + checkBoxText);
            }

            if (checkBoxTip != null) {
                traceMsg.append(", tip=" + checkBoxTip);
            }

            traceMsg.append(", disabled = " + checkBoxDisabled);

            traceMsg.append(", checked = " + checkBoxChecked);

            if (checkBoxValue != null) {
                traceMsg.append(", value = " + checkBoxValue);
            }

            if (checkBoxClickHandler != null) {
                traceMsg.append(", clickHandler = " + checkBoxClickHandler);
            }

            if (checkBoxRow != null) {
                traceMsg.append(", row = " + checkBoxRow);
            }

            Object[] obj = { traceMsg.toString() };
            LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "I90002", obj);
        }

        String generatedUicId = "";

        // UIC IDが指定されている
        if (!"".equals(this.uicId)) {
            // The given ID is used as is. No numberer ID is drawn and no script is written.
            generatedUicId = this.uicId;
        } else {
            // This ID is shared by the script's constructor call and the input's onClick, so both
            // refer to the same registered controller.
            generatedUicId = numberer.createNewId();
        }

            // List存在
            if (checkBoxList != null) {
                // チェックボックスObjectタグ出力
                writeCheckBoxObjectTag(checkBoxId, checkBoxName, checkBoxList);

            } else {
                // 通常のチェックボックスタグ出力
                // scriptタグ処理
                if ("".equals(this.uicId)) {
                // The script stores the new controller in the shared _wcgVars.tmp slot and then
                // registers it; its text is wrapped between the <!-- and //--> lines.
                writerIF.startElement("script");
                writerIF.writeAttribute("type", "text/javascript");
                writerIF.writeText("<!--");
                writerIF.writeText("\n");
                // Constructor arguments follow in a fixed order: controller ID, element id, name,
                // click handler, checked, disabled; the ID is written as is, while id, name and
                // handler pass through JS string escaping.
                writerIF.writeText("_wcgVars.tmp= new " + CheckBoxGUIFragmentWriter.UIC_CHECKBOX_CLASSNAME + "(");
                writerIF.writeText(generatedUicId + GUIFragmentWriterUtil.createJsParam(EscapeUtil
                        .escapeJsString(checkBoxId), true)
                        + GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(checkBoxName), true));

                // クリックハンドラ指定
                if (checkBoxClickHandler == null) {
                    // A missing handler still writes a parameter built from null, so checked and
                    // disabled keep their argument positions.
                    writerIF.writeText(GUIFragmentWriterUtil.createJsParam(null, true));
                } else {
                    writerIF.writeText(GUIFragmentWriterUtil.createJsParam(EscapeUtil
                            .escapeJsString(checkBoxClickHandler), true));
                }

                {
                    // checked
                    writerIF.writeText(GUIFragmentWriterUtil.createJsParam(checkBoxChecked, true));
                }
                writerIF.writeText(GUIFragmentWriterUtil.createJsParam(checkBoxDisabled, true));
                writerIF.writeText(");");

                // Registration reads _wcgVars.tmp, so it has to follow the constructor statement
                // written just above.
                writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
                writerIF.writeText("\n");
                writerIF.writeText("//-->");
                writerIF.endElement("script"); // </script>
                }

                // Spanタグ
                writerIF.startElement("span"); // <span>
                // The span, input and label take their classes from getCheckBox_look,
                // getCheckBox_image and getCheckBox_text in turn, and all three carry the tip as
                // title.
                writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getCheckBox_look()));
                writerIF.writeAttribute("title", EscapeUtil.escapeHtmlText(checkBoxTip));

                // Checkboxタグ
                writerIF.startElement("input"); // <input>
                writerIF.writeAttribute("type", CheckBoxGUIFragmentWriter.CHECKBOX);
                writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getCheckBox_image()));
                writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(checkBoxId));
                writerIF.writeAttribute("name", EscapeUtil.escapeHtmlAttr(checkBoxName));
                writerIF.writeAttribute("title", EscapeUtil.escapeHtmlText(checkBoxTip));
                writerIF.writeAttribute("value", EscapeUtil.escapeHtmlText(checkBoxValue));

                // クリックハンドラ指定
                if (checkBoxClickHandler != null) {
                    // onClick is added only when a handler is set, and passes the same controller
                    // ID used in the script, or the given uicId, unquoted and unescaped.
                    writerIF.writeAttribute("onClick", "_wcgVars.eh.handleOnClick(" + generatedUicId + ")");
                }
                writerIF.endElement("input"); // </input>

                // Labelタグ
                writerIF.startElement("label"); // <label>
                writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getCheckBox_text()));
                // Pointing for at the input's id ties the label to that input, so clicking the
                // label text toggles the box.
                writerIF.writeAttribute("for", EscapeUtil.escapeHtmlAttr(checkBoxId));
                writerIF.writeAttribute("title", EscapeUtil.escapeHtmlText(checkBoxTip));

                // check BOX名称
                if (checkBoxText != null) {
                    // Null text leaves the label element empty but still written.
                    writerIF.writeText(EscapeUtil.escapeHtmlText(checkBoxText));
                }

                writerIF.endElement("label"); // </label>

                writerIF.endElement("span"); // </span>
            }

        // 終了トレースメッセージ
        if (LoggerHolder.getLogger() != null) {
            // End trace is written only after the whole group or list has been output.
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        }
    }

    /**
     * チェックボックスのObjectタグHTMLソースを出力します。<br>
     *
     * @param id
     *            チェックボックスID<br>
     * @param name
     *            チェックボックス名称
     * @param checkBoxList
     *            CheckBoxのList
     * @throws IOException
     */
    private void writeCheckBoxObjectTag(String id, String name, CheckBoxList checkBoxList) throws IOException {
        String methodName = "writeCheckBoxObjectTag";
        int count = 0;

        // row is the boxes-per-line setting; it stays 0, meaning no line breaks, when the model's
        // row is null.
        int row = 0;
        // Stays null when name is null, so the inputs then get no suffixed name.
        String checkBoxName = name;
        String rowString = dataModel.getRow();
        if (rowString != null) {
            // A non-numeric row makes Integer.parseInt throw NumberFormatException before any
            // entry is written.
            row = Integer.parseInt(rowString);
        }

        // 開始トレース時メッセージ
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                    "I90000", null);
        }

        // checkBoxListの大きさのLoop
        for (int counter = 1; counter <= checkBoxList.size(); counter++) {

            // checkObjectObj
            CheckBox checkBox = (CheckBox) checkBoxList.get(counter - 1);
            // Each entry's id appends its 1-based position, so id "chk" gives chk1, chk2, chk3;
            // the name is suffixed the same way when one is given.
            String checkBoxId = id + String.valueOf(counter);

            if (name != null) {
                checkBoxName = name + String.valueOf(counter);
            }

            // check Object - Not null
            if (checkBox != null) {
                // text
                String checkObjText = checkBox.getText();

                // tip
                String checkObjTip = checkBox.getTip();

                // value
                String checkObjValue = checkBox.getValue();

                // checked
                boolean checkObjChecked = checkBox.isChecked();

                // disabled
                boolean checkObjDisabled = checkBox.isDisabled();

                // clickHandler
                String clickHandler = dataModel.getClickHandler();

                // 結果トレースメッセージ
                if (LoggerHolder.getLogger() != null) {

                    // The per-entry trace uses the entry's own text, tip, value and flags; the
                    // handler and row come from the model and are not logged here.
                    StringBuffer traceMsg = new StringBuffer();
                    traceMsg.append("id=" + checkBoxId);
                    if (checkBoxName != null) {
                        traceMsg.append(", name=" + checkBoxName);
                    }

                    if (checkObjText != null) {
                        traceMsg.append(", text=" + checkObjText);
                    }

                    if (checkObjTip != null) {
                        traceMsg.append(", tip=" + checkObjTip);
                    }

                    traceMsg.append(", disabled = " + checkObjDisabled);

                    traceMsg.append(", checked = " + checkObjChecked);

                    if (checkObjValue != null) {
                        traceMsg.append(", value = " + checkObjValue);
                    }

                    Object[] obj = { traceMsg.toString() };
                    LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                            "I90002", obj);
                }

                String generatedUicId = "";

                // UIC IDが指定されている
                if (!"".equals(this.uicId)) {
                    // With a given uicId every entry's onClick uses that same ID and no per-entry
                    // script is written.
                    generatedUicId = this.uicId;
                } else {
                    // Without one, each entry draws its own ID and gets its own script, so a list
                    // of three non-null entries registers three controllers.
                    generatedUicId = numberer.createNewId();

                    // scriptタグ
                    writerIF.startElement("script");
                    writerIF.writeAttribute("type", "text/javascript");

                    writerIF.writeText("<!--");
                    writerIF.writeText("\n");
                    writerIF.writeText("_wcgVars.tmp= new " + CheckBoxGUIFragmentWriter.UIC_CHECKBOX_CLASSNAME + "(");
                    // Same argument order as the single-box script, but checked and disabled come
                    // from the entry while the handler is the model's, shared by all entries.
                    writerIF.writeText(generatedUicId
                            + GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(checkBoxId), true)
                            + GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(checkBoxName), true));

                    // クリックハンドラ指定
                    if (clickHandler == null) {
                        writerIF.writeText(GUIFragmentWriterUtil.createJsParam(null, true));
                    } else {
                        writerIF.writeText(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(clickHandler),
                                true));
                    }

                    writerIF.writeText(GUIFragmentWriterUtil.createJsParam(checkObjChecked, true));

                    writerIF.writeText(GUIFragmentWriterUtil.createJsParam(checkObjDisabled, true));
                    writerIF.writeText(");");

                    writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
                    writerIF.writeText("\n");
                    writerIF.writeText("//-->");
                    writerIF.endElement("script"); // </script>
                }

                // Spanタグ
                writerIF.startElement("span");
                // Markup mirrors the single-box case, with the entry's tip, value and text and the
                // suffixed id and name.
                writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getCheckBox_look()));
                writerIF.writeAttribute("title", EscapeUtil.escapeHtmlText(checkObjTip));

                // inputタグ
                writerIF.startElement("input");
                writerIF.writeAttribute("type", CheckBoxGUIFragmentWriter.CHECKBOX);
                writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getCheckBox_image()));
                writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(checkBoxId));
                writerIF.writeAttribute("name", EscapeUtil.escapeHtmlAttr(checkBoxName));
                writerIF.writeAttribute("title", EscapeUtil.escapeHtmlText(checkObjTip));
                writerIF.writeAttribute("value", EscapeUtil.escapeHtmlText(checkObjValue));

                // クリックハンドラ指定
                if (clickHandler != null) {
                    // Each entry's onClick passes that entry's own controller ID.
                    writerIF.writeAttribute("onClick", "_wcgVars.eh.handleOnClick(" + generatedUicId + ")");
                }
                writerIF.endElement("input");

                // labelタグ
                writerIF.startElement("label");
                writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getCheckBox_text()));
                writerIF.writeAttribute("for", EscapeUtil.escapeHtmlAttr(checkBoxId));
                writerIF.writeAttribute("title", EscapeUtil.escapeHtmlText(checkObjTip));

                if (checkObjText != null) {
                    writerIF.writeText(EscapeUtil.escapeHtmlText(checkObjText));
                }
                writerIF.endElement("label");

                writerIF.endElement("span");
            }

            // Counted for null entries too, which write no markup but still take a position in the
            // line layout; count therefore always equals counter.
            count++;
            // 行表示数の倍数かつ（最後の部品でない）場合
            if (row != 0 && (counter < checkBoxList.size()) && (count % row == 0)) {
                // With 5 entries and row 2, breaks go after entries 2 and 4; the counter < size
                // test keeps a break from following entry 5.
                writerIF.startElement("br");
            }
        }

        // 終了トレースメッセージ
        if (LoggerHolder.getLogger() != null) {
            // End trace follows the last entry, or comes straight after the start trace for an
            // empty list.
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        }

    }
}
