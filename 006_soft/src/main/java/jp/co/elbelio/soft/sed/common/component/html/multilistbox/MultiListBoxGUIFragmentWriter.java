/*
 * Renders a two-box selection widget as an HTML table through the HTMLWriterIF. The table holds a
 * left select with every item, add and remove buttons, a right select with the selected items,
 * and, when the model is ordered, up and down buttons. Calls must come in order:
 * startMultiListBoxTag opens the table and the left select and collects items from the model's
 * ListBox object, writeMultiListBoxItemTag adds one model item per call, and endMultiListBoxTag
 * writes all options, the buttons and the closing tags. The three item lists are instance state
 * filled by the first two steps, read by the last and never cleared, so one instance serves one
 * widget. Unless a controller ID was given, the widget and each option are preceded by a script
 * that creates and registers a client-side controller under a fresh ID from the numberer.
 */
package jp.co.elbelio.soft.sed.common.component.html.multilistbox;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.elbelio.soft.sed.common.component.bean.listbox.ListBox;
import jp.co.elbelio.soft.sed.common.component.bean.listbox.ListBoxItem;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.html.GUIFragmentWriterUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.html.actbutton.ActionButtonGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.actbutton.ActionButtonLook;
import jp.co.elbelio.soft.sed.common.component.look.multilistbox.MultiListBoxLook;
import jp.co.elbelio.soft.sed.common.component.model.actbutton.ActionButtonDataModel;
import jp.co.elbelio.soft.sed.common.component.model.multilistbox.MultiListBoxDataModel;
import jp.co.elbelio.soft.sed.common.component.model.multilistbox.MultiListBoxItemDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * マルチリストボックスGUIフラグメント記述クラス。<BR>
 */
public class MultiListBoxGUIFragmentWriter
		extends MultiListBoxGUIFragmentWriterBase {

	// クラス名
	private static final String CLASSNAME = "MultiListBoxGUIFragmentWriter";
	//単初コントローラ クラス名
	private static final String UIC_MULTILISTBOX_CLASSNAME = "WcgMultiListBoxUIC";
	//単初コントローラ クラス名
	private static final String UIC_MULTILISTBOXITEM_CLASSNAME = "WcgMultiListBoxItemUIC";

	// コントローラ属性 UICID
	private String uicId = "";
	
	// sizeのデフォルト値
	private static final String DEFAULT_SIZE = "2";
	
	// typeのデフォルト値
	private static final String DEFAULT_TYPE = "html";
	
	// typeのデリミタ
	private static final String TYPE_DELIMITER = ",";

	// 右ボックスアイテムリスト
	private List multiListBoxSelectedItems = new ArrayList();
	
	// 右ボックスアイテムIDリスト
	private List multiListBoxSelectedItemsIDs = new ArrayList();

	// 左ボックスアイテムリスト
	private List multiListBoxItems = new ArrayList();

	/**
	 * コンストラクタ。<BR>
	 * 
	 * @param writerIF HTMLエレメント生成モジュール
	 * @param dataModel マルチリストボックスデータモデル
	 * @param look マルチリストボックスルック
	 * @param numberer アイテムIDナンバラ
	 * @param uicId コントローラ属性
	 */
	public MultiListBoxGUIFragmentWriter(HTMLWriterIF writerIF,
			MultiListBoxDataModel dataModel, MultiListBoxLook look,
			Numberer numberer, String uicId) {

		// A non-empty uicId given here replaces the generated controller ID, and then no
		// controller script is written at all, neither for the widget nor for any option.
		super(writerIF, dataModel, look, numberer);
		this.uicId = uicId;
	}

	/**
	 * コンストラクタ。<BR>
	 * 
	 * @param writerIF HTMLエレメント生成モジュール
	 * @param dataModel マルチリストボックスデータモデル
	 * @param look マルチリストボックスルック
	 * @param numberer アイテムIDナンバラ
	 */
	public MultiListBoxGUIFragmentWriter(HTMLWriterIF writerIF,
			MultiListBoxDataModel dataModel, MultiListBoxLook look,
			Numberer numberer) {

		// uicId keeps its empty default here, so the start call and every option write their own
		// controller-registration script, each with a new ID from the numberer.
		super(writerIF, dataModel, look, numberer);
	}

	/** 
	 * マルチリストボックス開始タグを出力する。<BR>
	 * 
	 * @throws IOException IO例外
	 */
	public void startMultiListBoxTag()
			throws IOException {
		
		// メソッド名
		final String methodName = "startMultiListBoxTag";
		
        // データモデルからのデータ取得
		final String multiListBoxId = this.dataModel.getId();
		final String multiListBoxName = this.dataModel.getName();
		// When the model carries a ListBox object, its entries are added to the item lists at the
		// end of this method; no options are written until endMultiListBoxTag.
		final ListBox listBox = this.dataModel.getObject();
		final String multiListBoxTip = this.dataModel.getTip();
		final boolean multiListBoxDisabled = this.dataModel.isDisabled();
		final String multiListBoxHeight = this.dataModel.getHeight();
		final String multiListBoxWidth = this.dataModel.getWidth();
		final boolean multiListBoxOrdered = this.dataModel.getOrdered();
		final boolean multiListBoxOverlapped = this.dataModel.getOverlapped();
		final String multiListBoxText = this.dataModel.getText();
		final String multiListBoxUrlBase = this.dataModel.getUrlBase();
		final String multiListBoxNameBase = this.dataModel.getNameBase();
		final String multiListBoxType = this.dataModel.getType();
		
        String multiListBoxStyleHeight = null;
        String multiListBoxStyleWidth = null;
        String styleAttribute = null;
        
        // The trace message is built only when a logger is present, and optional attributes that
        // are null are left out of it.
        if (LoggerHolder.getLogger() != null) {
			//メソッド開始ログ
			LoggerHolder.getLogger().printStartMethod(
					CLASSNAME, methodName, "I90000", null);
			//引数トレース
			StringBuffer traceMsg = new StringBuffer();
			traceMsg.append("id=" + multiListBoxId);
			traceMsg.append(", height = " + multiListBoxHeight);
			traceMsg.append(", width = " + multiListBoxWidth);
			if (multiListBoxName != null) {
				traceMsg.append(", name=" + multiListBoxName);
			}
			if (listBox != null) {
				traceMsg.append(", object = " + listBox);
			}
			if (multiListBoxTip != null) {
				traceMsg.append(", tip=" + multiListBoxTip);
			}
			traceMsg.append(", disabled = " 
					+ multiListBoxDisabled);
			traceMsg.append(", ordered = " 
					+ multiListBoxOrdered);
			traceMsg.append(", overlapped = " 
					+ multiListBoxOverlapped);
			if (multiListBoxText != null) {
				traceMsg.append(", text=" + multiListBoxText);
			}
			if (multiListBoxUrlBase != null) {
				traceMsg.append(", urlBase = "
						+ multiListBoxUrlBase);
			}
			if (multiListBoxNameBase != null) {
				traceMsg.append(", nameBase = "
						+ multiListBoxNameBase);
			}
			if (multiListBoxType != null) {
				traceMsg.append(", type=" + multiListBoxType);
			}
			Object[] obj = { traceMsg.toString() };
			LoggerHolder.getLogger().printTraceMsg(
					CLASSNAME, methodName, "I90002", obj);
		}
        // UICの設定有無判定を行う。
        String generatedUicId = "";
    	// An empty uicId means no controller was supplied, so a new ID is taken from the numberer
    	// and a script is written ahead of the table. Any other value, null included, skips the
    	// script.
    	if (!"".equals(this.uicId)) {
    		generatedUicId = this.uicId;
    	} else {
            //IDを設定する。
            generatedUicId = this.numberer.createNewId();
            
            //開始タグを出力する
            writerIF.startElement("script");
            
            // The script body sits between comment markers. The controller gets the generated ID,
            // the JS-escaped widget ID and name, and the disabled flag, and is then registered
            // with the page's UIC manager.
            writerIF.writeAttribute("type", "text/javascript");
            
            //Java Scriptの開始を宣言する。
            writerIF.writeText("<!--");

            //改行
            writerIF.writeText("\n");
            
            //仮変数に単初Controller生成クラスをセットする。
            writerIF.writeText("_wcgVars.tmp= new " + this.UIC_MULTILISTBOX_CLASSNAME + "(");
            
            //第1引数：UIC_ID+Numberer+IDナンバ値
       		writerIF.writeText(generatedUicId
	                + GUIFragmentWriterUtil.createJsParam(
	                		EscapeUtil.escapeJsString(multiListBoxId),true)
	                + GUIFragmentWriterUtil.createJsParam(
	                		EscapeUtil.escapeJsString(multiListBoxName),true));
            
              // 無効 フラグ出力
            writerIF.writeText(GUIFragmentWriterUtil.createJsParam(multiListBoxDisabled,true));
            
            //コントローラ作成のJS終了
            writerIF.writeText(");");

            //UICManagerに登録する。
            writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
            
            //改行
            writerIF.writeText("\n");
            
            //	Java Scriptの終了を宣言する。
            writerIF.writeText("//-->");
            
            //Scriptを終了する。
            writerIF.endElement("script");
    	}
		
		// heightとwidthをCSSに変換しスタイル属性にマージする。
        multiListBoxStyleHeight = EscapeUtil.escapeHtmlAttr(multiListBoxHeight);
		// Height and width are used as plain pixel numbers: for height "200" and width "150" the
		// style becomes "height:200px;width:150px;". endMultiListBoxTag builds the same string for
		// the right box, so both boxes get the same size.
		multiListBoxStyleWidth =  EscapeUtil.escapeHtmlAttr(multiListBoxWidth);
        styleAttribute = ("height:"+multiListBoxStyleHeight+"px;"
        			+"width"+":"+multiListBoxStyleWidth+"px;");
        		

		//table-tag start
		writerIF.startElement("table");

		// ツールチップを出力する。
		if (multiListBoxTip != null) {
			// The tooltip is written on the table and again on the left select.
			writerIF.writeAttribute("title",
					EscapeUtil.escapeHtmlText(multiListBoxTip));
		}

		// テーブルクラス属性
		writerIF.writeAttribute("class",
				EscapeUtil.escapeHtmlAttr(this.look.getMultiListBox_look()));

		//タグクローズ処理
		writerIF.closeTag();

		//tr-tag start
		writerIF.startElement("tr");
		
		//タグクローズ処理
		writerIF.closeTag();
		 
		//td-tag start
		writerIF.startElement("td");
		
		//タグクローズ処理
		writerIF.closeTag();
		
		//selectタグスタート
		writerIF.startElement("select");
		
		// ＩＤ属性
		String leftSelectId = multiListBoxId + "_leftbox";
		// The left select gets the widget ID plus "_leftbox", e.g. "colors" becomes
		// "colors_leftbox", because the bare ID goes to the right select written in
		// endMultiListBoxTag.
		writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(leftSelectId));
		
		// 名前属性
		String leftSelectName = null;
		if (multiListBoxName != null) {
			leftSelectName = multiListBoxName + "_leftbox";
			// A name is written only when the model has one; the left box then gets the name plus
			// "_leftbox", leaving the bare name to the right box.
			writerIF.writeAttribute("name", EscapeUtil.escapeHtmlAttr(leftSelectName));
		}
		
		// サイズを設定
		writerIF.writeAttribute("size", DEFAULT_SIZE);
		
		// ツールチップを出力する。
		if (multiListBoxTip != null) {
			writerIF.writeAttribute("title",
					EscapeUtil.escapeHtmlText(multiListBoxTip));
		}
		// スタイル属性
		if (styleAttribute != null) {
			// styleAttribute was assigned just above, so the style attribute is always written
			// here.
			writerIF.writeAttribute("style",styleAttribute);
		} 
		// クラス属性
		writerIF.writeAttribute("class",
				EscapeUtil.escapeHtmlAttr(this.look.getMultiListBox_leftFrame()));
		
		//タグクローズ処理
		writerIF.closeTag();
		
		// The left select is left open here. Items from the object are appended to whatever the
		// lists already hold, and their options are written later, together with items added by
		// writeMultiListBoxItemTag.
		if (listBox != null) {
			
			// objectがいる場合
			writeObjectMultiListBoxItemTag(listBox, multiListBoxId);
			
		}		
		
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printEndMethod(
					CLASSNAME, methodName, "I90001", null);
		}
	}
	

	/** 
	 * マルチリストボックス終了タグを出力する。<BR>
	 * 
	 * @throws IOException IO例外
	 * @throws WcgAPDataException 例外
	 */
	public void endMultiListBoxTag()
			throws IOException, WcgAPDataException {
		
		// メソッド名
		final String methodName = "endMultiListBoxTag";
		
		if (LoggerHolder.getLogger() != null) {
			//メソッド開始ログ
			LoggerHolder.getLogger().printStartMethod(
					CLASSNAME, methodName, "I90000", null);
		}
		
        // データモデルからのデータ取得
		final String multiListBoxId = this.dataModel.getId();
		// The model is read again instead of reusing values from startMultiListBoxTag, so it must
		// still describe the same widget when this method is called.
		final String multiListBoxName = this.dataModel.getName();
		final String multiListBoxTip = this.dataModel.getTip();
		final boolean multiListBoxDisabled = this.dataModel.isDisabled();
		final String multiListBoxHeight = this.dataModel.getHeight();
		final String multiListBoxWidth = this.dataModel.getWidth();
		final boolean multiListBoxOrdered = this.dataModel.getOrdered();
		final boolean multiListBoxOverlapped = this.dataModel.getOverlapped();
		final String multiListBoxText = this.dataModel.getText();
		final String multiListBoxUrlBase = this.dataModel.getUrlBase();
		final String multiListBoxNameBase = this.dataModel.getNameBase();
		final String multiListBoxType = this.dataModel.getType();
		
        String multiListBoxStyleHeight = null;
        String multiListBoxStyleWidth = null;
        String styleAttribute = null;
        // The overlapped flag is handed to the add and remove click handlers as the string "true"
        // or "false".
        String multiListBoxOverlappedString = "false";
        if (multiListBoxOverlapped) {
        	multiListBoxOverlappedString = "true";
        }
		
		// The left select opened by startMultiListBoxTag receives its options only now: one for
		// every collected item, in the order the items were added.
		writeMultiListBoxItemTagCommon(this.multiListBoxItems, true, multiListBoxOverlapped);
		
		//selectタグエンド
		writerIF.endElement("select");
		
		//tdタグエンド
		writerIF.endElement("td");
		
		//ボタンのテキスト設定
		String addButtonText = "";
		String removeButtonText = "";
		String upButtonText = "";
		String downButtonText = "";
		List buttonsTexts = new ArrayList();
		// Captions are read only for a non-null text and the "html" type, compared ignoring case;
		// the text is split at commas, so "Add,Remove,Up,Down" gives add "Add", remove "Remove",
		// up "Up" and down "Down".
		if (multiListBoxText != null && DEFAULT_TYPE.equalsIgnoreCase(multiListBoxType)) {
			String multiListBoxTextTemp = multiListBoxText;
			// Each pass that finds a comma cuts one field off the front. The loop runs text-length
			// times, which is at least the number of commas, so every comma is consumed:
			// "a,b,c,d,e" fills the list with a to d and leaves "e".
			for (int counter = 0; counter < multiListBoxText.length(); counter++) {
				int index = multiListBoxTextTemp.indexOf(TYPE_DELIMITER);
				if (index > -1) {
					buttonsTexts.add(multiListBoxTextTemp.substring(0, index));
					multiListBoxTextTemp = multiListBoxTextTemp.substring(
							index + 1);
				}
			}
			// The three get calls need at least three fields before the last comma, that is, at
			// least three commas in the text.
			addButtonText = (String)buttonsTexts.get(0);
			removeButtonText = (String)buttonsTexts.get(1);
			upButtonText = (String)buttonsTexts.get(2);
			// The down caption is whatever follows the last comma. With more than four fields the
			// fourth and later middle fields are not used; with "a,b,c,d,e", down is "e".
			downButtonText = multiListBoxTextTemp;
		}
			
		//加入ボタン
		ActionButtonDataModel multiListBoxAddButton = new ActionButtonDataModel();
		
		//td-tag start
		writerIF.startElement("td");
		
		//タグクローズ処理
		writerIF.closeTag();
		
		//div-tag start
		writerIF.startElement("div");
		
		// Each add or remove button sits in its own div styled with the look's move-button class.
		writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(this.look.getMultiListBox_moveButton()));
		
		//タグクローズ処理
		writerIF.closeTag();
				
		// IDとnameを設定
		String multiListBoxAddButtonId = multiListBoxId + "_add_button";
		// Button IDs are the widget ID plus a fixed suffix, e.g. "colors_add_button"; names are
		// nameBase plus "_add", so a null nameBase yields "null_add" by string concatenation.
		multiListBoxAddButton.setId(multiListBoxAddButtonId);
		multiListBoxAddButton.setUrlBase(multiListBoxUrlBase);
		multiListBoxAddButton.setName(multiListBoxNameBase + "_add");
		multiListBoxAddButton.setType(multiListBoxType);
		// Captions are set only for the "html" type; for other types no text is set on the button
		// model.
		if (DEFAULT_TYPE.equalsIgnoreCase(multiListBoxType)) {
			multiListBoxAddButton.setText(addButtonText);
		}
		if (multiListBoxTip != null) {
			multiListBoxAddButton.setTip(multiListBoxTip);
		}
		
		// The link target is a script URL that does nothing; the action comes from the click
		// handler named below.
		multiListBoxAddButton.setUrl("javascript:void(false);");
		multiListBoxAddButton.setDisabled(multiListBoxDisabled);
		
		//クリックハンドラー 設定
		multiListBoxAddButton.setClickHandler("WcgMultiListBoxAddButtonClick");
		
		//引数-配列の中身
			String[] addButtonClickHandlerParams = {
						multiListBoxAddButtonId,
						multiListBoxId,
						multiListBoxOverlappedString,
						EscapeUtil.escapeHtmlAttr(this.look.getMultiListBox_leftItemDisabled()),
						EscapeUtil.escapeHtmlAttr(this.look.getMultiListBox_rightItem())};
			// The button ID, widget ID, overlapped string and the left-disabled and right-item
			// class names go to the button model as the handler's argument array. These are the
			// same class names writeMultiListBoxItemTagCommon gives to options.
			multiListBoxAddButton.setArray(addButtonClickHandlerParams);
			
		//アクションボタン
		ActionButtonLook multiListBoxAddButtonLook = new ActionButtonLook();
		// Each button is written by its own ActionButtonGUIFragmentWriter that shares this writer
		// and numberer, so its markup lands inline at this point in the output.
		ActionButtonGUIFragmentWriter actGuiWriterAdd = 
					new ActionButtonGUIFragmentWriter(writerIF,
							multiListBoxAddButton, multiListBoxAddButtonLook,
							this.numberer);
		
		// The button is written right away, between this div's start and end tags.
		actGuiWriterAdd.writeActionButtonTag();
			
		//div-tag end
		writerIF.endElement("div");

		//div-tag start
		writerIF.startElement("div");
		
		writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(this.look.getMultiListBox_moveButton()));
		
		//タグクローズ処理
		writerIF.closeTag();

		//除去ボタン
		ActionButtonDataModel multiListBoxRemoveButton = new ActionButtonDataModel();
		
		// 除去ボタンIDとnameを設定
		String multiListBoxRemoveButtonId = multiListBoxId + "_remove_button";
		multiListBoxRemoveButton.setId(multiListBoxRemoveButtonId);
		multiListBoxRemoveButton.setUrlBase(multiListBoxUrlBase);
		multiListBoxRemoveButton.setName(multiListBoxNameBase + "_remove");
		multiListBoxRemoveButton.setType(multiListBoxType);
		if (DEFAULT_TYPE.equalsIgnoreCase(multiListBoxType)) {
			multiListBoxRemoveButton.setText(removeButtonText);
		}
		if (multiListBoxTip != null) {
			multiListBoxRemoveButton.setTip(multiListBoxTip);

		}
		multiListBoxRemoveButton.setUrl("javascript:void(false);");
		multiListBoxRemoveButton.setDisabled(multiListBoxDisabled);
		
		//クリックハンドラー 設定
		multiListBoxRemoveButton.setClickHandler("WcgMultiListBoxRemoveButtonClick");
		
		//引数-配列の中身
			String[] removeButtonClickHandlerParams = {
						multiListBoxRemoveButtonId,
						multiListBoxId,
						multiListBoxOverlappedString,
						EscapeUtil.escapeHtmlAttr(this.look.getMultiListBox_leftItem())};
			// The remove handler gets the plain left-item class instead of the disabled one. That
			// is the class a left-box option has when it is not among the selected IDs.
			multiListBoxRemoveButton.setArray(removeButtonClickHandlerParams);
				
		//アクションボタン
		ActionButtonLook multiListBoxRemoveButtonLook = new ActionButtonLook();
		ActionButtonGUIFragmentWriter actGuiWriterRemove = 
					new ActionButtonGUIFragmentWriter(writerIF, 
							multiListBoxRemoveButton, multiListBoxRemoveButtonLook,
							this.numberer);
		
		actGuiWriterRemove.writeActionButtonTag();

			
		//div-tag end
		writerIF.endElement("div");
				
		//td-tag end
		writerIF.endElement("td");
				
		// heightとwidthをCSSに変換しスタイル属性にマージする。
        multiListBoxStyleHeight = EscapeUtil.escapeHtmlAttr(multiListBoxHeight);
		// Recomputed exactly as in startMultiListBoxTag so the right box has the same size as the
		// left.
		multiListBoxStyleWidth =  EscapeUtil.escapeHtmlAttr(multiListBoxWidth);
        styleAttribute = ("height:"+multiListBoxStyleHeight+"px;"
        			+"width"+":"+multiListBoxStyleWidth+"px;");
		
		//td-tag start
		writerIF.startElement("td");
		
		//タグクローズ処理
		writerIF.closeTag();
		
		//selectタグスタート
		writerIF.startElement("select");
		
		// ＩＤ属性
		writerIF.writeAttribute("id", 
				EscapeUtil.escapeHtmlAttr(multiListBoxId));
		
		// 名前属性
		if (multiListBoxName != null) {
			// The right select carries the bare widget ID and, when present, the bare name, unlike
			// the left box's "_leftbox" variants.
			writerIF.writeAttribute("name",
					EscapeUtil.escapeHtmlAttr(multiListBoxName));
		}
		
		// サイズを設定
		writerIF.writeAttribute("size", DEFAULT_SIZE);
		
		// ツールチップを出力する。
		if (multiListBoxTip != null) {
			writerIF.writeAttribute("title",
					EscapeUtil.escapeHtmlText(multiListBoxTip));
		}
		// スタイル属性
		if (styleAttribute != null) {
			writerIF.writeAttribute("style", styleAttribute);
		} 
		// クラス属性
		writerIF.writeAttribute("class",
				EscapeUtil.escapeHtmlAttr(this.look.getMultiListBox_rightFrame()));
		
		//タグクローズ処理
		writerIF.closeTag();
		
		// Right-box options come from the selected-items list in insertion order. false marks them
		// as right-box options, so they get renumbered IDs and the right-item class.
		writeMultiListBoxItemTagCommon(this.multiListBoxSelectedItems, false, multiListBoxOverlapped);
		
		//selectタグエンド
		writerIF.endElement("select");
		
		//td-tag end
		writerIF.endElement("td");
		
		//上下のボタン設定
		//orderedがtrueの時に上下ボタンを追加する
		if (multiListBoxOrdered) {
			//上ボタン
			ActionButtonDataModel multiListBoxUpButton = new ActionButtonDataModel();
			
			//td-tag start
			writerIF.startElement("td");
			
			//タグクローズ処理
			writerIF.closeTag();
			
			//div-tag start
			writerIF.startElement("div");
			
			// Up and down buttons are added only when the model is ordered. They use the look's
			// item-button class instead of the move-button class of the add and remove column.
			writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(this.look.getMultiListBox_itemButton()));
			
			//タグクローズ処理
			writerIF.closeTag();
					
			// IDとnameを設定
			String multiListBoxUpButtonId = multiListBoxId + "_up_button";
			multiListBoxUpButton.setId(multiListBoxUpButtonId);
			multiListBoxUpButton.setUrlBase(multiListBoxUrlBase);
			multiListBoxUpButton.setName(multiListBoxNameBase + "_up");
			multiListBoxUpButton.setType(multiListBoxType);
			if (DEFAULT_TYPE.equalsIgnoreCase(multiListBoxType)) {
				multiListBoxUpButton.setText(upButtonText);
			}
			if (multiListBoxTip != null) {
				multiListBoxUpButton.setTip(multiListBoxTip);
			}
			
			//URLに"javascript:void(false);"を設定
			multiListBoxUpButton.setUrl("javascript:void(false);");
			multiListBoxUpButton.setDisabled(multiListBoxDisabled);
			
			//クリックハンドラー 設定
			multiListBoxUpButton.setClickHandler("WcgMultiListBoxUpButtonClick");
			
			//引数-配列の中身
			String[] upButtonClickHandlerParams = {
				multiListBoxUpButtonId,
				multiListBoxId};
			// Up and down handlers receive only the button ID and the widget ID, without the
			// overlapped flag or class names.
			multiListBoxUpButton.setArray(upButtonClickHandlerParams);
					
			//アクションボタン
			ActionButtonLook multiListBoxUpButtonLook = new ActionButtonLook();
			ActionButtonGUIFragmentWriter actGuiWriterUp = 
						new ActionButtonGUIFragmentWriter(writerIF,
								multiListBoxUpButton, multiListBoxUpButtonLook,
								this.numberer);
			
			actGuiWriterUp.writeActionButtonTag();
				
			//div-tag end
			writerIF.endElement("div");
	
			//div-tag start
			writerIF.startElement("div");
			
			writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(this.look.getMultiListBox_itemButton()));
			
			//タグクローズ処理
			writerIF.closeTag();
	
			//下ボタン
			ActionButtonDataModel multiListBoxDownButton = new ActionButtonDataModel();
			
			// IDとnameを設定
			String multiListBoxDownButtonId = multiListBoxId + "_down_button";
			multiListBoxDownButton.setId(multiListBoxDownButtonId);
			multiListBoxDownButton.setUrlBase(multiListBoxUrlBase);
			multiListBoxDownButton.setName(multiListBoxNameBase + "_down");
			multiListBoxDownButton.setType(multiListBoxType);
			if (DEFAULT_TYPE.equalsIgnoreCase(multiListBoxType)) {
				multiListBoxDownButton.setText(downButtonText);
			}
			if (multiListBoxTip != null) {
				multiListBoxDownButton.setTip(multiListBoxTip);
			}
			multiListBoxDownButton.setUrl("javascript:void(false);");
			multiListBoxDownButton.setDisabled(multiListBoxDisabled);
			
			//クリックハンドラー 設定
			multiListBoxDownButton.setClickHandler("WcgMultiListBoxDownButtonClick");
			
			//引数-配列の中身
			String[] downButtonClickHandlerParams = {
				multiListBoxDownButtonId,
				multiListBoxId};
			multiListBoxDownButton.setArray(downButtonClickHandlerParams);
					
			//アクションボタン
			ActionButtonLook multiListBoxDownButtonLook = new ActionButtonLook();
			ActionButtonGUIFragmentWriter actGuiWriterDown = 
					new ActionButtonGUIFragmentWriter(writerIF, 
								multiListBoxDownButton, multiListBoxDownButtonLook,
								this.numberer);
			
			actGuiWriterDown.writeActionButtonTag();
				
			//div-tag end
			writerIF.endElement("div");
	
			//td-tag end
			writerIF.endElement("td");
			
		}
		
		//tr-tag end
		writerIF.endElement("tr");
		
		//table-tag end
		writerIF.endElement("table");
		
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printEndMethod(
					CLASSNAME, methodName, "I90001", null);
		}
	}

	/**
	 * マルチリストボックスアイテムをアイテムリストに登録する。<BR>
	 * 
	 */
	public void writeMultiListBoxItemTag() {

		// メソッド名
		final String methodName = "writeMultiListBoxItemTag";

		// データモデルからのデータ取得
		final MultiListBoxItemDataModel multiListBoxItemDataModel = this.dataModel.getItem();
        // getItem must return a model, since its fields are read directly; a null item fails here
        // before anything is recorded.
        final String multiListBoxItemId = multiListBoxItemDataModel.getId();
        final String multiListBoxItemText = multiListBoxItemDataModel.getText();
        final String multiListBoxItemValue = multiListBoxItemDataModel.getValue();
        final boolean multiListBoxItemSelected = multiListBoxItemDataModel.isSelected();
		
		if (LoggerHolder.getLogger() != null) {
			//メソッド開始ログ
			LoggerHolder.getLogger().printStartMethod(
					CLASSNAME, methodName, "I90000", null);
			//引数トレース
			StringBuffer traceMsg = new StringBuffer();
			traceMsg.append("id="
					+ multiListBoxItemId + ", ");
			if (multiListBoxItemText != null) {
				traceMsg.append(", text="
						+ multiListBoxItemText);
			}
			if (multiListBoxItemValue != null) {
				traceMsg.append(", value = "
						+ multiListBoxItemValue);
			}
			traceMsg.append(", selected = " + multiListBoxItemSelected);
			Object[] obj = { traceMsg.toString() };
			LoggerHolder.getLogger().printTraceMsg(
					CLASSNAME, methodName, "I90002", obj);
		}
		
		//左側に追加し、選択済みなら右側にも追加
		this.multiListBoxItems.add(multiListBoxItemDataModel);
		// Every item goes into the left list. A selected item also goes into the right list, and
		// its ID into the ID list, which later gives its left-box option the disabled class unless
		// overlapping is allowed. Nothing is written here and duplicates are not checked, so the
		// same item added twice is listed twice.
		if (multiListBoxItemSelected) {
			this.multiListBoxSelectedItems.add(multiListBoxItemDataModel);
			this.multiListBoxSelectedItemsIDs.add(multiListBoxItemDataModel.getId());
		}
		
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printEndMethod(
					CLASSNAME, methodName, "I90001", null);
		}
	}
	
	/**
	 * リストボックスオブジェクトのアイテムをアイテムリストに登録する。<BR>
	 * 
	 * @param listBox リストボックス
	 * @param multiListBoxId 属性値ID
	 */
	private void writeObjectMultiListBoxItemTag(ListBox listBox,
			String multiListBoxId) {

		// メソッド名
		final String methodName = "writeObjectMultiListBoxItemTag";
		
		if (LoggerHolder.getLogger() != null) {
			//メソッド開始ログ
			LoggerHolder.getLogger().printStartMethod(
					CLASSNAME, methodName, "I90000", null);
		}
		
		MultiListBoxItemDataModel multiListBoxItemDataModel = null;
		
		//データモデルをデータモデルリストに追加する
		//1からループ
		for (int counter = 1; counter <= listBox.size(); counter++) {
			
			// リストボックス類似クラスから取得
			ListBoxItem multiListBoxItem = (ListBoxItem)listBox.get(counter - 1);
			
			// Null entries are skipped but the counter still advances, so IDs keep their position:
			// for entries A, null, C the IDs are "colors_option1" and "colors_option3".
			if (multiListBoxItem != null) {
			
				//オブジェクト用のデータモデルを作成
				multiListBoxItemDataModel = new MultiListBoxItemDataModel();
				
				// The ID is built from the widget ID and the 1-based position, not taken from the
				// ListBoxItem.
				final String multiListBoxItemId = multiListBoxId + "_option"
					+ String.valueOf(counter);

				//テキスト属性
				final String multiListBoxItemText = multiListBoxItem.getText();

				//値属性
				final String multiListBoxItemValue = multiListBoxItem.getValue();

				//選択
				final boolean multiListBoxItemSelected = multiListBoxItem.isSelected();
				
				// Each object entry is traced on its own, inside the loop.
				if (LoggerHolder.getLogger() != null) {
					//引数トレース
					StringBuffer traceMsg = new StringBuffer();
					traceMsg.append("id=" + multiListBoxItemId);
					if (multiListBoxItemText != null) {
						traceMsg.append(", text="
								+ multiListBoxItemText);
					}
					if (multiListBoxItemValue != null) {
						traceMsg.append(", value = "
								+ multiListBoxItemValue);
					}
					traceMsg.append(", selected = " + multiListBoxItemSelected);
					Object[] obj = { traceMsg.toString() };
					LoggerHolder.getLogger().printTraceMsg(
							CLASSNAME, methodName, "I90002", obj);
				}
				
				// Text, value and selected state are copied from the ListBoxItem into a new item
				// model. That model then joins the lists the same way as in
				// writeMultiListBoxItemTag.
				multiListBoxItemDataModel.setId(multiListBoxItemId);
				multiListBoxItemDataModel.setText(multiListBoxItemText);
				multiListBoxItemDataModel.setValue(multiListBoxItemValue);
				multiListBoxItemDataModel.setSelected(multiListBoxItemSelected);
				
				this.multiListBoxItems.add(multiListBoxItemDataModel);
				if (multiListBoxItemSelected) {
					this.multiListBoxSelectedItems.add(multiListBoxItemDataModel);
					this.multiListBoxSelectedItemsIDs.add(multiListBoxItemDataModel.getId());
				}
			}
		}
		
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printEndMethod(
					CLASSNAME, methodName, "I90001", null);
		}
	}
	
	/**
	 * マルチリストボックスアイテム開始タグを出力する共通処理。<BR>
	 * 
	 * @param listBox マルチリストボックス内のアイテムのリスト
	 * @param isLeftListBox マルチリストボックスが左枠か右枠かの判断
	 * @param multiListBoxOverlapped 重複追加許可
	 * @throws IOException IO例外
	 */
	private void writeMultiListBoxItemTagCommon(List listBox,
			boolean isLeftListBox, boolean multiListBoxOverlapped)
					throws IOException {
		
		// メソッド名
		final String methodName = "writeMultiListBoxItemTagCommon";
		
		if (LoggerHolder.getLogger() != null) {
			//メソッド開始ログ
			LoggerHolder.getLogger().printStartMethod(
					CLASSNAME, methodName, "I90000", null);
		}
		
		//取得用データモデル
		MultiListBoxItemDataModel multiListBoxItemDataModel = null;
		
		//データモデルリストの各アイテムをoptionタグとして出力する
		//1からループ
		int listBoxSize = listBox.size();
		// The counter runs from 1 to size so it can serve directly as the 1-based suffix of
		// right-box option IDs.
		for (int counter = 1; counter <= listBoxSize; counter++) {
				
			//データモデルを取得
			multiListBoxItemDataModel = (MultiListBoxItemDataModel)listBox.get(counter - 1);
			
			final String multiListBoxItemId = multiListBoxItemDataModel.getId();

			//テキスト属性
			final String multiListBoxItemText = multiListBoxItemDataModel.getText();

			//値属性
			final String multiListBoxItemValue = multiListBoxItemDataModel.getValue();

			//選択
			final boolean multiListBoxItemSelected = multiListBoxItemDataModel.isSelected();
				
        	// UICの設定有無判定を行う。
        	String generatedUicId = "";
        	
        	// Same controller choice as in startMultiListBoxTag, made per option: with no uicId,
        	// each option in both boxes is preceded by its own script with a fresh numberer ID.
        	if (!"".equals(this.uicId)) {
        		generatedUicId = this.uicId;
        	} else {
		   		// IDの採番を行う。
		    	generatedUicId = this.numberer.createNewId();

	    		// startタグを出力する。
	            writerIF.startElement("script");
	            // The item controller gets the option's item ID as stored in the model, even in
	            // the right box where the option itself is renamed, and the item's selected flag.
	            writerIF.writeAttribute("type", "text/javascript");
	            // Script開始を宣言する
	            writerIF.writeText("<!--");

	            // 改行
	            writerIF.writeText("\n");

	            // 仮変数に単初Controller生成クラスをセットする。
	            writerIF.writeText("_wcgVars.tmp= "
	                    + "new " + this.UIC_MULTILISTBOXITEM_CLASSNAME + "(");

	            // 第1引数：UIC_ID+Numberer+IDナンバ値
	            writerIF.writeText(generatedUicId
		                    + GUIFragmentWriterUtil.createJsParam(
		                    		EscapeUtil.escapeJsString(multiListBoxItemId),true));

		        // 初期有効フラグ
		        writerIF.writeText(GUIFragmentWriterUtil.createJsParam(
		            			multiListBoxItemSelected, true));

	            // コントローラ作成のJS文の終了を出力する。
	            writerIF.writeText(");");

	            // UICManagerに登録する。
	            writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");

	            // 改行
	            writerIF.writeText("\n");

	            // Scriptの終了を出力する。
	            writerIF.writeText("//-->");

	            // Scriptを終了する。
	            writerIF.endElement("script");
	        }
			
			//option-tag start
			writerIF.startElement("option");
			
			// ＩＤ属性
			String currentMultiListBoxItemId = multiListBoxItemId;
			// Right-box options would otherwise repeat left-box IDs, so they get "_selected" plus
			// their position in this list: if "colors_option3" is the first selected item, its
			// right-box option becomes "colors_option3_selected1".
			if (!isLeftListBox) {
				//右側の場合はＩＤを変える
				String countString = String.valueOf(counter);
				currentMultiListBoxItemId = multiListBoxItemId + "_selected" + countString;
			}
			writerIF.writeAttribute("id", 
					EscapeUtil.escapeHtmlAttr(currentMultiListBoxItemId));

			// 値属性
			if (multiListBoxItemValue != null) {
				// The value attribute is omitted when the item has no value.
				writerIF.writeAttribute("value",
						EscapeUtil.escapeHtmlText(multiListBoxItemValue));
			}
			
			// クラス属性
			if (isLeftListBox) {
				// With overlapping allowed, left options keep the normal class. Otherwise an
				// option whose ID is among the selected IDs gets the disabled class. In the left
				// box the current ID equals the item ID, so it matches the IDs recorded when the
				// items were collected.
				if (multiListBoxOverlapped) {
					writerIF.writeAttribute("class",
							EscapeUtil.escapeHtmlAttr(this.look.getMultiListBox_leftItem()));
				} else if (this.multiListBoxSelectedItemsIDs.contains(currentMultiListBoxItemId)) {
					//右側に追加済みのアイテムには無効時のクラスを設定する
					writerIF.writeAttribute("class",
							EscapeUtil.escapeHtmlAttr(this.look.getMultiListBox_leftItemDisabled()));
				} else {
					writerIF.writeAttribute("class",
							EscapeUtil.escapeHtmlAttr(this.look.getMultiListBox_leftItem()));
				}
			} else {
				// Every right-box option uses the right-item class, whatever the flags.
				writerIF.writeAttribute("class",
						EscapeUtil.escapeHtmlAttr(this.look.getMultiListBox_rightItem()));
			}
			
			//タグクローズ処理
			writerIF.closeTag();
			
			// Without text, the option is written with an empty body.
			if (multiListBoxItemText != null) {
				writerIF.writeText(EscapeUtil.escapeHtmlText(multiListBoxItemText));
			}
			
			//option-tag end
			writerIF.endElement("option");
			
		}
		
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printEndMethod(
					CLASSNAME, methodName, "I90001", null);
		}
	}
}
