/*
 * Makes the export dialog recompute its state on selection, the same call OwnerSelectionListener
 * makes; the event is ignored.
 */
package t3.utils.export.ui;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class ResetSelectionListener extends SelectionAdapter {
    final ExportDialog owner;

    ResetSelectionListener(final ExportDialog owner) {
        this.owner = owner;
    }

    public void widgetSelected(final SelectionEvent e) {
        this.owner.updateState();
    }
}
