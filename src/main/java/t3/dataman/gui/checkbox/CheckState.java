package t3.dataman.gui.checkbox;

/**
 * Check state of a node in a tri-state checkbox tree: GRAYED marks a parent whose children are
 * partly checked.
 */
public enum CheckState {
    CHECKED,
    UNCHECKED,
    GRAYED
}
