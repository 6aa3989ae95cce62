/*
 * Checks HsmListView sorting and column sizing without opening a window, by passing null to the
 * constructor and drawing a small table model. The model helper builds a two-column model with one
 * row per name. Each row gets the user object "node-" plus its name, so reading the user object
 * after a sort shows whether it moved with its row.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import static org.junit.Assert.assertEquals;

import JP.co.Elbelio.soft.System_Manager.data.HsmTableModel;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * List views sort by a header click (the same column again reverses, user objects follow their
 * rows) and fill the column given as -1 with the rest of the adjusted width. Headless: no window.
 */
public class HsmListViewTest {

    private static HsmTableModel model(String... names) {
        HsmTableModel model = new HsmTableModel(new Vector(Arrays.asList("name", "state")), 0);
        for (String name : names) {
            // The user object is derived from the name, so each row's pairing is checked by text
            // alone.
            model.addRow(new Vector(Arrays.asList(name, "-")), "node-" + name);
        }
        return model;
    }

    @Test
    public void headerClickSortsThenReversesWithUserObjects() throws Exception {
        HsmListView view = new HsmListView(null);
        HsmTableModel model = model("b", "c", "a");
        view.draw(model);

        view.sortByColumn(0);
        assertEquals("a", view.getValueAt(0, 0));
        assertEquals("c", view.getValueAt(2, 0));
        assertEquals("node-a", model.getUerObject(0));

        view.sortByColumn(0);
        assertEquals("c", view.getValueAt(0, 0));
        assertEquals("node-c", model.getUerObject(0));
        assertEquals("node-a", model.getUerObject(2));
    }

    @Test
    public void defaultSortColumnAppliesOnDraw() throws Exception {
        HsmListView view = new HsmListView(null);
        view.setDefaultSortColumn(0);
        // false gives descending order here: for b, a, c the assertions expect c first and a last.
        view.setDefaultSortMode(false);
        view.draw(model("b", "a", "c"));
        assertEquals("c", view.getValueAt(0, 0));
        assertEquals("a", view.getValueAt(2, 0));
    }

    @Test
    public void minusOneColumnTakesTheRestOfTheAdjustedWidth() throws Exception {
        HsmListView view = new HsmListView(null);
        view.setAdjustSize(460);
        view.setColumnSizes(new int[] {100, -1});
        view.draw(model("a"));
        assertEquals(100, view.getColumnModel().getColumn(0).getPreferredWidth());
        // 460 minus the fixed 100 leaves 360 for the column set to -1.
        assertEquals(360, view.getColumnModel().getColumn(1).getPreferredWidth());
    }
}
