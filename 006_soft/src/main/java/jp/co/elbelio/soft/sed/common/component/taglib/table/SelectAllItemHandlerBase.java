/*
 * Base for the SelectAllItem tag handler: it holds the tag's attributes, each string attribute
 * paired with a Key variant and each attribute with a flag telling whether a setter ran. The
 * container calls the setters first, then doStartTag resolves every string attribute against its
 * Key through correctStringKey and checks that a TheaderItemGroup encloses the tag. It then pushes
 * its name on the tag-name stack, lets the subclass's updateDataModel fill the table model from
 * the resolved protected fields, and writes the select-all item through the transit container's
 * fragment writer. doEndTag pops the stack entry again.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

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
import jp.co.elbelio.soft.sed.common.component.html.table.DefineTableGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.table.DefineTableLook;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * SelectAllItemタグのテンプレート基底クラス
 */
public abstract class SelectAllItemHandlerBase extends HandlerBase {

    /** クラス名 */
    private static final String CLASSNAME = "SelectAllItemHandlerBase";

    /**
     * SelectAllItemタグのid属性
     */
    protected String id;

    /**
     * SelectAllItemタグのidKey属性
     */
    private String idKey;

    /**
     * SelectAllItemタグのid属性が設定されたかどうか
     */
    private boolean idSetted = false;

    /**
     * SelectAllItemタグのrowspan属性
     */
    protected String rowspan;

    /**
     * SelectAllItemタグのrowspanKey属性
     */
    private String rowspanKey;

    /**
     * SelectAllItemタグのrowspan属性が設定されたかどうか
     */
    private boolean rowspanSetted = false;

    /**
     * SelectAllItemタグのwrap属性
     */
    protected boolean wrap;

    /**
     * SelectAllItemタグのwrap属性が設定されたかどうか
     */
    private boolean wrapSetted = false;

    /**
     * SelectAllItemタグのclickHandler属性
     */
    protected String clickHandler;

    /**
     * SelectAllItemタグのclickHandlerKey属性
     */
    private String clickHandlerKey;

    /**
     * SelectAllItemタグのclickHandler属性が設定されたかどうか
     */
    private boolean clickHandlerSetted = false;

    /**
     * SelectAllItemタグのwidth属性
     */
    protected String width;

    /**
     * SelectAllItemタグのwidthKey属性
     */
    private String widthKey;

    /**
     * SelectAllItemタグのwidth属性が設定されたかどうか
     */
    private boolean widthSetted = false;

    /**
     * SelectAllItemタグのexclusion属性
     */
    protected boolean exclusion;

    /**
     * SelectAllItemタグのexclusion属性が設定されたかどうか
     */
    private boolean exclusionSetted = false;

    /**
     * SelectAllItemタグのlink属性
     */
    protected boolean link;

    /**
     * SelectAllItemタグのlink属性が設定されたかどうか
     */
    private boolean linkSetted = false;


    //------------------------------
    // メソッド
    //------------------------------

	/**
	 * GUIFragmentWriter の生成
	 * @param writerIF	TaglibHTMLWriterImpl
	 * @param dataModel	DefineTableDataModel
	 * @param look		DefineTableLook
	 * @param numberer	Numberer
	 * @return DefineTableGUIFragmentWriter
	 */
	protected DefineTableGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF writerIF, DefineTableDataModel dataModel, DefineTableLook look, Numberer numberer) {

		// Returns a new writer over the given output, model, look and numberer on each call.
		return new DefineTableGUIFragmentWriter(writerIF, dataModel, look, numberer);
	}

    /**
     * タグ開始処理
     * @throws JspException
     *      例外が発生した場合
     * @return
     *      <code>EVAL_BODY_INCLUDE</code>
     */
    public int doStartTag() throws JspException {
        String methodName = "doStartTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

        try {
            // StringResolver,LocaleResolver取り出し
            StringResolver stringResolver = getStringResolver();
            // Both resolvers are passed to each correctStringKey call below.
            LocaleResolver localeResolver = getLocaleResolver();

            //
            //	メンバ変数の置き換え
            //
            id			= correctStringKey( id, idKey, localeResolver, stringResolver );
            // id, rowspan, clickHandler and width are overwritten in place with the result of
            // correctStringKey on the value and its Key twin, so updateDataModel sees only the
            // corrected values; the boolean attributes need no such step.
            rowspan		= correctStringKey( rowspan, rowspanKey, localeResolver, stringResolver );
            clickHandler= correctStringKey( clickHandler, clickHandlerKey, localeResolver, stringResolver );
            width		= correctStringKey( width, widthKey, localeResolver, stringResolver );


            // RequestContextContainer取り出し
            RequestContextContainer container = getRequestContextContainer();
            // コンテナ取得 出来ない場合は異常
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"container", "null"});
                // The trace message names the container, while the thrown exception's parameters
                // name the common tag.
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[]{"Common Tag", "null"});
            }
            // TagNameStackが空 または親タグが 対応するタグでない場合 は異常
            if (container.getTagNameStack().empty() || container.getTagNameStack().search("TheaderItemGroup") < 0) {
                // Reached when the stack is empty or holds no TheaderItemGroup at any depth;
                // search returns -1 in that case, so the group need only enclose this tag, not be
                // its direct parent.
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90003", new Object[]{"SelectAllItem", "no parent"});
                throw new WcgIllegalTagStructureException(CLASSNAME, methodName, "E90003", new Object[]{"SelectAllItem", "no parent"});
            }
            // タグ名をスタックに追加
            container.getTagNameStack().push("SelectAllItem");

            // TransitContainer取出し
            TransitContainer tc = container.getTransitContainerManager().peekDefineTableTransitContainer();
            // Modelをとりだす
            DefineTableDataModel model = (DefineTableDataModel) tc.getDataModel();

            // DataModel更新
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
            // Runs after the push, so the name is already on the stack while the model is updated,
            // and before writing, so the fragment writer renders the new select-all item.
            updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);

            // HTML書き込み
            // GUIFragmentWriter 取り出し
            DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter) tc.getGUIFragmentWriter();
            // Each call wraps the current page's JspWriter, so the shared fragment writer always
            // writes into this page.
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
            fw.setHTMLWriterIF(impl);

            // initialize and finalize bracket the single write of the select-all item.
            impl.initialize();
            fw.writeSelectAllItemTag();
            impl.finalize();
        } catch (WcgException ce) {
            // Wcg exceptions keep their own class, method, key and parameters in the log; this
            // catch precedes the general one so they are not logged under E90005.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{CLASSNAME}, e);
            // Both paths wrap the cause in a JspException for the container.
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // Body content is evaluated and included directly.
        return EVAL_BODY_INCLUDE;
    }


    /**
     * タグ終了処理
     * @throws JspException
     *      例外が発生した場合
     * @return
     *    <code>EVAL_PAGE</code>
     */
    public int doEndTag() throws JspException {
        String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

        try {
            // RequestContextContainer取り出し
            RequestContextContainer container = getRequestContextContainer();
            // コンテナ取得 出来ない場合は異常
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{ "container", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[]{ "Common Tag", "null" });
            }
            // Pops the entry pushed by doStartTag; the two must stay paired so that parent checks
            // made by other tags see the right stack.
            container.getTagNameStack().pop();
        } catch (WcgException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{CLASSNAME}, e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // The rest of the page is evaluated.
        return EVAL_PAGE;
    }



    //------------------------------
    // タグ属性Setterメソッド
    //------------------------------

    /**
     * id属性のSetter<br>
     * 変換処理：なし<br>
     * @param id SelectAllItemタグのid属性
     */
    public void setId(String id) {
        // The raw value passes through elParser with String as target type; the log label comes
        // from createLogString over the id state at the time of this call, so attributes set
        // before id are logged without it.
        this.id = (String)elParser(CLASSNAME, "setId", createLogString(this.id, this.idKey, this.idSetted), "id", id, String.class);
        // Set whatever value elParser returned.
        this.idSetted = true;
    }

    /**
     * idKey属性のSetter<br>
     * 変換処理：なし<br>
     * @param idKey SelectAllItemタグのidKey属性
     */
    public void setIdKey(String idKey) {
        this.idKey = (String)elParser(CLASSNAME, "setIdKey", createLogString(this.id, this.idKey, this.idSetted), "idKey",
                             idKey, String.class);
        // Setting idKey sets the same flag as id, so isIdSetted cannot tell which of the two was
        // given.
        this.idSetted = true;
    }


    /**
     * id属性のSetterで設定したかどうかを返します。
     * @return boolean id属性のSetterで設定する値です。
     */
    public boolean isIdSetted() {
        // Also true when only idKey was given.
        return this.idSetted;
    }

    /**
     * rowspan属性のSetter<br>
     * 変換処理：なし<br>
     * @param rowspan SelectAllItemタグのrowspan属性
     */
    public void setRowspan(String rowspan) {
        this.rowspan = (String)elParser(CLASSNAME, "setRowspan",
        		createLogString(this.id, this.idKey, this.idSetted), "rowspan", rowspan, String.class);
        // The flag is set regardless of the value elParser returned.
        this.rowspanSetted = true;
    }

    /**
     * rowspanKey属性のSetter<br>
     * 変換処理：なし<br>
     * @param rowspanKey SelectAllItemタグのrowspanKey属性
     */
    public void setRowspanKey(String rowspanKey) {
        this.rowspanKey = (String)elParser(CLASSNAME, "setRowspanKey", createLogString(this.id, this.idKey, this.idSetted), "rowspanKey",
                                 rowspanKey, String.class);
        // Shares rowspanSetted with setRowspan.
        this.rowspanSetted = true;
    }


    /**
     * rowspan属性のSetterで設定したかどうかを返します。
     * @return boolean rowspan属性のSetterで設定する値です。
     */
    public boolean isRowspanSetted() {
        // Also true when only rowspanKey was given.
        return this.rowspanSetted;
    }

    /**
     * wrap属性のSetter<br>
     * 変換処理：なし<br>
     * @param wrap SelectAllItemタグのwrap属性
     */
    public void setWrap(Object wrap) {
        // A Boolean is taken as is, and a String is converted by elParser to Boolean; anything
        // else, null included since instanceof is false for null, is logged and rethrown
        // unchecked.
        if (wrap instanceof Boolean) {
            this.wrap = ( (Boolean) wrap).booleanValue();
        } else if (wrap instanceof String) {
            this.wrap = ( (Boolean) elParser(CLASSNAME, "setWrap",
            		createLogString(this.id, this.idKey, this.idSetted), "wrap",
            		(String)wrap, Boolean.class)).booleanValue();
        } else {
            // The flag assignment below is not reached on this path, so isWrapSetted keeps its
            // previous value.
            WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setWrap", "E90004",
            		new Object[] { createLogString(this.id, this.idKey, this.idSetted), "wrap", wrap });
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(),  ex.get_key(),  ex.get_params(), ex );
            // Wrapped in a RuntimeException because the setter declares no checked exception.
            throw new RuntimeException(ex);
        }
        this.wrapSetted = true;
    }


    /**
     * wrap属性のSetterで設定したかどうかを返します。
     * @return boolean wrap属性のSetterで設定する値です。
     */
    public boolean isWrapSetted() {
        return this.wrapSetted;
    }

    /**
     * clickHandler属性のSetter<br>
     * 変換処理：なし<br>
     * @param clickHandler SelectAllItemタグのclickHandler属性
     */
    public void setClickHandler(String clickHandler) {
        // Same conversion as setId, with clickHandler as the attribute name in the log.
        this.clickHandler = (String)elParser(CLASSNAME, "setClickHandler",
        		createLogString(this.id, this.idKey, this.idSetted), "clickHandler", clickHandler, String.class);
        this.clickHandlerSetted = true;
    }


    /**
     * clickHandlerKey属性のSetter<br>
     * 変換処理：なし<br>
     * @param clickHandlerKey SelectAllItemタグのclickHandlerKey属性
     */
    public void setClickHandlerKey(String clickHandlerKey) {
        this.clickHandlerKey = (String)elParser(CLASSNAME, "setClickHandlerKey", createLogString(this.id, this.idKey, this.idSetted), "clickHandlerKey",
                                 clickHandlerKey, String.class);
        // Shares clickHandlerSetted with setClickHandler.
        this.clickHandlerSetted = true;
    }


    /**
     * clickHandler属性のSetterで設定したかどうかを返します。
     * @return boolean clickHandler属性のSetterで設定する値です。
     */
    public boolean isClickHandlerSetted() {
        // Also true when only clickHandlerKey was given.
        return this.clickHandlerSetted;
    }

    /**
     * width属性のSetter<br>
     * 変換処理：なし<br>
     * @param width SelectAllItemタグのwidth属性
     */
    public void setWidth(String width) {
        // Width stays a string here, and updateDataModel in the subclass copies it to the model
        // unchecked.
        this.width = (String)elParser(CLASSNAME, "setWidth", createLogString(this.id, this.idKey, this.idSetted), "width",
                              width, String.class);
        this.widthSetted = true;
    }

    /**
     * widthKey属性のSetter<br>
     * 変換処理：なし<br>
     * @param widthKey SelectAllItemタグのwidthKey属性
     */
    public void setWidthKey(String widthKey) {
        this.widthKey = (String)elParser(CLASSNAME, "setWidthKey", createLogString(this.id, this.idKey, this.idSetted), "widthKey",
                                 widthKey, String.class);
        // Shares widthSetted with setWidth.
        this.widthSetted = true;
    }


    /**
     * width属性のSetterで設定したかどうかを返します。
     * @return boolean width属性のSetterで設定する値です。
     */
    public boolean isWidthSetted() {
        // Also true when only widthKey was given.
        return this.widthSetted;
    }

    /**
     * exclusion属性のSetter<br>
     * 変換処理：なし<br>
     * @param exclusion SelectAllItemタグのexclusion属性
     */
    public void setExclusion(Object exclusion) {
        // Same three-way handling as setWrap: a Boolean as is, a String through elParser, or a
        // logged error for any other type or null.
        if (exclusion instanceof Boolean) {
            this.exclusion = ( (Boolean) exclusion).booleanValue();
        } else if (exclusion instanceof String) {
            this.exclusion = ( (Boolean) elParser(CLASSNAME, "setExclusion",
            		createLogString(this.id, this.idKey, this.idSetted), "exclusion",
            			(String)exclusion, Boolean.class)).booleanValue();
        } else {
            // On this path exclusionSetted is left unchanged.
            WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setExclusion", "E90004",
            		new Object[] { createLogString(this.id, this.idKey, this.idSetted), "exclusion", exclusion });
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(),  ex.get_key(),  ex.get_params(), ex );
            throw new RuntimeException(ex);
        }
        this.exclusionSetted = true;
    }


    /**
     * exclusion属性のSetterで設定したかどうかを返します。
     * @return boolean exclusion属性のSetterで設定する値です。
     */
    public boolean isExclusionSetted() {
        return this.exclusionSetted;
    }

    /**
     * link属性のSetter<br>
     * 変換処理：なし<br>
     * @param link SelectAllItemタグのlink属性
     */
    public void setLink(Object link) {
        // Same three-way handling as setWrap; updateDataModel uses the value read here only when
        // exclusion is false.
        if (link instanceof Boolean) {
            this.link = ( (Boolean) link).booleanValue();
        } else if (link instanceof String) {
            this.link = ( (Boolean) elParser(CLASSNAME, "setLink",
            		createLogString(this.id, this.idKey, this.idSetted), "link",
            		(String)link, Boolean.class)).booleanValue();
        } else {
            WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setLink", "E90004",
            		new Object[] { createLogString(this.id, this.idKey, this.idSetted), "link", link });
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(),  ex.get_key(),  ex.get_params(), ex );
            // Unchecked, since the setter cannot declare WcgException.
            throw new RuntimeException(ex);
        }
        this.linkSetted = true;
    }


    /**
     * link属性のSetterで設定したかどうかを返します。
     * @return boolean link属性のSetterで設定する値です。
     */
    public boolean isLinkSetted() {
        // Like the other flags, this reports that a setter ran, not a particular value; link
        // itself is false when never set.
        return this.linkSetted;
    }


}
