/*
 * Checks WeakKeyMap's Map operations, and that an entry disappears once its key is no longer
 * strongly held. The keys are made with new String, so lookups with other, equal strings test
 * equality rather than identity.
 */
package t3.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class WeakKeyMapTest {

    @Test
    void mapOperations() {
        WeakKeyMap map = new WeakKeyMap();
        String a = new String("a");
        String b = new String("b");
        assertNull(map.put(a, 1));
        map.put(b, 2);
        // Lookups go by key equality, not identity.
        assertEquals(1, map.get(new String("a")));
        assertTrue(map.containsKey("b"));
        assertFalse(map.containsKey("c"));
        // Putting an equal key replaces the value and returns the old one, so the size stays 2.
        assertEquals(1, map.put("a", 10));
        assertEquals(2, map.size());
        assertEquals(Set.of("a", "b"), map.keySet());
        assertEquals(Set.of(new AbstractMap.SimpleEntry<>("a", 10), new AbstractMap.SimpleEntry<>("b", 2)),
                map.entrySet());
        assertEquals(Set.of(10, 2), Set.copyOf(map.values()));
        assertEquals(2, map.remove("b"));
        assertEquals(1, map.size());
        assertEquals(Map.of("a", 10).entrySet(), map.entrySet());
        assertFalse(map.equals(new java.util.HashMap()));
        assertFalse(map.equals(null));
    }

    @Test
    void entryGoesOnceItsKeyIsCollected() throws Exception {
        WeakKeyMap map = new WeakKeyMap();
        Object kept = new Object();
        Object dropped = new Object();
        map.put(kept, "kept");
        map.put(dropped, "dropped");
        // Clearing the only strong reference lets the collector clear the key.
        dropped = null;
        // System.gc is only a request, so the loop retries up to 50 times, about a second in all,
        // and stops once the entry is gone.
        for (int i = 0; i < 50 && map.size() > 1; i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertEquals(1, map.size());
        assertEquals(List.of("kept"), List.copyOf(map.values()));
        // kept is still used here, so it stays reachable through the loop and its entry cannot go.
        assertTrue(map.containsKey(kept));
    }
}
