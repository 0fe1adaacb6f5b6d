package unnamed;

/**
 * Marks the type that the encoder bindings of int fields are registered for.
 */
public interface IntMarker {
}
