package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * One-time set-up of the document scanner SDK: it keeps the application context for the loggers.
 */
public final class DocScanInit {
    public static Context context;

    private DocScanInit() {
    }

    public static void initialize(Context context, String logger) {
        DocScanInit.context = context.getApplicationContext();
        if (Log.isLoggable(logger, 3)) {
            Log.d(logger, "document scanner SDK initialized");
        }
    }
}
