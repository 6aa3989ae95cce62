/*
 * Exercises the tree behaviour of HsmNodeData through its subclasses: linking and cutting
 * children, deep copy, path and same-node comparison, and searches below a node for unknown
 * children and alerts. The host helper builds an already-connected host with a given name and id,
 * using the same first constructor argument and icons each time. Each test builds its own small
 * tree, so the tests do not depend on one another.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The tree rules of HsmNodeData that the tree views and group editing rest on.
 */
public class HsmNodeDataTest {

    static HsmHostNodeData host(String name, int id) {
        HsmHostNodeData host = new HsmHostNodeData(65537, name, new HsmUrlData("i.gif"), new HsmUrlData("i.gif"), id);
        host.setIsAlreadyConnected(true);
        return host;
    }

    @Test
    public void childLinksKeepTheJTreeNodesInStep() {
        HsmGroupNodeData group = new HsmGroupNodeData("G", null, null);
        HsmHostNodeData a = host("a", 1);
        group.addChild(a);
        assertSame(group.getTreeNode(), a.getTreeNode().getParent());
        HsmHostNodeData hidden = host("b", 2);
        hidden.setVisible(false);
        group.addChild(hidden);
        assertEquals(2, group.getChildNodes().size());
        // The hidden child is in the child list but not under the JTree node, so the two counts
        // differ, 2 against 1.
        assertEquals(1, group.getTreeNode().getChildCount());
        a.CutParentLink();
        assertNull(a.getParentNode());
        // Cutting a's link removes it from both the JTree node and the child list, leaving only
        // the hidden child in the list.
        assertEquals(0, group.getTreeNode().getChildCount());
        assertEquals(1, group.getChildNodes().size());
    }

    @Test
    public void samePathAndCloneWithChildren() {
        HsmEtcNodeData root = new HsmEtcNodeData(524289, "M", null, null);
        HsmGroupNodeData group = new HsmGroupNodeData("G", null, null);
        root.addChild(group);
        group.addChild(host("a", 1));
        HsmNodeData copy = root.CloneWithChilds();
        HsmNodeData copyGroup = (HsmNodeData)copy.getChildNodes().get(0);
        assertTrue(copyGroup instanceof HsmGroupNodeData);
        assertTrue(copyGroup.isEqualNodePath(group));
        // A fresh group with the same name is not on the same path, so the comparison uses more
        // than the name.
        assertFalse(copyGroup.isEqualNodePath(new HsmGroupNodeData("G", null, null)));
        assertTrue(copy.isExistSameNodeOnTree(host("a", 1)));
        // The same name with id 2 is not found, so the id takes part in the match.
        assertFalse(copy.isExistSameNodeOnTree(host("a", 2)));
        assertTrue(root.isNodeChild((HsmNodeData)group.getChildNodes().get(0)));
        // The copied host is not a child of the source root, so the check follows links rather
        // than equal names.
        assertFalse(root.isNodeChild((HsmNodeData)copyGroup.getChildNodes().get(0)));
    }

    @Test
    public void alertsAndUnknownChildrenAreFoundBelow() {
        HsmHostNodeData pc = host("pc", 1);
        HsmHostNodeData a = host("a", 2);
        HsmFuncNodeData inventory = new HsmFuncNodeData("inv", null, null, 50331648, 65536, a);
        HsmFuncNodeData cpu = new HsmFuncNodeData("cpu", null, null, 50331648, 393216, a);
        pc.addChild(a);
        a.addChild(inventory);
        inventory.addChild(cpu);
        assertNull(pc.getUnknownChild(50331648));
        cpu.setExistUnknownChild(true);
        assertSame(cpu, pc.getUnknownChild(50331648));
        // A value other than the one the cpu node was built with finds nothing.
        assertNull(pc.getUnknownChild(16777216));
        assertFalse(pc.isChildExistAlert());
        a.setIsExistAlert(true);
        // An alert on a, one level below pc, is enough for pc to report one.
        assertTrue(pc.isChildExistAlert());
    }
}
