/*
 * An immutable key and value pair, plus mutable next and prev links that the owning map rewires.
 * Equality, hashing and text use only the key and value, never the links.
 */
package unnamed;

import java.util.Map;

/**
 * One entry of a {@link WeakIterableMap}, linked to its neighbours.
 */
public final class Node implements Map.Entry {
    public final Object key;
    public final Object value;
    public Node next;
    public Node prev;

    public Node(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Node)) {
            return false;
        }
        Node other = (Node) obj;
        // Both key and value must be non-null, or this throws. Only another Node can compare
        // equal.
        return this.key.equals(other.key) && this.value.equals(other.value);
    }

    @Override
    public int hashCode() {
        // The XOR of the two hashes, so equal nodes hash alike. A node whose key and value hash to
        // the same number gives 0.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.key + "=" + this.value;
    }
}
