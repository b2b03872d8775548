/*
 * Wraps a ShellScriptJobUnit as a table row with a changeable index and a tab item, and answers
 * every UnitDisplay query from the unit's label, source or target.
 */
package t3.dataman.gui.model;

import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.custom.CTabItem;

public class IndexedUnitRow implements UnitDisplay {
	// Field names are looked up by ShellScriptJob.registerConverters.
	private int Za;
	private ShellScriptJobUnit VF;
	private CTabItem Zb;
	
	/**
	 * The tab item stays null until setTabItem is called.
	 */
	public IndexedUnitRow(int index, ShellScriptJobUnit unit) {
		this.Za = index;
		this.VF = unit;
	}
	
	@Override
	public String getTitle() {
		return VF.getLabel().getFullLabel();
	}
	
	@Override
	public StyledString getStyledText() {
		return VF.getSource().getStyledLabel();
	}
	
	@Override
	public String getText() {
		// There are three cases: no target gives an empty cell, an invalid target shows the path
		// text that was kept for it, and a valid target shows its display string.
		if(VF.getTarget() == null)
			return "";
		else if (!VF.getTarget().isValid())
			return VF.getTarget().getInvalidPath();
		else
			return VF.getTarget().toDisplayString();
	}
	
	@Override
	public String getToolTipText() {
		return VF.getLabel().getFullLabel();
	}
	
	public int getIndex() {
		return Za;
	}
	
	public CTabItem getTabItem() {
		return Zb;
	}
	
	public void setIndex(int index) {
		this.Za = index;
	}
	
	public void setTabItem(CTabItem tabItem) {
		this.Zb = tabItem;
	}
	
	public ShellScriptJobUnit getUnit() {
		return VF;
	}
}
