package unnamed;

/**
 * Marks the type that the encoder bindings of documents are registered for.
 */
public interface DocumentClass {
}
