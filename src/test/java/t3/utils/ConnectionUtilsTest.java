/*
 * Checks the ConnectionUtils helpers that merge two connection lists, give blank names a default,
 * and sort connections by name.
 */
package t3.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import t3.utils.connman.ConnectionConfig;
import t3.utils.connman.ConnectionInfo;

class ConnectionUtilsTest {

    /**
     * Collects the names in list order, casting each raw element to ConnectionInfo.
     */
    private static List<String> names(List list) {
        List<String> names = new ArrayList<>();
        for (Object o : list) {
            names.add(((ConnectionInfo) o).getName());
        }
        return names;
    }

    @Test
    void mergeSortAndNameBlankConnections() {
        ConnectionInfo local = new ConnectionInfo(UUID.randomUUID(), "local");
        // A name made only of spaces counts as blank and is replaced by "unnamed connection".
        ConnectionInfo blank = new ConnectionConfig(UUID.randomUUID(), "  ");
        ConnectionInfo atlas = new ConnectionInfo(UUID.randomUUID(), "Atlas");
        List merged = ConnectionUtils.mergeConnections(List.of(local, blank), List.of(atlas));
        ConnectionUtils.nameBlankConnections(merged);
        ConnectionUtils.sortConnections(merged);
        // Sorting by name puts Atlas, local and the renamed entry in that order.
        assertEquals(List.of("Atlas", "local", "unnamed connection"), names(merged));
    }

    @Test
    void mergeKeepsTheFirstListsConnectionOnAnIdClash() {
        UUID id = UUID.randomUUID();
        ConnectionInfo user = new ConnectionInfo(id, "my server");
        ConnectionInfo system = new ConnectionInfo(id, "default server");
        ConnectionInfo other = new ConnectionInfo(UUID.randomUUID(), "other");
        // When two entries share an id, the one from the first list is kept and the second list's
        // entry is dropped; the other entries follow in their order.
        List merged = ConnectionUtils.mergeConnections(List.of(user), List.of(system, other));
        assertEquals(2, merged.size());
        assertSame(user, merged.get(0));
        assertSame(other, merged.get(1));
    }
}
