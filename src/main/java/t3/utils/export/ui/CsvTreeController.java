package t3.utils.export.ui;

import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.swt.widgets.Composite;

/**
 * The field tree of a CSV export: CsvFieldEntry children of a root entry, shown by their display
 * names.
 */
public class CsvTreeController extends FieldTreeController {

    public CsvTreeController(final Composite parent, final CsvFieldEntry root) {
        super(parent, root);
    }

    protected IBaseLabelProvider createLabelProvider() {
        return new CsvFieldLabelProvider(this);
    }
}
