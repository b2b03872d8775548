/*
 * Puts a MappingEditor on a tree where p holds the plain leaf q and the custom leaves x and y, and
 * renames fields through the viewer's cell editor. Committed, cancelled and removing edits each
 * add one call to callbacks, and the tests count those calls to see each edit end exactly once.
 * edit() selects an entry and opens its editor; enter() goes on to type a name and commit it with
 * DefaultSelection.
 */
package t3.utils.export.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import t3.utils.document.ContainerNode;
import t3.utils.document.FieldNode;
import t3.utils.document.FieldType;

class MappingEditorTest {
    Display display;
    Shell shell;
    SqlFieldEntry root, p, q, x, y;
    MappingEditor editor;
    /**
     * Collects whatever the editor passes to its callback; after a rename it holds the root.
     */
    final List<Object> callbacks = new ArrayList<>();

    @BeforeEach
    void open() {
        display = Display.getDefault();
        shell = new Shell(display);
        shell.setLayout(new FillLayout());
        ContainerNode doc = new ContainerNode("", FieldType.DOCUMENT);
        ContainerNode pNode = new ContainerNode("p", FieldType.OBJECT);
        doc.addChild(pNode);
        FieldNode qNode = new FieldNode("q", FieldType.STRING);
        pNode.addChild(qNode);
        root = new SqlFieldEntry(doc);
        p = new SqlFieldEntry(pNode);
        q = new SqlFieldEntry(qNode);
        x = new SqlFieldEntry(new FieldNode("x", FieldType.INT32), true);
        y = new SqlFieldEntry(new FieldNode("y", FieldType.INT32), true);
        root.addChild(p);
        p.addChild(q);
        p.addChild(x);
        p.addChild(y);
        editor = new MappingEditor(shell, root, callbacks::add);
        // Expanding all creates the child items, so texts() can read them.
        editor.treeViewer.expandAll();
        shell.open();
    }

    @AfterEach
    void close() {
        shell.dispose();
    }

    /** Starts an edit of the entry's name through the viewer; returns the editor's text, or null. */
    Text edit(SqlFieldEntry entry) {
        editor.treeViewer.setSelection(new StructuredSelection(entry));
        editor.treeViewer.editElement(entry, 0);
        // The visible Text child of the tree is the open cell editor; none appears when the entry
        // cannot be edited.
        for (Control child : editor.treeViewer.getTree().getChildren()) {
            if (child instanceof Text && child.isVisible()) {
                return (Text)child;
            }
        }
        return null;
    }

    void enter(SqlFieldEntry entry, String name) {
        Text text = edit(entry);
        assertTrue(editor.editing);
        text.setText(name);
        text.notifyListeners(SWT.DefaultSelection, new Event());
    }

    /**
     * Reads only top items and their direct children, which covers this two-level tree.
     */
    List<String> texts(int column) {
        List<String> result = new ArrayList<>();
        for (TreeItem item : editor.treeViewer.getTree().getItems()) {
            result.add(item.getText(column));
            for (TreeItem child : item.getItems()) {
                result.add(child.getText(column));
            }
        }
        return result;
    }

    @Test
    void columnNamesForLeavesOnly() {
        assertEquals(List.of("p", "q", "x (custom field)", "y (custom field)"), texts(0));
        // Column 1 is blank for the container p; the leaf q shows its dotted path, while the
        // custom x and y show just their names.
        assertEquals(List.of("", "p.q", "x", "y"), texts(1));
    }

    @Test
    void renameEmptyNameAndNonCustom() {
        // Renaming a custom leaf moves its path and column name to p.z and calls back once with
        // the root.
        enter(x, "z");
        assertEquals("z", x.getFieldName());
        assertEquals("p.z", x.getColumnName());
        assertSame(x, root.findByPath("p.z"));
        assertFalse(editor.editing);
        assertEquals(List.of(root), callbacks);
        assertTrue(texts(1).contains("p.z"));

        Text text = edit(x);
        text.setText("other");
        // ESC as a KeyDown cancels the edit, so the name stays, but the callback still fires.
        Event escape = new Event();
        escape.character = SWT.ESC;
        escape.keyCode = SWT.ESC;
        text.notifyListeners(SWT.KeyDown, escape);
        assertEquals("z", x.getFieldName());
        assertFalse(editor.editing);
        assertEquals(2, callbacks.size());

        // An empty name removes the entry from its parent.
        enter(y, "");
        assertNull(y.getParent());
        assertEquals(List.of(q, x), p.getChildren());
        assertFalse(texts(0).contains("y (custom field)"));
        assertEquals(3, callbacks.size());

        // q is not custom, so no editor opens and its name is unchanged.
        assertNull(edit(q));
        assertFalse(editor.treeViewer.isCellEditorActive());
        assertFalse(editor.editing);
        assertEquals("q", q.getFieldName());
    }

    @Test
    void siblingNameShowsMessageAndRemovesEntry() {
        List<String> shown = new ArrayList<>();
        // The message dialog runs its own event loop; a timer closes it from there.
        Runnable closer = new Runnable() {
            public void run() {
                for (Shell s : display.getShells()) {
                    if (s != shell && !s.isDisposed() && s.isVisible()) {
                        shown.add(s.getText());
                        s.close();
                        return;
                    }
                }
                display.timerExec(50, this);
            }
        };
        // Scheduled before enter() because the commit blocks while the message is open.
        display.timerExec(50, closer);
        enter(x, "q");
        // A negative delay cancels the timer in case it is still pending.
        display.timerExec(-1, closer);
        // Entering a sibling's name shows the message and removes the edited entry while q stays
        // as it was, with one callback.
        assertEquals(List.of("A field with that name already exists"), shown);
        assertNull(x.getParent());
        assertEquals(List.of(q, y), p.getChildren());
        assertEquals("q", q.getFieldName());
        assertFalse(texts(0).contains("x (custom field)"));
        assertEquals(1, callbacks.size());
        assertFalse(editor.editing);
    }
}
