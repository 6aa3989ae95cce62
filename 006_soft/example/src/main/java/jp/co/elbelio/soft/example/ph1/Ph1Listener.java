package jp.co.elbelio.soft.example.ph1;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.annotation.WebListener;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.init.ChicInit;

/**
 * Starts the ph1 tag library for this application: its logger and the URL base of its client
 * files.
 */
@WebListener
public class Ph1Listener implements ServletContextListener {

    public void contextInitialized(ServletContextEvent event) {
        ServletContext application = event.getServletContext();
        ChicInit.init(application, null, new Ph1Logger(application), application.getContextPath() + "/chic/");
    }

    public void contextDestroyed(ServletContextEvent event) {
    }
}
