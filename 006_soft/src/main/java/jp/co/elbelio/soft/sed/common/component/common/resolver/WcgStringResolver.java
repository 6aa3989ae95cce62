/*
 * Looks up localized strings in a ResourceBundle whose base name is fixed at construction. A null
 * base name is rejected at once with E90008, which is logged when a logger exists and thrown
 * wrapped in a RuntimeException. getString can therefore rely on baseName being set. getString
 * loads the bundle for the given locale, or for English when no locale is passed, and returns the
 * text for the key.
 */
package jp.co.elbelio.soft.sed.common.component.common.resolver;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;

/**
 * WcgStringResolverクラス.<br>
 * @see jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver
 */
public class WcgStringResolver implements StringResolver {

    
    /**
     * baseNameをStringで保持する.
     */
    private String baseName;
    
    /**
     * クラス名定義.
     */
    private static final String CLASSNAME = "WcgStringResolver";
    
    
    /**
     * コンストラクタ.<br>
     * 
     * baseNameを保持する.
     * @param baseName ResourceBundle/PropertyResourceBundleにわたすbasename
     */
    public WcgStringResolver(String baseName) {
        // Checking here surfaces the error at setup time instead of at the first lookup inside a
        // page.
        if (baseName == null) {
            WcgInternalException we = new WcgInternalException(
                    CLASSNAME,
                    CLASSNAME,
                    "E90008",
                    new Object[] {"baseName", "null"}
            );
            if (LoggerHolder.getLogger() != null) {
                LoggerHolder.getLogger().printException(we.get_className(),
                        we.get_methodName(), "E90008",
                        we.get_params(), we);
            }
            throw new RuntimeException(we);
        }
        this.baseName = baseName;
    }

    /*
     * (non-Javadoc)
     * @see jp.co.elbelio.soft.sed.common.component.bean.setresolver.
     *                                                   StringResolver
     *                                                   #getString
     *                                                   (java.lang.String,
     *                                                    java.util.Locale,
     *                                                    HttpServletRequest)
     */
    public java.lang.String getString(
                                        java.lang.String key,
                                        java.util.Locale locale,
                                        HttpServletRequest req) {
        Locale tmpLocale = null;
        if (locale == null) {
            // A null locale, for example from HandlerBase when no LocaleResolver is configured,
            // falls back to English rather than to the JVM default.
            tmpLocale = new Locale("en");
        } else {
            tmpLocale = locale;
        }
        // getBundle searches the candidate bundles for the locale and falls back through the
        // default locale. It throws MissingResourceException if no bundle is found, and this
        // method does not catch it.
        java.util.ResourceBundle rb = java.util.ResourceBundle.getBundle(
                                                        baseName, tmpLocale);
        // A key missing from the bundle throws MissingResourceException, which propagates to the
        // calling tag.
        return rb.getString(key);
    }

}
