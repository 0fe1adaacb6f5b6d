/*
 * Only the two fixed instances exist, since the constructor is private, so callers can compare
 * them by reference.
 */
package unnamed;

/**
 * The kind of media the system photo picker offers; mimeType is the picker intent's type, null
 * when both images and videos may be picked.
 */
public final class Page {
    public static final Page ALL = new Page(null);
    public static final Page IMAGE_ONLY = new Page("image/*");

    public final String mimeType;

    private Page(String mimeType) {
        this.mimeType = mimeType;
    }
}
