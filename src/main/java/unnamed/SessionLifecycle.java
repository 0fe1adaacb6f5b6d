package unnamed;

/**
 * Marks a type whose session has a lifecycle.
 */
public interface SessionLifecycle {
}
