/*
 * Reads the int part of a key at a given position.
 */
package unnamed;

/**
 * A key read one part at a time, as a {@link ValueTrie} stores it.
 */
public interface TrieKey {
    int keyAt(int index);
}
