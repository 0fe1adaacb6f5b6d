/*
 * Records one timestamp under an EventKey in the recorder's aggregator for the
 * AGGREGATED_ON_DEVICE_TEXT_DETECTION event, creating that aggregator with an empty TimestampMap
 * on first use. It then asks the recorder whether to emit. When shouldEmit agrees, the current
 * time goes into lastEmitTimes and an EmitTask carrying the callback is handed to
 * Dispatcher.INSTANCE. The recorder's aggregators and lastEmitTimes maps are the state that every
 * such task reads and writes.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class EventRecorderTask implements Runnable {

    public final Library recorder;
    public final EventKey key;
    public final long timestamp;
    public final EventCallback callback;

    public EventRecorderTask(Library recorder, EventKey key, long timestamp, EventCallback callback) {
        EventType defaultEvent = EventType.UNKNOWN_EVENT;
        this.recorder = recorder;
        this.key = key;
        this.timestamp = timestamp;
        this.callback = callback;
    }

    @Override
    public final void run() {
        EventType event = EventType.AGGREGATED_ON_DEVICE_TEXT_DETECTION;
        Library recorder = this.recorder;
        HashMap aggregators = recorder.aggregators;

        if (!aggregators.containsKey(event)) {
            TimestampMap emptyMap = new TimestampMap();
            Aggregator created = new Aggregator();

            if (!emptyMap.isEmpty()) {
                throw new IllegalArgumentException();
            }

            created.timestamps = emptyMap;
            aggregators.put(event, created);
        }

        Aggregator aggregator = (Aggregator) aggregators.get(event);

        Long time = this.timestamp;
        TimestampMap timestamps = aggregator.timestamps;
        EventKey key = this.key;

        // Each key owns a list of its timestamps: the first timestamp for a key creates a list
        // with room for three, and later ones are appended.
        Collection times = (Collection) timestamps.get(key);
        if (times == null) {
            ArrayList list = new ArrayList<>(3);

            if (!list.add(time)) {
                throw new AssertionError("New Collection violated the Collection spec");
            }

            timestamps.put(key, list);
        } else {
            times.add(time);
        }

        // elapsedRealtime counts from boot and is unaffected by wall-clock changes, so times
        // compared across runs stay consistent.
        long now = SystemClock.elapsedRealtime();
        if (!recorder.shouldEmit(event, now)) {
            return;
        }

        recorder.lastEmitTimes.put(event, now);

        Dispatcher.INSTANCE.execute(new EmitTask(recorder, this.callback));
    }
}
