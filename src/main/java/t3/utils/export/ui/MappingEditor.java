package t3.utils.export.ui;

import java.util.function.Consumer;

import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

import t3.dataman.gui.checkbox.CheckState;

/**
 * Edits the SQL mapping of an export: a checkbox tree of the SqlFieldEntry children of a root
 * entry, with the field name (editable for custom fields) and the column it maps to. Each change
 * passes the root entry to the change callback.
 */
public class MappingEditor {
    final SqlFieldEntry rootEntry;
    final Consumer changeCallback;
    final CheckboxTreeViewer treeViewer;
    boolean editing;

    public MappingEditor(final Composite parent, final SqlFieldEntry rootEntry, final Consumer changeCallback) {
        this.rootEntry = rootEntry;
        this.changeCallback = changeCallback;
        this.treeViewer = new CheckboxTreeViewer(parent, SWT.BORDER | SWT.FULL_SELECTION);
        this.treeViewer.getTree().setHeaderVisible(true);
        final FieldTreeContentProvider contentProvider = new FieldTreeContentProvider();
        this.treeViewer.setContentProvider(contentProvider);
        this.treeViewer.setCheckStateProvider(contentProvider);
        this.treeViewer.addCheckStateListener(event -> {
            ((FieldTreeEntry)event.getElement()).setCheckState(event.getChecked() ? CheckState.CHECKED : CheckState.UNCHECKED);
            this.changeCallback.accept(this.rootEntry);
        });

        final TreeViewerColumn fieldColumn = new TreeViewerColumn(this.treeViewer, SWT.LEFT);
        fieldColumn.getColumn().setText("Field");
        fieldColumn.getColumn().setWidth(200);
        fieldColumn.setLabelProvider(new ColumnLabelProvider() {
            public String getText(final Object element) {
                return ((FieldTreeEntry)element).getDisplayName();
            }
        });
        fieldColumn.setEditingSupport(new FieldNameEditingSupport(this, fieldColumn.getViewer(), this.treeViewer, parent));

        final TreeViewerColumn columnColumn = new TreeViewerColumn(this.treeViewer, SWT.LEFT);
        columnColumn.getColumn().setText("Column");
        columnColumn.getColumn().setWidth(200);
        columnColumn.setLabelProvider(new FieldLabelProvider(this));

        this.treeViewer.setInput(rootEntry);
    }

    /**
     * Updates the tree from the given entry down.
     */
    void refreshTree(final FieldTreeEntry entry) {
        this.treeViewer.refresh(entry);
    }
}
