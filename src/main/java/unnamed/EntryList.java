/*
 * Presents a MapViewSet's backing array as a read-only list of exactly one immutable map entry.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

/** One-element list holding the single entry of a {@link MapViewSet}. */
public final class EntryList extends ListBase {
    public final MapViewSet source;

    public EntryList(MapViewSet source) {
        super(1);
        this.source = source;
    }

    @Override
    public final Object get(int index) {
        // Only index 0 passes. The key sits at backing[2*index] and the value at backing[2*index +
        // 1], and a null in either slot throws NullPointerException.
        Objects.checkIndex(index, 1);
        Object[] keysAndValues = (Object[]) source.backing;
        int keyIndex = index + index;
        Object key = keysAndValues[keyIndex];
        key.getClass();
        Object value = keysAndValues[keyIndex + 1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final int size() {
        return 1;
    }
}
