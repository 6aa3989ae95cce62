/*
 * Base for JSP tag handlers that share state through three container objects stored under fixed
 * attribute names. These are "WCG_APPLICATION_VARS" in the servlet context, "WCG_REQUEST_VARS" in
 * the request and "WCG_PAGE_VARS" in the page context. Resolver lookups start from the application
 * container and let a page container override it. correctStringKey and resolveWcgKey then combine
 * a LocaleResolver and a StringResolver to turn a key into text for the current request. EL
 * attribute values go through the shared ExpressionEvaluatorHolder, and new element IDs come from
 * the request container's IdNumberer. Subclasses must implement updateDataModel.
 */
package jp.co.elbelio.soft.sed.common.component.common.taglib;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.lang.support.ExpressionEvaluatorHolder;
import jp.co.elbelio.soft.sed.common.component.taglib.IdNumberer;
import jp.co.elbelio.soft.sed.common.component.taglib.PageContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.ServletContextContainer;

/**
 * WCF TaglibHandler基底クラス.<br>
 */
public abstract class HandlerBase extends TagSupport {
    
    /**
     * 必ず実装し, PageContext経由でセットされたDataModelから
     * 自分の持つDataModelをupdateする.
     * @throws WcgException WcgException
     * @param dataModel DataModel
     */
    protected abstract void updateDataModel(DataModelBase dataModel)
                                                    throws WcgException;

    
    
    /**
     * DataModelのインスタンスを返す.
     * @return DataModelインスタンス
     */
    protected DataModelBase getDataModelInstance() {
        // Default hook returning null; subclasses that own a data model override it.
        return null;
    }
    
    
    /**
     * updateDataModel前に実行したい処理を記述する.
     */
    protected void preUpdateDataModel() {
    }
    
    
    /**
     * サーブレットコンテキストコンテナを取得する<br>
     * JSPページ内のタグライブラリ実行優先順序を考慮して, application.getAttributeには
     * 必ずpageContext.getAttributeを利用してアクセスする.
     * @return サーブレットコンテキストコンテナ
     */
    protected ServletContextContainer getServletContextContainer() {
        // Returns null if nothing has been stored yet. getStringResolver, getLocaleResolver and
        // resolveWcgKey dereference the result directly, so the container must be set before they
        // run.
        return (ServletContextContainer)
            pageContext.getServletContext().getAttribute(
                    "WCG_APPLICATION_VARS");
    }
    
    
    /**
     * ServletContextスコープにServletContextContainerを設定する.
     * @param container container
     */
    protected void setServletContextContainer(
                                                ServletContextContainer container) {
        // Replaces any container already stored under this name for the whole application.
        pageContext.getServletContext().setAttribute(
                "WCG_APPLICATION_VARS", container);
    }
    
    
    /**
     * リクエストコンテキストコンテナを取得する.<br>
     * @return リクエストコンテキストコンテナ
     */
    protected RequestContextContainer getRequestContextContainer() {
        return (RequestContextContainer) pageContext.getRequest()
            .getAttribute("WCG_REQUEST_VARS");
    }
    
    /**
     * リクエストコンテキストコンテナをセットする.
     * @param container RequestContextContainer
     */
    protected void setRequestContextContainer(
                                                RequestContextContainer container) {
        // Scoped to the current request, so the container is shared by every tag rendered in that
        // request.
        pageContext.getRequest().setAttribute(
                "WCG_REQUEST_VARS", container);
    }
    
    
    
    /**
     * ページコンテキストコンテナを取得する.
     * @return ページコンテキストコンテナ
     */
    protected PageContextContainer getPageContextContainer() {
        // Page scope, so only tags on the same JSP page see this container; null when none was
        // set.
        return (PageContextContainer) pageContext.getAttribute(
                                            "WCG_PAGE_VARS");
    }
    
    /**
     * ページコンテキストコンテナをセットする.
     * @param container ページコンテキストコンテナ
     */
    protected void setPageContextContainer(PageContextContainer container) {
        // Replaces any page container set earlier on this page.
        pageContext.setAttribute("WCG_PAGE_VARS", container);
    }
    
    
    /**
     * Javaのソースコンポーネント内で文字列を選択する際に使用するリゾルバをServletContext経由で取得する.
     * (PageContextContainerにStringResolverが設定されていればそちらを優先する)
     * @return StringResolver or null
     */
    protected StringResolver getStringResolver() {
        StringResolver ret = null;
        
        // ServletContextからServletContextContainer取得
        ServletContextContainer sc = getServletContextContainer();
        // The application-wide resolver is the default result and may itself be null.
        ret = sc.getApSr();
        
        // PageContextContainerにStringResolverが存在
        // すればそちらを優先する.
        PageContextContainer pc = getPageContextContainer();
        // The page resolver wins only when the page container exists and actually holds one;
        // otherwise the application resolver stays.
        if (pc != null) {
            if (pc.getStringResolver() != null) {
                ret = pc.getStringResolver();
            }
        }
        return ret;
    }
    
    
    /**
     * LocaleResolverを取得する.
     * (PageContextContainerにLocaleResolverが設定されていればそちらを優先する)
     * @return LocaleResolver または null
     */
    protected LocaleResolver getLocaleResolver() {
        LocaleResolver ret = null;
        
        // ServletContextからServletContextContainer取得
        ServletContextContainer sc = getServletContextContainer();
        // Same precedence as getStringResolver: application resolver first, replaced by a non-null
        // page-level resolver.
        ret = sc.getApLr();
        
        // PageContextContainerにLocaleResolverが存在
        // すればそちらを優先する.
        PageContextContainer pc = getPageContextContainer();
        if (pc != null) {
            if (pc.getLocaleResolver() != null) {
                ret = pc.getLocaleResolver();
            }
        }
        return ret;
    }
    
    
    /**
     * wcg内部のリソースバンドルから現在のロケールにあったテキストをキーを元に
     * 取得します.
     * @param key キー文字列
     * @return ロケールにあったテキスト
     */
    protected String resolveWcgKey(String key) {
        // Only the application LocaleResolver is used here; a page-level override from
        // getLocaleResolver does not apply.
        LocaleResolver apLr = getServletContextContainer().getApLr();
        HttpServletRequest hsr = (HttpServletRequest) pageContext.getRequest();
        Locale locale = null;
        
        // Without an application LocaleResolver the locale stays null, and that null is passed on
        // to the string resolver.
        if (apLr != null) {
            locale = apLr.getLocale(hsr);
        }
        // Looks the key up through the internal resolver from getWcgSr rather than the application
        // resolver from getApSr.
        return  getServletContextContainer().getWcgSr().getString(key,
                                                                    locale, hsr);
    }
    
    /**
     * strKey が NULL でないなら、 strKey の値を指定のロケール情報を元に文字列に変換して返す.
     * strKeyがnullならそのまま、 str を返す.
     * @param str タグに指定された文字列
     * @param strKey タグに指定された文字列キー
     * @param localeResolver LocaleResolverインスタンス
     * @param stringResolver StringResolverインスタンス
     * @return strKeyがnullでない場合、stringResolverに保持されているリソースバンドルから取得した文字列
     *          strKeyがnullの場合、 引数のstrを返す.
     * @throws WcgAPDataException WcgAPDataException
     */
    protected String correctStringKey(String str,
                                      String strKey,
                                      LocaleResolver localeResolver,
                                      StringResolver stringResolver)
                                                    throws WcgAPDataException {
        
        // When no key is given the literal text is returned unchanged, and both resolvers may then
        // be null.
        String retString = str;
        
        if (strKey != null) {
            
            // A key without a StringResolver cannot be resolved, so it is reported as E90005
            // instead of silently returning str.
            if (stringResolver == null) {
                throw new WcgAPDataException(
                        "HandlerBase",
                        "correctStringKey",
                        "E90005",
                        new Object[] {"StringResolver", "null"});
            } else {

                Locale locale = null;
                
                // With no LocaleResolver a null locale is passed on, and the StringResolver
                // decides the fallback; WcgStringResolver uses English.
                if (localeResolver != null) {
                    locale = localeResolver.getLocale(
                            (HttpServletRequest) pageContext.getRequest());
                }
            
                retString = stringResolver.getString(
                            strKey,
                            locale,
                            (HttpServletRequest) pageContext.getRequest());
            }
        }
        return retString;
    }
    
    
    
    /**
     * ExpressionEvaluatorHolderに保持された評価クラスで属性値の<br />EL評価をおこなう.<br />
     * @param className クラス名
     * @param methodName メソッド名
     * @param idValue ID属性として指定した値
     * @param attributeName 評価対象の属性名
     * @param elFormula EL式
     * @param classObject Elエバリュエーションの戻り値クラスのclass
     * @return エバリュエーション戻り値
     */
    protected Object elParser(
                                String className,
                                String methodName,
                                String idValue,
                                String attributeName,
                                String elFormula,
                                Class classObject) {
        
        try {
            
            // Delegates to whichever evaluator the singleton holds when this runs, passing this
            // tag and its page context. The result is returned as an Object for the caller to cast
            // to classObject.
            return ExpressionEvaluatorHolder.getInstance()
                .getElClass().evaluate(
                        attributeName,
                        elFormula,
                        classObject,
                        this,
                        super.pageContext);
            
        } catch (JspException e) {
            //EL評価エラー時はWcgInputDataExceptionを発行する
            WcgInputDataException ex = new WcgInputDataException(
                    className,
                    methodName,
                    "E90007",
                    new Object[]{idValue, attributeName, elFormula}
            );
            // Logs with the caller's class and method names so the message points at the tag that
            // supplied the bad expression.
            if (LoggerHolder.getLogger() != null) {
                LoggerHolder.getLogger().printException(className,
                        methodName, "E90007",
                        new Object[]{idValue, attributeName, elFormula}, ex);
            }
            // The checked exception is wrapped as unchecked, so callers of elParser need no throws
            // clause.
            throw new RuntimeException(ex);
        }
    }



    /**
     * 新IDを生成する.
     * IdNumbererインスタンスに問い合わせて新IDを生成する.
     * @return 新規ID
     */
    protected String createNewId() {
        // The request container must already be set. All tags in a request draw IDs from the one
        // numberer it holds.
        RequestContextContainer container = this.getRequestContextContainer();
        IdNumberer idNumberer = container.getIdNumberer();
        return idNumberer.createNewId();
    }



    /**
     * ログ出力する文字列を生成する.
     * @param id Markupで指定されたIDを保持した文字列
     * @param idKey Markupで指定されたidキーを保持した文字列
     * @param idSetted Markupでidキーが属性セットされているかを判定するに必要な情報.
     * @return ログ出力する文字列
     */
    protected String createLogString(String id, String idKey,
                                        boolean idSetted) {
        String ret = "";
        // Example: idSetted false gives "" even when idKey is set. idSetted true with idKey "k"
        // and id "b1" gives "k". idSetted true with a null idKey gives "b1", or null if id is
        // null.
        if (!idSetted) {
            ret = "";
        } else if (idKey != null) {
            ret = idKey;
        } else {
            ret = id;
        }
        return ret;
    }
          
}
