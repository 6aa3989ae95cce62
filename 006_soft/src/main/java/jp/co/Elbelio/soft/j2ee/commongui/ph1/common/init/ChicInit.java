/*
 * Builds the shared settings container for the common component and stores it in the servlet
 * context under "CHIC_APPLICATION_VARS", which is the key HandlerBase.getServletContextContainer
 * reads. The four-argument init forwards to the five-argument init with the default escape type.
 * The five-argument init creates a string resolver over the chicRb bundle and a locale resolver,
 * picks an escape implementation from the escape type, fills the container and publishes it. init
 * has to run before tag handlers look up the container, because until then the context attribute
 * is absent.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.init;

import javax.servlet.ServletContext;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.ChicLoggerIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.EscapeString0500;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.EscapeStringEscape;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.EscapeStringIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.EscapeStringNonEscape;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.resolver.ChicLocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.resolver.ChicStringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.ServletContextContainer;

/**
 * 共通コンポーネント初期化用Helperクラスです。
 *
 */
public class ChicInit {
    // リソースバンドルのbasenameです。
    public static final String chicRb = "jp.co.Elbelio.soft.j2ee.commongui.ph1.common.message";

    // escapeStringクラス
    public static final int ESCAPE_STRING_0500 = 0;
    public static final int ESCAPE_STRING_A = 1;
    public static final int ESCAPE_STRING_B = 2;
    /**
     * Equal to ESCAPE_STRING_A. Value 1 has no case of its own in the switch below and falls to
     * the default branch, as does any value other than 0 or 2.
     */
    public static final int ESCAPE_STRING_DEFAULT = 1;

    // Loggerです。
    ChicLoggerIF logger;
    
    /**
     * 初期化メソッド<br>
     * @param application ServletContext
     * @param sc ServletContextContainer
     * @param logger ChicLoggerIF
     * @param commonUrlBase String
     */
    public static void init(
        ServletContext application,
        ServletContextContainer sc,
        ChicLoggerIF logger,
        String commonUrlBase) {
            
        // Passes ESCAPE_STRING_DEFAULT (1), which ends in the default branch of the switch and so
        // selects EscapeStringEscape.
        init(application, sc, logger, commonUrlBase, ESCAPE_STRING_DEFAULT);
    }
    
    /**
     * 初期化メソッド<br>
     * @param application ServletContext
     * @param sc ServletContextContainer
     * @param logger ChicLoggerIF
     * @param commonUrlBase String
     * @param escapeType int
     */
    public static void init(
        ServletContext application,
        ServletContextContainer sc,
        ChicLoggerIF logger,
        String commonUrlBase,
        int escapeType) {
            
        ChicStringResolver chicSr =
            new ChicStringResolver(chicRb);
        ChicLocaleResolver chicLr = new ChicLocaleResolver();
        // 引数がnullの場合に、振る舞いを決定する。
        if (sc == null) {
            // A null container is replaced by a new one, so a caller may pass null and let init
            // create the object that gets stored; the caller's own variable is not updated.
            sc = new ServletContextContainer();
        }
        // 変数設定
        EscapeStringIF esif = null;
        // Example: 0 gives EscapeString0500, 2 gives EscapeStringNonEscape, and 1 or an unlisted
        // value such as 7 gives EscapeStringEscape.
        switch (escapeType) {
            case ESCAPE_STRING_0500:
                esif = new EscapeString0500();
                break;
            case ESCAPE_STRING_B:
                esif = new EscapeStringNonEscape();
                break;
            default:
                esif = new EscapeStringEscape();
        }

        sc.setEscapeString(esif);

        sc.setCommonUrlBase(commonUrlBase);
        sc.setLogger(logger);
        sc.setChicSr(chicSr);
        sc.setChicLr(chicLr);
        // A second init call for the same application replaces the container stored by the first.
        application.setAttribute("CHIC_APPLICATION_VARS", sc);
    }
}
