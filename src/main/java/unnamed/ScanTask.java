/*
 * Formats one logging request as a single debug line under the tag "MlKitLogger", prefixed with
 * the given label.
 */
package unnamed;

import android.util.Log;

/**
 * Writes one logging request of a ScanSession to the local log; nothing is sent anywhere.
 */
public final class ScanTask implements Runnable {
    public final ScanSession session;
    public final PairSource request;
    public final String label;

    public ScanTask(ScanSession session, PairSource request, String label) {
        this.session = session;
        this.request = request;
        this.label = label;
    }

    @Override
    public final void run() {
        // request.value must be a RequestSpec whose payload has been set, or the cast or the event
        // read throws.
        RequestSpec spec = (RequestSpec) this.request.value;
        ImageEvent event = spec.payload.event;
        Log.d("MlKitLogger", this.label + " event " + spec.code + ": " + event.type + " " + event.format + " " + event.width + "x" + event.height + ", " + event.byteCount + " bytes, " + event.durationMs + " ms");
    }
}
