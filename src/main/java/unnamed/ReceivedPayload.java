/*
 * Wraps a platform ContentInfo, a type added in API 31, and delegates toString to it so it prints
 * the same way.
 */
package unnamed;

import android.view.ContentInfo;

/**
 * Content handed to a view: its clip, its source and its flags.
 */
public final class ReceivedPayload {
    public final ContentInfo data;

    public ReceivedPayload(ContentInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return this.data.toString();
    }
}
