/*
 * Map kept as a doubly linked list of Nodes from head to tail, where lookups walk the list and
 * compare keys with equals. Each iterator it hands out is recorded in a WeakHashMap, and the
 * recorded iterators are notified when an entry is removed; iterators that have been garbage
 * collected drop out of that map by themselves. equals, hashCode and toString all walk the entries
 * through such iterators.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class WeakIterableMap implements Iterable {
    public Node head;
    public Node tail;
    public final WeakHashMap iterators = new WeakHashMap();
    public int size = 0;

    public Node find(Object key) {
        Node node = this.head;
        // Runs in time linear in the number of entries; node keys must be non-null because equals
        // is called on them, and a null result means no key matched.
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    public Object remove(Object key) {
        Node target = find(key);
        if (target == null) {
            return null;
        }
        // Listeners are called before the node is unlinked, so its prev and next links are still
        // intact when they receive it.
        this.size--;
        if (!this.iterators.isEmpty()) {
            Iterator it = this.iterators.keySet().iterator();
            while (it.hasNext()) {
                ((EntryRemovedListener) it.next()).onEntryRemoved(target);
            }
        }
        // Removing B from A, B, C sets A.next to C and C.prev to A; removing the first or last
        // node moves head or tail instead.
        Node prev = target.prev;
        Node next = target.next;
        if (prev != null) {
            prev.next = next;
        } else {
            this.head = next;
        }
        Node successor = target.next;
        if (successor != null) {
            successor.prev = prev;
        } else {
            this.tail = prev;
        }
        // Clearing both links detaches the removed node completely from the list.
        target.next = null;
        target.prev = null;
        return target.value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WeakIterableMap)) {
            return false;
        }
        WeakIterableMap other = (WeakIterableMap) obj;
        // Equal maps need the same size and pairwise equal entries in the same order.
        if (this.size != other.size) {
            return false;
        }
        EntryIterator entryIterator = (EntryIterator) iterator();
        EntryIterator otherIterator = (EntryIterator) other.iterator();
        while (entryIterator.hasNext() && otherIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            Object otherEntry = otherIterator.next();
            if ((entry == null && otherEntry != null) || (entry != null && !entry.equals(otherEntry))) {
                return false;
            }
        }
        return (entryIterator.hasNext() || otherIterator.hasNext()) ? false : true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hash = 0;
        Iterator it = iterator();
        while (true) {
            EntryIterator entryIterator = (EntryIterator) it;
            if (!entryIterator.hasNext()) {
                return hash;
            }
            // Sums the entry hashes, so the result does not depend on the order of entries.
            hash += ((Map.Entry) entryIterator.next()).hashCode();
        }
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        EntryIterator entryIterator = new EntryIterator(this.head, this.tail, 0);
        // Registered weakly, so the map does not keep abandoned iterators alive.
        this.iterators.put(entryIterator, Boolean.FALSE);
        return entryIterator;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator it = iterator();
        while (true) {
            EntryIterator entryIterator = (EntryIterator) it;
            if (!entryIterator.hasNext()) {
                sb.append("]");
                return sb.toString();
            }
            sb.append(((Map.Entry) entryIterator.next()).toString());
            if (entryIterator.hasNext()) {
                sb.append(", ");
            }
        }
    }
}
