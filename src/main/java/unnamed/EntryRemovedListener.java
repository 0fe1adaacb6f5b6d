package unnamed;

/**
 * Told when a node is removed from a {@link WeakIterableMap}, while it is still linked.
 */
public interface EntryRemovedListener {
    void onEntryRemoved(Node node);
}
