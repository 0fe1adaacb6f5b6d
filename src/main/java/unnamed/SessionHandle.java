package unnamed;

/**
 * Refers to one session.
 */
public final class SessionHandle {
}
