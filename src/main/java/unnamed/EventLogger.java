package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The code scanner's usage log: its client, and when sending last failed (-1 for never), so that
 * a failed send is not retried for 30 minutes.
 */
public final class EventLogger {
    public final LogClient client;
    public final AtomicLong lastErrorTime = new AtomicLong(-1L);

    public EventLogger(Context context, int kind) {
        this.client = new LogClient(context);
    }
}
