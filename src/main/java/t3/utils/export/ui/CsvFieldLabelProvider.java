/*
 * Supplies tree labels for CSV field entries: a CsvFieldEntry shows its display name, and any
 * other element gets an empty string.
 */
package t3.utils.export.ui;

import t3.utils.docsview.DocsLabelProvider;

class CsvFieldLabelProvider extends DocsLabelProvider {
    final CsvTreeController owner;

    CsvFieldLabelProvider(final CsvTreeController owner) {
        this.owner = owner;
    }

    public String getText(final Object element) {
        if (element instanceof CsvFieldEntry) {
            return ((CsvFieldEntry)element).getDisplayName();
        }
        return "";
    }
}
