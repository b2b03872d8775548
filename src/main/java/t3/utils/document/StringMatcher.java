package t3.utils.document;

/**
 * A search operator for FieldNode.applySearch: gets the search string and the searchable text of
 * the tree, and returns its result (a flag, a list of ranges, ...).
 */
@FunctionalInterface
public interface StringMatcher {

    Object apply( String search, String text );
}
