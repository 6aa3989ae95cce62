package JP.co.Elbelio.soft.System_Manager.webconsole.common;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/** 
* ClassName: <b>ColumnTag</b>.
 * This is used to set the tag attribute information to TableTag 
 * 
 */

public class ColumnTag extends BodyTagSupport 
{

	/**Holds the reference to Parent TableTag*/
    private TableTag m_ttParentTag;

    /**Holds the Column attribute map*/
    private Map m_mpColumnAttributes;

    
    /**Attribute property*/
    private String property;

    /**Attribute title*/
    private String title;

    /**Attribute styleClass*/
    private String styleClass;
    
    /**Attribute decorator*/
    private String decorator;
    
    /**Attribute sort*/
    private String sort;
    
    /**Attribute order*/
    private String order;
    
    /**Attribute customsort*/
    private String customsort;
    
    /**Attribute sanitize*/
    private String m_stSanitize;
    private String sortBy;

    /**Cached Class object of TableTag*/
    static Class class$JP$co$Hitachi$soft$System_Manager$webconsole$common$TableTag;
    
    
    /**GetSanitize method gets the value<b>sanitize</b>.
     * @param 
     * @return String  
    */
    public String getSanitize() {
		return m_stSanitize;
	}

    /**setSanitize method sets the value<b>sanitize</b>.
     * @param mStSanitize 
     * @return void  
    */
	public void setSanitize(String mStSanitize) {
		m_stSanitize = mStSanitize;
	}

    /**getOrder method gets the value<b>order</b>.
     * @param 
     * @return String  
    */
	public String getOrder() {
		return order;
	}

    /**setOrder method sets the value<b>order</b>.
     * @param order 
     * @return void  
    */
	public void setOrder(String order) {
		this.order = order;
	}

    /**getCustomsort method gets the value<b>customsort</b>.
     * @param 
     * @return String  
    */
	public String getCustomsort() {
		return customsort;
	}

    /**setCustomsort method sets the value<b>customsort</b>.
     * @param customsort 
     * @return void  
    */
	public void setCustomsort(String customsort) {
		this.customsort = customsort;
	}

    /**getSort method gets the value<b>sort</b>.
     * @param 
     * @return String  
    */
	public String getSort() {
		return sort;
	}

    /**setSort method sets the value<b>sort</b>.
     * @param sort 
     * @return void  
    */
	public void setSort(String sort) {
		this.sort = sort;
	}

    /**getSortBy method gets the value<b>sortBy</b>.
     * @param 
     * @return String  
    */
	public String getSortBy(){
		return sortBy;
	}

    /**setSortBy method sets the value<b>sortBy</b>.
     * @param sortBy 
     * @return void  
    */
	public void setSortBy(String sortBy) {
		this.sortBy = sortBy;
	}

	
    /**This method finds the parent TableTag.
     * @param
     * @return int
     * @throws JspException
    */
    public int doStartTag() throws JspException {
        // Finds the nearest enclosing TableTag or subclass. The Class object is loaded by name
        // only on first use and then cached in the static field.
        m_ttParentTag = (TableTag)findAncestorWithClass(this, class$JP$co$Hitachi$soft$System_Manager$webconsole$common$TableTag != null ? class$JP$co$Hitachi$soft$System_Manager$webconsole$common$TableTag : (class$JP$co$Hitachi$soft$System_Manager$webconsole$common$TableTag = class$("JP.co.Elbelio.soft.System_Manager.webconsole.common.TableTag")));
        // A column outside a table has no parent to send its attributes to, so the page fails at
        // the start tag instead of at the end.
        if(m_ttParentTag == null)
            throw new JspException("Could not find ancestor Table Tag");
        else
            return EVAL_BODY_TAG;
    }

    /**doEndTag method sets the value to TableTag Class.
     * @param
     * @return int
     * @throws JspException
    */
    public int doEndTag() throws JspException {
        // A new map is built on every end tag. A map already handed to the table is never changed
        // by a later column or by a reused handler.
        m_mpColumnAttributes = new HashMap();
        m_mpColumnAttributes.put("property", getProperty());
        m_mpColumnAttributes.put("title", getTitle());
        m_mpColumnAttributes.put("styleClass", getStyleClass());
        m_mpColumnAttributes.put("decorator", getDecorator());
        // "sort" and "customsort" exclude each other. Setting both fails the page, while setting
        // one or neither is accepted. Unset attributes are still stored as keys with null values.
        if(null!=getSort() && null!=getCustomsort())
        {
        	throw new JspException("Can not use both tags at a time");
        }
        m_mpColumnAttributes.put("sort", getSort());
        m_mpColumnAttributes.put("customsort", getCustomsort());
        m_mpColumnAttributes.put("order", getOrder());
        m_mpColumnAttributes.put("sanitize", getSanitize());
        m_mpColumnAttributes.put("sortBy", getSortBy());
        // Each column tag passes its attributes to the table once, in the order the columns appear
        // in the page.
        m_ttParentTag.setTableColumnAttribute(m_mpColumnAttributes);
        // EVAL_PAGE lets the rest of the page render after each column.
        return EVAL_PAGE;
    }

    /**getDecorator method gets the value<b>decorator</b>.
     * @param 
     * @return String  
    */
    public String getDecorator() {
        return decorator;
    }

    /**setDecorator method sets the value<b>decorator</b>.
     * @param decorator 
     * @return void  
    */
    public void setDecorator(String decorator) {
        this.decorator = decorator;
    }

    /**getProperty method gets the value<b>property</b>.
     * @param 
     * @return String  
    */
    public String getProperty() {
        return property;
    }

    /**setProperty method sets the value<b>property</b>.
     * @param property 
     * @return void  
    */
    public void setProperty(String property) {
        this.property = property;
    }

    /**getStyleClass method gets the value<b>styleClass</b>.
     * @param 
     * @return String  
    */
    public String getStyleClass() {
        return styleClass;
    }

    /**setStyleClass method sets the value<b>styleClass</b>.
     * @param styleClass 
     * @return void  
    */
    public void setStyleClass(String styleClass) {
        this.styleClass = styleClass;
    }

    /**getTitle method gets the value<b>title</b>.
     * @param 
     * @return String  
    */
    public String getTitle() {
        return title;
    }

    /**setTitle method sets the value<b>title</b>.
     * @param title 
     * @return void  
    */
    public void setTitle(String title) {
        this.title = title;
    }
    
	/** 
	 * This method is used to get the Class object associated with the class or interface with the given string name.
	 * @param s
	 * @return Class
	 * @exception NoClassDefFoundError
	 * */
    static Class class$(String s)
    {
        // Turns the checked ClassNotFoundException into NoClassDefFoundError, which is unchecked.
        // This lets the helper be used inside an expression with no throws clause.
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

}
