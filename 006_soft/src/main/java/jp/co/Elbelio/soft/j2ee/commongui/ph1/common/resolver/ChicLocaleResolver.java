/*
 * A locale resolver for the common component that ignores the request and answers English on every
 * call.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.resolver;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;

/**
 * 共通コンポーネント経由の際に、
 * 使用するResolver処理を実装します。
 *
 */
public class ChicLocaleResolver implements LocaleResolver {
    /**
     * @param req HttpServletRequest
     * @return java.util.Locale
     */
    public Locale getLocale(HttpServletRequest req) {
        // The request is never read, so callers may pass null.
        return new Locale("en");
    }
}
