/*
 * Abstract JSP tag handler base for the multilistbox tag. Its setters pass each attribute value
 * through elParser and record a per-attribute "setted" flag. doStartTag resolves the key
 * attributes with correctStringKey and requires id, height and width. It then builds a data model
 * and a fragment writer, registers both in a TransitContainer on the request's
 * RequestContextContainer, writes the opening markup and returns EVAL_BODY_INCLUDE. doEndTag must
 * follow it: it pops the tag name, fetches the same TransitContainer, writes the closing markup
 * through that writer and then removes the container. Each failure is logged and rethrown as a
 * JspException.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.multilistbox;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.bean.listbox.ListBox;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.multilistbox.MultiListBoxGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.multilistbox.MultiListBoxLook;
import jp.co.elbelio.soft.sed.common.component.model.multilistbox.MultiListBoxDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * MultiListBoxタグのHandler基底クラスです。
 */

public abstract class MultiListBoxHandlerBase extends HandlerBase {

	/** クラス名 */
	private static final String CLASSNAME =
		"MultiListBoxHandlerBase";

	///////////////////////////////////////////////////////////////////////////
	// 属性定義
	///////////////////////////////////////////////////////////////////////////

	/** ＜b:multilistbox＞タグの id 属性。 */
	protected String id;

	/** ＜b:multilistbox＞タグの id 属性の値取得キー。 */
	private String idKey;

	/** id の設定状態。 */
	private boolean idSetted = false;

	/** ＜b:multilistbox＞タグの name 属性。 */
	protected String name;

	/** name の属性の値取得キー。 */
	private String nameKey;

	/** name の設定状態。 */
	private boolean nameSetted = false;

	/** ＜b:multilistbox＞タグの object 属性。 */
	protected ListBox object;

	/** object の設定状態。 */
	private boolean objectSetted = false;

	/** ＜b:multilistbox＞タグの tip 属性。 */
	protected String tip;

	/** ＜b:multilistbox＞タグの tip 属性の値取得キー。 */
	private String tipKey;

	/** tip の設定状態。 */
	private boolean tipSetted = false;

	/** ＜b:multilistbox＞タグの disabled 属性。 */
	protected boolean disabled = false;

	/** disabled の設定状態。 */
	private boolean disabledSetted = false;

	/** ＜b:multilistbox＞タグの height 属性。 */
	protected String height;

	/** ＜b:multilistbox＞タグの height 属性の値取得キー。 */
	private String heightKey;

	/** height の設定状態。 */
	private boolean heightSetted = false;

	/** ＜b:multilistbox＞タグの width 属性。 */
	protected String width;

	/** ＜b:multilistbox＞タグの width 属性の値取得キー。 */
	private String widthKey;

	/** width の設定状態。 */
	private boolean widthSetted = false;

	/** ＜b:multilistbox＞タグの ordered 属性。 */
	protected boolean ordered = false;

	/** ordered の設定状態。 */
	private boolean orderedSetted = false;

	/** ＜b:multilistbox＞タグの overlapped 属性。 */
	protected boolean overlapped = false;

	/** overlapped の設定状態。 */
	private boolean overlappedSetted = false;

	/** ＜b:multilistbox＞タグの text 属性。 */
	protected String text;

	/** ＜b:multilistbox＞タグの text 属性の値取得キー。 */
	private String textKey;

	/** text の設定状態。 */
	private boolean textSetted = false;

	/** ＜b:multilistbox＞タグの urlBase 属性。 */
	protected String urlBase;

	/** ＜b:multilistbox＞タグの urlBase 属性の値取得キー。 */
	private String urlBaseKey;

	/** urlBase の設定状態。 */
	private boolean urlBaseSetted = false;

	/** ＜b:multilistbox＞タグの nameBase 属性。 */
	protected String nameBase;

	/** ＜b:multilistbox＞タグの nameBase 属性の値取得キー。 */
	private String nameBaseKey;

	/** nameBase の設定状態。 */
	private boolean nameBaseSetted = false;

	/** ＜b:multilistbox＞タグの type 属性。 */
	protected String type;

	/** ＜b:multilistbox＞タグの type 属性の値取得キー。 */
	private String typeKey;

	/** type の設定状態。 */
	private boolean typeSetted = false;

	/** 外観情報アクセス */
	protected MultiListBoxLook lookAccess;

	///////////////////////////////////////////////////////////////////////////
	// フラグメントライター生成メソッド
	///////////////////////////////////////////////////////////////////////////

	/**
	 * フラグメントライターを生成します。
	 * @param writerIF HTML出力ストリームラッパ
	 * @param dataModel データモデル
	 * @param look 外観情報アクセス
	 * @param numberer ユニーク番号ジェネレータ
	 * @return フラグメントライター
	 */
	protected MultiListBoxGUIFragmentWriter createGUIFragmentWriter(
		HTMLWriterIF writerIF,
		MultiListBoxDataModel dataModel,
		MultiListBoxLook   look,
		Numberer numberer)
	{
		// The writer is built once per doStartTag call, over that call's output wrapper and the
		// container's Numberer. Because the method is protected and not final, a subclass can
		// override it, but it must still return a MultiListBoxGUIFragmentWriter, since doEndTag
		// casts the stored writer back to that type.
		return new MultiListBoxGUIFragmentWriter(writerIF, dataModel, look, numberer);
	}

	/**
	 * <b:multilistbox>タグに対する『Start Tag』処理を定義します。
	 * <ol>
	 *   <li>プロパティの補正</li>
	 *   <li>プロパティのnullチェック</li>
	 *   <li>コンテナの取得チェック</li>
	 *   <li>データモデルの更新</li>
	 *   <li>フラグメントライターの生成</li>
	 *   <li>転送コンテナの生成</li>
	 *   <li>転送コンテナの登録</li>
	 * </ol>
	 * MultiListBoxBody&Itemタグの実行にあわせ、期待する出力を生成するための
	 * メソッドコールシーケンスを定義しています。
	 * </p>
	 * MultiListBoxHandlerBase.doStartTag -> MultiListBoxBodyHandler.doStartTag
	 * -> MultiListBoxItem{One}Handler.doStartTag -> MultiListBoxItem{One}Handler.doEndTag
	 * -> MultiListBoxBodyHandler.doEndTag -> MultiListBoxHandlerBase.doEndTag<br>
	 * 
	 * また、親子要素間でのデータのやりとりについても定義しています。
	 * Itemタグでは、親要素のBodyから<b>MultiListBoxDataModel</b>、<b>GUIFragmentWriter</b>
	 * を取得します。
	 * </p>
	 * MultiListBox -> MultiListBoxBody -> MultiListBoxItem{One}
	 * <ul>
	 *   <li>MultiListBox -> MultiListBoxBody</li>
	 * <dl>
	 *   <dt>doStartTag</dt><dd>転送コンテナに、データモデル、GUIFragmentWriterを設定します。</dd>
	 *   <dt>doEndTag</dt><dd>None</dd>
	 * </dl>
	 *   <li>MultiListBoxBody -> MultiListBoxItem{One}</li>
	 * <dl>
	 *   <dt>doStartTag</dt><dd>転送コンテナから１アイテムデータとGUIFragmentWriterを取得し、書き込みます。</dd>
	 *   <dt>doEndTag</dt><dd>None</dd>
	 * </dl>
	 * </ul>
	 * @return EVAL_BODY_INCLUDE
	 * @throws JspException タグ処理時（コンテナ除く）予期せぬエラーが発生
	 */
	public int doStartTag() throws JspException {

		// メソッド名定義
		final String methodName = "doStartTag";

		// トレースログ出力
		LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

		// Every failure in this block ends in a JspException, and the end-of-method trace log
		// below is written only when the block completes.
		try {
			// プロパティの補正
			StringResolver bundle = getStringResolver();
			// Both resolvers are fetched once and reused for all nine key corrections that follow.
			LocaleResolver locale = getLocaleResolver();

			// Each attribute is passed to correctStringKey with its *Key companion, and the
			// returned value overwrites the field. From here on, the null checks, updateDataModel
			// and the writer see only these corrected values.
			id = correctStringKey(id, idKey, locale, bundle);
			name = correctStringKey(name, nameKey, locale, bundle);
			tip = correctStringKey(tip, tipKey, locale, bundle);
			height = correctStringKey(height, heightKey, locale, bundle);
			width = correctStringKey(width, widthKey, locale, bundle);
			text = correctStringKey(text, textKey, locale, bundle);
			urlBase = correctStringKey(urlBase, urlBaseKey, locale, bundle);
			nameBase = correctStringKey(nameBase, nameBaseKey, locale, bundle);
			type = correctStringKey(type, typeKey, locale, bundle);

			// 属性のNullチェック
			if (id == null) {
				// Of the corrected attributes, only id, height and width are required here. A null
				// one is first traced with key E90004, then thrown as WcgAPDataException, which
				// the catch block below logs again before wrapping it.
				LoggerHolder.getLogger().printTraceMsg(
						CLASSNAME, methodName, "E90004", new Object[] { "id", "null"});
				throw new WcgAPDataException(
						CLASSNAME, methodName, "E90004", new Object[] { "id", "null"});
			}
			// The height check runs only after id has passed, so with both missing only the id
			// error is reported.
			if (height == null) {
				LoggerHolder.getLogger().printTraceMsg(
						CLASSNAME, methodName, "E90004", new Object[] { "height", "null"});
				throw new WcgAPDataException(
						CLASSNAME, methodName, "E90004", new Object[] { "height", "null"});
			}
			// The width check comes last; it is reached only when id and height are both non-null.
			if (width == null) {
				LoggerHolder.getLogger().printTraceMsg(
						CLASSNAME, methodName, "E90004", new Object[] { "width", "null"});
				throw new WcgAPDataException(
						CLASSNAME, methodName, "E90004", new Object[] { "width", "null"});
			}

			// The container comes from the request context rather than from a field. On success
			// the name "MultiListBox" is pushed onto its tag name stack, and doEndTag pops one
			// entry, so each start and end pair leaves the stack as it found it.
			RequestContextContainer container = this.getRequestContextContainer();

			// コンテナの取得チェック
			if (container == null) {
				LoggerHolder.getLogger().printTraceMsg(
						CLASSNAME, methodName, "E90004", new Object[] { "container", "null"});
				// The trace names "container" while the thrown exception's parameters name "Common
				// Tag"; both paths use key E90004.
				throw new WcgAPDataException(
						CLASSNAME, methodName, "E90004", new Object[] { "Common Tag", "null"});
			}
			
			// タグスタックに自身のタグ名を積む
			container.getTagNameStack().push("MultiListBox");

			// HTMLWriterIF のインスタンス生成
			TaglibHTMLWriterImpl writerIF =
				new TaglibHTMLWriterImpl(this.pageContext.getOut());

			// データモデルの生成
			MultiListBoxDataModel dataModel = (MultiListBoxDataModel)this.getDataModelInstance();
			// When getDataModelInstance yields null, a new MultiListBoxDataModel is used, so
			// updateDataModel never receives null. If that method returns some other type, the
			// cast fails with ClassCastException, which the generic catch reports as E90005.
			if (dataModel == null) {
				dataModel = new MultiListBoxDataModel();
			}

			// データモデルの更新
			LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
			// The model is updated before the writer is created, so the writer and the transit
			// container receive the already updated model. The call is bracketed by its own start
			// and end trace entries.
			this.updateDataModel(dataModel);
			LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);

			// フラグメントライターの生成
			MultiListBoxGUIFragmentWriter guiFragmentWriter =
				this.createGUIFragmentWriter(writerIF, dataModel, this.lookAccess, container.getNumberer());

			// 転送コンテナの生成
			TransitContainer transitContainer = new TransitContainer();
			// The writer and the model travel together in one TransitContainer, registered through
			// addMultiListBoxTransitContainer. After registration, the wrapper over
			// pageContext.getOut() is initialized, startMultiListBoxTag writes the opening markup
			// and the wrapper is finalized, so all opening output is done within this call.
			transitContainer.setGUIFragmentWriter(guiFragmentWriter);
			// doEndTag later retrieves this same object with peekMultiListBoxTransitContainer and
			// removes it with popMultiListBoxTransitContainer.
			transitContainer.setDataModel(dataModel);

			// 転送コンテナの登録
			container.getTransitContainerManager().addMultiListBoxTransitContainer(transitContainer);

			// 初期化設定を行う。
			writerIF.initialize();

			// START　MultiListBoxタグの出力
			guiFragmentWriter.startMultiListBoxTag();
		
			// 終了ルーチン呼び出し
			writerIF.finalize();
			
		//////////////////////////////////////////////////////////////////////
		// Exception ハンドリング！
		//////////////////////////////////////////////////////////////////////
		} catch (WcgException ce) {
			// ログ出力＆例外のスロー
			LoggerHolder.getLogger().printException(ce.get_className(),ce.get_methodName(),ce.get_key(),ce.get_params(),ce);
			// A WcgException already carries its own class name, method name, message key and
			// parameters, so it is logged with those rather than with this class's values.
			throw new JspException(ce);
		} catch (Exception e) {
			// Any other exception, such as a ClassCastException or a runtime failure from the
			// writer, is logged under this class with key E90005 and the class name as its
			// parameter.
			LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{CLASSNAME},e);
			throw new JspException(e);
		}

		// トレースログ出力
		LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);

		// 子供要素の評価を行うことを示す
		return EVAL_BODY_INCLUDE;
	}

	/**
	 * タグに対する『end
	 * Tag』処理を定義します。
	 * 
	 * @return EVAL_PAGE
	 * @throws JspException タグ処理時（コンテナ除く）予期せぬエラーが発生
	 */
	public int doEndTag() throws JspException {

		// メソッド名定義
		final String methodName = "doEndTag";

		// トレースログ出力
		LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

		// In order, the block pops the tag name and peeks the transit container that doStartTag
		// registered. It then rebinds that container's writer to a new TaglibHTMLWriterImpl over
		// the current pageContext.getOut(). It initializes the wrapper, writes the closing markup
		// with endMultiListBoxTag and finalizes. Only then does it pop the transit container, so
		// the container stays reachable until the closing markup is written.
		try {
			// The container is fetched again here, not kept from doStartTag. A null result
			// produces the same E90004 error as at start.
			RequestContextContainer container = this.getRequestContextContainer();

			// コンテナの取得チェック
			if (container == null) {
				LoggerHolder.getLogger().printTraceMsg(
						CLASSNAME, methodName, "E90004", new Object[] { "container", "null"});
				throw new WcgAPDataException(
						CLASSNAME, methodName, "E90004", new Object[] { "Common Tag", "null"});
			}
			
			// タグスタックから自身のタグ名を削除する
			container.getTagNameStack().pop();

			// 転送コンテナの取得
			TransitContainer transitContainer = container.getTransitContainerManager().peekMultiListBoxTransitContainer();

			// GUIフラグメントライターの取得
			MultiListBoxGUIFragmentWriter writerIF =
				(MultiListBoxGUIFragmentWriter)transitContainer.getGUIFragmentWriter();

			// HTMLWriterIF のインスタンス生成
			TaglibHTMLWriterImpl impl =
				new TaglibHTMLWriterImpl(this.pageContext.getOut());

			// GUIFragmentWriter の再設定
			writerIF.setHTMLWriterIF(impl);

			// 初期化設定を行う。
			impl.initialize();

			// END　MultiListBoxタグの出力
			writerIF.endMultiListBoxTag();
			
			// 終了ルーチン呼び出し
			impl.finalize();

			// コンテナの転送コンテナの削除
			container.getTransitContainerManager().popMultiListBoxTransitContainer();
			
		} catch (WcgException ce) {
			// Exception handling mirrors doStartTag: WcgException is logged with its own data, and
			// anything else, for example a NullPointerException when no transit container is
			// found, is logged as E90005. Both are wrapped in JspException.
			LoggerHolder.getLogger().printException(ce.get_className(),ce.get_methodName(),ce.get_key(),ce.get_params(),ce);
			throw new JspException(ce);
		} catch (Exception ex) {
			LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{CLASSNAME}, ex);
			throw new JspException(ex);
		}

		// トレースログ出力
		LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
		
		// EVAL_PAGE tells the JSP container to go on processing the rest of the page.
		return EVAL_PAGE;
	}

	///////////////////////////////////////////////////////////////////////////
	// 設定関連メソッド
	///////////////////////////////////////////////////////////////////////////

	/** String型定数 */
	static Class stringClass;
	/** boolean型定数 */
	static Class booleanClass;

	/**
	 * id がセットされます。
	 * @param id id
	 */
	public void setId(String id) {
		// methodName only labels the elParser call for logging.
		String methodName = "setId";
		// elParser receives the class name, the method name, a log label, the attribute name, the
		// raw value and the target type String, and its result is cast to String. The String class
		// is looked up on first use through classForName and cached in the static field.
		// Concurrent first calls may each look it up, but all store the same Class object.
		this.id = (String)elParser(CLASSNAME,
			methodName,
			createLogString(this.id, this.idKey, this.idSetted),
			"id",
			id,
			stringClass == null
			? (stringClass = MultiListBoxHandlerBase.classForName("java.lang.String"))
			: stringClass
		);
		// The flag is set whatever value elParser returned, so it records that the setter ran, not
		// that id is non-null.
		this.idSetted = true;
	}

	/**
	 * idKey がセットされます。
	 * @param idKey idKey
	 */
	public void setIdKey(String idKey) {
		String methodName = "setIdKey";
		// The log label is built from the current id state, and this setter writes only idKey,
		// leaving id itself to correctStringKey in doStartTag.
		this.idKey = (String)elParser(CLASSNAME,
			methodName,
			createLogString(this.id, this.idKey, this.idSetted),
			"idKey",
			idKey,
			stringClass == null
			? (stringClass = MultiListBoxHandlerBase.classForName("java.lang.String"))
			: stringClass
		);
		// Setting the key also marks id as set, so isIdSetted is true after either setId or
		// setIdKey. Every other String attribute and its *Key setter follow the same pattern.
		this.idSetted = true;
	}

	/**
	 * id が設定されているか確認します。
	 * @return idが設定されているか
	 */
	public boolean isIdSetted() {
		// Returns whether setId or setIdKey has run; it does not tell whether id is non-null.
		return this.idSetted;
	}

	/**
	 * name がセットされます。
	 * @param name name
	 */
	public void setName(String name) {
		String methodName = "setName";
		// As in every setter here, the log label comes from the id fields, so messages identify
		// the tag by its id. If setName runs before setId, the label is built from an unset id.
		this.name = (String)elParser(CLASSNAME,
			methodName,
			createLogString(this.id, this.idKey, this.idSetted),
			"name",
			name,
			stringClass == null
			? (stringClass = MultiListBoxHandlerBase.classForName("java.lang.String"))
			: stringClass
		);
		// This is independent of nameKey; the key setter below raises the same flag.
		this.nameSetted = true;
	}

	/**
	 * nameKey がセットされます。
	 * @param nameKey nameKey
	 */
	public void setNameKey(String nameKey) {
		String methodName = "setNameKey";
		// The raw key is stored here; doStartTag passes it with name to correctStringKey.
		this.nameKey = (String)elParser(CLASSNAME,
			methodName,
			createLogString(this.id, this.idKey, this.idSetted),
			"nameKey",
			nameKey,
			stringClass == null
			? (stringClass = MultiListBoxHandlerBase.classForName("java.lang.String"))
			: stringClass
		);
		this.nameSetted = true;
	}

	/**
	 * name が設定されているか確認します。
	 * @return nameが設定されているか
	 */
	public boolean isNameSetted() {
		// Returns true after either setName or setNameKey.
		return this.nameSetted;
	}

	/**
	 * object がセットされます。
	 * @param object object
	 */
	public void setObject(Object object) {
		// Only a ListBox is accepted; null also fails the instanceof test and takes the error
		// path.
		if (object instanceof ListBox) {
			this.object = (ListBox) object;
			// objectSetted becomes true only on this success path, so after a rejected value it
			// keeps its earlier state.
			this.objectSetted = true;
		}
		else {
			// ユーザの参照ＩＤがListBoxじゃない場合
			WcgInputDataException wcgInputDataException = new WcgInputDataException(
				CLASSNAME,
				"setObject",
				"E90007",
				new Object[] { createLogString(this.id, this.idKey, this.idSetted), "object", object });
			// The error uses key E90007, with the tag's log label, the attribute name and the
			// rejected value. It is logged here because the RuntimeException thrown next carries
			// no logging of its own.
			LoggerHolder.getLogger().printException(wcgInputDataException.get_className(),
				wcgInputDataException.get_methodName(),
				wcgInputDataException.get_key(),
				wcgInputDataException.get_params(),
				wcgInputDataException);
			// The setter declares no checked exceptions, so the failure is wrapped in an unchecked
			// RuntimeException.
			throw new RuntimeException(wcgInputDataException);
		}
	}

	/**
	 * object が設定されているか確認します。
	 * @return objectが設定されているか
	 */
	public boolean isObjectSetted() {
		// Reports only whether a ListBox was accepted; failed calls leave the flag as it was.
		return this.objectSetted;
	}

	/**
	 * tip がセットされます。
	 * @param tip tip
	 */
	public void setTip(String tip) {
		String methodName = "setTip";
		// tip is not among the attributes doStartTag requires, so it may stay null after
		// correction.
		this.tip = (String)elParser(CLASSNAME,
			methodName,
			createLogString(this.id, this.idKey, this.idSetted),
			"tip",
			tip,
			stringClass == null
			? (stringClass = MultiListBoxHandlerBase.classForName("java.lang.String"))
			: stringClass
		);
		this.tipSetted = true;
	}

	/**
	 * tipKey がセットされます。
	 * @param tipKey tipKey
	 */
	public void setTipKey(String tipKey) {
		String methodName = "setTipKey";
		// The key is kept raw until doStartTag resolves it together with tip.
		this.tipKey = (String)elParser(CLASSNAME,
			methodName,
			createLogString(this.id, this.idKey, this.idSetted),
			"tipKey",
			tipKey,
			stringClass == null
			? (stringClass = MultiListBoxHandlerBase.classForName("java.lang.String"))
			: stringClass
		);
		this.tipSetted = true;
	}

	/**
	 * tip が設定されているか確認します。
	 * @return tipが設定されているか
	 */
	public boolean isTipSetted() {
		// Returns true after either setTip or setTipKey.
		return this.tipSetted;
	}

	/**
	 * disabled がセットされます。
	 * @param disabled disabled
	 */
	public void setDisabled(Object disabled) {
		// Three cases. Boolean.TRUE is unboxed directly to true without calling elParser. The
		// String "true" goes through elParser with target type Boolean, and the result is cast to
		// Boolean and unboxed, so a non-Boolean result would throw ClassCastException. Integer 1,
		// or null, takes the error path with key E90004.
		if (disabled instanceof Boolean) {
			this.disabled = ((Boolean) disabled).booleanValue();
		} else if (disabled instanceof String) {
			String methodName = "setDisabled";
			// The Boolean class is looked up on first use and cached in booleanClass, just as
			// stringClass is for the String setters.
			this.disabled = ((Boolean)elParser(CLASSNAME,
			methodName,
			createLogString(this.id, this.idKey, this.idSetted),
			"disabled",
			(String) disabled,
			booleanClass == null
			? (booleanClass = MultiListBoxHandlerBase.classForName("java.lang.Boolean"))
			: booleanClass
			)
			).booleanValue();
		}
		else {
			// ユーザの参照ＩＤがBooleanでもStringでもない場合
			WcgInputDataException wcgInputDataException = new WcgInputDataException(
				CLASSNAME,
				"setDisabled",
				"E90004",
				new Object[] { createLogString(this.id, this.idKey, this.idSetted), "disabled", disabled });
			LoggerHolder.getLogger().printException(wcgInputDataException.get_className(),
				wcgInputDataException.get_methodName(),
				wcgInputDataException.get_key(),
				wcgInputDataException.get_params(),
				wcgInputDataException);
			// The error is wrapped in a RuntimeException; disabledSetted is left unchanged because
			// this throw skips the line below.
			throw new RuntimeException(wcgInputDataException);
		}
		// Reached only by the Boolean and String paths.
		this.disabledSetted = true;
	}

	/**
	 * disabled が設定されているか確認します。
	 * @return disabledが設定されているか
	 */
	public boolean isDisabledSetted() {
		// Returns true only after a setDisabled call was accepted.
		return this.disabledSetted;
	}

	/**
	 * height がセットされます。
	 * @param height height
	 */
	public void setHeight(String height) {
		String methodName = "setHeight";
		// After correctStringKey in doStartTag, height must be non-null or the tag fails with
		// E90004. So either this value or heightKey has to yield something.
		this.height = (String)elParser(CLASSNAME,
			methodName,
			createLogString(this.id, this.idKey, this.idSetted),
			"height",
			height,
			stringClass == null
			? (stringClass = MultiListBoxHandlerBase.classForName("java.lang.String"))
			: stringClass
		);
		this.heightSetted = true;
	}

	/**
	 * heightKey がセットされます。
	 * @param heightKey heightKey
	 */
	public void setHeightKey(String heightKey) {
		String methodName = "setHeightKey";
		// The key is kept raw until doStartTag resolves it together with height.
		this.heightKey = (String)elParser(CLASSNAME,
			methodName,
			createLogString(this.id, this.idKey, this.idSetted),
			"heightKey",
			heightKey,
			stringClass == null
			? (stringClass = MultiListBoxHandlerBase.classForName("java.lang.String"))
			: stringClass
		);
		this.heightSetted = true;
	}

	/**
	 * height が設定されているか確認します。
	 * @return heightが設定されているか
	 */
	public boolean isHeightSetted() {
		// Returns true after either setHeight or setHeightKey; doStartTag checks the corrected
		// value, not this flag.
		return this.heightSetted;
	}

	/**
	 * width がセットされます。
	 * @param width width
	 */
	public void setWidth(String width) {
		String methodName = "setWidth";
		// Like height, width is required: doStartTag rejects a null corrected width with E90004.
		this.width = (String)elParser(CLASSNAME,
			methodName,
			createLogString(this.id, this.idKey, this.idSetted),
			"width",
			width,
			stringClass == null
			? (stringClass = MultiListBoxHandlerBase.classForName("java.lang.String"))
			: stringClass
		);
		this.widthSetted = true;
	}

	/**
	 * widthKey がセットされます。
	 * @param widthKey widthKey
	 */
	public void setWidthKey(String widthKey) {
		String methodName = "setWidthKey";
		// The key is kept raw until doStartTag resolves it together with width.
		this.widthKey = (String)elParser(CLASSNAME,
			methodName,
			createLogString(this.id, this.idKey, this.idSetted),
			"widthKey",
			widthKey,
			stringClass == null
			? (stringClass = MultiListBoxHandlerBase.classForName("java.lang.String"))
			: stringClass
		);
		this.widthSetted = true;
	}

	/**
	 * width が設定されているか確認します。
	 * @return widthが設定されているか
	 */
	public boolean isWidthSetted() {
		// Returns true after either setWidth or setWidthKey.
		return this.widthSetted;
	}

	/**
	 * ordered がセットされます。
	 * @param ordered ordered
	 */
	public void setOrdered(Object ordered) {
		// Same three cases as setDisabled: a Boolean is used directly, a String is parsed to
		// Boolean through elParser, and any other value or null is logged with E90004 and thrown
		// as a RuntimeException.
		if (ordered instanceof Boolean) {
			this.ordered = ((Boolean) ordered).booleanValue();
		} else if (ordered instanceof String) {
			String methodName = "setOrdered";
			this.ordered = ((Boolean)elParser(CLASSNAME,
			methodName,
			createLogString(this.id, this.idKey, this.idSetted),
			"ordered",
			(String) ordered,
			booleanClass == null
			? (booleanClass = MultiListBoxHandlerBase.classForName("java.lang.Boolean"))
			: booleanClass
			)
			).booleanValue();
		}
		else {
			// ユーザの参照ＩＤがBooleanでもStringでもない場合
			WcgInputDataException wcgInputDataException = new WcgInputDataException(
				CLASSNAME,
				"setOrdered",
				"E90004",
				new Object[] { createLogString(this.id, this.idKey, this.idSetted), "ordered", ordered });
			LoggerHolder.getLogger().printException(wcgInputDataException.get_className(),
				wcgInputDataException.get_methodName(),
				wcgInputDataException.get_key(),
				wcgInputDataException.get_params(),
				wcgInputDataException);
			throw new RuntimeException(wcgInputDataException);
		}
		// Only the Boolean and String paths reach this line.
		this.orderedSetted = true;
	}

	/**
	 * ordered が設定されているか確認します。
	 * @return orderedが設定されているか
	 */
	public boolean isOrderedSetted() {
		// Returns true only after a setOrdered call was accepted.
		return this.orderedSetted;
	}

	/**
	 * overlapped がセットされます。
	 * @param overlapped overlapped
	 */
	public void setOverlapped(Object overlapped) {
		// Same three cases as setDisabled and setOrdered: a Boolean directly, a String through
		// elParser, and anything else raises E90004.
		if (overlapped instanceof Boolean) {
			this.overlapped = ((Boolean) overlapped).booleanValue();
		} else if (overlapped instanceof String) {
			String methodName = "setOverlapped";
			this.overlapped = ((Boolean)elParser(CLASSNAME,
			methodName,
			createLogString(this.id, this.idKey, this.idSetted),
			"overlapped",
			(String) overlapped,
			booleanClass == null
			? (booleanClass = MultiListBoxHandlerBase.classForName("java.lang.Boolean"))
			: booleanClass
			)
			).booleanValue();
		}
		else {
			// ユーザの参照ＩＤがBooleanでもStringでもない場合
			WcgInputDataException wcgInputDataException = new WcgInputDataException(
				CLASSNAME,
				"setOverlapped",
				"E90004",
				new Object[] { createLogString(this.id, this.idKey, this.idSetted), "overlapped", overlapped });
			LoggerHolder.getLogger().printException(wcgInputDataException.get_className(),
				wcgInputDataException.get_methodName(),
				wcgInputDataException.get_key(),
				wcgInputDataException.get_params(),
				wcgInputDataException);
			throw new RuntimeException(wcgInputDataException);
		}
		// Only the Boolean and String paths reach this line.
		this.overlappedSetted = true;
	}

	/**
	 * overlapped が設定されているか確認します。
	 * @return overlappedが設定されているか
	 */
	public boolean isOverlappedSetted() {
		// Returns true only after a setOverlapped call was accepted.
		return this.overlappedSetted;
	}

	/**
	 * text がセットされます。
	 * @param text text
	 */
	public void setText(String text) {
		String methodName = "setText";
		// text is optional here; doStartTag corrects it with textKey but does not require it.
		this.text = (String)elParser(CLASSNAME,
			methodName,
			createLogString(this.id, this.idKey, this.idSetted),
			"text",
			text,
			stringClass == null
			? (stringClass = MultiListBoxHandlerBase.classForName("java.lang.String"))
			: stringClass
		);
		this.textSetted = true;
	}

	/**
	 * textKey がセットされます。
	 * @param textKey textKey
	 */
	public void setTextKey(String textKey) {
		String methodName = "setTextKey";
		// The key is kept raw until doStartTag resolves it together with text.
		this.textKey = (String)elParser(CLASSNAME,
			methodName,
			createLogString(this.id, this.idKey, this.idSetted),
			"textKey",
			textKey,
			stringClass == null
			? (stringClass = MultiListBoxHandlerBase.classForName("java.lang.String"))
			: stringClass
		);
		this.textSetted = true;
	}

	/**
	 * text が設定されているか確認します。
	 * @return textが設定されているか
	 */
	public boolean isTextSetted() {
		// Returns true after either setText or setTextKey.
		return this.textSetted;
	}

	/**
	 * urlBase がセットされます。
	 * @param urlBase urlBase
	 */
	public void setUrlBase(String urlBase) {
		String methodName = "setUrlBase";
		// urlBase is optional; it is corrected with urlBaseKey in doStartTag.
		this.urlBase = (String)elParser(CLASSNAME,
			methodName,
			createLogString(this.id, this.idKey, this.idSetted),
			"urlBase",
			urlBase,
			stringClass == null
			? (stringClass = MultiListBoxHandlerBase.classForName("java.lang.String"))
			: stringClass
		);
		this.urlBaseSetted = true;
	}

	/**
	 * urlBaseKey がセットされます。
	 * @param urlBaseKey urlBaseKey
	 */
	public void setUrlBaseKey(String urlBaseKey) {
		String methodName = "setUrlBaseKey";
		// The key is kept raw until doStartTag resolves it together with urlBase.
		this.urlBaseKey = (String)elParser(CLASSNAME,
			methodName,
			createLogString(this.id, this.idKey, this.idSetted),
			"urlBaseKey",
			urlBaseKey,
			stringClass == null
			? (stringClass = MultiListBoxHandlerBase.classForName("java.lang.String"))
			: stringClass
		);
		this.urlBaseSetted = true;
	}

	/**
	 * urlBase が設定されているか確認します。
	 * @return urlBaseが設定されているか
	 */
	public boolean isUrlBaseSetted() {
		// Returns true after either setUrlBase or setUrlBaseKey.
		return this.urlBaseSetted;
	}

	/**
	 * nameBase がセットされます。
	 * @param nameBase nameBase
	 */
	public void setNameBase(String nameBase) {
		String methodName = "setNameBase";
		// nameBase is optional; it is corrected with nameBaseKey in doStartTag.
		this.nameBase = (String)elParser(CLASSNAME,
			methodName,
			createLogString(this.id, this.idKey, this.idSetted),
			"nameBase",
			nameBase,
			stringClass == null
			? (stringClass = MultiListBoxHandlerBase.classForName("java.lang.String"))
			: stringClass
		);
		this.nameBaseSetted = true;
	}

	/**
	 * nameBaseKey がセットされます。
	 * @param nameBaseKey nameBaseKey
	 */
	public void setNameBaseKey(String nameBaseKey) {
		String methodName = "setNameBaseKey";
		// The key is kept raw until doStartTag resolves it together with nameBase.
		this.nameBaseKey = (String)elParser(CLASSNAME,
			methodName,
			createLogString(this.id, this.idKey, this.idSetted),
			"nameBaseKey",
			nameBaseKey,
			stringClass == null
			? (stringClass = MultiListBoxHandlerBase.classForName("java.lang.String"))
			: stringClass
		);
		this.nameBaseSetted = true;
	}

	/**
	 * nameBase が設定されているか確認します。
	 * @return nameBaseが設定されているか
	 */
	public boolean isNameBaseSetted() {
		// Returns true after either setNameBase or setNameBaseKey.
		return this.nameBaseSetted;
	}

	/**
	 * type がセットされます。
	 * @param type type
	 */
	public void setType(String type) {
		String methodName = "setType";
		// type is optional; it is corrected with typeKey in doStartTag.
		this.type = (String)elParser(CLASSNAME,
			methodName,
			createLogString(this.id, this.idKey, this.idSetted),
			"type",
			type,
			stringClass == null
			? (stringClass = MultiListBoxHandlerBase.classForName("java.lang.String"))
			: stringClass
		);
		this.typeSetted = true;
	}

	/**
	 * typeKey がセットされます。
	 * @param typeKey typeKey
	 */
	public void setTypeKey(String typeKey) {
		String methodName = "setTypeKey";
		// The key is kept raw until doStartTag resolves it together with type.
		this.typeKey = (String)elParser(CLASSNAME,
			methodName,
			createLogString(this.id, this.idKey, this.idSetted),
			"typeKey",
			typeKey,
			stringClass == null
			? (stringClass = MultiListBoxHandlerBase.classForName("java.lang.String"))
			: stringClass
		);
		this.typeSetted = true;
	}

	/**
	 * type が設定されているか確認します。
	 * @return typeが設定されているか
	 */
	public boolean isTypeSetted() {
		// Returns true after either setType or setTypeKey.
		return this.typeSetted;
	}

	/**
	 * 外観情報アクセスがセットされます。
	 * @param lookParam 外観情報アクセス
	 */
	public void setLook(Object lookParam) {
		// Only a MultiListBoxLook is accepted, and no flag records the call. If setLook never
		// runs, lookAccess is passed to createGUIFragmentWriter as whatever value it holds.
		if (lookParam instanceof MultiListBoxLook) {
			this.lookAccess = (MultiListBoxLook)lookParam;
		} else {
			// Unlike the other setters, this error carries no id-based log label, only the
			// attribute name and the rejected value, with key E90007.
			WcgInputDataException wcgInputDataException = new WcgInputDataException(
				CLASSNAME,
				"setLook",
				"E90007",
				new Object[] { "look", lookParam });
			LoggerHolder.getLogger().printException(wcgInputDataException.get_className(),
				wcgInputDataException.get_methodName(),
				wcgInputDataException.get_key(),
				wcgInputDataException.get_params(),
				wcgInputDataException);
			// lookAccess keeps its previous value when the argument is rejected.
			throw new RuntimeException(wcgInputDataException);
		}
	}

	/**
	 * It turns the checked ClassNotFoundException into a NoClassDefFoundError, so the setters'
	 * ternary expressions can call it inline without a try block.
	 */
	static Class classForName(final String name)
	{
		try {
			// In this class it is only called with java.lang.String and java.lang.Boolean.
			return Class.forName(name);
		}
		catch (final java.lang.ClassNotFoundException  classNotFoundException) {
			// Only the message of the ClassNotFoundException is carried over; the exception itself
			// is not attached as a cause.
			throw new java.lang.NoClassDefFoundError(classNotFoundException.getMessage());
		}
	}
}
