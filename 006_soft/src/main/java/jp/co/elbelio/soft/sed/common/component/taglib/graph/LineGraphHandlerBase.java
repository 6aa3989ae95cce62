/*
 * Handles the JSP tag for the line graph. The setters store each attribute through the EL parser
 * and mark it as set. doStartTag resolves the key attributes, checks the required values, lets the
 * subclass fill a LineGraphDataModel and writes the graph tag HTML. doStartTag also pushes
 * "LineGraph" onto the request container's tag-name stack and adds a TransitContainer holding the
 * writer and model, and doEndTag pops both. The two calls must therefore pair up on the same
 * RequestContextContainer, and the tag body runs between them while the transit container is still
 * registered.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.graph;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.bean.graph.LineGraph;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.graph.LineGraphGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.graph.LineGraphLook;
import jp.co.elbelio.soft.sed.common.component.model.graph.LineGraphDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * 線グラフ出力タグのハンドラ基本クラスです。
 */

public abstract class LineGraphHandlerBase extends HandlerBase{
	
	private static final String CLASSNAME = "LineGraphHandlerBase";

	// ＊＊＊インスタンス変数
	
	/**
	* id
	*/
	protected String id;
	/**
	 * Each plain attribute has a companion Key field. doStartTag passes both to correctStringKey,
	 * and setting either one marks the attribute as set.
	 */
	private String idKey;
	/**
	 * The Setted flags record that a setter for the value or its key has run. They are read back
	 * only through the isXxxSetted methods, never by doStartTag.
	 */
	private boolean idSetted = false;
	
	/**
	* width
	*/
	protected String width;
	private String widthKey;
	private boolean widthSetted = false;
	
	/**
	* height
	*/
	protected String height;
	private String heightKey;
	private boolean heightSetted = false;

	/**
	* title
	*/
	protected String title;
	private String titleKey;
	private boolean titleSetted = false;
	
	/**
	* Legendの表示可否
	*/
	protected boolean legend = true;
	private boolean legendSetted = false;
	
	/**
	* axisTitleX
	*/
	protected String axisTitleX;
	private String axisTitleXKey;
	private boolean axisTitleXSetted = false;

	/**
	* axisTitleY
	*/
	protected String axisTitleY;
	private String axisTitleYKey;
	private boolean axisTitleYSetted = false;

	/**
	* グラフデータ
	*/
	protected LineGraph graphData;
	private boolean graphDataSetted = false;
	
	/**
	* 外観情報。
	*/
	protected LineGraphLook lookAccess;
	


	
	// コンストラクタ
	
	
	/**
	* コンストラクタ
	*/
	public LineGraphHandlerBase(){
		super();
	}
	
	/**
	* GUIFragment Writer を生成します。
	*/
	protected LineGraphGUIFragmentWriter createGUIFragmentWriter(
													HTMLWriterIF writerIF,
													LineGraphDataModel dataModel,
													LineGraphLook look,
													Numberer numberer){
		return new LineGraphGUIFragmentWriter(
									writerIF,
									dataModel,
									look, 
									numberer);
	}
		
	/**
	 * 開始タグの処理を実行します。
	 */
	public int doStartTag() throws JspException{
		final String methodName = "doStartTag";
		
		// メソッド開始実行
		LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
		
		try{
			StringResolver stringResolver = getStringResolver();
			LocaleResolver localeResolver = getLocaleResolver();
			
			//対象パラメータの解決
			id = correctStringKey(id, idKey, localeResolver, stringResolver);
			width = correctStringKey(width, widthKey, localeResolver, stringResolver);
			height = correctStringKey(height, heightKey, localeResolver, stringResolver);
			title = correctStringKey(title, titleKey, localeResolver, stringResolver);
			axisTitleX = correctStringKey(axisTitleX, axisTitleXKey, localeResolver, stringResolver);
			axisTitleY = correctStringKey(axisTitleY, axisTitleYKey, localeResolver, stringResolver);

			// A null id after resolution stops the tag with E90004. An empty or blank id passes
			// here and is rejected later by the subclass's updateDataModel.
			if (id == null) {
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME,
											methodName,
											"E90004",
											new Object[]{"id", "null"});
				throw new WcgAPDataException(CLASSNAME,
												methodName,
												"E90004",
												new Object[]{"id", "null"});
			}

			if (graphData == null) {
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME,
											methodName,
											"E90004",
											new Object[]{"graphData", "null"});
				throw new WcgAPDataException(CLASSNAME,
												methodName,
												"E90004",
												new Object[]{"graphData", "null"});
			}
			
			// コンテナ取得。
			RequestContextContainer container = getRequestContextContainer();

			// Without the request container there is neither a tag-name stack nor a numberer, so
			// rendering stops here.
			if (container == null) {
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME,
											methodName,
											"E90004",
											new Object[]{"container", "null"});
				throw new WcgAPDataException(CLASSNAME,
												methodName,
												"E90004",
												new Object[]{
														"Common Tag",
														"null"});
			}
			
			// 自身のタグ名を、コンテナに入れたスタックにプッシュする。
			container.getTagNameStack().push("LineGraph");

			// HTML書き込み実装クラスの生成
			TaglibHTMLWriterImpl writerIF = new TaglibHTMLWriterImpl(
																pageContext.getOut());
			// A model supplied by getDataModelInstance is reused, and a fresh LineGraphDataModel
			// is created when it returns null. A model of another class fails the cast with a
			// ClassCastException, which the generic handler below reports as E90005.
			LineGraphDataModel model = (LineGraphDataModel)getDataModelInstance();
			if (model == null){
				model = new LineGraphDataModel();
			}
			// メソッド開始ログ出力
			LoggerHolder.getLogger().printStartMethod(CLASSNAME,
															"updateDataModel",
															"I90000",
															null);
			
			//自動取得項目の設定(サブクラス側実装メソッド)
			updateDataModel(model);
			
			// メソッド終了ログ出力
			LoggerHolder.getLogger().printEndMethod(CLASSNAME,
															"updateDataModel",
															"I90001",
															null);

			// The writer is created only after updateDataModel, so it receives the filled model
			// together with the container's numberer.
			LineGraphGUIFragmentWriter fw = 
				createGUIFragmentWriter(
									writerIF, 
									model, 
									lookAccess,
									container.getNumberer());
			
			// The transit container is registered before the HTML is written and stays registered
			// through the tag body until doEndTag pops it.
			TransitContainer tc = new TransitContainer();
			tc.setGUIFragmentWriter(fw);
			tc.setDataModel(model);

			container.getTransitContainerManager().addLineGraphTransitContainer(tc);
			
			// initialize must come before writeLineGraphTag and finalize after it; finalize is the
			// writer's own method, called here explicitly.
			writerIF.initialize();
			fw.writeLineGraphTag();
			
			writerIF.finalize();

		} catch(WcgException ce) {
			// WCG共通の例外クラスは独自にログ出力する。
			LoggerHolder.getLogger().printException(
											ce.get_className(),
											ce.get_methodName(),
											ce.get_key(),
											ce.get_params(),
											ce);
			// WcgException subclasses carry their own class, method, key and params for the log.
			// Every failure is rethrown as a JspException, and the end-of-method log is then
			// skipped.
			throw new JspException(ce);
		}catch(Exception e) {
			LoggerHolder.getLogger().printException(CLASSNAME,
											methodName,
											"E90005",
											new Object[] {CLASSNAME},
											e);				
			throw new JspException(e);
		}

		LoggerHolder.getLogger().printEndMethod(CLASSNAME,
														methodName,
														"I90001",
														null);

		// 常に EVAL_BODY_INCLUDE というリターンコード。
		return EVAL_BODY_INCLUDE;
	}
	
	/**
	 * 終了タグの処理を実行します。
	 */
	public int doEndTag() throws JspException{
		final String methodName = "doEndTag";
		
		// メソッド開始ログ実行
		LoggerHolder.getLogger().printStartMethod(CLASSNAME,
														methodName,
														"I90000",
														null);

		try {
			// コンテナ取得。
			RequestContextContainer container = getRequestContextContainer();
			// Same container lookup as in doStartTag. If the container is missing, nothing is
			// popped and the tag fails with a JspException.
			if (container == null) {
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME,
												methodName,
												"E90004",
												new Object[]{"container", "null"});
				throw new WcgAPDataException(CLASSNAME,
												methodName,
												"E90004",
												new Object[]{
														"Common Tag",
														"null"});
			}
			// 先頭に乗っているタグ名は自身のものなので不要。デキューしておく。
			container.getTagNameStack().pop();
			//　蓄えたContainerをポップする。
			container.getTransitContainerManager().popLineGraphTransitContainer();
		} catch(WcgException ce) {
			// WCG共通の例外クラスは独自にログ出力する。
			LoggerHolder.getLogger().printException(ce.get_className(),
											ce.get_methodName(),
											ce.get_key(),
											ce.get_params(),
											ce);
			throw new JspException(ce);
		}catch(Exception e) {
			// その他の例外をログ出力する。
			LoggerHolder.getLogger().printException(CLASSNAME,
														methodName,
														"E90005",
														new Object[] {CLASSNAME},
														e);	
			throw new JspException(e);
		}
		
		LoggerHolder.getLogger().printEndMethod(CLASSNAME,
														methodName,
														"I90001",
														null);
		// 常に EVAL_PAGE というリターンコード。ページの残りを評価する。
		return EVAL_PAGE;
	}
	

	
	// get メソッドは定義しない。
	
	// ＊＊＊アクセサを定義する
	
	/**
	* id をセットします。
	*/
	public void setId(String idParam){
		// elParser evaluates the attribute as a String. The log string is built from id, idKey and
		// idSetted as they stand before this assignment, and identifies the tag being configured.
		id = (String) elParser(CLASSNAME,
									"setId",
									createLogString(id, idKey, idSetted),
									"id", 
									idParam,
									String.class);
		idSetted = true;
	}

	
	/**
	* idKey をセットします。
	*/
	public void setIdKey(String idKeyParam){
		idKey = (String) elParser(CLASSNAME,
									"setIdKey",
									createLogString(id, idKey, idSetted),
									"idKey",
									idKeyParam, 
									String.class);
		// Setting the key also counts as setting id, so isIdSetted is true when either attribute
		// appears.
		idSetted = true;
	}

	/**
	* idの値が指定されてるかの判定を行います。
	*/
	public boolean isIdSetted(){
		return idSetted;
	}
	
	
	/**
	* width をセットします。
	*/
	public void setWidth(String widthParam){
		// Width, height, title and the axis titles follow the same pattern as id: the value and
		// its key both go through elParser as String, and both set the same flag.
		width = (String) elParser(CLASSNAME,
									"setWidth",
									createLogString(id, idKey, idSetted),
									"width", 
									widthParam,
									String.class
									);
		widthSetted = true;
	}

	
	/**
	* widthKey をセットします。
	*/
	public void setWidthKey(String widthKeyParam){
		widthKey = (String) elParser(CLASSNAME,
									"setWidthKey",
									createLogString(id, idKey, idSetted),
									"widthKey",
									widthKeyParam, 
									String.class);
		widthSetted = true;
	}

	/**
	* widthの値が指定されてるかの判定を行います。
	*/
	public boolean isWidthSetted(){
		return widthSetted;
	}
	
	
	/**
	* height をセットします。
	*/
	public void setHeight(String heightParam){
		height = (String) elParser(CLASSNAME,
									"setHeight",
									createLogString(id, idKey, idSetted),
									"height", 
									heightParam,
									String.class
									);
		heightSetted = true;
	}

	
	/**
	* heightKey をセットします。
	*/
	public void setHeightKey(String heightKeyParam){
		heightKey = (String) elParser(CLASSNAME,
									"setHeightKey",
									createLogString(id, idKey, idSetted),
									"heightKey",
									heightKeyParam, 
									String.class);
		heightSetted = true;
	}

	/**
	* heightの値が指定されてるかの判定を行います。
	*/
	public boolean isHeightSetted(){
		return heightSetted;
	}
	
	
	/**
	* title をセットします。
	*/
	public void setTitle(String titleParam){
		title = (String) elParser(CLASSNAME,
									"setTitle",
									createLogString(id, idKey, idSetted),
									"title", 
									titleParam,
									String.class);
		titleSetted = true;
	}

	
	/**
	* titleKey をセットします。
	*/
	public void setTitleKey(String titleKeyParam){
		titleKey = (String) elParser(CLASSNAME,
									"setTitleKey",
									createLogString(id, idKey, idSetted),
									"titleKey",
									titleKeyParam, 
									String.class);
		titleSetted = true;
	}

	/**
	* titleの値が指定されてるかの判定を行います。
	*/
	public boolean isTitleSetted(){
		return titleSetted;
	}
	
	/**
	 * legend属性をセットします。<BR>
	 * EL式の場合か否かで処理を変える。
	 */
	public void setLegend(Object legendParam){
		// パラメータがBooleanの場合は処理しない。
		if(legendParam instanceof Boolean) {
			// A Boolean is used directly, and a String goes through elParser converted to Boolean.
			// Any other type, null included, is logged as E90004 and rethrown wrapped in a
			// RuntimeException.
			legend = ((Boolean) legendParam).booleanValue();
		} else if(legendParam instanceof String) {
			legend = ((Boolean)
				elParser(CLASSNAME,
						"setLegend",
						createLogString(id, idKey, idSetted),
						"legend", 
						(String) legendParam,
						Boolean.class
						)).booleanValue();
		} else {
			WcgInputDataException ex = 
				new WcgInputDataException
					(CLASSNAME, 
					"setLegend", 
					"E90004", 
					new Object[]{createLogString(id, idKey, idSetted), "legend", legendParam});
			LoggerHolder.getLogger().printException(ex.get_className(),
							ex.get_methodName(),
							ex.get_key(),
							ex.get_params(),
							ex);
			throw new RuntimeException(ex);
		}
		// The flag is set only after a successful conversion; a rejected value leaves legendSetted
		// unchanged.
		legendSetted = true;
	}
	
	/**
	* legendの値が指定されてるかの判定を行います。
	*/
	public boolean isLegendSetted(){
		return legendSetted;
	}
	
	/**
	* axisTitleX をセットします。
	*/
	public void setAxisTitleX(String axisTitleXParam){
		axisTitleX = (String) elParser(CLASSNAME,
									"setAxisTitleX",
									createLogString(id, idKey, idSetted),
									"axisTitleX", 
									axisTitleXParam,
									String.class);
		axisTitleXSetted = true;
	}

	
	/**
	* axisTitleXKey をセットします。
	*/
	public void setAxisTitleXKey(String axisTitleXKeyParam){
		axisTitleXKey = (String) elParser(CLASSNAME,
									"setAxisTitleXKey",
									createLogString(id, idKey, idSetted),
									"axisTitleXKey",
									axisTitleXKeyParam, 
									String.class);
		axisTitleXSetted = true;
	}

	/**
	* axisTitleXの値が指定されてるかの判定を行います。
	*/
	public boolean isAxisTitleXSetted(){
		return axisTitleXSetted;
	}
	
	
	/**
	* axisTitleY をセットします。
	*/
	public void setAxisTitleY(String axisTitleYParam){
		axisTitleY = (String) elParser(CLASSNAME,
									"setAxisTitleY",
									createLogString(id, idKey, idSetted),
									"axisTitleY", 
									axisTitleYParam,
									String.class);
		axisTitleYSetted = true;
	}

	
	/**
	* axisTitleYKey をセットします。
	*/
	public void setAxisTitleYKey(String axisTitleYKeyParam){
		axisTitleYKey = (String) elParser(CLASSNAME,
									"setAxisTitleYKey",
									createLogString(id, idKey, idSetted),
									"axisTitleYKey",
									axisTitleYKeyParam, 
									String.class);
		axisTitleYSetted = true;
	}

	/**
	* axisTitleYの値が指定されてるかの判定を行います。
	*/
	public boolean isAxisTitleYSetted(){
		return axisTitleYSetted;
	}
	
	/**
	* graphData をセットします。
	*/
	public void setGraphData(Object graphDataParam){
		// Only a LineGraph instance is accepted. Null or any other type is logged with key E90007
		// and thrown as a RuntimeException, leaving graphData and graphDataSetted as they were.
		if (graphDataParam instanceof LineGraph) {
			graphData = (LineGraph) graphDataParam;
			graphDataSetted = true;
		}else {
			WcgInputDataException ex = new WcgInputDataException(CLASSNAME,
										"setGraphData",
										"E90007",
										new Object[]{
												createLogString(id,idKey,idSetted),
												"graphData",
												graphDataParam});
			LoggerHolder.getLogger().printException(ex.get_className(),
											ex.get_methodName(),
											ex.get_key(),
											ex.get_params(),
											ex);
			throw new RuntimeException(ex);
		}
	}
	
	/**
	* graphDataデータの設定判定を行います。
	*/
	public boolean isGraphDataSetted(){
		return graphDataSetted;
	}	
	
	/**
	* 外観情報をセットします。
	*/
	public void setLook(Object lookParam){
		// Same rule as setGraphData: anything other than a LineGraphLook, null included, is
		// rejected, so lookAccess is null only when setLook was never called.
		if (lookParam instanceof LineGraphLook) {
			lookAccess = (LineGraphLook) lookParam;
		}else {
			WcgInputDataException ex = new WcgInputDataException(CLASSNAME,
										"setLook",
										"E90007",
										new Object[]{
												"look",
												lookParam});
			LoggerHolder.getLogger().printException(ex.get_className(),
											ex.get_methodName(),
											ex.get_key(),
											ex.get_params(),
											ex);
			throw new RuntimeException(ex);
		}
	}	
}
