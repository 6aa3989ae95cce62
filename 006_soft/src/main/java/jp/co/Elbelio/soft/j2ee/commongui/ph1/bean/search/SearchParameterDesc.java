/*
 * Collects one submitted search: the chosen report type, the find and search-from-where strings, a
 * matching int and the array of conditions. It is a plain holder whose setters store values as
 * given.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search;

public class SearchParameterDesc
{

    public SearchCondition[] getConditions()
    {
        return conditions;
    }
    
    public String getFind()
    {
        return find;
    }
    
    public int getMatching()
    {
        return matching;
    }
    
    public String getReportType()
    {
        return reportType;
    }
    
    public String getSearchFromWhere()
    {
        return searchFromWhere;
    }
    
    public void setConditions( SearchCondition[] condition )
    {
        this.conditions = condition;
    }
    
    public void setFind( String string )
    {
        find = string;
    }
    
    public void setMatching( int match )
    {
        this.matching = match;
    }
    
    public void setReportType( String string )
    {
        reportType = string;
    }
    
    public void setSearchFromWhere( String string )
    {
        searchFromWhere = string;
    }
    
    private String         reportType;
    private String         find;
    private String         searchFromWhere;
    /**
     * This is an int field, so getMatching returns 0 until setMatching is called, while the string
     * and array fields read null.
     */
    private int            matching;
    private SearchCondition conditions[];
}
