package unnamed;

/**
 * Marks a resource that must be released when no longer needed.
 */
public interface Disposable {
}
