/*
 * Row contract for unit tables: a title, plain text, a tooltip and styled text.
 */
package t3.dataman.gui.model;

import org.eclipse.jface.viewers.StyledString;

public interface UnitDisplay {
	String getTitle();
	String getText();
	String getToolTipText();
	StyledString getStyledText();
}
