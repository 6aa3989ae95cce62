/*
 * Carries one search condition as entered: the chosen property and connection, as strings, plus
 * the array of SearchValue entries to compare against. The setters store values unchanged.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search;

public class SearchCondition 
{
    /**
     * @return connection
     */
    public String getConnection()
    {
        return connection;
    }

    /**
     * @return property
     */
    public String getProperty()
    {
        return property;
    }

    /**
     * @return values
     */
    public SearchValue[] getValues()
    {
        return values;
    }

    /**
     * @param string connection
     */
    public void setConnection( String string )
    {
        connection = string;
    }

    /**
     * @param string property
     */
    public void setProperty( String string )
    {
        property = string;
    }

    /**
     * @param values
     */
    public void setValues( SearchValue[] values )
    {
        this.values = values;
    }

    /**
     * Each field starts as null, and nothing here checks that the connection suits the property.
     */
    private String         property;
    private String         connection;
    private SearchValue[] values;
}
