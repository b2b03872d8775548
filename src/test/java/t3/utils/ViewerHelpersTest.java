/*
 * Checks two widget helpers, each of which creates its control as the shell's only child:
 * ElementSource shows TreeElement names in a Tree, and ViewerContext lists RuleItem texts in an
 * SWT List. Each test gets a new shell with a FillLayout, disposed afterwards. List in this file
 * is the SWT widget, not java.util.List.
 */
package t3.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import t3.dataman.gui.rules.model.RuleItem;

class ViewerHelpersTest {

    private Shell shell;

    @BeforeEach
    void openShell() {
        shell = new Shell(Display.getDefault());
        shell.setLayout(new FillLayout());
    }

    @AfterEach
    void closeShell() {
        shell.dispose();
    }

    @Test
    void elementSourceShowsTreeElementsByName() {
        ElementSource source = new ElementSource(shell);
        source.setElements(new TreeElement[] { new TreeElement("users"), new TreeElement("orders") });
        shell.open();
        // The helper's control is the shell's first child; the cast fails if it is not a Tree.
        Tree tree = (Tree) shell.getChildren()[0];
        TreeItem[] items = tree.getItems();
        assertEquals(2, items.length);
        assertEquals("users", items[0].getText());
        assertEquals("orders", items[1].getText());
        // Tree elements show no child items.
        assertEquals(0, items[0].getItemCount());
        // A null input shows nothing.
        source.setElements(null);
        assertEquals(0, tree.getItemCount());
    }

    @Test
    void viewerContextListsRulesAndKeepsTheSelectedOne() {
        ViewerContext context = new ViewerContext(shell);
        RuleItem gt = new RuleItem("age > 30");
        RuleItem eq = new RuleItem("name = 'x'");
        context.setRules(new RuleItem[] { gt, eq });
        shell.open();
        // The list's items are the rules' texts, in the order the rules were given.
        List list = (List) shell.getChildren()[0];
        assertArrayEquals(new String[] { "age > 30", "name = 'x'" }, list.getItems());
        list.setSelection(1);
        // Setting the selection from code sends no event, so a Selection event is sent by hand to
        // let the context record the chosen rule.
        list.notifyListeners(SWT.Selection, new Event());
        assertSame(eq, context.getSelectedRule());
    }
}
