package unnamed;

/** Thrown by ThrowUtils.throwFragment for a fragment in a wrong state. */
public final class FragmentException extends IllegalStateException {
    public FragmentException(String message) {
        super(message);
    }
}
