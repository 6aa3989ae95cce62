/*
 * Handles a label item tag inside a table header. The start tag resolves each string attribute
 * against its key form and requires id, text and columnId. It then checks that a TheaderItemGroup
 * tag is open on the request's tag-name stack, pushes LabelItem, lets updateDataModel change the
 * table model in the current define-table transit container, and writes the label HTML through
 * that container's fragment writer. The end tag pops the name again, so start and end calls must
 * pair up within one request. Every failure is logged and reaches the JSP container as a
 * JspException.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgIllegalTagStructureException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.table.DefineTableGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.table.DefineTableLook;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

public abstract class LabelItemHandlerBase extends HandlerBase{
        
    /**
     * Builds a DefineTableGUIFragmentWriter over the given HTML writer, model, look and numberer;
     * doStartTag does not call it but reuses the writer already held by the transit container.
     */
    protected DefineTableGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF hTMLWriterIF, DefineTableDataModel dataModel, DefineTableLook look, Numberer numberer) {
        return new DefineTableGUIFragmentWriter(hTMLWriterIF, dataModel, look, numberer);
    }
    
    /**
     * Simple class name used as the class field of every log entry and exception raised in this
     * handler.
     */
    private static final String CLASSNAME = LabelItemHandlerBase.class.getSimpleName();
	/**
	 * Each string attribute has a value field, a Key field for its key form and a Setted flag;
	 * doStartTag overwrites the value field with what correctStringKey returns for the pair.
	 */
	protected String id;
	private String idKey;
	private boolean idSetted = false;

	protected String rowspan;
	private String rowspanKey;
	private boolean rowspanSetted = false;

	protected String text;
	private String textKey;
	private boolean textSetted = false;

	protected String tip;
	private String tipKey;
	private boolean tipSetted = false;

	protected String image;
	private String imageKey;
	private boolean imageSetted = false;

	protected String columnId;
	private String columnIdKey;
	private boolean columnIdSetted = false;

	protected String clientComparator;
	private String clientComparatorKey;
	private boolean clientComparatorSetted = false;

	protected String align;
	private String alignKey;
	private boolean alignSetted = false;

	/**
	 * wrap has no key form and is not passed through correctStringKey; being a primitive it reads
	 * false until setWrap succeeds.
	 */
	protected boolean wrap;
	private boolean wrapSetted = false;

    public int doStartTag() throws JspException {
    	String methodName = "doStartTag"; // メソッド名定義
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
        try {
            // key属性を解決する
            StringResolver stringResolver = getStringResolver();
            LocaleResolver localeResolver = getLocaleResolver();
            id = correctStringKey(id, idKey, localeResolver, stringResolver);
            rowspan = correctStringKey(rowspan, rowspanKey, localeResolver, stringResolver);
            text = correctStringKey(text, textKey, localeResolver, stringResolver);
            tip = correctStringKey(tip, tipKey, localeResolver, stringResolver);
            image = correctStringKey(image, imageKey, localeResolver, stringResolver);
            columnId = correctStringKey(columnId, columnIdKey, localeResolver, stringResolver);
            clientComparator = correctStringKey(clientComparator, clientComparatorKey, localeResolver, stringResolver);
            align = correctStringKey(align, alignKey, localeResolver, stringResolver);
            // id, text and columnId are required: a null after resolution stops the tag with a
            // WcgAPDataException before anything is pushed or written, while rowspan, tip, image,
            // clientComparator and align may stay null.
            if(this.id == null) {
            	
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"id", "null"});
				throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[]{"id", "null"});
            }
            if(this.text == null) {
            	
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"text", "null"});
				throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[]{"text", "null"});
            }
            if(this.columnId == null) {

				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"columnId", "null"});
				throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[]{"columnId", "null"});
            }

        // WCGタグ処理共通フロー

            RequestContextContainer container = getRequestContextContainer();
            // Without the request context container there is no tag-name stack or transit
            // container to work with; the trace names the container while the exception reports
            // the common tag as missing.
            if(container == null) {
            	
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"container", "null"});
				throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[]{"Common Tag", "null"});
				
            }
            // search returns the 1-based distance from the top of the stack or -1 when absent, so
            // any open TheaderItemGroup counts, not only the direct parent; e.g. stack
            // [DefineTable, TheaderItemGroup, X] gives 2 and passes, while [DefineTable] gives -1
            // and fails.
            if(/* 親タグ */ container.getTagNameStack().empty() || container.getTagNameStack().search("TheaderItemGroup") < 0) {
            	
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90003", new Object[]{"LabelItem", "no parent"});
                throw new WcgIllegalTagStructureException(CLASSNAME, methodName, "E90003", new Object[]{"LabelItem", "no parent"});
                
            }
            

            /* 現在のタグの名前をタグ走査系スタックにプッシュ */ 
            container.getTagNameStack().push("LabelItem");
            // The define-table transit container on top of the manager carries the model and
            // fragment writer shared with the enclosing table tag; the LabelItem name pushed just
            // before stays on the stack until doEndTag pops it.
            TransitContainer tc = container.getTransitContainerManager().peekDefineTableTransitContainer();

            // If the container holds another model type this cast fails with ClassCastException,
            // which ends in the general Exception handler below.
            DefineTableDataModel model = (DefineTableDataModel) tc.getDataModel();

            // updateDataModel is bracketed by its own start and end log entries so it shows up as
            // a separate method in the log.
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
                updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);
            
            // The shared fragment writer is pointed at a new TaglibHTMLWriterImpl over this page's
            // JspWriter, so the label markup lands at this tag's place in the page.
            DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter)tc.getGUIFragmentWriter();
            TaglibHTMLWriterImpl writerImpl = new TaglibHTMLWriterImpl(pageContext.getOut());
            fw.setHTMLWriterIF(writerImpl);
            
            // initialize must come before writeLabelItemTag and finalize after it; finalize is
            // called here explicitly as an ordinary method.
            writerImpl.initialize();

            fw.writeLabelItemTag();

            writerImpl.finalize();
		

        }catch(WcgException ce) {

            // Logs with the class, method, key and params carried by the exception, so the entry
            // points to where it was raised, then wraps it for the JSP container.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);

            throw new JspException(ce);
        }catch(Exception e){

            // Any other exception, such as a failed cast, is logged under E90005 with this class
            // name before being wrapped.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{"LabelItemHandlerBase"}, e);

            throw new JspException(e);
        } // WcgExceptionキャッチ
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // EVAL_BODY_INCLUDE lets nested tags in the body run while LabelItem is still on the
        // stack.
        return EVAL_BODY_INCLUDE;
        
    } // doStartTag()
    
    // doEndtag

    public int doEndTag() throws JspException{
        String methodName = "doEndTag"; // メソッド名定義

        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
        try {
            RequestContextContainer container = getRequestContextContainer();
            if(container == null) {
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"container", "null"});
				throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[]{"Common Tag", "null"});
            }
            // Removes the top name, which is LabelItem once the nested tags in the body have
            // popped their own names.
            container.getTagNameStack().pop();

        }catch(WcgException ce) {

            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);

            throw new JspException(ce);
        }catch(Exception e){

            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{"LabelItemHandlerBase"}, e);

            throw new JspException(e);
        } // WcgExceptionキャッチ
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // EVAL_PAGE lets the JSP container go on with the rest of the page.
        return EVAL_PAGE;

    } // doEndTag()
    

    // setter
    public void setId(String param) {
        // Every setter logs with the id attributes as known at that moment, so messages identify
        // the tag by id; if setId has not run yet the log string lacks it.
        this.id = (String)elParser(CLASSNAME, "setId", createLogString(id, idKey, idSetted), "id", param , String.class);
        // The flag is set after elParser returns, whatever value it returned, so it records that
        // the attribute was given rather than that it is non-null.
        idSetted = true;
        
    } // setId

    public void setIdKey(String param) {
        this.idKey = (String)elParser(CLASSNAME, "setIdKey", createLogString(id, idKey, idSetted), "idKey", param , String.class);
        // setId and setIdKey share idSetted, so isIdSetted is true when either form was given;
        // every other attribute pairs its two setters with one flag the same way.
        idSetted = true;

    } // setIdKey

    public boolean isIdSetted() {
		return this.idSetted;
    }
    public void setRowspan(String param) {
        this.rowspan = (String)elParser(CLASSNAME, "setRowspan", createLogString(id, idKey, idSetted), "rowspan", param , String.class);
        rowspanSetted = true;
        
    } // setRowspan

    public void setRowspanKey(String param) {
        this.rowspanKey = (String)elParser(CLASSNAME, "setRowspanKey", createLogString(id, idKey, idSetted), "rowspanKey", param , String.class);
        rowspanSetted = true;

    } // setRowspanKey

    public boolean isRowspanSetted() {
		return this.rowspanSetted;
    }
    public void setText(String param) {
        this.text = (String)elParser(CLASSNAME, "setText", createLogString(id, idKey, idSetted), "text", param , String.class);
        textSetted = true;
        
    } // setText

    public void setTextKey(String param) {
        this.textKey = (String)elParser(CLASSNAME, "setTextKey", createLogString(id, idKey, idSetted), "textKey", param , String.class);
        textSetted = true;

    } // setTextKey

    public boolean isTextSetted() {
		return this.textSetted;
    }
    public void setTip(String param) {
        this.tip = (String)elParser(CLASSNAME, "setTip", createLogString(id, idKey, idSetted), "tip", param , String.class);
        tipSetted = true;
        
    } // setTip

    public void setTipKey(String param) {
        this.tipKey = (String)elParser(CLASSNAME, "setTipKey", createLogString(id, idKey, idSetted), "tipKey", param , String.class);
        tipSetted = true;

    } // setTipKey

    public boolean isTipSetted() {
		return this.tipSetted;
    }
    public void setImage(String param) {
        this.image = (String)elParser(CLASSNAME, "setImage", createLogString(id, idKey, idSetted), "image", param , String.class);
        imageSetted = true;
        
    } // setImage

    public void setImageKey(String param) {
        this.imageKey = (String)elParser(CLASSNAME, "setImageKey", createLogString(id, idKey, idSetted), "imageKey", param , String.class);
        imageSetted = true;

    } // setImageKey

    public boolean isImageSetted() {
		return this.imageSetted;
    }
    public void setColumnId(String param) {
        this.columnId = (String)elParser(CLASSNAME, "setColumnId", createLogString(id, idKey, idSetted), "columnId", param , String.class);
        columnIdSetted = true;
        
    } // setColumnId

    public void setColumnIdKey(String param) {
        this.columnIdKey = (String)elParser(CLASSNAME, "setColumnIdKey", createLogString(id, idKey, idSetted), "columnIdKey", param , String.class);
        columnIdSetted = true;

    } // setColumnIdKey

    public boolean isColumnIdSetted() {
		return this.columnIdSetted;
    }
    public void setClientComparator(String param) {
        this.clientComparator = (String)elParser(CLASSNAME, "setClientComparator", createLogString(id, idKey, idSetted), "clientComparator", param , String.class);
        clientComparatorSetted = true;
        
    } // setClientComparator

    public void setClientComparatorKey(String param) {
        this.clientComparatorKey = (String)elParser(CLASSNAME, "setClientComparatorKey", createLogString(id, idKey, idSetted), "clientComparatorKey", param , String.class);
        clientComparatorSetted = true;

    } // setClientComparatorKey

    public boolean isClientComparatorSetted() {
		return this.clientComparatorSetted;
    }
    public void setAlign(String param) {
        this.align = (String)elParser(CLASSNAME, "setAlign", createLogString(id, idKey, idSetted), "align", param , String.class);
        alignSetted = true;
        
    } // setAlign

    public void setAlignKey(String param) {
        this.alignKey = (String)elParser(CLASSNAME, "setAlignKey", createLogString(id, idKey, idSetted), "alignKey", param , String.class);
        alignSetted = true;

    } // setAlignKey

    public boolean isAlignSetted() {
		return this.alignSetted;
    }
    /**
     * Accepts a Boolean as is or a String that elParser turns into a Boolean; anything else,
     * including null, fails both instanceof tests and is thrown as a RuntimeException wrapping a
     * WcgInputDataException.
     */
    public void setWrap(Object param) {
    	if(param instanceof Boolean){
			this.wrap = ((Boolean)param).booleanValue();
    	}else if(param instanceof String) {
			this.wrap = ((Boolean)elParser(CLASSNAME, "setWrap", createLogString(id, idKey, idSetted), "wrap", (String)param , Boolean.class)).booleanValue();
    	} else {
    		WcgInputDataException ex = new WcgInputDataException(CLASSNAME, "setWrap", "E90004", new Object[]{createLogString(id, idKey, idSetted), "wrap", param});
			LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex );
			throw new RuntimeException(ex);
		}
        // Reached only on success, so a rejected value leaves both wrap and wrapSetted unchanged.
        wrapSetted = true;

    } // setWrap

    public boolean isWrapSetted() {
		return this.wrapSetted;
    }

}
