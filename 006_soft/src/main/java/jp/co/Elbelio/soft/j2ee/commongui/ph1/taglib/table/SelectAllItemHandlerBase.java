/*
 * Base JSP tag handler for a select-all item inside a table header item group. doStartTag resolves
 * the id, rowspan and click handler attributes against their key forms. It then checks the shared
 * tag-name stack for an enclosing TheaderItemGroup and pushes its own name. Next it lets
 * updateDataModel edit the define-table model held by the innermost transit container, and has
 * that container's fragment writer emit the select-all markup to the page. doEndTag pops one stack
 * entry, so the two calls must pair, and the setters record which attributes were given so
 * subclasses can test them through the isXxxSetted methods.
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

public abstract class SelectAllItemHandlerBase extends HandlerBase {
	
	/**
	 * Class name passed to the logger and to exceptions raised in doStartTag and doEndTag.
	 */
	final String className = "SelectAllItemHandlerBase";
	
  /**
   * Factory for the define-table fragment writer; being protected, a subclass may override it to
   * return a different writer, while doStartTag itself uses the writer already held by the transit
   * container.
   */
  protected DefineTableGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF f_writerIF, DefineTableDataModel f_dataModel, DefineTableLook f_look, Numberer f_numberer){
    return new DefineTableGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);
  }

	// [class] SelectAllItemHandlerBase <<storm Form>>

	// [attribute] m_id : String <<storm AttributeForm>>
	protected String m_id;
	// [attribute] m_idKey : String <<storm AttributeForm>>
	private String m_idKey;
	/**
	 * True once setId or setIdKey is called; one flag covers both the literal value and its key
	 * form, and the rowspan and click handler flags below follow the same rule.
	 */
	private boolean m_idSetted = false;
	// [attribute] m_rowspan : String <<storm AttributeForm>>
	protected String m_rowspan;
	// [attribute] m_rowspanKey : String <<storm AttributeForm>>
	private String m_rowspanKey;
	private boolean m_rowspanSetted = false;
	// [attribute] m_wrap : boolean <<storm AttributeForm>>
	protected boolean m_wrap ;
	/**
	 * Set only by setWrap; wrap has no key form, so doStartTag leaves it as the setter stored it.
	 */
	private boolean m_wrapSetted = false;
	// [attribute] m_clickHandler : String <<storm AttributeForm>>
	protected String m_clickHandler;
	// [attribute] m_clickHandlerKey : String <<storm AttributeForm>>
	private String m_clickHandlerKey;
	private boolean m_clickHandlerSetted = false;


	// [operation] doStartTag() : int <<storm OperationForm>>
	public int doStartTag() throws JspException {
		String methodName = "doStartTag";
		LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);
		try{
			StringResolver stringResolver = getStringResolver();
			LocaleResolver localeResolver = getLocaleResolver();
	
			// correctStringKey gets the literal value, its key and both resolvers; its result
			// replaces the field, so updateDataModel and the writer see the resolved values.
			m_id = correctStringKey(m_id, m_idKey, localeResolver, stringResolver);
			m_rowspan = correctStringKey(m_rowspan, m_rowspanKey, localeResolver, stringResolver);
			m_clickHandler = correctStringKey(m_clickHandler, m_clickHandlerKey, localeResolver, stringResolver);
			
			RequestContextContainer container = getRequestContextContainer();
			
			// Without the per-request container there is no tag stack or table context; the error
			// is traced here and logged again by the ChicException catch below, which receives
			// this ChicAPDataException.
			if(container == null){
				LoggerHolder.getLogger().printTraceMsg(className, methodName,"KEHG90004-E",
            new Object[]{"container", null});
        throw new ChicAPDataException(className, methodName,"KEHG90004-E",
            new Object[]{"Common Tag", null});
			}
			
			//ネストチェック
			if(container.getTagNameStack().empty() || container.getTagNameStack().search("TheaderItemGroup") < 0){
				throw new ChicAPDataException(className, methodName,"KEHG90003-E", 
						new Object[]{"SelectAllItem", null, null});
			}
			
			// Pushed only after the nesting check passes; tags nested inside this one see
			// SelectAllItem on top until doEndTag pops it.
			container.getTagNameStack().push("SelectAllItem");
			
			//DataModelの編集
      TransitContainer tc = container.getTransitContainerManager().peekDefineTableTransitContainer();
      DefineTableDataModel model = (DefineTableDataModel) tc.getDataModel();
      LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
      // Subclass hook that writes this tag's attributes into the table model; it runs before
      // writeSelectAllItemTag, between its own start and end log entries.
      updateDataModel(model);
      LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);

      //HTML文書の出力
      DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter) tc.getGUIFragmentWriter(); 
      // The shared fragment writer is pointed at this page's current output before writing;
      // initialize and finalize bracket the single write call.
      TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut()); 
      fw.setHTMLWriterIF(impl);
      impl.initialize();
      fw.writeSelectAllItemTag();
      impl.finalize();

		}catch(ChicException ce){
      // A ChicException carries its own origin, key and parameters, so those are logged instead of
      // this method's; every failure leaves as a JspException.
      LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
      throw new JspException(ce);
		}catch(Exception e){
		  // Any other failure, such as a ClassCastException from the model or writer casts, is
		  // logged under KEHG90005-E with this class name.
		  LoggerHolder.getLogger().printException(className, methodName,"KEHG90005-E",
            new Object[]{className}, e);
			throw new JspException(e);
		}
    // Reached only on success; a thrown error skips the end-of-method log.
    LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
		// EVAL_BODY_INCLUDE lets the JSP container evaluate the tag body straight into the page
		// output.
		return EVAL_BODY_INCLUDE;
	}

	// [operation] doEndTag() : int <<storm OperationForm>>
	public int doEndTag() throws JspException {
		String methodName = "doEndTag";
		LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);
		try{
			RequestContextContainer container = getRequestContextContainer();
			
			if(container == null){
				LoggerHolder.getLogger().printTraceMsg(className, methodName,"KEHG90004-E",
            new Object[]{"container", null});
        throw new ChicAPDataException(className, methodName,"KEHG90004-E",
            new Object[]{"Common Tag", null});
			}
			
			// Removes the top entry, which is the name pushed by doStartTag once any nested tags
			// have popped their own.
			container.getTagNameStack().pop();
			
		}catch(ChicException ce){
      LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
      throw new JspException(ce);
		}catch(Exception e){
		  LoggerHolder.getLogger().printException(className, methodName,"KEHG90005-E",
            new Object[]{className}, e);
			throw new JspException(e);
		}
    LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
		// EVAL_PAGE tells the container to go on with the rest of the page.
		return EVAL_PAGE;
	}


	// [attribute] id
	// [role] id_Acs : String <<storm RoleForm>>
	// [operation] setId(String) : void <<storm OperationForm>>
	public void setId(String f_id) {
		// elParser converts the attribute to a String; the String class is looked up on first use
		// and cached in the static field.
		m_id = (String) elParser("id", f_id, stringClass == null ? stringClass = classForName("java.lang.String") :  stringClass);
		m_idSetted = true;
	}
	// [attribute] idKey
	// [role] idKey_Acs : String <<storm RoleForm>>
	// [operation] setIdKey(String) : void <<storm OperationForm>>
	public void setIdKey(String f_idKey) {
		m_idKey = (String) elParser("idKey", f_idKey, stringClass == null ? stringClass = classForName("java.lang.String") :  stringClass);
		// Marks the same flag as setId, so isIdSetted is true when either form was supplied.
		m_idSetted = true;
	}
	// [operation] isIdSetted() : boolean <<storm OperationForm>>
	public boolean isIdSetted() {
		return this.m_idSetted;
	}

	// [attribute] rowspan
	// [role] rowspan_Acs : String <<storm RoleForm>>
	// [operation] setRowspan(String) : void <<storm OperationForm>>
	public void setRowspan(String f_rowspan) {
		m_rowspan = (String) elParser("rowspan", f_rowspan, stringClass == null ? stringClass = classForName("java.lang.String") :  stringClass);
		m_rowspanSetted = true;
	}
	// [attribute] rowspanKey
	// [role] rowspanKey_Acs : String <<storm RoleForm>>
	// [operation] setRowspanKey(String) : void <<storm OperationForm>>
	public void setRowspanKey(String f_rowspanKey) {
		m_rowspanKey = (String) elParser("rowspanKey", f_rowspanKey, stringClass == null ? stringClass = classForName("java.lang.String") :  stringClass);
		m_rowspanSetted = true;
	}
	// [operation] isRowspanSetted() : boolean <<storm OperationForm>>
	public boolean isRowspanSetted() {
		return this.m_rowspanSetted;
	}

	// [attribute] wrap
	// [role] wrap_Acs : boolean <<storm RoleForm>>
	// [operation] setWrap(Object) : void <<storm OperationForm>>
	public void setWrap(Object f_wrap) {
		// A Boolean is taken as it is, while a String is passed through elParser with Boolean as
		// the target type.
		if (f_wrap instanceof Boolean) {
			m_wrap = ((Boolean)f_wrap).booleanValue();
		} else if (f_wrap instanceof String) {
			m_wrap =  ((Boolean)elParser("wrap", (String)f_wrap, booleanClass == null ? booleanClass = classForName("java.lang.Boolean") :  booleanClass)).booleanValue();
		} else {
			// Any other type, null included, is rejected: the error is logged and rethrown
			// unchecked because the setter declares no checked exception, and m_wrapSetted stays
			// false.
			ChicException cemiex = new ChicAPDataException(
				"SelectAllItemHandlerBase",
				"setWrap",
				"KEHG90004-E",
				new Object[]{"wrap", f_wrap});
			LoggerHolder.getLogger().printException(cemiex.get_className(), cemiex.get_methodName(), cemiex.get_key(), cemiex.get_params(), null);
			throw new RuntimeException(cemiex);
		}
		m_wrapSetted = true;
	}
	// [operation] isWrapSetted() : boolean <<storm OperationForm>>
	public boolean isWrapSetted() {
		return this.m_wrapSetted;
	}

	// [attribute] clickHandler
	// [role] clickHandler_Acs : String <<storm RoleForm>>
	// [operation] setClickHandler(String) : void <<storm OperationForm>>
	public void setClickHandler(String f_clickHandler) {
		m_clickHandler = (String) elParser("clickHandler", f_clickHandler, stringClass == null ? stringClass = classForName("java.lang.String") :  stringClass);
		m_clickHandlerSetted = true;
	}
	// [attribute] clickHandlerKey
	// [role] clickHandlerKey_Acs : String <<storm RoleForm>>
	// [operation] setClickHandlerKey(String) : void <<storm OperationForm>>
	public void setClickHandlerKey(String f_clickHandlerKey) {
		m_clickHandlerKey = (String) elParser("clickHandlerKey", f_clickHandlerKey, stringClass == null ? stringClass = classForName("java.lang.String") :  stringClass);
		m_clickHandlerSetted = true;
	}
	// [operation] isClickHandlerSetted() : boolean <<storm OperationForm>>
	public boolean isClickHandlerSetted() {
		return this.m_clickHandlerSetted;
	}


	/**
	 * Class objects handed to elParser as target types, filled lazily by the setters' ternary
	 * expressions.
	 */
	static Class stringClass;
	static Class booleanClass;

	/**
	 * Turns the checked ClassNotFoundException into an error so the setters' inline lookups need
	 * no try block.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch(ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}


}
