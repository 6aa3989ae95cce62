/*
 * Writes the HTML and inline JavaScript for a menu whose item list starts hidden. startMenuTag
 * emits a script that builds and registers a WcgMenuUIC controller, writes the li/a heading with
 * an expand image, and leaves a hidden [id]Item div and its ul open. writeMenuItemTag then writes
 * one WcgMenuItemUIC script plus an li link inside that ul for the most recently added item, and
 * endMenuTag closes the ul and div. The three calls must therefore run in the order start, items,
 * end, or the element nesting breaks. Each call draws a fresh number from the Numberer and writes
 * it as the first argument of both the controller constructor and the onClick handler, which ties
 * the element to its controller.
 */
package jp.co.elbelio.soft.sed.common.component.html.menu;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.html.GUIFragmentWriterUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.menu.MenuLook;
import jp.co.elbelio.soft.sed.common.component.model.menu.MenuDataModel;
import jp.co.elbelio.soft.sed.common.component.model.menu.MenuItemDataModel;
import jp.co.elbelio.soft.sed.common.component.model.menu.MenuTagDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

public class MenuGUIFragmentWriter extends MenuGUIFragmentWriterBase {
	/**
	 * Class label passed to every logger call and to the exception raised for bad post data.
	 */
	private static final String CLASSNAME = "MenuGUIFragmentWriter";

	/**
	 * JavaScript constructor names written verbatim into the generated script text.
	 */
	private static final String UIC_MENU_CLASSNAME = "WcgMenuUIC";
	private static final String UIC_MENUITEM_CLASSNAME = "WcgMenuItemUIC";

	/**
	 * Send modes chosen by getSendType and written as bare numbers into both the item script and
	 * its onClick call.
	 */
	private static final int DOPOST = 0;
	private static final int DOGET = 1;
	private static final int DONOT = 2;

	// メニューとメニュー項目のUICに採番したid
	private String menuId = null;

	/**
	 * Number drawn for the current item; each writeMenuItemTag call overwrites it, so it only
	 * holds the last item's value.
	 */
	private String menuItemId = null;

	public MenuGUIFragmentWriter(HTMLWriterIF writerIF, MenuDataModel dataModel, MenuLook look, Numberer numberer) {
		super(writerIF, dataModel, look, numberer);
	}

	/**
	 * <p>
	 * メニューの始まり部分の要素をつくります。JavaScriptもここで出力されます。
	 * </p>
	 * <p>
	 * 【表現項目】^<BR>
	 * <script>タグの中身 new WcgMenuUIC(idとurlBaseを引数として渡す)^<BR>
	 * ┣li タグ^<BR>
	 * ┃┗a タグ^<BR>
	 * ┃ ┣ id属性^<BR>
	 * ┃ ┣ onClick属性 うけとったクリックイベントをWcgMenuUICに渡す^<BR>
	 * ┃ ┣ title属性 バルーンヘルプ^<BR>
	 * ┃ ┗ text属性の文字列 メニュー名となる文字列^<BR>
	 * ┗div タグ item部を表示するためのタグ^<BR>
	 * ┣ id属性 [id]Item^<BR>
	 * ┣ class属性 表示に使用するクラス^<BR>
	 * ┗ 空のul項目^<BR>
	 * </p>
	 * <p>
	 * id WcgMenuUICと紐付くHTMLエレメントのHTML属性id^<BR>
	 * ┣text 表示文字列 メニュー名となる文字列 省略可能^<BR>
	 * ┗tip バルーンヘルプ 省略可能^<BR>
	 * </p>
	 * @throws WcgException
	 */
	public void startMenuTag() throws IOException, WcgException {
		final String methodName = "startMenuTag";
		// The number is appended to the script without quotes, so it reaches the JavaScript as a
		// numeric literal.
		menuId = numberer.createNewId();

		MenuTagDataModel bean = dataModel.getMenuTagDataModel();

		String id = bean.getId();
		String text = bean.getText();
		String tip = bean.getTip();
		String urlBase = bean.getUrlBase();

		// The trace lists id and, when present, tip and text; urlBase is not logged.
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printStartMethod(
					CLASSNAME,
					methodName,
					"I90000",
					null);

			StringBuffer traceMsg = new StringBuffer();
			traceMsg.append(new StringBuffer().append("id=").append(id).toString());
			if (tip != null) {
				traceMsg.append(new StringBuffer().append(", tip=").append(tip).toString());
			}
			if (text != null) {
				traceMsg.append(new StringBuffer().append(", text=").append(text).toString());
			}
			Object[] obj = new Object[] { traceMsg.toString() };
			LoggerHolder.getLogger().printTraceMsg(
					CLASSNAME,
					methodName,
					"I90002",
					obj);
		}

		writerIF.startElement("script");
		writerIF.writeAttribute("type", "text/javascript");
		//【テーマ】
		//_wcgVars.tmp= new WcgMenuUIC(...,...)
		writerIF.writeText("_wcgVars.tmp= new " + UIC_MENU_CLASSNAME + "(");
		// Constructor arguments are menuId, the JS-escaped id formatted by createJsParam, the
		// single-quoted and JS-escaped urlBase, the anchor itself as this, and the callback name
		// 'menuClicked'.
		writerIF.writeText(new StringBuffer()
				.append(menuId)
				.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(id), true))
				.append(",")
				//【テーマ】
				//urlBase
				.append("'")
				.append(EscapeUtil.escapeJsString(urlBase))
				.append("'")
				.append(",")
				//【テーマ】
				//eventTgt
				.append("this")
				.append(",'")
				//【テーマ】
				//menuClicked
				.append("menuClicked")
				.append("'")
				.toString());
		writerIF.writeText(");");
		//【テーマ】
		//_wcgVars.uicManager.registUIController(_wcgVars.tmp);
		writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
		writerIF.endElement("script");

		{
			writerIF.startElement("li");
			//【テーマ】
			//class
			writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getMenuLook()));

			{
				writerIF.startElement("a");
				//【表現内容】
				//href="about:blank"
				writerIF.writeAttribute("href", "about:blank");
				//【表現項目】
				//id
				writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(id));
				//【表現項目】
				//onClick
				writerIF.writeAttribute("onClick",
						new StringBuffer()
								.append("return ")
								.append("_wcgVars.eh.handleOnClick(")
								.append(menuId)
								.append(",")
								.append("this")
								.append(");")
								.toString());
				// title is written only when a tip is given; the link text is likewise skipped
				// when text is null.
				if (tip != null) {
					writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(tip));
				}
				if (text != null) {
					writerIF.writeText(EscapeUtil.escapeHtmlText(text));
				}

				{
					writerIF.startElement("img");
					//【表現項目】
					//id (HTML属性id)_mark
					writerIF.writeAttribute("id", new StringBuffer()
							.append(EscapeUtil.escapeHtmlAttr(id))
							.append("_mark")
							.toString());
					//【テーマ】
					//class
					writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getMenuImage()));
					//【表現内容】
					//src
					writerIF.writeAttribute("src", new StringBuffer()
							.append(EscapeUtil.escapeHtmlAttr(urlBase))
							.append(EscapeUtil.escapeHtmlAttr("images/wcg-menu-extend.gif"))
							.toString());
					//【表現内容】
					//height（pixel）
					writerIF.writeAttribute("height", "12");
					//【表現内容】
					//width
					writerIF.writeAttribute("width", "12");
				}
			}
			writerIF.endElement("a");
		}
		writerIF.endElement("li");

		//【ドキュメント】 [id]Item
		{
			writerIF.startElement("div");
			//【表現項目】
			//id
			writerIF.writeAttribute("id", new StringBuffer().append(EscapeUtil.escapeHtmlAttr(id)).append("Item").toString());
			//【テーマ】
			//class
			writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getMenuList()));
			//【テーマ】
			//style
			writerIF.writeAttribute("style", "visibility:hidden;");

			{
				// The ul is left open on purpose so that the li elements written by
				// writeMenuItemTag land inside it; endMenuTag closes it.
				writerIF.startElement("ul");
				writerIF.closeTag();
			}
		}

		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printEndMethod(
					CLASSNAME,
					methodName,
					"I90001",
					null);
		}
	}

	/**
	 * <p>
	 * メニューの終了部分の要素をつくります。
	 * </p>
	 * @throws IOException
	 */
	public void endMenuTag() throws IOException {
		// Closes the elements in reverse order of opening, ul first and then the div opened in
		// startMenuTag.
		final String methodName = "endMenuTag";

		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printStartMethod(
					CLASSNAME,
					methodName,
					"I90000",
					null);
		}
		writerIF.endElement("ul");
		writerIF.endElement("div");

		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printEndMethod(
					CLASSNAME,
					methodName,
					"I90001",
					null);
		}
	}

	/**
	 * <p>
	 * itemを表示します。postNameが無くpostValueが指定されている場合は例外を投げます。
	 * </p>
	 * <p>
	 * 【表現項目】
	 * </p>
	 * <ul>
	 * <li>i(id) 必須</li>
	 * <ul>
	 * <li>メニュー項目の id となる文字列</li>
	 * </ul>
	 * <li>i(text) 必須、ただし入力は必須ではない</li>
	 * <ul>
	 * <li>メニュー項目にテキストとして表示される文字列</li>
	 * </ul>
	 * <li>v(tip) 省略可能</li>
	 * <ul>
	 * <li>メニュー項目に mouse over したときにバルーンヘルプとして表示される文字列</li>
	 * </ul>
	 * </ul>
	 * <p>
	 * 【内部処理】
	 * </p>
	 * <ul>
	 * <li>i(postName) 省略可能</li>
	 * <ul>
	 * <li>postAction するときの request 連携項目に任意に追加するパラメータ名</li>
	 * </ul>
	 * <li>i(postValue) 省略可能</li>
	 * <ul>
	 * <li>postAction するときの request 連携項目に任意に追加するパラメータ名の値</li>
	 * </ul>
	 * <li>i(url) 省略可能</li>
	 * <ul>
	 * <li>クリックしたときに遷移するアクション</li>
	 * </ul>
	 * <li>i(target) 省略可能</li>
	 * <ul>
	 * <li>target遷移先フレーム指定</li>
	 * </ul>
	 * <li>i(clickHandler) 省略可能</li>
	 * <ul>
	 * <li>アクション遷移時のJavaScript関数</li>
	 * </ul>
	 * </ul>
	 * @throws WcgAPDataException
	 */
	public void writeMenuItemTag() throws IOException, WcgAPDataException {
		final String methodName = "writeMenuItemTag";

		MenuDataModel menu = dataModel;
		// The item rendered is the last one added to the tag data model, so the caller must add
		// each item before calling this method.
		MenuItemDataModel menuitem = menu.getMenuTagDataModel().getLastMenuItemDataModel();
		// Each item gets its own number, distinct from menuId, linking its script controller to
		// its onClick call.
		menuItemId = numberer.createNewId();

		String id = menuitem.getId();
		String text = menuitem.getText();
		String tip = menuitem.getTip();
		String clickHandler = menuitem.getClickHandler();
		String postName = menuitem.getPostName();
		String postValue = menuitem.getPostValue();
		String url = menuitem.getUrl();
		String target = menuitem.getTarget();

		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printStartMethod(
					CLASSNAME,
					methodName,
					"I90000",
					null);

			StringBuffer traceMsg = new StringBuffer();
			traceMsg.append(new StringBuffer().append("id=").append(id).toString());
			if (tip != null) {
				traceMsg.append(new StringBuffer().append(", tip=").append(tip).toString());
			}
			if (text != null) {
				traceMsg.append(new StringBuffer().append(", text=").append(text).toString());
			}
			if (clickHandler != null) {
				traceMsg.append(new StringBuffer().append(", clickHandler = ").append(clickHandler).toString());
			}
			if (postName != null) {
				traceMsg.append(new StringBuffer().append(", postName=").append(postName).toString());
			}
			if (postValue != null) {
				traceMsg.append(new StringBuffer().append(", postValue=").append(postValue).toString());
			}
			if (url != null) {
				traceMsg.append(new StringBuffer().append(", url =").append(url).toString());
			}
			if (target != null) {
				traceMsg.append(new StringBuffer().append(", target=").append(target).toString());
			}
			Object[] obj = new Object[] { traceMsg.toString() };
			LoggerHolder.getLogger().printTraceMsg(
					CLASSNAME,
					methodName,
					"I90002",
					obj);

		}

		// A postValue without a postName is rejected with E90004 before any HTML is written, so no
		// partial item is emitted.
		if (postName == null && postValue != null) {
			Object[] obj = new Object[] { "postName",
					postName,
					"postValue",
					postValue};
			throw new WcgAPDataException(CLASSNAME, methodName, "E90004", obj);
		}

		//action送信方法を作成
		int sendType = this.getSendType(menuitem);

		{
			writerIF.startElement("script");
			writerIF.writeAttribute("type", "text/javascript");
			writerIF.writeText("_wcgVars.tmp= new "+UIC_MENUITEM_CLASSNAME+"(");
			// The arguments sit inside a script body, so they are escaped with escapeJsString;
			// their order is id, postName, postValue, url, target, sendType, clickHandler, then
			// hidden.
			writerIF.writeText(new StringBuffer()
					.append(menuItemId)
					.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(id), true))
					.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(postName), true))
					.toString());
			writerIF.writeText(new StringBuffer()
					.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(postValue), true))
					.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(url), true))
					.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(target), true))
					.append(",")
					.append(sendType)
					.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(clickHandler), true))
					.toString());
			//【表現項目】
			//hidden
			writerIF.writeText(GUIFragmentWriterUtil.createJsParam(menuitem.isHidden(), true));
			writerIF.writeText(");");
			writerIF.writeText("_wcgVars.uicManager.registUIController(");
			writerIF.writeText("_wcgVars.tmp");
			writerIF.writeText(");");
			writerIF.endElement("script");
		}

		{
			writerIF.startElement("li");
			// The li takes the item's own HTML id, while the script controller is identified by
			// menuItemId.
			writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(id));

			{
				// The onClick arguments are escaped with escapeHtmlAttrJsCode because they are
				// JavaScript inside an HTML attribute; their order differs from the constructor,
				// with hidden placed before sendType.
				writerIF.startElement("a");
				// Only a GET item gets a real href and target, so the link also points at the url;
				// POST and no-action items use about:blank and rely on the handler.
				if (sendType == DOGET) {

					//【内部処理】
					//href
					writerIF.writeAttribute("href", EscapeUtil.escapeHtmlAttr(url));
					//【内部処理】
					//target
					writerIF.writeAttribute("target", EscapeUtil.escapeHtmlAttr(target));
				} else { //それ以外のとき
					//【表現内容】
					//href="about:blank"
					writerIF.writeAttribute("href","about:blank");
				}
				//【テーマ】
				//onClick
				writerIF.writeAttribute("onClick",
						new StringBuffer()
								.append("return ")
								.append("_wcgVars.eh.handleOnClick(")
								.append(menuItemId)
								//【表現項目】
								.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeHtmlAttrJsCode(id), true))
								.append(GUIFragmentWriterUtil.createJsParam( EscapeUtil.escapeHtmlAttrJsCode(postName), true))
								.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeHtmlAttrJsCode(postValue), true))
								.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeHtmlAttrJsCode(url), true))
								.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeHtmlAttrJsCode(target), true))
								.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeHtmlAttrJsCode(clickHandler), true))
								//【テーマ】
								//hidden
								.append(GUIFragmentWriterUtil.createJsParam(menuitem.isHidden(), true))
								//【内部処理】
								//doPost or doGet
								.append(",")
								.append(sendType)
								.append(")")
								.toString());
				if (tip != null) {
					writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(tip));
				}
				writerIF.closeTag();
				// The item text is written without a null check, unlike the heading text in
				// startMenuTag.
				writerIF.writeText(EscapeUtil.escapeHtmlText(text));
			}
			writerIF.endElement("a");
		}
		writerIF.endElement("li");

		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printEndMethod(
					CLASSNAME,
					methodName,
					"I90001",
					null);
		}
	}

	/**
	 * アクション遷移方法の判定処理 応答方法の判定
	 * @param menuitem
	 * @return
	 */
	private int getSendType(MenuItemDataModel menuitem) {
		// Returns the first matching mode: postName set gives DOPOST, otherwise url set gives
		// DOGET, otherwise DONOT.
		if (menuitem.getPostName() != null) {
			return DOPOST; // SubmitForm
		} else if (menuitem.getUrl() != null) {
			return DOGET;
		} else {
			return DONOT;
		}
	}
}
