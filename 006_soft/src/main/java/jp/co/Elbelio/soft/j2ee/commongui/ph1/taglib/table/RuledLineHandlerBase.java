/*
 * Base handler for a ruled line inside a table's ActionArea. doStartTag checks that an ActionArea
 * tag is open on the request's tag name stack, pushes "RuledLine", and lets the subclass update
 * the table's DefineTableDataModel. It then has the table's fragment writer emit the whole line in
 * one call. doEndTag only pops the stack entry and writes nothing. Failures in either method are
 * logged and rethrown as a JspException, and the end log is written only on success.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import javax.servlet.jsp.JspException;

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
 * <p>
 * テーブルの「ActionArea」にテーブルの飾り線を表示するためのタグです。
 * 本ハンドラの最下位クラスRuledLineHandlerは本ハンドラを拡張したもので、
 * updateDataModelメソッドは
 * テーブルモデルの【ActionArea】にRuledLineDataModelを設定します。
 * 本ハンドラのcreateGUIFragmentWriterメソッドを用いてHTMLのGUI Fragmentを生成します。
 * </p>
 */
public abstract class RuledLineHandlerBase extends HandlerBase{
    /** クラス名 */
    final String className = "RuledLineHandlerBase";

    /**
     * GUIFragmentWriterを生成します。
     * 本メソッドはテンプレートメソッドパターンであり，
     * 継承先で実装し抽象化される処理を提供します。
     * @param f_writerIF    HTMLWriterIF.
     * @param f_dataModel   DefineTableDataModel.
     * @param f_look        DefineTableLook.
     * @param f_numberer    Numberer.
     * @return GUI Fragment Writer.
     */
    protected DefineTableGUIFragmentWriter createGUIFragmentWriter(
        HTMLWriterIF f_writerIF,
        DefineTableDataModel f_dataModel,
        DefineTableLook f_look,
        Numberer f_numberer){
        // Builds a new writer from the four arguments. doStartTag instead uses the writer already
        // stored in the transit container.
        return new DefineTableGUIFragmentWriter(
            f_writerIF, f_dataModel, f_look, f_numberer );
    }

    /**
     * タグの開始メソッド。
     * @return タグの処理継続指示値。
     * @throws JspException JSPに起因する例外。
     */
    public int doStartTag() throws JspException{
        String methodName = "doStartTag";

        // 開始ログ出力
        LoggerHolder.getLogger().printStartMethod(className, methodName,
                "KEHG90000-I", null);
        try{
            // Neither resolver result is kept, since this tag has no key attributes to convert.
            getStringResolver();
            getLocaleResolver();
           // 親の取得及び存在性の確認
            RequestContextContainer container = getRequestContextContainer();
            // A missing request container is traced, then raised, and logged again in the catch
            // blocks below.
            if (container == null){
                // nullの場合は、例外出力して、例外を投げる。
                LoggerHolder.getLogger().printTraceMsg(className, methodName,
                        "KEHG90004-E",
                        new Object []{"container",null});
                throw new ChicAPDataException(className, methodName,
                        "KEHG90004-E",
                        new Object []{"Common Tag",null});
            }
            // 親タグがActionAreaであるかを確認する。
            if( container.getTagNameStack().empty() ||
                container.getTagNameStack().search(
                    "ActionArea") < 0 ){
                // 親タグが存在しません。
                // 親タグの制約に違反しています。
                throw new ChicAPDataException(className, methodName,
                        "KEHG90003-E",
                        new Object []{"RuledLine",null,null});
            }
            // タグ名を設定
            container.getTagNameStack().push( "RuledLine" );
            // The transit container supplies both the table model for updateDataModel and the
            // writer used below, tying this tag to the enclosing table.
            TransitContainer tc = container.getTransitContainerManager().peekDefineTableTransitContainer();
            // A model of another type fails here with a ClassCastException, which the generic
            // catch logs under KEHG90005-E.
            DefineTableDataModel model = (DefineTableDataModel)tc.getDataModel();
            // ログ出力
            LoggerHolder.getLogger().printStartMethod(className, "updateDataModel",
                    "KEHG90000-I", null);
            // 飾り線用の更新を実行
            updateDataModel( model );
            // ログ出力
            LoggerHolder.getLogger().printEndMethod(className, "updateDataModel",
                    "KEHG90001-I", null);
            // 飾り線用のGUI Fragment Write.
            DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter)tc.getGUIFragmentWriter();
            // 飾り線用のGUI Fragment Write.
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
            // The writer is rebound to a fresh wrapper around the page's current JspWriter before
            // each write.
            fw.setHTMLWriterIF(impl);
            impl.initialize();
            // The whole ruled line is written here in one call, after the model update. That is
            // why doEndTag needs no writer.
            fw.writeRuledLineTag();
            impl.finalize();

        }catch(ChicException ce){
            LoggerHolder.getLogger().printException(ce.get_className(),
                    ce.get_methodName(), ce.get_key(), ce.get_params(),
                    null);
            // Framework exceptions keep their own class, method, key and parameters in the log.
            throw new JspException(ce);
        }catch(Exception e){
            // Any other exception is logged with this class name and the cause before being
            // wrapped.
            LoggerHolder.getLogger().printException(className, methodName,
                    "KEHG90005-E", new Object[] { className }, e);
            throw new JspException(e);
        }

        // 終了ログ出力
        LoggerHolder.getLogger().printEndMethod(className, methodName,
                "KEHG90001-I", null);
        // EVAL_BODY_INCLUDE lets any body content run and write into the page.
        return EVAL_BODY_INCLUDE;
    }

    /**
     * タグの終了メソッド。
     * @return タグの処理継続指示値。
     * @throws JspException JSPに起因する例外。
     */
    public int doEndTag() throws JspException{
        String methodName = "doEndTag";

        // 開始ログ出力
        LoggerHolder.getLogger().printStartMethod(className, methodName,
                "KEHG90000-I", null);
        try{
            // TagNameStackからpopする
            RequestContextContainer container = getRequestContextContainer();
            if (container == null){
                // nullの場合は、例外出力して、例外を投げる。
                LoggerHolder.getLogger().printTraceMsg(className, methodName,
                        "KEHG90004-E",
                        new Object []{"container",null});
                throw new ChicAPDataException(className, methodName,
                        "KEHG90004-E",
                        new Object []{"Common Tag",null});
            }
            // Removes the top stack entry, expected to be the "RuledLine" pushed in doStartTag.
            container.getTagNameStack().pop();

        }catch(ChicException ce){
            LoggerHolder.getLogger().printException(ce.get_className(),
                    ce.get_methodName(), ce.get_key(), ce.get_params(),
                    null);
            throw new JspException(ce);
        }catch(Exception e){
            LoggerHolder.getLogger().printException(className, methodName,
                    "KEHG90005-E", new Object[] { className }, e);
            throw new JspException(e);
        }

        // 終了ログ出力
        LoggerHolder.getLogger().printEndMethod(className, methodName,
                "KEHG90001-I", null);

        // EVAL_PAGE lets page processing continue after the tag.
        return EVAL_PAGE;
    }

}
