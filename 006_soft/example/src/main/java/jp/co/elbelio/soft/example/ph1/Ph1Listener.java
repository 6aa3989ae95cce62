/*
 * Runs once when the web application starts. It initialises the ph1 library before registering the
 * resolvers, so the logger and URL base are in place when the string and locale resolvers are set
 * on the servlet context. A failure while registering them is turned into an unchecked exception.
 */
package jp.co.elbelio.soft.example.ph1;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.annotation.WebListener;
import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.SetResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.init.ChicInit;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.resolver.ChicLocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.resolver.ChicStringResolver;

/**
 * Starts the ph1 tag library for this application: its logger, the URL base of its client
 * files, and the application's own strings (bundle jp/co/elbelio/soft/example/ph1/messages) and
 * locale.
 */
@WebListener
public class Ph1Listener implements ServletContextListener {

    public void contextInitialized(ServletContextEvent event) {
        ServletContext application = event.getServletContext();
        // The base is the context path plus "/chic/", for example "/example/chic/" for an
        // application at /example, or "/chic/" at the root, where the context path is empty.
        ChicInit.init(application, null, new Ph1Logger(application), application.getContextPath() + "/chic/");
        try {
            SetResolver resolvers = new SetResolver();
            resolvers.setStringResolver(new ChicStringResolver("jp.co.elbelio.soft.example.ph1.messages"), application);
            resolvers.setLocaleResolver(new ChicLocaleResolver(), application);
        } catch (JspException e) {
            throw new IllegalStateException(e);
        }
    }

    public void contextDestroyed(ServletContextEvent event) {
    }
}
