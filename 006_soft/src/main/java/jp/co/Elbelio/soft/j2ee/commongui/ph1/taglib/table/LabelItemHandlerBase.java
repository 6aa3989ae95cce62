/*
 * JSP tag handler for a label cell inside a table header item group. Each attribute comes as a
 * literal and a Key variant, and either setter marks the attribute as given. doStartTag resolves
 * each pair through correctStringKey and requires text and columnId. It then checks that a
 * TheaderItemGroup tag is open on the request's shared tag name stack and pushes "LabelItem". Next
 * it lets the subclass's updateDataModel change the innermost define-table data model, and has the
 * shared fragment writer emit the label-item HTML. doEndTag pops the stack entry, so the two calls
 * must come in pairs.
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

public abstract class LabelItemHandlerBase extends HandlerBase {

	/**
	 * Source class name passed to every log call and to the exceptions this class raises.
	 */
	final String className = "LabelItemHandlerBase";
    
    /**
     * Each string attribute uses three fields: the literal value, an optional Key variant, and a
     * Setted flag raised by either setter; doStartTag overwrites the value field with the resolved
     * result.
     */
    protected String m_id; 

	private String m_idKey;

	private boolean m_idSetted = false;

    
    protected String m_rowspan; 

	private String m_rowspanKey;

	private boolean m_rowspanSetted = false;

    
    protected String m_text; 

	private String m_textKey;

	private boolean m_textSetted = false;

    
    protected String m_tip; 

	private String m_tipKey;

	private boolean m_tipSetted = false;

    
    protected String m_image; 

	private String m_imageKey;

	private boolean m_imageSetted = false;

    
    protected String m_columnId; 

	private String m_columnIdKey;

	private boolean m_columnIdSetted = false;

    
    protected String m_clientComparator; 

	private String m_clientComparatorKey;

	private boolean m_clientComparatorSetted = false;

    
    protected String m_align; 

	private String m_alignKey;

	private boolean m_alignSetted = false;

    
    /**
     * Wrap has no Key variant and is never resolved in doStartTag; it defaults to false until
     * setWrap runs.
     */
    protected boolean m_wrap; 

	private boolean m_wrapSetted = false;

    

    
    /**
     * Builds a new define-table fragment writer over the given HTML writer, data model, look and
     * numberer, passed through as they are.
     */
    protected DefineTableGUIFragmentWriter createGUIFragmentWriter(
            HTMLWriterIF f_writerIF,
            DefineTableDataModel f_dataModel,
            DefineTableLook f_look,
            Numberer f_numberer
            ) {
        return new DefineTableGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);
    }
    
    
    /**
     * Returns EVAL_BODY_INCLUDE on success; every failure is logged and rethrown as a
     * JspException, so no HTML is written for a failing tag.
     */
    public int doStartTag() throws JspException {

        final String methodName = "doStartTag";
    
        LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

		try {
			// Both resolvers are fetched once and shared by all eight correctStringKey calls
			// below.
			StringResolver stringResolver = getStringResolver();
			LocaleResolver localeResolver = getLocaleResolver();
            
			// Each attribute is replaced by the result of correctStringKey on its literal and key,
			// so later steps and the subclass see only the resolved value.
			m_id = correctStringKey(
						m_id, 
						m_idKey,
						localeResolver, stringResolver);

			m_rowspan = correctStringKey(
						m_rowspan, 
						m_rowspanKey,
						localeResolver, stringResolver);

			m_text = correctStringKey(
						m_text, 
						m_textKey,
						localeResolver, stringResolver);

			m_tip = correctStringKey(
						m_tip, 
						m_tipKey,
						localeResolver, stringResolver);

			m_image = correctStringKey(
						m_image, 
						m_imageKey,
						localeResolver, stringResolver);

			m_columnId = correctStringKey(
						m_columnId, 
						m_columnIdKey,
						localeResolver, stringResolver);

			m_clientComparator = correctStringKey(
						m_clientComparator, 
						m_clientComparatorKey,
						localeResolver, stringResolver);

			m_align = correctStringKey(
						m_align, 
						m_alignKey,
						localeResolver, stringResolver);

			// Text and columnId are checked after resolution, so the check applies to whatever
			// correctStringKey returned, whether from the literal or from the key.
			if(m_text == null){
	            throw new ChicAPDataException(
	                    className,
	                    methodName,
	                    "KEHG90004-E",
	                    new Object[]{"text", null});
			}
			if(m_columnId == null){
	            throw new ChicAPDataException(
	                    className,
	                    methodName,
	                    "KEHG90004-E",
	                    new Object[]{"columnId", null});
			}

			// コンテキストコンテナを取得する
			RequestContextContainer container = getRequestContextContainer();
			// Without the request context container there is no tag stack or data model to work
			// with; the miss is traced under "container" and reported as a missing "Common Tag".
			if(container == null){
	            LoggerHolder.getLogger().printTraceMsg(
	                    className,
	                    methodName,
	                    "KEHG90004-E",
	                    new Object[]{"container", null});
	            throw new ChicAPDataException(
	                    className,
	                    methodName,
	                    "KEHG90004-E",
	                    new Object[]{"Common Tag", null});
			}

        
			// タグの出現順序チェック
			if(container.getTagNameStack().empty() || 
                    container.getTagNameStack().search("TheaderItemGroup") < 0
                    ){
				// Stack.search returns a 1-based position, or -1 when absent, so TheaderItemGroup
				// may sit anywhere below the top; for a stack of DefineTable, Theader,
				// TheaderItemGroup it returns 1 and the check passes, while an empty stack fails
				// at once.
				throw new ChicAPDataException(
	                    className,
	                    methodName,
	                    "KEHG90003-E",
	                    new Object[]{"LabelItem", null, null});
			}

			// Pushed only after the order check passes; tags nested inside see "LabelItem" on top,
			// and doEndTag removes it.
			container.getTagNameStack().push("LabelItem");

			// コンテナからデータモデルを取得する
			TransitContainer transitContainer = container.getTransitContainerManager().peekDefineTableTransitContainer();
			// Peek reads the innermost define-table transit container without removing it, so the
			// enclosing table tag keeps ownership of its data model and writer.
			DefineTableDataModel dataModel = (DefineTableDataModel)transitContainer.getDataModel();

			// データモデル更新
			LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
			// The model is updated before any HTML is written, so the fragment writer renders the
			// state the subclass just set.
			updateDataModel(dataModel);
			LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);

			// GUIフラグメントライタ＆HTMLライタ取得
			DefineTableGUIFragmentWriter fragWriter = (DefineTableGUIFragmentWriter)transitContainer.getGUIFragmentWriter();
            // A fresh HTML writer over this page's output is built on each call and attached to
            // the shared fragment writer, replacing whatever writer an earlier tag left there.
            final TaglibHTMLWriterImpl writer = new TaglibHTMLWriterImpl(this.pageContext.getOut());
            fragWriter.setHTMLWriterIF(writer);
            // Initialize must run before writeLabelItemTag and finalize after it, so the fragment
            // is emitted between the two calls.
            writer.initialize();

			// HTML生成
            fragWriter.writeLabelItemTag();
            writer.finalize();

		} catch (ChicException ce) {
	        LoggerHolder.getLogger().printException(
	                ce.get_className(),
	                ce.get_methodName(),
	                ce.get_key(),
	                ce.get_params(),
	                null
	                );
	        throw new JspException(ce);
		} catch (Exception e) {
	        LoggerHolder.getLogger().printException(
	                className,
	                methodName,
	                "KEHG90005-E",
	                new Object[]{"LabelItemHandlerBase"},
	                e
	                );
	        throw new JspException(e);
		}
        LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
        // The tag body is evaluated straight into the page output.
        return EVAL_BODY_INCLUDE;
    }
    
    /**
     * Only the container check and the stack pop happen here; the pop relies on doStartTag having
     * pushed "LabelItem".
     */
    public int doEndTag() throws JspException {

        final String methodName = "doEndTag";
    
        LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

		try {

			// コンテキストコンテナを取得する
			RequestContextContainer container = getRequestContextContainer();
			// Any exception from the pop below falls into the generic catch and becomes a
			// JspException.
			if(container == null){
	            LoggerHolder.getLogger().printTraceMsg(
	                    className,
	                    methodName,
	                    "KEHG90004-E",
	                    new Object[]{"container", null});
	            throw new ChicAPDataException(
	                    className,
	                    methodName,
	                    "KEHG90004-E",
	                    new Object[]{"Common Tag", null});
			}

			// タグスタックからポップしておく
			container.getTagNameStack().pop();

		} catch (ChicException ce) {
	        LoggerHolder.getLogger().printException(
	                ce.get_className(),
	                ce.get_methodName(),
	                ce.get_key(),
	                ce.get_params(),
	                null
	                );
	        throw new JspException(ce);
		} catch (Exception e) {
	        LoggerHolder.getLogger().printException(
	                className,
	                methodName,
	                "KEHG90005-E",
	                new Object[]{"LabelItemHandlerBase"},
	                e
	                );
	        throw new JspException(e);
		}
        LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
        // Tells the container to go on processing the rest of the page.
        return EVAL_PAGE;
    }
    

    /**
     * Value and key setters raise the same flag, so isIdSetted is true when either attribute
     * appeared.
     */
    public void setId(String f_id) {
        // The String class is looked up once and cached in the static field; later calls reuse it.
        this.m_id = (String)elParser("id", f_id, stringClass==null ? stringClass = loadClass("java.lang.String"):stringClass);
		m_idSetted = true;
    }

    public void setIdKey(String f_idKey) {
        this.m_idKey = (String)elParser("idKey", f_idKey, stringClass==null ? stringClass = loadClass("java.lang.String"):stringClass);
		m_idSetted = true;
    }

	public boolean isIdSetted() {
		return m_idSetted;
	}

    public void setRowspan(String f_rowspan) {
        this.m_rowspan = (String)elParser("rowspan", f_rowspan, stringClass==null ? stringClass = loadClass("java.lang.String"):stringClass);
		m_rowspanSetted = true;
    }

    public void setRowspanKey(String f_rowspanKey) {
        this.m_rowspanKey = (String)elParser("rowspanKey", f_rowspanKey, stringClass==null ? stringClass = loadClass("java.lang.String"):stringClass);
		m_rowspanSetted = true;
    }

	public boolean isRowspanSetted() {
		return m_rowspanSetted;
	}

    /**
     * Text is required: doStartTag fails if neither this nor setTextKey yields a value after
     * resolution.
     */
    public void setText(String f_text) {
        this.m_text = (String)elParser("text", f_text, stringClass==null ? stringClass = loadClass("java.lang.String"):stringClass);
		m_textSetted = true;
    }

    public void setTextKey(String f_textKey) {
        this.m_textKey = (String)elParser("textKey", f_textKey, stringClass==null ? stringClass = loadClass("java.lang.String"):stringClass);
		m_textSetted = true;
    }

	public boolean isTextSetted() {
		return m_textSetted;
	}

    public void setTip(String f_tip) {
        this.m_tip = (String)elParser("tip", f_tip, stringClass==null ? stringClass = loadClass("java.lang.String"):stringClass);
		m_tipSetted = true;
    }

    public void setTipKey(String f_tipKey) {
        this.m_tipKey = (String)elParser("tipKey", f_tipKey, stringClass==null ? stringClass = loadClass("java.lang.String"):stringClass);
		m_tipSetted = true;
    }

	public boolean isTipSetted() {
		return m_tipSetted;
	}

    public void setImage(String f_image) {
        this.m_image = (String)elParser("image", f_image, stringClass==null ? stringClass = loadClass("java.lang.String"):stringClass);
		m_imageSetted = true;
    }

    public void setImageKey(String f_imageKey) {
        this.m_imageKey = (String)elParser("imageKey", f_imageKey, stringClass==null ? stringClass = loadClass("java.lang.String"):stringClass);
		m_imageSetted = true;
    }

	public boolean isImageSetted() {
		return m_imageSetted;
	}

    /**
     * ColumnId is required in the same way as text.
     */
    public void setColumnId(String f_columnId) {
        this.m_columnId = (String)elParser("columnId", f_columnId, stringClass==null ? stringClass = loadClass("java.lang.String"):stringClass);
		m_columnIdSetted = true;
    }

    public void setColumnIdKey(String f_columnIdKey) {
        this.m_columnIdKey = (String)elParser("columnIdKey", f_columnIdKey, stringClass==null ? stringClass = loadClass("java.lang.String"):stringClass);
		m_columnIdSetted = true;
    }

	public boolean isColumnIdSetted() {
		return m_columnIdSetted;
	}

    public void setClientComparator(String f_clientComparator) {
        this.m_clientComparator = (String)elParser("clientComparator", f_clientComparator, stringClass==null ? stringClass = loadClass("java.lang.String"):stringClass);
		m_clientComparatorSetted = true;
    }

    public void setClientComparatorKey(String f_clientComparatorKey) {
        this.m_clientComparatorKey = (String)elParser("clientComparatorKey", f_clientComparatorKey, stringClass==null ? stringClass = loadClass("java.lang.String"):stringClass);
		m_clientComparatorSetted = true;
    }

	public boolean isClientComparatorSetted() {
		return m_clientComparatorSetted;
	}

    public void setAlign(String f_align) {
        this.m_align = (String)elParser("align", f_align, stringClass==null ? stringClass = loadClass("java.lang.String"):stringClass);
		m_alignSetted = true;
    }

    public void setAlignKey(String f_alignKey) {
        this.m_alignKey = (String)elParser("alignKey", f_alignKey, stringClass==null ? stringClass = loadClass("java.lang.String"):stringClass);
		m_alignSetted = true;
    }

	public boolean isAlignSetted() {
		return m_alignSetted;
	}

    /**
     * Accepts a Boolean as is, or a String parsed by elParser as a Boolean. Any other type,
     * including null, is logged and thrown as an unchecked RuntimeException.
     */
    public void setWrap(Object f_wrap) {
		if (f_wrap instanceof Boolean) {
			this.m_wrap = (Boolean)f_wrap;
		} else if (f_wrap instanceof String) {
			this.m_wrap = (Boolean)elParser("wrap", (String)f_wrap, booleanClass==null ? booleanClass = loadClass("java.lang.Boolean"):booleanClass);
		} else {
            ChicAPDataException ex =new ChicAPDataException(
                    "LabelItemHandlerBase", 
                    "setWrap",
                    "KEHG90004-E", 
                    new Object[]{"wrap", f_wrap});
            LoggerHolder.getLogger().printException(
                    ex.get_className(),
                    ex.get_methodName(),
                    ex.get_key(),
                    ex.get_params(),
                    null
                    );
            throw new RuntimeException(ex);
		}
		// The flag is raised only when a value was stored, since the error branch throws first.
		m_wrapSetted = true;
    }

	public boolean isWrapSetted() {
		return m_wrapSetted;
	} 


/**
 * Lazily filled class caches shared by every instance; each is set on first use by a setter.
 */
static Class stringClass;
static Class booleanClass;
	/**
	 * Converts the checked ClassNotFoundException into NoClassDefFoundError so setters can call
	 * this without declaring it.
	 */
	static Class loadClass(String className){
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
