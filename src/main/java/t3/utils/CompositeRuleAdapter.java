/*
 * Specializes SelectionRuleAdapter for one composite and viewer context, which it keeps in its own
 * package-visible fields as well as passing them to the superclass.
 */
package t3.utils;

import org.eclipse.swt.widgets.Composite;

import t3.dataman.gui.rules.model.RuleItem;

/**
 * Labels each {@link RuleItem} with its display text.
 */
class CompositeRuleAdapter extends SelectionRuleAdapter {

    final Composite composite;
    final ViewerContext owner;

    CompositeRuleAdapter(ViewerContext owner, Composite composite) {
        super(owner, composite);
        this.owner = owner;
        this.composite = composite;
    }

    @Override
    public String getLabel(RuleItem rule) {
        return rule.getDisplayText();
    }
}
