/*
 * Static helpers over connection lists: merging and sorting hand off to ConnectionListUtils,
 * sorting with a name comparator, and blank names are filled in place with a fixed placeholder.
 */
package t3.utils;

import java.util.List;
import java.util.function.Consumer;

import t3.utils.connman.ConnectionInfo;

public class ConnectionUtils {
    public static List mergeConnections(List userOrPreset, List systemDefault) {
        return ConnectionListUtils.merge(userOrPreset, systemDefault);
    }

    public static void sortConnections(List connections) {
        ConnectionListUtils.sort(connections, new ConnectionNameComparator());
    }

    public static void setDefaultNameIfBlank(ConnectionInfo connectionInfo) {
        // Whitespace-only names count as blank, so a name of three spaces is replaced too.
        if (connectionInfo.getName().isBlank()) {
            connectionInfo.setName("unnamed connection");
        }
    }

    public static void nameBlankConnections(List connections) {
        connections.forEach((Consumer<ConnectionInfo>) ConnectionUtils::setDefaultNameIfBlank);
    }
}
