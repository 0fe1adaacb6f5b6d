package unnamed;

/**
 * Marks the type that the encoder bindings of primary fields are registered for.
 */
public interface PrimaryMarker {
}
