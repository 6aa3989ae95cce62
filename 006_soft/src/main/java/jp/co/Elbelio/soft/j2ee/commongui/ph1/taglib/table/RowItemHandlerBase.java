/*
 * Base tag handler for an item inside a table row. doStartTag resolves the clientValue,
 * useClientValue and align attributes from their key forms and checks that a Row tag is open on
 * the request's tag name stack. It then pushes "RowItem", lets the subclass update the enclosing
 * table's DefineTableDataModel, and has the table's fragment writer emit the item's start.
 * doEndTag pops that stack entry and has the same writer emit the item's end, so the two calls
 * must run as a pair around the tag body. Each setter passes its value through elParser and sets a
 * per-attribute Setted flag, which the is...Setted methods report.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import javax.servlet.jsp.JspException;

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
 * テーブルの「Row」に出力する行の項目を構成するための
 * タグHandlerです。
 * 対象テーブルの行を構成するために必要なタグ【Row】の子タグとして指定します。
 */
public abstract class RowItemHandlerBase extends HandlerBase{
    /** クラス名 */
    final String className = "RowItemHandlerBase";

    /**
     * 指定データにより値を変えずに表示する項目を示すキーワードの指定(idで指定)。
     * このキーワードを指定すると，指定した項目の値は，更新処理中に変更されません。
     * キーワードはTagTableにクライアント側での改ページで使用可能と指定された
     * 右端の項目もしくは高さ固定領域を構成する項目でなくてはなりません。
     */
    protected String m_clientValue;

    /**
     * 表示する項目を示すキーワードのプロパティキーの指定。
     * このキーワードを指定すると，指定した項目の値は，更新処理中に変更されません。
     * キーワードはTagTableにクライアント側での改ページで使用可能と指定された
     * 右端の項目もしくは高さ固定領域を構成する項目でなくてはなりません。
     */
    private String m_clientValueKey;

    /**
     * プロパティの指定フラグ。
     * 省略した場合はfalseとします。
     */
    private boolean m_clientValueSetted = false;

    /**
     * クライアント側で改ページ処理を行う場合に更新後の表示データを使用
     * するかどうか(idで指定)。trueの場合は更新後のデータを使用します。
     */
    protected String m_useClientValue;

    /**
     * クライアント側で改ページ処理を行う場合に更新後の表示データを使用
     * するかどうかのプロパティキーの指定。
     */
    private String m_useClientValueKey;

    /**
     * プロパティの指定フラグ。
     * 省略時はfalse
     */
    private boolean m_useClientValueSetted = false;

    /**
     * 改ページ時に行の項目を出力する時の位置を決めます。
     * HTMLタグのalign属性値についての指定。
     * RowItemHandlerBaseでは省略した場合テーブルのデータモデルに設定した
     * align属性を使用します。二重指定はできません。
     */
    protected String m_align;

    /**
     * 改ページ時に行の項目を出力する時の位置を決めます。
     * HTMLタグのalign属性値についての指定。
     * RowItemHandlerBaseでは省略した場合テーブルのデータモデルに設定した
     * align属性を使用します。二重指定はできません。
     */
    private String m_alignKey;

    /** プロパティの指定フラグ。省略した場合はfalseとします。 */
    private boolean m_alignSetted = false;

    /**
     * 折り返す場合はtrue，折り返さない場合falseを指定します。
     * 省略した場合はテーブルのデータモデルに設定したwrap属性を使用します。
     */
    protected boolean m_wrap;

    /** 属性の指定フラグ。省略した場合はfalseとします。 */
    private boolean m_wrapSetted = false;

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
        // Builds a fresh writer from the four arguments with no further setup. doStartTag and
        // doEndTag do not call it; they reuse the writer already held by the table's transit
        // container.
        return new DefineTableGUIFragmentWriter(
            f_writerIF, f_dataModel, f_look, f_numberer );
    }

    /**
     * タグの開始メソッド。
     * @return タグの処理継続指示値。
     * @throws JspException JSPに起因する例外。
     */
    public int doStartTag() throws JspException{
        // The name goes into every log call and exception raised here. className stays
        // "RowItemHandlerBase" even when a subclass runs, because these methods read this class's
        // own field.
        String methodName = "doStartTag";
        // 開始ログ出力
        LoggerHolder.getLogger().printStartMethod(className, methodName,
                "KEHG90000-I", null);
        try{
            // Both resolvers are fetched once and shared by the three key conversions below.
            StringResolver stringResolver = getStringResolver();
            LocaleResolver localeResolver = getLocaleResolver();
            // KEY->VALUE変換
            m_clientValue = correctStringKey(
                m_clientValue, m_clientValueKey, localeResolver, stringResolver);
            // Each call gets the literal value, its key form and both resolvers. Its result
            // overwrites the literal field, so the field holds the returned value for the rest of
            // the tag.
            m_useClientValue = correctStringKey(
                m_useClientValue, m_useClientValueKey, localeResolver, stringResolver);
            // Only these three attributes have key forms; wrap is never passed through
            // correctStringKey.
            m_align = correctStringKey(
                m_align, m_alignKey, localeResolver, stringResolver);

            RequestContextContainer container = getRequestContextContainer();
            // A missing request container is first logged as a trace and then raised. The catch
            // blocks below log it again before wrapping it in a JspException.
            if (container == null){
                // nullの場合は、例外出力して、例外を投げる。
                LoggerHolder.getLogger().printTraceMsg(className, methodName,
                        "KEHG90004-E",
                        new Object[] { "container", null });
                throw new ChicAPDataException(className, methodName,
                        "KEHG90004-E",
                        new Object []{"Common Tag",null});
            }
            // 親タグがRowであるかを確認する。
            if( container.getTagNameStack().empty() ||
                container.getTagNameStack().search(
                    "Row" ) < 0 ){
                // 親タグが存在しません。
                // 親タグの制約に違反しています。
                throw new ChicAPDataException(className, methodName,
                        "KEHG90003-E",
                        new Object []{"RowItem",
                            null, null });
            }
            // タグ名を設定
            container.getTagNameStack().push( "RowItem" );
            // The DefineTable transit container carries both the model this item updates and the
            // writer that emits it. This is how the tag reaches the enclosing table's state
            // without holding a reference to the Row or table tags.
            TransitContainer tc = container.getTransitContainerManager().peekDefineTableTransitContainer();
            // The cast assumes the container's model is a DefineTableDataModel. Any other type
            // ends in the generic Exception branch as a ClassCastException.
            DefineTableDataModel model = (DefineTableDataModel)tc.getDataModel();
            // ログ出力
            LoggerHolder.getLogger().printStartMethod(className, "updateDataModel",
                    "KEHG90000-I", null);
            // 行項目用の更新
            updateDataModel( model );
            // ログ出力
            LoggerHolder.getLogger().printEndMethod(className, "updateDataModel",
                    "KEHG90001-I", null);
            // 行項目用のGUI Fragment Write.
            DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter)tc.getGUIFragmentWriter();
            // 行項目用のGUI Fragment Write.
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
            // The writer is rebound to a new wrapper around pageContext.getOut() on each call, so
            // output goes to whatever JspWriter the page holds at this moment.
            fw.setHTMLWriterIF(impl);
            // initialize runs after the writer is bound and before startRowItemTag, and finalize
            // runs after it. Together they bracket this tag's fragment; updateDataModel has
            // already run by this point, so the model holds this item's changes before anything is
            // written.
            impl.initialize();
            fw.startRowItemTag();
            impl.finalize();

        }catch(ChicException ce){
            // Framework exceptions are logged with their own class, method, key and parameters, so
            // the entry names the place they were raised rather than this method.
            LoggerHolder.getLogger().printException(ce.get_className(),
                    ce.get_methodName(), ce.get_key(), ce.get_params(),
                    null);
            throw new JspException(ce);
        }catch(Exception e){
            // Any other failure, such as a ClassCastException or a NullPointerException from a
            // missing transit container, is logged under KEHG90005-E with this class name and the
            // cause.
            LoggerHolder.getLogger().printException(className, methodName,
                    "KEHG90005-E", new Object[] { className }, e);
            throw new JspException(e);
        }
        // 終了ログ出力
        LoggerHolder.getLogger().printEndMethod(className, methodName,
                "KEHG90001-I", null);
        // The end log is reached only on success, because both catches rethrow. EVAL_BODY_INCLUDE
        // lets the tag body run and write straight into the page.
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
            // Removes the top entry of the stack, which should be the "RowItem" pushed in
            // doStartTag. It does not check what it removes, so any nested tag must already have
            // popped its own entry.
            container.getTagNameStack().pop();
            // GUIFragmentWriterを取得
            TransitContainer tc = container.getTransitContainerManager().peekDefineTableTransitContainer();
            DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter)tc.getGUIFragmentWriter();
            // 行項目用のGUI Fragment Write.
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
            // Same binding and initialize/finalize bracketing as in doStartTag, but endRowItemTag
            // writes the item's closing part. No model update happens at the end.
            fw.setHTMLWriterIF(impl);
            impl.initialize();
            // GUI Fragment変換ルーチン
            fw.endRowItemTag();
            impl.finalize();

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

        // EVAL_PAGE lets the rest of the page continue after this item.
        return EVAL_PAGE;
    }

    /**
     * 指定データにより値を変えずに表示する項目を示すキーワードの指定(idで指定)。
     * このキーワードを指定すると，指定した項目の値は，更新処理中に変更されません。
     * キーワードはTagTableにクライアント側での改ページで使用可能と指定された
     * 右端の項目もしくは高さ固定領域を構成する項目でなくてはなりません。
     *
     * @param f_clientValue 変更される表示データを表す項目指定。
     */
    public void setClientValue(String f_clientValue) {
        // The attribute name and String target type go to elParser. The flag is shared with
        // setClientValueKey, so it becomes true when either form is given.
        m_clientValue = (String)elParser("clientValue", f_clientValue, String.class);
        m_clientValueSetted = true;
    }

    /**
     * 表示する項目を示すキーワードのプロパティキーの指定。
     * このキーワードを指定すると，指定した項目の値は，更新処理中に変更されません。
     * キーワードはTagTableにクライアント側での改ページで使用可能と指定された
     * 右端の項目もしくは高さ固定領域を構成する項目でなくてはなりません。
     *
     * @param f_clientValueKey 変更される表示データを表す項目指定のキー。
     */
    public void setClientValueKey(String f_clientValueKey) {
        m_clientValueKey = (String)elParser("clientValueKey", f_clientValueKey, String.class);
        // Because both setters set m_clientValueSetted, the flag cannot tell whether the literal
        // or the key form was supplied.
        m_clientValueSetted = true;
    }

    /**
     * マッピングファイル未適用時のフラグチェック用。
     *
     * @return 値が設定されているか否か。trueの場合は設定済み。
     */
    public boolean isClientValueSetted(){
      return m_clientValueSetted;
    }

    /**
     * クライアント側で改ページ処理を行う場合に更新後の表示データを使用
     * するかどうか(idで指定)。trueの場合は更新後のデータを使用します。
     *
     * @param f_useClientValue 更新後の表示データを使用するかの指定。
     */
    public void setUseClientValue(String f_useClientValue){
        // Same pattern as setClientValue: the value goes through elParser as a String and the
        // shared flag is set.
        m_useClientValue = (String)elParser("useClientValue", f_useClientValue, String.class);
        m_useClientValueSetted = true;
    }

    /**
     * クライアント側で改ページ処理を行う場合に更新後の表示データを使用
     * するかどうかのプロパティキーの指定。
     *
     * @param f_useClientValueKey 更新後の表示データを使用するかの指定のキー。
     */
    public void setUseClientValueKey(String f_useClientValueKey){
        m_useClientValueKey = (String)elParser("useClientValueKey", f_useClientValueKey, String.class);
        // Shares m_useClientValueSetted with setUseClientValue.
        m_useClientValueSetted = true;
    }

    /**
     * マッピングファイル未適用時のフラグチェック用。
     *
     * @return 値が設定されているか否か。trueの場合は設定済み。
     */
    public boolean isUseClientValueSetted(){
      return m_useClientValueSetted;
    }

    /**
     * 改ページ時に行の項目を出力する時の位置を決めます。
     * HTMLタグのalign属性値についての指定。
     * RowItemHandlerBaseでは省略した場合テーブルのデータモデルに設定した
     * align属性を使用します。二重指定はできません。
     *
     * @param f_align 改ページ時に行の項目を出力する時の位置。
     */
    public void setAlign(String f_align){
        // Setting either align or alignKey turns m_alignSetted on.
        m_align = (String)elParser("align", f_align, String.class);
        m_alignSetted = true;
    }

    /**
     * 改ページ時に行の項目を出力する時の位置を決めます。
     * HTMLタグのalign属性値についての指定。
     * RowItemHandlerBaseでは省略した場合テーブルのデータモデルに設定した
     * align属性を使用します。二重指定はできません。
     *
     * @param f_alignKey 改ページ時に行の項目を出力する時の位置。
     */
    public void setAlignKey(String f_alignKey){
        m_alignKey = (String)elParser("alignKey", f_alignKey, String.class);
        // Shares m_alignSetted with setAlign.
        m_alignSetted = true;
    }

    /**
     * マッピングファイル未適用時のフラグチェック用。
     *
     * @return 値が設定されているか否か。true=設定済み。
     */
    public boolean isAlignSetted(){
      return m_alignSetted;
    }

    /**
     * 折り返す場合はtrue，折り返さない場合falseを指定します。
     * 省略した場合はテーブルのデータモデルに設定したwrap属性を使用します。
     *
     * @param f_wrap 改ページ時に行の項目を折り返すかどうか
     */
    public void setWrap(Object f_wrap){
        // A Boolean is unboxed directly, and a String goes through elParser with Boolean.class. A
        // null or any other type falls into the else branch, because instanceof is false for them.
        if (f_wrap instanceof Boolean){
            m_wrap = (Boolean)f_wrap;
        }else if (f_wrap instanceof String){
            m_wrap = (Boolean)elParser("wrap", (String)f_wrap, Boolean.class);
        }else{
            ChicAPDataException ex = new ChicAPDataException(
                className, "setWrap",
                "KEHG90004-E", new Object[]{"wrap",f_wrap});
            // ログ出力
            LoggerHolder.getLogger().printException(ex.get_className(),
                    ex.get_methodName(), ex.get_key(), ex.get_params(),
                    null);
            // Wrapped in a RuntimeException because this setter declares no checked exception. The
            // throw skips the flag update, so m_wrapSetted keeps whatever value it had before.
            throw new RuntimeException(ex);
        }

        // Reached only for a Boolean or a String argument.
        m_wrapSetted = true;
    }

    /**
     * マッピングファイル未適用時のフラグチェック用。
     * @return 値が設定されているか否か。trueの場合は設定済み。
     */
    public boolean isWrapSetted(){
      return m_wrapSetted;
    }
}
