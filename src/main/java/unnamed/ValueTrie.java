/*
 * Trie node over int keys. Its children are kept in a SparseArray, and each node may hold the
 * TrieKey whose path ends there.
 */
package unnamed;

import android.util.SparseArray;

public final class ValueTrie {

    public final SparseArray<ValueTrie> children;
    public TrieKey value;

    public ValueTrie(int capacity) {
        this.children = new SparseArray<ValueTrie>(capacity);
    }

    /**
     * Descends by keyAt(index) up to index length inclusive. With length 2 it creates or reuses
     * nodes for keyAt(0), keyAt(1) and keyAt(2) and stores candidate in the last one, replacing
     * any earlier value; the root never holds a value.
     */
    public final void insert(TrieKey candidate, int index, int length) {
        SparseArray<ValueTrie> map = this.children;
        ValueTrie node = map.get(candidate.keyAt(index));
        if (node == null) {
            node = new ValueTrie(1);
            map.put(candidate.keyAt(index), node);
        }
        if (length > index) {
            node.insert(candidate, index + 1, length);
        } else {
            node.value = candidate;
        }
    }
}
