package jp.co.elbelio.soft.sed.common.component.taglib.precondtag;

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
import jp.co.elbelio.soft.sed.common.component.html.precondtag.CommonGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.precondtag.CommonLook;
import jp.co.elbelio.soft.sed.common.component.model.precondtag.CommonDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * 共通のHandler。
 */
/**
 * <p>This class represents a tag of name "Common".</p><br>
 * <p>
 *     It defines the Handler(=Tag Handler, Bean) to teach the behavior of Common tag.
 * </p>
 * EL: YES
 *
 */
public abstract class CommonHandlerBase extends HandlerBase {
    /**
     * Used as the class name in every log entry and exception raised here, so logs name this base
     * class even when a subclass is running.
     */
    private static final String CLASSNAME = "CommonHandlerBase";
    
/* 共通BeanUtils BODYフィールドヘッダ ここから */

    /**
     * "resizeHandler" field
     */
    protected String resizeHandler;
    /**
     * Localization key for resizeHandler field
     */
    private String resizeHandlerKey;
    /**
     * Flag for whether this field is user-set or not
     * This flag is spanned OVER the tag running course
     */
    private boolean resizeHandlerSetted = false;


/* 共通BeanUtils BODYフィールドヘッダ ここまで */


    /**
     * the value for look attribute
     */
    protected CommonLook lookAccess; 

/* 共通BeanUtils タグAPI  メソッド1 ここから */
    /**
     * Create a Common GUI fragment writer. This method can be overriden to use a custom writer.
     * @param aOut a writer object
     * @param aDataModel the data model instance for this tag
     * @param aLook the look instance for this tag
     * @return a GUI fragment writer
     */
    protected CommonGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF aOut, CommonDataModel aDataModel, CommonLook aLook, Numberer aNumberer)
    {
        return new CommonGUIFragmentWriter(aOut, aDataModel, aLook, aNumberer);
    }


    /**
     * @see javax.servlet.jsp.tagext.Tag#doStartTag
     * @return EVAL_BODY_INCLUDE
     */
    public int doStartTag() throws JspException
    {
        String methodName = "doStartTag";
        
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

        try
        {
            // 設定されたkey値から言語情報を得る
            StringResolver _stringResolver = getStringResolver();
            // Both resolvers are fetched before the container check. The resizeHandler field is
            // overwritten with the result of correctStringKey, and this must happen before
            // updateDataModel copies it into the data model.
            LocaleResolver _localeResolver = getLocaleResolver();
            
            // 言語情報に合わせて単語の変更を行う
            // Handlersここから
            resizeHandler = correctStringKey(resizeHandler, resizeHandlerKey, _localeResolver, _stringResolver);

            // Handlersここまで


            // 変換された単語を使って各タグカスタムクラスの作業を実行する
            RequestContextContainer container = getRequestContextContainer();
            // Without the request container there is nowhere to register this tag's state, so the
            // tag fails before its name is pushed.
            if(container == null)
            {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"container", "null"});
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[]{"Common Tag", "null"});
            }
            //タグネームスタックへPush
                container.getTagNameStack().push("Common");
            //HTMLWriter作成
            TaglibHTMLWriterImpl hw = new TaglibHTMLWriterImpl(pageContext.getOut());
            
            //DataModel作成
            CommonDataModel dataModel = (CommonDataModel)getDataModelInstance(); //このクラスの対応するDataModelメソッドをコールする
            //BODYタグ外のGT時はNULLの場合がある
            if (dataModel == null)
            {
                // The model can be null when this tag is used outside a BODY tag, so a fresh empty
                // model is used instead.
                dataModel = new CommonDataModel();
            }

            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
            // Subclasses copy the tag fields into the model here. It runs before the writer is
            // created, so the writer gets the filled model.
            updateDataModel(dataModel);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);
            //GUIFragmentWriter作成
            CommonGUIFragmentWriter fw = createGUIFragmentWriter(hw, dataModel, lookAccess, container.getNumberer());
            // The writer and model are registered before the body is evaluated, so nested tags and
            // doEndTag can find them. doEndTag pops this container again.
            TransitContainer tContainer = new TransitContainer();
            
            //GUIFragmentWriter保存
            tContainer.setGUIFragmentWriter(fw);
            //DataModel保存
            tContainer.setDataModel(dataModel);
            
            //TransitContainerに追加
            container.getTransitContainerManager().addCommonTransitContainer(tContainer);
            //GUIFragment作成 with Numberer
            hw.initialize();
            // Common writes its whole fragment here. doEndTag writes nothing and only unwinds the
            // stacks.
            fw.writeCommonTag();
            hw.finalize();

        }
        catch(WcgException ce)
        {
            // Wcg exceptions carry their own class, method, message key and parameters, so the log
            // names where they were raised rather than this method.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        }
        catch(Exception e)
        {
            // Any other exception is logged under this method with E90005. Both paths wrap the
            // cause in a JspException for the JSP container.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", 
                                                      new Object[]{CLASSNAME}, e);
            throw new JspException(e);
        }

        // Reached only when nothing was thrown, so a failed run logs a start entry and an
        // exception but no end entry.
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);

        // The body is written straight to the same output, without buffered body content.
        return Tag.EVAL_BODY_INCLUDE;
    }


    /**
     * @see javax.servlet.jsp.tagext.Tag#doEndTag
     * @return EVAL_PAGE
     */
    public int doEndTag() throws JspException
    {
        String methodName = "doEndTag";
        
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

        try
        {

            RequestContextContainer container = getRequestContextContainer();
            if(container == null)
            {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"container", "null"});
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[]{"Common Tag", "null"});
            }
            
            // These pops must mirror doStartTag: one tag name and one Common transit container per
            // tag.
            container.getTagNameStack().pop();
            
            //TransitContainer読出し
            container.getTransitContainerManager().popCommonTransitContainer();
            
        }
        catch(WcgException ce)
        {
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        }
        catch(Exception e)
        {
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", 
                                                      new Object[]{CLASSNAME}, e);
            throw new JspException(e);
        }

        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);

        return Tag.EVAL_PAGE;
    }
/* 共通BeanUtils タグAPI  メソッド1 ここまで */    

    /**
     * cached String class, passed to the EL parser
     */
    static Class stringClass;

/* 共通BeanUtils 対応TLDタグフィールドヘッダ ここから */
    public void setResizeHandler(String aResizeHandler)
    {
        // The String class is loaded on first use and then cached. Threads racing here each store
        // the same class.
        resizeHandler = (String)elParser(CLASSNAME, "setResizeHandler", "", "resizeHandler", aResizeHandler, stringClass==null?(stringClass=classForName("java.lang.String")):stringClass);
        resizeHandlerSetted = true;
    }
    
    /** localization key for field 'resizeHandler'
     */
    public void setResizeHandlerKey(String aResizeHandlerKey)
    {
        resizeHandlerKey = (String)elParser(CLASSNAME, "setResizeHandlerKey", "", "resizeHandlerKey", aResizeHandlerKey, stringClass==null?(stringClass=classForName("java.lang.String")):stringClass);
        // Setting only the key also marks resizeHandler as user-set.
        resizeHandlerSetted = true;
    }
    
    /** Flag for whether this field is user-set or not
     * This flag is spanned OVER the tag running course
     * 
     * @return the flag which indicated whether user set the values or not.
     */
    public boolean isResizeHandlerSetted()
    {
        return resizeHandlerSetted;
    }
    



/* 共通BeanUtils 対応TLDタグフィールドヘッダ ここまで */

/* 共通BeanUtils ルックフィールドヘッダ ここから */
    /** 
     * Sets the CommonLook instance. Any other object is logged and rejected with a RuntimeException.
     *  
     * @param aLook a look instance
     */
    public void setLook(Object aLook)
    {
        // null fails instanceof as well, so a missing look is rejected the same way as a wrong
        // type.
        if(aLook instanceof CommonLook)
        {
            lookAccess = (CommonLook)aLook;
        }
        else
        {
            WcgInputDataException wide = new WcgInputDataException(CLASSNAME, "setLook", 
                    "E90007", new Object[] {"look", aLook});
            LoggerHolder.getLogger().printException(wide.get_className(), wide.get_methodName(), wide.get_key(), wide.get_params(), wide);
            // Wrapped in an unchecked exception because this setter declares no checked
            // exceptions.
            throw new RuntimeException(wide);
        }
    }
/* 共通BeanUtils ルックフィールドヘッダ ここまで */


    /**
     * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
     */
    static Class classForName(String classname){
        try {
            return Class.forName(classname);
        } catch (ClassNotFoundException e) {
            // Turned into an Error so the lookup can sit inside an expression in setters that
            // declare no checked exceptions.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
