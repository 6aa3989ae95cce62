/*
 * Holds one StringResolver and one LocaleResolver, both null until their setters run.
 */
package jp.co.elbelio.soft.sed.common.component.model.setresolver;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

public class SetResolverDataModel
extends DataModelBase {

	private StringResolver stringResolver;	
	private LocaleResolver localeResolver;	
	/**
	 * The accessor names differ from the field names, so any caller that resolves these properties
	 * by name must use the accessor names exactly as written.
	 */
	public LocaleResolver getM_setResolver_localeResolver() {
		return localeResolver;
	}
	public StringResolver getM_setResolver_stringResolver() {
		return stringResolver;
	}
	public void setM_setResolver_localeResolver(LocaleResolver localeResolver) {
		this.localeResolver = localeResolver;
	}
	public void setM_setResolver_stringResolver(StringResolver stringResolver) {
		this.stringResolver = stringResolver;
	}
	

}
