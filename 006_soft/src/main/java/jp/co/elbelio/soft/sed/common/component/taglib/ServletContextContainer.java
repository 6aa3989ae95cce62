/*
 * Holds shared settings as plain properties. These are a StringResolver and LocaleResolver pair
 * for application resources, a second pair for WCG resources, a logger, an EscapeStringIF and a
 * common URL base string. Nothing is created by default: every field is null until its setter
 * runs, and the getters do no lookup.
 */
package jp.co.elbelio.soft.sed.common.component.taglib;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.WcgLoggerIF;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeStringIF;

public class ServletContextContainer {

	private StringResolver apSr;        // アプリケーションリソースからstringsを読み込むためのStringResolver
	private LocaleResolver apLr;         // アプリケーションリソースから実行時ロケールを取得するためのLocaleResolver

	private StringResolver cSedSr;        // WCGリソースからstringsを読み込むためのStringResolver
	private LocaleResolver cSedLr;         // WCGリソースから実行時ロケールを取得するためのLocaleResolver
	private WcgLoggerIF logger;          // ロガー
	private EscapeStringIF escapeString;
	private String commonUrlBase;

	public LocaleResolver getApLr() {
		return apLr;
	}

	public StringResolver getApSr() {
		return apSr;
	}

	/**
	 * The Wcg-named accessors read and write the cSedLr and cSedSr fields, so a text search for
	 * Wcg finds the methods but not the fields behind them.
	 */
	public LocaleResolver getWcgLr() {
		return cSedLr;
	}

	public StringResolver getWcgSr() {
		return cSedSr;
	}

	public void setApLr(LocaleResolver resolver) {
		apLr = resolver;
	}

	public void setApSr(StringResolver resolver) {
		apSr = resolver;
	}

	public void setWcgLr(LocaleResolver resolver) {
		cSedLr = resolver;
	}

	public void setWcgSr(StringResolver resolver) {
		cSedSr = resolver;
	}

	/**
	 * @param loggerParam ロガーを設定します。
	 */
	public void setLogger(WcgLoggerIF loggerParam) {
		this.logger = loggerParam;
	}

	/**
	 * @return ロガーを返します。
	 */
	public WcgLoggerIF getLogger() {
		return logger;
	}

	public void setEscapeString(EscapeStringIF escapeString) {
		this.escapeString = escapeString;
	}
	public EscapeStringIF getEscapeString() {
		return escapeString;
	}

	/**
	 * @return commonUrlBase を戻します。
	 */
	public String getCommonUrlBase() {
		return commonUrlBase;
	}

	/**
	 * The base string is stored exactly as given, with no check for an empty value or a trailing
	 * slash.
	 */
	public void setCommonUrlBase(String string) {
		commonUrlBase = string;
	}
}
