package unnamed;

/**
 * Where a provider's work runs.
 */
public interface ServiceBackend {
}
