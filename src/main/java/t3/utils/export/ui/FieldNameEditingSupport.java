/*
 * Lets custom SQL fields be renamed inline in the mapping editor's tree. Creating an editor sets
 * the owner's editing flag, and setValue applies the text, clears that flag and passes the root
 * entry to the owner's change callback. An empty name deletes the field, a name already held by a
 * sibling is refused, and any other name renames it.
 */
package t3.utils.export.ui;

import java.util.List;

import com.google.common.base.Strings;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;

import t3.utils.gui.dialogs.MessageDialogs;

class FieldNameEditingSupport extends EditingSupport {
    final CheckboxTreeViewer treeViewer;
    final Composite parentShell;
    final MappingEditor owner;

    FieldNameEditingSupport(final MappingEditor owner, final ColumnViewer viewer, final CheckboxTreeViewer treeViewer, final Composite parentShell) {
        super(viewer);
        this.owner = owner;
        this.treeViewer = treeViewer;
        this.parentShell = parentShell;
    }

    protected TextCellEditor createTextEditor(final Object element) {
        // Set for every editor created and cleared only at the end of setValue.
        this.owner.editing = true;
        final InlineTextCellEditor textEditor = new InlineTextCellEditor(this.owner, this.treeViewer.getTree());
        textEditor.addListener(new EditEventListener(this, element));
        return textEditor;
    }

    /**
     * Only entries flagged custom can be renamed; every other element is read-only.
     */
    protected boolean canEdit(final Object element) {
        if (element instanceof SqlFieldEntry) {
            return ((SqlFieldEntry)element).isCustom();
        }
        return false;
    }

    protected Object getValue(final Object element) {
        if (element instanceof SqlFieldEntry) {
            return ((SqlFieldEntry)element).getFieldName();
        }
        return null;
    }

    protected void setValue(final Object element, final Object value) {
        if (!(element instanceof SqlFieldEntry)) {
            return;
        }
        final SqlFieldEntry entry = (SqlFieldEntry)element;
        // An empty name deletes the field: it is detached, dropped from the viewer and the tree is
        // redrawn from the root.
        if (Strings.isNullOrEmpty((String)value)) {
            entry.detach();
            this.treeViewer.remove(element);
            this.owner.refreshTree(this.owner.rootEntry);
        }
        else {
            boolean repaint = false;
            // Finds a sibling already named like the new text, so the parent must be a
            // SqlFieldEntry; if that sibling is the entry itself the name is unchanged and nothing
            // is updated.
            final SqlFieldEntry child = (SqlFieldEntry)((List<FieldTreeEntry>)((SqlFieldEntry)entry.getParent()).getChildren()).stream().filter(sibling -> sibling.getFieldName().equals(value)).findFirst().orElse(null);
            if (null != child) {
                repaint = true;
                // Another sibling holds the name, so the edited entry is removed rather than
                // duplicated.
                if (!child.equals(element)) {
                    MessageDialogs.showMessage(this.parentShell.getShell(), "A field with that name already exists", "A field with that name already exists.");
                    this.treeViewer.remove(element);
                    entry.detach();
                }
            }
            if (!repaint) {
                entry.setFieldName(value.toString());
                // The column name tracks the new path, e.g. renaming b under top-level a to c
                // gives a.c.
                entry.setColumnName(entry.getPath());
                this.treeViewer.update(element, null);
            }
        }
        this.owner.changeCallback.accept(this.owner.rootEntry);
        this.owner.editing = false;
    }

    protected CellEditor getCellEditor(final Object element) {
        return this.createTextEditor(element);
    }
}
