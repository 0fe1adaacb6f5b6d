/*
 * An IllegalStateException subtype, so catches of IllegalStateException also take it.
 */
package unnamed;

/** Thrown by ThrowUtils.throwAbWithValues for a value in a wrong state. */
public final class ValueStateException extends IllegalStateException {
    public ValueStateException(String message) {
        super(message);
    }
}
