package t3.utils.export.ui;

import org.eclipse.jface.viewers.ICheckStateProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;

import t3.dataman.gui.checkbox.CheckState;

/**
 * Shows the children of a FieldTreeEntry input, the input itself not included, and their check
 * states (a GRAYED entry shows checked and grayed).
 */
class FieldTreeContentProvider implements ITreeContentProvider, ICheckStateProvider {

    public Object[] getElements(final Object input) {
        return ((FieldTreeEntry)input).getChildren().toArray();
    }

    public Object[] getChildren(final Object element) {
        return ((FieldTreeEntry)element).getChildren().toArray();
    }

    public Object getParent(final Object element) {
        return ((FieldTreeEntry)element).getParent();
    }

    public boolean hasChildren(final Object element) {
        return ((FieldTreeEntry)element).hasChildren();
    }

    public boolean isChecked(final Object element) {
        return ((FieldTreeEntry)element).getCheckState() != CheckState.UNCHECKED;
    }

    public boolean isGrayed(final Object element) {
        return ((FieldTreeEntry)element).getCheckState() == CheckState.GRAYED;
    }
}
