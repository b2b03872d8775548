/*
 * Fills the target path column by casting each element to UnitDisplay and returning its getText
 * result, keeping the default foreground colour.
 */
package t3.dataman.gui.labels;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Color;

import t3.dataman.gui.model.UnitDisplay;

public class TargetPathLabelProvider extends ColumnLabelProvider {
	@Override
	public String getText(Object element) {
		UnitDisplay row = (UnitDisplay) element;
		return row.getText();
	}
	
	@Override
	public Color getForeground(Object element) {
		return super.getForeground(element);
	}
}
