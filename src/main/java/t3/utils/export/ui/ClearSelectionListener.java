/*
 * Forwards a selection event from its widget to FieldTreeController.clearSelection; the event
 * itself is ignored, so any selection triggers the clear.
 */
package t3.utils.export.ui;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class ClearSelectionListener extends SelectionAdapter {
    final FieldTreeController owner;

    ClearSelectionListener(final FieldTreeController owner) {
        this.owner = owner;
    }

    public void widgetSelected(final SelectionEvent e) {
        this.owner.clearSelection();
    }
}
