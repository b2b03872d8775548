/*
 * Holds one key and value copied from a WeakKeyMap. setValue changes both this entry and the map,
 * so later getValue calls and the map agree.
 */
package t3.utils;

import java.util.Map;
import java.util.Objects;

/**
 * An entry of WeakKeyMap's entrySet snapshot, with Map.Entry's equals and hashCode. setValue
 * writes through to the map.
 */
class EntryView implements Map.Entry {

    final WeakKeyMap map;
    private final Object key;
    private Object value;

    EntryView(WeakKeyMap map, Object key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        Object old = this.value;
        this.value = value;
        // Writes through with put under the same key, so the map changes and not only this copy.
        map.put(key, value);
        return old;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry e = (Map.Entry) o;
        return Objects.equals(key, e.getKey()) && Objects.equals(value, e.getValue());
    }

    @Override
    public int hashCode() {
        // XOR of the key and value hashes, with null counted as 0, so entries that are equal hash
        // alike.
        return Objects.hashCode(key) ^ Objects.hashCode(value);
    }
}
