package jp.co.elbelio.soft.example.sed;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.annotation.WebListener;

import jp.co.elbelio.soft.sed.common.component.common.init.WcgInit;

/**
 * Starts the sed tag library for this application: its logger and the URL base of its client
 * files.
 */
@WebListener
public class SedListener implements ServletContextListener {

    public void contextInitialized(ServletContextEvent event) {
        ServletContext application = event.getServletContext();
        WcgInit.init(application, null, new SedLogger(application), application.getContextPath() + "/wcg/");
    }

    public void contextDestroyed(ServletContextEvent event) {
    }
}
