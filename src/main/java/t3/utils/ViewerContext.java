package t3.utils;

import org.eclipse.swt.widgets.Composite;

import t3.dataman.gui.rules.model.RuleItem;

/**
 * Shows rule items on a composite through a CompositeRuleAdapter and keeps the one the user
 * selected.
 */
public class ViewerContext {

    private final CompositeRuleAdapter adapter;
    private RuleItem selectedRule;

    public ViewerContext(Composite composite) {
        this.adapter = new CompositeRuleAdapter(this, composite);
    }

    public void setRules(RuleItem[] rules) {
        adapter.setRules(rules);
    }

    public RuleItem getSelectedRule() {
        return selectedRule;
    }

    void setSelectedRule(RuleItem rule) {
        this.selectedRule = rule;
    }
}
