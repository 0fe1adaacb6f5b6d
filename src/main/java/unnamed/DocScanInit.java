package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * One-time set-up of the document scanner SDK.
 */
public final class DocScanInit {
    private DocScanInit() {
    }

    public static void initialize(Context context, String logger) {
        if (Log.isLoggable(logger, Log.DEBUG)) {
            Log.d(logger, "document scanner SDK initialized");
        }
    }
}
