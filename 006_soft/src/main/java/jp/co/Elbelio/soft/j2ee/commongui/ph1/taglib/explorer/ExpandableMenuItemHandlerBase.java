/*
 * Base handler for a JSP tag that renders one item of an expandable menu inside an explorer. Each
 * of ten string attributes can be given directly or as a key. doStartTag resolves them all,
 * requires an id, and requires an ExpandableMenu tag on the request's tag-name stack before
 * pushing its own name. It then fills the current explorer transit container's data model through
 * updateDataModel and has that container's fragment writer emit the item's HTML to the page.
 * doEndTag pops the pushed name, so the two calls must run in pairs to keep the stack balanced.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.explorer;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.explorer.ExplorerGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.explorer.ExplorerLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.explorer.ExplorerDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

public abstract class ExpandableMenuItemHandlerBase extends HandlerBase {
    /** クラス名 */
    final String className = "ExpandableMenuItemHandlerBase";

    /**
     * Each attribute below has a value field, a Key field and a Setted flag. Both setters of a
     * pair set the same flag, so isXxxSetted is true when either form was given. doStartTag
     * overwrites the value field with the resolved result.
     */
    protected String m_id;
    private String   m_idKey;
    private boolean m_idSetted = false;

    protected String m_itemId;
    private String   m_itemIdKey;
    private boolean m_itemIdSetted = false;

    protected String m_text;
    private String   m_textKey;
    private boolean m_textSetted = false;

    protected String m_tip;
    private String   m_tipKey;
    private boolean m_tipSetted = false;

    protected String m_clickHandler;
    private String   m_clickHandlerKey;
    private boolean m_clickHandlerSetted = false;

    protected String m_postName;
    private String   m_postNameKey;
    private boolean m_postNameSetted = false;

    protected String m_postValue;
    private String   m_postValueKey;
    private boolean m_postValueSetted = false;

    protected String m_url;
    private String   m_urlKey;
    private boolean m_urlSetted = false;

    protected String m_target;
    private String   m_targetKey;
    private boolean m_targetSetted = false;

    protected String m_nop;
    private String   m_nopKey;
    private boolean m_nopSetted = false;

    // ExplorerGUIFragmentWriter生成メソッド
    protected ExplorerGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF f_writerIF, ExplorerDataModel f_dataModel, ExplorerLook f_look, Numberer f_numberer) {
        // Builds a fragment writer over the given HTML writer, explorer model, look and numberer;
        // being protected and non-final, a subclass may override it to return a writer of its own.
        return new ExplorerGUIFragmentWriter( f_writerIF, f_dataModel, f_look, f_numberer );
    };

    /**
     * doStartTag
     */
    public int doStartTag() throws JspException {
        /** メソッド名 */
        String methodName = "doStartTag";
        LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);
        try {
            // Both resolvers are fetched once and shared by all ten corrections below.
            StringResolver stringResolver = getStringResolver();
            LocaleResolver localeResolver = getLocaleResolver();

            // Each value is replaced by correctStringKey's result for its value and key pair, so
            // from here on this class reads only the value fields; the Key fields keep what the
            // setters stored.
            m_id           = correctStringKey(m_id          , m_idKey          , localeResolver, stringResolver);
            m_itemId       = correctStringKey(m_itemId      , m_itemIdKey      , localeResolver, stringResolver);
            m_text         = correctStringKey(m_text        , m_textKey        , localeResolver, stringResolver);
            m_tip          = correctStringKey(m_tip         , m_tipKey         , localeResolver, stringResolver);
            m_clickHandler = correctStringKey(m_clickHandler, m_clickHandlerKey, localeResolver, stringResolver);
            m_postName     = correctStringKey(m_postName    , m_postNameKey    , localeResolver, stringResolver);
            m_postValue    = correctStringKey(m_postValue   , m_postValueKey   , localeResolver, stringResolver);
            m_url          = correctStringKey(m_url         , m_urlKey         , localeResolver, stringResolver);
            m_target       = correctStringKey(m_target      , m_targetKey      , localeResolver, stringResolver);
            m_nop          = correctStringKey(m_nop         , m_nopKey         , localeResolver, stringResolver);

            // id is the only attribute this method requires. It is checked after resolution, so an
            // id given only through idKey passes if correctStringKey yields a non-null value for
            // it.
            if( m_id==null ){
                throw new ChicAPDataException(this.className, methodName, "KEHG90004-E", new Object[] {"id", null});
            }

            RequestContextContainer container = getRequestContextContainer();
            // Without the request's container there is no tag stack or transit container to use,
            // so the tag fails: the trace names the container, and the thrown exception names the
            // common tag.
            if (container==null) {
                LoggerHolder.getLogger().printTraceMsg(this.className, methodName, "KEHG90004-E", new Object[] {"container", null});
                throw new ChicAPDataException(this.className, methodName, "KEHG90004-E", new Object[] {"Common Tag", null});
            }

            // ---------- ExpandableMenuItemタグの判定 ----------
            if( container.getTagNameStack().empty() || container.getTagNameStack().search("ExpandableMenu")<0 ){
                // Stack search returns a negative value only when ExpandableMenu is nowhere on the
                // stack, so the item is accepted at any depth below an ExpandableMenu, not only as
                // its direct child; otherwise it fails with KEHG90003-E.
                throw new ChicAPDataException(this.className, methodName, "KEHG90003-E", new Object[] {"ExpandableMenuItem", null, null});
            }else{
                // Pushed only after every check passes, so tags nested in the body find
                // ExpandableMenuItem on top of the stack; doEndTag removes it.
                container.getTagNameStack().push("ExpandableMenuItem");
            }

            // The topmost explorer transit container is read, not removed. Its model is cast to
            // ExplorerDataModel, so a container holding another model type raises
            // ClassCastException, which ends in the generic catch below.
            TransitContainer tc = container.getTransitContainerManager().peekExplorerTransitContainer();
            ExplorerDataModel model = ( ExplorerDataModel )tc.getDataModel();
            //属性をデータモデルに読みだす
            LoggerHolder.getLogger().printStartMethod(this.className, "updateDataModel", "KEHG90000-I", null);
            // The attributes go into the model before writing, so writeExpandableMenuItemTag
            // renders this item's values.
            updateDataModel( model );
            LoggerHolder.getLogger().printEndMethod(this.className, "updateDataModel", "KEHG90001-I", null);

            // The writer held by the transit container is reused, but it gets a new HTML writer
            // over this page's JspWriter on every call, so output goes to the current page.
            ExplorerGUIFragmentWriter fw=( ExplorerGUIFragmentWriter )tc.getGUIFragmentWriter();
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
            fw.setHTMLWriterIF( impl );
            // initialize is called before the item is written and finalize after it.
            impl.initialize();
            fw.writeExpandableMenuItemTag();
            impl.finalize();

        } catch(ChicException ce){
            // A ChicException is logged with the class, method, key and parameters it carries, so
            // the log points to where it was raised, not to this handler; it is then wrapped in a
            // JspException.
            LoggerHolder.getLogger().printException(ce.get_className(),ce.get_methodName(),ce.get_key(),ce.get_params(),null);
            throw new JspException(ce);
        } catch(Exception e) {
            // Any other failure, such as a failed cast, is logged under KEHG90005-E together with
            // the exception and wrapped the same way.
            LoggerHolder.getLogger().printException(this.className, methodName, "KEHG90005-E", new Object[] {this.className}, e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(this.className, methodName, "KEHG90001-I", null);
        // EVAL_BODY_INCLUDE makes the JSP engine process the tag body, so nested tags run while
        // ExpandableMenuItem is on the stack.
        return EVAL_BODY_INCLUDE;
    }
    
    /**
     * doEndTag
     */
    public int doEndTag() throws JspException {
        /** メソッド名 */
        String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);
        try{
            RequestContextContainer container = getRequestContextContainer();
            if (container==null) {
                LoggerHolder.getLogger().printTraceMsg(this.className, methodName, "KEHG90004-E", new Object[] {"container", null});
                throw new ChicAPDataException(this.className, methodName, "KEHG90004-E", new Object[] {"Common Tag", null});
            }
            // Removes the top name, which is ExpandableMenuItem when doStartTag reached its push
            // and every nested tag popped its own name.
            container.getTagNameStack().pop();
        } catch(ChicException ce){
            LoggerHolder.getLogger().printException(ce.get_className(),ce.get_methodName(),ce.get_key(),ce.get_params(),null);
            throw new JspException(ce);
        } catch(Exception e){
            LoggerHolder.getLogger().printException(this.className, methodName, "KEHG90005-E", new Object[] {this.className}, e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(this.className, methodName, "KEHG90001-I", null);
        // EVAL_PAGE lets the rest of the page be processed.
        return EVAL_PAGE;
    }


    public void setId(String f_id) {
        // elParser evaluates the attribute under the name id and the result is cast to String; the
        // flag is set whatever value results, null included.
        this.m_id=( String )elParser( "id", f_id, String.class);
        this.m_idSetted=true;
    }


    /**
     * Shares m_idSetted with setId, so the flag does not tell which of the two forms was used.
     */
    public void setIdKey(String f_idKey) {
        this.m_idKey=( String )elParser( "idKey", f_idKey, String.class);
        this.m_idSetted=true;
    }


    public boolean isIdSetted() {
        return this.m_idSetted;
    }


    /**
     * The itemId pair and the pairs after it follow the same pattern as id: the value goes through
     * elParser under the attribute's own name, and the shared flag is set.
     */
    public void setItemId(String f_itemId) {
        this.m_itemId=( String )elParser( "itemId", f_itemId, String.class);
        this.m_itemIdSetted=true;
    }


    public void setItemIdKey(String f_itemIdKey) {
        this.m_itemIdKey=( String )elParser( "itemIdKey", f_itemIdKey, String.class);
        this.m_itemIdSetted=true;
    }


    public boolean isItemIdSetted() {
        return this.m_itemIdSetted;
    }


    public void setText(String f_text) {
        this.m_text=( String )elParser( "text", f_text, String.class);
        this.m_textSetted=true;
    }


    public void setTextKey(String f_textKey) {
        this.m_textKey=( String )elParser( "textKey", f_textKey, String.class);
        this.m_textSetted=true;
    }


    public boolean isTextSetted() {
        return this.m_textSetted;
    }


    public void setTip(String f_tip) {
        this.m_tip=( String )elParser( "tip", f_tip, String.class);
        this.m_tipSetted=true;
    }


    public void setTipKey(String f_tipKey) {
        this.m_tipKey=( String )elParser( "tipKey", f_tipKey, String.class);
        this.m_tipSetted=true;
    }


    public boolean isTipSetted() {
        return this.m_tipSetted;
    }


    public void setClickHandler(String f_clickHandler) {
        this.m_clickHandler=( String )elParser( "clickHandler", f_clickHandler, String.class);
        this.m_clickHandlerSetted=true;
    }


    public void setClickHandlerKey(String f_clickHandlerKey) {
        this.m_clickHandlerKey=( String )elParser( "clickHandlerKey", f_clickHandlerKey, String.class);
        this.m_clickHandlerSetted=true;
    }


    public boolean isClickHandlerSetted() {
        return this.m_clickHandlerSetted;
    }


    public void setPostName(String f_postName) {
        this.m_postName=( String )elParser( "postName", f_postName, String.class);
        this.m_postNameSetted=true;
    }


    public void setPostNameKey(String f_postNameKey) {
        this.m_postNameKey=( String )elParser( "postNameKey", f_postNameKey, String.class);
        this.m_postNameSetted=true;
    }


    public boolean isPostNameSetted() {
        return this.m_postNameSetted;
    }


    public void setPostValue(String f_postValue) {
        this.m_postValue=( String )elParser( "postValue", f_postValue, String.class);
        this.m_postValueSetted=true;
    }


    public void setPostValueKey(String f_postValueKey) {
        this.m_postValueKey=( String )elParser( "postValueKey", f_postValueKey, String.class);
        this.m_postValueSetted=true;
    }


    public boolean isPostValueSetted() {
        return this.m_postValueSetted;
    }


    public void setUrl(String f_url) {
        this.m_url=( String )elParser( "url", f_url, String.class);
        this.m_urlSetted=true;
    }


    public void setUrlKey(String f_urlKey) {
        this.m_urlKey=( String )elParser( "urlKey", f_urlKey, String.class);
        this.m_urlSetted=true;
    }


    public boolean isUrlSetted() {
        return this.m_urlSetted;
    }


    public void setTarget(String f_target) {
        this.m_target=( String )elParser( "target", f_target, String.class);
        this.m_targetSetted=true;
    }


    public void setTargetKey(String f_targetKey) {
        this.m_targetKey=( String )elParser( "targetKey", f_targetKey, String.class);
        this.m_targetSetted=true;
    }


    public boolean isTargetSetted() {
        return this.m_targetSetted;
    }


    /**
     * The nop pair is handled like the others: setNop and setNopKey both set m_nopSetted, and
     * doStartTag resolves the pair into m_nop.
     */
    public void setNop(String f_nop) {
        this.m_nop=( String )elParser( "nop", f_nop, String.class);
        this.m_nopSetted=true;
    }


    public void setNopKey(String f_nopKey) {
        this.m_nopKey=( String )elParser( "nopKey", f_nopKey, String.class);
        this.m_nopSetted=true;
    }


    public boolean isNopSetted() {
        return this.m_nopSetted;
    }

}
