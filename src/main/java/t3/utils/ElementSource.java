/*
 * Builds a single-selection, bordered tree viewer on the parent. setElements supplies a
 * TreeElement array, ElementTreeContentProvider gives the tree structure, and each node is
 * labelled by its name.
 */
package t3.utils;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * A tree viewer of TreeElements, each shown by its name.
 */
public class ElementSource {

    private final TreeViewer viewer;

    public ElementSource(Composite parent) {
        this.viewer = new TreeViewer(parent, SWT.SINGLE | SWT.BORDER);
        this.viewer.setContentProvider(new ElementTreeContentProvider(this));
        this.viewer.setLabelProvider(new LabelProvider() {
            @Override
            public String getText(Object element) {
                // Casts without a check, so every element the content provider yields must be a
                // TreeElement.
                return ((TreeElement) element).getName();
            }
        });
    }

    public void setElements(TreeElement[] elements) {
        viewer.setInput(elements);
    }
}
