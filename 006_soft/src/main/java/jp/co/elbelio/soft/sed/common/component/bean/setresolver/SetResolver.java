/*
 * Stores an application-supplied StringResolver or LocaleResolver in the ServletContextContainer
 * held under the servlet context attribute "WCG_APPLICATION_VARS", so both setters share one
 * container. Initialization must have stored that attribute first; otherwise the lookup returns
 * null, the setter call throws NullPointerException, and it is rethrown as JspException.
 */
package jp.co.elbelio.soft.sed.common.component.bean.setresolver;

import javax.servlet.ServletContext;
import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.taglib.ServletContextContainer;

/**
 * StringResolverやLocaleResolverをセットするクラスです.
 */
public class SetResolver
{
	/**
	 * StringResolverをセットします。
	 * @param st StringResolver
	 * @param sc ServletContext
	 * @throws JspException 初期化が実行されていないときにスロー
	 */
	public void setStringResolver(StringResolver st, ServletContext sc) throws JspException
	{
		try
		{
			// A null here, from an absent attribute, surfaces as NullPointerException on the next
			// line.
			ServletContextContainer sCont = (ServletContextContainer)sc.getAttribute("WCG_APPLICATION_VARS");
			sCont.setApSr(st);
		}
		catch (NullPointerException npe)
		{
			throw new JspException("[COMGUI setStringResolver Error] Initialization has not been executed."); 
		}
	}

	/**
	 * LocaleResolverをセットします。
	 * @param lt LocaleResolver
	 * @param sc ServletContext
	 * @throws JspException 初期化が実行されていないときにスロー
	 */
	public void setLocaleResolver(LocaleResolver lt, ServletContext sc) throws JspException
	{
		try
		{
			// Same attribute lookup as setStringResolver, so both resolvers end up in one
			// container.
			ServletContextContainer sCont = (ServletContextContainer)sc.getAttribute("WCG_APPLICATION_VARS");
			sCont.setApLr(lt);
		}
		catch (NullPointerException npe)
		{
			throw new JspException("[COMGUI setLocaleResolver Error] Initialization has not been executed."); 
		}
	}
}
