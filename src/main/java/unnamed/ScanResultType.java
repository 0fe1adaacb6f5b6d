package unnamed;

/**
 * Marks the type that the encoder bindings of scan results are registered for.
 */
public interface ScanResultType {
}
