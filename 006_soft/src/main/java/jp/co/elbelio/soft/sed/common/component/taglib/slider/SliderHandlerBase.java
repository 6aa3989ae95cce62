/*
 * Implements the shared start and end processing for a slider JSP custom tag. The attribute
 * setters evaluate each direct value or message-ID key through elParser and flag that the
 * attribute appeared in the tag. doStartTag resolves every value against its key with the string
 * and locale resolvers, and rejects a missing id, max, min or value. It then prepares a
 * SliderDataModel and writes the opening markup through a SliderGUIFragmentWriter. The writer and
 * model are parked in a TransitContainer in the request-wide RequestContextContainer, together
 * with a "Slider" entry on its tag-name stack. doEndTag reads these back to write the closing
 * markup, so it may only run after a successful doStartTag.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.slider;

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
import jp.co.elbelio.soft.sed.common.component.html.slider.SliderGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.slider.SliderLook;
import jp.co.elbelio.soft.sed.common.component.model.slider.SliderDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * スライダーが使用するハンドラです。{@link jp.co.elbelio.soft.sed.common.component.html.slider.SliderGUIFragmentWriter SliderGUIFragmentWriter}クラスの仕事を取り次ぐ担当です。
 * 主な仕事は、JSPページに記述されたタグの属性値を受け取り、表示に使用する{@link jp.co.elbelio.soft.sed.common.component.model.slider.SliderDataModel SliderDataModel}クラスを設定し、タグを出力することです。
 * タグの出力は、スライダーGUIフラグメント作成担当の{@link SliderGUIFragmentWriter}を呼び出して行います。
 */
public abstract class SliderHandlerBase extends HandlerBase {

    /**
     * クラス名を表す定数値です。
     */
    private static final String CLASSNAME = "SliderHandlerBase";

    /**
     * idです。<br>
     * 必須の変数です。
     */
    protected String id;

    /**
     * {@link SliderHandlerBase#id id}の複数言語対応属性です。 このクラスで入力チェックをしたあと、{@link SliderHandlerBase#id id}に値を挿入し、必要により{@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver StringResolver}
     * と{@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver LocaleResolver}を用います。
     */
    private String idKey;

    /**
     * {@link SliderHandlerBase#id id}入力がある属性です。
     */
    private boolean idSetted = false;

    /**
     * nameです。<br>
     * 省略可能な変数です。
     */
    protected String name;

    /**
     * {@link SliderHandlerBase#name name}複数言語対応属性です。<br>
     * このクラスで入力チェックのあと、{@link SliderHandlerBase#name name}に値を挿入します。<br>
     * 必要により{@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver StringResolver}と{@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver LocaleResolver}を用います。
     */
    private String nameKey;

    /**
     * {@link SliderHandlerBase#name name}入力がある属性です。
     */
    private boolean nameSetted = false;

    /**
     * direction（方向）です。<br>デフォルト値は"horizontal"です。スライダーの向きを指定します。横はhorizontal、縦はverticalとします。<br>
     * 省略可能な変数です。
     */
    protected String direction = "horizontal";

    /**
     * {@link SliderHandlerBase#direction direction}の複数言語対応属性です。<br>
     * このクラスの入力チェックのあと、{@link SliderHandlerBase#direction direction}に値を挿入します。<br>
     * 必要により、{@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver StringResolver}と{@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver LocaleResolver}を使用します。
     */
    private String directionKey;

    /**
     * {@link SliderHandlerBase#direction direction}入力がある属性です。
     */
    private boolean directionSetted = false;

    /**
     * tip（ブラウザ上でポインティングあるいはフォーカスを当てて一拍おいた際に、自動的に出てくるテキスト解説）の情報です。<br>
     * 省略可能な変数です。
     */
    protected String tip;

    /**
     * {@link SliderHandlerBase#tip tip}の複数言語対応属性です。<br>
     * 予めローカライズされたメッセージが存在している、キーとして使用されるメッセージIDを指定します。<br>
     * このクラスの入力チェックのあと、{@link SliderHandlerBase#tip tip}に値を挿入します。<br>
     * 必要により、{@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver StringResolver}と{@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver LocaleResolver}を使用します。
     */
    private String tipKey;

    /**
     * {@link SliderHandlerBase#tip tip}入力がある属性です。
     */
    private boolean tipSetted = false;

    /**
     * スライダーの最大値です。<br>
     * スライダーが選択値となりえる最大値を指定します。<br>
     * 必須の変数です。
     */
    protected String max;

    /**
     * {@link SliderHandlerBase#max max}の、複数言語対応属性です。<br>
     * このクラスの入力チェックのあと、{@link SliderHandlerBase#max max}に値を挿入します。<br>
     * 必要により、{@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver StringResolver}と{@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver LocaleResolver}を使用します。
     */
    private String maxKey;

    /**
     * {@link SliderHandlerBase#max max}に対して入力がある属性です。
     */
    private boolean maxSetted = false;

    /**
     * スライダーの最小値です。<br>
     * スライダーが選択値となりえる最低値を指定します。<br>
     * 必須の変数です。
     */
    protected String min;

    /**
     * {@link SliderHandlerBase#min min}の、複数言語対応属性です。<br>
     * このクラスの入力チェックのあと、{@link SliderHandlerBase#min min}に値を挿入します。<br>
     * 必要により、{@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver StringResolver}と{@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver LocaleResolver}を使用します。
     */
    private String minKey;

    /**
     * {@link SliderHandlerBase#min min}入力がある属性です。
     */
    private boolean minSetted = false;

    /**
     * 移動時の移動刻みです。デフォルト値は"1"です。<br>
     * 省略可能な変数です。
     */
    protected String step = "1";

    /**
     * {@link SliderHandlerBase#step step}の、複数言語対応属性です。<br>
     * このクラスの入力チェックのあと、{@link SliderHandlerBase#step step}に値を挿入します。<br>
     * 必要により、{@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver StringResolver}と{@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver LocaleResolver}を使用します。
     */
    private String stepKey;

    /**
     * {@link SliderHandlerBase#step step}入力がある属性です。
     */
    private boolean stepSetted = false;

    /**
     * スライダーの値です。<br>
     * 必須の変数です。
     */
    protected String value;

    /**
     * {@link SliderHandlerBase#value value}の、複数言語対応属性です。<br>
     * このクラスの入力チェックのあと、{@link SliderHandlerBase#value value}に値を挿入します。<br>
     * 必要により、{@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver StringResolver}と{@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver LocaleResolver}を使用します。
     */
    private String valueKey;

    /**
     * {@link SliderHandlerBase#value value}入力がある属性です。
     */
    private boolean valueSetted = false;

    /**
     * SliderGUIFragmentWriterに渡すLookです。
     */
    protected SliderLook lookAccess;

    /**
     * 実際にタグを出力するSliderGUIFragmentWriterを生成します。<br>
     * {@link #doStartTag()}の実行途中で入力チェックが終了したあとに呼ばれます。<br>
     * @param writerIF HTMLWriterインタフェース
     * @param dataModel 保持しているデータモデル
     * @param look Look情報
     * @param numberer Numberer（ID連番生成機構）
     * @return SliderGUIFragmentWriterオブジェクトが返ります。
     */
    protected SliderGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF writerIF, SliderDataModel dataModel, SliderLook look, Numberer numberer) {
        // Subclasses can override this factory to return a specialised writer. doStartTag calls it
        // only after all four required attributes have passed their null checks and the model has
        // gone through updateDataModel. The writer returned here is the one doEndTag later fetches
        // from the TransitContainer, so it must stay usable across both tag calls.
        return new SliderGUIFragmentWriter(writerIF, dataModel, look, numberer);
    }

    /**
     * 開始タグの処理時に呼ばれるメソッドです。操作対象となるSliderGUIFragmentWriterの生成や、属性入力チェックをこの抽象クラスで実装しています。<br>
     * @return EVAL_BODY_INCLUDE intの定数を返します。
     * @throws JspException JSPタグから投げられ得る例外。
     */
    public int doStartTag() throws JspException {
        // The method name is passed to every log call and exception below so that messages point
        // back to this step.
        final String methodName = "doStartTag";

        // The matching end-of-method entry is written only on the normal path. When an exception
        // leaves through the catch blocks, the log shows this start entry followed by an exception
        // entry and no end entry.
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
        // Attribute resolution, checks and output all sit in one try block. Any failure, whether a
        // WcgException raised here or an unchecked exception from a helper, therefore leaves as a
        // JspException, the only checked exception this method may declare.
        try {
        	
            // Both resolvers are fetched once and shared by all eight attribute resolutions below.
            StringResolver stringResolver = getStringResolver();
            LocaleResolver localeResolver = getLocaleResolver();
            
            // Each call gets the direct value, its key attribute and both resolvers. Its result is
            // written back into the same field, so from here on the fields hold the resolved text
            // rather than what the setters stored. The null checks below test these resolved
            // values.
            id = correctStringKey(id, idKey, localeResolver, stringResolver);
            name = correctStringKey(name, nameKey, localeResolver, stringResolver);
            // direction starts as "horizontal", so when the tag sets neither direction nor
            // directionKey that default is what correctStringKey receives.
            direction = correctStringKey(direction, directionKey, localeResolver, stringResolver);
            tip = correctStringKey(tip, tipKey, localeResolver, stringResolver);
            max = correctStringKey(max, maxKey, localeResolver, stringResolver);
            min = correctStringKey(min, minKey, localeResolver, stringResolver);
            // step likewise starts as "1" and reaches correctStringKey with that default when
            // neither step nor stepKey was set.
            step = correctStringKey(step, stepKey, localeResolver, stringResolver);
            value = correctStringKey(value, valueKey, localeResolver, stringResolver);
            
            // Only id, max, min and value are checked for null here; name, tip, direction and step
            // are not checked at all.
            if (id == null) {
                //必須パラメータがない場合の例外
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] { "id", "null" });
                // The trace line above records the key and parameters first. The
                // WcgAPDataException is then caught by the WcgException handler at the end of this
                // method, which logs it again with its own origin details and wraps it in a
                // JspException.
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { "id", "null" });
            }

            // max and min are only checked for presence. They stay strings, and this method
            // neither parses them nor compares min, max, value and step with each other.
            if (max == null) {
                //必須パラメータがない場合の例外
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] { "max", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { "max", "null" });
            }
            
            if (min == null) {
                //必須パラメータがない場合の例外
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] { "min", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { "min", "null" });
            }
            
            // value is the last required attribute; past this check id, max, min and value are all
            // non-null for the rest of the method.
            if (value == null) {
                //必須パラメータがない場合の例外
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] { "value", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { "value", "null" });
            }
            
            //RequestContextContainer取得
            RequestContextContainer container = getRequestContextContainer();
            
            // Without the request container the tag cannot be rendered, because the tag-name
            // stack, the numberer and the transit container registry all come from it. The
            // "Slider" entry pushed after this check is removed again by the pop in doEndTag.
            if (container == null) {
                //コンテナがない場合の例外
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] { "container", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { "Common Tag", "null" });
            }
            //コンテナにタグ名をセットする
            container.getTagNameStack().push("Slider");
            //HTMLWriterIFの初期化
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
            //データモデルを今のタグ属性情報で更新
            SliderDataModel model = (SliderDataModel)getDataModelInstance();
            // getDataModelInstance may supply an existing model. Only when it returns null is a
            // fresh SliderDataModel created, so updateDataModel always receives a non-null model.
            if (model == null) {
                model = new SliderDataModel();
            }
            // updateDataModel gets its own start and end log entries here because it is invoked
            // from this method; if it throws, only the start entry is written.
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
            updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);
            // lookAccess is passed as it stands and stays null unless setLook was called with a
            // SliderLook. The numberer is taken from the request container rather than from this
            // handler.
            SliderGUIFragmentWriter fw = createGUIFragmentWriter(impl, model, lookAccess, container.getNumberer());

            //GUIFragmentWriterとデータモデルを格納するコンテナを作成し、TransitContainerManagerに登録する
            TransitContainer tc = new TransitContainer();
            // This handler keeps no field for the writer or the model. Storing both in a
            // TransitContainer is what lets doEndTag reach the same objects later.
            tc.setGUIFragmentWriter(fw);
            tc.setDataModel(model);
            // doEndTag reads this registry with peek and later pop. Each slider's end tag
            // therefore has to be processed before the next slider container is registered or
            // removed.
            container.getTransitContainerManager().addSliderTransitContainer(tc);
            
            //実際のタグ出力
            //初期化処理
            impl.initialize();

            // The opening markup is written between initialize and finalize of a writer built on
            // pageContext.getOut(), so it goes to the page output that is current at the start
            // tag.
            fw.startSliderTag();
            //終了処理
            impl.finalize();
        } catch (WcgException ce) {
            // A WcgException already carries the class, method, message key and parameters of the
            // place where it was raised, so those are logged instead of this method's own.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            // Wrapping keeps the original exception as the cause of the JspException.
            throw new JspException(ce);
        } catch (Exception e) {
            // Any other exception, including runtime failures from the resolvers, the model or the
            // writer, is logged under key E90005 with this class name as its parameter.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[] { CLASSNAME }, e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // EVAL_BODY_INCLUDE makes the JSP container evaluate the tag body directly into the
        // current output. Body content thus appears between the markup from startSliderTag and
        // that from endSliderTag.
        return EVAL_BODY_INCLUDE;
    }
    
    /**
     * 終了タグが検出された際に呼ばれるメソッドです。<br>
     * @return EVAL_PAGE intの定数を返します。
     * @throws JspException JSPタグから投げられ得る例外。
     */
    public int doEndTag() throws JspException {
        // This method depends on a completed doStartTag: it expects a "Slider" entry on the
        // tag-name stack and a slider transit container registered for this tag.
        final String methodName = "doEndTag";

        // Start and end log entries follow the same pattern as in doStartTag; the end entry is
        // skipped when an exception is thrown.
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
        try {
            //RequestContextContainer取得
            RequestContextContainer container = getRequestContextContainer();
            
            // The container is looked up again rather than kept in a field, and a null result
            // fails the same way as in doStartTag.
            if (container == null) {
                //コンテナがない場合の例外
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] { "container", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { "Common Tag", "null" });
            }
            //コンテナのタグ名スタックを一つpop（タグ終了）
            container.getTagNameStack().pop();
            //コンテナからGUIFragmentWriterを取得する
            TransitContainer tc = container.getTransitContainerManager().peekSliderTransitContainer();

            // tc is the container that peekSliderTransitContainer returns, normally the one
            // registered by this tag's doStartTag. The cast expects its writer to be a
            // SliderGUIFragmentWriter; a ClassCastException would be turned into a JspException by
            // the generic handler below.
            SliderGUIFragmentWriter fw = (SliderGUIFragmentWriter)tc.getGUIFragmentWriter();
            
            // A new HTML writer is built on the page output current at the end tag and bound to
            // the fragment writer. The writer created in doStartTag was finalized there, and
            // pageContext.getOut() may return a different object by now.
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
            //HTMLWriterインタフェースを、GUIFragmentWriterに（再）セットしなおす。
            fw.setHTMLWriterIF(impl);
            //実際のタグ出力
            //初期化処理
            impl.initialize();

            // The closing markup is written with the same initialize and finalize bracketing as
            // the opening markup.
            fw.endSliderTag();
            //終了処理
            impl.finalize();

            //GUIFragmentWriterを格納しているコンテナを取り出しスタックからpop（もう使われないため）
            container.getTransitContainerManager().popSliderTransitContainer();
            
            
        } catch (WcgException ce) {
            // Same logging and wrapping as in doStartTag: a WcgException is logged with its own
            // origin details.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            // Anything else, for example a failure from the lookup, the cast or the writer, is
            // logged under E90005 and wrapped.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[] { CLASSNAME }, e);
            throw new JspException(e);
        }
        // Reached only when the closing markup was written and the transit container popped
        // without error.
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        //ページの残りを引き続き評価する
        return EVAL_PAGE;
    }

    /**
     * EL記法（${パラメータ名}）で指定されたタグから呼び出されるメソッドです。
     * {@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver StringResolver}クラス、{@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.LibertyStringResolver
     * LibertyStringResolver}クラスの指定も、対応言語指定も参照しません。<br>
     * JSP上に直接記述される属性値を設定するためのものです。
     * @param idParam id
     */
    public void setId(String idParam) {
    	// elParser receives the raw attribute text and the String class as target type, and its
    	// result is cast to String. stringClass is looked up through classForName on first use and
    	// then reused by every setter. Every setter in this class builds its log string from id,
    	// idKey and idSetted, whichever attribute it sets.
    	this.id = (String)elParser( CLASSNAME, "setId", createLogString(id, idKey, idSetted), "id", idParam, stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        // The flag is set even when the evaluated value is null, so isIdSetted reports that the
        // attribute appeared in the tag, not that it holds a value.
        idSetted = true;
    }

    /**
     * JSP上で直接記述された{@link SliderHandlerBase#id id}について、複数言語処理を可能にします。<br>
     * キーとして使用されるメッセージIDを指定します。<br>
     * {@link SliderHandlerBase#setId(String)}で設定された本パラメータの値が優先されます。<br>
     * 本メソッド実行によって{@link SliderHandlerBase#id id}の値を書き換えるわけではなく、{@link SliderHandlerBase#doStartTag() doStartTag()}内の属性チェック時に置換処理を行うものです。<br>
     * この値を設定すれば、LocaleResolver属性の選択値に基づいて、この属性値は切り替わります。<br>
     * @param idKeyParam idKey
     */
    public void setIdKey(String idKeyParam) {

    	// Only idKey is stored here; id itself stays unchanged until doStartTag passes both to
    	// correctStringKey.
    	this.idKey = (String)elParser( CLASSNAME, "setIdKey", createLogString(id, idKey, idSetted), "idKey", idKeyParam, stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        // setIdKey sets the same idSetted flag as setId, so the flag cannot tell whether the value
        // or the key was given.
        idSetted = true;
    }

    /**
     * 内部変数{@link SliderHandlerBase#idSetted idSetted}値を取得します。
     * @return {@link SliderHandlerBase#idSetted idSetted}値
     */
    public boolean isIdSetted() {
        // True once setId or setIdKey has run on this instance; nothing in this class resets it to
        // false.
        return idSetted;
    }

    /**
     * EL記法（${パラメータ名}）で指定されたタグから呼び出されるメソッドです。
     * {@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver StringResolver}クラス、{@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.LibertyStringResolver
     * LibertyStringResolver}クラスの指定も、対応言語指定も参照しません。<br>
     * JSP上に直接記述される属性値を設定するためのものです。
     * @param nameParam name
     */
    public void setName(String nameParam) {
    	// Same evaluation as setId. name is optional, so a null result is simply stored.
    	this.name = (String)elParser( CLASSNAME, "setName", createLogString(id, idKey, idSetted), "name", nameParam, stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        // Set unconditionally, as for idSetted.
        nameSetted = true;
    }
    
    /**
     * JSP上で直接記述された{@link SliderHandlerBase#name name}について、複数言語処理を可能にします。<br>
     * {@link SliderHandlerBase#setName(String)}で設定された本パラメータの値が優先されます。<br>
     * 本メソッド実行によって{@link SliderHandlerBase#name name}の値を書き換えるわけではなく、{@link SliderHandlerBase#doStartTag() doStartTag()}内の属性チェック時に置換処理を行うものです。<br>
     * この値を設定すれば、LocaleResolver属性の選択値に基づいて、この属性値は切り替わります。<br>
     * @param nameKeyParam nameKey
     */
    public void setNameKey(String nameKeyParam) {
        
    	// Only nameKey is stored; name is replaced only in doStartTag.
    	this.nameKey = (String)elParser( CLASSNAME, "setNameKey", createLogString(id, idKey, idSetted), "nameKey", nameKeyParam, stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        // Shares the flag with setName.
        nameSetted = true;
    }

    /**
     * 内部変数{@link SliderHandlerBase#nameSetted nameSetted}値を取得します。
     * @return {@link SliderHandlerBase#nameSetted nameSetted}値
     */
    public boolean isNameSetted() {
        // True after setName or setNameKey, with no way to tell which one ran.
        return nameSetted;
    }

    /**
     * EL記法（${パラメータ名}）で指定されたタグから呼び出されるメソッドです。
     * {@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver StringResolver}クラス、{@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.LibertyStringResolver
     * LibertyStringResolver}クラスの指定も、対応言語指定も参照しません。
     * JSP上に直接記述される属性値を設定するためのものです。
     * @param directionParam direction
     */
    public void setDirection(String directionParam) {
    	// The evaluated text replaces the "horizontal" default. This class does not limit it to
    	// horizontal or vertical, and a null result replaces the default with null.
    	this.direction = (String)elParser( CLASSNAME, "setDirection", createLogString(id, idKey, idSetted), "direction", directionParam, stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        directionSetted = true;
    }

    /**
     * JSP上で直接記述された{@link SliderHandlerBase#direction direction}について、複数言語処理を可能にします。<br>
     * {@link SliderHandlerBase#setDirection(String)}で設定された本パラメータの値が優先されます。<br>
     * 本メソッド実行によって{@link SliderHandlerBase#direction direction}の値を書き換えるわけではなく、{@link SliderHandlerBase#doStartTag() doStartTag()}内の属性チェック時に置換処理を行うものです。<br>
     * この値を設定すれば、LocaleResolver属性の選択値に基づいて、この属性値は切り替わります。<br>
     * @param directionKeyParam directionKey
     */
    public void setDirectionKey(String directionKeyParam) {
    	// directionKey is stored apart from direction, so the default stays in direction until
    	// doStartTag resolves both.
    	this.directionKey = (String)elParser( CLASSNAME, "setDirectionKey", createLogString(id, idKey, idSetted), "directionKey", directionKeyParam, stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        // Shares the flag with setDirection.
        directionSetted = true;
    }

    /**
     * 内部変数{@link SliderHandlerBase#directionSetted directionSetted}値を取得します。
     * @return {@link SliderHandlerBase#directionSetted directionSetted}値
     */
    public boolean isDirectionSetted() {
        // True after setDirection or setDirectionKey; the default value alone leaves it false.
        return directionSetted;
    }

    /**
     * EL記法（${パラメータ名}）で指定されたタグから呼び出されるメソッドです。
     * {@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver StringResolver}クラス、{@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.LibertyStringResolver
     * LibertyStringResolver}クラスの指定も、対応言語指定も参照しません。<br>
     * JSP上に直接記述される属性値を設定するためのものです。<br>
     * @param tipParam tip
     */
    public void setTip(String tipParam) {
    	// tip is optional; the evaluated text is stored as is.
    	this.tip = (String)elParser( CLASSNAME, "setTip", createLogString(id, idKey, idSetted), "tip", tipParam, stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        tipSetted = true;
    }

    /**
     * JSP上で直接記述された{@link SliderHandlerBase#tip tip}について、複数言語処理を可能にします。<br>
     * {@link SliderHandlerBase#setTip(String)}で設定された本パラメータの値が優先されます。<br>
     * 本メソッド実行によって{@link SliderHandlerBase#tip tip}の値を書き換えるわけではなく、{@link SliderHandlerBase#doStartTag() doStartTag()}内の属性チェック時に置換処理を行うものです。<br>
     * この値を設定すれば、LocaleResolver属性の選択値に基づいて、この属性値は切り替わります。<br>
     * @param tipKeyParam tipKey
     */
    public void setTipKey(String tipKeyParam) {
        
    	// Only the key is stored here; the localized tip text is produced during doStartTag.
    	this.tipKey = (String)elParser( CLASSNAME, "setTipKey", createLogString(id, idKey, idSetted), "tipKey", tipKeyParam, stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        // Shares the flag with setTip.
        tipSetted = true;
    }
    
    /**
     * 内部変数{@link SliderHandlerBase#tipSetted tipSetted}値を取得します。
     * @return {@link SliderHandlerBase#tipSetted tipSetted}値
     */
    public boolean isTipSetted() {
        // True after setTip or setTipKey.
        return tipSetted;
    }

    /**
     * EL記法（${パラメータ名}）で指定されたタグから呼び出されるメソッドです。
     * {@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver StringResolver}クラス、{@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.LibertyStringResolver
     * LibertyStringResolver}クラスの指定も、対応言語指定も参照しません。<br>
     * JSP上に直接記述される属性値を設定するためのものです。<br>
     * @param maxParam max
     */
    public void setMax(String maxParam) {
    	// max is kept as a string and is never parsed in this class.
    	this.max = (String)elParser( CLASSNAME, "setMax", createLogString(id, idKey, idSetted), "max", maxParam, stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        maxSetted = true;
    }

    /**
     * JSP上で直接記述された{@link SliderHandlerBase#max max}について、複数言語処理を可能にします。<br>
     * {@link SliderHandlerBase#setMax(String)}で設定された本パラメータの値が優先されます。<br>
     * 本メソッド実行によって{@link SliderHandlerBase#max max}の値を書き換えるわけではなく、{@link SliderHandlerBase#doStartTag() doStartTag()}内の属性チェック時に置換処理を行うものです。<br>
     * この値を設定すれば、LocaleResolver属性の選択値に基づいて、この属性値は切り替わります。<br>
     * @param maxKeyParam maxKey
     */
    public void setMaxKey(String maxKeyParam) {
    	// The key is stored separately; the null check on max in doStartTag runs after resolution,
    	// so setting only maxKey can satisfy it.
    	this.maxKey = (String)elParser( CLASSNAME, "setMaxKey", createLogString(id, idKey, idSetted), "maxKey", maxKeyParam, stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        // Shares the flag with setMax.
        maxSetted = true;
    }

    /**
     * 内部変数{@link SliderHandlerBase#maxSetted maxSetted}値を取得します。
     * @return {@link SliderHandlerBase#maxSetted maxSetted}値
     */
    public boolean isMaxSetted() {
        // True after setMax or setMaxKey.
        return maxSetted;
    }

    /**
     * EL記法（${パラメータ名}）で指定されたタグから呼び出されるメソッドです。
     * {@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver StringResolver}クラス、{@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.LibertyStringResolver
     * LibertyStringResolver}クラスの指定も、対応言語指定も参照しません。<br>
     * JSP上に直接記述される属性値を設定するためのものです。<br>
     * @param minParam min
     */
    public void setMin(String minParam) {
    	// min is kept as a string like max; no ordering against max is enforced here.
    	this.min = (String)elParser( CLASSNAME, "setMin", createLogString(id, idKey, idSetted), "min", minParam, stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        minSetted = true;
    }

    /**
     * JSP上で直接記述された{@link SliderHandlerBase#min min}について、複数言語処理を可能にします。<br>
     * {@link SliderHandlerBase#setMin(String)}で設定された本パラメータの値が優先されます。<br>
     * 本メソッド実行によって{@link SliderHandlerBase#min min}の値を書き換えるわけではなく、{@link SliderHandlerBase#doStartTag() doStartTag()}内の属性チェック時に置換処理を行うものです。<br>
     * この値を設定すれば、LocaleResolver属性の選択値に基づいて、この属性値は切り替わります。<br>
     * @param minKeyParam minKey
     */
    public void setMinKey(String minKeyParam) {
    	// As with maxKey, setting only minKey can satisfy the required check once doStartTag
    	// resolves it.
    	this.minKey = (String)elParser( CLASSNAME, "setMinKey", createLogString(id, idKey, idSetted), "minKey", minKeyParam, stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        // Shares the flag with setMin.
        minSetted = true;
    }

    /**
     * 内部変数{@link SliderHandlerBase#minSetted minSetted}値を取得します。
     * @return {@link SliderHandlerBase#minSetted minSetted}値
     */
    public boolean isMinSetted() {
        // True after setMin or setMinKey.
        return minSetted;
    }

    /**
     * EL記法（${パラメータ名}）で指定されたタグから呼び出されるメソッドです。
     * {@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver StringResolver}クラス、{@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.LibertyStringResolver
     * LibertyStringResolver}クラスの指定も、対応言語指定も参照しません。<br>
     * JSP上に直接記述される属性値を設定するためのものです。<br>
     * @param stepParam step
     */
    public void setStep(String stepParam) {
    	// Replaces the "1" default. A null evaluation result overwrites it with null, and
    	// doStartTag has no null check for step.
    	this.step = (String)elParser( CLASSNAME, "setStep", createLogString(id, idKey, idSetted), "step", stepParam, stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        stepSetted = true;
    }

    /**
     * JSP上で直接記述された{@link SliderHandlerBase#step step}について、複数言語処理を可能にします。<br>
     * {@link SliderHandlerBase#setStep(String)}で設定された本パラメータの値が優先されます。<br>
     * 本メソッド実行によって{@link SliderHandlerBase#step step}の値を書き換えるわけではなく、{@link SliderHandlerBase#doStartTag() doStartTag()}内の属性チェック時に置換処理を行うものです。<br>
     * この値を設定すれば、LocaleResolver属性の選択値に基づいて、この属性値は切り替わります。<br>
     * @param stepKeyParam stepKey
     */
    public void setStepKey(String stepKeyParam) {
        // stepKey is only read by correctStringKey in doStartTag.
        stepKey = (String)elParser( CLASSNAME, "setStepKey", createLogString(id, idKey, idSetted), "stepKey", stepKeyParam, stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        // Shares the flag with setStep.
        stepSetted = true;
    }

    /**
     * 内部変数{@link SliderHandlerBase#stepSetted stepSetted}値を取得します。
     * @return {@link SliderHandlerBase#stepSetted stepSetted}値
     */
    public boolean isStepSetted() {
        // True after setStep or setStepKey; the default alone leaves it false.
        return stepSetted;
    }

    /**
     * EL記法（${パラメータ名}）で指定されたタグから呼び出されるメソッドです。
     * {@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver StringResolver}クラス、{@link jp.co.elbelio.soft.sed.common.component.bean.setresolver.LibertyStringResolver
     * LibertyStringResolver}クラスの指定も、対応言語指定も参照しません。<br>
     * JSP上に直接記述される属性値を設定するためのものです。<br>
     * @param valueParam value
     */
    public void setValue(String valueParam) {
    	// value is required, but this setter accepts null; the check happens only after resolution
    	// in doStartTag.
    	this.value = (String)elParser( CLASSNAME, "setValue", createLogString(id, idKey, idSetted), "value", valueParam, stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        valueSetted = true;
    }

    /**
     * JSP上で直接記述された{@link SliderHandlerBase#value value}について、複数言語処理を可能にします。<br>
     * {@link SliderHandlerBase#setValue(String)}で設定された本パラメータの値が優先されます。<br>
     * 本メソッド実行によって{@link SliderHandlerBase#value value}の値を書き換えるわけではなく、{@link SliderHandlerBase#doStartTag() doStartTag()}内の属性チェック時に置換処理を行うものです。<br>
     * この値を設定すれば、LocaleResolver属性の選択値に基づいて、この属性値は切り替わります。<br>
     * @param valueKeyParam valueKey
     */
    public void setValueKey(String valueKeyParam) {

    	// Setting only valueKey can satisfy the required check once doStartTag resolves it.
    	this.valueKey = (String)elParser( CLASSNAME, "setValueKey", createLogString(id, idKey, idSetted), "valueKey", valueKeyParam, stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass );
        // Shares the flag with setValue.
        valueSetted = true;
    }

    /**
     * 内部変数{@link SliderHandlerBase#valueSetted valueSetted}値を取得します。
     * @return {@link SliderHandlerBase#valueSetted valueSetted}値
     */
    public boolean isValueSetted() {
        // True after setValue or setValueKey.
        return valueSetted;
    }

    /**
     * 与えられたLookを、このクラスに属するアクセスインスタンスに格納します。<br>
     * SliderLook以外が渡された場合は例外を送出します。<br>
     * @param lookParam Look
     */
    public void setLook(Object lookParam) {
        // instanceof is false for null, so a null look is rejected just like an object of another
        // type.
        if (lookParam instanceof SliderLook) {
            // The look is kept until overwritten and handed to createGUIFragmentWriter in
            // doStartTag.
            this.lookAccess = (SliderLook)lookParam;
        } else {
            // The exception records the rejected object as its parameter under key E90007.
            WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setLook", "E90007", new Object[]{"look", lookParam});
            // setLook is outside the try blocks of doStartTag and doEndTag, so it logs the
            // exception itself before throwing.
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
            // The setter declares no checked exception, so the WcgInputDataException is thrown as
            // the cause of an unchecked RuntimeException.
            throw new RuntimeException(ex);
        }
        
    }

	/**
	 * java.lang.Stringのクラスオブジェクトのキャッシュです。
	 */
	 static Class stringClass;
	
	/**
	 * 指定された名前のクラスを読み込みます。見つからない場合はNoClassDefFoundErrorを送出します。
	 */
	static Class classForName(String className) {
		try {
			// Class.forName loads and initializes the named class through the caller's class
			// loader.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError keeping
			// only its message. This lets the setters call classForName inside a conditional
			// expression without a throws clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
