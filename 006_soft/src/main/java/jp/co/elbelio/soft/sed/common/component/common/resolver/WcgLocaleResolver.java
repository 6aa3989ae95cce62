/*
 * Supplies one fixed Locale, chosen at construction, to every caller of getLocale. The locale is
 * the JVM default, a language, or a language plus country. The request passed to getLocale is
 * ignored, so every request gets the same locale. A null argument makes the Locale constructor
 * throw NullPointerException. That is turned into a WcgInternalException with code E90008, logged
 * when a logger is registered, and thrown again wrapped in a RuntimeException.
 */
package jp.co.elbelio.soft.sed.common.component.common.resolver;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;

/**
 * WcgLocaleResolverクラス.<br>
 *
 * 設定ファイルに言語を設定する場合はこちらを使用.
 */
public class WcgLocaleResolver implements LocaleResolver {
    
    /**
     * Localeクラス.
     */
    private Locale locale;
    
    /**
     * クラス名定義.
     */
    private static final String CLASSNAME = "WcgLocaleResolver";
    
    /**
     * コンストラクタ.<br>
     * 
     * システムデフォルトロケールを取得する.
     */
    public WcgLocaleResolver() {
        // The default is read once here, so a later Locale.setDefault call does not change the
        // locale this instance returns.
        locale = Locale.getDefault();
    }
    
    /**
     * コンストラクタ.<br>
     * 
     * 指定された言語を保持する.
     * @param language {@link java.util.Locale#getLanguage()}参照
     */
    public WcgLocaleResolver(String language) {
        try {
            // The Locale constructor throws NullPointerException for a null language, and only
            // that case is caught below.
            locale = new Locale(language);
        } catch (NullPointerException e) {
            // The class name is passed as both the class and the method argument, so the log shows
            // the class name in the method position too.
            WcgInternalException we = new WcgInternalException(
                    CLASSNAME,
                    CLASSNAME,
                    "E90008",
                    new Object[] {"language", "null"}
            );
            // The logger may not be registered yet, so logging is skipped rather than failing on a
            // null logger.
            if (LoggerHolder.getLogger() != null) {
                LoggerHolder.getLogger().printException(we.get_className(),
                        we.get_methodName(), "E90008",
                        we.get_params(), we);
            }
            // Wrapping keeps the constructor free of checked exceptions; callers see a
            // RuntimeException whose cause is the WcgInternalException.
            throw new RuntimeException(we);
        }
    }

    /**
     * コンストラクタ.<br>
     * 
     * 指定された言語と国を保持する.
     * 
     * @param language {@link java.util.Locale#getLanguage()}参照
     * @param country {@link java.util.Locale#getCountry()}参照
     */
    public WcgLocaleResolver(String language, String country) {
        try {
            // Either a null language or a null country throws here, so the error parameter is the
            // general name "parameter".
            locale = new Locale(language, country);
        } catch (NullPointerException e) {
            WcgInternalException we = new WcgInternalException(
                    CLASSNAME,
                    CLASSNAME,
                    "E90008",
                    new Object[] {"parameter", "null"}
            );
            if (LoggerHolder.getLogger() != null) {
                LoggerHolder.getLogger().printException(we.get_className(),
                        we.get_methodName(), "E90008",
                        we.get_params(), we);
            }
            throw new RuntimeException(we);
        }
    }
    
    
    /* (非 Javadoc)
     * @see jp.co.elbelio.soft.sed.common.component.bean.setresolver.
     *                                                      LocaleResolver
     *                                                      #getLocale
     *                                                      (HttpServletRequest)
     */
    public Locale getLocale(HttpServletRequest req) {
        // The request is not consulted; the locale fixed at construction is returned as is.
        return locale;
    }

}
