/*
 * Applies the sort order named by the combo's text; SortOrder.valueOf needs that text to match a
 * constant name exactly and throws IllegalArgumentException otherwise.
 */
package t3.utils.export.ui;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

import t3.utils.docsview.tableview.SortOrder;

class SortOrderSelectionListener extends SelectionAdapter {
    final ExportDialog owner;

    SortOrderSelectionListener(final ExportDialog owner) {
        this.owner = owner;
    }

    public void widgetSelected(final SelectionEvent e) {
        this.owner.setSortOrder(SortOrder.valueOf(this.owner.sortOrderCombo.getText()));
    }
}
