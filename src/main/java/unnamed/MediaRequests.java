/*
 * Factories that build fresh ConfigSlot picker requests; each call returns a new object that
 * callers may change.
 */
package unnamed;

/**
 * Ready-made photo picker requests.
 */
public final class MediaRequests {
    private MediaRequests() {
    }

    /** One image, no videos, opening on the photos tab. */
    public static ConfigSlot imageOnly() {
        ConfigSlot request = new ConfigSlot();
        request.page = Page.IMAGE_ONLY;
        request.index = 1;
        request.image = Image.DEFAULT;
        return request;
    }

    /** One image or video, opening on the photos tab: the WebView's file chooser. */
    public static ConfigSlot imageAndVideo() {
        // Starts from imageOnly and changes only page, so index and image stay the same.
        ConfigSlot request = imageOnly();
        request.page = Page.ALL;
        return request;
    }
}
