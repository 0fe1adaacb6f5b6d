package unnamed;

/**
 * Marks the type that the encoder bindings of secondary fields are registered for.
 */
public interface SecondaryMarker {
}
