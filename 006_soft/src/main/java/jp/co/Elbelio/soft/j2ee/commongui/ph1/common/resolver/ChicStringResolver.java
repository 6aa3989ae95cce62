/*
 * Looks up message text by key in the resource bundle named at construction, limiting the locale
 * to English or Japanese. ChicInit builds one over chicRb, and HandlerBase.resolveChicKey calls
 * it.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.resolver;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;

/**
 * 共通コンポーネント経由の際に、
 * 使用するResolver処理を実装します。
 *
 */
public class ChicStringResolver implements StringResolver {
    private String baseName;

    /**
     * StringResolverを構築します。
     * @param baseName String
     */
    public ChicStringResolver(String baseName) {
        this.baseName = baseName;
    }

    /**
     * getString<br>
     * @param key String
     * @param l Locale
     * @param req HttpServletRequest
     * @return name String
     */
    public String getString(String key, Locale l, HttpServletRequest req) {
        Locale tmpLocale = null;
        // Only the language is compared, so country and variant survive. Example: null gives en,
        // ja_JP stays ja_JP, en_US stays en_US, and fr_FR becomes en.
        if (l == null) {
            tmpLocale = new Locale("en");
        } else if (l.getLanguage().equals(new Locale("en", "", "").getLanguage())
            || l.getLanguage().equals(new Locale("ja", "", "").getLanguage())) {
            tmpLocale = l;
        } else {
            tmpLocale = new Locale("en");
        }
        // The bundle is located with the usual ResourceBundle fallback rules. If no bundle exists,
        // MissingResourceException is thrown here; if the key is absent, getString below throws
        // the same exception.
        ResourceBundle rb = ResourceBundle.getBundle(baseName, tmpLocale);

        return rb.getString(key);
    }
}
