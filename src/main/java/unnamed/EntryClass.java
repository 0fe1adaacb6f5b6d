package unnamed;

/**
 * Marks the type that the encoder bindings of entries are registered for.
 */
public interface EntryClass {
}
