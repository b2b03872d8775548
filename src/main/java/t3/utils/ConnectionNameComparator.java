/*
 * Compares connections by name, ignoring case, so "alpha" sorts before "Beta" and "ABC" equals
 * "abc".
 */
package t3.utils;

import java.util.Comparator;

import t3.utils.connman.ConnectionInfo;

/**
 * Orders connections by name, ignoring case.
 */
public class ConnectionNameComparator implements Comparator<ConnectionInfo> {

    @Override
    public int compare(ConnectionInfo a, ConnectionInfo b) {
        return String.CASE_INSENSITIVE_ORDER.compare(a.getName(), b.getName());
    }
}
