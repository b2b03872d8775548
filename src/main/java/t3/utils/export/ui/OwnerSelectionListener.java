/*
 * Asks the export dialog to recompute its state whenever the attached widget is selected; the
 * event details are unused.
 */
package t3.utils.export.ui;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class OwnerSelectionListener extends SelectionAdapter {
    final ExportDialog owner;

    OwnerSelectionListener(final ExportDialog owner) {
        this.owner = owner;
    }

    public void widgetSelected(final SelectionEvent e) {
        this.owner.updateState();
    }
}
