package unnamed;

import com.evletra.docscanner.MainActivity;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands a remuxed media file, a Pair2 of (File, name), to the page as an "out" token. A null
 * pair answers {"problem":"media"}.
 */
public final class AudioResultRunnable implements Runnable {
    public final Pair2 result;
    public final MainActivity activity;
    public final String promiseId;
    public final int kind;

    public AudioResultRunnable(Pair2 result, MainActivity activity, String promiseId, int kind) {
        this.result = result;
        this.activity = activity;
        this.promiseId = promiseId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.result == null) {
            ReflectUtils.reportError("problem", "media", this.activity, this.promiseId);
            return;
        }
        File file = (File) this.result.first;
        int tokenNumber = this.activity.pendingInsetTop + 1;
        this.activity.pendingInsetTop = tokenNumber;
        String token = ReflectUtils.createToken(tokenNumber, "out");
        this.activity.pendingResults.put(token, file);
        try {
            this.activity.resolvePromise(this.promiseId, new JSONObject().put("token", token).put("name", this.result.second).put("bytes", file.length()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
