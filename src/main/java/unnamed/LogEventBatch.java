/*
 * Holds the list of events that LogClient.log writes out one by one.
 */
package unnamed;

import java.util.List;

/**
 * A batch of usage events.
 */
public final class LogEventBatch {
    public final List<LogEvent> events;

    public LogEventBatch(int kind, List<LogEvent> events) {
        this.events = events;
    }
}
