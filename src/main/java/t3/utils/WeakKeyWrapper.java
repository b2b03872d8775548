package t3.utils;

import java.lang.ref.WeakReference;

/**
 * Weak reference to a WeakKeyMap key, registered with the map's referenceQueue. Hash and equality
 * follow the wrapped key; once cleared, a wrapper equals only itself.
 */
class WeakKeyWrapper extends WeakReference {

    // Kept from construction, so a cleared wrapper still finds its own entry to remove.
    private final int hash;

    @SuppressWarnings("unchecked")
    WeakKeyWrapper(WeakKeyMap map, Object key) {
        super(key, map.referenceQueue);
        this.hash = key == null ? 0 : key.hashCode();
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WeakKeyWrapper)) {
            return false;
        }
        Object key = get();
        return key != null && key.equals(((WeakKeyWrapper) o).get());
    }
}
