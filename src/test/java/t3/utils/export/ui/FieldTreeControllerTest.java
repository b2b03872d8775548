/*
 * Walks one CsvTreeController scenario over a two-level CSV tree plus one custom entry: checking,
 * the Clear button, Refresh, Reload, and restoring a state map. Widget changes are made by firing
 * events, and each step compares the model entries with the tree items to see that both sides
 * agree. The shell is disposed in finally.
 */
package t3.utils.export.ui;

import static org.junit.jupiter.api.Assertions.*;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;

import t3.dataman.gui.checkbox.CheckState;

class FieldTreeControllerTest {

    @Test
    void csvTreeChecksClearsRefreshesAndReloads() {
        Shell shell = new Shell(Display.getDefault());
        shell.setLayout(new FillLayout());
        try {
            // The root has an empty name and is not shown; its children a (holding b) and the
            // custom extra become the top items.
            CsvFieldEntry root = new CsvFieldEntry("");
            CsvFieldEntry a = new CsvFieldEntry("a");
            a.addChild(new CsvFieldEntry("b"));
            root.addChild(a);
            CsvFieldEntry extra = new CsvFieldEntry("extra", true);
            root.addChild(extra);
            CsvTreeController controller = new CsvTreeController(shell, root);
            Tree tree = controller.treeViewer.getTree();
            assertEquals("a", tree.getItem(0).getText());
            // Custom entries are labelled with a " (custom field)" suffix.
            assertEquals("extra (custom field)", tree.getItem(1).getText());

            // Checking a checks its subtree; the menu then offers Clear selection.
            TreeItem item = tree.getItem(0);
            item.setChecked(true);
            Event check = new Event();
            check.detail = SWT.CHECK;
            check.item = item;
            tree.notifyListeners(SWT.Selection, check);
            assertEquals(CheckState.CHECKED, root.findByPath("a.b").getCheckState());
            tree.getMenu().notifyListeners(SWT.Show, new Event());
            assertTrue(controller.clearItem.getEnabled());

            // Clear unchecks the model entries and the tree items alike, and the next Show turns
            // Clear selection off again.
            controller.clearButton.notifyListeners(SWT.Selection, new Event());
            assertEquals(CheckState.UNCHECKED, root.findByPath("a.b").getCheckState());
            assertFalse(tree.getItem(0).getChecked());
            tree.getMenu().notifyListeners(SWT.Show, new Event());
            assertFalse(controller.clearItem.getEnabled());

            // A state set on the model does not reach the item until Refresh is pressed.
            extra.setCheckState(CheckState.CHECKED);
            assertFalse(tree.getItem(1).getChecked());
            controller.refreshButton.notifyListeners(SWT.Selection, new Event());
            assertTrue(tree.getItem(1).getChecked());

            // Reload swaps in a new root with the same content, rebinds the items' data to the new
            // entries and keeps extra checked.
            controller.reloadItem.notifyListeners(SWT.Selection, new Event());
            FieldTreeEntry reloaded = controller.getRoot();
            assertNotSame(root, reloaded);
            assertTrue(reloaded.findByPath("extra").isSameAs(extra));
            assertSame(reloaded.findChild("a"), tree.getItem(0).getData());
            assertTrue(tree.getItem(1).getChecked());

            // A state that does not load leaves the tree as it is.
            controller.restoreState(java.util.Map.of("type", "unknown"));
            assertSame(reloaded, controller.getRoot());
        }
        finally {
            shell.dispose();
        }
    }
}
