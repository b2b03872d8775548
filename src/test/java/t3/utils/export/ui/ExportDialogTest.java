/*
 * Drives an ExportDialog built over a small SqlFieldEntry tree through its SWT widgets, firing
 * synthetic events in place of real clicks, and checks the tree model and the button states that
 * result. Each test gets a fresh shell, tree and dialog from open() and loses them in close(), so
 * no widget state carries from one test to the next. The helpers first set the viewer's selection
 * and then fire Show or Selection on the tree's context menu, since the menu items are read and
 * used against that selection.
 */
package t3.utils.export.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import t3.dataman.gui.checkbox.CheckState;
import t3.utils.document.FieldNode;
import t3.utils.document.FieldType;

class ExportDialogTest {
    Display display;
    Shell shell;
    /**
     * The root's children are created in the order b, a, c so that any sort or move visibly
     * changes the list; b has the two children x and y, and only c is custom.
     */
    SqlFieldEntry root, a, b, c;
    /**
     * Handed to the dialog and later checked by identity in optionsOpensExportOptions.
     */
    ExportOptions.Options options = new ExportOptions.Options();
    ExportDialog dialog;

    /**
     * Builds a STRING field entry with the given custom flag, attaches it under parent and returns
     * it, so calls can be nested to build the tree.
     */
    static SqlFieldEntry entry(FieldTreeEntry parent, String name, boolean custom) {
        SqlFieldEntry entry = new SqlFieldEntry(new FieldNode(name, FieldType.STRING), custom);
        parent.addChild(entry);
        return entry;
    }

    @BeforeEach
    void open() {
        display = Display.getDefault();
        shell = new Shell(display);
        // The root carries no field node of its own.
        root = new SqlFieldEntry(null);
        b = entry(root, "b", false);
        entry(b, "x", false);
        entry(b, "y", false);
        a = entry(root, "a", false);
        c = entry(root, "c", true);
        dialog = new ExportDialog(shell, root, options);
        // create() builds the widgets, including treeViewer and its menu, which the tests then
        // read and fire directly.
        dialog.create();
        dialog.getShell().open();
    }

    @AfterEach
    void close() {
        dialog.close();
        shell.dispose();
    }

    /** Shows the context menu and answers the enabled items: Add, Delete, Move up, Move down, Expand, Collapse. */
    String showMenu(Object... selected) {
        dialog.treeViewer.setSelection(new StructuredSelection(selected));
        // Firing SWT.Show runs the menu's show handling, which recomputes each item's enabled
        // state for the new selection before the loop reads it.
        dialog.treeViewer.getTree().getMenu().notifyListeners(SWT.Show, new Event());
        StringBuilder enabled = new StringBuilder();
        // One character per item in menu order, '1' when enabled, so with no selection only Add is
        // on and the result is "100000".
        for (MenuItem item : dialog.treeViewer.getTree().getMenu().getItems()) {
            enabled.append(item.getEnabled() ? '1' : '0');
        }
        return enabled.toString();
    }

    /**
     * Fires Selection on every menu item whose text matches exactly, so a label that matches
     * nothing has no effect.
     */
    void choose(String text, Object... selected) {
        dialog.treeViewer.setSelection(new StructuredSelection(selected));
        for (MenuItem item : dialog.treeViewer.getTree().getMenu().getItems()) {
            if (item.getText().equals(text)) {
                item.notifyListeners(SWT.Selection, new Event());
            }
        }
    }

    /**
     * Depth-first search for the first control of the given type whose text matches; a non-null
     * text is read through a Button cast, so that form is only for finding buttons.
     */
    static <T extends Control> T find(Composite parent, Class<T> type, String text) {
        for (Control child : parent.getChildren()) {
            if (type.isInstance(child) && (text == null || text.equals(((Button)child).getText()))) {
                return type.cast(child);
            }
            if (child instanceof Composite) {
                T found = find((Composite)child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached when no control below parent matches.
        return null;
    }

    @Test
    void menuEnablesOnlyWhatApplies() {
        assertEquals("100000", showMenu());
        // b is the first of the root's children, so Move up is off; Delete is off for this
        // non-custom entry, and Expand and Collapse are on.
        assertEquals("100111", showMenu(b));
        // c is custom and last, so Delete is on and Move down is off.
        assertEquals("111011", showMenu(c));
        assertEquals("101111", showMenu(a));
        // With a and c together, Delete is off because a is not custom and Move down is off
        // because c is last.
        assertEquals("101011", showMenu(a, c));
        // While a cell editor is open every item is disabled, and cancelling clears the editing
        // flag again.
        dialog.treeViewer.editElement(c, 0);
        assertTrue(dialog.editing);
        assertEquals("000000", showMenu(c));
        dialog.treeViewer.cancelEditing();
        assertFalse(dialog.editing);
    }

    @Test
    void menuItemsActOnTheTree() {
        // Moving c up from b, a, c gives b, c, a; moving b and c down together then gives a, b, c.
        choose("Move up", c);
        assertEquals(List.of(b, c, a), root.getChildren());
        choose("Move down", b, c);
        assertEquals(List.of(a, b, c), root.getChildren());

        // Add under b creates a custom child named newField in the CHECKED state, which leaves b
        // GRAYED, and opens its name editor at once.
        choose("Add", b);
        FieldTreeEntry added = b.findChild("newField");
        assertTrue(added.isCustom());
        assertEquals(CheckState.CHECKED, added.getCheckState());
        assertEquals(CheckState.GRAYED, b.getCheckState());
        assertTrue(dialog.editing);
        // The only Text inside the tree is the cell editor; DefaultSelection commits it as Enter
        // would.
        Text editor = find(dialog.treeViewer.getTree(), Text.class, null);
        editor.setText("renamed");
        editor.notifyListeners(SWT.DefaultSelection, new Event());
        assertFalse(dialog.editing);
        assertEquals("renamed", added.getFieldName());
        // The column name is rebuilt from the new path, parent name plus field name.
        assertEquals("b.renamed", ((SqlFieldEntry)added).getColumnName());
        // Deleting the custom child leaves only the unchecked x and y, so b falls back to
        // UNCHECKED.
        choose("Delete", added);
        assertEquals(2, b.getChildren().size());
        assertEquals(CheckState.UNCHECKED, b.getCheckState());

        choose("Expand", b);
        assertTrue(dialog.treeViewer.getExpandedState(b));
        choose("Collapse", b);
        assertFalse(dialog.treeViewer.getExpandedState(b));
    }

    @Test
    void sortOrderComboSortsTheTree() {
        // select() on a combo sends no event, so the test fires Selection itself.
        dialog.sortOrderCombo.select(dialog.sortOrderCombo.indexOf("ASCENDING"));
        dialog.sortOrderCombo.notifyListeners(SWT.Selection, new Event());
        // Sorting reorders the model's child list as well as the items shown.
        assertEquals(List.of(a, b, c), root.getChildren());
        assertEquals("a", dialog.treeViewer.getTree().getItem(0).getText());
        dialog.sortOrderCombo.select(dialog.sortOrderCombo.indexOf("DESCENDING"));
        dialog.sortOrderCombo.notifyListeners(SWT.Selection, new Event());
        assertEquals(List.of(c, b, a), root.getChildren());
        // Descending order also reaches b's children, putting y before x.
        assertEquals("y", ((FieldTreeEntry)b.getChildren().get(0)).getFieldName());
    }

    @Test
    void checksAndResetUpdateTheState() {
        // Export starts disabled while nothing is checked.
        Button export = find(dialog.getShell(), Button.class, "Export");
        assertFalse(export.getEnabled());
        // Setting the item's checked flag and sending Selection with detail CHECK makes the viewer
        // treat it as a user check of b, which also checks b's children.
        TreeItem item = (TreeItem)dialog.treeViewer.testFindItem(b);
        item.setChecked(true);
        Event check = new Event();
        check.detail = SWT.CHECK;
        check.item = item;
        dialog.treeViewer.getTree().notifyListeners(SWT.Selection, check);
        assertEquals(CheckState.CHECKED, b.findChild("y").getCheckState());
        assertTrue(export.getEnabled());

        // Changing the model directly leaves the Export button as it was; only after Reset does it
        // turn off again.
        FieldTreeController.setChecked(b, false);
        assertTrue(export.getEnabled());
        find(dialog.getShell(), Button.class, "Reset").notifyListeners(SWT.Selection, new Event());
        assertFalse(export.getEnabled());
    }

    @Test
    void optionsOpensExportOptions() {
        ExportOptions[] opened = new ExportOptions[1];
        // The options dialog blocks in its own event loop, so the close is queued beforehand with
        // asyncExec and runs inside that loop, finding the dialog through its shell's data.
        display.asyncExec(() -> {
            for (Shell open : display.getShells()) {
                if (open.getData() instanceof ExportOptions) {
                    opened[0] = (ExportOptions)open.getData();
                    open.close();
                }
            }
        });
        find(dialog.getShell(), Button.class, "Options...").notifyListeners(SWT.Selection, new Event());
        // The options dialog is given the same Options instance the export dialog received.
        assertSame(options, opened[0].options);
    }
}
