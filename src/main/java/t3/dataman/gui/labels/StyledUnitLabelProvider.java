/*
 * Supplies a viewer column's styled text and tooltip by casting each row element to UnitDisplay
 * and asking it, leaving the foreground colour to the JFace default.
 */
package t3.dataman.gui.labels;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider.IStyledLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Color;

import t3.dataman.gui.model.UnitDisplay;

public class StyledUnitLabelProvider extends ColumnLabelProvider implements IStyledLabelProvider {
	
	@Override
	public String getToolTipText(Object element) {
		// An element that is not a UnitDisplay throws a ClassCastException here, and the tooltip
		// is exactly the unit's own tooltip text.
		UnitDisplay unit = (UnitDisplay) element;
		return unit.getToolTipText();
	}
	
	@Override
	public Color getForeground(Object element) {
		return super.getForeground(element);
	}
	
	@Override
	public StyledString getStyledText(Object element) {
		UnitDisplay unit = (UnitDisplay) element;
		return unit.getStyledText();
	}
	
}
