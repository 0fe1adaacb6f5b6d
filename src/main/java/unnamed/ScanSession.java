/*
 * Holds the recognizer logger's label choice and per-event timestamps. label is always empty, so
 * fallbackName is the name in effect.
 */
package unnamed;

import java.util.HashMap;
import java.util.Optional;

/**
 * The text recognizer's logger. It logs to the local log only; label names the app's logging
 * label when one is set, else fallbackName is used.
 */
public final class ScanSession {
    public final Optional label = Optional.empty();
    public final String fallbackName = "text-recognition";
    /** When each TimingType was last logged, in elapsedRealtime milliseconds. */
    public final HashMap lastLoggedAt = new HashMap();
}
