/*
 * A plain mutable holder; timestamps stays null until something assigns it.
 */
package unnamed;

/**
 * The timestamps collected for one aggregated event type since its last emit.
 */
public final class Aggregator {
    public TimestampMap timestamps;
}
