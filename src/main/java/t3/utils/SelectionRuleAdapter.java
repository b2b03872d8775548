/*
 * Puts a single-selection, scrolling list of RuleItems on a composite. setRules sets the array
 * shown, and subclasses choose each label through getLabel. Every selection change passes the
 * first selected item to the owning ViewerContext.
 */
package t3.utils;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

import t3.dataman.gui.rules.model.RuleItem;

/**
 * Shows rule items on a composite for the user to select, each labelled by {@link #getLabel}. The
 * selected rule is handed to the owner.
 */
abstract class SelectionRuleAdapter {

    private final ViewerContext owner;
    private final ListViewer viewer;

    SelectionRuleAdapter(ViewerContext owner, Composite composite) {
        this.owner = owner;
        this.viewer = new ListViewer(composite, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
        this.viewer.setContentProvider(ArrayContentProvider.getInstance());
        this.viewer.setLabelProvider(new LabelProvider() {
            @Override
            public String getText(Object element) {
                return getLabel((RuleItem) element);
            }
        });
        // A cleared selection makes getFirstElement return null, so the owner's selected rule
        // becomes null.
        this.viewer.addSelectionChangedListener(event -> this.owner
                .setSelectedRule((RuleItem) ((IStructuredSelection) event.getSelection()).getFirstElement()));
    }

    /**
     * Called by the label provider for each shown item; it returns the text displayed for that
     * rule.
     */
    public abstract String getLabel(RuleItem rule);

    void setRules(RuleItem[] rules) {
        viewer.setInput(rules);
    }
}
