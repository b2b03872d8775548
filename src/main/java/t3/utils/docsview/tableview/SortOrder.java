package t3.utils.docsview.tableview;

/**
 * The orders a view can sort by: NONE keeps the order the elements have.
 */
public enum SortOrder {
    NONE,
    ASCENDING,
    DESCENDING
}
