package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.ChicLoggerIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.EscapeStringIF;

/**
 * class to manage various objects in servlet context
 */
public class ServletContextContainer {

    /**
     * Every place that stores or reads by this key must use this same value.
     */
    public static final String APP_SCOPE_NAME = "CHIC_APPLICATION_VARS";

    /**
     * Resolvers come in two pairs, ap* for application pages and chic* for the framework, so page
     * text and framework text are resolved separately.
     */
    private StringResolver apSr;
    private LocaleResolver apLr;

    private StringResolver chicSr;
    private LocaleResolver chicLr;

    /**
     * Every field here starts null, and each getter returns null until its setter has run.
     */
    private ChicLoggerIF m_logger;
    private EscapeStringIF m_escapeString;
    
    private String commonUrlBase;
    
    /**
     * @return LocaleResolver for application(Page).
     */
    public LocaleResolver getApLr() {
        return apLr;
    }

    /**
     * @return StringResolver for application(Page).
     */
    public StringResolver getApSr() {
        return apSr;
    }
    
    /**
     * @return LocaleResolver for CHIC framework.
     */
    public LocaleResolver getChicLr() {
        return chicLr;
    }

    /**
     * @return StringResolver for CHIC frame work.
     */
    public StringResolver getChicSr() {
        return chicSr;
    }

    /**
     * setter of ApLr.
     * @param resolver LocaleResolver to set
     */
    public void setApLr(LocaleResolver resolver) {
        apLr = resolver;
    }

    /**
     * setter of ApSr.
     * @param resolver StringResolver to set
     */
    public void setApSr(StringResolver resolver) {
        apSr = resolver;
    }

    /**
     * setter of ChicLr.
     * @param resolver LocaleResolver to set
     */
    public void setChicLr(LocaleResolver resolver) {
        chicLr = resolver;
    }

    /**
     * setter of ChicSr.
     * @param resolver StringResolver to set
     */
    public void setChicSr(StringResolver resolver) {
        chicSr = resolver;
    }

    /**
     * setter of ChicLoggerIF.
     * @param logger ChicLoggerIF to set
     */
    public void setLogger( ChicLoggerIF logger ) {
        m_logger = logger;
    }

    /**
     * getter of ChicLoggerIF.
     * @return ChicLoggerIF
     */
    public ChicLoggerIF getLogger() {
        return m_logger;
    }
    
    /**
     * setter of EscapeStringIF.
     * @param escapeString EscapeStringIF to set
     */
    public void setEscapeString( EscapeStringIF escapeString ) {
        // Kept as given; getEscapeString returns this same instance.
        m_escapeString = escapeString;
    }
    
    /**
     * getter of EscapeStringIF.
     * @return EscapeStringIF
     */
    public EscapeStringIF getEscapeString() {
        return m_escapeString;
    }

    /**
     * getter of CommonUrlBase.
     * @return CommonUrlBase
     */
	public String getCommonUrlBase() {
		return commonUrlBase;
	}
    
    /**
     * setter of CommonUrlBase.
     * @param _commonUrlBase CommonUrlBase to set
     */
	public void setCommonUrlBase(String _commonUrlBase) {
		// Stored exactly as given, with no normalisation, so callers get back the same string
		// whether or not it has a trailing slash.
		this.commonUrlBase = _commonUrlBase;
	}
}
