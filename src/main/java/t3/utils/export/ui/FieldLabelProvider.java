/*
 * Supplies the column-name text for the mapping editor's tree: leaf SqlFieldEntry rows show their
 * mapped column name, while rows with children and non-SQL elements show nothing.
 */
package t3.utils.export.ui;

import org.eclipse.jface.viewers.ColumnLabelProvider;

class FieldLabelProvider extends ColumnLabelProvider {
    final MappingEditor owner;

    FieldLabelProvider(final MappingEditor owner) {
        this.owner = owner;
    }

    public String getText(final Object element) {
        if (element instanceof SqlFieldEntry) {
            final SqlFieldEntry entry = (SqlFieldEntry)element;
            if (entry.hasChildren()) {
                return "";
            }
            return entry.getColumnName();
        }
        return "";
    }
}
