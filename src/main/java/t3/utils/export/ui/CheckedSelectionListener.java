/*
 * Mirrors the check button into the export options: each selection event copies the button's
 * current state into options.checked.
 */
package t3.utils.export.ui;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class CheckedSelectionListener extends SelectionAdapter {
    final ExportOptions owner;

    CheckedSelectionListener(final ExportOptions owner) {
        this.owner = owner;
    }

    public void widgetSelected(final SelectionEvent e) {
        this.owner.options.checked = this.owner.checkButton.getSelection();
    }
}
