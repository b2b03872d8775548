package t3.utils.document;

/**
 * How arrays are matched: the match type, and whether nested values take part.
 */
public interface ArrayMatchSpec {

    MatchType getMatchType();

    boolean isIncludeSubs();
}
