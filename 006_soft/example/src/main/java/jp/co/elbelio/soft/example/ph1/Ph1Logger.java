/*
 * Adapts the ph1 logger interface to ServletContext.log. The exception, warning, message and
 * system-log calls each write one text line, passing the exception along where there is one. The
 * init hooks and the method-start, method-end and trace calls do nothing. Every line is built by
 * line from a level word and the call's arguments.
 */
package jp.co.elbelio.soft.example.ph1;

import java.util.Arrays;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.ChicLoggerIF;

/**
 * Writes the library's errors, warnings and messages to the servlet context log; the method
 * start, end and trace records are left out.
 */
public class Ph1Logger implements ChicLoggerIF {

    /**
     * Set once by the constructor; every written line goes to this context's log.
     */
    private final ServletContext application;

    public Ph1Logger(ServletContext application) {
        this.application = application;
    }

    /**
     * The arguments are ignored, because output always goes to the context log.
     */
    public void initLog(String logger, String fileNamePrefix, String ext) {
    }

    public void initResourceBundle(ResourceBundle rb) {
    }

    public void printException(String className, String methodName, String messageKey, Object[] values, Exception t) {
        application.log(line("ERROR", className, methodName, messageKey, values), t);
    }

    public void printWarning(String className, String methodName, String messageKey, Object[] values) {
        application.log(line("WARN", className, methodName, messageKey, values));
    }

    public void printMsg(String className, String methodName, String messageKey, Object[] values) {
        application.log(line("INFO", className, methodName, messageKey, values));
    }

    public void printStartMethod(String className, String methodName, String messageKey, Object[] values) {
    }

    public void printEndMethod(String className, String methodName, String messageKey, Object[] values) {
    }

    public void printTraceMsg(String className, String methodName, String messageKey, Object[] values) {
    }

    public void printSystemLog(String rbname, String key, String className, Object[] values, Exception e) {
        // The bundle name, key and class name fill the class, method and message-key slots of
        // line, so they appear in that order after "SYSTEM".
        application.log(line("SYSTEM", rbname, key, className, values), e);
    }

    private static String line(String level, String className, String methodName, String messageKey, Object[] values) {
        // Fields are joined by single spaces and the values are printed as a list: ("WARN", "A",
        // "b", "k", {1, "x"}) gives "WARN A b k [1, x]", and null values leave a trailing space.
        return level + " " + className + " " + methodName + " " + messageKey + " " + (values == null ? "" : Arrays.asList(values));
    }
}
