/*
 * Holds the attributes of the filter buttons tag and drives the tag's start and end. Most
 * attributes can be set directly or through a key attribute; both setters pass the raw text
 * through the EL parser and raise the same Setted flag. doStartTag first replaces each value with
 * the result of correctStringKey for that value, its key and the string and locale resolvers. It
 * then rejects a null target or a missing request container and requires an ActionArea tag in the
 * tag name stack. After that it pushes its own name, lets the subclass fill the table model, and
 * writes the HTML, while doEndTag pops one name again, so the two calls must pair up.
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
 * <p>
 * FilterButtonsタグハンドラの基底クラス。属性値の保持、タグ構造のチェック、HTML出力を行う。
 * </p>
 */
public abstract class FilterButtonsHandlerBase extends HandlerBase {

	/**
	 * クラス名称を表す定数。. カスタムタグ共通ログなどに利用される。
	 */
	private static final String CLASSNAME = "FilterButtonsHandlerBase";

	/**
	 * jsp:attributeタグでフィルタボタン押下時のイベントハンドラを指定.
	 */
	protected String filterButtonClickHandler;

	/**
	 * filterButtonClickHandlerのキーを格納する。.
	 */
	private String filterButtonClickHandlerKey;

	/**
	 * filterButtonClickHandlerまたはそのキーがセットされたかどうか。.
	 */
	private boolean filterButtonClickHandlerSetted = false;

	/**
	 * jsp:attributeタグでフィルタOFFボタン押下時のイベントハンドラを指定.
	 */
	protected String filterOffClickHandler;

	/**
	 * filterOffClickHandlerのキーを格納する。.
	 */
	private String filterOffClickHandlerKey;

	/**
	 * filterOffClickHandlerまたはそのキーがセットされたかどうか。.
	 */
	private boolean filterOffClickHandlerSetted = false;

	/**
	 * jsp:attributeタグでターゲットを指定.
	 */
	protected String target;

	/**
	 * targetのキーを格納する。.
	 */
	private String targetKey;

	/**
	 * targetまたはそのキーがセットされたかどうか。.
	 */
	private boolean targetSetted = false;

	/**
	 * jsp:attributeタグでnopを指定.
	 */
	protected boolean nop;

	/**
	 * nopがセットされたかどうか。.
	 */
	private boolean nopSetted = false;

	/**
	 * jsp:attributeタグでアクションを指定.
	 */
	protected String action;

	/**
	 * actionのキーを格納する。.
	 */
	private String actionKey;

	/**
	 * actionまたはそのキーがセットされたかどうか。.
	 */
	private boolean actionSetted = false;

	/**
	 * jsp:attributeタグでフィルタONボタンのIDを指定.
	 */
	protected String filterButtonid;

	/**
	 * filterButtonidのキーを格納する。.
	 */
	private String filterButtonidKey;

	/**
	 * filterButtonidまたはそのキーがセットされたかどうか。.
	 */
	private boolean filterButtonidSetted = false;

	/**
	 * jsp:attributeタグでフィルタOFFボタンIDを指定.
	 */
	protected String filterOffButtonid;

	/**
	 * filterOffButtonidのキーを格納する。.
	 */
	private String filterOffButtonidKey;

	/**
	 * filterOffButtonidまたはそのキーがセットされたかどうか。.
	 */
	private boolean filterOffButtonidSetted = false;

	/**
	 * jsp:attributeタグでベースURLを指定
	 */
	protected String urlBase;

	/**
	 * urlBaseのキーを格納する。.
	 */
	private String urlBaseKey;

	/**
	 * urlBaseまたはそのキーがセットされたかどうか。.
	 */
	private boolean urlBaseSetted = false;

	/**
	 * jsp:attributeタグでアクションボタン画像のベースURLを指定
	 */
	protected String actButtonUrlBase;

	/**
	 * actButtonUrlBaseのキーを格納する。.
	 */
	private String actButtonUrlBaseKey;

	/**
	 * actButtonUrlBaseまたはそのキーがセットされたかどうか。.
	 */
	private boolean actButtonUrlBaseSetted = false;

	/**
	 * コンポーネントのHTMLを生成するWriterを生成する。. 第1引数 out:HTMLWriterIF
	 * 第2引数 model:表タグ全体のデータモデルを渡す。 第3引数 look:タグのLookを渡す。 第4引数 numberer:id生成クラス
	 */
	protected DefineTableGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF out,
			DefineTableDataModel model, DefineTableLook look, Numberer numberer) {
		// Unlike doStartTag, which reuses the writer already held by the transit container, this
		// builds a new writer bound to the given output, model, look and numberer.
		return new DefineTableGUIFragmentWriter(out, model, look, numberer);
	}

	/**
	 * 開始タグ。. タグの構造のチェックを行い、データモデル作成、HTML出力を行う。
	 */
	public int doStartTag() throws JspException {

		// The same name goes into log entries and into the exceptions raised below, so error
		// reports point at this method.
		String methodName = "doStartTag"; // メソッド名
		// メソッド開始ログ出力
		LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

		// 戻り値設定
		// タグの構造があっている場合のみ呼び出される。
		int ret = EVAL_BODY_INCLUDE;

		// Every failure inside this block, structure and data errors included, leaves the method
		// as a JspException after being logged.
		try {
			// ----------------------------------------------
			// 属性値のキーの解決 Begin
			// ---------------------------------------------
			StringResolver sr = getStringResolver();
			LocaleResolver lr = getLocaleResolver();

			// Key resolution must come before the target check and before updateDataModel, because
			// both read these fields; a value given only as a key is still null until this step.
			this.filterButtonClickHandler = this.correctStringKey(this.filterButtonClickHandler,
					this.filterButtonClickHandlerKey, lr, sr);
			this.filterOffClickHandler = this.correctStringKey(this.filterOffClickHandler,
					this.filterOffClickHandlerKey, lr, sr);
			this.target = this.correctStringKey(this.target, this.targetKey, lr, sr);
			this.action = this.correctStringKey(this.action, this.actionKey, lr, sr);
			this.filterButtonid = this.correctStringKey(this.filterButtonid,
					this.filterButtonidKey, lr, sr);
			this.filterOffButtonid = this.correctStringKey(this.filterOffButtonid,
					this.filterOffButtonidKey, lr, sr);
			this.urlBase = this.correctStringKey(this.urlBase, this.urlBaseKey, lr, sr);
			this.actButtonUrlBase = this.correctStringKey(this.actButtonUrlBase,
					this.actButtonUrlBaseKey, lr, sr);

			// ---------------------------------------------
			// 属性値のキーの解決 End
			// ---------------------------------------------

			// プロパティ値の整合性チェック。異常を検出した場合はAPDataExceptionを返す。
			if (this.target == null) {
				// target is the one attribute that must be non-null after resolution, and the tag
				// fails here before touching the tag name stack.
				LoggerHolder.getLogger()
						.printTraceMsg(CLASSNAME, methodName, "E90004",
								new Object[] { "target", "null" });
				throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] {
						"target", "null" });
			}
			// The request container holds the tag name stack and the transit containers that link
			// this tag to its enclosing table tag.
			RequestContextContainer rcc = this.getRequestContextContainer();
			// コンテナが取得できていなかったらAPDataExceptionを返す。
			if (rcc == null) {
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004",
						new Object[] { "container", "null" });
				throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] {
						"Common Tag", "null" });
			}

			// (1)FilterButtonsタグ親の入れ子の正当性をチェックする。
			// 外側にActionAreaタグが無い場合にIllegalTagStructureExceptionを返す。
			if (rcc.getTagNameStack().empty()
					|| rcc.getTagNameStack().search("ActionArea") < 0) {
				// Stack search returns -1 only when ActionArea is absent, so the tag is accepted
				// at any depth below an ActionArea, not just as its direct child.
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90003",
						new Object[] { "FilterButtons", "no parent" });
				throw new WcgIllegalTagStructureException(CLASSNAME, methodName, "E90003",
						new Object[] { "FilterButtons", "no parent" });

			}

			// スタックに自分のタグ名称をPush
			rcc.getTagNameStack().push("FilterButtons");

			// (2)TransitContainerの取得

			TransitContainer tc = rcc.getTransitContainerManager().peekDefineTableTransitContainer();

			// (3)データモデル生成・更新
			DefineTableDataModel model = (DefineTableDataModel) tc.getDataModel();

			// メソッド開始ログ出力
			LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);

			// The subclass receives the whole table model rather than the action area, and must
			// reach the action area itself, as FilterButtonsHandler does.
			updateDataModel(model);

			// メソッド終了ログ出力
			LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);

			// (4)GUIFragmentWriter取得・HTML出力

			DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter) tc.getGUIFragmentWriter();

			// 出力用のImplを生成
			TaglibHTMLWriterImpl out = new TaglibHTMLWriterImpl(this.pageContext.getOut());
			// GUIFragmentWriterに出力先をセット
			fw.setHTMLWriterIF(out);
			// 出力前に初期化
			out.initialize();
			// 出力はWriterに委譲
			fw.writeFilterButtonsTag();
			// 出力の終了処理
			out.finalize();

		} catch (WcgException ce) {
			// Framework exceptions carry their own class, method, message key and parameters, so
			// the log names the place where they were raised rather than this method.
			LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(),
					ce.get_key(), ce.get_params(), ce);
			// Wrapping keeps the original exception as the cause seen by the JSP container.
			throw new JspException(ce);
		} catch (Exception e) {
			// Any other exception, such as a ClassCastException from the model or writer casts, is
			// logged under the generic key with this class name.
			LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005",
					new Object[] { CLASSNAME }, e);
			throw new JspException(e);
		}
		LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);

		// EVAL_BODY_INCLUDE lets the tag body run after the buttons have been written.
		return ret;
	}

	/**
	 * 終了タグ。. タグ名称のスタックから自分のタグ名称をPopする。
	 */
	public int doEndTag() throws JspException {

		String methodName = "doEndTag"; // メソッド名
		// メソッド開始ログ出力
		LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

		try {
			// The container check mirrors doStartTag, because the pop below needs the same
			// container that doStartTag pushed onto.
			RequestContextContainer rcc = this.getRequestContextContainer();
			// コンテナが取得できていなかったらAPDataExceptionを返す。
			if (rcc == null) {
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004",
						new Object[] { "container", "null" });
				throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] {
						"Common Tag", "null" });
			}

			// (2)スタックをPop
			rcc.getTagNameStack().pop();

		} catch (WcgException ce) {
			// Handling matches doStartTag: the framework exception's own location is logged, then
			// it is wrapped as JspException.
			LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(),
					ce.get_key(), ce.get_params(), ce);
			throw new JspException(ce);
		} catch (Exception e) {
			LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005",
					new Object[] { CLASSNAME }, e);
			throw new JspException(e);
		}
		// EVAL_PAGE below lets the rest of the page be processed after this tag.
		LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
		// ページの残りを評価する。
		return EVAL_PAGE;
	}

	// setter/getter定義

	public void setFilterButtonClickHandler(String filterButtonClickHandlerParam) {
		// Setting either the value or its key makes the Setted flag true, so the flag records that
		// an attribute was given, not that a usable value exists.
		this.filterButtonClickHandler = (String) elParser(CLASSNAME,
				"setFilterButtonClickHandler", "", "filterButtonClickHandler",
				filterButtonClickHandlerParam, stringClass == null ? stringClass = classForName("java.lang.String")
						: stringClass);
		this.filterButtonClickHandlerSetted = true;
	}

	public void setFilterButtonClickHandlerKey(String filterButtonClickHandlerKeyParam) {
		this.filterButtonClickHandlerKey = (String) elParser(CLASSNAME,
				"setFilterButtonClickHandlerKey", "", "filterButtonClickHandlerKey",
				filterButtonClickHandlerKeyParam, stringClass == null ? stringClass = classForName("java.lang.String")
						: stringClass);
		this.filterButtonClickHandlerSetted = true;
	}

	public boolean isFilterButtonClickHandlerSetted() {
		return this.filterButtonClickHandlerSetted;
	}

	public void setFilterOffClickHandler(String filterOffClickHandlerParam) {
		this.filterOffClickHandler = (String) elParser(CLASSNAME,
				"setFilterOffClickHandler", "", "filterOffClickHandler", filterOffClickHandlerParam,
				stringClass == null ? stringClass = classForName("java.lang.String") : stringClass);
		this.filterOffClickHandlerSetted = true;
	}

	public void setFilterOffClickHandlerKey(String filterOffClickHandlerKeyParam) {
		this.filterOffClickHandlerKey = (String) elParser(CLASSNAME,
				"setFilterOffClickHandlerKey", "", "filterOffClickHandlerKey",
				filterOffClickHandlerKeyParam, stringClass == null ? stringClass = classForName("java.lang.String")
						: stringClass);
		this.filterOffClickHandlerSetted = true;
	}

	public boolean isFilterOffClickHandlerSetted() {
		return this.filterOffClickHandlerSetted;
	}

	/**
	 * targetSetted can be true after only setTargetKey, yet doStartTag still fails when the key
	 * resolves to nothing and target stays null.
	 */
	public void setTarget(String targetParam) {
		this.target = (String) elParser(CLASSNAME, "setTarget", "", "target",
				targetParam, stringClass == null ? stringClass = classForName("java.lang.String")
						: stringClass);
		this.targetSetted = true;
	}

	public void setTargetKey(String targetKeyParam) {
		this.targetKey = (String) elParser(CLASSNAME, "setTargetKey", "",
				"targetKey", targetKeyParam, stringClass == null ? stringClass = classForName("java.lang.String")
						: stringClass);
		this.targetSetted = true;
	}

	public boolean isTargetSetted() {
		return this.targetSetted;
	}

	/**
	 * Accepts a Boolean as it is, or a String that the EL parser turns into a Boolean; null or any
	 * other type is logged and thrown, and nopSetted then stays false.
	 */
	public void setNop(Object nopParam) {
		// booleanの変数タイプはサポートされていない。 Booleanはサポートされている
		if (nopParam instanceof Boolean) {
			this.nop = ((Boolean) nopParam).booleanValue();
		} else if (nopParam instanceof String) {
			this.nop = ((Boolean) elParser(CLASSNAME, "setNop", "", "nop",
					(String) nopParam, booleanClass == null ? booleanClass = classForName("java.lang.Boolean") : booleanClass))
					.booleanValue();
		} else {
			WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setNop", "E90004",
					new Object[] { "nop", nopParam });
			LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(),
					ex.get_key(), ex.get_params(), ex);
			// The setter declares no checked exceptions, so the input error is wrapped in an
			// unchecked one after it has been logged.
			throw new RuntimeException(ex);
		}
		this.nopSetted = true;
	}

	public boolean isNopSetted() {
		return this.nopSetted;
	}

	public void setAction(String actionParam) {
		this.action = (String) elParser(CLASSNAME, "setAction", "", "action",
				actionParam, stringClass == null ? stringClass = classForName("java.lang.String")
						: stringClass);
		this.actionSetted = true;
	}

	public void setActionKey(String actionKeyParam) {
		this.actionKey = (String) elParser(CLASSNAME, "setActionKey", "",
				"actionKey", actionKeyParam, stringClass == null ? stringClass = classForName("java.lang.String")
						: stringClass);
		this.actionSetted = true;
	}

	public boolean isActionSetted() {
		return this.actionSetted;
	}

	/**
	 * FilterButtonsHandler reads the filterButtonid and filterOffButtonid flags to choose between
	 * the given id and a newly numbered one.
	 */
	public void setFilterButtonid(String filterButtonidParam) {
		this.filterButtonid = (String) elParser(CLASSNAME,
				"setFilterButtonid", "", "filterButtonid", filterButtonidParam,
				stringClass == null ? stringClass = classForName("java.lang.String") : stringClass);
		this.filterButtonidSetted = true;
	}

	public void setFilterButtonidKey(String filterButtonidKeyParam) {
		this.filterButtonidKey = (String) elParser(CLASSNAME,
				"setFilterButtonidKey", "", "filterButtonidKey", filterButtonidKeyParam,
				stringClass == null ? stringClass = classForName("java.lang.String") : stringClass);
		this.filterButtonidSetted = true;
	}

	/**
	 * True after either setFilterButtonid or setFilterButtonidKey, even if the key later resolves
	 * to null.
	 */
	public boolean isFilterButtonidSetted() {
		return this.filterButtonidSetted;
	}

	public void setFilterOffButtonid(String filterOffButtonidParam) {
		this.filterOffButtonid = (String) elParser(CLASSNAME,
				"setFilterOffButtonid", "", "filterOffButtonid", filterOffButtonidParam,
				stringClass == null ? stringClass = classForName("java.lang.String") : stringClass);
		this.filterOffButtonidSetted = true;
	}

	public void setFilterOffButtonidKey(String filterOffButtonidKeyParam) {
		this.filterOffButtonidKey = (String) elParser(CLASSNAME,
				"setFilterOffButtonidKey", "", "filterOffButtonidKey", filterOffButtonidKeyParam,
				stringClass == null ? stringClass = classForName("java.lang.String") : stringClass);
		this.filterOffButtonidSetted = true;
	}

	public boolean isFilterOffButtonidSetted() {
		return this.filterOffButtonidSetted;
	}

	public void setUrlBase(String urlBaseParam) {
		this.urlBase = (String) elParser(CLASSNAME, "setUrlBase", "",
				"urlBase", urlBaseParam, stringClass == null ? stringClass = classForName("java.lang.String")
						: stringClass);
		this.urlBaseSetted = true;
	}

	public void setUrlBaseKey(String urlBaseKeyParam) {
		this.urlBaseKey = (String) elParser(CLASSNAME, "setUrlBaseKey", "",
				"urlBaseKey", urlBaseKeyParam, stringClass == null ? stringClass = classForName("java.lang.String")
						: stringClass);
		this.urlBaseSetted = true;
	}

	public boolean isUrlBaseSetted() {
		return this.urlBaseSetted;
	}

	public void setActButtonUrlBase(String actButtonUrlBaseParam) {
		this.actButtonUrlBase = (String) elParser(CLASSNAME,
				"setActButtonUrlBase", "", "actButtonUrlBase", actButtonUrlBaseParam,
				stringClass == null ? stringClass = classForName("java.lang.String") : stringClass);
		this.actButtonUrlBaseSetted = true;
	}

	public void setActButtonUrlBaseKey(String actButtonUrlBaseKeyParam) {
		this.actButtonUrlBaseKey = (String) elParser(CLASSNAME,
				"setActButtonUrlBaseKey", "", "actButtonUrlBaseKey", actButtonUrlBaseKeyParam,
				stringClass == null ? stringClass = classForName("java.lang.String") : stringClass);
		this.actButtonUrlBaseSetted = true;
	}

	public boolean isActButtonUrlBaseSetted() {
		return this.actButtonUrlBaseSetted;
	}

	/**
	 * Cached Class objects shared by all instances; each setter fills them on first use through
	 * the assignment inside its conditional, so classForName runs only while the cache is still
	 * null.
	 */
	static Class stringClass;

	static Class booleanClass;

	/**
	 * Turns the checked ClassNotFoundException into an error, so the lookup can sit inside setter
	 * expressions that declare no exceptions.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

}
