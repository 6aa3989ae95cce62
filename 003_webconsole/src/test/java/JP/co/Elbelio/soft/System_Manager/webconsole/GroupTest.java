/*
 * Drives the console's group screens through raw HTTP requests and a scripted browser: listing,
 * detail, create, rename, adding and removing machines, deleting a group, and group power control.
 * Each test logs in first. The helpers find a group's climb trail by parsing the group list, then
 * pass that trail to the detail, create, add-machine, delete and power requests. Most requests on
 * a group come after a visit to grouplist.do, which the detail helper says refreshes what the
 * detail shows.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlPage;
import org.junit.Before;
import org.junit.Test;

/** The group screens against the manager stand-in (group data 1: "Group A" and "Group B"). */
public class GroupTest extends ConsoleTestBase {

    /** A group name with markup, quotes and an ampersand. */
    private static final String MARKUP = "Lab <i>west</i> \"2\" & 'q'";

    /**
     * Runs before each test so that every request carries a logged-in session; LoginTest shows
     * that grouplist.do without one returns Session error.
     */
    @Before
    public void logIn() throws Exception {
        login();
    }

    /** The climb trail the group list shows for a group name, e.g. "0,1". */
    private String trail(String name) throws Exception {
        // The name is quoted so each of its characters matches literally, followed by a space and
        // digits and commas in parentheses; a list entry Group B (0,1) gives 0,1. The space keeps
        // Sibling 1 from matching the entry of Sibling 10.
        Matcher m = Pattern.compile(Pattern.quote(name) + " \\(([0-9,]+)\\)").matcher(get("grouplist.do?groupId=1"));
        // Only the first match counts; null means the name is not in the list, which
        // deleteHostAndGroup uses to show that a deleted group is gone.
        return m.find() ? m.group(1) : null;
    }

    /** The group detail page, after the group list (which refreshes what the detail shows). */
    private String detail(String trail) throws Exception {
        get("grouplist.do?groupId=1");
        // The trail goes into the URL unencoded, commas included.
        return get("groupdetail.do?operationType=Group+Detail&source=1&groupId=1&climbTrail=" + trail);
    }

    private String create(String name) throws Exception {
        // Trail 0 is the top group, so the new group is made directly under it.
        return create("0", name);
    }

    /**
     * Creates a group under the group with the given parent trail.
     */
    private String create(String parent, String name) throws Exception {
        get("grouplist.do?groupId=1");
        // The form is loaded first because the post has to echo back its climbTrailFormatted
        // hidden value.
        String form = get("groupcreateget.do?operationType=Group+Create&source=1&groupId=1&climbTrail=" + parent);
        // The parent trail is sent as climbTrail, and climbTrailFormatted is copied from the form
        // just loaded.
        return post("groupcreateset.do", "groupId", "1", "climbTrail", parent, "groupName", name,
                "climbTrailFormatted", field(form, "climbTrailFormatted"));
    }

    @Test
    public void groupListAndDetail() throws Exception {
        // Takes the Groups link, groupId included, from the page that login returns instead of
        // building it.
        Matcher groups = Pattern.compile("href=\"/webconsole/(grouplist.do\\?groupId=[0-9]+)\">Groups").matcher(login());
        assertTrue(groups.find());
        String list = get(groups.group(1));
        assertTrue(list, list.contains("Group B"));
        // Group B's detail must list linux01 and carry climbTrailList inputs, the same inputs that
        // removeHosts parses.
        String detail = get("groupdetail.do?operationType=Group+Detail&source=1&groupId=1&climbTrail=" + trail("Group B"));
        assertTrue(detail, detail.contains("<td>linux01</td>") && detail.contains("name = 'climbTrailList'"));
    }

    /** A group's name is text in the detail (no markup, an empty icon text), and its columns sort, blank cells staying blank. */
    @Test
    public void detailShowsNamesAsTextAndSorts() throws Exception {
        String name = MARKUP;
        create(name);
        try (WebClient browser = browser()) {
            browser.getPage(BASE + "grouplist.do?groupId=1");
            HtmlPage page = browser.getPage(BASE + "groupdetail.do?operationType=Group+Detail&source=1&groupId=1&climbTrail=0");
            // The first column is read before any sort, so a Java-sorted copy can later be
            // compared with the order the page shows after sorting.
            List<String> names = column(page, 1);
            assertTrue(names.toString(), names.contains(name));
            // No i element means the name's markup was shown as text; alt="null" would be an icon
            // text built from a missing value.
            assertTrue(page.asXml(), page.getElementsByTagName("i").isEmpty() && !page.asXml().contains("alt=\"null\""));
            page.getAnchorByText("Name").click();
            // After the Name header is clicked, the page order must equal Java's natural String
            // order of the same cells.
            Collections.sort(names);
            assertEquals(names, column(page, 1));
            // Blank cells of the second column must stay blank after the sort rather than read
            // null.
            assertFalse(column(page, 2).toString(), column(page, 2).contains("null"));
        }
    }

    @Test
    public void createGroup() throws Exception {
        get("grouplist.do?groupId=1");
        // As in create, the form request follows grouplist.do; the form must offer a groupName
        // input.
        String form = get("groupcreateget.do?operationType=Group+Create&source=1&groupId=1&climbTrail=0");
        assertTrue(form, form.contains("name=\"groupName\""));
        String done = create("Created");
        // KASM18048-I is the message expected after a create, and the new name must then appear in
        // the list.
        assertTrue(done, done.contains("KASM18048-I"));
        assertTrue(trail("Created") != null);
    }

    /** The group list's rename link opens the form with the group's name, as typed, in the Name field. */
    @Test
    public void renameGroup() throws Exception {
        create(MARKUP);
        try (WebClient browser = browser()) {
            HtmlPage list = browser.getPage(BASE + "grouplist.do?groupId=1");
            // Keeps the last rename link whose row text starts with MARKUP followed by " (". A
            // longer name that only begins with MARKUP is skipped. If no row matches, rename stays
            // null and the click throws.
            HtmlAnchor rename = null;
            for (HtmlAnchor link : list.getAnchors()) {
                if (link.asNormalizedText().equals("rename")
                        && link.getEnclosingElement("tr").asNormalizedText().startsWith(MARKUP + " (")) {
                    rename = link;
                }
            }
            HtmlForm form = ((HtmlPage) rename.click()).getForms().get(0);
            // The input must hold the name exactly as typed, with its quotes and markup unescaped.
            assertEquals(MARKUP, form.getInputByName("groupName").getValue());
            form.getInputByName("groupName").setValue("After rename");
            String done = ((HtmlPage) form.getInputByValue("Rename").click()).asXml();
            assertTrue(done, done.contains("KASM18049-I"));
            // Reloading the list page the browser opened first shows that the old name is gone.
            String after = ((HtmlPage) list.refresh()).asNormalizedText();
            assertFalse(after, after.contains(MARKUP));
        }
        // The new name is checked once more through trail, which parses the raw page from get.
        assertTrue(trail("After rename") != null);
    }

    /** Adds the first machine the add screen offers to a group; returns its node id and name. */
    private String[] addMachine(String trail) throws Exception {
        String form = get("machineaddget.do?operationType=Group+Machine+Add&source=1&groupId=1&climbTrail=" + trail);
        // Takes the first nodeIdList checkbox and the label text after it, up to the next tag;
        // that label is the machine name.
        Matcher m = Pattern.compile("name=\"nodeIdList\" value=\"([0-9]+)\">([^<]+)<").matcher(form);
        assertTrue(form, m.find());
        // Only that one node id is posted, with climbTrailFormatted echoed back as in create.
        String done = post("machineaddset.do", "groupId", "1", "climbTrail", trail, "nodeIdList", m.group(1),
                "climbTrailFormatted", field(form, "climbTrailFormatted"));
        assertTrue(done, done.contains("KASM1804A-I"));
        // Returns {node id, name}; the callers join these with %3B, an encoded ;, into a
        // hostoperation nodeId such as 14;linux01.
        return new String[] {m.group(1), m.group(2)};
    }

    /** Removes the hosts of a group through the detail screen's delete (source 2). */
    private String removeHosts(String trail) throws Exception {
        String detail = detail(trail);
        // Only the first climbTrailList value is posted, which covers a group given one machine by
        // addMachine. Source 2 deletes hosts, while deleteHostAndGroup uses source 1 to delete the
        // group itself.
        Matcher host = Pattern.compile("value = '([0-9,]+)' name = 'climbTrailList'").matcher(detail);
        assertTrue(detail, host.find());
        return post("groupdelete.do", "groupId", "1", "source", "2", "climbTrailList", host.group(1));
    }

    @Test
    public void addMachines() throws Exception {
        create("Gets machines");
        String t = trail("Gets machines");
        String[] added = addMachine(t);
        assertTrue(detail(t).contains(added[1]));
        // Takes the machine out of the group again.
        removeHosts(t);
    }

    /** Machines added to the top group, whose trail is "0" alone. */
    @Test
    public void addMachinesToTheTopGroup() throws Exception {
        String[] added = addMachine("0");
        // Binds the climbTrailList value to the row whose name cell, after an image, is the added
        // machine. The posted value is then that machine's and not whichever host the top group's
        // detail lists first.
        Matcher host = Pattern.compile("value = '([0-9,]+)' name = 'climbTrailList'[^<]*</td>\\s*<td><img[^>]*>"
                + Pattern.quote(added[1]) + "<").matcher(detail("0"));
        assertTrue(host.find());
        post("groupdelete.do", "groupId", "1", "source", "2", "climbTrailList", host.group(1));
    }

    @Test
    public void deleteHostAndGroup() throws Exception {
        create("Holds a host");
        String t = trail("Holds a host");
        String[] added = addMachine(t);
        // Removes the single host before deleting the group, and the result must report success.
        String done = removeHosts(t);
        assertTrue(done, done.contains("The operation was carried out"));
        String left = detail(t);
        // The detail of the now empty group still renders its Group detail heading but no longer
        // names the machine.
        assertTrue(left, left.contains("<h3>Group detail") && !left.contains(added[1]));
        // A GET with source 1 and the group's own trail deletes the group itself.
        done = get("groupdelete.do?operationType=Group+delete&source=1&groupId=1&climbTrail=" + t);
        assertTrue(done, done.contains("The operation was carried out"));
        assertTrue(trail("Holds a host") == null);
    }

    @Test
    public void groupPowerControl() throws Exception {
        create("Powered");
        String t = trail("Powered");
        // The URL prefix for operations on the added machine, with nodeId id%3Bname; each call
        // appends an operation code.
        String host = "hostoperation.do?nodeId=" + String.join("%3B", addMachine(t)) + "&hostOperationCode=";
        get("grouplist.do?groupId=1");
        // Each grouppower.do operationType must succeed for the group; a host operation on its
        // machine must then return the message checked next.
        String done = get("grouppower.do?operationType=65539&groupId=1&climbTrailList=" + t);
        assertTrue(done, done.contains("The operation was carried out"));
        assertTrue(get(host + "2").contains("KASM18032-E"));
        done = get("grouppower.do?operationType=65538&groupId=1&climbTrailList=" + t);
        assertTrue(done, done.contains("The operation was carried out"));
        assertTrue(get(host + "1").contains("KASM180B0-E"));
        removeHosts(t);
    }

    /** A group's detail and power control leave out the hosts of a sibling whose trail starts with its own, e.g. 0,n,1 and 0,n,10. */
    @Test
    public void groupLeavesOutHostsOfASiblingWithALongerTrail() throws Exception {
        create("Eleven");
        // Creates Sibling 0 to Sibling 10 under Eleven, rereading Eleven's trail on each pass, so
        // that Sibling 10's trail text begins with Sibling 1's.
        for (int i = 0; i <= 10; i++) {
            create(trail("Eleven"), "Sibling " + i);
        }
        String[] added = addMachine(trail("Sibling 10"));
        String t = trail("Sibling 1");
        // Sibling 1 holds no hosts, so its detail must not name the machine of Sibling 10.
        assertFalse(detail(t).contains(added[1]));
        String done = get("grouppower.do?operationType=65539&groupId=1&climbTrailList=" + t);
        // Power control for Sibling 1 must answer KASM180B1-E instead of acting on the machine of
        // Sibling 10.
        assertTrue(done, done.contains("KASM180B1-E"));
        // The machine must answer code 1 with KASM180B0-E, the same message groupPowerControl
        // expects after operationType 65538.
        assertTrue(get("hostoperation.do?nodeId=" + String.join("%3B", added) + "&hostOperationCode=1").contains("KASM180B0-E"));
        // Takes the machine out of Sibling 10 again.
        removeHosts(trail("Sibling 10"));
    }
}
