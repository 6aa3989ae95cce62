/*
 * Base for JSP tag handlers that write an inline action into a row of a defined table. doStartTag
 * first resolves each of the seven string attributes from its literal value and its key. It then
 * requires an image and a "RowItem" entry on the request's shared tag-name stack, and pushes
 * "InlineAction" onto that stack. Next it lets the subclass update the data model of the top
 * define-table transit container, and has that container's fragment writer emit the action through
 * a writer bound to the page output. doEndTag pops the stack entry again. The setters run each
 * attribute through elParser and record that it was given.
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
 * Concrete subclasses supply updateDataModel, which doStartTag calls on the define-table model
 * before any output is written.
 */
abstract public class InlineActionHandlerBase extends HandlerBase {
    /**
     * Passed as the class name to every log call and exception raised here; classForName's
     * parameter of the same name hides it inside that method.
     */
    final String className = "InlineActionHandlerBase";
    /**
     * Each string attribute has three fields: a literal value, a key, and one flag. Both setters
     * of the pair set the same flag, so isTipSetted cannot tell whether tip or tipKey was given.
     */
    protected String m_tip;
    private String m_tipKey;
    private boolean m_tipSetted = false;
    protected String m_image;
    private String m_imageKey;
    private boolean m_imageSetted = false;
    protected String m_clickHandler;
    private String m_clickHandlerKey;
    private boolean m_clickHandlerSetted = false;
    protected String m_postName;
    private String m_postNameKey;
    private boolean m_postNameSetted = false;
    protected String m_postValue;
    private String m_postValueKey;
    private boolean m_postValueSetted = false;
    protected String m_url;
    private String m_urlKey;
    private boolean m_urlSetted = false;
    protected String m_target;
    private String m_targetKey;
    private boolean m_targetSetted = false;
    /**
     * nop and isIMG have no key variant and keep the boolean default false until their setter
     * runs.
     */
    protected boolean m_nop;
    private boolean m_nopSetted = false;
    protected boolean m_isIMG;
    private boolean m_isIMGSetted = false;


    /**
     * 出力オブジェクトの生成.
     *
     * @param f_writerIF JSP用の出力クラス
     * @param f_dataModel テーブル用データモデル
     * @param f_look テーブルのデザイン
     * @param f_numberer 行を数えるオブジェクト
     * @return DefineTableGUIFragmentWriter 出力オブジェクト
     */
    protected DefineTableGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF f_writerIF,
                                                DefineTableDataModel f_dataModel,
                                                DefineTableLook f_look,
                                                Numberer f_numberer) {
        // doStartTag does not call this factory. It uses the fragment writer already held by the
        // define-table transit container.
        return new DefineTableGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);

    }

    /**
     * タグの開始を処理する実装です。
     */
    public int doStartTag() throws JspException {
        String methodName = "doStartTag";
        LoggerHolder.getLogger().printStartMethod(className,
                methodName, "KEHG90000-I", null);

        try {

            // The two resolvers are fetched once and shared by all seven correctStringKey calls
            // below.
            StringResolver stringResolver = getStringResolver();
            LocaleResolver localeResolver = getLocaleResolver();
            // Each field is overwritten with what correctStringKey derives from its literal and
            // key, so the value stored by setTip is replaced here.
            this.m_tip = correctStringKey(m_tip, m_tipKey, localeResolver, stringResolver);
            this.m_image = correctStringKey(m_image, m_imageKey, localeResolver, stringResolver);
            this.m_clickHandler = correctStringKey(m_clickHandler, m_clickHandlerKey, localeResolver, stringResolver);
            this.m_postName = correctStringKey(m_postName, m_postNameKey, localeResolver, stringResolver);
            this.m_postValue = correctStringKey(m_postValue, m_postValueKey, localeResolver, stringResolver);
            this.m_url = correctStringKey(m_url, m_urlKey, localeResolver, stringResolver);
            this.m_target = correctStringKey(m_target, m_targetKey, localeResolver, stringResolver);


            // 画像の指定は必須
            if (m_image == null) {
                throw new ChicAPDataException(
                        className,
                        methodName,
                        "KEHG90004-E",
                        new Object[] {"image", null});
            }

            RequestContextContainer container = this.getRequestContextContainer();

            // Without the shared request container there is no tag stack or transit container to
            // work with. The trace message is logged before the exception is built.
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(className,
                        methodName, "KEHG90004-E",
                        new Object[] {"container", null});

                throw new ChicAPDataException(
                        className,
                        methodName,
                        "KEHG90004-E",
                        new Object[] {"Common Tag", null});
            }

            /* 自分のタグが使用できない状態か調べる */
            if (
                    container.getTagNameStack().empty()
                            || (container.getTagNameStack().search("RowItem") < 0)) {
                // Stack.search returns -1 only when "RowItem" is absent from the whole stack. Any
                // depth is accepted, so other tags may sit between the row item and this tag.
                throw new ChicAPDataException(
                        className,
                        methodName,
                        "KEHG90003-E",
                        new Object[] {"InlineAction", null, null});
            }

            // 自分自身のタグ名を積む
            container.getTagNameStack().push("InlineAction");

            // peek leaves the transit container in place for the enclosing table tag and for any
            // later sibling tags.
            TransitContainer tc = container.getTransitContainerManager()
                    .peekDefineTableTransitContainer();

            // If the model is not a DefineTableDataModel, the ClassCastException is caught by the
            // generic catch below and rethrown as a JspException.
            DefineTableDataModel model = (DefineTableDataModel) tc.getDataModel();

            // モデルを更新します。
            LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I",
                    null);
            // The model is updated before writeInlineActionTag runs, so the writer can see
            // whatever entry the subclass added for this tag.
            this.updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I",
                    null);

            DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter) tc.getGUIFragmentWriter();

            // A new writer is bound to the page's current JspWriter for each tag. It is installed
            // on the shared fragment writer so the output lands where this tag appears in the
            // page.
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());

            fw.setHTMLWriterIF(impl);

            // 書き込みクラスの初期化
            impl.initialize();

            // インラインアクションタグの出力
            fw.writeInlineActionTag();

            // 書き込みクラスに最後に処理をします。
            impl.finalize();

        } catch (ChicException ce) {
            // Checked framework errors are logged with the class, method, key and parameters
            // carried by the exception. The log therefore names the point where the error was
            // raised, not this method.
            LoggerHolder.getLogger()
                    .printException(ce.get_className(), ce.get_methodName(),
                            ce.get_key(), ce.get_params(), null);
            throw new JspException(ce);
        } catch (Exception e) {
            // Any other failure, such as a cast error or an empty-stack error, is logged under
            // this class's name with the generic KEHG90005-E key.
            LoggerHolder.getLogger()
                    .printException(
                            className,
                            methodName,
                            "KEHG90005-E",
                            new Object[] {className}, e);
            throw new JspException(e);
        }

        // The end log and the EVAL_BODY_INCLUDE return are reached only when nothing above threw.
        LoggerHolder.getLogger().printEndMethod(className,
                methodName, "KEHG90001-I", null);

        // ボディを評価します。
        return Tag.EVAL_BODY_INCLUDE;
    }

    /**
     * タグの終了を処理します。
     */
    public int doEndTag() throws JspException {
        String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(className,
                methodName, "KEHG90000-I", null);

        try {

            // doEndTag needs the same request container as doStartTag, because it must undo the
            // push made there.
            RequestContextContainer container = this.getRequestContextContainer();

            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(className,
                        methodName, "KEHG90004-E",
                        new Object[] {"container", null});

                throw new ChicAPDataException(
                        className,
                        methodName,
                        "KEHG90004-E",
                        new Object[] {"Common Tag", null});
            }


            // 自分自身のタグ名を取り除きます。
            container.getTagNameStack().pop();

        } catch (ChicException ce) {
            // Errors in doEndTag are logged and wrapped exactly as in doStartTag.
            LoggerHolder.getLogger()
                    .printException(ce.get_className(), ce.get_methodName(),
                            ce.get_key(), ce.get_params(), null);
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger()
                    .printException(
                            className,
                            methodName,
                            "KEHG90005-E",
                            new Object[] {className}, e);
            throw new JspException(e);
        }

        LoggerHolder.getLogger().printEndMethod(className,
                methodName, "KEHG90001-I", null);

        // ページの残りの評価を続けます。
        return Tag.EVAL_PAGE;
    }


   /**

    * プロパティを設定します。

    * @param f_tip プロパティ tip に設定する値

    */

    public void setTip(String f_tip) {
        // elParser receives the attribute name, the raw value and the target class. stringClass is
        // loaded on first use and then reused from the static field.
        m_tip = (String)elParser("tip", f_tip,
              stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass);
         // The flag records only that the setter ran, whatever value elParser returned.
         m_tipSetted = true;
     }



   /**

    * プロパティを設定します。

    * @param f_tipKey プロパティ tipKey に設定する値

    */

    public void setTipKey(String f_tipKey) {
        m_tipKey = (String)elParser("tipKey", f_tipKey,
              stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass);
         // Setting the key marks the same flag as setTip does.
         m_tipSetted = true;
     }



   /**

    * プロパティの設定状態を確認します。

    * @return プロパティ tipが設定されていれば true

    */

    public boolean isTipSetted() {

         // The result is true after either setTip or setTipKey has run.
         return m_tipSetted;

     }




   /**

    * プロパティを設定します。

    * @param f_image プロパティ image に設定する値

    */

    public void setImage(String f_image) {
        m_image = (String)elParser("image", f_image,
              stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass);
         m_imageSetted = true;
     }



   /**

    * プロパティを設定します。

    * @param f_imageKey プロパティ imageKey に設定する値

    */

    public void setImageKey(String f_imageKey) {
        m_imageKey = (String)elParser("imageKey", f_imageKey,
              stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass);
         // An image supplied only by key also counts as set.
         m_imageSetted = true;
     }



   /**

    * プロパティの設定状態を確認します。

    * @return プロパティ imageが設定されていれば true

    */

    public boolean isImageSetted() {

         return m_imageSetted;

     }




   /**

    * プロパティを設定します。

    * @param f_clickHandler プロパティ clickHandler に設定する値

    */

    public void setClickHandler(String f_clickHandler) {
        m_clickHandler = (String)elParser("clickHandler", f_clickHandler,
              stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass);
         m_clickHandlerSetted = true;
     }



   /**

    * プロパティを設定します。

    * @param f_clickHandlerKey プロパティ clickHandlerKey に設定する値

    */

    public void setClickHandlerKey(String f_clickHandlerKey) {
        m_clickHandlerKey = (String)elParser("clickHandlerKey", f_clickHandlerKey,
              stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass);
         m_clickHandlerSetted = true;
     }



   /**

    * プロパティの設定状態を確認します。

    * @return プロパティ clickHandlerが設定されていれば true

    */

    public boolean isClickHandlerSetted() {

         return m_clickHandlerSetted;

     }




   /**

    * プロパティを設定します。

    * @param f_postName プロパティ postName に設定する値

    */

    public void setPostName(String f_postName) {
        m_postName = (String)elParser("postName", f_postName,
              stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass);
         m_postNameSetted = true;
     }



   /**

    * プロパティを設定します。

    * @param f_postNameKey プロパティ postNameKey に設定する値

    */

    public void setPostNameKey(String f_postNameKey) {
        m_postNameKey = (String)elParser("postNameKey", f_postNameKey,
              stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass);
         m_postNameSetted = true;
     }



   /**

    * プロパティの設定状態を確認します。

    * @return プロパティ postNameが設定されていれば true

    */

    public boolean isPostNameSetted() {

         return m_postNameSetted;

     }




   /**

    * プロパティを設定します。

    * @param f_postValue プロパティ postValue に設定する値

    */

    public void setPostValue(String f_postValue) {
        m_postValue = (String)elParser("postValue", f_postValue,
              stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass);
         m_postValueSetted = true;
     }



   /**

    * プロパティを設定します。

    * @param f_postValueKey プロパティ postValueKey に設定する値

    */

    public void setPostValueKey(String f_postValueKey) {
        m_postValueKey = (String)elParser("postValueKey", f_postValueKey,
              stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass);
         m_postValueSetted = true;
     }



   /**

    * プロパティの設定状態を確認します。

    * @return プロパティ postValueが設定されていれば true

    */

    public boolean isPostValueSetted() {

         return m_postValueSetted;

     }




   /**

    * プロパティを設定します。

    * @param f_url プロパティ url に設定する値

    */

    public void setUrl(String f_url) {
        m_url = (String)elParser("url", f_url,
              stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass);
         m_urlSetted = true;
     }



   /**

    * プロパティを設定します。

    * @param f_urlKey プロパティ urlKey に設定する値

    */

    public void setUrlKey(String f_urlKey) {
        m_urlKey = (String)elParser("urlKey", f_urlKey,
              stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass);
         m_urlSetted = true;
     }



   /**

    * プロパティの設定状態を確認します。

    * @return プロパティ urlが設定されていれば true

    */

    public boolean isUrlSetted() {

         return m_urlSetted;

     }




   /**

    * プロパティを設定します。

    * @param f_target プロパティ target に設定する値

    */

    public void setTarget(String f_target) {
        m_target = (String)elParser("target", f_target,
              stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass);
         m_targetSetted = true;
     }



   /**

    * プロパティを設定します。

    * @param f_targetKey プロパティ targetKey に設定する値

    */

    public void setTargetKey(String f_targetKey) {
        m_targetKey = (String)elParser("targetKey", f_targetKey,
              stringClass == null ? ( stringClass = classForName("java.lang.String") ) : stringClass);
         m_targetSetted = true;
     }



   /**

    * プロパティの設定状態を確認します。

    * @return プロパティ targetが設定されていれば true

    */

    public boolean isTargetSetted() {

         return m_targetSetted;

     }




   /**

    * プロパティを設定します。

    * @param f_nop プロパティ nop に設定する値

    */

    public void setNop(Object f_nop) {
        // A Boolean is stored directly through unboxing, and a String is evaluated by elParser
        // into a Boolean. Any other type, including null, fails both instanceof tests and reaches
        // the error branch.
        if (f_nop instanceof java.lang.Boolean) {
            m_nop = (Boolean)f_nop;
        } else if (f_nop instanceof java.lang.String) {
            m_nop = (Boolean)elParser("nop", (String)f_nop,
                booleanClass == null ? ( booleanClass = classForName("java.lang.Boolean") ) : booleanClass);
        } else {
            ChicAPDataException ex= new ChicAPDataException(
                className,
                "setNop",
                "KEHG90004-E",
                new Object[] {"nop", f_nop});
            LoggerHolder.getLogger().printException(ex.get_className(),
                     ex.get_methodName(), ex.get_key(), ex.get_params(), null);
            // The setter declares no checked exception, so the already logged error is wrapped in
            // an unchecked RuntimeException.
            throw new RuntimeException(ex);
        }
         // The flag is only reached after a value was stored, because the error branch throws
         // before it.
         m_nopSetted = true;
     }


   /**

    * プロパティの設定状態を確認します。

    * @return プロパティ nopが設定されていれば true

    */

    public boolean isNopSetted() {

         return m_nopSetted;

     }




   /**

    * プロパティを設定します。

    * @param f_isIMG プロパティ isIMG に設定する値

    */

    public void setIsIMG(Object f_isIMG) {
        // The same rules as setNop apply: Boolean is taken as is, String goes through elParser,
        // and any other type or null is logged and thrown.
        if (f_isIMG instanceof java.lang.Boolean) {
            m_isIMG = (Boolean)f_isIMG;
        } else if (f_isIMG instanceof java.lang.String) {
            m_isIMG = (Boolean)elParser("isIMG", (String)f_isIMG,
                booleanClass == null ? ( booleanClass = classForName("java.lang.Boolean") ) : booleanClass);
        } else {
            ChicAPDataException ex= new ChicAPDataException(
                className,
                "setIsIMG",
                "KEHG90004-E",
                new Object[] {"isIMG", f_isIMG});
            LoggerHolder.getLogger().printException(ex.get_className(),
                     ex.get_methodName(), ex.get_key(), ex.get_params(), null);
            throw new RuntimeException(ex);
        }
         m_isIMGSetted = true;
     }


   /**

    * プロパティの設定状態を確認します。

    * @return プロパティ isIMGが設定されていれば true

    */

    public boolean isIsIMGSetted() {

         return m_isIMGSetted;

     }





 /**
  * These Class objects are shared by every instance and stay null until a setter first needs them.
  */
 static Class stringClass;
 static Class booleanClass;
 /**
  * ClassNotFoundException is turned into NoClassDefFoundError, which is unchecked, so the setters
  * can call this without a throws clause.
  */
 static Class classForName(String className){
  try {
   return Class.forName( className );
  }
  catch (ClassNotFoundException e) {
   throw new NoClassDefFoundError(e.getMessage());
  }
 }

}
