package unnamed;

/**
 * Marks the type that the encoder bindings of long fields are registered for.
 */
public interface LongMarker {
}
