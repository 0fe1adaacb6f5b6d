/*
 * Logs each event of a batch at debug level under the tag ScannerTelemetry, prefixed with the
 * app's package name.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Writes usage batches to the local log; there is no telemetry server here.
 */
public final class LogClient {
    public final Context context;

    public LogClient(Context context) {
        this.context = context;
    }

    public final Task log(LogEventBatch batch) {
        for (LogEvent event : batch.events) {
            Log.d("ScannerTelemetry", this.context.getPackageName() + " " + event);
        }
        // Returns an already-completed task with a null result, so success listeners run without
        // waiting.
        return Tasks.forResult(null);
    }
}
