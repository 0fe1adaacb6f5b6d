package unnamed;

/**
 * Adds access to a SessionHandle on top of SessionLifecycle.
 */
public interface SessionHolder extends SessionLifecycle {

    SessionHandle getSessionHandle();
}
