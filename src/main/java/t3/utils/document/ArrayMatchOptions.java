/*
 * Holds how arrays are matched, as a match type and a flag for including subs, defaulting to EXACT
 * and true. Setters return the same instance so calls chain after create(), and allCombinations
 * builds one option per pairing of type and flag.
 */
package t3.utils.document;

import java.util.ArrayList;
import java.util.List;

public class ArrayMatchOptions implements ArrayMatchSpec {
    private MatchType matchType = MatchType.EXACT;
    private boolean includeSubs = true;

    @Override
    public MatchType getMatchType() {
        return matchType;
    }

    @Override
    public boolean isIncludeSubs() {
        return includeSubs;
    }

    public ArrayMatchOptions setMatchType( MatchType matchType ) {
        this.matchType = matchType;
        return this;
    }

    public ArrayMatchOptions setIncludeSubs( boolean includeSubs ) {
        this.includeSubs = includeSubs;
        return this;
    }

    public static ArrayMatchOptions create() {
        return new ArrayMatchOptions();
    }

    @Override
    public String toString() {
        return String.format( "(Array:%s) (Subs:%s)", getMatchType(), isIncludeSubs() );
    }

    // computes the cartesian set of all match types and all possible values of includeSubs
    static List allCombinations() {
        List results = new ArrayList();
        MatchType[] matchTypes = MatchType.values();
        // True comes before false, so each match type adds its true variant and then its false
        // one. The list holds twice as many entries as MatchType has constants, for example 3
        // types give 6.
        boolean[] includeSubsOptions = new boolean[]{true, false};
        for ( MatchType matchType : matchTypes ) {
            for ( boolean includeSubs : includeSubsOptions ) {
                results.add( create().setMatchType( matchType ).setIncludeSubs( includeSubs ) );
            }
        }
        return results;
    }

}
