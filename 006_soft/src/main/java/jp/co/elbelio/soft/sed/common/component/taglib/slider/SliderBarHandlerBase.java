package jp.co.elbelio.soft.sed.common.component.taglib.slider;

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
import jp.co.elbelio.soft.sed.common.component.html.slider.SliderGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.slider.SliderLook;
import jp.co.elbelio.soft.sed.common.component.model.slider.SliderDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * スライダーバーJSPタグクラスです。
 *  <br>
 */
public abstract class SliderBarHandlerBase extends HandlerBase {

	//===========================================================
	// Instance Fields

	/** Logger Holder のクラス名 */
	private static final String CLASSNAME = "SliderBarHandlerBase";

    //---- 属性値 ----
    /** 属性値 id */
    protected String id;
    /** It should be set when id is set with key. */
    private String idKey;
    /** It will be set true when id is set. */
    private boolean idSetted = false;
    /** 属性フィールド:名称 */
    protected String name;
    /** It should be set when nameKey is set with key. */
    private String nameKey;
    /** It will be set true when name is set. */
    private boolean nameSetted = false;
    /** 属性フィールド:幅 */
    protected String width;
    /** It should be set when widthKey is set with key. */
    private String widthKey;
    /** It will be set true when width is set. */
    private boolean widthSetted = false;
    /** 属性フィールド:高さ */
    protected String height;
    /** It should be set when heightKey is set with key. */
    private String heightKey;
    /** It will be set true when height is set. */
    private boolean heightSetted = false;
    /** 属性フィールド:目盛値の表示 */
    protected boolean dispRange = false;
    /** It will be set true when dispRange is set. */
    private boolean dispRangeSetted = false;
    /** 属性フィールド:発行するURL */
    protected String urlBase = null;
    /** It should be set when URLBaseKey is set with key. */
    private String urlBaseKey;
    /** It will be set true when urlBase is set. */
    private boolean urlBaseSetted = false;
    /** 属性フィールド:名前のbase*/
    protected String nameBase = null;
    /** It should be set when nameBaseKey is set with key. */
    private String nameBaseKey;
    /** It will be set true when nameBase is set. */
    private boolean nameBaseSetted = false;

    /**
     * SliderGUIFragmentWriterのインスタンスを生成します.
     * このメソッドをオーバーライドする事で変更可能です。
     *
     * @param writerIF HTMLWriterIFへの参照
     * @param dataModel DataModelへの参照
     * @param look Lookへの参照
     * @param numberer Numbererへの参照
     * @return 生成したSliderGUIFragmentWriter
     */
    protected SliderGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF writerIF,
    		SliderDataModel dataModel, SliderLook look, Numberer numberer) {

        // An overriding method receives the same four
        // objects and can return a different fragment writer for them.
        return new SliderGUIFragmentWriter(
            writerIF,
            dataModel,
            look,
            numberer);
    }

	/**
	 * <code>doStartTag</code>メソッド.
	 * 開始タグが登場したときに実行されます。
     * DataModelの更新と、オブジェクトの描画をおこないます。
     *
	 * @return タグを評価するためのフラグ
	 * @exception JspException JSPタグの例外
	 */
	public int doStartTag() throws JspException {

        String methodName = "doStartTag";
        // The matching end log is written only when the method returns normally, because both
        // catch blocks rethrow.
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, "doStartTag", "I90000",null);

		try {
			// Every key attribute is resolved before any check runs. This way the null test on id
			// sees the value after idKey has been applied.
			StringResolver stringResolver = getStringResolver();
			LocaleResolver localeResolver = getLocaleResolver();
			id = correctStringKey( id, idKey, localeResolver, stringResolver);
			name = correctStringKey( name, nameKey, localeResolver, stringResolver);
			width = correctStringKey( width, widthKey, localeResolver, stringResolver);
			height = correctStringKey( height, heightKey, localeResolver, stringResolver);
			urlBase = correctStringKey( urlBase, urlBaseKey, localeResolver, stringResolver);
			nameBase = correctStringKey( nameBase, nameBaseKey, localeResolver, stringResolver);

	        // A missing id is rejected before the tag name is pushed or anything is written, so
	        // the tag name stack and the output are unchanged.
	        if (id == null) {
	            LoggerHolder.getLogger().printTraceMsg(CLASSNAME, "doStartTag", "E90004",new Object[]{"id", "null"});
	            throw new WcgAPDataException(CLASSNAME, "doStartTag", "E90004",new Object[]{"id", "null"});
	        }

            RequestContextContainer container = getRequestContextContainer();
            // Without the request context container there is no tag name stack or transit data, so
            // nothing can be rendered.
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, "doStartTag", "E90004",new Object[]{"container", "null"});
                throw new WcgAPDataException(CLASSNAME, "doStartTag", "E90004",new Object[]{"Common Tag", "null"});
            }

            // 親にSliderタグが存在しない場合はエラー
            if (container.getTagNameStack().empty() ||
            	container.getTagNameStack().search("Slider") < 0){
                // This tag is valid only inside a Slider tag. Stack.search looks through the whole
                // stack, not just the top, so other tags may sit between the Slider and this bar.
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, "doStartTag", "E90003",new Object[]{"SliderBar", "no parent"});
                throw new WcgIllegalTagStructureException(CLASSNAME, "doStartTag", "E90003",new Object[]{"SliderBar", "no parent"});
            }
            // タグ名をプッシュ
            container.getTagNameStack().push("SliderBar");

            //Transitコンテナを取得する。
            TransitContainer tc = container.getTransitContainerManager().peekSliderTransitContainer();
            //DataModelを取得
            SliderDataModel model = (SliderDataModel)tc.getDataModel();
            //DataModelの更新
	        LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000",null);
            // The model is updated from the resolved attributes before the writer runs, so the
            // markup reflects this tag's attributes.
            updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001",null);
            //GUIFragmentWriterの取得と描画
            SliderGUIFragmentWriter fw= (SliderGUIFragmentWriter)tc.getGUIFragmentWriter();
            // The fragment writer is shared through the transit container. Its output target is
            // therefore reset to this page's writer before it renders the bar.
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
            fw.setHTMLWriterIF(impl);
            impl.initialize();
            fw.writeSliderBarTag();
            impl.finalize();
		} catch (WcgException ce) {
	        // A Wcg exception is logged with the class, method, key and parameters it was raised
	        // with. It is then wrapped so the JSP container receives a JspException.
	        LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
	        throw new JspException(ce);
		} catch (Exception e) {
	        // Any other failure, such as a failed cast of the data model or writer, is logged
	        // under this class and also wrapped in a JspException.
	        LoggerHolder.getLogger().printException(CLASSNAME, "doStartTag", "E90005",new Object[]{CLASSNAME}, e);
	        throw new JspException(e);
		}
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, "doStartTag", "I90001",null);
		// The body is evaluated into the same output, so nested content follows the bar markup
		// written above.
		return EVAL_BODY_INCLUDE;
	}

	/**
	 * <code>doEndTag</code>メソッド.
	 * 終了タグが登場したときに実行されます。
     * container.getTagNameStack()からタグ名をポップします。
	 *
	 * @return タグを評価するためのフラグ
	 * @exception JspException JSPタグの例外
	 */
	public int doEndTag() throws JspException {

        String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, "doEndTag", "I90000",null);

		try {
            // The container is fetched again here rather than kept in a field between doStartTag
            // and doEndTag.
            RequestContextContainer container = getRequestContextContainer();
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, "doEndTag", "E90004",new Object[]{"container", "null"});
                throw new WcgAPDataException(CLASSNAME, "doEndTag", "E90004",new Object[]{"Common Tag", "null"});
            }

            // タグ名をポップ
            container.getTagNameStack().pop();

		} catch (WcgException ce) {
	        LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
	        throw new JspException(ce);
		} catch (Exception e) {
	        LoggerHolder.getLogger().printException(CLASSNAME, "doEndTag", "E90005",new Object[]{CLASSNAME}, e);
	        throw new JspException(e);
		}
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, "doEndTag", "I90001",null);

		// The rest of the page continues to be evaluated after the end tag.
		return EVAL_PAGE;
	}

	/**
	 * 属性データ値の設定
	 * @param val 値
	 */
	public void setId( String val) {
		// The value passes through elParser for String evaluation. The log string always describes
		// the tag by id, idKey and idSetted, whatever attribute is being set.
		id = (java.lang.String)elParser("SliderBarHandlerBase", "setId", createLogString(id, idKey, idSetted), "id", val, (stringClass != null ) ? stringClass : (stringClass = classForName("java.lang.String")));
        idSetted = true;
	}

	/**
	 * 属性StringKeyデータの設定.
	 * @param val 値
	 */
	public void setIdKey( String val) {
		// Setting the key also marks id as set, so isIdSetted is true whether the value came
		// directly or through a key. The other key setters follow the same rule.
		idKey = (java.lang.String)elParser("SliderBarHandlerBase", "setIdKey", createLogString(id, idKey, idSetted), "idKey", val, (stringClass != null ) ? stringClass : (stringClass = classForName("java.lang.String")));
        idSetted = true;
	}

	/**
	 * 属性IDの存在有無
	 * @return boolean 存在する場合はtrue
	 */
	public boolean isIdSetted() {
		return idSetted;
	}

	/**
	 * 属性名称データの設定.
	 * @param val 値
	 */
	public void setName( String val) {
		name = (java.lang.String)elParser("SliderBarHandlerBase", "setName", createLogString(id, idKey, idSetted), "name", val, (stringClass != null ) ? stringClass : (stringClass = classForName("java.lang.String")));
        nameSetted = true;
	}

	/**
	 * 属性名称Keyデータの設定.
	 * @param val 値
	 */
	public void setNameKey( String val) {
		nameKey = (java.lang.String)elParser("SliderBarHandlerBase", "setNameKey", createLogString(id, idKey, idSetted), "nameKey", val, (stringClass != null ) ? stringClass : (stringClass = classForName("java.lang.String")));
        nameSetted = true;
	}

	/**
	 * 属性名称の存在有無
	 * @return boolean 存在する場合はtrue
	 */
	public boolean isNameSetted() {
		return nameSetted;
	}

	/**
	 * 属性widthデータの設定.
	 * @param val 値
	 */
	public void setWidth( String val) {
		width = (java.lang.String)elParser("SliderBarHandlerBase", "setWidth", createLogString(id, idKey, idSetted), "width", val, (stringClass != null ) ? stringClass : (stringClass = classForName("java.lang.String")));
        widthSetted = true;
	}

	/**
	 * 属性widthKeyデータの設定.
	 * @param val 値
	 */
	public void setWidthKey( String val) {
		widthKey = (java.lang.String)elParser("SliderBarHandlerBase", "setWidthKey", createLogString(id, idKey, idSetted), "widthKey", val, (stringClass != null ) ? stringClass : (stringClass = classForName("java.lang.String")));
        widthSetted = true;
	}

	/**
	 * 属性幅の存在有無
	 * @return boolean 存在する場合はtrue
	 */
	public boolean isWidthSetted() {
		return widthSetted;
	}

	/**
	 * 属性heightデータの設定.
	 * @param val 値
	 */
	public void setHeight( String val) {
		height = (java.lang.String)elParser("SliderBarHandlerBase", "setHeight", createLogString(id, idKey, idSetted), "height", val, (stringClass != null ) ? stringClass : (stringClass = classForName("java.lang.String")));
        heightSetted = true;
	}

	/**
	 * heightKeyデータの設定.
	 * @param val 値
	 */
	public void setHeightKey( String val) {
		heightKey = (java.lang.String)elParser("SliderBarHandlerBase", "setHeightKey", createLogString(id, idKey, idSetted), "heightKey", val, (stringClass != null ) ? stringClass : (stringClass = classForName("java.lang.String")));
        heightSetted = true;
	}

	/**
	 * 属性高さの存在有無
	 * @return boolean 存在する場合はtrue
	 */
	public boolean isHeightSetted() {
		return heightSetted;
	}

	/**
	 * 属性値の設定
	 * booleanに対応しているためObject型変数を受け取ります。
	 * @param val 値
	 */
	public void setDispRange(Object val) {
		// An already evaluated Boolean is used as given, and a String is parsed through elParser
		// as Boolean. Any other type, including null, is logged and thrown as a RuntimeException,
		// and dispRangeSetted stays false.
		if ( val instanceof Boolean ) {
			dispRange = (Boolean)val;
		} else if ( val instanceof String ) {
			dispRange = (java.lang.Boolean)elParser("SliderBarHandlerBase", "setDispRange", createLogString(id, idKey, idSetted), "dispRange", (String)val, (booleanClass != null ) ? booleanClass : (booleanClass = classForName("java.lang.Boolean")));
		} else {
			WcgInputDataException ex =
				new WcgInputDataException(CLASSNAME, "setDispRange"
						, "E90004", new Object[]{createLogString(id, idKey, idSetted), "dispRange", val});
			LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
			throw new RuntimeException(ex);
		}
        dispRangeSetted = true;
	}

	/**
	 * 属性値の存在有無
	 * @return boolean 存在する場合はtrue
	 */
	public boolean isDispRangeSetted() {
		return dispRangeSetted;
	}

	/**
	 * urlBaseデータの設定.
	 * @param val 値
	 */
	public void setUrlBase( String val) {
		urlBase = (java.lang.String)elParser("SliderBarHandlerBase", "setUrlBase", createLogString(id, idKey, idSetted), "urlBase", val, (stringClass != null ) ? stringClass : (stringClass = classForName("java.lang.String")));
        urlBaseSetted = true;
	}

	/**
	 * 属性urlBaseKeyデータの設定.
	 * @param val 値
	 */
	public void setUrlBaseKey( String val) {
		urlBaseKey = (java.lang.String)elParser("SliderBarHandlerBase", "setUrlBaseKey", createLogString(id, idKey, idSetted), "urlBaseKey", val, (stringClass != null ) ? stringClass : (stringClass = classForName("java.lang.String")));
        urlBaseSetted = true;
	}

	/**
	 * 属性urlBaseの存在有無
	 * @return boolean 存在する場合はtrue
	 */
	public boolean isUrlBaseSetted() {
		return urlBaseSetted;
	}

	/**
	 * nameBaseデータの設定.
	 * @param val 値
	 */
	public void setNameBase( String val) {
		nameBase = (java.lang.String)elParser("SliderBarHandlerBase", "setNameBase", createLogString(id, idKey, idSetted), "nameBase", val, (stringClass != null ) ? stringClass : (stringClass = classForName("java.lang.String")));
        nameBaseSetted = true;
	}

	/**
	 * nameBaseKeyデータの設定.
	 * @param val 値
	 */
	public void setNameBaseKey( String val) {
		nameBaseKey = (java.lang.String)elParser("SliderBarHandlerBase", "setNameBaseKey", createLogString(id, idKey, idSetted), "nameBaseKey", val, (stringClass != null ) ? stringClass : (stringClass = classForName("java.lang.String")));
        nameBaseSetted = true;
	}

	/**
	 * 属性nameBaseの存在有無
	 * @return boolean 存在する場合はtrue
	 */
	public boolean isNameBaseSetted() {
		return nameBaseSetted;
	}

	/**
	 * Both fields are filled on first use by the setters and then reused for later calls.
	 */
	static Class stringClass = null;
	static Class booleanClass = null;

    /**
     * クラス名を返す: Class.forName()をラップします
     * @param arg クラス名
     * @return このクラス名を持つクラスのClassオブジェクト
     * @exception NoClassDefFoundError Throwable#getMessage　の値をメッセージとするErrorをスローする
     */
    static Class classForName(String arg) {
    	//arg: クラス名
        try {
            // ClassNotFoundException is turned into an unchecked NoClassDefFoundError, so the
            // setters need not declare a checked exception.
            return Class.forName(arg);
        }
        catch (ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
