/*
 * Set view over a BackingMap whose behaviour depends on kind. Kind 0 acts as an entry set: it
 * iterates and copies through an EntryList that is built over this set on first need and then
 * cached. Any other kind delegates iteration and copying to the backing object, which must be a
 * ViewCollection, and counts an element as present when it is a key mapped to a non-null value.
 * equals compares size and containsAll, and hashCode sums element hashes, as the Set contract
 * describes.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapViewSet extends BaseCollection implements Set {
    /**
     * Built by the first kind 0 iterator or copyIntoArray call and reused after that; being
     * transient, it starts null again after deserialization and is rebuilt.
     */
    public transient ViewCollection cachedView;
    public final int kind;
    public final transient BackingMap map;
    public final transient Serializable backing;

    public MapViewSet(BackingMap map, Serializable backing, int kind) {
        super(1);
        this.kind = kind;
        this.map = map;
        this.backing = backing;
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        switch (this.kind) {
            case 0:
                ViewCollection view = this.cachedView;
                if (view == null) {
                    view = new EntryList(this);
                    this.cachedView = view;
                }
                return view.copyIntoArray(array);
            default:
                return ((ViewCollection) this.backing).copyIntoArray(array);
        }
    }

    @Override
    public final boolean contains(Object obj) {
        BackingMap backingMap = this.map;
        switch (this.kind) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                Object value = entry.getValue();
                // A null value never matches, because get also returns null for an absent key; an
                // entry (k, v) counts only when get(k) equals v.
                if (value != null && value.equals(backingMap.get(key))) {
                    return true;
                }
                return false;
            default:
                return backingMap.get(obj) != null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            // containsAll may throw on null or foreign element types, and either exception counts
            // as not equal.
            try {
                if (size() == set.size()) {
                    return containsAll(set);
                }
                return false;
            } catch (NullPointerException | ClassCastException unused) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        Iterator it = iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Null elements add 0 to the sum.
            hash += next != null ? next.hashCode() : 0;
        }
        return hash;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                ViewCollection view = this.cachedView;
                if (view == null) {
                    view = new EntryList(this);
                    this.cachedView = view;
                }
                return view.listIterator(0);
            default:
                return ((ViewCollection) this.backing).listIterator(0);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }
}
