package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;

/**
 * Container of page context.
 */
public class PageContextContainer {
    /**
     * Both resolvers stay null until their setters run, so the getters return null on a fresh
     * container.
     */
    private StringResolver m_stringResolver = null;
    private LocaleResolver m_localeResolver = null;
    
    /**
     * StringResolver getter
     * @return m_stringResolver StringResolver
     */
    public StringResolver getStringResolver() {
        return m_stringResolver;
    }

    /**
     * StringResolver setter
     * @param stringResolver set StringResolver
     */
    public void setStringResolver( StringResolver stringResolver ) {
        // The reference is kept as given; passing null clears it.
        m_stringResolver = stringResolver;
    }
    
    /**
     * LocaleResolver getter
     * @return m_localeResolver LocaleResolver
     */
    public LocaleResolver getLocaleResolver() {
        return m_localeResolver;
    }
    
    /**
     * LocaleResolver setter
     * @param localeResolver set LocaleResolver
     */
    public void setLocaleResolver( LocaleResolver localeResolver ) {
        m_localeResolver = localeResolver;
    }

}
