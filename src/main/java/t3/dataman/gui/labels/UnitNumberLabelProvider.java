/*
 * Renders the row number column, where only IndexedUnitRow elements get text: their index in
 * decimal.
 */
package t3.dataman.gui.labels;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Color;

import t3.dataman.gui.model.IndexedUnitRow;
import t3.dataman.gui.model.UnitDisplay;

public class UnitNumberLabelProvider extends ColumnLabelProvider {
	@Override
	public String getText(Object element) {
		UnitDisplay row = (UnitDisplay) element;
		// Any other UnitDisplay row returns null, so its cell shows no number, while a row with
		// index 7 shows "7".
		if (row instanceof IndexedUnitRow) {
			IndexedUnitRow unit = (IndexedUnitRow) row;
			return Integer.toString(unit.getIndex());
			 
		} else return null;
	}
	
	@Override
	public Color getForeground(Object element) {
		return super.getForeground(element);
	}
}
