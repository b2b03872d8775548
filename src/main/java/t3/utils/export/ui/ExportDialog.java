/*
 * Lets the user choose the fields of a SQL export. Every change (check, add, delete, move, sort,
 * rename) is made on the entries themselves and then pushed to the viewer with refresh or update.
 * Check changes go through FieldTreeController.setChecked or updateAncestors, so the check states
 * of parents follow their children. The stored selection is filled only by refreshSelection, and
 * canDelete reads it. updateState needs the OK button, so it can run only once
 * createButtonsForButtonBar has made that button.
 */
package t3.utils.export.ui;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ColumnViewerEditor;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationListener;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationStrategy;
import org.eclipse.jface.viewers.ColumnViewerEditorDeactivationEvent;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewerEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;

import t3.utils.docsview.tableview.SortOrder;
import t3.utils.document.FieldNode;
import t3.utils.document.FieldType;
import t3.utils.gui.ActionItem;

/**
 * Chooses the fields of a SQL export: a checkbox tree of the SqlFieldEntry children of a root
 * entry, sortable by name, with a context menu to add custom fields (renamed in place, by
 * double click too), delete them, move, expand and collapse entries. Export is enabled while a
 * field is checked; Options edits the export options the dialog was given.
 */
public class ExportDialog extends Dialog {
    /**
     * Ids for the two extra buttons sit above CLIENT_ID, so they cannot clash with the standard OK
     * and Cancel ids.
     */
    static final int RESET_ID = IDialogConstants.CLIENT_ID + 1;
    static final int OPTIONS_ID = IDialogConstants.CLIENT_ID + 2;

    final FieldTreeEntry rootEntry;
    final ExportOptions.Options options;
    CheckboxTreeViewer treeViewer;
    Combo sortOrderCombo;
    /**
     * Set by the activation listener in createNameEditor: true from just before the name editor
     * opens until just after it closes.
     */
    boolean editing;
    /**
     * The selection as last taken by refreshSelection; it is null until then, and canDelete treats
     * null as nothing selected.
     */
    private IStructuredSelection selection;

    public ExportDialog(final Shell parentShell, final FieldTreeEntry rootEntry, final ExportOptions.Options options) {
        super(parentShell);
        this.rootEntry = rootEntry;
        this.options = options;
    }

    protected void configureShell(final Shell shell) {
        super.configureShell(shell);
        shell.setText("Export");
    }

    protected boolean isResizable() {
        return true;
    }

    protected Control createDialogArea(final Composite parent) {
        final Composite area = (Composite)super.createDialogArea(parent);
        // Two columns: the sort label and combo share the first row, and the tree spans both
        // columns below them.
        area.setLayout(new GridLayout(2, false));

        new Label(area, SWT.NONE).setText("Sort order:");
        this.sortOrderCombo = new Combo(area, SWT.READ_ONLY);
        // The combo lists SortOrder names in declaration order, so each item's index equals its
        // constant's ordinal; setSortOrder relies on this when it selects by ordinal.
        for (final SortOrder order : SortOrder.values()) {
            this.sortOrderCombo.add(order.name());
        }
        // The first item is shown as selected, but the tree is not sorted until setSortOrder runs.
        this.sortOrderCombo.select(0);
        this.sortOrderCombo.addSelectionListener(new SortOrderSelectionListener(this));

        this.treeViewer = new CheckboxTreeViewer(area, SWT.BORDER | SWT.MULTI);
        final GridData treeData = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
        // The hints give the tree a starting size of 350 by 300 pixels; with fill and grab set, it
        // still grows with the dialog.
        treeData.widthHint = 350;
        treeData.heightHint = 300;
        this.treeViewer.getTree().setLayoutData(treeData);
        // One provider serves both the content and the check states, so each box reflects the
        // entry's own CheckState.
        final FieldTreeContentProvider contentProvider = new FieldTreeContentProvider();
        this.treeViewer.setContentProvider(contentProvider);
        this.treeViewer.setCheckStateProvider(contentProvider);
        this.treeViewer.setLabelProvider(new LabelProvider() {
            public String getText(final Object element) {
                return ((FieldTreeEntry)element).getDisplayName();
            }
        });
        // The entries, not the viewer, own the check state: setChecked writes the entry, its
        // subtree and its ancestors, and refresh redraws all of them from the entries.
        this.treeViewer.addCheckStateListener(event -> {
            FieldTreeController.setChecked((FieldTreeEntry)event.getElement(), event.getChecked());
            this.treeViewer.refresh();
        });
        // A check is a selection event of the tree too, so this runs after the check is stored.
        this.treeViewer.getTree().addSelectionListener(new OwnerSelectionListener(this));
        this.createNameEditor();
        this.createMenu();
        // The root is the input, but the content provider shows only its children, so the root
        // itself has no row.
        this.treeViewer.setInput(this.rootEntry);
        return area;
    }

    /**
     * Custom fields are renamed in place. An empty name, or one a sibling has, keeps the old name;
     * a new name also becomes the column name, as the field's path.
     */
    private void createNameEditor() {
        // The single property "name" ties the one text cell editor to the cell modifier; with only
        // one column, the modifier ignores the property.
        this.treeViewer.setColumnProperties(new String[] { "name" });
        this.treeViewer.setCellEditors(new CellEditor[] { new TextCellEditor(this.treeViewer.getTree()) });
        this.treeViewer.setCellModifier(new ICellModifier() {
            public boolean canModify(final Object element, final String property) {
                // Only custom entries can be edited; for any other entry, no editor opens.
                return ((FieldTreeEntry)element).isCustom();
            }

            public Object getValue(final Object element, final String property) {
                return ((FieldTreeEntry)element).getFieldName();
            }

            public void modify(final Object element, final String property, final Object value) {
                // modify is handed the tree Item rather than the entry, so the entry is read from
                // the item's data.
                final FieldTreeEntry entry = (FieldTreeEntry)((Item)element).getData();
                final String name = (String)value;
                // A rejected name leaves the entry unchanged, but the edit still ends. For
                // example, renaming newField to the name of an existing sibling does nothing.
                if (name.isEmpty() || null != entry.getParent().findChild(name)) {
                    return;
                }
                entry.setFieldName(name);
                // The column name is reset to the entry's new path, so any earlier column name is
                // replaced.
                if (entry instanceof SqlFieldEntry) {
                    ((SqlFieldEntry)entry).setColumnName(entry.getPath());
                }
                // update redraws only this entry's label, since the tree structure has not
                // changed.
                ExportDialog.this.treeViewer.update(entry, null);
            }
        });
        // The editor opens only on a double click on a selected entry or a call from code such as
        // editElement in addField; a single click just selects.
        TreeViewerEditor.create(this.treeViewer, new ColumnViewerEditorActivationStrategy(this.treeViewer) {
            protected boolean isEditorActivationEvent(final ColumnViewerEditorActivationEvent event) {
                return event.eventType == ColumnViewerEditorActivationEvent.PROGRAMMATIC || event.eventType == ColumnViewerEditorActivationEvent.MOUSE_DOUBLE_CLICK_SELECTION;
            }
        }, ColumnViewerEditor.DEFAULT);
        this.treeViewer.getColumnViewerEditor().addEditorActivationListener(new ColumnViewerEditorActivationListener() {
            public void beforeEditorActivated(final ColumnViewerEditorActivationEvent event) {
                // The flag is raised before the editor opens and lowered only after it closes, so
                // it stays true while the value is being applied.
                ExportDialog.this.editing = true;
            }

            public void afterEditorActivated(final ColumnViewerEditorActivationEvent event) {
            }

            public void beforeEditorDeactivated(final ColumnViewerEditorDeactivationEvent event) {
            }

            public void afterEditorDeactivated(final ColumnViewerEditorDeactivationEvent event) {
                ExportDialog.this.editing = false;
            }
        });
    }

    private void createMenu() {
        // MenuEnableListener is handed all six items and is called as the menu is shown or hidden.
        // Each action works on the viewer's live selection at the time it runs.
        final Menu menu = new Menu(this.treeViewer.getTree());
        final ActionItem addItem = new ActionItem(menu, "Add", this::addField);
        final ActionItem deleteItem = new ActionItem(menu, "Delete", this::deleteSelected);
        final ActionItem moveUpItem = new ActionItem(menu, "Move up", () -> this.moveSelected(-1));
        final ActionItem moveDownItem = new ActionItem(menu, "Move down", () -> this.moveSelected(1));
        // Expand and collapse act on the whole subtree of each selected entry (ALL_LEVELS).
        final ActionItem expandItem = new ActionItem(menu, "Expand", () -> this.selectedEntries().forEach(entry -> this.treeViewer.expandToLevel(entry, AbstractTreeViewer.ALL_LEVELS)));
        final ActionItem collapseItem = new ActionItem(menu, "Collapse", () -> this.selectedEntries().forEach(entry -> this.treeViewer.collapseToLevel(entry, AbstractTreeViewer.ALL_LEVELS)));
        menu.addMenuListener(new MenuEnableListener(this, addItem, deleteItem, moveUpItem, moveDownItem, expandItem, collapseItem));
        this.treeViewer.getTree().setMenu(menu);
    }

    protected void createButtonsForButtonBar(final Composite parent) {
        // Options and Reset are handled by their own listeners; their ids are neither OK nor
        // Cancel, so Dialog.buttonPressed does not close the dialog for them.
        final Button optionsButton = this.createButton(parent, OPTIONS_ID, "Options...", false);
        optionsButton.addSelectionListener(new ShowOptionsListener(this));
        final Button resetButton = this.createButton(parent, RESET_ID, "Reset", false);
        resetButton.addSelectionListener(new ResetSelectionListener(this));
        // Export is the default button and closes the dialog with the OK code.
        this.createButton(parent, IDialogConstants.OK_ID, "Export", true);
        this.createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        // updateState runs here, once the OK button exists, because it looks the button up with
        // getButton, which gives null for a button not yet made.
        this.updateState();
    }

    /**
     * Takes the tree's current selection, which getStructuredSelection then answers.
     */
    void refreshSelection() {
        this.selection = this.treeViewer.getStructuredSelection();
    }

    IStructuredSelection getStructuredSelection() {
        return this.selection;
    }

    /**
     * Only custom fields can be deleted, and only when all the selected entries are custom.
     */
    boolean canDelete() {
        // allMatch is true on an empty stream, hence the explicit emptiness test. Emptiness is
        // read from the stored selection but the custom test from the live one, so
        // refreshSelection must run first for the two to agree.
        return null != this.selection && !this.selection.isEmpty() && this.selectedEntries().stream().allMatch(FieldTreeEntry::isCustom);
    }

    /**
     * Export is enabled while at least one field is checked.
     */
    void updateState() {
        this.getButton(IDialogConstants.OK_ID).setEnabled(!this.rootEntry.getCheckedLeaves().isEmpty());
    }

    void showOptions() {
        // The options dialog blocks until it is closed and edits the same Options object in place,
        // so no result needs to be read back.
        new ExportOptions(this.getShell(), this.options).open();
    }

    /**
     * Sorts every level of the tree by field name, ignoring case; NONE leaves the order as it is.
     * The root must be a SqlFieldEntry.
     */
    void setSortOrder(final SortOrder sortOrder) {
        // The combo is also selected by ordinal, so a call from code keeps the combo in step with
        // the order shown.
        this.sortOrderCombo.select(sortOrder.ordinal());
        if (sortOrder != SortOrder.NONE) {
            // For example, amount, Body and city sort in that order, ignoring case; DESCENDING
            // reverses it to city, Body, amount.
            final Comparator<FieldTreeEntry> byName = Comparator.comparing(FieldTreeEntry::getFieldName, String.CASE_INSENSITIVE_ORDER);
            ((SqlFieldEntry)this.rootEntry).sortChildren(sortOrder == SortOrder.DESCENDING ? byName.reversed() : byName);
        }
        this.treeViewer.refresh();
    }

    private List<FieldTreeEntry> selectedEntries() {
        // The viewer's live selection, unlike getStructuredSelection of this class, which returns
        // the stored one.
        return this.treeViewer.getStructuredSelection().toList();
    }

    /**
     * Adds a checked custom field, named newField (then newField1, ...), under the first selected
     * entry, or at the top with nothing selected, and starts renaming it.
     */
    private void addField() {
        final List<FieldTreeEntry> selected = this.selectedEntries();
        final FieldTreeEntry parent = selected.isEmpty() ? this.rootEntry : selected.get(0);
        String name = "newField";
        // The loop tries newField, newField1, newField2 and so on until the parent has no child of
        // that name; with newField and newField1 present, it picks newField2.
        for (int i = 1; null != parent.findChild(name); i++) {
            name = "newField" + i;
        }
        // New fields are string fields and are marked custom, so they can be renamed and deleted.
        final SqlFieldEntry entry = new SqlFieldEntry(new FieldNode(name, FieldType.STRING), true);
        parent.addChild(entry);
        // The column name is set only after addChild, because the path depends on the parent.
        entry.setColumnName(entry.getPath());
        // setChecked also recomputes the parent chain, so an unchecked parent turns grayed or
        // checked.
        FieldTreeController.setChecked(entry, true);
        // The entry needs a tree item before it can be revealed, selected and edited, hence
        // refresh first.
        this.treeViewer.refresh();
        this.treeViewer.reveal(entry);
        this.treeViewer.setSelection(new StructuredSelection(entry));
        this.updateState();
        // editElement starts the rename at once, through the PROGRAMMATIC activation that
        // createNameEditor allows.
        this.treeViewer.editElement(entry, 0);
    }

    private void deleteSelected() {
        for (final FieldTreeEntry entry : this.selectedEntries()) {
            // The parent is read before detach because updateAncestors must recompute the place
            // the entry left. For example, removing a parent's last checked child unchecks that
            // parent.
            final FieldTreeEntry parent = entry.getParent();
            entry.detach();
            FieldTreeController.updateAncestors(parent);
        }
        this.treeViewer.refresh();
        this.updateState();
    }

    /**
     * Moves the selected siblings of the first selected entry one place up (step -1) or down
     * (step 1), the nearest to that end first so that a block of siblings moves as one.
     */
    private void moveSelected(final int step) {
        // The selection is kept so the same entries can be selected again after refresh.
        final IStructuredSelection moved = this.treeViewer.getStructuredSelection();
        // Only selected siblings of the first selected entry move; entries selected under other
        // parents stay where they are.
        final FieldTreeEntry parent = ((FieldTreeEntry)moved.getFirstElement()).getParent();
        final List<FieldTreeEntry> children = parent.getChildren();
        final List<FieldTreeEntry> entries = new ArrayList<>();
        for (final FieldTreeEntry entry : this.selectedEntries()) {
            if (entry.getParent() == parent) {
                entries.add(entry);
            }
        }
        // The key step * -index puts the lowest index first for step -1 and the highest first for
        // step 1. For example, with siblings a, b, c, d and b, c moved down, c swaps with d, then
        // b swaps with c, giving a, d, b, c.
        entries.sort(Comparator.comparingInt(entry -> step * -children.indexOf(entry)));
        for (final FieldTreeEntry entry : entries) {
            final int index = children.indexOf(entry);
            // A swap that would leave the list is skipped, so an entry already at index 0 does not
            // move up.
            if (index + step >= 0 && index + step < children.size()) {
                children.set(index, children.get(index + step));
                children.set(index + step, entry);
            }
        }
        this.treeViewer.refresh();
        this.treeViewer.setSelection(moved);
    }
}
