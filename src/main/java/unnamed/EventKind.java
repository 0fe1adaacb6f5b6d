package unnamed;

/**
 * How an input image was handed over.
 */
public enum EventKind {
    BITMAP
}
