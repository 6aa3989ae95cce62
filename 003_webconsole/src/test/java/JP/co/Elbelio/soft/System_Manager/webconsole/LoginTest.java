/*
 * Checks the entry frames, log-in for both roles, a wrong password, the session check and log-out,
 * all through raw requests. Unlike the other screen tests it has no @Before log-in, and the
 * session-error test relies on that.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The login frames, log in and out, and the session check. */
public class LoginTest extends ConsoleTestBase {

    @Test
    public void loginFramesShowTheForm() throws Exception {
        String frames = get("start.do");
        // The text from get must begin with 200, and the frame set must point at loginmain.do.
        assertTrue(frames, frames.startsWith("200") && frames.contains("/webconsole/loginmain.do"));
        String form = get("loginmain.do");
        // The log-in form must carry a password input and post to loginauth.do.
        assertTrue(form, form.contains("name=\"password\"") && form.contains("/webconsole/loginauth.do"));
    }

    @Test
    public void requestWithoutSessionShowsSessionError() throws Exception {
        String page = get("grouplist.do?groupId=0");
        assertTrue(page, page.contains("Session error"));
    }

    @Test
    public void administratorLogsIn() throws Exception {
        // login's first argument picks the role: 1 must log in as administrator and 0, below, as
        // sub-administrator.
        String page = login(1, ManagerStandIn.PASSWORD);
        assertTrue(page, page.contains("Logged in as administrator"));
    }

    @Test
    public void subAdministratorLogsIn() throws Exception {
        String page = login(0, ManagerStandIn.PASSWORD);
        assertTrue(page, page.contains("Logged in as sub-administrator"));
    }

    @Test
    public void wrongPasswordShowsTheLoginError() throws Exception {
        String page = login(1, "wrong");
        // A wrong password keeps the form on screen, with KASM18027-E in the error paragraph.
        assertTrue(page, page.contains("<p id=\"error\">KASM18027-E") && page.contains("name=\"password\""));
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        login();
        // After logout.do the same client gets Session error for a page that needs a log-in.
        assertTrue(get("logout.do").contains("You have logged out"));
        assertTrue(get("grouplist.do?groupId=1").contains("Session error"));
    }
}
