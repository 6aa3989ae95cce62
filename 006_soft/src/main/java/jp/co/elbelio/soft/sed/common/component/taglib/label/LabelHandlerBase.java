/*
 * Handles a label custom tag. The setters record each attribute value and its key after EL
 * evaluation, doStartTag resolves and validates them, fills a LabelDataModel and writes the label
 * HTML, and doEndTag unwinds the request-scoped container. The protected attribute fields are
 * shared with the subclass LabelHandler, whose updateDataModel copies them into the model.
 * doStartTag overwrites those fields with their resolved values. doStartTag pushes a tag name and
 * a transit container that doEndTag pops, so the two calls must pair for each tag.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.label;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.label.LabelGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.label.LabelLook;
import jp.co.elbelio.soft.sed.common.component.model.label.LabelDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * コンポーネント(カスタムタグ)<BR>
 * HTMLのラベルタグ用ハンドラクラス<BR>
 *
 *  HTMLのラベルタグのデータを保持する<BR>
 *
 *  キー指定されたタグの属性値を、変化する可能性のあるキーの値に変更する
 */
public abstract class LabelHandlerBase extends HandlerBase {

    /** クラス名 */
    private static final String CLASSNAME = "LabelHandlerBase";

    /** id属性値を保持する */
    protected String id;
    /** キー指定用id属性値を保持する */
    private String idKey;
    /** id属性値が設定されている場合、true */
    private boolean idSetted = false;

    /** name属性値を保持する */
    protected String name;
    /** キー指定用name属性値を保持する */
    private String nameKey;
    /** name属性値が設定されている場合、true */
    private boolean nameSetted = false;

    /** text属性値を保持する */
    protected String text;
    /** キー指定用text属性値を保持する */
    private String textKey;
    /** text属性値が設定されている場合、true */
    private boolean textSetted = false;

    /** image属性値を保持する */
    protected String image;
    /** キー指定用image属性値を保持する */
    private String imageKey;
    /** image属性値が設定されている場合、true */
    private boolean imageSetted = false;

    /** alt属性値を保持する */
    protected String alt;
    /** キー指定用alt属性値を保持する */
    private String altKey;
    /** alt属性値が設定されている場合、true */
    private boolean altSetted = false;

    /** tip属性値を保持する */
    protected String tip;
    /** キー指定用tip属性値を保持する */
    private String tipKey;
    /** tip属性値が設定されている場合、true */
    private boolean tipSetted = false;

    /** type属性値を保持する */
    protected String type;
    /** キー指定用type属性値を保持する */
    private String typeKey;
    /** type属性値が設定されている場合、true */
    private boolean typeSetted = false;

    /** forId属性値を保持する */
    protected String forId;
    /** キー指定用forId属性値を保持する */
    private String forIdKey;
    /** forId属性値が設定されている場合、true */
    private boolean forIdSetted = false;

    /** 外観の設定*/
    protected LabelLook lookAccess;


    /**
     * 独自のLabelGUIFragmentWriterを返す.
     * 本メソッドは、configure外観を使用する場合に、その外観の出力をサポートするGUIFragmentWriterを返す.
     * @param writer HTMLWriterIF HTML出力用のWriter
     * @param dataModel LabelDataModel DataModel
     * @param look LabelLook 外観
     * @param numberer Numberer
     * @return LabelGUIFragmentWriter GUIFragmentWriter
     */
    protected LabelGUIFragmentWriter createGUIFragmentWriter(
    		HTMLWriterIF writer, LabelDataModel dataModel, LabelLook look, Numberer numberer) {
    	// doStartTag calls this hook to get its writer, and by default it returns a
    	// LabelGUIFragmentWriter over the given writer, model, look and numberer. A subclass can
    	// override it to return a writer that supports its own configured look.
    	return new LabelGUIFragmentWriter(writer, dataModel, look, numberer);
    }

    /**
     * 開始タグ用メソッド<BR>
     *
     * @return EVAL_BODY_INCLUDE ボディを評価する<BR>
     * @throws JspException 本Tagでの疎通例外が発生した場合、発生
     */
    public int doStartTag() throws JspException {
        // The constants in this method name the method and message keys for logging. "I90000" and
        // "I90001" mark the start and end of a method.
        final String methodName = "doStartTag";
        /** スタートメソッドログ出力 */
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                "I90000", null);

        // Any WcgException thrown in this block, including those from updateDataModel, reaches the
        // catch blocks below. There it is logged and wrapped in a JspException.
        try {
            // キー指定されたタグの属性値を、変化する可能性のあるキーの値に変更する
            StringResolver stringResolver = getStringResolver();
            // Both resolvers are fetched once and reused for all eight correctStringKey calls
            // below.
            LocaleResolver localeResolver = getLocaleResolver();

            // キー指定された属性値を出力値へ変換する
            id = correctStringKey(id, idKey, localeResolver, stringResolver);
            // The same value-and-key resolution is applied in turn to name, text, image, alt, tip,
            // type and forId.
            name = correctStringKey(name, nameKey, localeResolver, stringResolver);
            text = correctStringKey(text, textKey, localeResolver, stringResolver);
            image = correctStringKey(image, imageKey, localeResolver, stringResolver);
            alt = correctStringKey(alt, altKey, localeResolver, stringResolver);
            tip = correctStringKey(tip, tipKey, localeResolver, stringResolver);
            type = correctStringKey(type, typeKey, localeResolver, stringResolver);
            forId = correctStringKey(forId, forIdKey, localeResolver, stringResolver);

            // id is checked only after resolution, so an id supplied through idKey passes this
            // test as long as correctStringKey returns a non-null value.
            if(this.id == null) {
            	//idは必須属性である
            	LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"id", "null"});
            	// The message is logged at trace level before the exception is thrown. The catch
            	// block below then logs it again as an exception.
            	throw new WcgAPDataException(CLASSNAME, methodName,"E90004", new Object[]{"id", "null"});
            }

            // Allied container からオブジェクトを取得
            RequestContextContainer container = getRequestContextContainer();

            // Without the request container there is nowhere to record the tag name or the transit
            // container. This is therefore treated as an application data error.
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"container", "null"});
                // The trace line names "container" while the thrown exception names "Common Tag".
                // Log searches should take this difference into account.
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] {"Common Tag", "null"});
            }

            // カスタムタグ名をAllied Containerに記録
            // AP開発者が入れ子を解釈しやすくする為
            container.getTagNameStack().push("Label");

            // Writerを生成する
            TaglibHTMLWriterImpl writer = new TaglibHTMLWriterImpl(pageContext.getOut());

            // Dataモデルを生成
            LabelDataModel labelDataModel = (LabelDataModel)getDataModelInstance();
            // getDataModelInstance may return null. In that case a fresh LabelDataModel is used,
            // so updateDataModel always receives a non-null model from this path.
            if(labelDataModel == null) {
	            // A new model starts with its own default values. updateDataModel then overwrites
	            // only the attributes it copies, such as id and text and any non-null optional
	            // attribute.
	            labelDataModel = new LabelDataModel();
            }

            /** updateDatamodelログ出力 */
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel",
                    "I90000", null);
            // DataModelを更新
            updateDataModel(labelDataModel);
            /** updateDatamodelログ出力 */
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel",
                    "I90001", null);

            // GUIFragmentWriterを生成
            LabelGUIFragmentWriter guiFragmentWriter;
            // 独自のwriterを返すメソッドを提供しているクラスの場合、独自のwriterを使用して処理を行う
            guiFragmentWriter = this.createGUIFragmentWriter(
                    writer, labelDataModel, this.lookAccess, container.getNumberer());

            /* TransitContainerを生成する */
            TransitContainer transitContainer = new TransitContainer();

            /* TransitContainerに作成したWriterを設定する */
            transitContainer.setGUIFragmentWriter(guiFragmentWriter);

            /* TransitContainerにDataModelを設定する */
            transitContainer.setDataModel(labelDataModel);

            /* TransitContainerをContainerに設定する */
            container.getTransitContainerManager().addLabelTransitContainer(transitContainer);

        	// The transit container is registered before any output is written. initialize,
        	// writeLabelTag and finalize must run in this order around the label markup.
        	writer.initialize();

            // The label HTML is produced from the model and look, which were fixed above.
            guiFragmentWriter.writeLabelTag();

            // Outタグを出力
            writer.finalize();

        } catch (WcgException ce) {
            // A WcgException is logged with the class, method, key and params carried by the
            // exception itself, not with this method's names.
            LoggerHolder.getLogger().printException(ce.get_className(),
                    ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            // The JSP contract allows only a JspException here, so the original exception travels
            // as its cause.
            throw new JspException(ce);
        } catch (Exception e) {
            // Any other exception, such as a ClassCastException from the model cast, is logged
            // under key E90005 with this class name.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName,
                    "E90005", new Object[] {CLASSNAME}, e);
            // It is likewise wrapped so the JSP container receives a JspException.
            throw new JspException(e);
        }

        // エンドメソッドログ出力
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);

        // EVAL_BODY_INCLUDE makes the tag body evaluate straight into the page output after the
        // label, with no body buffering.
        return EVAL_BODY_INCLUDE;

    }

    /**
     * 終了タグ用メソッド<BR>
     * 本メソッドは終了タグを出力する機能を持つメソッド<BR>
     *
     * @return EVAL_PAGE 終了タグを出力して遷移<BR>
     * @throws   JspException 本Tagでの疎通例外が発生した場合、発生
     */
    public int doEndTag()  throws JspException {
        // This is the counterpart of doStartTag. It removes the entries that doStartTag pushed.
        final String methodName = "doEndTag";
        /** スタートメソッドログ出力 */
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                "I90000", null);

        // The exception handling matches doStartTag. WcgException is logged with its own details
        // and other exceptions under E90005, and both are rethrown as JspException.
        try {
            // Allied container からオブジェクトを取得
            RequestContextContainer container = getRequestContextContainer();

            // The same container lookup and null check as in doStartTag.
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"container", "null"});
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] {"Common Tag", "null"});
            }

            // The tag name stack and the label transit containers are popped in the reverse of the
            // order doStartTag pushed them.
            container.getTagNameStack().pop();

            // TransitContainerをContainerから取り出す
            container.getTransitContainerManager().popLabelTransitContainer();

        } catch (WcgException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(),
                    ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger().printException(CLASSNAME, methodName,
                    "E90005", new Object[] {CLASSNAME}, e);
            throw new JspException(e);
        }
        // エンドメソッドログ出力
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);

        // EVAL_PAGE tells the JSP container to go on with the rest of the page.
        return EVAL_PAGE;
    }


    /**
     * タグ属性idを記録する
     *
     * @param id setする値
     */
    public void setId(String id) {
        final String methodName = "setId";
        // The raw attribute is passed through elParser, which is asked for a java.lang.String
        // result. The log context is built from id, idKey and idSetted so that log lines identify
        // the tag. classStringType is loaded on first use and cached in the static field.
        this.id = (String) elParser(CLASSNAME, methodName,
            createLogString(this.id, this.idKey, this.idSetted), "id", id, classStringType == null ?
            (classStringType = classForName("java.lang.String")) : classStringType);
        // The flag is set on every call, whatever value elParser returns.
        this.idSetted = true;
    }

    /**
     * タグ属性idのキー値を記録する
     *
     * @param idKey setする値キー
     */
    public void setIdKey(String idKey) {
        final String methodName = "setIdKey";
        // Setting the key also marks id as set. So isIdSetted is true whether the attribute was
        // given as a value, as a key or as both.
        this.idKey = (String) elParser(CLASSNAME, methodName,
            createLogString(this.id, this.idKey, this.idSetted), "idKey", idKey, classStringType == null ?
            (classStringType = classForName("java.lang.String")) : classStringType);
        this.idSetted = true;
    }

    /**
     * @return idSetted を戻す
     */
    public boolean isIdSetted() {
    	// This is true once setId or setIdKey has been called.
    	return idSetted;
    }

    /**
     * タグ属性nameを記録する
     *
     * @param name setする値
     */
    public void setName(String name) {
        final String methodName = "setName";
        // Every setter uses the id fields for its log context, not its own attribute. This lets
        // log output tie a name to the tag's id.
        this.name = (String) elParser(CLASSNAME, methodName,
            createLogString(this.id, this.idKey, this.idSetted), "name", name, classStringType == null ?
            (classStringType = classForName("java.lang.String")) : classStringType);
        // The value setter and the key setter for name share this one flag.
        this.nameSetted = true;
    }

    /**
     * タグ属性nameのキー値を記録する
     *
     * @param nameKey setする値キー
     */
    public void setNameKey(String nameKey) {
        final String methodName = "setNameKey";
        // The key is EL-evaluated the same way as the value before it is stored.
        this.nameKey = (String) elParser(CLASSNAME, methodName,
            createLogString(this.id, this.idKey, this.idSetted), "nameKey", nameKey, classStringType == null ?
            (classStringType = classForName("java.lang.String")) : classStringType);
        this.nameSetted = true;
    }

    /**
     * @return nameSetted を戻す
     */
    public boolean isNameSetted() {
    	return nameSetted;
    }

    /**
     * タグ属性textを記録する
     *
     * @param text setする値
     */
    public void setText(String text) {
        final String methodName = "setText";
        // text is stored here unchecked. Its null and blank checks happen only in
        // LabelHandler.updateDataModel, after key resolution.
        this.text = (String) elParser(CLASSNAME, methodName,
            createLogString(this.id, this.idKey, this.idSetted), "text", text, classStringType == null ?
            (classStringType = classForName("java.lang.String")) : classStringType);
        this.textSetted = true;
    }

    /**
     * タグ属性textのキー値を記録する
     *
     * @param textKey setする値キー
     */
    public void setTextKey(String textKey) {
        final String methodName = "setTextKey";
        // Giving textKey alone still sets textSetted. doStartTag then resolves text from the key.
        this.textKey = (String) elParser(CLASSNAME, methodName,
            createLogString(this.id, this.idKey, this.idSetted), "textKey", textKey, classStringType == null ?
            (classStringType = classForName("java.lang.String")) : classStringType);
        this.textSetted = true;
    }

    /**
     * @return textSetted を戻す
     */
    public boolean isTextSetted() {
    	return textSetted;
    }

    /**
     * タグ属性imageを記録する
     *
     * @param image setする値
     */
    public void setImage(String image) {
        final String methodName = "setImage";
        // image follows the same value, key and flag pattern as the other attributes.
        this.image = (String) elParser(CLASSNAME, methodName,
            createLogString(this.id, this.idKey, this.idSetted), "image", image, classStringType == null ?
            (classStringType = classForName("java.lang.String")) : classStringType);
        this.imageSetted = true;
    }

    /**
     * タグ属性imageのキー値を記録する
     *
     * @param imageKey setする値キー
     */
    public void setImageKey(String imageKey) {
        final String methodName = "setImageKey";
        // The image key is stored for later resolution in doStartTag.
        this.imageKey = (String) elParser(CLASSNAME, methodName,
            createLogString(this.id, this.idKey, this.idSetted), "imageKey", imageKey, classStringType == null ?
            (classStringType = classForName("java.lang.String")) : classStringType);
        this.imageSetted = true;
    }

    /**
     * @return imageSetted を戻す
     */
    public boolean isImageSetted() {
    	return imageSetted;
    }

    /**
     * タグ属性altを記録する
     *
     * @param alt setする値
     */
    public void setAlt(String alt) {
        final String methodName = "setAlt";
        // alt follows the same pattern, with altSetted covering both value and key.
        this.alt = (String) elParser(CLASSNAME, methodName,
            createLogString(this.id, this.idKey, this.idSetted), "alt", alt, classStringType == null ?
            (classStringType = classForName("java.lang.String")) : classStringType);
        this.altSetted = true;

    }

    /**
     * タグ属性altのキー値を記録する
     *
     * @param altKey setする値キー
     */
    public void setAltKey(String altKey) {
        final String methodName = "setAltKey";
        // The alt key is resolved with the rest in doStartTag.
        this.altKey = (String) elParser(CLASSNAME, methodName,
            createLogString(this.id, this.idKey, this.idSetted), "altKey", altKey, classStringType == null ?
            (classStringType = classForName("java.lang.String")) : classStringType);
        this.altSetted = true;

    }

    /**
     * @return altSetted を戻す
     */
    public boolean isAltSetted() {
    	return altSetted;
    }

    /**
     * タグ属性tipを記録する
     *
     * @param tip setする値
     */
    public void setTip(String tip) {
        final String methodName = "setTip";
        // tip is recorded here and copied to the model only if it is non-null after resolution.
        this.tip = (String) elParser(CLASSNAME, methodName,
            createLogString(this.id, this.idKey, this.idSetted), "tip", tip, classStringType == null ?
            (classStringType = classForName("java.lang.String")) : classStringType);
        this.tipSetted = true;
    }

    /**
     * タグ属性tipのキー値を記録する
     *
     * @param tipKey setする値キー
     */
    public void setTipKey(String tipKey) {
        final String methodName = "setTipKey";
        // The tip key is stored for resolution in doStartTag.
        this.tipKey = (String) elParser(CLASSNAME, methodName,
            createLogString(this.id, this.idKey, this.idSetted), "tipKey", tipKey, classStringType == null ?
            (classStringType = classForName("java.lang.String")) : classStringType);
        this.tipSetted = true;
    }

    /**
     * @return tipSetted を戻す
     */
    public boolean isTipSetted() {
    	return tipSetted;
    }

    /**
     * タグ属性typeを記録する
     *
     * @param type setする値
     */
    public void setType(String type) {
        final String methodName = "setType";
        // type is optional in the model and is copied only when non-null after resolution.
        this.type = (String) elParser(CLASSNAME, methodName,
            createLogString(this.id, this.idKey, this.idSetted), "type", type, classStringType == null ?
            (classStringType = classForName("java.lang.String")) : classStringType);
        this.typeSetted = true;
    }

    /**
     * タグ属性typeのキー値を記録する
     *
     * @param typeKey setする値キー
     */
    public void setTypeKey(String typeKey) {
        final String methodName = "setTypeKey";
        // The type key is stored for resolution in doStartTag.
        this.typeKey = (String) elParser(CLASSNAME, methodName,
            createLogString(this.id, this.idKey, this.idSetted), "typeKey", typeKey, classStringType == null ?
            (classStringType = classForName("java.lang.String")) : classStringType);
        this.typeSetted = true;
    }

    /**
     * @return typeSetted を戻す
     */
    public boolean isTypeSetted() {
    	return typeSetted;
    }


    /**
     * タグ属性forIdを記録する
     *
     * @param forId setする値
     */
    public void setForId(String forId) {
        final String methodName = "setForId";
        // forId is stored as given after EL evaluation. It is copied to the model only when it is
        // non-null after resolution.
        this.forId = (String) elParser(CLASSNAME, methodName,
            createLogString(this.id, this.idKey, this.idSetted), "forId", forId, classStringType == null ?
            (classStringType = classForName("java.lang.String")) : classStringType);
        this.forIdSetted = true;
    }

    /**
     * タグ属性forIdのキー値を記録する
     *
     * @param forIdKey setする値キー
     */
    public void setForIdKey(String forIdKey) {
        final String methodName = "setForIdKey";
        // The forId key is stored for resolution in doStartTag.
        this.forIdKey = (String) elParser(CLASSNAME, methodName,
            createLogString(this.id, this.idKey, this.idSetted), "forIdKey", forIdKey, classStringType == null ?
            (classStringType = classForName("java.lang.String")) : classStringType);
        this.forIdSetted = true;
    }

    /**
     * @return forIdSetted を戻す
     */
    public boolean isForIdSetted() {
    	return forIdSetted;
    }

    /**
     * 外観を設定する.
     * @param look <code>Object</code>.
     */
    public void setLook(Object look) {
    	// null and any object that is not a LabelLook fail this test and end in the error path
    	// below.
    	if (look instanceof LabelLook) {
    		this.lookAccess = (LabelLook) look;
    		return;
    	}
    	//外観ではなかった場合、エラーとする.
    	WcgInputDataException ce = new WcgInputDataException(
    								"LabelHandlerBase", "setLook",
                                    "E90007", new Object[] {"look", look});
        // The failure is logged here because the exception leaves as an unchecked
        // RuntimeException, not through the JspException handling in the tag methods.
        LoggerHolder.getLogger().printException(ce.get_className(),
            ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
        // A setter cannot throw a checked exception, so the WcgInputDataException is wrapped in a
        // RuntimeException.
        throw new RuntimeException(ce);
    }


    /**
     * 指定されたクラス名に対して，java.lang.Class型を取得します。<br>
     * ClassNotFoundExceptionが発生した場合は、NoClassDefFoundErrorとして送出する。
     *
     * @param className クラス名
     * @return java.lang.Class型
     */
    static Class classForName(String className) {
        // The setters call this inside an expression, so it must not throw a checked exception.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A ClassNotFoundException becomes an unchecked NoClassDefFoundError that carries the
            // same message.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * EL式解析時に渡すjava.lang.Stringのclassオブジェクト(初回使用時に取得)<BR>
     */
    static Class classStringType;

}
