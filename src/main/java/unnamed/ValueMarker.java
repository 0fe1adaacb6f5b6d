package unnamed;

/**
 * Marks the type that the encoder bindings of values are registered for.
 */
public interface ValueMarker {
}
