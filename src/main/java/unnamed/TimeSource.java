/*
 * Stateless marker; the private constructor makes DEFAULT the only instance.
 */
package unnamed;

/**
 * Where a detector request reads the time from; DEFAULT is the system clock.
 */
public final class TimeSource {
    public static final TimeSource DEFAULT = new TimeSource();

    private TimeSource() {
    }
}
