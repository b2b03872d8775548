/*
 * Orders pairs of comparable values lexicographically, by first element and then by second, and
 * can be built from two values, an existing pair or a map entry.
 */
package t3.utils;

import java.util.Map;

import org.apache.commons.math3.util.Pair;

public class ComparablePair extends Pair implements Comparable {

    public ComparablePair(Pair pair) {
        super(pair);
    }

    public ComparablePair(Comparable value1, Comparable value2) {
        super(value1, value2);
    }

    @SuppressWarnings("unchecked")
    public ComparablePair(Map.Entry entry) {
        this((Comparable) entry.getKey(), (Comparable) entry.getValue());
    }

    @SuppressWarnings("unchecked")
    public int compareToPair(ComparablePair other) {
        int result = ((Comparable) getFirst()).compareTo(other.getFirst());
        // For example, (1, "b") against (1, "a"): the first elements compare to 0, so the result
        // is "b" compared with "a", a positive number.
        return result == 0 ? ((Comparable) getSecond()).compareTo(other.getSecond()) : result;
    }

    @Override
    public int compareTo(Object other) {
        return compareToPair((ComparablePair) other);
    }
}
