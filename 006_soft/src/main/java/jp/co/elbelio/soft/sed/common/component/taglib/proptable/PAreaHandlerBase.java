package jp.co.elbelio.soft.sed.common.component.taglib.proptable;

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
import jp.co.elbelio.soft.sed.common.component.html.proptable.PAreaGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.proptable.PAreaLook;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PAreaDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * <p>This class represents a tag of name "PArea".</p><br>
 * <p>
 *     It defines the Handler(=Tag Handler, Bean) to teach the behavior of PArea tag.
 * </p>
 * EL: YES
 *
 */
public abstract class PAreaHandlerBase extends HandlerBase {
    /**
     * Used as the class name in every log entry and exception raised here, so logs name this base
     * class even when a subclass is running.
     */
    private static final String CLASSNAME = "PAreaHandlerBase";
    
/* 共通BeanUtils BODYフィールドヘッダ ここから */

    /**
     * "width" field
     */
    protected String width;
    /**
     * Localization key for width field
     */
    private String widthKey;
    /**
     * Flag for whether this field is user-set or not
     * This flag is spanned OVER the tag running course
     */
    private boolean widthSetted = false;

    /**
     * "height" field
     */
    protected String height;
    /**
     * Localization key for height field
     */
    private String heightKey;
    /**
     * Flag for whether this field is user-set or not
     * This flag is spanned OVER the tag running course
     */
    private boolean heightSetted = false;


/* 共通BeanUtils BODYフィールドヘッダ ここまで */


    /**
     * the value for look attribute
     */
    protected PAreaLook lookAccess; 

/* 共通BeanUtils タグAPI  メソッド1 ここから */
    /**
     * Create a PArea GUI fragment writer. This method can be overriden to use a custom writer.
     * @param aOut a writer object
     * @param aDataModel the data model instance for this tag
     * @param aLook the look instance for this tag
     * @return a GUI fragment writer
     */
    protected PAreaGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF aOut, PAreaDataModel aDataModel, PAreaLook aLook, Numberer aNumberer)
    {
        return new PAreaGUIFragmentWriter(aOut, aDataModel, aLook, aNumberer);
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
            LocaleResolver _localeResolver = getLocaleResolver();
            
            // 言語情報に合わせて単語の変更を行う
            // Handlersここから
            width = correctStringKey(width, widthKey, _localeResolver, _stringResolver);
            // Both fields are overwritten with the result of correctStringKey, and this must
            // happen before updateDataModel copies them into the data model.
            height = correctStringKey(height, heightKey, _localeResolver, _stringResolver);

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
                container.getTagNameStack().push("PArea");
            //HTMLWriter作成
            TaglibHTMLWriterImpl hw = new TaglibHTMLWriterImpl(pageContext.getOut());
            
            //DataModel作成
            PAreaDataModel dataModel = (PAreaDataModel)getDataModelInstance(); //このクラスの対応するDataModelメソッドをコールする
            //BODYタグ外のGT時はNULLの場合がある
            if (dataModel == null)
            {
                // The model can be null when this tag is used outside a BODY tag, so a fresh empty
                // model is used instead.
                dataModel = new PAreaDataModel();
            }

            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
            // The subclass copies width and height into the model here. It runs before the writer
            // is created, so the writer gets the filled model.
            updateDataModel(dataModel);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);
            //GUIFragmentWriter作成
            PAreaGUIFragmentWriter fw = createGUIFragmentWriter(hw, dataModel, lookAccess, container.getNumberer());
            // The writer and model are registered before the body is evaluated, because doEndTag
            // takes this same writer back out to write the closing fragment.
            TransitContainer tContainer = new TransitContainer();
            
            //GUIFragmentWriter保存
            tContainer.setGUIFragmentWriter(fw);
            //DataModel保存
            tContainer.setDataModel(dataModel);
            
            //TransitContainerに追加
            container.getTransitContainerManager().addPAreaTransitContainer(tContainer);
            //GUIFragment作成 with Numberer
            hw.initialize();
            // Only the opening fragment is written here. The closing one is written by doEndTag
            // through the stored writer.
            fw.startPAreaTag();
            hw.finalize();

        }
        catch(WcgException ce)
        {
            // Wcg exceptions carry their own class, method, key and parameters, so the log names
            // where they were raised rather than this method.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        }
        catch(Exception e)
        {
            // Any other exception is logged under this method with E90005. Both paths wrap the
            // cause in a JspException.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", 
                                                      new Object[]{CLASSNAME}, e);
            throw new JspException(e);
        }

        // Reached only when nothing was thrown, so a failed run logs a start entry but no end
        // entry.
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);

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
            
            // The tag name is popped first. The transit container is only peeked, so it stays
            // registered while the closing fragment is written, and is popped last.
            container.getTagNameStack().pop();

            //TransitContainer読出し
            TransitContainer tContainer = container.getTransitContainerManager().peekPAreaTransitContainer();
            
            //tContainerが必ずある筈。次に進む
            //GUIFragmentWriter取り出し
            PAreaGUIFragmentWriter fw = (PAreaGUIFragmentWriter)tContainer.getGUIFragmentWriter();
            //HTMLWriter設定
            TaglibHTMLWriterImpl hw = new TaglibHTMLWriterImpl(pageContext.getOut());
            // The stored writer still holds the HTML writer from doStartTag. It is rebound to a
            // new one on the current page output before the end fragment is written.
            fw.setHTMLWriterIF(hw);
            hw.initialize();
            //GUIFragment作成 without Numberer
            fw.endPAreaTag();
            hw.finalize();
            
            
            //消去
            container.getTransitContainerManager().popPAreaTransitContainer();
            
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
    public void setWidth(String aWidth)
    {
        width = (String)elParser(CLASSNAME, "setWidth", "", "width", aWidth, stringClass==null?(stringClass=classForName("java.lang.String")):stringClass);
        // The String class is loaded on first use and then cached. Threads racing here each store
        // the same class.
        widthSetted = true;
    }
    
    /** localization key for field 'width'
     */
    public void setWidthKey(String aWidthKey)
    {
        widthKey = (String)elParser(CLASSNAME, "setWidthKey", "", "widthKey", aWidthKey, stringClass==null?(stringClass=classForName("java.lang.String")):stringClass);
        // Setting only the key also marks width as user-set.
        widthSetted = true;
    }
    
    /** Flag for whether this field is user-set or not
     * This flag is spanned OVER the tag running course
     * 
     * @return the flag which indicated whether user set the values or not.
     */
    public boolean isWidthSetted()
    {
        return widthSetted;
    }
    



/* 共通BeanUtils 対応TLDタグフィールドヘッダ ここまで */

/* 共通BeanUtils 対応TLDタグフィールドヘッダ ここから */
    public void setHeight(String aHeight)
    {
        height = (String)elParser(CLASSNAME, "setHeight", "", "height", aHeight, stringClass==null?(stringClass=classForName("java.lang.String")):stringClass);
        heightSetted = true;
    }
    
    /** localization key for field 'height'
     */
    public void setHeightKey(String aHeightKey)
    {
        heightKey = (String)elParser(CLASSNAME, "setHeightKey", "", "heightKey", aHeightKey, stringClass==null?(stringClass=classForName("java.lang.String")):stringClass);
        // Setting only the key also marks height as user-set.
        heightSetted = true;
    }
    
    /** Flag for whether this field is user-set or not
     * This flag is spanned OVER the tag running course
     * 
     * @return the flag which indicated whether user set the values or not.
     */
    public boolean isHeightSetted()
    {
        return heightSetted;
    }
    



/* 共通BeanUtils 対応TLDタグフィールドヘッダ ここまで */

/* 共通BeanUtils ルックフィールドヘッダ ここから */
    /** 
     * Sets the PAreaLook instance. Any other object is logged and rejected with a RuntimeException.
     *  
     * @param aLook a look instance
     */
    public void setLook(Object aLook)
    {
        // null fails instanceof as well, so a missing look is rejected the same way as a wrong
        // type.
        if(aLook instanceof PAreaLook)
        {
            lookAccess = (PAreaLook)aLook;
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
