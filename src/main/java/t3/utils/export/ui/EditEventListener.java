package t3.utils.export.ui;

import org.eclipse.jface.viewers.ICellEditorListener;

/**
 * Ends an edit of the field name. An applied value reaches the support through the viewer, which
 * saves it with setValue. A cancelled edit hands the element's unchanged name to setValue, so
 * the edit ends the same way: the editing flag drops, the callback runs, and an entry still
 * without a name is deleted.
 */
class EditEventListener implements ICellEditorListener {
    final FieldNameEditingSupport support;
    final Object element;

    EditEventListener(final FieldNameEditingSupport support, final Object element) {
        this.support = support;
        this.element = element;
    }

    public void applyEditorValue() {
    }

    public void cancelEditor() {
        this.support.setValue(this.element, this.support.getValue(this.element));
    }

    public void editorValueChanged(final boolean oldValidState, final boolean newValidState) {
    }
}
