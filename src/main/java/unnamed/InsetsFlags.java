/*
 * Holds one process-wide static int flag word; the class cannot be instantiated.
 */
package unnamed;

/** A flag word read before insets are dispatched; nothing sets it. */
public final class InsetsFlags {
    public static int value;

    private InsetsFlags() {
    }
}
