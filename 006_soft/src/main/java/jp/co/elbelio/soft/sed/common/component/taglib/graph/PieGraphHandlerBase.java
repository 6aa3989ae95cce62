/*
 * Abstract base for a JSP custom tag that renders a pie graph. Its setters take the tag
 * attributes, pass string values through elParser typed as String or Boolean, and flag each
 * attribute as set, which the is...Setted accessors report. doStartTag resolves the key
 * attributes, requires an id and graph data, pushes "PieGraph" on the request container's tag name
 * stack, fills a PieGraphDataModel through the subclass's updateDataModel, registers a
 * TransitContainer holding the model and fragment writer, and writes the graph HTML. doEndTag pops
 * both the tag name and the transit container, so each start must be paired with an end on the
 * same request container. Any failure is logged and rethrown as a JspException.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.graph;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.elbelio.soft.sed.common.component.bean.graph.PieGraph;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.graph.PieGraphGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.graph.PieGraphLook;
import jp.co.elbelio.soft.sed.common.component.model.graph.PieGraphDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

public abstract class PieGraphHandlerBase extends HandlerBase {
    /**
     * Class name written into every log entry and exception raised here, so messages name this
     * base class even when a subclass is running.
     */
    private static final String CLASSNAME = "PieGraphHandlerBase";
    /*
     * TAGブロック入口
     */
    // ID
    protected String id    ;
    /**
     * Key used in place of a literal id; doStartTag resolves it with the locale through
     * correctStringKey, and the same pattern holds for the other ...Key fields.
     */
    private   String idKey ;
    /**
     * Both setId and setIdKey set this flag, so it records that either form of the attribute was
     * given, not which one.
     */
    private   boolean idSetted = false;

    // 幅
    protected String width    ;
    private   String widthKey ;
    private   boolean widthSetted = false;

    // 高さ
    protected String height    ;
    private   String heightKey ;
    private   boolean heightSetted = false;

    // タイトル
    protected String title    ;
    private   String titleKey ;
    private   boolean titleSetted = false;

    // 凡例表示
    protected  boolean legend = true;
    private    boolean legendSetted = false;

    // 円グラフデータ
    protected  PieGraph graphData;
    /**
     * Becomes true only when setGraphData accepts a PieGraph instance.
     */
    private    boolean graphDataSetted = false;

    // グラフ表示領域クリック時実行JavaScript
    protected  String clickHandler;
    private    String clickHandlerKey;
    private    boolean clickHandlerSetted = false;

    // 数値指定方式
    protected  boolean caption = true;
    private    boolean captionSetted = false;

    // ルックアクセス
    protected PieGraphLook lookAccess;

    /**
     * 円グラフのGUIフラグメントライタを生成します
     * @return GUIフラグメントライタ
     */
    protected PieGraphGUIFragmentWriter createGUIFragmentWriter(
            HTMLWriterIF writerIF,
            PieGraphDataModel model,
            PieGraphLook look,
            Numberer numberer) {
        // Overridable factory called by doStartTag after updateDataModel has filled the model, so
        // a subclass can supply a different writer for the same model and look.
        return new PieGraphGUIFragmentWriter(
                writerIF,
                model,
                look,
                numberer
                );
    }

    /**
     * 開始タグ出力メソッド
     * @return タグ本体を評価する値
     * @throws JspException 処理失敗時
     */
    public int doStartTag()
    throws JspException {

        String methodName = "doStartTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME,methodName,"I90000",null);
        try {
            StringResolver stringResolver = getStringResolver();
            LocaleResolver localeResolver = getLocaleResolver();
            // (1-1) キー系属性とロケール等からメッセージを取得する
            id = correctStringKey(id,idKey,localeResolver,stringResolver);
            width = correctStringKey(width,widthKey,localeResolver,stringResolver);
            height = correctStringKey(height,heightKey,localeResolver,stringResolver);
            title = correctStringKey(title,titleKey,localeResolver,stringResolver);
            clickHandler = correctStringKey(clickHandler,clickHandlerKey,localeResolver,stringResolver);

            if (id == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME,methodName,"E90004",new Object[]{"id","null"});
                throw new WcgAPDataException(CLASSNAME,methodName,"E90004",new Object[]{"id","null"});
            }

            // Graph data is required here before any model exists, independently of what
            // updateDataModel checks later.
            if (graphData == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME,methodName,"E90004",new Object[]{"graphData","null"});
                throw new WcgAPDataException(CLASSNAME,methodName,"E90004",new Object[]{"graphData","null"});
            }

            // コンテナの取得
            RequestContextContainer container = getRequestContextContainer();
            // Without a request container the tag name and transit container cannot be registered,
            // so rendering stops before anything is pushed.
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME,methodName,"E90004",new Object[]{"container","null"});
                throw new WcgAPDataException(CLASSNAME,methodName,"E90004",new Object[]{"Common Tag","null"});
            }
            //PieGraphタグ開始
            container.getTagNameStack().push("PieGraph");

            // HTMLライタの生成
            TaglibHTMLWriterImpl himl_w = new TaglibHTMLWriterImpl(pageContext.getOut());

            // データモデルの生成
            PieGraphDataModel model = (PieGraphDataModel)getDataModelInstance();
            if(model == null){
                model = new PieGraphDataModel();
            }

            // データモデルとタグ属性の対応づけ
            LoggerHolder.getLogger().printStartMethod(CLASSNAME,"updateDataModel","I90000",null);
            // Subclass hook that copies the tag attributes into the model; a WcgException it
            // throws reaches the first catch below and is rethrown as a JspException.
            updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME,"updateDataModel","I90001",null);

            // HTMLフラグメントライタの生成
            PieGraphGUIFragmentWriter fw = createGUIFragmentWriter( himl_w, model, lookAccess, container.getNumberer() );

            // トランジットコンテナの登録
            TransitContainer tc = new TransitContainer();
            tc.setGUIFragmentWriter(fw);
            tc.setDataModel(model);
            container.getTransitContainerManager().addPieGraphTransitContainer(tc);

            // 初期化処理
            himl_w.initialize();

            // フラグメントの書き出し
            fw.writePieGraphTag();

            // 後処理
            himl_w.finalize();
        } catch (WcgException ce) {
            // A WcgException is logged with its own class, method, key and parameters, so the log
            // names where it arose rather than this method.
            LoggerHolder.getLogger().printException(ce.get_className(),ce.get_methodName(),ce.get_key(),ce.get_params(),ce);
            throw new JspException(ce);
        } catch (Exception e) {
            // Any other exception is logged under E90005 with this class name as its parameter.
            LoggerHolder.getLogger().printException(CLASSNAME,methodName,"E90005",new Object[]{CLASSNAME},e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME,methodName,"I90001",null);
        // EVAL_BODY_INCLUDE lets the container evaluate the tag body and include it in the output
        // after the graph fragment.
        return Tag.EVAL_BODY_INCLUDE;

    }
    /**
     * 終了タグ出力メソッド
     * @return ページの残りを評価する値
     * @throws JspException 処理失敗時
     */
    public int doEndTag()
    throws JspException {
        String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME,methodName,"I90000",null);
        try {
            // 前処理
            // コンテナの取得
            RequestContextContainer container = getRequestContextContainer();
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME,methodName,"E90004",new Object[]{"container","null"});
                throw new WcgAPDataException(CLASSNAME,methodName,"E90004",new Object[]{"Common Tag","null"});
            }
            // Pops without checking the top entry, relying on the push that doStartTag made.
            container.getTagNameStack().pop();
            //現在のトランジットコンテナを解放
            container.getTransitContainerManager().popPieGraphTransitContainer();
        } catch (WcgException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(),ce.get_methodName(),ce.get_key(),ce.get_params(),ce);
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger().printException(CLASSNAME,methodName,"E90005",new Object[]{CLASSNAME},e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME,methodName,"I90001",null);
        // EVAL_PAGE continues with the rest of the page.
        return Tag.EVAL_PAGE;
    }

    /**
     * idを設定します
     * @param strData id
     */
    public void setId(
        String strData) {
        // The String class object is looked up once through classForName and cached in
        // _stringClass for all later setter calls; createLogString receives id, idKey and idSetted
        // as they stand at the time of the call, so attributes set earlier appear in messages.
        this.id = (String)elParser(CLASSNAME,"setId",createLogString(this.id,this.idKey,this.idSetted),"id",strData,_stringClass==null?(_stringClass=classForName("java.lang.String")):_stringClass);
        idSetted = true;
    }


    /**
     * idKeyを設定します
     * @param strData idのキー
     */
    public void setIdKey(
        String strData) {
        this.idKey = (String)elParser(CLASSNAME,"setIdKey",createLogString(this.id,this.idKey,this.idSetted),"idKey",strData,_stringClass==null?(_stringClass=classForName("java.lang.String")):_stringClass);
        idSetted = true;
    }

    public boolean isIdSetted(){
        return idSetted;
    }

    /**
     * 幅を設定します
     *
     * @param strWidth 幅
     */
    public void setWidth(
        String strWidth) {
        this.width = (String)elParser(CLASSNAME,"setWidth",createLogString(this.id,this.idKey,this.idSetted),"width",strWidth,_stringClass==null?(_stringClass=classForName("java.lang.String")):_stringClass);
        widthSetted = true;
    }


    /**
     * 幅のキーを設定します
     *
     * @param strWidth 幅のキー
     */
    public void setWidthKey(
        String strWidth) {
        this.widthKey = (String)elParser(CLASSNAME,"setWidthKey",createLogString(this.id,this.idKey,this.idSetted),"widthKey",strWidth,_stringClass==null?(_stringClass=classForName("java.lang.String")):_stringClass);
        widthSetted = true;
    }

    public boolean isWidthSetted(){
        return widthSetted;
    }

    /**
     * 高さを設定します
     *
     * @param strHeight 高さ
     */
    public void setHeight(
        String strHeight) {
        this.height = (String)elParser(CLASSNAME,"setHeight",createLogString(this.id,this.idKey,this.idSetted),"height",strHeight,_stringClass==null?(_stringClass=classForName("java.lang.String")):_stringClass);
        heightSetted = true;
    }


    /**
     * 高さのキーを設定します
     *
     * @param strHeight 高さのキー
     */
    public void setHeightKey(
        String strHeight) {
        this.heightKey = (String)elParser(CLASSNAME,"setHeightKey",createLogString(this.id,this.idKey,this.idSetted),"heightKey",strHeight,_stringClass==null?(_stringClass=classForName("java.lang.String")):_stringClass);
        heightSetted = true;
    }

    public boolean isHeightSetted(){
        return heightSetted;
    }

    /**
     * タイトルを設定します。
     * @param strData 描画するタイトルテキスト
     */
    public void setTitle(
            String strData) {
        this.title = (String)elParser(CLASSNAME,"setTitle",createLogString(this.id,this.idKey,this.idSetted),"title",strData,_stringClass==null?(_stringClass=classForName("java.lang.String")):_stringClass);
        titleSetted = true;
    }

    /**
     * タイトルキーを設定します。
     * @param strData 描画するタイトルテキストのキー
     */
    public void setTitleKey(
            String strData) {
        this.titleKey = (String)elParser(CLASSNAME,"setTitleKey",createLogString(this.id,this.idKey,this.idSetted),"titleKey",strData,_stringClass==null?(_stringClass=classForName("java.lang.String")):_stringClass);
        titleSetted = true;
    }

    public boolean isTitleSetted(){
        return titleSetted;
    }

    /**
     * 凡例を表示するか否かを示す値を設定します。
     * @param objData 凡例を表示するか否か（Boolean または String）
     */
    public void setLegend(
            Object objData) {
        // A Boolean is used as is, a String goes through elParser with Boolean as the target
        // class, and anything else, null included since instanceof is false for null, logs E90004
        // and throws an unchecked RuntimeException.
        if(objData instanceof Boolean){
            this.legend = ((Boolean)objData).booleanValue();
        }else if(objData instanceof String){
            this.legend = ((Boolean)elParser(CLASSNAME,"setLegend",createLogString(this.id,this.idKey,this.idSetted),"legend",(String)objData,_booleanClass==null?(_booleanClass=classForName("java.lang.Boolean")):_booleanClass)).booleanValue();
        }else{
            WcgInputDataException ce = new WcgInputDataException(
                    CLASSNAME,
                    "setLegend",
                    "E90004",
                    new Object []{
                            createLogString(this.id,this.idKey,this.idSetted),
                            "legend",
                            objData, });
            LoggerHolder.getLogger().printException(ce.get_className(),ce.get_methodName(),ce.get_key(),ce.get_params(),ce);
            throw new RuntimeException(ce);
        }
        // Reached only when one of the first two branches succeeded.
        legendSetted = true;
    }

    public boolean isLegendSetted(){
        return legendSetted;
    }

    /**
     * 描画対象となる円グラフデータを設定します。
     * @param objPieGraph 描画対象となる円グラフデータ
     */
    public void setGraphData(Object objPieGraph){
        // Null and any non PieGraph value are rejected with E90007; graphDataSetted stays false in
        // that case.
        if(objPieGraph instanceof PieGraph){
            this.graphData = (PieGraph)objPieGraph;
            graphDataSetted = true;
        }else{
            WcgInputDataException ce = new WcgInputDataException(
                    CLASSNAME,
                    "setGraphData",
                    "E90007",
                    new Object []{
                            createLogString(this.id,this.idKey,this.idSetted),
                            "graphData",
                            objPieGraph, });
            LoggerHolder.getLogger().printException(ce.get_className(),ce.get_methodName(),ce.get_key(),ce.get_params(),ce);
            throw new RuntimeException(ce);
        }
    }

    public boolean isGraphDataSetted(){
        return graphDataSetted;
    }

    /**
     * グラフ表示領域クリック時に実行されるJavaScriptを設定します。
     * @param strData グラフ表示領域クリック時に実行されるJavaScript
     */
    public void setClickHandler(
            String strData) {
        this.clickHandler = (String)elParser(CLASSNAME,"setClickHandler",createLogString(this.id,this.idKey,this.idSetted),"clickHandler",strData,_stringClass==null?(_stringClass=classForName("java.lang.String")):_stringClass);
        clickHandlerSetted = true;
    }

    /**
     * グラフ表示領域クリック時に実行されるJavaScriptのキーを設定します。
     * @param strData グラフ表示領域クリック時に実行されるJavaScriptのキー
     */
    public void setClickHandlerKey(
            String strData) {
        this.clickHandlerKey = (String)elParser(CLASSNAME,"setClickHandlerKey",createLogString(this.id,this.idKey,this.idSetted),"clickHandlerKey",strData,_stringClass==null?(_stringClass=classForName("java.lang.String")):_stringClass);
        clickHandlerSetted = true;
    }

    public boolean isClickHandlerSetted(){
        return clickHandlerSetted;
    }

    /**
     * 円グラフの表示時に数値をパーセンテージで表示するかキャプションとして表示するかを設定します。
     *         数値をパーセンテージで描画する場合は false を、 キャプションとして表記する場合は true にします。
     * @param objData 数値をパーセンテージで表示するかキャプションとして表示するかの判定値
     */
    public void setCaption(
            Object objData) {
        // Same dispatch as setLegend: Boolean directly, String through elParser as Boolean, any
        // other value or null rejected with E90004.
        if(objData instanceof Boolean){
            this.caption = ((Boolean)objData).booleanValue();
        }else if(objData instanceof String){
            this.caption = ((Boolean)elParser(CLASSNAME,"setCaption",createLogString(this.id,this.idKey,this.idSetted),"caption",(String)objData,_booleanClass==null?(_booleanClass=classForName("java.lang.Boolean")):_booleanClass)).booleanValue();
        }else{
            WcgInputDataException ce = new WcgInputDataException(
                    CLASSNAME,
                    "setCaption",
                    "E90004",
                    new Object []{
                            createLogString(this.id,this.idKey,this.idSetted),
                            "caption",
                            objData, });
            LoggerHolder.getLogger().printException(ce.get_className(),ce.get_methodName(),ce.get_key(),ce.get_params(),ce);
            throw new RuntimeException(ce);
        }
        captionSetted = true;
    }

    public boolean isCaptionSetted(){
        return captionSetted;
    }

    /**
     * ルックを設定します
     *
     * @param objLook ルック
     */
    public void setLook(
        Object objLook) {
        // Unlike the other setters, this one sets no Setted flag, and its error parameters carry
        // no tag identity from createLogString.
        if(objLook instanceof PieGraphLook){
            this.lookAccess = (PieGraphLook)objLook;
        }else{
            WcgInputDataException ce = new WcgInputDataException(
                    CLASSNAME,
                    "setLook",
                    "E90007",
                    new Object []{
                            "look",
                            objLook, });
            LoggerHolder.getLogger().printException(ce.get_className(),ce.get_methodName(),ce.get_key(),ce.get_params(),ce);
            throw new RuntimeException(ce);
        }
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError so the lookup can sit
     * inline in the setters' caching expressions.
     */
    static Class classForName(String className){
        try{
            return Class.forName(className);
        }catch(ClassNotFoundException ce){
            throw new NoClassDefFoundError(ce.getMessage());
        }
    }
    /**
     * Static caches shared by every instance; null means the class has not been looked up yet, and
     * the first setter that needs it fills it.
     */
    static Class _stringClass;
    static Class _booleanClass;
}
