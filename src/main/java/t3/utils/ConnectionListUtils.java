package t3.utils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import t3.utils.connman.ConnectionInfo;

/**
 * Merging and sorting of connection lists for ConnectionUtils.
 */
public class ConnectionListUtils {

    /**
     * Keeps every user or preset connection and adds each system default whose id the first list
     * does not already hold.
     */
    public static List merge(List userOrPreset, List systemDefault) {
        List result = new ArrayList(userOrPreset);
        Set ids = new HashSet();
        for (Object o : userOrPreset) {
            ids.add(((ConnectionInfo) o).getId());
        }
        for (Object o : systemDefault) {
            if (!ids.contains(((ConnectionInfo) o).getId())) {
                result.add(o);
            }
        }
        return result;
    }

    /**
     * Sorts the list in place.
     */
    public static void sort(List connections, Comparator comparator) {
        connections.sort(comparator);
    }
}
