package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Two iterators in one class. Built on an entry iterator, it yields each entry's value. Built on
 * the nodes of a {@link WeakIterableMap}, it walks from start to end (kind 0 forward through next,
 * kind 1 backward through prev) and steps past nodes removed while it is open.
 */
public final class EntryIterator implements Iterator, EntryRemovedListener {
    public final Iterator entries;
    public final int kind;
    public Node next;
    public Node end;

    public EntryIterator(Iterator entries) {
        this.entries = entries;
        this.kind = 0;
    }

    public EntryIterator(Node start, Node end, int kind) {
        this.entries = null;
        this.next = start;
        this.end = end;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return this.entries != null ? this.entries.hasNext() : this.next != null;
    }

    @Override
    public Object next() {
        if (this.entries != null) {
            return ((Map.Entry) this.entries.next()).getValue();
        }
        Node result = this.next;
        this.next = this.following();
        return result;
    }

    @Override
    public void remove() {
        if (this.entries == null) {
            throw new UnsupportedOperationException();
        }
        this.entries.remove();
    }

    @Override
    public void onEntryRemoved(Node node) {
        if (this.end == node && node == this.next) {
            this.next = null;
            this.end = null;
        }
        if (this.end == node) {
            this.end = this.kind == 0 ? node.prev : node.next;
        }
        if (this.next == node) {
            this.next = this.following();
        }
    }

    /** The node after next, or null once next is the end. */
    private Node following() {
        if (this.next == this.end || this.end == null) {
            return null;
        }
        return this.kind == 0 ? this.next.next : this.next.prev;
    }
}
