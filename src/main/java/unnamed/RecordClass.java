package unnamed;

/**
 * Marks the type that the encoder bindings of records are registered for.
 */
public interface RecordClass {
}
