/*
 * Serves as the shared base for property-table tag handlers. Tag setters store five string
 * attributes, each with a resource-key alternative, and a look; doStartTag resolves the
 * attributes, rejects a missing kind, colspan or rowspan, builds a data model and fragment writer,
 * and writes the opening markup, while doEndTag writes the closing markup. The two tag methods
 * share state through the request context container: the start tag pushes a tag name and a transit
 * container holding the writer and model, and the end tag pops the name, reuses the writer from
 * the newest transit container and then removes it, so nested tables pair up last-in-first-out.
 * Every failure is logged and rethrown as a JspException.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.proptable;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.proptable.PTableGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.proptable.PTableLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

/**
 *      プロパティ表の作成に必要な情報を保持します
 */
public abstract class PTableHandlerBase extends HandlerBase {
    /**
     * Used as the class name in every log message and exception raised here; since it is a fixed
     * string, subclasses also report under this name.
     */
    final String className = "PTableHandlerBase";
    /**
     * プロパティ表IDを表します。
     */
    protected String  m_id;
    /**
     * Key form of the id; doStartTag passes it with m_id to correctStringKey and stores the result
     * back in m_id, and the width, kind, colspan and rowspan pairs below follow the same pattern.
     */
    private  String  m_idKey ;
    /**
     * Set to true by both setId and setIdKey, so it records that one of the two was given, not
     * which one; the other Setted flags work the same way.
     */
    private  boolean m_idSetted = false;
    /**
     * プロパティ表テキスト文字列の幅を表します。
     */
    protected String  m_width;
    private  String  m_widthKey ;
    private  boolean m_widthSetted = false;
    /**
     * プロパティ表種類ＩＤを表します。
     */
    protected String  m_kind;
    private  String  m_kindKey ;
    private  boolean m_kindSetted = false;
    /**
     * プロパティ表の列の結合数を表します。
     */
    protected String  m_colspan;
    private  String  m_colspanKey ;
    private  boolean m_colspanSetted = false;
    /**
     * プロパティ表の行の結合数を表します。
     */
    protected String  m_rowspan;
    private  String  m_rowspanKey ;
    private  boolean m_rowspanSetted = false;
    /**
     * プロパティ表のルックを表します。
     */
    protected PTableLook m_look;


    /**
     * HTMLWriterIF,DataModel,Lookの各インスタンスごとにGUIFragmentWriterを作成して返します。
     * 通常使う場合はこのクラスのサブクラスでこのメソッドをオーバーライドして使います。
     * @param f_writerIF インスタンス
     * @param f_dataModel データモデル
     * @param f_look ルック
     * @param f_numberer 採番済ID（名前）をコンテナに蓄積するNumbererのインスタンス
     * @return 作成したGUIFragmentWriterのインスタンス
     */
    protected PTableGUIFragmentWriter createGUIFragmentWriter(
            HTMLWriterIF f_writerIF,
            PTableDataModel f_dataModel,
            PTableLook f_look,
            Numberer f_numberer) {
        // Default writer built straight from the four arguments; doStartTag calls this once per
        // start tag, so an override changes how every table is rendered.
        return new PTableGUIFragmentWriter(
                f_writerIF,
                f_dataModel,
                f_look,
                f_numberer);
    }


    /**
     *      プロパティ表の開始タグを出力します。
     *              tableタグ、行、列の設定をします。
     */
    public int doStartTag() throws JspException {
        String methodName = "doStartTag";
        LoggerHolder.getLogger().printStartMethod(className,methodName,"KEHG90000-I",null);
        try {
            StringResolver stringResolver = this.getStringResolver();
            LocaleResolver localeResolver = this.getLocaleResolver();
            // Each attribute is replaced by what correctStringKey returns for its value and key,
            // using one pair of resolvers; the null checks below test these results, not the raw
            // attributes.
            m_id =                              //IDの正当性チェック
                    correctStringKey( m_id,
                                      m_idKey,
                                      localeResolver,
                                      stringResolver  );
            m_width =                           //widthの正当性チェック
                     correctStringKey( m_width,
                                      m_widthKey,
                                      localeResolver,
                                      stringResolver  );
            m_kind =                      //kindの正当性チェック
                     correctStringKey( m_kind,
                                      m_kindKey,
                                      localeResolver,
                                      stringResolver  );
            m_colspan=                    //colspanの正当性チェック
                    correctStringKey(m_colspan,
                                      m_colspanKey,
                                      localeResolver,
                                      stringResolver );
            m_rowspan=                    //rowspanの正当性チェック
                    correctStringKey(m_rowspan,
                                      m_rowspanKey,
                                      localeResolver,
                                      stringResolver );

            // Only kind, colspan and rowspan are mandatory here; id and width may remain null
            // after resolution and are passed on unchanged.
            if(m_kind==null){
                throw new ChicAPDataException( // タグ属性異常:kind
                        className, methodName,
                        "KEHG90004-E",
                        new Object[]{ "kind", null });// [ %1:パラメータ名 ]（ %2:指定値 ）は、空文字列および nullは許されません。
            }
            if(m_colspan==null){
                throw new ChicAPDataException( // タグ属性異常:colspan
                        className, methodName,
                        "KEHG90004-E",
                        new Object[]{ "colspan", null });// [ %1:パラメータ名 ]（ %2:指定値 ）は、空文字列および nullは許されません。
            }
            if(m_rowspan==null){
                throw new ChicAPDataException( // タグ属性異常:rowspan
                        className, methodName,
                        "KEHG90004-E",
                        new Object[]{ "rowspan", null });// [ %1:パラメータ名 ]（ %2:指定値 ）は、空文字列および nullは許されません。
            }

            RequestContextContainer container
             = getRequestContextContainer();
            // The trace message names the missing container, while the thrown exception reports
            // "Common Tag" as the parameter name, so the two logs differ for the same failure.
            if( container == null ){
                LoggerHolder.getLogger().printTraceMsg(className, methodName,
                        "KEHG90004-E",
                        new Object[] { "container", null });
                throw new ChicAPDataException(
                        className, methodName,
                        "KEHG90004-E",
                        new Object[] { "Common Tag", null });
            }
            // Matched by the pop in doEndTag; it is pushed before any markup is written.
            container.getTagNameStack().push( "PTable" );

            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(
                                        this.pageContext.getOut());

            // Falls back to a new, empty model when no instance is supplied, so updateDataModel
            // always receives a non-null model.
            PTableDataModel model = (PTableDataModel)getDataModelInstance();
            if(model == null){
                model = new PTableDataModel();
            }
            LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
            // Subclasses copy their tag attributes into the model here, before the writer is built
            // from it.
            updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);
            // m_look is passed as stored, so it is null when setLook was never called.
            PTableGUIFragmentWriter fw = createGUIFragmentWriter(
                         impl,
                         model,
                         m_look,
                         container.getNumberer() );
            // The same model and writer are kept in the transit container, which lets the matching
            // doEndTag reach the writer after the tag body has run.
            TransitContainer tc = new TransitContainer();
            tc.setGUIFragmentWriter( fw );
            tc.setDataModel( model );
            container.getTransitContainerManager()
                    .addPTableTransitContainer( tc );
            // The HTML writer is initialized before startPTableTag writes through it and finalized
            // afterwards.
            impl.initialize();
            fw.startPTableTag();

            impl.finalize();
        }catch (ChicException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(),ce.get_methodName(), ce.get_key(), ce.get_params(), null);
            throw new JspException(ce);
        }catch(Exception e) {
            LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E",
                    new Object[]{className},e);
           throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
        // The tag body is evaluated straight into the page output, with no buffering by the
        // handler.
        return EVAL_BODY_INCLUDE;
    }



    /**
     *      プロパティ表の終了タグを出力します。
     */
    public int doEndTag() throws JspException {
        String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(className,methodName,"KEHG90000-I",null);
        try {
            RequestContextContainer container = getRequestContextContainer();
            if( container == null ) {
               LoggerHolder.getLogger().printTraceMsg(className, methodName,"KEHG90004-E",new Object[] { "container", null });
               throw new ChicAPDataException(className, methodName,"KEHG90004-E",new Object[] { "Common Tag", null });
            }
            // Removes the "PTable" name pushed by doStartTag.
            container.getTagNameStack().pop();
            // Relies on the transit container of the matching start tag being on top; any nested
            // table has already added and removed its own by the time this runs.
            TransitContainer tc = container.getTransitContainerManager()
                        .peekPTableTransitContainer();
            PTableGUIFragmentWriter fw = (PTableGUIFragmentWriter)tc.getGUIFragmentWriter();
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(
                                        this.pageContext.getOut());
            // The writer stored at start time is rebound to a fresh HTML writer over the current
            // page output before the closing markup is written.
            fw.setHTMLWriterIF( impl );
            impl.initialize();
            fw.endPTableTag();

            impl.finalize();

            // Removed only after the closing markup has been written, so the peek above and this
            // pop act on the same container.
            container.getTransitContainerManager().popPTableTransitContainer();
        } catch (ChicException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(),ce.get_methodName(), ce.get_key(), ce.get_params(), null);
            throw new JspException(ce);
        } catch(Exception e) {
            LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[]{className},e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(className,methodName,"KEHG90001-I",null);
        // The rest of the page after the tag is processed normally.
        return EVAL_PAGE;
    }



    /**
     *      プロパティ表のＩＤの変数を取得します。
     */
    public void setId(String f_id) {
        // The value goes through elParser with String as its target type; the Class object is
        // loaded on first use and cached in the static stringClass.
        m_id = (String) elParser("id", f_id, stringClass==null?(stringClass = loadClass("java.lang.String")):stringClass);
        m_idSetted = true;

    }
    /**
     *      プロパティ表のリソースキーの変数を取得します。
     */
    public void setIdKey(String f_idKey) {
        m_idKey = (String) elParser("idKey", f_idKey, stringClass==null?(stringClass = loadClass("java.lang.String")):stringClass);
        // Sets the same flag as setId, so isIdSetted cannot tell a direct id from a key.
        m_idSetted = true;
    }

    /**
     * タグ要素でid属性が設定された場合に true を返します。
     */
    public boolean isIdSetted() {
        return m_idSetted;
    }

    /**
     *      プロパティ表のテキスト文字列の幅の変数を取得します。
     */
    public void setWidth(String f_width) {
        m_width = (String) elParser("width", f_width, stringClass==null?(stringClass = loadClass("java.lang.String")):stringClass);
        m_widthSetted = true;
    }
    /**
     *      プロパティ表のリソースキーの変数を取得します。
     */
    public void setWidthKey(String f_widthKey) {
        m_widthKey = (String) elParser("widthKey", f_widthKey, stringClass==null?(stringClass = loadClass("java.lang.String")):stringClass);
        m_widthSetted = true;
    }

    /**
     * タグ要素でwidth属性が設定された場合に true を返します。
     */
    public boolean isWidthSetted() {
        return m_widthSetted;
    }

    /**
     *      プロパティ表の種類ＩＤの変数を取得します。
     */
    public void setKind(String f_kind) {
        m_kind = (String) elParser("kind", f_kind, stringClass==null?(stringClass = loadClass("java.lang.String")):stringClass);
        m_kindSetted = true;
    }
    /**
     *      プロパティ表のリソースキーの変数を取得します。
     */
    public void setKindKey(String f_kindKey) {
        m_kindKey = (String) elParser("kindKey", f_kindKey, stringClass==null?(stringClass = loadClass("java.lang.String")):stringClass);
        m_kindSetted = true;
    }

    /**
     * タグ要素でkind属性が設定された場合に true を返します。
     */
    public boolean isKindSetted() {
        return m_kindSetted;
    }

    /**
     *      プロパティ表の列の結合数の変数を取得します。
     */
    public void setColspan(String f_colspan) {
        m_colspan = (String) elParser("colspan", f_colspan, stringClass==null?(stringClass = loadClass("java.lang.String")):stringClass);
        m_colspanSetted = true;
    }
    /**
     *      プロパティ表のリソースキーの変数を取得します。
     */
    public void setColspanKey(String f_colspanKey) {
        m_colspanKey = (String) elParser("colspanKey", f_colspanKey, stringClass==null?(stringClass = loadClass("java.lang.String")):stringClass);
        m_colspanSetted = true;
    }

    /**
     * タグ要素でcolspan属性が設定された場合に true を返します。
     */
    public boolean isColspanSetted() {
        return m_colspanSetted;
    }
    /**
     *      プロパティ表の行の結合数の変数を取得します。
     */
    public void setRowspan(String f_rowspan) {
        m_rowspan = (String) elParser("rowspan", f_rowspan, stringClass==null?(stringClass = loadClass("java.lang.String")):stringClass);
        m_rowspanSetted = true;
    }
    /**
     *      プロパティ表のリソースキーの変数を取得します。
     */
    public void setRowspanKey(String f_rowspanKey) {
        m_rowspanKey = (String) elParser("rowspanKey", f_rowspanKey, stringClass==null?(stringClass = loadClass("java.lang.String")):stringClass);
        m_rowspanSetted = true;
    }

    /**
     * タグ要素でrowspan属性が設定された場合に true を返します。
     */
    public boolean isRowspanSetted() {
        return m_rowspanSetted;
    }

    /**
     *      プロパティ表ルックの変数を取得します。
     */
    public void setLook(Object f_look) {
        // A PTableLook instance is stored directly, and a String is evaluated by elParser with
        // PTableLook as its target type.
        if (f_look instanceof jp.co.Elbelio.soft.j2ee.commongui.ph1.look.proptable.PTableLook) {
            m_look   = (jp.co.Elbelio.soft.j2ee.commongui.ph1.look.proptable.PTableLook) f_look;
        } else
        if (f_look instanceof String) {
            m_look   = (jp.co.Elbelio.soft.j2ee.commongui.ph1.look.proptable.PTableLook) elParser("look", (String)f_look, pTableLookClass == null? (pTableLookClass = loadClass("jp.co.Elbelio.soft.j2ee.commongui.ph1.look.proptable.PTableLook")):pTableLookClass);
        }else{
            // Every other value ends here, including null, since null matches neither instanceof
            // test.
            ChicAPDataException ex = new ChicAPDataException( // タグ属性異常:look値
                className, "setLook",
               "KEHG90004-E",
                new Object[]{ "look", f_look });// [ %1:パラメータ名 ]（ %2:指定値 ）は、空文字列および nullは許されません。
            LoggerHolder.getLogger().printException(ex.get_className(),ex.get_methodName(), ex.get_key(), ex.get_params(), null);
            // Wrapped in an unchecked exception because the setter declares no checked exceptions;
            // it is logged first, since the wrapper carries no log of its own.
            throw new RuntimeException(ex);
        }

    }
    /**
     * Cached Class objects, each filled by loadClass on the first setter call that needs it and
     * reused afterwards.
     */
    static Class stringClass;
    static Class pTableLookClass;
    /**
     * Converts the checked ClassNotFoundException into a NoClassDefFoundError so that callers need
     * not declare it.
     */
    static Class loadClass(String className){
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
		}
    }


}
