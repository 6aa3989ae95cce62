/*
 * Base JSP tag handler that renders a stacked bar graph. Tag attributes arrive through the
 * setters, which run each value through elParser and record a per-attribute "set" flag. doStartTag
 * resolves the string attributes against their resource keys and requires id and graphData. It
 * then fills a data model, builds a fragment writer, registers both in a TransitContainer and
 * writes the graph HTML. doStartTag pushes onto the request container's tag-name stack and
 * transit-container stack, and doEndTag pops both, so each start must be matched by an end on the
 * same request container.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.graph;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.elbelio.soft.sed.common.component.bean.graph.StackedBarGraph;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.graph.StackedBarGraphGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.graph.StackedBarGraphLook;
import jp.co.elbelio.soft.sed.common.component.model.graph.StackedBarGraphDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * <p>
 * このクラスは、STACKED BAR GRAPHタグの実際の処理を行うクラスです。
 * </p>
 * 
 */
public abstract class StackedBarGraphHandlerBase extends HandlerBase {
	/**
	 * Class name used in the log and exception calls of doStartTag and doEndTag; the setters pass
	 * the literal "StackedBarGraphHandlerBase" instead.
	 */
	private static final String CLASSNAME = "StackedBarGraphHandlerBase";

	/**
	 * <p>
	 * コンポーネントのID。
	 * </p>
	 */
	protected String id;

	/**
	 * id文字列取得キー
	 */
	private String idKey;

	/**
	 * id設定済みフラグ
	 */
	private boolean idSetted = false;

	/**
	 * システムが作成するStackedBarGraphの幅をpixel値で指定します。
	 */
	protected String width;

	/**
	 * width文字列取得キー
	 */
	private String widthKey;

	/**
	 * width設定済みフラグ
	 */
	private boolean widthSetted = false;

	/**
	 * システムが作成するStackedBarGraphの高さをpixel値で指定します。
	 */
	protected String height;

	/**
	 * height文字列取得キー
	 */
	private String heightKey;

	/**
	 * height設定済みフラグ
	 */
	private boolean heightSetted = false;

	/**
	 * BAR GRAPHのタイトル
	 */
	protected String title;

	/**
	 * title文字列取得キー
	 */
	private String titleKey;

	/**
	 * title設定済みフラグ
	 */
	private boolean titleSetted = false;

	/**
	 * 	LEGEND表示・非表示指定
	 * 	<p>LEGENDを表示するかどうかを指定します。
	 * 		引数trueで表示、falseで非表示です。
	 * 		省略時はtrue（表示）となります。</p>
	 */
	protected boolean legend = true;

	/**
	 * legend設定済みフラグ
	 */
	private boolean legendSetted = false;

	/**
	 * X軸に対するタイトル
	 */
	protected String axisTitleX;

	/**
	 * axisTitleX文字列取得キー
	 */
	private String axisTitleXKey;

	/**
	 * axisTitleX設定済みフラグ
	 */
	private boolean axisTitleXSetted = false;

	/**
	 * Y軸に対するタイトル
	 */
	protected String axisTitleY;

	/**
	 * axisTitleY文字列取得キー
	 */
	private String axisTitleYKey;

	/**
	 * axisTitleY設定済みフラグ
	 */
	private boolean axisTitleYSetted = false;

	/**
	 * <p>
	 * stackedbarグラフのデータを保持する一時的なコンテナクラス
	 * </p>
	 */
	protected StackedBarGraph graphData;

	/**
	 * 	STACKEDBARデータ設定済みフラグ
	 */
	private boolean graphDataSetted = false;

	/**
	 * look要素
	 */
	protected StackedBarGraphLook lookAccess;

	/**
	 * <p>
	 * このメソッドは、指定のHTMLWriterとデータモデルを利用して、 タグのGUI片を構成するクラスのインスタンスを取得するメソッドです。
	 * </p>
	 * 
	 * @param writerIF HTMLWriterIF
	 * @param dataModel StackedBarGraphDataModel
	 * @param look StackedBarGraphLook
	 * @param numberer Numberer
	 * @return StackedBarGraphGUIFragmentWriter
	 */
	
	protected StackedBarGraphGUIFragmentWriter createGUIFragmentWriter(
	HTMLWriterIF writerIF, StackedBarGraphDataModel dataModel, StackedBarGraphLook look, Numberer numberer) {
		// Called once per doStartTag with the page writer, the filled model, lookAccess (null if
		// setLook was never called) and the request container's Numberer; being protected, a
		// subclass can override it to supply a different writer.
		return new StackedBarGraphGUIFragmentWriter(writerIF, dataModel, look, numberer);
	}

	
	/**
	 * <p>
	 * このメソッドは、JSPタグが開始される時に呼ばれるメソッドです。
	 * </p>
	 * 
	 * @return int 開始ボディタグ処理ヒント
	 * @exception JspException JSPタグスローによる例外
	 */
	public int doStartTag() throws JspException {

		// Passed to every log and exception call in this method so messages name where they came
		// from.
		String methodName = "doStartTag";

		LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

		try {

			// Both resolvers are fetched once and shared by the six correctStringKey calls below.
			StringResolver stringResolver = getStringResolver();
			LocaleResolver localeResolver = getLocaleResolver();

			// Each string attribute is replaced by the result of correctStringKey on its literal
			// value and its resource key, so the null checks that follow test the resolved values;
			// legend and graphData are not strings and skip this step.
			id = 
				correctStringKey(id, idKey, localeResolver, stringResolver);
			width = 
				correctStringKey(width, widthKey, localeResolver, stringResolver);
			height = 
				correctStringKey(height, heightKey, localeResolver, stringResolver);
			title = 
				correctStringKey(title, titleKey, localeResolver, stringResolver);
			axisTitleX = 
				correctStringKey(axisTitleX, axisTitleXKey, localeResolver, stringResolver);
			axisTitleY = 
				correctStringKey(axisTitleY, axisTitleYKey, localeResolver, stringResolver);
			// アプリケーションプログラマによる属性の設定が正しく行われた
			// かをチェックする。
			if (id == null) {

				LoggerHolder.getLogger().printTraceMsg(
					CLASSNAME, 
					methodName, 
					"E90004", 
					new Object[] { "id", "null" });
				// Thrown before anything is pushed onto the request container, so a missing id
				// leaves the tag-name and transit stacks untouched; the WcgException handler below
				// logs it and rethrows it as a JspException.
				throw new WcgAPDataException(
					CLASSNAME,
					methodName,
					"E90004",
					new Object[] { "id", "null" });

			}
			
			//STACKEDBARGRAPHの場合は、このデータが必須となる。
			if (graphData == null) {

				// データが正しくないためエラー
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004",
					new Object[] { "graphData", "null" });
				// Checked after id, so when both are absent only the missing id is reported.
				throw new WcgAPDataException(CLASSNAME, methodName, "E90004",
					new Object[] { "graphData", "null" });
			}

			// The request container supplies the tag-name stack, the transit-container manager and
			// the Numberer; without it none of the later steps can run.
			RequestContextContainer container = getRequestContextContainer();
			if (container == null) {

				LoggerHolder.getLogger().printTraceMsg(
					CLASSNAME,
					methodName,
					"E90004",
					new Object[] { "container", "null" });
				throw new WcgAPDataException(
					CLASSNAME,
					methodName,
					"E90004",
					new Object[] { "Common Tag", "null" });

			} else {
				// Matched by the pop in doEndTag; the name stays on the stack while the tag body
				// is evaluated.
				container.getTagNameStack().push("StackedBarGraph");
			}

			// 出力用のHTMLWriterを取得する。
			TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());

			// JSPで設定されたデータモデルを取得する。
			// JSPでデータモデルの設定が行われなかった場合は、ここでの取得は
			// nullとなる。
			StackedBarGraphDataModel model = 
				(StackedBarGraphDataModel) this.getDataModelInstance();
			// 取得したデータモデルが null の場合は、同じクラスの
			// インスタンス生成する。
			if (model == null) {
				// Used when the JSP supplied no model, so updateDataModel always receives a
				// non-null model.
				model = new StackedBarGraphDataModel();
			}

			
			// Start and end log entries bracket updateDataModel, which copies the stacked bar data
			// into the model before the writer is built from it.
			LoggerHolder.getLogger().printStartMethod("StackedBarGraphHandlerBase",
				"updateDataModel", "I90000", null);
			//STACKED BAR GRAPHのデータをモデルにセットする
			updateDataModel(model);
			
			LoggerHolder.getLogger().printEndMethod(
				"StackedBarGraphHandlerBase",
				"updateDataModel",
				"I90001",
				null);

			// GUI片を構成するクラスのインスタンスを取得する。
			StackedBarGraphGUIFragmentWriter fw = 
				this.createGUIFragmentWriter(impl, model, this.lookAccess, 
					container.getNumberer());

			// 他のタグからアクセスされるキャッシュのために、
			// FragmentWriterとデータモデルを利用して
			// TransitContainerのインスタンスを生成する。
			// (コンテナは、開始タグ時にスタックに積まれ、
			// 終了タグ時に取り除かれる。）
			TransitContainer tc = new TransitContainer();

			// The writer and model are cached together so tags nested in this one can reach them
			// through the transit-container manager.
			tc.setGUIFragmentWriter(fw);
			tc.setDataModel(model); 

			// Registered before the graph is written and removed by
			// popStackedBarGraphTransitContainer in doEndTag, so nested tags see this graph's
			// container for the whole body.
			container.getTransitContainerManager().addStackedBarGraphTransitContainer(tc);
			
			// The writer is initialized before the graph HTML is written and finalized afterward;
			// the write call must stay between the two.
			impl.initialize();

			// 実際のグラフタグのGUI部分を出力するメソッドを呼び出す。
			fw.writeStackedBarGraphTag();

			impl.finalize();
			

		} catch (WcgException ce) {

			// The exception's own class, method, key and params are logged, so the entry points to
			// where it was thrown rather than to this method.
			LoggerHolder.getLogger().printException(
				ce.get_className(), 
				ce.get_methodName(), 
				ce.get_key(), 
				ce.get_params(), 
				ce);

			// Wrapped so the JSP container receives the only checked exception doStartTag may
			// throw.
			throw new JspException(ce);

		} catch (Exception e) {
			// Any other failure, including runtime errors from the writer or model, is logged
			// under this class with key E90005.
			LoggerHolder.getLogger().printException(
				CLASSNAME, 
				methodName, 
				"E90005",
				new Object[] { CLASSNAME }, 
				e);

			throw new JspException(e);
		}

		LoggerHolder.getLogger().printEndMethod(
			CLASSNAME, 
			methodName, 
			"I90001", 
			null);

		// Body content is written to the same output, so nested tags run while this graph's
		// transit container is still on the stack.
		return Tag.EVAL_BODY_INCLUDE;
	}

	/**
	 * <p>
	 * このメソッドは、JSPタグが終了される時に呼ばれます。
	 * </p>
	 * 
	 * @return int 終了タグ処理ヒント
	 * @exception JspException JSPタグスローによる例外
	 */
	public int doEndTag() throws JspException {

		// Used as the method name in this method's log and exception calls.
		String methodName = "doEndTag";

		// Logs entry to doEndTag, before the request container is looked up.
		LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

		try {

			// The same request container doStartTag pushed onto must be found here for the pops to
			// match.
			RequestContextContainer container = getRequestContextContainer();
			if (container == null) {

				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
					"E90004", new Object[] { "container", "null" });
				// With no container there is nothing to pop, so the tag ends with a JspException
				// instead of returning normally.
				throw new WcgAPDataException(CLASSNAME, methodName, "E90004",
					new Object[] { "Common Tag", "null" });

			} else {
				// Pops in the reverse role of doStartTag: the tag name first, then this graph's
				// transit container.
				container.getTagNameStack().pop();
				container.getTransitContainerManager().popStackedBarGraphTransitContainer();
			}

		} catch (WcgException ce) {

			// Same logging and wrapping as in doStartTag.
			LoggerHolder.getLogger().printException(
				ce.get_className(), 
				ce.get_methodName(), 
				ce.get_key(), 
				ce.get_params(), 
				ce);

			throw new JspException(ce);

		} catch (Exception e) {
			LoggerHolder.getLogger().printException(
				CLASSNAME, 
				methodName, 
				"E90005", 
				new Object[] { CLASSNAME }, 
				e);

			throw new JspException(e);
		}

		// Reached only when both pops succeeded; the method then returns EVAL_PAGE so the rest of
		// the page is processed.
		LoggerHolder.getLogger().printEndMethod(
			CLASSNAME, 
			methodName, 
			"I90001", 
			null);

		// 続けて評価する旨を返して、正しく終了した事を通知する。
		return Tag.EVAL_PAGE;
	}

	/**
	 * 属性の取得と設定（EL式用）
	 * 
	 * @param idParam id
	 */
	public void setId(String idParam) {
		// elParser evaluates the parameter as an expression into a String; the log string built
		// from the current id, idKey and flag identifies this tag in any error message, and
		// stringClass is loaded on first use.
		this.id = 
				(String)this.elParser(
				"StackedBarGraphHandlerBase", 
				"setId", 
				createLogString(this.id, this.idKey, this.idSetted),
				"id",
				idParam,
				stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
		// Marks that the id attribute was supplied.
		this.idSetted = true;
	}
	
	/**
	 * 属性の取得と設定（EL式用）
	 * 
	 * @param idKeyParam idKey
	 */
	public void setIdKey(String idKeyParam) {
		// The key is evaluated the same way as the value; correctStringKey in doStartTag later
		// combines the two.
		this.idKey = 
				(String)this.elParser(
				"StackedBarGraphHandlerBase", 
				"setIdKey", 
				createLogString(this.id, this.idKey, this.idSetted),
				"idKey",
				idKeyParam,
				stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
		// The key setter sets the same flag as setId, so isIdSetted is true when either the id or
		// its key was given.
		this.idSetted = true;
	}

	/**
	 * 属性の取得と設定（EL式用）
	 * 
	 * @return boolean
	 */
	public boolean isIdSetted() {
		// True once setId or setIdKey has run.
		return idSetted;
	}

	/**
	 * 属性の取得と設定（EL式用）
	 * 
	 * @param widthParam システムが作成するStackedBarGraphの幅をpixel値で指定します。
	 */
	public void setWidth(String widthParam) {
		// Width stays a String here and is passed on without a numeric check; the log string still
		// describes the id attributes.
		this.width = 
				(String)this.elParser(
				"StackedBarGraphHandlerBase", 
				"setWidth", 
				createLogString(this.id, this.idKey, this.idSetted),
				"width",
				widthParam,
				stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
		this.widthSetted = true;
	}

	/**
	 * 属性の取得と設定（EL式用）
	 * 
	 * @param widthKeyParam システムが作成するStackedBarGraphのwidthに対応するリソースキー
	 */
	public void setWidthKey(String widthKeyParam) {
		this.widthKey = 
				(String)this.elParser(
				"StackedBarGraphHandlerBase", 
				"setWidthKey", 
				createLogString(this.id, this.idKey, this.idSetted),
				"widthKey",
				widthKeyParam,
				stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
		// As with id, giving either width or widthKey sets widthSetted.
		this.widthSetted = true;
	}

	/**
	 * 属性の取得と設定（EL式用）
	 * 
	 * @return boolean
	 */
	public boolean isWidthSetted() {
		return widthSetted;
	}

	/**
	 * 属性の取得と設定（EL式用）
	 * 
	 * @param heightParam システムが作成するStackedBarGraphの高さをpixel値で指定します。
	 */
	public void setHeight(String heightParam) {
		// Evaluated like width; resolved against heightKey in doStartTag.
		this.height =
				(String)this.elParser(
				"StackedBarGraphHandlerBase", 
				"setHeight", 
				createLogString(this.id, this.idKey, this.idSetted),
				"height",
				heightParam,
				stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
		this.heightSetted = true;
	}

	/**
	 * 属性の取得と設定（EL式用）
	 * 
	 * @param heightKeyParam システムが作成するStackedBarGraphのheightに対応するリソースキー
	 */
	public void setHeightKey(String heightKeyParam) {
		this.heightKey = 
				(String)this.elParser(
				"StackedBarGraphHandlerBase", 
				"setHeightKey", 
				createLogString(this.id, this.idKey, this.idSetted),
				"heightKey",
				heightKeyParam,
				stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
		// Either height or heightKey marks height as set.
		this.heightSetted = true;
	}

	/**
	 * 属性の取得と設定（EL式用）
	 * 
	 * @return boolean
	 */
	public boolean isHeightSetted() {
		return heightSetted;
	}

	/**
	 * 属性の取得と設定（EL式用）
	 * 
	 * @param titleParam BAR GRAPHのタイトル
	 */
	public void setTitle(String titleParam) {
		// Title text, resolved against titleKey in doStartTag.
		this.title = 
				(String)this.elParser(
				"StackedBarGraphHandlerBase", 
				"setTitle", 
				createLogString(this.id, this.idKey, this.idSetted),
				"title",
				titleParam,
				stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
		this.titleSetted = true;
	}

	/**
	 * 属性の取得と設定（EL式用）
	 * 
	 * @param titleKeyParam titleKey
	 */
	public void setTitleKey(String titleKeyParam) {
		this.titleKey = 
				(String)this.elParser(
				"StackedBarGraphHandlerBase", 
				"setTitleKey", 
				createLogString(this.id, this.idKey, this.idSetted),
				"titleKey",
				titleKeyParam,
				stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
		// Either title or titleKey marks the title as set.
		this.titleSetted = true;
	}

	/**
	 * 属性の取得と設定（EL式用）
	 * 
	 * @return boolean
	 */
	public boolean isTitleSetted() {
		return titleSetted;
	}

	/**
	 * 属性の取得と設定
	 * 
	 * @param legendParam Boolean または String。trueで表示、falseで非表示.
	 */
	public void setLegend(Object legendParam) 
	{
		// A Boolean is stored directly, a String is evaluated as an expression to a Boolean, and
		// any other value, including null, falls through to the error branch.
		if (legendParam instanceof Boolean) {
			// Cannot unbox null here, because instanceof is false for a null argument.
			this.legend = (Boolean) legendParam;
		}
		else if (legendParam instanceof String) { 
			this.legend =
					(Boolean)this.elParser(
					"StackedBarGraphHandlerBase", 
					"setLegend", 
					createLogString(this.id, this.idKey, this.idSetted),
					"legend",
					(String)legendParam,
					booleanClass != null ? booleanClass : (booleanClass = loadClass("java.lang.Boolean")));
		}
		else {
			// Reported with key E90004 and rethrown unchecked, because the setter cannot declare a
			// checked exception.
			WcgInputDataException ex = new WcgInputDataException(
				"StackedBarGraphHandlerBase",
				"setLegend",
				"E90004",
				new Object[] { createLogString(this.id, this.idKey, this.idSetted), "legend", legendParam});
			LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
			throw new RuntimeException(ex);
		}
		// Reached only after a successful assignment, so a rejected value leaves legendSetted
		// unchanged and legend at its default of true.
		this.legendSetted = true;
	}
	
	/**
	 * 属性の取得と設定（EL式用）
	 * 
	 * @return boolean
	 */
	public boolean isLegendSetted()
	{
		return legendSetted;
	}

	/**
	 * 属性の取得と設定（EL式用）
	 * 
	 * @param axisTitleXParam axisTitleX
	 */
	public void setAxisTitleX(String axisTitleXParam) {
		// Axis title strings follow the same evaluate, flag and resolve pattern as title.
		this.axisTitleX = 
				(String)this.elParser(
				"StackedBarGraphHandlerBase", 
				"setAxisTitleX", 
				createLogString(this.id, this.idKey, this.idSetted),
				"axisTitleX",
				axisTitleXParam,
				stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
		this.axisTitleXSetted = true;
	}

	/**
	 * 属性の取得と設定（EL式用）
	 * 
	 * @param axisTitleXKeyParam X軸に対するタイトルに対するリソースキー
	 */
	public void setAxisTitleXKey(String axisTitleXKeyParam) {
		this.axisTitleXKey = 
				(String)this.elParser(
				"StackedBarGraphHandlerBase", 
				"setAxisTitleXKey", 
				createLogString(this.id, this.idKey, this.idSetted),
				"axisTitleXKey",
				axisTitleXKeyParam,
				stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
		// Either axisTitleX or axisTitleXKey marks the X axis title as set.
		this.axisTitleXSetted = true;
	}

	/**
	 * 属性の取得と設定（EL式用）
	 * 
	 * @return boolean
	 */
	public boolean isAxisTitleXSetted() {
		return axisTitleXSetted;
	}

	/**
	 * 属性の取得と設定（EL式用）
	 * 
	 * @param axisTitleYParam axisTitleY
	 */
	public void setAxisTitleY(String axisTitleYParam) {
		this.axisTitleY = 
				(String)this.elParser(
				"StackedBarGraphHandlerBase", 
				"setAxisTitleY", 
				createLogString(this.id, this.idKey, this.idSetted),
				"axisTitleY",
				axisTitleYParam,
				stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
		this.axisTitleYSetted = true;
	}

	/**
	 * 属性の取得と設定（EL式用）
	 * 
	 * @param axisTitleYKeyParam Y軸に対するタイトルに対するリソースキー
	 */
	public void setAxisTitleYKey(String axisTitleYKeyParam) {
		this.axisTitleYKey = 
				(String)this.elParser(
				"StackedBarGraphHandlerBase", 
				"setAxisTitleYKey", 
				createLogString(this.id, this.idKey, this.idSetted),
				"axisTitleYKey",
				axisTitleYKeyParam,
				stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
		// Either axisTitleY or axisTitleYKey marks the Y axis title as set.
		this.axisTitleYSetted = true;
	}

	/**
	 * 属性の取得と設定（EL式用）
	 * 
	 * @return boolean
	 */
	public boolean isAxisTitleYSetted() {
		return axisTitleYSetted;
	}

	/**
	 * 属性の取得と設定
	 * 
	 * @param graphDataParam StackedBarGraph
	 */
	public void setGraphData(Object graphDataParam) {
		// Only a StackedBarGraph is accepted; null fails instanceof and takes the error branch, so
		// graphData is never set to null through this setter.
		if (graphDataParam instanceof StackedBarGraph){
			this.graphData = (StackedBarGraph) graphDataParam;
			// Set only on success, unlike the string setters, which set their flag after any
			// evaluation.
			this.graphDataSetted = true;
		} else {
			WcgInputDataException ex = new WcgInputDataException(
				"StackedBarGraphHandlerBase",
				"setGraphData",
				"E90007",
				new Object[] {createLogString(this.id, this.idKey, this.idSetted), "graphData", graphDataParam});
			LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
			throw new RuntimeException(ex);
		}
	}

	/**
	 * 属性の取得と設定（EL式用）
	 * 
	 * @return boolean
	 */
	public boolean isGraphDataSetted() {
		return graphDataSetted;
	}

	/**
	 * 属性の取得と設定
	 * 
	 * @param lookParam StackedBarGraphLook
	 */
	public void setLook(Object lookParam) {
		// No "set" flag is kept for look; if this is never called, lookAccess stays null when the
		// fragment writer is built.
		if (lookParam instanceof StackedBarGraphLook){
			this.lookAccess = (StackedBarGraphLook) lookParam;
		}
		else {
			// The error parameters omit the id log string that the other setters include.
			WcgInputDataException ex = new WcgInputDataException(
				"StackedBarGraphHandlerBase",
				"setLook",
				"E90007",
				new Object[] {"look", lookParam});
			LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Cached Class objects filled lazily by the conditional expressions in the setters and passed
	 * to elParser as the target type.
	 */
	static Class stringClass;
	static Class booleanClass;
	/**
	 * Returns the Class for the given name, used only to fill stringClass and booleanClass.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Turns the checked ClassNotFoundException into an Error so the setters need no throws
			// clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
