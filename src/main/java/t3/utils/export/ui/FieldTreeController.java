package t3.utils.export.ui;

import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

import t3.dataman.gui.checkbox.CheckState;

/**
 * A checkbox tree of export fields under a root entry, with a Clear selection and a Refresh
 * button and a context menu. Checking an entry checks its subtree; its ancestors turn grayed when
 * only some of their children are checked. Subclasses say how the entries are labelled.
 */
public abstract class FieldTreeController {
    FieldTreeEntry root;
    final CheckboxTreeViewer treeViewer;
    final Button clearButton;
    final Button refreshButton;
    final Menu menu;
    final MenuItem clearItem;
    final MenuItem reloadItem;

    protected FieldTreeController(final Composite parent, final FieldTreeEntry root) {
        this.root = root;
        final Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayout(new GridLayout(2, false));

        this.treeViewer = new CheckboxTreeViewer(composite, SWT.BORDER | SWT.MULTI);
        this.treeViewer.getTree().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
        final FieldTreeContentProvider contentProvider = new FieldTreeContentProvider();
        this.treeViewer.setContentProvider(contentProvider);
        this.treeViewer.setCheckStateProvider(contentProvider);
        this.treeViewer.setLabelProvider(this.createLabelProvider());
        this.treeViewer.addCheckStateListener(event -> {
            setChecked((FieldTreeEntry)event.getElement(), event.getChecked());
            this.refresh();
        });
        this.treeViewer.addTreeListener(new ITreeViewerListener() {
            public void treeExpanded(final TreeExpansionEvent event) {
                ((FieldTreeEntry)event.getElement()).setExpanded(true);
            }

            public void treeCollapsed(final TreeExpansionEvent event) {
                ((FieldTreeEntry)event.getElement()).setExpanded(false);
            }
        });

        this.clearButton = new Button(composite, SWT.PUSH);
        this.clearButton.setText("Clear selection");
        this.clearButton.addSelectionListener(new ClearSelectionListener(this));
        this.refreshButton = new Button(composite, SWT.PUSH);
        this.refreshButton.setText("Refresh");
        this.refreshButton.addSelectionListener(new RefreshSelectionListener(this));

        this.menu = new Menu(this.treeViewer.getTree());
        this.clearItem = new MenuItem(this.menu, SWT.PUSH);
        this.clearItem.setText("Clear selection");
        this.clearItem.addSelectionListener(new ClearSelectionListener(this));
        this.reloadItem = new MenuItem(this.menu, SWT.PUSH);
        this.reloadItem.setText("Reload");
        this.reloadItem.addSelectionListener(new RefreshAfterSelectionListener(this));
        this.menu.addMenuListener(new MenuShownListener(this));
        this.treeViewer.getTree().setMenu(this.menu);

        this.updateView();
    }

    protected abstract IBaseLabelProvider createLabelProvider();

    public FieldTreeEntry getRoot() {
        return this.root;
    }

    /**
     * Unchecks every entry.
     */
    public void clearSelection() {
        for (final FieldTreeEntry entry : (List<FieldTreeEntry>)this.root.getAllDescendants()) {
            entry.setCheckState(CheckState.UNCHECKED);
        }
        this.refresh();
    }

    /**
     * Clear selection applies only while something is checked.
     */
    void updateMenu() {
        this.clearItem.setEnabled(((List<FieldTreeEntry>)this.root.getAllDescendants()).stream().anyMatch(entry -> entry.getCheckState() != CheckState.UNCHECKED));
    }

    /**
     * The tree in its map form, which restoreState takes back.
     */
    public Map saveState() {
        return this.root.toMap();
    }

    /**
     * Replaces the tree with the one the state holds; a state that does not load (see
     * FieldTreeEntry.createFromMap) leaves the tree as it is. The view shows it after updateView.
     */
    public void restoreState(final Map state) {
        final FieldTreeEntry restored = FieldTreeEntry.createFromMap(state);
        if (null != restored) {
            this.root = restored;
        }
    }

    /**
     * Shows the current tree, expanded where its entries say so.
     */
    public void updateView() {
        this.treeViewer.setInput(this.root);
        this.treeViewer.setExpandedElements(((List<FieldTreeEntry>)this.root.getAllDescendants()).stream().filter(FieldTreeEntry::isExpanded).toArray());
    }

    /**
     * Redraws the entries and their check states from the tree.
     */
    public void refresh() {
        this.treeViewer.refresh();
    }

    /**
     * Checks or unchecks the entry with its subtree, then sets each ancestor from its children:
     * checked when all are checked, unchecked when none is, grayed otherwise.
     */
    static void setChecked(final FieldTreeEntry entry, final boolean checked) {
        final CheckState state = checked ? CheckState.CHECKED : CheckState.UNCHECKED;
        entry.setCheckState(state);
        for (final FieldTreeEntry descendant : (List<FieldTreeEntry>)entry.getAllDescendants()) {
            descendant.setCheckState(state);
        }
        updateAncestors(entry.getParent());
    }

    /**
     * Sets the entry and each of its ancestors from their children: checked when all are checked,
     * unchecked when none is, grayed otherwise.
     */
    static void updateAncestors(final FieldTreeEntry entry) {
        for (FieldTreeEntry parent = entry; null != parent; parent = parent.getParent()) {
            final List<FieldTreeEntry> children = parent.getChildren();
            if (children.stream().allMatch(child -> child.getCheckState() == CheckState.CHECKED)) {
                parent.setCheckState(CheckState.CHECKED);
            }
            else if (children.stream().allMatch(child -> child.getCheckState() == CheckState.UNCHECKED)) {
                parent.setCheckState(CheckState.UNCHECKED);
            }
            else {
                parent.setCheckState(CheckState.GRAYED);
            }
        }
    }
}
