/*
 * Stores the combo's chosen export format in the options, clamping the index into the list; e.g.
 * no selection (-1) gives the first format, and index 5 with three formats gives the last.
 */
package t3.utils.export.ui;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

import t3.sqlnosql.SqlFormat;

class FormatSelectionListener extends SelectionAdapter {
    final ExportOptions owner;

    FormatSelectionListener(final ExportOptions owner) {
        this.owner = owner;
    }

    public void widgetSelected(final SelectionEvent e) {
        final int index = this.owner.formatCombo.getSelectionIndex();
        this.owner.options.format = SqlFormat.availableExportFormats().get(Math.max(0, Math.min(SqlFormat.availableExportFormats().size() - 1, index)));
    }
}
