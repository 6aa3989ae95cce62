/*
 * Builds the shared component settings for a web application and publishes them as a
 * ServletContext attribute. The four-argument init supplies a default EscapeString and passes
 * control to the five-argument one. That method makes a string resolver over the wcgRb bundle name
 * and a locale resolver, fills the container, and stores it under "WCG_APPLICATION_VARS". Code
 * reading that attribute finds it only after one of these calls.
 */
package jp.co.elbelio.soft.sed.common.component.common.init;

import javax.servlet.ServletContext;

import jp.co.elbelio.soft.sed.common.component.common.WcgLoggerIF;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeString;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeStringIF;
import jp.co.elbelio.soft.sed.common.component.common.resolver.WcgLocaleResolver;
import jp.co.elbelio.soft.sed.common.component.common.resolver.WcgStringResolver;
import jp.co.elbelio.soft.sed.common.component.taglib.ServletContextContainer;

public final class WcgInit {
	/** 共通部品のプロパティファイル */
    public static final String wcgRb = "jp.co.elbelio.soft.sed.common.component.common.message.wcg";
    /** ロガー */
    WcgLoggerIF logger;

    /**
     * 初期化処理。
     * ServletContextにServletContextContainerオブジェクトを格納する。
     *
     *
     * @param application ServletContextオブジェクト
     * @param servletContextContainer アプリ独自のServletContextContainerを使う場合
     * @param logger ロガー
     * @param commonUrlBase 共通ライブラリのURLのベース文字列
     */
    public static void init(final ServletContext application, final ServletContextContainer servletContextContainer,
            final WcgLoggerIF logger, final String commonUrlBase) {
        // Callers that need no custom escaping get the stock EscapeString here.
        final EscapeString es = new EscapeString();
        init(application, servletContextContainer, logger, commonUrlBase, es);
    }

    /**
     * 初期化処理。
     * ServletContextにServletContextContainerオブジェクトを格納する。
     *
     *
     * @param application ServletContextオブジェクト
     * @param servletContextContainer アプリ独自のServletContextContainerを使う場合
     * @param logger ロガー
     * @param commonUrlBase 共通ライブラリのURLのベース文字列
     * @param esif EscapeStringIF
     */
    public static void init( final ServletContext application
    						,final ServletContextContainer servletContextContainer
    						,final WcgLoggerIF logger, final String commonUrlBase
    						,final EscapeStringIF esif) {
        final WcgStringResolver wcgSr = new WcgStringResolver(wcgRb); // 共通部品のプロパティファイル
        final WcgLocaleResolver wcgLr = new WcgLocaleResolver();

        // A null argument gets a fresh ServletContextContainer. A container that is passed in is
        // modified in place, and its five settings are overwritten.
        ServletContextContainer container = servletContextContainer;
        if (container == null) {
            container = new ServletContextContainer();
        }
        container.setCommonUrlBase(commonUrlBase);
        container.setLogger(logger);
        container.setWcgSr(wcgSr);
        container.setWcgLr(wcgLr);
        container.setEscapeString(esif);

        // Stored only after all setters have run; a later init call replaces the attribute with
        // the new container.
        application.setAttribute("WCG_APPLICATION_VARS", container);

    }
}
