/*
 * A holder that cannot be instantiated, for one static, mutable LibraryCache field shared across
 * the process.
 */
package unnamed;

/**
 * Holds the cache of text-recognition loggers, one per logging key, made on first use.
 */
public final class ImageScanner {
    private ImageScanner() {
    }

    public static LibraryCache lastKnownIdentity;
}
