package unnamed;

import com.evletra.docscanner.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers the page on the UI thread with the outcome of a save (kind 0, {"saved": ok}) or of
 * speaking (kind 1, {"spoken": ok}).
 */
public final class ShowToastTask implements Runnable {
    public final MainActivity activity;
    public final String callbackId;
    public final boolean ok;
    public final int kind;

    public ShowToastTask(MainActivity activity, String callbackId, boolean ok, int kind) {
        this.activity = activity;
        this.callbackId = callbackId;
        this.ok = ok;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            this.activity.resolvePromise(this.callbackId, new JSONObject().put(this.kind == 0 ? "saved" : "spoken", this.ok));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
