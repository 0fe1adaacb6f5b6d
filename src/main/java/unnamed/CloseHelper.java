/*
 * Meant for the finally part of a try block: pass the caught throwable as cause, or null when the
 * block succeeded.
 */
package unnamed;

/**
 * Closes a resource after a block, keeping the block's own failure as the main one.
 */
public final class CloseHelper {
    private CloseHelper() {
    }

    /**
     * A null resource does nothing. When cause is set, a failure to close is added to it as
     * suppressed; otherwise the close failure is thrown.
     */
    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeError) {
            if (cause == null) {
                if (closeError instanceof RuntimeException) {
                    throw (RuntimeException) closeError;
                }
                // A checked close failure is wrapped, since this method declares no checked
                // exceptions.
                throw new RuntimeException(closeError);
            }
            // The block's own exception stays the one that propagates, and it carries the close
            // failure with it.
            cause.addSuppressed(closeError);
        }
    }
}
