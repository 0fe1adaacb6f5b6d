/*
 * Adapts a MapAdapter's entry-set iterator so that it yields keys, entries or values, as chosen
 * once by kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Walks a map's entries and yields, by kind, each key (0), entry (1) or value (2).
 */
public final class MapValueIterator implements Iterator {
    public final Iterator entries;
    public final int kind;

    public MapValueIterator(MapAdapter map, int kind) {
        this.entries = map.entrySet().iterator();
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public Object next() {
        Map.Entry entry = (Map.Entry) this.entries.next();
        // Any kind other than 0 or 1 falls to default and yields values, so kind 5 behaves like
        // kind 2.
        switch (this.kind) {
            case 0:
                return entry.getKey();
            case 1:
                return entry;
            default:
                return entry.getValue();
        }
    }

    @Override
    public void remove() {
        // Removal goes through the entry-set iterator, so it deletes the last returned entry from
        // the map itself.
        this.entries.remove();
    }
}
