/*
 * Presents the values of one of two map types as a live Collection, with kind choosing the source:
 * 0 for a MapAdapter and 1 for a KeyedMap. Size, clear and iteration go straight to the source, so
 * changes show through in both directions. For a KeyedMap, removal first tries the
 * AbstractCollection defaults, which remove through the iterator. When that iterator rejects
 * removal, the view instead finds the matching entries and removes them by key.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class ValueCollectionView extends AbstractCollection {
    public final AbstractMap source;
    /**
     * 0 when built from a MapAdapter, 1 when built from a KeyedMap; every method branches on this
     * value.
     */
    public final int kind;

    public ValueCollectionView(MapAdapter adapter) {
        super();
        this.kind = 0;
        this.source = adapter;
    }

    public ValueCollectionView(KeyedMap map) {
        super();
        this.kind = 1;
        this.source = map;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0: {
                MapAdapter adapter = (MapAdapter) this.source;
                Map backingMap = adapter.backingMap();
                // With a backing map present, its values are iterated directly. Without one, a
                // MapValueIterator over the adapter is used, with 2 as its argument.
                return backingMap != null ? backingMap.values().iterator() : new MapValueIterator(adapter, 0x2);
            }
            default: {
                // Values are drawn from the entry set by wrapping its iterator in an
                // EntryIterator.
                Iterator iterator = ((KeyedMap) this.source).entrySet().iterator();
                return new EntryIterator(iterator);
            }
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return ((MapAdapter) this.source).size();
            default:
                // Size is read from the entries field rather than from the map's own size().
                return ((KeyedMap) this.source).entries.size();
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 1:
                return ((KeyedMap) this.source).isEmpty();
            // For kind 0, isEmpty and contains fall back to AbstractCollection: isEmpty checks
            // size() == 0, and contains scans the iterator.
            default:
                return super.isEmpty();
        }
    }

    @Override
    public boolean contains(Object o) {
        switch (this.kind) {
            case 1:
                // For kind 1, the membership test is delegated to the map's containsValue.
                return ((KeyedMap) this.source).containsValue(o);
            default:
                return super.contains(o);
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                ((MapAdapter) this.source).clear();
                return;
            default:
                ((KeyedMap) this.source).clear();
                return;
        }
    }

    @Override
    public boolean remove(Object o) {
        switch (this.kind) {
            case 1: {
                KeyedMap map = (KeyedMap) this.source;
                try {
                    // AbstractCollection.remove scans the iterator and calls its remove. An
                    // iterator that does not support removal lands in the catch.
                    return super.remove(o);
                } catch (UnsupportedOperationException unused) {
                    // Fall back to removing the first entry holding an equal value.
                    Iterator iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        // Only the first match is removed; with two entries both holding "a",
                        // removing "a" leaves one of them.
                        if (Checks.equal(o, entry.getValue())) {
                            map.remove(entry.getKey());
                            return true;
                        }
                    }
                    return false;
                }
            }
            default:
                return super.remove(o);
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 1: {
                KeyedMap map = (KeyedMap) this.source;
                try {
                    // throw null raises NullPointerException for a null collection before anything
                    // is changed.
                    if (collection == null) {
                        throw null;
                    }
                    return super.removeAll(collection);
                } catch (UnsupportedOperationException unused) {
                    // Matching keys are gathered first and removed afterwards through the owner's
                    // key set, so the entry iterator is not modified while it runs.
                    HashSet keys = new HashSet();
                    Iterator iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (collection.contains(entry.getValue())) {
                            keys.add(entry.getKey());
                        }
                    }
                    // Returns true if at least one key was removed from owner.keys().
                    return map.owner.keys().removeAll(keys);
                }
            }
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 1: {
                KeyedMap map = (KeyedMap) this.source;
                try {
                    if (collection == null) {
                        throw null;
                    }
                    return super.retainAll(collection);
                } catch (UnsupportedOperationException unused) {
                    HashSet keys = new HashSet();
                    Iterator iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (collection.contains(entry.getValue())) {
                            keys.add(entry.getKey());
                        }
                    }
                    // Keeps only the keys whose value is in collection. For example, with k1→a,
                    // k2→b and collection [a], k2 is removed and the result is true.
                    return map.owner.keys().retainAll(keys);
                }
            }
            default:
                return super.retainAll(collection);
        }
    }
}
