/*
 * Static helpers only, behind a private constructor.
 */
package unnamed;

/**
 * Shared checks for late-initialized fields and null-safe equality.
 */
public final class Checks {
    private Checks() {
    }

    /** Always throws; callers follow it with {@code throw null} for the compiler. */
    public static void throwUninitialized(String name) {
        // The message names the property exactly as the caller passes it.
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    /** Two nulls are equal; otherwise the first value's equals decides. */
    public static boolean equal(Object a, Object b) {
        // Example: equal(null, null) is true, equal(null, x) is false, and equal(x, null) leaves
        // it to x.equals(null).
        return a == null ? b == null : a.equals(b);
    }
}
