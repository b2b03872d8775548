/*
 * On selection, saves the controller's state and immediately restores it, then updates the view;
 * the save comes first because its result is what gets restored.
 */
package t3.utils.export.ui;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class RefreshAfterSelectionListener extends SelectionAdapter {
    final FieldTreeController owner;

    RefreshAfterSelectionListener(final FieldTreeController owner) {
        this.owner = owner;
    }

    public void widgetSelected(final SelectionEvent e) {
        this.owner.restoreState(this.owner.saveState());
        this.owner.updateView();
    }
}
