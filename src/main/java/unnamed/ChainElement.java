package unnamed;

/**
 * Marks the type that the encoder bindings of chain elements are registered for.
 */
public interface ChainElement {
}
