/*
 * Renders the opening and closing markup of a dialog message that can wrap body content. Setters
 * store icon, comment, description and progress-bar text, each directly or as a string key, plus a
 * look object. doStartTag resolves the keys, pushes "DialogMessage" onto the request's tag-name
 * stack, obtains or creates a model, fills it through the subclass's updateDataModel and wraps
 * model and writer in a new transit container that is registered with the request. doEndTag pops
 * the tag-name stack, peeks that same transit container, writes the closing markup and then
 * removes the container, so start and end must run as a pair.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.loading;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.loading.DialogMessageGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.loading.DialogMessageLook;
import jp.co.elbelio.soft.sed.common.component.model.loading.DialogMessageDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

public abstract class DialogMessageHandlerBase extends HandlerBase
{
	/**
	 * Class name used in log entries and exceptions raised from this base class.
	 */
	static private final String CLASSNAME = "DialogMessageHandlerBase";

  // = 変数 =

  /**
   * 表示するアイコン
   */
	protected String icon;

	/**
	 * Key form of icon; doStartTag resolves icon and iconKey together through correctStringKey and
	 * stores the result in icon.
	 */
	private String  iconKey;

	/**
	 * True after setIcon or setIconKey; both share the flag.
	 */
	private boolean iconSetted = false;

  /**
   * 表示するコメント
   */
	protected String comment;

	/**
	 * Key form of comment, resolved together with comment.
	 */
	private String  commentKey;

	/**
	 * Set by either comment setter.
	 */
	private boolean commentSetted = false;

  /**
   * 表示する説明文
   */
	protected String description;

	/**
	 * Key form of description, resolved together with description.
	 */
	private String  descriptionKey;

	/**
	 * Set by either description setter.
	 */
	private boolean descriptionSetted = false;

  /**
   * プログレスバーに表示する％
   */
	protected String progressBar;

	/**
	 * Key form of progressBar, resolved together with progressBar.
	 */
	private String  progressBarKey;

	/**
	 * Set by either progress-bar setter.
	 */
	private boolean progressBarSetted = false;

  /**
   * ルック情報
   */
	protected DialogMessageLook lookAccess;

  // = 実装 =

	protected DialogMessageGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF htmlWriterIf, DialogMessageDataModel dataModelAccess, DialogMessageLook lookAccess, Numberer numberer)
  {
		// Called once per start tag with the request's Numberer; the look passed in is whatever
		// setLook stored, or null if it was never called.
		return new DialogMessageGUIFragmentWriter(htmlWriterIf, dataModelAccess, lookAccess, numberer);
  }


  /**
   * タグの開始時の処理を実行する．<br>
   * <ul>
   *  <li>容器を得て，自身のタグ名をスタックに積む．</li>
   *  <li>dataModelが空ならば作成．</li>
   *  <li>updateDataModel()をコールしてdataModel情報の更新を行う．</li>
   *  <li>容器{@link TransitContainer}を新たに作成し，GUIフラグメント生成クラスとdataModelを設定し，
   *    {@link RequestContextContainer#getTransitContainerManager() getTransitContainerManager()}からの
   *    返値に追加する．</li>
   *  <li>{@link DialogMessageGUIFragmentWriter#startDialogMessageTag() startDialogMessageTag()}をコールする．</li>
   * </ul>
   * @return 常にEVAL_BODY_INCLUDE.
   */
  public int doStartTag() throws JspException
  {
    final String methodName = "doStartTag";

    // 処理開始ログ出力
    LoggerHolder.getLogger().printStartMethod(
      CLASSNAME, methodName, "I90000", null);

    try
    {
      // 文字列キーの指定の解決
      StringResolver stringResolver = getStringResolver();
      LocaleResolver localeResolver = getLocaleResolver();

      // All four fields are resolved before the model is updated, so updateDataModel copies the
      // resolved strings rather than the raw attributes.
      this.icon = correctStringKey(this.icon, this.iconKey, localeResolver, stringResolver);
      this.comment = correctStringKey(this.comment, this.commentKey, localeResolver, stringResolver);
      this.description = correctStringKey(this.description, this.descriptionKey, localeResolver, stringResolver);
      this.progressBar = correctStringKey(this.progressBar, this.progressBarKey, localeResolver, stringResolver);

      // コンテナ取得
      RequestContextContainer container = getRequestContextContainer();

      // コンテナがない場合エラーにする
      if (container == null) {
        // トレースログ出力
        LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] { "container", "null"});
        // エラーをスローする
        throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { "Common Tag", "null" });
      }

      // タグ名をスタックに積む
      container.getTagNameStack().push("DialogMessage");

      // Viewのレンダリング処理開始
      TaglibHTMLWriterImpl htmlWriter = new TaglibHTMLWriterImpl(pageContext.getOut());

      // DataModel 存在チェック．
      DialogMessageDataModel dataModel = (DialogMessageDataModel) getDataModelInstance();
      // When getDataModelInstance gives no model, a fresh empty one is used, so updateDataModel
      // always receives a DialogMessageDataModel here.
      if (dataModel == null) {
        dataModel = new DialogMessageDataModel();
      }

      // The update is logged as a separate method span inside doStartTag.
      LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);

      // タグの属性値からDataModelの値を更新
      // 属性値からのデータ設定がここで完了
      updateDataModel(dataModel);

      LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);

      // GUIフラグメント作成
      DialogMessageGUIFragmentWriter guiFragmentWriter = createGUIFragmentWriter(htmlWriter, dataModel, lookAccess, container.getNumberer());

    // トランジットコンテナを生成し、GUIフラグメントとDataModelを格納する．
      TransitContainer dialogMessageTransitContainer = new TransitContainer();

    // GUIフラグメントをセット
      dialogMessageTransitContainer.setGUIFragmentWriter(guiFragmentWriter);
      // DataModelをセット
      dialogMessageTransitContainer.setDataModel(dataModel);

      // Registering the container here keeps it available from the start tag through the body to
      // doEndTag, which finds it with peekDialogMessageTransitContainer.
      container.getTransitContainerManager().addDialogMessageTransitContainer(dialogMessageTransitContainer);

      // 開始タグ出力処理
      htmlWriter.initialize();
      // The opening markup is written only after the container is registered, between initialize
      // and finalize of the HTML writer.
      guiFragmentWriter.startDialogMessageTag();
      htmlWriter.finalize();
    }
    catch (WcgException ce) {
      // エラーログ出力
      LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
      // エラースロー
      throw new JspException(ce);
    }
    catch (Exception e) {
      // 予期せぬエラー
      LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[] { CLASSNAME }, e);
      // エラースロー
      throw new JspException(e);
    }

    // 処理終了ログ出力
    LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);

    // タグ本文の処理へ
    return Tag.EVAL_BODY_INCLUDE;
  }

  /**
   * タグの終了時処理を行う．
   * <ul>
   *  <li>容器を得て，タグ名のスタックをポップする．</li>
   *  <li>{@link DialogMessageGUIFragmentWriter#endDialogMessageTag() endDialogMessageTag()}をコールする．</li>
   *  <li>開始時に生成したトランジットコンテナを容器からポップする．</li>
   * </ul>
   * @return 常に{@link javax.servlet.jsp.tagext.Tag#EVAL_PAGE EVAL_PAGE}を返す．
   */
	public int doEndTag() throws JspException {
    final String methodName = "doEndTag";

    // 処理開始ログ出力
    LoggerHolder.getLogger().printStartMethod(
            CLASSNAME, methodName, "I90000", null);

    // Unlike the start tag, the end tag first pops the tag-name stack and only then writes output.
    try {
      // コンテナを取得
      RequestContextContainer container = getRequestContextContainer();

      // コンテナ存在チェック
      if (container != null) {
        // コンテナからスタックを削除
        container.getTagNameStack().pop();
      }
      else {
        // トレースログ出力
        LoggerHolder.getLogger().printTraceMsg(
                CLASSNAME, methodName, "E90004", new Object[] { "container", "null" });

        // エラースロー
        throw new WcgAPDataException(
                CLASSNAME, methodName, "E90004", new Object[] { "Common Tag", "null" });
      }

      // Viewのレンダリング処理開始
      TransitContainer dialogMessageTransitContainer = container.getTransitContainerManager().peekDialogMessageTransitContainer();
      // The cast relies on doStartTag having stored a DialogMessageGUIFragmentWriter in this
      // container.
      DialogMessageGUIFragmentWriter guiFragmentWriter = (DialogMessageGUIFragmentWriter) dialogMessageTransitContainer.getGUIFragmentWriter();
      TaglibHTMLWriterImpl htmlWriter = new TaglibHTMLWriterImpl(pageContext.getOut());
      // A new HTML writer over the current page output replaces the one given at start, so the
      // closing markup goes to the JspWriter current at the end tag.
      guiFragmentWriter.setHTMLWriterIF(htmlWriter);

      // 終了タグ出力処理
      htmlWriter.initialize();
      guiFragmentWriter.endDialogMessageTag();
      htmlWriter.finalize();

      // Removed only after the end tag is written, so the peek above and this pop act on the same
      // container.
      container.getTransitContainerManager().popDialogMessageTransitContainer();
    }
    catch (WcgException ce) {
      // エラーログ出力
      LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);

      // エラースロー
      throw new JspException(ce);
    }
    catch (Exception e) {
      // 予期せぬエラー
      LoggerHolder.getLogger().printException(
              CLASSNAME, methodName, "E90005", new Object[] { CLASSNAME }, e);

      // エラースロー
      throw new JspException(e);
    }

    // 処理終了ログ出力
    LoggerHolder.getLogger().printEndMethod(
            CLASSNAME, methodName, "I90001", null);

    // Lets the rest of the page continue to be evaluated.
    return Tag.EVAL_PAGE;
  }

  // = Set *** 属性 =

  /**
   * icon属性で配置するアイコンを指定する．
   */
  public void setIcon(String icon) {
    // Converted through elParser with the cached String class; an empty log context is passed
    // because this tag has no id to report.
    this.icon = (String)elParser(
            CLASSNAME, "setIcon",
            "",
            "icon", icon,
            stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
    this.iconSetted = true;
  }

  /**
   * iconKeyで配置するアイコンを指定する．<br>
   * @param iconKey 文字列収容クラスへのキー．
   */
  public void setIconKey(String iconKey) {
    this.iconKey = (String)elParser(
            CLASSNAME, "setIconKey",
            "",
            "iconKey", iconKey,
            stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
    // Shares iconSetted with setIcon, so isIconSetted is true for either form.
    this.iconSetted = true;
  }


  /**
   * icon属性もしくはiconKey属性が設定されたかを示す．
   * @return icon/iconKey属性があればtrue．
   */
  public boolean isIconSetted() {return this.iconSetted;}


  /**
   * comment属性により表示するコメントを指定する．
   */
  public void setComment(String comment) {
    this.comment = (String)elParser(
            CLASSNAME, "setComment",
            "",
            "comment", comment,
            stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
    this.commentSetted = true;
  }

  /**
   * commentKey属性により表示するコメントを指定する．
   * @param commentKey 文字列収容クラスへのキー．
   */
  public void setCommentKey(String commentKey) {
    this.commentKey = (String)elParser(
            CLASSNAME, "setCommentKey",
            "",
            "commentKey", commentKey,
            stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
    // Shares commentSetted with setComment.
    this.commentSetted = true;
  }

  /**
   * comment属性もしくはcommentKey属性が設定されたかを示す．
   * @return comment/commentKey属性があればtrue．
   */
  public boolean isCommentSetted() {return this.commentSetted;}


  /**
   * description属性により表示する説明文を指定する．
   */
  public void setDescription(String description) {
    this.description = (String)elParser(
            CLASSNAME, "setDescription",
            "",
            "description", description,
            stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
    this.descriptionSetted = true;
  }

  /**
   * descriptionKey属性により表示する説明文を指定する．
   * @param descriptionKey 文字列収容クラスへのキー．
   */
  public void setDescriptionKey(String descriptionKey) {
    this.descriptionKey = (String)elParser(
            CLASSNAME, "setDescriptionKey",
            "",
            "descriptionKey", descriptionKey,
            stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
    // Shares descriptionSetted with setDescription.
    this.descriptionSetted = true;
  }

  /**
   * description属性もしくはdescriptionKey属性が設定されたかを示す．
   * @return description/descriptionKey属性があればtrue．
   */
  public boolean isDescriptionSetted() {return this.descriptionSetted;}


  /**
   * progressBar属性により表示するプログレスバーの％表示を指定する．
   */
  public void setProgressBar(String progressBar) {
    this.progressBar = (String)elParser(
            CLASSNAME, "setProgressBar",
            "",
            "progressBar", progressBar,
            stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
    this.progressBarSetted = true;
  }

  /**
   * progressBarKey属性により表示するプログレスバーの％表示を指定する．
   * @param progressBarKey 文字列収容クラスへのキー．
   */
  public void setProgressBarKey(String progressBarKey) {
    this.progressBarKey = (String)elParser(
            CLASSNAME, "setProgressBarKey",
            "",
            "progressBarKey", progressBarKey,
            stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
    // Shares progressBarSetted with setProgressBar.
    this.progressBarSetted = true;
  }

  /**
   * progressBar属性もしくはprogressBarKey属性が設定されたかを示す．
   * @return progressBar/progressBarKey属性があればtrue．
   */
  public boolean isProgressBarSetted() {return this.progressBarSetted;}


  /**
   * lookの設定をするためのメソッドです．
   * (look属性が指定された場合に呼び出されます)<br>
   * {@link DialogMessageLook}以外が指定された場合はエラーとします．
   * @param look ルック
   */
  public void setLook(Object look)
  {
    // Only a DialogMessageLook is kept; null fails the instanceof test and is rejected like any
    // other type.
    if (look instanceof DialogMessageLook) {
      this.lookAccess = (DialogMessageLook)look;
    }
    else {
      WcgInputDataException ce =
            new WcgInputDataException(
              CLASSNAME,
              "setLook",
              "E90007",
              new Object[] {"look", look});

      LoggerHolder.getLogger().printException(
          ce.get_className(),
          ce.get_methodName(),
          ce.get_key(),
          ce.get_params(),
          ce);

      // Rejection is logged with key E90007, then rethrown unchecked because the setter declares
      // no exceptions.
      throw new RuntimeException(ce);
    }
  }

	/**
	 * Lazily cached String class, filled by the first setter call and shared by all instances.
	 */
	static Class stringClass;
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // ClassNotFoundException becomes an unchecked NoClassDefFoundError so the setters need no
      // throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
