/*
 * Event state for one library: aggregators keyed by event type, and the time each type was last
 * emitted, which shouldEmit consults.
 */
package unnamed;

import java.util.HashMap;

/**
 * The event logger of one library, as {@link LibraryLoader} finds it by name: its aggregated
 * events, by event type.
 */
public final class Library {
    public final HashMap aggregators = new HashMap();
    /** EventType to the elapsedRealtime of its last emit. */
    public final HashMap lastEmitTimes = new HashMap();

    /** True when event was never emitted, or last emitted 30 seconds or more before now. */
    public boolean shouldEmit(EventType event, long now) {
        Long last = (Long) this.lastEmitTimes.get(event);
        // With the last emit at 10000 and now at 40000, the gap is exactly 30000, so it emits; at
        // 39999 it does not.
        return last == null || now - last >= 30000L;
    }
}
