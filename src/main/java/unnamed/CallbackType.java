package unnamed;

/**
 * Marks the type that the encoder bindings of callbacks are registered for.
 */
public interface CallbackType {
}
