package unnamed;

import java.util.List;

/**
 * A batch of usage events.
 */
public final class LogEventBatch {
    public final int kind;
    public final List<LogEvent> events;

    public LogEventBatch(int kind, List<LogEvent> events) {
        this.kind = kind;
        this.events = events;
    }
}
