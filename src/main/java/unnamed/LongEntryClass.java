package unnamed;

/**
 * Marks the type that the encoder bindings of long entries are registered for.
 */
public interface LongEntryClass {
}
