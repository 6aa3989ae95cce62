/*
 * Renders a list box as HTML through the shared HTMLWriterIF. startListBoxTag opens a span and a
 * select, and when the model carries a ListBox object it writes one option per element.
 * writeListBoxItemTag writes a single option from the model's current item. endListBoxTag closes
 * the select and the span, so it belongs after the start call and any item calls. When no UI
 * controller id was supplied, each start call and each option first draws a new id from the
 * numberer and emits an inline script that builds a controller object and registers it with
 * _wcgVars.uicManager; trace logging runs only when LoggerHolder has a logger.
 */
package jp.co.elbelio.soft.sed.common.component.html.listbox;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.bean.listbox.ListBox;
import jp.co.elbelio.soft.sed.common.component.bean.listbox.ListBoxItem;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.html.GUIFragmentWriterUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.listbox.ListBoxLook;
import jp.co.elbelio.soft.sed.common.component.model.listbox.ListBoxDataModel;
import jp.co.elbelio.soft.sed.common.component.model.listbox.ListBoxItemDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * リストボックスのHTML文を出力するクラス.
 */
public class ListBoxGUIFragmentWriter extends ListBoxGUIFragmentWriterBase {

    // クラス名の定義
    private static final String CLASSNAME = "ListBoxGUIFragmentWriter";

    /** UIコントローラクラス. */
    private static final String UIC_LISTBOX_CLASSNAME = "WcgListBoxUIC";
    /**
     * These are the script class names placed after "new" in the generated registration scripts:
     * the first is for the select element, the second for each option.
     */
    private static final String UIC_LISTBOXITEM_CLASSNAME = "WcgListBoxItemUIC";

    // 指定されたUIコントローラID（空文字の場合は自動生成する）
    private String uicId = "";


    /**
     * コンストラクタ.
     * @param writerIF HTML Writer Facility
     * @param dataModel リストボックスのデータモデル
     * @param look リストボックスルック
     * @param numberer ナンバー基クラス
     * @param uicId UIコントローラID
     */
    public ListBoxGUIFragmentWriter(HTMLWriterIF writerIF,
                                    ListBoxDataModel dataModel,
                                    ListBoxLook look, Numberer numberer, String uicId) {

        // The base constructor stores the writer, model, look and numberer that every output
        // method reads.
        super(writerIF, dataModel, look, numberer);

        // A non-empty id is reused as is for the list box and for every option, and it suppresses
        // all registration scripts; an empty one makes each element get its own generated id.
        this.uicId = uicId;
    }


    /**
     * コンストラクタ.
     * @param writerIF HTML Writer Facility
     * @param dataModel リストボックスのデータモデル
     * @param look リストボックスルック
     * @param numberer ナンバー基クラス
     */
    public ListBoxGUIFragmentWriter(HTMLWriterIF writerIF,
                                    ListBoxDataModel dataModel,
                                    ListBoxLook look, Numberer numberer) {

        // uicId keeps its empty default here, so every element written through this instance gets
        // a fresh id from the numberer and its own registration script.
        super(writerIF, dataModel, look, numberer);
    }


    /**
     * リストボックスOPENタグを出力.
     */
    public void startListBoxTag() throws IOException {

        String methodName = "startListBoxTag";
        // All model values are read once into locals, so the trace message and the markup below
        // use the same values.
        String listBoxId = dataModel.getId();
        String listBoxName = dataModel.getName();
        ListBox listBox = dataModel.getObject();
        String listBoxTip = dataModel.getTip();
        boolean listBoxDisabled = dataModel.isDisabled();
        String listBoxRows = dataModel.getRows();
        String listBoxHeight = dataModel.getHeight();
        String listBoxWidth = dataModel.getWidth();
        String listBoxChangeHandler = dataModel.getChangeHandler();

        // トレースログ開始メッセージの出力
        if (LoggerHolder.getLogger() != null) {
            // The trace message is built only inside this guard, so nothing is concatenated when
            // logging is off; optional fields are appended only when non-null, while id and
            // disabled are always included.
            LoggerHolder.getLogger().printStartMethod(
                                               CLASSNAME, methodName, "I90000", null);

            StringBuffer traceMsg = new StringBuffer();

            //リストボックスID取得
            traceMsg.append("id=" + listBoxId);

            //リストボックス名取得
            if (listBoxName != null) {
                traceMsg.append(", name=" + listBoxName);
            }
            //バックインデックス・オブジェクト取得
            if (listBox != null) {
                traceMsg.append(", object = " + listBox);
            }
            //Tip取得
            if (listBoxTip != null) {
                traceMsg.append(", tip=" + listBoxTip);
            }
            //ディセーブル化取得
            traceMsg.append(", disabled = " + listBoxDisabled);

            //行数取得
            if (listBoxRows != null) {
                traceMsg.append(", rows = " + listBoxRows);
            }
            //高さ取得
            if (listBoxHeight != null) {
                traceMsg.append(", height = " + listBoxHeight);
            }
            //幅取得
            if (listBoxWidth != null) {
                traceMsg.append(", width = " + listBoxWidth);
            }
            //onChangeイベントのロジック(ハンドラ)名取得
            if (listBoxChangeHandler != null) {
                traceMsg.append(", changeHandler = " + listBoxChangeHandler);
            }

            Object[] obj = { traceMsg.toString() };

            LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "I90002", obj);
        }

        String generatedUicId = "";
        // An empty uicId selects the generate-and-register branch; any other value is used
        // directly and no script is written.
        if (!"".equals(uicId)) {
            generatedUicId = uicId;
        } else {
            // UIコントローラIDの自動生成とUIコントローラの登録スクリプト出力
            generatedUicId = numberer.createNewId();

            writerIF.startElement("script");
            writerIF.writeAttribute("type", "text/javascript");
            writerIF.writeText("<!--");
            writerIF.writeText("\n");
            // The constructor call is assembled as the class name, the generated id, then the
            // select id, name, change handler and disabled flag, each piece passed through
            // createJsParam and JS-escaped where it is a string; a missing handler is passed as
            // null rather than skipped, which keeps the argument positions fixed.
            writerIF.writeText("_wcgVars.tmp= new " + UIC_LISTBOX_CLASSNAME + "(");
            writerIF.writeText(generatedUicId
                               + GUIFragmentWriterUtil
                               .createJsParam(EscapeUtil.escapeJsString(listBoxId), true)
                               + GUIFragmentWriterUtil
                               .createJsParam(EscapeUtil.escapeJsString(listBoxName), true));

            if (listBoxChangeHandler == null) {
                writerIF.writeText(GUIFragmentWriterUtil
                                   .createJsParam(null , true)); 
            } else {
          writerIF.writeText(GUIFragmentWriterUtil
                           .createJsParam(EscapeUtil.escapeJsString(listBoxChangeHandler) , true));
            }

            // The disabled flag goes in as a boolean, without escaping, as the last constructor
            // argument.
            writerIF.writeText(GUIFragmentWriterUtil
                               .createJsParam(listBoxDisabled, true));
            writerIF.writeText(");");
            // _wcgVars.tmp is the slot every registration script writes into, so each script
            // registers the new object before it ends.
            writerIF.writeText(
                    "_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
            writerIF.writeText("\n");
            writerIF.writeText("//-->");
            writerIF.endElement("script");
        }

        // タグ生成
        writerIF.startElement("span");

        // 整形のかね(class)
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getListBox_look()));


        // The select is opened inside the span, so the span carries the look's outer class and the
        // select gets the frame class written below; both stay open until endListBoxTag.
        writerIF.startElement("select");

        // select Id
        writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(listBoxId));

        // リストボックス名取得
        if (listBoxName != null) {
            writerIF.writeAttribute("name", EscapeUtil.escapeHtmlAttr(listBoxName));
        }

        //Tip取得
        writerIF.writeAttribute("title", EscapeUtil.escapeHtmlText(listBoxTip));

        //行数取得
        writerIF.writeAttribute("size", EscapeUtil.escapeHtmlAttr(listBoxRows));

        // Height and width become pixel values in one style attribute. For example, height "30"
        // and width "200" give "height:30px;width:200px;", height alone gives "height:30px;", and
        // with neither set no style attribute is written.
        String listBoxHeightOP = null;
        String listBoxWidthOP  = null;
        String styleAttribute  = null;

        if (listBoxHeight != null) {
          listBoxHeightOP = EscapeUtil.escapeHtmlAttr(listBoxHeight);
          if (listBoxWidth != null) {
            listBoxWidthOP = EscapeUtil.escapeHtmlAttr(listBoxWidth);
            styleAttribute = "height:" + listBoxHeightOP
              + "px;" + "width" + ":" + listBoxWidthOP + "px;";
          } else {
            styleAttribute= "height:" + listBoxHeightOP + "px;";
          }
        } else {
          if (listBoxWidth != null) {
            listBoxWidthOP = EscapeUtil.escapeHtmlAttr(listBoxWidth);
            styleAttribute= "width:" + listBoxWidthOP + "px;";
          }
        }

        if (styleAttribute != null) {
          writerIF.writeAttribute("style", styleAttribute);
        }

        writerIF.writeAttribute("class",
                                EscapeUtil.escapeHtmlAttr(look.getListBox_frame()));

        // onChangeイベントハンドラー交換機能
        // 得られたリスナーをonChangeイベントに対するハンドラとして登録
        if (listBoxChangeHandler != null) {
            // The handler is wired only when a change handler name is set; the generated id is
            // inserted unquoted as the argument, and the attribute returns false after
            // dispatching.
            writerIF.writeAttribute("onChange", "_wcgVars.eh.handleOnChange("
                                    + generatedUicId + ")"
                                    + "; return false;");
        }

        // Options from a ListBox object are written while the select is still open, so they come
        // before any options written later through writeListBoxItemTag.
        if (listBox != null) {

            writeObjectListBoxItemTag(listBox, listBoxId);
        }

        if (LoggerHolder.getLogger() != null) {
            // The end marker is logged only after the object options are written, so this method's
            // start and end trace lines bracket the per-option trace lines.
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        }
    }



    /**
     * リストボックスCLOSEタグを出力.
     */
    public void endListBoxTag() throws IOException {

        String methodName = "endListBoxTag";

        // トレースログ開始メッセージの出力
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                                                CLASSNAME, methodName, "I90000", null);
        }

        // Elements are closed in the reverse of the order startListBoxTag opened them: the select
        // first, then the span.
        writerIF.endElement("select");
        writerIF.endElement("span");

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        }
    }



    /**
     *リストボックスIｔｅｍタグを出力.
     */
    public void writeListBoxItemTag() throws IOException {

        String methodName = "writeListBoxItemTag";

        // This reads the model's current item, and its id is used as given, unlike
        // writeObjectListBoxItemTag, which derives ids from position.
        ListBoxItemDataModel listBoxItemDataModel = dataModel.getItem();
        String listBoxItemId = listBoxItemDataModel.getId();
        String listBoxItemText = listBoxItemDataModel.getText();
        String listBoxItemValue = listBoxItemDataModel.getValue();
        boolean listBoxItemSelected = listBoxItemDataModel.isSelected();

        //トレースログ出力
        if (LoggerHolder.getLogger() != null)  {
            LoggerHolder.getLogger().printStartMethod(
                                                CLASSNAME, methodName, "I90000", null);

            // 変数 traceMsgの初期化
            StringBuffer traceMsg = new StringBuffer();

            // リストボックスのＩＤを設定する
            traceMsg.append("id=" + listBoxItemId + ", ");

            // リストボックスのテキストを設定する
            if (listBoxItemText != null) {
                traceMsg.append(", text=" + listBoxItemText);
            }

            // リストボックスのバリューを設定する
            if (listBoxItemValue != null) {
                traceMsg.append(", value = " + listBoxItemValue);
            }

            // リストボックスのselectedを設定する
            traceMsg.append(", selected = " + listBoxItemSelected);

            Object[] obj = { traceMsg.toString() };

            LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "I90002", obj);
        }

        // The select's id rule applies here too. With a supplied uicId the option shares it and no
        // script is written; otherwise a new id is drawn and a list box item controller is
        // registered with the item id and selected flag.
        String generatedUicId = "";
        if (!"".equals(uicId)) {
            generatedUicId = uicId;
        } else {
            // UIコントローラIDの自動生成とUIコントローラの登録スクリプト出力
            generatedUicId = numberer.createNewId();

            writerIF.startElement("script");
            writerIF.writeAttribute("type", "text/javascript");
            writerIF.writeText("<!--");
            writerIF.writeText("\n");
            writerIF.writeText("_wcgVars.tmp= new " + UIC_LISTBOXITEM_CLASSNAME + "(");
            writerIF.writeText(generatedUicId
                               + GUIFragmentWriterUtil
                               .createJsParam(EscapeUtil.escapeJsString(listBoxItemId), true));
            writerIF.writeText(GUIFragmentWriterUtil
                               .createJsParam(listBoxItemSelected, true));
            writerIF.writeText(");");
            writerIF.writeText(
                       "_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
            writerIF.writeText("\n");
            writerIF.writeText("//-->");
            writerIF.endElement("script");
        }

        // item Open Tag 生成
        writerIF.startElement("option");

        // option Id
        writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(listBoxItemId));

        // option Value
        // リストボックスバリューを設定する
        if (listBoxItemValue != null) {
            writerIF.writeAttribute("value", EscapeUtil.escapeHtmlText(listBoxItemValue));
        }

        //整形のかね(class)
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getListBox_item()));

        // closeTag ends the option's start tag after its attributes, so the text that follows
        // becomes element content.
        writerIF.closeTag();

        //リストボックステキストを設定する
        if (listBoxItemText != null) {
            // Text is HTML-escaped and omitted when null, which leaves an empty option.
            writerIF.writeText(EscapeUtil.escapeHtmlText(listBoxItemText));
        }

        // End Tag 生成
        writerIF.endElement("option");

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        }
    }


    /** リストボックスオブジェクトの各要素からOPTIONタグを出力する.
     */

    private void writeObjectListBoxItemTag(ListBox listBox, String listBoxId) throws IOException {

        String methodName = "writeObjectListBoxItemTag";

        // トレースログ開始メッセージの出力
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                                           CLASSNAME, methodName, "I90000", null);
        }

        // The loop runs over positions 1 to size, so the counter doubles as the 1-based suffix of
        // each option id; an empty ListBox writes no options.
        for (int counter = 1; counter <= listBox.size(); counter++) {

            ListBoxItem listBoxItem
                = (ListBoxItem) listBox.get(counter - 1);

            // For example, listBoxId "lb1" gives "lb1_option1", "lb1_option2" and so on. The id is
            // computed before the null check, so a null element is skipped but still uses up its
            // number, and later ids keep their positions.
            String listBoxItemId = listBoxId + "_option" + String.valueOf(counter);

            // optionの設定
            if (listBoxItem != null) {

                // Text 取得
                String listBoxItemText = listBoxItem.getText();

                // Value 取得
                String listBoxItemValue = listBoxItem.getValue();

                // Selected 取得
                boolean listBoxItemSelected = listBoxItem.isSelected();


                // One trace line is logged for each non-null element, between this method's start
                // and end markers.
                if (LoggerHolder.getLogger() != null) {
                    //トレースログ出力
                    StringBuffer traceMsg = new StringBuffer();

                    // リストボックスのＩＤを設定する
                    traceMsg.append("id=" + listBoxItemId);

                    // リストボックスのテキストを設定する
                    if (listBoxItemText != null) {
                        traceMsg.append(", text=" + listBoxItemText);
                    }

                    // リストボックスのバリューを設定する
                    if (listBoxItemValue != null) {
                        traceMsg.append(", value = " + listBoxItemValue);
                    }

                    // リストボックスのselectedを設定する
                    traceMsg.append(", selected = " + listBoxItemSelected);

                    Object[] obj = { traceMsg.toString() };

                    LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "I90002", obj);
                }

                // The per-option id rule mirrors writeListBoxItemTag, using the derived option id
                // in the registration script.
                String generatedUicId = "";
                if (!"".equals(uicId)) {
                    generatedUicId = uicId;
                } else {
                    // UIコントローラIDの自動生成とUIコントローラの登録スクリプト出力
                    generatedUicId = numberer.createNewId();

                    writerIF.startElement("script");
                    writerIF.writeAttribute("type", "text/javascript");
                    writerIF.writeText("<!--");
                    writerIF.writeText("\n");
                    writerIF.writeText("_wcgVars.tmp= new " + UIC_LISTBOXITEM_CLASSNAME + "(");
                    writerIF.writeText(generatedUicId
                               + GUIFragmentWriterUtil
                                       .createJsParam(EscapeUtil.escapeJsString(listBoxItemId), true));
                    writerIF.writeText(GUIFragmentWriterUtil
                               .createJsParam(listBoxItemSelected, true));
                    writerIF.writeText(");");
                    writerIF.writeText(
                       "_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
                    writerIF.writeText("\n");
                    writerIF.writeText("//-->");
                    writerIF.endElement("script");
                }

                // item Open Tag 生成
                writerIF.startElement("option");

                // option Id
                writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(listBoxItemId));

                // option Value
                // リストボックスバリューを設定する
                if (listBoxItemValue != null) {
                    writerIF.writeAttribute("value",
                                            EscapeUtil.escapeHtmlText(listBoxItemValue));
                }

                //整形のかね(class)
                writerIF.writeAttribute("class",
                                        EscapeUtil.escapeHtmlAttr(look.getListBox_item()));

                // The markup from here on matches writeListBoxItemTag: close the start tag, write
                // the escaped text if present, then write the end tag.
                writerIF.closeTag();

                //リストボックステキストを設定する
                if (listBoxItemText != null) {
                    writerIF.writeText(EscapeUtil.escapeHtmlText(listBoxItemText));
                }

                // End Tag 生成
                writerIF.endElement("option");

            }  // end of if

        } // end of for

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        }
    }
}
