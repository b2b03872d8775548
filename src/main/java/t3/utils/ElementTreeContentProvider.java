/*
 * Feeds a JFace tree viewer a flat list: the input is cast to a TreeElement array and shown as the
 * top-level elements, and no element has children or a parent.
 */
package t3.utils;

import java.util.Objects;

import org.eclipse.jface.viewers.ITreeContentProvider;

class ElementTreeContentProvider implements ITreeContentProvider {

    final ElementSource source;

    ElementTreeContentProvider(ElementSource source) {
        this.source = source;
    }

    @Override
    public Object[] getElements(Object inputElement) {
        // A null input gives an empty array instead of null.
        return Objects.requireNonNullElseGet((TreeElement[]) inputElement, () -> new Object[0]);
    }

    @Override
    public Object[] getChildren(Object parentElement) {
        return new Object[0];
    }

    @Override
    public Object getParent(Object element) {
        return null;
    }

    @Override
    public boolean hasChildren(Object element) {
        return false;
    }
}
