package t3.utils.docsview;

import org.eclipse.jface.viewers.ColumnLabelProvider;

/**
 * Base label provider of the document views; subclasses pick the text of their elements.
 */
public class DocsLabelProvider extends ColumnLabelProvider {
}
