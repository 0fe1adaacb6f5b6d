/*
 * A failure callback that stamps its logger's lastErrorTime with a time captured when the listener
 * was built.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Records when sending a usage batch failed, so that the logger waits before trying again.
 */
public final class LogFailureListener implements OnFailureListener {
    public final EventLogger logger;
    public final long time;

    public LogFailureListener(EventLogger logger, long time, int kind) {
        this.logger = logger;
        this.time = time;
    }

    @Override
    public final void onFailure(Exception e) {
        // Stores the time captured at construction, not the time of failure, so the wait counts
        // from when the listener was built.
        this.logger.lastErrorTime.set(this.time);
    }
}
