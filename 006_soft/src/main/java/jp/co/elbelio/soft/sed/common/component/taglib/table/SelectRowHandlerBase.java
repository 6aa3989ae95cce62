/*
 * Lets a select-row tag add row-selection link data to a table's data model and then write the
 * matching HTML fragment. On start, the handler checks that it sits inside a RowItem tag and
 * pushes "SelectRow" onto the request's shared tag name stack. It then takes the data model and
 * fragment writer from the innermost table transit container, lets updateDataModel change the
 * model, and has the writer emit the select-row markup into the page output. On end, it pops the
 * stack entry pushed at start, so start and end calls must come in pairs. Errors are logged and
 * rethrown as JspException.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgIllegalTagStructureException;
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
 * 一覧表示のデータモデルに行選択リンク表示情報を反映します。
 * GUIフラグメントを出力します。
 * </p>
 */
public abstract class SelectRowHandlerBase extends HandlerBase {

  // -----------------------------------------------------
  //                                                 内部定数
  //                                                 =======
  /**
   * クラス名。
   */
  private static final String CLASSNAME = "SelectRowHandlerBase";  //$NON-NLS-1$

  /**
   * GUIフラグメントライターを生成する
   * @param writerIF HTMLライター
   * @param dataModel DefineTableDataModel　データモデル
   * @param look DefineTableLook　ルック
   * @param numberer Numberer　表示形式クラス
   * @return DefineTableGUIFragmentWriter　GUIフラグメントライター
   */
  protected DefineTableGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF writerIF, DefineTableDataModel dataModel,
      DefineTableLook look, Numberer numberer) {
    // Overridable factory for the fragment writer; doStartTag below does not call it and instead
    // uses the writer already held in the transit container.
    return new DefineTableGUIFragmentWriter(writerIF, dataModel, look, numberer);
  }

  /**
   * タグ開始時の処理<br>
   * <table border="0">
   * <tr><td>&nbsp;&nbsp;</td><td>
   * TransitContainer　→　SelectRow情報付加<br>
   * GUIフラグメント出力<br>
   * </td></tr>
   * </table>
   * @return doStartTag()の継承
   */
  public int doStartTag() throws JspException {
    // Used as the method name in every log line and exception raised here.
    final String methodName = "doStartTag";

    // ログ出力：開始、I90000
    LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

    // The order matters: structure check, push, model update, then output. The fragment writer
    // reads a model that updateDataModel has already changed.
    try {
      // リクエストコンテキストコンテナを取得
      RequestContextContainer container = this.getRequestContextContainer();
      // nullならエラー
      if (container == null) {
        // ログ出力：E90004、container[null]
        LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] { "container", "null" });
        // The trace log names "container" while the exception carries "Common Tag" as its first
        // parameter, so the two messages differ.
        throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { "Common Tag", "null" });
      }

      // タグ名スタックのチェック
      // タグ名スタックが空の場合、または RowItem タグがスタック内に存在しない場合エラー
      if (container.getTagNameStack().empty() || container.getTagNameStack().search("RowItem") < 0) {
        // The tag is rejected when the stack is empty or no "RowItem" entry is found anywhere in
        // it (search gives a negative result). A RowItem ancestor at any depth is enough; it does
        // not have to be the direct parent.
        LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90003", new Object[] { "SelectRow", "no parent" }); //$NON-NLS-2$
        throw new WcgIllegalTagStructureException(CLASSNAME, methodName, "E90003", new Object[] { "SelectRow", "no parent" }); //$NON-NLS-2$
      }
      // タグ名スタックにプッシュ
      container.getTagNameStack().push("SelectRow");  //$NON-NLS-1$

      // TransitContainerを取得
      TransitContainer tc = container.getTransitContainerManager().peekDefineTableTransitContainer();

      // DefineTableDataModelを取得
      DefineTableDataModel model = (DefineTableDataModel) tc.getDataModel();

      // ログ出力：開始、I90000
      LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);//$NON-NLS-2 //$NON-NLS-1$

      // updateDataModelを実行
      updateDataModel(model);

      // ログ出力：終了、I90001
      LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);//$NON-NLS-2 //$NON-NLS-1$

      // GUIフラグメントライター
      DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter) tc.getGUIFragmentWriter();

      // HTMLWriterIFの設定
      TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
      // The writer stored in the transit container is pointed at this page's current JspWriter
      // before output, so the markup lands where this tag appears. It is then initialized, written
      // and finalized in that order.
      fw.setHTMLWriterIF(impl);
      // 初期化
      impl.initialize();

      // writeSelectRowTagを実行
      fw.writeSelectRowTag();

      // 終了
      impl.finalize();

    } catch (WcgException ce) {
      // WcgException subclasses are logged with the class, method, key and parameters they carry,
      // then wrapped, so the JSP container only ever sees JspException.
      LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
      throw new JspException(ce);
    } catch (Exception e) {
      // Any other failure, including a cast failure on the model or writer, is logged under E90005
      // with this class name.
      LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[] { CLASSNAME }, e);
      throw new JspException(e);
    }

    // ログ出力：終了、I90001
    LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
    // EVAL_BODY_INCLUDE evaluates the tag body straight into the page output, so nested tags run
    // while "SelectRow" is still on the stack.
    return EVAL_BODY_INCLUDE;
  }

  /**
   * タグ終了時の処理<br>
   * <table border="0">
   * <tr><td>&nbsp;&nbsp;</td><td>
   * タグ名スタックから"SelectRow"をポップする
   * </td></tr>
   * </table>
   * @return doEndTag()の継承
   */
  public int doEndTag() throws JspException {
    final String methodName = "doEndTag";
    // ログ出力：開始、I90000
    LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

    // Pops one entry without checking its name, on the assumption that the top entry is the
    // "SelectRow" pushed by the matching doStartTag.
    try {
      // リクエストコンテキストコンテナを取得
      RequestContextContainer container = this.getRequestContextContainer();

      // nullならエラー
      if (container == null) {
        // ログ出力：E90004、container[null]
        LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] { "container", "null" });
        throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { "Common Tag", "null" });
      }

      // タグ名スタックからポップ
      container.getTagNameStack().pop();

    } catch (WcgException ce) {
      LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
      throw new JspException(ce);
    } catch (Exception e) {
      LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[] { CLASSNAME }, e);
      throw new JspException(e);
    }

    // ログ出力：終了、I90001
    LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);

    // EVAL_PAGE lets the rest of the page continue to be processed.
    return EVAL_PAGE;
  }
}
