package unnamed;

/**
 * Marks the type that the encoder bindings of results are registered for.
 */
public interface ResultType {
}
