/*
 * Handles the start and end of an expandable menu tag, which must appear inside an Explorer tag.
 * Setters receive attribute values through elParser and record whether each attribute, or its
 * resource key, was given. doStartTag resolves id, text and tip against their keys and checks that
 * id and the shared request container exist and that Explorer is on the tag-name stack. It then
 * pushes "ExpandableMenu", lets the subclass's updateDataModel add the menu to the explorer model,
 * and writes the opening HTML through the explorer's fragment writer. doEndTag pops that name and
 * writes the closing HTML, so the two calls must come as a pair.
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

/**
 * 拡張メニュータグのベースImpl。
 */
public abstract class ExpandableMenuHandlerBase extends HandlerBase {
	
	/** デバッグ用クラス名 */
    private static final String CLASSNAME = "ExpandableMenuHandlerBase";
    
	/**
	 * 拡張メニュー部品のID。
	 */
	protected String id;

	/**
	 * 拡張メニュー部品のID値のリソースキー。
	 */
	private String idKey;

	/**
	 * 拡張メニュー部品ID(またはidKey)設定の有無。
	 */
	private boolean idSetted = false;
	
	/**
	 * 拡張メニューに表示されるテキスト。
	 */
	protected String text;

	/**
	 * 拡張メニューに表示されるテキストのリソースキー。
	 */
	private String textKey;

	/**
	 * 拡張メニューに表示されるテキスト(またはtextKey)設定の有無。
	 */
	private boolean textSetted = false;
	
	/**
	 * 拡張メニューについての説明。
	 */
	protected String tip;

	/**
	 * 拡張メニューについての説明のリソースキー。
	 */
	private String tipKey;

	/**
	 * 拡張メニューについての説明(またはtipKey)設定の有無。
	 */
	private boolean tipSetted = false;
	
	/**
	 * 無効化フラグ
	 */
	protected boolean nop = false;
	
	/**
	 * 無効化フラグ設定の有無。
	 */
	private boolean nopSetted = false;
	
	/**
	 * ExplorerGUIFragmentWriterを生成して返す。
	 * 
	 * @param writer HTMLWriterIF。
	 * @param model 表示データモデル。
	 * @param look ルック。
	 * @param numberer 採番コンポーネント。
	 * @return 生成したExplorerGUIFragmentWriter。
	 */
	protected ExplorerGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF writer, ExplorerDataModel model, ExplorerLook look, Numberer numberer){
		// Returns a new writer bound to the given output, model, look and numbering component on
		// each call.
		return new ExplorerGUIFragmentWriter(writer, model, look, numberer);
	}

	/*
	 * (非 Javadoc)
	 * @see javax.servlet.jsp.tagext.Tag#doStartTag()
	 */
	public int doStartTag() throws JspException {
        final String methodName = "doStartTag";
        // The start log is written before the try block, so it appears even when validation fails.
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

		// All three values are resolved before the null check, so the check applies to the id
		// after resolution, whether it came from the attribute or from idKey.
		try {
			// リソースアクセスコンポーネント
			StringResolver resolver = getStringResolver();
 
			// ロケール解決コンポーネント
	    	LocaleResolver localeResolver = getLocaleResolver();
	    	
            //id値が設定されていれば、その値を採用。
            //setIdKey、resourceBundle共に設定されていた場合、id値の設定を優先。
            id = correctStringKey(id, idKey, localeResolver, resolver);

            //text値をresourceBundleから取得。
            //取得したデータをtext値に設定。
            //setTextKey、resourceBundle共に設定されていた場合、text値の設定を優先。
            //詳しくは、idKeyの処理を参照。                        
            text = correctStringKey(text, textKey, localeResolver, resolver);
            
            //tip値をresourceBundleから取得。
            //取得したデータをtip値に設定。
            //setTipKey、resourceBundle共に設定されていた場合、tip値の設定を優先。
            //詳しくは、idKeyの処理を参照。                        
            tip = correctStringKey(tip, tipKey, localeResolver, resolver);
	    	/*--妥当性チェック--*/
            if(id == null){
                // The failure is logged here as a trace and logged again as an exception by the
                // WcgException catch below.
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] {"id","null"});
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] {"id","null"});
            }
            // The container holds the tag-name stack and the transit container manager that this
            // tag shares with the Explorer tag around it.
            RequestContextContainer container = getRequestContextContainer();
            //共通タグハンドラーが取得できなかった場合は、例外を発行
            if(container == null){
                // The trace names "container" while the thrown exception names "Common Tag"; both
                // use key E90004.
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] {"container","null"});
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] {"Common Tag","null"});
            }
            //親タグExplorerが存在するかチェック
            if (container.getTagNameStack().empty() || container.getTagNameStack().search("Explorer") < 0){
                // Stack.search returns -1 when "Explorer" is absent, so Explorer may sit at any
                // depth and need not be the direct parent. Example: with Explorer pushed and then
                // another tag, search returns 2 and the check passes. The push that follows pairs
                // with the pop in doEndTag.
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90003", new Object[] { "ExpandableMenu", "no parent" });
                throw new WcgIllegalTagStructureException(CLASSNAME, methodName, "E90003", new Object[] { "ExpandableMenu", "no parent" });
            }
			//共通タグへpush
			container.getTagNameStack().push("ExpandableMenu");

			/*--データモデル設定--*/
			TransitContainer tc = container.getTransitContainerManager().peekExplorerTransitContainer();
			// The cast requires the top explorer transit container to hold an ExplorerDataModel.
			// Any other type throws ClassCastException, which the generic catch reports under
			// E90005.
			ExplorerDataModel model = (ExplorerDataModel)tc.getDataModel();
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
			// The subclass appends the menu entry here, so the model already contains it when the
			// opening HTML is written.
			updateDataModel(model);
      		LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);
			/*--表示HTML作成＆書き込み --*/
			// 作成用コンポーネント
			ExplorerGUIFragmentWriter fw = (ExplorerGUIFragmentWriter)tc.getGUIFragmentWriter();
			// writerの生成
			TaglibHTMLWriterImpl writerImpl = new TaglibHTMLWriterImpl(pageContext.getOut());
			// A new writer around pageContext.getOut() is attached to the shared fragment writer
			// before every write, so the output goes to the current page's stream.
			fw.setHTMLWriterIF(writerImpl);
			// The writer is initialized before the fragment writes and finalized after it.
			writerImpl.initialize();
			// エクスプローラ部品HTML書きこみ
			fw.startExpandableMenuTag();	
			writerImpl.finalize();
		}catch(WcgException ce){ 
			// The exception's own class, method, key and parameters are logged, so the log points
			// to where it was raised rather than to this catch.
			LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
			throw new JspException(ce);
		}catch(Exception e){ 
			// Any other failure, such as a ClassCastException or a runtime exception from the
			// helpers, is logged under this class with E90005 and then wrapped.
			LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{CLASSNAME}, e);
			throw new JspException(e);
		}
		LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
		// EVAL_BODY_INCLUDE makes the container evaluate the tag body, so nested item tags write
		// their HTML between this start fragment and the end fragment written in doEndTag.
		return EVAL_BODY_INCLUDE;
	}
	
	/**
	 * このハンドラが表現するタグ(Expandable Menu)のdoEndTagメソッドが呼ばれたときに
	 * 呼ばれる。<br>
	 * 自己のタグ名をコンテナからpopし、拡張メニューの終了部分のHTMLを書き込む。
	 */
	public int doEndTag() throws JspException {
        final String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

		// Only the container's existence is checked here; the parent Explorer was verified in
		// doStartTag.
		try{
			/*--渡された情報の妥当性チェック--*/
			RequestContextContainer container = getRequestContextContainer();
			// Before popping, the container must exist. The pop removes the top name without
			// comparing it, so nested tags must already have popped their own names for the entry
			// removed to be "ExpandableMenu".
			if(container == null){
			    LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] {"container","null"});
				throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] {"Common Tag","null"});
			}

			// コンテナから自分自身を削除
			container.getTagNameStack().pop();
	
			/*--表示HTML作成＆書き込み --*/
			TransitContainer tc = container.getTransitContainerManager().peekExplorerTransitContainer();
			//作成用コンポーネント
			ExplorerGUIFragmentWriter fw = (ExplorerGUIFragmentWriter)tc.getGUIFragmentWriter();
			//部品でfragment出力
			TaglibHTMLWriterImpl writerImpl = new TaglibHTMLWriterImpl(pageContext.getOut());
			// Writing follows the same sequence as doStartTag: attach a fresh writer, initialize,
			// write the fragment, finalize.
			fw.setHTMLWriterIF(writerImpl);
			writerImpl.initialize();
			// エクスプローラ部品HTML書きこみ
			fw.endExpandableMenuTag();
			
			// writerの終了処理
			writerImpl.finalize();
		}catch(WcgException ce){ 
			// Failures are logged and wrapped in JspException in the same way as in doStartTag.
			LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
			throw new JspException(ce);
		}catch(Exception e){ 
			LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{CLASSNAME}, e);
			throw new JspException(e);
		}
		LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
		// EVAL_PAGE lets the rest of the page continue to be evaluated.
		return EVAL_PAGE;
	}

/** Setterメソッド */	

	/**
	 * 拡張メニューIDを設定する
	 * <br>
	 * 値としては基本ユーザ指定のString。
	 * @param id IDに設定するユーザ指定のString。
	 */
	public void setId(final String id) {
		// elParser turns the attribute value into a String. createLogString supplies the current
		// id, idKey and idSetted as log context. stringClass is looked up through classForName on
		// first use and reused after that. idSetted becomes true whatever value was passed.
		this.id = (String)elParser(CLASSNAME, "setId",createLogString(this.id, this.idKey,this.idSetted), "id", id, ExpandableMenuHandlerBase.stringClass == null ? ExpandableMenuHandlerBase.stringClass = ExpandableMenuHandlerBase.classForName("java.lang.String") : ExpandableMenuHandlerBase.stringClass);
		this.idSetted = true;
	}

	/**
	 * ID値のリソースキーを設定する。
	 * @param idKey ID値のリソースキー。
	 */
	public void setIdKey(final String idKey) {
		// setIdKey sets the same idSetted flag as setId, so isIdSetted cannot tell which of the
		// two was given.
		this.idKey = (String)elParser(CLASSNAME, "setIdKey",createLogString(this.id, this.idKey,this.idSetted), "idKey", idKey, ExpandableMenuHandlerBase.stringClass  == null ? ExpandableMenuHandlerBase.stringClass = ExpandableMenuHandlerBase.classForName("java.lang.String") : ExpandableMenuHandlerBase.stringClass);
		this.idSetted = true;
	}

	/**
	 * IDまたはIDキーの設定の有無を返す。
	 * @return 設定済みの場合true
	 */
	public boolean isIdSetted(){
		return this.idSetted;
	}
	
	/**
	 * 拡張メニューに表示されるテキストを設定する。
	 * <br>
	 * 値としては基本ユーザ指定のString。
	 * @param text テキストに設定するユーザ指定のString。
	 */
	public void setText(final String text) {
		// The log context is built from the id fields, not the text fields, so messages identify
		// the menu by its id.
		this.text = (String)elParser(CLASSNAME, "setText", createLogString(this.id, this.idKey,this.idSetted), "text", text, ExpandableMenuHandlerBase.stringClass == null ? ExpandableMenuHandlerBase.stringClass = ExpandableMenuHandlerBase.classForName("java.lang.String") : ExpandableMenuHandlerBase.stringClass);
		this.textSetted = true;
	}

	/**
	 * テキストのリソースキーを設定する。
	 * @param textKey テキストのリソースキー。
	 */
	public void setTextKey(final String textKey) {
		this.textKey = (String)elParser(CLASSNAME, "setTextKey", createLogString(this.id, this.idKey,this.idSetted), "textKey", textKey, ExpandableMenuHandlerBase.stringClass == null ? ExpandableMenuHandlerBase.stringClass = ExpandableMenuHandlerBase.classForName("java.lang.String") : ExpandableMenuHandlerBase.stringClass);
		// As with id, textSetted does not show whether the text or its key was supplied.
		this.textSetted = true;
	}
	
	/**
	 * テキストまたはテキストキーの設定の有無を返す。
	 * @return 設定済みの場合true
	 */
	public boolean isTextSetted(){
		return this.textSetted;
	}

	/**
	 * 拡張メニューにつく説明文を設定する。
	 * <br>
	 * 値としては基本ユーザ指定のString。
	 * @param tip 説明に設定するユーザ指定のString。
	 */
	public void setTip(final String tip) {
		this.tip = (String)elParser(CLASSNAME, "setTip", createLogString(this.id, this.idKey,this.idSetted), "tip", tip, ExpandableMenuHandlerBase.stringClass == null ? ExpandableMenuHandlerBase.stringClass = ExpandableMenuHandlerBase.classForName("java.lang.String") : ExpandableMenuHandlerBase.stringClass);
		this.tipSetted = true;
	}

	/**
	 * 拡張メニューにつく説明文のリソースキーを設定する。
	 * @param tipKey 説明文のリソースキー。
	 */
	public void setTipKey(final String tipKey) {
		// Calling setTipKey also marks tipSetted, just as setTip does.
		this.tipKey = (String)elParser(CLASSNAME, "setTipKey", createLogString(this.id, this.idKey,this.idSetted), "tipKey", tipKey, ExpandableMenuHandlerBase.stringClass == null ? ExpandableMenuHandlerBase.stringClass = ExpandableMenuHandlerBase.classForName("java.lang.String") : ExpandableMenuHandlerBase.stringClass);
		this.tipSetted = true;
	}
	
	/**
	 * 説明文または説明文キーの設定の有無を返す。
	 * @return 設定済みの場合true
	 */
	public boolean isTipSetted(){
		return this.tipSetted;
	}

	/**
	 * 無効化フラグを設定する。
	 * @param nop 無効化フラグ。
	 */
	public void setNop(Object nop) {
		// A Boolean is stored directly, and a String is evaluated by elParser into a Boolean.
		if (nop instanceof Boolean){
			this.nop = (Boolean)nop;
		}else if (nop instanceof String){
			this.nop = (Boolean)elParser(CLASSNAME, "setNop", createLogString(this.id, this.idKey,this.idSetted), "nop", (String)nop, ExpandableMenuHandlerBase.booleanClass == null ? ExpandableMenuHandlerBase.booleanClass  = ExpandableMenuHandlerBase.classForName("java.lang.Boolean") : ExpandableMenuHandlerBase.booleanClass);
		}else{
			// Any other type, null included since null is not an instance of either class, is
			// logged and rethrown as a RuntimeException. nopSetted then stays false.
			WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setNop", "E90004", new Object[] {createLogString(this.id, this.idKey,this.idSetted), "nop", nop});
			LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
			throw new RuntimeException(ex);
		}
		this.nopSetted = true;
	}	
	
	/**
	 * 無効化フラグの設定の有無を返す。
	 * @return 設定済みの場合true
	 */
	public boolean isNopSetted(){
		return this.nopSetted;
	}

	/**
	 * Caches the String class for the setters; it is null until the first setter call fills it.
	 */
	static Class stringClass;

	/**
	 * Holds the Boolean class, filled lazily by setNop the first time a String value arrives.
	 */
	static Class booleanClass;

	/**
	 * Wraps Class.forName and turns the checked ClassNotFoundException into NoClassDefFoundError.
	 * That error is unchecked, so the setters can call this inside expressions without declaring
	 * exceptions.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
