/*
 * Serves as the base for the JSP tag handler of an expandable menu item. Setters collect either a
 * direct value or a resource key for each attribute, and doStartTag resolves each pair, checks the
 * required ones, and verifies that the tag sits inside an ExpandableMenu tag. It then lets the
 * subclass update the Explorer data model of the current transit container and writes the item's
 * HTML fragment to the page. doStartTag pushes this tag's name onto the common container's tag
 * name stack and doEndTag pops it, so the two work as a pair. Failures in both are logged and
 * rethrown as JspException.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.explorer;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgIllegalTagStructureException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.explorer.ExplorerGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.explorer.ExplorerLook;
import jp.co.elbelio.soft.sed.common.component.model.explorer.ExplorerDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/** 展開可能メニュー項目タグのハンドラ基底クラスです. */
public abstract class ExpandableMenuItemHandlerBase extends HandlerBase {

    /** ExpandableMenuItemHandlerBaseのクラス名.  */
    private static final String CLASSNAME
        = "ExpandableMenuItemHandlerBase";

    /**
     * この要素のid属性値です。
     * XHTMLのid属性と対応しています。
     */
    protected String id;

    /** この要素のid属性値です。
     * XHTMLのid属性と対応しています。
     * 用意された他の子ノードが存在しない場合、idKeyに設定されたキーを使用して、
     * StringResolverのgetStringメソッドで文字列を解決します。
     */
    private String idKey;

    /**
     * このオブジェクトに対して"setId"または"setIdKey"が実行されたのなら、trueを保持する。
     */
    private boolean idSetted = false;

    /**
     *  この要素に対するユーザ定義ID値です。
     */
    protected String itemId;

    /** この要素に対するユーザ定義ID値です。
     * 用意された他の子ノードが存在しない場合、itemIdKeyに設定されたキーを使用して、
     * StringResolverのgetStringメソッドで文字列を解決します。
     */
    private String itemIdKey;

    /** このオブジェクトに対して"setItemId"または"setItemIdKey"が実行されたのなら、trueを保持する。*/
    private boolean itemIdSetted = false;

    /**
     * この要素のテキストノードの値です。
     */
    protected String text;

    /** この要素のテキストノードの値です。
     * 用意された他の子ノードが存在しない場合、textKeyに設定されたキーを使用して、
     * StringResolverのgetStringメソッドで文字列を解決します。
     */
    private String textKey;

    /** このオブジェクトに対して"setText"または"setTextKey"が実行されたのなら、trueを保持する。*/
    private boolean textSetted = false;

    /**
     * この要素のツールチップです。
     */
    protected String tip;

    /** この要素のツールチップです。
     * 用意された他の子ノードが存在しない場合、tipKeyに設定されたキーを使用して、
     * StringResolverのgetStringメソッドで文字列を解決します。
     */
    private String tipKey;

    /** このオブジェクトに対して"setTip"または"setTipKey"が実行されたのなら、trueを保持する。*/
    private boolean tipSetted = false;

    /**
     * この要素のクリック処理です。
     */
    protected String clickHandler;

    /** この要素のクリック処理です。
     * 用意された他の子ノードが存在しない場合、clickHandlerKeyに設定されたキーを使用して、
     * StringResolverのgetStringメソッドで文字列を解決します。
     */
    private String clickHandlerKey;

    /** このオブジェクトに対して"setClickHandler"または"setClickHandlerKey"が実行されたのなら、trueを保持する。*/
    private boolean clickHandlerSetted = false;

    /**
     * この要素のPOSTパラメータの名称です。
     */
    protected String postName;

    /** この要素のPOSTパラメータの名称です。
     * 用意された他の子ノードが存在しない場合、postNameKeyに設定されたキーを使用して、
     * StringResolverのgetStringメソッドで文字列を解決します。
     */
    private String postNameKey;

    /** このオブジェクトに対して"setPostName"または"setPostNameKey"が実行されたのなら、trueを保持する。*/
    private boolean postNameSetted = false;

    /**
     * この要素のPOSTパラメータの値です。
     */
    protected String postValue;

    /** この要素のPOSTパラメータの値です。
     * 用意された他の子ノードが存在しない場合、postValueKeyに設定されたキーを使用して、
     * StringResolverのgetStringメソッドで文字列を解決します。
     */
    private String postValueKey;

    /** このオブジェクトに対して"setPostValue"または"setPostValueKey"が実行されたのなら、trueを保持する。*/
    private boolean postValueSetted = false;

    /**
     * この要素のHTMLのa要素のhref属性値です。
     */
    protected String url;

    /** この要素のHTMLのa要素のhref属性値です。
     * 用意された他の子ノードが存在しない場合、urlKeyに設定されたキーを使用して、
     * StringResolverのgetStringメソッドで文字列を解決します。
     */
    private String urlKey;

    /** このオブジェクトに対して"setUrl"または"setUrlKey"が実行されたのなら、trueを保持する。*/
    private boolean urlSetted = false;

    /**
     * この要素のHTMLのa要素のtarget属性値です。
     */
    protected String target;

    /** この要素のHTMLのa要素のtarget属性値です。
     * 用意された他の子ノードが存在しない場合、targetKeyに設定されたキーを使用して、
     * StringResolverのgetStringメソッドで文字列を解決します。
     */
    private String targetKey;

    /** このオブジェクトに対して"setTarget"または"setTargetKey"が実行されたのなら、trueを保持する。*/
    private boolean targetSetted = false;

    /** この要素に対するノンオペレーション化の要否です。 */
    protected boolean nop = false;

    /** このオブジェクトに対して"setNop"が実行されたのなら、trueを保持する。*/
    private boolean nopSetted = false;
    
    

    /**
     * サブクラスではこのメソッドをオーバライドして、
     * サブクラスレベルのGUI部品断片文字列生成オブジェクトを生成させる。
     * @param w HTML文書書出しオブジェクト
     * @param model データモデル
     * @param look LOOKオブジェクト
     * @param numberer 採番オブジェクト
     * @return GUI部品断片文字列生成オブジェクト
     */
    protected ExplorerGUIFragmentWriter createGUIFragmentWriter(
            HTMLWriterIF w, ExplorerDataModel model,
            ExplorerLook look, Numberer numberer) {
        // Default factory that builds a plain ExplorerGUIFragmentWriter from the four given parts;
        // an override may return a subclass, but its result must still be an
        // ExplorerGUIFragmentWriter because that is the declared return type.
        return new ExplorerGUIFragmentWriter(w, model, look, numberer);
    }
    
    /**
     * このオブジェクトの開始タグ処理です。
     * このメソッドでは次の処理を順に実行します。
     * 
     * <ol><li>self-updateパターンの属性値解決処理
     *  <li>パラメータチェック
     *  <li>データモデル更新処理
     *  <li>HTML文書書出し処理
     * </ol>
     *
     * <h4>データモデル更新処理</h4>
     * このメソッドは#updateDataModel(DataModelBase)を呼び出します。
     * 
     * <h4>HTML文書書出し処理</h4>
     * 転送コンテナのデータモデルとGUIフラグメントライタを用いて、
     * 断片文字列出力を行います。
     * 
     * @return {@link #EVAL_BODY_INCLUDE}
     * @throws JspException JSP例外
     */
    @Override
    public int doStartTag() throws JspException {
        // Local label used as the class name in every log call of this method; the exceptions
        // thrown below spell the same name out literally.
        final String CLASSNAME = "ExpandableMenuItemHandlerBase";
        final String methodName = "doStartTag";
        // This start log pairs with the end log just before the return, which is reached only when
        // nothing is thrown inside the try block.
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
        try {
            // self-updateパターン属性値解決処理
            StringResolver stringResolver = getStringResolver();
            LocaleResolver localeResolver = getLocaleResolver();
            // Each value/key pair goes through correctStringKey with the same two resolvers, and
            // the result overwrites the value field, so the null checks, updateDataModel and the
            // fragment writer all see the resolved string; the key fields are left as they were
            // set.
            id = correctStringKey(id, idKey, localeResolver, stringResolver);
            itemId = correctStringKey(itemId, itemIdKey, localeResolver, stringResolver);
            text = correctStringKey(text, textKey, localeResolver, stringResolver);
            tip = correctStringKey(tip, tipKey, localeResolver, stringResolver);
            clickHandler = correctStringKey(clickHandler, clickHandlerKey, localeResolver, stringResolver);
            postName = correctStringKey(postName, postNameKey, localeResolver, stringResolver);
            postValue = correctStringKey(postValue, postValueKey, localeResolver, stringResolver);
            url = correctStringKey(url, urlKey, localeResolver, stringResolver);
            target = correctStringKey(target, targetKey, localeResolver, stringResolver);

            // 属性値NULLチェック
            if (id == null) {
                // id is required once resolution is done; a null is traced with E90004 and thrown,
                // and the catch blocks below then log it again and wrap it in a JspException.
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004",
                        new Object[] { "id", "null" });
                throw new WcgAPDataException("ExpandableMenuItemHandlerBase",
                "doStartTag",
                "E90004",
                new Object[] { "id", "null" });
            }
            // 属性値NULLチェック
            if (text == null) {
                // text is the only other required attribute; itemId, tip, clickHandler, postName,
                // postValue, url and target may remain null at this point.
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004",
                        new Object[] { "text", "null" });
                throw new WcgAPDataException("ExpandableMenuItemHandlerBase",
                "doStartTag",
                "E90004",
                new Object[] { "text", "null" });
            }

            // 共通コンテナを取得
            RequestContextContainer container = getRequestContextContainer();
            // Without the common container there is no tag name stack and no transit container, so
            // processing stops before anything is pushed or written.
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004",
                        new Object[] { "container", "null" });
                throw new WcgAPDataException("ExpandableMenuItemHandlerBase",
                "doStartTag",
                "E90004",
                new Object[] { "Common Tag", "null" });
            }

            // 親タグのチェック
            if (container.getTagNameStack().empty()
                    ||
                    container.getTagNameStack().search("ExpandableMenu") < 0) {
                // The item is accepted only when an ExpandableMenu name is found anywhere on the
                // tag name stack, not only directly beneath it; a search result below zero means
                // it was not found, and the empty check covers a stack with nothing on it. For
                // example a stack holding Explorer then ExpandableMenu passes, while Explorer
                // alone fails with E90003 and nothing is pushed.
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90003",
                        new Object[] { "ExpandableMenuItem", "no parent" });
                throw new WcgIllegalTagStructureException("ExpandableMenuItemHandlerBase",
                "doStartTag",
                "E90003",
                new Object[] { "ExpandableMenuItem", "no parent" });
            }
            // このタグのタグ名をタグ名スタックへ積む。
            container.getTagNameStack().push("ExpandableMenuItem");

            // Explorerの転送コンテナを取得
            TransitContainer tc
            = container.getTransitContainerManager().peekExplorerTransitContainer();

            // データモデルを更新
            ExplorerDataModel model
            = (ExplorerDataModel) tc.getDataModel();

            // The transit container is only peeked, so it stays available to later item tags, and
            // its data model is cast to ExplorerDataModel without a check; the updateDataModel
            // override then writes this item's resolved attributes into that shared model,
            // bracketed by its own start and end log lines.
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
            updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);

            // GUIフラグメントを生成出力
            ExplorerGUIFragmentWriter fw = (ExplorerGUIFragmentWriter)tc.getGUIFragmentWriter();
            // The fragment writer taken from the transit container is cast without a check and
            // gets a new HTML writer over this page's output stream, so the item fragment is
            // written into the current page.
            final TaglibHTMLWriterImpl writer
                = new TaglibHTMLWriterImpl(pageContext.getOut());
            fw.setHTMLWriterIF(writer);
            // The writer is initialized before the single fragment write and finalized right after
            // it, with finalize called here as an ordinary method.
            writer.initialize();
            // The fragment is written after updateDataModel, so the writer works from a model that
            // already holds this item's values.
            fw.writeExpandableMenuItemTag();
            writer.finalize();
        } catch (WcgException ce) {
            // A WcgException carries its own class name, method name, message key and parameters,
            // so the log points to where it was raised rather than to this method.
            LoggerHolder.getLogger().printException(ce.get_className(),
                    ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            // Wrapping in JspException keeps the original exception as the cause for the JSP
            // container.
            throw new JspException(ce);
        } catch (Exception e) {
            // Any other exception, such as a ClassCastException from the casts above or a
            // NullPointerException from a missing transit container, is logged under E90005 with
            // this class name before being wrapped.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005",
                    new Object[] {"ExpandableMenuItemHandlerBase"}, e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // EVAL_BODY_INCLUDE has the tag body, which may hold further tags, evaluated into the page
        // output.
        return EVAL_BODY_INCLUDE;
    }

    /**
     * このオブジェクトの終了タグ処理です。
     * タグ名スタックからこのタグのタグ名を削除します。
     *
     * @return {@link #EVAL_PAGE}
     * @throws JspException JSP例外
     */
    @Override
    public int doEndTag() throws JspException {
        final String CLASSNAME = "ExpandableMenuItemHandlerBase";
        final String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
        try {
            // 共通コンテナを取得
            RequestContextContainer container = getRequestContextContainer();
            // Same container check as in doStartTag; without it the pop below could not be
            // reached.
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004",
                        new Object[] { "container", "null" });
                throw new WcgAPDataException("ExpandableMenuItemHandlerBase",
                "doEndTag",
                "E90004",
                new Object[] { "Common Tag", "null" });
            }

            // このオブジェクトのタグ名を、タグ名スタックから削除。
            container.getTagNameStack().pop();
        } catch (WcgException ce) {
            // Errors here are logged and wrapped exactly as in doStartTag.
            LoggerHolder.getLogger().printException(ce.get_className(),
                    ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005",
                    new Object[] { "ExpandableMenuItemHandlerBase" }, e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // EVAL_PAGE lets the rest of the page continue to be processed after this tag.
        return EVAL_PAGE;
    }

    /**
     * id属性のセッターです。
     * @param idParam is JSP-Tag is string value
     */
    public void setId(final String idParam){
        // Each setter hands the raw attribute to elParser together with the class name, setter
        // name, a log string, the attribute name and the target type String, and stores the
        // returned object after a cast.
        id = (String)elParser(CLASSNAME, "setId", createLogString(id, idKey, idSetted), "id", idParam, String.class);
        // idSetted is shared with setIdKey, so isIdSetted reports that one of the two forms was
        // given but not which one; it is set only after elParser returns.
        idSetted = true;
    }
    

    /**
     * idKey属性のセッターです。
     * @param idKeyParam is JSP-Tag is string value
     */
    public void setIdKey(final String idKeyParam){
        // Only the key is stored here; doStartTag turns it into the id through correctStringKey.
        idKey = (String)elParser(CLASSNAME, "setIdKey", createLogString(id, idKey, idSetted), "idKey", idKeyParam, String.class);
        idSetted = true;
    }
    

    /**
     * このオブジェクトに対して"setId"または"setIdKey"が実行されたのならtrueを返します。
     * @return このオブジェクトに対して"setId"または"setIdKey"が実行されたのならtrue
     */
    public boolean isIdSetted() {
        // Callers can use this flag to tell an attribute that was never given from one that was
        // given a null value.
        return idSetted;
    }
    

    /**
     * itemId属性のセッターです。
     * @param itemIdParam is JSP-Tag is string value
     */
    public void setItemId(final String itemIdParam){
        // As in every setter here, the log string is built from id, idKey and idSetted, so
        // messages from this setter identify the tag by its id state.
        itemId = (String)elParser(CLASSNAME, "setItemId", createLogString(id, idKey, idSetted), "itemId", itemIdParam, String.class);
        itemIdSetted = true;
    }
    

    /**
     * itemIdKey属性のセッターです。
     * @param itemIdKeyParam is JSP-Tag is string value
     */
    public void setItemIdKey(final String itemIdKeyParam){
        // The key is kept apart from itemId and is resolved only in doStartTag.
        itemIdKey = (String)elParser(CLASSNAME, "setItemIdKey", createLogString(id, idKey, idSetted), "itemIdKey", itemIdKeyParam, String.class);
        itemIdSetted = true;
    }
    

    /**
     * このオブジェクトに対して"setItemId"または"setItemIdKey"が実行されたのならtrueを返します。
     * @return このオブジェクトに対して"setItemId"または"setItemIdKey"が実行されたのならtrue
     */
    public boolean isItemIdSetted() {
        return itemIdSetted;
    }
    

    /**
     * text属性のセッターです。
     * @param textParam is JSP-Tag is string value
     */
    public void setText(final String textParam){
        // text and textKey share textSetted; whichever is used, text must be non-null after
        // resolution or doStartTag fails with E90004.
        text = (String)elParser(CLASSNAME, "setText", createLogString(id, idKey, idSetted), "text", textParam, String.class);
        textSetted = true;
    }
    

    /**
     * textKey属性のセッターです。
     * @param textKeyParam is JSP-Tag is string value
     */
    public void setTextKey(final String textKeyParam){
        // A textKey supplies the text from resources when no literal text is given.
        textKey = (String)elParser(CLASSNAME, "setTextKey", createLogString(id, idKey, idSetted), "textKey", textKeyParam, String.class);
        textSetted = true;
    }
    

    /**
     * このオブジェクトに対して"setText"または"setTextKey"が実行されたのならtrueを返します。
     * @return このオブジェクトに対して"setText"または"setTextKey"が実行されたのならtrue
     */
    public boolean isTextSetted() {
        return textSetted;
    }
    

    /**
     * tip属性のセッターです。
     * @param tipParam is JSP-Tag is string value
     */
    public void setTip(final String tipParam){
        // tip is optional, and a null after resolution is passed on to the model unchanged.
        tip = (String)elParser(CLASSNAME, "setTip", createLogString(id, idKey, idSetted), "tip", tipParam, String.class);
        tipSetted = true;
    }
    

    /**
     * tipKey属性のセッターです。
     * @param tipKeyParam is JSP-Tag is string value
     */
    public void setTipKey(final String tipKeyParam){
        tipKey = (String)elParser(CLASSNAME, "setTipKey", createLogString(id, idKey, idSetted), "tipKey", tipKeyParam, String.class);
        tipSetted = true;
    }
    

    /**
     * このオブジェクトに対して"setTip"または"setTipKey"が実行されたのならtrueを返します。
     * @return このオブジェクトに対して"setTip"または"setTipKey"が実行されたのならtrue
     */
    public boolean isTipSetted() {
        return tipSetted;
    }
    

    /**
     * clickHandler属性のセッターです。
     * @param clickHandlerParam is JSP-Tag is string value
     */
    public void setClickHandler(final String clickHandlerParam){
        // clickHandler is stored as given here; doStartTag can still replace it through
        // clickHandlerKey.
        clickHandler = (String)elParser(CLASSNAME, "setClickHandler", createLogString(id, idKey, idSetted), "clickHandler", clickHandlerParam, String.class);
        clickHandlerSetted = true;
    }
    

    /**
     * clickHandlerKey属性のセッターです。
     * @param clickHandlerKeyParam is JSP-Tag is string value
     */
    public void setClickHandlerKey(final String clickHandlerKeyParam){
        clickHandlerKey = (String)elParser(CLASSNAME, "setClickHandlerKey", createLogString(id, idKey, idSetted), "clickHandlerKey", clickHandlerKeyParam, String.class);
        clickHandlerSetted = true;
    }
    

    /**
     * このオブジェクトに対して"setClickHandler"または"setClickHandlerKey"が実行されたのならtrueを返します。
     * @return このオブジェクトに対して"setClickHandler"または"setClickHandlerKey"が実行されたのならtrue
     */
    public boolean isClickHandlerSetted() {
        return clickHandlerSetted;
    }
    

    /**
     * postName属性のセッターです。
     * @param postNameParam is JSP-Tag is string value
     */
    public void setPostName(final String postNameParam){
        // postName and postNameKey share postNameSetted, following the same pattern as the other
        // attribute pairs.
        postName = (String)elParser(CLASSNAME, "setPostName", createLogString(id, idKey, idSetted), "postName", postNameParam, String.class);
        postNameSetted = true;
    }
    

    /**
     * postNameKey属性のセッターです。
     * @param postNameKeyParam is JSP-Tag is string value
     */
    public void setPostNameKey(final String postNameKeyParam){
        postNameKey = (String)elParser(CLASSNAME, "setPostNameKey", createLogString(id, idKey, idSetted), "postNameKey", postNameKeyParam, String.class);
        postNameSetted = true;
    }
    

    /**
     * このオブジェクトに対して"setPostName"または"setPostNameKey"が実行されたのならtrueを返します。
     * @return このオブジェクトに対して"setPostName"または"setPostNameKey"が実行されたのならtrue
     */
    public boolean isPostNameSetted() {
        return postNameSetted;
    }
    

    /**
     * postValue属性のセッターです。
     * @param postValueParam is JSP-Tag is string value
     */
    public void setPostValue(final String postValueParam){
        // postValue is converted with String as the target type like every other text attribute.
        postValue = (String)elParser(CLASSNAME, "setPostValue", createLogString(id, idKey, idSetted), "postValue", postValueParam, String.class);
        postValueSetted = true;
    }
    

    /**
     * postValueKey属性のセッターです。
     * @param postValueKeyParam is JSP-Tag is string value
     */
    public void setPostValueKey(final String postValueKeyParam){
        postValueKey = (String)elParser(CLASSNAME, "setPostValueKey", createLogString(id, idKey, idSetted), "postValueKey", postValueKeyParam, String.class);
        postValueSetted = true;
    }
    

    /**
     * このオブジェクトに対して"setPostValue"または"setPostValueKey"が実行されたのならtrueを返します。
     * @return このオブジェクトに対して"setPostValue"または"setPostValueKey"が実行されたのならtrue
     */
    public boolean isPostValueSetted() {
        return postValueSetted;
    }
    

    /**
     * url属性のセッターです。
     * @param urlParam is JSP-Tag is string value
     */
    public void setUrl(final String urlParam){
        // url is stored as given; doStartTag can still replace it through urlKey.
        url = (String)elParser(CLASSNAME, "setUrl", createLogString(id, idKey, idSetted), "url", urlParam, String.class);
        urlSetted = true;
    }
    

    /**
     * urlKey属性のセッターです。
     * @param urlKeyParam is JSP-Tag is string value
     */
    public void setUrlKey(final String urlKeyParam){
        urlKey = (String)elParser(CLASSNAME, "setUrlKey", createLogString(id, idKey, idSetted), "urlKey", urlKeyParam, String.class);
        urlSetted = true;
    }
    

    /**
     * このオブジェクトに対して"setUrl"または"setUrlKey"が実行されたのならtrueを返します。
     * @return このオブジェクトに対して"setUrl"または"setUrlKey"が実行されたのならtrue
     */
    public boolean isUrlSetted() {
        return urlSetted;
    }
    

    /**
     * target属性のセッターです。
     * @param targetParam is JSP-Tag is string value
     */
    public void setTarget(final String targetParam){
        // target is handled the same way as url, with targetKey resolved in doStartTag.
        target = (String)elParser(CLASSNAME, "setTarget", createLogString(id, idKey, idSetted), "target", targetParam, String.class);
        targetSetted = true;
    }
    

    /**
     * targetKey属性のセッターです。
     * @param targetKeyParam is JSP-Tag is string value
     */
    public void setTargetKey(final String targetKeyParam){
        targetKey = (String)elParser(CLASSNAME, "setTargetKey", createLogString(id, idKey, idSetted), "targetKey", targetKeyParam, String.class);
        targetSetted = true;
    }
    

    /**
     * このオブジェクトに対して"setTarget"または"setTargetKey"が実行されたのならtrueを返します。
     * @return このオブジェクトに対して"setTarget"または"setTargetKey"が実行されたのならtrue
     */
    public boolean isTargetSetted() {
        return targetSetted;
    }
    

    /**
     * nop属性のセッターです。
     * @param nopParam is JSP-Tag is boolean value
     */
    public void setNop(final Object nopParam){
        // A Boolean is used directly without going through elParser.
        if (nopParam instanceof Boolean) {
            nop = ((Boolean)nopParam).booleanValue();
        } else if (nopParam instanceof String) {
            // A String is converted by elParser with Boolean as the target type, and the result is
            // then unboxed.
            nop = ((Boolean)elParser(CLASSNAME, "setNop", createLogString(id, idKey, idSetted), "nop", (String)nopParam, Boolean.class)).booleanValue();
        } else {
            // Any other type, including null, is rejected with E90004; since this method declares
            // no checked exceptions, the error is logged and thrown wrapped in a RuntimeException.
            WcgInputDataException ex = new WcgInputDataException("ExpandableMenuItemHandlerBase",
                "setNop",
                "E90004",
                new Object[]{createLogString(id, idKey, idSetted), "nop", nopParam });
            LoggerHolder.getLogger().printException(ex.get_className(),
                    ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
            throw new RuntimeException(ex);
        }
        // Reached only for the two accepted types, so a rejected value leaves nopSetted false and
        // nop unchanged.
        nopSetted = true;
    }
    

    /**
     * このオブジェクトに対して"setNop"が実行されたのならtrueを返します。
     * @return このオブジェクトに対して"setNop"が実行されたのならtrue
     */
    public boolean isNopSetted() {
        return nopSetted;
    }

}
