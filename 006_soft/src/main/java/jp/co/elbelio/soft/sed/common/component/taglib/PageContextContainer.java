/*
 * Carries one StringResolver and one LocaleResolver side by side. Both start null, and each getter
 * returns whatever its setter last stored, with no lookup or fallback, so they must be set before
 * use.
 */
package jp.co.elbelio.soft.sed.common.component.taglib;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;

public final class PageContextContainer {

	/** リソースからstringsを読み込むためのStringResolver */
	private StringResolver stringResolver        = null;
	
	/** リソースから実行時ロケールを取得するためのLocaleResolver */
	private LocaleResolver localeResolver = null;
	
	public StringResolver getStringResolver() {
		return stringResolver;
	}
	
	public void setStringResolver(StringResolver sr) {
		this.stringResolver = sr;
	}

	public LocaleResolver getLocaleResolver() {
		return localeResolver;
	}

	public void setLocaleResolver(LocaleResolver resolver) {
		this.localeResolver = resolver;
	}

}
