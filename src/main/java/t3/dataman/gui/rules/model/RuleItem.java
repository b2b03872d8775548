package t3.dataman.gui.rules.model;

/**
 * A rule as listed for selection, shown by its display text.
 */
public class RuleItem {
	private final String displayText;

	public RuleItem(String displayText) {
		this.displayText = displayText;
	}

	public String getDisplayText() {
		return displayText;
	}
}
