/*
 * Finishes one media request: a missing pair is reported through ReflectUtils.reportError, and a
 * present one passes its file and name to FileResultTask.deliver. Both paths are keyed by
 * promiseId, so the page can match the answer to its request.
 */
package unnamed;

import com.evletra.docscanner.MainActivity;

import java.io.File;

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
        // first must be a File, or the cast throws; second is passed on as the name.
        FileResultTask.deliver(this.activity, this.promiseId, (File) this.result.first, this.result.second);
    }
}
