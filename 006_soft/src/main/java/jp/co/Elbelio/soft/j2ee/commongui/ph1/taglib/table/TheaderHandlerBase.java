/*
 * Handles the Theader tag inside a defined table. The start tag resolves the lockColspan
 * attribute, checks that a Table tag is open and pushes "Theader" on the shared tag name stack. It
 * then lets the subclass update the table data model and writes the header's opening markup. The
 * end tag pops the stack and writes the closing markup. Both tag methods reach the data model and
 * the fragment writer through the defining table's transit container in the request context
 * container, and any failure is logged and rethrown as a JspException.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.table.DefineTableGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.table.DefineTableLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

/**
 * Theaderタグハンドラです。<br />
 *
 * <ul>
 * 	<li>doStartTag                                          : 開始タグ処理を行います。</li>
 * 	<li>doEndTag                                            : 終了タグ処理を行います。</li>
 * 	<li>updateDataModel                                     : データモデル更新処理を行います。</li>
 * </ul>
 *
 *
 **/
public abstract class TheaderHandlerBase
  extends HandlerBase
{
  // ログ出力用クラス名
  final String className = "TheaderHandlerBase";





  // << インスタンス変数 >>
  protected String m_lockColspan;
  /**
   * Key used with the string and locale resolvers in doStartTag to correct m_lockColspan; either
   * setter marks the lockColspan attribute as set.
   */
  private String m_lockColspanKey;
  /**
   * Becomes true once setLockColspan or setLockColspanKey has run, even when the value given was
   * null, and nothing in this class resets it.
   */
  private boolean m_lockColspanSetted = false;



  // << インスタンスメソッド >>
  // ===========================
  //  protectedメソッド
  // ===========================
  /**
   * DefineTableGUIFragmentWriterのインスタンスを生成します。<br />
   * <br />
   */
  protected DefineTableGUIFragmentWriter createGUIFragmentWriter(
    HTMLWriterIF f_writerIF, DefineTableDataModel f_dataModel, DefineTableLook f_look, Numberer f_numberer) {
    // Builds a new writer over the given output, data model, look and numberer; the tag methods
    // below use the writer already held by the transit container.
    return new DefineTableGUIFragmentWriter(f_writerIF, f_dataModel, f_look,
      f_numberer);
  }


  /**
   * 開始タグ処理を行います。<br />
   * <br />
   */
  public int doStartTag()
    throws JspException {
    final String methodName = "doStartTag";
    LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);
    // EVAL_BODY_INCLUDE lets nested tags such as TheaderItemGroup run inside the header.
    int result = Tag.EVAL_BODY_INCLUDE;
    try {
      StringResolver stringResolver = getStringResolver();
      LocaleResolver localeResolver = getLocaleResolver();
      // The attribute and its key are reconciled before any other step, so later steps see the
      // corrected value in m_lockColspan.
      m_lockColspan = correctStringKey(m_lockColspan, m_lockColspanKey, localeResolver, stringResolver);
      // 共通情報の取得
      RequestContextContainer container = this.getRequestContextContainer();
      // Without the shared container there is no tag stack or transit container, so processing
      // stops with a ChicAPDataException.
      if (container == null) {
        // 例外処理(コンテナが null)
        LoggerHolder.getLogger().printTraceMsg(
          className, methodName, "KEHG90004-E", new Object[] {
            "container", null });
        throw new ChicAPDataException(
          className, methodName, "KEHG90004-E", new Object[] {
            "Common Tag", null });
      }



      // 親となるタグがTableタグかどうかの確認
      if (container.getTagNameStack().empty()
        || container.getTagNameStack().search("Table") < 0) {
        // 例外処理(親タグの不正)
        throw new ChicAPDataException(className, methodName, "KEHG90003-E", new Object[] {
          "Theader", null, null });
      }
      // スタックにタグ名を追加
      container.getTagNameStack().push("Theader");


      // 親コンテナ(TransitContainer)の取得
      TransitContainer tc = container.getTransitContainerManager().peekDefineTableTransitContainer();



      // ハンドラ系固有処理
      // データモデルのインスタンス取得
      DefineTableDataModel model = (DefineTableDataModel) tc.getDataModel();

      // データモデル更新
      LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
      // By now the stack check has passed: Stack.search returns -1 only when "Table" is nowhere on
      // the stack, so Theader is accepted at any depth below a Table, and "Theader" has been
      // pushed for nested tags to find. The subclass's updateDataModel then changes the model held
      // by the defining table's transit container, before any markup is written.
      updateDataModel(model);
      LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);


      // フラグメントライタのインスタンスの取得
      DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter) tc.getGUIFragmentWriter();


      // ↓↓↓この間は出力処理↓↓↓
      // 引き渡すHTMLWriterIFの生成
      TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
      // A fresh writer around the page's JspWriter is attached on every call, so the fragment
      // writer shared through the transit container writes to the current page output; it is
      // attached before initialize is called.
      fw.setHTMLWriterIF(impl);
      impl.initialize();

      // 開始タグの書き込み



      fw.startTheaderTag();



      // Closes out the per-call writer after startTheaderTag; doEndTag repeats the same attach,
      // initialize and finalize sequence.
      impl.finalize();


    } catch (ChicException ce) {
      // 例外処理(既知のエラー)
      LoggerHolder.getLogger().printException(
        ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
      // Known errors carry their own class, method, message key and parameters, which are logged
      // as they are before wrapping for the JSP container.
      throw new JspException(ce);

    } catch (Exception e) {
      // 例外処理(未知のエラー)
      LoggerHolder.getLogger().printException(
        className, methodName, "KEHG90005-E", new Object[] {
          className }, e);
      // Any other exception is logged under KEHG90005-E with this class name and the cause, then
      // wrapped.
      throw new JspException(e);
    }



    // Reached only when no exception was thrown, so this log marks a completed start tag.
    LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
    return result;
  }


  /**
   * 終了タグ処理を行います。<br />
   * <br />
   */
  public int doEndTag()
    throws JspException {
    final String methodName = "doEndTag";
    LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);
    // EVAL_PAGE lets the rest of the page continue after the header.
    int result = Tag.EVAL_PAGE;
    try {
      // 共通情報の取得
      RequestContextContainer container = this.getRequestContextContainer();
      if (container == null) {
        // 例外処理(コンテナが null)
        LoggerHolder.getLogger().printTraceMsg(
          className, methodName, "KEHG90004-E", new Object[] {
            "container", null });
        throw new ChicAPDataException(
          className, methodName, "KEHG90004-E", new Object[] {
            "Common Tag", null });
      }



      // スタックからタグ名を削除
      container.getTagNameStack().pop();

      // 親コンテナ(TransitContainer)の取得
      TransitContainer tc = container.getTransitContainerManager().peekDefineTableTransitContainer();



      // フラグメントライタのインスタンスの取得
      DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter) tc.getGUIFragmentWriter();



      // ↓↓↓この間は出力処理↓↓↓
      // 引き渡すHTMLWriterIFの生成
      TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
      // The pop above removes the top stack entry, which is "Theader" when every nested tag has
      // popped its own name in its doEndTag; the closing markup then goes through a fresh page
      // writer as in doStartTag.
      fw.setHTMLWriterIF(impl);
      impl.initialize();

      // Writes the header's closing markup with the writer taken from the same transit container
      // used in doStartTag.
      fw.endTheaderTag();



      impl.finalize();


    } catch (ChicException ce) {
      // 例外処理(既知のエラー)
      LoggerHolder.getLogger().printException(
        ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
      throw new JspException(ce);

    } catch (Exception e) {
      // 例外処理(未知のエラー)
      LoggerHolder.getLogger().printException(
        className, methodName, "KEHG90005-E", new Object[] {
          className }, e);
      throw new JspException(e);
    }



    LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
    result = Tag.EVAL_PAGE;
    return result;
  }



  /**
   * lockColspanを設定します。<br />
   *
   * @param f_lockColspan lockColspan
   */
  public void setLockColspan(String f_lockColspan) {
    // The attribute passes through elParser as a String before being stored; doStartTag later
    // corrects it with the key.
    m_lockColspan = (String) elParser("lockColspan", f_lockColspan, String.class);
    m_lockColspanSetted = true;
  }


  /**
   * lockColspanKeyを設定します。<br />
   *
   * @param f_lockColspanKey lockColspanKey
   */
  public void setLockColspanKey(String f_lockColspanKey) {
    // Stored after elParser as a String; either this or setLockColspan sets the flag.
    m_lockColspanKey = (String) elParser("lockColspanKey", f_lockColspanKey, String.class);
    m_lockColspanSetted = true;
  }
  /**
   * Reports whether either lockColspan attribute was given, not whether its value is non-null.
   */
  public boolean isLockColspanSetted() {
    return m_lockColspanSetted;
  }

}
