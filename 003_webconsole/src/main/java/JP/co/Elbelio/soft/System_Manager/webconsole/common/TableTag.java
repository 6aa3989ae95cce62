package JP.co.Elbelio.soft.System_Manager.webconsole.common;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.struts.util.MessageResources;

/**
 *
 * This class extends javax.servlet.jsp.tagext.BodyTagSupport and used to represents
 * the Table Tag.
 * Table Tag is being built on top of HttpServletRequest JavaBean object.
 *
 *
*/
public class TableTag extends BodyTagSupport
{

	private  String m_stBundleName;   //Resource bundle name
	private  String m_stFirstPage;    //First page label
	private  String m_stPreviousPage; //Previous page label
	private  String m_stNextPage;     //Next page label
	private  String m_stLastPage;     // Last page lable
	private  String m_stGoButton;     //Go button label
	private  String m_stConfirmButton; //Confirm button label
	private  String m_stDeleteButton;  //Delete button label
	private  String m_stExtraInfo = null; //Contains the value of extraInfo
	private  Object m_obExtraInfo = null; //Contains the object of extraInfo
	//Variable which will contain javascript code to sort and paging unsortedtables
	private  StringBuffer  m_scriptBuffer  = new StringBuffer();
	private  String        m_scrollBar;       //True to display the scroll bar
	private  String        m_stDefaultSortBy = null; // specifies the column to be sorted

	private  String        m_stConfirm = null; // true to have the Confirm Button
	private  String    m_stDelete  = null; // true to have the Delete Button

	private  int           m_iPageNumber = 0;       //current page number
	private  List          m_liTableRows= null;   //column attribute maps
	private  String        m_stName = null;
	private  String        m_stScope = null;
	private  List          m_liColumnList = null;
	private  List          m_liTitleList = null;
	private  List          m_liDecorator = null;
	private  String        m_stStyleClass = null;
	private  String        m_stBorder = null;
	private  String        m_stCellspacing = null;
	private  String        m_stCellpadding = null;
	private  int           m_iStartingTableRowCount = 0; //Row at which to start show the information
	private  int           m_iEndingTableRowCount = 0; //Row at which to end to show the information
	private  int           m_iPageSize = 0;
	private  String        m_stRequestURI = null;

	private List           m_liTableData =  null;     //List of List objects contains table data
	private String       m_stSort = null;       //true to enable the sorting functionality


	private StringBuffer m_stbBeanCollection; //Stringbuffer object to contain the javascript collection bean object
	private String       m_stHeaderData = null; //MethodName used to get Column Header Data without "get" prefix.
	private String       m_stDetailData = null; //MethodName used to get Detailed Data without "get" prefix.
	private List m_liTableHeaderData =  null; //collection of Header data (column name).


	//This variable returns the value true if the Go Button  in the page navigation
	//should be disabled else false.
	private String           m_stIsGoButtonDisabled = null;




	/**
	 * Returns the resource bundle name.
	 */
	public String getBundle()
	{
		return m_stBundleName;
	}
	/**
	 * Sets the Bundle object.
	 * @param p_stBundle : String object which contains the value of Bundle name
	 */
	public void setBundle(String p_stBundle)
	{
		m_stBundleName = p_stBundle;
	}

	/**
	 * Returns the ConfirmButton object.
	 */
	public String getConfirmButton()
	{
		return m_stConfirmButton;
	}
	/**
	 * Sets the ConfirmButton object.
	 * @param p_stConfirmButton : String object which contains label for confirm button
	 */
	public void setConfirmButton(String p_stConfirmButton)
	{
		m_stConfirmButton = p_stConfirmButton;
	}


	/**
	 * Returns the DeleteButton object.
	 */
	public String getDeleteButton()
	{
		return m_stDeleteButton;
	}
	/**
	 * Sets the DeleteButton object.
	 * @param p_stDeleteButton : String object which contains the value of delete button
	 */
	public void setDeleteButton(String p_stDeleteButton)
	{
		m_stDeleteButton = p_stDeleteButton;
	}

	/**
	 * Returns the FirstPage object.
	 *
	 * @return firstPage label
	 */
	public String getFirstPage()
	{
		return m_stFirstPage;
	}
	/**
	 * Sets the firstPage.
	 *
	 * @param p_stFirstPage
	 *             String object which contains label for first page
	 */
	public void setFirstPage(String p_stFirstPage)
	{
		m_stFirstPage = p_stFirstPage;
	}

	/**
	 * Returns the GoButton object.
	 *
	 * @return the GoButton object.
	 *
	 */
	public String getGoButton()
	{
		return m_stGoButton;
	}
	/**
	 * Sets the GoButton object.
	 * @param p_stGoButton : String object which contains label for Go button
	 *
	 */
	public void setGoButton(String p_stGoButton)
	{
		m_stGoButton = p_stGoButton;
	}

	/**
	 * Returns the LastPage object.
	 *
	 * @return the lastPage object.
	 *
	 */
	public String getLastPage()
	{
		return m_stLastPage;
	}
	/**
	 * Sets the LastPage lable..
	 *
	 * @param p_stLastPage : String object which contains label for last page
	 */
	public void setLastPage(String p_stLastPage)
	{
		m_stLastPage = p_stLastPage;
	}


	/**
	 * Returns the NextPage object.
	 *
	 * @return String object which contains label for next page
	 */
	public String getNextPage()
	{
		return m_stNextPage;
	}
	/**
	 * Sets the NextPage object.
	 *
	 * @param p_stNextPage : String object which contains label for next page
	 */
	public void setNextPage(String p_stNextPage)
	{
		m_stNextPage = p_stNextPage;
	}
	/**
	 * Returns the PreviousPage object.
	 *
	 * @return String object which contains previous page label
	 */
	public String getPreviousPage()
	{
		return m_stPreviousPage;
	}
	/**
	 * Sets the PreviousPage object.
	 *
	 * @param p_stPreviousPage : String object which contains previous page label
	 */
	public void setPreviousPage(String p_stPreviousPage)
	{
		m_stPreviousPage = p_stPreviousPage;
	}

	/**
	 * Returns the ExtraInfo object.
	 *
	 * @return String object
	 */
	public String getExtraInfo()
	{
		return m_stExtraInfo;
	}
	/**
	 * Sets the ExtraInfo object.
	 *
	 * @param p_stExtraInfo : String object
	 */
	public void setExtraInfo(String p_stExtraInfo)
	{
		m_stExtraInfo = p_stExtraInfo;
	}

	/**
	 * Returns the Scroll value.
	 *
	 * @return object as True or False
	 */
	public String getScroll()
	{
		return m_scrollBar;
	}
	/**
	 * Sets the scrollBAr.
	 *
	 * @param p_stScroll : String object as True or False
	 */
	public void setScroll(String p_stScroll)
	{
		m_scrollBar = p_stScroll;
	}

	/**
	 * Returns the DefaultSortBy  object.
	 *
	 * @return String object as DefaultSortBy
	 */
	public String getDefaultSortBy()
	{
		return m_stDefaultSortBy;
	}
	/**
	 * Sets the DefaultSortBy  object.
	 *
	 * @param p_stDefaultSortBy : String object
	 */
	public void setDefaultSortBy(String p_stDefaultSortBy)
	{
		m_stDefaultSortBy = p_stDefaultSortBy;
	}

	/**
	 * Returns the confirm  object.
	 *
	 * @return String object as confirm  object
	 */
	public String getConfirm()
	{
		return m_stConfirm;
	}
	/**
	 * Sets the confirm  object.
	 *
	 * @param p_stConfirm : String object
	 */
	public void setConfirm(String p_stConfirm)
	{
		m_stConfirm = p_stConfirm;
	}

	/**
	 * Returns the delete  object.
	 *
	 * @return String object as delete  object
	 */
	public String getDelete()
	{
		return m_stDelete;
	}
	/**
	 * Sets the delete  object.
	 *
	 * @param p_stDelete : String object
	 */
	public void setDelete(String p_stDelete)
	{
		m_stDelete = p_stDelete;
	}


	/**
	 * Returns the DetailData object.
	 *
	 * @return String object which contains DetailData
	 *
	 */
	public String getDetailData()
	{
		return m_stDetailData;
	}


	/**
	 * Sets the DetailData object.
	 *
	 * @param p_stDetailData : String object which contains DetailData.
	 */
	public void setDetailData(String p_stDetailData)
	{
		m_stDetailData = p_stDetailData;
	}

	/**
	 * Returns the HeaderData object.
	 *
	 * @return String object which contains HeaderData
	 */
	public String getHeaderData()
	{
		return m_stHeaderData;
	}


	/**
	 * Sets the HeaderData object.
	 *
	 * @param p_stHeaderData : String object which contains HeaderData
	 */
	public void setHeaderData(String p_stHeaderData)
	{
		m_stHeaderData = p_stHeaderData;
	}

	/**
	 * Returns the Sort object.
	 *
	 * @return String object which contains Sort.
	 *
	 */
	public String getSort()
	{
		return m_stSort;
	}
	/**
	 * Sets the Sort object.
	 *
	 * @param p_stSort : String object which contains Sort.
	 *
	 */
	public void setSort(String p_stSort)
	{
		m_stSort = p_stSort;
	}


	/**
	 * This method sets the TableColumn attributes.
	 *
	 * @param p_mpColumnAttribute : Map object which contains Column Attributes
	 */
	public void setTableColumnAttribute(Map p_mpColumnAttribute) {
		m_liTableRows.add(p_mpColumnAttribute);
	}

	/**
	 * This method returns the value of border.
	 *
	 *
	 * @return Border Object
	 */
	public String getBorder() {
		return m_stBorder;
	}
	/**
	 * This method sets the value of border.
	 *
	 *
	 * @param p_stBorder : String object which contains border
	 */
	public void setBorder(String p_stBorder) {
		m_stBorder = p_stBorder;
	}

	/**
	 * This method reurns the value of cellpadding.
	 *
	 * @return CellPadding Object
	 */
	public String getCellpadding() {
		return m_stCellpadding;
	}
	/**
	 * This method sets the value of cellpadding.
	 *
	 * @param p_stCellpadding
	 */
	public void setCellpadding(String p_stCellpadding) {
		m_stCellpadding = p_stCellpadding;
	}
	/**
	 * This method reurns the value of cellspacing.
	 *
	 *
	 * @return CellSpacing Object
	 */
	public String getCellspacing() {
		return m_stCellspacing;
	}
	/**
	 * This method sets the value of CellSpacing.
	 *
	 * @param p_stCellspacing String oject
	 */
	public void setCellspacing(String p_stCellspacing) {
		m_stCellspacing = p_stCellspacing;
	}
	/**
	 * This method returns the list of defined column.
	 *
	 * @return List object which contains column list
	 */
	public List getColumnList() {
		return m_liColumnList;
	}
	/**
	 * This method sets the list of Columns.
	 *
	 * @param p_liColumnList : List object which contains Collections of columns
	 */
	public void setColumnList(List p_liColumnList) {
		m_liColumnList = p_liColumnList;
	}

	/**
	 * This object returns list of decorator methods.
	 *
	 * @return List object containing list of decorator methods
	 */
	public List getDecorator() {
		return m_liDecorator;
	}
	/**
	 * This object sets list of decorator methods
	 *
	 * @param p_liDecorator : List object containing list of decorator methods
	 *
	 */
	public void setDecorator(List p_liDecorator) {
		m_liDecorator = p_liDecorator;
	}

	/**
	 * This method returns the ending row count when using pagination.
	 *
	 *
	 * @return EndingTableRowCount
	 */
	public int getEndingTableRowCount() {
		return m_iEndingTableRowCount;
	}
	/**
	 * This method sets the end row count when using pagination.
	 *
	 * @param p_iEndingTableRowCount
	 */
	public void setEndingTableRowCount(int p_iEndingTableRowCount) {
		m_iEndingTableRowCount = p_iEndingTableRowCount;
	}

	/**
	 * This method returns the Name for tag
	 * @return Name String value
	 */

	public String getName() {
		return m_stName;
	}
	/**
	 * This method sets the page number.
	 *
	 * @param p_pageNo
	 */
	public void setPageNo(int p_pageNo) {
		m_iPageNumber = p_pageNo;
	}
	/**
	 * This method returns the Pagenumber
	 * @return Pagenumber
	 */

	public int getPageNo() {
		return m_iPageNumber;
	}
	/**
	 * This method sets the Name(property,methodname) of the object.
	 *
	 * @param m_stNameValue
	 */
	public void setName(String m_stNameValue) {
		m_stName = m_stNameValue;
	}



	/**
	 * This method returns the size of the page.
	 *
	 * @return int object which contains page size
	 */
	public int getPageSize() {
		return m_iPageSize;
	}
	/**
	 * This method sets the size of the page.
	 *
	 * @param p_iPageSize : int object which contains page size
	 */
	public void setPageSize(int p_iPageSize) {
		m_iPageSize = p_iPageSize;
	}

	/**
	 * This method returns the request URI used as form action for pagination.
	 *
	 * @return String object which contains request URI
	 */
	public String getRequestURI() {
		return m_stRequestURI;
	}
	/**
	 * This method sets the value of request URI.
	 *
	 * @param p_stRequestURI : String object which contains request URI
	 *
	 */
	public void setRequestURI(String p_stRequestURI) {
		m_stRequestURI = p_stRequestURI;
	}

	/**
	 * This method returns value of scope to be used for getting data.
	 *
	 * @return String object which contains scope value
	 */
	public String getScope() {
		return m_stScope;
	}
	/**
	 * This method set scope to be used .
	 *
	 * @param p_stScope : String object which contains scope
	 */
	public void setScope(String p_stScope) {
		m_stScope = p_stScope;
	}

	/**
	 * This method returns the Curretn row to be used during pagination.
	 *
	 * @return int object
	 */
	public int getStartingTableRowCount() {
		return m_iStartingTableRowCount;
	}
	/**
	 * This method sets the starting row count.
	 *
	 * @param p_iStartingTableRowCount int value
	 */
	public void setStartingTableRowCount(int p_iStartingTableRowCount) {
		m_iStartingTableRowCount = p_iStartingTableRowCount;
	}


	/**
	 * This method returns the value of tag styleClass
	 *
	 * @return String object which contains styleClass value
	 */
	public String getStyleClass() {
		return m_stStyleClass;
	}
	/**
	 * This method set the value of styleClass
	 *
	 * @param p_stStyleClass
	 *            String object
	 */
	public void setStyleClass(String p_stStyleClass) {
		m_stStyleClass = p_stStyleClass;
	}

	/**
	 * This method return a collection of String object containing title list
	 *
	 * @return String object which contains title
	 */
	public List getTitleList() {
		return m_liTitleList;
	}
	/**
	 * This method sets the collection of String objects that contain title list.
	 *
	 * @param p_liTitleList
	 *            List Object
	 */
	public void setTitleList(List p_liTitleList) {
		m_liTitleList = p_liTitleList;
	}

	/**
	 * This function is used to get the disabled status of the Go Button in the
	 * navigation of the pagination.
	 *
	 * @return m_stIsGoButtonDisabled It will return the value of
	 *         m_stIsGoButtonDisabled if not null else it will return the null
	 *         value.
	 */
	public String getIsGoButtonDisabled()
	{
		return m_stIsGoButtonDisabled;
	}

	/**
	 * This method will be invoked to reset the value of m_stIsGoButtonDisabled
	 * object. If this object is not set then by default the value of the
	 * disabled rendering is set to false.
	 *
	 * @param p_stIsGoButtonDisabled
	 *            It contains the new value that will be set in the
	 *            m_stIsGoButtonDisabled object.
	 */
	public void setIsGoButtonDisabled(String p_stIsGoButtonDisabled)
	{
		m_stIsGoButtonDisabled = p_stIsGoButtonDisabled;
	}

	/**
	 * This method initializes the column list and loads the table data.
	 *
	 */

	public void doInitBody() throws JspException
	{

		m_liTableRows = new Vector();
		setTableData();
	}

	/**
	 *  This method executes the process of building the javascript based custom tag
	 * @return int Constant object
	 */

	public int doEndTag() throws JspException
	{

		if(m_liTableHeaderData == null)
		{
			return SKIP_BODY;
		}


		List l_liTableFields = null;
		if( m_liTableRows != null &&   m_liTableRows.size() == 0 )
		{
			l_liTableFields = setTableRows();
		}
		m_scriptBuffer = new StringBuffer();
		m_scriptBuffer.append("var previousColumn = " + "'"+escapeJavaScript(pageContext.getRequest().getParameter("currentSortedColumnHeader"))+"'"+";\n");
		m_scriptBuffer.append("function setDefault(currentColumn) \n { \n");
		m_scriptBuffer.append("document.forms[0]['currentSortedColumnHeader'].value = currentColumn; \n");
		m_scriptBuffer.append("if(previousColumn != currentColumn) { \n");
		m_scriptBuffer.append(" previousColumn = currentColumn\n");

		StringBuffer  l_stbBuffer = new StringBuffer();
		StringBuffer l_stbCustomSort = new StringBuffer();
		List l_liTableData = null;
		boolean l_isColumnNeedsToBeSortable = false;
		l_liTableData = getTableData();
		setPagination(l_stbBuffer);
		setTableRowData();

		l_stbBuffer.append("<input type='hidden' id='currentSortedColumnHeader' name='currentSortedColumnHeader'>\n");
		l_stbBuffer.append("<input type='hidden' id='currentSortedColumn' name='currentSortedColumn'>\n");
		l_stbBuffer.append("<input type='hidden' id='order' name='order' value='d'>\n");

		l_stbBuffer.append("<div id='scrollTable' ");
		l_stbBuffer.append((m_scrollBar != null)?"class='scrollTable'":"");
		l_stbBuffer.append(">");
		l_stbBuffer.append("<table id='data' ");
		l_stbBuffer.append(( m_stStyleClass != null)?"class=\""+m_stStyleClass+"\" ":"");
		l_stbBuffer.append(( m_stBorder != null)?"border=\""+m_stBorder+"\" ":"");
		l_stbBuffer.append(( m_stCellspacing != null)?"cellspacing=\""+m_stCellspacing+"\" ":"");
		l_stbBuffer.append(( m_stCellpadding != null)?"cellpadding=\""+m_stCellpadding+"\" ":"");
		l_stbBuffer.append(">\n\t<tr class=\"tableHeader\">");
		Map l_hmColumnItems = null;
		for(int i = 0;i<m_liTableRows.size();i++)
		{
			l_hmColumnItems = (Map )m_liTableRows.get(i);

			l_stbBuffer.append("\n\t\t<th>");


			if( l_hmColumnItems.get("sort") != null  &&   l_hmColumnItems.get("sort").toString().equalsIgnoreCase("true")  )
			{
				if(l_hmColumnItems.get("sortBy") != null)
					l_stbBuffer.append("<a href='javascript:sorting("+'"' + replace(l_hmColumnItems.get("sortBy").toString()) + '"' + ")'>");
				else
					l_stbBuffer.append("<a href='javascript:sorting("+'"' + ( l_hmColumnItems.get("decorator")!=null ? "d":"") + replace(l_hmColumnItems.get("property").toString()) + '"' + ")'>");

				l_isColumnNeedsToBeSortable = true;
			}
			else if( l_hmColumnItems.get("customsort") != null )
			{
				l_stbBuffer.append("<a href='javascript:"+ l_hmColumnItems.get("customsort") +  "'>");

				l_isColumnNeedsToBeSortable = true;
				customSort(l_stbCustomSort,l_hmColumnItems,l_liTableFields);
			}

			if(l_hmColumnItems.get("title")==null)
			{
				l_stbBuffer.append(getFirstLetterCaps(l_hmColumnItems.get("property").toString()));
			}
			else
			{
				l_stbBuffer.append(getFirstLetterCaps(l_hmColumnItems.get("title").toString()));
			}

			if(l_isColumnNeedsToBeSortable==true)
				l_stbBuffer.append("</a>");

			l_stbBuffer.append("</th>");

		}

		l_stbBuffer.append("\n\t</tr>");

		m_stbBeanCollection = new StringBuffer();

		try
		{
			int l_itablePos = 0;
			for(int i = m_iStartingTableRowCount;i<  m_iEndingTableRowCount;i++)
			{
				buildDynamicTableRow(l_liTableData,i,l_stbBuffer,l_itablePos++);

			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}


		l_stbBuffer.append("\n</table></div>");

		buildJavaScript(l_isColumnNeedsToBeSortable,l_stbBuffer,l_liTableFields);
		l_stbBuffer.append(l_stbCustomSort);

		m_scriptBuffer.append("}\n}\n");
		l_stbBuffer.append("\n");
		l_stbBuffer.append("<script>\n");
		l_stbBuffer.append(m_scriptBuffer);
		l_stbBuffer.append("val = " + "'"+escapeJavaScript(pageContext.getRequest().getParameter("order"))+"'"+";\n");

		String currentSorted = pageContext.getRequest().getParameter("currentSortedColumn");
		String l_stDefaultSort = null;


		if((l_stDefaultSort = m_stDefaultSortBy)!= null)
		{
			l_stbBuffer.append("\npreviousColumn = '"+replace(l_stDefaultSort.toString())+"'\n");
		}
		// only sort calls this tag generates are replayed as script
		if(currentSorted!=null && isKnownSortCall(currentSorted))
		{
			l_stbBuffer.append( currentSorted + ";");
		}
		else
		{
			if(l_stDefaultSort != null)
			{

				l_stbBuffer.append("sorting('"+replace(l_stDefaultSort.toString())+"');");

			}


			else
							{
							l_stbBuffer.append("\t");
							}
		}


			l_stbBuffer.append("\n</script>");




		try
		{

			pageContext.getOut().write(l_stbBuffer.toString());

		}
		catch(IOException e)
		{
			e.printStackTrace();
		}

		return EVAL_PAGE;



	}


	/**
	 *  This Method builds the sorting javascript
	 * @param isColumnNeedsToBeSortable  boolean is true if column is sortable
	 * @param p_stbBuffer  StringBuffer object
	 * @param p_liTableFields  List object
	 * @return void
	 */


	private void buildJavaScript(boolean isColumnNeedsToBeSortable,StringBuffer p_stbBuffer,List p_liTableFields) throws JspException
	{

		if(isColumnNeedsToBeSortable==false && m_stSort != null && m_stSort.equals("true") ) isColumnNeedsToBeSortable = true;

		if(isColumnNeedsToBeSortable==true)
		{
			List l_liTableFields = getTableFields(p_liTableFields);
			if(l_liTableFields  != null)
			{

				p_stbBuffer.append("<script>\n");

				p_stbBuffer.append(isBeanInOrderJavaScriptMethod());

				m_scriptBuffer.append(" order ='a';\n");

				p_stbBuffer.append("function thisBean (");

				String l_stThisCol = null;
				for(int i = 0;i<l_liTableFields.size();i++)
				{

					Map l_hmColumnItems = (Map )m_liTableRows.get(i);

					if(l_hmColumnItems != null && l_hmColumnItems.get("decorator")!=null)
					{
						l_stThisCol =  "d"+replace(l_liTableFields.get(i).toString());

						p_stbBuffer.append(l_stThisCol+",");
					}

					if(i==l_liTableFields.size() - 1)
						p_stbBuffer.append(replace(l_liTableFields.get(i).toString()));
					else
						p_stbBuffer.append(replace(l_liTableFields.get(i).toString()) + ",");
				}

				String l_stTableHeaderData;
				for(int i = 0;i<m_liTableHeaderData.size();i++)
				{
					l_stTableHeaderData = m_liTableHeaderData.get(i).toString();
					if( ! m_liColumnList.contains(l_stTableHeaderData)  )
					{
						if(p_stbBuffer.charAt(p_stbBuffer.length()-1)!=',') p_stbBuffer.append(",");
						p_stbBuffer.append(replace(l_stTableHeaderData) + ",");
					}
				}
				if (p_stbBuffer.charAt(p_stbBuffer.length()-1) == ',')
					p_stbBuffer.replace(p_stbBuffer.length()-1,p_stbBuffer.length(),"");
				p_stbBuffer.append(")\n{ ");
				for(int i = 0;i<l_liTableFields.size();i++)
				{
					Map l_hmColumnItems = (Map )m_liTableRows.get(i);

					if(l_hmColumnItems != null  && l_hmColumnItems.get("decorator")!=null )
					{
								p_stbBuffer.append("\nthis.d"+replace(l_liTableFields.get(i).toString())+"=d"+replace(l_liTableFields.get(i).toString()) + ";");
					}
					p_stbBuffer.append("\nthis."+replace(l_liTableFields.get(i).toString())+"="+replace(l_liTableFields.get(i).toString()) + ";");
				}
				for(int i = 0;i<m_liTableHeaderData.size();i++)
				{
						l_stTableHeaderData = m_liTableHeaderData.get(i).toString();
						if( ! m_liColumnList.contains(l_stTableHeaderData)  )
								p_stbBuffer.append("\nthis."+replace(l_stTableHeaderData)+"="+replace(l_stTableHeaderData) + ";");
				}
				p_stbBuffer.append("\n}\n");
				p_stbBuffer.append("var l_varBeanCollection = new Array();\n");


				p_stbBuffer.append(m_stbBeanCollection.toString());



				p_stbBuffer.append("var l_varValue='';\n");




				p_stbBuffer.append("function compare(r_varFirstObject, r_varSecondObject)\n");
				p_stbBuffer.append("{\n");
				p_stbBuffer.append("var l_varExpression = /-/gi;\n");
				p_stbBuffer.append("var l_varFirstDate = new Date(r_varFirstObject[l_varValue].replace(l_varExpression,'/'));\n");
				p_stbBuffer.append("var l_varSecondDate = new Date(r_varSecondObject[l_varValue].replace(l_varExpression,'/'));\n");
				p_stbBuffer.append("if(isNaN(l_varFirstDate) || isNaN(l_varSecondDate) )\n");
				p_stbBuffer.append("{\n");
				p_stbBuffer.append("l_varFirstDate = parseInt(r_varFirstObject[l_varValue]);\n");
				p_stbBuffer.append("l_varSecondDate= parseInt(r_varSecondObject[l_varValue]);\n");
				p_stbBuffer.append("if(isNaN(l_varFirstDate) || isNaN(l_varSecondDate) )\n");
				p_stbBuffer.append("return compareObj(r_varFirstObject[l_varValue], r_varSecondObject[l_varValue]);\n");
				p_stbBuffer.append("else\n");
				p_stbBuffer.append("return compareObj(l_varFirstDate,l_varSecondDate);\n");
				p_stbBuffer.append("}\n");
				p_stbBuffer.append("else\n");
				p_stbBuffer.append("return compareObj(l_varFirstDate,l_varSecondDate);\n");
				p_stbBuffer.append("return 0;\n");
				p_stbBuffer.append("}\n");

				p_stbBuffer.append("function compareObj(r_varFirstDateObj,r_varSecondDateObj)\n");
				p_stbBuffer.append("{\n");
				p_stbBuffer.append("if(r_varFirstDateObj < r_varSecondDateObj) return 1;\n");
				p_stbBuffer.append("if(r_varFirstDateObj > r_varSecondDateObj) return -1;\n");
				p_stbBuffer.append("return 0;\n");
				p_stbBuffer.append("}\n");

				String l_stOrderValue = null;

				l_stOrderValue= pageContext.getRequest().getParameter("order");
				l_stOrderValue=(l_stOrderValue==null?"d":escapeJavaScript(l_stOrderValue));
				p_stbBuffer.append("var order = '"+l_stOrderValue+"';\n");
				p_stbBuffer.append(" function allElementsAreNotEqual(r_varSortingKey)\n");
				p_stbBuffer.append("  {\n");
				p_stbBuffer.append(" var l_tempVar = false;\n");
				p_stbBuffer.append("  var l_tempStr = '';\n");
				p_stbBuffer.append("   for(var l_varCount = 0; l_varCount < l_varBeanCollection .length;l_varCount++)\n");
				p_stbBuffer.append("   {\n");
				p_stbBuffer.append("    var l_thisBean = l_varBeanCollection[l_varCount];\n");
				p_stbBuffer.append("    if(l_varCount == 0)\n");
				p_stbBuffer.append("   {\n");
				p_stbBuffer.append("    l_tempStr = l_thisBean[r_varSortingKey];\n");
				p_stbBuffer.append("         continue;\n");
				p_stbBuffer.append("  }\n");
				p_stbBuffer.append("   if(l_tempStr != l_thisBean[r_varSortingKey])\n");
				p_stbBuffer.append("   {\n");
				p_stbBuffer.append("        l_tempVar = true;\n");
				p_stbBuffer.append("       break;\n");
				p_stbBuffer.append("    }\n");
				p_stbBuffer.append("}\n");
				p_stbBuffer.append("return l_tempVar;\n");
				p_stbBuffer.append("}\n");
				p_stbBuffer.append("function sorting(r_varSortingKey)\n");
				p_stbBuffer.append("{\n");
                p_stbBuffer.append("setDefault(r_varSortingKey);\n");
				p_stbBuffer.append("document.forms[0]['currentSortedColumn'].value = 'sorting(\"' + r_varSortingKey + '\")';\n");
				p_stbBuffer.append("l_varValue = r_varSortingKey;\n");
				p_stbBuffer.append("if(!isBeanInOrder(r_varSortingKey)){\n");
				p_stbBuffer.append("l_varBeanCollection.sort(compare);\n");
				p_stbBuffer.append("}\n");
				p_stbBuffer.append("else { \n");
				p_stbBuffer.append("l_varBeanCollection.reverse();\n");
				p_stbBuffer.append("}\n");
				p_stbBuffer.append("document.getElementById('order').value = order;\n");
				p_stbBuffer.append("if (order == 'a') \n");
				p_stbBuffer.append("{\n");
				p_stbBuffer.append("l_varBeanCollection.reverse();\n");
				p_stbBuffer.append("order = 'd' ;\n");
				p_stbBuffer.append("}\n");
				p_stbBuffer.append("else if (order == 'd') \n");
				p_stbBuffer.append("{\n");
				p_stbBuffer.append("order = 'a'; \n");
				p_stbBuffer.append("}\n");
				p_stbBuffer.append("if(allElementsAreNotEqual(r_varSortingKey)) \n{\n");
				p_stbBuffer.append("var l_varTableData = document.getElementById('data');\n");
				p_stbBuffer.append("for(var i=0;i<l_varBeanCollection.length;i++)\n");
				p_stbBuffer.append("{\n");
				p_stbBuffer.append("var l_varAllRows = l_varTableData.rows;\n");
				p_stbBuffer.append("var l_varThisBeanObj = l_varBeanCollection[i];\n");

                for(int i = 0;i<l_liTableFields.size();i++)
				{

					p_stbBuffer.append("var allCells = l_varAllRows[i+1].cells;\n");
					p_stbBuffer.append("allCells["+i+"].innerHTML = l_varThisBeanObj."+replace(l_liTableFields.get(i).toString())+";\n");

				}

				p_stbBuffer.append("}\n");
				p_stbBuffer.append("}\n");
				p_stbBuffer.append("try { setSelected(); }catch(Exception){}");

				p_stbBuffer.append("}\n");
				p_stbBuffer.append("</script>");
			}
		}

		if( m_iPageSize > 0  )
		{
			p_stbBuffer.append("<script>\n");
			p_stbBuffer.append("var l_globalFlag = false;\n");
			p_stbBuffer.append("function paging(m_iAlertPageNumber,r_varFlag)\n");
			p_stbBuffer.append("{ \n");
			p_stbBuffer.append("if(r_varFlag) { l_globalFlag = 'go'; }\n");
			p_stbBuffer.append("else { l_globalFlag = 'navigation' }\n");
			p_stbBuffer.append("document.getElementById('pageNumber').value = m_iAlertPageNumber;\n");
			p_stbBuffer.append("document.forms[0]['isPagination'].value = 'true';\n");
			p_stbBuffer.append("document.forms[0].action = '"+ m_stRequestURI+"';\n");
			p_stbBuffer.append("}\n");

			p_stbBuffer.append("m_pageFlag = false;\n");
			p_stbBuffer.append("function checkKeyPress() {");
            p_stbBuffer.append(" if(event.keyCode==13) { \n");
			p_stbBuffer.append("l_globalFlag = 'go';\n");
			p_stbBuffer.append("  }}\n");


			p_stbBuffer.append("</script>\n");
		}
	}



	/**
	 *  This Method gets the data for iterating over table
	 *
	 * @return List object
	 */
	private List getTableData()	{
		return m_liTableData;
	}


	/**
	 *  This Method returns Data from the given Scope and set in to attributes.
	 *
	 * @return void
	 */

	private void setTableData(){
		//find table data from bean and store it here
		//find in request scope
		ServletRequest l_obRequestObject = pageContext.getRequest();

		if(null!=l_obRequestObject.getAttribute(m_stName))
		{
			//step - 1 :check name side
			Class l_objClass = null;

			try {
				//Get Table Headers .
				String l_stClassName = l_obRequestObject.getAttribute(m_stName).getClass().toString();
				l_stClassName = l_stClassName.substring(6);
				l_objClass = Class.forName(l_stClassName);

				//Parameter for invoking the Method
				Object[] l_arrobMethodParam = null;
				Class[] l_arrobParamClass = null;
				Object l_obReturnObject = null;
				//Method used to get Column Names (Using Reflection)
				Method l_mHeaderData = l_objClass.getMethod(getMethodName(m_stHeaderData), l_arrobParamClass);
				l_obReturnObject = l_mHeaderData.invoke(l_obRequestObject.getAttribute(m_stName), l_arrobMethodParam);
				if (l_obReturnObject instanceof List)
					m_liTableHeaderData = (List) l_obReturnObject;
				else if (l_obReturnObject instanceof Vector)
				{
					Vector l_vecTableHeaderData = (Vector) l_obReturnObject;
					m_liTableHeaderData.addAll(l_vecTableHeaderData);
				}

				//Get Table Data.
				//List of List objects contains table data
				l_arrobParamClass = null;
				//Method used to get ColumnData (Using Reflection)
				Method l_mDetailData = l_objClass.getMethod(getMethodName(m_stDetailData), l_arrobParamClass);
				l_obReturnObject = l_mDetailData.invoke(l_obRequestObject.getAttribute(m_stName), l_arrobMethodParam);
				if (l_obReturnObject instanceof List)
					m_liTableData = (List) l_obReturnObject;
				else if (l_obReturnObject instanceof Vector)
				{
					Vector l_vecTableData = (Vector) l_obReturnObject;
					List l_liDummy = null;
					for(int i=0; i < l_vecTableData.size(); i++)
					{
						l_liDummy = new ArrayList();
						Vector l_vecDummyTableData = (Vector) l_vecTableData.get(i);
						l_liDummy.addAll(l_vecDummyTableData);
						m_liTableData.add(l_liDummy);
					}
				}


				/* For extraInfo */
				if(m_stExtraInfo!=null)
				{
					l_mDetailData = l_objClass.getMethod(getMethodName(m_stExtraInfo), l_arrobParamClass);
					l_obReturnObject = l_mDetailData.invoke(l_obRequestObject.getAttribute(m_stName), l_arrobMethodParam);
					m_obExtraInfo = l_obReturnObject;
				}


				String l_strpageNumber = l_obRequestObject.getParameter("pageNumber");
				l_strpageNumber = (null != l_strpageNumber && l_strpageNumber.trim().length() > 0)?l_strpageNumber.trim():"0";
				setPageNo(Integer.parseInt(l_strpageNumber));

			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 *  This Method is to get the method name .
	 *
	 * @param p_stMethodName  String object contains the name of methodname for example value
	 * @return String object which contains gettervalue (getvalue)
	 */
	private String getMethodName(String p_stMethodName)
	{
		return "get"+getFirstLetterCaps(p_stMethodName);
	}


	/**
	 *  This Method is used to get first letter caps.
	 *
	 * @param p_stValue  String object
	 * @return String object
	 */
	private String getFirstLetterCaps(String p_stValue)
	{
		if(p_stValue.trim().length()==0)
			return "&nbsp;";

		String l_stFirstLetter   = ""+p_stValue.charAt(0);
		return p_stValue.replaceFirst(Pattern.quote(l_stFirstLetter),Matcher.quoteReplacement(l_stFirstLetter.toUpperCase()));

	}

	/**
	 *  This Method is to call data decorator .
	 * @return Object returned by the decorator method, or null on failure
	 */
	private Object callDataDecorator(String p_stDecorater,Object p_obValue,Object p_obEntireRow)
	{
		try
		{
				StringTokenizer l_siParameters = new StringTokenizer(p_stDecorater,",");
				HashMap l_hmData = new HashMap();
				String l_stKey = null;
				String l_stValue = null;
				while(l_siParameters.hasMoreTokens())
				{
					String l_stParameters = l_siParameters.nextToken().toString();
					StringTokenizer l_stData =  new StringTokenizer(l_stParameters,"=");
					l_stKey =  l_stData.nextToken().trim();
					l_stValue = l_stData.nextToken().trim();
					if(l_stValue.toString().indexOf("jsessionid")>=0)
					{
						StringBuffer l_stbJesessionID  = new StringBuffer(l_stValue.toString());
						l_stbJesessionID.append("=");
						l_stValue = l_stbJesessionID.append(l_stData.nextToken().trim()).toString();
					}
					l_hmData.put(l_stKey,l_stValue);
				}
				if(! (l_hmData.containsKey("className")  && l_hmData.containsKey("methodName") ))
					throw (new Exception("className or methodName is not specified."));


				l_hmData.put("value",p_obValue);
				l_hmData.put("entireRow",p_obEntireRow);

				if(m_stExtraInfo != null)
				{
					l_hmData.put("extraInfo",m_obExtraInfo);
				}
				Class l_objClass = Class.forName(l_hmData.get("className").toString());
				Class[] typedef = new Class[1];
				typedef[0] =Class.forName("java.lang.Object");
				Method l_mDecorator = l_objClass.getMethod(l_hmData.get("methodName").toString(),typedef);
				Object[] l_arrobMethodParam = new Object[1];
				l_arrobMethodParam[0] = l_hmData;
				Object l_objData = l_objClass.newInstance();
				return  l_mDecorator.invoke(l_objData,l_arrobMethodParam);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	/**
	 *  This Method is used to set  the pagination.
	 *
	 * @return void
	 */
	private void setPagination(StringBuffer p_stbRowData)
	{
		List l_liTableData = getTableData();
		MessageResources l_obResourceBundle = ResourceBundler.getResourceBundle(m_stBundleName);

		Locale l_obLocale = pageContext.getRequest().getLocale();
		String l_stPreviousPage = l_obResourceBundle.getMessage(l_obLocale, m_stPreviousPage);
		l_stPreviousPage = (l_stPreviousPage==null)?l_stPreviousPage:l_stPreviousPage.trim();
		String l_stNextPage = l_obResourceBundle.getMessage(l_obLocale, m_stNextPage);
		l_stNextPage = (l_stNextPage==null)?l_stNextPage:l_stNextPage.trim();
		String l_stFirstPage = l_obResourceBundle.getMessage(l_obLocale, m_stFirstPage);
		l_stFirstPage = (l_stFirstPage==null)?l_stFirstPage:l_stFirstPage.trim();
		String l_stLastPage = l_obResourceBundle.getMessage(l_obLocale, m_stLastPage);
		l_stLastPage=(l_stLastPage==null)?l_stLastPage:l_stLastPage.trim();
		String l_stGo = l_obResourceBundle.getMessage(l_obLocale, m_stGoButton);
		l_stGo=(l_stGo==null)?l_stGo:l_stGo.trim();
		String l_stConfirmButton = l_obResourceBundle.getMessage(l_obLocale, m_stConfirmButton);
		l_stConfirmButton=(l_stConfirmButton==null)?l_stConfirmButton:l_stConfirmButton.trim();
		String l_stDeleteButton = l_obResourceBundle.getMessage(l_obLocale, m_stDeleteButton);
		l_stDeleteButton=(l_stDeleteButton==null)?l_stDeleteButton:l_stDeleteButton.trim();


		if( m_iPageSize > 0 ){
			long pageCount = new Double(Math.ceil((double) l_liTableData.size()/m_iPageSize)).longValue();
			int p_number = 1;
			int maxpagenumber=new Double(pageCount).intValue();

			if(getPageNo() > maxpagenumber)
			{
				setPageNo(maxpagenumber);
			}
			if(getPageNo()<=0)
			{
				setPageNo(p_number);
			}
			int currentPage = getPageNo();
			int prevPage = currentPage - 1;
			int nextPage = currentPage+1;
			p_stbRowData.append("<table class='pagination' id='pagination'> <tr><td width='50%' nowrap>");

			if(prevPage <=0)
			{
				p_stbRowData.append("<span style='width:3.2em;'>");
				p_stbRowData.append("</span>");
			}
			else
			{
				p_stbRowData.append("<span style='width:3.2em;'>");
				p_stbRowData.append("<input class='small' onclick='javascript:paging("+'"'+ p_number +'"' + ",false)' ");
				p_stbRowData.append("type='submit' value='"+l_stFirstPage+"' >&nbsp;");

				p_stbRowData.append("<input class='small' onclick='javascript:paging("+'"'+ prevPage+'"' + ",false)' ");
				p_stbRowData.append("type='submit' value='"+l_stPreviousPage+"' >&nbsp;");
				p_stbRowData.append("</span>");
			}

			if(currentPage >= pageCount)
			{
				p_stbRowData.append("<span style='width:3.2em;'>");
				p_stbRowData.append("</span>");
			}
			else
			{
				p_stbRowData.append("<span style='width:3.2em;'>");
				p_stbRowData.append("<input class='small' onclick='javascript:paging("+'"'+ nextPage+'"'+",false)' ");
				p_stbRowData.append("type='submit' value='"+l_stNextPage+"' >&nbsp;");

				p_stbRowData.append("<input class='small' onclick='javascript:paging("+'"'+ maxpagenumber+'"' + ",false)' ");
				p_stbRowData.append("type='submit' value='"+l_stLastPage+"' >&nbsp;");
				p_stbRowData.append("</span>");
			}

			String disabledValue = "";

			if((m_stIsGoButtonDisabled != null) && (m_stIsGoButtonDisabled.equals("true")))
				disabledValue = "disabled = 'true'";
			p_stbRowData.append("<input type='text' onkeydown='checkKeyPress()' id='page' maxlength='3' onblur='removeSelection(this)'"
					+ "class='pageBox' value='" + currentPage +"' ");
			p_stbRowData.append("name='page'>" + "<span class='small'>"+"&nbsp;"+"/" + (pageCount==0?1:pageCount) + "&nbsp;</span>");
			p_stbRowData.append("<input onclick='javascript:paging(" );
			p_stbRowData.append("document.getElementById(" +'"'+ "page" +'"'+ ").value,true)' "+disabledValue);
			p_stbRowData.append("type='submit' id='go' name='go' "+"class='small' " +" value='"+l_stGo+"'>&nbsp;");
			p_stbRowData.append("<input type='hidden' id='totalpage' name='totalpage' size='1' value='"+pageCount+"'>\n");
			p_stbRowData.append("<input type='hidden' id='pageNumber' name='pageNumber' value='0'>\n");

			p_stbRowData.append("</td>\n");

			p_stbRowData.append("<td class='confirmdelete' width='50%'>\n");

			if(m_stConfirm != null && m_stConfirm.equalsIgnoreCase("true"))
				p_stbRowData.append("<input type='submit' onclick='confirmCheck(this)' value='"+ l_stConfirmButton+"' " + "class = 'small'> \n");
			else p_stbRowData.append("&nbsp;");
			if(m_stDelete != null && m_stDelete.equalsIgnoreCase("true"))
				p_stbRowData.append("<input type='submit' onclick='deleteCheck(this)' value='"+ l_stDeleteButton + "' "+"class = 'small'>\n");
			else
				p_stbRowData.append("&nbsp;");

			p_stbRowData.append("</td>\n");
			p_stbRowData.append("</tr></table><br/>\n");

		}
	}

	/**
	 *  This Method is used to set the tablerowdata .
	 *
	 * @return void
	 */
	private void setTableRowData()
	{
		List l_liTableData = getTableData();
		int l_iPage = getPageNo() - 1;
		int l_iPageContd = l_iPage + 1;
		int l_iCurrentPageNumber = getPageNo();
		if(l_iCurrentPageNumber >0 && l_iCurrentPageNumber <= l_liTableData.size()){

			setStartingTableRowCount(m_iPageSize * l_iPage);
			setEndingTableRowCount(m_iPageSize*l_iPageContd );

			if( m_iEndingTableRowCount > l_liTableData.size() ) setEndingTableRowCount(l_liTableData.size() );
		}
		else
		{
			setStartingTableRowCount(0);
			if(l_liTableData != null)
			{
				setEndingTableRowCount(l_liTableData.size());
			}
		}
	}

	/**
	 *  This Method is used to set table rows.
	 *
	 * @return List object which contains the table fields
	 */

	private List setTableRows(){
		HashMap l_hmTableColumnAttr = null;
		List l_liTableFields = null;
		l_liTableFields = new ArrayList();
		//Add property to object
		if(null!=m_liTableHeaderData  && m_liTableHeaderData.size()>0){

			String l_stTableHeaderData = null;
			for( int i =0 ; i< m_liTableHeaderData.size();i++) {
				l_stTableHeaderData =  m_liTableHeaderData.get(i).toString();
				l_hmTableColumnAttr = new HashMap();

				l_hmTableColumnAttr.put("property", l_stTableHeaderData);
				l_hmTableColumnAttr.put("columnTitle", null);
				l_hmTableColumnAttr.put("styleClass", null);
				l_hmTableColumnAttr.put("decorator", null);
				l_hmTableColumnAttr.put("sort", m_stSort);
				l_hmTableColumnAttr.put("customsort", null);
				l_hmTableColumnAttr.put("order", null);
				l_hmTableColumnAttr.put("sanitize",null);
				l_hmTableColumnAttr.put("sortBy",null);
				setTableColumnAttribute(l_hmTableColumnAttr);
				l_liTableFields.add( l_stTableHeaderData);

			}
		}
		return l_liTableFields;
	}

	/**
	 *  This Method is used to build the dynamicTable row.
	 *
	 * @return void
	 */

	private void buildDynamicTableRow(List p_stTableData,int p_currentRow, StringBuffer p_stbRowData,int p_iTablePos) throws Exception
	{
		Map l_hmTableColumnAttr = null;
		m_liColumnList = new ArrayList();
		p_stbRowData.append("\n\t<tr");
		p_stbRowData.append((p_iTablePos + 1)%2 == 1?" class='oddRow'>":" class='evenRow'>");
		m_stbBeanCollection.append("l_varBeanCollection["+p_iTablePos+"] "+"= new thisBean(");
		for(int j = 0; j<m_liTableRows.size() ;j++)
		{
			String l_objValue = null;
			l_hmTableColumnAttr =(Map) m_liTableRows.get(j);
			Object l_objCellValue = null;
			p_stbRowData.append("\n\t\t<td");
			if(null != l_hmTableColumnAttr.get("styleClass") && !l_hmTableColumnAttr.get("styleClass").toString().trim().equals(""))
			{
				p_stbRowData.append(" class='"+l_hmTableColumnAttr.get("styleClass")+"'");
			}
			p_stbRowData.append(">");

			int l_iProperty = m_liTableHeaderData.indexOf(l_hmTableColumnAttr.get("property"));

			m_liColumnList.add(l_hmTableColumnAttr.get("property"));

			if(l_hmTableColumnAttr.get("decorator")!=null && !l_hmTableColumnAttr.get("decorator").toString().trim().equals("") )
			{
				// A sanitized column's text is sanitized before the decorator puts it in its markup.
				Object l_obValue = ((List)p_stTableData.get(p_currentRow)).get(l_iProperty);
				if(l_obValue != null) l_obValue = sanitize(l_obValue.toString(), l_hmTableColumnAttr);
				m_stbBeanCollection.append("\""+ l_obValue+"\",");
				l_objCellValue =  callDataDecorator(l_hmTableColumnAttr.get("decorator").toString(),l_obValue,p_stTableData.get(p_currentRow));
				l_objValue = (l_objCellValue == null) ? "&nbsp;" : l_objCellValue.toString();
				p_stbRowData.append(l_objValue + "</td>");
			}

			else
			{
				Object l_data = ((List)p_stTableData.get(p_currentRow)).get(l_iProperty);

				if(l_data != null && l_data.toString().trim().length()!=0)
				{

					l_objValue = sanitize(l_data.toString(), l_hmTableColumnAttr);
					p_stbRowData.append(l_objValue + "</td>");
				}
				else
				{
					l_objValue = "&nbsp;";
					p_stbRowData.append(l_objValue + "</td>");

				}
			}

			if(j==m_liTableRows.size() - 1)
				m_stbBeanCollection.append("\""+l_objValue+"\"");
			else
				m_stbBeanCollection.append("\""+l_objValue+"\",");
		}

		String l_stTableHeaderData;
		for(int i = 0;i<m_liTableHeaderData.size();i++)
		{
			l_stTableHeaderData = m_liTableHeaderData.get(i).toString();
			if( ! m_liColumnList.contains(l_stTableHeaderData)  )
			{
				if(m_stbBeanCollection.charAt(m_stbBeanCollection.length()-1)!=',') m_stbBeanCollection.append(",");
				Object l_field = ((List)p_stTableData.get(p_currentRow)).get(i);
				if(l_field == null) l_field = "&nbsp;";
				if(l_field.toString().equals("&nbsp;"))
				{
					m_stbBeanCollection.append("\""+ l_field.toString()+"\","  );
				}
				else
				{
					m_stbBeanCollection.append("\""+CommonUtil.sanitize(l_field.toString())+"\","  );
				}
            }
		}
		if (m_stbBeanCollection.charAt(m_stbBeanCollection.length()-1) == ',')
					m_stbBeanCollection.replace(m_stbBeanCollection.length()-1,m_stbBeanCollection.length(),"");
		m_stbBeanCollection.append(");\n");
		p_stbRowData.append("\n\t</tr>");

	}
	/**
	 *  This Method sanitizes the value if the column asks for it.
	 *
	 * @return String object which contains the (sanitized) value
	 */

	private String sanitize(String p_stValue, Map l_hmTableColumnAttr)
	{
		if(l_hmTableColumnAttr.get("sanitize")!= null && l_hmTableColumnAttr.get("sanitize").equals("true") && p_stValue != null && p_stValue.trim().length()>0)
		{
			p_stValue = CommonUtil.sanitize(p_stValue);
		}
		return p_stValue;
	}
	/**
	 *  This Method removes the parentheses and replaces spaces with '_'.
	 *
	 * @param p_stValue  String object which has a matche with the collection
	 * @return String Object which contains replaced place with '_'
	 */
	private String replace(String p_stValue){

		return p_stValue.replace('(',' ').trim().replace(')',' ').trim().replaceAll(" ","_").trim();
	}

	/**
	 *  This Method escapes a value for use inside a quoted javascript string.
	 *
	 * @param p_stValue  String object
	 * @return String object which contains the escaped value
	 */
	private String escapeJavaScript(String p_stValue)
	{
		if(p_stValue == null)
			return null;
		StringBuffer l_stbEscaped = new StringBuffer();
		for(int i = 0; i < p_stValue.length(); i++)
		{
			char l_chValue = p_stValue.charAt(i);
			if("\\'\"<>\r\n".indexOf(l_chValue) >= 0)
				l_stbEscaped.append(String.format("\\u%04x", (int) l_chValue));
			else
				l_stbEscaped.append(l_chValue);
		}
		return l_stbEscaped.toString();
	}

	/**
	 *  This Method checks whether the given call is a sort call generated by this tag.
	 *
	 * @param p_stCall  String object
	 * @return true if the call is a known sort call
	 */
	private boolean isKnownSortCall(String p_stCall)
	{
		if(p_stCall.matches("sorting\\(\"[^\"'\\\\<>]*\"\\)"))
			return true;
		for(int i = 0; i < m_liTableRows.size(); i++)
		{
			Object l_obCustomSort = ((Map) m_liTableRows.get(i)).get("customsort");
			if(l_obCustomSort != null && l_obCustomSort.toString().equals(p_stCall))
				return true;
		}
		return false;
	}

	/**
	 *  This Method is used to set custom sorting
	 *
	 * @param p_stbJavascript  StringBuffer object
	 * @param l_hmColumnItems  Map object
	 * @param p_liTableFields  List object
	 * @return void
	 */


	private void customSort(StringBuffer p_stbJavascript,Map l_hmColumnItems,List p_liTableFields)
	{
		m_scriptBuffer.append(replace(((l_hmColumnItems.get("sortBy")!=null)?l_hmColumnItems.get("sortBy").toString():l_hmColumnItems.get("property").toString())  + "='a';\n"));
		p_stbJavascript.append("\n<script>\n");
		p_stbJavascript.append("var "+replace(((l_hmColumnItems.get("sortBy")!=null)?l_hmColumnItems.get("sortBy").toString():l_hmColumnItems.get("property").toString())  + "='d';\n"));
		p_stbJavascript.append("function "+l_hmColumnItems.get("customsort")+"\n{\n");
		p_stbJavascript.append("setDefault('"+replace(((l_hmColumnItems.get("sortBy")!=null)?l_hmColumnItems.get("sortBy").toString():l_hmColumnItems.get("property").toString()))+"');\n");
		p_stbJavascript.append("document.forms[0]['currentSortedColumn'].value = '"+l_hmColumnItems.get("customsort")+"';\n");
		p_stbJavascript.append("var l_varOrder = new Array();\n");
		p_stbJavascript.append("var l_varData = new Array();\n");
		StringTokenizer l_siOrder = new StringTokenizer(l_hmColumnItems.get("order").toString(),",");
		int i = 0;
		while(l_siOrder.hasMoreTokens())
		{

			String l_stOrderValue = l_siOrder.nextToken();
			p_stbJavascript.append("l_varOrder[" + i + "]='" + l_stOrderValue + "';\n");
			p_stbJavascript.append("l_varData['"+l_stOrderValue+"'] = new Array();\n");
			i++;
		}

		p_stbJavascript.append("if("+replace(((l_hmColumnItems.get("sortBy")!=null)?l_hmColumnItems.get("sortBy").toString():l_hmColumnItems.get("property").toString()))+"=='d')\n");
		p_stbJavascript.append("{\n");
		p_stbJavascript.append("l_varOrder.reverse();\n");
		p_stbJavascript.append(replace(((l_hmColumnItems.get("sortBy")!=null)?l_hmColumnItems.get("sortBy").toString():l_hmColumnItems.get("property").toString())) + " = 'a';\n");
		p_stbJavascript.append("}\n");
		p_stbJavascript.append("else\n");
		p_stbJavascript.append(replace(((l_hmColumnItems.get("sortBy")!=null)?l_hmColumnItems.get("sortBy").toString():l_hmColumnItems.get("property").toString())) + " ='d';\n");
		p_stbJavascript.append("document.forms[0]['order'].value = "+replace(((l_hmColumnItems.get("sortBy")!=null)?l_hmColumnItems.get("sortBy").toString():l_hmColumnItems.get("property").toString())+";\n"));
		p_stbJavascript.append("for(var l_varIndex = 0;l_varIndex < l_varBeanCollection.length; l_varIndex++)\n");
		p_stbJavascript.append("{\n");
		p_stbJavascript.append(" var obj = l_varBeanCollection[l_varIndex]; \n");
		p_stbJavascript.append(" for(var l_varOrderIndex = 0;l_varOrderIndex < l_varOrder.length;l_varOrderIndex++) \n");
		p_stbJavascript.append("{\n");
		p_stbJavascript.append("if(obj."+replace(((l_hmColumnItems.get("sortBy")!=null)?l_hmColumnItems.get("sortBy").toString():l_hmColumnItems.get("property").toString()))+" == l_varOrder[l_varOrderIndex])\n");
		p_stbJavascript.append("{\n");
		p_stbJavascript.append("var l_varTemp = l_varData[l_varOrder[l_varOrderIndex]];\n");
		p_stbJavascript.append("l_varTemp[l_varTemp.length] = obj;\n");
		p_stbJavascript.append("break;\n");
		p_stbJavascript.append("}\n");
		p_stbJavascript.append("}\n");
		p_stbJavascript.append("}\n");
		p_stbJavascript.append("var l_varCount = 0;\n");
		p_stbJavascript.append("var l_varObject = document.getElementById('data');\n");
		p_stbJavascript.append("for(var l_varIndex = 0; l_varIndex < l_varOrder.length; l_varIndex++)\n");
		p_stbJavascript.append("{\n");
		p_stbJavascript.append("var l_varTableRows = l_varData[l_varOrder[l_varIndex]];\n");
		p_stbJavascript.append("for(var l_varRowIndex = 0;l_varRowIndex < l_varTableRows.length;l_varRowIndex++)\n");
		p_stbJavascript.append("{\n");
		p_stbJavascript.append("var l_varAllRows = l_varObject.rows;\n");
		p_stbJavascript.append("var l_varThisBeanObject = l_varTableRows[l_varRowIndex];\n");

		List l_liTableFields = getTableFields(p_liTableFields);
		for(int k = 0;k<l_liTableFields.size();k++)
		{
			p_stbJavascript.append("var l_varAllCells = l_varAllRows[l_varCount+1].cells;\n");

			p_stbJavascript.append( " if(l_varThisBeanObject."+replace(l_liTableFields.get(k).toString())+"=='&nbsp;' ) \n {");
			p_stbJavascript.append("l_varAllCells["+(k)+"].innerHTML = '&nbsp;'; } \n else {");
			p_stbJavascript.append("l_varAllCells["+(k)+"].innerHTML = l_varThisBeanObject."+replace(l_liTableFields.get(k).toString())+";\n");
			p_stbJavascript.append("}\n");
		}

		p_stbJavascript.append("l_varCount++;\n");
		p_stbJavascript.append("}\n");
		p_stbJavascript.append("}\n");

		p_stbJavascript.append("try { setSelected(); }catch(Exception){}");
		p_stbJavascript.append("}\n");
        p_stbJavascript.append(replace(((l_hmColumnItems.get("sortBy")!=null)?l_hmColumnItems.get("sortBy").toString():l_hmColumnItems.get("property").toString()))+ "= '" + ((pageContext.getRequest().getParameter("order")!=null&&pageContext.getRequest().getParameter("order").equals("a"))?"d":"a")+"';\n");
		p_stbJavascript.append("</script>\n");
	}
	/**
	 *  This Method is used to get the table fields
	 *
	 * @return List object
	 */
	private List getTableFields(List p_liTableFields)
	{
		Map l_hmColumn = null;
		if(null != p_liTableFields)
		{
			List l_liSource = p_liTableFields;
			p_liTableFields = new ArrayList();
			for(int i=0;i<l_liSource.size();i++)
			{
				p_liTableFields.add(l_liSource.get(i));
			}
		}
		else
		{
			p_liTableFields = new ArrayList();

			for(int i = 0; i < m_liTableRows.size(); i++)
			{
				l_hmColumn = (Map )m_liTableRows.get(i);
				p_liTableFields.add(l_hmColumn.get("property"));
			}
			return p_liTableFields;
		}
		return p_liTableFields;
	}
    /**
	 * This function returns a javascript function for checking
	 * whether the collection of beans are in order.
	 * The javascript function takes the column which needs to be checked.
	 *
	 */

	private String isBeanInOrderJavaScriptMethod()
	{

		StringBuffer l_stbJavascriptFunction = new StringBuffer("function isBeanInOrder(r_varCol) \n { \n");
		l_stbJavascriptFunction.append("var l_tempArray = new Array(); \n");
		l_stbJavascriptFunction.append("var l_varFlag = true; \n");
		l_stbJavascriptFunction.append("for(var l_count=0;l_count<");
		l_stbJavascriptFunction.append("l_varBeanCollection.length;l_count++) \n { \n");
		l_stbJavascriptFunction.append("var l_tempBean = l_varBeanCollection[l_count];\n");
		l_stbJavascriptFunction.append("l_tempArray[l_count] = l_tempBean[r_varCol];\n");
		l_stbJavascriptFunction.append("}\n");
		l_stbJavascriptFunction.append("l_tempArray.sort();\n");
		l_stbJavascriptFunction.append("for(var l_count=0;l_count<");
		l_stbJavascriptFunction.append("l_varBeanCollection.length;l_count++) \n { \n");
		l_stbJavascriptFunction.append("var l_tempBean = l_varBeanCollection[l_count];\n");
		l_stbJavascriptFunction.append("if(l_tempBean[r_varCol] != l_tempArray[l_count])");
		l_stbJavascriptFunction.append(" \n { \n");
		l_stbJavascriptFunction.append(" l_varFlag = false;\n");
		l_stbJavascriptFunction.append(" break;\n");
		l_stbJavascriptFunction.append("}\n");
		l_stbJavascriptFunction.append("}\n");
		l_stbJavascriptFunction.append("return l_varFlag;\n");
		l_stbJavascriptFunction.append("}\n");
		return l_stbJavascriptFunction.toString();
	}

}
