/*
 * Map that stores each key inside a WeakKeyWrapper built with this map, in a HashMap delegate.
 * Each lookup or update wraps the caller's key afresh, so matches depend on how WeakKeyWrapper
 * defines equality. Nearly every method first drains the reference queue, removing each reference
 * it yields from the delegate.
 */
package t3.utils;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WeakKeyMap implements Map {

    /**
     * Only ever polled here, in expungeStaleEntries; the wrappers get this map as their first
     * argument.
     */
    final ReferenceQueue referenceQueue;

    private Map delegate;

    public WeakKeyMap() {
        this.referenceQueue = new ReferenceQueue();
        this.delegate = new HashMap();
    }

    @Override
    public void clear() {
        // Draining after the clear also empties the queue of references whose entries are already
        // gone.
        delegate.clear();
        expungeStaleEntries();
    }

    @Override
    public boolean containsKey(Object key) {
        expungeStaleEntries();
        return delegate.containsKey(new WeakKeyWrapper(this, key));
    }

    @Override
    public boolean containsValue(Object value) {
        expungeStaleEntries();
        return delegate.containsValue(value);
    }

    @Override
    public Set entrySet() {
        expungeStaleEntries();
        Set result = new HashSet();
        Set set = delegate.entrySet();
        for (Object element : set) {
            Entry entry = (Entry) element;
            WeakKeyWrapper keyRef = (WeakKeyWrapper) entry.getKey();
            Object key = keyRef.get();
            Object value = entry.getValue();
            result.add(new EntryView(this, key, value));
        }
        // A snapshot wrapped read-only: later map changes do not show in it, and each EntryView
        // holds the key from the wrapper's get with its value.
        return Collections.unmodifiableSet(result);
    }

    @Override
    public Set keySet() {
        expungeStaleEntries();
        Set result = new HashSet();
        Set set = delegate.keySet();
        for (Object element : set) {
            WeakKeyWrapper keyRef = (WeakKeyWrapper) element;
            result.add(keyRef.get());
        }
        return Collections.unmodifiableSet(result);
    }

    @Override
    public boolean equals(Object o) {
        // Compares delegates directly without draining, and never equals a Map of another type.
        return o instanceof WeakKeyMap && this.delegate.equals(((WeakKeyMap) o).delegate);
    }

    @Override
    public Object get(Object key) {
        expungeStaleEntries();
        return delegate.get(new WeakKeyWrapper(this, key));
    }

    @Override
    public Object put(Object key, Object value) {
        expungeStaleEntries();
        return delegate.put(new WeakKeyWrapper(this, key), value);
    }

    @Override
    public int hashCode() {
        expungeStaleEntries();
        return delegate.hashCode();
    }

    @Override
    public boolean isEmpty() {
        expungeStaleEntries();
        return this.delegate.isEmpty();
    }

    @Override
    public void putAll(Map o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object remove(Object key) {
        expungeStaleEntries();
        return delegate.remove(new WeakKeyWrapper(this, key));
    }

    @Override
    public int size() {
        expungeStaleEntries();
        return delegate.size();
    }

    @Override
    public Collection values() {
        expungeStaleEntries();
        // Unlike keySet and entrySet, this is the delegate's live values view, not a copy.
        return delegate.values();
    }

    /**
     * Only this drain is synchronized; the other methods are not.
     */
    private synchronized void expungeStaleEntries() {
        for (Reference reference = referenceQueue.poll();
             reference != null;
             reference = referenceQueue.poll()) {
            delegate.remove(reference);
        }
    }
}
