/*
 * Writes one timestamped line, prefixed with PRODUCT_LABEL, to the shared static m_Writer and
 * flushes it; methodTrace does nothing while m_Writer is null.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.Date;

class JdbRas {
    
    static boolean m_MethodTrace = false;
    static PrintWriter m_Writer = null;
    public static final String PRODUCT_LABEL = "[HiRDB_Type4_JDBC40_Driver]";
    
    /**
     * Synchronized on the class, so lines from concurrent threads do not interleave.
     */
    static synchronized void methodTrace(String message) {
        if (m_Writer == null) {
            return;
        }
        
        Date nowDate = new Date();
        String appendTimeStamp = DateFormat.getDateTimeInstance().format(nowDate);
        m_Writer.println(PRODUCT_LABEL + appendTimeStamp + " " + message);
        m_Writer.flush();
        return;
    }
}
