package unnamed;

/**
 * Marks the type that the encoder bindings of parameters are registered for.
 */
public interface ParamType {
}
