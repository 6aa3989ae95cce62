/*
 * Implements the JSP tag that renders one image link. Each attribute has a literal setter and a
 * resource-key setter that parse their argument through elParser and record that the attribute was
 * given. doStartTag resolves the string attributes and pushes "ImageLink" onto the request's tag
 * name stack. It then builds and fills the data model, registers a transit container holding the
 * model and writer, and writes the tag's HTML before letting the body run. doEndTag pops the tag
 * name stack and the transit container again, so each start needs a matching end for the shared
 * RequestContextContainer stacks to stay balanced.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.ImageLink;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.ImageLink.ImageLinkGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.ImageLink.ImageLinkLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.ImageLink.ImageLinkDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

/**
 * imageLinkG:用タグの基底ハンドラクラスです。
 */

public abstract class ImageLinkHandlerBase extends HandlerBase
{
    /**
     * Source name passed to every log line and ChicAPDataException raised from this class.
     */
    final String className = "ImageLinkHandlerBase";


    /*==============================================
     * タグのプロパティとKey用プロパティの定義
     *=============================================*/

    /*-------------id-------------*/
    /** ID。*/
    protected String m_id;
    /** ID（のKey）。*/
    private String m_idKey;
    /**
     * Set to true by both setId and setIdKey, so it records only that one of the two was given,
     * not which one.
     */
    private boolean m_idSetted = false;
    /*-----------id:end-----------*/

    /*-------------image-------------*/
    /** 画像のパス。*/
    protected String m_image;
    /** 画像のパス（のKey）。*/
    private String m_imageKey;
    /**
     * Like the other Setted flags, it is only read back through its isXxxSetted getter in this
     * class.
     */
    private boolean m_imageSetted = false;
    /*-----------image:end-----------*/

    /*-------------text-------------*/
    /** テキスト。*/
    protected String m_text;
    /** テキスト（のKey）。*/
    private String m_textKey;
    private boolean m_textSetted = false;
    /*-----------text:end-----------*/

    /*-------------tip-------------*/
    /** ヒント。*/
    protected String m_tip;
    /** ヒント（のKey）。*/
    private String m_tipKey;
    private boolean m_tipSetted = false;
    /*-----------tip:end-----------*/

    /*-------------clickHandler-------------*/
    /** クリックハンドラ。*/
    protected String m_clickHandler;
    /** クリックハンドラ（のKey）。*/
    private String m_clickHandlerKey;
    private boolean m_clickHandlerSetted = false;
    /*-----------clickHandler:end----------*/

    /*-------------clickHandlerParam-------------*/
    /** クリックハンドラ・パラメータ。*/
    protected String m_clickHandlerParam;
    /** クリックハンドラ・パラメータ（のKey）。*/
    private String m_clickHandlerParamKey;
    private boolean m_clickHandlerParamSetted = false;
    /*-----------clickHandlerParam:end----------*/

    /*-------------postName-------------*/
    /** POSTのキー。*/
    protected String m_postName;
    /** POSTのキー（のKey）。*/
    private String m_postNameKey;
    private boolean m_postNameSetted = false;
    /*-----------postName:end----------*/

    /*-------------postValue-------------*/
    /** POSTの値。*/
    protected String m_postValue;
    /** POSTの値（のKey）。*/
    private String m_postValueKey;
    private boolean m_postValueSetted = false;
    /*-----------postValue:end---------*/

    /*-------------url-------------*/
    /** URL。*/
    protected String m_url;
    /** URL（のKey）。*/
    private String m_urlKey;
    private boolean m_urlSetted = false;
    /*-----------url:end-----------*/

    /*-------------target-------------*/
    /** ターゲット。*/
    protected String m_target;
    /** ターゲット（のKey）。*/
    private String m_targetKey;
    private boolean m_targetSetted = false;
    /*-----------target:end---------*/

    /*-------------imageFirst-------------*/
    /** 画像・外観を優先表示するかの設定。*/
    protected boolean m_imageFirst = true;
    /** 画像・外観を優先表示するかの設定(設定有無フラグ)。*/
    private boolean m_imageFirstSetted = false;
    /*-----------imageFirst:end-----------*/

    /*-------------look-------------*/
    /** 外観。*/
    protected ImageLinkLook m_look;
    /*-----------look:end-----------*/


    /*==========================================================
     *
     * 見た目制御オブジェクトの生成をおこなう。 <br/>
     *
     * サブクラスでのカスタマイズ時にこのメソッドを Overrideすれば、独自のタグ見た目制御オブジェクトを
     * 用いることができる。 <br/>
     *
     *@param f_writerIF Tag Fileへの埋め込みに必要となるタグ実装依存の情報
     *@param f_dataModel GUI 部品設定用データ
     *@param f_look 見た目を一括して変更する場合に使用する見た目制御オブジェクト
     *@param f_numberer 一意のIDを生成するためのオブジェクト
     *@return 見た目制御オブジェクト
     *========================================================= */
    protected ImageLinkGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF f_writerIF, ImageLinkDataModel f_dataModel,
            ImageLinkLook f_look, Numberer f_numberer)
    {
        // Overriding hook: a subclass may return its own writer subtype, and doStartTag then uses
        // it for both the output and the transit container.
        return new ImageLinkGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);
    }


    /*==========================================================
     * 開始タグ・終了タグを解析して対応する処理を実行
     *=========================================================*/

    /***** 開始タグの場合、ここで処理する *****/
    public int doStartTag()
        throws
        JspException
    {
        // Kept as a local so the start, end and error log lines all name the same method.
        final String methodName = "doStartTag";

        //メソッドの開始ログを表示
        LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

        // A ChicException is logged under its own class, method and key, while any other exception
        // is logged under this class with KEHG90005-E. Both are then rethrown wrapped in
        // JspException, so the end-of-method log and the return are reached only on success.
        try
        {

            //リソースバンドルから文字列を取り込む。
            StringResolver stringResolver = getStringResolver();
            // Both resolvers are passed to every correctStringKey call below, so they are fetched
            // once.
            LocaleResolver localeResolver = getLocaleResolver();

            // Each string attribute field is overwritten with the result of combining its literal
            // value and its key. This must run before updateDataModel, which copies these fields
            // into the model. imageFirst and look are not resolved here.
            m_id = correctStringKey(m_id, m_idKey, localeResolver, stringResolver);
            m_image = correctStringKey(m_image, m_imageKey, localeResolver, stringResolver);
            m_text = correctStringKey(m_text, m_textKey, localeResolver, stringResolver);
            m_tip = correctStringKey(m_tip, m_tipKey, localeResolver, stringResolver);
            m_clickHandler = correctStringKey(m_clickHandler, m_clickHandlerKey, localeResolver, stringResolver);
            m_clickHandlerParam = correctStringKey(m_clickHandlerParam, m_clickHandlerParamKey, localeResolver, stringResolver);
            m_postName = correctStringKey(m_postName, m_postNameKey, localeResolver, stringResolver);
            m_postValue = correctStringKey(m_postValue, m_postValueKey, localeResolver, stringResolver);
            m_url = correctStringKey(m_url, m_urlKey, localeResolver, stringResolver);
            m_target = correctStringKey(m_target, m_targetKey, localeResolver, stringResolver);

            // A null container is logged as a trace and turned into ChicAPDataException, which the
            // catch below wraps in JspException. This happens before anything is pushed or
            // written.
            RequestContextContainer container = getRequestContextContainer();

            if (null == container)
            {
                LoggerHolder.getLogger().printTraceMsg(className, methodName,
                    "KEHG90004-E", new Object[]{"container", null});
                throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[]{"Common Tag", null});
            }

            // Paired with the pop in doEndTag; the pushed name stays on the stack while the tag
            // body is evaluated.
            container.getTagNameStack().push("ImageLink");

            // Wraps the page's current JspWriter, so the output goes wherever pageContext.getOut()
            // points at this moment.
            TaglibHTMLWriterImpl writerIF = new TaglibHTMLWriterImpl(pageContext.getOut());
            // 最初に呼ばれるときnullなのでnewする。
            ImageLinkDataModel dataModel = (ImageLinkDataModel) getDataModelInstance();
            // getDataModelInstance may return null, and then a fresh ImageLinkDataModel is
            // created; either way updateDataModel fills it from the attributes.
            if (dataModel == null)
            {
                dataModel = new ImageLinkDataModel();
            }
            // updateDataModel is abstract here, so the start and end log lines bracket whatever
            // the subclass does; if it throws, the end line is skipped and the catch handles it.
            LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
            updateDataModel(dataModel);
            LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);


            // m_look may be null when setLook was never called; it is passed through unchanged,
            // together with the request-wide Numberer shared by all tags in the container.
            ImageLinkGUIFragmentWriter guiFragmentWriter
             = createGUIFragmentWriter(writerIF, dataModel, m_look, container.getNumberer());

            // Bundles the writer with its model so that both stay reachable from the container
            // until doEndTag pops this entry.
            TransitContainer transitContainer  = new TransitContainer();
            transitContainer.setGUIFragmentWriter(guiFragmentWriter);
            transitContainer.setDataModel(dataModel);

            // Registered before any HTML is written, so the entry already exists even if writing
            // fails afterwards.
            container.getTransitContainerManager().addImageLinkTransitContainer(transitContainer);

            // The tag's HTML is written between initialize and finalize on the same writer; the
            // call order must stay this way.
            writerIF.initialize();

            guiFragmentWriter.writeImageLinkTag();

            writerIF.finalize();

        }
        catch (ChicException ce)
        {
            // Logged with the exception's own origin and with a null throwable, unlike the generic
            // branch below, which passes the exception itself.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(),
                ce.get_key(), ce.get_params(), null);
            throw new JspException(ce);
        }
        catch (Exception e)
        {
            // The generic catch also covers runtime failures such as the ClassCastException from
            // the model casts.
            LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E",
            new Object[]{className}, e);
            throw new JspException(e);
        }

        //メソッドの終了ログを表示
        LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);

        //ボディを評価する
        return EVAL_BODY_INCLUDE;

    }


    /***** 終了タグの場合、ここで処理する *****/
    public int doEndTag()
        throws
        JspException
    {
        // Method name shared by the start, end and error log lines of doEndTag.
        final String methodName = "doEndTag";

        //メソッドの開始ログを表示
        LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

        // Error handling mirrors doStartTag: a ChicException is logged with its own details, and
        // everything ends up as a JspException.
        try
        {
            RequestContextContainer container = getRequestContextContainer();

            if (null == container)
            {
                // The null check repeats doStartTag's check, because the container is fetched
                // again rather than kept in a field.
                LoggerHolder.getLogger().printTraceMsg(className, methodName,
                    "KEHG90004-E", new Object[]{"container", null});
                throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[]{"Common Tag", null});
            }

            // The tag name is popped first; if that pop throws, the transit container pushed by
            // doStartTag is left in place.
            container.getTagNameStack().pop();
            // Removes the ImageLink transit container registered in doStartTag, restoring the
            // state that existed before this tag.
            container.getTransitContainerManager().popImageLinkTransitContainer();
        }
        catch (ChicException ce)
        {
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(),
                ce.get_key(), ce.get_params(), null);
            throw new JspException(ce);
        }
        catch (Exception e)
        {
            LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E",
            new Object[]{className}, e);
            throw new JspException(e);
        }


        //メソッドの終了ログを表示
        LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);

        //終了タグ以降を処理する
        return EVAL_PAGE;
    }



    /*==========================================================
     * プロパティのゲッター/セッター
     *=========================================================*/


    /*-----------------------------------
     * id
     *----------------------------------*/
    //IDのsetter
    public void setId(String f_id)
    {
        // The attribute text goes through elParser as a String before it is stored; the flag is
        // set afterwards, so it stays false if parsing throws.
        m_id= (String) elParser("id", f_id, String.class);
        m_idSetted = true;
    }

    //IDの(リソースバンドル参照用key)のsetter
    public void setIdKey(String f_idKey)
    {
        // The key is stored apart from m_id, and doStartTag later combines the two. It sets the
        // same flag as setId.
        m_idKey= (String) elParser("idKey", f_idKey, String.class);
        m_idSetted = true;
    }

    /**
     * idが設定されたかどうか調べます。
     *
     * @return idが設定されたかどうかを返します。「設定された」=「プロパティやリソースバンドルから文字列を取り込んだ」を意味します。
     */
    public boolean isIdSetted()
    {
        // Becomes true once either id setter has run, whatever value was passed, including null.
        return m_idSetted;
    }
    /*-----------id:end-----------*/

    /*-----------------------------------
     * image
     *----------------------------------*/
    //Imageのsetter
    public void setImage(String f_image)
    {
        // Same pattern as setId: elParser with String.class, then the image flag.
        m_image= (String) elParser("image", f_image, String.class);
        m_imageSetted = true;
    }

    //Imageの(リソースバンドル参照用key)のsetter
    public void setImageKey(String f_imageKey)
    {
        // Sets m_imageSetted just as setImage does, so isImageSetted cannot tell a literal from a
        // key.
        m_imageKey= (String) elParser("imageKey", f_imageKey, String.class);
        m_imageSetted = true;
    }

    /**
     * imageが設定されたかどうか調べます。
     *
     * @return imageが設定されたかどうかを返します。「設定された」=「プロパティやリソースバンドルから文字列を取り込んだ」を意味します。
     */
    public boolean isImageSetted()
    {
        return m_imageSetted;
    }
    /*-----------image:end-----------*/

    /*-----------------------------------
     * text
     *----------------------------------*/
    //Textのsetter
    public void setText(String f_text)
    {
        // Stores the parsed text literal, which doStartTag resolves together with m_textKey.
        m_text= (String) elParser("text", f_text, String.class);
        m_textSetted = true;
    }

    //Textの(リソースバンドル参照用key)のsetter
    public void setTextKey(String f_textKey)
    {
        m_textKey= (String) elParser("textKey", f_textKey, String.class);
        m_textSetted = true;
    }

    /**
     * textが設定されたかどうか調べます。
     *
     * @return textが設定されたかどうかを返します。「設定された」=「プロパティやリソースバンドルから文字列を取り込んだ」を意味します。
     */
    public boolean isTextSetted()
    {
        return m_textSetted;
    }
    /*-----------text:end-----------*/

    /*-----------------------------------
     * tip
     *----------------------------------*/
    //Tipのsetter
    public void setTip(String f_tip)
    {
        // The tip literal is parsed the same way and is resolved later together with m_tipKey.
        m_tip= (String) elParser("tip", f_tip, String.class);
        m_tipSetted = true;
    }

    //Tipの(リソースバンドル参照用key)のsetter
    public void setTipKey(String f_tipKey)
    {
        m_tipKey= (String) elParser("tipKey", f_tipKey, String.class);
        m_tipSetted = true;
    }

    /**
     * tipが設定されたかどうか調べます。
     *
     * @return tipが設定されたかどうかを返します。「設定された」=「プロパティやリソースバンドルから文字列を取り込んだ」を意味します。
     */
    public boolean isTipSetted()
    {
        return m_tipSetted;
    }
    /*-----------tip:end-----------*/

    /*-----------------------------------
     * clickHandler
     *----------------------------------*/
    //ClickHandlerのsetter
    public void setClickHandler(String f_clickHandler)
    {
        // Stores the click handler literal; doStartTag later resolves it together with
        // m_clickHandlerKey.
        m_clickHandler= (String) elParser("clickHandler", f_clickHandler, String.class);
        m_clickHandlerSetted = true;
    }

    //ClickHandlerの(リソースバンドル参照用key)のsetter
    public void setClickHandlerKey(String f_clickHandlerKey)
    {
        m_clickHandlerKey= (String) elParser("clickHandlerKey", f_clickHandlerKey, String.class);
        m_clickHandlerSetted = true;
    }

    /**
     * clickHandlerが設定されたかどうか調べます。
     *
     * @return clickHandlerが設定されたかどうかを返します。「設定された」=「プロパティやリソースバンドルから文字列を取り込んだ」を意味します。
     */
    public boolean isClickHandlerSetted()
    {
        return m_clickHandlerSetted;
    }
    /*-----------clickHandler:end-----------*/

    /*-----------------------------------
     * clickHandlerParam
     *----------------------------------*/
    //ClickHandlerParamのsetter
    public void setClickHandlerParam(String f_clickHandlerParam)
    {
        // Parsed like every string attribute; only the resolved result reaches the data model.
        m_clickHandlerParam= (String) elParser("clickHandlerParam", f_clickHandlerParam, String.class);
        m_clickHandlerParamSetted = true;
    }

    //ClickHandlerParamの(リソースバンドル参照用key)のsetter
    public void setClickHandlerParamKey(String f_clickHandlerParamKey)
    {
        m_clickHandlerParamKey= (String) elParser("clickHandlerParamKey", f_clickHandlerParamKey, String.class);
        m_clickHandlerParamSetted = true;
    }

    /**
     * clickHandlerParamが設定されたかどうか調べます。
     *
     * @return clickHandlerParamが設定されたかどうかを返します。「設定された」=「プロパティやリソースバンドルから文字列を取り込んだ」を意味します。
     */
    public boolean isClickHandlerParamSetted()
    {
        return m_clickHandlerParamSetted;
    }
    /*-----------clickHandlerParam:end-----------*/

    /*-----------------------------------
     * postName
     *----------------------------------*/
    //PostNameのsetter
    public void setPostName(String f_postName)
    {
        // Stores the parsed POST key literal, which doStartTag combines with m_postNameKey.
        m_postName= (String) elParser("postName", f_postName, String.class);
        m_postNameSetted = true;
    }

    //PostNameの(リソースバンドル参照用key)のsetter
    public void setPostNameKey(String f_postNameKey)
    {
        m_postNameKey= (String) elParser("postNameKey", f_postNameKey, String.class);
        m_postNameSetted = true;
    }

    /**
     * postNameが設定されたかどうか調べます。
     *
     * @return postNameが設定されたかどうかを返します。「設定された」=「プロパティやリソースバンドルから文字列を取り込んだ」を意味します。
     */
    public boolean isPostNameSetted()
    {
        return m_postNameSetted;
    }
    /*-----------postName:end-----------*/

    /*-----------------------------------
     * postValue
     *----------------------------------*/
    //PostValueのsetter
    public void setPostValue(String f_postValue)
    {
        // Stores the parsed POST value literal, which doStartTag combines with m_postValueKey.
        m_postValue= (String) elParser("postValue", f_postValue, String.class);
        m_postValueSetted = true;
    }

    //PostValueの(リソースバンドル参照用key)のsetter
    public void setPostValueKey(String f_postValueKey)
    {
        m_postValueKey= (String) elParser("postValueKey", f_postValueKey, String.class);
        m_postValueSetted = true;
    }

    /**
     * postValueが設定されたかどうか調べます。
     *
     * @return postValueが設定されたかどうかを返します。「設定された」=「プロパティやリソースバンドルから文字列を取り込んだ」を意味します。
     */
    public boolean isPostValueSetted()
    {
        return m_postValueSetted;
    }
    /*-----------postValue:end---------*/

    /*-----------------------------------
     * url
     *----------------------------------*/
    //URLのsetter
    public void setUrl(String f_url)
    {
        // Stores the parsed URL literal, which doStartTag resolves together with m_urlKey.
        m_url= (String) elParser("url", f_url, String.class);
        m_urlSetted = true;
    }

    //URLの(リソースバンドル参照用key)のsetter
    public void setUrlKey(String f_urlKey)
    {
        m_urlKey= (String) elParser("urlKey", f_urlKey, String.class);
        m_urlSetted = true;
    }

    /**
     * urlが設定されたかどうか調べます。
     *
     * @return urlが設定されたかどうかを返します。「設定された」=「プロパティやリソースバンドルから文字列を取り込んだ」を意味します。
     */
    public boolean isUrlSetted()
    {
        return m_urlSetted;
    }
    /*-----------url:end-----------*/

    /*-----------------------------------
     * target
     *----------------------------------*/
    //targetのsetter
    public void setTarget(String f_target)
    {
        // Stores the parsed target literal, which doStartTag resolves together with m_targetKey.
        m_target= (String) elParser("target", f_target, String.class);
        m_targetSetted = true;
    }

    //targetの(リソースバンドル参照用key)のsetter
    public void setTargetKey(String f_targetKey)
    {
        // Like the other key setters, it marks the attribute as set even though only the key was
        // given.
        m_targetKey= (String) elParser("targetKey", f_targetKey, String.class);
        m_targetSetted = true;
    }

    /**
     * targetが設定されたかどうか調べます。
     *
     * @return targetが設定されたかどうかを返します。「設定された」=「プロパティやリソースバンドルから文字列を取り込んだ」を意味します。
     */
    public boolean isTargetSetted()
    {
        return m_targetSetted;
    }
    /*-----------target:end---------*/

    /*-----------------------------------
     * imageFirst
     *----------------------------------*/

    //imageFirstのsetter
    public void setImageFirst(Object f_imageFirst)
    {
        // A Boolean is used as it is, and a String is evaluated by elParser as Boolean.class and
        // then unboxed. Any other type, null included because null fails both instanceof tests,
        // goes to the fatal branch.
        if (f_imageFirst instanceof Boolean)
        {
            m_imageFirst = ((Boolean) f_imageFirst).booleanValue();
        }
        else if (f_imageFirst instanceof String) // EL
        {
            // Unlike the string attributes, imageFirst has no resource-key form and is not
            // resolved again in doStartTag.
            m_imageFirst = ((Boolean) elParser("imageFirst", (String) f_imageFirst, Boolean.class))
                                                .booleanValue();
        }
        else
        { // Fatal
            final String methodName = "setImageFirst";
            // The message parameters carry the attribute name and the rejected value, using the
            // same key KEHG90004-E as the null-container error.
            ChicAPDataException ex = new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[]
            {
                "imageFirst", f_imageFirst
            });
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(),
                                                    ex.get_key(), ex.get_params(), null);
            // Wrapped in RuntimeException because this setter declares no checked exceptions;
            // m_imageFirst keeps its previous value.
            throw new RuntimeException(ex);
        }
        // Reached only when one of the two accepted branches succeeded.
        m_imageFirstSetted = true;
    }

    /**
     * imageFirstが設定されたかどうか調べます。
     *
     * @return imageFirstが設定されたかどうかを返します。「設定された」=「プロパティやリソースバンドルから文字列を取り込んだ」を意味します。
     */
    public boolean isImageFirstSetted()
    {
        return m_imageFirstSetted;
    }
    /*-----------imageFirst:end---------*/

    /*-----------------------------------
     * look
     *----------------------------------*/
    //lookのsetter
    public void setLook(Object f_look)
    {
        // Accepts a look object directly or a String evaluated by elParser as ImageLinkLook.class;
        // any other type, null included, logs and throws RuntimeException. No flag is kept for
        // look.
        if (f_look instanceof ImageLinkLook)
        {
            m_look = (ImageLinkLook) f_look;
        }
        else if (f_look instanceof String) // EL
        {
            // A null result from elParser passes this cast and leaves m_look null, which
            // createGUIFragmentWriter then receives as it is.
            m_look = (ImageLinkLook) elParser("look", (String) f_look, ImageLinkLook.class);
        }
        else
        { // Fatal
            final String methodName = "setLook";
            ChicAPDataException ex = new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[]
            {
                "look", f_look
            });
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(),
                                                    ex.get_key(), ex.get_params(), null);
            // The log line and the thrown exception carry the same ChicAPDataException, so the
            // error appears both in the log and in the exception cause.
            throw new RuntimeException(ex);
        }
    }
    /*-----------look:end---------*/
}
