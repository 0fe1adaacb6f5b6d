package unnamed;

/**
 * A fragment StrictMode violation: the fragment that broke the rule, and what it did.
 */
public final class StrictViolation extends RuntimeException {
    public final FragmentRecord fragment;

    public StrictViolation(FragmentRecord fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
