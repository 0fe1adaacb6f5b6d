package unnamed;

import android.util.Log;

import java.util.Collection;
import java.util.Map;

/**
 * Emits a library's aggregated events to the local log (nothing is sent anywhere): each key with
 * its count of timestamps, which are then cleared.
 */
public final class EmitTask implements Runnable {
    public final Library recorder;
    public final EventCallback callback;

    public EmitTask(Library recorder, EventCallback callback) {
        this.recorder = recorder;
        this.callback = callback;
    }

    @Override
    public final void run() {
        synchronized (this.recorder) {
            for (Object entry : this.recorder.aggregators.entrySet()) {
                Map.Entry aggregated = (Map.Entry) entry;
                TimestampMap timestamps = ((Aggregator) aggregated.getValue()).timestamps;
                for (Object keyEntry : timestamps.entrySet()) {
                    Map.Entry times = (Map.Entry) keyEntry;
                    Log.d("MlKitLogger", aggregated.getKey() + " " + times.getKey() + ": " + ((Collection) times.getValue()).size() + " events");
                }
                timestamps.clear();
            }
        }
    }
}
