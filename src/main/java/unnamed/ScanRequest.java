package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * Holds a uri, a list and a count. The count is not checked against the list size.
 */
public final class ScanRequest {
    public final Uri uri;
    public final List items;
    public final int count;

    public ScanRequest(Uri uri, List items, int count) {
        this.uri = uri;
        this.items = items;
        this.count = count;
    }
}
