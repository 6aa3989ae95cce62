/*
 * Base class for JSP tag handlers in the common component. It gives subclasses access to three
 * containers kept in application, request and page scope under the keys CHIC_APPLICATION_VARS,
 * CHIC_REQUEST_VARS and CHIC_PAGE_VARS. Resolver lookup starts from the application container and
 * is overridden by the page container when that holds a resolver. The class also resolves message
 * keys, evaluates EL attributes through the JSTL ExpressionEvaluatorManager, and draws ids from
 * the request container's IdNumberer. All of this goes through the inherited pageContext, so these
 * methods work only once the JSP container has set it on the tag.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.IdNumberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.PageContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.ServletContextContainer;

import org.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;

/**
 * 各ハンドラの基本機能を提供します。
 */
public abstract class HandlerBase extends TagSupport {
    /**
     * データモデルを更新します。<br>
     *
     * @param dataModel データモデルです。
     * @throws ChicException 更新中の例外です。
     */
    protected abstract void updateDataModel(DataModelBase dataModel) throws ChicException;

    /**
     * データモデルのインスタンスを取得します。<br>
     *
     * @return DataModelBaseの実態クラスを戻す。
     */
    protected DataModelBase getDataModelInstance() {
        // Hook for subclasses; this base version returns null.
        return null;
    }

    /**
     * データモデルを事前に(通常のモデルの更新より）更新します。
     *
     */
    protected void preUpdateDataModel() {
    }

    /**
     * ServletContextContainerをServletContextから取得します。<br>
     *
     * @return
     */
    protected ServletContextContainer getServletContextContainer() {
        // Returns null if ChicInit.init has not stored a container for this application.
        return (ServletContextContainer) pageContext.getServletContext().getAttribute(
            "CHIC_APPLICATION_VARS");
    }

    /**
     * ServletContextContainerを設定します。<br>
     */
    protected void setServletContextContainer(ServletContextContainer container) {
        // Replaces the container that every request of the application reads, not only the current
        // one.
        pageContext.getServletContext().setAttribute("CHIC_APPLICATION_VARS", container);
    }

    /**
     * RequestContextContainerをリクエストから取得します。<br>
     *
     * @return
     */
    protected RequestContextContainer getRequestContextContainer() {
        // Request scope, so each request needs its own container stored before createNewId is
        // called.
        return (RequestContextContainer) pageContext.getRequest().getAttribute("CHIC_REQUEST_VARS");
    }

    /**
     * RequestContextContainerを設定します。<br>
     */
    protected void setRequestContextContainer(RequestContextContainer container) {
        pageContext.getRequest().setAttribute("CHIC_REQUEST_VARS", container);
    }

    /**
     * PageContextContainerをPageContextから取得します。<br>
     *
     * @return
     */
    protected PageContextContainer getPageContextContainer() {
        // Page scope; null when nothing was set, which getStringResolver and getLocaleResolver
        // allow for.
        return (PageContextContainer) pageContext.getAttribute("CHIC_PAGE_VARS");
    }

    /**
     * PageContextContainerを設定します。<br>
     */
    protected void setPageContextContainer(PageContextContainer container) {
        pageContext.setAttribute("CHIC_PAGE_VARS", container);
    }

    /**
     * StringResolverを取得します。
     * <br>
     *
     * @return
     */
    protected StringResolver getStringResolver() {
        StringResolver ret = null;
        // ServletContextContainerから取得したものをベースに判断します。
        ServletContextContainer sc = this.getServletContextContainer();
        // Starts from getApSr, not the getChicSr resolver that ChicInit sets. A missing
        // application container throws NullPointerException here.
        ret = sc.getApSr();
        // PageContextから取得できれば
        // PageContextのものを優先的に設定します。
        PageContextContainer pc = this.getPageContextContainer();
        // The page value wins only when it is non-null; a page container without a resolver falls
        // back to the application value.
        if (pc != null && pc.getStringResolver() != null) {
            ret = pc.getStringResolver();
        }
        return ret;
    }

    /**
     * LocaleResolverを取得します。
     * <br>
     *
     * @return
     */
    protected LocaleResolver getLocaleResolver() {
        LocaleResolver ret = null;
        // ServletContextContainerから取得したものをベースに判断します。
        ServletContextContainer sc = this.getServletContextContainer();
        // Same rule as getStringResolver: the application getApLr value, replaced by the page
        // container's resolver when that one is set.
        ret = sc.getApLr();
        // PageContextから取得できれば
        // PageContextのものを優先的に設定します。
        PageContextContainer pc = this.getPageContextContainer();
        if (pc != null && pc.getLocaleResolver() != null) {
            ret = pc.getLocaleResolver();
        }
        return ret;
    }

    /**
     * ChicKeyの解決を行います。
     * <br>
     *
     * @return 解決されたStringを返します。
     * @param key
     */
    protected String resolveChicKey(String key) {
        // The locale comes from the application's getApLr, but the text comes from getChicSr,
        // which ChicInit sets to a ChicStringResolver over chicRb. Page-level resolvers are not
        // consulted here. With no ApLr the locale stays null and ChicStringResolver uses English.
        // Example: an ApLr answering fr also yields English text, and one answering ja yields
        // Japanese.
        LocaleResolver apLr = this.getServletContextContainer().getApLr();
        HttpServletRequest hsr = (HttpServletRequest) pageContext.getRequest();
        Locale l = null;
        if (apLr != null) {
            l = apLr.getLocale(hsr);
        }
        return this.getServletContextContainer().getChicSr().getString(key, l, hsr);
    }

    /**
     * HandlerBase共通の文字列を補正する処理です。<br>
     * キーが指定されていればStringResolverで解決した文字列を、
     * それ以外はdefaultValueを返します。
     * <br>
     *
     * @return
     * @param defaultValue
     */
    protected String correctStringKey(
        String defaultValue,
        String strKey,
        LocaleResolver localeResolver,
        StringResolver stringResolver)
        throws ChicAPDataException {
        // A null key returns defaultValue unchanged, even when both resolvers are null. A key
        // without a StringResolver throws ChicAPDataException with message id KEHG90005-E.
        if (strKey != null) {
            if (stringResolver == null) {
                throw new ChicAPDataException(
                    "HandlerBase",
                    "correctStringKey",
                    "KEHG90005-E",
                    new Object[] { "StringResolver is null." });
            }
            // ローカライズしたインスタンスは取得できれば取得する。
            Locale locale = null;
            // With no locale resolver a null locale is passed on, and the string resolver decides
            // what to do with it; ChicStringResolver falls back to English.
            if (localeResolver != null) {
                locale = localeResolver.getLocale((HttpServletRequest) pageContext.getRequest());
            }
            defaultValue =
                stringResolver.getString(strKey, locale, (HttpServletRequest) pageContext.getRequest());
        }
        return defaultValue;
    }

    /**
     * ELを評価します。<br>
     *
     * @param attributeName 評価する属性名<br>
     * @param elFormula 評価するEL<br>
     * @param classObject 評価後に期待しているクラス<br>
     * @return 実行結果。 例外をキャッチした場合、elFormulaがそのまま戻る。<br>
     */
    protected Object elParser(String attributeName, String elFormula, Class classObject) {

        // web.xmlのInitParameter chicUseElFlagにfalseがあれば、ELは使用できないと判断する。
        // それ以外は使用できるものとする。
        String elFlagStr = pageContext.getServletContext().getInitParameter("chicUseElFlag");
        // Only "false" in any letter case turns EL off; a missing parameter or any other value
        // leaves it on. When EL is off, a String target returns the formula unevaluated. Any other
        // target type is logged as KEHG90004-E and still goes on to the evaluator below. Logging
        // needs a logger set in LoggerHolder for this thread.
        if (elFlagStr != null && elFlagStr.equalsIgnoreCase("FALSE")) {
            if (classForName("java.lang.String").equals(classObject)) {
                // String型の場合はそのまま返す。
                return elFormula;
            } else {
                // String型以外の場合はログ出力する。
                LoggerHolder.getLogger().printException(
                    "HandlerBase",
                    "elParser",
                    "KEHG90004-E",
                    new Object[] { attributeName, elFormula },
                    null);
            }
        }

        // If evaluation fails, the raw formula String is returned even when classObject is not
        // String, so callers must be ready for a String result.
        try {
            return ExpressionEvaluatorManager.evaluate(
                attributeName,
                elFormula,
                classObject,
                this,
                pageContext);
        } catch (JspException ex) {
            LoggerHolder.getLogger().printException(
                "HandlerBase",
                "elParser",
                "KEHG90004-E",
                new Object[] { attributeName, elFormula },
                null);
            return elFormula;
        }
    }

    /**
     * ユニークなID文字列を取得します。<br>
     *
     * @return
     */
    protected String createNewId() {
        // Needs a RequestContextContainer already in request scope; without one this line throws
        // NullPointerException. Uniqueness comes from the IdNumberer held by that per-request
        // container.
        RequestContextContainer container = this.getRequestContextContainer();
        IdNumberer idNumberer = container.getIdNumberer();
        return idNumberer.createNewId();
    }

    /**
     * 引数 className の文字列から、Class型のインスタンスを取得します。
     *
     * @param className 　文字列
     * @return Class型のインスタンス
     */
    static final Class classForName(String className) {
        try {
            // The checked ClassNotFoundException is turned into NoClassDefFoundError, so callers
            // such as elParser need no catch.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
