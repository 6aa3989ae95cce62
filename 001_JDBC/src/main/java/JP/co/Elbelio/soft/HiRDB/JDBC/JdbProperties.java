/*
 * Makes get use getProperty, so lookups also search the constructor's defaults.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.util.Properties;

class JdbProperties extends Properties {

    public JdbProperties(Properties defaults) {
        super(defaults);
    }

    public Object get(Object inStr) {
        return getProperty((String) inStr);
    }
}
