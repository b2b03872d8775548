/*
 * Opens the export dialog's options through showOptions whenever the attached widget is selected;
 * the event is not inspected.
 */
package t3.utils.export.ui;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class ShowOptionsListener extends SelectionAdapter {
    final ExportDialog owner;

    ShowOptionsListener(final ExportDialog owner) {
        this.owner = owner;
    }

    public void widgetSelected(final SelectionEvent e) {
        this.owner.showOptions();
    }
}
