/*
 * Triggers FieldTreeController.refresh on every selection of the attached widget; the event
 * contents are not read.
 */
package t3.utils.export.ui;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class RefreshSelectionListener extends SelectionAdapter {
    final FieldTreeController owner;

    RefreshSelectionListener(final FieldTreeController owner) {
        this.owner = owner;
    }

    public void widgetSelected(final SelectionEvent e) {
        this.owner.refresh();
    }
}
