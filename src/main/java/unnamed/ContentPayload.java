/*
 * Immutable; the ContentInfo is reached through the box, not held directly.
 */
package unnamed;

/**
 * Content handed to a view; content holds the platform ContentInfo.
 */
public final class ContentPayload {
    public final ValueBox content;

    public ContentPayload(ValueBox content) {
        this.content = content;
    }
}
