package unnamed;

/**
 * Marks the type that the encoder bindings of int entries are registered for.
 */
public interface IntEntryClass {
}
