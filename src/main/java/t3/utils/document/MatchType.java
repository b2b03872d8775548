package t3.utils.document;

/**
 * The ways two arrays can match.
 */
public enum MatchType {
    /** Same elements in the same order. */
    EXACT,
    /** Same elements in any order. */
    ANY_ORDER,
    /** Every element of one array is found in the other. */
    CONTAINS
}
