package unnamed;

/**
 * Marks the type that the encoder bindings of marker fields are registered for.
 */
public interface MarkerClass {
}
