package t3.utils.document;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * The state of a field in a two-sided comparison.
 */
public enum ComparisonMode {
    /** Present on both sides with equal values. */
    IDENTICAL,
    /** Present on both sides with different values. */
    DIFFERENT,
    /** Present on the left side only. */
    LEFT_ONLY,
    /** Present on the right side only. */
    RIGHT_ONLY;

    /**
     * The modes of a field found on one side only.
     */
    public static final Set<ComparisonMode> ONE_SIDE_ONLY = Collections.unmodifiableSet( EnumSet.of( LEFT_ONLY, RIGHT_ONLY ) );
}
