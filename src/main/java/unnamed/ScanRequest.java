package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * A PDF source: its uri, the page indexes to take (null for all) and a rotation in degrees. The
 * indexes are not checked against the page count.
 */
public final class ScanRequest {
    public final Uri uri;
    public final List pages;
    public final int rotation;

    public ScanRequest(Uri uri, List pages, int rotation) {
        this.uri = uri;
        this.pages = pages;
        this.rotation = rotation;
    }
}
