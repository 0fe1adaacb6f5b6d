/*
 * raise never returns normally; it always throws a ClassCastException with no message.
 */
package unnamed;

/**
 * Throws for a value of the wrong type.
 */
public final class CastFailure {
    private CastFailure() {
    }

    public static void raise() {
        throw new ClassCastException();
    }
}
