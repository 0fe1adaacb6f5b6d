package unnamed;

/**
 * Which fragment StrictMode checks apply. EMPTY applies none.
 */
public final class StrictModePolicy {
    public static final StrictModePolicy EMPTY = new StrictModePolicy();
}
