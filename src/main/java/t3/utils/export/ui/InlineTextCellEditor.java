package t3.utils.export.ui;

import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Tree;

/**
 * Text editor placed over a cell of the mapping editor's tree.
 */
class InlineTextCellEditor extends TextCellEditor {
    final MappingEditor owner;

    InlineTextCellEditor(final MappingEditor owner, final Tree tree) {
        super(tree);
        this.owner = owner;
    }
}
