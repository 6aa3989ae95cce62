/*
 * Adapts the sed logger interface to ServletContext.log. The exception, warning, message and
 * system-log calls each write one line, passing the exception along where there is one. The init
 * hooks and the method-start, method-end and trace calls do nothing. Unlike Ph1Logger's, its line
 * puts the message id before a class.method pair.
 */
package jp.co.elbelio.soft.example.sed;

import java.util.Arrays;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;

import jp.co.elbelio.soft.sed.common.component.common.WcgLoggerIF;

/**
 * Writes the library's errors, warnings and messages to the servlet context log; the method
 * start, end and trace records are left out.
 */
public class SedLogger implements WcgLoggerIF {

    /**
     * Set once by the constructor; every written line goes to this context's log.
     */
    private final ServletContext application;

    public SedLogger(ServletContext application) {
        this.application = application;
    }

    /**
     * The directory, file name and level are ignored, because output always goes to the context
     * log.
     */
    public void initLog(String logDirectory, String logFileName, String logLevel) {
    }

    public void initResourceBundle(ResourceBundle logServiceBundle) {
    }

    public void printException(String className, String methodName, String messageId, Object[] values, Exception e) {
        application.log(line("ERROR", className, methodName, messageId, values), e);
    }

    public void printWarning(String className, String methodName, String messageId, Object[] values) {
        application.log(line("WARN", className, methodName, messageId, values));
    }

    public void printMsg(String className, String methodName, String messageId, Object[] values) {
        application.log(line("INFO", className, methodName, messageId, values));
    }

    public void printStartMethod(String className, String methodName, String messageId, Object[] values) {
    }

    public void printEndMethod(String className, String methodName, String messageId, Object[] values) {
    }

    public void printTraceMsg(String className, String methodName, String messageId, Object[] values) {
    }

    public void printSystemLog(String className, String methodName, String messageId, Object[] values, Exception e) {
        // Here the system-log call takes the same arguments, in the same order, as the others, so
        // it is formatted the same way.
        application.log(line("SYSTEM", className, methodName, messageId, values), e);
    }

    private static String line(String level, String className, String methodName, String messageId, Object[] values) {
        // For example, ("ERROR", "Tree", "draw", "E01", {3}) gives "ERROR E01 Tree.draw [3]"; null
        // values leave a trailing space.
        return level + " " + messageId + " " + className + "." + methodName + " " + (values == null ? "" : Arrays.asList(values));
    }
}
