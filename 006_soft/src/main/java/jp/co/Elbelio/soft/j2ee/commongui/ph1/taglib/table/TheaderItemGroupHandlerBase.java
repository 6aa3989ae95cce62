/*
 * Handles the TheaderItemGroup tag. The start tag requires a Theader tag on the shared tag name
 * stack, pushes "TheaderItemGroup", lets the subclass add a group to the table data model and
 * writes the group's opening markup. The end tag pops the stack and writes the closing markup.
 * Data model and fragment writer both come from the defining table's transit container in the
 * request context container, and errors are logged and rethrown as JspException.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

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
 * TheaderItemGroupタグハンドラです。<br />
 *
 * <ul>
 * 	<li>doStartTag                                          : 開始タグ処理を行います。</li>
 * 	<li>doEndTag                                            : 終了タグ処理を行います。</li>
 * 	<li>updateDataModel                                     : データモデル更新処理を行います。</li>
 * </ul>
 *
 *
 **/
public abstract class TheaderItemGroupHandlerBase
  extends HandlerBase
{
  // ログ出力用クラス名
  final String className = "TheaderItemGroupHandlerBase";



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
    // below use the writer held by the transit container.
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
    // EVAL_BODY_INCLUDE lets nested TheaderItem tags run inside the group.
    int result = Tag.EVAL_BODY_INCLUDE;
    try {
      getStringResolver();
      getLocaleResolver();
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



      // 親となるタグがTheaderタグかどうかの確認
      if (container.getTagNameStack().empty()
        || container.getTagNameStack().search("Theader") < 0) {
        // 例外処理(親タグの不正)
        throw new ChicAPDataException(className, methodName, "KEHG90003-E", new Object[] {
          "TheaderItemGroup", null, null });
      }
      // スタックにタグ名を追加
      container.getTagNameStack().push("TheaderItemGroup");


      // 親コンテナ(TransitContainer)の取得
      TransitContainer tc = container.getTransitContainerManager().peekDefineTableTransitContainer();



      // ハンドラ系固有処理
      // データモデルのインスタンス取得
      DefineTableDataModel model = (DefineTableDataModel) tc.getDataModel();

      // データモデル更新
      LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
      // The stack check has passed: search("Theader") looks at the whole stack, so with Table then
      // Theader pushed it returns 1, while a group placed directly under Table gets -1 and fails
      // with KEHG90003-E. The subclass's updateDataModel then adds the new group to the model
      // before any markup is written.
      updateDataModel(model);
      LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);


      // フラグメントライタのインスタンスの取得
      DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter) tc.getGUIFragmentWriter();


      // ↓↓↓この間は出力処理↓↓↓
      // 引き渡すHTMLWriterIFの生成
      TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
      // A fresh writer around the page's JspWriter is attached on every call, before initialize,
      // so the shared fragment writer writes to the current page output.
      fw.setHTMLWriterIF(impl);
      impl.initialize();

      // 開始タグの書き込み



      fw.startTheaderItemGroupTag();



      // Closes out the per-call writer after startTheaderItemGroupTag; doEndTag repeats the same
      // sequence.
      impl.finalize();


    } catch (ChicException ce) {
      // 例外処理(既知のエラー)
      LoggerHolder.getLogger().printException(
        ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
      // Known errors are logged with the class, method, key and parameters they carry, then
      // wrapped for the JSP container.
      throw new JspException(ce);

    } catch (Exception e) {
      // 例外処理(未知のエラー)
      LoggerHolder.getLogger().printException(
        className, methodName, "KEHG90005-E", new Object[] {
          className }, e);
      // Any other exception is logged under KEHG90005-E with this class name and the cause.
      throw new JspException(e);
    }



    // Reached only when no exception was thrown.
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
    try {
      // 共通情報の取得
      RequestContextContainer container = this.getRequestContextContainer();
      // Without the shared container the stack pop and the writer lookup can't run, so processing
      // stops here.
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
      // The pop above removes the top stack entry, which is "TheaderItemGroup" when nested
      // TheaderItem tags have popped their own names; the closing markup goes through a fresh page
      // writer.
      fw.setHTMLWriterIF(impl);
      impl.initialize();

      // Uses the writer from the same transit container as in doStartTag.
      fw.endTheaderItemGroupTag();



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
    // EVAL_PAGE lets the rest of the page continue after the group.
    return Tag.EVAL_PAGE;
  }

}
