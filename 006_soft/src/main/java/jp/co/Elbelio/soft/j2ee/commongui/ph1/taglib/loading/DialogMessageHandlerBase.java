/*
 * Tag handler that writes the opening and closing HTML of a dialog message. doStartTag passes the
 * icon, comment, description and progress bar values through correctStringKey with their keys and
 * pushes "DialogMessage" on the request container's tag name stack. It then fills the data model
 * through the subclass's updateDataModel and writes the opening markup with a fragment writer. The
 * writer and model are stored in a transit container so that doEndTag can retrieve the writer,
 * give it a new HTMLWriterIF, write the closing markup, and pop both the stack entry and the
 * transit container. Both methods log failures and rethrow them as JspException.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.loading;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.loading.DialogMessageGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.loading.DialogMessageLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.loading.DialogMessageDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

/**
 * ダイアログメッセージタグハンドラークラス。
 */
public abstract class DialogMessageHandlerBase extends HandlerBase {
	/**
	 * Source class name used in every log entry and exception this handler creates.
	 */
	final String className = "DialogMessageHandlerBase";

  /**
   * GUI部品writerクラスを生成します。
   *
   * @param f_writerIF HTMLWriterIFのインスタンス
   * @param f_dataModel タグに対応するデータモデルのインスタンス
   * @param f_look タグに対応するルックのインスタンス
   * @param f_numberer Numbererのインスタンス
   *
   * @return dialogMessageGUIFragmentWriterのインスタンス
   */
  protected DialogMessageGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF f_writerIF, DialogMessageDataModel f_dataModel, DialogMessageLook f_look, Numberer f_numberer){
    // doStartTag calls this once per tag. Because doEndTag reuses the writer stored in the transit
    // container, the writer returned here renders both the opening and the closing markup.
    return new DialogMessageGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);
  }

  /**
   * ダイアログメッセージの開始タグの出力を行います。<BR>
   * @return 処理状態を表すint値
   * @throws JspException
   */
  public int doStartTag()
    throws JspException
  {
    final String methodName = "doStartTag";
    LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);
    try{
      // プロパティ値のString解決
      StringResolver stringResolver = getStringResolver();
      LocaleResolver localeResolver = getLocaleResolver();
      // Each text attribute is replaced by the result of correctStringKey, given its literal value
      // and its key. This must happen before updateDataModel below, which copies these fields into
      // the model.
      m_icon = correctStringKey(m_icon, m_iconKey,
                                         localeResolver, stringResolver);
      m_comment = correctStringKey(m_comment, m_commentKey,
                                         localeResolver, stringResolver);
      m_description = correctStringKey(m_description, m_descriptionKey,
                                         localeResolver, stringResolver);
      m_progressBar = correctStringKey(m_progressBar, m_progressBarKey,
                                         localeResolver, stringResolver);
      // コンテナ取得
      RequestContextContainer container = getRequestContextContainer();
      // Without a request context there is no tag stack, numberer or transit manager. The
      // ChicAPDataException is caught below, logged and rethrown as JspException.
      if(container == null){
        LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[]{"container", null});
        throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[]{"Common Tag", null});
      }
      // タグ名スタック操作
      container.getTagNameStack().push("DialogMessage");
      // HTMLWriterIF作成
      TaglibHTMLWriterImpl writer = new TaglibHTMLWriterImpl(pageContext.getOut());
      // データモデル取得
      DialogMessageDataModel dataModel = (DialogMessageDataModel)getDataModelInstance();
      // If no model instance is available, an empty model is used instead, so updateDataModel
      // always receives an object to fill.
      if(dataModel == null){
        dataModel = new DialogMessageDataModel();
      }
      LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
      updateDataModel(dataModel);
      LoggerHolder.getLogger().printEndMethod(className,"updateDataModel", "KEHG90001-I", null);
      // GUI部品writer作成
      DialogMessageGUIFragmentWriter fragmentWriter = createGUIFragmentWriter(writer, dataModel, m_look, container.getNumberer());
      // TransitContainer作成
      TransitContainer transitContainer = new TransitContainer();
      // doEndTag runs in a separate call, so the writer and model are kept here. doEndTag reads
      // them back with peek and then removes them with pop.
      transitContainer.setGUIFragmentWriter(fragmentWriter);
      transitContainer.setDataModel(dataModel);
      container.getTransitContainerManager().addDialogMessageTransitContainer(transitContainer);
      // HTML出力
      writer.initialize();
      // The opening markup is written between initialize and finalize of the HTMLWriterIF created
      // for this call.
      fragmentWriter.startDialogMessageTag();
      writer.finalize();
    }catch(ChicException ce){
      // A ChicException carries its own source class, method, message key and parameters, so those
      // are logged rather than this method's.
      LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
      throw new JspException(ce);
    }catch(Exception e){
      // Any other exception is logged under KEHG90005-E with this class name and the cause
      // attached.
      LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[]{"DialogMessageHandlerBase"}, e);
      throw new JspException(e);
    }
    LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
    // EVAL_BODY_INCLUDE makes the JSP container write the tag body directly to the output, between
    // the opening and closing markup.
    return EVAL_BODY_INCLUDE;
  }

  /**
   * ダイアログメッセージの終了タグの出力を行います。<BR>
   * @return 処理状態を表すint値
   * @throws JspException
   */
  public int doEndTag()
    throws JspException
  {
    final String methodName = "doEndTag";
    LoggerHolder.getLogger().printStartMethod(className, methodName,"KEHG90000-I",  null);
    try{
      // コンテナ取得
      RequestContextContainer container = getRequestContextContainer();
      // Same check as in doStartTag, because the end tag also needs the tag stack and the transit
      // manager.
      if(container == null){
		LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[]{"container", null});
		throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[]{"Common Tag", null});
      }
      // タグ名スタック操作
      container.getTagNameStack().pop();
      // TransitContainer取得
      TransitContainer transitContainer = container.getTransitContainerManager().peekDialogMessageTransitContainer();
      // The writer created in doStartTag keeps its data model and look. Before it writes the
      // closing markup, it gets a new HTMLWriterIF that wraps the current pageContext output.
      DialogMessageGUIFragmentWriter fragmentWriter = (DialogMessageGUIFragmentWriter)transitContainer.getGUIFragmentWriter();
      //HTMLWriterIF作成
      TaglibHTMLWriterImpl writer = new TaglibHTMLWriterImpl(pageContext.getOut());
    // HTMLWriterIFを設定
      fragmentWriter.setHTMLWriterIF(writer);
      // HTML出力
      writer.initialize();
      // Closing markup is written before the transit container is popped, so the container stays
      // registered while output is produced.
      fragmentWriter.endDialogMessageTag();
      writer.finalize();
      // TransitContainerから削除
      container.getTransitContainerManager().popDialogMessageTransitContainer();
    }catch(ChicException ce){
      LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
      throw new JspException(ce);
    }catch(Exception e){
      LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[]{"DialogMessageHandlerBase" }, e);
      throw new JspException(e);
    }
    LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
    // EVAL_PAGE tells the JSP container to continue processing the rest of the page.
    return EVAL_PAGE;
  }

  /**
   * アイコンを設定します。
   * @param f_icon アイコン
   */
  public void setIcon(String f_icon){
    // The attribute is passed to elParser under the name "icon" and the result is cast to String.
    // Either this setter or setIconKey sets the flag, so isIconSetted is true when either form was
    // given.
    m_icon = (String)elParser("icon", f_icon, String.class);
    m_iconSetted = true;
  }

  protected String m_icon;

  /**
   * アイコンのキーを設定します。
   * @param f_iconKey アイコンのキー
   */
  public void setIconKey(String f_iconKey){
    m_iconKey = (String)elParser("iconKey", f_iconKey, String.class);
    m_iconSetted = true;
  }
  public boolean isIconSetted(){
    return m_iconSetted;
  }
  /**
   * Starts false and is never reset in this class.
   */
  private boolean m_iconSetted = false;

  /**
   * Read only by doStartTag, which passes it to correctStringKey together with m_icon.
   */
  private String m_iconKey;

  /**
   * コメントを設定します。
   * @param f_comment コメント
   */
  public void setComment(String f_comment){
    // Same pattern as setIcon: elParser evaluates the value, and this setter or setCommentKey sets
    // m_commentSetted.
    m_comment = (String)elParser("comment", f_comment, String.class);
    m_commentSetted = true;
  }

  protected String m_comment;

  /**
   * コメントのキーを設定します。
   * @param f_commentKey コメントのキー
   */
  public void setCommentKey(String f_commentKey){
    m_commentKey = (String)elParser("commentKey", f_commentKey, String.class);
    m_commentSetted = true;
  }
  public boolean isCommentSetted(){
    return m_commentSetted;
  }
  private boolean m_commentSetted = false;

  /**
   * Used only as the key argument to correctStringKey for m_comment.
   */
  private String m_commentKey;

  /**
   * 説明を設定します。
   * @param f_description 説明
   */
  public void setDescription(String f_description){
    // Evaluated under the name "description". This setter and setDescriptionKey share one flag.
    m_description = (String)elParser("description", f_description, String.class);
    m_descriptionSetted = true;
  }

  protected String m_description;

  /**
   * 説明のキーを設定します。
   * @param f_descriptionKey 説明のキー
   */
  public void setDescriptionKey(String f_descriptionKey){
    m_descriptionKey = (String)elParser("descriptionKey", f_descriptionKey, String.class);
    m_descriptionSetted = true;
  }
  public boolean isDescriptionSetted(){
    return m_descriptionSetted;
  }
  private boolean m_descriptionSetted = false;

  /**
   * Used only as the key argument to correctStringKey for m_description.
   */
  private String m_descriptionKey;

  /**
   * プログレスバーの説明を設定します。
   * @param f_progressBar プログレスバーの説明
   */
  public void setProgressBar(String f_progressBar){
    // Evaluated under the name "progressBar". This setter and setProgressBarKey share
    // m_progressBarSetted.
    m_progressBar = (String)elParser("progressBar", f_progressBar, String.class);
    m_progressBarSetted = true;
  }

  protected String m_progressBar;

  /**
   * プログレスバーの説明のキーを設定します。
   * @param f_progressBarKey プログレスバーの説明のキー
   */
  public void setProgressBarKey(String f_progressBarKey){
    m_progressBarKey = (String)elParser("progressBarKey", f_progressBarKey, String.class);
    m_progressBarSetted = true;
  }
  public boolean isProgressBarSetted(){
    return m_progressBarSetted;
  }
  private boolean m_progressBarSetted = false;

  /**
   * Used only as the key argument to correctStringKey for m_progressBar.
   */
  private String m_progressBarKey;

  /**
   * タグに対応するルックのインスタンスを設定します。
   *
   * @param f_look タグに対応するルックのインスタンス
   */
  public void setLook(Object f_look){
    final String methodName = "setLook";
    // Accepts either a DialogMessageLook or a String that elParser converts to a
    // DialogMessageLook. Any other value, including null, is logged and thrown as a
    // RuntimeException wrapping a ChicAPDataException.
    if(f_look instanceof DialogMessageLook){
      m_look = (DialogMessageLook)f_look;
    }else if(f_look instanceof String){
      m_look = (DialogMessageLook)elParser("look", (String)f_look, DialogMessageLook.class);
    }else{
      ChicAPDataException cadEx
	= new ChicAPDataException(className, methodName, "KEHG90004-E",
                                  new Object[] {"look", f_look});
		LoggerHolder.getLogger().printException(cadEx.get_className(), cadEx.get_methodName(), cadEx.get_key(), cadEx.get_params(), null);
    throw new RuntimeException(cadEx);
    }
  }

  /**
   * Passed to createGUIFragmentWriter in doStartTag. The value held at the start tag is the one
   * the writer uses for both the opening and the closing markup.
   */
  protected DialogMessageLook m_look;
}
